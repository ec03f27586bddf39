/*
 * Maintains bank customers: it looks up reference codes, creates a customer with its detail rows,
 * stores MIS codes and related persons, and authorises or rejects customers. ejbCreate must run
 * first, because it fills the fields holding the remote controller beans that almost all other
 * methods use. Most methods hand dataCtlr either SQL text or a numeric query id with parallel type
 * and value vectors; some fill Customer or CustomerNew objects for an IDataMgr looked up per call.
 * addNewCustomerWr drives a full creation: a new id and ISN from getNextCustomer, a CUSTOMER
 * insert chosen by occupation, the CustomerNew row, then each detail list.
 */
package dm.ejb.cust;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.DataHash;
import dm.ejb.utils.DataHashHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.CustomerAccount;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerNew;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean controller for the maintenance of customers.
 * It works through the other controller beans for the desired work.
 */
public class CustCtlrEJB implements SessionBean {

    /**
     * setSessionContext discards its argument and nothing in this class assigns this field, so it
     * keeps its initial null.
     */
    public SessionContext EJB_Context = null;
    /**
     * Set in ejbCreate and null before it. It runs every SQL-text query, insert, delete and batch
     * in this class, and every numbered statement except the one in addProbableCust.
     */
    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
    /**
     * Set in ejbCreate; valCheckRowSet is its only use here. The lookup methods treat any
     * exception from it as failure of the lookup and replace it with their own message.
     */
    private ValidatorCtlr validatorCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    /**
     * Used only by getNextCustomer, to obtain the next customer id and the next ISN for a bank and
     * branch.
     */
    private CalculateCtlr calculateCtlr;
    private CalculateCtlrHome calculateCtlrHome;
    /**
     * Used only by addProbableCust, which sends its related-person rows through
     * addUpdateDeleteBalance.
     */
    private MainCtlr mainCtlr;
    private MainCtlrHome mainCtlrHome;
    /**
     * Used only by addNewCustomerWr, to record which address serves for correspondence once the
     * addresses are inserted.
     */
    private AddModCustIdCtlr addModCustIdCtlr;
    private AddModCustIdCtlrHome addModCustIdCtlrHome;

    private DataHashHome dataHashHome;
    private DataHash dataHash;

    /**
     * Static cache for the Customer class, filled on first use by getCustomer through loadClass
     * and shared by all instances. If two first calls race, both store the same Class object.
     */
    public static Class customerClass;

    /**
     *  This method returns the employedWith Table
     */
    public Hashtable getEmployedWithInfo() throws Exception{
        // The map carries no lookup values, only where to find them: key TableName holds CUSTOMER
        // and key ColumnName holds EMPLOYEDWITH. Hashtable.put with these non-null literals cannot
        // throw, so the EJBException wrapping below would only ever carry the original message.
        Hashtable LookUpTable = new Hashtable();
        try{

        LookUpTable.put("TableName","CUSTOMER");
        LookUpTable.put("ColumnName","EMPLOYEDWITH");
        return LookUpTable;
        }catch (Exception exc ){
        throw new EJBException(exc.getMessage());
        }
    }

    /**
     * This method gets the Profesion Codes
     */
    public Hashtable getProfessionCode() throws Exception {
        // Same shape as getEmployedWithInfo: a two-entry map naming table CUSTOMER and column
        // PROFESSIONCODE. Reading the actual values is left to whoever receives the map.
        Hashtable LookUpTable = new Hashtable();
        try{

        LookUpTable.put("TableName","CUSTOMER");
        LookUpTable.put("ColumnName","PROFESSIONCODE");
        return LookUpTable;

        }catch (Exception exc ){
        throw new EJBException(exc.getMessage());
        }

    }

    /**
    * This method return type of bank
    */
    public Hashtable getTypeOfBank() throws Exception{
        // Names column TYPEOFBANK of table CUSTOMER. Compare getOthTypeOfBank, which names the
        // same column in CUSTOTHBANKAC.
        Hashtable LookUpTable = new Hashtable();
        try {

        LookUpTable.put("TableName","CUSTOMER");
        LookUpTable.put("ColumnName","TYPEOFBANK");
        return LookUpTable;
        }catch (Exception exc ){
        throw new EJBException(exc.getMessage());
        }

    }

    /**
     * Returns the TableName/ColumnName pair for TYPEOFBANK in CUSTOTHBANKAC, the table into which
     * addCustomerOtherBankAccounts writes its TypeOfBank value.
     */
    public Hashtable getOthTypeOfBank() throws Exception{
        Hashtable LookUpTable = new Hashtable();
        try {

        LookUpTable.put("TableName","CUSTOTHBANKAC");
        LookUpTable.put("ColumnName","TYPEOFBANK");
        return LookUpTable;
        }catch (Exception exc ){
        throw new EJBException(exc.getMessage());
        }

    }

    /**
     * Returns the pair naming column ShareHolderType of CUSTSHAREHOLDING, which corresponds to the
     * SHAREHOLDERTYPE column filled by addCustomerShareHolding. The column name keeps its mixed
     * case as written.
     */
    public Hashtable getShareHolderType() throws Exception{
        Hashtable LookUpTable = new Hashtable();
        try {

        LookUpTable.put("TableName","CUSTSHAREHOLDING");
        LookUpTable.put("ColumnName","ShareHolderType");
        return LookUpTable;
        }catch (Exception exc ){
        throw new EJBException(exc.getMessage());
        }

    }

    /**
     * Returns the pair naming column TYPEOFAC of CUSTOTHBANKAC, the column
     * addCustomerOtherBankAccounts fills from the TypeOfAccount entry.
     */
    public Hashtable getTypeofAcc() throws Exception{
        Hashtable LookUpTable = new Hashtable();
        try {

        LookUpTable.put("TableName","CUSTOTHBANKAC");
        LookUpTable.put("ColumnName","TYPEOFAC");
        return LookUpTable;
        }catch (Exception exc ){
        throw new EJBException(exc.getMessage());
        }

    }

    /**
     * This method return customer types
     */

