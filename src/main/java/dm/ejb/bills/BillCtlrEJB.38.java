package dm.ejb.bills;

import dm.bean.cache.AppParams;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.bills.BillStatusHist;
import dm.persist.loans.DraweeLimit;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Bill controller session bean: bill drawee limits, cheque validation, currency and
// account lookups, bill due-date calculation and bill status history updates.
public class BillCtlrEJB implements SessionBean
{
	private 	 DataCtlr 		dataCtlr;
 	private 	ValidatorCtlr 		validatorCtlr;
	private  EJBHomeCache	        homeCache;
	private  MainCtlr		mainCtlr;
	private  MainCtlrHome   mainCtlrHome;
	private  CalculateCtlr  calculateCtlr;

	// cheque status codes

	private String stopPayStatus 			= "S";
	private String pendingCode     			= "P";
	private String surrenderedStatus		="U";
	private String clearingModeCode 		= "L";
	/**
	 * The only instrument type getChequeInfo accepts, compared ignoring case.
	 */
	private String billTypeCode 		= "C";
	private SimpleDateFormat dateFormat;

	/**
	 * Class objects loaded on first use and shared by all instances. dataCtlrHomeClass holds the
	 * DraweeLimit persistent class.
	 */
	public static Class billStatusHistClass,dataCtlrHomeClass;



	/**
	* BPDetails Related Ejb Method
	*
	*/




    public RowSet getdraweeDetails(DHash dhashBpInput)throws Exception{

       String strBank=dhashBpInput.getString("strBank");
       String strBranch=dhashBpInput.getString("strBranch");
       long lngAccountISN=dhashBpInput.getLong("lngAccountISN");
       String strSerialNo=dhashBpInput.getString("strSrlNo");

	  int queryId=6026;
      Vector types=new Vector();
      Vector values=new Vector();

	  types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");

      values.addElement(strBank);
      values.addElement(strBranch);
      values.addElement(new Long(lngAccountISN));
      // strSrlNo must be numeric text. new Long throws NumberFormatException here, outside the
      // try, so it is not wrapped in EJBException.
      values.addElement(new Long(strSerialNo));

      RowSet rs=null;
  try{
		rs=dataCtlr.getRowSet(queryId,types,values);
          // below is the code to validate whether the rowset returns
		  // any records or not
		try{
				 validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception creatlererr)
			{
				throw new EJBException("No Drawee Found For Selected BP/BD Account , "+creatlererr.getMessage());
			}
       }
	   catch (Exception err)
	   {
			// The inner "No Drawee Found" exception also lands here and is rethrown with only its
			// message.
			throw new EJBException(err.getMessage());
		}

		 // Leaves the cursor on the first row so callers can read columns without calling next.
		 rs.beforeFirst();
		 rs.next();
      return rs;
    }


	//-------------------------------------------------------------------------
	//To confirm Drawee Limits
	//--------------------------------------------------------------------------

    public boolean confirmDraweeLmts(DHash dhashInput,RowSet rowSetInput,String strDate)throws Exception
	{
	// The limit row is inserted first, taking LimitDate and LimitAmount from rowSetInput, before
	// updateDraweeLimit changes the DraweeLimit record. A failed insert throws, so the update is
	// then never attempted.
	addLimitList(rowSetInput, strDate);
	updateDraweeLimit(dhashInput);
	return true;
	}

