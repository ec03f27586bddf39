package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillChargeHist;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;


public class BillCtlrEJB implements SessionBean 
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	public static Class  beanClass;
  private  CurrenciesCtlr currenciesController;
	private String strLocalType = "L";
	private String strPayeeFlag = "C";

	/**
	 * Sums interest over every row of rsRlsnBillDetails, reading the caller's cursor from its
	 * current position to the end. An empty row set gives 0.0. Each row adds (base rate +
	 * differential) * ProductAmount / days. For example, base rate 8.5, differential 2, amount
	 * 1000 and days 365 give 10.5 * 1000 / 365, about 28.77. The division is done in double, so
	 * days of zero yields Infinity or NaN rather than an exception.
	 */
	public double calculateInterest(RowSet rsRlsnBillDetails,long days,String strInterestCode) throws Exception {

		double totalAmount1 = 0.0;

		double calculatedAmount1 = 0.0;
		double differential = 0.0;

		while(rsRlsnBillDetails.next()){
			 Vector vecCross = new Vector();
			 Vector vecUnpaidAmount = new Vector();
			 int k =0;
			 String strBank=rsRlsnBillDetails.getString("Bank");
			 String strBranch = rsRlsnBillDetails.getString("Branch");
			 String strModule = rsRlsnBillDetails.getString("Module");
			 String strScheme = rsRlsnBillDetails.getString("Scheme");
			 String strAccNo = rsRlsnBillDetails.getString("AccountNo");
			 Long lngAccISN = new Long(rsRlsnBillDetails.getLong("AccountISN"));
			 Date dtProduct = rsRlsnBillDetails.getDate("ProductDate");

			 String strGetSql = "Select BaseCode, Differential, EffectiveDate From AdvAcIntRates "+
																	"Where  Bank = ? AND Branch = ? AND Module = ? AND Scheme = ? "+
																	"AND AccountNo = ? AND AccountISN = ? AND InterestCode = ? "+
																	"AND EffectiveDate <= ? "+
																	"ORDER BY EffectiveDate DESC";
			  Object[] oaGetParams = {strBank,strBranch,strModule,strScheme,strAccNo,lngAccISN,strInterestCode,dtProduct};
				String strBS = "";
				long lngDif = 0;
				RowSet rsInterestRates = getDataMgr().getRowSet(strGetSql,oaGetParams);
				try{
			  validatorCtlr.valCheckRowSet(rsInterestRates);
				}
				catch (Exception E){
					throw new EJBException("record not found in AdvAcIntRates\n" + E.getMessage());
				}
				  Date dtEffective  = null;

				  // Rows are ordered by EffectiveDate descending, so the first row is the latest
				  // account rate in force on the product date.
				  rsInterestRates.first();
				String strBaseCode = rsInterestRates.getString("BaseCode");
				dtEffective = rsInterestRates.getDate("EffectiveDate");
				lngDif = rsInterestRates.getLong("Differential");
				// Check the base rate coming from above based on Effective date
				String strBRSql = "Select Rate From BaseInterestRates Where Bank = ? AND RateCode = ? AND EffectiveDate <= ? ORDER BY EffectiveDate DESC";
				// The base rate is looked up as of the account rate's effective date, not the
				// product date, so a later base-rate change does not apply until a newer account
				// rate row exists.
				Object[] oaBRParams = {strBank,strBaseCode,dtEffective};
				RowSet rsBaseRate = getDataMgr().getRowSet(strBRSql,oaBRParams);
				try{
			   		validatorCtlr.valCheckRowSet(rsBaseRate);
				}
				catch (Exception E){
					throw new EJBException("No Rates are specified for given RateType  "+strBaseCode);
				}
				double cal1 = 0.0;
				double reportRate=0.0;
				rsBaseRate.first();

				double rate = rsBaseRate.getDouble("Rate");
				// A row with no account rate or no base rate stops the whole sum with an
				// EJBException, so no partial total is returned.
				calculatedAmount1+=((rate+lngDif)*rsRlsnBillDetails.getDouble("ProductAmount"))/(long)days;
		}
		return calculatedAmount1;
	}


