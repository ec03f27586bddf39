package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.loans.DraweeLimit;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose methods each build two parallel Vectors, column types and column values, and
 * pass them to dataCtlr with a numeric transaction id. Entry i of the types Vector describes entry
 * i of the values Vector, so the two must stay the same length and in the same order. Every catch
 * wraps the failure in a new EJBException that carries only the message text.
 */
public class BillCtlrEJB implements SessionBean
{

  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  private CalculateCtlr calculateCtlr;

  private String modeClearingCode = "L";
  private String billTypeCode = "C";
  private SimpleDateFormat dateFormatter;


    /**
     * Inserts a realisation batch header through transaction 5020 with ten columns in fixed order.
     * A nonzero result is returned. Zero is turned into an exception.
     */
    public int createRlsnBatchHeader( DHash hshParms )
        throws Exception
    {

        String strBank = hshParms.getString("strBank");
        String strBranch = hshParms.getString("strBranch");
        long lngRlsnBatchNo = hshParms.getLong("lngRlsnBatchNo");
        // The value under dtCurrentDate must be a java.sql.Date, otherwise the cast throws
        // ClassCastException.
        Date dt = (Date) hshParms.getDate("dtCurrentDate");
        // The pattern gives a two-digit day, an abbreviated month name in the default locale, and
        // a four-digit year, joined by hyphens.
        String strDate = new SimpleDateFormat("dd-MMM-yyyy").format( dt );
        String strBillChequeType = hshParms.getString("strBillChequeType");
        String strModeOfTxn = hshParms.getString("strModeOfTxn");
        double dblAmtToRealise = hshParms.getDouble("dblAmtToRealise");
        long lngXfrBatchNo = hshParms.getLong("lngXfrBatchNo");
        String strBatchStatus = hshParms.getString("strBatchStatus");
        String strUserId = hshParms.getString("strUserId");

        Vector vecClmnTypes = new Vector();
        Vector vecClmnVals = new Vector();

        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("double");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnVals.addElement(strBank);
        vecClmnVals.addElement(strBranch);
        vecClmnVals.addElement(new Long(lngRlsnBatchNo));
        vecClmnVals.addElement(strDate);
        vecClmnVals.addElement(strBillChequeType);
        vecClmnVals.addElement(strModeOfTxn);
        vecClmnVals.addElement(new Double(dblAmtToRealise));
        vecClmnVals.addElement(String.valueOf(lngXfrBatchNo));
        vecClmnVals.addElement(strBatchStatus);
        vecClmnVals.addElement(strUserId);
        int intTxnId = 5020;
        int intNumRec = 0 ;

        try
        {
            int intTxnRetVal = dataCtlr.addNewRecord( intTxnId, vecClmnTypes, vecClmnVals);
            if( intTxnRetVal != 0 )
                return intTxnRetVal;
            else
                throw new EJBException("Record is not Inserted");
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }

    }

    /**
     * Sets the total realisation amount on the header of lngRlsnBatchNo through transaction 6037.
     * The amount comes first, then the batch number. A zero result raises an exception.
     */
    public int setTotalRslnAmt(double dblTotRslnAmt,
                               long lngRlsnBatchNo)
        throws Exception
    {
        int intTxnId = 6037;
        Vector vecHdrTypes = new Vector();
        Vector vecHdrVals = new Vector();

        vecHdrTypes.addElement("double");
        vecHdrTypes.addElement("long");
        vecHdrVals.addElement(new Double(dblTotRslnAmt));
        vecHdrVals.addElement(new Long(lngRlsnBatchNo));

        int intNumRec = 0 ;

        try
        {
            int intTxnRetVal = dataCtlr.updateRecord( intTxnId, vecHdrTypes, vecHdrVals );
            if( intTxnRetVal != 0 )
                return intTxnRetVal;
            else
                throw new EJBException("Update id failed");
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }
    }

