package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.loans.ApplicationInwardInfo;
import dm.persist.loans.BorrowerInfo;
import dm.persist.loans.CaseMaster;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean for term loan charge postings, case inward records and borrower details. Data
 * access goes through numbered queries that take a vector of type names and a parallel vector of
 * values, which must match in length and order.
 */
public class TermLoanCtlrEJB implements SessionBean {

	/**
	 * Used as a key in both contents and the transaction contents.
	 */
	private final String termLoanCode = "TL";
	private final String demandLoanCode = "DL";
	private final String creditCode = "C";
	private final String entryTypeCode = "E";

	private MainCtlr mainCtlr;


	/**
	 * <p>
	 * Generates transfer transactions for the given charges and, unless
	 * "FROM" is given, records each charge in the early closure details.
	 * </p>
	 *
	 * @param charges
	 *            ArrayList whose size gives the number of charges.
	 * @param chargeType
	 *            ArrayList containing HashMaps for different Chargetypes.
	 * @param contents
	 *            Hashtable containing Bank,Branch,Module,Scheme and AcctNo.
	 * @param transBatchNo
	 *            Transaction batch number
	 * @param ProcessingFeeChkFlag
	 *            "Y" to also post the debit entry
	 *
	 * @return the given transaction batch number
	 */

	private long postChargeEntries(ArrayList charges,
	    ArrayList chargeType,
	    Hashtable contents,
	    long transBatchNo,
	    String ProcessingFeeChkFlag) throws Exception {

		String user = (String) contents.get("strUser");

		DataCtlr dataCtlr = null;
		MaintainIntTables maintainInt = null;
		DDAccountClosingCtlr ddaCtlr = ((dm.ejb.accounts.DDAccountClosingCtlrHome) EJBHomeCache.
		    getHome("DDAccountClosingCtlr")).create();

		TransactionGenerator transObj = new TransactionGenerator();
		SearchCtlr searchCtlrObj = ((SearchCtlrHome) EJBHomeCache.getHome("SearchCtlr")).
		    create();

		Hashtable accountsHash = new Hashtable();

		long transNo = 0;
		double AcctNetAmount = 0;
		double calucatedAmt = 0;

		accountsHash.put("Bank", (String) contents.get("Bank"));
		accountsHash.put("Branch", (String) contents.get("Branch"));
		accountsHash.put("Module", (String) contents.get("Module"));
		accountsHash.put("Scheme", (String) contents.get("Scheme"));
		accountsHash.put("AccountNo", (String) contents.get("AcctNo"));
		accountsHash.put("AccountISN", contents.get("AcctISN"));
		accountsHash.put("UserCode", user);

		String bankCode = (String) contents.get("Bank");
		String branchCode = (String) contents.get("Branch");
		String strModule = (String) contents.get("Module");
		String strScheme = (String) contents.get("Scheme");
		String strAcctNo = (String) contents.get("AcctNo");
		// AcctISN must be a Long, and a missing entry throws NullPointerException.
		long acctIsn = ( (Long) (contents.get("AcctISN"))).longValue();
		String remoteBranchCr = "";
		String remoteTxnIdCr = "";
		String remoteTransId = "";


		String particulars1 = "" ;
		String particulars2 = "" ;

		String cctyCode="";
		double ctyRate=0;


		String module = "";
		String scheme = "";
		String acctNo = "";
		String chargeCode ="";
		String description = "";

		if (charges.size() > 0) {

			//Generating Transfer transaction generation For Processing  Fee Charges

			for (int s = 0; s < charges.size(); s++) {

				String generateTxn = "TRUE";

				HashMap allChargeMap = new HashMap();
				allChargeMap = (HashMap) chargeType.get(s);

				// Each charge is read from chargeType at the same index, and charges only supplies
				// the count, so chargeType must have at least as many entries. The Double is
				// unboxed, so a missing "ChargeAmountNew" throws NullPointerException.
				double chargeAmountNew = (Double) allChargeMap.get("ChargeAmountNew");
				// The GL account comes from the map's "GLModule", "GLScheme" and "GLAccountNo"
				// keys, held in chargeAccBranch, chargeAccModule and chargeAccScheme and sent on
				// as module, scheme and account number. chargeAccNo holds the charge code used in
				// the particulars.
				String chargeAccBranch=(String)allChargeMap.get("GLModule");
				String chargeAccModule=(String)allChargeMap.get("GLScheme");
				String chargeAccScheme=(String)allChargeMap.get("GLAccountNo");
				String chargeAccNo=(String)allChargeMap.get("ChargeCode");
				String chargeDesc=(String)allChargeMap.get("Description");



				// A zero or negative amount posts nothing here, but the charge is still recorded
				// below when "ChargeAmount" is positive.
				if (chargeAmountNew > 0) {

					DHash given = new DHash();
					given.putString("strBank", bankCode);
					given.putString("strBranch", branchCode);
					given.putString("strModule",chargeAccBranch );
					given.putString("strScheme",chargeAccModule);
					given.putString("strAccountNo",chargeAccScheme );


					RowSet glInfo = null;
					try {
						// Any lookup failure is reported as missing GL details, and the original
						// exception is replaced.
						glInfo = searchCtlrObj.getGLInfo(given);
					}
					catch (Exception e) {
						throw new Exception(
						    "No general Ledger Details found for Charges AT " + bankCode +
						    " and " + branchCode);
					}
					// Only the first row of the GL lookup is used, and its AccountISN becomes the
					// ISN of the credit side.
					glInfo.beforeFirst();
					glInfo.next();

					long acctISN = glInfo.getLong("AccountISN");

					// Particulars take the form "By:<charge code>/<description>" for the credit
					// and "To:<charge code>/<description>" for the debit.
					String particular1 = "By:" + chargeAccNo +"/" +
					    chargeDesc;
					String particular2 = "To:" + chargeAccNo +"/" +
					    chargeDesc;


					Hashtable glContents = new Hashtable();
					glContents.put("Bank", bankCode);
					glContents.put("Branch", branchCode);
					glContents.put("Module", chargeAccBranch);
					glContents.put("Scheme", chargeAccModule);
					glContents.put("AccountNo",chargeAccScheme );
					glContents.put("AccountISN", new Long(acctISN));

					// The remote branch and transaction id are copied into both the GL side and
					// the loan account side, so both legs carry the same values. The credit-side
					// id is set empty. contents does not change inside the loop, so every charge
					// gets the same values.
					if (contents.containsKey("remoteTrans")) {
						remoteBranchCr = (String) contents.get("remoteBranchCr");
						remoteTransId = (String) contents.get(
						    "remoteTransID");
						glContents.put("remoteBranchCr",
						    (String) contents.get("remoteBranchCr"));
						glContents.put("remoteTransID",
						    (String) contents.get("remoteTransID"));
						glContents.put("remoteTxnIdCr", "");
						glContents.put("remoteTrans", "true");

						accountsHash.put("remoteBranchCr",
						    (String) contents.get("remoteBranchCr"));
						accountsHash.put("remoteTransID",
						    (String) contents.get("remoteTransID"));
						accountsHash.put("remoteTxnIdCr", "");
						accountsHash.put("remoteTrans", "true");
					}

					// Charges are posted at a rate of 1, so no currency conversion is applied.
					double exchangeRate = 1;

					Hashtable tcContents = new Hashtable();
					tcContents.put("TransBatchNo", new Long(transBatchNo));
					tcContents.put("InterestAmount",new Double(chargeAmountNew));
					tcContents.put("ExRate", new Double(exchangeRate));
					// Whatever contents holds under the term loan code "TL" is passed on under the
					// same key.
					tcContents.put(this.termLoanCode,(String)contents.get(this.termLoanCode));


					// With "Y", the loan account is first debited with the "To:" particulars, and
					// the same account hash is passed as both sides. The flag must not be null,
					// since equalsIgnoreCase is called on it.
					if (ProcessingFeeChkFlag.equalsIgnoreCase("Y")) {
						tcContents.put("Particulars", particular2 );
						transObj.postInterestDebit(accountsHash,
						    accountsHash, tcContents, user);
					}

					// Every positive charge gets a transfer credit to its GL account. Its "By:"
					// particulars replace the debit particulars in the same tcContents.
					tcContents.put("Particulars",particular1);
					transObj.generateTransferCredit(accountsHash,
					    glContents, tcContents, user);
				}
			}

			//Unless called with "FROM", record every charge in the early closure details

			Hashtable jobMap = new Hashtable();

			// A "FROM" key in contents skips the early closure records. The postings above are
			// made either way.
			if (!contents.containsKey("FROM")) {

				for (int s = 0; s < charges.size(); s++) {

					String generateTxn = "TRUE";

					HashMap allChargeMap = new HashMap();
					allChargeMap = (HashMap) chargeType.get(s);

					// Both amounts are unboxed, so a missing "ChargeAmountNew" or "ChargeAmount"
					// throws NullPointerException.
					double chargeAmountNew = ( (Double) allChargeMap.
					    get("ChargeAmountNew")).doubleValue();
					 double chargeAmount = ( (Double) allChargeMap.
                                                      get("ChargeAmount")).doubleValue();
					description = (String) allChargeMap.get("Description");
					chargeCode =  (String) allChargeMap.get("ChargeCode");

					// A charge is recorded if either amount is positive. A charge that was
					// calculated but set to zero is still stored, with ChargesAmount 0 and
					// CalAmount holding the calculated value.
					if (chargeAmountNew > 0 || chargeAmount > 0 ) {
						Hashtable aHash = new Hashtable();
						aHash.put("Bank", bankCode );
						aHash.put("Branch",branchCode );
						aHash.put("Module",strModule);
                                                aHash.put("Scheme",strScheme);
                                                aHash.put("AccountNo",strAcctNo );
                                                aHash.put("AccountISN",new Long(acctIsn ));
                                                aHash.put("ChargeDesc",description);
                                                aHash.put("ChargeCode", chargeCode );
                                                aHash.put("CalAmount", new Double(chargeAmount)) ;
						aHash.put("ChargesAmount", new Double(chargeAmountNew));
                                                aHash.put("WaiverReason", "");
						// One row is inserted per charge, and only after all transactions have
						// been generated, so a failure here comes after the postings.
						ddaCtlr.insertEarlyClosureDetails(aHash) ;
					}
				}
			}
		}
		// The batch number is returned unchanged. Every posting above uses this same number.
		return transBatchNo;
	}



/**
	 * Get All the relevant informations of the given case no
	 *
	 * @param bank
	 *            Bank
	 * @param branch
	 *            Branch
	 * @param caseNo
	 *            Case Number
	 *
	 * @return ApplicationInwardInfo with all details
	 *
	 * @exception Exception
	 */

