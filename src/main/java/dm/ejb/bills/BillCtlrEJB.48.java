package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillStatusHist;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill queries and instant-credit posting. Each call reads named keys from a
 * DHash and passes parallel type and value vectors to DataCtlr. Both vectors must keep the same
 * order as the placeholders of the numbered query.
 */
public class BillCtlrEJB implements SessionBean {		
	private DataCtlr dataCtlr;  
	private ValidatorCtlr validatorCtlr;
	private MainCtlr mainCtlr;
	private CalculateCtlr calculateCtlr;
	private String billTypeCode = "C";
	public static Class beanClass;

	//----------------------------------------------------------------------------------
	// function to return arraylist containing FC Rowset & FC balance amount & FC details
	//----------------------------------------------------------------------------------


	public ArrayList getFC(DHash hPara) throws Exception{
		// Returns either one message String, or [matching forward-contract RowSet, Double
		// available amount, RowSet from query 2041 for the last contract number].
		ArrayList returnList = null ;
		RowSet returnRS=null;
		returnList=new ArrayList();	
			//Retreive Values from Hash
			String bank=hPara.getString("strBank");
			String branch = hPara.getString("strBranch");
			String contractSrlNo =hPara.getString("strContractSrlNo");
			String fcstatus = 	hPara.getString("strFCStatus");
			String contractNo = "";
			// The date goes to the query as dd-MMM-yyyy text. The month abbreviation follows the
			// JVM default locale.
			SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
			String currDate=sdf.format((Date)hPara.getDate("dtCurrentDate"));
		
			//Variables
			double tagAmt=0;
			double utilisedamt=0;
	 		double availableFCamt=0f;
					
			Vector sqlParaTypes= new Vector();
			Vector sqlParaValues= new Vector();
			sqlParaTypes.addElement("String");
			sqlParaTypes.addElement("String");
			sqlParaTypes.addElement("String");
			sqlParaTypes.addElement("String");
			sqlParaTypes.addElement("String");
			
			sqlParaValues.addElement(bank);
			sqlParaValues.addElement(branch);
			sqlParaValues.addElement(contractSrlNo);
			sqlParaValues.addElement(fcstatus);
			sqlParaValues.addElement(currDate);
			returnRS= dataCtlr.getRowSet(2904,sqlParaTypes,sqlParaValues);

			// next() is used only to test for an empty result. When nothing matches, the list
			// holds just this message String instead of the three-element layout.
			if(! returnRS.next()){
				returnList.add("No Valid Forward Contract Booked for the Passed Contract No");
				return returnList;
			}
			// Rewinds the cursor so the summing loop also counts the first row that next()
			// consumed above.
			returnRS.beforeFirst() ;
			returnList.add(returnRS);

			
			// Worked example: rows (tag 1000, used 400) and (tag 500, used 100) give 1500 - 500 =
			// 1000 available. The list holds the same RowSet object, so the caller receives it
			// with the cursor past the last row.
			while(returnRS.next()){
				tagAmt +=returnRS.getDouble("TAGAMOUNT") ;
				utilisedamt+=returnRS.getDouble("UTILISEDAMOUNT");
				// Keeps the CONTRACTNO of the last row only. That value is the first parameter of
				// query 2041 below.
				contractNo =returnRS.getString("CONTRACTNO");
				
				availableFCamt = tagAmt - utilisedamt;
			}

			returnList.add(new Double(availableFCamt));
		
			sqlParaTypes =new Vector();	
			sqlParaTypes.addElement("String");
			sqlParaTypes.addElement("String");
			sqlParaTypes.addElement("String");
			
			sqlParaValues = new Vector();
			// The order here is contract, bank, branch, which differs from the bank-first order of
			// query 2904.
			sqlParaValues.addElement(contractNo);
			sqlParaValues.addElement(bank);
			sqlParaValues.addElement(branch);
			returnList.add(dataCtlr.getRowSet(2041,sqlParaTypes,sqlParaValues));

			
			return returnList;
			
					
	}


