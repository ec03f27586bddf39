package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that writes customer addresses, contacts, partner officials and partner audit rows
 * by building SQL text and passing it to dataCtlr. Text values go through sqlText inside single
 * quotes, and numeric values are concatenated directly.
 */
public class AddModCustIdCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    /**
     * Passed to addNewRecord only when inserting contacts.
     */
    private final String noFlag = "N";

    
    
    public boolean addCustomerAddresses(Hashtable addrDet, Hashtable user) throws Exception {

        long lACCOUNTISN = 0;
        String strADDRESS1 = null;
        String strADDRESS2 = null;
        String strADDRESS3 = null;
        String strCITY = null;
        String strPINCODE = null;
        String strACCOUNTNO = null;
        String strCUSTOMERID = null;
        String strADDRESSTYPES = null;
        String strCOUNTRYCODE = null;
        String strSTATECODE = null;
        String strMODULE = null;
        String strPARENTBANK = null;
        String strPARENTBRANCH = null;
        String strScheme = null;
        String strUserCode = null;

        // ISN must be present as a Long, or the cast throws before any SQL runs. It is placed in
        // the SQL unquoted.
        lACCOUNTISN = ((Long) addrDet.get("ISN")).longValue();
        strADDRESS1 = (String) addrDet.get("Address1");
        strADDRESS2 = (String) addrDet.get("Address2");
        strADDRESS3 = (String) addrDet.get("Address3");
        strCITY = (String) addrDet.get("CityName");
        strPINCODE = (String) addrDet.get("PinCode");
        strACCOUNTNO = (String) addrDet.get("AccountNumber");
        strCUSTOMERID = (String) addrDet.get("CustID");
        strADDRESSTYPES = (String) addrDet.get("AddressTypes");

        strCOUNTRYCODE = (String) addrDet.get("CountryCode");
        // This key contains a space, unlike the others. Callers must use State Code exactly, or
        // the state is stored as the text null.
        strSTATECODE = (String) addrDet.get("State Code");
        strPARENTBANK = (String) user.get("ParentBank");
        strPARENTBRANCH = (String) user.get("ParentBranch");
        strMODULE = (String) user.get("Module");

        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");


        try {

            int iSRLNO = 0;
            String strSRLNO = "";

            // The next serial for this ISN is one past the highest existing SrlNo, or 1 when the
            // account has no address rows yet. With serials 1, 2 and 5 present, the new row gets
            // 6. This read must come before the insert, since the insert uses the number it
            // returns.
            String strSQL = "select nvl(max(SrlNo+1),1) from Addresses where ISN =" + lACCOUNTISN;

            RowSet rowset = dataCtlr.getRowSet(strSQL);

            rowset.first();
            iSRLNO = rowset.getInt(1);

            strSQL = "INSERT INTO Addresses (ISN, ADDRESSTYPE, SRLNO, ADDRESS1 ,ADDRESS2, ADDRESS3,CITY,PINCODE,STATECODE,COUNTRYCODE, BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)"
                    + " VALUES (" + lACCOUNTISN + "," + "'" + sqlText(strADDRESSTYPES) + "'," + iSRLNO + "," + "'" + sqlText(strADDRESS1)
                    + "'";
            strSQL = strSQL + "," + "'" + sqlText(strADDRESS2) + "'" + "," + "'" + sqlText(strADDRESS3) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strCITY) + "'," + "'" + sqlText(strPINCODE) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strSTATECODE) + "'," + "'" + sqlText(strCOUNTRYCODE) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strPARENTBANK) + "'," + "'" + sqlText(strPARENTBRANCH) + "'";
            strSQL = strSQL + "," + "'" + sqlText(strMODULE) + "'," + "'" + sqlText(strScheme) + "'," + "'" + sqlText(strACCOUNTNO) + "'," + "'"
                    + sqlText(strCUSTOMERID) + "')";

            dataCtlr.addNewRecord(strSQL);

            return true;

        } catch (Exception exobj) {
            // Only the message of the failure is carried into the EJBException.
            throw new EJBException(exobj.getMessage());
        } finally {

            // Resetting locals here has no effect on the result and does not undo an insert
            // already made.
            lACCOUNTISN = 0;
            strADDRESS1 = null;
            strADDRESS2 = null;
            strADDRESS3 = null;
            strCITY = null;
            strPINCODE = null;
            strACCOUNTNO = null;
            strCUSTOMERID = null;
            strADDRESSTYPES = null;

            strCOUNTRYCODE = null;
            strSTATECODE = null;
            strPARENTBANK = null;
            strPARENTBRANCH = null;
            strMODULE = null;

            strScheme = null;
            strUserCode = null;
        }

    }

    

    /**
     * Any failure, whether no matching ContactTypes row or a database error, is reported only as
     * an invalid contact code naming strContactCode. The original exception is not attached.
     */
    public String chkContactType(String strContactCode, String strBank) throws Exception {
        String strContactDescription = "";
        String strSQLSt = null;
        strSQLSt =
                new StringBuffer().append("Select Description From  ContactTypes  where Bank ='").append(sqlText(strBank)).append(
                        "' and ContactCode= '").append(sqlText(strContactCode)).append("'").toString();
        try {
            RowSet objRowSet = dataCtlr.getRowSet(strSQLSt);
            validatorCtlr.valCheckRowSet(objRowSet);
            objRowSet.first();
            strContactDescription = objRowSet.getString("DESCRIPTION");
        } catch (Exception ex) {
            throw new EJBException(
                    new StringBuffer().append("Not Valid Contact Code - ").append(strContactCode).toString());
        } finally {
            strSQLSt = null;
        }
        return strContactDescription;
    }

    
    /**
     * Removes every contact row for the ISN in one statement. Returns true whenever deleteRecord
     * does not throw, whatever number of rows matched.
     */
    public boolean deleteContactDet(long lngISN) throws Exception {
        dataCtlr.deleteRecord(new StringBuffer().append("delete from Contacts where ISN=").append(lngISN).toString());
        return true;
    }

    

    /**
     * For each DHash in alContactList, builds the two maps addCustomerContacts reads. The ISN,
     * account, customer and user values are shared from objDHContansDet.
     */
    public boolean insertContactDet(ArrayList alContactList, DHash objDHContansDet) throws Exception {
        DHash objDHCont = null;
        String strBank = objDHContansDet.getString("strBank");
        String strBranch = objDHContansDet.getString("strBranch");
        String strModule = objDHContansDet.getString("strModule");
        String strScheme = objDHContansDet.getString("strScheme");
        long lngISN = objDHContansDet.getLong("lngISN");
        String strAccountNo = objDHContansDet.getString("strAccountNo");
        String strCustId = objDHContansDet.getString("strCustId");
        String userCode = objDHContansDet.getString("strUserCode");

        try {
            Hashtable UserDet = null;
            Hashtable ContantsDet = null;
            for (int i = 0; i < alContactList.size(); i++) {
                objDHCont = new DHash();
                objDHCont = (DHash) alContactList.get(i);
                ContantsDet = new Hashtable();
                ContantsDet.put("ISN", new Long(lngISN));
                // List entries supply strContactCode and strContactInfo, and the latter is stored
                // as the contact number.
                ContantsDet.put("ContactCode", objDHCont.get("strContactCode"));
                ContantsDet.put("ContactNo", objDHCont.get("strContactInfo"));
                ContantsDet.put("AccountNumber", strAccountNo);
                ContantsDet.put("CustID", strCustId);
                UserDet = new Hashtable();
                UserDet.put("ParentBank", strBank);
                UserDet.put("ParentBranch", strBranch);
                UserDet.put("Module", strModule);
                UserDet.put("Scheme", strScheme);
                UserDet.put("UserCode", userCode);

                // Each contact is inserted by its own call, which first reads the current highest
                // serial. Contacts in one list therefore get consecutive serials in list order. An
                // empty list inserts nothing and still returns true.
                addCustomerContacts(ContantsDet, UserDet);

            }

            return true;

        }

        finally {
            objDHCont = null;
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            lngISN = 0;
            strAccountNo = null;
            strCustId = null;
            userCode = null;
        }

    }


    public boolean addCustomerContacts(Hashtable contactDet, Hashtable user) throws Exception {
        long lACCOUNTISN = 0;
        String strCONTACTCODE = null;
        String strCONTACTNO = null;
        String strACCOUNTNO = null;
        String strCUSTOMERID = null;
        String strMODULE = null;
        String strPARENTBANK = null;
        String strPARENTBRANCH = null;
        String strScheme = null;
        String strUserCode = null;

        lACCOUNTISN = ((Long) contactDet.get("ISN")).longValue();
        strCONTACTCODE = (String) contactDet.get("ContactCode");
        strCONTACTNO = (String) contactDet.get("ContactNo");
        strACCOUNTNO = (String) contactDet.get("AccountNumber");
        strCUSTOMERID = (String) contactDet.get("CustID");
        strPARENTBANK = (String) user.get("ParentBank");
        strPARENTBRANCH = (String) user.get("ParentBranch");
        strMODULE = (String) user.get("Module");
        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");

        int iSRLNO = 0;
        String strSRLNO = "";
        RowSet rowset = null;
        String strSQL = null;
        try {
            // Contact serials are counted per ISN: one past the highest ContactSrlNo, or 1 for the
            // first contact.
            strSQL = "select nvl(max(ContactSrlNo+1),1) from contacts where ISN=" + lACCOUNTISN;
            rowset = dataCtlr.getRowSet(strSQL);

            rowset.first();
            iSRLNO = rowset.getInt(1);

            strSQL = "INSERT INTO contacts (ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID)"
                    + " VALUES (" + lACCOUNTISN + "," + "'" + sqlText(strCONTACTCODE) + "'," + iSRLNO + "," + "'" + sqlText(strCONTACTNO)
                    + "'";
            strSQL = strSQL + "," + "'" + sqlText(strPARENTBANK) + "'," + "'" + sqlText(strPARENTBRANCH) + "'" + "," + "'" + sqlText(strMODULE)
                    + "'," + "'" + sqlText(strScheme) + "'," + "'" + sqlText(strACCOUNTNO) + "'," + "'" + sqlText(strCUSTOMERID) + "')";
            // Unlike the address insert, this passes noFlag and has no catch. A failure reaches
            // the caller as the original exception, not as an EJBException.
            dataCtlr.addNewRecord(strSQL, noFlag);

            return true;
        }

        finally {
            strCONTACTCODE = null;
            strCONTACTNO = null;
            strACCOUNTNO = null;
            strCUSTOMERID = null;
            strMODULE = null;
            strPARENTBANK = null;
            strPARENTBRANCH = null;
            strScheme = null;
            strUserCode = null;
            strSRLNO = null;
            strSQL = null;
            rowset = null;
        }

    }

    public boolean addPartnerOfficial(Hashtable partnerDet, Hashtable user) throws Exception {
        Hashtable partnerOfficialHashtable = new Hashtable();
        String strPARENTBANK = null;
        String strPARTNERCUSTID = null;

        strPARENTBANK = (String) user.get("ParentBank");

        strPARTNERCUSTID = (String) partnerDet.get("PartnerCustID");

        boolean flag = false;
        try {
            addPartnerOfficialRecord(partnerDet, user);
            return flag;
        } catch (Exception exobj) {
            // Any failure while adding the record is replaced by this fixed message.
            throw new EJBException("Addition Of Partner Official Failed");
        }

    }


    /**
     * Replaces the partner officials of one account with the rows in alDetToDisplay, then
     * optionally writes audit rows. alMModFied is only passed on to insertPartnerAudit.
     */
    public boolean insertPartnerOfficialDet(DHash objDHGenInfDet, ArrayList alDetToDisplay, ArrayList alMModFied)
            throws Exception {
        DHash objDHPOffDet = null;
        String strBank = objDHGenInfDet.getString("strBank");
        String strBranch = objDHGenInfDet.getString("strBranch");
        String strModule = objDHGenInfDet.getString("strModule");
        String strScheme = objDHGenInfDet.getString("strScheme");
        String strAccountNo = objDHGenInfDet.getString("strAccountNo");
        long lngAccountISN = objDHGenInfDet.getLong("lngAccountISN");
        String strCustomerId = objDHGenInfDet.getString("strCustomerId");
        String userCode = objDHGenInfDet.getString("strUserCode");

        Date dtCurrentDate = objDHGenInfDet.getDate("dtCurrentDate");

        boolean bIsModification = false;
        // Audit rows are written only when blnModification is present and true. A missing key
        // writes none.
        if (objDHGenInfDet.containsKey("blnModification"))
            bIsModification = objDHGenInfDet.getBoolean("blnModification");

        try {

            // Existing partner officials are deleted before any insert, so the list passed in
            // replaces what was stored for the account rather than adding to it.
            deletePartnerOfficial(strBank, strBranch, lngAccountISN);

            Hashtable AccountDet = null;
            Hashtable UserDet = null;

            for (int i = 0; i < alDetToDisplay.size(); i++) {
                objDHPOffDet = new DHash();
                objDHPOffDet = (DHash) alDetToDisplay.get(i);
                String strPartnerCustID = null;
                long lngCustISN = 0;
                String strCustName = null;
                String strType = null;
                String strDesignation = null;
                String strOperator = null;
                String strSigncap = null;
                double intWorth = 0;
                Date dtDOB = null;

                strPartnerCustID = objDHPOffDet.getString("strCustomerID");
                lngCustISN = objDHPOffDet.getLong("lngCustISN");
                strCustName = objDHPOffDet.getString("strCustomerName");
                strType = objDHPOffDet.getString("strType");
                strDesignation = objDHPOffDet.getString("strDesignation");
                strOperator = objDHPOffDet.getString("strOperator");
                strSigncap = objDHPOffDet.getString("strSigncap");
                dtDOB = objDHPOffDet.getDate("dtDOB");
                intWorth = objDHPOffDet.getDouble("intWorth");
                SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy");
                // Formatting runs before the placeholder check, so dtDOB must be non-null for
                // every row. Otherwise format throws and the whole call ends in an EJBException.
                String strdate = formDt.format(dtDOB);
                // this placeholder date stands for a missing date of birth
                Date d = new Date(-1900, 0, 0);
                // The placeholder is built with the deprecated Date constructor. equals compares
                // exact milliseconds, so only a dtDOB holding that same local instant counts as
                // missing.
                if (d.equals(dtDOB))
                    strdate = " ";
                UserDet = new Hashtable();
                UserDet.put("ParentBank", strBank);
                UserDet.put("ParentBranch", strBranch);
                UserDet.put("Module", strModule);
                UserDet.put("Scheme", strScheme);
                UserDet.put("UserCode", userCode);

                AccountDet = new Hashtable();
                AccountDet.put("AccountNumber", strAccountNo);
                AccountDet.put("AccountISN", new Long(lngAccountISN));
                AccountDet.put("RType", strType);
                AccountDet.put("Designation", strDesignation);
                AccountDet.put("Name", strCustName);
                AccountDet.put("OperateFlag", strOperator);
                AccountDet.put("SignatureCaptured", strSigncap);
                AccountDet.put("strDateOfBirth", strdate);
                AccountDet.put("PartnerISN", new Long(lngCustISN));
                AccountDet.put("Networth", new Double(intWorth));
                AccountDet.put("PartnerCustID", strPartnerCustID);

                // Rows whose customer ID is empty or only spaces are skipped. A null ID throws
                // here and surfaces as an EJBException.
                if (!strPartnerCustID.trim().equals("")) {
                    insertPartnerOfficial(AccountDet, UserDet);
                }

            }
            // Runs after every official is inserted and is passed the full display list, including
            // rows skipped above for a blank ID.
            if (bIsModification) {
                insertPartnerAudit(objDHGenInfDet, alMModFied, alDetToDisplay);
            }

            return true;
        }

        catch (Exception EX) {
            throw new EJBException(EX.getMessage());
        } finally {
            objDHPOffDet = null;
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strAccountNo = null;
            lngAccountISN = 0;
            userCode = null;

        }
    }


    private boolean insertPartnerOfficial(Hashtable partnerDet, Hashtable user) throws Exception {

        String strBank = null;
        String strBranch = null;
        String strModule = null;
        String strScheme = null;
        String strUserCode = null;
        String strAccountNo = null;
        long lngAccountISN = 0;
        String strType = null;
        String strDesignation = null;
        String strCustName = null;
        String strOperator = null;
        String strSigncap = null;
        String strdate = null;
        int iSrlNo = 0;
        long lngPartnerISN = 0;
        double iNetworth = 0;
        String strPartnerCustID = null;
        int resultCount = 0;
        strBank = (String) user.get("ParentBank");
        strBranch = (String) user.get("ParentBranch");
        strModule = (String) user.get("Module");
        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");

        strAccountNo = (String) partnerDet.get("AccountNumber");
        lngAccountISN = ((Long) partnerDet.get("AccountISN")).longValue();
        strType = (String) partnerDet.get("RType");
        strDesignation = (String) partnerDet.get("Designation");
        strCustName = (String) partnerDet.get("Name");
        strOperator = (String) partnerDet.get("OperateFlag");
        strSigncap = (String) partnerDet.get("SignatureCaptured");
        // The date-of-birth text is trimmed, so the single space used for a missing date is stored
        // as an empty string. A null value throws here.
        strdate = ((String) partnerDet.get("strDateOfBirth")).trim();
        lngPartnerISN = ((Long) partnerDet.get("PartnerISN")).longValue();

        iNetworth = ((Double) partnerDet.get("Networth")).doubleValue();
        strPartnerCustID = (String) partnerDet.get("PartnerCustID");

        // One past the highest SerialNo for this account, or 1 for an account with no officials.
        // The value read here is the one written below.
        String strSql =
                new StringBuffer().append(
                        "select nvl(max(SerialNo+1),1) from PartnersOfficials where AccountISN =").append(
                        lngAccountISN).toString();
        RowSet rowset = dataCtlr.getRowSet(strSql);
        rowset.first();
        iSrlNo = rowset.getInt(1);
        strSql = ("INSERT INTO PartnersOfficials (BANK,BRANCH,MODULE,SCHEME, ACCOUNTNO, ACCOUNTISN,SERIALNO,"
                + "RPRSNTVTYPE,DESIGNATION,NAME,OPERATOR,SIGNATURECAPTURED"
                + ",DATEOFBIRTH,NETWORTH,PARTNERISN,PARTNERCUSTID)" + " VALUES ('" + sqlText(strBank) + "'," + "'" + sqlText(strBranch) + "'"
                + "," + "'" + sqlText(strModule) + "'");
        strSql = strSql + "," + "'" + sqlText(strScheme) + "'" + "," + "'" + sqlText(strAccountNo) + "'" + "," + "'" + lngAccountISN + "'";
        strSql = strSql + "," + iSrlNo + "," + "'" + sqlText(strType) + "'" + "," + "'"
                + sqlText(strDesignation) + "'";
        strSql = strSql + "," + "'" + sqlText(strCustName) + "'" + "," + "'" + sqlText(strOperator) + "'" + "," + "'" + sqlText(strSigncap)
                + "'";
        // Networth and PartnerISN go in unquoted as numbers. The date of birth goes in as text in
        // the dd-MMM-yyyy form produced by the caller.
        strSql = strSql + "," + "'" + sqlText(strdate) + "'" + "," + iNetworth + "," + lngPartnerISN;
        strSql = strSql + "," + "'" + sqlText(strPartnerCustID) + "'" + ")";

        resultCount = dataCtlr.addNewRecord(strSql);

        return true;

    }


    /**
     * Writes nine audittrail rows per official in alDetToDisplay, one per column name, using the
     * account-level values from objDHGenInfDet.
     */
    public boolean insertPatOffDetInAuit(DHash objDHGenInfDet, ArrayList alDetToDisplay) throws Exception {
        DHash objDHPOffDet = null;

        String strBank = objDHGenInfDet.getString("strBank");
        String strBranch = objDHGenInfDet.getString("strBranch");
        String strModule = objDHGenInfDet.getString("strModule");
        String strScheme = objDHGenInfDet.getString("strScheme");
        String strAccountNo = objDHGenInfDet.getString("strAccountNo");
        long lngAccountISN = objDHGenInfDet.getLong("lngAccountISN");

        long lngCustISN = objDHGenInfDet.getLong("lngCustISN");
        String userCode = objDHGenInfDet.getString("strUserCode");
        Date dtCurrentDate = objDHGenInfDet.getDate("dtCurrentDate");

        SimpleDateFormat formDt = new SimpleDateFormat("dd-MMM-yyyy ");
        String strdate = formDt.format(dtCurrentDate);
        Date d = new Date();
        String strtime = new SimpleDateFormat("hh:mm a").format(d);

        // SYSTEMTIME pairs the application date from dtCurrentDate with this server's current
        // clock time. strdate's pattern already ends in a space, so the combined text has two
        // spaces before the time.
        String strSysDateTime = new StringBuffer().append(strdate).append(" ").append(strtime).toString();

        String str = "";
        java.net.InetAddress localMachine = InetAddress.getLocalHost();
        // MACHINEID is the textual IP address of the host running this bean, not of the client.
        String strMachineID = localMachine.getHostAddress();

        Vector vcOldName = new Vector();
        vcOldName.add("PARTNERCUSTID");
        vcOldName.add("PARTNERISN");
        vcOldName.add("NAME");
        vcOldName.add("RPRSNTVTYPE");
        vcOldName.add("DESIGNATION");
        vcOldName.add("OPERATOR");
        vcOldName.add("SIGNATURECAPTURED");
        vcOldName.add("NETWORTH");
        vcOldName.add("DATEOFBIRTH");

        // audit serial numbers start at the number of partner officials
        int iSrlNo = alDetToDisplay.size();

        try {

            for (int i = 0; i < alDetToDisplay.size(); i++) {

                objDHPOffDet = new DHash();
                objDHPOffDet = (DHash) alDetToDisplay.get(i);

                Vector vcNewValue = new Vector();

                String strCustomerID = null;
                strCustomerID = objDHPOffDet.getString("strCustomerID");
                vcNewValue.add(strCustomerID);
                long lngInsCustISN = 0;
                lngInsCustISN = objDHPOffDet.getLong("lngCustISN");
                vcNewValue.add(new Long(lngInsCustISN).toString());

                String strInsCustName = "";
                strInsCustName = objDHPOffDet.getString("strCustomerName");
                vcNewValue.add(strInsCustName);

                String strType = "";
                strType = objDHPOffDet.getString("strType");
                vcNewValue.add(strType);

                String strDesignation = "";
                strDesignation = objDHPOffDet.getString("strDesignation");
                vcNewValue.add(strDesignation);

                String strOperator = "";
                strOperator = objDHPOffDet.getString("strOperator");
                vcNewValue.add(strOperator);

                String strSigncap = "";
                strSigncap = objDHPOffDet.getString("strSigncap");
                vcNewValue.add(strSigncap);

                double intWorth = 0;
                intWorth = objDHPOffDet.getDouble("intWorth");
                vcNewValue.add(new Double(intWorth).toString());

                Date dtDOB = null;
                dtDOB = objDHPOffDet.getDate("dtDOB");
                vcNewValue.add(formDt.format(dtCurrentDate));

                // vcOldName and vcNewValue are matched by position. Values must be added above in
                // exactly the order of the nine column names. A value added to one list but not
                // the other shifts every later column or runs past the names.
                for (int j = 0; j < vcNewValue.size(); j++) {
                    String strColumnName = "";

                    strColumnName = (String) vcOldName.elementAt(j);

                    String strNewValue = "";
                    strNewValue = (String) vcNewValue.elementAt(j);

                    String strSql = "insert into  audittrail ( SYSTEMDATE," + "SYSTEMTIME, " + "BANK," + "BRANCH, "
                            + "MODULE, " + "SCHEME," + "ACCOUNTNO, " + "ACCOUNTISN," + "CUSTOMERISN, " + "SERIALNO, "
                            + "TABLENAME," + "COLUMNNAME," + "OLDVALUE, " + "NEWVALUE," + "OPERATORID, " + "AUTHORISERID, "
                            + "APPLICATIONDATE, " + "MACHINEID)";

                    strSql = strSql + (" values(" + "'" + strdate + "'" + "," + "to_Date('" + strSysDateTime
                            + "','dd-mm-yyyy hh:mi am')" + "," + "'" + sqlText(strBank) + "'" + "," + "'" + sqlText(strBranch) + "'");
                    strSql = strSql + "," + "'" + sqlText(strModule) + "'" + "," + "'" + sqlText(strScheme) + "'" + "," + "'"
                            + sqlText(strAccountNo)
                            + "'" + "," + lngAccountISN;
                    strSql = strSql + "," + lngCustISN + "," + iSrlNo + "," + "'PARTNERSOFFICIALS'" + "," + "'"
                            + strColumnName + "'";
                    // Every row records the fixed text no old value, since these rows describe
                    // newly inserted officials.
                    strSql = strSql + "," + "'no old value'";
                    strSql = strSql + "," + "'" + sqlText(strNewValue) + "'" + "," + "'" + sqlText(userCode) + "'";
                    strSql = strSql + "," + "'" + sqlText(userCode) + "'" + "," + "'" + strdate + "'" + "," + "'" + sqlText(strMachineID)
                            + "'" + ")";

                    int iRowsCrated = dataCtlr.addNewRecord(strSql);
                    // Stops at the first insert that does not report exactly one row and returns
                    // false. Audit rows written before it are not removed here.
                    if (iRowsCrated != 1)
                        return false;

                    // Each audit row takes the next serial. With two officials the list size is 2,
                    // so the 18 rows, nine per official, are numbered 2 through 19.
                    iSrlNo++;
                } // For Vector

            }

            return true;
        }

        finally {
            objDHPOffDet = null;

            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strAccountNo = null;
            lngAccountISN = 0;
            lngCustISN = 0;
            userCode = null;
            strBank = null;
            dtCurrentDate = null;
            formDt = null;
            strdate = null;
            d = null;
            strtime = null;
            strSysDateTime = null;
            str = null;
            localMachine = null;
            strMachineID = null;
            vcOldName = null;
            iSrlNo = 0;
        }
    }


    private boolean addPartnerOfficialRecord(Hashtable paterOfficDet, Hashtable user) throws Exception {
        String strBank = null;
        String strBranch = null;
        String strModule = null;
        String strScheme = null;
        String strUserCode = null;
        String strAccountNo = null;
        long lngAccountISN = 0;
        String strType = null;
        String strDesignation = null;
        String strCustName = null;
        String strOperator = null;
        String strSigncap = null;
        String strdate = null;
        int iSrlNo = 0;
        long lngPartnerISN = 0;
        int iNetworth = 0;
        String strPartnerCustID = null;
        int resultCount = 0;
        String SQL = null;

        strBank = (String) user.get("ParentBank");
        strBranch = (String) user.get("ParentBranch");
        strModule = (String) user.get("Module");
        strScheme = (String) user.get("Scheme");
        strUserCode = (String) user.get("UserCode");

        strAccountNo = (String) paterOfficDet.get("AccountNumber");
        lngAccountISN = ((Long) paterOfficDet.get("AccountISN")).longValue();
        strType = (String) paterOfficDet.get("RType");
        strDesignation = (String) paterOfficDet.get("Designation");
        strCustName = (String) paterOfficDet.get("Name");
        strOperator = (String) paterOfficDet.get("OperateFlag");
        strSigncap = (String) paterOfficDet.get("SignatureCaptured");
        strdate = (String) paterOfficDet.get("strDateOfBirth");
        lngPartnerISN = ((Long) paterOfficDet.get("PartnerISN")).longValue();
        // Networth must be an Integer here, while insertPartnerOfficial reads it as a Double. Any
        // other type fails the cast before any SQL runs.
        iNetworth = ((Integer) paterOfficDet.get("Networth")).intValue();
        strPartnerCustID = (String) paterOfficDet.get("PartnerCustID");

        try {
            // Same serial rule as insertPartnerOfficial: the highest SerialNo for the account plus
            // one, starting at 1.
            SQL =
                    new StringBuffer().append(
                            "select nvl(max(SerialNo+1),1) from PartnersOfficials where AccountISN =").append(
                            lngAccountISN).toString();
            RowSet rowset = dataCtlr.getRowSet(SQL);
            rowset.first();
            iSrlNo = rowset.getInt(1);
            String str = "";
            SQL = ("INSERT INTO PartnersOfficials (BANK,BRANCH,MODULE,SCHEME, ACCOUNTNO, ACCOUNTISN,SERIALNO,"
                    + "RPRSNTVTYPE,DESIGNATION,NAME,OPERATOR,SIGNATURECAPTURED"
                    + ",DATEOFBIRTH,NETWORTH,PARTNERISN,PARTNERCUSTID)" + " VALUES ('" + sqlText(strBank) + "'," + "'" + sqlText(strBranch) + "'"
                    + "," + "'" + sqlText(strModule) + "'");
            SQL = SQL + "," + "'" + sqlText(strScheme) + "'" + "," + "'" + sqlText(strAccountNo) + "'" + "," + "'" + lngAccountISN + "'";
            SQL = SQL + "," + iSrlNo + "," + "'" + sqlText(strType) + "'" + "," + "'"
                    + sqlText(strDesignation)
                    + "'";
            SQL = SQL + "," + "'" + sqlText(strCustName) + "'" + "," + "'" + sqlText(strOperator) + "'" + "," + "'" + sqlText(strSigncap) + "'";
            SQL = SQL + "," + "'" + sqlText(strdate) + "'" + "," + iNetworth + "," + lngPartnerISN;
            SQL = SQL + "," + "'" + sqlText(strPartnerCustID) + "'" + ")";

            resultCount = dataCtlr.addNewRecord(SQL);

            return true;
        } catch (Exception exobj) {
            throw new EJBException(exobj.getMessage());
        } finally {
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strUserCode = null;

            strAccountNo = null;
            lngAccountISN = 0;
            strType = null;
            strDesignation = null;
            strCustName = null;
            strOperator = null;
            strSigncap = null;
            strdate = null;
            iSrlNo = 0;
            lngPartnerISN = 0;
            iNetworth = 0;
            strPartnerCustID = null;
            resultCount = 0;
            SQL = null;
        }
    }

    /**
     * Doubles every single quote so the value cannot close the quoted SQL literal it is placed in,
     * so O'Brien becomes O''Brien. String.valueOf turns a null into the four letters null, so a
     * missing value is stored as that text rather than as SQL NULL.
     */
    private static String sqlText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

}
