package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DocType;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.MisRelation;
import dm.persist.cust.Signature;
import dm.persist.cust.SignatureInfo;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.ShareMember;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean 
{
	public DataCtlrHome dataCtlrHome = null;
	public static Class signatureClass;
	public static Class lockerNumberClass;
	public static Class customerClass;
	public static Class customerTdsClass;
	public static Class assetCodeClass;
	public static Class classRefL;
	public static Class shareMemberClass;
	public static Class nominalMemberMasterClass;
	public static Class classRefCapY;

	public void copySignature(SignatureInfo signatureInfo)throws RemoteException  {
		int signCnt= 0;

		AccountKey acctKeySrc= signatureInfo.getSourceAccountKey();
		Signature sourceSignature= signatureInfo.getSignature();
		String operatorId= sourceSignature.getOperatorId();
		java.sql.Date signatureValidFromDate= sourceSignature.getSignatureValidFromDate();
		AccountKey acctKeyDest= signatureInfo.getDestAccountKey();
		// The destination key takes the source signature's valid-from date as its branch current
		// date, so the copied rows carry that date.
		acctKeyDest.setBranchCurrDate(signatureValidFromDate);
		// Counts the source account's existing signature rows by bank, branch and account ISN. The
		// data manager uses this count when inserting the copies.
		signCnt= countSignatureRows(acctKeySrc.getBank(),acctKeySrc.getBranch(),acctKeySrc.getAcctISN());
		getDataMgr().copySignature(acctKeySrc,acctKeyDest,signCnt,operatorId, signatureValidFromDate);
	}

	
	//code for counting the rows available in the signature master table for particular signature
	//this no of rows will be used for insertion of data in to the signature master table.
	
	private int countSignatureRows(String bank, String branch, long accountIsn) throws RemoteException 
	{
		QueryByExample query=null;
		Signature signatures=null;
		int rowCount=0;
		query=new QueryByExample(); 
		signatures=(Signature)query.makeExamplePO(
		signatureClass==null? (signatureClass=classForName("dm.persist.cust.Signature")):signatureClass);
		signatures.setBank(bank);
 		signatures.setBranch(branch);
		signatures.setAcctIsn(accountIsn);
		
		try 
		{
			rowCount= getDataMgr().getCountRows(query);
		}
		catch (SQLException e)
		{
			Object [] items = {"SIGNATUREMASTER"};
			throw new DMEjbException(new ExCode ("error.fetch.table",items), e);
		}
		
		return rowCount;
	}


   private Signature[] fetchSignatureStatuses(long accountIsn) throws RemoteException
  {
	Signature[] signatureArray= null;
	Signature signature= null;
	QueryByExample query= new QueryByExample();
    	IDataMgr dataMgr= getDataMgr();
	// Only the SignatureStatus field is requested, and rows are matched by account ISN alone, not
	// by bank or branch.
	String [] signatureFields={"SignatureStatus"};

	query.setSelectFields(signatureFields);
	            signature= (Signature)query.makeExamplePO(
		signatureClass==null? (signatureClass=classForName("dm.persist.cust.Signature")):signatureClass);

	signature.setAcctIsn(accountIsn);
	try
	  {
		signatureArray= (Signature[])dataMgr.getPOList(query);
	  }
	catch (SQLException se)
	  {
		Object [] items = {"SIGNATUREMASTER"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items), se);
	  }
	return signatureArray;
}	


	/**
	 * Only signatures with status "S" (any case) are rejected and returned. The result is a new
	 * SignatureInfo; the input is left unchanged.
	 */
	public SignatureInfo rejectSignatureForCust(String bank, String branch, SignatureInfo signatureInfo, java.sql.Date dateCurr) throws RemoteException,Exception {
	Signature[] signatureArray=null;
	long accountIsn=0;
	AccountKey accountKey= null;
	SignatureInfo si=null;
	Signature [] sigArray = null;
	CustomerAccount [] custAccount = null;
	ArrayList sigAL = new ArrayList();
	
	accountKey = new AccountKey();
	si = new SignatureInfo();
	
custAccount = signatureInfo.getSignature().getCustomerAccounts();
	for (int i=0 ;i<custAccount.length;i++ )
	{
		accountIsn = custAccount[i].getAcctIsn();
		signatureArray = fetchSignatureDetails(accountIsn);
		if (signatureArray != null)
		{
			for (int j = 0;j<signatureArray.length;j++ )
			{
				if (signatureArray[j].getSignatureStatus().equalsIgnoreCase("S"))
				{
					sigAL.add(signatureArray[j]);
					
					// The rejection is made per signature serial number, so each status-S row of
					// the account is handled separately.
					rejectSignPhoto(bank,branch,accountIsn,signatureArray[j].getSignatureSerialNo(),dateCurr);
				}
			}
		}
	}

	//create signature [] for rejected records start
	sigArray = new Signature[sigAL.size()];
	sigArray =(Signature[])sigAL.toArray(new Signature[sigAL.size()]);
	//create signature [] for rejected records end
	si.setSignatureArray(sigArray);

	if (si.getSignatureArray() == null)
	{
		throw new DMEjbException( new ExCode ("signature.already.rejected"));
	}

		
	return si;
}