    /**
     * For each debit element, records charge rows for the batch and bill held in dhash. The values
     * in dhash are the same for every element.
     */
    public ArrayList addFIBCrealisationBatchDetails( DHash dhash ,ArrayList arlObjects)
        throws Exception
    {
         
        // These three hashes are created once, outside the loop, and reused on every iteration.
        // Keys written in an earlier iteration stay present in later ones unless they are
        // overwritten.
        DHash dhCgrg = new DHash();
        DHash dhAccountInfo = new DHash();
        DHash dhBaseCurrencyAcctInfo = new DHash();

        ArrayList arlRetVal = new ArrayList();

        int intIndx = 0 ;

        for( int indx = 0; indx < arlObjects.size(); indx++ )
        {

            String strCurrencyCode = dhash.getString("strCurrencyCode");
            String strBaseCurrency = dhash.getString("strBaseCurrency");
            String strBillCurrency = dhash.getString("strBillCurrency");
            String strBank = dhash.getString("strBank");
            String strBranch = dhash.getString("strBranch");
            long lngRlsnBatchno  = dhash.getLong("lngRlsnBatchNo");
            String strCurrentDay = dhash.getString("strCurrentDay");
            String strBillChequeType = dhash.getString("strBillChequeType");
            String strBillScheme = dhash.getString("strBillScheama");
            String strBillSno = dhash.getString("strBillSrlNo");
            double dblBaseCurrencyExchRate = dhash.getDouble("dblBaseCurrencyExchRate");
            double dblAccountCurrencyExchRate = dhash.getDouble("dblAccountCurrencyExchRate");
            String strFCRateUsed = dhash.getString("strFCRateUsed");
            double dblContractRate = dhash.getDouble("dblContractRate");
            double dblFcAmt = dhash.getDouble("dblFcAmt");
            DHash dhDebitAmountInfo = new DHash();
            // Each element of arlObjects must be a DHash, otherwise this cast throws
            // ClassCastException. An empty arlObjects returns an empty list and writes nothing.
            dhDebitAmountInfo = (DHash)arlObjects.get(indx);

            String strDebitMobule = dhDebitAmountInfo.getString("strDebitMobule");
            String strDebitSchema = dhDebitAmountInfo.getString("strDebitSchema");
            long lngDebitAccountNo = dhDebitAmountInfo.getLong("lngDebitAccountNo");
            long lngDebitAccountISN = dhDebitAmountInfo.getLong("lngAccountISN");
            double dblDebitAmount = dhDebitAmountInfo.getDouble("dblDebitAmount");

            if( strBaseCurrency != strCurrencyCode )
            {
                dhCgrg.putString("strBank", strBank);
                dhCgrg.putString("strBranch", strBranch);
                dhCgrg.putLong("lngRlsnBatchNo", lngRlsnBatchno);
                dhCgrg.putString("strCurrentDay", strCurrentDay);
                dhCgrg.putString("strBillChequeType", strBillChequeType);
                dhCgrg.putString("strBillScheama", strBillScheme);
                dhCgrg.putString("strBillSrlNo",strBillSno);
                dhCgrg.putString("strDebitMobule", strDebitMobule);
                dhCgrg.putString("strDebitSchema", strDebitSchema);
                dhCgrg.putLong("lngDebitAccountNo", lngDebitAccountNo);
                dhCgrg.putLong("lngAccountISN", lngDebitAccountISN);
                dhCgrg.putDouble("dblDebitAmount", dblDebitAmount);
                dhCgrg.putDouble("dblBaseCurrencyExchRate", dblBaseCurrencyExchRate);
                dhCgrg.putDouble("dblAccountCurrencyExchRate", dblAccountCurrencyExchRate);
                dhCgrg.putString("strFCRateUsed", strFCRateUsed);
                // The first charge record uses the caller's strFCRateUsed and the debit amount
                // from the current element.
                int intRetVal = addRecForCgrg( dhCgrg );
                
                // strBaseCurrency must be non-null here, or equals throws NullPointerException.
                // When base and bill currency match, the debit account is copied into
                // dhAccountInfo. Otherwise a second charge record is written with strFCRateUsed
                // forced to "false".
                if(strBaseCurrency.equals(strBillCurrency))
                {
                   String strModule = dhCgrg.getString("strDebitMobule");
                   String strShema = dhCgrg.getString("strDebitSchema");
                   long lngAccountNo = dhCgrg.getLong("lngDebitAccountNo");
                   long lngIsn = dhCgrg.getLong("lngAccountISN");
                   dhAccountInfo.putString("strDebitMobule", strModule);
                   dhAccountInfo.putString("strDebitSchema", strShema);
                   dhAccountInfo.putLong("lngDebitAccountNo", lngAccountNo);
                   dhAccountInfo.putLong("lngAccountISN", lngIsn);

                }
                else
                {
                  dhCgrg.putString("strBank", strBank);
                  dhCgrg.putString("strBranch", strBranch);
                  dhCgrg.putLong("lngRlsnBatchNo", lngRlsnBatchno);
                  dhCgrg.putString("strCurrentDay", strCurrentDay);
                  dhCgrg.putString("strBillChequeType", strBillChequeType);
                  dhCgrg.putString("strBillScheama", strBillScheme);
                  dhCgrg.putString("strBillSrlNo",strBillSno);
                  dhCgrg.putString("strDebitMobule", strDebitMobule);
                  dhCgrg.putString("strDebitSchema", strDebitSchema);
                  dhCgrg.putLong("lngDebitAccountNo", lngDebitAccountNo);
                  dhCgrg.putLong("lngAccountISN", lngDebitAccountISN);
                  dhCgrg.putDouble("dblFcAmt", dblFcAmt);
                  dhCgrg.putDouble("dblBaseCurrencyExchRate", dblBaseCurrencyExchRate);
                  dhCgrg.putDouble("dblAccountCurrencyExchRate", dblAccountCurrencyExchRate);
                  dhCgrg.putString("strFCRateUsed", "false");
                  intRetVal = addRecForCgrg( dhCgrg );
                }

                // The base-currency hash is marked with blnBase true and given the debit account
                // of the current element whichever branch ran.
                dhBaseCurrencyAcctInfo.putBoolean("blnBase", true);
                dhBaseCurrencyAcctInfo.putString("strBaseModule", strDebitMobule);
                dhBaseCurrencyAcctInfo.putString("strDebitSchema",strDebitSchema);
                dhBaseCurrencyAcctInfo.putLong("lngDebitAccountNo",lngDebitAccountNo);
                dhBaseCurrencyAcctInfo.putLong("lngAccountISN", lngDebitAccountISN);

            }   
            
            // The result grows by two entries per input element. For input k, index 2k holds the
            // account-info hash and index 2k+1 holds the base-currency hash, so three inputs give
            // a list of size 6.
            arlRetVal.add(intIndx,dhAccountInfo);
            arlRetVal.add(intIndx+1, dhBaseCurrencyAcctInfo);
            intIndx = intIndx + 2;

           }

        return arlRetVal;
    }

