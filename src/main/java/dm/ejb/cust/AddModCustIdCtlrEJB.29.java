package dm.ejb.cust;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.cust.Customer;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;

	public static Class customerClass;
	public static Class cachedClass;
	public static Class beanClass;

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
				Dtdob = dateFormat.format((java.util.Date) Dob);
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
				+ " VALUES ('" + strBank + "','" + strBranch + "','" + strModule + "','" + strScheme + "','"
				+ strAccountNo + "','" + lngAccountISN;

		strInsertPartner = strInsertPartner + "'," + iSrlno + ",'" + strtype + "','" + strDesignation + "','" + strName
				+ "','" + strOperator;

		strInsertPartner = strInsertPartner + "','" + strSignatureCaptured + "','" + partndob + "'," + networth + ","
				+ lngPartnerISN + ",'" + strpartnercustoid;

		strInsertPartner = strInsertPartner + "','" + strExtModule + "','" + strExtScheme + "','" + strExtAccountNo + "',"
				+ lngExtAccountISN + ")";

		dataCtlr.addNewRecord(strInsertPartner);
		return true;

	}

	public boolean deletePartnerOfficialMast(String strBank, String strBranch, long lngAccountISN) throws Exception {
		String strQuery = "delete from PARTNERSOFFICIALSMST   where bank='" + strBank + "' and Branch='" + strBranch
				+ "' and AccountISN=" + lngAccountISN;

		try {
			dataCtlr.deleteRecord(strQuery);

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
			strQry = "Select Max(Nomineeserial) Nomineeserial From Nominees" + " Where Bank='"
					+ NomineeDetailsObject.getString("strBank") + "'" + " And Accountisn="
					+ NomineeDetailsObject.getLong("lngAccountISN") + " ";
			try {
				RowSet rs = dataCtlr.getRowSet(strQry);
				rs.first();
				long lngval = rs.getLong("Nomineeserial") + 1;
				System.out.println(lngval);
				NomineeDetailsObject.putLong("lngSrlNo", lngval);
			} catch (Exception ex) {
				NomineeDetailsObject.putLong("lngSrlNo", 1);
			}
		}
		if (strTemp.equalsIgnoreCase("D") || strTemp.equalsIgnoreCase("M")) {
			strQry = "Delete From Nominees" + " Where Bank='" + NomineeDetailsObject.getString("strBank") + "'"
					+ " And Accountisn=" + NomineeDetailsObject.getLong("lngAccountISN") + " And Nomineeserial="
					+ NomineeDetailsObject.getString("lngSrlNo") + " ";
			count = dataCtlr.deleteRecord(strQry);
			if (count == 0)
				throw new Exception("Could not Delete From Nominee");
		}
		if (strTemp.equalsIgnoreCase("A") || strTemp.equalsIgnoreCase("M")) {
			strQry = "INSERT INTO NOMINEES (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,"
					+ "NOMINEESERIAL,NOMINEECUSTID,NOMINEECUSTISN,TITLE,NOMINEENAME,RELATION,"
					+ "MINOR,NOMINATIONREGNO,DATEREGISTRATION,NOMINEEDOB,GUARDIANTITLE,GUARDIANNAME,"
					+ "RELATIONWITHMINOR,GUARDIAN) VALUES ('" + NomineeDetailsObject.getString("strBank") + "',"
					+ "'" + NomineeDetailsObject.getString("strBranch") + "'," + "'"
					+ NomineeDetailsObject.getString("strModule") + "',"
					+ "'" + NomineeDetailsObject.getString("strScheme") + "',"
					+ "'" + NomineeDetailsObject.getString("strAccountNo") + "',"
					+ NomineeDetailsObject.getLong("lngAccountISN") + ","
					+ NomineeDetailsObject.getLong("lngSrlNo") + ","
					+ "'" + NomineeDetailsObject.getString("strNmCustId") + "',"
					+ (strTemp.equalsIgnoreCase("A")
							? String.valueOf(NomineeDetailsObject.getLong("strNmCustISN"))
							: NomineeDetailsObject.getString("strNmCustISN")) + ","
					+ "'" + NomineeDetailsObject.getString("strTitle") + "',"
					+ "'" + NomineeDetailsObject.getString("strNmName") + "',"
					+ "'" + NomineeDetailsObject.getString("strRelation") + "',"
					+ "'" + NomineeDetailsObject.getString("strMinor") + "',"
					+ "'" + NomineeDetailsObject.getString("strNmregNo") + "',"
					+ "'" + NomineeDetailsObject.getString("dtReg") + "'," + "'"
					+ NomineeDetailsObject.getString("dtDob") + "',"
					+ "'" + NomineeDetailsObject.getString("strGrdTitle") + "',"
					+ "'" + NomineeDetailsObject.getString("strGrdName") + "',"
					+ "'" + NomineeDetailsObject.getString("strRlnWithMinor") + "',"
					+ NomineeDetailsObject.getString("strGuardian") + ")";

			count = dataCtlr.addNewRecord(strQry);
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
			strDob = dateFormat.format((java.util.Date) Dob);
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
			rs = dataCtlr.getRowSet(2969, types, vctValues);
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

}
