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
 * dataCtlr, validatorCtlr, batchHdrCtlr and dateFormat are never assigned in this class and must
 * be set before the methods that use them.
 */
public class BillCtlrEJB implements SessionBean 
{
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  private BtchHdrCtlr batchHdrCtlr;
  private String billTypeCode = "C";
  private SimpleDateFormat dateFormat;
  public static Class cachedClass;

  	/**
  	 * Rewrites an existing FOBC or FOBN bill. It resolves the customer, reinserts the register
  	 * row, rebuilds the temp batch postings, replaces documents, payment conditions, merchandise
  	 * and GR rows, posts charges and refreshes status history.
  	 */
  	public boolean modifyFOBCBillsEnrty(DHash hash,ArrayList list_billsRegister_rowset_contRegSet_contlibGl)throws Exception{


  		// The list is positional: 0 bills register rowset, 1 contract register rowset, 2 document
  		// types, 3 payment conditions, 4 single merchandise detail, 5 multiple merchandise rows
  		// (each a DHash), 6 charges details, 7 P&L heads. Any change in the caller's order makes
  		// the casts below throw ClassCastException.
  		RowSet  billsRegister           		    = (RowSet)list_billsRegister_rowset_contRegSet_contlibGl.get(0);
		RowSet  contRegSet                		    = (RowSet)list_billsRegister_rowset_contRegSet_contlibGl.get(1);
		ArrayList  billDocTypes                		= (ArrayList)list_billsRegister_rowset_contRegSet_contlibGl.get(2);
		ArrayList  paymentConds               		= (ArrayList)list_billsRegister_rowset_contRegSet_contlibGl.get(3);
		ArrayList  singleMerchandiseDetail       	= (ArrayList)list_billsRegister_rowset_contRegSet_contlibGl.get(4);
		ArrayList  multiMerchandiseDetail       	= (ArrayList)list_billsRegister_rowset_contRegSet_contlibGl.get(5);
		ArrayList  chargesDetails     	            = (ArrayList)list_billsRegister_rowset_contRegSet_contlibGl.get(6);
		ArrayList  plHeads                          = (ArrayList)list_billsRegister_rowset_contRegSet_contlibGl.get(7);

		long  customerISN = hash.getLong("lngCustomerISN");
  		String blnSwiftOrNot = "";
  		String billLIEBranch = "";
		String spinBillSrlNo = "";
		String  billCheque = "";
		String billChequeType ="";
  		String billMode = "";
  		String billChequeNo = "";
  
  		String userCode = "";
  		String acctType ="";
  		String billsRegisterBank    = hash.getString("strModule");
		String billsRegisterbranch  = hash.getString("strScheme");
		String billchequetype       = "";
		String billScheme           = hash.getString("strAccountNo"); 
  		String billSrlNo = "";
  		String portAnalysisCode = "";
  		String billType = "B";
		String lieAssetBranch = "E";
		String batchNo  = "";
		String batchBranch  = "";
		String lieLiabBranch = "";
		String srCErrorMsg = "";
		String acctHolder = "";
		String fobcType="FOBC"; 
		String acctBranch = "";
		String acctBank = "";

        // Only the presence of the strOBN key matters, not its value. The same containsKey test
        // later picks the insert method, the transfer postings and the charge posting, so all
        // these checks must agree.
        if (hash.containsKey("strOBN")){
			fobcType="FOBN";
			billChequeType ="OBN";
		} 
		else{
			billChequeType ="OBC";
		}
  		
		billMode = hash.getString("strBillMode");

  		acctHolder = hash.getString("strExporterAcctHolderOf");
  		
  		userCode = hash.getString("strUserCode"); 
  		
  		double dblFCYExcRate = hash.getDouble("dblExchangeRate");
  		double dblBillamtinFCY = hash.getDouble("dblBillAmount");
  		String strbaseCurrency           = hash.getString("strBaseCurrency");
	  	String strCurunit                     = hash.getString("strCurrencyID");
  		Date actionDate = (Date) hash.getDate("dtCurrentDate");
  		double dblLCyEquivalentAmount = hash.getDouble("dblLCYequivalent");
  		String batchBranchNo = hash.getString("strExporterCode");
  		int intExporterCode = hash.getInt("intExporterCode");

  		try{

  			// Only the first register row is read. Its key and temp batch number drive the delete,
  			// the reinsert and every child table below. On an empty rowset next() returns false
  			// and the getters throw.
  			billsRegister.beforeFirst();
  			billsRegister.next();

  			String strbillsRegisterBank             = billsRegister.getString("bank");
  			String strbillsRegisterbranch           = billsRegister.getString("branch");
  			String strbillsRegisterChequetype       = billsRegister.getString("BillChequeType");
  			String strbillsRegisterScheme1          = billsRegister.getString("BillScheme");
  			String strbillsRegisterBillSrlNo        = billsRegister.getString("BillSrlNo");
  			String strbillsRegisterBillMode         = billsRegister.getString("BillMode");
  			long  lngTempBatchNumber                 = billsRegister.getLong("TempBatchNo");
  			long  lngBillRegisterCustISN             = 0 ;
  			String Module = "";
  			String Scheme = "";
  			String AccountNo = "";      

  			// Mapping is OurBranch to T, OtherBranch to B, anything else to O, ignoring case. A
  			// null holder throws NullPointerException.
  			if (acctHolder.equalsIgnoreCase("OurBranch")) {
  				acctType = "T";
  			}else if (acctHolder.equalsIgnoreCase("OtherBranch")){
				acctType= "B";
			}else{
				acctType = "O";
			}

  			// For these holders the account lookup's first row overrides the lngCustomerISN passed
  			// in.
  			if(acctHolder.equalsIgnoreCase("OurBranch") || acctHolder.equalsIgnoreCase("OtherBranch"))
  			{
  				Hashtable params   = new Hashtable();
          
  				params.put("Bank",strbillsRegisterBank);
  				params.put("Branch",strbillsRegisterbranch);
  				params.put("Module",hash.getString("strModule"));
  				params.put("Scheme", hash.getString("strScheme"));
          		String billCustomer = "";    

  				params.put("AccountNo", hash.getString("strAccountNo"));
  				RowSet rsCustomerAccountDetail            = getAcctRs(params);
          
  				rsCustomerAccountDetail.first();
  				lngBillRegisterCustISN = rsCustomerAccountDetail.getLong("AccountISN");
  				Module               = rsCustomerAccountDetail.getString("Module");
  				Scheme               = rsCustomerAccountDetail.getString("Scheme");
  				AccountNo            = rsCustomerAccountDetail.getString("AccountNo");
  				customerISN          = rsCustomerAccountDetail.getLong("AccountISN");
  				billCustomer         = rsCustomerAccountDetail.getString("NameShort");
  			}

  			String strCustomerName    = "";
  			String strCustomerAdd1    = "";
  			String strCustomerAdd2    = "";
  			String strCustomerAdd3    = "";
  			String strCustomerPinCode = "";
  			String strCustomerCity    = "";
  			String strCustomerState   = "";
  			String strCustomerCountry = "";

		// For any holder other than OtherBank, Module, Scheme and AccountNo keep the values from
		// the account lookup. They stay empty when the holder is neither OurBranch nor
		// OtherBranch. OtherBank takes them from the hash, and the ISN from lngCustISN rather than
		// lngCustomerISN.
		if(!acctHolder.equalsIgnoreCase("OtherBank"))
      	{
      		
    			  
    		    Vector paramTypes  = new Vector();
    		    Vector paramValues = new Vector();
	     		int functionID1 = 6022;
		    	paramTypes.add("long");
		    	paramValues.add(new Long(lngBillRegisterCustISN));
		    	dataCtlr.getRowSet(functionID1,paramTypes,paramValues);
    			  
    			  

       		strCustomerName    = hash.getString("strCustomerName");
       		strCustomerAdd1    = hash.getString("strCustomerAdd1");
       		strCustomerAdd2    = hash.getString("strCustomerAdd2");
       		strCustomerAdd3    = hash.getString("strCustomerAdd3");
       		strCustomerPinCode = hash.getString("strCustomerPinCode");
       		strCustomerCity    = hash.getString("strCustomerCity");
       		strCustomerState   = hash.getString("strCustomerState") ;
       		strCustomerCountry = hash.getString("strCustomerCountry") ;
      	}else{

       		strCustomerName     = hash.getString("strCustomerName");
       		strCustomerAdd1     = hash.getString("strCustomerAdd1");
       		strCustomerAdd2     = hash.getString("strCustomerAdd2");
       		strCustomerAdd3     = hash.getString("strCustomerAdd3");
       		strCustomerPinCode   = hash.getString("strCustomerPinCode");
       		strCustomerCity     = hash.getString("strCustomerCity");
       		strCustomerState    = hash.getString("strCustomerState") ;
       		strCustomerCountry   = hash.getString("strCustomerCountry") ;
       		Module               = hash.getString("strModule");
       		Scheme               = hash.getString("strScheme");
       		AccountNo            = hash.getString("strAccountNo");
       		customerISN          = hash.getLong("lngCustISN");
      	}
  		
  		// The caller's DHash is changed in place, before the same hash reaches the insert and
  		// history methods below.
  		hash.putString("strCustomerModule",Module);
  		hash.putString("strCustomerScheme",Scheme);
  		hash.putString("strCustomerAcctNo",AccountNo);
  		hash.putLong("lngCustomerISN",customerISN);
  		hash.putString("strBillChequeType",billChequeType);
  		hash.putString("strBillMode", billMode);
  		hash.putString("strCustomerOf",acctType);
  		hash.putString("strCustomerName",strCustomerName);
  		hash.putString("strCustomerAdd1",strCustomerAdd1);
  		hash.putString("strCustomerAdd2",strCustomerAdd2);
  		hash.putString("strCustomerAdd3",strCustomerAdd3);
  		hash.putString("strCustomerPinCode",strCustomerPinCode);
  		hash.putString("strCustomerCity",strCustomerCity);
  		hash.putString("strCustomerState",strCustomerState);
  		hash.putString("strCustomerCountry",strCustomerCountry);
  		
  		//Delete the old record from BillsRegister and insert it again
  		try{
  				DHash rpListBillsRegister      = new DHash(); 
				rpListBillsRegister.putString("strBank", strbillsRegisterBank);
				rpListBillsRegister.putString("strBranch", strbillsRegisterbranch);
				rpListBillsRegister.putString("strBillChequeType", strbillsRegisterChequetype);
				rpListBillsRegister.putString("strBillScheme",strbillsRegisterScheme1);
				rpListBillsRegister.putString("strBillMode",strbillsRegisterBillMode);
				rpListBillsRegister.putString("strBillNo", strbillsRegisterBillSrlNo);
				boolean delStatus = deleteBillsRegister(rpListBillsRegister);
				int functionID = 5023;
				RowSet rowSet = null;
						
				try{
					rowSet = dataCtlr.getRowSet(functionID);
				}
				catch(Exception e){
					// Any failure of query 5023 is replaced by this fixed message, and the cause
					// is dropped.
					throw new EJBException("ln no 2152 BillsFOBCEntryCtlrEJB");    
				}
				rowSet.first();
						
				// The buyer/seller code is one more than the first column of the first row
				// returned by query 5023, so 41 becomes 42. It is used only when intExporterCode
				// is 0; otherwise the exporter code is kept.
				int strSerNo = rowSet.getInt(1);
				strSerNo = strSerNo + 1;
						
				if(intExporterCode == 0)
					hash.putInt("intBuyerSellerCode",strSerNo);
				else
					hash.putInt("intBuyerSellerCode",intExporterCode);		
  	
					// The reinserted bill keeps the original serial number and temp batch number.
					hash.putLong("lngTempBatchNo",lngTempBatchNumber);
			  
					hash.putString("strBillSrlNo",strbillsRegisterBillSrlNo);  
					int result = 0;
      
					if(hash.containsKey("strOBN")){
				  		result = addFIBC(hash);
					}else{
				  		result = addFIBCBillOBC(hash);
					}
					
					
					// Anything other than one inserted row aborts the modification.
					if (result!= 1) {
				  		throw new EJBException("Could not Insert into BillsRegister table");
					}
      
  		}catch(Exception e){
  			throw new EJBException(e.getMessage());
  		}	

		double dblBillsRegisterInterestAmount = hash.getDouble("dblBillAmount"); 
		double ddbBillsRegisterInterestAmount = hash.getDouble("dblBillAmt"); 
	    
		
		
		contRegSet.beforeFirst();
		contRegSet.next();
		
		RowSet rsContraAsset = getContrGLHead(contRegSet.getLong("ContraAssetGLISN")); 
		RowSet rsContraLiab  = getContrGLHead(contRegSet.getLong("ContraLiabGLISN")); 
		String holderType = "C";
		String creditDebit="N";
		String lieBranch="E";
		rsContraAsset.first();
		
		acctBank = rsContraAsset.getString("Bank");
		acctBranch = rsContraAsset.getString("Branch");
		
		DHash hashAccountTransfer = new DHash();   //Deleting TransferDetail and TransferHeader for the locked batch
		hashAccountTransfer.putString("strBank",acctBank);
		hashAccountTransfer.putString("strBranch",acctBranch);
		hashAccountTransfer.putLong("lngTempBatchNo",lngTempBatchNumber);
			
		// These dates and batch number are placed in the hash before selectBatchRec reads it. The
		// account master is updated from that batch record before the batch's transfer detail and
		// header are deleted, and the postings below then rebuild the batch.
		hash.putDate("dtBatchCreateDate",(Date)hash.getDate("dtEnteredDate"));
		hash.putLong("lngBatchNo",lngTempBatchNumber);
		RowSet rsBatchRecord = batchHdrCtlr.selectBatchRec(hash);   //updating account master
		batchHdrCtlr.updateAccountMaster(strbillsRegisterBank,rsBatchRecord);
			
			
		//Deleting TransferDetail Table
		deleteTransferDetail(hashAccountTransfer);
			
			
		//Deleting TransferHeader Table
		deleteTransferHeader(hashAccountTransfer);
		
			Hashtable contraDet = new Hashtable();
			ArrayList rsContraDetail =new ArrayList();
			
			// OBN bills post through addOBNEntryTrans. OBC bills post a debit to the contra asset
			// head (TRDR) and a credit to the contra liability head (TRCR). Both legs carry the
			// same bill amount, rate and LCY equivalent.
			if (hash.containsKey("strOBN")){
				addOBNEntryTrans(hash);
			}else{
				
		  	//entry in BackOfficeTransaction at LIE on MKR stage	
		  	
		  		rsContraDetail.add(0,contRegSet);
		  		rsContraDetail.add(1,rsContraAsset);
		  	
		  		contraDet.put("TransBatchNo",new Long(lngTempBatchNumber));
		  		contraDet.put("Particulars","To FOBC ");
		  		contraDet.put("dblExRate",new Double(dblFCYExcRate));
		  		contraDet.put("dblNotnlRate",new Double(1.0));
		  		contraDet.put("InterestAmount",new Double(dblBillamtinFCY));
				contraDet.put("strTxnIndicator","TRDR");  
		  		contraDet.put("strTransCurrCode",strCurunit);
				contraDet.put("dblLCYequivalent",new Double(dblLCyEquivalentAmount));
				contraDet.put("strTxnType",fobcType);
				
				
				DebitBanksAssetHeadFOBC(contraDet,rsContraDetail,userCode);
			
		  		rsContraLiab.first();
		  	
		  		acctBank = rsContraLiab.getString("Bank");
				acctBranch = rsContraLiab.getString("Branch");
			
			
				hashAccountTransfer.putString("strBank",acctBank);
				hashAccountTransfer.putString("strBranch",acctBranch);
				hashAccountTransfer.putLong("lngTempBatchNo",lngTempBatchNumber);
				
		  		// contraDet is reused for the credit leg, and every key set for the debit leg is
		  		// overwritten here. A key added to only one leg would carry over into the other.
		  		rsContraDetail =new ArrayList();
		  	
		  		rsContraDetail.add(0,contRegSet);
		  		rsContraDetail.add(1,rsContraLiab);
		  	
		  		contraDet.put("TransBatchNo",new Long(lngTempBatchNumber));
		  		contraDet.put("Particulars","By FOBC ");
		  		contraDet.put("dblExRate",new Double(dblFCYExcRate));
		  		contraDet.put("dblNotnlRate",new Double(1.0));
				contraDet.put("InterestAmount",new Double(dblBillamtinFCY));
		  		contraDet.put("strTxnIndicator","TRCR");  
		  		contraDet.put("strTransCurrCode",strCurunit);
				contraDet.put("dblLCYequivalent",new Double(dblLCyEquivalentAmount));
				contraDet.put("strTxnType",fobcType);
				
				
		  		creditBankLiabHeadFOBC(contraDet,rsContraDetail,userCode);
		    }
  		
		//Updating Document Attached in BillDocType Table
			DHash rpListBillsRegister1 = new DHash();
			rpListBillsRegister1.putString("strBank", strbillsRegisterBank);
			rpListBillsRegister1.putString("strBranch", strbillsRegisterbranch);
			rpListBillsRegister1.putString("strBillChequeType", strbillsRegisterChequetype);
			rpListBillsRegister1.putString("strBillScheme",strbillsRegisterScheme1);
			rpListBillsRegister1.putString("strBillSrNo",strbillsRegisterBillSrlNo);
  		
			// Child rows are replaced by delete then insert on the original register key. Key
			// names differ by table (strBillSrNo here; strBillSrlNo and strBillChqType for
			// merchandise) and must match what each helper reads.
			deleteBillDocuments(billDocTypes,rpListBillsRegister1);
			
			insertBillDocument(billDocTypes,rpListBillsRegister1);
  		
		//Updating PaymentConditions in PaymentDoc
			DHash rpListBillsRegister3 = new DHash(); 
			rpListBillsRegister3.putString("strBank", strbillsRegisterBank);
			rpListBillsRegister3.putString("strBranch", strbillsRegisterbranch);
			rpListBillsRegister3.putString("strBillChequeType", strbillsRegisterChequetype);
			rpListBillsRegister3.putString("strBillScheme",strbillsRegisterScheme1);
			rpListBillsRegister3.putString("strBillSrNo",strbillsRegisterBillSrlNo);
			
			deletePayCond(paymentConds, rpListBillsRegister3);
			
			insertPaymentDoc(paymentConds,rpListBillsRegister3);
						
	    //Update MerchandiseDetail Table
			DHash rpListBillsRegister4 = new DHash();   //Insert into MerchandiseDetail
			
			rpListBillsRegister4.putString("strBank", strbillsRegisterBank);
			rpListBillsRegister4.putString("strBranch", strbillsRegisterbranch);
			rpListBillsRegister4.putString("strBillChqType", strbillsRegisterChequetype);
			rpListBillsRegister4.putString("strBillScheme",strbillsRegisterScheme1);
			rpListBillsRegister4.putString("strBillSrlNo",strbillsRegisterBillSrlNo);
			
			deleteMerchandiseDetails(rpListBillsRegister4);
			insertMerchandiseDet(rpListBillsRegister4,singleMerchandiseDetail);

			if(multiMerchandiseDetail.size() > 0){
			  	
					// Each multi-merchandise DHash is stamped with the original register key and
					// then handed, as the same objects, to addGRDetails. A failed GR delete for
					// one row is ignored so the rest still run. addGRDetails runs even when the
					// list is empty.
					for(int mrdtl=0;mrdtl<multiMerchandiseDetail.size();mrdtl++){
    			  						
						DHash rpListBillsRegister5 = (DHash) multiMerchandiseDetail.get(mrdtl);   
						rpListBillsRegister5.putString("strBank", strbillsRegisterBank);
					  	rpListBillsRegister5.putString("strBranch", strbillsRegisterbranch);
					  	rpListBillsRegister5.putString("strBillChequeType", strbillsRegisterChequetype);
					  	rpListBillsRegister5.putString("strBillScheme",strbillsRegisterScheme1);
					  	rpListBillsRegister5.putString("strBillSrlNo",strbillsRegisterBillSrlNo);
					  	try{
						    
							deleteGRDetails(rpListBillsRegister5);
          
                      	}catch(Exception e){}
              		}

      		}

          	addGRDetails(multiMerchandiseDetail, strbillsRegisterBillSrlNo);

		DHash updateListBillsRegister6 = new DHash();
  	
		// Layout is 0 charges rowset, 1 total charge amount, 2 charges in bill currency. Both
		// amounts are auto-unboxed, so a null throws NullPointerException. Charges are set only
		// when the list has more than three entries.
		RowSet rsListBillsRegister6  = (RowSet)chargesDetails.get(0);
		double dblTotalChargeAmount = (Double) chargesDetails.get(1);
		double dblChargesInBillCcy = (Double) chargesDetails.get(2);
        int fobChrgPlInd = 0;
                
		if(chargesDetails.size() > 3){

			String  strSrlNo1       =  strbillsRegisterBillSrlNo; 
			ArrayList chargesDetail1v =  chargesDetails;

			if (hash.containsKey("strOBN")){
				setTotalChargesNew(chargesDetail1v, strSrlNo1);
			}else{
				setTotalChargesNew(chargesDetail1v, strSrlNo1);

				contRegSet.first();
				// The customer is debited and the P&L heads are credited only when CommUpFront is
				// Y, charges come from P and the holder is OurBranch. Both rates are 1.0, so the
				// total charge is posted unchanged. The same map then carries the credit, with
				// only Particulars replaced.
				if(contRegSet.getString("CommUpFront").equalsIgnoreCase("Y") && (hash.getString("strChargesFrom").equalsIgnoreCase("P")) && acctHolder.equalsIgnoreCase("OurBranch"))
				{                     
					Hashtable debitCustomerChrg = new Hashtable();
			  	
					debitCustomerChrg.put("TransBatchNo",new Long(lngTempBatchNumber));
					debitCustomerChrg.put("InterestAmount",new Double(dblTotalChargeAmount));
					debitCustomerChrg.put("Particulars","ToChrgsForFOBC"+strbillsRegisterBillSrlNo);
					debitCustomerChrg.put("dblExRate",new Double(1.0));
			  		debitCustomerChrg.put("dblNotnlRate",new Double(1.0));
			  		DHash accountHash = new DHash();
			  		accountHash.putString("Bank",strbillsRegisterBank);
					accountHash.putString("Branch",strbillsRegisterbranch);
				    accountHash.putString("Module",billsRegisterBank);
					accountHash.putString("Scheme",billsRegisterbranch);
					accountHash.putString("AccountNo",billScheme);
		  			accountHash.putLong("AccountISN",customerISN);
					accountHash.putString("CurrencyCode",strbaseCurrency);
					
			  		ArrayList debitCustomer = new ArrayList();
			  		debitCustomer.add(0,contRegSet);                                                                                                                                                         
			  		debitCustomer.add(1,accountHash);   				  				
          
			  		debitFOBCustomerForCharges(debitCustomerChrg,debitCustomer,userCode);//Debit Customer for DebitingFromPresent
 
			  		ArrayList creditBaseList = new ArrayList();

                	creditBaseList.add(0,contRegSet);
					creditBaseList.add(1,rsListBillsRegister6);      					
					creditBaseList.add(2,plHeads);      					
                
					debitCustomerChrg.put("Particulars","By  For FOBC"+strbillsRegisterBillSrlNo); 
			  	
					creditFOBChargePLHeads(debitCustomerChrg,creditBaseList,userCode);

			  		// The account master is refreshed again after the charge postings, this time
			  		// from the hash rather than the bank code.
			  		rsBatchRecord = batchHdrCtlr.selectBatchRec(hash);   //updating account master
			  		batchHdrCtlr.updateAccountMaster(hash,rsBatchRecord);                     
				}
			}
		}       	
  		
		//Updating BillStatusHistry
			hash.putString("strAction", "E");
			hash.putDate("dtActionDate", actionDate);
			hash.putDouble("dblActionAmount", dblBillamtinFCY);
			hash.putString("strActionUserID", userCode);
			hash.putString("strActionUserID", userCode);
			hash.putDouble("dblActionExRate", dblFCYExcRate);
			hash.putLong("lngRlsnBatchNo1", lngTempBatchNumber);
			int result =0;
			// The old history is deleted before getBillStatusHistry runs, and both receive the
			// action fields set above.
			result = delFIBCBillStatusHist(hash);
			result = getBillStatusHistry(hash);
  	

		}
		catch(Exception e){
  			throw new EJBException(e.getMessage());
  		}
  		return true;
  	}
	
