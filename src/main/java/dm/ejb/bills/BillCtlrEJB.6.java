package dm.ejb.bills;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillCustMaster;
import dm.persist.bills.BillsRegister;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This class is a Bean that is related to all  entries related to  Bill  Definitions
 */
public class BillCtlrEJB implements SessionBean {
	
	private DataCtlr dataCtlr;
	private ValidatorCtlr  validatorCtlr;
	private String strBillTypeCode="C";
	
	/**
	 * Adds an IBC bill. It inserts one BillsRegister row, first inserting a BillCustMaster row
	 * when blnStatusFlag is set. It then reads the contra GL heads for the scheme and calls
	 * createContraVouchersForIBC. The returned list holds exactly one Integer, the value insertPO
	 * returns for the register row.
	 */
	public ArrayList addNewIBCEntry(DHash dhash) throws Exception {
	
		double dblCalculatedCharge  = 0.0;
		String strChargeCode        = dhash.getString("strChargeCode");
		double dblActualCharge      = 0.0;
		dblCalculatedCharge         = dhash.getDouble("dblCalculatedCharge");
		dblActualCharge             = dhash.getDouble("dblActualCharge");
		
		ArrayList isnList = new ArrayList();
		
		// The pattern writes the month as a short name, so the text follows the JVM default
		// locale.
		SimpleDateFormat  formatDate = new  SimpleDateFormat("dd-MMM-yyyy");
		
		String bankCode             = dhash.getString("strBank");
		String strBranchCode        = dhash.getString("strBranch");
		String auBillChequeType     = dhash.getString("strBillChequeType");
		String strBillScheme        = dhash.getString("strBillScheme");
		dhash.getString("strSeqType");
		String strBillSerialNo      = dhash.getString("strBillSrlNo");
		long lngTempBatchNo         = dhash.getLong("lngTempBatchNo");
		String auTempBillCheque     = dhash.getString("strBillCheque");
		int intSQLId                = 0;
		
		intSQLId             = 311;
		
		Vector vecName     = new Vector();
		Vector vecDataType = new Vector();
		
		String strBillMode          = dhash.getString("strBillMode");
		Date dtEnteredDate          = (Date)dhash.getDate("dtEnteredDate");
		// dtEnteredDate and dtBillDate are both required, because formatting a null date throws
		// NullPointerException.
		String strEnteredDate       = formatDate.format(dtEnteredDate);
		String strBillNo            = dhash.getString("strBillNo");
		Date dtBillDate             = (Date)dhash.getDate("dtBillDate");
		String strBillDate          = formatDate.format(dtBillDate);
		
		String dueDateFrom   = "";
		
		// When strDueDateFrom is absent, the register row gets an empty string, not null.
		if(dhash.getString("strDueDateFrom")!= null) {
			dueDateFrom = dhash.getString("strDueDateFrom");
		}
		
		// strOtherbankchrgs must hold a number. A null throws NullPointerException and non-numeric
		// text throws NumberFormatException, both before anything is inserted.
		double dblOtherbankChrgs   = Double.parseDouble(dhash.getString("strOtherbankchrgs"));
		long lngGraceDays          = dhash.getLong("gracedays");
		// bill drawer details 

		String strDrawerName       = dhash.getString("strDrawerName");
		String strDrawerAdd1       = dhash.getString("strDrawerAdd1");
		String strDrawerAdd2       = dhash.getString("strDrawerAdd2");
		String strDrawerAdd3       = dhash.getString("strDrawerAdd3");
		String strDrawerPinCode    = dhash.getString("strDrawerPinCode");
		String strDrawerCity       = dhash.getString("strDrawerCity");
		String strDrawerState      = dhash.getString("strDrawerState");
		String strDrawerCountry    = dhash.getString("strDrawerCountry");
		
		String strDraweeCountry    = dhash.getString("strDraweeCountry");
		
		String strRemark           = dhash.getString("strRemark");
		String strSentReceiveBrState = dhash.getString("strSentReceiveBrState");
		String strSentReceiveBrCountry = dhash.getString("strSentReceiveBrCountry");
		
		String strCarrierName      = dhash.getString("strCarrierName");
		double dblCFormAmt         = dhash.getDouble("dblCFormAmt");
		String strBaseCurrency     = dhash.getString("strBaseCurrency");
		Date dtEntereddate         = (Date)dhash.getDate("dtEnteredDate");
		String strportFrom         = dhash.getString("strdispatchFrom");
		String strportTo           = dhash.getString("strdispatchTo");
		
		String strAcceptanceDate   = "";
		String strDispatchDate     = "";
		String billSightOrUsance   = dhash.getString("strSightOrUsance");
		
		// A null strSightOrUsance throws NullPointerException here. For "U", dtAcceptanceDate must
		// be present, since formatting a null date throws.
		if( billSightOrUsance.equals("U") ) {
			Date dtAcceptanceDate = (Date)dhash.getDate("dtAcceptanceDate");
			strAcceptanceDate         = formatDate.format(dtAcceptanceDate);
			Date dtDispatchDate    = (Date)dhash.getDate("dtDispatchDate");
			strDispatchDate     = formatDate.format(dtAcceptanceDate);
		}
		
		int intUsanceDays             = dhash.getInt("intUsanceDays");
		double dblBillAmount          = dhash.getDouble("dblBillAmount");
		String strCurrencyID          = dhash.getString("strCurrencyID");
		double dblExchangeRate        = dhash.getDouble("dblExchangeRate");
		double dblLCYequivalent       = dhash.getDouble("dblLCYequivalent");
		
		String strDueDate      = "";
		
		// A null strBillCheque throws NullPointerException here. For "B", dtDueDate must be
		// present.
		if( auTempBillCheque.equals("B") ) {
			Date dtDueDate    = (Date)dhash.getDate("dtDueDate");
			strDueDate        = formatDate.format(dtDueDate);
		}
		
		String strCustomerOf        = dhash.getString("strCustomerOf");
		String strCustomerModule    = dhash.getString("strCustomerModule");
		String strCustomerScheme    = dhash.getString("strCustomerScheme");
		String strCustomerAcctNo    = dhash.getString("strCustomerAcctNo");
		long   lngCustomerISN       = dhash.getLong("lngCustomerISN");
		String strCustomerName      = dhash.getString("strCustomerName");
		String strCustomerAdd1      = dhash.getString("strCustomerAdd1");
		String strCustomerAdd2      = dhash.getString("strCustomerAdd2");
		String strCustomerAdd3      = dhash.getString("strCustomerAdd3");
		String strCustomerPinCode   = dhash.getString("strCustomerPinCode");
		String strCustomerCity      = dhash.getString("strCustomerCity");
		String strCustomerState     = dhash.getString("strCustomerState");
		String strCustomerCountry   = dhash.getString("strCustomerCountry");
		
		String strDraweeName        = dhash.getString("strDraweeName");
		String strDraweeAdd1        = dhash.getString("strDraweeAdd1");
		String strDraweeAdd2        = dhash.getString("strDraweeAdd2");
		String strDraweeAdd3        = dhash.getString("strDraweeAdd3");
		String strDraweePincode     = dhash.getString("strDraweePincode");
		String strDraweeCity        = dhash.getString("strDraweeCity");
		
		String strChargesFrom       = dhash.getString("strChargesFrom");
		String strBillStatus        = dhash.getString("strBillStatus");
		String strSentReceiveBank   = dhash.getString("strSentReceiveBank");
		String strSentReceiveBankName  = dhash.getString("strSentReceiveBankName");
		String strSentReceiveBranch    = dhash.getString("strSentReceiveBranch");
		String strSentReceiveBranchName   = dhash.getString("strSentReceiveBranchName");
		String strSentReceiveBrAdd1       = dhash.getString("strSentReceiveBrAdd1");
		String strSentReceiveBrAdd2       = dhash.getString("strSentReceiveBrAdd2");
		String strSentReceiveBrAdd3       = dhash.getString("strSentReceiveBrAdd3");
		String strSentReceivePinCode      = dhash.getString("strSentReceivePinCode");
		String strSentReceiveBrCity       = dhash.getString("strSentReceiveBrCity");
		String strDraweeBank              = dhash.getString("strDraweeBank");
		String strDraweeBankName          = dhash.getString("strDraweeBankName");
		String strDraweeBranch            = dhash.getString("strDraweeBranch");
		String strDraweeBranchName        = dhash.getString("strDraweeBranchName");
		String strDraweeBrAdd1            = dhash.getString("strDraweeBrAdd1");
		String strDraweeBrAdd2            = dhash.getString("strDraweeBrAdd2");
		String strDraweeBrAdd3            = dhash.getString("strDraweeBrAdd3");
		String strDraweeBrCity            = dhash.getString("strDraweeBrCity");
		String strDraweeBrPinCode            = dhash.getString("strDraweeBrPinCode");
		String strDraweeState              = dhash.getString("strDraweeState");
		String strDraweeBrCountry          = dhash.getString("strDraweeBrCountry");
		String strWaiverReason                = dhash.getString("strWaiverReason");
		String strEnterUserID                 = dhash.getString("strEnterUserID");
		long   buyersellerCode                = dhash.getLong("intBuyerSellerCode");
		String strEEFCModule                  = dhash.getString("strEEFCModule");
		String strEEFCScheme                  = dhash.getString("strEEFCScheme");
		String strEEFCAccountNo               = dhash.getString("strEEFCAccountNo");
		long lngEEFCAccountISN                = dhash.getLong("lngEEFCAccountISN");
		double dblEEFCAmount                  = dhash.getDouble("dblEEFCAmount");
		double dblChargeInFx                  = dhash.getDouble("dblChargeInFx");
		String strNostroAgent                 = dhash.getString("strNostroAgent");
		String strOtherBKRefNo                = dhash.getString("strOtherBKRefNo");
		boolean blnStatusFlag                 = dhash.getBoolean("blnStatusFlag");
		
		// This writes into the caller's hash and must run before addBillCustMasterforIBC, which
		// reads strBuyerSeller from the same hash. Moving it below that call would store whatever
		// value the caller had left there.
		dhash.putString("strBuyerSeller","S");
		
		if(blnStatusFlag) {
			// When the flag is set, the bank ISN found by addBillCustMasterforIBC replaces the
			// intBuyerSellerCode input on the register row. Otherwise the input value is kept.
			buyersellerCode = addBillCustMasterforIBC(dhash);
		}
		
		int isnBillsRegister ;
		
		BillsRegister billsRegisterBean = new BillsRegister();
		
		billsRegisterBean.setBank ( bankCode );                  
		billsRegisterBean.setBranch ( strBranchCode );
		// The row is always stored as "IBC", whatever strBillChequeType holds. The input value is
		// still used for the scheme lookup and for the contra hash.
		billsRegisterBean.setBillChequeType ( "IBC" );                  
		billsRegisterBean.setBillScheme ( strBillScheme );
		billsRegisterBean.setBillSerialNo ( strBillSerialNo );
		billsRegisterBean.setBillMode ( strBillMode );
		billsRegisterBean.setEnteredDate ( dtEnteredDate );        
		billsRegisterBean.setBillNo ( strBillNo );
		billsRegisterBean.setBillDate ( dtBillDate ); 
		
		billsRegisterBean.setDueDateFrom ( dueDateFrom ); 
		
		// Only usance bills carry an acceptance date. Sight bills leave the field as BillsRegister
		// initialises it.
		if(billSightOrUsance.equals("U")) {
			billsRegisterBean.setAcceptanceDate((Date)dhash.getDate("dtAcceptanceDate"));
		}
		
		billsRegisterBean.setSightOrUsance ( billSightOrUsance );
		billsRegisterBean.setUsanceDays ( intUsanceDays );
		billsRegisterBean.setBillAmount ( dblBillAmount );
		billsRegisterBean.setCurrencyCode ( strCurrencyID );
		billsRegisterBean.setExchangeRate ( dblExchangeRate );
		billsRegisterBean.setLocalCurrencyEquivalent ( dblLCYequivalent );
		
		
		// the due date is set only when the bill cheque is "B"
		
		if(auTempBillCheque.equals("B")) {
			
			billsRegisterBean.setDueDate ( (Date)dhash.getDate("dtDueDate") ); 

			}
			
		billsRegisterBean.setCustOf ( strCustomerOf );         
		billsRegisterBean.setCustModule ( strCustomerModule );
		billsRegisterBean.setCustScheme ( strCustomerScheme );
		billsRegisterBean.setCustAcctNo ( strCustomerAcctNo ); 
		billsRegisterBean.setCustAcctIsn ( lngCustomerISN ); 
		billsRegisterBean.setCustName ( strCustomerName );     
		billsRegisterBean.setCustAddr1 ( strCustomerAdd1 ); 
		billsRegisterBean.setCustAddr2 ( strCustomerAdd2 );
		billsRegisterBean.setCustAddr3 ( strCustomerAdd3 );
		billsRegisterBean.setCustCity ( strCustomerCity );
		billsRegisterBean.setCustPin ( strCustomerPinCode );
		billsRegisterBean.setCustState ( strCustomerState );
		billsRegisterBean.setCustCountry ( strCustomerCountry );
		billsRegisterBean.setDraweeName ( strDraweeName ); 
		billsRegisterBean.setDraweeAddr1 ( strDraweeAdd1 ); 
		billsRegisterBean.setDraweeAddr2 ( strDraweeAdd2 );
		billsRegisterBean.setDraweeAddr3 ( strDraweeAdd3 );
		billsRegisterBean.setDraweeCity ( strDraweeCity );
		billsRegisterBean.setDraweePincode ( strDraweePincode );
		billsRegisterBean.setChargesFrom ( strChargesFrom ); 
		billsRegisterBean.setBillStatus ( strBillStatus );
		billsRegisterBean.setBillCheque ( auTempBillCheque );      
		billsRegisterBean.setSentRecordBank ( strSentReceiveBank );
		billsRegisterBean.setSentRecordBankName ( strSentReceiveBankName );  
		billsRegisterBean.setSentRecordBranch ( strSentReceiveBranch );
		billsRegisterBean.setSentRecordBranchName ( strSentReceiveBranchName );
		billsRegisterBean.setSentRecordBranchAddrs1 ( strSentReceiveBrAdd1 );
		billsRegisterBean.setSentRecordBranchAddrs2 ( strSentReceiveBrAdd2 );
		billsRegisterBean.setSentRecordBranchAddrs3 ( strSentReceiveBrAdd3 );
		billsRegisterBean.setSentRecordBranchPincode ( strSentReceivePinCode );
		billsRegisterBean.setSentRecordBranchCity ( strSentReceiveBrCity );        
		billsRegisterBean.setDraweeBank ( strDraweeBank ); 
		billsRegisterBean.setDraweeBankName ( strDraweeBankName );   
		billsRegisterBean.setDraweeBranch ( strDraweeBranch );
		billsRegisterBean.setDraweeBranchName ( strDraweeBranchName );
		billsRegisterBean.setDraweeBranchAddr1 ( strDraweeBrAdd1 );       
		billsRegisterBean.setDraweeBranchAddr2 ( strDraweeBrAdd2 );
		billsRegisterBean.setDraweeBranchAddr3 ( strDraweeBrAdd3 );
		billsRegisterBean.setDraweeBranchCity  ( strDraweeBrCity );
		billsRegisterBean.setDraweeBranchPincode ( strDraweeBrPinCode );    
		billsRegisterBean.setDraweeState ( strDraweeState ); 
		billsRegisterBean.setDraweeBranchCountry (strDraweeBrCountry);  
		billsRegisterBean.setWaiverReason ( strWaiverReason );       
		billsRegisterBean.setEnteredUserId ( strEnterUserID );
		billsRegisterBean.setBuyerSellerCode ( buyersellerCode );
		billsRegisterBean.setTempBatchNo ( lngTempBatchNo );
		
		billsRegisterBean.setEefcModule ( strEEFCModule );
		billsRegisterBean.setEefcScheme ( strEEFCScheme );
		billsRegisterBean.setEefcAcctNo ( strEEFCAccountNo );
		billsRegisterBean.setEefcAcctIsn ( lngEEFCAccountISN );
		
		billsRegisterBean.setEefcAmount ( dblEEFCAmount );
		billsRegisterBean.setChargedInFix ( dblChargeInFx );
		billsRegisterBean.setNostroAgent ( strNostroAgent );
		billsRegisterBean.setOtherBankCharges(dblOtherbankChrgs); 
		// Grace days are narrowed from long to int, so values outside the int range wrap. For
		// example, 2147483648 is stored as -2147483648.
		billsRegisterBean.setGraceDays((int)lngGraceDays); 
		// As with the acceptance date, the dispatch date is set only for usance bills.
		if(billSightOrUsance.equals("U")) {
			billsRegisterBean.setDispatchDate((Date)dhash.getDate("dtDispatchDate"));
		} 
		
		billsRegisterBean.setDraweeCountry ( strDraweeCountry );
		
		billsRegisterBean.setDrawerName ( strDrawerName );       
		billsRegisterBean.setDrawerAddr1 ( strDrawerAdd1 );
		billsRegisterBean.setDrawerAddr2 ( strDrawerAdd2 );
		billsRegisterBean.setDrawerAddr3 ( strDrawerAdd3 );
		
		billsRegisterBean.setDrawerPincode ( strDrawerPinCode );
		billsRegisterBean.setDrawerState ( strDrawerState );
		billsRegisterBean.setDrawerCountry ( strDrawerCountry );
		billsRegisterBean.setDrawerCity ( strDrawerCity );
		
		billsRegisterBean.setRemarks ( strRemark );
		billsRegisterBean.setSentRecordBranchState (strSentReceiveBrState);
		billsRegisterBean.setSentRecordBranchCountry ( strSentReceiveBrCountry );
		billsRegisterBean.setCarrierName (strCarrierName);
		billsRegisterBean.setContraFormAmount(dblCFormAmt);
		billsRegisterBean.setPortFrom(strportFrom);
		billsRegisterBean.setPortTo(strportTo);
		billsRegisterBean.setOtherBankReferenceNo(strOtherBKRefNo);
		
	 
		
		try {
				// Only SQLException is wrapped, into DMEjbException naming the table. Any other
				// exception from the insert propagates unchanged.
				isnBillsRegister = getDataMgr().  insertPO(billsRegisterBean) ;
		}    catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.ins.table", new Object[]{billsRegisterBean.getTableName()}), sqle);
		}
		isnList.add(new Integer(isnBillsRegister));
		