	public ApplicationInwardInfo getCaseDetails(String bank, String branch, String caseNo) throws
	    Exception {
		// The home is looked up by explicit server address and name, unlike the cached name lookup
		// used by the insert methods.
		DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", dm.ejb.utils.DMServers.SERVERIP,dm.ejb.utils.DMServers.PORTNO,dm.ejb.utils.DMServers.SERVERNAME)).
		    create();
		ApplicationInwardInfo applnInwardInfoObj = new ApplicationInwardInfo();
		CaseMaster caseMasterObj = new CaseMaster();

		RowSet subRS = null;
		Vector colNames = new Vector();
		Vector colVal = new Vector();


		RowSet rs = null;
		colNames.add("String");
		colNames.add("String");
		colNames.add("String");
		colVal.add(bank);
		colVal.add(branch);
		colVal.add(caseNo);

		try {
			// Query 9763 takes bank, branch and case number as three String parameters in that
			// order. Any failure surfaces as "No Details Found".
			rs = dataCtlrObj.getRowSet(9763, colNames, colVal);
		}
		catch (Exception ex) {
			throw new Exception("No Details Found For Entered Case Number !");
		}

		// A null or empty row set is treated as an unknown case number.
		if (rs != null && rs.first()) {
			// The cursor moves to the last row only to count rows and is returned to the first row
			// before any reading.
			rs.last();
			if (rs.getRow() == 0) {
				throw new Exception("No Details Found For Entered Case Number !");
			}

			rs.first();
                        colVal.clear();
			// This reuses the three String types already in colNames. Query 9766 looks up the
			// purpose description by bank, MIS code and MIS sub code from the case row.
			colVal.add(bank);
			colVal.add(rs.getString("MISCODE"));
		        colVal.add(rs.getString("MISSUBCODE"));
 		        subRS = dataCtlrObj.getRowSet(9766, colNames, colVal);
			// Purpose is left unset when this lookup returns null.
			if (subRS != null) {
				subRS.first();
				    String description = subRS.getString("DESCRIPTION");
				    applnInwardInfoObj.setPurpose(description);
                                    System.out.println("****12********inside getCaseDetails**********"+description);
                                    System.out.println("****12********inside getCaseDetails**********"+applnInwardInfoObj.getPurpose());
			}

			// Bank and branch come from the arguments, and every other field comes from the first
			// row.
			caseMasterObj.setBank(bank);
			caseMasterObj.setBranch(branch);
			caseMasterObj.setCaseNo(rs.getString("CASENO"));
			caseMasterObj.setCaseIsn(rs.getLong("CASEISN"));
			caseMasterObj.setCaseOpenDate(rs.getDate("CASEOPENDATE"));
			caseMasterObj.setStatusDate(rs.getDate("STATUSDATE"));
			caseMasterObj.setModule(rs.getString("MODULE"));
			caseMasterObj.setScheme(rs.getString("SCHEME"));
			caseMasterObj.setMisCode(rs.getString("MISCODE"));
			caseMasterObj.setMisSubCode(rs.getString("MISSUBCODE"));
			caseMasterObj.setDemandAmount(rs.getDouble("DEMANDAMOUNT"));
			caseMasterObj.setBorrowerName(rs.getString("BORROWERNAME"));
			applnInwardInfoObj.setProfession(rs.getString("PROFESSION"));
			applnInwardInfoObj.setInwardNumber(rs.getString("INWARDNO"));
			applnInwardInfoObj.setInwardDate(rs.getDate("INWARDDATE"));
			applnInwardInfoObj.setCaseMaster(caseMasterObj);
		}
		else {
			throw new Exception("No  Details Found For Entered Case Number !");
		}
		return applnInwardInfoObj;
	}



