package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DataRowSet;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class RemitCtlrEJB implements SessionBean {
    private DataCtlr                       dataCtlr;
    private ValidatorCtlr                  validatorCtlr;
    private BtchHdrCtlr                    batchHeaderCtlr;
    private SimpleDateFormat               dateFormat;
    public static java.lang.Class beanClass2;

    /**
     * Posts one entry to a cash or transfer batch in three steps. It loads the batch header to
     * learn the insert or update mode, writes the header, then writes the line using the serial
     * numbers the header step returns.
     */
    public void performTrfrBtchHdr ( DHash hash ) throws java.lang.Exception {
        long         xfrBatchNo      = hash.getLong     ( "lngXfrBatchNo"    );
        String       bank            = hash.getString   ( "Bank"             );
        String       branch          = hash.getString   ( "Branch"           );
        long         batchNo         = hash.getLong     ( "lngBatchNo"       );
        String       instrType       = hash.getString   ( "strInstrType"     );
        Date         dateOfIssue     = (Date) hash.getDate ( "dtDateOfIssue" );
        long         instrNo         = hash.getLong     ( "lngInstrNo"       );
        Date         currDay         = (Date) hash.getDate ( "dtCurrDay"     );
        String       currCode        = hash.getString   ( "strCurrCode"      );
        double       amount          = hash.getDouble   ( "dblAmount"        );
        double       rate            = hash.getDouble   ( "dblRate"          );
        double       lcyEqv          = hash.getDouble   ( "dblLCYEqv"        );
        String       module          = hash.getString   ( "strModule"        );
        String       scheme          = hash.getString   ( "strScheme"        );
        String       acctNo          = hash.getString   ( "strAcctNo"        );
        long         acctIsn         = hash.getLong     ( "lngAcctISN"       );
        String       loginId         = hash.getString   ( "strLoginID"       );
        long         tokenNo         = hash.getLong     ( "intTokenNo"       );
        String       transCurrCode   = hash.getString   ( "strTransCurrCode" );
        String       accCurrCode     = hash.getString   ( "strAccCurrCode"   );
        // This reads the same key, "strCurrCode", as currCode, so both hold the same value. The
        // currency comparisons below use this copy.
        String       currCodeDup     = hash.getString   ( "strCurrCode"      );
        String       txnInd          = hash.getString   ( "strTxnInd"        );
        double       notnlRate       = hash.getDouble   ( "dblNotnlRate"     );
        String       txnType         = hash.getString   ( "strTxnType"       );
        boolean      cashBatch       = hash.getBoolean  ( "blnCashBatch"     );
        // These fixed values go into every header and line written here: exTranFlag "N",
        // tranStatus "E" and an empty officer id.
        String       particulars     = "";
        String       exTranFlag      = "N";
        String       tranStatus      = "E";
        String       offrId          = "";

        Hashtable    parameters      = new Hashtable();
        Hashtable    mainTranHash    = null;
        RowSet       batchRS         = null;
        String       inUpdt          = "";

        // Cash batches read their header under "rsCshTxnBtchHdr" and always use the fixed
        // particulars text. Any PARTICULARS entry in the hash is ignored.
        if ( cashBatch ) {
            mainTranHash    = batchHeaderCtlr.getBatchDetails ( xfrBatchNo, bank, branch, currDay );
            batchRS         = (RowSet) mainTranHash.get ( "rsCshTxnBtchHdr" );
            particulars     = "By Inward Payment Cash";
        }
        else {
            mainTranHash    = batchHeaderCtlr.getTrfrHdrBatchDetails ( xfrBatchNo, bank, branch, currDay );
            batchRS         = (RowSet) mainTranHash.get ( "rsTxnHdr" );

            // On the transfer path txnInd must not be null. "TRDR" gets the "To" prefix, and every
            // other indicator gets "By". For example, PARTICULARS "Salary" with "TRDR" gives "To
            // Salary".
            if ( txnInd.equals ( "TRDR" ) ) {
                particulars = "To Rem Adivce Entry";
                // Both checks are needed: an absent key or a null value keeps the default text.
                if ( hash.containsKey ( "PARTICULARS" ) && hash.getString ( "PARTICULARS" ) != null ) {
                    particulars = "To " + hash.getString ( "PARTICULARS" );
                }
            }
            else {
                particulars = "By Rem Advice Entry";
                if ( hash.containsKey ( "PARTICULARS" ) && hash.getString ( "PARTICULARS" ) != null ) {
                    particulars = "By " + hash.getString ( "PARTICULARS" );
                }
            }
        }

        // inUpdt chooses the header parameters and must not be null, since equals is called on it
        // below. With "I", the header gets status, token, user and officer. With any other value,
        // it gets parent bank and branch instead.
        inUpdt = (String) mainTranHash.get ( "strInUpdt" );

        String batchCurrency = null;
        String currType      = "";

        // currType is "Normal" only when the account, transaction and input currencies all match,
        // ignoring case; otherwise it stays empty. The single & always evaluates both comparisons,
        // so accCurrCode and currCodeDup must both be non-null. For example, "INR", "INR", "INR"
        // gives "Normal", while account "INR" with transaction "USD" gives "".
        if ( accCurrCode.equalsIgnoreCase ( transCurrCode ) & currCodeDup.equalsIgnoreCase ( accCurrCode ) )
            currType = "Normal";

        // batchCurrency is passed on to the line writer.
        batchCurrency = batchHeaderCtlr.checkBatchCurrency ( accCurrCode, currCodeDup, transCurrCode, currType );

        Hashtable cshOrBtchParams = null;

        if ( cashBatch ) {
            cshOrBtchParams = new Hashtable();

            cshOrBtchParams.put ( "strAccBank"           , bank         );
            cshOrBtchParams.put ( "strAccBranch"         , branch       );
            cshOrBtchParams.put ( "strTxnIndicator"      , txnInd       );
            cshOrBtchParams.put ( "lngBatchNo"           , new Long ( xfrBatchNo ) );
            cshOrBtchParams.put ( "lngTrfrBatchNo"       , new Long ( batchNo ) );
            cshOrBtchParams.put ( "dblTxnAmt"            , new Double ( amount ) );
            cshOrBtchParams.put ( "strTxnType"           , txnType );
            cshOrBtchParams.put ( "dtCurrentday"         , currDay );
            cshOrBtchParams.put ( "dblLCYEqv"            , new Double (  lcyEqv ) );

            if ( inUpdt.equals ( "I" ) ) {
                cshOrBtchParams.put ( "strTranStatus"    , tranStatus );
                cshOrBtchParams.put ( "lngTokenNo"       , new Long ( tokenNo ) );
                cshOrBtchParams.put ( "strUserID"        , loginId );
                cshOrBtchParams.put ( "strOffrID"        , offrId );
            }
            else {
                cshOrBtchParams.put ( "strPrntBank"   , bank );
                cshOrBtchParams.put ( "strPrntBranch" , branch );
            }
        }
        else {
            // Transfer headers carry strInstrType and strCurrCode in addition to the keys used for
            // cash headers.
            cshOrBtchParams = new Hashtable();

            cshOrBtchParams.put ( "strAccBank"           , bank         );
            cshOrBtchParams.put ( "strAccBranch"         , branch       );
            cshOrBtchParams.put ( "strTxnIndicator"      , txnInd       );
            cshOrBtchParams.put ( "lngBatchNo"           , new Long     ( xfrBatchNo ) );
            cshOrBtchParams.put ( "lngTrfrBatchNo"       , new Long     ( batchNo    ) );
            cshOrBtchParams.put ( "dblTxnAmt"            , new Double   ( amount     ) );
            cshOrBtchParams.put ( "strTxnType"           , txnType );
            cshOrBtchParams.put ( "dtCurrentday"         , currDay );
            cshOrBtchParams.put ( "dblLCYEqv"            , new Double (  lcyEqv ) );
            cshOrBtchParams.put ( "strInstrType"         , instrType );
            cshOrBtchParams.put ( "strCurrCode"        , currCode );

            if ( inUpdt.equals ( "I" ) ) {
                cshOrBtchParams.put ( "strTranStatus"    , tranStatus );
                cshOrBtchParams.put ( "lngTokenNo"       , new Long ( tokenNo ) );
                cshOrBtchParams.put ( "strUserID"        , loginId );
                cshOrBtchParams.put ( "strOffrID"        , offrId );
            }
            else {
                cshOrBtchParams.put ( "strPrntBank"   , bank );
                cshOrBtchParams.put ( "strPrntBranch" , branch );
            }
        }

        // The header step runs before the line because it returns the serial numbers the line must
        // carry. intCRSrNo, intDRSrNo and intSrNo must each be present as an Integer, or the
        // unboxing below throws.
        Hashtable indiHash = batchHeaderCtlr.addCshTransBtchHdrNew ( cshOrBtchParams, inUpdt, cashBatch );

        int crSrNo = ( (Integer) indiHash.get ( "intCRSrNo" ) ).intValue();
        int drSrNo = ( (Integer) indiHash.get ( "intDRSrNo" ) ).intValue();
        int srNo   = ( (Integer) indiHash.get ( "intSrNo"   ) ).intValue();


        // The line record always carries parent bank and branch, whatever inUpdt is.
        Hashtable h = new Hashtable();

        h.put ( "strAccBank"         , bank );
        h.put ( "strAccBranch"       , branch );
        h.put ( "strAccModule"       , module );
        h.put ( "strAccScheme"       , scheme );
        h.put ( "strAccAcctNo"       , acctNo );
        h.put ( "lngAccAcctISN"      , new Long ( acctIsn ) );
        h.put ( "lngBatchNo"         , new Long ( xfrBatchNo ) );
        h.put ( "dtCurrentDay"       , currDay );
        h.put ( "strCurrCode"        , currCode );
        h.put ( "dblTxnAmt"          , new Double ( amount ) );
        h.put ( "dblExRate"          , new Double ( rate ) );
        h.put ( "dblLCYEqv"          , new Double ( lcyEqv ) );
        h.put ( "lngInstrNo"         , new Long ( instrNo ) );
        h.put ( "dtChqDate"          , dateOfIssue );
        h.put ( "strInstrType"       , instrType );
        h.put ( "strTxnIndicator"    , txnInd );
        h.put ( "strPartls"          , particulars );
        h.put ( "strTranStatus"      , tranStatus );
        h.put ( "strExTran"          , exTranFlag );
        h.put ( "strUserID"          , loginId );
        h.put ( "strOffrID"          , offrId );
        h.put ( "strTxnType"         , txnType );
        h.put ( "intCRSrNo"          , new Integer ( crSrNo ) );
        h.put ( "intDRSrNo"          , new Integer ( drSrNo ) );
        h.put ( "intSrNo"            , new Integer ( srNo ) );
        h.put ( "strPrntBank"        , bank );
        h.put ( "strPrntBranch"      , branch );
        h.put ( "lngTrfrBatchNo"     , new Long ( batchNo ) );
        h.put ( "dblNotnlRate"       , new Double ( rate ) );

        // The line is written last because it needs batchCurrency and the serial numbers obtained
        // above.
        batchHeaderCtlr.addCshTransBtchLnNew ( h, batchCurrency, cashBatch, accCurrCode, currCodeDup, transCurrCode, acctIsn );
    }

    /**
 * updateAccountMaster
 * Updates the account master record of the given account with the given amount.
 * @param lngAcctISN long
 * @param addAmt double
 * @return int the number of updated records
 * @exception Exception
 */
    public int updateAccountMaster ( long lngAcctISN, double addAmt ) throws Exception {
        // Types and values are paired by position and must follow statement 7010: amount first,
        // then account ISN, both passed as strings.
        Vector    pClass = new Vector();
        Vector    pVal   = new Vector();
        int       stmt   = 7010;

        pClass.addElement ( "double" );
        pClass.addElement ( "long"   );

        pVal.addElement   ( String.valueOf ( addAmt ) );
        pVal.addElement   ( String.valueOf ( lngAcctISN ) );

        int update = dataCtlr.updateRecord ( stmt, pClass, pVal );
        int status = 0;

        if ( update == 0 )
            status = 0;
        else
            status = update;

        // Returns the updated row count unchanged, which is zero when no row matched.
        return status;
    }

/**
 * getInstrumentList
 * Gets the list of instruments.
 * @param dbId String
 * @return javax.sql.RowSet
 * @exception Exception
 */

    public javax.sql.RowSet getInstrumentList ( String dbId ) throws Exception {
        int                  stmt   = 2964;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );

                pVal.addElement( dbId );

                // Any failure, including an empty result reported by valCheckRowSet, becomes an
                // EJBException with the cause message appended.
                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }

    /**
 * getInstrumentCodes
 * Gets the list of instrument codes.
 * @param dbId String
 * @return javax.sql.RowSet
 * @exception Exception
 */

    public javax.sql.RowSet getInstrumentCodes ( String dbId ) throws Exception {
        int                  stmt   = 7027;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );

                pVal.addElement( dbId );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }

    /**
 * getInstrumentForDisbursement
 * Gets the instruments of the given bank, branch, code and series.
 * @param bank String
 * @param branch String
 * @param insCode String
 * @param insSeries String
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public RowSet getInstrumentForDisbursement ( String bank, String branch, String insCode, String insSeries ) throws Exception {

        int                  stmt   = 9139;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement( bank );
                pVal.addElement( branch );
                pVal.addElement( insCode );
                pVal.addElement( insSeries );
                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }


  public javax.sql.RowSet getInstrumentListNew ( String dbId ) throws Exception {
        int                  stmt   = 7082;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                pClass.addElement ( "String" );

                pVal.addElement( dbId );
                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "Error Occoured::No Instrument Specified in Database::" + e.getMessage() );
                }

        return rs;
    }



/**
 * filterDataRowSet
 * Copies the rows of the given RowSet and keeps those whose column has the given value.
 * @param rs RowSet
 * @param whereColName String
 * @param whereColVal String
 * @return javax.sql.RowSet
 * @exception Exception
 */
 public RowSet filterDataRowSet ( RowSet rs, String whereColName, String whereColVal ) throws Exception {

    DataRowSet drs = null;
    drs = new DataRowSet();
    // Rewinding first makes populate copy every row of the source, wherever its cursor stood.
    rs.beforeFirst();
    drs.populate ( rs );
    drs.whereEquals ( whereColName, whereColVal );
    return drs;
 }


    /**
     * Any failure while filtering becomes an EJBException with the cause message appended.
     */
    public javax.sql.RowSet getFilteredList ( RowSet rs, String whereClause, String whereCondition ) throws Exception {
        RowSet               rsFiltered = null;

                try {
                    rsFiltered = filterDataRowSet ( rs, whereClause, whereCondition );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "No Instrument Specified in Database For Outward Remittance:" + e.getMessage() );
                }

       return rsFiltered;
    }