/**********************************************************************************************
*************************** To get the Bill Charges master info.  *****************************
**********************************************************************************************/

	public ArrayList getChargeInfo(DHash dhEntry) throws Exception
	{
		String strBank           = dhEntry.getString ("Bank");
		String strBranch         = dhEntry.getString ("Branch");
		String strBillChequeType = dhEntry.getString ("BillChequeType");
		String strBillScheme     = dhEntry.getString ("BillScheme");
		// This method reads the key "Option"; getCharges reads "Options" for the same value.
		String strOptions        = dhEntry.getString ("Option");

		ArrayList aList  = new ArrayList();
		Vector vecTypes  = new Vector();
		Vector vecValues = new Vector();
		RowSet rsBillChargesMaster= null,rsChargeCategories;

		vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");
		vecValues.add(strBank); vecValues.add(strBranch); vecValues.add(strBillChequeType); vecValues.add(strBillScheme); vecValues.add(strOptions);

		rsBillChargesMaster = dataCtlr.getRowSet(2035,vecTypes,vecValues);

		try{
			validatorCtlr.valCheckRowSet(rsBillChargesMaster);
		}
		catch (Exception E){
			 throw new EJBException("Error in BillsCharges   \n"+E.getMessage());
		}

		vecTypes.removeAllElements();vecValues.removeAllElements();
		vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");vecTypes.add("String");
		// Query 2036 takes bank and branch twice, so seven values are bound in this order.
		vecValues.add(strBank);vecValues.add(strBranch);vecValues.add(strBank);vecValues.add(strBranch);vecValues.add(strBillChequeType);
		vecValues.add(strBillScheme);vecValues.add(strOptions);

		// Both row sets are returned with the cursor before the first row, so callers can loop
		// with next().
		rsBillChargesMaster.beforeFirst();
		aList.add(rsBillChargesMaster);

		rsChargeCategories = dataCtlr.getRowSet(2036,vecTypes,vecValues);

		try{
			validatorCtlr.valCheckRowSet(rsChargeCategories);
		}
		catch (Exception E){
			throw new EJBException("EJBException in rsPcProducts\n"+E.getMessage());
		}
		rsChargeCategories.beforeFirst();
		aList.add(rsChargeCategories);
		return aList;
	}


