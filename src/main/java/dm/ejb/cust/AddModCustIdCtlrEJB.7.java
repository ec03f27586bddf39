package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that adds and modifies a customer's assets and loan-availed records. Each change is
 * also written as one or more audittrail rows.
 */
public class AddModCustIdCtlrEJB implements SessionBean {
  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;

  /**
   * The old values act as the row key: all four old columns plus customer ISN and bank must match.
   * Only an update count of exactly 1 leads on to the audit rows; any other count returns false
   * and writes no audit rows.
   */
  public boolean modifyCustomerAssets(Hashtable oldAsset, Hashtable newAsset, Hashtable
                                      sessionDetailsDT) throws Exception {
    // These reads run before the try block, so a missing key or a wrong type (ISN must be a Long,
    // SrlNo an Integer) surfaces as NullPointerException or ClassCastException, not as the
    // EJBException below.
    String parentBank = sqlLiteral( (String) sessionDetailsDT.get("ParentBank"));
    String parentBranch = sqlLiteral( (String) sessionDetailsDT.get("ParentBranch"));
    String emptyStr1 = "";
    String emptyStr2 = "";
    String userCode = sqlLiteral( (String) sessionDetailsDT.get("UserCode"));
    String custID = (String) sessionDetailsDT.get("CustID");
    long customerIsn = ( (Long) sessionDetailsDT.get("ISN")).longValue();
    String applicationDate = sqlLiteral( (String) sessionDetailsDT.get("ApplicationDate"));
    String strAssetCode = sqlLiteral( (String) oldAsset.get("AssetCode"));
    int strSrlNo = ( (Integer) oldAsset.get("SrlNo")).intValue();
    double dblAssetValue = ( (Double) oldAsset.get("ASSETVALUE")).doubleValue();
    int intYrOfPurchase = ( (Integer) oldAsset.get("YROFPURCHASE")).intValue();
    String strNewAssetCode = sqlLiteral( (String) newAsset.get("AssetCode"));
    int strNewSrlNo = ( (Integer) newAsset.get("SrlNo")).intValue();
    double dblNewAssetValue = ( (Double) newAsset.get("ASSETVALUE")).doubleValue();
    int intNewYrOfPurchase = ( (Integer) newAsset.get("YROFPURCHASE")).intValue();
    String SQLStr;
    try {
      SQLStr =
          "Update CustomerAssets set " +
          "ASSETCODE ='" + strNewAssetCode + "'" +
          ", SRLNO= " + strNewSrlNo + "" +
          ", ASSETVALUE= " + dblNewAssetValue + "" +
          ", YROFPURCHASE= " + intNewYrOfPurchase + "" +
          " where ASSETCODE='" + strAssetCode + "' and SRLNO =" +
          strSrlNo + " and ASSETVALUE=" + dblAssetValue + " and YROFPURCHASE =" +
          intYrOfPurchase + " and CUSTOMERISN='" + customerIsn +
          "' and Bank ='" + parentBank + "'";
      if (dataCtlr.updateRecord(SQLStr) == 1) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. MMM uses the
        // default locale's month abbreviation, and the pattern ends in a space that is stored with
        // the date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String systemDate = dateFormat.format(new Date());
        String systemTime = "";
        // MACHINEID is this server's own address. A host lookup failure throws and is reported as
        // the EJBException below.
        InetAddress inetAddress = InetAddress.getLocalHost();
        String machineID = inetAddress.getHostAddress();
        // One audit-trail row for each column that changed
        if (!strNewAssetCode.equalsIgnoreCase(strAssetCode)) {
          // SYSTEMTIME is taken from the database clock, keeping its time of day, while SYSTEMDATE
          // comes from the application server clock below. SERIALNO is always written as 0 in
          // these rows.
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','AssetCode','" + strAssetCode +
                   "'";
          SQLStr = SQLStr +
                   ",'" +
                   strNewAssetCode + "','" + userCode + "'," + null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (strNewSrlNo != strSrlNo) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','SrlNo'," + strSrlNo;
          SQLStr = SQLStr + "," +
                   strNewSrlNo + ",'" + userCode + "'," +
                   null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        // The doubles are compared exactly. They are written into SQL by Double.toString, so
        // 10,000,000 appears as 1.0E7 in both this audit row and the update above.
        if (dblAssetValue != dblNewAssetValue) {
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)" +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','AssetValue',"
              + dblAssetValue;
          SQLStr = SQLStr + "," +
                   dblNewAssetValue + ",'" + userCode + "'," +
                   null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (intNewYrOfPurchase != intYrOfPurchase) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
                   customerIsn +
                   ",0,'CustomerAssets','YrOfPurchase',"
              + intYrOfPurchase;
          SQLStr = SQLStr + ","
              + intNewYrOfPurchase + ",'" + userCode + "',"
              + null;
          SQLStr = SQLStr +
                   ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        return true;
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO MODIFY NEW CUSTOMER ASSETS");
    }
  }

  /**
   * Returns the description from the first matching ASSETCODES row, or null when the validator
   * rejects the row set. Any other failure becomes an EJBException carrying the original message.
   */
  public String chkAssetCode(String assetCode, String bank) throws Exception {
    String emptyStr1 = "";
    String emptyStr2 = "";
    Object o = null;
    String SQLStr;
    String assetDesc;
    int count = 0;
    try {
      SQLStr =
          "Select ASSETDESCRIPTION From  ASSETCODES  where  ASSETCODE= '" +
          sqlLiteral(assetCode) +
          "'and Bank = '" + sqlLiteral(bank) + "'";
      RowSet rowCheck = dataCtlr.getRowSet(SQLStr);
      try {
        // A rejection here is turned into a null result rather than an error.
        validatorCtlr.valCheckRowSet(rowCheck);
      }
      catch (Exception e) {
        return null;
      }
      rowCheck.first();
      assetDesc = rowCheck.getString("ASSETDESCRIPTION");
      return assetDesc;
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * Returns all CUSTLOANAVAILED rows for the customer in that bank. When the validator rejects
   * them, the inner message is thrown and then rewrapped by the outer catch, so callers see the
   * same text.
   */
  public RowSet getLoanAvailedInfo(String parentBank, long customerISN) throws
      Exception {
    Object o = null;
    String emptyStr1 = "";
    String SQLStr;
    int intCounter = 0;
    try {
      SQLStr =
          " Select * from CUSTLOANAVAILED " +
          " where CUSTOMERISN =" + customerISN + " and Bank ='" + sqlLiteral(parentBank) +
          "'";
      RowSet rs = dataCtlr.getRowSet(SQLStr);
      try {
        validatorCtlr.valCheckRowSet(rs);
      }
      catch (Exception e) {
        throw new EJBException("No LoanAvailed Details Exist For " +
                               " Entered Customer");
      }
      return rs;
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
  }

  /**
   * Inserts one loan-availed row, then one audit row for it. Returns true only if both inserts
   * report exactly one row.
   */
  public boolean addCustLoanAvailed(Hashtable LoanAvailedDt, Hashtable
                                   sessionDetailsDT) throws Exception {
    Object o = null;
    String parentBank = sqlLiteral( (String) sessionDetailsDT.get("ParentBank"));
    String parentBranch = sqlLiteral( (String) sessionDetailsDT.get("ParentBranch"));
    String emptyStr1 = "";
    String emptyStr2 = "";
    String userCode = sqlLiteral( (String) sessionDetailsDT.get("UserCode"));
    String custID = (String) sessionDetailsDT.get("CustID");
    long customerIsn = ( (Long) sessionDetailsDT.get("ISN")).longValue();
    // This method reads the application date from the strAppliedDate key; the modify methods read
    // ApplicationDate.
    String applicationDate = sqlLiteral( (String) sessionDetailsDT.get(
        "strAppliedDate"));
    String strLoanCode = sqlLiteral( (String) LoanAvailedDt.get("LoanCode"));
    String strLoanBank = sqlLiteral( (String) LoanAvailedDt.get("LoanBank"));
    String strLoanBranch = sqlLiteral( (String) LoanAvailedDt.get("LoanBranch"));
    int intLoanPeriodMonths = ( (Integer) LoanAvailedDt.get(
        "LoanPeriodMonths")).intValue();
    int intLoanExpiryYear = ( (Integer) LoanAvailedDt.get("LoanExpiryYear")).
        intValue();
    String SQLStr;
    try {
      String New = "";
      SQLStr = "INSERT INTO CUSTLOANAVAILED " +
          "(BANK, CUSTOMERISN, LOANBANK, LOANBRANCH, LOANCODE, LOANPERIODMONTHS, LOANEXPIRYYEAR)"
          +
          " VALUES ('" + parentBank + "'," + customerIsn + "," +
          "'" + strLoanBank + "','" + strLoanBranch + "','" +
          strLoanCode + "'," + intLoanPeriodMonths + "," +
          intLoanExpiryYear +
          ")";
      // NEWVALUE summary of the inserted row, built from the already quote-doubled values in
      // column order, e.g. New VALUES (B1,42,LB,BR,LC,12,...).
      New = "New VALUES (" + parentBank + "," + customerIsn + "," +
          strLoanBank + "," +
          strLoanBranch +
          "," + strLoanCode + "," +
          intLoanPeriodMonths + "," + intLoanExpiryYear + ")";
      if (dataCtlr.addNewRecord(SQLStr) == 1) {
        SQLStr = "select max(SERIALNO+1) from audittrail";
        RowSet rs1 = dataCtlr.getRowSet(SQLStr);
        rs1.first();
        long intSrlNo = rs1.getLong(1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String systemDate = dateFormat.format(new Date());
        String systemTime = "";
        InetAddress inetAddress = InetAddress.getLocalHost();
        String machineID = inetAddress.getHostAddress();
        SQLStr =
            "insert into  audittrail " +
            "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
            "ACCOUNTNO, " +
            "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
            "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)" +
            " values('" + systemDate +
            "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
            "'" +
            parentBank + "','" + parentBranch + "','" + emptyStr1 + "','" +
            emptyStr2 + "'," + null + "," + null + ",";
        SQLStr = SQLStr + "" +
            customerIsn +
            ",0,'CUSTLOANAVAILED','all'," +
            "'no old value'";
        // An insert has no prior state, so OLDVALUE is the fixed text 'no old value' and
        // COLUMNNAME is 'all'.
        SQLStr = SQLStr + ",'" + New + "','" +
            userCode + "'," + null;
        SQLStr = SQLStr + ",'" + applicationDate + "','" + machineID + "')";
        if (dataCtlr.addNewRecord(SQLStr) == 1) {
          return true;
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO ADD NEW CUSTOMER Loan Availed");
    }
  }

  /**
   * Old values act as the row key, together with the customer ISN and bank; new values replace
   * them. The audit rows follow the same rules as modifyCustomerAssets.
   */
  public boolean modifyCustomerLoanAvailed(Hashtable oldLoanAvailedDT,
                                           Hashtable newLoanAvailedDT,
                                           Hashtable
                                           sessionDetailsDT) throws Exception {
    String parentBank = sqlLiteral( (String) sessionDetailsDT.get("ParentBank"));
    String parentBranch = sqlLiteral( (String) sessionDetailsDT.get("ParentBranch"));
    String emptyStr1 = "";
    String emptyStr2 = "";
    String userCode = sqlLiteral( (String) sessionDetailsDT.get("UserCode"));
    String custID = (String) sessionDetailsDT.get("CustID");
    long customerIsn = ( (Long) sessionDetailsDT.get("ISN")).longValue();
    String applicationDate = sqlLiteral( (String) sessionDetailsDT.get("ApplicationDate"));
    String OldstrLoanCodeOld = sqlLiteral( (String) oldLoanAvailedDT.get("LoanCode"));
    String OldstrLoanBankOld = sqlLiteral( (String) oldLoanAvailedDT.get("LoanBank"));
    String OldstrLoanBranchOld = sqlLiteral( (String) oldLoanAvailedDT.get("LoanBranch"));
    int OldintLoanPeriodMonthsOld = ( (Integer) oldLoanAvailedDT.get(
        "LoanPeriodMonths")).intValue();
    int OldintLoanExpiryYear = ( (Integer) oldLoanAvailedDT.get(
        "LoanExpiryYear")).intValue();
    String strLoanCode = sqlLiteral( (String) newLoanAvailedDT.get("LoanCode"));
    String strLoanBank = sqlLiteral( (String) newLoanAvailedDT.get("LoanBank"));
    String strLoanBranch = sqlLiteral( (String) newLoanAvailedDT.get("LoanBranch"));
    int intLoanPeriodMonths = ( (Integer) newLoanAvailedDT.get(
        "LoanPeriodMonths")).intValue();
    int intLoanExpirYear = ( (Integer) newLoanAvailedDT.get("LoanExpiryYear")).
        intValue();
    String SQLStr;
    try {
      SQLStr = "Update CustomerAssets set " +
          "LOANBANK='" + strLoanBank + "'" +
          ", LOANBRANCH= '" + strLoanBranch + "'" +
          ", LOANCODE= '" + strLoanCode + "'" +
          ", LOANPERIODMONTHS= " + intLoanPeriodMonths + "" +
          ", LOANEXPIRYYEAR=" + intLoanExpirYear +
          " where LOANBANK='" + OldstrLoanBankOld + "'" +
          " and LOANBRANCH ='" + OldstrLoanBranchOld + "'" +
          " and LOANCODE='" +
          OldstrLoanCodeOld + "'";
      SQLStr = SQLStr + " and LOANPERIODMONTHS=" + OldintLoanPeriodMonthsOld +
          " and LOANEXPIRYYEAR =" + OldintLoanExpiryYear;
      SQLStr = SQLStr + " and CUSTOMERISN=" + customerIsn +
          " and Bank ='" +
          parentBank + "'";
      // Only exactly one updated row leads on to the audit rows; any other count returns false.
      if (dataCtlr.updateRecord(SQLStr) == 1) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy ");
        String systemDate = dateFormat.format(new Date());
        String systemTime = "";
        InetAddress inetAddress = InetAddress.getLocalHost();
        String machineID = inetAddress.getHostAddress();
        // One audit-trail row for each column that changed
        if (!strLoanCode.equalsIgnoreCase(OldstrLoanCodeOld)) {
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          // COLUMNNAME values are fixed strings written exactly as given here; anything reading
          // the audit trail must match them as written.
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','strLoanCodeOld','" +
              OldstrLoanCodeOld + "'";
          SQLStr = SQLStr + ",'" + strLoanCode +
              "','" + userCode + "'," + null;
          SQLStr = SQLStr + ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (!OldstrLoanBankOld.equalsIgnoreCase(strLoanBank)) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','LoanBank','" +
              OldstrLoanBankOld + "'";
          SQLStr = SQLStr +
              ",'" + strLoanBank + "','" + userCode + "'," +
              null;
          SQLStr = SQLStr +
              ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (!OldstrLoanBranchOld.equalsIgnoreCase(strLoanBranch)) {
          SQLStr =
              "insert into  audittrail " +
              "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','LoanBranch','" +
              OldstrLoanBranchOld + "'";
          SQLStr = SQLStr +
              ",'" + strLoanBranch + "','" + userCode + "'," +
              null;
          SQLStr = SQLStr +
              ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        if (OldintLoanPeriodMonthsOld != intLoanPeriodMonths) {
          SQLStr =
              "insert into  audittrail " +
              "(SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
              "ACCOUNTNO, " +
              "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
              "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)" +
              " values('" + systemDate +
              "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
              "'" +
              parentBank + "','" + parentBranch + "','" + emptyStr1 +
              "','" +
              emptyStr2 + "'," + null + "," + null + ",";
          SQLStr = SQLStr + "" +
              customerIsn +
              ",0,'CustomerLoanAvailed','LoanPeriodMonthsOld',"
              + OldintLoanPeriodMonthsOld;
          SQLStr = SQLStr + "," +
              intLoanPeriodMonths + ",'" + userCode + "'," +
              null;
          SQLStr = SQLStr +
              ",'" + applicationDate + "','" + machineID + "')";
          if (dataCtlr.addNewRecord(SQLStr) != 1) {
            return false;
          }
        }
        // Reaching the insert below means the expiry year changed; an unchanged year returns true
        // here with no further audit row.
        if (intLoanExpirYear == OldintLoanExpiryYear) {
          return true;
        }
        SQLStr =
            "insert into  audittrail " +
            "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME," +
            "ACCOUNTNO, " +
            "ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME," +
            "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) " +
            " values('" + systemDate +
            "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')," +
            "'" +
            parentBank + "','" + parentBranch + "','" + emptyStr1 + "','" +
            emptyStr2 + "'," + null + "," + null + ",";
        SQLStr = SQLStr + "" +
            customerIsn +
            ",0,'CustomerLoanAvailed','LoanExpiryYear',"
            + OldintLoanExpiryYear;
        SQLStr = SQLStr + ","
            + intLoanExpirYear + ",'" + userCode + "',"
            + null;
        SQLStr = SQLStr + ",'" + applicationDate + "','" + machineID + "')";
        if (dataCtlr.addNewRecord(SQLStr) == 1) {
          return true;
        }
        else {
          return false;
        }
      }
      else {
        return false;
      }
    }
    catch (Exception e) {
      throw new EJBException("FAIL TO MODIFY NEW CUSTOMER LOAN AVAILED");
    }
  }

  /**
   * Doubles each single quote so the value stays inside a quoted SQL literal: it's becomes it''s.
   * Null comes back as null.
   */
  private static String sqlLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  public static Class beanClass;

}
