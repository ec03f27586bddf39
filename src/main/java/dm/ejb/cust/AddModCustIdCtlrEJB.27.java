package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Session bean for customer and account maintenance: authorisation, MIS codes, lookups,
// introducer, guarantor and joint holder queries, and nominee and joint holder records.
public class AddModCustIdCtlrEJB implements SessionBean {

    /**
     * All database access goes through this controller, so it must be set before any business
     * method runs.
     */
    private DataCtlr dataCtlr;

    public static Class beanClass;

    public void authCustomer(Map hmapData_p) throws Exception {
        String strLocalBank = (String) hmapData_p.get("strBank");
        String strCustomerId = (String) hmapData_p.get("strCustomerId");
        String strDcdUser = (String) hmapData_p.get("strUser");
        java.util.Vector lvecColName = new java.util.Vector();
        java.util.Vector lvecColVal = new java.util.Vector();
        lvecColName.add("String");
        lvecColVal.add("Y");
        lvecColName.add("String");
        lvecColVal.add(strLocalBank);
        lvecColName.add("String");
        lvecColVal.add(strCustomerId);
        try {
            // Statement 2970 takes the "Y" flag, the bank and the customer id, in that order.
            dataCtlr.updateRecord(2970, lvecColName, lvecColVal);
        } catch (Exception ex) {
            // Rethrows with the message only, so callers see a plain Exception without the
            // original type or stack trace.
            throw new Exception(ex.getMessage());
        }
        lvecColName = null;
        lvecColVal = null;
        lvecColName = new java.util.Vector();
        lvecColVal = new java.util.Vector();
        lvecColName.add("String");
        lvecColVal.add("A");
        lvecColName.add("String");
        lvecColVal.add(strDcdUser);
        lvecColName.add("String");
        lvecColVal.add(strLocalBank);
        lvecColName.add("String");
        lvecColVal.add(strCustomerId);
        try {
            // Runs only after 2970 succeeded, since a failure there rethrows. It records status
            // "A" with the authorising user.
            dataCtlr.updateRecord(2971, lvecColName, lvecColVal);
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        } finally {
            strLocalBank = null;
            strCustomerId = null;
            strDcdUser = null;
            lvecColName = null;
            lvecColVal = null;
        }
    }

    public RowSet getMISCode(String pstrBank, String pstrModule, String pstrScheme, String pstrGroupCode_p) throws Exception {
        // Rows whose ApplicableFor is either the module or the scheme qualify. Rows with
        // MISGROUPING 'B' come back for any group code.
        String strQuery = "Select * from MISCODES where bank='" + escapeLiteral(pstrBank) + "' and " + "(ApplicableFor='" + escapeLiteral(pstrModule) + "' or ApplicableFor='" + escapeLiteral(pstrScheme) + "') and (MISGROUPING='" + escapeLiteral(pstrGroupCode_p) + "' or MISGROUPING='B')";
        return dataCtlr.getRowSet(strQuery);
    }

