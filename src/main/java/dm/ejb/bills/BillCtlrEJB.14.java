package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillPmtCondnDtl;
import dm.persist.bills.BillsDocument;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * This session bean deletes and inserts the records of one bill, keyed by bank, branch, bill
 * cheque type, scheme and serial number, and deletes transfer records keyed by bank, branch and
 * temporary batch number. Access errors from the data layer reach the caller as EJBException.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr           dataCtlr;
    private String             billTypeCode = "C";
    public static Class        cachedClass;

    /**
     * Delete the documents of one bill from table 6101
     *
     * @params rs ArrayList Vector
     *
     * @return true
     */
    public boolean deleteBillDocuments(ArrayList rs, DHash params )throws Exception
    {

        // An empty list skips the delete entirely and still returns true. A non-empty list must
        // hold at least five entries, or get throws before anything is deleted.
        if(rs.size() > 0) {
            Hashtable hTableCodes = (Hashtable) rs.get(0);
            Hashtable hTableNames = (Hashtable) rs.get(1);
            Hashtable hKeys01     = (Hashtable) rs.get(2);
            Hashtable hKeys02     = (Hashtable) rs.get(3);
            Hashtable hKeys03     = (Hashtable) rs.get(4);

            String strBank          = params.getString("strBank"         );
            String strBranch        = params.getString("strBranch"       );
            String strBillChqType   = params.getString("strBillChequeType");
            String strBillScheme    = params.getString("strBillScheme"   );
            String strBillSrNo      = params.getString("strBillSrNo"     );

            int intTableCode     = 6101;
            Vector keyTypes      = new Vector();
            Vector keyValues     = new Vector();

            // Define the Column Data Types
            keyTypes.add("String");
            keyTypes.add("String");
            keyTypes.add("String");
            keyTypes.add("String");
            // keyTypes and keyValues are parallel: each type must sit at the same position as its
            // value, in the order bank, branch, bill cheque type, scheme, serial number.
            keyTypes.add("String");

            // Define the Column Data Values

            keyValues.add( strBank );
            keyValues.add( strBranch );
            keyValues.add( strBillChqType );
            keyValues.add( strBillScheme );
            keyValues.add( strBillSrNo );
            try{
               // The row count is not checked, so deleting nothing still returns true.
               dataCtlr.deleteRecord(intTableCode, keyTypes, keyValues);
            } catch (Exception e) {
                // Access Error
                throw new EJBException(e.getMessage());
            }
        }

        return true;
    }
   /**
    * Delete the payment conditions of one bill from table 6102
    */

    public boolean deletePayCond(ArrayList rs, DHash params )throws Exception
   {

       // A non-empty list must hold at least three entries. An empty one deletes nothing and
       // returns true.
       if(rs.size() > 0) {
           Hashtable hTableCodes = (Hashtable) rs.get(0);
           Hashtable hTableNames = (Hashtable) rs.get(1);
           Hashtable hKeys01     = (Hashtable) rs.get(2);


           String strBank          = params.getString("strBank"         );
           String strBranch        = params.getString("strBranch"       );
           String strBillChqType   = params.getString("strBillChequeType");
           String strBillScheme    = params.getString("strBillScheme"   );
           String strBillSrNo      = params.getString("strBillSrNo"     );

           int intTableCode     = 6102;
           Vector keyTypes      = new Vector();
           Vector keyValues     = new Vector();

           // Define the Column Data Types
           keyTypes.add("String");
           keyTypes.add("String");
           keyTypes.add("String");
           keyTypes.add("String");
           keyTypes.add("String");

           // Define the Column Data Values

           keyValues.add( strBank );
           keyValues.add( strBranch );
           keyValues.add( strBillChqType );
           keyValues.add( strBillScheme );
           keyValues.add( strBillSrNo );
           try{
              dataCtlr.deleteRecord(intTableCode, keyTypes, keyValues);
           } catch (Exception e) {
               // Access Error
               throw new EJBException(e.getMessage());
           }
       }

       return true;
   }



    /**
    * Delete records from Bill TransactionCharges
    */
    public boolean deleteBillCharges(DHash params )throws Exception
    {
       String strBank          = params.getString("strBank"         );
       String strBranch        = params.getString("strBranch"       );
       String strBillChqType   = params.getString("strBillChequeType");
       String strBillScheme    = params.getString("strBillScheme"   );
       // This method reads the serial number from "strBillSrlNo", not "strBillSrNo" as the
       // document and payment-condition deletes do. Callers must set this key.
       String strBillSrNo      = params.getString("strBillSrlNo"   );
       String strChgCode      = params.getString("strChargeCode"   );


       int intTableCode      = 6104;
       Vector keyTypes      = new Vector();
       Vector keyValues     = new Vector();

       // Define the Column Data Types
       keyTypes.add("String");
       keyTypes.add("String");
       keyTypes.add("String");
       keyTypes.add("String");
       keyTypes.add("String");
       // There is a sixth key column, the charge code, so both vectors hold six entries.
       keyTypes.add("String");

       // Define the Column Data Values

       keyValues.add( strBank );
       keyValues.add( strBranch );
       keyValues.add( strBillChqType );
       keyValues.add( strBillScheme );
       keyValues.add( strBillSrNo );
       keyValues.add( strChgCode );
       try{
          // A zero row count counts as a failure here. The EJBException thrown for it is caught by
          // the catch below and thrown again with only its message.
          int iRows = dataCtlr.deleteRecord(intTableCode, keyTypes, keyValues);
           if(iRows==0)  {
           throw new EJBException("Record Not Deleted BillChargeHist Table");
           } else
           {
                 return true;

           }
       } catch (Exception e) {
           // Access Error
           throw new EJBException(e.getMessage());
       }


   }
    /**
     *
     * Delete records from Exchange Control Document Details
     *
     */
     public boolean deleteGRDetails(DHash params )throws Exception  {

        String strBank          = params.getString("strBank"         );
        String strBranch        = params.getString("strBranch"       );
        String strBillChqType   = params.getString("strBillChequeType");
        String strBillScheme    = params.getString("strBillScheme"   );
        String strBillSrNo      = params.getString("strBillSrlNo"   );
        String strDocType      = params.getString("strGrDocType"   );


        int intTableCode      = 6103;
        Vector keyTypes      = new Vector();
        Vector keyValues     = new Vector();

        // Define the Column Data Types
        keyTypes.add("String");
        keyTypes.add("String");
        keyTypes.add("String");
        keyTypes.add("String");
        keyTypes.add("String");
        // The sixth key column is the exchange control document type.
        keyTypes.add("String");

        // Define the Column Data Values

        keyValues.add( strBank );
        keyValues.add( strBranch );
        keyValues.add( strBillChqType );
        keyValues.add( strBillScheme);
        keyValues.add( strBillSrNo);

        keyValues.add( strDocType );
        try{
           // Zero rows deleted is treated as an error and ends up as an EJBException carrying the
           // same message.
           int iRows = dataCtlr.deleteRecord(intTableCode, keyTypes, keyValues);
            if(iRows==0)  {
            throw new EJBException("Record Not Deleted ExchCtrlDocDetail Table");
            } else
            {
                  return true;

            }
        } catch (Exception e) {
            // Access Error
            throw new EJBException(e.getMessage());
        }





        }

    /*
     *
     *    Transfer Detail
    */

    public boolean deleteTransferDetail (DHash params )throws Exception
    {


        String strBank          = params.getString("strBank"         );
        String strBranch        = params.getString("strBranch"       );
        long lTempBatchNo       = params.getLong("lngTempBatchNo");


        int    intTableCode     = 290;
        Vector keyTypes      = new Vector();
        Vector keyValues     = new Vector();

        // Define the Column Data Types
        keyTypes.add("String");
        keyTypes.add("String");
        // The batch number is passed as a Long to match the "long" type at the same position.
        keyTypes.add("long");

        keyValues.add( strBank );
        keyValues.add( strBranch );

        keyValues.add( new Long(lTempBatchNo));
        try{
           int iRows = dataCtlr.deleteRecord(intTableCode, keyTypes, keyValues);
             if(iRows==0)  {
            throw new EJBException("Record Not Deleted from TransferDetail Table");
            } else
            {
                  return true;

            }
        } catch (Exception e) {
            // Access Error
            throw new EJBException(e.getMessage());
        }

    }
    /*
     *
     *    Transfer Header
    */

    public boolean deleteTransferHeader (DHash params )throws Exception
    {


        String strBank          = params.getString("strBank"         );
        String strBranch        = params.getString("strBranch"       );
        long lTempBatchNo       = params.getLong("lngTempBatchNo");


        int    intTableCode     = 6106;
        Vector keyTypes      = new Vector();
        Vector keyValues     = new Vector();

        // Define the Column Data Types
        keyTypes.add("String");
        keyTypes.add("String");
        keyTypes.add("long");


        keyValues.add( strBank );
        keyValues.add( strBranch );

        keyValues.add( new Long(lTempBatchNo));
        try{
           // As in the transfer detail delete, a zero row count is rethrown by the catch below as
           // an EJBException with only its message.
           int iRows = dataCtlr.deleteRecord(intTableCode, keyTypes, keyValues);
            if(iRows==0)  {
               throw new EJBException("Record Not Deleted TransferHeader Table");
               } else
               {
                     return true;

               }
        } catch (Exception e) {
            // Access Error
            throw new EJBException(e.getMessage());
        }


    }

    /**
     * Insert multiple records in the BillsDocument Table
     *
     * @params rs ArrayList Vector
     *
     * @return true
     */
    public boolean insertBillDocument(ArrayList rs, DHash params )throws Exception {

        SimpleDateFormat objDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date docDatee;



        int intTableCode = 6009;

        BillsDocument      bdoc;


        String strBank          = params.getString("strBank"         );
        String strBranch        = params.getString("strBranch"       );
        String strBillChqType   = params.getString("strBillChequeType");
        String strBillScheme    = params.getString("strBillScheme"   );
        String strBillSrNo      = params.getString("strBillSrNo"     );

        // A non-empty list must hold six tables in this order: codes, descriptions, numbers,
        // dates, memos and copy counts.
        if (rs.size() > 0) {
            Hashtable hDocCodes = (Hashtable) rs.get(0);
            Hashtable hDocDesc  = (Hashtable) rs.get(1);
            Hashtable hDocNo    = (Hashtable) rs.get(2);
            Hashtable hDocDate  = (Hashtable) rs.get(3);
            Hashtable hMemo     = (Hashtable) rs.get(4);
            Hashtable hNofCopy  = (Hashtable) rs.get(5);

            String   strDocCode     = "";
            String   strDescription = "";
            String   strDocNo       = "";
            String   strDocDt       = "";
            String   strMemo        = "";
            int     intNoOfCopies  = 1;

            // The loop count comes from hDocCodes alone, and entries are looked up by suffix, so
            // every table must hold keys with suffixes 0 to size-1 (for example "DocCode0",
            // "DocDate0", "NoOfCopies0"). A shorter table gives nulls for the missing suffixes.
            for (int i = 0; i< hDocCodes.size(); i++) {
                strDocCode    = (String) hDocCodes.get("DocCode"+i);
                strDescription= (String) hDocDesc.get("DocDesc"+i);
                strDocNo      = (String) hDocNo.get("DocNo"+i);
                docDatee      = (Date) hDocDate.get("DocDate"+i);
                strMemo       = (String) hMemo.get("Memo"+i);
                // Each copy count must be a non-null Integer, because intValue is called without a
                // check. A missing entry stops the loop with an exception.
                intNoOfCopies = ((Integer) hNofCopy.get("NoOfCopies"+i)).intValue();
                // The document date must not be null, because formatting it fails on null.
                strDocDt      = objDateFormat.format(docDatee).toString();


                bdoc = new BillsDocument();

                bdoc.setBank(strBank);
                bdoc.setBranch(strBranch);
                bdoc.setBillChequeType(strBillChqType);
                bdoc.setBillScheme(strBillScheme);
                bdoc.setBillSerialNo(strBillSrNo);
                bdoc.setDocumentNo(strDocNo);
                bdoc.setDocumentDate(docDatee);
                bdoc.setMemo(strMemo);
                bdoc.setDocumentCode(strDocCode);
                bdoc.setNumCopies(intNoOfCopies);

                try{
                    // Each document is inserted on its own. If one fails, the rows already
                    // inserted in this loop are not removed by this method. Only a SQLException is
                    // wrapped with the table name; other exceptions pass up unchanged.
                    getDataMgr().insertPO(bdoc);
                }catch (SQLException sqlE){
                    Object[] errParams = {bdoc.getTableName()};
                    throw new DMEjbException(new ExCode("error.ins.table", errParams), sqlE);
                }
            }
        }
        return true;
    }

    public boolean insertPaymentDoc(ArrayList rs, DHash params )throws Exception {

        int intTableCode = 6015;


        BillPmtCondnDtl    bpay;

        // The bill key is read only when there is something to insert. An empty list inserts
        // nothing and returns true.
        if (rs.size() > 0) {
            Hashtable hPayCodes = (Hashtable) rs.get(0);
            Hashtable hPayDesc  = (Hashtable) rs.get(1);
            Hashtable hMemo     = (Hashtable) rs.get(2);


            String strBank          = params.getString("strBank"         );
            String strBranch        = params.getString("strBranch"       );
            String strBillChqType   = params.getString("strBillChequeType");
            String strBillScheme    = params.getString("strBillScheme"   );
            String strBillSrNo      = params.getString("strBillSrNo"     );

            String   strPayCode     = "";
            String   strMemo        = "";


            for (int i = 0; i< hPayCodes.size(); i++) {
                strPayCode     = (String) hPayCodes.get("CondCode"+i);
                strMemo        = (String) hMemo.get("Memo"+i);
                // A missing condition code or memo is stored as an empty string, so a gap in
                // either table still produces a row.
                if (strPayCode == null) {
                    strPayCode = "";
                }
                if (strMemo    == null) {
                    strMemo = "";
                }

                bpay = new BillPmtCondnDtl();

                bpay.setBank(strBank);
                bpay.setBranch(strBranch);
                bpay.setBillChequeType(strBillChqType);
                bpay.setBillScheme(strBillScheme);
                bpay.setBillSerialNo(strBillSrNo);
                bpay.setConditionCode(strPayCode);

                bpay.setMemo(strMemo);

                try{
                    getDataMgr().insertPO(bpay);
                }catch (SQLException sqlE){
                    Object[] errParams = {bpay.getTableName()};
                    throw new DMEjbException(new ExCode("error.ins.table", errParams), sqlE);
                }

            }
        }
        return true;
    }

}
