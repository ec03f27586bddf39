package dm.ejb.cust;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that writes account and customer side records, such as document audit entries,
 * guarantors, insurance, securities and interest standing instructions. It builds SQL text and
 * hands it to DataCtlr.
 */
public class AddModCustIdCtlrEJB implements SessionBean {
    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
    private ValidatorCtlr validatorCtlr;
    private ValidatorCtlrHome validatorCtlrHome;
    private SearchCtlr searchCtlr;
    private SearchCtlrHome searchCtlrHome;
    private CalculateCtlr calculateCtlr;
    private CalculateCtlrHome calculateCtlrHome;
    public static Class cachedHomeClass;
    public static Class cachedRemoteClass;

    /**
     * Writes audit entries for the given documents and always returns true. Failures surface only
     * as exceptions.
     */
    public boolean insertDocumentAudit(RowSet rowSet, DHash dhash, ArrayList arrayList) throws Exception {
        DHash factory = null;
        // blnFlag true means the documents are being modified. Only fields that differ from the
        // stored row are logged, with type M and the old and new values. False logs all five
        // fields of every document with type A and a single space as the old value.
        boolean flag = dhash.getBoolean("blnFlag");
        for (int i = 0; i < arrayList.size(); i++) {
            if(flag){
                factory = (DHash)arrayList.get(i);
                String strDocCode = factory.getString("strDocumentCode");
                String strDocNo = factory.getString("strDocumentNumber");
                String strPlaceIssue = factory.getString("strPlaceOfIssue");
                // The submitted date is what gets audited as IssueDate. All three dates are
                // formatted before any comparison, so each must be non-null in every entry even
                // when nothing changed.
                Date dtIssueDate = factory.getDate("dtSubmittedDate");
                Date dtExpiryDate = factory.getDate("dtExpiryDate");
                Date dtRecDate = factory.getDate("DateRecieveDoc");
                SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String today = dtFormat.format(dtExpiryDate);
                String todayRec = dtFormat.format(dtRecDate);
                String todayIssue = dtFormat.format(dtIssueDate);
                // Rewinds for every submitted document, so each one is compared against all stored
                // rows. A document code that matches several rows produces audit entries for each
                // of them.
                rowSet.beforeFirst();
                while(rowSet.next()){
                    if(rowSet.getString("DocumentCode").equals(strDocCode)) {
                        // Date.equals compares milliseconds, so a stored date that differs only in
                        // time of day is audited as a change, even though both formatted values
                        // show the same day.
                        if(!dtExpiryDate.equals(rowSet.getDate("ExpiryDate"))){
                            insertAuditTrial(dhash,
                            dtFormat.format(rowSet.getDate("ExpiryDate")), today,
                            "ExpiryDate","M");
                        }
                        if(!dtRecDate.equals(rowSet.getDate("ReceivedDate"))){
                            insertAuditTrial(dhash,
                            dtFormat.format(rowSet.getDate("ReceivedDate")), todayRec,
                            "ReceivedDate","M");
                        }
                        if(!dtIssueDate.equals(rowSet.getDate("IssueDate"))){
                            insertAuditTrial(dhash,
                            dtFormat.format(rowSet.getDate("IssueDate")), todayIssue,
                            "IssueDate","M");
                        }
                        // Document number and place of issue are compared ignoring case, so a
                        // change of letter case alone is not audited.
                        if(!strDocNo.equalsIgnoreCase(rowSet.getString("DocNo"))){
                            insertAuditTrial(dhash,
                            rowSet.getString("DocNo"), strDocNo,
                            "DocNo","M");
                        }
                        if(!strPlaceIssue.equalsIgnoreCase(rowSet.getString("PlaceOfIssue"))){
                            insertAuditTrial(dhash,
                            rowSet.getString("PlaceOfIssue"), strPlaceIssue,
                            "PlaceOfIssue","M");
                        }
                    }
                }
            }
            else{
                factory = (DHash)arrayList.get(i);
                String strDocCode = factory.getString("strDocumentCode");
                String strDocNo = factory.getString("strDocumentNumber");
                String strPlaceIssue = factory.getString("strPlaceOfIssue");
                Date dtIssueDate = factory.getDate("dtSubmittedDate");
                Date dtExpiryDate = factory.getDate("dtExpiryDate");
                Date dtRecDate = factory.getDate("DateRecieveDoc");
                SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String today = dtFormat.format(dtExpiryDate);
                String todayRec = dtFormat.format(dtRecDate);
                String todayIssue = dtFormat.format(dtIssueDate);
                insertAuditTrial(dhash,
                        " ", today,
                        "ExpiryDate", "A");
                insertAuditTrial(dhash,
                        " ", todayRec,
                        "ReceivedDate", "A");
                insertAuditTrial(dhash,
                        " ", todayIssue,
                        "IssueDate", "A");
                insertAuditTrial(dhash,
                        " ", strDocNo,
                        "DocNo", "A");
                insertAuditTrial(dhash,
                        " ", strPlaceIssue,
                        "PlaceOfIssue", "A");
            }
        }
        return true;
    }

