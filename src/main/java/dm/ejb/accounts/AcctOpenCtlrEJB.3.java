package dm.ejb.accounts;
import dm.common.DMObject;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: AcctOpenCtlr
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {
private static String escapeSql(String value) {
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

public ArrayList insSaviFix(Hashtable SaviFixPara) throws Exception{
	long lngCustIsn = 0L;

	String strOpenDate = "";

	String strBank = "";
	String strBranch = "";
	String strModule = "";
	String strScheme = "";
	String strCustId = "";
	String strNominee = "";
	String strJointHolder = "";
	String strUserId = "";
	String strTDPayMode = "";
	String strTDApplyDisc = "";
	String strSendRemndr = "";
	String strCategory = "";

	String strUnitOfPeriod = "";

	String strAcctNo = "";
	String strCustName = "";
	
	int intPeriod =0;

	RowSet rs = null;
	RowSet rsMisCodes = null;
	
	Hashtable htForBP = new Hashtable();
	
	
	/*local var*/
	Hashtable htCntMisCodes 	= null;
	Hashtable htCntAcctISN 	= null;
	Hashtable htCntSubCodes = null;
	ArrayList al 			= null;
	
	int recCounter = 0;
	int ret =0;
	
	String  strBankBP = "";
	String 	strBranchBP = "";
	
	long currISN = 0;
	
	CalculateCtlr calcCtlrObj = null;
    CalculateCtlrHome calcCtlrHome = null;
    DataCtlr dataCtlrObj = null;
    DataCtlrHome dataCtlrHome = null;
    
    al=new ArrayList();
    htCntMisCodes = new Hashtable();
    htCntAcctISN = new Hashtable();
    htCntSubCodes = new Hashtable();
     
    calcCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
    calcCtlrObj = calcCtlrHome.create();
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();    
    
	try {
		/* For Saving */
				
		strBank = (String) SaviFixPara.get("strBank");
		strBranch = (String) SaviFixPara.get("strBranch");
		strModule = (String) SaviFixPara.get("strModuleSF");
		strScheme = (String) SaviFixPara.get("strSchemeSF");
		strNominee = (String) SaviFixPara.get("strNominee");
		strJointHolder = (String) SaviFixPara.get("strJointHld");
		strUserId = (String) SaviFixPara.get("strUserId");
		strTDPayMode = (String) SaviFixPara.get("strTDpayMode");
		strTDApplyDisc = (String) SaviFixPara.get("strTDapplDisc");
		strSendRemndr = (String) SaviFixPara.get("strSendRemndr");
		strCategory = (String) SaviFixPara.get("strCategory");
		strCustId = (String) SaviFixPara.get("strCustId");
		
		int intTDexemptRenewal = ((Integer)SaviFixPara.get("intTDexemptRen")).intValue();
		
		double pdblInterestRate = ((Double) SaviFixPara.get("dblInterestRate")).doubleValue();
		strUnitOfPeriod = (String) SaviFixPara.get("strUnitPeriod");
		intPeriod = ((Long) SaviFixPara.get("intPeriod")).intValue();
		
		/* 
		 * Bank and branch under which the account records are written
		 */
		
		strBankBP = (String) SaviFixPara.get("strBankBP");
		strBranchBP = (String) SaviFixPara.get("strBranchBP");
				
		java.sql.Date dtCurrentDay = (java.sql.Date) SaviFixPara
				.get("dtCurrentDay");
		SimpleDateFormat smplDate1 = new SimpleDateFormat("dd-MMM-yyyy ");

		strOpenDate = smplDate1.format(dtCurrentDay);
	
		try {
		/*Savings & FIxed*/
		try{
			strAcctNo = calcCtlrObj.getNextAccNo(strBank, strBranch, strModule, strScheme);
		}catch(Exception e){
			throw new Exception("AccountNo generation failed");
		}
		try{
			currISN = calcCtlrObj.checkNextISN(strBank, strBranch);
		}catch(Exception e){
			throw new Exception("AccountISN generation failed");
		}

		rs = dataCtlrObj
				.getRowSet("Select CUSTOMERID,CUSTOMERISN,NAME  from customer where BANK='" + escapeSql(strBank)
						+ "'and CUSTOMERID='" + escapeSql(strCustId) + "'");
		rs.beforeFirst();
		while (rs.next()) {
			strCustId = rs.getString("CUSTOMERID");
			strCustName = rs.getString("NAME");
			lngCustIsn = rs.getLong("CUSTOMERISN");			
		}
		ret = dataCtlrObj.addNewRecord(
	  	  		"insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong ,CustomerID,Nominee,JointHolders," +
	  	  		"OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN,UnitOfPeriod,Period,TDPaymentMode,TDapplyDiscnt," +
	  	  		"InterestRate,SndRmndrLtr,TDexemptRenewal,Category,FREEZECODE) " +
	  			" values  ('"
				+escapeSql(strBankBP)+"','"+escapeSql(strBranchBP)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+escapeSql(strAcctNo)+"','"+escapeSql(strCustName)
				+"','"+escapeSql(strCustId)+"','"+escapeSql(strNominee)+"','"+escapeSql(strJointHolder)+"','"+escapeSql(strOpenDate)+"','"+escapeSql(strUserId)
				+"','"+'Y'+"',"+lngCustIsn+","+currISN+",'"+escapeSql(strUnitOfPeriod)+"',"+intPeriod+",'"
				+escapeSql(strTDPayMode)+"','"+escapeSql(strTDApplyDisc)+"',"+pdblInterestRate+",'"+escapeSql(strSendRemndr)+"',"+intTDexemptRenewal+
				",'"+escapeSql(strCategory)+"','N')" 
				);
				
		if (ret == 0) {
			throw new Exception("Failed to insert into AccountMaster table");
		}
		ret = dataCtlrObj.addNewRecord(
				 "insert into AccountsNew(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,CustomerID,CustomerISN,AccountISN,DetailsEntered) " +
				 " values  ('"
				+escapeSql(strBankBP)+"','"+escapeSql(strBranchBP)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+escapeSql(strAcctNo)+"','"+escapeSql(strCustId)
				+"',"+lngCustIsn+","+currISN+",'"+'Y'+"')" 
				);
		if(ret==0){
			throw new Exception("Failed to insert into AccountsNew table");
		}
		
		/*Savings & FIxed*/
		
		rsMisCodes = dataCtlrObj
				.getRowSet("SELECT *  FROM AcMIScodes where BANK='" + escapeSql(strBankBP)
						+ "'and  AccountISN="
						+ currISN + "");
		try {
			if (!rsMisCodes.next()) {
				throw new Exception("No Record Found");
			}
			rsMisCodes.beforeFirst();
		} catch (Exception e1) {
			throw new Exception("Failed to extract fields from AcMIScodes table");
		}
		rsMisCodes.beforeFirst();

		if (null != rsMisCodes) {
			 while (rsMisCodes.next()) {
					recCounter++;
			if (null != new Long(rsMisCodes.getLong("AccountISN"))) {
			htCntAcctISN.put("lngAccIsnAL" + recCounter, new Long(rsMisCodes.getLong("AccountISN")));
					}
			if (null != rsMisCodes.getString("MAINCODE")) {
			htCntMisCodes.put("strMainCodeAL" + recCounter, rsMisCodes.getString("MAINCODE"));
					}
			if (null != rsMisCodes.getString("SUBCODE")) {
			htCntSubCodes.put("strSubCodeAL" + recCounter, rsMisCodes.getString("SUBCODE"));
					}
			}
					/*
				 	 * after while loop
				 	 */
					al.add(0, htCntAcctISN);
					al.add(1, htCntMisCodes);
					al.add(2, htCntSubCodes);

		}
				htForBP.put("strBankBP",strBankBP);
				htForBP.put("strBranchBP",strBranchBP);
				htForBP.put("lngCustIsnCust",new Long(lngCustIsn));
				htForBP.put("strCustIdCust",strCustId);
				htForBP.put("lngBPNextISN",new Long(currISN));
				htForBP.put("strAcctNoNext",strAcctNo);
				

				al.add(3, htForBP);
			
		return al;
	
		} catch (Exception exp) {
			String errMessage = exp.getMessage();
			throw new Exception(errMessage);
		}
	} 
	finally{
		calcCtlrObj = null;
		dataCtlrObj = null;
		calcCtlrHome = null;
		dataCtlrHome = null;
		htCntMisCodes 	= null;
		htCntAcctISN 	= null;
		htCntSubCodes 	= null;
	}
}	

public Hashtable insSaviFix1(Hashtable SaviFixPara) throws Exception {

	String strBank = "";
	String strBranch = "";
	String strModule = "";
	String strScheme = "";
	String strNominee = "";
	String strJointHolder = "";
	String strUserId = "";
	String strTDPayMode = "";
	String strTDApplyDisc = "";
	String strSendRemndr = "";
	String strCategory = "";
	String strCustId = "";
	String strTDExmptRen = "";
	String strUnitOfPeriod = "";
	String strCurrencyCode = "";

	String strAcctNo = "";
	String strCustName = "";
	String strOpenDate = "";
	String strCustId_Cust = "";
	String strMatDate ="";

	long currISN = 0L;
	long lngCustIsn = 0L;

	int intPeriod = 0;

	RowSet rs = null;
	
	Hashtable htCntMisCodes = null;
	Hashtable htCntAcctISN = null;
	Hashtable htCntSubCodes = null;
	Hashtable htForBP = null;
	Hashtable htSaviFix = null;
	Hashtable retData = null;
	
	ArrayList al = null;
	
	CalculateCtlr calcCtlrObj = null;
    CalculateCtlrHome calcCtlrHome = null;
    DataCtlr dataCtlrObj = null;
    DataCtlrHome dataCtlrHome = null;
	
    Vector paramName = null;
    Vector valueParam = null;
    
    int ret = 0;
    
    htCntMisCodes = new Hashtable();
    htCntAcctISN = new Hashtable();
    htCntSubCodes = new Hashtable();
    htForBP = new Hashtable();
    htSaviFix = new Hashtable();
    
    al = new ArrayList();

    /* For Saving */

    strBank = (String) SaviFixPara.get("strBank");
    strBranch = (String) SaviFixPara.get("strBranch");
    strModule = (String) SaviFixPara.get("strModuleSF");
    strScheme = (String) SaviFixPara.get("strSchemeSF");
    strNominee = (String) SaviFixPara.get("strNominee");
    strJointHolder = (String) SaviFixPara.get("strJointHld");
    strUserId = (String) SaviFixPara.get("strUserId");
    strTDPayMode = (String) SaviFixPara.get("strTDpayMode");
    strTDApplyDisc = (String) SaviFixPara.get("strTDapplDisc");
    strSendRemndr = (String) SaviFixPara.get("strSendRemndr");
    strCategory = (String) SaviFixPara.get("strCategory");
    strCustId = (String) SaviFixPara.get("strCustId");
    strTDExmptRen = (String) SaviFixPara.get("strTDExmptRen");

    double pdblInterestRate = ((Double) SaviFixPara.get("dblInterestRate"))
            .doubleValue();
    strUnitOfPeriod = (String) SaviFixPara.get("strUnitPeriod");
    intPeriod = ((Long) SaviFixPara.get("intPeriod")).intValue();
    strCurrencyCode = (String) SaviFixPara.get("strSFDefCurrID");

    java.sql.Date dtCurrentDay = (java.sql.Date) SaviFixPara
            .get("dtCurrentDay");
    SimpleDateFormat smplDate1 = new SimpleDateFormat("dd-MMM-yyyy ");
    strOpenDate = smplDate1.format(dtCurrentDay);
    
    java.sql.Date dtMatDate = (java.sql.Date)SaviFixPara.get("dtMatDate");
    strMatDate = smplDate1.format(dtMatDate);
    
    calcCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
    calcCtlrObj = calcCtlrHome.create();
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();


    try {
        strAcctNo = calcCtlrObj.getNextAccNo(strBank, strBranch, strModule, strScheme);
    } catch (Exception bException) {
        throw new Exception("Failed to getNextAcctNO");
    }
    try {
        currISN = calcCtlrObj.checkNextISN(strBank, strBranch);
    } catch (Exception bException) {
        throw new Exception("Failed to GetNextISN");
    }

    rs = dataCtlrObj.getRowSet("Select CUSTOMERID,CUSTOMERISN,NAME  from customer" + " where BANK='" + escapeSql(strBank) + "'and CUSTOMERID='" + escapeSql(strCustId) + "'");
    rs.beforeFirst();

    if (!rs.next()) {
        throw new Exception("Failed to extract fields from Customer table");
    } else {
        rs.first();

        strCustId_Cust = rs.getString("CUSTOMERID");
        strCustName = rs.getString("NAME");
        lngCustIsn = rs.getLong("CUSTOMERISN");
    }

    ret = dataCtlrObj.addNewRecord("insert into AccountMaster (BANK,BRANCH,MODULE"
            + ",SCHEME,ACCOUNTNO,NameLong ,CustomerID,Nominee,JointHolders," + "OpenDate,USERID,ApplyInterest,"
            + "CustomerISN,ACCOUNTISN,UnitOfPeriod,Period," + "TDPaymentMode,TDapplyDiscnt,InterestRate,"
            + "SndRmndrLtr,TDexemptRenewal,Category,CURRENCYCODE,FREEZECODE,MaturityDate) "
            + " values  ('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule)
            + "','" + escapeSql(strScheme) + "','" + escapeSql(strAcctNo) + "','"
            + escapeSql(strCustName) + "','" + escapeSql(strCustId_Cust) + "','" + escapeSql(strNominee) + "','"
            + escapeSql(strJointHolder) + "','" + escapeSql(strOpenDate) + "'" + ",'"
            + escapeSql(strUserId) + "'" + ",'" + 'Y' + "'," + lngCustIsn + ","
            + currISN + ",'" + escapeSql(strUnitOfPeriod) + "'," + intPeriod + ",'"
            + escapeSql(strTDPayMode) + "','" + escapeSql(strTDApplyDisc) + "',"
            + pdblInterestRate + ",'" + escapeSql(strSendRemndr) + "','"
            + escapeSql(strTDExmptRen) + "','" + escapeSql(strCategory) + "','"+escapeSql(strCurrencyCode)+"','N','"+escapeSql(strMatDate)+"')");

    if (0 == ret) {
        throw new Exception("records not inserted in AccountMaster");
    }

    ret = dataCtlrObj.addNewRecord("insert into AccountsNew"
            + "(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO," + "CustomerID,CustomerISN,"
            + "AccountISN,DetailsEntered) " + " values  ('" + escapeSql(strBank)
            + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme)
            + "','" + escapeSql(strAcctNo) + "','" + escapeSql(strCustId_Cust) + "',"
            + lngCustIsn + "," + currISN + "," + "'Y')");

    if (0 == ret) {
        throw new Exception("records not inserted in AccountsNew");
    }

	/*
	 * Scheme Authorisation Procedure 9004 in DM_pkgselect
	 */
			RowSet rsSchemeAuth = dataCtlrObj.getRowSet("select OPENAUTHREQD from schemedefinitions where bank='"+ escapeSql(strBank) +"' and branch='"+escapeSql(strBranch)+"' and module='"
					+ escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "'");
			rsSchemeAuth.beforeFirst();
			if(rsSchemeAuth.next()){
				rsSchemeAuth.first();
				String sAuth = rsSchemeAuth.getString("OPENAUTHREQD");
				if(sAuth.equalsIgnoreCase("N")){
					paramName = new Vector();
					paramName.addElement("String");
					paramName.addElement("String");
					paramName.addElement("Date");
					paramName.addElement("String");
					paramName.addElement("String");
					paramName.addElement("long");
					paramName.addElement("String");
					
					valueParam = new Vector();
					valueParam.addElement(strBank);
					valueParam.addElement(strBank);
					valueParam.addElement(strOpenDate);
					valueParam.addElement("A");
					valueParam.addElement(strUserId);
					valueParam.addElement(String.valueOf(currISN));
					valueParam.addElement(" ");
					
					dataCtlrObj.callProcedure(9004, paramName, valueParam);
				}
			}else{
					throw new Exception("Selected Scheme  : "+strScheme+" not defined for Bank : "+strBank+" and branch  : "+strBranch);
		}
			/*
			 * Scheme Authorisation Procedure 9004 in DM_pkgselect
			 */
	
	htCntAcctISN.put("lngCustIsnCst", new Long(lngCustIsn));
	htCntAcctISN.put("strCustIdCst", strCustId_Cust);
	htCntAcctISN.put("lngBPNextISN", new Long(currISN));
	htCntAcctISN.put("strAcctNoNext", strAcctNo);
	
	retData = htCntAcctISN;

	paramName = null;
	valueParam = null;
	
	rs = null;
	dataCtlrHome = null;
	dataCtlrObj = null;
	calcCtlrObj = null;
	calcCtlrHome = null;
	
	return retData;
}

	public boolean updSaviFix(String abank, String astrBranch, String astrModule,
		String astrScheme, long lngCustISN, String astrCustId, 
		String astrMAINCODE, String astrMISCODE, long lngacctisn   ) throws Exception{
		
		
		String str = 
			"insert into AcMISCodes(BANK,BRANCH,MODULE" 
			+ ",SCHEME,ACCOUNTISN," + "MAINCODE,SUBCODE) " 
			+ " values ('" + escapeSql(abank) + "','" + escapeSql(astrBranch)
			+ "','" + escapeSql(astrModule) + "','"+ escapeSql(astrScheme) + "',"
			+ lngacctisn + ",'" + escapeSql(astrMAINCODE) + "','"+ escapeSql(astrMISCODE) + "')";
		
		
		
		DataCtlr dataCtlrObj = null;
	    DataCtlrHome dataCtlrHome = null;
	    
	    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	    dataCtlrObj = dataCtlrHome.create();
	    
		try	{
		int ret = dataCtlrObj.addNewRecord(str);
		if (ret == 0) {
			throw new Exception("Failed to insert into AcMISCodes table");
		}
		RowSet rsCustMisCodes = dataCtlrObj
				.getRowSet("SELECT *  FROM CustomerMisCodes  where CustomerISN="
						+ lngCustISN
						+ "and  MainCode='"
						+ escapeSql(astrMAINCODE)
						+ "'");
		try {
			if (!rsCustMisCodes.next()) {
				throw new Exception("No Record Found");
			}
			rsCustMisCodes.beforeFirst();
		} catch (Exception e) {
			throw new Exception(
					"Failed to extract fields from AcMIScodes table");
		}

		ret = dataCtlrObj
				.addNewRecord("insert into CustomerMISCcodes(CustomerISN,BANK,CustomerID,MAINCODE,SUBCODE) "
						+ " values  ("
						+ lngCustISN
						+ ",'"
						+ escapeSql(abank)
						+ "','"
						+ escapeSql(astrCustId) + "','" + escapeSql(astrMAINCODE) + "','" + escapeSql(astrMISCODE) + "')");
		if (ret == 0) {
			throw new Exception(
					"Failed to insert into CustomerMISCcodes table");
		}
	
	        return true;
		}	
		finally{			
			dataCtlrHome = null;
			dataCtlrObj = null;
		}
	}
	
	public Hashtable getSaviFix(Hashtable SaviFixUnit) throws Exception{
		
		String strQry;
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		long lngPeriodMths = 0L;
		long lngPeriodDays = 0L;
		double unitMult = 0.0D;
		double minimumBalanceSI = 0.0D;
		int intPeriod = 0;
		boolean blnPeriodDet = false;
		
		Hashtable ht = null;
		
		ht = new Hashtable();
		
		strBank = (String)SaviFixUnit.get("strBank");
		strBranch = (String)SaviFixUnit.get("strBranch");
		strModule = (String)SaviFixUnit.get("strModuleSF");
		strScheme = (String)SaviFixUnit.get("strSchemeSF");
		lngPeriodMths = ((Long)SaviFixUnit.get("lngPeriodMth")).longValue();
		lngPeriodDays = ((Long)SaviFixUnit.get("lngPeriodDays")).longValue();
		intPeriod = ((Integer)SaviFixUnit.get("intPeriod")).intValue();
		
		strQry = "SELECT * FROM SaviFixUnitPara where BANK='" + escapeSql(strBank)
				+ "'and BRANCH='" + escapeSql(strBranch) + "'and MODULE='" + escapeSql(strModule)
				+ "'and SCHEME='" + escapeSql(strScheme) + "'";
		
		DataCtlr dataCtlrObj = null;
	    DataCtlrHome dataCtlrHome = null;
	    
		ValidatorCtlr valCtlrObj=null;
		ValidatorCtlrHome valCtlrHome=null;
	    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	    dataCtlrObj = dataCtlrHome.create();
		valCtlrHome=(ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		valCtlrObj=valCtlrHome.create();	
	    
		try{
		RowSet rs = dataCtlrObj.getRowSet(strQry);
		rs.beforeFirst();
		if (!(rs.next())) {
			throw new Exception("No Record Found in SaviFixUnitPara for Entered Savifix Module and Scheme");
		} else {
			rs.beforeFirst();
			while (rs.next()) {
				unitMult = rs.getDouble("UNITMULT");
				minimumBalanceSI = rs.getDouble("MINIMUMBALSI");
			}
		
		rs.beforeFirst();
		try {
			blnPeriodDet = valCtlrObj.valPeriodDet(rs,
					lngPeriodMths,lngPeriodDays,intPeriod);
		} catch (Exception e) {
			throw new Exception("Failed to valPeriodDet");
		}
		}
		ht.put("dblUnMlt",new Double(unitMult));
		ht.put("dblMinBalSi",new Double(minimumBalanceSI));
		ht.put("blnPeriodDet",new Boolean(blnPeriodDet));

		return ht;
		
		}finally{
			ht = null;
			dataCtlrHome = null;
			dataCtlrObj = null;
			valCtlrHome = null;
			valCtlrObj = null;
		}
		
	}
	public Hashtable getSaviFix(String abank, String astrBranch , String astrModule,
						String astrScheme) throws Exception {
		
		double unitMult = 0.0D;
		double minimumBalanceSI = 0.0D;
		String strQry = "SELECT UNITMULT, MINIMUMBALSI FROM SaviFixUnitPara where BANK='" + escapeSql(abank)
		+ "'and BRANCH='" + escapeSql(astrBranch) + "'and MODULE='" + escapeSql(astrModule)
		+ "'and SCHEME='" + escapeSql(astrScheme) + "'";

		Hashtable ht = new Hashtable();
		
		DataCtlr dataCtlrObj = null;
	    DataCtlrHome dataCtlrHome = null;
	    
	    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	    dataCtlrObj = dataCtlrHome.create();
		
		try{
		RowSet rs = dataCtlrObj.getRowSet(strQry);
		rs.beforeFirst();
		if (!(rs.next())) {
			throw new Exception("No Record Found in SaviFixUnitPara for Entered Savifix Module and Scheme");
		} else {
			rs.beforeFirst();
			while (rs.next()) {
				unitMult = rs.getDouble("UNITMULT");
				minimumBalanceSI = rs.getDouble("MINIMUMBALSI");
				
		}
		ht.put("dblUnMlt",new Double(unitMult));
		ht.put("dblMinBalSi",new Double(minimumBalanceSI));
		}
		return ht;
		}finally{
			dataCtlrHome = null;
			dataCtlrObj = null;
			ht = null;
		}
	
		
	}
}
