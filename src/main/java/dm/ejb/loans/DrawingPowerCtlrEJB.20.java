package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean
{
	public boolean insertCancelledLimits(RowSet a_rsToCancel,Hashtable a_hashCancel)throws Exception
	{
		int iQueryNo =2219;
		a_rsToCancel.beforeFirst();
		SimpleDateFormat l_formatter	= new SimpleDateFormat ("dd-MMM-yyyy");
		String	strBank	=	(String)a_hashCancel.get("strBank");
		String	strBranch	=	(String)a_hashCancel.get("strBranch");
		java.util.Date  CurrentDate	=	(java.util.Date)a_hashCancel.get("CurrentDate");
		String Date = l_formatter.format(CurrentDate);
		String	ActionTime	=	new SimpleDateFormat ("hh:mm a").format(CurrentDate);
		ActionTime = new StringBuffer().append(Date).append(ActionTime).toString();
		String	 CancelReason	=	(String)a_hashCancel.get("CancelReason");
		java.util.Date  EffectiveFrom	=	(java.util.Date)a_hashCancel.get("EffectiveFrom");
		String Effectivedate = l_formatter.format(EffectiveFrom);
		String UserID		=	(String)a_hashCancel.get("UserID");
		System.out.println("******************** 111 **************");

       while(a_rsToCancel.next())
       {
       		String strModule			=	a_rsToCancel.getString("MODULE");
			String strScheme			=	a_rsToCancel.getString("SCHEME");
			String strAccountNo			=	a_rsToCancel.getString("ACCOUNTNO");
			long lngAccountISN			=	a_rsToCancel.getLong("ACCOUNTISN");
			String strLimitCode			=	a_rsToCancel.getString("LIMITCODE");

       		Vector vctParamNames = new Vector();
			Vector vctParamValues = new Vector();

			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("long");
			vctParamNames.add("Date");
			vctParamNames.add("Date");
			vctParamNames.add("String");
			vctParamNames.add("String");
			vctParamNames.add("String");

			vctParamValues.add(strBank);
			vctParamValues.add(strBranch);
			vctParamValues.add(strModule);
			vctParamValues.add(strScheme);
			vctParamValues.add(strAccountNo);
			vctParamValues.add(new Long(lngAccountISN));
			vctParamValues.add(EffectiveFrom);
			vctParamValues.add(CurrentDate);
			vctParamValues.add(CancelReason);
			vctParamValues.add(UserID);
			vctParamValues.add(strLimitCode);

			DataCtlr l_DBUpdate	=	(DataCtlr) (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
			ValidatorCtlr l_validator	=	(ValidatorCtlr) (((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());
			System.out.println("****************** 222 ****************");
			try
			{
				System.out.println("****************** 333 ****************");
				l_DBUpdate.addNewRecord(iQueryNo,vctParamNames,vctParamValues);
				vctParamNames = null;
				vctParamValues= null;
				l_DBUpdate    = null;
			}
			catch(Exception ex)
			{
				String errDes = l_validator.getErrDescription(1017);
				throw new javax.ejb.EJBException("Datamate 1017:- " + errDes);
			}
			finally
			{
				vctParamNames = null;
				vctParamValues= null;
			}
		}
		System.out.println("****************** 444 ****************");
		return true;


	}


	public RowSet getSchemeDef(String a_strBank,String a_strBranch,String a_strModuleCode )throws Exception
	{

		int iQueryNo = 2179;
		Vector vctParamNames = new Vector();
		Vector vctParamValues = new Vector();
		RowSet l_rsSchemeDef		=	null;

		vctParamNames.addElement("String");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");

		vctParamValues.addElement(a_strBank);
		vctParamValues.addElement(a_strBranch);
		vctParamValues.addElement(a_strModuleCode);


		DataCtlr l_DBUpdate	=	(DataCtlr) (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_validator	=	(ValidatorCtlr) (((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{
			l_rsSchemeDef	=	l_DBUpdate.getRowSet(iQueryNo,vctParamNames,vctParamValues);
			if(l_rsSchemeDef.next())
			{

				l_rsSchemeDef.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{
			String errDes = l_validator.getErrDescription(101);
			throw new javax.ejb.EJBException("Datamate 101 :- " + errDes);
		}
		finally
		{
			vctParamNames = null;
			vctParamValues= null;

		}
		return	l_rsSchemeDef;
	}

	public RowSet getProducts(String a_strBank,String a_strBranch,String a_strProductType,String a_strProductCode)throws Exception
	{

		int iQueryNo = 2180;
		Vector vctParamNames = new Vector();
		Vector vctParamValues = new Vector();
		RowSet l_rsProducts		=	null;

		vctParamNames.addElement("String");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");

		vctParamValues.addElement(a_strBank);
		vctParamValues.addElement(a_strBranch);
		vctParamValues.addElement(a_strProductType);
		vctParamValues.addElement(a_strProductCode);


		DataCtlr l_DBUpdate	=	(DataCtlr) (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_validator	=	(ValidatorCtlr) (((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{
			l_rsProducts	=	l_DBUpdate.getRowSet(iQueryNo,vctParamNames,vctParamValues);
			if(l_rsProducts.next())
			{

				l_rsProducts.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{
			String errDes = l_validator.getErrDescription(101);
			throw new javax.ejb.EJBException("Datamate 101 :- " + errDes);
		}
		finally
		{
			vctParamNames = null;
			vctParamValues= null;

		}
		return	l_rsProducts;
	}

	public RowSet getAccountBalance(long a_lngAccountISN,java.util.Date a_dtFromDate,java.util.Date a_dtToDate)throws Exception
	{

		int iQueryNo = 2181;
		Vector vctParamNames = new Vector();
		Vector vctParamValues = new Vector();
		RowSet l_rsAccountBalance		=	null;
		SimpleDateFormat l_formatter	= new SimpleDateFormat ("dd-MMM-yyyy");
		String FromDate = l_formatter.format(a_dtFromDate);
		String ToDate	= l_formatter.format(a_dtToDate);


		vctParamNames.addElement("long");
		vctParamNames.addElement("String");
		vctParamNames.addElement("String");

		vctParamValues.addElement(String.valueOf(a_lngAccountISN));
		vctParamValues.addElement(FromDate);
		vctParamValues.addElement(ToDate);


		DataCtlr l_DBUpdate	=	(DataCtlr) (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_validator	=	(ValidatorCtlr) (((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{
			l_rsAccountBalance	=	l_DBUpdate.getRowSet(iQueryNo,vctParamNames,vctParamValues);
			if(l_rsAccountBalance.next())
			{

				l_rsAccountBalance.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{
			String errDes = l_validator.getErrDescription(101);
			throw new javax.ejb.EJBException("Datamate 101 :- " + errDes);
		}
		finally
		{
			vctParamNames = null;
			vctParamValues= null;

		}
		return	l_rsAccountBalance;
	}


	public boolean updateProducts(double a_dblCurrentLimitAmount,long a_lngAccountISN,String a_strAccountNo,java.util.Date a_dtCurrentDate)throws Exception
	{
		int iQueryNo =2182;
		SimpleDateFormat l_formatter	= new SimpleDateFormat ("dd-MMM-yyyy");
		String Date = l_formatter.format(a_dtCurrentDate);
       		Vector vctParamNames = new Vector();
			Vector vctParamValues = new Vector();

			vctParamNames.addElement("double");
			vctParamNames.addElement("long");
			vctParamNames.addElement("String");
			vctParamNames.addElement("String");

			vctParamValues.addElement(String.valueOf(a_dblCurrentLimitAmount));
			vctParamValues.addElement(String.valueOf(a_lngAccountISN));
			vctParamValues.addElement(a_strAccountNo);
			vctParamValues.addElement(Date);


			DataCtlr l_DBUpdate	=	(DataCtlr) (((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
			ValidatorCtlr l_validator	=	(ValidatorCtlr) (((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());
			try
			{
				l_DBUpdate.updateRecord(iQueryNo,vctParamNames,vctParamValues);
				vctParamNames = null;
				vctParamValues= null;
				l_DBUpdate    = null;
			}
			catch(Exception ex)
			{
				String errDes = l_validator.getErrDescription(1017);
				throw new javax.ejb.EJBException("Datamate 1017:- " + errDes);
			}
			finally
			{
				vctParamNames = null;
				vctParamValues= null;
			}

		return true;


	}
	public RowSet getLimitSecInfo(DHash dhLSI)throws Exception
    {

		Vector vctParamNames			=	new Vector();
		Vector vctParamValues			=	new Vector();
		int iQueryNo					=	299;

  		String 		strSecurityCode	=		dhLSI.getString("SecurityCode");
        long 		lngCustomerISN	=((Long)dhLSI.get("CustomerISN")).longValue();
        String 		strBank			=	dhLSI.getString("strBank");
        String 		strBranch		=	dhLSI.getString("strBranch");
        RowSet 		l_rsGetLimitSecInfo	=	null;

        vctParamNames.addElement("String");
        vctParamNames.addElement("String");
        vctParamNames.addElement("String");
        vctParamNames.addElement("long");



        vctParamValues.addElement(strSecurityCode);
        vctParamValues.addElement(strBank);
        vctParamValues.addElement(strBranch);
        vctParamValues.addElement(String.valueOf(lngCustomerISN));



		DataCtlr l_DBLimitSec			= 	(DataCtlr)(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		ValidatorCtlr l_valLimSecInfo	= 	(ValidatorCtlr)(((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create());

		try
		{

			l_rsGetLimitSecInfo	= l_DBLimitSec.getRowSet(iQueryNo,vctParamNames,vctParamValues);

			if(l_rsGetLimitSecInfo.next())
			{
				l_rsGetLimitSecInfo.beforeFirst();
			}
			else
			{
				throw new Exception("No Record found");
			}

		}
		catch(Exception ex)
		{

			throw new javax.ejb.EJBException("Record Not Found In LmtScrtAlctn ");
		}
		finally
		{
			vctParamNames 			= 	null;
			vctParamValues 			= 	null;
			l_DBLimitSec 			= 	null;
			l_valLimSecInfo			=	null;
		}

		return l_rsGetLimitSecInfo;


	}

	public int updateSubMDetManual( String a_strBank,String a_strBranch,Hashtable a_hshSubMkrData)throws SQLException,Exception
	{

		int	iRows	=	0;
		DataCtlr l_DBUpdateSubMDet			= 	(DataCtlr)(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());

		long		lngCustomerISN			=	((Long) a_hshSubMkrData.get("CustomerISN")).longValue();
		String 		strLimitCode			=	(String) a_hshSubMkrData.get("LimitCode");
		String 		strSubLimitCode			=	(String) a_hshSubMkrData.get("SubLimitCode");


		java.util.Date dtRecordedDate		= 	(java.util.Date) a_hshSubMkrData.get("RecordedDate");
		java.util.Date dtDocSubmissionDate	=	(java.util.Date) a_hshSubMkrData.get("DocSubmissionDate");
		java.util.Date dtDPeffectfrom		=	(java.util.Date) a_hshSubMkrData.get("DPeffectiveFrom");
		java.util.Date dtDPeffectto			=	(java.util.Date) a_hshSubMkrData.get("DPeffectiveTo");
		double 		dblSubLimitDP			=	((Double) a_hshSubMkrData.get("SubLimitDP")).doubleValue();

		SimpleDateFormat sf					=	new SimpleDateFormat("dd-MMM-yyyy");

		String strRecordedDate 		= 	sf.format(dtRecordedDate);
		String strDocSubmission 	= 	sf.format(dtDocSubmissionDate);
		String strDPeffectfrom		= 	sf.format(dtDPeffectfrom);
		String strDPeffectto		=	sf.format(dtDPeffectto);

		try
		{

			String strUpdateQuery = "Update ManualSubMDetails  set SubLimitDP="+dblSubLimitDP
									 +" , DocSubmissionDate='"+strDocSubmission+"'"
									 +", DPeffectiveFrom='"+strDPeffectfrom+"'"
									 +", DPeffectiveTo='"+strDPeffectto+"'"
									 +" where Bank='"+a_strBank+"' "
									 +" and Branch=  '"+a_strBranch+"' "
									 +" and CustomerISN="+lngCustomerISN
									 +" and LimitCode='"+strLimitCode+"'"
									 +" and SubLimitCode='"+strSubLimitCode+"'"
									 +" and RecordedDate='"+strRecordedDate+"'";

			iRows	=	l_DBUpdateSubMDet.updateRecord(strUpdateQuery);

			if (iRows== 0)
			{
				throw new javax.ejb.EJBException("Problem in Setting SecurityValue in ManualSubMDetails table");
			}
		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
 		finally
		{
			l_DBUpdateSubMDet 		= 	null;
		}

		return iRows;
	}

	public RowSet getScrtSubMDetailInfo(String a_strBank,String a_strBranch,
	 									String a_strCustomerId,String a_strSecurityMainCode )
										throws SQLException,Exception
	{
		DataCtlr l_DBUpdate			= 	(DataCtlr)(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
		RowSet l_rsetScrtSubMDet		=   null;
		try
		{
			l_rsetScrtSubMDet
			=
			l_DBUpdate.getRowSet(" Select * from ScrtSubMDetails"
								 +" where Bank='"+a_strBank+"' "
								 +" and Branch=  '"+a_strBranch+"' "
								 +" and  CustomerID='"+a_strCustomerId+"'"
								 +" and SecurityMainCode= '"+a_strSecurityMainCode+"'");

			int i=0;
			try
			{
				if(l_rsetScrtSubMDet.next())
	 			{
					l_rsetScrtSubMDet.beforeFirst();
				}
				else
				{
					throw new Exception("No Record found");
				}
			}
			catch(Exception ex)
			{
				throw new javax.ejb.EJBException("No Securities Details to Modify");
			}

			l_rsetScrtSubMDet.beforeFirst();
		}
		finally
		{
			l_DBUpdate				= 	null;
		}
		return l_rsetScrtSubMDet;
	}


	// Exchange rate update
	public int  updateAccMasterCrncyToAcc(double a_dblaccountCurrExchangeRate,
										   long a_lngAccountISN,double a_dblCurrAmtFlagB4,java.util.Date a_dtCurrentDate) throws SQLException,Exception
	{

		int iRows=0;

		DataCtlr l_DBUpdate				= 	(DataCtlr)(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());

		SimpleDateFormat l_formatter=new SimpleDateFormat ("dd-MMM-yyyy");
		String CurrentDate = l_formatter.format(a_dtCurrentDate);


		try
		{
			Vector vctParamNames = new Vector();
		 	Vector vctParamValues = new Vector();

			vctParamNames.add("Double");
			vctParamNames.add("Date");
			vctParamNames.add("Long");

			vctParamValues.add(new Double(a_dblaccountCurrExchangeRate));
			vctParamValues.add(a_dtCurrentDate);

			vctParamValues.add(new Long(a_lngAccountISN));

		 	iRows = l_DBUpdate.updateRecord(10346,vctParamNames,vctParamValues);

			if (iRows == 0)
			{
				throw new javax.ejb.EJBException(" Could not update  AccountMaster"
											   + " for AccountISN = " + a_lngAccountISN);
 			}


		}
		catch(Exception e)
		{
			throw new javax.ejb.EJBException(e.getMessage());
		}
		finally
		{
			l_DBUpdate 			= 	null;
		}

		return iRows;

	}

	public boolean addLimitOption(Map hashLimitOpt) throws Exception {
		DataCtlr l_DBPstLimitOpt            = null;
		String strBank                      = "";
		String strBranch                    = "";
		String strCustomerID                = "";
		long lngCustomerISN                 = 0;
		String strLimitCode                 = "";
		double dblMaxLimitAmt               = 0.0;
		double dblTotSanctionLmt            = 0.0;
		String strCurrwiseLmt               = "";
		String strSubLimitCode              = "";
		double dblSubLimitAmt               = 0.0;
		double dblCurrentLimitAmt           = 0.0;
		String strCurrCode                  = "";
		String strSecurityCode              = "";
		Hashtable hashPrm                   = null;
		double dblSubLimitCap               = 0.0;
		boolean blnCourse                   = false;
		boolean blnAlloc                    = false;
		double  dblAllocation               = 0.0;
		double dblCurrSubLim                = 0.0;
		double dblActRate	                = 0.0;
		boolean blnCustLim                  = false;
		boolean blnCustLimitOpt             = false;
		double dblTotalAlloc                = 0.0;
		int  rowcount                       = 0;

		String qryCL                        = "";



		l_DBPstLimitOpt             =   (DataCtlr)(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());

		try {

			strBank                =   (String)hashLimitOpt.get("strBank");
			strBranch              =   (String)hashLimitOpt.get("strBranch");
			strCustomerID          =   (String)hashLimitOpt.get("CustomerID");
			lngCustomerISN         =   ((Long)hashLimitOpt.get("CustomerISN")).longValue();
			strLimitCode           =   (String)hashLimitOpt.get("LimitCode");
			dblMaxLimitAmt         =   ((Double)hashLimitOpt.get("LimitAmount")).doubleValue();
			dblTotSanctionLmt      =   ((Double)hashLimitOpt.get("totalSanctionLimit")).doubleValue();
			strCurrwiseLmt         =   (String)hashLimitOpt.get("currwiseLimit");

			strSubLimitCode        =   (String)hashLimitOpt.get("strSubLimitCode");
			dblSubLimitAmt         =   ((Double)hashLimitOpt.get("dblSubLimitAmt")).doubleValue();
			dblSubLimitCap         =   ((Double)hashLimitOpt.get("dblSubLimitCap")).doubleValue();
			dblActRate             =   0.0;
			dblCurrSubLim          =   0.0;
			blnCustLim             =   false;
			blnCustLimitOpt        =   false;


			String strSQL           = "";

			blnCourse               =   ((Boolean)hashLimitOpt.get("blnCourse")).booleanValue();
			blnAlloc                =   ((Boolean)hashLimitOpt.get("blnAlloc")).booleanValue();

			boolean blnLimitExists  = false;
			int    a                = 0;
			int    iRows            = 0;
			String strMsg           = "";
			strSecurityCode   		= "";
			dblAllocation			= 0.0;
			dblTotalAlloc           = ((Double)hashLimitOpt.get("dblTotalAlloc")).doubleValue();

			if ( blnCourse == true )
			{
				strSecurityCode =(String)hashLimitOpt.get("strSecurityCode");
				dblAllocation   =((Double)hashLimitOpt.get("Allocationper")).doubleValue();
			}
			rowcount   = 0;
			strSQL     = "";
			// A main limit already exists when its details can be read
			try {
				getCustTotalCapLimitsDetails(strBank,lngCustomerISN,strLimitCode);
				rowcount = 1;
			} catch(Exception e) {
				System.out.println("Error === " + e.getMessage());
				rowcount = 0;
			}
			hashPrm = new Hashtable();
			hashPrm.put("strLimitCode"             ,strLimitCode);
			hashPrm.put("strCustomerId"            ,strCustomerID);
			hashPrm.put("strBank"                  ,strBank);
			hashPrm.put("dblMaxLimitAmt"   	     ,new Double(dblMaxLimitAmt));
			hashPrm.put("dblLimitAmt"			,new Double(dblMaxLimitAmt));
			hashPrm.put("lngCustomerISN"      	,new Long(lngCustomerISN));
			if ( rowcount == 0)
			{
				System.out.println(".....call to addNewCustomerMainLimit.." + hashPrm);
				addNewCustomerMainLimit(hashPrm);
			}
			else
			{
				strSQL = "update CustTotalCapLimit set LimitAmount = " + dblMaxLimitAmt + ", MaxLimit = " + dblMaxLimitAmt + " where Bank = '" + strBank + "' and CustomerId = '" + strCustomerID + "' and LimitCode = '" + strLimitCode + "'";
				l_DBPstLimitOpt.updateRecord(strSQL);
			}
			try
			{
				getCustLimits(strBank,strCustomerID);
				blnCustLim = true;
				System.out.println(strSQL+" ==== "+blnCustLim);


			}
			catch(Exception e){
				System.out.println("Exception === " + e.getMessage());
				blnCustLim = false;
			}
			System.out.println("B4 CustomerLimits -- blnCustLimit === " + blnCustLim);
			if ( blnCustLim == false )
			{
				strSQL = "insert into CustomerLimits (Bank, CustomerID, CustomerISN, TOTALLIMTAMOUNT, CURRENCYWISELIMIT) values ('"
								+ strBank + "', '"
								+ strCustomerID + "', "
								+ lngCustomerISN + ", "
								+ dblTotSanctionLmt + ", '"
								+ strCurrwiseLmt + "'"
								+ ")";
				l_DBPstLimitOpt.addNewRecord(strSQL);
			}
			else
			{
				strSQL = "update CustomerLimits set TOTALLIMTAMOUNT = " + dblTotSanctionLmt + ", CURRENCYWISELIMIT = '" + strCurrwiseLmt + "'";
				strSQL = strSQL + " where Bank = '" + strBank + "' and CustomerId = '" + strCustomerID + "'";
				iRows = l_DBPstLimitOpt.updateRecord(strSQL);
			}
			//SubLimit Allocation.....
			hashPrm.put("strSubLimitCode",strSubLimitCode);
			hashPrm.put("dblSubLimitAmt",new Double(dblSubLimitAmt));
			hashPrm.put("dblMaxSubLimitAmt",new Double(dblSubLimitCap));
			hashPrm.put("dblCurrentLimitAmount",new Double(dblSubLimitAmt));
			hashPrm.put("strSecurityCode",strSecurityCode);
			System.out.println("..b4 addNewCustomerSubLimit.." + hashPrm);

			addNewCustomerSubLimit(hashPrm);

		//Security Allocation.....
			hashPrm.put("strBranch",strBranch);
			if(blnCourse)
			{
				if( !blnAlloc)
				{
					hashPrm.put("dblAllocatedP",new Double(dblAllocation));
					System.out.println(".b4.addNewLimitSecInfo.. "+hashPrm );
					addNewLimitSecInfo(hashPrm);
					System.out.println(".after.addNewLimitSecInfo..");
				}
				else
				{
					strSQL = "update LmtScrtAlctn set AllocatedPercent = " + dblAllocation + " where Bank = '" + strBank + "' and Branch = '" + strBranch +
							"' and CustomerId = '" + strCustomerID + "' and LimitCode = '" + strLimitCode + "' and SubLimitCode = '" + strSubLimitCode +
							"' and SecurityMainCode = '" + strSecurityCode + "'";
					l_DBPstLimitOpt.updateRecord(strSQL);
				}
			}
		/**
		 * CurrencyWise Limits
		*/

			if(strCurrwiseLmt.equalsIgnoreCase("Y"))
			{
					strCurrCode = 			(String)hashLimitOpt.get("currCode");
					dblActRate = 			((Double)hashLimitOpt.get("txtActRate")).doubleValue();
					dblCurrSubLim = 		((Double)hashLimitOpt.get("currSubLim")).doubleValue();
			}
			else
			{
				strCurrCode = 				(String)hashLimitOpt.get("baseCurrCode");
				dblActRate = 1;
				dblCurrSubLim	=	dblSubLimitAmt;

			}
			hashPrm.put("strCurrencyCode",strCurrCode);
			hashPrm.put("dblCurrencyLmt", new Double(dblCurrSubLim));
			hashPrm.put("dblCurrencyMaxLmt", new Double(dblCurrSubLim));
			hashPrm.put("dblExchangeRate", new Double(dblActRate));
			hashPrm.put("dblCurrentLmtAmt", new Double(dblCurrSubLim));

			System.out.println("..b4 addNewCurrencyWiseLimit.NOT MULTICURRENCY." + hashPrm);
			addNewCurrencyWiseLimit(hashPrm);
			return true;
         }
		catch(Exception e)
		{
			throw new Exception("Failure in Limit Option : "+e.getMessage());
		}
        finally
		{
			l_DBPstLimitOpt     = null;
        }

	}

	//security
    public boolean updateSecuritySubmission(ArrayList ar) throws Exception
    {
	 Hashtable  hashSubMkrDet = 	(Hashtable)ar.get(0);
	 Hashtable  hashSecData =      (Hashtable)ar.get(1);
	 int iQryNo = 0;
	 System.out.println(".....b4 updateScrtSubMDetailsOne..."+hashSubMkrDet);
	 	iQryNo = updateScrtSubMDetailsOne(hashSubMkrDet);
		for(int i=2;i<ar.size();i++)
	{
		DHash dh = (DHash) ar.get(i);
		hashSecData.put("TableName",dh.get("TableName"));
		hashSecData.put("ColumnName", dh.get("ColumnName"));
		hashSecData.put("OldValue", dh.get("OldValue"));
		hashSecData.put("NewValue", dh.get("NewValue"));
		hashSecData.put("NewValue", dh.get("NewValue"));
		hashSecData.put("Indicator","M") ;
		System.out.println(".....b4 securityModificationAuditTrail..."+hashSecData);
	 	iQryNo = securityModificationAuditTrail(hashSecData);
	}

	return true;
	}

}