/**
 * Authorises every status-S signature of each linked account. Unlike the reject path, this fills
 * and returns the SignatureInfo passed in.
 */
public SignatureInfo  authSignPhotoCust(String bank, SignatureInfo signatureInfo) throws RemoteException{
		Signature[] signatureArray=null;
		long accountIsn=0;
		CustomerAccount [] custAccount = null;
		ArrayList sigAL = new ArrayList();
		Signature [] sigArray = null;
		custAccount = signatureInfo.getSignature().getCustomerAccounts();
		for (int i=0 ;i<custAccount.length;i++ )
			{
				accountIsn = custAccount[i].getAcctIsn();
				signatureArray = fetchSignatureDetails(accountIsn);
				if (signatureArray != null)
				{
					for (int j = 0;j<signatureArray.length;j++ )
					{
						if (signatureArray[j].getSignatureStatus().equalsIgnoreCase("S"))
						{
							sigAL.add(signatureArray[j]);
							// The call takes only the account ISN, and it runs once for each
							// status-S signature found on that account.
							authSignPhoto(bank,accountIsn);
						}
					}
				}
			}

		//create signature [] for authorised records start
		sigArray = new Signature[sigAL.size()];
		sigArray =(Signature[])sigAL.toArray(new Signature[sigAL.size()]);
		//create signature [] for authorised records end
		signatureInfo.setSignatureArray(sigArray);

		if (signatureInfo.getSignatureArray() == null)
			{
				throw new DMEjbException( new ExCode ("signature.already.authorised"));
			}
		
		return signatureInfo;
}


	/**
	 * The fraud-list check comes first and throws on a match. A null or empty PAN skips the PAN
	 * count, and 0 is returned.
	 */
	public int isFraudCustOrPanExist(String bank, String name, String panNo)throws RemoteException 
	{
		int panCount=0;
		boolean fraudCust= false;
		fraudCust=isFraudCustomer(bank,name);
		if(fraudCust)
		{
			throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
		}
		else
		{
			if(panNo != null && !panNo.equalsIgnoreCase(""))
			{
				panCount=getCountOfPanNoExist(name,panNo);
			}
		}
		return panCount; 
	}


	public int getCountOfPanNoExist(String custId, String panNo) throws RemoteException {

		QueryByExample query=new QueryByExample();
		int cnt=0;

		Customer po=(Customer)query.makeExamplePO(
		customerClass==null? (customerClass=classForName("dm.persist.cust.Customer")):customerClass);

		RowSet rs=null;

		try {
		 // With a customer ID, that customer's own row is left out of the count, so re-saving a
		 // customer does not count its own PAN. Without one, every row with this PAN is counted.
		 if(custId != null && !custId.equalsIgnoreCase(""))
		 {
			Object [] items = {custId, panNo};
			rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND PANGIRNO = ?",items);
		 }
		 else{
		 Object [] items = {panNo};
		 rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE PANGIRNO = ?",items);
		 }

		// If no row comes back, the count stays 0.
		if(rs	!= null && rs.first()){		
			cnt = rs.getInt(1);
		}

		rs.close();
}
		catch (SQLException se)
		{
			Object [] items = {"CUSTOMER"};
			throw new DMEjbException(new ExCode ("error.fetch.table",items), se);
		}
		return cnt;
}

	public void isPanNoExist(String custId,String panNo) throws RemoteException 
	{
		int cnt=0;
		// A null or empty PAN is not checked. Any other customer holding the PAN raises the error.
		if(panNo != null && !panNo.equalsIgnoreCase(""))
		{
			 cnt = getCountOfPanNoExist(custId,panNo);
			 if(cnt>0)
			 {
				throw new DMEjbException(new ExCode("pan.details.already.entered.for.another.customer"));
			 }
		}
	}

	public NominalMemberMaster validateNominalGuarantorForShareHolder(String bank, String branch, String nominalMemberNumber, String name) throws RemoteException,DMException{
	QueryByExample query = new QueryByExample();
	NominalMemberMaster po = null;
	NominalMemberMaster stn = new NominalMemberMaster();
	int holderCount = 0;

	
    //proceed for member no validations
    po=(NominalMemberMaster)query.makeExamplePO(
	nominalMemberMasterClass==null? (nominalMemberMasterClass=classForName("dm.persist.trans.NominalMemberMaster")):nominalMemberMasterClass);
    po.setNominalMemberNo(nominalMemberNumber);

    	try
			{
			po=(NominalMemberMaster)getDataMgr().getPO(query);
			}
		catch(SQLException sqle)
    		  {
		throw new DMEjbException(new ExCode("error.fetch.table"));
    		  }

		if (po != null)
		{
			// Receives true when the member's liability has expired or the member is not
			// authorised "A".
			stn.setAuthStatusAndDateVliadte(isAuthorisedAndValid(bank,branch,po));
		}
		else
		{
			// Reached only when no nominal member has this number.
			stn.setNominalMemberNoVliadte(true);
		}

		return stn;
	}	