/**
 * getInstrumentInfo
 * Gets the Info of the Instrument selected by the User,
 * restricted to instruments allowed for outward remittance.
 * @param instrCode String
 * @param bank String
 * @param branchCurr String
 * @param multiCurrency String
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public RowSet getInstrumentInfo ( String instrCode, String bank, String branchCurr, String multiCurrency ) throws Exception {
        int                  stmt   = 125;
        RowSet               rs     = null;
        RowSet               rsFiltered = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();
        String               owRemitCurr = "";
        String               owCurrisngCode = "";
        String               owRemitCurrDesc = "";
        try{

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement( instrCode );
                pVal.addElement( bank );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );

                    // Checking next() explicitly gives a specific message when statement 125 finds
                    // nothing. beforeFirst then rewinds for the filter.
                    boolean keepReading = rs.next();
                    if ( ! keepReading )
                        throw new SQLException ( "Record not found" );

                    rs.beforeFirst();
                }
                catch(Exception e) {

                    // This message replaces the cause, so the caller sees only the invalid-code
                    // text.
                    throw new  EJBException ( "No Such Instrument  in Database. Please enter/Select valid InstrumentCode" );
                }

                // Keeps only instruments whose OwRemitAllowed column is "Y".
                rsFiltered = filterDataRowSet ( rs, "OwRemitAllowed", "Y" );

                try {
                    // A second check separates an instrument that exists but is not allowed for
                    // outward remittance from one that does not exist.
                    boolean keepRead = rsFiltered.next();
                    if ( ! keepRead )
                        throw new SQLException ( "Record not found" );

                    rsFiltered.beforeFirst();
                }
                catch(Exception e) {
                 throw new  EJBException ( "no records available in InstrumentTypes" );
                }

                // When several rows pass the filter, only the values of the last row survive the
                // loop. The check above ensures the loop runs at least once.
                while ( rsFiltered.next() ) {
                    owCurrisngCode     = rsFiltered.getString ( "CurrencyCode" );
                    owRemitCurr        = rsFiltered.getString ( "DenomRequired" );
                    owRemitCurrDesc    = "";
                    owRemitCurrDesc    = rsFiltered.getString ( "ShortDescription" );
                }

                int validatorCtlrStatus = 0;

                // An instrument in the branch currency always passes. A foreign one is rejected
                // outright when multiCurrency is "N", and otherwise valUserMultiCurrency decides.
                // A null CurrencyCode makes equals throw, which the outer catch turns into an
                // EJBException.
                if ( ! owCurrisngCode.equals ( branchCurr ) ) {
                    validatorCtlrStatus = 1;
                    if( multiCurrency.equals ( "N" ) ) {
                        throw new  EJBException ( "Foreign Currency Instrument is not allowed for this Branch" );
                    }
                    else {
                        boolean valUsrMultCurr = validatorCtlr.valUserMultiCurrency ( multiCurrency, branchCurr, owCurrisngCode );

                        if ( ! valUsrMultCurr )
                                    throw new  EJBException ( "Foreign Currency Instrument is not allowed for this User" );
                    }
                }



                // Rewinds the cursor so the caller reads from the first row.
                rsFiltered.beforeFirst();
        }
        catch ( Exception e ) {
            throw new EJBException ( e.getMessage() );
        }
        return rsFiltered;
    }

    /**
 * getInstrumentInfo
 * Gets the Info of the Instrument given in the hash, with its general ledger ISN,
 * restricted to instruments allowed for outward remittance.
 * @param hash DHash
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public RowSet getInstrumentInfo ( DHash hash ) throws Exception {
        int                  stmt   = 125;
        RowSet               rs     = null;
        RowSet               rsFiltered = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();
        String               owRemitCurr = "";
        String               owCurrisngCode = "";
        String               owRemitCurrDesc = "";
        try{
                String  instrCode           = hash.getString ( "strInsCode"         );
                String  bank                = hash.getString ( "strBank"            );
                String  bankLog             = hash.getString ( "strBankLog"         );
                String  branchCurr          = hash.getString ( "strBranch"          );
                String  multiCurrency       = hash.getString ( "strMultiCurrency"   );
                String  userMultiCurrencyI  = hash.getString ( "strUserMultiCurrency" );

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement( instrCode );
                pVal.addElement( bank );

                // There is no empty check here. If statement 125 returns no row, the column reads
                // below fail, and that exception propagates unchanged.
                rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                rs.first();

                // look up the general ledger ISN of the instrument account

                stmt = 2060;

                // The vectors are reused, so they must be cleared first; otherwise the two earlier
                // values would precede the five new ones.
                pClass.clear();
                pVal.clear();

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank   );
                pVal.addElement ( bankLog  );
                pVal.addElement ( rs.getString ( "INSTRMODULE" )  );
                pVal.addElement ( rs.getString ( "INSTRSCHEME" ) );
                pVal.addElement ( rs.getString ( "INSTRACCOUNTNO" ) );

                try {
                    RowSet glRs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    glRs.first();
                    // The general ledger ISN is written into the current row of rs before
                    // filtering, so the filtered copy carries it. Any failure in this lookup is
                    // replaced by a single generic message.
                    rs.updateLong ( "INSTRMNTGLISN", glRs.getLong ( "ACCOUNTISN" ) );
                }
                catch ( Exception e ) {
                    throw new Exception ( "No Records found in General Ledger for the Given Bank Or Branch " );
                }


                rsFiltered = filterDataRowSet ( rs, "OwRemitAllowed", "Y" );

                try {
                    validatorCtlr.valCheckRowSet ( rsFiltered );
                }
                catch(Exception e) {
                    throw new  Exception ( "no records available in InstrumentTypes" );
                }
                rsFiltered.beforeFirst();

                rsFiltered.next();
                // CurrencyCode goes into owRemitCurr and DENOMREQUIRED into owCurrisngCode, the
                // reverse of the four-argument overload.
                owRemitCurr     = rsFiltered.getString ( "CurrencyCode" );
                owCurrisngCode  = rsFiltered.getString ( "DENOMREQUIRED" );

                // Here the comparison is against the first filtered row only. If DENOMREQUIRED is
                // "Y" and the branch flag is not "Y", the branch error is raised. Otherwise the
                // user flag "N" raises the user error. When DENOMREQUIRED is not "Y", the branch
                // flag is never checked.
                if ( ! owRemitCurr.equals ( branchCurr ) ) {
                    if ( ( owCurrisngCode.equalsIgnoreCase ( "Y" ) ) && ! ( multiCurrency.equalsIgnoreCase ( "Y" ) ) ) {
                        throw new  Exception ( "Multi Currency tranasaction not allowed to the Branch" );
                    }
                    else if ( userMultiCurrencyI.equalsIgnoreCase ( "N" ) ) {
                        throw new  Exception ( "Multi Currency tranasaction not allowed to this User" );
                    }
                }
        }
        catch ( Exception e ) {
            throw e;
        }
        return rsFiltered;
    }


    /**
     * This overload always returns null.
     */
    public javax.sql.RowSet getTransactionList ( DHash hash ) throws Exception {

        return null;
    }




