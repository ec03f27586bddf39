package dm.ejb.bills;

import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Fee-debit and charge-posting helpers, and the routine that builds and adds a bill record.
// Used here, declared elsewhere in the class:
//   public void generateDebitIntChrg(Hashtable hashtable, Hashtable hashtable1, Hashtable hashtable2, String s) throws Exception
public class BillCtlrEJB implements SessionBean {
    /**
     * Every write in addFIBCBillOBC goes through this controller, so it must be set before that
     * method runs.
     */
    private DataCtlr dataCtlr;
    private String billTypeCode = "C";

	public static Class billsRegisterClass;

    /**
     * Posts a single pair of entries. The debit leg comes from the first row of ratesData[0],
     * using the ContraAsset columns. The credit leg comes from the first row of ratesData[1],
     * using its Module, Scheme, AccountNo and AccountISN columns. The index order alone decides
     * which side is debited. The method returns true whenever it returns, because every failure is
     * thrown instead.
     */
    public boolean DebitBanksAssetHeadFOBC(Hashtable parameterSettings, ArrayList ratesData, String userId) throws Exception
    {

        Hashtable creditDetails = new Hashtable();
        Hashtable debitDetails = new Hashtable();

        boolean flag = true;
        try
        {

//************************************************************************************************************
//**************************** Debit Banks asset head**********************************************************
//************************************************************************************************************
            RowSet rowset = (RowSet)ratesData.get(0);
            // Rewinds so the first row is read wherever an earlier user left the cursor. The
            // result of next() is not checked, so on an empty rowset the getters below throw, and
            // that surfaces as an EJBException. Rows after the first are ignored.
            rowset.beforeFirst();
            rowset.next();

            String strBank = rowset.getString("Bank");
            String strBranch = rowset.getString("Branch");
            // getLong yields 0 for an SQL NULL, so a missing ISN is passed on as 0 instead of
            // failing.
            long lngAssetISN = rowset.getLong("ContraAssetGLISN");
            String strAssetModule = rowset.getString("ContraAssetModule");
            String strAssetScheme = rowset.getString("ContraAssetScheme");
            String strAssetAccNo = rowset.getString("ContraAssetAccno");

            // Hashtable refuses null values. An SQL NULL in any of these string columns therefore
            // throws a NullPointerException here, and nothing is posted.
            debitDetails.put("Bank",strBank);
            debitDetails.put("Branch",strBranch);
            debitDetails.put("Module",strAssetModule);
            debitDetails.put("Scheme",strAssetScheme);
            debitDetails.put("AccountNo",strAssetAccNo);
            debitDetails.put("AccountISN",new Long(lngAssetISN));

//************************************************************************************************************
//************************************************************************************************************
            rowset = (RowSet)ratesData.get(1);
            rowset.beforeFirst();
            rowset.next();

            String strIntBank = rowset.getString("Bank");
            String strIntBranch = rowset.getString("Branch");
            String strIntModule = rowset.getString("Module");
            String strIntScheme = rowset.getString("Scheme");
            String strIntAccNo = rowset.getString("AccountNo");
            long lngIntAccISN = rowset.getLong("AccountISN");

            creditDetails.put("Bank",strIntBank);
            creditDetails.put("Branch",strIntBranch);
            creditDetails.put("Module",strIntModule);
            creditDetails.put("Scheme",strIntScheme);
            creditDetails.put("AccountNo",strIntAccNo);
            creditDetails.put("AccountISN",new Long(lngIntAccISN));
//************************************************************************************************************
//********************************* Pass entries *************************************************************
//************************************************************************************************************

			generateDebitIntChrg(debitDetails,creditDetails,parameterSettings,userId);

//************************************************************************************************************

        }catch (Exception e)
        {
            // EJBException is unchecked and carries only the message text, without the original
            // exception or its stack trace. A NullPointerException often has a null message, so
            // the rethrown exception may carry no text at all.
            throw new EJBException(e.getMessage());
        }
        return flag;
    }
//////////////////////////////////////
    public boolean DebitCustomerForChargesFOBC(Hashtable parameterSettings,ArrayList ratesData,String userId) throws Exception
    {
        // Reads the same columns from the same list positions as DebitBanksAssetHeadFOBC and
        // passes them on the same way. For equal inputs, both methods build identical debit and
        // credit details.
        Hashtable creditDetails = new Hashtable();
        Hashtable debitDetails = new Hashtable();

        boolean flag = true;
        try
        {
//************************************************************************************************************
//**************************** Debit Banks asset head**********************************************************
//************************************************************************************************************

            RowSet rowset = (RowSet)ratesData.get(0);
            rowset.beforeFirst();
            rowset.next();

            String strBank = rowset.getString("Bank");
            String strBranch = rowset.getString("Branch");
            long lngAssetISN = rowset.getLong("ContraAssetGLISN");
            String strAssetModule = rowset.getString("ContraAssetModule");
            String strAssetScheme = rowset.getString("ContraAssetScheme");
            String strAssetAccNo = rowset.getString("ContraAssetAccno");

            debitDetails.put("Bank",strBank);
            debitDetails.put("Branch",strBranch);
            debitDetails.put("Module",strAssetModule);
            debitDetails.put("Scheme",strAssetScheme);
            debitDetails.put("AccountNo",strAssetAccNo);
            debitDetails.put("AccountISN",new Long(lngAssetISN));

//************************************************************************************************************
//************************************************************************************************************
            rowset = (RowSet)ratesData.get(1);
            rowset.beforeFirst();
            rowset.next();

            String strIntBank = rowset.getString("Bank");
            String strIntBranch = rowset.getString("Branch");
            String strIntModule = rowset.getString("Module");
            String strIntScheme = rowset.getString("Scheme");
            String strIntAccNo = rowset.getString("AccountNo");
            long lngIntAccISN = rowset.getLong("AccountISN");

            creditDetails.put("Bank",strIntBank);
            creditDetails.put("Branch",strIntBranch);
            creditDetails.put("Module",strIntModule);
            creditDetails.put("Scheme",strIntScheme);
            creditDetails.put("AccountNo",strIntAccNo);
            creditDetails.put("AccountISN",new Long(lngIntAccISN));
//************************************************************************************************************
//********************************* Pass entries *************************************************************
//************************************************************************************************************

            generateDebitIntChrg(debitDetails,creditDetails,parameterSettings,userId);

//************************************************************************************************************
        }catch (Exception e)
        {
            throw new EJBException(e.getMessage());
        }
        return flag;
    }
    ///////////////////////////////////////
    public boolean CreateChargesPLHeadFOBC(Hashtable parameterSettings,ArrayList ratesData,String userId) throws Exception
    {
        // Follows the same pattern as DebitBanksAssetHeadFOBC, but the debit leg comes from the
        // ContraLiab columns of ratesData[0]. The credit leg comes from the GLACCOUNT columns of
        // ratesData[1]. Here the strAsset and lngAsset locals hold the ContraLiab values.
        Hashtable creditDetails = new Hashtable();
        Hashtable debitDetails = new Hashtable();

        boolean flag = true;
        try
        {
//************************************************************************************************************
//**************************** Contra liability head **********************************************************
//************************************************************************************************************
            RowSet rowset = (RowSet)ratesData.get(0);
            rowset.beforeFirst();
            rowset.next();

            String strBank = rowset.getString("Bank");
            String strBranch = rowset.getString("Branch");
            long lngAssetISN = rowset.getLong("ContraLiabGLISN");
            String strAssetModule = rowset.getString("ContraLiabModule");
            String strAssetScheme = rowset.getString("ContraLiabScheme");
            String strAssetAccNo = rowset.getString("ContraLiabAccno");

            debitDetails.put("Bank",strBank);
            debitDetails.put("Branch",strBranch);
            debitDetails.put("Module",strAssetModule);
            debitDetails.put("Scheme",strAssetScheme);
            debitDetails.put("AccountNo",strAssetAccNo);
            debitDetails.put("AccountISN",new Long(lngAssetISN));
//************************************************************************************************************
//************************************************************************************************************
            rowset = (RowSet)ratesData.get(1);
            rowset.beforeFirst();
            rowset.next();

            String strIntBank = rowset.getString("Bank");
            String strIntBranch = rowset.getString("Branch");
            String strIntModule = rowset.getString("GLACCOUNTMODULE");
            String strIntScheme = rowset.getString("GLACCOUNTSCHEME");
            String strIntAccNo = rowset.getString("GLACCOUNTNO");
            long lngIntAccISN = rowset.getLong("GLACCOUNTISN");

            creditDetails.put("Bank",strIntBank);
            creditDetails.put("Branch",strIntBranch);
            creditDetails.put("Module",strIntModule);
            creditDetails.put("Scheme",strIntScheme);
            creditDetails.put("AccountNo",strIntAccNo);
            creditDetails.put("AccountISN",new Long(lngIntAccISN));
//************************************************************************************************************
//********************************* Pass entries *************************************************************
//************************************************************************************************************

            generateDebitIntChrg(debitDetails,creditDetails,parameterSettings,userId);

//************************************************************************************************************

        }catch (Exception e)
        {
            throw new EJBException(e.getMessage());
        }
        return flag;
    }
    //////////////////////////////////////