// Returns true when the member's liability has expired or the member is not authorised.
private boolean isAuthorisedAndValid(String bank,String branch,NominalMemberMaster po)throws RemoteException, DMException
{

		String au = po.getAuthoriseStatus();	
		boolean authorisedAndValid = false;
		java.sql.Date dateS = AppParams.getBranchParam(bank, branch).getCurrentDay();
		java.sql.Date dateX = null;

		if(po.getLiabilityExpDate() == null)
		{
			// With no liability expiry date, the expiry is set to one day after the branch current
			// day, so the date test fails. The result then depends only on the authorise status.
			dateX = DateUtil.addDate(dateS,1);
		}
		else
		{
			dateX = po.getLiabilityExpDate();
		}

		// The liability counts as expired on the expiry day itself. For example, current day 10
		// and expiry day 10 gives true.
		if(dateS.compareTo(dateX)>=0)
		{
			authorisedAndValid=true;
		}
		else if(!au.equalsIgnoreCase("A"))
		{
			authorisedAndValid=true;
		}
		return authorisedAndValid;
}
	
	
	public CustomerInfo fetchContactAddressAndDocDetails(CustomerAccount ca)throws RemoteException{

	Customer customer = null;

	CustomerInfo ci = fetchContactAndAddress(ca);
	Address address = ci.getAddress();

		if(address!=null)
		{
	Address add = fetchStateAndCountryDesc(address.getCountryCode(),address.getStateCode());

	address.setCountryCodeDesc(add.getCountryCodeDesc());
	address.setStateCodeDesc(add.getStateCodeDesc());
		}

	String docDesc = fetchDocumentDesc(ca);
	customer = getCustomer(ca.getBank(),ca.getCustId());

	ci.setDocumentDesc(docDesc);
	ci.setAddress(address);
	ci.setContact(ci.getContact());
	ci.setCustomer(customer);
	
	return ci;
} 