		/* contra entries start */
		
		long lngContraAssetGlISN = 0;
		long lngContraLiabGlISN  = 0;
		
		// getSchemeDefinitions throws EJBException when the scheme has no definition row, so the
		// register row is already inserted when that happens.
		RowSet  rsSchemeDefinitions   = getSchemeDefinitions( bankCode, strBranchCode, auBillChequeType, strBillScheme);
		
		// The cursor is rewound so the loop visits every row, wherever the validation call left
		// it.
		rsSchemeDefinitions.beforeFirst();
		
		// If several definition rows match, the last row's GL ISNs win.
		while(rsSchemeDefinitions.next())
		{
			lngContraAssetGlISN     = rsSchemeDefinitions.getLong("CONTRAASSETGLISN");
			lngContraLiabGlISN      = rsSchemeDefinitions.getLong("CONTRALIABGLISN");
		}
		// variables used in Contra Entry
		String strInstrModule = "";
		String strInstrScheme = "";
		String strInstrAccno  = "";
		long lngInstrAccountISN = 0;
		
		String strCustModule = "";
        String strCustScheme = "";
        String strCustAcctno = "";
        long   lngCustAcctISN = 0;
        
		
		// The asset head feeds the instrument side of the contra hash and the liability head feeds
		// the customer side. If a lookup yields no row, that side keeps empty strings and ISN 0.
		RowSet  rsContrGLCOntra    = getContrGLHeads(bankCode,lngContraAssetGlISN);
		RowSet  rsContrGLLiab      = getContrGLHeads(bankCode,lngContraLiabGlISN);
		
