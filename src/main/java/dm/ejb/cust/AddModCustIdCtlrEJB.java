package dm.ejb.cust;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Vector;
import dm.persist.cust.Customer;
import dm.common.DateUtil;
import dm.persist.common.AuditTrail;
import java.sql.Timestamp;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import javax.ejb.CreateException;
import java.util.Map;
import dm.bean.common.QueryByExample;
import java.sql.SQLException;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.loans.ILoanMgr;
import dm.bean.loans.ILoanMgrHome;
import dm.persist.accounts.CustomerAccount;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import java.rmi.RemoteException;
import dm.persist.accounts.AccountsNew;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustomerAsset;
import dm.common.Utils;

/**
 * Session bean that copies an existing account's nominees, MIS codes, addresses, contacts and
 * joint holders to a new account, and looks up and maintains address data. Text values pass
 * through sqlText before they are concatenated into SQL. Numeric values are appended directly.
 */
public class AddModCustIdCtlrEJB implements SessionBean


{
	public SessionContext EJB_Context = null;

  // Inclusion of other referenced objects
   
    /**
     * All database access goes through this controller, so it must be set before any business
     * method runs.
     */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private SearchCtlr searchCtlr;
	private SearchCtlrHome searchCtlrHome;
	private CalculateCtlr calculateCtlr;
	private CalculateCtlrHome calculateCtlrHome;
	private final String spaceString = " ";
	private final long zeroLong = 0;
	/**
	 * The deprecated Date constructor adds 1900 to the year argument, so -1900 gives 1 January of
	 * year 0.
	 */
	/**
	 * The year argument is an offset from 1900, so -1900 gives year 0; month 0 is January and day
	 * 1 is the first. getShareHolderInfo returns this date when a row has no APPLIEDDATE.
	 */
	/**
	 * The year argument counts from 1900, so -1900 asks for January 1 of year 0 in the default
	 * time zone. It is the placeholder returned for a missing date of birth.
	 */
	private final Date defaultDate = new Date (-1900, 0, 1);
	private final int zeroInt = 0;
    /**
     * Passed to addNewRecord only when inserting contacts.
     */
	private final String noFlag="N";

	public boolean addNomineeWithNewAccount(Hashtable ht1,Hashtable ht2)throws Exception {

		// Both tables must hold a Long under AccountISN; a missing key throws a
		// NullPointerException before any SQL runs. The old account is matched only by bank,
		// branch and ISN.
		String oldBank=(String)ht1.get("Bank");
		String oldBranch=(String)ht1.get("Branch");
		long oldISN=((Long)ht1.get("AccountISN")).longValue();
		String newBank=(String)ht2.get("Bank");
		String newBranch=(String)ht2.get("Branch");
		String newModule=(String)ht2.get("Module");
		String newScheme=(String)ht2.get("Scheme");
		String newAccountNo=(String)ht2.get("AccountNo");
		String newCustID=(String)ht2.get("CustomerID");
		long newISN=((Long)ht2.get("AccountISN")).longValue();

		// Copies every nominee row of the old account to the new account, replacing only the
		// leading account key columns. The insert has no column list, so the select order must
		// match the nominees table column order exactly. An old account with no nominees inserts
		// nothing and still returns true.
		String strQry = "insert into nominees (select '" +
			sqlText(newBank) + "','" + sqlText(newBranch) + "', '" + sqlText(newModule) + "','" + sqlText(newScheme) + "','" + sqlText(newAccountNo) + "'," + newISN +
				",NOMINEESERIAL,NOMINEECUSTID, NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,MINOR,NOMINATIONREGNO,DATEREGISTRATION,NOMINEEDOB,GUARDIANTITLE,GUARDIANNAME,RELATIONWITHMINOR,GUARDIAN from nominees" +
				" where bank = '" + sqlText(oldBank) + "' and branch ='" + sqlText(oldBranch) + "' and accountisn =" + oldISN + ")";

		try {

			this.dataCtlr.addNewRecord(strQry);


		} //end try
		finally{

				oldBank = null;
				oldBranch = null;
				oldISN = 0L;
				newBank = null;
				newBranch = null;
				newModule = null;
				newScheme = null;
				newAccountNo = null;
				newCustID = null;
				newISN = 0L;
				strQry = null;

		}//end finally

				return true;



	 }//end addNomineeWithNewAccount




	public boolean addAcMISCodesWithNewAccount(Hashtable ht1,Hashtable ht2)throws Exception {

		String oldBank=(String)ht1.get("Bank");

		String oldBranch=(String)ht1.get("Branch");

		long oldISN=((Long)ht1.get("AccountISN")).longValue();

		String newBank=(String)ht2.get("Bank");

		String newBranch=(String)ht2.get("Branch");

		String newModule=(String)ht2.get("Module");

		String newScheme=(String)ht2.get("Scheme");

		String newAccountNo=(String)ht2.get("AccountNo");

		String newCustID=(String)ht2.get("CustomerID");

		long newISN=((Long)ht2.get("AccountISN")).longValue();



		// Copies the old account's MIS main and sub codes under the new account key. As with
		// nominees, the select order must match the AcMIScodes column order.
		String strQry = "insert into AcMIScodes (select '" +

			sqlText(newBank) + "','" + sqlText(newBranch) + "', '" + sqlText(newModule) + "','" + sqlText(newScheme) + "','" + sqlText(newAccountNo) + "'," + newISN +

				",MAINCODE,SUBCODE from AcMIScodes "+
				" where bank = '" + sqlText(oldBank) + "' and branch ='" + sqlText(oldBranch) + "' and accountisn =" + oldISN + ")";


		try {



			this.dataCtlr.addNewRecord(strQry);


		} //end try
		finally{

				oldBank = null;

				oldBranch = null;

				oldISN = 0L;

				newBank = null;

				newBranch = null;

				newModule = null;

				newScheme = null;

				newAccountNo = null;

				newCustID = null;

				newISN = 0L;

				strQry = null;

		}//end finally

				return true;



	 }//end addAcMISCodesWithNewAccount





	public boolean addAddressWithNewAccount(Hashtable ht1,Hashtable ht2)throws Exception {

		String oldBank=(String)ht1.get("Bank");

		String oldBranch=(String)ht1.get("Branch");

		long oldISN=((Long)ht1.get("AccountISN")).longValue();

		String newBank=(String)ht2.get("Bank");

		String newBranch=(String)ht2.get("Branch");

		String newModule=(String)ht2.get("Module");

		String newScheme=(String)ht2.get("Scheme");

		String newAccountNo=(String)ht2.get("AccountNo");

		String newCustID=(String)ht2.get("CustomerID");

		long newISN=((Long)ht2.get("AccountISN")).longValue();



		// Address rows are keyed by an isn column, not accountisn, and the account key and
		// customer ID come after the address fields. ADDRESSTYPE and SRLNO are copied unchanged,
		// so the new account keeps the old serial numbers.
		String strQry = "insert into addresses (select " +

			newISN+ ",ADDRESSTYPE,SRLNO,ADDRESS1,ADDRESS2,ADDRESS3,"+
			"CITY,PINCODE,STATECODE ,COUNTRYCODE,'" +

			sqlText(newBank) + "','" + sqlText(newBranch) + "','" + sqlText(newModule) + "','" + sqlText(newScheme) + "','" + sqlText(newAccountNo) + "','"+sqlText(newCustID)+"'"+

				" from addresses" +

				" where bank = '" + sqlText(oldBank) + "' and branch ='" + sqlText(oldBranch) + "' and isn =" + oldISN + ")";



		try {



			this.dataCtlr.addNewRecord(strQry);


		} //end try
		finally{

				oldBank = null;

				oldBranch = null;

				oldISN = 0L;

				newBank = null;

				newBranch = null;

				newModule = null;

				newScheme = null;

				newAccountNo = null;

				newCustID = null;

				newISN = 0L;

				strQry = null;

		}//end finally

				return true;



	 }	//end addAddressWithNewAccount





	public boolean addContactsWithNewAccount(Hashtable ht1,Hashtable ht2)throws Exception {

		String oldBank=(String)ht1.get("Bank");

		String oldBranch=(String)ht1.get("Branch");

		long oldISN=((Long)ht1.get("AccountISN")).longValue();

		String newBank=(String)ht2.get("Bank");

		String newBranch=(String)ht2.get("Branch");

		String newModule=(String)ht2.get("Module");

		String newScheme=(String)ht2.get("Scheme");

		String newAccountNo=(String)ht2.get("AccountNo");

		String newCustID=(String)ht2.get("CustomerID");

		long newISN=((Long)ht2.get("AccountISN")).longValue();



		// Contacts also match on isn, and the new customer ID replaces the stored one. This copy
		// passes noFlag to addNewRecord, unlike the other copy methods.
		String strQry = "insert into contacts (select " +

			newISN+ ",CONTACTCODE,CONTACTSRLNO,CONTACTNO,'" +

			sqlText(newBank) + "','" + sqlText(newBranch) + "','" + sqlText(newModule) + "','" + sqlText(newScheme) + "','" + sqlText(newAccountNo) + "','"+sqlText(newCustID)+"'"+

				" from contacts" +

				" where bank = '" + sqlText(oldBank) + "' and branch ='" + sqlText(oldBranch) + "' and isn =" + oldISN + ")";



		try {



			this.dataCtlr.addNewRecord(strQry, this.noFlag);


		} //end try
		finally{

				oldBank = null;

				oldBranch = null;

				oldISN = 0L;

				newBank = null;

				newBranch = null;

				newModule = null;

				newScheme = null;

				newAccountNo = null;

				newCustID = null;

				newISN = 0L;

				strQry = null;

		}//end finally

				return true;



	 }//end addContactsWithNewAccount

	 public boolean addJointHolderWithNewAccount(Hashtable ht1,Hashtable ht2)throws Exception {

		String oldBank=(String)ht1.get("Bank");

		String oldBranch=(String)ht1.get("Branch");

		long oldISN=((Long)ht1.get("AccountISN")).longValue();

		String newBank=(String)ht2.get("Bank");

		String newBranch=(String)ht2.get("Branch");

		String newModule=(String)ht2.get("Module");

		String newScheme=(String)ht2.get("Scheme");

		String newAccountNo=(String)ht2.get("AccountNo");

		String newCustID=(String)ht2.get("CustomerID");

		long newISN=((Long)ht2.get("AccountISN")).longValue();



		// Joint holder rows keep their serials, customer links, entry date and user and officer
		// IDs. Only the account key columns change.
		String strQry = "insert into jointholders (select '" +

			sqlText(newBank) + "','" + sqlText(newBranch) + "','" + sqlText(newModule) + "','" + sqlText(newScheme) + "','" + sqlText(newAccountNo) + "'," + newISN +

				",  JOINTHOLDERSRLNO,JOINTHLDRCUSTID,JOINTHLDRCUSTISN,OPERATEFLAG,DATEOFENTRY,"+

				"SIGNATURECAPTURED, USERID,OFFICERID,minor,minordob,guardiantitle,guardianname,relationwithguardian,guardianisn,jtholdpan  from jointholders" +

				" where bank = '" + sqlText(oldBank) + "' and branch ='" + sqlText(oldBranch) + "' and accountisn =" + oldISN + ")";



		try {



			this.dataCtlr.addNewRecord(strQry);


		} //end try
		finally{

				oldBank = null;

				oldBranch = null;

				oldISN = 0L;

				newBank = null;

				newBranch = null;

				newModule = null;

				newScheme = null;

				newAccountNo = null;

				newCustID = null;

				newISN = 0L;

				strQry = null;

		}//end finally

				return true;



	 }//end addJointHolderWithNewAccount

	public String chkAddressTypeCode(String addressType,String bankCode)throws Exception {

		String Description = "";

		RowSet rs = null;

		String sql = "";

		sql = "Select Description From AddressTypes where Bank='"+sqlText(bankCode)+"' and AddressType = '" + sqlText(addressType) + "'";



		rs = this.dataCtlr.getRowSet(sql);


        // Any failure, including an empty result from valCheckRowSet, is reported as an invalid
        // address type. This method throws EJBException, while the country and state checks throw
        // a plain Exception.
        try{
			try {
			validatorCtlr.valCheckRowSet(rs);
			rs.first();

			Description = rs.getString("DESCRIPTION");

		}//end try
		catch(Exception e) {



			throw new EJBException("Invalid Address Type");
		}


		}//end try
		finally{
			rs = null;
			sql = null;
		}
		return Description;

	}//end chkAddressTypeCode

	public String chkCountryCode(String countryCode)throws Exception {

			String Description = "";

			RowSet rs = null;

			String sql = "";

			sql = "Select Description From Countries where CountryCode = '" + sqlText(countryCode) + "'";



			rs = this.dataCtlr.getRowSet(sql);

         try{

			try{

		    validatorCtlr.valCheckRowSet(rs);
			rs.first();

			Description = rs.getString("DESCRIPTION");

		}//end try
		catch(Exception e) {



			throw new Exception("Invalid Country Code");
		}

    }//end try
    finally{
    	rs = null;
        sql = null;
    }

		return Description;

	}//end chkCountryCode

	public String chkStateCode(String stateCode,String countryCode)throws Exception {

		String Description = "";



		RowSet rs = null;

		String sql = "";

		sql = "Select Description From  States" +

				"  where  CountryCode= '" + sqlText(countryCode) + "'" +

				"and StateCode = '" + sqlText(stateCode) + "'";



		rs = this.dataCtlr.getRowSet(sql);

        try{

		try {
			this.validatorCtlr.valCheckRowSet(rs) ;
			rs.first();

			Description = rs.getString("DESCRIPTION");

		}//end try
		catch(Exception e) {



			// The message carries both codes because a state code is only valid within its
			// country.
			throw new Exception("Invalid State Code -  "+stateCode+ " For Country - "+countryCode);
		}

		}//end try

		finally{
		  rs = null;
		  sql = null;
		}
		return Description ;

	}//end chkStateCode

	public boolean deleteAddressDet(long isn)throws Exception {

		// Removes every address for this ISN, whatever the bank or account.
		String sql="delete from Addresses where ISN="+isn ;

		this.dataCtlr.deleteRecord(sql);

		return true;
	}//end deleteAddressDet(long isn)


	public boolean deleteAddressDet(long isn,int addressSrl)throws Exception {

		// Removes a single address identified by its ISN and serial number.
		String sql="delete from Addresses where isn="+isn+" and  srlno="+"'"+addressSrl+"' ";

		this.dataCtlr.deleteRecord(sql);

		return true;
	}//end deleteAddressDet(long isn,int addressSrl)

	public boolean updateAddressDet(String bank,long isn,int oldPriority,int newPriority)throws Exception {

				// Only the row holding the old serial changes. A row that already has newPriority
				// is not checked or moved.
				String sql="Update Addresses  set SRLNO="+"'"+newPriority+"'"+"where   SRLNO="+"'"+oldPriority+"'"+" and Bank ="+"'"+sqlText(bank)+"'"+" and ISN ="+isn+" ";

		this.dataCtlr.updateRecord(sql);

		return true;
	}//end updateAddressDet

	public boolean deleteAddressDet(String bank,String branch,String module,String scheme,String accountNo,long isn)throws Exception{

		// Removes addresses only when the ISN and the full account key all match.
		String sql="delete from Addresses where ISN ="+isn+" and Bank ="+"'"+sqlText(bank)+"'"+" and branch="+"'"+sqlText(branch)+"'"+" and module="+"'"+sqlText(module)+"'"+" and scheme="+"'"+sqlText(scheme)+"'"+" and accountno="+"'"+sqlText(accountNo)+"'";

		this.dataCtlr.deleteRecord(sql);

		return true;

	}//end deleteAddressDet(String bank,String branch,String module,String scheme,String accountNo,long isn)

	public boolean insertAddressDet(ArrayList addrList ,  DHash dh ) throws Exception
	{
		String strBank = dh.getString ("strBank") ;
		String strBranch = dh.getString("strBranch") ;
		String strModule = dh.getString ("strModule") ;
		String strScheme = dh.getString ("strScheme") ;
		long lngISN = dh.getLong ("lngISN") ;
		String strAccountNo = dh.getString ("strAccountNo") ;
		String strCustId = dh.getString("strCustId");
		String strUserCode = dh.getString("strUserCode");

		try
		{
			// Every address in the list is stored under the same ISN and account number taken from
			// dh.
			for(int i=0; i<addrList.size(); i++)
			{
				DHash addrdh = new DHash();
				addrdh = (DHash) addrList.get(i);
				Hashtable addr = new Hashtable();
				addr.put("ISN",new Long(lngISN));
				addr.put("Address1",addrdh.getString ("strAddress1")) ;
				addr.put("Address2",addrdh.getString ("strAddress2")) ;
				addr.put("Address3",addrdh.getString ("strAddress3")) ;
				addr.put("CityName",addrdh.getString ("strCity")) ;
				addr.put("PinCode",addrdh.getString ("strPincode")) ;
				addr.put("AccountNumber",strAccountNo) ;
				addr.put("CustID",strCustId);
				addr.put("AddressTypes",addrdh.getString ("strAddressType")) ;
				addr.put("CountryCode",addrdh.getString ("strCountrycode")) ;
				// The key "State Code" contains a space and must stay identical to the key
				// addAddresses reads.
				addr.put("State Code",addrdh.getString ("strStatecode")) ;

				Hashtable htParentDetails = new Hashtable();
				htParentDetails.put("ParentBank",strBank);
				htParentDetails.put("ParentBranch",strBranch);
				htParentDetails.put("Module",strModule) ;
				htParentDetails.put("Scheme",strScheme);
				htParentDetails.put("UserCode",strUserCode) ;
				// Entries with a blank address type are skipped entirely, so they get no serial
				// and cannot become the correspondence address. A null address type throws here.
				if (!(addrdh.getString ("strAddressType")).trim().equals(""))
				{
					// The returned serial is the one just inserted, and it is what AddressForCorr
					// must point at.
					int addrSrl = this.addAddresses(addr,htParentDetails);

					//AddressForCorr
					if ((addrdh.getString ("strAddressForCurr")).equalsIgnoreCase("Y"))
					{
						this.updateAddrForCurr(strCustId,strBank,addrSrl);
					}
				}
			}
		} //end try
		finally
		{
			strBank = null;
			strBranch = null;
			strModule = null;
			strScheme = null;
			strAccountNo = null;
			strUserCode = null;
			lngISN = 0L;
		}//end finally
		return true;
	}//end insertAddressDet


 public int addAddresses(Hashtable newAddrDet,Hashtable ParentAcDet)throws Exception

   {

	RowSet rs = null;



	StringBuffer QryBuff5 = null;

	String  strQry5 = "";			



	long lngISN = ((Long)newAddrDet.get("ISN")).longValue();

	String strAddress1 = (String) newAddrDet.get("Address1");

	String strAddress2 = (String) newAddrDet.get("Address2");

	String strAddress3 = (String) newAddrDet.get("Address3");

	String strCityName = (String) newAddrDet.get("CityName");

	String strPinCode = (String) newAddrDet.get("PinCode");

	String strAccountNumber = (String) newAddrDet.get("AccountNumber");

	String strCustID = (String) newAddrDet.get("CustID");

	String strAddressTypes = (String) newAddrDet.get("AddressTypes");

	String strCountryCode = (String) newAddrDet.get("CountryCode");

	String strStateCode = (String) newAddrDet.get("State Code");

	String strParentBank = (String) ParentAcDet.get("ParentBank");

	String strParentBranch = (String) ParentAcDet.get("ParentBranch");

	String strModule = (String) ParentAcDet.get("Module");

	String strScheme = (String) ParentAcDet.get("Scheme");

	String strUserCode = (String) ParentAcDet.get("UserCode");

	int intSrlNo = 0;



		try {



			QryBuff5 = new StringBuffer();

			// The next serial is one past the highest SrlNo already stored for this ISN, or 1 when
			// the ISN has no addresses yet; existing serials 1 and 3 give 4. The value is read
			// here and used in the separate insert below.
			QryBuff5.append("select nvl(max(SrlNo+1),1) from Addresses where ISN =");



			QryBuff5.append(lngISN);

			strQry5 = QryBuff5.toString();



			rs = this.dataCtlr.getRowSet(strQry5);



			rs.first();

			intSrlNo = rs.getInt(1);



			StringBuffer QryBuff = new StringBuffer();

		   QryBuff.append("INSERT INTO Addresses (ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID) VALUES (");



			QryBuff.append(lngISN);

			QryBuff.append(",'");

			QryBuff.append(sqlText(strAddressTypes));

			QryBuff.append("',");

			QryBuff.append(intSrlNo);

			QryBuff.append(",'");

			QryBuff.append(sqlText(strAddress1));

			QryBuff.append("','");

			QryBuff.append(sqlText(strAddress2));

			QryBuff.append("','");

			QryBuff.append(sqlText(strAddress3));

			QryBuff.append("','");

			QryBuff.append(sqlText(strCityName));

			QryBuff.append("','");

			QryBuff.append(sqlText(strPinCode));

			QryBuff.append("','");

			QryBuff.append(sqlText(strStateCode));

			QryBuff.append("','");

			QryBuff.append(sqlText(strCountryCode));

			QryBuff.append("','");

			QryBuff.append(sqlText(strParentBank));

			QryBuff.append("','");

			QryBuff.append(sqlText(strParentBranch));

			QryBuff.append("','");

			QryBuff.append(sqlText(strModule));

			QryBuff.append("','");

			QryBuff.append(sqlText(strScheme));

			QryBuff.append("','");

			QryBuff.append(sqlText(strAccountNumber));

			QryBuff.append("','");

			QryBuff.append(sqlText(strCustID));

			QryBuff.append("')");



			String sql = QryBuff.toString();

			this.dataCtlr.addNewRecord(sql);



		}//end try

		finally{

			QryBuff5 = null;

			strQry5 = null;

			strAddress1 = null;

			strAddress2 = null;

			strAddress3 = null;

			strCityName = null;

			strPinCode = null;

			strAccountNumber = null;

			strCustID = null;

			strAddressTypes = null;

			strCountryCode = null;

			strStateCode = null;

			strParentBank = null;

			strParentBranch = null;

			strModule = null;

			strScheme = null;

			strUserCode = null;

			lngISN = 0L;


		} //end finally



		// The serial read before the insert is returned, not one read back from the table.
		return intSrlNo;

	}//end addAddresses



  public boolean  updateAddrForCurr(String custid,String parentbank,int addressSrlNumber)throws Exception

  {

	StringBuffer sb = new StringBuffer();

	sb.append("update Customer set AddressForCorr=");

	sb.append(addressSrlNumber);

	sb.append(" where CustomerId='");

	sb.append(sqlText(custid));

	sb.append("' and bank='");

	sb.append(sqlText(parentbank));

	sb.append("'");



	String sql = sb.toString();

	try{

		// Zero rows updated means no Customer row matched this customer ID and bank, and that is
		// reported the same way as a database error.
		if (this.dataCtlr.updateRecord(sql)  != 0)

			return true;

		else

			throw new EJBException("Could not update Customer table for AddressForCorr");

	}//end try

	catch(Exception e){

		throw new EJBException("Could not update Customer table for AddressForCorr");

	}//end catch

	finally{

			sql = null;

	}





  }//end updateAddrForCurr



  public int selectAddrForCurr(String custid,String parentbank)throws Exception



 {



	StringBuffer sb = new StringBuffer();

	sb.append("select AddressForCorr from Customer where CustomerId='");

	sb.append(sqlText(custid));

	sb.append("' and bank='");

	sb.append(sqlText(parentbank));

	sb.append("'");





   String sql = sb.toString();

   RowSet rs = null;

   int addrSrlNo = 0;

   // Returns 0 when the customer row is missing or when any read fails, because the inner catch
   // discards the exception. A caller cannot tell a stored 0 from a failed lookup.
   try{

	   rs = this.dataCtlr.getRowSet(sql);

	   try{
			validatorCtlr.valCheckRowSet(rs);
	        rs.first();

            addrSrlNo  = rs.getInt(1);



		}//end try

		catch(Exception e){}

		}//end try

		finally{

		sql = null;

		rs = null;

		}//end finally

	  return addrSrlNo;



 }//end selectAddrForCurr

    /**
     * Doubles every single quote so the value cannot close the quoted SQL literal it is placed in,
     * so O'Brien becomes O''Brien. String.valueOf turns a null into the four letters null, so a
     * missing value is stored as that text rather than as SQL NULL.
     */
    /** Doubles single quotes so that a value stays inside its SQL string literal. */
	/**
	 * Doubles every single quote so the value can sit inside a '...' SQL literal; for example
	 * O'Brien becomes O''Brien. A null input returns null, and concatenating that null later
	 * writes the word null into the SQL text.
	 */
    /**
     * Doubles each single quote so that a value stays inside one SQL string literal. For example,
     * a'b becomes a''b. A null passes through as null, and string concatenation then writes the
     * four letters null between the quotes.
     */
    /* Doubles single quotes so the value stays inside an SQL string literal */
    // Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String sqlText(String value)
	{
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer(value.length());
		for (int n = 0; n < value.length(); n++)
		{
			char c = value.charAt(n);
			if (c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}

/*
 * Session bean that writes customer addresses, contacts, partner officials and partner audit rows
 * by building SQL text and passing it to dataCtlr. Text values go through sqlText inside single
 * quotes, and numeric values are concatenated directly.
 */

    
    
    public boolean addCustomerAddresses(Hashtable addrDet, Hashtable user) throws Exception {

        long lACCOUNTISN = 0;
        String strADDRESS1 = null;
        String strADDRESS2 = null;
        String strADDRESS3 = null;
        String strCITY = null;
        String strPINCODE = null;
        String strACCOUNTNO = null;
        String strCUSTOMERID = null;
        String strADDRESSTYPES = null;
        String strCOUNTRYCODE = null;
        String strSTATECODE = null;
        String strMODULE = null;
        String strPARENTBANK = null;
        String strPARENTBRANCH = null;
        String strScheme = null;
        String strUserCode = null;

        // ISN must be present as a Long, or the cast throws before any SQL runs. It is placed in
        // the SQL unquoted.
        lACCOUNTISN = ((Long) addrDet.get("ISN")).longValue();
        strADDRESS1 = (String) addrDet.get("Address1");
        strADDRESS2 = (String) addrDet.get("Address2");
        strADDRESS3 = (String) addrDet.get("Address3");
        strCITY = (String) addrDet.get("CityName");
        strPINCODE = (String) addrDet.get("PinCode");
        strACCOUNTNO = (String) addrDet.get("AccountNumber");
        strCUSTOMERID = (String) addrDet.get("CustID");
        strADDRESSTYPES = (String) addrDet.get("AddressTypes");

        strCOUNTRYCODE = (String) addrDet.get("CountryCode");
        // This key contains a space, unlike the others. Callers must use State Code exactly, or
        // the state is stored as the text null.
        strSTATECODE = (String) addrDet.get("State Code");
        strPARENTBANK = (String) user.get("ParentBank");
        strPARENTBRANCH = (String) user.get("ParentBranch");
        strMODULE = (String) user.get("Module");

        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");


        try {

            int iSRLNO = 0;
            String strSRLNO = "";

            // The next serial for this ISN is one past the highest existing SrlNo, or 1 when the
            // account has no address rows yet. With serials 1, 2 and 5 present, the new row gets
            // 6. This read must come before the insert, since the insert uses the number it
            // returns.
            String strSQL = "select nvl(max(SrlNo+1),1) from Addresses where ISN =" + lACCOUNTISN;

            RowSet rowset = dataCtlr.getRowSet(strSQL);

            rowset.first();
            iSRLNO = rowset.getInt(1);

            strSQL = "INSERT INTO Addresses (ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)"
                    + " VALUES (" + lACCOUNTISN + "," + "'" + sqlText(strADDRESSTYPES) + "'," + iSRLNO + "," + "'" + sqlText(strADDRESS1)
                    + "'";
            strSQL = strSQL + "," + "'" + sqlText(strADDRESS2) + "'" + "," + "'" + sqlText(strADDRESS3) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strCITY) + "'," + "'" + sqlText(strPINCODE) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strSTATECODE) + "'," + "'" + sqlText(strCOUNTRYCODE) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strPARENTBANK) + "'," + "'" + sqlText(strPARENTBRANCH) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strMODULE) + "'," + "'" + sqlText(strScheme) + "'," + "'" + sqlText(strACCOUNTNO) + "'," + "'"
                    + sqlText(strCUSTOMERID) + "')";

            dataCtlr.addNewRecord(strSQL);

            return true;

        } catch (Exception exobj) {
            // Only the message of the failure is carried into the EJBException.
            throw new EJBException(exobj.getMessage());
        } finally {

            // Resetting locals here has no effect on the result and does not undo an insert
            // already made.
            lACCOUNTISN = 0;
            strADDRESS1 = null;
            strADDRESS2 = null;
            strADDRESS3 = null;
            strCITY = null;
            strPINCODE = null;
            strACCOUNTNO = null;
            strCUSTOMERID = null;
            strADDRESSTYPES = null;

            strCOUNTRYCODE = null;
            strSTATECODE = null;
            strPARENTBANK = null;
            strPARENTBRANCH = null;
            strMODULE = null;

            strScheme = null;
            strUserCode = null;
        }

    }

    

    /**
     * Any failure, whether no matching ContactTypes row or a database error, is reported only as
     * an invalid contact code naming strContactCode. The original exception is not attached.
     */
    public String chkContactType(String strContactCode, String strBank) throws Exception {
        String strContactDescription = "";
        String strSQLSt = null;
        strSQLSt =
                new StringBuffer().append("Select Description From  ContactTypes  where Bank ='").append(sqlText(strBank)).append(
                        "' and ContactCode= '").append(sqlText(strContactCode)).append("'").toString();
        try {
            RowSet objRowSet = dataCtlr.getRowSet(strSQLSt);
            validatorCtlr.valCheckRowSet(objRowSet);
            objRowSet.first();
            strContactDescription = objRowSet.getString("DESCRIPTION");
        } catch (Exception ex) {
            throw new EJBException(
                    new StringBuffer().append("Not Valid Contact Code - ").append(strContactCode).toString());
        } finally {
            strSQLSt = null;
        }
        return strContactDescription;
    }

    
    /**
     * Removes every contact row for the ISN in one statement. Returns true whenever deleteRecord
     * does not throw, whatever number of rows matched.
     */
    public boolean deleteContactDet(long lngISN) throws Exception {
        dataCtlr.deleteRecord(new StringBuffer().append("delete from Contacts where ISN=").append(lngISN).toString());
        return true;
    }

    

    /**
     * For each DHash in alContactList, builds the two maps addCustomerContacts reads. The ISN,
     * account, customer and user values are shared from objDHContansDet.
     */
    public boolean insertContactDet(ArrayList alContactList, DHash objDHContansDet) throws Exception {
        DHash objDHCont = null;
        String strBank = objDHContansDet.getString("strBank");
        String strBranch = objDHContansDet.getString("strBranch");
        String strModule = objDHContansDet.getString("strModule");
        String strScheme = objDHContansDet.getString("strScheme");
        long lngISN = objDHContansDet.getLong("lngISN");
        String strAccountNo = objDHContansDet.getString("strAccountNo");
        String strCustId = objDHContansDet.getString("strCustId");
        String userCode = objDHContansDet.getString("strUserCode");

        try {
            Hashtable UserDet = null;
            Hashtable ContantsDet = null;
            for (int i = 0; i < alContactList.size(); i++) {
                objDHCont = new DHash();
                objDHCont = (DHash) alContactList.get(i);
                ContantsDet = new Hashtable();
                ContantsDet.put("ISN", new Long(lngISN));
                // List entries supply strContactCode and strContactInfo, and the latter is stored
                // as the contact number.
                ContantsDet.put("ContactCode", objDHCont.get("strContactCode"));
                ContantsDet.put("ContactNo", objDHCont.get("strContactInfo"));
                ContantsDet.put("AccountNumber", strAccountNo);
                ContantsDet.put("CustID", strCustId);
                UserDet = new Hashtable();
                UserDet.put("ParentBank", strBank);
                UserDet.put("ParentBranch", strBranch);
                UserDet.put("Module", strModule);
                UserDet.put("Scheme", strScheme);
                UserDet.put("UserCode", userCode);

                // Each contact is inserted by its own call, which first reads the current highest
                // serial. Contacts in one list therefore get consecutive serials in list order. An
                // empty list inserts nothing and still returns true.
                addCustomerContacts(ContantsDet, UserDet);

            }

            return true;

        }

        finally {
            objDHCont = null;
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            lngISN = 0;
            strAccountNo = null;
            strCustId = null;
            userCode = null;
        }

    }


    public boolean addCustomerContacts(Hashtable contactDet, Hashtable user) throws Exception {
        long lACCOUNTISN = 0;
        String strCONTACTCODE = null;
        String strCONTACTNO = null;
        String strACCOUNTNO = null;
        String strCUSTOMERID = null;
        String strMODULE = null;
        String strPARENTBANK = null;
        String strPARENTBRANCH = null;
        String strScheme = null;
        String strUserCode = null;

        lACCOUNTISN = ((Long) contactDet.get("ISN")).longValue();
        strCONTACTCODE = (String) contactDet.get("ContactCode");
        strCONTACTNO = (String) contactDet.get("ContactNo");
        strACCOUNTNO = (String) contactDet.get("AccountNumber");
        strCUSTOMERID = (String) contactDet.get("CustID");
        strPARENTBANK = (String) user.get("ParentBank");
        strPARENTBRANCH = (String) user.get("ParentBranch");
        strMODULE = (String) user.get("Module");
        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");

        int iSRLNO = 0;
        String strSRLNO = "";
        RowSet rowset = null;
        String strSQL = null;
        try {
            // Contact serials are counted per ISN: one past the highest ContactSrlNo, or 1 for the
            // first contact.
            strSQL = "select nvl(max(ContactSrlNo+1),1) from contacts where ISN=" + lACCOUNTISN;
            rowset = dataCtlr.getRowSet(strSQL);

            rowset.first();
            iSRLNO = rowset.getInt(1);

            strSQL = "INSERT INTO contacts (ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)"
                    + " VALUES (" + lACCOUNTISN + "," + "'" + sqlText(strCONTACTCODE) + "'," + iSRLNO + "," + "'" + sqlText(strCONTACTNO)
                    + "'";
            strSQL = strSQL + "," + "'" + sqlText(strPARENTBANK) + "'," + "'" + sqlText(strPARENTBRANCH) + "'" + "," + "'" + sqlText(strMODULE)
                    + "'," + "'" + sqlText(strScheme) + "'," + "'" + sqlText(strACCOUNTNO) + "'," + "'" + sqlText(strCUSTOMERID) + "')";
            // Unlike the address insert, this passes noFlag and has no catch. A failure reaches
            // the caller as the original exception, not as an EJBException.
            dataCtlr.addNewRecord(strSQL, noFlag);

            return true;
        }

        finally {
            strCONTACTCODE = null;
            strCONTACTNO = null;
            strACCOUNTNO = null;
            strCUSTOMERID = null;
            strMODULE = null;
            strPARENTBANK = null;
            strPARENTBRANCH = null;
            strScheme = null;
            strUserCode = null;
            strSRLNO = null;
            strSQL = null;
            rowset = null;
        }

    }

    public boolean addPartnerOfficial(Hashtable partnerDet, Hashtable user) throws Exception {
        Hashtable partnerOfficialHashtable = new Hashtable();
        String strPARENTBANK = null;
        String strPARTNERCUSTID = null;

        strPARENTBANK = (String) user.get("ParentBank");

        strPARTNERCUSTID = (String) partnerDet.get("PartnerCustID");

        boolean flag = false;
        try {
            flag = addPartnerOfficialRecord(partnerDet, user);
            return flag;
        } catch (Exception exobj) {
            // Any failure while adding the record is replaced by this fixed message.
            throw new EJBException("Addition Of Partner Official Failed");
        }

    }


    /**
     * Replaces the partner officials of one account with the rows in alDetToDisplay, then
     * optionally writes audit rows. alMModFied is only passed on to insertPartnerAudit.
     */
    public boolean insertPartnerOfficialDet(DHash objDHGenInfDet, ArrayList alDetToDisplay, ArrayList alMModFied)
            throws Exception {
        DHash objDHPOffDet = null;
        String strBank = objDHGenInfDet.getString("strBank");
        String strBranch = objDHGenInfDet.getString("strBranch");
        String strModule = objDHGenInfDet.getString("strModule");
        String strScheme = objDHGenInfDet.getString("strScheme");
        String strAccountNo = objDHGenInfDet.getString("strAccountNo");
        long lngAccountISN = objDHGenInfDet.getLong("lngAccountISN");
        String strCustomerId = objDHGenInfDet.getString("strCustomerId");
        String userCode = objDHGenInfDet.getString("strUserCode");

        Date dtCurrentDate = objDHGenInfDet.getDate("dtCurrentDate");

        boolean bIsModification = false;
        // Audit rows are written only when blnModification is present and true. A missing key
        // writes none.
        if (objDHGenInfDet.containsKey("blnModification"))
            bIsModification = objDHGenInfDet.getBoolean("blnModification");

        try {

            // Existing partner officials are deleted before any insert, so the list passed in
            // replaces what was stored for the account rather than adding to it.
            deletePartnerOfficial(strBank, strBranch, lngAccountISN);

            Hashtable AccountDet = null;
            Hashtable UserDet = null;

            for (int i = 0; i < alDetToDisplay.size(); i++) {
                objDHPOffDet = new DHash();
                objDHPOffDet = (DHash) alDetToDisplay.get(i);
                String strPartnerCustID = null;
                long lngCustISN = 0;
                String strCustName = null;
                String strType = null;
                String strDesignation = null;
                String strOperator = null;
                String strSigncap = null;
                double intWorth = 0;
                Date dtDOB = null;

                strPartnerCustID = objDHPOffDet.getString("strCustomerID");
                lngCustISN = objDHPOffDet.getLong("lngCustISN");
                strCustName = objDHPOffDet.getString("strCustomerName");
                strType = objDHPOffDet.getString("strType");
                strDesignation = objDHPOffDet.getString("strDesignation");
                strOperator = objDHPOffDet.getString("strOperator");
                strSigncap = objDHPOffDet.getString("strSigncap");
                dtDOB = objDHPOffDet.getDate("dtDOB");
                intWorth = objDHPOffDet.getDouble("intWorth");
                SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy");
                // Formatting runs before the placeholder check, so dtDOB must be non-null for
                // every row. Otherwise format throws and the whole call ends in an EJBException.
                String strdate = formDt.format(dtDOB);
                // this placeholder date stands for a missing date of birth
                Date d = new Date(-1900, 0, 0);
                // The placeholder is built with the deprecated Date constructor. equals compares
                // exact milliseconds, so only a dtDOB holding that same local instant counts as
                // missing.
                if (d.equals(dtDOB))
                    strdate = " ";
                UserDet = new Hashtable();
                UserDet.put("ParentBank", strBank);
                UserDet.put("ParentBranch", strBranch);
                UserDet.put("Module", strModule);
                UserDet.put("Scheme", strScheme);
                UserDet.put("UserCode", userCode);

                AccountDet = new Hashtable();
                AccountDet.put("AccountNumber", strAccountNo);
                AccountDet.put("AccountISN", new Long(lngAccountISN));
                AccountDet.put("RType", strType);
                AccountDet.put("Designation", strDesignation);
                AccountDet.put("Name", strCustName);
                AccountDet.put("OperateFlag", strOperator);
                AccountDet.put("SignatureCaptured", strSigncap);
                AccountDet.put("strDateOfBirth", strdate);
                AccountDet.put("PartnerISN", new Long(lngCustISN));
                AccountDet.put("Networth", new Double(intWorth));
                AccountDet.put("PartnerCustID", strPartnerCustID);

                // Rows whose customer ID is empty or only spaces are skipped. A null ID throws
                // here and surfaces as an EJBException.
                if (!strPartnerCustID.trim().equals("")) {
                    insertPartnerOfficial(AccountDet, UserDet);
                }

            }
            // Runs after every official is inserted and is passed the full display list, including
            // rows skipped above for a blank ID.
            if (bIsModification) {
                insertPartnerAudit(objDHGenInfDet, alMModFied, alDetToDisplay);
            }

            return true;
        }

        catch (Exception EX) {
            throw new EJBException(EX.getMessage());
        } finally {
            objDHPOffDet = null;
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strAccountNo = null;
            lngAccountISN = 0;
            userCode = null;

        }
    }


    private boolean insertPartnerOfficial(Hashtable partnerDet, Hashtable user) throws Exception {

        String strBank = null;
        String strBranch = null;
        String strModule = null;
        String strScheme = null;
        String strUserCode = null;
        String strAccountNo = null;
        long lngAccountISN = 0;
        String strType = null;
        String strDesignation = null;
        String strCustName = null;
        String strOperator = null;
        String strSigncap = null;
        String strdate = null;
        int iSrlNo = 0;
        long lngPartnerISN = 0;
        double iNetworth = 0;
        String strPartnerCustID = null;
        int resultCount = 0;
        strBank = (String) user.get("ParentBank");
        strBranch = (String) user.get("ParentBranch");
        strModule = (String) user.get("Module");
        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");

        strAccountNo = (String) partnerDet.get("AccountNumber");
        lngAccountISN = ((Long) partnerDet.get("AccountISN")).longValue();
        strType = (String) partnerDet.get("RType");
        strDesignation = (String) partnerDet.get("Designation");
        strCustName = (String) partnerDet.get("Name");
        strOperator = (String) partnerDet.get("OperateFlag");
        strSigncap = (String) partnerDet.get("SignatureCaptured");
        // The date-of-birth text is trimmed, so the single space used for a missing date is stored
        // as an empty string. A null value throws here.
        strdate = ((String) partnerDet.get("strDateOfBirth")).trim();
        lngPartnerISN = ((Long) partnerDet.get("PartnerISN")).longValue();

        iNetworth = ((Double) partnerDet.get("Networth")).doubleValue();
        strPartnerCustID = (String) partnerDet.get("PartnerCustID");

        // One past the highest SerialNo for this account, or 1 for an account with no officials.
        // The value read here is the one written below.
        String strSql =
                new StringBuffer().append(
                        "select nvl(max(SerialNo+1),1) from PartnersOfficials where AccountISN =").append(
                        lngAccountISN).toString();
        RowSet rowset = dataCtlr.getRowSet(strSql);
        rowset.first();
        iSrlNo = rowset.getInt(1);
        strSql = ("INSERT INTO PartnersOfficials (BANK,BRANCH,MODULE,SCHEME, ACCOUNTNO, ACCOUNTISN,SERIALNO,"
                + "RPRSNTVTYPE,DESIGNATION,NAME,OPERATOR,SIGNATURECAPTURED"
                + ",DATEOFBIRTH,NETWORTH,PARTNERISN,PARTNERCUSTID)" + " VALUES ('" + sqlText(strBank) + "'," + "'" + sqlText(strBranch) + "'"
                + "," + "'" + sqlText(strModule) + "'");
        strSql = strSql + "," + "'" + sqlText(strScheme) + "'" + "," + "'" + sqlText(strAccountNo) + "'" + "," + "'" + lngAccountISN + "'";
        strSql = strSql + "," + iSrlNo + "," + "'" + sqlText(strType) + "'" + "," + "'"
                + sqlText(strDesignation) + "'";
        strSql = strSql + "," + "'" + sqlText(strCustName) + "'" + "," + "'" + sqlText(strOperator) + "'" + "," + "'" + sqlText(strSigncap)
                + "'";
        // Networth and PartnerISN go in unquoted as numbers. The date of birth goes in as text in
        // the dd-MMM-yyyy form produced by the caller.
        strSql = strSql + "," + "'" + sqlText(strdate) + "'" + "," + iNetworth + "," + lngPartnerISN;
        strSql = strSql + "," + "'" + sqlText(strPartnerCustID) + "'" + ")";

        resultCount = dataCtlr.addNewRecord(strSql);

        return true;

    }


    /**
     * Writes nine audittrail rows per official in alDetToDisplay, one per column name, using the
     * account-level values from objDHGenInfDet.
     */
    public boolean insertPatOffDetInAuit(DHash objDHGenInfDet, ArrayList alDetToDisplay) throws Exception {
        DHash objDHPOffDet = null;

        String strBank = objDHGenInfDet.getString("strBank");
        String strBranch = objDHGenInfDet.getString("strBranch");
        String strModule = objDHGenInfDet.getString("strModule");
        String strScheme = objDHGenInfDet.getString("strScheme");
        String strAccountNo = objDHGenInfDet.getString("strAccountNo");
        long lngAccountISN = objDHGenInfDet.getLong("lngAccountISN");

        long lngCustISN = objDHGenInfDet.getLong("lngCustISN");
        String userCode = objDHGenInfDet.getString("strUserCode");
        Date dtCurrentDate = objDHGenInfDet.getDate("dtCurrentDate");

        SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy ");
        String strdate = formDt.format(dtCurrentDate);
        Date d = new Date();
        String strtime = new SimpleDateFormat("hh:mm a").format(d);

        // SYSTEMTIME pairs the application date from dtCurrentDate with this server's current
        // clock time. strdate's pattern already ends in a space, so the combined text has two
        // spaces before the time.
        String strSysDateTime = new StringBuffer().append(strdate).append(" ").append(strtime).toString();

        String str = "";
        java.net.InetAddress localMachine = InetAddress.getLocalHost();
        // MACHINEID is the textual IP address of the host running this bean, not of the client.
        String strMachineID = localMachine.getHostAddress();

        Vector vcOldName = new Vector();
        vcOldName.add("PARTNERCUSTID");
        vcOldName.add("PARTNERISN");
        vcOldName.add("NAME");
        vcOldName.add("RPRSNTVTYPE");
        vcOldName.add("DESIGNATION");
        vcOldName.add("OPERATOR");
        vcOldName.add("SIGNATURECAPTURED");
        vcOldName.add("NETWORTH");
        vcOldName.add("DATEOFBIRTH");

        // audit serial numbers start at the number of partner officials
        int iSrlNo = alDetToDisplay.size();

        try {

            for (int i = 0; i < alDetToDisplay.size(); i++) {

                objDHPOffDet = new DHash();
                objDHPOffDet = (DHash) alDetToDisplay.get(i);

                Vector vcNewValue = new Vector();

                String strCustomerID = null;
                strCustomerID = objDHPOffDet.getString("strCustomerID");
                vcNewValue.add(strCustomerID);
                long lngInsCustISN = 0;
                lngInsCustISN = objDHPOffDet.getLong("lngCustISN");
                vcNewValue.add(new Long(lngInsCustISN).toString());

                String strInsCustName = "";
                strInsCustName = objDHPOffDet.getString("strCustomerName");
                vcNewValue.add(strInsCustName);

                String strType = "";
                strType = objDHPOffDet.getString("strType");
                vcNewValue.add(strType);

                String strDesignation = "";
                strDesignation = objDHPOffDet.getString("strDesignation");
                vcNewValue.add(strDesignation);

                String strOperator = "";
                strOperator = objDHPOffDet.getString("strOperator");
                vcNewValue.add(strOperator);

                String strSigncap = "";
                strSigncap = objDHPOffDet.getString("strSigncap");
                vcNewValue.add(strSigncap);

                double intWorth = 0;
                intWorth = objDHPOffDet.getDouble("intWorth");
                vcNewValue.add(new Double(intWorth).toString());

                Date dtDOB = null;
                dtDOB = objDHPOffDet.getDate("dtDOB");
                vcNewValue.add(formDt.format(dtCurrentDate));

                // vcOldName and vcNewValue are matched by position. Values must be added above in
                // exactly the order of the nine column names. A value added to one list but not
                // the other shifts every later column or runs past the names.
                for (int j = 0; j < vcNewValue.size(); j++) {
                    String strColumnName = "";

                    strColumnName = (String) vcOldName.elementAt(j);

                    String strNewValue = "";
                    strNewValue = (String) vcNewValue.elementAt(j);

                    String strSql = "insert into  audittrail ( SYSTEMDATE," + "SYSTEMTIME, " + "BANK," + "BRANCH, "
                            + "MODULE, " + "SCHEME," + "ACCOUNTNO, " + "ACCOUNTISN," + "CUSTOMERISN, " + "SERIALNO, "
                            + "TABLENAME," + "COLUMNNAME," + "OLDVALUE, " + "NEWVALUE," + "OPERATORID, " + "AUTHORISERID, "
                            + "APPLICATIONDATE, " + "MACHINEID)";

                    strSql = strSql + (" values(" + "'" + strdate + "'" + "," + "to_Date('" + strSysDateTime
                            + "','dd-mm-yyyy hh:mi am')" + "," + "'" + sqlText(strBank) + "'" + "," + "'" + sqlText(strBranch) + "'");
                    strSql = strSql + "," + "'" + sqlText(strModule) + "'" + "," + "'" + sqlText(strScheme) + "'" + "," + "'"
                            + sqlText(strAccountNo)
                            + "'" + "," + lngAccountISN;
                    strSql = strSql + "," + lngCustISN + "," + iSrlNo + "," + "'PARTNERSOFFICIALS'" + "," + "'"
                            + strColumnName + "'";
                    // Every row records the fixed text no old value, since these rows describe
                    // newly inserted officials.
                    strSql = strSql + "," + "'no old value'";
                    strSql = strSql + "," + "'" + sqlText(strNewValue) + "'" + "," + "'" + sqlText(userCode) + "'";
                    strSql = strSql + "," + "'" + sqlText(userCode) + "'" + "," + "'" + strdate + "'" + "," + "'" + sqlText(strMachineID)
                            + "'" + ")";

                    int iRowsCrated = dataCtlr.addNewRecord(strSql);
                    // Stops at the first insert that does not report exactly one row and returns
                    // false. Audit rows written before it are not removed here.
                    if (iRowsCrated != 1)
                        return false;

                    // Each audit row takes the next serial. With two officials the list size is 2,
                    // so the 18 rows, nine per official, are numbered 2 through 19.
                    iSrlNo++;
                } // For Vector

            }

            return true;
        }

        finally {
            objDHPOffDet = null;

            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strAccountNo = null;
            lngAccountISN = 0;
            lngCustISN = 0;
            userCode = null;
            strBank = null;
            dtCurrentDate = null;
            formDt = null;
            strdate = null;
            d = null;
            strtime = null;
            strSysDateTime = null;
            str = null;
            localMachine = null;
            strMachineID = null;
            vcOldName = null;
            iSrlNo = 0;
        }
    }


    private boolean addPartnerOfficialRecord(Hashtable paterOfficDet, Hashtable user) throws Exception {
        String strBank = null;
        String strBranch = null;
        String strModule = null;
        String strScheme = null;
        String strUserCode = null;
        String strAccountNo = null;
        long lngAccountISN = 0;
        String strType = null;
        String strDesignation = null;
        String strCustName = null;
        String strOperator = null;
        String strSigncap = null;
        String strdate = null;
        int iSrlNo = 0;
        long lngPartnerISN = 0;
        int iNetworth = 0;
        String strPartnerCustID = null;
        int resultCount = 0;
        String SQL = null;

        strBank = (String) user.get("ParentBank");
        strBranch = (String) user.get("ParentBranch");
        strModule = (String) user.get("Module");
        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");

        strAccountNo = (String) paterOfficDet.get("AccountNumber");
        lngAccountISN = ((Long) paterOfficDet.get("AccountISN")).longValue();
        strType = (String) paterOfficDet.get("RType");
        strDesignation = (String) paterOfficDet.get("Designation");
        strCustName = (String) paterOfficDet.get("Name");
        strOperator = (String) paterOfficDet.get("OperateFlag");
        strSigncap = (String) paterOfficDet.get("SignatureCaptured");
        strdate = (String) paterOfficDet.get("strDateOfBirth");
        lngPartnerISN = ((Long) paterOfficDet.get("PartnerISN")).longValue();
        // Networth must be an Integer here, while insertPartnerOfficial reads it as a Double. Any
        // other type fails the cast before any SQL runs.
        iNetworth = ((Integer) paterOfficDet.get("Networth")).intValue();
        strPartnerCustID = (String) paterOfficDet.get("PartnerCustID");

        try {
            // Same serial rule as insertPartnerOfficial: the highest SerialNo for the account plus
            // one, starting at 1.
            SQL =
                    new StringBuffer().append(
                            "select nvl(max(SerialNo+1),1) from PartnersOfficials where AccountISN =").append(
                            lngAccountISN).toString();
            RowSet rowset = dataCtlr.getRowSet(SQL);
            rowset.first();
            iSrlNo = rowset.getInt(1);
            String str = "";
            SQL = ("INSERT INTO PartnersOfficials (BANK,BRANCH,MODULE,SCHEME, ACCOUNTNO, ACCOUNTISN,SERIALNO,"
                    + "RPRSNTVTYPE,DESIGNATION,NAME,OPERATOR,SIGNATURECAPTURED"
                    + ",DATEOFBIRTH,NETWORTH,PARTNERISN,PARTNERCUSTID)" + " VALUES ('" + sqlText(strBank) + "'," + "'" + sqlText(strBranch) + "'"
                    + "," + "'" + sqlText(strModule) + "'");
            SQL = SQL + "," + "'" + sqlText(strScheme) + "'" + "," + "'" + sqlText(strAccountNo) + "'" + "," + "'" + lngAccountISN + "'";
            SQL = SQL + "," + iSrlNo + "," + "'" + sqlText(strType) + "'" + "," + "'"
                    + sqlText(strDesignation)
                    + "'";
            SQL = SQL + "," + "'" + sqlText(strCustName) + "'" + "," + "'" + sqlText(strOperator) + "'" + "," + "'" + sqlText(strSigncap) + "'";
            SQL = SQL + "," + "'" + sqlText(strdate) + "'" + "," + iNetworth + "," + lngPartnerISN;
            SQL = SQL + "," + "'" + sqlText(strPartnerCustID) + "'" + ")";

            resultCount = dataCtlr.addNewRecord(SQL);

            return true;
        } catch (Exception exobj) {
            throw new EJBException(exobj.getMessage());
        } finally {
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strUserCode = null;

            strAccountNo = null;
            lngAccountISN = 0;
            strType = null;
            strDesignation = null;
            strCustName = null;
            strOperator = null;
            strSigncap = null;
            strdate = null;
            iSrlNo = 0;
            lngPartnerISN = 0;
            iNetworth = 0;
            strPartnerCustID = null;
            resultCount = 0;
            SQL = null;
        }
    }

/*
 * Session bean that inserts and reads Guarantors rows and records field-level changes to guarantor
 * and guardian details in AuditTrail. All SQL is built as text, so every caller-supplied string
 * passes through sqlLiteral before it is placed inside quotes.
 */
	// cached Class of dm.persist.cust.Customer
	 public static Class beanClass;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. A null comes back as null, and StringBuffer.append then writes the
	 * letters null between the quotes.
	 */
  /**
   * Doubles each single quote so the value stays inside a quoted SQL literal: it's becomes it''s.
   * Null comes back as null.
   */
	////////////End Guarantor Details /////////////////

	//end of addCustLoanAvailed

	/**
	 * doubles single quotes so the value stays inside an SQL string literal
	 */
	private static String sqlLiteral(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}
	
	/**
	 * Inserts one Guarantors row built from the two tables and returns true. It never returns
	 * false, and every failure leaves as an EJBException.
	 */
	public boolean addGuarantorDetails(Hashtable htGuarantorDetails,Hashtable htAccountDetails)throws Exception
	{
		String strParentBank			= (String)htAccountDetails.get("ParentBank");
		String strParentBranch		    = (String)htAccountDetails.get("ParentBranch");
		String strModule		        = (String)htAccountDetails.get("Module");
		String strScheme		        = (String)htAccountDetails.get("Scheme");	
		String strUserCode				= (String)htAccountDetails.get("UserCode");

		String strAccountNumber			= (String)htGuarantorDetails.get("AccountNumber");		
		// Casting the Object to a primitive unboxes it, so this entry must be a Long, and the int
		// entries below must be Integers. A missing key throws NullPointerException and any other
		// type throws ClassCastException, both before the try block.
		long  lGuarantorISN				= (long)htGuarantorDetails.get("AccountISN");
		String strCustNo				= (String)htGuarantorDetails.get("GuarantorCustId");
		long lInterestedPartyISN		= (long)htGuarantorDetails.get("GuarantorCustISN");
		String strInterestedPartyName	= (String)htGuarantorDetails.get("GuarantorName");
		// The key is spelled strEmoployeeName and must match the key the caller puts in the table;
		// modGuarantorDet reads the same key.
		String strEmployer				= (String)htGuarantorDetails.get("strEmoployeeName");
		
		String strDOBDate			    = (String)htGuarantorDetails.get("strDOBDate");
		int iSalaryIncome			    = (int)htGuarantorDetails.get("intSalaryIncome");
		int iNetworth					= (int)htGuarantorDetails.get("intNetworth");
		String strShareDetails			= (String)htGuarantorDetails.get("strShareDetails");
		String strShareDate				= (String)htGuarantorDetails.get("strShareDate");
		String strShareHolderType		= (String)htGuarantorDetails.get("strShareHolderType");
		String strShareNo				= (String)htGuarantorDetails.get("strShareNo");
		int iNoOfShare					= (int)htGuarantorDetails.get("intNoOfShare"); 
		try
		{
				StringBuffer sbfInsertBuffer = new StringBuffer();				
				strParentBank = sqlLiteral(strParentBank);
				strParentBranch = sqlLiteral(strParentBranch);
				strModule = sqlLiteral(strModule);
				strScheme = sqlLiteral(strScheme);
				strAccountNumber = sqlLiteral(strAccountNumber);
				strEmployer = sqlLiteral(strEmployer);
				strDOBDate = sqlLiteral(strDOBDate);
				strShareHolderType = sqlLiteral(strShareHolderType);
				strShareNo = sqlLiteral(strShareNo);
				strShareDate = sqlLiteral(strShareDate);
				// Text columns are quoted and escaped, while the ISNs and numeric fields are
				// appended as bare digits, which need no escaping.
				sbfInsertBuffer.append("insert into Guarantors (Bank,Branch,Module,Scheme,AccountNo,AccountISN,GuarantorISN,EmployerName,DateofBirth,Salary,NetWorth,");
				sbfInsertBuffer.append("ShareHolderType,ShareHolderNo,AFMDate,NoOfShares) Values ('");
				sbfInsertBuffer.append(strParentBank).append("','");
				sbfInsertBuffer.append(strParentBranch).append("','");
				sbfInsertBuffer.append(strModule).append("','");
				sbfInsertBuffer.append(strScheme).append("','");
				sbfInsertBuffer.append(strAccountNumber).append("',");
				sbfInsertBuffer.append(lGuarantorISN).append(",");
				sbfInsertBuffer.append(lInterestedPartyISN).append(",'");
				sbfInsertBuffer.append(strEmployer).append("','");
				sbfInsertBuffer.append(strDOBDate).append("',");
				sbfInsertBuffer.append(iSalaryIncome).append(",");
				sbfInsertBuffer.append(iNetworth).append(",'");				
				sbfInsertBuffer.append(strShareHolderType).append("','");
				sbfInsertBuffer.append(strShareNo).append("','");				
				sbfInsertBuffer.append(strShareDate).append("',");
				sbfInsertBuffer.append(iNoOfShare).append(")");
				
				// A count of 0 is treated as failure. The catch below also catches this
				// EJBException and rethrows a new one with the same message, so callers only ever
				// see the message text.
				if (dataCtlr.addNewRecord(sbfInsertBuffer.toString()) == 0)
					throw new EJBException("Could not Insert into Guarantors table");
				return true;									
		}
        catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
        finally
		{
			strParentBank 			= null;
			strParentBranch		 	= null;
			strModule		      	= null;
			strScheme		      	= null;
			strUserCode		       	= null;
			strAccountNumber	 	= null;
			lGuarantorISN			= 0;
			strCustNo				= null;
			lInterestedPartyISN 	= 0;
			strInterestedPartyName	= null;
			strEmployer			 	= null;
			strDOBDate			  	= null;
			iSalaryIncome		  	= 0;
			iNetworth			  	= 0;
			strShareDetails		  	= null;
			strShareDate		    = null;
			strShareHolderType		= null;
			strShareNo				= null;
			iNoOfShare				= 0;
		}		
	}

	/**
	 * Returns all Guarantors rows for one bank, branch and account ISN. The row set goes through
	 * validatorCtlr.valCheckRowSet before it is returned, and any failure reaches the caller as an
	 * EJBException carrying only the message.
	 */
	public RowSet getGuarantorInfo(String strBank, String strBranch, long lAccountISN) throws Exception
	{
		String strQuery	= null;		
		RowSet rsInterestedPartyInfo = null;
		StringBuffer sbfInterestedPartyRecord = null;
		
		sbfInterestedPartyRecord = new StringBuffer();					
		sbfInterestedPartyRecord.append("select * from Guarantors where Bank='").append(sqlLiteral(strBank)).append("'");
		sbfInterestedPartyRecord.append(" and Branch ='").append(sqlLiteral(strBranch)).append("'");
		sbfInterestedPartyRecord.append(" and AccountISN=").append(lAccountISN);
		
		try
		{
			strQuery = sbfInterestedPartyRecord.toString();			
			rsInterestedPartyInfo = dataCtlr.getRowSet(strQuery);
			validatorCtlr.valCheckRowSet(rsInterestedPartyInfo);
			
			// The finally block clears this local only after the return value has been taken, so
			// the caller still receives the row set.
			return rsInterestedPartyInfo;
			
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{			
			strQuery	= null;		
			rsInterestedPartyInfo = null;
			sbfInterestedPartyRecord = null;
		}		
	}	
	
	
	/**
	 * Only writes AuditTrail rows, one per changed column, all tagged with the Guarantors table
	 * name; the Guarantors row itself is not updated here. The arguments come in the order
	 * account, new, old, unlike modifyGuardian.
	 */
	public boolean modGuarantorDet(DHash htAccountDetails, DHash htNewDetails, DHash htOldDetails)throws Exception
	{	
		Date dToday=null;

		
		String strParentBank = htAccountDetails.getString("ParentBank");
		String strParentBranch = htAccountDetails.getString("ParentBranch");
		String strUserCode = htAccountDetails.getString("UserCode");
		String strCustId =htAccountDetails.getString("CustID"); 
		long lCustIsn =htAccountDetails.getLong("ISN");
		
		String strModule = htAccountDetails.getString("Module");
		String strSchemeCode = htAccountDetails.getString("Scheme");
		String strApplicationDate = htAccountDetails.getString("ApplicationDate");
		String strShrHldrGrntrEntr = htAccountDetails.getString("strShrHldrGrntrEntr");

		String strNewShareDate=htNewDetails.getString("strShareDate");
		String strNewShareHolderType=htNewDetails.getString("strShareHolderType");
		String strNewShareNo=htNewDetails.getString("strShareNo");
		int intNewNoOfShare=htNewDetails.getInt("intNoOfShare");
		String strNewEmployer=htNewDetails.getString("strEmoployeeName");
		int intNewSalary=htNewDetails.getInt("intSalaryIncome");
		int intNewNetWorth=htNewDetails.getInt("intNetworth");

		String strOldShareDate=htOldDetails.getString("strShareDate");
		String strOldShareHolderType=htOldDetails.getString("strShareHolderType");
		String strOldShareNo=htOldDetails.getString("strShareNo");
		int intOldNoOfShare=htOldDetails.getInt("intNoOfShare");
		String strOldEmployer=htOldDetails.getString("strEmoployeeName");
		int intOldSalary=htOldDetails.getInt("intSalaryIncome");
		int intOldNetWorth=htOldDetails.getInt("intNetworth");

		strParentBank = sqlLiteral(strParentBank);
		strParentBranch = sqlLiteral(strParentBranch);
		strUserCode = sqlLiteral(strUserCode);
		strModule = sqlLiteral(strModule);
		strSchemeCode = sqlLiteral(strSchemeCode);
		strApplicationDate = sqlLiteral(strApplicationDate);
		strNewShareDate = sqlLiteral(strNewShareDate);
		strOldShareDate = sqlLiteral(strOldShareDate);
		strNewShareHolderType = sqlLiteral(strNewShareHolderType);
		strOldShareHolderType = sqlLiteral(strOldShareHolderType);
		strNewShareNo = sqlLiteral(strNewShareNo);
		strOldShareNo = sqlLiteral(strOldShareNo);
		strNewEmployer = sqlLiteral(strNewEmployer);
		strOldEmployer = sqlLiteral(strOldEmployer);

		// The pattern ends with a space, so every formatted date, both stored and compared,
		// carries a trailing blank. MMM gives the month abbreviation in the JVM's default locale.
		SimpleDateFormat sdFormat=new SimpleDateFormat("dd-MMM-yyyy ");
		dToday=new Date();



		// This is the address of the host running this bean. It is looked up before any write, so
		// a lookup failure stops the call with nothing written.
		String strMachineId = InetAddress.getLocalHost().getHostAddress();
		long lSerialNo = 0;
		StringBuffer sbfAuditTrailInsert=null;

		RowSet rs;
		// On an empty audittrail table, max returns SQL NULL and getLong reads that as 0, so the
		// first serial number here is 0. Every audit row written by this call reuses the one
		// serial number read here.
		String strQueryForAuditNo = "select max(SERIALNO+1) from audittrail";
		try
		{
			rs=dataCtlr.getRowSet(strQueryForAuditNo);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		// These calls sit outside the try, so their failures reach the caller as the original
		// exception rather than an EJBException.
		rs.first();
		lSerialNo = rs.getLong(1);

		// Only exactly "Y" (case-sensitive) turns on the four share audits, and the flag must not
		// be null. Employer, salary and net worth below are compared in every case.
		if(strShrHldrGrntrEntr.equals("Y"))
		{
			// Both sides were quote-doubled the same way, so the comparison still holds. A change
			// that only alters letter case writes no row. The old value must be non-null; a null
			// new value never matches and is logged as the text null.
			if(!strOldShareDate.equalsIgnoreCase(strNewShareDate))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				// Only the time of day is kept, and it comes from the database clock, while
				// SystemDate comes from the application server clock. When to_date is given no
				// date part, Oracle fills in the first day of the current month.
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				// The cast to Object selects append(Object), which writes the bare word null, so
				// AccountNo and AccountISN get an unquoted SQL NULL. A plain append(null) would
				// not compile, because several append overloads would match it.
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				sbfAuditTrailInsert.append(",").append("'AFMDate'").append(",'").append(strOldShareDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewShareDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					// The returned count is not checked here; only an exception stops the
					// remaining audit rows.
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			if(!strOldShareHolderType.equalsIgnoreCase(strNewShareHolderType))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				sbfAuditTrailInsert.append(",").append("'ShareHolderType'").append(",'").append(strOldShareHolderType).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewShareHolderType).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			if(!strOldShareNo.equalsIgnoreCase(strNewShareNo))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				sbfAuditTrailInsert.append(",").append("'ShareHolderNo'").append(",'").append(strOldShareNo).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewShareNo).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			if(intOldNoOfShare != intNewNoOfShare)
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				// Numbers are quoted too, so OldValue and NewValue always receive text, such as
				// '1200'.
				sbfAuditTrailInsert.append(",").append("'NoOfShares'").append(",'").append(intOldNoOfShare).append("'");
				sbfAuditTrailInsert.append(",'").append(intNewNoOfShare).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
		}
		if(!strOldEmployer.equalsIgnoreCase(strNewEmployer))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
			sbfAuditTrailInsert.append(",").append("'EmployerName'").append(",'").append(strOldEmployer).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewEmployer).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			try
			{
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
		}
		if(intOldSalary != intNewSalary)
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
			sbfAuditTrailInsert.append(",").append("'Salary'").append(",'").append(intOldSalary).append("'");
			sbfAuditTrailInsert.append(",'").append(intNewSalary).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			try
			{
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
		}
		if(intOldNetWorth != intNewNetWorth)
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
			sbfAuditTrailInsert.append(",").append("'NetWorth'").append(",'").append(intOldNetWorth).append("'");
			sbfAuditTrailInsert.append(",'").append(intNewNetWorth).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			try
			{
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
		}
		sdFormat = null;
		dToday = null;
		strParentBank = null;
		strParentBranch = null;
		strUserCode = null;
		strCustId = null;
		lCustIsn = 0;
		strNewShareDate = null;
		strNewShareHolderType = null;
		strNewShareNo = null;
		strNewEmployer = null;
		strOldShareDate = null;
		strOldShareHolderType = null;
		strOldShareNo = null;
		strOldEmployer = null;
		strMachineId = null;
		lSerialNo = 0;
		sbfAuditTrailInsert = null;
		rs = null;
		strQueryForAuditNo = null;
		
		return true;
	}

	/**
	 * The arguments come in the order old, new, account, the reverse of modGuarantorDet. Writes
	 * one AuditTrail row per changed field, tagged AcMinors. The age check runs before any audit
	 * row is written.
	 */
	public boolean modifyGuardian(DHash htOldDetails, DHash htNewDetails, DHash htAccountDetails)throws Exception
	{	
		Date dToday=null;

		
		String strParentBank = htAccountDetails.getString("ParentBank");
		String strParentBranch = htAccountDetails.getString("ParentBranch");
		String strUserCode = htAccountDetails.getString("UserCode");
		String strCustId =htAccountDetails.getString("CustID"); 
		long lCustIsn =htAccountDetails.getLong("ISN");
		
		String strModule = htAccountDetails.getString("Module");
		String strSchemeCode = htAccountDetails.getString("Scheme");		

		String strNewGaurdianName=htNewDetails.getString("strGuardianName");
		String strNewNatureOfGaurdian=htNewDetails.getString("strNatureOfGaurdian");
		String strNewTitle=htNewDetails.getString("strTitle");
		String strNewRelationalCode=htNewDetails.getString("strRelationalCode");
		String strNewRelationDesc=htNewDetails.getString("strDescription");
		String strNewSourceOfFund=htNewDetails.getString("strSourceOfFund");
		Date dBranchCurDate = htNewDetails.getDate("BranchCurDate"); 		

		String strOldSourceOfFund = htOldDetails.getString("SourceOfFunds");
		String strOldRelation = htOldDetails.getString("Relation");
		String strOldGuardianName = htOldDetails.getString("GuardianName");
		String strOldGuardianTitle = htOldDetails.getString("GuardianTitle");
		String strOldNatureOfGuardian = htOldDetails.getString("NatureOfGuardian");
		Date dOldCourtOrderDate = htOldDetails.getDate("CourtOrderDt");
		Date dOldDOB = htOldDetails.getDate("DateOfBirth");
		String strOldGuardianAccNumber = htOldDetails.getString("AccountNumber");
		long lOldGuardianAccIsn = htOldDetails.getLong("AccountISN");
		long lOldGuardianCustIsn = htOldDetails.getLong("CustomerISN");
		String strOldOfficerId = htOldDetails.getString("OfficerId");

		strParentBank = sqlLiteral(strParentBank);
		strParentBranch = sqlLiteral(strParentBranch);
		strUserCode = sqlLiteral(strUserCode);
		strModule = sqlLiteral(strModule);
		strSchemeCode = sqlLiteral(strSchemeCode);
		strNewGaurdianName = sqlLiteral(strNewGaurdianName);
		strOldGuardianName = sqlLiteral(strOldGuardianName);
		strNewTitle = sqlLiteral(strNewTitle);
		strOldGuardianTitle = sqlLiteral(strOldGuardianTitle);
		strNewRelationalCode = sqlLiteral(strNewRelationalCode);
		strOldRelation = sqlLiteral(strOldRelation);
		strNewSourceOfFund = sqlLiteral(strNewSourceOfFund);
		strOldSourceOfFund = sqlLiteral(strOldSourceOfFund);
		strNewNatureOfGaurdian = sqlLiteral(strNewNatureOfGaurdian);
		strOldNatureOfGuardian = sqlLiteral(strOldNatureOfGuardian);
		

		SimpleDateFormat sdFormat=new SimpleDateFormat("dd-MMM-yyyy ");

		dToday=new Date();

		String strMachineId = InetAddress.getLocalHost().getHostAddress();
		long lSerialNo = 0;
		RowSet rs;
		StringBuffer sbfAuditTrailInsert=null;

				
		// nvl turns an empty table into 0 before 1 is added, so the first serial number is 1. All
		// rows written by this call share this one serial number. Failures in this lookup reach
		// the caller as the original exception.
		String strQueryForAuditNo = "select nvl(max(SERIALNO),0)+1 from audittrail";
		rs=dataCtlr.getRowSet(strQueryForAuditNo);			
		rs.first();
		lSerialNo = rs.getLong(1);
		strQueryForAuditNo = null;

		// L in any case selects the court-order path. Any other value goes to the date-of-birth
		// path with the age check. The value must be non-null.
		if(strNewNatureOfGaurdian.equalsIgnoreCase("L"))
		{
			String strOldCourtOrderDate = null;
			String strNewCourtOrderDate = null;
			// Both dates are formatted to day precision before comparing, so a difference in time
			// of day never produces a row. Neither date may be null.
			strNewCourtOrderDate=sdFormat.format(htNewDetails.getDate("CourtOrderDt"));
			strOldCourtOrderDate = sdFormat.format(dOldCourtOrderDate);

			if(!strOldCourtOrderDate.equalsIgnoreCase(strNewCourtOrderDate))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
				sbfAuditTrailInsert.append(",").append("'CourtOrderDt'").append(",'").append(strOldCourtOrderDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewCourtOrderDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				// ApplicationDate here is today's date from the server clock, not a value from
				// htAccountDetails as in modGuarantorDet.
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");

				// Exceptions from the insert propagate unwrapped here, unlike in modGuarantorDet,
				// and the returned count is not checked.
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}

		}

		else
		{

			String strOldDOB = null;
			String strNewDOB = null;
			Date dNewDOB = htNewDetails.getDate("DOB");

			int iYear = dNewDOB.getYear();
			
			// Date.getYear counts from 1900 on both sides, so this is the plain difference of
			// calendar years, and months and days are ignored. For example, a birth year 19 years
			// before this year is rejected even if the birthday is still ahead, while a difference
			// of 18 passes.
			if((dToday.getYear()-iYear) > 18)
				throw new EJBException("Not A Minor Pls Check Age");

			strNewDOB = sdFormat.format(dNewDOB);
			strOldDOB = sdFormat.format(dOldDOB);

			if(!(strOldDOB.equalsIgnoreCase(strNewDOB)))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
				sbfAuditTrailInsert.append(",").append("'DateOfBirth'").append(",'").append(strOldDOB).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewDOB).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");

				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
		}

		if(!strOldSourceOfFund.equalsIgnoreCase(strNewSourceOfFund))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'SourceOfFunds'").append(",'").append(strOldSourceOfFund).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewSourceOfFund).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		// The old Relation is compared with strNewRelationalCode, so both must use the same code
		// values.
		if(!strOldRelation.equalsIgnoreCase(strNewRelationalCode))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'Relation'").append(",'").append(strOldRelation).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewRelationalCode).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		if(!strOldGuardianName.equalsIgnoreCase(strNewGaurdianName))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'GuardianName'").append(",'").append(strOldGuardianName).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewGaurdianName).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		if(!strOldGuardianTitle.equalsIgnoreCase(strNewTitle))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'GuardianTitle'").append(",'").append(strOldGuardianTitle).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewTitle).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		if(!strOldNatureOfGuardian.equalsIgnoreCase(strNewNatureOfGaurdian))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'NatureOfGuardian'").append(",'").append(strOldNatureOfGuardian).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewNatureOfGaurdian).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}

		sdFormat = null;
		dToday = null;
		strParentBank = null;
		strParentBranch = null;
		strUserCode = null;
		strCustId = null;
		lCustIsn = 0;
		strNewGaurdianName= null;
		strNewNatureOfGaurdian= null;
		strNewTitle= null;
		strNewRelationalCode= null;
		strNewRelationDesc= null;
		strNewSourceOfFund= null;
		strOldSourceOfFund = null;
		strOldRelation = null;
		strOldGuardianName = null;
		strOldGuardianTitle = null;
		strOldNatureOfGuardian = null;
		dOldCourtOrderDate = null;
		dOldDOB = null;
		strOldGuardianAccNumber = null;
		lOldGuardianAccIsn = 0;
		lOldGuardianCustIsn = 0;
		strOldOfficerId = null;
		strMachineId = null;
		lSerialNo = 0;
		sbfAuditTrailInsert = null;
		rs = null;		
	
		return true;
	}

/*
 * Session bean that writes guardian rows to AcMinors, joint holder rows to JointHolders, and audit
 * rows for joint holders. Each SQL statement is built by concatenation, with text values quoted
 * through lit.
 */
    public static Class cachedClass;

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal, so it's
     * becomes it''s. A null argument returns null, which string concatenation then writes as the
     * text null. The extra 8 in the capacity leaves room for a few doubled quotes before the
     * buffer grows.
     */
    private static String lit(String s)
    {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * Returns the Description of the first Relations row matching the bank and relation code.
     */
    public String chkGuardianDetails( String strBank, String strBranch, String strRelation)  throws Exception
    {
 
        Hashtable hshGuardianDet = new Hashtable();
     
        String strTitle= "", strMiddleName="", strCustomerName = "";
        String strSql1 = "Select Description From  Relations  where Bank ='"+lit(strBank)+"' and Relation = '"+lit(strRelation)+"'";
        RowSet rowSet = dataCtlr.getRowSet( strSql1 );
        try
        {
            validatorCtlr.valCheckRowSet( rowSet );
            rowSet.first();
            strCustomerName = rowSet.getString("Description");
        } 
        catch ( Exception e )  
        {  
            // Any lookup failure, including no matching row, is reported as an invalid relation
            // code.
            throw new EJBException( "Not a Valid Relation Code");
        }
        ArrayList arrAddresses = null;
        Hashtable hshRtnAccountDet = null;
        try
        {
            arrAddresses = new ArrayList();          
            hshRtnAccountDet = new Hashtable();
        try
        {
        }
        catch( Exception e)
        {
            throw new EJBException("Not a Valid Customer OF The Bank");
        }

        } finally {
            hshGuardianDet = null;
            arrAddresses = null;
            hshRtnAccountDet = null;
        }

        return strCustomerName;

    }
    public boolean insertGuardianDet(DHash dhshGuardianDet, ArrayList arrGuardian, ArrayList arrGuardianOld) throws Exception
     {
        String sBank, sBranch, sMod, sScheme, sUser, sAccNo, sCustomerId;
        long lAccISN;
        boolean blnModification = false;
        // Date(year - 1900, month, day) with -1900 and day 0 builds a fixed date far in the past,
        // which marks "no court order date". equals compares milliseconds, so the incoming date
        // must be built the same way for the match to hit.
        Date dtAppDate, dtDefDate = new Date(-1900,0,0);
        sBank = dhshGuardianDet.getString("strBank");
        sBranch= dhshGuardianDet.getString("strBranch");
        sMod= dhshGuardianDet.getString("strModule");
        sScheme = dhshGuardianDet.getString("strScheme");
        sAccNo = dhshGuardianDet.getString("strAccountNo");
        lAccISN = dhshGuardianDet.getLong("lngAccountISN");
        sCustomerId = dhshGuardianDet.getString("strCustomerId");
        sUser = dhshGuardianDet.getString("strUserCode");
        dtAppDate = dhshGuardianDet.getDate("dtCurrentDate");
         
        String strGuardianCustId,strGuardianTitle, strRelationWithMinor,strGuardianName,strNatureOfGuardian,strRefLetterNo,strSourceOfFunds;
        long lngGuardCustISN;
        java.util.Date dtCourtOrderDate,dtGuardDOB;
        String strCourtOrdeDate="";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        // Hashtable rejects null values, so every guardian field put below must be non-null. Both
        // tables are reused across guardians and every key is overwritten on each pass, so a key
        // put only under a condition would carry over from the previous guardian.
        Hashtable htMajDet = new Hashtable();
        Hashtable htMinorDet = new Hashtable();
 
        // The audit runs only when this flag is set; it stays false when the key is absent.
        if (dhshGuardianDet.containsKey("blnModification")) {
            blnModification = dhshGuardianDet.getBoolean("blnModification");
        }
        try
        {
             // Existing guardian rows for the account are deleted first, so the list replaces
             // them. An empty list leaves the account with no guardian rows.
             deleteGuardian(sBank, sBranch,lAccISN);
             
             if (arrGuardian.size() > 0) {
                 for (int i=0; i<arrGuardian.size(); i++) {
               
                      DHash dhshGuardian = new DHash();
                      dhshGuardian=(DHash)arrGuardian.get(i);
                
                      strGuardianCustId= dhshGuardian.getString("strCustomerID");
                      lngGuardCustISN= dhshGuardian.getLong("lngCustISN");
                      strGuardianName= dhshGuardian.getString("strCustomerName");
              
                      strNatureOfGuardian= dhshGuardian.getString("strNatureOfGuardian");
                
                      strSourceOfFunds= dhshGuardian.getString("strSourceOfFund");
                
                      strRelationWithMinor= dhshGuardian.getString("strRelationship");
                
                      strGuardianTitle= dhshGuardian.getString("strTitle");
                      strRefLetterNo=dhshGuardian.getString("strReference");
                      dtCourtOrderDate=dhshGuardian.getDate("dtCourtOrderDate");
                      dtGuardDOB=dhshGuardian.getDate("dtDOB");
                
                      // Formatting runs before the marker check, so a null court order date throws
                      // here. A date equal to the marker is written as a single space instead.
                      strCourtOrdeDate = sdf.format(dtCourtOrderDate);
                      if(dtDefDate.equals(dtCourtOrderDate))
                         strCourtOrdeDate = " ";
                      // SETTING THE PARENT DETAILS IN THE HashTable
                    
                      htMajDet.put("ParentBank",sBank);
                      htMajDet.put("ParentBranch",sBranch);
                      htMajDet.put("Module",sMod);
                      htMajDet.put("Scheme",sScheme);
          
                      htMajDet.put("UserCode",sUser); 
                
                      htMinorDet.put("AccountNumber",sAccNo);
                      htMinorDet.put("AccountISN",new Long(lAccISN));
               
                      htMinorDet.put("NatureOfGuardian",strNatureOfGuardian);
                      htMinorDet.put("CourtOrderDt",strCourtOrdeDate);
                      htMinorDet.put("DOB",dtGuardDOB);
                      htMinorDet.put("Reference",strRefLetterNo);
                      htMinorDet.put("GuardianTitle",strGuardianTitle);
                      htMinorDet.put("GuardianName",strGuardianName);
           
                      htMinorDet.put("Relation",strRelationWithMinor);
                      htMinorDet.put("SourceOfFunds",strSourceOfFunds);
                      htMinorDet.put("GuardianISN",new Long(lngGuardCustISN));
                      htMinorDet.put("GuardianCustID",strGuardianCustId);
                
                      // Guardians with a blank customer ID are skipped; a null ID throws.
                      if(!strGuardianCustId.trim().equals(""))
                        addGuardianDetails(htMinorDet,htMajDet);

                 }
             }
             if(blnModification)
                insertGuardianAudit(dhshGuardianDet, arrGuardianOld, arrGuardian);
        } 
        catch (Exception ex)
        {
            // Only the message is kept; the original exception type and stack are dropped.
            throw new EJBException(ex.getMessage());
        } finally
        {
               dhshGuardianDet = null;
               sBank = sBranch = sMod = sScheme = sUser = sAccNo = sCustomerId = null;
               lAccISN = 0;
               dtAppDate = dtDefDate = null;
                
               strGuardianCustId= strGuardianTitle = strRelationWithMinor = strGuardianName = strNatureOfGuardian = strRefLetterNo = strSourceOfFunds = null;
               lngGuardCustISN = 0;
               dtCourtOrderDate = dtGuardDOB = null;
               strCourtOrdeDate = null;
               sdf = null;
               htMajDet = null;
               htMinorDet = null;
        }

        return  true;

     }

     /**
      * Reads the keys insertGuardianDet puts. AccountISN and GuardianISN must be present Long
      * values or the cast and unboxing throw.
      */
     public boolean addGuardianDetails(Hashtable hshMinorDetails, Hashtable hshMajorDetails  ) throws Exception
     {
        String  strBank, strBranch, strModule, strUserCode, strScheme,
                 strDateofBirth, strTitle,strAccountNo, strSrlNo,
                 strGuardianName,strNatureOfGuardian,strRefLetterNo,
                 strGuardianTitle,strRelationWithMinor,strCourtOrdeDate,strSourceOfFunds,strGuardDOB,strGuardCustId;
        long  lAccountISN, lngGuardCustISN;
        
        strBank= (String)hshMajorDetails.get("ParentBank");
        strBranch = (String)hshMajorDetails.get("ParentBranch");
        strModule= (String)hshMajorDetails.get("Module");
        strScheme = (String)hshMajorDetails.get("Scheme");
        strUserCode= (String)hshMajorDetails.get("UserCode");
       
         strDateofBirth = " ";
         strTitle = " ";
 
         lAccountISN =   ((Long)hshMinorDetails.get("AccountISN")).longValue();
         strNatureOfGuardian = (String)hshMinorDetails.get("NatureOfGuardian");
        
         // The court order date is kept only for nature L and the DOB only for nature N; other
         // natures write empty strings. A null nature throws here.
         if((strNatureOfGuardian.equalsIgnoreCase("L")))
             strCourtOrdeDate = ((String)hshMinorDetails.get("CourtOrderDt")).trim();
         else
             strCourtOrdeDate = "";
         if(strNatureOfGuardian.equalsIgnoreCase("N"))
          {
             // DOB arrives as a Date object, not text. It is formatted dd-MMM-yyyy in the default
             // locale, so the month abbreviation depends on that locale.
             java.util.Date minordate = (java.util.Date)hshMinorDetails.get("DOB");
             SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");
             strGuardDOB = sdf2.format(minordate);
          }
         else
             strGuardDOB = "";
       
         strAccountNo = (String)hshMinorDetails.get("AccountNumber");
         strRefLetterNo = (String)hshMinorDetails.get("Reference");
         strGuardianTitle = (String)hshMinorDetails.get("GuardianTitle");
         strGuardianName = (String)hshMinorDetails.get("GuardianName");
         strRelationWithMinor = (String)hshMinorDetails.get("Relation");
         strSourceOfFunds = (String)hshMinorDetails.get("SourceOfFunds");
         lngGuardCustISN = ((Long)hshMinorDetails.get("GuardianISN")).longValue();
         strGuardCustId =  (String)hshMinorDetails.get("GuardianCustID");
         strSrlNo = "";
         
        // Columns and values are matched by position, 15 each. ACCOUNTISN and GUARDIANISN are
        // written as bare numbers; everything else is quoted text passed through lit.
        String strSql = "INSERT INTO AcMinors (BANK,BRANCH, MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,DATEOFBIRTH,"+
                         "NATUREOFGUARDIAN,COURTORDERDT, REFERENCE,GUARDIANTITLE,GUARDIANNAME, RELATION,SOURCEOFFUNDS,"+
                          "GUARDIANISN)";
        strSql+=" VALUES ('"+lit(strBank)+"','"+lit(strBranch)+"','"+lit(strModule)+"','"+lit(strScheme)+"','"+lit(strAccountNo)+"',"+lAccountISN+"";
        strSql+=",'"+lit(strGuardDOB)+"','"+lit(strNatureOfGuardian)+"','"+lit(strCourtOrdeDate)+"','"+lit(strRefLetterNo)+"','";
        strSql+=""+lit(strGuardianTitle)+"','"+lit(strGuardianName)+"','"+lit(strRelationWithMinor)+"','"+lit(strSourceOfFunds)+"',"+lngGuardCustISN+"";
        strSql+=")";
 
        try {
           dataCtlr.addNewRecord(strSql);
           return true;
        } finally {
           strBank = strBranch = strModule = strUserCode = strScheme = strDateofBirth = null;
           strTitle = strAccountNo = strSrlNo = null;
           strGuardianName = strNatureOfGuardian = strRefLetterNo = strGuardianTitle = strRelationWithMinor = null;
           strCourtOrdeDate = strSourceOfFunds = strGuardDOB = strGuardCustId = null;
           lAccountISN = lngGuardCustISN = 0;
        }
    }

    public RowSet getGuardianDetails(String strBank, String strBranch, long lngAccountISN) throws Exception
    {
         String strSql=null;
         // The rowset passes through valCheckRowSet before it is returned, and any exception
         // reaches the caller unchanged.
         strSql = "select * from AcMinors where bank ='"+lit(strBank)+"' and branch = '"+lit(strBranch)+"' and AccountISN = "+lngAccountISN+"";
         RowSet rowSet = null;
         try 
         {
            rowSet = dataCtlr.getRowSet( strSql );
            validatorCtlr.valCheckRowSet( rowSet );
            return rowSet;
          } catch ( Exception e )  {
            throw e;
          } finally {
            strSql =null;
          }
     }

     public RowSet getGuardianDetails(long lngCustISN) throws Exception 
     {
        String strSql=null;
        // Returns AcMinors rows for every account the customer holds in ACCOUNTMASTER. Unlike the
        // overload above, the rowset is returned without a valCheckRowSet call.
        strSql = "select * from AcMinors where ACCOUNTISN in (Select ACCOUNTISN from ACCOUNTMASTER where CUSTOMERISN = "+lngCustISN+" )";
        return dataCtlr.getRowSet( strSql );
    }
    
    public RowSet getPartnerOfficial(long lngCustISN) throws Exception 
     {
        // Uses the same account selection as getGuardianDetails(long), reading from
        // PartnersOfficials instead.
        String strSql = "select * from PartnersOfficials where ACCOUNTISN in (Select ACCOUNTISN from ACCOUNTMASTER where CUSTOMERISN = "+lngCustISN+" )";        
        return dataCtlr.getRowSet( strSql );
     }
   
    public boolean chkJointHolder(Hashtable hshJtHlddrDet, Hashtable hshBankDetails)throws Exception {
        return true;
    }

    /**
     * This overload neither deletes existing joint holders nor writes an audit, so each call adds
     * rows. Its exceptions reach the caller unwrapped.
     */
    public boolean insertJointHolderDet(DHash dhshJointHdlDet, ArrayList arrJtHlDers) throws Exception
    {
        String sBank, sBranch, sMod, sScheme, sUser, sAccNo;
        long lAccISN;
        Date dtAppDate;
               
        sBank = dhshJointHdlDet.getString("strBank");
        sBranch= dhshJointHdlDet.getString("strBranch");
        sMod= dhshJointHdlDet.getString("strModule");
        sScheme = dhshJointHdlDet.getString("strScheme");
        sAccNo = dhshJointHdlDet.getString("strAccountNo");
        lAccISN = dhshJointHdlDet.getLong("lngAccountISN");
        sUser = dhshJointHdlDet.getString("strUserCode");
        dtAppDate = dhshJointHdlDet.getDate("dtCurrentDate");
       
        String strJointHolderCustID,strOperaterFlag;
        String strSigCaptured;
        String strJointHolderCustName,strDateofBirth;
        
        String strNomMinor,strRelMinor,strNominee; 
              
        long lJointHldrISN,lNomMinorISN; 
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strEntryDate="";       
        // Hashtable rejects null values, so every field read from a holder must be non-null or its
        // put below throws NullPointerException. Both tables are reused for every holder; each key
        // is overwritten on each pass.
        Hashtable htJointHdlDet = new Hashtable();
        Hashtable htMajDet = new Hashtable();
        
        // The date of entry is the application date from dtCurrentDate, not the wall clock, and
        // all holders in one call share it.
        strEntryDate = sdf.format(dtAppDate);
        try {
              for (int i=0; i< arrJtHlDers.size(); i++) {

               DHash dhshJointHolder = new DHash();
               dhshJointHolder=(DHash)arrJtHlDers.get(i);
            
               strJointHolderCustID= dhshJointHolder.getString("strCustomerID");
               lJointHldrISN= dhshJointHolder.getLong("lngCustISN");
               strJointHolderCustName= dhshJointHolder.getString("strCustomerName");
            
               strSigCaptured= dhshJointHolder.getString("strSigCaptured");
                 
               strOperaterFlag= dhshJointHolder.getString("strOperateFlag");
                    
               strNomMinor= dhshJointHolder.getString("strNomMinor");
               strRelMinor= dhshJointHolder.getString("strRelationWithMinor");
               strNominee= dhshJointHolder.getString("strGuardCustomerName");
               lNomMinorISN= dhshJointHolder.getLong("lngGuardCustISN");
               // dtGuardDOB is formatted for every holder, so it must be present even when there
               // is no nominee.
               strDateofBirth = sdf.format(dhshJointHolder.getDate("dtGuardDOB"));
                     
               htMajDet.put("ParentBank",sBank);
               htMajDet.put("ParentBranch",sBranch);
               htMajDet.put("Module",sMod);
               htMajDet.put("Scheme",sScheme);
                     
               htMajDet.put("UserCode",sUser); 
            
               htJointHdlDet.put("AccountNumber",sAccNo);
               htJointHdlDet.put("AccountISN",new Long(lAccISN));
              
               htJointHdlDet.put("JointHldrCustId",strJointHolderCustID);
               htJointHdlDet.put("JointHldrCustISN",new Long(lJointHldrISN));
               // The key ends in a space. addJointHolder reads it back with the same trailing
               // space, so both must change together.
               htJointHdlDet.put("OperaterFlag ",strOperaterFlag);
               htJointHdlDet.put("DateofEntry",strEntryDate);
               htJointHdlDet.put("SignatureCaptured",strSigCaptured);
               htJointHdlDet.put("OfficerId"," ");

               htJointHdlDet.put("strNomMinor",strNomMinor);
               htJointHdlDet.put("strRelationWithMinor",strRelMinor);
               htJointHdlDet.put("strGuardCustomerName",strNominee);
               htJointHdlDet.put("lngGuardCustISN",new Long(lNomMinorISN));
               htJointHdlDet.put("strGuardDOB",strDateofBirth);
               
               // Holders with a blank customer ID are skipped; a null ID throws.
               if(!strJointHolderCustID.trim().equals(""))
                  addJointHolder( htJointHdlDet, htMajDet);

             }
        }
        finally 
        {
             
             dhshJointHdlDet = null;
             sBank = sBranch = sMod = sScheme = sUser = sAccNo = null;
             lAccISN = 0;
             dtAppDate = null;
            
             strJointHolderCustID = strOperaterFlag = null;
             strSigCaptured = null;
             lJointHldrISN  = lNomMinorISN = 0;
             strJointHolderCustName = strDateofBirth = null;
             strNomMinor = strRelMinor = strNominee = null;
             sdf = null;
             strEntryDate = null;
             htJointHdlDet = null;
             htMajDet = null;
        }
    return true;
  }
  
   public boolean insertJointHolderDet(DHash dhshJointHdlDet, ArrayList arrJtHlDers, ArrayList arrJtHlDersOld) throws Exception
   {
        String sBank, sBranch, sMod, sScheme, sUser, sAccNo;
        long lAccISN;
        Date dtAppDate;
        boolean blnModification = false;       
        sBank = dhshJointHdlDet.getString("strBank");
        sBranch= dhshJointHdlDet.getString("strBranch");
        sMod= dhshJointHdlDet.getString("strModule");
        sScheme = dhshJointHdlDet.getString("strScheme");
        sAccNo = dhshJointHdlDet.getString("strAccountNo");
        lAccISN = dhshJointHdlDet.getLong("lngAccountISN");
        sUser = dhshJointHdlDet.getString("strUserCode");
        dtAppDate = dhshJointHdlDet.getDate("dtCurrentDate");
       
        if (dhshJointHdlDet.containsKey("blnModification")) {
            blnModification = dhshJointHdlDet.getBoolean("blnModification");
        }
       
        String strJointHolderCustID,strOperaterFlag;
        String strSigCaptured;
        String strJointHolderCustName,strDateofBirth;
        String strNomMinor,strRelMinor,strNominee; 
              
        long lJointHldrISN,lNomMinorISN; 
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strEntryDate="";       
        Hashtable htJointHdlDet = new Hashtable();
        Hashtable htMajDet = new Hashtable();
        
        strEntryDate = sdf.format(dtAppDate);
        try {
              
              // Existing joint holder rows are deleted first, so the list replaces them. The audit
              // below runs only when blnModification is set, which defaults to false when the key
              // is absent.
              deleteJointHolder(dhshJointHdlDet);
              if (arrJtHlDers.size() > 0) {
                  for (int i=0; i < arrJtHlDers.size(); i++) {

               DHash dhshJointHolder = new DHash();
               dhshJointHolder=(DHash)arrJtHlDers.get(i);
            
               strJointHolderCustID= dhshJointHolder.getString("strCustomerID");
               lJointHldrISN= dhshJointHolder.getLong("lngCustISN");
               strJointHolderCustName= dhshJointHolder.getString("strCustomerName");
            
               strSigCaptured= dhshJointHolder.getString("strSigCaptured");
                 
               strOperaterFlag= dhshJointHolder.getString("strOperateFlag");
                    
               strNomMinor= dhshJointHolder.getString("strNomMinor");
               strRelMinor= dhshJointHolder.getString("strRelationWithMinor");
               strNominee= dhshJointHolder.getString("strGuardCustomerName");
               lNomMinorISN= dhshJointHolder.getLong("lngGuardCustISN");
               strDateofBirth = sdf.format(dhshJointHolder.getDate("dtGuardDOB"));
                     
               htMajDet.put("ParentBank",sBank);
               htMajDet.put("ParentBranch",sBranch);
               htMajDet.put("Module",sMod);
               htMajDet.put("Scheme",sScheme);
                     
               htMajDet.put("UserCode",sUser); 
            
               htJointHdlDet.put("AccountNumber",sAccNo);
               htJointHdlDet.put("AccountISN",new Long(lAccISN));
              
               htJointHdlDet.put("JointHldrCustId",strJointHolderCustID);
               htJointHdlDet.put("JointHldrCustISN",new Long(lJointHldrISN));
               htJointHdlDet.put("OperaterFlag ",strOperaterFlag);
               htJointHdlDet.put("DateofEntry",strEntryDate);
               htJointHdlDet.put("SignatureCaptured",strSigCaptured);
               htJointHdlDet.put("OfficerId"," ");

               htJointHdlDet.put("strNomMinor",strNomMinor);
               htJointHdlDet.put("strRelationWithMinor",strRelMinor);
               htJointHdlDet.put("strGuardCustomerName",strNominee);
               htJointHdlDet.put("lngGuardCustISN",new Long(lNomMinorISN));
               htJointHdlDet.put("strGuardDOB",strDateofBirth);
         
               if(!strJointHolderCustID.trim().equals(""))
                  addJointHolder( htJointHdlDet, htMajDet);

             }
              }
             if(blnModification)
               insertJointAudit(dhshJointHdlDet, arrJtHlDersOld, arrJtHlDers);
        }
        catch( Exception ex ) {
            throw new EJBException(ex.getMessage());
        } finally
        {
             dhshJointHdlDet = null;
             sBank = sBranch = sMod = sScheme = sUser = sAccNo = null;
             lAccISN = 0;
             dtAppDate = null;
            
             strJointHolderCustID = strOperaterFlag = null;
             strSigCaptured = null;
             lJointHldrISN  = lNomMinorISN = 0;
             strJointHolderCustName = strDateofBirth = null;
             strNomMinor = strRelMinor = strNominee = null;
             sdf = null;
             strEntryDate = null;
             htJointHdlDet = null;
             htMajDet = null;
         }
         return  true;
    }

     public boolean addJointHolder(Hashtable hshJtHolder, Hashtable hshJtHolder1) throws Exception
    {
       String  strBank,strBranch,strModule,strScheme,strUserCode,strAccountNo;
       long lAccountISN, lJointHolderSrlNo, lJointHolderISN;
       String strJointHolderISN,strOperation,strEntryDate,strClientSign,strOfficerId;
       String strNomineeName="",strRelationWithNominee,strGuardianName,strlNominee ;
       long lNomineeCustISN;
       String strMinorDob;
       strNomineeName ="";strRelationWithNominee ="";strGuardianName ="";lNomineeCustISN=0;
       strMinorDob="";
       strBank = (String)hshJtHolder1.get("ParentBank");
       strBranch = (String)hshJtHolder1.get("ParentBranch");
       strModule = (String)hshJtHolder1.get("Module");
       strScheme = (String)hshJtHolder1.get("Scheme");
       strUserCode = (String)hshJtHolder1.get("UserCode");
       strAccountNo = (String)hshJtHolder.get("AccountNumber");
       lAccountISN = ((Long)hshJtHolder.get("AccountISN")).longValue();
       strJointHolderISN = (String)hshJtHolder.get("JointHldrCustId");
       lJointHolderISN = ((Long)hshJtHolder.get("JointHldrCustISN")).longValue();
       strOperation = (String)hshJtHolder.get("OperaterFlag ");
       strEntryDate = (String)hshJtHolder.get("DateofEntry");
       strClientSign = (String)hshJtHolder.get("SignatureCaptured");
       strOfficerId = (String)hshJtHolder.get("OfficerId");
       // When the nominee keys are absent, the nominee columns get empty strings and the ISN stays
       // 0.
       if(hshJtHolder.containsKey("strNomMinor"))
       {
           strNomineeName = (String)hshJtHolder.get("strNomMinor");
           strRelationWithNominee = (String)hshJtHolder.get("strRelationWithMinor");
           strGuardianName = (String)hshJtHolder.get("strGuardCustomerName");
           lNomineeCustISN =((Long)hshJtHolder.get("lngGuardCustISN")).longValue();
           strMinorDob = (String)hshJtHolder.get("strGuardDOB");
       }
       // An ISN of 0 means no nominee and is written as an empty string. 12345 is written as
       // '12345'.
       if(lNomineeCustISN != 0 )
        strlNominee = lNomineeCustISN + "";
       else
        strlNominee = "";
    
       try
       {  
           String strSqlOfList = "";
           // The next serial is the account's highest JointHolderSrlNo plus one, or 1 when the
           // account has no joint holders yet. Existing serials 1, 2 and 3 give 4.
           strSqlOfList =" select nvl(max(JointHolderSrlNo+1),1) from JointHolders where AccountISN="+lAccountISN+"";
           RowSet rowSet = dataCtlr.getRowSet( strSqlOfList );
           rowSet.first();
           lJointHolderSrlNo =  rowSet.getInt(1);
      
           // There are 19 columns, matched by position with the values below. MINOR receives the
           // nominee name, MINORDOB the formatted guardian DOB, and GUARDIANISN the text from
           // strlNominee. ACCOUNTISN and JOINTHOLDERSRLNO are quoted, while JOINTHLDRCUSTISN is a
           // bare number.
           String strSql = "INSERT INTO JointHolders (BANK, BRANCH,MODULE , SCHEME, ACCOUNTNO, ACCOUNTISN, "+
                        "JOINTHOLDERSRLNO, JOINTHLDRCUSTID, JOINTHLDRCUSTISN,OPERATEFLAG , DATEOFENTRY, "+
                        "SIGNATURECAPTURED,USERID,OFFICERID,MINOR,MINORDOB,GUARDIANNAME,RELATIONWITHGUARDIAN,GUARDIANISN)";
           strSql+= " VALUES ('"+lit(strBank)+"','"+lit(strBranch)+"','"+lit(strModule)+"','"+lit(strScheme)+"','"+lit(strAccountNo)+"','"+lAccountISN+"'";
           strSql+= ",'"+lJointHolderSrlNo+"','"+lit(strJointHolderISN)+"',"+lJointHolderISN+"";
           strSql+= ",'"+lit(strOperation)+"','"+lit(strEntryDate)+"','"+lit(strClientSign)+"','"+
                      lit(strUserCode)+"','"+lit(strOfficerId)+"','"+lit(strNomineeName)+"'";

           strSql+= ",'"+lit(strMinorDob)+"','"+lit(strGuardianName)+"','"+lit(strRelationWithNominee)+"','"+lit(strlNominee)+"'";
             
           strSql+= ")";
           dataCtlr.addNewRecord(strSql); 
           return true;
       } catch(Exception e)
       {
           // Every failure, including the serial lookup, is reported with this fixed message and
           // the cause is dropped.
           throw new EJBException("Failed To Add New Joint Holder");
       } finally
       {
           strBank = strBranch = strModule = strScheme = strUserCode = strAccountNo = null;
           lAccountISN = lJointHolderSrlNo = 0;
           strJointHolderISN = strOperation = strEntryDate = strClientSign = strOfficerId = null;
           lJointHolderISN = 0;
           strNomineeName = strRelationWithNominee = strGuardianName = null;
           strlNominee = null;
           lNomineeCustISN = 0;
           strMinorDob = null;
       }
    }

    public boolean insertJtHderDetInAuit(DHash dhshJointHdlDetInAudit, ArrayList arrJtHldersForAudit) throws Exception
    {
        String  strBank, strBranch, strModule, strUserCode, strDesc, strScheme, strAccountNo, strSql;
        long  lAccountISN;
        long lngCustomerISN;
        String strSystemDate, strSystemTime, strDateTime, strNewValue, strMacId; 
       Vector vtaud_fields;
       java.util.Date dttoDayDate, dtHours;
       SimpleDateFormat sdf, sdf1;
       strBank = dhshJointHdlDetInAudit.getString("strBank");
       strBranch= dhshJointHdlDetInAudit.getString("strBranch");
       strModule= dhshJointHdlDetInAudit.getString("strModule");
       strScheme = dhshJointHdlDetInAudit.getString("strScheme");
        
       strAccountNo  = dhshJointHdlDetInAudit.getString("strAccountNo");
       lAccountISN = dhshJointHdlDetInAudit.getLong("lngAccountISN");
       // CUSTOMERISN comes from the header hash, so every audit row of one call carries the same
       // value.
       lngCustomerISN = dhshJointHdlDetInAudit.getLong("lngCustISN");
       strUserCode = dhshJointHdlDetInAudit.getString("strUserCode");
       dttoDayDate = dhshJointHdlDetInAudit.getDate("dtCurrentDate"); 
       // The pattern ends in a space and the join below adds another, so strDateTime separates
       // date and time with two spaces. SYSTEMDATE and APPLICATIONDATE keep the trailing space.
       // The date comes from dtCurrentDate; the time comes from the server clock in 12-hour form
       // with an AM/PM marker.
       sdf = new SimpleDateFormat("dd-MMM-yyyy ");
       strSystemDate = sdf.format(dttoDayDate);   
       dtHours = new java.util.Date();
       sdf1 = new SimpleDateFormat("hh:mm a");  
       strSystemTime = sdf1.format(dtHours);  
       strDateTime=strSystemDate+" "+strSystemTime;
        
       strSql="";
       int lAuditSerial = 0;
          
          // This is the address of the host running the bean, not of the client.
          strMacId = InetAddress.getLocalHost().getHostAddress();         
          // Field names are paired with values by position, so this order must match the order of
          // the vtNewRecord adds below.
          vtaud_fields = new Vector();
          vtaud_fields.add("JOINTHLDRCUSTID");
          vtaud_fields.add("JOINTHLDRCUSTISN");
          vtaud_fields.add("SIGNATURECAPTURED");
          vtaud_fields.add("OPERATEFLAG");
          
          // Serial numbers start at the list size and rise by one per field row. With 2 holders
          // and 4 audited fields, the 8 rows get serials 2 through 9.
          lAuditSerial =  arrJtHldersForAudit.size();          
          int iResult = 0;
          for (int i=0; i < arrJtHldersForAudit.size(); i++)
          {
              DHash dhshJointHolder = new DHash();
              dhshJointHolder = (DHash)arrJtHldersForAudit.get(i);
              Vector vtNewRecord = new Vector();
              
              vtNewRecord.add(dhshJointHolder.getString("strCustomerID"));
              long lngJointHlrISN = dhshJointHolder.getLong("lngCustISN");
              vtNewRecord.add(new Long(lngJointHlrISN).toString());
              dhshJointHolder.getString("strCustomerName");
              vtNewRecord.add(dhshJointHolder.getString("strSigCaptured"));
              vtNewRecord.add(dhshJointHolder.getString("strOperateFlag"));
             
              for (int j=0; j<vtNewRecord.size(); j++) 
              {
                  strDesc = (String) vtaud_fields.elementAt(j);
                  strNewValue = (String) vtNewRecord.elementAt(j);
         
                  String strQry1 = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME,";
                  strQry1 += " BANK,BRANCH, MODULE, SCHEME,";
                  strQry1 += "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO,";
                  strQry1 += " TABLENAME,COLUMNNAME,OLDVALUE, ";
                  strQry1 += "NEWVALUE,OPERATORID, AUTHORISERID,";
                  strQry1 += " APPLICATIONDATE, MACHINEID)";

                  strQry1 += " values('"+lit(strSystemDate)+"',to_Date('"+lit(strDateTime)+"','dd-mm-yyyy hh:mi am'),'"+lit(strBank)+"','"+lit(strBranch)+"'";
                  strQry1 += ",'"+lit(strModule)+"','"+lit(strScheme)+"','"+lit(strAccountNo)+"',"+lAccountISN+"";
                  strQry1 += ","+lngCustomerISN+","+lAuditSerial+",'JOINTHOLDERS','"+strDesc+"'";
                  strQry1 += ",'no old value'";
                  // Operator and authoriser are both set to the same user code.
                  strQry1 += ",'"+lit(strNewValue)+"','"+lit(strUserCode)+"','"+lit(strUserCode)+"'";
                  strQry1 += ",'"+lit(strSystemDate)+"','"+lit(strMacId)+"')";

                  iResult = dataCtlr.addNewRecord(strQry1); 
                  // Stops at the first insert that does not report exactly one row, and rows
                  // already written by this call are left in place. An empty list writes nothing
                  // and returns true.
                  if(iResult != 1) 
                     return false;
                  lAuditSerial++;
              } 
         }
         return true;
    }

// Session bean handling customer account nominees, introducers, MIS codes, lookups and related
// customer data.
    
    /** Check for valid Relation */
    public String chkNominee(String strBank, String strRelation,
            String strCatagory) throws Exception {
        String strSql = "";
        RowSet rs = null;
        String strCount = "";
        strSql = "Select Description From  Relations  where Bank ='" + sqlText(strBank)
                + "' and Relation = '" + sqlText(strRelation) + "'";
        rs = dataCtlr.getRowSet(strSql);
        // Every failure, including no matching row, is reported as an invalid relation code. The
        // Description of the first row is returned.
        try {
            validatorCtlr.valCheckRowSet(rs);
            rs.first();
            strCount = rs.getString("Description");
            
        } catch (Exception e) {
            throw new EJBException("Not a Valid Relation Code");
        }
        rs = null;
        rs = null;
        return strCount;
    }
    
    /******************************************************************************
     * Inserts the Nominee details into the Nominees table, replacing the         *
     * existing nominees of the account.                                          *
     * Parameters: DHash parameters ........Account keys and flags,               *
     * ArrayList tranRecordMap ..New Data of Nominee, *
     * ArrayList auditDiffMap ..Old Data of Nominee, *
     ******************************************************************************/
    
    public boolean insertNomineeDet(DHash parameters, ArrayList tranRecordMap,
            ArrayList auditDiffMap) throws Exception {
        
        // Date(int,int,int) adds 1900 to the year and rolls day 0 back into the previous month, so
        // this is a fixed sentinel date. equals() compares exact milliseconds, so only a date
        // equal to this same local-midnight value counts as "zero".
        Date blnZeroDate = new Date(-1900, 0, 0);
        String 	strBankCode = parameters.getString("strBank"),
        strBranchCode = parameters.getString("strBranch"),
        strModuleCode = parameters.getString("strModule"),
        strSchemeCode = parameters.getString("strScheme"),
        strAcNo= parameters.getString("strAccountNo"),
        strNomCustomerId = "",
        strCustomerId = parameters.getString("strCustomerId"),
        strUserCode = parameters.getString("strUserCode");
        long lngAcISN = parameters.getLong("lngAccountISN");
        Date dtCurDate = parameters.getDate("dtCurrentDate");
        long lngNomCustISN = 0 ;
                       
        String  strDesc = "",
        strSql = "",

        strNomCustId="",
        strNomRelation = "",
        strNomMinor = "",
        strNomRegNo = "",
        
        strTitle = "",
        strNomName = "",

        strRegDate = " ",
        strDOB = " ",

        strGuardCustID = " ";
        
        DHash nominees = new DHash();
        String strGuardRelation = "";
        long lngGuardCustISN = 0;
        String strGuardNewCust = "";
        String strGuardName = "";
        boolean insertIntoNomineeAuditTbl = false;
        
        if (parameters.containsKey("blnModification")){
            insertIntoNomineeAuditTbl = parameters.getBoolean("blnModification");
        }
        // All existing nominees of the account are deleted before any insert, so the list in
        // tranRecordMap replaces them completely. The serial query below therefore restarts at 1
        // for this account.
        deleteNominee(strBankCode,strBranchCode,lngAcISN);
        SimpleDateFormat  objDFormat = null;
        for (int i = 0; i < tranRecordMap.size(); i++) {
            nominees = new DHash();
            nominees = (DHash) tranRecordMap.get(i);
            
            strNomRelation = nominees.getString("strNomRelation");
            strDesc = nominees.getString("strDescription");
            strNomMinor = nominees.getString("strNomMinor");
            strNomRegNo = nominees.getString("strNomRegistrationNo");
            int intGuardDay = nominees.getInt("intGuardDOBDay");
            strGuardRelation = nominees.getString("strRelationWithMinor");
            nominees.getString("strGuardDescription");
            strNomName = nominees.getString("strCustomerName");
            strNomCustId = nominees.getString("strCustId");
            lngNomCustISN = nominees.getLong("lngCustISN");
            strNomCustomerId = nominees.getString("strNewCust");
            strGuardName = nominees.getString("strGuardCustomerName");
            strGuardCustID = nominees.getString("strGuardCustId");
            lngGuardCustISN = nominees.getLong("lngGuardCustISN");
            strGuardNewCust = nominees.getString("strGuardNewCust");
            strTitle = nominees.getString("strNomTitle");
            
            Date dtRegDate= nominees.getDate("dtRegDate");
            Date dtGuardDOB = nominees.getDate("dtGuardDOB");
            
            strGuardCustID =" ";

                // Both dates are formatted before the sentinel check, so a null date fails here
                // rather than being stored blank. Dates are stored as dd-MMM-yyyy text, and the
                // sentinel date is stored as an empty string.
                objDFormat = new SimpleDateFormat("dd-MMM-yyyy");
                strRegDate = objDFormat.format(dtRegDate);
                strDOB = objDFormat.format(dtGuardDOB);

                if (blnZeroDate.equals(dtRegDate)) {
                strRegDate = "";
           }
                if (blnZeroDate.equals(dtGuardDOB)) {
                strDOB = "";
                }

            String strGuardRegNo=" ";
            

            // The next serial is the current maximum plus one, or 1 when the account has no rows.
            // For example, existing serials 1 and 2 give 3. It is queried on every pass because
            // each insert raises the maximum.
            strSql= " select nvl(max(NomineeSerial+1),1) from Nominees where AccountISN="+lngAcISN;
            RowSet rset = dataCtlr.getRowSet(strSql);
            rset.first();
            int intNomineeSerial = rset.getInt(1);
            long lngIsn = 0;
            long lngNominneeIsn =0;
			// A minor nominee is linked through the guardian's ISN
			if (strNomMinor.equalsIgnoreCase("Y")){
				lngNominneeIsn= lngGuardCustISN;
			}else{
				lngNominneeIsn= lngNomCustISN;
			}
			
            // The column list and the value list must stay in the same order. GUARDIANTITLE takes
            // strGuardRegNo, which is always a single space here.
            strSql = "insert into Nominees (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,NOMINEESERIAL,NOMINEECUSTID,NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,MINOR,NOMINATIONREGNO,DATEREGISTRATION,NOMINEEDOB,GUARDIANTITLE,GUARDIANNAME,RELATIONWITHMINOR,GUARDIAN) values ('"
                    +sqlText(strBankCode)+"','"+ sqlText(strBranchCode)+"','"+sqlText(strModuleCode)+"','"+ sqlText(strSchemeCode) +"','"+ sqlText(strAcNo)+"',"
                    + lngAcISN+","+intNomineeSerial+",'"+sqlText(strNomCustId)+"',"+lngNominneeIsn+",'"+sqlText(strTitle)+"','"+sqlText(strNomName)+"','"+sqlText(strNomRelation)
                    +"','"+sqlText(strNomMinor)+"','"+sqlText(strNomRegNo)+"','"+sqlText(strRegDate)+"','"+sqlText(strDOB)+"','"+sqlText(strGuardRegNo)+"','"+sqlText(strGuardName)+"','"+sqlText(strGuardRelation)+"',"
                    + lngGuardCustISN+")";
            
            // A row whose strNomCustId is exactly one space is not inserted. Since the old
            // nominees are already deleted, such an entry simply drops out. Its serial is not used
            // up, because the next query sees no new row.
            if (!strNomCustId.equals(" ")) {
                int intNoOf = dataCtlr.addNewRecord(strSql);
                // An insert that affects no rows stops the loop with an EJBException. This method
                // does not itself restore the deleted or already inserted rows.
                if (intNoOf== 0) {
                    throw new EJBException("Could not insert into Nominee table");
                }
            }
        }
        // The audit rows are written only when the blnModification key is present and true, and
        // only after every nominee row has been inserted.
        if(insertIntoNomineeAuditTbl){
            insertNomineeAudit(parameters, auditDiffMap,  tranRecordMap);
        }
        return true;
    }
    public boolean addNominee(Hashtable nomHashTab, Hashtable hshAcKeys)
    throws Exception {
        RowSet rst = null;
        
        String 	strBankCode = (String)hshAcKeys.get("ParentBank"),
        strBranchCode = (String)hshAcKeys.get("ParentBranch"),
        strModuleCode = (String)hshAcKeys.get("Module"),
        strSchemeCode = (String)hshAcKeys.get("Scheme"),
        strOperatorId = (String)hshAcKeys.get("UserCode"),
        strAcNo = (String)nomHashTab.get("AccountNumber"),
        
        strNomCustId = (String) nomHashTab.get("NomineeCustId"),
        
        strTitle = (String) nomHashTab.get("Title"),
        strNomName = (String) nomHashTab.get("NomineeName"),
        strRelation = (String) nomHashTab.get("Relation"),
        strMinor = (String) nomHashTab.get("Minor"),
        strNomRegNo = (String) nomHashTab.get("NominationRegNo"),
        strRegDate = (String) nomHashTab.get("DateRegistration"),
        
        strSql = "";
        
        long lngAcIsn = ((Long)nomHashTab.get("AccountISN")).longValue(),
        lngNomCustIsn = ((Long)nomHashTab.get("NomineeCustISN")).longValue();
        
        try {
            String insertString2 = "",
            insertString3 = "";
            
            // Unlike insertNomineeDet, nothing is deleted first, so this appends after the highest
            // existing serial.
            strSql = " select nvl(max(NomineeSerial+1),1) from Nominees where AccountISN="+lngAcIsn;
            rst = dataCtlr.getRowSet(strSql);
            rst.first();
            int intMaxSn = rst.getInt(1);
            
            long max =  0;
            
            String insertString1 = "INSERT INTO Nominees (BANK,BRANCH,MODULE,SCHEME, "+
            "ACCOUNTNO, ACCOUNTISN, NOMINEESERIAL,NOMINEECUSTID,NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,MINOR,NOMINATIONREGNO,DATEREGISTRATION)" +
            " VALUES ('"+ sqlText(strBankCode)+"','"+ sqlText(strBranchCode)+"','"+
            sqlText(strModuleCode)+"','"+ sqlText(strSchemeCode) +"','"+ sqlText(strAcNo) +"','"+ lngAcIsn;
            
            insertString2 = "',"+ intMaxSn +",'"+ sqlText(strNomCustId) +"',"+lngNomCustIsn+",'"+
            sqlText(strTitle)+"','"+ sqlText(strNomName);
            
            insertString3 = "','"+sqlText(strRelation)+"','"+sqlText(strMinor)+"','"+
            sqlText(strNomRegNo)+"','"+sqlText(strRegDate);
            
            String insertString = insertString1 + insertString2 + insertString3 + "')";
            
            // The affected-row count is not checked, and the method always returns true once the
            // insert call returns.
            int i = dataCtlr.addNewRecord(insertString);
            
            return true;
        }
        finally {
            rst = null;
        }
    }
    
    public Hashtable setIntroducerDetails(long isn, String introBank,
            String introBranch, String introModule, String introScheme,
            String introAcNo, long introISN, String introName,
            String introCustId, String parentBank) throws Exception {
        Hashtable hshMainTab = new Hashtable();
        // Hashtable rejects null values, so any null String argument throws NullPointerException
        // here. That reaches the caller as an EJBException carrying its message.
        try {
            hshMainTab.put("Bank", parentBank);
            hshMainTab.put("AccountISN",new Long(isn));
            hshMainTab.put("IntroducerBank", introBank);
            hshMainTab.put("IntroducerBranch", introBranch);
            hshMainTab.put("IntroducerModule", introModule);
            hshMainTab.put("IntroducerScheme", introScheme);
            hshMainTab.put("IntroducerAcNo", introAcNo);
            
            hshMainTab.put("IntroducerCustID", introCustId);
            hshMainTab.put("IntroducerISN", new Long(introISN));
            
            hshMainTab.put("IntroducerName", introName);
            
            return hshMainTab;
        }catch (Exception exc) {
			throw new EJBException(exc.getMessage());
        }
        
    }
    
    //******************************************************************************/
    //* This method is used to get the MIS code requirements of a module and      */
    //* scheme, ordered by OrderOfEntry.                                           */
    //******************************************************************************/
     public ArrayList getModuleMisReqmtInfo(String bank,
            String moduleCode, String schemeCode) throws Exception{
        ArrayList arrList = new ArrayList();
        String strSql = "";
        RowSet rowValues = null;
        try {
            strSql = "Select MISCODE,OPTIONAL,OrderOfEntry from  MdlMIScdReqmt  where Bank='"+
            sqlText(bank) +"' and MODULE ='"+ sqlText(moduleCode)+"' and Scheme = '"+ sqlText(schemeCode)+"' order by OrderOfEntry ";
            
            rowValues = dataCtlr.getRowSet(strSql);
            
            // next() only probes for a first row, and beforeFirst() rewinds so the loop still
            // reads that row.
            rowValues.beforeFirst();
            if (rowValues.next()){
                rowValues.beforeFirst();
                while(rowValues.next()){
                    // Each row adds three entries in a fixed order: MISCODE, OPTIONAL, and
                    // OrderOfEntry as an Integer. Two rows give six entries.
                    arrList.add(rowValues.getString("MISCODE"));
                    arrList.add(rowValues.getString("OPTIONAL"));
                    arrList.add(new Integer(rowValues.getInt("OrderOfEntry")));
                }
            }else {
                throw new Exception(
				"No details found related to MIS Code and MIS Sub Code in "+
				" MdlMIScdReqmt table");
            }
        }catch (Exception e){
            throw e;
        }
        return arrList;
    }
    //******************************************************************************/
    //* This method is used for get the Mis Code details.             */
    //* Parameters       : It passes the String strMisCode                         */
    //******************************************************************************/
    
    public Hashtable getMISCodesInfo(String strMisCode, String strBnk,String strMisGrp)
    throws Exception {

        String strSql = "";
        RowSet rst = null;
        Hashtable hshMisDetails=new Hashtable();
        //
        // Get rows from MISCodes where Bank and MisCode match parameters
        //
        strSql =
        "Select * from  MIScodes where Bank='" + sqlText(strBnk) + "' and MISCODE ='"
        + sqlText(strMisCode) + "' and NVL(MISGrouping, 'B') IN ('" + sqlText(strMisGrp)
        + "', 'B')";
        
        rst = dataCtlr.getRowSet(strSql);
        //
        // Check that rowset contains valid row
        //
        try {
            validatorCtlr.valCheckRowSet(rst);
        } catch (Exception ex) {
            throw new Exception("Not A Valid MIS CODE");
        }
        
        rst.first();
        hshMisDetails.put("DESCRIPTION", rst.getString("DESCRIPTION"));
        hshMisDetails.put("APPLICABLEFOR", rst.getString("APPLICABLEFOR"));

        return hshMisDetails;
    }
    
    
    public ArrayList getMISSubCodesInfo(String strMisCode, String strBnk)
    throws Exception {

        String strSql = "";
        RowSet rst = null;
        ArrayList arlMisSubDetails=new ArrayList();

        
        strSql = "Select * from  missubcodes where Bank='" + sqlText(strBnk)
        + "' and miscode ='" + sqlText(strMisCode) + "' order by subcode ASC";

        try{
            rst = dataCtlr.getRowSet(strSql);
            
            // last() followed by getRow() is used to test whether any row exists. When there is
            // none, the exception thrown below is caught by the empty handler, so the caller
            // receives an empty list rather than an error.
            rst.last();   
            if (rst.getRow() > 0){
                System.out.println("if..............");
                rst.beforeFirst();
                while (rst.next()) {
                    System.out.println("while..............");
                    // The list alternates SUBCODE and DESCRIPTION, ordered by subcode. Two rows
                    // give four entries.
                    arlMisSubDetails.add(rst.getString("SUBCODE"));
                    arlMisSubDetails.add(rst.getString("DESCRIPTION"));

                }
            }
            else{
                System.out.println("else..............");
                throw new Exception("Not A Valid MIS Subcode ");
            }
        }
        catch (Exception ex) {
        }
        return arlMisSubDetails;
        
    }
    
    
    public ArrayList getCustomerMIScodeInfo(String strCustCode, String strBnk)
    throws Exception {

        String strSql = "";
        RowSet rst = null;
        Hashtable hshMisDetails=new Hashtable();
        ArrayList arlMisgetCodes=new ArrayList();
        //
        // Get all rows in CustomerMISCodes where Bank and Customer Id match parameters
        //
        strSql =
        "Select * from  customermiscodes where Bank='" + sqlText(strBnk)
        + "' and CustomerId ='" + sqlText(strCustCode) + "'";
        /*
        to read all records from customermiscodes
        */
        rst = dataCtlr.getRowSet(strSql);
        
        // Probes for a row and then rewinds. An empty result throws instead of returning an empty
        // list. The list alternates MAINCODE and SUBCODE.
        rst.beforeFirst();
        if (rst.next()) {
            rst.beforeFirst();
            while (rst.next()) {
                arlMisgetCodes.add(rst.getString("MAINCODE"));
                arlMisgetCodes.add(rst.getString("SUBCODE"));
            }
        } 
        else {
            throw new Exception("No MIS Codes Available For The Entered Customer");
        }
        return arlMisgetCodes;
    }
    
    
    public String getMisRelationInfo(String firstPairMISCode,
            String firstPairSubCode, String secondPairMISCode,
            String secondPairSubCode, String bank) throws Exception {
        RowSet rs = null;
        String strSql = "";
        strSql = "Select * from  MISRelations where Bank='" + sqlText(bank)
        + "' and FirstPairMIScode ='" + sqlText(firstPairMISCode)
        + "' and FirstPairSubCode ='" + sqlText(firstPairSubCode)
        + "'and SecondPairMIScode ='" + sqlText(secondPairMISCode)
        + "' and SecondPairSubCode ='" + sqlText(secondPairSubCode)
        + "'";
		
		// Only the first matching row's PRESENCEFLAG is returned. No matching row raises an
		// exception.
		rs = dataCtlr.getRowSet(strSql);
		rs.beforeFirst();
		if (rs.next()) {
			rs.first();
			return rs.getString("PRESENCEFLAG");
		} else {
			throw new Exception("Not A Valid MISCode SUBCode Reletion");
		}
	}
    
    
    public String getCodeLookupInfo(String strMisCode, String strMisSubCode, String strBnk)
    throws Exception {
        
        RowSet rst = null;
        String strSql = "";
        strSql =
        "Select * from  FixedCodesLookup where Bank='" + sqlText(strBnk)
        + "' and MainCode ='" + sqlText(strMisCode) + "' and SubCode ='"
        + sqlText(strMisSubCode) + "'";
        
        rst = dataCtlr.getRowSet(strSql);
        
        
        // The row must pass both the existence check and the subcode check. Either failure gives
        // the same message.
        try {
            validatorCtlr.valCheckRowSet(rst);
            validatorCtlr.valSubCode(rst);
        } catch (Exception e) {
            throw new Exception(
			"Valid Entry not found in FixedCodesLookup for entered MISCode and SubCode.");
        }
        rst.first();
        
        return rst.getString("LookUpIdentifier");
    }
    
    public Hashtable getLookups(Hashtable hshMainTab, String strBnk)
    throws Exception {
        
        
        boolean isLookupMinor = false;
        boolean isLookupOthers = false;
        
        RowSet rst = null;
        String strSql = "",
        strGainTax = "";
        long intCount = 0;
        long lngNoOfJointHolder=0;
        long lngMaxjtholdersallwd=0;
        String strTypofjtholderallwd="";
        String strMaincode= "";
        Hashtable hshLookups = new Hashtable();

        try {

            // Entries are read as pairs "M0"/"S0", "M1"/"S1", and so on, with the pair count taken
            // as size()/2. For example, 6 entries give 3 pairs. Any other key in the table shifts
            // this count, and an odd size drops the last half-pair.
            for (int i = 0; i < hshMainTab.size() / 2; i++) {
                strMaincode= (String) hshMainTab.get("M" + i);
                strSql =
                "Select * from FixedCodesLookup where Bank='"+ sqlText(strBnk) +"' and MainCode ='"+ sqlText(strMaincode)+"' and SubCode ='"+
                sqlText((String) hshMainTab.get("S" + i)) + "'";
                rst = dataCtlr.getRowSet(strSql);
                rst.beforeFirst();
                if (rst.next()) {
                    String strTest = rst.getString("LookUpIdentifier");
                    if (strTest.trim().equalsIgnoreCase("MINOR"))
                        isLookupMinor = true;
                    if (strTest.trim().equalsIgnoreCase("OTHERS"))
                        isLookupOthers = true;
                    if (strTest.trim().equalsIgnoreCase("MODEOFOPERATION")) {


                        strSql =
                        "Select NOOFJOINTHLD,MAXJTHOLDERSALLWD,TYPOFJTHOLDERALLWD from ModeOpJointLink where BANK='"+ sqlText(strBnk) +"' and MAINCODE ='"+sqlText(strMaincode)+"' and SUBCODE ='"+sqlText((String) hshMainTab.get("S" + i)) +  "'" ;

                        // A missing ModeOpJointLink row is swallowed here. The joint-holder values
                        // then keep whatever they held before, which is 0 and "" if nothing has
                        // matched yet.
                        try{
                            rst = dataCtlr.getRowSet(strSql);
                            rst.beforeFirst();
                            if (rst.next())
                            {
                                rst.first();
                                lngNoOfJointHolder = rst.getLong("NOOFJOINTHLD");
                                lngMaxjtholdersallwd = rst.getLong("MAXJTHOLDERSALLWD");
                                strTypofjtholderallwd = rst.getString("TYPOFJTHOLDERALLWD");
                            }
                            else
                            {
                                throw new Exception("No Records found in ModeOpJointLink");
                            }
                        }
                        catch(Exception e){
                        }
                    }
                }

            }

            // This pass matches on MainCode alone and checks only the first lookup row returned.
            // Each matching pair overwrites the joint-holder values, so the last matching pair
            // wins.
            for (int i = 0; i < hshMainTab.size() / 2; i++)
            {
                strMaincode= (String) hshMainTab.get("M" + i);
                String strSubcode = (String) hshMainTab.get("S" + i);
                strSql =
                "Select * from  FixedCodesLookup where Bank='"+ sqlText(strBnk) +"' and MainCode ='"+ sqlText(strMaincode)+"'";

                rst = dataCtlr.getRowSet(strSql);
                rst.beforeFirst();
                if (rst.next() && rst.getString("LookUpIdentifier").trim().equalsIgnoreCase("MODEOFOPERATION")){
                    strSql =
                    "Select NOOFJOINTHLD,MAXJTHOLDERSALLWD,TYPOFJTHOLDERALLWD from  ModeOpJointLink where BANK='"+ sqlText(strBnk) +"' and MAINCODE ='"+sqlText(strMaincode)+"' and SUBCODE ='"+sqlText(strSubcode) +  "'" ;
                    try{
                        rst = dataCtlr.getRowSet(strSql);
                        rst.beforeFirst();
                        if (rst.next())
                        {
                            rst.first();
                            lngNoOfJointHolder = rst.getLong("NOOFJOINTHLD");
                            lngMaxjtholdersallwd = rst.getLong("MAXJTHOLDERSALLWD");
                            strTypofjtholderallwd = rst.getString("TYPOFJTHOLDERALLWD");
                        }
                        else
                        {
                            throw new Exception("Ex Not thrown");
                        }
                    }
                    catch(Exception e){
                    }

                }
            }
            hshLookups.put("blnIsLookupMinor", new Boolean(isLookupMinor));
            hshLookups.put("blnIsLookupOthers", new Boolean(isLookupOthers));
            hshLookups.put("lngNoOfJointHolder", new Long(lngNoOfJointHolder));
            hshLookups.put("lngMaxjtholdersallwd",new Long(lngMaxjtholdersallwd));
            hshLookups.put("strTypofjtholderallwd", strTypofjtholderallwd);
            return hshLookups;
        } finally {

        }

    }
    
    public long getNoOfJointHolders(Hashtable hshCode, String strBnk)
    throws Exception {
        DHash dHashHoldingDetails = new DHash();
        RowSet rst = null;
        String strSql = "",
        strGainTax = "";
        
        String strMaincode= "";
        long lngNoJtHolder = 0;

        try {

            // Uses the same "M"/"S" key pairing as getLookups. Pairs with no row or a failing
            // lookup are skipped, and a later pair with a positive count overrides an earlier one.
            // The result is 0 when no pair has a positive count.
            for (int i = 0; i < hshCode.size() / 2; i++) {
                strMaincode= (String) hshCode.get("M" + i);
                strSql =
                "Select NOOFJOINTHLD from  ModeOpJointLink where BANK='"+ sqlText(strBnk) +"' and MAINCODE ='"+ sqlText(strMaincode)+"' and SUBCODE ='"+
                sqlText((String) hshCode.get("S" + i)) + "'";
                
                try{            
                    rst = dataCtlr.getRowSet(strSql);
                    validatorCtlr.valCheckRowSet(rst);
                    rst.first();
                    if (rst.getLong("NOOFJOINTHLD")>0)
                        lngNoJtHolder = rst.getLong("NOOFJOINTHLD");
                   
                    
                }catch(Exception exInner){                   
                }
            }
            
            return lngNoJtHolder;
        } finally {
            dHashHoldingDetails = null;
        }
    }
    
    
    public int checkMinor(String bankCode, String branchCode,
            String moduleCode, String schemeCode, String acno) throws Exception {
        String strSql = "";
        
        strSql =
        "select count(*) from AcMinors where bank='" + sqlText(bankCode)
        + "' and branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode)
        + "' and Scheme='" + sqlText(schemeCode) + "' and AccountNo='" + sqlText(acno)
        + "'";
        RowSet rst = null;
        int intCount = 0;
        try {
            
            
            rst = dataCtlr.getRowSet(strSql);
            
            // count(*) always yields one row, and 0 means the account has no minors recorded.
            rst.first();
            intCount = rst.getInt(1);
            return intCount;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            rst = null;
        }
    }
    
    
    
    public Vector getCategoryInfo(String subCode, String bank)
    throws Exception {
        RowSet rst = null;
        String strSql = "";
        String strGainTax = "";
        
        RowSet rs = null;
        Vector vect = new Vector();
        try {
            strSql =
            "Select * from  InterestCategory where Bank='" + sqlText(bank)
            + "' and Category ='" + sqlText(subCode) + "'";
            
            
            rs = dataCtlr.getRowSet(strSql);
            try {
                // This EJBException is caught by the outer handler and rethrown as a new
                // EJBException with the same message.
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception ex) {
                throw new EJBException("No Descriprition For Entered Catagory ");
            }
            
            rs.beforeFirst();
            // The Vector alternates Description and TDSrate as an Integer, so one category row
            // gives two elements.
            while (rs.next()) {
                vect.addElement(rs.getString("Description"));
                vect.addElement(new Integer(rs.getInt("TDSrate")));
            }
            
            return vect;
            
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } 
    }
    
    
    
    public Hashtable getNextCustomer(String strBnk, String strBranch)
    throws Exception {
        try {
            String NxtCustId = "" ;
            long NxtISN = 0 ;
            Hashtable hashNxtCustId = new Hashtable();
            // The customer id and ISN come from two separate calls to calculateCtlr.
            NxtCustId = calculateCtlr.checkNextCustID(strBnk, strBranch) ;
            NxtISN = calculateCtlr.checkNextISN(strBnk, strBranch) ;
            hashNxtCustId.put("CustID",NxtCustId);
            hashNxtCustId.put("ISN",new Long(NxtISN));
            return hashNxtCustId;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }
    
    public String getCustType(String strCode) throws Exception {
        RowSet rs = null;
        String strColumnName = "CUSTOMERTYPE";
        String strSql = "";
        String strCustType = "";
        
        try {
            // strColumnName is a fixed constant, so only strCode goes through sqlText.
            strSql = "Select * from  RANGECONSTRAINTS  where COLUMNNAME = '"
            + strColumnName + "' and SHORTDESC = '" + sqlText(strCode) + "'";
            
            rs = dataCtlr.getRowSet(strSql);
            try {
                // An unknown code returns null instead of raising an error. Any other failure
                // becomes "Not Valid Cust Type".
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e) {
                
                return null;
            }
            rs.first();
            strCustType = rs.getString("LONGDESC");
            return strCustType;
        } catch (Exception ex) {
            throw new EJBException("Not Valid Cust Type");
        } 
        
        
    }

/**
 * Bean implementation class for Enterprise Bean: AddModCustIdCtlrEJB  **/




	/*******************************************************************************************************************************
	Adds a customer from a Hashtable of attributes; the status defaults to "P" unless "acctStatus" is given.
	*********************************************************************************************************************************/

	public boolean addNewCust(Hashtable NewCustomerAttributes)  throws Exception
	{
		String bank = null;
		String branch = null;
		String custType = null;
		String name = null;
		String custId = null;
		long custIsn=0;
		String userId = null;
		String acctStatus = null;
		try
		{
			bank=(String)NewCustomerAttributes.get("ParentBank");
			branch =(String)NewCustomerAttributes.get("ParentBranch");
			custType =(String)NewCustomerAttributes.get("CustType");
			name = (String)NewCustomerAttributes.get("CustName");
			custId = (String)NewCustomerAttributes.get("CustID");
			// This read sits outside the inner try, so a missing or non-Long ISN throws
			// NullPointerException or ClassCastException unwrapped. Failures from the query and
			// insert become EJBException.
			custIsn = ((Long)NewCustomerAttributes.get("ISN")).longValue();
			userId = (String)NewCustomerAttributes.get("UserCode");
			acctStatus="P";
			// A Hashtable cannot hold null values, so if the key is present the status is a
			// non-null String.
			if (NewCustomerAttributes.containsKey("acctStatus"))
			{
				acctStatus= (String)NewCustomerAttributes.get("acctStatus");
			}
	
			String baseCurr="";
			String currDate ="";
		try
		{
			String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			RowSet rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        		validatorCtlr.valCheckRowSet(rowSet);
	      	rowSet.beforeFirst();
			// If several branch rows match, the last one's CURRENTDAY wins. If none match,
			// currDate stays "" and an empty DateCreated literal is inserted.
			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				// The pattern has a trailing space and uses the JVM default locale for the month
				// abbreviation. The database must accept that form when it reads it as a date.
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
	   }
		
			String  srtInsert = "INSERT INTO CUSTOMER"+
						"(Bank,CustomerId,CustomerISN,CustomerType,Name,"+
						"DateCreated,TimeCreated,UserID,Status,masterbranch,createdatbranch)"+
						"VALUES ";
						// A missing String attribute reaches the SQL as the text null. escapeSql
						// passes null through and string concatenation then writes "null", which
						// ends up inside quotes. custIsn is numeric and goes in unquoted.
						srtInsert=srtInsert+"('"+escapeSql(bank)+"','"+escapeSql(custId)+"',"+custIsn; 
						srtInsert=srtInsert+",'"+escapeSql(custType)+"','"+escapeSql(name)+"',"+"'"+currDate+"'";
						// Only the database server's clock time is taken, in 12-hour form with an
						// am/pm marker. The date part of sysdate is dropped.
						srtInsert=srtInsert+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"; 
						srtInsert=srtInsert+",'"+escapeSql(userId)+"','"+escapeSql(acctStatus)+"',";
						srtInsert=srtInsert+"'"+escapeSql(branch)+"','"+escapeSql(branch)+"')";
						dataCtlr.addNewRecord(srtInsert);
		}
		catch (Exception ex)
		{
	   	// The original exception is not attached, so callers see only this message.
	   	throw new EJBException("Fail To Add In To Customer Table");
		} 
		} // try
	    finally
	    {
			 bank=null;
			 branch =null;
			 custType =null;
			 name = null; 
			 custId = null;
			 custIsn=0;
			 userId = null;
			 acctStatus = null;
		}
		return true;
	}





	/**
	 * This overload always writes status "P". The master branch is used both for the
	 * branch-parameter lookup and for masterbranch and createdatbranch.
	 */
	public boolean addNewCust(Customer customer)  throws Exception
	{
		
		String bank=null;
		String branch =null;
		String custType =null;
		String name = null; 
		String custId = null;
		long custIsn=0;
		String userId = null;
			bank=customer.getBank();
			branch =customer.getMasterBranch();
			custType =customer.getCustType();
			name = customer.getName();
			custId = customer.getCustId();
			custIsn = customer.getCustIsn();
			userId = customer.getUserId();
			String baseCurr="";
			String currDate ="";
			RowSet rowSet =null;
		try
		{
			String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        	validatorCtlr.valCheckRowSet(rowSet);
	      	rowSet.beforeFirst();
			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
		   }
		
			String  srtInsert = "INSERT INTO CUSTOMER"+
						"(Bank,CustomerId,CustomerISN,CustomerType,Name,"+
						"DateCreated,TimeCreated,UserID,Status,masterbranch,createdatbranch)"+
						"VALUES ";
						srtInsert=srtInsert+"('"+escapeSql(bank)+"','"+escapeSql(custId)+"',"+custIsn; 
						srtInsert=srtInsert+",'"+escapeSql(custType)+"','"+escapeSql(name)+"',"+"'"+currDate+"'";
						srtInsert=srtInsert+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"; 
						srtInsert=srtInsert+",'"+escapeSql(userId)+"','P',";
						srtInsert=srtInsert+"'"+escapeSql(branch)+"','"+escapeSql(branch)+"')";
						dataCtlr.addNewRecord(srtInsert);
		}
		catch (Exception ex)
		{
	   	throw new EJBException("Fail To Add In To Customer Table");
		} 
		return true;
	}
	
	
	
	
	/*******************************************************************************************************************************
	Adds the entered customer details to the CustomerNew table, taking them from a Hashtable of attributes.
	The overloaded version below does the same for a Customer instance.
	*********************************************************************************************************************************/
	public boolean addNewCustomerRecord(Hashtable NewCustomerAttributes)  throws Exception
	{
		String bank=null;
		String branch =null;
		String custType =null;
		String name = null; 
		String custId = null;
		long isn=0;
		String userId = null;
		String currDate ="";
		String baseCurr="";

				bank = (String)NewCustomerAttributes.get("ParentBank");
				branch = (String)NewCustomerAttributes.get("ParentBranch");
				custType = (String)NewCustomerAttributes.get("CustType");
				name = (String)NewCustomerAttributes.get("CustName");
				custId = (String)NewCustomerAttributes.get("CustID");
				isn = ((Long)NewCustomerAttributes.get("ISN")).longValue();
				userId = (String)NewCustomerAttributes.get("UserCode");
				// If DetailsEntered is absent, the text null is stored in quotes.
				String enteredDetails = (String)NewCustomerAttributes.get("DetailsEntered");
		
		try
		{
				baseCurr="";
				currDate ="";
				RowSet rowSet =null;
				
                            String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        	validatorCtlr.valCheckRowSet(rowSet);
	      	rowSet.beforeFirst();

			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
		   }
			
			String  srtInsert = "";
			
			srtInsert = "INSERT INTO CustomerNew (Bank,Branch,CustomerId,CustomerISN,Name,EnteredDate,DetailsEntered)";
			srtInsert = srtInsert + "VALUES ";
			srtInsert =srtInsert+ "('"+escapeSql(bank)+"','"+escapeSql(branch)+"','"+escapeSql(custId)+"',"+isn; 
			srtInsert =srtInsert+",'"+escapeSql(name)+"','"+currDate+"','"+escapeSql(enteredDetails)+"')";
		
					dataCtlr.addNewRecord(srtInsert);
                } // try
		catch(Exception e)
		{
			   throw new EJBException("ADDITIONS OF NEW CUSTOMER FAILS");
		}
	    finally
	    {
			 bank=null;
			 branch =null;
			 custType =null;
			 name = null; 
			 custId = null;
			 isn=0;
			 userId = null;
			 currDate =null;
			 baseCurr=null;
		}
	   
		  
		return true;
	}






public boolean addNewCustomerRecord(Customer custInstance,String enteredDetails)  throws Exception
	{
		String bank=null;
		String branch =null;
		String custType =null;
		String name = null; 
		String custId = null;
		long isn=0;
		String userId = null;
				bank = custInstance.getBank();
				branch = custInstance.getMasterBranch();
				custType = custInstance.getCustType();
				name = custInstance.getName();
				custId = custInstance.getCustId();
				isn = custInstance.getCustIsn();
				userId = custInstance.getUserId();
		try
		{
				String baseCurr="";
				String currDate ="";
				RowSet rowSet =null;


			String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        	        validatorCtlr.valCheckRowSet(rowSet);
	      	        rowSet.beforeFirst();
			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
		 	   }
			String  srtInsert = "";
			
			srtInsert = "INSERT INTO CustomerNew (Bank,Branch,CustomerId,CustomerISN,Name,EnteredDate,DetailsEntered)";
			srtInsert = srtInsert + "VALUES ";
			srtInsert =srtInsert+ "('"+escapeSql(bank)+"','"+escapeSql(branch)+"','"+escapeSql(custId)+"',"+isn; 
			srtInsert =srtInsert+",'"+escapeSql(name)+"','"+currDate+"','"+escapeSql(enteredDetails)+"')";
		
					dataCtlr.addNewRecord(srtInsert);
                } // try
		catch(Exception e)
		{
		       
			   throw new EJBException("ADDITION OF NEW CUSTOMER FAILS");
			} 
		  
		return true;
	}






	
	/**
	 * The Vector is flat, with five elements per share-holding row in this order: Long ISN, String
	 * holder type, String holder number, Date applied date, Integer share count. Callers must read
	 * it in steps of five.
	 */
	public Vector 
	 getShareHolderInfo(String accountType,String bank, long customerISN)throws Exception
	{
			String sqlStmt ="";
		sqlStmt =" Select * from CustShareHolding  ";
		sqlStmt =sqlStmt+"where CUSTOMERISN ="+customerISN+" and Bank ='"+escapeSql(bank)+"'";
		RowSet	shareRowSet = dataCtlr.getRowSet(sqlStmt);	
		try
		{
			validatorCtlr.valCheckRowSet(shareRowSet);
		    
		            Vector ivector = new Vector();
			    
			    while (shareRowSet.next()) 
				{ 
				    // getLong returns 0 for SQL NULL, so a null CUSTOMERISN comes out as 0.
				    if (new Long(shareRowSet.getLong("CUSTOMERISN")) != null)
				    	ivector.addElement(new Long(shareRowSet.getLong("CUSTOMERISN")));
				    	
				    else 
				    	ivector.addElement(new Long(0));
				    
				    
			    	// Null text columns become a single space, not an empty string.
			    	if (shareRowSet.getString("SHAREHOLDERTYPE") != null)
				    	ivector.addElement(shareRowSet.getString("SHAREHOLDERTYPE"));
				    	
				    else 
				    	ivector.addElement(" ");
				    	
			    	if (shareRowSet.getString("SHAREHOLDERNO") != null)
				    	ivector.addElement(shareRowSet.getString("SHAREHOLDERNO"));
				    	
				    else 
				    	ivector.addElement(" ");

			        
			        if (shareRowSet.getDate("APPLIEDDATE") != null)
				    	ivector.addElement((Date)(shareRowSet.getDate("APPLIEDDATE")));
				    	
				    else 
				    	ivector.addElement(defaultDate);
				    	
			    	// getInt returns 0 for SQL NULL, so a null share count comes out as 0.
			    	if (new Integer(shareRowSet.getInt("NOOFSHARES")) != null)
				    	ivector.addElement(new Integer(shareRowSet.getInt("NOOFSHARES")));
				    	
				    else 
				    	ivector.addElement(new Integer(0));
				    	
				    	
				} 
				return ivector;
		}
		catch(Exception e)
		{
			   throw new EJBException("No Share Holder Details Exeist For "+(" Entered Customer"));
			} 
	}

	public RowSet getShareHolderInfoNew(String accountType,String bank,long customerISN)throws Exception 
	{
	
	String sqlStmt ="";
	int i =1;
	int l =0;
	try
	{
		sqlStmt =" Select * from CustShareHolding  ";
		sqlStmt =sqlStmt+"where CUSTOMERISN ="+customerISN+" and Bank ='"+escapeSql(bank)+"'";
		RowSet	shareRowSet = dataCtlr.getRowSet(sqlStmt);

		try{
			validatorCtlr.valCheckRowSet(shareRowSet);
		   	return shareRowSet;
		}
		catch(Exception e)
		{
			throw new EJBException("No Share Holder Details Exeist For "+(" Entered Customer"));
		} 

	}
	catch(Exception e)
	{
		// Rewraps any failure. An EJBException from the inner catch keeps its message this way.
		throw new EJBException(e.getMessage());
	} 

	   
	}   

	public RowSet getAssetInfo(String bank,long customerISN)throws Exception 
	{
		
	String sqlStmt ="";
	int i =1;
	int l =0;
	try
	{
		sqlStmt =" Select * from CUSTOMERASSETS  ";
		sqlStmt =sqlStmt+ "where CUSTOMERISN ="+customerISN+" and Bank ='"+escapeSql(bank)+"'";
		RowSet	assetRowSet = dataCtlr.getRowSet(sqlStmt);


		try
		{
			validatorCtlr.valCheckRowSet(assetRowSet);
		    return assetRowSet;
		}
		catch(Exception e)
		{
			throw new EJBException("No Asset Details Exist For "+(" Entered Customer"));
		} 

	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	} 

	   
	}









/**
 * Assetdetails must hold an Integer SrlNo, a Double ASSETVALUE and an Integer YROFPURCHASE, and
 * Mainhash must hold a Long ISN. These casts run before the try, so a bad or missing value escapes
 * without being wrapped.
 */
public boolean  addCustAsset(Hashtable Assetdetails, Hashtable Mainhash)
throws Exception
{
		String 	bank 	= null;
		String 		branch  = null;
		
		long  		custisn 	 	= 0 ;
		String 		number  	 	= null; 
		String 		module  	 	= ""; 
		String 		scheme 	 	= ""; 
		String 		operatoremmid 	= null; 
		String 		authoriseid  	= null; 
		
	String assetcode="";

	int srlno = 0;

	double assetvalue =0.0;
	int yearofpurchase	= 0;

		    bank = (String)Mainhash.get("ParentBank");
			branch = (String)Mainhash.get("ParentBranch");
		  
			operatoremmid = (String)Mainhash.get("UserCode");
	
			number = (String)Mainhash.get("CustID");
			custisn = ((Long)Mainhash.get("ISN")).longValue();
			String appdate =(String) Mainhash.get("strAppliedDate") ;

		assetcode = (String)Assetdetails.get("AssetCode");
		srlno = ((Integer)Assetdetails.get("SrlNo")).intValue(); 
		assetvalue = ((Double)Assetdetails.get("ASSETVALUE")).doubleValue(); 
		yearofpurchase = ((Integer)Assetdetails.get("YROFPURCHASE")).intValue(); 

	try {
		
			String query  = "";
		
			query = "";
			query = "INSERT INTO CUSTOMERASSETS";
			query = query + " (BANK, CUSTOMERISN, ASSETCODE, SRLNO, ASSETVALUE, YROFPURCHASE)";
			query = query + " VALUES ";
			// A double concatenates in Java's shortest form, so 12345678.0 is written as
			// 1.2345678E7.
			query = query + "(" + "'" + escapeSql(bank) + "'" +","+custisn+","+"'" + escapeSql(assetcode) + "'" +","+ srlno + "," + assetvalue + "," +	yearofpurchase +")";
			
			String newValues ="";
			// The audit text joins the raw values with commas. It is escaped only when placed in
			// the audit insert.
			newValues = "New VALUES (" + bank + "," + custisn + "," +assetcode + "," +srlno + "," +assetvalue + "," + yearofpurchase + ")";

				// If the asset insert does not report exactly one row, no audit row is written.
				if(dataCtlr.addNewRecord(query) != 1)
						return false;



					RowSet  sssn = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");

				   sssn.first();
				   sssn.getLong(1);
							   Date dat = new Date();
							   SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy ");
							   String currdate = sdf.format(dat);
							   String applicationdate="";
							  // This is the address of the host running the bean, not the caller's
							  // machine.
							  String mechineid=InetAddress.getLocalHost().getHostAddress();
							   
	

				String sqlStmt = "";
			    sqlStmt	= "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,"+
							"ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,"+
							"OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"+
							" values('"+currdate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),"+
						"'hh:mi:ss pm'),"+"'"+escapeSql(bank)+"',"+"'"+escapeSql(branch)+"',";

						// account number and account ISN are stored as null
						sqlStmt=sqlStmt+"'"+module+"',"+"'"+scheme+"',"+"null,null,";
						// The columns map to CUSTOMERISN = custisn and SERIALNO = 0, followed by
						// the table name, the column name and the old value.
						sqlStmt=sqlStmt+custisn+",0,"+"'"+"CustomerAssets','all'"+
						",'no old value'";
						// authoriseid is still null at this point, so the quoted text null is
						// stored as AUTHORISERID.
						sqlStmt=sqlStmt+",'"+escapeSql(newValues)+"','"+escapeSql(operatoremmid)+"'"+","+"'"+authoriseid+"'";
						sqlStmt=sqlStmt+",'"+escapeSql(appdate)+"','"+mechineid+"')";
				// The asset row is written before the audit row. A false result here means the
				// audit insert did not report exactly one row.
				if( ( dataCtlr.addNewRecord(sqlStmt) == 1) )  
					return true;
				else
					return false;
	
	}
	catch (Exception ex)
	{
		// Any failure, including the audit insert or the host lookup, is reported only with this
		// message.
		throw new EJBException("FAIL TO ADD NEW CUSTOMER ASSETS");
	}
	
		
		
}

	// Doubles single quotes so a value can sit inside an SQL string literal; null stays null.
	/**
	 * Doubles single quotes so a value stays inside its SQL string literal: O'Brien becomes
	 * O''Brien. A null passes through, and StringBuffer appends it as the text null, so it lands
	 * in the column as 'null'.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

/*
 * Session bean that adds and modifies a customer's assets and loan-availed records. Each change is
 * also written as one or more audittrail rows.
 */

  /**
   * The old values act as the row key: all four old columns plus customer ISN and bank must match.
   * Only an update count of exactly 1 leads on to the audit rows; any other count returns false
   * and writes no audit rows.
   */
  public boolean modifyCustomerAssets(Hashtable oldAsset, Hashtable newAsset, Hashtable
                                      sessionDetailsDT) throws Exception {
    // These reads run before the try block, so a missing key or a wrong type (ISN must be a Long,
    // SrlNo an Integer) surfaces as NullPointerException or ClassCastException, not as the
    // EJBException below.
    String parentBank = sqlLiteral( (String) sessionDetailsDT.get("ParentBank"));
    String parentBranch = sqlLiteral( (String) sessionDetailsDT.get("ParentBranch"));
    String emptyStr1 = "";
    String emptyStr2 = "";
    String userCode = sqlLiteral( (String) sessionDetailsDT.get("UserCode"));
    String custID = (String) sessionDetailsDT.get("CustID");
    long customerIsn = ( (Long) sessionDetailsDT.get("ISN")).longValue();
    String applicationDate = sqlLiteral( (String) sessionDetailsDT.get("ApplicationDate"));
    String strAssetCode = sqlLiteral( (String) oldAsset.get("AssetCode"));
    int strSrlNo = ( (Integer) oldAsset.get("SrlNo")).intValue();
    double dblAssetValue = ( (Double) oldAsset.get("ASSETVALUE")).doubleValue();
    int intYrOfPurchase = ( (Integer) oldAsset.get("YROFPURCHASE")).intValue();
    String strNewAssetCode = sqlLiteral( (String) newAsset.get("AssetCode"));
    int strNewSrlNo = ( (Integer) newAsset.get("SrlNo")).intValue();
    double dblNewAssetValue = ( (Double) newAsset.get("ASSETVALUE")).doubleValue();
    int intNewYrOfPurchase = ( (Integer) newAsset.get("YROFPURCHASE")).intValue();
    String SQLStr;
    try {
      SQLStr =
          "Update CustomerAssets set " +
          "ASSETCODE ='" + strNewAssetCode + "'" +
          ", SRLNO= " + strNewSrlNo + "" +
          ", ASSETVALUE= " + dblNewAssetValue + "" +
          ", YROFPURCHASE= " + intNewYrOfPurchase + "" +
          " where ASSETCODE='" + strAssetCode + "' and SRLNO =" +
          strSrlNo + " and ASSETVALUE=" + dblAssetValue + " and YROFPURCHASE =" +
          intYrOfPurchase + " and CUSTOMERISN='" + customerIsn +
          "' and Bank ='" + parentBank + "'";
      if (dataCtlr.updateRecord(SQLStr) == 1) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. MMM uses the
        // default locale's month abbreviation, and the pattern ends in a space that is stored with
        // the date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String systemDate = dateFormat.format(new Date());
        String systemTime = "";
        // MACHINEID is this server's own address. A host lookup failure throws and is reported as
        // the EJBException below.
        InetAddress inetAddress = InetAddress.getLocalHost();
        String machineID = inetAddress.getHostAddress();
        // One audit-trail row for each column that changed
        if (!strNewAssetCode.equalsIgnoreCase(strAssetCode)) {
          // SYSTEMTIME is taken from the database clock, keeping its time of day, while SYSTEMDATE
          // comes from the application server clock below. SERIALNO is always written as 0 in
          // these rows.
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','AssetCode','" + strAssetCode +
                   "'";
          SQLStr = SQLStr +
                   ",'" +
                   strNewAssetCode + "','" + userCode + "'," + null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (strNewSrlNo != strSrlNo) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','SrlNo'," + strSrlNo;
          SQLStr = SQLStr + "," +
                   strNewSrlNo + ",'" + userCode + "'," +
                   null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        // The doubles are compared exactly. They are written into SQL by Double.toString, so
        // 10,000,000 appears as 1.0E7 in both this audit row and the update above.
        if (dblAssetValue != dblNewAssetValue) {
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)" +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','AssetValue',"
              + dblAssetValue;
          SQLStr = SQLStr + "," +
                   dblNewAssetValue + ",'" + userCode + "'," +
                   null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (intNewYrOfPurchase != intYrOfPurchase) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','YrOfPurchase',"
              + intYrOfPurchase;
          SQLStr = SQLStr + ","
              + intNewYrOfPurchase + ",'" + userCode + "',"
              + null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        return true;
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO MODIFY NEW CUSTOMER ASSETS");
    }
  }

  /**
   * Returns the description from the first matching ASSETCODES row, or null when the validator
   * rejects the row set. Any other failure becomes an EJBException carrying the original message.
   */
  public String chkAssetCode(String assetCode, String bank) throws Exception {
    String emptyStr1 = "";
    String emptyStr2 = "";
    Object o = null;
    String SQLStr;
    String assetDesc;
    int count = 0;
    try {
      SQLStr =
          "Select ASSETDESCRIPTION From  ASSETCODES  where  ASSETCODE= '" +
          sqlLiteral(assetCode) +
          "'and Bank = '" + sqlLiteral(bank) + "'";
      RowSet rowCheck = dataCtlr.getRowSet(SQLStr);
      try {
        // A rejection here is turned into a null result rather than an error.
        validatorCtlr.valCheckRowSet(rowCheck);
      }
      catch (Exception e) {
        return null;
      }
      rowCheck.first();
      assetDesc = rowCheck.getString("ASSETDESCRIPTION");
      return assetDesc;
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * Returns all CUSTLOANAVAILED rows for the customer in that bank. When the validator rejects
   * them, the inner message is thrown and then rewrapped by the outer catch, so callers see the
   * same text.
   */
  public RowSet getLoanAvailedInfo(String parentBank, long customerISN) throws
      Exception {
    Object o = null;
    String emptyStr1 = "";
    String SQLStr;
    int intCounter = 0;
    try {
      SQLStr =
          " Select * from CUSTLOANAVAILED " +
          " where CUSTOMERISN =" + customerISN + " and Bank ='" + sqlLiteral(parentBank) +
          "'";
      RowSet rs = dataCtlr.getRowSet(SQLStr);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        throw new EJBException("No LoanAvailed Details Exist For " +
                               " Entered Customer");
      }
      return rs;
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * Inserts one loan-availed row, then one audit row for it. Returns true only if both inserts
   * report exactly one row.
   */
  public boolean addCustLoanAvailed(Hashtable LoanAvailedDt, Hashtable
                                   sessionDetailsDT) throws Exception {
    Object o = null;
    String parentBank = sqlLiteral( (String) sessionDetailsDT.get("ParentBank"));
    String parentBranch = sqlLiteral( (String) sessionDetailsDT.get("ParentBranch"));
    String emptyStr1 = "";
    String emptyStr2 = "";
    String userCode = sqlLiteral( (String) sessionDetailsDT.get("UserCode"));
    String custID = (String) sessionDetailsDT.get("CustID");
    long customerIsn = ( (Long) sessionDetailsDT.get("ISN")).longValue();
    // This method reads the application date from the strAppliedDate key; the modify methods read
    // ApplicationDate.
    String applicationDate = sqlLiteral( (String) sessionDetailsDT.get(
        "strAppliedDate"));
    String strLoanCode = sqlLiteral( (String) LoanAvailedDt.get("LoanCode"));
    String strLoanBank = sqlLiteral( (String) LoanAvailedDt.get("LoanBank"));
    String strLoanBranch = sqlLiteral( (String) LoanAvailedDt.get("LoanBranch"));
    int intLoanPeriodMonths = ( (Integer) LoanAvailedDt.get(
        "LoanPeriodMonths")).intValue();
    int intLoanExpiryYear = ( (Integer) LoanAvailedDt.get("LoanExpiryYear")).
        intValue();
    String SQLStr;
    try {
      String New = "";
      SQLStr = "INSERT INTO CUSTLOANAVAILED " +
          "(BANK, CUSTOMERISN, LOANBANK, LOANBRANCH, LOANCODE, LOANPERIODMONTHS, LOANEXPIRYYEAR)"
          +
          " VALUES ('" + parentBank + "'," + customerIsn + "," +
          "'" + strLoanBank + "','" + strLoanBranch + "','" +
          strLoanCode + "'," + intLoanPeriodMonths + "," +
          intLoanExpiryYear +
          ")";
      // NEWVALUE summary of the inserted row, built from the already quote-doubled values in
      // column order, e.g. New VALUES (B1,42,LB,BR,LC,12,...).
      New = "New VALUES (" + parentBank + "," + customerIsn + "," +
          strLoanBank + "," +
          strLoanBranch +
          "," + strLoanCode + "," +
          intLoanPeriodMonths + "," + intLoanExpiryYear + ")";
      if (dataCtlr.addNewRecord(SQLStr) == 1) {
        SQLStr = "select max(SERIALNO+1) from audittrail";
        RowSet rs1 = dataCtlr.getRowSet(SQLStr);
        rs1.first();
        long intSrlNo = rs1.getLong(1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String systemDate = dateFormat.format(new Date());
        String systemTime = "";
        InetAddress inetAddress = InetAddress.getLocalHost();
        String machineID = inetAddress.getHostAddress();
        SQLStr =
            "insert into  audittrail " +
            "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
            "ACCOUNTNO, " +
            "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
            "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)" +
            " values('" + systemDate +
            "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
            "'" +
            parentBank + "','" + parentBranch + "','" + emptyStr1 + "','" +
            emptyStr2 + "'," + null + "," + null + ",";
        SQLStr = SQLStr + "" +
            customerIsn +
            ",0,'CUSTLOANAVAILED','all'," +
            "'no old value'";
        // An insert has no prior state, so OLDVALUE is the fixed text 'no old value' and
        // COLUMNNAME is 'all'.
        SQLStr = SQLStr + ",'" + New + "','" +
            userCode + "'," + null;
        SQLStr = SQLStr + ",'" + applicationDate + "','" + machineID + "')";
        if (dataCtlr.addNewRecord(SQLStr) == 1) {
          return true;
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO ADD NEW CUSTOMER Loan Availed");
    }
  }

  /**
   * Old values act as the row key, together with the customer ISN and bank; new values replace
   * them. The audit rows follow the same rules as modifyCustomerAssets.
   */
  public boolean modifyCustomerLoanAvailed(Hashtable oldLoanAvailedDT,
                                           Hashtable newLoanAvailedDT,
                                           Hashtable
                                           sessionDetailsDT) throws Exception {
    String parentBank = sqlLiteral( (String) sessionDetailsDT.get("ParentBank"));
    String parentBranch = sqlLiteral( (String) sessionDetailsDT.get("ParentBranch"));
    String emptyStr1 = "";
    String emptyStr2 = "";
    String userCode = sqlLiteral( (String) sessionDetailsDT.get("UserCode"));
    String custID = (String) sessionDetailsDT.get("CustID");
    long customerIsn = ( (Long) sessionDetailsDT.get("ISN")).longValue();
    String applicationDate = sqlLiteral( (String) sessionDetailsDT.get("ApplicationDate"));
    String OldstrLoanCodeOld = sqlLiteral( (String) oldLoanAvailedDT.get("LoanCode"));
    String OldstrLoanBankOld = sqlLiteral( (String) oldLoanAvailedDT.get("LoanBank"));
    String OldstrLoanBranchOld = sqlLiteral( (String) oldLoanAvailedDT.get("LoanBranch"));
    int OldintLoanPeriodMonthsOld = ( (Integer) oldLoanAvailedDT.get(
        "LoanPeriodMonths")).intValue();
    int OldintLoanExpiryYear = ( (Integer) oldLoanAvailedDT.get(
        "LoanExpiryYear")).intValue();
    String strLoanCode = sqlLiteral( (String) newLoanAvailedDT.get("LoanCode"));
    String strLoanBank = sqlLiteral( (String) newLoanAvailedDT.get("LoanBank"));
    String strLoanBranch = sqlLiteral( (String) newLoanAvailedDT.get("LoanBranch"));
    int intLoanPeriodMonths = ( (Integer) newLoanAvailedDT.get(
        "LoanPeriodMonths")).intValue();
    int intLoanExpirYear = ( (Integer) newLoanAvailedDT.get("LoanExpiryYear")).
        intValue();
    String SQLStr;
    try {
      SQLStr = "Update CustLoanAvailed set " +
          "LOANBANK='" + strLoanBank + "'" +
          ", LOANBRANCH= '" + strLoanBranch + "'" +
          ", LOANCODE= '" + strLoanCode + "'" +
          ", LOANPERIODMONTHS= " + intLoanPeriodMonths + "" +
          ", LOANEXPIRYYEAR=" + intLoanExpirYear +
          " where LOANBANK='" + OldstrLoanBankOld + "'" +
          " and LOANBRANCH ='" + OldstrLoanBranchOld + "'" +
          " and LOANCODE='" +
          OldstrLoanCodeOld + "'";
      SQLStr = SQLStr + " and LOANPERIODMONTHS=" + OldintLoanPeriodMonthsOld +
          " and LOANEXPIRYYEAR =" + OldintLoanExpiryYear;
      SQLStr = SQLStr + " and CUSTOMERISN=" + customerIsn +
          " and Bank ='" +
          parentBank + "'";
      // Only exactly one updated row leads on to the audit rows; any other count returns false.
      if (dataCtlr.updateRecord(SQLStr) == 1) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String systemDate = dateFormat.format(new Date());
        String systemTime = "";
        InetAddress inetAddress = InetAddress.getLocalHost();
        String machineID = inetAddress.getHostAddress();
        // One audit-trail row for each column that changed
        if (!strLoanCode.equalsIgnoreCase(OldstrLoanCodeOld)) {
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          // COLUMNNAME values are fixed strings written exactly as given here; anything reading
          // the audit trail must match them as written.
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','strLoanCodeOld','" +
              OldstrLoanCodeOld + "'";
          SQLStr = SQLStr + ",'" + strLoanCode +
              "','" + userCode + "'," + null;
          SQLStr = SQLStr + ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (!OldstrLoanBankOld.equalsIgnoreCase(strLoanBank)) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','LoanBank','" +
              OldstrLoanBankOld + "'";
          SQLStr = SQLStr +
              ",'" + strLoanBank + "','" + userCode + "'," +
              null;
          SQLStr = SQLStr +
              ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (!OldstrLoanBranchOld.equalsIgnoreCase(strLoanBranch)) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','LoanBranch','" +
              OldstrLoanBranchOld + "'";
          SQLStr = SQLStr +
              ",'" + strLoanBranch + "','" + userCode + "'," +
              null;
          SQLStr = SQLStr +
              ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (OldintLoanPeriodMonthsOld != intLoanPeriodMonths) {
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)" +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','LoanPeriodMonthsOld',"
              + OldintLoanPeriodMonthsOld;
          SQLStr = SQLStr + "," +
              intLoanPeriodMonths + ",'" + userCode + "'," +
              null;
          SQLStr = SQLStr +
              ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        // Reaching the insert below means the expiry year changed; an unchanged year returns true
        // here with no further audit row.
        if (intLoanExpirYear == OldintLoanExpiryYear) {
          return true;
        }
        SQLStr =
            "insert into  audittrail " +
            "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
            "ACCOUNTNO, " +
            "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
            "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
            " values('" + systemDate +
            "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
            "'" +
            parentBank + "','" + parentBranch + "','" + emptyStr1 + "','" +
            emptyStr2 + "'," + null + "," + null + ",";
        SQLStr = SQLStr + "" +
            customerIsn +
            ",0,'CustomerLoanAvailed','LoanExpiryYear',"
            + OldintLoanExpiryYear;
        SQLStr = SQLStr + ","
            + intLoanExpirYear + ",'" + userCode + "',"
            + null;
        SQLStr = SQLStr + ",'" + applicationDate + "','" + machineID + "')";
        if (dataCtlr.addNewRecord(SQLStr) == 1) {
          return true;
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN AVAILED");
    }
  }

/*
 * Session bean that reads, adds and modifies a customer's intended loans, other-bank accounts and
 * share holdings. Each successful change is followed by an audittrail row.
 */

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Brien
   * becomes O''Brien. Null stays null, and string concatenation then writes the text null between
   * the quotes.
   */
    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, so a'b becomes
     * a''b. A null comes back as null, and string concatenation then writes the four letters null
     * between the quotes, so the column gets that text rather than SQL NULL.
     */
    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
     * it's becomes it''s. A null stays null, and string concatenation then writes the four letters
     * null between the quotes.
     */
	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Brien
	 * becomes O''Brien. A null comes back as null, and string concatenation then writes the four
	 * letters null into the statement.
	 */
  private static String escapeLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Returns LOANDESCRIPTION for the code within the given bank, or null when the row set fails the
   * validator check. Other errors are rethrown as EJBException carrying only the message.
   */
  public String chkLoanCode(String loancode, String bank) throws Exception {
    String methodName = "";
    String code = "";  
    RowSet rs = null;
    int count = 0;
    try {
      // No space is needed before and, because the closing quote already ends the literal.
      String strsql = "Select LOANDESCRIPTION "
              + " From LOANFACILITIES "
              + " where  LOANCODE= '" + escapeLiteral(loancode) + "'"
              + "and Bank = '" + escapeLiteral(bank)+"'";
      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      } catch (Exception e) {
        return null;
      }
      // Only the first matching row is read.
      rs.first();
      code = rs.getString("LOANDESCRIPTION");
      return code;

    } catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * Returns every CUSTLOANINTENDED row for the ISN. The bank argument does not enter the query.
   */
  public RowSet getLoanIntInfo(String bank, long ISN) throws Exception {
    String methodName = "";
    RowSet rs = null;
    int count = 0;
    try {
      String strsql = "";
      boolean isNew = true;
      strsql = " Select *"
          + " from CUSTLOANINTENDED "
          + " where CUSTOMERISN =" + ISN;

      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        // The outer catch at 73 rewraps this with the same message, so callers see this text.
        throw new EJBException("No LoanIntended Details Exist For  Entered Customer");
      }

      return rs;

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  public boolean addCustLoanInt(Hashtable newRowValues, Hashtable params) throws Exception {
    RowSet rs = null;
    long serialNo = 0;

    // The add methods read the date under strAppliedDate, and the modify methods read it under
    // ApplicationDate. Callers must use the matching key, or APPLICATIONDATE is stored as the text
    // null.
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    // ISN must be present as a Long. Otherwise the NullPointerException or ClassCastException is
    // thrown before the try and is not wrapped.
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("strAppliedDate");
    String machineId = "";
    String LoanCode = (String) newRowValues.get("LoanCode");

    try {
      String newValues = "";
      String strsql = "";
      strsql = "INSERT INTO CUSTLOANINTENDED (CUSTOMERISN, LOANCODE)"
                       + " VALUES (" + custIsn + ",'"
                       + escapeLiteral(LoanCode)
                       + "')";
      // This is audit text only, with the loan code unquoted, e.g. custIsn 1234 and code X1 give
      // New VALUES (1234,X1). It is escaped again when placed in the audit insert.
      newValues = "New VALUES (" + custIsn + "," + LoanCode + ")";
    
      // Both this insert and the audit insert must report exactly one row. A false return after
      // the first insert leaves the CUSTLOANINTENDED row in place.
      if (dataCtlr.addNewRecord(strsql)==1){
      // On an empty audittrail, max returns SQL NULL, and getLong reads that as 0.
      String serial = "select max(SERIALNO+1) from audittrail";
      rs = dataCtlr.getRowSet(serial);
      rs.first();
      serialNo = rs.getLong(1);
      java.util.Date date = new java.util.Date();
      SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
      String dateString = formatter.format(date);
      String systemTime ="";
      // This is the address of the host running this bean, not the client's workstation. An
      // UnknownHostException goes to the catch at 174.
      InetAddress ip = InetAddress.getLocalHost();
      machineId = ip.getHostAddress();

      // SYSTEMDATE gets the app server's formatted date text with a trailing space. SYSTEMTIME
      // goes through to_char and to_date, so it keeps only the time of day from the database
      // clock; Oracle fills the missing date part with the first day of the current month.
      strsql = "insert into  audittrail ("
             +" SYSTEMDATE,"
             +"SYSTEMTIME,"
             +" BANK,"
             +"BRANCH,"
             +" MODULE,"
             +" SCHEME,"
             +"ACCOUNTNO,"
             +" ACCOUNTISN,"
             +"CUSTOMERISN,"
             +" SERIALNO,"
             +" TABLENAME,"
             +"COLUMNNAME,"
             +"OLDVALUE,"
             +" NEWVALUE,"
             +"OPERATORID,"
             +" AUTHORISERID,"
             + " APPLICATIONDATE,"
             +" MACHINEID)"
             +" values('"
             + dateString
             +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
             +escapeLiteral(pBank)
             + "','"
             +escapeLiteral(pBranch)
             ;
      // Concatenating null writes the bare word null, so ACCOUNTNO and ACCOUNTISN are stored as
      // SQL NULL. SERIALNO is always the literal 0.
      strsql=strsql + "','"
             +module
             + "','"
             +Scheme
             +"',"
             +null
             +"," //ACCOUNTISN
             +null
             +"," +custIsn // CustomerISN
             +",0"
             +",'CUSTLOANINTENDED"
             +"','all"
             +"','no old value"
             +"','";
      strsql = strsql + escapeLiteral(newValues)
             +"','"
             +escapeLiteral(operatorId)
             +"',"
             +"null"
             +",'"
             +escapeLiteral(strAppliedDate)
             +"','"
             +machineId // WorkStation Id
             +"')";         
       if (dataCtlr.addNewRecord(strsql)==1){
         return true;
       }
       else {
         return false;
       }
      }
      else {
       return false;
      }
    } catch (Exception e) {

      // Every failure is replaced by this fixed message; the cause is not kept.
      throw new EJBException("FAIL TO ADD NEW CUSTOMER LOAN INTENDED");
    }

 }

/**
 * Updates the loan code for one customer row matched by its old code. The new code is audited only
 * when it differs from the old one ignoring case.
 */
public boolean modifyCustomerLoanInt(Hashtable oldRowValues, Hashtable newRowValues,
      Hashtable params) throws Exception {
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("ApplicationDate");
    String machineId = "";
    String oldLoanCode = (String) oldRowValues.get("LoanCode");
    String newLoanCode = (String) newRowValues.get("LoanCode");
    
    try{
      String strsql = "";

      strsql = "Update CUSTLOANINTENDED set LOANCODE= '"+escapeLiteral(newLoanCode)
               +"' where LOANCODE='"+escapeLiteral(oldLoanCode)
               +"' and CUSTOMERISN="+custIsn;

    // Any count other than one, including several matching rows, returns false, even though the
    // rows may already have changed.
    if(dataCtlr.updateRecord(strsql)==1)
      {

/*******************FOR AUDIT*********************************************/
        java.util.Date date = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
        String dateString = formatter.format(date);
        String systemTime ="";
        InetAddress ip = InetAddress.getLocalHost();
        machineId = ip.getHostAddress();
        // This compare runs after the update, so a change in letter case only is written to the
        // table but gets no audit row. A null new code throws here and surfaces as the
        // EJBException at 279.
        if(newLoanCode.equalsIgnoreCase(oldLoanCode))
        {
        return true;
        }
        else
        {
           strsql="insert into  audittrail ("
            +"SYSTEMDATE,SYSTEMTIME, BANK,"
             +"BRANCH, MODULE, SCHEME,"
             +"ACCOUNTNO, ACCOUNTISN,"
             +"CUSTOMERISN,"
             + " SERIALNO, TABLENAME,"
             +"COLUMNNAME,"
             +"OLDVALUE, NEWVALUE,"
             +"OPERATORID, AUTHORISERID,"
             + " APPLICATIONDATE,"
             +" MACHINEID) "
             +" values('"
             + dateString
             +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
             +escapeLiteral(pBank)
             + "','"
             +escapeLiteral(pBranch)
             ;
          // Audit rows from this method carry TABLENAME CustomerLoanIntended and COLUMNNAME
          // LoanCode, while adds carry CUSTLOANINTENDED and all. Searches of audittrail for this
          // table need both names.
          strsql=strsql + "','"
             +module
             + "','"
             +Scheme
             +"',"
             +null
             +"," //ACCOUNTISN
             +null
             +"," +custIsn // CustomerISN
             +",0"
             +",'CustomerLoanIntended"
             +"','LoanCode"
             +"','"+escapeLiteral(oldLoanCode)
             +"','";
          strsql = strsql + escapeLiteral(newLoanCode)
             +"','"
             +escapeLiteral(operatorId)
             +"',"
             +"null"
             +",'"
             +escapeLiteral(strAppliedDate)
             +"','"
             +machineId // WorkStation Id
             +"')";
           if(dataCtlr.addNewRecord(strsql) == 1)
           {
              return true;

           }
           else
           {
             return false;
           }
           /*******************AUDIT END*********************************************/


        }        
      }      
      else
      {
        return false;
      }
    } catch(Exception e) {
      throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN INTENDED");
    }    
  }

  
  /**
   * Limited to rows of the given bank; the overload at 316 returns the customer's rows for all
   * banks.
   */
  public RowSet getCustOtherBankInfo(String bank, long ISN) throws Exception {
    String methodName = "";
    RowSet rs = null;
    int count = 0;
    try {
      String strsql = "";
      boolean isNew = true;
      strsql = " Select *"
          + " from CUSTOTHBANKAC "
          + " where CUSTOMERISN =" + ISN
          + " and Bank ='"
          + escapeLiteral(bank)
          + "'"
          ;

      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        throw new EJBException("No Customer Other Bank Details Exist For  Entered Customer");
      }

      return rs;

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  
  public RowSet getCustOtherBankInfo(long ISN) throws Exception {
    String methodName = "";
    RowSet rs = null;
    int count = 0;
    try {
      String strsql = "";
      boolean isNew = true;
      strsql = " Select *"
          + " from CUSTOTHBANKAC "
          + " where CUSTOMERISN =" + ISN
          ;

      rs = dataCtlr.getRowSet(strsql);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        throw new EJBException("No Customer Other Bank Details Exist For  Entered Customer");
      }

      return rs;

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }
  

  /**
   * The row stores the parent bank as BANK and the CustID parameter as CUSTOMERID. These are the
   * same keys the modify at 458 matches on.
   */
  public boolean addCustOthBank(Hashtable newRowValues, Hashtable params) throws Exception {
    RowSet rs = null;
    long serialNo = 0;
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("strAppliedDate");
    String machineId       = "";
    String TYPEOFBANK = (String) newRowValues.get("TYPEOFBANK");
    String TYPEOFAC = (String) newRowValues.get("TYPEOFAC");
    String OTHERNOTES = (String) newRowValues.get("OTHERNOTES");
    try {
      String newValues = "";
      String strsql = "";
      strsql = "INSERT INTO CUSTOTHBANKAC (CUSTOMERISN, TYPEOFBANK, TYPEOFAC, BANK, CUSTOMERID, "
                       + "OTHERNOTES)"
                       + " VALUES (" + custIsn + ",'"
                       + escapeLiteral(TYPEOFBANK) + "','"
                       + escapeLiteral(TYPEOFAC) + "','"
                       + escapeLiteral(pBank) + "','"
                       + escapeLiteral(customerId) + "','"
                       + escapeLiteral(OTHERNOTES) + "')";
      // The audit text quotes each value, e.g. 'A', and escapeLiteral at 428 doubles those quotes
      // so they survive inside the NEWVALUE literal.
      newValues = "New VALUES (" + custIsn + ","+ "'" + TYPEOFBANK + "','"
                       + TYPEOFAC + "','"
                       + pBank + "','"
                       + customerId + "','"
                       + OTHERNOTES + "')";
      if (dataCtlr.addNewRecord(strsql)==1){
      String serial = "select max(SERIALNO+1) from audittrail";
      rs = dataCtlr.getRowSet(serial);
      rs.first();
      serialNo = rs.getLong(1);
      java.util.Date date = new java.util.Date();

      SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
      String dateString = formatter.format(date);
      String systemTime ="";
      InetAddress ip = InetAddress.getLocalHost();
      machineId = ip.getHostAddress();
      strsql = "insert into  audittrail ("
             +" SYSTEMDATE,"
             +"SYSTEMTIME,"
             +" BANK,"
             +"BRANCH,"
             +" MODULE,"
             +" SCHEME,"
             +"ACCOUNTNO,"
             +" ACCOUNTISN,"
             +"CUSTOMERISN,"
             +" SERIALNO,"
             +" TABLENAME,"
             +"COLUMNNAME,"
             +"OLDVALUE,"
             +" NEWVALUE,"
             +"OPERATORID,"
             +" AUTHORISERID,"
             + " APPLICATIONDATE,"
             +" MACHINEID)"
             +" values('"
             + dateString //system date
             +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"//system time
             +escapeLiteral(pBank)
             + "','"
             +escapeLiteral(pBranch)
             ;
      strsql=strsql + "','"
             +module
             + "','"
             +Scheme
             +"',"
             +null //ACCOUNTNO
             +"," //ACCOUNTISN
             +null
             +"," +custIsn // CustomerISN
             +",0"
             + ",'CUSTOTHBANKAC"
             +"','all"
             +"','no old value"
             +"','";
      strsql = strsql + escapeLiteral(newValues)
             +"','"
             +escapeLiteral(operatorId)
             +"'," + null
             +",'"
             +escapeLiteral(strAppliedDate)
             +"','"
             +machineId // WorkStation Id
             +"')";
         if(dataCtlr.addNewRecord(strsql) == 1)
      {
          return true;                              
      }
      else
      {
        return false;
      }
      }
      else
      {
             return false;
      
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO ADD NEW CUSTOMER OTHER BANK");
    }
  }

  
  /**
   * Updates type of bank, type of account and notes for one other-bank row, and writes one audit
   * row per changed column.
   */
  public boolean modifyCustOtherBank(Hashtable oldRowValues, Hashtable newRowValues,
      Hashtable params) throws Exception {
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String strAppliedDate = (String) params.get("ApplicationDate");
    String machineId = "";      
    String oldTYPEOFBANK = (String) oldRowValues.get("TYPEOFBANK");
    String oldTYPEOFAC = (String) oldRowValues.get("TYPEOFAC");
    String oldOTHERNOTES = (String) oldRowValues.get("OTHERNOTES");
    String newTYPEOFBANK = (String) newRowValues.get("TYPEOFBANK");
    String newTYPEOFAC = (String) newRowValues.get("TYPEOFAC");
    String newOTHERNOTES = (String) newRowValues.get("OTHERNOTES");      
    
    try{
      String strsql = "";

      // The WHERE clause matches every old column plus bank, customer id and ISN, so a row changed
      // by someone else since it was read matches nothing and the method returns false.
      strsql = "Update CUSTOTHBANKAC set TYPEOFBANK= '"+escapeLiteral(newTYPEOFBANK)
               +"', TYPEOFAC='"+escapeLiteral(newTYPEOFAC)
               +"', "+"OTHERNOTES='"+escapeLiteral(newOTHERNOTES)
               +"' where TYPEOFBANK='"+escapeLiteral(oldTYPEOFBANK)
               +"' and TYPEOFAC='"+escapeLiteral(oldTYPEOFAC)
               +"' and OTHERNOTES='"+escapeLiteral(oldOTHERNOTES)
               +"' and BANK='"+escapeLiteral(pBank)
               +"' and CUSTOMERID='"+escapeLiteral(customerId)
               +"' and CUSTOMERISN="+custIsn;

    if(dataCtlr.updateRecord(strsql)==1)
      {
        /*******************FOR AUDIT*********************************************/
        java.util.Date date = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
        String dateString = formatter.format(date);
        String systemTime ="";
        InetAddress ip = InetAddress.getLocalHost();
        machineId = ip.getHostAddress();

        // The three checks run in column order: TYPEOFBANK, TYPEOFAC, then OTHERNOTES. Each
        // changed column gets its own audit row. If a later audit insert fails, the update and the
        // earlier audit rows are not undone here; the method only returns false.
        if(oldTYPEOFBANK.equalsIgnoreCase(newTYPEOFBANK))
        {
        }
        else {
        strsql="insert into  audittrail ("
                     +"SYSTEMDATE,SYSTEMTIME, BANK,"
                      +"BRANCH, MODULE, SCHEME,"
                      +"ACCOUNTNO, ACCOUNTISN,"
                      +"CUSTOMERISN,"
                      + " SERIALNO, TABLENAME,"
                      +"COLUMNNAME,"
                      +"OLDVALUE, NEWVALUE,"
                      +"OPERATORID, AUTHORISERID,"
                      + " APPLICATIONDATE,"
                      +" MACHINEID) "
                      +" values('"
                      + dateString
                      +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
                      + escapeLiteral(pBank)
                      + "','"
                      + escapeLiteral(pBranch)
                      ;
           strsql=strsql + "','"
                      +module
                      + "','"
                      +Scheme
                      +"',"
                      +null
                      +"," //ACCOUNTISN
                      +null
                      +"," +custIsn // CustomerISN
                      +",0"
                      +","+"'CUSTOTHBANKAC"
                      +"','TypeOfBank"
                      + "','"+escapeLiteral(oldTYPEOFBANK)
                      +"','";
              strsql = strsql + escapeLiteral(newTYPEOFBANK)
                      +"','"
                      +escapeLiteral(operatorId)
                      +"',"
                      +"null"
                      +",'"
                      +escapeLiteral(strAppliedDate)
                      +"','"
                      +machineId // WorkStation Id
                      +"')";
                if(dataCtlr.addNewRecord(strsql) == 1) {
              }
              else {
                 return false;
              }

          }

           if(oldTYPEOFAC.equalsIgnoreCase(newTYPEOFAC))
           {
           }
           else {
              strsql="insert into  audittrail ("
                      +"SYSTEMDATE,SYSTEMTIME, BANK,"
                       +"BRANCH, MODULE, SCHEME,"
                       +"ACCOUNTNO, ACCOUNTISN,"
                       +"CUSTOMERISN,"
                       + " SERIALNO, TABLENAME,"
                       +"COLUMNNAME,"
                       +"OLDVALUE, NEWVALUE,"
                       +"OPERATORID, AUTHORISERID,"
                       + " APPLICATIONDATE,"
                       +" MACHINEID) "
                       +" values('"
                       + dateString
                       +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
                       + escapeLiteral(pBank)
                       + "','"
                       + escapeLiteral(pBranch)
                       ;
          strsql=strsql + "','"
                      +module
                      + "','"
                      +Scheme
                      +"',"
                      +null
                      +"," //ACCOUNTISN
                      +null
                      +"," +custIsn // CustomerISN
                      +",0"
                      +","+"'CUSTOTHBANKAC"
                      +"','TYPEOFAC"
                      + "','"+escapeLiteral(oldTYPEOFAC)
                      +"','";
              strsql = strsql + escapeLiteral(newTYPEOFAC)
                      +"','"
                      +escapeLiteral(operatorId)
                      +"',"
                      +"null"
                      +",'"
                      +escapeLiteral(strAppliedDate)
                      +"','"
                      +machineId // WorkStation Id
                      +"')";
                if(dataCtlr.addNewRecord(strsql) == 1)
              {
              }
              else
              {
                return false;
              }

           }
        // The operands are reversed here. New OTHERNOTES must be non-null, while at 499 and 553
        // the old values must be non-null; otherwise the NullPointerException ends up at 671.
        if(newOTHERNOTES.equalsIgnoreCase(oldOTHERNOTES)) {
           return true;
       }
       else {
          strsql="insert into  audittrail ("
                 +"SYSTEMDATE,SYSTEMTIME, BANK,"
                  +"BRANCH, MODULE, SCHEME,"
                  +"ACCOUNTNO, ACCOUNTISN,"
                  +"CUSTOMERISN,"
                  + " SERIALNO, TABLENAME,"
                  +"COLUMNNAME,"
                  +"OLDVALUE, NEWVALUE,"
                  +"OPERATORID, AUTHORISERID,"
                  + " APPLICATIONDATE,"
                  +" MACHINEID) "
                  +" values('"
                  + dateString
                  +"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
                  + escapeLiteral(pBank)
                  + "','"
                  + escapeLiteral(pBranch)
                  ;
       strsql=strsql + "','"
                  +module
                  + "','"
                  +Scheme
                  +"',"
                  +null
                  +"," //ACCOUNTISN
                  +null
                  +"," +custIsn // CustomerISN
                  +",0"
                  +","+"'CUSTOTHBANKAC"
                  +"','OTHERNOTES"
                  + "','"+escapeLiteral(oldOTHERNOTES)
                  +"','";
          strsql = strsql + escapeLiteral(newOTHERNOTES)
                  +"','"
                  +escapeLiteral(operatorId)
                  +"',"
                  +"null"
                  +",'"
                  +escapeLiteral(strAppliedDate)
                  +"','"
                  +machineId // WorkStation Id
                  +"')";

              if(dataCtlr.addNewRecord(strsql) == 1)
              {
                 return true;
              }
              else
              {
                return false;
              }
          }
           /*******************AUDIT END*********************************************/

           }        
        else {
           return false;
        }
    } catch(Exception e) {
        throw new EJBException("FAIL TO MODIFY NEW CUSTOMER OTHER NOTES");
    }    
  }
  

  /**
   * Inserts a share-holding row through the typed insert and then writes its audit row as an
   * AuditTrail object instead of SQL text.
   */
  public boolean addCustomerShareHolding(Hashtable newRowValues, Hashtable params) throws Exception {
    RowSet rs = null;
    AuditTrail aAuditTrail=new AuditTrail();
    Vector dataTypes = new Vector();
    Vector values = new Vector();
    long serialNo = 0;
    String pBank = (String) params.get("ParentBank");
    String pBranch = (String) params.get("ParentBranch");
    String Scheme = "";
    String module="";
    String operatorId = (String) params.get("UserCode");
    String customerId = (String) params.get("CustID");
    long custIsn = ((Long) params.get("ISN")).longValue();
    String shareHType = (String) newRowValues.get("ShareHolderType");
    String shareHolderNo = (String) newRowValues.get("ShareHolderNo");
    // Unlike the other add methods, the applied date comes from newRowValues, not params. It must
    // parse as dd-MMM-yyyy at 722 and 753, or the EJBException at 769 is thrown.
    String strAppliedDate = (String) newRowValues.get("AppliedDate");      
    // NoOfShares must be an Integer in newRowValues; it is widened to Long for the insert.
    int noOfShare = ((Integer)newRowValues.get("NoOfShares")).intValue();
    java.sql.Date sysDate = DateUtil.getSysDate();
    // These run before the try, so a DateUtil failure escapes unwrapped rather than as the
    // fixed-message EJBException.
    Timestamp sysTime = DateUtil.getTimestamp(sysDate);
    try {
      String machineId       = "";      
      String tableName = "CustShareHolding";
      String newValues = "";
      String dbCol = "all";
      String dbOldValue = "no old value";
      String strsql = "";
      // Values are comma-joined without quotes, e.g. ISN 1234 with 50 shares gives New VALUES
      // (1234,...,50,...).
      strsql = newValues = "New VALUES (" + custIsn 
                   + ","+ shareHType 
                   + "," + shareHolderNo
                   + "," +  strAppliedDate
                   + "," + noOfShare
                   + "," + pBank
                   + "," + customerId
                   + ")";

      dataTypes.addElement("Long");
      dataTypes.addElement("String");      
      dataTypes.addElement("String");            
      dataTypes.addElement("Date");            
      dataTypes.addElement("Long");            
      dataTypes.addElement("String");            
      dataTypes.addElement("String");                        

      values.addElement(new Long(custIsn));
      values.addElement(shareHType);   
      values.addElement(shareHolderNo);   
      values.addElement(DateUtil.parseSqlDate(strAppliedDate,"dd-MMM-yyyy"));
      values.addElement(new Long(noOfShare));
      values.addElement(pBank);
      values.addElement(customerId);      

      // The typed insert takes two parallel vectors; position n in dataTypes describes position n
      // in values. Adding or reordering a column means changing both lists in the same place.
      if (dataCtlr.addNewRecord(10168,dataTypes,values)==1){
        String serial = "select max(SERIALNO+1) from audittrail";
        rs = dataCtlr.getRowSet(serial);
        rs.first();
        serialNo = rs.getLong(1);
        java.util.Date date = new java.util.Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
        String dateString = formatter.format(date);
        String systemTime ="";
        InetAddress ip = InetAddress.getLocalHost();
        machineId = ip.getHostAddress();

    
        // The audit date and time come from DateUtil on the app server, not from the database's
        // sysdate as in the SQL-built audit rows.
        aAuditTrail.setSystemDate(sysDate);
        aAuditTrail.setSystemTime(sysTime);
        aAuditTrail.setBank(pBank);
        aAuditTrail.setBranch(pBranch);
        aAuditTrail.setModule(module);
        aAuditTrail.setScheme(Scheme);
        aAuditTrail.setCustIsn(custIsn);
        aAuditTrail.setSerialNo(0L);
        aAuditTrail.setColumnTableName(tableName);
        aAuditTrail.setColumnName(dbCol);
        aAuditTrail.setOldValue(dbOldValue);
        aAuditTrail.setNewValue(newValues);
        aAuditTrail.setOperatorId(operatorId);
        aAuditTrail.setApplicationDate(DateUtil.parseSqlDate(strAppliedDate,"dd-MMM-yyyy"));
        aAuditTrail.setMachineId(machineId);
        if(getDataMgr().insertPO(aAuditTrail)== 1) {
          return true;
        }
        else {
          return false;
        }
      
      }
       else {
        return false;
      
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO ADD NEW CUSTOMER SHARE HOLDING");
    }    
  }

/*
 * Session bean for a customer's share holding, dependents and addresses. Each change it makes is
 * followed by audit trail rows.
 */


    public boolean modifyCustomerShareHolding(Hashtable oldShareHolding, Hashtable newShareHolding, Hashtable details ) throws Exception {
        AuditTrail auditTrail = new AuditTrail();
        Vector fieldTypes = new Vector();
        Vector fieldValues = new Vector();

        String parentBank = (String)details.get("ParentBank");
        String parentBranch = (String)details.get("ParentBranch");
        String custModule = "";
        String custScheme = "";
        String userCode = (String)details.get("UserCode");
        String custID = (String)details.get("CustID");
        // These unboxings and the two share counts below run outside the try block. A missing ISN
        // or NoOfShares throws NullPointerException directly instead of the EJBException below,
        // and a value of another boxed type throws ClassCastException.
        long custISN = (Long)details.get("ISN");
        String applicationDate = (String)details.get("ApplicationDate");

        String newShareHolderType = (String)newShareHolding.get("ShareHolderType");
        String newShareHolderNo = (String)newShareHolding.get("ShareHolderNo");
        String newAppliedDate = (String)newShareHolding.get("AppliedDate");
        int newNoOfShares = (Integer)newShareHolding.get("NoOfShares");

        String oldShareHolderType = (String)oldShareHolding.get("ShareHolderType");
        String oldShareHolderNo = (String)oldShareHolding.get("ShareHolderNo");
        String oldAppliedDate = (String)oldShareHolding.get("AppliedDate");
        int oldNoOfShares = (Integer)oldShareHolding.get("NoOfShares");

        // Taken once so every audit row written by this call carries the same date and time.
        java.sql.Date sysDate = DateUtil.getSysDate();
        Timestamp sysTime = DateUtil.getTimestamp(sysDate);
        try {
            // Each type pairs with the value at the same index below. Both vectors must be built
            // in the same order and hold eleven entries each.
            fieldTypes.addElement("String");
            fieldTypes.addElement("String");
            fieldTypes.addElement("Date");
            fieldTypes.addElement("Long");
            fieldTypes.addElement("String");
            fieldTypes.addElement("String");
            fieldTypes.addElement("Date");
            fieldTypes.addElement("Long");
            fieldTypes.addElement("String");
            fieldTypes.addElement("String");
            fieldTypes.addElement("Long");
            fieldValues.addElement(newShareHolderType);
            fieldValues.addElement(newShareHolderNo);
            // Applied dates are text in the dd-MMM-yyyy pattern: a two-digit day, a three-letter
            // month and a four-digit year.
            fieldValues.addElement(DateUtil.parseSqlDate(newAppliedDate,"dd-MMM-yyyy"));
            fieldValues.addElement(new Long(newNoOfShares));
            fieldValues.addElement(oldShareHolderType);
            fieldValues.addElement(oldShareHolderNo);
            fieldValues.addElement(DateUtil.parseSqlDate(oldAppliedDate,"dd-MMM-yyyy"));
            fieldValues.addElement(new Long(oldNoOfShares));
            fieldValues.addElement(custID);
            fieldValues.addElement(parentBank);
            fieldValues.addElement(new Long(custISN));

            // statement 10215: the new values, then the old values and the customer as keys
            if (dataCtlr.updateRecord(10215, fieldTypes, fieldValues) != 1) {
                // Any count other than exactly one updated row reports failure, and no audit rows
                // are written.
                return false;
            }
            SimpleDateFormat dDtPrint = new SimpleDateFormat("dd-MMM-yyyy ");
            String dString = dDtPrint.format(new java.util.Date());
            String timeString = "";
            String machineAddress = InetAddress.getLocalHost().getHostAddress();
            // An audit row is written only for a field whose value changed. The same AuditTrail
            // instance is reused across these blocks, so each block sets every field rather than
            // relying on the one before. A null new value makes equals throw, which the catch
            // below turns into the EJBException.
            if (!newShareHolderType.equals(oldShareHolderType)) {
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("ShareHolderType");
                auditTrail.setOldValue(oldShareHolderType);
                auditTrail.setNewValue(newShareHolderType);
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
            if (!newShareHolderNo.equals(oldShareHolderNo)) {
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("ShareHolderNo");
                auditTrail.setOldValue(oldShareHolderNo);
                auditTrail.setNewValue(newShareHolderNo);
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
            if (!newAppliedDate.equals(oldAppliedDate)) {
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("AppliedDate");
                auditTrail.setOldValue(oldAppliedDate);
                auditTrail.setNewValue(newAppliedDate);
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
            if (newNoOfShares != oldNoOfShares){
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("NoOfShares");
                auditTrail.setOldValue(Integer.toString(oldNoOfShares));
                auditTrail.setNewValue(Integer.toString(newNoOfShares));
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
        } catch (Exception exe) {
            // Every failure surfaces with this fixed message, including a null field compared with
            // equals above, and the original exception is not attached.
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER SHARE HOLDING");
        }
        return true;
    }

    /**
     * Returns one flat Vector with five entries per dependent row: Bank, CustomerId, DependentDOB
     * as a java.sql.Date, DependentName and Relation. Entries 5k to 5k+4 belong to row k, counting
     * from zero.
     */
    public Vector getDependentDet(String Acc, String BankId, long ISN) throws Exception {
        String sqlStart = "Select Bank,CustomerId,DependentDOB,DependentName,Relation from ",
                sqlEnd = "";
        Object Rs = null;
        Vector custInfo = new Vector();
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;
        try {
            String custSQL = " CustDependents where CUSTOMERISN =";

            custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "'";
            sqlEnd = custSQL;
            String strSQL = sqlStart + sqlEnd;
            Rs = dataCtlr.getRowSet(strSQL);
            int rsValid = 0;
            try{
                    validatorCtlr.valCheckRowSet((RowSet)Rs);
                }catch (Exception e){
                    // Replaces whatever the check threw with this message. The outer catch then
                    // rethrows it with the message text kept.
                    throw new EJBException("No Customer Dependent Details Exeist For Entered Customer");
                }
            ((RowSet) Rs).beforeFirst();
            // The rewind above makes the loop start at the first row, wherever the check left the
            // cursor.
            while (((RowSet) Rs).next()) {
                for (int i = 1; i <= 5; i++) {
                    // Column 3 is DependentDOB, the only column read as a date.
                    if (i == 3) {
                        custInfo.addElement(((RowSet) Rs).getDate(i));
                    } else {
                        custInfo.addElement(((RowSet) Rs).getString(i));
                    }
                }
            }
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return custInfo;
    }
        /**
         * Same query as getDependentDet with SRLNO added as column 2, so DependentDOB is column 4
         * here. The RowSet is returned rewound to before its first row.
         */
        public RowSet getDependentDetNew(String Acc, String BankId, long ISN) throws Exception {
        String sqlStart = "Select Bank,SRLNO,CustomerId,DependentDOB,DependentName,Relation from ",
                sqlEnd = "";
        Object Rs = null;
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;
        try {
            String custSQL = " CustDependents where CUSTOMERISN =";

            custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "'";
            sqlEnd = custSQL;
            String strSQL = sqlStart + sqlEnd;
            Rs = dataCtlr.getRowSet(strSQL);
            int rsValid = 0;
            try{
                    validatorCtlr.valCheckRowSet((RowSet)Rs);
                }catch (Exception e){
                    throw new EJBException("No Customer Dependent Details Exeist For Entered Customer");
                }

            ((RowSet) Rs).beforeFirst();
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return (RowSet) Rs;
    }
    /**
     * Inserts a dependent with the next per-customer serial number, then one audit row whose
     * column is all and whose old value is fixed text. Returns false when either insert does not
     * report exactly one row, and any exception becomes an EJBException with a fixed message.
     */
    public boolean addDependentDet(Hashtable DependentDet, Hashtable Flds) throws Exception {
        String sqlStart = " Insert into ",
                sqlEnd = "",
                sqlNext = "";
        int retVal = 1;
        String parentBank = (String) Flds.get("ParentBank"),
                parentBranch = (String) Flds.get("ParentBranch"),
                custModule = "",
                custScheme = "",
                userCode = (String) Flds.get("UserCode"),
                custID = (String) Flds.get("CustID");
        long custISN = (Long) Flds.get("ISN");
        String dependentName = (String) DependentDet.get("DependentName");
        String dependentRelation = (String) DependentDet.get("DependentRelatioship");
        String dependentDOB = (String) DependentDet.get("DependentDOB");
        String applicationDate = (String) DependentDet.get("AppliedDate");
        String transDetail;
        int sqlSrlAutNo = 0;
        try {
            sqlStart = sqlStart + " custdependents";
            // next serial number of the customer's dependents
            String strSqlSrlAut = "select nvl(max(SrlNo+1),1) from  custdependents where CustomerISN =";
            // The numbering is per customer, not global. A customer with dependents numbered 1 to
            // 3 gets 4, and one with none gets 1 through nvl.
            strSqlSrlAut = strSqlSrlAut + custISN;
            sqlNext = strSqlSrlAut;
            Object Rs = dataCtlr.getRowSet(sqlNext);
            ((RowSet) Rs).first();


            sqlSrlAutNo = ((RowSet)Rs).getInt(1);

            sqlEnd = "(CUSTOMERISN,DEPENDENTDOB, DEPENDENTNAME,RELATION, BANK,CUSTOMERID,SRLNO)";
            sqlEnd = sqlEnd + " values";
            sqlEnd = sqlEnd + " (" + custISN;
            // The date of birth goes in as quoted text, leaving its conversion to the database.
            sqlEnd = sqlEnd + ",'" + escapeLiteral(dependentDOB) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(dependentName) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(dependentRelation) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(custID) + "'";
            sqlEnd = sqlEnd + "," + sqlSrlAutNo + ")";
            // NEWVALUE keeps every inserted value in one string, ordered ISN, serial, date of
            // birth, name, relation, bank, customer id. This is not the column order of the insert
            // above.
            transDetail = "New Value (" + custISN + "," + sqlSrlAutNo + "," + dependentDOB + "," + dependentName + "," + dependentRelation + "," + parentBank + "," + custID + ")";
            String strSQL = sqlStart + sqlEnd;
            retVal = dataCtlr.addNewRecord(strSQL);
            if (retVal != 1) {
                return false;
            }

            String timeStr = "";
            SimpleDateFormat dPrint = new SimpleDateFormat("dd-MMM-yyyy ");
            String dateStr = dPrint.format(new java.util.Date());
            InetAddress address = InetAddress.getLocalHost();
            String machineId = address.getHostAddress();
            sqlStart = "";
            sqlStart = "insert into  audittrail ";
            sqlEnd = "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
            sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
            sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
            sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
            sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID) ";
            sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
            // SYSTEMTIME is taken from the database clock, while SYSTEMDATE above comes from this
            // server's clock.
            sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
            sqlEnd = sqlEnd + ",'" + custModule + "'";
            sqlEnd = sqlEnd + ",'" + custScheme + "'";
            sqlEnd = sqlEnd + ",null";
            sqlEnd = sqlEnd + ",null";
            sqlEnd = sqlEnd + "," + custISN;
            sqlEnd = sqlEnd + ",0" ;
            sqlEnd = sqlEnd + ",'CustDependents'";
            sqlEnd = sqlEnd + ",'all'";
            sqlEnd = sqlEnd + ",'No old Value'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(transDetail) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
            // Concatenating a Java null yields the bare word null, which the database reads as SQL
            // NULL, so AUTHORISERID is left empty.
            sqlEnd = sqlEnd + "," + null;
            sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
            sqlEnd = sqlEnd + ",'" + machineId + "')";
            strSQL = sqlStart + sqlEnd;
            retVal = dataCtlr.addNewRecord(strSQL);
            if (retVal == 1)
                return true;
            return false;
        } catch (Exception ex) {
            throw new EJBException("Addtion For New Customer Dependent Fails");
        }
    }

    /**
     * Updates one dependent and writes an audit row for each changed field, in the order date of
     * birth, name, relation. Returns true without any audit row when nothing changed.
     */
    public boolean modifyDependentDet(Hashtable oldDependentDet, Hashtable newDependentDet, Hashtable Flds) throws Exception {
        String sqlStart = "Update ",
                sqlEnd = "",
                sqlNext = "";

        int retVal = 0;

        String parentBank = (String) Flds.get("ParentBank"),
                parentBranch = (String) Flds.get("ParentBranch"),
                custModule = "",
                custScheme = "",
                userCode = (String) Flds.get("UserCode"),
                custID = (String) Flds.get("CustID");
        long custISN = (Long) Flds.get("ISN");
        String applicationDate = (String) Flds.get("ApplicationDate");

        String newDependentName = (String) newDependentDet.get("DependentName");
        String newDependentRelation = (String) newDependentDet.get("DependentRelatioship");
        String newDependentDOB = (String) newDependentDet.get("DependentDOB");

        String oldDependentName = (String) oldDependentDet.get("DependentName");
        String oldDependentRelation = (String) oldDependentDet.get("DependentRelatioship");
        String oldDependentDOB = (String) oldDependentDet.get("DependentDOB");
     Object Rs = null;

        try {
            sqlStart = sqlStart + " custdependents set";
            sqlStart += " DEPENDENTDOB ='" + escapeLiteral(newDependentDOB) + "'";
            sqlStart += ",DEPENDENTNAME='" + escapeLiteral(newDependentName)+ "'";
            sqlStart += ", RELATION= '" + escapeLiteral(newDependentRelation) + "'" ;

            // The row is found by its old date of birth, name and relation plus customer id, bank
            // and ISN. The key holds no serial number, so identical dependents are all updated
            // together. Only zero matched rows counts as failure; several are accepted.
            sqlEnd = " where  DEPENDENTDOB ='" + escapeLiteral(oldDependentDOB) + "'";
            sqlEnd += " and DEPENDENTNAME='" + escapeLiteral(oldDependentName)+"'" ;
            sqlEnd += "and RELATION ='" + escapeLiteral(oldDependentRelation) + "'";
            sqlEnd += "and CUSTOMERID ='" + escapeLiteral(custID) + "'";
            sqlEnd += " and Bank ='" + escapeLiteral(parentBank) + "'";
            sqlEnd += " and CustomerISN =" + custISN;
            String strSQL = sqlStart + sqlEnd;
            retVal = dataCtlr.updateRecord(strSQL);
            if (retVal == 0) {

                return false;
            }
            // next audit trail serial number
            Rs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
            ((RowSet)Rs).first();
            // One serial number, the highest in the whole audit table plus one, is shared by every
            // audit row this call writes, so a maximum of 41 gives 42 to each row. On an empty
            // table max returns NULL, which getLong reads as 0.
            long serialNo = ((RowSet)Rs).getLong(1);
            String timeStr = "";
            SimpleDateFormat dPrint = new SimpleDateFormat("dd-MMM-yyyy ");
            String dateStr = dPrint.format(new java.util.Date());
            InetAddress address = InetAddress.getLocalHost();
            String machineId = address.getHostAddress();
            if (!newDependentDOB.equals(oldDependentDOB)) {
                sqlStart = "";
                sqlStart = "insert into  audittrail";
                sqlEnd = "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
                sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
                sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
                sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
                sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID)";
                sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
                sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";

                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
                sqlEnd = sqlEnd + ",'" + custModule + "'";
                sqlEnd = sqlEnd + ",'" + custScheme + "'";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + "," + custISN;
                sqlEnd = sqlEnd + "," + serialNo;
                sqlEnd = sqlEnd + ",'CustDependents'";
                sqlEnd = sqlEnd + ",'DependentDoB'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(oldDependentDOB) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(newDependentDOB) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
                sqlEnd = sqlEnd + ",'" + machineId + "')";
                strSQL = sqlStart + sqlEnd;
                retVal = dataCtlr.addNewRecord(strSQL);
                if (retVal != 1) {
                    return false;
                }
            }
            if (!newDependentName.equals(oldDependentName)){
                sqlStart = "";
                sqlStart = "insert into  audittrail ";
                sqlEnd = "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
                sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
                sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
                sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
                sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID)";
                sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
                sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
                sqlEnd = sqlEnd + ",'" + custModule + "'";
                sqlEnd = sqlEnd + ",'" + custScheme + "'";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + "," + custISN;
                sqlEnd = sqlEnd + "," + serialNo;
                sqlEnd = sqlEnd + ",'CustDependents'";
                sqlEnd = sqlEnd + ",'DependentName'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(oldDependentName) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(newDependentName) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
                sqlEnd = sqlEnd + ",'" + machineId + "')";
                strSQL = sqlStart + sqlEnd;
                retVal = dataCtlr.addNewRecord(strSQL);
                if (retVal != 1) {
                    return false;
                }
            }

            // This check must stay last because it returns directly. Any audit step placed after
            // it would be skipped whenever the relation changed.
            if (!newDependentRelation.equals(oldDependentRelation)){
                sqlStart = "";
                sqlStart = "insert into  audittrail ";
                sqlEnd = "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
                sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
                sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
                sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
                sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID) ";
                sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
                sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
                sqlEnd = sqlEnd + ",'" + custModule + "'";
                sqlEnd = sqlEnd + ",'" + custScheme + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + "," + custISN;
                sqlEnd = sqlEnd + "," + serialNo;
                sqlEnd = sqlEnd + ",'CustDependents'";
                sqlEnd = sqlEnd + ",'Relation'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(oldDependentRelation) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(newDependentRelation) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
                sqlEnd = sqlEnd + ",'" + machineId + "')";
                strSQL = sqlStart + sqlEnd;
                retVal = dataCtlr.addNewRecord(strSQL);
                if (retVal == 1)
                    return true;
                return false;
            }
        } catch (Exception Ex) {
            throw new EJBException(Ex.getMessage());
        }
        return true;
    }

    /**
     * Returns a flat Vector of the first 16 columns of each matching Addresses row as strings. The
     * order follows the table's column order because the query selects *. No match throws
     * EJBException, and database errors pass through unwrapped.
     */
    public Vector getAddressInfo(String Acc, String BankId, String BranchId, long ISN)
            throws Exception {
        String sqlStart = "Select ",
                sqlEnd = "";
        Object Rs = null;
        Vector custInfo = new Vector();

        String custSQL = "* from  Addresses where ISN =";
        custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "' and Branch ='" + escapeLiteral(BranchId) + "'";
        sqlEnd = custSQL;
        String strSQL = sqlStart + sqlEnd;
        Rs = dataCtlr.getRowSet(strSQL);
        // Probing with next moves the cursor onto the first row, so the rewind below is needed or
        // the loop would skip that row.
        if ( Rs != null && !((RowSet)Rs).next() ) {
            throw new EJBException("No Address Details Exists For Entered Customer");
        }
        ((RowSet) Rs).beforeFirst();
        while (((RowSet) Rs).next()) {
            for (int i = 1; i <= 16; i++) {
                custInfo.addElement(((RowSet) Rs).getString(i));
            }
        }
        return custInfo;
    }
        /**
         * Narrows the address lookup to one account by module, scheme and account number. The
         * RowSet is returned rewound to before its first row.
         */
        public RowSet getAccountAddressInfo(String BankId, String BranchId, long ISN,String Module,String Scheme,String AccountNo)
            throws Exception {
        String sqlStart = "Select ",
                sqlEnd = "";
        Object Rs = null;
        Vector custInfo = new Vector();
        int rsValid=0;
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;
        String custSQL = "* from  Addresses where ISN =";
        custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "' and branch='"+escapeLiteral(BranchId)+"' and module='"+escapeLiteral(Module)+"' and scheme='"+escapeLiteral(Scheme)+"' and accountno='"+escapeLiteral(AccountNo)+"'";
        sqlEnd = custSQL;
        String strSQL = sqlStart + sqlEnd;
        Rs = dataCtlr.getRowSet(strSQL);
        try{
                validatorCtlr.valCheckRowSet((RowSet)Rs);
            }catch (Exception e){
                throw new EJBException("No Address Details Exeist For Entered Customer");
            }


        ((RowSet) Rs).beforeFirst();
        return (RowSet) Rs;
    }
    /**
     * Matches on ISN alone, without bank or branch, and Acc appears only in the not-found message.
     * Unlike the other getters, the cursor is returned where the check left it, not rewound.
     */
    public RowSet getAddressInfoNew(String Acc, String BankId, String BranchId, long ISN)
            throws Exception {
        String sqlStart = "Select ",
                sqlEnd = "";
        Object Rs = null;
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;

        try {
            String custSQL = "* from  Addresses where ISN =";
            custSQL = custSQL + ISN;
            sqlEnd = custSQL;
            String strSQL = sqlStart + sqlEnd;
            Rs = dataCtlr.getRowSet(strSQL);
            try{
                    validatorCtlr.valCheckRowSet((RowSet)Rs);

                }catch (Exception e){
                    throw new EJBException("No Address Info Available For Entered Customer - "+Acc );
                }

        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return (RowSet) Rs;
    }

/*
 * Session bean that maintains customer records: adding and modifying customer
 * addresses, writing audit trail rows for each changed field, and reading
 * contact rows for a customer.
 */
  
public boolean addAddressDet(Hashtable addressInfo,Hashtable sessionInfo) throws Exception
	{
		String bkCd=sqlText((String) sessionInfo.get("ParentBank"));
		String brCd=sqlText((String) sessionInfo.get("ParentBranch"));
		// Module and scheme stay empty, so the address and its audit row store empty strings for
		// them.
		String mdlCd="";
		String sCd="";  
		String oprtrId=sqlText((String) sessionInfo.get("UserCode"));
		String custId=sqlText((String) sessionInfo.get("CustID"));
		// The casts and lookups above run before the try, so a missing ISN or a non-String value
		// throws directly rather than as an EJBException.
		long isn=((Long) sessionInfo.get("ISN")).longValue();
		String addType=sqlText((String)addressInfo.get("AddressType"));
		String addr1=sqlText((String)addressInfo.get("Address1"));
		String addr2=sqlText((String)addressInfo.get("Address2"));
		String addr3=sqlText((String)addressInfo.get("Address3"));
		String city=sqlText((String)addressInfo.get("City"));
		String pinCd=sqlText((String)addressInfo.get("PinCode"));
		String stCd=sqlText((String)addressInfo.get("StateCode"));
		String cntryCd=sqlText((String)addressInfo.get("CountryCode"));
		String appDt=sqlText((String)addressInfo.get("AppliedDate"));
		
										
		try
		{											
		int srlNo=0;
			// ISN is a long and goes into the SQL unquoted, so it needs no escaping.
			String selStr ="Select max(srlno) from addresses where ISN = "+isn+"" ;			
	 
		RowSet addRowSet=dataCtlr.getRowSet(selStr);
		try
		{
			validatorCtlr.valCheckRowSet(addRowSet);
			addRowSet.first();			        
			// The next serial number is the highest existing one plus one: a maximum of 3 gives 4.
			// A SQL NULL maximum reads as 0 through getInt, so the first address gets 1.
			srlNo =addRowSet.getInt(1)+ 1;		
		}
		catch(Exception e)
		{
			// serial number stays 0 when no row can be read
		}
		
		String insertStr=" Insert into " ;
		insertStr+=" Addresses";
		insertStr +="(";
		insertStr += "ISN, ";
		insertStr += "ADDRESSTYPE, ";
		insertStr += "SRLNO, ";
		insertStr += "ADDRESS1 ,";
		insertStr += "ADDRESS2, ";
		insertStr += "ADDRESS3,";
		insertStr += "CITY,";
		insertStr += "PINCODE,";
		insertStr += "STATECODE,";
		insertStr += "COUNTRYCODE, ";
		insertStr += "BANK, ";
		insertStr += "BRANCH,";
		insertStr += "MODULE,";
		insertStr += "SCHEME, ";
		insertStr += "ACCOUNTNO, ";
		insertStr += "CUSTOMERID)";
		insertStr += " values (";
		insertStr += isn +",'";
		insertStr += addType +"'," ;
		insertStr += srlNo + ",'";
		insertStr += addr1 +"','";
		insertStr += addr2 +"','";
		insertStr += addr3 +"','";
		insertStr += city +"','";
		insertStr += pinCd +"','";
		insertStr += stCd +"','";
		insertStr += cntryCd +"','";
		insertStr += bkCd +"','";
		insertStr += brCd +"','";
		insertStr += mdlCd +"','";
		insertStr += sCd +"',";
		// Concatenating a null reference yields the text null, so ACCOUNTNO gets SQL NULL rather
		// than a quoted string.
		insertStr += null +",'";
		insertStr += custId +"')";
		
		// summary of the inserted values, stored as the audit trail's new value
		String strnew=" New value (" ;
		strnew +=  isn+ "," ;
		strnew += addType +"," ;
		strnew += srlNo+ ",";
		strnew += addr1 +",";
		strnew += addr2 +",";
		strnew += addr3 +","; 
		strnew += city+","; 
		strnew += pinCd+","; 
		strnew += stCd+","; 
		strnew += cntryCd +","; 
		strnew += bkCd +","; 
		strnew += brCd +",";
		strnew += mdlCd +",";
		strnew += sCd +",";
		strnew += null +","; 
		
		strnew += custId +")";
			
		int nRecs = dataCtlr.addNewRecord(insertStr);
			if(nRecs == 1)
		{ 
		
			SimpleDateFormat formatter= new SimpleDateFormat("dd-MMM-yyyy ");							
			Date currdate = new Date();
			String sysTime = formatter.format(currdate) ;					
			// Appends the closing quote of the SYSTEMDATE literal opened by "values('" and fills
			// SYSTEMTIME from the database clock. The Java formatter supplies only the date, using
			// the JVM's default locale for the month name, with its trailing space kept inside the
			// literal.
			sysTime=sysTime+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
			String machineId = "";	
			// This records the address of the host running the bean, not of the caller.
			machineId += InetAddress.getLocalHost().getHostAddress();
			String newVal1 = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newVal1 +="CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newVal1 += "MACHINEID) ";
			newVal1 += " values('"+sysTime ;
			newVal1 += ",'"+bkCd +"','" ; 
			newVal1 += brCd +"','"; 
			newVal1 += mdlCd +"','"; 
			newVal1 += sCd +"',";
			// These two unquoted nulls fill ACCOUNTNO and ACCOUNTISN with SQL NULL; the later null
			// fills AUTHORISERID the same way.
			newVal1 += null +"," ; 
			newVal1 += null+"," ; 
			newVal1 += isn+"," ;
			newVal1 += srlNo+",'";
			// A new address has no prior state, so one row with column 'all' stands for the whole
			// record.
			newVal1 +="Addresses','all','no old value'" + ",'" ;
			newVal1 += strnew+"','"+oprtrId+"'," ;
			newVal1 += null+",'"+appDt+"','";
			newVal1 += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newVal1);
				if(nrds  == 1)
				return true;
			else
				return false;
		}
		else
			return false;
		}
		catch(Exception e)			{
			// Every failure inside the try, including audit failures thrown as exceptions, becomes
			// this one message, and the original cause is not kept.
			throw new EJBException("Addtion For New Customer Address Details Fails");
			}
	}	// end of Adding Address  Detais  
	
	
/*************** This is to Modify Address Details for Existing customer
	* @param 		Hashtable,Hashtable,Hashtable
		* @return 		true or false 
		* @exception 	EJBException 
*****************************************************************************************/
	
	public boolean modifyAddressDet(Hashtable oldInfo,Hashtable newInfo,Hashtable sessionInfo) throws Exception
	{
		String bkCd=sqlText((String) sessionInfo.get("ParentBank"));
		String brCd=sqlText((String) sessionInfo.get("ParentBranch"));
		String mdlCd=sqlText((String) sessionInfo.get("Module"));
		String sCd=sqlText((String) sessionInfo.get("Scheme"));
		String oprtrId=sqlText((String) sessionInfo.get("UserCode"));
		String custId=sqlText((String) sessionInfo.get("CustID"));
		long isn=((Long) sessionInfo.get("ISN")).longValue();
		// The application date comes from the session here, but from the address table as
		// AppliedDate when adding.
		String appnDt=sqlText((String) sessionInfo.get("ApplicationDate"));
		
		String nAddType=sqlText((String)newInfo.get("AddressType"));
		String nAddr1=sqlText((String)newInfo.get("Address1"));
		String nAddr2=sqlText((String)newInfo.get("Address2"));
		String nAddr3=sqlText((String)newInfo.get("Address3"));
		// The new and old tables use the key CityName, whereas addAddressDet reads City.
		String nCity=sqlText((String)newInfo.get("CityName"));
		String nPinCd=sqlText((String)newInfo.get("PinCode"));
		String nstCd=sqlText((String)newInfo.get("StateCode"));
		String ncntCd=sqlText((String)newInfo.get("CountryCode"));
		
		int oSrlNo=((Integer) oldInfo.get("SrNo")).intValue();
		String oAddType=sqlText((String)oldInfo.get("AddressType"));
		String oAddr1=sqlText((String)oldInfo.get("Address1"));
		String oAddr2=sqlText((String)oldInfo.get("Address2"));
		String oAddr3=sqlText((String)oldInfo.get("Address3"));
		String oCity=sqlText((String)oldInfo.get("CityName"));
		String oPinCd=sqlText((String)oldInfo.get("PinCode"));
		String ostCd=sqlText((String)oldInfo.get("StateCode"));
		String ocntCd=sqlText((String)oldInfo.get("CountryCode"));
					
		try
		{
			String modStr="Update Addresses " ;
			modStr += " set ADDRESSTYPE ='"+nAddType +"',";
			modStr += " ADDRESS1='"+nAddr1+"',";
			modStr += " ADDRESS2= '"+nAddr2+"',";
			modStr += " ADDRESS3= '"+nAddr3+"'";
			modStr += ",CITY='"+nCity+"',";
			modStr += "PINCODE= '"+nPinCd+"',";
			modStr += " STATECODE= '"+nstCd+"'";
			modStr += ",COUNTRYCODE='"+ncntCd+"'";
			modStr += " where ";
			// SRLNO is matched as a quoted literal and the branch is not part of the match. Only
			// one matched row counts as success.
			modStr += "  SRLNO='"+oSrlNo+"' and Bank ='"+bkCd+"'";
			modStr += " and ISN ="+isn+"";
	
		int nRecs =dataCtlr.updateRecord(modStr);
				
		// Zero matched rows, or more than one, returns false with no audit rows written. This
		// method issues no rollback of the update itself.
		if(nRecs == 1)
		{
			
			SimpleDateFormat formatter= new SimpleDateFormat("dd-MMM-yyyy ");	 						
			Date currdate = new Date();
			String sysTime = formatter.format(currdate) ;					
			sysTime=sysTime+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
			String machineId = ""; 
			machineId += InetAddress.getLocalHost().getHostAddress();
			// one audit trail row for each changed column
			if(!nAddType.equals(oAddType))
			{ 
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID) ";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','AddressType','"+oAddType +"'" + "," ;
			newInsrt += "'" + nAddType +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			
			// A failed audit insert returns false at once, so the remaining columns get no audit
			// row. Audit rows already written stay as issued.
			if(nrds  != 1)
				return false;
			}
			if(!nAddr1.equals(oAddr1))
			{
			
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','Address1','"+oAddr1+"'" + "," ;
			newInsrt += "'" + nAddr1 +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			if(!nAddr2.equals(oAddr2))
			{
			
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','Address2','"+oAddr2+"'" + "," ;
			newInsrt += "'" + nAddr2 +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			if(!nAddr3.equals(oAddr3))
			{
				
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','Address3','"+oAddr3+"'" + "," ;
			newInsrt += "'" + nAddr3 +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			
			if(!nCity.equals(oCity))
			{
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','City','"+oCity+"'" + "," ;
			newInsrt += "'" + nCity +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			
			if(!nPinCd.equals(oPinCd))
			{
			 
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID) ";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','PinCode','"+oPinCd+"'" + "," ;
			newInsrt += "'" + nPinCd +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
				
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
				
			if(!nstCd.equals(ostCd))
			{
			
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID) ";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','StateCode','"+ostCd+"'" + "," ;
			newInsrt += "'" + nstCd +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
				
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
				
			}
			if(!ncntCd.equals(ocntCd))
			{
				
			String newInsrt =	"insert into  audittrail (SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','CountryCode','"+ocntCd+"'" + "," ;
			newInsrt += "'" + ncntCd+"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
				
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
				
			}
			
			return true;
		}
				
		else
			return false;
		
		}
		catch(Exception e)	{
								throw new EJBException("FAIL TO MODIFY ADDRESS DETAILS");
							}
				
		}	// end of Modifying Address  Detais  
		
		
	/*************** This is to Retrive ContactsInfo Details for Existing Customer
		 * @param 		String,String,String,long
		 * @return 		Vector
		 * @exception 	EJBException
	*****************************************************************************************/
	
	public Vector getContactsInfo(String custId, String bkCd,String brCd,long isn) throws Exception
	{
		Vector colInfo=null;
		int j = 0;		
		colInfo = new Vector();
		int cnt=0;
		int rowCnt=0;
		try
		{
			int i =1;
			
			String newStr = "Select * from ";
			newStr += " Contacts where ISN =";
			newStr += isn;
			newStr += " and Bank ="+"'"+sqlText(bkCd)+"' and Branch ="+"'"+sqlText(brCd)+"' ";
			newStr += " order by CONTACTSRLNO ";
			RowSet contactRowSet=dataCtlr.getRowSet(newStr);
			try
				{
				validatorCtlr.valCheckRowSet(contactRowSet);
				}
				 catch (Exception e)
				{
					// This EJBException is caught by the outer catch below and rethrown with the
					// same message.
					throw new EJBException("No Contact Details Exeist For Entered Customer");
				}
			contactRowSet.beforeFirst();
				// Rows are flattened into one Vector with ten columns per row, so 3 rows give 30
				// elements, and row r, column k sits at index r*10 + k - 1. Contacts must have at
				// least ten columns, or getString throws.
				while(contactRowSet.next())
				{
				for (int k=1; k<=10; k++)
					colInfo.addElement(contactRowSet.getString(k));
				}
				return colInfo;
		}
		catch(Exception e)	{
								throw new EJBException(e.getMessage());
							}
	}	// end of retrieving ContactsInfo  Detais  

	public RowSet getContactsInfoNew(String custId, String bkCd,String brCd,long isn) throws Exception
	{
		Vector colInfo=null;
		int j = 0;		
		int cnt=0;
		int rowCnt=0;
			int i =1;
			
			String newStr = "Select * from ";
			newStr += " Contacts where ISN =";
			newStr += isn;
			
			// Unlike getContactsInfo, this filters by ISN only, ignoring bank and branch. It
			// returns the row set itself, so the caller owns the cursor position.
			newStr += " order by CONTACTSRLNO";
			RowSet contactRowSet=dataCtlr.getRowSet(newStr);
			try
				{
				validatorCtlr.valCheckRowSet(contactRowSet);
				}
				 catch (Exception e)
				{
					throw new EJBException("No Contact Details Exeist For Entered Customer");
				}
			// Exceptions from getRowSet are not wrapped here and reach the caller as thrown.
			return contactRowSet;
}

	private ValidatorCtlr valCtlr;

	public boolean addContactsDet(Hashtable contacts, Hashtable objId)
			throws Exception {
		RowSet rowSet = null;
		int maxSrl = 0;

		String sBank = (String) objId.get("ParentBank");
		String sBranch = (String) objId.get("ParentBranch");
		String sModule = "";
		String sScheme = "";
		String sOpId = (String) objId.get("UserCode");
		String sCustID = (String) objId.get("CustID");
		// A missing or non-Long ISN fails here, before any try, so it propagates as is rather than
		// as an EJBException.
		long lISN = (Long) objId.get("ISN");

		String sContactCode = (String) contacts.get("ContactCode");
		String sContactNo = (String) contacts.get("ContactNo");
		String sAppDate = (String) contacts.get("AppliedDate");

		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("Select max(CONTACTSRLNO) from contacts ")
				.append("where ISN = ").append(lISN).append("");

		rowSet = dataCtlr.getRowSet(strBuffer.toString());
		try {
			valCtlr.valCheckRowSet(rowSet);
			rowSet.first();
			// max() over no rows gives SQL NULL, which getInt reads as 0, so the first contact for
			// an ISN gets serial 1. Any failure while reading falls back to serial 0 below.
			maxSrl = rowSet.getInt(1) + 1;
		} catch (Exception e) {
			maxSrl = 0;
		}

		int sSrl = maxSrl;

		try {
			try {
				String sAssetsCode = "";

				StringBuffer sqlContAdd = new StringBuffer();
				sqlContAdd
						.append("INSERT INTO contacts ")
						.append("(ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,")
						.append("BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID) ")
						.append(" VALUES (").append(lISN).append(",'")
						.append(escapeSql(sContactCode)).append("',").append(sSrl)
						.append(",'").append(escapeSql(sContactNo));
				sqlContAdd.append("','").append(escapeSql(sBank)).append("','")
						.append(escapeSql(sBranch)).append("','").append(escapeSql(sModule)).append("','")
						.append(escapeSql(sScheme)).append("',").append((Object) null).append(",'")
						.append(escapeSql(sCustID)).append("')");
				dataCtlr.addNewRecord(sqlContAdd.toString(), "N");

			} catch (Exception e) {
				// This message-less exception is caught by the outer handler and replaced with its
				// message. An insert failure and an audit failure therefore surface the same way.
				throw new EJBException();
			}
			// The trailing space is part of the SYSTEMDATE value. The month abbreviation follows
			// the default locale.
			String sSysDate = new SimpleDateFormat("dd-MMM-yyyy ")
					.format(new Date());
			String sSysTime = "";
			String sMachineID = InetAddress.getLocalHost().getHostAddress();

			StringBuffer queryHis = new StringBuffer();
			// Readable list of the inserted values, stored as the audit NEWVALUE. It is built
			// unescaped and escaped once as a whole; null parts show as the word null.
			queryHis.append("New VALUES (").append(lISN).append(",").append(
					sContactCode).append(",").append(sSrl).append(",").append(
					sContactNo).append(",").append(sBank).append(",").append(
					sBranch).append(",").append(sModule).append(",").append(sScheme)
					.append(",").append((Object) null).append(",").append(sCustID).append(
							")");

			String queryAddHis = "insert into  audittrail "
					+ "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,"
					+ "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,"
					+ "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, "
					+ "APPLICATIONDATE, MACHINEID)" + " values('";

			StringBuffer auditQueryAdd = new StringBuffer();

			// SYSTEMTIME is taken from the database clock's time of day, not the Java host.
			// ACCOUNTNO and ACCOUNTISN stay SQL NULL, and CUSTOMERISN gets the ISN.
			auditQueryAdd.append(queryAddHis).append(sSysDate).append(
					"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'")
					.append(escapeSql(sBank)).append("','").append(escapeSql(sBranch)).append("','")
					.append(escapeSql(sModule)).append("','").append(escapeSql(sScheme)).append("',")
					.append((Object) null).append(",").append((Object) null).append(",").append(lISN)
					.append(",").append(sSrl).append(",").append(
							"'Contacts','all','no old value'").append(",'")
					.append(escapeSql(queryHis.toString())).append("','").append(escapeSql(sOpId)).append("',")
					.append((Object) null).append(",").append("'").append(escapeSql(sAppDate)).append(
							"','").append(escapeSql(sMachineID)).append("')");

			int sCount = dataCtlr.addNewRecord(auditQueryAdd.toString());

			// True only when the audit insert reports exactly one row. The contact insert has
			// already been issued either way.
			if (sCount == 1)
				return true;
			else
				return false;
		} catch (Exception e) {
			throw new EJBException("Addtion For New Customer Address Details Fails");
		}

	}

	/**
	 * Updates one contact row matched by serial, bank and ISN, then writes one audit row per
	 * changed field: ContactCode first, then ContactNo. Returns false if the update or any audit
	 * insert does not affect exactly one row.
	 */
	public boolean modifyContactsDet(Hashtable oldConts, Hashtable newConts,
			Hashtable objId) throws Exception {
		String sBank = (String) objId.get("ParentBank");
		String sBranch = (String) objId.get("ParentBranch");
		String sModule = "";
		String sScheme = "";
		String sOpId = (String) objId.get("UserCode");
		String sCustID = (String) objId.get("CustID");
		long lISN = (Long) objId.get("ISN");
		String sAppDate = (String) objId.get("ApplicationDate");

		String sNewContactCode = (String) newConts.get("ContactCode");
		String sNewContactNo = (String) newConts.get("ContactNo");

		// SrNo must be an Integer. Read outside the try, a missing value throws
		// NullPointerException directly.
		int sSrl = ((Integer) oldConts.get("SrNo")).intValue();
		String sOldContactCode = (String) oldConts.get("ContactCode");
		String sOldContactNo = (String) oldConts.get("ContactNo");

		try {
			StringBuffer sqlReqCust = new StringBuffer();
			sqlReqCust.append("Update Contacts  set CONTACTCODE ='").append(
					escapeSql(sNewContactCode)).append("', CONTACTNO = '").append(
					escapeSql(sNewContactNo));

			sqlReqCust.append("' where CONTACTSRLNO= ").append(sSrl).append(
					"");
			sqlReqCust.append(" and Bank ='").append(escapeSql(sBank)).append(
					"' and ISN =").append(lISN);

			String sQuery = sqlReqCust.toString();
			int sCount = 0;
			sCount = dataCtlr.updateRecord(sQuery, "N");

			if (sCount != 1)
				return false;

			String sSysDate = new SimpleDateFormat("dd-MMM-yyyy ")
					.format(new Date());
			String sSysTime = "";
			String sMachineID = InetAddress.getLocalHost().getHostAddress();

			String queryAddHis = "insert into  audittrail "
					+ "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,"
					+ "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,"
					+ "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, "
					+ "AUTHORISERID, " + "APPLICATIONDATE, MACHINEID) " + " values('";

			// A null new code throws here and is reported as the generic modify failure.
			if (!sNewContactCode.equals(sOldContactCode)) {
				StringBuffer auditQueryAdd = new StringBuffer();

				auditQueryAdd.append(queryAddHis).append(sSysDate).append(
						"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'")
						.append(escapeSql(sBank)).append("','").append(escapeSql(sBranch)).append(
								"','").append(escapeSql(sModule)).append("','").append(
								escapeSql(sScheme)).append("',").append((Object) null).append(",")
						.append((Object) null).append(",").append(lISN).append(",")
						.append(sSrl).append(",").append(
								"'Contacts','ContactCode','").append(
								escapeSql(sOldContactCode)).append("'").append(",'")
						.append(escapeSql(sNewContactCode)).append("','").append(escapeSql(sOpId))
						.append("',").append((Object) null).append(",").append((Object) null)
						.append(",'").append(escapeSql(sMachineID)).append("')");

				sCount = dataCtlr.addNewRecord(auditQueryAdd.toString());
				if (sCount != 1)
					return false;
			}

			if (!sNewContactNo.equals(sOldContactNo)) {
				StringBuffer auditQueryAdd = new StringBuffer();

				auditQueryAdd.append(queryAddHis).append(sSysDate).append(
						"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'")
						.append(escapeSql(sBank)).append("','").append(escapeSql(sBranch)).append(
								"','").append(escapeSql(sModule)).append("','").append(
								escapeSql(sScheme)).append("',").append((Object) null).append(",")
						.append((Object) null).append(",").append(lISN).append(",")
						.append(sSrl).append(",").append(
								"'Contacts','ContactNo','").append(escapeSql(sOldContactNo))
						.append("'").append(",'").append(escapeSql(sNewContactNo)).append(
								"','").append(escapeSql(sOpId)).append("',").append((Object) null)
						.append(",").append((Object) null).append(",'")
						.append(escapeSql(sMachineID)).append("')");

				sCount = dataCtlr.addNewRecord(auditQueryAdd.toString());
				if (sCount != 1)
					return false;
			}

			return (true);

		} catch (Exception ex) {
			throw new EJBException("FAIL TO MODIFY CONTACTS DETAILS");
		}

	}

	/**
	 * Returns the last matching customer row as a map. Null text columns become a single space.
	 */
	public Hashtable getPersonalInfo(String sCustomerId, String sBank, long lISN)
			throws Exception {
		RowSet rowSet = null;
		Hashtable personalDet = new Hashtable();
		int sCount = 0;

		try {

			StringBuffer persInfobuffer = new StringBuffer();
			persInfobuffer.append("Select * from customer ").append(
					"where CustomerISN =").append(lISN);
			persInfobuffer.append(" and Bank = ").append("'").append(escapeSql(sBank))
					.append("'");
			persInfobuffer.append(" and CustomerId = ").append("'").append(
					escapeSql(sCustomerId)).append("'");

			rowSet = dataCtlr.getRowSet(persInfobuffer.toString());
			try {
				valCtlr.valCheckRowSet(rowSet);

			} catch (Exception e) {
				throw new EJBException(
						"No Personal Details Exeist For Entered Customer");
			}

			// Rewinds so the loop starts at the first row wherever the cursor was left.
			rowSet.beforeFirst();
			while (rowSet.next()) {

				if (rowSet.getDate("DateOfBirth") != null)
					personalDet.put("DateOfBirth", rowSet
							.getDate("DateOfBirth"));
				else
					personalDet.put("DateOfBirth", defaultDate);

				if (rowSet.getString("MaritalStatus") != null)
					personalDet.put("MaritalStatus", rowSet
							.getString("MaritalStatus"));
				else
					personalDet.put("MaritalStatus", " ");

				if (rowSet.getString("SpouseName") != null)
					personalDet.put("SpouseName", rowSet
							.getString("SpouseName"));
				else
					personalDet.put("SpouseName", " ");

				// A Date never equals a String, so only the null test decides. A null anniversary
				// is stored as an empty String, so callers may get a Date or a String.
				if (rowSet.getDate("MarriageAniversary") != null
						&& !rowSet.getDate("MarriageAniversary").equals(""))
					personalDet.put("MarriageAniversary", rowSet
							.getDate("MarriageAniversary"));
				else
					personalDet.put("MarriageAniversary", "");

				// The wrapper is never null, so this branch always runs. getInt reads SQL NULL as
				// 0.
				if (new Integer(rowSet.getInt("NoOfDependents")) != null)
					personalDet.put("NoOfDependents", new Integer(rowSet
							.getInt("NoOfDependents")));
				else
					personalDet.put("NoOfDependents", new Integer(0));

				if (rowSet.getString("Occupation") != null)
					personalDet
							.put("Occupation", rowSet.getString("Occupation"));
				else
					personalDet.put("Occupation", " ");

				if (rowSet.getString("MTHRSMDNNAME") != null)
					personalDet
							.put("MotherName", rowSet.getString("MTHRSMDNNAME"));
				else
					personalDet.put("MotherName", " ");

				if (rowSet.getString("EmployerType") != null)
					personalDet.put("EmployerType", rowSet
							.getString("EmployerType"));
				else
					personalDet.put("EmployerType", " ");

				if (rowSet.getString("NameOfEmployer") != null)
					personalDet.put("NameOfEmployer", rowSet
							.getString("NameOfEmployer"));
				else
					personalDet.put("NameOfEmployer", " ");

				if (rowSet.getString("EmpNo") != null)
					personalDet.put("EmployeeNumber", rowSet
							.getString("EmpNo"));
				else
					personalDet.put("EmployeeNumber", " ");

				if (rowSet.getString("EmployerDetails") != null)
					personalDet.put("EmployerDetails", rowSet
							.getString("EmployerDetails"));
				else
					personalDet.put("EmployerDetails", " ");

				// The key is spelled ProfesionCode, and callers must use that spelling.
				if (rowSet.getString("ProfessionCode") != null)
					personalDet.put("ProfesionCode", rowSet
							.getString("ProfessionCode"));
				else
					personalDet.put("ProfesionCode", " ");

				if (rowSet.getString("BusinessType") != null)
					personalDet.put("BusinessType", rowSet
							.getString("BusinessType"));
				else
					personalDet.put("BusinessType", " ");

				// As above, SQL NULL arrives here as 0.0.
				if (new Double(rowSet.getDouble("IncomeSlab")) != null)
					personalDet.put("IncomeSlab", new Double(rowSet
							.getDouble("IncomeSlab")));
				else
					personalDet.put("IncomeSlab", new Double(0));

				if (rowSet.getString("pangirno") != null)
					personalDet.put("PanNo", rowSet.getString("pangirno"));
				else
					personalDet.put("PanNo", " ");
			}

		} catch (Exception ex) {
			// Every failure is rewrapped with only its message, including the no-details case.
			throw new EJBException(ex.getMessage());
		}
		return (personalDet);
	}

/*
 * Bean implementation class for Enterprise Bean: AddModCustIdCtlr
 */
    public static Class classRef;
   
    
    /*
     Method to add/modify personal details and record each changed field in the audit trail
     */
    
    public boolean addModifyPersonalDet(Hashtable htblPersonalDetOld,Hashtable htblPersonalDetNew,Hashtable htblCommon)throws Exception{
           // Returns true only when the customer update and every needed audit insert each affect
           // exactly one row. Any exception inside the try block comes out as the generic
           // EJBException.
           System.out.println("in hashtable function here it is ============htblPersonalDetNew================>"+htblPersonalDetNew);
        String strUpdate="";
         String strInsert="";
         String bank=escapeQuotes((String)htblCommon.get("ParentBank"));
         String branch=escapeQuotes((String)htblCommon.get("ParentBranch"));
         String module="";
         String scheme="";
         String operatorID=escapeQuotes((String)htblCommon.get("UserCode"));
          String customerID=escapeQuotes((String)htblCommon.get("CustID"));
          // These reads happen before the try block. A missing or non-Long ISN, or a non-String
          // value in htblCommon, throws ClassCastException or NullPointerException directly
          // instead of the wrapped EJBException.
          long customerISN=(Long)htblCommon.get("ISN");
          int serialNo=0;
        try{
            /*section to receive new personal details*/
           String strDOBNew=escapeQuotes((String)htblPersonalDetNew.get("DateOfBirth"));
           String strMrtlStatusNew=escapeQuotes((String)htblPersonalDetNew.get("MarStatus"));
           String strSpouseNameNew=escapeQuotes((String)htblPersonalDetNew.get("SpouseName"));
           String strMarriageAnnivNew=escapeQuotes((String)htblPersonalDetNew.get("MarAnnivercery"));
           // Unboxing a missing NoOfDependent key throws NullPointerException, which the catch at
           // the end turns into the generic EJBException. IncomeSlab behaves the same way.
           int intNoOfDepnadentsNew=(Integer)htblPersonalDetNew.get("NoOfDependent");
           String strOccupationNew=escapeQuotes((String)htblPersonalDetNew.get("Occupation"));
           String strMothersNameNew=escapeQuotes((String)htblPersonalDetNew.get("MotherName"));
           String strEmployersTypeNew=escapeQuotes((String)htblPersonalDetNew.get("EmployerType"));
           String strEmployersNameNew=escapeQuotes((String)htblPersonalDetNew.get("NameOfEmployer"));
           String strEmployersDetailsNew=escapeQuotes((String)htblPersonalDetNew.get("EmployerDetails"));
           String strProfessionCodeNew=escapeQuotes((String)htblPersonalDetNew.get("ProfesionCode"));
           String strBusinessTypeNew=escapeQuotes((String)htblPersonalDetNew.get("BusinessType"));
           double  dblIncomeSlabNew=(Double)htblPersonalDetNew.get("IncomeSlab");
            /*section to receive old personal details*/
            String strDOBOld=escapeQuotes((String)htblPersonalDetOld.get("DateOfBirth"));
            String strMrtlStatusOld=escapeQuotes((String)htblPersonalDetOld.get("MarStatus"));
           String strSpouseNameOld=escapeQuotes((String)htblPersonalDetOld.get("SpouseName"));
           String strMarriageAnnivOld=escapeQuotes((String)htblPersonalDetOld.get("MarAnnivercery"));
           int intNoOfDepnadentsOld=(Integer)htblPersonalDetOld.get("NoOfDependent");
           String strOccupationOld=escapeQuotes((String)htblPersonalDetOld.get("Occupation"));
           String strMothersNameOld=escapeQuotes((String)htblPersonalDetOld.get("MotherName"));
           // The old employer type is read from key NewEmployerType, while the new one comes from
           // EmployerType, so callers must fill the old map under that key.
           String strEmployersTypeOld=escapeQuotes((String)htblPersonalDetOld.get("NewEmployerType"));
           String strEmployersNameOld=escapeQuotes((String)htblPersonalDetOld.get("NameOfEmployer"));
           String strEmployersDetailsOld=escapeQuotes((String)htblPersonalDetOld.get("EmployerDetails"));
           String strProfessionCodeOld=escapeQuotes((String)htblPersonalDetOld.get("ProfesionCode"));
           String strBusinessTypeOld=escapeQuotes((String)htblPersonalDetOld.get("BusinessType"));
           double  dblIncomeSlabOld=(Double)htblPersonalDetOld.get("IncomeSlab");
          
     /*section for update customer table  */
        strUpdate="Update Customer "+" "+" set DATEOFBIRTH ='"+strDOBNew+"', MARITALSTATUS = '"+strMrtlStatusNew+"'";
        strUpdate=strUpdate+", SPOUSENAME = '"+strSpouseNameNew+"', MARRIAGEANIVERSARY = '"+strMarriageAnnivNew+"'";
        strUpdate=strUpdate+", NOOFDEPENDENTS = "+intNoOfDepnadentsNew+", OCCUPATION = '"+strOccupationNew+"', MTHRSMDNNAME = '"+strMothersNameNew+"'";
        strUpdate=strUpdate+", EMPLOYERTYPE = '"+strEmployersTypeNew+"', NAMEOFEMPLOYER = '"+strEmployersNameNew+"'";
        strUpdate=strUpdate+", EMPLOYERDETAILS = '"+strEmployersDetailsNew+"', PROFESSIONCODE = '"+strProfessionCodeNew+"'";
        strUpdate=strUpdate+", BUSINESSTYPE = '"+strBusinessTypeNew+"', INCOMESLAB = "+dblIncomeSlabNew+"";
        strUpdate=strUpdate+" Where  CustomerISN="+customerISN;
        strUpdate=strUpdate+" and CustomerID ='"+customerID+"' and Bank ='"+bank+"'";
        
        try{
            // Exactly one customer row must match ISN, ID and bank. Zero or several matches return
            // false before any audit row is written.
            if(dataCtlr.updateRecord(strUpdate)!=1){
                return false;
            }
        }catch(Exception e){
            // This EJBException is caught by the enclosing catch below. Callers therefore only see
            // the fixed FAIL TO ADD MODIFY PERSONNEL DETAILS message, not the database error.
            throw new EJBException(e.getMessage());
        }
        
         java.util.Date currentDate = new java.util.Date();
         java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
         // The pattern gives a two-digit day, a month abbreviation in the JVM's default locale, a
         // four-digit year and a trailing space. This text goes into SYSTEMDATE, while
         // APPLICATIONDATE is written as NULL.
         String applicationDate =formatter.format(currentDate);
        
         String columnName="";
         // This is the address of the host running this bean, not of the operator's client. It is
         // looked up after the update, so an UnknownHostException leaves the update done and
         // surfaces as the generic EJBException.
         String machineID = InetAddress.getLocalHost().getHostAddress();
        // Both sides went through escapeQuotes, so escaping cannot make an unchanged value look
        // changed. A null new value throws NullPointerException here, which is reported as the
        // generic EJBException.
        if(!strDOBNew.equals(strDOBOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            // SYSTEMTIME comes from the database clock, not the JVM's. to_date with only a time
            // keeps the time of day and lets the database supply its default date part.
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            // Concatenating null yields the text null, so ACCOUNTNO and ACCOUNTISN are written as
            // SQL NULL. Module and scheme go in as empty literals.
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            // Every audit row from one call has SERIALNO 0, and rows are told apart by COLUMNNAME.
            // Queries must match these labels exactly, such as 'Date Of Birth' with spaces and
            // 'MaritalStatus' without.
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','Date Of Birth','"+strDOBOld+"'";
            strInsert=strInsert+",'"+strDOBNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            // A false return here comes after the customer row has already been updated and any
            // earlier audit rows inserted. Nothing in this method undoes them.
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strMrtlStatusNew.equals(strMrtlStatusOld)){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','MaritalStatus','"+strMrtlStatusOld+"'";
            strInsert=strInsert+",'"+strMrtlStatusNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strSpouseNameNew.equals(strSpouseNameOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','SpouseName','"+strSpouseNameOld+"'";
            strInsert=strInsert+",'"+strSpouseNameNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
         if(!strMarriageAnnivNew.equals(strMarriageAnnivOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','MarriageAniversary','"+strMarriageAnnivOld+"'";
            strInsert=strInsert+",'"+strMarriageAnnivNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
         
        if(intNoOfDepnadentsNew!=intNoOfDepnadentsOld){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            // Numbers are stored as quoted text, so 2 dependents becomes '2'.
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','NoOfDependents','"+intNoOfDepnadentsOld+"'";
            strInsert=strInsert+",'"+intNoOfDepnadentsNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
       if(!strOccupationNew.equals(strOccupationOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','Occupation','"+strOccupationOld+"'";
            strInsert=strInsert+",'"+strOccupationNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
       }
        
     if(!strEmployersTypeNew.equals(strEmployersTypeOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','EmployerType','"+strEmployersTypeOld+"'";
            strInsert=strInsert+",'"+strEmployersTypeNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
     }
        
        if(!strEmployersNameNew.equals(strEmployersNameOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','NameOfEmployer','"+strEmployersNameOld+"'";
            strInsert=strInsert+",'"+strEmployersNameNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strEmployersDetailsNew.equals(strEmployersDetailsOld) ){
          strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','EmployerDetails','"+strEmployersDetailsOld+"'";
            strInsert=strInsert+",'"+strEmployersDetailsNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strProfessionCodeNew.equals(strProfessionCodeOld) ){
           strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','ProfessionCode','"+strProfessionCodeOld+"'";
            strInsert=strInsert+",'"+strProfessionCodeNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strBusinessTypeNew.equals(strBusinessTypeOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','BusinessType','"+strBusinessTypeOld+"'";
            strInsert=strInsert+",'"+strBusinessTypeNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
           
        }
        
         // This is an exact double comparison, so any difference, however small, produces an audit
         // row.
         if(dblIncomeSlabNew!=dblIncomeSlabOld){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            // Double.toString gives '50000.0' for 50000 and '1.0E7' for ten million, both here and
            // in the customer update.
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','IncomeSlab','"+dblIncomeSlabOld+"'";
            strInsert=strInsert+",'"+dblIncomeSlabNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        return true;
       }catch(Exception e){
               throw new EJBException("FAIL TO ADD MODIFY PERSONNEL DETAILS");  
       }
    }
    /*
            method to provide joint customer information
        */
        public ArrayList getJointHolderInfo( String pcBank,String pcBranch,long lnAccountISN) throws Exception {
            // Builds one Hashtable per JointHolders row, in the order the rowset returns them.
            ArrayList alJointHolderDet = new ArrayList();
            try{
                RowSet rs;
                String str="Select * from JointHolders where Bank ='"+escapeQuotes(pcBank)+"' and AccountISN ="+lnAccountISN+" and Branch ='"+escapeQuotes(pcBranch)+"'";
                rs = dataCtlr.getRowSet(str);
                try{
                    validatorCtlr.valCheckRowSet(rs);
                }catch(Exception e){
                    // Any validation failure is replaced by this message. The outer catch rewraps
                    // it with the same message text.
                    throw new EJBException("No joint Holder Details Exeist For Entered Customer");    
                }
                
                // Rewinds so the loop starts at the first row, whatever position valCheckRowSet
                // left the cursor in.
                rs.beforeFirst();
                while(rs.next())
                {
                    Hashtable htblJointHolderDet = new Hashtable();
                    // getInt and getLong return 0 for SQL NULL, so null serial numbers or ISNs
                    // show up as 0.
                    htblJointHolderDet.put("JointHolderSrlNo",new Integer(rs.getInt("JointHolderSrlNo")));
                    // Hashtable rejects null values. A NULL in any string or date column throws
                    // NullPointerException, and the whole call fails with that exception's
                    // message.
                    htblJointHolderDet.put("JointHldrCustId",rs.getString("JointHldrCustId"));
                    htblJointHolderDet.put("JointHldrCustISN",new Long(rs.getLong("JointHldrCustISN")));
                    htblJointHolderDet.put("OperateFlag",rs.getString("OperateFlag"));
                    htblJointHolderDet.put("DateofEntry",rs.getDate("DateofEntry"));
                    htblJointHolderDet.put("SignatureCaptured",rs.getString("SignatureCaptured"));
                    alJointHolderDet.add(htblJointHolderDet);
                }
               
            }catch(Exception e){
                throw new EJBException(e.getMessage());                
            }
               return alJointHolderDet;
        }

        /**
         * Doubles single quotes so a value can sit inside a SQL string literal, so it's becomes
         * it''s. A null value passes through as null.
         */
    /**
     * Doubles each single quote so a value can sit inside a '...' SQL literal, e.g. D'Souza
     * becomes D''Souza. Null is returned as null.
     */
        private static String escapeQuotes(String value) {
            return value == null ? null : value.replace("'", "''");
        }

/*
 * Session bean that reads and audits joint holder, nominee and account document data. Every
 * statement is built as text, with string values passed through sqlText before being placed
 * between quotes.
 */
  
   /**
    * This method is used to Modify Joint Holder Signature Captured and Operater Flag
    * @param   oldRecord      - Hashtable
    * @param   newRecord      - Hashtable
    * @param   userInfo       - Hashtable
    * @throws  Exception
    * @return  Boolean
    */       
    public boolean modifyJointHolder(Hashtable oldRecord, Hashtable newRecord, Hashtable userInfo) 
                 throws Exception  
    {
            // Bank and branch for the audit rows come from the ParentBank and ParentBranch keys.
            // These reads run before the try block.
            String parentBank    = sqlText((String)  userInfo.get("ParentBank"));
            String parentBranch  = sqlText((String)  userInfo.get("ParentBranch"));
            String module        = sqlText((String)  userInfo.get("Module"));
            String scheme        = sqlText((String)  userInfo.get("Scheme"));
            String userCode      = sqlText((String)  userInfo.get("UserCode"));
            
            try
            {   
                
                
                String oldOperaterFlag          = sqlText((String)  oldRecord.get("OperaterFlag"));   
                String oldSignatureCaptured     = sqlText((String)  oldRecord.get("SignatureCaptured")); 
                String newOperaterFlag          = sqlText((String)  newRecord.get("OperaterFlag"));   
                String newSignatureCaptured     = sqlText((String)  newRecord.get("SignatureCaptured")); 
                java.util.Date branchCurDate    = (java.util.Date)newRecord.get("BranchCurDate");
                                                               
                String accountNo                =  sqlText((String)  oldRecord.get("AccountNumber"));
                // These casts unbox, so AccountISN and CustomerISN must be stored as Long and
                // JointHolderSrlNo as Integer. Any other wrapper type throws ClassCastException.
                long accountISN                 =  (long)  oldRecord.get("AccountISN");  
                long customerISN                =  (long)       oldRecord.get("CustomerISN");
                int jointHolderSrlNo            =  (int)       oldRecord.get("JointHolderSrlNo");
                String officerId                =  (String)  oldRecord.get("OfficerId");  
                
                // Both dates use the day, the month abbreviation in the default locale and a
                // four-digit year, followed by a trailing space that becomes part of the SQL
                // literal. curDate comes from the server clock. formattedDate comes from
                // BranchCurDate, which must not be null.
                String curDate = new SimpleDateFormat("dd-MMM-yyyy ").format(new java.util.Date());
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy ").format(branchCurDate);
                String authoriserId = ""; 
                // MACHINEID records the address of the host running this bean, not the address of
                // the client.
                String machineId  = InetAddress.getLocalHost().getHostAddress();
                
               // The order of these columns fixes the order of the values appended below, and the
               // two lists must stay aligned one to one.
               String  auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)"; 
                      
                // The old value is the receiver of equals, so the old OperaterFlag must be
                // present. One audit row is written per changed column. A failed insert returns
                // false before SignatureCaptured is compared.
                if (!(oldOperaterFlag.equals(newOperaterFlag)))
                {    
                    // SYSTEMTIME keeps only the time of day from sysdate, to the second. Its date
                    // part is whatever to_date supplies for a string that holds only a time.
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                               "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                            
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              jointHolderSrlNo +
                                              ",'JointHolders'," +
                                              "'OperateFlag'," +
                                              "'"+oldOperaterFlag+"'";
                    
                    // The unquoted null appends the bare word null to the statement, so
                    // AUTHORISERID is stored as SQL NULL.
                    auditQuery = auditQuery + ",'"+newOperaterFlag+"'" + ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                if (!(oldSignatureCaptured.equals(newSignatureCaptured)))
                {
                    
                    // auditQuery is rebuilt from the column list because the OperaterFlag branch
                    // above may already have appended a values clause to it.
                    auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              jointHolderSrlNo +
                                              ",'JointHolders'," +
                                              "'SignatureCaptured'," +
                                              "'"+oldSignatureCaptured+"'";
                    
                    // As in the OperaterFlag row, OPERATORID takes the user code and AUTHORISERID
                    // is left NULL.
                    auditQuery = auditQuery + ",'"+newSignatureCaptured+"'"+ ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    // The result depends only on the SignatureCaptured insert. When only
                    // OperaterFlag changed and its insert succeeded, the else branch returns true.
                    if (dataCtlr.addNewRecord(auditQuery)==1)
                        return true;

                    return false;
                 }
                 else
                 {
                     return true;
                 } 
            } 
            catch(Exception e)
            {  
                return true;
            }
    }   
    /**
    * This method is used to Get the Nominee Details For a Particulat Account
    * ISN.
    * @param      bank        - String
    * @param      branch      - String
    * @param      accountISN  - long
    * @throws     Exception
    * @return     RowSet containg the Nominee Details
    */  
    public RowSet getNomineeDet(String bank, String branch ,long accountISN) throws Exception
    {
         String   selectQuery;
         try  
         {
             selectQuery = "Select * " +
                           "from Nominees " +
                           "where " +
                           "Bank ='"+sqlText(bank)+
                           "' and AccountISN =" + accountISN+
                           " and Branch = '"+sqlText(branch)+
                           "'";    
               
            RowSet rs = dataCtlr.getRowSet(selectQuery);
              
            try  
            {  
               // When the check rejects the row set, its message is replaced by a fixed one. The
               // outer catch rewraps that by message, so callers see this text in a new
               // EJBException.
               validatorCtlr.valCheckRowSet(rs); 
            }
            catch (Exception e)
            {
                throw new EJBException("No Nominee Details Exist For Entered Customer");
            }    
                return rs;   
        } 
        catch(Exception e)
        {
            throw new EJBException(e.getMessage()); 
        } 
   }  
     /**
    * This Method is used to Get the Nominee Details For a Particulat
    * Account
    * @param      bank        - String
    * @param      branch      - String
    * @param      accountISN  - long
    * @throws     Exception
    * @return     ArrayList containg the Nominee Details
    */ 
    public ArrayList getNomineeInfo(String bank, String branch ,long accountISN)throws Exception
    { 
         String   selectQuery;
         ArrayList arrayList = new ArrayList();
         try  
         {
             // Matches on bank, branch and account. Each row becomes one Hashtable in the list, in
             // the order the row set returns them.
             selectQuery = "Select * " +
                           "from Nominees " +
                           "where " +
                           "Bank ='"+sqlText(bank)+
                           "' and AccountISN =" + accountISN+
                           " and Branch = '"+sqlText(branch)+
                           "'";
             
            RowSet rs = dataCtlr.getRowSet(selectQuery);
               
            try  
            {
               validatorCtlr.valCheckRowSet(rs);
            }
            catch (Exception e)
            {      
                throw new EJBException("No Nominee Details Exeist For Entered Customer");
            }
            
            // Rewinds so the loop starts from the first row, whatever position the check left the
            // cursor in.
            rs.beforeFirst();
             
            while (rs.next())
            {
                 Hashtable hashtable = new Hashtable(); 
                 // getInt and getLong give 0 for SQL NULL. Hashtable refuses null values, so a
                 // NULL in any string or date column makes put throw, and the outer catch turns
                 // that into an EJBException.
                 hashtable.put("NomineeSerial",new Integer(rs.getInt("NomineeSerial"))); 
                 hashtable.put("NomineeCustId",rs.getString("NomineeCustId"));
                 hashtable.put("NomineeCustISN",new Long(rs.getLong("NomineeCustISN")));
                 hashtable.put("Title", rs.getString("Title"));
                 hashtable.put("NomineeName", rs.getString("NomineeName"));
                 hashtable.put("Relation",rs.getString("Relation"));
                 hashtable.put("Minor", rs.getString("Minor"));
                 hashtable.put("NominationRegNo",rs.getString("NominationRegNo"));
                 hashtable.put("DateRegistration",rs.getDate("DateRegistration"));    
                 arrayList.add(hashtable);
              
            }
                return arrayList;   
             
        } 
        catch(Exception e)
        { 
            throw new EJBException(e.getMessage()); 
        }
    }
     
    /**
     * Writes one audittrail row against table Nominees for each changed field among Relation,
     * Minor, NominationRegNo and DateRegistration, in that order. Returns false as soon as an
     * insert does not report exactly one row. No Nominees row is changed here.
     */
    public boolean modifyNominee(Hashtable oldRecord, Hashtable newRecord, Hashtable userInfo) 
                 throws Exception  
    {
            String parentBank    = sqlText((String)  userInfo.get("ParentBank"));
            String parentBranch  = sqlText((String)  userInfo.get("ParentBranch"));
            String module        = sqlText((String)  userInfo.get("Module"));
            String scheme        = sqlText((String)  userInfo.get("Scheme"));
            String userCode      = sqlText((String)  userInfo.get("UserCode"));
            
            try
            {   
                
                
                String oldRelation            = sqlText((String)  oldRecord.get("Relation"));   
                String oldMinor               = sqlText((String)  oldRecord.get("Minor")); 
                String oldNominationRegNo     = sqlText((String)  oldRecord.get("NominationRegNo")); 
                java.util.Date oldDateReg     = (java.util.Date)oldRecord.get("DateRegistration");
                String newRelation            = sqlText((String)  newRecord.get("Relation"));   
                String newMinor               = sqlText((String)  newRecord.get("Minor")); 
                String newNominationRegNo     = sqlText((String)  newRecord.get("NominationRegNo")); 
                java.util.Date newDateReg     = (java.util.Date)newRecord.get("DateRegistration"); 
                java.util.Date branchCurDate  = (java.util.Date)newRecord.get("BranchCurDate");
                                                               
                String accountNo                =  sqlText((String)  oldRecord.get("AccountNumber"));
                long accountISN                 =  (long)  oldRecord.get("AccountISN");  
                long customerISN                =  (long)       oldRecord.get("CustomerISN");
                String officerId                =  (String)  oldRecord.get("OfficerId");  
                // SERIALNO is always written as 0 for nominee audit rows. No serial is read from
                // the records.
                int nomineeSerial               =  0;
                
                String curDate = new SimpleDateFormat("dd-MMM-yyyy ").format(new java.util.Date());
                String formattedDate = new SimpleDateFormat("dd-MMM-yyyy ").format(branchCurDate);
                // Both registration dates must be non-null. They are compared as formatted
                // day-level text, so two values on the same day with different times count as
                // unchanged.
                String oldFormattedDateReg  = new SimpleDateFormat("dd-MMM-yyyy ").format(oldDateReg);
                String newFormattedDateReg  = new SimpleDateFormat("dd-MMM-yyyy ").format(newDateReg);
                
                String authoriserId = ""; 
                String machineId  = InetAddress.getLocalHost().getHostAddress();
                
               String  auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)"; 
                      
                if (!(oldRelation.equals(newRelation)))
                {     
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'Relation'," +
                                              "'"+oldRelation+"'";
                    
                    auditQuery = auditQuery + ",'"+newRelation+"'"+ ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                if (!(oldMinor.equals(newMinor)))
                {
                    
                    auditQuery = "insert into  audittrail (" +
                         "SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'Minor'," +
                                              "'"+oldMinor+"'";
                    
                    auditQuery = auditQuery + ",'"+newMinor+"'" + ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                if (!(oldNominationRegNo.equals(newNominationRegNo)))
                {
                    
                    auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID)";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'NominationRegNo'," +
                                              "'"+oldNominationRegNo+"'";
                    
                    auditQuery = auditQuery + ",'"+newNominationRegNo+"'" + ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                    
                    if (dataCtlr.addNewRecord(auditQuery)!=1)
                         return false;
                }
                // Reached only when each of the three earlier inserts succeeded or was skipped. An
                // unchanged registration date ends the method with true.
                if  (oldFormattedDateReg.equals(newFormattedDateReg))
                {
                    return true;
                }
                else
                {  
                    auditQuery = "insert into  audittrail (" +
                         " SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
                         "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
                         "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, " +
                         "APPLICATIONDATE, MACHINEID) ";   
                   
                    auditQuery = auditQuery + " values('" +curDate+"'"+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
                                              "'"+parentBank+"','"+parentBranch+"','"+module+"','"+scheme+"'";    
                    
                    auditQuery = auditQuery +",'"+accountNo+"',"+accountISN+",";
                    
                    auditQuery = auditQuery + customerISN + "," +
                                              nomineeSerial +
                                              ",'Nominees'," +
                                              "'DateRegistration'," +
                                              "'"+oldFormattedDateReg+"'";
                    
                    auditQuery = auditQuery +  ",'"+newFormattedDateReg+"'"+ ",'" + userCode + "',"+null;
                      
                    auditQuery = auditQuery +",'"+formattedDate+"','"+machineId+"')";
                     
                     
                            if (dataCtlr.addNewRecord(auditQuery)==1)
                            {
                                return true;
                            }    
                            return false;
                }
            }
            catch(Exception e)
            {  
                
                return true;
            }
    } 
     /**
    *This Method is used to Get the Information About Documents required
    *for the particular Scheme
    * @param         strModule - String
    * @param         strBank - String 
    * @param         strScheme  - String
    * @return     RowSet  containg the Document Details
    */ 
    public RowSet getSchemeDocuInfo(String strBank, String strModule, String strScheme ,long accountISN)
                                    throws Exception 
    {
         String  strDocumentCode = "",strDescription = "";
         String   strSelectquery;
         int intAmountOption = 0 ,intLimitOption = 0;
         
         try  
         {        
             // Lists the scheme's documents that are not yet recorded for this account in
             // AcDocuments, ordered by Mandatory descending. An empty result is thrown as a plain
             // Exception, unlike the three-argument overload, which throws EJBException.
             strSelectquery =  "Select * " +
                               "From  DocsForScheme  " +
                               "where " +
                               "Bank= '" +sqlText(strBank)+"' " +
                               "and Scheme = '" +sqlText(strScheme)+"' " +
                               "and Module='"+sqlText(strModule)+"' " +
                               "and documentcode NOT IN " +
                               "(select DocumentCode from AcDocuments " +
                               "where  Bank='"+sqlText(strBank)+"'" +
                               " and Scheme = '" +sqlText(strScheme)+"'" +
                               " and Module='"+sqlText(strModule)+"'" +
			       " and AccountISN="+accountISN+") "+
                               " order by Mandatory desc";
             
             RowSet rs = dataCtlr.getRowSet(strSelectquery);
             
             try  
             {  
                validatorCtlr.valCheckRowSet(rs);
             } 
             catch (Exception e)
             {
                 throw new Exception("No Docs Found For Scheme "+ strScheme);}
                  
                 return rs;
             
         }  
         catch(Exception e)
         {
             throw new Exception(e.getMessage());
         }
    }    
    /**
    *This Method is used to Get the Information About Documents required
    *for the particular Scheme
    * @param         strModule - String
    * @param         strBank - String 
    * @param         strScheme  - String
    * @return     RowSet  containg the Document Details
    */ 
    public RowSet getSchemeDocuInfo(String strBank, String strModule, String strScheme )
                                    throws Exception          
    {
         String  strDocumentCode = "",strDescription = "";
         String   strSelectquery;
         int intAmountOption = 0 ,intLimitOption = 0;
         try  
         {
             // Lists every document defined for the bank, module and scheme, without regard to any
             // account.
             strSelectquery =  "Select * " +
                               "From  DocsForScheme  " +
                               "where " +
                               "Bank= '" +sqlText(strBank)+"' " +
                               "and Scheme = '" +sqlText(strScheme)+"' " +
                               "and Module='"+sqlText(strModule)+"'";    
    
             RowSet rs = dataCtlr.getRowSet(strSelectquery);
             try  
             {  
                validatorCtlr.valCheckRowSet(rs);
             }
             catch (Exception e)
             {
                throw new EJBException("No Docs Found For Scheme "+ strScheme);
             }
             return rs;
         }
         catch(Exception e)
         {
             throw new EJBException(e.getMessage());
         }
    }
    /**
    *This Method is used to Get the Information About Documents required
    *for the particular Scheme
    * @param     strDocumentCode - String
    * @param     strBank - String 
    * @param     strScheme  - String
    * @return    String containg the Description of COde
    */
    public String chkDocumentCode(String strDocumentCode, String strBank ,String strScheme) throws Exception   
    {
          String  strDocument       = "",strDocumentDescription = "";
          String   strSelectquery;        
          final String   strWhereclause     = null;
          final String   strTableName       = null;
          final String   strOrderBy         = null;
          String strSelfield                = null;
          String strWhereUniqueId           = null;
          long lngToken ;     
          int intAmountOption               = 0;
          int intLimitOption                = 0;
          try  
          {
              // Returns null rather than throwing when no DocumentTypes row matches. Otherwise it
              // returns the description from the first row.
              strSelectquery = "Select Description " +
                             "From  DocumentTypes  " +
                             "where  DocumentCode= '" +sqlText(strDocumentCode)+"'" +
                             "and Bank = '"+sqlText(strBank)+"'";    
    
              RowSet rs = dataCtlr.getRowSet(strSelectquery);
              try
              {
                  
                  validatorCtlr.valCheckRowSet(rs);
              } 
              catch (Exception e)
              {
                  return null;
              }     
              rs.first();
           strDocumentDescription = rs.getString("DESCRIPTION");   
           return strDocumentDescription;
          } 
          catch(Exception e)
          {
              throw new EJBException(e.getMessage());
          }
    }
    public void deleteRecDoc(long AccountISN) throws Exception
    {        
       // Removes every AcDocuments row for the account, with no filter on bank, branch or scheme.
       String strQuery = "Delete From AcDocuments Where Accountisn="+AccountISN;
       dataCtlr.deleteRecord(strQuery);
    }
    /**
    * This method is to add the Document details to Database
    * @param        userInfo  a Hashtable holding bank, branch, module, scheme and user code
    * @param        docFields a Hashtable holding the document details
    * @throws       Exception
    */  
     public boolean addDocumentDet(Hashtable userInfo, Hashtable docFields ) throws Exception
     {  
         // These keys are Bank and Branch, not the ParentBank and ParentBranch used for audit
         // rows.
         String bank         = sqlText((String)  userInfo.get("Bank"));
         String branch       = sqlText((String)  userInfo.get("Branch")); 
         String module       = sqlText((String)  userInfo.get("Module"));
         String scheme       = sqlText((String)  userInfo.get("Scheme"));
         String userCode     = sqlText((String)  userInfo.get("UserCode"));
         
         String docCode             = sqlText((String)  docFields.get("DocumentCode")); 
         String docNo               = sqlText((String)  docFields.get("DocNumber"));
         java.util.Date issueDate   = (java.util.Date)  docFields.get("DateIssueDoc");   
         String placeOfIssue        = sqlText((String)  docFields.get("PlaceOfIssue"));
         java.util.Date reciveDate  = (java.util.Date)  docFields.get("DateRecieveDoc");   
         java.util.Date expiryDate  = (java.util.Date)  docFields.get("DateExpiryDoc");
         String accountNo           = sqlText((String)  docFields.get("AccountNumber"));  
         long accountISN            = (long) docFields.get("AccountISN");
         // The issue, receive and expiry dates must be non-null. Each is stored as day-level text
         // with a trailing space.
         String creationDate        = new SimpleDateFormat("dd-MMM-yyyy ").format(new java.util.Date());
         String issueDateFormated   = new SimpleDateFormat("dd-MMM-yyyy ").format(issueDate);
         String reciveDateFormated  = new SimpleDateFormat("dd-MMM-yyyy ").format(reciveDate); 
         String expiryDateFormated  = new SimpleDateFormat("dd-MMM-yyyy ").format(expiryDate);
         
         String strQuery   = "insert into  AcDocuments ";
                strQuery  += "(ACCOUNTISN,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO, DOCUMENTCODE,ISSUEDATE,";
                strQuery  += " RECEIVEDDATE,DOCNO,PLACEOFISSUE,EXPIRYDATE) values ("; 
                strQuery  +=  accountISN + ",'"; 
                strQuery  += bank + "','" + branch + "','" + module + "','";
                strQuery  += scheme + "','" + accountNo +"','";
                strQuery  += docCode + "','" + issueDateFormated + "','" + reciveDateFormated;
                strQuery  += "','"+docNo+"','";
                strQuery  += placeOfIssue + "','" + expiryDateFormated +"')";
         
         // Only a row count of zero is treated as failure. Any other count returns true.
         if (dataCtlr.addNewRecord(strQuery) == 0)
         {
              throw new Exception ("Document Addition Fails");
         } 
         return true; 
     }
     
    
     /**
      * Inserts one AcDocuments row per DHash in the list. All rows share the account and the
      * DateRecieveDoc taken from userInfo. An empty list inserts nothing and returns true. Rows
      * inserted before a failing entry are not removed by this method.
      */
     public boolean addDocumentDet(DHash userInfo, ArrayList al) throws Exception
     {
         
             String strBank         = sqlText(userInfo.getString("strBank"));
             String strBranch       = sqlText(userInfo.getString("strBranch")); 
             String strModule       = sqlText(userInfo.getString("strModule"));
             String strScheme       = sqlText(userInfo.getString("strScheme"));
             String strUserCode     = sqlText(userInfo.getString("strUserCode"));
             String strAccountNo    = sqlText(userInfo.getString("strAccountNo"));
             long lngAccountISN     = userInfo.getLong("lngAccountISN");
             Date objDateRecieveDoc = userInfo.getDate("DateRecieveDoc");
         
         for (int arrli = 0; arrli < al.size(); arrli++)
         {
             DHash docFields      = (DHash) al.get(arrli);
             String  strDocCode   = sqlText(docFields.getString("strDocumentCode")); 
             String  strDocNo     = sqlText(docFields.getString("strDocumentNumber"));
             String  strPlaceIss  = sqlText(docFields.getString("strPlaceOfIssue"));
             Date objIssuedOn     = docFields.getDate("dtSubmittedDate");
             Date objExpiryDate   = docFields.getDate("dtExpiryDate");
         
             // These patterns have no trailing space, unlike the Hashtable overload. The same date
             // therefore yields text one character shorter here.
             String creationDate         = new SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date());             
             String issueDateFormated    = new SimpleDateFormat("dd-MMM-yyyy").format(objIssuedOn);
             String reciveDateFormated   = new SimpleDateFormat("dd-MMM-yyyy").format(objDateRecieveDoc); 
             String expiryDateFormated   = new SimpleDateFormat("dd-MMM-yyyy").format(objExpiryDate);
         
             String strQuery   = "insert into  AcDocuments ";
                    strQuery  += "(ACCOUNTISN,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO, DOCUMENTCODE,ISSUEDATE,";
                    strQuery  += " RECEIVEDDATE,DOCNO,PLACEOFISSUE,EXPIRYDATE) values ("; 
                    strQuery  +=  lngAccountISN + ",'"; 
                    strQuery  += strBank + "','" + strBranch + "','" + strModule + "','";
                    strQuery  += strScheme + "','" + strAccountNo +"','";
                    strQuery  += strDocCode + "','" + issueDateFormated + "','" + reciveDateFormated;
                    strQuery  += "','"+strDocNo+"','";
                    strQuery  += strPlaceIss + "','" + expiryDateFormated +"')";
         
                if (dataCtlr.addNewRecord(strQuery) == 0)
                {
                        throw new Exception ("Addtion For Document Details Fails"); 
                }
                 
         }
             return true;
     }
     /**
      * Runs deleteDocuments, addDocumentDet and insertDocumentAudit in that order with the same
      * userInfo. userInfo must therefore also carry every key that addDocumentDet reads.
      * oldRecords is passed only to the audit step. Any exception from the three calls is rethrown
      * as an EJBException carrying only its message.
      */
     public boolean modDocumentDet(DHash userInfo, ArrayList al, RowSet oldRecords) throws Exception
     {
        String prmBank    = userInfo.getString("strBank");
        String prmBranch  = userInfo.getString("strBranch"); 
        long lngAccountISN     = userInfo.getLong("lngAccountISN");
         
         try 
         {
             deleteDocuments(prmBank, prmBranch, lngAccountISN);
             addDocumentDet(userInfo, al);                 
             insertDocumentAudit(oldRecords, userInfo, al);
     
         } 
         catch (Exception eXept) {
                                throw new EJBException(eXept.getMessage());
           }
         return true;
     }     

/*
 * Session bean that writes account and customer side records, such as document audit entries,
 * guarantors, insurance, securities and interest standing instructions. It builds SQL text and
 * hands it to DataCtlr.
 */
    public static Class cachedHomeClass;
    public static Class cachedRemoteClass;

    /**
     * Writes audit entries for the given documents and always returns true. Failures surface only
     * as exceptions.
     */
    public boolean insertDocumentAudit(RowSet rowSet, DHash dhash, ArrayList arrayList) throws Exception {
        DHash factory = null;
        // blnFlag true means the documents are being modified. Only fields that differ from the
        // stored row are logged, with type M and the old and new values. False logs all five
        // fields of every document with type A and a single space as the old value.
        boolean flag = dhash.getBoolean("blnFlag");
        for (int i = 0; i < arrayList.size(); i++) {
            if(flag){
                factory = (DHash)arrayList.get(i);
                String strDocCode = factory.getString("strDocumentCode");
                String strDocNo = factory.getString("strDocumentNumber");
                String strPlaceIssue = factory.getString("strPlaceOfIssue");
                // The submitted date is what gets audited as IssueDate. All three dates are
                // formatted before any comparison, so each must be non-null in every entry even
                // when nothing changed.
                Date dtIssueDate = factory.getDate("dtSubmittedDate");
                Date dtExpiryDate = factory.getDate("dtExpiryDate");
                Date dtRecDate = factory.getDate("DateRecieveDoc");
                SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String today = dtFormat.format(dtExpiryDate);
                String todayRec = dtFormat.format(dtRecDate);
                String todayIssue = dtFormat.format(dtIssueDate);
                // Rewinds for every submitted document, so each one is compared against all stored
                // rows. A document code that matches several rows produces audit entries for each
                // of them.
                rowSet.beforeFirst();
                while(rowSet.next()){
                    if(rowSet.getString("DocumentCode").equals(strDocCode)) {
                        // Date.equals compares milliseconds, so a stored date that differs only in
                        // time of day is audited as a change, even though both formatted values
                        // show the same day.
                        if(!dtExpiryDate.equals(rowSet.getDate("ExpiryDate"))){
                            insertAuditTrial(dhash,
                            dtFormat.format(rowSet.getDate("ExpiryDate")), today,
                            "ExpiryDate","M");
                        }
                        if(!dtRecDate.equals(rowSet.getDate("ReceivedDate"))){
                            insertAuditTrial(dhash,
                            dtFormat.format(rowSet.getDate("ReceivedDate")), todayRec,
                            "ReceivedDate","M");
                        }
                        if(!dtIssueDate.equals(rowSet.getDate("IssueDate"))){
                            insertAuditTrial(dhash,
                            dtFormat.format(rowSet.getDate("IssueDate")), todayIssue,
                            "IssueDate","M");
                        }
                        // Document number and place of issue are compared ignoring case, so a
                        // change of letter case alone is not audited.
                        if(!strDocNo.equalsIgnoreCase(rowSet.getString("DocNo"))){
                            insertAuditTrial(dhash,
                            rowSet.getString("DocNo"), strDocNo,
                            "DocNo","M");
                        }
                        if(!strPlaceIssue.equalsIgnoreCase(rowSet.getString("PlaceOfIssue"))){
                            insertAuditTrial(dhash,
                            rowSet.getString("PlaceOfIssue"), strPlaceIssue,
                            "PlaceOfIssue","M");
                        }
                    }
                }
            }
            else{
                factory = (DHash)arrayList.get(i);
                String strDocCode = factory.getString("strDocumentCode");
                String strDocNo = factory.getString("strDocumentNumber");
                String strPlaceIssue = factory.getString("strPlaceOfIssue");
                Date dtIssueDate = factory.getDate("dtSubmittedDate");
                Date dtExpiryDate = factory.getDate("dtExpiryDate");
                Date dtRecDate = factory.getDate("DateRecieveDoc");
                SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String today = dtFormat.format(dtExpiryDate);
                String todayRec = dtFormat.format(dtRecDate);
                String todayIssue = dtFormat.format(dtIssueDate);
                insertAuditTrial(dhash,
                        " ", today,
                        "ExpiryDate", "A");
                insertAuditTrial(dhash,
                        " ", todayRec,
                        "ReceivedDate", "A");
                insertAuditTrial(dhash,
                        " ", todayIssue,
                        "IssueDate", "A");
                insertAuditTrial(dhash,
                        " ", strDocNo,
                        "DocNo", "A");
                insertAuditTrial(dhash,
                        " ", strPlaceIssue,
                        "PlaceOfIssue", "A");
            }
        }
        return true;
    }

    public boolean deleteDocuments(String strBank, String strBranch, long lngAccountISN) throws Exception {
        String str = "Delete from AcDocuments where bank='" + quote(strBank) + "' and Branch='" + quote(strBranch) + "'" + " and AccountISN=" +
                     lngAccountISN;

        try {
            dataCtlr.deleteRecord(str);
            return true;
        } catch (Exception e) {
            // The caller gets only this fixed message; the cause is not attached.
            throw new javax.ejb.EJBException("Could not delete from AcDocuments");
        }
    }

   public boolean insertGuarantorDet(DHash dhGuarantor, ArrayList arrGuarantor,
                                     ArrayList arrOldGuarantor) throws Exception {
       String strBank = dhGuarantor.getString("strBank");
       String strBranch = dhGuarantor.getString("strBranch");
       String strModule = dhGuarantor.getString("strModule");
       String strScheme = dhGuarantor.getString("strScheme");
       String strAccountNo = dhGuarantor.getString("strAccountNo");
       long lngAccountISN = dhGuarantor.getLong("lngAccountISN");
       String strUserCode = dhGuarantor.getString("strUserCode");
       java.util.Date dtCurrentDate = dhGuarantor.getDate("dtCurrentDate");
       String strCustomerId = dhGuarantor.getString("strCustomerId");
       String strAssetCode=dhGuarantor.getString("strAssetCode");
       boolean blnModification = false;
       if(dhGuarantor.containsKey("blnModification")){
           blnModification=dhGuarantor.getBoolean("blnModification");
       }

       try {
           try {
               // Guarantors are replaced, not merged: every existing row for the account is
               // deleted first. A failed delete is only logged, and the inserts still run.
               deleteGuarantor(strBank, strBranch, lngAccountISN);

           } catch (Exception e) {
               System.out.println("Delete failled ======" + e);

           }
           if (arrGuarantor.size() > 0) {
               System.out.println("----inside ejb's if block----->");
               for (int i = 0; i < arrGuarantor.size(); i++) {
                   System.out.println("----inside ejb's for block----->");
                   DHash dh = new DHash();

                   dh = (DHash) arrGuarantor.get(i);
                   String strCustomerID = dh.getString("strCustomerID");
                   long lngCustISN = dh.getLong("lngCustISN");
                   String strCustomerName = dh.getString("strCustomerName");
                   String strEmployeeName = dh.getString("strEmployeeName");
                   double dblSalary = dh.getDouble("dblSalaryIncome");
                   double dblNetWorth = dh.getDouble("dblNetWorth");
                   String strShareHolderType = dh.getString("strShareHolderType");
                   String strShareHolderNo = dh.getString("strShareHolderNo");
                   int intNoOfShares = dh.getInt("intNoOfShare");
                   java.util.Date dtAFMYear = dh.getDate("dtAFMYear");
                   java.util.Date dtBirthDate = dh.getDate("dtBirthDate");
                   System.out.println("---------Afetr birth date---------->");

                   Hashtable hAdvanceDet = new Hashtable();
                   hAdvanceDet.put("Bank", strBank);
                   hAdvanceDet.put("Branch", strBranch);
                   hAdvanceDet.put("Module", strModule);
                   hAdvanceDet.put("Scheme", strScheme);
                   hAdvanceDet.put("AccountNo", strAccountNo);
                   hAdvanceDet.put("AccountISN", new Long(lngAccountISN));
                   hAdvanceDet.put("CUSTOMERID", strCustomerID);
                   System.out.println("Before Hashtable hguarantor------->");
                   Hashtable hguarantor = new Hashtable();
                   hguarantor.put("GurantorISN", new Long(lngCustISN));
                   System.out.println("Before Hashtable hguarantor11111111------->");
                   hguarantor.put("GUARANTORNAME", strCustomerName);
                   System.out.println("Before Hashtable hguarantor22222222------->");
                   hguarantor.put("EMPLOYERNAME", strEmployeeName);
                   System.out.println("Before Hashtable hguarantor333333333dtBirthDate------->" + dtBirthDate);
                   // Hashtable rejects null values, so the birth date is only added when present.
                   // The other values put below, including dtAFMYear and the names, must be
                   // non-null.
                   if (dtBirthDate != null) {
                       hguarantor.put("DATEOFBIRTH", dtBirthDate);
                   }
                   System.out.println("Before Hashtable hguarantor444444444------->");
                   hguarantor.put("PlaceOfIssue", "");
                   System.out.println("Before Hashtable hguarantor--before salary----->");
                   hguarantor.put("SALARY", new Double(dblSalary));
                   hguarantor.put("NETWORTH", new Double(dblNetWorth));
                   hguarantor.put("SHAREHOLDERTYPE", strShareHolderType);
                   hguarantor.put("SHAREHOLDERNO", strShareHolderNo);
                   hguarantor.put("AFMDATE", dtAFMYear);
                   // Widened to Long because addGuarantorsDet unboxes NOOFSHARES as a Long.
                   hguarantor.put("NOOFSHARES", new Long(intNoOfShares));
                   System.out.println("---------Before Calling addGuarantors---------->" + dblNetWorth);
                   addGuarantorsDet(hAdvanceDet, hguarantor);
                   // Added only after the guarantor row is written, so addGuarantorsDet never sees
                   // the asset code. The check below also treats the literal text null as no asset
                   // code.
                   hAdvanceDet.put("strAssetCode", strAssetCode);
                   if(strAssetCode!=null && !strAssetCode.equalsIgnoreCase("null"))
                       saveCustomerDetails(hAdvanceDet, hguarantor);
               }
           }

           // Runs only after all guarantors are inserted. A missing blnModification key counts as
           // false.
           if(blnModification)
               insertGuarantorAudit(dhGuarantor, arrOldGuarantor, arrGuarantor);
           return true;
       } catch (Exception e) {
           throw new javax.ejb.EJBException(e.getMessage());
       }
   }

    /**
     * Inserts one guarantor row. Numbers are written unquoted, and text goes through quote(). Any
     * failure is replaced by a fixed message.
     */
    public boolean addGuarantorsDet(Hashtable hAdvance, Hashtable Guarantors) throws Exception {

    java.text.SimpleDateFormat dtf = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
    String strBank = (String) hAdvance.get("Bank");
    String strBranch = (String) hAdvance.get("Branch");
    String strModule = (String) hAdvance.get("Module");
    String strScheme = (String) hAdvance.get("Scheme");
    String strAccountNo = (String) hAdvance.get("AccountNo");
    long lngAccountISN = ( (Long) hAdvance.get("AccountISN")).longValue();
    String strCUSTOMERID = (String) hAdvance.get("CUSTOMERID");

    // Defaults to the current time so that, when no DATEOFBIRTH was passed, the sentinel check
    // below cannot match and DATEOFBIRTH stays empty.
    java.util.Date dtBirthDate = new java.util.Date();
    String DATEOFBIRTH = "";
    long lngGurantorISN = ((Long) Guarantors.get("GurantorISN")).longValue();
    String strGUARANTORNAME = (String) Guarantors.get("GUARANTORNAME");
    String strEMPLOYERNAME = (String) Guarantors.get("EMPLOYERNAME");
    if (Guarantors.containsKey("DATEOFBIRTH")) {
       dtBirthDate = (java.util.Date) Guarantors.get("DATEOFBIRTH");
       DATEOFBIRTH = dtf.format(dtBirthDate);
    }
    String strPlaceOfIssue = (String) Guarantors.get("PlaceOfIssue");
    double dblSalary = ( (Double) Guarantors.get("SALARY")).doubleValue();
    double dblNetworth = ( (Double) Guarantors.get("NETWORTH")).doubleValue();
    String strShareHolderType = (String) Guarantors.get("SHAREHOLDERTYPE");
    String strShareHolderNo = (String) Guarantors.get("SHAREHOLDERNO");
    java.util.Date dtAfmDate = (java.util.Date) Guarantors.get("AFMDATE");
    long lngNoOfShares = ( (Long) Guarantors.get("NOOFSHARES")).longValue();

    // Like dtf, this pattern ends in a space, so every date written by this method carries a
    // trailing space inside its quotes. MMM is spelled in the JVM default locale.
    SimpleDateFormat tdf = new SimpleDateFormat("dd-MMM-yyyy ");
    // strShareHolderType must be non-null, since it is trimmed here.
    String strShareHolderType1 = strShareHolderType.trim();

    java.util.Date dtCurrentdate = new java.util.Date();
    String StrCurrentdate = tdf.format(dtCurrentdate);
    // dtcmp is a fixed sentinel date built with the deprecated constructor that takes the year
    // minus 1900 and a zero-based month. A birth or AFM date equal to it, to the millisecond, is
    // written as an empty string instead of being formatted.
    java.util.Date dtcmp = new java.util.Date(-1900,-11,-30);

    String strAfmDate = tdf.format(dtAfmDate);
    if( dtcmp.equals(dtAfmDate))
        strAfmDate = "";

    if(dtcmp.equals(dtBirthDate))
        DATEOFBIRTH = "";

    try {
        String query = "Insert into Guarantors(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN"
            + ",GUARANTORISN,GUARANTORNAME,EMPLOYERNAME,DATEOFBIRTH"
            + ", SALARY,NETWORTH,SHAREHOLDERTYPE,SHAREHOLDERNO,AFMDATE,NOOFSHARES,CUSTOMERID"
            + ") values('"
            + quote(strBank) + "','" + quote(strBranch) + "','" + quote(strModule) + "','" + quote(strScheme) + "','" + quote(strAccountNo) +
            "',"
            + lngAccountISN + "," + lngGurantorISN + ",'" + quote(strGUARANTORNAME) + "','" + quote(strEMPLOYERNAME) +
            "','" + DATEOFBIRTH + "'"
            + "," + dblSalary + "," + dblNetworth + ",'" + quote(strShareHolderType1) + "','" + quote(strShareHolderNo) +
            "','" + strAfmDate +
            "'," + lngNoOfShares + ",'" + quote(strCUSTOMERID) + "'" + ")";

        int recCount = dataCtlr.addNewRecord(query);
        return true;
    } catch (Exception e) {
        throw new javax.ejb.EJBException("Addtion For Guarantors Details Fails");

    }
}

       public boolean addInsurance(DHash insurancedet) throws Exception{
         int intSrlNo = 0;
         long lngCustomerISN = ((Long)insurancedet.get("CustomerISN")).longValue();
         String strBank = (String) insurancedet.get("Bank");
         String strCustomerID = (String)insurancedet.get("CustomerID");
         String strSecurityCode = (String)insurancedet.get("SecurityCode");
         String strPolicyNo = (String) insurancedet.get("PolicyNo");
         java.util.Date dtPolicyDate = (java.util.Date) insurancedet.get("Policydate");
         java.util.Date dtExpiryDate = (java.util.Date) insurancedet.get("Expirydate");
         double dblPremiumAmt = ((Double)insurancedet.get("PremiumAmt")).doubleValue();
         String strPremiumDet = (String) insurancedet.get("PremiumDet");
         String strAssignBank = ((String)insurancedet.get("Assign"));

         java.text.SimpleDateFormat dtf = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
         // Both the policy date and the expiry date must be non-null to be formatted.
         String strPolicydate = dtf.format(dtPolicyDate);
         String strExpirydate = dtf.format(dtExpiryDate);

            try {
                String values = "";
                String columns = " Insert into Insurance(CUSTOMERISN,BANK,CUSTOMERID,SRLNO,SECURITYCODE"
                        + ",POLICYNO "
                        +  ",POLICYDATE,EXPIRYDATE,PREMIUMAMOUNT"
                        + ",INSURANCEDETAILS,ASSIGNTOBANK)";

                // SRLNO is always written as 0. Unlike the guarantor insert, the numeric values
                // here sit inside quotes.
                values = columns
              + "values('" + lngCustomerISN + "','" + quote(strBank) + "','" + quote(strCustomerID) + "','" + intSrlNo +
              "'"
              + ",'" + quote(strSecurityCode) + "','" + quote(strPolicyNo) + "',"
              + "'" + strPolicydate + "','" +
              strExpirydate + "'" + ",'" + dblPremiumAmt + "','" + quote(strPremiumDet) +
              "','" + quote(strAssignBank) + "')";
              dataCtlr.addNewRecord(values);
              return true;
            }catch(Exception e){
               throw new javax.ejb.EJBException("Failed to insert record into Insurance");
            }
    }

     public boolean addSecurity(DHash Security) throws Exception {

    String strBank = (String) Security.get("Bank");
    String strBranch = (String) Security.get("Branch");
    String strModule = (String) Security.get("Module");
    String strScheme = (String) Security.get("Scheme");
    String strAccountNo = (String) Security.get("AccountNo");
    long lngAccountISN = ( (Long) Security.get("AccountISN")).longValue();
    String strSecurityCode = (String) Security.get("SecurityCode");
    double dblMarketValue = ( (Double) Security.get("MarketValue")).doubleValue();
    double dblMargin = ( (Double) Security.get("Margin")).doubleValue();
    String strMemo = (String) Security.get("Memo");
    String strDescription = (String) Security.get("Description");
    try {

      String query = "";
      String columns = " Insert into AccountSecurity(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN"
          + ",SECURITYCODE,MARKETVALUE,MARGIN,MEMO,DESCRIPTION"
          + ")";

       // AccountISN, market value and margin are written inside quotes, the same as the text
       // columns.
       query = columns
          + "values('" + quote(strBank) + "','" + quote(strBranch) + "','" + quote(strModule) + "','" + quote(strScheme) + "'"
          + ",'" + quote(strAccountNo) + "','" + lngAccountISN + "','" + quote(strSecurityCode) + "','" + dblMarketValue +
          "'"
          + ",'" + dblMargin + "','" + quote(strMemo) + "','" + quote(strDescription) + "'" + ")";
      int recCount = dataCtlr.addNewRecord(query);
      return true;
    } catch (Exception e) {
      throw new javax.ejb.EJBException("Failed to insert record into AccountSecurity");

    }
  }

     public boolean chkExpDate(java.util.Date dtExpiryDate, java.util.Date dtCurDate, java.util.Date dtSubDate) throws
     Exception {

    try {
      // Expiry must be strictly after both the current date and the submission date, and
      // submission must not be after the current date. Equal dates fail: an expiry equal to the
      // current date is reported as expired.
      if (dtExpiryDate.after(dtCurDate)) {
        if (dtExpiryDate.after(dtSubDate)) {
          if (dtSubDate.after(dtCurDate)) {
            throw new javax.ejb.EJBException("Submission Date cannot be PostDated");
          }
        } else {
          throw new javax.ejb.EJBException("Document is Expired");
        }
      } else {
        throw new javax.ejb.EJBException("Document is Expired");
      }

      return true;

    } catch (Exception e) {
      // Rethrows with the message only, so the caller sees the same text whichever check failed.
      throw new javax.ejb.EJBException (e.getMessage());
    }

  }
       public int addNewTDIntrstSIDetail(Hashtable hsvIntSI) throws Exception {

       int recCount = 0;

       String strBank = (String) hsvIntSI.get("Bank");
       String strBranch = (String) hsvIntSI.get("Branch");
       String strModule = (String) hsvIntSI.get("Module");
       String strScheme = (String) hsvIntSI.get("Scheme");
       String strAcctNo = (String) hsvIntSI.get("AcctNo");
       long lngAcctISN = ((Long) hsvIntSI.get("AcctISN")).longValue();

       String strCashSI = (String) hsvIntSI.get("CashSI");
       String strRemmitanceSI = (String) hsvIntSI.get("RemmitanceSI");

       String strDrBranch = (String) hsvIntSI.get("SIBranch");
       String strSIModule = (String) hsvIntSI.get("SIModule");
       String strSIScheme = (String) hsvIntSI.get("SIScheme");
       String strSIAccountNo = (String) hsvIntSI.get("SIAccountNo");
       long lngSIAccountISN = ((Long) hsvIntSI.get("SIAccountISN")).longValue();

       String strInstrumentCode = (String) hsvIntSI.get("InstrumentCode");
       String strDraweeBank = (String) hsvIntSI.get("DraweeBank");
       String strDraweeBranch = (String) hsvIntSI.get("DraweeBranch");
       String strPurchaseDetails = (String) hsvIntSI.get("PurchaseDetails");
       String strParticulars = (String) hsvIntSI.get("Particulars");

       try {
           String query = "";
           // The column list and the value list must stay in the same order. SIBank is always the
           // account's own bank, while SIBranch comes from the SIBranch key.
           query = "Insert into TDintrstSIdetail(Bank, Branch, Module, Scheme, AccountNo," +
                   "AccountISN, CashSI, RemmitanceSI, SIModule, SIScheme, " +
                   "SIAccountNo, SIAccountISN, InstrumentCode, DraweeBank, "+
                   "DraweeBranch, PurchaseDetails, Particulars, SIBank, SIBranch) values ('"
                   + quote(strBank) + "','" + quote(strBranch) + "','" + quote(strModule) + "','" + quote(strScheme) +
                   "','" + quote(strAcctNo) + "'," + lngAcctISN + ",'"
                   + quote(strCashSI) + "','" + quote(strRemmitanceSI) + "'," +
                   "'" + quote(strSIModule) + "','" + quote(strSIScheme) + "','" + quote(strSIAccountNo) + "'," + lngSIAccountISN +
                   ",'" + quote(strInstrumentCode) +
                   "','" + quote(strDraweeBank) + "','" + quote(strDraweeBranch) + "','" + quote(strPurchaseDetails) + "'," +
                   "'" + quote(strParticulars) + "','" + quote(strBank) + "','" + quote(strDrBranch) + "')";

           recCount = dataCtlr.addNewRecord(query);
       } catch (Exception e) {
           throw new javax.ejb.EJBException("Failed to insert record into TDintrstSIdetail");
       }

       return recCount;
   }

                                 /**
                                  * Each controller home is looked up by its home interface name
                                  * and bean name on the DMServers address, and then a remote is
                                  * created from it. Any lookup or create failure aborts creation
                                  * of this bean.
                                  */
                                 public void ejbCreate() throws CreateException, Exception {
    EJBHomeCache ehc = new EJBHomeCache();
    dataCtlrHome = (DataCtlrHome) ehc.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,
                                              DMServers.PORTNO, DMServers.SERVERNAME);
    dataCtlr = dataCtlrHome.create();
    dataCtlrLcl = dataCtlr;
    validatorCtlrHome = (ValidatorCtlrHome) ehc.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr",
                                                        DMServers.SERVERIP, DMServers.PORTNO,
                                                        DMServers.SERVERNAME);
    validatorCtlr = validatorCtlrHome.create();
    valCtlr = validatorCtlr;
    validatorCtlrLcl = validatorCtlr;

    searchCtlrHome = (SearchCtlrHome) ehc.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr", DMServers.SERVERIP,
                                                  DMServers.PORTNO, DMServers.SERVERNAME);
    searchCtlr = searchCtlrHome.create();
    calculateCtlrHome = (CalculateCtlrHome) ehc.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr",
                                                        DMServers.SERVERIP, DMServers.PORTNO,
                                                        DMServers.SERVERNAME);
    calculateCtlr = calculateCtlrHome.create();
  }

  public ArrayList getNomineeDetails(String strBank, String strBranch, long lngAccountISN) throws Exception {
      //Loads nominee details for a particular account ISN

      String strNmIsn = "";
      String strAccountNo = null;
      ArrayList nominees = new ArrayList();

      try {
          String nominee =
                  "Select * from Nominees where Bank='" + quote(strBank) + "'" + "and Branch ='" + quote(strBranch) +
                  "' and AccountISN=" + lngAccountISN + "";

          RowSet rsNominee = dataCtlr.getRowSet(nominee);

          rsNominee.beforeFirst();

          try {
              // Any failure from valCheckRowSet is reported as missing nominee details.
              validatorCtlr.valCheckRowSet(rsNominee);
          }
          catch (Exception ve) {
              throw new Exception("Nominee Details not found for entered Account");
          }

          // Despite their str prefix, strNmSrl, strNmCustISN and strGuardian hold Long values.
          // Hashtable rejects nulls, so a null string or date column in any row makes the whole
          // load fail.
          while (rsNominee.next()) {
              Hashtable Nominees = new Hashtable();
              Nominees.put("strBank", rsNominee.getString("Bank"));
              Nominees.put("strBranch", rsNominee.getString("Branch"));
              Nominees.put("strModule", rsNominee.getString("Module"));
              Nominees.put("strScheme", rsNominee.getString("Scheme"));
              Nominees.put("strAccountNo", rsNominee.getString("AccountNo"));
              Nominees.put("lngAccountISN", new Long(rsNominee.getLong("AccountISN")));
              Nominees.put("strNmSrl", new Long(rsNominee.getLong("NomineeSerial")));
              Nominees.put("strNmCustId", rsNominee.getString("NOMINEECUSTID"));
              Nominees.put("strNmCustISN", new Long(rsNominee.getLong("NOMINEECUSTISN")));
              Nominees.put("strTitle", rsNominee.getString("TITLE"));
              Nominees.put("strNmName", rsNominee.getString("NOMINEENAME"));
              Nominees.put("strRelation", rsNominee.getString("RELATION"));
              Nominees.put("strMinor", rsNominee.getString("MINOR"));
              Nominees.put("strNmregNo", rsNominee.getString("NOMINATIONREGNO"));
              Nominees.put("dtReg", rsNominee.getDate("DATEREGISTRATION"));
              Nominees.put("dtDob", rsNominee.getDate("NOMINEEDOB"));
              Nominees.put("strGrdTitle", rsNominee.getString("GUARDIANTITLE"));
              Nominees.put("strGrdName", rsNominee.getString("GUARDIANNAME"));
              Nominees.put("strRlnWithMinor", rsNominee.getString("RELATIONWITHMINOR"));
              Nominees.put("strGuardian", new Long(rsNominee.getLong("GUARDIAN")));
              nominees.add(Nominees);
          }

      }
      catch (Exception e) {
          throw e;
      }
      return nominees;
  }

  /**
   * Doubles every single quote so a value stays one SQL string literal. For example, it's becomes
   * it''s. A null value comes back as null, and the callers' concatenation then writes the four
   * letters null between the quotes. The buffer starts at length plus 8, which leaves room for up
   * to eight doubled quotes before it grows.
   */
	/**
	 * Doubles each single quote so the value can sit inside a SQL string literal, e.g. a'b becomes
	 * a''b. A null value comes back as null, not as an empty string.
	 */
  private static String quote(String value) {
      if (value == null) {
          return null;
      }
      StringBuffer sb = new StringBuffer(value.length() + 8);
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
     * Returns the joint holders of an account, one Hashtable per joint holder.
     * @returns ArrayList
     */
    public ArrayList getJointHolderDetails(String bank, String branch, long accountISN) throws Exception {
        String strDtExpiry = "";
        RowSet rs = null;
        ArrayList arrayList = new ArrayList();

        try {
            // Only the string arguments are quoted and escaped; accountISN is a long and goes in
            // as a bare number.
            String strQry = "Select * from JointHolders where Bank='" + sqlText(bank) + "'" + "and Branch ='" + sqlText(branch) + "'" + "and AccountISN=" + accountISN + "";

            rs = dataCtlr.getRowSet(strQry);

            try {
                // Any failure of the check becomes "Datamate:- Record not found"; the outer catch
                // wraps it again, keeping only that message.
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e) {
                throw new EJBException("Datamate:- Record not found");
            }
            // Rewinds so the loop starts at the first row wherever the check left the cursor.
            rs.beforeFirst();

            while (rs.next()) {
                Hashtable htb = new Hashtable();
                htb.put("strBank", rs.getString("BANK"));
                htb.put("strBranch", rs.getString("BRANCH"));
                htb.put("strModule", rs.getString("MODULE"));
                htb.put("strScheme", rs.getString("SCHEME"));
                htb.put("strAccountNo", rs.getString("ACCOUNTNO"));
                // getLong returns 0 for a NULL column, so missing numeric values appear as 0L
                // rather than failing.
                htb.put("lngAccountISN", new Long(rs.getLong("ACCOUNTISN")));
                htb.put("lngJntHldrSrlNo", new Long(rs.getLong("JOINTHOLDERSRLNO")));
                htb.put("strJntHldrCustId", (rs.getString("JOINTHLDRCUSTID")));
                htb.put("lngJntHldrCUSTIsN", new Long(rs.getLong("JOINTHLDRCUSTIsN")));
                // Hashtable rejects null values, so a NULL in any string or date column throws
                // NullPointerException, which the outer catch rethrows as an EJBException.
                htb.put("strOperateFlg", (rs.getString("OPERATEFLAG")));
                htb.put("dtEntry", (rs.getDate("DATEOFENTRY")));

                htb.put("strSigCap", (rs.getString("SIGNATURECAPTURED")));
                htb.put("strGrdName", (rs.getString("USERID")));
                htb.put("strRlnWithMinor", (rs.getString("OFFICERID")));
                htb.put("strMinor", (rs.getString("MINOR")));
                htb.put("dtDob", (rs.getDate("MINORDOB")));

                htb.put("strRlnWithMinor", (rs.getString("RELATIONWITHGUARDIAN")));
                htb.put("strGrdName", (rs.getString("GUARDIANNAME")));
                htb.put("strGuardian", new Long(rs.getLong("GUARDIANISN")));
                // These two lookups run once per joint holder, so each row costs two extra calls.
                htb.put("strGuardCustId", getCustomerId(bank, rs.getLong("GUARDIANISN")));
                htb.put("strJntHldrName", getCustomerName(bank, rs.getString("JOINTHLDRCUSTID")));
                arrayList.add(htb);
            }
        } catch (Exception e) {
            System.out.println("------------insidejoint0------");
            throw new EJBException(e.getMessage());
        }
        return arrayList;
    }

    /**
     * @function :- Writes audit trail records for the introducer columns
     * added to the AccountMaster table
     * @arg1 :- htbIntroducer an param of the type of Hashtable which consist of
     * the Introducer details,
     * @arg2 :- htbCustomerDetails which consist the others details
     */
    public void addIntroducerDetails(Hashtable htbIntroducer, Hashtable htbCustomerDetails) throws Exception {
        RowSet rs = null;

        String bankTmp = null;
        String branchTmp = null;
        String moduleTmp = null;
        String schemeTmp = null;
        String accountNoTmp = null;
        String userCodeTmp = null;
        String custIDTmp = null;
        long custISNTmp = 0;
        String introducerBranch = null;
        String introducerModule = null;
        String introducerScheme = null;

        String introducerAcNo = null;
        long introducerISN = 0;
        String introducerName = null;

        bankTmp = sqlText((String) htbCustomerDetails.get("strBank"));
        branchTmp = sqlText((String) htbCustomerDetails.get("strBranch"));
        moduleTmp = sqlText((String) htbCustomerDetails.get("strModule"));
        schemeTmp = sqlText((String) htbCustomerDetails.get("strScheme"));
        accountNoTmp = sqlText((String) htbCustomerDetails.get("strAccountNo"));
        userCodeTmp = sqlText((String) htbCustomerDetails.get("UserCode"));
        custIDTmp = (String) htbCustomerDetails.get("CustID");
        // Unboxing throws NullPointerException when CustISN is absent; nothing has been inserted
        // at this point.
        custISNTmp = (Long) htbCustomerDetails.get("CustISN");

        introducerBranch = sqlText((String) htbIntroducer.get("IntroducerBranch"));
        introducerModule = sqlText((String) htbIntroducer.get("IntroducerModule"));
        introducerScheme = sqlText((String) htbIntroducer.get("IntroducerScheme"));

        introducerAcNo = sqlText((String) htbIntroducer.get("IntroducerAcNo"));
        // Unboxing the Long throws NullPointerException when IntroducerISN is absent, before any
        // audit row is written.
        introducerISN = (Long) htbIntroducer.get("IntroducerISN");
        introducerName = sqlText((String) htbIntroducer.get("IntroducerName"));

        rs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
        rs.first();
        long serialNo = rs.getLong(1);

        // The month abbreviation follows the JVM default locale, and the pattern ends with a space
        // that is carried into SYSTEMDATE and APPLICATIONDATE.
        SimpleDateFormat formatterdate = new SimpleDateFormat("dd-MMM-yyyy ");
        Date currentDate = new Date();
        String systemDate = formatterdate.format(currentDate);
        String systemTime = "";

        // This is the address of the host running the bean, not the caller's; an
        // UnknownHostException here propagates before any insert.
        java.net.InetAddress ina = java.net.InetAddress.getLocalHost();
        String machineID = ina.getHostAddress();

        String tableName = "AccountMaster";
        String columnName = "";
        String oldValue = "";
        String newValue = "";
        String operatorID = userCodeTmp;
        String authoriserID = null;
        String applicationDate = null;

        columnName = "IntroducerBranch";
        // If a key is missing, sqlText returns null and "" + null gives the text "null", so the
        // row stores the string 'null' and not SQL NULL.
        newValue = "" + introducerBranch + "";

        // SYSTEMTIME is taken from the database clock and keeps only the time of day, while
        // SYSTEMDATE comes from the JVM clock, so the two can fall on different days near
        // midnight.
        String sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        // Every row is logged with OLDVALUE 'ADDED' and SERIALNO 0; the column and value lists
        // must stay at 17 entries each and in matching order.
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        // Concatenating null writes the bare word null into the SQL, so AUTHORISERID is stored as
        // SQL NULL rather than as text.
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        // Each of the six inserts is a separate addNewRecord call, so a failure here stops the
        // later columns but leaves earlier rows in place.
        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerModule";
        newValue = "" + introducerModule + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerScheme";
        newValue = "" + introducerScheme + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerAcNo";
        newValue = "" + introducerAcNo + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerISN";
        newValue = "" + introducerISN + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerName";
        newValue = "" + introducerName + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);
    }

    /* Writes audit trail records for the old and new operate flag and signature captured values of a joint holder */
    public void modifyJntHldrAudit(Hashtable htbJnt, Hashtable htbJnt1, Hashtable htbstrCustId) throws Exception {
        RowSet rs = null;

        String strBank = sqlText((String) htbstrCustId.get("strBank"));
        String strBranch = sqlText((String) htbstrCustId.get("strBranch"));
        String strModule = sqlText((String) htbstrCustId.get("strModule"));
        String strScheme = sqlText((String) htbstrCustId.get("strScheme"));
        String strAccountNo = sqlText((String) htbstrCustId.get("strAccountNo"));
        String userCode = sqlText((String) htbstrCustId.get("UserCode"));
        String custID = (String) htbstrCustId.get("CustID");
        // Unboxing throws NullPointerException when CustISN is absent, before any audit row is
        // written.
        long custISN = (Long) htbstrCustId.get("CustISN");

        String operateflagOld = sqlText((String) htbJnt.get("OperateFlagOld"));
        String SignatureCapturedOld = sqlText((String) htbJnt.get("SignatureCapturedOld"));

        String operateflagNew = sqlText((String) htbJnt1.get("OperateFlagNew"));
        String SignatureCapturedNew = sqlText((String) htbJnt1.get("SignatureCapturedNew"));

        rs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
        rs.first();
        long serialNo = rs.getLong(1);

        SimpleDateFormat formatterdate = new SimpleDateFormat("dd-MMM-yyyy ");
        Date currentDate = new Date();
        String systemDate = formatterdate.format(currentDate);
        String systemTime = "";

        java.net.InetAddress ina = java.net.InetAddress.getLocalHost();
        String machineID = ina.getHostAddress();

        String tableName = "JointHolders";
        String columnName = "";
        String oldValue = "";
        String newValue = "";
        String operatorID = null;
        String authoriserID = null;
        String applicationDate = null;

        columnName = "OperateFlag";
        newValue = "" + operateflagNew + "";
        // A missing old or new key yields the text "null", stored as the string 'null'.
        oldValue = "" + operateflagOld + "";

        String sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + strBank + "','" + strBranch + "'";
        sqlqry += ",'" + strModule + "','" + strScheme + "','" + strAccountNo + "'";
        sqlqry += "," + custISN + ",0,'" + tableName + "','" + columnName + "','" + oldValue + "'";
        sqlqry += ",'" + newValue + "','" + userCode + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        // The OperateFlag row is written before the SignatureCaptured row; if this insert fails,
        // the second row is not written.
        dataCtlr.addNewRecord(sqlqry);

        columnName = "SignatureCaptured";
        newValue = "" + SignatureCapturedNew + "";
        oldValue = "" + SignatureCapturedOld + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + strBank + "','" + strBranch + "'";
        sqlqry += ",'" + strModule + "','" + strScheme + "','" + strAccountNo + "'";
        sqlqry += "," + custISN + ",0,'" + tableName + "','" + columnName + "','" + oldValue + "'";
        sqlqry += ",'" + newValue + "','" + userCode + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

    }

    /** Reads the introducer and limit details of an account from AccountMaster
     * @arg1 :- String bank
     * @arg2 :- String branch
     * @arg3 :- long accountISN
     * @returns  RowSet with the selected AccountMaster columns
     */
    public RowSet getIntroducerInfo(String bank, String branch, long accountISN) throws Exception {
        ArrayList arrayList = new ArrayList();
        RowSet rs = null;

        String strQry = "Select LimitCode,SubLimitCode,Nominee,JointHolders,SaviFixApplicable,Category,"
                + "IntroducerBranch "
                + ",IntroducerModule "
                + ",IntroducerScheme "
                + ",IntroducerAcNo "
                + ",IntroducerISN "
                + ",IntroducerName,LimitSanctionDate,SanctionLetter,GracePeriodDocs,"
                + "Period,MoratoriumPeriod,LimitSanctioned,IntPayRepayMode,ReviewDate,MarginPC,"
                + "proprietor,interestrate,PrncplAmtLocal,instlmntamtlcl,UnitOfPeriod,tdpaymentmode"
                + " from AccountMaster where Bank ='" + sqlText(bank) + "' and AccountISN =" + accountISN + " and Branch ='" + sqlText(branch) + "'";

        rs = dataCtlr.getRowSet(strQry);
        try {
            // Any failure of the check becomes the fixed message below, and the original cause is
            // dropped.
            validatorCtlr.valCheckRowSet(rs);
        } catch (Exception e) {
            throw new Exception("No Introducer Details Exist For Entered Account ");
        }
        // The RowSet is returned without being rewound, so callers position the cursor themselves.
        return rs;
    }


  private static String quoteText(String value)
  {
	return value == null ? null : value.replace("'", "''");
  }

  public boolean updateAccountMasterTD(DHash dHash, RowSet rsAcData) throws Exception
  {
	rsAcData.first();

	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strNom = dHash.getString("strNominee");
	String strJnt = dHash.getString("strJointHolder");

	String statFreq=dHash.getString("StatFreq");
	String oldStat = dHash.getString("OldStat");

	double dbInterestRate  = dHash.getDouble("InterestRate");
	double dbMatAmtPybleLocal  = dHash.getDouble("MatAmtPybleLocal");
  String sNAMESHORT  = dHash.getString("NAMESHORT");
  String sOldNAMESHORT  = dHash.getString("OLDNAMESHORT");
  String sAgentCode = dHash.getString("strAgentCode");
  String sOldAgentCode = dHash.getString("strOldAgentCode");
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	

	
	
	StringBuffer strBf = new StringBuffer();
	strBf.append("update AccountMaster set nameshort='"+quoteText(sNAMESHORT)+"',Nominee='"+quoteText(strNom)+"',JointHolders='"+quoteText(strJnt)+"',statementofacfreq='"+quoteText(statFreq)+"',interestrate="+dbInterestRate+", matamtpyblelocal="+dbMatAmtPybleLocal+",agentcode='"+quoteText(sAgentCode)+"'");
	
	if(dHash.containsKey("intPeriod"))
	{
		
		int intPeriod = dHash.getInt("intPeriod");
		Date dtMaturityDate = dHash.getDate("dtMaturityDate");
		Date dtOpenDate = dHash.getDate("dtOpenDate");
		String maturityDate = sdf.format(dtMaturityDate);
		String openDate =  sdf.format(dtOpenDate);
		strBf.append(",opendate='"+openDate+"' , maturitydate ='"+maturityDate+"',period="+intPeriod+"");
		
	}
	else if(dHash.containsKey("dblInstlmntAmtLcl"))
	{
		
		int intPeriod = dHash.getInt("IntPeriod");
		Date dtMaturityDate = dHash.getDate("dtMaturityDate");
		Date dtOpenDate = dHash.getDate("dtOpenDate");
		String maturityDate = sdf.format(dtMaturityDate);
		String openDate =  sdf.format(dtOpenDate);
		
		
		int rdNoOfInst = dHash.getInt("intRdnofinst");
		double instlmntAmtLcl = dHash.getDouble("dblInstlmntAmtLcl");
		double prncplAmtLocal = dHash.getDouble("dblPrncplAmtLocal");

		strBf.append(",opendate='"+openDate+"' , maturitydate ='"+maturityDate+"',period="+intPeriod+" ,rdnofinstlmnts="+rdNoOfInst+",instlmntamtlcl="+instlmntAmtLcl+",prncplamtlocal="+prncplAmtLocal+" ");
		
	}

  double dbprncplAmt=0.0;
  double dbOldprncplAmt=0.0;
  	if(dHash.containsKey("dblprncplAmt"))
	{
		dbprncplAmt = dHash.getDouble("dblprncplAmt");
		
		dbOldprncplAmt = dHash.getDouble("dblOldPrncplAmt");
    strBf.append(",prncplamtlocal="+dbprncplAmt);
 
    
  }

String strUnitOfPeriod="";
String strOldUnitOfPeriod="";
	if(dHash.containsKey("strOldUOP"))
	{
		
 		strUnitOfPeriod = dHash.getString("strUnitOfPeriod");
 		strOldUnitOfPeriod = dHash.getString("strOldUOP");
 	
		strBf.append(",unitofperiod='"+quoteText(strUnitOfPeriod)+"'");
		
	}
	
	if(dHash.containsKey("strPayRepaymentMode"))
	{
		
 		String strPayRepaymentMode = dHash.getString("strPayRepaymentMode");
    strBf.append(",tdpaymentmode='"+quoteText(strPayRepaymentMode)+"'");

	
	}
  
  
   if(dHash.containsKey("NAMELONG"))
	{
		
    String NAMELONG=dHash.getString("NAMELONG");
    strBf.append(",namelong='"+quoteText(NAMELONG)+"'");
  }


	strBf.append(" where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 


 	try
	{
		

		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("could not update AccountMaster");
	}

	
	
	if(!statFreq.equalsIgnoreCase(oldStat))
	{
		insertAuditTrial( dHash,oldStat,statFreq,"STATEMENTOFACFREQ","M");
	}
	
	if(dbprncplAmt != dbOldprncplAmt)
	{
		insertAuditTrial( dHash,String.valueOf(dbOldprncplAmt),String.valueOf(dbprncplAmt),"PRNCPLAMTLOCAL","M");

	}
	
	if(!strOldUnitOfPeriod.equalsIgnoreCase(strUnitOfPeriod))
	{
		insertAuditTrial( dHash,strOldUnitOfPeriod,strUnitOfPeriod,"UNITOFPERIOD","M");

	}

  
  if(!sNAMESHORT.equalsIgnoreCase(sOldNAMESHORT))
	{
		insertAuditTrial( dHash,sOldNAMESHORT,sNAMESHORT,"NAMESHORT","M");

	}
  

   if(dHash.containsKey("NAMELONG"))
	{
		String NAMELONG=dHash.getString("NAMELONG");
		String OLDNAMELONG=dHash.getString("OLDNAMELONG");

		if(!NAMELONG.equalsIgnoreCase(OLDNAMELONG))
		{
				insertAuditTrial( dHash,OLDNAMELONG,NAMELONG,"NAMELONG","M");
		}
	}

  if(!(sAgentCode.trim().equals("")) && !sAgentCode.equalsIgnoreCase(sOldAgentCode))
	{
		insertAuditTrial( dHash,sOldAgentCode,sAgentCode,"AGENTCODE","M");

	}
  if(!rsAcData.getString("Nominee").equalsIgnoreCase(strNom))
	{
		insertAuditTrial( dHash,rsAcData.getString("Nominee"),strNom,"Nominee","M");
		if(rsAcData.getString("Nominee").equalsIgnoreCase("Y") && strNom.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = getNomineeDetails(strBank,strBranch,lngAcIsn);
			deleteNominee(strBank,strBranch,lngAcIsn);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","Nominee");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmCustId")," ","NOMINEECUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strNmCustISN")).longValue()+""," ","NOMINEECUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmName")," ","NOMINEENAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRelation")," ","RELATION","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strMinor")," ","MINOR","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmregNo")," ","NOMINATIONREGNO","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtReg"))," ","DATEREGISTRATION","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtDob"))," ","NOMINEEDOB","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdTitle")," ","GUARDIANTITLE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","GUARDIANNAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRlnWithMinor")," ","RELATIONWITHMINOR","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strGuardian")).longValue()+""," ","GUARDIAN","D");

				}
			}
		}
	}
	
	dHash.putString("strTableName","AccountMaster");
	if(!rsAcData.getString("JointHolders").equalsIgnoreCase(strJnt))
	{
		insertAuditTrial( dHash,rsAcData.getString("JointHolders"),strJnt,"JointHolders","M");
		if(rsAcData.getString("JointHolders").equalsIgnoreCase("Y") && strJnt.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = new ArrayList();
			try
			{
				listLocal = getJointHolderDetails(strBank,strBranch,lngAcIsn);
			}
			catch(Exception e)
			{
			}

			deleteJointHolder(dHash);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","JointHolder");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strJntHldrCustId")," ","JOINTHLDRCUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngJntHldrCUSTIsN")).longValue()+""," ","JOINTHLDRCUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strOperateFlg")," ","OPERATEFLAG","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtEntry"))," ","DATEOFENTRY","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strSigCap")," ","SIGNATURECAPTURED","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","USERID","D");

				}
			}
		}
	}
	return true;

}
  public RowSet getIntroducerDet(String strBank,String strBranch,long lngAcIsn)throws Exception
  {
	String strQuery = "select Category,INTRODUCERBRANCH,INTRODUCERMODULE,INTRODUCERSCHEME,INTRODUCERACNO,INTRODUCERISN,INTRODUCERNAME from AccountMaster where bank='" + quoteText(strBank) + "' and branch='" + quoteText(strBranch) + "' and AccountISN =" + lngAcIsn;
	RowSet rowSet = null;
	try
	{
		rowSet = dataCtlr.getRowSet(strQuery);
		validatorCtlr.valCheckRowSet(rowSet);		
	}
	catch(Exception e)
	{
		throw new EJBException("Introducers Details Not Available");
	}
	rowSet.first();
  	return rowSet;
  }
  public boolean updateCategory(DHash dHash,String strOldCat) throws Exception
  {
	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strCat = dHash.getString("strCategory");
	
	StringBuffer strBf = new StringBuffer();
	
	strBf.append("update AccountMaster set Category='"+quoteText(strCat)+"' where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 
	
	try
	{
		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("could not update AccountMaster");
	}
	if(!strOldCat.equalsIgnoreCase(strCat))
	{
		insertAuditTrial( dHash,strOldCat,strCat,"Category","M");			

	}

	return true;
  }
   public boolean updateIntroducer(DHash dHash,RowSet rsAcData) throws Exception
  {
	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strIntroBranch = dHash.getString("strIntroBranch");
	String strIntroModule = dHash.getString("strIntroModule");
	String strIntroScheme = dHash.getString("strIntroScheme");
	String strIntroAcNo = dHash.getString("strIntroAccountNo");
	long lngIntroISN = dHash.getLong("lngIntroducerISN");
   String strIntroName = dHash.getString("strIntroName");
	
	
	StringBuffer strBf = new StringBuffer();
	
	strBf.append("update AccountMaster set IntroducerBranch='"+quoteText(strIntroBranch)+"',IntroducerModule='"+quoteText(strIntroModule)+"',IntroducerScheme='"+quoteText(strIntroScheme)+"',IntroducerAcNo='"+quoteText(strIntroAcNo)+"' ,INTRODUCERNAME='"+quoteText(strIntroName)+"',IntroducerISN="+lngIntroISN+" where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 
	
	try
	{
		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("could not update AccountMaster");
	}
	if(!rsAcData.getString("IntroducerBranch").equalsIgnoreCase(strIntroBranch))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerBranch"),strIntroBranch,"IntroducerBranch","M");			

	}
	if(!rsAcData.getString("IntroducerModule").equalsIgnoreCase(strIntroModule))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerModule"),strIntroModule,"IntroducerModule","M");			

	}
	if(!rsAcData.getString("IntroducerScheme").equalsIgnoreCase(strIntroScheme))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerScheme"),strIntroScheme,"IntroducerScheme","M");			

	}
	if(!rsAcData.getString("IntroducerAcNo").equalsIgnoreCase(strIntroAcNo))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerAcNo"),strIntroAcNo,"IntroducerAcNo","M");			

	}
  if(!rsAcData.getString("INTRODUCERNAME").equalsIgnoreCase(strIntroName))
	{
		insertAuditTrial( dHash,rsAcData.getString("INTRODUCERNAME"),strIntroName,"INTRODUCERNAME","M");			

	}
	if(rsAcData.getLong("IntroducerISN") != lngIntroISN)
	{
		insertAuditTrial( dHash,rsAcData.getLong("IntroducerISN")+"",lngIntroISN+"","IntroducerISN","M");			

	}

	return true;
  }
  public boolean updateAccountMaster(DHash dHash,RowSet rsAcData) throws Exception
  {
	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strNom = dHash.getString("strNominee");
	String strJnt = dHash.getString("strJointHolder");
	dHash.getString("strCategory");

	String statFreq=dHash.getString("StatFreq");
	String oldStat = dHash.getString("OldStat");

  String strNAMESHORT=dHash.getString("NAMESHORT");
  String strOldNAMESHORT=dHash.getString("OLDNAMESHORT");
  String sAgentCode = dHash.getString("strAgentCode");
  String sOldAgentCode = dHash.getString("strOldAgentCode");

	StringBuffer strBf = new StringBuffer();
	
	strBf.append("update AccountMaster set nameshort='"+quoteText(strNAMESHORT)+"',Nominee='"+quoteText(strNom)+"',JointHolders='"+quoteText(strJnt)+"',statementofacfreq='"+quoteText(statFreq)+"',agentcode='"+quoteText(sAgentCode)+"'"); 
	
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	
	if(dHash.containsKey("acctOpenDate"))
	{
		Date dtOpenDate = dHash.getDate("acctOpenDate");
		String strOpenAcDate = sdf.format(dtOpenDate);
		strBf.append(",opendate='"+strOpenAcDate+"'"); 

	}


    if(dHash.containsKey("NAMELONG"))
    {
		
 		String NAMELONG=dHash.getString("NAMELONG");
		strBf.append(",namelong='"+quoteText(NAMELONG)+"'");


    }

	strBf.append(" where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 
	
	try
	{
		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("Could Not Update AccountMaster");
	}
	if(!statFreq.equalsIgnoreCase(oldStat))
	{
		insertAuditTrial( dHash,oldStat,statFreq,"STATEMENTOFACFREQ","M");			

	}
   if(!strNAMESHORT.equalsIgnoreCase(strOldNAMESHORT))
	{
		insertAuditTrial( dHash,strOldNAMESHORT,strNAMESHORT,"NAMESHORT","M");			

	}
 

    if(dHash.containsKey("NAMELONG"))
    {

 		String NAMELONG=dHash.getString("NAMELONG");
		String OLDNAMELONG=dHash.getString("OLDNAMELONG");

		if(!NAMELONG.equalsIgnoreCase(OLDNAMELONG))
		{
				insertAuditTrial( dHash,OLDNAMELONG,NAMELONG,"NAMELONG","M");
		}

    }


  if(!(sAgentCode.trim().equals("")) && !sAgentCode.equalsIgnoreCase(sOldAgentCode))
	{
		insertAuditTrial( dHash,sOldAgentCode,sAgentCode,"AGENTCODE","M");

	}
 
	if(!rsAcData.getString("Nominee").equalsIgnoreCase(strNom))
	{
		insertAuditTrial( dHash,rsAcData.getString("Nominee"),strNom,"Nominee","M");
		if(rsAcData.getString("Nominee").equalsIgnoreCase("Y") && strNom.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = getNomineeDetails(strBank,strBranch,lngAcIsn);
			deleteNominee(strBank,strBranch,lngAcIsn);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","Nominee");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmCustId")," ","NOMINEECUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strNmCustISN")).longValue()+""," ","NOMINEECUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmName")," ","NOMINEENAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRelation")," ","RELATION","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strMinor")," ","MINOR","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmregNo")," ","NOMINATIONREGNO","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtReg"))," ","DATEREGISTRATION","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtDob"))," ","NOMINEEDOB","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdTitle")," ","GUARDIANTITLE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","GUARDIANNAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRlnWithMinor")," ","RELATIONWITHMINOR","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strGuardian")).longValue()+""," ","GUARDIAN","D");

				}
			}
		}
	}
	
	dHash.putString("strTableName","AccountMaster");
	if(!rsAcData.getString("JointHolders").equalsIgnoreCase(strJnt))
	{
		insertAuditTrial( dHash,rsAcData.getString("JointHolders"),strJnt,"JointHolders","M");
		if(rsAcData.getString("JointHolders").equalsIgnoreCase("Y") && strJnt.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = new ArrayList();
			try
			{
				listLocal = getJointHolderDetails(strBank,strBranch,lngAcIsn);
			}
			catch(Exception e)
			{
			}

			deleteJointHolder(dHash);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","JointHolder");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strJntHldrCustId")," ","JOINTHLDRCUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngJntHldrCUSTIsN")).longValue()+""," ","JOINTHLDRCUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strOperateFlg")," ","OPERATEFLAG","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtEntry"))," ","DATEOFENTRY","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strSigCap")," ","SIGNATURECAPTURED","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","USERID","D");

				}
			}
		}
	}
	return true;

  }


    // Updates the AccountMaster row, the limit renewal history and the audit trail
    public boolean updateAccountMasterDL(DHash cmpReq, RowSet rsCmp) throws Exception
    {

        String bank                =   cmpReq.getString("strBank");
        String branch              =   cmpReq.getString("strBranch");
        long acctno                =   cmpReq.getLong("lngAccountISN");
        String jointholder         =   cmpReq.getString("strJointHolder");
        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        Date limitsancdt            =   cmpReq.getDate("dtLmtSncDt");
        String reviewdate           = df.format(cmpReq.getDate("dtReviewDate"));
        String curcode              = cmpReq.getString("strCurreny");
        String securednature        = cmpReq.getString("strSecNature");
        String limitcode            = cmpReq.getString("strLimitCode");
        String limitsubcode         = cmpReq.getString("strLimitSubCode");
        String accwiseintrt         = cmpReq.getString("strAccWiseIntRt");
        System.out.println("strSubLimitCode"+limitsubcode);
        int graceperiod             = cmpReq.getInt("intDocGracePeriod");
        String sanletter            = cmpReq.getString("strSanctionLetter");
        String statfreq             = cmpReq.getString("StatFreq");
        String oldstatfreq          = cmpReq.getString("OldStat");
        String limitsancdt1         = df.format(limitsancdt);
        double ourbkshr             = cmpReq.getDouble("OurBkShare");
        double ldbkshr              = cmpReq.getDouble("LdBkShare");
        String ldbank               = cmpReq.getString("LdBank");
        String consort              = cmpReq.getString("Consortium");
        double limitsnc             = cmpReq.getDouble("dblSanLmt");
        double drawpwr              = cmpReq.getDouble("dblDrawingPwr");
        String nameShort            = cmpReq.getString("NAMESHORT");
        String oldNameShort         = cmpReq.getString("OLDNAMESHORT");

// Loan against own deposit and its margin
        String newAcctOpenDt        ="";
        String accOpDt              ="";
        if ( cmpReq.containsKey("ownDepositNew") )
        {
            String ownSecurities    = cmpReq.getString("ownDepositNew");
            Double dblMarginDeposit = new Double(cmpReq.getDouble("marginApplicable"));
            newAcctOpenDt           = ", loanagainstfd='"+ sqlText(ownSecurities)+ "'";
            accOpDt                 = ", MarginPC="+dblMarginDeposit.toString()+ "";
        }

// The Date of Opening Account
        String marginRate           = ""; 
        String accOpDate            ="" ;
        if ( cmpReq.containsKey("acctOpenDate") )
        {
            String acctOpenDate     = cmpReq.getString("acctOpenDate");
            accOpDate               = ", OPENDATE='"+sqlText(acctOpenDate)+"'";
        }

  //===================================== Document Period =============================================================
        String newDocumentPeriod    ="";
        if ( cmpReq.containsKey("strDocPeriod") )
        {
            String rownum   = cmpReq.getString("strDocPeriod");
            newDocumentPeriod    = ", PERIOD='"+sqlText(rownum)+"'";
        }
      //================================== Long Account Name ===============================================================
        String newAccountName = " "; 
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            newAccountName = ", NameLong='"+sqlText(newName)+"'";
        }
        String query=
        "update AccountMaster set JointHolders='"+sqlText(jointholder)+"',LimitSanctionDate='"+
        limitsancdt1+"',REVIEWDATE='"+reviewdate+"',CURRENCYCODE='"+sqlText(curcode)+"',GracePeriodDocs="+
        graceperiod+",SECUREDNATURE='"+sqlText(securednature)+"',SUBLIMITCODE='"+sqlText(limitsubcode)+"',LIMITCODE='"+sqlText(limitcode)+"',SanctionLetter='"+sqlText(sanletter)+
        "',statementofacfreq='"+sqlText(statfreq)+"' ,Consortiumadvance='"+sqlText(consort)+"',Consortiumleadbank='"+sqlText(ldbank)+"',LimitSanctioned="+
        limitsnc+",acctwiseintrate='"+sqlText(accwiseintrt)+"',drawingpower="+drawpwr+",nameshort='"+sqlText(nameShort)+"',Leadbankshare = "+
        ldbkshr+",Ourbankshare="+ourbkshr+accOpDate+newDocumentPeriod+newAcctOpenDt+accOpDt+newAccountName+"  where Bank ='"+sqlText(bank)+"' and AccountISN ="+acctno+" and Branch ='"+sqlText(branch)+"'";

        try
        {
            dataCtlr.updateRecord(query);
        }
        catch(Exception ex)
        {
            throw new EJBException("Could not update AccountMaster");
        }

        /*Update in LimitRenewalHist*/
        double oldlmtsanc=0;
        double oldDrawing=0;
        if(cmpReq.containsKey("dblOldSanLmt"))
        {
            oldlmtsanc=cmpReq.getDouble("dblOldSanLmt");
            oldDrawing=cmpReq.getDouble("dblOldDrawingPwr");
            String oldSanctionDate="";
            String userid = cmpReq.getString("strUserCode");
            String module = cmpReq.getString("strModule");
            String scheme = cmpReq.getString("strScheme");
            String accountno = cmpReq.getString("strAccountNo");
            String entereddate = df.format(cmpReq.getDate("dtCurrentDate"));
            SimpleDateFormat tf = new SimpleDateFormat("hh:mm:ss a");
            String timedate = tf.format(new Date());
            String enteredtime = entereddate+" "+timedate;
            boolean toUpdate = false;
            String loginGroup = " ";
            
            if(oldlmtsanc!=limitsnc || oldDrawing!=drawpwr)
            {
                toUpdate=true;
            }
            if(toUpdate)
            {
                //Looks for a LimitRenewalHist row already entered today for this account
                String searchQuery = "select entereddate from LimitRenewalHist where bank='"+sqlText(bank)+"' and branch='"+sqlText(branch)+"' and accountisn="+acctno+" and entereddate='"+entereddate+"' ";
                
                RowSet rsSearchQuery=null;
                try
                {
                    rsSearchQuery = dataCtlr.getRowSet(searchQuery);
                }
                catch(Exception ex)
                {
                    System.out.println("record not found in limitrenewalhist ================> insert now");
                }
                if(rsSearchQuery!=null && rsSearchQuery.first())
                {
                    //This query for update into LimitRenewalHist
                    String updatequery = "update LimitRenewalHist set lmtsanctionedold="+oldlmtsanc+" ,newlmtsanctioned="+limitsnc+", olddrawingpower="+oldDrawing+", newdrawingpower="+drawpwr+",enteredtime=(TO_DATE('"+enteredtime+"','DD-MON-YYYY HH:MI:SS am')),sanctiondate='"+limitsancdt1+"', sanctionletterref='"+sqlText(sanletter)+"',userid='"+sqlText(userid)+"' where bank='"+sqlText(bank)+"' and branch='"+sqlText(branch)+"' and accountisn="+acctno+" and entereddate='"+entereddate+"'";
                    System.out.println("update ============================>"+updatequery);
                    try
                    {
                        dataCtlr.updateRecord(updatequery);
                    }
                    catch(Exception ex)
                    {
                        throw new EJBException("Could Not Insert Into LimitRenewalHist");
                    }
                }
                else
                {
                    //This query for insert into LimitRenewalHist
                    String insertquery = "insert into LimitRenewalHist(bank, branch, accountisn, entereddate, module, scheme, accountno, sanctionauthority, sanctiondate, sanctionletterref,enteredtime, userid,lmtsanctionedold, newlmtsanctioned, olddrawingpower, newdrawingpower) values('"+sqlText(bank)+"','"+sqlText(branch)+"',"+acctno+",'"+entereddate+"','"+sqlText(module)+"','"+sqlText(scheme)+"','"+sqlText(accountno)+"','"+sqlText(loginGroup)+"','"+limitsancdt1+"','"+sqlText(sanletter)+"',(TO_DATE('"+enteredtime+"','DD-MON-YYYY HH:MI:SS am')),'"+sqlText(userid)+"',"+oldlmtsanc+","+limitsnc+","+oldDrawing+","+drawpwr+")";
                    System.out.println("insert ============================>"+insertquery);
                    try
                    {
                        dataCtlr.addNewRecord(insertquery);
                    }
                    catch(Exception ex)
                    {
                        throw new EJBException("Could Not Update LimitRenewalHist");
                    }
                }
            }
        }
        // This If Block for Audit Trial which trace the changes into AccountMaster Table
        if( !(statfreq.equalsIgnoreCase(oldstatfreq)) )
        {
            insertAuditTrial(cmpReq,oldstatfreq, statfreq, "STATEMENTOFACFREQ","M");
        }
        if( !nameShort.equalsIgnoreCase(oldNameShort) )
        {
            insertAuditTrial(cmpReq,oldNameShort, nameShort, "NAMESHORT",       "M");
        }
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            String oldName = cmpReq.getString("OLDNAMELONG");
            if ( !(newName.equalsIgnoreCase(oldName)) )
                insertAuditTrial(cmpReq,oldName,    newName,    "NAMELONG",         "M");
        }

        // This If Block for Audit Trial which trace the changes into JointHolder Table
        if (!rsCmp.getString("JointHolders").equalsIgnoreCase(jointholder))
        {
            insertAuditTrial(cmpReq, rsCmp.getString("JointHolders"), jointholder, "JointHolders", "M");
            if (rsCmp.getString("JointHolders").equalsIgnoreCase("Y") && jointholder.equalsIgnoreCase("N"))
            {
                ArrayList jointHolderDetails = new ArrayList();
                try {
                    jointHolderDetails = getJointHolderDetails(bank, branch, acctno);
                }
                catch (Exception ex) {
                }
                deleteJointHolder(cmpReq);
                if (jointHolderDetails.size() > 0) {

                    Hashtable ht = null;
                    for (int i = 0; i < jointHolderDetails.size(); i++) {
                        ht = (Hashtable) jointHolderDetails.get(i);
                        cmpReq.putString("strTableName", "JointHolder");
                        insertAuditTrial(cmpReq, (String) ht.get("strBank"), " ", "BANK", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strBranch"), " ", "BRANCH", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strModule"), " ", "MODULE", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strScheme"), " ", "SCHEME", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strAccountNo"), " ", "ACCOUNTNO", "D");
                        insertAuditTrial(cmpReq, ((Long) ht.get("lngAccountISN")).longValue() + "", " ", "ACCOUNTISN", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strJntHldrCustId"), " ", "JOINTHLDRCUSTID", "D");
                        insertAuditTrial(cmpReq, ((Long) ht.get("lngJntHldrCUSTIsN")).longValue() + "", " ", "JOINTHLDRCUSTISN", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strOperateFlg"), " ", "OPERATEFLAG", "D");
                        insertAuditTrial(cmpReq, df.format((Date) ht.get("dtEntry")), " ", "DATEOFENTRY", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strSigCap"), " ", "SIGNATURECAPTURED", "D");
                        insertAuditTrial(cmpReq, (String) ht.get("strGrdName"), " ", "USERID", "D");
                    }
                }
            }
        }
        //=========================================== Audit Trial for AccountMaster =========================================================
        cmpReq.putString("strTableName", "AccountMaster");
        //Audit trial on Limit Sanction Date
        if(!(rsCmp.getDate("LimitSanctionDate").equals(limitsancdt)))
        {
            insertAuditTrial(cmpReq,df.format(rsCmp.getDate("LimitSanctionDate")),limitsancdt1,"LimitSanctionDate","M");
        }
        if(!(rsCmp.getString("SanctionLetter").equalsIgnoreCase(sanletter)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("SanctionLetter"),sanletter,"SanctionLetter","M");
        }
        if((rsCmp.getInt("GracePeriodDocs"))!=(graceperiod))
        {
            insertAuditTrial(cmpReq,rsCmp.getInt("GracePeriodDocs")+"",graceperiod+"","GracePeriodDocs","M");
        }
        return true;
    }
    public boolean updateAccountMasterTL(DHash cmpReq,RowSet rsCmp) throws Exception
    {
        String bank                =   cmpReq.getString("strBank");
        String branch              =   cmpReq.getString("strBranch");
        long acctno                =   cmpReq.getLong("lngAccountISN");
        String jointholder         =   cmpReq.getString("strJointHolder");
        cmpReq.getString("strCategory");
        java.util.Date limitsancdt =   cmpReq.getDate("dtLmtSncDt");
        int period                 =   cmpReq.getInt("intPeriod");
        int moratoriumperiod       =   cmpReq.getInt("intMoratPeriodMths");
        java.util.Date reviewdate  =   cmpReq.getDate("dtDueDate");
        double limitsanc           =   cmpReq.getDouble("dblLmtSanc");
        String interestpayment     =   cmpReq.getString("strIntPayRepay");
        String sanctionletterref   =   cmpReq.getString("strSanctionLetter");
        String statfreq            =   cmpReq.getString("StatFreq");
        String oldstatfreq         =   cmpReq.getString("OldStat");
        String accwiseintrate      =   cmpReq.getString("strAccWiseIntRt");
        String leadbank            =   cmpReq.getString("LdBank");
        String consort             =   cmpReq.getString("Consortium");
        double ourbankshare        =   cmpReq.getDouble("OurBkShare");
        double leadbankshare       =   cmpReq.getDouble("LdBkShare");
        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        String limitsancdt1        =   df.format(limitsancdt);
        String reviewdate1         =   df.format(reviewdate);
        String nameShort           =   cmpReq.getString("NAMESHORT"); 
        String oldNameShort        =   cmpReq.getString("OLDNAMESHORT");
        String newAcctOpenDt        ="";
        String accOpDt              ="";
        if ( cmpReq.containsKey("ownDepositNew") )
        {
            String ownSecurities    =   cmpReq.getString("ownDepositNew");
            Double dblMarginDeposit =   new Double(cmpReq.getDouble("marginApplicable"));
            newAcctOpenDt           =   ", loanagainstfd='"+ sqlText(ownSecurities)+ "'";
            accOpDt =", MarginPC="+dblMarginDeposit.toString()+ "";
        }
  //===================================  Date of Opening Account =========================================================
        String accOpDate         = ""; 
        if ( cmpReq.containsKey("acctOpenDate") )
        {
            String acctOpenDate =cmpReq.getString("acctOpenDate");
            accOpDate= ", OPENDATE='"+sqlText(acctOpenDate)+"'";
        }
        //================================== LONG ACCOUNT NAME ===============================================
        String newAccountName = " ";
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            newAccountName = ", NameLong='"+sqlText(newName)+"'";
        }
        String newSecure = " "; 
        if ( cmpReq.containsKey("Secure") )
        {
            newSecure = ", SECUREDNATURE = '"+sqlText(cmpReq.getString("Secure"))+"'";
        }
        String query=
        "update AccountMaster set Leadbankshare = "+leadbankshare+",Ourbankshare="+ourbankshare+",JointHolders='"+sqlText(jointholder)+"',LimitSanctionDate='"+
        limitsancdt1+"',Period="+period+",MoratoriumPeriod="+moratoriumperiod+",ReviewDate='"+reviewdate1+
        "',LimitSanctioned="+limitsanc+",IntPayRepayMode='"+sqlText(interestpayment)+"',SanctionLetter='"+sqlText(sanctionletterref)+"',"+
        "statementofacfreq='"+sqlText(statfreq)+"',Consortiumleadbank='"+sqlText(leadbank)+"',Consortiumadvance='"+sqlText(consort)+"',"+
        "acctwiseintrate='"+sqlText(accwiseintrate)+"',nameshort='"+sqlText(nameShort)+"'"+accOpDate+newAcctOpenDt+accOpDt+newAccountName+newSecure+"  where Bank ='"+sqlText(bank)+"' and AccountISN ="+acctno+" and Branch ='"+sqlText(branch)+"'";

        try
        {
            dataCtlr.updateRecord(query);
        }
        catch(Exception ex)
        {
            throw new EJBException("could not update AccountMaster");
        }
//=========================================== Audit Trial for AccountMaster =========================================================
        if( !(statfreq.equalsIgnoreCase(oldstatfreq)) )
            insertAuditTrial(cmpReq,oldstatfreq, statfreq, "STATEMENTOFACFREQ", "M");
        if( !nameShort.equalsIgnoreCase(oldNameShort) )
            insertAuditTrial(cmpReq,oldNameShort, nameShort, "NAMESHORT", "M");
        if ( cmpReq.containsKey("NAMELONG") )
        {
            String newName = cmpReq.getString("NAMELONG");
            String oldName = cmpReq.getString("OLDNAMELONG");
            if ( !(newName.equalsIgnoreCase(oldName)) )
                insertAuditTrial(cmpReq,oldName,    newName,    "NAMELONG",         "M");
        }

 //============ Audit Trial for JointHolder =================================================================================
        if(!(rsCmp.getString("JointHolders").equalsIgnoreCase(jointholder)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("JointHolders"),jointholder,"JointHolders","M");
            if((rsCmp.getString("JointHolders").equalsIgnoreCase("Y")) && (jointholder.equalsIgnoreCase("N")))
            {

                ArrayList jointHolderDetails=new ArrayList();
                try
                {
                    jointHolderDetails = getJointHolderDetails(bank,branch,acctno);
                }
                catch(Exception ex)
                {
                    System.out.println("--------Inside catch-----------");
                    throw new EJBException("--------aaaaaaa-------");
                }
                deleteJointHolder(cmpReq);
                if (jointHolderDetails.size() > 0)
                {
                    Hashtable ht = null;
                    for (int i=0;i<jointHolderDetails.size();i++)
                    {
                        ht = (Hashtable) jointHolderDetails.get(i);
                        cmpReq.putString("strTableName","JointHolder");
                        insertAuditTrial(cmpReq, (String)ht.get("strBank"),             " ", "BANK",                "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strBranch"),           " ", "BRANCH",              "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strModule"),           " ", "MODULE",              "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strScheme"),           " ", "SCHEME",              "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strAccountNo"),        " ", "ACCOUNTNO",           "D");
                        insertAuditTrial(cmpReq, ((Long)ht.get("lngAccountISN")).longValue()+"", " ", "ACCOUNTISN",           "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strJntHldrCustId"),  " ", "JOINTHLDRCUSTID",     "D");
                        insertAuditTrial(cmpReq, ((Long)ht.get("lngJntHldrCUSTIsN")).longValue()+"", " ", "JOINTHLDRCUSTISN",     "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strOperateFlg"),       " ", "OPERATEFLAG",         "D");
                        insertAuditTrial(cmpReq, df.format((Date)ht.get("dtEntry")),    " ", "DATEOFENTRY",         "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strSigCap"),         " ", "SIGNATURECAPTURED",   "D");
                        insertAuditTrial(cmpReq, (String)ht.get("strGrdName"),               " ", "USERID",              "D");

                    }
                }
            }
        }
 //================================ Audit Trial for AccountMaster============================================================
        cmpReq.putString("strTableName", "AccountMaster");
        //Audit trial on Limit Sanction Date
        if(!(rsCmp.getDate("LimitSanctionDate").equals(limitsancdt)))
        {
            insertAuditTrial(cmpReq,df.format(rsCmp.getDate("LimitSanctionDate")),limitsancdt1,"LimitSanctionDate","M");
        }
        //Audit trial on Review Date
        if(!(rsCmp.getDate("ReviewDate").equals(reviewdate)))
        {
            insertAuditTrial(cmpReq,df.format(rsCmp.getDate("ReviewDate")),reviewdate1,"ReviewDate","M");
        }
        //Audit trial on Period
        if((rsCmp.getInt("Period"))!=(period))
        {
            insertAuditTrial(cmpReq,rsCmp.getInt("Period")+"",period+"","Period","M");
        }
        //Audit trial on MoratoriumPeriod
        if((rsCmp.getInt("MoratoriumPeriod"))!=(moratoriumperiod))
        {
            insertAuditTrial(cmpReq,rsCmp.getInt("MoratoriumPeriod")+"",moratoriumperiod+"","MoratoriumPeriod","M");
        }
        //Audit trial on LimitSanctioned
        if((rsCmp.getDouble("LimitSanctioned"))!=(limitsanc))
        {
            insertAuditTrial(cmpReq,rsCmp.getDouble("LimitSanctioned")+"",limitsanc+"","LimitSanctioned","M");
        }
        //Audit trial on IntPayRepayMode
        if(!(rsCmp.getString("IntPayRepayMode").equalsIgnoreCase(interestpayment)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("IntPayRepayMode"),interestpayment,"IntPayRepayMode","M");
        }
        //Audit trial on SanctionLetter
        if(!(rsCmp.getString("SanctionLetter").equalsIgnoreCase(sanctionletterref)))
        {
            insertAuditTrial(cmpReq,rsCmp.getString("SanctionLetter"),sanctionletterref,"SanctionLetter","M");
        }
        return true;
    }

// Session bean for account master updates, audit trail entries and address/contact change logging.

	/**
	 * Writes the new limit fields to AccountMaster first, then compares each one with the matching
	 * column in loan and writes an audit row for every change. loan must therefore hold the values
	 * from before this update, positioned on the account's row.
	 */
	public boolean updateAccountMasterBD(DHash hstb, RowSet loan) throws Exception {

		String sql;
		String Bank = hstb.getString("strBank");
		String Branch = hstb.getString("strBranch");
		long AccountISN = hstb.getLong("lngAccountISN");
		String strLCode = hstb.getString("strLimitCode");
		String strSLCode = hstb.getString("strSubLimitCode");
		String strJH = hstb.getString("strJointHolder");
		double dblLS;
		double dblMP = hstb.getDouble("dblMarginPercent");
		java.util.Date sctdt = hstb.getDate("dtLmtSncDt");
		java.util.Date dueDt = hstb.getDate("dtDueDate");
		String strSL = hstb.getString("strSanctionLetter");
		String statFreq = hstb.getString("StatFreq");
		String OldFreq = hstb.getString("OldStat");
		System.out.println("strLimitCode" + strLCode);
		System.out.println("strSubLimitCode" + strSLCode);
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		// Both dates must be present, since format fails on null. Audit rows store them as text in
		// this day-month-year pattern.
		String sctDtStr = formatter.format(sctdt);
		String dueDtStr = formatter.format(dueDt);

		// When no sanctioned limit is supplied, 0.0 is written to both LimitsAnctioned and
		// drawingpower.
		dblLS = 0.0;
		if (hstb.containsKey("dblLimitSanction")) {
			dblLS = hstb.getDouble("dblLimitSanction");
		}

		sql = "update AccountMaster set LimitCode='" + quote(strLCode)
				+ "',SubLimitCode='" + quote(strSLCode) + "',JointHolders='" + quote(strJH)
				+ "',LimitSanctionDate='" + sctDtStr + "',ReviewDate='"
				+ dueDtStr + "',MarginPC=" + dblMP + ",LimitsAnctioned="
				+ dblLS + ",SanctionLetter='" + quote(strSL) + "',STATEMENTOFACFREQ='"
				+ quote(statFreq) + "',drawingpower=" + dblLS + "  where Bank ='"
				+ quote(Bank) + "' and AccountISN =" + AccountISN + " and Branch ='"
				+ quote(Branch) + "'";

		try {
			dataCtlr.updateRecord(sql);
		} catch (Exception e) {
			throw new EJBException("could not update AccountMaster");
		}

		// statFreq must not be null, or this comparison throws after AccountMaster has already
		// been updated.
		if (!statFreq.equalsIgnoreCase(OldFreq)) {
			insertAuditTrial(hstb, OldFreq, statFreq, "STATEMENTOFACFREQ", "M");
		}

		if (!loan.getString("JointHolders").equalsIgnoreCase(strJH)) {
			insertAuditTrial(hstb, loan.getString("JointHolders"), strJH,
					"JointHolders", "M");
			// Only a change from Y to N removes joint holders. Their details are read before the
			// delete so each deleted row can still be audited.
			if (loan.getString("JointHolders").equalsIgnoreCase("Y")
					&& strJH.equalsIgnoreCase("N")) {
				ArrayList<Hashtable<String, Object>> alst = new ArrayList<Hashtable<String, Object>>();
				Hashtable<String, Object> hshtb;
				try {
					alst = getJointHolderDetails(Bank, Branch, AccountISN);
				} catch (Exception ex) {

				}
				deleteJointHolder(hstb);
				if (alst.size() > 0) {
					for (int i = 0; i < alst.size(); i++) {
						hshtb = alst.get(i);

						// Switches the table name in hstb for the deleted joint-holder rows. It
						// has to go back to AccountMaster before the remaining audits.
						hstb.putString("strTableName", "JointHolder");

						// A deleted row is audited column by column, with the old value, a single
						// space as the new value, and status D.
						insertAuditTrial(hstb, (String) hshtb.get("strBank"),
								" ", "BANK", "D");
						insertAuditTrial(hstb, (String) hshtb.get("strBranch"),
								" ", "BRANCH", "D");

						insertAuditTrial(hstb,
								(String) hshtb.get("strModule"), " ", "MODULE",
								"D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strScheme"), " ", "SCHEME",
								"D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strAccountNo"), " ",
								"ACCOUNTNO", "D");
						insertAuditTrial(
								hstb,
								((Long) hshtb.get("lngAccountISN")).longValue()
										+ "", " ", "ACCOUNTISN", "D");
						insertAuditTrial(
								hstb,
								(String) hshtb.get("strJntHldrCustId"), " ",
								"JOINTHLDRCUSTID", "D");
						insertAuditTrial(
								hstb,
								((Long) hshtb.get("lngJntHldrCUSTIsN"))
										.longValue() + "", " ",
								"JOINTHLDRCUSTISN", "D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strOperateFlg"), " ",
								"OPERATEFLAG", "D");
						insertAuditTrial(hstb,
								formatter.format((Date) hshtb.get("dtEntry")),
								" ", "DATEOFENTRY", "D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strSigCap"), " ",
								"SIGNATURECAPTURED", "D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strGrdName"), " ", "USERID",
								"D");

					}
				}
			}
		}

		// Restores the table name after the joint-holder loop, so the date, margin and sanction
		// letter audits below are filed under AccountMaster.
		hstb.putString("strTableName", "AccountMaster");
		// Date.equals compares down to the millisecond, so a time-of-day difference is enough to
		// log a row even when the formatted days match.
		if (!loan.getDate("LimitSanctionDate").equals(sctdt)) {
			insertAuditTrial(hstb,
					formatter.format(loan.getDate("LimitSanctionDate")),
					sctDtStr, "LimitSanctionDate", "M");

		}

		if (!loan.getDate("ReviewDate").equals(dueDt)) {
			insertAuditTrial(hstb, formatter.format(loan.getDate("ReviewDate")),
					dueDtStr, "ReviewDate", "M");

		}

		// Exact double comparison: any difference in the stored margin produces an audit row.
		if (loan.getDouble("MarginPC") != dblMP) {
			insertAuditTrial(hstb, loan.getDouble("MarginPC") + "",
					dblMP + "", "MarginPC", "M");

		}

		if (!loan.getString("SanctionLetter").equalsIgnoreCase(strSL)) {
			insertAuditTrial(hstb, loan.getString("SanctionLetter"), strSL,
					"SanctionLetter", "M");

		}

		return true;
	}

	/**
	 * Every failure becomes the same EJBException, including an empty result as reported by
	 * valCheckRowSet.
	 */
	public RowSet getAcDocuments(String Bank, String Branch, long AccountISN)
			throws Exception {
		String sql = "";
		RowSet rs = null;

		sql = "select * from AcDocuments where bank='" + quote(Bank) + "' and branch='"
				+ quote(Branch) + "' and AccountISN=" + AccountISN;

		try {
			rs = dataCtlr.getRowSet(sql);
			validatorCtlr.valCheckRowSet(rs);

		} catch (Exception ex) {
			throw new EJBException("Record not found in AcDocuments");
		}
		return rs;

	}

	/**
	 * Writes four audit rows against AccountMaster, one for each introducer column (module,
	 * scheme, account number, name), with the old and new values taken from the two tables.
	 */
	public void addIntroducerAuditTrail(Hashtable<String, Object> NewIntrData,
			Hashtable<String, Object> OldIntrData,
			Hashtable<String, Object> MainData) throws Exception {
		String Bank = quote((String) MainData.get("strBank"));
		String Branch = quote((String) MainData.get("strBranch"));
		String Module = quote((String) MainData.get("strModule"));
		String Scheme = quote((String) MainData.get("strScheme"));
		String AccNo = quote((String) MainData.get("strAccountNo"));
		String UserCode = quote((String) MainData.get("UserCode"));
		String CustID = (String) MainData.get("CustID");
		long CustISN = ((Long) MainData.get("CustISN")).longValue();

		// Data from the new introducer
		String IntroducerModule = quote((String) NewIntrData.get("IntroducerModule"));
		String IntroducerScheme = quote((String) NewIntrData.get("IntroducerScheme"));
		String IntroducerAcNo = quote((String) NewIntrData.get("IntroducerAcNo"));
		long IntroducerISN = ((Long) NewIntrData.get("IntroducerISN"))
				.longValue();

		String IntroducerName = quote((String) NewIntrData.get("IntroducerName"));

		// Data from the old introducer
		String OldIntroducerModule = quote((String) OldIntrData
				.get("IntroducerModule"));
		String OldIntroducerScheme = quote((String) OldIntrData
				.get("IntroducerScheme"));
		String OldIntroducerAcNo = quote((String) OldIntrData.get("IntroducerAcNo"));
		String OldIntroducerName = quote((String) OldIntrData.get("IntroducerName"));

		String sql;
		long srno = 0;
		// The next serial is read as the highest SERIALNO plus one, but each row below writes
		// SERIALNO as 0.
		RowSet srrs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
		srrs.first();
		srno = srrs.getLong(1);

		String SysDate, SysTime, ColName, tabName, OldVal, NewVal;

		// The pattern ends with a space, so the same text, trailing space included, goes into both
		// SYSTEMDATE and APPLICATIONDATE.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy ");
		SysDate = formatter.format(new java.util.Date());

		SysTime = "";

		// MACHINEID is the IP address of the host running this bean, not of the client that asked
		// for the change.
		InetAddress MacAddress = InetAddress.getLocalHost();

		tabName = "AccountMaster";
		ColName = "";
		OldVal = "";
		NewVal = "";

		// Audit for Module
		ColName = "IntroducerModule";
		NewVal = "" + IntroducerModule;
		OldVal = "" + OldIntroducerModule;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

		// Audit for Scheme
		ColName = "IntroducerScheme";
		NewVal = "" + IntroducerScheme;
		OldVal = "" + OldIntroducerScheme;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

		// Audit for Account No.
		ColName = "IntroducerAcNo";
		NewVal = "" + IntroducerAcNo;
		OldVal = "" + OldIntroducerAcNo;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

		// Audit for Name
		ColName = "IntroducerName";
		NewVal = "" + IntroducerName;
		OldVal = "" + OldIntroducerName;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

	}

	/**
	 * Returns the description from the first matching row. Throws if valCheckRowSet rejects the
	 * result.
	 */
	public String getDescSubCode(String Bank, String mainCode, String subCode)
			throws Exception {
		String sql = "Select Description from MisSubCodes where Bank ='" + quote(Bank)
				+ "' and MisCode ='" + quote(mainCode) + "' " + "and SubCode ='"
				+ quote(subCode) + "'";

		RowSet rs = dataCtlr.getRowSet(sql);

		try {
			validatorCtlr.valCheckRowSet(rs);
		} catch (Exception ex) {
			throw new Exception("no Description found ");
		}
		rs.first();
		return rs.getString("Description");
	}

	/**
	 * Returns true only on success. A database failure surfaces as an EJBException carrying the
	 * original message.
	 */
	public boolean insertOperationMode(Hashtable<String, Object> data)
			throws Exception {
		String sql = "";

		String Bank = (String) data.get("strBank");
		String Branch = (String) data.get("strBranch");
		String Module = (String) data.get("strModule");
		String Scheme = (String) data.get("strScheme");
		String AccountNo = (String) data.get("strAccountNo");
		long AccountISN = ((Long) data.get("lngAccountISN")).longValue();
		String ModeOfOperation = (String) data.get("strModeOfOperation");
		String OperatorId = (String) data.get("strOperatorId");

		sql = "insert into AcOperationMode (Bank,Branch,Module ,Scheme, AccountNo , AccountISN , ModeOfOperation, OperatorId ) values ('"
				+ quote(Bank)
				+ "','"
				+ quote(Branch)
				+ "','"
				+ quote(Module)
				+ "','"
				+ quote(Scheme)
				+ "','"
				+ quote(AccountNo) + "'," + AccountISN + ",'" + quote(ModeOfOperation)
				+ "','" + quote(OperatorId) + "')";

		try {
			dataCtlr.addNewRecord(sql);
			return true;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());

		}

	}

	/**
	 * Returns descriptions under numbered keys in row order, e.g. two rows give maincode0,
	 * subcode0, maincode1, subcode1. "maincode" holds the miscodes description and "subcode" holds
	 * the missubcodes description, not the codes themselves.
	 */
	public Hashtable<String, Object> getACMiscCode(String Bank, long AccountISN)
			throws Exception {
		String sql = "";
		RowSet rs = null;
		Hashtable<String, Object> hstbnew = new Hashtable<String, Object>();

		try {
			sql = "Select b.miscode miscode,b.description maincode,c.description subcode from acmiscodes a, miscodes b, missubcodes c  where a.bank = b.bank and a.maincode = b.miscode and a.bank = c.bank and a.maincode = c.miscode and a.subcode = c.subcode and a.bank = '"
					+ quote(Bank) + "' and a.accountisn = " + AccountISN;

			rs = dataCtlr.getRowSet(sql);

			int i = 0;

			rs.beforeFirst();

			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception ex) {
				throw new EJBException("Datamate:- Record not found");
			}
			while (rs.next()) {

				hstbnew.put("maincode" + i, rs.getString("maincode"));
				hstbnew.put("subcode" + i, rs.getString("subcode"));

				i++;
			}
			return hstbnew;

		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());

		}

	}

	/**
	 * Old and new entries are paired by index, so both lists must be in the same order. Each pair
	 * writes one audit call for the fifteen address columns. Empty lists write nothing and still
	 * return true.
	 */
	public boolean insertAddressAudit(DHash hstb,
			ArrayList<DHash> al_AddOldValue, ArrayList<DHash> al_AddNewValue)
			throws Exception {
		DHash hstbnewV = new DHash();
		DHash hstboldV = new DHash();
		if (al_AddOldValue.size() == al_AddNewValue.size()) {
			for (int i = 0; i < al_AddOldValue.size(); i++) {
				hstboldV = al_AddOldValue.get(i);
				hstbnewV = al_AddNewValue.get(i);

				DHash hstbOld = new DHash();
				DHash hstbNew = new DHash();
				DHash dshCol = new DHash();

				// Keys value0 to value14 must line up across hstbOld, hstbNew and dshCol. A new
				// column needs the same key in all three maps.
				hstbOld.putString("value0", hstboldV.getString("strAddressType"));
				hstbOld.putString("value1", hstboldV.getString("strAddress1"));
				hstbOld.putString("value2", hstboldV.getString("strAddress2"));
				hstbOld.putString("value3", hstboldV.getString("strAddress3"));
				hstbOld.putString("value4", hstboldV.getString("strCity"));
				hstbOld.putString("value5", hstboldV.getString("strPincode"));
				hstbOld.putString("value6", hstboldV.getString("strStatecode"));
				hstbOld.putString("value7", hstboldV
						.getString("strCountrycode"));
				// ISN is read with getString, so it is passed on as text like the other fields.
				hstbOld.putString("value8", hstboldV.getString("lngISN"));
				hstbOld.putString("value9", hstboldV.getString("strAccountNo"));
				hstbOld.putString("value10", hstboldV
						.getString("strCustomerId"));
				hstbOld.putString("value11", hstboldV.getString("strBank"));
				hstbOld.putString("value12", hstboldV.getString("strBranch"));
				hstbOld.putString("value13", hstboldV.getString("strModule"));
				hstbOld.putString("value14", hstboldV.getString("strScheme"));

				hstbNew.putString("value0", hstbnewV.getString("strAddressType"));
				hstbNew.putString("value1", hstbnewV.getString("strAddress1"));
				hstbNew.putString("value2", hstbnewV.getString("strAddress2"));
				hstbNew.putString("value3", hstbnewV.getString("strAddress3"));
				hstbNew.putString("value4", hstbnewV.getString("strCity"));
				hstbNew.putString("value5", hstbnewV.getString("strPincode"));
				hstbNew.putString("value6", hstbnewV.getString("strStatecode"));
				hstbNew.putString("value7", hstbnewV
						.getString("strCountrycode"));
				hstbNew.putString("value8", hstbnewV.getString("lngISN"));
				hstbNew.putString("value9", hstbnewV.getString("strAccountNo"));
				hstbNew.putString("value10", hstbnewV
						.getString("strCustomerId"));
				hstbNew.putString("value11", hstbnewV.getString("strBank"));
				hstbNew.putString("value12", hstbnewV.getString("strBranch"));
				hstbNew.putString("value13", hstbnewV.getString("strModule"));
				hstbNew.putString("value14", hstbnewV.getString("strScheme"));

				dshCol.putString("value0", "AddressType");
				dshCol.putString("value1", "Address1");
				dshCol.putString("value2", "Address2");
				dshCol.putString("value3", "Address3");
				dshCol.putString("value4", "City");
				dshCol.putString("value5", "PinCode");
				dshCol.putString("value6", "StateCode");
				dshCol.putString("value7", "CountryCode");
				dshCol.putString("value8", "ISN");
				dshCol.putString("value9", "AccountNo");
				dshCol.putString("value10", "CustomerId");
				dshCol.putString("value11", "Bank");
				dshCol.putString("value12", "Branch");
				dshCol.putString("value13", "Module");
				dshCol.putString("value14", "Scheme");

				insertAuditTrial(hstb, hstbOld, hstbNew, dshCol);
			}
		} else {
			throw new EJBException(
					"Old and New Arraylist are not of equal size");
		}

		return true;
	}

	/**
	 * Compares each contact field of an old/new pair while ignoring case, and writes a row only
	 * when the field differs. The status is A if the old value is blank, D if the new value is
	 * blank, and M otherwise. A null field throws.
	 */
	public boolean insertContactAudit(DHash hstb,
			ArrayList<DHash> al_ConOldValue, ArrayList<DHash> al_ConNewValue)
			throws Exception {
		DHash hstbnewV = new DHash();
		DHash hstboldV = new DHash();

		String status = "M";

		if (al_ConOldValue.size() == al_ConNewValue.size()) {
			for (int a = 0; a < al_ConOldValue.size(); a++) {
				hstboldV = al_ConOldValue.get(a);
				hstbnewV = al_ConNewValue.get(a);

				if ((hstboldV.getString("strContactCode")).equalsIgnoreCase((hstbnewV.getString("strContactCode")))) {
				} else {
					// The status is reset for each field so an A or D from an earlier field is not
					// carried over.
					status = "M";
					// Blank means empty after trim. For example, old " " and new "" differ, the
					// old value trims to empty, and the row is logged as A.
					if (hstboldV.getString("strContactCode").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strContactCode").trim()
							.equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV
							.getString("strContactCode"), hstbnewV
							.getString("strContactCode"), "ContactCode", status);
				}

				if ((hstboldV.getString("strContactInfo")).equalsIgnoreCase((hstbnewV.getString("strContactInfo")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strContactInfo").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strContactInfo").trim()
							.equals(""))
						status = "D";
					// The column name logged here is ContactNo, not ContactInfo.
					insertAuditTrial(hstb, hstboldV
							.getString("strContactInfo"), hstbnewV
							.getString("strContactInfo"), "ContactNo", status);
				}

				if ((hstboldV.getString("strModule")).equalsIgnoreCase((hstbnewV.getString("strModule")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strModule").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strModule").trim().equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV.getString("strModule"),
							hstbnewV.getString("strModule"), "Module", status);
				}

				if ((hstboldV.getString("strScheme")).equalsIgnoreCase((hstbnewV.getString("strScheme")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strScheme").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strScheme").trim().equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV.getString("strScheme"),
							hstbnewV.getString("strScheme"), "Scheme", status);
				}

				if ((hstboldV.getString("strAccountNo")).equalsIgnoreCase((hstbnewV.getString("strAccountNo")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strAccountNo").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strAccountNo").trim()
							.equals(""))
						status = "D";
					insertAuditTrial(hstb,
							hstboldV.getString("strAccountNo"), hstbnewV
									.getString("strAccountNo"), "AccountNo", status);
				}

				if ((hstboldV.getString("strCustomerId")).equalsIgnoreCase((hstbnewV.getString("strCustomerId")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strCustomerId").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strCustomerId").trim()
							.equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV
							.getString("strCustomerId"), hstbnewV
							.getString("strCustomerId"), "CustomerId", status);
				}

			}
		} else {
			throw new EJBException(
					"Old and New Arraylist are not of equal size");
		}

		return true;
	}

/*
 * Session bean that deletes joint holder, partner and guarantor rows and writes one audit-trail
 * entry per changed field by comparing old and new values. Deletes run through dataCtlr, and all
 * audit writes go through insertAuditTrial.
 */

   /**
    * Removes every joint holder row for the bank, branch and account in one statement. No single
    * holder is singled out, so a caller that wants to keep some holders must insert them again
    * afterwards.
    */
   public boolean deleteJointHolder(DHash dhDelRecord) throws Exception
   { 
      String strBank=dhDelRecord.getString("strBank");
      String strBranch=dhDelRecord.getString("strBranch");
      long lngAcctISN=dhDelRecord.getLong("lngAccountISN");
      // Only the two strings are escaped. The account number is a long and goes in unquoted, so it
      // can only ever be digits and a sign.
      String query="Delete from JointHolders where bank='"+sqlLiteral(strBank)+"' and branch='"+sqlLiteral(strBranch)+"' and AccountISN="+lngAcctISN;

      try{
         dataCtlr.deleteRecord(query);
         return true;
      }
      catch(Exception e){
         // EJBException is a system exception, so the container rolls back the current transaction
         // and discards this bean instance. Only the cause's message is carried over.
         throw new EJBException(e.getMessage());
      }
   }

   /**
    * Pairs old and new entries by list position, not by any key, so both lists must be in the same
    * order. A size mismatch throws before any audit row is written, and two empty lists write
    * nothing and return true.
    */
   public boolean insertJointAudit(DHash dhAuditRecord,ArrayList al, ArrayList Newal) throws Exception
   {
      // One flag is shared by every field, so each block below resets it to "M" before testing for
      // add or delete. Otherwise a previous field's "A" or "D" would leak into the next field.
      String strNewRecord = "M";
        // sentinel date meaning "no date set"
        Date DFlag = new Date(-1900,0,0);

      // Every key read below must hold a non-null string or date, because methods are called
      // directly on the returned value and a null would throw NullPointerException.
      if(al.size()==Newal.size()){
         if (al.size() > 0) {      
            for (int i = 0; i < al.size(); i++) {
               DHash dhOldAdd = (DHash) al.get(i);
               DHash dhNewAdd = (DHash) Newal.get(i);


               System.out.println("%%%%%%%% dhOldAdd********"+dhOldAdd);
               System.out.println("%%%%%%%% dhNewAdd********"+dhNewAdd);

               // Case-only changes are not audited because equalsIgnoreCase treats "abc" and "ABC"
               // as equal. The add test runs before the delete test, so an old value of "  " and a
               // new value of "" still differ and are logged as "A".
               if(!(dhOldAdd.getString ("strBank").equalsIgnoreCase(dhNewAdd.getString("strBank")))){
                        System.out.println("%%%%%%%%% inside strBank****");
                        strNewRecord = "M";
                        if(dhOldAdd.getString("strBank").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strBank").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strBank"),
                                         dhNewAdd.getString("strBank"),
                                         "Bank",
                                         strNewRecord
                                        );
               }
               if(!(dhOldAdd.getString ("strBranch").equalsIgnoreCase(dhNewAdd.getString("strBranch")))){
                        System.out.println("%%%%%%%%% inside strBranch****");
                         strNewRecord = "M";
                        if(dhOldAdd.getString("strBranch").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strBranch").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strBranch"),
                                         dhNewAdd.getString("strBranch"),
                                         "Branch",
                                         strNewRecord
                                        );

               }if(!(dhOldAdd.getString ("strModule").equalsIgnoreCase(dhNewAdd.getString("strModule"))))
				{
										System.out.println("%%%%%%%%% inside strModule****");
										 strNewRecord = "M";
										if(dhOldAdd.getString("strModule").trim().equals(""))
											strNewRecord = "A";
										else if(dhNewAdd.getString("strModule").trim().equals(""))
											strNewRecord = "D";

										insertAuditTrial(
														dhAuditRecord,
														dhOldAdd.getString("strModule"),
														dhNewAdd.getString("strModule"),
														"Module",
														strNewRecord
														);

				}
               if(!(dhOldAdd.getString ("strScheme").equalsIgnoreCase(dhNewAdd.getString("strScheme")))){
                        System.out.println("%%%%%%%%% inside strScheme****");
                         strNewRecord = "M";
                        if(dhOldAdd.getString("strScheme").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strScheme").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strScheme"),
                                         dhNewAdd.getString("strScheme"),
                                         "Scheme",
                                         strNewRecord
                                        );

               }if(!(dhOldAdd.getString ("strAccountNo").equalsIgnoreCase(dhNewAdd.getString("strAccountNo")))){
                        System.out.println("%%%%%%%%% inside strAccountNo****");
                         strNewRecord = "M";
                        if(dhOldAdd.getString("strAccountNo").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strAccountNo").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strAccountNo"),
                                         dhNewAdd.getString("strAccountNo"),
                                         "AccountNo",
                                         strNewRecord
                                        );

               }

               if(!(dhOldAdd.getString("strCustomerId").equalsIgnoreCase(dhNewAdd.getString("strCustomerId")))){
                        System.out.println("%%%%%%%%% inside strCustomerId****");
                        strNewRecord = "M";
                        if(dhOldAdd.getString("strCustomerId").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strCustomerId").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         dhOldAdd.getString("strCustomerId"),
                                         dhNewAdd.getString("strCustomerId"),
                                         "JointHldrCustId",
                                         strNewRecord
                                        );

               }

               // For numeric fields, zero stands for "absent". The values are written as decimal
               // text, so an add is logged with an old value of "0" (e.g. "0" -> "1234") rather
               // than the blank used for dates.
               if( (dhOldAdd.getLong (  "lngAccountISN" ) ) != ( dhNewAdd.getLong("lngAccountISN") ) ){

                        System.out.println("%%%%%%%%% inside lngAccountISN****");
                               strNewRecord = "M";

                        if( (dhOldAdd.getLong(  "lngAccountISN" ) ) == ( 0 ) )
                           strNewRecord = "A";
                        else if( (dhNewAdd.getLong( "lngAccountISN" ) ) == ( 0 ) )
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         ""+dhOldAdd.getLong("lngAccountISN")+"",
                                         ""+dhNewAdd.getLong("lngAccountISN")+"",
                                         "AccountISN", strNewRecord  );

		}
               if(  ( dhOldAdd.getLong("lngCustISN") ) != ( dhNewAdd.getLong("lngCustISN") ) ){

                               strNewRecord = "M";

                        if( ( dhOldAdd.getLong( "lngCustISN" ) ) == ( 0 ) )
                           strNewRecord = "A";
                        else if( ( dhNewAdd.getLong( "lngCustISN" ) ) == ( 0 ) )
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         ""+dhOldAdd.getLong("lngCustISN")+"",
                                         ""+dhNewAdd.getLong("lngCustISN")+"",
                                         "JointHldrCustISN", strNewRecord  );

		}
               if(  ( dhOldAdd.getString("strSigCaptured")).equalsIgnoreCase(dhNewAdd.getString("strSigCaptured")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strSigCaptured").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strSigCaptured").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strSigCaptured"),
                           dhNewAdd.getString("strSigCaptured"),
                           "SignatureCaptured",
                           strNewRecord);

		}

               if(  ( dhOldAdd.getString("strOperateFlag")).equalsIgnoreCase(dhNewAdd.getString("strOperateFlag")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strOperateFlag").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strOperateFlag").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strOperateFlag"),
                           dhNewAdd.getString("strOperateFlag"),
                           "OperateFlag",
                           strNewRecord);

		}

                    // Date.equals compares milliseconds, so two dates on the same day with
                    // different times count as a change. If both sides hold the sentinel, they are
                    // equal and nothing is logged.
                    if( ! ( dhOldAdd.getDate("dtGuardDOB") ).equals( dhNewAdd.getDate("dtGuardDOB")) ){
                        // Output looks like 05-Mar-1990, and the month abbreviation follows the
                        // default locale. Both dates are formatted before the sentinel check, so a
                        // sentinel date is formatted and then replaced by a single space.
                        SimpleDateFormat sqlDate = new SimpleDateFormat("dd-MMM-yyyy");
                        String strOldSignDate=sqlDate.format(dhOldAdd.getDate("dtGuardDOB"));
                        String strNewSignDate=sqlDate.format(dhNewAdd.getDate("dtGuardDOB"));

                        strNewRecord = "M";
                        // Equality with the sentinel holds only for a date built from the same
                        // fields in the same default time zone. The constructor counts years from
                        // 1900, so -1900 means year 0, and day 0 rolls back to the last day of the
                        // previous month.
                        if(dhOldAdd.getDate("dtGuardDOB").equals(DFlag)){
                           strNewRecord = "A";
                           strOldSignDate = " ";
                        }
                        else if(dhNewAdd.getDate("dtGuardDOB").equals(DFlag)){
                           strNewRecord = "D";
                           strNewSignDate = " ";
      	                }

                        insertAuditTrial(
                                         dhAuditRecord,
                                         strOldSignDate,
                                         strNewSignDate,
                                         "MINORDOB" ,
                                         strNewRecord
                                        );

		}
               
               if(  ( dhOldAdd.getString("strNomMinor")).equalsIgnoreCase(dhNewAdd.getString("strNomMinor")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strNomMinor").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strNomMinor").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strNomMinor"),
                           dhNewAdd.getString("strNomMinor"),
                           "MINOR",
                           strNewRecord);

		}
                
                if(  ( dhOldAdd.getString("strRelationWithMinor")).equalsIgnoreCase(dhNewAdd.getString("strRelationWithMinor")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strRelationWithMinor").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strRelationWithMinor").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strRelationWithMinor"),
                           dhNewAdd.getString("strRelationWithMinor"),
                           "RELATIONWITHGUARDIAN",
                           strNewRecord);

		}
                
                if(  ( dhOldAdd.getString("strGuardCustomerName")).equalsIgnoreCase(dhNewAdd.getString("strGuardCustomerName")) == false ){

                         strNewRecord = "M";
                        if(dhOldAdd.getString("strGuardCustomerName").trim().equals(""))
                           strNewRecord = "A";
                        else if(dhNewAdd.getString("strGuardCustomerName").trim().equals(""))
                           strNewRecord = "D";

                        insertAuditTrial(
                           dhAuditRecord,
                           dhOldAdd.getString("strGuardCustomerName"),
                           dhNewAdd.getString("strGuardCustomerName"),
                           "GUARDIANNAME",
                           strNewRecord);

		}
                
                 if( ( dhOldAdd.getLong("lngGuardCustISN") ) != ( dhNewAdd.getLong("lngGuardCustISN") ) ){

                               strNewRecord = "M";

                        if( ( dhOldAdd.getLong( "lngGuardCustISN" ) ) == ( 0 ) )
                           strNewRecord = "A";
                        else if( ( dhNewAdd.getLong( "lngGuardCustISN" ) ) == ( 0 ) )
                           strNewRecord = "D";

                        insertAuditTrial(
                                         dhAuditRecord,
                                         ""+dhOldAdd.getLong("lngGuardCustISN")+"",
                                         ""+dhNewAdd.getLong("lngGuardCustISN")+"",
                                         "GUARDIANISN", strNewRecord  );

		}







            }
         }

         return true;
      }
      else
         throw new EJBException("Old and New Arraylist are not of equal size");
   }

   /**
    * Audits one document against the rows already stored. Every row whose DocumentCode matches
    * exactly (case-sensitive) is compared field by field. If none match, five "A" entries are
    * written with a blank old value.
    */
   public boolean insertDocumentAudit(RowSet rswResult, DHash dhAuditRecord) throws Exception {
      java.util.Date dtExpiryDate = dhAuditRecord.getDate("DateExpiryDoc");
      java.util.Date dtReceivedDate =dhAuditRecord.getDate("DateRecieveDoc");
      String strDocNumber = dhAuditRecord.getString("DocNumber");
      String strPlaceOfIssue = dhAuditRecord.getString("PlaceOfIssue");
      java.util.Date dtIssueDate = dhAuditRecord.getDate("DateIssueDoc");
      boolean blnNewRecord=true;
      String strDocCode=dhAuditRecord.getString("DocumentCode");

      // All three new dates are formatted before the scan, so each must be present even when no
      // stored row matches.
      java.text.SimpleDateFormat sqlDate = new java.text.SimpleDateFormat("dd-MMM-yyyy");
      String strDBExpiryDate="";
      String strDBReceivedDate="";
      String strDBIssueDate="";
      String strNewExpiryDate=sqlDate.format(dtExpiryDate);
      String strNewReceivedDate=sqlDate.format(dtReceivedDate);
      String strNewIssueDate=sqlDate.format(dtIssueDate);

      // Rewinds the cursor so the scan always covers every row, whatever position an earlier
      // reader left it at.
      rswResult.beforeFirst();
      while(rswResult.next()){


         if(rswResult.getString("DocumentCode").equals(strDocCode)){
            // The stored value may be a java.sql.Date, but equality still compares milliseconds. A
            // new date that carries a time of day is reported as changed against a stored midnight
            // value.
            if(!dtExpiryDate.equals(rswResult.getDate("ExpiryDate"))){
               strDBExpiryDate=sqlDate.format(rswResult.getDate("ExpiryDate"));
               insertAuditTrial(dhAuditRecord,strDBExpiryDate,strNewExpiryDate,"ExpiryDate","M");
            }
            if(!dtReceivedDate.equals(rswResult.getDate("ReceivedDate"))){
               strDBReceivedDate=sqlDate.format(rswResult.getDate("ReceivedDate"));
               insertAuditTrial(dhAuditRecord,strDBReceivedDate,strNewReceivedDate,"ReceivedDate","M");
            }
            if(!dtIssueDate.equals(rswResult.getDate("IssueDate"))){

               strDBIssueDate=sqlDate.format(rswResult.getDate("IssueDate"));
               insertAuditTrial(dhAuditRecord,strDBIssueDate,strNewIssueDate,"IssueDate","M");
            }
            // DocNo and PlaceOfIssue ignore case, unlike the DocumentCode match above.
            if(!strDocNumber.equalsIgnoreCase(rswResult.getString("DocNo"))){
               insertAuditTrial(dhAuditRecord,rswResult.getString("DocNo"),strDocNumber,"DocNo","M");
            }
            if(!strPlaceOfIssue.equalsIgnoreCase(rswResult.getString("PlaceOfIssue"))){
               insertAuditTrial(dhAuditRecord,rswResult.getString("PlaceOfIssue"),strPlaceOfIssue,"PlaceOfIssue","M");
            }
            // Set for every matching row. If several rows share the code, each one produces its
            // own set of "M" entries.
            blnNewRecord=false;
         }



      }

      // Reached only when no stored row had this code. The single-space old value matches the
      // blank used for dates elsewhere in this class.
      if(blnNewRecord){
         insertAuditTrial(dhAuditRecord," ",strNewExpiryDate,"ExpiryDate","A");
         insertAuditTrial(dhAuditRecord," ",strNewReceivedDate,"ReceivedDate","A");
         insertAuditTrial(dhAuditRecord," ",strNewIssueDate,"IssueDate","A");
         insertAuditTrial(dhAuditRecord," ",strDocNumber,"DocNo","A");
         insertAuditTrial(dhAuditRecord," ",strPlaceOfIssue,"PlaceOfIssue","A");
      }


      return true;
   }

			 ////////////Partner's Details/////////////////

 public RowSet getPartnerOfficial( String strBank, String strBranch, long lngAccountISN ) throws Exception {

      String query = "select * from PartnersOfficials where bank='" + sqlLiteral(strBank)
			 	+ "' and Branch='" + sqlLiteral(strBranch) + "'"
		        + " and AccountISN=" + lngAccountISN;

		// Any failure while fetching or checking is reported as the same "No Record" message, and
		// the original cause is dropped.
		RowSet rswResult = null;
		try {
			rswResult = dataCtlr.getRowSet( query );
			validatorCtlr.valCheckRowSet( rswResult );
		} catch( Exception x ) {
			throw new EJBException( "No Record in PartnerOfficial" );
		}

		return rswResult;
	}
	
	/**
	 * Deletes all partner and official rows for the account. A failure surfaces only as the fixed
	 * message below.
	 */
	public boolean deletePartnerOfficial( String strBank, String strBranch, long lngAccountISN ) throws Exception {


		String query = "delete from PartnersOfficials where bank='" + sqlLiteral(strBank)
				+ "' and Branch='" + sqlLiteral(strBranch) + "'"
				+ " and AccountISN=" + lngAccountISN;

		try {
			dataCtlr.deleteRecord( query );

		} catch( Exception e ) {
			throw new EJBException( "Could not delete Record from PartnersOfficial table" );
		}

		return true;
	}

	/**
	 * Same pairing, size rule and A/M/D classification as insertJointAudit. The keys differ,
	 * though: some lack the str/lng prefix ("Branch", "Module", "Scheme", "AccountNo",
	 * "AccountISN"), and the callers' maps must use exactly these spellings.
	 */
	public boolean insertPartnerAudit(DHash dhAudit,ArrayList OldArrayList, ArrayList NewArrayList) throws Exception
			{
			// Reset before every field for the same reason as in insertJointAudit, because one
			// flag is shared across all fields.
			String strNewRecord = "M";
               // sentinel date meaning "no date set"
               Date DFlag = new Date(-1900,0,0);


			if(OldArrayList.size()==NewArrayList.size()){
			    if (OldArrayList.size() > 0) {
				    for (int i = 0; i < OldArrayList.size(); i++) {
					    DHash dhOldPart = (DHash) OldArrayList.get(i);
					    DHash dhNewPart = (DHash) NewArrayList.get(i);

                              if(!(dhOldPart.getString("strBank").equalsIgnoreCase(dhNewPart.getString("strBank")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strBank").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strBank").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strBank"),
										dhNewPart.getString("strBank"),
										"Bank",strNewRecord
									);

						          }
                              if(!(dhOldPart.getString("Branch").equalsIgnoreCase(dhNewPart.getString("Branch")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("Branch").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("Branch").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("Branch"),
										dhNewPart.getString("Branch"),
										"Branch",strNewRecord
									);

						          }
									
                   			if(!(dhOldPart.getString("Module").equalsIgnoreCase(dhNewPart.getString("Module")))){
												strNewRecord = "M";
												if(dhOldPart.getString("Module").trim().equals(""))
										         strNewRecord = "A";
								         else if(dhNewPart.getString("Module").trim().equals(""))
										         strNewRecord= "D";
		
								          insertAuditTrial(
												dhAudit,
												dhOldPart.getString("Module"),
												dhNewPart.getString("Module"),
												"Module",strNewRecord
											);
		
								          }
									
                               if(!(dhOldPart.getString("Scheme").equalsIgnoreCase(dhNewPart.getString("Scheme")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("Scheme").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("Scheme").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("Scheme"),
										dhNewPart.getString("Scheme"),
										"Scheme",strNewRecord
									);

						          }

  	                         if(!(dhOldPart.getString("AccountNo").equalsIgnoreCase(dhNewPart.getString("AccountNo")))){
                                     strNewRecord = "M";
                                     if(dhOldPart.getString("AccountNo").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("AccountNo").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("AccountNo"),
										dhNewPart.getString("AccountNo"),
										"AccountNo",strNewRecord
									);

						          }

                               if( ( dhOldPart.getString("strCustomerID")).equalsIgnoreCase(dhNewPart.getString("strCustomerID")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strCustomerID").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strCustomerID").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strCustomerID"),
										dhNewPart.getString("strCustomerID"),
										"PartnerCustId",strNewRecord
									);

						          }

                               // Zero is treated as "no account" for the add and delete
                               // classification.
                               if( ( dhOldPart.getLong("AccountISN") ) != ( dhNewPart.getLong("AccountISN") ) ){

                                     strNewRecord = "M";

                                     if( ( dhOldPart.getLong("AccountISN") ) == ( 0 ) )
							         strNewRecord = "A";
						         else if( ( dhNewPart.getLong("AccountISN" ) ) == ( 0 ) )
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										""+dhOldPart.getLong("AccountISN")+"",
										""+dhNewPart.getLong("AccountISN")+"",
										"AccountISN",
                                strNewRecord  );

						          }

                               if(  ( dhOldPart.getLong("lngCustISN") ) != ( dhNewPart.getLong("lngCustISN") ) ){

                                     strNewRecord = "M";

                                     if( ( dhOldPart.getLong("lngCustISN") ) == ( 0 ) )
							         strNewRecord = "A";
						         else if( ( dhNewPart.getLong("lngCustISN") ) == ( 0 ) )
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										""+dhOldPart.getLong("lngCustISN")+"",
										""+dhNewPart.getLong("lngCustISN")+"",
										"PartnerISN",
                                strNewRecord  );

						          }

                                 if(  ( dhOldPart.getString("strCustomerName")).equalsIgnoreCase(dhNewPart.getString("strCustomerName")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strCustomerName").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strCustomerName").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strCustomerName"),
										dhNewPart.getString("strCustomerName"),
										"Name",strNewRecord
									);

						          }

                                if(  ( dhOldPart.getString("strType")).equalsIgnoreCase(dhNewPart.getString("strType")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strType").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strType").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strType"),
										dhNewPart.getString("strType"),
										"RprsntvType",strNewRecord
									);

						          }

                              if(  ( dhOldPart.getString("strDesignation")).equalsIgnoreCase(dhNewPart.getString("strDesignation")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strDesignation").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strDesignation").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strDesignation"),
										dhNewPart.getString("strDesignation"),
										"Designation",strNewRecord
									);

						          }

                                  if(  ( dhOldPart.getString("strOperator")).equalsIgnoreCase(dhNewPart.getString( "strOperator")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strOperator").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString( "strOperator").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strOperator"),
										dhNewPart.getString("strOperator"),
										"Operator",strNewRecord
									);

						          }

                                if(  ( dhOldPart.getString("strSigncap")).equalsIgnoreCase(dhNewPart.getString("strSigncap")) == false ){

                                     strNewRecord = "M";
                                     if(dhOldPart.getString("strSigncap").trim().equals(""))
							         strNewRecord = "A";
						         else if(dhNewPart.getString("strSigncap").trim().equals(""))
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										dhOldPart.getString("strSigncap"),
										dhNewPart.getString("strSigncap"),
										"SignatureCaptured",strNewRecord
									);

						          }

                          // The sentinel side is written as a single space so the sentinel date
                          // never reaches the audit trail.
                          if( ! ( dhOldPart.getDate("dtDOB") ).equals( dhNewPart.getDate("dtDOB")) ){

                              SimpleDateFormat sqlDate = new SimpleDateFormat("dd-MMM-yyyy");
                              String strOldDOB = sqlDate.format(dhOldPart.getDate("dtDOB"));
                              String strNewDOB = sqlDate.format(dhNewPart.getDate("dtDOB"));

                                     strNewRecord = "M";
                                     if(dhOldPart.getDate("dtDOB").equals(DFlag)){
							         strNewRecord = "A";
                                          strOldDOB = " ";
                                     }
						         else if(dhNewPart.getDate("dtDOB").equals(DFlag)){
							         strNewRecord= "D";
                                          strNewDOB = " ";
                                     }
						          insertAuditTrial(
										dhAudit,
										strOldDOB,
										strNewDOB,
										"DateOfBirth",strNewRecord
									);

						          }

                               // Exact double comparison, so 1500.0 and 1500.0000001 count as a
                               // change. The text form of a double keeps a fraction, e.g. 1500 is
                               // written as "1500.0".
                               if( ( dhOldPart.getDouble("intWorth") ) != ( dhNewPart.getDouble("intWorth") ) ){

                                     strNewRecord = "M";

                                     if( ( dhOldPart.getDouble("intWorth") ) == ( 0 ) )
							         strNewRecord = "A";
						         else if( ( dhNewPart.getDouble("intWorth") ) == ( 0 ) )
							         strNewRecord= "D";

						          insertAuditTrial(
										dhAudit,
										""+dhOldPart.getDouble("intWorth")+"",
										""+dhNewPart.getDouble("intWorth")+"",
										"NetWorth",
                                strNewRecord  );
      								}

	    }
		}
      return true;
		}
    else
			throw new EJBException("Old and New Arraylist are not of equal size");
	}
		
	 ////////////End PArtner's Details /////////////////
	 
		////////////Guarantor Details /////////////////
	public boolean deleteGuarantor( String strBank, String strBranch, long lngAccountISN ) throws Exception {


		String query = "delete from Guarantors where bank='" + sqlLiteral(strBank)
				+ "' and Branch='" + sqlLiteral(strBranch) + "'"
				+ " and AccountISN=" + lngAccountISN;

		try {
			dataCtlr.deleteRecord( query );

		} catch( Exception e ) {
			throw new EJBException( "Could not delete Record from Guarantors table" );
		}

		return true;
	}

/*
 * Session bean for customer ID changes. It audits guarantor and nominee edits and deletes nominee,
 * guardian and minor rows, all through dataCtlr with SQL built as strings.
 */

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


	public boolean insertGuardianAudit(DHash lNHash,ArrayList lGhDetails,ArrayList lOGhDetails)throws Exception {
					
		// placeholder date that stands for an empty date value
		Date date = new Date(-1900, 00, 00);
		String lStrChangeInd = "M";
		DHash lNhGhDetails = null;
		DHash lOhGhDetails = null;
			
		if(lGhDetails.size() == lOGhDetails.size()) {
			if (lGhDetails.size() > 0) {
				for (int i = 0; i < lGhDetails.size(); i++) {
					lNhGhDetails =  (DHash)lGhDetails.get(i);
					lOhGhDetails =  (DHash)lOGhDetails.get(i);
					if (!(lNhGhDetails.getString("strBank").equalsIgnoreCase(lOhGhDetails.getString("strBank")))) {
						lStrChangeInd = "M";
						if (lNhGhDetails.getString("strBank").trim().equals("")) 
							lStrChangeInd = "A";
						else if (lOhGhDetails.getString("strBank").trim().equals(""))
							lStrChangeInd = "D";
						insertAuditTrial(lNHash, lNhGhDetails.getString("strBank"),
									lOhGhDetails.getString("strBank"), "Bank", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strBranch").equalsIgnoreCase(lOhGhDetails.getString("strBranch")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strBranch").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strBranch").trim().equals("")) 
							lStrChangeInd="D";
							
							insertAuditTrial (lNHash,lNhGhDetails.getString("strBranch"), lOhGhDetails.getString("strBranch"), "Branch", lStrChangeInd );
					}
					if(!(lNhGhDetails.getString("strModule").equalsIgnoreCase(lOhGhDetails.getString("strModule")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strModule").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strModule").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial(lNHash, lNhGhDetails.getString("strModule"), lOhGhDetails.getString("strModule"), "Module", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strScheme").equalsIgnoreCase(lOhGhDetails.getString("strScheme")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strScheme").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strScheme").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strScheme"), 
								lOhGhDetails.getString("strScheme"),"Scheme",lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strAccountNo").equalsIgnoreCase(lOhGhDetails.getString("strAccountNo")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strAccountNo").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strAccountNo").trim().equals(""))
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strAccountNo"), 
								lOhGhDetails.getString("strAccountNo"),"AccountNo", lStrChangeInd );								
					}
					if(!(lNhGhDetails.getLong("lngAccountISN") == lOhGhDetails.getLong("lngAccountISN"))){
						lStrChangeInd="M";
						if(lNhGhDetails.getLong("lngAccountISN") == 0) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getLong("lngAccountISN") == 0) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getLong("lngAccountISN")+"", 
								lOhGhDetails.getLong("lngAccountISN")+"","AccountISN", lStrChangeInd );								
					}
					if(!(lNhGhDetails.getLong("lngCustISN") == lOhGhDetails.getLong("lngCustISN"))){
						lStrChangeInd="M";
						if(lNhGhDetails.getLong("lngCustISN") == 0) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getLong("lngCustISN") == 0) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getLong("lngCustISN")+"", 
								lOhGhDetails.getLong("lngCustISN")+"","GuardianISN", lStrChangeInd );								
					}
					if(!(lNhGhDetails.getString("strCustomerName").equalsIgnoreCase(lOhGhDetails.getString("strCustomerName")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strCustomerName").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strCustomerName").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strCustomerName"), 
									lOhGhDetails.getString("strCustomerName"),"GuardianName", lStrChangeInd );
					}
					if(!(lNhGhDetails.getString("strNatureOfGuardian").equalsIgnoreCase(lOhGhDetails.getString("strNatureOfGuardian")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strNatureOfGuardian").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strNatureOfGuardian").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strNatureOfGuardian"), 
									lOhGhDetails.getString("strNatureOfGuardian"),"NatureOfGuardian", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strSourceOfFund").equalsIgnoreCase(lOhGhDetails.getString("strSourceOfFund")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strSourceOfFund").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strSourceOfFund").trim().equals(""))
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strSourceOfFund"), 
								lOhGhDetails.getString("strSourceOfFund"),"SourceOfFunds", lStrChangeInd );
					}
					if(!(lNhGhDetails.getDate("dtCourtOrderDate").equals(lOhGhDetails.getDate("dtCourtOrderDate")))){
						SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
						String lNnDate = formatter.format(lNhGhDetails.getDate("dtCourtOrderDate"));
						String lOnDate = formatter.format(lOhGhDetails.getDate("dtCourtOrderDate")); 
						lStrChangeInd="M";
						if(lNhGhDetails.getDate("dtCourtOrderDate").equals(date)){
							lStrChangeInd="A";
							lNnDate=" ";
						} else if (lOhGhDetails.getDate("dtCourtOrderDate").equals(date)) {
							lStrChangeInd="D";
							lOnDate = " ";
						}		
						insertAuditTrial (lNHash,lNnDate, lOnDate,"CourtOrderDt", lStrChangeInd);		 
					}
					if(!(lNhGhDetails.getDate("dtDOB").equals(lOhGhDetails.getDate("dtDOB")))){
						SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
						String lNDob = formatter.format(lNhGhDetails.getDate("dtDOB"));
						String lODob = formatter.format(lOhGhDetails.getDate("dtDOB")); 
						lStrChangeInd="M";
						if(lNhGhDetails.getDate("dtDOB").equals(date)){
							lStrChangeInd="A";
							lNDob = " ";
						} else if(lOhGhDetails.getDate("dtDOB").equals(date)) {
							lStrChangeInd="D";
							lODob = " ";
						}		
						insertAuditTrial (lNHash, lNDob, lODob, "DateOfBirth", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strRelationship").equalsIgnoreCase(lOhGhDetails.getString("strRelationship")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strRelationship").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strRelationship").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash,lNhGhDetails.getString("strRelationship"), 
								lOhGhDetails.getString("strRelationship"), "Relation", lStrChangeInd) ;
					}
					if(!(lNhGhDetails.getString("strTitle").equalsIgnoreCase(lOhGhDetails.getString("strTitle")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strTitle").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strTitle").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial (lNHash, lNhGhDetails.getString("strTitle"), lOhGhDetails.getString("strTitle"), "Title", lStrChangeInd);
					}
					if(!(lNhGhDetails.getString("strReference").equalsIgnoreCase(lOhGhDetails.getString("strReference")))){
						lStrChangeInd="M";
						if(lNhGhDetails.getString("strReference").trim().equals("")) 
							lStrChangeInd="A";
						else if(lOhGhDetails.getString("strReference").trim().equals("")) 
							lStrChangeInd="D";
						insertAuditTrial(	lNHash, lNhGhDetails.getString("strReference"), lOhGhDetails.getString("strReference"), "Reference", lStrChangeInd); 
					}
				}
			}
		} else {
			throw new EJBException ("Old and New Arraylist are not of equal size");
		}		
		return true;
	}
    
    public String getCustomerId(String bank, long customerIsn) {
        String query = "select CustomerId from Customer where bank='" + bank + "' and CustomerISN=" + customerIsn;
        RowSet rs = null;
        String custId = "";

        try {
            rs = dataCtlr.getRowSet(query);
            if (rs.first())
                custId = rs.getString(1);
        } catch (Exception e) { }

        return custId;
    }
    
    public String getCustomerName(String bank, String custId) throws Exception {

        String query = "select Name from Customer where bank='" + bank
                    + "' and CustomerId='" + custId + "'";
        RowSet rs = null;
        String custName = " ";

        try {
            rs = dataCtlr.getRowSet(query);
            validatorCtlr.valCheckRowSet(rs);
            rs.first();
            custName = rs.getString(1);
        } catch (Exception e) {
      }
        return custName;
    }
    
	public boolean insertAuditTrial(DHash dhash,String pAuditStrOldValue,String pAuditStrNewValue,String pColumnName,String lStrChangeInd) throws Exception 
	{
		String lstrBank = dhash.getString("strBank");
		String lstrBranch = dhash.getString("strBranch");
		String lstrModule = dhash.getString("strModule");
		String lstrScheme = dhash.getString("strScheme");
		String lstrAccountNo= dhash.getString("strAccountNo");
		long lngAccountOSN=dhash.getLong("lngAccountISN");
		long lngCustISN = dhash.getLong("lngCustomerISN");
		java.sql.Date lStrTrsDate= (java.sql.Date)dhash.getDate("dtCurrentDate");		
		String lnStrOperatorId= dhash.getString("strUserCode");
		String lStrSchemaName= dhash.getString("strTableName");
		String lnStrMachineId = dhash.getString("strMachineId");
		
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
		formatter.format(lStrTrsDate); 			
		SimpleDateFormat formatter1 = new SimpleDateFormat ("dd-MMM-yyyy hh:mm:ss a");
		formatter1.format(new Date());
		
		long lNnSNo=0;						
		RowSet rs1;	
	    String lSqlStmt = "select max(SERIALNO+1) from audittrail";
		System.out.println("qSrNo---------------------"+lSqlStmt);
		rs1 = dataCtlr.getRowSet(lSqlStmt);				
		rs1.first();
		lNnSNo= rs1.getLong(1);				
				
		java.sql.Date lSTsSysDate = DateUtil.getSysDate();
		
		Vector vecFieldType = new Vector();
		Vector vecFieldValue = new Vector();
		
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrBank);
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrBranch);
		
		vecFieldType.add("long");
		vecFieldValue.add(new Long(lngAccountOSN));
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrModule);
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrScheme);
		
		vecFieldType.add("String");
		vecFieldValue.add(lstrAccountNo);
		
		vecFieldType.add("long");
		vecFieldValue.add(new Long(lngCustISN));
		
		vecFieldType.add("long");
		vecFieldValue.add(new Long(lNnSNo));
		
		vecFieldType.add("String");
		vecFieldValue.add(lStrSchemaName);
		
		vecFieldType.add("String");
		vecFieldValue.add(pColumnName);
		
		vecFieldType.add("String");
		vecFieldValue.add(pAuditStrOldValue);
		
		vecFieldType.add("String");
		vecFieldValue.add(pAuditStrNewValue);
		
		vecFieldType.add("String");
		vecFieldValue.add(lnStrOperatorId);
		
		vecFieldType.add("String");
		vecFieldValue.add(lnStrOperatorId);
		
		vecFieldType.add("Date");
		vecFieldValue.add(lSTsSysDate);
		
		vecFieldType.add("String");
		vecFieldValue.add(lnStrMachineId);
		
		vecFieldType.add("String");
		vecFieldValue.add(lStrChangeInd);

		try {
			dataCtlr.addNewRecord(9947, vecFieldType, vecFieldValue);
		} catch (Exception er) {
			throw new EJBException("Could not insert into AuditTrial");
		}
		
		return true;
	}
	public DHash getAddressDesc(DHash addrHash) throws Exception {
		DHash lNDhash=new DHash();
		String lStrBank = addrHash.getString("strBank");
		String lStrAdderssType = addrHash.getString("strAddressType");
		String lStrStateCode = addrHash.getString("strStateCode");
		String lStrCountryCode = addrHash.getString("strCountryCode");
		int lNnQryMode=2;
		
		addrHash.putString("strTableName","AddressTypes");
		addrHash.putString("strSelColName","Description");
		addrHash.putString("strColumnName1","Bank");
		addrHash.putString("strColumnValue1",lStrBank );
		addrHash.putString("strColumnName2","AddressType");
		addrHash.putString("strColumnValue2",lStrAdderssType);

		String lStrAddressType= getDesc(lNnQryMode,addrHash);

		addrHash.putString("strTableName","States");
		addrHash.putString("strSelColName","Description");
		addrHash.putString("strColumnName1","CountryCode");
		addrHash.putString("strColumnValue1",lStrCountryCode);
		addrHash.putString("strColumnName2","StateCode");
		addrHash.putString("strColumnValue2",lStrStateCode);

		String lStrStateCd= getDesc(lNnQryMode,addrHash);
		
		addrHash.putString("strTableName","Countries");
		addrHash.putString("strSelColName","Description");
		addrHash.putString("strColumnName1","CountryCode");
		addrHash.putString("strColumnValue1",lStrCountryCode);
																		          
		String lStrCountryDesc  = getDesc(1,addrHash);
		
		lNDhash.putString("strAddressTypeDesc",lStrAddressType);
		lNDhash.putString("strStateCodeDesc",lStrStateCd);
		lNDhash.putString("strCountryCodeDesc",lStrCountryDesc);

   return lNDhash;

	}

	// THE STRING RETURNED BY THIS METHOD IS THE VALUE OF THE SELECTED COLUMN
	// IN THE TABLE WHOSE NAME HAS BEEN PASSED IN THE HASH

	public String getDesc(int lNnQryMode,DHash hash1) throws Exception {

		String ptable = hash1.getString("strTableName");
		String pcolumn = hash1.getString("strSelColName");
		String lStrColumnName1=" ";
		String lStrColumnValue1=" ";
		String lStrColumnName2=" ";
		String lStrColumnValue2=" ";
		String lSqlStmt= " ";
		String lStrDesc= " ";
		ArrayList lAlParams = new ArrayList();

		// qry Mode = 1 If there is only one where condition
		// qry Mode = 2 If there are two where conditions
		
		if (lNnQryMode == 1)	{
		
			lStrColumnName1 = hash1.getString("strColumnName1");
			lStrColumnValue1 = hash1.getString("strColumnValue1");
			
				lSqlStmt = "select "
					+ pcolumn + " from " + ptable + " where " 				
					+ lStrColumnName1 + "=?";
				lAlParams = Utils.convertToArrayList(new Object[] { lStrColumnValue1 });
		}
		else if (lNnQryMode == 2) {
			
			lStrColumnName1 = hash1.getString("strColumnName1");
			lStrColumnValue1 = hash1.getString("strColumnValue1");
			lStrColumnName2 = hash1.getString("strColumnName2");
			lStrColumnValue2 = hash1.getString("strColumnValue2");
			
			lSqlStmt = "select "
				+ pcolumn + " from " + ptable + " where " 
				+ lStrColumnName1 + "=?" 
				+ " and " + lStrColumnName2 + "=?";			
			lAlParams = Utils.convertToArrayList(new Object[] { lStrColumnValue1, lStrColumnValue2 });
		}
		
			try {
				RowSet result = dataCtlr.getRowSet(lSqlStmt, lAlParams);
				validatorCtlr.valCheckRowSet(result);
				result.first();
				lStrDesc = result.getString(1);
				
			} catch (Exception e) {
		} 
		
		
		 
		return lStrDesc;
	
		
	}
	public boolean updateAuditTrail(long lnNAccntISN,String lStrAuthId) throws Exception {
		String lSqlStatement =
		"update AuditTrail set AuthoriserID='" +	lStrAuthId  + 
		"' where AccountISN=" + lnNAccntISN;

		try {
		    if (dataCtlr.updateRecord(lSqlStatement) == 0) {
		    	throw new EJBException("Could not update Record in AuditTrail"); 
		    	}
		} catch (Exception er) {
			throw new EJBException(er.getMessage());
		}
		return true;
	}

	public boolean insertAuditTrial(DHash dhash,DHash pAuditStrOldValue,DHash pAuditStrNewValue,DHash pColumnName) throws Exception 
	{
			String lstrBank = dhash.getString("strBank");
			String lstrBranch = dhash.getString("strBranch");
			String lstrModule = dhash.getString("strModule");
			String lstrScheme = dhash.getString("strScheme");
			String lstrAccountNo= dhash.getString("strAccountNo");
			long lngAccountOSN=dhash.getLong("lngAccountISN");
			long lngCustISN = dhash.getLong("lngCustomerISN");
			java.sql.Date lStrTrsDate= (java.sql.Date)dhash.getDate("dtCurrentDate");		
			String lnStrOperatorId= dhash.getString("strUserCode");
			String lStrSchemaName= dhash.getString("strTableName");
			String lnStrMachineId = dhash.getString("strMachineId");
			
			SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
			formatter.format(lStrTrsDate); 			
			SimpleDateFormat formatter1 = new SimpleDateFormat ("dd-MMM-yyyy hh:mm:ss a");
			formatter1.format(new Date());
			
			InetAddress.getLocalHost();
			
		    AuditTrail auditTrail = new AuditTrail();
			
			java.sql.Date pStrSysDate =DateUtil.getSysDate();
			Timestamp pStrLastFinTime=DateUtil.getTimestamp(lStrTrsDate);

			
			if ( pAuditStrOldValue.size() == pAuditStrNewValue.size()) {
				for (int i=0;i < pAuditStrOldValue.size();i++) {
					if (!(pAuditStrOldValue.getString("value"+i).equalsIgnoreCase(pAuditStrNewValue.getString("value"+i)))) {
						String lAuditStrOldValue=pAuditStrOldValue.getString("value"+i);
						String lAuditStrNewValue=pAuditStrNewValue.getString("value"+i);
						String lColumnName = pColumnName.getString("value"+i);

						String lStrChangeInd="M";
						if(pAuditStrOldValue.getString("value"+i).trim().equalsIgnoreCase("")) 
							lStrChangeInd="A";
						else if(pAuditStrNewValue.getString("value"+i).trim().equalsIgnoreCase("")) 
							lStrChangeInd="D";					
						
						String lSqlStmt ="select max(SERIALNO+1) from audittrail";
						RowSet rs1 = dataCtlr.getRowSet(lSqlStmt);				
			            rs1.first();
			            long lNnSerialNo= rs1.getLong(1);
						
				  
					    try {
					    	auditTrail.setSystemDate(pStrSysDate);
					    	auditTrail.setSystemTime(pStrLastFinTime);
					    	auditTrail.setBank(lstrBank);
					    	auditTrail.setBranch(lstrBranch);
					    	auditTrail.setModule(lstrModule);
					    	auditTrail.setScheme(lstrScheme);
					    	auditTrail.setAcctNo(lstrAccountNo);
					    	auditTrail.setAcctIsn(lngAccountOSN);
					    	auditTrail.setCustIsn(lngCustISN);
					    	auditTrail.setSerialNo(lNnSerialNo);
					    	auditTrail.setColumnTableName(lStrSchemaName);
					    	auditTrail.setColumnName(lColumnName);
					    	auditTrail.setOldValue(lAuditStrOldValue);
					    	auditTrail.setNewValue(lAuditStrNewValue);
					    	auditTrail.setOperatorId(lnStrOperatorId);
					    	auditTrail.setAuthoriserId(lnStrOperatorId);
					    	auditTrail.setApplicationDate(lStrTrsDate);
					    	auditTrail.setMachineId(lnStrMachineId);
					    	auditTrail.setChangeIndicator(lStrChangeInd);
					    	
					    	getDataMgr().insertPO(auditTrail);
					    
							
						} catch (Exception er) {
							throw new EJBException("Could not insert into AuditTrial");
						}
					}
				}
			}
			else {
				throw new EJBException("No of Records in the Old Value does not match with New Value");
			}
			
			
			
			return true;
	}

		
	
	public boolean deleteMISCode( String lNStrBank,String lNStrBranch,long lNAccountISN) throws Exception {
		String lSqlStatement =
		 "delete from AcMISCodes where bank='" + lNStrBank + 
			"' and branch='"+lNStrBranch + 
			"' and AccountISN=" + lNAccountISN;
		try {
			dataCtlr.deleteRecord(lSqlStatement);
			} catch (Exception e) {
				throw new EJBException (e.getMessage());
			}
		return true;
		
	}
	
	public RowSet getAcctModAuth(long pAccountISN) throws Exception {
		String lStrSqlStmt="select * from AuditTrail where AccountISN="+ pAccountISN +  " and AuthoriserID is null";
   		RowSet rsres = null;
   		
   		try {
   			rsres = dataCtlr.getRowSet(lStrSqlStmt);
   			
   			validatorCtlr.valCheckRowSet (rsres);
   		} catch (Exception e) {
   			throw new EJBException("No modification pending for Authorisation for this Account");
   		}
		return rsres;
   	}

/*
 * This session bean contains methods that are primarily related to operations 
 * regarding addition and modification of customer id details, recording every
 * change in the audit trail.
 */

	// declaring DataCtlr and ValidatorCtlr
	private DataCtlr dataCtlrLcl;
	private ValidatorCtlr validatorCtlrLcl;

	/**
	 * Adds a new address for the customer and records it in the audit trail.
	 */
	public boolean addAddressDet(Map hshAddress,Map hshSessionDet) throws Exception {
		AuditTrail  customerAudit = new AuditTrail();
		String customerBank = (String)hshSessionDet.get("ParentBank");
		String customerBranch =(String)hshSessionDet.get("ParentBranch");
		String customerModule = "" ;
		String customerScheme = "" ; 
		String operatorId = (String)hshSessionDet.get("UserCode");
		int customerSrlNo = 0;
		String customerId =(String) hshSessionDet.get("CustID");
		long customerISN = 	(Long)hshSessionDet.get("ISN");	
		String customerAddressType = (String) hshAddress.get("AddressType");
		String customerAddress1 = (String) hshAddress.get("Address1");
		String customerAddress2 = (String) hshAddress.get("Address2");
		String customerAddress3 = (String) hshAddress.get("Address3");
		String customerCityName = (String) hshAddress.get("City");
		String customerPinCode = (String) hshAddress.get("PinCode");
		String customerStateCode = (String) hshAddress.get("StateCode") ;
		String customerCountryCode = (String) hshAddress.get("CountryCode");
		String customerApplicationDate = (String) hshAddress.get("AppliedDate");
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime = DateUtil.getTimestamp(customerSystemDate);
		
		try
		{
			/* to find the next number for the customer address */

			String strAdrsSrlNoSQL = "Select max(srlno) from addresses where ISN = "+customerISN+"";
			RowSet rswAdrsSrlNoRowSet = dataCtlrLcl.getRowSet(strAdrsSrlNoSQL);
			try
			{
			  validatorCtlrLcl.valCheckRowSet(rswAdrsSrlNoRowSet);
			  rswAdrsSrlNoRowSet.first();
			  customerSrlNo = rswAdrsSrlNoRowSet.getInt(1)+1;
			}
			catch (Exception exp) {
				customerSrlNo = 0;
			}
			String strAdrsSQL=" Insert into  Addresses(ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)"
						+" values ("+customerISN+",'"+quoteLiteral(customerAddressType)+"',"+customerSrlNo+",'"
						+quoteLiteral(customerAddress1)+"','"+quoteLiteral(customerAddress2)+"','"+quoteLiteral(customerAddress3)+"','"+quoteLiteral(customerCityName)+"','"+quoteLiteral(customerPinCode)+"','"
					 +quoteLiteral(customerStateCode)+"','"+quoteLiteral(customerCountryCode)+"','"+quoteLiteral(customerBank)+"','"+quoteLiteral(customerBranch)+"','"+quoteLiteral(customerModule)+"','"+quoteLiteral(customerScheme)+"',"+null+",'"+quoteLiteral(customerId)+"')";
			
			/* for the audit trial for new customer id addition */
			
			String strAuditOldValue="no old value";
			String strAuditNewValue=" New value ("+customerISN+","+customerAddressType
							+","+customerSrlNo+","+customerAddress1+","+customerAddress2+","+customerAddress3+","+customerCityName+","
							+customerPinCode+","+customerStateCode+","+customerCountryCode+","
							+customerBank+","+customerBranch+","+customerModule+","+customerScheme+","+null+","+customerId+")";	
	
			int status= dataCtlrLcl.addNewRecord(strAdrsSQL);
			
			if(status==1){
				SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
				String operatortId = sdf.format(new java.util.Date());
				String operatortId1="";
			
			InetAddress addressIP =InetAddress.getLocalHost();     // Get IP Address
			String IP =  addressIP.getHostAddress();
			
														
			/* used to insert new records for new customerId addition */
				customerAudit.setSystemDate(customerSystemDate);
				customerAudit.setSystemTime(customerSystemTime);
				customerAudit.setBank(customerBank);
				customerAudit.setBranch(customerBranch);
				customerAudit.setModule(customerModule);
				customerAudit.setScheme(customerScheme);
				customerAudit.setCustIsn(customerISN);
				customerAudit.setSerialNo(customerSrlNo);
				customerAudit.setColumnTableName("Addresses");
				customerAudit.setColumnName("all");
				customerAudit.setOldValue(strAuditOldValue);
				customerAudit.setNewValue(strAuditNewValue);
				customerAudit.setOperatorId(operatorId);
				customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
				customerAudit.setMachineId(IP);
				customerAudit.setChangeIndicator("A");
				// return 1 means added in AuditTrail successfully 
				if(getDataMgr().insertPO(customerAudit)==1){
					return true ;
				}else {
					return false;
				}
			} else {
				return false;
			}
			
		} catch(Exception e) {
			throw new EJBException("Addtion For New Customer Address Details Fails");
		}		
	
	}
	
	/**
	 * Updates an address and records every changed column in the audit trail.
	 */
	public boolean modifyAddressDet(Map hshPrevAddrVal,Map hshNewPrevAddressVal,Map hshSystemDet) throws Exception {
		AuditTrail  customerAudit = new AuditTrail();
		String customerBank = (String)hshSystemDet.get("ParentBank");
		String customerBranch =(String)hshSystemDet.get("ParentBranch");
		String customerModule =(String)hshSystemDet.get("Module");
		String customerScheme =(String)hshSystemDet.get("Scheme");
		String operatorId = (String)hshSystemDet.get("UserCode");
		String customerId =(String) hshSystemDet.get("CustID");
		long customerISN = 	(Long)hshSystemDet.get("ISN");	
		String customerApplicationDate = (String) hshSystemDet.get("ApplicationDate");
		String strAudNewAddressType = (String) hshNewPrevAddressVal.get("AddressType");
		String strAudNewAddress1 = (String) hshNewPrevAddressVal.get("Address1");
		String strAudNewAddress2 = (String) hshNewPrevAddressVal.get("Address2");
		String strAudNewAddress3 = (String) hshNewPrevAddressVal.get("Address3");
		String strAudNewCityName = (String) hshNewPrevAddressVal.get("CityName");
		String strAudNewPinCode = (String) hshNewPrevAddressVal.get("PinCode");
		String strAudNewStateCode = (String) hshNewPrevAddressVal.get("StateCode") ;
		String strAudNewCountryCode = (String) hshNewPrevAddressVal.get("CountryCode");
		int  customerSrlNo = (Integer)hshPrevAddrVal.get("SrNo");		
		String strAudOldAddressType = (String) hshPrevAddrVal.get("AddressType");
		String strAudOldAddress1 = (String) hshPrevAddrVal.get("Address1");
		String strAudOldAddress2 = (String) hshPrevAddrVal.get("Address2");
		String strAudOldAddress3 = (String) hshPrevAddrVal.get("Address3");
		String strAudOldCityName = (String) hshPrevAddrVal.get("CityName");
		String strAudOldPinCode = (String) hshPrevAddrVal.get("PinCode");
		String strAudOldStateCode = (String) hshPrevAddrVal.get("StateCode") ;
		String strAudOldCountryCode = (String) hshPrevAddrVal.get("CountryCode");
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime = DateUtil.getTimestamp(customerSystemDate);
		
		try{
		
		/* for the modifying the table Addresses*/
			
		String  strAdresAddNewValue1="Update Addresses  set ADDRESSTYPE ='"+quoteLiteral(strAudNewAddressType) +"', ADDRESS1='"+quoteLiteral(strAudNewAddress1)+
				"', ADDRESS2= '"+quoteLiteral(strAudNewAddress2)+"', ADDRESS3= '"+quoteLiteral(strAudNewAddress3)+"',CITY='"+quoteLiteral(strAudNewCityName)+"',PINCODE= '"+quoteLiteral(strAudNewPinCode)+"',"
				+" STATECODE= '"+quoteLiteral(strAudNewStateCode)+"',COUNTRYCODE='"+quoteLiteral(strAudNewCountryCode)+"'"
				+" where   SRLNO='"+customerSrlNo+"' and Bank ='"+quoteLiteral(customerBank)+"' and ISN ="+customerISN+"";
		
			int staus= dataCtlrLcl.updateRecord(strAdresAddNewValue1);
		
			if(staus==1){
				SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
				String operatortId = sdf.format(new java.util.Date());
				String operatortId1="";
				// Get IP Address
				InetAddress addressIP =InetAddress.getLocalHost();     
				String IP =  addressIP.getHostAddress();
					
							/* for AudiTrial for Addresstype */
								if(!(strAudNewAddressType.equals(strAudOldAddressType))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("AddressType");
								   customerAudit.setOldValue(strAudOldAddressType);
								   customerAudit.setNewValue(strAudNewAddressType);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){	
									      ;
								   }else {
									   return false;
								   }
							   }
						/* for AudiTrial for Address Details*/
							   	if(!(strAudNewAddress1.equals(strAudOldAddress1))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("Address1");
								   customerAudit.setOldValue(strAudOldAddress1);
								   customerAudit.setNewValue(strAudNewAddress1);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){							   	
								   }else {
									   return false;
								   }
							   	}
							   	if(!(strAudNewAddress2.equals(strAudOldAddress2))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("Address2");
								   customerAudit.setOldValue(strAudOldAddress2);
								   customerAudit.setNewValue(strAudNewAddress2);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
				
								   }else{
									   return false;
								   }
							   	}
							   	if(!(strAudNewAddress3.equals(strAudOldAddress3))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("Address3");
								   customerAudit.setOldValue(strAudOldAddress3);
								   customerAudit.setNewValue(strAudNewAddress3);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
								   }else {
									   return false;
								   }
							   	}
			
			
						/* for AudiTrial for City Details*/
							   	if(!(strAudNewCityName.equals(strAudOldCityName))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("City");
								   customerAudit.setOldValue(strAudOldCityName);
								   customerAudit.setNewValue(strAudNewCityName);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){				   	
								   }else{
									   return false;
								   }
							   	}
								/* for AudiTrial for Pin Code Details*/
							   	if(!(strAudNewPinCode.equals(strAudOldPinCode))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("PinCode");
								   customerAudit.setOldValue(strAudOldPinCode);
								   customerAudit.setNewValue(strAudNewPinCode);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
								   }else{
									   return false;
								   }   	
							   	}
								/* for AudiTrial for State Code Details*/
							   	if(!(strAudNewStateCode.equals(strAudOldStateCode))){
								   customerAudit.setSystemDate(customerSystemDate);
								   customerAudit.setSystemTime(customerSystemTime);
								   customerAudit.setBank(customerBank);
								   customerAudit.setBranch(customerBranch);
								   customerAudit.setModule(customerModule);
								   customerAudit.setScheme(customerScheme);
								   customerAudit.setCustIsn(customerISN);
								   customerAudit.setSerialNo(customerSrlNo);
								   customerAudit.setColumnTableName("Addresses");
								   customerAudit.setColumnName("StateCode");
								   customerAudit.setOldValue(strAudOldStateCode);
								   customerAudit.setNewValue(strAudNewStateCode);
								   customerAudit.setOperatorId(operatorId);
								   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   customerAudit.setMachineId(IP);
								   customerAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(customerAudit)==1){
				               	
								   }else {
									   return false;
								   }
							   	}
								/* for AudiTrial for Country Code Details*/
								if(!(strAudNewCountryCode.equals(strAudOldCountryCode))){
										   customerAudit.setSystemDate(customerSystemDate);
										   customerAudit.setSystemTime(customerSystemTime);
										   customerAudit.setBank(customerBank);
										   customerAudit.setBranch(customerBranch);
										   customerAudit.setModule(customerModule);
										   customerAudit.setScheme(customerScheme);
										   customerAudit.setCustIsn(customerISN);
										   customerAudit.setSerialNo(customerSrlNo);
										   customerAudit.setColumnTableName("Addresses");
										   customerAudit.setColumnName("CountryCode");
										   customerAudit.setOldValue(strAudOldCountryCode);
										   customerAudit.setNewValue(strAudNewCountryCode);
										   customerAudit.setOperatorId(operatorId);
										   customerAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
										   customerAudit.setMachineId(IP);
										   customerAudit.setChangeIndicator("M");
										   // return 1 means added in AuditTrail successfully 
										   if(getDataMgr().insertPO(customerAudit)==1){
										   }else{
											   return false;
										   }
								}
			
		   }else {
			   return false;
		   }
			
		}catch(Exception e){
			throw new EJBException("FAIL TO MODIFY ADDRESS DETAILS");
		}
		return true;	
	}
	
	/**
	 * Records a change of the correspondence address in the audit trail.
	 * Failures while recording are ignored and reported as success.
	 */
	public boolean modifyAddrForCorres(Map hshPrevAddrVal,Map hshNewPrevAddressVal,Map hshSystemDet) throws Exception {
		
		String customerBank = (String)hshSystemDet.get("ParentBank");
		String customerBranch =(String)hshSystemDet.get("ParentBranch");
		String customerModule =(String)hshSystemDet.get("Module");
		String customerScheme =(String)hshSystemDet.get("Scheme");
		String operatorId = (String)hshSystemDet.get("UserCode");
		String customerId =(String) hshSystemDet.get("CustID");
		long customerISN = 	(Long)hshSystemDet.get("ISN");	
		String customerApplicationDate = (String) hshSystemDet.get("ApplicationDate");
		String strAudOldAddressType = (String) hshPrevAddrVal.get("SrlAddressForCurr");
		String strAudNewAddressType = (String) hshNewPrevAddressVal.get("SrlAddressForCurr");

		try{
			SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
			String operatortId = sdf.format(new java.util.Date());
			String operatortId1="";
			
			// Get IP Address
			InetAddress addressIP =InetAddress.getLocalHost();     
			String IP =  addressIP.getHostAddress();

			
			String strTemp="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,"	
						+"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID,CHANGEINDICATOR) " 
						+" values(TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY'),'DD-MON-YYYY'), TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM'),'"
						+quoteLiteral(customerBank)+"','"+quoteLiteral(customerBranch)+"','"+quoteLiteral(customerModule)+"','"+quoteLiteral(customerScheme)+"',"
						+null+","+null+","+customerISN+",NULL,'CUSTOMER','ADDRESSFORCORR','"+quoteLiteral(strAudOldAddressType)
						+"','"+quoteLiteral(strAudNewAddressType)+"','"+quoteLiteral(operatorId)+"',"+null+",'"+quoteLiteral(customerApplicationDate)+"','"+quoteLiteral(IP)+"','M')";
	
			int status= dataCtlrLcl.addNewRecord(strTemp);
			if(status==1)
			{
			 return true;
			}
			else 
				return false;
		}
		  catch(Exception e)
	  	  {
			return true;
		  }
	}
		
	/**
	 * Updates a contact and records every changed column in the audit trail.
	 */
	public boolean modifyContactsDet(Map hshContactPrev,Map hshContactNew,Map hshSysDet) throws Exception {
		AuditTrail  contactAudit = new AuditTrail();
		Vector InColOptions =  new Vector();
		Vector InValueOptions = new Vector(); 
		
		String customerBank = (String)hshSysDet.get("ParentBank");
		String customerBranch =(String)hshSysDet.get("ParentBranch");
		String customerModule = "" ;
		String customerScheme = "" ; 
		String operatorId = (String)hshSysDet.get("UserCode");
		String customerId =(String) hshSysDet.get("CustID");
		long customerISN = 	(Long)hshSysDet.get("ISN");	
		String customerApplicationDate = (String) hshSysDet.get("ApplicationDate");
		String strAudNewContactCode = (String) hshContactNew.get("ContactCode");
		String strAudNewContactNo = (String) hshContactNew.get("ContactNo");
		int  customerSrlNo = (Integer)hshContactPrev.get("SrNo");		
		String strAudOldContactCode = (String) hshContactPrev.get("ContactCode");
		String strAudOldContactNo = (String) hshContactPrev.get("ContactNo");
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime = DateUtil.getTimestamp(customerSystemDate);
		try{
		
		/* for the modifying the table Contacts; parameter types and values for the stored query 10266 */
		
		InColOptions.add("String"); InColOptions.add("String");InColOptions.add("Long");InColOptions.add("String");InColOptions.add("Long");
		InValueOptions.add(strAudNewContactCode); InValueOptions.add(strAudNewContactNo); InValueOptions.add(new Long(customerSrlNo));InValueOptions.add(customerBank);InValueOptions.add(new Long(customerISN));
		
		int staus= dataCtlrLcl.updateRecord(10266,InColOptions,InValueOptions);
		
			if(staus==1){
				SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
				String operatortId = sdf.format(new java.util.Date());
				String operatortId1="";
				// Get IP Address
				InetAddress addressIP =InetAddress.getLocalHost();     
				String IP =  addressIP.getHostAddress();
					
							/* for AudiTrial for Contact Code */
					if(!strAudNewContactCode.equals(strAudOldContactCode)){
								   contactAudit.setSystemDate(customerSystemDate);
								   contactAudit.setSystemTime(customerSystemTime);
								   contactAudit.setBank(customerBank);
								   contactAudit.setBranch(customerBranch);
								   contactAudit.setModule(customerModule);
								   contactAudit.setScheme(customerScheme);
								   contactAudit.setCustIsn(customerISN);
								   contactAudit.setSerialNo(customerSrlNo);
					  			   contactAudit.setColumnTableName("Contacts");
								   contactAudit.setColumnName("ContactCode");
								   contactAudit.setOldValue(strAudOldContactCode);
								   contactAudit.setNewValue(strAudNewContactCode);
								   contactAudit.setOperatorId(operatorId);
								   contactAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   contactAudit.setMachineId(IP);
								   contactAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(contactAudit)==1){
								   }
								   else 
									   return false;
							   }
				/* for AudiTrial for Contact No. */
							   	if(!(strAudNewContactNo.equals(strAudOldContactNo))){
								   contactAudit.setSystemDate(customerSystemDate);
								   contactAudit.setSystemTime(customerSystemTime);
								   contactAudit.setBank(customerBank);
								   contactAudit.setBranch(customerBranch);
								   contactAudit.setModule(customerModule);
								   contactAudit.setScheme(customerScheme);
								   contactAudit.setCustIsn(customerISN);
								   contactAudit.setSerialNo(customerSrlNo);
								   contactAudit.setColumnTableName("Contacts");
								   contactAudit.setColumnName("ContactNo");
								   contactAudit.setOldValue(strAudOldContactNo);
								   contactAudit.setNewValue(strAudNewContactNo);
								   contactAudit.setOperatorId(operatorId);
								   contactAudit.setApplicationDate(DateUtil.parseSqlDate((customerApplicationDate), "dd-MMM-yyyy"));
								   contactAudit.setMachineId(IP);
								   contactAudit.setChangeIndicator("M");
								   // return 1 means added in AuditTrail successfully 
								   if(getDataMgr().insertPO(contactAudit)==1){							   	
								   }
								   else 
									   return false;
							   	}
	
		  }else {
			  return false;
		  }
	  }catch(Exception e){
		throw new EJBException("FAIL TO MODIFY CONTACTS DETAILS"); 
	  }
		return true;	
	}
	
	/**
	 * Adds a new contact for the customer and records it in the audit trail.
	 */
	public boolean addContactsDet(Map hshContactNew,Map hshSystemDet) throws Exception {
		AuditTrail  contactAudit = new AuditTrail();
		String strTemp = "";
		int intMaxContactSrlNo = 0;
		String customerBank = (String)hshSystemDet.get("ParentBank");
		String customerBranch =(String)hshSystemDet.get("ParentBranch");
		String customerModule = "" ;
		String customerScheme = "" ; 
		String operatorId = (String)hshSystemDet.get("UserCode");
		String customerId =(String) hshSystemDet.get("CustID");
		long customerISN = 	(Long)hshSystemDet.get("ISN");	
		String strContactCode = (String) hshContactNew.get("ContactCode");
		String strContactNo = (String) hshContactNew.get("ContactNo");
		String customerApplicationDate = (String) hshContactNew.get("AppliedDate");

		/* to find the next number for the customer contact */
		strTemp= "Select max(CONTACTSRLNO) from contacts where ISN = "+customerISN+"";
		RowSet rsContMaxSrlNo = dataCtlrLcl.getRowSet(strTemp);
		java.sql.Date customerSystemDate = DateUtil.getSysDate();
		java.sql.Timestamp customerSystemTime=  DateUtil.getTimestamp(customerSystemDate);
		try
		{
		  validatorCtlrLcl.valCheckRowSet(rsContMaxSrlNo);
		  rsContMaxSrlNo.first();
		  intMaxContactSrlNo =rsContMaxSrlNo.getInt(1)+1;
		}
		catch (Exception e) {
			intMaxContactSrlNo = 0; // means that there is not any record of this particular contactdetails..
		}
		try
		{
			try
			{
				String strTemp1="INSERT INTO contacts (ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID) " 
	                                + " VALUES (" +customerISN+"," 
	                                                +"'"+quoteLiteral(strContactCode)+"',"
	                                                +intMaxContactSrlNo+","
	                                                +"'"+quoteLiteral(strContactNo) + "',"
	                                                +"'"+quoteLiteral(customerBank)+"',"
	                                                +"'"+quoteLiteral(customerBranch)+"',"
	                                                +"'"+quoteLiteral(customerModule)+"',"
	                                                +"'"+quoteLiteral(customerScheme)+"',"
	                                                +""+null+",'"
	                                                +quoteLiteral(customerId)+"')";
				dataCtlrLcl.addNewRecord(strTemp1,"N");
			}
			catch(Exception e)
			{
				throw new EJBException();
			}
			SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy ");
			String operatortId = sdf.format(new java.util.Date());
			String operatortId1="";

			InetAddress addressIP =InetAddress.getLocalHost();// Get IP Address
			String IP =  addressIP.getHostAddress();

			strTemp = "New VALUES ("+customerISN+","+strContactCode+","+intMaxContactSrlNo+","
	              +strContactNo+","+customerBank+","+customerBranch+","+
							customerModule+","+customerScheme+","+null+","+customerId+")";
			
			contactAudit.setSystemDate(customerSystemDate);
			contactAudit.setSystemTime(customerSystemTime);
			contactAudit.setBank(customerBank);
			contactAudit.setBranch(customerBranch);
			contactAudit.setModule(customerModule);
			contactAudit.setScheme(customerScheme);
			contactAudit.setCustIsn(customerISN);
			contactAudit.setSerialNo(intMaxContactSrlNo);
			contactAudit.setColumnTableName("Contacts");
			contactAudit.setColumnName("all");
			contactAudit.setOldValue("No old Value");
			contactAudit.setNewValue(strTemp);
			contactAudit.setOperatorId(operatorId);
			contactAudit.setApplicationDate(DateUtil.parseSqlDate(customerApplicationDate, "dd-MMM-yyyy"));
			contactAudit.setMachineId(IP);
			contactAudit.setChangeIndicator("A");
			
			/* for Addtion to audittrail Details */
			if(getDataMgr().insertPO(contactAudit)==1) 
				return true;
				
			else 
				return false;
		}
		catch(Exception e)
		{
			throw new EJBException("Addtion For New Customer Address Details Fails");
		}
	}

	/**
	 * Doubles single quotes so that the value stays inside its SQL string literal.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * add new customer asset details
	 */
	public boolean addCustAsset(
		Map mapAssetdet,
		Map mapCustDet)
		throws Exception {
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;

		String parBank = (String) mapCustDet.get("ParentBank");
		String parBranch = (String) mapCustDet.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDet.get("UserCode");
		String custID = (String) mapCustDet.get("CustID");
		long custISN = ((Long) mapCustDet.get("ISN")).longValue();
		String strAppDate = (String) mapCustDet.get("strAppliedDate");
		String strAssetCode = (String) mapAssetdet.get("AssetCode");
		int SrlNo = ((Integer) mapAssetdet.get("SrlNo")).intValue();
		double assetValue = ((Double) mapAssetdet.get("ASSETVALUE")).doubleValue();
		int yearPurchase = ((Integer) mapAssetdet.get("YROFPURCHASE")).intValue();

		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {
			String strSql = "";
			int nRecAdded =
				0;
			strSql
				= "INSERT INTO CUSTOMERASSETS (BANK, CUSTOMERISN, ASSETCODE, SRLNO, ASSETVALUE, YROFPURCHASE)";
			strSql =
				strSql
					+ " VALUES ('"
					+ sqlLiteral(parBank)
					+ "',"
					+ custISN
					+ ",'"
					+ sqlLiteral(strAssetCode)
					+ "',"
					+ SrlNo
					+ ","
					+ assetValue
					+ ","
					+ yearPurchase
					+ ")";
			String strAuditSql =
				"New VALUES ("
					+ parBank
					+ ","
					+ custISN
					+ ","
					+ strAssetCode
					+ ","
					+ SrlNo
					+ ","
					+ assetValue
					+ ","
					+ yearPurchase+")";
			nRecAdded = dataCtlr.addNewRecord(strSql);

			if (nRecAdded == 1) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				audit.setSystemDate(dtSysDate);
				audit.setSystemTime(timesysDate);
				audit.setBank(parBank);
				audit.setBranch(parBranch);
				audit.setModule(parModule);
				audit.setScheme(parScheme);
				audit.setCustIsn(custISN);
				audit.setSerialNo(SrlNo);
				audit.setColumnTableName("CustomerAssets");
				audit.setColumnName("all");
				audit.setOldValue("no old value");
				audit.setNewValue(strAuditSql);
				audit.setOperatorId(strOperID);
				audit.setApplicationDate(
					DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
				audit.setMachineId(strIP);
				audit.setChangeIndicator("A");

				fssNo = getDataMgr().insertPO(audit);
				if (fssNo == 1) {

					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			throw new EJBException("FAIL TO ADD NEW CUSTOMER ASSETS");
		}
	}
	//end of addCustAsset

	public boolean modifyCustomerAssets(
		Map mapOldAssetDet,
		Map mapNewAssetDet,
		Map mapCustDet)
		throws Exception {

		AuditTrail audit = new AuditTrail();
		int fssNo = 0;
		String parBank = (String) mapCustDet.get("ParentBank");
		String parBranch = (String) mapCustDet.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDet.get("UserCode");
		String custID = (String) mapCustDet.get("CustID");
		long custISN = ((Long) mapCustDet.get("ISN")).longValue();
		String strAppDate = (String) mapCustDet.get("ApplicationDate");

		String OldAssetCode = (String) mapOldAssetDet.get("AssetCode");
		int OldSrlNo = ((Integer) mapOldAssetDet.get("SrlNo")).intValue();
		double OldAssetValue = ((Double) mapOldAssetDet.get("ASSETVALUE")).doubleValue();
		int OldYearPurchase = ((Integer) mapOldAssetDet.get("YROFPURCHASE")).intValue();

		String NewAssetCode = (String) mapNewAssetDet.get("AssetCode");
		int NewSrlNo = ((Integer) mapNewAssetDet.get("SrlNo")).intValue();
		double NewAssetValue = ((Double) mapNewAssetDet.get("ASSETVALUE")).doubleValue();
		int NewYearPurchase = ((Integer) mapNewAssetDet.get("YROFPURCHASE")).intValue();

		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {
			String strSql = "";
			int nRecAdded = 0;

			strSql =
				"Update CustomerAssets set ASSETCODE ='"
					+ sqlLiteral(NewAssetCode)
					+ "', SRLNO= "
					+ NewSrlNo
					+ ", ASSETVALUE= "
					+ NewAssetValue
					+ ", YROFPURCHASE= "
					+ NewYearPurchase;
			strSql = strSql + " where ASSETCODE='" + sqlLiteral(OldAssetCode) + "' and SRLNO =" + OldSrlNo;
					strSql = strSql + " and ASSETVALUE=" + OldAssetValue + " and YROFPURCHASE =" + OldYearPurchase;
					strSql =
						strSql
							+ " and CUSTOMERISN='"+custISN
							+ "' and Bank ='"
							+ sqlLiteral(parBank)
							+ "'";

			nRecAdded = dataCtlr.updateRecord(strSql);

			if (nRecAdded  == 1) {
				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				if (!NewAssetCode.equalsIgnoreCase(OldAssetCode)) {

					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("AssetCode");
					audit.setOldValue(OldAssetCode);
					audit.setNewValue(NewAssetCode);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return false;
					}
				}

				if (NewSrlNo != OldSrlNo) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("SrlNo");
					audit.setOldValue(String.valueOf(OldSrlNo));
					audit.setNewValue(String.valueOf(NewSrlNo));
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return false;
					}
				}

				if (OldAssetValue != NewAssetValue) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("AssetValue");
					audit.setOldValue(String.valueOf(OldAssetValue));
					audit.setNewValue(String.valueOf(NewAssetValue));
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return  false;
					}

				}

				if (NewYearPurchase != OldYearPurchase) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("YrOfPurchase");
					audit.setOldValue(String.valueOf(OldYearPurchase));
					audit.setNewValue(String.valueOf(NewYearPurchase));
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return  false;
					}
				}

				return  true;
			} else {
				return  false;
			}
		} catch (Exception e) {
			throw new EJBException("FAIL TO MODIFY NEW CUSTOMER ASSETS");
		}
	}
	//end of modifyCustomerAssets

	/**
	 * adds new customer dependent details
	 */
	public boolean addDependentDet(
		Map mapDependent,
		Map mapCustdetail)
		throws Exception {

		Vector vDataTypes = new Vector();
		Vector vDataValues = new Vector();
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;
		String parBank = (String) mapCustdetail.get("ParentBank");
		String parBranch = (String) mapCustdetail.get("ParentBranch");
		String parModule = "";
		String parScheme = "";

		String strOperID = (String) mapCustdetail.get("UserCode");
		String custID = (String) mapCustdetail.get("CustID");
		long custISN = ((Long) mapCustdetail.get("ISN")).longValue();

		String depName = (String) mapDependent.get("DependentName");
		String depRelation = (String) mapDependent.get("DependentRelatioship");
		String depDOB = (String) mapDependent.get("DependentDOB");
		String strAppDate = (String) mapDependent.get("AppliedDate");

		int nSerialnumber = 0;
		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {
			// next free serial number for this customer's dependents
			String strSql =
				"select nvl(max(SrlNo+1),1) from  custdependents where CustomerISN ="
					+ custISN;
			RowSet rs = dataCtlr.getRowSet(strSql);
			rs.first();
			nSerialnumber = rs.getInt(1);

			int nRecAdded = 0;
			strSql = "";

			vDataTypes.addElement("Long"); 	// DependentsCustomerISN
			vDataTypes.addElement("Date"); 	// DependentDoB
			vDataTypes.addElement("String");// DependentName
			vDataTypes.addElement("String");// Relation
			vDataTypes.addElement("String");// Bank
			vDataTypes.addElement("String");// CustomerID
			vDataTypes.addElement("Long");   	// SrlNo

			vDataValues.addElement(new Long(custISN));
			vDataValues.addElement(DateUtil.parseSqlDate(depDOB, "dd-MMM-yyyy"));
			vDataValues.addElement(depName);
			vDataValues.addElement(depRelation);
			vDataValues.addElement(parBank);
			vDataValues.addElement(custID);
			vDataValues.addElement(new Long(nSerialnumber));
			String strAudit =
				"New Value ("
					+ custISN
					+ ","
					+ nSerialnumber
					+ ","
					+ depDOB
					+ ","
					+ depName
					+ ","
					+ depRelation
					+ ","
					+ parBank
					+ ","
					+ custID
					+ ")";

			nRecAdded = dataCtlr.addNewRecord(10167, vDataTypes, vDataValues);

			if (nRecAdded == 1) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				audit.setSystemDate(dtSysDate);
				audit.setSystemTime(timesysDate);
				audit.setBank(parBank);
				audit.setBranch(parBranch);
				audit.setModule(parModule);
				audit.setScheme(parScheme);
				audit.setCustIsn(custISN);
				audit.setSerialNo(nSerialnumber);
				audit.setColumnTableName("CustDependents");
				audit.setColumnName("all");
				audit.setOldValue("No old Value");
				audit.setNewValue(strAudit);
				audit.setOperatorId(strOperID);
				audit.setApplicationDate(
					DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
				audit.setMachineId(strIP);
				audit.setChangeIndicator("A");

				fssNo = getDataMgr().insertPO(audit);
				if (fssNo == 1) {
					return  true;
				} else {
					return  false;
				}
			} else {
				return  false;
			}
		} catch (Exception e) {
			throw new EJBException("Addtion For New Customer Dependent Fails");
		}
	}

	/**
	 * modifies customer dependent details
	 */

	public boolean modifyDependentDet(
		Map mapOldDependent,
		Map mapNewDependent,
		Map mapCustDetail)
		throws Exception {

		Vector vDataTypes = new Vector();
		Vector vDataValues = new Vector();
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;
		String parBank = (String) mapCustDetail.get("ParentBank");
		String parBranch = (String) mapCustDetail.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDetail.get("UserCode");
		String custID = (String) mapCustDetail.get("CustID");
		long custISN = ((Long) mapCustDetail.get("ISN")).longValue();
		String strAppDate = (String) mapCustDetail.get("ApplicationDate");

		//NewDependent Detail
		String NewDepName = (String) mapNewDependent.get("DependentName");
		String NewDepRelation =
			(String) mapNewDependent.get("DependentRelatioship");
		String NewDepDOB = (String) mapNewDependent.get("DependentDOB");

		//OldDependent Detail
		String OldDepName = (String) mapOldDependent.get("DependentName");
		String OldDepRelation =
			(String) mapOldDependent.get("DependentRelatioship");
		String OldDepDOB = (String) mapOldDependent.get("DependentDOB");

		int SrlNo = (Integer) mapNewDependent.get("SrNo");

		int nRecAdded = 0;
		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {

			String strSql =
				"Update  custdependents"
					+ " set DEPENDENTDOB ='"
					+ NewDepDOB
					+ "',DEPENDENTNAME='"
					+ NewDepName
					+ "', RELATION= '"
					+ NewDepRelation+"'";
			strSql =
				strSql
					+ " where  CUSTOMERID ='"
					+ custID
					+ "' and Bank ='"
					+ parBank
					+ "'";
			strSql = strSql + " and CustomerISN =" + custISN+" and SrlNo = "+SrlNo;

			vDataTypes.addElement("Date");	    // DependentDOB
			vDataTypes.addElement("String");	// DependentName
			vDataTypes.addElement("String");	// RELATION
			vDataTypes.addElement("String");	// CUSTOMERID
			vDataTypes.addElement("String");	// Bank
			vDataTypes.addElement("Long");	// CustomerISN
			vDataTypes.addElement("Long");      // SrlNo

			vDataValues.addElement(DateUtil.parseSqlDate(NewDepDOB,"dd-MMM-yyyy") );
			vDataValues.addElement(NewDepName);
			vDataValues.addElement(NewDepRelation);
			vDataValues.addElement(custID);
			vDataValues.addElement(parBank);
			vDataValues.addElement(new Long(custISN));
			vDataValues.addElement(new Long(SrlNo));

			nRecAdded = dataCtlr.updateRecord(10201, vDataTypes, vDataValues);

			if (nRecAdded != 0) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";
				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				if (!NewDepDOB.equals(OldDepDOB)) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(SrlNo);
					audit.setColumnTableName("CustDependents");
					audit.setColumnName("DependentDoB");
					audit.setOldValue(OldDepDOB);
					audit.setNewValue(NewDepDOB);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {

						return  false;
					}
				}
				if (!NewDepName.equals(OldDepName)) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(SrlNo);
					audit.setColumnTableName("CustDependents");
					audit.setColumnName("DependentName");
					audit.setOldValue(OldDepName);
					audit.setNewValue(NewDepName);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {

						return  false;
					}
				}

				if (!NewDepRelation.equals(OldDepRelation)) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(SrlNo);
					audit.setColumnTableName("CustDependents");
					audit.setColumnName("Relation");
					audit.setOldValue(OldDepRelation);
					audit.setNewValue(NewDepRelation);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {

						return  false;
					}
				}

				return  true;
			} else {
				return  false;
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}


	/**
	 * 	add new customer loan availed details
	 */
	public boolean addCustLoanAvailed(
		Map mapLoan,
		Map mapCustDet)
		throws Exception {
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;

		String parBank = (String) mapCustDet.get("ParentBank");
		String parBranch = (String) mapCustDet.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDet.get("UserCode");
		String custID = (String) mapCustDet.get("CustID");
		long custISN = ((Long) mapCustDet.get("ISN")).longValue();
		String strAppDate = (String) mapCustDet.get("strAppliedDate");
		
		//collection of components which are in mapLoan
		String strLoanCode = (String)mapLoan.get("LoanCode");
		String strLoanBank = (String)mapLoan.get("LoanBank");
		String strLoanBranch = (String)mapLoan.get("LoanBranch");
		int nLoanPeriodMonths = ((Integer)mapLoan.get("LoanPeriodMonths")).intValue();
		int nLoanExpiryYear = ((Integer)mapLoan.get("LoanExpiryYear")).intValue();
		double dblLoanOutStandingBalance = ((Double)mapLoan.get("LoanOutStandingBalance")).doubleValue();
		
		Date LoanDate = (Date)mapLoan.get("LoanDate");
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
		String strLoanDate  = sdfDate.format(LoanDate).trim();
		
    java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);


		try {
			String strSql = "";
			String strAuditSql = "";
			int nRecAdded = 0;
			
			strSql = "INSERT INTO CUSTLOANAVAILED (BANK, CUSTOMERISN, LOANBANK, LOANBRANCH, LOANCODE, LOANPERIODMONTHS, LOANEXPIRYYEAR, LOANDATE ,  LOANOUTSTANDBAL)";
			strSql =
				strSql
					+ " VALUES ('"+sqlLiteral(parBank)
					+ "',"+custISN+",'"+sqlLiteral(strLoanBank)+"','"+sqlLiteral(strLoanBranch)+"','"+sqlLiteral(strLoanCode)+"',"
					+nLoanPeriodMonths	+ ","+nLoanExpiryYear+",'"+strLoanDate+"',"+dblLoanOutStandingBalance+")";
			
			strAuditSql =
				"New VALUES ("+parBank+","+custISN+","+strLoanBank+","+strLoanBranch+","+strLoanCode+","+nLoanPeriodMonths+","+nLoanExpiryYear+",'"+strLoanDate+"',"+dblLoanOutStandingBalance+")";
			
			nRecAdded = dataCtlr.addNewRecord(strSql);

			if (nRecAdded == 1) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				audit.setSystemDate(dtSysDate);
				audit.setSystemTime(timesysDate);
				audit.setBank(parBank);
				audit.setBranch(parBranch);
				audit.setModule(parModule);
				audit.setScheme(parScheme);
				audit.setCustIsn(custISN);
				audit.setColumnTableName("CUSTLOANAVAILED");
				audit.setColumnName("all");
				audit.setOldValue("no old value");
				audit.setNewValue(strAuditSql);
				audit.setOperatorId(strOperID);
				audit.setApplicationDate(
					DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
				audit.setMachineId(strIP);
				audit.setChangeIndicator("A");

				fssNo = getDataMgr().insertPO(audit);
				if (fssNo == 1) {

					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			throw new EJBException("FAIL TO ADD NEW CUSTOMER Loan Availed");
		}
	}


    public boolean modifyCustomerLoanAvailed(Map oldv, Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("ApplicationDate");
        String oldLoanCode = (String)oldv.get("LoanCode");
        String oldLoanBank = (String)oldv.get("LoanBank");
        String oldLoanBranch = (String)oldv.get("LoanBranch");
        int oldLoanPeriodMonths = ((Integer)oldv.get("LoanPeriodMonths")).intValue();
        int oldLoanExpiryYear = ((Integer)oldv.get("LoanExpiryYear")).intValue();
        String newLoanCode = (String)newv.get("LoanCode");
        String newLoanBank = (String)newv.get("LoanBank");
        String newLoanBranch = (String)newv.get("LoanBranch");
        int newLoanPeriodMonths = ((Integer)newv.get("LoanPeriodMonths")).intValue();
        int newLoanExpiryYear = ((Integer)newv.get("LoanExpiryYear")).intValue();
        double newLoanOutStandingBalance = ((Double)newv.get("LoanOutStandingBalance")).doubleValue();
        java.util.Date parsedDate = (java.util.Date)newv.get("LoanDate");
        SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String newLoanDate = dtFormat.format(parsedDate);
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            // single quotes are doubled so text values stay inside their SQL literals
            String statement = "Update CUSTLOANAVAILED set LOANDATE = '" + newLoanDate + "'" + ", " + " LOANOUTSTANDBAL = " + newLoanOutStandingBalance + " ," + " LOANBANK='" + String.valueOf(newLoanBank).replace("'", "''") + "', " + "LOANBRANCH= '" + String.valueOf(newLoanBranch).replace("'", "''") + "', " + "LOANCODE= '" + String.valueOf(newLoanCode).replace("'", "''") + "', " + "LOANPERIODMONTHS= " + newLoanPeriodMonths + ", " + "LOANEXPIRYYEAR=" + newLoanExpiryYear;
            String remStatement = statement + " where LOANBANK='" + String.valueOf(oldLoanBank).replace("'", "''") + "' and LOANBRANCH ='" + String.valueOf(oldLoanBranch).replace("'", "''") + "' and LOANCODE='" + String.valueOf(oldLoanCode).replace("'", "''") + "'";
            remStatement = remStatement + " and LOANPERIODMONTHS=" + oldLoanPeriodMonths + " and LOANEXPIRYYEAR =" + oldLoanExpiryYear;
            statement = remStatement + " and CUSTOMERISN=" + userCustIsn + " and Bank ='" + String.valueOf(bank).replace("'", "''") + "'";
            int strErr = dataCtlr.updateRecord(statement);
            if(strErr != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            if(!newLoanCode.equalsIgnoreCase(oldLoanCode))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("strLoanCodeOld");
                auditPo.setOldValue(oldLoanCode);
                auditPo.setNewValue(newLoanCode);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!newLoanBank.equalsIgnoreCase(oldLoanBank))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("LoanBank");
                auditPo.setOldValue(oldLoanBank);
                auditPo.setNewValue(newLoanBank);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!newLoanBranch.equalsIgnoreCase(oldLoanBranch))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("LoanBranch");
                auditPo.setOldValue(oldLoanBranch);
                auditPo.setNewValue(newLoanBranch);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(oldLoanPeriodMonths != newLoanPeriodMonths)
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("LoanPeriodMonthsOld");
                auditPo.setOldValue(String.valueOf(oldLoanPeriodMonths));
                auditPo.setNewValue(String.valueOf(newLoanPeriodMonths));
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(newLoanExpiryYear == oldLoanExpiryYear)
                return true;
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setColumnTableName("CustomerLoanAvailed");
            auditPo.setColumnName("LoanExpiryYear");
            auditPo.setOldValue(String.valueOf(oldLoanExpiryYear));
            auditPo.setNewValue(String.valueOf(newLoanExpiryYear));
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("M");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN AVAILED");
        }
    }

    public boolean addCustLoanInt(Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        Vector m_pIDataAtrb = new Vector();
        Vector m_pIDataAtrbval = new Vector();
        Object m_pIData = null;
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("strAppliedDate");
        String loanCode = (String)newv.get("LoanCode");
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            String str = "";
            String str1 = "New VALUES (" + userCustIsn + "," + loanCode + ")";
            m_pIDataAtrb.add("Long");
            m_pIDataAtrb.add("String");
            m_pIDataAtrbval.add(new Long(userCustIsn));
            m_pIDataAtrbval.add(loanCode);
            int i = dataCtlr.addNewRecord(10265, m_pIDataAtrb, m_pIDataAtrbval);
            if(i != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setColumnTableName("CUSTLOANINTENDED");
            auditPo.setColumnName("all");
            auditPo.setOldValue("no old value");
            auditPo.setNewValue(str1);
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("A");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO ADD NEW CUSTOMER LOAN INTENDED");
        }
    }

    public boolean modifyCustomerLoanInt(Map oldv, Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("ApplicationDate");
        String oldLoanCode = (String)oldv.get("LoanCode");
        String newLoanCode = (String)newv.get("LoanCode");
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            // single quotes are doubled so text values stay inside their SQL literals
            String statement = "Update CUSTLOANINTENDED set LOANCODE= '" + String.valueOf(newLoanCode).replace("'", "''") + "' where LOANCODE='" + String.valueOf(oldLoanCode).replace("'", "''") + "'" + " and CUSTOMERISN=" + userCustIsn;
            int strErr = dataCtlr.updateRecord(statement);
            if(strErr != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            if(newLoanCode.equalsIgnoreCase(oldLoanCode))
                return true;
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setColumnTableName("CustomerLoanIntended");
            auditPo.setColumnName("LoanCode");
            auditPo.setOldValue(oldLoanCode);
            auditPo.setNewValue(newLoanCode);
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("M");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN INTENDED");
        }
    }

    public boolean modifyCustOtherBank(Map oldv, Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("ApplicationDate");
        String oldTypeOfBank = (String)oldv.get("TYPEOFBANK");
        String oldTypeOfAc = (String)oldv.get("TYPEOFAC");
        String oldOtherNotes = (String)oldv.get("OTHERNOTES");
        String oldBank = (String)oldv.get("OthBank");
        String newTypeOfBank = (String)newv.get("TYPEOFBANK");
        String newTypeOfAc = (String)newv.get("TYPEOFAC");
        String newOtherNotes = (String)newv.get("OTHERNOTES");
        String strSerialNo = (String)newv.get("SrNo");
        String newBank = (String)newv.get("OthBank");
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            // single quotes are doubled so text values stay inside their SQL literals
            String statement = "Update CUSTOTHBANKAC set TYPEOFBANK= '" + String.valueOf(newTypeOfBank).replace("'", "''") + "', " + "TYPEOFAC='" + String.valueOf(newTypeOfAc).replace("'", "''") + "', " + "OTHERNOTES='" + String.valueOf(newOtherNotes).replace("'", "''") + "' , " + "BANK='" + String.valueOf(newBank).replace("'", "''") + "'  " + "where TYPEOFBANK='" + String.valueOf(oldTypeOfBank).replace("'", "''") + "'" + " and TYPEOFAC='" + String.valueOf(oldTypeOfAc).replace("'", "''") + "' " + "and OTHERNOTES='" + String.valueOf(oldOtherNotes).replace("'", "''") + "' " + "and BANK='" + String.valueOf(oldBank).replace("'", "''") + "'" + " and CUSTOMERID='" + String.valueOf(userCustId).replace("'", "''") + "'" + " and CUSTOMERISN=" + userCustIsn + " and srlno = " + Long.parseLong(strSerialNo);
            int strErr = dataCtlr.updateRecord(statement);
            if(strErr != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            if(!oldTypeOfBank.equalsIgnoreCase(newTypeOfBank))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setSerialNo(Long.parseLong(strSerialNo));
                auditPo.setColumnTableName("CUSTOTHBANKAC");
                auditPo.setColumnName("TypeOfBank");
                auditPo.setOldValue(oldTypeOfBank);
                auditPo.setNewValue(newTypeOfBank);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!oldBank.equalsIgnoreCase(newBank))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setSerialNo(Long.parseLong(strSerialNo));
                auditPo.setColumnTableName("CUSTOTHBANKAC");
                auditPo.setColumnName("Bank");
                auditPo.setOldValue(oldBank);
                auditPo.setNewValue(newBank);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!oldTypeOfAc.equalsIgnoreCase(newTypeOfAc))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setSerialNo(Long.parseLong(strSerialNo));
                auditPo.setColumnTableName("CUSTOTHBANKAC");
                auditPo.setColumnName("TYPEOFAC");
                auditPo.setOldValue(oldTypeOfAc);
                auditPo.setNewValue(newTypeOfAc);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(newOtherNotes.equalsIgnoreCase(oldOtherNotes))
                return true;
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setSerialNo(Long.parseLong(strSerialNo));
            auditPo.setColumnTableName("CUSTOTHBANKAC");
            auditPo.setColumnName("OTHERNOTES");
            auditPo.setOldValue(oldOtherNotes);
            auditPo.setNewValue(newOtherNotes);
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("M");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER OTHER NOTES");
        }
    }

/*
 *	This is a Cust Enterprise Bean class
 */
	public static Class lookupClass;

	/**
	 * Modifies Customer PersonnelDetails Bean
	 * 
	 * @return boolean value
	 * @param htblPersonalDetOld
	 *            java.util.Map , htblPersonalDetNew : java.util.Map,
	 *            htblApplDet : java.util.Map
	 */
	public boolean addModifyPersonalDet(Map htblPersonalDetOld,
			Map htblPersonalDetNew, Map htblApplDet) throws Exception {
		System.out
				.println("in map function here it is ============htblPersonalDetNew================>"
						+ htblPersonalDetNew);

		Vector typeNames = new Vector();
		Vector values = new Vector();
		// One AuditTrail object is reused for every audit row. Each block resets the same set of
		// fields before inserting, so a block that skipped one would inherit the previous row's
		// value.
		AuditTrail auditTrailPO = new AuditTrail();
		java.sql.Date sysDate = DateUtil.getSysDate();
		Timestamp stpmp = DateUtil.getTimestamp(sysDate);
		String strBankCode = (String) htblApplDet.get("ParentBank");
		String strBranchCode = (String) htblApplDet.get("ParentBranch");
		String strMod_Code = "";
		String strScheme_Code = "";
		String strScreenName = (String) htblApplDet.get("UserCode");
		String strCustId = (String) htblApplDet.get("CustID");
		// ISN and the other map reads above sit outside the try, so a missing or non-Long ISN
		// escapes as a raw runtime exception rather than the wrapped EJBException below.
		long lCustIsn = ((Long) htblApplDet.get("ISN")).longValue();
		String strAppDate = "";
		try {
			// A non-String value makes the cast throw before assignment, so the application date
			// stays empty.
			strAppDate = (String) htblApplDet.get("ApplicationDate");
		} catch (Exception e) {
		}

		int nDepNo = 0;
		try {
			String strDob = (String) htblPersonalDetNew.get("DateOfBirth");
			String strMarStatus = (String) htblPersonalDetNew.get("MarStatus");
			String strSpouceName = (String) htblPersonalDetNew
					.get("SpouseName");
			String strMarAnniversary = (String) htblPersonalDetNew
					.get("MarAnnivercery");
			// NoOfDependent must be an Integer and IncomeSlab a Double in both maps. A missing
			// entry fails the unboxing and is reported through the generic exception.
			int nNoOfDependent = ((Integer) htblPersonalDetNew
					.get("NoOfDependent")).intValue();

			String strOccupation = (String) htblPersonalDetNew.get("Occupation");

			String strMatherName = (String) htblPersonalDetNew.get("MotherName");
			String A_strNewEmpType = (String) htblPersonalDetNew
					.get("NewEmployerType");
			String B_strNameOfEmp = (String) htblPersonalDetNew
					.get("NameOfEmployer");
			String A_strEmpNo = (String) htblPersonalDetNew.get("EmployeeNumber");
			String B_strEmpAddrs = (String) htblPersonalDetNew
					.get("EmployerDetails");
			String C_strNewProfesionCode = (String) htblPersonalDetNew
					.get("ProfesionCode");

			System.out	.println(":::::::::strNewProfesionCode:::::::::::::::=====>"+C_strNewProfesionCode+"==");
			C_strNewProfesionCode=C_strNewProfesionCode.trim();
			System.out	.println(":::::::::strNewProfesionCode:::::::::::::::=====>"+C_strNewProfesionCode+"==");
			if (strSpouceName == null)
				strSpouceName = "";
			if (A_strNewEmpType == null)
				A_strNewEmpType = "";
			if (B_strNameOfEmp == null)
				B_strNameOfEmp = "";
			if (A_strEmpNo == null)
				A_strEmpNo = "";
			if (B_strEmpAddrs == null)
				B_strEmpAddrs = "";
			// This default only applies if the code was null, but the trim above would already
			// have thrown on a null value.
			if (C_strNewProfesionCode == null)
				C_strNewProfesionCode = "";

			double nIncmSlab = ((Double) htblPersonalDetNew.get("IncomeSlab"))
					.doubleValue();

			String strPanNo = (String) htblPersonalDetNew.get("PanNo");

			String strOldDob = (String) htblPersonalDetOld.get("DateOfBirth");

			String strOldMarStatus = (String) htblPersonalDetOld
					.get("MarStatus");
			String strOldSpouceName = (String) htblPersonalDetOld
					.get("SpouseName");
			String strOldMarAnniversary = (String) htblPersonalDetOld
					.get("MarAnnivercery");
			int nOldNoOfDependent = ((Integer) htblPersonalDetOld
					.get("NoOfDependent")).intValue();

			String strOldOccupation = (String) htblPersonalDetOld
					.get("Occupation");

			String strOldMatherName = (String) htblPersonalDetOld
					.get("MotherName");

			String A_strOldEmpType = (String) htblPersonalDetOld
					.get("NewEmployerType");
			// A stored literal "null" is treated like an absent employer type. A new empty type
			// then matches it and writes no audit row.
			if (A_strOldEmpType == null || A_strOldEmpType.equals("null"))
				A_strOldEmpType = "";

			String B_strOldNameOfEmp = (String) htblPersonalDetOld
					.get("NameOfEmployer");

			String A_strOldEmpNo = (String) htblPersonalDetOld.get("EmployeeNumber");
			String B_strOldEmpAddrs = (String) htblPersonalDetOld
					.get("EmployerDetails");
			String C_strOldProfesionCode = (String) htblPersonalDetOld
					.get("ProfesionCode");

			double nOldIncmSlab = ((Double) htblPersonalDetOld.get("IncomeSlab"))
					.doubleValue();

			int ret = 0;
			Customer examplePO = new Customer();

			examplePO.setCustId(strCustId);
			examplePO.setCustIsn(lCustIsn);
			examplePO.setBank(strBankCode);

			// The customer row is loaded first so that fields not supplied here keep their stored
			// values when the whole object is written back.
			Customer objDataHolderPO = findCustomer(examplePO);

			QueryByExample queryByExample = new QueryByExample();

			/* used to make the PO object for example parameter */

			Customer example = (Customer) queryByExample.makeExamplePO(beanClass == null ? (beanClass = classForName("dm.persist.cust.Customer"))
					: beanClass);
			// Customer id, ISN and bank form the example that selects which row the update writes
			// to.
			example.setCustId(strCustId);
			example.setCustIsn(lCustIsn);
			example.setBank(strBankCode);
			// A blank date of birth leaves the stored date unchanged instead of clearing it.
			if (strDob != null && strDob.trim().length() > 0)
				objDataHolderPO.setDateOfBirth(DateUtil.parseSqlDate(strDob,
						"dd-MMM-yyyy"));
			objDataHolderPO.setMaritalStatus(strMarStatus);
			objDataHolderPO.setSpouseName(strSpouceName);
			// Like date of birth, a blank anniversary leaves the stored value as it was.
			if (strMarAnniversary != null
					&& strMarAnniversary.trim().length() > 0)
				objDataHolderPO.setMarriageAniversary(DateUtil.parseSqlDate(
						strMarAnniversary, "dd-MMM-yyyy"));
			objDataHolderPO.setNumDependents(nNoOfDependent);
			objDataHolderPO.setOccupation(strOccupation);
			objDataHolderPO.setMothersMaidenName(strMatherName);

			objDataHolderPO.setEmployerType(A_strNewEmpType);
			objDataHolderPO.setNameOfEmployer(B_strNameOfEmp);
			objDataHolderPO.setEmployerDetails(B_strEmpAddrs);
			objDataHolderPO.setProfessionCode(C_strNewProfesionCode);
			objDataHolderPO.setIncomeSlab(nIncmSlab);
			objDataHolderPO.setPanGirNo(strPanNo);
			
			objDataHolderPO.setEmployeeNo(A_strEmpNo);
			/* update the PO to the DataBase calling updatePO() of DataMgr bean */
			try {
				int nUpdatedRow = getDataMgr().updatePO(objDataHolderPO, queryByExample);

				System.out.println("Number of rows Updated  in CustShareHolding:"
						+ nUpdatedRow);
				// A result other than one row stops the method before any audit row is written.
				if (nUpdatedRow != 1)
					return false;
			} catch (SQLException sq) {
				System.out.println (sq);
				throw new EJBException(sq.getMessage());
			} catch (Exception eSec) {
				System.out
						.println("Exception In addModifyPersonalDet" + eSec);
				throw new EJBException(eSec.getMessage());
			}

			SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy ");
			java.util.Date dtCurrent = new java.util.Date();
			sdf2.format(dtCurrent);
			String strCurrentDateTime = "";
			String strIpAddress = "";
			// The machine id records the address of the host running this bean, not the caller's
			// address.
			InetAddress addr = java.net.InetAddress.getLocalHost();
			strIpAddress = addr.getHostAddress();
			// Each audit row is written only after the customer update has matched exactly one
			// row. The new date of birth must be non-null here, as must marital status,
			// anniversary and occupation in the later checks. A null raises an exception that ends
			// up as the generic EJBException.
			if (!strDob.equals(strOldDob)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("Date Of Birth");
				auditTrailPO.setOldValue(strOldDob);
				auditTrailPO.setNewValue(strDob);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				// Each changed field gets its own audit row, written in this fixed order. A failed
				// insert returns false at once, so rows already inserted for earlier fields remain
				// alongside the update.
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}
			if (!strMarStatus.equals(strOldMarStatus)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);

				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("MaritalStatus");
				auditTrailPO.setOldValue(strOldMarStatus);
				auditTrailPO.setNewValue(strMarStatus);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!strSpouceName.equals(strOldSpouceName)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("SpouseName");
				auditTrailPO.setOldValue(strOldSpouceName);
				auditTrailPO.setNewValue(strSpouceName);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			// an empty anniversary is stored as this placeholder date
			SimpleDateFormat sdf23 = new SimpleDateFormat("dd-MMM-yyyy");
			String strNullMar = sdf23.format(new java.sql.Date(-1900, 0, 0));
			// An old anniversary equal to the placeholder counts as empty. A cleared anniversary
			// that stays cleared then writes no audit row.
			if (strNullMar.equals(strOldMarAnniversary)) {
				strOldMarAnniversary = "";
			}

			if (!strMarAnniversary.equals(strOldMarAnniversary)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);
				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("MarriageAniversary");
				auditTrailPO.setOldValue(strOldMarAnniversary);
				auditTrailPO.setNewValue(strMarAnniversary);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (nNoOfDependent != nOldNoOfDependent) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("NoOfDependents");
				auditTrailPO.setOldValue(String.valueOf(nOldNoOfDependent));
				auditTrailPO.setNewValue(String.valueOf(nNoOfDependent));
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!strOccupation.equals(strOldOccupation)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("Occupation");
				auditTrailPO.setOldValue(strOldOccupation);
				auditTrailPO.setNewValue(strOccupation);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!A_strNewEmpType.equals(A_strOldEmpType)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("EmployerType");
				auditTrailPO.setOldValue(A_strOldEmpType);
				auditTrailPO.setNewValue(A_strNewEmpType);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!B_strNameOfEmp.equals(B_strOldNameOfEmp)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("NameOfEmployer");
				auditTrailPO.setOldValue(B_strOldNameOfEmp);
				auditTrailPO.setNewValue(B_strNameOfEmp);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!B_strEmpAddrs.equals(B_strOldEmpAddrs)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("EmployerDetails");
				auditTrailPO.setOldValue(B_strOldEmpAddrs);
				auditTrailPO.setNewValue(B_strEmpAddrs);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!C_strNewProfesionCode.equals(C_strOldProfesionCode)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("ProfessionCode");
				auditTrailPO.setOldValue(C_strOldProfesionCode);
				auditTrailPO.setNewValue(C_strNewProfesionCode);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			// Income slabs are compared as exact doubles, so any difference in the stored value
			// produces an audit row.
			if (nIncmSlab != nOldIncmSlab) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("INCOMESLAB");
				auditTrailPO.setOldValue(String.valueOf(nOldIncmSlab));
				auditTrailPO.setNewValue(String.valueOf(nIncmSlab));
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			return true;
		} catch (Exception e) {
			throw new EJBException("FAIL TO ADD MODIFY PERSONNEL DETAILS");
		}
	}

	/**
	 * Adds a new customer share holding
	 * 
	 * @param htblCustShareHolding
	 * @return boolean
	 */
	public boolean addCustomerShareHolding(Map htblCustShareHolding,
			Map htblApplDet) throws Exception {

		AuditTrail objAuditTrailPO = new AuditTrail();
		Vector vtrComltPrimKey = new Vector();
		Vector vtrValues = new Vector();
		RowSet rs = null;
		String strBankCode = (String) htblApplDet.get("ParentBank");
		String strBranchCode = (String) htblApplDet.get("ParentBranch");
		String strMod_Code = "";
		String strScheme_Code = "";
		String strScreenName = (String) htblApplDet.get("UserCode");
		String strCustId = (String) htblApplDet.get("CustID");
		// These reads run before the try, so a missing ISN, share count or amount propagates
		// unwrapped to the caller.
		long lCustIsn = ((Long) htblApplDet.get("ISN")).longValue();
		String strAppDate = (String) htblApplDet.get("ApplicationDate");
		String strShareHolderType = (String) htblCustShareHolding
				.get("ShareHolderType");
		String strShareHolderNo = (String) htblCustShareHolding
				.get("ShareHolderNo");
		String strAppliedDate = (String) htblCustShareHolding
				.get("AppliedDate");

		int nNoOfShares = ((Integer) htblCustShareHolding.get("NoOfShares"))
				.intValue();
		double nShareAmount = ((Double) htblCustShareHolding.get("ShareAmount"))
				.doubleValue();
		java.sql.Date sysDate = DateUtil.getSysDate();
		long ret = 0;
		Timestamp stpmp = DateUtil.getTimestamp(sysDate);
		try {
			long lMaxSerNo = 0;
			String strMaxserSql = "";
			String strSql1 = "";

			// This text only becomes the audit row's new value and is never executed. It lists
			// values unquoted and omits the share amount. For ISN 5, type T, holder 12, 100
			// shares, bank B1 and customer C1, it reads "New VALUES(5,T,12,<applied
			// date>,100,B1,C1)".
			strSql1 = strSql1 + "New";
			strSql1 = strSql1 + " VALUES(" + lCustIsn + ","
					+ strShareHolderType + "," + strShareHolderNo
					+ "," + strAppliedDate;

			strSql1 = strSql1 + "," + nNoOfShares + "," + strBankCode
					+ "," + strCustId + ")";

			// The type names line up position by position with the values added below: eight
			// entries, with the share count stored as a Long and the amount last as a Double.
			// Adding or reordering one list means changing the other the same way.
			vtrComltPrimKey.addElement("Long");
			vtrComltPrimKey.addElement("String");
			vtrComltPrimKey.addElement("String");
			vtrComltPrimKey.addElement("Date");
			vtrComltPrimKey.addElement("Long");
			vtrComltPrimKey.addElement("String");
			vtrComltPrimKey.addElement("String");
			

			vtrComltPrimKey.addElement("Double");

			vtrValues.addElement(new Long(lCustIsn));
			vtrValues.addElement(strShareHolderType);
			vtrValues.addElement(strShareHolderNo);
			// The applied date must be in dd-MMM-yyyy form to match the Date slot declared above.
			vtrValues.addElement(DateUtil.parseSqlDate(strAppliedDate,
					"dd-MMM-yyyy"));
			vtrValues.addElement(new Long(nNoOfShares));
			vtrValues.addElement(strBankCode);
			vtrValues.addElement(strCustId);
		
			vtrValues.addElement(new Double(nShareAmount));


			int nTransNo = 10169; // Transaction Number
			/* call addNewRecord() of DataCtlr */
			ret = dataCtlr.addNewRecord(nTransNo, vtrComltPrimKey,
					vtrValues);

			// If the record is not added, the method returns before any audit row is written.
			if (ret != 1) {
				return false;
			}

			rs = dataCtlr
					.getRowSet("select max(SERIALNO+1) from audittrail");
			rs.first();
			lMaxSerNo = rs.getLong(1);

			SimpleDateFormat sdf224 = new SimpleDateFormat("dd-MMM-yyyy ");
			java.util.Date dtCurrent = new java.util.Date();
			sdf224.format(dtCurrent);
			String strCurrentDateTime = "";

			String strIpAddress = "";
			InetAddress addr = java.net.InetAddress.getLocalHost();
			strIpAddress = addr.getHostAddress();

			objAuditTrailPO.setSystemDate(sysDate);
			objAuditTrailPO.setSystemTime(stpmp);

			objAuditTrailPO.setBank(strBankCode);
			objAuditTrailPO.setBranch(strBranchCode);
			objAuditTrailPO.setModule(strMod_Code);
			objAuditTrailPO.setScheme(strScheme_Code);
			objAuditTrailPO.setCustIsn(lCustIsn);

			// The serial number is set to zero here regardless of the maximum read from the audit
			// table above.
			objAuditTrailPO.setSerialNo(0L);
			objAuditTrailPO.setColumnTableName("CustShareHolding");
			// The share holding is audited as a single row covering all columns, with no old
			// value.
			objAuditTrailPO.setColumnName("all");
			objAuditTrailPO.setOldValue("no old value");
			objAuditTrailPO.setNewValue(strSql1);
			objAuditTrailPO.setOperatorId(strScreenName);
			objAuditTrailPO
					.setApplicationDate(DateUtil.parseSqlDate(strAppDate,
							"dd-MMM-yyyy"));

			objAuditTrailPO.setMachineId(strIpAddress);

			ret = 0;
			ret = getDataMgr().insertPO(objAuditTrailPO);

			if (ret != 1) {
				return false;
			}

			return true;
		} catch (Exception e) {
			// As in the personal details method, any failure, including a failed audit insert that
			// throws, surfaces only as this fixed message.
			throw new EJBException("FAIL TO ADD NEW CUSTOMER SHARE HOLDING");
		}

	}

/*
 * Session bean for adding and changing customer data. Values arrive in string-keyed maps. Writes
 * go through dataCtlr, either as numbered statements with parallel type and value Vectors or as
 * SQL text built with escapeQuotes.
 */


    /**
     * map holds the old values, map1 the new ones and map2 the caller context (bank, branch, user,
     * customer id, ISN, application date). Returns false when the update or an audit insert does
     * not report exactly one row.
     */
    public boolean modifyCustomerShareHolding(
                                              Map map, 
                                              /* here map1 stands for new */
                                              Map map1,
                                              Map map2)throws Exception{
        AuditTrail auditTrail = new AuditTrail();
        Vector vctDataType = new Vector();
        Vector vctValues = new Vector();
        String sParentBank = ((String) map2.get("ParentBank"));
        String sParentBranch = ((String) map2.get("ParentBranch"));
        String sModule = "";
        String sScheme = "";
        String sUserCode = ((String) map2.get("UserCode"));
        String sCustId = ((String) map2.get("CustID"));
        // These unboxing casts run before the try. A missing ISN, NoOfShares or ShareAmount throws
        // NullPointerException directly, not the EJBException used below.
        long sISN = ((Long) map2.get("ISN")).longValue();
        String sApplicationDate = (String) map2.get("ApplicationDate");
        /* Assinging New Value */    
        String newShareHolderType = ((String) map1.get("ShareHolderType"));
        String newShareHolderNo =  ((String) map1.get("ShareHolderNo"));
        String newAppliedDate = (String) map1.get("AppliedDate");
        int newNoOfShares = ((Integer) map1.get("NoOfShares")).intValue();
        /* Assinging Old Value */
        String oldShareHolderType = ((String) map.get("ShareHolderType"));
        String oldShareHolderNo =  ((String) map.get("ShareHolderNo"));
        String oldAppliedDate = (String) map.get("AppliedDate");
        int oldNoOfShares = ((Integer) map.get("NoOfShares")).intValue();

        double newShareAmount = ((Double) map1.get("ShareAmount")).doubleValue();
        double oldShareAmount = ((Double) map.get("ShareAmount")).doubleValue();
        // Taken once, so every audit row from this call carries the same system date and time.
        java.sql.Date sysDate= DateUtil.getSysDate();
        Timestamp timestamp = DateUtil.getTimestamp(sysDate);
       

        try {
	    // The eight types must match the eight values below one for one and in the same order.
	    vctDataType.addElement("String");
            vctDataType.addElement("String");
            vctDataType.addElement("Date");
            vctDataType.addElement("Long");
            vctDataType.addElement("Double");
            vctDataType.addElement("String");
            vctDataType.addElement("String");
            vctDataType.addElement("Long");

            vctValues.addElement(newShareHolderType);
            vctValues.addElement(newShareHolderNo);
            vctValues.addElement(DateUtil.parseSqlDate(newAppliedDate,"dd-MMM-yyyy"));
            vctValues.addElement(new Long(newNoOfShares));
            vctValues.addElement(new Double(newShareAmount));
            vctValues.addElement(sCustId);
            vctValues.addElement(sParentBank);
            vctValues.addElement(new Long(sISN));
            /* Updating share holding details */
            int retVal =  dataCtlr.updateRecord(10166,vctDataType,vctValues);
            Vector vect = new Vector();
            Vector vect2 = new Vector();
            vect.addElement("Double");
            vect.addElement("String");
            vect.addElement("String");
            vect.addElement("Long");
            vect.addElement("String");
            vect.addElement("Long");
            vect2.addElement(new Double(newShareAmount));
            vect2.addElement(newShareHolderNo);
            vect2.addElement(newShareHolderType);
            vect2.addElement(new Long(newNoOfShares));
            vect2.addElement(sParentBank);
            vect2.addElement(new Long(sISN));
            // This second update runs before retVal is checked, so it is applied even when update
            // 10166 changed no row. Its own row count is never checked.
            dataCtlr.updateRecord(10454,vect,vect2);
	    if( retVal != 1){ // Value Not Updated
                return false;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            String sysdate=sdf.format(new Date());
            String sChangeIndicator ="";
            String sMachineId = "";
	    // The machine id is the address of the host running this bean, not of the client that made
	    // the change.
	    InetAddress iAddress = InetAddress.getLocalHost();
	    String sLocalMachineIP = iAddress.getHostAddress();
	    sMachineId = sLocalMachineIP;  
	    // One AuditTrail object is reused for up to five rows. Each block sets the same fields
	    // before inserting, so no field value from an earlier block is carried into a later row.
	    if(!newShareHolderType.equals(oldShareHolderType)){ // type has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("ShareHolderType");
		auditTrail.setOldValue(oldShareHolderType);
		auditTrail.setNewValue(newShareHolderType);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                // A failed audit insert returns false, but the updates and any audit rows already
                // inserted by this call are not undone here.
                if(getDataMgr().insertPO(auditTrail) != 1) return false;
	      
	    }
            if(!newShareHolderNo.equals(oldShareHolderNo)){ //  Share Holder No has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("ShareHolderNo");
		auditTrail.setOldValue(oldShareHolderNo);
		auditTrail.setNewValue(newShareHolderNo);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }
	    // Dates are compared as raw strings. A day written with and without a leading zero is
	    // logged as a change, even though both parse to the same date.
	    if(!newAppliedDate.equals(oldAppliedDate)){ // date has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("AppliedDate");
		auditTrail.setOldValue(oldAppliedDate);
		auditTrail.setNewValue(newAppliedDate);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }

	    // This is an exact double comparison. The audit row stores Java's text form, so 1500 is
	    // recorded as "1500.0".
	    if(newShareAmount != oldShareAmount){ //  share amount has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("SHAREAMOUNT");
		auditTrail.setOldValue(oldShareAmount+"");
		auditTrail.setNewValue(newShareAmount+"");
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }

	    if(newNoOfShares != oldNoOfShares){ // values is no shares has been changed
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
		auditTrail.setColumnTableName("CustShareHolding");
		auditTrail.setColumnName("NoOfShares");
		auditTrail.setOldValue(Integer.toString(oldNoOfShares));
		auditTrail.setNewValue(Integer.toString(newNoOfShares));
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("M");
                if(getDataMgr().insertPO(auditTrail) != 1) return false;

            }
            
	    return true;
              
        } catch (Exception e) {
            // Every failure inside the try, including audit inserts and the host lookup, surfaces
            // as this one message with the cause dropped.
            throw new EJBException("FAIL TO MODIFY CUSTOMER SHARE HOLDING DETAILS");
        }

    }

    /**
     * map holds the new row and map1 the context. Here the application date is read from map1's
     * "AppliedDate" key.
     */
    public boolean addCustOthBank(Map map,
                                              Map map1 )throws Exception{
        AuditTrail auditTrail = new AuditTrail();
        
        String sParentBank = ((String) map1.get("ParentBank"));
        String sParentBranch = ((String) map1.get("ParentBranch"));
        String sModule = "";
        String sScheme = "";
        String sUserCode = ((String) map1.get("UserCode"));
        String sCustId = ((String) map1.get("CustID"));
        long sISN = ((Long) map1.get("ISN")).longValue();
        String sApplicationDate = (String) map1.get("AppliedDate");
        /* Assinging New Value */    
        String newTypeOfBank = ((String) map.get("TYPEOFBANK"));
        String newTypeOfAc =  ((String) map.get("TYPEOFAC"));
        String newNotes = (String) map.get("OTHERNOTES");
        String newOthBank=(String) map.get("OthBank");
            System.out.println("---------- String Other Bank = "+map);

        String sSrNo=(String) map.get("SrNo");
        
        java.sql.Date sysDate= DateUtil.getSysDate();
        Timestamp timestamp = DateUtil.getTimestamp(sysDate);
        
        try {
            
            String qryString="";
            
            // A missing or non-numeric SrNo throws NumberFormatException, which the catch turns
            // into EJBException.
            long srNo = Long.parseLong(sSrNo);
	    // Text values are quoted with doubled single quotes. A null value becomes the text null
	    // inside quotes, because string concatenation prints null that way. ISN and serial number
	    // go in unquoted.
	    qryString="INSERT INTO CUSTOTHBANKAC (CUSTOMERISN, TYPEOFBANK, TYPEOFAC, BANK, CUSTOMERID, OTHERNOTES, SRLNO)"+
            " VALUES ("+sISN+",'"+escapeQuotes(newTypeOfBank)+"','"+escapeQuotes(newTypeOfAc)+"','"+escapeQuotes(newOthBank)+"','"+
            escapeQuotes(sCustId)+"','"+escapeQuotes(newNotes)+"',"+srNo+")";
            
            // This unescaped text is built only for the audit row. The serial number is stored
            // separately through setSerialNo.
            String newString="New VALUES ("+sISN+","+newTypeOfBank+","+newTypeOfAc+","+newOthBank+","+
            sCustId+","+newNotes+")";
            
            int iRetVal=dataCtlr.addNewRecord(qryString);
            
	    if( iRetVal != 1){ // Value Not updated
                return false;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            String sysdate=sdf.format(new Date());
            String sChangeIndicator ="";
            String sMachineId = "";
	    InetAddress iAddress = InetAddress.getLocalHost();
	    String sLocalMachineIP = iAddress.getHostAddress();
	    sMachineId = sLocalMachineIP;  
    		auditTrail.setSystemDate(sysDate);
		auditTrail.setSystemTime(timestamp);
		auditTrail.setBank(sParentBank);
		auditTrail.setBranch(sParentBranch);
		auditTrail.setModule(sModule);
		auditTrail.setScheme(sScheme);
   		auditTrail.setCustIsn(sISN);
                auditTrail.setSerialNo(srNo);
		auditTrail.setColumnTableName("CUSTOTHBANKAC");
		auditTrail.setColumnName("all");
		auditTrail.setOldValue("no old value");
		auditTrail.setNewValue(newString);
		auditTrail.setOperatorId(sUserCode);
		auditTrail.setApplicationDate(DateUtil.parseSqlDate(sApplicationDate,"dd-MMM-yyyy"));
		auditTrail.setMachineId(sMachineId);
		auditTrail.setChangeIndicator("A");
                // Unlike the modify path, any nonzero count counts as success here.
                if(getDataMgr().insertPO(auditTrail) == 0) return false;
            
	    return true;
            
        } catch (Exception e) {
            throw new EJBException("FAIL TO ADD NEW CUSTOMER OTHER BANK");
        }
    } 

    /** Updates the Customer details on the Customer */
    public void updateCust(Map custMap) throws Exception
    {
        String bank = (String) custMap.get("strBank");
        String branch = (String) custMap.get("strBranch");
        String custISN = (String) custMap.get("strCustISN");
        String status = (String) custMap.get("strStatus");
        String custName = (String) custMap.get("strCustName");
        String agent = (String) custMap.get("strAgent");
	java.sql.Date custDate = (java.sql.Date)custMap.get("dtDateOfBirth");
        String iecCode = (String) custMap.get("strIecCode");
        String panGirNo = (String) custMap.get("panGirNo");
        String factoryCode = (String) custMap.get("FactoryCode");
        String shareNum = (String) custMap.get("FactoryShareNum");
        // The loan manager lookup is outside the try. If it fails, the failure propagates
        // unwrapped and nothing is updated.
        ILoanMgr loanMgr = ((ILoanMgrHome) new EJBHomeCache().getHome("dm.bean.loans.ILoanMgrHome", "ILoanMgr",
                DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

        String strVipVal =(String)custMap.get("VIPVal");
        try
        {
            Vector datatype = new Vector();
            Vector values = new Vector();

            // Eleven types are paired by position with the eleven values, with bank and customer
            // ISN last.
            datatype.add("String");
            datatype.add("String");
            datatype.add("String");
            datatype.add("Date");
            datatype.add("String");
            datatype.add("String");
            datatype.add("String");            
            datatype.add("String");
            datatype.add("String");               
            datatype.add("String");
            datatype.add("long");

            values.add(status);
            values.add(custName);
            values.add(agent);
	    values.add(custDate); 
            values.add(iecCode);
             values.add(strVipVal);
            values.add(panGirNo);
            values.add(factoryCode);
            values.add(shareNum);
            values.add(bank);
            values.add(custISN);
            
            // This call runs only for a non-blank factory code, and its result is discarded. An
            // exception from it still prevents update 3056, because it runs first.
            if ((factoryCode != null) && (!(factoryCode.trim()).equals("")))
            loanMgr.fetchFactoryName(factoryCode,true);   
            dataCtlr.updateRecord(3056, datatype, values);
        }
        catch (Exception e)
        {
            throw new EJBException("Error in updating Customer details. " + e.getMessage());
        }
        
	    // Reached only if update 3056 did not throw.
	    try{      
		Vector data = new Vector();
		Vector value = new Vector();
		data.add("String");
		data.add("String");
		data.add("String");
		data.add("long");
	
		value.add(status);
		value.add(bank);
		value.add(branch);
		value.add(custISN);
		dataCtlr.updateRecord(3057, data, value);
                
		String oldCode=null;
		String newCode=null;
		String sqlQuery=null;	
		oldCode=null;
		newCode=null;
		sqlQuery=null;		    
	    }
	    catch(Exception ex){
		// Unlike the first catch, this one does not carry the cause's message.
		throw new EJBException("Error in updating Customer details.");
	    }
    }
    public void upDateOthr(DHash custDetails) throws Exception
    {
        String bank =(String) custDetails.get("strBank");
        String custISN = (String) custDetails.get("strCustISN");
        String custName = (String) custDetails.get("strCustName");
        java.sql.Date custDate = (java.sql.Date) custDetails.getDate("dtDateOfBirth");
        String cutomerId=(String) custDetails.get("CustomerID");
        Vector datatype1=new Vector();
         Vector values1=new Vector();
           // Any exception here is swallowed. Later statements in the block are skipped silently
           // and the method still moves on to the accounts.
           try{
            datatype1.add("String");
            datatype1.add("String");
            datatype1.add("String");
            values1.add(custName);
            values1.add(bank);
            values1.add(custISN);
        
            // These four statements share the same three parameters: name, bank, ISN.
            dataCtlr.updateRecord(9388, datatype1, values1);
            dataCtlr.updateRecord(9389, datatype1, values1);
            dataCtlr.updateRecord(9390, datatype1, values1);
             
            dataCtlr.updateRecord(9581, datatype1, values1);
            Vector datatype=new Vector();
           Vector values=new Vector();
           datatype.add("Date");
            datatype.add("String");
            datatype.add("String");
            values.add(custDate);
            values.add(bank);
            values.add(custISN);
        
            dataCtlr.updateRecord(10399, datatype, values);
            dataCtlr.updateRecord(10400, datatype, values);
            dataCtlr.updateRecord(10401, datatype, values);
           
            Vector datatype2=new Vector();
            Vector values2=new Vector();
            datatype2.add("Date");
            datatype2.add("String");
            datatype2.add("String");
            datatype2.add("String");
            values2.add(custDate);
            values2.add(custName);
            values2.add(bank);
            values2.add(custISN);
            
            dataCtlr.updateRecord(10402, datatype2, values2);
           }
           catch(Exception e)
           {
               
           }
            ArrayList vs=null;
             // This lookup is outside any try, so its failure propagates to the caller.
             vs=((IAccountMgrHome) new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr",
                     DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create()
                     .getCustAccounts(bank, "",cutomerId, "Live");
            
            // A null or empty list leaves account rows untouched.
            if(vs!=null&&vs.size()>0)
               for(int k=0;k<vs.size();k++)
               {
                   // Each account has its own try, so one failing update does not stop the rest.
                   try{
                   Long accIsn=((CustomerAccount)vs.get(k)).getAcctIsn();
                   Vector values3=new Vector();
                   Vector dataTypes=new Vector();
                   dataTypes.add("Date");
                   dataTypes.add("String");
                   dataTypes.add("Long");
                   values3.add(custDate);
                   values3.add(bank);
                   values3.add(accIsn);
        
                   dataCtlr.updateRecord(10403, dataTypes, values3);
                   }
                   catch(Exception e)
                   {}
                }
    }
    
   
    
      public Hashtable getDefaults(String bank, String branch) throws Exception
     {
	/**
	 * gets the default city, state and country of the branch
	 */
	Hashtable ht = new Hashtable();
        String defaultCity = "";
	String defaultState = "";
	String defaultCountry = "";
        try {
            String qry="SELECT DefaultCity,DefaultState,DefaultCountry  FROM BRANCHPARAMETERS " +
                    "where BANK='"+escapeQuotes(bank)+"'and  BRANCH='"+escapeQuotes(branch)+"'";
	    
            RowSet rs = dataCtlr.getRowSet(qry);                
            
	    // Only the first matching row is used.
	    if(rs.next()){
		defaultCity = rs.getString("DefaultCity");
		defaultState = rs.getString("DefaultState");
		defaultCountry = rs.getString("DefaultCountry");
            }else{
                // The catch below rethrows only the message. This text reaches the caller, but the
                // original exception type and stack are lost.
                throw new Exception("No Record found for given Bank = "+bank+" and Branch = "+branch);
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
	// Hashtable rejects null values, so a NULL column in the branch row throws
	// NullPointerException here, outside the try.
	ht.put("strDefaultCity",defaultCity);
	ht.put("strDefaultState",defaultState);
	ht.put("strDefaultCountry",defaultCountry);
	return ht;
    }  
    
    public Hashtable getCategoryAcc(String bank,long acctIsn) throws Exception
    {
        // The account is found by ISN alone; bank only narrows the category lookup.
        String qry="select category from accountmaster where accountisn="+acctIsn;
        RowSet rs = dataCtlr.getRowSet(qry);
	// The result of first() is not checked. With no row, the following getString fails with the
	// RowSet's exception.
	rs.first();
        String category=rs.getString("category");
        String qry1="select DESCRIPTION from INTERESTCATEGORY where bank='"+escapeQuotes(bank)+"' and CATEGORY='"+escapeQuotes(category)+"'";
        RowSet rs1 = dataCtlr.getRowSet(qry1);
        rs1.first();
        String description= rs1.getString("DESCRIPTION");
        // Hashtable rejects null, so a null category or description throws NullPointerException on
        // put.
        Hashtable ht1=new Hashtable();
        ht1.put("strCategory",category);
        ht1.put("strDescription",description);
        qry1=null;
        qry=null;
        rs=null;
        rs1=null;
        return ht1;
    }

    
    // documents for the given scheme, mandatory ones first
    public RowSet getSchemeDocuInfoLast(String bank,String module,String scheme,long dealNo)throws Exception{
        String qry="Select a.*,b.description from DOCSFORSCHEME a,DOCUMENTTYPES b "+
            "where a.bank=b.bank and a.documentcode=b.documentcode and a.Bank= '"+escapeQuotes(bank)+"' and "+
            "a.Scheme = '"+escapeQuotes(scheme)+"' and a.Module='"+escapeQuotes(module)+"' order by a.Mandatory desc";

        RowSet rs=dataCtlr.getRowSet(qry);
        // The cursor is returned before the first row so the caller can loop with next() from the
        // start.
        rs.beforeFirst();
        return rs;
    } 
    
   
   
   
//to add the second duplicate record for contacts as well as address
   
    public void duplicateAdd(String customerId,long customerisn,long custIsn1)throws Exception
    {
          // Copies every contact and address of custIsn1 onto customerisn, stamping customerId.
          // Each copied key is deleted first so the insert replaces a matching row. Target rows
          // whose key is absent from the source stay in place.
          String srchStr1="select * from contacts where isn="+custIsn1;
          RowSet rsContact = dataCtlr.getRowSet(srchStr1);
	   rsContact.beforeFirst();
          String srchStr2="select * from addresses where isn="+custIsn1;
          RowSet rsaddress = dataCtlr.getRowSet(srchStr2);
	   rsaddress.beforeFirst();
          String delString=" ";
          /*Deleting for existing isn*/
          while(rsContact.next()){
           // A contact is keyed by code and serial number.
           String delstr="delete from contacts where ISN="+customerisn+" and  CONTACTCODE='"+escapeQuotes(rsContact.getString("contactcode"))+"'  and CONTACTSRLNO='"+rsContact.getInt("contactsrlno")+"'";
            
           dataCtlr.deleteRecord(delstr);
           // inserrting in contacts
          String insString =" ";
           // Columns are copied as read. A NULL text column becomes the text null inside quotes,
           // and a NULL number reads as 0 through getInt.
           insString="insert into contacts (isn,contactcode,contactsrlno,contactno,bank,branch,module,scheme,accountno,customerid) values("+customerisn+",'"+escapeQuotes(rsContact.getString("contactcode"))+"','"+rsContact.getInt("contactsrlno")+"','"+escapeQuotes(rsContact.getString("contactno"))+"','"+escapeQuotes(rsContact.getString("bank"))+"','"+escapeQuotes(rsContact.getString("branch"))+"','"+escapeQuotes(rsContact.getString("module"))+"','"+escapeQuotes(rsContact.getString("scheme"))+"','"+escapeQuotes(rsContact.getString("accountno"))+"','"+escapeQuotes(customerId)+"')";
           dataCtlr.addNewRecord(insString, "N");
          }
           // for address
            while(rsaddress.next()){
                System.out.println("----------------------------------- deleting addresses ------------------------------");
            // An address is keyed by serial number alone, so the target's address with that number
            // is replaced whatever its type.
            String deladdr="delete from Addresses where isn="+customerisn+" and  srlno='"+rsaddress.getInt("srlno")+"' ";
            dataCtlr.deleteRecord(deladdr);
          String insString2 =" ";
          insString2="insert into addresses (isn,ADDRESSTYPE,SRLNO,ADDRESS1,ADDRESS2,ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE,BANK,"+
              "BRANCH,MODULE,SCHEME,ACCOUNTNO,CUSTOMERID) values("+customerisn+",'"+escapeQuotes(rsaddress.getString("ADDRESSTYPE"))+"','"+rsaddress.getInt("SRLNO")+"','"+escapeQuotes(rsaddress.getString("ADDRESS1"))+"','"+escapeQuotes(rsaddress.getString("ADDRESS2"))+"','"+
              escapeQuotes(rsaddress.getString("ADDRESS3"))+"','"+escapeQuotes(rsaddress.getString("CITY"))+"','"+escapeQuotes(rsaddress.getString("PINCODE"))+"','"+
              escapeQuotes(rsaddress.getString("STATECODE"))+"','"+escapeQuotes(rsaddress.getString("COUNTRYCODE"))+"','"+escapeQuotes(rsaddress.getString("BANK"))+"','"+
              escapeQuotes(rsaddress.getString("BRANCH"))+"','"+escapeQuotes(rsaddress.getString("MODULE"))+"','"+escapeQuotes(rsaddress.getString("SCHEME"))+"','"+
              escapeQuotes(rsaddress.getString("ACCOUNTNO"))+"','"+escapeQuotes(customerId)+"')";
          dataCtlr.addNewRecord(insString2);
             
         }
          
        srchStr1=null;
        srchStr2=null;
        rsContact=null;
        rsaddress=null;
        
    }

    public boolean checkAuth(long CustisProposal)throws Exception{
        boolean retVal=true;
        RowSet rs=null;
        String sql=" ";
            sql="select AUTHORISED from customer where CUSTOMERISN="+CustisProposal;
           rs=dataCtlr.getRowSet(sql);
           if(rs.first()){
               // A NULL AUTHORISED column throws NullPointerException on trim.
               String authValue=rs.getString("AUTHORISED").trim();
               // Blank, or N in either case, means not authorised. Every other value counts as
               // authorised.
               if(authValue.length() == 0||authValue.equalsIgnoreCase("N")){
                   retVal = false;
               }
               else{
                   retVal = true;
               }
           }
           else{
               throw new Exception("No record found in Customer for CustomerISN");
           }
        return retVal;
    }
    
    public void doAuthOfCust(ArrayList ids, String userId)throws Exception{
         RowSet rs=null;
       
         for(int iter = 0; iter<ids.size(); iter++){
          // Every element must be a Long; anything else throws ClassCastException.
          long custIsn = ((Long)ids.get(iter)).longValue();
          String sql="select BANK,CUSTOMERID from customer where CUSTOMERISN="+custIsn;
           rs=dataCtlr.getRowSet(sql);
           // first() is not checked, so an unknown ISN fails on the getString that follows.
           rs.first();
           String strBank=rs.getString("BANK");
           String strCustomerId=rs.getString("CUSTOMERID");
           DHash details=new DHash();
           details.putString("strBank",strBank);
           details.putString("strCustomerId",strCustomerId);
           details.putString("strUser",userId);
           
           // Customers are handled in list order. An exception stops the loop, and customers
           // already passed to authCustomer are not revisited.
           authCustomer(details);
       
         }     
      
     
    }

// Session bean for customer and account maintenance: authorisation, MIS codes, lookups,
// introducer, guarantor and joint holder queries, and nominee and joint holder records.

    public void authCustomer(Map hmapData_p) throws Exception {
        String strLocalBank = (String) hmapData_p.get("strBank");
        String strCustomerId = (String) hmapData_p.get("strCustomerId");
        String strDcdUser = (String) hmapData_p.get("strUser");
        java.util.Vector lvecColName = new java.util.Vector();
        java.util.Vector lvecColVal = new java.util.Vector();
        lvecColName.add("String");
        lvecColVal.add("Y");
        lvecColName.add("String");
        lvecColVal.add(strLocalBank);
        lvecColName.add("String");
        lvecColVal.add(strCustomerId);
        try {
            // Statement 2970 takes the "Y" flag, the bank and the customer id, in that order.
            dataCtlr.updateRecord(2970, lvecColName, lvecColVal);
        } catch (Exception ex) {
            // Rethrows with the message only, so callers see a plain Exception without the
            // original type or stack trace.
            throw new Exception(ex.getMessage());
        }
        lvecColName = null;
        lvecColVal = null;
        lvecColName = new java.util.Vector();
        lvecColVal = new java.util.Vector();
        lvecColName.add("String");
        lvecColVal.add("A");
        lvecColName.add("String");
        lvecColVal.add(strDcdUser);
        lvecColName.add("String");
        lvecColVal.add(strLocalBank);
        lvecColName.add("String");
        lvecColVal.add(strCustomerId);
        try {
            // Runs only after 2970 succeeded, since a failure there rethrows. It records status
            // "A" with the authorising user.
            dataCtlr.updateRecord(2971, lvecColName, lvecColVal);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        } finally {
            strLocalBank = null;
            strCustomerId = null;
            strDcdUser = null;
            lvecColName = null;
            lvecColVal = null;
        }
    }

    public RowSet getMISCode(String pstrBank, String pstrModule, String pstrScheme, String pstrGroupCode_p) throws Exception {
        // Rows whose ApplicableFor is either the module or the scheme qualify. Rows with
        // MISGROUPING 'B' come back for any group code.
        String strQuery = "Select * from MISCODES where bank='" + escapeLiteral(pstrBank) + "' and " + "(ApplicableFor='" + escapeLiteral(pstrModule) + "' or ApplicableFor='" + escapeLiteral(pstrScheme) + "') and (MISGROUPING='" + escapeLiteral(pstrGroupCode_p) + "' or MISGROUPING='B')";
        return dataCtlr.getRowSet(strQuery);
    }

    public RowSet getCustMISCodes(String pstrBank_p, String pstrCustomerId_p) throws Exception {
        // The inner joins drop a customer code that lacks a matching main or sub code row.
        // Descriptions come back as maincode and subcode, and the raw codes as mismaincode and
        // missubcode.
        String lstrQry = "Select b.description maincode,c.description subcode,a.maincode mismaincode,a.subcode missubcode " + "from CustomerMIScodes a, miscodes b, missubcodes c  " + "where a.bank = b.bank and a.maincode = b.miscode " + "and a.bank = c.bank and a.maincode = c.miscode and a.subcode = c.subcode and a.bank = '" + escapeLiteral(pstrBank_p) + "' and a.customerid = '" + escapeLiteral(pstrCustomerId_p) + "'";
        return dataCtlr.getRowSet(lstrQry);
    }

    public boolean addCustomerWrapper(Hashtable hashArgs_p) throws Exception {
        boolean lflgResult = false;
        try {
            // The customer record is added only when addNewCust returned true; otherwise false is
            // returned without the second step.
            lflgResult = addNewCust(hashArgs_p);
            if (lflgResult) {
                lflgResult = addNewCustomerRecord(hashArgs_p);
            }
            return lflgResult;
        } catch (Exception lexpError) {
            // Any failure, checked or not, reaches the caller as an EJBException that carries only
            // the message.
            throw new EJBException("Fail To Insert  Customer Information " + lexpError.getMessage());
        } finally {
            // Resetting the local in finally does not change the value already being returned.
            lflgResult = false;
        }
    }

    public boolean checkMISCode(String strBank, String strModule, String strScheme, String strMISCode) throws Exception {
        String strQuery = "Select MISCode from MdlMisCdReqmt where Bank='" + escapeLiteral(strBank) + "' And Module='" + escapeLiteral(strModule) + "'" + " and scheme='" + escapeLiteral(strScheme) + "' And MISCode='" + escapeLiteral(strMISCode) + "'";
        RowSet rsltRowSet = dataCtlr.getRowSet(strQuery);
        // Returns false when the MIS code already has a requirement row for this bank, module and
        // scheme, and true when it has none.
        if (rsltRowSet.next()) {
            return false;
        }
        return true;
    }

    public RowSet getLookUpId(String pBank, List plstLookupids) throws Exception {
        System.out.println("Inside  getLookUpId  == " + plstLookupids);
        Iterator iterLookUpids = plstLookupids.iterator();
        StringBuffer strbuffLookupIds = new StringBuffer();
        String LU_ID = null;
        while (iterLookUpids.hasNext()) {
            LU_ID = (String) iterLookUpids.next();
            strbuffLookupIds.append("'").append(escapeLiteral(LU_ID)).append("',");
        }
        String strLookupvals = strbuffLookupIds.toString();
        System.out.println("Initial strbuffer == " + strLookupvals);
        // Turns the trailing comma into the closing bracket, and the next line adds the opening
        // one. So ["A","B"] becomes "'A','B'," and then "('A','B')". An empty list has no comma,
        // so lastIndexOf gives -1 and setCharAt throws StringIndexOutOfBoundsException before any
        // query runs.
        strbuffLookupIds.setCharAt(strLookupvals.lastIndexOf(','), ')');
        strLookupvals = "(" + strbuffLookupIds.toString();
        System.out.println("Final strLookupvals == " + strLookupvals);
        strbuffLookupIds = null;
        RowSet rowset = null;
        String query = "SELECT * FROM FIXEDCODESLOOKUP WHERE BANK = '" + escapeLiteral(pBank) + "' AND LOOKUPIDENTIFIER IN " + strLookupvals;
        rowset = dataCtlr.getRowSet(query);
        // Rewinds before probing and again after it, so the caller starts before the first row. No
        // match throws instead of returning an empty set.
        rowset.beforeFirst();
        if (rowset.next()) {
            ;
        } else {
            throw new Exception("No Record found for Lookup Identifier");
        }
        rowset.beforeFirst();
        return rowset;
    }

    public void accountOpenAuth(ArrayList palstCusisN, HashMap phmpAuthAccDetails) throws Exception {
        int iSTORed_PROC_ID = 9004;
        System.out.println("Inside accountOpenAuth alst == " + palstCusisN);
        System.out.println("Inside accountOpenAuth hmpAuthAccDetails == " + phmpAuthAccDetails);
        String list = "";
        String strBankCode = (String) phmpAuthAccDetails.get("bankCode");
        String strBranchCode = (String) phmpAuthAccDetails.get("branchCode");
        String strUserCode = (String) phmpAuthAccDetails.get("userCode");
        java.util.Date dtSystemDate = (java.util.Date) phmpAuthAccDetails.get("currentDate");
        Long lngAccountISN = (Long) phmpAuthAccDetails.get("AccountISN");
        String strAction = (String) phmpAuthAccDetails.get("action1");
        String strCancelReason = (String) phmpAuthAccDetails.get("cancelreason");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = sdf.format(dtSystemDate);
        java.util.Vector lvecColName = new java.util.Vector();
        java.util.Vector lvecColVal = new java.util.Vector();
        // Types and values are parallel vectors, index for index, and their order must match the
        // procedure's parameter order.
        lvecColName.addElement("String");
        lvecColName.addElement("String");
        lvecColName.addElement("Date");
        lvecColName.addElement("String");
        lvecColName.addElement("String");
        lvecColName.addElement("long");
        lvecColName.addElement("String");
        lvecColVal.addElement(strBankCode);
        lvecColVal.addElement(strBranchCode);
        lvecColVal.addElement(dtSystemDate);
        lvecColVal.addElement(strAction);
        lvecColVal.addElement(strUserCode);
        lvecColVal.addElement(lngAccountISN);
        lvecColVal.addElement(strCancelReason);
        // The presence of the key, even with a null value, appends an eighth parameter and
        // switches the call from procedure 9004 to 9730.
        if (phmpAuthAccDetails.containsKey("status")) {
            String pstrstatus = (String) phmpAuthAccDetails.get("status");
            lvecColName.addElement("String");
            lvecColVal.addElement(pstrstatus);
            iSTORed_PROC_ID = 9730;
        }
        // Customer authorisation runs before the account procedure, and only when customer ISNs
        // were passed.
        if (palstCusisN.size() > 0) {
            System.out.println("B4 call  doAuthOfCust " + strUserCode);
            doAuthOfCust(palstCusisN, strUserCode);
        }
        Hashtable htblReturn = dataCtlr.callProcedure(iSTORed_PROC_ID, lvecColName, lvecColVal);
        System.out.println("B4 call  callProcedure" + iSTORed_PROC_ID + " htblReturn " + htblReturn);
    }

    public RowSet getIntroducerDetails(long laccountISN, boolean isCust) throws Exception {
        System.out.println("lngAccISN" + laccountISN);
        String query = "";
        // One procedure serves both isCust cases; only the error message differs.
        int procId = 9354;
        java.util.Vector altrname = new java.util.Vector();
        altrname.addElement("long");
        altrname.addElement("long");
        java.util.Vector altrvalues = new java.util.Vector();
        // The same account ISN fills both parameters, passed as text even though it is typed long.
        altrvalues.addElement(String.valueOf(laccountISN));
        altrvalues.addElement(String.valueOf(laccountISN));
        RowSet rs = null;
        rs = dataCtlr.getRowSet(procId, altrname, altrvalues);
        rs.beforeFirst();
        // On success the cursor is left on the first row, not rewound as in getLookUpId.
        if (rs.next()) {
            ;
        } else {
            if (isCust) {
                throw new Exception("This Customer Is Not AN Introducer To Any Account");
            } else {
                throw new Exception("This Account Holder Is Not AN Introducer To Any Account");
            }
        }
        return rs;
    }

    public RowSet getGuarantorDetails(long laccountISN, boolean isCust) throws Exception {
        System.out.println("lngAccISN" + laccountISN);
        String query = "";
        int procId = 0;
        // isCust picks procedure 9355 for a customer, otherwise 9356.
        if (isCust) procId = 9355; else procId = 9356;
        java.util.Vector altrname = new java.util.Vector();
        altrname.addElement("long");
        altrname.addElement("long");
        java.util.Vector altrvalues = new java.util.Vector();
        altrvalues.addElement(String.valueOf(laccountISN));
        altrvalues.addElement(String.valueOf(laccountISN));
        RowSet rs = null;
        rs = dataCtlr.getRowSet(procId, altrname, altrvalues);
        rs.beforeFirst();
        if (rs.next()) {
            ;
        } else {
            if (isCust) {
                throw new Exception("This Customer Is Not A Guarantor To Any Account");
            } else {
                throw new Exception("This Account Holder Is Not A Guarantor To Any Account");
            }
        }
        return rs;
    }

    public RowSet getJointHoldrDetails(long laccountISN, boolean isCust) throws Exception {
        System.out.println("lngAccISN" + laccountISN);
        String query = "";
        int procId = 0;
        // isCust picks procedure 9357 for a customer, otherwise 9358.
        if (isCust) procId = 9357; else procId = 9358;
        java.util.Vector altrname = new java.util.Vector();
        altrname.addElement("long");
        altrname.addElement("long");
        java.util.Vector altrvalues = new java.util.Vector();
        altrvalues.addElement(String.valueOf(laccountISN));
        altrvalues.addElement(String.valueOf(laccountISN));
        RowSet rs = null;
        rs = dataCtlr.getRowSet(procId, altrname, altrvalues);
        rs.beforeFirst();
        if (rs.next()) {
            ;
        } else {
            if (isCust) {
                throw new Exception("This Customer Is Not A JointHolder To Any Account");
            } else {
                throw new Exception("This Account Holder Is Not A JointHolder To Any Account");
            }
        }
        return rs;
    }

    public boolean insertNomineeDetails(DHash param, ArrayList nomineelist, ArrayList guardianlist) throws Exception {
        String query = "";
        // Sentinel date that stands for "no date entered"
        java.util.Date date1 = new java.util.Date(-1900, 0, 0);
        String strbank = param.getString("strBank");
        String strbranch = param.getString("strBranch");
        String strModule = param.getString("strModule");
        String strscheme = param.getString("strScheme");
        String straccno = param.getString("strAccountNo");
        long laccisn = param.getLong("lngAccountISN");
        String strcustid = param.getString("strCustomerId");
        String pstrUserCode = param.getString("strUserCode");
        java.util.Date dtCurrentDate = param.getDate("dtCurrentDate");
        RowSet rsltRs = null;
        String q1 = "";
        String q2 = "";
        boolean isNominee;
        boolean isGuardian;
        System.out.println("000000000000000000");
        // Runs before the loop so the call replaces the account's whole nominee set. An empty
        // nomineelist leaves the account with no nominees.
        deleteNomineeMast(strbank, strbranch, laccisn);
        for (int i = 0; i < nomineelist.size(); i++) {
            // From here on, param holds the current nominee, not the account header, so header
            // values must be read above this loop.
            param = new DHash();
            param = (DHash) nomineelist.get(i);
            String strNomRelation = param.getString("strNomRelation");
            String strNomDescription = param.getString("strDescription");
            String strNomMinor = param.getString("strNomMinor");
            String strNomRegistrationNo = param.getString("strNomRegistrationNo");
            int intGuardDOBDay = param.getInt("intGuardDOBDay");
            String strNomRelationWMinor = param.getString("strRelationWithMinor");
            String strGuardDescription = param.getString("strGuardDescription");
            String strCustomername = " ";
            String strcustIdNominee = " ";
            long strnomcustid = 0;
            if (param.getString("strCustomerName") != null) {
                strCustomername = param.getString("strCustomerName");
            }
            if (param.getString("strCustId") != null) {
                strcustIdNominee = param.getString("strCustId");
            }
            long lngnomcustISN = param.getLong("lngCustISN");
            String strExtModule = "  ";
            String strExtScheme = "  ";
            String strExtAccountNo = "  ";
            long strExtAccountISN = 0;
            // A missing value, or the text "null" in any case, leaves the two-space default in
            // place.
            if ((param.getString("strExtModule") != null) && (!param.getString("strExtModule").equalsIgnoreCase("null"))) {
                strExtModule = param.getString("strExtModule");
            }
            if ((param.getString("strExtScheme") != null) && (!param.getString("strExtScheme").equalsIgnoreCase("null"))) {
                strExtScheme = param.getString("strExtScheme");
            }
            if ((param.getString("strExtAccountNo") != null) && (!param.getString("strExtAccountNo").equalsIgnoreCase("null"))) {
                strExtAccountNo = param.getString("strExtAccountNo");
            }
            String strNewCust = param.getString("strNewCust");
            String strGuardianName = param.getString("strGuardCustomerName");
            String strcustIdGuard = param.getString("strGuardCustId");
            long strnomcustidGuard = param.getLong("lngGuardCustISN");
            String strNewCustGuard = param.getString("strGuardNewCust");
            String strNominaTitle = param.getString("strNomTitle");
            java.util.Date dtNomineeRegDate = param.getDate("dtRegDate");
            java.util.Date dtNomineeDOB = param.getDate("dtGuardDOB");
            String stropeartionFlag = " ";
            String strSignatureCaptured = " ";
            // The pattern uses the default locale's short month names, so the text sent to the
            // database follows the JVM locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            String strdtNomineeRegDate = sdf.format(dtNomineeRegDate);
            String strdtNomineeDOB = sdf.format(dtNomineeDOB);
            // Date.equals compares exact milliseconds, so only a date equal to the sentinel
            // instant is written as an empty string. The formatting above has already run on it.
            if (date1.equals(dtNomineeRegDate)) strdtNomineeRegDate = "";
            if (date1.equals(dtNomineeDOB)) strdtNomineeDOB = "";
            String strOfficerId = " ";
            int intNomSerial = 1;
            // Takes the next serial for this AccountISN in any bank or branch, and nvl gives 1
            // when none exist. Once the earlier delete has left no rows for the account, three
            // nominees get serials 1, 2 and 3.
            query = " select nvl(max(NomineeSerial+1),1) from NOMINEESMST where AccountISN=" + laccisn;
            rsltRs = dataCtlr.getRowSet(query);
            rsltRs.first();
            intNomSerial = rsltRs.getInt(1);
            rsltRs = null;
            long mapid = 0;
            long nomcust = 0;
            // A minor nominee, flagged "Y" in any case, is stored under the guardian's customer
            // ISN; any other nominee is stored under its own ISN.
            if (strNomMinor.equalsIgnoreCase("Y")) nomcust = strnomcustidGuard; else nomcust = lngnomcustISN;
            String strQuery = "insert into NOMINEESMST (" + "BANK," + "BRANCH," + "MODULE," + "SCHEME," + "ACCOUNTNO," + "ACCOUNTISN," + "NOMINEESERIAL," + "NOMINEECUSTID," + "NOMINEECUSTISN," + "TITLE," + "NOMINEENAME," + "RELATION," + "MINOR," + "NOMINATIONREGNO," + "DATEREGISTRATION," + "NOMINEEDOB," + "GUARDIANTITLE," + "GUARDIANNAME," + "RELATIONWITHMINOR," + "GUARDIAN," + "NOMMODULE, " + "NOMSCHEME, " + "NOMACCOUNTNO, " + "NOMACCOUNTISN) " + "values ('" + escapeLiteral(strbank) + "','" + escapeLiteral(strbranch) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strscheme) + "','" + escapeLiteral(straccno) + "'," + laccisn + "," + intNomSerial + ",'" + escapeLiteral(strcustIdNominee) + "'," + nomcust + ",'" + escapeLiteral(strNominaTitle) + "','" + escapeLiteral(strCustomername) + "','" + escapeLiteral(strNomRelation) + "','" + escapeLiteral(strNomMinor) + "','" + escapeLiteral(strNomRegistrationNo) + "','" + strdtNomineeRegDate + "','" + strdtNomineeDOB + "','" + strOfficerId + "','" + escapeLiteral(strGuardianName) + "'," + "'" + escapeLiteral(strNomRelationWMinor) + "'," + strnomcustidGuard + ",'" + escapeLiteral(strExtModule) + "','" + escapeLiteral(strExtScheme) + "','" + escapeLiteral(strExtAccountNo) + "'," + strExtAccountISN + ")";
            System.out.println("========================= strQuery =======================>" + strQuery);
            int val = dataCtlr.addNewRecord(strQuery);
            // Stops at the first row that reports no insert. Rows added earlier in the loop are
            // not removed here.
            if (val == 0) {
                throw new javax.ejb.EJBException("Could not insert into NomineeMaster  table");
            }
        }
        strbank = null;
        strbranch = null;
        strModule = null;
        strscheme = null;
        straccno = null;
        laccisn = 0;
        strcustid = null;
        param = null;
        return true;
    }

    public boolean deleteNomineeMast(String bank, String branch, long accisn) throws Exception {
        // Clears every nominee row for this bank, branch and account. Any failure becomes an
        // EJBException with a fixed message and no cause.
        String strquery = "delete from nomineesmst where bank='" + escapeLiteral(bank) + "' and Branch='" + escapeLiteral(branch) + "' and AccountISN=" + accisn;
        try {
            dataCtlr.deleteRecord(strquery);
            return true;
        } catch (Exception expe) {
            throw new javax.ejb.EJBException("Could not delete Record from NomineeMst table");
        }
    }

    public boolean insertJointHolderDetails(DHash param, ArrayList jointhldrlist, ArrayList guardianlist) throws Exception {
        String query = "";
        String strbank = param.getString("strBank");
        String strbranch = param.getString("strBranch");
        String strModule = param.getString("strModule");
        String strscheme = param.getString("strScheme");
        String straccno = param.getString("strAccountNo");
        long laccisn = param.getLong("lngAccountISN");
        String strcustid = "";
        String pstrUserCode = param.getString("strUserCode");
        java.util.Date dtCurrentDate = param.getDate("dtCurrentDate");
        boolean blnModification = false;
        RowSet rsltRs = null;
        boolean blnJntOperatingOnlyByBorrower = true;
        long lngMaxJointHoldersNo = 0;
        if (param.containsKey("blnModification")) {
            blnModification = param.getBoolean("blnModification");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String stDcdtCurrentDate = sdf.format(dtCurrentDate);
        try {
            // Uses the header param before the loop reuses the variable for each holder. It clears
            // the existing joint holders so the list replaces them.
            deleteJointHolderMast(param);
            String strJointHldrCustId = " ";
            String stroperaterSignature = " ";
            String strextModule = " ";
            String strextScheme = " ";
            String strextAccountNo = " ";
            long lngextAccountIsN = 0;
            Hashtable accdetails = null;
            Hashtable accdetails1 = null;
            long lngjthcustisn = 0;
            String strOfcrId = " ";
            if (jointhldrlist.size() > 0) {
                for (int i = 0; i < jointhldrlist.size(); i++) {
                    param = new DHash();
                    param = (DHash) jointhldrlist.get(i);
                    stroperaterSignature = param.getString("strSigCaptured");
                    String strOperateFlag = param.getString("strOperateFlag");
                    String strNomMinor = param.getString("strNomMinor");
                    String strRelationWithMinor = param.getString("strRelationWithMinor");
                    String strCustomername = " ";
                    String strcustCapturedId = " ";
                    long strnomcustid = 0;
                    if (param.getString("strCustomerName") != null) strCustomername = param.getString("strCustomerName");
                    if (param.getString("strCustomerID") != null) strcustCapturedId = param.getString("strCustomerID");
                    lngjthcustisn = param.getLong("lngCustISN");
                    String strExtModule = " ";
                    String strExtScheme = " ";
                    String strExtAccountNo = " ";
                    long strExtAccountISN = 0;
                    if ((param.getString("strExtModule") != null) && (!param.getString("strExtModule").equalsIgnoreCase("null"))) strExtModule = param.getString("strExtModule");
                    if ((param.getString("strExtScheme") != null) && (!param.getString("strExtScheme").equalsIgnoreCase("null"))) strExtScheme = param.getString("strExtScheme");
                    if ((param.getString("strExtAccountNo") != null) && (!param.getString("strExtAccountNo").equalsIgnoreCase("null"))) strExtAccountNo = param.getString("strExtAccountNo");
                    String strNewCust = param.getString("strNewCust");
                    long lngGuardcustISN = 0;
                    String strGuardName = param.getString("strGuardCustomerName");
                    lngGuardcustISN = param.getLong("lngGuardCustISN");
                    java.util.Date dtNomineeDOB = param.getDate("dtGuardDOB");
                    String strdtNomineeDOB = sdf.format(dtNomineeDOB);
                    accdetails = new Hashtable();
                    accdetails.put("ParentBank", strbank);
                    accdetails.put("ParentBranch", strbranch);
                    accdetails.put("Module", strModule);
                    accdetails.put("Scheme", strscheme);
                    accdetails.put("UserCode", pstrUserCode);
                    accdetails1 = new Hashtable();
                    accdetails1.put("AccountNumber", straccno);
                    accdetails1.put("AccountISN", new Long(laccisn));
                    accdetails1.put("JointHldrCustId", strcustCapturedId);
                    accdetails1.put("JointHldrCustISN", new Long(lngjthcustisn));
                    accdetails1.put("strCustomerName", strCustomername);
                    accdetails1.put("strCustId", strcustCapturedId);
                    accdetails1.put("lngCustISN", new Long(lngjthcustisn));
                    // The key ends in a space, so readers must use "OperaterFlag " exactly.
                    accdetails1.put("OperaterFlag ", strOperateFlag);
                    accdetails1.put("DateofEntry", stDcdtCurrentDate);
                    accdetails1.put("SignatureCaptured", stroperaterSignature);
                    accdetails1.put("OfficerId", strOfcrId);
                    accdetails1.put("strNomMinor", strNomMinor);
                    accdetails1.put("strRelationWithMinor", strRelationWithMinor);
                    accdetails1.put("strGuardCustomerName", strGuardName);
                    accdetails1.put("lngGuardCustISN", new Long(lngGuardcustISN));
                    accdetails1.put("strGuardDOB", strdtNomineeDOB);
                    accdetails1.put("ExtModule", strExtModule);
                    accdetails1.put("ExtScheme", strExtScheme);
                    accdetails1.put("ExtAccountNo", strExtAccountNo);
                    // ExtAccountISN is always 0, since lngextAccountIsN is never reassigned.
                    accdetails1.put("ExtAccountISN", new Long(lngextAccountIsN));
                    boolean flag = addJointHolderDetails(accdetails1, accdetails);
                }
            }
        } catch (Exception expe) {
            // Only the message survives; the original exception type and stack trace are dropped.
            throw new javax.ejb.EJBException(expe.getMessage());
        } finally {
            strbank = null;
            strbranch = null;
            strModule = null;
            strscheme = null;
            straccno = null;
            laccisn = 0;
            strcustid = null;
            param = null;
            rsltRs = null;
        }
        return true;
    }

// Session bean; these methods maintain joint holder, guarantor and guardian records of an account.
	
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


	public static Class customerClass;

	public boolean insertPartnerOfficialDetails(DHash customerDetails, ArrayList al, ArrayList fdinfo) throws Exception
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strBank = customerDetails.getString("strBank");
		String strBranch = customerDetails.getString("strBranch");
		String strModule = customerDetails.getString("strModule");
		String strScheme = customerDetails.getString("strScheme");
		String strAccountNo = customerDetails.getString("strAccountNo");
		long lngAccountISN = customerDetails.getLong("lngAccountISN");
		String strCustomerId = customerDetails.getString("strCustomerId");
		System.out.println("----------------strCustomerId-----------------" + strCustomerId);
		String strUserCode = customerDetails.getString("strUserCode");
		customerDetails.getDate("dtCurrentDate");
		try {
			deletePartnerOfficialMast(strBank, strBranch, lngAccountISN);

			for (int i = 0; i < al.size(); i++) {
				DHash ph = new DHash();
				ph = (DHash) al.get(i);

				String strExtModule = " "; // Its may be take null value
				String strExtScheme = " ";
				String strExtAccountNo = " ";
				long lngExtAccountISN = 0;

				if (ph.getString("strExtModule") != null
						&& !ph.getString("strExtModule").equalsIgnoreCase("null")) {
					strExtModule = ph.getString("strExtModule");
				}
				if (ph.getString("strExtScheme") != null
						&& !ph.getString("strExtScheme").equalsIgnoreCase("null")) {
					strExtScheme = ph.getString("strExtScheme");
				}
				if (ph.getString("strExtAccountNo") != null
						&& !ph.getString("strExtAccountNo").equalsIgnoreCase("null")) {
					strExtAccountNo = ph.getString("strExtAccountNo");
				}
				lngExtAccountISN = 0;

				String strPartnerCustomerID = "";
				if (ph.containsKey("strCustomerID")) {

					strPartnerCustomerID = ph.getString("strCustomerID");
				} else {

					strPartnerCustomerID = ph.getString("strCustId");
				}

				long lngPartnerISN = ph.getLong("lngCustISN");

				String strName = ph.getString("strCustomerName");
				String strType = ph.getString("strType");
				String strDesignation = ph.getString("strDesignation");
				String strOperator = ph.getString("strOperator");
				String strSignatureCaptured = ph.getString("strSigncap");

				java.util.Date Dob = ph.getDate("dtDOB");
				double networth = ph.getDouble("intWorth");
				String Dtdob = new String();
				Dtdob = dateFormat.format(Dob);
				if (((new java.util.Date(-1900, 0, 0)).equals(Dob))) {
					Dtdob = " ";
				}

				Hashtable htaccountDetails = new Hashtable();
				htaccountDetails.put("ParentBank", strBank);
				htaccountDetails.put("ParentBranch", strBranch);
				htaccountDetails.put("Module", strModule);
				htaccountDetails.put("Scheme", strScheme);
				htaccountDetails.put("UserCode", strUserCode);

				Hashtable htParrtnersDetails = new Hashtable();
				htParrtnersDetails.put("AccountNumber", strAccountNo);
				htParrtnersDetails.put("AccountISN", new Long(lngAccountISN));
				htParrtnersDetails.put("ExtModule", strExtModule);
				htParrtnersDetails.put("ExtScheme", strExtScheme);
				htParrtnersDetails.put("ExtAccountNo", strExtAccountNo);
				htParrtnersDetails.put("ExtAccountISN", new Long(lngExtAccountISN));
				htParrtnersDetails.put("RType", strType);
				htParrtnersDetails.put("Designation", strDesignation);
				htParrtnersDetails.put("Name", strName);
				htParrtnersDetails.put("OperateFlag", strOperator);
				htParrtnersDetails.put("SignatureCaptured", strSignatureCaptured);
				htParrtnersDetails.put("strDateOfBirth", Dtdob);
				htParrtnersDetails.put("PartnerISN", new Long(lngPartnerISN));
				htParrtnersDetails.put("Networth", new Double(networth));
				htParrtnersDetails.put("PartnerCustID", strPartnerCustomerID);

				addPartnerOff(htParrtnersDetails, htaccountDetails);
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return true;
	}

	public boolean addPartnerOff(Hashtable htaccountDetails, Hashtable htParrtnersDetails) throws Exception {
		int iSrlno = 0;

		String strBank = (String) htParrtnersDetails.get("ParentBank");
		String strBranch = (String) htParrtnersDetails.get("ParentBranch");
		String strModule = (String) htParrtnersDetails.get("Module");
		String strScheme = (String) htParrtnersDetails.get("Scheme");
		String strUserCode = (String) htParrtnersDetails.get("UserCode");

		String strExtModule = (String) htaccountDetails.get("ExtModule");
		String strExtScheme = (String) htaccountDetails.get("ExtScheme");
		String strExtAccountNo = (String) htaccountDetails.get("ExtAccountNo");
		long lngExtAccountISN = (Long) htaccountDetails.get("ExtAccountISN");
		String strAccountNo = (String) htaccountDetails.get("AccountNumber");
		long lngAccountISN = (Long) htaccountDetails.get("AccountISN");
		String strtype = (String) htaccountDetails.get("RType");
		String strDesignation = (String) htaccountDetails.get("Designation");
		String strName = (String) htaccountDetails.get("Name");
		String strOperator = (String) htaccountDetails.get("OperateFlag");
		String strSignatureCaptured = (String) htaccountDetails.get("SignatureCaptured");
		String partndob = (String) htaccountDetails.get("strDateOfBirth");
		partndob = partndob.trim();
		long lngPartnerISN = (Long) htaccountDetails.get("PartnerISN");
		double networth = (Double) htaccountDetails.get("Networth");
		String strpartnercustoid = (String) htaccountDetails.get("PartnerCustID");

		String strEmptySQL = "select nvl(max(SerialNo+1),1) from PARTNERSOFFICIALSMST where AccountISN =" + lngAccountISN;

		RowSet rs = dataCtlr.getRowSet(strEmptySQL);
		rs.first();
		iSrlno = rs.getInt(1);

		String strInsertPartner = "INSERT INTO PARTNERSOFFICIALSMST (BANK,BRANCH,MODULE,SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ "SERIALNO,RPRSNTVTYPE,DESIGNATION,NAME,OPERATOR,SIGNATURECAPTURED,DATEOFBIRTH,"
				+ "NETWORTH,PARTNERISN,PARTNERCUSTID,PARMODULE,PARSCHEME,PARACCOUNTNO,PARACCOUNTISN)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		dataCtlr.addNewRecord(strInsertPartner, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme,
				strAccountNo, lngAccountISN, iSrlno, strtype, strDesignation, strName, strOperator, strSignatureCaptured, partndob,
				networth, lngPartnerISN, strpartnercustoid, strExtModule, strExtScheme, strExtAccountNo, lngExtAccountISN}));
		return true;

	}

	public boolean deletePartnerOfficialMast(String strBank, String strBranch, long lngAccountISN) throws Exception {
		String strQuery = "delete from PARTNERSOFFICIALSMST   where bank=? and Branch=?"
				+ " and AccountISN=" + lngAccountISN;

		try {
			dataCtlr.deleteRecord(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch}));

		} catch (Exception e) {
			throw new EJBException("Could not delete Record from PartnersOfficialMst table");
		}

		return true;
	}

	public void updateAcctProprietor(DHash accountDetails) throws Exception {
		String strBank = accountDetails.getString("Bank");
		String strBranch = accountDetails.getString("Branch");
		long lngAccountISN = accountDetails.getLong("AccountISN");
		String strProprietorName = accountDetails.getString("ProprietorName");
		Vector types = new Vector();
		Vector vctValues = new Vector();
		try {
			types.add("String");
			vctValues.add(strProprietorName);
			types.add("String");
			vctValues.add(strBank);
			types.add("String");
			vctValues.add(strBranch);
			types.add("long");
			vctValues.addElement(String.valueOf(lngAccountISN));
			dataCtlr.updateRecord(9562, types, vctValues);
		} catch (Exception e) {
			throw new EJBException("Failed To Update Proprietor Name In AccountMaster !");
		}
	}

	/*---------------------------------------------------------------*/
	/* Method name: insertNominee. */
	/* description: Adds (A), modifies (M) or deletes (D) a nominee  */
	/* of an account, depending on strTemp                           */
	/*---------------------------------------------------------------*/

	public void insertNominee(DHash NomineeDetailsObject) throws Exception {
		String strQry;
		int count = 0;
		String strTemp = "";
		strTemp = NomineeDetailsObject.getString("strTemp");
		if (strTemp.equalsIgnoreCase("A")) {
			strQry = "Select Max(Nomineeserial) Nomineeserial From Nominees" + " Where Bank=?" + " And Accountisn="
					+ NomineeDetailsObject.getLong("lngAccountISN") + " ";
			try {
				RowSet rs = dataCtlr.getRowSet(strQry, Utils.convertToArrayList(new Object[] {NomineeDetailsObject.getString("strBank")}));
				rs.first();
				long lngval = rs.getLong("Nomineeserial") + 1;
				System.out.println(lngval);
				NomineeDetailsObject.putLong("lngSrlNo", lngval);
			} catch (Exception ex) {
				NomineeDetailsObject.putLong("lngSrlNo", 1);
			}
		}
		if (strTemp.equalsIgnoreCase("D") || strTemp.equalsIgnoreCase("M")) {
			strQry = "Delete From Nominees" + " Where Bank=?"
					+ " And Accountisn=" + NomineeDetailsObject.getLong("lngAccountISN") + " And Nomineeserial="
					+ NomineeDetailsObject.getString("lngSrlNo") + " ";
			count = dataCtlr.deleteRecord(strQry, Utils.convertToArrayList(new Object[] {NomineeDetailsObject.getString("strBank")}));
			if (count == 0)
				throw new Exception("Could not Delete From Nominee");
		}
		if (strTemp.equalsIgnoreCase("A") || strTemp.equalsIgnoreCase("M")) {
			strQry = "INSERT INTO NOMINEES (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,"
					+ "NOMINEESERIAL,NOMINEECUSTID,NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,"
					+ "MINOR,NOMINATIONREGNO,DATEREGISTRATION,NOMINEEDOB,GUARDIANTITLE,GUARDIANNAME,"
					+ "RELATIONWITHMINOR,GUARDIAN) VALUES (?,?,?,?,?,"
					+ NomineeDetailsObject.getLong("lngAccountISN") + ","
					+ NomineeDetailsObject.getLong("lngSrlNo") + ",?,"
					+ (strTemp.equalsIgnoreCase("A")
							? String.valueOf(NomineeDetailsObject.getLong("strNmCustISN"))
							: NomineeDetailsObject.getString("strNmCustISN")) + ",?,?,?,?,?,?,?,?,?,?,"
					+ NomineeDetailsObject.getString("strGuardian") + ")";

			count = dataCtlr.addNewRecord(strQry, Utils.convertToArrayList(new Object[] {NomineeDetailsObject.getString("strBank"),
					NomineeDetailsObject.getString("strBranch"), NomineeDetailsObject.getString("strModule"),
					NomineeDetailsObject.getString("strScheme"), NomineeDetailsObject.getString("strAccountNo"),
					NomineeDetailsObject.getString("strNmCustId"), NomineeDetailsObject.getString("strTitle"),
					NomineeDetailsObject.getString("strNmName"), NomineeDetailsObject.getString("strRelation"),
					NomineeDetailsObject.getString("strMinor"), NomineeDetailsObject.getString("strNmregNo"),
					NomineeDetailsObject.getString("dtReg"), NomineeDetailsObject.getString("dtDob"),
					NomineeDetailsObject.getString("strGrdTitle"), NomineeDetailsObject.getString("strGrdName"),
					NomineeDetailsObject.getString("strRlnWithMinor")}));
			if (count == 0)
				throw new Exception("Could not Insert Into Nominee");
		}
	}

	/*---------------------------------------------------------------------*/
	/* description: Add additional deatails of customer and customer assets*/
	/*---------------------------------------------------------------------*/

	private void saveCustomerDetails(Hashtable htbCustomerDetails, Hashtable htbCustAssetDetails) throws Exception {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");

		String strBank = (String) htbCustomerDetails.get("Bank");
		String strBranch = (String) htbCustomerDetails.get("Branch");
		String strcustomerid = (String) htbCustomerDetails.get("CUSTOMERID");

		double networth = (Double) htbCustAssetDetails.get("NETWORTH");
		long gurantorisn = (Long) htbCustAssetDetails.get("GurantorISN");

		String strAssetCode = (String) htbCustomerDetails.get("strAssetCode");

		java.util.Date Dob = new java.util.Date();
		String strDob = "";
		int iSrlno = 0;
		String employername = (String) htbCustAssetDetails.get("EMPLOYERNAME");
		if (employername != null && !(employername.trim()).equalsIgnoreCase("")) {
			if (employername.length() >= 45)
				employername = employername.substring(0, 45);
		}
		if (htbCustAssetDetails.containsKey("DATEOFBIRTH")) {
			Dob = (java.util.Date) htbCustAssetDetails.get("DATEOFBIRTH");
			strDob = dateFormat.format(Dob);
		}

		String strQuery = "";

		Vector types = new Vector();
		Vector vctValues = new Vector();
		RowSet rs = null;

		types.add("String");
		types.add("String");

		vctValues.add(strBank);
		vctValues.add(strcustomerid);

		try {
			rs = dataCtlr.getRowSet(9593, types, vctValues);
		} catch (Exception ignore) {
			rs = null;
		}
		if (rs != null && rs.first()) {
			try {

				types = new Vector();
				vctValues = new Vector();

				types.add("String");
				types.add("String");
				types.add("String");
				types.add("String");
				vctValues.add(strDob);
				vctValues.add(employername);
				vctValues.add(strBank);
				vctValues.add(strcustomerid);

				dataCtlr.updateRecord(9594, types, vctValues);

			} catch (Exception e) {
				throw new EJBException("Addtion For Customer Details Failed");
			}
		}

		strQuery = "select nvl(max(srlno),0) srlno from customerassets " + "where assetcode='" + strAssetCode
				+ "' and customerisn=" + gurantorisn;

		rs = null;
		try {
			rs = dataCtlr.getRowSet(strQuery);
		} catch (Exception ignore) {
			rs = null;
		}

		if (rs != null && rs.first())
			iSrlno = rs.getInt("SRLNO");

		if (iSrlno == 0) {
			iSrlno++;
			String sql = "insert into customerassets(bank, customerisn, " + "assetcode, srlno, assetvalue) " + "values('"
					+ strBank + "'," + gurantorisn + ",'" + strAssetCode + "'," + iSrlno + "," + networth + ")";

			try {
				dataCtlr.addNewRecord(sql);
			} catch (Exception e) {
				throw new EJBException("Addtion For CustomerAsset Details Failed");
			}
		}
	}

	public String getAssetCode(DHash custDetails) throws Exception {
		String strBank = custDetails.getString("Bank");
		String AssetCode = "NWT";
		String AssetDesc = "NETWORTH";
		RowSet rs = null;

		Vector types = new Vector();
		Vector vctValues = new Vector();

		types.add("String");

		vctValues.add(strBank);
		try {
			rs = dataCtlr.getRowSet(9595, types, vctValues);
		} catch (Exception ignore) {
			rs = null;
		}
		if (rs != null && rs.first())
			AssetCode = rs.getString("AssetCode");
		else {
			types = new Vector();
			vctValues = new Vector();

			types.add("String");
			vctValues.add(strBank);
			types.add("String");
			vctValues.add(AssetCode);
			types.add("String");
			vctValues.add(AssetDesc);
			dataCtlr.addNewRecord(9596, types, vctValues);
		}

		return AssetCode;
	}

	/*---------------------------------------------------------------*/
	/* Method name: updateSIDetails. */
	/* description: Updates the standing instruction details of a    */
	/* term deposit account in TDintrstSIDetail                       */
	/*---------------------------------------------------------------*/
	public void updateSIDetails(Hashtable htblInsert) throws Exception {
		System.out.println("================ htblInsert ====================>" + htblInsert);
		long lngAcctISN = (Long) htblInsert.get("lngAcctISN");
		String logCashSI = (String) htblInsert.get("logCashSI");
		String logRemmitanceSI = (String) htblInsert.get("logRemmitanceSI");
		String strSIModule = (String) htblInsert.get("strSIModule");
		String strSIScheme = (String) htblInsert.get("strSIScheme");
		String strSIAccountNo = (String) htblInsert.get("strSIAccountNo");
		long lngSIAccountISN = (Long) htblInsert.get("lngSIAccountISN");
		String strInstrCode = (String) htblInsert.get("strInstrCode");
		String strDraweeBank = (String) htblInsert.get("strDraweeBank");
		String strDraweeBranch = (String) htblInsert.get("strDraweeBranch");
		String strPurchaseDetails = (String) htblInsert.get("strPurchaseDetails");
		String strParticulars = (String) htblInsert.get("strParticulars");

		long lngSIAccountISNOld = (Long) htblInsert.get("lngSIAccountISNOld");

		int count = 0;
		DataCtlr ctlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try {
			count = ctlr.updateRecord("update TDintrstSIDetail set CashSI='" + logCashSI + "' , "
					+ "RemmitanceSI='" + logRemmitanceSI + "' , " + "SIModule ='" + strSIModule + "' , " + " SIScheme='"
					+ strSIScheme + "' , " + "SIAccountNo= '" + strSIAccountNo + "' , " + " SIAccountISN="
					+ lngSIAccountISN + " , " + " InstrumentCode='" + strInstrCode + "' , " + " DraweeBank= '"
					+ strDraweeBank + "' , " + " DraweeBranch='" + strDraweeBranch + "' , " + " PurchaseDetails= '"
					+ strPurchaseDetails + "' , " + " Particulars= '" + strParticulars + "' where " + "ACCOUNTISN="
					+ lngAcctISN + " and  SIACCOUNTISN=" + lngSIAccountISNOld + "");
			if (count == 0) {
				throw new Exception("Records Not Strupdated In TDintrstSIDetail");
			}
		} catch (Exception e) {
			throw e;
		}
		System.out.println("================ end of my method ====================>");
	}

	public void deletePOADetails(DHash custDetails) throws Exception {
		String strBank = custDetails.getString("Bank");
		String strBranch = custDetails.getString("Branch");
		long lngAccountISN = custDetails.getLong("AccountISN");
		Vector types = new Vector();
		Vector vctValues = new Vector();

		types.add("String");
		vctValues.add(strBank);
		types.add("String");
		vctValues.add(strBranch);
		types.add("long");
		vctValues.addElement(String.valueOf(lngAccountISN));

		dataCtlr.updateRecord(9723, types, vctValues);

	}

	/*-----------------------------------------------------------------------*/
	/* Method name: deleteCustContects. */
	/* description: To delete the contacts of the customer from the table    */
	/*-----------------------------------------------------------------------*/

	public void deleteCustContects(String custIsn, String custId, String bank) throws Exception, RemoteException {
		Vector types = new Vector();
		Vector vctValues = new Vector();

		types.add("String");
		types.add("String");
		types.add("Long");

		try {
			vctValues.add(bank);
			vctValues.add(custId);
			vctValues.add(new Long(custIsn));

			dataCtlr.deleteRecord(10270, types, vctValues);
		} catch (Exception e) {
			throw new DMEjbException(new ExCode("error.in.cust.contact.delete"), e);
		}
	}

	private IDataMgr getDataMgr() {
		try {
			return ((IDataMgrHome) (new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr",
					DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))).create();
		} catch (RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"), e);
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("no.data.ctrl"), e);
		}
	}

	private Customer findCustomer(Customer cust) throws java.rmi.RemoteException {

		QueryByExample querybyExample = new QueryByExample();
		Customer customer = (Customer) querybyExample
				.makeExamplePO(customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer"))
						: customerClass);

		customer.setBank(cust.getBank());
		customer.setCustId(cust.getCustId());
		customer.setCustIsn(cust.getCustIsn());

		try {
			customer = (Customer) getDataMgr().getPO(querybyExample);
		} catch (SQLException e) {
			Object[] args = { cust.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		if (customer == null) {
			Object[] args = { cust.getTableName() };
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}

		return customer;
	}


  public AddModCustIdCtlrEJB() {
  }

  //Guardian Entry with New Account No
  public boolean addGuardianWithNewAccount(Hashtable parTable, Hashtable newguaTable) throws Exception {
    String bankGuar = (String) newguaTable.get("Bank");
    String branchGuar = (String) newguaTable.get("Branch");
    String moduleGuar = (String) newguaTable.get("Module");
    String schemeGuar = (String) newguaTable.get("Scheme");
    String accountNoGuar = (String) newguaTable.get("AccountNo");
    String customerIDGuar = (String) newguaTable.get("CustomerID");
    long customerIsnGuar = ( (Long) newguaTable.get("AccountISN")).longValue();
    String bankPar = (String) parTable.get("Bank");
    String branchPar = (String) parTable.get("Branch");
    long accountISN = ( (Long) parTable.get("AccountISN")).longValue();
    // copies the guardian rows of the parent account onto the new account
    String guarQuery =
        "insert into ACMINORS (select '" + bankGuar + "','" + branchGuar + "', '" + moduleGuar + "','" +
        schemeGuar + "','" + accountNoGuar + "'," + customerIsnGuar +
        ",DATEOFBIRTH, NATUREOFGUARDIAN, COURTORDERDT, REFERENCE, GUARDIANTITLE, GUARDIANNAME, RELATION, SOURCEOFFUNDS, GUARDIANISN from ACMINORS where bank = '" +
        bankPar + "' and branch ='" + branchPar + "' and accountisn =" + accountISN + ")";

    try {
      dataCtlr.addNewRecord(guarQuery);
    }
    finally {
      guarQuery = null;
      bankGuar = null;
      branchGuar = null;
      moduleGuar = null;
      schemeGuar = null;
      accountNoGuar = null;
      customerIDGuar = null;
      bankPar = null;
      branchPar = null;
    }

    return true;
  }

  public void ejbRemove() {
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void setSessionContext(SessionContext sc) {
  }

  public boolean deleteDependantRecord(Hashtable parTable, int deLine) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustDependents custDep = (CustDependents) criPO.makeExamplePO(CustDependents.class);
    String bank = (String) parTable.get("ParentBank");
    String custID = (String) parTable.get("CustID");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();

    custDep.setBank(bank);
    custDep.setCustId(custID);
    custDep.setCustIsn(customerISN);
    custDep.setSerialNo(deLine);
    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTDEPENDENTS"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  public boolean deleteAssetRecord(DHash assetRow, Hashtable parTable, int deLine) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustomerAsset asset = (CustomerAsset) criPO.makeExamplePO(CustomerAsset.class);
    String assetCode = assetRow.getString("AssetCode");
    int srlNo = assetRow.getInt("SrNo");
    String bank = (String) parTable.get("ParentBank");
    double assetValue = assetRow.getDouble("AssetValue");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    asset.setBank(bank);
    asset.setCustIsn(customerISN);
    asset.setAssetCode(assetCode);
    asset.setAssetValue(assetValue);
    asset.setSerialNo(deLine);
    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTOMERASSETS"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  public boolean deleteLoanAvailRecord(DHash loanAvailRow, Hashtable parTable) throws SQLException, RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustLoanAvailed custLoanAvail = (CustLoanAvailed) criPO.makeExamplePO(CustLoanAvailed.class);
    String bankName = (String) parTable.get("ParentBank");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    String loanCode = (String) loanAvailRow.get("LoanCodeAvailed");
    String loanBranch = loanAvailRow.getString("LoanBranch");

    custLoanAvail.setBankName(bankName);
    custLoanAvail.setCustIsn(customerISN);
    custLoanAvail.setLoanCode(loanCode);
    custLoanAvail.setLoanBranch(loanBranch);

    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTLOANAVAILED"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }

  }

  public boolean deleteLoanIntentedRecord(DHash loanInRow, Hashtable parTable) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustLoanIntended custLoanInt = (CustLoanIntended) criPO.makeExamplePO(CustLoanIntended.class);
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    String loanCode = loanInRow.getString("LoanCode");

    custLoanInt.setCustIsn(customerISN);
    custLoanInt.setLoanCode(loanCode);

    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTLOANINTENDED"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  public boolean deleteOtherBankRecord(DHash otherBankRow, Hashtable parTable) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustOtherBankAccount custOtherBank = (CustOtherBankAccount) criPO.makeExamplePO(CustOtherBankAccount.class);
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    String typeOfBank = otherBankRow.getString("TypeOfBank");
    String typeOfAccount = otherBankRow.getString("TypeOfAccount");
    String custId = (String) parTable.get("CustID");

    custOtherBank.setCustIsn(customerISN);
    custOtherBank.setTypeOfBank(typeOfBank);
    custOtherBank.setTypeOfAc(typeOfAccount);
    custOtherBank.setCustId(custId);

    try {
      getDataMgr().deletePO(criPO);
      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTOTHBANKAC"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  /* Updating the non-deleted record's row number in dependents table*/
  public boolean updateDependantRecord(Hashtable parTable, int deLine) throws Exception {
    String bank = (String) parTable.get("ParentBank");
    String custID = (String) parTable.get("CustID");
    long customerISN = ((Long) parTable.get("ISN")).longValue();
    StringBuffer queryBuffer = new StringBuffer();
    queryBuffer.append("UPDATE CUSTDEPENDENTS SET SRLNO='" + (deLine - 1) +
                       "'");
    queryBuffer.append("WHERE SRLNO='" + deLine + "' AND BANK ='" + bank +
                       "' AND CUSTOMERID ='"
                       + custID + "' AND CUSTOMERISN =" + customerISN + " ");
    String updateDepQuery = queryBuffer.toString();
    dataCtlr.updateRecord(updateDepQuery);
    return true;
  }

  /* Updating the non-deleted record's row number in assets table*/
  public boolean updateAssetRecord(DHash assetRow, Hashtable parTable, int deLine) throws Exception, RemoteException {
    String bank = (String) parTable.get("ParentBank");
    String assetCode = assetRow.getString("AssetCode");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    StringBuffer queryBuffer = new StringBuffer();
    queryBuffer.append("UPDATE CUSTOMERASSETS SET SRLNO='" + (deLine - 1) +
                       "'");
    queryBuffer.append("WHERE SRLNO='" + deLine + "' AND BANK ='" + bank +
                       "' AND ASSETCODE ='"
                       + assetCode + "' AND CUSTOMERISN =" + customerISN + " ");
    String updateAssetQuery = queryBuffer.toString();
    dataCtlr.updateRecord(updateAssetQuery);
    return true;
  }

  /* Updating the non-deleted record's row number in loan availed table*/
  public boolean updateLoanAvailRecord(DHash loanAvailRow, Hashtable parTable, int deLine) throws Exception, RemoteException {
    String bank = (String) parTable.get("ParentBank");
    String loanCode = (String) loanAvailRow.get("LoanCodeAvailed");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    StringBuffer queryBuffer = new StringBuffer();
    queryBuffer.append("UPDATE CUSTLOANAVAILED SET SRLNO='" + (deLine - 1) +
                       "'");
    queryBuffer.append("WHERE SRLNO='" + deLine + "' AND BANK ='" + bank +
                       "' AND LoanCodeAvailed ='"
                       + loanCode + "' AND CUSTOMERISN =" + customerISN + " ");
    String updateLoanAvailQuery = queryBuffer.toString();
    dataCtlr.updateRecord(updateLoanAvailQuery);
    return true;
  }

  public void addAccountsNewWithNewAccount(Hashtable valueht) throws Exception
  {
      AccountsNew acctNew = new AccountsNew();
      acctNew.setBank((String)valueht.get("Bank"));
      acctNew.setBranch((String)valueht.get("Branch"));
      acctNew.setModule((String)valueht.get("Module"));
      acctNew.setScheme((String)valueht.get("Scheme"));
      acctNew.setAcctNo((String)valueht.get("AccountNo"));
      acctNew.setAcctName((String)valueht.get("NameLong"));
      acctNew.setAcctIsn((Long)valueht.get("AccountISN"));
      acctNew.setCustId((String)valueht.get("CustomerID"));
      acctNew.setCustIsn((Long)valueht.get("CustomerISN"));
      acctNew.setCustName((String)valueht.get("NameLong"));
      acctNew.setDateEntered((java.sql.Date)valueht.get("CurrentDay"));
      acctNew.setIsDetailsEntered(true);
      acctNew.forceUpdate("isDetailsEntered");
      try {
          getDataMgr().insertPO(acctNew);
      }
      catch (SQLException sqle) {
          Object[] args = {"ACCOUNTSNEW"};
          throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
      }
  }

  public static Class classForName(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException ex) {
          throw new NoClassDefFoundError(ex.getMessage());
      }
  }

}//end AddModCustIdCtlrEJB
