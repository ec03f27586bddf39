/*
 * Maintains non-performing-asset (NPA) loan data through a stateless set of remote operations,
 * each of which looks up a DataCtlr bean and builds SQL text or passes a coded statement with
 * typed parameter vectors. The class-parameter methods insert, update and delete rows of
 * NPASCHEMEPARAM. The review flow runs in order: getRecords lists register rows with status 'E'
 * for editing and putRecords writes back those flagged as modified. getRecordsForAuth then lists
 * rows with status 'R', and putAuthorizedRecords or delRejectedRecords acts on each row according
 * to its AuthFlag. The Hashtables that the list methods return are the same objects the write
 * methods read back, so their keys and the "NULL" date marker form a contract between them.
 * callReceivableGen posts summed interest receivable from each scheme's interest account to its
 * OIR account under one shared batch number.
 */
package dm.ejb.loans;

import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.accounts.DDAccountClosingCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean whose business methods keep no state between calls apart from the shared date
 * formatter; every method creates its own remote DataCtlr, MainCtlr, SearchCtlr or
 * DDAccountClosingCtlr instances per call.
 */
public class NpaUtilCtlrEJB implements SessionBean {
    /**
     * Public field holding a SessionContext; nothing shown in this class assigns it.
     */
    public SessionContext EJB_Context = null;