		// The last row wins here as well.
		while(rsContrGLCOntra.next())
		{
			strInstrModule = rsContrGLCOntra.getString("MODULE");
			strInstrScheme = rsContrGLCOntra.getString("SCHEME");
			strInstrAccno  = rsContrGLCOntra.getString("ACCOUNTNO");
			lngInstrAccountISN = rsContrGLCOntra.getLong("ACCOUNTISN");
		}
   
        while(rsContrGLLiab.next())
        {
                strCustModule = rsContrGLLiab.getString("MODULE");
                strCustScheme = rsContrGLLiab.getString("SCHEME");
                strCustAcctno = rsContrGLLiab.getString("ACCOUNTNO");
                lngCustAcctISN = rsContrGLLiab.getLong("ACCOUNTISN");
        }
        
        DHash dh = new DHash();

        // The temporary batch number of the bill becomes the batch number of the contra vouchers.
        dh.putLong("lngBatchNo",lngTempBatchNo);

		dh.putString("strBank",bankCode);
        dh.putString("strBranch",strBranchCode);
        dh.putString("strUserId",strEnterUserID);
        
        dh.putString("strBillChequeType",auBillChequeType);
        dh.putString("strBillScheme",strBillScheme);
        
        dh.putString("strCustModule",strCustModule);
        dh.putString("strCustScheme",strCustScheme);
        dh.putString("strCustAcctno",strCustAcctno);
        dh.putLong("lngCustAcctISN",lngCustAcctISN);
      
