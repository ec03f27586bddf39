package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that turns bill entries into transfer batch header and line postings through
 * BtchHdrCtlr.
 */
public class BillCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr batchHdrCtlr;

	private String billTypeCode 		  = "C";


	/**
	 * Builds the key and value account maps from the first row of each row set in acctNos and
	 * posts one debit line through generateTransDebit. It returns true whenever it returns at all.
	 * Any failure, including an empty row set, is rethrown as EJBException with only the message
	 * kept.
	 */
	public boolean debitBankAssetHead(Hashtable billCommonValues, ArrayList acctNos,String source)throws Exception
	{
		Hashtable keyAcctISN=new Hashtable();
		Hashtable valueAcctISN=new Hashtable();
		boolean drBillHead=true;
		RowSet rsKEyGLAcctISN;
		RowSet rsValGLAcctISN;

		try
		{
			// Index 0 must hold the key account, read from its ContraAsset columns. Index 1 holds
			// the value account, read from plain columns. Only the first row of each is used.
			rsKEyGLAcctISN	= (RowSet)acctNos.get(0);
			rsKEyGLAcctISN.beforeFirst();
			rsKEyGLAcctISN.next();

			String strAccBank		= rsKEyGLAcctISN.getString("Bank");
			String strAccBranch		= rsKEyGLAcctISN.getString("Branch");
			long   lngAccAcctISN	= rsKEyGLAcctISN.getLong("ContraAssetGLISN");
			String strAccModule		= rsKEyGLAcctISN.getString("ContraAssetModule");
			String strAccScheme		= rsKEyGLAcctISN.getString("ContraAssetScheme");
			String strAccAcctNo		= rsKEyGLAcctISN.getString("ContraAssetAccno");

			keyAcctISN.put("Bank",strAccBank);
			keyAcctISN.put("Branch",strAccBranch);
			keyAcctISN.put("Module",strAccModule);
			keyAcctISN.put("Scheme",strAccScheme);
			keyAcctISN.put("AccountNo",strAccAcctNo);
			keyAcctISN.put("AccountISN",new Long(lngAccAcctISN));

			valueAcctISN.put("Bank",strAccBank);
			valueAcctISN.put("Branch",strAccBranch);

			rsValGLAcctISN=(RowSet)acctNos.get(1);
			rsValGLAcctISN.beforeFirst();
			rsValGLAcctISN.next();

			strAccBank		= rsValGLAcctISN.getString("Bank");
			strAccBranch	= rsValGLAcctISN.getString("Branch");
			strAccModule	= rsValGLAcctISN.getString("Module");
			strAccScheme	= rsValGLAcctISN.getString("Scheme");
			strAccAcctNo	= rsValGLAcctISN.getString("AccountNo");
			lngAccAcctISN	= rsValGLAcctISN.getLong("AccountISN");

			valueAcctISN.put("Bank",strAccBank);
			valueAcctISN.put("Branch",strAccBranch);
			valueAcctISN.put("Module",strAccModule);
			valueAcctISN.put("Scheme",strAccScheme);
			valueAcctISN.put("AccountNo",strAccAcctNo);
			valueAcctISN.put("AccountISN",new Long(lngAccAcctISN));

			generateTransDebit(keyAcctISN,valueAcctISN,billCommonValues,source);

		}//end of try
		catch(Exception e)
		{
			throw new EJBException("Error In debitBankAssetHead    "+e.getMessage());

		}
		return drBillHead;   // end of debitBankAssetHead
	}

	/**
	 * Same reading of acctNos as debitBankAssetHead, but it posts a credit line through
	 * generateTransCredit. Failures come back as EJBException prefixed with the method name.
	 */
	public boolean creditBankLiabHead(Hashtable billCommonValues,ArrayList acctNos,String source)throws Exception
	{
		Hashtable keyAcctISN=new Hashtable();
		Hashtable valueAcctISN=new Hashtable();
		String strAccBank="";
		String strAccBranch="";
		String strAccModule="";
		String strAccScheme="";
		String strAccAcctNo="";
		long lngAccAcctISN=0;
		boolean crLiabHead=true;
		RowSet rsKEyGLAcctISN;
		RowSet rsValGLAcctISN;

		try
		{

			rsKEyGLAcctISN=(RowSet)acctNos.get(0);
			rsKEyGLAcctISN.beforeFirst();
			rsKEyGLAcctISN.next();

			strAccBank		  = rsKEyGLAcctISN.getString("Bank");
			strAccBranch	  = rsKEyGLAcctISN.getString("Branch");
			lngAccAcctISN	  = rsKEyGLAcctISN.getLong("ContraAssetGLISN");
			strAccModule	  = rsKEyGLAcctISN.getString("ContraAssetModule");
			strAccScheme	  = rsKEyGLAcctISN.getString("ContraAssetScheme");
			strAccAcctNo	  = rsKEyGLAcctISN.getString("ContraAssetAccno");

			keyAcctISN.put("Bank",strAccBank);
			keyAcctISN.put("Branch",strAccBranch);
			keyAcctISN.put("Module",strAccModule);
			keyAcctISN.put("Scheme",strAccScheme);
			keyAcctISN.put("AccountNo",strAccAcctNo);
			keyAcctISN.put("AccountISN",new Long(lngAccAcctISN));

			rsValGLAcctISN=(RowSet)acctNos.get(1);
			rsValGLAcctISN.beforeFirst();
			rsValGLAcctISN.next();

			strAccBank		= rsValGLAcctISN.getString("Bank");
			strAccBranch	= rsValGLAcctISN.getString("Branch");
			strAccModule	= rsValGLAcctISN.getString("Module");
			strAccScheme	= rsValGLAcctISN.getString("Scheme");
			strAccAcctNo	= rsValGLAcctISN.getString("AccountNo");
			lngAccAcctISN	= rsValGLAcctISN.getLong("AccountISN");

			valueAcctISN.put("Bank",strAccBank);
			valueAcctISN.put("Branch",strAccBranch);
			valueAcctISN.put("Module",strAccModule);
			valueAcctISN.put("Scheme",strAccScheme);
			valueAcctISN.put("AccountNo",strAccAcctNo);
			valueAcctISN.put("AccountISN",new Long(lngAccAcctISN));


			generateTransCredit(keyAcctISN,valueAcctISN,billCommonValues,source);

		}
		catch(Exception e)
		{
			throw new EJBException("creditBankLiabHead  "+e.getMessage());
		}

		return crLiabHead;    // end of creditBankLiabHead
	}


		/**
		 * Identical to creditBankLiabHead except that the EJBException carries the bare message.
		 */
		public boolean creditChargePLHeads(Hashtable billCommonValues, ArrayList acctNos,String source) throws Exception
		{
		Hashtable keyAcctISN=new Hashtable();
		Hashtable valueAcctISN=new Hashtable();
		String strAccBank="";
		String strAccBranch="";
		String strAccModule="";
		String strAccScheme="";
		String strAccAcctNo="";
		long lngAccAcctISN=0;
		boolean crPLHeads=true;

RowSet rsKEyGLAcctISN;
RowSet rsValGLAcctISN;


try
{

	rsKEyGLAcctISN=(RowSet)acctNos.get(0);

	rsKEyGLAcctISN.beforeFirst();
	rsKEyGLAcctISN.next();

	strAccBank		= rsKEyGLAcctISN.getString("Bank");
	strAccBranch	= rsKEyGLAcctISN.getString("Branch");
	lngAccAcctISN	= rsKEyGLAcctISN.getLong("ContraAssetGLISN");
	strAccModule	= rsKEyGLAcctISN.getString("ContraAssetModule");
	strAccScheme	= rsKEyGLAcctISN.getString("ContraAssetScheme");
	strAccAcctNo	= rsKEyGLAcctISN.getString("ContraAssetAccno");

	keyAcctISN.put("Bank",strAccBank);
	keyAcctISN.put("Branch",strAccBranch);
	keyAcctISN.put("Module",strAccModule);
	keyAcctISN.put("Scheme",strAccScheme);
	keyAcctISN.put("AccountNo",strAccAcctNo);
	keyAcctISN.put("AccountISN",new Long(lngAccAcctISN));

	rsValGLAcctISN=(RowSet)acctNos.get(1);
	rsValGLAcctISN.beforeFirst();
	rsValGLAcctISN.next();

	strAccBank		= rsValGLAcctISN.getString("Bank");
	strAccBranch	= rsValGLAcctISN.getString("Branch");
	strAccModule	= rsValGLAcctISN.getString("Module");
	strAccScheme	= rsValGLAcctISN.getString("Scheme");
	strAccAcctNo	= rsValGLAcctISN.getString("AccountNo");
	lngAccAcctISN	= rsValGLAcctISN.getLong("AccountISN");

	valueAcctISN.put("Bank",strAccBank);
	valueAcctISN.put("Branch",strAccBranch);
	valueAcctISN.put("Module",strAccModule);
	valueAcctISN.put("Scheme",strAccScheme);
	valueAcctISN.put("AccountNo",strAccAcctNo);
	valueAcctISN.put("AccountISN",new Long(lngAccAcctISN));


	generateTransCredit(keyAcctISN,valueAcctISN,billCommonValues,source);

}//end of try
catch(Exception e)
{
	throw new EJBException(e.getMessage());

}

			return crPLHeads;   // end of creditChargePLHeads
		}

		/**
		 * Returns the scheme row set once valCheckRowSet accepts it. A rejected set becomes "no
		 * records in schemedefinition table", and the outer handler rewraps it with the same
		 * message. String.valueOf turns a null code into the text "null" in the query.
		 */
		public RowSet getSchemeRs(String strBnkCode, String strBranchCode, String strModule, String strScheme ) throws Exception {
			 RowSet rs = null;
			   String strSql = "";
			try {
					 // quotes are doubled so the values stay inside their SQL literals
					 strSql="select * from schemedefinitions where bank='"+
					  String.valueOf(strBnkCode).replace("'", "''") + "' and branch='" + String.valueOf(strBranchCode).replace("'", "''") + "'  and module='"
					  + String.valueOf(strModule).replace("'", "''") + "' and scheme='" + String.valueOf(strScheme).replace("'", "''") + "'";

					rs = dataCtlr.getRowSet(strSql);
					try
					{
					validatorCtlr.valCheckRowSet(rs);
					}
					catch(Exception e)
					{
						throw new EJBException("no records in schemedefinition table");
					}
				}
				catch(Exception ex)
				{
					throw new EJBException(ex.getMessage());
				}

				return rs;

				}

		/**
		 * Returns the branch parameters row set under the same rules as getSchemeRs. A rejected
		 * set becomes "no records in branch parameters table".
		 */
		public RowSet getBranchRs(String strBnkCode, String strBranchCode ) throws Exception {
			 RowSet rs = null;
			   String strSql = "";
				try
				{
					// quotes are doubled so the values stay inside their SQL literals
					strSql= "select * from branchparameters where bank='"+ String.valueOf(strBnkCode).replace("'", "''") + "' and branch='" + String.valueOf(strBranchCode).replace("'", "''") + "'";
					rs = dataCtlr.getRowSet(strSql);

					try
					 {
						  validatorCtlr.valCheckRowSet(rs);
					 }
					 catch(Exception e)
					 {
						 throw new EJBException("no records in branch parameters table");
					 }
				}
				catch(Exception ex1)
				{
					throw new EJBException(ex1.getMessage());
				}

				return rs;

		}


		/**
		 * Posts one TRDR transfer line for the value account in the branch base currency. Header
		 * and line go through batchHdrCtlr in that order.
		 */
		public void generateTransDebit(Hashtable keyValue,Hashtable valueAcctISN,Hashtable billCommonValues,String source) throws Exception
		{
		 	 RowSet rsScheme,rsAccountDetails,rsTxnHdr,rsBranch;

			 String strBnkCode   = (String)keyValue.get("Bank");
			 String strBranchCode= (String)keyValue.get("Branch");
			 String strModule    = (String)keyValue.get("Module");
			 String strScheme    = (String)keyValue.get("Scheme");
			 String strAcctNo    = (String)keyValue.get("AccountNo");
			 long   lngAcctISN	 = ((Long)keyValue.get("AccountISN")).longValue();



			 // The key account supplies the scheme, the account currency, the branch base currency
			 // and the current day. The posting itself goes to the value account.
			 rsScheme = getSchemeRs(strBnkCode,strBranchCode,strModule,strScheme);


			 rsAccountDetails =getAcctRs(keyValue);
			 rsBranch = getBranchRs(strBnkCode,strBranchCode);
			 rsAccountDetails.beforeFirst();
			 rsAccountDetails.next();
			 String strAccCurrCode	= rsAccountDetails.getString("CurrencyCode");

			 String	strPrntBank     		   = (String)valueAcctISN.get("Bank");
			 String	strPrntBranch   		   = (String)valueAcctISN.get("Branch");
			 String	strPrntModule  		   	   = (String)valueAcctISN.get("Module");
			 String	strPrntScheme  			   = (String)valueAcctISN.get("Scheme");
			 String	strPrntAcctNo			   = (String)valueAcctISN.get("AccountNo");
			 long	lngPrntAcctISN   		   = ((Long)valueAcctISN.get("AccountISN")).longValue();

			 // TransBatchNo must be a Long, and InterestAmount, dblExRate and dblNotnlRate must be
			 // Doubles. A missing key or another type fails here before anything is posted.
			 long lngBillRef		= ((Long)billCommonValues.get("TransBatchNo")).longValue();
			 double dblLCYEqv 		= ((Double)billCommonValues.get("InterestAmount")).doubleValue();
			 String strParticulars  = (String)billCommonValues.get("Particulars");
			 double dblExRate		= ((Double)billCommonValues.get("dblExRate")).doubleValue();
			 double dblNotnlRate	= ((Double)billCommonValues.get("dblNotnlRate")).doubleValue();

			 // No separator is inserted, so "Bill" with module "SB", scheme "01" and account
			 // "1234" becomes "BillSB011234". A null Particulars becomes the text "null" at the
			 // front.
			 strParticulars = strParticulars  + strPrntModule+ strPrntScheme + strPrntAcctNo;


			 //Data for BtchLn Transaction

			 double dblTxnAmount	= dblLCYEqv * dblExRate;
			 String strTxnIndicator	= "TRDR";
			 long	lngInstrNo		= 0;
			 // The deprecated constructor counts years from 1900, so -1900 gives 1 January of year
			 // 0. It is sent as the cheque date alongside instrument number 0 and an empty
			 // instrument type.
			 Date	dtChqDate       = new Date(-1900,0,1);
			 String strInstrType = "";
			 int	intTxnSrNo      = 0;
			 String strExTran  		= "N";
			 String strTranStatus	= "E" ;
			 String strTxnType		= "C";
			 // The caller's source string is recorded as the user ID on both header and line.
			 String strUserID  		= source;
			 String strOffrID  		= "";
			 String strInCalc	    = "Y";

			int  intDrSrNo;
			int  intCrSrNo;


			 rsAccountDetails.beforeFirst();
			 rsBranch.beforeFirst();
			 rsBranch.next();
			 String strBAseCurrCode	= rsBranch.getString("BaseCurrency");
			 java.util.Date dtCurrDay = rsBranch.getDate("CURRENTDAY");

			 // Base currency and current day are already read, and the branch cursor is put back
			 // before the first row.
			 rsBranch.beforeFirst();

			// The header is looked up by bill batch number and the value account's bank and
			// branch. When strInUpdt is "I" the full header fields are sent; any other value sends
			// only the amount and identifying fields.
			Hashtable hstHdrInfo = batchHdrCtlr.getTrfrHdrBatchDetails(lngBillRef,strPrntBank,strPrntBranch);

			String strInUpdt   = (String)hstHdrInfo.get("strInUpdt");
			rsTxnHdr   = (RowSet)hstHdrInfo.get("rsTxnHdr");

			// The branch base currency is passed as both the second and third currency.
			String strCmplx	= batchHdrCtlr.checkBatchCurrency(strAccCurrCode,strBAseCurrCode,strBAseCurrCode);
			boolean bExists= false ;

			Hashtable hstHdrValues = null;

			if(!bExists)
			{
				hstHdrValues = new Hashtable();

				if(strInUpdt.equals("I"))
				{
					hstHdrValues.put("strAccBank"			,strPrntBank);
					hstHdrValues.put("strAccBranch" 		,strPrntBranch);
					hstHdrValues.put("strTxnType"			,strTxnType);
					hstHdrValues.put("strTxnIndicator"	    ,strTxnIndicator);
					hstHdrValues.put("strTranStatus"		,strTranStatus );
					hstHdrValues.put("strUserID"			,strUserID );
					hstHdrValues.put("strOffrID"			,strOffrID);
					hstHdrValues.put("lngBatchNo"	    	,new Long(lngBillRef));
					hstHdrValues.put("dblTxnAmt"			,new Double(dblLCYEqv));
					hstHdrValues.put("strCurrCode"			,strBAseCurrCode);
					hstHdrValues.put("strInstrType"			,strInstrType);
					hstHdrValues.put("strTxnIndicator"	    ,strTxnIndicator);
					hstHdrValues.put("dtCurrentday"			,dtCurrDay);

				}
				else
				{
					hstHdrValues.put("strAccBank"			,strPrntBank);
					hstHdrValues.put("strAccBranch" 		,strPrntBranch);
					hstHdrValues.put("dblTxnAmt"			,new Double(dblLCYEqv));
					hstHdrValues.put("lngBatchNo"	    	,new Long(lngBillRef));
					hstHdrValues.put("strTxnIndicator"	    ,strTxnIndicator);
					hstHdrValues.put("strPrntBank"	    	,strPrntBank);
					hstHdrValues.put("strPrntBranch"	   	,strPrntBranch);
				}
			}

			// The serial numbers returned here must be read before the line values are built,
			// since the line carries all three.
			Hashtable hstSrNo = batchHdrCtlr.addCshTransBtchHdr(hstHdrValues,strInUpdt,bExists);

			intCrSrNo =((Integer)hstSrNo.get("intCRSrNo")).intValue();   	// returns a integer as the serial no
			intDrSrNo = ((Integer)hstSrNo.get("intDRSrNo")).intValue();
			intTxnSrNo = ((Integer)hstSrNo.get("intSrNo")).intValue();		// returns a integer as the serial no


			Hashtable values = new Hashtable();

			values.put("strAccBank"			,strPrntBank);
			values.put("strAccBranch" 		,strPrntBranch);
			values.put("strAccModule"		,strPrntModule);
			values.put("strAccScheme"		,strPrntScheme);
			values.put("strAccAcctNo" 		,strPrntAcctNo);
			values.put("lngAccAcctISN" 		,new Long(lngPrntAcctISN));
			values.put("lngBatchNo"	    	,new Long(lngBillRef));
			values.put("strCurrCode"		,strBAseCurrCode);
			values.put("dtCurrentDay"		,dtCurrDay);
			values.put("strInstrCurr"		,strBAseCurrCode);
			values.put("dblTxnAmt"			,new Double(dblLCYEqv));
			values.put("dblExRate"			,new Double(dblExRate));
			// The product goes under "dblLCYEqv" and the raw interest amount under "dblTxnAmt".
			// With an interest amount of 100 and a rate of 1.5, the line gets 150 under
			// "dblLCYEqv" and 100 under "dblTxnAmt".
			values.put("dblLCYEqv"			,new Double(dblTxnAmount));
			values.put("intSrNo"     	    ,new Integer(intTxnSrNo));
			values.put("lngInstrNo"			,new Long(lngInstrNo));
			values.put("dtChqDate"			,dtChqDate );
			values.put("strTxnIndicator"	,strTxnIndicator );
			values.put("strPartls"			,strParticulars);
			values.put("strTranStatus"		,strTranStatus );
			values.put("strExTran"			,strExTran);
			values.put("strUserID"			,strUserID );
			values.put("strOffrID"			,strOffrID);
			values.put("strTxnType"			,strTxnType);
			values.put("intCRSrNo"			,new Integer(intCrSrNo));   // returns a integer as the serial no
			values.put("intDRSrNo"			,new Integer(intDrSrNo));
			values.put("intSrNo"			,new Integer(intTxnSrNo));		// returns a integer as the serial no
			values.put("strPrntBank"		,strPrntBank);
			values.put("strPrntBranch"		,strPrntBranch);
			values.put("dblNotnlRate"       ,new Double(dblNotnlRate));

			if(strCmplx.equals("Complex1"))
			{
				values.put("strInstrType",strInstrType);
			}
			else if(strCmplx.equals("Complex2"))
			{
				values.put("strInstrType",strInstrType);
				values.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if (strCmplx.equals("Complex3"))
			{
				values.put("strInstrType",strInstrType);
				values.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if(strCmplx.equals("Complex4") )
			{
					values.put("dblNotnlRate",new Double(dblNotnlRate));
					values.put("strInstrType",strInstrType);
			 }

			// first() positions on the first row whatever the cursor's state after the checks.
			// Only the first scheme row's GL account is used.
			rsScheme.first();
			long lngGLISN = rsScheme.getLong("GLACCOUNTISN");
			System.out.println("AFTER 11th block");
			batchHdrCtlr.addCshTransBtchLn(values,strCmplx,bExists,strAccCurrCode,strBAseCurrCode,strBAseCurrCode,lngGLISN);     // function to make entry in the transaction line

		}

		/**
		 * Same steps as generateTransDebit, but with indicator TRCR.
		 */
		public void generateTransCredit(Hashtable keyValue,Hashtable valueAcctISN,Hashtable billCommonValues,String source) throws Exception
		{
		 	 RowSet rsScheme,rsAccountDetails,rsTxnHdr,rsBranch;

			 String strBnkCode = (String)keyValue.get("Bank");
			 String strBranchCode= (String)keyValue.get("Branch");
			 String strModule = (String)keyValue.get("Module");
			 String strScheme = (String)keyValue.get("Scheme");
			 String strAcctNo = (String)keyValue.get("AccountNo");
			 long lngAcctISN	 = ((Long)keyValue.get("AccountISN")).longValue();



			 rsScheme = getSchemeRs(strBnkCode,strBranchCode,strModule,strScheme);


			 rsAccountDetails = getAcctRs(keyValue);
			 rsBranch = getBranchRs(strBnkCode,strBranchCode);
			 rsAccountDetails.beforeFirst();
			 rsAccountDetails.next();
			 String strAccCurrCode	= rsAccountDetails.getString("CurrencyCode");
			 String	strPrntBank     		   = (String)valueAcctISN.get("Bank");
			 String	strPrntBranch   		   = (String)valueAcctISN.get("Branch");
			 String	strPrntModule  		   = (String)valueAcctISN.get("Module");
			 String	strPrntScheme  			   = (String)valueAcctISN.get("Scheme");
			 String	strPrntAcctNo			   = (String)valueAcctISN.get("AccountNo");
			 long	lngPrntAcctISN   		   = ((Long)valueAcctISN.get("AccountISN")).longValue();

			 long lngBillRef		= ((Long)billCommonValues.get("TransBatchNo")).longValue();
			 double dblLCYEqv 		= ((Double)billCommonValues.get("InterestAmount")).doubleValue();
			 String strParticulars  = (String)billCommonValues.get("Particulars");
			 double dblExRate		= ((Double)billCommonValues.get("dblExRate")).doubleValue();
			 double dblNotnlRate	= ((Double)billCommonValues.get("dblNotnlRate")).doubleValue();

			 strParticulars = strParticulars  + strPrntModule+ strPrntScheme + strPrntAcctNo;

			 double dblTxnAmount	= dblLCYEqv * dblExRate;
			 String strTxnIndicator	= "TRCR";
			 long	lngInstrNo		= 0;
			 Date	dtChqDate       = new Date(-1900,0,1);
			 String strInstrType = "";
			 int	intTxnSrNo      = 0;
			 String strExTran  		= "N";
			 String strTranStatus	= "E" ;
			 String strTxnType		= "C";
			 String strUserID  		= source;
			 String strOffrID  		= "";
			 String strInCalc	    = "Y";

			int  intDrSrNo;
			int  intCrSrNo;


			 rsAccountDetails.beforeFirst();
			 rsBranch.beforeFirst();
			 rsBranch.next();
			 String strBAseCurrCode	= rsBranch.getString("BaseCurrency");
			 java.util.Date dtCurrDay = rsBranch.getDate("CURRENTDAY");

			 rsBranch.beforeFirst();

			Hashtable hstHdrInfo = batchHdrCtlr.getTrfrHdrBatchDetails(lngBillRef,strPrntBank,strPrntBranch);

			String strInUpdt   = (String)hstHdrInfo.get("strInUpdt");
			rsTxnHdr   = (RowSet)hstHdrInfo.get("rsTxnHdr");

			String strCmplx	= batchHdrCtlr.checkBatchCurrency(strAccCurrCode,strBAseCurrCode,strBAseCurrCode);
			boolean bExists= false ;

			Hashtable hstHdrValues = null;

			if(!bExists)
			{
				hstHdrValues = new Hashtable();

				if(strInUpdt.equals("I"))
				{
					hstHdrValues.put("strAccBank"			,strPrntBank);
					hstHdrValues.put("strAccBranch" 		,strPrntBranch);
					hstHdrValues.put("strTxnType"			,strTxnType);
					hstHdrValues.put("strTxnIndicator"	    ,strTxnIndicator);
					hstHdrValues.put("strTranStatus"		,strTranStatus );
					hstHdrValues.put("strUserID"			,strUserID );
					hstHdrValues.put("strOffrID"			,strOffrID);
					hstHdrValues.put("lngBatchNo"	    	,new Long(lngBillRef));
					hstHdrValues.put("dblTxnAmt"			,new Double(dblLCYEqv));
					hstHdrValues.put("strCurrCode"			,strBAseCurrCode);
					hstHdrValues.put("strInstrType"			,strInstrType);
					hstHdrValues.put("strTxnIndicator"	    ,strTxnIndicator);
					hstHdrValues.put("dtCurrentday"			,dtCurrDay);

				}
				else
				{
					hstHdrValues.put("strAccBank"			,strPrntBank);
					hstHdrValues.put("strAccBranch" 		,strPrntBranch);
					hstHdrValues.put("dblTxnAmt"			,new Double(dblLCYEqv));
					hstHdrValues.put("lngBatchNo"	    	,new Long(lngBillRef));
					hstHdrValues.put("strTxnIndicator"	    ,strTxnIndicator);
					hstHdrValues.put("strPrntBank"	    	,strPrntBank);
					hstHdrValues.put("strPrntBranch"	   	,strPrntBranch);
				}
			}
			Hashtable hstSrNo = null;
			hstSrNo = batchHdrCtlr.addCshTransBtchHdr(hstHdrValues,strInUpdt,bExists);

			intCrSrNo =((Integer)hstSrNo.get("intCRSrNo")).intValue();   	// returns a integer as the serial no
			intDrSrNo = ((Integer)hstSrNo.get("intDRSrNo")).intValue();
			intTxnSrNo = ((Integer)hstSrNo.get("intSrNo")).intValue();		// returns a integer as the serial no


			Hashtable values = new Hashtable();

			values.put("strAccBank"			,strPrntBank);
			values.put("strAccBranch" 		,strPrntBranch);
			values.put("strAccModule"		,strPrntModule);
			values.put("strAccScheme"		,strPrntScheme);
			values.put("strAccAcctNo" 		,strPrntAcctNo);
			values.put("lngAccAcctISN" 		,new Long(lngPrntAcctISN));
			values.put("lngBatchNo"	    	,new Long(lngBillRef));
			values.put("strCurrCode"		,strBAseCurrCode);
			values.put("dtCurrentDay"		,dtCurrDay);
			values.put("strInstrCurr"		,strBAseCurrCode);
			values.put("dblTxnAmt"			,new Double(dblLCYEqv));
			values.put("dblExRate"			,new Double(dblExRate));
			values.put("dblLCYEqv"			,new Double(dblTxnAmount));
			values.put("intSrNo"     	    ,new Integer(intTxnSrNo));
			values.put("lngInstrNo"			,new Long(lngInstrNo));
			values.put("dtChqDate"			,dtChqDate );
			values.put("strTxnIndicator"	,strTxnIndicator );
			values.put("strPartls"			,strParticulars);
			values.put("strTranStatus"		,strTranStatus );
			values.put("strExTran"			,strExTran);
			values.put("strUserID"			,strUserID );
			values.put("strOffrID"			,strOffrID);
			values.put("strTxnType"			,strTxnType);
			values.put("intCRSrNo"			,new Integer(intCrSrNo));   // returns a integer as the serial no
			values.put("intDRSrNo"			,new Integer(intDrSrNo));
			values.put("intSrNo"			,new Integer(intTxnSrNo));		// returns a integer as the serial no
			values.put("strPrntBank"		,strPrntBank);
			values.put("strPrntBranch"		,strPrntBranch);
			values.put("dblNotnlRate"       ,new Double(dblNotnlRate));

			if(strCmplx.equals("Complex1"))
			{
				values.put("strInstrType",strInstrType);
			}
			else if(strCmplx.equals("Complex2"))
			{
				values.put("strInstrType",strInstrType);
				values.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if (strCmplx.equals("Complex3"))
			{
				values.put("strInstrType",strInstrType);
				values.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if(strCmplx.equals("Complex4") )
			{
					values.put("dblNotnlRate",new Double(dblNotnlRate));
					values.put("strInstrType",strInstrType);
			 }


			rsScheme.first();
			long lngGLISN = rsScheme.getLong("GLACCOUNTISN");
			System.out.println("AFTER 10TH block");
			batchHdrCtlr.addCshTransBtchLn(values,strCmplx,bExists,strAccCurrCode,strBAseCurrCode,strBAseCurrCode,lngGLISN);     // function to make entry in the transaction line

		}


	/**
	 * Inserts one document record through addNewRecord with statement index 6009. Returns the row
	 * count it reports and rethrows any failure as EJBException.
	 */
	public int addNewFOBCDocs(DHash value) throws Exception
	{
		int index = 6009;
		int rowsAffected = 0;

		Vector vParameters = new Vector();
		Vector vValues = new Vector();

		String strDocBnk="";
		String strDocBrn="";
		String strDocType="";
		String strDocSch="";
		String strDocSrno="";
		String strDocCod="";
		int 	intDocNo=0;
		String strDocDate="";
		String strRemarks="";



		strDocBnk=value.getString("strBank");
		strDocBrn=value.getString("strBranch");
		strDocType=value.getString("strBillChequeType");
		strDocSch=value.getString("strBillScheme");
		strDocSrno=value.getString("strBillSrNo");
		strDocCod=value.getString("strDocumentCode");
		intDocNo=value.getInt("intDocumentNo");
		// Month names follow the default locale.
		SimpleDateFormat smp = new SimpleDateFormat("dd-MMM-yyyy");
		strDocDate=smp.format((Date)value.getDate("dtDocumentdt"));
		strRemarks=value.getString("strMemo");

		// The two vectors are parallel: each type entry describes the value at the same position.
		// Their order must match the parameters the statement at this index expects.
		vParameters.add("String");
		vValues.add(strDocBnk);
		vParameters.add("String");
		vValues.add(strDocBrn);
		vParameters.add("String");
		vValues.add(strDocType);
		vParameters.add("String");
		vValues.add(strDocSch);
		vParameters.add("String");
		vValues.add(strDocSrno);
		vParameters.add("String");
		vValues.add(strDocCod);
		vParameters.add("int");
		// The int document number travels as its decimal string.
		vValues.add(String.valueOf(intDocNo));
		vParameters.add("String");
		vValues.add(strDocDate);
		vParameters.add("String");
		// A null memo is sent as the text "null".
		vValues.add(String.valueOf(strRemarks));


		try
		{
			rowsAffected = dataCtlr.addNewRecord(index,vParameters,vValues);
		}
		catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		return rowsAffected;
	}


}//end of bean