  /**
   * Parameter order must match query 3003: bank, branch, cheque type, scheme, serial number.
   * Returns true or throws EJBException, never false.
   */
  public boolean deleteBillPurchaseHist(DHash hash) throws Exception
  {
  	
	  	String bank                  =  hash.getString("strBank");
	  	String branch                =  hash.getString("strBranch");
	  	String billchequetype        =  hash.getString("strBillChequeType");
	  	String billscheme            =  hash.getString("strBillScheme");
	  	String billsrno              =  hash.getString("strBillSrNo");
	  
	  	int functionID = 3003;
	  
	  	Vector paramTypes  = new Vector();
	  	Vector paramValues = new Vector();
	  
	  	paramTypes.add("String");
	  	paramTypes.add("String");
	  	paramTypes.add("String");
	  	paramTypes.add("String");
	  	paramTypes.add("String");
	  
	  	paramValues.add(bank);
	  	paramValues.add(branch);
	  	paramValues.add(billchequetype);
	  	paramValues.add(billscheme);
	  	paramValues.add(billsrno);
	  
	  	try{
	  		
	    	dataCtlr.deleteRecord(functionID,paramTypes,paramValues);
	    	return true;
	  	}
	  	catch(Exception e)
	  	{
	    	throw new EJBException(e.getMessage());
	  	} 
	  }