        dh.putString("strBaseCurrency",strBaseCurrency);


                
        dh.putDouble("dblAmount",dblBillAmount);
        dh.putString("strInstrModule",strInstrModule);
        dh.putString("strInstrScheme",strInstrScheme);
        dh.putString("strInstrAccno",strInstrAccno);
        dh.putLong("lngInstrAccountISN",lngInstrAccountISN);
        dh.putDouble("dblLcyAmount",dblBillAmount);
		
		// The batch date and the entered date are both the bill's entered date.
		dh.putDate("dtBatchDate",dtEnteredDate);
        dh.putDate("dtEnteredDate",dtEnteredDate);
        
        // This runs after the register insert, so the ISN list is returned only if voucher
        // creation also returns normally.
        createContraVouchersForIBC(dh);

		return isnList;
	}
	
	/**
	 * Runs query 391 with two string parameters. Every failure, including an empty result, reaches
	 * the caller as EJBException carrying only the message text, without the original cause.
	 */
	public RowSet getDueDateRangeForIBC(String strDependentCriteria,String strNewCriteria) throws Exception {
		int intSqlID               = 0; 
		intSqlID                   = 391;
		Vector vecName             = new Vector();
		Vector vecValue            = new Vector();
		vecName.addElement("String");
		vecName.addElement("String");
		vecValue.addElement(strDependentCriteria);
		vecValue.addElement(strNewCriteria);
		
		try { 
			RowSet rsCurrencyID     =  dataCtlr.getRowSet(intSqlID,vecName, vecValue);
			try {
				validatorCtlr.valCheckRowSet(rsCurrencyID);
			} catch (Exception e) {
				// This is caught again by the outer catch and rethrown with the same message.
				throw new EJBException("No Record in the Table");
			}
			return rsCurrencyID;
		}  catch (Exception e) {
			throw new EJBException(e.getMessage());
			}
	}
	
     /** Returns the scheme description rows for the given criteria.
     * @return RowSet RowSet with Scheme
     * @param strAutoCriteria
     * @param strBillType
     * @param strLoanAcctNo
     * @throws Exception
     */ 
       
     public RowSet getLongDescForIBC(String strAutoCriteria,
                                   String strBillType,String strLoanAcctNo)
                                   throws Exception
   {
        
        // Runs query 392 with three string parameters. Error handling is the same as
        // getDueDateRangeForIBC: an empty result or any query failure becomes EJBException with
        // the message only.
        RowSet rsSchemeName  =   null;
        int intSQLId         =   0;
        
        intSQLId             = 392;
        Vector vecName       =    new Vector();
        Vector vecDataType   =    new Vector();
        vecName.addElement("String");
        vecName.addElement("String");
        vecName.addElement("String");
        vecDataType.addElement(strAutoCriteria);
        vecDataType.addElement(strBillType);
        vecDataType.addElement(strLoanAcctNo);
        try 
        { 
            rsSchemeName =  dataCtlr.getRowSet(intSQLId,vecName, vecDataType);
            try
            {
            validatorCtlr.valCheckRowSet(rsSchemeName);
            }
            catch(Exception e)
            {
            throw new EJBException("No Record in the Table");
            } 
            
        }      
        
        catch (Exception e)
        {
        throw new EJBException(e.getMessage());
        }
        
        return rsSchemeName;
    }



	/**
	 * Inserts a BillCustMaster row built from the drawer fields. Its buyer/seller code is the bank
	 * ISN from getBankIsn, and local/foreign is always "L". strBuyerSeller is read from the hash,
	 * so the caller must put it there first. Returns the code that was stored.
	 */
	public long addBillCustMasterforIBC(DHash dhash) throws Exception { 
		int intSQLId             = 0;
		intSQLId             = 6066;
		Vector vecName       = new Vector();
		Vector vecDataType   = new Vector();
		
		
		String strLocalForeign          = "";		
		String strBuyerSeller           = "";
		long    buyerSellerCode         = 0;
		String strBank                  = dhash.getString("strBank");
		// When the bank lookup yields no row, the code is 0, and a master row is still inserted
		// with 0.
		buyerSellerCode                 = getBankIsn(strBank);
		strLocalForeign                 = "L";
		String strDrawerName            = dhash.getString("strDrawerName"); 
		String strDrawerAdd1            = dhash.getString("strDrawerAdd1"); 
		String strDrawerAdd2            = dhash.getString("strDrawerAdd2"); 
		String strDrawerAdd3            = dhash.getString("strDrawerAdd3"); 
		String strDrawerPinCode         = dhash.getString("strDrawerPinCode"); 
		String strDrawerCity            = dhash.getString("strDrawerCity"); 
		String strDrawerState           = dhash.getString("strDrawerState"); 
		String strDrawerCountry         = dhash.getString("strDrawerCountry"); 
		strBuyerSeller          = dhash.getString("strBuyerSeller");
		
		vecName.addElement("String");
		vecName.addElement("long");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
		vecName.addElement("String");
	
		
		vecDataType.addElement(strBank);
		vecDataType.addElement(new Long(buyerSellerCode));         
		vecDataType.addElement(strLocalForeign);
		vecDataType.addElement(strDrawerName);
		vecDataType.addElement(strDrawerAdd1);        
		vecDataType.addElement(strDrawerAdd2);     
		vecDataType.addElement(strDrawerAdd3);          
		vecDataType.addElement(strDrawerCity);          
		vecDataType.addElement(strDrawerPinCode);         
		vecDataType.addElement(strDrawerState);
		vecDataType.addElement(strDrawerCountry);
		vecDataType.addElement(strBuyerSeller);

		
		BillCustMaster billCustMasterBean = new BillCustMaster();
		
		billCustMasterBean.setBank ( strBank );
		billCustMasterBean.setBuyerSellerCode (buyerSellerCode);
		billCustMasterBean.setLocalForeign (strLocalForeign);
		billCustMasterBean.setName ( strDrawerName );
		billCustMasterBean.setAddr1 ( strDrawerAdd1 );
		billCustMasterBean.setAddr2 ( strDrawerAdd2 ); 
		billCustMasterBean.setAddr3 ( strDrawerAdd3 ); 
		billCustMasterBean.setCityName (strDrawerCity);
		billCustMasterBean.setPincode ( strDrawerPinCode );
		billCustMasterBean.setStateCode (strDrawerState);
		billCustMasterBean.setCountryCode (strDrawerCountry);
		billCustMasterBean.setBuyerSeller (strBuyerSeller);
		
			try{
				// As in addNewIBCEntry, only SQLException is wrapped into DMEjbException with the
				// table name.
				getDataMgr().insertPO(billCustMasterBean);
			} catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.ins.table", new Object[]{billCustMasterBean.getTableName()}), sqle);
			} 
		return buyerSellerCode ; 
	}

	/**
	 * Deletes the register row keyed by bank, branch, cheque type, scheme and serial number. The
	 * serial number is read under "strBillSrNo", not "strBillSrlNo". This method never returns
	 * false: it returns true or throws EJBException.
	 */
	public boolean deleteBillsRegisterForIBC(DHash dhash) throws Exception { 
		
		String strbank = dhash.getString("strBank");
		String strbranch = dhash.getString("strBranch");
		String strbillcheque = dhash.getString("strBillChequeType");
		String strbillscheme = dhash.getString("strBillScheme");
		String strbillsrlno  = dhash.getString("strBillSrNo");
		
		boolean booldelete   = false; 
		int intSQLId = 0;
		intSQLId = 366;
		Vector vecName     = new Vector();
		Vector vecDataType = new Vector();
		vecName.add("String");
		vecName.add("String");
		vecName.add("String");
		vecName.add("String");
		vecName.add("String");
		
		vecDataType.add(strbank);
		vecDataType.add(strbranch);
		vecDataType.add(strbillcheque);
		vecDataType.add(strbillscheme);
		vecDataType.add(strbillsrlno);
		
		try 
		{ 
			 int intSQL = dataCtlr.deleteRecord(intSQLId, vecName, vecDataType); 
			// Zero affected rows counts as failure. The exception thrown here is caught below and
			// rethrown with the same message.
			if(intSQL == 0 )
			{
				throw new EJBException("Record Not Deleted " + "BillsRegister Table" );
			}
			else
			{
				booldelete   = true; 
			} 
		}
		catch(Exception e)
		{
		throw new EJBException(e.getMessage());
		} 
		return booldelete  ;
	}

	/**
	 * Looks up the bank ISN with query 348 and reads the first column of the first row. An empty
	 * result that passes validation gives 0. Apart from the validation failure, exceptions are
	 * rethrown unchanged rather than wrapped.
	 */
	private long getBankIsn(String strBank) throws Exception { 
		int intSqlID   			= 0; 
		intSqlID         = 348;
		Vector vecName   = new Vector();
		Vector vecValue  = new Vector();
		long buyerCode   =  0;
		vecName.addElement("String");
		vecValue.addElement(strBank);
		try
		{
			RowSet rsBankISN  = dataCtlr.getRowSet(intSqlID,vecName, vecValue);
			try{
				validatorCtlr.valCheckRowSet(rsBankISN);
				}
				catch(Exception e)
				{
					throw new EJBException("Datamate:- " + "Record Not Found");
				}
			
			
			if(rsBankISN.next())
			{
			  buyerCode = rsBankISN.getLong(1);
			}
		
			
		return buyerCode;	
		}
		catch(Exception e)
		{
			throw e;
		}
		
	 
	}
	
	/**
	 * Returns four entries at fixed positions: default country code, default state code, country
	 * name, state name. Callers index by position, so this order must not change.
	 */
	public ArrayList getDefaultInfo(String strAutoCriteria,String strNewCriteria) throws Exception {
	 

		int intSqlID           = 0; 
		ArrayList alGetList
		            = new ArrayList();
		
		intSqlID                           = 345;
	 
		String  strdefCountryCode = ""     ;
		String	strdefStateCode   = ""     ;
		String	strdefCountryName = ""     ;
		String	strdefStateName   = ""     ;
		

		try
        {

			Vector vecName      =    new Vector();
		    Vector vecDataType  =    new Vector();
			vecName.addElement("String");
			vecName.addElement("String");
				
			vecDataType.addElement(strAutoCriteria);	 
			vecDataType.addElement(strNewCriteria);	 
			RowSet rsDefBranch = dataCtlr.getRowSet(intSqlID,vecName,vecDataType);
			
			try
			{
			validatorCtlr.valCheckRowSet(rsDefBranch );
			}
			catch(Exception e)
			{
			throw new EJBException("Records not found in table  ");  
			}
		  	
			// When there is no row, both codes stay empty strings and are still passed to the name
			// lookups. Any failure there surfaces as EJBException.
			if(rsDefBranch.next())
			{
				strdefCountryCode = rsDefBranch.getString("DEFAULTCOUNTRY");
				strdefStateCode = rsDefBranch.getString("DEFAULTSTATE");
			}
				
				alGetList.add(0, strdefCountryCode); 
				alGetList.add(1, strdefStateCode); 
				strdefCountryName = getCountryInfo(strdefCountryCode);
				// The state lookup takes the state code first and the country code second, so both
				// must come from the same branch row.
				strdefStateName   = getStateInfo(strdefStateCode,strdefCountryCode);
				
				alGetList.add(2, strdefCountryName); 
				alGetList.add(3, strdefStateName); 
			}
 
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	return alGetList;
	} 

 /**
  * Returns DESCRIPTION from the first row of query 346, or an empty string when that row set
  * yields no row. Every failure becomes EJBException with the message only.
  */
 public String getCountryInfo(String strAutoCriteria) throws Exception { 

	String  strdefCountryName = ""     ;
	int            intSqlID   = 0 ;
	intSqlID         = 346;

	try
	{
		Vector vecName   = new Vector();
		Vector vecValue  = new Vector();
		vecName.addElement("String");
		vecValue.addElement(strAutoCriteria);
		
		RowSet rsGetCountry = dataCtlr.getRowSet(intSqlID,vecName,vecValue);
		try{
			validatorCtlr.valCheckRowSet(rsGetCountry  );
			}
			catch(Exception e)
			{
				throw new EJBException("Records not found in table  ");
			}

	    if(rsGetCountry.next())
	    {
			strdefCountryName	= rsGetCountry.getString("DESCRIPTION");
	    }
	return strdefCountryName ;

	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}

} 
/**
 * The parameters are the state code then the country code, bound in that order to query 347.
 * Returns DESCRIPTION from the first row, or an empty string.
 */