private CustomerInfo fetchContactAndAddress(CustomerAccount ca) throws RemoteException
{
	RowSet rs = null;
	CustomerInfo ci = new CustomerInfo();
	Address add = new Address();
	Contact con = new Contact();

	// The address serial number is matched against the account's correspondence-address number,
	// passed as a string.
	Object [] items = {ca.getBank(),ca.getBranch(),ca.getModule(),ca.getScheme(),ca.getAcctNo(), new Long(ca.getAddrForCorresp()).toString()};
	try
	{
	// The (+) outer joins keep the address row when there is no matching contact, in which case
	// CONTACTNO is null.
	rs = getDataMgr().getRowSet("SELECT  C.CONTACTNO, A.CITY , A.COUNTRYCODE , A.PINCODE , A.STATECODE , A.ACCOUNTNO , C.ACCOUNTNO FROM ADDRESSES A, CONTACTS C "+ "  WHERE A.BANK =? AND A.BRANCH =? AND A.MODULE =? AND A.SCHEME =? AND A.ACCOUNTNO =?"+"AND A.SRLNO =? AND A.BANK = C.BANK(+) AND A.BRANCH = C.BRANCH(+) AND A.MODULE = C.MODULE(+) AND A.SCHEME = C.SCHEME(+) AND A.ACCOUNTNO = C.ACCOUNTNO(+) AND A.CUSTOMERID = C.CUSTOMERID(+) AND A.ISN = C.ISN(+)",items);

	// Only the first row is used. The next() test moves the cursor, so beforeFirst() and next()
	// return it to row one before reading.
	if(rs != null && rs.next())
		{
			rs.beforeFirst();
			rs.next();
			add.setStateCode(rs.getString("STATECODE"));
			add.setCity(rs.getString("CITY"));
			add.setPincode(rs.getString("PINCODE"));
			add.setCountryCode(rs.getString("COUNTRYCODE"));

			con.setContactNo(rs.getString("CONTACTNO"));
	}
	
	rs.close();
	
	// With no matching row, an empty Contact and Address are still set, never null.
	ci.setContact(con);
	ci.setAddress(add);
	}
	catch (SQLException e)
	{
		Object [] items2 = {"ADDRESSES"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items2), e);
	}
	
	return ci;
}



private Address fetchStateAndCountryDesc(String country, String state)throws RemoteException
{
	RowSet rs = null;
	Address add = new Address();

	Object [] items = {country,state};

	try{
	rs = getDataMgr().getRowSet("SELECT S.DESCRIPTION STATEDESC , C.DESCRIPTION COUNTRYDESC FROM STATES S , COUNTRIES C WHERE  S.COUNTRYCODE = ? AND S.STATECODE = ? AND S.COUNTRYCODE = C.COUNTRYCODE ",items);

	// When no state/country pair matches, both descriptions are left unset.
	if(rs != null && rs.next())
		{
			rs.beforeFirst();
			rs.next();
			add.setCountryCodeDesc(rs.getString("COUNTRYDESC"));
			add.setStateCodeDesc(rs.getString("STATEDESC"));
		}
	
	rs.close();
}
	catch (SQLException e)
	{
		Object [] items2 = {"STATES"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items2), e);
	}
	
	return add;
}


private String fetchDocumentDesc(CustomerAccount ca) throws RemoteException
{
	RowSet rs = null;
	DocType doc = new DocType();

	Object [] items = {ca.getBank(),ca.getBranch(),ca.getModule(),ca.getScheme(),ca.getAcctNo(),new Long(ca.getAcctIsn())};
	try{
	rs = getDataMgr().getRowSet("SELECT D.DOCUMENTCODE , D.DESCRIPTION , A.DOCUMENTCODE , A.MODULE , A.SCHEME , A.ACCOUNTNO FROM  ACDOCUMENTS A , DOCUMENTTYPES D WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME =? AND A.ACCOUNTNO =? AND A.ACCOUNTISN =? AND A.DOCUMENTCODE = D.DOCUMENTCODE",items);	

	// Only the first matching document's description is taken.
	if(rs != null && rs.next())
		{
			rs.beforeFirst();
			rs.next();
			doc.setDesc(rs.getString("DESCRIPTION"));
		}
	
	rs.close();
	}
	catch (SQLException e)
	{
		Object [] items2 = {"DOCUMENTTYPES"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items2), e);
	}	
	return doc.getDesc();
}

