package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for term loan accounts: deletes review records, computes the instalment amount and
 * next due date, and posts transfer transactions built from Hashtable inputs.
 */
public class TermLoanCtlrEJB implements SessionBean
{
     private DataCtlr dataCtlr;
     private ValidatorCtlr validatorCtlr;
     private DebitTransCtlr debitTransCtlr;
     /**
      * Key looked up in the transaction details; when present, its value becomes the transaction
      * type.
      */
     private final String termLoanCode="TL";
     /**
      * Transaction type used when the details carry no termLoanCode key.
      */
     private final String creditCode="C";
    
/**
 * Deletes one batch row for the given account and one for each other account in deletedRs, all
 * with the same review date. The result reflects only the first batch row, the given account.
 */
public boolean deleteTLNpaDet(long accountISN,String schemeCode,Date reviewDate,boolean delTypeAccount,RowSet deletedRs) throws SQLException,Exception
    {
        System.out.println("Inside deleteTLNpaDet()................."+delTypeAccount);
        // Stays empty if the batch call throws, but every failure is rethrown as EJBException, so
        // the index below is only reached after a call returns.
        int[]icount = new int[0];
        int icnt = 0;
        ArrayList typeList        = new ArrayList();
        ArrayList columnList    = new ArrayList();
        ArrayList batchList       = new ArrayList();  
        if(delTypeAccount)
        {
            // The type list is positional and must match the order of values in every column list.
            typeList.add("Long");
            typeList.add("Date");
            columnList = new ArrayList();

            columnList.add(new Long(accountISN));
            columnList.add(reviewDate);
            
            batchList.add(columnList);
            // Rewinds so rows the caller has already read are still scanned.
            deletedRs.beforeFirst();
            while(deletedRs.next())
            {
            	// the account itself is already in the batch
            	if(accountISN!=deletedRs.getLong("AccountISN"))
            	{
                    columnList = new ArrayList();
                    columnList.add(new Long(deletedRs.getLong("AccountISN")));
                    columnList.add(reviewDate);
                    batchList.add(columnList);
            	}
            }
            try
            {
            	// Any failure is rethrown as an EJBException with a fixed message; the cause is
            	// not attached.
            	icount = dataCtlr.preStmtExecuteBatch(10228,batchList,typeList);
            }
            catch(Exception e)
            {
            	throw new EJBException(" Failed to Delete Record From AuditTrail");
            }
        } 
        else
        {
            // Rows for this statement carry the scheme code and a zero amount ahead of the account
            // ISN and review date.
            typeList.add("String");
            typeList.add("Double");
            typeList.add("Long");
            typeList.add("Date");
            
            columnList = new ArrayList();
            columnList.add(schemeCode);
            columnList.add(new Double(0));
            columnList.add(new Long(accountISN));
            columnList.add(reviewDate);
            batchList.add(columnList);
            deletedRs.beforeFirst();
            while(deletedRs.next())
            {
            	// the account itself is already in the batch
            	if(accountISN!=deletedRs.getLong("AccountISN"))
            	{
                    columnList = new ArrayList();
                    columnList.add(schemeCode);
                    columnList.add(new Double(0));
                    columnList.add(new Long(deletedRs.getLong("AccountISN")));
                    columnList.add(reviewDate);
                    batchList.add(columnList);
                }
            }
            try
            {
            	icount = dataCtlr.preStmtExecuteBatch(10229,batchList,typeList);
            }
            catch(Exception e)
            {
            	throw new EJBException(" Failed to Delete Record From AuditTrail ");
            }
        }
        boolean returnFlag;
        // Count for the given account's own row; other accounts' counts do not affect the result.
        if(icount[0]==0)
        {
            returnFlag = false;
        } 
        else
        {
            returnFlag = true;
        }
        return returnFlag;
    }

public RowSet getVoucher(String strBank,String strBranch,long lngAccountISN)throws Exception
    {
        // Only debit vouchers that have no officer ID yet.
        String tmpStr = ("select * from voucherheader where bank=? and branch=? and ACCOUNTISN=?  and txntype='D' and officerid is null");
        Object[] params = {strBank, strBranch, new Long(lngAccountISN)};
        RowSet crs  = null;
        crs = getDataMgr().getRowSet(tmpStr, params);
        return crs;
    }
    public RowSet getDisb (String strBank, String strBranch, long lngAccountISN)throws Exception
    {
        String tmpStr = ("select * from loansdisb where bank=? and branch=? and ACCOUNTISN=?");
        Object[] params = {strBank, strBranch, new Long(lngAccountISN)};
        RowSet crs  = null;
        crs = getDataMgr().getRowSet(tmpStr, params);
        return crs;
    }
    