    public Vector getCustType() throws Exception {
    String sCustTypeQuery = "";
    RowSet rsCustValues  = null;
    int qId=0;
    Vector vCustTypes = new Vector();
    try {
        // Restricts RANGECONSTRAINTS to the CUSTOMERTYPE column of table CUSTOMER. Each matching
        // row contributes its SHORTDESC, the same column chkCustType searches on.
        sCustTypeQuery = "Select * from  RANGECONSTRAINTS  where COLUMNNAME = 'CUSTOMERTYPE' and TABLENAME = 'CUSTOMER' " ;
        rsCustValues = dataCtlr.getRowSet(sCustTypeQuery);
        try {
                // valCheckRowSet serves as a yes/no test. Any exception from it is replaced by the
                // fixed message below, and the outer catch then rewraps that message in a second
                // EJBException.
                validatorCtlr.valCheckRowSet(rsCustValues);
        }
        catch(Exception ex) {
                qId=0;
                throw new EJBException("Cust Types Not Available");
        }

        // Rewinds before the loop so reading starts at the first row, whatever position the
        // validator left the cursor in. Without this, rows the cursor had already passed could be
        // skipped.
        rsCustValues.beforeFirst();
        while (rsCustValues.next()) {
          vCustTypes.addElement(rsCustValues.getString("SHORTDESC"));
        }
      }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }
      finally {
          // The null check matters when getRowSet itself threw. There is then no rowset to close,
          // and calling close would raise a NullPointerException that replaces the real error.
          if (rsCustValues != null) {
              rsCustValues.close();
          }
      }
      return vCustTypes;
    }

    //this method checks the customer Type passed with the customer type in
    //RANGECONSTRAINTS

    public String chkCustType(String strCustType) throws Exception {
    String strCustTypeDesc ="";
    String sCustTypeQuery = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {
        // Unlike getCustType, this query does not restrict TABLENAME, so a match on column name
        // and short description is enough. The code goes through escapeQuotes, so an input such as
        // A'B is sent as A''B and the literal stays closed.
        sCustTypeQuery = "Select * from  RANGECONSTRAINTS  where COLUMNNAME = 'CUSTOMERTYPE' and SHORTDESC = '"+escapeQuotes(strCustType)+"'" ;
        rsCustValues = dataCtlr.getRowSet(sCustTypeQuery);
        try {
                // Any exception from the validator means the code is treated as unknown, and the
                // call fails with NOT A VALID CUST TYPE.
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT A VALID CUST TYPE");
        }

        // first() positions on the first matching row, so if several rows share the short
        // description only that row's LONGDESC is used. A null LONGDESC leaves the empty-string
        // default: an existing code with no description returns an empty string rather than
        // failing.
        rsCustValues.first();
          if (rsCustValues.getString("LONGDESC")!= null){

              strCustTypeDesc=rsCustValues.getString("LONGDESC");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }
      finally {
          rsCustValues.close();
      }

      return strCustTypeDesc;
    }



    //Gets the agent codes of the given bank and branch.

    public Vector getAgentCode(String Bank,String Branch) throws Exception {
    String sAgentQuery = "";
    RowSet rsAgentValues  = null;
    int qId=0;
    Vector AgentTable = new Vector();
    try {
        // Bank and branch are both escaped before being quoted into the WHERE clause. For example,
        // an apostrophe in a branch value is doubled so the SQL literal is not cut short.
        sAgentQuery = "Select * from  AgentCodes  where Bank = '" +escapeQuotes(Bank)+"'" +
                      "and Branch ='"+escapeQuotes(Branch)+"'" ;
        rsAgentValues = dataCtlr.getRowSet(sAgentQuery);
        try {
                validatorCtlr.valCheckRowSet(rsAgentValues);
        }
        catch(Exception ex) {
                qId=0;
                throw new EJBException("Agent Code Not Available");
        }

        // Collects the Agent column of every matching row in rowset order. Duplicate rows in the
        // table produce duplicate elements in the Vector.
        rsAgentValues.beforeFirst();
        while (rsAgentValues.next()) {
          AgentTable.addElement(rsAgentValues.getString("Agent"));
        }
      }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }
      finally {
          rsAgentValues.close();
      }
      return AgentTable;
    }

    //Get Agent Name



    public String getAgentName(String strAgent,String Bank,String Branch) throws Exception {
    String sAgentName ="";
    String sAgentQuery = "";
    RowSet rsAgentValues  = null;
    int qId=0;

    try {

        // Matches bank, branch and the BusinessAgent column together. Only the AgentName of the
        // first matching row is returned, or an empty string when that column is null.
        sAgentQuery = "Select * from  AgentCodes  where Bank = '" +escapeQuotes(Bank)+"'" +
                      "and Branch ='"+escapeQuotes(Branch)+"'"+
                      "and BusinessAgent= '"+escapeQuotes(strAgent)+"'"  ;
        rsAgentValues = dataCtlr.getRowSet(sAgentQuery);
        try {
                validatorCtlr.valCheckRowSet(rsAgentValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException("Agent Code Not Available");
        }
        rsAgentValues.first();

        if (rsAgentValues.getString("AgentName")!= null){
           sAgentName=rsAgentValues.getString("AgentName");
            }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }
      finally {
          rsAgentValues.close();
      }

      return sAgentName;
    }


    /**
     * Returns the Description of an address type for one bank, read from AddressTypes. A result
     * the validator rejects raises NOT A VALID ADDRESS TYPE, and a row whose Description is null
     * yields an empty string. The code and the bank are escaped before being quoted.
     */
    public String chkAddressTypeCode(String strAddrCode,String Bank) throws Exception {
    String strAddrTypeDesc ="";
    String strAdressType = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

        strAdressType = "Select Description From AddressTypes " +
                        "where Bank='"+escapeQuotes(Bank)+"' " +
                        "and AddressType = '"+escapeQuotes(strAddrCode)+"'" ;

        rsCustValues = dataCtlr.getRowSet(strAdressType);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT A VALID ADDRESS TYPE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("DESCRIPTION")!= null){

              strAddrTypeDesc=rsCustValues.getString("DESCRIPTION");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strAddrTypeDesc;
    }


    /**
     * Country codes are not bank-specific here: the lookup filters on CountryCode only. Returns
     * the Description of the first match, or empty when that column is null, and raises NOT A
     * VALID COUNTRY CODE when the validator rejects the result.
     */
    public String chkCountryCode(String strCntCode) throws Exception {
    String strCountry ="";
    String strCntCodeQuery = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

        strCntCodeQuery = "Select Description From Countries " +
                        "where CountryCode = '"+escapeQuotes(strCntCode)+"'" ;

        rsCustValues = dataCtlr.getRowSet(strCntCodeQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT A VALID COUNTRY CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("DESCRIPTION")!= null){

              strCountry=rsCustValues.getString("DESCRIPTION");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strCountry;
    }


    /**
     * A state code is validated within its country, so the same state code may be accepted under
     * one country and rejected under another. Note the parameter order: state code first, country
     * code second.
     */
    public String chkStateCode(String strStateCode,String strCntCode) throws Exception {
    String strState ="";
    String strStateCodeQuery = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

        strStateCodeQuery = "Select Description From  States  " +
                          "where  CountryCode= '"+escapeQuotes(strCntCode)+"'" +
                          "and StateCode = '"+escapeQuotes(strStateCode)+"'" ;

        rsCustValues = dataCtlr.getRowSet(strStateCodeQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT A VALID STATE CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("DESCRIPTION")!= null){

              strState=rsCustValues.getString("DESCRIPTION");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strState;
    }


    /**
     * Returns the description of a contact type for one bank from ContactTypes. The column it
     * filters on, ContactCode, matches the CONTACTCODE column that addCustomerContacts fills.
     * Unknown codes fail with NOT A VALID CONTACT CODE.
     */
    public String chkContactType(String strContactCode,String Bank) throws Exception {
    String strContactType ="";
    String strConTypeQuery = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

        strConTypeQuery = "Select Description From  ContactTypes  " +
                          "where Bank ='"+escapeQuotes(Bank)+"' " +
                          "and ContactCode= '"+escapeQuotes(strContactCode)+"'" ;

        rsCustValues = dataCtlr.getRowSet(strConTypeQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT A VALID CONTACT CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("DESCRIPTION")!= null){

              strContactType=rsCustValues.getString("DESCRIPTION");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strContactType;
    }


    /**
     * Profession codes are range constraints, not a per-bank table. The query filters
     * RANGECONSTRAINTS by column name PROFESSIONCODE and by SHORTDESC, and returns the LONGDESC of
     * the first match, or an empty string when it is null.
     */
    public String chkProfessionCodes(String strCustProfessionCode) throws Exception {
    String strCustProfession ="";
    String strProfessionQuery  = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

       strProfessionQuery = "Select * from  RANGECONSTRAINTS  " +
                          "where COLUMNNAME = 'PROFESSIONCODE' " +
                          "and SHORTDESC = '"+escapeQuotes(strCustProfessionCode)+"'" ;
        rsCustValues = dataCtlr.getRowSet(strProfessionQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT A VALID PROFESSIONAL CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("LONGDESC")!= null){

              strCustProfession=rsCustValues.getString("LONGDESC");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strCustProfession;
    }


    /**
     * Returns AssetDescription for an asset code of one bank from AssetCodes. An empty result
     * fails with NOT  A VALID ASSET CODE; the double space is part of the message text.
     */
    public String chkAssetCode(String strAssetCode,String Bank) throws Exception {
    String strCustAsset ="";
    String strAssetQuery  = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

       strAssetQuery = "Select AssetDescription From  AssetCodes " +
                       " where Bank ='"+escapeQuotes(Bank)+"'"+
                       " and AssetCode = '"+escapeQuotes(strAssetCode)+"'";

        rsCustValues = dataCtlr.getRowSet(strAssetQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT  A VALID ASSET CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("AssetDescription")!= null){

              strCustAsset=rsCustValues.getString("AssetDescription");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strCustAsset;
    }


    /**
     * Availed and intended loans share one code table. This query and the one in
     * chkLoanIntendedCode both read LoanDescription from LoanFacilities by bank and LoanCode; only
     * the failure message differs.
     */
    public String chkLoanAvailedCode(String strAvailedCode,String Bank) throws Exception {
    String strCustLoanAvailed ="";
    String strLoanAvailedQuery  = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

       strLoanAvailedQuery = "Select LoanDescription From  LoanFacilities " +
                             " where Bank ='"+escapeQuotes(Bank)+"'"+
                             " and LoanCode = '"+escapeQuotes(strAvailedCode)+"'";

        rsCustValues = dataCtlr.getRowSet(strLoanAvailedQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT  A VALID LOAN AVAILED CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("LoanDescription")!= null){

              strCustLoanAvailed=rsCustValues.getString("LoanDescription");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strCustLoanAvailed;
    }


    /**
     * Runs the same query as chkLoanAvailedCode. The distinct message NOT  A VALID LOAN INTENDED
     * CODE lets a caller tell which of the two fields failed.
     */
    public String chkLoanIntendedCode(String strIntendedCode,String Bank) throws Exception {
    String strCustLoanIntended ="";
    String strLoanIntendedQuery  = "";
    RowSet rsCustValues  = null;
    int qId=0;

    try {

       strLoanIntendedQuery = "Select LoanDescription From  LoanFacilities " +
                              " where Bank ='"+escapeQuotes(Bank)+"'"+
                              " and LoanCode = '"+escapeQuotes(strIntendedCode)+"'";

        rsCustValues = dataCtlr.getRowSet(strLoanIntendedQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT  A VALID LOAN INTENDED CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("LoanDescription")!= null){

              strCustLoanIntended=rsCustValues.getString("LoanDescription");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strCustLoanIntended;
    }


    /**
     * Unlike the other chk methods, this one takes the bank first and the code second. Swapping
     * the arguments would search Relations with the bank as the relation and fail with NOT  A
     * VALID RELETION CODE.
     */
    public String chkDependentReln(String Bank, String strRelation) throws Exception {
    String strDepReln ="";
    String strDepRelnQuery="";
    RowSet rsCustValues  = null;
    int qId=0;

    try {
       strDepRelnQuery = "Select Description From  Relations " +
                          " where Bank ='"+escapeQuotes(Bank)+"'"+
                          " and Relation = '"+escapeQuotes(strRelation)+"'";

        rsCustValues = dataCtlr.getRowSet(strDepRelnQuery);
        try {
                validatorCtlr.valCheckRowSet(rsCustValues);
                }
        catch(Exception ex){
                qId=0;
                throw new EJBException(" NOT  A VALID RELETION CODE");
        }

        rsCustValues.first();
          if (rsCustValues.getString("Description")!= null){

              strDepReln=rsCustValues.getString("Description");
          }

        }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }

      return strDepReln;
    }





 /**
  * This method returns new ISN and new ID for Creating New Customer
  */
  public synchronized Hashtable getNextCustomer(String Bank,String Branch) throws Exception{
    // synchronized serialises calls on this bean instance, so the reads of the next id and the
    // next ISN are not interleaved with another call on the same instance.
    Hashtable CustTable=new Hashtable();
    String newCustId="";
    long newCustISN=0;

    try{

    // The id and the ISN come from separate calculateCtlr calls keyed by bank and branch. They are
    // returned under CustID (a String) and ISN (a Long). addNewCustomerWr and addCustomerMIS read
    // them back under exactly these keys and types, so renaming or retyping either breaks those
    // callers.
    newCustId=calculateCtlr.checkNextCustID(Bank,Branch);
    newCustISN=calculateCtlr.checkNextISN(Bank,Branch);
    CustTable.put("CustID",newCustId);
    CustTable.put("ISN",(new Long(newCustISN)));
     }
    catch (Exception exc ){
    throw new EJBException(exc.getMessage());
    }


    return CustTable;
  }


  /*
  This method adds the customer minimum required details to the CUSTOMER table.
*/
public boolean addNewCustMin(Hashtable mpParameter,Hashtable mpData)
     throws Exception
{
    String Status= "P";              // New Customer's Status by default are Pending
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    // CustISN must be stored as a Long. An absent key or another numeric type fails here, outside
    // the try, with a NullPointerException or ClassCastException rather than the wrapped message.
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    int AddressForcorr=1;             // Defaulted to First Address
    String Agent=(String) mpData.get("Agent");
    String CustType=(String) mpData.get("CustType");
    String FirstName=(String) mpData.get("FirstName");
    String MiddleName=(String) mpData.get("MiddleName");
    String LastName=(String) mpData.get("LastName");
    String  Vip=(String) mpData.get("Vip");
    String BusinessType="";
    try{
    // BusinessType is optional. When the key is absent, get returns null, toString then throws,
    // and the catch sets the empty string, so the column receives '' rather than the text null.
    BusinessType=(String) mpData.get("BusinessType");
    BusinessType.toString();
    }
    catch (Exception exc){
    BusinessType="";
    }
    Date now = new Date();
    // The creation time is the server's current clock in 12-hour form, appended to the branch day.
    // For branch day D at 3:20 in the afternoon, dtCurrDate becomes D followed by 03:20 PM, which
    // the to_Date call in the statement then converts.
    SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
    String  dtCurDt = simpformat.format(now);
    String  dtCurrDate=DateCreated+" "+dtCurDt;
    String CustName="";
    // Middle and last names get a trailing space when present. A name part counts as absent when
    // it is null, the text null, or the empty string literal. When the first name is absent, the
    // single CustName entry is used instead: FirstName null, CustName Ravi and no other parts give
    // Ravi.
    if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
      MiddleName="";
    }
    else {
      MiddleName = MiddleName+" ";
    }
    if ( LastName==null || LastName==""||LastName.equals("null")) {
      LastName="";
    }
    else {
       LastName = LastName+" ";
    }
    if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
      FirstName=(String) mpData.get("CustName");
    }
    CustName = FirstName + MiddleName +  LastName;

    // The minimum record has no personal or employment details. These locals stay empty and are
    // written as '' so that the fixed column list keeps its shape.
    String DateOfBirth="";
    String SpouseName="";
    int NoOfDependent=0;
    String MarriageAniversary="";
    String Mstatus="";
    String Occupation="";
    try{
    String strQuery="";
    String EmployeeType="";
    String NameOfEmployer="";
    String EmployeeDet="";
    String ProfessionCode="";

    // The VALUES text assembled below matches these 30 columns position by position. Adding or
    // removing a column here requires the matching value at the same position.
    strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
             "VIP, DATECREATED, TIMECREATED, " +
             "USERID, AUTHORISERID, STATUS, "+
             "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
             "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
             "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
             "SPOUSENAME , MARRIAGEANIVERSARY, "+
             "NOOFDEPENDENTS, OCCUPATION,EMPLOYERTYPE," +
             "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB)";

    strQuery = strQuery +  " VALUES " +
                  "('"+escapeQuotes(Bank)+"'," +
                   "'"+escapeQuotes(CustID)+"'," +
                    CustISN+",";
    // DATECREATED receives the branch day as a quoted string, while TIMECREATED receives
    // dtCurrDate converted by the database's to_Date with mask dd-mm-yyyy hh:mi am. Concatenating
    // the Java null reference yields the four letters null, so AUTHORISERID and the other columns
    // written that way receive an unquoted SQL NULL rather than a string.
    strQuery = strQuery +
                  "'"+escapeQuotes(CustType)+"'," +
                  "'"+escapeQuotes(CustName)+"'," +
                  "'"+escapeQuotes(Vip)+"',"+
                  "'"+escapeQuotes(DateCreated)+"',to_Date('"+escapeQuotes(dtCurrDate)+"','dd-mm-yyyy hh:mi am'),"+
                  "'"+escapeQuotes(UserId)+"',"+
                   null+","+
                   "'"+Status+"',"+
                  "'"+escapeQuotes(Agent)+"',"+
                   null+",";
    strQuery = strQuery +
                    null+","+
                  "'"+escapeQuotes(Branch)+"',"+
                  AddressForcorr+","+
                  null+","+
                  null+","+
                  "'"+DateOfBirth+"'," +
                  "'"+Mstatus+"',"+
                  "'"+SpouseName+"',";
    strQuery = strQuery +
                  "'"+MarriageAniversary+"',"+
                   null+","+
                  "'"+Occupation+"'," +
                  "'"+EmployeeType +"',";
    strQuery = strQuery +
                  "'"+NameOfEmployer+"',"+
                  "'"+EmployeeDet+"',"+
                  "'"+ProfessionCode+"',"+
                  "'"+escapeQuotes(BusinessType)+"',"+
                  null+")";

    // Inserts a single CUSTOMER row. Any exception raised while building or running the statement
    // is reported only as FAIL TO CREATE NEW CUSTOMER, without its cause; the Map overloads
    // further down append the cause instead.
    dataCtlr.addNewRecord(strQuery);
     }

    catch (Exception exc ){

    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }
    return true;

}






 /**
  *This method adds the customer details for Service people, Staff
  */
  public boolean addNewCustForEmployee(Hashtable mpParameter,Hashtable mpData,Hashtable mpTemp1,Hashtable mpTemp2)
    throws Exception{

    String  MarriageAniversary="";
    String Status= "P";              // New Customer's Status by default are Pending
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String strQuery="";
    String Module="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    int AddressForcorr=1;             // Defaulted to First Address
    String Agent=(String) mpData.get("Agent");
    String CustType=(String) mpData.get("CustType");
    String FirstName=(String) mpData.get("FirstName");
    String MiddleName=(String) mpData.get("MiddleName");
    String LastName=(String) mpData.get("LastName");
    String  Vip=(String) mpData.get("Vip");

    String CustName="";
    if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
      MiddleName="";
    }
    else {
      MiddleName = MiddleName+" ";
    }
    if ( LastName==null || LastName==""||LastName.equals("null")) {
      LastName="";
    }
    else {
       LastName = LastName+" ";
    }
    if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
      FirstName=(String) mpData.get("CustName");
    }
    CustName = FirstName + MiddleName +  LastName;

    // mpTemp2 carries the personal details, mpTemp1 the employment details
    String  DateOfBirth=(String)mpTemp2.get("DateOfBirth");
    // NoOfDependent must be an Integer and Mstatus must be non-null. Both reads sit outside the
    // try, so a missing entry ends the method with the raw runtime exception instead of the FAIL
    // TO CREATE NEW CUSTOMER message.
    int NoOfDependent=((Integer) mpTemp2.get("NoOfDependent")).intValue();
    String  Occupation=(String) mpTemp2.get("Occupation");
    String  MotherName=(String) mpTemp2.get("MotherName");
    String  Mstatus=(String) mpTemp2.get("Mstatus");
    // The anniversary is read only when the marital status, compared case-insensitively, is not S.
    // For S it stays the empty string and is written as ''.
    if (!Mstatus.equalsIgnoreCase("S")) {
      MarriageAniversary=(String) mpTemp2.get("MarriageAniversary");
    }
    String  SpouseName=(String) mpTemp2.get("SpouseName");

    Date now = new Date();
    SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
    String  dtCurDt = simpformat.format(now);
    String  dtCurrDate=DateCreated+" "+dtCurDt;

    try{
    String  EmployeeType=(String) mpTemp1.get("EmployedWith");
    String  NameOfEmployer=(String) mpTemp1.get("NameOfEmployer");
    String  EmployeeDet=(String) mpTemp1.get("EmployerDet");
    String  ProfessionCode=(String) mpTemp1.get("ProfessionCode");

    // Same column list as addNewCustMin with MTHRSMDNNAME added after OCCUPATION, for 31 columns
    // in all. This employee variant fills the employer columns and leaves BUSINESSTYPE and
    // INCOMESLAB as SQL NULL.
    strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
             "VIP, DATECREATED, TIMECREATED, " +
             "USERID, AUTHORISERID, STATUS, "+
             "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
             "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
             "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
             "SPOUSENAME , MARRIAGEANIVERSARY, "+
             "NOOFDEPENDENTS, OCCUPATION, MTHRSMDNNAME, EMPLOYERTYPE,"+
             "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB)";

    strQuery = strQuery +  " VALUES " +
                  "('"+escapeQuotes(Bank)+"'," +
                   "'"+escapeQuotes(CustID)+"'," +
                    CustISN+",";
    strQuery = strQuery +
                  "'"+escapeQuotes(CustType)+"'," +
                  "'"+escapeQuotes(CustName)+"'," +
                  "'"+escapeQuotes(Vip)+"',"+
                  "'"+escapeQuotes(DateCreated)+"',to_Date('"+escapeQuotes(dtCurrDate)+"','dd-mm-yyyy hh:mi am'),"+
                  "'"+escapeQuotes(UserId)+"',"+
                   null+","+
                   "'"+Status+"',"+
                  "'"+escapeQuotes(Agent)+"',"+
                   null+",";
    strQuery = strQuery +
                    null+","+
                  "'"+escapeQuotes(Branch)+"',"+
                  AddressForcorr+","+
                  null+","+
                  null+","+
                  "'"+escapeQuotes(DateOfBirth)+"'," +
                  "'"+escapeQuotes(Mstatus)+"',"+
                  "'"+escapeQuotes(SpouseName)+"',";
    // NOOFDEPENDENTS is written as a quoted literal, for example '2' for two dependents, leaving
    // conversion to a number to the database.
    strQuery = strQuery +
              "'"+escapeQuotes(MarriageAniversary)+"',"+
               "'"+NoOfDependent+"',"+
              "'"+escapeQuotes(Occupation)+"'," +
              "'"+escapeQuotes(MotherName)+"'," +
              "'"+escapeQuotes(EmployeeType)+"',";
    strQuery = strQuery +
                  "'"+escapeQuotes(NameOfEmployer)+"',"+
                  "'"+escapeQuotes(EmployeeDet)+"',"+
                  "'"+escapeQuotes(ProfessionCode)+"',"+
                  null+","+
                  null+")";
    dataCtlr.addNewRecord(strQuery);
     }

    catch (Exception exc ){

    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }

    return true;


    }





 /**
  *This method adds the customer details for business ppl, self employeed etc.
  */




    public boolean addNewCustForBusiness(Hashtable mpParameter,Hashtable mpData,Hashtable mpTemp1,Hashtable mpTemp2)
        throws Exception{
    String  MarriageAniversary="";
    String Status= "P";              // New Customer's Status by default are Pending
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String strQuery="";
    String Module="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    int AddressForcorr=1;             // Defaulted to First Address
    String Agent=(String) mpData.get("Agent");
    String CustType=(String) mpData.get("CustType");
    String FirstName=(String) mpData.get("FirstName");
    String MiddleName=(String) mpData.get("MiddleName");
    String LastName=(String) mpData.get("LastName");
    String  Vip=(String) mpData.get("Vip");

    String CustName="";
    if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
      MiddleName="";
    }
    else {
      MiddleName = MiddleName+" ";
    }
    if ( LastName==null || LastName==""||LastName.equals("null")) {
      LastName="";
    }
    else {
       LastName = LastName+" ";
    }
    if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
      FirstName=(String) mpData.get("CustName");
    }
    CustName = FirstName + MiddleName +  LastName;

    // mpTemp2 carries the personal details, mpTemp1 the business details
    String  DateOfBirth=(String)mpTemp2.get("DateOfBirth");
    // Mstatus is read before NoOfDependent here, but as in the employee variant both must be
    // present, and of the right type, before the try starts.
    String  Mstatus=(String) mpTemp2.get("Mstatus");
    if (!Mstatus.equalsIgnoreCase("S")) {
      MarriageAniversary=(String) mpTemp2.get("MarriageAniversary");
    }
    int NoOfDependent=((Integer) mpTemp2.get("NoOfDependent")).intValue();
    String  Occupation=(String) mpTemp2.get("Occupation");
    String  MotherName=(String) mpTemp2.get("MotherName");
    String  SpouseName=(String) mpTemp2.get("SpouseName");

    Date now = new Date();
    SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
    String  dtCurDt = simpformat.format(now);
    String  dtCurrDate=DateCreated+" "+dtCurDt;

    try{
    String  BusinessType=(String) mpTemp1.get("BusinessType");
    // IncomeSlabMax must be a Double. Because this read is inside the try, a missing or mistyped
    // value ends in the generic creation failure message.
    double IncomeSlabMax=((Double) mpTemp1.get("IncomeSlabMax")).doubleValue();

    strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
             "VIP, DATECREATED, TIMECREATED, " +
             "USERID, AUTHORISERID, STATUS, "+
             "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
             "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
             "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
             "SPOUSENAME , MARRIAGEANIVERSARY, "+
             "NOOFDEPENDENTS, OCCUPATION, MTHRSMDNNAME, EMPLOYERTYPE,"+
             "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB)";

    strQuery = strQuery +  " VALUES " +
                  "('"+escapeQuotes(Bank)+"'," +
                   "'"+escapeQuotes(CustID)+"'," +
                    CustISN+",";
    strQuery = strQuery +
                  "'"+escapeQuotes(CustType)+"'," +
                  "'"+escapeQuotes(CustName)+"'," +
                  "'"+escapeQuotes(Vip)+"',"+
                  "'"+escapeQuotes(DateCreated)+"',to_Date('"+escapeQuotes(dtCurrDate)+"','dd-mm-yyyy hh:mi am'),"+
                  "'"+escapeQuotes(UserId)+"',"+
                   null+","+
                   "'"+Status+"',"+
                  "'"+escapeQuotes(Agent)+"',"+
                   null+",";
    strQuery = strQuery +
                    null+","+
                  "'"+escapeQuotes(Branch)+"',"+
                  AddressForcorr+","+
                  null+","+
                  null+","+
                  "'"+escapeQuotes(DateOfBirth)+"'," +
                  "'"+escapeQuotes(Mstatus)+"',"+
                  "'"+escapeQuotes(SpouseName)+"',";
    // For a business customer, EMPLOYERTYPE is written as SQL NULL here, and NAMEOFEMPLOYER,
    // EMPLOYERDETAILS and PROFESSIONCODE follow as NULL in the next part. The business type and
    // income slab are filled instead.
    strQuery = strQuery +
              "'"+escapeQuotes(MarriageAniversary)+"',"+
               "'"+NoOfDependent+"',"+
              "'"+escapeQuotes(Occupation)+"'," +
              "'"+escapeQuotes(MotherName)+"'," +
                 null+",";
    // IncomeSlabMax is concatenated as a Java double and left unquoted, so a slab of 250000 is
    // written as 250000.0.
    strQuery = strQuery +
                 null+","+
                 null+","+
                 null+","+
                  "'"+escapeQuotes(BusinessType)+"',"+
                 IncomeSlabMax+")";
    dataCtlr.addNewRecord(strQuery);
     }

    catch (Exception exc ){

    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }

    return true;
}



/*
This method adds the customer to the CustomerNew table with the newly
generated Customer ISN & Customer ID.
*/
 public boolean addNewCustomerRecord(Hashtable mpParameter,Hashtable mpData)
    throws Exception
      {

    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    String Agent=(String) mpData.get("Agent");
    String CustType=(String) mpData.get("CustType");
    String FirstName=(String) mpData.get("FirstName");
    String MiddleName=(String) mpData.get("MiddleName");
    String LastName=(String) mpData.get("LastName");
    String  Vip=(String) mpData.get("Vip");
    String CustName="";
    if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
      MiddleName="";
    }
    else {
      MiddleName = MiddleName+" ";
    }
    if ( LastName==null || LastName==""||LastName.equals("null")) {
      LastName="";
    }
    else {
       LastName = LastName+" ";
    }
    if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
      FirstName=(String) mpData.get("CustName");
    }
    CustName = FirstName + MiddleName +  LastName;

    try{

     // CustomerNew receives six values: bank, branch, id, ISN, the composed name, and the branch
     // day as EnteredDate. The name is composed the same way as for the CUSTOMER row, so both
     // tables hold the same text.
     strQuery="INSERT INTO CustomerNew (Bank,Branch,CustomerId,CustomerISN,Name,EnteredDate)";

     // VALUES is appended without a leading space. The closing parenthesis of the column list
     // still separates the two parts, so the statement remains well formed.
     strQuery = strQuery +  "VALUES " +
                   "('"+escapeQuotes(Bank)+"'," +
                    "'"+escapeQuotes(Branch)+"'," +
                    "'"+escapeQuotes(CustID)+"'," +
                     CustISN+",";
     strQuery = strQuery +
                   "'"+escapeQuotes(CustName)+"',"+
                   "'"+escapeQuotes(DateCreated)+"')";

     dataCtlr.addNewRecord(strQuery);

    }
    catch (Exception exc ){
     throw new EJBException("FAIL TO CREATE NEW CUSTOMER");

    }

    return true;

   }


 /**
  * This method adds one customer address to the Addresses Master.
  */
    public boolean addCustomerAddresses(Hashtable mpParameter,Hashtable mpData)
      throws Exception
        {
    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");

    try{

        String AddressType=(String) mpData.get("AddressType");
        String CountryCode=(String) mpData.get("CountryCode");
        String State=(String) mpData.get("StateCode");
        String Address1=(String) mpData.get("Address1");
        String Address2=(String) mpData.get("Address2");
        String Address3=(String) mpData.get("Address3");
        String City=(String) mpData.get("CityName");
        String Pincode=(String) mpData.get("PinCode");
        // Each call inserts one address. SrNo, an Integer, is that address's serial number;
        // because the read is inside the try, a missing value ends in the generic failure message.
        int SrNo =((Integer) mpData.get("SrNo")).intValue();

        strQuery="INSERT INTO Addresses (ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, "+
                  "ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME,"+
                  " ACCOUNTNO, CUSTOMERID) ";

        // The ISN is written quoted, for example '1001', while SRLNO is unquoted. The row carries
        // the customer both as ISN and as CUSTOMERID.
        strQuery = strQuery +  " VALUES " +
                        "('"+CustISN+"',"+
                        "'"+escapeQuotes(AddressType)+"',"+
                            SrNo+","+
                        "'"+escapeQuotes(Address1)+"'";
        strQuery = strQuery +
                        ",'"+escapeQuotes(Address2)+"'"+
                        ",'"+escapeQuotes(Address3)+"'"+
                        ",'"+escapeQuotes(City)+"'"+
                        ",'"+escapeQuotes(Pincode)+"'";
        // MODULE and SCHEME are written as empty strings and ACCOUNTNO as SQL NULL. Apart from the
        // ISN, only bank, branch and customer id tie the row to its owner.
        strQuery = strQuery +
                        ",'"+escapeQuotes(State)+"'"+
                        ",'"+escapeQuotes(CountryCode)+"'"+
                        ",'"+escapeQuotes(Bank)+"'"+
                        ",'"+escapeQuotes(Branch)+"'"+
                        ",'"+Module+"'"+
                        ",'"+Scheme+"'"+
                        ","+null+
                        ",'"+escapeQuotes(CustID)+"')";

        dataCtlr.addNewRecord(strQuery);

      }

    catch (Exception exc ){

    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }

    return true;
  }

  /**
  * This method adds one customer contact.
  */
     public boolean addCustomerContacts(Hashtable mpParameter,Hashtable mpData)
           throws Exception
          {
    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    String ContactType=(String) mpData.get("ContactType");
    String ContactNo=(String) mpData.get("ContactNo");
    // SrNo is read before the try, so a missing serial number ends with a NullPointerException
    // instead of the wrapped message.
    int SrNo =((Integer) mpData.get("SrNo")).intValue();
    try{

    strQuery="INSERT INTO contacts(ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,BANK, "+
             "BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)";

    strQuery = strQuery +  " VALUES " +
                  "('"+CustISN+"',"+
                  "'"+escapeQuotes(ContactType)+"',"+
                     SrNo+","+
                  "'"+escapeQuotes(ContactNo)+"'";
    strQuery = strQuery +
                  ",'"+escapeQuotes(Bank)+"'"+
                  ",'"+escapeQuotes(Branch)+"'"+
                  ",'"+Module+"'"+
                  ",'"+Scheme+"'"+
                  ","+null+
                  ",'"+escapeQuotes(CustID)+"')";

    // The two contact methods are the only callers in this class of the two-argument addNewRecord,
    // passing the flag N. The flag goes to dataCtlr unchanged.
    dataCtlr.addNewRecord(strQuery,"N");

    }
    catch (Exception exc ){

    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }
    return true;

 }


 /**
  * This method adds one customer asset.
  */
    public boolean addCustomerAssetDetails(Hashtable mpParameter,Hashtable mpData)
           throws Exception
          {

    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    // The purchase year must be an Integer and the value a Double. These reads precede the try, so
    // wrong types raise ClassCastException directly.
    int AssetPurchaseYr=((Integer) mpData.get("AssetPurchaseYear")).intValue();
    double AssetPresentValue=((Double) mpData.get("AssetValue")).doubleValue();
    String AssetCode=(String) mpData.get("AssetCode");
    int SrNo =((Integer) mpData.get("SrNo")).intValue();
    try{

    strQuery="INSERT INTO CustomerAssets (BANK, CUSTOMERISN, ASSETCODE,SRLNO, ASSETVALUE,YROFPURCHASE)";

    // Numbers are written unquoted; AssetPresentValue prints as a Java double, for example 1500.0.
    strQuery = strQuery +  " VALUES " +
                  "('"+escapeQuotes(Bank)+"',"+
                    CustISN+","+
                  "'"+escapeQuotes(AssetCode)+"',"+
                    SrNo+","+
                    AssetPresentValue+","+
                    AssetPurchaseYr+")";
    dataCtlr.addNewRecord(strQuery);

      }
    catch (Exception exc ){

      throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }

    return true;
  }

  /**
  * This method adds one account the customer holds at another bank.
  */

    public boolean addCustomerOtherBankAccounts(Hashtable mpParameter,Hashtable mpData)
                 throws Exception
                {
    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    String OthBank=(String) mpData.get("OthBank");
    String OtherNotes=(String) mpData.get("OtherNotes");
    String TypeOfAccount=(String) mpData.get("TypeOfAccount");
    String TypeOfBank=(String) mpData.get("TypeOfBank");
    try{

    // The OthBank entry fills the BANK column. This variant writes no SRLNO, unlike the Map
    // variant, which reads one from the SrNo entry.
    strQuery="INSERT INTO CustOthBankAc (CUSTOMERISN,TYPEOFBANK, TYPEOFAC,BANK,"+
                  "CUSTOMERID, OTHERNOTES)";

    strQuery = strQuery +  " VALUES " +
                  "("+CustISN+","+
                  "'"+escapeQuotes(TypeOfBank)+"'"+
                  ",'"+escapeQuotes(TypeOfAccount)+"'"+
                  ",'"+escapeQuotes(OthBank)+"'"+
                  ",'"+escapeQuotes(CustID)+"'"+
                  ",'"+escapeQuotes(OtherNotes)+"')";

    dataCtlr.addNewRecord(strQuery);

    }
    catch (Exception exc ){
      throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }
    return true;

   }


    /**
    * This method adds one loan facility availed by the customer.
    */
    public boolean addCustomerLoanFacilityAvailed(Hashtable mpParameter,Hashtable mpData)
      throws Exception
    {
    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    String LoanBank=(String) mpData.get("LoanBank");
    String LoanBranch=(String) mpData.get("LoanBranch");
    String LoanCodeAvailed=(String) mpData.get("LoanCodeAvailed");
    int LoanPeriod=((Integer) mpData.get("LoanPeriod")).intValue();
    // LoanPeriod and LoanExpDate must both be Integers. LoanExpDate goes into LOANEXPIRYYEAR as a
    // quoted literal, so 12 would be sent as '12', while the period in months is unquoted.
    int LoanExpDate=((Integer) mpData.get("LoanExpDate")).intValue();

    try{

    strQuery="INSERT INTO CustLoanAvailed (BANK, CUSTOMERISN,LOANBANK,LOANBRANCH,LOANCODE,"+
                  "LOANPERIODMONTHS,LOANEXPIRYYEAR)";

    strQuery = strQuery +  " VALUES " +
                  "('"+escapeQuotes(Bank)+"',"+
                  CustISN+","+
                  "'"+escapeQuotes(LoanBank)+"'"+
                  ",'"+escapeQuotes(LoanBranch)+"'"+
                  ",'"+escapeQuotes(LoanCodeAvailed)+"'"+
                  ","+LoanPeriod+
                  ",'"+LoanExpDate+"')";

    dataCtlr.addNewRecord(strQuery);

    }
    catch (Exception exc ){

    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }

    return true;

   }

   /**
    * Takes the ISN directly instead of the parameter maps, because a CustLoanIntended row holds
    * only the customer ISN and the loan code. addNewCustomerWr calls it once per intended loan.
    */
   public boolean addCustomerLoanIntended(long CustISN,String strLoanIntendendCode)
       throws Exception
         {
    String strQuery="";

    try{

    strQuery="INSERT INTO CustLoanIntended (CUSTOMERISN,LOANCODE)";

    strQuery = strQuery +  " VALUES " +
                  "("+CustISN+","+
                  "'"+escapeQuotes(strLoanIntendendCode)+"')";

    dataCtlr.addNewRecord(strQuery);

    }
    catch (Exception exc ){
    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
    }

    return true;

}
   /**
   * This method adds one customer dependent.
  */
     public boolean addCustomerDependents(Hashtable mpParameter,Hashtable mpData)
           throws Exception
          {
    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    String DateOfBirth=(String) mpData.get("DateOfBirth");
    String DependentName=(String) mpData.get("DependentName");
    String DependentRelationship=(String) mpData.get("DependentRelationship");
    int SrNo =((Integer) mpData.get("SrNo")).intValue();
    try{

    // DateOfBirth is stored as the caller's string, quoted and not parsed here. The Map variant
    // instead parses it to a SQL date and writes through statement 10167.
    strQuery="INSERT INTO CustDependents (CUSTOMERISN,DEPENDENTDOB, DEPENDENTNAME,RELATION, BANK,CUSTOMERID,SRLNO)";

    strQuery = strQuery +  " VALUES " +
                  "("+CustISN+","+
                  "'"+escapeQuotes(DateOfBirth)+"'"+
                  ",'"+escapeQuotes(DependentName)+"'"+
                  ",'"+escapeQuotes(DependentRelationship)+"'"+
                  ",'"+escapeQuotes(Bank)+"'"+
                  ",'"+escapeQuotes(CustID)+"',"+
                  SrNo+")";

    dataCtlr.addNewRecord(strQuery);
  }
  catch (Exception exc ){
  throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
  }
    return true;
 }