private boolean isMisRelationExist(String bank, String misCode) throws RemoteException {
	QueryByExample query=null;
	MisRelation misrel=null;
	int rowCount=0;
	
	query= new QueryByExample();
	misrel=(MisRelation)query.makeExamplePO(classRefCapY==null?(classRefCapY=classForName("dm.persist.cust.MisRelation")):classRefCapY);
	
	misrel.setBank(bank);
	misrel.setFirstPairMisCode(misCode);

	try {	
		rowCount=getDataMgr().getCountRows(query);		
	}
	
	catch (SQLException e) {
		Object [] items = {"MISRELATIONS"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items), e);
	}
	
	// True when the bank has at least one MIS relation whose first-pair code is misCode.
	if(rowCount>0) {
			return true;
	}
	return false;
}



public int validateGuardian(String bank, String guardianName, String pan)throws RemoteException 
	{
		int panCount = 0;
		boolean fraudCust = false;
		
		fraudCust=isFraudCustomer(bank,guardianName);
		if(fraudCust)
		{
			throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
		}
		else
		{
			if(pan != null && !pan.equalsIgnoreCase(""))
			{
				panCount=getCountOfPanNoExist(guardianName, pan);
			}
		}
		return panCount;
	}

/*--Code for Customer Code Assignment screen..*/
public void saveCustomerDetails(String bank, String branch, String start, String end) throws RemoteException
{
	// Both range ends must exist and, where their created-at branch is set, belong to the login
	// branch. Customers inside the range are filtered one by one in processCustomerCode.
	validateCustomersSameBranch(bank,branch,start,end);
	String suffix="";
	String prefix="";
	String pad="Z";
	long [] customerIsn=null;
	int cnt=0;
	int padLen=0;
	int len=0;
	
	// A single customer ID needs no prefix/suffix parsing.
	if(start.equalsIgnoreCase(end))
	{
		cnt=processCustomerCode(bank,branch,start,cnt);
	}
	else
	{
		suffix=AppParams.getBankParam(bank).getSuffix();
		prefix=AppParams.getBankParam(bank).getPrefix();

		prefix=prefix!=null?prefix.trim():"";
		int prelen = prefix.length();
		suffix = suffix!=null?suffix.trim():"";
		int suflen = suffix.length();
		customerIsn = parseCustomerIdRange(bank,branch,start,end);
		len=start.length();

		String padStr = "";
		String p="";

		// The range is inclusive. If start parses higher than end, the loop does not run and the
		// no-record error follows.
		for(long i=customerIsn[0];i<=customerIsn[1];i++)
		{
			String custIdPart= TextUtil.doPadding(String.valueOf(i),pad,len);
			// This is the room left for the numeric part after the prefix and suffix. Example:
			// start "AB00012X", prefix "AB", suffix "X" gives 8-(2+1)=5. With custIdPart "12",
			// three zeros are added, giving "AB00012X".
			padLen = len-(prelen+suflen);
			padStr = "";
			p = "0";

			for(int k=0;k<(padLen-custIdPart.length());k++)
			{
				padStr += p;
			}
			String id= prefix +padStr +custIdPart +suffix;
			cnt=processCustomerCode(bank,branch,id,cnt);
		}  
	}

	// cnt counts only the customers that actually got a new code.
	if(cnt==0)
	{
		throw new DMEjbException(new ExCode("no.record.found.for.updation"));
	}
}