    public boolean deleteDocuments(String strBank, String strBranch, long lngAccountISN) throws Exception {
        String str = "Delete from AcDocuments where bank='" + quote(strBank) + "' and Branch='" + quote(strBranch) + "'" + " and AccountISN=" +
                     lngAccountISN;

        try {
            dataCtlr.deleteRecord(str);
            return true;
        } catch (Exception e) {
            // The caller gets only this fixed message; the cause is not attached.
            throw new javax.ejb.EJBException("Could not delete from AcDocuments");
        }
    }

   public boolean insertGuarantorDet(DHash dhGuarantor, ArrayList arrGuarantor,
                                     ArrayList arrOldGuarantor) throws Exception {
       String strBank = dhGuarantor.getString("strBank");
       String strBranch = dhGuarantor.getString("strBranch");
       String strModule = dhGuarantor.getString("strModule");
       String strScheme = dhGuarantor.getString("strScheme");
       String strAccountNo = dhGuarantor.getString("strAccountNo");
       long lngAccountISN = dhGuarantor.getLong("lngAccountISN");
       String strUserCode = dhGuarantor.getString("strUserCode");
       java.util.Date dtCurrentDate = dhGuarantor.getDate("dtCurrentDate");
       String strCustomerId = dhGuarantor.getString("strCustomerId");
       String strAssetCode=dhGuarantor.getString("strAssetCode");
       boolean blnModification = false;
       if(dhGuarantor.containsKey("blnModification")){
           blnModification=dhGuarantor.getBoolean("blnModification");
       }

       try {
           try {
               // Guarantors are replaced, not merged: every existing row for the account is
               // deleted first. A failed delete is only logged, and the inserts still run.
               deleteGuarantor(strBank, strBranch, lngAccountISN);

           } catch (Exception e) {
               System.out.println("Delete failled ======" + e);

           }
           if (arrGuarantor.size() > 0) {
               System.out.println("----inside ejb's if block----->");
               for (int i = 0; i < arrGuarantor.size(); i++) {
                   System.out.println("----inside ejb's for block----->");
                   DHash dh = new DHash();

                   dh = (DHash) arrGuarantor.get(i);
                   String strCustomerID = dh.getString("strCustomerID");
                   long lngCustISN = dh.getLong("lngCustISN");
                   String strCustomerName = dh.getString("strCustomerName");
                   String strEmployeeName = dh.getString("strEmployeeName");
                   double dblSalary = dh.getDouble("dblSalaryIncome");
                   double dblNetWorth = dh.getDouble("dblNetWorth");
                   String strShareHolderType = dh.getString("strShareHolderType");
                   String strShareHolderNo = dh.getString("strShareHolderNo");
                   int intNoOfShares = dh.getInt("intNoOfShare");
                   java.util.Date dtAFMYear = dh.getDate("dtAFMYear");
                   java.util.Date dtBirthDate = dh.getDate("dtBirthDate");
                   System.out.println("---------Afetr birth date---------->");

                   Hashtable hAdvanceDet = new Hashtable();
                   hAdvanceDet.put("Bank", strBank);
                   hAdvanceDet.put("Branch", strBranch);
                   hAdvanceDet.put("Module", strModule);
                   hAdvanceDet.put("Scheme", strScheme);
                   hAdvanceDet.put("AccountNo", strAccountNo);
                   hAdvanceDet.put("AccountISN", new Long(lngAccountISN));
                   hAdvanceDet.put("CUSTOMERID", strCustomerID);
                   System.out.println("Before Hashtable hguarantor------->");
                   Hashtable hguarantor = new Hashtable();
                   hguarantor.put("GurantorISN", new Long(lngCustISN));
                   System.out.println("Before Hashtable hguarantor11111111------->");
                   hguarantor.put("GUARANTORNAME", strCustomerName);
                   System.out.println("Before Hashtable hguarantor22222222------->");
                   hguarantor.put("EMPLOYERNAME", strEmployeeName);
                   System.out.println("Before Hashtable hguarantor333333333dtBirthDate------->" + dtBirthDate);
                   // Hashtable rejects null values, so the birth date is only added when present.
                   // The other values put below, including dtAFMYear and the names, must be
                   // non-null.
                   if (dtBirthDate != null) {
                       hguarantor.put("DATEOFBIRTH", dtBirthDate);
                   }
                   System.out.println("Before Hashtable hguarantor444444444------->");
                   hguarantor.put("PlaceOfIssue", "");
                   System.out.println("Before Hashtable hguarantor--before salary----->");
                   hguarantor.put("SALARY", new Double(dblSalary));
                   hguarantor.put("NETWORTH", new Double(dblNetWorth));
                   hguarantor.put("SHAREHOLDERTYPE", strShareHolderType);
                   hguarantor.put("SHAREHOLDERNO", strShareHolderNo);
                   hguarantor.put("AFMDATE", dtAFMYear);
                   // Widened to Long because addGuarantorsDet unboxes NOOFSHARES as a Long.
                   hguarantor.put("NOOFSHARES", new Long(intNoOfShares));
                   System.out.println("---------Before Calling addGuarantors---------->" + dblNetWorth);
                   addGuarantorsDet(hAdvanceDet, hguarantor);
                   // Added only after the guarantor row is written, so addGuarantorsDet never sees
                   // the asset code. The check below also treats the literal text null as no asset
                   // code.
                   hAdvanceDet.put("strAssetCode", strAssetCode);
                   if(strAssetCode!=null && !strAssetCode.equalsIgnoreCase("null"))
                       saveCustomerDetails(hAdvanceDet, hguarantor);
               }
           }

           // Runs only after all guarantors are inserted. A missing blnModification key counts as
           // false.
           if(blnModification)
               insertGuarantorAudit(dhGuarantor, arrOldGuarantor, arrGuarantor);
           return true;
       } catch (Exception e) {
           throw new javax.ejb.EJBException(e.getMessage());
       }
   }