/**
 * This method adds one customer share holding.
  */

    public boolean addCustomerShareHolding(Hashtable mpParameter,Hashtable mpData)
       throws Exception{
    String strQuery="";
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String Module="";
    String Scheme="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    String AppliedDate=(String) mpData.get("AppliedDate");
    int NoOfShares =((Integer) mpData.get("NoOfShares")).intValue();
    String ShareHolderType=(String) mpData.get("ShareHolderType");
    String ShareHolderNo=(String) mpData.get("ShareHolderNo");

  try{

    // NoOfShares is written unquoted, and AppliedDate quoted exactly as received; the other values
    // are escaped strings.
    strQuery="INSERT INTO CustShareHolding (CUSTOMERISN,SHAREHOLDERTYPE,SHAREHOLDERNO , APPLIEDDATE, NOOFSHARES, BANK, CUSTOMERID ) ";

    strQuery = strQuery +  " VALUES " +
                  "("+CustISN+","+
                  "'"+escapeQuotes(ShareHolderType)+"'"+
                  ",'"+escapeQuotes(ShareHolderNo)+"'"+
                  ",'"+escapeQuotes(AppliedDate)+"',"+
                  NoOfShares+
                  ",'"+escapeQuotes(Bank)+"'"+
                  ",'"+escapeQuotes(CustID)+"')";

    dataCtlr.addNewRecord(strQuery);
  }
  catch (Exception exc ){
    throw new EJBException("FAIL TO CREATE NEW CUSTOMER");
  }
    return true;
 }


  /**
   * Runs query 2968 through dataCtlr with three String binds: the bank, then N, then N. The open
   * rowset is returned to the caller and is not closed here.
   */
  public RowSet getPendingCustomers(String sBank) throws Exception{

 // Despite its name, vListKeyMaxLength holds the type name of each bind value. The two vectors are
 // read in parallel, so entries must be added in pairs and in the order the query's placeholders
 // expect.
 int iDisplayCustTable = 2968;
RowSet rsPendCustomers  = null;
Vector vListKeyMaxLength = new Vector();
Vector vListKeyValues     = new Vector();

    vListKeyMaxLength.add("String");
    vListKeyValues.add(sBank);
    vListKeyMaxLength.add("String");
    vListKeyValues.add("N");
    vListKeyMaxLength.add("String");
    vListKeyValues.add("N");

    try {
      rsPendCustomers = dataCtlr.getRowSet(iDisplayCustTable,vListKeyMaxLength,vListKeyValues);
      try {
            // An empty result becomes No Customer is Pending For Authorisation. The outer catch
            // rewraps that EJBException, keeping the same message.
            validatorCtlr.valCheckRowSet(rsPendCustomers);
      }
      catch(Exception ex) {
             EJBException ejbex = new EJBException("No Customer is Pending For Authorisation");
             throw ejbex;
      }

    }
    catch(Exception exc) {
        throw new EJBException(exc.getMessage());
    }
    return rsPendCustomers;
  }


  /**
   * Same pattern as getPendingCustomers, with query 2969 and binds bank then customer id. Here the
   * validator's own message is passed on instead of a fixed text, and the rowset is returned open.
   */
  public RowSet getCustomerDetails(String sBank,String sCustId) throws Exception{
    int iGetCustDetails = 2969;
    RowSet rsCustDetails= null;
    Vector vListKeyMaxLength = new Vector();
    Vector vListKeyValues     = new Vector();

      vListKeyMaxLength.add("String");
      vListKeyValues.add(sBank);
      vListKeyMaxLength.add("String");
      vListKeyValues.add(sCustId);

      try {
        rsCustDetails = dataCtlr.getRowSet(iGetCustDetails,vListKeyMaxLength,vListKeyValues);

        try {
              validatorCtlr.valCheckRowSet(rsCustDetails);
        }
        catch(Exception ex) {
          EJBException ejbex = new EJBException(ex.getMessage());
          throw ejbex;
        }
      }
      catch(Exception exc) {
          throw new EJBException(exc.getMessage());
      }
      return rsCustDetails;
  }

  /**
  * Authorises the customer through two update queries and returns whether
  * the second one changed any record.
  */
  public boolean authCustomer(Map mpCustAuthDetails) throws Exception{

      // Two numbered statements are used. 2970 takes Y, bank and customer id; 9218 takes A, the
      // authorising user, Y, bank and customer id. The bind order must match each statement's
      // placeholders.
      int iAuthCust = 2970;
      int iAuthCustAc=9218;

  boolean bAuth = false;
  String sNo = "Y";
  // The map keys are strBank, strCustomerId and strUser. A missing key leaves null in the value
  // vector passed to dataCtlr.
  String sBank = (String)mpCustAuthDetails.get("strBank");
  String sCustId = (String)mpCustAuthDetails.get("strCustomerId");
  String sAuthCode = "A";
  String sEmpId = (String)mpCustAuthDetails.get("strUser");   // emp id whose authorising customer
  int iColumnIndex = 0;
  int iColumnsCount = 0;
  Vector vListKeyMaxLength = new Vector();
  Vector vListKeyValues = new Vector();
  Vector vListKeyMaxLength1 = new Vector();
  Vector vListKeyValues1 = new Vector();
  vListKeyMaxLength.add("String");
  vListKeyValues.add(sNo);
  vListKeyMaxLength.add("String");
  vListKeyValues.add(sBank);
  vListKeyMaxLength.add("String");
  vListKeyValues.add(sCustId);

  try {
    // The row count of this first update is recorded but does not decide the result. Only an
    // exception from it stops the method before the second update runs.
    if(dataCtlr.updateRecord(iAuthCust,vListKeyMaxLength,vListKeyValues) > 0)
      iColumnIndex = 1;  // updation was successful
      else
        iColumnIndex = 0;

  }
  catch(Exception exc) {
      throw new EJBException(exc.getMessage());
  }

  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sAuthCode);
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sEmpId);
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sNo);
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sBank);
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sCustId);
  iColumnsCount = 0;
  try {
    // The outcome depends on the second update alone. For example, if 2970 changed one row and
    // 9218 changed none, authCustomer returns false.
    if(dataCtlr.updateRecord(iAuthCustAc,vListKeyMaxLength1,vListKeyValues1) > 0)
      bAuth = true;  // updation was successful
      else
        bAuth = false;

  }
  catch(Exception exc) {
      throw new  EJBException(exc.getMessage());
  }

  return bAuth;

}