/*
 * getTransactionList
 * Gets the credit Transactions of the account given in the hash
 * @param hash DHash
 * @param sysDate Date
 * @return rs RowSet

 * @exception Exception
 */
    public javax.sql.RowSet getTransactionList ( DHash hash, Date sysDate ) throws Exception {
        int                  stmt   = 7028;
        RowSet               rs     = null;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();
        try
        {
            Date           dtCurrDay      = sysDate;
            String         bank           = hash.getString    ( "strBank" );
            String         branch         = hash.getString    ( "strBranch" );
            long           accountISN     = hash.getLong      ( "lngAccountISN" );
            String         strTxnStaus    = hash.getString    ( "strTxnStatus" );
            // The indicator is fixed to "CR", so only credit transactions are listed.
            String         strTxnInd      = "CR";

            String         strInstrCode   = hash.getString    ( "strInstrumentCode" );
            String         strInsStaus    = hash.getString    ( "strInstrumentStatus" );
            String         fmtCurrDay     = dateFormat.format ( dtCurrDay );

            String         denomReq       = hash.getString    ( "strDenomReqI" );
            String         currCode       = hash.getString    ( "strCurrCodeI" );

            // The order must match statement 7028: bank, branch, date, account ISN, status,
            // indicator. The date is passed as a Date object, while the ISN is passed as text.
            pClass.addElement ( "String" );
            pClass.addElement ( "String" );
            pClass.addElement ( "Date" );
            pClass.addElement ( "long" );
            pClass.addElement ( "String" );
            pClass.addElement ( "String" );

            pVal.addElement ( bank );
            pVal.addElement ( branch );
            pVal.addElement ( dtCurrDay );
            pVal.addElement ( String.valueOf ( accountISN   ) );
            pVal.addElement ( strTxnStaus   );
            pVal.addElement ( strTxnInd );

            try {
                rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                validatorCtlr.valCheckRowSet( rs );
            }
            catch ( Exception e ) {
                throw new  EJBException ( "No Credit Transactions Found For Selected Instrument Type or Instrument may be already Issued:" );
            }
        }


        catch ( Exception e ) {
            throw e;
        }
        return rs;
    }