    /**
     * Used by putRecords to write NPADATE and DEFAULTDATE as quoted literals made of a two-digit
     * day, an abbreviated month name and a four-digit year; the month text follows the JVM default
     * locale.
     */
    public SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Escapes text for a single-quoted SQL literal by doubling each apostrophe, so "it's" becomes
     * "it''s" and the literal cannot end early. A null input returns null, which string
     * concatenation then writes as the bare word null inside the quotes.
     */
    private static String sqlText(String s) {
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * Normalises numeric text before it is concatenated unquoted: " 12.50 " becomes "12.50" and
     * "1E3" becomes "1000". Text that is not a number makes BigDecimal throw
     * NumberFormatException, which stops the statement from being built; null is passed through
     * and prints as null.
     */
    private static String sqlNumber(String s) {
        return s == null ? null : new BigDecimal(s.trim()).toPlainString();
    }

    /**
     * @method     :addNpaClassCode
     * @params     :ArrayList
     * @return     :int
     * @exception  :Exception
     * @description:here we add a new Npaclass
     *              here we get the header (Bank,Branch,Module,Scheme),
     *              the OIR account, the NPA adjustment account and the class parameters.
     **/

    public int addNpaClassCode(ArrayList al)
            throws Exception {
        // The list must hold four Hashtables in a fixed order: header, OIR account, NPA adjustment
        // account, class parameters. A missing Long, Double or Integer entry throws a
        // NullPointerException on unboxing before any SQL runs.
        System.out.println("getting in");
        String strQry ;
        DataCtlrHome datctlrhome = null;
        DataCtlr datctlrremote = null;
        EJBHomeCache objhomecache = new EJBHomeCache();

        // The remote home is looked up by its interface name and JNDI name on the server given by
        // the DMServers constants; every method in this class repeats this lookup.
        datctlrhome = (DataCtlrHome)objhomecache.getHome(
                "dm.ejb.common.DataCtlrHome",
                "DataCtlr",
                DMServers.SERVERIP,
                DMServers.PORTNO,
                DMServers.SERVERNAME);
        datctlrremote = datctlrhome.create();
        // Positional access: index 0 is the header, 1 the OIR account, 2 the NPA adjustment
        // account, 3 the class parameters; a shorter list throws IndexOutOfBoundsException.
        Hashtable htheader = (Hashtable)al.get(0);
        System.out.println(htheader); ;
        Hashtable htoirinfo = (Hashtable)al.get(1);
        System.out.println(htoirinfo); ;
        Hashtable htnpainfo = (Hashtable)al.get(2);
        System.out.println(htnpainfo); ;
        Hashtable parameters = (Hashtable)al.get(3);
        System.out.println(parameters); ;
        System.out.println("got all");

        //Get the variables from the Hashtables.
        /* Receive the Header Information */
        System.out.println("the arrya is "+al);

        String strBank = (String)htheader.get("Bank");
        String strBranch = (String)htheader.get("Branch");
        String strModule = (String)htheader.get("Module");
        String strSchemeName = (String)htheader.get("Scheme");
        String strUserCode = (String)htheader.get("UserCode");

        System.out.println("first"); ;

        /* OIR Account Number */
        String strOIRModule   = (String)htoirinfo.get("Module");
        String strOIRScheme   = (String)htoirinfo.get("Scheme");
        String strOIRAccountNo   = (String)htoirinfo.get("AccountNo");
        // The ISN must be a Long object; an Integer stored under AccountISN would fail the cast.
        long lngOIRAccountISN  = (Long)htoirinfo.get("AccountISN");

        System.out.println("second"); ;

        /* NPA Adj. Account Number */
        String strNPAAdjModule   = (String)htnpainfo.get("Module");
        String strNPAAdjScheme   = (String)htnpainfo.get("Scheme");
        String strNPAAdjAccountNo   = (String)htnpainfo.get("AccountNo");
        long lngNPAAdjAccountISN = (Long)htnpainfo.get("AccountISN");

        System.out.println("third"); ;

        String strnpaclasscode = (String)parameters.get("npaclasscode");
        // The secured and unsecured provision rates are Doubles and are written unquoted, so 12.5
        // becomes the text 12.5 in the VALUES list.
        double dbldesc = (Double)parameters.get("provSecRate");
        double dblprovunsecured = (Double)parameters.get("provUnsecRate");
        String strdate = (String)parameters.get("effectivedate");
        // Here the NPA and grace periods are Integers, while updateNpaClassCode reads the same two
        // fields as doubles.
        int intnpamin = (Integer)parameters.get("npaPeriod");
        int intnpamax = (Integer)parameters.get("gracePeriod");
        System.out.println("fourth"); ;

        // Text values go through sqlText and are single-quoted, while the rates, periods and ISNs
        // are numeric and concatenated unquoted. The column list and the VALUES list must stay in
        // the same order, seventeen entries each, and effectivedate is inserted as the caller's
        // string without any reformatting.
        strQry="INSERT INTO NPASCHEMEPARAM(BANK,MODULE,SCHEME,NPACLASSCODE,"
        + "EFFECTIVEDATE,SECPROVPCENT,UNSECPROVPCENT,NPAPERIOD, GRACEPERIOD,"
        + " OIRMODULE,OIRSCHEME,OIRACCOUNTNO, OIRACCOUNTISN,NPAADJMODULE,"
        + "NPAADJSCHEME,NPAADJACCNO,NPAADJGLISN) "
        + " VALUES ('"+sqlText(strBank)+"','"+sqlText(strModule)+"','"+sqlText(strSchemeName)+"','"
        +sqlText(strnpaclasscode)+"','"+sqlText(strdate)+"',"+dbldesc+","+dblprovunsecured+","+intnpamin+
        ","+intnpamax+",'"+sqlText(strOIRModule)+"','"+sqlText(strOIRScheme)+"','"+sqlText(strOIRAccountNo)+"',"+
        lngOIRAccountISN+",'"+sqlText(strNPAAdjModule)+"','"
               +sqlText(strNPAAdjScheme)+"','"+sqlText(strNPAAdjAccountNo)+"',"+lngNPAAdjAccountISN+")";

        System.out.println("\n"+strQry+"\n");

        //Call the Method.

        if( (datctlrremote.addNewRecord(strQry)) ==0 )
        {
            // A zero count from addNewRecord is treated as a failed insert; any other count
            // returns 1.
            throw new Exception("Insertion of NPA Scheme Parameter Details failed");
        }

        return 1;
    }

/**
 * This method extracts NPA details.
 *
 * @param htheader Hashtable.
 */


public ArrayList getRecords(Hashtable htheader) throws Exception {

    //Initialise all the variables.
    int intCount = 0;
    // Builds an editable list of NPA register rows with status 'E', enriched from module, scheme,
    // account and NPA class lookups. Each row becomes a Hashtable that putRecords later reads, so
    // the keys set here must match the keys putRecords expects.
    EJBHomeCache objhomecache = new EJBHomeCache();
    DataCtlrHome datctlrhome = (DataCtlrHome)objhomecache.getHome(
                                                            "dm.ejb.common.DataCtlrHome",
                                                            "DataCtlr",
                                                            DMServers.SERVERIP,
                                                            DMServers.PORTNO,
                                                            DMServers.SERVERNAME);
    DataCtlr datctlrremote = datctlrhome.create();

    MainCtlrHome mainctlrhome = (MainCtlrHome)objhomecache.getHome(
                                                             "dm.ejb.common.MainCtlrHome",
                                                             "MainCtlr",
                                                             DMServers.SERVERIP,
                                                             DMServers.PORTNO,
                                                             DMServers.SERVERNAME);
    MainCtlr mainctlrremote = mainctlrhome.create();

    SearchCtlrHome searchctlrhome = (SearchCtlrHome)objhomecache.getHome(
                                                               "dm.ejb.common.SearchCtlrHome",
                                                               "SearchCtlr",
                                                               DMServers.SERVERIP,
                                                               DMServers.PORTNO,
                                                               DMServers.SERVERNAME);
    SearchCtlr searchctlrremote = searchctlrhome.create();

    String strQry = null;
    RowSet rs = null;
    ArrayList al = new ArrayList();
    String strNpaClassDesc="";

        String strBank = (String)htheader.get("Bank");
        String strBranch = (String)htheader.get("Branch");
        String strModule = (String)htheader.get("Module");
        String strSchemeName = (String)htheader.get("Scheme");
        String strUserCode = (String)htheader.get("UserCode");
        String strFromAccountNo = (String)htheader.get("FromAccountNo");
        String strToAccountNo = (String)htheader.get("ToAccountNo");

        // Bank and branch are always filtered; the value "ALL" in Module or Scheme drops that
        // filter instead of matching a literal.
        strQry = "SELECT * FROM NPAREGISTER WHERE BANK='"+sqlText(strBank)+"' AND "
                +" BRANCH='"+sqlText(strBranch)+"' AND REVIEWSTATUS='E'";

        // Module and Scheme must be present; a null value throws NullPointerException at equals.
        if (!strModule.equals("ALL")) {
            strQry += " AND MODULE='"+sqlText(strModule)+"' ";
        }
        if (!strSchemeName.equals("ALL")) {
            strQry += " AND SCHEME='"+sqlText(strSchemeName)+"' ";
        }
        // The account-number range applies only when both Module and Scheme are specific. For
        // example, Module "ALL" with Scheme "S1" adds only the scheme filter, and
        // FromAccountNo/ToAccountNo are ignored. BETWEEN compares text, so the bounds are
        // inclusive and ordered as strings.
        if ((!strModule.equals("ALL"))&&(!strSchemeName.equals("ALL")))
            strQry += " AND ACCOUNTNO BETWEEN  '"+sqlText(strFromAccountNo)+"' AND '"+sqlText(strToAccountNo)+"'";


        // One RowSet is read twice: first to size the array, then to fill it.
        rs = datctlrremote.getRowSet(strQry);


        //get the no of recs

        try {
            // Counts the rows, then rewinds with beforeFirst so the fill loop starts at the first
            // row again; if counting fails the error is only logged and the method continues with
            // the cursor wherever it stopped.
            while(rs.next()) {
                    intCount++;
        }
            rs.beforeFirst();
        }catch (Exception e) {
            System.out.println("Unable to fetch the records from the table Nparegister");
        }

        //Fill the records into the hashtable.

        Hashtable [] value = new Hashtable[intCount];
        String strdescri="";
        int intCtr = 0;
        System.out.println("the rowccount is "+intCount);
        // For each register row this loop makes three remote lookups and one SQL query, and stops
        // the whole listing with an exception on the first row whose module, scheme, account or
        // NPA class cannot be found.
        while(rs.next()) {
                value[intCtr] = new Hashtable();

                //get the info of module.
                Hashtable htModuleInfo = mainctlrremote.getModuleInfo(rs.getString("MODULE"),rs.getString("BANK"));
                // A null module or scheme lookup means the register row refers to a module or
                // scheme that MainCtlr does not know; the whole call fails rather than skipping
                // the row.
                if (htModuleInfo == null) {
                    throw new Exception("Invalid Module Exception");
                }

                //get the info of scheme..
                Hashtable htSchemeInfo = mainctlrremote.getSchemeInfo(rs.getString("BANK"),rs.getString("BRANCH"),rs.getString("MODULE"),rs.getString("SCHEME"));
                if (htSchemeInfo == null) {
                    throw new Exception("Invalid Scheme Exception");
                }

                //Product Type
                String strProdType = (String)htModuleInfo.get("ProductType");
                // The product-type match is case-insensitive because the value is upper-cased
                // first; "bl" and "BL" both mark the row as a bill.
                strProdType = strProdType.toUpperCase();
                String strIsBill="NO";

                // set isBill to YES.
                if (strProdType.equals("BL")) {
                    // IsBill "YES" makes putRecords, putAuthorizedRecords and delRejectedRecords
                    // add a BILLSRLNO condition, so each bill row is matched by its serial number
                    // as well as its account ISN.
                    strIsBill="YES";
                }

                //get info from the acccounts master.
                Hashtable htAccInfo = searchctlrremote.getAccountDetails(rs.getString("BANK"),
                                   rs.getString("BRANCH"),rs.getString("MODULE"),rs.getString("SCHEME"),
                                   rs.getString("ACCOUNTNO"));

                 // Every account must exist in the account master; one missing account aborts the
                 // whole listing.
                 if (htAccInfo == null) {
                        throw new Exception("Invalid AccountNo Exception");
                 }

                 // get the Information of NpaClass
                        String strQry1="select description from npaclass where "+
                            "  npaclasscode='"+sqlText(rs.getString("NPACLASSCODE"))+"'"+
                            " and bank='"+sqlText(rs.getString("BANK"))+"'";

                        // The NPA class description is looked up per row by class code and bank;
                        // only the first matching row is used.
                        RowSet rs1=datctlrremote.getRowSet(strQry1);
                        if (!rs1.next()) {
                            throw new Exception("The NPAClassCode doesn't Exist"+rs.getString("NPACLASSCODE") +": For " +rs.getString("BANK"));
                        }

                // maintaining the Date: a blank date is stored as "NULL".
                if (rs.getString("NpaDate") == null || rs.getString("NpaDate").trim().equals("")) {
                    // A null or blank date is stored as the marker string "NULL" rather than left
                    // out, because Hashtable rejects null values; putRecords tests toString() for
                    // "NULL" to write a database null.
                    value[intCtr].put("NpaDate","NULL");
                    System.out.println("Npa date is null");
                }
                else
                {
                    // Non-blank dates are stored as the Date from getDate, so each date key holds
                    // either a Date or the string "NULL".
                    value[intCtr].put("NpaDate",rs.getDate("NpaDate"));
                    System.out.println("npa date is date type");
                }

                // maintaining the Date
                if (rs.getString("DefaultDate") == null || rs.getString("DefaultDate").trim().equals("")) {
                    value[intCtr].put("DefaultDate","NULL");
                    System.out.println("default date is null");
                }else {
                    value[intCtr].put("DefaultDate",rs.getDate("DefaultDate"));
                    System.out.println("Default date is date type");
                }
                // maintaining the Date
                if (rs.getString("PositionDate") == null || rs.getString("PositionDate").trim().equals("")) {
                    value[intCtr].put("PositionDate","NULL");
                    System.out.println("PositionDate date is null");
                }else {
                    value[intCtr].put("PositionDate",rs.getDate("PositionDate"));
                    System.out.println("PositionDate date is date type");
                }
                // maintaining the Date
                if(rs.getString("SanctionDate") == null || rs.getString("SanctionDate").trim().equals("")) {
                    value[intCtr].put("SanctionDate","NULL");
                    System.out.println("SanctionDate date is null");
                }else {
                    value[intCtr].put("SanctionDate",rs.getDate("SanctionDate"));
                    System.out.println("SanctionDate date is date type");
                }

                // The scheme's display name, not its code, goes into the SchemeName key.
                String strSchemeName1 = (String)htSchemeInfo.get("Name");

                // The account's long name from the account master is shown as AccountName.
                strdescri = (String)htAccInfo.get("NameLong");
                strNpaClassDesc = rs1.getString("description");
                System.out.println(htSchemeInfo);
                System.out.println(htAccInfo);
                System.out.println(strNpaClassDesc);
                System.out.println("the val is    "+rs.getString("Branch"));

                // Amounts are carried as the strings getString returns; putRecords trims them and
                // converts them with sqlNumber on the way back.
                value[intCtr].put("Branch",rs.getString("Branch"));
                value[intCtr].put("SchemeName",strSchemeName1);
                value[intCtr].put("AccountNo",rs.getString("AccountNo"));
                value[intCtr].put("AccountName",strdescri);
                System.out.println("Oneeeeee");
                value[intCtr].put("ValueOfSecurity",rs.getString("ValueOfSecurity"));
                value[intCtr].put("SanctionLimit",rs.getString("SanctionLimit"));
                value[intCtr].put("DefaultPrin",rs.getString("DefaultPrin"));
                System.out.println("threeeee");
                value[intCtr].put("DefaultInt",rs.getString("DefaultInt"));
                value[intCtr].put("NpaClass",rs.getString("NpaClassCode"));
                value[intCtr].put("NpaClassDesc",strNpaClassDesc);
                value[intCtr].put("OutstandingAmt",rs.getString("OutstandingAmt"));
                value[intCtr].put("ProvSecured",rs.getString("ProvSecured"));
                value[intCtr].put("ProvUnsecured",rs.getString("ProvUnsecured"));
                value[intCtr].put("Remark",rs.getString("Remarks"));
                value[intCtr].put("ReviewStatus",rs.getString("ReviewStatus"));
                value[intCtr].put("AccountIsn",rs.getString("AccountIsn"));
                value[intCtr].put("BillSrlNo",rs.getString("BillSrlNo"));
                value[intCtr].put("IsBill",strIsBill);
                // Rows start unmodified; putRecords writes only rows whose ModifyFlag the caller
                // has changed to exactly "YES", so this "No" is skipped.
                value[intCtr].put("ModifyFlag","No");
                al.add(value[intCtr]);
                intCtr++;
            }

        System.out.println("data stored in ArrayList");
        System.out.println("+++++++"+al+"+++++++++++");

    // Returns an empty list when no register rows match.
    return al;

}

 /**
   * method getRecordsForAuth is used to fetch all the records from
   * the table Nparegister with status as "R".
   *
   * @param htheader Hashtable argument
   */


    public ArrayList getRecordsForAuth(Hashtable htheader) throws Exception
    {

        // Builds the authorisation list of NPA register rows with status 'R', with the same
        // lookups as getRecords plus the keys putAuthorizedRecords and delRejectedRecords depend
        // on: Bank, AuthFlag, OfficerId and the full AccountDetail Hashtable.
        int intCount =0;
        EJBHomeCache objhomecache = new EJBHomeCache();
        DataCtlrHome datctlrhome = (DataCtlrHome)objhomecache.getHome(
                                 "dm.ejb.common.DataCtlrHome",
                                 "DataCtlr",
                                              DMServers.SERVERIP,
                                              DMServers.PORTNO,
                                              DMServers.SERVERNAME);

        DataCtlr datctlrremote = datctlrhome.create();

        MainCtlrHome mainctlrhome = (MainCtlrHome)objhomecache.getHome(
                                          "dm.ejb.common.MainCtlrHome",
                                          "MainCtlr",
                                                        DMServers.SERVERIP,
                                                        DMServers.PORTNO,
                                                        DMServers.SERVERNAME);

        MainCtlr mainctlrremote = mainctlrhome.create();

        SearchCtlrHome searchctlrhome = (SearchCtlrHome)objhomecache.getHome(
                                           "dm.ejb.common.SearchCtlrHome",
                                           "SearchCtlr",
                                                         DMServers.SERVERIP,
                                                         DMServers.PORTNO,
                                                         DMServers.SERVERNAME);
        SearchCtlr searchctlrremote = searchctlrhome.create();

        String strQry= null;
        RowSet rs=null;
        ArrayList al = new ArrayList();
        String strNpaClassDesc="";

          String strBank = (String)htheader.get("Bank");
          String strBranch = (String)htheader.get("Branch");
          String strModule = (String)htheader.get("Module");
          String strSchemeName = (String)htheader.get("Scheme");
          String strUserCode = (String)htheader.get("UserCode");
          String strAccountNo = (String)htheader.get("AccountNo");

          // Status 'R' rows are the reviewed ones; putAuthorizedRecords moves them to 'A' and
          // delRejectedRecords removes them.
          strQry = "SELECT * FROM NPAREGISTER WHERE BANK='"+sqlText(strBank)+"' "+
                 " AND BRANCH='"+sqlText(strBranch)+"' AND REVIEWSTATUS='R'  "
                 ;

          // As in getRecords, "ALL" drops the module or scheme filter; Module, Scheme and
          // AccountNo must be non-null.
          if (!strModule.equals("ALL")) strQry += " AND MODULE='"+sqlText(strModule)+"' ";

          if (!strSchemeName.equals("ALL")) strQry += " AND SCHEME='"+sqlText(strSchemeName)+"' ";

          // A single account number is matched only when module, scheme and account are all
          // specific.
          if ((!strModule.equals("ALL"))&&(!strSchemeName.equals("ALL"))&&
              (!strAccountNo.equals("ALL"))) {
              strQry += " AND ACCOUNTNO ='"+sqlText(strAccountNo)+"' ";
          }

          System.out.println("The query is "+strQry);
           try
          {

            // Unlike getRecords, a failure while querying or counting here is rethrown, so nothing
            // is returned from a partly read result.
            rs = datctlrremote.getRowSet(strQry);

            while(rs.next())
              {
                intCount++;
              }
            rs.beforeFirst();
          }
          catch (Exception e)
          {
              // The original exception is replaced by this message, so its cause is not carried to
              // the caller.
              throw new Exception("Unable to fetch the records from the table Nparegister");
            }

                //Fill the records into the hashtable.

            Hashtable [] value = new Hashtable[intCount];
            String strdesc="";
            int intCtr = 0;
            System.out.println("the rowccount is "+intCount);
            while(rs.next())
            {
                    value[intCtr] = new Hashtable();
                     //get the info of scheme.
                    Hashtable htSchemeInfo = mainctlrremote.getSchemeInfo(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4));
                    if (htSchemeInfo == null) {
                        throw new Exception("Invalid Scheme Exception");
                    }
                    // Column 3 is used as the module and column 1 as the bank, in the argument
                    // order getModuleInfo takes in getRecords.
                    Hashtable htModuleInfo = mainctlrremote.getModuleInfo(rs.getString(3),rs.getString(1));
                    if (htModuleInfo == null) {
                        throw new Exception("Invalid Module Exception");
                    }
                    //Product Type
                    String strProdType = (String)htModuleInfo.get("ProductType");
                    strProdType = strProdType.toUpperCase();
                    String strIsBill="NO";
                    // Matches "BL" after upper-casing, as in getRecords, to mark bill rows.
                    if (strProdType.equals("BL")) {
                     strIsBill="YES";
                    }
                    //get info from the acccounts master
                    Hashtable htAccInfo = searchctlrremote.getAccountDetails(rs.getString(1),

                                    rs.getString(2),rs.getString(3),rs.getString(4),
                                    rs.getString(5));
                     // Column 5 is passed as the account number; a null result aborts the listing.
                     if (htAccInfo == null) {
                        throw new Exception("Invalid AccountNo Exception");
                     }
                     // get the Information of NpaClass
                     String strQry1="select description from npaclass where "+
                            "  npaclasscode='"+sqlText(rs.getString("NPACLASSCODE"))+"'"+
                            " and bank='"+sqlText(rs.getString("BANK"))+"'";
                    // Only the first description row is used; an unknown class code aborts the
                    // listing with the code and bank in the message.
                    RowSet rs1=datctlrremote.getRowSet(strQry1);
                    if (!rs1.next()) {
                        throw new Exception("The NPAClassCode doesn't Exist"+rs.getString("NPACLASSCODE")
                         +":"+rs.getString("BANK"));
                    }
                    // maintaining the Date:-cos "" cannot be parsed.
                    if (rs.getString("NpaDate") == null || rs.getString("NpaDate").trim().equals("")) {
                        // Same "NULL" marker as getRecords, since a Hashtable cannot hold null.
                        value[intCtr].put("NpaDate","NULL");
                        System.out.println("Npa date is null");
                    }
                    else
                    {
                        value[intCtr].put("NpaDate",rs.getDate("NpaDate"));
                        System.out.println("npa date is date type");
                    }

                    // maintaining the Date
                    if (rs.getString("DefaultDate") == null || rs.getString("DefaultDate").trim().equals("")) {
                        value[intCtr].put("DefaultDate","NULL");
                        System.out.println("default date is null");
                    }else {
                        value[intCtr].put("DefaultDate",rs.getDate("DefaultDate"));
                        System.out.println("Default date is date type");
                    }
                    // maintaining the Date
                    if (rs.getString("PositionDate") == null || rs.getString("PositionDate").trim().equals("")) {
                        value[intCtr].put("PositionDate","NULL");
                        System.out.println("PositionDate date is null");
                    }else {
                        value[intCtr].put("PositionDate",rs.getDate("PositionDate"));
                        System.out.println("PositionDate date is date type");
                    }
                    // maintaining the Date
                    if(rs.getString("SanctionDate") == null || rs.getString("SanctionDate").trim().equals("")) {
                        value[intCtr].put("SanctionDate","NULL");
                        System.out.println("SanctionDate date is null");
                    }else {
                        value[intCtr].put("SanctionDate",rs.getDate("SanctionDate"));
                        System.out.println("SanctionDate date is date type");
                    }
                    String strSchemeName1 = (String)htSchemeInfo.get("Name");
                    strdesc = (String)htAccInfo.get("NameLong");
                    // Reads the description by position; the query selects only that one column.
                    strNpaClassDesc = rs1.getString(1);
                    System.out.println(htSchemeInfo);
                    System.out.println(htAccInfo);
                    System.out.println(strNpaClassDesc);
                    System.out.println("the val is    "+rs.getString("Branch"));
                    // Bank comes from the request header, not the row; putAuthorizedRecords uses
                    // it for its coded updates.
                    value[intCtr].put("Bank",strBank);
                    value[intCtr].put("Branch",rs.getString("Branch"));
                    System.out.println("branch::"+rs.getString("Branch"));
                    value[intCtr].put("SchemeName",strSchemeName1);
                    value[intCtr].put("AccountNo",rs.getString("AccountNo"));
                    value[intCtr].put("AccountName",strdesc);
                    System.out.println("Oneeeeee");


                    value[intCtr].put("ValueOfSecurity",rs.getString("ValueOfSecurity"));
                    value[intCtr].put("SanctionLimit",rs.getString("SanctionLimit"));
                    value[intCtr].put("DefaultPrin",rs.getString("DefaultPrin"));
                    System.out.println("threeeee");
                    value[intCtr].put("DefaultInt",rs.getString("DefaultInt"));
                    value[intCtr].put("NpaClass",rs.getString("NpaClassCode"));
                    value[intCtr].put("NpaClassDesc",strNpaClassDesc);
                    value[intCtr].put("OutstandingAmt",rs.getString("OutstandingAmt"));
                    value[intCtr].put("ProvSecured",rs.getString("ProvSecured"));
                    value[intCtr].put("ProvUnsecured",rs.getString("ProvUnsecured"));
                    // The value is read from the register column named OuOfOrderCode and exposed
                    // under the key OutOfOrderReason.
                    value[intCtr].put("OutOfOrderReason",rs.getString("OuOfOrderCode"));
                    value[intCtr].put("Remark",rs.getString("Remarks"));
                    value[intCtr].put("ReviewStatus",rs.getString("ReviewStatus"));
                    value[intCtr].put("AccountIsn",rs.getString("AccountIsn"));
                    value[intCtr].put("BillSrlNo",rs.getString("BillSrlNo"));
                    value[intCtr].put("IsBill",strIsBill);
                    value[intCtr].put("ModifyFlag","No");
                    // Rows default to authorised: putAuthorizedRecords acts on "YES", and the
                    // caller must set "NO" for delRejectedRecords to delete the row.
                    value[intCtr].put("AuthFlag","YES");
                    value[intCtr].put("PageVisitFlag","NO");
                    // The requesting user is recorded as the authorising officer;
                    // putAuthorizedRecords writes it into NPAHISTORY.OFFICER.
                    value[intCtr].put("OfficerId",strUserCode);
                    // The full account-master Hashtable is kept so putAuthorizedRecords can
                    // compare the row's NpaDate with its dtNPASinceDate.
                    value[intCtr].put("AccountDetail",htAccInfo);
                    al.add(value[intCtr]);
                    intCtr++;
             }


            System.out.println("data stored in ArrayList");
            System.out.println("+++++++"+al+"+++++++++++");
        // Returns an empty list when no reviewed rows match.
        return al;
  }



/**
 * This method updates the NPA details.
 *
 * @param alupdate ArrayList.
 */

public int putRecords(ArrayList alupdate) throws Exception
{
    // Writes back the edited register rows and returns the total row count updated. Every row
    // flagged as modified must hold non-null String values for the amount, class, remark and
    // status keys, and a Date or "NULL" for each of the two date keys, or a cast or trim fails.
    int intret=0;
    int intTotCnt=0;
    // The size is read once; the list is not changed inside the loop.
    int size=alupdate.size();
    EJBHomeCache objhomecache = new EJBHomeCache();
    DataCtlrHome datactlrhome =(DataCtlrHome)objhomecache.getHome(
                                "dm.ejb.common.DataCtlrHome",
                                "DataCtlr",
                                DMServers.SERVERIP,
                                DMServers.PORTNO,
                                DMServers.SERVERNAME);
    DataCtlr datactlrremote = datactlrhome.create();

    System.out.println("The size is "+size);
    for(int i=0;i<size;i++) {
        Hashtable value = (Hashtable)alupdate.get(i);

        System.out.println("the hashtable"+value);
        // Only an exact, case-sensitive "YES" triggers an update; the "No" set by getRecords and
        // any other value leave the row untouched.
        if (((String)value.get("ModifyFlag")).equals("YES")){

                //For bill.
                String strbillsrno=" ";
                // Bill rows are matched by serial number as well as account ISN; the default
                // single space leaves the WHERE clause unchanged for other rows.
                if (((String)value.get("IsBill")).equals("YES")){
                    strbillsrno=" and billsrlno='"+sqlText((String)value.get("BillSrlNo"))+"'";
                }

                // Each column clause ends with a comma except REVIEWSTATUS, which must stay the
                // last clause so that no comma precedes WHERE.
                String str="UPDATE NPAREGISTER SET ";

                //Set each column, writing null for a blank value.

                if (((String)value.get("ValueOfSecurity")).trim().equals("")) {
                    // A blank security value is written as SQL null rather than as an empty
                    // numeric literal.
                    str=str+"  VALUEOFSECURITY=null, ";
                }else {
                    str=str+"  VALUEOFSECURITY="+sqlNumber((String)value.get("ValueOfSecurity"))+", ";
                }

                // toString() works for both stored forms: a Date prints a date string, and the
                // "NULL" marker from getRecords matches exactly.
                if ((value.get("NpaDate")).toString().equals("NULL")) {
                    str=str+"  NPADATE=null, ";
                }else{
                    // The cast assumes anything other than the "NULL" marker is a java.util.Date;
                    // the shared dateFormat turns it into the quoted literal.
                    str=str+"  NPADATE='"+dateFormat.format((Date)value.get("NpaDate"))+"', ";
                }

                if ((value.get("DefaultDate")).toString().equals("NULL")){
                    str=str+"  DEFAULTDATE=null, ";
                }else {
                    str=str+"  DEFAULTDATE='"+dateFormat.format((Date)value.get("DefaultDate"))+"', ";
                }

                // A blank class code clears the column; otherwise the code is quoted after
                // sqlText.
                if (((String)value.get("NpaClass")).trim().equals("")){
                    str=str+"  NPACLASSCODE=null, ";
                }else {
                    str=str+"  NPACLASSCODE='"+sqlText((String)value.get("NpaClass"))+"', ";
                }

                if (((String)value.get("ProvSecured")).trim().equals("")){
                  str=str+"  PROVSECURED=null, ";
                }else {
                  str=str+"  PROVSECURED="+sqlNumber((String)value.get("ProvSecured"))+", ";
                }

                if (((String)value.get("ProvUnsecured")).trim().equals("")) {
                  str=str+"  PROVUNSECURED=null, ";
                }else {
                  str=str+"  PROVUNSECURED="+sqlNumber((String)value.get("ProvUnsecured"))+", ";
                }


                if (((String)value.get("Remark")).trim().equals("")) {
                  str=str+"  REMARKS=null, ";
                }else{
                  str=str+"  REMARKS='"+sqlText((String)value.get("Remark"))+"', ";
                }

                if (((String)value.get("ReviewStatus")).trim().equals("")) {
                  // No trailing comma here, since WHERE follows directly.
                  str=str+"  REVIEWSTATUS=null ";
                }else{
                  str=str+"  REVIEWSTATUS='"+sqlText((String)value.get("ReviewStatus"))+"' ";
                }


                // Rows are keyed by account ISN, which sqlNumber normalises; for bills the
                // serial-number clause narrows the match to one bill.
                str+= " WHERE ACCOUNTISN="+sqlNumber((String)value.get("AccountIsn"))+strbillsrno;

                System.out.println("The qry is \n"+str);
                // Statements run one at a time; a failure on a later row does not undo updates
                // already sent by this method.
                intret=datactlrremote.updateRecord(str);

                // Zero rows updated counts as a failure and stops processing of the remaining
                // rows.
                if(intret ==0 ) {
                    throw new Exception("Insertion of Reviewed NPA Details failed");
                }

                // The result is the sum of the counts updateRecord reports, so one row per flagged
                // entry gives the number of rows changed.
                intTotCnt+=intret;
            }
            System.out.println("No data");
      }

      // Returns 0 when no entry is flagged "YES".
      return intTotCnt;
}


/**
 * Authorises each entry flagged "YES": it copies the register row into NPAHISTORY, stamps the
 * authorising officer, marks the register row 'A' and then runs two conditional coded updates. The
 * return value is the total number of history rows inserted.
 */
public int putAuthorizedRecords(ArrayList alupdate) throws Exception
{
    int intinsert=0;
    int intTotCnt=0;
    int intup1=0;

    int size=alupdate.size();
    String strQry="";

    EJBHomeCache objhomecache = new EJBHomeCache();
    DataCtlrHome datactlrhome =(DataCtlrHome)objhomecache.getHome(
                                    "dm.ejb.common.DataCtlrHome",
                                    "DataCtlr",
                                    DMServers.SERVERIP,
                                    DMServers.PORTNO,
                                    DMServers.SERVERNAME);
    DataCtlr datactlrremote = datactlrhome.create();

    System.out.println("The size is "+size);
    for(int i=0;i<size;i++) {
        Hashtable value=(Hashtable)alupdate.get(i);

        System.out.println("the hashtable"+value);
        // Entries need the keys that getRecordsForAuth adds (AuthFlag, Bank, OfficerId,
        // AccountDetail); a missing AuthFlag throws a NullPointerException.
        if (((String)value.get("AuthFlag")).equals("YES")) {

            //For bill.
            String strbillsrno=" ";
            // Bill rows are narrowed by serial number in the INSERT...SELECT and in both updates.
            if (((String)value.get("IsBill")).equals("YES")){
                strbillsrno=" and billsrlno='"+sqlText((String)value.get("BillSrlNo"))+"'";
            }

            // INSERT...SELECT copies the current register row in one statement; the two column
            // lists must keep the same count and order, since the columns are matched by position.
            StringBuffer strbuf = new StringBuffer();
            strbuf.append("INSERT INTO NPAHISTORY(BANK ,BRANCH,MODULE,SCHEME,ACCOUNTNO,");
            strbuf.append("ACCOUNTISN,POSITIONDATE,  BILLSRLNO,SANCTIONDATE,DISBURSEDATE,");
            strbuf.append("BILLDATE,PURCHASEAMT,  VALUEOFSECURITY,SANCTIONLIMIT,EXPIRYDATE,");
            strbuf.append("BILLEXPIRYDATE,  INSTBEGINDT,EMIAMOUNT,DEMANDPRIN,DEMANDINT,");
            strbuf.append("RECOVERYPRIN,  RECOVERYINT,DEFAULTPRIN,DEFAULTINT,OVERDUEINST ,");
            strbuf.append("DEFAULTDATE ,  NPADATE, NPAAGE, NPACLASSCODE ,OUTSTANDINGAMT ,");
            strbuf.append("PROVSECURED ,  PROVUNSECURED ,REVERSIBLEINT ,OUTOFORDERCODE,");
            strbuf.append("REMARKS ,USERID)  SELECT BANK ,BRANCH,MODULE,SCHEME,ACCOUNTNO,");
            strbuf.append("ACCOUNTISN,POSITIONDATE,  BILLSRLNO,SANCTIONDATE,DISBURSEDATE,");
            strbuf.append("BILLDATE,PURCHASEAMT,  VALUEOFSECURITY,SANCTIONLIMIT,EXPIRYDATE,");
            strbuf.append("BILLEXPIRYDATE,  INSTBEGINDT,EMIAMOUNT,DEMANDPRIN,DEMANDINT,");
            strbuf.append("RECOVERYPRIN,  RECOVERYINT,DEFAULTPRIN,DEFAULTINT,OVERDUEINST ,");
            strbuf.append("DEFAULTDATE ,  NPADATE, NPAAGE, NPACLASSCODE ,OUTSTANDINGAMT ,");
            strbuf.append("PROVSECURED ,  PROVUNSECURED ,REVERSIBLEINT ,OUOFORDERCODE,");
            strbuf.append("REMARKS ,USERID  FROM NPAREGISTER WHERE ACCOUNTISN=");

            // The ISN is appended unquoted after sqlNumber; a non-numeric AccountIsn throws before
            // anything is written for this row.
            strbuf.append(sqlNumber((String)value.get("AccountIsn"))+strbillsrno);

            String strInsertQry=strbuf.toString();
            System.out.println("The insert query is "+strInsertQry);

            //update the officer who authorised

            strQry="UPDATE NPAHISTORY SET OFFICER='"+sqlText((String)value.get("OfficerId"))+"' "
                    + " WHERE ACCOUNTISN="+sqlNumber((String)value.get("AccountIsn"))+strbillsrno
                    + " AND OFFICER IS NULL";

            // Moving the status to 'A' takes the row out of the 'R' set that getRecordsForAuth
            // reads.
            String strQry2="UPDATE NPAREGISTER SET REVIEWSTATUS='A' WHERE ACCOUNTISN="+sqlNumber((String)value.get("AccountIsn"))+strbillsrno;
            System.out.println("The Update qry is \n"+strQry);
            // The history insert must come before the officer update, which fills only history
            // rows whose OFFICER is still null, including the row just copied.
            intinsert=datactlrremote.addNewRecord(strInsertQry);
            // The officer and status updates run before the failure check further down, so a zero
            // insert is only detected after both have been sent.
            intup1=datactlrremote.updateRecord(strQry);
            // The count from the status update is not checked.
            datactlrremote.updateRecord(strQry2);

            // AccountDetail is the account-master Hashtable that getRecordsForAuth stored; it must
            // be present or the next line throws.
            Hashtable htAcc = (Hashtable)value.get("AccountDetail");

            Vector vctype = new Vector();
            Vector vcvalue = new Vector();
            // The account's recorded NPA-since date, read from the account master; it must be a
            // Date whenever NpaDate is a Date, since compareTo on a null argument throws.
            Date NPASinceDate = (Date)htAcc.get("dtNPASinceDate");

            Date mapdate =null;
            // NpaDate holds either a Date or the "NULL" marker; only a Date is used, so a marker
            // row skips the date update.
            if (value.get("NpaDate") instanceof Date)
            {
                mapdate = (Date)value.get("NpaDate");
            }
            // The coded update runs only when the register's NPA date is earlier than the
            // account's NPA-since date; an equal or later date leaves the account untouched.
            if (mapdate != null && mapdate.compareTo(NPASinceDate) < 0)
            {
                // The type list and value list are parallel: date, bank, branch and account ISN,
                // in that order.
                vctype.add("Date");
                vctype.add("String");
                vctype.add("String");
                vctype.add("Long");

                vcvalue.add(mapdate);
                vcvalue.add((String)value.get("Bank"));
                vcvalue.add((String)value.get("Branch"));
                vcvalue.add(new Long((String)value.get("AccountIsn")));

                // The number 10296 is passed to DataCtlr.updateRecord with the two vectors; its
                // result is not checked.
                datactlrremote.updateRecord(10296,vctype,vcvalue);
            }
            // NpaClass must be a numeric string; a blank or non-numeric class throws
            // NumberFormatException after the history, officer and status statements have already
            // run.
            if (Long.parseLong((String)value.get("NpaClass")) > 1)
            {
                // The vectors are cleared so the date update's parameters do not leak into this
                // call.
                vctype.clear();
                vcvalue.clear();
                vctype.add("String");
                vctype.add("String");
                vctype.add("String");
                vctype.add("Long");

                vcvalue.add("N");
                vcvalue.add((String)value.get("Bank"));
                vcvalue.add((String)value.get("Branch"));
                vcvalue.add(new Long((String)value.get("AccountIsn")));
                // Passes "N", bank, branch and account ISN with the number 10231 to updateRecord,
                // for every class code greater than 1; its count is not checked.
                datactlrremote.updateRecord(10231,vctype,vcvalue);

            }
            vctype =null;
            vcvalue = null;
            // Only the history insert and officer update counts decide failure; an exception here
            // stops the remaining entries, and statements already sent are not undone by this
            // method.
            if( intinsert ==0 || intup1 == 0 )
            {
                throw new Exception("Insertion of Reviewed NPA Details failed");
            }

            // Sums the insert counts only, so the result is the number of history rows added.
            intTotCnt+=intinsert;

        }
    }
    // Returns 0 when no entry is flagged "YES".
    return intTotCnt;
}

public int delRejectedRecords(ArrayList aldel) throws Exception
{
    int intdel=0;
    int intTotCnt=0;
    String strQry="";

    // Deletes each rejected register row, the entries whose AuthFlag is exactly "NO", and returns
    // the total row count deleted.
    int size=aldel.size();
    EJBHomeCache objhomecache = new EJBHomeCache();
    DataCtlrHome datactlrhome = (DataCtlrHome)objhomecache.getHome(
                                "dm.ejb.common.DataCtlrHome",
                                "DataCtlr",
                                DMServers.SERVERIP,
                                DMServers.PORTNO,
                                DMServers.SERVERNAME);
    DataCtlr datactlrremote = datactlrhome.create();

    System.out.println("The size is "+size);
    for(int i=0;i<size;i++)
    {
        Hashtable value=(Hashtable)aldel.get(i);
        System.out.println("the hashtable"+value);
        // "YES" entries and any other value are skipped here; putAuthorizedRecords handles "YES".
        if (((String)value.get("AuthFlag")).equals("NO"))
        {
            //For bill.
            String strbillsrno=" ";
            // As elsewhere, bills are matched by serial number as well as account ISN.
            if (((String)value.get("IsBill")).equals("YES")){
                strbillsrno=" and billsrlno='"+sqlText((String)value.get("BillSrlNo"))+"'";
            }
            // The statement matches rows by account ISN alone unless the bill clause is appended.
            strQry="DELETE NPAREGISTER WHERE ACCOUNTISN=";
            strQry+=sqlNumber((String)value.get("AccountIsn"))+strbillsrno;
            System.out.println("The Delete qry is \n"+strQry);
            // Each deletion runs on its own; an earlier one is not undone if a later row fails.
            intdel=datactlrremote.deleteRecord(strQry);
            // Deleting nothing counts as a failure and stops the loop.
            if(intdel ==0 )
            {
                throw new Exception("Deletion of Rejected NPA failed");
            }

            intTotCnt+=intdel;
        }
    }
    // Returns 0 when no entry is flagged "NO".
    return intTotCnt;
}

/**@method     :callReceivableGen
@params     :Hashtable
@return     :Hashtable
@exception  :Exception
@description:sums the interest receivable per module and scheme of the bank and branch,
then transfers each sum from the scheme's interest account to its OIR account.
Returns the batch number used.

**/

public Hashtable callReceivableGen(Hashtable htRec) throws Exception  {

    // For each module/scheme total of interest receivable, this resolves the scheme's interest
    // account and its OIR account, then posts a credit to the OIR account and a debit to the
    // interest account. All postings share one batch number drawn on the first group; it is
    // returned under BatchNo.
    String strQry = null;
    DataCtlrHome datctlrhome = null;
    DataCtlr datctlrremote = null;
    SearchCtlrHome searchctlrhome = null;
    SearchCtlr searchctlrremote = null;
    long lngBatchNo = 0;
    EJBHomeCache objhomecache = new EJBHomeCache();
    DDAccountClosingCtlrHome ddclosingctlrhome = null;
    DDAccountClosingCtlr DDAccountClosingCtlrRemote = null;


    datctlrhome = (DataCtlrHome)objhomecache.getHome(
                                "dm.ejb.common.DataCtlrHome",
                                "DataCtlr",
                                DMServers.SERVERIP,
                                DMServers.PORTNO,
                                DMServers.SERVERNAME);
    datctlrremote = datctlrhome.create();

    searchctlrhome = (SearchCtlrHome)objhomecache.getHome(
                                "dm.ejb.common.SearchCtlrHome",
                                "SearchCtlr",
                                DMServers.SERVERIP,
                                DMServers.PORTNO,
                                DMServers.SERVERNAME);
    searchctlrremote = searchctlrhome.create();

    // DDAccountClosingCtlr supplies the credit and debit posting methods used inside the loop.
    ddclosingctlrhome = (DDAccountClosingCtlrHome)objhomecache.getHome(
                                "dm.ejb.accounts.DDAccountClosingCtlrHome",
                                "DDAccountClosingCtlr",
                                DMServers.SERVERIP,
                                DMServers.PORTNO,
                                DMServers.SERVERNAME);
    DDAccountClosingCtlrRemote = ddclosingctlrhome.create();


     int intSchCounter = 0;

     //Initialise all the variables.
     String strBank = (String)htRec.get("Bank");
     // Bank and Branch must be present; the branch filters only INTRECEIVABLE and
     // SCHEMEDEFINITIONS, not NPASCHEMEPARAM.
     String strBranch = (String)htRec.get("Branch");
     String strUserId = (String)htRec.get("UserCode");
     // PosDate is cast to Date, so it must hold a Date or be absent.
     Date   lDate = (Date)htRec.get("PosDate");

     // Produces one row per module and scheme holding that group's summed receivable; column 1 is
     // the sum, 2 the module and 3 the scheme.
     strQry = "SELECT SUM(INTRECEIVBL) , MODULE,SCHEME FROM " +
                    " INTRECEIVABLE  WHERE BANK='"+sqlText(strBank)+"' AND BRANCH='"+
                    sqlText(strBranch)+"' "+
                    " GROUP BY MODULE, SCHEME ";


     int intCount = 0;
     // The same RowSet is counted and rewound before the posting loop, as in getRecords.
     RowSet rs= datctlrremote.getRowSet(strQry);

     Hashtable htTran = null;

     Double dblinterestamt = null;
     String strModule = null, strScheme = null , strAccNo = null ,strShortName = null;
     long lGLIsnNo = 0, lConfirmationNo = 0;
     // htDebit pertains to debit; it is reused for every scheme.
     Hashtable htDebit = new Hashtable();
     // htCredit pertains to the OIR account; it is reused for every scheme.
     Hashtable htCredit = new Hashtable();

            // The count loop only feeds the log line below; a failure there is logged and the
            // posting loop still runs.
            System.out.println("getting in for "+strQry);
        //get the no of recs
            try {
                // Counts groups for the log, then beforeFirst rewinds so the posting loop sees
                // every group.
                while(rs.next()) {
                intCount++;
            }
            rs.beforeFirst();
            }catch (Exception e) {
                System.out.println("Unable to fetch the records from the table Nparegister");
            }

            System.out.println("the no of recs are "+intCount);
            // Each group is posted in turn; an exception on a later group leaves earlier postings
            // in place.
            while(rs.next()) {
                // getDouble returns 0 for a null sum, so a group whose amounts are all null is
                // posted with an amount of 0.
                dblinterestamt = new Double(rs.getDouble(1));

                // strModule and strScheme start as the group's keys and are later overwritten with
                // the OIR module and scheme; the next iteration reads them fresh from the row.
                strModule = rs.getString(2);
                strScheme = rs.getString(3);
                strAccNo = null;
                lGLIsnNo = 0;
                lConfirmationNo = 0;
                htTran =null;
                String strIntModule=null;
                String strIntScheme=null;
                // Finds the interest account of the group's scheme; only the first row returned is
                // used.
                String strSelectQxy = "SELECT DISTINCT(INTACCOUNTNO), INTERESTACISN, "+
                                      "INTACMODULE, INTACSCHEME FROM SCHEMEDEFINITIONS "+
                                      " WHERE MODULE='"+sqlText(strModule)+"'"+
                                      " AND  SCHEME='"+sqlText(strScheme)+"'"+
                                      " AND  BANK='"+sqlText(strBank)+"'"+
                                      " AND BRANCH='"+sqlText(strBranch)+"'";

                // Finds the OIR account configured for the group's scheme in NPASCHEMEPARAM; there
                // is no branch or effective-date filter, and only the first row returned is used.
                String strSelectQxy1 = "SELECT DISTINCT(OIRACCOUNTNO), OIRACCOUNTISN "+
                                       ",OIRMODULE,OIRSCHEME  FROM NPASCHEMEPARAM "+
                                       " WHERE MODULE='"+sqlText(strModule)+"' "+
                                       " AND  SCHEME='"+sqlText(strScheme)+"' "+
                                       " AND  BANK='"+sqlText(strBank)+"'";

                System.out.println("fetch the details"+strSelectQxy+"\n"+strSelectQxy1);
                RowSet rsInt = datctlrremote.getRowSet(strSelectQxy);

                System.out.println("aftet the 2nd fetch");

                RowSet rsOIR=null;


                // A scheme without an interest-account definition aborts the run; groups already
                // posted stay posted.
                if (rsInt.next())
                {
                    strAccNo = rsInt.getString(1);
                    lGLIsnNo = new Long(rsInt.getLong(2));
                    strIntModule = rsInt.getString(3);
                    strIntScheme = rsInt.getString(4);
                }else {
                    throw new Exception("Unable to fetch the Interest A/c Details");
                }
                // OirDetails
                rsOIR = datctlrremote.getRowSet(strSelectQxy1);
                // Despite their names, strShortName receives the OIR account number and
                // lConfirmationNo the OIR account ISN.
                if (rsOIR.next())
                {
                    strShortName = rsOIR.getString(1);
                    lConfirmationNo = new Long(rsOIR.getLong(2));
                    // Overwrites the group keys with the OIR account's own module and scheme for
                    // the credit side.
                    strModule =rsOIR.getString(3);
                    strScheme = rsOIR.getString(4);
                }else {
                    throw new Exception("Unable to fetch the OIR A/c Details");
                }
                System.out.println("create hashtable ");

                //use the scheme and Module of the interest account in place of the OIR because it is
                //validated while closing

                htDebit.put("Bank",strBank);
                // htDebit is reused across groups, and every key is overwritten each time, so no
                // value carries over from the previous scheme.
                htDebit.put("Branch",strBranch);
                htDebit.put("Module",strIntModule);
                htDebit.put("Scheme",strIntScheme);
                htDebit.put("AccountNo",strAccNo);
                htDebit.put("AccountISN",lGLIsnNo);

                // The credit side is the OIR account, with its module, scheme, number and ISN from
                // NPASCHEMEPARAM.
                htCredit.put("Bank",strBank);
                htCredit.put("Branch",strBranch);
                htCredit.put("Module",strModule);
                htCredit.put("Scheme",strScheme);
                htCredit.put("AccountNo",strShortName);
                htCredit.put("AccountISN",lConfirmationNo);

                System.out.println("Display the hashtable");
                System.out.println("the debit is "+htDebit);
                System.out.println("the credit is "+htCredit);
                //Now perform the tranfer..

                    //Read the BatchNo.
                if (lngBatchNo == 0)
                    {
                        // Draws the batch number only once, on the first group, so every transfer
                        // in this call shares it.
                        lngBatchNo = datctlrremote.getNextNo("B",strBank,strBranch);
                }

                System.out.println("The transaction no is "+lngBatchNo);

                // Build the transaction hashtable.
                htTran = new Hashtable();
                // A fresh transaction Hashtable per group, so anything the posting calls add to it
                // stays with that group.
                htTran.put("TransBatchNo",new Long(lngBatchNo));
                htTran.put("InterestAmount",dblinterestamt);
                htTran.put("Particulars","To Transfer:Interest Receivable");
                // Fixed posting attributes: the value "T" under TL, an exchange rate of 1.0 and an
                // empty DHash under dhExep.
                htTran.put("TL","T");
                htTran.put("ExRate",new Double(1.0));
                // A new DHash per transfer, so entries from one group's postings do not reach the
                // next.
                htTran.put("dhExep",new DHash());

                System.out.println("second Tran "+htTran+"\n"+strUserId);

                // Credit goes first, to the OIR account; the same Hashtable is passed as both
                // account arguments.
                DDAccountClosingCtlrRemote.generateCreditIntChrgFor(htCredit,htCredit, htTran,strUserId);
                System.out.println(htTran+"\n"+strUserId);
                // Then the matching debit on the interest account reuses the same htTran, amount
                // and batch number.
                DDAccountClosingCtlrRemote.generateDebitIntChrgFor(htDebit,htDebit,htTran,strUserId);

                intSchCounter++;
                System.out.println("After the scheme getting next");

            }

        // BatchNo is 0 when INTRECEIVABLE has no rows for the bank and branch, because no batch
        // number was drawn.
        Hashtable htBatch = new Hashtable();
        htBatch.put("BatchNo",new Long(lngBatchNo));
        return htBatch;
}