/**
 * Rejects a customer: deletes the records keyed by bank and branch, then
 * sets the customer's status back to "U".
 */
  public boolean rejectCustomer(String sBank,String sBranch,String sCustId) throws Exception{

  int iRejCustomer  = 2972;
  int iRejCustomer1 = 2971;
  int iColumnIndex = 0;
  int iColumnsCount = 0;
  String sRejectCod = "U";
  Vector vListKeyMaxLength = new Vector();
  Vector vListKeyValues     = new Vector();
  Vector vListKeyMaxLength1 = new Vector();
  Vector vListKeyValues1     = new Vector();
  boolean bReject = false;

  // The customer id is not among the binds of delete statement 2972; it enters only the status
  // update that follows.
  vListKeyMaxLength.add("String");
  vListKeyValues.add(sBank);
  vListKeyMaxLength.add("String");
  vListKeyValues.add(sBranch);

  try {
    if(dataCtlr.deleteRecord(iRejCustomer,vListKeyMaxLength,vListKeyValues) > 0)
      iColumnIndex = 1;  // deletion was successful
      else
        iColumnIndex = 0;

  }
  catch(Exception exc) {
      throw new EJBException(exc.getMessage());
  }
  finally {
      vListKeyMaxLength = null;
      vListKeyValues     = null;
  }

  // Values go in the order "U", no authoriser, bank, customer id, as 2971 takes them. The return
  // reflects only this update, not how many rows the delete removed.
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sRejectCod);
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add("");
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sBank);
  vListKeyMaxLength1.add("String");
  vListKeyValues1.add(sCustId);

  iColumnsCount = 0;
  try {
    // Any exception from either step is rethrown as an EJBException with its message, so a failed
    // delete stops the method before the status update.
    if(dataCtlr.updateRecord(iRejCustomer1,vListKeyMaxLength1,vListKeyValues1) > 0)
      bReject = true;  // updation was successful
      else
        bReject = false;

  }
  catch(Exception exc) {
      throw new EJBException(exc.getMessage());
  }
  finally {
      vListKeyMaxLength1 = null;
      vListKeyValues1     = null;
  }
  return bReject;

}

 /**
  * Looks up and creates, in turn, the data, validator, calculate, main, customer-id and data-hash
  * beans at the DMServers address, storing each home and remote reference in a field. A failure in
  * any lookup or create ends ejbCreate at that point, so bean creation fails.
  */
 public void ejbCreate()
    throws CreateException, Exception {

    // One EJBHomeCache serves all six lookups in this method, whereas getAccountMgr and getDataMgr
    // create their own cache on every call.
    EJBHomeCache ejbHomeCache = new EJBHomeCache();

    // Data Controller
    dataCtlrHome = (DataCtlrHome) ejbHomeCache.getHome(
        "dm.ejb.common.DataCtlrHome",
        "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME );

    // create() returns the remote DataCtlr used by every SQL-text lookup and insert in this class.
    dataCtlr = (dataCtlrHome.create());

  // Validator Controller
  validatorCtlrHome = (ValidatorCtlrHome) ejbHomeCache.getHome(
    "dm.ejb.common.ValidatorCtlrHome",
    "ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );

  validatorCtlr = (validatorCtlrHome.create());

  // Calculate Controller
  calculateCtlrHome = (CalculateCtlrHome) ejbHomeCache.getHome(
    "dm.ejb.common.CalculateCtlrHome",
    "CalculateCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );

  calculateCtlr = (calculateCtlrHome.create());

  // Main Controller
  mainCtlrHome = (MainCtlrHome) ejbHomeCache.getHome(
    "dm.ejb.common.MainCtlrHome",
    "MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);

  mainCtlr = (mainCtlrHome.create());

   addModCustIdCtlrHome = (AddModCustIdCtlrHome) ejbHomeCache.getHome(
    "dm.ejb.cust.AddModCustIdCtlrHome",
    "AddModCustIdCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME );

  addModCustIdCtlr = (addModCustIdCtlrHome.create());

  dataHashHome = (DataHashHome)ejbHomeCache.getHome
                      ("dm.ejb.utils.DataHashHome", "DataHash",
                      DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
    dataHash = dataHashHome.create();


  }

  /**
   * The lifecycle callbacks are empty. Nothing is released on remove or passivation, and the
   * context passed to setSessionContext is not kept.
   */
  public void ejbRemove(){}
  public void ejbActivate(){}
  public void ejbPassivate(){}
  public void setSessionContext(SessionContext scCxt){}


/**
 * Inserts the full CUSTOMER row from one flat map, taking the name as given under CustName rather
 * than composing it. Mstatus and an Integer NoOfDependent must be present before the try;
 * BusinessType and a Double IncomeSlabMax are read inside it. On failure, the message carries the
 * cause.
 */
public boolean addNewCustomer(Hashtable mpParameter,Hashtable mpData)
throws Exception
{
String MarriageAniversary="";
String Status= "P";              // New Customer's Status by default are Pending
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String strQuery="";
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");
int AddressForcorr=1;             // Defaulted to First Address
String Agent=(String) mpData.get("Agent");
String CustType=(String) mpData.get("CustType");
String CustName=(String) mpData.get("CustName");
String  Vip=(String) mpData.get("Vip");
String  DateOfBirth=(String) mpData.get("DateOfBirth");
String  Mstatus=(String) mpData.get("Mstatus");
if (!Mstatus.equalsIgnoreCase("S")) {
  MarriageAniversary=(String) mpData.get("MarriageAniversary");
}
int  NoOfDependent=((Integer) mpData.get("NoOfDependent")).intValue();
String  Occupation=(String) mpData.get("Occupation");
String  MotherName=(String) mpData.get("MotherName");
String SpouseName=(String) mpData.get("SpouseName");
String  EmployedWith=(String) mpData.get("EmployedWith");
String  NameOfEmployer=(String) mpData.get("NameOfEmployer");
String  EmployerDet=(String) mpData.get("EmployerDet");
String  ProfessionCode=(String) mpData.get("ProfessionCode");

 Date now = new Date();
 SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
 String  dtCurDt = simpformat.format(now);
 String  dtCurrDate=DateCreated+" "+dtCurDt;

 try{
 String  BusinessType=(String) mpData.get("BusinessType");
 double  IncomeSlabMax=((Double) mpData.get("IncomeSlabMax")).doubleValue();

 strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
            "VIP, DATECREATED, TIMECREATED, " +
            "USERID, AUTHORISERID, STATUS, "+
            "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
            "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
            "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
            "SPOUSENAME , MARRIAGEANIVERSARY, "+
            "NOOFDEPENDENTS, OCCUPATION, MTHRSMDNNAME ,EMPLOYERTYPE,"+
            "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB)";
 strQuery = strQuery +  "VALUES " +
                 "('"+escapeQuotes(Bank)+"'," +
                  "'"+escapeQuotes(CustID)+"'," +
                   CustISN+",";
 strQuery = strQuery +
                 "'"+escapeQuotes(CustType)+"'," +
                 "'"+escapeQuotes(CustName)+"'," +
                 "'"+escapeQuotes(Vip)+"',"+
                 "'"+escapeQuotes(DateCreated)+"',to_Date('"+escapeQuotes(dtCurrDate)+"','dd-mm-yyyy hh:mi am'),"+
                 "'"+escapeQuotes(UserId)+"',"+
                  null+","+
                  "'"+Status+"',"+
                 "'"+escapeQuotes(Agent)+"',"+
                  null+",";
 strQuery = strQuery +
                   null+","+
                 "'"+escapeQuotes(Branch)+"',"+
                 AddressForcorr+","+
                 null+","+
                 null+","+
                 "'"+escapeQuotes(DateOfBirth)+"'," +
                 "'"+escapeQuotes(Mstatus)+"',"+
                 "'"+escapeQuotes(SpouseName)+"',";
 // After MotherName come four SQL NULLs, for EMPLOYERTYPE, NAMEOFEMPLOYER, EMPLOYERDETAILS and
 // PROFESSIONCODE, followed by BUSINESSTYPE and the unquoted INCOMESLAB.
 strQuery = strQuery +
                 "'"+escapeQuotes(MarriageAniversary)+"',"+
                 "'"+NoOfDependent+"',"+
                 "'"+escapeQuotes(Occupation)+"'," +
                 "'"+escapeQuotes(MotherName)+"',"+
                 null+",";
 strQuery = strQuery +
                 null+","+
                 null+","+
                 null+","+
                 "'"+escapeQuotes(BusinessType)+"',"+
                 IncomeSlabMax+")";

 dataCtlr.addNewRecord(strQuery);



 }
 catch (Exception exc ){

 // The cause is appended through its toString, so the message reads FAIL TO CREATE NEW CUSTOMER -
 // exc : followed by the exception class and its message.
 throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
        .append(" - exc :").append(exc).toString());
 }

 return true;
}






/**
 *This method adds the customer minimum required details to the CUSTOMER table.
 */

 public boolean addNewCustMin(Map mpParameter,Map mpData)
  throws Exception
{

  // Map counterpart of the Hashtable addNewCustMin, with the same statement and defaults. The only
  // difference is that the failure message carries the cause.
  String Status= "P";              // New Customer's Status by default are Pending
  String Bank=(String) mpParameter.get ("Bank");
  String Branch =(String) mpParameter.get("Branch");

  String Module="";
  String Scheme="";
  String UserId=(String) mpParameter.get("UserCode");
  String CustID=(String)mpParameter.get("CustID");
  long CustISN=((Long) mpParameter.get("CustISN")).longValue();
  String DateCreated=(String) mpParameter.get("BranchCurrentDay");

  int AddressForcorr=1;             // Defaulted to First Address
  String Agent=(String) mpData.get("Agent");
  String CustType=(String) mpData.get("CustType");
  String FirstName=(String) mpData.get("FirstName");
  String MiddleName=(String) mpData.get("MiddleName");
  String LastName=(String) mpData.get("LastName");
  String  Vip=(String) mpData.get("Vip");
  String  BusinessType="";

    try{
    BusinessType=(String) mpData.get("BusinessType");
    BusinessType.toString();
    }
    catch (Exception exc){
    BusinessType="";
    }

    Date now = new Date();
    SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
    String  dtCurDt = simpformat.format(now);
    String  dtCurrDate=DateCreated+" "+dtCurDt;



  String CustName="";
  if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
    MiddleName="";
  }
  else {
    MiddleName = MiddleName+" ";
  }
  if ( LastName==null || LastName==""||LastName.equals("null")) {
    LastName="";
  }
  else {
     LastName = LastName+" ";
  }
  if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
    FirstName=(String) mpData.get("CustName");
  }
  CustName = FirstName + MiddleName +  LastName;

  String DateOfBirth="";
  String SpouseName="";
  int NoOfDependent=0;
  String MarriageAniversary="";
  String Mstatus="";
  String Occupation="";

  try{
  String strQuery="";
  String EmployerType="";
  String NameOfEmployer="";
  String EmployerDetails="";
  String ProfessionCode="";

  strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
           "VIP, DATECREATED, TIMECREATED, " +
           "USERID, AUTHORISERID, STATUS, "+
           "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
           "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
           "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
           "SPOUSENAME , MARRIAGEANIVERSARY, "+
           "NOOFDEPENDENTS, OCCUPATION,EMPLOYERTYPE," +
           "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB)";

  strQuery = strQuery +  " VALUES " +
                "('"+escapeQuotes(Bank)+"'," +
                 "'"+escapeQuotes(CustID)+"'," +
                  CustISN+",";
  strQuery = strQuery +
                "'"+escapeQuotes(CustType)+"'," +
                "'"+escapeQuotes(CustName)+"'," +
                "'"+escapeQuotes(Vip)+"',"+
                "'"+escapeQuotes(DateCreated)+"',to_Date('"+escapeQuotes(dtCurrDate)+"','dd-mm-yyyy hh:mi am'),"+
                "'"+escapeQuotes(UserId)+"',"+
                 null+","+
                 "'"+Status+"',"+
                "'"+escapeQuotes(Agent)+"',"+
                 null+",";
  strQuery = strQuery +
                  null+","+
                "'"+escapeQuotes(Branch)+"',"+
                AddressForcorr+","+
                null+","+
                null+","+
                "'"+DateOfBirth+"'," +
                "'"+Mstatus+"',"+
                "'"+SpouseName+"',";
  strQuery = strQuery +
            "'"+MarriageAniversary+"',"+
             null+","+
            "'"+Occupation+"'," +
            "'"+EmployerType +"',";
  strQuery = strQuery +
                "'"+NameOfEmployer+"',"+
                "'"+EmployerDetails+"',"+
                "'"+ProfessionCode+"',"+
                "'"+escapeQuotes(BusinessType)+"',"+
                  null+")";
  dataCtlr.addNewRecord(strQuery);
   }

  catch (Exception exc ){
  throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
        .append(" - exc :").append(exc).toString());
  }

  return true;
}







 /**
  *This method adds the customer details for Service people, Staff
  */




 public boolean addNewCustForEmployee(Map mpParameter,Map mpData,Map mpTemp1,Map mpTemp2)
    throws Exception{
 String  MarriageAniversary="";
 String Status= "P";              // New Customer's Status by default are Pending
 String Bank=(String) mpParameter.get ("Bank");
 String Branch =(String) mpParameter.get("Branch");
 String strQuery="";
 String Module="";
 String UserId=(String) mpParameter.get("UserCode");
 String CustID=(String)mpParameter.get("CustID");
 long CustISN=((Long) mpParameter.get("CustISN")).longValue();
 String DateCreated=(String) mpParameter.get("BranchCurrentDay");
 int AddressForcorr=1;             // Defaulted to First Address
 String Agent=(String) mpData.get("Agent");
 String CustType=(String) mpData.get("CustType");
 String FirstName=(String) mpData.get("FirstName");
 String MiddleName=(String) mpData.get("MiddleName");
 String LastName=(String) mpData.get("LastName");
 String  Vip=(String) mpData.get("Vip");
 String qryFields="";

 // Unlike the Hashtable version, this one stores the customer by filling this Customer object and
 // passing it to insertPO.
 Customer newCustomer = new Customer();

 String CustName="";
 if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
   MiddleName="";
 }
 else {
   MiddleName = MiddleName+" ";
 }
 if ( LastName==null || LastName==""||LastName.equals("null")) {
   LastName="";
 }
 else {
    LastName = LastName+" ";
 }
 if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
   FirstName=(String) mpData.get("CustName");
 }
 CustName = FirstName + MiddleName +  LastName;

 // mpTemp2 carries the personal details, mpTemp1 the employment details
 String  DateOfBirth="";
 // DateOfBirth and NoOfDependent are read before any try, so the Integer must be present. A null
 // DateOfBirth fails only later, when it is trimmed inside the insert try, and then surfaces as
 // the wrapped creation failure.
 DateOfBirth=(String)mpTemp2.get("DateOfBirth");
 int NoOfDependent=((Integer) mpTemp2.get("NoOfDependent")).intValue();
 String  Occupation="";
 String  MotherName="";
 String  PanNo="";
 String  SpouseName="";

// Each optional text field uses the same idiom: the throw inside the try jumps to its own catch.
// As a result, null, the text null, and a value that is not a String (ClassCastException) all end
// as the empty string; for example, Occupation null gives an empty Occupation.
try{
  Occupation=(String) mpTemp2.get("Occupation");
  if(Occupation == null || Occupation.equals("null") ) {
     throw new EJBException("leave it");
  }
}
catch(Exception exc) {
     Occupation="";
}

try {
  MotherName=(String) mpTemp2.get("MotherName");
  if ( MotherName== null || MotherName.equals("null")) {
     throw new EJBException("leave it");
  }
}
catch(Exception exc) {
  MotherName="";
}

// PanNo is read from mpTemp2 here and stored later with setPanGirNo; the Hashtable variant has no
// PAN field.
try {
 PanNo=(String) mpTemp2.get("PanNo");
 if ( PanNo== null || PanNo.equals("null")) {
    throw new EJBException("leave it");
 }
}
catch(Exception exc) {
  PanNo="";
}

try {
 SpouseName=(String) mpTemp2.get("SpouseName");
 if(SpouseName == null || SpouseName.equals("null")) {
     throw new EJBException("leave it");
 }
}
catch (Exception exc) {
  SpouseName="";
}
 String  Mstatus=(String) mpTemp2.get("Mstatus");
 // A null Mstatus is tolerated here. The anniversary is read when the status is null or anything
 // other than S, and the status is later stored as it is.
 if ( Mstatus == null || !Mstatus.equalsIgnoreCase("S")) {
   MarriageAniversary=(String) mpTemp2.get("MarriageAniversary");
 }
 Date now = new Date();
 SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
 String  dtCurDt = simpformat.format(now);
 String  dtCurrDate=DateCreated+" "+dtCurDt;
 // The creation moment takes two forms. dtAuthTs is the current time as a Timestamp for
 // TimeCreated, and dtCurrDt is the branch day parsed with dd-MMM-yyyy, so a branch day in another
 // format throws ParseException before the insert try is entered.
 Timestamp dtAuthTs = DateUtil.getTimestamp(now);
 SimpleDateFormat smDt = new SimpleDateFormat("dd-MMM-yyyy");
 java.util.Date dtDate = smDt.parse(DateCreated);
 java.sql.Date dtCurrDt = DateUtil.parseSqlDate(dtDate);

try{
String EmployeeType="";
// Each of these five employment entries defaults to the empty string when absent, so the Customer
// setters below receive no null from them.
if (mpTemp1.get("EmployedWith") != null) {
  EmployeeType=(String) mpTemp1.get("EmployedWith");
}
String NameOfEmployer="";
if (mpTemp1.get("NameOfEmployer") != null) {
  NameOfEmployer=(String) mpTemp1.get("NameOfEmployer");
}
String EmployeeNumber="";
if (mpTemp1.get("EmployeeNumber") != null) {
  EmployeeNumber=(String) mpTemp1.get("EmployeeNumber");
}
String EmployeeDet="";
if (mpTemp1.get("EmployerDet") != null) {
  EmployeeDet=(String) mpTemp1.get("EmployerDet");
}
String ProfessionCode="";
if (mpTemp1.get("ProfessionCode") != null) {
  ProfessionCode=(String) mpTemp1.get("ProfessionCode");
}
double IncomeSlabMax=0;
// IncomeSlabMax is optional for employees: an absent or non-Double value gives 0.
try {
  IncomeSlabMax=((Double) mpTemp1.get("IncomeSlabMax")).doubleValue();
}
catch(Exception exc){
  IncomeSlabMax=0;
}

// the statement text is built but the record is inserted through the data manager
strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
       "VIP, DATECREATED, TIMECREATED, " +
       "USERID, AUTHORISERID, STATUS, "+
       "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
       "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
       "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
       "SPOUSENAME , MARRIAGEANIVERSARY, "+
       "NOOFDEPENDENTS, OCCUPATION, MTHRSMDNNAME, EMPLOYERTYPE,"+
       "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB,PANGIRNO)";

strQuery = strQuery +  " VALUES " +
              "('"+Bank+"'," +
               "'"+CustID+"'," +
                CustISN+",";
strQuery = strQuery +
              "'"+CustType+"'," +
              "'"+CustName+"'," +
              "'"+Vip+"',"+
              "'"+DateCreated+"',to_Date('"+dtCurrDate+"','dd-mm-yyyy hh:mi am'),"+
              "'"+UserId+"',"+
               null+","+
               "'"+Status+"',"+
              "'"+Agent+"',"+
               null+",";
strQuery = strQuery +
                null+","+
              "'"+Branch+"',"+
              AddressForcorr+","+
              "'N'" +","+
              "'Y'" +  ","+
                  "'"+DateOfBirth+"'," +
              "'"+Mstatus+"',"+
              "'"+SpouseName+"',";
strQuery = strQuery +
             "'"+MarriageAniversary+"',"+
           "'"+NoOfDependent+"',"+
          "'"+Occupation+"'," +
          "'"+MotherName+"'," +
          "'"+EmployeeType+"',";
strQuery = strQuery +
              "'"+NameOfEmployer+"',"+
              "'"+EmployeeDet+"',"+
              "'"+ProfessionCode+"',"+
              null+","+
              IncomeSlabMax+","+
          "'"+PanNo+"')";

// The Customer fields mirror the column list: status P, correspondence address 1, not authorised,
// and details entered. In this method, forceUpdate is called right after each of the three boolean
// setters.
newCustomer.setBank(Bank);
newCustomer.setCustId(CustID);
newCustomer.setCustIsn(CustISN);
newCustomer.setCustType(CustType);
newCustomer.setName(CustName);
// Vip must not be null. Y in any case sets the flag, and any other value clears it.
newCustomer.setIsVip(Vip.equalsIgnoreCase("Y"));
newCustomer.forceUpdate("isVip");
newCustomer.setDateCreated(dtCurrDt);
newCustomer.setTimeCreated(dtAuthTs);
newCustomer.setUserId(UserId);
newCustomer.setStatus(Status);
newCustomer.setAgent(Agent);
newCustomer.setCreatedAtBranch(Branch);
newCustomer.setAddrForCorresp(AddressForcorr);
newCustomer.setIsAuthorised(false);
newCustomer.forceUpdate("isAuthorised");
newCustomer.setIsDetailsEntered(true);
newCustomer.forceUpdate("isDetailsEntered");
// Dates are converted only when non-blank, each with pattern dd-MMM-yyyy. A blank date of birth or
// anniversary leaves that field unset on the object.
if(DateOfBirth.trim().length()>0)
  newCustomer.setDateOfBirth(DateUtil.parseSqlDate(DateOfBirth,"dd-MMM-yyyy"));
newCustomer.setMaritalStatus(Mstatus);
newCustomer.setSpouseName(SpouseName);
if(MarriageAniversary.trim().length() >0)
  newCustomer.setMarriageAniversary(DateUtil.parseSqlDate
                                                (MarriageAniversary,"dd-MMM-yyyy"));
newCustomer.setNumDependents(NoOfDependent);
newCustomer.setOccupation(Occupation);
newCustomer.setMothersMaidenName(MotherName);
newCustomer.setEmployerType(EmployeeType);
newCustomer.setNameOfEmployer(NameOfEmployer);
newCustomer.setEmployerDetails(EmployeeDet);
newCustomer.setEmployeeNo(EmployeeNumber);
newCustomer.setProfessionCode(ProfessionCode);
newCustomer.setIncomeSlab(IncomeSlabMax);
newCustomer.setPanGirNo(PanNo);

// insertPO writes the object through a data manager obtained afresh by getDataMgr. Failures in the
// lookup and in the insert both surface as FAIL TO CREATE NEW CUSTOMER with the cause appended.
getDataMgr().insertPO(newCustomer);

}
catch (Exception exc ){
     throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
            .append(" - exc :").append(exc).toString());
}

