package dm.ejb.accounts;
import dm.common.DMObject;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that opens an account (the messages call it TL) from an input table plus MIS
 * details, and optionally a linked interest account.
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean
{
    public static Class beanClass;

	/**
	 * Writes the AccountMaster row, authorisation, operation mode and MIS codes, then returns the
	 * new account number, ISN and customer keys. Any key unboxed below (Boolean, Long, Integer,
	 * Double) must be present, or a NullPointerException is thrown before anything is written.
	 */
	public Hashtable getTLAccOpening(Hashtable htblGetTLIp,Hashtable htMISDetailsIn) throws Exception
	{
		String strApplyInt = "Y";
		Date dtLmtSncDt = new Date(0,0,0);
		Hashtable htOutData = new Hashtable();
		String strQry = "";
		String strAcNo = "";
		String strModeOfOperation="";
		String strNominee = "";
		String strJoint = "";
		long lngBaseAccISN=0;
		String strSancltr ="";
		String strLimitCode = "";
		String strSubLimitCode = "";
		long lngIntrISNMod=0;
		CalculateCtlr objCalCtlr = null;
		int iPeriod = 0;
		int iMoraPer = 0;
	    DataCtlr objData = null;
		String strAuthReq = "";
		String strStatementFreq="";
		String strOwnDeposit="";
		String strSecuredNature="";
		double dblLimitScantioned = 0.0d;
		double dblDrawPower = 0.0d;
		double dblMrgPercent = 0.0d;
		String strCategory = "";
		String strModOfInterest="";
		String strLdBank = "";
		String strCustID= "";
		long lngIsn = 0;
		String strCustNam ="";
		String strConsortium="";

		boolean blnIsLookupOthers = ((Boolean)htblGetTLIp.get("blnIsLookupOthers")).booleanValue();
		strModeOfOperation = (String)htblGetTLIp.get("strModeOfOperation");
		String strNameShort=(String)htblGetTLIp.get("strNameShort");
		String strBankBP = (String)htblGetTLIp.get("strBankBP");
		String strBranchBP = (String)htblGetTLIp.get("strBranchBP");
		String strModuleSD = (String)htblGetTLIp.get("strModuleSD");
		String strSchemeSD=(String)htblGetTLIp.get("strSchemeSD");


		Date date1 = (java.sql.Date)htblGetTLIp.get("dtCurday");
		// The pattern ends in a space, so every formatted date carries a trailing blank. The month
		// is a locale-dependent abbreviation.
		SimpleDateFormat sdFormat = new SimpleDateFormat("dd-MMM-yyyy ");
		String strSysDate = sdFormat.format(date1);
		String strDate = strSysDate;


		// The open date can be overridden by the caller. strSysDate stays the current day and is
		// still used for authorisation and for the interest account's open date.
		if(htblGetTLIp.containsKey("dtAcctOpenDate"))
		{
			Date dtAcctOpenDate = new Date(0,0,0);
			strDate = sdFormat.format((Date)htblGetTLIp.get("dtAcctOpenDate"));
		}
		String strDefCurrID = (String)htblGetTLIp.get("strDefCurrID");
		String strCustIdCust = (String)htblGetTLIp.get("strCustIdCust");
		String strUserId = (String)htblGetTLIp.get("strUserId");
		long lngCustIsnCust = ((Long)htblGetTLIp.get("lngCustIsnCust")).longValue();

		Date dtLmtSncDt1 = (java.sql.Date)htblGetTLIp.get("dtLmtSncDt");
		iPeriod = ((Integer)htblGetTLIp.get("intPeriod")).intValue();
		iMoraPer = ((Integer)htblGetTLIp.get("intMoratPeriodMths")).intValue();
		Date dtDueDt1 = (java.sql.Date)htblGetTLIp.get("dtDueDt");
		String strIntPayRepayMode = (String)htblGetTLIp.get("strIntPayRepay");
		strCategory = (String)htblGetTLIp.get("strCategory");


		dblLimitScantioned = ((Double)htblGetTLIp.get("dblLmtSanc")).doubleValue();
		strNominee = (String)htblGetTLIp.get("strNominee");
		strJoint = (String)htblGetTLIp.get("strJointHld");
		strSancltr=(String)htblGetTLIp.get("strSanctionLetter");
		strLimitCode = (String)htblGetTLIp.get("strLimitCode");
		strSubLimitCode = (String)htblGetTLIp.get("strSubLimitCode");
		strAuthReq = (String)htblGetTLIp.get("strAuthReq");
		strStatementFreq = (String)htblGetTLIp.get("StatFreq");
		dblDrawPower = ((Double)htblGetTLIp.get("dblDrawPower")).doubleValue();
		strOwnDeposit = (String)htblGetTLIp.get("OwnDeposit");
		strSecuredNature = (String)htblGetTLIp.get("securedNature");
		strModOfInterest = (String)htblGetTLIp.get("strAcctWiseIntRt");
		dblMrgPercent = ((Double)htblGetTLIp.get("MarginAppl")).doubleValue();
		strLdBank = (String)htblGetTLIp.get("LdBank");
		strConsortium = (String)htblGetTLIp.get("Consortium");
		double dblLedBnkShare = ((Double)htblGetTLIp.get("dblLedBnkShare")).doubleValue();
		double dblOurBnkShare = ((Double)htblGetTLIp.get("dblOurBnkShare")).doubleValue();
		System.out.println(" Extracted extra data ==============" + strLdBank);
		System.out.println(" Extracted extra data ==============" + strConsortium);

		Hashtable htblIntrDetails=(Hashtable)htblGetTLIp.get("htblIntrDetails");

		String strIntrBankMod =(String)htblIntrDetails.get("IntroducerBank");
		String strIntrBranchMod =(String)htblIntrDetails.get("IntroducerBranch");
		String strIntrModuleMod =(String)htblIntrDetails.get("IntroducerModule");
		String strIntrSchemeMod =(String)htblIntrDetails.get("IntroducerScheme");
		String strIntrAcNoMod =(String)htblIntrDetails.get("IntroducerAcNo");
		String strIntrCustIDMod =(String)htblIntrDetails.get("IntroducerCustID");
		String strIntrNameMod =(String)htblIntrDetails.get("IntroducerName");
		// Unboxed to long, so IntroducerISN must not be null.
		lngIntrISNMod  =(Long)htblIntrDetails.get("IntroducerISN");
		SimpleDateFormat sdf =  new SimpleDateFormat("dd-MMM-yyyy ");
		// dtLmtSncDt and dtDueDt are required; formatting a null date throws.
		String strLimSansDt = sdf.format(dtLmtSncDt1);
		String strReviewDt = sdf.format(dtDueDt1);
		CalculateCtlrHome objCalCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		objCalCtlr = objCalCtlrHome.create();
		DataCtlrHome objDataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		objData = objDataHome.create();
		try
		{

			RowSet rsIntr = objData.getRowSet("Select  NAME,CUSTOMERID,CUSTOMERISN  from customer  where BANK='" + sqlText(strBankBP) + "'and CUSTOMERID='" + sqlText(strCustIdCust) + "'");

			try
			{
				// Any failure here, including a SQL error, is rethrown with one generic message
				// and the cause is dropped.
				if(!rsIntr.next())
					throw new Exception("No Record Found");
				else
					rsIntr.beforeFirst();
			}

			catch(Exception exception)
			{
				throw new Exception("Failed to extract fields from customer table");
			}

			rsIntr.beforeFirst();

			// If several rows match, the last row's name, ID and ISN win.
			while(rsIntr.next())
			{
				strCustNam = rsIntr.getString("NAME");
				strCustID = rsIntr.getString("CUSTOMERID");
				lngIsn = rsIntr.getLong("CUSTOMERISN");
			}

			try
			{
			strAcNo = objCalCtlr.getNextAccNo(strBankBP,strBranchBP,strModuleSD,strSchemeSD);
			}
			catch(Exception exception)
			{
				throw new Exception("Failed to getNextAcctNO");
			}

			try
			{
			lngBaseAccISN = objCalCtlr.checkNextISN(strBankBP,strBranchBP);
			}
			catch(Exception exception)
			{
				throw new Exception("Failed to GetNextISN");
			}

			try
			{
				strQry = "insert into AccountMaster " +
						 "(bank,branch,module,scheme,accountno,namelong,nameshort,securednature,customerid,nominee,jointholders," +
						 "opendate,userid,applyinterest,customerisn,accountisn,limitsanctiondate,period,moratoriumperiod," +
						 "reviewdate,limitsanctioned,intpayrepaymode,category, introducerbranch, introducermodule, introducerscheme," +
						 " introduceracno, introducerisn, introducername, currencycode, sanctionletter,drawingpower,limitcode,sublimitcode," +
						 "freezecode,unitofperiod,statementofacfreq,loanagainstfd,consortiumadvance,consortiumleadbank," +
						 "acctwiseintrate,marginpc,Ourbankshare,Leadbankshare) "+
						 " values " +
						 " ('" + sqlText(strBankBP) +"','"+ sqlText(strBranchBP) +"','"+ sqlText(strModuleSD) +"','"+sqlText(strSchemeSD) +"','"+ sqlText(strAcNo) +"','"+sqlText(strCustNam) +"','"+
						 sqlText(strNameShort) + "','"+ sqlText(strSecuredNature) + "','" + sqlText(strCustID) + "','" + sqlText(strNominee) + "','" +
						 sqlText(strJoint) + "','"+ sqlText(strDate) + "','"+ sqlText(strUserId) + "','" +	"Y"+"',"+ lngIsn + "," +
						 lngBaseAccISN + ",'"+ sqlText(strLimSansDt) +"',"+ iPeriod +"," + iMoraPer + ",'" + sqlText(strReviewDt) + "'," +
						 dblLimitScantioned + ",'" + sqlText(strIntPayRepayMode) +"','" + sqlText(strCategory) +"','" + sqlText(strIntrBranchMod) +"','" + sqlText(strIntrModuleMod) + "','" +
						 sqlText(strIntrSchemeMod) + "','" + sqlText(strIntrAcNoMod) + "'," + lngIntrISNMod + ",'" + sqlText(strIntrNameMod) + "','" + sqlText(strDefCurrID) + "','"
						 + sqlText(strSancltr) + "','" + dblDrawPower + "','" + sqlText(strLimitCode) + "','" + sqlText(strSubLimitCode) +
						 "',"+"'N','M','" +sqlText(strStatementFreq) + "','" + sqlText(strOwnDeposit) + "','"+sqlText(strConsortium)+"','"+
						 sqlText(strLdBank)+"','" + sqlText(strModOfInterest) + "','" + dblMrgPercent + "'," + dblOurBnkShare + "," + dblLedBnkShare + ")";

				// The insert must affect exactly one row.
				if(objData.addNewRecord(strQry)!= 1)
					throw new Exception("records not inserted in AccountMaster");

				// Only when authorisation is not required, procedure 9004 is called at once with
				// option "A". vTypes and vValues are positional and must keep the same length and
				// order. The "Date" slot receives the formatted string, and the "long" slot
				// receives the ISN as text.
				if(strAuthReq.equalsIgnoreCase("N")) {
					String strAuthID = "";
					String strAuthOpt = "A";

					Vector vTypes=new Vector();
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("Date");
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("long");
	                vTypes.addElement("String");

	                Vector vValues=new Vector();
	                vValues.addElement(strBankBP) ;
	                vValues.addElement(strBranchBP);
	                vValues.addElement(strSysDate);
	                vValues.addElement(strAuthOpt);
	                vValues.addElement(strUserId);
	                vValues.addElement(String.valueOf(lngBaseAccISN));
	                vValues.addElement(strAuthID);
	                objData.callProcedure(9004,vTypes,vValues);
				}
			}
			catch(Exception e1)
			{
				throw new Exception("TL:Failed to insert into AccountMaster table");
			}

			// The caller's input table is modified in place. These keys feed insertAccountNew and
			// stay visible to the caller afterwards.
			htblGetTLIp.put("strBank",strBankBP);
			htblGetTLIp.put("strBranch",strBranchBP);
			htblGetTLIp.put("strModule",strModuleSD);
			htblGetTLIp.put("strScheme",strSchemeSD);
			htblGetTLIp.put("strAccountNo",strAcNo);
			htblGetTLIp.put("lngAccountISN",new Long(lngBaseAccISN));
			htblGetTLIp.put("strNameCust", strCustNam);
			htblGetTLIp.put("strNameLong",strCustNam);
			htblGetTLIp.put("lngCustISN",new Long(lngIsn));
			htblGetTLIp.put("strCustId",strCustID); //Customer key

			// strAuthorise is set only on this path; otherwise the key is left as the caller
			// supplied it.
			if(strAuthReq.equalsIgnoreCase("N"))
				htblGetTLIp.put("strAuthorise","Y");

			insertAccountNew(htblGetTLIp);
			Hashtable htblAcOprModeIn=new Hashtable();

			htblAcOprModeIn.put("strBank",strBankBP);
			htblAcOprModeIn.put("strBranch",strBranchBP);
			htblAcOprModeIn.put("strModule",strModuleSD);
			htblAcOprModeIn.put("strScheme",strSchemeSD);
			htblAcOprModeIn.put("strAccountNo",strAcNo);
			htblAcOprModeIn.put("lngAccountISN",new Long(lngBaseAccISN));
			htblAcOprModeIn.put("strModeOfOperation",strModeOfOperation);
			htblAcOprModeIn.put("strUserId",strUserId);

			// The operation-mode row is written only when the caller asked for it.
			if(blnIsLookupOthers)
			{
				insertAcOperationMode(htblAcOprModeIn);
			}

			Hashtable htblInputMIS = new Hashtable();
			htblInputMIS.put("strBankBP",strBankBP);
			htblInputMIS.put("strBranchBP",strBranchBP);
			htblInputMIS.put("strModuleSD",strModuleSD);
			htblInputMIS.put("strSchemeSD",strSchemeSD);
			htblInputMIS.put("strNextAccNo",strAcNo);
			htblInputMIS.put("lngBPNextISN",new Long(lngBaseAccISN));
			// The list holds three tables: index 0 account ISNs, 1 main codes, 2 sub codes. Their
			// keys are suffixed 1..n.
			ArrayList alMIS  = insAcMisCd(htblInputMIS,htMISDetailsIn);
			Hashtable hAccIsn = (Hashtable) alMIS.get(0);
			Hashtable hMainCode = (Hashtable) alMIS.get(1);
			Hashtable hSubCode = (Hashtable) alMIS.get(2);


			try
			{
				// The count comes from hAccIsn. hMainCode and hSubCode are assumed to carry the
				// same suffixes, e.g. size 2 reads strMainCodeAL1 and strMainCodeAL2.
				for(int j = 1; j<=hAccIsn.size(); j++)
				{
					insCustMisCd(strBankBP,(String)hMainCode.get("strMainCodeAL"+j),(String)hSubCode.get("strSubCodeAL"+j),
					(Long)hAccIsn.get("lngAccIsnAL"+j),strCustID,lngIsn);
				}
			}

			catch(Exception e)
			{
				throw new Exception("Error while inserting MIS Code : "+e);
			}

			htOutData.put("strNextAccNo",strAcNo);
			htOutData.put("strCustIdCst", strCustID);
			htOutData.put("strNameCust", strCustNam);
			htOutData.put("lngBPNextISN",new Long(lngBaseAccISN));
			htOutData.put("lngCustIsnCst", new Long(lngIsn));
			// Saved before lngBaseAccISN is reused for the interest account. From here on,
			// lngBaseAccountIsn is the base account and lngBaseAccISN is the interest account.
			String strBaseAccountNo = strAcNo;
			long lngBaseAccountIsn = lngBaseAccISN;

			// open the interest account and link the base account to it
			if(isSupportsInterestScheme(strBankBP,strBranchBP,strModuleSD,strSchemeSD))
			{
				// This overwrites the introducer table, whose values were already read. If null is
				// returned, module and scheme stay empty strings.
				htblIntrDetails = getIntrestModScheme(strBankBP,strBranchBP,strModuleSD,strSchemeSD);
				String strIntrAcModule = "";
				String strIntrAcScheme = "";

				if(htblIntrDetails != null)
				{
					strIntrAcModule = (String)htblIntrDetails.get("strIntAcModule");
					strIntrAcScheme = (String)htblIntrDetails.get("strIntAcScheme");
				}

				try
				{
					// A fresh ISN for the interest account; the base ISN is kept in
					// lngBaseAccountIsn.
					lngBaseAccISN = objCalCtlr.checkNextISN(strBankBP,strBranchBP);
				}
				catch(Exception exception)
				{
					throw new Exception("AccountISN generation failed");
				}

				// The interest account reuses the base account number under the interest module
				// and scheme, and points back to the base account.
				strQry = "insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,"+
						 "NameLong,NameShort,CustomerID,Nominee,JointHolders,OpenDate,USERID,"+
						 "ApplyInterest,CustomerISN,ACCOUNTISN,LimitSanctionDate,Period ,"+
						 "MoratoriumPeriod,ReviewDate,LimitSanctioned,IntPayRepayMode,Category," +
						 "CURRENCYCODE," +
						 "BaseBranch,BaseModule,BaseScheme,BaseAccountNo,BaseAccountISN,FREEZECODE)"
						 +" values " +
						 " ('" + sqlText(strBankBP) +"','"+ sqlText(strBranchBP) +"','"+ sqlText(strIntrAcModule) +"','"+ sqlText(strIntrAcScheme) +"','"+ sqlText(strAcNo) +"','"+
						 sqlText(strCustNam) +"','"+ sqlText(strNameShort) + "','" + sqlText(strCustID) + "','" + sqlText(strNominee) + "','" +
						 sqlText(strJoint) + "','"+ sqlText(strSysDate) + "','"+ sqlText(strUserId) + "','" +
						 "Y"+"',"+ lngIsn + "," + lngBaseAccISN + ",'"+ sqlText(strLimSansDt) +"',"+
						 iPeriod +"," + iMoraPer + ",'" + sqlText(strReviewDt) + "'," + dblLimitScantioned + "," +
						 "'" + sqlText(strIntPayRepayMode) +"','" + sqlText(strCategory) +"','" + sqlText(strDefCurrID) + "','" +
						 sqlText(strBranchBP) + "','" + sqlText(strModuleSD) + "','" + sqlText(strSchemeSD) + "','" +
						 sqlText(strBaseAccountNo)  +"'," + lngBaseAccountIsn + ",'N')";

				System.out.println(" Query for insertion ==============\n" + strQry);

				// Unlike the first insert, only zero rows is treated as failure here.
				if(objData.addNewRecord(strQry)==0)
					throw new Exception("records not inserted in AccountMaster");

				if(strAuthReq.equalsIgnoreCase("N"))
				{
					String strAuthID = "";
					String strAuthOpt = "A";

					Vector vTypes=new Vector();
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("Date");
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("long");
	                vTypes.addElement("String");

	                Vector vValues=new Vector();
	                vValues.addElement(strBankBP) ;
	                vValues.addElement(strBranchBP);
	                vValues.addElement(strSysDate);
	                vValues.addElement(strAuthOpt);
	                vValues.addElement(strUserId);
	                vValues.addElement(String.valueOf(lngBaseAccISN));
	                vValues.addElement(strAuthID);

					objData.callProcedure(9004,vTypes,vValues);
				}

				// This completes the two-way link: the base row (found by its own ISN) now
				// references the interest account's ISN, module, scheme and number. If no row is
				// updated, an SQLException is thrown.
				if(objData.updateRecord(
								"\tUpdate AccountMaster set " +
								"BaseAccountISN = " + lngBaseAccISN + " , " +
								"BaseBranch= '" + sqlText(strBranchBP) + "'  " +
								", BaseModule= '" + sqlText(strIntrAcModule) + "'  " +
								", BaseScheme= '" + sqlText(strIntrAcScheme) + "'\t" +
								", BaseAccountNo ='" + sqlText(strAcNo) + "' " +
								"where Bank = '"+ sqlText(strBankBP) +"' and " +
								"AccountISN = " + lngBaseAccountIsn) == 0 )
					throw new SQLException("Error during updation of Account Master.");

				// Present only when an interest account was opened; it holds the interest
				// account's ISN, not the base one.
				htOutData.put("BaseAccountISN",new Long(lngBaseAccISN));
			}


		}//...End of TRY



		finally
		{
			// Only the local references are cleared here; the bean instances are not removed.
			objCalCtlrHome = null;
			objCalCtlr = null;
			objDataHome = null;
			objData = null;
		}
		return htOutData;
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, e.g. O'Neil becomes
	 * O''Neil. A null argument becomes the text "null".
	 */
	private static String sqlText(String strValue)
	{
		return String.valueOf(strValue).replace("'", "''");
	}

}
