package dm.ejb.accounts;

import dm.common.DMObject;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AcctOpenCtlrEJB extends DMObject implements SessionBean
{

	/**
	 *Inserts the new account in AccountMaster, together with its operation mode and MIS codes,
	 *and returns the account number, customer ID, customer name, account ISN and customer ISN
	 */

	public Hashtable getDLAccountOpening(Hashtable htblAccountOpeningDT,Hashtable htblMISCodeCollnDT) throws Exception
	{
		CalculateCtlr calculateDM = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		DataCtlr dataDM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		 boolean blnIsLookupOthers = ((Boolean) htblAccountOpeningDT.get("blnIsLookupOthers")).booleanValue();
		 String strModeOfOperation = (String) htblAccountOpeningDT.get("strModeOfOperation");
		 String strNameShort = (String) htblAccountOpeningDT.get("strNameShort");
		 String strBankBP = (String) htblAccountOpeningDT.get("strBankBP");
		 String strBranchBP = (String) htblAccountOpeningDT.get("strBranchBP");
		 Date dtOpen = (Date)htblAccountOpeningDT.get("dtCurday");
		 SimpleDateFormat myformatter = new SimpleDateFormat("dd-MMM-yyyy ");
		 String strSysDt = myformatter.format(dtOpen);
		 String strModuleSD = (String) htblAccountOpeningDT.get("strModule");
		 String strSchemeSD = (String) htblAccountOpeningDT.get("strSchemeSD");
		 String strAuthReq = (String)htblAccountOpeningDT.get("strAuthReq");
		 String strCurrencyCode = (String) htblAccountOpeningDT.get("strDefCurrID");
		 int intGracePeriodDocs = ((Integer)htblAccountOpeningDT.get("intDocGracePeriod")).intValue();
		 String strRenewalPeriod = (String) htblAccountOpeningDT.get("strRenewalPeriod");
		 String strNotionalSanctionLetter= (String) htblAccountOpeningDT.get("strSanctionLetter");
		 String strLimitCode=(String) htblAccountOpeningDT.get("strLimitCode");
		 String strSubLimitCode=(String) htblAccountOpeningDT.get("strSubLimitCode");
		 String strCustomerID=(String)htblAccountOpeningDT.get("strCustIdCust");
		 String strUserID = (String) htblAccountOpeningDT.get("strUserId");
		 long lngCustISNCust = ((Long)htblAccountOpeningDT.get("lngCustIsnCust")).longValue();
		 String strSecuredNature = (String)htblAccountOpeningDT.get("securedNature");

		 String acctwiseintrate = (String)htblAccountOpeningDT.get("strAcctWiseIntRt");
		 Hashtable IntroducerDetails = (Hashtable)htblAccountOpeningDT.get("htblIntrDetails");
		 String strLimitSanctionDate =  myformatter.format((Date)htblAccountOpeningDT.get("dtLmtSncDt"));
		 String strReviewDate =  myformatter.format((Date)htblAccountOpeningDT.get("dtReviewDate"));
		 String strCategory = (String)htblAccountOpeningDT.get("strCategory");
		 String strNominee = (String)htblAccountOpeningDT.get("strNominee");
		 String strJointHolder = (String)htblAccountOpeningDT.get("strJointHld");
		 String StatFreq = (String)htblAccountOpeningDT.get("StatFreq");
		 double dblDrawPower = ((Double)htblAccountOpeningDT.get("dblDrawPower")).doubleValue();
		 System.out.println(" Extracted extra data #############################");
		 String strDocSubFreq = (String) htblAccountOpeningDT.get("strDocSubFreq");
		 String strDocSubPeriod = (String) htblAccountOpeningDT.get("strDocSubPeriod");
		 System.out.println(" securednature &&&&&&&&&&&==============>"+strDocSubFreq);
		 System.out.println(" securednature &&&&&&&&&&&============>"+strDocSubPeriod);
		 String strLdBank = (String) htblAccountOpeningDT.get("LdBank");
		 double dblLimitSanctioned =((Double)htblAccountOpeningDT.get("dblLmtSanc")).doubleValue();
		 double LeadBankShare =((Double)htblAccountOpeningDT.get("LdBkShare")).doubleValue();
		 double OurBankShare =((Double)htblAccountOpeningDT.get("OurBkShare")).doubleValue();
		 String strLoanAgainstFD = (String)htblAccountOpeningDT.get("strOwnDeposit");
		 String strConsortiumAdvance = (String)htblAccountOpeningDT.get("Consortium");
	     System.out.println(" Extracted extra data =============="+strLdBank);
	     System.out.println(" Extracted extra data =============="+strConsortiumAdvance);
	     String strIntrBnk =(String)IntroducerDetails.get("IntroducerBank");
		 String strIntrBrn =(String)IntroducerDetails.get("IntroducerBranch");
		 String strIntrMod =(String)IntroducerDetails.get("IntroducerModule");
		 String strIntrSch =(String)IntroducerDetails.get("IntroducerScheme");
		 String strIntrAcc =(String)IntroducerDetails.get("IntroducerAcNo");
	     String strIntrCustID =(String)IntroducerDetails.get("IntroducerCustID");
		 String strIntrName =(String)IntroducerDetails.get("IntroducerName");
		 long   lngIntrISN  =(Long)IntroducerDetails.get("IntroducerISN");

			try
			{

				String strSelectName= "Select  NAME,CUSTOMERID,CUSTOMERISN  from customer  where BANK='" + sqlText(strBankBP) + "'and CUSTOMERID='"+ sqlText(strCustomerID)+"'";

				String strName ="";
				String strCustID ="";
				long lngCustISN = 0L;

				RowSet rs = dataDM.getRowSet(strSelectName);
				rs.beforeFirst();
				while (rs.next()) {
					strName  = rs.getString("NAME");
					strCustID  = rs.getString("CUSTOMERID");
					lngCustISN = rs.getLong("CUSTOMERISN");
				}
				 String strNextAccountNo = "";
				 String strStatus = "";
				 String dtOpenDateNew = "";
				 String dtDormantDt = "";

				 try
				 {
					 strNextAccountNo = (String) htblAccountOpeningDT.get("strAccountNo");
					 strStatus        = (String) htblAccountOpeningDT.get("strStatus");
					 dtOpenDateNew    = (String) htblAccountOpeningDT.get("strOpenDate");
					 dtDormantDt      = (String) htblAccountOpeningDT.get("strDormantDt");
				 }catch(Exception e)
				 {
					 throw new Exception("Failed to generate Next AccountNo");
				 }

				 long lngNextAccountISN;
				 try
				{
					 lngNextAccountISN = calculateDM.checkNextISN(strBankBP,strBranchBP);
				}catch(Exception e)
				{
					 throw new Exception("Failed to generate Next Account ISN");
				}
				// The status date is kept only for inoperative or dormant accounts
				String strStatusDt="";

				if(strStatus.equalsIgnoreCase("I"))
					strStatusDt="INOPERATIVEDATE";
				else if(strStatus.equalsIgnoreCase("D"))
					strStatusDt="DORMANCYDATE";

				String strNewStatusDt="INOPERATIVEDATE";

				if(strStatusDt.trim().equals(""))
				  dtDormantDt="";

				long lngAccIsnNew = lngNextAccountISN;
				System.out.println("--------------------------------------------------->"+dtDormantDt);
				 String INSERTSQL = "insert into AccountMaster(bank,branch,module,scheme,accountno,NameLong,NameShort,"
					+ "SecuredNature,CustomerID,Nominee,JointHolders,OpenDate,userid,applyinterest,customerisn,accountisn,limitsanctiondate,"
					+ "category,introducerbranch, introducermodule, introducerscheme, introduceracno, introducerisn, introducername,"
					+ " currencycode, graceperioddocs, sanctionletter, drawingpower,limitcode, sublimitcode, freezecode, reviewdate, statementofacfreq,"
					+ "consortiumadvance,consortiumleadbank,LEADBANKSHARE,OURBANKSHARE, LimitSanctioned,\tacctwiseintrate,"
					+ " unitofperiod, period, accountstatus,loanagainstfd," + strNewStatusDt + ") values ('" + sqlText(strBankBP) + "','"
					+ sqlText(strBranchBP) + "','"	+ sqlText(strModuleSD) + "','" + sqlText(strSchemeSD) + "','" + sqlText(strNextAccountNo) + "','"
					+ sqlText(strName) + "','" + sqlText(strNameShort) + "','" + sqlText(strSecuredNature)+ "','" + sqlText(strCustID) + "','"
					+ sqlText(strNominee) + "','" + sqlText(strJointHolder) +"','" + sqlText(dtOpenDateNew) + "','" + sqlText(strUserID) + "','"
					+ "Y" + "'," + lngCustISN + "," + lngAccIsnNew + ",'" + sqlText(strLimitSanctionDate) + "','"
					+ sqlText(strCategory) + "','" + sqlText(strIntrBrn) + "','" + sqlText(strIntrMod) + "','"
					+ sqlText(strIntrSch)  + "','" + sqlText(strIntrAcc) + "'," + lngIntrISN + ",'" + sqlText(strIntrName) + "','"
					+ sqlText(strCurrencyCode) + "'," + intGracePeriodDocs + ",'" + sqlText(strNotionalSanctionLetter) + "','"+dblDrawPower+"','"+sqlText(strLimitCode) + "','" + sqlText(strSubLimitCode) +"','N','" + sqlText(strReviewDate) + "','" + sqlText(StatFreq)
					+ "','" + sqlText(strConsortiumAdvance) + "','" + sqlText(strLdBank) + "',"+LeadBankShare+"," + OurBankShare + "," + dblLimitSanctioned  + ",'"
					+ sqlText(acctwiseintrate) + "','" + sqlText(strDocSubFreq) + "','" + sqlText(strDocSubPeriod) + "','" + sqlText(strStatus) + "','" + sqlText(strLoanAgainstFD) + "','" + sqlText(dtDormantDt) +"')";

				long lngErrCd = dataDM.addNewRecord(INSERTSQL);
				if(lngErrCd==0)
				{
					throw new Exception("records not inserted in AccountMaster");
				}
				//---------------  Authorisation Process ---------------------------------------------------------------
				if(strAuthReq.equalsIgnoreCase("N"))
				{
					String strPrc = "";
					String strAtt = "A" ;
					Vector parameterSpec = new Vector();
		 			parameterSpec.addElement("String");			// Bank
					parameterSpec.addElement("String");			// Branch
					parameterSpec.addElement("Date");				// System Date
					parameterSpec.addElement("String");			// Authorisation Status.
					parameterSpec.addElement("String");			// UserID
					parameterSpec.addElement("long");			// isn code
					parameterSpec.addElement("String");			// Process Name
					Vector data = new Vector();
					data.addElement(strBankBP);
					data.addElement(strBranchBP);
					data.addElement(strSysDt);
					data.addElement(strAtt);
					data.addElement(strUserID);
					data.addElement(String.valueOf(lngAccIsnNew));
					data.addElement(strPrc);   // Process Name - empty
					dataDM.callProcedure(9004,parameterSpec,data);
				}

	//------------------------------------------------Insert Account Data and Operation Mode---------------------------//
			   htblAccountOpeningDT.put("strBank",strBankBP);
			   htblAccountOpeningDT.put("strBranch",strBranchBP);
			   htblAccountOpeningDT.put("strModule",strModuleSD);
			   htblAccountOpeningDT.put("strScheme",strSchemeSD);
			   htblAccountOpeningDT.put("strAccountNo",strNextAccountNo);
			   htblAccountOpeningDT.put("lngAccountISN",new Long(lngNextAccountISN));
			   htblAccountOpeningDT.put("strNameCust",strName);
			   htblAccountOpeningDT.put("strNameLong",strName);
			   htblAccountOpeningDT.put("lngCustISN",new Long(lngCustISN));
			   htblAccountOpeningDT.put("strCustId",strCustID);


				 // Mark the account as authorised when no authorisation is required
				if(!strAuthReq.equalsIgnoreCase("Y")){
					 htblAccountOpeningDT.put("strAuthorise","Y");
				}

				///Insert Account Data

				boolean bAccount = insertAccountNew(htblAccountOpeningDT);
				Hashtable htblOperMode = new Hashtable();
				htblOperMode.put("strBank",strBankBP);
			    htblOperMode.put("strBranch",strBranchBP);
			    htblOperMode.put("strModule",strModuleSD);
			    htblOperMode.put("strScheme",strSchemeSD);
			    htblOperMode.put("strAccountNo",strNextAccountNo);
			    htblOperMode.put("lngAccountISN",new Long(lngNextAccountISN));
			    htblOperMode.put("strModeOfOperation",strModeOfOperation);
			    htblOperMode.put("strUserId",strUserID);
			    if(blnIsLookupOthers)
			     insertAcOperationMode(htblOperMode);//insert mode of operation for new account

			//-------------------**************Code for MISCODE COLLN ****************----------

	 		Hashtable hstMisMainSub= new Hashtable();

 			hstMisMainSub.put("strBankBP", strBankBP);
		    hstMisMainSub.put("strBranchBP", strBranchBP);
			hstMisMainSub.put("strModuleSD", strModuleSD);
			hstMisMainSub.put("strSchemeSD", strSchemeSD);
			hstMisMainSub.put("strNextAccNo", strNextAccountNo);
		    hstMisMainSub.put("lngBPNextISN", new Long(lngNextAccountISN));

			//if MIS codes were given, insert them for the account and then for the customer
			if(htblMISCodeCollnDT.size() > 0)
			{
				ArrayList aListMis= insAcMisCd(hstMisMainSub, htblMISCodeCollnDT);
				Hashtable hstAccIsnAL=(Hashtable) aListMis.get(0);
				Hashtable hstMainCdAL= (Hashtable) aListMis.get(1);
				Hashtable hstSubCdAL=(Hashtable)aListMis.get(2);;
				try
				{
					int intRow=hstAccIsnAL.size();
					for(int cnt=1;cnt<=intRow;cnt++)
					{
						/********Calling method for insert MIS Code data******************/
						insCustMisCd(strBankBP, (String)hstMainCdAL.get("strMainCodeAL"+ cnt), (String)hstSubCdAL.get("strSubCodeAL"+ cnt),
									(Long)hstAccIsnAL.get("lngAccIsnAL"+ cnt), strCustID, lngCustISN);
					}


				}
				catch(Exception e)
				{
					throw new Exception("Error while inserting MIS Code : "+ e);
				}
			}

			hstMisMainSub= new Hashtable();
			hstMisMainSub.put("strNextAccNo", strNextAccountNo);
			hstMisMainSub.put("strCustIdCst", strCustID);
			hstMisMainSub.put("strNameCust", strName);
			hstMisMainSub.put("lngBPNextISN", new Long(lngNextAccountISN));
			hstMisMainSub.put("lngCustIsnCst",new Long (lngCustISN));

			rs = null;
			dataDM = null;
			calculateDM = null;

			 return hstMisMainSub;
		   }
		catch(Exception ex)
		{
			 throw ex;
		}  //end of catch
		finally
		{
				dataDM = null;
				calculateDM = null;
		}
	 	}

	private static String sqlText(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}
}