	/**
	 * Inserts one status-history row through query 2908 and returns the count reported by
	 * addNewRecord. The formatted current date fills both the 7th and the 13th parameter.
	 */
	public int addRecordToStatusHistoryFibc(DHash hash)
	throws Exception {
		int recordAdded = 0; //the return value

		String bank =hash.getString("strBank");
		String branch=hash.getString("strBranch");
		String billChequeType=hash.getString("strBillChequeType");
		String billScheme=hash.getString("strBillScheme");
		String billSrlNo=hash.getString("strBillSrlNo");
		String action=hash.getString("strAction");
		long lngRlsnBatchNo= hash.getLong("lngRlsnBatchNo");

		SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
		String strCurrDate=sdf.format((Date)hash.getDate("dtCurrentDate"));

		double dblAmtToRealize =hash.getDouble("dblAmtToRealise");
		// Double.toString text, for example 1500.0 becomes "1500.0". Values of 10^7 or more come
		// out in exponent form, such as "1.0E7".
		String strAmtToRealize=(new Double(dblAmtToRealize)).toString();
		
		
		
		String strDealSlipNo=hash.getString("strDealSlipNo");
		String strManiFoldNo=hash.getString("strManiFoldNo");
		String strUserId=hash.getString("strUserId");
		double dblBillExchgRate = hash.getDouble("dblBillExchangeRate");
		int queryNo= 2908;

		Vector sqlParaType = new Vector();
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("double");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
		sqlParaType.addElement("long");
		sqlParaType.addElement("String");
		sqlParaType.addElement("String");
	
				Vector sqlPara = new Vector();
				sqlPara.addElement(bank);
				sqlPara.addElement(branch);
				sqlPara.addElement(billChequeType);
				sqlPara.addElement(billScheme);
				sqlPara.addElement(billSrlNo);
				sqlPara.addElement(action);
				sqlPara.addElement(strCurrDate);
				sqlPara.addElement(strAmtToRealize);
				sqlPara.addElement(strDealSlipNo);
				sqlPara.addElement(strManiFoldNo);
				sqlPara.addElement(strUserId);
				sqlPara.addElement(String.valueOf(lngRlsnBatchNo));
				sqlPara.addElement(strCurrDate);
				sqlPara.addElement(String.valueOf(dblBillExchgRate));
			
				recordAdded = dataCtlr.addNewRecord(queryNo, sqlParaType, sqlPara);
		
		return(recordAdded);
	}


	/**
	 * Reads realisation batch rows through query 289. An empty result, or any other failure,
	 * surfaces as a plain Exception that carries only a message.
	 */
	public RowSet getRealisedAmt(DHash hash) throws Exception{
		int queryNo = 289;
		RowSet rs=null;
		Vector types = new Vector();
		Vector values = new Vector();
		
		String bank = hash.getString("strBank");
		String branch = hash.getString("strBranch");
		String billChequeType = hash.getString("strBillChequeType");
		String billScheme = hash.getString("strBillScheme");
		long batchNo = hash.getLong("lngBatchNo");
		String billSrlNo = hash.getString("strBillSrlNo");
		
		types.addElement("String");
		types.addElement("String");
		types.addElement("String");
		types.addElement("String");
		types.addElement("long");
		types.addElement("String");
		values.addElement(bank);
		values.addElement(branch);
 		values.addElement(billChequeType);
		values.addElement(billScheme);
		values.addElement(new Long(batchNo));
		values.addElement(billSrlNo);
		try{
			rs=dataCtlr.getRowSet(queryNo,types,values);
			//To Check Whether any Records Found In RlsnBatchDetail or Not	
			try {
				validatorCtlr.valCheckRowSet(rs);
				}catch(Exception e){
				throw new Exception("Record Not Found in RlsnBatchDetail");
				}
			}catch(Exception e){
				throw new Exception(e.getMessage());
			}		
		return(rs);
		}