    /**
     * Inserts one guarantor row. Numbers are written unquoted, and text goes through quote(). Any
     * failure is replaced by a fixed message.
     */
    public boolean addGuarantorsDet(Hashtable hAdvance, Hashtable Guarantors) throws Exception {

    java.text.SimpleDateFormat dtf = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
    String strBank = (String) hAdvance.get("Bank");
    String strBranch = (String) hAdvance.get("Branch");
    String strModule = (String) hAdvance.get("Module");
    String strScheme = (String) hAdvance.get("Scheme");
    String strAccountNo = (String) hAdvance.get("AccountNo");
    long lngAccountISN = ( (Long) hAdvance.get("AccountISN")).longValue();
    String strCUSTOMERID = (String) hAdvance.get("CUSTOMERID");

    // Defaults to the current time so that, when no DATEOFBIRTH was passed, the sentinel check
    // below cannot match and DATEOFBIRTH stays empty.
    java.util.Date dtBirthDate = new java.util.Date();
    String DATEOFBIRTH = "";
    long lngGurantorISN = ((Long) Guarantors.get("GurantorISN")).longValue();
    String strGUARANTORNAME = (String) Guarantors.get("GUARANTORNAME");
    String strEMPLOYERNAME = (String) Guarantors.get("EMPLOYERNAME");
    if (Guarantors.containsKey("DATEOFBIRTH")) {
       dtBirthDate = (java.util.Date) Guarantors.get("DATEOFBIRTH");
       DATEOFBIRTH = dtf.format(dtBirthDate);
    }
    String strPlaceOfIssue = (String) Guarantors.get("PlaceOfIssue");
    double dblSalary = ( (Double) Guarantors.get("SALARY")).doubleValue();
    double dblNetworth = ( (Double) Guarantors.get("NETWORTH")).doubleValue();
    String strShareHolderType = (String) Guarantors.get("SHAREHOLDERTYPE");
    String strShareHolderNo = (String) Guarantors.get("SHAREHOLDERNO");
    java.util.Date dtAfmDate = (java.util.Date) Guarantors.get("AFMDATE");
    long lngNoOfShares = ( (Long) Guarantors.get("NOOFSHARES")).longValue();

    // Like dtf, this pattern ends in a space, so every date written by this method carries a
    // trailing space inside its quotes. MMM is spelled in the JVM default locale.
    SimpleDateFormat tdf = new SimpleDateFormat("dd-MMM-yyyy ");
    // strShareHolderType must be non-null, since it is trimmed here.
    String strShareHolderType1 = strShareHolderType.trim();

    java.util.Date dtCurrentdate = new java.util.Date();
    String StrCurrentdate = tdf.format(dtCurrentdate);
    // dtcmp is a fixed sentinel date built with the deprecated constructor that takes the year
    // minus 1900 and a zero-based month. A birth or AFM date equal to it, to the millisecond, is
    // written as an empty string instead of being formatted.
    java.util.Date dtcmp = new java.util.Date(-1900,-11,-30);

    String strAfmDate = tdf.format(dtAfmDate);
    if( dtcmp.equals(dtAfmDate))
        strAfmDate = "";

    if(dtcmp.equals(dtBirthDate))
        DATEOFBIRTH = "";

    try {
        String query = "Insert into Guarantors(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN"
            + ",GUARANTORISN,GUARANTORNAME,EMPLOYERNAME,DATEOFBIRTH"
            + ", SALARY,NETWORTH,SHAREHOLDERTYPE,SHAREHOLDERNO,AFMDATE,NOOFSHARES,CUSTOMERID"
            + ") values('"
            + quote(strBank) + "','" + quote(strBranch) + "','" + quote(strModule) + "','" + quote(strScheme) + "','" + quote(strAccountNo) +
            "',"
            + lngAccountISN + "," + lngGurantorISN + ",'" + quote(strGUARANTORNAME) + "','" + quote(strEMPLOYERNAME) +
            "','" + DATEOFBIRTH + "'"
            + "," + dblSalary + "," + dblNetworth + ",'" + quote(strShareHolderType1) + "','" + quote(strShareHolderNo) +
            "','" + strAfmDate +
            "'," + lngNoOfShares + ",'" + quote(strCUSTOMERID) + "'" + ")";

        int recCount = dataCtlr.addNewRecord(query);
        return true;
    } catch (Exception e) {
        throw new javax.ejb.EJBException("Addtion For Guarantors Details Fails");

    }
}