	public boolean addLimitList(RowSet rowSetInput, String strDate)throws Exception
	{

		int queryId=6027;
		int rowsUpdated=0;
		SimpleDateFormat dateFormat1=new SimpleDateFormat("dd-MMM-yyyy");

        rowSetInput.beforeFirst();

	    // Only the first row of rowSetInput is read; any further rows are ignored.
	    rowSetInput.next();
		String strBank =rowSetInput.getString("Bank");
        String strBranch=rowSetInput.getString("Branch");
        String strModule=rowSetInput.getString("Module");
		String strScheme=rowSetInput.getString("Scheme");
        String strAcctNo=rowSetInput.getString("AccountNo");
		long lngAcctISN=rowSetInput.getLong("AccountISN");
		int strSrlNo=rowSetInput.getInt("SrlNo");
		java.sql.Date LimitDate=rowSetInput.getDate("LimitDate");
		dateFormat1.format(LimitDate);
		double dblLimitAmount=rowSetInput.getDouble("LimitAmount");
		String strCurrencyCode=rowSetInput.getString("CurrencyCode");
		String strUserId=rowSetInput.getString("UserID");
        String strOfficerId=rowSetInput.getString("OfficerId");


		Vector types=new Vector();
		Vector values=new Vector();

        // The 13 types and 13 values are positional and must follow the parameter order of query
        // 6027.
        types.addElement("String");
		types.addElement("String");
        types.addElement("String");
		types.addElement("String");
        types.addElement("String");
		types.addElement("long");
		types.addElement("long");
		types.addElement("Date");
		types.addElement("Date");
		types.addElement("double");
		types.addElement("String");
		types.addElement("String");
        types.addElement("String");

		values.addElement(strBank);
		values.addElement(strBranch);
        values.addElement(strModule);
		values.addElement(strScheme);
        values.addElement(strAcctNo);
		values.addElement(new Long(lngAcctISN));
		values.addElement(new Long(strSrlNo));
		// strDate is parsed with the date format configured for this bank, while the limit date
		// comes from the rowset unchanged.
		values.addElement(DateUtil.parseSqlDate(strDate,AppParams.getBankParam(strBank).getDateFormat()));
		values.addElement(LimitDate);
		values.addElement(String.valueOf(dblLimitAmount));
		values.addElement(strCurrencyCode);
		values.addElement(strUserId);
        values.addElement(strOfficerId);




		try {

			rowsUpdated = dataCtlr.addNewRecord(queryId, types, values);
			  // Zero inserted rows counts as failure. The catch below rethrows it with the same
			  // message.
			  if (rowsUpdated == 0)
			  {
				throw new EJBException("Record is not Inserted");
			  }
			  return true;

		} catch(Exception err)
		   {
				 throw new EJBException(err.getMessage());
		   }
	}


    /**
	* update DraweeLimit
	*/
    public boolean updateDraweeLimit(DHash dhashInput) throws Exception{

		int queryId=6028;
		int rowsUpdated=0;
		SimpleDateFormat dateFormat1=new SimpleDateFormat("dd-MMM-yyyy");
        String strLimitDate 			= dhashInput.getString("strLimitDate");
		double dblLimitAmount 			=dhashInput.getDouble("dblLimitAmount");
		double dblExchangeRate		    = dhashInput.getDouble("dblExchangeRate");
		String strUserId			    = dhashInput.getString("strUserId");
        String strOfficerId			    = dhashInput.getString("strOfficerId");


		String strBank            =dhashInput.getString("strBank");
		String strBranch	          =dhashInput.getString("strBranch");
		long lngAcctISN           =dhashInput.getLong("lngAccountISN");
		String strSrlNo              =dhashInput.getString("strSrlNo");


		DraweeLimit draweeLimit = new DraweeLimit();

		QueryByExample qbe = new QueryByExample();
		// The fields set on exDraweeLimit are the match criteria of qbe, so the update targets the
		// row with this bank, branch, account ISN and serial number. The class is loaded once and
		// kept in the static field.
		DraweeLimit exDraweeLimit = (DraweeLimit) qbe.makeExamplePO(dataCtlrHomeClass == null ? (dataCtlrHomeClass = loadClass("dm.persist.loans.DraweeLimit")) : dataCtlrHomeClass);
	 //assign strBank to exDraweeLimit
		exDraweeLimit.setBank(strBank);

	 //assign strBranch to exDraweeLimit
		exDraweeLimit.setBranch(strBranch);

	 //assign lngAcctISN to exDraweeLimit
	    exDraweeLimit.setAcctIsn(lngAcctISN);

	 //assign strSrlNo to exDraweeLimit
		exDraweeLimit.setSerialNo(Long.parseLong(strSrlNo));


		// strLimitDate must be in dd-MMM-yyyy form, or parse throws ParseException.
		draweeLimit.setLimitDate(DateUtil.parseSqlDate(dateFormat1.parse(strLimitDate)));

		 //assign dblLimitAmount to DraweeLimit
		draweeLimit.setLimitAmount(dblLimitAmount);

		 //assign dblExchangeRate to DraweeLimit
		draweeLimit.setExchangeRate(dblExchangeRate);

		 //assign strUserId to DraweeLimit
		draweeLimit.setUserId(strUserId);

		 //assign dblLocalCurrencyEquivalent to DraweeLimit
		draweeLimit.setLocalCurrencyEquivalent(dblLimitAmount*dblExchangeRate);

		 //clear OfficerId on DraweeLimit
		draweeLimit.forceUpdate("OfficerId");
		draweeLimit.setOfficerId(null);



		try
			{
			  rowsUpdated = getDataMgr().updatePO(draweeLimit, qbe);
			}
			catch (SQLException sqlErr)
			{
					 Object[] param = {  draweeLimit.getTableName()};
					throw new DMEjbException(new ExCode("error.upd.table", param), sqlErr);
			}

    return true;
			  }


