package dm.ejb.bills;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Stateless-style session bean that registers bill purchases and posts their accounting entries
 * through DataCtlr and CalculateCtlr.
 */
public  class BillCtlrEJB implements SessionBean {

	private DataCtlr 		dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private CalculateCtlr	calculateCtlr;
	private String			clearingModeCode = "L";
    private String 			billTypeCode="C";
	public static Class  transferHeaderClass=null;
	public static Class  dataCtlrHomeClass=null;
	public static Class  batchHdrCtlrClass=null;
/**
*		This method registers a bill purchase, records its history and status and posts its entries
*	@param phParam	list holding the bill, charge and scheme row sets, the document lists and the actual charges
*	@param dshParam	DHash containing field name and values
*	@return	DHash	holding the generated serial number (SrNo) and batch number (BatchNo)
*	@exception	Exception is thrown if an error occurs while inserting record
*/

	public DHash addUpdatePurchase(ArrayList phParam, DHash dshParam) throws Exception
	{
		DHash dsh = new DHash();
		System.out.println("Inside ADDUPDATEPURCHASE 2222dshParam222222 "+ dshParam);
		// Layout of phParam: index 0 is the bill row set. For "OT" the charges are at 1 and the
		// scheme at 2; for any other type they are at 2 and 3. The last element is always the
		// actual-charges list.
		RowSet rsBillsRegisterDetail                =(RowSet)phParam.get(0);
		RowSet rsBillsRegisterChargeDetail = null;
		RowSet rsBillsRegisterSchemeDetail          = null;
		// strPrTypeForAllowGL must be non-null; it selects the index layout here and again for the
		// document lists and the interest credit.
		if(dshParam.getString("strPrTypeForAllowGL").equalsIgnoreCase("OT"))
		{
			rsBillsRegisterChargeDetail                 = (RowSet)phParam.get(1);
			rsBillsRegisterSchemeDetail                 = (RowSet)phParam.get(2);

		}
		else
		{
			rsBillsRegisterChargeDetail                 = (RowSet)phParam.get(2);
			rsBillsRegisterSchemeDetail                 = (RowSet)phParam.get(3);

		}
		String strMarginType  						= dshParam.getString("MarginPercent");

		int 			size;
		size = phParam.size();
		ArrayList actualCharges     = new ArrayList();

		// A null last element leaves actualCharges empty, so no charge row gets an actual amount
		// from it.
		if(phParam.get(size-1)!=null)
		{
			actualCharges               = (ArrayList)phParam.get(size-1);
		}

		// Cursors are rewound because the caller may already have read these row sets.
		rsBillsRegisterDetail.beforeFirst();
		rsBillsRegisterSchemeDetail.beforeFirst();

		RowSet rsChargeMaster=null;
		if(dshParam.containsKey("rsChargesMaster"))
		{
			rsChargeMaster = (RowSet)dshParam.get("rsChargesMaster");
			rsChargeMaster.beforeFirst();

		}

		rsBillsRegisterChargeDetail.beforeFirst();

		String 		strDirectPurchase   = dshParam.getString("strDirectPurchase");
		String 		strAddMargin        = dshParam.getString("strAP");
		String 		strBank             = dshParam.getString("strBank");
		String 		strBranch           = dshParam.getString("strBranch");
		String 		strBillScheme       = dshParam.getString("strBillScheme");
		String 		strBillType         = dshParam.getString("strBillChequeType");
		double  	dblLCYAmtForCharge              = dshParam.getDouble("dblLCYequivalent");
		String          clearingChq             = dshParam.getString("ClearingChq");
		String 		strModifyMode       = dshParam.getString("strModify");
		String 		strOriginType       = "B";
		rsBillsRegisterDetail.beforeFirst();
		// Only the first bill row and, below, the first scheme row are used.
		rsBillsRegisterDetail.next();

		dshParam.putString("strCurrencyCode",rsBillsRegisterDetail.getString("BaseCurrency"));

		rsBillsRegisterSchemeDetail.next();

		dshParam.putString("strRSBillSchParaScheme",rsBillsRegisterSchemeDetail.getString("MARGINGLSCHEME"));
		dshParam.putString("strRSBillSchParaModule",rsBillsRegisterSchemeDetail.getString("MARGINGLMODULE"));
		dshParam.putString("strRSBillSchParaAccountNo",rsBillsRegisterSchemeDetail.getString("MARGINGLACCTNO"));
		dshParam.putLong("lngRSBillSchParaAccountISN",rsBillsRegisterSchemeDetail.getLong("MARGINGLISN"));
		String netCreditAppl = "";
		String considerMargin = "";
		// A null CONSMARGIN or NETCRAPPL becomes "", so the later equalsIgnoreCase calls on these
		// locals cannot throw.
		if(rsBillsRegisterSchemeDetail.getString("CONSMARGIN")!=null)
		considerMargin = rsBillsRegisterSchemeDetail.getString("CONSMARGIN");
		if(rsBillsRegisterSchemeDetail.getString("NETCRAPPL")!=null)
		netCreditAppl = rsBillsRegisterSchemeDetail.getString("NETCRAPPL");

		dshParam.putString("considerMargin",considerMargin);
		dshParam.putString("netCreditAppl",netCreditAppl);

		String            strBBMSCharges        = "";
		String            strRSBBMSModCode      = "";
		String            strRSBBMSAccNo        = "";
		long           	  lngRSBBMSGLISN        = 0;
		long              lngRSCommGLISN        = 0;
		String            strAdhocScheme        = "";
		String            strAdhocModCode       = "";
		String            strAdhocAccNo         = "";
		long           lngAdhocGLISN          = 0;
		int                	cnt                   = 0;
		int                 	selectCnt             = 0;
		int                 	retVal                = 0;

		ArrayList   	 alBankDetail           = new ArrayList();
		alBankDetail.add(0,rsBillsRegisterDetail);
		alBankDetail.add(1,strBillType);
		alBankDetail.add(2,strBillScheme);
		String 	strBillNo           = "";

		// The drawer is added to the customer master only when the flag is present and true. Any
		// failure becomes an EJBException and the cause is dropped.
		if(dshParam.containsKey("blnInsertBillCustMaster"))
		{
			if(dshParam.getBoolean("blnInsertBillCustMaster"))
			{
				DHash dshBillCustMaster=new DHash();
				dshBillCustMaster.putString("strBank",dshParam.getString("strBank"));
				dshBillCustMaster.putString("strDrawerName",dshParam.getString("strCustomerName"));
				dshBillCustMaster.putString("strDrawerAdd1",dshParam.getString("strCustomerAdd1"));
				dshBillCustMaster.putString("strDrawerAdd2",dshParam.getString("strCustomerAdd2"));
				dshBillCustMaster.putString("strDrawerAdd3",dshParam.getString("strCustomerAdd3"));
				dshBillCustMaster.putString("strDrawerPinCode",dshParam.getString("strCustomerPinCode"));
				dshBillCustMaster.putString("strDrawerCity",dshParam.getString("strCustomerCity"));
				dshBillCustMaster.putString("strDrawerState",dshParam.getString("strCustomerState"));
				dshBillCustMaster.putString("strDrawerCountry",dshParam.getString("strCustomerCountry"));
				dshBillCustMaster.putString("strBuyerSeller","B");
				try
				{
					dshParam.putLong("lngBuyerSellerCode",addBillCustMasterforIBC(dshBillCustMaster));

				}
				catch(Exception e)
				{
					throw new EJBException("Failed To Insert Record In BillCustMast");
				}
			}
		}

		// Any value other than "false" means modify mode. Modify mode reuses the existing serial
		// and the temporary batch number; a new bill gets a fresh serial and the next batch number
		// for origin "B".
		if(!strModifyMode.equalsIgnoreCase("false"))
		{
			strBillNo=dshParam.getString("lngBillSrlNo").trim();

			long	lngRlsnBatchNo=dshParam.getLong("lngTempBatchNo");
			dshParam.putString("strGenSrlNo",strBillNo);
			dshParam.putLong("lngBatchNo",lngRlsnBatchNo);
			dsh.putString("SrNo",strBillNo);
			dsh.putLong("BatchNo",lngRlsnBatchNo);
		}
		else
		{
			strBillNo=getSrlNo(alBankDetail).trim();
			long lngBatchNo = calculateCtlr.getNextNo(strOriginType,strBank,strBranch);
			dshParam.putString("strGenSrlNo",strBillNo);
			dshParam.putLong("lngBatchNo",lngBatchNo);
			dsh.putString("SrNo",strBillNo);
			dsh.putLong("BatchNo",lngBatchNo);

		}

		// By this point dshParam carries strGenSrlNo and lngBatchNo.
		insertBillRegister(dshParam);

		// With additional margin, the debit side comes from the scheme's ad hoc account. The
		// credit keys stay as the caller supplied them, because the getString calls below change
		// nothing.
		if(strAddMargin.equalsIgnoreCase("Yes"))
		{
			rsBillsRegisterSchemeDetail.beforeFirst();
			rsBillsRegisterSchemeDetail.next();
			strAdhocModCode    = rsBillsRegisterSchemeDetail.getString("ADHOCACMODULE");
			strAdhocScheme     = rsBillsRegisterSchemeDetail.getString("ADHOCACSCHEME");
			strAdhocAccNo      = rsBillsRegisterSchemeDetail.getString("ADHOCACCTNO");
			lngAdhocGLISN      = rsBillsRegisterSchemeDetail.getLong("ADHOCACISN");
			dshParam.putString("strDebitModule",strAdhocModCode);
			dshParam.putString("strDebitScheme",strAdhocScheme);
			dshParam.putString("strDebitAccountNo",strAdhocAccNo);
			dshParam.putLong("lngDebitAccountISN",lngAdhocGLISN);
			dshParam.getString("strCreditModule");
			dshParam.getString("strCreditScheme");
			dshParam.getString("strCreditAccountNO");
			dshParam.getLong("lngCreditAccountISN");
		}
		else
		{
			dshParam.getString("strDebitModule");
			// Otherwise the debit comes from the account row's own account, and the credit from
			// its base account.
			RowSet rsAccountDetail = (RowSet)phParam.get(1);
			rsAccountDetail.beforeFirst();
			rsAccountDetail.next();

			String strBaseModCode				= "";
			String strBaseScheme               	= "";
			String strBaseAccNo              	= "";
			long    lngBaseISN               	= 0;
			String strModCode                  	= "";
			String strScheme                   	= "";
			String strAccNo                    	= "";
			long    lngISN                   	= 0;

			strModCode                    = rsAccountDetail.getString("MODULE");
			strScheme                     = rsAccountDetail.getString("SCHEME");
			strAccNo                      = rsAccountDetail.getString("ACCOUNTNO");
			lngISN                        = rsAccountDetail.getLong("ACCOUNTISN");
			dshParam.putString("strDebitModule",strModCode);
			dshParam.putString("strDebitScheme",strScheme);
			dshParam.putString("strDebitAccountNo",strAccNo);
			dshParam.putLong("lngDebitAccountISN",lngISN);
			strBaseModCode                = rsAccountDetail.getString("BASEMODULE");
			strBaseScheme                 = rsAccountDetail.getString("BASESCHEME");
			strBaseAccNo                  = rsAccountDetail.getString("BASEACCOUNTNO");
			lngBaseISN                    = rsAccountDetail.getLong("BASEACCOUNTISN");
			dshParam.putString("strCreditModule",strBaseModCode);
			dshParam.putString("strCreditScheme",strBaseScheme);
			dshParam.putString("strCreditAccountNO",strBaseAccNo);
			dshParam.putLong("lngCreditAccountISN",lngBaseISN);
		}

		if(strModifyMode.equalsIgnoreCase("false"))
		{
			try
			{
				// strAP is rewritten to "Y"/"N" in dshParam. The local strAddMargin keeps the
				// original "Yes" test.
				dshParam.putString("strCallFrom","BP");
				if(strAddMargin.equalsIgnoreCase("Yes"))
				{
					dshParam.putString("strAP","Y");
				}
				else
				{
					dshParam.putString("strAP","N");
				}

				this.updateBillPurchaseHist(dshParam);
			}
			catch(Exception e)
			{
				throw new EJBException("Failed To Insert Record in BillPurchaseHistory");
			}



        }
		else
		{
			try
			{
				this.updateBillPurHist(dshParam);
			}
			catch(Exception e)
			{
				throw new EJBException("Failed To Update Record in BillPurchaseHistory");
			}

		}

		// A non-direct purchase is either converted from an OBC bill (contra entries, then the OBC
		// row is flagged OBCToBP='Y') or is a clearing cheque (outward instrument and pay-in
		// slip).
		if(strDirectPurchase.equalsIgnoreCase("No"))
		{
			if(clearingChq.equalsIgnoreCase("No"))
			{
				this.postBillContraEntries(dshParam);
				try
				{
					this.updateOBCtoBP(dshParam);
					String obcScheme = dshParam.getString("OBCScheme");
					String obcSrlNo = dshParam.getString("OBCSrlNo");
					String strQuery="Update BillsRegister set OBCToBP='Y' where Bank='"+escapeLiteral(strBank)+"' and Branch='"+escapeLiteral(strBranch)+"' and BillChequeType='OBC' and BillScheme='"+escapeLiteral(obcScheme)+"' and BillSrlNo='"+escapeLiteral(obcSrlNo)+"'";
					dataCtlr.updateRecord(strQuery);
				}
				catch(Exception e)
				{
					throw new EJBException("Failed To update  BillsRegister");
				}

			}
			else
			{
				try
				{
					updateOwInstruments(dshParam);
				}
				catch(Exception e)
				{
					throw new EJBException("Failed To Insert Record In OWInstruments");
				}

				try
				{
					updateOwPayInSlip(dshParam);
				}
				catch(Exception e)
				{
					throw new EJBException("Failed To Insert Record In OWInstruments");
				}
			}
		}
		else
		{
			ArrayList 		documentsBox = new ArrayList();
			ArrayList 		paymentBox = new ArrayList();
			ArrayList 		merchandizeBox = new ArrayList();

			// The three document lists follow the same OT-dependent offset as the row sets.
			if(!dshParam.getString("strPrTypeForAllowGL").equalsIgnoreCase("OT"))
			{
				documentsBox = (ArrayList) phParam.get(4);
				paymentBox = (ArrayList) phParam.get(5);
				merchandizeBox = (ArrayList) phParam.get(6);
			}
			else
			{
				documentsBox = (ArrayList) phParam.get(3);
				paymentBox = (ArrayList) phParam.get(4);
				merchandizeBox = (ArrayList) phParam.get(5);
			}

			DHash dshBillDetail = new DHash();
			dshBillDetail.putString("strBank", dshParam.getString("strBank"));
			dshBillDetail.putString("strBranch", dshParam.getString("strBranch"));
			dshBillDetail.putString("strBillChequeType", dshParam.getString("strBillChequeType"));
			dshBillDetail.putString("strBillChqType", dshParam.getString("strBillChequeType"));
			dshBillDetail.putString("strBillScheme", dshParam.getString("strBillScheme"));
			dshBillDetail.putString("strBillSrNo", dshParam.getString("strGenSrlNo"));
			dshBillDetail.putString("strBillSrlNo", dshParam.getString("strGenSrlNo"));

			// Documents, payment conditions and merchandise are stored only for bills ("B"), and
			// only for non-empty lists.
			if ((dshParam.getString("strBillCheque")).equalsIgnoreCase("B")){
				if(documentsBox.size()>0)
				{
					try{
						insertBillDocument(documentsBox,dshBillDetail);
					}
				    catch(Exception ex){ throw  new EJBException("Failed To Insert Record In BillsDocuments");}
				}

				if(paymentBox.size()>0)
				{
					try{
						insertPaymentDoc(paymentBox,dshBillDetail);
					}
					catch(Exception ex){throw  new EJBException("Failed To Insert Record In BillPmtCondnDtl");}

				}

				if(merchandizeBox.size()>0)
				{
					try{

						insertMerchandiseDet(dshBillDetail,merchandizeBox);
					}
					 catch(Exception ex){throw  new EJBException("Failed To Insert Record In Merchandise Details");}
				}
			}
		}

		Hashtable 		htBillStatusHist= new Hashtable();
		Date dDate = (Date)dshParam.getDate("dtBatchDate");
		// The pattern yields day-month-year text with an abbreviated month name; the month text
		// follows the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = sdf.format(dDate);
		htBillStatusHist.put("strBank",dshParam.getString("strBank"));
		htBillStatusHist.put("strBranch",dshParam.getString("strBranch"));
		htBillStatusHist.put("strBillChequeType",dshParam.getString("strBillChequeType"));
		htBillStatusHist.put("strBillScheme",dshParam.getString("strBillScheme"));
		htBillStatusHist.put("lngBillSrlNo",dshParam.getString("strGenSrlNo"));
		htBillStatusHist.put("dblActionAmount",new Double(dshParam.getDouble("dblBillAmount")));
		htBillStatusHist.put("strActionUserID",dshParam.getString("strEnterUserID"));
		htBillStatusHist.put("lngRlsnBatchNo",new Long(dshParam.getLong("lngBatchNo")));
		htBillStatusHist.put("strCurrentDay",strDate);
		htBillStatusHist.put("strRlsnBatchDate",strDate);
		htBillStatusHist.put("dblActionRate",new Double(1));
		htBillStatusHist.put("R","E");

		if(strModifyMode.equalsIgnoreCase("false"))
		{

			htBillStatusHist.put("lngRlsnBatchNo",new Long(dshParam.getLong("lngBatchNo")));
			try
			{
				insertBillStatusHist(htBillStatusHist);
			}
			catch(Exception e)
			{
				throw new EJBException("Failed To Insert Record In BillStatusHist");
			}

		}
		else
		{

			htBillStatusHist.put("lngRlsnBatchNo",new Long(dshParam.getLong("lngBatchNo")));
			try
			{
				updateBpBillStatusHist(htBillStatusHist);
			}
			catch(Exception e)
			{
				throw new EJBException("Failed To Insert Record In BillStatusHist");
			}


		}

		double       dblMarAmt = 0;
		double       dblBillAmount = 0;
		double       dblAddMrgnAmt = 0;
		dblMarAmt         = dshParam.getDouble("dblMargin");

		dblBillAmount     = dshParam.getDouble("dblBillAmount");
		dblAddMrgnAmt     = dshParam.getDouble("dblAddMargin");
		// Total margin. For example, a margin of 1500 plus an additional margin of 500 gives 2000.
		double sumMarginAmt = dblMarAmt + dblAddMrgnAmt;

		// when margin is considered, the first debit is posted for the purchase amount only
		if(considerMargin!=null && !considerMargin.trim().equals("") && considerMargin.equalsIgnoreCase("Y")){
			double dblNetAmount = 0.0;
			double sumPurchaseAmount;
			// With margin type "N" the purchase amount is taken as given. Otherwise it is the bill
			// minus the total margin, e.g. 10000 - 2000 = 8000.
			if (strMarginType.equalsIgnoreCase("N"))
			{
				sumPurchaseAmount =dshParam.getDouble("PurchaseAmt");
			}
			else
			{
				sumPurchaseAmount =dblBillAmount-sumMarginAmt;
			}
			// The value is rounded half-even to 2 decimals, starting from the double's exact
			// binary value.
			BigDecimal dblSUmPAyment = new BigDecimal(sumPurchaseAmount);
			dblSUmPAyment = dblSUmPAyment.setScale(2, BigDecimal.ROUND_HALF_EVEN);
			dshParam.putDouble("dblBillAmount",dblSUmPAyment.doubleValue());
		}
		// First debit. dblBillAmount in dshParam may now hold the purchase amount, but the local
		// dblBillAmount still holds the full bill amount.
		this.postBillDebitEntry(dshParam);

		// the credit account becomes the debit account of the following entries
		dshParam.putString("strDebitScheme",dshParam.getString("strCreditScheme"));
		dshParam.putString("strDebitModule",dshParam.getString("strCreditModule"));
		dshParam.putString("strDebitAccountNo",dshParam.getString("strCreditAccountNO"));
		dshParam.putLong("lngDebitAccountISN",dshParam.getLong("lngCreditAccountISN"));
		// Interest taken up front is debited separately. The partiForInterest marker is removed
		// afterwards so that later entries do not carry it.
		if(dshParam.containsKey("strIntUpFr") && dshParam.getString("strIntUpFr").equalsIgnoreCase("Y"))
		{
			dshParam.putDouble("dblBillAmount",dshParam.getDouble("dblInterestUpFront"));
			dshParam.putString("partiForInterest","partiForInterest");
			this.postBillDebitEntry(dshParam);
			dshParam.remove("partiForInterest");
		}

		// Margin is debited as its own entry only when net credit does not apply. Rounding here
		// also changes sumMarginAmt for the excess-margin figure below.
		if(!netCreditAppl.equalsIgnoreCase("Y")){
			BigDecimal dblMargin = new BigDecimal(sumMarginAmt);
			dblMargin =  dblMargin.setScale(2, BigDecimal.ROUND_HALF_EVEN);
			sumMarginAmt = dblMargin.doubleValue();
			dshParam.putDouble("dblBillAmount",sumMarginAmt);
			this.postBillDebitEntry(dshParam);
		}

		// When both flags are "Y", the credit is the rounded purchase amount. Otherwise the full
		// bill amount is credited, and the margin values are put back under dblMarginAmt and
		// dblAddMargin.
		if(considerMargin!=null && !considerMargin.trim().equals("") && considerMargin.equalsIgnoreCase("Y")
				&& netCreditAppl!=null && netCreditAppl.equalsIgnoreCase("Y") && !netCreditAppl.trim().equals("")){
			double dblNetAmount = 0.0;
			double sumPurchaseAmount;
			if (strMarginType.equalsIgnoreCase("N"))
			{
				sumPurchaseAmount =dshParam.getDouble("PurchaseAmt");
			}
			else
			{
				sumPurchaseAmount =dblBillAmount-sumMarginAmt;
			}
			BigDecimal dblSUmPAyment = new BigDecimal(sumPurchaseAmount);
			dblSUmPAyment = dblSUmPAyment.setScale(2, BigDecimal.ROUND_HALF_EVEN);
			dshParam.putDouble("dblBillAmount",dblSUmPAyment.doubleValue());

		}else{
			dshParam.putDouble("dblMarginAmt",dblMarAmt);
			dshParam.putDouble("dblAddMargin",dblAddMrgnAmt);
			dshParam.putDouble("dblBillAmount",dblBillAmount);
		}
		postBillCreditEntry(dshParam);

		// Margin is credited separately only when margin is not considered.
		if(!considerMargin.equalsIgnoreCase("Y")){
			postMarginCreditEntry(dshParam);
		}
		if(!dshParam.getString("strPrTypeForAllowGL").equalsIgnoreCase("OT"))
		{
			if(netCreditAppl.equalsIgnoreCase("Y"))
			{
				postInterestCreditEntry(dshParam);
			}
		}

		// Charge detail rows are paired with charge master rows by position, so both must list the
		// charges in the same order. The loop stops at the shorter one, and rsChargesMaster must
		// be present in dshParam.
		rsBillsRegisterChargeDetail.beforeFirst();
		int counter=0;
		while (rsBillsRegisterChargeDetail.next()&& rsChargeMaster.next())
		{
			dshParam.putString("partiForCharges",rsChargeMaster.getString("Description"));
			// Rows beyond the actualCharges list reuse the amounts set for the previous row.
			if(counter<actualCharges.size()){
				dshParam.putDouble("dblActAmount",(Double) actualCharges.get(counter));
				if(!netCreditAppl.equalsIgnoreCase("Y")){
					dshParam.putDouble("dblBillAmount",(Double) actualCharges.get(counter));
				}
				counter++;
			}

			// With net credit, charges are only credited, never debited.
			if(!netCreditAppl.equalsIgnoreCase("Y")){
				postBillDebitEntry(dshParam);
			}
			dshParam.putString("strRSChargeScheme",rsBillsRegisterChargeDetail.getString("GlaccountScheme"));
			dshParam.putString("strRSChargeModule",rsBillsRegisterChargeDetail.getString("GlaccountModule"));
			dshParam.putString("strRSChargeAccountNo",rsBillsRegisterChargeDetail.getString("Glaccountno"));
			dshParam.putLong("lngRSChargeAccountISN",rsBillsRegisterChargeDetail.getLong("GlaccountISN"));
			dshParam.putString("strChargeDesc",rsBillsRegisterChargeDetail.getString("ChargeCode"));
			postChargesCreditEntry(dshParam);

		}

		/* Interest up front */
		if(dshParam.containsKey("strIntUpFr") && dshParam.getString("strIntUpFr").equalsIgnoreCase("Y"))
		{
			dshParam.putDouble("dblBillAmount",dshParam.getDouble("dblInterestUpFront"));
			String strIntUpFrModCode    = rsBillsRegisterSchemeDetail.getString("INTACCRUMODULE");
			String strIntUpFrScheme     = rsBillsRegisterSchemeDetail.getString("INTACCRUSCHEME");
			String strIntUpFrAccNo      = rsBillsRegisterSchemeDetail.getString("INTACCRUACCNO");
			long lngIntUpFrGLISN      = rsBillsRegisterSchemeDetail.getLong("INTACCRUGLISN");
			dshParam.putString("strCreditScheme",strIntUpFrScheme);
			dshParam.putString("strCreditModule",strIntUpFrModCode);
			dshParam.putString("strCreditAccountNO",strIntUpFrAccNo);
			dshParam.putLong("lngCreditAccountISN",lngIntUpFrGLISN);
			dshParam.putString("IsSrlNo","Y");
			dshParam.putString("IsFromInterest","Y");
			postBillCreditEntry(dshParam);
		}

		String updateSrlNo = dshParam.getString("strGenSrlNo");

		try
		{
			double stampDuty = 0.0;
			double advAmount;
			// Excess margin. For type "N" it is ChequeAmtNew minus PurchaseAmt. Otherwise it
			// reduces to sumMarginAmt, e.g. 10000 - 8000 = 2000.
			if(strMarginType.equalsIgnoreCase("N"))
			{
				double purchaseAmt = dshParam.getDouble("PurchaseAmt");
				double totCalculatedAmount = dshParam.getDouble("ChequeAmtNew");

				advAmount = totCalculatedAmount-purchaseAmt;
			}
			else
			{
				double purchaseAmt = dblBillAmount-sumMarginAmt;
				double billAmount = dblBillAmount;
				advAmount = dblBillAmount-purchaseAmt;
			}


			// Text values are quote-escaped. advAmount is a double, so it is concatenated as Java
			// renders it, e.g. "2000.0".
			String advQuery = "Update BillsRegister set EXCESSMARGIN='"+advAmount+"' where Bank='"+escapeLiteral(strBank)+"' and Branch='"+escapeLiteral(strBranch)+"' and BillChequeType='"+escapeLiteral(dshParam.getString("strBillChequeType"))+"' and BillScheme='"+escapeLiteral(dshParam.getString("strBillScheme"))+"' and BillSrlNo='"+escapeLiteral(strBillNo)+"'";
			System.out.println("\n -------------BillsRegister--> "+advQuery);

			dataCtlr.updateRecord(advQuery);
		}
		catch(Exception e)
		{
			throw new EJBException("Failed To update  BillsRegister");
		}

		ArrayList 		alLetParam= new ArrayList();
		alLetParam.add(0,dshParam);
		alLetParam.add(1,rsBillsRegisterSchemeDetail);


		// Holds SrNo and BatchNo; in modify mode these are the values that came in.
		return dsh;
 	}

