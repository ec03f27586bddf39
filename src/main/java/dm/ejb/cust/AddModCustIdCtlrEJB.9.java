package dm.ejb.cust;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for a customer's share holding, dependents and addresses. Each change it makes is
 * followed by audit trail rows.
 */
public class AddModCustIdCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
    public static Class beanClass;


    public boolean modifyCustomerShareHolding(Hashtable oldShareHolding, Hashtable newShareHolding, Hashtable details ) throws Exception {
        AuditTrail auditTrail = new AuditTrail();
        Vector fieldTypes = new Vector();
        Vector fieldValues = new Vector();

        String parentBank = (String)details.get("ParentBank");
        String parentBranch = (String)details.get("ParentBranch");
        String custModule = "";
        String custScheme = "";
        String userCode = (String)details.get("UserCode");
        String custID = (String)details.get("CustID");
        // These unboxings and the two share counts below run outside the try block. A missing ISN
        // or NoOfShares throws NullPointerException directly instead of the EJBException below,
        // and a value of another boxed type throws ClassCastException.
        long custISN = (Long)details.get("ISN");
        String applicationDate = (String)details.get("ApplicationDate");

        String newShareHolderType = (String)newShareHolding.get("ShareHolderType");
        String newShareHolderNo = (String)newShareHolding.get("ShareHolderNo");
        String newAppliedDate = (String)newShareHolding.get("AppliedDate");
        int newNoOfShares = (Integer)newShareHolding.get("NoOfShares");

        String oldShareHolderType = (String)oldShareHolding.get("ShareHolderType");
        String oldShareHolderNo = (String)oldShareHolding.get("ShareHolderNo");
        String oldAppliedDate = (String)oldShareHolding.get("AppliedDate");
        int oldNoOfShares = (Integer)oldShareHolding.get("NoOfShares");

        // Taken once so every audit row written by this call carries the same date and time.
        java.sql.Date sysDate = DateUtil.getSysDate();
        Timestamp sysTime = DateUtil.getTimestamp(sysDate);
        try {
            // Each type pairs with the value at the same index below. Both vectors must be built
            // in the same order and hold eleven entries each.
            fieldTypes.addElement("String");
            fieldTypes.addElement("String");
            fieldTypes.addElement("Date");
            fieldTypes.addElement("Long");
            fieldTypes.addElement("String");
            fieldTypes.addElement("String");
            fieldTypes.addElement("Date");
            fieldTypes.addElement("Long");
            fieldTypes.addElement("String");
            fieldTypes.addElement("String");
            fieldTypes.addElement("Long");
            fieldValues.addElement(newShareHolderType);
            fieldValues.addElement(newShareHolderNo);
            // Applied dates are text in the dd-MMM-yyyy pattern: a two-digit day, a three-letter
            // month and a four-digit year.
            fieldValues.addElement(DateUtil.parseSqlDate(newAppliedDate,"dd-MMM-yyyy"));
            fieldValues.addElement(new Long(newNoOfShares));
            fieldValues.addElement(oldShareHolderType);
            fieldValues.addElement(oldShareHolderNo);
            fieldValues.addElement(DateUtil.parseSqlDate(oldAppliedDate,"dd-MMM-yyyy"));
            fieldValues.addElement(new Long(oldNoOfShares));
            fieldValues.addElement(custID);
            fieldValues.addElement(parentBank);
            fieldValues.addElement(new Long(custISN));

            // statement 10215: the new values, then the old values and the customer as keys
            if (dataCtlr.updateRecord(10215, fieldTypes, fieldValues) != 1) {
                // Any count other than exactly one updated row reports failure, and no audit rows
                // are written.
                return false;
            }
            SimpleDateFormat dDtPrint = new SimpleDateFormat("dd-MMM-yyyy ");
            String dString = dDtPrint.format(new java.util.Date());
            String timeString = "";
            String machineAddress = InetAddress.getLocalHost().getHostAddress();
            // An audit row is written only for a field whose value changed. The same AuditTrail
            // instance is reused across these blocks, so each block sets every field rather than
            // relying on the one before. A null new value makes equals throw, which the catch
            // below turns into the EJBException.
            if (!newShareHolderType.equals(oldShareHolderType)) {
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("ShareHolderType");
                auditTrail.setOldValue(oldShareHolderType);
                auditTrail.setNewValue(newShareHolderType);
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
            if (!newShareHolderNo.equals(oldShareHolderNo)) {
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("ShareHolderNo");
                auditTrail.setOldValue(oldShareHolderNo);
                auditTrail.setNewValue(newShareHolderNo);
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
            if (!newAppliedDate.equals(oldAppliedDate)) {
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("AppliedDate");
                auditTrail.setOldValue(oldAppliedDate);
                auditTrail.setNewValue(newAppliedDate);
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
            if (newNoOfShares != oldNoOfShares){
                auditTrail.setSystemDate(sysDate);
                auditTrail.setSystemTime(sysTime);
                auditTrail.setBank(parentBank);
                auditTrail.setBranch(parentBranch);
                auditTrail.setModule(custModule);
                auditTrail.setScheme(custScheme);
                auditTrail.setCustIsn(custISN);
                auditTrail.setSerialNo(0L);
                auditTrail.setColumnTableName("CustShareHolding");
                auditTrail.setColumnName("NoOfShares");
                auditTrail.setOldValue(Integer.toString(oldNoOfShares));
                auditTrail.setNewValue(Integer.toString(newNoOfShares));
                auditTrail.setOperatorId(userCode);
                auditTrail.setApplicationDate(DateUtil.parseSqlDate(applicationDate, "dd-MMM-yyyy"));
                auditTrail.setMachineId(machineAddress);
                if ( getDataMgr().insertPO(auditTrail) != 1) {
                    return false;
                }
            }
        } catch (Exception exe) {
            // Every failure surfaces with this fixed message, including a null field compared with
            // equals above, and the original exception is not attached.
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER SHARE HOLDING");
        }
        return true;
    }

    /**
     * Returns one flat Vector with five entries per dependent row: Bank, CustomerId, DependentDOB
     * as a java.sql.Date, DependentName and Relation. Entries 5k to 5k+4 belong to row k, counting
     * from zero.
     */
    public Vector getDependentDet(String Acc, String BankId, long ISN) throws Exception {
        String sqlStart = "Select Bank,CustomerId,DependentDOB,DependentName,Relation from ",
                sqlEnd = "";
        Object Rs = null;
        Vector custInfo = new Vector();
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;
        try {
            String custSQL = " CustDependents where CUSTOMERISN =";

            custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "'";
            sqlEnd = custSQL;
            String strSQL = sqlStart + sqlEnd;
            Rs = dataCtlr.getRowSet(strSQL);
            int rsValid = 0;
            try{
                    validatorCtlr.valCheckRowSet((RowSet)Rs);
                }catch (Exception e){
                    // Replaces whatever the check threw with this message. The outer catch then
                    // rethrows it with the message text kept.
                    throw new EJBException("No Customer Dependent Details Exeist For Entered Customer");
                }
            ((RowSet) Rs).beforeFirst();
            // The rewind above makes the loop start at the first row, wherever the check left the
            // cursor.
            while (((RowSet) Rs).next()) {
                for (int i = 1; i <= 5; i++) {
                    // Column 3 is DependentDOB, the only column read as a date.
                    if (i == 3) {
                        custInfo.addElement(((RowSet) Rs).getDate(i));
                    } else {
                        custInfo.addElement(((RowSet) Rs).getString(i));
                    }
                }
            }
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return custInfo;
    }
        /**
         * Same query as getDependentDet with SRLNO added as column 2, so DependentDOB is column 4
         * here. The RowSet is returned rewound to before its first row.
         */
        public RowSet getDependentDetNew(String Acc, String BankId, long ISN) throws Exception {
        String sqlStart = "Select Bank,SRLNO,CustomerId,DependentDOB,DependentName,Relation from ",
                sqlEnd = "";
        Object Rs = null;
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;
        try {
            String custSQL = " CustDependents where CUSTOMERISN =";

            custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "'";
            sqlEnd = custSQL;
            String strSQL = sqlStart + sqlEnd;
            Rs = dataCtlr.getRowSet(strSQL);
            int rsValid = 0;
            try{
                    validatorCtlr.valCheckRowSet((RowSet)Rs);
                }catch (Exception e){
                    throw new EJBException("No Customer Dependent Details Exeist For Entered Customer");
                }

            ((RowSet) Rs).beforeFirst();
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return (RowSet) Rs;
    }
    /**
     * Inserts a dependent with the next per-customer serial number, then one audit row whose
     * column is all and whose old value is fixed text. Returns false when either insert does not
     * report exactly one row, and any exception becomes an EJBException with a fixed message.
     */
    public boolean addDependentDet(Hashtable DependentDet, Hashtable Flds) throws Exception {
        String sqlStart = " Insert into ",
                sqlEnd = "",
                sqlNext = "";
        int retVal = 1;
        String parentBank = (String) Flds.get("ParentBank"),
                parentBranch = (String) Flds.get("ParentBranch"),
                custModule = "",
                custScheme = "",
                userCode = (String) Flds.get("UserCode"),
                custID = (String) Flds.get("CustID");
        long custISN = (Long) Flds.get("ISN");
        String dependentName = (String) DependentDet.get("DependentName");
        String dependentRelation = (String) DependentDet.get("DependentRelatioship");
        String dependentDOB = (String) DependentDet.get("DependentDOB");
        String applicationDate = (String) DependentDet.get("AppliedDate");
        String transDetail;
        int sqlSrlAutNo = 0;
        try {
            sqlStart = sqlStart + " custdependents";
            // next serial number of the customer's dependents
            String strSqlSrlAut = "select nvl(max(SrlNo+1),1) from  custdependents where CustomerISN =";
            // The numbering is per customer, not global. A customer with dependents numbered 1 to
            // 3 gets 4, and one with none gets 1 through nvl.
            strSqlSrlAut = strSqlSrlAut + custISN;
            sqlNext = strSqlSrlAut;
            Object Rs = dataCtlr.getRowSet(sqlNext);
            ((RowSet) Rs).first();


            sqlSrlAutNo = ((RowSet)Rs).getInt(1);

            sqlEnd = "(CUSTOMERISN,DEPENDENTDOB, DEPENDENTNAME,RELATION, BANK,CUSTOMERID,SRLNO)";
            sqlEnd = sqlEnd + " values";
            sqlEnd = sqlEnd + " (" + custISN;
            // The date of birth goes in as quoted text, leaving its conversion to the database.
            sqlEnd = sqlEnd + ",'" + escapeLiteral(dependentDOB) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(dependentName) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(dependentRelation) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(custID) + "'";
            sqlEnd = sqlEnd + "," + sqlSrlAutNo + ")";
            // NEWVALUE keeps every inserted value in one string, ordered ISN, serial, date of
            // birth, name, relation, bank, customer id. This is not the column order of the insert
            // above.
            transDetail = "New Value (" + custISN + "," + sqlSrlAutNo + "," + dependentDOB + "," + dependentName + "," + dependentRelation + "," + parentBank + "," + custID + ")";
            String strSQL = sqlStart + sqlEnd;
            retVal = dataCtlr.addNewRecord(strSQL);
            if (retVal != 1) {
                return false;
            }

            String timeStr = "";
            SimpleDateFormat dPrint = new SimpleDateFormat("dd-MMM-yyyy ");
            String dateStr = dPrint.format(new java.util.Date());
            InetAddress address = InetAddress.getLocalHost();
            String machineId = address.getHostAddress();
            sqlStart = "";
            sqlStart = "insert into  audittrail ";
            sqlEnd = "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
            sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
            sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
            sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
            sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID) ";
            sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
            // SYSTEMTIME is taken from the database clock, while SYSTEMDATE above comes from this
            // server's clock.
            sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
            sqlEnd = sqlEnd + ",'" + custModule + "'";
            sqlEnd = sqlEnd + ",'" + custScheme + "'";
            sqlEnd = sqlEnd + ",null";
            sqlEnd = sqlEnd + ",null";
            sqlEnd = sqlEnd + "," + custISN;
            sqlEnd = sqlEnd + ",0" ;
            sqlEnd = sqlEnd + ",'CustDependents'";
            sqlEnd = sqlEnd + ",'all'";
            sqlEnd = sqlEnd + ",'No old Value'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(transDetail) + "'";
            sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
            // Concatenating a Java null yields the bare word null, which the database reads as SQL
            // NULL, so AUTHORISERID is left empty.
            sqlEnd = sqlEnd + "," + null;
            sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
            sqlEnd = sqlEnd + ",'" + machineId + "')";
            strSQL = sqlStart + sqlEnd;
            retVal = dataCtlr.addNewRecord(strSQL);
            if (retVal == 1)
                return true;
            return false;
        } catch (Exception ex) {
            throw new EJBException("Addtion For New Customer Dependent Fails");
        }
    }

    /**
     * Updates one dependent and writes an audit row for each changed field, in the order date of
     * birth, name, relation. Returns true without any audit row when nothing changed.
     */
    public boolean modifyDependentDet(Hashtable oldDependentDet, Hashtable newDependentDet, Hashtable Flds) throws Exception {
        String sqlStart = "Update ",
                sqlEnd = "",
                sqlNext = "";

        int retVal = 0;

        String parentBank = (String) Flds.get("ParentBank"),
                parentBranch = (String) Flds.get("ParentBranch"),
                custModule = "",
                custScheme = "",
                userCode = (String) Flds.get("UserCode"),
                custID = (String) Flds.get("CustID");
        long custISN = (Long) Flds.get("ISN");
        String applicationDate = (String) Flds.get("ApplicationDate");

        String newDependentName = (String) newDependentDet.get("DependentName");
        String newDependentRelation = (String) newDependentDet.get("DependentRelatioship");
        String newDependentDOB = (String) newDependentDet.get("DependentDOB");

        String oldDependentName = (String) oldDependentDet.get("DependentName");
        String oldDependentRelation = (String) oldDependentDet.get("DependentRelatioship");
        String oldDependentDOB = (String) oldDependentDet.get("DependentDOB");
     Object Rs = null;

        try {
            sqlStart = sqlStart + " custdependents set";
            sqlStart += " DEPENDENTDOB ='" + escapeLiteral(newDependentDOB) + "'";
            sqlStart += ",DEPENDENTNAME='" + escapeLiteral(newDependentName)+ "'";
            sqlStart += ", RELATION= '" + escapeLiteral(newDependentRelation) + "'" ;

            // The row is found by its old date of birth, name and relation plus customer id, bank
            // and ISN. The key holds no serial number, so identical dependents are all updated
            // together. Only zero matched rows counts as failure; several are accepted.
            sqlEnd = " where  DEPENDENTDOB ='" + escapeLiteral(oldDependentDOB) + "'";
            sqlEnd += " and DEPENDENTNAME='" + escapeLiteral(oldDependentName)+"'" ;
            sqlEnd += "and RELATION ='" + escapeLiteral(oldDependentRelation) + "'";
            sqlEnd += "and CUSTOMERID ='" + escapeLiteral(custID) + "'";
            sqlEnd += " and Bank ='" + escapeLiteral(parentBank) + "'";
            sqlEnd += " and CustomerISN =" + custISN;
            String strSQL = sqlStart + sqlEnd;
            retVal = dataCtlr.updateRecord(strSQL);
            if (retVal == 0) {

                return false;
            }
            // next audit trail serial number
            Rs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
            ((RowSet)Rs).first();
            // One serial number, the highest in the whole audit table plus one, is shared by every
            // audit row this call writes, so a maximum of 41 gives 42 to each row. On an empty
            // table max returns NULL, which getLong reads as 0.
            long serialNo = ((RowSet)Rs).getLong(1);
            String timeStr = "";
            SimpleDateFormat dPrint = new SimpleDateFormat("dd-MMM-yyyy ");
            String dateStr = dPrint.format(new java.util.Date());
            InetAddress address = InetAddress.getLocalHost();
            String machineId = address.getHostAddress();
            if (!newDependentDOB.equals(oldDependentDOB)) {
                sqlStart = "";
                sqlStart = "insert into  audittrail";
                sqlEnd = "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
                sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
                sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
                sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
                sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID)";
                sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
                sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";

                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
                sqlEnd = sqlEnd + ",'" + custModule + "'";
                sqlEnd = sqlEnd + ",'" + custScheme + "'";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + "," + custISN;
                sqlEnd = sqlEnd + "," + serialNo;
                sqlEnd = sqlEnd + ",'CustDependents'";
                sqlEnd = sqlEnd + ",'DependentDoB'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(oldDependentDOB) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(newDependentDOB) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
                sqlEnd = sqlEnd + ",'" + machineId + "')";
                strSQL = sqlStart + sqlEnd;
                retVal = dataCtlr.addNewRecord(strSQL);
                if (retVal != 1) {
                    return false;
                }
            }
            if (!newDependentName.equals(oldDependentName)){
                sqlStart = "";
                sqlStart = "insert into  audittrail ";
                sqlEnd = "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
                sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
                sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
                sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
                sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID)";
                sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
                sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
                sqlEnd = sqlEnd + ",'" + custModule + "'";
                sqlEnd = sqlEnd + ",'" + custScheme + "'";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + ",null";
                sqlEnd = sqlEnd + "," + custISN;
                sqlEnd = sqlEnd + "," + serialNo;
                sqlEnd = sqlEnd + ",'CustDependents'";
                sqlEnd = sqlEnd + ",'DependentName'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(oldDependentName) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(newDependentName) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
                sqlEnd = sqlEnd + ",'" + machineId + "')";
                strSQL = sqlStart + sqlEnd;
                retVal = dataCtlr.addNewRecord(strSQL);
                if (retVal != 1) {
                    return false;
                }
            }

            // This check must stay last because it returns directly. Any audit step placed after
            // it would be skipped whenever the relation changed.
            if (!newDependentRelation.equals(oldDependentRelation)){
                sqlStart = "";
                sqlStart = "insert into  audittrail ";
                sqlEnd = "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH";
                sqlEnd = sqlEnd + ", MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN";
                sqlEnd = sqlEnd + ",CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME";
                sqlEnd = sqlEnd + ",OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID";
                sqlEnd = sqlEnd + ", APPLICATIONDATE, MACHINEID) ";
                sqlEnd = sqlEnd + " values(" + "'" + dateStr + "'";
                sqlEnd = sqlEnd + ",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBank) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(parentBranch) + "'";
                sqlEnd = sqlEnd + ",'" + custModule + "'";
                sqlEnd = sqlEnd + ",'" + custScheme + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + "," + custISN;
                sqlEnd = sqlEnd + "," + serialNo;
                sqlEnd = sqlEnd + ",'CustDependents'";
                sqlEnd = sqlEnd + ",'Relation'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(oldDependentRelation) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(newDependentRelation) + "'";
                sqlEnd = sqlEnd + ",'" + escapeLiteral(userCode) + "'";
                sqlEnd = sqlEnd + "," + null;
                sqlEnd = sqlEnd + ",'" + escapeLiteral(applicationDate) + "'";
                sqlEnd = sqlEnd + ",'" + machineId + "')";
                strSQL = sqlStart + sqlEnd;
                retVal = dataCtlr.addNewRecord(strSQL);
                if (retVal == 1)
                    return true;
                return false;
            }
        } catch (Exception Ex) {
            throw new EJBException(Ex.getMessage());
        }
        return true;
    }

    /**
     * Returns a flat Vector of the first 16 columns of each matching Addresses row as strings. The
     * order follows the table's column order because the query selects *. No match throws
     * EJBException, and database errors pass through unwrapped.
     */
    public Vector getAddressInfo(String Acc, String BankId, String BranchId, long ISN)
            throws Exception {
        String sqlStart = "Select ",
                sqlEnd = "";
        Object Rs = null;
        Vector custInfo = new Vector();

        String custSQL = "* from  Addresses where ISN =";
        custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "' and Branch ='" + escapeLiteral(BranchId) + "'";
        sqlEnd = custSQL;
        String strSQL = sqlStart + sqlEnd;
        Rs = dataCtlr.getRowSet(strSQL);
        // Probing with next moves the cursor onto the first row, so the rewind below is needed or
        // the loop would skip that row.
        if ( Rs != null && !((RowSet)Rs).next() ) {
            throw new EJBException("No Address Details Exists For Entered Customer");
        }
        ((RowSet) Rs).beforeFirst();
        while (((RowSet) Rs).next()) {
            for (int i = 1; i <= 16; i++) {
                custInfo.addElement(((RowSet) Rs).getString(i));
            }
        }
        return custInfo;
    }
        /**
         * Narrows the address lookup to one account by module, scheme and account number. The
         * RowSet is returned rewound to before its first row.
         */
        public RowSet getAccountAddressInfo(String BankId, String BranchId, long ISN,String Module,String Scheme,String AccountNo)
            throws Exception {
        String sqlStart = "Select ",
                sqlEnd = "";
        Object Rs = null;
        Vector custInfo = new Vector();
        int rsValid=0;
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;
        String custSQL = "* from  Addresses where ISN =";
        custSQL = custSQL + ISN + " and Bank ='" + escapeLiteral(BankId) + "' and branch='"+escapeLiteral(BranchId)+"' and module='"+escapeLiteral(Module)+"' and scheme='"+escapeLiteral(Scheme)+"' and accountno='"+escapeLiteral(AccountNo)+"'";
        sqlEnd = custSQL;
        String strSQL = sqlStart + sqlEnd;
        Rs = dataCtlr.getRowSet(strSQL);
        try{
                validatorCtlr.valCheckRowSet((RowSet)Rs);
            }catch (Exception e){
                throw new EJBException("No Address Details Exeist For Entered Customer");
            }


        ((RowSet) Rs).beforeFirst();
        return (RowSet) Rs;
    }
    /**
     * Matches on ISN alone, without bank or branch, and Acc appears only in the not-found message.
     * Unlike the other getters, the cursor is returned where the check left it, not rewound.
     */
    public RowSet getAddressInfoNew(String Acc, String BankId, String BranchId, long ISN)
            throws Exception {
        String sqlStart = "Select ",
                sqlEnd = "";
        Object Rs = null;
        final int SQL_GET = 1;
        int whichOperation = SQL_GET;
        int retVal = 0;

        try {
            String custSQL = "* from  Addresses where ISN =";
            custSQL = custSQL + ISN;
            sqlEnd = custSQL;
            String strSQL = sqlStart + sqlEnd;
            Rs = dataCtlr.getRowSet(strSQL);
            try{
                    validatorCtlr.valCheckRowSet((RowSet)Rs);

                }catch (Exception e){
                    throw new EJBException("No Address Info Available For Entered Customer - "+Acc );
                }

        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }
        return (RowSet) Rs;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, so a'b becomes
     * a''b. A null comes back as null, and string concatenation then writes the four letters null
     * between the quotes, so the column gets that text rather than SQL NULL.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