	//****************************************************************************
//	To generate Cheque Info of a Draw Account For Debit Transactions
	//****************************************************************************

	public Hashtable getChequeInfo(Hashtable hsBasicInfo,Hashtable hsTranInfo)
	throws Exception{

	Object rsChqLeaf=null;
	String strBank="";		String strBranch ="";	String strModuleCode="";
	String strSchemeCode = "";	String strAcctNo="";String hstrPickDate="";
	long lngAcctISN = 0;	java.sql.Date hdtCurrentDate=null;

	long lnglngChequeNo =0;String strInstrumentCode="";java.sql.Date hdtInstruDate=null;
	String strMicrCode="";
	String strUCPCode = "";

	Hashtable  hstChequeInfo=new Hashtable();
	RowSet rsChequeStatus = null;
	String  strDiffStatus = "";
	java.sql.Date dtStatusDate=null;

	int rowCount = 0;
	try
	{
	     strBank				= (String) hsBasicInfo.get("Bank");
	     strBranch				= (String) hsBasicInfo.get("Branch");
	     strModuleCode			= (String) hsBasicInfo.get("Module");
	     strSchemeCode 			= (String) hsBasicInfo.get("Scheme");
	     strAcctNo 				= (String) hsBasicInfo.get("AcctNo");
	     lngAcctISN 			= ((Long)hsBasicInfo.get("AcctISN")).longValue();
	     hdtCurrentDate 		= (java.sql.Date)hsBasicInfo.get("CurrentDate");
	     lnglngChequeNo 		= ((Long)hsTranInfo.get("CheqNo")).longValue();
	     strInstrumentCode 		= (String) hsTranInfo.get("InstruType");
	     hdtInstruDate 			= (java.sql.Date) hsTranInfo.get("InstruDate");

	     // Only instrument type "C" (any case) is looked up. Other types throw before any query
	     // runs.
	     if(!strInstrumentCode.equalsIgnoreCase(this.billTypeCode))
	     {
	     	throw new EJBException("Instrument Type is other than "+ this.billTypeCode);
	     }

	     // quotes in the text values are doubled so they stay inside the SQL literals
	     String sql = "SELECT * FROM ChqLeafDetails WHERE Bank='"+String.valueOf(strBank).replace("'", "''")+"' AND "+
	     "Branch='"+String.valueOf(strBranch).replace("'", "''")+"' AND AccountISN="+lngAcctISN+" and ChequeNo= "+
	     lnglngChequeNo;


		 RowSet rset=dataCtlr.getRowSet(sql);


		 boolean flag;
		 try
		 {
		 	 flag = validatorCtlr.valCheckRowSet(rset);
		 } 
		 catch (Exception dmErr)
		 {
		 	 throw new EJBException("No Cheque details for the Account: '"+ strAcctNo +"'");
		 }
		 // If the validator returns false without throwing, the empty Hashtable is returned.
		 if(flag)
		 {
		 	rset.first();

		 	// The checks run in this order and the first match ends the call: pending (P) is
		 	// reported as paid, then stop payment (S), surrendered (U), the L code as lost, and
		 	// finally post dating against CurrentDate.
		 	if(validatorCtlr.valChequeStatus(rset,this.pendingCode))
		 	{
		 		throw new EJBException("Cheque already Paid");
		 	}
		 	if(validatorCtlr.valChequeStatus(rset,this.stopPayStatus))
		 	{
		 		throw new EJBException("Cheque is marked for Stop Payment");
		 	}

		 	if(validatorCtlr.valChequeStatus(rset,this.surrenderedStatus))
		 	{
		 		throw new EJBException("Cheque is Surrendered");
		 	}
		 	if(validatorCtlr.valChequeStatus(rset,this.clearingModeCode))
		 	{
		 		throw new EJBException("Cheque is marked as Lost");
		 	}
		 	if(!validatorCtlr.valChequePostDate(hdtInstruDate,hdtCurrentDate))
		 	{
		 		throw new EJBException("Cheque is Post Dated");
		 	}

		 	// Hashtable rejects null values, so each column is copied only when it is present.
		 	// Callers must treat a missing key as a null column.
		 	if(rset.getString("ChequeStatus") != null) {

		 		hstChequeInfo.put("ChequeStatus",rset.getString("ChequeStatus"));
		 	}
		 	if(rset.getDate("ChequeStatusDate") != null) {

		 		hstChequeInfo.put("ChequeStatusDate",rset.getDate("ChequeStatusDate"));
		 	}
		 	if(rset.getString("InstrumentCode") != null) {

		 		hstChequeInfo.put("InstrumentCode",rset.getString("InstrumentCode"));
		 	}
		 }



		 } // try
		 	catch (SQLException sqlErr)
		 	{
		 		// Only the message is kept here. The EJBExceptions thrown by the checks above fall
		 		// to the next catch and are rethrown with the same message.
		 		throw new SQLException(sqlErr.getMessage());
		 	}

		 	catch (Exception err)
		 	{
		 		throw new EJBException(err.getMessage());
		 	}
		 	finally
		 	{
		 		rsChqLeaf=null;
	} //finally

	return hstChequeInfo;
	}


