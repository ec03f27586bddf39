package dm.ejb.bills;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;


/*===============================================================================================
Remarks:
This class is a controller class which queries/updates column(s) through DataCtlr.
================================================================================================*/


public class BillCtlrEJB implements SessionBean

{

//***********************************************************************************************************
/*
Data and validator controllers used by this bean.
*/

private DataCtlr dataCtlr;
private ValidatorCtlr validatorCtlr;
private String billTypeCode="C";

//***********************************************************************************************************

public DHash getExchNotionalRate(DHash hashIn) throws Exception
{
  String currbankrateCode = hashIn.getString("RATECODE");
  Date currDate = (Date)hashIn.getDate("CURRDATE");
  String corrCurrCode = hashIn.getString("CURRCODE");
  String correspondingBank = hashIn.getString("BANK");
  String baseCurrCode = hashIn.getString("BASECURRENCY");
  String laBankCurr = hashIn.getString("FOREIGNCURRAPPL");
  String currApplicable = hashIn.getString("BRANCHCURR");
  String strQueryId = null;
  int intQueryId=0;
  boolean valIsExcRateApp=false;
  SimpleDateFormat dateFrm = new SimpleDateFormat("dd-MMM-yyyy ");
  String formatDt = dateFrm.format(currDate);
  String excRateSign = "N";
  String forwardExc = "A";

    float excFloatRate = 0;
	double excRate = 0;
	double notRate = 0;

  DHash hash = new DHash();
  
  Vector columnWhere = new Vector();
  Vector paramsWhere = new Vector();
                    
  // The column types and the parameters are matched by position, so both vectors must stay the
  // same length and order. Query 8003 takes nine values: rate code, date, currency, base currency
  // and bank, then rate code, currency, base currency and bank again.
  columnWhere.addElement("String");
  columnWhere.addElement("Date");
  columnWhere.addElement("String");
  
  columnWhere.addElement("String");
  columnWhere.addElement("String");
  columnWhere.addElement("String");
  
   columnWhere.addElement("String");
  columnWhere.addElement("String");
  columnWhere.addElement("String");
  
  
  paramsWhere.addElement(currbankrateCode);
  paramsWhere.addElement(currDate);
  paramsWhere.addElement(corrCurrCode);
  
  paramsWhere.addElement(baseCurrCode);
  paramsWhere.addElement(correspondingBank);

   paramsWhere.addElement(currbankrateCode);
  paramsWhere.addElement(corrCurrCode);
  paramsWhere.addElement(baseCurrCode);
  paramsWhere.addElement(correspondingBank);

  strQueryId = String.valueOf(8003);
      intQueryId = Integer.parseInt(strQueryId);

	 boolean valIsNullRs = false;
	  RowSet rowSet = null;

	  try
      {
		  // Failures from the fetch and from the rowset check are both rethrown with only their
		  // message, and the original exception is not attached.
		  rowSet = dataCtlr.getRowSet(intQueryId,columnWhere,paramsWhere);
		  try
		   {
			valIsNullRs = validatorCtlr.valCheckRowSet(rowSet);
		   }
		  catch(Exception e)
		   { throw new EJBException(e.getMessage()); }

	  }
	  catch(Exception e)
	  { throw new EJBException(e.getMessage()); }

	 if(valIsNullRs)
	 {
		 rowSet.beforeFirst();      
		// After this loop, excFloatRate holds the RATE of the last row. That value is what
		// valExcRate checks.
		while(rowSet.next()) 
		{
			 excFloatRate = rowSet.getFloat("RATE");   
		}
	  
	    try
		{
			valIsExcRateApp = validatorCtlr.valExcRate(excFloatRate);
		}
		catch(Exception e)
		   { throw new EJBException(e.getMessage()); }
	 }

	  // When the rowset check fails or the rate is not accepted, both rates are returned as 0
	  // instead of throwing.
	  if(valIsExcRateApp)
	  {
                     dm.ejb.utils.DataRowSet dataRowSet=new dm.ejb.utils.DataRowSet();

				    // walks the cursor through all rows before repopulating
				    rowSet.beforeFirst();
				    while(rowSet.next())
					{
				    }

					
					rowSet.beforeFirst();
                   dataRowSet.populate(rowSet);
				   dataRowSet.first();
				   excRate = dataRowSet.getDouble("Rate");

                    rowSet.beforeFirst();
                   dataRowSet.populate(rowSet);
				   dataRowSet.first();

				   notRate = dataRowSet.getDouble("Rate");
	  

					hash.putDouble("ExchRate",excRate);
					hash.putDouble("NotionalRate",notRate);
					
                return hash;

	  }
	  else
	  {  
		    
		    excRate = 0;
			notRate = 0;
			  hash.putDouble("ExchRate",excRate);
			hash.putDouble("NotionalRate",notRate);
			return hash;
   }	

		 
}
//***********************************************************************************************************

/**
      method for LA Invocation get OBC/Bill info
      @param hashIn DHash ;  
	  
      @return Rowset
      @exception Exception         
*/

public RowSet getOBCBillInfo(DHash hashIn ) throws Exception
{
    String strBank=null,strBranch=null,
    strScheme=null,strSrlNo=null,strBillCheque=null;

    int intQueryId=0;    
    RowSet rowset =null;
	String deleteFlag = "D";
    String emptyStr = "";

    String strOBCChequeType = "";

     strBank=hashIn.getString("BANK");
     strBranch=hashIn.getString("BRANCH");
     strScheme=hashIn.getString("SCHEME");
     strSrlNo=hashIn.getString("SRLNO");

	// A BILLCHEQUE of "D" (any case) selects "B"; every other value selects "C". A missing
	// BILLCHEQUE throws NullPointerException before any query runs.
	if ((hashIn.getString("BILLCHEQUE")).equalsIgnoreCase(deleteFlag))
	{
		strBillCheque = "B";
	}
	else
	{
		strBillCheque = "C";
	}
    
    strOBCChequeType = "OBC";
    
    Vector columnWhere = new Vector();
    Vector paramsWhere = new Vector();
        
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
                        
    // Query 5001 binds by position: bank, branch, instrument type ("OBC" here), scheme, serial
    // number, bill/cheque flag.
    paramsWhere.addElement(strBank);
    paramsWhere.addElement(strBranch);
    paramsWhere.addElement(strOBCChequeType);
    paramsWhere.addElement(strScheme);
    paramsWhere.addElement(strSrlNo);
    paramsWhere.addElement(strBillCheque);
    
    intQueryId=5001;

    try
    {
       // Any failure in fetching or checking the rowset is reported only as "Record not found".
       // The bill status validator's own message is passed through unchanged.
       rowset = dataCtlr.getRowSet(intQueryId,columnWhere,paramsWhere);
       boolean bln;
       try
       {  
           bln=validatorCtlr.valCheckRowSet(rowset);
       }  
       catch(Exception e)
       { 
           throw new Exception("Record not found");
       }
    }
    catch(Exception e)
    {
        throw new Exception("Record not found");
    }
    //Method Call for Bill Status Validation
    try
    {
        validatorCtlr.valBillStatus(rowset);
    }
    catch(Exception e)
    {
        throw new Exception(e.getMessage());
    }
    
    
return rowset;
}

/**
      method for LA Invocation get OBC/Bill info
      @param hashIn DHash ;  
	  @param transType String;
      @return Rowset
      @exception Exception         
*/

public RowSet getOBCBillInfo(DHash hashIn , String transType) throws Exception
{
    String strBank=null,strBranch=null,
    strScheme=null,strSrlNo=null,strBillCheque=null;

    int intQueryId=0;    
    RowSet rowset =null;
	String deleteFlag = "D";
    String emptyStr = "";

    String strOBCChequeType = "";

     strBank=hashIn.getString("BANK");
     strBranch=hashIn.getString("BRANCH");
     strScheme=hashIn.getString("SCHEME");
     strSrlNo=hashIn.getString("SRLNO");

	if ((hashIn.getString("BILLCHEQUE")).equalsIgnoreCase(deleteFlag))
	{
		strBillCheque = "B";
	}
	else
	{
		strBillCheque = "C";
	}
    
    strOBCChequeType = "OBC";
    
    Vector columnWhere = new Vector();
    Vector paramsWhere = new Vector();
        
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
    columnWhere.addElement("String");
                        
    paramsWhere.addElement(strBank);
    paramsWhere.addElement(strBranch);
    // This differs from the single-argument version only in the caller-supplied instrument type.
    // Failures are thrown as EJBException, an unchecked exception, rather than a checked
    // Exception.
    paramsWhere.addElement(transType);
    paramsWhere.addElement(strScheme);
    paramsWhere.addElement(strSrlNo);
    paramsWhere.addElement(strBillCheque);

    intQueryId=5001;

    try
    {
       rowset = dataCtlr.getRowSet(intQueryId,columnWhere,paramsWhere);
       boolean bln;
       try
       {  
           bln=validatorCtlr.valCheckRowSet(rowset);
       }  
       catch(Exception e)
       { 
           throw new EJBException("Record not found");
       }
    }
    catch(Exception e)
    {
        throw new EJBException("Record not found");
    }
    //Method Call for Bill Status Validation
    try
    {
        validatorCtlr.valBillStatus(rowset);
    }
    catch(Exception e)
    {
        throw new EJBException(e.getMessage());
    }
    
    
return rowset;
}

//*********************************************************************************************************
/**
 *      method for LA Invocation get Range Due Date From
 *      
 *      @param hashIn DHash ;  
 *                              
 *      @return Rowset 
 */

public RowSet getOBCDueDateRange(DHash hashIn ) throws Exception
{
    RowSet rowset = null;
    String strChequeType=null;
    boolean bln=true;
    int intQueryId=0;
    String strRangeFrDate=null;
    String strBillRegister = null;
    int intStaleDays = 1;

    Date dateCurrDate = null;
    Date dateBillDate = null;

        dateCurrDate = (Date)hashIn.getDate("CURRDAY");

        dateBillDate = (Date)hashIn.getDate("BILLDATE");

		// The default of 1 is always overwritten by STALEPERIOD.
		intStaleDays = hashIn.getInt("STALEPERIOD");

        strBillRegister =hashIn.getString("BILLREGISTER");

        strChequeType=hashIn.getString("BILLCHEQUE");

      //Vector for the Where Clause
        Vector columnWhere = new Vector();    
        Vector paramsWhere = new Vector();    
    
    // Everything inside, including a null BILLCHEQUE, is rethrown as a new EJBException that keeps
    // only the message.
    try
    {
    // For cheques ("C", any case) only the stale check runs, and the method returns a null rowset.
    // Other types fetch the due-date range with query 5002.
    if(strChequeType.equalsIgnoreCase("C"))
    {    
        try
        {
            validatorCtlr.valStale (dateCurrDate,intStaleDays,dateBillDate,strChequeType);
        }
        catch (Exception se)
        {
             throw new EJBException(se.getMessage());
        }
    }
    else
    {
        //  Modified to get range dates


		strRangeFrDate = hashIn.getString("DUEDTFR");		

		    columnWhere.addElement("String");
			columnWhere.addElement("String");
			
			paramsWhere.addElement(strBillRegister);
			paramsWhere.addElement(strRangeFrDate);

			intQueryId=5002; 
		   rowset = dataCtlr.getRowSet(intQueryId,columnWhere,paramsWhere);
           try
           {  
               bln=validatorCtlr.valCheckRowSet(rowset);
                           
           }  
           catch(Exception e)
           { 
               throw new EJBException("Record not found in RangeConstraints");
           }

            
    }
    }
    catch(Exception e)
    {
        throw new EJBException(e.getMessage());
    }

        
return rowset;
}

//**************************************************************************************
/** Method to find the due date of a bill.
 * @param al ArrayList
 * @return Date 
 **/
public Date getDueDate(ArrayList al) throws Exception
{
    /* Initialisation */
    int usanceDays = 0;
    int graceDays = 0;
    int rSMinUsanceDays = 0;
    int rSMaxUsanceDays = 0;
    int rSGraceDays = 0;
    int rSMaxRealsnDays = 0;
    
    int intDelta = 0;
     
    String usanceCode = "U";
    String sightCode = "S";
    String billCode = "B";
    String acceptCode = "A";
    String discCode = "D";
    
    Date dateDueDate = null;
    Date dateDiscDate = null;
    Date dateAcceptanceDate = null;
    Date dateBillDate = null;
    
    DHash hashInterDuedate = new DHash();
    
    RowSet rowset = null;
    
    String billType, usanceBasis1,sameDayBasement="N";
    Iterator itrDueDate = al.iterator();
    
    boolean m_blnFlag = false;
    
    // The list is read by position and must hold, in order: rowset, usance days (Integer), grace
    // days (Integer), discount date, acceptance date, bill date, bill type, usance basis, and
    // optionally the same-day flag.
    rowset = (RowSet)itrDueDate.next();
    usanceDays = ((Integer)itrDueDate.next()).intValue();  
    graceDays = ((Integer)itrDueDate.next()).intValue();
    dateDiscDate = (Date)itrDueDate.next();
    dateAcceptanceDate = (Date)itrDueDate.next();
    dateBillDate = (Date)itrDueDate.next();
    billType =  (String)itrDueDate.next();    
    usanceBasis1 = (String)itrDueDate.next(); 
     // When the ninth element is missing, the exception is swallowed and the flag stays "N".
     try{ sameDayBasement  =  (String)itrDueDate.next();} 
		catch(Exception e) { }
	
    
    // Only the first row of the rowset supplies the scheme limits.
    rowset.first();
           
    rSMinUsanceDays = rowset.getInt("MinUsanceDays");
    rSMaxUsanceDays = rowset.getInt("MaxUsanceDays");
    rSGraceDays = rowset.getInt("GraceDays");
    rSMaxRealsnDays = rowset.getInt("MaxRealsnDays");
    
    hashInterDuedate.putInt("intUsanceDays", usanceDays);
    hashInterDuedate.putInt("intRSGraceDays", rSGraceDays);
    hashInterDuedate.putInt("intRSMaxUsanceDays", rSMaxUsanceDays);
    hashInterDuedate.putInt("intRSMinUsanceDays", rSMinUsanceDays);
    
	// With "Y", the usance days replace the configured maximum realisation days, but only in the
	// hash given to the validator. The sight-bill branch below still uses the rowset value.
	if(sameDayBasement.equals("Y"))
	hashInterDuedate.putInt("intRSMaxRealsnDays", usanceDays);
	else
    hashInterDuedate.putInt("intRSMaxRealsnDays", rSMaxRealsnDays);
    
    hashInterDuedate.putInt("intGraceDays", graceDays);
    
  
    if (billType.equalsIgnoreCase(usanceCode))
    {
         try
        {
		  m_blnFlag = validatorCtlr.valUsanceInfo(hashInterDuedate);
         }
        catch(Exception e)
        {
                throw new Exception(e.getMessage());
        }
        // The due date is the basis date plus usance days plus grace days. For example, 30 usance
        // days and 3 grace days add 33 days. The basis is matched case-sensitively, while the bill
        // type is matched ignoring case.
        if(m_blnFlag)
        {

          if(usanceBasis1.equals("B"))
           {
               dateDueDate = DateUtil.addDate(dateBillDate, usanceDays + graceDays); 
                /*Calculation For Due Date*/
                         
           }                                
           if(usanceBasis1.equals("A"))
           {
                dateDueDate = DateUtil.addDate(dateAcceptanceDate, usanceDays + graceDays);
                 /*Calculation For Due Date*/
                         
           }
           
           if(usanceBasis1.equals("D"))
           {
                dateDueDate = DateUtil.addDate(dateDiscDate, usanceDays + graceDays);
                 /*Calculation For Due Date*/
                        
            
            }
        }// end if

        }// end usancecode
                    
    else if(billType.equalsIgnoreCase(sightCode))
    {
             dateDueDate = DateUtil.addDate(dateBillDate, rSMaxRealsnDays);
              /*Calculation For Due Date*/
    } // end of sight bill processing 
 // This is null when the bill type is neither usance nor sight, when the validator returns false,
 // or when the usance basis is not B, A or D.
 return dateDueDate;
}

//*******************************************************************************************

/**
 * Method Of Instant Credit.
 *
 * @param   hashIn DHash
 * 
 * @return  boolean
 * 
*/

public boolean checkInstantCredit(DHash hashIn) throws Exception, Warning
{

	
	boolean blnIstCr = false;
	int intInstrCrMinAcOpDs=0;
	double dblInstrCrLimit = 0;
	double dblChequeAmount = 0;
	
	dblInstrCrLimit = hashIn.getDouble("INSTRCRLIMIT");
	dblChequeAmount = hashIn.getDouble("CHEQUEAMOUNT");
	java.sql.Date dateCurrEndDt = (Date)hashIn.getDate("CURRENDDAY");
	java.sql.Date dateOpeningDt = (Date)hashIn.getDate("OPENDATE");

  	intInstrCrMinAcOpDs = hashIn.getInt("intInstrCrMinAcOpDs");

	DHash hashValidate = new DHash();
	hashValidate.putDouble("INSTRCRLIMIT",dblInstrCrLimit);
	hashValidate.putDouble("CHEQUEAMOUNT",dblChequeAmount);
	hashValidate.putDate("CURRENDDAY",dateCurrEndDt);
	hashValidate.putDate("OPENDATE",dateOpeningDt);
	hashValidate.putInt("intInstrCrMinAcOpDs",intInstrCrMinAcOpDs);
	
	try
    {
        validatorCtlr.valCreditApplicable (hashValidate);
		blnIstCr = true;
    }
    catch (Exception se)
    {
		String strValue = se.getMessage();
		
		// The text from "; nested" onward is cut off, so the comparison below sees only the
		// validator's own message.
		int intIndex = strValue.indexOf("; nested");

		if (intIndex != -1)
		strValue = strValue.substring(0,intIndex);
		
		strValue.trim();

		// A message of exactly "Y" (any case) means the account is younger than the minimum open
		// days and becomes a Warning. Any other failure becomes an EJBException carrying the full,
		// uncut message.
		if (strValue.equalsIgnoreCase("Y"))
		{
			throw new Warning("Account age is less than Minimum Account Open days for instant credit.");
		}
		else
		{
			throw new EJBException(se.getMessage());
		}
    }

		
	// This is true whenever valCreditApplicable returns normally. The method never returns false;
	// refusal is always signalled by an exception.
	return blnIstCr;
}

/**
 * This method generates the next serial number for a bill
 * and updates the stored last serial number.
 *  
 * @param al ArrayList
 *
 * @return String
 *
 * <table>
 *
 * <tr>
 * <td><b>Order Of the elements of ArrayList<b></td>
 * </tr>
 *
 * <tr>
 * <td>RowSet rowset</td>
 * </tr>
 *
 * <tr>
 * <td>String strBillType</td>
 * </tr>
 *
 * <tr>
 * <td>String strScheme</td>
 * </tr>
 *
 * </table>
 *
 * @exception Exception 'Returned type of String'<br>
 * <table>
 *
 * <tr>
 * <td>Failed To Generate SerialNo.Prefix Not Found</td>
 * </tr>
 *
 * <tr>
 * <td>Failed To Generate SerialNo.Suffix Not Found</td>
 * </tr>
 *
 * </table>
 *
 */

public String getSrlNo(ArrayList al) throws Exception
{

    RowSet rsetBankBranchParam = null;
    
    /* Initialise */
    String strCurrBillType = " ";
    String strCurrBillScheme = " ";
    //PREFIXREQD of the scheme parameters
    String strPrefixReqd = " "; 
    //SUFFIXREQD of the scheme parameters
    String strSuffixReqd = " ";
    //SERIALNOREQD of the scheme parameters
    String strSrlNoReqd = " ";
    String strBillsPrefix = " ";
    String strBillsSuffix = " ";
    String strCurrPrefix = " ";
    String strCurrSuffix = " ";
    String strPrefix = null;
    String strSuffix = null;
    String strSrlNo = null;

    long lngBillsLastSrlNo = 0;
    long lngSchemeLastSrlNo = 0;
    long lngNextSrlNo = 0;

    String flagY = "Y";     // approved flag
    String	vchBankCode = null;
    String		vchBranchCode = null;

    String flagN = "N";
    
        /* RowSet of Bank Branch Parameter Table */
        rsetBankBranchParam = (RowSet)al.get(0);        //Bank Branch Parameter        
        strCurrBillType = (String)al.get(1);       //Bill type
        strCurrBillScheme = (String)al.get(2);      //Bill Scheme (FBP..)
        
        /* Initialising rowset cursor */        
        rsetBankBranchParam.first();
        
        vchBankCode =  rsetBankBranchParam.getString("BANK");
        vchBranchCode =  rsetBankBranchParam.getString("BRANCH");

        // where clause for the scheme parameters
        Vector column2140 = new Vector();
        Vector params2140 = new Vector();
        // where clause for the bills parameters
        Vector column2141 = new Vector();
        Vector params2141 = new Vector();
        // where clause for the BillsParameter update
        Vector column2142 = new Vector();
        Vector params2142 = new Vector();

        column2140.addElement("String");		    //BANK
        column2140.addElement("String");           //BRANCH
        column2140.addElement("String");           //BILLTYPE
        column2140.addElement("String");           //SCHEME
        column2140.addElement("String");           //APPROVED

        params2140.addElement(vchBankCode);
        params2140.addElement(vchBranchCode);
        params2140.addElement(strCurrBillType);
        params2140.addElement(strCurrBillScheme);
        params2140.addElement(flagY);

        column2141.addElement("String");		    //BANK
        column2141.addElement("String");           //BRANCH
        column2141.addElement("String");           //BILLTYPE

        params2141.addElement(vchBankCode);
        params2141.addElement(vchBranchCode);
        params2141.addElement(strCurrBillType);

				// Every scheme except FOBC, FOBN and FBP (compared ignoring case) takes its number
				// from the bills and scheme parameter tables.
				if(!strCurrBillScheme.equalsIgnoreCase("FOBC") 
				   && !strCurrBillScheme.equalsIgnoreCase("FOBN") && !strCurrBillScheme.equalsIgnoreCase("FBP"))
				{
						System.out.println("reahed in new if block 12");

							  RowSet rhBSPParam;
							  try
								{
									// A null or empty scheme parameter result is rejected before
									// the bills parameters are read.
									rhBSPParam = dataCtlr.getRowSet(5034,column2140,params2140);		  //Select BillSchemePara table
									if(rhBSPParam == null || !rhBSPParam.first())
									{
										throw new EJBException("Record(s) not found");
									}
								}  	
							catch(Exception e)
								{	
								throw new EJBException(e.getMessage());
								}
							
							RowSet rhBillsParam;
							try
							{
								// Both rowsets are positioned before their first row and then
								// advanced once, so only the first row of each is used.
								rhBillsParam = dataCtlr.getRowSet(5035,column2141,params2141);
								validatorCtlr.valCheckRowSet(rhBillsParam);
							}
							catch (Exception e)
							{   throw new EJBException("Bill Type Parameters not specified"); }
							
							
							/* Initializing the cursor of schema and bills parameters */
							rhBSPParam.beforeFirst();
							rhBillsParam.beforeFirst();
							
							rhBillsParam.next();
							lngBillsLastSrlNo = rhBillsParam.getLong("LASTSRLNO");
							strBillsPrefix = rhBillsParam.getString("PREFIX");
							strBillsSuffix = rhBillsParam.getString("SUFFIX");
							
							  
							/* Now starting retrieving the data from RowSet */
							rhBSPParam.next();
							strSuffixReqd = rhBSPParam.getString("SUFFIXREQD");
							strPrefixReqd = rhBSPParam.getString("PREFIXREQD");
							strSrlNoReqd = rhBSPParam.getString("SERIALNOREQD");
							lngSchemeLastSrlNo = rhBSPParam.getLong("LASTSRLNO");
							strCurrPrefix = rhBSPParam.getString("PREFIX");
							strCurrSuffix = rhBSPParam.getString("SUFFIX");
							  
							// SERIALNOREQD "N" (any case) numbers from the bill-type counter in
							// the bills parameters. Any other value numbers from the scheme's own
							// counter.
							if(strSrlNoReqd.equalsIgnoreCase(flagN))
							{
								/* Increment by One */
								lngNextSrlNo = lngBillsLastSrlNo + 1;
								
								column2142.addElement("String");
								column2142.addElement("String");
								column2142.addElement("String");
								
								params2142.addElement(vchBankCode);
								params2142.addElement(vchBranchCode);
								params2142.addElement(strCurrBillType);
								
								try
								{
									// Only the key columns are passed and never lngNextSrlNo. Any
									// change to LASTSRLNO has to happen inside query 5118 itself.
									// A zero row count is turned into an error.
									if(dataCtlr.updateRecord(5118, column2142, params2142) == 0)
									{
										throw new EJBException("Serial Number is not Updated In BillsParameter");
									}
								}
								catch(Exception e)
								{
									throw new EJBException(e.getMessage());
								}
							}
							else
							{
								/* Increment by One */
								lngNextSrlNo = lngSchemeLastSrlNo + 1;
								
								// These vectors already hold the five keys used by select 5034.
								// The same five are appended again, so update 5117 receives ten
								// positional values in that order.
								column2140.addElement("String");
								column2140.addElement("String");
								column2140.addElement("String");
								column2140.addElement("String");
								column2140.addElement("String");
								
								params2140.addElement(vchBankCode);
								params2140.addElement(vchBranchCode);
								params2140.addElement(strCurrBillType);
								params2140.addElement(strCurrBillScheme);
								params2140.addElement(flagY);
								
								try
								{
									if(dataCtlr.updateRecord(5117, column2140, params2140) == 0)
									{
										throw new EJBException("Serial Number is not Updated In BillSchemePara");
									}
								}
								catch(Exception e)
								{
									throw new EJBException(e.getMessage());
								}
							}
				}
				else  //for FOBC, FOBN and FBP schemes
				{	 
						System.out.println("reahed in new if block 1");
						System.out.println("reahed in new if block 2");

							  // Branch, scheme and bill-type lookups for these schemes use queries
							  // 9233, 9234 and 9235 with the same key vectors as the other branch.
							  RowSet rhBBP = dataCtlr.getRowSet(9233,column2140,params2140);		//Select BranchParam table
							  
							  validatorCtlr.valCheckRowSet(rhBBP);							  
		
							  rhBBP.beforeFirst();		    
							  rhBBP.next();
							  
							  // The range check reads NEXTNPDCNO + 1 against ENDNPDCNO. With END
							  // 100, NEXT 98 passes, NEXT 99 raises the Warning and NEXT 100
							  // raises the error. Both are thrown before query 9236 runs, so
							  // neither case changes the stored counter.
							  if((rhBBP.getLong("NEXTNPDCNO") + 1) > (rhBBP.getLong("ENDNPDCNO")))
								   {
										System.out.println("reahed in new if block 3");
									   throw new EJBException(" Last NPDC Allocated for this branch is already over.");
								   }
							  if((rhBBP.getLong("NEXTNPDCNO") + 1) == (rhBBP.getLong("ENDNPDCNO")))
								   {
										System.out.println("reahed in new if block 4");
									    throw new Warning(" This is Last NPDC No  Allocated for this branch .Request Next Set Of Numbers");   
								   }
						
						RowSet rsetNewNPDCSchemePara;
						try
						{
							rsetNewNPDCSchemePara = dataCtlr.getRowSet(9234,column2140,params2140);		
                            validatorCtlr.valCheckRowSet(rsetNewNPDCSchemePara);	
							System.out.println("reahed in new if block 5");
						}
						catch(Exception e)
						{
							throw new EJBException("Schemes not Specified");
						}
						
						RowSet rsetNewNPDCParam;
						try
						{
							rsetNewNPDCParam = dataCtlr.getRowSet(9235,column2141,params2141);		
							validatorCtlr.valCheckRowSet(rsetNewNPDCParam);	
							System.out.println("reahed in new if block 6");
						}
						catch(Exception e)
						{
							throw new EJBException("Bill Type Parameters not specified");
						}
						System.out.println("reahed in new if block 7");

						rsetNewNPDCSchemePara.beforeFirst();
						rsetNewNPDCParam.beforeFirst();
						rsetNewNPDCParam.next();
						
						rhBBP.getLong("NEXTNPDCNO");
									  
						strBillsPrefix = rsetNewNPDCParam.getString("PREFIX");
						strBillsSuffix = rsetNewNPDCParam.getString("SUFFIX");
						System.out.println("reahed in new if block 9");
						
						rsetNewNPDCSchemePara.next();
						
						strSuffixReqd = rsetNewNPDCSchemePara.getString("SUFFIXREQD");
						strPrefixReqd = rsetNewNPDCSchemePara.getString("PREFIXREQD");
						strSrlNoReqd = rsetNewNPDCSchemePara.getString("SERIALNOREQD");
						
						lngSchemeLastSrlNo = rhBBP.getLong("NEXTNPDCNO");
						strCurrPrefix = rsetNewNPDCSchemePara.getString("PREFIX");
						strCurrSuffix = rsetNewNPDCSchemePara.getString("SUFFIX");
						
						System.out.println("reahed in new if block 10");	

						// For FOBC, FOBN and FBP the number is the branch's NEXTNPDCNO plus one,
						// not a LASTSRLNO column.
						lngNextSrlNo = lngSchemeLastSrlNo + 1;
						
						// column2140 and params2140 still hold the five select keys. Bank and
						// branch are appended after them, so update 9236 binds seven positional
						// values.
						column2140.addElement("String");
						column2140.addElement("String");
						
						params2140.addElement(vchBankCode);
						params2140.addElement(vchBranchCode);
						
						try
						{
							if(dataCtlr.updateRecord(9236, column2140, params2140) == 0)
							{
								throw new EJBException("Serial Number is not Updated In Branch Parameter");
							}
							System.out.println("reahed in new if block 11");
						}
						catch(Exception e)
						{
							throw new EJBException(e.getMessage());
						}
				}
  
	// take prefix/suffix from the bills parameters when the scheme does not require its own
	if(strSuffixReqd.equalsIgnoreCase(flagN))
		strSuffix = strBillsSuffix;
	else
		strSuffix = strCurrSuffix;
		
	if(strPrefixReqd.equalsIgnoreCase(flagN))
		strPrefix = strBillsPrefix;
	else
		strPrefix = strCurrPrefix;

	if(strPrefix == null)
	{
		throw new EJBException("Failed to generate SerialNo.Prefix not found");
	}		
	// The result is prefix, then the number with no padding, then the suffix. For example "BC" +
	// 42 + "X" gives "BC42X". A null prefix or suffix fails here, after the counter update above
	// has already run.
	strSrlNo = strPrefix + String.valueOf(lngNextSrlNo);

	 if(strSuffix == null)
	 { 
		throw new EJBException("Failed to generate SerialNo.Suffix not found");
	 }
        
    return strSrlNo + strSuffix;
}

//***************************************************************************************************************

/**
         Method for LA Invocation
         
         @param DHash
         
         @return RowSet
*/

public RowSet getBillSrlNo(DHash hashIn) throws Exception
    {
        String strBank=null,strBranch=null,strCurrCode=null,strScheme=null,strBillType=null;
        int intQueryId=0;
        RowSet rowset =null;
		boolean blnInstantCreditFlag = false;

	    try
		{
			//  Get the values from the DHash thro parameters 

					strBank=hashIn.getString("strBank");
					strBranch=hashIn.getString("strBranch");
					strCurrCode = hashIn.getString("strBillChequeType");
					strScheme=hashIn.getString("strBillScheme");
					strBillType=hashIn.getString("strBillCheque");
					String strBillStatus = hashIn.getString("strBillStatus");
					String strSightUsanceFlag=hashIn.getString("strSightUsance");
					blnInstantCreditFlag = hashIn.getBoolean("blnFlag");

			//Vector for the Where Clause
					Vector columnWhere = new Vector();
					Vector paramsWhere = new Vector();

					// With the instant-credit flag, query 6091 is used and its last parameter is
					// strInstantCredit. Otherwise query 6017 is used and its last parameter is the
					// sight/usance flag. Both take seven strings in the same leading order.
					if(blnInstantCreditFlag)
					{
						intQueryId=6091;
						
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
											
						paramsWhere.addElement(strBank);
						paramsWhere.addElement(strBranch);
						paramsWhere.addElement(strCurrCode);
						paramsWhere.addElement(strScheme);
						paramsWhere.addElement(strBillType);
						paramsWhere.addElement(strBillStatus);
						paramsWhere.addElement(hashIn.getString("strInstantCredit"));
					}
					else
					{
						intQueryId=6017;
						
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
						columnWhere.addElement("String");
											
						paramsWhere.addElement(strBank);
						paramsWhere.addElement(strBranch);
						paramsWhere.addElement(strCurrCode);
						paramsWhere.addElement(strScheme);
						paramsWhere.addElement(strBillType);
						paramsWhere.addElement(strBillStatus);
						paramsWhere.addElement(strSightUsanceFlag);
					}
				
				   rowset = dataCtlr.getRowSet(intQueryId,columnWhere,paramsWhere);
					// A failed rowset check is reported as "No Bill To Mark For acceptance". The
					// outer catch then wraps it again with the same message.
					try
					{
						boolean bln;
						bln=validatorCtlr.valCheckRowSet(rowset);
						
					}
			
					catch(Exception e)
					{
						throw new EJBException("No Bill To Mark For acceptance");
					}
		}		
		catch(Exception ee)
		{
			throw new EJBException(ee.getMessage()); 
		}
        
        return rowset;
    }