return true;
}


    public boolean addNewCustForBusiness(Map mpParameter,Map mpData,Map mpTemp1,Map mpTemp2)
        throws Exception{
    String  MarriageAniversary="";
    Customer newCustomer = new Customer();
    String Status= "P";              // New Customer's Status by default are Pending
    String Bank=(String) mpParameter.get ("Bank");
    String Branch =(String) mpParameter.get("Branch");
    String strQuery="";
    String Module="";
    String UserId=(String) mpParameter.get("UserCode");
    String CustID=(String)mpParameter.get("CustID");
    long CustISN=((Long) mpParameter.get("CustISN")).longValue();
    String DateCreated=(String) mpParameter.get("BranchCurrentDay");
    int AddressForcorr=1;             // Defaulted to First Address
    String Agent=(String) mpData.get("Agent");
    String CustType=(String) mpData.get("CustType");
    String FirstName=(String) mpData.get("FirstName");
    String MiddleName=(String) mpData.get("MiddleName");
    String LastName=(String) mpData.get("LastName");
    String  Vip=(String) mpData.get("Vip");

    String CustName="";
    if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
      MiddleName="";
    }
    else {
      MiddleName = MiddleName+" ";
    }
    if ( LastName==null || LastName==""||LastName.equals("null")) {
      LastName="";
    }
    else {
       LastName = LastName+" ";
    }
    if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
      FirstName=(String) mpData.get("CustName");
    }
    CustName = FirstName + MiddleName +  LastName;

    // mpTemp2 carries the personal details, mpTemp1 the business details
    String  DateOfBirth="";
    DateOfBirth=(String)mpTemp2.get("DateOfBirth");
    String  Mstatus=(String) mpTemp2.get("Mstatus");
    // Unlike the employee Map variant, a null Mstatus here throws before any try, so business
    // customers need a marital status.
    if (!Mstatus.equalsIgnoreCase("S")) {
      MarriageAniversary=(String) mpTemp2.get("MarriageAniversary");
    }
    int NoOfDependent=((Integer) mpTemp2.get("NoOfDependent")).intValue();
    String  Occupation="";
    String  MotherName="";
    String  PanNo="";
    String  SpouseName="";

   try{
     Occupation=(String) mpTemp2.get("Occupation");
     if(Occupation == null || Occupation.equals("null") ) {
        throw new EJBException("leave it");
     }
   }
   catch(Exception exc) {
       Occupation="";
   }

   try {
     MotherName=(String) mpTemp2.get("MotherName");
     if ( MotherName== null || MotherName.equals("null")) {
        throw new EJBException("leave it");
     }
   }
   catch(Exception exc) {
     MotherName="";
   }

   try {
    PanNo=(String) mpTemp2.get("PanNo");
    if ( PanNo== null || PanNo.equals("null")) {
       throw new EJBException("leave it");
    }
}
catch(Exception exc) {
PanNo="";
}

try {
 SpouseName=(String) mpTemp2.get("SpouseName");
 if(SpouseName == null || SpouseName.equals("null")) {
     throw new EJBException("leave it");
 }
}
catch (Exception exc) {
 SpouseName="";
}

      SimpleDateFormat smDt = new SimpleDateFormat("dd-MMM-yyyy");
    Date now = new Date();
    SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
    String  dtCurDt = simpformat.format(now);
    String  dtCurrDate=DateCreated+" "+dtCurDt;

      Timestamp dtAuthTs = DateUtil.getTimestamp(now);

    try{
    String BusinessType=(String) mpTemp1.get("BusinessType");
    // Pant holds the income slab and must be a Double. Because the read is inside the try, a
    // missing value gives the wrapped creation failure.
    double Pant=((Double) mpTemp1.get("IncomeSlabMax")).doubleValue();

    // the statement text is built but the record is inserted through the data manager
    strQuery="INSERT INTO CUSTOMER(BANK,CUSTOMERID, CUSTOMERISN, CUSTOMERTYPE, NAME, "+
             "VIP, DATECREATED, TIMECREATED, " +
             "USERID, AUTHORISERID, STATUS, "+
             "AGENT, MASTERBRANCH, LIMITSFRZNINBRANCH, "+
             "CREATEDATBRANCH,ADDRESSFORCORR, AUTHORISED,"+
             "DETAILSENTERED, DATEOFBIRTH, MARITALSTATUS, "+
             "SPOUSENAME , MARRIAGEANIVERSARY, "+
             "NOOFDEPENDENTS, OCCUPATION, MTHRSMDNNAME EMPLOYERTYPE,"+
             "NAMEOFEMPLOYER, EMPLOYERDETAILS, PROFESSIONCODE, BUSINESSTYPE, INCOMESLAB,PANGIRNO)";

    strQuery = strQuery +  " VALUES " +
                  "('"+Bank+"'," +
                   "'"+CustID+"'," +
                    CustISN+",";
    strQuery = strQuery +
                  "'"+CustType+"'," +
                  "'"+CustName+"'," +
                  "'"+Vip+"',"+
                  "'"+DateCreated+"',to_Date('"+dtCurrDate+"','dd-mm-yyyy hh:mi am'),"+
                  "'"+UserId+"',"+
                  null+","+
                  "'"+Status+"',"+
                  "'"+Agent+"',"+
                  null+",";
    strQuery = strQuery +
                  null+","+
                  "'"+Branch+"',"+
                  AddressForcorr+","+
              "'N'" +","+
              "'Y'" +  ","+
                "'"+DateOfBirth+"'," +
                  "'"+Mstatus+"',"+
                  "'"+SpouseName+"',";
    strQuery = strQuery +
              "'"+MarriageAniversary+"',"+
               "'"+NoOfDependent+"',"+
              "'"+Occupation+"'," +
              "'"+MotherName+"'," +
                  null+","+
                  null+",";
    strQuery = strQuery +
                  null+","+
                  null+","+
                  "'"+BusinessType+"',"+
                  Pant+","+
          "'"+PanNo+"')";

    // The branch day is parsed inside the try here, so a badly formatted BranchCurrentDay surfaces
    // as the wrapped creation failure. In the employee variant, by contrast, the parse comes
    // before the try.
    java.sql.Date dtCurrDt = DateUtil.parseSqlDate(smDt.parse(DateCreated));
    newCustomer.setBank(Bank);
    newCustomer.setCustId(CustID);
    newCustomer.setCustIsn(CustISN);
    newCustomer.setCustType(CustType);
    newCustomer.setName(CustName);
    newCustomer.setIsVip(Vip.equalsIgnoreCase("Y"));
    newCustomer.forceUpdate("isVip");
    newCustomer.setDateCreated(dtCurrDt);
    newCustomer.setTimeCreated(dtAuthTs);
    newCustomer.setUserId(UserId);
    newCustomer.setStatus(Status);
    newCustomer.setAgent(Agent);
    newCustomer.setCreatedAtBranch(Branch);
    newCustomer.setAddrForCorresp(AddressForcorr);
    newCustomer.setIsAuthorised(false);
    newCustomer.forceUpdate("isAuthorised");
    newCustomer.setIsDetailsEntered(true);
    newCustomer.forceUpdate("isDetailsEntered");
    if(DateOfBirth.trim().length()>0)
      newCustomer.setDateOfBirth(DateUtil.parseSqlDate(DateOfBirth,"dd-MMM-yyyy"));
    newCustomer.setMaritalStatus(Mstatus);
    newCustomer.setSpouseName(SpouseName);
    if(MarriageAniversary.trim().length() >0) {
      newCustomer.setMarriageAniversary(DateUtil.parseSqlDate
                                                (MarriageAniversary,"dd-MMM-yyyy"));
    }
    newCustomer.setNumDependents(NoOfDependent);
    newCustomer.setOccupation(Occupation);
    newCustomer.setMothersMaidenName(MotherName);
    // A business customer gets a business type and an income slab; no employer fields are set on
    // the object.
    newCustomer.setBusinessType(BusinessType);
    newCustomer.setIncomeSlab(Pant);
    newCustomer.setPanGirNo(PanNo);
    getDataMgr().insertPO(newCustomer);

     }

    catch (Exception exc ){
     throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
            .append(" - exc :").append(exc).toString());
    }
    return true;
   }


 /*
   This method adds the customer to the CustomerNew table with the newly
   generated Customer ISN & Customer ID.
  */
   public boolean addNewCustomerRecord(Map mpParameter,Map mpData)
     throws Exception
   {
 String strQuery="";
 String Bank=(String) mpParameter.get ("Bank");
 String Branch =(String) mpParameter.get("Branch");
 String Module="";
 String Scheme="";
 String UserId=(String) mpParameter.get("UserCode");
 String CustID=(String)mpParameter.get("CustID");
 long CustISN=((Long) mpParameter.get("CustISN")).longValue();
 String DateCreated=(String) mpParameter.get("BranchCurrentDay");
 String Agent=(String) mpData.get("Agent");
 String CustType=(String) mpData.get("CustType");
 String FirstName=(String) mpData.get("FirstName");
 String MiddleName=(String) mpData.get("MiddleName");
 String LastName=(String) mpData.get("LastName");
 String  Vip=(String) mpData.get("Vip");
 String CustName="";
 // Map counterpart of the CustomerNew insert, using a CustomerNew object instead of SQL. It also
 // sets the authorised and details-entered flags, which the SQL version does not write.
 CustomerNew cn = new CustomerNew();
 if ( MiddleName==null || MiddleName==""||MiddleName.equals("null") ) {
   MiddleName="";
 }
 else {
   MiddleName = MiddleName+" ";
 }
 if ( LastName==null || LastName==""||LastName.equals("null")) {
   LastName="";
 }
 else {
    LastName = LastName+" ";
 }
 if ( FirstName==null || FirstName==""||FirstName.equals("null")) {
   FirstName=(String) mpData.get("CustName");
 }
 CustName = FirstName + MiddleName +  LastName;

 // The branch day is parsed with dd-MMM-yyyy before the try, so a parse failure propagates as
 // ParseException rather than as the wrapped message.
 SimpleDateFormat simpformat = new SimpleDateFormat("dd-MMM-yyyy");
 java.util.Date uDate = simpformat.parse(DateCreated);
 java.sql.Date dtCurrDate = DateUtil.parseSqlDate(uDate);

 cn.setBank(Bank);
 cn.setBranch(Branch);
 cn.setCustId(CustID);
 cn.setCustIsn(CustISN);
 cn.setName(CustName);
 cn.setEnteredDate(dtCurrDate);
 cn.setIsAuthorised(false);
 cn.forceUpdate("isAuthorised");
 cn.setIsDetailsEntered(true);
 cn.forceUpdate("isDetailsEntered");

 try{
     getDataMgr().insertPO(cn);
 }
 catch (Exception exc ){
 throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
        .append(" - exc :").append(exc).toString());
    }

    return true;
  }