	/**
	 * dateFormat must be set before this runs, and the strCurrentDate key must hold a Date. An
	 * empty result is reported as no bill pending for the batch.
	 */
	public RowSet getBillRegisterDetForFibc(DHash hash) throws Exception
	{
	    String bank                =  hash.getString("strBank");
	    String branch              =  hash.getString("strBranch");
	    String billCheque          =  hash.getString("strBillCheque");
	    long lngTempBatchNumber =  hash.getLong("lngRlsnBatchNo");
	    Date stringDate            =  (Date) hash.getDate("strCurrentDate");
	    String currentDate         =  dateFormat.format(stringDate);
	    String baseCurrency        =  hash.getString("strBaseCurrency");
	    String strbillsRegisterChequetype =hash.getString("strBillChequeType");
	    
	    RowSet rsListBillsRegister = null;
	    int functionID;
	    
	    Vector paramTypes  = new Vector();
		Vector paramValues = new Vector();
	    
	    functionID = 6032;
	    
	    paramTypes.addElement("String");
		paramTypes.addElement("String");
		paramTypes.addElement("String");
		paramTypes.addElement("long");
		paramTypes.addElement("String");
		paramTypes.addElement("String");
		paramTypes.addElement("String");


		paramValues.addElement(bank);
		paramValues.addElement(branch);
		paramValues.addElement(strbillsRegisterChequetype);
		paramValues.addElement(String.valueOf(lngTempBatchNumber));
		paramValues.addElement(currentDate);
		paramValues.addElement(baseCurrency);
		paramValues.addElement(billCheque);
	  
		try{
			rsListBillsRegister      =  dataCtlr.getRowSet(functionID,paramTypes,paramValues);
		    try{
			validatorCtlr.valCheckRowSet(rsListBillsRegister);
		    }catch(Exception e){throw new Exception(" There is no Bill Pending For This Batch");}
		}catch(Exception e){
	      throw new Exception(e.getMessage());
		}
		try {
	      	validatorCtlr.valBillStatusForEAR(rsListBillsRegister);	
	      	return rsListBillsRegister;
		}catch(Exception e){
	  	  throw new Exception(e.getMessage());
		}
	  }

