package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This is a session con-troller bean.
 */
public class AcctOpenCtlrEJB extends dm.common.DMObject implements SessionBean{
    public static Class cachedClass;

	/**This method is used to open a TD account.<BR>
	 *@param htblTDAcOp Hashtable with the account opening details; it also receives the keys of the new account
	 *@param htblIntroDetails Hashtable with the introducer details
	 *@param blnTDSpresent selects the Introducer* keys of htblIntroDetails instead of the str* keys
	 *@param htblMISCode Hashtable with the MIS codes
	 *@param htblSIDetails Hashtable with the standing instruction details
	 *@return return hashtable with keys strNextAccNo,strCustIdCst,strNameCust,lngBPNextISN,lngCustIsnCst
	 *@exception Exception;
	 */
	public Hashtable getTDAccountOpening(Hashtable htblTDAcOp,Hashtable htblIntroDetails,boolean blnTDSpresent,
		Hashtable htblMISCode, Hashtable htblSIDetails)throws Exception
	{
		try
		{
			String strBooleanYes = "Y";
			String strAnnualized = "M";
			String strInOperative = "I";
			Hashtable htblReturn = new Hashtable();
			String strIntPayChargeDate="";
			long varAmountDue=0;
			String RefNo="";
			String strRelatedTo="";
			String strRemarks1="";
			String strRemarks2="";
			String strBP="";
			String strBankCode="";
			String strBranchCode="";
			String strCurrencyCode="";
			String strUserId="";
			String strOfficerId="";
			String strTrnsCode="";
			long varBPNextISN=0;
			String strNextAccNo ="";
			long varLongAccISN=0;
			String strWithdrawalMode="";
			String strCustIdCst="";
			long varCustIsnCst=0l;
			String strNameCust="";
			// These values are unboxed directly, so each key must be present with the stated
			// wrapper type or the call fails before any insert.
			boolean blnIsLookupOthers=((Boolean)htblTDAcOp.get("blnIsLookupOthers")).booleanValue();
			String strModeOfOperation=(String)htblTDAcOp.get("strModeOfOperation");
			int intCustCount=((Integer)htblTDAcOp.get("intCustCount")).intValue();
			String strTDSCategory=(String)htblTDAcOp.get("strTDSCategory");
			String strTDSExmptd=(String)htblTDAcOp.get("strTDSExmptd");
			Date TDSExmDt=(Date) htblTDAcOp.get("dtTDSExmDt");
			// The pattern gives a two-digit day, the month name abbreviated in the JVM's default
			// locale, and a four-digit year. dtTDSExmDt and dtCurday are formatted
			// unconditionally, so both must be present even when no exemption applies.
			java.text.SimpleDateFormat obj= new java.text.SimpleDateFormat("dd-MMM-yyyy");
			String dtTDSExmDt=obj.format(TDSExmDt);
			String strTDSExmRes=(String)htblTDAcOp.get("strTDSExmRes");
		    String strBankBP=(String)htblTDAcOp.get("strBankBP");
		    String strBranchBP=(String)htblTDAcOp.get("strBranchBP");
		    Date curDate=(Date)htblTDAcOp.get("dtCurday");
		    String strCurday=obj.format(curDate);
		    String strTDExmptRen=(String)htblTDAcOp.get("strTDExmptRen");
		    String strSndRmndr=(String)htblTDAcOp.get("strSndRmndr");
		    String strModuleTD=(String)htblTDAcOp.get("strModuleTD");
		    String strSchemeTD=(String)htblTDAcOp.get("strSchemeTD");
		    String strCustIdCust=(String)htblTDAcOp.get("strCustIdCust");
		    String strNameLong=(String)htblTDAcOp.get("strNameLong");
		    String strNameShort=(String)htblTDAcOp.get("strNameShort");
		    String strNominee=(String)htblTDAcOp.get("strNominee");
		    String strJointHld=(String)htblTDAcOp.get("strJointHld");
		    String strUserId1=(String)htblTDAcOp.get("strUserId");
		    String strOfficerId1=(String)htblTDAcOp.get("strOfficerId");
		    String strUnitOfPeriod=(String)htblTDAcOp.get("strUnitOfPeriod");
		    String strIntPayMode=(String)htblTDAcOp.get("strIntPayMode");
		    String strOpenDeposit=(String)htblTDAcOp.get("strOpenDeposit");
		    String strSIApplicable=(String)htblTDAcOp.get("strSIApplicable");
		    String strTDapplyDiscnt=(String)htblTDAcOp.get("strTDapplyDiscnt");
		    String strCurrencyCode1=(String)htblTDAcOp.get("strCurrencyCode");
		    double dblLCYDepAmt=((Double)htblTDAcOp.get("dblLCYDepAmt")).doubleValue();
		    int intPeriod=((Integer)htblTDAcOp.get("intPeriod")).intValue();
		    int intRdnofinst=((Integer)htblTDAcOp.get("intRdnofinst")).intValue();
		    long lngCustIsnCust=((Long)htblTDAcOp.get("lngCustIsnCust")).longValue();
		    String strCategory=(String)htblTDAcOp.get("strCategory");
		    double dblDepAmt=((Double)htblTDAcOp.get("dblDepAmt")).doubleValue();
		    double dblLCYInstlAmt=((Double)htblTDAcOp.get("dblLCYInstlAmt")).doubleValue();
		    String strAuthReq=(String)htblTDAcOp.get("strAuthReq");
		    String strTDSApplicable=(String)htblTDAcOp.get("strTDSApplicable");
		    String strNextMatDate = (String)htblTDAcOp.get("strNextMatDate");
		    String strSIModule = (String)htblTDAcOp.get("strSIModule");
		    String strSIScheme = (String)htblTDAcOp.get("strSIScheme");
		    String strSIAccountNo = (String)htblTDAcOp.get("strSIAccountNo");
		    double dblInterestRate = ((Double)htblTDAcOp.get("dblInterestRate")).doubleValue();
		    double dblMatValue = ((Double)htblTDAcOp.get("dblMatValue")).doubleValue();
		    double dblExchRate = ((Double)htblTDAcOp.get("dblExchRate")).doubleValue();
		    String strStatFreq = (String)htblTDAcOp.get("StatFreq");
		    String strAgentCode=" ";
		   	String strAccountNo1 ="";
			String strStatus="";
			String strOpenDate="";
			String strDormantDt="";
			// A single space is the agent code when the caller supplies none.
			if(htblTDAcOp.containsKey("strAgentCode"))
			strAgentCode =(String)htblTDAcOp.get("strAgentCode");

			CalculateCtlr objCalculateCtlr = (((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create());
			DataCtlr objDataCtlr=(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
			RowSet objrsCustomer;
			try
			{
					String strBank="";
					String strBranch="";
					String strModule="";
					String strScheme="";
					String strIntrAcctNo="";
					String strCustId="";
					String strIntrName="";
					long lngIntrAcctISN=0l;
					// The flag only selects which key names are read. The introducer ISN must be
					// present as a Long under the chosen key.
					if(blnTDSpresent)
					{
						  strBank=(String) htblIntroDetails.get("IntroducerBank");
						  strBranch=(String) htblIntroDetails.get("IntroducerBranch");
						  strModule=(String) htblIntroDetails.get("IntroducerModule");
						  strScheme=(String) htblIntroDetails.get("IntroducerScheme");
						  strIntrAcctNo=(String) htblIntroDetails.get("IntroducerAcNo");
						  strCustId=(String) htblIntroDetails.get("IntroducerCustID");
						  strIntrName=(String) htblIntroDetails.get("IntroducerName");
						  lngIntrAcctISN=((Long) htblIntroDetails.get("IntroducerISN")).longValue();
					 }
					else
					{
						 strBank=(String) htblIntroDetails.get("strBank");
						 strBranch=(String) htblIntroDetails.get("strBranch");
						 strModule=(String) htblIntroDetails.get("strModule");
						 strScheme=(String) htblIntroDetails.get("strScheme");
						 strIntrAcctNo=(String) htblIntroDetails.get("strIntrAcctNo");
						 strCustId=(String) htblIntroDetails.get("strCustId");
						 strIntrName=(String) htblIntroDetails.get("strIntrName");
						 lngIntrAcctISN=((Long) htblIntroDetails.get("lngIntrAcctISN")).longValue();
					}
					// Quotes in the bank and customer id are doubled by sqlText before they are
					// placed in the statement.
					objrsCustomer=objDataCtlr.getRowSet("Select  NAME,CUSTOMERID,CUSTOMERISN " +" from customer "  +" where BANK='" +sqlText(strBankBP) +"'"+"and CUSTOMERID='"+sqlText(strCustIdCust)+"'"
					);
					objrsCustomer.beforeFirst();
					// If several rows match, the last one wins. If none match, the name and id
					// stay empty and the ISN stays 0, and those values are inserted into
					// AccountMaster.
					while(objrsCustomer.next())

					{

						strNameCust=objrsCustomer.getString("NAME");
						strCustIdCst=objrsCustomer.getString("CUSTOMERID");
						varCustIsnCst=objrsCustomer.getLong("CUSTOMERISN");



					}

				//****  Inserting records to AccountMaster ****///

						try
						{
							// A value under these keys that is not a String fails the cast. Any
							// such error is reported only as "Failed to getNextAcctNO".
							strAccountNo1 =(String)htblTDAcOp.get("strAccountNo1");
							strStatus =(String)htblTDAcOp.get("strStatus");
							strOpenDate =(String)htblTDAcOp.get("strOpenDate");
							strDormantDt =(String)htblTDAcOp.get("strDormantDt");
							
						}
						catch(Exception ex)
						{
							throw new Exception("Failed to getNextAcctNO");
						}
						
						String strDateCoulmn="";
						
						// Only status "I" (inoperative) or "D" (dormant) keeps the dormant date. A
						// null strStatus throws here, after the customer lookup has already run.
						if (strStatus.equalsIgnoreCase(strInOperative))
						    strDateCoulmn="INOPERATIVEDATE";
						     
						else if (strStatus.equalsIgnoreCase("D"))
					         strDateCoulmn="DORMANCYDATE";
					     
					     
					     // Any other status blanks strDormantDt, so a stale date from the caller
					     // is never stored for an active account. The column it goes to is fixed
					     // below either way.
					     if (strDateCoulmn.trim().equals(""))
					         strDormantDt="";

						
						// the dormant date is always written to the INOPERATIVEDATE column
						String strDate = "INOPERATIVEDATE";
						System.out.println("--------------------------------------------------->"+strDormantDt);
						try
						{
							// The new account ISN comes from the bank/branch counter. The original
							// cause of a failure is dropped from the rethrown exception.
							varLongAccISN = objCalculateCtlr.checkNextISN(strBankBP, strBranchBP);
						}
						catch(Exception ex)
						{
							throw new Exception("Failed to GetNextISN");
						}
					try
					{
						// The insert must report exactly one row. Any other count, or any failure
						// of procedure 9004 below, reaches the catch and is rethrown with the
						// "TD:Failed to insert into AccountMaster table" prefix.
						if(objDataCtlr.addNewRecord("insert into AccountMaster (BANK, BRANCH, MODULE, " +
						"SCHEME, ACCOUNTNO, ACCOUNTISN, CustomerISN, NameLong, NameShort, " +
						"CustomerID, Nominee, JointHolders, REVIEWDATE, UNITOFPERIOD, Period, MaturityDate, " +
						"TDPAYMENTMODE, BaseModule, BaseScheme, BaseAccountNo, " +
						"InterestRate, PrncplAmtForgn, MATAMTPYBLELOCAL, INSTLMNTAMTLCL, USERID, ApplyInterest," +
						" INTPAYCHARGEDDATE, TDAPPLYDISCNT, CURRENCYCODE, EXCHANGERATE, PRNCPLAMTLOCAL," +
						" IntroducerBranch, IntroducerModule, IntroducerScheme," +
						" IntroducerAcNo, IntroducerISN, IntroducerName, Category,"+
						" SNDRMNDRLTR, TDEXEMPTRENEWAL, FREEZECODE, PRCSSDFRMTRTY"+
						", STATEMENTOFACFREQ, RDNOFINSTLMNTS,accountstatus,OPENDATE,"+strDate+",agentcode) values " +
						"('"+sqlText(strBankBP)+"','"+sqlText(strBranchBP)+"','"+sqlText(strModuleTD)+"','"+sqlText(strSchemeTD)+"'," +
						"'"+sqlText(strAccountNo1)+"',"+varLongAccISN+","+varCustIsnCst+",'"+sqlText(strNameLong)+"','"+sqlText(strNameShort)+"'," +
						"'"+sqlText(strCustIdCst)+"','"+sqlText(strNominee)+"','"+sqlText(strJointHld)+"'," +
						"'"+sqlText(strCurday)+"','"+sqlText(strUnitOfPeriod)+"',"+intPeriod+"," +
						"'"+sqlText(strNextMatDate)+"','"+sqlText(strIntPayMode)+"','" +sqlText(strSIModule)+"'," +
						"'"+sqlText(strSIScheme)+"','"+sqlText(strSIAccountNo)+"',"+dblInterestRate+"," +
						""+dblLCYDepAmt+","+dblMatValue+","+dblLCYInstlAmt+"," +
						"'"+sqlText(strUserId1)+"','Y','"+sqlText(strIntPayChargeDate)+"'," +
						"'"+sqlText(strTDapplyDiscnt)+"','"+sqlText(strCurrencyCode1)+"',"+dblExchRate+","+dblDepAmt+"," +
						"'"+sqlText(strBranch)+"','"+sqlText(strModule)+"'," +
						"'"+sqlText(strScheme)+"','"+sqlText(strIntrAcctNo)+"',"+lngIntrAcctISN+"," +
						"'"+sqlText(strIntrName)+"','"+sqlText(strCategory)+"'," +
						"'"+sqlText(strSndRmndr)+"','"+sqlText(strTDExmptRen)+"','N','N'," +
						"'"+sqlText(strStatFreq)+"',"+intRdnofinst+",'"+sqlText(strStatus)+"','"+sqlText(strOpenDate)+"','"+sqlText(strDormantDt)+"','"+sqlText(strAgentCode)+"')") != 1)
						{
							throw new Exception("records not inserted in AccountMaster");
						}
						  // When no authorisation is required, the account is authorised
						  // immediately with status "A" and empty remarks.
						  if (strAuthReq.equalsIgnoreCase("N") )
							{
								String strAuthRemarks="";
								String strAuthStatus="A";
								// Procedure 9004 takes seven parameters, matched by position. The
								// type vector and the value vector must keep the same length and
								// order. The "Date" slot gets the dd-MMM-yyyy string, and the
								// "long" slot gets the ISN as a String.
								Vector vecRemoveDataType= new Vector();
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("Date");
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("long");
								vecRemoveDataType.addElement("String");

								Vector vecRemoveValue = new Vector();
								vecRemoveValue.addElement(strBankBP);
								vecRemoveValue.addElement(strBranchBP);
								vecRemoveValue.addElement(strCurday);
								vecRemoveValue.addElement(strAuthStatus);
								vecRemoveValue.addElement(strUserId1);
								vecRemoveValue.addElement(String.valueOf(varLongAccISN));
								vecRemoveValue.addElement(strAuthRemarks);
								objDataCtlr.callProcedure(9004,vecRemoveDataType,vecRemoveValue);

							}

					}
					catch(Exception ex)
					{
						throw new Exception("TD:Failed to insert into AccountMaster table"+ex.getMessage());

					}
					//************ Calling insertAccountNew *********//
					htblTDAcOp.put("strBank",strBankBP);
					htblTDAcOp.put("strBranch",strBranchBP);
					htblTDAcOp.put("strModule",strModuleTD);
					htblTDAcOp.put("strScheme",strSchemeTD);
					htblTDAcOp.put("strAccountNo",strAccountNo1);
					htblTDAcOp.put("lngAccountISN",new Long(varLongAccISN));
					
					htblTDAcOp.put("strNameCust",strNameCust);
					htblTDAcOp.put("lngCustISN",new Long(varCustIsnCst));
					htblTDAcOp.put("strCustId",strCustIdCst);

					// strAuthorise is only ever set to "Y" here. When authorisation is required,
					// whatever the caller put under that key is passed on unchanged.
					if(strAuthReq.equalsIgnoreCase("N"))
					{
						htblTDAcOp.put("strAuthorise","Y");
					}
					insertAccountNew(htblTDAcOp);
//****************** Calling insertTDPaymentDetails *************************//
				System.out.println("htblTDAcOp in function"+htblTDAcOp);
				// These three amounts must be present as Double. A missing one throws only after
				// the AccountMaster insert and insertAccountNew have already run.
				double dblClrAmt = ((Double) htblTDAcOp.get("dblClrAmt")).doubleValue();
				double dblTfrAmt = ((Double) htblTDAcOp.get("dblTfrAmt")).doubleValue();
				double dblCashAmt = ((Double) htblTDAcOp.get("dblCashAmt")).doubleValue();
				Hashtable htblTDPaymentDetails=new Hashtable();
				htblTDPaymentDetails.put("strBank",strBankBP);
				htblTDPaymentDetails.put("strBranch",strBranchBP);
				htblTDPaymentDetails.put("strModule",strModuleTD);
				htblTDPaymentDetails.put("strScheme",strSchemeTD);
				htblTDPaymentDetails.put("strAccountNo",strAccountNo1);
				htblTDPaymentDetails.put("lngAccountISN",new Long(varLongAccISN));
				htblTDPaymentDetails.put("dblClrAmt",new Double(dblClrAmt));
				htblTDPaymentDetails.put("dblTfrAmt",new Double(dblTfrAmt));
				htblTDPaymentDetails.put("dblCashAmt",new Double(dblCashAmt));
				htblTDPaymentDetails.put("strUserId",strUserId1);
				System.out.println("before call"+htblTDPaymentDetails);
				insertTDPaymentDetails(htblTDPaymentDetails);
//*********************** Calling insertAcOperationMode ************//
				Hashtable htblAcOperationMode=new Hashtable();
				htblAcOperationMode.put("strBank",strBankBP);
				htblAcOperationMode.put("strBranch",strBranchBP);
				htblAcOperationMode.put("strModule",strModuleTD);
				htblAcOperationMode.put("strScheme",strSchemeTD);
				htblAcOperationMode.put("strAccountNo",strAccountNo1);
				htblAcOperationMode.put("lngAccountISN",new Long(varLongAccISN));
				htblAcOperationMode.put("strModeOfOperation",strModeOfOperation);
				htblAcOperationMode.put("strUserId",strUserId1);

				// The operation-mode row is written only when blnIsLookupOthers is true. The
				// Hashtable is built either way.
				if(blnIsLookupOthers)
					insertAcOperationMode(htblAcOperationMode);

				//************** To Calling insAcMisCd *************//
				Hashtable htblInsAcMisCd=new Hashtable();
				htblInsAcMisCd.put("strBankBP",strBankBP);
				htblInsAcMisCd.put("strBranchBP",strBranchBP);
				htblInsAcMisCd.put("strModuleSD",strModuleTD);
				htblInsAcMisCd.put("strSchemeSD",strSchemeTD);
				htblInsAcMisCd.put("strNextAccNo",strAccountNo1);
				htblInsAcMisCd.put("lngBPNextISN",new Long(varLongAccISN));
				// insAcMisCd returns three Hashtables in a fixed order: ISNs, main codes, sub
				// codes.
				ArrayList htshInsAcMisCd = insAcMisCd(htblInsAcMisCd,htblMISCode);
				Hashtable htshLongIsn = (Hashtable) htshInsAcMisCd.get(0);
				Hashtable htshMainCode = (Hashtable) htshInsAcMisCd.get(1);
				Hashtable htshSubCode = (Hashtable) htshInsAcMisCd.get(2);

				//***************** Calling insCustMisCd****************//
				try
				{
					// Keys are suffixed from 1 to n, e.g. lngAccIsnAL1 to lngAccIsnAL3 for three
					// entries. The ISN table sets the count, so the code tables must hold the same
					// suffixes.
					for(int intCnt = 1; intCnt <= htshLongIsn.size(); intCnt++)
					{
						insCustMisCd(strBankBP,(String) htshMainCode.get("strMainCodeAL"+intCnt),(String)
						htshSubCode.get("strSubCodeAL"+intCnt),((Long)
						(htshLongIsn.get("lngAccIsnAL"+intCnt))).longValue(),strCustIdCst,varCustIsnCst);
					}
				}
				catch(Exception exptn)
					{
						throw new Exception("Error while inserting MIS Code : "+ exptn.getMessage());
					}

				//************ To insert the customer TDS details ************//
				if(strTDSApplicable.equalsIgnoreCase("Y") && intCustCount==0)
				{
							Hashtable htbCustIdforTDS=new Hashtable();
							htbCustIdforTDS.put("strBank",strBankBP);
							htbCustIdforTDS.put("strBranch",strBranchBP);
							htbCustIdforTDS.put("strCustIdCust",strCustIdCust);
							htbCustIdforTDS.put("lngCustIsnCust",new Long(lngCustIsnCust));
							htbCustIdforTDS.put("strTDSCategory",strTDSCategory);
							htbCustIdforTDS.put("strTDSExmptd",strTDSExmptd);
							System.out.println("strTDSExmptd12345"+strTDSExmptd);
						// The exemption date is sent only for an exempted customer. Otherwise an
						// empty string goes in its place.
						if(strTDSExmptd.equalsIgnoreCase("Y"))
						{
							htbCustIdforTDS.put("strTDSExmDt",dtTDSExmDt);
						}
						else
					  {
							 htbCustIdforTDS.put("strTDSExmDt","");
						 }
					  htbCustIdforTDS.put("strTDSExmRes",strTDSExmRes);
					   insertCustIDforTDS(htbCustIdforTDS);
				}

					//************** To Insert standing Instructions ****************//
					htblSIDetails.put("strAcctNo",strAccountNo1);
					htblSIDetails.put("lngAcctISN",new Long(varLongAccISN));
					// A standing instruction is created only if SI applies, the deposit is not an
					// open deposit, and the interest pay mode is not "O".
					if(strSIApplicable.equalsIgnoreCase("Y") && !strOpenDeposit.equalsIgnoreCase("Y") && !strIntPayMode.equalsIgnoreCase("O"))
					{
						 insNewSIDet(htblSIDetails);
					}

				htblReturn.put("strNextAccNo",strAccountNo1);
				htblReturn.put("strCustIdCst",strCustIdCst);
				htblReturn.put("strNameCust",strNameCust);
				htblReturn.put("lngBPNextISN",new Long(varLongAccISN));
				htblReturn.put("lngCustIsnCst",new Long(varCustIsnCst));
				objCalculateCtlr=null;
				objDataCtlr=null;
			}
			finally
			{
				objCalculateCtlr=null;
				objDataCtlr=null;
			}
			return htblReturn;
		}
		catch(Throwable e)
		{
			throw e;
		}
	}

	/**It is used to insert the interest rates for a time deposit account.
	 *
	 *@param list an ArrayList of DHash entries containing the interest details
	 *@param hashtable hashtable containing the values for the columns Bank,Branch,Module,Scheme,AccountNo,AccountISN
	 *@exception Exception  if the DataCtlr bean cannot be created; insert errors are only printed
	 */
	public void insertAcctWiseIntRate(ArrayList list,DHash hashtable)throws Exception
	{
       // Each list entry becomes one insert into table 9404, combining the account keys from
       // hashtable with that entry's rate fields.
       DataCtlr objDataCtlr=(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
        System.out.println("000000000000000000000000000000->"+list+"=="+hashtable);

		 Vector vecDataType= new Vector();
		 Vector vecValue = new Vector();

		DHash objDHash1 = new DHash();
		int intRowCount=0;
		intRowCount = list.size();
		// The thirteen type/value pairs below must stay in the column order table 9404 expects.
		int intDMISInterestRatesTableNo = 9404;
		 try
		{
			for(int i=0;i<intRowCount;i++)
			{
			objDHash1 = (DHash) list.get(i);
			// The vectors are reused, so they are cleared for each row to keep exactly thirteen
			// pairs.
			vecDataType.clear();
			vecValue.clear();
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("BANK"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("BRANCH"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("MODULE"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("SCHEME"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("ACCOUNTNO"));
			vecDataType.addElement("long");
			vecValue.addElement(String.valueOf(hashtable.getLong("ACCOUNTISN")));
			vecDataType.addElement("String");
			vecValue.addElement(objDHash1.getString("InterestCode"));
			vecDataType.addElement("String");
			vecValue.addElement(objDHash1.getString("EffDate"));
			vecDataType.addElement("String");
			vecValue.addElement(objDHash1.getString("BaseCode"));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("Diffrential")));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("SlabAmount")));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("MultipleFact")));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("RatesPer")));
			try
			{
				// Rows before a failing one stay inserted, and rows after it are skipped. The
				// outer catch prints the error, so the caller sees no exception. An empty list
				// inserts nothing.
				objDataCtlr.addNewRecord(intDMISInterestRatesTableNo,vecDataType,vecValue);
			}
			catch(Exception e)
			{
				System.out.println("in catch block========>"+e.getMessage());
				throw new Exception(" Fail To Insert Record  ");
			}
			}

			  vecDataType.clear();
			  vecValue.clear();


		}

