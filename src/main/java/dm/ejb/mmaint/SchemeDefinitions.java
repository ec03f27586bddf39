/*
 * Serves the scheme definition screen through XML documents. getParameters reads a request, checks
 * that the bank's prerequisite master data and access are in place, and returns the rows the form
 * needs. setParameters copies request values into a Scheme object and inserts or updates it
 * through a data manager bean. Both public methods first create a DataCtlr bean and an
 * XMLProcessor in instance fields, and the private query helpers read those fields. The helpers
 * therefore only work while one of the two public methods is running. Failures caught in either
 * method come back as exception XML rather than as thrown exceptions.
 */
package dm.ejb.mmaint;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.Scheme;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Inherits escapeLiteral and valMasterAccess from Master and calls them below. The four instance
 * fields hold per-call beans and XML helpers that the public methods set and the private helpers
 * read. Overlapping calls on one instance would therefore share the same bean and parser.
 */
public class SchemeDefinitions extends Master {
	/**
	 * Created at the start of each public method from the cached home, and read by every private
	 * query helper to run its SQL. Both finally blocks set it back to null.
	 */
	private DataCtlr dataCtlr;

	/**
	 * Home looked up under the name DataCtlr. It is kept only long enough to call create and is
	 * cleared in the finally blocks.
	 */
	private DataCtlrHome dataCtlrHome;

	/**
	 * Parses the request and also builds the XML fragments and the final response. setParameters
	 * clears it in its finally block; getParameters leaves the last instance in place.
	 */
	private XMLProcessor xmlProcessor;

	/**
	 * Used only in getParameters, to combine the single scheme's rows with the MasterAccess rows
	 * for the caller's DBA level.
	 */
	private MasterXMLProcessor masterXmlProcessor;

    /**
     * Filled on the first MODIFY through loadClass and reused on later calls, so the class lookup
     * by name happens at most once per loaded class unless another thread races it.
     */
    public static Class schemeClass;

    /**
	 * Builds the XML needed to open the scheme definition form.
	 * 
	 * @param dps request XML
	 * @return response XML
	 */
	public String getParameters(String dps) throws Exception {
		// Request values default to the empty string so that the equalsIgnoreCase checks below
		// still work when a key is absent. For example, with no CHECK element eleCheck stays empty
		// and the else branch runs.
		String eleBank = "";
		String eleCheck = "";
		String eleDba = "";
		String otherRow = "";
		String strXMlModuleData = "";
		String strXMLSchemeData = "";
		String strXMLGlData = "";
		String strXMLRngData = "";
		String strXML = "";
		String strXMLUnshData="";
		String strXMlCrncy = "";
		String strQry = "";
        Object obj=null;
		try {
			// The bean must exist before any helper runs. If the lookup or create fails,
			// xmlProcessor may not be assigned yet, so the error document is built from a fresh
			// XMLProcessor instead.
			dataCtlrHome = (DataCtlrHome) EJBHomeCache
					.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();
			xmlProcessor = new XMLProcessor();
			masterXmlProcessor = new MasterXMLProcessor();
		} catch (Exception e) {
			return new XMLProcessor().generateExceptionXML(e);
		}
		try {

			// Parses the request and takes the map of child values under SCHEMEDEFINITIONS / NEW.
			// Later reads use its upper-case keys such as BANK, BRANCH, MODULE, SCHEME, DBA and
			// CHECK.
			xmlProcessor.setParseDoc(dps);
			HashMap hmSOTId = (HashMap) xmlProcessor
					.getChildElements("SCHEMEDEFINITIONS").get("NEW");

			// Read bank, DBA level and check flag from the request
			if (hmSOTId.containsKey("BANK"))
				eleBank = (String) hmSOTId.get("BANK");


			// DBA selects which MasterAccess rows accompany a single scheme in the else branch;
			// SUPER and DBA are the two levels recognised, compared without regard to case.
			if (hmSOTId.containsKey("DBA"))
				eleDba = (String) hmSOTId.get("DBA");

           
			// CHECK chooses between the list view (Y) and the single-scheme edit view (anything
			// else, including a missing key).
			if (hmSOTId.containsKey("CHECK"))
				eleCheck = (String) hmSOTId.get("CHECK");

			// List view path. The four prerequisites are tested in a fixed order, and the first
			// one that fails decides the error code. For example, a bank with module types but no
			// base rates gets NOBASERATE, even if it also lacks currencies.
			if (eleCheck.equalsIgnoreCase("Y")) {
				
				// Each has helper returns false both on a zero count and on any query exception,
				// so a database failure is reported with the same code as missing master data.
				if(hasModuleTypes(hmSOTId)==false){
					return xmlProcessor.generateExceptionXML(new Exception("NOMODULETYPES"));
				}				

				// Base rates are tested second, after module types, for the bank alone without a
				// branch filter.
				if(hasBaseRates(hmSOTId)==false){
					return xmlProcessor.generateExceptionXML(new Exception("NOBASERATE"));
				}			
				// The general ledger test is the only prerequisite filtered by branch as well as
				// bank, so a bank with ledgers only in other branches still gets NOGLDEFINED here.
				if(hasGeneralLedger(hmSOTId)==false){
						return xmlProcessor.generateExceptionXML(new Exception("NOGLDEFINED"));
					}				
				// Currencies are tested last among the data checks; a false result produces
				// NOCURRENCY.
				if(hasCurrencies(hmSOTId)==false){
							return xmlProcessor.generateExceptionXML(new Exception("NOCURRENCY"));
				}				
			
				// Access is checked only after all four data checks pass. A bank that lacks base
				// rates therefore sees NOBASERATE, never NOMASTERACCESS.
				if (valMasterAccess(eleBank, "SCHEMEDEFINITIONS") == false) {
					return xmlProcessor.generateExceptionXML(new Exception(
							"NOMASTERACCESS"));
				}
			  

				// fetchSchemeDefinitions rethrows query failures, so they reach the outer catch.
				// The other two fetch helpers return an empty fragment on error and the response
				// is still built.
				strXMLSchemeData = fetchSchemeDefinitions(hmSOTId);
				// Module types of the bank go to the list view alongside the scheme rows.
				strXMlModuleData = fetchModuleTypes(hmSOTId);
				// Range constraints supply the permitted INTHANDLEMETHOD codes and descriptions
				// for the form.
				strXMLRngData = fetchRangeConstraints(hmSOTId);
				// The response document is prepared only after every fetch has finished, and
				// fetchXML receives the fragments in this array order.
				xmlProcessor.setDatamateDoc();
				xmlProcessor.setTransaction("SCHEMEDEFINITIONS");

				return xmlProcessor.fetchXML(new String[] { strXMLSchemeData, strXMlModuleData,
						strXMLRngData});

			} else {
				// Edit view path. fetchScheme reads the one scheme matched by bank, branch, module
				// and scheme, and the DBA level then chooses the MasterAccess rows that go with
				// it.
				strXMLSchemeData = fetchScheme(hmSOTId);
				// SUPER reads rows with HOMODIFIABLE='Y' and DBA reads rows with HOMODIFIABLE='N'.
				// Any other level leaves strQry as the empty string.
				if (eleDba.equalsIgnoreCase("SUPER")) {
					strQry = "Select * from MasterAccess where Bank='"
							+ escapeLiteral(eleBank)
							+ "' AND TableName = 'SCHEMEDEFINITIONS' AND HOMODIFIABLE='Y'" ;
				}
				// Both tests run independently rather than as an if-else, but the two values
				// cannot both match, so at most one query string is assigned.
				if (eleDba.equalsIgnoreCase("DBA")) {
					strQry = "Select * from MasterAccess where Bank='"
							+ escapeLiteral(eleBank)
							+ "' AND TableName = 'SCHEMEDEFINITIONS' AND HOMODIFIABLE='N'" ;
				}

				// The access rows are combined with the scheme XML produced just above, so
				// fetchScheme has to run before generateMasterAccessXML.
				RowSet rsSysUser = dataCtlr.getRowSet(strQry);
				otherRow = masterXmlProcessor.generateMasterAccessXML(
						strXMLSchemeData, rsSysUser);
				// The row set is closed and released before the remaining lookups run on the same
				// bean.
				rsSysUser.close();
				rsSysUser = null;
				// GL accounts are those of the bank and branch whose module has product type OT;
				// the other lookups are bank-wide.
				strXMLGlData = fetchGeneralLedger(hmSOTId);
				strXMLUnshData = fetchModuleTypes(hmSOTId);
				
			//checking for Currencies of the bank
				strXMlCrncy = fetchCurrencies(hmSOTId);
				
		 		// Base rates are queried inline rather than through a helper, so a failure here
		 		// goes straight to the outer catch instead of producing an empty fragment.
		 		String qry = "SELECT BASECODE,DESCRIPTION from BASERATEMASTER where BANK='"+escapeLiteral(eleBank)+"'";
		 		RowSet rsBaseRate = dataCtlr.getRowSet(qry);
		 		// The rows are wrapped under the BASERATEMASTER element name, which is the fifth
		 		// fragment of the response.
		 		strXML = xmlProcessor.buildResultSet(rsBaseRate, "BASERATEMASTER");	
		 		rsBaseRate.close();
	 


				xmlProcessor.setDatamateDoc();
				xmlProcessor.setTransaction("SCHEMEDEFINITIONS");
			
               // Five fragments in fixed order: scheme with access rows, general ledger, module
               // types, currencies, base rates.
               return xmlProcessor.fetchXML(new String[] {otherRow,strXMLGlData,strXMLUnshData,strXMlCrncy,strXML});
				
				
			}
		} catch (Exception e) {
			// The trace is printed and the exception is turned into an error document, so callers
			// receive XML in every caught case rather than an exception.
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		}finally
		{
		 
			// Clearing the bean fields ends the window in which the helpers can query;
			// xmlProcessor and masterXmlProcessor keep their last values.
			obj=null;
			dataCtlrHome = null;
			dataCtlr = null;
		}
	}