	public String getCurrencyDescription(String strBank,String strCurrencyCode) throws Exception
	{
		RowSet rs = null;
        String sql = "";
        String strDescription = "";
        int rowCount = 0;
        Object rsCurrencyCodeSqlRowSet=null;

        try{

           // quotes in the text values are doubled so they stay inside the SQL literals
           sql = "SELECT Description FROM Currencies WHERE Bank='"+String.valueOf(strBank).replace("'", "''")+"' and CurrencyCode='"+String.valueOf(strCurrencyCode).replace("'", "''")+"'" ;

           rs = dataCtlr.getRowSet(sql);
           boolean flag;
           try
           {
            flag = validatorCtlr.valCheckRowSet(rs);
           }
           catch(Exception dmErr)
		   {
			throw new EJBException("No Currency Description for the Currency Code: " + strCurrencyCode);
		   }

		   // When the validator returns false without throwing, an empty string is returned.
		   if(flag)
		  {
				rs.first();
		strDescription =rs.getString("Description");
	   }

	   }catch(SQLException sqlErr)
	   {
		throw new SQLException(sqlErr.getMessage());
	   }
	   catch(Exception err)
	   {
		 // Every other failure, including the EJBException above, reaches the caller as an
		 // SQLException.
		 throw new SQLException(err.getMessage());
	   }
     finally{
			 rsCurrencyCodeSqlRowSet=null;
	}
    return strDescription;
	}
	/**
	 *  BpState Related Ejb Method
	 *Used to Get Account
	 */