/**
 * This method adds one customer address to the Addresses Master.
 */
public boolean addCustomerAddresses(Map mpParameter,Map mpData)
    throws Exception
    {
// Same statement as the Hashtable addCustomerAddresses. The only difference is that a failure
// appends the cause to the message.
String strQuery="";
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String Module="";
String Scheme="";
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");

try{

    String AddressType=(String) mpData.get("AddressType");
    String CountryCode=(String) mpData.get("CountryCode");
    String State=(String) mpData.get("StateCode");
    String Address1=(String) mpData.get("Address1");
    String Address2=(String) mpData.get("Address2");
    String Address3=(String) mpData.get("Address3");
    String City=(String) mpData.get("CityName");
    String Pincode=(String) mpData.get("PinCode");
    int SrNo =((Integer) mpData.get("SrNo")).intValue();

    strQuery="INSERT INTO Addresses (ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, "+
             "ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME,"+
             " ACCOUNTNO, CUSTOMERID) ";

     strQuery = strQuery +  " VALUES " +
                   "('"+CustISN+"',"+
                   "'"+escapeQuotes(AddressType)+"',"+
                       SrNo+","+
                   "'"+escapeQuotes(Address1)+"'";
     strQuery = strQuery +
                   ",'"+escapeQuotes(Address2)+"'"+
                   ",'"+escapeQuotes(Address3)+"'"+
                   ",'"+escapeQuotes(City)+"'"+
                   ",'"+escapeQuotes(Pincode)+"'";
     strQuery = strQuery +
                   ",'"+escapeQuotes(State)+"'"+
                   ",'"+escapeQuotes(CountryCode)+"'"+
                   ",'"+escapeQuotes(Bank)+"'"+
                   ",'"+escapeQuotes(Branch)+"'"+
                   ",'"+Module+"'"+
                   ",'"+Scheme+"'"+
                   ","+null+
                   ",'"+escapeQuotes(CustID)+"')";
dataCtlr.addNewRecord(strQuery);
}



catch (Exception exc ){
throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
       .append(" - exc :").append(exc).toString());
}

return true;
}



/**
* This method adds one customer contact.
*/
 public boolean addCustomerContacts(Map mpParameter,Map mpData)
       throws Exception
      {
// Same statement and N flag as the Hashtable addCustomerContacts. SrNo must be an Integer and is
// read before the try; a failure appends the cause.
String strQuery="";
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String Module="";
String Scheme="";
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");
String ContactType=(String) mpData.get("ContactType");
String ContactNo=(String) mpData.get("ContactNo");
int SrNo =((Integer) mpData.get("SrNo")).intValue();
try{

strQuery="INSERT INTO contacts(ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,BANK, "+
         "BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)";

strQuery = strQuery +  " VALUES " +
              "('"+CustISN+"',"+
              "'"+escapeQuotes(ContactType)+"',"+
                 SrNo+","+
              "'"+escapeQuotes(ContactNo)+"'";
strQuery = strQuery +
              ",'"+escapeQuotes(Bank)+"'"+
              ",'"+escapeQuotes(Branch)+"'"+
              ",'"+Module+"'"+
              ",'"+Scheme+"'"+
              ","+null+
              ",'"+escapeQuotes(CustID)+"')";
dataCtlr.addNewRecord(strQuery,"N");

}
catch (Exception exc ){
throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
       .append(" - exc :").append(exc).toString());
}

return true;

}


/**
* This method adds one customer asset.
*/
  public boolean addCustomerAssetDetails(Map mpParameter,Map mpData) throws Exception
  {
// Same statement as the Hashtable addCustomerAssetDetails, with the typed reads before the try. A
// failure inside the try appends the cause.
String strQuery="";
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String Module="";
String Scheme="";
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");
int AssetPurchaseYr=((Integer) mpData.get("AssetPurchaseYear")).intValue();
double AssetPresentValue=((Double) mpData.get("AssetValue")).doubleValue();
String AssetCode=(String) mpData.get("AssetCode");
int SrNo =((Integer) mpData.get("SrNo")).intValue();
try{

strQuery="INSERT INTO CustomerAssets (BANK, CUSTOMERISN, ASSETCODE,SRLNO, ASSETVALUE,YROFPURCHASE)";

strQuery = strQuery +  " VALUES " +
              "('"+escapeQuotes(Bank)+"',"+
                CustISN+","+
              "'"+escapeQuotes(AssetCode)+"',"+
                SrNo+","+
                AssetPresentValue+","+
                AssetPurchaseYr+")";

dataCtlr.addNewRecord(strQuery);

  }
catch (Exception exc ){

  throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
         .append(" - exc :").append(exc).toString());
}

return true;
}


/**
* This method adds one account the customer holds at another bank.
*/

  public boolean addCustomerOtherBankAccounts(Map mpParameter,Map mpData)
               throws Exception
              {
String strQuery="";
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String Module="";
String Scheme="";
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");
String OthBank=(String) mpData.get("OthBank");
String OtherNotes=(String) mpData.get("OtherNotes");
String TypeOfAccount=(String) mpData.get("TypeOfAccount");
String TypeOfBank=(String) mpData.get("TypeOfBank");
int SrNo=0;

// SrNo is optional and accepts any object whose text is a number. An Integer 3 becomes the text 3
// and then 3, while a missing entry becomes the text null, fails parseInt, and falls back to 0.
try{
   SrNo=Integer.parseInt(mpData.get("SrNo")+"");
}
catch (Exception exc ) {
SrNo=0;
}
try{

// This variant writes SRLNO first; the OthBank entry again fills the BANK column.
strQuery="INSERT INTO CustOthBankAc (SRLNO, CUSTOMERISN,TYPEOFBANK, TYPEOFAC,BANK,"+
              "CUSTOMERID, OTHERNOTES)";

strQuery = strQuery +  " VALUES " +
              "("+SrNo+"," +
              ""+CustISN+","+
              "'"+escapeQuotes(TypeOfBank)+"'"+
              ",'"+escapeQuotes(TypeOfAccount)+"'"+
              ",'"+escapeQuotes(OthBank)+"'"+
              ",'"+escapeQuotes(CustID)+"'"+
              ",'"+escapeQuotes(OtherNotes)+"')";
dataCtlr.addNewRecord(strQuery);

}

catch (Exception exc ){
  throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
.append(" - exc :").append(exc).toString());}

return true;

}


/**
* This method adds one loan facility availed by the customer.
*/
public boolean addCustomerLoanFacilityAvailed(Map mpParameter,Map mpData)
  throws Exception
{
// Same statement as the Hashtable version. LoanPeriod and LoanExpDate must be Integers and are
// read before the try.
String strQuery="";
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String Module="";
String Scheme="";
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");
String LoanBank=(String) mpData.get("LoanBank");
String LoanBranch=(String) mpData.get("LoanBranch");
String LoanCodeAvailed=(String) mpData.get("LoanCodeAvailed");
int LoanPeriod=((Integer) mpData.get("LoanPeriod")).intValue();
int LoanExpDate=((Integer) mpData.get("LoanExpDate")).intValue();
try{

strQuery="INSERT INTO CustLoanAvailed (BANK, CUSTOMERISN,LOANBANK,LOANBRANCH,LOANCODE,"+
              "LOANPERIODMONTHS,LOANEXPIRYYEAR)";

strQuery = strQuery +  " VALUES " +
              "('"+escapeQuotes(Bank)+"',"+
              CustISN+","+
              "'"+escapeQuotes(LoanBank)+"'"+
              ",'"+escapeQuotes(LoanBranch)+"'"+
              ",'"+escapeQuotes(LoanCodeAvailed)+"'"+
              ","+LoanPeriod+
              ",'"+LoanExpDate+"')";

dataCtlr.addNewRecord(strQuery);

}
catch (Exception exc ){

throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
 .append(" - exc :").append(exc).toString());
}

return true;

}

/**
* This method adds one customer dependent.
*/
  public boolean addCustomerDependents(Map mpParameter,Map mpData)
        throws Exception
       {




 // Writes through numbered statement 10167 with typed binds instead of SQL text. The two vectors
 // must stay parallel and follow the statement's column order.
 Vector vMaxLength=new Vector();
 Vector vValues = new Vector();
 String Bank=(String) mpParameter.get ("Bank");
 String Branch =(String) mpParameter.get("Branch");
 String Module="";
 String Scheme="";
 String UserId=(String) mpParameter.get("UserCode");
 String CustID=(String)mpParameter.get("CustID");
 long CustISN=((Long) mpParameter.get("CustISN")).longValue();
 String DateCreated=(String) mpParameter.get("BranchCurrentDay");
 String DateOfBirth=(String) mpData.get("DateOfBirth");
 String DependentName=(String) mpData.get("DependentName");
 String DependentRelationship=(String) mpData.get("DependentRelationship");
 int SrNo =((Integer) mpData.get("SrNo")).intValue();

 // DateOfBirth must be a dd-MMM-yyyy string. It is parsed before the try, so an empty or otherwise
 // unparsable value throws ParseException directly.
 SimpleDateFormat smDt = new SimpleDateFormat("dd-MMM-yyyy");
 java.util.Date dtdate = smDt.parse(DateOfBirth);
 java.sql.Date dtDate = DateUtil.parseSqlDate(dtdate);

 // There are seven binds: the customer ISN as a Long, the birth date as a Date, then name,
 // relation, bank and customer id as Strings, and the serial number widened from int to Long. For
 // example, SrNo 2 is bound as Long 2.
 vMaxLength.addElement("Long");
 vMaxLength.addElement("Date");
 vMaxLength.addElement("String");
 vMaxLength.addElement("String");
 vMaxLength.addElement("String");
 vMaxLength.addElement("String");
 vMaxLength.addElement("Long");

 vValues.addElement(new Long(CustISN));
 vValues.addElement(dtDate);
 vValues.addElement(DependentName);
 vValues.addElement(DependentRelationship);
 vValues.addElement(Bank);
 vValues.addElement(CustID);
 vValues.addElement(new Long(SrNo));
 try{

 dataCtlr.addNewRecord(10167, vMaxLength, vValues);


 }
 catch (Exception exc ){
  throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
 .append(" - exc :").append(exc).toString());
 }



 return true;


 }

/**
* This method adds one customer share holding.
*/

  public boolean addCustomerShareHolding(Map mpParameter,Map mpData)
     throws Exception{
 Vector vMaxLength=new Vector();
 Vector vValues = new Vector();
 String Bank=(String) mpParameter.get ("Bank");
 String Branch =(String) mpParameter.get("Branch");
 String Module="";
 String Scheme="";
 String UserId=(String) mpParameter.get("UserCode");
 String CustID=(String)mpParameter.get("CustID");
 long CustISN=((Long) mpParameter.get("CustISN")).longValue();
 String DateCreated=(String) mpParameter.get("BranchCurrentDay");
 String AppliedDate=(String) mpData.get("AppliedDate");
 int NoOfShares =((Integer) mpData.get("NoOfShares")).intValue();
 String ShareHolderType=(String) mpData.get("ShareHolderType");
 String ShareHolderNo=(String) mpData.get("ShareHolderNo");

 // Statement 10168 takes seven binds in this order: ISN, holder type, holder number, applied date,
 // share count, bank and customer id.
 vMaxLength.addElement("Long");
 vMaxLength.addElement("String");
 vMaxLength.addElement("String");
 vMaxLength.addElement("Date");
 vMaxLength.addElement("Long");
 vMaxLength.addElement("String");
 vMaxLength.addElement("String");

 vValues.addElement(new Long(CustISN));
 vValues.addElement(ShareHolderType);
 vValues.addElement(new String(ShareHolderNo));
 // The applied date is read again from the map and converted by DateUtil.parseSqlDate with pattern
 // dd-MMM-yyyy, the string form that addNewCustomerWr puts under AppliedDate.
 vValues.addElement(DateUtil.parseSqlDate((String)mpData.get("AppliedDate") , "dd-MMM-yyyy"));
 vValues.addElement(new Long(NoOfShares));
 vValues.addElement(Bank);
 vValues.addElement(CustID);

try{

 dataCtlr.addNewRecord(10168, vMaxLength, vValues);
 }


 catch (Exception exc ){
  throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
 .append(" - exc :").append(exc).toString());
 }



 return true;


 }