private int processCustomerCode(String bank, String branch,String custId,int cnt)throws RemoteException
{
	Customer customer = null;

	//update Customer Code. 
	customer = getCustomer(bank,custId);
	
	if(customer!=null)
	{
		// Only customers created at the login branch whose status is neither "P" nor "U" get a
		// code. Others are skipped silently.
		if(branch.equalsIgnoreCase(customer.getCreatedAtBranch()) && !(customer.getStatus().equalsIgnoreCase("P")) && !(customer.getStatus().equalsIgnoreCase("U"))) 
		{
			cnt=assignCustomerCode(bank,branch,customer,cnt);
		}
	}
	return cnt;
}

private long[] parseCustomerIdRange(String bank, String branch,String start,String end)throws RemoteException
{
	String suffix="";
	String prefix="";
	long startIsn=0L;
	long endIsn=0L;
	
	suffix=AppParams.getBankParam(bank).getSuffix();
	prefix=AppParams.getBankParam(bank).getPrefix();

	prefix=prefix!=null?prefix.trim():"";
	int prelen = prefix.length();
	suffix = suffix!=null?suffix.trim():"";
	int suflen = suffix.length();

	String startStr = start;
	String endStr = end;

	// Prefix and suffix are removed by length alone, and the rest must parse as a long. Example:
	// "AB00012X" with prefix "AB" and suffix "X" gives "00012", which is 12. A non-numeric middle
	// throws NumberFormatException.
	if(prelen>0)
	{
		startStr = startStr.substring(prelen,start.length());
		endStr = endStr.substring(prelen,endStr.length());
	}
	if(suflen>0)
	{
		startStr = startStr.substring(0,startStr.length()-suflen);
		endStr = endStr.substring(0,endStr.length()-suflen);
	}

	startIsn=Long.parseLong(startStr);
	endIsn=Long.parseLong(endStr);
	
	long [] customerIsn = new long[]{startIsn,endIsn};
	
	return customerIsn;
}

private int assignCustomerCode(String bank, String branch,Customer customer,int cnt)throws RemoteException
{
	Customer customer1 = new Customer();
	QueryByExample query = null;
	String pad="Z";
	String unassignedCode = customer.getCustomerCode();
	int len=6;	
	// Customers that already have a code are left alone and not counted.
	if(unassignedCode==null || unassignedCode.length()<=0)
	{
		// A new "J" sequence number is drawn for each customer coded here.
		long centercode = getMainMgr().getNextSequenceNumber("J",bank,branch);
		query= new QueryByExample(); 
		// The example PO picks the row by bank, customer ID and ISN. customer1 carries only the
		// new code.
		Customer customerNew = (Customer)query.makeExamplePO(customerClass==null? (customerClass=classForName("dm.persist.cust.Customer")):customerClass);
		String strCCode=TextUtil.doPadding(String.valueOf(centercode),pad,len);

		// updatePO would store an unset code as " ", hence initPrimitivesAsNull()
		customerNew.setBank(customer.getBank());
		customerNew.setCustId(customer.getCustId());
		customerNew.setCustIsn(customer.getCustIsn());
		customer1.initPrimitivesAsNull();	
		customer1.setCustomerCode(strCCode);
		try
		{
 			getDataMgr().updatePO(customer1, query);
			cnt++;
				}
		catch (SQLException e)
		{
			Object [] items1 = {"CUSTOMER"};
			throw new DMEjbException(new ExCode ("error.upd.table",items1), e);			
		}
	}
	return cnt;
}

		private void validateCustomersSameBranch(String bank, String loginBranch,String start,String end) throws RemoteException
		{
			Customer customerStart=getCustomer(bank,start);
			Customer customerEnd=getCustomer(bank,end);
			// A missing start or end customer is reported before any branch check.
			if(customerStart==null || customerEnd==null)
			{
				throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
			}
			else if((customerStart.getCreatedAtBranch()!=null && !loginBranch.equalsIgnoreCase(customerStart.getCreatedAtBranch())) || (customerEnd.getCreatedAtBranch()!=null && !loginBranch.equalsIgnoreCase(customerEnd.getCreatedAtBranch())) )
			{
				throw new DMEjbException(new ExCode("cust.is.not.from.login.branch"));
			}
		}