       public boolean addInsurance(DHash insurancedet) throws Exception{
         int intSrlNo = 0;
         long lngCustomerISN = ((Long)insurancedet.get("CustomerISN")).longValue();
         String strBank = (String) insurancedet.get("Bank");
         String strCustomerID = (String)insurancedet.get("CustomerID");
         String strSecurityCode = (String)insurancedet.get("SecurityCode");
         String strPolicyNo = (String) insurancedet.get("PolicyNo");
         java.util.Date dtPolicyDate = (java.util.Date) insurancedet.get("Policydate");
         java.util.Date dtExpiryDate = (java.util.Date) insurancedet.get("Expirydate");
         double dblPremiumAmt = ((Double)insurancedet.get("PremiumAmt")).doubleValue();
         String strPremiumDet = (String) insurancedet.get("PremiumDet");
         String strAssignBank = ((String)insurancedet.get("Assign"));

         java.text.SimpleDateFormat dtf = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
         // Both the policy date and the expiry date must be non-null to be formatted.
         String strPolicydate = dtf.format(dtPolicyDate);
         String strExpirydate = dtf.format(dtExpiryDate);

            try {
                String values = "";
                String columns = " Insert into Insurance(CUSTOMERISN,BANK,CUSTOMERID,SRLNO,SECURITYCODE"
                        + ",POLICYNO "
                        +  ",POLICYDATE,EXPIRYDATE,PREMIUMAMOUNT"
                        + ",INSURANCEDETAILS,ASSIGNTOBANK)";

                // SRLNO is always written as 0. Unlike the guarantor insert, the numeric values
                // here sit inside quotes.
                values = columns
              + "values('" + lngCustomerISN + "','" + quote(strBank) + "','" + quote(strCustomerID) + "','" + intSrlNo +
              "'"
              + ",'" + quote(strSecurityCode) + "','" + quote(strPolicyNo) + "',"
              + "'" + strPolicydate + "','" +
              strExpirydate + "'" + ",'" + dblPremiumAmt + "','" + quote(strPremiumDet) +
              "','" + quote(strAssignBank) + "')";
              dataCtlr.addNewRecord(values);
              return true;
            }catch(Exception e){
               throw new javax.ejb.EJBException("Failed to insert record into Insurance");
            }
    }