	/**
	 * Insert All the relevant informations of the given case Details
	 *
	 * @param applnInwardInfoObj
	 *            ApplicationInwardInfo
	 *
	 * @exception Exception
	 */

	public void insertApplicationInwardDetails(ApplicationInwardInfo applnInwardInfoObj) throws Exception {
	 ( (MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	 CaseMaster caseMasterObj = applnInwardInfoObj.getCaseMaster();
	 String user = "";
	 DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	 Vector columnNames = new Vector();
	 Vector columnValues = new Vector();
	 // The inward number is fetched outside the try, so a failure here reaches the caller, while
	 // failures in the writes below are only printed.
	 String inwardNo = this.getInwardNo(caseMasterObj.getBank(), caseMasterObj.getBranch());
	 try {
		 System.out.println("****1111111111111111111111**********in side try***********" );
		 // Dates are sent as strings with a two-digit day, an abbreviated month name and a
		 // four-digit year. SimpleDateFormat without a Locale takes the month name from the
		 // default locale.
		 SimpleDateFormat sdfInwardDate = new SimpleDateFormat("dd-MMM-yyyy");
		 String strInwardDate = sdfInwardDate.format(caseMasterObj.getCaseOpenDate());
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnValues.add(caseMasterObj.getBank());
		 columnValues.add(caseMasterObj.getBranch());
		 columnValues.add(caseMasterObj.getCaseNo());
		 columnValues.add(inwardNo);
		 columnValues.add(strInwardDate);
		 columnValues.add(caseMasterObj.getModule());
		 columnValues.add(caseMasterObj.getScheme());
		 // Seven String parameters: bank, branch, case number, inward number, inward date, module
		 // and scheme.
		 dataCtlrObj.addNewRecord(9781, columnNames, columnValues);
		 columnNames.clear();
		 columnValues.clear();

		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
     		 columnNames.add("String");
		 columnNames.add("String");
		 columnNames.add("String");
		 // Nine parameters: seven strings, an amount fixed at 0, and the case ISN as a long.
		 columnNames.add("double");
		 columnNames.add("long");
		 columnValues.add(caseMasterObj.getBank());
                 columnValues.add(caseMasterObj.getBranch());
		 columnValues.add(caseMasterObj.getCaseNo());
		 columnValues.add(inwardNo);
		 columnValues.add(strInwardDate);
		 columnValues.add(caseMasterObj.getUserId());
		 columnValues.add(applnInwardInfoObj.getPurpose());
		 columnValues.add(new Double(0));
		 columnValues.add(new Long(caseMasterObj.getCaseIsn()));

		 dataCtlrObj.addNewRecord(9762, columnNames, columnValues);
		 columnNames.clear();
		 columnValues.clear();

		 SimpleDateFormat sdfStatusDate = new SimpleDateFormat("dd-MMM-yyyy");
		 String strStatusDate = sdfStatusDate.format(caseMasterObj.getStatusDate());
		 // The status date and code "I" come first, and bank, branch and case number come last to
		 // select the row.
		 String strStatusCode = "I";
		 int refStatusUpdate = 0;

		 columnNames.addElement("String");
		 columnNames.addElement("String");
		 columnNames.addElement("String");
		 columnNames.addElement("String");
		 columnNames.addElement("String");

		 columnValues.addElement(strStatusDate);
		 columnValues.addElement(strStatusCode);
		 columnValues.addElement(caseMasterObj.getBank());
		 columnValues.addElement(caseMasterObj.getBranch());
		 columnValues.addElement(caseMasterObj.getCaseNo());

		 dataCtlrObj.updateRecord(9782, columnNames, columnValues);
      }
      catch (Exception e) {
	// Exceptions from the writes are printed and not rethrown, so the caller sees a normal return
	// even if only some records were written.
	System.out.println(e.getMessage());
      }
	}

	/**
	 * Reads INWARDNO from the first row of query 9780 for the bank and branch. It goes through the
	 * mainCtlr field, which must be set before this is called.
	 */
	private String getInwardNo(String bankCode, String branchCode) throws Exception {
		String inwardNo = "";
		RowSet rs = null;
		Vector colNames = new Vector();
		Vector colVal = new Vector();

		colNames.add("String");
		colNames.add("String");
		colVal.add(bankCode);
		colVal.add(branchCode);
		rs = mainCtlr.getGenericRowSet(9780, colNames, colVal);
		if (rs != null) {
			rs.first();
		}
		return rs.getString("INWARDNO");
	}

 /**
         * Get All the relevant informations of borrower
         *
   	 * @param bankCode
         *            Bank
	 * @param branchCode
         *            Branch
         * @param strCaseNo
         *            Case Number
         *
         * @return BorrowerInfo bearing all details.
         *
         * @exception Exception
         */

      public BorrowerInfo getBorrowerDtl(String bankCode, String branchCode,String strCaseNo) throws Exception {

        DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) new EJBHomeCache().
                                getHome("dm.ejb.common.DataCtlrHome",  "DataCtlr", dm.ejb.utils.DMServers.SERVERIP,dm.ejb.utils.DMServers.PORTNO,dm.ejb.utils.DMServers.SERVERNAME)).
                create();
	RowSet rs = null;

	Vector columnNames = new Vector();
	Vector columnValues = new Vector();
	BorrowerInfo brInfo = new BorrowerInfo();

 	columnNames.add("String");
	columnNames.add("String");
	columnNames.add("String");
	columnValues.add(bankCode);
	columnValues.add(branchCode);
	columnValues.add(strCaseNo);

 	try {
                    // Any query failure becomes "No Details Found !".
                    rs = dataCtlrObj.getRowSet(9789, columnNames, columnValues);
                }
		catch (Exception ex) {
                    throw new Exception("No Details Found  !");
                }

		// Only the first row is read.
		rs.first();
	        brInfo.setBank(bankCode);
                brInfo.setBranch(branchCode);
		brInfo.setCaseNo(rs.getString("CASENO"));
		brInfo.setInwardNo(rs.getString("INWARDNO"));
		brInfo.setCompany(rs.getString("NAMEOFCOMPANY"));
		brInfo.setAddress1(rs.getString("COMADDRESS1"));
		brInfo.setAddress2(rs.getString("COMADDRESS2"));
		brInfo.setAddress3(rs.getString("COMADDRESS3"));
		brInfo.setPhoneNo(rs.getString("COMPHONENO"));
		brInfo.setPhoneNo1(rs.getString("COMPHONENO1"));
		brInfo.setDepartment(rs.getString("DEPARTMENT"));
		brInfo.setDesignation(rs.getString("DESIGNATION"));
		brInfo.setTicketNo(rs.getString("TICKETNO"));
 		brInfo.setAnnualIncome(rs.getDouble("ANNUALINCOME"));
		brInfo.setMonthlySalary(rs.getDouble("MONTHLYSALARY"));
		brInfo.setShareHolderType(rs.getString("SHAREHOLDERTYPE"));
		brInfo.setShareHolderNo(rs.getInt("SHAREHOLDERNO"));
		brInfo.setTotalShares(rs.getLong("TOTALSHARES"));
		brInfo.setShareAmount(rs.getDouble("SHARESAMOUNT"));
		brInfo.setOwnfundbuss(rs.getDouble("OWNFUNDBUSS"));
                brInfo.setStockonhand(rs.getDouble("STOCKONHAND"));
                brInfo.setTotalDebit(rs.getDouble("TOTALDEBIT"));
                brInfo.setTotalCredit(rs.getDouble("TOTALCREDIT"));
                brInfo.setAvgSaleperMon(rs.getDouble("AVGSALEPERMON"));
                brInfo.setAvgPurchperMon(rs.getDouble("AVGPURCHPERMON"));
                brInfo.setBudgetedSales(rs.getDouble("BUDGETEDSALES"));
                brInfo.setBudgetedPurch(rs.getDouble("BUDGETEDPURCH"));

		return brInfo;
        }