/**
* This method adds a customer through the data manager.
*/
public boolean addNewCustomer(Map mpParameter,Map mpData)
    throws Exception
  {

String MarriageAniversary="";
String Status= "P";              // New Customer's Status by default are Pending
String Bank=(String) mpParameter.get ("Bank");
String Branch =(String) mpParameter.get("Branch");
String UserId=(String) mpParameter.get("UserCode");
String CustID=(String)mpParameter.get("CustID");
long CustISN=((Long) mpParameter.get("CustISN")).longValue();
String DateCreated=(String) mpParameter.get("BranchCurrentDay");
int AddressForcorr=1;             // Defaulted to First Address

String Agent=(String) mpData.get("Agent");
String CustType=(String) mpData.get("CustType");
String CustName=(String) mpData.get("CustName");
String  Vip=(String) mpData.get("Vip");
String  DateOfBirth=(String) mpData.get("DateOfBirth");
String  Mstatus=(String) mpData.get("Mstatus");
 // This is the most tolerant creation path: optional fields are normalised to an empty string or
 // zero before the Customer object is filled. addNewCustomerWr calls addNewCustomer for occupation
 // codes other than BUS and SER.
 Customer newCustomer1 = new Customer();

 String  Occupation="";
 String MothersMadenName="";
 String PanNo="";
 String SpouseName="";

 // The same absent-to-empty idiom as the other Map variants, applied to Occupation, MotherName,
 // PanNo and SpouseName.
 try{
   Occupation=(String) mpData.get("Occupation");
   if(Occupation == null || Occupation.equals("null") ) {
      throw new EJBException("leave it");
   }
 }
 catch(Exception exc) {
     Occupation="";
 }

 try {
   MothersMadenName=(String) mpData.get("MotherName");
   if ( MothersMadenName== null || MothersMadenName.equals("null")) {
      throw new EJBException("leave it");
   }
 }
 catch(Exception exc) {
   MothersMadenName="";
 }

 try {
  PanNo=(String) mpData.get("PanNo");
  if ( PanNo== null || PanNo.equals("null")) {
     throw new EJBException("leave it");
  }
}
catch(Exception exc) {
PanNo="";
}

try {
 SpouseName=(String) mpData.get("SpouseName");
 if(SpouseName == null || SpouseName.equals("null")) {
     throw new EJBException("leave it");
 }
}
catch (Exception exc) {
 SpouseName="";
}
  String EmployedWith=(String) mpData.get("EmployedWith");
  String NameOfEmployer=(String) mpData.get("NameOfEmployer");
  String EmployeeNumber=(String) mpData.get("EmployeeNumber");
  String EmployerDet=(String) mpData.get("EmployerDet");
  String ProfessionCode=(String) mpData.get("ProfessionCode");
  String BusinessType=(String) mpData.get("BusinessType");

 // These null checks let the fields below be trimmed or compared without a NullPointerException;
 // Vip in particular is compared with equalsIgnoreCase further down.
 if ( Agent==null) {
   Agent="";
 }
 if ( Vip==null) {
   Vip="";
 }
 if ( DateOfBirth==null) {
   DateOfBirth="";
 }
 if ( Mstatus==null) {
   Mstatus="";
 }

 // The anniversary is read only for a non-empty marital status other than S. Otherwise it stays
 // empty and no anniversary is set on the object.
 if ( Mstatus!=null &&!Mstatus.equals("")&&!Mstatus.equalsIgnoreCase("S")) {
   MarriageAniversary=(String) mpData.get("MarriageAniversary");

 }

 if ( Occupation==null) {
   Occupation="";
 }

 if( SpouseName==null) {
  SpouseName="";
 }

  int NoOfDependent=0;
  // NoOfDependent and IncomeSlabMax default to 0 when absent or of the wrong type, so a customer
  // can be created without them.
  if (mpData.get("NoOfDependent") != null) {
    try{
      NoOfDependent=((Integer) mpData.get("NoOfDependent")).intValue();
    }
    catch(Exception exc) {
       NoOfDependent=0;
    }
  }

  double IncomeSlabMax=0;
  if (mpData.get("IncomeSlabMax") != null) {
    try{
    IncomeSlabMax=((Double) mpData.get("IncomeSlabMax")).doubleValue();
    }
    catch(Exception exc) {
       IncomeSlabMax=0;
    }
  }
  if ( EmployedWith==null) {
    EmployedWith="";
  }
  if ( NameOfEmployer==null) {
    NameOfEmployer="";
  }
  if ( EmployerDet==null) {
    EmployerDet="";
  }
  if ( ProfessionCode==null) {
    ProfessionCode="";
  }
  if ( BusinessType==null) {
    BusinessType="";
  }
  Date now = new Date();
  SimpleDateFormat simpformat = new SimpleDateFormat("hh:mm a");
  String  dtCurDt = simpformat.format(now);
  String  dtCurrDate=DateCreated+" "+dtCurDt;

  // TimeCreated takes the current moment as a Timestamp, and DateCreated takes the branch day
  // parsed with dd-MMM-yyyy. These parses sit before the try, so a bad branch day throws
  // ParseException directly.
  Timestamp dtAuthTs=DateUtil.getTimestamp(now);
  SimpleDateFormat smDt = new SimpleDateFormat("dd-MMM-yyyy");

  java.util.Date dtDate = smDt.parse(DateCreated);
  java.sql.Date dtCurrDt=DateUtil.parseSqlDate(dtDate);

  // Birth date and anniversary are parsed with the same dd-MMM-yyyy pattern, and only when
  // non-blank. An unparsable value throws ParseException before the insert.
  if (DateOfBirth.trim().length() > 0) {
    newCustomer1.setDateOfBirth(DateUtil.parseSqlDate(smDt.parse(DateOfBirth)));
  }

  if (MarriageAniversary.trim().length() > 0) {
    newCustomer1.setMarriageAniversary(DateUtil.parseSqlDate(smDt.parse(MarriageAniversary)));
  }

  newCustomer1.setBank(Bank);
  newCustomer1.setCustId(CustID);
  newCustomer1.setCustIsn(CustISN);
  newCustomer1.setCustType(CustType);
  newCustomer1.setName(CustName);
  newCustomer1.setIsVip(Vip.equalsIgnoreCase("Y"));
  newCustomer1.setDateCreated(dtCurrDt);
  newCustomer1.setTimeCreated(dtAuthTs);
  newCustomer1.setUserId(UserId);
  newCustomer1.setStatus(Status);
  newCustomer1.setAgent(Agent);
  newCustomer1.setCreatedAtBranch(Branch);
  newCustomer1.setAddrForCorresp(AddressForcorr);
  newCustomer1.setIsAuthorised(false);
  newCustomer1.forceUpdate("isAuthorised");
  newCustomer1.setIsDetailsEntered(true);
  newCustomer1.forceUpdate("isDetailsEntered");
  newCustomer1.setMaritalStatus(Mstatus);
  newCustomer1.setSpouseName(SpouseName);
  newCustomer1.setNumDependents(NoOfDependent);
  newCustomer1.setOccupation(Occupation);
  newCustomer1.setMothersMaidenName(MothersMadenName);
  newCustomer1.setEmployerType(EmployedWith);
  newCustomer1.setNameOfEmployer(NameOfEmployer);
  newCustomer1.setEmployeeNo(EmployeeNumber);
  newCustomer1.setEmployerDetails(EmployerDet);
  newCustomer1.setProfessionCode(ProfessionCode);
  newCustomer1.setBusinessType(BusinessType);
  newCustomer1.setIncomeSlab(IncomeSlabMax);
  newCustomer1.setPanGirNo(PanNo);

try{
getDataMgr().insertPO(newCustomer1);
 }
 catch (Exception exc ){
// The separator here is  : exc : where the other methods use  - exc :, so the message text differs
// slightly between paths.
throw new EJBException(new StringBuffer().append("FAIL TO CREATE NEW CUSTOMER")
       .append(" : exc :").append(exc).toString());
 }
  return true;
 }


public Hashtable addNewCustomerWr(ArrayList alstCustomer)throws Exception{
  // Progress is traced with System.out lines throughout this method; they print whole lists and
  // maps to the server's standard output.
  System.out.println(new StringBuffer().append("Inside wrapper addNewCustomerWr :: ")
                           .append(alstCustomer).toString());
  ArrayList alstAddress = new ArrayList();
  ArrayList alstContact = new ArrayList();
  ArrayList alstPersonal = new ArrayList();
  ArrayList alstMainPersonal = new ArrayList();
  ArrayList alstDependant = new ArrayList();
  ArrayList alstAsset = new ArrayList();
  ArrayList alstLoanavailed = new ArrayList();
  ArrayList alstLoanintended = new ArrayList();
  ArrayList alstOtherbank = new ArrayList();
  ArrayList alstShareholder = new ArrayList();
  ArrayList alstTemp1 = new ArrayList();


 HashMap hmpCust = (HashMap)alstCustomer.get(0);
 // Each detail list is optional. When its key is missing, the list stays empty and its loop below
 // does nothing.
 if (hmpCust.get("alstAddress") != null)
  alstAddress = (ArrayList)hmpCust.get("alstAddress");

 if (hmpCust.get("alstContact") != null)
  alstContact = (ArrayList)hmpCust.get("alstContact");

 if (hmpCust.get("alstPersonal") != null)
  alstPersonal = (ArrayList)hmpCust.get("alstPersonal");

if (hmpCust.get("alstMainPersonal") != null)
 alstMainPersonal = (ArrayList)hmpCust.get("alstMainPersonal");

if (hmpCust.get("alstDependant") != null)
  alstDependant = (ArrayList)hmpCust.get("alstDependant");

  if (hmpCust.get("alstLoanavailed") != null)
   alstLoanavailed = (ArrayList)hmpCust.get("alstLoanavailed");

   if (hmpCust.get("alstLoanintended") != null)
    alstLoanintended = (ArrayList)hmpCust.get("alstLoanintended");

    if (hmpCust.get("alstOtherbank") != null)
     alstOtherbank = (ArrayList)hmpCust.get("alstOtherbank");

     if (hmpCust.get("alstShareholder") != null)
      alstShareholder = (ArrayList)hmpCust.get("alstShareholder");

  if (hmpCust.get("alstAsset") != null)
    alstAsset= (ArrayList)hmpCust.get("alstAsset");

long iCustIsn = 0;
String sCustId = "";

String sMarriageAniversary = "";
String sDateOfBirth = "";
java.sql.Date dDate = null;
SimpleDateFormat simpformat = new SimpleDateFormat("dd-MMM-yyyy");

Hashtable hCustomerAddedMisc = new Hashtable();
DHash dhCustomerParameters = new DHash();
DHash dhCustomerData = new DHash();
DHash dhCustomerInfo = new DHash();

// elements 1..8 carry the agent, personal details, customer type, bank,
// branch, user, branch current day and dependent count
String agent = (String) alstCustomer.get(1);
DHash dhPersonalDetails = (DHash) alstCustomer.get(2);
String custType = (String)alstCustomer.get(3);
String sBank  = (String)alstCustomer.get(4);
String sBranch= (String) alstCustomer.get(5);
String sEmpId = (String)alstCustomer.get(6);
// The branch day arrives as a java.sql.Date and is formatted to dd-MMM-yyyy for BranchCurrentDay,
// the form the creation methods parse back.
java.sql.Date dCurrDate = (java.sql.Date) alstCustomer.get(7);
int depCount = ((Integer)alstCustomer.get(8)).intValue();

try{

    System.out.println(new StringBuffer().append("111111111111111---------------alstMainPersonal.size() :")
                      .append(alstMainPersonal.size()).toString());

    System.out.println(new StringBuffer().append("Agent :").append(agent).toString());

    // New identifiers are obtained before any row is written. This same Hashtable is returned at
    // the end, which gives the caller CustID and ISN.
    Hashtable hCustomerDetails = getNextCustomer(sBank,sBranch);

    System.out.println(new StringBuffer().append("::jsp::Created New Customer ***** - ")
                         .append(hCustomerDetails).toString());

    iCustIsn = ((Long) (hCustomerDetails.get("ISN"))).longValue();

    sCustId = (String) hCustomerDetails.get("CustID");

    System.out.println(new StringBuffer().append("::jsp:: Customer ISN - ")
                         .append(iCustIsn).toString());

    System.out.println(new StringBuffer().append("::jsp:: Customer ID - ")
                            .append(sCustId).toString());

    // dhCustomerParameters carries the keys the creation methods read from their parameter map:
    // Bank, Branch, UserCode, CustID, CustISN as a Long, and BranchCurrentDay.
    dhCustomerParameters.put("Bank",sBank);

    dhCustomerParameters.put("Branch",sBranch);

    dhCustomerParameters.put("UserCode",sEmpId);

    dhCustomerParameters.put("CustID",sCustId);

    dhCustomerParameters.put("CustISN",new Long(iCustIsn));

    dhCustomerParameters.put("BranchCurrentDay", simpformat.format(dCurrDate));

    System.out.println(new StringBuffer().append("::jsp::Formed mpParameter = \n\t")
                                               .append(dhCustomerParameters).toString());

    String sOccupation = "";
    String errorMessage = "";
    String sPanNo = "";
    double iIncomeSlab = 0;

        System.out.println(new StringBuffer().append("111---------------alstMainPersonal.size() :")
                         .append(alstMainPersonal.size()).toString());

            System.out.println(new StringBuffer().append("111---------------alstPersonal.size() :")
                                            .append(alstPersonal.size()).toString());


          System.out.println(new StringBuffer().append("111--------------- mpTemp1 :")
                                             .append(dhCustomerData).toString());

            // alstMainPersonal must hold at least one DHash. An empty list throws here, and the
            // call fails before any row is written.
            DHash DhPers = (DHash) alstMainPersonal.get(0);

            // When present, the first personal-details entry replaces the empty DHash created
            // above. Otherwise dhCustomerData stays empty, the block below is skipped, and
            // Occupation stays empty, so the general addNewCustomer path is taken.
            if(alstPersonal != null)
             if(!alstPersonal.equals("null"))
             if(alstPersonal.size() != 0)
              dhCustomerData = (DHash) alstPersonal.get(0);



            String sCustName = (String)DhPers.get("CustName");


            if( dhCustomerData != null)
              if(!dhCustomerData.equals("null"))
               if(dhCustomerData.size() != 0){

                sOccupation = (String)dhCustomerData.get("Occupation");
                
                if( sOccupation == null || sOccupation.equals("null") )
                    sOccupation = "";


                // When personal details are present, IncomeSlabMax must be a Double; its absence
                // throws and fails the whole call.
                iIncomeSlab = ((Double)dhCustomerData.get("IncomeSlabMax")).doubleValue();
                sPanNo = (String)dhCustomerData.get("PanNo");


                // The anniversary arrives as a java.sql.Date and is turned into a dd-MMM-yyyy
                // string. Without one, the key is left out of dhCustomerInfo entirely, since it is
                // put only when non-blank.
                Object oDAnivery = dhCustomerData.get("MarriageAniversary");
                if ( oDAnivery != null){
                  dDate = (java.sql.Date)oDAnivery;
                  sMarriageAniversary = simpformat.format(dDate);
                }else{
                  sMarriageAniversary = "";
                }

            Object oDmstatus = new Object();

            oDmstatus = dhCustomerData.get("Mstatus");
            if(oDmstatus == null || oDmstatus.equals("null" ) )
                 oDmstatus = "";
            dhCustomerInfo.put("Mstatus",oDmstatus);

            if (sMarriageAniversary.trim().length() >0)
              dhCustomerInfo.put("MarriageAniversary",sMarriageAniversary);

            // The source key is NoOfDependant and the target key is NoOfDependent; the creation
            // methods read the latter.
            dhCustomerInfo.put("NoOfDependent", (Integer) dhCustomerData.get("NoOfDependant"));
            dhCustomerInfo.put("Occupation",sOccupation);
            dhCustomerInfo.put("MotherName",(String) dhCustomerData.get("MotherName"));

            Object oSpouseName = dhCustomerData.get("SpouseName");
            if(oSpouseName == null || oSpouseName.equals("null" ) )
                 oSpouseName = "";
            dhCustomerInfo.put("SpouseName",oSpouseName);

            dhCustomerInfo.put("IncomeSlabMax",new Double(iIncomeSlab));

            Object oEmpWith = dhCustomerData.get("EmployedWith");
            if(oEmpWith == null || oEmpWith.equals("null" ) )
               oEmpWith = "";
            dhCustomerInfo.put("EmployedWith",oEmpWith);
            dhCustomerInfo.put("NameOfEmployer",dhCustomerData.get("NameOfEmployer"));
            dhCustomerInfo.put("EmployeeNumber",dhCustomerData.get("EmployeeNumber"));
            dhCustomerInfo.put("EmployerDet",dhCustomerData.get("EmployerDet"));

            Object oProfCode = dhCustomerData.get("ProfessionCode");
            if(oProfCode == null || oProfCode.equals("null" ) )
             oProfCode = "";

             dhCustomerInfo.put("ProfessionCode",oProfCode);

          }
        // The date of birth comes from the main personal entry, not from the personal-details
        // entry. It becomes a dd-MMM-yyyy string, or the empty string when absent.
        Object oDob = DhPers.get("DateOfBirth");

        System.out.println(new StringBuffer().append("confirmcustomer - 22222222 : DateOfBirth :").append(oDob).toString());

        if(oDob != null){
                dDate = (java.sql.Date)oDob;
                sDateOfBirth = simpformat.format(dDate);
                }
        else
                {sDateOfBirth = "";}

        System.out.println(new StringBuffer().append("confirmcustomer - 22222222 : MarriageAniversary :").append(oDob).toString());



        // dhCustomerInfo now merges both sources: name, type, VIP flag and business type from the
        // main entry, the agent argument, and the personal fields set above.
        dhCustomerInfo.put("CustName", sCustName);
        dhCustomerInfo.put("CustType", DhPers.get("CustType"));
        dhCustomerInfo.put("Vip", DhPers.get("Vip"));
        dhCustomerInfo.put("BusinessType", DhPers.get("BusinessType"));
        dhCustomerInfo.put("Agent",agent);

        dhCustomerInfo.put("DateOfBirth",sDateOfBirth);
        dhCustomerInfo.put("PanNo",sPanNo);



        System.out.println(new StringBuffer().append("Adding Personal INTO CUSTOMER as - ")
                         .append(dhCustomerInfo).toString());

         // The occupation code decides the CUSTOMER insert: BUS goes to the business variant, SER
         // to the employee variant, and anything else, including empty, to addNewCustomer. The
         // single merged map is passed as the data and as both detail maps, because it carries the
         // keys those methods read.
         if(sOccupation != null && sOccupation.equalsIgnoreCase("BUS") ){
            System.out.println("66666666666666666 - BUSINESS") ;
            addNewCustForBusiness(dhCustomerParameters,dhCustomerInfo,dhCustomerInfo,dhCustomerInfo);
          }else if(sOccupation != null && sOccupation.equalsIgnoreCase("SER") ){
            System.out.println("66666666666666666 - SERVICE")  ;
            addNewCustForEmployee(dhCustomerParameters,dhCustomerInfo,dhCustomerInfo,dhCustomerInfo);
          }else{
           System.out.println("66666666666666666 - OTHER")  ;
            addNewCustomer(dhCustomerParameters,dhCustomerInfo);
          }

         System.out.println(new StringBuffer().append("Adding Personal INTO CUSTOMERNEW as - ")
                                  .append(dhCustomerInfo).toString());
            // CustomerNew gets its row right after CUSTOMER, with the same name composition and
            // branch day.
            addNewCustomerRecord(dhCustomerParameters,dhCustomerInfo);


            for(int i = 0; i < alstAddress.size(); i++){
                DHash dhCustomerDetails = (DHash)alstAddress.get(i);
                   System.out.println(new StringBuffer().append("Adding Addressssssssssssssssssssss  - ").append(iCustIsn).append(":").append(i).append(" as - ").append(dhCustomerDetails).toString());
             addCustomerAddresses(dhCustomerParameters,dhCustomerDetails);
            // mark the address used for correspondence
           String sAddrForCurr = dhCustomerDetails.getString("AddressForCurr");
           if(sAddrForCurr != null){
             if(sAddrForCurr.equals("Y")){
                // The address's one-based position in the list is passed, so a third address
                // flagged Y sends 3. Each flagged address triggers its own call.
                addModCustIdCtlr.updateAddrForCurr(sCustId,sBank,i+1);
             }
           }
           }

            for(int i = 0; i < alstContact.size(); i++){
                DHash dhCustomerDetails = (DHash)alstContact.get(i);
                System.out.println(new StringBuffer().append("::jsp:: Adding Contact - ")
                       .append(i).append(" as - \n\t").append(dhCustomerDetails).toString());
                  addCustomerContacts(dhCustomerParameters,dhCustomerDetails);
 }

if (custType != null && custType.equals("I")) {

         // depCount decides whether the dependent loop runs, but the loop itself goes over the
         // list's actual size.
         if(depCount > 0){
            for(int i = 0; i < alstDependant.size(); i++){      //here for dependents

              DHash dhCustomerDetails = (DHash)alstDependant.get(i);

                    // The Date is swapped for its dd-MMM-yyyy string for the insert and put back
                    // afterwards, so the caller's list still holds a Date when one was given. A
                    // missing date is left as the empty string.
                    Object oDRelBday = dhCustomerDetails.get("DateOfBirth");

              if ( oDRelBday != null){
                   dDate =  (java.sql.Date)oDRelBday;
                   sDateOfBirth = simpformat.format(dDate);
              } else {
                 sDateOfBirth = "";
              }
                    dhCustomerDetails.put("DateOfBirth",sDateOfBirth);

             System.out.println(new StringBuffer().append("::jsp:: Adding Dependent - ").append(i)
                      .append(" as - \n\t").append(dhCustomerDetails).toString());
             addCustomerDependents(dhCustomerParameters,dhCustomerDetails);
             if ( oDRelBday != null){
                     dhCustomerDetails.put("DateOfBirth",dDate);
                  }
             }
           }



             for(int i = 0; i < alstAsset.size(); i++){      //here for asset

              DHash dhCustomerDetails = (DHash)alstAsset.get(i);

                   System.out.println(new StringBuffer().append("Adding Asset - ").append(i).append(" as - \n\t").append(dhCustomerDetails).toString());

                    addCustomerAssetDetails(dhCustomerParameters,dhCustomerDetails);

               }


              for(int i = 0; i < alstLoanavailed.size(); i++){      //here for Availed

                 DHash dhCustomerDetails = (DHash)alstLoanavailed.get(i);

                       System.out.println(new StringBuffer().append("Adding alstLoanavailed - ").append(i).append(" as - \n\t").append(dhCustomerDetails).toString());

              addCustomerLoanFacilityAvailed(dhCustomerParameters,dhCustomerDetails);

               }


              for(int i = 0; i < alstLoanintended.size(); i++){      //here for Intended

                 DHash dhCustomerDetails = (DHash)alstLoanintended.get(i);

                        System.out.println(new StringBuffer().append("Adding Loan Intended - ").append(i).append(" as -").append(dhCustomerDetails).toString());

                 // Only the strLoanintendedType entry of each item is stored, together with the
                 // ISN.
                 addCustomerLoanIntended(iCustIsn,(String) dhCustomerDetails.get("strLoanintendedType"));

               }


              for(int i = 0; i < alstOtherbank.size(); i++){      //here for Other Bank Accounts

                 DHash dhCustomerDetails = (DHash)alstOtherbank.get(i);

                        System.out.println(new StringBuffer().append("Adding Oth Bank - ").append(i).append(" as -").append(dhCustomerDetails).toString());

                 addCustomerOtherBankAccounts(dhCustomerParameters,dhCustomerDetails);

               }

          for(int i = 0; i < alstShareholder.size(); i++){      //here for Share Holder

             DHash dhCustomerDetails = (DHash)alstShareholder.get(i);

             // This is the same swap as for dependents: AppliedDate becomes a string for the
             // insert and is restored to the Date afterwards. The sDateOfBirth variable is simply
             // reused as the holder.
             Object oDShareAppliedDate = dhCustomerDetails.get("AppliedDate");

           if(oDShareAppliedDate != null){
             dDate = (java.sql.Date)oDShareAppliedDate;
             sDateOfBirth = simpformat.format(dDate);
            }else{
             sDateOfBirth = "";
            }
                  dhCustomerDetails.put("AppliedDate",sDateOfBirth);

          System.out.println(new StringBuffer().append("::jsp:: Adding Share holder- ").append(i).append(" as - ").append(dhCustomerDetails).toString());

              addCustomerShareHolding(dhCustomerParameters,dhCustomerDetails);
              if (oDShareAppliedDate != null){
                   dhCustomerDetails.put("AppliedDate",dDate);
                }
           }
  }

      return hCustomerDetails;

 }catch(Exception ex){
 // Any failure is rethrown as a plain Exception carrying only the message. Rows already written by
 // earlier steps are not removed here.
 throw new Exception(ex.getMessage());
 }
}