     public boolean addSecurity(DHash Security) throws Exception {

    String strBank = (String) Security.get("Bank");
    String strBranch = (String) Security.get("Branch");
    String strModule = (String) Security.get("Module");
    String strScheme = (String) Security.get("Scheme");
    String strAccountNo = (String) Security.get("AccountNo");
    long lngAccountISN = ( (Long) Security.get("AccountISN")).longValue();
    String strSecurityCode = (String) Security.get("SecurityCode");
    double dblMarketValue = ( (Double) Security.get("MarketValue")).doubleValue();
    double dblMargin = ( (Double) Security.get("Margin")).doubleValue();
    String strMemo = (String) Security.get("Memo");
    String strDescription = (String) Security.get("Description");
    try {

      String query = "";
      String columns = " Insert into AccountSecurity(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN"
          + ",SECURITYCODE,MARKETVALUE,MARGIN,MEMO,DESCRIPTION"
          + ")";

       // AccountISN, market value and margin are written inside quotes, the same as the text
       // columns.
       query = columns
          + "values('" + quote(strBank) + "','" + quote(strBranch) + "','" + quote(strModule) + "','" + quote(strScheme) + "'"
          + ",'" + quote(strAccountNo) + "','" + lngAccountISN + "','" + quote(strSecurityCode) + "','" + dblMarketValue +
          "'"
          + ",'" + dblMargin + "','" + quote(strMemo) + "','" + quote(strDescription) + "'" + ")";
      int recCount = dataCtlr.addNewRecord(query);
      return true;
    } catch (Exception e) {
      throw new javax.ejb.EJBException("Failed to insert record into AccountSecurity");

    }
  }

