/*
 * Session bean that records and looks up PC disbursements and forced liquidations. It runs its
 * queries through a DataCtlr bean and its postings through BtchHdrCtlr, both obtained from
 * EJBHomeCache. Data methods fill two parallel Vectors, type names and values as text, in the
 * placeholder order of a numbered query. createDisbTransaction chains the register row, batch
 * number, disbursement serial, disbursement record, and a debit and a credit transfer entry.
 * createPCForceLiquidation chains daily penal products, three postings in one new batch, a
 * liquidation history row, and the history and register updates. Most lookups reject an empty
 * result and rewind the cursor.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class PCDisbCtlrEJB implements SessionBean
{
	/**
	 * Context handed in by the container through setSessionContext.
	 */
	private javax.ejb.SessionContext sc;

	/**
	 * Creation hook for the container; the only field is the session context, so there is nothing
	 * to prepare here.
	 */
	public void ejbCreate() throws Exception	{  	}

	public PCDisbCtlrEJB() throws Exception	{	}

	/**  * @param strBank String - BankId

	 * @param strBranch String - Branch Id

	 * @param strPCScheme String - PC Scheme

	 * @param lngPCsrlno long - PC Srl No

	 * @throws Exception

	 * @return RowSet -

	 * returns the selected disbursements of a PC

	 */

	public RowSet getSelectedDisb(String strBank,String strBranch,String strPCScheme,long lngPCsrlno)
		throws Exception {
 		// Query 8011 takes bank, branch, PC scheme and PC serial, all bound as strings; the long
 		// serial is passed as its decimal text, so 42 becomes "42".
 		int iQueryNo=8011;
		// strDataType and strDataValue are parallel: entry i of one names the type of entry i of
		// the other. Their order must match the placeholders of the numbered query, and every
		// value travels as text.
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr=null;
		RowSet rsSelDisb=null;
        // The home lookup and create sit outside the try, so failures there reach the caller
        // unchanged rather than wrapped in EJBException; most methods below repeat this layout.
        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        	datactlr=datactlrhome.create();

		try {
 		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataValue.add(strBank);

		   strDataValue.add(strBranch);

		   strDataValue.add(strPCScheme);

		   strDataValue.add(String.valueOf(lngPCsrlno));

		   // No emptiness check is made here. An empty RowSet is returned as is, and a query
		   // failure is rethrown as EJBException carrying only the original message.
		   rsSelDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);
		}


		catch(Exception ex)	{

			throw new EJBException(ex.getMessage());

		}

		finally		{

			datactlr=null;

			datactlrhome=null;

		}

		return rsSelDisb;

   }



	/**  * @param strBank String - BankId

	 * @param strBranch String - Branch Id

	 * @param strPCScheme String - PC Scheme

	 * @param lngPCsrlno long - PC Srl No

	 * @throws Exception

	 * @return RowSet -

	 * returns previously Disbursed Details of a particular PC

	 */
	public RowSet getPreviousDisb(String strBank,String strBranch,String strPCScheme,long lngPCsrlno)
		throws Exception {

 		// Query 8030 with the serial as text. getPCDisbDet runs the same query number with a
 		// string serial, but it rejects an empty result, while this overload returns it as is.
 		int iQueryNo=8030;
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr=null;

		RowSet rsPreDisb=null;
        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        datactlr=datactlrhome.create();
		try {
		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataValue.add(strBank);

		   strDataValue.add(strBranch);

		   strDataValue.add(strPCScheme);

		   strDataValue.add(String.valueOf(lngPCsrlno));

		   rsPreDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);

		}

		catch(Exception ex)	{

			throw new EJBException(ex.getMessage());

         }

		finally		   {
			datactlr=null;
			datactlrhome=null;
		}
		return rsPreDisb;

   }


	/**

	 * @param strBank String - BankId

	 * @param strBranch String - Branch Id

	 * @param strPCScheme String - PC Scheme

	 * @param strPCSrlno String - PC Srl No

	 * @param blnPrvPc boolean - selects which of the two queries is used

	 * @throws Exception

	 * @return RowSet -

	 * returns previously Disbursed Details of a particular PC

	 */

	public RowSet getPreviousDisb(String strBank,String strBranch,String strPCScheme,String strPCSrlno, boolean blnPrvPc)
		throws Exception {

 		// blnPrvPc picks the query: true runs 8053 and false runs 8056. Both take the same four
 		// string parameters.
 		int iQueryNo;
		 if(blnPrvPc)
		   iQueryNo=8053;
         else
		   iQueryNo=8056;

		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr=null;

		RowSet rsPreDisb=null;

        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        datactlr=datactlrhome.create();
		try {
			strDataType.add("String");

		    strDataType.add("String");

		    strDataType.add("String");

		    strDataType.add("String");

			strDataValue.add(strBank);

		    strDataValue.add(strBranch);

		    strDataValue.add(strPCScheme);

		    strDataValue.add(strPCSrlno);

		    rsPreDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);

			try {

				// Emptiness probe: next() moves onto the first row, so beforeFirst() must rewind
				// it, or a caller's first next() would skip that row. An empty result raises a
				// local exception, which the catch below turns into the user message.
				if(!rsPreDisb.next())
		        {

					throw new Exception("No Record Found");

				}
		        else
		        {

					rsPreDisb.beforeFirst();

				}
			}

         	catch(Exception ex){

				// Any failure inside the probe, including a RowSet error, is reported as the
				// missing-details message; the outer catch then rewraps it with the same text.
				throw new EJBException("No Previous Disbursement details found");
			}
		}

		catch(Exception ex)
		{

			throw new EJBException(ex.getMessage());

         }

        finally		   {
			datactlr=null;

			datactlrhome=null;
		}
		return rsPreDisb;

   }

	/**  * @param PCDisbReqDHash DHash - PC and disbursement keys

	 * @throws Exception

	 * @return ArrayList -

	 * Gets Previous Disbursed Details.

	 */
	public ArrayList getPrevDisb(DHash PCDisbReqDHash)
		throws Exception {

		// Both queries run on one DataCtlr. 8054 adds the disbursement serial as a fifth
		// parameter, and 8055 takes only the PC keys. The returned list holds their RowSets at
		// index 0 and index 1, and each must contain a row, or the method throws.
		int iQueryNo    = 8054;
		int iQueryNo1   = 8055;
		ArrayList alPreDisbList = new ArrayList();
		String strBank		= PCDisbReqDHash.getString("strBank");
		String strBranch	= PCDisbReqDHash.getString("strBranch");
		String strPCScheme	= PCDisbReqDHash.getString("strPCScheme");
		String strPCSrlno	= PCDisbReqDHash.getString("strPCSrlno");
		// lngDisbSrlno must be present in the request. It is bound as the fifth, long-typed
		// parameter of query 8054 only.
		long lngDisbSerial	= PCDisbReqDHash.getLong("lngDisbSrlno");
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr=null;
		RowSet rsPrvDisb	= null;
        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        	datactlr=datactlrhome.create();
		try {
           strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("long");

		   strDataValue.add(strBank);

		   strDataValue.add(strBranch);

		   strDataValue.add(strPCScheme);

		   strDataValue.add(strPCSrlno);

		   strDataValue.add(String.valueOf(lngDisbSerial));

		   rsPrvDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);

		   try {
		    // Same probe as elsewhere: advance to test for a row, then rewind so the stored RowSet
		    // starts before row one.
		    if(rsPrvDisb.next())
		    {

			 rsPrvDisb.beforeFirst();

			 alPreDisbList.add(rsPrvDisb);

		   }
		   else
		   {

			 throw new Exception("No Record Found");

		   }

		  }

		  catch(Exception ex){

			  // Every failure of the first query, whether a missing row or a database error, ends
			  // in this one message.
			  throw new EJBException("No record found for this DisbSrlNo");

	      }

		}

		catch(Exception ex)
		{

			throw new EJBException("No record found for this DisbSrlNo");

        }


	   // New vectors are needed because query 8055 takes only the four PC keys; the old ones still
	   // hold the disbursement serial as a fifth value.
	   strDataType=new Vector();

	   strDataValue=new Vector();

	   try {
		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataType.add("String");

		   strDataValue.add(strBank);

		   strDataValue.add(strBranch);

		   strDataValue.add(strPCScheme);

		   strDataValue.add(strPCSrlno);

		   rsPrvDisb=datactlr.getRowSet(iQueryNo1,strDataType,strDataValue);

		   try {
				if(rsPrvDisb.next()) {
					rsPrvDisb.beforeFirst();
					alPreDisbList.add(rsPrvDisb);
				}
				else {
					throw new Exception("No Record Found");
				}
			}
			catch(Exception ex){

				// Errors from the second query keep their own message, for example "No Record
				// Found" for an empty result, unlike the fixed text used for the first query.
				throw new EJBException(ex.getMessage());

			}

		}
		catch(Exception ex)
        {
				throw new EJBException(ex.getMessage());
		}

		finally		   {
			datactlr=null;

			datactlrhome=null;

		}
       return alPreDisbList;

   }

	public boolean chkPCSrlNo(String strBank, String strBranch, String strPCSechme, long lngPCsrlno) throws Exception
	{
		// Query 8044 looks up the PC by bank, branch, scheme and serial. The method never returns
		// false: every path either returns true or throws, so callers use it as a guard.
		int iQueryNo=8044;
		// Status value compared with the first row's STATUS; updatePCRegister writes this same
		// value when a PC is force-liquidated.
		String strstatus="L"; //statuscode
		int pcSrlnocount = 0;
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr=null;
		RowSet rsPreDisb=null;
		boolean strFlag=false;

        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        datactlr=datactlrhome.create();
		try{

			try {

				strDataType.add("String");

			   	strDataType.add("String");

			   	strDataType.add("String");

			   	strDataType.add("String");

				strDataValue.add(strBank);

				strDataValue.add(strBranch);

				strDataValue.add(strPCSechme);

			   	strDataValue.add(String.valueOf(lngPCsrlno));

	    	    rsPreDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);
			}
			catch(Exception ex)	{
				// Query failures are rethrown at once, before the row check, and keep their
				// original message.
				throw new EJBException(ex.getMessage());
			}
		 	try {
				// An empty result means no pending PC; the catch below replaces the local
				// exception with the user message.
				if ( !rsPreDisb.next())
				{
					throw new Exception("No Record Found");
				}
		    	rsPreDisb.beforeFirst();

				strFlag=true;
            }
            catch(Exception ex)
            {
				throw new EJBException("No Pending PC for the Scheme");
			}
			if ( strFlag==true)
			{
				// Only the first row's STATUS is compared. A match with "L" stops the caller with
				// the liquidated message, and any other status lets the method return true.
				rsPreDisb.first();

				String strStatus=(rsPreDisb.getString("STATUS"));
				if (strStatus.equals(strstatus))
				{
					throw new EJBException("This PC is already Liquidated");
				}
			}
		}
		finally{
			datactlr=null;

			datactlrhome=null;

		}
		return strFlag;
	}

	/**
	 * Same checks as the long overload, for callers that hold the serial as text; the string is
	 * bound unchanged.
	 */
	public boolean chkPCSrlNo(String strBank, String strBranch, String strPCSechme, String strPCsrlno) throws Exception
	{
		int iQueryNo=8044;
		String strstatus="L"; //statuscode
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr=null;
		RowSet rsPreDisb=null;
		boolean strFlag=false;

        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        datactlr=datactlrhome.create();
		try{

			try {

			  strDataType.add("String");

			  strDataType.add("String");

			  strDataType.add("String");

			  strDataType.add("String");

			  strDataValue.add(strBank);

			  strDataValue.add(strBranch);

			  strDataValue.add(strPCSechme);

			  strDataValue.add(strPCsrlno);

			  rsPreDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);
			}
			catch(Exception ex)	{
				throw new EJBException(ex.getMessage());
			}
		 	try {
				if ( !rsPreDisb.next())
				{
					throw new Exception("No Record Found");
				}
				rsPreDisb.beforeFirst();
				strFlag=true;
			}
			catch(Exception ex)
			{
				throw new EJBException("No Pending PC for the Scheme");
			}
			if ( strFlag==true)
			{
				rsPreDisb.first();
				String strStatus=(rsPreDisb.getString("STATUS"));
				if (strStatus.equals(strstatus))
				{
					throw new EJBException("This PC is already Liquidated");
				}
			}
		}
		finally{
			datactlr=null;

			datactlrhome=null;

		}
		return strFlag;

	}

		public double getToTalDisburseAmt(String strBank, String strBranch, String strPCScheme, long lngPcSrNo)throws Exception
		{

			// Query 8012 yields the disbursed total in the first column of its first row.
			// Failures, including a read with no row present, are rethrown as a plain Exception
			// with the original message rather than as EJBException.
			int iQueryNo=8012;
			Vector strDataType=new Vector();
			Vector strDataValue=new Vector();
			DataCtlr datactlr=null;
			RowSet rsDis=null;
			double dblDisbursedAmt=0.00;
	        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        	datactlr=datactlrhome.create();
			try {

				strDataType.add("String");

			    strDataType.add("String");

			    strDataType.add("String");

			    strDataType.add("String");

			    strDataValue.add(strBank);

			    strDataValue.add(strBranch);

			  	strDataValue.add(strPCScheme);

			 	strDataValue.add(String.valueOf(lngPcSrNo));

			    rsDis=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);

			    rsDis.first();

			    dblDisbursedAmt=rsDis.getDouble(1);
			}

			catch(Exception ex)	{

				throw new Exception(ex.getMessage());

			}
			finally
			{
				datactlr=null;
				datactlrhome=null;
			}
	   		return dblDisbursedAmt;
	   }

	   /**

        * @param BankId Bank Id

	    * @param BranchId Branch Id

	    * @param strOrdSrno Order Serial No

	    * @param strLetrSrno Letter Serial No

        * returns the order details when an order serial is given, else the letter details

	    * @return RowSet

	    * @exception EJBException

	    */

		public RowSet getLCOrderDet (String BankId,String BranchId, String strOrdSrno, String strLetrSrno) throws Exception
		{
			RowSet rs=null;
			int iQueryNo=0;
			String empty="";
			DataCtlr datactlr=null;
        	DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
       		datactlr=datactlrhome.create();
			try {
				// An order serial takes priority. Any value other than the empty string, including
				// null, selects query 8013 with that value; only an empty order serial lets a
				// non-empty letter serial select 8014.
				if (!empty.equals(strOrdSrno))
				{
					iQueryNo=8013;

					String strSrlNo=strOrdSrno;

					Vector strDataType=new Vector();

					Vector strDataValue=new Vector();

			       	strDataType.add("String");

					strDataType.add("String");

					strDataType.add("String");

					strDataValue.add(BankId);

					strDataValue.add(BranchId);

					strDataValue.add(strSrlNo);

					rs = datactlr.getRowSet(iQueryNo, strDataType, strDataValue);
				}
       			else if (!empty.equals(strLetrSrno))
        		{
					iQueryNo=8014;

					String strSrlNo=strLetrSrno;

       				Vector strDataType = new Vector();

					Vector strDataValue = new Vector();

			       	strDataType.add("String");

					strDataType.add("String");

					strDataType.add("String");

					strDataValue.add(BankId);

					strDataValue.add(BranchId);

					strDataValue.add(strSrlNo);

					rs=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);
				}

				// If both serials are empty, no query runs and rs is still null. rs.next() then
				// throws, and the catch reports the same not-found message as for an empty result.
				try {
					if (rs.next()==false) {
						throw new Exception("No Record Found");
					}
					rs.beforeFirst();
				}
				catch(Exception ex){
					throw new EJBException("Order/LC  Serial No Not Found in register Please Check");
				}
			}
			catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
	    	finally
			{
				datactlr=null;

				datactlrhome=null;
			}
	    	return rs;
		}


		/**
		 * Container lifecycle callbacks. The bean holds nothing in fields beyond the context, so
		 * removal, activation and passivation need no work.
		 */
		public void ejbRemove(){}

	    public void ejbActivate(){}

	    public void ejbPassivate(){}

	    public void setSessionContext(SessionContext sc){this.sc = sc;}

		/**  * @param dhlsReqData DHash - PC Disbursement Data

		 * validates the disbursement amount against the limits

		 */
		public boolean chkValAmount(DHash dhlsReqData) throws Exception
		{
			// Both validator calls run before either result is examined. The total-disbursement
			// check wins: if it fails, an EJBException is thrown even when the limit check also
			// failed. A failed limit check alone raises Warning, whose message asks the user
			// whether to continue.
			ValidatorCtlr valctlr=null;
			boolean flag=false;
	        ValidatorCtlrHome valctlrhome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
	        valctlr=valctlrhome.create();

			try
			{
			    double dblAmt  = dhlsReqData.getDouble("dblDisbAmount");
				double dblLimit= dhlsReqData.getDouble("dblSanctionedLimit");
				double dblAvail= dhlsReqData.getDouble("dblAvilableLimit");
				double dblTotDisb =dhlsReqData.getDouble("dblTotalDisb");
				// The previous total is read under the key dlbTotalPrev, so callers must put it
				// under that exact spelling.
				double dblTotPrv  =dhlsReqData.getDouble("dlbTotalPrev");
				double dblAmntDisb=dhlsReqData.getDouble("dblAmountToDisb");
				double dblUdValAmt=dhlsReqData.getDouble("dblMaxAmtForDisb");
				// valLnLimit gets the amount, available limit and sanctioned limit in that order.
				// valTotalDisb gets total disbursed, total previous, amount to disburse and the
				// maximum allowed.
				boolean sRet= valctlr.valLnLimit(dblAmt,dblAvail,dblLimit);

				boolean sRet1     = valctlr.valTotalDisb(dblTotDisb,dblTotPrv,dblAmntDisb,dblUdValAmt);
				if(sRet1==false)
					throw new EJBException("TotalDisbursed Amount exceeds LCAmount/OrderAmt/Letter RefAmt");

				if(sRet==false)
   					throw new Warning("Limit OverDrawn. Want to Continue?");
				flag=true;
			}
			catch(Warning w)
	 	    {
				// The Warning is rethrown from a catch clause, so the sibling catch(Exception)
				// below does not turn it into an EJBException. Callers can therefore tell it apart
				// from hard errors.
				throw new Warning(w.getMessage());
			 }
	 		catch(Exception ex)
		 	{
				// Anything else, including the EJBException for an exceeded total and failures
				// from the validator calls, is rewrapped as EJBException with the same message.
				throw new EJBException(ex.getMessage());
		 	}

			finally
			{
				valctlr=null;
	            valctlrhome=null;
			}
	 		return flag;
		}

		public double getLCY(double dblCurrAmt,double dblExchRate,double dblMinAmt) throws Exception
		{
			double dblActExchRate=dblExchRate;
			// The result is dblExchRate times dblMinAmt, rounded to two decimals with HALF_DOWN.
			// The BigDecimal is built from the exact binary double, so rounding sees that value:
			// rate 3 and amount 1.1 give 3.3000000000000003, which rounds to 3.30.
			double dblAmt=dblActExchRate*dblMinAmt;
			BigDecimal d=new BigDecimal(dblAmt);
			d = d.setScale(2,BigDecimal.ROUND_HALF_DOWN);
			return d.doubleValue();
		}



	/**
	 * @param ReqData DHash - PC Register Data

	 * @param GLData DHash - PC Disbursment Data

	 * @throws Exception

	 * @return DHash -

	 * Creates PC Disbursement Transaction

	 */

	public DHash createDisbTransaction(DHash ReqData,DHash GLData) throws Exception
	{

	    // Runs the disbursement in a fixed order: register row (new or updated), transfer batch
	    // number, next disbursement serial, disbursement record, then a debit and a credit
	    // transfer entry in that batch. The returned DHash carries lngPCSrlNo, lngXfrBatchNo and
	    // lngNextDisbSrlNo.
	    DHash dhshData=new DHash();
	    DHash dhshData1=new DHash();
	    DHash dhReturnData=new DHash();
		String strBank=ReqData.getString("strBank");
	    String strBranch=ReqData.getString("strBranch");
	    String strPCSchema=ReqData.getString("strPCSchema");
	    String strFirstSeqType=ReqData.getString("strSeqType");
	    Date dtSysdate=(Date)ReqData.getDate("dtEnteredDate");
	    String strUserId=ReqData.getString("strUserID");
	    String strStatus=ReqData.getString("strStatus");
	    ReqData.getLong("lngPCSrlNo");
	    double dblDisbAmt=GLData.getDouble("dblDisbursedAmount");
	    String strCurrCode=GLData.getString("strCurrencyCode");
	    double dlbExchRate=GLData.getDouble("dblExchangeRate");
	    double dblLcy=GLData.getDouble("dblLCYequivalent");
	    Date dtLiquiDate=(Date)GLData.getDate("dtLiquiDate");
	    long lngXfrBatchNo=0;
  	    String strModule=GLData.getString("strModule");
 	    String strScheme=GLData.getString("strScheme");
 	    String strAcctNo=GLData.getString("strAccountNo");
	    long lngAcctISN=GLData.getLong("lngAccountISN");
	    String strBaseModule=GLData.getString("strBaseModule");
	    String strBaseScheme=GLData.getString("strBaseScheme");
	    String strBaseAcctNo=GLData.getString("strBaseAccountNo");
	    long lngBaseACctISN=GLData.getLong("lngBaseAccountISN");

	    long lngNextDisbSrlNo = 0;
	    int intCr=0;

		// keys for the next PC serial number
		dhshData1.putString("strBank",strBank);
		dhshData1.putString("strBranch",strBranch);
		dhshData1.putString("strPCScheme",strPCSchema);
	    dhshData1.putString("strPCrScheme",strPCSchema);
	    // ReqData must hold lngPCSrlNo as a Long; unboxing a missing value throws
	    // NullPointerException. A value of zero means the PC has no register row yet.
	    long lngPCSrno=(Long)ReqData.get("lngPCSrlNo");

		CalculateCtlr     calcCtlr  =null;
		CalculateCtlrHome calcCtlrHome =null;

        calcCtlrHome= (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
        calcCtlr=calcCtlrHome.create();

		CommonPCCtlr CommonPCCtlrObj = null;
		CommonPCCtlrHome CommonPCCtlrHomeObj = null;

		CommonPCCtlrHomeObj = (CommonPCCtlrHome)EJBHomeCache.getHome("CommonPCCtlr");
		// CommonPCCtlr is called only in the branch that draws a new PC serial.
		CommonPCCtlrObj = CommonPCCtlrHomeObj.create();

		String currencycode="";
	    try
		{
			// A zero serial creates a new PC. The next serial is drawn and written back into
			// ReqData so that addPCRgister and the later serial lookup see it, and then the
			// register row is inserted. A non-zero serial updates the existing register row
			// instead.
			if(lngPCSrno==0)
			{

		    	lngPCSrno=CommonPCCtlrObj.getNextPCSrlNo( dhshData1);
		    	ReqData.putLong("lngPCSrlNo", lngPCSrno);
				dhReturnData.putLong("lngPCSrlNo", lngPCSrno);

				addPCRgister(ReqData);
			}
			else
			{
				dhReturnData.putLong("lngPCSrlNo", ReqData.getLong("lngPCSrlNo"));
				updatePCRgister(ReqData);
			}
	    	// strSeqType from ReqData names the sequence for the batch number. That one batch
	    	// number ties the disbursement record and both transfer entries together.
	    	lngXfrBatchNo  = calcCtlr.getNextNo(strFirstSeqType,strBank,strBranch);

			dhReturnData.putLong("lngXfrBatchNo", lngXfrBatchNo);

			// The serial is read back from ReqData, which by now holds the newly drawn value when
			// one was created, so a request that came in with 0 looks up disbursements under the
			// generated serial.
			lngNextDisbSrlNo = getNextPCDisbSrlNo(strBank,strBranch,strPCSchema,String.valueOf(ReqData.getLong("lngPCSrlNo")));
			dhReturnData.putLong("lngNextDisbSrlNo", lngNextDisbSrlNo);

			// dhshData is the parameter set for addNewDisburseRec, which reads strPCSchema,
			// lngPCsrlNo and lngPCdisbSrlNo among these keys.
			dhshData.putString("strBank",strBank);
			dhshData.putString("strBranch",strBranch);
			dhshData.putString("strPCscheme",strPCSchema);
		    dhshData.putString("strPCSchema",strPCSchema);
		    dhshData.putLong("lngPCsrlNo",lngPCSrno);
		    dhshData.putLong("lngPCdisbSrlNo", lngNextDisbSrlNo);
		    dhshData.putDate("dtDisbursedDate", dtSysdate);
		    dhshData.putDouble("dblDisbursedAmount", dblDisbAmt);
		    dhshData.putString("strCurrencyCode",strCurrCode);
		    dhshData.putDouble("dblExchangeRate",dlbExchRate);
		    dhshData.putDouble("dblLCYequivalent", dblLcy);
		    dhshData.putString("strStatus", strStatus);
		    dhshData.putLong("lngXfrBatchNo",lngXfrBatchNo);
		    dhshData.putString("strUserID", strUserId);
		    dhshData.putDate("dtLiquiDate",dtLiquiDate);

		    addNewDisburseRec(dhshData);

			ArrayList alDisb=null;

			String strInstrType = "";
                // Both lists follow the positional layout of insertTransferDtl, where index 17 is
                // the C/D indicator and index 18 the particulars. The first entry debits the
                // account given by strModule, strScheme and strAccountNo in GLData. The second
                // credits the base account with the same amount, currency and rate.
                String strCrDr="D";
				String strCrDrTxn="TO PC DISBURSE";
				alDisb=new ArrayList();
				alDisb.add(strBank);
				alDisb.add(strBranch);
				alDisb.add(strPCSchema);
				alDisb.add(new Long(lngXfrBatchNo));//lngBatchNo
				alDisb.add(strModule);
				alDisb.add(strScheme);
				alDisb.add(strAcctNo);
				alDisb.add(new Long(lngAcctISN));
				alDisb.add(strCurrCode);
				alDisb.add(new Double(dlbExchRate));
				alDisb.add(new Double(dblLcy));
				alDisb.add(new Double(dblDisbAmt));
		        alDisb.add(strInstrType);
			    alDisb.add(strUserId);
			    alDisb.add(currencycode);
				alDisb.add(String.valueOf(lngPCSrno));
			    alDisb.add(dtSysdate);
			    alDisb.add(strCrDr);
				alDisb.add(strCrDrTxn);
				insertTransferDtl(alDisb);
			   	alDisb=new ArrayList();
				alDisb.add(strBank);
				alDisb.add(strBranch);
				alDisb.add(strPCSchema);
				alDisb.add(new Long(lngXfrBatchNo));
				alDisb.add(strBaseModule);
				alDisb.add(strBaseScheme);
				alDisb.add(strBaseAcctNo);
				alDisb.add(new Long(lngBaseACctISN));
				alDisb.add(strCurrCode);
				alDisb.add(new Double(dlbExchRate));
				alDisb.add(new Double(dblLcy));
				alDisb.add(new Double(dblDisbAmt));
		        alDisb.add(strInstrType);
			    alDisb.add(strUserId);
			    alDisb.add(currencycode);
				alDisb.add(String.valueOf(lngPCSrno));
			    alDisb.add(dtSysdate);
			    alDisb.add("C");
				alDisb.add("BY PC DISBURSE");
				insertTransferDtl(alDisb);
			}
			catch(Exception ex)
			{
				// Rethrown unchanged, so callers see the original exception type, unlike the
				// EJBException wrapping used in most other methods.
				throw  ex;
			}
			finally
			{
				calcCtlr=null;
		   		calcCtlrHome=null;

				CommonPCCtlrObj = null;
				CommonPCCtlrHomeObj = null;

			}
			return dhReturnData;
	}

			// posts a single credit or debit entry into the transfer batch
			public void insertTransferDtl(ArrayList strTranData)  throws Exception{
				// strTranData is positional: 0 bank, 1 branch, 2 PC scheme, 3 batch (Long), 4
				// module, 5 scheme, 6 account, 7 account ISN (Long), 8 currency, 9 exchange rate
				// (Double), 10 a Double, 11 amount (Double), 12 instrument type, 13 user, 14
				// instrument currency, 15 PC serial, 16 java.sql.Date, 17 C or D, 18 particulars.
				// A wrong type at any position fails with ClassCastException.
				String strBank         =  (String)strTranData.get(0);
				String strBranch       =  (String)strTranData.get(1);
				String strPCScheme     =  (String)strTranData.get(2);
				long   lngBatchNo      =  ((Long)strTranData.get(3)).longValue();
				String strModule       =  (String)strTranData.get(4);
				String strScheme       =  (String)strTranData.get(5);
				String strAcctNo       =  (String)strTranData.get(6);
				long   lngAcctISN      =  ((Long)strTranData.get(7)).longValue();
				String strCurrCode     =  (String)strTranData.get(8);
				double dlbExchRate     =  ((Double)strTranData.get(9)).doubleValue();
				((Double)strTranData.get(10)).doubleValue();
				double dblDisbAmt      =  ((Double)strTranData.get(11)).doubleValue();
				String strInstrType    =  (String)strTranData.get(12);
				String strUserId       =  (String)strTranData.get(13);
				String strInstrCcy     =  (String)strTranData.get(14);
				String strPCSrno       =  (String)strTranData.get(15);
				Date dtSysdate         =  (Date)strTranData.get(16);
				String strParticulars  =  (String)strTranData.get(18);
				String strTxnType      = "PC";
				String strExcepTxnFlag = "F";
				String strStatus       = "E";
				String strCrDr         =  (String)strTranData.get(17);

				new SimpleDateFormat("dd-MMM-yyyy").format(dtSysdate);
				new DHash();

				BtchHdrCtlr btchctlr = null;
				BtchHdrCtlrHome btchctlrhome = ( BtchHdrCtlrHome )EJBHomeCache.getHome("BtchHdrCtlr");
				btchctlr = btchctlrhome.create();

				try {
					DHash dhCtlr = null;
					try {
						// getRecordCount supplies the credit serial, debit serial and count for
						// this batch and day, and they are put into the entry passed to
						// createContraEntriesCorD. A failure here gets a prefixed message that
						// names the call.
						dhCtlr = btchctlr.getRecordCount(strBank,strBranch,lngBatchNo,dtSysdate);
					}
					catch(Exception ex) {
						throw new EJBException("\nError in getRecordCount\n"+ex.getMessage());
					}
					int creditSr = dhCtlr.getInt("CreditSrlNo");
					int debitSr = dhCtlr.getInt("DebitSrlNo");
					int Count = dhCtlr.getInt("Count");

					// Only C or D, in either case, posts anything. Any other indicator leaves the
					// batch untouched, and the method returns normally.
					if (strCrDr.equalsIgnoreCase("C") || strCrDr.equalsIgnoreCase("D"))
					{
						ArrayList alFields = new ArrayList();
						DHash dhshTxn = new DHash();
						dhshTxn.putLong("BatchNo",lngBatchNo);
						dhshTxn.putInt("DrSr",debitSr);
						dhshTxn.putDate("CurrentDay",dtSysdate);
						String strInd = "";
						// C maps to the indicator TRCR and D to TRDR.
						if (strCrDr.equalsIgnoreCase("C"))
							strInd = "TRCR";
						else if (strCrDr.equalsIgnoreCase("D"))
							strInd = "TRDR";
						dhshTxn.putString("Ind",strInd);
						dhshTxn.putString("TxnType",strTxnType);
						dhshTxn.putString("Bank",strBank);
						dhshTxn.putString("Branch",strBranch);
						dhshTxn.putString("Module",strModule);
						dhshTxn.putString("Scheme",strScheme);
						dhshTxn.putString("Accno",strAcctNo);
						dhshTxn.putLong("AccountISN",lngAcctISN);
						dhshTxn.putString("BaseCurrency",strCurrCode);
						dhshTxn.putDouble("Amount",dblDisbAmt);
						dhshTxn.putDouble("ExchRate",dlbExchRate);
						dhshTxn.putString("InstrumentType",strInstrType);
						dhshTxn.putString("Particulars",strParticulars);
						dhshTxn.putString("TransStatus",strStatus);
						dhshTxn.putString("ExceptionalTxn",strExcepTxnFlag);
						dhshTxn.putString("UserId",strUserId);
						dhshTxn.putInt("CrSr",creditSr);
						dhshTxn.putInt("DrSr",debitSr);

						DHash dhshInstr = new DHash();
						dhshInstr.putString("InstrumentCurr","");

						// createContraEntriesCorD takes a positional list: the entry hash, an
						// instrument hash with an empty InstrumentCurr, the C/D indicator, and the
						// count as an Integer.
						alFields.add(0,dhshTxn);
						alFields.add(1,dhshInstr);
						alFields.add(2,strCrDr);
						alFields.add(3,new Integer(Count));
						btchctlr.createContraEntriesCorD(alFields);
					}
				}
				finally {
					btchctlr=null;
					btchctlrhome=null;
				}
			}

		/**

		* @param htData DHash - PC Disbursment Data

		* @throws Exception

		* @return  - int

	    * Add Data into PC Register

		*/

			public int addPCRgister(DHash htData) throws Exception {
				// Parameters are bound in the order of the register insert. lngLetRecdRefNo
				// decides the statement. A non-zero value is added as an extra long parameter and
				// query 8015 runs with 18 values; zero omits it and switches to query 8063 with 17
				// values.
				int iQueryNo=8015;
				Vector strDataType=new Vector();
				Vector strDataValue=new Vector();
				DataCtlr datactlr = null;

				strDataType.add("String");
				strDataValue.add(htData.getString("strBank"));

				strDataType.add("String");
				strDataValue.add(htData.getString("strBranch"));

				strDataType.add("String");
				strDataValue.add(htData.getString("strPCscheme"));



				strDataType.add("String");
				strDataValue.add(String.valueOf(htData.getLong("lngPCSrlNo")));

				 // Dates are bound as dd-MMM-yyyy text with a trailing space. The month name
				 // follows the JVM default locale, because no locale is given to SimpleDateFormat.
				 SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy ");
				 String strEffdate = formatter.format(htData.getDate("dtEnteredDate"));

				strDataType.add("date");
				strDataValue.add(strEffdate);

				strDataType.add("String");
				strDataValue.add(htData.getString("strCustomerModule"));

				strDataType.add("String");
				strDataValue.add(htData.getString("strCustomerScheme"));

				strDataType.add("String");
				strDataValue.add(htData.getString("strCustomerAcctNo"));

				strDataType.add("long");
				strDataValue.add(String.valueOf(htData.getLong("lngCustomerAcctISN")));

				strDataType.add("String");
				strDataValue.add(htData.getString("strCustomerId"));

				formatter=new SimpleDateFormat("dd-MMM-yyyy ");
				strEffdate = formatter.format(htData.getDate("dtPCDueDate"));
				strDataType.add("date");
                strDataValue.add(strEffdate);

				strDataType.add("String");
				strDataValue.add(htData.getString("strLetRecdSrlNo"));

				strDataType.add("String");
				strDataValue.add(htData.getString("strOrdRecdSrlNo"));

			    if (htData.getLong("lngLetRecdRefNo") !=0) {

				 strDataType.add("long");
				 strDataValue.add(String.valueOf(htData.getLong("lngLetRecdRefNo")));
                }
				strDataType.add("String");
				strDataValue.add(htData.getString("strCurrencyCode"));

				strDataType.add("double");
				strDataValue.add(String.valueOf(htData.getDouble("dblTotalDisbAmt")));

				strDataType.add("double");
				strDataValue.add(String.valueOf(htData.getDouble("dblTotalLiquiAmt")));

				strDataType.add("String");
				strDataValue.add(htData.getString("strStatus"));

				strDataType.add("String");
				strDataValue.add(htData.getString("strUserID"));

				int iRetVal=0;

				// Must agree with the check above: when the reference number was left out, the
				// shorter query 8063 is used.
				if (htData.getLong("lngLetRecdRefNo")==0)
			    {
					iQueryNo=8063;
				}
				DataCtlrHome datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				datactlr=datactlrhome.create();

				try {
						iRetVal      = datactlr.addNewRecord(iQueryNo,strDataType,strDataValue);

			        // An insert count of zero is treated as failure and surfaces as EJBException.
			        if(iRetVal==0)
			        throw new EJBException("Record is not Inserted");
			    }
	            catch(Exception ex){
				throw new EJBException(ex.getMessage());
			    }
		   finally		   {
			datactlr=null;
			datactlrhome=null;
		   }
		   return iRetVal;
	   }
		/**
		* @param dhKey DHash - PC Disbursement transaction data

		* @throws Exception

		* @return boolean -

		* updates the PC Disbursement transaction and the batch totals

		*/
			public boolean updatePCDisbTrans(DHash dhKey) throws Exception {
	            // Makes two updates. Query 300 writes the amount, currency, rate, LCY amount and
	            // user for the batch and day, and then the batch totals are recomputed. Zero rows
	            // on either update throws, and true is returned only after both succeed.
	            int iQueryNo=300;
				int iRet    =0;

				String      dteCurday     =null;

				DataCtlr datactlr=null;
				DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				datactlr = datactlrhome.create();

			try {
				// The day is formatted without a trailing space here and bound with the String
				// type.
				dteCurday=(new SimpleDateFormat("dd-MMM-yyyy")).format(dhKey.getDate("dtCurrDay"));

				Vector strDataType=new Vector();

				Vector strDataValue=new Vector();


				strDataType.add("double");
				strDataValue.add(String.valueOf(dhKey.getDouble("dblTxnAmount")));

				strDataType.add("String");
				strDataValue.add(dhKey.getString("strCurrCode"));

				strDataType.add("double");
				strDataValue.add(String.valueOf(dhKey.getDouble("dblExchRate")));

				strDataType.add("double");
				strDataValue.add(String.valueOf(dhKey.getDouble("dblLCYAmt")));

				strDataType.add("String");
				strDataValue.add(dhKey.getString("strUserID"));


				strDataType.add("String");
				strDataValue.add(dteCurday);


				strDataType.add("String");
				strDataValue.add(dhKey.getString("strBank"));

				strDataType.add("String");
				strDataValue.add(dhKey.getString("strBranch"));

				strDataType.add("long");
				strDataValue.add(String.valueOf(dhKey.getLong("lngBatchNo")));

		            iRet = datactlr.updateRecord(iQueryNo,strDataType, strDataValue);
		        if(iRet==0){
			        throw new EJBException("Record is not Updated");
			    }

		//update btchHdr for total credit and debit amounts.
						Vector strDT=new Vector();
						Vector strDV=new Vector();
			       		strDT.add("String");strDV.add(dhKey.getString("strBank"));
					   	strDT.add("String");strDV.add(dhKey.getString("strBranch"));
					   	strDT.add("long");strDV.add(String.valueOf(dhKey.getLong("lngBatchNo")));
						strDT.add("String");strDV.add(dteCurday);
						double dblDrTotl=0.00,dblCrTotl=0.00;
						int res;
						RowSet rsTxnDet = null;
						// Query 396 supplies the value kept as the debit total and query 397 the
						// credit total, each from column one of the first row, for the same bank,
						// branch, batch and day.
						rsTxnDet=datactlr.getRowSet(396,strDT, strDV);
						rsTxnDet.first();
						dblDrTotl=rsTxnDet.getDouble(1);
						rsTxnDet = null;
					   	rsTxnDet = datactlr.getRowSet(397,strDT, strDV);
						rsTxnDet.first();
						dblCrTotl=rsTxnDet.getDouble(1);
	                    iQueryNo=398;
						rsTxnDet = null;
						// Inserting at positions 0 and 1 puts the totals ahead of the keys, so
						// query 398 receives debit, credit, bank, branch, batch and day in that
						// order.
						strDT.add(0,"double");strDV.add(0,String.valueOf(dblDrTotl));
						strDT.add(1,"double");strDV.add(1,String.valueOf(dblCrTotl));
						res=datactlr.updateRecord(iQueryNo,strDT, strDV);
					if(res==0)	{
			        	throw new EJBException("Total Debit & Total Credit Amounts not updated for the batch");
			   		}

					return true;
			    }

				catch(Exception ex) {
				throw new EJBException(ex.getMessage());
	    		}
		    finally		   {
			datactlr=null;
			datactlrhome=null;
		   }
			 }

/**

* @param htData DHash - PC Disbursment Data

* @throws Exception

* @return  - int

* Updates the PC Register

*/

	public int updatePCRgister(DHash htData) throws Exception {
		// Query 8016 binds dblAmount first and then the PC keys. Every value, the amount and
		// serial included, is read from htData with getString.
		int iQueryNo=8016;
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		DataCtlr datactlr = null;
		int iResult=0;

		strDataType.add("double");
		strDataValue.add(htData.getString("dblAmount"));

		strDataType.add("String");
		strDataValue.add(htData.getString("strBank"));

		strDataType.add("String");
		strDataValue.add(htData.getString("strBranch"));

		strDataType.add("String");
		strDataValue.add(htData.getString("strPCScheme"));

		strDataType.add("String");
		strDataValue.add(htData.getString("lngPCSrlNo"));

		DataCtlrHome datactlrhome =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		datactlr=datactlrhome.create();


	try {
					iResult      = datactlr.updateRecord(iQueryNo,strDataType,strDataValue);
		        if(iResult==0)
		        throw new EJBException("Record is not Inserted");
	    }
        catch(Exception ex){
			throw new EJBException(ex.getMessage());
		}
		finally		{
			datactlr=null;
			datactlrhome=null;
		}
		   return iResult;
	  	}
/**
* @param lngPcSrno long - PC Srl No

* @throws Exception

* @return long -

* gets Next DisbSerial No
*/
    public long getNextDisbSrlNo(long lngPcSrno)
	throws Exception
	{

   		// Query 8017 is keyed only by the PC serial. The loop keeps the first column of the last
   		// row read, so rows holding 3 and 5 give 5; with no rows the result stays 0.
   		int iQueryNo=8017;

		DataCtlr datactlr=null;
		RowSet rsData =null;
		long lngDisbSrno=0;
		DataCtlrHome datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		datactlr=datactlrhome.create();
		try {
	    	Vector strDataType=new Vector();
			Vector strDataValue=new Vector();

			strDataType.add("String");

			strDataValue.add(String.valueOf(lngPcSrno));

			rsData=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);
		} catch(Exception ex) {
			throw new EJBException(ex.getMessage());
		}
        finally {
			datactlr=null;
			datactlrhome=null;
		}
		while(rsData.next()) {
			lngDisbSrno=rsData.getLong(1);
		}
	return lngDisbSrno;
	}