    /**
     * Writes one charge record through transaction 5021 with fifteen columns. Numeric values are
     * passed as their String.valueOf text, in the order the types Vector lists. A zero result
     * raises an exception.
     */
    public int addRecForCgrg(DHash dhBillCgrg)
        throws Exception
    {
        String strBank = dhBillCgrg.getString("strBank");
        String strBranch = dhBillCgrg.getString("strBranch");
        long lngRlsnBatchno = dhBillCgrg.getLong("lngRlsnBatchNo");
        String strCurrentDay = dhBillCgrg.getString("strCurrentDay");
        String strBillChequeType = dhBillCgrg.getString("strBillChequeType");
        String strBillScheme = dhBillCgrg.getString("strBillScheama");
        String strBillSno = dhBillCgrg.getString("strBillSrlNo");
        String strDebitMobule = dhBillCgrg.getString("strDebitMobule");
        String strDebitSchema = dhBillCgrg.getString("strDebitSchema");
        long lngDebitAccountNo = dhBillCgrg.getLong("lngDebitAccountNo");
        long lngDebitAccountISN = dhBillCgrg.getLong("lngAccountISN");
        double dblDebitAmount = dhBillCgrg.getDouble("dblDebitAmount");
        double dblBaseCurrencyExchRate = dhBillCgrg.getDouble("dblBaseCurrencyExchRate");
        double dblAccountCurrencyExchRate = dhBillCgrg.getDouble("dblAccountCurrencyExchRate");
        String strFCRateUsed = dhBillCgrg.getString("strFCRateUsed");
        int intRetVal;

        int intTxnId = 5021;

        Vector vecClmnTypes = new Vector();
        Vector vecClmnVals = new Vector();

        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("double");
        vecClmnTypes.addElement("double");
        vecClmnTypes.addElement("double");
        vecClmnTypes.addElement("String");

        vecClmnVals.addElement(strBank);
        vecClmnVals.addElement(strBranch);
        vecClmnVals.addElement(String.valueOf(lngRlsnBatchno));
        vecClmnVals.addElement(strCurrentDay);
        vecClmnVals.addElement(strBillChequeType);
        vecClmnVals.addElement(strBillScheme);
        vecClmnVals.addElement(strBillSno);
        vecClmnVals.addElement(String.valueOf(strDebitMobule));
        vecClmnVals.addElement(strDebitSchema);
        vecClmnVals.addElement(String.valueOf(lngDebitAccountNo));
        vecClmnVals.addElement(String.valueOf(lngDebitAccountISN));
        vecClmnVals.addElement(String.valueOf(dblDebitAmount));
        vecClmnVals.addElement(String.valueOf(dblBaseCurrencyExchRate));
        vecClmnVals.addElement(String.valueOf(dblAccountCurrencyExchRate));
        vecClmnVals.addElement(strFCRateUsed);
        int intNumRec = 0 ;

        try
        {
            intRetVal = dataCtlr.updateRecord( intTxnId, vecClmnTypes, vecClmnVals);
            if( intRetVal != 0 )
                return intRetVal;
            else
                throw new EJBException("Record is not Inserted");
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }

    }