/**********************************************************************************************
**************************** To get the Bill Charges History info.  ***************************
**********************************************************************************************/
	public ArrayList getCharges(DHash dhEntry) throws Exception
	{
		String strBank           = dhEntry.getString ("Bank");
		String strBranch         = dhEntry.getString ("Branch");
		String strBillChequeType = dhEntry.getString ("BillChequeType");
		String strBillSchm       = dhEntry.getString ("BillSch");
		String strBillSrlNo      = dhEntry.getString ("BillSrlNo");
		String strOptions        = dhEntry.getString ("Options");

		RowSet rsBillChargesHist = null,rsChargeCategories = null;
		Vector vecTypes     = null;
		Vector vecValues    = null;

		vecTypes  = new Vector();
		vecValues = new Vector();

		vecTypes.add("String");        vecTypes.add("String");
		vecTypes.add("String");        vecTypes.add("String");
		vecTypes.add("String");        vecTypes.add("String");

		vecValues.add(strBank);        vecValues.add(strBranch);
		vecValues.add(strBillChequeType);vecValues.add(strBillSchm);
		vecValues.add(strBillSrlNo);   vecValues.add(strOptions);
		// Only the presence of the strOrderBy key matters; its value is never read. When it is
		// present, query 9597 is used in place of 2037.
		if (dhEntry.containsKey("strOrderBy"))
			rsBillChargesHist = dataCtlr.getRowSet(9597,vecTypes,vecValues);
		else
			rsBillChargesHist = dataCtlr.getRowSet(2037,vecTypes,vecValues);
		try{
			validatorCtlr.valCheckRowSet(rsBillChargesHist);
		}
		catch (Exception E){
			throw new EJBException("EJBException in rsBillChargeHist\n"+E.getMessage());
		}
		// The same six parameters feed the category totals query.
		rsChargeCategories = dataCtlr.getRowSet(2038,vecTypes,vecValues);
		try{
			validatorCtlr.valCheckRowSet(rsChargeCategories);
		}
		catch (Exception E){
			throw new EJBException("EJBException in rsPcProducts\n"+E.getMessage());
		}
		// The result is the history row set, followed by a CalChargeTotal, ActChargeTotal pair for
		// each category row: [hist, cal1, act1, cal2, act2, ...]. The history row set's cursor is
		// not reset here.
		ArrayList aList = new ArrayList();
		aList.add(rsBillChargesHist);
		rsChargeCategories.beforeFirst();
		while(rsChargeCategories.next()){
			aList.add(new Long(rsChargeCategories.getLong("CalChargeTotal")));
			aList.add(new Long(rsChargeCategories.getLong("ActChargeTotal")));
		}
		return aList;
	}

	/**
	 * Replaces BillChargeHist rows one charge at a time: each entry's existing row is deleted,
	 * then the row is inserted again. Entries before index 3 are not charge rows and are skipped.
	 * A list of three or fewer entries changes nothing and still returns true. An insert failure
	 * is raised as DMEjbException naming the table, and rows written earlier in the loop are left
	 * as they are.
	 */
	public boolean setTotalChargesNew(ArrayList aChargeParamList)throws Exception
	{
		String strBank      = "";
		String strBranch    = "";
		String strCkhTyp    = "";
		String strBillSeries="";
		String strCharge    = "";
		String strSrlNo     = "";
		String strOptions   = "";

		double dblAmount 		= 0 ;
		double dblCalculatedAmt = 0 ;
		double dblActAmount		= 0 ;

		long lngAdvBatchNo   = 0;
		java.text.SimpleDateFormat df1 = new java.text.SimpleDateFormat("dd-MMM-yyyy ");

		for(int i=3;i<aChargeParamList.size();i++)
			{
				DHash hashChargeParams=(DHash)aChargeParamList.get(i);
			strCharge=hashChargeParams.getString("strChargeCode");
			dblCalculatedAmt = hashChargeParams.getDouble ("dblCalculatedAmt");
			dblActAmount	= hashChargeParams.getDouble ("dblActAmount");
			strBank      		= hashChargeParams.getString ("strBank");
			strBranch    		= hashChargeParams.getString ("strBranch");
			strCkhTyp   		= hashChargeParams.getString ("strBillChequeType");
			strBillSeries    	= hashChargeParams.getString ("strBillScheme");
			strOptions   		= hashChargeParams.getString ("Option");
			strSrlNo	= hashChargeParams.getString ("strBillSrlNo");
			dblAmount	= hashChargeParams.getDouble ("dblAmount");
			lngAdvBatchNo = hashChargeParams.getLong ("lngRlsnBatchNo");
			String strBillSrlNoT = df1.format(hashChargeParams.getDate ("RlsnBatchDt"));

				Vector   vecTypes = new Vector ();
				Vector vecValues = new Vector();

				vecTypes.add ("String"); vecTypes.add ("String");vecTypes.add ("String"); vecTypes.add ("String"); vecTypes.add("String");vecTypes.add ("String");
				vecTypes.add ("String");
				vecValues.add(strBank);vecValues.add(strBranch); vecValues.add(strCkhTyp); vecValues.add(strBillSeries);vecValues.add(strSrlNo);vecValues.add(strCharge);
				vecValues.add(strOptions);
				// The delete key is bank, branch, cheque type, scheme, serial number, charge code
				// and options, in that order, matching query 2184.
				dataCtlr.deleteRecord(2184,vecTypes,vecValues);

				BillChargeHist billChargeHistPO = new BillChargeHist();
				billChargeHistPO.setBank (strBank);
				billChargeHistPO.setBranch(strBranch);
				billChargeHistPO.setBillChequeType(strCkhTyp);
				billChargeHistPO.setBillScheme(strBillSeries);

				billChargeHistPO.setBillSerialNo(strSrlNo);
				billChargeHistPO.setChargeCode(strCharge);
				billChargeHistPO.setOptions(strOptions);
				billChargeHistPO.setCalculatedAmount(dblCalculatedAmt);
				billChargeHistPO.setChargedAmount(dblActAmount);
				billChargeHistPO.setRlsnBatchDate((Date)hashChargeParams.getDate ("RlsnBatchDt"));
				billChargeHistPO.setRlsnBatchNo(lngAdvBatchNo);
				try{
					getDataMgr().insertPO(billChargeHistPO);
				}
				catch(SQLException ex){
					Object[] os = {billChargeHistPO.getTableName()};
					throw new DMEjbException(new ExCode("error.ins.table",os),ex);
				}
			}

			return true;
	}


	/**
	 * Same as the one-argument version, except that every row is stored under strPayeeActNoforKey
	 * as its bill serial number. All deletes run before any insert, so a later delete cannot
	 * remove a row inserted earlier in this call.
	 */
	public boolean setTotalChargesNew(ArrayList aChargeParamList,String strPayeeActNoforKey)throws Exception
	{
		String strBank      = "";
		String strBranch    = "";
		String strCkhTyp    = "";
		String strBillSeries="";
		String strCharge    = "";
		String strSrlNo     = "";
		String strOptions   = "";

		double dblAmount 		= 0 ;
		double dblCalculatedAmt = 0 ;
		double dblActAmount		= 0 ;

		long lngAdvBatchNo   = 0;
		java.text.SimpleDateFormat  df1 = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
		String strBillSrlNo = "";

		for(int i=3;i<aChargeParamList.size();i++)
		{
				DHash hashChargeParams=(DHash)aChargeParamList.get(i);
				strCharge=hashChargeParams.getString("strChargeCode");
				dblCalculatedAmt = hashChargeParams.getDouble ("dblCalculatedAmt");
				dblActAmount	= hashChargeParams.getDouble ("dblActAmount");
				strBank      		= hashChargeParams.getString ("strBank");
				strBranch    		= hashChargeParams.getString ("strBranch");
				strCkhTyp   		= hashChargeParams.getString ("strBillChequeType");
				strBillSeries    	= hashChargeParams.getString ("strBillScheme");
				strOptions   		= hashChargeParams.getString ("Option");
				strSrlNo = hashChargeParams.getString("strBillSrlNo").trim();
				dblAmount	= hashChargeParams.getDouble ("dblAmount");
				lngAdvBatchNo = hashChargeParams.getLong ("lngRlsnBatchNo");

				Vector   vecTypes = new Vector ();
				Vector vecValues = new Vector();

				vecTypes.add ("String"); vecTypes.add ("String");vecTypes.add ("String"); vecTypes.add ("String"); vecTypes.add("String");vecTypes.add ("String");
				vecTypes.add ("String");
				vecValues.add(strBank);vecValues.add(strBranch); vecValues.add(strCkhTyp); vecValues.add(strBillSeries);vecValues.add(strPayeeActNoforKey);vecValues.add(strCharge);
				vecValues.add(strOptions);
				dataCtlr.deleteRecord(2184,vecTypes,vecValues);

		}
		// Bank, branch, cheque type, scheme, options and batch number here still hold the values
		// from the last entry of the delete pass, so every inserted row shares them. Only the
		// charge code, amounts and batch date come from each entry.
		for(int i=3;i<aChargeParamList.size();i++)
		{
				DHash hashChargeParams=(DHash)aChargeParamList.get(i);
				((DHash)aChargeParamList.get(i)).putString("strBillSrlNo",strPayeeActNoforKey);
				String strBillSrlNoT = df1.format(hashChargeParams.getDate("RlsnBatchDt"));

				BillChargeHist billChargeHistPO = new BillChargeHist();
				billChargeHistPO.setBank (strBank);
				billChargeHistPO.setBranch(strBranch);
				billChargeHistPO.setBillChequeType(strCkhTyp);
				billChargeHistPO.setBillScheme(strBillSeries);

				billChargeHistPO.setBillSerialNo(strPayeeActNoforKey);
				billChargeHistPO.setChargeCode(hashChargeParams.getString("strChargeCode"));
				billChargeHistPO.setOptions(strOptions);
				billChargeHistPO.setCalculatedAmount(hashChargeParams.getDouble("dblCalculatedAmt"));
				billChargeHistPO.setChargedAmount(hashChargeParams.getDouble("dblActAmount"));
				billChargeHistPO.setRlsnBatchDate((Date)hashChargeParams.getDate("RlsnBatchDt"));
				// A batch number of zero or less leaves the release batch number unset on the row.
				if(lngAdvBatchNo > 0)
					billChargeHistPO.setRlsnBatchNo(lngAdvBatchNo);
				try{
					getDataMgr().insertPO(billChargeHistPO);
				}
				catch(SQLException ex){
					Object[] os = {billChargeHistPO.getTableName()};
					throw new DMEjbException(new ExCode("error.ins.table",os),ex);
				}
			}

			return true;
	}
	/********************************************************************************************
	************************To get the Banks and Branches  ***************************************
	***********************************************************************************************/
	public RowSet getBanks()throws Exception
	{
		RowSet rsBank = null;
		// The EJBException from the inner catch is caught by the outer one and rethrown with only
		// its message.
		try{
			  rsBank = dataCtlr.getRowSet(2104);
				try{
					validatorCtlr.valCheckRowSet(rsBank);
				}
				catch (Exception E){
					throw new EJBException("\nNo data in rsBankMaster \n"+E.getMessage());
				}
		}
		catch (Exception E){
			throw new EJBException(E.getMessage());
		}
		return rsBank;
	}

	public ArrayList getBankBranch(String strBank,String strBranch)throws Exception
	{
		RowSet rsBankInfo = null,rsBranchInfo=null;
		Vector vecTypes   = new Vector();
		Vector vecValues  = new Vector();
		vecTypes.add  ("String");
		vecValues.add (strBank);

		// An empty bank code selects every bank through query 2104. A null code is not accepted.
		if(!strBank.equals("")){
			rsBankInfo = dataCtlr.getRowSet(2105,vecTypes,vecValues);
			try {
					validatorCtlr.valCheckRowSet(rsBankInfo);
				}
			catch (Exception E){
				throw new EJBException("\nEJBException in rsPcProducts\n"+E.getMessage());
				}
		}
		else{
			rsBankInfo = dataCtlr.getRowSet(2104);
			try {
					validatorCtlr.valCheckRowSet(rsBankInfo);
				}
			catch (Exception E){
				throw new EJBException("\nEJBException in rsPcProducts\n"+E.getMessage());
				}
		}
		rsBankInfo.beforeFirst();
		if(!strBranch.equals("")){
				// The vectors still hold the bank code, so query 2106 is bound with bank then
				// branch. When the bank is empty, that empty value is bound too.
				vecTypes.add  ("String");
				vecValues.add (strBranch);
				rsBranchInfo = dataCtlr.getRowSet(2106,vecTypes,vecValues);
				try{
				validatorCtlr.valCheckRowSet(rsBranchInfo);
				}
				catch (Exception E){
					throw new EJBException("\nEJBException in rsPcProducts\n"+E.getMessage());
				}
		}
		else{
			// An empty branch code selects all branches through query 2107.
			rsBranchInfo = dataCtlr.getRowSet(2107);
			try{
					validatorCtlr.valCheckRowSet(rsBranchInfo);
				}
			catch (Exception E){
				throw new EJBException("\nEJBException in rsPcProducts\n"+E.getMessage());
				}
		}
	    ArrayList aL = new ArrayList();
		aL.add(rsBankInfo);
		aL.add(rsBranchInfo);
		return  aL;
	}

		public RowSet getBranch(String strBankCode) throws Exception {
			Vector vecBankCode = new Vector();
			Vector vecBankCodeVal = new Vector();
			RowSet rsBranch = null;
			vecBankCode.add("String");
			vecBankCodeVal.add(strBankCode);
			rsBranch = dataCtlr.getRowSet(30001, vecBankCode, vecBankCodeVal);

			try{
				validatorCtlr.valCheckRowSet(rsBranch);
			}
			catch (Exception E){
				throw new EJBException("\nEJBException in rsPcProducts\n" + E.getMessage());
			}
			return rsBranch;
	   }