     public boolean chkExpDate(java.util.Date dtExpiryDate, java.util.Date dtCurDate, java.util.Date dtSubDate) throws
     Exception {

    try {
      // Expiry must be strictly after both the current date and the submission date, and
      // submission must not be after the current date. Equal dates fail: an expiry equal to the
      // current date is reported as expired.
      if (dtExpiryDate.after(dtCurDate)) {
        if (dtExpiryDate.after(dtSubDate)) {
          if (dtSubDate.after(dtCurDate)) {
            throw new javax.ejb.EJBException("Submission Date cannot be PostDated");
          }
        } else {
          throw new javax.ejb.EJBException("Document is Expired");
        }
      } else {
        throw new javax.ejb.EJBException("Document is Expired");
      }

      return true;

    } catch (Exception e) {
      // Rethrows with the message only, so the caller sees the same text whichever check failed.
      throw new javax.ejb.EJBException (e.getMessage());
    }

  }
       public int addNewTDIntrstSIDetail(Hashtable hsvIntSI) throws Exception {

       int recCount = 0;

       String strBank = (String) hsvIntSI.get("Bank");
       String strBranch = (String) hsvIntSI.get("Branch");
       String strModule = (String) hsvIntSI.get("Module");
       String strScheme = (String) hsvIntSI.get("Scheme");
       String strAcctNo = (String) hsvIntSI.get("AcctNo");
       long lngAcctISN = ((Long) hsvIntSI.get("AcctISN")).longValue();

       String strCashSI = (String) hsvIntSI.get("CashSI");
       String strRemmitanceSI = (String) hsvIntSI.get("RemmitanceSI");

       String strDrBranch = (String) hsvIntSI.get("SIBranch");
       String strSIModule = (String) hsvIntSI.get("SIModule");
       String strSIScheme = (String) hsvIntSI.get("SIScheme");
       String strSIAccountNo = (String) hsvIntSI.get("SIAccountNo");
       long lngSIAccountISN = ((Long) hsvIntSI.get("SIAccountISN")).longValue();

       String strInstrumentCode = (String) hsvIntSI.get("InstrumentCode");
       String strDraweeBank = (String) hsvIntSI.get("DraweeBank");
       String strDraweeBranch = (String) hsvIntSI.get("DraweeBranch");
       String strPurchaseDetails = (String) hsvIntSI.get("PurchaseDetails");
       String strParticulars = (String) hsvIntSI.get("Particulars");

       try {
           String query = "";
           // The column list and the value list must stay in the same order. SIBank is always the
           // account's own bank, while SIBranch comes from the SIBranch key.
           query = "Insert into TDintrstSIdetail(Bank, Branch, Module, Scheme, AccountNo," +
                   "AccountISN, CashSI, RemmitanceSI, SIModule, SIScheme, " +
                   "SIAccountNo, SIAccountISN, InstrumentCode, DraweeBank, "+
                   "DraweeBranch, PurchaseDetails, Particulars, SIBank, SIBranch) values ('"
                   + quote(strBank) + "','" + quote(strBranch) + "','" + quote(strModule) + "','" + quote(strScheme) +
                   "','" + quote(strAcctNo) + "'," + lngAcctISN + ",'"
                   + quote(strCashSI) + "','" + quote(strRemmitanceSI) + "'," +
                   "'" + quote(strSIModule) + "','" + quote(strSIScheme) + "','" + quote(strSIAccountNo) + "'," + lngSIAccountISN +
                   ",'" + quote(strInstrumentCode) +
                   "','" + quote(strDraweeBank) + "','" + quote(strDraweeBranch) + "','" + quote(strPurchaseDetails) + "'," +
                   "'" + quote(strParticulars) + "','" + quote(strBank) + "','" + quote(strDrBranch) + "')";

           recCount = dataCtlr.addNewRecord(query);
       } catch (Exception e) {
           throw new javax.ejb.EJBException("Failed to insert record into TDintrstSIdetail");
       }

       return recCount;
   }