    /**
     * Updates the record for the NPAScheme Paramater.
     *
     * @param hshnpaschemeparam DHash holding the key (bank, module, scheme,
     *        NPA class, effective date) and the new parameter values.
     */


    public void updateNpaClassCode(DHash hshnpaschemeparam) throws Exception{

        // Updates one NPASCHEMEPARAM entry through a coded statement with parallel type and value
        // vectors, and requires exactly one row changed.
        DataCtlrHome datctlrhome=null;
        DataCtlr datctlrremote=null;
        EJBHomeCache objhomecache = null;

        objhomecache = new EJBHomeCache();
        // Each call creates its own DataCtlr instance; nothing is cached between calls.
        datctlrhome = (DataCtlrHome)objhomecache.getHome(
                                    "dm.ejb.common.DataCtlrHome",
                                    "DataCtlr",
                                    DMServers.SERVERIP,
                                    DMServers.PORTNO,
                                    DMServers.SERVERNAME);
        datctlrremote = datctlrhome.create();

        //Initialise all the variables.
        String strBank = (String)hshnpaschemeparam.get("strBank");
        String strModule = (String)hshnpaschemeparam.get("strModule");
        String strScheme = (String)hshnpaschemeparam.get("strScheme");
        String strNPAClass = (String)hshnpaschemeparam.get("strNPAclass");
        String strEffDate = (String)hshnpaschemeparam.get("strEffDate");

        // The periods are read as doubles, so a value of 30 becomes "30.0" when it is converted to
        // text below.
        double dblGrcPrd = hshnpaschemeparam.getDouble("dblGrcPrd");
        double dblNPAPrd = hshnpaschemeparam.getDouble("dblNPAPrd");
        double dblPrScRate = hshnpaschemeparam.getDouble("dblPrScRate");
        double dblPrUnScRate = hshnpaschemeparam.getDouble("dblPrUnScRate");

        String strOIRModule = (String)hshnpaschemeparam.get("strOIRModule");
        String strOIRScheme = (String)hshnpaschemeparam.get("strOIRScheme");
        String strOIRAcNo = (String)hshnpaschemeparam.get("strOIRAcNo");
        // The ISNs are read with getLong and passed on as text.
        long lngOIRAcISN = hshnpaschemeparam.getLong("lngOIRAcISN");

        String strNPAModule = (String)hshnpaschemeparam.get("strNPAModule");
        String strNPAScheme = (String)hshnpaschemeparam.get("strNPAScheme");
        String strNPAAcNo = (String)hshnpaschemeparam.get("strNPAAcNo");
        long lngNPAAcISN = hshnpaschemeparam.getLong("lngNPAAcISN");

        // All the updates.

        Vector v1 = new Vector();
        // Seventeen type tags, one per value in v2 at the same position; adding or reordering a
        // value requires the same change here.
        v1.addElement("double");
        v1.addElement("double");
        v1.addElement("double");
        v1.addElement("double");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("long");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("long");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");

        Vector v2 = new Vector();
        // Every value is passed as a String, including those tagged double or long, for example
        // "12.5" for a rate of 12.5.
        v2.addElement(String.valueOf(dblPrScRate));
        v2.addElement(String.valueOf(dblPrUnScRate));
        v2.addElement(String.valueOf(dblNPAPrd));
        v2.addElement(String.valueOf(dblGrcPrd));
        v2.addElement(strOIRModule);
        v2.addElement(strOIRScheme);
        v2.addElement(strOIRAcNo);
        v2.addElement(String.valueOf(lngOIRAcISN));
        v2.addElement(strNPAModule);
        v2.addElement(strNPAScheme);
        v2.addElement(strNPAAcNo);
        v2.addElement(String.valueOf(lngNPAAcISN));
        // The last five values (bank, module, scheme, NPA class, effective date) are the same
        // fields deleteNpaClassCode passes on its own.
        v2.addElement(strBank);
        v2.addElement(strModule);
        v2.addElement(strScheme);
        v2.addElement(strNPAClass);
        v2.addElement(strEffDate);

        // The number 9369 is passed to updateRecord with the two vectors.
        int intUpdate = datctlrremote.updateRecord(9369,  v1,  v2);

        // Anything but exactly one updated row is an error, so both zero rows and several rows
        // throw.
        if( intUpdate != 1 )
        {
            throw new Exception("Failed to update record for npaschemeparam");
        }
    }