    /**
     * Every key read below must be present with the cast type; a missing key fails on unboxing or
     * on the mode comparison.
     */
    public double calculateInstAmt(Hashtable htblHash) throws Exception
	{
	    double dblInstamt =0 ;
	    double dblTInst = 0;
	    Hashtable htblTmp=new Hashtable();
	    int iProcCode=9169;
	    double dblPeriod=0;
	    double dblDisbAmt=((Double)htblHash.get("dblDisbAmt")).doubleValue();
		String strPayRepayMode=(String)htblHash.get("strIntPayRepayMode");
		double dblIntRate=((Double)htblHash.get("dblRateofInterest")).doubleValue();
		long lngPeriod=((Long)htblHash.get("lngPeriod")).longValue();
		String strInstlCalcn=(String)htblHash.get("strInstlmntClcltn");
		String strIntRndFlag=(String)htblHash.get("strInstlMntRndFlag");
		long lngIntRndFctr=((Long)htblHash.get("lngInstlMntRndFctr")).longValue();
		// number of instalments for the repayment mode
		if(strPayRepayMode.equalsIgnoreCase("M"))
		{
		 // Long division happens before the value is widened, so the count is truncated: 10 months
		 // in mode Q gives 3, not 3.33. An unrecognised mode leaves the count at 0.
		 dblPeriod=lngPeriod/1;
		}
		else if(strPayRepayMode.equalsIgnoreCase("B"))
		{   
		  dblPeriod=lngPeriod/2;
		}
		else if(strPayRepayMode.equalsIgnoreCase("Q"))
		{
		 dblPeriod=lngPeriod/3;
		}
		else if(strPayRepayMode.equalsIgnoreCase("H"))
		{
		 dblPeriod=lngPeriod/6;
		}
	    else if(strPayRepayMode.equalsIgnoreCase("Y"))
		{
		 dblPeriod=lngPeriod/12;
		}
	    else if(strPayRepayMode.equalsIgnoreCase("W"))
	    {
		// Weekly mode takes the period as the instalment count unchanged.
		dblPeriod=lngPeriod;
	    }
		// Parameter types are positional and must line up with the five values added after the
		// holiday adjustment.
		Vector vtParamType=new Vector();
		Vector vtParamValue=new Vector();
		vtParamType.addElement("double");
		vtParamType.addElement("double");
		vtParamType.addElement("String");
		vtParamType.addElement("double");
		vtParamType.addElement("String");
		String strBank = (String)htblHash.get("strBank");
		String strBranch = (String)htblHash.get("strBranch");
		String strModule = (String)htblHash.get("strModule");
		String strScheme = (String)htblHash.get("strScheme");
		String strAccountNo = (String)htblHash.get("strAccountNo");
		Date dtNextDueDate=(Date)htblHash.get("dtNextDueDate1");
		Object arr1[]={strBank,strBranch,strModule,strScheme,new Long(lngPeriod),strPayRepayMode,dtNextDueDate};
		int iArray[]=new int[0];
		int intSize=8;
		SPInfo	spInfo1=null;
		try
		{
			spInfo1=getDataMgr().callFunction("{? = call DMSF_LOAN_HOLIDAY_COUNT(?,?,?,?,?,?,?)}",arr1,intSize,iArray);
		}
		catch(SQLException e)
    	{
			throw new DMEjbException("Error in Calling FETCH_TL_DISBURSEMENT");
		}
	
		// holidays reduce the number of instalments
		if(spInfo1!=null){
        	// Only a positive holiday count is subtracted: 12 months in mode Q gives 4
        	// instalments, and one holiday leaves 3.
        	int x = spInfo1.getInt();
			if(x>0)
			{         
              	dblPeriod=dblPeriod-x;
        	}
	   	}
		
		// Values are passed as strings; the type vector drives their conversion.
		vtParamValue.addElement(String.valueOf(dblDisbAmt));
		vtParamValue.addElement(String.valueOf(dblPeriod));
	    vtParamValue.addElement(strPayRepayMode);
		vtParamValue.addElement(String.valueOf(dblIntRate));
		vtParamValue.addElement(strInstlCalcn);
		Hashtable htbl=null;	
                try{
		    htbl=dataCtlr.callProcedure(iProcCode,vtParamType,vtParamValue);
                }catch(Exception e){throw e;}
		System.out.println("AFTER PROCEDURE CALL htbl"+htbl);
		// The procedure returns the unrounded instalment under "Code" as a numeric string; a
		// non-numeric value throws NumberFormatException.
		String strResult=(String)htbl.get("Code");
		dblTInst=Double.parseDouble(strResult);
		Object arr[]={strIntRndFlag,new Long(lngIntRndFctr),new Double(dblTInst)};
		int ParCount[]=new int[0];
		IDataMgr objDataMgr1 = getDataMgr();
		int intSize1=8;
		SPInfo spInfo=null;
		try
		{
			// Rounds the instalment by the scheme's rounding flag and factor.
			spInfo=objDataMgr1.callFunction("{? = call DMSF_ROUNDING(?,?,?)}",arr,intSize1,ParCount);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("failed.to.calculate.interest.rounding.amt"),e);
		}
		 dblInstamt=spInfo.getDouble(); 
		return dblInstamt;

    }

    /**
     * Adds the mode's months plus any moratorium to the BOD. Months past December roll into the
     * next year: 15 Nov in mode Q gives 15 Feb. A day past the end of the target month rolls
     * forward, so 31 Jan in mode M gives 3 Mar in a non-leap year. Weekly or unknown modes return
     * the BOD unchanged.
     */
    public Date CalNextdueDate(Date dtCurrentBOD,long lngAcctIsn,String strPayRepayMode,int intMoratoriumPeriod) throws Exception
	{
        java.util.Date utilDate = new java.util.Date();
        utilDate.setDate(dtCurrentBOD.getDate());
        utilDate.setMonth(dtCurrentBOD.getMonth());
        utilDate.setYear(dtCurrentBOD.getYear());
	
		// Deprecated fields use the same years-since-1900 and zero-based month on both sides, so
		// the copy keeps the BOD date.
		java.sql.Date dtNextDueDate=new java.sql.Date(dtCurrentBOD.getYear(),dtCurrentBOD.getMonth(),dtCurrentBOD.getDate());
	      
        if(intMoratoriumPeriod>0)
        {  
			if(strPayRepayMode.equalsIgnoreCase("M"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+1+intMoratoriumPeriod);
	        }else if(strPayRepayMode.equalsIgnoreCase("B"))
		    {
				dtNextDueDate.setMonth(utilDate.getMonth()+2+intMoratoriumPeriod);
			}else if(strPayRepayMode.equalsIgnoreCase("Q"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+3+intMoratoriumPeriod);
			}else if(strPayRepayMode.equalsIgnoreCase("H"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+6+intMoratoriumPeriod);
			}else if(strPayRepayMode.equalsIgnoreCase("Y"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+12+intMoratoriumPeriod);
			}
		}
		else{
			if(strPayRepayMode.equalsIgnoreCase("M"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+1);
	        }else if(strPayRepayMode.equalsIgnoreCase("B"))
		    {
				dtNextDueDate.setMonth(utilDate.getMonth()+2);
			}else if(strPayRepayMode.equalsIgnoreCase("Q"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+3);
			}else if(strPayRepayMode.equalsIgnoreCase("H"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+6);
			}else if(strPayRepayMode.equalsIgnoreCase("Y"))
			{
				dtNextDueDate.setMonth(utilDate.getMonth()+12);
			}
	    }    
		return dtNextDueDate;
	}
    public Date CalNextdueDate1(Date dtCurrentBOD,String strPayRepayMode,String strInstlMntDueDtRule,int intMoratoriumPeriod) throws Exception
	{
		// Year 1900, month 0, day 0 resolves to 31 Dec 1899, which is returned when the mode is
		// not one of those listed.
		Date dtNextDueDate  = new Date(0,0,0) ;
		int intIntPayRepayMode = 0;
		String strQ = "" ;
		RowSet crs = null ;
		// The due-date rule must be one of those handled below unless the mode is W; otherwise the
		// query string stays empty.
		if(strPayRepayMode.equalsIgnoreCase("H") || strPayRepayMode.equalsIgnoreCase("M") || strPayRepayMode.equalsIgnoreCase("Q") || strPayRepayMode.equalsIgnoreCase("Y") ||strPayRepayMode.equalsIgnoreCase("B") ||strPayRepayMode.equalsIgnoreCase("W"))
		{
			if(strPayRepayMode.equalsIgnoreCase("M"))
			{
				intIntPayRepayMode =1+intMoratoriumPeriod;				
			}
			if(strPayRepayMode.equalsIgnoreCase("B"))
			{
				intIntPayRepayMode =2 + intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("Q"))
			{
				intIntPayRepayMode =3+intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("H"))
			{
				intIntPayRepayMode =6+intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("Y"))
			{
				intIntPayRepayMode =12+intMoratoriumPeriod;
			}
			if(strPayRepayMode.equalsIgnoreCase("W"))
			{
				// Weekly mode adds a fixed 6 days and ignores the moratorium.
				intIntPayRepayMode =6;
			}
			System.out.println(" =-=-= intIntPayRepayMode-=-=--" + intIntPayRepayMode);
		
			if(strInstlMntDueDtRule.equalsIgnoreCase("EOM") || strInstlMntDueDtRule.equalsIgnoreCase("EDT") || strInstlMntDueDtRule.equalsIgnoreCase("MIN") || strInstlMntDueDtRule.equalsIgnoreCase("MAX"))
			{
				// These rules all land on the last day of the month reached after adding the
				// months.
				strQ = "select last_day(ADD_MONTHS(cast(? as date),?)) NextDueDate from dual";
			}

			if(strInstlMntDueDtRule.equalsIgnoreCase("15M"))
			{
			int idate=DateUtil.getDate(dtCurrentBOD);
			// Anchors on the 15th of the BOD month. A BOD of 20 Mar in mode M gives 15 Mar plus 2
			// months, 15 May.
			strQ = "SELECT ADD_MONTHS(TO_DATE('15'|| TO_CHAR(CAST(? AS DATE),'/MM/YYYY'),'DD/MM/YYYY'),?) NEXTDUEDATE FROM DUAL";
				
				// past the 15th the due date moves one more month
				if(idate>15)
					{
						intIntPayRepayMode=intIntPayRepayMode+1;
					}
			}

			if(strInstlMntDueDtRule.equalsIgnoreCase("ACC"))
			{
				// Same day of month; ADD_MONTHS clamps to the month end when that day does not
				// exist.
				strQ = "select ADD_MONTHS(cast(? as date),?) NextDueDate from dual";
			}
			// weekly mode adds days instead of months
			if(strPayRepayMode.equalsIgnoreCase("W"))
			{
				// Overrides whichever rule was chosen above; the offset is added as days.
				strQ="SELECT (TO_DATE(CAST(? AS DATE)) + ?)NEXTDUEDATE FROM DUAL ";

			}
			System.out.println("-=-=-=-=strQ333333-=-=-="+strQ);
			Object[] str = {dtCurrentBOD,new Integer(intIntPayRepayMode)};
			crs=null;
			crs = getDataMgr().getRowSet(strQ,str);
			crs.beforeFirst();
			// A single-row select from dual always yields one row.
			crs.first();
			dtNextDueDate  = crs.getDate("NextDueDate") ;
		}
		return dtNextDueDate ;
	}
    
    /**
     * Builds the transfer data map and adds a transfer batch header for the account.
     * ExceptionalTrans must be present, since it is read without a null check.
     */
    public Hashtable generateTrans(Hashtable htblAcctKey,Hashtable htblAcctDet,Hashtable htblTranDet,String strUserID) throws Exception
    {
      	String strBank = (String)htblAcctDet.get("Bank");
        String strBranch = (String) htblAcctDet.get("Branch");
        String strModule = (String)htblAcctDet.get("Module");
        String strScheme = (String)htblAcctDet.get("Scheme");
        String strAccountNo = (String)htblAcctDet.get("AccountNo");
        long lngAccountISN = ((Long)htblAcctDet.get("AccountISN")).longValue();
        long lngTransBatchNo = ((Long) htblTranDet.get("TransBatchNo")).longValue();
        double dblInterestAmount = ((Double) htblTranDet.get("InterestAmount")).doubleValue();
        String strParticulars = (String)htblTranDet.get("Particulars");
        double dblExchangeRate = ((Double)htblTranDet.get("ExRate")).doubleValue();
        String strCurrencyCode = (String)htblTranDet.get("CurrCode");
        String strTxnIndicator = (String)htblTranDet.get("Indicator");
        String strExpTxnType = (String)htblTranDet.get("ExceptionalTrans");
        String strExceptionCode="";
        String strTLDisbursment=(String)htblTranDet.get("tlDisbursement");
        if (htblTranDet.containsKey("tlDisbursement"))
        {
            strTLDisbursment=(String)htblTranDet.get("tlDisbursement");
        }
        if((strExpTxnType.equalsIgnoreCase("Y"))&&(htblTranDet.containsKey("strExceptionCode")))
        {
            strExceptionCode=(String)htblTranDet.get("strExceptionCode");
        }
        String strRemoteTransID=(String)htblAcctDet.get("remoteTransID");

        String strInstrumentCode="";
        // Placeholder cheque date used when no instrument code is given.
        java.sql.Date dtChequeDate=new Date(-1900,0,1);
        if(htblTranDet.containsKey("strInstrumentCode"))
        {
            strInstrumentCode = (String)htblTranDet.get("strInstrumentCode");
            dtChequeDate=(Date)htblTranDet.get("dtCurrentDay");
        }
        String strDefaultInstDesc = "";
        String strTxnType="";
        if(htblTranDet.containsKey(termLoanCode))
        {
        	strTxnType = (String)htblTranDet.get(termLoanCode);
        } 
        else
        {
        	strTxnType = creditCode;
        }

        Hashtable htblTransData = new Hashtable();
      	htblTransData.put("strCurrencyCode",strCurrencyCode);
      	htblTransData.put("Bank",strBank);
        	htblTransData.put("Branch",strBranch);
        	htblTransData.put("Module",strModule);
        	htblTransData.put("Scheme",strScheme);
        	htblTransData.put("AccountNo",strAccountNo);
        	htblTransData.put("dblTxnAmount",new Double(dblInterestAmount));
        	htblTransData.put("dblExchRate",new Double(dblExchangeRate));
        	// Equivalent amount is amount times rate: 100 at 1.5 gives 150.
        	htblTransData.put("dblEquiAmount",new Double(dblInterestAmount * dblExchangeRate));
        	htblTransData.put("strTxnIndicator",strTxnIndicator);
        	htblTransData.put("lngChequeNo", new Long(0));
        	htblTransData.put("dtChequeDate", dtChequeDate);
       	htblTransData.put("strInstrCode", strInstrumentCode);
       	htblTransData.put("strParticulars",strParticulars);
       	htblTransData.put("strExcptnlTxn", strExpTxnType);
        	// Transactions are created in status "E".
        	htblTransData.put("strTxnStatus","E");
        	htblTransData.put("strUserID",strUserID);
        	htblTransData.put("strOfficerID","");
        	htblTransData.put("dblNotionalRate", new Double(dblExchangeRate));
        	htblTransData.put("strTxnType", strTxnType);
        	htblTransData.put("tlDisbursement",strTLDisbursment);
        //            for Remote
        	if(htblAcctDet.containsKey("remoteFlag"))
        	{
            	if (htblAcctDet.get("RemoteBranch")!=null)
            	{
                	htblTransData.put("RemoteBranch",(String)htblAcctDet.get("RemoteBranch"));
            	}
            	else
            	{  
                	// Without an explicit remote branch, the account's own branch is used.
                	htblTransData.put("RemoteBranch",(String) htblAcctDet.get("Branch"));
            	}
            
            	htblTransData.put("otherBranch",htblTransData.get("RemoteBranch"));
            	htblTransData.put("remoteFlag","true");
            	htblTransData.put("RemoteTxnId",""); 
            	htblTransData.put("tlDisburseRemoteMarginAcct",""); 
        	}
		//for Remote Credit Account
        	if(htblAcctDet.containsKey("RemoteFlagCr"))
        	{
            	if (htblAcctDet.get("remoteBranchCr")!=null)
            	{
                	htblTransData.put("remoteBranchCr",(String)htblAcctDet.get("remoteBranchCr"));
            	}
            	else if(htblAcctDet.get("Branch")!=null)
            	{  
                	htblTransData.put("remoteBranchCr",(String) htblAcctDet.get("Branch"));
            	}
            	// Tested on the account details, so OtherBranchCr is set only for an explicit
            	// remoteBranchCr, never for the branch fallback.
            	if(htblAcctDet.get("remoteBranchCr")!=null)
            	{
               	htblTransData.put("OtherBranchCr",htblTransData.get("remoteBranchCr"));
            	}
            	htblTransData.put("RemoteFlagCr","true");
            	htblTransData.put("remoteTxnIdCr",""); 
			htblTransData.put("tlDisburseRemoteCredtAcct","");
		}
        
        if(strRemoteTransID!=null && !strRemoteTransID.equalsIgnoreCase(""))
		{
            	htblTransData.put("remoteTransID",(String)htblAcctDet.get("remoteTransID"));
        	}
     	if(htblAcctDet.containsKey("tlDisburseRemoteMarginAcct"))
      	{
            	htblTransData.put("tlDisburseRemoteMarginAcct",""); 
        	}
        	
		htblTransData.put("tlDisbursement",strTLDisbursment);

        	Hashtable htblSrlNo = debitTransCtlr.addTransferBatchHeader(	strBank, strBranch, strScheme, lngAccountISN, htblTransData ,lngTransBatchNo,strBank, strBranch, "A");
        	System.out.println("*******htblSrlNo********* in TERMLOAN"+htblSrlNo);
        	int intSrlNo =((Integer) htblSrlNo.get("intSrNo")).intValue();
        	if(strExpTxnType.equalsIgnoreCase("Y"))
        	{
            	// Single quotes are doubled so the code stays one SQL literal. The update touches
            	// every transferdetail row of the account.
            	String strExceptionUpdateQuery="update transferdetail set exceptioncode='"+(strExceptionCode == null ? "" : strExceptionCode.replace("'", "''"))+"' where accountisn="+lngAccountISN ;
          		dataCtlr.updateRecord(strExceptionUpdateQuery);
        	}

        	// Callers read the serial number from "intSrNo" as an Integer.
        	return htblSrlNo;
    }
    /**
     * Credit leg in base currency: uses the first branch-parameter row and is never marked
     * exceptional.
     */
    public void generateCreditIntChrgFor(Hashtable htblAcctKey,Hashtable htblAcctDet,Hashtable htblTranDet,String strUserID)throws Exception
    {
      	String strBank = (String)htblAcctKey.get("Bank");
       	String strBranch = (String)htblAcctKey.get("Branch");

        RowSet crsBranch = getBranchParameters(strBank,strBranch);
        	Hashtable htblSrlNo=null;
		crsBranch.beforeFirst();
		crsBranch.next();
		htblTranDet.put("CurrCode",crsBranch.getString("BaseCurrency"));
		htblTranDet.put("Indicator","TRCR");
		htblTranDet.put("ExceptionalTrans","N");
		if(htblAcctKey!=null && htblAcctKey.containsKey("tlDisbursement"))
		{	
			htblTranDet.put("tlDisbursement",(String)htblAcctKey.get("tlDisbursement"));
        	}
		// The returned serial-number map is not used here.
		htblSrlNo=generateTrans(htblAcctKey,htblAcctDet,htblTranDet,strUserID); 
	}	

    	/**
    	 * Debit leg in the account's own currency; it is marked exceptional only when a non-blank
    	 * code exists for this account ISN.
    	 */
    	public void generateTransFirstFor(Hashtable htblAcctKey,Hashtable htblAcctDet,Hashtable htblTranDet,String strUserID)throws Exception
	{
        	RowSet crsTemp = getAcctRs(htblAcctKey);
        	crsTemp.beforeFirst();
		    crsTemp.next();
		    htblTranDet.put("CurrCode",crsTemp.getString("CurrencyCode"));
		    htblTranDet.put("Indicator","TRDR");
		    long acctIsn=((Long)htblAcctDet.get("AccountISN")).longValue();
		    Hashtable htblSrlNo=null;
		    // exception codes are keyed by account ISN
		    if(htblTranDet.containsKey("dhExep"))
		    {
            	DHash dhExep=(DHash)htblTranDet.get("dhExep");
            	if(dhExep.containsKey(acctIsn+""))
            	{
                	String exCode=dhExep.getString(acctIsn+"").trim();
                	if(exCode.length()>0)
                	{
                    	htblTranDet.put("strExceptionCode",exCode);
                    	htblTranDet.put("ExceptionalTrans","Y");
                }
                else
                {
                    	htblTranDet.put("ExceptionalTrans","N");
                	}
            	}
	            else
            	{
               	htblTranDet.put("ExceptionalTrans","N");
            	}
        	}
        	else
        	{
            	htblTranDet.put("ExceptionalTrans","N");
       	}	
        	htblSrlNo=generateTrans(htblAcctKey,htblAcctDet,htblTranDet,strUserID);
        	
      	// Same amount-times-rate product as generateTrans, passed to update 7011 for this account.
      	double dblEquivAmount = ((Double) htblTranDet.get("InterestAmount")).doubleValue() * ((Double)  htblTranDet.get("ExRate")).doubleValue();
        	Vector vecParType = new Vector();
        	Vector vecParValue = new Vector();
        	vecParType.add("double");
	       	vecParType.add("long");
       		vecParValue.add(String.valueOf(dblEquivAmount));
        	vecParValue.add(String.valueOf(acctIsn));
        	dataCtlr.updateRecord(7011,vecParType,vecParValue );
	}
    
    /**
     * Expects the account number under "AccountNo".
     */
    public RowSet getAcctRs(Hashtable htblKey)throws Exception 
    {
    	RowSet crsAcctRs = null;
    
    	String strBank = (String) htblKey.get("Bank");
    	String strBranch = (String) htblKey.get("Branch");
    	String strModule = (String) htblKey.get("Module");
    	String strScheme = (String) htblKey.get("Scheme");
    	String strAccountNo = (String) htblKey.get("AccountNo");

    	try
		{
			String strQuery="select * from accountmaster where bank=? and branch=?  and module=? and scheme=? and accountNo=?"; 
			Object[] params = {strBank, strBranch, strModule, strScheme, strAccountNo};
			crsAcctRs = getDataMgr().getRowSet(strQuery, params);
			try
			{
				validatorCtlr.valCheckRowSet(crsAcctRs);
			}
			catch(Exception e)
			{
				// Any validation failure is reported with this fixed message.
				throw new Exception("no records in accountmaster table");
			}
    	}
    	catch(Exception e)
    	{
    		// Only the message survives; the exception type and cause are dropped.
    		throw new Exception(e.getMessage());
       	}
    	return  crsAcctRs;
    }
  //To get Scheme related Data
    public Hashtable getSchemeAcctDetails(Hashtable htblKey) throws Exception 
    {
    	RowSet crsAcctRs = null;
    	RowSet crsSchemeRs = null;  
      	String strBank,strBranch,strModule,strScheme,strAcctNo;
      	Date disbDate,ReviewDate;
       	double interestRate=0.0; 
      	long moratoriumPeriod=0;
     	int intRepayStart=0;
    	String IntPayRepayMode="";
       	String Category="";       
       	Hashtable htbl = new Hashtable();
    	try
			{
    		strBank = (String)htblKey.get("Bank");
    		strBranch = (String)htblKey.get("Branch");
    		strModule = (String)htblKey.get("Module");
    		strScheme = (String)htblKey.get("Scheme");
    		strAcctNo = (String)htblKey.get("AcctNo");
			String strQuery="select DISBURSEMENTDATE,InterestRate,Period,IntPayRepayMode,MoratoriumPeriod,CATEGORY,REVIEWDATE from accountmaster where bank=? and branch=?  and module=? and scheme=? and accountNo=?"; 
			Object[] acctParams = {strBank, strBranch, strModule, strScheme, strAcctNo};
    		crsAcctRs = getDataMgr().getRowSet(strQuery, acctParams);

			try
			{
               if(crsAcctRs.next())
				{
	    			disbDate = crsAcctRs.getDate("DISBURSEMENTDATE");
					htbl.put("DisbursementDate",disbDate);
					interestRate=crsAcctRs.getDouble("InterestRate");
					
					// This variable holds the Period column, stored as lngPeriod. intRepayStart
					// holds the MoratoriumPeriod column.
					moratoriumPeriod=crsAcctRs.getLong("Period");
					IntPayRepayMode=crsAcctRs.getString("IntPayRepayMode");
					intRepayStart=crsAcctRs.getInt("MoratoriumPeriod");
					// The rate is stored as dblInterestRate, while calculateInstAmt reads
					// dblRateofInterest.
					htbl.put("dblInterestRate",new Double(interestRate));
       				htbl.put("lngPeriod",new Long(moratoriumPeriod));
					htbl.put("strIntPayRepayMode",IntPayRepayMode);
					htbl.put("intMoratoriumPeriod",new Integer(intRepayStart));				
					htbl.put("strCategory",crsAcctRs.getString("category"));
					htbl.put("ReviewDate",crsAcctRs.getDate("ReviewDate"));
            	}
          		else
          		{
				// Caught below and rethrown as a plain Exception carrying only this message.
				throw new EJBException("No records in accountmaster table");
         		} 
         		String str="SELECT InstlmntAmtCalcOn,InstlmntClcltn,InstlmntamtModify,InstlMntRndFlag,InstlMntRndFctr,TLINSALLDATEON FROM SchemeDefinitions where bank=? and branch=?  and module=? and scheme=?";
         		Object[] schemeParams = {strBank, strBranch, strModule, strScheme};
         	crsSchemeRs = getDataMgr().getRowSet(str, schemeParams);          
          	if(crsSchemeRs.next())
	    		{	
         	
       		String strInstlmntAmtCalcOn	=	crsSchemeRs.getString("InstlmntAmtCalcOn");
  		
        	String  strInstlmntClcltn = crsSchemeRs.getString("InstlmntClcltn");
  		
			htbl.put("strTLInsallDateOn", crsSchemeRs.getString("TLINSALLDATEON"));
  		
  		    htbl.put("strInstlmntAmtCalcOn",strInstlmntAmtCalcOn);
  		
  		    htbl.put("strInstlmntClcltn",strInstlmntClcltn);
  		
  		    htbl.put("strInstlmntamtModify", crsSchemeRs.getString("InstlmntamtModify"));
  		
  		    htbl.put("strInstlMntRndFlag",crsSchemeRs.getString("InstlMntRndFlag"));
  		
  			// Stored as a Long under the key calculateInstAmt casts from.
  			htbl.put("lngInstlMntRndFctr",new Long(crsSchemeRs.getLong("InstlMntRndFctr")));
  		
	  		}
	  
		  	else
		  	{
		  		throw new Exception("No records in SchemeDefinitions table");
		  	}	
				
			}
    		catch(Exception e1)
    		{
    			throw e1;
    			
			}
      }
    	catch(Exception e)
    	{
    		throw new Exception(e.getMessage());
    	}

    	return htbl;
    }
}