    public RowSet getCustMISCodes(String pstrBank_p, String pstrCustomerId_p) throws Exception {
        // The inner joins drop a customer code that lacks a matching main or sub code row.
        // Descriptions come back as maincode and subcode, and the raw codes as mismaincode and
        // missubcode.
        String lstrQry = "Select b.description maincode,c.description subcode,a.maincode mismaincode,a.subcode missubcode " + "from CustomerMIScodes a, miscodes b, missubcodes c  " + "where a.bank = b.bank and a.maincode = b.miscode " + "and a.bank = c.bank and a.maincode = c.miscode and a.subcode = c.subcode and a.bank = '" + escapeLiteral(pstrBank_p) + "' and a.customerid = '" + escapeLiteral(pstrCustomerId_p) + "'";
        return dataCtlr.getRowSet(lstrQry);
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
     * it's becomes it''s. A null stays null, and string concatenation then writes the four letters
     * null between the quotes.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    public boolean addCustomerWrapper(Hashtable hashArgs_p) throws Exception {
        boolean lflgResult = false;
        try {
            // The customer record is added only when addNewCust returned true; otherwise false is
            // returned without the second step.
            lflgResult = addNewCust(hashArgs_p);
            if (lflgResult) {
                lflgResult = addNewCustomerRecord(hashArgs_p);
            }
            return lflgResult;
        } catch (Exception lexpError) {
            // Any failure, checked or not, reaches the caller as an EJBException that carries only
            // the message.
            throw new EJBException("Fail To Insert  Customer Information " + lexpError.getMessage());
        } finally {
            // Resetting the local in finally does not change the value already being returned.
            lflgResult = false;
        }
    }

    public boolean checkMISCode(String strBank, String strModule, String strScheme, String strMISCode) throws Exception {
        String strQuery = "Select MISCode from MdlMisCdReqmt where Bank='" + escapeLiteral(strBank) + "' And Module='" + escapeLiteral(strModule) + "'" + " and scheme='" + escapeLiteral(strScheme) + "' And MISCode='" + escapeLiteral(strMISCode) + "'";
        RowSet rsltRowSet = dataCtlr.getRowSet(strQuery);
        // Returns false when the MIS code already has a requirement row for this bank, module and
        // scheme, and true when it has none.
        if (rsltRowSet.next()) {
            return false;
        }
        return true;
    }

    public RowSet getLookUpId(String pBank, List plstLookupids) throws Exception {
        System.out.println("Inside  getLookUpId  == " + plstLookupids);
        Iterator iterLookUpids = plstLookupids.iterator();
        StringBuffer strbuffLookupIds = new StringBuffer();
        String LU_ID = null;
        while (iterLookUpids.hasNext()) {
            LU_ID = (String) iterLookUpids.next();
            strbuffLookupIds.append("'").append(escapeLiteral(LU_ID)).append("',");
        }
        String strLookupvals = strbuffLookupIds.toString();
        System.out.println("Initial strbuffer == " + strLookupvals);
        // Turns the trailing comma into the closing bracket, and the next line adds the opening
        // one. So ["A","B"] becomes "'A','B'," and then "('A','B')". An empty list has no comma,
        // so lastIndexOf gives -1 and setCharAt throws StringIndexOutOfBoundsException before any
        // query runs.
        strbuffLookupIds.setCharAt(strLookupvals.lastIndexOf(','), ')');
        strLookupvals = "(" + strbuffLookupIds.toString();
        System.out.println("Final strLookupvals == " + strLookupvals);
        strbuffLookupIds = null;
        RowSet rowset = null;
        String query = "SELECT * FROM FIXEDCODESLOOKUP WHERE BANK = '" + escapeLiteral(pBank) + "' AND LOOKUPIDENTIFIER IN " + strLookupvals;
        rowset = dataCtlr.getRowSet(query);
        // Rewinds before probing and again after it, so the caller starts before the first row. No
        // match throws instead of returning an empty set.
        rowset.beforeFirst();
        if (rowset.next()) {
            ;
        } else {
            throw new Exception("No Record found for Lookup Identifier");
        }
        rowset.beforeFirst();
        return rowset;
    }

    public void accountOpenAuth(ArrayList palstCusisN, HashMap phmpAuthAccDetails) throws Exception {
        int iSTORed_PROC_ID = 9004;
        System.out.println("Inside accountOpenAuth alst == " + palstCusisN);
        System.out.println("Inside accountOpenAuth hmpAuthAccDetails == " + phmpAuthAccDetails);
        String list = "";
        String strBankCode = (String) phmpAuthAccDetails.get("bankCode");
        String strBranchCode = (String) phmpAuthAccDetails.get("branchCode");
        String strUserCode = (String) phmpAuthAccDetails.get("userCode");
        java.util.Date dtSystemDate = (java.util.Date) phmpAuthAccDetails.get("currentDate");
        Long lngAccountISN = (Long) phmpAuthAccDetails.get("AccountISN");
        String strAction = (String) phmpAuthAccDetails.get("action1");
        String strCancelReason = (String) phmpAuthAccDetails.get("cancelreason");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String currentDate = sdf.format(dtSystemDate);
        java.util.Vector lvecColName = new java.util.Vector();
        java.util.Vector lvecColVal = new java.util.Vector();
        // Types and values are parallel vectors, index for index, and their order must match the
        // procedure's parameter order.
        lvecColName.addElement("String");
        lvecColName.addElement("String");
        lvecColName.addElement("Date");
        lvecColName.addElement("String");
        lvecColName.addElement("String");
        lvecColName.addElement("long");
        lvecColName.addElement("String");
        lvecColVal.addElement(strBankCode);
        lvecColVal.addElement(strBranchCode);
        lvecColVal.addElement(dtSystemDate);
        lvecColVal.addElement(strAction);
        lvecColVal.addElement(strUserCode);
        lvecColVal.addElement(lngAccountISN);
        lvecColVal.addElement(strCancelReason);
        // The presence of the key, even with a null value, appends an eighth parameter and
        // switches the call from procedure 9004 to 9730.
        if (phmpAuthAccDetails.containsKey("status")) {
            String pstrstatus = (String) phmpAuthAccDetails.get("status");
            lvecColName.addElement("String");
            lvecColVal.addElement(pstrstatus);
            iSTORed_PROC_ID = 9730;
        }
        // Customer authorisation runs before the account procedure, and only when customer ISNs
        // were passed.
        if (palstCusisN.size() > 0) {
            System.out.println("B4 call  doAuthOfCust " + strUserCode);
            doAuthOfCust(palstCusisN, strUserCode);
        }
        Hashtable htblReturn = dataCtlr.callProcedure(iSTORed_PROC_ID, lvecColName, lvecColVal);
        System.out.println("B4 call  callProcedure" + iSTORed_PROC_ID + " htblReturn " + htblReturn);
    }

    public RowSet getIntroducerDetails(long laccountISN, boolean isCust) throws Exception {
        System.out.println("lngAccISN" + laccountISN);
        String query = "";
        // One procedure serves both isCust cases; only the error message differs.
        int procId = 9354;
        java.util.Vector altrname = new java.util.Vector();
        altrname.addElement("long");
        altrname.addElement("long");
        java.util.Vector altrvalues = new java.util.Vector();
        // The same account ISN fills both parameters, passed as text even though it is typed long.
        altrvalues.addElement(String.valueOf(laccountISN));
        altrvalues.addElement(String.valueOf(laccountISN));
        RowSet rs = null;
        rs = dataCtlr.getRowSet(procId, altrname, altrvalues);
        rs.beforeFirst();
        // On success the cursor is left on the first row, not rewound as in getLookUpId.
        if (rs.next()) {
            ;
        } else {
            if (isCust) {
                throw new Exception("This Customer Is Not AN Introducer To Any Account");
            } else {
                throw new Exception("This Account Holder Is Not AN Introducer To Any Account");
            }
        }
        return rs;
    }

    public RowSet getGuarantorDetails(long laccountISN, boolean isCust) throws Exception {
        System.out.println("lngAccISN" + laccountISN);
        String query = "";
        int procId = 0;
        // isCust picks procedure 9355 for a customer, otherwise 9356.
        if (isCust) procId = 9355; else procId = 9356;
        java.util.Vector altrname = new java.util.Vector();
        altrname.addElement("long");
        altrname.addElement("long");
        java.util.Vector altrvalues = new java.util.Vector();
        altrvalues.addElement(String.valueOf(laccountISN));
        altrvalues.addElement(String.valueOf(laccountISN));
        RowSet rs = null;
        rs = dataCtlr.getRowSet(procId, altrname, altrvalues);
        rs.beforeFirst();
        if (rs.next()) {
            ;
        } else {
            if (isCust) {
                throw new Exception("This Customer Is Not A Guarantor To Any Account");
            } else {
                throw new Exception("This Account Holder Is Not A Guarantor To Any Account");
            }
        }
        return rs;
    }

    public RowSet getJointHoldrDetails(long laccountISN, boolean isCust) throws Exception {
        System.out.println("lngAccISN" + laccountISN);
        String query = "";
        int procId = 0;
        // isCust picks procedure 9357 for a customer, otherwise 9358.
        if (isCust) procId = 9357; else procId = 9358;
        java.util.Vector altrname = new java.util.Vector();
        altrname.addElement("long");
        altrname.addElement("long");
        java.util.Vector altrvalues = new java.util.Vector();
        altrvalues.addElement(String.valueOf(laccountISN));
        altrvalues.addElement(String.valueOf(laccountISN));
        RowSet rs = null;
        rs = dataCtlr.getRowSet(procId, altrname, altrvalues);
        rs.beforeFirst();
        if (rs.next()) {
            ;
        } else {
            if (isCust) {
                throw new Exception("This Customer Is Not A JointHolder To Any Account");
            } else {
                throw new Exception("This Account Holder Is Not A JointHolder To Any Account");
            }
        }
        return rs;
    }

    public boolean insertNomineeDetails(DHash param, ArrayList nomineelist, ArrayList guardianlist) throws Exception {
        String query = "";
        // Sentinel date that stands for "no date entered"
        java.util.Date date1 = new java.util.Date(-1900, 0, 0);
        String strbank = param.getString("strBank");
        String strbranch = param.getString("strBranch");
        String strModule = param.getString("strModule");
        String strscheme = param.getString("strScheme");
        String straccno = param.getString("strAccountNo");
        long laccisn = param.getLong("lngAccountISN");
        String strcustid = param.getString("strCustomerId");
        String pstrUserCode = param.getString("strUserCode");
        java.util.Date dtCurrentDate = param.getDate("dtCurrentDate");
        RowSet rsltRs = null;
        String q1 = "";
        String q2 = "";
        boolean isNominee;
        boolean isGuardian;
        System.out.println("000000000000000000");
        // Runs before the loop so the call replaces the account's whole nominee set. An empty
        // nomineelist leaves the account with no nominees.
        deleteNomineeMast(strbank, strbranch, laccisn);
        for (int i = 0; i < nomineelist.size(); i++) {
            // From here on, param holds the current nominee, not the account header, so header
            // values must be read above this loop.
            param = new DHash();
            param = (DHash) nomineelist.get(i);
            String strNomRelation = param.getString("strNomRelation");
            String strNomDescription = param.getString("strDescription");
            String strNomMinor = param.getString("strNomMinor");
            String strNomRegistrationNo = param.getString("strNomRegistrationNo");
            int intGuardDOBDay = param.getInt("intGuardDOBDay");
            String strNomRelationWMinor = param.getString("strRelationWithMinor");
            String strGuardDescription = param.getString("strGuardDescription");
            String strCustomername = " ";
            String strcustIdNominee = " ";
            long strnomcustid = 0;
            if (param.getString("strCustomerName") != null) {
                strCustomername = param.getString("strCustomerName");
            }
            if (param.getString("strCustId") != null) {
                strcustIdNominee = param.getString("strCustId");
            }
            long lngnomcustISN = param.getLong("lngCustISN");
            String strExtModule = "  ";
            String strExtScheme = "  ";
            String strExtAccountNo = "  ";
            long strExtAccountISN = 0;
            // A missing value, or the text "null" in any case, leaves the two-space default in
            // place.
            if ((param.getString("strExtModule") != null) && (!param.getString("strExtModule").equalsIgnoreCase("null"))) {
                strExtModule = param.getString("strExtModule");
            }
            if ((param.getString("strExtScheme") != null) && (!param.getString("strExtScheme").equalsIgnoreCase("null"))) {
                strExtScheme = param.getString("strExtScheme");
            }
            if ((param.getString("strExtAccountNo") != null) && (!param.getString("strExtAccountNo").equalsIgnoreCase("null"))) {
                strExtAccountNo = param.getString("strExtAccountNo");
            }
            String strNewCust = param.getString("strNewCust");
            String strGuardianName = param.getString("strGuardCustomerName");
            String strcustIdGuard = param.getString("strGuardCustId");
            long strnomcustidGuard = param.getLong("lngGuardCustISN");
            String strNewCustGuard = param.getString("strGuardNewCust");
            String strNominaTitle = param.getString("strNomTitle");
            java.util.Date dtNomineeRegDate = param.getDate("dtRegDate");
            java.util.Date dtNomineeDOB = param.getDate("dtGuardDOB");
            String stropeartionFlag = " ";
            String strSignatureCaptured = " ";
            // The pattern uses the default locale's short month names, so the text sent to the
            // database follows the JVM locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            String strdtNomineeRegDate = sdf.format(dtNomineeRegDate);
            String strdtNomineeDOB = sdf.format(dtNomineeDOB);
            // Date.equals compares exact milliseconds, so only a date equal to the sentinel
            // instant is written as an empty string. The formatting above has already run on it.
            if (date1.equals(dtNomineeRegDate)) strdtNomineeRegDate = "";
            if (date1.equals(dtNomineeDOB)) strdtNomineeDOB = "";
            String strOfficerId = " ";
            int intNomSerial = 1;
            // Takes the next serial for this AccountISN in any bank or branch, and nvl gives 1
            // when none exist. Once the earlier delete has left no rows for the account, three
            // nominees get serials 1, 2 and 3.
            query = " select nvl(max(NomineeSerial+1),1) from NOMINEESMST where AccountISN=" + laccisn;
            rsltRs = dataCtlr.getRowSet(query);
            rsltRs.first();
            intNomSerial = rsltRs.getInt(1);
            rsltRs = null;
            long mapid = 0;
            long nomcust = 0;
            // A minor nominee, flagged "Y" in any case, is stored under the guardian's customer
            // ISN; any other nominee is stored under its own ISN.
            if (strNomMinor.equalsIgnoreCase("Y")) nomcust = strnomcustidGuard; else nomcust = lngnomcustISN;
            String strQuery = "insert into NOMINEESMST (" + "BANK," + "BRANCH," + "MODULE," + "SCHEME," + "ACCOUNTNO," + "ACCOUNTISN," + "NOMINEESERIAL," + "NOMINEECUSTID," + "NOMINEECUSTISN," + "TITLE," + "NOMINEENAME," + "RELATION," + "MINOR," + "NOMINATIONREGNO," + "DATEREGISTRATION," + "NOMINEEDOB," + "GUARDIANTITLE," + "GUARDIANNAME," + "RELATIONWITHMINOR," + "GUARDIAN," + "NOMMODULE, " + "NOMSCHEME, " + "NOMACCOUNTNO, " + "NOMACCOUNTISN) " + "values ('" + escapeLiteral(strbank) + "','" + escapeLiteral(strbranch) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strscheme) + "','" + escapeLiteral(straccno) + "'," + laccisn + "," + intNomSerial + ",'" + escapeLiteral(strcustIdNominee) + "'," + nomcust + ",'" + escapeLiteral(strNominaTitle) + "','" + escapeLiteral(strCustomername) + "','" + escapeLiteral(strNomRelation) + "','" + escapeLiteral(strNomMinor) + "','" + escapeLiteral(strNomRegistrationNo) + "','" + strdtNomineeRegDate + "','" + strdtNomineeDOB + "','" + strOfficerId + "','" + escapeLiteral(strGuardianName) + "'," + "'" + escapeLiteral(strNomRelationWMinor) + "'," + strnomcustidGuard + ",'" + escapeLiteral(strExtModule) + "','" + escapeLiteral(strExtScheme) + "','" + escapeLiteral(strExtAccountNo) + "'," + strExtAccountISN + ")";
            System.out.println("========================= strQuery =======================>" + strQuery);
            int val = dataCtlr.addNewRecord(strQuery);
            // Stops at the first row that reports no insert. Rows added earlier in the loop are
            // not removed here.
            if (val == 0) {
                throw new javax.ejb.EJBException("Could not insert into NomineeMaster  table");
            }
        }
        strbank = null;
        strbranch = null;
        strModule = null;
        strscheme = null;
        straccno = null;
        laccisn = 0;
        strcustid = null;
        param = null;
        return true;
    }

