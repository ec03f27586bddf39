package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean 
{
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr ;

  private static String quoteText(String value)
  {
	return value == null ? null : value.replace("'", "''");
  }

  public boolean updateAccountMasterTD(DHash dHash, RowSet rsAcData) throws Exception
  {
	rsAcData.first();

	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strNom = dHash.getString("strNominee");
	String strJnt = dHash.getString("strJointHolder");

	String statFreq=dHash.getString("StatFreq");
	String oldStat = dHash.getString("OldStat");

	double dbInterestRate  = dHash.getDouble("InterestRate");
	double dbMatAmtPybleLocal  = dHash.getDouble("MatAmtPybleLocal");
  String sNAMESHORT  = dHash.getString("NAMESHORT");
  String sOldNAMESHORT  = dHash.getString("OLDNAMESHORT");
  String sAgentCode = dHash.getString("strAgentCode");
  String sOldAgentCode = dHash.getString("strOldAgentCode");
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	

	
	
	StringBuffer strBf = new StringBuffer();
	strBf.append("update AccountMaster set nameshort='"+quoteText(sNAMESHORT)+"',Nominee='"+quoteText(strNom)+"',JointHolders='"+quoteText(strJnt)+"',statementofacfreq='"+quoteText(statFreq)+"',interestrate="+dbInterestRate+", matamtpyblelocal="+dbMatAmtPybleLocal+",agentcode='"+quoteText(sAgentCode)+"'");
	
	if(dHash.containsKey("intPeriod"))
	{
		
		int intPeriod = dHash.getInt("intPeriod");
		Date dtMaturityDate = dHash.getDate("dtMaturityDate");
		Date dtOpenDate = dHash.getDate("dtOpenDate");
		String maturityDate = sdf.format(dtMaturityDate);
		String openDate =  sdf.format(dtOpenDate);
		strBf.append(",opendate='"+openDate+"' , maturitydate ='"+maturityDate+"',period="+intPeriod+"");
		
	}
	else if(dHash.containsKey("dblInstlmntAmtLcl"))
	{
		
		int intPeriod = dHash.getInt("IntPeriod");
		Date dtMaturityDate = dHash.getDate("dtMaturityDate");
		Date dtOpenDate = dHash.getDate("dtOpenDate");
		String maturityDate = sdf.format(dtMaturityDate);
		String openDate =  sdf.format(dtOpenDate);
		
		
		int rdNoOfInst = dHash.getInt("intRdnofinst");
		double instlmntAmtLcl = dHash.getDouble("dblInstlmntAmtLcl");
		double prncplAmtLocal = dHash.getDouble("dblPrncplAmtLocal");

		strBf.append(",opendate='"+openDate+"' , maturitydate ='"+maturityDate+"',period="+intPeriod+" ,rdnofinstlmnts="+rdNoOfInst+",instlmntamtlcl="+instlmntAmtLcl+",prncplamtlocal="+prncplAmtLocal+" ");
		
	}

  double dbprncplAmt=0.0;
  double dbOldprncplAmt=0.0;
  	if(dHash.containsKey("dblprncplAmt"))
	{
		dbprncplAmt = dHash.getDouble("dblprncplAmt");
		
		dbOldprncplAmt = dHash.getDouble("dblOldPrncplAmt");
    strBf.append(",prncplamtlocal="+dbprncplAmt);
 
    
  }

String strUnitOfPeriod="";
String strOldUnitOfPeriod="";
	if(dHash.containsKey("strOldUOP"))
	{
		
 		strUnitOfPeriod = dHash.getString("strUnitOfPeriod");
 		strOldUnitOfPeriod = dHash.getString("strOldUOP");
 	
		strBf.append(",unitofperiod='"+quoteText(strUnitOfPeriod)+"'");
		
	}
	
	if(dHash.containsKey("strPayRepaymentMode"))
	{
		
 		String strPayRepaymentMode = dHash.getString("strPayRepaymentMode");
    strBf.append(",tdpaymentmode='"+quoteText(strPayRepaymentMode)+"'");

	
	}
  
  
   if(dHash.containsKey("NAMELONG"))
	{
		
    String NAMELONG=dHash.getString("NAMELONG");
    strBf.append(",namelong='"+quoteText(NAMELONG)+"'");
  }


	strBf.append(" where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 


 	try
	{
		

		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("could not update AccountMaster");
	}

	
	
	if(!statFreq.equalsIgnoreCase(oldStat))
	{
		insertAuditTrial( dHash,oldStat,statFreq,"STATEMENTOFACFREQ","M");
	}
	
	if(dbprncplAmt != dbOldprncplAmt)
	{
		insertAuditTrial( dHash,String.valueOf(dbOldprncplAmt),String.valueOf(dbprncplAmt),"PRNCPLAMTLOCAL","M");

	}
	
	if(!strOldUnitOfPeriod.equalsIgnoreCase(strUnitOfPeriod))
	{
		insertAuditTrial( dHash,strOldUnitOfPeriod,strUnitOfPeriod,"UNITOFPERIOD","M");

	}

  
  if(!sNAMESHORT.equalsIgnoreCase(sOldNAMESHORT))
	{
		insertAuditTrial( dHash,sOldNAMESHORT,sNAMESHORT,"NAMESHORT","M");

	}
  

   if(dHash.containsKey("NAMELONG"))
	{
		String NAMELONG=dHash.getString("NAMELONG");
		String OLDNAMELONG=dHash.getString("OLDNAMELONG");

		if(!NAMELONG.equalsIgnoreCase(OLDNAMELONG))
		{
				insertAuditTrial( dHash,OLDNAMELONG,NAMELONG,"NAMELONG","M");
		}
	}

  if(!(sAgentCode.trim().equals("")) && !sAgentCode.equalsIgnoreCase(sOldAgentCode))
	{
		insertAuditTrial( dHash,sOldAgentCode,sAgentCode,"AGENTCODE","M");

	}
  if(!rsAcData.getString("Nominee").equalsIgnoreCase(strNom))
	{
		insertAuditTrial( dHash,rsAcData.getString("Nominee"),strNom,"Nominee","M");
		if(rsAcData.getString("Nominee").equalsIgnoreCase("Y") && strNom.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = getNomineeDetails(strBank,strBranch,lngAcIsn);
			deleteNominee(strBank,strBranch,lngAcIsn);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","Nominee");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmCustId")," ","NOMINEECUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strNmCustISN")).longValue()+""," ","NOMINEECUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmName")," ","NOMINEENAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRelation")," ","RELATION","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strMinor")," ","MINOR","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmregNo")," ","NOMINATIONREGNO","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtReg"))," ","DATEREGISTRATION","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtDob"))," ","NOMINEEDOB","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdTitle")," ","GUARDIANTITLE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","GUARDIANNAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRlnWithMinor")," ","RELATIONWITHMINOR","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strGuardian")).longValue()+""," ","GUARDIAN","D");

				}
			}
		}
	}
	
	dHash.putString("strTableName","AccountMaster");
	if(!rsAcData.getString("JointHolders").equalsIgnoreCase(strJnt))
	{
		insertAuditTrial( dHash,rsAcData.getString("JointHolders"),strJnt,"JointHolders","M");
		if(rsAcData.getString("JointHolders").equalsIgnoreCase("Y") && strJnt.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = new ArrayList();
			try
			{
				listLocal = getJointHolderDetails(strBank,strBranch,lngAcIsn);
			}
			catch(Exception e)
			{
			}

			deleteJointHolder(dHash);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","JointHolder");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strJntHldrCustId")," ","JOINTHLDRCUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngJntHldrCUSTIsN")).longValue()+""," ","JOINTHLDRCUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strOperateFlg")," ","OPERATEFLAG","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtEntry"))," ","DATEOFENTRY","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strSigCap")," ","SIGNATURECAPTURED","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","USERID","D");

				}
			}
		}
	}
	return true;

}
  public RowSet getIntroducerDet(String strBank,String strBranch,long lngAcIsn)throws Exception
  {
	String strQuery = "select Category,INTRODUCERBRANCH,INTRODUCERMODULE,INTRODUCERSCHEME,INTRODUCERACNO,INTRODUCERISN,INTRODUCERNAME from AccountMaster where bank='" + quoteText(strBank) + "' and branch='" + quoteText(strBranch) + "' and AccountISN =" + lngAcIsn;
	RowSet rowSet = null;
	try
	{
		rowSet = dataCtlr.getRowSet(strQuery);
		validatorCtlr.valCheckRowSet(rowSet);		
	}
	catch(Exception e)
	{
		throw new EJBException("Introducers Details Not Available");
	}
	rowSet.first();
  	return rowSet;
  }
  public boolean updateCategory(DHash dHash,String strOldCat) throws Exception
  {
	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strCat = dHash.getString("strCategory");
	
	StringBuffer strBf = new StringBuffer();
	
	strBf.append("update AccountMaster set Category='"+quoteText(strCat)+"' where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 
	
	try
	{
		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("could not update AccountMaster");
	}
	if(!strOldCat.equalsIgnoreCase(strCat))
	{
		insertAuditTrial( dHash,strOldCat,strCat,"Category","M");			

	}

	return true;
  }
   public boolean updateIntroducer(DHash dHash,RowSet rsAcData) throws Exception
  {
	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strIntroBranch = dHash.getString("strIntroBranch");
	String strIntroModule = dHash.getString("strIntroModule");
	String strIntroScheme = dHash.getString("strIntroScheme");
	String strIntroAcNo = dHash.getString("strIntroAccountNo");
	long lngIntroISN = dHash.getLong("lngIntroducerISN");
   String strIntroName = dHash.getString("strIntroName");
	
	
	StringBuffer strBf = new StringBuffer();
	
	strBf.append("update AccountMaster set IntroducerBranch='"+quoteText(strIntroBranch)+"',IntroducerModule='"+quoteText(strIntroModule)+"',IntroducerScheme='"+quoteText(strIntroScheme)+"',IntroducerAcNo='"+quoteText(strIntroAcNo)+"' ,INTRODUCERNAME='"+quoteText(strIntroName)+"',IntroducerISN="+lngIntroISN+" where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 
	
	try
	{
		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("could not update AccountMaster");
	}
	if(!rsAcData.getString("IntroducerBranch").equalsIgnoreCase(strIntroBranch))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerBranch"),strIntroBranch,"IntroducerBranch","M");			

	}
	if(!rsAcData.getString("IntroducerModule").equalsIgnoreCase(strIntroModule))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerModule"),strIntroModule,"IntroducerModule","M");			

	}
	if(!rsAcData.getString("IntroducerScheme").equalsIgnoreCase(strIntroScheme))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerScheme"),strIntroScheme,"IntroducerScheme","M");			

	}
	if(!rsAcData.getString("IntroducerAcNo").equalsIgnoreCase(strIntroAcNo))
	{
		insertAuditTrial( dHash,rsAcData.getString("IntroducerAcNo"),strIntroAcNo,"IntroducerAcNo","M");			

	}
  if(!rsAcData.getString("INTRODUCERNAME").equalsIgnoreCase(strIntroName))
	{
		insertAuditTrial( dHash,rsAcData.getString("INTRODUCERNAME"),strIntroName,"INTRODUCERNAME","M");			

	}
	if(rsAcData.getLong("IntroducerISN") != lngIntroISN)
	{
		insertAuditTrial( dHash,rsAcData.getLong("IntroducerISN")+"",lngIntroISN+"","IntroducerISN","M");			

	}

	return true;
  }
  public boolean updateAccountMaster(DHash dHash,RowSet rsAcData) throws Exception
  {
	String strBank = dHash.getString("strBank");
	String strBranch = dHash.getString("strBranch");
	long lngAcIsn  = dHash.getLong("lngAccountISN");
	String strNom = dHash.getString("strNominee");
	String strJnt = dHash.getString("strJointHolder");
	dHash.getString("strCategory");

	String statFreq=dHash.getString("StatFreq");
	String oldStat = dHash.getString("OldStat");

  String strNAMESHORT=dHash.getString("NAMESHORT");
  String strOldNAMESHORT=dHash.getString("OLDNAMESHORT");
  String sAgentCode = dHash.getString("strAgentCode");
  String sOldAgentCode = dHash.getString("strOldAgentCode");

	StringBuffer strBf = new StringBuffer();
	
	strBf.append("update AccountMaster set nameshort='"+quoteText(strNAMESHORT)+"',Nominee='"+quoteText(strNom)+"',JointHolders='"+quoteText(strJnt)+"',statementofacfreq='"+quoteText(statFreq)+"',agentcode='"+quoteText(sAgentCode)+"'"); 
	
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	
	if(dHash.containsKey("acctOpenDate"))
	{
		Date dtOpenDate = dHash.getDate("acctOpenDate");
		String strOpenAcDate = sdf.format(dtOpenDate);
		strBf.append(",opendate='"+strOpenAcDate+"'"); 

	}


    if(dHash.containsKey("NAMELONG"))
    {
		
 		String NAMELONG=dHash.getString("NAMELONG");
		strBf.append(",namelong='"+quoteText(NAMELONG)+"'");


    }

	strBf.append(" where Bank ='" +quoteText(strBank)+ "' and AccountISN =" +lngAcIsn+" and Branch ='"+quoteText(strBranch)+"'"); 
	
	try
	{
		dataCtlr.updateRecord(strBf.toString());
	}
	catch(Exception e)
	{
		  throw new EJBException("Could Not Update AccountMaster");
	}
	if(!statFreq.equalsIgnoreCase(oldStat))
	{
		insertAuditTrial( dHash,oldStat,statFreq,"STATEMENTOFACFREQ","M");			

	}
   if(!strNAMESHORT.equalsIgnoreCase(strOldNAMESHORT))
	{
		insertAuditTrial( dHash,strOldNAMESHORT,strNAMESHORT,"NAMESHORT","M");			

	}
 

    if(dHash.containsKey("NAMELONG"))
    {

 		String NAMELONG=dHash.getString("NAMELONG");
		String OLDNAMELONG=dHash.getString("OLDNAMELONG");

		if(!NAMELONG.equalsIgnoreCase(OLDNAMELONG))
		{
				insertAuditTrial( dHash,OLDNAMELONG,NAMELONG,"NAMELONG","M");
		}

    }


  if(!(sAgentCode.trim().equals("")) && !sAgentCode.equalsIgnoreCase(sOldAgentCode))
	{
		insertAuditTrial( dHash,sOldAgentCode,sAgentCode,"AGENTCODE","M");

	}
 
	if(!rsAcData.getString("Nominee").equalsIgnoreCase(strNom))
	{
		insertAuditTrial( dHash,rsAcData.getString("Nominee"),strNom,"Nominee","M");
		if(rsAcData.getString("Nominee").equalsIgnoreCase("Y") && strNom.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = getNomineeDetails(strBank,strBranch,lngAcIsn);
			deleteNominee(strBank,strBranch,lngAcIsn);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","Nominee");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmCustId")," ","NOMINEECUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strNmCustISN")).longValue()+""," ","NOMINEECUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmName")," ","NOMINEENAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRelation")," ","RELATION","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strMinor")," ","MINOR","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strNmregNo")," ","NOMINATIONREGNO","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtReg"))," ","DATEREGISTRATION","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtDob"))," ","NOMINEEDOB","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdTitle")," ","GUARDIANTITLE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","GUARDIANNAME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strRlnWithMinor")," ","RELATIONWITHMINOR","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("strGuardian")).longValue()+""," ","GUARDIAN","D");

				}
			}
		}
	}
	
	dHash.putString("strTableName","AccountMaster");
	if(!rsAcData.getString("JointHolders").equalsIgnoreCase(strJnt))
	{
		insertAuditTrial( dHash,rsAcData.getString("JointHolders"),strJnt,"JointHolders","M");
		if(rsAcData.getString("JointHolders").equalsIgnoreCase("Y") && strJnt.equalsIgnoreCase("N"))
		{
			ArrayList listLocal = new ArrayList();
			try
			{
				listLocal = getJointHolderDetails(strBank,strBranch,lngAcIsn);
			}
			catch(Exception e)
			{
			}

			deleteJointHolder(dHash);
			if(listLocal.size()>0)
			{
				for(int i=0;i<listLocal.size();i++)
				{
					Hashtable hashLocal = (Hashtable)listLocal.get(i);
					dHash.putString("strTableName","JointHolder");
					insertAuditTrial( dHash,(String)hashLocal.get("strBank")," ","BANK","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strBranch")," ","BRANCH","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strModule")," ","MODULE","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strScheme")," ","SCHEME","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strAccountNo")," ","ACCOUNTNO","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngAccountISN")).longValue()+""," ","ACCOUNTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strJntHldrCustId")," ","JOINTHLDRCUSTID","D");
					insertAuditTrial( dHash,((Long)hashLocal.get("lngJntHldrCUSTIsN")).longValue()+""," ","JOINTHLDRCUSTISN","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strOperateFlg")," ","OPERATEFLAG","D");
					insertAuditTrial( dHash,sdf.format((Date)hashLocal.get("dtEntry"))," ","DATEOFENTRY","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strSigCap")," ","SIGNATURECAPTURED","D");
					insertAuditTrial( dHash,(String)hashLocal.get("strGrdName")," ","USERID","D");

				}
			}
		}
	}
	return true;

  }
}
