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

/**
 * Session bean that copies an existing account's nominees, MIS codes, addresses, contacts and
 * joint holders to a new account, and looks up and maintains address data. Text values pass
 * through sqlText before they are concatenated into SQL. Numeric values are appended directly.
 */
public class AddModCustIdCtlrEJB implements SessionBean


{
	public SessionContext EJB_Context = null;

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
	private final Date defaultDate = new Date (-1900, 0, 1);
	private final int zeroInt = 0;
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

	private static String sqlText(String value)
	{
		// Doubles every single quote so a value can sit inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil. A null stays null, and string concatenation then writes the word null
		// between the quotes.
		return value == null ? null : value.replace("'", "''");
	}//end sqlText

}//end AddModCustIdCtlrEJB
