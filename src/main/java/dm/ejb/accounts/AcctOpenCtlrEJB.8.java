package dm.ejb.accounts;

import dm.common.DMObject;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Each business method creates a DataCtlr from the cached home on every call and keeps nothing
 * between calls. For that reason the lifecycle methods below have nothing to do.
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {
  public static Class beanClass;

  /**
   *method for extracting the details of new accounts created for information entry.
   */
  public java.util.ArrayList getAcOpDetEntry(Hashtable htAccdetails,
                                             boolean boolIsFromXrefOpen) throws
      Exception {
    String strBank = "", strBranch = "";
    String strCustomerId = "", strSql = "";
    long lngAccountIsn = 0;
    String strValueDetailsEntered = "N";
    ArrayList arList = new ArrayList();
    //
    strBank = (String) htAccdetails.get("strBank");
    strBranch = (String) htAccdetails.get("strBranch");
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      /**
       * separate searches for boolIsFromXrefOpen TRUE/FALSE
       * boolIsFromXrefOpen==FALSE ---> search by the CustomerId from the Hashtable.
       */
      if (boolIsFromXrefOpen == false) {
        strCustomerId = (String) htAccdetails.get("strCustomerId");
        strSql =
            "Select  * from AccountsNew where CUSTOMERID='" +
            escapeSql(strCustomerId) +
            "' and  DetailsEntered='" +
            strValueDetailsEntered + "'" + "and Bank= '" + escapeSql(strBank) + "'" +
            "and Branch= '" + escapeSql(strBranch) + "'";
      } //end of if
      else {
        /**
         * Get the AccountISN and open recordset for this account independent
         * of CustomerId.
         */
        lngAccountIsn = ( (Long) htAccdetails.get("lngAccountISN")).longValue();
        strSql =
            "Select  * from AccountsNew where AccountISN=" + lngAccountIsn +
            " and  DetailsEntered='" +
            strValueDetailsEntered + "'" + "and Bank= '" + escapeSql(strBank) + "'" +
            "and Branch= '" + escapeSql(strBranch) + "'";
      }
      RowSet rowset = dataCtlr.getRowSet(strSql);
      int i = 0;
      try {
        if (rowset.next()) {
        } else {
          throw new Exception("No Record Found");
        }
        rowset.beforeFirst();
      }
      catch (Exception err) {
        throw new Exception("No New Account for a Detail Entry.");
      }
      // This loop reads the row already checked above; the check left the cursor after the first
      // row, and beforeFirst() on this line rewinds it. Each row becomes its own Hashtable whose
      // keys carry the row index, such as "Bank0" and "ACCOUNTNO0" for the first row and "Bank1"
      // for the second, so the list position matches the key suffix.
      for (rowset.beforeFirst(); rowset.next(); ) {
        Hashtable htResult = new Hashtable();
        htResult.put("Bank" + i, rowset.getString("Bank"));
        htResult.put("BRANCH" + i, rowset.getString("BRANCH"));
        htResult.put("MODULE" + i, rowset.getString("MODULE"));
        htResult.put("SCHEME" + i, rowset.getString("SCHEME"));
        htResult.put("ACCOUNTNO" + i, rowset.getString("ACCOUNTNO"));
        htResult.put("ACCOUNTISN" + i,
                     new Long(rowset.getLong("ACCOUNTISN")));
        htResult.put("CUSTOMERISN" + i,
                     new Long(rowset.getLong("CUSTOMERISN")));
        htResult.put("ACCOUNTNAME" + i, rowset.getString("ACCOUNTNAME"));
        htResult.put("CUSTOMERID " + i, rowset.getString("CUSTOMERID"));
        htResult.put("CUSTOMERNAME" + i, rowset.getString("CUSTOMERNAME"));

        arList.add(i, htResult);
        i++; //incremented for multi row processing
      } //end of loop
    } //end of try for main
    finally {
      // Clearing these local references only affects this call. The DataCtlr is not removed here.
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return arList;
  } //end of method getAcOpDetEntry

  /*
   * Update accounts master and Account Master New for the updataion done
   * in the information entry .....
   */
  public boolean insUpdDetEntry(Hashtable htAsNwUpdDet) throws Exception {
    String strAccountReq = "Y";
    String strUpdateAccountNew = "", strUpdateAccount = "";
    String strCategory = "";
    String strBank = "", strNominee = "", strJointHolder = "", strUserId = "";
    String strAuthReq = "N";
    long lngAcctNo = 0;
    String strOpenDate = "";
    Date dtCurDate;
    String strCurCode = "";

    strBank = (String) htAsNwUpdDet.get("strBank");
    lngAcctNo = ( (Long) htAsNwUpdDet.get("lngAccountISN")).longValue();
    strNominee = (String) htAsNwUpdDet.get("strNominee");
    strJointHolder = (String) htAsNwUpdDet.get("strJointHld");
    strUserId = (String) htAsNwUpdDet.get("strUserId");
    dtCurDate = (Date) htAsNwUpdDet.get("dtCurday");
    // The pattern gives day, abbreviated month name and four-digit year in the default locale,
    // with the trailing space inside the pattern. The result is placed inside quotes in the
    // update.
    strOpenDate = new java.text.SimpleDateFormat("dd-MMM-yyyy ").format(
        dtCurDate);
    strCategory = (String) htAsNwUpdDet.get("strCategory");
    strAuthReq = (String) htAsNwUpdDet.get("strAuthReq");
    strCurCode = (String) htAsNwUpdDet.get("strCurrencyCode"); //CurrencyCode
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      // strAuthReq must not be null, or this call throws before any update is sent. Any value
      // other than "Y", in any case, takes the no-authorisation branch.
      if (strAuthReq.equalsIgnoreCase("Y")) {
        /* To update the account in account master
           with the new values entered, when authorisation is required
         */
        strUpdateAccount =
            "update accountmaster set NOMINEE='" + escapeSql(strNominee) +
            "',JOINTHOLDERS='" + escapeSql(strJointHolder) + "',OPENDATE='" + strOpenDate +
            "',USERID='" + escapeSql(strUserId) + "',ApplyInterest='" + strAccountReq +
            "',Category='" + escapeSql(strCategory) + "' Where BANK='" + escapeSql(strBank) +
            "'and  ACCOUNTISN=" + lngAcctNo + "";
      }
      else {
        /* To update the account in account master with the new values entered and
           without authorisation; status code set to L
         */
        strUpdateAccount =
            "update accountmaster set NOMINEE='" + escapeSql(strNominee) +
            "',JOINTHOLDERS='" + escapeSql(strJointHolder) + "',OPENDATE='" + strOpenDate +
            "',USERID='" + escapeSql(strUserId) + "',ApplyInterest='" + strAccountReq +
            "',Category='" + escapeSql(strCategory) + "', " +
            "AccountStatus = 'L', OfficerId = '" + escapeSql(strUserId) +
            "', CurrencyCode = '" + escapeSql(strCurCode) + "'  " + "Where BANK='" + escapeSql(strBank) +
            "'and  ACCOUNTISN=" + lngAcctNo + "";
      }
      // A return value of zero is treated as "no row updated", so an ISN with no match for this
      // bank ends the method here. In that case AccountsNew is not touched.
      if (dataCtlr.addNewRecord(strUpdateAccount) == 0) {
        throw new Exception("Failed to update accountmaster table");
      }
      /** To update the account in AccountsNew.
          if authorisation required marked the Details Entered to YEs else Yes & Authorised
          to Yes both.
       */
      if (strAuthReq.equalsIgnoreCase("Y")) {
        strUpdateAccountNew =
            "update AccountsNew   set DETAILSENTERED ='Y' Where BANK='" +
            escapeSql(strBank) + "' and ACCOUNTISN=" + lngAcctNo + "";
      }
      else {
        strUpdateAccountNew =
            "update AccountsNew   set DETAILSENTERED ='Y', AUTHORISED='Y' Where BANK='" +
            escapeSql(strBank) + "' and ACCOUNTISN=" + lngAcctNo + "";
      }
      // By this point the accountmaster update has already been sent. An exception here is raised
      // after that statement.
      if (dataCtlr.addNewRecord(strUpdateAccountNew) == 0) {
        throw new Exception("Failed to update AccountsNew table");
      }
    } //end of try for main
    finally {
      dataCtlrHome = null;
      dataCtlr = null;

    }
    return true;
  } //end of method insUpdDetEntry

  // the method use Validator Control
  public boolean getSanctDateChk(java.sql.Date opendt, java.sql.Date strFrmDt,
                                 java.sql.Date strToDt) throws Exception {
    int inCount = 0;
    ValidatorCtlrHome vldctlEjbHome = null;
    ValidatorCtlr vldCtlr = null;
    try {
      vldctlEjbHome = (ValidatorCtlrHome) EJBHomeCache.getHome(
          "ValidatorCtlr");
      vldCtlr = vldctlEjbHome.create();
      try {
        return vldCtlr.valSanctDt(opendt, strFrmDt, strToDt);
      }
      catch (Exception e) {
        // Only the message is kept. The exception type and stack trace of the validator failure do
        // not reach the caller.
        throw new Exception(e.getMessage());
      }
    } //end of main try
    finally {
      vldctlEjbHome = null;
      vldCtlr = null;

    }
  } //end of method #getSanctDateChk

  public int getAgeForMajorStatus(String strBank) throws Exception {
    // to get the Age For Major Account Status
    int iAge = 0;
    String strSQL = "";
    strSQL =
        "select AgeForMajorStatus from BankParameters where bank = '" + escapeSql(strBank) +
        "'";

    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr dataCtlr = dataHome.create();
    try {
      RowSet rowset = dataCtlr.getRowSet(strSQL);
      // Reads the first row only. The result of first() is not checked before the column is read.
      rowset.first();
      iAge = rowset.getInt("AgeForMajorStatus");
    } //end of try
    finally {
      dataHome = null;
      dataCtlr = null;

    }
    return iAge;
  } //end of method #getAgeForMajorStatus

  /**
   * This method checks whether Interest Scheme is Supported for the given
   * module & scheme (or not ). If it is supported, it returns true else false
   */

  private boolean isSupportsInterestScheme(String strBank, String strBranch,
                                           String strModule, String strScheme) throws
      Exception {
    String strSql = "";

    strSql = "Select SprtIntrstScheme from SchemeDefinitions where Bank = '" +
        escapeSql(strBank) +
        "' and Branch =  '" + escapeSql(strBranch) + "' and Module = '" + escapeSql(strModule) +
        "' and Scheme =  '" + escapeSql(strScheme) + "'";
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSql);
      boolean bln = false;;
      if (rowSet.next()) {
        bln = true;
      }
      else {
        throw new Exception("No Record Found");
      }
      rowSet.beforeFirst();
      if (bln) {
        rowSet.beforeFirst();
        rowSet.first();
        // A NULL column means the interest scheme is not supported. Only an exact, case-sensitive
        // "Y" returns true, and a missing scheme row throws instead of returning false.
        if (rowSet.getString("SprtIntrstScheme") == null) {
          return false;
        }
        else {
          return rowSet.getString("SprtIntrstScheme").equals("Y") ? true : false;
        }
      }
      return false;
    }finally {
      dataCtlrHome = null;
      dataCtlr = null;

    }
  } // End of method isSupportsInterestScheme

  /**
   *method for taking intrest ModuleandSchemepopup.
   */
  public Hashtable getIntrestModScheme(String strBank, String strBranch,
                                       String strModule, String strScheme) throws
      Exception {
    Hashtable htIMS = new Hashtable();
    String strSQLStatement = "", strIntAcModule = "", strIntAcScheme = "";
    strSQLStatement =
        "Select IntAcmodule,IntAcScheme from SchemeDefinitions where Bank = '" +
        escapeSql(strBank) +
        "' and Branch =  '" + escapeSql(strBranch) + "' and Module = '" + escapeSql(strModule) +
        "' and Scheme =  '" + escapeSql(strScheme) + "'";
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSQLStatement);
      boolean isSupported = false;
      if (rowSet.next()) {
        isSupported = true;
      }
      else {
        // A scheme with no SchemeDefinitions row is an error here, not an empty result.
        throw new Exception("Record Not present in SchemeDefinitions for Given Data.");
      }
      rowSet.beforeFirst();
      rowSet.first();
      strIntAcModule = rowSet.getString("IntAcmodule");
      strIntAcScheme = rowSet.getString("IntAcScheme");
      // Hashtable rejects null values, so a NULL IntAcmodule or IntAcScheme makes put throw
      // NullPointerException.
      htIMS.put("strIntAcModule", strIntAcModule);
      htIMS.put("strIntAcScheme", strIntAcScheme);
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return htIMS;
  }

  /**
   * This method checks whether given module & scheme has AutoSweepOut option or not.
   */

  public boolean isAutoSweepOut(Hashtable htScheme) throws Exception {
    String strBank = (String) htScheme.get("strBank");
    String strBranch = (String) htScheme.get("strBranch");
    String strModuleSF = (String) htScheme.get("strModuleSF");
    String strSchemeSF = (String) htScheme.get("strSchemeSF");
    String strAutoSweepOut = "N";
    boolean blnAutoSweepOut = false;

    String strSQLStatement =
        "SELECT * FROM SaviFixUnitPara " +
        "where BANK='" + escapeSql(strBank) + "'and BRANCH='" + escapeSql(strBranch) + "'" +
        "and MODULE='" + escapeSql(strModuleSF) + "'and SCHEME='" + escapeSql(strSchemeSF) + "'";

    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");

    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSQLStatement);
      try {
        // A missing parameter row is reported as an extraction failure instead of returning false.
        if (rowSet.next()) {
        }
        else {
          throw new Exception("No Record Found");
        }
      }
      catch (Exception err) {
        throw new Exception("Failed to extract AutoSweepOut from SaviFixUnitPara");
      }
      rowSet.beforeFirst();
      if (rowSet.next()) {
        strAutoSweepOut = rowSet.getString("AutoSweepOut");
      }
      // strAutoSweepOut must be non-null here, so a NULL AutoSweepOut column causes a
      // NullPointerException. Only an exact "Y" counts as enabled.
      if (strAutoSweepOut.equals("Y")) {
        blnAutoSweepOut = true;
      }
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return blnAutoSweepOut;
  } // End of method isAutoSweepOut

  /**
   * Checks whether this Account is used as Base Account for another Account
   */

  public boolean chkBaseAccount(Hashtable htBaseAcc) throws Exception {
    String strBank = (String) htBaseAcc.get("strBank");
    String strBranch = (String) htBaseAcc.get("strBranch");
    String strModule = (String) htBaseAcc.get("strModule");
    String strScheme = (String) htBaseAcc.get("strScheme");
    String strAccountNo = (String) htBaseAcc.get("strAccountNo");
    long lngAccountISN = ( (Long) htBaseAcc.get("lngAccountISN")).longValue();

    String strSQL = "";
    int intCount = 0;

    strSQL = "Select count(*) Count from AccountMaster a, ModuleTypes b, " +
        "SchemeDefinitions c where a.Bank = '" + escapeSql(strBank) + "' " +
        "And a.BaseAccountISN = " + lngAccountISN + " And a.Module = b.Module " +
        "And a.Scheme = c.Scheme And b.bank = '" + escapeSql(strBank) + "' And c.Bank = '" +
        escapeSql(strBank) + "' And c.Branch = '" + escapeSql(strBranch) + "' " +
        "And b.ProductType = 'TD' And c.SaviFixedType = 'Y' And a.AccountStatus != 'C' ";

    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSQL);
      try {
        if (rowSet.next()) {

        }
        else {
          throw new Exception("No Record Found");
        }
      }
      catch (Exception err) {
        throw new Exception("Failed to extract Base Details");
      }
      rowSet.beforeFirst();
      if (rowSet.next()) {
        intCount = rowSet.getInt("Count");
      }

      // Any open (status not 'C') TD savings-fixed account whose BaseAccountISN is this account
      // blocks the operation. The method returns true or throws, never false.
      if (intCount > 0) {
        throw new Exception("This Account is used as Base Account.");
      }
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return true;
  } // End of method chkBaseAccount

  /**
   * For selected Savings Fixed schemes, Periods(Days or Months) should be in
   * multiples of a number. Checks whether Entered Period is in the multiples
   * of number extracted from SchemeDefinitions or SaviFixUnitPara table for
   * given Bank, Branch, Module and Scheme.
   */

  public boolean chkPeriodForMultiples(Hashtable htMultiples) throws Exception {
    String strBank = (String) htMultiples.get("strBank");
    String strBranch = (String) htMultiples.get("strBranch");
    String strModule = (String) htMultiples.get("strModule");
    String strScheme = (String) htMultiples.get("strScheme");
    String strUnitOfPeriod = (String) htMultiples.get("strUnitOfPeriod");
    int intPeriod = ( (Integer) htMultiples.get("intPeriod")).intValue();
    String strTableName = (String) htMultiples.get("TableName");
    String strSQL = "";
    String strUnits = "";
    int intCount = 0;

    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      // The table name is compared without regard to case, and any other name reads
      // SaviFixUnitPara. Only "D" means days, and every other unit is treated as months.
      if (strTableName.equalsIgnoreCase("SchemeDefinitions")) {
        if (strUnitOfPeriod.equals("D")) {
          strUnits = "Days";
          strSQL = "Select MultiplesOfDays Count from SchemeDefinitions " +
              "where Bank = '" + escapeSql(strBank) + "' and Branch = '" + escapeSql(strBranch) + "' " +
              "and Module = '" + escapeSql(strModule) + "' and Scheme = '" + escapeSql(strScheme) +
              "'";
        }
        else {
          strUnits = "Months";
          strSQL = "Select MultiplesOfMonths Count from SchemeDefinitions " +
              "where Bank = '" + escapeSql(strBank) + "' and Branch = '" + escapeSql(strBranch) + "' " +
              "and Module = '" + escapeSql(strModule) + "' and Scheme = '" + escapeSql(strScheme) +
              "'";
        }
      }
      else {
        if (strUnitOfPeriod.equals("D")) {
          strUnits = "Days";
          strSQL =
              "Select MultOfDays Count from SaviFixUnitPara where Bank = '" +
              escapeSql(strBank) +
              "' and Branch = '" + escapeSql(strBranch) + "' " + "and Module = '" +
              escapeSql(strModule) +
              "' and Scheme = '" + escapeSql(strScheme) + "'";
        }
        else {
          strUnits = "Months";
          strSQL =
              "Select MultOfMonths Count from SaviFixUnitPara where Bank = '" +
              escapeSql(strBank) +
              "' and Branch = '" + escapeSql(strBranch) + "' " + "and Module = '" +
              escapeSql(strModule) +
              "' and Scheme = '" + escapeSql(strScheme) + "'";
        }
      }
      RowSet rowSet = dataCtlr.getRowSet(strSQL);
      if (rowSet.next()) {

      }
      else {
        throw new Exception("No details found in " + strTableName +
                            " for entered Scheme");
      }
      rowSet.beforeFirst();
      if (rowSet.next()) {
        intCount = rowSet.getInt("Count");
      }
      // A multiple of 0, which includes a NULL column because getInt returns 0 for it, means no
      // restriction. This test also keeps the modulo below from dividing by zero. For example,
      // with a multiple of 3, a period of 12 passes and a period of 10 throws "...Multiples of 3
      // Months".
      if (intCount != 0) {
        if (intPeriod % intCount != 0) {
          throw new Exception("For Entered Scheme Period Value should be in " +
                              "Multiples of " + intCount + " " + strUnits);
        }
      }
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    // This method never returns false. A failed check is always reported by an exception.
    return true;
  } // End of method chkPeriodForMultiples

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal. For example, it's
   * becomes it''s. A null input stays null, and concatenation then writes the text null into the
   * statement.
   */
  private static String escapeSql(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void ejbRemove() {
  }

  public void setSessionContext(SessionContext sc) {
  }

}