    private   int addFIBCBillOBC(DHash DBill) throws Exception
    {
        // Returns whatever addNewRecord returns for the chosen form. The starting 0 is never what
        // comes back, because both branches either assign it or throw.
        int functionReturn=0;
        int FormCode=400;
        Vector FieldType=new Vector();
        Vector FieldValue=new Vector();
        // Every date is sent as text in this pattern: day, abbreviated month name and four-digit
        // year. The month name follows the JVM's default locale, so the same bill can produce
        // different text on differently configured servers. Each date read below must be non-null,
        // because format cannot work on null.
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");

        String Bank=DBill.getString("strBank");
		String Branch=DBill.getString("strBranch");
		String BillChequeType=DBill.getString("strBillChequeType");
		String BillScheme=DBill.getString("strBillScheme");
		String BillSrlNo=DBill.getString("strBillSrlNo");
		String BillMode=DBill.getString("strBillMode");
		// Only the two addNewRecord calls are wrapped. A failure while reading or formatting these
		// values leaves the method with the original exception rather than an EJBException.
		String EntDate=sdf.format((Date) DBill.getDate("dtEnteredDate"));
		String BillNo=DBill.getString("strBillNo");
		String BDate=sdf.format((Date) DBill.getDate("strBillDate"));
		String DueDateFrom=DBill.getString("strDueDateFrom");
		String AcceptanceDate=sdf.format((Date) DBill.getDate("dtAcceptanceDate"));
		String SightOrUsance=DBill.getString("strSightOrUsance");
		int UsanceDays=DBill.getInt("intUsanceDays");
		double Amount=DBill.getDouble("dblBillAmount");
		String CurID=DBill.getString("strCurrencyID");
		double ExchRate=DBill.getDouble("dblExchangeRate");
		double LCY=DBill.getDouble("dblLCYequivalent");
		String DueDate=sdf.format((Date) DBill.getDate("strDueDate"));
		String CustOf=DBill.getString("strCustomerOf");
		String CustMod=DBill.getString("strCustomerModule");
		String CustScheme=DBill.getString("strCustomerScheme");
		String CustAcctNo=DBill.getString("strCustomerAcctNo");
		long CustISN=DBill.getLong("lngCustomerISN");
		String CustName=DBill.getString("strCustomerName");
		String CustAdd1=DBill.getString("strCustomerAdd1");
		String CustAdd2=DBill.getString("strCustomerAdd2");
		String CustAdd3=DBill.getString("strCustomerAdd3");
		String CustPincode=DBill.getString("strCustomerPinCode");
		String CustCity=DBill.getString("strCustomerCity");
		String CustState=DBill.getString("strCustomerState");
		String CustCntry=DBill.getString("strCustomerCountry");
		String DraweeName=DBill.getString("strDraweeName");
		String DraweeAdd1=DBill.getString("strDraweeAdd1");
		String DraweeAdd2=DBill.getString("strDraweeAdd2");
		String DraweeAdd3=DBill.getString("strDraweeAdd3");
		String DraweePincode=DBill.getString("strDraweePincode");
		String DraweeCity=DBill.getString("strDraweeCity");
		String BillCharges=DBill.getString("strChargesFrom");
		String OtherBankRefNo=DBill.getString("strOtherBkRefNo");
		double BillAmtRecd=DBill.getDouble("dblOtherBankCharges");
		String BillStatus=DBill.getString("strBillStatus");
		String Bills_2nd=DBill.getString("strBillCheque");
		String SentReceivedBank=DBill.getString("strSentReceiveBank");
		String SentReceivedBankName=DBill.getString("strSentReceiveBankName");
		String SentReceivedBranch=DBill.getString("strSentReceiveBranch");
		String SentReceivedBrName=DBill.getString("strSentReceiveBranchName");
		String SentReceivedBrAdd1=DBill.getString("strSentReceiveBrAdd1");
		String SentReceivedBrAdd2=DBill.getString("strSentReceiveBrAdd2");
		String SentReceivedBrAdd3=DBill.getString("strSentReceiveBrAdd3");
		String SentReceivedBrPin=DBill.getString("strSentReceivePinCode");
		String SentReceivedBrCity=DBill.getString("strSentReceiveBrCity");
        String DraweeBank=DBill.getString("strDraweeBank");
		String DraweeBankName=DBill.getString("strDraweeBankName");
		String DraweeBranch=DBill.getString("strDraweeBranch");
		String DraweeBranchName=DBill.getString("strDraweeBranchName");
		String DraweeBrAdd1=DBill.getString("strDraweeBrAdd1");
		String DraweeBrAdd2=DBill.getString("strDraweeBrAdd2");
		String DraweeBrAdd3=DBill.getString("strDraweeBrAdd3");
		String DraweeBrCity=DBill.getString("strDraweeBrCity");
		String DraweeBrPin=DBill.getString("strDraweeBrPinCode");
		String DraweeBrState=DBill.getString("strDraweeState");
		String DraweeBrCntry=DBill.getString("strDraweeBrCountry");
		String WaiverReason=DBill.getString("strWaiverReason");
		String UserID=DBill.getString("strEnterUserID");
		int BuyerSller=DBill.getInt("intBuyerSellerCode");
		long tempBatch=DBill.getLong("lngTempBatchNo");
		String FromLoading=DBill.getString("strCarrierName");
		String ToDischarge=DBill.getString("strPortFrom");
		String FinalDestination=DBill.getString("strPortTo");
		int GraceDays=DBill.getInt("intGraceDays");
		String DrawerState=DBill.getString("strDrawerState");
		String DrawerCountry=DBill.getString("strDrawerCountry");
		String DispatchDt=sdf.format((Date) DBill.getDate("dtDispatchDt"));
		String SRBrCntry=DBill.getString("strSentReceiveBrCountry");
		String SRBrState=DBill.getString("strSentReceiveBrState");

		String expBkCode	=DBill.getString("strExporterBankCode");
		String expBkName	=DBill.getString("strExporterBankName");
		String expBrcode	=DBill.getString("strExporterBranchCode");
		String expBrName	=DBill.getString("strExporterBranchName");
		String expBrAdd1	=DBill.getString("strExporterBrAdd1");
		String expBrAdd2	=DBill.getString("strExporterBrAdd2");
		String expBrAdd3	=DBill.getString("strExporterBrAdd3");
		String expBrCity	=DBill.getString("strExporterBrCity");
		String expBrPin		=DBill.getString("strExporterBrPin");
		String expBrState	=DBill.getString("strExporterBrState");
		String expBrCntry	=DBill.getString("strExporterBrCountry");

		String EEFCModule	=DBill.getString("strEefcModule");
		String EEFCScheme	=DBill.getString("strEefcScheme");
		String EEFCAcNo		=DBill.getString("strEefcAcNo");
		double	EEFCPer		=DBill.getDouble("dblEefcPer");
		double EEFCAmt		=DBill.getDouble("strEefcAmt");
		long		EEFCAccISN	=DBill.getLong("lngEefcIsn");

		long lcSrlno = DBill.getLong("LcSrlno");

		String nostraBank = DBill.getString("strNostraAgent");

//************************************************************************************************************************
		FieldType.add("String");          FieldValue.add(Bank);
		FieldType.add("String");          FieldValue.add(Branch);
		FieldType.add("String");          FieldValue.add(BillChequeType);
		FieldType.add("String");          FieldValue.add(BillScheme);
		FieldType.add("String");          FieldValue.add(BillSrlNo);
		FieldType.add("String");          FieldValue.add(BillMode);
		FieldType.add("String");          FieldValue.add(EntDate);
		FieldType.add("String");          FieldValue.add(BillNo);
		FieldType.add("String");          FieldValue.add(BDate);
		// Concatenating with "" turns a null DueDateFrom into the four-character text "null". The
		// other String fields go in as null when missing.
		FieldType.add("String");          FieldValue.add(DueDateFrom+"");
		FieldType.add("String");          FieldValue.add(AcceptanceDate);
		FieldType.add("String");          FieldValue.add(SightOrUsance);
		FieldType.add("int");             FieldValue.add(String.valueOf(UsanceDays));
		// Numbers travel as Java's own text form, so large doubles come out in exponent form. For
		// example, 12345678.0 becomes "1.2345678E7" and 1500.0 becomes "1500.0".
		FieldType.add("double");          FieldValue.add(String.valueOf(Amount));
		FieldType.add("String");          FieldValue.add(CurID);
		FieldType.add("double");          FieldValue.add(String.valueOf(ExchRate));
		FieldType.add("double");          FieldValue.add(String.valueOf(LCY));
		FieldType.add("String");          FieldValue.add(DueDate);
		FieldType.add("String");          FieldValue.add(CustOf);
		FieldType.add("String");          FieldValue.add(CustMod);
		FieldType.add("String");          FieldValue.add(CustScheme);
		FieldType.add("String");          FieldValue.add(CustAcctNo);
		FieldType.add("long");            FieldValue.add(String.valueOf(CustISN));
		FieldType.add("String");          FieldValue.add(CustName);
		FieldType.add("String");          FieldValue.add(CustAdd1);
		FieldType.add("String");          FieldValue.add(CustAdd2);
		FieldType.add("String");          FieldValue.add(CustAdd3);
		FieldType.add("String");          FieldValue.add(CustPincode);
		FieldType.add("String");          FieldValue.add(CustCity);
		FieldType.add("String");          FieldValue.add(CustState);
		FieldType.add("String");          FieldValue.add(CustCntry);
		FieldType.add("String");          FieldValue.add(DraweeName);
		FieldType.add("String");          FieldValue.add(DraweeAdd1);
		FieldType.add("String");          FieldValue.add(DraweeAdd2);
		FieldType.add("String");          FieldValue.add(DraweeAdd3);
		FieldType.add("String");          FieldValue.add(DraweePincode);
		FieldType.add("String");          FieldValue.add(DraweeCity);
		FieldType.add("String");          FieldValue.add(OtherBankRefNo);
		FieldType.add("String");          FieldValue.add(BillCharges);
		FieldType.add("double");          FieldValue.add(String.valueOf(BillAmtRecd));
		FieldType.add("String");          FieldValue.add(BillStatus);
		FieldType.add("String");          FieldValue.add(Bills_2nd);
		FieldType.add("String");          FieldValue.add(SentReceivedBank);
		FieldType.add("String");          FieldValue.add(SentReceivedBankName);
		FieldType.add("String");          FieldValue.add(SentReceivedBranch);
		FieldType.add("String");          FieldValue.add(SentReceivedBrName);
		FieldType.add("String");          FieldValue.add(SentReceivedBrAdd1);
		FieldType.add("String");          FieldValue.add(SentReceivedBrAdd2);
		FieldType.add("String");          FieldValue.add(SentReceivedBrAdd3);
		FieldType.add("String");          FieldValue.add(SentReceivedBrPin);
		FieldType.add("String");          FieldValue.add(SentReceivedBrCity);

		FieldType.add("String");          FieldValue.add(DraweeBank);
		FieldType.add("String");          FieldValue.add(DraweeBankName);
		FieldType.add("String");          FieldValue.add(DraweeBranch);
		FieldType.add("String");          FieldValue.add(DraweeBranchName);
		FieldType.add("String");          FieldValue.add(DraweeBrAdd1);
		FieldType.add("String");          FieldValue.add(DraweeBrAdd2);
		FieldType.add("String");          FieldValue.add(DraweeBrAdd3);
		FieldType.add("String");          FieldValue.add(DraweeBrCity);
		FieldType.add("String");          FieldValue.add(DraweeBrPin);
		FieldType.add("String");          FieldValue.add(DraweeBrState);
		FieldType.add("String");          FieldValue.add(DraweeBrCntry);
		FieldType.add("String");          FieldValue.add(WaiverReason);
		FieldType.add("String");          FieldValue.add(UserID);
		FieldType.add("String");          FieldValue.add(ToDischarge);
		FieldType.add("String");          FieldValue.add(FinalDestination);
		FieldType.add("String");          FieldValue.add(FromLoading);
		FieldType.add("int");             FieldValue.add(String.valueOf(BuyerSller));
		FieldType.add("long");            FieldValue.add(String.valueOf(tempBatch));
		FieldType.add("int");             FieldValue.add(String.valueOf(GraceDays));

		FieldType.add("String");          FieldValue.add(DrawerState);
		FieldType.add("String");          FieldValue.add(DrawerCountry);
		FieldType.add("String");          FieldValue.add(DispatchDt);
		FieldType.add("String");          FieldValue.add(SRBrState);
		FieldType.add("String");          FieldValue.add(SRBrCntry);

		FieldType.add("String");          FieldValue.add(expBkCode);
		FieldType.add("String");          FieldValue.add(expBkName);
		FieldType.add("String");          FieldValue.add(expBrcode);
		FieldType.add("String");          FieldValue.add(expBrName);
		FieldType.add("String");          FieldValue.add(expBrAdd1);
		FieldType.add("String");          FieldValue.add(expBrAdd2);
		FieldType.add("String");          FieldValue.add(expBrAdd3);
		FieldType.add("String");          FieldValue.add(expBrCity);
		FieldType.add("String");          FieldValue.add(expBrPin);
		FieldType.add("String");          FieldValue.add(expBrState);
		FieldType.add("String");          FieldValue.add(expBrCntry);

		FieldType.add("String");          FieldValue.add(EEFCModule);
		FieldType.add("String");          FieldValue.add(EEFCScheme);
		FieldType.add("String");          FieldValue.add(EEFCAcNo);

		FieldType.add("long");            FieldValue.add(String.valueOf(EEFCAccISN));
		FieldType.add("double");			FieldValue.add(String.valueOf(EEFCAmt));
		FieldType.add("String");            FieldValue.add(nostraBank);
		// This is field 93 of the common list, so form 400 receives exactly these 93 fields.
		FieldType.add("long");            FieldValue.add(String.valueOf(lcSrlno));

		// Import charges present: record goes through form 9227 with the charge amount appended
		if(DBill.getDouble("dbImpcharges")>0)
		{
			double IBAmount = DBill.getDouble("dbImpcharges");

			// The import charge must stay the last field, so form 9227 receives 94 fields: the 93
			// common ones plus this one. A charge of zero or less never reaches here and the
			// record goes to form 400 instead.
			FieldType.add("double");            FieldValue.add(String.valueOf(IBAmount));

			try
			{
				int fn=9227;
				functionReturn=dataCtlr.addNewRecord(fn,FieldType,FieldValue);
			}
			catch (Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
		}
		else
		{
			try
			{
				functionReturn=dataCtlr.addNewRecord(FormCode,FieldType,FieldValue);
			}
			catch (Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
		}
		return functionReturn;
    }
}