/**********************************************************************************************
*********To get the Bank and branch info for the selected bank and branch codes****************
************************************************************************************************/
		public ArrayList getBnkBrchInfo(String strBankCode,String strBranchCode) throws Exception
		{
			RowSet rsBankInfo=null;
			RowSet rsBranchInfo=null;
			Vector vecTypes   = new Vector();
			Vector vecValues  = new Vector();
			vecTypes.add  ("String");
			vecValues.add (strBankCode);
			rsBankInfo = dataCtlr.getRowSet(2108,vecTypes,vecValues);
			try {
				validatorCtlr.valCheckRowSet(rsBankInfo);
			}
			catch (Exception E){
				throw new EJBException("\nEJBException in rsBankInfo in getBnkBrchInfo method:\n"+E.getMessage());
			}
			// The bank code stays in the vectors, so query 2109 gets bank then branch.
			vecTypes.add  ("String");
			vecValues.add (strBranchCode);
			rsBranchInfo = dataCtlr.getRowSet(2109,vecTypes,vecValues);
			try {
				validatorCtlr.valCheckRowSet(rsBranchInfo);
			}
			catch (Exception E){
				throw new EJBException("\nEJBException in rsBranchInfo in getBnkBrchInfo method:\n"+E.getMessage());
			}

			ArrayList aL = new ArrayList();
			aL.add(rsBankInfo);
			aL.add(rsBranchInfo);
			// The country row sets are the first two entries returned by getCountries, appended as
			// the third and fourth results.
			ArrayList aLta = getCountries();
			RowSet rsCountry = (RowSet)aLta.get(0);
			RowSet rsCountryCode = (RowSet)aLta.get(1);
			aL.add(rsCountry);
			aL.add(rsCountryCode);

			return aL;
		}

