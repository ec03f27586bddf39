package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.persist.bills.RealisationBatch;
import dm.persist.trans.TransferDetail;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean implementation for bills.
 */
public class BillCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	private BtchHdrCtlr batchHdrCtlr;
	private String billTypeCode = "C";
	
	private SimpleDateFormat dateFormat;
	
	public static Class transferDetailClass;
	/**
	 * In every mode, when blnTrDelete is set, the bill's existing rows in table 5039 are deleted
	 * first and the realisation batch row is then inserted. Mode TR adds transfer, shadow-balance
	 * and account steps. Mode CS only generates the bill transaction. REALISATIONMODE must be
	 * present, since it is dereferenced without a null check.
	 */
	public void OBCRealiseTransDtl(DHash htReq, boolean blnTrDelete)
			throws Exception {

		String strRlsnMode = htReq.getString("REALISATIONMODE");
		boolean blnDeleteRec = blnTrDelete;
		int iResult = 0;
		
		Vector vecWhereColDTypes = new Vector();
		Vector vecWhereColCValues = new Vector();
		int iTablename = 5039;
	
		if (blnDeleteRec) {
			// delete the existing records of the bill
			vecWhereColDTypes.addElement("String");
			vecWhereColDTypes.addElement("String");
			vecWhereColDTypes.addElement("String");
			vecWhereColDTypes.addElement("String");
			vecWhereColDTypes.addElement("String");
			vecWhereColCValues.addElement(htReq.getString("strBank"));
			vecWhereColCValues.addElement(htReq.getString("strBranch"));
			vecWhereColCValues.addElement(htReq.getString("strBillChkType"));
			vecWhereColCValues.addElement(htReq.getString("strBillScheme"));
			vecWhereColCValues.addElement(htReq.getString("BILLSRLNO"));
			
			iResult = dataCtlr.deleteRecord(iTablename,
					vecWhereColDTypes, vecWhereColCValues);

			vecWhereColDTypes.clear();
			vecWhereColCValues.clear();

			// A delete count of zero is treated as failure, so blnTrDelete must be set only when
			// the bill already has rows to replace.
			if (iResult == 0)
				throw new EJBException("Unable to delete records");
		}
						 		 				 							 		 
		// The batch row takes strModule, strScheme, strAccountNo and lngAccountISN as they are
		// now. The account values chosen later in the TR branch are not stored in it.
		addOBCRealisationBatchDetails(htReq);	

		 if(strRlsnMode.equalsIgnoreCase("TR")) {
	    	//operations Specific to Transfer Realisation (OBCRealisation)
			
			//Realisation thro Trans
			System.out.println("if(strRlsnMode.equalsIgnoreCase(TR))"+blnDeleteRec);
			if(blnDeleteRec) {
				
				vecWhereColDTypes.clear();
				vecWhereColCValues.clear();
				
				vecWhereColDTypes.addElement("String");
				vecWhereColDTypes.addElement("String");
				vecWhereColDTypes.addElement("long");
				
				vecWhereColCValues.addElement(htReq.getString("strBank"));
				vecWhereColCValues.addElement(htReq.getString("strBranch"));
				// The long batch number is passed as text, and the parallel "long" entry in the
				// types vector tells deleteRecord how to bind it.
				vecWhereColCValues.addElement(htReq.getLong("lngTempBatchNo")+"");
				iResult = 0;			
				int iTablenameRealisationBatch = 290;
				
				// TransferDetail records are deleted only when blnTrDtlDelete is set
				if(htReq.getBoolean("blnTrDtlDelete")) {
					
					iResult=dataCtlr.deleteRecord(iTablenameRealisationBatch,vecWhereColDTypes,vecWhereColCValues);
					
					
					if(iResult==0){
						throw new EJBException("Unable to delete records from TransferDetail");												
					}
				}
				
				vecWhereColDTypes.clear();
				vecWhereColCValues.clear();
				
				// The column order here differs from the previous delete: batch number first, then
				// bank and branch. Types and values must stay aligned by position.
				vecWhereColDTypes.addElement("long");
				vecWhereColDTypes.addElement("String");
				vecWhereColDTypes.addElement("String");			
				vecWhereColCValues.addElement(htReq.getLong("lngTempBatchNo")+"");
				vecWhereColCValues.addElement(htReq.getString("strBank"));
				vecWhereColCValues.addElement(htReq.getString("strBranch"));
				// Both deletes key on lngTempBatchNo, while the later TransferDetail update keys
				// on lngXfrBatchNo.
				iTablenameRealisationBatch=297;
						
				// TransferHeader is deleted only together with TransferDetail
				if(htReq.getBoolean("blnTrDtlDelete")) {
					
					iResult=dataCtlr.deleteRecord(iTablenameRealisationBatch,vecWhereColDTypes,vecWhereColCValues);
					
					if(iResult==0){
						throw new EJBException("Unable to delete records  in TransferHeader");												
					}	
						
				}
				vecWhereColDTypes.clear();
				vecWhereColCValues.clear();	
			}
			String strOBCtoBP = "N";
			String netCrAppl = "";			
			if(htReq.containsKey("strOBCtoBP"))
				strOBCtoBP = htReq.getString("strOBCtoBP");
			
			if(htReq.containsKey("strNetcrappl")) {
				netCrAppl = htReq.getString("strNetcrappl");				
				htReq.putString("strNetcrappl",netCrAppl);
					
			}
			String strInstantCredit = htReq.getString("strInstantCredit");
			
		System.out.println("Instant Credit is "+strInstantCredit);
			if (strInstantCredit.equalsIgnoreCase("Y")) {
			
			// get the Instant Credit account from the bill scheme parameters
				RowSet rsBillSchPara = (RowSet)htReq.get("rsBillSchemePara");
			
				// The instant credit account is read from the first row of the rsBillSchemePara
				// row set the caller put in htReq.
				rsBillSchPara.first();
			
				String strScheme = "";
				String strModule = "";
				String strAccountNo = "";
				long lngGLISN = 0;
			
				strScheme = rsBillSchPara.getString("INSTCRSCHEME");
				strModule = rsBillSchPara.getString("INSTCRMODULE");
				strAccountNo = rsBillSchPara.getString("INSTCRACCNO");
				lngGLISN = rsBillSchPara.getLong("INSTCRGLISN");
			
				htReq.putString("strModule",strModule);
				htReq.putString("strScheme",strScheme);
				htReq.putString("strAccountNo",strAccountNo);
				htReq.putLong("lngAccountISN",lngGLISN);
				generateBillTransaction(htReq);
			} else {
				//Get beneficiary Bill Details for a collection bill
			
				Vector vecColDTypes = new Vector();
				Vector vecColVals = new Vector();
		
				vecColDTypes.add("String");
				vecColDTypes.add("String");
				vecColDTypes.add("String");
				vecColDTypes.add("String");
				vecColVals.add(htReq.getString("strBank"));
				vecColVals.add(htReq.getString("strBranch"));
				vecColVals.add(htReq.getString("strBillScheme"));
				vecColVals.add(htReq.getString("BILLSRLNO"));
					
				RowSet rsBPBill = null;
				String strCustomerAcctNo = "";
			
				try {
					// Failures here are only logged. rsBPBill then stays null and strAdhocPurchase
					// stays "N".
					if(htReq.getString("strBillChequeType").equalsIgnoreCase("BP") || htReq.getString("strBillChequeType").equalsIgnoreCase("BD")){
						rsBPBill = mainCtlr.getGenericRowSet(9806,vecColDTypes,vecColVals);
					}else {
						if(strOBCtoBP != null){
							if(strOBCtoBP.equalsIgnoreCase("Y")){
								rsBPBill = mainCtlr.getGenericRowSet(9807,vecColDTypes,vecColVals);
							}
						}
					}
				} catch (Exception e) {
					System.out.println("rsBPBill is empty");
				}
					
				String strBuyerAcctNo = "";
				String strAdhocPurchase = "N";
				
				if (rsBPBill != null){

					if (rsBPBill.first()) {
						vecColDTypes.clear();
						vecColVals.clear();
		
						vecColDTypes.add("String");
						vecColDTypes.add("String");
						vecColDTypes.add("String");
						vecColDTypes.add("String");
						vecColDTypes.add("String");	
		
						vecColVals.add(rsBPBill.getString("Bank"));
						vecColVals.add(rsBPBill.getString("Branch"));
						vecColVals.add(rsBPBill.getString("BillChequeType"));
						vecColVals.add(rsBPBill.getString("BillScheme"));
						vecColVals.add(rsBPBill.getString("BILLSRLNO"));
						
						try {
							//Get from bill purchase history to find out Adhoc purchase or not
							RowSet rsBillPurHist = mainCtlr.getGenericRowSet(9860,vecColDTypes,vecColVals);
							if(rsBillPurHist != null) {
								if(rsBillPurHist.first()) {
									strAdhocPurchase = rsBillPurHist.getString("ADHOCPURCHASE");
								}
							}
							
						} catch (Exception e) {
							System.out.println("rsBillPurHist is empty");
						}
					}
				}	
	
				String strScheme = "";
				String strModule = "";
				String strAccountNo = "";
				long lngAccountISN = 0;
				
				htReq.putString("strAdhocPurchase",strAdhocPurchase);
				
				// strAdhocPurchase can only be "Y" after rsBPBill.first() succeeded, so rsBPBill
				// is non-null and positioned on its first row here.
				if (strAdhocPurchase != null && strAdhocPurchase.equalsIgnoreCase("Y")){
					vecColDTypes.clear();
					vecColVals.clear();

					vecColDTypes.add("String");
					vecColDTypes.add("String");
					vecColDTypes.add("String");
					vecColDTypes.add("String");

					vecColVals.add(rsBPBill.getString("Bank"));
					vecColVals.add(rsBPBill.getString("Branch"));
					vecColVals.add(rsBPBill.getString("BillChequeType"));
					vecColVals.add(rsBPBill.getString("BillScheme"));

					RowSet rsBillSchPara = null;

					String strACCTNO      = "";
					String strADHOCACMODULE = "";
					String strADHOCACSCHEME = "";					
					try {
						
						 RowSet billSchemePara= mainCtlr.getGenericRowSet(9859,vecColDTypes,vecColVals);
						 
						rsBillSchPara = billSchemePara;
					
						
						if (rsBillSchPara != null) {
							rsBillSchPara.first();
						}

						strADHOCACSCHEME = rsBillSchPara.getString("ADHOCACSCHEME");
						strADHOCACMODULE = rsBillSchPara.getString("ADHOCACMODULE");
						strACCTNO = rsBillSchPara.getString("ADHOCACCTNO");
						lngAccountISN = rsBillSchPara.getLong("ADHOCACISN");	
							
						htReq.putString("strModule",strADHOCACMODULE);
						htReq.putString("strScheme",strADHOCACSCHEME);
						htReq.putString("strAccountNo",strACCTNO);
						htReq.putLong("lngAccountISN",lngAccountISN);		
						
					} catch (Exception e) {
						System.out.println("rsBillSchPara is empty");
					}
					
				} //end of adhoc purchase
				
				// Without OBC-to-BP, the transaction uses whatever account is in htReq at this
				// point: the adhoc account if one was set, otherwise the caller's.
				if (!strOBCtoBP.equalsIgnoreCase("Y")) {
					generateBillTransaction(htReq);
				} 
				else {
				
					if (strAdhocPurchase.equalsIgnoreCase("N")) {
						lngAccountISN = rsBPBill.getLong("CUSTOMERACCTISN");
						// lngAccountISN is a number, so it is concatenated without quotes.
						String strBPAcctSQLQry = "Select * from AccountMaster where " + 
												"BaseAccountISN=" + lngAccountISN;
						
						RowSet rsBPSchPara = null;
					
						strScheme  = "";
						strModule = "";
						strAccountNo  = "";
						lngAccountISN = 0;
					
						try {
							rsBPSchPara=dataCtlr.getRowSet(strBPAcctSQLQry);
							rsBPSchPara.first();
							strScheme  = rsBPSchPara.getString("SCHEME");
							strModule = rsBPSchPara.getString("MODULE");
							strAccountNo  = rsBPSchPara.getString("ACCOUNTNO");
							lngAccountISN = rsBPSchPara.getLong("ACCOUNTISN");	
						
							htReq.putString("strModule",strModule);
							htReq.putString("strScheme",strScheme);
							htReq.putString("strAccountNo",strAccountNo);
							htReq.putLong("lngAccountISN",lngAccountISN);		
						
						} catch (Exception e) {
							System.out.println("rsBillSchPara is empty");
						}
					} //If for Adhoc = 'N'
						
					generateBillTransaction(htReq);				
			
				}	
			}
		    	//create Batch
			int iLocBatchNo = 1;		
		
			TransferDetail po = new TransferDetail();		
			po.setBank(htReq.getString("strBank"));	
			po.setBranch(htReq.getString("strBranch"));				
			po.setBatchNo(htReq.getLong("lngXfrBatchNo"));
			po.setTransactionIndicator("TRCR");
			// A ParseException from strCurrentDt1 propagates. The filter below parses the same
			// string, so both objects carry the same date.
			po.setBatchCreateDate(DateUtil.parseSqlDate(dateFormat.parse(htReq.getString("strCurrentDt1"))));
			po.setSerialNo(iLocBatchNo);
		
			// fetch the latest version from the database.
			TransferDetail poLocalBatch = (TransferDetail)findTransferDetail(po);
			// Create an example TransferDetail object which is used as the filter
			// for the update
			QueryByExample qbeDummy=new QueryByExample();
			// The class is loaded once and cached in the static field for later calls.
			TransferDetail dummyTransLocalBatch =(TransferDetail)qbeDummy.makeExamplePO(transferDetailClass==null?transferDetailClass=loadClass("dm.persist.trans.TransferDetail"):transferDetailClass);
				
			// key fields of the filter
			dummyTransLocalBatch.setBank(htReq.getString("strBank"));
			dummyTransLocalBatch.setBranch(htReq.getString("strBranch"));
			dummyTransLocalBatch.setBatchNo(htReq.getLong("lngXfrBatchNo"));
			dummyTransLocalBatch.setTransactionIndicator("TRCR");
			dummyTransLocalBatch.setBatchCreateDate(DateUtil.parseSqlDate(dateFormat.parse(htReq.getString("strCurrentDt1"))));
			dummyTransLocalBatch.setSerialNo(iLocBatchNo);
		
			// The flag is reset before the check so it reflects only this request's
			// strExceptionalTxn.
			poLocalBatch.setIsExceptionalTransaction(false);
			if(htReq.getString("strExceptionalTxn").equalsIgnoreCase("Y")){
				
				poLocalBatch.setIsExceptionalTransaction(true);
			}			
			// force the flag to be written even when it is false
			poLocalBatch.forceUpdate("isExceptionalTransaction");
			poLocalBatch.setExceptionCode(htReq.getString("strCustExcpCd"));
			try {
					// The filter matches bank, branch, transfer batch number, TRCR, batch date and
					// serial number 1.
					getDataMgr().updatePO(poLocalBatch, dummyTransLocalBatch);
			} catch (SQLException e) {
				Object[] args = { poLocalBatch.getTableName() };
				throw new DMEjbException(new ExCode("error.upd.table", args), e);
			}

			//Account Details Updation

			//Calculate Shadow balance
			double dblShadowBal = 0;
			// When records were replaced, the caller supplies the new shadow balance. Otherwise
			// the base is the debit minus charges, for example 1000 - 25 = 975.
			if(blnDeleteRec)
				dblShadowBal = htReq.getDouble("dblNewShadowBal");
			else {
				
				dblShadowBal = htReq.getDouble("dblDebitAmt1") - htReq.getDouble("dblTotalActualCharges");
								double dblMarPercent = htReq.getDouble("dblMarPercent");
		
					// netCrAppl is "" when strNetcrappl is absent, so this override applies only
					// when the key is present and equal to N.
					if( htReq.getString("strBillChequeType").equalsIgnoreCase("OBC")
					&&(netCrAppl.equalsIgnoreCase("N")))  
							{
								dblShadowBal = htReq.getDouble("dblOrgnlAmt");					
							}
				
					// dblMarPercent is subtracted as an amount: 1000 - 100 = 900. In the instant
					// credit branch this method never sets strAdhocPurchase, so the caller must
					// supply it.
					if((htReq.getString("strBillChequeType").equalsIgnoreCase("BP")||htReq.getString("strBillChequeType").equalsIgnoreCase("BD"))&&htReq.getString("strAdhocPurchase").equalsIgnoreCase("N")) {
							dblShadowBal = htReq.getDouble("dblDebitAmt1") - dblMarPercent;					
                   }
			}
			// This is the account chosen last: instant credit, adhoc, AccountMaster, or the
			// caller's own.
			long lngShadowAcctISN = htReq.getLong("lngAccountISN");
			
			System.out.println("********* lngShadowAcctISN ********* 111122223 ****" + lngShadowAcctISN);
			System.out.println("********* htblBillTrans ********* 111122223 ****" + htReq);
			
			//Update AccountMaster
		
			String strTxnIndicator = "TRCR";
			
			// Bank and module are escaped before being embedded in the quoted literals.
			String strModuleProdTy = "Select ProductType " + 
			"from ModuleTypes where Bank='" + sqlLiteral(htReq.getString("strBank")) + "'" +
			" and Module='" + sqlLiteral(htReq.getString("strModule")) + "'";
				
			RowSet rsProductTy = null;
			String strProductType = "";
			
			try {
				rsProductTy = dataCtlr.getRowSet(strModuleProdTy);
				rsProductTy.first();
				strProductType = rsProductTy.getString("ProductType");
				
			} catch (Exception e) {
				System.out.println("rsProductTy is empty");
			}
				
			// If the product type lookup fails, strProductType stays "" and the account master is
			// still updated. Only product type OT skips the update.
			if (!strProductType.equalsIgnoreCase("OT")) {
				System.out.println(":::::::::::BEFORE batchRemote.updateAccountMaster(strTxnIndicator,dblShadowBal,lngShadowAcctISN) "+htReq);
				batchHdrCtlr.updateAccountMaster(strTxnIndicator,dblShadowBal,lngShadowAcctISN);
			}
		
		}	
	// This check runs after the TR block, so each mode is handled by exactly one of the two
	// branches. Any other mode does only the delete and the batch insert.
	if(strRlsnMode.equalsIgnoreCase("CS")){
		generateBillTransaction(htReq);
	}
	
	}
	
	/**
	 * Doubles each single quote so the value stays inside one SQL string literal, for example
	 * O'Neil becomes O''Neil. A null input stays null and concatenates as the text null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Inserts the realisation batch record for the bill.
	 */
	public boolean addOBCRealisationBatchDetails(DHash htReq) throws Exception {
		int iTablename = 5052;
		long lngRlsnBatchNo = htReq.getLong("lngRlsnBatchNo");
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
		Date datCurrentDay = (Date) htReq.getDate("strCurrentDay");
		sdfDate.format(datCurrentDay);
		int iResult = 0;
		
		RealisationBatch po = new RealisationBatch();
		po.setBank(htReq.getString("strBank"));
		po.setBranch(htReq.getString("strBranch"));
		po.setRlsnBatchNo(lngRlsnBatchNo);
		po.setRlsnBatchDate(datCurrentDay);
		po.setBillChequeType(htReq.getString("strBillChkType"));
		po.setBillScheme(htReq.getString("strBillScheme"));
		po.setBillSerialNo(htReq.getString("BILLSRLNO"));
		po.setModule(htReq.getString("strModule"));
		po.setScheme(htReq.getString("strScheme"));
		po.setAcctNo(htReq.getString("strAccountNo"));
		po.setAcctIsn(htReq.getLong("lngAccountISN"));
		po.setRealisedAmount(htReq.getDouble("dblRealisedAmt"));
		po.setBaseCurrencyExRate(htReq.getLong("lngBaseCurExRate"));
		po.setAcctCurrencyExRate(htReq.getLong("lndAcctCurExRate"));
		po.setFcRateUsed(htReq.getString("strFcRateUsed"));
		// Every failure, including the zero-count EJBException thrown inside, is replaced by one
		// generic EJBException without the original cause.
		try {
			if (getDataMgr().insertPO(po) == 0) {
				throw new EJBException("Unable to insert record");
			}
			return true;
		} catch (Exception e) {
			throw new EJBException("Unable to Insert Record in Table ");
		}
	}

}