    /**
     * Updates bill status through transaction 6042. Status, amount, batch number, day,
     * short-realisation flag and remarks come first, then bank, branch, type, schema and serial
     * number. The schema key here is "strBillSchema". Other methods use "strBillScheama" or
     * "strBillScheme", so callers must fill the exact key each method reads.
     */
    public int setFIBCBillStatus(DHash dhBillInfo )
        throws Exception
    {
        String strBillStatus = dhBillInfo.getString("strBillStatus");
        double dblAmountTorealise = dhBillInfo.getDouble("dblAmountTorealise");
        long lngRlsnBatchNo = dhBillInfo.getLong("lngRlsnBatchNo");
        String strCurrentDay = dhBillInfo.getString("strCurrentDay");
        String strShortRlsn = dhBillInfo.getString("strShortRlsn");
        String strRemarks = dhBillInfo.getString("strRemarks");
        String strBank = dhBillInfo.getString("strBank");
        String strBranch = dhBillInfo.getString("strBranch");
        String strBillChequeType = dhBillInfo.getString("strBillChequeType");
        String strBillSchema = dhBillInfo.getString("strBillSchema");
        String strBillSrlNo = dhBillInfo.getString("strBillSrlNo");
        int intRetVal;

        int intTxnId = 6042;

        Vector vecClmnTypes = new Vector();
        Vector vecClmnVals = new Vector();

        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("double");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");

        vecClmnVals.addElement(strBillStatus);
        vecClmnVals.addElement(new Double(dblAmountTorealise));
        vecClmnVals.addElement(new Long(lngRlsnBatchNo));
        vecClmnVals.addElement(strCurrentDay);
        vecClmnVals.addElement(strShortRlsn);
        vecClmnVals.addElement(strRemarks);
        vecClmnVals.addElement(strBank);
        vecClmnVals.addElement(strBranch);
        vecClmnVals.addElement(strBillChequeType);
        vecClmnVals.addElement(strBillSchema);
        vecClmnVals.addElement(strBillSrlNo);
        int intNumRec = 0 ;

        try
        {
            intRetVal = dataCtlr.updateRecord( intTxnId, vecClmnTypes, vecClmnVals);
            if(intRetVal != 0)
               return intRetVal;
            else
               throw new EJBException("Record is not Inserted");
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }


    }


