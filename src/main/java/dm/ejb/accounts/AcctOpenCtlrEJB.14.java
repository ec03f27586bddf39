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
 * Session bean that opens term loan accounts and writes the related master, operation mode and MIS
 * code rows.
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean
{

	public static Class beanClass;

	/**
	 * Opens a term loan account. When the scheme supports an interest
	 * scheme, a linked interest account is opened as well.
	 * 
	 * @param tlInput
	 * @param htblMisData
	 * @return Hashtable
	 * @exception Exception
	 */
	public Hashtable getTLAccountOpening(Hashtable tlInput,Hashtable htblMisData) throws Exception
	{

		Date  dt = new Date(0,0,0);
		ArrayList  alMis = null;
		String approve="Y";
		RowSet rst = null;

		Hashtable  htblRet = new Hashtable();

		String strBankAM = "";
		String strBranchAM = "";
		String strModuleAM = "";
		String strSchemeAM = "";
		String strAccountNoAM = "";
		long   lngAccountISNAM = 0;
		String strNameShortAM="";
		String strNameLong="";
		String strBaseAccountNo = "";
		String strOpenDate = "";
		String strDormantDate = "";

		String strAcctWiseIntRate = "";
		double dgblOurShare = 0.0;
		double dblLdBkShare = 0.0;
		String strLdBank = "";
		String strConsortium = ""; 
		String strStatus = "";
		String strOwnDeposit = "";
		long  lngCustIsnCust = 0;

		String strDrawPower="";
		String strSecuredNature="";
		String strSanctionLetter="";
		String strLimitCode="";
		String strSubLimitCode="";
		
		
		int periodInDays=0;
		
		// These unboxing casts throw NullPointerException when a key is missing and
		// ClassCastException when a value has a different type.
		boolean blIsLookupOthers = ((Boolean) tlInput.get("blnIsLookupOthers")).booleanValue();
		String strModeOfoperation = (String) tlInput.get("strModeOfOperation");
		String strNameShort = (String) tlInput.get("strNameShort");
		String strBank = (String) tlInput.get("strBankBP");
		String strBranch = (String) tlInput.get("strBranchBP");
		String strModule = (String) tlInput.get("strModuleSD");
		String strScheme = (String) tlInput.get("strSchemeSD");
		Date dt2 = (Date)tlInput.get("dtCurday");		
		// The pattern ends with a space, so every formatted date carries a trailing blank. Month
		// abbreviations follow the default locale.
		String strCurday = new SimpleDateFormat("dd-MMM-yyyy ").format(dt2);	
		
		String strCurcode = (String) tlInput.get("strDefCurrID");
		String strnametxt = (String) tlInput.get("strCustIdCust");	
		String strUserId = (String) tlInput.get("strUserId");
		long lngCustIsn = ((Long)tlInput.get("lngCustIsnCust")).longValue();
		Date strlimitsdt = (Date) tlInput.get("dtLmtSncDt");
		int strPeriod= ((Integer) tlInput.get("intPeriod")).intValue();
		int strMPeriod= ((Integer) tlInput.get("intMoratPeriodMths")).intValue();
		Date strdtReviewDate = (Date) tlInput.get("dtDueDt");
		String strIntrPayRep = (String) tlInput.get("strIntPayRepay");
		String strCategory = (String) tlInput.get("strCategory");
		double strLmtSancAmt = ((Double) tlInput.get("dblLmtSanc")).doubleValue();
		String strNomination = (String) tlInput.get("strNominee");
		String strJointHolder = (String) tlInput.get("strJointHld");

		strSanctionLetter = (String) tlInput.get("strSanctionLetter");
		strLimitCode = (String) tlInput.get("strLimitCode");
		strSubLimitCode = (String)tlInput.get("strSubLimitCode");
		String StrAuthReq = (String) tlInput.get("strAuthReq");
		
		String StrStatFreq = (String) tlInput.get("StatFreq");
		// Stored as the double's text form; for example, 5000 becomes "5000.0".
		strDrawPower  =  (double) ((Double) tlInput.get("dblDrawPower")).doubleValue() +"";
		strOwnDeposit = (String)tlInput.get("OwnDeposit");
		strSecuredNature = (String)tlInput.get("securedNature");
		
		strAcctWiseIntRate = (String) tlInput.get("strAcctWiseIntRt");
		
		strLdBank = (String)tlInput.get("LdBank");
		dgblOurShare = ((Double) tlInput.get("OurBkShare")).doubleValue();
		dblLdBkShare = ((Double) tlInput.get("LdBkShare")).doubleValue();
		strConsortium = (String)tlInput.get("Consortium");
		
		periodInDays = ((Integer) tlInput.get("periodInDays")).intValue();
System.out.println(" Extracted extra data ==============" +strLdBank);
System.out.println(" Extracted extra data ==============" +strConsortium );
					

		// htblIntrDetails must be present, and IntroducerISN must hold a Long.
		Hashtable dtOpening =  (Hashtable)tlInput.get("htblIntrDetails");	
		
		String IntroBank = (String)dtOpening.get("IntroducerBank");			
		String IntroBranch = (String)dtOpening.get("IntroducerBranch");			
		String IntroModule = (String)dtOpening.get("IntroducerModule");			
		String IntroScheme = (String)dtOpening.get("IntroducerScheme");			
		String IntroAcntNo = (String)dtOpening.get("IntroducerAcNo");		
		String IntroCustomerId = (String)dtOpening.get("IntroducerCustID");			
		String IntroName = (String)dtOpening.get("IntroducerName");			
		long IntroDocNo = ((Long)dtOpening.get("IntroducerISN")).longValue();			

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
		String strlimitsdt1 = sdf.format(strlimitsdt);			
		String strdtReviewDate1 = sdf.format(strdtReviewDate);
		// Both beans are created before the try block, and the finally block only drops these
		// references.
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try
		{		
			// Fetch the customer's name, ID and ISN
			rst = dataCtlr.getRowSet("Select "+" NAME,CUSTOMERID,CUSTOMERISN "+
				" from customer "+				
				" where BANK='"+sqlText(strBank)+"'and CUSTOMERID='"+sqlText(strnametxt)+"'");
			
			try
			{	
				// At least one customer row must exist. The catch below replaces "No Record Found"
				// with its own message, so callers only ever see "Failed to extract fields from
				// customer table".
				if(rst.next())
				{
					rst.beforeFirst();
				}
				else
				{
					throw new Exception("No Record Found");
				}
			}
			catch(Exception e)
			{
				throw new Exception("Failed to extract fields from customer table");
			}			
			rst.beforeFirst();
			
			// If more than one customer row matches, the values from the last row are the ones
			// kept.
			while(rst.next())
			{
				strNameLong =rst.getString("NAME");
				// This overwrites the customer ID passed in with the ID stored in the customer
				// table.
				strnametxt  =rst.getString("CUSTOMERID");
				lngCustIsnCust =rst.getLong("CUSTOMERISN");
			}
			
			try
			{				
				strAccountNoAM = (String) tlInput.get("strAccountNo");				
				strStatus = (String)tlInput.get("strStatus");
				strOpenDate = (String)tlInput.get("strOpenDate");
				strDormantDate = (String)tlInput.get("strDormantDt");
			}
			catch(Exception e)
			{
				throw new Exception("Failed to getNextAcctNO");
			}
			try
			{				
				lngAccountISNAM = calculateCtlr.checkNextISN(strBank,strBranch);
			}
			catch(Exception e)
			{
				throw new Exception("Failed to GetNextISN");
			}
				String strCharge="";
				if (strStatus.equalsIgnoreCase("I"))
					strCharge="INOPERATIVEDATE";
				else if (strStatus.equalsIgnoreCase("D"))
					strCharge="DORMANCYDATE";			
			if (strCharge.trim().equals("")) 
			{
					strDormantDate="";
			}
			strCharge="INOPERATIVEDATE";	
			System.out.println("--------------------------------------------------->"+strDormantDate);
                        try
			{
				StringBuffer sbInAcnt = new StringBuffer();
				sbInAcnt.append("insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong,NameShort,SecuredNature,CustomerID,Nominee,JointHolders,OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN,LimitSanctionDate,Period,MoratoriumPeriod,ReviewDate,LimitSanctioned,IntPayRepayMode,Category, IntroducerBranch, IntroducerModule, IntroducerScheme, IntroducerAcNo, IntroducerISN, IntroducerName, CURRENCYCODE, SanctionLetter,DrawingPower,LimitCode,SubLimitCode,FREEZECODE,UNITOFPERIOD,STATEMENTOFACFREQ,LOANAGAINSTFD,Consortiumadvance,Consortiumleadbank,LEADBANKSHARE,OURBANKSHARE,ACCTWISEINTRATE,accountstatus,"+strCharge+",PERIODDAYS) ");
				sbInAcnt.append(" values ");
				sbInAcnt.append(" ('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAccountNoAM)+"','"+sqlText(strNameLong)+"','"+sqlText(strNameShort)+"','"+sqlText(strSecuredNature)+"','"+sqlText(strnametxt)+"','"+sqlText(strNomination)+"','"+sqlText(strJointHolder)+"','"+sqlText(strOpenDate)+"','"+sqlText(strUserId)+"','"+approve+"',"+lngCustIsnCust+","+lngAccountISNAM+",'"+strlimitsdt1+"',"+strPeriod+","+strMPeriod+",'"+strdtReviewDate1+"',"+strLmtSancAmt+",'"+sqlText(strIntrPayRep)+"','"+sqlText(strCategory)+"','"+sqlText(IntroBranch)+"','"+sqlText(IntroModule)+"','"+sqlText(IntroScheme)+"','"+sqlText(IntroAcntNo)+"',"+IntroDocNo+",'"+sqlText(IntroName)+"','"+sqlText(strCurcode)+"','"+sqlText(strSanctionLetter)+"','"+strDrawPower+"','"+sqlText(strLimitCode)+"','"+sqlText(strSubLimitCode)+"','N','M','"+sqlText(StrStatFreq)+"','"+sqlText(strOwnDeposit)+"','"+sqlText(strConsortium)+"','"+sqlText(strLdBank)+"',"+dblLdBkShare+","+dgblOurShare+",'"+sqlText(strAcctWiseIntRate)+"','"+sqlText(strStatus)+"','"+sqlText(strDormantDate)+"','"+periodInDays+"')");
				
			System.out.println(" executing qry for accoutopening TL===============\n" + sbInAcnt.toString());
	    
				// Exactly one inserted row counts as success, and any other count throws. The
				// catch below also replaces failures from callProcedure, so an authorisation error
				// surfaces as "TL:Failed to insert into AccountMaster table".
				if (dataCtlr.addNewRecord(sbInAcnt.toString()) == 1)
	    		{
	    			// Compared case-insensitively. A null strAuthReq throws NullPointerException
	    			// here.
	    			if(StrAuthReq.equalsIgnoreCase("N"))
	    			{
	    				// Authorise the new account right away
	    				String strRemarks = "";
	    				String strAuthStatus = "A";
	    				// vecTypes and vecValues are parallel lists of seven entries, and their
	    				// order must match procedure 9004's parameters. The date goes in as the
	    				// formatted strCurday text and the ISN as a String, even though the
	    				// declared types are Date and long.
	    				Vector vecTypes = new Vector();
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("Date");
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("long");
	    				vecTypes.addElement("String");
	    				Vector vecValues = new Vector();
	    				vecValues.addElement(strBank);
	    				vecValues.addElement(strBranch);
	    				vecValues.addElement(strCurday);
	    				vecValues.addElement(strAuthStatus);
	    				vecValues.addElement(strUserId);
	    				vecValues.addElement(String.valueOf(lngAccountISNAM));
	    				vecValues.addElement(strRemarks);
	    				dataCtlr.callProcedure(9004,vecTypes,vecValues);
	    			}							
	    		}
				else		    		
	    			throw new Exception("records not inserted in AccountMaster"); 		    	
			} 
			catch(Exception e)
			{	
					throw new Exception("TL:Failed to insert into AccountMaster table");
			}
			
			// The caller's tlInput is changed in place with these keys before it is passed to
			// insertAccountNew.
			tlInput.put("strBank",strBank);
			tlInput.put("strBranch",strBranch);
			tlInput.put("strModule",strModule);
			tlInput.put("strScheme",strScheme);
			tlInput.put("strAccountNo",strAccountNoAM);
			tlInput.put("lngAccountISN",new Long(lngAccountISNAM));
			tlInput.put("strNameCust",strNameLong);
			tlInput.put("strNameLong",strNameLong);
			tlInput.put("lngCustISN",new Long(lngCustIsnCust)); 
			tlInput.put("strCustId",strnametxt);
			// strAuthorise is set only when the account was authorised immediately above.
			if(StrAuthReq.equalsIgnoreCase("N"))
				tlInput.put("strAuthorise","Y");

			insertAccountNew(tlInput);	
			
			Hashtable htblAcOprMode = new Hashtable();
			htblAcOprMode.put("strBank",strBank);
			htblAcOprMode.put("strBranch",strBranch);
			htblAcOprMode.put("strModule",strModule);
			htblAcOprMode.put("strScheme",strScheme);
			htblAcOprMode.put("strAccountNo",strAccountNoAM);
			htblAcOprMode.put("lngAccountISN",new Long(lngAccountISNAM));
			htblAcOprMode.put("strModeOfOperation",strModeOfoperation);		
			htblAcOprMode.put("strUserId",strUserId);
					
			// The operation mode row is written only when blnIsLookupOthers is true.
			if(blIsLookupOthers)
				insertAcOperationMode(htblAcOprMode);
			
			Hashtable htblAcMisCode = new Hashtable();
			htblAcMisCode.put("strBankBP",strBank);
			htblAcMisCode.put("strBranchBP",strBranch);
			htblAcMisCode.put("strModuleSD",strModule);
			htblAcMisCode.put("strSchemeSD",strScheme);
			htblAcMisCode.put("strNextAccNo",strAccountNoAM);
			htblAcMisCode.put("lngBPNextISN",new Long(lngAccountISNAM));

			alMis = insAcMisCd(htblAcMisCode,htblMisData);
			// insAcMisCd must return at least three tables, in this order: ISNs, main codes, sub
			// codes. Their keys are numbered from 1, and the ISN table's size sets the count. For
			// example, a size of 2 reads lngAccIsnAL1 and lngAccIsnAL2, together with the matching
			// main and sub code keys.
			Hashtable htblAlAccISN = (Hashtable)alMis.get(0) ;
			Hashtable htblAlMAinCode = (Hashtable)alMis.get(1);
			Hashtable htblAlSubCode = (Hashtable)alMis.get(2);

			try
			{
			for(int i=1;i<=htblAlAccISN.size();i++)			
				insCustMisCd(strBank,(String)htblAlMAinCode.get("strMainCodeAL"+i),(String)htblAlSubCode.get("strSubCodeAL"+i),((Long)htblAlAccISN.get("lngAccIsnAL"+i)).longValue(),strnametxt,lngCustIsnCust);	
			
			}
			catch(Exception e)
			{
				throw new Exception("Error while inserting MIS Code : "+e);
			}
			htblRet.put("strNextAccNo",strAccountNoAM);
			htblRet.put("strCustIdCst",strnametxt);
			htblRet.put("strNameCust",strNameLong);
			htblRet.put("lngBPNextISN",new Long(lngAccountISNAM));
			htblRet.put("lngCustIsnCst",new Long(lngCustIsnCust));

			strBankAM=strBank;
			strBranchAM=strBranch;
			strModuleAM="";			
			strSchemeAM="";
			strNameShortAM=strNameShort; 
			// Keep the loan account's ISN here, because lngAccountISNAM is reused below for the
			// interest account. The back-link update and the BaseAccountISN column need the loan
			// ISN.
			long OLdLngAccountISNAM = lngAccountISNAM;	 
			// Open the linked interest account when the scheme has one
			if(isSupportsInterestScheme(strBankAM,strBranchAM,strModule,strScheme))
			{
				// A null mapping leaves the interest module and scheme as empty strings.
				Hashtable intrestModScheme = getIntrestModScheme(strBankAM,strBranchAM,strModule,strScheme);
				strModuleAM="";			
				strSchemeAM="";
				if(intrestModScheme!=null)
				{
					strModuleAM = (String)intrestModScheme.get("strIntAcModule");		
					strSchemeAM = (String)intrestModScheme.get("strIntAcScheme");
				}

				try
				{				
				  // The interest account gets its own ISN from the same bank and branch sequence.
				  lngAccountISNAM = calculateCtlr.checkNextISN(strBankAM,strBranchAM);
				}
				catch(Exception e)
				{
					throw new Exception("AccountISN generation failed");
				}	
				
				StringBuffer sbInAcnt1 = new StringBuffer();
				sbInAcnt1.append("insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong,NameShort,CustomerID,Nominee,JointHolders,OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN,LimitSanctionDate,Period ,MoratoriumPeriod,ReviewDate,LimitSanctioned,IntPayRepayMode,Category,CURRENCYCODE,BaseBranch,BaseModule,BaseScheme,BaseAccountNo,BaseAccountISN,FREEZECODE,accountstatus,"+strCharge+") ");
				sbInAcnt1.append(" values ");
				// The interest account takes the same account number as the loan account. Its Base
				// columns point to the loan account's branch, module, scheme and ISN.
				sbInAcnt1.append(" ('"+sqlText(strBankAM)+"','"+sqlText(strBranchAM)+"','"+sqlText(strModuleAM)+"','"+sqlText(strSchemeAM)+"','"+sqlText(strAccountNoAM)+"','"+sqlText(strNameLong)+"','"+sqlText(strNameShortAM)+"','"+sqlText(strnametxt)+"','"+sqlText(strNomination)+"','"+sqlText(strJointHolder)+"','"+sqlText(strOpenDate)+"','"+sqlText(strUserId)+"','"+approve+"',"+lngCustIsnCust+","+lngAccountISNAM+",'"+strlimitsdt1+"',"+strPeriod+","+strMPeriod+",'"+strdtReviewDate1+"',"+strLmtSancAmt+",'"+sqlText(strIntrPayRep)+"','"+sqlText(strCategory)+"','"+sqlText(strCurcode)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strBaseAccountNo)+"',"+OLdLngAccountISNAM+",'N','"+sqlText(strStatus)+"','"+sqlText(strDormantDate)+"')");
				
				System.out.println(" Query for insertion ==============\n"+sbInAcnt1.toString());		
			
	    		// Unlike the first insert, any non-zero row count is accepted here.
	    		if (dataCtlr.addNewRecord(sbInAcnt1.toString()) != 0)
		    	{
		    		if(StrAuthReq.equalsIgnoreCase("N"))	
		    		{
		    			String strRemarks = "";
		    			String strAuthStatus = "A";
		    			Vector vecTypes = new Vector();
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("Date");
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("long");
		    			vecTypes.addElement("String");
		    			Vector vecValues = new Vector();
		    			vecValues.addElement(strBank);
		    			vecValues.addElement(strBranch);
		    			vecValues.addElement(strCurday);
		    			vecValues.addElement(strAuthStatus);
		    			vecValues.addElement(strUserId);
		    			vecValues.addElement(String.valueOf(lngAccountISNAM));
		    			vecValues.addElement(strRemarks);
		    			dataCtlr.callProcedure(9004,vecTypes,vecValues);
					}
		    	}
				else		{
		    		throw new Exception("records not inserted in AccountMaster"); 
		    	}
				
				
				// Link the loan account to its interest account
				StringBuffer sbAM = new StringBuffer();
				// Links the loan account row, found by bank and the saved loan ISN, back to the
				// new interest account. If no row is updated, this throws SQLException.
				sbAM.append("\tUpdate AccountMaster set BaseAccountISN = "+lngAccountISNAM);
				sbAM.append(" , BaseBranch= '"+sqlText(strBranchAM)+"' " );
				sbAM.append(" , BaseModule= '"+sqlText(strModuleAM)+"' " );
				sbAM.append(" , BaseScheme= '"+sqlText(strSchemeAM)+"'");
				sbAM.append("\t, BaseAccountNo ='"+sqlText(strBaseAccountNo)+"' where Bank = '"+sqlText(strBankAM)+"' and AccountISN = "+OLdLngAccountISNAM);

		    	if (dataCtlr.updateRecord(sbAM.toString()) == 0)
				throw new SQLException("Error during updation of Account Master.");
							
				// BaseAccountISN appears in the result only when an interest account was opened.
				htblRet.put("BaseAccountISN",new Long(lngAccountISNAM));	
			}
		}
		finally
		{
			rst = null;
			calculateCtlr = null;
			dataCtlr = null;
		}		
		return htblRet;
	}

	/**
	 * Doubles each single quote so the value can sit inside a single-quoted SQL literal; for
	 * example O'Brien becomes O''Brien. A null input returns null, and string concatenation then
	 * writes the text null between the quotes.
	 */
	private static String sqlText(String value)
	{
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

}
