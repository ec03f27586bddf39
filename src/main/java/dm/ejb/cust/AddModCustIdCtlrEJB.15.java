package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr = null;
    private ValidatorCtlr validatorCtlr = null;

    public static Class beanClass;

    /**
     * Returns the joint holders of an account, one Hashtable per joint holder.
     * @returns ArrayList
     */
    public ArrayList getJointHolderDetails(String bank, String branch, long accountISN) throws Exception {
        String strDtExpiry = "";
        RowSet rs = null;
        ArrayList arrayList = new ArrayList();

        try {
            // Only the string arguments are quoted and escaped; accountISN is a long and goes in
            // as a bare number.
            String strQry = "Select * from JointHolders where Bank='" + sqlText(bank) + "'" + "and Branch ='" + sqlText(branch) + "'" + "and AccountISN=" + accountISN + "";

            rs = dataCtlr.getRowSet(strQry);

            try {
                // Any failure of the check becomes "Datamate:- Record not found"; the outer catch
                // wraps it again, keeping only that message.
                validatorCtlr.valCheckRowSet(rs);
            } catch (Exception e) {
                throw new EJBException("Datamate:- Record not found");
            }
            // Rewinds so the loop starts at the first row wherever the check left the cursor.
            rs.beforeFirst();

            while (rs.next()) {
                Hashtable htb = new Hashtable();
                htb.put("strBank", rs.getString("BANK"));
                htb.put("strBranch", rs.getString("BRANCH"));
                htb.put("strModule", rs.getString("MODULE"));
                htb.put("strScheme", rs.getString("SCHEME"));
                htb.put("strAccountNo", rs.getString("ACCOUNTNO"));
                // getLong returns 0 for a NULL column, so missing numeric values appear as 0L
                // rather than failing.
                htb.put("lngAccountISN", new Long(rs.getLong("ACCOUNTISN")));
                htb.put("lngJntHldrSrlNo", new Long(rs.getLong("JOINTHOLDERSRLNO")));
                htb.put("strJntHldrCustId", (rs.getString("JOINTHLDRCUSTID")));
                htb.put("lngJntHldrCUSTIsN", new Long(rs.getLong("JOINTHLDRCUSTIsN")));
                // Hashtable rejects null values, so a NULL in any string or date column throws
                // NullPointerException, which the outer catch rethrows as an EJBException.
                htb.put("strOperateFlg", (rs.getString("OPERATEFLAG")));
                htb.put("dtEntry", (rs.getDate("DATEOFENTRY")));

                htb.put("strSigCap", (rs.getString("SIGNATURECAPTURED")));
                htb.put("strGrdName", (rs.getString("USERID")));
                htb.put("strRlnWithMinor", (rs.getString("OFFICERID")));
                htb.put("strMinor", (rs.getString("MINOR")));
                htb.put("dtDob", (rs.getDate("MINORDOB")));

                htb.put("strRlnWithMinor", (rs.getString("RELATIONWITHGUARDIAN")));
                htb.put("strGrdName", (rs.getString("GUARDIANNAME")));
                htb.put("strGuardian", new Long(rs.getLong("GUARDIANISN")));
                // These two lookups run once per joint holder, so each row costs two extra calls.
                htb.put("strGuardCustId", getCustomerId(bank, rs.getLong("GUARDIANISN")));
                htb.put("strJntHldrName", getCustomerName(bank, rs.getString("JOINTHLDRCUSTID")));
                arrayList.add(htb);
            }
        } catch (Exception e) {
            System.out.println("------------insidejoint0------");
            throw new EJBException(e.getMessage());
        }
        return arrayList;
    }

    /**
     * @function :- Writes audit trail records for the introducer columns
     * added to the AccountMaster table
     * @arg1 :- htbIntroducer an param of the type of Hashtable which consist of
     * the Introducer details,
     * @arg2 :- htbCustomerDetails which consist the others details
     */
    public void addIntroducerDetails(Hashtable htbIntroducer, Hashtable htbCustomerDetails) throws Exception {
        RowSet rs = null;

        String bankTmp = null;
        String branchTmp = null;
        String moduleTmp = null;
        String schemeTmp = null;
        String accountNoTmp = null;
        String userCodeTmp = null;
        String custIDTmp = null;
        long custISNTmp = 0;
        String introducerBranch = null;
        String introducerModule = null;
        String introducerScheme = null;

        String introducerAcNo = null;
        long introducerISN = 0;
        String introducerName = null;

        bankTmp = sqlText((String) htbCustomerDetails.get("strBank"));
        branchTmp = sqlText((String) htbCustomerDetails.get("strBranch"));
        moduleTmp = sqlText((String) htbCustomerDetails.get("strModule"));
        schemeTmp = sqlText((String) htbCustomerDetails.get("strScheme"));
        accountNoTmp = sqlText((String) htbCustomerDetails.get("strAccountNo"));
        userCodeTmp = sqlText((String) htbCustomerDetails.get("UserCode"));
        custIDTmp = (String) htbCustomerDetails.get("CustID");
        // Unboxing throws NullPointerException when CustISN is absent; nothing has been inserted
        // at this point.
        custISNTmp = (Long) htbCustomerDetails.get("CustISN");

        introducerBranch = sqlText((String) htbIntroducer.get("IntroducerBranch"));
        introducerModule = sqlText((String) htbIntroducer.get("IntroducerModule"));
        introducerScheme = sqlText((String) htbIntroducer.get("IntroducerScheme"));

        introducerAcNo = sqlText((String) htbIntroducer.get("IntroducerAcNo"));
        // Unboxing the Long throws NullPointerException when IntroducerISN is absent, before any
        // audit row is written.
        introducerISN = (Long) htbIntroducer.get("IntroducerISN");
        introducerName = sqlText((String) htbIntroducer.get("IntroducerName"));

        rs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
        rs.first();
        long serialNo = rs.getLong(1);

        // The month abbreviation follows the JVM default locale, and the pattern ends with a space
        // that is carried into SYSTEMDATE and APPLICATIONDATE.
        SimpleDateFormat formatterdate = new SimpleDateFormat("dd-MMM-yyyy ");
        Date currentDate = new Date();
        String systemDate = formatterdate.format(currentDate);
        String systemTime = "";

        // This is the address of the host running the bean, not the caller's; an
        // UnknownHostException here propagates before any insert.
        java.net.InetAddress ina = java.net.InetAddress.getLocalHost();
        String machineID = ina.getHostAddress();

        String tableName = "AccountMaster";
        String columnName = "";
        String oldValue = "";
        String newValue = "";
        String operatorID = userCodeTmp;
        String authoriserID = null;
        String applicationDate = null;

        columnName = "IntroducerBranch";
        // If a key is missing, sqlText returns null and "" + null gives the text "null", so the
        // row stores the string 'null' and not SQL NULL.
        newValue = "" + introducerBranch + "";

        // SYSTEMTIME is taken from the database clock and keeps only the time of day, while
        // SYSTEMDATE comes from the JVM clock, so the two can fall on different days near
        // midnight.
        String sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        // Every row is logged with OLDVALUE 'ADDED' and SERIALNO 0; the column and value lists
        // must stay at 17 entries each and in matching order.
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        // Concatenating null writes the bare word null into the SQL, so AUTHORISERID is stored as
        // SQL NULL rather than as text.
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        // Each of the six inserts is a separate addNewRecord call, so a failure here stops the
        // later columns but leaves earlier rows in place.
        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerModule";
        newValue = "" + introducerModule + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerScheme";
        newValue = "" + introducerScheme + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerAcNo";
        newValue = "" + introducerAcNo + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerISN";
        newValue = "" + introducerISN + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

        columnName = "IntroducerName";
        newValue = "" + introducerName + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + bankTmp + "','" + branchTmp + "'";
        sqlqry += ",'" + moduleTmp + "','" + schemeTmp + "','" + accountNoTmp + "'";
        sqlqry += "," + custISNTmp + ",0,'" + tableName + "','" + columnName + "','ADDED'";
        sqlqry += ",'" + newValue + "','" + userCodeTmp + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);
    }

    /* Writes audit trail records for the old and new operate flag and signature captured values of a joint holder */
    public void modifyJntHldrAudit(Hashtable htbJnt, Hashtable htbJnt1, Hashtable htbstrCustId) throws Exception {
        RowSet rs = null;

        String strBank = sqlText((String) htbstrCustId.get("strBank"));
        String strBranch = sqlText((String) htbstrCustId.get("strBranch"));
        String strModule = sqlText((String) htbstrCustId.get("strModule"));
        String strScheme = sqlText((String) htbstrCustId.get("strScheme"));
        String strAccountNo = sqlText((String) htbstrCustId.get("strAccountNo"));
        String userCode = sqlText((String) htbstrCustId.get("UserCode"));
        String custID = (String) htbstrCustId.get("CustID");
        // Unboxing throws NullPointerException when CustISN is absent, before any audit row is
        // written.
        long custISN = (Long) htbstrCustId.get("CustISN");

        String operateflagOld = sqlText((String) htbJnt.get("OperateFlagOld"));
        String SignatureCapturedOld = sqlText((String) htbJnt.get("SignatureCapturedOld"));

        String operateflagNew = sqlText((String) htbJnt1.get("OperateFlagNew"));
        String SignatureCapturedNew = sqlText((String) htbJnt1.get("SignatureCapturedNew"));

        rs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
        rs.first();
        long serialNo = rs.getLong(1);

        SimpleDateFormat formatterdate = new SimpleDateFormat("dd-MMM-yyyy ");
        Date currentDate = new Date();
        String systemDate = formatterdate.format(currentDate);
        String systemTime = "";

        java.net.InetAddress ina = java.net.InetAddress.getLocalHost();
        String machineID = ina.getHostAddress();

        String tableName = "JointHolders";
        String columnName = "";
        String oldValue = "";
        String newValue = "";
        String operatorID = null;
        String authoriserID = null;
        String applicationDate = null;

        columnName = "OperateFlag";
        newValue = "" + operateflagNew + "";
        // A missing old or new key yields the text "null", stored as the string 'null'.
        oldValue = "" + operateflagOld + "";

        String sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + strBank + "','" + strBranch + "'";
        sqlqry += ",'" + strModule + "','" + strScheme + "','" + strAccountNo + "'";
        sqlqry += "," + custISN + ",0,'" + tableName + "','" + columnName + "','" + oldValue + "'";
        sqlqry += ",'" + newValue + "','" + userCode + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        // The OperateFlag row is written before the SignatureCaptured row; if this insert fails,
        // the second row is not written.
        dataCtlr.addNewRecord(sqlqry);

        columnName = "SignatureCaptured";
        newValue = "" + SignatureCapturedNew + "";
        oldValue = "" + SignatureCapturedOld + "";

        sqlqry = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
                + " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, "
                + "NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) values('"
                + systemDate + "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'" + strBank + "','" + strBranch + "'";
        sqlqry += ",'" + strModule + "','" + strScheme + "','" + strAccountNo + "'";
        sqlqry += "," + custISN + ",0,'" + tableName + "','" + columnName + "','" + oldValue + "'";
        sqlqry += ",'" + newValue + "','" + userCode + "'," + null;
        sqlqry += ",'" + systemDate + "','" + machineID + "')";

        dataCtlr.addNewRecord(sqlqry);

    }

    /** Reads the introducer and limit details of an account from AccountMaster
     * @arg1 :- String bank
     * @arg2 :- String branch
     * @arg3 :- long accountISN
     * @returns  RowSet with the selected AccountMaster columns
     */
    public RowSet getIntroducerInfo(String bank, String branch, long accountISN) throws Exception {
        ArrayList arrayList = new ArrayList();
        RowSet rs = null;

        String strQry = "Select LimitCode,SubLimitCode,Nominee,JointHolders,SaviFixApplicable,Category,"
                + "IntroducerBranch "
                + ",IntroducerModule "
                + ",IntroducerScheme "
                + ",IntroducerAcNo "
                + ",IntroducerISN "
                + ",IntroducerName,LimitSanctionDate,SanctionLetter,GracePeriodDocs,"
                + "Period,MoratoriumPeriod,LimitSanctioned,IntPayRepayMode,ReviewDate,MarginPC,"
                + "proprietor,interestrate,PrncplAmtLocal,instlmntamtlcl,UnitOfPeriod,tdpaymentmode"
                + " from AccountMaster where Bank ='" + sqlText(bank) + "' and AccountISN =" + accountISN + " and Branch ='" + sqlText(branch) + "'";

        rs = dataCtlr.getRowSet(strQry);
        try {
            // Any failure of the check becomes the fixed message below, and the original cause is
            // dropped.
            validatorCtlr.valCheckRowSet(rs);
        } catch (Exception e) {
            throw new Exception("No Introducer Details Exist For Entered Account ");
        }
        // The RowSet is returned without being rewound, so callers position the cursor themselves.
        return rs;
    }

    /* Doubles single quotes so the value stays inside an SQL string literal */
    private static String sqlText(String value) {
        // For example, it's becomes it''s; null passes through unchanged, so callers still see
        // null.
        return value == null ? null : value.replace("'", "''");
    }
}