	/**
         * Update the company  details  of the given borrower
         * @param brInfo BorrowerInfo contains borrower id  and the Updated Values
         */

        public void insertBorrowerCompanyDetails(BorrowerInfo brInfo) throws Exception {

	System.out.println("-----------in side -insertBorrowerCompanyDetails-----------------------------");
	DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
 try {
		int refStatusUpdate = 0;

		Vector columnNames = new Vector();
		Vector columnValues = new Vector();

		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");


		columnValues.addElement(brInfo.getCompany());
		columnValues.addElement(brInfo.getAddress1());
		columnValues.addElement(brInfo.getAddress2());
		columnValues.addElement(brInfo.getAddress3());
		columnValues.addElement(brInfo.getPhoneNo());
		columnValues.addElement(brInfo.getPhoneNo1());
		columnValues.addElement(brInfo.getDepartment());
		columnValues.addElement(brInfo.getDesignation());
		columnValues.addElement(brInfo.getTicketNo());
		columnValues.addElement(new Double(brInfo.getMonthlySalary()));
		columnValues.addElement(new Double(brInfo.getAnnualIncome()));
		columnValues.addElement(brInfo.getBank());
		columnValues.addElement(brInfo.getBranch());
		columnValues.addElement(brInfo.getCaseNo());
 		columnValues.addElement(brInfo.getInwardNo());

		// Fifteen parameters: nine company strings, then monthly salary and annual income, then
		// bank, branch, case number and inward number to select the row.
		dataCtlrObj.updateRecord(9790, columnNames, columnValues);
                System.out.println("-----------------end of 9789---------------------------") ;
	}
	catch (Exception ex) {
		// Update failures are printed and not rethrown. Only creating the DataCtlr bean can throw
		// to the caller.
		System.out.println(ex.getMessage());
	}
        }