                                 /**
                                  * Each controller home is looked up by its home interface name
                                  * and bean name on the DMServers address, and then a remote is
                                  * created from it. Any lookup or create failure aborts creation
                                  * of this bean.
                                  */
                                 public void ejbCreate() throws CreateException, Exception {
    EJBHomeCache ehc = new EJBHomeCache();
    dataCtlrHome = (DataCtlrHome) ehc.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,
                                              DMServers.PORTNO, DMServers.SERVERNAME);
    dataCtlr = dataCtlrHome.create();
    validatorCtlrHome = (ValidatorCtlrHome) ehc.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr",
                                                        DMServers.SERVERIP, DMServers.PORTNO,
                                                        DMServers.SERVERNAME);
    validatorCtlr = validatorCtlrHome.create();

    searchCtlrHome = (SearchCtlrHome) ehc.getHome("dm.ejb.common.SearchCtlrHome", "SearchCtlr", DMServers.SERVERIP,
                                                  DMServers.PORTNO, DMServers.SERVERNAME);
    searchCtlr = searchCtlrHome.create();
    calculateCtlrHome = (CalculateCtlrHome) ehc.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr",
                                                        DMServers.SERVERIP, DMServers.PORTNO,
                                                        DMServers.SERVERNAME);
    calculateCtlr = calculateCtlrHome.create();
  }

  public ArrayList getNomineeDetails(String strBank, String strBranch, long lngAccountISN) throws Exception {
      //Loads nominee details for a particular account ISN

      String strNmIsn = "";
      String strAccountNo = null;
      ArrayList nominees = new ArrayList();

      try {
          String nominee =
                  "Select * from Nominees where Bank='" + quote(strBank) + "'" + "and Branch ='" + quote(strBranch) +
                  "' and AccountISN=" + lngAccountISN + "";

          RowSet rsNominee = dataCtlr.getRowSet(nominee);

          rsNominee.beforeFirst();

          try {
              // Any failure from valCheckRowSet is reported as missing nominee details.
              validatorCtlr.valCheckRowSet(rsNominee);
          }
          catch (Exception ve) {
              throw new Exception("Nominee Details not found for entered Account");
          }

          // Despite their str prefix, strNmSrl, strNmCustISN and strGuardian hold Long values.
          // Hashtable rejects nulls, so a null string or date column in any row makes the whole
          // load fail.
          while (rsNominee.next()) {
              Hashtable Nominees = new Hashtable();
              Nominees.put("strBank", rsNominee.getString("Bank"));
              Nominees.put("strBranch", rsNominee.getString("Branch"));
              Nominees.put("strModule", rsNominee.getString("Module"));
              Nominees.put("strScheme", rsNominee.getString("Scheme"));
              Nominees.put("strAccountNo", rsNominee.getString("AccountNo"));
              Nominees.put("lngAccountISN", new Long(rsNominee.getLong("AccountISN")));
              Nominees.put("strNmSrl", new Long(rsNominee.getLong("NomineeSerial")));
              Nominees.put("strNmCustId", rsNominee.getString("NOMINEECUSTID"));
              Nominees.put("strNmCustISN", new Long(rsNominee.getLong("NOMINEECUSTISN")));
              Nominees.put("strTitle", rsNominee.getString("TITLE"));
              Nominees.put("strNmName", rsNominee.getString("NOMINEENAME"));
              Nominees.put("strRelation", rsNominee.getString("RELATION"));
              Nominees.put("strMinor", rsNominee.getString("MINOR"));
              Nominees.put("strNmregNo", rsNominee.getString("NOMINATIONREGNO"));
              Nominees.put("dtReg", rsNominee.getDate("DATEREGISTRATION"));
              Nominees.put("dtDob", rsNominee.getDate("NOMINEEDOB"));
              Nominees.put("strGrdTitle", rsNominee.getString("GUARDIANTITLE"));
              Nominees.put("strGrdName", rsNominee.getString("GUARDIANNAME"));
              Nominees.put("strRlnWithMinor", rsNominee.getString("RELATIONWITHMINOR"));
              Nominees.put("strGuardian", new Long(rsNominee.getLong("GUARDIAN")));
              nominees.add(Nominees);
          }

      }
      catch (Exception e) {
          throw e;
      }
      return nominees;
  }

  /**
   * Doubles every single quote so a value stays one SQL string literal. For example, it's becomes
   * it''s. A null value comes back as null, and the callers' concatenation then writes the four
   * letters null between the quotes. The buffer starts at length plus 8, which leaves room for up
   * to eight doubled quotes before it grows.
   */
  private static String quote(String value) {
      if (value == null) {
          return null;
      }
      StringBuffer sb = new StringBuffer(value.length() + 8);
      for (int i = 0; i < value.length(); i++) {
          char c = value.charAt(i);
          if (c == '\'') {
              sb.append('\'');
          }
          sb.append(c);
      }
      return sb.toString();
  }

}