    public boolean deleteNomineeMast(String bank, String branch, long accisn) throws Exception {
        // Clears every nominee row for this bank, branch and account. Any failure becomes an
        // EJBException with a fixed message and no cause.
        String strquery = "delete from nomineesmst where bank='" + escapeLiteral(bank) + "' and Branch='" + escapeLiteral(branch) + "' and AccountISN=" + accisn;
        try {
            dataCtlr.deleteRecord(strquery);
            return true;
        } catch (Exception expe) {
            throw new javax.ejb.EJBException("Could not delete Record from NomineeMst table");
        }
    }

    public boolean insertJointHolderDetails(DHash param, ArrayList jointhldrlist, ArrayList guardianlist) throws Exception {
        String query = "";
        String strbank = param.getString("strBank");
        String strbranch = param.getString("strBranch");
        String strModule = param.getString("strModule");
        String strscheme = param.getString("strScheme");
        String straccno = param.getString("strAccountNo");
        long laccisn = param.getLong("lngAccountISN");
        String strcustid = "";
        String pstrUserCode = param.getString("strUserCode");
        java.util.Date dtCurrentDate = param.getDate("dtCurrentDate");
        boolean blnModification = false;
        RowSet rsltRs = null;
        boolean blnJntOperatingOnlyByBorrower = true;
        long lngMaxJointHoldersNo = 0;
        if (param.containsKey("blnModification")) {
            blnModification = param.getBoolean("blnModification");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String stDcdtCurrentDate = sdf.format(dtCurrentDate);
        try {
            // Uses the header param before the loop reuses the variable for each holder. It clears
            // the existing joint holders so the list replaces them.
            deleteJointHolderMast(param);
            String strJointHldrCustId = " ";
            String stroperaterSignature = " ";
            String strextModule = " ";
            String strextScheme = " ";
            String strextAccountNo = " ";
            long lngextAccountIsN = 0;
            Hashtable accdetails = null;
            Hashtable accdetails1 = null;
            long lngjthcustisn = 0;
            String strOfcrId = " ";
            if (jointhldrlist.size() > 0) {
                for (int i = 0; i < jointhldrlist.size(); i++) {
                    param = new DHash();
                    param = (DHash) jointhldrlist.get(i);
                    stroperaterSignature = param.getString("strSigCaptured");
                    String strOperateFlag = param.getString("strOperateFlag");
                    String strNomMinor = param.getString("strNomMinor");
                    String strRelationWithMinor = param.getString("strRelationWithMinor");
                    String strCustomername = " ";
                    String strcustCapturedId = " ";
                    long strnomcustid = 0;
                    if (param.getString("strCustomerName") != null) strCustomername = param.getString("strCustomerName");
                    if (param.getString("strCustomerID") != null) strcustCapturedId = param.getString("strCustomerID");
                    lngjthcustisn = param.getLong("lngCustISN");
                    String strExtModule = " ";
                    String strExtScheme = " ";
                    String strExtAccountNo = " ";
                    long strExtAccountISN = 0;
                    if ((param.getString("strExtModule") != null) && (!param.getString("strExtModule").equalsIgnoreCase("null"))) strExtModule = param.getString("strExtModule");
                    if ((param.getString("strExtScheme") != null) && (!param.getString("strExtScheme").equalsIgnoreCase("null"))) strExtScheme = param.getString("strExtScheme");
                    if ((param.getString("strExtAccountNo") != null) && (!param.getString("strExtAccountNo").equalsIgnoreCase("null"))) strExtAccountNo = param.getString("strExtAccountNo");
                    String strNewCust = param.getString("strNewCust");
                    long lngGuardcustISN = 0;
                    String strGuardName = param.getString("strGuardCustomerName");
                    lngGuardcustISN = param.getLong("lngGuardCustISN");
                    java.util.Date dtNomineeDOB = param.getDate("dtGuardDOB");
                    String strdtNomineeDOB = sdf.format(dtNomineeDOB);
                    accdetails = new Hashtable();
                    accdetails.put("ParentBank", strbank);
                    accdetails.put("ParentBranch", strbranch);
                    accdetails.put("Module", strModule);
                    accdetails.put("Scheme", strscheme);
                    accdetails.put("UserCode", pstrUserCode);
                    accdetails1 = new Hashtable();
                    accdetails1.put("AccountNumber", straccno);
                    accdetails1.put("AccountISN", new Long(laccisn));
                    accdetails1.put("JointHldrCustId", strcustCapturedId);
                    accdetails1.put("JointHldrCustISN", new Long(lngjthcustisn));
                    accdetails1.put("strCustomerName", strCustomername);
                    accdetails1.put("strCustId", strcustCapturedId);
                    accdetails1.put("lngCustISN", new Long(lngjthcustisn));
                    // The key ends in a space, so readers must use "OperaterFlag " exactly.
                    accdetails1.put("OperaterFlag ", strOperateFlag);
                    accdetails1.put("DateofEntry", stDcdtCurrentDate);
                    accdetails1.put("SignatureCaptured", stroperaterSignature);
                    accdetails1.put("OfficerId", strOfcrId);
                    accdetails1.put("strNomMinor", strNomMinor);
                    accdetails1.put("strRelationWithMinor", strRelationWithMinor);
                    accdetails1.put("strGuardCustomerName", strGuardName);
                    accdetails1.put("lngGuardCustISN", new Long(lngGuardcustISN));
                    accdetails1.put("strGuardDOB", strdtNomineeDOB);
                    accdetails1.put("ExtModule", strExtModule);
                    accdetails1.put("ExtScheme", strExtScheme);
                    accdetails1.put("ExtAccountNo", strExtAccountNo);
                    // ExtAccountISN is always 0, since lngextAccountIsN is never reassigned.
                    accdetails1.put("ExtAccountISN", new Long(lngextAccountIsN));
                    boolean flag = addJointHolderDetails(accdetails1, accdetails);
                }
            }
        } catch (Exception expe) {
            // Only the message survives; the original exception type and stack trace are dropped.
            throw new javax.ejb.EJBException(expe.getMessage());
        } finally {
            strbank = null;
            strbranch = null;
            strModule = null;
            strscheme = null;
            straccno = null;
            laccisn = 0;
            strcustid = null;
            param = null;
            rsltRs = null;
        }
        return true;
    }

}
