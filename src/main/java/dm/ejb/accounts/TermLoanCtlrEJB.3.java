package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 *
 * <p>Title: TermLoanCtlrEJB</p>
 * <p>Description: This is Controller for TermLoan 's Services</p>
 * This Controller is intended to process all the Account Based services
 * and Interact with Term Loan Services. ConCrete Implementation of a Session Bean.
 */

public class TermLoanCtlrEJB implements SessionBean
{


private final String termLoanCode   = "TL";
private final String demandLoanCode = "DL";
private final String creditCode     = "C";
private final java.sql.Date defaultDate = new java.sql.Date(-1900,0,0);
private SimpleDateFormat dateFormat;

private DataCtlr  dataCtlr;
private ValidatorCtlr validatorCtlr;



 /** check NPA Details
* @return nothing
* @exception SQLException when some database operation fails
* @exception Exception when the account is already NPA or has zero balance
*/
public void chkNPAInfo(Hashtable accInfo) throws SQLException,Exception
{
 String parentBank        ="";
 String parentBranch      ="";
 String bank              ="";
 String branch            ="";
 String module            ="";
 String scheme            ="";
 String accno             ="";
 long   accISN            =0;
 Date curDate             =null;
 RowSet rS                =null;
 String enteredDate       ="";
 boolean chk              =false;
 double npaAmt            =0;
 double presBal           =0;
 String baseCurrency      ="";
 String acCurrencyCode    ="";
 double LocalledgerBal    =0;
 double LjrBalForeign     =0;

 try
 {
	parentBank    =(String)accInfo.get("ParentBank");
	parentBranch  =(String)accInfo.get("ParentBranch");
	bank          =(String)accInfo.get("Bank");
	branch        =(String)accInfo.get("Branch");
	module        =(String)accInfo.get("Module");
	scheme        =(String)accInfo.get("Scheme");
	accno         =(String)accInfo.get("AcctNo");
	accISN        =((Long)accInfo.get("AcctISN")).longValue();
	curDate       =(Date)accInfo.get("CurrentDate");
	LocalledgerBal=((Double)accInfo.get("LocalLedgerBalance")).doubleValue();
	LjrBalForeign =((Double)accInfo.get("LjrBalForeign")).doubleValue();
	baseCurrency  =(String)accInfo.get("strBaseCurrency");
	acCurrencyCode=(String)accInfo.get("strAcCurrencyCode");

    String qry1="";
	qry1="SELECT Max(EnteredDate) FROM TLnpaDetails  WHERE Bank=? and Branch=? and AccountISN="+accISN;
	Object qry1Params[] = {bank,branch};
	rS=getDataMgr().getRowSet(qry1,qry1Params);
	rS.first();

	if(!rS.getDate(1).equals(defaultDate))
	{
		Date curDate1       =rS.getDate(1);
 		if(curDate1!=null)
 		  enteredDate        =dateFormat.format((java.util.Date)curDate1);
      }

	String qry2="";
	qry2="SELECT * FROM TLnpaDetails WHERE Bank=? and Branch=? and AccountISN="+accISN+" and EnteredDate='"+enteredDate+"'";
	Object qry2Params[] = {bank,branch};
	rS=getDataMgr().getRowSet(qry2,qry2Params);
	 try
	 {
		chk=validatorCtlr.valCheckRowSet(rS);
	 }
	 catch(Exception e1)
	  {
	    rS=null;
	  }
	 if(chk==true)
	 {
        rS.beforeFirst();
		rS.next();
		Date nSDate  =rS.getDate("NPASINCEDATE");
		if(nSDate.equals("DEFAULT_DATE") && rS.getDouble("NPAAMT")==0)
			throw new Exception("This Account is already marked As NPA");
	 }

	 if(LocalledgerBal == 0 && acCurrencyCode.equals(baseCurrency))
		throw new Exception("Account has zero balance");

	// check for zero balance in a foreign currency account
	 if(LjrBalForeign == 0 && !acCurrencyCode.equals(baseCurrency))
		throw new Exception("Account has zero balance");
 }
 catch(SQLException e2  )
 {
  throw new SQLException(e2.getMessage());
 }
 catch(Exception e3)
 {
  throw new Exception(e3.getMessage());
 }
	rS=null;
}

/** this method will evaluate the amount of particular Account to be classified as NPA
* @return the NPA amount, 0 when the NPA date is not valid
* @exception Exception when some database or interface operation fails
*/
public double getNPAAmount(Hashtable accInfo,double debitTotal10years,java.sql.Date NPADate) throws SQLException, Exception
{
    String parentBank      ="";
    String parentBranch    ="";
    String bank            ="";
    String branch          ="";
    String module          ="";
    String scheme          ="";
    String accno           ="";
    long   accISN          =0;
    Date curDate           =null;
    Date openDate          =null;
    double debitTotal      =0;
    double creditTotal     =0;
    double npaAmount       =0;

   try
   {
	 parentBank       =(String)accInfo.get("ParentBank");
	 parentBranch     =(String)accInfo.get("ParentBranch");
     bank             =(String)accInfo.get("Bank");
     branch           =(String)accInfo.get("Branch");
     module           =(String)accInfo.get("Module");
     scheme           =(String)accInfo.get("Scheme");
     accno            =(String)accInfo.get("AcctNo");
     accISN           =((Long)accInfo.get("AcctISN")).longValue();
     curDate          =(Date)accInfo.get("CurrentDate");
     openDate         =(Date)accInfo.get("OpenDate");

     if(validatorCtlr.valNPADate(NPADate,curDate,openDate))
     {
     debitTotal =getDebitTotal(accInfo,NPADate);
     creditTotal = getCreditTotal(accInfo,NPADate);

	 npaAmount =debitTotal10years-creditTotal+debitTotal;
	 }
	 return npaAmount;
 }
 catch(SQLException e)
 {
  throw new SQLException(e.getMessage());
 }
 catch(Exception e1)
 {
  throw new Exception(e1.getMessage());
 }
}

/** get NPA DebitTotal amount
* @return the sum of debit transactions between the NPA date and the current date
* @exception Exception when some database or interface operation fails
*/
private double getDebitTotal(Hashtable accInfo,Date NPADate) throws SQLException, Exception
{
   String parentBank     ="";
   String parentBranch   ="";
   String bank           ="";
   String branch         ="";
   String module         ="";
   String scheme         ="";
   String accno          ="";
   long   accISN         =0;
   Date curDate          =null;
   String qry            =null;
   double debitAmt 		 =0;
   String strNPADate     ="";
   String strCurrentDate ="";
   RowSet rS             =null;
   try
   {
     parentBank     =(String)accInfo.get("ParentBank");
     parentBranch   =(String)accInfo.get("ParentBranch");
     bank           =(String)accInfo.get("Bank");
     branch         =(String)accInfo.get("Branch");
     module         =(String)accInfo.get("Module");
     scheme         =(String)accInfo.get("Scheme");
     accno          =(String)accInfo.get("AcctNo");
     accISN         =((Long)accInfo.get("AcctISN")).longValue();
	curDate         = (Date)accInfo.get("CurrentDate");
	if(NPADate!=null)
	 strNPADate=dateFormat.format((java.util.Date)NPADate);
	if(curDate!=null)
	 strCurrentDate=dateFormat.format((java.util.Date)curDate);
   qry            ="SELECT sum(TxnAmount) FROM TxnHistory WHERE Bank=? and Branch=? ";
   qry           +="and AccountISN="+accISN+" ";
   qry           +="and TxnIndicator LIKE '%DR' and EnteredDate ";
   qry           +="BETWEEN '"+strNPADate+"' and '"+strCurrentDate+"'";
   Object qryParams[] = {bank,branch};
   rS             =getDataMgr().getRowSet(qry,qryParams);

   boolean valid;
   try
   {
	 valid = validatorCtlr.valCheckRowSet(rS);
   }
   catch(Exception e)
   {
    throw new Exception("No Debit Balance for Account No: "+accno+"");
   }
   if(valid)
   {
     rS.first();
     debitAmt       = rS.getDouble(1);
   }
 }
 catch(SQLException e)
 {
  throw new SQLException(e.getMessage());
 }
 catch(Exception e1)
 {
  throw new Exception(e1.getMessage());
 }
 qry= null;
 return debitAmt;
}

/** get NPA CreditTotal amount
* @return the sum of credit transactions between the NPA date and the current date
* @exception Exception when some database or interface operation fails
*/
private double getCreditTotal(Hashtable accInfo,Date NPADate) throws SQLException, Exception
{

   String parentBank     ="";
   String parentBranch   ="";
   String bank           ="";
   String branch         ="";
   String module         ="";
   String scheme         ="";
   String accno          ="";
   long   accISN         =0;
   Date curDate          =null;
   String qry            =null;
   double debitAmt		 =0;
   String strNPADate     ="";
   String strCurrentDate ="";
   RowSet rS =null;

 try
 {
   parentBank     =(String)accInfo.get("ParentBank");
   parentBranch   =(String)accInfo.get("ParentBranch");
   bank           =(String)accInfo.get("Bank");
   branch         =(String)accInfo.get("Branch");
   module         =(String)accInfo.get("Module");
   scheme         =(String)accInfo.get("Scheme");
   accno          =(String)accInfo.get("AcctNo");
   accISN         =((Long)accInfo.get("AcctISN")).longValue();
	curDate         = (Date)accInfo.get("CurrentDate");
	if(NPADate!=null)
	 strNPADate=dateFormat.format((java.util.Date)NPADate);
	if(curDate!=null)
	 strCurrentDate=dateFormat.format((java.util.Date)curDate);

   qry    ="SELECT sum(TxnAmount) FROM TxnHistory WHERE Bank=? and Branch=? ";
   qry   +="and AccountISN="+accISN+" ";
   qry   +="and TxnIndicator LIKE '%CR' and EnteredDate ";
   qry   +="BETWEEN '"+strNPADate+"' and '"+strCurrentDate+"'";

   Object qryParams[] = {bank,branch};
   rS=getDataMgr().getRowSet(qry,qryParams);
   boolean valid;
   try
   {
	valid = validatorCtlr.valCheckRowSet(rS);
   }
   catch(Exception e)
   {
    throw new Exception("No Credit Balance for Account No: "+accno+"");
   }
   if(valid)
   {
     rS.first();
     debitAmt = rS.getDouble(1);
   }
  }
  catch(SQLException e)
  {
   throw new SQLException(e.getMessage());
  }
  catch(Exception e1)
  {
   throw new Exception(e1.getMessage());
  }
   qry= null;
   return debitAmt;
}

/**
 * get classification for NPA
 *@param bankCode is Bank code
 *@return ArrayList holding the class codes at index 0 and the descriptions at index 1
 * @throws SQLException
 * @throws Exception
**/
public ArrayList getNPAClassifications(String bankCode) throws SQLException,Exception

{
 RowSet rS=null;
 String qry="";
 Hashtable param=new Hashtable();
 Hashtable classCode=new Hashtable();
 ArrayList classCodeList=new ArrayList();
 int i=0;
 int classCodeListSize=0;

 try
 {
  qry="SELECT * FROM NPAclass WHERE Bank=?";
  Object qryParams[] = {bankCode};
  rS=getDataMgr().getRowSet(qry,qryParams);
  boolean valid;
  try
  {
 	valid = validatorCtlr.valCheckRowSet(rS);
  }
  catch(Exception e1)
  {
	throw new Exception("No Classification for NPA");
  }
  if(valid)
  {
		while(rS.next())
		{
			i=i+1;
			if((String)rS.getString("NPAclassCode")!=null)
		    {
			 classCode.put("ClassCode"+i,rS.getString("NPAclassCode"));
 		    }
 		   	if((String)rS.getString("Description")!=null)
	    	{
			 param.put("Desc"+i,rS.getString("Description"));
 			}
		}
		classCodeList.add(0,classCode);
		classCodeList.add(1,param);
  }
 }
 catch(SQLException e2)
 {
  throw new SQLException(e2.getMessage());
 }
 catch(Exception e3)
 {
  throw new Exception(e3.getMessage());
 }
 qry = null;
 classCode= null;
 param= null;
 return classCodeList;
}