/**********************************************************************************************
********** To get the Cust info and find the ActMyKey for the parameters passed ******************
************************************************************************************************/
	public ArrayList getCustDetails(String strBank,String strSrlNo,String strSrlDesc,String strDrwDrwee)throws Exception
    {
		Vector vecTypes   = new Vector();
		Vector vecValues  = new Vector();
		String strValue="";

		vecTypes.add  ("String");
		vecTypes.add  ("String");
		vecTypes.add  ("String");
		vecValues.add (strBank);
		vecValues.add (strSrlNo);
		vecValues.add (strSrlDesc);

		RowSet rsBillCustMast = null;
		rsBillCustMast = dataCtlr.getRowSet(2110,vecTypes,vecValues);
		try{
			validatorCtlr.valCheckRowSet(rsBillCustMast);
		}
		catch(Exception E){
			throw new EJBException("\nEJBException in rsBillCustMaster in getCustDetails method:\n"+E.getMessage());
		}
		rsBillCustMast.beforeFirst();

		ArrayList lstCheckTypes   = getCountries();
		RowSet rsCountry		  = (RowSet)lstCheckTypes.get(0);
		RowSet rsCountryCode      = (RowSet)lstCheckTypes.get(1);

		// The letters compared here have the same values as strLocalType and strPayeeFlag.
		// strDrwDrwee is read only for "L" with a description other than "B".
		if(strSrlNo.equalsIgnoreCase("L")) {
			if(strSrlDesc.equalsIgnoreCase("B"))
				strValue = "Drawee";
			else{
				strValue = "Drawer";
				if(strDrwDrwee.equalsIgnoreCase("C"))
					strValue = "Payee";
			}
		}else {
			if(strSrlDesc.equalsIgnoreCase("B"))
				strValue = "Importer";
			else
				strValue = "Exporter";
		}

		ArrayList aL = new ArrayList();
		rsBillCustMast.beforeFirst();

		String strActMyKey ="";
		String stractmy="";

		// Only the last row's BuyerSellerCode is kept. With no rows the code stays empty, so the
		// result is the label alone.
		while(rsBillCustMast.next()){
			strActMyKey = String.valueOf(rsBillCustMast.getLong("BuyerSellerCode"));
			}

		   // For example, "Drawer" with code 1045 gives "Drawer1045".
		   stractmy = strValue.concat(strActMyKey);

		aL.add(rsBillCustMast);
		aL.add(stractmy);
		aL.add(rsCountry);
		aL.add(rsCountryCode);
		return aL;
	}