	/**
	 * Inserts or modifies a scheme definition from the request XML.
	 * 
	 * @param dps request XML
	 * @return an empty string on success, otherwise the exception XML
	 */
	public String setParameters(String dps) throws Exception {
		// eleOperation decides between INSERT and MODIFY only at the very end, after the whole
		// Scheme is filled. strXML is never reassigned, so a successful save returns the empty
		// string.
		String eleOperation = null;
		String strXML = "";
		try {
			// The same bean setup as getParameters. A failed lookup or create returns exception
			// XML built from a fresh processor before any parsing starts.
			dataCtlrHome = (DataCtlrHome) EJBHomeCache
					.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();

			xmlProcessor = new XMLProcessor();
		} catch (Exception e) {
			return new XMLProcessor().generateExceptionXML(e);
		}
		try {

			// The request must carry a SCHEMEDEFINITIONS element with a NEW child; every value
			// below is read from that map.
			xmlProcessor.setParseDoc(dps);
			HashMap hmSOTId = (HashMap) xmlProcessor
					.getChildElements("SCHEMEDEFINITIONS").get("NEW");

			// A missing OPERATION is only dereferenced at the end. The null then makes
			// equalsIgnoreCase throw, and the error XML is returned after all the parsing work.
			eleOperation = (String) hmSOTId.get("OPERATION");

			String strTblName = "SCHEMEDEFINITIONS";
			HashMap hmRow = new HashMap();
			hmRow.put("TABLE", strTblName);
			

			
			hmSOTId.put("TABLE", strTblName);

			// The Scheme is filled property by property from the request map. Three patterns
			// repeat. Y/N flags are set false, set true on Y, and then named to forceUpdate.
			// Optional numbers are set only when present and non-blank. Text fields are copied as
			// given, so a missing key passes null.
			Scheme scheme=new Scheme();
			// Read from the mixed-case key strProdType, unlike every other value. It must be
			// present, because it is compared to TD further down.
			String strProdType = (String) hmSOTId.get("strProdType");
			
			// Both date strings are expected as day, month and year numbers joined by hyphens.
			// They are reparsed and reformatted below before being stored.
			String strImplementedDate = (String) hmSOTId.get("IMPLEMENTEDDATE");
			
			String strSkmDeactvtdDate = (String) hmSOTId.get("SKMDEACTVTDDATE");
			
			// A SimpleDateFormat built from a pattern alone uses the default locale, so the MMM
			// month abbreviation in the reformatted string follows the server's locale.
			SimpleDateFormat mdyFormat = new SimpleDateFormat("dd-MMM-yyyy");


			// Both dates default to the current time. They are replaced only when the matching
			// request string is non-empty, and the later setters read these Date variables, not
			// the strings.
			Date dtSkmDeactvtdDate = new Date();
			Date dtImpDate = new Date();
			
			
            // Branch, like bank, module and scheme further down, is one of the four key fields a
            // MODIFY uses to find the row to update.
            scheme.setBranch((String) hmSOTId.get("BRANCH"));
            
			scheme.setInterestAcctScheme((String) hmSOTId.get("INTACSCHEME"));
			
			scheme.setGlAcctNo((String) hmSOTId.get("GLACCOUNTNO"));
			
			// Direct flag reads like this one call equalsIgnoreCase on the map value, so the key
			// must be sent. A missing key throws NullPointerException, the outer catch turns it
			// into exception XML, and nothing is stored. Flags read through isFlagOn accept a
			// missing key and treat it as N.
			String strApplyPenalInterestOnInstallmentDefault = (String) hmSOTId.get("PNLINTINSTLMTDFLT");
			// Setting false first means any value other than Y or y, such as N or an empty string,
			// stores false.
			scheme.setApplyPenalInterestOnInstallmentDefault(false);
			if(strApplyPenalInterestOnInstallmentDefault.equalsIgnoreCase("Y"))
			     scheme.setApplyPenalInterestOnInstallmentDefault(true);
			// The property names passed to forceUpdate are mostly the setter name without set and
			// with a lower-case first letter. A few calls below start with an upper-case letter,
			// for example ReconciliationDrawalFacility and RenewalCharges.
			scheme.forceUpdate("applyPenalInterestOnInstallmentDefault");
			
			// Optional integers are checked for null and blank after trimming, but the untrimmed
			// value is what gets parsed. A value such as " 12" therefore passes the check and
			// makes parseInt throw NumberFormatException. A blank or missing value leaves the
			// property unset and unforced.
			if((String) hmSOTId.get("VRBLCMPNDNGFREQ")!=null)
				if (!(((String) hmSOTId.get("VRBLCMPNDNGFREQ")).trim().equals("")))
					scheme.setVariableCompoundingFreq(Integer.parseInt((String) hmSOTId.get("VRBLCMPNDNGFREQ")));
			// TDSAPPLICABLE follows the direct flag pattern, so it must be present in every save
			// request.
			String strTdsApplicable = (String) hmSOTId.get("TDSAPPLICABLE");
			scheme.setIsTdsApplicable(false);
			if(strTdsApplicable.equalsIgnoreCase("Y"))
			     scheme.setIsTdsApplicable(true);
			scheme.forceUpdate("isTdsApplicable");
			
			String strPreMatureDiscRate = (String) hmSOTId.get("PREMATUREDISCRATE");
			scheme.setIsPreMatureDiscoutRate(false);
			if(strPreMatureDiscRate.equalsIgnoreCase("Y"))
			     scheme.setIsPreMatureDiscoutRate(true);
			scheme.forceUpdate("isPreMatureDiscoutRate");
			
			String strLoanAgnOwnDepo = (String) hmSOTId.get("LOANAGNOWNDEPO");
			scheme.setIsLoanAgnOwnDepo(false);
			if(strLoanAgnOwnDepo.equalsIgnoreCase("Y"))
			     scheme.setIsLoanAgnOwnDepo(true);
			scheme.forceUpdate("isLoanAgnOwnDepo");
			
			String strConsiderIntPaid = (String) hmSOTId.get("CONSIDERINTPAID");
			scheme.setIsConsiderIntPaid(false);
			if(strConsiderIntPaid.equalsIgnoreCase("Y"))
			     scheme.setIsConsiderIntPaid(true);
			scheme.forceUpdate("isConsiderIntPaid");
			
			String strGrsPrdFormat = (String) hmSOTId.get("GRSPRDFORMAT");
			scheme.setIsGracePeriodForMaturity(false);
			if(strGrsPrdFormat.equalsIgnoreCase("Y"))
			 scheme.setIsGracePeriodForMaturity(true);
			scheme.forceUpdate("isGracePeriodForMaturity");
			
			// Amounts read with Double.parseDouble accept leading and trailing spaces, unlike the
			// parseInt and parseLong fields. A non-numeric value still throws and aborts the whole
			// save.
			if((String) hmSOTId.get("MAXCRFORNEWAC")!=null)
				if (!(((String) hmSOTId.get("MAXCRFORNEWAC")).trim().equals("")))
			             scheme.setMaxCreditForNewAcct(Double.parseDouble((String) hmSOTId.get("MAXCRFORNEWAC")));
			
			String strAllowTeller = (String) hmSOTId.get("ALLOWTELLER");
			scheme.setAllowTeller(false);
			if(strAllowTeller.equalsIgnoreCase("Y"))
			     scheme.setAllowTeller(true);
			scheme.forceUpdate("allowTeller");
			
			// Text values are copied unchecked, so an absent key sets null and an empty element
			// sets the empty string.
			scheme.setLastQtrDayOrMthPlusDays((String) hmSOTId.get("LSTQTRDORMPLUSD"));
			
			if((String) hmSOTId.get("NOOFFREECHQPRYR")!=null)
				if (!(((String) hmSOTId.get("NOOFFREECHQPRYR")).trim().equals("")))
			           scheme.setNumFreeChequesPerYear(Integer.parseInt((String) hmSOTId.get("NOOFFREECHQPRYR")));
			
			if((String) hmSOTId.get("MINBALCHQCHRGS")!=null)
				if (!(((String) hmSOTId.get("MINBALCHQCHRGS")).trim().equals("")))
			            scheme.setMinBalanceChequeCharges(Double.parseDouble((String) hmSOTId.get("MINBALCHQCHRGS")));
			
			if((String) hmSOTId.get("PRDFRACINPRTV")!=null)
				if (!(((String) hmSOTId.get("PRDFRACINPRTV")).trim().equals("")))
			             scheme.setPeriodForInoperativeAcct(Integer.parseInt((String) hmSOTId.get("PRDFRACINPRTV")));
			
			// ISN values are parsed as long. A value such as 3000000000 fits in a long but would
			// be out of range for parseInt.
			if((String) hmSOTId.get("EXCSINTPAIDACISN")!=null)
				if (!(((String) hmSOTId.get("EXCSINTPAIDACISN")).trim().equals("")))
			            scheme.setExcessInterestPaidAcctIsn(Long.parseLong((String) hmSOTId.get("EXCSINTPAIDACISN")));
			
			// Copied as free text; no list of permitted values is checked here.
			scheme.setLoanInterestApplyOnWhat((String) hmSOTId.get("LOANINTAPPLYON"));
			
			String strNeedSecurityDetails = (String) hmSOTId.get("SCRTYDTLSREQD");
			scheme.setNeedSecurityDetails(false);
			if(strNeedSecurityDetails.equalsIgnoreCase("Y"))
			     scheme.setNeedSecurityDetails(true);
			scheme.forceUpdate("needSecurityDetails");
			
			String strCalculateInterestRate = (String) hmSOTId.get("CLCLTINTRSTRATE");
			scheme.setCalculateInterestRate(false);
			if(strCalculateInterestRate.equalsIgnoreCase("Y"))
			     scheme.setCalculateInterestRate(true);
			scheme.forceUpdate("calculateInterestRate");
			
			if((String) hmSOTId.get("MINBALWOCHQCHRGS")!=null)
				if (!(((String) hmSOTId.get("MINBALWOCHQCHRGS")).trim().equals("")))
			             scheme.setMinBalanceWithoutChequeCharges(Double.parseDouble((String) hmSOTId.get("MINBALWOCHQCHRGS")));
			
			
			String strNeedEditReviewDate = (String) hmSOTId.get("ISEDITREVIEWDATE");
			scheme.setNeedEditReviewDate(false);
			if(strNeedEditReviewDate.equalsIgnoreCase("Y"))
			     scheme.setNeedEditReviewDate(true);
			scheme.forceUpdate("needEditReviewDate");
			
			// FIXEDMATURITYAMOUNT is parsed as a long, so a decimal value such as 1500.50 throws
			// NumberFormatException, unlike the Double-parsed amounts around it.
			if((String) hmSOTId.get("FIXEDMATURITYAMOUNT")!=null)
				if (!(((String) hmSOTId.get("FIXEDMATURITYAMOUNT")).trim().equals("")))
			     scheme.setFixedMaturityAmt(Long.parseLong((String) hmSOTId.get("FIXEDMATURITYAMOUNT")));
			
			if((String) hmSOTId.get("SUBACCOUNTLENGTH")!=null)
				if (!(((String) hmSOTId.get("SUBACCOUNTLENGTH")).trim().equals("")))
			             scheme.setSubAcctLength(Integer.parseInt((String) hmSOTId.get("SUBACCOUNTLENGTH")));
			
			scheme.setAcctSuffix((String) hmSOTId.get("ACCOUNTSUFFIX"));
			
			if((String) hmSOTId.get("LOCKINPERIOD")!=null)
				if (!(((String) hmSOTId.get("LOCKINPERIOD")).trim().equals("")))
			               scheme.setLockInPeriod(Integer.parseInt((String) hmSOTId.get("LOCKINPERIOD")));
			
			String strAllowTod = (String) hmSOTId.get("TODALLOWED");
			scheme.setAllowTod(false);
			if(strAllowTod.equalsIgnoreCase("Y"))
			     scheme.setAllowTod(true);
			scheme.forceUpdate("allowTod");
			
			// MODULE is another of the four key fields used to match the row when the operation is
			// MODIFY.
			scheme.setModule((String) hmSOTId.get("MODULE"));
			
			scheme.setDebitAssetAcctModule((String) hmSOTId.get("DRASSETACMODULE"));
			
			if((String) hmSOTId.get("XFRTOOVRDUEAFTER")!=null)
				if (!(((String) hmSOTId.get("XFRTOOVRDUEAFTER")).trim().equals("")))
			            scheme.setTransferToOverdueAfterDays(Integer.parseInt((String) hmSOTId.get("XFRTOOVRDUEAFTER")));
			
			String strSprtIntrstInAc = (String) hmSOTId.get("SPRTINTRSTINAC");
			scheme.setIsSeparateInterestInAcct(false);
			if(strSprtIntrstInAc.equalsIgnoreCase("Y"))
			     scheme.setIsSeparateInterestInAcct(true);
			scheme.forceUpdate("isSeparateInterestInAcct");
			
			String strAllowCashPayment = (String) hmSOTId.get("CASHPMTALLOWED");
			scheme.setAllowCashPayment(false);
			if(strAllowCashPayment.equalsIgnoreCase("Y"))
			     scheme.setAllowCashPayment(true);
			scheme.forceUpdate("allowCashPayment");
			
			if((String) hmSOTId.get("MORACISN")!=null)
				if (!(((String) hmSOTId.get("MORACISN")).trim().equals("")))
			             scheme.setMoratoriumAcctIsn(Long.parseLong((String) hmSOTId.get("MORACISN")));
			
			scheme.setReasonForDeactivation((String) hmSOTId.get("RSNFRDEACTIVTN"));
			     
			     
			scheme.setProdCalculationMethod((String) hmSOTId.get("PRDCTCLCLTNMTHD"));
			     
			
			String strSprtIntrstScheme = (String) hmSOTId.get("SPRTINTRSTSCHEME");
			scheme.setIsSeparateLegalScheme(false);
			if(strSprtIntrstScheme.equalsIgnoreCase("Y"))
			     scheme.setIsSeparateLegalScheme(true);
			scheme.forceUpdate("isSeparateLegalScheme");
			
			String strMrtrMonIntrst = (String) hmSOTId.get("MRTRMONINTRST");
			scheme.setIsMoratoriumOnInterest(false);
			if(strMrtrMonIntrst.equalsIgnoreCase("Y"))
			     scheme.setIsMoratoriumOnInterest(true);
			scheme.forceUpdate("isMoratoriumOnInterest");
			
			if((String) hmSOTId.get("MAXDEBITTXNCHRGS")!=null)
				if (!(((String) hmSOTId.get("MAXDEBITTXNCHRGS")).trim().equals("")))
			             scheme.setMaxDebitTransactionCharges(Double.parseDouble((String) hmSOTId.get("MAXDEBITTXNCHRGS")));
			
			scheme.setInterestTaxModule((String) hmSOTId.get("INTTAXMODULE"));
			
			scheme.setSubAcctPrefix((String) hmSOTId.get("SUBACCOUNTPREFIX"));
			
			scheme.setMaturedDepAcctNo((String) hmSOTId.get("MATDEPACCOUNTNO"));
			
			String strAddBankInAcNo = (String) hmSOTId.get("ADDBANKINACNO");
			scheme.setAddBankInAcctNo(false);
			if(strAddBankInAcNo.equalsIgnoreCase("Y"))
			     scheme.setAddBankInAcctNo(true);
			scheme.forceUpdate("addBankInAcctNo");
			
			if((String) hmSOTId.get("AUTORENEWALLIMIT")!=null)
				if (!(((String) hmSOTId.get("AUTORENEWALLIMIT")).trim().equals("")))
			             scheme.setAutoRenewalLimit(Integer.parseInt((String) hmSOTId.get("AUTORENEWALLIMIT")));
			
			// Two text settings share this stretch; both accept null when the key is missing.
			scheme.setInstallmentAmtCalcOnWhat((String) hmSOTId.get("INSTLMNTAMTCALCON"));
			     scheme.setGlAcctScheme((String) hmSOTId.get("GLACCOUNTSCHEME"));
			     
			     if((String) hmSOTId.get("INOPERATIVECHRGS")!=null)
			 				if (!(((String) hmSOTId.get("INOPERATIVECHRGS")).trim().equals("")))
			 			           scheme.setInOperativeCharges(Double.parseDouble((String) hmSOTId.get("INOPERATIVECHRGS")));
			     			     
			     // STMPDUTYAPPLCBL is a direct flag read and must be present in the request.
			     String strStampDutyApplcbl = (String) hmSOTId.get("STMPDUTYAPPLCBL");
			     scheme.setIsStampDutyApplicable(false);
			     if(strStampDutyApplcbl.equalsIgnoreCase("Y"))
			          scheme.setIsStampDutyApplicable(true);
			     scheme.forceUpdate("isStampDutyApplicable");
			     
			     String strProductStored = (String) hmSOTId.get("PRODUCTSTORED");
			     scheme.setIsProductStored(false);
			     if(strProductStored.equalsIgnoreCase("Y"))
			          scheme.setIsProductStored(true);
			     scheme.forceUpdate("isProductStored");
			     
			     scheme.setMoratoriumAcctScheme((String) hmSOTId.get("MORACSCHEME"));
			     	     
			     scheme.setGlAcctModule((String) hmSOTId.get("GLACCOUNTMODULE"));
			     
			     
			     String strAttachedToLoan = (String) hmSOTId.get("ATTACHEDTOLOAN");
			     scheme.setIsAttachedToLoan(false);
			     if(strAttachedToLoan.equalsIgnoreCase("Y"))
			          scheme.setIsAttachedToLoan(true);
			     scheme.forceUpdate("isAttachedToLoan");
			     
			     String strAutoCalculateDp = (String) hmSOTId.get("AUTOCALCULATEDP");
			     scheme.setAutoCalculateDraweePower(false);
			     if(strAutoCalculateDp.equalsIgnoreCase("Y"))
			          scheme.setAutoCalculateDraweePower(true);
			     scheme.forceUpdate("autoCalculateDraweePower");
			     
			     
			     scheme.setDepositOrInstallmentFreq((String) hmSOTId.get("DPSTORINSTLMNTFRQ"));
			    
			     scheme.setInterestRoundOffFlag((String) hmSOTId.get("INTRNDOFFFLAG"));
			     // Only TD products touch the shift flag. It becomes true unless SHIFTLASTINST is
			     // N in either case, so a missing key, Y or a blank value all give true. For other
			     // product types the property is neither set nor forced.
			     if(strProdType.equalsIgnoreCase("TD")){
			    	 String strShiftLastInst = (String) hmSOTId.get("SHIFTLASTINST");
			    	 // The null check guards only the comparison with N; a null value falls
			    	 // through to the else branch and sets true.
			    	 if(strShiftLastInst!=null && strShiftLastInst.equalsIgnoreCase("N"))
			    		 scheme.setIsShiftLastInstallment(false);
			    	 else
			    		 scheme.setIsShiftLastInstallment(true);  
			    	 scheme.forceUpdate("isShiftLastInstallment");
			     }

			     // Withdrawal count within six months is parsed with parseInt, so it follows the
			     // same blank and whitespace rules as the other optional integers.
			     if((String) hmSOTId.get("MAXWTHDRIN6MONTHS")!=null)
			 				if (!(((String) hmSOTId.get("MAXWTHDRIN6MONTHS")).trim().equals("")))
			 			     scheme.setMaxWithdrawalInSixMonths(Integer.parseInt((String) hmSOTId.get("MAXWTHDRIN6MONTHS")));
			     
			     String strSprtIntrstSchm = (String) hmSOTId.get("SPRTINTRSTSCHEME");
			     scheme.setIsSeparateInterestScheme(false);
			     if(strSprtIntrstSchm.equalsIgnoreCase("Y"))
			          scheme.setIsSeparateInterestScheme(true);
			     scheme.forceUpdate("isSeparateInterestScheme");
			     
			     // isFlagOn turns a missing value into false, so this flag, unlike the direct
			     // reads above, needs no key in the request.
			     scheme.setIsInterestTaxApplicable(isFlagOn((String) hmSOTId.get("INTERESTTAXAPPL")));
			     scheme.forceUpdate("isInterestTaxApplicable");
			     
			     // IMPLEMENTED is read directly and must be present; the implemented date itself
			     // is handled separately further down.
			     String strImplemented = (String) hmSOTId.get("IMPLEMENTED");
			     scheme.setIsImplemented(false);
			     if(strImplemented.equalsIgnoreCase("Y"))
			          scheme.setIsImplemented(true);
			     scheme.forceUpdate("isImplemented");
			     
			     if((String) hmSOTId.get("GLACCOUNTISN")!=null)
			 				if (!(((String) hmSOTId.get("GLACCOUNTISN")).trim().equals("")))
			 			             scheme.setGlAcctIsn(Long.parseLong((String) hmSOTId.get("GLACCOUNTISN")));
			     
			     if((String) hmSOTId.get("MINDEPOSITAMT")!=null)
			 				if (!(((String) hmSOTId.get("MINDEPOSITAMT")).trim().equals("")))
			 			             scheme.setMinDepositAmount(Double.parseDouble((String) hmSOTId.get("MINDEPOSITAMT")));
			     
			     String strXfrReceiptAllowed = (String) hmSOTId.get("XFRRECEIPTALLOWED");
			     scheme.setAllowTransferReceipt(false);
			     if(strXfrReceiptAllowed.equalsIgnoreCase("Y"))
			          scheme.setAllowTransferReceipt(true);
			     scheme.forceUpdate("allowTransferReceipt");
			     
			     String strXfrMatIntrstOnCls = (String) hmSOTId.get("XFRMATINTRSTONCLS");
			     scheme.setNeedTransferMaturityInterestOnClosure(false);
			     if(strXfrMatIntrstOnCls.equalsIgnoreCase("Y"))
			          scheme.setNeedTransferMaturityInterestOnClosure(true);
			     scheme.forceUpdate("needTransferMaturityInterestOnClosure");
			     
			     String strFltngRateAplcbl = (String) hmSOTId.get("FLTNGRATEAPLCBL");
			     scheme.setIsFloatngRateApplicable(false);
			     if(strFltngRateAplcbl.equalsIgnoreCase("Y"))
			          scheme.setIsFloatngRateApplicable(true);
			     scheme.forceUpdate("isFloatngRateApplicable");
			     scheme.setCreditLiabilityAcctNo((String) hmSOTId.get("CRLIABILITYACNO"));
			     
			     String strAllowCashReceipt = (String) hmSOTId.get("CASHRECEIPTALLOWED");
			     scheme.setAllowCashReceipt(false);
			     if(strAllowCashReceipt.equalsIgnoreCase("Y"))
			          scheme.setAllowCashReceipt(true);
			     scheme.forceUpdate("allowCashReceipt");
			     
			     
			     String strIsSeparateTypes = (String) hmSOTId.get("SPRTRCPTTYPES");
			     scheme.setIsSeparateReceiptTypes(false);
			     if(strIsSeparateTypes.equalsIgnoreCase("Y"))
			          scheme.setIsSeparateReceiptTypes(true);
			     scheme.forceUpdate("isSeparateReceiptTypes");
			     
			     if((String) hmSOTId.get("MAXDEPOSITAMOUNT")!=null)
			 				if (!(((String) hmSOTId.get("MAXDEPOSITAMOUNT")).trim().equals("")))
			 			             scheme.setMaxDepositAmount(Double.parseDouble((String) hmSOTId.get("MAXDEPOSITAMOUNT")));
			     
			     scheme.setInterestProvisionAcctNo((String) hmSOTId.get("INTPRVNACCOUNTNO"));
			     if((String) hmSOTId.get("FOURTHQTRREBATE")!=null)
			 				if (!(((String) hmSOTId.get("FOURTHQTRREBATE")).trim().equals("")))
			 			     scheme.setQtr4Rebate(Double.parseDouble((String) hmSOTId.get("FOURTHQTRREBATE")));
			     
			     String strAddBranchInAcNo = (String) hmSOTId.get("ADDBRANCHINACNO");
			     scheme.setAddBranchInAcctNo(false);
			     if(strAddBranchInAcNo.equalsIgnoreCase("Y"))
			          scheme.setAddBranchInAcctNo(true);
			     scheme.forceUpdate("addBranchInAcctNo");
			     
			     if((String) hmSOTId.get("DAYSINYEAR")!=null)
			 				if (!(((String) hmSOTId.get("DAYSINYEAR")).trim().equals("")))
			 			     scheme.setDaysInYear(Integer.parseInt((String) hmSOTId.get("DAYSINYEAR")));
			     
			     scheme.setSavingFixedType((String) hmSOTId.get("SAVIFIXEDTYPE"));
			     
			     scheme.setLegalModule((String) hmSOTId.get("LEGALMODULE"));
			     scheme.setLegalScheme((String) hmSOTId.get("LEGALSCHEME"));
			     
			     String strPnlChrgsInInstl = (String) hmSOTId.get("PNLCHRGSININSTL");
			     scheme.setIsPenalChargesInInstallments(false);
			     if(strPnlChrgsInInstl.equalsIgnoreCase("Y"))
			          scheme.setIsPenalChargesInInstallments(true);
			     scheme.forceUpdate("isPenalChargesInInstallments");
			     
			     scheme.setProdsOnLedgerBalance((String) hmSOTId.get("PRODSONLEDBAL"));
			     
			     scheme.setCreditAssetAcctScheme((String) hmSOTId.get("CRASSETACSCHEME"));
			     
			     scheme.setDebitAssetAcctNo((String) hmSOTId.get("DRASSETACCOUNTNO"));
			     
			     if((String) hmSOTId.get("GRACEPERIOD")!=null)
			 				if (!(((String) hmSOTId.get("GRACEPERIOD")).trim().equals("")))
			 			     scheme.setGracePeriod(Integer.parseInt((String) hmSOTId.get("GRACEPERIOD")));
			     
			     if((String) hmSOTId.get("LASTSUBACCOUNTNO")!=null)
			 				if (!(((String) hmSOTId.get("LASTSUBACCOUNTNO")).trim().equals("")))
			 			             scheme.setLastSubAcctNo(Integer.parseInt((String) hmSOTId.get("LASTSUBACCOUNTNO")));
			     
			     scheme.setPrincipalAdjFreq((String) hmSOTId.get("PRINCIPALADJFREQ"));
			     
			     if((String) hmSOTId.get("INSTLMNTRNDFCTR")!=null)
			 				if (!(((String) hmSOTId.get("INSTLMNTRNDFCTR")).trim().equals("")))
			 			    scheme.setInstallmentRoundingFactor(Integer.parseInt((String) hmSOTId.get("INSTLMNTRNDFCTR")));
			     
			     scheme.setTlInstallmentDateOn((String) hmSOTId.get("TLINSALLDATEON"));
			     
			     String strIsOtherCurrency = (String) hmSOTId.get("WTHDRINOTHRCRNCY");
			     scheme.setAllowOtherCurrencyWtthdrawal(false);
			     if(strIsOtherCurrency.equalsIgnoreCase("Y"))
			          scheme.setAllowOtherCurrencyWtthdrawal(true);
			     scheme.forceUpdate("allowOtherCurrencyWtthdrawal");
			     
			     scheme.setPenalInterestOnWhat((String) hmSOTId.get("PNLINTRSTON"));
			     
			     // BANK is the first of the four key fields a MODIFY uses to locate the existing
			     // row.
			     scheme.setBank((String) hmSOTId.get("BANK"));
			     if((String) hmSOTId.get("INTHOLIDAYMONTHS")!=null)
			 				if (!(((String) hmSOTId.get("INTHOLIDAYMONTHS")).trim().equals("")))
			 			              scheme.setInterestHolidayMonths(Integer.parseInt((String) hmSOTId.get("INTHOLIDAYMONTHS")));
			     
			     // The reconciliation facility is set only from a non-blank value, but the
			     // forceUpdate after it runs in every case.
			     if((String) hmSOTId.get("RCNCLTNDRWLFCLTY")!=null)
			 				if (!(((String) hmSOTId.get("RCNCLTNDRWLFCLTY")).trim().equals("")))
			 			         scheme.setReconciliationDrawalFacility((String) hmSOTId.get("RCNCLTNDRWLFCLTY"));
			     
			     // Forced even when the setter above was skipped, so this property is named to
			     // forceUpdate on every save.
			     scheme.forceUpdate("ReconciliationDrawalFacility");
			      
			     String strGrcPrdInterest = (String) hmSOTId.get("GRCPRDINTEREST");
			     scheme.setAllowGracePeriodForInterest(false);
			     if(strGrcPrdInterest.equalsIgnoreCase("Y"))
			          scheme.setAllowGracePeriodForInterest(true);
			     scheme.forceUpdate("allowGracePeriodForInterest");
			     
			     if((String) hmSOTId.get("PRTWTHDRWLMLTPUNT")!=null)
			 				if (!(((String) hmSOTId.get("PRTWTHDRWLMLTPUNT")).trim().equals("")))
			 			 scheme.setPartWithdrawalMultipleUnit(Double.parseDouble((String) hmSOTId.get("PRTWTHDRWLMLTPUNT")));
			     
			     String strIsSchemeDeactivated = (String) hmSOTId.get("SCHEMEDEACTIVATED");
			     scheme.setIsSchemeDeactivated(false);
			     if(strIsSchemeDeactivated.equalsIgnoreCase("Y"))
			          scheme.setIsSchemeDeactivated(true);
			     scheme.forceUpdate("isSchemeDeactivated");
			     
			     if((String) hmSOTId.get("GRCDAYSGTMINBAL")!=null)
			 				if (!(((String) hmSOTId.get("GRCDAYSGTMINBAL")).trim().equals("")))
			 			       scheme.setGraceDaysForMinBal(Integer.parseInt((String) hmSOTId.get("GRCDAYSGTMINBAL")));
			 			 
			     // The deactivation date string is split on hyphens into day, month and year. For
			     // example, tokens 7, 11 and Y give new Date(Y-1900, 10, 7). Fewer than three
			     // tokens throw NoSuchElementException and non-numbers throw
			     // NumberFormatException; either one ends in exception XML.
			     if(strSkmDeactvtdDate!=null && strSkmDeactvtdDate.length()>0)
			     {
			    	StringTokenizer stroken = new StringTokenizer(strSkmDeactvtdDate,"-");
			    	
			    	int day    	= Integer.parseInt(stroken.nextToken());
					int month  	= Integer.parseInt(stroken.nextToken());
					int year	= Integer.parseInt(stroken.nextToken());	
					// The deprecated Date constructor takes the year minus 1900 and a zero-based
					// month, and it rolls over out-of-range values. For example, day 31 of month 4
					// becomes day 1 of month 5.
					dtSkmDeactvtdDate = new Date(year-1900, month-1, day);
					// Reformatted as two-digit day, locale month abbreviation and four-digit year,
					// which is the form written back into the request map.
					strSkmDeactvtdDate = mdyFormat.format(dtSkmDeactvtdDate);			 
					// The formatted string replaces the request value in the map, so the check
					// that follows sees a non-blank entry.
					if(!"".equals(String.valueOf(strSkmDeactvtdDate).trim()))
			        { 
						 hmSOTId.put("SKMDEACTVTDDATE", strSkmDeactvtdDate);
					}   
			     }
			     
			     // The setter is given dtSkmDeactvtdDate, not the map string, so the stored date
			     // is the one parsed above, passed through DateUtil.parseSqlDate.
			     if (((String) hmSOTId.get("SKMDEACTVTDDATE")) != null && !((String) hmSOTId.get("SKMDEACTVTDDATE")).trim().equals("")) 
			     {
			    	 scheme.setSchemeDeactivatedDate(DateUtil.parseSqlDate(dtSkmDeactvtdDate));
			     }
			     
			     
			     String strIsInterestOnPartWithdrawl = (String) hmSOTId.get("INTONPARTWITHDRWL");
			     scheme.setIsInterestOnPartWithdrawl(false);
			     if(strIsInterestOnPartWithdrawl.equalsIgnoreCase("Y"))
			          scheme.setIsInterestOnPartWithdrawl(true);
			     scheme.forceUpdate("isInterestOnPartWithdrawl");
			     
			     
			     String strPnlIntrstApplcbl = (String) hmSOTId.get("PNLINTRSTAPPLCBL");
			     scheme.setIsPenalInterestApplicable(false);
			     if(strPnlIntrstApplcbl.equalsIgnoreCase("Y"))
			          scheme.setIsPenalInterestApplicable(true);
			     scheme.forceUpdate("isPenalInterestApplicable");
			     
			     if((String) hmSOTId.get("MULTIPLESOFAMT")!=null)
			 				if (!(((String) hmSOTId.get("MULTIPLESOFAMT")).trim().equals("")))
			 			        scheme.setMultiplesOfAmount(Double.parseDouble((String) hmSOTId.get("MULTIPLESOFAMT")));
			     
			     // Read through isFlagOn, so a missing ADDMRTRMTOLNPRD stores false rather than
			     // failing the save.
			     scheme.setAddMoratoriumToLoanPeriod(isFlagOn((String) hmSOTId.get("ADDMRTRMTOLNPRD")));
			     scheme.forceUpdate("addMoratoriumToLoanPeriod");
			     
			     if((String) hmSOTId.get("MINBALWOCHQBK")!=null)
			 				if (!(((String) hmSOTId.get("MINBALWOCHQBK")).trim().equals("")))
			 			           scheme.setMinBalanceWithoutChequeBook(Double.parseDouble((String) hmSOTId.get("MINBALWOCHQBK")));
			     
			     scheme.setMoratoriumAcctNo((String) hmSOTId.get("MORATORIUMACCOUNT"));
			     
			     if((String) hmSOTId.get("TXNPERFOLIO")!=null)
			 				if (!(((String) hmSOTId.get("TXNPERFOLIO")).trim().equals("")))
			 			             scheme.setTransactionPerFolio(Integer.parseInt((String) hmSOTId.get("TXNPERFOLIO")));
			     
			     scheme.setSimpleInterestScheme((String) hmSOTId.get("SIMPLEINTSCHEME"));
			     scheme.setPenalInterestApplicableFrom((String) hmSOTId.get("PNLINTAPPLCBLFRM"));
			     scheme.setMoratoriumAcctModule((String) hmSOTId.get("MORACCONTACMODULE"));
			     scheme.setInterestCompoundingBasis((String) hmSOTId.get("INTCMPNDNGBASIS"));
			     scheme.setQtr1DayOrMthPlusDays((String) hmSOTId.get("FRSTQTRDORMPLUSD"));
			     
			     scheme.setAllowGracePeriodForInstallments(isFlagOn((String) hmSOTId.get("GRCPRDINSTLMNTS")));
			     scheme.forceUpdate("allowGracePeriodForInstallments");
			     
			     scheme.setIsTdInterestCreditToLoan(isFlagOn((String) hmSOTId.get("TDINTCREDITTOLOAN")));
			     scheme.forceUpdate("isTdInterestCreditToLoan");
			     
			     if((String) hmSOTId.get("MAXPRDFORRENEWAL")!=null)
			 				if (!(((String) hmSOTId.get("MAXPRDFORRENEWAL")).trim().equals("")))
			 			            scheme.setMaxPeriodForRenewal(Integer.parseInt((String) hmSOTId.get("MAXPRDFORRENEWAL")));
			     
			     scheme.setNameShort((String) hmSOTId.get("NAMESHORT"));
			     
			     if((String) hmSOTId.get("MINACOPENDAYS")!=null)
			 				if (!(((String) hmSOTId.get("MINACOPENDAYS")).trim().equals("")))
			 			           scheme.setMinAcctOpenDays(Integer.parseInt((String) hmSOTId.get("MINACOPENDAYS")));
			     
			     scheme.setInterestTaxScheme((String) hmSOTId.get("INTTAXSCHEME"));
			     
			     if((String) hmSOTId.get("MULTIPLESOFMONTHS")!=null)
			 				if (!(((String) hmSOTId.get("MULTIPLESOFMONTHS")).trim().equals("")))
			 			           scheme.setMultiplesOfMonths(Integer.parseInt((String) hmSOTId.get("MULTIPLESOFMONTHS")));
			     
			     scheme.setDebitAssetAcctScheme((String) hmSOTId.get("DRASSETACSCHEME"));
			     
			     if((String) hmSOTId.get("ALMCODE")!=null)
			 				if (!(((String) hmSOTId.get("ALMCODE")).trim().equals("")))
			 			          scheme.setAlmCode(Integer.parseInt((String) hmSOTId.get("ALMCODE")));
			     
			     if((String) hmSOTId.get("CRLIABILITYACISN")!=null)
			 				if (!(((String) hmSOTId.get("CRLIABILITYACISN")).trim().equals("")))
			 			             scheme.setCreditLiabilityAcctIsn(Long.parseLong((String) hmSOTId.get("CRLIABILITYACISN")));
			     
			     if((String) hmSOTId.get("MINPRDAMTWOCHQBK")!=null)
			 				if (!(((String) hmSOTId.get("MINPRDAMTWOCHQBK")).trim().equals("")))
			 			             scheme.setMinPeriodAmountWithoutChequeBook(Long.parseLong((String) hmSOTId.get("MINPRDAMTWOCHQBK")));
			     
			     scheme.setApplyUnusedChequeLeafCharges(isFlagOn((String) hmSOTId.get("UNUSDCHQLFCHRG")));
			     scheme.forceUpdate("applyUnusedChequeLeafCharges");
			     
			     scheme.setDefaultCurrencyId((String) hmSOTId.get("DEFAULTCURRENCYID"));
			     
			     if((String) hmSOTId.get("EARLYCLOURECHRGS")!=null)
			 				if (!(((String) hmSOTId.get("EARLYCLOURECHRGS")).trim().equals("")))
			 			           scheme.setEarlyCloureCharges(Double.parseDouble((String) hmSOTId.get("EARLYCLOURECHRGS")));
			     
			     if((String) hmSOTId.get("MULTIPLICATIONFACTOR")!=null)
			 				if (!(((String) hmSOTId.get("MULTIPLICATIONFACTOR")).trim().equals("")))
			 			           scheme.setMultiplicationFactor(Double.parseDouble((String) hmSOTId.get("MULTIPLICATIONFACTOR")));
			     
			     scheme.setAcctPrefix((String) hmSOTId.get("ACCOUNTPREFIX"));
			     
			     scheme.setScheme((String) hmSOTId.get("SCHEME"));
			     
			     if((String) hmSOTId.get("MININTRECODAYS")!=null)
			 				if (!(((String) hmSOTId.get("MININTRECODAYS")).trim().equals("")))
			 			          scheme.setMinInterestRecoveryDays(Integer.parseInt((String) hmSOTId.get("MININTRECODAYS")));
			     
			     scheme.setIsSiApplicable(isFlagOn((String) hmSOTId.get("SIAPPLICABLE")));
			     scheme.forceUpdate("isSiApplicable");
			     if((String) hmSOTId.get("IWRETURNCHRGS")!=null)
			 				if (!(((String) hmSOTId.get("IWRETURNCHRGS")).trim().equals("")))
			 			        scheme.setInwardReturnCharges(Double.parseDouble((String) hmSOTId.get("IWRETURNCHRGS")));
			     
			     if((String) hmSOTId.get("INTRNDOFFFCTR")!=null)
			 				if (!(((String) hmSOTId.get("INTRNDOFFFCTR")).trim().equals("")))
			 			         scheme.setInterestRoundingFactor(Integer.parseInt((String) hmSOTId.get("INTRNDOFFFCTR")));
			     
			     if((String) hmSOTId.get("MAXPERIODINMONTHS")!=null)
			 				if (!(((String) hmSOTId.get("MAXPERIODINMONTHS")).trim().equals("")))
			 			       scheme.setMaxPeriodInMonths(Integer.parseInt((String) hmSOTId.get("MAXPERIODINMONTHS")));
			     
			     scheme.setAllowTransferPayment(isFlagOn((String) hmSOTId.get("XFRPAYMENTALLOWED")));
			     scheme.forceUpdate("allowTransferPayment");
			     
			     scheme.setTypeOfMarkOff((String) hmSOTId.get("TYPEOFMARKOFF"));
			     scheme.setBfrctinstlmnt((String) hmSOTId.get("BFRCTINSTLMNT"));
			     scheme.setDebitLiabilityAcctModule((String) hmSOTId.get("DRLIABILITYACMDL"));
			     scheme.setInterestProvisionModule((String) hmSOTId.get("INTPRVNMODULE"));
			     
			     
			     // No interest posting day is kept when the calculation period is "A"
			     if((String) hmSOTId.get("INTCALPERIOD")!=null && ((String) hmSOTId.get("INTCALPERIOD")).trim().equals("A")) 
			     {
			    	 // With period A, the posting day is set to null and forced, so the null is
			    	 // applied explicitly. For any other period, including a missing one,
			    	 // INTPOSTINGON is copied without a forceUpdate.
			    	 scheme.setInterestPostingOn(null);
			    	 scheme.forceUpdate("InterestPostingOn");
			     }
			     else  
			    	 scheme.setInterestPostingOn((String) hmSOTId.get("INTPOSTINGON"));
			    	 
			     scheme.setIsInstallmentAmountModify(isFlagOn((String)hmSOTId.get("INSTLMNTAMTMODIFY")));
			     scheme.forceUpdate("isInstallmentAmountModify");
			     
			     scheme.setNostroAcctModule((String) hmSOTId.get("NOSTROACCTMODULE"));
			     
			     if((String) hmSOTId.get("MINGUARANTORSREQD")!=null)
			 				if (!(((String) hmSOTId.get("MINGUARANTORSREQD")).trim().equals("")))
			 			        scheme.setMinGuarantorsRequired(Integer.parseInt((String) hmSOTId.get("MINGUARANTORSREQD")));
			     
			     if((String) hmSOTId.get("MINPERIODINYEARS")!=null)
			 				if (!(((String) hmSOTId.get("MINPERIODINYEARS")).trim().equals("")))
			 			           scheme.setMinPeriodInYears(Integer.parseInt((String) hmSOTId.get("MINPERIODINYEARS")));
			     
			     scheme.setIsMoratoriumOnPrincipal(isFlagOn((String) hmSOTId.get("MRTRMONPRNCPL")));
			     scheme.forceUpdate("isMoratoriumOnPrincipal");
			     
			     if((String) hmSOTId.get("LASTACCOUNTNO")!=null)
			 				if (!(((String) hmSOTId.get("LASTACCOUNTNO")).trim().equals("")))
			 			          scheme.setLastAcctNo(Integer.parseInt((String) hmSOTId.get("LASTACCOUNTNO")));
			     
			     if((String) hmSOTId.get("INSTLMNTAMT")!=null)
			 				if (!(((String) hmSOTId.get("INSTLMNTAMT")).trim().equals("")))
			 			             scheme.setInstallmentAmount(Double.parseDouble((String) hmSOTId.get("INSTLMNTAMT")));
			     
			     // The calculation period is stored separately from the posting-day decision
			     // above, which only reads its value.
			     scheme.setInterestCalculatedPeriod((String) hmSOTId.get("INTCALPERIOD"));
			     
			     if((String) hmSOTId.get("MINBALWITHCHQBK")!=null)
			 				if (!(((String) hmSOTId.get("MINBALWITHCHQBK")).trim().equals("")))
			 			         scheme.setMinBalanceWithChequeBook(Double.parseDouble((String) hmSOTId.get("MINBALWITHCHQBK")));
			     
			     // Outward return charges are parsed as a long, so a decimal amount throws; inward
			     // return charges above use parseDouble.
			     if((String) hmSOTId.get("OWRETURNCHRGS")!=null)
			 				if (!(((String) hmSOTId.get("OWRETURNCHRGS")).trim().equals("")))
			 			        scheme.setOutwardReturnCharges(Long.parseLong((String) hmSOTId.get("OWRETURNCHRGS")));
			     
			     scheme.setMaturedDepModule((String) hmSOTId.get("MATDEPMODULE"));
			     
			     scheme.setMaintainInterestDiary(isFlagOn((String) hmSOTId.get("MNTNINTDIARY")));
			     scheme.forceUpdate("maintainInterestDiary");
			     
			     scheme.setIsInitialDepositCash(isFlagOn((String) hmSOTId.get("INITIALDPSTCASH")));
			     scheme.forceUpdate("isInitialDepositCash");
			     
			     scheme.setAllowAgainstEffect(isFlagOn((String) hmSOTId.get("AGNSTEFCTALWD")));
			     scheme.forceUpdate("allowAgainstEffect");
			     
			     scheme.setInterestAcctNo((String) hmSOTId.get("INTACCOUNTNO"));
			     
			     scheme.setAllowChequeBookChanging(isFlagOn((String) hmSOTId.get("ALLOWCHQBOOKCHNG")));
			     scheme.forceUpdate("allowChequeBookChanging");
			     
			     scheme.setApplyInterestForScheme(isFlagOn((String) hmSOTId.get("APLINTRSTFRTHSSKM")));
			     scheme.forceUpdate("applyInterestForScheme");
			    	
			     scheme.setAtmSubAcctType((String) hmSOTId.get("ATMSUBACCTYPE"));
			     
			     scheme.setNostroAcctNo((String) hmSOTId.get("NOSTROACCTNO"));
			     
			     if((String) hmSOTId.get("MINPERIODINDAYS")!=null)
			 				if (!(((String) hmSOTId.get("MINPERIODINDAYS")).trim().equals("")))
			 			          scheme.setMinPeriodInDays(Integer.parseInt((String) hmSOTId.get("MINPERIODINDAYS")));
			     
			     scheme.setSubAcctSuffix((String) hmSOTId.get("SUBACCOUNTSUFFIX"));
			     
			     if((String) hmSOTId.get("SECONDQTRREBATE")!=null)
			 				if (!(((String) hmSOTId.get("SECONDQTRREBATE")).trim().equals("")))
			 			       scheme.setQtr2Rebate(Double.parseDouble((String) hmSOTId.get("SECONDQTRREBATE")));
			     
			     if((String) hmSOTId.get("THIRDQTRREBATE")!=null)
			 				if (!(((String) hmSOTId.get("THIRDQTRREBATE")).trim().equals("")))
			 			      scheme.setQtr3Rebate(Double.parseDouble((String) hmSOTId.get("THIRDQTRREBATE")));
			     
			     scheme.setInterestPostingFreq((String) hmSOTId.get("INTPOSTINGFREQ"));
			     
			     if((String) hmSOTId.get("INTERESTACISN")!=null)
			 				if (!(((String) hmSOTId.get("INTERESTACISN")).trim().equals("")))
			 			            scheme.setInterestAcctIsn(Long.parseLong((String) hmSOTId.get("INTERESTACISN")));
			     
			     scheme.setAllowClearingRecord(isFlagOn((String) hmSOTId.get("CLRNGRECALLOW")));
			     scheme.forceUpdate("allowClearingRecord");
			     
			     scheme.setInstallmentCalculation((String) hmSOTId.get("INSTLMNTCLCLTN"));
			     
			     scheme.setIsDailyDeposit(isFlagOn((String) hmSOTId.get("DAILYDEPOSIT")));
			     scheme.forceUpdate("isDailyDeposit");
			     
			     scheme.setMaturedDepScheme((String) hmSOTId.get("MATDEPSCHEME"));
			     
			     scheme.setInterestTaxAcctNo((String) hmSOTId.get("INTTAXACCOUNTNO"));
			     
			     scheme.setSchemeType((String) hmSOTId.get("SCHEMETYPE"));
			     
			     if((String) hmSOTId.get("PENALINTRATE")!=null)
			 				if (!(((String) hmSOTId.get("PENALINTRATE")).trim().equals("")))
			 			     scheme.setPenalInterestRate(Double.parseDouble((String) hmSOTId.get("PENALINTRATE")));
			     
			     scheme.setAllowWithdrawalSlip(isFlagOn((String) hmSOTId.get("WITHDRAWALSLIP")));
			     scheme.forceUpdate("allowWithdrawalSlip");
			     
			     scheme.setComintflag((String) hmSOTId.get("COMINTFLAG"));
			     
			     scheme.setIsPenalInterestOnClosure(isFlagOn((String) hmSOTId.get("PENINTONCLOSURE")));
			     scheme.forceUpdate("isPenalInterestOnClosure");
			     
			     scheme.setRateCode((String) hmSOTId.get("RATECODE"));
			     
			     if((String) hmSOTId.get("MULTIPLESOFYEARS")!=null)
			 				if (!(((String) hmSOTId.get("MULTIPLESOFYEARS")).trim().equals("")))
			 			          scheme.setMultiplesOfYears(Integer.parseInt((String) hmSOTId.get("MULTIPLESOFYEARS")));
			     
			     scheme.setPrematureClosureCompoundOrSimple((String) hmSOTId.get("PMCLSCMPNDSIMPLE"));
			     
			     scheme.setIsMinBalanceApplicable(isFlagOn((String) hmSOTId.get("MINBALAPPLICABLE")));
			     scheme.forceUpdate("isMinBalanceApplicable");
			     
			     scheme.setAtmAcctType((String) hmSOTId.get("ATMACCTYPE"));
			     scheme.setConsiderDocsSubmitted(isFlagOn((String) hmSOTId.get("CNSDRDCMNTSBMT")));
			     scheme.forceUpdate("considerDocsSubmitted");
			     
			     if((String) hmSOTId.get("MAXPERIODINDAYS")!=null)
			 				if (!(((String) hmSOTId.get("MAXPERIODINDAYS")).trim().equals("")))
			 			        scheme.setMaxPeriodInDays(Integer.parseInt((String) hmSOTId.get("MAXPERIODINDAYS")));
			     
			     if((String) hmSOTId.get("MINPERIODINMONTHS")!=null)
			 				if (!(((String) hmSOTId.get("MINPERIODINMONTHS")).trim().equals("")))
			 			          scheme.setMinPeriodInMonths(Integer.parseInt((String) hmSOTId.get("MINPERIODINMONTHS")));
			     
			     scheme.setInstallmentRoundingFlag((String) hmSOTId.get("INSTLMNTRNDFLAG"));
			     
			     scheme.setIsDiscountedRate(isFlagOn((String) hmSOTId.get("DISCOUNTEDRATE")));
			     scheme.forceUpdate("isDiscountedRate");
			     
			     scheme.setIsLastUnitWithdrawal(isFlagOn((String) hmSOTId.get("LASTUNITWTHDRWAL")));
			     scheme.forceUpdate("isLastUnitWithdrawal");
			     
			     if((String) hmSOTId.get("MULTIPLEOF")!=null)
			 				if (!(((String) hmSOTId.get("MULTIPLEOF")).trim().equals("")))
			 			         scheme.setMultipleOf(Long.parseLong((String) hmSOTId.get("MULTIPLEOF")));
			     
			     scheme.setDrawalAdjustment((String) hmSOTId.get("DRAWLADJUSTMENT"));
			     
			     if((String) hmSOTId.get("MULTIPLESOFDAYS")!=null)
			 				if (!(((String) hmSOTId.get("MULTIPLESOFDAYS")).trim().equals("")))
			 			         scheme.setMultiplesOfDays(Integer.parseInt((String) hmSOTId.get("MULTIPLESOFDAYS")));
			     
			     scheme.setNeedToPrintReceipts(isFlagOn((String) hmSOTId.get("RCPTSTOBEPRNTD")));
			     scheme.forceUpdate("needToPrintReceipts");
			     
			     scheme.setDaysForPenalInterest((String) hmSOTId.get("DAYSFORPNLINTRST"));
			     
			     if((String) hmSOTId.get("NOSTROACCTISN")!=null)
			 				if (!(((String) hmSOTId.get("NOSTROACCTISN")).trim().equals("")))
			 			             scheme.setNostroAcctIsn(Long.parseLong((String) hmSOTId.get("NOSTROACCTISN")));
			     
			     scheme.setAllowChequeBook(isFlagOn((String) hmSOTId.get("CHEQUEBOOKALLOWED")));
			     scheme.forceUpdate("allowChequeBook");
			     
			     scheme.setName((String) hmSOTId.get("NAME"));
			     String strIsOirIntApply = (String) hmSOTId.get("OIRINTAPPLY");
			     scheme.setIsOirIntApply(false);
			     if(strIsOirIntApply.equalsIgnoreCase("Y"))
			          scheme.setIsOirIntApply(true);
			     scheme.forceUpdate("isOirIntApply");
			     
			     scheme.setInterestProvisionScheme((String) hmSOTId.get("INTPRVNSCHEME"));
			     scheme.setDebitLiabilityAcctScheme((String) hmSOTId.get("DRLIABILITYACSKM"));
			     
			     if((String) hmSOTId.get("MATDEPACCOUNTISN")!=null)
			 				if (!(((String) hmSOTId.get("MATDEPACCOUNTISN")).trim().equals("")))
			 			            scheme.setMaturedDepAcctIsn(Long.parseLong((String) hmSOTId.get("MATDEPACCOUNTISN")));
			     
			     scheme.setInterestAsAndWhen((String) hmSOTId.get("INTERESTASANDWHEN"));
			     
			     // The implemented date goes through the same split, construct and reformat steps
			     // as the deactivation date, with the same exceptions for malformed input.
			     if (strImplementedDate != null && strImplementedDate.length()>0){
			    	 StringTokenizer stroken = new StringTokenizer(strImplementedDate,"-");
			    	 
			    	 int day    	= Integer.parseInt(stroken.nextToken());
					 int month  	= Integer.parseInt(stroken.nextToken());
					 int year	= Integer.parseInt(stroken.nextToken());	
						
					 // The same zero-based month and year offset apply here. For example, tokens
					 // 1, 12 and Y produce the first day of December of year Y.
					 dtImpDate	= new Date(year-1900, month-1, day);
					 strImplementedDate = mdyFormat.format(dtImpDate);
					 
					 if(!"".equals(String.valueOf(strImplementedDate).trim()))
				        {
							 hmSOTId.put("IMPLEMENTEDDATE", strImplementedDate);
					    }
			     }
			     // The map entry was just replaced with the formatted string when a date was sent;
			     // otherwise the original value decides whether dtImpDate is stored.
			     if (((String) hmSOTId.get("IMPLEMENTEDDATE")) != null && !((String) hmSOTId.get("IMPLEMENTEDDATE")).trim().equals("")) 
			     {
			    		// dtImpDate is the parsed date when IMPLEMENTEDDATE was non-empty; it is
			    		// passed through DateUtil.parseSqlDate before being set.
			    		scheme.setImplementedDate(DateUtil.parseSqlDate(dtImpDate));
			     }
			     
			     if((String) hmSOTId.get("DRASSETACCOUNTISN")!=null)
			 				if (!(((String) hmSOTId.get("DRASSETACCOUNTISN")).trim().equals("")))
			 			            scheme.setDebitAssetAcctIsn(Long.parseLong((String) hmSOTId.get("DRASSETACCOUNTISN")));
			     
			     scheme.setCreditLiabilityScheme((String) hmSOTId.get("CRLIABILITYSCHEME"));
			     
			     scheme.setIsOpenDeposit(isFlagOn((String) hmSOTId.get("OPENDEPOSIT")));
			     scheme.forceUpdate("isOpenDeposit");
			     
			     scheme.setDebitLiabilityAcctNo((String) hmSOTId.get("DRLIABILITYACNO"));
			     
			     scheme.setExcessInterestModule((String) hmSOTId.get("EXSINTMODULE"));
			     
			     if((String) hmSOTId.get("STOPPAYMENTCHRGS")!=null)
			 				if (!(((String) hmSOTId.get("STOPPAYMENTCHRGS")).trim().equals("")))
			 			         scheme.setStopPaymentCharges(Long.parseLong((String) hmSOTId.get("STOPPAYMENTCHRGS")));
			     
			     if((String) hmSOTId.get("MAXPERIODINYEARS")!=null)
			 				if (!(((String) hmSOTId.get("MAXPERIODINYEARS")).trim().equals("")))
			 			         scheme.setMaxPeriodInYears(Integer.parseInt((String) hmSOTId.get("MAXPERIODINYEARS")));
			     
			     scheme.setSimpleInterestModule((String) hmSOTId.get("SIMPLEINTMODULE"));
			     scheme.setInterestAcctModule((String) hmSOTId.get("INTACMODULE"));

			     if((String) hmSOTId.get("INTPRVNACISN")!=null)
			 				if (!(((String) hmSOTId.get("INTPRVNACISN")).trim().equals("")))
			 			          scheme.setInterestProvisionAcctIsn(Long.parseLong((String) hmSOTId.get("INTPRVNACISN")));
			     
			     scheme.setIsSubAcctApplicable(isFlagOn((String) hmSOTId.get("SUBACAPPLICABLE")));
			     scheme.forceUpdate("isSubAcctApplicable");
			     
			     scheme.setIsRebateApplicable(isFlagOn((String) hmSOTId.get("REBATEAPPLICABLE")));
			     scheme.forceUpdate("isRebateApplicable");
			     
			     if((String) hmSOTId.get("FIRSTQTRREBATE")!=null)
			 				if (!(((String) hmSOTId.get("FIRSTQTRREBATE")).trim().equals("")))
			 			         scheme.setQtr1Rebate(Double.parseDouble((String) hmSOTId.get("FIRSTQTRREBATE")));
			     
			     scheme.setPrioritySequence((String) hmSOTId.get("PRIORITYSEQUENCE"));
			     scheme.setPrioritySequenceSuite((String) hmSOTId.get("PRIORITYSEQSUITE"));
			     scheme.setPeriodWiseInterest((String) hmSOTId.get("PERIODWISEINT"));
			    
			     
			     if((String) hmSOTId.get("MONTHNDAYS")!=null)
			 				if (!(((String) hmSOTId.get("MONTHNDAYS")).trim().equals("")))
			 			 scheme.setMonthsDays(Integer.parseInt((String) hmSOTId.get("MONTHNDAYS")));
			     
			    
			     scheme.setIsDepositOtherCurrency(isFlagOn((String) hmSOTId.get("DPSTINOTHRCRNCY")));
			     scheme.forceUpdate("isDepositOtherCurrency");
			     
			     if((String) hmSOTId.get("INTERESTTAXISN")!=null)
			 				if (!(((String) hmSOTId.get("INTERESTTAXISN")).trim().equals("")))
			 			         scheme.setInterestTaxIsn(Long.parseLong((String) hmSOTId.get("INTERESTTAXISN")));
			     
			     scheme.setCreditAssetAcctNo((String) hmSOTId.get("CRASSETACCOUNTNO"));
			     
			     scheme.setExcessInterestAcctNo((String) hmSOTId.get("EXSINTACCOUNTNO"));
			     
			     scheme.setCreditAssetAcctModule((String) hmSOTId.get("CRASSETACMODULE"));
			     
			     
			     if((String) hmSOTId.get("MINPRDAMTCHQBK")!=null)
			 				if (!(((String) hmSOTId.get("MINPRDAMTCHQBK")).trim().equals("")))
			 			       scheme.setMinPeriodAmountChequeBook(Long.parseLong((String) hmSOTId.get("MINPRDAMTCHQBK")));
			     
			     scheme.setIsSeparateLegalScheme(isFlagOn((String) hmSOTId.get("SPRTLEGALSCHEME")));
			     scheme.forceUpdate("isSeparateLegalScheme");
			     scheme.setCreditLiabilityModule((String) hmSOTId.get("CRLIABILITYMODULE"));
			     
			     if((String) hmSOTId.get("DRLIABILITYACISN")!=null)
			 				if (!(((String) hmSOTId.get("DRLIABILITYACISN")).trim().equals("")))
			 			             scheme.setDebitLiabilityAcctIsn(Long.parseLong((String) hmSOTId.get("DRLIABILITYACISN")));
			     
			     scheme.setIsAuthReqdOnAcctClose(isFlagOn((String) hmSOTId.get("CLOSEAUTHREQD")));
			     scheme.forceUpdate("isAuthReqdOnAcctClose");
			     
			     scheme.setMonthOrDayDiaryCalculation((String) hmSOTId.get("MTHDAYDIARYCALC"));
			     scheme.setNostroAcctScheme((String) hmSOTId.get("NOSTROACCTSCHEME"));
			     scheme.setExcessInterestScheme((String) hmSOTId.get("EXSINTSCHEME"));
			     scheme.setIsDaysInQtrFixed(isFlagOn((String) hmSOTId.get("QUARTERNDAYS")));
			     scheme.forceUpdate("isDaysInQtrFixed");
			     
			     scheme.setIsOverdueInterestApplicable(isFlagOn((String) hmSOTId.get("OVRDUINTRSTAPPLCBL")));
			     scheme.forceUpdate("isOverdueInterestApplicable");
			     
			     scheme.setAgriflag((String) hmSOTId.get("AGRIFLAG"));
			     
			     // CROPLOAN is copied here when non-blank and read again further down to decide
			     // the recovery settings.
			     if((String) hmSOTId.get("CROPLOAN")!=null)
			 				if (!(((String) hmSOTId.get("CROPLOAN")).trim().equals("")))
			 			             scheme.setCropLoan((String) hmSOTId.get("CROPLOAN"));
			     
			     scheme.setInterestPaymentFreq((String) hmSOTId.get("INTPMTFREQUENCY"));
			     
			     if((String) hmSOTId.get("CRASSETACCOUNTISN")!=null)
			 				if (!(((String) hmSOTId.get("CRASSETACCOUNTISN")).trim().equals("")))
			 			           scheme.setCreditAssetAcctIsn(Long.parseLong((String) hmSOTId.get("CRASSETACCOUNTISN")));
			     
			     
			     if((String) hmSOTId.get("PNLINTFTERDAYS")!=null)
			 				if (!(((String) hmSOTId.get("PNLINTFTERDAYS")).trim().equals("")))
			 			           scheme.setPenalInterestAfterDays(Integer.parseInt((String) hmSOTId.get("PNLINTFTERDAYS")));
			     
			     scheme.setAllowClearingPayment(isFlagOn((String) hmSOTId.get("CLRNGPMTALLOW")));
			     scheme.forceUpdate("allowClearingPayment");
			     
			     scheme.setIsPenalOnUnusedAmount(isFlagOn((String) hmSOTId.get("PNLONUNUSEDAMT")));
			     scheme.forceUpdate("isPenalOnUnusedAmount");
			      
			     scheme.setNeedShareHolderDetails(isFlagOn((String) hmSOTId.get("SHRHLDRDTLSREQD")));
			     scheme.forceUpdate("needShareHolderDetails");
			      
			     if((String) hmSOTId.get("MAXDRFORNEWAC")!=null)
			 				if (!(((String) hmSOTId.get("MAXDRFORNEWAC")).trim().equals("")))
			 			 scheme.setMaxDebitForNewAcct(Double.parseDouble((String) hmSOTId.get("MAXDRFORNEWAC")));
			     
			     if((String) hmSOTId.get("PRDFRACDORMANT")!=null)
			 				if (!(((String) hmSOTId.get("PRDFRACDORMANT")).trim().equals("")))
			 			 scheme.setPeriodForDormantAcct(Integer.parseInt((String) hmSOTId.get("PRDFRACDORMANT")));
			     
			     scheme.setIsAuthReqdOnAcctOpen(isFlagOn((String) hmSOTId.get("OPENAUTHREQD")));
			     scheme.forceUpdate("isAuthReqdOnAcctOpen");

			     scheme.setIsMplAllowed(isFlagOn((String) hmSOTId.get("MPLALLOWED")));
			     scheme.forceUpdate("isMplAllowed");
			     
			     scheme.setIsTxnOnCashSiPmt(isFlagOn((String) hmSOTId.get("TXNONCASHSIPMT")));
			     scheme.forceUpdate("isTxnOnCashSiPmt");			     
			     
			     if((String) hmSOTId.get("MAXCASHDRLIMIT")!=null)
			 				if (!(((String) hmSOTId.get("MAXCASHDRLIMIT")).trim().equals("")))
			 			  scheme.setMaxCashDrLimit(Double.parseDouble((String) hmSOTId.get("MAXCASHDRLIMIT")));
			     			     
			     // Interest handling method is set only from a non-blank value. Its permitted
			     // codes are the RANGECONSTRAINTS rows that getParameters sends in the list view.
			     if((String) hmSOTId.get("INTHANDLEMETHOD")!=null)
			 				if (!(((String) hmSOTId.get("INTHANDLEMETHOD")).trim().equals("")))
			 			 scheme.setInterestHandleMethod((String) hmSOTId.get("INTHANDLEMETHOD"));
			     
			     if((String) hmSOTId.get("MINADDINTRATE")!=null)
			 				if (!(((String) hmSOTId.get("MINADDINTRATE")).trim().equals("")))
				 			 scheme.setMinAdditionalIntRate((String) hmSOTId.get("MINADDINTRATE"));
			     
			     
			     // The crop-loan status drives the recovery fields. A missing or blank CROPLOAN
			     // leaves both recovery properties unset.
			     if((String) hmSOTId.get("CROPLOAN")!=null)
			 				if (!(((String) hmSOTId.get("CROPLOAN")).trim().equals("")))
			 				{
			 					String strStatus =(String) hmSOTId.get("CROPLOAN");
			 					// Y and K both take the recovery method and adjustment order from
			 					// the request when non-blank. N clears both to empty strings, and
			 					// any other value leaves them unset.
			 					if(strStatus.equalsIgnoreCase("Y") || strStatus.equalsIgnoreCase("K"))
			 					{
			 					  if((String) hmSOTId.get("RECOVMETHOD")!=null)
							 				if (!(((String) hmSOTId.get("RECOVMETHOD")).trim().equals("")))
							 			 scheme.setRecoveryMethod((String) hmSOTId.get("RECOVMETHOD"));
			 					  if((String) hmSOTId.get("RECOVADJUSTORDER")!=null)
							 				if (!(((String) hmSOTId.get("RECOVADJUSTORDER")).trim().equals("")))
							 			 scheme.setRecoveryAdjustOrder((String) hmSOTId.get("RECOVADJUSTORDER"));
			 					}
			 					else if(strStatus.equalsIgnoreCase("N"))
			 					{
			 					   // Empty strings, not null, are stored for a non-crop loan;
			 					   // neither recovery property is passed to forceUpdate in any
			 					   // branch.
			 					   scheme.setRecoveryMethod("");
			 					    scheme.setRecoveryAdjustOrder("");
			 					}
			 				}
			     
			     
			     // These optional flags are touched only when the key holds a non-blank value.
			     // Then Y gives true and anything else gives false, and forceUpdate runs only in
			     // that case.
			     if((String) hmSOTId.get("VALUEDATINGAPPLAY")!=null)
			 				if (!(((String) hmSOTId.get("VALUEDATINGAPPLAY")).trim().equals("")))
			 			{
			     			String strValueDatingApllay = (String) hmSOTId.get("VALUEDATINGAPPLAY");
			     			if(strValueDatingApllay.equalsIgnoreCase("Y"))
			     				scheme.setIsValueDatingApplay(true);
			     			else
			     				scheme.setIsValueDatingApplay(false);
			     			scheme.forceUpdate("isValueDatingApplay");
			     	}

			     // The multiple-limit flag follows the same present-and-non-blank rule, so a blank
			     // value leaves the property untouched rather than false.
			     if((String) hmSOTId.get("MULTIPLELIMIT")!=null)
			        	if (!(((String) hmSOTId.get("MULTIPLELIMIT")).trim().equals("")))
			        {
			       	 	String strMultipleLimit = (String) hmSOTId.get("MULTIPLELIMIT");
			       	 	if(strMultipleLimit.equalsIgnoreCase("Y"))
			       	 		scheme.setIsMultipleLimit(true);
			       	 	else
			       	 		scheme.setIsMultipleLimit(false);
			       	 	scheme.forceUpdate("isMultipleLimit");
			     }
			     
			     if((String) hmSOTId.get("INTRODREQ")!=null)
			     	   if (!(((String) hmSOTId.get("INTRODREQ")).trim().equals("")))
			     {
			    		String strIntroduRequred = (String) hmSOTId.get("INTRODREQ");
			    		if(strIntroduRequred.equalsIgnoreCase("Y"))
			    			scheme.setIsIntroducerRequired(true);
			    		else
			    			scheme.setIsIntroducerRequired(false);
			    		scheme.forceUpdate("isIntroducerRequired");
			    }
			   
			     if((String) hmSOTId.get("ACRENEWAL")!=null)
			     	   if (!(((String) hmSOTId.get("ACRENEWAL")).trim().equals("")))
			     {
			    		String strAcRenewal= (String) hmSOTId.get("ACRENEWAL");	
			    		if(strAcRenewal.equalsIgnoreCase("Y"))
			    			scheme.setAccountRenewal(true);
			    		else
			    			scheme.setAccountRenewal(false);
			    		scheme.forceUpdate("AccountRenewal");
			    }
			     if((String) hmSOTId.get("GENERATEAC")!=null)
				     	   if (!(((String) hmSOTId.get("GENERATEAC")).trim().equals("")))
				     {
			    		String strGeNeratrAc= (String) hmSOTId.get("GENERATEAC");	
			    		if(strGeNeratrAc.equalsIgnoreCase("Y"))
			    			scheme.setGenerateAccount(true);
			    		else
			    			scheme.setGenerateAccount(false);
			    		scheme.forceUpdate("GenerateAccount");
			    }
			     if((String) hmSOTId.get("RENEWALCHRGS")!=null)
				     	   if (!(((String) hmSOTId.get("RENEWALCHRGS")).trim().equals("")))
				     {
			    		String strRenchrgs= (String) hmSOTId.get("RENEWALCHRGS");	
			    		if(strRenchrgs.equalsIgnoreCase("Y"))
			    			scheme.setRenewalCharges(true);
			    		else
			    			scheme.setRenewalCharges(false);		
			    		scheme.forceUpdate("RenewalCharges");
			    }
			     // Renewal charge module, scheme and account number are always forced. A missing
			     // or blank value is stored as an empty string instead of being left unset.
			     if((String) hmSOTId.get("RNWLCHRGMODULE")!=null && !(((String) hmSOTId.get("RNWLCHRGMODULE")).trim().equals("")))
				     {
			    		String strRemodule = (String) hmSOTId.get("RNWLCHRGMODULE");
			    		scheme.setRenewalChargeModule(strRemodule);
			    		
				     }else
			    	 {
			    		  scheme.setRenewalChargeModule("");
				     }
			     // The forceUpdate sits outside the if-else, so it runs whether the request value
			     // was used or replaced by the empty string.
			     scheme.forceUpdate("RenewalChargeModule");
			     if((String) hmSOTId.get("RNWLCHRGSCHEME")!=null && !(((String) hmSOTId.get("RNWLCHRGSCHEME")).trim().equals("")))
					 {
			    		String strRemSch = (String) hmSOTId.get("RNWLCHRGSCHEME");	
			    		scheme.setRenewalChargeScheme(strRemSch);  
						 
					 }else
				    {
				    	 scheme.setRenewalChargeScheme("");
					 }
			     scheme.forceUpdate("RenewalChargeScheme");
			     if((String) hmSOTId.get("RNWLCHRGACNO")!=null && !(((String) hmSOTId.get("RNWLCHRGACNO")).trim().equals("")))
					 {
			    		String strRenchgNo = (String) hmSOTId.get("RNWLCHRGACNO");
			    		scheme.setRenewalChargeAccountNumber(strRenchgNo);
			    		 
					 }else
				    {
				    	scheme.setRenewalChargeAccountNumber(""); 
					 }	
			     scheme.forceUpdate("RenewalChargeAccountNumber");
			     
			     //Auto Renewal tab
			     if((String) hmSOTId.get("PRTLREWLALLOW")!=null)
				    if (!(((String) hmSOTId.get("PRTLREWLALLOW")).trim().equals("")))
				     {
			    		// Auto-renewal flags follow the same present-and-non-blank rule: Y gives
			    		// true, any other non-blank value gives false.
			    		String strParreLakl = (String) hmSOTId.get("PRTLREWLALLOW");	
			    		if(strParreLakl.equalsIgnoreCase("Y"))
			    			scheme.setPartialRenewalAvailable(true);
			    		else
			    			scheme.setPartialRenewalAvailable(false);
			    		scheme.forceUpdate("PartialRenewalAvailable");	
				     }
			     if((String) hmSOTId.get("ADDLOANAMTALLOW")!=null)
				    if (!(((String) hmSOTId.get("ADDLOANAMTALLOW")).trim().equals("")))
				     {
			    		String strAdlAmAllow = (String) hmSOTId.get("ADDLOANAMTALLOW");
			    		if(strAdlAmAllow.equalsIgnoreCase("Y"))
			    			scheme.setAdditionalLoanAmtAvailable(true);
			    		else
			    			scheme.setAdditionalLoanAmtAvailable(false);
			     		scheme.forceUpdate("AdditionalLoanAmtAvailable");
				     }
			     if((String) hmSOTId.get("LEASEAPPLICABLE")!=null)
				    if (!(((String) hmSOTId.get("LEASEAPPLICABLE")).trim().equals("")))
				     {
			    		String strLeaseAppli = (String) hmSOTId.get("LEASEAPPLICABLE");
			    		if(strLeaseAppli.equalsIgnoreCase("Y"))
			    			scheme.setLeaseApplicable(true);
			    		else
			    			scheme.setLeaseApplicable(false); 
			    		scheme.forceUpdate("LeaseApplicable");
				     }
			     if((String) hmSOTId.get("PAWNEDSCHEME")!=null)
				    if (!(((String) hmSOTId.get("PAWNEDSCHEME")).trim().equals("")))
				     {
			    		String strPawnSc= (String) hmSOTId.get("PAWNEDSCHEME");	
			    		if(strPawnSc.equalsIgnoreCase("Y"))
			    			scheme.setIsPawnedScheme(true);
			    		else
			    			scheme.setIsPawnedScheme(false); 
			    		scheme.forceUpdate("isPawnedScheme");
				     }
			     if((String) hmSOTId.get("GRCDAYSINSTLMNT")!=null)
				    if (!(((String) hmSOTId.get("GRCDAYSINSTLMNT")).trim().equals("")))
				     {
			    		String strGracDays = (String) hmSOTId.get("GRCDAYSINSTLMNT");
			    		// Grace days are parsed with parseInt on the untrimmed value, so
			    		// surrounding spaces throw NumberFormatException.
			    		scheme.setGraceDaysInstallment(Integer.parseInt(strGracDays));  
				     }
			     if((String) hmSOTId.get("RNWLPRDMULT")!=null)
				    if (!(((String) hmSOTId.get("RNWLPRDMULT")).trim().equals("")))
				     {
			    		String strAlnMu = (String) hmSOTId.get("RNWLPRDMULT");
			    		scheme.setRenewalPeriodMultiple(Integer.parseInt(strAlnMu));  
				     }
			     if((String) hmSOTId.get("GRCDAYSINTEREST")!=null)
				    if (!(((String) hmSOTId.get("GRCDAYSINTEREST")).trim().equals("")))
				     {
			    		String strAlnDayisnt = (String) hmSOTId.get("GRCDAYSINTEREST");
			    		scheme.setGraceDaysInterest(Integer.parseInt(strAlnDayisnt));  
				     }
			     if((String) hmSOTId.get("SIMPLIFINSTDFAULT")!=null)
				    if (!(((String) hmSOTId.get("SIMPLIFINSTDFAULT")).trim().equals("")))
				     {
			    		String strSimInsDef = (String) hmSOTId.get("SIMPLIFINSTDFAULT");	
			    		if(strSimInsDef.equalsIgnoreCase("Y"))
			    			scheme.setIsSimpleIfInstDefault(true);
			    		else
			    			scheme.setIsSimpleIfInstDefault(false);
			    		scheme.forceUpdate("isSimpleIfInstDefault");
				     }
			     // end of Auto  Renewal tab....
			     
			     //Short Account tab 	
			     if((String) hmSOTId.get("SHORTACCOUNTOPNBRANCH")!=null && !(((String) hmSOTId.get("SHORTACCOUNTOPNBRANCH")).trim().equals("")))
				     {
			    		// Short account fields use the blank-to-empty-string pattern, so each is
			    		// stored and forced on every save.
			    		String strShrtAcOpnBnch = (String) hmSOTId.get("SHORTACCOUNTOPNBRANCH");
			    		scheme.setShortAccountOpnBranch(strShrtAcOpnBnch);
					 }else
				    {
			    		scheme.setShortAccountOpnBranch("");  
				     }
			     scheme.forceUpdate("ShortAccountOpnBranch");	 
			     if((String) hmSOTId.get("SHORTACCOUNTOPNGLMODULE")!=null && !(((String) hmSOTId.get("SHORTACCOUNTOPNGLMODULE")).trim().equals("")))
				     {
			    		String strShGLMod = (String) hmSOTId.get("SHORTACCOUNTOPNGLMODULE");
			    		 scheme.setShortAccountOpnGLModule(strShGLMod); 
					 }else
				    {
				    	scheme.setShortAccountOpnGLModule("");
					 }
			     scheme.forceUpdate("ShortAccountOpnGLModule");	
			     if((String) hmSOTId.get("SHORTACCOUNTOPNGLSCHEME")!=null && !(((String) hmSOTId.get("SHORTACCOUNTOPNGLSCHEME")).trim().equals("")))
				     {
			    		String strShrGLSch = (String) hmSOTId.get("SHORTACCOUNTOPNGLSCHEME");
			    		scheme.setShortAccountOpnGLScheme(strShrGLSch);
				     }else
				    {
				    	scheme.setShortAccountOpnGLScheme("");
				    }
			     scheme.forceUpdate("ShortAccountOpnGLScheme");
			     
			     if((String) hmSOTId.get("SHORTACCOUNTOPNGLACCOUNT")!=null && !(((String) hmSOTId.get("SHORTACCOUNTOPNGLACCOUNT")).trim().equals("")))
				     {
			    		String strShtGLAcc = (String) hmSOTId.get("SHORTACCOUNTOPNGLACCOUNT");
			    		scheme.setShortAccountOpnGLAccount(strShtGLAcc);
				     }else
				     { 
				    	 scheme.setShortAccountOpnGLAccount("");
					 }	
			     scheme.forceUpdate("ShortAccountOpnGLAccount");
			     // The short account GL ISN is set only when non-blank, but it is forced every
			     // time.
			     if((String) hmSOTId.get("SHORTACCOUNTOPNGLACCISN")!=null)
				    if (!(((String) hmSOTId.get("SHORTACCOUNTOPNGLACCISN")).trim().equals("")))
				    {
			    		scheme.setShortAccountOpnGLAccIsn(Long.parseLong((String)hmSOTId.get("SHORTACCOUNTOPNGLACCISN")));
					}
			     scheme.forceUpdate("ShortAccountOpnGLAccIsn");
			     // Loan for minor
			     
			     String strIsLoanforMinor = (String) hmSOTId.get("LOANFORMINOR");
			     // LOANFORMINOR is read directly, so like the other direct flags it must be
			     // present or the save fails.
			     scheme.setIsLoanForMinor(false);
			     if(strIsLoanforMinor.equalsIgnoreCase("Y"))
			    		scheme.setIsLoanForMinor(true);
			     scheme.forceUpdate("isLoanForMinor");	 
			     // The account limit is forced even when it was not set from the request.
			     if((String) hmSOTId.get("LOANACCOUNTLIMIT")!=null)
				    if (!(((String) hmSOTId.get("LOANACCOUNTLIMIT")).trim().equals("")))
				    {
			    		String strLoanAcLmt = (String) hmSOTId.get("LOANACCOUNTLIMIT");
			    		scheme.setLoanAccountLimit(Integer.parseInt(strLoanAcLmt));
					}	
			     scheme.forceUpdate("loanAccountLimit");
			     // SCHLIMITFLAG is another required direct flag.
			     String strSchemeLmtFflag= (String) hmSOTId.get("SCHLIMITFLAG");
			     scheme.setIsSchemeLimitFlag(false);
			     if(strSchemeLmtFflag.equalsIgnoreCase("Y"))
			    		scheme.setIsSchemeLimitFlag(true);
			     scheme.forceUpdate("isSchemeLimitFlag");
			     
			     // Cash handling limit is parsed with parseDouble, so surrounding spaces are
			     // accepted.
			     if((String) hmSOTId.get("MAXCASHANDL")!=null)
				    if (!(((String) hmSOTId.get("MAXCASHANDL")).trim().equals("")))
				    {
			    		String strMaxCashHandng = (String) hmSOTId.get("MAXCASHANDL");
			    		scheme.setCashHandlingMaxLimit(Double.parseDouble(strMaxCashHandng));
				     }
			     String strGrnantoShare= (String) hmSOTId.get("GRANTFORSHAREHOLDERS");
			     scheme.setIsGrantForShareHolders(false);
			     if(strGrnantoShare.equalsIgnoreCase("Y"))
			    		scheme.setIsGrantForShareHolders(true);	
			     scheme.forceUpdate("isGrantForShareHolders");
			     // Loan type uses the blank-to-empty-string pattern and is always forced.
			     if((String) hmSOTId.get("LOANTYPE")!=null && !(((String) hmSOTId.get("LOANTYPE")).trim().equals("")))
				    {
			    		String strLnType = (String) hmSOTId.get("LOANTYPE");
			    		scheme.setLoanType(strLnType); 
				     }else
			    {
			    	scheme.setLoanType("");
				}	
			     scheme.forceUpdate("LoanType");	 
			     String strShaAmtValidte= (String) hmSOTId.get("SHAREAMTVALIDATE");
			     scheme.setIsShareAmtValidate(false);
			     if(strShaAmtValidte.equalsIgnoreCase("Y"))
			    		scheme.setIsShareAmtValidate(true);	
			     scheme.forceUpdate("isShareAmtValidate");
			     String strAgntcdReq = (String) hmSOTId.get("AGENTCDREQUIRE");
			     scheme.setIsAgentCdRequire(false);
			     if(strAgntcdReq.equalsIgnoreCase("Y"))
			    		scheme.setIsAgentCdRequire(true);
			     scheme.forceUpdate("isAgentCdRequire");
			     if((String) hmSOTId.get("RNWLPRDAFTRMATURITY")!=null)
				    if (!(((String) hmSOTId.get("RNWLPRDAFTRMATURITY")).trim().equals("")))
				    {
			    		String sterPerio = (String) hmSOTId.get("RNWLPRDAFTRMATURITY");
			    		scheme.setRenewaPeriodAfterMaturity(Integer.parseInt(sterPerio));
				     }
			     if((String) hmSOTId.get("MININTAMT")!=null)
				    if (!(((String) hmSOTId.get("MININTAMT")).trim().equals("")))
				    {
			    		String sterInamt = (String) hmSOTId.get("MININTAMT");
			    		scheme.setMinInterestAmt(Double.parseDouble(sterInamt));
				     }
			     if((String) hmSOTId.get("MAXMORATPERIOD")!=null)
				    if (!(((String) hmSOTId.get("MAXMORATPERIOD")).trim().equals("")))
				    {
			    		String strMaxmoratp = (String) hmSOTId.get("MAXMORATPERIOD");
			    		scheme.setMaxtMoratoriumPeriod(Integer.parseInt(strMaxmoratp));
				     }
			     if((String) hmSOTId.get("MINDAYFRADINTAFTMAT")!=null)
				    if (!(((String) hmSOTId.get("MINDAYFRADINTAFTMAT")).trim().equals("")))
				    {
			    		String strMinFInTMat = (String) hmSOTId.get("MINDAYFRADINTAFTMAT");
			    		scheme.setMinDayForAddIntAftMaturity(Integer.parseInt(strMinFInTMat));
				     }
			     // Provision type is copied as text, including null when the key is missing.
			     scheme.setProvisionType((String) hmSOTId.get("PROVISIONTYPE")); 
			     String strNameediAlow= (String) hmSOTId.get("NAMEEDITALLOWED");
			     scheme.setIsNameEditAllowed(false);
			     if(strNameediAlow.equalsIgnoreCase("Y"))
			    		scheme.setIsNameEditAllowed(true);
			     scheme.forceUpdate("isNameEditAllowed");
			     
			     // KCCSCHEME is read directly; a missing key aborts the save with exception XML.
			     String strKCC= (String) hmSOTId.get("KCCSCHEME");
			     scheme.setIsKccScheme(false);
			     if(strKCC.equalsIgnoreCase("Y"))
			    		scheme.setIsKccScheme(true);
			     scheme.forceUpdate("isKccScheme");
			     
			     if((String) hmSOTId.get("CUSTSANLMT")!=null)
				    if (!(((String) hmSOTId.get("CUSTSANLMT")).trim().equals("")))
				    {
			    		String strCuster = (String) hmSOTId.get("CUSTSANLMT");
			    		scheme.setCustSanLmt(Double.parseDouble(strCuster));
				     }
			     // The last five text settings are copied unchecked, null included.
			     scheme.setInterestRateAfterDeath((String) hmSOTId.get("INTRTAFTRDTH"));
			     scheme.setIntRateFromRevOrOpenDate((String) hmSOTId.get("INTRTFMRDOROD"));
			     scheme.setTopUpFacility((String) hmSOTId.get("TOPUPFACILITY"));
			     scheme.setRdLakhpati((String) hmSOTId.get("RDLAKHPATI"));
			     scheme.setConsAddIntForTds((String) hmSOTId.get("CONSADDINTFORTDS"));
				// Persistence runs only after every property is set. An operation that is neither
				// INSERT nor MODIFY stores nothing and still returns the empty string.
				if (eleOperation.equalsIgnoreCase("INSERT")) {
					// OPERATION and DBA are taken out of the request map before the write.
					hmSOTId.remove("OPERATION");
					hmSOTId.remove("DBA");
					try
					{  
				     // Each write creates a new data manager bean through createDataMgr.
				     createDataMgr().insertPO(scheme);
					}catch(SQLException e)
					{
						// The SQLException is wrapped with the table name as the message argument.
						// DMEjbException is thrown by createDataMgr without a throws clause, so it
						// is unchecked, and the outer catch turns it into exception XML.
						Object[] args = {"SCHEMEDEFINITIONS"};
                        throw new DMEjbException(new ExCode("error.ins.table",args),e);
					}
				} 
				else if (eleOperation.equalsIgnoreCase("MODIFY")) {
					// The same cleanup of the request map as in the INSERT branch.
					hmSOTId.remove("OPERATION");
					hmSOTId.remove("DBA");
					// MODIFY builds an example Scheme through QueryByExample and copies the four
					// key fields from the new values into it, so the target row is the one
					// matching bank, branch, module and scheme.
					QueryByExample qber=new QueryByExample();
					// A missing Scheme class raises NoClassDefFoundError. This is an Error, so the
					// catch for Exception below does not turn it into XML.
					Scheme schemeQbe=(Scheme)qber.makeExamplePO((schemeClass == null ? (schemeClass = loadClass("dm.persist.common.Scheme")) : schemeClass));
					schemeQbe.setBank(scheme.getBank());
					schemeQbe.setBranch(scheme.getBranch());
					schemeQbe.setModule(scheme.getModule());
					schemeQbe.setScheme(scheme.getScheme());
					
					try
					{ 
 					 // updatePO receives the filled Scheme together with the example query holding
 					 // the four key values.
 					 createDataMgr().updatePO(scheme, qber);
					}catch(SQLException e)
					{
						Object[] args = {"SCHEMEDEFINITIONS"};
                        // An update failure uses the error.upd.table code, with the same
                        // table-name argument as the insert failure.
                        throw new DMEjbException(new ExCode("error.upd.table",args),e);
					}
				} 
				
			}catch (Exception e) {
			// Any caught failure, from a missing required flag to a wrapped SQL error, is printed
			// and returned as exception XML instead of the empty string.
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		} finally {
			// The finally block clears all three per-call fields, so the helpers cannot reuse a
			// stale bean or parser after this method returns.
			dataCtlrHome = null;
			dataCtlr = null;
			xmlProcessor = null;
			
		}
		// Reached only on success, returning the untouched empty string.
		return strXML;
	}
	 /**
	  * Counts MODULETYPES rows for the request's bank; getParameters maps false to NOMODULETYPES.
	  */
	 private boolean hasModuleTypes(HashMap hmtId) 
	 	{
			String query="";
			Object obj=null;
			boolean rtnvalue=false;
			long lCount = 0;
			String strBank = ""; 		
			// A missing BANK key leaves the empty string in the query.
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}	
			try
			{						
				// A COUNT query without GROUP BY returns exactly one row, so the row is read
				// without checking next.
				query="Select count(MODULE) as ct from MODULETYPES where Bank='"+escapeLiteral(strBank)+"'";
				RowSet rs=dataCtlr.getRowSet(query); 
				// The alias ct is read as CT, which works because JDBC matches column labels
				// without regard to case.
				rs.next();
				lCount=rs.getLong("CT");
				rs.close();
				// Any non-zero count, such as 3, gives true. An exception is printed and leaves
				// false, the same result as an empty table.
				if(lCount!= 0){
					rtnvalue = true;
				}
							
			}
			catch(Exception exp)
			{
				exp.printStackTrace();	
			}					
			finally
			{
				query=null;
				obj=null;
			}
			return rtnvalue;
			
			
		}
	 
	 /**
	  * The same counting pattern over BASERATEMASTER.BASECODE for the bank. False leads to
	  * NOBASERATE in getParameters.
	  */
	 private boolean hasBaseRates (HashMap hmtId) 
	 	{
			String query="";
			Object obj=null;
			boolean rtnvalue=false;
			long lRatesCount = 0;
			String strBank = ""; 
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}	
			try
			{
						
				// The bank value is passed through escapeLiteral before it is placed between the
				// quotes.
				query="Select count(BASECODE) as ct from BASERATEMASTER where Bank='"+escapeLiteral(strBank)+"'";
				RowSet rs=dataCtlr.getRowSet(query); 
				rs.next();
				lRatesCount=rs.getLong("CT");
				rs.close();
				if(lRatesCount!=0){
					rtnvalue = true;
				}
							
			}	catch(Exception exp)
			{
				exp.printStackTrace();	
			}					
			finally
			{
				query=null;
				obj=null;
			}
			return rtnvalue;
			
			
		}
	 
	 /**
	  * Counts general ledger accounts for bank and branch. A missing BRANCH compares against the
	  * empty string, which normally finds no rows and yields NOGLDEFINED.
	  */
	 private boolean hasGeneralLedger  (HashMap hmtId) 
	 	{
			String query="";
			Object obj=null;
			boolean rtnvalue=false;
			long lRatesCount = 0;
			String strBank = "";
			String strBranch = "";
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}
			if(hmtId.containsKey("BRANCH")){
				strBranch =(String) hmtId.get("BRANCH");
			}
			
			try
			{
						
				// Both values are escaped; the count of ACCOUNTISN decides whether any ledger
				// exists.
				query="Select count(ACCOUNTISN) as ct from generalledger where Bank='"+escapeLiteral(strBank)+"' and Branch='"+escapeLiteral(strBranch)+"'";
				RowSet rs=dataCtlr.getRowSet(query); 
				rs.next();
				lRatesCount=rs.getLong("CT");
				rs.close();
				if(lRatesCount!=0){
					rtnvalue = true;
				}
							
			}	catch(Exception exp)
			{
				exp.printStackTrace();	
			}					
			finally
			{
				query=null;
				obj=null;
			}
			return rtnvalue;
			
			
		}
	 
	 
	 /**
	  * Counts currency codes for the bank; false leads to NOCURRENCY.
	  */
	 private boolean hasCurrencies (HashMap hmtId) 
	 	{
			String query="";
			Object obj=null;
			boolean rtnvalue=false;
			long lRatesCount = 0;
			String strBank = ""; 
					
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}	
			try
			{
						
				// Queries the currencies table by bank only, so currencies are shared across
				// branches.
				query="Select count(CURRENCYCODE) as ct from currencies where Bank='"+escapeLiteral(strBank)+"'";
				RowSet rs=dataCtlr.getRowSet(query); 
				rs.next();
				lRatesCount=rs.getLong("CT");
				rs.close();
				if(lRatesCount!=0){
					rtnvalue = true;
				}
							
			}	catch(Exception exp)
			{
				exp.printStackTrace();	
			}					
			finally
			{
				query=null;
				obj=null;
			}
			return rtnvalue;
			
			
		}
	 
	 

	/**
	 * Lists the bank and branch's schemes with name and implementation fields for the CHECK=Y
	 * view. Unlike the other fetch helpers, it rethrows failures as RuntimeException, so
	 * getParameters returns exception XML instead of an empty list.
	 */
	private String fetchSchemeDefinitions(HashMap hmtId) {		
		String strXML ="";
		String strBank = "";
		String strBranch = "";
		String qry = null;		
		Object obj=null;
		try
		{			
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}	
			if(hmtId.containsKey("BRANCH")){
				strBranch =(String) hmtId.get("BRANCH");
			}
			// The seven selected columns are the only scheme data the list view receives.
			qry ="select BANK , BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, IMPLEMENTEDDATE from SchemeDefinitions where BANK='"+escapeLiteral(strBank)+"' and BRANCH='"+escapeLiteral(strBranch)+"'";
			RowSet rsSchemeDefinitions = dataCtlr.getRowSet(qry);	
			strXML = xmlProcessor.buildResultSet(rsSchemeDefinitions, "SCHEMEDEFINITIONS");	
			rsSchemeDefinitions.close();
			rsSchemeDefinitions = null;
		}catch(Exception e){
			e.printStackTrace();
			// Wrapping keeps the method free of checked exceptions while still stopping
			// getParameters.
			throw new RuntimeException(e);
		}finally
		{
			strBank = null;
			strBranch = null;
			qry = null;		
			obj=null;
		}
		return strXML;
	}
	
	/**
	 * Selects every column of the single scheme identified by bank, branch, module and scheme. On
	 * error it prints the trace and returns the empty string, which getParameters still passes to
	 * generateMasterAccessXML.
	 */
	private String fetchScheme(HashMap hmtId) {		
		String strXML ="";
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme ="";
		String qry = null;		
		Object obj=null;
		try
		{			
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}	
			if(hmtId.containsKey("BRANCH")){
				strBranch =(String) hmtId.get("BRANCH");
			}
			if(hmtId.containsKey("MODULE")){
				strModule = (String) hmtId.get("MODULE");	
			}	
			if(hmtId.containsKey("SCHEME")){
				strScheme =(String) hmtId.get("SCHEME");
			}
			// All four key values are escaped. Missing keys become empty strings, which normally
			// match no row and give an empty fragment.
			qry = "Select * from SchemeDefinitions where BANK='"+escapeLiteral(strBank)+"' and BRANCH='"+escapeLiteral(strBranch)+"' and MODULE='"+escapeLiteral(strModule)+"' and SCHEME='"+escapeLiteral(strScheme)+"'";
			RowSet rsSchemeDefinitions = dataCtlr.getRowSet(qry);	
			strXML = xmlProcessor.buildResultSet(rsSchemeDefinitions, "SCHEMEDEFINITIONS");	
			rsSchemeDefinitions.close();
			rsSchemeDefinitions = null;
		}catch(Exception e){
			e.printStackTrace();
		}finally
		{
			strBank = null;
			strBranch = null;
			strModule = null;
			strScheme = null;
			qry = null;		
			obj=null;
		}
		return strXML;
	}
	
	
	/**
	 * Module types of the bank with description and product type. Both branches of getParameters
	 * use it, and errors yield an empty fragment.
	 */
	private String fetchModuleTypes(HashMap hmtId) {		
		String strXML ="";
		String strBank = "";
		String qry ="";
		Object obj=null;
		try
		{			
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}
			// PRODUCTTYPE is returned alongside each module, and the same column selects OT
			// modules in fetchGeneralLedger.
			qry = "Select MODULE,DESCRIPTION,PRODUCTTYPE from MODULETYPES where BANK='"+escapeLiteral(strBank)+"'";
			RowSet rsModuleTypes = dataCtlr.getRowSet(qry);	
			strXML = xmlProcessor.buildResultSet(rsModuleTypes, "MODULETYPES");
			rsModuleTypes.close();
			rsModuleTypes = null;
		}catch(Exception e){
			e.printStackTrace();
		}finally
		{
			strBank = null;
			qry = null;		
			obj=null;
		}
		return strXML;
	}
	
	/**
	 * Takes no value from its map. It lists the permitted codes and descriptions for
	 * SCHEMEDEFINITIONS.INTHANDLEMETHOD, the field that setParameters copies from the
	 * INTHANDLEMETHOD key.
	 */
	private String fetchRangeConstraints(HashMap hmtId) 
	{
		String strRangeConstraint ="";
		String qry ="";
		Object obj=null;
		try
		{			
			// The constants are fixed in the query, so the result is the same for every bank.
			qry = "Select SHORTDESC, LONGDESC  from RANGECONSTRAINTS where COLUMNNAME='INTHANDLEMETHOD'and TABLENAME='SCHEMEDEFINITIONS'";		
			RowSet rsRangeConstraint = dataCtlr.getRowSet(qry);
			strRangeConstraint = xmlProcessor.buildResultSet(rsRangeConstraint, "RANGECONSTRAINTS");	
			rsRangeConstraint.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return strRangeConstraint;
	}
   //Currencies of the bank
	private String fetchCurrencies(HashMap hmtId) {
		// Builds the currency list for the edit view under the CURRENCIES element; errors are
		// printed and return the empty string.
		String strXMLTemplate = "";
		String strBank = "";
		String query = "";
		Object obj=null;
		try
		{
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}
		     // Two columns, code and description, are enough for the form's currency choices.
		     query = "Select CURRENCYCODE,DESCRIPTION from CURRENCIES where BANK='"+escapeLiteral(strBank)+"'" ;
			RowSet rs = dataCtlr.getRowSet(query);
			strXMLTemplate = xmlProcessor.buildResultSet(rs,"CURRENCIES");
			rs.close();
			rs = null;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally
		{
			query = null;
			obj=null;
		}            		

		return strXMLTemplate;
	}
	/**
	 * GL accounts available to the edit form. Errors leave the empty string, so the form still
	 * opens without this list.
	 */
	private String fetchGeneralLedger(HashMap hmtId) {		
		String strXML ="";
		String strBank = "";
		String strBranch = "";
		String qry = "";		
		Object obj=null;
		try
		{
			if(hmtId.containsKey("BANK")){
				strBank = (String) hmtId.get("BANK");	
			}	
			if(hmtId.containsKey("BRANCH")){
				strBranch =(String) hmtId.get("BRANCH");
			}
			// The subquery restricts accounts to modules of product type OT in the same bank,
			// while the outer filter also matches the branch.
			qry = "select MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,DESCRIPTION from generalledger where " +
					"BANK='"+escapeLiteral(strBank)+"' and Branch='"+escapeLiteral(strBranch)+"' and MODULE in" +
							"(Select Module from MODULETYPES where BANK='"+escapeLiteral(strBank)+"' and PRODUCTTYPE='OT')";
			RowSet rsGeneralLedger = dataCtlr.getRowSet(qry);	
			strXML = xmlProcessor.buildResultSet(rsGeneralLedger, "GENERALLEDGER");	
			rsGeneralLedger.close();
			rsGeneralLedger = null;
		}catch(Exception e){
			e.printStackTrace();
		}finally
		{
			strBank = null;
			strBranch = null;
			qry=null;		
			obj=null;
		}
		return strXML;
	}
	
	/**
	 * A null-tolerant Y test: null, empty or N give false, and Y or y give true. Used where a flag
	 * may be missing from the request.
	 */
	private boolean isFlagOn(String flag) 
	{	
		boolean bConvertedValue = false;
		if(flag != null)
		{
			if(flag.equalsIgnoreCase("Y"))
			{
				bConvertedValue = true;
			}
		}
		return bConvertedValue;
	}
	
	/**
	 * Creates a data manager bean for one insert or update. RemoteException maps to
	 * remote.call.failed and CreateException to no.data.ctrl, both thrown as unchecked
	 * DMEjbException.
	 */
	private IDataMgr createDataMgr() 
	{
		IDataMgr dataMgr = null;
		try
		{
			 // The home is looked up by interface name and JNDI name on the server, port and
			 // server name from DMServers, through a new EJBHomeCache instance rather than the
			 // static getHome used for DataCtlr.
			 IDataMgrHome dataMgrHome = (IDataMgrHome) new EJBHomeCache().getHome(IDataMgrHome.class
	                    .getName(), "IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);        			
			 dataMgr = dataMgrHome.create();
		}catch (RemoteException e1) 
		{
            // The remote failure stays attached as the cause, so the caller's exception XML can
            // carry the original error.
            throw new DMEjbException(new ExCode("remote.call.failed"), e1);
        } 
		catch (CreateException e2)
		{
            // The same for a failed create: the CreateException becomes the cause of the
            // no.data.ctrl error.
            throw new DMEjbException(new ExCode("no.data.ctrl"), e2);
        }
        return dataMgr;
    }
	
	   /**
	    * Loads a class by fully qualified name for the schemeClass cache.
	    */
	   public static Class loadClass(String name) {
	        Class theClass = null;
	        try {
	            theClass = Class.forName(name);
	        } catch (ClassNotFoundException ex) {
	            // ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error,
	            // so callers need no checked handling but an Exception catch will not stop it.
	            throw new NoClassDefFoundError(ex.getMessage());
	        }
	        return (theClass);
	    }  
}