    /**
     * True only when all three conditions hold. For example, (true, "N", true) gives true, while
     * (true, "n", true) gives false because equals is case-sensitive. strPartRealise is read only
     * when blnPartRlsn is true, so it may be null when that flag is false.
     */
    public boolean checkPartLiab( boolean blnPartRlsn, String strPartRealise, boolean blnContainInter)
        throws Exception
    {
        boolean blnRetVal = false;

        if(blnPartRlsn && strPartRealise.equals("N") && blnContainInter)
        {
             blnRetVal = true;
        }
        return blnRetVal;
    }


    /**
     * Deletes the batch header for the user and batch number through transaction 6044. The count
     * is returned as it is, so zero rows deleted is not an error here.
     */
    public int delFIBCRlsnBatchHeaderInfo(String strUserId, long lngRlsnBatchNo)
        throws Exception
    {
        int intRetVal;

        int intTxnId = 6044;
        
        Vector vecClmnTypes = new Vector();
        Vector vecClmnVals = new Vector();

        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");

        vecClmnVals.addElement(strUserId);
        vecClmnVals.addElement(String.valueOf(lngRlsnBatchNo));

        int intNumRec = 0 ;

        
        try
        {
            intRetVal = dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals );
            return intRetVal;
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }

    }


    /**
     * Deletes bill charges through transaction 6046, keyed by type, scheme, bank and branch.
     * Unlike the other deletes, zero rows deleted raises an exception.
     */
    public int delBillChargesInfo(DHash dhBillInfo)
        throws Exception
    {
       int intRetVal;
       int intTxnId = 6046;
       String strBillChequeType = dhBillInfo.getString("strBillChequeType");
       String strBillScheme = dhBillInfo.getString("strBillScheme");
       String strBank = dhBillInfo.getString("strBank");
       String strBranch = dhBillInfo.getString("strBranch");

       Vector vecClmnTypes = new Vector();
       Vector vecClmnVals = new Vector();

       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");

       vecClmnVals.addElement(strBillChequeType);
       vecClmnVals.addElement(strBillScheme);
       vecClmnVals.addElement(strBank);
       vecClmnVals.addElement(strBranch);

       int intNumRec = 0 ;

       try
        {
            intRetVal = dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals);
            if(intRetVal != 0)
               return intRetVal;
            else
               throw new EJBException("Record is not Inserted");
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }


    }


    /**
     * Deletes status-history rows through transaction 6048. The count is returned as it is,
     * including zero.
     */
    public int delFIBCBillStatusHistInfo(DHash dhBillInfo)
        throws Exception
    {
       int intTxnId = 6048;

       String strBank = dhBillInfo.getString("strBank");
       String strBranch = dhBillInfo.getString("strBranch");
       String strBillChequeType = dhBillInfo.getString("strBillChequeType");
       String strBillScheme = dhBillInfo.getString("strBillScheme");
       String strBillSrlNo = dhBillInfo.getString("strBillSrlNo");
       long lngRlsnBatchNo = dhBillInfo.getLong("lngRlsnBatchNo");

       Vector vecClmnTypes = new Vector();
       Vector vecClmnVals = new Vector();

       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("long");

       vecClmnVals.addElement(strBank);
       vecClmnVals.addElement(strBranch);
       vecClmnVals.addElement(strBillChequeType);
       vecClmnVals.addElement(strBillScheme);
       vecClmnVals.addElement(strBillSrlNo);
       vecClmnVals.addElement(new Long(lngRlsnBatchNo));

       int intNumRec = 0 ;

       try
        {
            return dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals);

        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }
    }


    /**
     * Deletes batch detail rows through transaction 6050. The count is returned as it is,
     * including zero.
     */
    public int delFIBCRlsnBatchDetailInfo(DHash dhBillStatus)
        throws Exception
    {
       int intTxnId = 6050;
       String strBank = dhBillStatus.getString("strBank");
       String strBranch = dhBillStatus.getString("strBranch");
       long lngRlsnBatchNo = dhBillStatus.getLong("lngRlsnBatchNo");
       String strBillChequeType = dhBillStatus.getString("strBillChequeType");
       String strBillScheme = dhBillStatus.getString("strBillScheme");
       String strBillSrlNo = dhBillStatus.getString("strBillSrlNo");

       Vector vecClmnTypes = new Vector();
       Vector vecClmnVals = new Vector();

       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("long");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");

       vecClmnVals.addElement(strBank);
       vecClmnVals.addElement(strBranch);
       vecClmnVals.addElement(new Long(lngRlsnBatchNo));
       vecClmnVals.addElement(strBillChequeType);
       vecClmnVals.addElement(strBillScheme);
       vecClmnVals.addElement(strBillSrlNo);

       int intNumRec = 0 ;

       try
        {
            return dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals);

        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }
    }


    /**
     * Deletes transaction header rows by serial number through transaction 6052. The count is
     * returned as it is, including zero.
     */
    public int delTransHeaderInfo(long lngSerialNo)
        throws Exception
    {
       int intTxnId = 6052;

       Vector vecClmnTypes = new Vector();
       Vector vecClmnVals = new Vector();

       vecClmnTypes.addElement("long");
       vecClmnVals.addElement(new Long(lngSerialNo));

       int intNumRec = 0 ;

       try
        {
            return dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals);

        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }
    }


    /**
     * Deletes transfer header rows by serial number through transaction 6054. The count is
     * returned as it is, including zero.
     */
    public int delFIBCTransferHeaderInfo(long lngSerialNo)
        throws Exception
    {
       int intTxnId = 6054;

       Vector vecClmnTypes = new Vector();
       Vector vecClmnVals = new Vector();

       vecClmnTypes.addElement("long");
       vecClmnVals.addElement(new Long(lngSerialNo));

       int intNumRec = 0 ;
 
       try
        {
            return dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals);

        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }
    }


    /**
     * Deletes by serial number, bank and branch. The count is returned as it is, including zero.
     */
    public int delTransferDetailsInfo(long lngSerialNo, String strBank, String strBranch)
        throws Exception
    {
       int intTxnId = 6054;

       Vector vecClmnTypes = new Vector();
       Vector vecClmnVals = new Vector();

       vecClmnTypes.addElement("long");
       vecClmnTypes.addElement("String");
       vecClmnTypes.addElement("String");

       vecClmnVals.addElement(new Long(lngSerialNo));
       vecClmnVals.addElement(strBank);
       vecClmnVals.addElement(strBranch);

       int intNumRec = 0 ;

       try
        {
            return dataCtlr.deleteRecord( intTxnId, vecClmnTypes, vecClmnVals );
        }
        catch( Exception e )
        {
            throw new EJBException( e.getMessage());
        }
    }



    /**
     * Rounding is left entirely to calculateCtlr. Nothing is checked or changed here.
     */
    public double getRoundedAmount( String strCurrencyCode,
                                    String strBaseCurrencyCode,
                                    double dblForeignAmount)
        throws Exception
    {
        return( calculateCtlr.calRoundedAmount( strCurrencyCode,
                                                strBaseCurrencyCode,
                                                dblForeignAmount ));
    }


    /**
     * Returns the NextNo column from the first row of transaction 6021 for the batch. Exceptions
     * from getRowSet are not wrapped. A rowset rejected by the validator is reported with the
     * batch number in the message.
     */
    public long getNextDraweeSrlNo( long lngRlsnBatchNo )
        throws Exception
    {
        Vector vecClmnValues = new Vector();
        Vector vecClmnTypes = new Vector();
        int intTxnId = 6021;

        // Fill Clm Types
        vecClmnTypes.addElement("long");

        // Fill Clm Values
        vecClmnValues.addElement(new Long(lngRlsnBatchNo));

        RowSet rs = dataCtlr.getRowSet( intTxnId, vecClmnTypes, vecClmnValues );

        try
        {
            int intCheckRowSet = validatorCtlr.valCheckRowSet( rs );
        }
        catch( Exception e )
        {
            throw new EJBException(
                 "This  " + lngRlsnBatchNo + " is not present , " + e.getMessage());
        }

        rs.first();

        return( rs.getLong( "NextNo" ));


    }

    /**
     * Builds one DraweeLimit from the drawee, bill and module hashes and inserts it for strUserId.
     */
    public boolean getAddDraweeLimit(DHash dhModule,
                                     DHash dhBillInfo,
                                     DHash dhDraweeBankInfo,
                                     String strUserId)
        throws Exception
    {
        String strDCO = dhDraweeBankInfo.getString("strDCO");
        boolean blnForeign = dhDraweeBankInfo.getBoolean("blnForeign");
        int intDraweeInfoCustCode = dhDraweeBankInfo.getInt("intDraweeInfoCustCode");
        int intSrlNo = dhDraweeBankInfo.getInt("intSrlNo");
        int intImporterCode = dhDraweeBankInfo.getInt("intImporterCode");
        long lngContactNo = dhDraweeBankInfo.getLong("lngContactNo");
        long lngContactFax = dhDraweeBankInfo.getLong("lngContactFax");
        String strContactEmail = dhDraweeBankInfo.getString("strContactEmail");
        String strLimitDate = dhDraweeBankInfo.getString("strLimitDate");
        String strCurrencyCode = dhDraweeBankInfo.getString("strCurrencyCode");
        double dblLimitAmount = dhDraweeBankInfo.getDouble("dblLimitAmount");
        double dblExchangeRate = dhDraweeBankInfo.getDouble("dblExchangeRate");
        double dblUtilisedAmount = dhDraweeBankInfo.getDouble("dblUtilisedAmount");
        String strStatus = dhDraweeBankInfo.getString("strStatus");
        String strName = dhDraweeBankInfo.getString("Name");
        String strAddress1 = dhDraweeBankInfo.getString("Address1");
        String strAddress2 = dhDraweeBankInfo.getString("Address2");
        String strAddress3 = dhDraweeBankInfo.getString("Address3");
        String strCity = dhDraweeBankInfo.getString("City");
        String strPinCode = dhDraweeBankInfo.getString("PinCode");
        String strStateCode = dhDraweeBankInfo.getString("StateCode");
        String strCountryCode = dhDraweeBankInfo.getString("CountryCode");

        if(blnForeign)
        {
            intImporterCode = intDraweeInfoCustCode;
        }


        DraweeLimit drlElement = new DraweeLimit();
        // This method reads capitalised keys such as "Bank", "Branch" and "AccountNo", not the
        // "strBank" style used elsewhere in this class.
        drlElement.setBank(dhBillInfo.getString("Bank"));
        drlElement.setBranch(dhBillInfo.getString("Branch"));
        drlElement.setModule(dhBillInfo.getString("Module"));
        drlElement.setScheme(dhBillInfo.getString("Scheme"));
        drlElement.setAcctNo(dhBillInfo.getString("AccountNo"));
        drlElement.setAcctIsn(dhBillInfo.getLong("AccountISN"));
        drlElement.setSerialNo(new Long(intSrlNo));
        drlElement.setImporterCode(intImporterCode);
        // The drawee branch, scheme, account number and ISN are taken from the same bill-info keys
        // as the bill's own fields. Only the drawee module comes from dhModule.
        drlElement.setDraweeBranch(dhBillInfo.getString("Branch"));
        drlElement.setDraweeModule(dhModule.getString("Module"));
        drlElement.setDraweeScheme(dhBillInfo.getString("Scheme"));
        drlElement.setDraweeAcctNo(dhBillInfo.getString("AccountNo"));
        drlElement.setDraweeAcctIsn(dhBillInfo.getLong("AccountISN"));
        drlElement.setDraweeName(strName);
        drlElement.setAddr1(strAddress1);
        drlElement.setAddr2(strAddress2);
        drlElement.setAddr3(strAddress3);
        drlElement.setCity(strCity);
        drlElement.setPincode(strPinCode);
        drlElement.setStateCode(strStateCode);
        drlElement.setCountryCode(strCountryCode);
        // Contact numbers are stored as text with a trailing space. For example, 12345 becomes
        // "12345 ".
        drlElement.setContactNo("" + lngContactNo + " ");
        drlElement.setContactFax("" + lngContactFax + " ");
        drlElement.setContactEmail(strContactEmail);

        // strLimitDate must match the pattern of dateFormatter, otherwise parse throws
        // ParseException, which propagates unwrapped.
        drlElement.setLimitDate(DateUtil.parseSqlDate(dateFormatter.parse(strLimitDate)));
        drlElement.setCurrencyCode(strCurrencyCode);
        drlElement.setLimitAmount(dblLimitAmount);
        drlElement.setExchangeRate(dblExchangeRate);
        drlElement.setUtilisedAmount(dblUtilisedAmount);
        drlElement.setStatus(strStatus);
        drlElement.setUserId(strUserId);

           try
            {
                // Returns true only when the insert completes. An SQLException is rethrown as
                // DMEjbException with the table name as the message argument. Other exceptions
                // pass through as they are.
                getDataMgr().insertPO(drlElement);
                return true;
            }
            catch( SQLException sqle )
            {
                Object args[] = new Object[1];
                args[0] = drlElement.getTableName();
                throw new DMEjbException(
                    new ExCode( "error.ins.table", args ),
                    sqle          );
            }
           
   
    }


    /**
     * Reads drawee limits with status fixed to "A" for the given bank and branch. If the validator
     * rejects the rowset, the error reads "No Entry In drawee limits".
     */
    public RowSet getPendingLimitDetails( DHash dhAcctKey )
        throws Exception
    {
        String strBank = dhAcctKey.getString("strBank");
        String strBranch = dhAcctKey.getString("strBranch");
        String strStatus = "A";

        int intTxnId = 6024;

        Vector vecClmnVals = new Vector();
        Vector vecClmnTypes = new Vector() ;

        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");

        vecClmnVals.addElement(strBank);
        vecClmnVals.addElement(strBranch);
        vecClmnVals.addElement(strStatus);

      RowSet rs;
      try
      {
          rs = dataCtlr.getRowSet( intTxnId, vecClmnTypes, vecClmnVals );
          int intCheckRowSet;
          try
          {
              intCheckRowSet = validatorCtlr.valCheckRowSet( rs );
          }
          catch(Exception excp)
          {
             throw new EJBException("No Entry In drawee limits");
          }
      }
      catch(Exception e)
      {
          throw new EJBException(e.getMessage());
      }
      // beforeFirst followed by next leaves the cursor on the first row. A caller that starts with
      // next() will skip that row.
      rs.beforeFirst();
      rs.next();
      return(rs);
    }

  /**
   * The status is read from the lowercase key "status", unlike the str-prefixed keys beside it.
   */
  public RowSet getSelectedDrawee( DHash dhOtherParms )
        throws Exception
    {
        String strBank = dhOtherParms.getString("strBank");
        String strBranch = dhOtherParms.getString("strBranch");
        long lngAccountISN = dhOtherParms.getLong("lngAccountISN");
        String strStatus = dhOtherParms.getString("status");
        RowSet rs =  null ;
        int intTxnId = 6025;

        Vector vecClmnVals = new Vector();
        Vector vecClmnTypes = new Vector() ;

        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("String");
        vecClmnTypes.addElement("long");
        vecClmnTypes.addElement("String");

        vecClmnVals.addElement(strBank);
        vecClmnVals.addElement(strBranch);
        vecClmnVals.addElement(new Long(lngAccountISN));
        vecClmnVals.addElement(strStatus);

        try
        {
          try
          {
             // If getRowSet fails, the exception is caught here and rs remains null. The validator
             // call below then decides the outcome.
             rs = dataCtlr.getRowSet( intTxnId, vecClmnTypes, vecClmnVals);
          }
          catch(Exception excp)
          {
          }
          try
          {
              int intCheckRowSet = validatorCtlr.valCheckRowSet( rs );
          }
          catch(Exception e)
          {
             throw new EJBException("No Drawee Found For Selected BP/BD Account , " + e.getMessage());
          }
       }
       catch(Exception e)
       {
          throw new EJBException(e.getMessage());
       }
       // The cursor here is left before the first row, unlike getPendingLimitDetails, so callers
       // must call next() before reading.
       rs.beforeFirst();
       return( rs );

   }

}