	public ArrayList getAccount(DHash dhashBpInput)throws Exception{



		ArrayList listSet=new ArrayList();


       String strBank			=dhashBpInput.getString("strBank");
	   String strBranch			=dhashBpInput.getString("strBranch");
	   String strBillChkType	   =dhashBpInput.getString("strBillChkType");
       String strBillScheme	   =dhashBpInput.getString("strBillScheme");

       String strAcctNo      	=dhashBpInput.getString("strAcctNo");
       String strProductType 	=dhashBpInput.getString("ProductType");
	   String strModule 	    ="";
       String strScheme 	    =dhashBpInput.getString("Scheme");
       String AP	 		    =dhashBpInput.getString("AP");
       long lngAccountISN 		=dhashBpInput.getLong("lngAccountISN");
	   String strOperationCode 	=dhashBpInput.getString("strTransType");

	   Hashtable hsModuleInfo=null;
       Hashtable hsSchemeInfo=null;


	ArrayList arrayAllValues = new ArrayList() ;
	ArrayList arrayBillParamInfo = new ArrayList();

	// getBillParamInfo returns the bill parameter rowset at index 0 and the outstanding bills at
	// index 1.
	arrayBillParamInfo = this.getBillParamInfo(strBank,strBranch,strBillChkType,strBillScheme);


	RowSet rsBillParam=(RowSet)arrayBillParamInfo.get(0);
	RowSet rsOutBills=(RowSet)arrayBillParamInfo.get(1);



	if(AP == "N"){


	 RowSet rsRowSet = mainCtlr.getModules(strBank,strProductType);
	 // When several modules match, the MODULE of the last row is kept.
	 while(rsRowSet.next()){
	  strModule = rsRowSet.getString("MODULE");

	 }

	}
	else
	{

	  hsModuleInfo = mainCtlr.getModuleInfo(strModule,strBank);
	  hsSchemeInfo = mainCtlr.getSchemeInfo(strBank,strBranch,strModule,strScheme);
	}


	DHash dhashValues=new DHash();

	dhashValues.putString("Bank",strBank);
	dhashValues.putString("Branch",strBranch);
	dhashValues.putString("Module",strModule);
	dhashValues.putString("Scheme",strScheme);
	dhashValues.putString("AccountNo",strAcctNo);


	dhashValues.putLong("AccountISN",lngAccountISN);

	// getAllValues returns rowsets by position, from account details at 0 to account status at 6.
	arrayAllValues = mainCtlr.getAllValues(dhashValues);

	RowSet rsBPAcctDetails 			= (RowSet) arrayAllValues.get(0);


	RowSet rsMultipleCurrUser 		= (RowSet) arrayAllValues.get(1);

	RowSet rsShareholderName 		= (RowSet) arrayAllValues.get(2);

	RowSet rsGuarantor 		= (RowSet) arrayAllValues.get(3);

	RowSet rsAccountBlocks 			= (RowSet) arrayAllValues.get(4);

	RowSet rsNomination 			= (RowSet) arrayAllValues.get(5);
	RowSet rsAccountStatus 			= (RowSet) arrayAllValues.get(6);
	String strBPAcctCurrCode 			= "";

	String strShareholderCurrCode = "";

	if(AP == "Y")
	{
	 	strBPAcctCurrCode 			= rsBPAcctDetails.getString("CurrencyCode");
	 	strShareholderCurrCode 			= rsShareholderName.getString("CurrencyCode");
	}
	// The result is positional: 0 bill parameters, 1 outstanding bills, 2 module info, 3 scheme
	// info. Entries 2 and 3 stay null when module info was not fetched.
	listSet.add(0,rsBillParam);
	listSet.add(1,rsOutBills);
	listSet.add(2,hsModuleInfo);
	listSet.add(3,hsSchemeInfo);


	return listSet;

}
        public  RowSet getSelBilldetails(DHash dhashInput)
        throws Exception
        {

        String  strBank, strBranch,strBillChequeType,strBillScheme,strBillSerialNo ;

        String sql = "";
        RowSet rs = null;
        Object  rsBillDetails = null;
        int rowCount = 0;

        boolean txtMsg = false;

		strBank 				= dhashInput.getString("strBank");
		strBranch           = dhashInput.getString("strBranch");
		strBillChequeType             = dhashInput.getString("strBillChkType");
		strBillScheme            = dhashInput.getString("strBillScheme");
		strBillSerialNo  =dhashInput.getString("strBillSrlNo");



     Vector types=new Vector();
     Vector values=new Vector();

     int queryId=6018;

      types.addElement("String");
      types.addElement("String");
      types.addElement("String");
      types.addElement("String");
      types.addElement("String");

      values.addElement(strBank);
      values.addElement(strBranch);
      values.addElement(strBillChequeType);
      values.addElement(strBillScheme);
      values.addElement(strBillSerialNo);

		try
		       {

					rs=dataCtlr.getRowSet(queryId,types,values);
						try
						   {
				              boolean flag =validatorCtlr.valCheckRowSet(rs);

				           }
				            catch (Exception dmErr)
				           {
					         throw new EJBException(" Enter Valid Bill  Data.");
				           }

			   }
			     catch(Exception  creatlererr)
		         {
		          throw new EJBException(creatlererr.getMessage());
		         }

		        try{
					// valStatus is called with txtMsg false. Its failure is rethrown with the
					// message only.
					this.validatorCtlr.valStatus(rs,txtMsg) ;
               }
		  catch (Exception err)
	      {
		  throw new EJBException(err.getMessage());
	      }

       return rs;

        }