/**
 * getRegisterSrNo
 * Gets the register entries of the instrument, currency and status given in the hash.
 * @param hash DHash
 * @return javax.sql.RowSet
 * @exception Exception
 */
    public javax.sql.RowSet getRegisterSrNo ( DHash hash ) throws Exception {
        int                  stmt   = 7029;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();

                String         bank           = hash.getString ( "strBank" );
                String         branch         = hash.getString ( "strBranch" );
                String         strInstrCode   = hash.getString ( "strInstrumentCode" );
                String         strInsStaus    = hash.getString ( "strInstrumentStatus" );
                String         currCode       = hash.getString ( "strCurrCodeI" );
                String         denomReq       = hash.getString ( "strDenomReqI" );

                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank );
                pVal.addElement ( branch );
                pVal.addElement ( strInstrCode );
                pVal.addElement ( currCode );
                // String.valueOf on a null status yields the four-letter text "null", which is
                // then sent as the parameter value.
                pVal.addElement ( String.valueOf ( strInsStaus ) );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "Record Not Found::" + e.getMessage() );
                }

        return rs;
    }





    public javax.sql.RowSet getRegSrNo ( DHash hash ) throws Exception {
        int                  stmt   = 3027;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();


                String         bank           = hash.getString ( "strBank" );
                String         branch         = hash.getString ( "strBranch" );
                String         strInstrCode   = hash.getString ( "strInstrumentCode" );
                String         currCode       = hash.getString ( "strCurrCodeI" );


                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank );
                pVal.addElement ( branch );
                pVal.addElement ( strInstrCode );
                pVal.addElement ( currCode );

                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );
                }
                catch(Exception e) {
                    throw new  EJBException ( "Record Not Found::" + e.getMessage() );
                }
                finally {
                    pClass = null;
                    pVal = null;
                }


        return rs;


    }



 /**
  * Takes the same four parameters as the one-argument form, run against statement 7083.
  */
 public javax.sql.RowSet getRegSrNo ( DHash hash, boolean flag ) throws Exception {
        int                  stmt   = 7083;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();


                String         bank           = hash.getString ( "strBank" );
                String         branch         = hash.getString ( "strBranch" );
                String         strInstrCode   = hash.getString ( "strInstrumentCode" );
                String         strInstStaus   = hash.getString ( "strInstrumentStatus" );
                String         currCode       = hash.getString ( "strCurrCodeI" );


                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );
                pClass.addElement ( "String" );

                pVal.addElement ( bank );
                pVal.addElement ( branch );
                pVal.addElement ( strInstrCode );
                pVal.addElement ( currCode );

                try {
                   rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                   validatorCtlr.valCheckRowSet( rs );

                }
                catch(Exception e) {
                    throw new  EJBException ( "Record Not Found::" + e.getMessage() );
                }

                finally {
                  pClass = null;
                  pVal = null;

               }

        return rs;


    }





 public javax.sql.RowSet getRegSrNoForRemit ( DHash hash ) throws Exception {
        int                  stmt   = 7051;
        RowSet               rs     = null;
        int                  clStatus = 1;
        Vector               pClass = new Vector();
        Vector               pVal   = new Vector();


                 String   bank                = hash.getString ( "strBank" );
                 String   branch              = hash.getString ( "strBranch" );
                 String   instrCode           = hash.getString ( "strInstrumentCode" );
                 String   instrSeries         = hash.getString ( "strInstrumentSeries" );
                 long     instrNo             = hash.getLong   ( "lngInstrumentNo" );


                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 // The instrument number is declared as long but sent as its decimal text.
                 pClass.addElement ( "long" );


                 pVal.addElement ( bank );
                 pVal.addElement ( branch );
                 pVal.addElement ( instrCode );
                 pVal.addElement ( instrSeries );
                 pVal.addElement ( String.valueOf ( instrNo ) );


                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    validatorCtlr.valCheckRowSet( rs );

                }
                catch(Exception e) {
                    // The cause is dropped, and only this fixed message reaches the caller.
                    throw new  EJBException ( "No record available for entered Instrument Info." );
                }

                finally{
                  if ( pVal != null )
                       pVal = null;
                  if ( pClass != null )
                       pClass = null;

                }

        return rs;


    }


   /**
    * Returns null when the register lookup has no row; otherwise returns FORM4SEND of the first
    * row.
    */
   public java.lang.String getForm4SendFrmOutRemAIMS ( DHash hash) throws java.lang.Exception {
          RowSet rs = getRegisterInstrumentSet(hash);
          if (rs != null && rs.first() == false)
             return null;
          else
             return rs.getString("FORM4SEND");
   }


   /**
    * This query has no valCheckRowSet call, so an empty result reaches the caller as an empty
    * RowSet rather than an exception.
    */
   private RowSet getRegisterInstrumentSet(DHash hash ) throws Exception {
        int                  stmt           = 10456;
        RowSet               rs             = null;
        int                  clStatus       = 1;
        Vector               pClass         = new Vector();
        Vector               pVal           = new Vector();


                 String   bank                = hash.getString ( "strBank" );
                 String   branch              = hash.getString ( "strBranch" );
                 String   instrCode           = hash.getString ( "strInstrumentCode" );
                 long     instrNo             = hash.getLong   ( "lngInstrumentNo" );
                 String   registerNo          = hash.getString   ( "strRegisterNo" );


                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "String" );
                 pClass.addElement ( "long" );
                 pClass.addElement ( "String" );


                 pVal.addElement ( bank );
                 pVal.addElement ( branch );
                 pVal.addElement ( instrCode );
                 pVal.addElement ( String.valueOf ( instrNo ) );
                 pVal.addElement ( registerNo );


                try {
                    rs = dataCtlr.getRowSet ( stmt, pClass, pVal );
                    return rs;
                }
                catch(Exception e) {
                    throw new  EJBException ( "No record available for entered Instrument Info." );
                }

                finally{
                  if ( pVal != null )
                       pVal = null;
                  if ( pClass != null )
                       pClass = null;

                }
}

}