/**********************************************************************************************
********** To get the info of the selected customer for the parameters passed *******************
************************************************************************************************/
	public RowSet getSelCust(String strBank,String strSrlNo,String strSrlDesc,long lngBCode)throws Exception
    {
		 Vector vecTypes   = new Vector();
		 Vector vecValues  = new Vector();

		 vecTypes.add  ("String");
		 vecTypes.add  ("String");
		 vecTypes.add  ("String");
		 vecTypes.add  ("long");

		 vecValues.add (strBank);
		 vecValues.add (strSrlNo);
		 vecValues.add (strSrlDesc);
		 // The long is passed as its string form, declared under the type "long".
		 vecValues.add (String.valueOf(lngBCode));


		 RowSet rsBillCustMast = null;
		 rsBillCustMast = dataCtlr.getRowSet(2111,vecTypes,vecValues);
		 try{
			 validatorCtlr.valCheckRowSet(rsBillCustMast);
		 }
	  	 catch(Exception E){
			throw new EJBException("\nEJBException in rsBillCustMaster in getSelCust method:\n"+E.getMessage());
		 }
		 rsBillCustMast.beforeFirst();

		 return rsBillCustMast;
	}

		public RowSet getBillSrlNo(String strBank,String strBranch,String strBillChequeType,String strBillScheme) throws Exception {
		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");
		vecTypes.add("String");

		vecValues.add(strBank);
		vecValues.add(strBranch);
		vecValues.add(strBillChequeType);
		vecValues.add(strBillScheme);

		RowSet rsBillSrlNo = null;
		rsBillSrlNo = dataCtlr.getRowSet(2112, vecTypes, vecValues);
		try {
			validatorCtlr.valCheckRowSet(rsBillSrlNo);
		}
		catch (Exception E){
            // The check's own message is dropped in favour of this user-facing text.
            throw new EJBException(" No Bill To Mark for Acceptance. Please Enter correct bill Serial No");
		}
		rsBillSrlNo.beforeFirst();
		return rsBillSrlNo;
	}

  public ArrayList getComboValues() throws Exception
	{
		RowSet rsRateTyp=null;
		RowSet rsActNonotional=null;
		String strRateTyp1     = "EXCHANGERATES";
		String strRateTyp      = "RATETYPE";
		String strActNotional1 = "EXCHANGERATES";
		String strActNotional  =  "ACTUALNOTIONAL";

		Vector vecTypes = new Vector();
		Vector vecValues = new Vector();
		vecTypes.add("String");
		vecTypes.add("String");

        vecValues.add(strRateTyp1);
		vecValues.add(strRateTyp) ;
		// Query 7013 serves both lists. Only the values change between calls, so the two String
		// types are kept.
		rsRateTyp      = dataCtlr.getRowSet(7013,vecTypes,vecValues);
		try{
			validatorCtlr.valCheckRowSet(rsRateTyp);
		}
		catch (Exception E){
			throw new EJBException("\nEJBException in rsRateType in getComboValues method:\n"+E.getMessage());
		}

		vecValues.removeAllElements();
		vecValues.add(strActNotional1);
		vecValues.add(strActNotional);
		rsActNonotional= dataCtlr.getRowSet(7013,vecTypes,vecValues);
		try{
			validatorCtlr.valCheckRowSet(rsActNonotional);
		}
		catch (Exception E){
			throw new EJBException("\nEJBException in rsActNotional in getComboValues method:\n"+E.getMessage());
		}
		ArrayList  aL=new ArrayList();
		rsActNonotional.beforeFirst();
		rsRateTyp.beforeFirst();
		aL.add(rsRateTyp);
		aL.add(rsActNonotional);
		return aL;
	}


   public double getExchRate(DHash hashParams) throws Exception
       {
         return currenciesController.getExchangeRate(hashParams);
       }

      public RowSet getBillCharges(DHash hashBillChargesHist) throws Exception
      {

	  String strBank=hashBillChargesHist.getString("Bank");
	  String strBranch=hashBillChargesHist.getString("Branch");
	  String strBillType=hashBillChargesHist.getString("BillChequeType");
	  String strBillSchm=hashBillChargesHist.getString("BillScheme");
	  String strBillSrlNo=hashBillChargesHist.getString("BillSrlNo");
	  long lngRlsnNo = hashBillChargesHist.getLong ("RlsnBatchNo");
	  java.sql.Date dtRlsnDt   = (java.sql.Date)hashBillChargesHist.getDate("RlsnBatchDt");
	  // RlsnBatchDt is matched exactly, so the date passed in must equal the stored one.
	  String strGetSql = "select * from BillChargeHist where bank=? and branch=? and BillChequeType=? and BillScheme=? and BillSrlNo=? and RlsnBatchNo=? and RlsnBatchDt=?";
	  Object[] oaGetParams = {strBank,strBranch,strBillType,strBillSchm,strBillSrlNo,new Long(lngRlsnNo),dtRlsnDt};
	  RowSet rsBillCharges = getDataMgr().getRowSet(strGetSql,oaGetParams);

      try{
	  validatorCtlr.valCheckRowSet(rsBillCharges);
	  }
      catch (Exception E){
		throw new EJBException("\n no record found in rsBillCharges in getBillCharges for BillsScEntCtlrEJB\n"+E.getMessage());
	  }
	  rsBillCharges.beforeFirst();
	  return rsBillCharges;
	}


	/**
	* Retrieves the release batch details for the given bill and release batch
	* from the RlsnBatchDtls table.
	**/
	public RowSet getRlsBatchDetailInfo(DHash hshIP)throws Exception {
		//Object Variables Declared for using in this Method
		Vector   vecTypes = new Vector ();
		Vector vecValues = new Vector();
		RowSet rsRlsBatch = null;

		vecTypes.add ("String");
		vecTypes.add ("String");
		vecTypes.add ("String");
		vecTypes.add ("String");
		vecTypes.add ("long");
		vecTypes.add ("Date");


		vecValues.add (hshIP.getString("Bank"));
		vecValues.add (hshIP.getString("Branch"));
		vecValues.add (hshIP.getString("BillChequeType"));
		vecValues.add (hshIP.getString("BillScheme"));
		vecValues.add (String.valueOf(hshIP.getLong("RlsnBatchNo")));
		java.sql.Date dtBillDt = (java.sql.Date)hshIP.getDate("RlsnBatchDt");
		java.text.SimpleDateFormat df1 = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		String  strDt = df1.format(dtBillDt);
		vecValues.add (dtBillDt);

		// Retrieving the data from the table using the dataCtlr
		rsRlsBatch = dataCtlr.getRowSet(2122,vecTypes,vecValues);
		try{
			//Validating the Result obtained after the Execution of  method  to trap error....
			validatorCtlr.valCheckRowSet(rsRlsBatch);
		}catch(Exception exSQL){
			throw new EJBException("\nno record found in getRlsBatchDetailInfo of BillsScEntCtlrEJB while retrieving rsRlsnBatchDtls\n"+exSQL.getMessage());
		}
		rsRlsBatch.beforeFirst();

		return rsRlsBatch;
	}

}