	public boolean addNPADetails(Hashtable accountInfo, Hashtable npaInfo, String userId)

	           throws SQLException,Exception
	{

 String parentBank      ="";
 String parentBranch    ="";
 String bank            ="";
 String branch          ="";
 String module          ="";
 String scheme          ="";
 String accno           ="";
 long   accISN          =0;
 Date curDate           =null;
 String module1         ="";
 String glcode          ="";
 double LedgerBal       =0;
 double npaAmount       =0;
 Date    npaDate        =null;

 try
 {
	parentBank          =(String)accountInfo.get("ParentBank");
	parentBranch        =(String)accountInfo.get("ParentBranch");
	bank                =(String)accountInfo.get("Bank");
	branch              =(String)accountInfo.get("Branch");
	module              =(String)accountInfo.get("Module");
	scheme              =(String)accountInfo.get("Scheme");
	accno               =(String)accountInfo.get("AcctNo");
	accISN              =((Long)accountInfo.get("AcctISN")).longValue();
	curDate             =(Date)accountInfo.get("CurrentDate");
	LedgerBal           =((Double)accountInfo.get("LocalLedgerBalance")).doubleValue();
	npaAmount           =((Double)npaInfo.get("NPAAmount")).doubleValue();
	npaDate             =(Date)npaInfo.get("NPADate");
	String strNpadate   =dateFormat.format((java.util.Date)npaDate);
	// put strNPASinceDate already formatted with dateFormat
	accountInfo.put("strNPASinceDate",strNpadate);


	if(npaAmount>Math.abs(LedgerBal))
	{
         throw new EJBException("NPA Amount cannot be greater then Present Outstanding.");
	}

	insertNPADetails(accountInfo,npaInfo,userId);
	updateApplyInterest(accountInfo,false);

 }
 finally
 {
 }
  return true;
}