		/**
		 * Looks up BillStatusHist rows by key, batch, action and date. The eight values must stay
		 * in the order of the ? placeholders. The date is bound as a java.sql.Date, not as text.
		 */
		public RowSet getRSBillStatusHist(DHash hash)
		throws Exception {
			int queryNo = 291;
			RowSet rs=null;
			Vector types = new Vector();
			Vector values = new Vector();
	
			String bank = hash.getString("strBank");
			String branch = hash.getString("strBranch");
			String billChequeType = hash.getString("strBillChequeType");
			String billScheme = hash.getString("strBillScheme");
			String billSrlNo = hash.getString("strBillSrlNo");
			long batchNo = hash.getLong("lngBatchNo");
			
			String query = "Select * from BillStatushist where bank=? and branch=? and BillChequeType=? and BillScheme=? and  BillSrlNo=? and RlsnBatchNo=? and Action=? and ActionDate=?";
			String billStatus = hash.getString("strBillStatus");
			SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
			Date currDate=(Date)hash.getDate("dtCurrentDate");
			String strCurrDate=sdf.format(currDate);

			Object sqlPara[]={bank,branch,billChequeType,billScheme,billSrlNo,new Long(batchNo),billStatus,currDate};
			try{
				rs=getDataMgr().getRowSet(query,sqlPara);
				try{
					validatorCtlr.valCheckRowSet(rs);
				}catch(Exception e){
					// The outer catch rewraps this, so callers always get an EJBException that
					// keeps only the message.
					throw new EJBException("Record Not Found in BillStatusHist");
				}
			}catch(Exception e){
				throw new EJBException(e.getMessage());
			}		

			return(rs);
		}

