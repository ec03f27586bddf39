package dm.ejb.cust;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

public class AddModCustIdCtlrEJB
    implements SessionBean
{

    private DataCtlr dataCtlr;

    public boolean modifyCustomerLoanAvailed(Map oldv, Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("ApplicationDate");
        String oldLoanCode = (String)oldv.get("LoanCode");
        String oldLoanBank = (String)oldv.get("LoanBank");
        String oldLoanBranch = (String)oldv.get("LoanBranch");
        int oldLoanPeriodMonths = ((Integer)oldv.get("LoanPeriodMonths")).intValue();
        int oldLoanExpiryYear = ((Integer)oldv.get("LoanExpiryYear")).intValue();
        String newLoanCode = (String)newv.get("LoanCode");
        String newLoanBank = (String)newv.get("LoanBank");
        String newLoanBranch = (String)newv.get("LoanBranch");
        int newLoanPeriodMonths = ((Integer)newv.get("LoanPeriodMonths")).intValue();
        int newLoanExpiryYear = ((Integer)newv.get("LoanExpiryYear")).intValue();
        double newLoanOutStandingBalance = ((Double)newv.get("LoanOutStandingBalance")).doubleValue();
        java.util.Date parsedDate = (java.util.Date)newv.get("LoanDate");
        SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String newLoanDate = dtFormat.format(parsedDate);
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            // single quotes are doubled so text values stay inside their SQL literals
            String statement = "Update CUSTLOANAVAILED set LOANDATE = '" + newLoanDate + "'" + ", " + " LOANOUTSTANDBAL = " + newLoanOutStandingBalance + " ," + " LOANBANK='" + String.valueOf(newLoanBank).replace("'", "''") + "', " + "LOANBRANCH= '" + String.valueOf(newLoanBranch).replace("'", "''") + "', " + "LOANCODE= '" + String.valueOf(newLoanCode).replace("'", "''") + "', " + "LOANPERIODMONTHS= " + newLoanPeriodMonths + ", " + "LOANEXPIRYYEAR=" + newLoanExpiryYear;
            String remStatement = statement + " where LOANBANK='" + String.valueOf(oldLoanBank).replace("'", "''") + "' and LOANBRANCH ='" + String.valueOf(oldLoanBranch).replace("'", "''") + "' and LOANCODE='" + String.valueOf(oldLoanCode).replace("'", "''") + "'";
            remStatement = remStatement + " and LOANPERIODMONTHS=" + oldLoanPeriodMonths + " and LOANEXPIRYYEAR =" + oldLoanExpiryYear;
            statement = remStatement + " and CUSTOMERISN=" + userCustIsn + " and Bank ='" + String.valueOf(bank).replace("'", "''") + "'";
            int strErr = dataCtlr.updateRecord(statement);
            if(strErr != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            if(!newLoanCode.equalsIgnoreCase(oldLoanCode))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("strLoanCodeOld");
                auditPo.setOldValue(oldLoanCode);
                auditPo.setNewValue(newLoanCode);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!newLoanBank.equalsIgnoreCase(oldLoanBank))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("LoanBank");
                auditPo.setOldValue(oldLoanBank);
                auditPo.setNewValue(newLoanBank);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!newLoanBranch.equalsIgnoreCase(oldLoanBranch))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("LoanBranch");
                auditPo.setOldValue(oldLoanBranch);
                auditPo.setNewValue(newLoanBranch);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(oldLoanPeriodMonths != newLoanPeriodMonths)
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setColumnTableName("CustomerLoanAvailed");
                auditPo.setColumnName("LoanPeriodMonthsOld");
                auditPo.setOldValue(String.valueOf(oldLoanPeriodMonths));
                auditPo.setNewValue(String.valueOf(newLoanPeriodMonths));
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(newLoanExpiryYear == oldLoanExpiryYear)
                return true;
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setColumnTableName("CustomerLoanAvailed");
            auditPo.setColumnName("LoanExpiryYear");
            auditPo.setOldValue(String.valueOf(oldLoanExpiryYear));
            auditPo.setNewValue(String.valueOf(newLoanExpiryYear));
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("M");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN AVAILED");
        }
    }

    public boolean addCustLoanInt(Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        Vector m_pIDataAtrb = new Vector();
        Vector m_pIDataAtrbval = new Vector();
        Object m_pIData = null;
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("strAppliedDate");
        String loanCode = (String)newv.get("LoanCode");
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            String str = "";
            String str1 = "New VALUES (" + userCustIsn + "," + loanCode + ")";
            m_pIDataAtrb.add("Long");
            m_pIDataAtrb.add("String");
            m_pIDataAtrbval.add(new Long(userCustIsn));
            m_pIDataAtrbval.add(loanCode);
            int i = dataCtlr.addNewRecord(10265, m_pIDataAtrb, m_pIDataAtrbval);
            if(i != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setColumnTableName("CUSTLOANINTENDED");
            auditPo.setColumnName("all");
            auditPo.setOldValue("no old value");
            auditPo.setNewValue(str1);
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("A");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO ADD NEW CUSTOMER LOAN INTENDED");
        }
    }

    public boolean modifyCustomerLoanInt(Map oldv, Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("ApplicationDate");
        String oldLoanCode = (String)oldv.get("LoanCode");
        String newLoanCode = (String)newv.get("LoanCode");
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            // single quotes are doubled so text values stay inside their SQL literals
            String statement = "Update CUSTLOANINTENDED set LOANCODE= '" + String.valueOf(newLoanCode).replace("'", "''") + "' where LOANCODE='" + String.valueOf(oldLoanCode).replace("'", "''") + "'" + " and CUSTOMERISN=" + userCustIsn;
            int strErr = dataCtlr.updateRecord(statement);
            if(strErr != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            if(newLoanCode.equalsIgnoreCase(oldLoanCode))
                return true;
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setColumnTableName("CustomerLoanIntended");
            auditPo.setColumnName("LoanCode");
            auditPo.setOldValue(oldLoanCode);
            auditPo.setNewValue(newLoanCode);
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("M");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN INTENDED");
        }
    }

    public boolean modifyCustOtherBank(Map oldv, Map newv, Map bv)
        throws Exception
    {
        AuditTrail auditPo = new AuditTrail();
        String bank = (String)bv.get("ParentBank");
        String branch = (String)bv.get("ParentBranch");
        String module = "";
        String scheme = "";
        String userCode = (String)bv.get("UserCode");
        String userCustId = (String)bv.get("CustID");
        long userCustIsn = ((Long)bv.get("ISN")).longValue();
        String appDate = (String)bv.get("ApplicationDate");
        String oldTypeOfBank = (String)oldv.get("TYPEOFBANK");
        String oldTypeOfAc = (String)oldv.get("TYPEOFAC");
        String oldOtherNotes = (String)oldv.get("OTHERNOTES");
        String oldBank = (String)oldv.get("OthBank");
        String newTypeOfBank = (String)newv.get("TYPEOFBANK");
        String newTypeOfAc = (String)newv.get("TYPEOFAC");
        String newOtherNotes = (String)newv.get("OTHERNOTES");
        String strSerialNo = (String)newv.get("SrNo");
        String newBank = (String)newv.get("OthBank");
        java.sql.Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);
        try
        {
            // single quotes are doubled so text values stay inside their SQL literals
            String statement = "Update CUSTOTHBANKAC set TYPEOFBANK= '" + String.valueOf(newTypeOfBank).replace("'", "''") + "', " + "TYPEOFAC='" + String.valueOf(newTypeOfAc).replace("'", "''") + "', " + "OTHERNOTES='" + String.valueOf(newOtherNotes).replace("'", "''") + "' , " + "BANK='" + String.valueOf(newBank).replace("'", "''") + "'  " + "where TYPEOFBANK='" + String.valueOf(oldTypeOfBank).replace("'", "''") + "'" + " and TYPEOFAC='" + String.valueOf(oldTypeOfAc).replace("'", "''") + "' " + "and OTHERNOTES='" + String.valueOf(oldOtherNotes).replace("'", "''") + "' " + "and BANK='" + String.valueOf(oldBank).replace("'", "''") + "'" + " and CUSTOMERID='" + String.valueOf(userCustId).replace("'", "''") + "'" + " and CUSTOMERISN=" + userCustIsn + " and srlno = " + Long.parseLong(strSerialNo);
            int strErr = dataCtlr.updateRecord(statement);
            if(strErr != 1)
                return false;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
            java.util.Date d = new java.util.Date();
            String dt = sdf.format(d);
            String tim = "";
            InetAddress address = InetAddress.getLocalHost();
            String ipAddr = address.getHostAddress();
            if(!oldTypeOfBank.equalsIgnoreCase(newTypeOfBank))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setSerialNo(Long.parseLong(strSerialNo));
                auditPo.setColumnTableName("CUSTOTHBANKAC");
                auditPo.setColumnName("TypeOfBank");
                auditPo.setOldValue(oldTypeOfBank);
                auditPo.setNewValue(newTypeOfBank);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!oldBank.equalsIgnoreCase(newBank))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setSerialNo(Long.parseLong(strSerialNo));
                auditPo.setColumnTableName("CUSTOTHBANKAC");
                auditPo.setColumnName("Bank");
                auditPo.setOldValue(oldBank);
                auditPo.setNewValue(newBank);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(!oldTypeOfAc.equalsIgnoreCase(newTypeOfAc))
            {
                auditPo.setSystemDate(systemDate);
                auditPo.setSystemTime(systemTime);
                auditPo.setBank(bank);
                auditPo.setBranch(branch);
                auditPo.setModule(module);
                auditPo.setScheme(scheme);
                auditPo.setCustIsn(userCustIsn);
                auditPo.setSerialNo(Long.parseLong(strSerialNo));
                auditPo.setColumnTableName("CUSTOTHBANKAC");
                auditPo.setColumnName("TYPEOFAC");
                auditPo.setOldValue(oldTypeOfAc);
                auditPo.setNewValue(newTypeOfAc);
                auditPo.setOperatorId(userCode);
                auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
                auditPo.setMachineId(ipAddr);
                auditPo.setChangeIndicator("M");
                int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
                if(siAuditTrailStatus != 1)
                    return false;
            }
            if(newOtherNotes.equalsIgnoreCase(oldOtherNotes))
                return true;
            auditPo.setSystemDate(systemDate);
            auditPo.setSystemTime(systemTime);
            auditPo.setBank(bank);
            auditPo.setBranch(branch);
            auditPo.setModule(module);
            auditPo.setScheme(scheme);
            auditPo.setCustIsn(userCustIsn);
            auditPo.setSerialNo(Long.parseLong(strSerialNo));
            auditPo.setColumnTableName("CUSTOTHBANKAC");
            auditPo.setColumnName("OTHERNOTES");
            auditPo.setOldValue(oldOtherNotes);
            auditPo.setNewValue(newOtherNotes);
            auditPo.setOperatorId(userCode);
            auditPo.setApplicationDate(DateUtil.parseSqlDate(appDate, "dd-MMM-yyyy"));
            auditPo.setMachineId(ipAddr);
            auditPo.setChangeIndicator("M");
            int siAuditTrailStatus = getDataMgr().insertPO(auditPo);
            return siAuditTrailStatus == 1;
        }
        catch(Exception ex)
        {
            throw new EJBException("FAIL TO MODIFY NEW CUSTOMER OTHER NOTES");
        }
    }

}