	public boolean addNPADetails(Hashtable accountInfo, Hashtable npaInfo, String userId,RowSet rs)
	           throws SQLException,Exception
	{

 String parentBank      ="";
 String parentBranch    ="";
 String bank            ="";
 String branch          ="";
 String module          ="";
 String scheme          ="";
 String accno           ="";
 long   accISN          =0;
 Date curDate           =null;
 String module1         ="";
 String glcode          ="";
 double LedgerBal       =0;
 double npaAmount       =0;
 Date    npaDate        =null;

 try
 {
	parentBank          =(String)accountInfo.get("ParentBank");
	parentBranch        =(String)accountInfo.get("ParentBranch");
	bank                =(String)accountInfo.get("Bank");
	branch              =(String)accountInfo.get("Branch");
	module              =(String)accountInfo.get("Module");
	scheme              =(String)accountInfo.get("Scheme");
	accno               =(String)accountInfo.get("AcctNo");
	accISN              =((Long)accountInfo.get("AcctISN")).longValue();
	curDate             =(Date)accountInfo.get("CurrentDate");
	LedgerBal           =((Double)accountInfo.get("LocalLedgerBalance")).doubleValue();
	npaAmount           =((Double)npaInfo.get("NPAAmount")).doubleValue();
	npaDate             =(Date)npaInfo.get("NPADate");
	String strNpadate   =dateFormat.format((java.util.Date)npaDate);
	accountInfo.put("dtNPASinceDate",npaDate);


	if(npaAmount>Math.abs(LedgerBal))
	{
         throw new EJBException("NPA Amount cannot be greater then Present Outstanding.");
	}

	insertNPADetailsWithRowSet(accountInfo,npaInfo,userId,rs);
	updateApplyInterestBatch(accountInfo,false,rs);

 }
 finally
 {
 }
  return true;
}



/**
 * @param accountInfo
 * @param npaInfo
 * @param userId
 * @return true when the NPA record was inserted
 * @throws SQLException
 * @throws Exception
 * @throws EJBException
 */
private boolean insertNPADetails(Hashtable accountInfo, Hashtable npaInfo, String userId)