		catch(Exception e)
		{
		 System.out.println("@@@@@@@@@@@@===>"+e.getMessage());
	   }
	}

	/**
			 * Sets the liened flag to 'N' and the lien amount to the original lien amount
			 * less the given lien amount.
			 *
			*/
			public void updateLienDetails(Hashtable htblCheckSplAttr)throws Exception
			{
				DataCtlr objDataCtlr=(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
				RowSet prnRset =null;
				String strSql ="";
				try
				{
					 long lngAccISN=((Long)htblCheckSplAttr.get("AccountISN")).longValue();
					 double dblLienedAmt=0;
					 double dblOrgLienAmt=((Double)htblCheckSplAttr.get("dblOrgLienAmount")).doubleValue();
					 double dblcurrentLiendAmt=((Double)htblCheckSplAttr.get("dblLienAmount")).doubleValue();
					 // The stored amount is the original lien less the amount released, e.g.
					 // 5000.0 - 2000.0 = 3000.0.
					 double dblLienedAmount=((double)dblOrgLienAmt-dblcurrentLiendAmt);


					try
					{
						 // The liened flag is set to 'N' even when the remaining amount is not
						 // zero.
						 strSql = "update AccountMaster set liened='N', LienAmount="+dblLienedAmount+" where ACCOUNTISN="+lngAccISN+"";
						 // No matching AccountISN updates zero rows, and that is raised as an
						 // EJBException.
						 if(objDataCtlr.updateRecord(strSql) == 0)
							 throw new EJBException("Fail to Update AccountMaster for Liened Account");
					}
					finally
					{
						prnRset =null;
					}

				}
				finally
				{
					prnRset =null;
				}
			}

	/**
	 * Returns the value as the body of a quoted SQL string literal.
	 */
	private static String sqlText(String strValue)
	{
		// A null value stays null. When concatenated between quotes, Java writes it as the
		// four-character text null inside the literal.
		if (strValue == null)
			return null;
		StringBuffer sbValue = new StringBuffer(strValue.length());
		for (int i = 0; i < strValue.length(); i++)
		{
			char c = strValue.charAt(i);
			// Each single quote is doubled so it stays inside the literal, e.g. it's becomes
			// it''s.
			if (c == '\'')
				sbValue.append('\'');
			sbValue.append(c);
		}
		return sbValue.toString();
	}

}
