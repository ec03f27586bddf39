/*
 * Serves account-modification screens from a session bean. Most read methods build SQL from their
 * arguments, fetch rows through a remote DataCtlr bean and pass the row set to a ValidatorCtlr
 * bean. They then turn each row into a Hashtable, with NULL text columns as empty strings and a
 * TableName tag. addAddress takes an old and a new copy of such a record, picks an audit method by
 * that tag, and the audit method inserts AuditTrail rows without updating the record's own table.
 * accountValidate runs a fixed sequence of checks on an AccValCtlr bean and gathers every
 * AccountException instead of stopping at the first. Nothing is kept between calls apart from the
 * session context: the helper beans are created again for each use.
 */
package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean whose public methods wrap private loaders and audit writers and turn most failures
 * into EJBException, which the EJB container handles as a system exception. It holds no bean
 * references in fields, so every call looks up its own DataCtlr, ValidatorCtlr or AccValCtlr.
 */
public class AccountModificationCtlrEJB implements SessionBean {

    /**
     * Kept only because setSessionContext must accept it; no method in this class reads it
     * afterwards.
     */
    private SessionContext context;

    public AccountModificationCtlrEJB() {
    }

    /**
     * Nothing to initialise: the bean has no fields besides the context, so creation, removal,
     * activation and passivation below are all empty.
     */
    public void ejbCreate() throws Exception {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void setSessionContext(SessionContext context) {
        this.context = context;
    }

    /**
     * Returns the introducer columns of the account identified by bank, branch, module, scheme and
     * account number, as built by loadIntroducerDetails. Whatever fails inside, the caller
     * receives an EJBException with the fixed message below, so the original cause text is not
     * passed on.
     */
    public ArrayList getIntroDetails(String bank,String branch,String module,String scheme,String accNo)throws Exception{
        ArrayList result = new ArrayList();
        // loadIntroducerDetails gives an empty list when no account row matches, unless
        // valCheckRowSet throws first.
        try{
            result = loadIntroducerDetails(bank,branch,module,scheme,accNo);
        }catch(Exception ex){
            throw new EJBException("no records in account master table for introducer");
        }
        return result;
    }

    /**
     * Reports whether the branch query and its row-set validation finish without error.
     * validateBranch already catches every exception and answers false, so a failed lookup reaches
     * the caller as false rather than as an exception.
     */
    public boolean checkValidity(String bank,String branch)throws Exception{
        try{
            // The boolean from validateBranch is returned to the caller.
            return validateBranch(bank,branch);
        }
        catch(Exception ex){
            throw new EJBException(ex.getMessage());
        }
    }

    /**
     * Despite the name, this only reads. It returns the addresses rows for the given bank, branch
     * and ISN, and each map holds srlno as an Integer and carries the addresses tag. That is the
     * shape the Addresses branch of addAddress expects as its old record.
     */
    public ArrayList modifyAddDetails(String bank,String branch,long isn)throws Exception{
        ArrayList result = new ArrayList();
        try{
            result = loadAddresses(bank,branch,isn);
        }catch(Exception ex){
            throw new EJBException("no records in addresses table");
        }
        return result;
    }

    /**
     * Returns one map with the Description of the matching address type. If several rows match,
     * loadAddressTypes keeps the last one; with none it returns an empty map, unless the validator
     * throws.
     */
    public Hashtable changeAddressCodeDetails(String bank,String addresstype)throws Exception{
        Hashtable result = new Hashtable();
        try{
            result = loadAddressTypes(bank,addresstype);
        }catch(Exception ex){
            throw new EJBException("no records in address types table");
        }
        return result;
    }

    /**
     * Loads the nominee rows for an account ISN within a bank and branch. The cause message is
     * written to standard output before being replaced by the fixed text, so that printed line is
     * the only trace of the real error.
     */
    public ArrayList getNomineeDetails(String bank,String branch,long isn)throws Exception{
        ArrayList result = new ArrayList();
        try{
            result = loadNominees(bank,branch,isn);
        }catch(Exception ex){
            System.out.println("000000000000000n  9 99 9 9 9 9 9 9 99 9 9 9 9 99 =>"+ex.getMessage());
            throw new EJBException("no records in nominees table");
        }
        return result;
    }

    /**
     * Looks up the description of one relation code for the bank. The result map holds Description
     * and the tag nomineerelations, or is empty when no row matched and the validator did not
     * throw.
     */
    public Hashtable getRelationDetails(String bank,String relation)throws Exception{
        Hashtable result = new Hashtable();
        try{
            result = loadNomineeRelation(bank,relation);
        }catch(Exception ex){
            throw new EJBException("no records in  relations table for nominee");
        }
        return result;
    }

    /**
     * Returns the Contacts rows for the bank, branch and ISN. Each map keeps ContactSrlNo as a
     * Long, which auditContacts later reads as the audit serial.
     */
    public ArrayList getContactInfo(String bank,String branch,long isn)throws Exception{
        ArrayList result = new ArrayList();
        try{
            result = loadContacts( bank, branch, isn);
        }catch(Exception ex){
            throw new EJBException("no records in contacts table");
        }
        return result;
    }

    /**
     * Returns the description of one contact code as a single map; as with the address types, a
     * later matching row overwrites an earlier one.
     */
    public Hashtable getContactTypeInfo(String bank,String contactcode)throws Exception{
        Hashtable result = new Hashtable();
        try{
            result = loadContactTypes(bank,contactcode);
        }catch(Exception ex){
            throw new EJBException("no records in contact types table");
        }
        return result;
    }

    /**
     * Unlike its neighbours, this rethrows a plain Exception rather than EJBException, so a caller
     * that catches only EJBException does not see this failure as one. The relations rows are
     * matched on bank and relation code.
     */
    public ArrayList getRelationInfo(String bank, String relation,String bank1, String description)throws Exception{

        ArrayList result = new ArrayList();

        try {
            result = loadGuardianRelations(bank,relation,bank1,description);
        }
        catch(Exception ex){
            throw new Exception("no records in relations table for guardian");
        }

        return result;
    }

    /**
     * Returns the guarantors recorded for an account ISN in a bank and branch. Salary and NetWorth
     * are Doubles and NoOfShares is a Long, the types auditGuarantors casts to when it compares.
     */
    public ArrayList getGuarantor(String bank, String branch, long isn,String module,String scheme,String accountNo)throws Exception{

        ArrayList result = new ArrayList();

        try{
            result = loadGuarantors(bank,branch,isn,module,scheme,accountNo);
        }
        catch(Exception ex){
            throw new EJBException("no records in guarantor's table");
        }

        return result;
    }

    public boolean checkShare(String bank) throws Exception{
        try{
            // The boolean from isShareGuarantorEnabled is returned, so a bank whose flag is not Y
            // gets false. Only an exception, such as one from a NULL flag, produces an
            // EJBException.
            return isShareGuarantorEnabled(bank);
        } catch(Exception ex){
            throw new EJBException(ex.getMessage());
        }
    }

    /**
     * Joint holders are selected by bank and account ISN, with no branch condition. Each map
     * carries JointHolderSrlNo as a Long, which auditJointHolders needs as the audit serial.
     */
    public ArrayList getJointDetails(String bank,long isn)throws Exception{
        ArrayList result = new ArrayList();
        try{
            result = loadJointHolders(bank,isn);
        }catch(Exception ex){
            throw new EJBException("no records in joint holders table");
        }
        return result;
    }

    /**
     * Returns every AcDocuments row for the bank and account ISN. The issue date is stored under
     * the key IssuedDate so that it lines up with what auditAccountDocuments compares.
     */
    public ArrayList getDocument(String bank,long isn)throws Exception{
        ArrayList result = new ArrayList();
        try{
            result = loadAccountDocuments(bank,isn);
        }catch(Exception ex){
            throw new EJBException("no documents in acdocuments table");
        }
        return result;
    }

    /**
     * Lists the document codes, with their Mandatory flag, configured for a module and scheme
     * within a bank.
     */
    public ArrayList getSchemeDoumentInfo(String bank,String module,String scheme)throws Exception{
        ArrayList result = new ArrayList();

        try{
            result = loadSchemeDocuments(bank,module,scheme);
        }
        catch(Exception ex){
            throw new EJBException("no documents in docs for scheme table");
        }
        return result;
    }

    /**
     * Looks up descriptions for a document code with no bank condition, since DocumentTypes is
     * filtered by code alone.
     */
    public ArrayList getSchemeDoumentTypeInfo(String documentcode)throws Exception{
        ArrayList result = new ArrayList();

        try{
            result = loadDocumentTypes(documentcode);
        }
        catch(Exception ex){
            throw new EJBException("no documents in document types table");
        }
        return result;
    }

    /**
     * Returns Bank, Description and ApplicableFor for each MISCodes row that matches the bank and
     * code.
     */
    public ArrayList getMisCodes(String bank,String miscode)throws Exception{

        ArrayList result = new ArrayList();

        try{
            result = loadMisCodes(bank,miscode);
        }
        catch(Exception ex){
            throw new EJBException("no documents in miscodes table");
        }
        return result;
    }

    /**
     * The argument order is module, scheme, bank, and loadModuleMisRequirements takes them in the
     * same order. Each returned map includes OrderOfEntry as a Long.
     */
    public ArrayList getModuleMisRqmt(String module,String scheme,String bank)throws Exception{
        ArrayList result = new ArrayList();

        try{
            result = loadModuleMisRequirements(module,scheme,bank);
        }
        catch(Exception ex){
            throw new EJBException("no documents in mdlmisrqmt table");
        }
        return result;
    }

    /**
     * Returns the sub-codes and their descriptions defined under one MIS code for the bank.
     */
    public ArrayList getMisSubCodes(String bank,String miscode)throws Exception{
        ArrayList result = new ArrayList();

        try{
            result = loadMisSubCodes(bank,miscode);
        }
        catch(Exception ex){
            throw new EJBException("no documents in missubcode table");
        }

        return result;
    }

    /**
     * Returns the MIS main and sub codes attached to one account, located by bank, branch, module,
     * scheme and account number rather than by ISN.
     */
    public ArrayList getACMISCodes(String bank,String branch,String module,String scheme,String accountNo)throws Exception{
        ArrayList result = new ArrayList();

        try{
            result = loadAcMisCodes(bank,branch,module,scheme,accountNo);
        }
        catch(Exception ex){
            throw new EJBException("no documents in acmiscodes table");
        }

        return result;
    }

    /**
     * Returns the MISrelations rows that match all four pair values exactly, each with its
     * PresenceFlag and code columns.
     */
    public ArrayList getMISRelation(String bank, String firstpairmiscode, String firstpairsubcode,
    String secondpairmiscode, String secondpairsubcode)throws Exception{
        ArrayList result = new ArrayList();

        try{
            result = loadMisRelations(bank, firstpairmiscode, firstpairsubcode,
            secondpairmiscode,  secondpairsubcode);
        }
        catch(Exception ex){
            throw new EJBException("no documents in misrelations table");
        }
        return result;
    }

    /**
     * Returns the fixedcodeslookup rows for a bank, main code and sub code, exposing
     * LookUpIdentifier.
     */
    public ArrayList getMISCodeLookUp(String bank, String maincode, String subcode)throws Exception{
        ArrayList result = new ArrayList();
        try{
            result = loadFixedCodeLookup( bank,  maincode,  subcode);
        }
        catch(Exception ex){
            throw new EJBException("no documents in miscodeslookup table");
        }

        return result;
    }

    /**
     * Records the differences between an old and a new copy of one record in AuditTrail. The
     * TableName entry must be the same in both maps, ignoring case, and it selects the audit
     * method. basicInfo supplies the account identity and the user written into every audit row.
     * The record's own table is not updated here, only the audit trail.
     */
    public boolean addAddress(Hashtable basicInfo, Hashtable oldRecords, Hashtable newRecords) throws Exception{
        try {
            String bank=" ",branch=" ",module=" ",scheme=" ",accountNo=" ";
            String tableName;
            long accountISN=0,customerISN=0;
            String userID=" ";
            try {
                // A missing String key just leaves null, and that null later enters the SQL as the
                // text null. Only a missing or non-Long AccountISN or CustomerISN, or a value of
                // the wrong type, fails by cast or unboxing and produces the fixed message below.
                bank = (String)basicInfo.get("Bank");
                branch = (String)basicInfo.get("Branch");
                module = (String)basicInfo.get("Module");
                scheme = (String)basicInfo.get("Scheme");
                accountNo=(String)basicInfo.get("AccountNo");
                accountISN = ((Long)basicInfo.get("AccountISN")).longValue();
                customerISN=((Long)basicInfo.get("CustomerISN")).longValue();
                userID=(String)basicInfo.get("UserID");
            }
            catch (Exception ex) {
                throw new EJBException("please enter basic details properly");
            }

            // An absent TableName in oldRecords throws NullPointerException here, and the outer
            // catch turns it into an EJBException carrying whatever message that exception has.
            tableName= (String)oldRecords.get("TableName");
            if (!(tableName.equalsIgnoreCase((String)newRecords.get("TableName")))){
                throw new EJBException("table names do not match,send correct details");
            }
            // The tests run in this order and the first match returns, so each tag reaches exactly
            // one audit method. Comparisons ignore case, so a tag such as AcDocuments matches
            // ACDocuments.
            if (tableName.equalsIgnoreCase("Addresses")){
                auditAddresses(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);

                return true;

            }
            if (tableName.equalsIgnoreCase("Contacts")){

                auditContacts(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // PartnersOfficials, acminors and moduletypes are not produced by any loader in this
            // class, so the caller assembles those maps with the keys the matching audit method
            // reads.
            if (tableName.equalsIgnoreCase("PartnersOfficials")){
                auditPartnersOfficials(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // This branch audits the introducer fields, so the maps must use the keys
            // auditIntroducer reads: Bank, Branch, Module, Scheme, AccountNo, IntroISN and
            // IntroducerName.
            if (tableName.equalsIgnoreCase("accountmaster")){

                auditIntroducer(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            if (tableName.equalsIgnoreCase("relations")){

                auditRelations(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            if (tableName.equalsIgnoreCase("acminors")){

                auditMinors(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // Guarantor maps must keep AFMDate as java.sql.Date, Salary and NetWorth as Double and
            // NoOfShares as Long, because auditGuarantors casts to exactly those types.
            if (tableName.equalsIgnoreCase("Guarantors")) {
                auditGuarantors(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // Both AcDocuments from loadAccountDocuments and ACDocuments from
            // loadAccountDocumentDetails land here, since the test ignores case.
            if (tableName.equalsIgnoreCase("ACDocuments")){
                auditAccountDocuments(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            if (tableName.equalsIgnoreCase("DocsForScheme")){

                auditSchemeDocuments(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            if (tableName.equalsIgnoreCase("moduletypes")) {
                auditModuleTypes(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            if (tableName.equalsIgnoreCase("jointholders")) {
                auditJointHolders(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);

                return true;
            }
            if (tableName.equalsIgnoreCase("nominees")){

                auditNominees(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // dateofbirth and DateOfBirthGuardian are not tags any loader here sets. Each of their
            // audit methods writes a single row with old value 0 instead of comparing fields.
            if (tableName.equalsIgnoreCase("dateofbirth")){

                auditNomineeDateOfBirth(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // acmiscodes is the tag set by loadAccountMisCodes.
            if (tableName.equalsIgnoreCase("acmiscodes")){

                // auditAcMisCodes takes its arguments in a different order (bank, branch,
                // accountISN, userID, module, scheme, accountNo, customerISN), so this call
                // differs from the others on purpose.
                auditAcMisCodes(bank,branch,accountISN,userID,module,scheme,accountNo,customerISN,oldRecords,newRecords);
                return true;
            }
            if (tableName.equalsIgnoreCase("DateOfBirthGuardian")) {
                auditGuardianDateOfBirth(bank,branch,module,scheme,accountNo,accountISN,customerISN,
                userID,oldRecords,newRecords);
                return true;
            }
            // An unrecognised table name writes nothing and still returns true, so true does not
            // confirm that an audit row exists.
            return true;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }


    /** method to get module and scheme for an isn */
    public Hashtable getModuleScheme(long isn) throws Exception {
        // Returns the module and scheme of the account with this ISN. The next, beforeFirst, next
        // sequence first tests for a row and then lands on the first one. A NULL module or scheme
        // cannot be stored in a Hashtable, so it surfaces as an EJBException just as the no-row
        // case does.
        Hashtable ht=new Hashtable();
        // Created outside the try, so a lookup or create failure reaches the caller as its
        // original exception rather than as EJBException.
        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            // The ISN is a long, so it is written into the query as a bare number without quotes.
            RowSet rs=dc.getRowSet("select module,scheme from accountmaster where accountisn="+isn);

            if(rs.next()) {
                rs.beforeFirst();
                rs.next();
                ht.put("module",rs.getString("module"));
                ht.put("scheme",rs.getString("scheme"));
            } else {
                throw new Exception("No Record Found");
            }
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            // Only clears the local reference; the remote bean is not removed.
            dc = null;
        }
        return ht;
    }

    /** method to check whether nominee details are present */
    public boolean getNominee(long isn) throws Exception {
        // Returns true when at least one nominee row exists for the ISN. The no-row exception is
        // thrown and caught inside, and errors while reading the row set are also swallowed there,
        // so both give false. Errors from the query itself still become EJBException.
        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            RowSet rs=dc.getRowSet("select * from nominees where accountisn="+isn);

            try {
                if(rs.next()) {
                    rs.beforeFirst();
                    return true;
                } else {
                    throw new Exception("No Record Found");
                }
            } catch(Exception e) {
                // no record: reported as false
            }
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dc = null;
        }
        return false;
    }

    /** method to get Account JointHolder Info */
    public boolean getJointHolderInfo(long isn) throws Exception {
        // Despite the joint-holder name, this checks accountmaster. It returns true whenever a row
        // exists for the ISN, whatever its introducerisn holds, and false when there is none.
        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            RowSet rs=dc.getRowSet("select introducerisn from accountmaster where accountisn="+isn);

            try {
                if(rs.next()) {
                    rs.beforeFirst();

                    return true;
                } else {
                    throw new Exception("No Record Found");
                }
            } catch(Exception e) {
                // no record: reported as false
            }
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dc = null;
        }
        return false;
    }

    /** method to get savings account sweep out information */
    public boolean getSweepOutInfo(String bank, String branch, String module, String scheme) throws Exception {
        // Reads the savifixedtype flag of one scheme definition. A missing scheme ends in an
        // EJBException, while the flag itself decides the boolean.
        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            // Matches the scheme definition on bank, branch, module and scheme, each text passed
            // through sqlLiteral.
            RowSet rs=dc.getRowSet("select savifixedtype from schemedefinitions where bank='"+sqlLiteral(bank)+"' and branch='"+sqlLiteral(branch)+"' and module='"+sqlLiteral(module)+"' and scheme='"+sqlLiteral(scheme)+"'");

            // The no-row exception is rethrown here as EJBException, and the outer catch wraps it
            // once more with the same message.
            try {
                if(rs.next()) {
                    rs.beforeFirst();
                } else {
                    throw new Exception("No Record Found");
                }
            } catch(Exception e) {
                throw new EJBException(e.getMessage());
            }

            // Rewinds again and steps onto the first row before reading the flag.
            rs.beforeFirst();
            rs.next();

            // NULL and N in either case give false, and every other value gives true, including a
            // blank. For example Y gives true and n gives false.
            if(rs.getString("savifixedtype")==null) {
                return false;
            } else if(rs.getString("savifixedtype").equalsIgnoreCase("N")) {
                return false;	//swept out not allowed
            } else {
                return true;	//swept out allowed.
            }

        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dc = null;
        }

    }

    /** method for account validity */
    public ArrayList accountValidate(Hashtable accountDet, String userID) throws SQLException, Exception {

        // Runs eleven account checks on the AccValCtlr bean against rows loaded once up front.
        // Each AccountException is recorded and the sequence carries on, so one call reports every
        // failed check. The result has three entries: a map of messages keyed Exception1..n, a map
        // of codes keyed ExceptionCode1..n, and the count n as an Integer. For example, if only
        // the freeze and overdue checks fail, the maps hold keys 1 and 2 and the count is 2.
        RowSet rs1 = null, rs2 = null, rs3 = null, rs4 = null, rs5 = null, rs6 = null, rs7 = null;

        Hashtable exception = new Hashtable();
        Hashtable exceptionCode = new Hashtable();
        String strSQL = "";

        String bank = (String)accountDet.get("Bank");
        String branch = (String)accountDet.get("Branch");
        String module = (String)accountDet.get("Module");
        String scheme = (String)accountDet.get("Scheme");
        String accountNo = (String)accountDet.get("AccountNo");
        // AccountISN must be a Long. The cast and unboxing happen before the try, so a missing or
        // wrong value fails with its raw exception.
        long isn = ((Long)accountDet.get("AccountISN")).longValue();
        int sno = 0;

        String strExString = "";
        String strExCode = "";

        ArrayList result = new ArrayList();

        // Both beans are created before the try, so lookup failures also bypass the exception
        // conversion below.
        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        AccValCtlr avc = ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

        try {
            // The seven row sets are each queried once and shared by the checks. rs7 is selected
            // by ISN, while rs5 and rs6 use the account's full key of bank, branch, module, scheme
            // and number.
            rs1 = dc.getRowSet("SELECT * From BankParameters WHERE Bank ='" + sqlLiteral(bank) + "'");
            rs2 = dc.getRowSet("SELECT * FROM BranchParameters WHERE Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "'");
            rs3 = dc.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='" + sqlLiteral(bank) + "' and Module='" + sqlLiteral(module) + "'");
            rs4 = dc.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and Module='" + sqlLiteral(module) + "' and Scheme='" + sqlLiteral(scheme) + "'");
            rs5 = dc.getRowSet("SELECT * FROM AccountMaster WHERE Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and Module='" + sqlLiteral(module) + "' and Scheme='" + sqlLiteral(scheme) + "' and AccountNo='" + sqlLiteral(accountNo) + "'");
            rs6 = dc.getRowSet("SELECT * FROM GeneralLedger WHERE Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and Module='" + sqlLiteral(module) + "' and Scheme='" + sqlLiteral(scheme) + "' and AccountNo='" + sqlLiteral(accountNo) + "'");
            rs7 = dc.getRowSet("SELECT * FROM AcMinors WHERE AccountISN=" + isn);

            // A check signals a problem by throwing AccountException. The catch numbers it from
            // sno+1, so keys stay consecutive whichever subset of checks fails. Any other
            // exception leaves this block and aborts the whole validation.
            try {
                avc.chkAccStatus(rs5);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            // The account row set is rewound before each check because the previous check may have
            // moved its cursor, and the next one must read from the start.
            rs5.beforeFirst();
            try {
                avc.chkAcctFreeze(rs5, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            rs5.beforeFirst();
            try {
                avc.chkNewAccount(rs5, rs1, rs2);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            rs5.beforeFirst();
            try {
                avc.chkAcctMatured(rs5, rs3, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }


            // Three sets are rewound because this check reads the account, module and branch rows,
            // and an earlier check could have advanced any of them.
            rs5.beforeFirst();
            rs3.beforeFirst();
            rs2.beforeFirst();

            try {
                avc.chkAcctOverDue(rs5, rs3, rs2);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            // Only rs3 needs rewinding; rs4, the scheme definition, is read here for the first
            // time.
            rs3.beforeFirst();

            try {

                avc.chkCreditAllowed(rs3, rs4, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            // rs7 is used by chkMinor alone, so it is handed over at its initial position without
            // a rewind.
            rs1.beforeFirst();
            rs3.beforeFirst();
            rs2.beforeFirst();

            try {

                avc.chkMinor(rs7, rs1, rs2, rs3);

            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            rs3.beforeFirst();
            try {

                avc.chkAccountTL(rs3, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            // The last three checks each rewind the account, module and branch sets for the same
            // reason as above.
            rs5.beforeFirst();
            rs3.beforeFirst();
            rs2.beforeFirst();
            try {

                avc.chkNewAcctDep(rs5, rs3, rs2, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            rs5.beforeFirst();
            rs3.beforeFirst();
            rs2.beforeFirst();
            try {

                avc.chkAccMatforPreMat(rs3, rs5, rs2, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }

            rs5.beforeFirst();
            rs3.beforeFirst();
            rs2.beforeFirst();
            try {

                avc.chkAccMatForClosing(rs3, rs5, rs2, userID);
            } catch (AccountException accException) {
                strExString = accException.strMessage;
                strExCode = accException.strExceptionCodes;
                exception.put("Exception" + (sno + 1), strExString);
                exceptionCode.put("ExceptionCode" + (sno + 1), strExCode);
                sno = sno + 1;
            }
            // Positions 0, 1 and 2 hold the messages, the codes and the count. With no failures
            // both maps are empty and the count is 0.
            result.add(0, exception);
            result.add(1, exceptionCode);
            result.add(2, new Integer(sno));

            rs1 = rs2 = rs3 = rs4 = rs5 = rs6 = rs7 = null;
        } catch (SQLException sqle) {
            throw new SQLException(sqle.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {

            // Clearing in finally drops the references on every path; it does not close the row
            // sets.
            rs1 = rs2 = rs3 = rs4 = rs5 = rs6 = rs7 = null;

        }

        return result;
    }

    /** method to get values for account mis codes
     */
    public ArrayList getAllValues(long isn) throws Exception {

        // Wraps loadAccountMisCodes and passes its message on unchanged inside an EJBException
        // rather than replacing it with fixed text.
        ArrayList result = new ArrayList();
        try {
            result = loadAccountMisCodes(isn);
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return result;
    }

    /** method to get acc document values */
    public ArrayList getAllValuesDocuments(String bank, long isn) throws Exception {
        // Returns the account's documents joined with their scheme setup and type description;
        // loadAccountDocumentDetails decides which rows qualify.
        ArrayList result = new ArrayList();
        try {
            result = loadAccountDocumentDetails(bank, isn);
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return result;
    }

    /** method for cust type */
    public String getCustomerType(String bank, String custid) throws Exception {

        // Returns the customer type for a customer id within a bank, taking the first row if
        // several match. A stored NULL comes back as null, and a missing customer ends in an
        // EJBException.
        String customerType = "";

        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        try {
            // Customer rows are matched by bank and customer id, both passed through sqlLiteral.
            RowSet rs = dc.getRowSet("select customertype from customer where bank='" + sqlLiteral(bank) + "' and customerid='" + sqlLiteral(custid) + "'");

            // The first next only tests whether a row exists; beforeFirst and first then position
            // the cursor on that row for reading.
            if (rs.next()) {
                rs.beforeFirst();
                rs.first();
                customerType = rs.getString("customertype");
            } else {
                throw new Exception("No Record Found");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dc = null;
        }
        return customerType;
    }

    /** Method to delete Joint Holder information */
    public boolean deleteJointHolderInfo(String bank, String branch, long accountisn, long jointholderisn) throws Exception {

        // Targets one row by bank, branch, account ISN and joint-holder customer ISN; the two ISNs
        // are written unquoted.
        String strSQL = "Delete from JOINTHOLDERS where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch) + "' and ACCOUNTISN=" + accountisn + " and JOINTHLDRCUSTISN=" + jointholderisn;

        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        // Any exception from deleteRecord reaches the caller as an EJBException. True does not
        // confirm that a row was removed; zero matching rows also give true.
        try {
            dc.deleteRecord(strSQL);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dc = null;
        }
        return true;
    }

    /** Method to delete PatOff information */
    public boolean deletePatOffInfo(String bank, String branch, long accountisn, long partnerisn) throws Exception {

        // Same pattern for a partner or official: the row is identified by bank, branch, account
        // ISN and partner ISN.
        String strSQL = "Delete from PARTNERSOFFICIALS where bank='" + sqlLiteral(bank) + "' and branch='" + sqlLiteral(branch) + "' and ACCOUNTISN=" + accountisn + " and PARTNERISN=" + partnerisn;

        DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        // As with joint holders, exceptions from deleteRecord reach the caller as an EJBException,
        // and otherwise true is returned whether or not a row matched.
        try {
            dc.deleteRecord(strSQL);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            dc = null;
        }
        return true;
    }

    /** Method to update CustId for tds exemption */
    public void updateCustIdForTDS(Hashtable htCustIdTdsDet) throws Exception {
        // Updates the TDS category, exemption flag, exemption reason and exemption date for one
        // customer id. Unlike most methods here it has no try, so failures reach the caller as
        // thrown. The DataCtlr home is looked up by class name, bean name and the DMServers
        // coordinates, in the same way as getDataCtlr.
        DataCtlr dc = ((DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        int no=0;
        // A missing String key yields null, which sqlLiteral passes through, so the concatenation
        // writes the text null inside the quotes.
        String strCustId = (String)htCustIdTdsDet.get("strCustId");
        String TDSExmptd = (String)htCustIdTdsDet.get("strTDSExmptd");
        String TDSExRes = (String)htCustIdTdsDet.get("strTDSExRes");
        String TDSCategory = (String)htCustIdTdsDet.get("strTDSCategory");
        String dtTDSExm = "";

        // Without the dtTDSExm key the date column is set to an empty string. When the key is
        // present its value must be a java.sql.Date, and it is formatted as day, abbreviated month
        // and four-digit year.
        if (htCustIdTdsDet.containsKey("dtTDSExm")) {
            dtTDSExm = sdf.format((java.sql.Date)htCustIdTdsDet.get("dtTDSExm"));
        }

        // One statement updates every row with this customer id; no receives the count that
        // updateRecord returns.
        no = dc.updateRecord(" update CUSTIDFORTDS set TDSCATEGORY='" + sqlLiteral(TDSCategory) + "',"
        +"TAXEXEMPTED='" + sqlLiteral(TDSExmptd) + "',"
        +"TDSEXEMPTREASON='" + sqlLiteral(TDSExRes) + "',"
        +"DATEOFEXEMPTION='" + dtTDSExm + "'"
        +" where CUSTOMERID='" + sqlLiteral(strCustId) + "'");

        // The count is checked so that a customer id with no CUSTIDFORTDS row is reported rather
        // than silently passed over.
        if (no == 0) {
            throw new Exception("Failed to update");
        }
    }

    //audit trail for partners officials   --------------.
    private void auditPartnersOfficials(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords) throws Exception{

        // Writes one AuditTrail row for each changed field of a partner or official: RprsntvType,
        // Designation, Operator, SignatureCaptured and NetWorth. Text fields are compared ignoring
        // case, so a change only in letter case is not audited. NetWorth must be a Long in both
        // maps. Every row carries the SerialNo Integer taken from the old record.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        // The identity strings above and the maps here are passed through sqlLiteral once, so
        // every value pasted into the inserts below already has its quotes doubled. The caller's
        // own Hashtables are left unchanged because sqlLiterals returns copies.
        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);

        // The pattern ends in a space, so the stored application date text ends in a space.
        // SystemDate and SystemTime come from the database's sysdate, not from this value.
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String strTableName = (String)htOldDetails.get("TableName");
        // SerialNo must be an Integer in the old map; a Long there fails this cast.
        int SerialNo = ((Integer)htOldDetails.get("SerialNo")).intValue();
        String tableName = strTableName;
        String machineID = null;

        // The address written as MachineID is that of the host running this bean, not the
        // client's. A lookup failure stops the method before any row is written.
        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        // A key missing from either map throws NullPointerException here and stops the remaining
        // comparisons.
        if(!((String)htOldDetails.get("RprsntvType")).equalsIgnoreCase((String)htNewDetails.get("RprsntvType"))) {
            oldValue = (String)htOldDetails.get("RprsntvType");
            newValue = (String)htNewDetails.get("RprsntvType");
            columnName = "RprsntvType";
            // The insert lists its columns explicitly: date and time, account identity, serial,
            // table, column, old and new values, user, application date and machine address.
            // Numbers are written bare and all other values are quoted.
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            // Each insert obtains a fresh DataCtlr, so every changed field costs one bean creation
            // and one statement.
            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Designation")).equalsIgnoreCase((String)htNewDetails.get("Designation"))) {
            oldValue = (String)htOldDetails.get("Designation");
            newValue = (String)htNewDetails.get("Designation");
            columnName = "Designation";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Operator")).equalsIgnoreCase((String)htNewDetails.get("Operator"))) {
            oldValue = (String)htOldDetails.get("Operator");
            newValue = (String)htNewDetails.get("Operator");
            columnName = "Operator";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("SignatureCaptured")).equalsIgnoreCase((String)htNewDetails.get("SignatureCaptured"))) {
            oldValue = (String)htOldDetails.get("SignatureCaptured");
            newValue = (String)htNewDetails.get("SignatureCaptured");
            columnName = "SignatureCaptured";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // Numbers are stored as text with a trailing space; for example 2500 becomes '2500 '.
        if(((Long)htOldDetails.get("NetWorth")).longValue()!=((Long)htNewDetails.get("NetWorth")).longValue()) {
            oldValue = new StringBuffer().append(((Long)htOldDetails.get("NetWorth")).longValue()).append(" ").toString();
            newValue = new StringBuffer().append(((Long)htNewDetails.get("NetWorth")).longValue()).append(" ").toString();
            columnName = "NetWorth";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //------for nominee details  --------------.
    private ArrayList loadNominees(String bank,String branch,long accountisn)throws Exception{
        // Loads the nominee rows for an account ISN, turning NULL text columns into empty strings
        // and numbers into Longs. DateRegistration becomes a java.sql.Date when its text is
        // non-blank and an empty string otherwise, and NominationRegNo stays text. auditNominees
        // casts those two to java.sql.Date and Long, so a map taken from here needs both converted
        // before it is sent back as an audit record.
        try {
            ArrayList al = new ArrayList();
            int index = 0;

            String query = "select * from nominees  where Bank='"+sqlLiteral(bank)
            +"' and branch='"+sqlLiteral(branch)+"' and AccountISN="+accountisn;

            RowSet rs = getDataCtlr().getRowSet(query);
            // The row set is validated before reading, so any exception from the validator ends
            // the load. beforeFirst then puts the cursor back at the start, whatever the validator
            // did with it.
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();

            while( rs.next() ){
                Hashtable ht = new Hashtable();
                if( rs.getString("Bank") != null ){
                    ht.put("Bank", rs.getString("Bank") );
                }
                else{
                    ht.put("Bank","");
                }
                if( rs.getString("Branch") != null ){
                    ht.put("Branch", rs.getString("Branch") );
                }
                else{
                    ht.put("Branch","");
                }
                if( rs.getString("Module") != null ){
                    ht.put("Module", rs.getString("Module"));
                }
                else{
                    ht.put("Module","");
                }
                if( rs.getString("Scheme") != null ){
                    ht.put("Scheme", rs.getString("Scheme"));
                }
                else{
                    ht.put("Scheme","");
                }
                if(   rs.getString("AccountNo") != null ){
                    ht.put("AccountNo", rs.getString("AccountNo"));
                }
                else{
                    ht.put("AccountNo","");
                }
                if( new Long(rs.getLong("AccountISN")) != null ){
                    ht.put("AccountISN",  new Long(rs.getLong("AccountISN")));
                }
                else{
                    ht.put("AccountISN", new Long(0));
                }

                if( new Long(rs.getLong("NomineeSerial")) != null ){
                    ht.put("NomineeSerial",  new Long(rs.getLong("NomineeSerial")) );
                }
                else{
                    ht.put("NomineeSerial", new Long(0));
                }

                if(   rs.getString("NomineeCustID") != null ){
                    ht.put("NomineeCustID", rs.getString("NomineeCustID"));
                }
                else{
                    ht.put("NomineeCustID","");
                }
                if( new Long(rs.getLong("NomineeCustISN")) != null ){
                    ht.put("NomineeCustISN",  new Long(rs.getLong("NomineeCustISN")) );
                }
                else{
                    ht.put("NomineeCustISN", new Long(0));
                }
                if( rs.getString("Title") != null ){
                    ht.put("Title", rs.getString("Title") );
                }
                else{
                    ht.put("Title","");
                }
                if( rs.getString("NomineeName") != null ){
                    ht.put("NomineeName", rs.getString("NomineeName"));
                }
                else{
                    ht.put("NomineeName","");
                }
                if( rs.getString("Relation") != null ){
                    ht.put("Relation", rs.getString("Relation") );
                }
                else{
                    ht.put("Relation","");
                }
                if( rs.getString("Minor") != null ){
                    ht.put("Minor", rs.getString("Minor"));
                }
                else{
                    ht.put("Minor","");
                }
                if( rs.getString("NominationRegNo") != null ){
                    ht.put("NominationRegNo", rs.getString("NominationRegNo"));
                }
                else{
                    ht.put("NominationRegNo","");
                }
                // The text form is checked first so that a blank stored value, not only NULL, is
                // treated as having no date.
                if( rs.getString("DateRegistration") != null &&
                !(rs.getString("DateRegistration").trim().equalsIgnoreCase("")) ){
                    ht.put("DateRegistration", rs.getDate("DateRegistration"));
                }
                else{
                    ht.put("DateRegistration","");
                }
                // The tag nominees is what addAddress routes to auditNominees.
                ht.put("TableName", new String("nominees"));
                // Adding at the running index appends in query order, because the index always
                // equals the list size at that point.
                al.add(index, ht);
                index = index + 1;
            }
            return al;
        }
        catch(Exception ex){
            // The cause is printed and rethrown with the same message; getNomineeDetails then
            // prints it again before replacing it.
            System.out.println("000000000000000n  9 99 9 9 9 9 9 9 99 9 9 9 9 99 =>"+ex.getMessage());
            throw new Exception(ex.getMessage());
        }
    }

    //for nominee name relation  ----------------------------------
    private Hashtable loadNomineeRelation(String bank,String relation)
    throws Exception{
        // Builds a single map rather than a list. Each matching relation row overwrites
        // Description, so the last row wins, and TableName is set only when at least one row was
        // read.
        try {
            Hashtable ht = new Hashtable();

            String query = "select description  from relations  where Bank='"+sqlLiteral(bank)
            +"' and relation='"+sqlLiteral(relation)+"'";

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            while( rs.next() ){
                if( rs.getString("Description") != null ){
                    ht.put("Description", rs.getString("Description") );
                }
                else{
                    ht.put("Description","");
                }
                ht.put("TableName", new String("nomineerelations"));
            }
            return ht;
        }
        catch( Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Records a nominee's date of birth as one AuditTrail row with old value 0 and, as the new
     * value, the date read from oldRecords. The serial is one more than the highest nomineeserial
     * for the account; for example, with serials 1 to 3 it is 4. With no nominees the maximum is
     * NULL, getInt reads it as 0, and the serial becomes 1.
     */
    private void auditNomineeDateOfBirth(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords)throws Exception{
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);
        String tableName = "Nominees";
        String columnName = null,oldValue = null, newValue = null,machineID=null;
        int index=0,serialNo=0;
        // Requires a java.sql.Date under DateOfBirth; the format call further down fails if the
        // value is null.
        java.sql.Date nomineeDOB =  (java.sql.Date) oldRecords.get("DateOfBirth");

        String strSQL = null;
        RowSet rs = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }
        // The maximum is taken per account within the bank and branch, so these serials are
        // numbered per account.
        strSQL = "Select max(nomineeserial) from nominees where Bank='"+bank+"' and branch='"+branch+"'"
        + " and AccountISN=" + accountISN;

        rs = getDataCtlr().getRowSet(strSQL);
        boolean flag = getValidatorCtlr().valCheckRowSet(rs);
        rs.beforeFirst();

        // A false validation result is treated as no nominee data and stops the audit with an
        // exception.
        if(!flag){
            throw new Exception("no records found");
        }
        // The aggregate query yields one row; the single-pass for loop together with the break
        // guarantees exactly one insert.
        while(rs.next()) {
            for(index = 0;index < 1;index++) {
                serialNo = rs.getInt(1)+ 1;

                columnName = "DateOfBirth";
                oldValue = "0";
                newValue = dtfmt.format(nomineeDOB);

                strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
                + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
                + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
                + "'" + bank+ "','"
                + branch + "',"
                + accountISN + ",'"
                + module + "','"
                + scheme + "','"
                + accountNo + "',"
                + customerISN + ","
                + serialNo + ","
                + "'" + tableName + "','"
                + columnName + "','"
                + oldValue + "','"
                + newValue + "',"
                + "'" + userID + "','"
                + applicationDate + "','"
                + machineID + "')";

                getDataCtlr().addNewRecord(strSQL);
            }
            break;
        }
    }

    /**
     * Audits a nominee's Relation, Minor, NominationRegNo and DateRegistration. Text compares
     * ignore case, NominationRegNo is compared as a Long and DateRegistration with compareTo, so
     * both maps must hold those types. Every row reuses NomineeSerial as its serial.
     */
    private void auditNominees(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);

        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);

        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        // NomineeSerial must be a number, such as the Long loadNominees builds, in oldRecords. It
        // becomes the serial of every audit row written by this call.
        int SerialNo = ((Number)htOldDetails.get("NomineeSerial")).intValue();
        String tableName = (String)htOldDetails.get("TableName");

        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("Relation")).equalsIgnoreCase((String)htNewDetails.get("Relation"))) {
            oldValue = (String)htOldDetails.get("Relation");
            newValue = (String)htNewDetails.get("Relation");
            columnName = "Relation";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Minor")).equalsIgnoreCase((String)htNewDetails.get("Minor"))) {
            oldValue = (String)htOldDetails.get("Minor");
            newValue = (String)htNewDetails.get("Minor");
            columnName = "Minor";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // NominationRegNo must be a Long in both maps; the value is written as its digits followed
        // by a space.
        if(((Long)htOldDetails.get("NominationRegNo")).longValue()!=((Long)htNewDetails.get("NominationRegNo")).longValue()) {
            oldValue = new StringBuffer().append(((Long)htOldDetails.get("NominationRegNo")).longValue()).append(" ").toString();
            newValue = new StringBuffer().append(((Long)htNewDetails.get("NominationRegNo")).longValue()).append(" ").toString();
            columnName = "NominationRegNo";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // The dates are compared with compareTo, and the audit text is the date's toString in
        // year-month-day form, followed by a space.
        if(((java.sql.Date)htOldDetails.get("DateRegistration")).compareTo(((java.sql.Date)htNewDetails.get("DateRegistration")))!=0) {
            oldValue = new StringBuffer().append(((java.sql.Date)htOldDetails.get("DateRegistration")).toString()).append(" ").toString();
            newValue = new StringBuffer().append(((java.sql.Date)htNewDetails.get("DateRegistration")).toString()).append(" ").toString();
            columnName = "DateRegistration";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //joint holder names --------------------.
    private ArrayList loadJointHolders(String bank,long accountisn)throws Exception{
        // Loads every joint-holder row for a bank and account ISN. JointHolderSrlNo is parsed from
        // the column's text, so a NULL or non-numeric value throws NumberFormatException and ends
        // the whole load. DateOfEntry is a java.sql.Date, or an empty string when NULL.
        try {
            ArrayList al = new ArrayList();
            int index = 0;
            String query = "select * from jointholders where bank='"+sqlLiteral(bank)+"' and accountisn="
            +accountisn;

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();

            while( rs.next() ){

                Hashtable hjoinholders = new Hashtable();
                if( rs.getString("Bank") != null ){
                    hjoinholders.put("Bank", rs.getString("Bank") );
                }
                else{
                    hjoinholders.put("Bank","");
                }
                if( rs.getString("Branch") != null ){
                    hjoinholders.put("Branch", rs.getString("Branch") );
                }
                else{
                    hjoinholders.put("Branch","");
                }
                if( rs.getString("Module") != null ){
                    hjoinholders.put("Module", rs.getString("Module"));
                }
                else{
                    hjoinholders.put("Module","");
                }
                if( rs.getString("Scheme") != null ){
                    hjoinholders.put("Scheme", rs.getString("Scheme"));
                }
                else{
                    hjoinholders.put("Scheme","");
                }
                if(   rs.getString("AccountNo") != null ){
                    hjoinholders.put("AccountNo", rs.getString("AccountNo"));
                }
                else{
                    hjoinholders.put("AccountNo","");
                }
                if( new Long(rs.getLong("AccountISN")) != null ){
                    hjoinholders.put("AccountISN",  new Long(rs.getLong("AccountISN")));
                }
                else{
                    hjoinholders.put("AccountISN", new Long(0));
                }
                if( new Long(rs.getString("JointHolderSrlNo")) != null ){
                    hjoinholders.put("JointHolderSrlNo",  new Long(rs.getString("JointHolderSrlNo")));
                }
                else{
                    hjoinholders.put("JointHolderSrlNo", new Long(0));
                }
                if( rs.getString("JointHldrCustId") != null ){
                    hjoinholders.put("JointHldrCustId", rs.getString("JointHldrCustId"));
                }
                else{
                    hjoinholders.put("JointHldrCustId","");
                }
                if( new Long(rs.getLong("JointHldrCustISN")) != null ){
                    hjoinholders.put("JointHldrCustISN",  new Long(rs.getLong("JointHldrCustISN")));
                }
                else{
                    hjoinholders.put("JointHldrCustISN", new Long(0));
                }
                if( rs.getString("OperateFlag") != null ){
                    hjoinholders.put("OperateFlag", rs.getString("OperateFlag"));
                }
                else{
                    hjoinholders.put("OperateFlag","");
                }
                if( rs.getDate("DateOfEntry") != null ){
                    hjoinholders.put("DateOfEntry", rs.getDate("DateOfEntry"));
                }
                else{
                    hjoinholders.put("DateOfEntry","");
                }
                if( rs.getString("SignatureCaptured") != null ){
                    hjoinholders.put("SignatureCaptured", rs.getString("SignatureCaptured"));
                }
                else{
                    hjoinholders.put("SignatureCaptured","");
                }
                if( rs.getString("UserID") != null ){
                    hjoinholders.put("UserID", rs.getString("UserID"));
                }
                else{
                    hjoinholders.put("UserID","");
                }
                if( rs.getString("OfficerID") != null ){
                    hjoinholders.put("OfficerID", rs.getString("OfficerID"));
                }
                else{
                    hjoinholders.put("OfficerID","");
                }
                // The jointholders tag sends these maps to auditJointHolders through addAddress.
                hjoinholders.put("TableName", "jointholders");
                al.add(index, hjoinholders);
                index = index + 1;
            }
            return al;
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

    //audit trail for joint holders      --------------
    private void auditJointHolders(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN
    ,String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits a joint holder's OperateFlag and SignatureCaptured, ignoring case, writing one
        // AuditTrail row per changed field with the holder's JointHolderSrlNo as serial.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        // JointHolderSrlNo must be a number, such as the Long loadJointHolders builds, in
        // oldRecords. It is used as the audit serial.
        int SerialNo = ((Number)htOldDetails.get("JointHolderSrlNo")).intValue();
        String tableName = (String)htOldDetails.get("TableName");

        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("OperateFlag")).equalsIgnoreCase((String)htNewDetails.get("OperateFlag"))) {
            oldValue = (String)htOldDetails.get("OperateFlag");
            newValue = (String)htNewDetails.get("OperateFlag");
            columnName = "OperateFlag";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("SignatureCaptured")).equalsIgnoreCase((String)htNewDetails.get("SignatureCaptured"))) {
            oldValue = (String)htOldDetails.get("SignatureCaptured");
            newValue = (String)htNewDetails.get("SignatureCaptured");
            columnName = "SignatureCaptured";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //for introducer branch to intro scheme...........
    private ArrayList loadIntroducerDetails(String bank, String branch, String module,String scheme,String accno )
    throws Exception{
        // Reads the introducer columns of the matching account row and stores IntroducerAcNo under
        // the key IntroducerAccountNo. NULL text becomes an empty string.
        ArrayList result = new ArrayList();
        try {
            String query = "select IntroducerBranch,IntroducerModule,IntroducerScheme,IntroducerAcNo,IntroducerISN,"
            + "IntroducerName from accountmaster where bank='"+sqlLiteral(bank)+"' and branch='"+sqlLiteral(branch)+
            "' and module='"+sqlLiteral(module)+"' and scheme='"+sqlLiteral(scheme)+"' and accountno='"+sqlLiteral(accno)+"'";

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();

            int index = 0;
            while( rs.next() ){
                Hashtable ht =  new Hashtable();
                if( rs.getString("IntroducerBranch") != null ){
                    ht.put("IntroducerBranch", rs.getString("IntroducerBranch") );
                }
                else{
                    ht.put("IntroducerBranch","");
                }
                if( rs.getString("IntroducerModule") != null ){
                    ht.put("IntroducerModule", rs.getString("IntroducerModule") );
                }
                else{
                    ht.put("IntroducerModule","");
                }
                if( rs.getString("IntroducerScheme") != null ){
                    ht.put("IntroducerScheme", rs.getString("IntroducerScheme") );
                }
                else{
                    ht.put("IntroducerScheme","");
                }
                if( rs.getString("IntroducerAcNo") != null ){
                    ht.put("IntroducerAccountNo", rs.getString("IntroducerAcNo"));
                }
                else{
                    ht.put("IntroducerAccountNo","");
                }
                if( new Long(rs.getLong("IntroducerISN")) != null ){
                    ht.put("IntroducerISN",  new Long(rs.getLong("IntroducerISN")) );
                }
                else{
                    ht.put("IntroducerISN", new Long(0));
                }
                if( rs.getString("IntroducerName") != null ){
                    ht.put("IntroducerName", rs.getString("IntroducerName"));
                }
                else{
                    ht.put("IntroducerName","");
                }
                // AccountMaster matches the accountmaster branch of addAddress because that
                // comparison ignores case.
                ht.put("TableName", "AccountMaster");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch( Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    /**
     * Returns true when the branch query and the validator both complete. Any exception, whether
     * from the database or the validator, is caught and reported as false.
     */
    private boolean validateBranch(String bank, String branch)
    throws Exception{
        try {
            String query = "select * from branchparameters where bank='"+sqlLiteral(bank)+"' and branch='"+sqlLiteral(branch)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
        }
        catch( Exception ex){
            return false;
        }
        return true;
    }

    //audit trail for introducer details
    private void auditIntroducer(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords ) throws Exception{

        // Audits changes to the introducer's bank, branch, module, scheme, account number, ISN and
        // name, writing them under column names such as IntroducerBank and IntroducerName. The old
        // and new maps are read under the keys Bank, Branch, Module, Scheme, AccountNo, IntroISN
        // and IntroducerName, and IntroISN must be a Long.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);

        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);


        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        // Introducer audit rows are written with serial 0.
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }


        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("Bank")).equalsIgnoreCase((String)htNewDetails.get("Bank"))) {
            oldValue = (String)htOldDetails.get("Bank");
            newValue = (String)htNewDetails.get("Bank");
            columnName = "IntroducerBank";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Branch")).equalsIgnoreCase((String)htNewDetails.get("Branch"))) {
            oldValue = (String)htOldDetails.get("Branch");
            newValue = (String)htNewDetails.get("Branch");
            columnName = "IntroducerBranch";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Module")).equalsIgnoreCase((String)htNewDetails.get("Module"))) {
            oldValue = (String)htOldDetails.get("Module");
            newValue = (String)htNewDetails.get("Module");
            columnName = "IntroducerModule";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Scheme")).equalsIgnoreCase((String)htNewDetails.get("Scheme"))) {
            oldValue = (String)htOldDetails.get("Scheme");
            newValue = (String)htNewDetails.get("Scheme");
            columnName = "IntroducerScheme";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("AccountNo")).equalsIgnoreCase((String)htNewDetails.get("AccountNo"))) {
            oldValue = (String)htOldDetails.get("AccountNo");
            newValue = (String)htNewDetails.get("AccountNo");
            columnName = "IntroducerAccountNo";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // The ISNs are compared as longs and written unquoted into OldValue and NewValue, unlike
        // the text fields.
        long oldIsn=((Long)htOldDetails.get("IntroISN")).longValue();
        long newIsn=((Long)htNewDetails.get("IntroISN")).longValue();
        if(oldIsn!=newIsn) {
            columnName = "INTRODUCERISN";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "',"
            + oldIsn + ","
            + newIsn + ",'"
            + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("IntroducerName")).equalsIgnoreCase((String)htNewDetails.get("IntroducerName"))) {
            oldValue = (String)htOldDetails.get("IntroducerName");
            newValue = (String)htNewDetails.get("IntroducerName");

            columnName = "IntroducerName";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    /**
     * Returns the descriptions of a relation code for a bank, each tagged Relations so that
     * addAddress audits them through auditRelations.
     */
    private ArrayList loadGuardianRelations(String bank,
    String relation,
    String desc1, String desc2)
    throws Exception{
        ArrayList result = new ArrayList();
        try {
            String query = "Select Description from Relations where  Bank='"+sqlLiteral(bank)+"' and Relation ='"+sqlLiteral(relation)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index =0;

            while(rs.next() ) {
                Hashtable ht = new Hashtable();
                if( rs.getString("Description") != null){
                    ht.put("Description", rs.getString("Description"));
                }
                else{
                    ht.put("Description", "");
                }
                ht.put("TableName", "Relations");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    //audit trail for the guardian's date of birth
    private void auditGuardianDateOfBirth(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords )
    throws Exception{

        // Writes one AuditTrail row for a guardian's date of birth, with old value 0, serial 0 and
        // table ACMinors, without comparing anything. Only the identity strings are escaped; the
        // maps are not passed through sqlLiterals because the only value taken from them is a
        // formatted date.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        // Plain assignment: the caller's own maps are used as they are.
        htOldDetails=oldRecords;

        Hashtable htNewDetails = new Hashtable();
        htNewDetails=newRecords;

        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        // The table name is fixed here rather than read from the map.
        String tableName = "ACMinors";
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }


        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;
        oldValue = "0";
        // The value under DateOfBirth in newRecords must be a java.sql.Date; the formatted text
        // ends in the pattern's trailing space.
        newValue = dtfmt.format(((java.sql.Date)htNewDetails.get("DateOfBirth")));
        columnName = "DateOfBirth";
        strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
        + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
        + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
        + "'" + bank + "','"
        + branch + "',"
        + accountISN + ",'"
        + module + "','"
        + scheme + "','"
        + accountNo + "',"
        + customerISN + ","
        + SerialNo + ","
        + "'" + tableName + "','"
        + columnName + "','"
        + oldValue + "','"
        + newValue + "',"
        + "'" + userID + "','"
        + applicationDate + "','"
        + machineID + "')";

        getDataCtlr().addNewRecord(strSQL);
    }

    //audit trail for relations
    private void auditRelations(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords )
    throws Exception{

        // Audits only the Description of a relation row, ignoring case, with serial 0.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);

        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);

        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }


        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("Description")).equalsIgnoreCase((String)htNewDetails.get("Description"))) {
            oldValue = (String)htOldDetails.get("Description");
            newValue = (String)htNewDetails.get("Description");
            columnName = "Description";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //audit trail for account minors
    private void auditMinors(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords )
    throws Exception{

        // Audits five guardian fields of a minor's account, NatureOfGuardian, GuardianTitle,
        // GuardianName, Relation and SourceOfFunds. Each is compared ignoring case, and every row
        // uses serial 0.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("NatureOfGuardian")).equalsIgnoreCase((String)htNewDetails.get("NatureOfGuardian"))) {
            oldValue = (String)htOldDetails.get("NatureOfGuardian");
            newValue = (String)htNewDetails.get("NatureOfGuardian");
            columnName = "NatureOfGuardian";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("GuardianTitle")).equalsIgnoreCase((String)htNewDetails.get("GuardianTitle"))) {
            oldValue = (String)htOldDetails.get("GuardianTitle");
            newValue = (String)htNewDetails.get("GuardianTitle");
            columnName = "GuardianTitle";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("GuardianName")).equalsIgnoreCase((String)htNewDetails.get("GuardianName"))) {
            oldValue = (String)htOldDetails.get("GuardianName");
            newValue = (String)htNewDetails.get("GuardianName");
            columnName = "GuardianName";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Relation")).equalsIgnoreCase((String)htNewDetails.get("Relation"))) {
            oldValue = (String)htOldDetails.get("Relation");
            newValue = (String)htNewDetails.get("Relation");
            columnName = "Relation";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("SourceOfFunds")).equalsIgnoreCase((String)htNewDetails.get("SourceOfFunds"))) {
            oldValue = (String)htOldDetails.get("SourceOfFunds");
            newValue = (String)htNewDetails.get("SourceOfFunds");
            columnName = "SourceOfFunds";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    /**
     * Loads guarantor rows for a bank, branch and account ISN. DateofBirth and AFMDate become
     * java.sql.Date, or an empty string when NULL. auditGuarantors casts AFMDate to java.sql.Date,
     * so a record without that date needs a Date put in before it is audited.
     */
    private ArrayList loadGuarantors(String bank, String branch, long accountisn,String module,String scheme,String accountNo)
    throws Exception{

        ArrayList al = new ArrayList();

        try {

            String query = "select * from Guarantors where Bank='"+sqlLiteral(bank)+"' and branch='"+sqlLiteral(branch)+"' and AccountISN="
            +accountisn;

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);


            rs.beforeFirst();
            int index = 0;
            while(rs.next() ){
                Hashtable ht = new Hashtable();
                if( new Long(rs.getLong("GuarantorISN")) != null ){
                    ht.put("GuarantorISN",  new Long(rs.getLong("GuarantorISN")) );
                }
                else{
                    ht.put("GuarantorISN", new Long(0));
                }
                if( rs.getString("GuarantorName") != null ){
                    ht.put("GuarantorName", rs.getString("GuarantorName"));
                }
                else{
                    ht.put("GuarantorName", "");
                }
                if( rs.getString("EmployerName") != null ){
                    ht.put("EmployerName",rs.getString("EmployerName"));
                }
                else{
                    ht.put("EmployerName","");
                }
                // Dates keep their java.sql.Date type when present, which the date comparisons in
                // the audit methods depend on.
                if( rs.getDate("DateofBirth") != null ){
                    ht.put("DateofBirth",rs.getDate("DateofBirth"));
                }
                else{
                    ht.put("DateofBirth","");
                }
                if( new Double(rs.getDouble("Salary")) != null ){
                    ht.put("Salary",new Double(rs.getDouble("Salary")));
                }
                else{
                    ht.put("Salary", new Double(0.0));
                }
                if( new Double(rs.getDouble("NetWorth")) != null ){
                    ht.put("NetWorth",  new Double(rs.getDouble("NetWorth")) );
                }
                else{
                    ht.put("NetWorth", new Double(0.0));
                }
                if( rs.getString("ShareHolderType") != null ){
                    ht.put("ShareHolderType", rs.getString("ShareHolderType"));
                }
                else{
                    ht.put("ShareHolderType","");
                }
                if( rs.getString("ShareHolderNo") != null ){
                    ht.put("ShareHolderNo", rs.getString("ShareHolderNo"));
                }
                else{
                    ht.put("ShareHolderNo","");
                }
                if( rs.getDate("AFMDate") != null ){
                    ht.put("AFMDate",rs.getDate("AFMDate"));
                }
                else{
                    ht.put("AFMDate","");
                }
                if( new Long(rs.getLong("NoOfShares")) != null ){
                    ht.put("NoOfShares", new Long(rs.getLong("NoOfShares")) );
                }
                else{
                    ht.put("NoOfShares", new Long(0));
                }
                // The Guarantors tag sends these maps to auditGuarantors.
                ht.put("TableName", "Guarantors");
                al.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(al);
    }

    /**
     * Reads the ShrHldrGrntrEntr flag for the bank. value starts as a blank, so no row gives
     * false, and with several rows the last one decides. Y in either case gives true.
     */
    private boolean isShareGuarantorEnabled(String bank)throws Exception{
        try {
            String value = " ";
            String query = "select ShrHldrGrntrEntr from bankparameters where bank='"+sqlLiteral(bank)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();
            while(rs.next()){
                value = rs.getString(1);
            }

            if(value.equalsIgnoreCase("Y"))
                return true;
            else
                return false;
        }
        catch( Exception ex){
            throw new Exception(ex.getMessage());
        }


    }

    //audit trail for guarantors
    private void auditGuarantors(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords )
    throws Exception{

        // Audits seven guarantor fields. ShareHolderType, ShareHolderNo and EmployerName are
        // compared as text ignoring case, AFMDate with compareTo, NoOfShares as a Long, and Salary
        // and NetWorth as Doubles. Each Double is written through StringBuffer with a trailing
        // space, so 2500.0 becomes '2500.0 '. Every row uses serial 0.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);

        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("ShareHolderType")).equalsIgnoreCase((String)htNewDetails.get("ShareHolderType"))) {
            oldValue = (String)htOldDetails.get("ShareHolderType");
            newValue = (String)htNewDetails.get("ShareHolderType");
            columnName = "ShareHolderType";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("ShareHolderNo")).equalsIgnoreCase((String)htNewDetails.get("ShareHolderNo"))) {
            oldValue = (String)htOldDetails.get("ShareHolderNo");
            newValue = (String)htNewDetails.get("ShareHolderNo");
            columnName = "ShareHolderNo";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(((java.sql.Date)htOldDetails.get("AFMDate")).compareTo(((java.sql.Date)htNewDetails.get("AFMDate")))!=0) {
            oldValue = new StringBuffer().append(((java.sql.Date)htOldDetails.get("AFMDate")).toString()).append(" ").toString();
            newValue = new StringBuffer().append(((java.sql.Date)htNewDetails.get("AFMDate")).toString()).append(" ").toString();
            columnName = "AFMDate";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // NoOfShares must be a Long in both maps, as loadGuarantors produces it.
        if(((Long)htOldDetails.get("NoOfShares")).longValue()!=((Long)htNewDetails.get("NoOfShares")).longValue()) {
            oldValue = new StringBuffer().append(((Long)htOldDetails.get("NoOfShares")).longValue()).append(" ").toString();
            newValue = new StringBuffer().append(((Long)htNewDetails.get("NoOfShares")).longValue()).append(" ").toString();
            columnName = "NoOfShares";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("EmployerName")).equalsIgnoreCase((String)htNewDetails.get("EmployerName"))) {
            oldValue = (String)htOldDetails.get("EmployerName");
            newValue = (String)htNewDetails.get("EmployerName");
            columnName = "EmployerName";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // The comparison is exact, so any difference between the two stored doubles, however
        // small, produces an audit row.
        if(((Double)htOldDetails.get("Salary")).doubleValue()!=((Double)htNewDetails.get("Salary")).doubleValue()) {
            oldValue = new StringBuffer().append(((Double)htOldDetails.get("Salary")).doubleValue()).append(" ").toString();
            newValue = new StringBuffer().append(((Double)htNewDetails.get("Salary")).doubleValue()).append(" ").toString();
            columnName = "Salary";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(((Double)htOldDetails.get("NetWorth")).doubleValue()!=((Double)htNewDetails.get("NetWorth")).doubleValue()) {
            oldValue = new StringBuffer().append(((Double)htOldDetails.get("NetWorth")).doubleValue()).append(" ").toString();
            newValue = new StringBuffer().append(((Double)htNewDetails.get("NetWorth")).doubleValue()).append(" ").toString();
            columnName = "NetWorth";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    /**
     * Returns Bank, Description and ApplicableFor for each MISCodes row that matches bank and
     * code, tagged MISCodes.
     */
    private ArrayList loadMisCodes(String bank, String MISCode)throws Exception{
        ArrayList result = new ArrayList();
        try {
            String query = "select * from MISCodes where bank='"+sqlLiteral(bank)+"' and MISCode='"+sqlLiteral(MISCode)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while(rs.next()){
                Hashtable ht = new Hashtable();
                if( rs.getString("Bank") != null ){
                    ht.put("Bank", rs.getString("Bank"));
                }
                else{
                    ht.put("Bank", "");
                }
                if( rs.getString("Description") != null ){
                    ht.put("Description", rs.getString("Description"));
                }
                else{
                    ht.put("Description", "");
                }
                if( rs.getString("ApplicableFor") != null ){
                    ht.put("ApplicableFor", rs.getString("ApplicableFor"));
                }
                else{
                    ht.put("ApplicableFor", "");
                }
                ht.put("TableName", "MISCodes");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);

    }

    /**
     * Reads the MIS codes that a module and scheme require, with the Optional flag and
     * OrderOfEntry as a Long, in the order the query returns them.
     */
    private ArrayList loadModuleMisRequirements(String module,String scheme,String bank)
    throws Exception{
        ArrayList result = new ArrayList();
        try {
            String query = "select * from MdlMIScdReqmt where Bank='"+sqlLiteral(bank)+"' and Module='"+sqlLiteral(module)+"'"
            + " and Scheme='"+sqlLiteral(scheme)+"' ";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while(rs.next()){
                Hashtable ht = new Hashtable();
                if( rs.getString("Bank") != null ){
                    ht.put("Bank", rs.getString("Bank") );
                }
                else{
                    ht.put("Bank","");
                }
                if( rs.getString("MISCode") != null ){
                    ht.put("MISCode", rs.getString("MISCode") );
                }
                else{
                    ht.put("MISCode","");
                }
                if( rs.getString("Optional") != null ){
                    ht.put("Optional", rs.getString("Optional") );
                }
                else{
                    ht.put("Optional","");
                }
                if( new Long(rs.getLong("OrderOfEntry")) != null ){
                    ht.put("OrderOfEntry",  new Long(rs.getLong("OrderOfEntry")) );
                }
                else{
                    ht.put("OrderOfEntry", new Long(0));
                }
                ht.put("TableName", "MdlMIScdReqmt");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    /**
     * Returns SubCode and Description for each sub-code under the MIS code, tagged MISsubCodes.
     */
    private ArrayList loadMisSubCodes(String bank, String MISCode)
    throws Exception{
        ArrayList result = new ArrayList();
        try {
            String query = "select * from MISsubCodes where bank='"+sqlLiteral(bank)+"' and MISCode='"+sqlLiteral(MISCode)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while(rs.next()){
                Hashtable ht = new Hashtable();
                if( rs.getString("Bank") != null ){
                    ht.put("Bank",rs.getString("Bank"));
                }
                else{
                    ht.put("Bank","");
                }
                if( rs.getString("SubCode") != null ){
                    ht.put("SubCode",rs.getString("SubCode"));
                }
                else{
                    ht.put("SubCode","");
                }
                if( rs.getString("Description") != null ){
                    ht.put("Description",rs.getString("Description"));
                }
                else{
                    ht.put("Description","");
                }
                ht.put("TableName","MISsubCodes");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    /**
     * Returns AccountISN, MainCode and SubCode for each MIS code row of the account, tagged
     * ACMIScode.
     */
    private ArrayList loadAcMisCodes(String bank, String branch, String module,String scheme, String accNo)throws Exception{

        ArrayList result = new ArrayList();
        try {
            String query = "Select * From AcMIScodes where Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'"
            +" and Module='"+ sqlLiteral(module) +"' and Scheme='"+sqlLiteral(scheme)+"' and AccountNo='"+sqlLiteral(accNo)+"'";

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while(rs.next()) {
                Hashtable ht = new Hashtable();
                if( new Long(rs.getLong("AccountISN")) != null ){
                    ht.put("AccountISN",  new Long(rs.getLong("AccountISN")));
                }
                else{
                    ht.put("AccountISN", new Long(0));
                }
                if( rs.getString("SubCode") != null ){
                    ht.put("SubCode", rs.getString("SubCode"));
                }
                else{
                    ht.put("SubCode","");
                }
                if( rs.getString("MainCode") != null ){
                    ht.put("MainCode", rs.getString("MainCode") );
                }
                else{
                    ht.put("MainCode","");
                }
                ht.put("TableName", "ACMIScode");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    /**
     * Returns the relation rows that match both code pairs, copying PresenceFlag and the four code
     * columns, with empty strings for NULLs.
     */
    private ArrayList loadMisRelations(String bank, String firstpairmiscode,
    String firstpairsubcode,String secondpairmiscode,
    String secondpairsubcode)
    throws Exception{
        ArrayList result = new ArrayList();
        try {

            String query = "Select * from MISrelations where bank='"+sqlLiteral(bank)+"' and "
            + "FirstPairMIScode='"+sqlLiteral(firstpairmiscode)
            +"' and FirstPairSubCode ='"+sqlLiteral(firstpairsubcode)
            +"' and SecondPairMIScode ='"+sqlLiteral(secondpairmiscode)
            +"' and SecondPairSubCode='"+sqlLiteral(secondpairsubcode)
            +"'";

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while(rs.next()){
                Hashtable ht = new Hashtable();
                String applicableFor = " ";
                if( rs.getString("PresenceFlag") != null ){
                    ht.put("PresenceFlag", rs.getString("PresenceFlag"));
                }
                else{
                    ht.put("PresenceFlag","");
                }
                if( rs.getString("Bank") != null ){
                    ht.put("Bank", rs.getString("Bank"));
                }
                else{
                    ht.put("Bank","");
                }
                if( rs.getString("FirstPairMIScode") != null ){
                    ht.put("FirstPairMIScode", rs.getString("FirstPairMIScode"));
                }
                else{
                    ht.put("FirstPairMIScode","");
                }
                if( rs.getString("FirstPairSubCode") != null ){
                    ht.put("FirstPairSubCode", rs.getString("FirstPairSubCode"));
                }
                else{
                    ht.put("FirstPairSubCode","");
                }
                if( rs.getString("SecondPairMIScode") != null ){
                    ht.put("SecondPairMIScode", rs.getString("SecondPairMIScode"));
                }
                else{
                    ht.put("SecondPairMIScode","");
                }
                if( rs.getString("SecondPairSubcode") != null ){
                    ht.put("SecondPairSubcode", rs.getString("SecondPairSubcode"));
                }
                else{
                    ht.put("SecondPairSubcode","");
                }
                if(applicableFor.equalsIgnoreCase("N")){
                    throw new Exception("subcode not applicable");
                }
                ht.put("TableName", "MISrelations");
                result.add(index, ht);
                index = index + 1;
            }

        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    /**
     * Returns Bank and LookUpIdentifier for each matching fixedcodeslookup row.
     */
    private ArrayList loadFixedCodeLookup(String bank, String maincode, String subcode)
    throws Exception{
        ArrayList result = new ArrayList();
        try {
            String query = "Select * from fixedcodeslookup where bank='"+sqlLiteral(bank)+"' and "
            + " MainCode='"+sqlLiteral(maincode)+"' and SubCode='"+sqlLiteral(subcode)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);

            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();
            int index = 0;
            while(rs.next() ){
                Hashtable ht = new Hashtable();
                if( rs.getString("Bank") != null ){
                    ht.put("Bank", rs.getString("Bank"));
                }
                else{
                    ht.put("Bank", "");
                }
                if( rs.getString("LookUpIdentifier") != null ){
                    ht.put("LookUpIdentifier", rs.getString("LookUpIdentifier"));
                }
                else{
                    ht.put("LookUpIdentifier", "");
                }
                ht.put("TableName", "fixedcodeslookup");
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    //audit trail for account mis codes
    private void auditAcMisCodes(String bank,String branch,long accountISN,String userID,
    String module,String scheme,String accountNo,long customerISN,
    Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits only the subcode entry of an account MIS code, ignoring case. Unlike the other
        // audits, its serial comes from the whole AuditTrail table: one more than the highest
        // SERIALNO, so 42 when the highest is 41. On an empty table the maximum is NULL and getInt
        // reads it as 0.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        // The same map as htNewDetails under another name; nothing is copied.
        Hashtable htNewSubCode=htNewDetails;
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;
        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        if(!((String)htOldDetails.get("subcode")).equalsIgnoreCase((String)htNewSubCode.get("subcode"))) {
            oldValue = (String)htOldDetails.get("subcode");
            newValue = (String)htNewSubCode.get("subcode");
            columnName = "subcode";

            // The maximum is taken over every AuditTrail row, not per account, and is read only
            // when the subcode has changed.
            RowSet rs = getDataCtlr().getRowSet("select max(SERIALNO+1) from audittrail");
            // first moves onto the single aggregate row before it is read.
            rs.first();
            int serialno = rs.getInt(1);
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + serialno + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";


            getDataCtlr().addNewRecord(strSQL);
        }
    }

    /**
     * Loads the document rows for a bank and account ISN. The three dates become java.sql.Date, or
     * an empty string when NULL. auditAccountDocuments casts ReceivedDate and ExpiryDate to
     * java.sql.Date, so those need real dates before a map is audited, while IssuedDate may be
     * absent there.
     */
    private ArrayList loadAccountDocuments(String bank, long isn)
    throws Exception{
        try {
            ArrayList result = new ArrayList();

            // The account ISN is concatenated unquoted; only the bank text goes through
            // sqlLiteral.
            String query = "select * from AcDocuments where Bank='"+sqlLiteral(bank)+"' and AccountISN="+isn;
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while( rs.next() ){
                Hashtable ht = new Hashtable();
                if( rs.getString("DocumentCode") != null ){
                    ht.put("DocumentCode",  rs.getString("DocumentCode") );
                }
                else{
                    ht.put("DocumentCode", "");
                }
                if( rs.getString("Bank") != null ){
                    ht.put("Bank",rs.getString("Bank") );
                }
                else{
                    ht.put("Bank","");
                }
                if( rs.getString("Branch") != null ){
                    ht.put("Branch", rs.getString("Branch") );
                }
                else{
                    ht.put("Branch","");
                }
                if( rs.getString("Module") != null ){
                    ht.put("Module", rs.getString("Module") );
                }
                else{
                    ht.put("Module","");
                }
                if( rs.getString("Scheme") != null ){
                    ht.put("Scheme", rs.getString("Scheme"));
                }
                else{
                    ht.put("Scheme","");
                }
                if( rs.getString("AccountNo") != null ){
                    ht.put("AccountNo", rs.getString("AccountNo") );
                }
                else{
                    ht.put("AccountNo","");
                }
                if( rs.getString("DocNo") != null ){
                    ht.put("DocNo", rs.getString("DocNo"));
                }
                else{
                    ht.put("DocNo","");
                }
                if( rs.getString("PlaceOfIssue") != null ){
                    ht.put("PlaceOfIssue", rs.getString("PlaceOfIssue"));
                }
                else{
                    ht.put("PlaceOfIssue","");
                }
                if( rs.getDate("ExpiryDate") != null){
                    ht.put("ExpiryDate", rs.getDate("ExpiryDate"));
                }
                else{
                    ht.put("ExpiryDate","");
                }
                if( rs.getDate("ReceivedDate") != null){
                    ht.put("ReceivedDate", rs.getDate("ReceivedDate"));
                }
                else{
                    ht.put("ReceivedDate","");
                }
                // The IssueDate column is stored under IssuedDate, the key used by
                // auditAccountDocuments and loadAccountDocumentDetails.
                if( rs.getDate("IssueDate") != null){
                    ht.put("IssuedDate", rs.getDate("IssueDate"));
                }
                else{
                    ht.put("IssuedDate","");
                }
                ht.put("TableName", new String("AcDocuments"));
                result.add(index, ht);
                index = index + 1;
            }
            return result;
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }

    }

    //------------------scheme documents
    private ArrayList loadSchemeDocuments(String bank,String module,String scheme)
    throws Exception{
        // Returns DocumentCode and Mandatory for each document set up for a module and scheme. The
        // DocsForScheme tag lets addAddress route the map to auditSchemeDocuments.
        ArrayList result = new ArrayList();
        try {
            String query = "select * from DocsForScheme where Bank='"+sqlLiteral(bank)
            +"' and module='"+sqlLiteral(module) +"' and scheme='"+sqlLiteral(scheme)+"'";

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while( rs.next() ){
                Hashtable ht = new Hashtable();
                if( rs.getString("DocumentCode") != null ){
                    ht.put("DocumentCode", rs.getString("DocumentCode"));
                }
                else{
                    ht.put("DocumentCode","");
                }
                if( rs.getString("Mandatory") != null ){
                    ht.put("Mandatory",rs.getString("Mandatory"));
                }
                else{
                    ht.put("Mandatory","");
                }
                ht.put("TableName", new String("DocsForScheme"));
                result.add(index, ht);
                index = index+1;
            }
        }
        catch( Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    //for scheme document types
    private ArrayList loadDocumentTypes(String document)throws Exception{
        // Returns each Description recorded for the document code, tagged DocumentTypes.
        ArrayList result = new ArrayList();
        try {
            String query = "select description from DocumentTypes where DocumentCode='"+sqlLiteral(document)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            int index = 0;
            while( rs.next() ){
                Hashtable ht = new Hashtable();
                if( rs.getString("Description") != null ){
                    ht.put("Description", rs.getString("Description") );
                }
                else{
                    ht.put("Description","");
                }
                ht.put("TableName", new String("DocumentTypes"));
                result.add(index, ht);
                index = index + 1;
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    //audit trail for account documents----------------------
    private void auditAccountDocuments(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits Module, Scheme, DocNo and PlaceOfIssue as text ignoring case, and IssuedDate,
        // ReceivedDate and ExpiryDate as dates, with serial 0. Only IssuedDate tolerates a missing
        // value; the other two dates must be java.sql.Date in both maps.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("Module")).equalsIgnoreCase((String)htNewDetails.get("Module"))) {
            oldValue = (String)htOldDetails.get("Module");
            newValue = (String)htNewDetails.get("Module");
            columnName = "Module";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("Scheme")).equalsIgnoreCase((String)htNewDetails.get("Scheme"))) {
            oldValue = (String)htOldDetails.get("Scheme");
            newValue = (String)htNewDetails.get("Scheme");
            columnName = "Scheme";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }

        java.sql.Date oldIssuedDate = (java.sql.Date)htOldDetails.get("IssuedDate");
        java.sql.Date newIssuedDate = (java.sql.Date)htNewDetails.get("IssuedDate");
        // A null-aware test: two nulls mean no change, and a null on one side and a date on the
        // other means a change. StringBuffer renders a null date as the text null, so a newly
        // added issue date is logged with old value null.
        if(oldIssuedDate == null ? newIssuedDate != null : !oldIssuedDate.equals(newIssuedDate)) {
            oldValue = new StringBuffer().append(oldIssuedDate).append("").toString();
            newValue = new StringBuffer().append(newIssuedDate).append("").toString();
            columnName = "IssuedDate";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        // Both ReceivedDate values must be java.sql.Date; any difference found by compareTo writes
        // a row.
        if(((java.sql.Date)htOldDetails.get("ReceivedDate")).compareTo(((java.sql.Date)htNewDetails.get("ReceivedDate")))!=0) {
            oldValue = new StringBuffer().append(((java.sql.Date)htOldDetails.get("ReceivedDate")).toString()).append("").toString();
            newValue = new StringBuffer().append(((java.sql.Date)htNewDetails.get("ReceivedDate")).toString()).append("").toString();
            columnName = "ReceivedDate";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("DocNo")).equalsIgnoreCase((String)htNewDetails.get("DocNo"))) {
            oldValue = (String)htOldDetails.get("DocNo");
            newValue = (String)htNewDetails.get("DocNo");
            columnName = "DocNo";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("PlaceOfIssue")).equalsIgnoreCase((String)htNewDetails.get("PlaceOfIssue"))) {
            oldValue = (String)htOldDetails.get("PlaceOfIssue");
            newValue = (String)htNewDetails.get("PlaceOfIssue");
            columnName = "PlaceOfIssue";

            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }

        if(((java.sql.Date)htOldDetails.get("ExpiryDate")).compareTo(((java.sql.Date)htNewDetails.get("ExpiryDate")))!=0) {
            oldValue = new StringBuffer().append(((java.sql.Date)htOldDetails.get("ExpiryDate")).toString()).append("").toString();
            newValue = new StringBuffer().append(((java.sql.Date)htNewDetails.get("ExpiryDate")).toString()).append("").toString();
            columnName = "ExpiryDate";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //audit trail for scheme documents
    private void auditSchemeDocuments(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits only DocumentCode, ignoring case, with serial 0.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);

        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("DocumentCode")).equalsIgnoreCase((String)htNewDetails.get("DocumentCode"))) {
            oldValue = (String)htOldDetails.get("DocumentCode");
            newValue = (String)htNewDetails.get("DocumentCode");
            columnName = "DocumentCode";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //audit trail for module types
    private void auditModuleTypes(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits only the Description of a module type, ignoring case, with serial 0.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        String machineID = null;

        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("Description")).equalsIgnoreCase((String)htNewDetails.get("Description"))) {
            oldValue = (String)htOldDetails.get("Description");
            newValue = (String)htNewDetails.get("Description");
            columnName = "Description";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    //-------------------for contact info--------------------------------------------------

    private ArrayList loadContacts(String bank,String branch,long isn)
    throws Exception{
        // Returns the contact rows for bank, branch and ISN, with ContactSrlNo as a Long and NULL
        // text as empty strings, tagged Contacts.
        try {
            ArrayList result = new ArrayList();

            String query ="select * from Contacts where Bank='"+sqlLiteral(bank)
            +"' and Branch='"+sqlLiteral(branch)+"' and ISN="+isn;
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            int index = 0;
            // There is no beforeFirst before this loop, so reading starts wherever getRowSet and
            // valCheckRowSet left the cursor.
            while( rs.next() ){
                Hashtable ht = new Hashtable();
                if( rs.getString("ContactCode") != null ){
                    ht.put("ContactCode", rs.getString("ContactCode") );
                }
                else{
                    ht.put("ContactCode","");
                }
                if(  rs.getString("Branch") != null ){
                    ht.put("Branch",  rs.getString("Branch") );
                }
                else{
                    ht.put("Branch","");
                }
                if(  rs.getString("Module") != null ){
                    ht.put("Module",  rs.getString("Module"));
                }
                else{
                    ht.put("Module","");
                }
                if(  rs.getString("Scheme") != null ){
                    ht.put("Scheme",  rs.getString("Scheme"));
                }
                else{
                    ht.put("Scheme","");
                }
                if(  rs.getString("AccountNo") != null ){
                    ht.put("AccountNo",  rs.getString("AccountNo") );
                }
                else{
                    ht.put("AccountNo","");
                }
                if( rs.getString("CustomerId") != null ){
                    ht.put("CustomerId",rs.getString("CustomerId"));
                }
                else{
                    ht.put("CustomerId","");
                }
                if( new Long(rs.getLong("ContactSrlNo")) != null ){
                    ht.put("ContactSrlNo", new Long(rs.getLong("ContactSrlNo") ));
                }
                else{
                    ht.put("ContactSrlNo", new Long(0));
                }
                if(  rs.getString("ContactNo") != null ){
                    ht.put("ContactNo",  rs.getString("ContactNo"));
                }
                else{
                    ht.put("ContactNo","");
                }
                ht.put("TableName", "Contacts");
                result.add(index, ht);
                index = index+1;
            }
            return(result);
        }
        catch( Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Builds one map from the matching contact type rows. The last row's Description wins, and
     * TableName appears only if a row was read.
     */
    private Hashtable loadContactTypes(String bank,String contactcode)
    throws Exception{
        Hashtable result = new Hashtable();
        String descr = " ";
        try {
            String query = "select * from ContactTypes where bank='"+sqlLiteral(bank)
            +"' and contactcode='"+ sqlLiteral(contactcode) +"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            // As in loadContacts, iteration starts from the cursor position left after validation,
            // with no rewind.
            while(rs.next()){
                if( rs.getString("Description") != null ){
                    result.put("Description", rs.getString("Description"));
                }
                else{
                    result.put("Description","");
                }
                result.put("TableName", new String("ContactTypes"));
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    //audit trail for contacts
    private void auditContacts(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN
    ,String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits only ContactNo, ignoring case. The machine address is looked up only when the
        // number has changed, and ContactSrlNo from the old map must be a Long; it becomes the
        // serial.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);

        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);

        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);
        String tableName = (String)htOldDetails.get("TableName");

        String machineID = null;
        if(!((String)htOldDetails.get("ContactNo")).equalsIgnoreCase((String)htNewDetails.get("ContactNo"))) {
            String oldValue = (String)htOldDetails.get("ContactNo");
            String newValue = (String)htNewDetails.get("ContactNo");
            String columnName = "ContactNo";
            String strSQL = null;
            long SerialNo = ((Long)htOldDetails.get("ContactSrlNo")).longValue();

            try {
                InetAddress ia = InetAddress.getLocalHost();
                machineID = ia.getHostAddress();
            } catch(Exception e) {
                throw new Exception(e.getMessage());
            }

            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'"+userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            DataCtlr dc = getDataCtlr();
            dc.addNewRecord(strSQL);
        }
    }

    /**
     * Returns the address rows for bank, branch and ISN. srlno is an Integer because
     * auditAddresses casts it to Integer for the serial.
     */
    private ArrayList loadAddresses(String bank,String branch,long isn) throws Exception{
        ArrayList result = new ArrayList();
        try {
            String query = "select * from addresses where Bank='"+sqlLiteral(bank) +"' "
            + "and branch='"+sqlLiteral(branch)+"' and ISN="+isn;

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();
            int index = 0;
            while( rs.next() ) {
                Hashtable ht = new Hashtable();
                if( new Integer(rs.getInt("srlno")) != null ){
                    ht.put("srlno",  new Integer(rs.getInt("srlno")));
                }
                else{
                    ht.put("srlno", new Integer(0));
                }
                if(  rs.getString("address1") != null ){
                    ht.put("address1",  rs.getString("address1"));
                }
                else{
                    ht.put("address1","");
                }
                if( rs.getString("address2") != null ){
                    ht.put("address2", rs.getString("address2"));
                }
                else{
                    ht.put("address2","");
                }
                if( rs.getString("address3") != null ){
                    ht.put("address3",rs.getString("address3"));
                }
                else{
                    ht.put("address3","");
                }
                if( rs.getString("city") != null ){
                    ht.put("city",rs.getString("city"));
                }
                else{
                    ht.put("city","");
                }
                if( rs.getString("pincode") != null ){
                    ht.put("pincode",rs.getString("pincode"));
                }
                else{
                    ht.put("pincode","");
                }
                if( rs.getString("statecode") != null ){
                    ht.put("statecode",rs.getString("statecode"));
                }
                else{
                    ht.put("statecode","");
                }
                if( rs.getString("countrycode") != null ){
                    ht.put("countrycode",rs.getString("countrycode"));
                }
                else{
                    ht.put("countrycode","");
                }
                if( rs.getString("addresstype") != null ){
                    ht.put("addresstype", rs.getString("addresstype"));
                }
                else{
                    ht.put("addresstype","");
                }
                // addresses matches the Addresses branch of addAddress, since that comparison
                // ignores case.
                ht.put("TableName",  new String("addresses"));
                result.add(index, ht);
                index = index + 1;
            }


        }
        catch( Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }

    /**
     * Builds a single map with the address type's Description; later rows overwrite earlier ones.
     */
    private Hashtable loadAddressTypes(String bank,String addresstype)
    throws Exception{
        Hashtable result = new Hashtable();
        try {
            String query="select Description from AddressTypes where bank='"+sqlLiteral(bank)
            +"' and Addresstype='"+sqlLiteral(addresstype)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);

            rs.beforeFirst();
            while(rs.next()){
                if( rs.getString("Description") != null ){
                    result.put("Description", rs.getString("Description"));
                }
                else{
                    result.put("Description", "");
                }
                result.put("TableName",  new String("AddressTypes"));
            }
        }
        catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
        return(result);
    }


    //audit trail for addresses
    private void auditAddresses(String bank,String branch,String module,String scheme,
    String accountNo,long accountISN,long customerISN,
    String userID, Hashtable oldRecords, Hashtable newRecords)
    throws Exception{

        // Audits eight address fields, addresstype, address1 to address3, city, statecode,
        // countrycode and pincode, each ignoring case. Every row uses the old record's srlno
        // Integer as its serial.
        bank = sqlLiteral(bank);
        branch = sqlLiteral(branch);
        module = sqlLiteral(module);
        scheme = sqlLiteral(scheme);
        accountNo = sqlLiteral(accountNo);
        userID = sqlLiteral(userID);

        Hashtable htOldDetails = new Hashtable();
        htOldDetails=sqlLiterals(oldRecords);
        Hashtable htNewDetails = new Hashtable();
        htNewDetails=sqlLiterals(newRecords);
        java.util.Date dt = new java.util.Date();
        SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String applicationDate = dtfmt.format(dt);

        String tableName = (String)htOldDetails.get("TableName");
        int SerialNo = 0;
        SerialNo = (((Integer)htOldDetails.get("srlno")).intValue());
        String machineID = null;
        String st ="";
        try {
            InetAddress ia = InetAddress.getLocalHost();
            machineID = ia.getHostAddress();
        } catch(Exception e) {
            throw new Exception(e.getMessage());
        }

        String oldValue = null;
        String newValue = null;
        String columnName = null;
        String strSQL = null;

        if(!((String)htOldDetails.get("addresstype")).equalsIgnoreCase((String)htNewDetails.get("addresstype"))) {
            oldValue = (String)htOldDetails.get("addresstype");
            newValue = (String)htNewDetails.get("addresstype");
            columnName = "addresstype";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("address1")).equalsIgnoreCase((String)htNewDetails.get("address1"))) {
            oldValue = (String)htOldDetails.get("address1");
            newValue = (String)htNewDetails.get("address1");
            columnName = "address1";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("address2")).equalsIgnoreCase((String)htNewDetails.get("address2"))) {
            oldValue = (String)htOldDetails.get("address2");
            newValue = (String)htNewDetails.get("address2");
            columnName = "address2";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("address3")).equalsIgnoreCase((String)htNewDetails.get("address3"))) {
            oldValue = (String)htOldDetails.get("address3");
            newValue = (String)htNewDetails.get("address3");
            columnName = "address3";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("city")).equalsIgnoreCase((String)htNewDetails.get("city"))) {
            oldValue = (String)htOldDetails.get("city");
            newValue = (String)htNewDetails.get("city");
            columnName = "city";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("statecode")).equalsIgnoreCase((String)htNewDetails.get("statecode"))) {
            oldValue = (String)htOldDetails.get("statecode");
            newValue = (String)htNewDetails.get("statecode");
            columnName = "statecode";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("countrycode")).equalsIgnoreCase((String)htNewDetails.get("countrycode"))) {
            oldValue = (String)htOldDetails.get("countrycode");
            newValue = (String)htNewDetails.get("countrycode");
            columnName = "countrycode";

            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","

            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
        if(!((String)htOldDetails.get("pincode")).equalsIgnoreCase((String)htNewDetails.get("pincode"))) {
            oldValue = (String)htOldDetails.get("pincode");
            newValue = (String)htNewDetails.get("pincode");
            columnName = "pincode";
            strSQL = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,AccountISN,Module,Scheme,AccountNo,"
            + "CustomerISN,SerialNo,TableName,ColumnName,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID) "
            + "Values (to_date(to_char(sysdate)),to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),"
            + "'" + bank + "','"
            + branch + "',"
            + accountISN + ",'"
            + module + "','"
            + scheme + "','"
            + accountNo + "',"
            + customerISN + ","
            + SerialNo + ","
            + "'" + tableName + "','"
            + columnName + "','"
            + oldValue + "','"
            + newValue + "',"
            + "'" + userID + "','"
            + applicationDate + "','"
            + machineID + "')";

            getDataCtlr().addNewRecord(strSQL);
        }
    }

    /**
     * Joins the account's documents with the scheme's document setup and the type table, keeping
     * only document codes configured for the account's module and scheme. All three document
     * tables are restricted to the given bank. Values are put without null checks and Hashtable
     * refuses null values, so a NULL in any selected column stops the load with an exception.
     */
    private ArrayList loadAccountDocumentDetails(String bank, long isn )throws Exception{
        ArrayList result = new ArrayList();
        try{
            String query = " select b.documentcode,c.description,a.issuedate,a.receiveddate,a.docno,a.placeofissue,"
            + " a.expirydate from acdocuments a,docsforscheme b,documenttypes c,"
            + "accountmaster where  a.accountisn="+isn+
            " and a.accountisn=accountmaster.accountisn "
            + " and a.documentcode=b.documentcode and b.module=accountmaster.module and b.scheme=accountmaster.scheme"
            + " and b.documentcode=c.documentcode"
            + " and a.bank=b.bank and b.bank=c.bank"
            + " and c.bank='"+sqlLiteral(bank)+"'";
            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag = getValidatorCtlr().valCheckRowSet(rs);
            rs.beforeFirst();
            int index = 0;
            while( rs.next() ){
                Hashtable ht = new Hashtable();
                // Columns are read by position, so these reads must follow the select list: code,
                // description, issue date, received date, number, place and expiry date.
                ht.put("DocumentCode", rs.getString(1));
                ht.put("Description", rs.getString(2));
                ht.put("IssuedDate", rs.getDate(3));
                ht.put("ReceivedDate", rs.getDate(4));
                ht.put("DocNo", rs.getString(5));
                ht.put("PlaceOfIssue", rs.getString(6));
                ht.put("ExpiryDate", rs.getDate(7));
                ht.put("TableName", new String("ACDocuments"));
                result.add(index, ht);
                index = index + 1;
            }
            return result;
        } catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Joins the account's MIS code rows with the main and sub code descriptions, requiring each
     * table's bank to equal USERMASTER.PARENTBANK. As in loadAccountDocumentDetails, values go in
     * without null checks, so a NULL column ends the load.
     */
    private ArrayList loadAccountMisCodes( long accountISN)throws Exception{
        ArrayList result = new ArrayList();
        String MisCode = "";
        String subCode = "";
        String misCodeDescription = "";
        String subCodeDescription = "";
        String query ;
        try{
            query = "SELECT MISCODES.MISCODE,MISCODES.DESCRIPTION,MISSUBCODES.SUBCODE,"
            + "MISSUBCODES.DESCRIPTION FROM MISCODES,MISSUBCODES,ACMISCODES,"
            + "ACCOUNTMASTER,USERMASTER WHERE ACMISCODES.MAINCODE=MISCODES.MISCODE"
            + " AND  ACMISCODES.SUBCODE=MISSUBCODES.SUBCODE "
            + "AND      MISSUBCODES.MISCODE=MISCODES.MISCODE "
            + "AND  ACMISCODES.ACCOUNTISN=ACCOUNTMASTER.ACCOUNTISN "
            + "AND ACMISCODES.ACCOUNTISN="+accountISN
            + "  AND ACMISCODES.BANK=USERMASTER.PARENTBANK AND "
            + "MISCODES.BANK=USERMASTER.PARENTBANK AND  "
            + "  MISSUBCODES.BANK=USERMASTER.PARENTBANK AND "
            + "ACCOUNTMASTER.BANK=USERMASTER.PARENTBANK";

            RowSet rs = getDataCtlr().getRowSet(query);
            boolean flag ;
            // A validator failure is rethrown with its message, and the outer catch rethrows it
            // again with the same text.
            try {
                flag = getValidatorCtlr().valCheckRowSet(rs);
            }
            catch(Exception ee){
                throw new Exception(ee.getMessage());
            }
            int index = 0;
            while( rs.next() ){
                Hashtable ht = new Hashtable();
                MisCode = rs.getString(1);
                misCodeDescription = rs.getString(2);
                subCode = rs.getString(3);
                subCodeDescription = rs.getString(4);
                ht.put("MisCode", MisCode);
                // Callers read the main-code description under this exact key.
                ht.put("DisCodeDescription", misCodeDescription);
                ht.put("SubCode", subCode);
                ht.put("SubCodeDescription", subCodeDescription);
                ht.put("TableName", "acmiscodes");
                result.add(index, ht);
                index = index + 1;
            }
            return result;
        } catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }

    // doubles single quotes so the value can stand inside an SQL string literal
    private static String sqlLiteral(String value) {
        // For example it's becomes it''s. null comes back as null, which string concatenation then
        // writes as the word null.
        if (value == null) {
            return null;
        }
        // The buffer starts at the input length and grows by one character for each quote.
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            sb.append(c);
            if (c == '\'') {
                sb.append('\'');
            }
        }
        return sb.toString();
    }

    // copy of the table with every String value prepared by sqlLiteral
    private static Hashtable sqlLiterals(Hashtable values) {
        // Keys are kept as they are, and non-String values such as Long and Date objects are
        // shared with the original rather than copied. The original table is not modified.
        Hashtable copy = new Hashtable();
        // Each entry is visited once through the key enumeration; order does not matter because
        // the result is another Hashtable.
        for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            Object value = values.get(key);
            copy.put(key, value instanceof String ? sqlLiteral((String) value) : value);
        }
        return copy;
    }

    //--------------------------------------------------------------
    //-----------------------getDataCtlr
    //-------------------------------------------------------------
    private DataCtlr getDataCtlr() throws RemoteException, CreateException{
        // Each call builds a new EJBHomeCache, looks up the home by class name, bean name and the
        // DMServers address, port and server name, and creates a new DataCtlr. The audit methods
        // call this once per inserted row.
        return ((DataCtlrHome) new EJBHomeCache().getHome
        ("dm.ejb.common.DataCtlrHome","DataCtlr", DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME )).create();
    }

    //------------------------------------------------------------------
    //--------------------getvalidator---------------------------------------
    //-----------------------------------------------------------------
    private ValidatorCtlr getValidatorCtlr() throws RemoteException,Exception{
        // Same lookup as getDataCtlr, but for the ValidatorCtlr bean; each loader calls it once
        // before reading its rows.
        return ((ValidatorCtlrHome) new EJBHomeCache().getHome
        ("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME )).create();
    }
}