	throws SQLException,Exception
{
    String parentBank      ="";
    String parentBranch    ="";
    String bank            ="";
    String branch          ="";
    String module          ="";
    String scheme          ="";
    String accno           ="";
    long   accISN          =0;
    Date curDate           =null;
    Date npaDate           =null;

    double npaAmount       =0;
    double InstalOD        =0;
    double InterestOD      =0;
    String classCode       ="";
    String qry             ="";
    String strNPaDate      ="";
    int i                  =0;
    int j                  =0;
    String strCurrentDate  ="";

 try
 {
   parentBank     =(String)accountInfo.get("ParentBank");
   parentBranch   =(String)accountInfo.get("ParentBranch");
   bank           =(String)accountInfo.get("Bank");
   branch         =(String)accountInfo.get("Branch");
   module         =(String)accountInfo.get("Module");
   scheme         =(String)accountInfo.get("Scheme");
   accno          =(String)accountInfo.get("AcctNo");
   accISN         =((Long)accountInfo.get("AcctISN")).longValue();
   curDate        =(Date)accountInfo.get("CurrentDate");
   npaDate        =(Date)npaInfo.get("NPADate");
   npaAmount      =((Double)npaInfo.get("NPAAmount")).doubleValue();
   classCode      =(String)npaInfo.get("ClassCode");
   InstalOD       =((Double)npaInfo.get("InstallOverDue")).doubleValue();
   InterestOD     =((Double)npaInfo.get("InterestOverDue")).doubleValue();
   if(npaDate!=null)
    strNPaDate    =dateFormat.format((java.util.Date)npaDate);
   if(curDate!=null)
    strCurrentDate=dateFormat.format((java.util.Date)curDate);

   String query="SELECT COUNT(*) FROM TLNPADETAILS WHERE ACCOUNTISN = ? AND ENTEREDDATE = ?";

	Object params[] = {new Long (accISN),curDate};

	RowSet rs = getDataMgr().getRowSet(query,params);
	if(rs.next())
	{
		rs.first();
		int check=rs.getInt(1);
		if(check>0)
		      throw new EJBException("Account already mark as NPA for this date.");
	}


   String queryAcctNPA = "";


    queryAcctNPA+="INSERT INTO TLNPADetails(Bank, Branch, Module, Scheme, AccountNo, AccountISN,  EnteredDate, NPASinceDate, NPAamt, NPAClassCode, InstalmentOD,INTERESTOVERDUE,NPAmarkedUserID) ";
		     queryAcctNPA+="VALUES('"+escapeLiteral(bank)+"','"+escapeLiteral(branch)+"','"+escapeLiteral(module)+"','"+escapeLiteral(scheme)+"','"+escapeLiteral(accno)+"',"+accISN+",'"+strCurrentDate+"','"+strNPaDate+"',";
		     queryAcctNPA+=npaAmount+",'"+escapeLiteral(classCode)+"',"+InstalOD+","+InterestOD+",'"+escapeLiteral(userId)+"')";

   if(dataCtlr.addNewRecord(queryAcctNPA)==0)
   {
    throw new SQLException("Error during insertion");
   }
}
catch(SQLException e)
{
  throw new SQLException(e.getMessage());
}
 return true;
}

private static String escapeLiteral(String value)
{
 return value == null ? null : value.replaceAll("'", "''");
}


private boolean insertNPADetailsWithRowSet(Hashtable accountInfo, Hashtable npaInfo, String userId,RowSet rs)