   public  boolean  valBill(DHash dhashInput)
	  throws Exception
	  {

  	  String strType       	= dhashInput.getString("strType");
	  String strSight       =dhashInput.getString("strSight");

		    try{

			 validatorCtlr.valSightBillAll(strType, strSight);
			 return true;
		    }
		   catch(Exception err)
		   {
		    throw new EJBException(err.getMessage());
		   }


	  }  /***end of it`s Method**/

	public String valAmount(DHash dhashInputValAmount) throws Exception
	{
		String strValmsg	= "";

		try
		{

			strValmsg =   validatorCtlr.valMarginPerc(dhashInputValAmount);

		}  //try

		catch (Exception valerr)
			{

				throw new Exception(valerr.getMessage());
			}
	 return strValmsg ;
  }  /***end of it`s Method**/



   public RowSet getSchPrdInfo(String strBank,String strBranch,String strScheme)
	   throws Exception
	   {
	    RowSet rsRowSet = null;
		String sql = "";
		int rowCount = 0;
		Object rsSchPrdInfoSqlRowSet = null;


	    Vector types=new Vector();
        Vector values=new Vector();

        int queryId=7044;

        types.addElement("String");
        types.addElement("String");
		types.addElement("String");

		values.addElement(strBank);
		values.addElement(strBranch);
		values.addElement(strScheme);


	   try {

				rsRowSet=dataCtlr.getRowSet(queryId,types,values);

				try
					{
					  boolean flag =validatorCtlr.valCheckRowSet(rsRowSet);

					 }
					 catch (Exception dmErr)
				 {
				        // This message reaches the caller through the rethrow below as a plain
				        // Exception.
				        throw new Exception(" No Scheme Info available for this Interest code");
				    }

	  }catch(Exception sqlErr)
	  {
    	throw new  Exception(sqlErr.getMessage());
	  }
	  finally{

		  	rsSchPrdInfoSqlRowSet  		= null;
		}
		return rsRowSet;
	}


       public double getBDInterest(DHash dhashInput) throws Exception
     	{
			return calculateCtlr.getSlabInfo(dhashInput);
	   }



	public String valAddmargin(DHash dhashInputAddmargin ) throws Exception
	{
	  String stValMsg = "";
	  boolean blnAddMargin = false;

		try
		{

			blnAddMargin = validatorCtlr.valAddMargin(dhashInputAddmargin);

		}  //try

		catch (Exception valerr)
			{
				// The validator's own message is replaced with this fixed one.
				throw new EJBException("Failed to Validate Additional Margin");
			}

		// An empty string means the additional margin passed. Otherwise the message is returned,
		// not thrown.
		if(!blnAddMargin)
		{
			stValMsg = " Purchase Amt less  Margin  Add Margin still greater than Available Limit.Increase Margin";
		}
	 return stValMsg ;
  }  /***end of it`s Method**/


  /**
  **@param basis,dtAcc,dtBcc,nFloatingDays,dtDue,dtReal
	*/
  public  int getDueDateBP ( String basis ,java.sql.Date dtAcc , java.sql.Date dtBcc , int nFloatingDays , java.sql.Date dtDue , java.sql.Date dtReal)
  throws Exception
  {

  Date dt = null;
  int day;
  int month ;
  int year ;
  long diff ;

	// basis picks the start date, ignoring case: "B" uses dtBcc, "A" uses dtAcc and "D" uses
	// dtDue. Any other value leaves dt null, so callers must pass one of these three.
	if (basis.equalsIgnoreCase("B") )
	{
		day  = dtBcc.getDate();
		month = dtBcc.getMonth();
		year = dtBcc.getYear();

		dt = new Date(year,month,day);

		dt.setYear(dt.getYear());
		dt.setMonth(dt.getMonth());
		// Date is lenient, so days past the month end roll into the next month. The 30th of a
		// 31-day month plus 5 floating days becomes the 4th of the following month.
		dt.setDate(dt.getDate() + nFloatingDays);
	}

	if (basis.equalsIgnoreCase("A") )
	{
		day  = dtAcc.getDate();
		month = dtAcc.getMonth();
		year = dtAcc.getYear();

		dt = new Date(year,month,day);

		dt.setYear(dt.getYear());
		dt.setMonth(dt.getMonth());
		dt.setDate(dt.getDate() + nFloatingDays);

	}
	if (basis.equalsIgnoreCase("D") )
	{
		day  = dtDue.getDate();
		month = dtDue.getMonth();
		year = dtDue.getYear();
		dt = new Date(year,month,day);

		dt.setYear(dt.getYear());
		dt.setMonth(dt.getMonth());
		dt.setDate(dt.getDate() + nFloatingDays);
	}


	diff =  dt.getTime() - dtReal.getTime() ;

	// Gives whole days between the shifted date and dtReal, ignoring sign. The millisecond
	// difference is divided by 86,400,000 as longs, so a shifted date on the 15th against a dtReal
	// on the 12th gives 259,200,000 / 86,400,000 = 3, and the reverse also gives 3.
	return (int)Math.abs(Math.ceil(diff / (1000 * 60 * 60 * 24)));



	}