/**
* @param htData DHash - PC Disbursment Data

* @throws Exception

* @return int -

* adds Keys for New PC Disbursment
*/

	public int addNewDisburseRec(DHash htData) throws Exception
	{

		// Query 8018 inserts one disbursement row from 13 values: the keys, disbursement serial,
		// date, amount, currency, rate, LCY equivalent, status, user and batch. The keys read here
		// are those createDisbTransaction fills in dhshData.
		int iQueryNo=8018;
		Vector strDataType = new Vector();
		Vector strDataValue=new Vector();

        strDataType.add("String");
		strDataValue.add(htData.getString("strBank"));

		strDataType.add("String");
		strDataValue.add(htData.getString("strBranch"));


		strDataType.add("String");
		strDataValue.add(htData.getString("strPCSchema"));

		strDataType.add("String");
		strDataValue.add(String.valueOf(htData.getLong("lngPCsrlNo")));

		strDataType.add("long");
		strDataValue.add(String.valueOf(htData.getLong("lngPCdisbSrlNo")));

         SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy ");
		 String strEffdate = formatter.format(htData.getDate("dtDisbursedDate"));
		
		strDataType.add("date");
		strDataValue.add(strEffdate);

   	    strDataType.add("double");
		strDataValue.add(String.valueOf(htData.getDouble("dblDisbursedAmount")));

		strDataType.add("String");
		strDataValue.add(htData.getString("strCurrencyCode"));

   		strDataType.add("double");
		strDataValue.add(String.valueOf(htData.getDouble("dblExchangeRate")));

   		strDataType.add("double");
		strDataValue.add(String.valueOf(htData.getDouble("dblLCYequivalent")));

		strDataType.add("String");
		strDataValue.add(htData.getString("strStatus"));

		strDataType.add("String");
		strDataValue.add(String.valueOf(htData.getString("strUserID")));

		strDataType.add("long");
		strDataValue.add(String.valueOf(htData.getLong("lngXfrBatchNo")));

		DataCtlr datactlr = null;
		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		datactlr=datactlrhome.create();
		int iResult = 0;

		try {
				iResult = datactlr.addNewRecord(iQueryNo,strDataType,strDataValue);
		        if(iResult==0)
			        throw new EJBException("Record is not Inserted");
			}
		catch(Exception ex){
				throw new EJBException(ex.getMessage());
		}
        finally {
			datactlr = null;
			datactlrhome = null;
		}
		return iResult;
	}



	   public ArrayList getSelectedDisbHist(String strBank,String strBranch,String strPCSchema, String strPCSrno,String strDisbSrno) throws Exception {

    		// Returns a two-element list. Index 0 is a Boolean that is false when the first row's
    		// OfficerId is blank after trimming. Index 1 is the RowSet from query 8045, left
    		// positioned on its first row.
    		int iQueryNo=8045;
			Vector strDataType=new Vector();
			Vector strDataValue=new Vector();
			DataCtlr datactlr=null;
			RowSet rsSelDisb=null;
			boolean blnhasOffId = true;
			ArrayList altmp = new ArrayList();

	        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		        datactlr=datactlrhome.create();
		try {
            strDataType.add("String");strDataValue.add(strBank);
			strDataType.add("String");strDataValue.add(strBranch);
			strDataType.add("String");strDataValue.add(strPCSchema);
			strDataType.add("String");strDataValue.add(strPCSrno);
			strDataType.add("String");strDataValue.add(strDisbSrno);

			rsSelDisb=datactlr.getRowSet(iQueryNo,strDataType,strDataValue);


		}
		catch(Exception ex)	{
			throw new EJBException(ex.getMessage());
		}
		finally
		{
			datactlr=null;
			datactlrhome=null;
		}
		// The emptiness check runs after the DataCtlr references are cleared. The message names
		// the disbursement serial that found no history row.
		rsSelDisb.beforeFirst();
		if (rsSelDisb.next()==false )
			throw new EJBException("No Record Found In PCDisbHist For Entered Disb Serial No - "+strDisbSrno);

		rsSelDisb.first();
		String strTmp = rsSelDisb.getString("OfficerId");

		if (strTmp.trim().equals(""))
			blnhasOffId = false;

		altmp.add(new Boolean(blnhasOffId));
		altmp.add(rsSelDisb);
		return altmp;

	}


	/**

	 * @param dhData DHash -

	 * @exception Exception -

	 * @return boolean -

	 *

	 */


	public boolean updatePCDisbHist(DHash dhData) throws Exception {
		// Query 8046 sets the amount, currency, exchange rate and LCY equivalent, then matches on
		// bank, branch, scheme, PC serial and disbursement serial. The three numeric values are
		// taken from dhData with getString and bound under the double type.
		int iQueryNo=8046;
		int iRet    =0;
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();

		String strBank = dhData.getString("strBank");
		String strBranch = dhData.getString("strBranch");
		String strPCScheme = dhData.getString("strPCscheme");
		String strPcSrNo =  dhData.getString("strPCsrlNo");
		String strDiSrno = dhData.getString("strDisbSrlNo");
		double dblDiamt = dhData.getDouble("dblDisbursedAmount");
		String strCurrCode =dhData.getString("strCurrencyCode");
		double dblExRate = dhData.getDouble("dblExchangeRate");
		double dblLCYEqui = dhData.getDouble("dblLCYequivalent");

				DataCtlr datactlr=null;
		        DataCtlrHome datactlrhome = null;
        	datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
       		datactlr=datactlrhome.create();
		try {
 			strDataType.add("double");strDataValue.add(dhData.getString("dblDisbursedAmount"));
			strDataType.add("String");strDataValue.add(strCurrCode);

			strDataType.add("double");strDataValue.add(dhData.getString("dblExchangeRate"));

			strDataType.add("double");strDataValue.add(dhData.getString("dblLCYequivalent"));

			strDataType.add("String");strDataValue.add(strBank);
			strDataType.add("String");strDataValue.add(strBranch);
			strDataType.add("String");strDataValue.add(strPCScheme);
			strDataType.add("String");strDataValue.add(strPcSrNo);
			strDataType.add("String");strDataValue.add(strDiSrno);

			iRet      = datactlr.updateRecord(iQueryNo, strDataType,strDataValue);

			if(iRet==0) {
			   // Zero updated rows and any other failure both end in an EJBException whose message
			   // starts with the method name and an HTML line break.
			   throw new EJBException("Updation Failed - PCDisbHist");
			}

			}
			catch(Exception ex) {
	          throw new EJBException("Exception In updatePCDisbHist - <br>"+ex.getMessage());
			}
			finally
			{
				datactlr=null;
				datactlrhome=null;
			}
		return 		   	true;

	}

	/**

	 * @param dhReqData DHash - Bank, Branch, PC Scheme, PC Srl No and Status

	 * @throws EJBException

	 * @return RowSet -

	 * returns the PC details

	 */

	public RowSet getPCDetails(DHash dhReqData) throws Exception
	{

		// Query 8028 also matches on status, so a PC in another status gets the same
		// invalid-serial message as one that does not exist.
		DataCtlr datactlr=null;

		RowSet rsPCDet=null;

		String strBankId      = null;

		String strBranchId    = null;

		String strPCModule 	    = null;

		String strPCScheme    = null;

		String strPCSrlNo =null;

		String strStatus    = null;

		Vector strDataType  = null;

		Vector strDataValue= null;




		strBankId=dhReqData.getString("strBank");

		strBranchId=dhReqData.getString("strBranch");

		strPCScheme=dhReqData.getString("strPCScheme");

		strPCSrlNo=dhReqData.getString("strPCSrlNo");

		strStatus=dhReqData.getString("strStatus");


		strDataType=new Vector();

		strDataValue=new Vector();

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");


		strDataValue.addElement(strBankId);

		strDataValue.addElement(strBranchId);

		strDataValue.addElement(strPCScheme);

		strDataValue.addElement(strPCSrlNo);

		strDataValue.addElement(strStatus);



        DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        datactlr=datactlrhome.create();
		try {
			rsPCDet=datactlr.getRowSet(8028,strDataType, strDataValue);
		}
		catch(Exception ex) {

		throw new EJBException(ex.getMessage());
		}
		finally {
			datactlr=null;

			datactlrhome=null;

		}
		try {
	    	// Rejects an empty result, and rewinds after the probe so the caller's first next()
	    	// lands on row one.
	    	if (rsPCDet.next()==false )
			throw new Exception("No Record Found");

		    rsPCDet.beforeFirst();

		}
		catch(Exception ex){
			throw new EJBException("Please enter valid PC srl No");
		}
        return rsPCDet;
	}



	/**

	 * @param dhReqData DHash - Bank, Branch, PC Scheme and PC Srl No

	 * @throws EJBException

	 * @return RowSet -

	 * returns the forced liquidation details of a PC

	 */

	public RowSet getForceLiquiDetails(DHash dhReqData)throws Exception{

		// Query 352 is keyed by bank, branch, scheme and serial. An empty result is reported to
		// the user as a wrongly entered serial.
		DataCtlr datactlr=null;

		String strBankId=null;

		String strBranchId=null;

		String strPCModule=null;

		String strPCScheme=null;

		String strStatus=null;

		String strPCSrlNo="";

		Vector strDataType=null;

		Vector strDataValue=null;

		strBankId=dhReqData.getString("strBank");

		strBranchId=dhReqData.getString("strBranch");

		strPCScheme=dhReqData.getString("strPCScheme");

		strPCSrlNo=dhReqData.getString("strPCSrlNo");

		strStatus=dhReqData.getString("strStatus");



		strDataType=new Vector();

		strDataValue=new Vector();

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");



		strDataValue.addElement(strBankId);

		strDataValue.addElement(strBranchId);

		strDataValue.addElement(strPCScheme);

		strDataValue.addElement(strPCSrlNo);

		RowSet rsForce=null;

		DataCtlrHome datactlrhome =null;
		datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		datactlr=datactlrhome.create();
		try {

			rsForce=datactlr.getRowSet(352,strDataType, strDataValue);

		}
		catch(Exception ex){
		throw new EJBException(ex.getMessage());
		}
		finally
		{
			datactlr=null;

			datactlrhome=null;

		}


		try {
	    	if (rsForce.next()==false )
			throw new Exception("No Record Found");

		    rsForce.beforeFirst();

		}
		catch(Exception ex){
			throw new EJBException("PC Serial No is entered Wrong Pls Check");
		}
        return rsForce;
	}





	/**
	 * Runs query 8030 like getPreviousDisb, but with the serial as text and with an emptiness
	 * check. createPCPenProd relies on this check to get at least one disbursement row.
	 */
	public RowSet getPCDisbDet(DHash dhReqData)throws Exception{

		DataCtlr datactlr=null;

		String strBankId=null;

		String strBranchId=null;

		String strPCModule=null;

		String strPCScheme=null;

		String strStatus=null;

		String strPCSrlNo="";

		Vector strDataType=null;

		Vector strDataValue=null;



		strBankId=dhReqData.getString("strBank");

		strBranchId=dhReqData.getString("strBranch");

		strPCScheme=dhReqData.getString("strPCScheme");

		strPCSrlNo=dhReqData.getString("strPCSrlNo");

		strStatus=dhReqData.getString("strStatus");



		strDataType=new Vector();

		strDataValue=new Vector();

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");





		strDataValue.addElement(strBankId);

		strDataValue.addElement(strBranchId);

		strDataValue.addElement(strPCScheme);

		strDataValue.addElement(strPCSrlNo);



		RowSet rsForce=null;


	DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		datactlr=datactlrhome.create();
		try {

			rsForce=datactlr.getRowSet(8030,strDataType, strDataValue);

		}
		catch(Exception ex){
		throw new EJBException(ex.getMessage());
		}
		finally
		{
			datactlr=null;

			datactlrhome=null;

		}

		try {
	    	if (rsForce.next()==false )
			throw new Exception("No Record Found");

		    rsForce.beforeFirst();

		}
		catch(Exception ex){
			throw new EJBException("No Disbursement Pending to Liquidate Wrong Pls Check");
		}
        return rsForce;
	}

	/**

	 * @param lngAcctISN long -

	 * @exception EJBException

	 * @return  ArrayList

	 */

	public ArrayList getBaseAccount(long lngAcctISN) throws Exception

	{

		// Returns a one-element list holding the RowSet of query 8019 for the account ISN. A query
		// failure and an empty result give the same message.
		RowSet rsBkLiAn=null;

		ArrayList alVector    = new ArrayList();

		DataCtlr datactlr=null;

		Vector strDataType  = null;

		Vector strDataValue=null;



		strDataType=new Vector();

		strDataValue=new Vector();

		strDataType.addElement("long");



		strDataValue.addElement(String.valueOf(lngAcctISN));



		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

			datactlr=datactlrhome.create();

		try {

			rsBkLiAn=datactlr.getRowSet(8019,strDataType, strDataValue);

		}

		catch(Exception ex) {

		throw new EJBException("PC Account  for this Serial No is entered Wrong Pls Check");

		}

		try {

	    	if (rsBkLiAn.next()==false )

			throw new Exception("No Record Found");

		    rsBkLiAn.beforeFirst();

		}

		catch(Exception ex) {

			throw new EJBException("PC Account  for this Serial No is entered Wrong Pls Check");

		}

		finally

		{

			datactlr=null;

			datactlrhome=null;

		}



		alVector.add(0,rsBkLiAn);

  		return alVector;

	}





	/**
	 * Resolves two GL heads in four queries on one DataCtlr. Query 8031 with code "021" gives
	 * lngNormal, and with "020" gives lngPenal, each taken from GLheadISN of the first row. Query
	 * 239 then runs with each ISN. The list holds the lngNormal RowSet at index 0 and the lngPenal
	 * one at index 1.
	 */
	public ArrayList getInterestGL(DHash dhReqData) throws Exception

	{

		RowSet rsGL=null;

		String strBank =null;

		String strBranch=null;

		String strPCModule=null;

		String strPCScheme=null;

		ArrayList alVector    = new ArrayList();

		Vector strDataType=null;

		Vector strDataValue=null;

		long lngPenal=0;

   		long lngNormal=0;



		strBank=dhReqData.getString("strBank");

		strBranch=dhReqData.getString("strBranch");

		strPCModule=dhReqData.getString("strPCModule");

		strPCScheme=dhReqData.getString("strPCScheme");

		String strNrmlPenal="021";



		strDataType=new Vector();

		strDataValue=new Vector();

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");

		strDataType.addElement("String");



		strDataValue.addElement(strBank);

		strDataValue.addElement(strBranch);

		strDataValue.addElement(strPCModule);

		strDataValue.addElement(strPCScheme);

		strDataValue.addElement(strNrmlPenal);



		DataCtlr datactlr=null;

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

			datactlr=datactlrhome.create();

		try {

			rsGL=datactlr.getRowSet(8031,strDataType, strDataValue);



		}

		catch(Exception ex)

		{

		throw new EJBException(ex.getMessage());

		}

		try {

	    	if (rsGL.next()==false )

			throw new Exception("No Record Found");

		    rsGL.beforeFirst();

		}

		catch(Exception ex){

			throw new EJBException("Record not found in SchemeProductLink");

		}

		try

		{

			// Rewinds and reads the first row; the check just above guarantees the row exists.
			rsGL.beforeFirst();

			rsGL.next();

			lngNormal=rsGL.getLong("GLheadISN");

		}

		catch(Exception ex)

		{

			throw new EJBException(ex.getMessage());

		}



		Vector strDataType2=new Vector();

		Vector strDataValue2=new Vector();

		String strNrmlPenal2="020";

		strDataType2.addElement("String");

		strDataType2.addElement("String");

		strDataType2.addElement("String");

		strDataType2.addElement("String");

		strDataType2.addElement("String");



		strDataValue2.addElement(strBank);

		strDataValue2.addElement(strBranch);

		strDataValue2.addElement(strPCModule);

		strDataValue2.addElement(strPCScheme);

		strDataValue2.addElement(strNrmlPenal2);

		try {



			// rsGL is reused for the second lookup; the earlier result is no longer needed once
			// lngNormal has been read.
			rsGL=datactlr.getRowSet(8031,strDataType2, strDataValue2);





		}

		catch(Exception ex) {

		throw new EJBException(ex.getMessage());

		}

		try {

	    	if (rsGL.next()==false )

			throw new Exception("No Record Found");

		    rsGL.beforeFirst();

		}

		catch(Exception ex)

		{

			throw new EJBException("Record not found in SchemeProductLink");

		}

		try

		{

			rsGL.beforeFirst();

			rsGL.next();

			lngPenal=rsGL.getLong("GLheadISN");

		}

		catch(Exception ex) {

			throw new EJBException(ex.getMessage());

		}



		Vector strDataType3=new Vector();

		Vector strDataValue3=new Vector();

		strDataType3.addElement("long");



		strDataValue3.addElement(String.valueOf(lngNormal));





			RowSet rsGls=null;

		try

		{



		   rsGls=datactlr.getRowSet(239,strDataType3, strDataValue3);

		}



		catch(Exception ex)

		{

		throw new EJBException(ex.getMessage());

		}

		try {

	    	if (rsGls.next()==false )

			throw new Exception("No Record Found");

		    rsGls.beforeFirst();

		}

		catch(Exception ex){

			throw new EJBException("Record not found in GeneralLedger for Normal");

		}

		alVector.add(0,rsGls);





		Vector strDataType4=new Vector();

		Vector strDataValue4=new Vector();

		strDataType4.addElement("long");



		strDataValue4.addElement(String.valueOf(lngPenal));



		RowSet rsGlv=null;

		try

		{



		   rsGlv=datactlr.getRowSet(239,strDataType4, strDataValue4);



		}

		catch(Exception ex)

		{

			throw new EJBException(ex.getMessage());

		}

		try {

	    	if (rsGlv.next()==false )

			throw new Exception("No Record Found");

			rsGlv.beforeFirst();

		}

		catch(Exception ex){

			throw new EJBException("Record not found in GeneralLedger for Penal");

		}

		finally



		{

			datactlr=null;

			datactlrhome=null;

		}

		alVector.add(1,rsGlv);



		return alVector;

	}



	/**

	 * @param nkReqData

	 * @throws Exception void

	 */

	public void createNormalIntTrans(DHash nkReqData) throws Exception {

 		// Posts one balanced pair into an existing batch: a credit on the base account and a debit
 		// on the instrument account, both for dblActAmount. The totals hash carries the same
 		// amount as total debit and total credit.
 		long lngBatchNo			=  nkReqData.getLong("lngBatchNo");

		String strBank			=  nkReqData.getString("strBank");

		String strBranch		=  nkReqData.getString("strBranch");

		String strUserId        = nkReqData.getString("strUserId");



		String strBillChequeType		=  nkReqData.getString("strBillChequeType");
		String strBillScheme		=  nkReqData.getString("strBillScheme");

		String strBaseModule		=  nkReqData.getString("strBaseModule");

		String strBaseScheme		=  nkReqData.getString("strBaseScheme");

		String strBaseAccountNo		=  nkReqData.getString("strBaseAccountNo");

		long  lngBaseAcctISN		=  nkReqData.getLong("lngBaseAcctISN");

		String strBaseCurrency		=  nkReqData.getString("strBaseCurrency");

		double dblActAmount			=  nkReqData.getDouble("dblActAmount");

	    double dblActAmount2		=  dblActAmount;





		String strInstrumentType	=	"";

		String strParticulars	    =	"By PC Forced Liquidation";

		String strTransStatus       = "E";

		String strExceptionalFlag   = "N";

		String strCrInd             = "TRCR";

		String strDrInd             = "TRDR";



		String strTxnType="";

		strTxnType ="PC";



		String strInstrModule		=  nkReqData.getString("strInstrModule");

		String strInstrScheme		=  nkReqData.getString("strInstrScheme");

		String strInstrAccno		=  nkReqData.getString("strInstrAccno");

		long  lngInstrAccountISN		=  nkReqData.getLong("lngInstrAccountISN");

		String strParticulars2		=  "To PC Forced Liquidation";

		Date dtCurrDay		= 	(Date)nkReqData.getDate("dtBatchDate");


		BtchHdrCtlr btchctlr = null;

		BtchHdrCtlrHome btchctlrhome =null;

       	btchctlrhome = ( BtchHdrCtlrHome )EJBHomeCache.getHome("BtchHdrCtlr");

		btchctlr = btchctlrhome.create();

		try {

			// Serials and the count are read fresh on each call. This matters when
			// createPCForceLiquidation posts three pairs into one batch.
			DHash dhCtlr = btchctlr.getRecordCount(strBank,strBranch,lngBatchNo,dtCurrDay);

			int creditSr = dhCtlr.getInt("CreditSrlNo");

			int debitSr = dhCtlr.getInt("DebitSrlNo");

			int Count = dhCtlr.getInt("Count");

			DHash dhshCredit = new DHash();



			dhshCredit.putLong("BatchNo",lngBatchNo);

			dhshCredit.putInt("CreditSr",creditSr);

			dhshCredit.putDate("CurrentDay",dtCurrDay);

			dhshCredit.putString("CrInd",strCrInd);

			dhshCredit.putString("strTxnType",strTxnType);

			dhshCredit.putString("Bank",strBank);

			dhshCredit.putString("Branch",strBranch);

			dhshCredit.putString("CreditModule",strBaseModule);

			dhshCredit.putString("CreditScheme",strBaseScheme);

			dhshCredit.putString("CreditAccno",strBaseAccountNo);

			dhshCredit.putLong("CreditAccountISN",lngBaseAcctISN);

			dhshCredit.putString("BaseCurrency",strBaseCurrency);

			dhshCredit.putDouble("Amount",dblActAmount);

				dhshCredit.putString("InstrumentType",strInstrumentType);

		 	dhshCredit.putString("Particulars",strParticulars);

		 	dhshCredit.putString("TransStatus",strTransStatus);

		 	dhshCredit.putString("ExceptionalTxn",strExceptionalFlag);

		 	dhshCredit.putString("UserId",strUserId);

			DHash dhshDebit = new DHash();



				dhshDebit.putInt("DebitSr",debitSr);

				dhshDebit.putString("CrInd",strDrInd);

			dhshDebit.putString("strTxnType",strTxnType);

				dhshDebit.putString("DebitModule",strInstrModule);

				dhshDebit.putString("DebitScheme",strInstrScheme);

				dhshDebit.putString("DebitAccno",strInstrAccno);

				dhshDebit.putLong("DebitAccountISN",lngInstrAccountISN);

				dhshDebit.putString("BaseCurrency",strBaseCurrency);

				dhshDebit.putDouble("Amount",dblActAmount);

				dhshDebit.putString("InstrumentType",strInstrumentType);

				dhshDebit.putString("Particulars",strParticulars2);

		 		dhshDebit.putString("TransStatus",strTransStatus);

		 		dhshDebit.putString("ExceptionalTxn",strExceptionalFlag);



		DHash dhshTotals=new DHash();

		dhshTotals.putDouble("TotalDebitAmount",dblActAmount2);

		dhshTotals.putDouble("TotalCreditAmount",dblActAmount2);

		dhshTotals.putInt("DebitSrlNo",debitSr);

		dhshTotals.putInt("CreditSrlNo",creditSr);

		dhshTotals.putString("Status",strTransStatus);

		dhshTotals.putString("InstrumentType",strInstrumentType);

		dhshTotals.putString("InstrumentCurr",strBaseCurrency);

		dhshTotals.putString("TxnType",strTxnType);





		// createContraEntriesN takes a positional list: the credit hash, the debit hash, the
		// totals hash, and the count as an Integer.
		ArrayList alContra = new ArrayList();

		alContra.add(0,dhshCredit);

		alContra.add(1,dhshDebit);

		alContra.add(2,dhshTotals);

		alContra.add(3,new Integer(Count));

		btchctlr.createContraEntriesN(alContra);

	}

		finally {

			btchctlr=null;

			btchctlrhome =null;

		}

	}


	public int createForceLiquiRecord(DHash dhTemp) throws Exception{

				// Inserts the liquidation history row through updateRecord with query 8033 and 14
				// values. strPCSrno holds the value of strPCscheme, and strPCSchemeNo holds that
				// of lngPCsrlNo, read as text. The row count is returned without a zero check. Any
				// exception becomes EJBException with a fixed message.
				int iQno=0;
				Vector strDT = new Vector();
				Vector strDV = new Vector();
				SimpleDateFormat formatter = null;
				String strLctype = "";
				DataCtlr datactlr = null;
				DataCtlrHome datactlrhome = null;
				String strBank = dhTemp.getString("strBank");
				String strBranch =dhTemp.getString("strBranch");
				String strPCSrno = dhTemp.getString("strPCscheme");
				String strPCSchemeNo = dhTemp.getString("lngPCsrlNo");
				String strRemarks1="";
/////////insert into PCliquiHist
				formatter=new java.text.SimpleDateFormat("dd-MMM-yyyy ");
				String strLiquiDate =  formatter.format(dhTemp.getDate("dtLiquiDate"));
				String strLiquiType = dhTemp.getString("strLiquiType");
				String strAuthorizationReasonCode = dhTemp.getString("strForcedLiquiReason");
				double dblLiquiAmt  = dhTemp.getDouble("dblLiquiAmt");
				String strCurrencyCode = dhTemp.getString("strCurrencyCode");
				double dblExchRate = dhTemp.getDouble("dblExchangeRate");
				double dblLcyEqui = dhTemp.getDouble("dblLCYequivalent");
				long lngXfrBatchNo = dhTemp.getLong("lngXfrBatchNo");
				String strUserId = dhTemp.getString("strUserID");
				strDT.addElement("String");
				strDT.addElement("String");
				strDT.addElement("String");
				strDT.addElement("String");
				strDT.addElement("String");
				strDT.addElement("String");
				strDT.addElement("double");
				strDT.addElement("String");
				strDT.addElement("double");
				strDT.addElement("double");
				strDT.addElement("long");
				strDT.addElement("String");
				strDT.addElement("String");
				strDT.addElement("String");
				String strRemarks="";
				strDV.addElement(strBank);
				strDV.addElement(strBranch);
				strDV.addElement(strPCSrno);
				strDV.addElement(strPCSchemeNo);
				strDV.addElement(strLiquiDate);
				strDV.addElement(strLiquiType);
				strDV.addElement(String.valueOf(dblLiquiAmt));
				strDV.addElement(strCurrencyCode);
				strDV.addElement(String.valueOf(dblExchRate));
				strDV.addElement(String.valueOf(dblLcyEqui));
				strDV.addElement(String.valueOf(lngXfrBatchNo));
				strDV.addElement(strAuthorizationReasonCode);
				strDV.addElement(strUserId);
				strDV.addElement(strRemarks);
				iQno=8033;
       	        datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		        datactlr=datactlrhome.create();
				try
				{
					int iResult=datactlr.updateRecord(iQno,strDT,strDV);
					return iResult;
				}
				catch(Exception ex)
				{

					throw new EJBException("Record not inserted into PCliquidationHist");
				}
				finally
				{
					datactlr=null;
					datactlrhome=null;
				}


		}


	/**
	 * Query 8034 binds the liquidation date first, then bank, branch, scheme and serial. The row
	 * count is returned as is, so zero is not treated as an error here.
	 */
	public int updatePCDisbHistory(DHash dhTemp) throws Exception
		{
		int iResult=0;
		int iQno=0;
		Vector strDT = new Vector();
		Vector strDV = new Vector();
		SimpleDateFormat formatter = null;
		String strLctype = "";
		DataCtlr datactlr = null;
		DataCtlrHome datactlrhome = null;
		formatter=new java.text.SimpleDateFormat("dd-MMM-yyyy ");
		String strLiquiDate =  formatter.format(dhTemp.getDate("dtLiquiDate"));
		String strBank = dhTemp.getString("strBank");
		String strBranch =dhTemp.getString("strBranch");
		String strPCSrno = dhTemp.getString("strPCscheme");
		String strPCSchemeNo = dhTemp.getString("lngPCsrlNo");

		strDT.addElement("String");
		strDT.addElement("String");
		strDT.addElement("String");
		strDT.addElement("String");
		strDT.addElement("String");
		strDV.addElement(strLiquiDate);
		strDV.addElement(strBank);
		strDV.addElement(strBranch);
		strDV.addElement(strPCSrno);
		strDV.addElement(strPCSchemeNo);
		iQno=8034;
       	datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	    datactlr=datactlrhome.create();
		try
		{
			iResult=datactlr.updateRecord(iQno,strDT,strDV);
			return iResult;
		}
		catch(Exception ex)
		{
			throw new EJBException("Record not updated into PCdisburseHist");
		}
		finally
		{
			datactlr=null;
			datactlrhome=null;
		}

		}



		/**
		 * Sets the register status to "L" through query 8064; chkPCSrlNo later rejects a PC in
		 * that status as already liquidated. Its name differs from updatePCRgister, which
		 * createDisbTransaction uses for the amount update.
		 */
		public int updatePCRegister(DHash dhTemp) throws Exception
		{
		int iResult=0;
		int iQno=0;
		Vector strDT = new Vector();
		Vector strDV = new Vector();
		SimpleDateFormat formatter = null;
		String strStatus = "L";
		String strLctype = "";
		DataCtlr datactlr = null;
		DataCtlrHome datactlrhome = null;
		double dblLiquiAmt = dhTemp.getDouble("dblLiquiAmt");
		formatter=new java.text.SimpleDateFormat("dd-MMM-yyyy ");
		String strBank = dhTemp.getString("strBank");
		String strBranch =dhTemp.getString("strBranch");
		String strPCSrno = dhTemp.getString("strPCscheme");
		String strPCSchemeNo = dhTemp.getString("lngPCsrlNo");

		strDT.addElement("String");
		strDT.addElement("String");
		strDT.addElement("String");
		strDT.addElement("String");
		strDT.addElement("String");
		strDV.addElement(strStatus);
		strDV.addElement(strBank);
		strDV.addElement(strBranch);
		strDV.addElement(strPCSrno);
		strDV.addElement(strPCSchemeNo);
		iQno=8064;
       	datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	    datactlr=datactlrhome.create();
		try
		{
			iResult=datactlr.updateRecord(iQno,strDT,strDV);
			return iResult;
		}
		catch(Exception ex)
		{
			throw new EJBException("Record not updated into PCRegister");
		}
		finally
		{
			datactlr=null;
			datactlrhome=null;
		}
		}

	/**

	* @param nkReqData

	* @throws Exception void

	*/

	public void createPCPenProd(DHash nkReqData) throws Exception

	{

	RowSet rsPCDisbDet = null;

            double dblTotalAmt=0.00;
			boolean blnStart = false;
			boolean blnNextRec = true;

			Date dtCurrentDate = null;
			Date dtTempDisbDate = null;
			Date dtRSDisbursedDt=null;
			double dblCarryAmt = 0.00;

		   // nkReqData serves as the parameter set for both getPCDisbDet and addPcrProd;
		   // dtProductDate and dblProductAmount are overwritten before each addPcrProd call.
		   // dtTempDisbDate is the next day still to be written, and dblCarryAmt is the amount
		   // written for it.
		   dblTotalAmt=nkReqData.getDouble("dblTotalLiquiAmt");  
		   System.out.println("%%%%%%%%%%%%% dblTotalAmt %%%%"+dblTotalAmt);
		   dtTempDisbDate =(Date)nkReqData.getDate("EnteredDate");
	  	 try

		{

			// getPCDisbDet throws when no disbursement row exists, so the loop below sees at least
			// one row.
			rsPCDisbDet = getPCDisbDet(nkReqData);

			rsPCDisbDet.beforeFirst();

	  		   while(rsPCDisbDet.next())

			{

				System.out.println("******************into the \twhile(rsDisbHist.next())********************\n");

				dtRSDisbursedDt=rsPCDisbDet.getDate("DisbursedDate");

				// Until blnStart is set, each disbursement is subtracted from the liquidated
				// total; after that, nothing more is subtracted.
				if (!blnStart) {

			 		dtTempDisbDate=rsPCDisbDet.getDate("DisbursedDate");

					dblTotalAmt -= rsPCDisbDet.getDouble("DISBURSEDAMOUNT");

					System.out.println("\n*****into the if(!(blnStart))**disbused amount *****"+rsPCDisbDet.getDouble("DISBURSEDAMOUNT"));

					System.out.println("\n*****into the if(!(blnStart))**dblTotalAmt *****"+dblTotalAmt);

				}

	  			// Overshoot case: when the total goes negative, the excess becomes the carried
	  			// amount from EnteredDate, and the total is cleared. A total of 50 against a first
	  			// disbursement of 60 gives a carry of 10. blnNextRec stays true, so a following
	  			// row restarts the carry at that row's date and amount.
	  			if(dblTotalAmt < 0) {

					System.out.println("*********into the if(dblTotalAmt < 0)****dblTotalAmt*"+dblTotalAmt);

					dblCarryAmt = Math.abs(dblTotalAmt);

					dtTempDisbDate=(Date)nkReqData.getDate("EnteredDate");

	     			blnStart = true;

					dblTotalAmt = 0;

				    System.out.println("*********into the if(dblTotalAmt < 0)****dtTempDisbDate*"+dtTempDisbDate);

				}
    			else if(blnNextRec) {

					System.out.println("\n******************into the if (blnNextRec)*******************\n");

				         	// A row not consumed by the overshoot case starts products at its
				         	// disbursement date with its amount. The date is cloned because
				         	// dtTempDisbDate is advanced in place below.
				         	dtTempDisbDate = (Date)rsPCDisbDet.getDate("DisbursedDate").clone();

				     	dblCarryAmt = rsPCDisbDet.getDouble("DisbursedAmount");

				      	blnStart = true;

				      	blnNextRec = false;

				}
	             else {

					System.out.println("******************into the else if (blnNextRec)*****************");

				   dtRSDisbursedDt=rsPCDisbDet.getDate("DisbursedDate");

				   System.out.println("******************into the else if (blnNextRec)***dtRSDisbursedDt**************");
		        	// Writes every day from the carried date up to, but not including, this row's
		        	// date with the carried amount, then adds this row's amount to the carry. With
		        	// a total of 100 and rows of 60 on the 1st and 50 on the 5th, the first row
		        	// sets a carry of 60 from the 1st. The second writes the 1st to the 4th at 60
		        	// and raises the carry to 110.
		        	while(dtTempDisbDate.before(dtRSDisbursedDt)){

						System.out.println("*********into the while (dtTempDisbDate.before(dtRSDisbursedDt))***********");


					nkReqData.putDate("dtProductDate",dtTempDisbDate);

					nkReqData.putDouble("dblProductAmount",dblCarryAmt);

					addPcrProd(nkReqData);

					dtTempDisbDate.setYear(dtTempDisbDate.getYear());

					dtTempDisbDate.setMonth(dtTempDisbDate.getMonth());

					  // Adding one to the day of the month moves to the next day; Date normalises
					  // the overflow, so the 31st rolls into the first of the next month.
					  dtTempDisbDate.setDate(dtTempDisbDate.getDate() +1);

			 		}

					dblCarryAmt += rsPCDisbDet.getDouble("DisbursedAmount");

		         	blnStart = true;

				    blnNextRec = false;
                  }
				}//end of while(rsPCDisbDet.next())
				// dtCurrentDay must be present, because the final loop compares against it.
				dtCurrentDate=(Date)nkReqData.getDate("dtCurrentDay");


	        System.out.println("....dtTempDisbDate222..."+dtTempDisbDate);
			System.out.println("....dtCurrentDate..."+dtCurrentDate);
			// After the last disbursement, each day up to, but not including, dtCurrentDay is
			// written with the final carry. In the example above, that runs from the 5th at 110.
			while(dtTempDisbDate.before(dtCurrentDate)){
				System.out.println("************into the while (dtTempDisbDate.before(dtCurrentDate))************");

				nkReqData.putDate("dtProductDate",dtTempDisbDate);
				nkReqData.putDouble("dblProductAmount",dblCarryAmt);

				addPcrProd(nkReqData);

				dtTempDisbDate.setYear(dtTempDisbDate.getYear());

				dtTempDisbDate.setMonth(dtTempDisbDate.getMonth());
				dtTempDisbDate.setDate(dtTempDisbDate.getDate() +1);

		 	}
	   }

	catch(Exception  e)

				{
		 				throw e;

            	}
	        	finally

				{

                   rsPCDisbDet = null;

				}

			return;

	}
	/**
	 * Inserts one product row through query 8036. The values are the account keys, PC scheme and
	 * serial, the fixed code "021", the product date as dd-MMM-yyyy text with a trailing space,
	 * the amount, and the flag "N". The row count is returned without a zero check.
	 */
	public int addPcrProd(DHash dhKey) throws Exception

	{

		 	int iRes    = 0;

   			int iQueryNo = 8036;

			Vector strDataType = new Vector();

			Vector strDataValue = new Vector();
            SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy ");

			String strBank	 		=dhKey.getString("strBank");
			String strBranch 		= dhKey.getString("strBranch");
			String strModule 		= dhKey.getString("strModule");
			String strScheme 		= dhKey.getString("strScheme");
			String strAccNo 		= dhKey.getString("strAccountNo");
			long lngAccIsn 		    = dhKey.getLong("lngAccountISN");
			String strPCScheme 		= dhKey.getString("strPCScheme");
	        String strPcSrNo  		= dhKey.getString("strPCSrlNo");

	        String strGLCode		="021";

	        String dtPDay           =formatter.format(dhKey.getDate("dtProductDate"));
	        double dblChargeamt 		= dhKey.getDouble("dblProductAmount");
			String strCaptFlag 		="N";

		strDataType.add("String");
		strDataValue.add(strBank);//1
		strDataType.add("String");
		strDataValue.add(strBranch);//2
		strDataType.add("String");
		strDataValue.add(strModule);//3
		strDataType.add("String");
		strDataValue.add(strScheme);//4
		strDataType.add("String");
		strDataValue.add(strAccNo);//5
		strDataType.add("long");
		strDataValue.add(String.valueOf(lngAccIsn));//6
		strDataType.add("String");
		strDataValue.add(strPCScheme);//7
		strDataType.add("String");
		strDataValue.add(strPcSrNo);//8
		strDataType.add("String");
		strDataValue.add(strGLCode);//9
		strDataType.add("String");
		strDataValue.add(dtPDay);//10
		strDataType.add("double");
		strDataValue.add(String.valueOf(dblChargeamt));//11
		strDataType.add("String");
		strDataValue.add(strCaptFlag);//12

		DataCtlr datactlr = null;

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

		datactlr = datactlrhome.create();

        try {

			iRes = datactlr.updateRecord(iQueryNo,strDataType,strDataValue);

		}

		catch(Exception ex) {

		throw new EJBException("Record not inserted into PCliquidationHist");

	 	}

		finally {

			datactlr = null;
			datactlrhome = null;

		  }

		  return iRes;

	}

	/**
	 * Reads the first column of the first row of query 8047. A result of 0 becomes serial 1, and
	 * any other value, such as 4, is returned unchanged. No row at all raises EJBException.
	 */
	public long getNextPCDisbSrlNo(String strBank, String strBranch,String strPCScheme, String strPCSrNo) throws Exception{

		RowSet rs = null;

			int iQueryNo = 8047;

		    Vector strDT = new Vector();

			Vector strDV = new Vector();

			long Srno = 0;

			DataCtlr  datactlr = null;

			DataCtlrHome  datactlrhome = null;

			datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

			datactlr = datactlrhome.create();



	   try    {

			strDT.add("String");

			strDV.add(strBank);

			strDT.add("String");

			strDV.add(strBranch);

			strDT.add("String");

			strDV.add(strPCScheme);

			strDT.add("String");

			strDV.add(strPCSrNo);



			rs = datactlr.getRowSet(iQueryNo,strDT,strDV);

		}

		   catch(Exception ex) {

		      throw new EJBException("Problem In getNextPCDisbSrlNo- "+ex.getMessage());

	        }

	   	finally {
			datactlr =null;
			datactlrhome =null;
		}

		rs.beforeFirst();

		if (rs.next()==false)
			throw new EJBException("Disbursement Srl No Not Found");

		rs.first();

		Srno = rs.getLong(1);

		if (Srno==0)
      		Srno+=1;

		return Srno;

	}

	/**
	* @param dhReqData DHash
	* @throws Exception
	* @return Hashtable
	* Authorises the PC forced liquidation through a stored procedure.
	*
	*/
	
	public Hashtable authPcForceLiquid(DHash dhReqData)throws Exception{
			// Calls stored procedure 9035 with bank, branch, batch date, action, user, PC scheme
			// and serial. The serial is typed long but passed as the text from strPCSrNo. There is
			// no catch, so failures reach the caller unchanged, and the procedure's Hashtable is
			// returned as is.
			Hashtable ht = null;
			DataCtlr datactlr = null;
			DataCtlrHome datactlrhome = null;
			datactlrhome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	  		datactlr = datactlrhome.create();

			try {
				SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");

				// The batch date is formatted without the trailing space that the register and
				// history inserts use.
				String  strBatchDate = formatter.format((Date)dhReqData.getDate("dtBatchDate"));

				Vector strDT=new Vector();

				strDT.addElement("String"); // strBank
				strDT.addElement("String"); // strBranch
				strDT.addElement("String");  // strBatchDate
				strDT.addElement("String");  //  strAction
				strDT.addElement("String");// strUserId
				strDT.addElement("String");// strPCScheme
				strDT.addElement("long"); // strPCSrNo



				Vector strDV=new Vector();

				strDV.addElement(dhReqData.getString("strBank"));
				strDV.addElement(dhReqData.getString("strBranch"));
				strDV.addElement(strBatchDate);
				strDV.addElement(dhReqData.getString("strAction"));
				strDV.addElement(dhReqData.getString("strUserId"));
				strDV.addElement(dhReqData.getString("strPCScheme"));
				strDV.addElement(String.valueOf(dhReqData.getString("strPCSrNo")));

				ht = datactlr.callProcedure(9035,strDT,strDV);

			}
			finally
			{
				datactlr=null;

				datactlrhome=null;

			}

			return ht;

		}

	/**
	 * Calls procedure 9070 with nine string parameters, the last being the literal text "null".
	 * The batch date is formatted before the try, so a missing or wrongly typed dtBatchDate throws
	 * to the caller.
	 */
	public Hashtable authPCDisbursement(DHash dhReqData) throws Exception  {

		Hashtable ht= null;

		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");

		String  strBatchDate = formatter.format((Date)dhReqData.getDate("dtBatchDate"));

		Vector strDT=new Vector();

		strDT.addElement("String"); // strBank
		strDT.addElement("String"); // strBranch
		strDT.addElement("String");  // strBatchDate
		strDT.addElement("String");  //  strAction
		strDT.addElement("String");// strUserId
		strDT.addElement("String");// strPCScheme
		strDT.addElement("String");// strPCSrlno
		strDT.addElement("String");// lngDisbSrlNo
		strDT.addElement("String"); // "null"

		Vector strDV=new Vector();

		strDV.addElement(dhReqData.getString("strBank"));
		strDV.addElement(dhReqData.getString("strBranch"));
		strDV.addElement(strBatchDate);
		strDV.addElement(dhReqData.getString("strAction"));
		strDV.addElement(dhReqData.getString("strUserId"));
		strDV.addElement(dhReqData.getString("strPCScheme"));
		strDV.addElement(dhReqData.getString("strPCSrlno"));
		// lngDisbSrlNo must be present in the request; it is sent as its decimal text.
		strDV.addElement(String.valueOf(dhReqData.getLong("lngDisbSrlNo")));
		strDV.addElement("null");

		DataCtlr datactlr = null;

		DataCtlrHome datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

		datactlr=datactlrhome.create();

		try {

      		ht = datactlr.callProcedure(9070,strDT,strDV);
        }
        catch (Exception e) {
    		// Any exception from the procedure call yields a null return instead of a throw, so
    		// callers test for null to detect failure.
    		ht = null;
    	}
    	finally {
    		datactlr=null;
        	datactlrhome=null;
     	}
    	return ht;
}

	/**

	 * @param dhData DHash - Bank, Branch, PC Scheme, PC Srl No and customer account ISN

	 * @throws Exception

	 * @return boolean - true if the penal products were deleted

	 */

	public boolean removePenalPrd (DHash dhData) throws Exception
	{
		// Deletes, through query 9131, the rows matching bank, branch, scheme, serial, customer
		// account ISN and code "021". The flag is true whenever deleteRecord returns and false
		// whenever it throws.
		boolean flag = false;
		int iQueryno=9131;
		int iRes = 0;
		Vector strDataType=new Vector();
		Vector strDataValue=new Vector();
		String strBank =dhData.getString("strBank");
		String strBranch =dhData.getString("strBranch");
		String strPCScheme = dhData.getString("strPCScheme");
		String strPcSrno = dhData.getString("strPCSrlNo");
		long lngPCisn = dhData.getLong("lngCustomerAcctISN");
		String strPenaltyPrincIndicator="021";

		strDataType.add("String");
		strDataValue.add(strBank);
		strDataType.add("String");
		strDataValue.add(strBranch);
		strDataType.add("String");
		strDataValue.add(strPCScheme);
		strDataType.add("String");
		strDataValue.add(strPcSrno);
		strDataType.add("long");
		strDataValue.add(String.valueOf(lngPCisn));
		strDataType.add("String");
		strDataValue.add(strPenaltyPrincIndicator);

		DataCtlr  datactlr = null;

		DataCtlrHome  datactlrhome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

		datactlr = datactlrhome.create();

		try {
            datactlr.deleteRecord(iQueryno,strDataType,strDataValue);
            flag = true;
		}
		catch(Exception e)
		{
			flag = false;
		}
		finally
		{
			datactlr=null;
			datactlrhome=null;
		}
		return flag;
	}


	/**

	* Creates the PC forced liquidation: penal products, interest and

	* liquidation postings, and the history and register updates.

	* @param htDescData DHash

	* @throws EJBException

	* @return long - the batch number used

	*/

	public long createPCForceLiquidation(DHash htDescData) throws Exception
	{
			// The steps run in order. First penal products are written from the liquidated total.
			// Then one batch number from sequence "B" is drawn and shared by three
			// createNormalIntTrans postings. Last come the history row, the disbursement history
			// and the register status. On success the batch number is returned.
			CalculateCtlr calcctlr	= null;

			CalculateCtlrHome calcctlrhome  =null;

			long lngNewBatchNo=0;

			calcctlrhome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");

			calcctlr = calcctlrhome.create();

			try {
				String  strBank		=	htDescData.getString("strBank");
				String	strBranch	=	htDescData.getString("strBranch");
				String	strPCScheme	=	htDescData.getString("strPCScheme");
				String	strPCSrno	=	htDescData.getString("strPCSrlNo");
			    String  strStatus	=	htDescData.getString("strStatus");
				String	strUserId   =	htDescData.getString("strUserId");
				String  strBillChequeType		=  htDescData.getString("strBillChequeType");
				String strBillScheme		=  htDescData.getString("strBillScheme");
				String strBaseCurrency=htDescData.getString("strBaseCurrency");
				double dblActAmount    =htDescData.getDouble("dblActAmount");
				//----------- to create penal products.
				DHash tmpHash = new DHash();
				// tmpHash carries the keys getPCDisbDet needs, plus the customer account keys that
				// addPcrProd reads as strModule, strScheme, strAccountNo and lngAccountISN.
				tmpHash.putDouble("dblTotalLiquiAmt",htDescData.getDouble("dblTotalLiquiAmt"));
				tmpHash.putDate("EnteredDate",htDescData.getDate("EnteredDate"));
				tmpHash.putString("strBank",strBank);
				tmpHash.putString("strBranch",strBranch);
				tmpHash.putString("strPCScheme",strPCScheme);
				tmpHash.putString("strPCSrlNo",strPCSrno);
				tmpHash.putString("strStatus",strStatus);
				tmpHash.putDate("dtCurrentDay",htDescData.getDate("dtCurrentDay"));				
				tmpHash.putString("strModule",htDescData.getString("strCustomerModule"));
				tmpHash.putString("strScheme",htDescData.getString("strCustomerScheme"));
				tmpHash.putString("strAccountNo",htDescData.getString("strCustomerAccountNo"));
				tmpHash.putLong("lngAccountISN",htDescData.getLong("lngCustomerAcctISN"));
				createPCPenProd(tmpHash);

			 	// The batch number is drawn only after createPCPenProd has completed.
			 	lngNewBatchNo   = calcctlr.getNextNo("B",strBank,strBranch);

			 	//creating forced liquidation of interest amount
				DHash dhInterestPosting= new DHash();

			 	// First posting: credits the credit account by dblTotalIntAmt1 and debits the base
			 	// account keyed by lngBaseAcctISN, using strBillScheme and dtBatchDate from the
			 	// request.
			 	dhInterestPosting.putLong("lngBatchNo",lngNewBatchNo);
				dhInterestPosting.putString("strBank",strBank);
				dhInterestPosting.putString("strBranch",strBranch);
				dhInterestPosting.putString("strUserId",strUserId);
				dhInterestPosting.putString("strBillChequeType",strBillChequeType);
				dhInterestPosting.putString("strBillScheme",strBillScheme);
				dhInterestPosting.putString("strBaseModule",htDescData.getString("strCreditModule"));
				dhInterestPosting.putString("strBaseScheme",htDescData.getString("strCreditScheme"));
				dhInterestPosting.putString("strBaseAccountNo",htDescData.getString("strCreditAccounNo"));
				dhInterestPosting.putLong("lngBaseAcctISN",htDescData.getLong("lngCreditAccountISN"));

				dhInterestPosting.putString("strBaseCurrency",strBaseCurrency);
				dhInterestPosting.putDouble("dblActAmount",htDescData.getDouble("dblTotalIntAmt1"));
				dhInterestPosting.putString("strInstrModule",htDescData.getString("strBaseModule"));
				dhInterestPosting.putString("strInstrScheme",htDescData.getString("strBaseScheme"));
				dhInterestPosting.putString("strInstrAccno",htDescData.getString("strBaseAccountNo"));
				dhInterestPosting.putLong("lngInstrAccountISN",htDescData.getLong("lngBaseAcctISN"));
				dhInterestPosting.putDate("dtBatchDate",htDescData.getDate("dtBatchDate"));

				createNormalIntTrans(dhInterestPosting);

			 	//creating forced liquidation of interest amount

				dhInterestPosting= new DHash();

			 	// Second posting: the same credit account, amount dblTotalIntAmt2, dated
			 	// dtRecDate. The debit ISN here comes from lngAccountISN.
			 	dhInterestPosting.putLong("lngBatchNo",lngNewBatchNo);
				dhInterestPosting.putString("strBank",strBank);
				dhInterestPosting.putString("strBranch",strBranch);
				dhInterestPosting.putString("strUserId",strUserId);
				dhInterestPosting.putString("strBillChequeType",strBillChequeType);
				dhInterestPosting.putString("strBillScheme",strPCScheme);
				dhInterestPosting.putString("strBaseModule",htDescData.getString("strCreditModule"));
				dhInterestPosting.putString("strBaseScheme",htDescData.getString("strCreditScheme"));
				dhInterestPosting.putString("strBaseAccountNo",htDescData.getString("strCreditAccounNo"));
				dhInterestPosting.putLong("lngBaseAcctISN",htDescData.getLong("lngCreditAccountISN"));
				dhInterestPosting.putString("strBaseCurrency",strBaseCurrency);

				dhInterestPosting.putDouble("dblActAmount",htDescData.getDouble("dblTotalIntAmt2"));
				dhInterestPosting.putString("strInstrModule",htDescData.getString("strBaseModule"));
				dhInterestPosting.putString("strInstrScheme",htDescData.getString("strBaseScheme"));
				dhInterestPosting.putString("strInstrAccno",htDescData.getString("strBaseAccountNo"));
				dhInterestPosting.putLong("lngInstrAccountISN",htDescData.getLong("lngAccountISN"));
				dhInterestPosting.putDate("dtBatchDate",htDescData.getDate("dtRecDate"));

				createNormalIntTrans(dhInterestPosting);

			 	//creating forced liquidation of the liquidation amount

				dhInterestPosting= new DHash();

			 	// Third posting: credits the customer account by dblForseLqAmount and debits the
			 	// base account, again in the same batch.
			 	dhInterestPosting.putLong("lngBatchNo",lngNewBatchNo);
				dhInterestPosting.putString("strBank",strBank);
				dhInterestPosting.putString("strBranch",strBranch);
				dhInterestPosting.putString("strUserId",strUserId);
				dhInterestPosting.putString("strBillChequeType",strBillChequeType);
				dhInterestPosting.putString("strBillScheme",strPCScheme);
				dhInterestPosting.putString("strBaseModule",htDescData.getString("strCustomerModule"));
				dhInterestPosting.putString("strBaseScheme",htDescData.getString("strCustomerScheme"));
				dhInterestPosting.putString("strBaseAccountNo",htDescData.getString("strCustomerAccountNo"));
				dhInterestPosting.putLong("lngBaseAcctISN",htDescData.getLong("lngCustomerAcctISN"));
				dhInterestPosting.putString("strBaseCurrency",strBaseCurrency);
				dhInterestPosting.putDouble("dblActAmount",htDescData.getDouble("dblForseLqAmount"));
				dhInterestPosting.putString("strInstrModule",htDescData.getString("strBaseModule"));
				dhInterestPosting.putString("strInstrScheme",htDescData.getString("strBaseScheme"));
				dhInterestPosting.putString("strInstrAccno",htDescData.getString("strBaseAccountNo"));
				dhInterestPosting.putLong("lngInstrAccountISN",htDescData.getLong("lngAccountISN"));
				dhInterestPosting.putDate("dtBatchDate",htDescData.getDate("dtRecDate"));

				createNormalIntTrans(dhInterestPosting);


				DHash ltempHash = new DHash();
////INSERT INTO PCLIQUIHIST
				ltempHash.putString("strBank",strBank);
				ltempHash.putString("strBranch",strBranch);
				ltempHash.putString("strPCscheme",strPCScheme);
				ltempHash.putString("lngPCsrlNo",strPCSrno);
				ltempHash.putDate("dtLiquiDate",htDescData.getDate("dtRecDate"));
				// Liquidation type "F", exchange rate 1, and an LCY equivalent equal to the
				// amount. The serial is stored under lngPCsrlNo as a string, which
				// createForceLiquiRecord reads with getString.
				ltempHash.putString("strLiquiType","F");
				ltempHash.putString("strForcedLiquiReason",htDescData.getString("strReason"));
				ltempHash.putDouble("dblLiquiAmt",htDescData.getDouble("dblForseLqAmount"));
				ltempHash.putString("strCurrencyCode",strBaseCurrency);
				ltempHash.putDouble("dblExchangeRate",1);
				ltempHash.putDouble("dblLCYequivalent",htDescData.getDouble("dblForseLqAmount"));
				ltempHash.putLong("lngXfrBatchNo",lngNewBatchNo);
				ltempHash.putString("strUserID",strUserId);
				createForceLiquiRecord(ltempHash);
////updatePCDisbHistory
				ltempHash = new DHash();
				ltempHash.putDate("dtLiquiDate",htDescData.getDate("dtRecDate"));
				ltempHash.putString("strBank",strBank);
				ltempHash.putString("strBranch",strBranch);
				ltempHash.putString("strPCscheme",strPCScheme);
				ltempHash.putString("lngPCsrlNo",strPCSrno);
                updatePCDisbHistory(ltempHash);
////updatePCRegister
				ltempHash = new DHash();
				ltempHash.putDouble("dblLiquiAmt",htDescData.getDouble("dblForseLqAmount"));
				ltempHash.putString("strBank",strBank);
				ltempHash.putString("strBranch",strBranch);
				ltempHash.putString("strPCscheme",strPCScheme);
				ltempHash.putString("lngPCsrlNo",strPCSrno);
				// The last step sets status "L", after which chkPCSrlNo rejects this PC.
				updatePCRegister(ltempHash);

		 	}
		 	catch(Exception ex) {
	 			// Every failure from the steps above surfaces as this single message.
	 			throw new EJBException("createPCForceLiquidation Transaction Failure");
		 	}
	     	finally		{
	             calcctlr = null;
	             calcctlrhome = null;
	         }
	         return lngNewBatchNo;
	}
}