	throws SQLException,Exception
{
    String parentBank      ="";
    String parentBranch    ="";
    String bank            ="";
    String branch          ="";
    String module          ="";
    String scheme          ="";
    String accno           ="";
    long   accISN          =0;
    long   customerISN      = 0;
    Date curDate           =null;
    Date npaDate           =null;

    double npaAmount       =0;
    double InstalOD        =0;
    double InterestOD      =0;
    String classCode       ="";
    String qry             ="";
    String strNPaDate      ="";
    int i                  =0;
    int j                  =0;
    String strCurrentDate  ="";

 try
 {
   parentBank     =(String)accountInfo.get("ParentBank");
   parentBranch   =(String)accountInfo.get("ParentBranch");
   bank           =(String)accountInfo.get("Bank");
   branch         =(String)accountInfo.get("Branch");
   module         =(String)accountInfo.get("Module");
   scheme         =(String)accountInfo.get("Scheme");
   accno          =(String)accountInfo.get("AcctNo");
   accISN         =((Long)accountInfo.get("AcctISN")).longValue();
   customerISN    =((Long)accountInfo.get("CustISN")).longValue();
   curDate        =(Date)accountInfo.get("CurrentDate");
   npaDate        =(Date)npaInfo.get("NPADate");
   npaAmount      =((Double)npaInfo.get("NPAAmount")).doubleValue();
   classCode      =(String)npaInfo.get("ClassCode");
   InstalOD       =((Double)npaInfo.get("InstallOverDue")).doubleValue();
   InterestOD     =((Double)npaInfo.get("InterestOverDue")).doubleValue();
   if(npaDate!=null)
    strNPaDate    =dateFormat.format((java.util.Date)npaDate);
   if(curDate!=null)
    strCurrentDate=dateFormat.format((java.util.Date)curDate);

   String query="SELECT COUNT(*) FROM TLNPADETAILS WHERE ACCOUNTISN = ? AND ENTEREDDATE =?";

	Object params[] = {new Long (accISN),curDate};

	RowSet rsCount = getDataMgr().getRowSet(query,params);
	if(rsCount.next())
	{
		rsCount.first();
		int check=rsCount.getInt(1);
		if(check>0)
		      throw new EJBException("Account already mark as NPA for this date.");
	}

	ArrayList params1 =new ArrayList();
	ArrayList paramFormats =new ArrayList();
	ArrayList paramValues =new ArrayList();
	Vector vectFormat =new Vector();
	Vector vectVal =new Vector();
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("String");
	vectFormat.add("Long");
	vectFormat.add("Date");
	vectFormat.add("Date");
	vectFormat.add("Double");
	vectFormat.add("String");
	vectFormat.add("Double");
	vectFormat.add("Double");
	vectFormat.add("String");
	vectFormat.add("Long");

	vectVal.add(bank);
	vectVal.add(branch);
	vectVal.add(module);
	vectVal.add(scheme);
	vectVal.add(accno);
	vectVal.add(new Long(accISN));
	vectVal.add(curDate);
	vectVal.add(npaDate);
	vectVal.add(new Double(npaAmount));
	vectVal.add(classCode);
	vectVal.add(new Double(InstalOD));
	vectVal.add(new Double(InterestOD));
	vectVal.add(userId);
	vectVal.add(new Long(customerISN));

	// statement id of the NPA insert for the main account
	params1.add(new Integer(10238));
	paramFormats.add(vectFormat);
	paramValues.add(vectVal);

	rs.beforeFirst();
	while(rs.next())
	{
	  long accts=rs.getLong("AccountISN");
	  if(accISN!=accts)
	  {
		double npaAmount1 =0;

		accountInfo.remove("AcctISN");
		accountInfo.put("AcctISN",new Long(accts));

		Hashtable data=getAcctDetailsforNPA(accountInfo);
		double dayLedBal=((Double)data.get("DayOpnLedgerBal")).doubleValue();
	    npaAmount1 =getNPAAmount(accountInfo,dayLedBal,npaDate);
		if(npaAmount1<0)
			npaAmount1=-(npaAmount1);

		Vector vectFormat1 =new Vector();
		Vector vectVal1 =new Vector();
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("Long");
		vectFormat1.add("Date");
		vectFormat1.add("Date");
		vectFormat1.add("Double");
		vectFormat1.add("String");
		vectFormat1.add("String");
		vectFormat1.add("Long");

		vectVal1.add(bank);
		vectVal1.add(rs.getString("Branch"));
		vectVal1.add(rs.getString("Module"));
		vectVal1.add(rs.getString("Scheme"));
		vectVal1.add(rs.getString("AccountNo"));
		vectVal1.add(new Long(rs.getLong("AccountISN")));
		vectVal1.add(curDate);
		vectVal1.add(npaDate);
		vectVal1.add(new Double(npaAmount1));
		vectVal1.add(classCode);
		vectVal1.add(userId);
		vectVal1.add(new Long(customerISN));

		// statement id of the NPA insert for the customer's other accounts
		params1.add(new Integer(10239));
		paramFormats.add(vectFormat1);
		paramValues.add(vectVal1);

	  }
	}

	accountInfo.remove("AcctISN");
	accountInfo.put("AcctISN",new Long(accISN));

	int [] res =new int[params1.size()];

	for(int k1=0;k1<params1.size();k1++)
	{
		 res[k1]=dataCtlr.addNewRecord(((Integer)params1.get(k1)).intValue(),(Vector)paramFormats.get(k1),(Vector)paramValues.get(k1));
	}

   if(res[0]==0)
   {
    throw new SQLException("Error during insertion");
   }
}
catch(SQLException e)
{
  throw new SQLException(e.getMessage());
}
finally
{
 qry= null;
}
 return true;
}


	public RowSet getNPADetails(Hashtable acctInfoHash)
	throws Exception
	{

		RowSet rsNPA=null;
		long accISNTmp=0;
		long customerISN = 0;
		Date currentDate=null;
		String strCurrDate="";

		try
		{
			accISNTmp = ((Long) acctInfoHash.get("AcctISN")).longValue();
			customerISN = ((Long) acctInfoHash.get("CustISN")).longValue();
			currentDate = (Date)acctInfoHash.get("CurrentDate");
			strCurrDate=dateFormat.format((java.util.Date)currentDate);



		 String query="SELECT NPAAMT,INTERESTOVERDUE,INSTALMENTOD FROM TLNPADETAILS WHERE CUSTOMERISN=? AND ENTEREDDATE =? and NVL(NPAMARKEDOFFID,' ' )=' ' AND ACCOUNTISN NOT IN (?) ";

		 Object vals[]={new Long(customerISN),currentDate,new Long(accISNTmp)};

		 rsNPA = getDataMgr().getRowSet(query,vals);

		 rsNPA.beforeFirst();
		}
		catch(Exception e)
		{
			System.out.println("ONLY ONE ACCOUNT IN TLNPADETAILS"+e);
		}
		return rsNPA;
    }

}