	/**
	*	This method updates the OBC-to-BP details of the bill through statement 370
	*	@param dShParam	DHash containing field name and values
	*	@return result returned by addNewRecord
	*	@exception	Exception is thrown if an error occurs during the update
	*/

	public int updateOBCtoBP(DHash dShParam) throws Exception
	{

        int  updateOBCtoBP = 0;


        // deleteParams lists the type of each value in columnParams at the same position. The two
        // vectors must stay equal in length and order; the third entry is the only double.
        Vector deleteParams = new Vector();
		Vector columnParams = new Vector();
		String flag = "Y";
		String strBillType = dShParam.getString("strBillChequeType");
		String strBank = dShParam.getString("strBank");
		String strBranch = dShParam.getString("strBranch");
		String strOBCScheme    = dShParam.getString("OBCScheme");
	    String strOBCSrlNo     = dShParam.getString("OBCSrlNo");
	    String strBillChequeType = dShParam.getString("strBillChequeType");
	    String strBillScheme = dShParam.getString("strBillScheme");
	    String strGenSrlNo =dShParam.getString("strGenSrlNo");
	    double dblBillAmount = dShParam.getDouble("dblBillAmount");
	    deleteParams.addElement("String");
		deleteParams.addElement("String");
		deleteParams.addElement("double");
		deleteParams.addElement("String");
		deleteParams.addElement("String");
		deleteParams.addElement("String");
		deleteParams.addElement("String");
		deleteParams.addElement("String");
		deleteParams.addElement("String");
		deleteParams.addElement("String");


		columnParams.addElement(flag);
		// strBillType and strBillChequeType both read strBillChequeType, so the same value is
		// passed twice.
		columnParams.addElement(strBillType);
		columnParams.addElement(new Double(dblBillAmount));
		columnParams.addElement(strOBCScheme);
		columnParams.addElement(strOBCSrlNo);
		columnParams.addElement(strBank);
		columnParams.addElement(strBranch);
		columnParams.addElement(strBillChequeType);
		columnParams.addElement(strBillScheme);
		columnParams.addElement(strGenSrlNo);


		try
		{
			// Any exception is rethrown as an EJBException that keeps only the message text.
			updateOBCtoBP=dataCtlr.addNewRecord(370,deleteParams,columnParams); // 370 update OBC To BP


		}
       	catch(Exception e)
		{
			throw new EJBException(e.getMessage());
        }

		   return  updateOBCtoBP;
	}

	/**
	 * Doubles each single quote, so "a'b" becomes "a''b" and stays inside one SQL string literal.
	 * Null is returned as null and then concatenates as the text "null".
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}



}