   // END updateNpaClassCode
   /**
    * Delete records for the NPAScheme parameter.
    *
    * @param hshnpaschemeparam DHash holding the bank, module, scheme,
    *        NPA class and effective date of the record.
    */

    public void deleteNpaClassCode(DHash hshnpaschemeparam) throws Exception
    {

        DataCtlrHome datctlrhome = null;
        DataCtlr datctlrremote = null;
        EJBHomeCache objhomecache = null;

        objhomecache = new EJBHomeCache();
        datctlrhome = (DataCtlrHome)objhomecache.getHome(
                                        "dm.ejb.common.DataCtlrHome",
                                        "DataCtlr",
                                        DMServers.SERVERIP,
                                        DMServers.PORTNO,
                                        DMServers.SERVERNAME);
        datctlrremote = datctlrhome.create();

        //Initialise all the variables.
        String strBank = (String)hshnpaschemeparam.get("strBank");
        String strModule = (String)hshnpaschemeparam.get("strModule");
        String strScheme = (String)hshnpaschemeparam.get("strScheme");
        String strNPAClass = (String)hshnpaschemeparam.get("strNPAclass");
        String strEffDate = (String)hshnpaschemeparam.get("strEffDate");

        // Five String type tags, matching the five values below by position.
        Vector v1 = new Vector();
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");
        v1.addElement("String");

        // Bank, module, scheme, NPA class and effective date, in the same order as the last five
        // values in updateNpaClassCode.
        Vector v2 = new Vector();
        v2.addElement(strBank);
        v2.addElement(strModule);
        v2.addElement(strScheme);
        v2.addElement(strNPAClass);
        v2.addElement(strEffDate);

        // The number 9370 is passed to deleteRecord with the two vectors.
        int intDelete = datctlrremote.deleteRecord(9370, v1, v2);

        // The call fails unless exactly one row is deleted, so both zero and several rows throw.
        if (intDelete != 1)
        {
            throw new Exception("Failed to delete record from npaschemeparam");
        }
    }
// END deleteNpaClassCode



    /**
       * create method for the npa util controller module.
       */

    public void ejbCreate() throws CreateException,Exception {
        // No setup is done here; every business method creates the remote beans it needs on each
        // call.
        System.out.println("get in ejbcreate");
    }


    /**
       * these methods are implementations of the methods present in
       * SessionBean iterface
       */
    public void ejbRemove() {}
    /**
     * No resources are held between calls, so removal has nothing to release.
     */
    public void ejbActivate() {}
    /**
     * With no state beyond the date formatter, passivation has nothing to save.
     */
    public void ejbPassivate() {}
    /**
     * The container passes its context here, but the body stores nothing, so EJB_Context keeps its
     * initial null.
     */
    public void setSessionContext(SessionContext sc) {

    }

}