	/**
         Method for LA Invocation
         
         @param DHash
         
         @return RowSet
*/

public RowSet getBillSrlNoForAccOfBills(DHash hashIn) throws Exception
    {
        String strBank=null,strBranch=null,strCurrCode=null,strScheme=null,strBillType=null;
        int intQueryId=0;
        RowSet rowset =null;

  		try
		{
			//  Get the values from the DHash thro parameters 
					strBank=hashIn.getString("strBank");
					strBranch=hashIn.getString("strBranch");
					strCurrCode = hashIn.getString("strBillChequeType");
					strScheme=hashIn.getString("strBillScheme");
					strBillType=hashIn.getString("strBillCheque");
					String strBillStatus = hashIn.getString("strBillStatus");

					//Vector for the Where Clause
					Vector columnWhere = new Vector();
					Vector paramsWhere = new Vector();

					// Query 3014 takes six strings in this order: bank, branch, bill/cheque type,
					// scheme, bill/cheque, status.
					intQueryId=3014;
						
					columnWhere.addElement("String");
					columnWhere.addElement("String");
					columnWhere.addElement("String");
					columnWhere.addElement("String");
					columnWhere.addElement("String");
					columnWhere.addElement("String");
										
					paramsWhere.addElement(strBank);
					paramsWhere.addElement(strBranch);
					paramsWhere.addElement(strCurrCode);
					paramsWhere.addElement(strScheme);
					paramsWhere.addElement(strBillType);
					paramsWhere.addElement(strBillStatus);
				
				   rowset = dataCtlr.getRowSet(intQueryId,columnWhere,paramsWhere);
					try
					{
						boolean bln;
						// A failed rowset check is reported as "No Bill To Mark For acceptance".
						// The outer catch then rewraps that message in another EJBException.
						bln=validatorCtlr.valCheckRowSet(rowset);
						
					}
			
					catch(Exception e)
					{
						throw new EJBException("No Bill To Mark For acceptance");
					}
		}		
		catch(Exception ee)
		{
			throw new EJBException(ee.getMessage()); 
		}
        
        return rowset;
    }


}