	public int updateBpBillStatusHist(Hashtable hs) throws Exception {

		int rowsUpdated = 0;


		BillStatusHist billStatus=new BillStatusHist();

	    //assign strBank to BillStatusHist
		billStatus.setBank((String)hs.get("strBank"));

	    //assign strBranch to BillStatusHist
		billStatus.setBranch((String)hs.get("strBranch"));

	    //assign strBillChequeType to BillStatusHist
		billStatus.setBillChequeType((String)hs.get("strBillChequeType"));

	    //assign strBillScheme to BillStatusHist
		billStatus.setBillScheme((String)hs.get("strBillScheme"));

	    //assign lngBillSrlNo to BillStatusHist
		billStatus.setBillSerialNo((String)hs.get("lngBillSrlNo"));

	    //assign R to BillStatusHist
		billStatus.setAction((String)hs.get("R"));

	    //assign strCurrentDay to BillStatusHist
		billStatus.setActionDate(DateUtil.parseSqlDate(dateFormat.parse((String)hs.get("strCurrentDay"))));

		// billStatus is only a lookup key for findBillStatusHist. The new values go onto the
		// record found here, while billStatusPKPO below is the match example for the update, so
		// both must carry the same key fields.
		BillStatusHist billStatusPO = findBillStatusHist(billStatus);


		  QueryByExample qbe = new QueryByExample();
		  BillStatusHist billStatusPKPO = (BillStatusHist) qbe.makeExamplePO(billStatusHistClass == null ? (billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist")) : billStatusHistClass);

		//assign strBank to BillStatusHist
		 billStatusPKPO.setBank((String)hs.get("strBank"));

		//assign strBranch to BillStatusHist
		 billStatusPKPO.setBranch((String)hs.get("strBranch"));

		//assign strBillChequeType to BillStatusHist
		 billStatusPKPO.setBillChequeType((String)hs.get("strBillChequeType"));

	    //assign strBillScheme to BillStatusHist
		 billStatusPKPO.setBillScheme((String)hs.get("strBillScheme"));

	    //assign lngBillSrlNo to BillStatusHist
		 billStatusPKPO.setBillSerialNo((String)hs.get("lngBillSrlNo"));

	    //assign R to BillStatusHist
		 billStatusPKPO.setAction((String)hs.get("R"));

	    //assign strCurrentDay to BillStatusHist
		 billStatusPKPO.setActionDate(DateUtil.parseSqlDate(dateFormat.parse((String)hs.get("strCurrentDay"))));


		// hs must hold dblActionAmount as a Double, lngRlsnBatchNo as a Long and lngBillSrlNo as a
		// String, otherwise the casts throw ClassCastException. strCurrentDay and strRlsnBatchDate
		// must parse with dateFormat.
		billStatusPO.setActionAmount((Double)hs.get("dblActionAmount"));

		billStatusPO.setRlsnBatchNo((Long)hs.get("lngRlsnBatchNo"));

		billStatusPO.setRlsnBatchDate(DateUtil.parseSqlDate(dateFormat.parse((String)hs.get("strRlsnBatchDate"))));

		//assign lngActionUserID to BillStatusHist
		billStatusPO.setActionUserId((String)hs.get("strActionUserID"));

		try {

			  rowsUpdated = getDataMgr().updatePO(billStatusPO, qbe);

			} //try
			catch (SQLException sqlErr)
			{
			   Object[] param = { billStatusPO.getTableName() };
		       throw new DMEjbException(new ExCode("error.upd.table", param), sqlErr);
			}

		return rowsUpdated;
	}

}