/**
 * Creates the customer first, then stores its MIS codes under the new id and ISN; the bank is read
 * again from element 4 of the same list. A failure in the MIS step comes back as an EJBException
 * after the customer's rows have been written.
 */
public Hashtable addCustomerMIS(ArrayList alstCustomer,Hashtable hshCodes) throws Exception{
  Hashtable customerDetails = addNewCustomerWr(alstCustomer);
  String sBank= (String) alstCustomer.get(4);
  // The ISN is unboxed directly from the Long that getNextCustomer stored under ISN.
  long iCustIsn = (Long) (customerDetails.get("ISN"));
  String sCustId = (String) customerDetails.get("CustID");
  try{
    insertMISCodes(hshCodes,sBank,sCustId,iCustIsn);
  }catch(Exception e){throw new EJBException(e.getMessage());}
  return customerDetails;
}
/**
 * Replaces a customer's MIS codes by deleting every row for the bank and customer id, then
 * inserting the given pairs. Returns the number of rows deleted regardless of how many are
 * inserted; for example, three old pairs give 3.
 */
public int updateMISCode(Hashtable hshCodes,String sBank,String sCustId,long iCustIsn)throws Exception{
  String strDelQuery = "delete from CustomerMIScodes where bank='"+escapeQuotes(sBank)+
  "' and CustomerId='"+escapeQuotes(sCustId)+"'";
  int cnt = dataCtlr.deleteRecord(strDelQuery);
  insertMISCodes(hshCodes,sBank,sCustId,iCustIsn);
  return cnt;
}
// hshCodes holds main codes under "M<n>" and sub codes under "S<n>"
private void insertMISCodes(Hashtable hshCodes,String sBank,String sCustId,long iCustIsn)throws Exception{

String strInsQuery="";
String strMisCode="";
String strSubCode="";
ArrayList alstQuery = new ArrayList();
 // The number of pairs is half the map size, so keys M0, S0, M1 and S1 give two rows. The map
 // should hold only such keys, numbered from 0 without gaps.
 for(int i=0;i<hshCodes.size()/2;i++){
   strMisCode=(String)hshCodes.get("M"+i);
   strSubCode=(String)hshCodes.get("S"+i);
   strInsQuery="insert into CustomerMISCodes "+
   "(CustomerISN,Bank,CustomerID,MainCode,SubCode)"+
   "values("+iCustIsn+",'"+escapeQuotes(sBank)+"','"+escapeQuotes(sCustId)+"','"+escapeQuotes(strMisCode)+"','"+escapeQuotes(strSubCode)+"')";
   alstQuery.add(strInsQuery);
 }
 try{
    // All inserts go in one batch. executeBatch returns one count per statement, and an array
    // whose length differs from the statement count is treated as a failure.
    int size = (dataCtlr.executeBatch(alstQuery)).length;
    if(size != alstQuery.size()) throw new EJBException("Fail to insert Record in CustomerMISCodes");
 }catch(Exception e){throw new EJBException(e.getMessage());}
}


/**
 * Finds the bank's MIS main code and sub code configured under LookUpIdentifier MINOR, then
 * reports whether the customer carries that exact pair. A bank with no such configuration raises
 * an exception rather than returning false.
 */
public boolean isMinor(String sCustId,String sBank)throws Exception{
boolean chkMinor = false;
String strQuery = "Select * from FixedCodesLookUp "+
"where Bank='"+escapeQuotes(sBank)+"' and LookUpIdentifier='MINOR'";
RowSet rs = dataCtlr.getRowSet(strQuery);
String strMainCode="";
String strSubCode="";
if(rs.first()){
  strMainCode=rs.getString("MAINCODE");
  strSubCode=rs.getString("SUBCODE");
}else {
  throw new Exception("MISCode is not Defined in FixedCodeLookUp for Minor");
}
strQuery = "Select * from CustomerMISCodes "+
 "where Bank='"+escapeQuotes(sBank)+"' and CustomerID='"+escapeQuotes(sCustId)+
 "' and MAINCode='"+escapeQuotes(strMainCode)+"' and SubCode='"+escapeQuotes(strSubCode)+"'";
rs = dataCtlr.getRowSet(strQuery);
// Any matching row gives true; no row leaves false.
if(rs.first()) chkMinor = true;

return chkMinor;
}




/**
 * Writes related persons for a customer through mainCtlr with numbered statement 9729, one call
 * per entry in the list. Entries whose deleted value is true, in any case, are skipped. Returns
 * the result of the last call, or 0 when nothing was written.
 */
public int addProbableCust(ArrayList alstProbableCust,long iCustIsn,String sCustId)throws Exception{
    System.out.println(new StringBuffer().append("alstProbableCust-------------").append(alstProbableCust).toString());
    String sBank="";
    String sBranch="";
    String sNameLong="";
    String sRelation="";
    String sProfession="";
    String sOfficeName="";
    String sDesignation="";
    String sDeleted="";
    String sTelephoneNo="";
    String sOtherBank="";
    String sOtherBranch="";
    String sOtherModule="";
    String sOtherAcctno="";
    Object OColValue=null;
    int i=0;
    Hashtable hashDate = new Hashtable();

    // vColumnTypes is built once and reused for every call. vColumnValues is refilled for each
    // entry and cleared after each successful call.
    Vector vColumnTypes = new Vector();
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("Date");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("String");
    vColumnTypes.add("Long");
    vColumnTypes.add("Long");
    vColumnTypes.add("String");

    int iReturn=0;

    Vector vColumnValues = new Vector();
    int qId1 = 9729;

    for(i=0;i<alstProbableCust.size();i++){

      hashDate = (Hashtable)alstProbableCust.get(i);
      System.out.println(new StringBuffer().append("hashDate-------------").append(hashDate).toString());

      sBank=(String)hashDate.get("bank");
      sBranch=(String)hashDate.get("branch");
      sNameLong=(String)hashDate.get("nameLong");
      sRelation=(String)hashDate.get("relation");
      String sDateDOB=(String)hashDate.get("DOB");
      sProfession=(String)hashDate.get("profession");
      sOfficeName=(String)hashDate.get("officeName");
      sDesignation=(String)hashDate.get("designation");
      sTelephoneNo=(String)hashDate.get("telephoneNo");
      sOtherBank=(String)hashDate.get("otherBank");
      sOtherBranch=(String)hashDate.get("otherBranch");
      sOtherModule=(String)hashDate.get("otherModule");
      sOtherAcctno=(String)hashDate.get("otherAcctno");
      sDeleted=(String)hashDate.get("deleted");
      if(sDeleted == null || !sDeleted.equalsIgnoreCase("true")){
        vColumnValues.add(sBank);
        vColumnValues.add(sBranch);
        vColumnValues.add(sCustId);
        vColumnValues.add(sNameLong);
        vColumnValues.add(sRelation);
        // DOB must be a dd-MMM-yyyy string, converted to a SQL date by DateUtil.
        vColumnValues.add(DateUtil.parseSqlDate(sDateDOB, "dd-MMM-yyyy"));
        vColumnValues.add(sProfession);
        vColumnValues.add(sOfficeName);
        vColumnValues.add(sDesignation);
        vColumnValues.add(sTelephoneNo);
        vColumnValues.add(sOtherBank);
        vColumnValues.add(sOtherBranch);
        vColumnValues.add(sOtherModule);
        vColumnValues.add(sOtherAcctno);
        vColumnValues.add(new Long(iCustIsn));
        // srlNo must be an Integer; it is widened to a Long for the bind.
        vColumnValues.add(new Long(((Integer)hashDate.get("srlNo")).intValue()));
        try{
              iReturn = mainCtlr.addUpdateDeleteBalance(qId1,vColumnTypes, vColumnValues);
              vColumnValues.clear();
          }catch(Exception extotsql){throw extotsql;}
      }
    }

    return iReturn;

  }


  /* Throws if any of the customer's accounts is still pending authorisation. */
  public void validateCustomerForAuthorization(String bank, String custId) throws RemoteException, DMException {
    // getCustomer throws when the customer is unknown, so the account check runs only for an
    // existing customer. A customer with no accounts passes.
    boolean isResult = true;
    Customer cust = getCustomer(bank, custId);

    CustomerAccount[] custAccount = getCustomerAccounts(cust.getBank(), cust.getCustId());
    if (custAccount != null && custAccount.length > 0) {
      // Any account that is pending, blank, or without a status makes the check fail with
      // acct.is.pending.for.authorisation.
      if(!allAccountsAuthorised(cust.getBank(),
                                custAccount)) {
        throw new DMException(new ExCode("acct.is.pending.for.authorisation"));
      }
    }
  }

  /**
   * Returns the customer's accounts as an array, or null when the manager returns null or an empty
   * list; the caller checks for null. Empty strings are passed as the second and fourth arguments
   * of getCustAccounts.
   */
  private CustomerAccount[] getCustomerAccounts(String bank, String custId) throws RemoteException, DMException {
    ArrayList listAccounts = getAccountMgr().getCustAccounts(bank, "", custId, "");
    CustomerAccount[] custAcct = null;
    if(listAccounts != null && listAccounts.size() > 0) {
      custAcct = new CustomerAccount[listAccounts.size()];
      for(int i=0; i<listAccounts.size(); i++)
        custAcct[i] = (CustomerAccount)listAccounts.get(i);
    }
    return custAcct;
  }

  /**
   * Fetches one Customer by example: a prototype with only bank and customer id set is handed to
   * the data manager, which returns the matching object. No match raises
   * no.cust.details.use.cust.entry, and an SQLException becomes error.fetch.table naming Customer.
   */
  private Customer getCustomer(String bank, String custId) throws RemoteException {
    Customer cust = null;
    QueryByExample qbex = new QueryByExample();


    // The Customer class is loaded on first use and kept in the static customerClass field. The
    // assignment inside the conditional both caches the class and supplies it as the argument.
    Customer prototype1 = (Customer) qbex.makeExamplePO((customerClass == null)?customerClass = loadClass("dm.persist.cust.Customer"):customerClass);
    prototype1.setBank(bank);
    prototype1.setCustId(custId);
    try{
      cust = (Customer)getDataMgr().getPO(qbex);
      if(cust == null)
      throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
    } catch(SQLException sqlexc) {
      Object[] args = {"Customer"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), sqlexc);
    }
    return cust;
  }

 /**
  * This method finds out whether any of the accounts is pending or not.
  * If any one of the accounts is found to be pending, then returns false.
  */
  private static boolean allAccountsAuthorised(String bank, CustomerAccount[] custAcct) {
    // Returns false at the first account whose status is null, or is blank or P after trimming, in
    // any case. Otherwise it returns true, including for a null array. For example, statuses A
    // then p give false at the second account.
    int size = 0;
    boolean isOldAccount = true;

   if(custAcct != null){

        for(int i=0; i<custAcct.length; i++) {
          CustomerAccount custAccount = custAcct[i];
          if(custAccount.getAcctStatus() == null || custAccount.getAcctStatus().trim().equalsIgnoreCase("P")
              || custAccount.getAcctStatus().trim().length() <= 0)
           return false;
        else
          isOldAccount = true;
        }
      }
    return isOldAccount;
  }

  /**
   * Looks up and creates an account manager on each call. Any failure becomes a DMEjbException
   * with code error.ejb.lookup naming IAccountMgr, without the original exception attached.
   */
  private IAccountMgr getAccountMgr() {

   IAccountMgr actmgr = null;
   try {
     actmgr = ((IAccountMgrHome)(new EJBHomeCache()
         .getHome( "dm.bean.accounts.IAccountMgrHome",
              "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))).create();

   } catch(Exception exc) {
        Object[] args = {"IAccountMgr"};
        throw new DMEjbException(new ExCode("error.ejb.lookup", args));
   }
   return actmgr;
  }

  /**
   * Looks up and creates a data manager on each call, so each insertPO and getPO in this class
   * uses a new remote reference. RemoteException maps to remote.call.failed and CreateException to
   * no.data.ctrl, each keeping the cause.
   */
  private IDataMgr getDataMgr() {
     IDataMgr datamgr = null;
     try {
       datamgr = ((IDataMgrHome) (new EJBHomeCache()
         .getHome( "dm.bean.common.IDataMgrHome",
              "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME ))).create();
     } catch(RemoteException rexc) {
        throw new DMEjbException(new ExCode("remote.call.failed"), rexc);
     } catch(CreateException cexc) {
        throw new DMEjbException(new ExCode("no.data.ctrl"), cexc);
     }
     return datamgr;
  }

  /**
   * Doubles every single quote so that a value can sit inside a quoted SQL literal: it's becomes
   * it''s. A null comes back as null, which string concatenation then renders as the text null
   * inside the quotes.
   */
  private static String escapeQuotes(String value) {
    return (value == null) ? null : value.replace("'", "''");
  }

  /**
   * Converts the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
   * message, so getCustomer does not have to declare it.
   */
  public static Class loadClass(String custClass) {
    try {
      return Class.forName(custClass);
    } catch(ClassNotFoundException excc) {
      throw new NoClassDefFoundError(excc.getMessage());
    }
  }
}