public ShareMember fetchShareHolderDetails(String shareHolderNo) throws RemoteException
{
	ShareMember shar = null;
	RowSet rs = null;

	ShareMember search = (ShareMember)new QueryByExample().makeExamplePO(shareMemberClass==null? (shareMemberClass=classForName("dm.persist.trans.ShareMember")):shareMemberClass);

	Object[] items = {shareHolderNo,"M"};
	try
	{
		// The inner join to CERTIFICATE_DETAILS means a status-"M" member with no certificates
		// returns no row and is reported as invalid. Amounts and share counts are summed over all
		// the member's certificates.
		rs = getDataMgr().getRowSet("SELECT SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,SMM.DATE_OF_BIRTH,SMM.CUSTOMERID,SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD WHERE  SMM.SHARE_MEMBER_NUMBER =?  AND SMM.STATUS = ? AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER  GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,SMM.DATE_OF_BIRTH,SMM.CUSTOMERID",items);

		if(rs!=null && rs.first())
		{
		}
		else
		{
			throw new DMEjbException( new ExCode( "please.enter.valid.share.holder.no") );
		}

		
	if(rs!=null && rs.first())

		{
			rs.beforeFirst();
			rs.next();
		shar = new ShareMember();
		// Mapped fields use the PO's column names. The aggregates are read by their SQL aliases.
		shar.setShareHolderNo(rs.getString(search.getDbColumnFor("ShareHolderNo")));
		shar.setName(rs.getString(search.getDbColumnFor("Name")));
		shar.setDateOfBirth(rs.getDate(search.getDbColumnFor("DateOfBirth")));
		shar.setCustomerId(rs.getString(search.getDbColumnFor("CustomerId")));
		shar.setTotNoOfShares(rs.getInt("SHARES"));
		shar.setTotShareAmount(rs.getDouble("AMOUNT"));
		shar.setMembershipDate(rs.getDate("MEMBERSHIP_DATE"));
		}
		rs.close();

	}
	catch(SQLException e)
	{
			Object [] items1 = {"SHARE_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode ("error.fetch.table",items1), e);			
	}
	return shar;
}
public dm.persist.trans.ShareMember fetchShareMemberDetails(String bank,String branch,String custId, long custIsn)throws RemoteException
	{
		QueryByExample query= null;
		ShareMember po  = null;
		query= new QueryByExample();
		po=(dm.persist.trans.ShareMember)query.makeExamplePO(shareMemberClass==null? (shareMemberClass=classForName("dm.persist.trans.ShareMember")):shareMemberClass);
		po.setCustomerId(custId);	
		
		try
			{
		po=(dm.persist.trans.ShareMember)getDataMgr().getPO(query);
			}	
			catch (SQLException se)
			{
				throw new DMEjbException(new ExCode("error.fetch.table"));
			}
			// When the customer has a share holder number, the bare PO is replaced by the full
			// details, which throws if that member is not status "M" with certificates. Otherwise
			// the PO, or null, is returned as fetched.
			if (po!=null && po.getShareHolderNo()!=null && !po.getShareHolderNo().equalsIgnoreCase(""))
			{	
		po =  fetchShareHolderDetails(po.getShareHolderNo());
						
			}
			return po;
	}

	public Customer[] getCustomerDetails(Customer customer) throws RemoteException{
	 	long count=0;
	 	Customer customerArray[] = null;
	 	// Count first, so an empty search raises the no-details error instead of returning an
	 	// empty array.
	 	count = getSearchMgr().getCustCount(customer,customer.getSearchWithCriteria());
	 	if(count>0){
			customerArray = (Customer[])getSearchMgr().getCustomerId(customer,customer.getSearchWithCriteria(),customer.getDisplayStart(),customer.getDisplayEnd());
			// The total matching count, not the page size, is stored on the first element only.
			// The display start/end select the page.
			customerArray[0].setRecordCount(count); // count set in the first array object
	 }
	 else{
		 throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));	 
		 } 
	 	return  customerArray;
	}
}
