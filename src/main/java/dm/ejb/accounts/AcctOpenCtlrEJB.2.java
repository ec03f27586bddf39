package dm.ejb.accounts;

import dm.common.DMObject;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that opens accounts. Each method creates its helper beans from cached homes on
 * every call. Values are placed in SQL text through sqlText. The finally blocks only clear local
 * references.
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean{

/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal; null is returned unchanged
 * and concatenates as the text null.
 */
private static String sqlText(String s) {
	return (s == null) ? s : s.replaceAll("'", "''");
}

public boolean insCustMisCd(String strBank,String mainCode,String subCode,long l,String id,long accountISN)throws Exception {
	boolean flag=false;
	String query="";
   DataCtlr  dCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
   RowSet prs1=null;
   try {
    // The result only matters for whether at least one row exists; any failure while reading it is
    // treated as "no record" by the inner catch.
    prs1=dCtlr.getRowSet("SELECT *  FROM CustomerMisCodes  where BANK='"+sqlText(strBank)+"' and CustomerISN="+accountISN+ "and  MainCode='"+sqlText(mainCode)+"'");
     try{

       if (!prs1.next()) {
             throw new Exception("No Record Found");
       }
	prs1.beforeFirst();

	  flag=true;
	  }catch (Exception ex) {
			 flag=false;
		}

	// Insert the MIS code only when none exists yet and a real sub code is given
	if(!flag  && !(subCode.equals("NIL"))){
		 try{
			 query = "insert into CustomerMISCodes(CustomerISN,BANK,CustomerID,MAINCODE,SUBCODE)  values  ("
						+accountISN+",'"+sqlText(strBank)+"','"+sqlText(id)+"','"+sqlText(mainCode)+"','"+sqlText(subCode)+"')";
			  int diff=-1;
				 diff = dCtlr.addNewRecord(query);
				 // A zero row count counts as failure, but the inner catch replaces every insert
				 // error with one generic message.
				 if (diff==0) throw  new Exception("records not inserted in CustomerMISCodes");
		 }catch (Exception ex1){
			 throw new Exception("Failed to insert into CustomerMISCcodes table");
		 }
	 }
    } catch (Exception ex) {
        // Rethrowing keeps only the message, so the original exception type and stack are lost to
        // the caller.
        throw new Exception(ex.getMessage());
    }finally {
        prs1 = null;
        dCtlr = null;
    }

   return  flag;
}

	public boolean  saviFix(Hashtable ht) throws Exception {
		int x=0;
		String query="";
		String saviFixedType="";
		boolean valFlag=false;
		DataCtlr  dCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr=((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		RowSet prs1=null;
		try {

			String bank =(String)ht.get("strBank");
			String branch=(String)ht.get("strBranch");
			String module=(String)ht.get("strModuleSF");
			String type=(String)ht.get("strProductTypeSF");
			String scheme=(String)ht.get("strSchemeSF");

			prs1= dCtlr.getRowSet("Select SAVIFIXEDTYPE from schemedefinitions where BANK='"+sqlText(bank)+ "'and module='"+sqlText(module)+"'and Scheme='"+sqlText(scheme)+"' and branch='"+sqlText(branch)+"'");
			prs1.beforeFirst();
			// Only the last matching row's type survives; with no rows the empty string goes to
			// the validator.
			while (prs1.next()) {
				saviFixedType =prs1.getString("SAVIFIXEDTYPE");
			}

			valFlag=validatorCtlr.valSchemeSaviFix(type,saviFixedType);
			if(!valFlag) throw new Exception("SaviFix is not allowed for this TD Scheme.");

			String SchDefCurrID=(String)ht.get("strDefCurrID");
			String ParaDDCurrCode=(String)ht.get("strDDCurrCode");
			// Throws NullPointerException if strDefCurrID is absent; the currency check runs only
			// after the scheme type passes.
			if(!SchDefCurrID.equals(ParaDDCurrCode))
				throw new Exception("Scheme Should Have the same CurrencyCode - "+ParaDDCurrCode);
	   } catch (Exception ex) {
			throw ex;
	   }finally {
			prs1 = null;
			dCtlr = null;
			validatorCtlr=null;
			query = null;
    	}
		// Every failed check throws, so this only ever returns true.
		return valFlag;
	}

	public Hashtable getNextMatDate(Hashtable ht) throws Exception{
	    Hashtable ht1= new Hashtable();
		TDCommonCtlr tdCommonCtlr = ((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	    try {
			String bank  =(String)ht.get("strBank");
			String branch=(String)ht.get("strBranch");
			String module=(String)ht.get("strModuleSF");
			String scheme=(String)ht.get("strSchemeSF");
			String uop =(String)ht.get("strUnitOfPeriod");
			Date dtCD=(Date)ht.get("dtCurrentDay");
			Integer NPr= (Integer)ht.get("intPeriod");

			Hashtable ht2= tdCommonCtlr.getNextMaturityDate( bank,branch,module,scheme,dtCD,uop,NPr);
			Date ND=(Date)ht2.get("dtnextMatDate");
		    // The pattern ends in a space, so the text is day, month abbreviation in the default
		    // locale and four-digit year, followed by a trailing space.
		    SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
			String nxtMatDate = formatter.format(ND);

		    ht1.put("dtnextMatDate",ND);
			ht1.put("strNextMatDate",nxtMatDate);

		  }catch (Exception e) {
				 throw new Exception(e.getMessage());
		   } finally {
				tdCommonCtlr = null;
			}

		  return ht1;
	}


	public void getIntPayMode(Hashtable ht) throws Exception{

	TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	try {

		String scheme  =(String)ht.get("strSchemeSF");
		String module  =(String)ht.get("strModuleSF");
		String bank    =(String)ht.get("strBank");
		String branch  =(String)ht.get("strBranch");
		tdCommonCtlr.getInterestPayMode( scheme,module,bank,branch);
	 } catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			tdCommonCtlr = null;
		}

  return;

	}

	public Hashtable getPayHead(Hashtable ht) throws Exception {
		Hashtable ht2=new Hashtable();
		TDCommonCtlr tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	    try {
			String bank  =(String)ht.get("strBank");
			String branch=(String)ht.get("strBranch");
			String module=(String)ht.get("strModuleSF");
			String scheme=(String)ht.get("strSchemeSF");

		   Hashtable ht1=tdCommonCtlr.getPayableHeadInfo(bank,branch,module,scheme);

			 ht2.put("strSIModule",ht1.get("strSIModule"));
			 ht2.put("strSIScheme",ht1.get("strSIScheme"));
			 ht2.put("strSIAccountNo",ht1.get("strSIAccountNo"));
			 // Throws NullPointerException if the controller returns no lngSIAccountISN; only
			 // these four keys are copied.
			 ht2.put("lngSIAccountISN",new Long(((Long)ht1.get("lngSIAccountISN")).longValue()));
	     } catch (Exception e) {
	    		throw new Exception(e.getMessage());
	    	} finally {
				tdCommonCtlr = null;
			}

        return  ht2;
	}

	public Hashtable getInstrInfo(String strInstrCode) throws Exception{
		Hashtable ht2=new Hashtable();
		TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	    try {
			Hashtable ht1=tdCommonCtlr.getInstrumentInfo(strInstrCode);

			ht2.put("strSIModule",ht1.get("strSIModule"));
			ht2.put("strSIScheme",ht1.get("strSIScheme"));
			ht2.put("strSIAccountNo",ht1.get("strSIAccountNo"));
		    // Same rule as getPayHead: a missing lngSIAccountISN throws before anything is
		    // returned.
		    ht2.put("lngSIAccountISN",new Long(((Long)ht1.get("lngSIAccountISN")).longValue() ));

	    } catch (Exception e) {
	    		throw new Exception(e.getMessage());
	    	} finally {
				tdCommonCtlr = null;
			}

        return  ht2;
	}

	public boolean insNewSIDet(Hashtable htSIDet ) throws Exception {

 	String strBank = (String) htSIDet.get("strBank");
 	String strBranch= (String) htSIDet.get("strBranch");
 	String strModule= (String) htSIDet.get("strModule");
  String strScheme= (String) htSIDet.get("strScheme");
  String strAcctNo= (String) htSIDet.get("strAcctNo");
  // Both ISNs must be present as Long values or the unboxing throws before any insert.
  long lngAcctISN = ((Long) htSIDet.get("lngAcctISN")).longValue();
  String logCashSI = (String) htSIDet.get("logCashSI");
  String logRemmitanceSI = (String) htSIDet.get("logRemmitanceSI");
  String strSIBranch="";
  // The SI branch defaults to an empty string when the key is absent; the SI bank is always the
  // account's own bank.
  if (htSIDet.containsKey("strSIBranch")) {
     strSIBranch = (String) htSIDet.get("strSIBranch");
  }
  String strSIModule= (String) htSIDet.get("strSIModule");
  String strSIScheme= (String) htSIDet.get("strSIScheme");
  String strSIAccountNo= (String) htSIDet.get("strSIAccountNo");
  long lngSIAccountISN = ((Long) htSIDet.get("lngSIAccountISN")).longValue();
  String strInstrCode= (String) htSIDet.get("strInstrCode");
  String strDraweeBank= (String) htSIDet.get("strDraweeBank");
  String strDraweeBranch= (String) htSIDet.get("strDraweeBranch");
  String strPurchaseDetails= (String) htSIDet.get("strPurchaseDetails");
  String strParticulars= (String) htSIDet.get("strParticulars");

	 DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	 try {
	  String query ="Insert Into TDintrstSIDetail\t(Bank, Branch, Module, Scheme, AccountISN, AccountNo, CashSI, "+
                                                  "RemmitanceSI,SIBANK,SIBRANCH, SIModule, SIScheme, SIAccountNo, SIAccountISN, "+
                                                  "InstrumentCode, DraweeBank, DraweeBranch, PurchaseDetails, Particulars) "+
                                  "values ('"+sqlText(strBank)+"', '"+sqlText(strBranch)+"', '"+sqlText(strModule)+"', '"+sqlText(strScheme)+"', "+lngAcctISN+", "+
                                  "'"+sqlText(strAcctNo)+"', '"+sqlText(logCashSI)+"', '"+sqlText(logRemmitanceSI)+"','"+sqlText(strBank)+"','"+sqlText(strSIBranch)+"',"+
                                  "'"+sqlText(strSIModule)+"', '"+sqlText(strSIScheme)+"', '"+sqlText(strSIAccountNo)+"', "+lngSIAccountISN+", '"+sqlText(strInstrCode)+"', "+
                                  "'"+sqlText(strDraweeBank)+"', '"+sqlText(strDraweeBranch)+"', '"+sqlText(strPurchaseDetails)+"', '"+sqlText(strParticulars) +"')";
    int diff=dataCtlr.addNewRecord(query);
       if (diff==0) throw  new Exception("records not inserted in TDintrstSIDetail");
     }
	  catch (Exception e) {
			 throw e ;
	  }finally{
				dataCtlr=null;
			}
 // Reaching here means one row was written; every failure throws instead of returning false.
 return true;
 }

	  public Hashtable getDepPrtlDet(String strBank ,String strBranch,  String strModule,String strScheme) throws Exception {

	  Hashtable ht1=new Hashtable();
	  TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	 try {
	   Hashtable ht2 =tdCommonCtlr.getDepParticlrDet(strBank,strBranch,strModule,strScheme);
	   String strBaseCurrency =(String)ht2.get("BaseCurrency");
	   String strDpstInOthrCrncy =(String)ht2.get("DpstInOthrCrncy");
	   String strSaviFixedType =(String)ht2.get("SaviFixedType");
	   String strDpstOrInstlmntFrq =(String)ht2.get("DpstOrInstlmntFrq");
	   Date dtCurDay=(Date)ht2.get("CurrentDay");

	  // Keys are renamed with a type prefix, so callers read strBaseCurrency rather than
	  // BaseCurrency.
	  ht1.put("strBaseCurrency",strBaseCurrency);
	  ht1.put("strDpstInOthrCrncy",strDpstInOthrCrncy);
	  ht1.put("strSaviFixedType",strSaviFixedType);
	  ht1.put("strDpstOrInstlmntFrq",strDpstOrInstlmntFrq);
     ht1.put("strDpstOrInstlmntFrq",strDpstOrInstlmntFrq);
     ht1.put("dtCurDay",dtCurDay);

	  }catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			tdCommonCtlr = null;
		}

        return  ht1;
	  }

	public int getDaysOfYear( String strBank,String strBranch, String strModule,String strScheme) throws Exception{
	int i=0;
	String query="";
	DataCtlr  dataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try {
	 	i=0;
		query = "Select DaysInYear from SchemeDefinitions  Where module = '"+sqlText(strModule)+"' and scheme = '"+sqlText(strScheme)+"'";
		query +="and bank = '"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' ";
         RowSet prs=dataCtlr.getRowSet(query);
		 // Only the first matching row is read; with no row, first() is false and getInt throws.
		 prs.first();
		 i=prs.getInt("DaysInYear");
	 } catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			dataCtlr = null;
	 	}
      return i;
	}

	public Hashtable getCurrInfo(String strCurr,Date dtCD) throws Exception{

 	Hashtable ht1=new Hashtable();
 	TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
    ht1.put("strCurrCodeFrn",strCurr);
    String strDescription="";
    double   dblRate=0;
    try {
  	  Hashtable ht2= tdCommonCtlr.getCurrencyInfo(strCurr,dtCD);
  	  strDescription=(String)ht2.get("strDescription");
  	  // A missing rate unboxes to NullPointerException, which reaches the caller as a plain
  	  // Exception with that message.
  	  dblRate=((Double)ht2.get("dblRate")).doubleValue();

   	  ht1.put("strDescription",strDescription);
      ht1.put("dblExchRate",new Double(dblRate));


	 }catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			tdCommonCtlr = null;
		}
    return ht1 ;
  }

	public Hashtable getMatInfo(Hashtable ht) throws Exception {
	Hashtable ht1= new Hashtable();
	MaturityCtlr maturityCtlr =null;
	RowSet prs1 = null;
	 	double dblInterestRate=0,dblMatAmount=0;
	 	String  strUOP=(String)ht.get("strUnitPeriod");
	 	// Period and amount are unboxed before any lookup, so a missing key fails before the
	 	// scheme or branch queries run.
	 	int period = ((Integer)ht.get("intPeriod")).intValue();
	 	String strBank =(String)ht.get("strBank");
	 	String strSchemeSF =(String)ht.get("strSchemeSF");
	 	String strModuleSF =(String)ht.get("strModuleSF");
	 	String strBranch =(String) ht.get("strBranch");
	 	String strCat=(String)ht.get("strCategory");
	 	Date dtOpen=(Date)ht.get("dtOpenDate");
	 	Date dtnextMatDate=(Date)ht.get("dtnextMatDate");
		double dblAmt=((Double)ht.get("dblAmt")).doubleValue();
	 	double intResult=0,matResult=0;
	 	DataCtlr  dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	 	maturityCtlr = ((MaturityCtlrHome)EJBHomeCache.getHome("MaturityCtlr")).create();

		String query="Select  *  from schemedefinitions where BANK='"+sqlText(strBank)+"'and BRANCH='"+sqlText(strBranch)+"'";
		query+="and MODULE='"+sqlText(strModuleSF)+"'and SCHEME='"+sqlText(strSchemeSF)+"'";

	    try {
		  prs1 = dataCtlr.getRowSet(query);
	      RowSet bpsrs2 = dataCtlr.getRowSet("SELECT * FROM BRANCHPARAMETERS where BANK='"+sqlText(strBank)+"'"+"and  BRANCH='"+sqlText(strBranch)+"'");


		  try{
			 // Interest is computed first because its result is an input to the maturity value.
			 intResult=maturityCtlr.getInterestInfo(strBank,strBranch,strUOP,period,dtOpen,dtnextMatDate,dblAmt,strCat);
		  }catch (Exception e1) {
		   		throw new Exception(e1.getMessage());

		  }

		 try{
		  	// Both row sets are rewound so getMaturityValue reads them from the first row.
		  	prs1.beforeFirst();
		 	bpsrs2.beforeFirst();
			matResult=maturityCtlr.getMaturityValue(strUOP,period,dtOpen,dtnextMatDate,dblAmt,strCat,prs1,bpsrs2,intResult );
		 }catch (Exception er) {
			   // The underlying cause is dropped; callers only see this fixed message.
			   throw new Exception("Failed to getMaturityValue");
		 }

	 	ht1.put("dblInterestRate",new Double(intResult));
	 	ht1.put("dblMatValue",new Double(matResult));
	 }finally {
			prs1 = null;
			dataCtlr = null;
			maturityCtlr = null;
			query = null;
	 }

   return ht1;

	}

}