		/**
		 * Posts an instant-credit voucher from the first bills-register row. It validates, posts
		 * the credit and charge entries, updates AccountMaster and the bills register, then
		 * records action "I". It returns the account number, batch number and charge total.
		 */
		public DHash createVoucher(DHash hash, RowSet rsBillsRegister, ArrayList chgList)
		throws Exception {
			
			double dblBaseCrRate=1.0, totAmt=0.0;		
			RowSet rsBills = null , rsBillsChrgs = null, rsBillChrgAmt = null;
			String strBank = null, strBranch = null, strBillChequeType=null, strBillScheme=null, strBillSrlNo = null, strBaseCurrCode = null, strUserId=null, strInstantCredit = null, strWaiverReason = null;
			String strCustomerModule = null, strCustomerScheme = null, strCustomerAcctNo = null;
			String strAction = null, strBillSrlNoKey = "";
			String strExcpCode = "", strCustAccExcp = "";
			String strCustAmtExcp = "";
			String strBillChgsModule = null, strBillChgsScheme = null, strBillChargeCode = null, strBillChgAcctNo = null;
			long lngCustAccIsn = 0, lngBatchNo = 0;
			double dblBillChgAmt = 0.0;
			Date dtCurrentDate = null;
			// counters of exception statuses found
			int intAccExcpCount = 0, intAmtExcpCount = 0;
			/* charges variables */
			DHash chgHash = null;
			BillStatusHist billStatusHist = null;
			DHash retBatchDetailsPrkey =new DHash();
		 	double dblChargedAmount =0.0, dblCalculatedAmt=0.0;
			try{
				strBank = hash.getString("strBank");  
				strBranch = hash.getString("strBranch");  
				strBillChequeType = hash.getString("strBillChequeType");  
				strBillScheme = hash.getString("strBillScheme");  
				strBillSrlNo = hash.getString("strBillSrlNo");
				strBaseCurrCode = hash.getString("strBaseCurrency"); 
				strUserId = hash.getString("strUserId");
				// Reads the key dtCurrentDay, not dtCurrentDate as the other methods do, so
				// callers of this method must set that key.
				dtCurrentDate = (Date)hash.getDate("dtCurrentDay");
				strInstantCredit = hash.getString("strInstantCredit");
				strWaiverReason = hash.getString("strWaiverReason");
				rsBills = rsBillsRegister;
				// Only the first row of the register is used. Rewinding makes the read independent
				// of where the caller left the cursor.
				rsBills.beforeFirst();
				rsBills.next();

				strCustomerModule = rsBills.getString("CUSTOMERMODULE") ;
				strCustomerScheme = rsBills.getString("CUSTOMERSCHEME") ;
				strCustomerAcctNo = rsBills.getString("CUSTOMERACCTNO") ;
				lngCustAccIsn = rsBills.getLong("CUSTOMERACCTISN") ;
				dblBillChgAmt = rsBills.getDouble("BILLAMOUNT") ;
				strBillSrlNoKey = rsBills.getString("BILLSRLNO"); 

				retBatchDetailsPrkey.putString("strAccountNo",strCustomerAcctNo);
						
				DHash crValHash = new DHash();
				crValHash.putString("strBank", strBank);
				crValHash.putString("strBranch", strBranch);
				crValHash.putString("strBillScheme", strBillScheme);
				crValHash.putString("strBillChequeType", strBillChequeType);
				rsBillChrgAmt = getBillSchemeInfo(crValHash);
				rsBillChrgAmt.beforeFirst();
				rsBillChrgAmt.next();
				String strInstAccModuleCD = rsBillChrgAmt.getString("INSTCRMODULE");
				String strInstAccSchemeCD = rsBillChrgAmt.getString("INSTCRSCHEME");
				String strInstAccNoCD = rsBillChrgAmt.getString("INSTCRACCNO");
				long lngInstAccISNCD = rsBillChrgAmt.getLong("INSTCRGLISN");

				// One batch number is taken before any entry is written. The contra, credit and
				// charge entries, the charge history and the returned hash all share it.
				lngBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);

				chgHash=new DHash(); 
				chgHash.putString("strBillChequeType",strBillChequeType);
				chgHash.putString("strBillScheme",strBillScheme);
				chgHash.putString("strCustomerID","");
				chgHash.putLong("lngCustomerISN",lngCustAccIsn);
				chgHash.putLong("lngBatchNo",lngBatchNo);
				chgHash.putDouble("dblAmount",dblBillChgAmt);
				chgHash.putString("strCurrencyCode",strBaseCurrCode );
				chgHash.putString("strCurrencyCode",strBaseCurrCode );
				chgHash.putDouble("dblExchangeRate",dblBaseCrRate);
				chgHash.putString("strBank",strBank);
				chgHash.putString("strBranch",strBranch);
				chgHash.putString("strUserId",strUserId);
				chgHash.putDate("dtBatchDate",dtCurrentDate);
				createContraTxn(chgHash,rsBillChrgAmt);
				String strModuleProdType = ((String)(mainCtlr.getModuleInfo(strCustomerModule, strBank)).get("ProductType"));
				String strBaseTxn = "D";
				ArrayList CrLAcctList = new ArrayList();
				
				// account validation of the customer account, skipped for OT products
				if(!strModuleProdType.equalsIgnoreCase("OT")){
					// Element 0 holds the exception codes and element 1 holds the statuses,
					// matched by index.
					CrLAcctList=mainCtlr.checkAccountValidation(strBank,strBranch,strCustomerModule,strCustomerScheme,strCustomerAcctNo,lngCustAccIsn,strBaseTxn);
					Vector crExcp_Codes = (Vector)CrLAcctList.get(0);
					Vector crExcp_Status = (Vector)CrLAcctList.get(1);
					for(int i=0;i<crExcp_Codes.size();i++){
						String csExcp_Code = (String) crExcp_Codes.elementAt(i);
						String strAccExcp_Status = (String) crExcp_Status.elementAt(i);
						// Only a non-empty status counts as an exception. Statuses are
						// comma-joined, so "A1", "" and "A2" give "A1,A2".
						if(!(strAccExcp_Status == "")){
							intAccExcpCount++;
							if (strCustAccExcp == "") {
								strCustAccExcp = strAccExcp_Status;
							}
							else
								strCustAccExcp = strCustAccExcp + "," + strAccExcp_Status ;
						}
					}
				}
				String strExcp_Status ="";
				Hashtable htblAccPara = null;
				htblAccPara = new Hashtable();	
				htblAccPara.put("UserCode",strUserId);	
				htblAccPara.put("Bank",strBank);
				htblAccPara.put("Branch",strBranch);
				
				htblAccPara.put("Module",strCustomerModule);
				htblAccPara.put("Scheme",strCustomerScheme);
				htblAccPara.put("AcctNo",strCustomerAcctNo);
				htblAccPara.put("AcctISN",new Long(lngCustAccIsn));
				
				ArrayList al = null;
				try{
					// The bill amount is passed as both amount arguments.
					al = mainCtlr.checkAmtValidation(htblAccPara,new Double(dblBillChgAmt).doubleValue(),strBaseTxn,new Double(dblBillChgAmt).doubleValue());
				}catch(Exception e){
					throw e;
				}
				Vector crExcp_Codes =  (Vector)al.get(0);
 			    Vector crExcp_Status = (Vector)al.get(1);
				for(int i=0;i<crExcp_Codes.size();i++){
					String csExcp_Code = (String) crExcp_Codes.elementAt(i);
					strExcp_Status = (String) crExcp_Status.elementAt(i);
					if(!(strExcp_Status == "")){
						intAmtExcpCount++;
						if (strCustAmtExcp == "") {
							strCustAmtExcp = strExcp_Status;
						}
						else
							strCustAmtExcp = strCustAmtExcp + "," + strExcp_Status ;
					}
				}
				// The account and amount exception lists are joined with no separator. For
				// example, "A1,A2" and "M1" give "A1,A2M1".
				strExcpCode = strCustAccExcp+strCustAmtExcp;
					
								
				DHash batchPara = new DHash();

				batchPara.putLong("lngBatchNo",lngBatchNo);
				batchPara.putString("strBank",strBank);
				batchPara.putString("strBranch",strBranch);
				batchPara.putString("strUserId",strUserId);
				batchPara.putString("strBillChequeType",strBillChequeType);
				batchPara.putString("strBillScheme",strBillScheme);
				batchPara.putString("strInstrModule",strCustomerModule);
				batchPara.putString("strInstrScheme",strCustomerScheme);
				batchPara.putString("strInstrAccno",strCustomerAcctNo);
				batchPara.putLong("lngInstrAccountISN",lngCustAccIsn);
				batchPara.putString("strCustModule",strInstAccModuleCD);
				batchPara.putString("strCustScheme",strInstAccSchemeCD);
				batchPara.putString("strCustAccountNo",strInstAccNoCD);
				batchPara.putLong("lngCustAcctISN",lngInstAccISNCD);
				batchPara.putString("strBaseCurrency",strBaseCurrCode);
				batchPara.putDouble("dblAmount",dblBillChgAmt);
				batchPara.putDate("dtBatchDate",dtCurrentDate);
				// Bill-amount entry: the customer account is the instrument side and the scheme's
				// instant-credit account is the counter side. Charge entries below swap roles,
				// with the charge GL account as instrument and the customer account as counter.
				batchPara.putString("strInd","TRCR");
				batchPara.putString("strExcpCode",strExcpCode);
							
					createNormalIntTrans(batchPara);
					// charge entries start at index 3 of the list
					for (int i =3; i <= chgList.size()-1 ; i++ ){
							DHash dhChgsHash=(DHash) chgList.get(i);
							String strChgBank=dhChgsHash.getString("strBank");
							String strChgBranch=dhChgsHash.getString("strBranch");
							String strChgBillChequeType=dhChgsHash.getString("strBillChequeType");
							String strChgBillScheme=dhChgsHash.getString("strBillScheme");
							strBillChargeCode = dhChgsHash.getString("strChargeCode");
							dblChargedAmount = dhChgsHash.getDouble("dblActAmount");
							dblCalculatedAmt = dhChgsHash.getDouble("dblCalculatedAmt");
							String strChgBillSrlNo=dhChgsHash.getString("strBillSrlNo");
																
							strAction=dhChgsHash.getString("Option");
									
							DHash filBillCharge = new DHash();
							filBillCharge.putString("strBank",strChgBank);
							filBillCharge.putString("strBranch",strChgBranch);
							filBillCharge.putString("strBillChequeType",strChgBillChequeType);
							filBillCharge.putString("strBillScheme",strChgBillScheme);
							filBillCharge.putString("lngBillSrlNo",strChgBillSrlNo);
							filBillCharge.putString("strChargeCode", strBillChargeCode);
						
							rsBillsChrgs = getBillChargesInfo(filBillCharge);
	
							rsBillsChrgs.beforeFirst();
							rsBillsChrgs.next();
							strBillChgsModule = rsBillsChrgs.getString("GLACCOUNTMODULE");
							strBillChgsScheme = rsBillsChrgs.getString("GLACCOUNTSCHEME");
							strBillChgAcctNo = rsBillsChrgs.getString("GLACCOUNTNO");
							long strBillChgAcctIsn = rsBillsChrgs.getLong("GLACCOUNTISN");	
													
								Hashtable htbl = null;
								htbl = new Hashtable();	
								htbl.put("UserCode",strUserId);	
								htbl.put("Bank",strBank);
								htbl.put("Branch",strBranch);
								
								htbl.put("Module",strCustomerModule);
								htbl.put("Scheme",strCustomerScheme);
								htbl.put("AcctNo",strCustomerAcctNo);
								htbl.put("AcctISN",new Long(lngCustAccIsn));
								
								ArrayList chgAmtList = null;
								try{
									chgAmtList = mainCtlr.checkAmtValidation(htbl,new Double(dblChargedAmount).doubleValue(),strBaseTxn,new Double(dblChargedAmount).doubleValue());
								}catch(Exception e){
									throw e;
								}
								Vector crExcp_Cod =  (Vector)chgAmtList.get(0);
				 			    Vector crExcp_Stat = (Vector)chgAmtList.get(1);
								for(int j=0;j<crExcp_Cod.size();j++){
									String csExcp_Cd = (String) crExcp_Cod.elementAt(j);
									strExcp_Status = (String) crExcp_Stat.elementAt(j);
									if(!(strExcp_Status == "")){
										intAmtExcpCount++;
										if (strCustAmtExcp == "") {
											strCustAmtExcp = strExcp_Status;
										}
										else
											strCustAmtExcp = strCustAmtExcp + "," + strExcp_Status ;
									}
								}
								strExcpCode = strExcpCode+strCustAmtExcp;

								DHash sBatchPara = new DHash();

								sBatchPara.putLong("lngBatchNo",lngBatchNo);
								sBatchPara.putString("strBank",strChgBank);
								sBatchPara.putString("strBranch",strChgBranch);
								sBatchPara.putString("strUserId",strUserId);
								sBatchPara.putString("strBillChequeType",strChgBillChequeType);
								sBatchPara.putString("strBillScheme",strChgBillScheme);
								sBatchPara.putString("strInstrModule",strBillChgsModule);
								sBatchPara.putString("strInstrScheme",strBillChgsScheme);
								sBatchPara.putString("strInstrAccno",strBillChgAcctNo);
								sBatchPara.putLong("lngInstrAccountISN",strBillChgAcctIsn);
								sBatchPara.putString("strCustModule",strCustomerModule);
								sBatchPara.putString("strCustScheme",strCustomerScheme);
								sBatchPara.putString("strCustAccountNo",strCustomerAcctNo);
								sBatchPara.putLong("lngCustAcctISN",lngCustAccIsn);
								sBatchPara.putString("strBaseCurrency",strBaseCurrCode);
								sBatchPara.putDouble("dblAmount",dblChargedAmount);
								sBatchPara.putDate("dtBatchDate",dtCurrentDate);
								sBatchPara.putString("strExcpCode",strExcpCode);
								sBatchPara.putString("strInd","TRDR");
								createNormalIntTrans(sBatchPara);
		
						// totAmt sums only the charged amounts, not the bill amount. For example,
						// charges of 25.0 and 10.5 give 35.5, which feeds AccountMaster, the bills
						// register and the result.
						totAmt += dblChargedAmount;
						DHash histParaHash=new DHash();
						histParaHash.putString("strBank",strChgBank);
						histParaHash.putString("strBranch",strChgBranch);
						histParaHash.putString("strBillChequeType",strChgBillChequeType);
						histParaHash.putString("strBillScheme",strChgBillScheme);
						histParaHash.putString("strBillSrlNo",strChgBillSrlNo);
						histParaHash.putString("strChargeCode",strBillChargeCode);
						histParaHash.putDouble("dblCalculatedAmount", dblCalculatedAmt);
						histParaHash.putDouble("dblChargedAmount",dblChargedAmount);
						// Charge history always records waiver reason "I". The caller's
						// strWaiverReason goes only to the bills register.
						histParaHash.putString("strWaiverReason", "I");
						histParaHash.putDate("dtCurrentDate",dtCurrentDate);
						histParaHash.putLong("lngBatchNo",lngBatchNo);
						int intChgStatus = addBillChargeHist(histParaHash);
						}
							
							//updating AccountMaster

							DHash upHash = new DHash();
							upHash.putLong("lngAccountISN",lngCustAccIsn);
							upHash.putString("strInstantCredit",strInstantCredit);
							upHash.putDouble("dblBillAmount",dblBillChgAmt);
							upHash.putDouble("dblTotalAmount",totAmt);
														
							int intUpdateCustAcct = updateAccountMaster(upHash);
														
							// If no AccountMaster row is updated, the voucher stops here, after
							// the entries above have already been written in this call.
							if (intUpdateCustAcct == 0){
								throw new EJBException("\n Could not Update Data in AccountMaster\n");
							}						
															
							DHash hashBills = new DHash();
							hashBills.putString("strInstantCredit",strInstantCredit);
							hashBills.putLong("lngTempBatchNo",lngBatchNo);
							hashBills.putDouble("dblTotalAmount",totAmt);
							hashBills.putString("strBank",strBank);
							hashBills.putString("strBranch",strBranch);
							hashBills.putString("strBillChequeType",strBillChequeType);
							hashBills.putString("strBillScheme",strBillScheme);
							hashBills.putString("strSrlNo",strBillSrlNo);						
							hashBills.putDate("dtInstantCreditDate",dtCurrentDate);
							hashBills.putString("strWaiverReason",strWaiverReason);
							//updating bills register
							int intUpdateBills = updateBillRgstr(hashBills);
							if(intUpdateBills == 0){
								throw new EJBException("\n Could not Update Data in Bills Register\n");
							}
							//inserting into BillStatushist
							billStatusHist=new BillStatusHist();
							billStatusHist.setBank(strBank);
							billStatusHist.setBranch(strBranch);
							billStatusHist.setBillChequeType(strBillChequeType);
							billStatusHist.setBillScheme(strBillScheme);
							billStatusHist.setBillSerialNo(strBillSrlNo);
							billStatusHist.setAction("I");
							billStatusHist.setActionAmount(dblBillChgAmt);
							billStatusHist.setActionDate(dtCurrentDate);
							billStatusHist.setActionUserId(strUserId);
							try {
								getDataMgr().insertPO(billStatusHist);   //insert into BillStatusHist table
							} catch (SQLException e) { 
								// The table name goes into the error. The outer catch then rewraps
								// this error.
								throw new DMEjbException(new ExCode("error.ins.table", new Object[]{billStatusHist.getTableName()}), e);
							}
			}catch (Exception e){
				throw new javax.ejb.EJBException (
					"Failure in Instant Credit Voucher After authorisation : " + e.getMessage());
			}
			// Reached only on success. strAccountNo was already set before validation began.
			retBatchDetailsPrkey.putLong("lngBatchNo",lngBatchNo);
			retBatchDetailsPrkey.putDouble("dblTotalAmount",totAmt);

			return retBatchDetailsPrkey;
		}

		/**
		 * Fetches scheme settings through query 2034 (bank, branch, cheque type, scheme). If no
		 * rows are found, it throws an EJBException naming the scheme.
		 */
		public RowSet getBillSchemeInfo(DHash hash)
		throws Exception {
			int queryNo = 2034;
			RowSet rs=null;
			Vector types = new Vector();
			Vector values = new Vector();

			types.add("String");
			types.add("String");
			types.add("String");
			types.add("String");

			values.add(hash.getString("strBank"));
			values.add(hash.getString("strBranch"));
			values.add(hash.getString("strBillChequeType"));
			values.add(hash.getString("strBillScheme"));
						
			rs=dataCtlr.getRowSet(queryNo,types,values);
						
			//Check whether any Records Found or Not
			try {
				validatorCtlr.valCheckRowSet(rs);
			}catch(Exception e){
				throw new javax.ejb.EJBException(
						"\nNo Records found with BillScheme : " + hash.getString("strBillScheme"));
			}	
			// Rewound so callers can start with next().
			rs.beforeFirst();
			return(rs);
		}


	}