	 /**
         * Update the share details  of the given borrower
         *
         * @param brInfo BorrowerInfo contains borrower id  and the Updated Values
         */

        public void insertBorrowerShareDetails(BorrowerInfo brInfo) throws Exception {

	System.out.println("----------in side -insertBorrowerShareDetails-------------------------------");
	DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
 	try {
		int refStatusUpdate = 0;

		Vector columnNames = new Vector();
		Vector columnValues = new Vector();

		columnNames.addElement("String");
		columnNames.addElement("int");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("String");
		columnNames.addElement("String");
 		columnNames.addElement("String");
		columnNames.addElement("String");

		columnValues.addElement(brInfo.getShareHolderType());
		columnValues.addElement(new Integer(brInfo.getShareHolderNo()));
		// TotalShares is a long and is widened to a double to match the declared type.
		columnValues.addElement(new Double(brInfo.getTotalShares()));
		columnValues.addElement(new Double(brInfo.getShareAmount()));
		columnValues.addElement(brInfo.getBank());
		columnValues.addElement(brInfo.getBranch());
		columnValues.addElement(brInfo.getCaseNo());
		columnValues.addElement(brInfo.getInwardNo());
		// Eight parameters: holder type, holder number, total shares and share amount, then the
		// four key fields.
		dataCtlrObj.updateRecord(9801, columnNames, columnValues);
	}
	catch (Exception ex) {
		// Update failures are printed and not rethrown.
		System.out.println(ex.getMessage());
	}
        }

