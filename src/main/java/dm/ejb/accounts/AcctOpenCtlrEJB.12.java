package dm.ejb.accounts;

import dm.common.DMObject;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: AcctOpenCtlr
 */
public class AcctOpenCtlrEJB extends DMObject
	implements SessionBean {
	
	private static String sqlText(String value)
	{
		// Doubles each single quote so the value stays inside one SQL literal, e.g. O'Neil becomes
		// O''Neil. A null becomes the text "null", not SQL NULL.
		return String.valueOf(value).replace("'", "''");
	}

	public RowSet showAddress(String customerId,String countryCode,String stateCode) throws Exception
	{
		DataCtlr data=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
			.create();
		RowSet lrsAddress=null;
		String strSQL=null;
		System.out.println("hxcgf jhcy  customer id is =====>"+customerId);
		 // The address row is chosen by ADDRESSFORCORR, defaulting to serial 1. The country and
		 // state codes passed in apply only where the address row has none.
		 strSQL="select A.CUSTOMERID,D.NAME,"
				+"DECODE(D.CUSTOMERTYPE,'I','INDIVIDUAL','O','ORGANISATION','CANVASSED') CUSTOMERTYPE,"
				+"ADDRESS1,ADDRESS2,ADDRESS3,CITY,PINCODE,c.description State,b.description Country "
				+"from addresses a,countries b,states c,customer d where "
				+"D.CUSTOMERID = '"+sqlText(customerId)+"' "
				+"AND a.isn = D.CUSTOMERISN and " 
				+"a.srlno = nvl(d.ADDRESSFORCORR,1) and "
				+"nvl(a.COUNTRYCODE,'"+sqlText(countryCode)+"') = b.COUNTRYCODE "
				+"and c.COUNTRYCODE = NVL(a.COUNTRYCODE,'"+sqlText(countryCode)+"') and "
				+"nvl(a.statecode,'"+sqlText(stateCode)+"') = c.STATECODE";
			try{
				lrsAddress=data.getRowSet(strSQL);
			}
			catch(Exception e)
			{
					// Only the message survives the wrap into EJBException.
					throw new EJBException(e.getMessage());
			}
			System.out.println("555555555555555555555555555555");
		return lrsAddress;	}
	
	public RowSet getNewAcctAuth(Hashtable htAccEdit) throws Exception{
		
		String strBank=(String)htAccEdit.get("strBank");
		String strBranch=(String)htAccEdit.get("strBranch");
		String strModule=(String)htAccEdit.get("strModule");
		String strScheme=(String)htAccEdit.get("strScheme");
		String strAcctno=(String)htAccEdit.get("strAcctno");
		
		RowSet lrsAc=null;
		DataCtlr lctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
										.create();
		StringBuffer strSQL = new StringBuffer();
		try{
			strSQL.append("Select authorised from AccountsNew where Bank= '");
			strSQL.append(sqlText(strBank));
			strSQL.append("'and Branch= '");
			strSQL.append(sqlText(strBranch));
			strSQL.append("' and Module='");
			strSQL.append(sqlText(strModule));
			strSQL.append("' and Scheme='");
			strSQL.append(sqlText(strScheme));
			strSQL.append("' and Accountno='");
			strSQL.append(sqlText(strAcctno));
			strSQL.append("' ");
			lrsAc=lctlrData.getRowSet(strSQL.toString());
			// Rewinds so the caller reads from the first row. A failure is only printed, and null
			// is returned if the query itself failed.
			lrsAc.beforeFirst();
			}
		catch(Exception e)
		{
			System.out.println(e);
		}
		return lrsAc;
	}
	
	
		public Hashtable getDDAccountOpening(Hashtable htAcctDetails,Hashtable htIntroducerDetails,boolean blnEarop, Hashtable htAccName) 
			throws Exception
	{
		/************************************************************************************
		Function 	:- To store Demand Deposit Account In AccountMaster

		Input   	:-  Hashtable htAcctDetails- (Values form AccountDetails)
							   Bank,Branch,Module,Scheme,Account no,Nominee,Joint 
							   Holders Name,User Id,Custmer ISN
						   Hashtable htIntroducerDetails- (Vlaues from Introducer Details)
							   Introducer Module,Scheme,Branch,Introducer Number,
							   Introducer ISN
						   Hashtable htAccName- MIS codes of the account
	************************************************************************************/
		
		Hashtable htDDNextNo = new Hashtable();
		
		// This "Y" is stored in the ApplyInterest column.
		String           strEnteredBy             = "Y";
		String           strExeEar									= "L";
		long             lngBPNextISN							= 0;
		
	
		String           strPODRenewal            = "";
		String           strAccStatus             = "";

		long             lngCustISNST             = 0;
		
		String           strTDRenewalAccNo        = "";
		String           strTDRenewalBank         = "";
		String           strTDRenewalBranch       = "";
		String           strDefFromAcc            = " ";
		String           strGlCode                =" ";

		
		Date             dtCurday;
		
		
		SimpleDateFormat	sdfFrDate;
		sdfFrDate = new SimpleDateFormat("dd-MMM-yyyy ");	
		
		ObjectInputStream      in     = null;
		ByteArrayInputStream input  = null;
		
		// A missing blnIsLookupOthers key throws NullPointerException on unboxing. The same
		// happens at IntroducerISN and lngCustISN.
		boolean blnLookupOthers = ((Boolean)htAcctDetails.get("blnIsLookupOthers")).booleanValue();
		String strModOfOper =  (String) htAcctDetails.get("strModeOfOperation");
		String strNameShort=   (String) htAcctDetails.get("strNameShort");
		String strBank     =   (String) htAcctDetails.get("strBank");
		String strBranch     = (String) htAcctDetails.get("strBranch");
	    dtCurday            = (Date) htAcctDetails.get("dtCurday");
		// Formats the date as dd-MMM-yyyy with a trailing space. This text is passed to the
		// procedure where the type list says Date.
		String sDate=sdfFrDate.format(dtCurday);
		String strModule     =   (String) htAcctDetails.get("strModule");
		String strScheme  = (String) htAcctDetails.get("strScheme");
		String strAuthReq =   (String) htAcctDetails.get("strAuthReq");
		String strCurrency =   (String) htAcctDetails.get("strDefCurrID");
		String strCustIDCst = (String) htAcctDetails.get("strCustIdCust");
		String strNameLongAcc  =  (String) htAcctDetails.get("strNameLong");

		String strUserID    =   (String) htAcctDetails.get("strUserId");

		String strOfficerId = (String) htAcctDetails.get("strOfficerId");
		String strNominee =  (String) htAcctDetails.get("strNominee");
		String strJointHolder =  (String) htAcctDetails.get("strJointHld");
		String strCategory =  (String) htAcctDetails.get("strCategory");
		String strVia =  (String) htAcctDetails.get("strSweepOutFcl");
		String strFolioAcc =    (String) htAcctDetails.get("strSeqType");
		String strFreqOfStat =    (String) htAcctDetails.get("StatFreq");
		
		String strIntroBank = (String)htIntroducerDetails.get("IntroducerBank");
		String strIntroBranch = (String)htIntroducerDetails.get("IntroducerBranch");
		String strIntroModule = (String)htIntroducerDetails.get("IntroducerModule");
		String strIntroScheme = (String)htIntroducerDetails.get("IntroducerScheme");
		String strIntroAcNo = (String)htIntroducerDetails.get("IntroducerAcNo");
		String strIntroCustID = (String)htIntroducerDetails.get("IntroducerCustID");
		String strIntroName = (String)htIntroducerDetails.get("IntroducerName");
		long lngIntroAcISN = (Long)htIntroducerDetails.get("IntroducerISN");
	
		long lngIntroISN = lngIntroAcISN;
	
		String strNameLong =   (String) htAcctDetails.get("strCustName");
		long lngCustISN  =     ((Long)htAcctDetails.get("lngCustISN")).longValue(); 
		String strCustID    =    strCustIDCst;
		String strCustName  =    strNameLong; 
		long   lngCustISNCst =   lngCustISN;

		
		DataCtlr lctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
					                               .create();
		
		CalculateCtlr lctlrCalc = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr"))
					                                         .create();
		
		try
		{
				String strAccNoDD=(String)htAcctDetails.get("strAccountNo");
				String strAcStatus= (String) htAcctDetails.get("strStatus"); 
 				
  				String strInOpDt = (String) htAcctDetails.get("strOpenDate");
				String strDorDate = (String) htAcctDetails.get("strDormantDt");
				System.out.println("--------------------------------------------------->"+strDorDate);
				String strDORInOp = " ";
				if( strAcStatus.equalsIgnoreCase("I")){
						strDORInOp = "INOPERATIVEDATE";
				}
				else if(strAcStatus.equalsIgnoreCase("D")){
						strDORInOp = "DORMANCYDATE";
				}
				if( strDORInOp.trim().equals("")  ){
					strDorDate = "";
				}
				// The column name is always INOPERATIVEDATE from here on. The status test above
				// only decides whether the dormant date is kept or blanked.
				strDORInOp = "INOPERATIVEDATE";
				System.out.println("--------------------------------------------------->"+strDorDate);
				// This ISN becomes accountisn and is also sent to the procedure, to
				// insertAccountNew, to the MIS code rows and to the lock handle. It must be
				// fetched before the insert.
				lngBPNextISN=lctlrCalc.checkNextISN(strBank,strBranch);
				
				
			try
				{
					String strInCmd="";
					
						strInCmd="insert into AccountMaster (bank, branch, module,scheme, accountno, NameLong ,"
						+"NameShort,CustomerID, Nominee,JointHolders,OpenDate,userid,ApplyInterest,CustomerISN,"
						+"accountisn,Category,IntroducerBranch, IntroducerModule, IntroducerScheme, IntroducerAcNo"
						+", IntroducerISN, IntroducerName,currencycode,SaviFixApplicable,freezecode,statementofacfreq,accountstatus,"+strDORInOp+")  values "
						+" ('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAccNoDD)+"','"+sqlText(strCustName)+"',"
						+"'"+sqlText(strNameShort)+"','"+sqlText(strCustIDCst)+"','"+sqlText(strNominee)+"','"+sqlText(strJointHolder)+"','"+sqlText(strInOpDt)+"',"
						+"'"+sqlText(strUserID)+"','"+strEnteredBy+"',"+lngCustISNCst+","+lngBPNextISN+",'"+sqlText(strCategory)+"','"+sqlText(strIntroBranch)+"',"
						+"'"+sqlText(strIntroModule)+"','"+sqlText(strIntroScheme)+"','"+sqlText(strIntroAcNo)+"',"+lngIntroISN+",'"+sqlText(strIntroName)+"',"
						+"'"+sqlText(strCurrency)+"','"+sqlText(strVia)+"',"+"'N','"+sqlText(strFreqOfStat)+"','"+sqlText(strAcStatus)+"','"+sqlText(strDorDate)+"')";
					
					System.out.println("" + strInCmd);


					// A zero row count counts as a failure. It is then rethrown with the generic
					// message below.
					if(lctlrData.addNewRecord(strInCmd)==0)
					{
						throw new Exception ("records not inserted in AccountMaster");
					}
					// Only an exact "N", in any case, calls the procedure. The seven type names
					// and seven values are matched by position, so both vectors must change
					// together.
					if (strAuthReq.equalsIgnoreCase("N"))
					{
						String strDate = "";						
						String strAuthFlag = "A";//Authorise flag is 'A'
					  
					  	Vector vcColumnTypes=new Vector();				
  
						vcColumnTypes.addElement("String");
						vcColumnTypes.addElement("String");
						vcColumnTypes.addElement("Date");
  
						vcColumnTypes.addElement("String");
						vcColumnTypes.addElement("String");
 						vcColumnTypes.addElement("long");
						vcColumnTypes.addElement("String");
  
						Vector vcColumnValues=new Vector();
						vcColumnValues.addElement(strBank);
						vcColumnValues.addElement(strBranch);
						vcColumnValues.addElement(sDate);
  
						vcColumnValues.addElement(strAuthFlag);
						vcColumnValues.addElement(strUserID);
						// The ISN is passed as text, while its type entry says long.
						vcColumnValues.addElement(""+lngBPNextISN);						
  						vcColumnValues.addElement(strDate);
  
						lctlrData.callProcedure(9004, vcColumnTypes, vcColumnValues);
					}
				}
				catch(Exception err)
				{
					// Any failure in the insert or the procedure call reaches the caller only as
					// this fixed message. The original exception is dropped.
					throw new Exception ("DD:Failed to insert into AccountMaster table");
				}
		

	// Pass the new account's details on to insertAccountNew
	
		htAcctDetails.put("strBank",strBank);
		htAcctDetails.put("strBranch",strBranch);
		htAcctDetails.put("strModule",strModule);
		htAcctDetails.put("strScheme",strScheme);
		htAcctDetails.put("strAccountNo",strAccNoDD);
		htAcctDetails.put("lngAccountISN",new Long(lngBPNextISN));
		htAcctDetails.put("strNameCust",strCustName);
		htAcctDetails.put("lngCustISN",new Long(lngCustISNCst));
		htAcctDetails.put("strCustId",strCustIDCst);
		
		// Any value other than "Y" marks the account authorised, including a null-safe "N". This
		// test is not the mirror of the "N" test above.
		if(!strAuthReq.equalsIgnoreCase("Y"))
		{
			htAcctDetails.put("strAuthorise","Y");
		}
		insertAccountNew(htAcctDetails);
		
			//Record the account's mode of operation
		
			Hashtable htIACM = new Hashtable();
			htIACM.put("strBank",strBank);
			htIACM.put("strBranch",strBranch);
			htIACM.put("strModule",strModule);
			htIACM.put("strScheme",strScheme);
			htIACM.put("strAccountNo",strAccNoDD);
			htIACM.put("lngAccountISN",new Long(lngBPNextISN));
			htIACM.put("strModeOfOperation",strModOfOper);
			htIACM.put("strUserId",strUserID);
			// The mode of operation is recorded only when blnIsLookupOthers is true.
			if(blnLookupOthers)
				insertAcOperationMode(htIACM);
     		
			//To insert MIS Code
			Hashtable htAu = new Hashtable();
			htAu.put("strBankBP",strBank);
			htAu.put("strBranchBP",strBranch);
			htAu.put("strModuleSD",strModule);
			htAu.put("strSchemeSD",strScheme);
			htAu.put("strNextAccNo",strAccNoDD);
			htAu.put("lngBPNextISN",new Long(lngBPNextISN));
			
			// MIS codes are written only when htAccName has entries. insAcMisCd must return the
			// ISN, main code and sub code tables in positions 0, 1 and 2.
			if (htAccName.size() > 0)
			{	
				ArrayList alMC = insAcMisCd(htAu,htAccName);
				
				//Retreiving Account Isn from ArrayList returned by insAcMisCd(), and storing in Hashtable
				Hashtable htIsnAL = (Hashtable) alMC.get(0);
				
				//Retreiving Main Code from ArrayList returned by insAcMisCd(), and storing in Hashtable
				Hashtable htMCAl = (Hashtable) alMC.get(1);
				
				//Retreiving Sub Code from ArrayList returned by insAcMisCd(), and storing in Hashtable
				Hashtable htSCAl = (Hashtable) alMC.get(2);
				
				try
				{
					// Keys are suffixed from 1 up to the ISN table size. The main code and sub
					// code tables must hold the same suffixes, or a null code is passed.
					for(int z=1 ; z<= htIsnAL.size() ; z++)
					{
						insCustMisCd( strBank, 
											  (String) htMCAl.get("strMainCodeAL"+z),
											  (String) htSCAl.get("strSubCodeAL"+z),
											  (Long)   htIsnAL.get("lngAccIsnAL"+z),
											  strCustID,
											  lngCustISNCst);
					}
				}				
				catch(Exception err)
				{
					throw new Exception("Error while inserting MIS Code : "+err);
				}
			}
			
		htDDNextNo.put("strNextAccNo",strAccNoDD);
		htDDNextNo.put("strCustIdCst",strCustIDCst);
		htDDNextNo.put("strNameCust",strCustName);
		htDDNextNo.put("lngBPNextISN",new Long(lngBPNextISN));
		htDDNextNo.put("lngCustIsnCst",new Long(lngCustISNCst));
		
			return htDDNextNo;
		}
		finally
		{
			in = null;
			input = null;
		}
	}
	
	// Opens the DD account and then locks it under a handle built from branch, account ISN and date
	public Hashtable getDDAccountOpening(Hashtable htDDDetails, Hashtable htAccName, boolean blnEarOp,Hashtable htCustMis,LockHandleCtlr lctlrLockObj,LockAttrib lockObj,boolean blnAccount)throws Exception
	{

		ArrayList alResult=null;
		Hashtable htAccDetails=null;
		long lngBPNextISN=0L;
		String strHandleID = "";

		String strAppContextName = "ACC" ;
		
		Date dt = (Date)htDDDetails.get("dtCurday");
		String strBank = (String)htDDDetails.get("strBank");
		String strBranch = (String)htDDDetails.get("strBranch");
		try
		{
			// The second argument is read as the introducer details and htCustMis as the MIS
			// codes. htAccName must therefore carry the Introducer* keys, including a Long under
			// IntroducerISN.
			htAccDetails=getDDAccountOpening(htDDDetails,htAccName,blnEarOp,htCustMis);
			lngBPNextISN=((Long)htAccDetails.get("lngBPNextISN")).longValue();

		// This is the account ISN as text, not the account number.
		String strAccountNo=String.valueOf(lngBPNextISN);
		String strLockPrefix =  strAppContextName + strBank + strBranch ; 
		String strTransactionType = "E";
			
			long lngDay=0;
			long lngMonth=0;
			long lngYear=0;
			
			// java.sql.Date getters are 1900-based for the year and 0-based for the month. That is
			// why 1900 and 1 are added.
			lngDay = dt.getDate();
			lngMonth = dt.getMonth()+1;
			lngYear = dt.getYear() + 1900;
			
			String strYear = ""+lngYear+"";
			String strMonth = ""+lngMonth+"";
			String strDay = ""+lngDay+"";
			if(lngMonth < 10)
			{
				strMonth = "0"+lngMonth+"";
			}
			if ( lngDay < 10 )
			{
				strDay = "0"+strDay+"";
			}
			// The handle is "ACC" + bank + branch + account ISN + yyyyMMdd. For example, ISN 1234
			// with month 3 and day 7 ends in "1234", then the four-digit year, then "0307".
			strHandleID = strLockPrefix + strAccountNo+ "" +strYear +""+strMonth+strDay;	
			
			// A different handle already held is released before the new lock is taken, but only
			// when blnAccount is set. An empty held handle skips the release.
			if ( !lockObj.strHandleID.trim().equals("") && !strHandleID.equals( lockObj.strHandleID ) )
							{
								if ( blnAccount )
								{
									lctlrLockObj.releaseLock();
								}
							}
							lockObj.strHandleID = strHandleID;
							lockObj.strTransactionType = strTransactionType;
							lctlrLockObj.obtainLock(lockObj);	

			return htAccDetails;

		}catch(Exception e)
		{
				// Any failure, including one from the account insert, leaves lockObj without a
				// handle.
				lockObj.strHandleID = "";
				throw new EJBException( e.getMessage() );
		}
	}
			
}