  /**
   * The net realised amount is compared with the outstanding amount, which is the bill amount less
   * what is already realised. When charges come from P, other charges are added; otherwise charges
   * are subtracted. Example: bill 1000, realised 200, so 800 is outstanding. A realisation of 750
   * plus other charges of 30 gives 780, a part realisation with difference 20. A realisation of
   * 820 plus 30 gives 850, excess 50, and strFullRealised Y. The equality test uses == on doubles,
   * so any rounding gap counts as short or excess.
   */
  public DHash valAmountFBPRealise(DHash hash) throws Exception
  {
  	String  strFullRealised = "N";
	String  strWarning = "";
	boolean blnPart = false;
	
	String chargesFrom        = hash.getString("strChargesFrom");
	double dblBillRealiseAmt  = hash.getDouble("dblBillRealiseAmt");
	double dblBillAmount      = hash.getDouble("dblBillAmount");
	double dblOtherCharges    = hash.getDouble("dblOtherCharges");
	double dblCharges 		  = hash.getDouble("dblCharges");
	double dblRealisedAmt     = hash.getDouble("dblRealisedAmt");
	
	double dblDifference = 0.0;
	double dblExcess     = 0.0;
	
	if(chargesFrom.equals("P")){
  		if((dblBillRealiseAmt + dblOtherCharges) < (dblBillAmount - dblRealisedAmt)){
              		blnPart = true;
              		strWarning = " Bill Realisation Amount is less then Bill  Amount";
              		dblDifference = dblBillAmount - dblRealisedAmt - (dblBillRealiseAmt + dblOtherCharges);
  		}
  		if((dblBillRealiseAmt + dblOtherCharges) > (dblBillAmount - dblRealisedAmt)){
              		strFullRealised = "Y";
              		strWarning = " Realisation in Excess of Bill Amt";
              		dblExcess =   (dblBillRealiseAmt + dblOtherCharges) - (dblBillAmount - dblRealisedAmt);
  		}
  		if((dblBillRealiseAmt + dblOtherCharges)==(dblBillAmount - dblRealisedAmt)){
              		strFullRealised = "Y";
  		}
	}else{
  		if((dblBillRealiseAmt - dblCharges) < (dblBillAmount - dblRealisedAmt)){
              		blnPart = true;
              		strWarning = " Bill Realisation Amount is less then Bill Amount";
              		dblDifference = dblBillAmount - dblRealisedAmt - (dblBillRealiseAmt - dblCharges);
  		}
  		if((dblBillRealiseAmt - dblCharges) > (dblBillAmount - dblRealisedAmt)){
              		strFullRealised = "Y";
              		strWarning = " Realisation in Excess of Bill Amt";
              		dblExcess =  (dblBillRealiseAmt - dblCharges) -  (dblBillAmount - dblRealisedAmt);
  		}
  		if((dblBillRealiseAmt - dblCharges) == (dblBillAmount - dblRealisedAmt)){
              		strFullRealised = "Y";
  		}
	}	

	hash.putString("strFullRealised",strFullRealised);
	hash.putString("strWarning",strWarning);
	hash.putBoolean("blnPart",blnPart);
	hash.putDouble("dblExcess",dblExcess);
	hash.putDouble("dblDifference",dblDifference);
	
	return hash;
  }