	 /**
         * Update the business details  of the given borrower
         *
         * @param brInfo BorrowerInfo contains borrower id  and the Updated Values
         */

        public void insertBorrowerBusinessDetails(BorrowerInfo brInfo) throws Exception {

        System.out.println("----------in side insertBorrowerBusinessDetails-------------------------------------");
	DataCtlr dataCtlrObj = ((dm.ejb.common.DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
 	try {
		int refStatusUpdate = 0;

		Vector columnNames = new Vector();
		Vector columnValues = new Vector();

		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("double");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");
		columnNames.addElement("String");


		columnValues.addElement(brInfo.getCompany());
		columnValues.addElement(brInfo.getAddress1());
		columnValues.addElement(brInfo.getAddress2());
		columnValues.addElement(brInfo.getAddress3());
		columnValues.addElement(brInfo.getPhoneNo());
 		columnValues.addElement(brInfo.getPhoneNo1());
		columnValues.addElement(new Double(brInfo.getOwnfundbuss()));
		columnValues.addElement(new Double(brInfo.getStockonhand()));
		columnValues.addElement(new Double(brInfo.getAvgSaleperMon()));
		columnValues.addElement(new Double(brInfo.getAvgPurchperMon()));
                columnValues.addElement(new Double(brInfo.getTotalDebit()));
                columnValues.addElement(new Double(brInfo.getTotalCredit()));
		columnValues.addElement(new Double(brInfo.getBudgetedSales()));
                columnValues.addElement(new Double(brInfo.getBudgetedPurch()));

		columnValues.addElement(brInfo.getBank());
		columnValues.addElement(brInfo.getBranch());
		columnValues.addElement(brInfo.getCaseNo());
		columnValues.addElement(brInfo.getInwardNo());

		// Eighteen parameters: six company strings, eight amounts, then bank, branch, case number
		// and inward number to select the row.
		dataCtlrObj.updateRecord(9819, columnNames, columnValues);
                System.out.println("*------------------in side try* 9789--------------");
	}
	catch (Exception ex) {
		// Update failures are printed and not rethrown.
		System.out.println(ex.getMessage());
	}

	}


}