public String getStateInfo(String strAutoCriteria,String strNewCriteria) throws Exception 
	{

		int intSqlID= 0;
		String  strdefStateName   = "";

		intSqlID             = 347;

		try
                {
			Vector vecName   = new Vector();
			Vector vecValue  = new Vector();

        
			vecName.addElement("String");
			vecName.addElement("String");
			
			vecValue.addElement(strAutoCriteria);
			vecValue.addElement(strNewCriteria);

		
			RowSet rsGetStateName = dataCtlr.getRowSet(intSqlID,vecName,vecValue);
			try{
				validatorCtlr.valCheckRowSet(rsGetStateName  );
		 
		    	}
		    	catch(Exception e)
		    	{
				throw new EJBException("Records not found in table  ");
			}

	      
			if(rsGetStateName.next())
		        {
				strdefStateName = rsGetStateName.getString("DESCRIPTION");
		        }

			return strdefStateName ;

		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

    }  
    
    /**
     * Returns the scheme definition rows of query 2031 for bank, branch, bill type and scheme. A
     * failure in the query itself propagates unwrapped, because only the validation step is inside
     * the try.
     */
    private RowSet getSchemeDefinitions (String strBank, String strBranch,
                                      String strBillType, String strSchemeNo)
                                      throws Exception
{
RowSet rsSchemeDefinitions = null;
int intSQLId             = 0;
intSQLId                 = 2031;
Vector vecName           = new Vector();
Vector vecDataType       = new Vector();
vecName.addElement("String");
vecName.addElement("String");
vecName.addElement("String");
vecName.addElement("String");
vecDataType.addElement(strBank);
vecDataType.addElement(strBranch);
vecDataType.addElement(strBillType);
vecDataType.addElement(strSchemeNo);

rsSchemeDefinitions =  dataCtlr.getRowSet(intSQLId,vecName,vecDataType );

try{
    validatorCtlr.valCheckRowSet(rsSchemeDefinitions);
    }
    catch(Exception e)
    {
	throw new EJBException("NO RECORDS IN SCHEMEDEFINITIONS Table");
}

return rsSchemeDefinitions;
}
    
}