  /**
   * Decides whether the surplus over the purchase amount is credited, by purchase indicator F, P
   * or B. For B the net amount is multiplied by the bill exchange rate before it is compared with
   * the purchase amount. Example: realise 500, realised 0, EEFC 100, rate 80 gives 400 * 80 =
   * 32000. Against a purchase of 30000 that credits 2000. For a part realisation, nothing is
   * credited unless strShortRealisation is N.
   */
  public DHash valDisplayFBPRealise(DHash hash) throws Exception
  {
  	boolean blnPart = hash.getBoolean("blnPart");
    String  strShortRealisation	  =  hash.getString("strShortRealisation");
    String  strAdhocPurchase      =  hash.getString("strAdhocPurchase");
    String  strPurchaseInd        =  hash.getString("strPurchaseInd");
    String  strCredit             =  "N";
	
    double dblPurchaseAmt         =  hash.getDouble("dblPurchaseAmt");
	double dblBillRealiseAmt      =  hash.getDouble("dblBillRealiseAmt");
	double dblRealisedAmt         =  hash.getDouble("dblRealisedAmt");
	double dblEEFCAmount          =  hash.getDouble("dblEEFCAmount");
	double dblExcessCredit        =  0.0;
	double dblBillExchangeRate    =  hash.getDouble("dblBillExchangeRate");
	double dblExcess			  =  hash.getDouble("dblExcess");
	double dblCreditAmtInBaseCcy  =  0.0;
	double dblCreditAmtInBillCcy  =  0.0;
	
	String  strCreditAmountInBaseCurrency =  "";
	
	if(blnPart){
  		if(strShortRealisation.equals("N")){
              		if(strPurchaseInd.equals("F")){
	                      	strCredit = "N";                              
              		}else if(strPurchaseInd.equals("P") && (dblPurchaseAmt < (dblBillRealiseAmt - dblRealisedAmt - dblEEFCAmount))){	                              
	                      	strCredit  = "Y";
	                      	dblExcessCredit = (dblBillRealiseAmt - dblRealisedAmt - dblEEFCAmount)- dblPurchaseAmt;
              		}else if((strPurchaseInd.equals("B")) && (((dblBillRealiseAmt - dblRealisedAmt - dblEEFCAmount))*dblBillExchangeRate > dblPurchaseAmt)){
	                      	strCredit  = "Y";
	                      	dblExcessCredit = (((dblBillRealiseAmt - dblRealisedAmt - dblEEFCAmount))*dblBillExchangeRate)- dblPurchaseAmt;
              		}
  		}
	}	
	else{ 
      		if(strPurchaseInd.equals("F")){
  		      	dblExcessCredit = dblExcess;
              		if(dblExcessCredit > 0){
                      		strCredit  = "Y";
              		}
      		}else if(strPurchaseInd.equals("P") && (dblPurchaseAmt < (dblBillRealiseAmt - dblRealisedAmt - dblEEFCAmount))){
              		strCredit  = "Y";
	              	// On full realisation, P also adds the excess from valAmountFBPRealise.
	              	// Example: realise 500, realised 0, purchase 300, EEFC 50, excess 20 gives a
	              	// credit of 170.
	              	dblExcessCredit = (dblBillRealiseAmt - dblRealisedAmt  - dblPurchaseAmt -dblEEFCAmount)+ dblExcess;
          	}else if(strPurchaseInd.equals("B") && ((dblBillRealiseAmt -dblEEFCAmount - dblRealisedAmt  )*dblBillExchangeRate > dblPurchaseAmt)){
	          	strCredit  = "Y";
	          	dblExcessCredit = (dblBillRealiseAmt - dblEEFCAmount - dblRealisedAmt )*dblBillExchangeRate - dblPurchaseAmt;
	   	}				
	}
	
	// With F, only dblExcessCredit carries the credit, and both currency amounts stay 0. "Nil" is
	// set only when nothing is credited.
	if(strCredit.equals("Y")){
		if(strPurchaseInd.equals("B")){
		                dblCreditAmtInBaseCcy = dblExcessCredit;
	  	}else if(strPurchaseInd.equals("P") ){
	              		dblCreditAmtInBillCcy = dblExcessCredit;
          	}
	}else{
  		strCreditAmountInBaseCurrency ="Nil";        
	}
	
	hash.putString("strCredit",strCredit);
	hash.putDouble("dblExcessCredit",dblExcessCredit);
	hash.putDouble("dblCreditAmountInBaseCurrency",dblCreditAmtInBaseCcy);
	hash.putDouble("dblCreditAmountInBillCurrency",dblCreditAmtInBillCcy);
	hash.putString("strCreditAmountInBaseCurrency",strCreditAmountInBaseCurrency); 
	return hash;
  }

}
