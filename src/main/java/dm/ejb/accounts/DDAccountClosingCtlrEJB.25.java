package dm.ejb.accounts;
import dm.bean.common.IDataMgr;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class DDAccountClosingCtlrEJB implements SessionBean {

  private SessionContext sessionContext;
  public static Class cachedClass;

  /* Doubles single quotes so a value can be placed inside a SQL string literal. */
  private static String escapeSql(String strValue) {
    return strValue == null ? null : strValue.replace("'", "''");
  }

  /* Records the early closure charge of an account in ACCTCLOSINGCHRGS. */
  public void insertEarlyClosureDetails(Hashtable htParams) throws Exception {
    String strBank = (String) htParams.get("Bank");
    String strBranch = (String) htParams.get("Branch");
    String strModule = (String) htParams.get("Module");
    String strScheme = (String) htParams.get("Scheme");
    String strAccountNo = (String) htParams.get("AccountNo");
    long lngAccountISN = (Long) htParams.get("AccountISN");
    String strChargeDesc = (String) htParams.get("ChargeDesc");
    String strChargeCode = (String) htParams.get("ChargeCode");
    double dblCalAmount = (Double) htParams.get("CalAmount");
    double dblChargesAmount = (Double) htParams.get("ChargesAmount");
    String strWaiverReason = "";
    if (htParams.get("WaiverReason") != null) {
      strWaiverReason = (String) htParams.get("WaiverReason");
    }
    DataCtlr dataCtlr = ((DataCtlrHome) new EJBHomeCache()
        .getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO,
                 DMServers.SERVERNAME)).create();
    String strInsertQuery = new StringBuffer()
        .append("insert into ACCTCLOSINGCHRGS (Bank,Branch,Module,Scheme,AccountNo,AccountISN,CHARGEDESC,CHARGECODE,CALCULATEDAMOUNT,CHARGESAMOUNT,WAIVERREASON ) values ( '")
        .append(escapeSql(strBank)).append("','").append(escapeSql(strBranch)).append("','")
        .append(escapeSql(strModule)).append("','").append(escapeSql(strScheme)).append("','")
        .append(escapeSql(strAccountNo)).append("',").append(lngAccountISN).append(",'")
        .append(escapeSql(strChargeDesc)).append("','").append(escapeSql(strChargeCode))
        .append("',").append(dblCalAmount).append(",").append(dblChargesAmount).append(",'")
        .append(escapeSql(strWaiverReason))
        .append("')").toString();
    System.out.println(strInsertQuery);
    if (dataCtlr.addNewRecord(strInsertQuery) == 0) {
      throw new EJBException("Could not insert record into ACCTCLOSINGCHRGS");
    }
  }

  /* Calculates the service charges of an account through DMSF_ACCTSERVICECHARGES. */
  public double getChrgAmt(ArrayList alParams, String strChargeType) throws Exception {
    new EJBHomeCache();
    ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String strDate = new SimpleDateFormat("dd-MMM-yyyy").format(alParams.get(3));
    System.out.println(strDate);
    Vector vecParamNames = new Vector<>();
    Vector vecParamValues = new Vector<>();
    vecParamNames.addElement("String");
    vecParamNames.addElement("String");
    vecParamNames.addElement("long");
    vecParamNames.addElement("String");
    vecParamNames.addElement("Date");
    vecParamValues.addElement((String) alParams.get(0));
    vecParamValues.addElement((String) alParams.get(1));
    vecParamValues.addElement(((Long) alParams.get(2)).toString());
    vecParamValues.addElement(strChargeType);
    vecParamValues.addElement((Date) alParams.get(3));
    System.out.println(vecParamValues);
    Object[] objParams = {(String) alParams.get(0), (String) alParams.get(1), (Long) alParams.get(2),
        strChargeType, (Date) alParams.get(3)};
    int[] intOutParams = new int[0];
    int intReturnType = 8;
    IDataMgr dataMgr = getDataMgr();
    SPInfo spInfo;
    try {
      spInfo = dataMgr.callFunction("{? = call DMSF_ACCTSERVICECHARGES(?,?,?,?,?)}", objParams,
                                    intReturnType, intOutParams);
    }
    catch (SQLException ex) {
      throw new DMEjbException(new ExCode("failed.to.calculate.servicecharges"), ex);
    }
    double dblChargeAmt = spInfo.getDouble();
    System.out.println(dblChargeAmt);
    return dblChargeAmt;
  }

  /* Returns the serial number of the account's row in the given transfer batch. */
  private long getTransferSerialNo(DHash dhParams, long lngBatchNo) throws Exception {
    new EJBHomeCache();
    DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String strBank = dhParams.getString("Bank");
    String strBranch = dhParams.getString("Branch");
    String strModule = dhParams.getString("Module");
    String strScheme = dhParams.getString("Scheme");
    String strAccountNo = dhParams.getString("AccountNo");
    RowSet rsTransfer = dataCtlr.getRowSet(new StringBuffer().append("SELECT SERIALNO  FROM TRANSFERDETAIL WHERE BATCHNO= ")
        .append(lngBatchNo).append(" AND BANK='").append(escapeSql(strBank)).append("' AND BRANCH='")
        .append(escapeSql(strBranch))
        .append("' AND MODULE='").append(escapeSql(strModule)).append("' AND SCHEME='")
        .append(escapeSql(strScheme))
        .append("' AND ACCOUNTNO='").append(escapeSql(strAccountNo)).append("' ").toString());
    if (!rsTransfer.first()) {
      throw new Exception("Record not found in TransferDetail");
    }
    rsTransfer.first();
    return rsTransfer.getLong("SERIALNO");
  }

  /* Recreates the day's products of a term loan (TL) or demand loan (DL) account. */
  public void calcProduct(DHash dhParams) throws Exception {
    new EJBHomeCache();
    DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String strProductType = dhParams.getString("ProductType");
    Date dtCurrentDate = (Date) dhParams.getDate("dtCurrentDate");
    String strCurrentDate = new SimpleDateFormat("dd-MMM-yyyy").format(dtCurrentDate);
    long lngAccountISN = dhParams.getLong("AccountISN");
    int intDeleteProcId = 9386;
    String strProductCode = "";
    int intProductCount = 0;
    if (strProductType.equalsIgnoreCase("TL")) {
      intProductCount = 3;
    }
    else if (strProductType.equalsIgnoreCase("DL")) {
      intProductCount = 4;
    }
    // Remove the products already calculated for the current date
    for (int intIdx = 0; intIdx < intProductCount; intIdx++) {
      Vector vecParamNames = new Vector<>();
      Vector vecParamValues = new Vector<>();
      vecParamNames.add("long");
      vecParamValues.add(String.valueOf(lngAccountISN));
      vecParamNames.add("String");
      if (strProductType.equalsIgnoreCase("TL")) {
        if (intIdx == 0) {
          strProductCode = "014";
        }
        else if (intIdx == 1) {
          strProductCode = "015";
        }
        else if (intIdx == 2) {
          strProductCode = "016";
        }
        vecParamValues.add(strProductCode);
      }
      else if (strProductType.equalsIgnoreCase("DL")) {
        if (intIdx == 0) {
          strProductCode = "001";
        }
        else if (intIdx == 1) {
          strProductCode = "003";
        }
        else if (intIdx == 2) {
          strProductCode = "004";
        }
        else if (intIdx == 3) {
          strProductCode = "023";
        }
        vecParamValues.add(strProductCode);
      }
      vecParamNames.add("String");
      vecParamValues.add(strCurrentDate);
      dataCtlr.deleteRecord(intDeleteProcId, vecParamNames, vecParamValues);
      vecParamNames.clear();
      vecParamValues.clear();
    }
    try {
      for (int intIdx = 0; intIdx < intProductCount; intIdx++) {
        Vector vecParamNames = new Vector<>();
        Vector vecParamValues = new Vector<>();
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("strBank"));
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("strBranch"));
        vecParamNames.add("String");
        vecParamValues.add(strCurrentDate);
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("baseCurrency"));
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("strModule"));
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("strScheme"));
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("strAccountNo"));
        vecParamNames.add("String");
        if (strProductType.equalsIgnoreCase("TL")) {
          if (intIdx == 0) {
            strProductCode = "014";
          }
          else if (intIdx == 1) {
            strProductCode = "015";
          }
          else if (intIdx == 2) {
            strProductCode = "016";
          }
          vecParamValues.add(strProductCode);
        }
        else if (strProductType.equalsIgnoreCase("DL")) {
          if (intIdx == 0) {
            strProductCode = "001";
          }
          else if (intIdx == 1) {
            strProductCode = "003";
          }
          else if (intIdx == 2) {
            strProductCode = "004";
          }
          else if (intIdx == 3) {
            strProductCode = "023";
          }
          vecParamValues.add(strProductCode);
        }
        vecParamNames.add("String");
        vecParamValues.add(dhParams.getString("ProdsOnLedbal"));
        System.out.println(new StringBuffer().append("CALLING PROC -  - DAYENDPRODUCTCALFORAC").append(vecParamValues)
            .toString());
        Hashtable htReturn = dataCtlr.callProcedureForJta(9387, vecParamNames, vecParamValues);
        System.out.println(new StringBuffer().append("Procedure Called - - htblReturn = ").append(htReturn)
            .toString());
        if (htReturn.get("Code").equals("-1")) {
          throw new Exception((String) htReturn.get("Msg"));
        }
        vecParamNames.clear();
        vecParamValues.clear();
      }
    }
    catch (Exception ex) {
      System.out.println(new StringBuffer().append(" Prod create - exc :").append(ex).toString());
      throw new Exception(new StringBuffer().append("Product creation failed. ").append(ex.getMessage()).toString());
    }
    System.out.println("22222222222222222222222222222222222222=>");
  }

  /* Fails when a cheque book issued to the account on the given date is still unauthorised. */
  public void chkChequePendingAcctClosing(Hashtable htParams) throws Exception {
    DataCtlr dataCtlr = ((DataCtlrHome) new EJBHomeCache()
        .getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO,
                 DMServers.SERVERNAME)).create();
    long lngAcctISN = (Long) htParams.get("lngAcctISN");
    String strCurrentDate = (String) htParams.get("currentDate");
    RowSet rsChqBook = dataCtlr.getRowSet(new StringBuffer()
        .append("SELECT count(1) FROM chqbookissue WHERE ACCOUNTISN = ").append(lngAcctISN)
        .append(" AND OFFICERID IS NULL AND ISSUEDATE = '").append(escapeSql(strCurrentDate)).append("'")
        .toString());
    rsChqBook.first();
    if (rsChqBook.getLong(1) > 0L) {
      throw new Exception("Cheque Book Issued to A/c and It is Pending for Authrisation");
    }
  }

  /* This Function used to Validate the Charges Closing Account. */
  public void ValidateCharges(DHash dhParams) throws Exception {
    EJBHomeCache ejbHC = new EJBHomeCache();
    DataCtlr dataCtlr = ((DataCtlrHome) ejbHC.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",
        DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
    String strCharges = dhParams.getString("Charges");
    String strErrorMessage = "";
    String strProductType = dhParams.getString("ProductType");
    int intProcId = 0;
    if (strCharges.equals("MINBALCHARGES")) {
      intProcId = 9311;
      if (strProductType.equals("DL")) {
        intProcId = 9343;
      }
      strErrorMessage = "Minimum Balance Charges";
    }
    else if (strCharges.equals("FOLIOCHARGES")) {
      intProcId = 9311;
      if (strProductType.equals("DL")) {
        intProcId = 9343;
      }
      strErrorMessage = "Folio Charges";
    }
    else if (strCharges.equals("COMMITMENTCHARGES")) {
      intProcId = 9343;
      strErrorMessage = "Commitment Charges";
    }
    else if (strCharges.equals("EARLYCLOSURECHARGES")) {
      intProcId = 9343;
      strErrorMessage = "Early Closure Charges";
    }
    else if (strCharges.equals("MAXWITHDRAWALCHARGES")) {
      intProcId = 9343;
      strErrorMessage = "Maximum Withdrawal Charges";
    }
    else if (strCharges.equals("OTHERCHARGES")) {
      intProcId = 9343;
      strErrorMessage = "Other Charges";
    }
    Vector vecParamNames = new Vector<>();
    Vector vecParamValues = new Vector<>();
    vecParamNames.addElement("String");
    vecParamNames.addElement("String");
    vecParamNames.addElement("String");
    vecParamNames.addElement("String");
    vecParamNames.addElement("String");
    vecParamValues.addElement(dhParams.getString("Bank"));
    vecParamValues.addElement(dhParams.getString("Branch"));
    vecParamValues.addElement(dhParams.getString("Module"));
    vecParamValues.addElement(dhParams.getString("Scheme"));
    vecParamValues.addElement(strCharges);
    RowSet rsCharges = dataCtlr.getRowSet(intProcId, vecParamNames, vecParamValues);
    rsCharges.beforeFirst();
    if (!rsCharges.next()) {
      throw new Exception(new StringBuffer().append(" ").append(strErrorMessage)
          .append("  Not Defined In ChargeGL !").toString());
    }
    rsCharges.beforeFirst();
    rsCharges.next();
    String strModuleChrgGL = "";
    String strSchemeChrgGL = "";
    String strAcctNoChrgGL = "";
    long lngAcctISNChrgGL = 0L;
    String strGLErrorMessage = "";
    if (intProcId == 9311) {
      strModuleChrgGL = rsCharges.getString("SCHARGEPOSTMODULE");
      strSchemeChrgGL = rsCharges.getString("SCHARGEPOSTSCHEME");
      strAcctNoChrgGL = rsCharges.getString("SCHARGEPOSTACCTNO");
      lngAcctISNChrgGL = rsCharges.getLong("SCHARGEPOSTACCTISN");
      strGLErrorMessage = new StringBuffer()
          .append("The GL Head In SChargesSchemeGL Not Set Properly , For ").append(strErrorMessage)
          .toString();
    }
    else if (intProcId == 9343) {
      strModuleChrgGL = rsCharges.getString("CHARGEGLMODULE");
      strSchemeChrgGL = rsCharges.getString("CHARGEGLSCHEME");
      strAcctNoChrgGL = rsCharges.getString("CHARGEGLACCTNO");
      lngAcctISNChrgGL = rsCharges.getLong("CHARGEGLACCTISN");
      strGLErrorMessage = new StringBuffer()
          .append("The GL Head In ChargesGL Not Set Properly , For ").append(strErrorMessage).toString();
    }
    SearchCtlr searchCtlr = ((SearchCtlrHome) ejbHC.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr",
        DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
    try {
      searchCtlr.getGLInformation(dhParams.getString("Bank"), dhParams.getString("Branch"), strModuleChrgGL,
                                  strSchemeChrgGL, strAcctNoChrgGL, lngAcctISNChrgGL);
    }
    catch (Exception ex) {
      throw new Exception(strGLErrorMessage);
    }
    System.out.println("End Of Function ValidateCharges(DHash)");
  }
}
