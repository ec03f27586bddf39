package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean implementation of the bill controller.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private MainCtlr mainCtlr;

    private BtchHdrCtlr batchHdrCtlr;

    private String clearingModeCode = "L";
    private String billTypeCode = "C";

    public static Class beanClass;



    /**
     *  Re-creates an outward bill for collection: the old register, batch and
     *  transfer entries are removed and the bill is inserted again.
     */
    public  ArrayList  modifyNewOBC(DHash moduleInfo, DHash btchDtls) throws Exception
     {
      // The returned list is never filled, so callers always get an empty ArrayList; every result
      // of this method is written to the database or back into moduleInfo and btchDtls.
      ArrayList al=new ArrayList();

      try
      {
        ArrayList billSrlNo=new ArrayList();
        String strBank = moduleInfo.getString("strBank");
        String strBranch = moduleInfo.getString("strBranch");

        String strBillChequeType = moduleInfo.getString("strBillChequeType");
        String strBillScheme = moduleInfo.getString("strBillScheme");

        RowSet rsBranch=null;
        rsBranch=getBranchRs(strBank,strBranch);
        billSrlNo.add(0,rsBranch);
        billSrlNo.add(1,strBillChequeType);
        billSrlNo.add(2,strBillScheme);


        String strModule = moduleInfo.getString("strModule");
        String strScheme = moduleInfo.getString("strScheme");
        String strAccountNo = moduleInfo.getString("strAccountNo");

        long lngCustomerISN=0l;
        String strCustomerModule="";
        String strCustomerScheme="";
        String strCustomerAcctNo="";
        String strPan="";
        String strServiceTaxNo="";
        String strSbCaFlag="";
        String strRegistered="";

        int   intExporterCode=moduleInfo.getInt("intExporterCode");


        RowSet billSrlNoRs = (RowSet) moduleInfo.get("rsBillSrlNo");
        int temp=0;
        // Only the first row of rsBillSrlNo is read; its BILLSRLNO and TEMPBATCHNO identify the
        // bill that is removed and then inserted again.
        billSrlNoRs.first();
        String strSerialNo =billSrlNoRs.getString("BILLSRLNO");
        moduleInfo.putString("strSerialNo",strSerialNo);

        long lngTempBatchNo=billSrlNoRs.getLong("TEMPBATCHNO");

         // One temporary batch number is reused as the transfer batch, the release batch, the
         // register key, the batch key and the charge release batch. If TEMPBATCHNO is 4512, all
         // of these get 4512.
         moduleInfo.putLong("lngXfrBatchNo",lngTempBatchNo);
         moduleInfo.putLong("lngRlsnBatchNo1",lngTempBatchNo);



        String  strExporterAcctHolderOf=moduleInfo.getString("strExporterAcctHolderOf");
        String strCustomerOf=null;
        // The match ignores case: OurBranch maps to T, OtherBranch to B, and any other value,
        // OtherBank included, maps to O. A null strExporterAcctHolderOf throws
        // NullPointerException, which the outer catch turns into an EJBException.
        if( strExporterAcctHolderOf.equalsIgnoreCase("OurBranch"))
                              strCustomerOf = "T";

        else if( strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch"))
                    {

                          strCustomerOf = "B";

                    }

      else
             strCustomerOf = "O";


    long lngCustISNGivenDetails=0l;
    String strExportnBankName=moduleInfo.getString("strBank");
    String strExportnBranchName = moduleInfo.getString("strBranch");
    Hashtable customerMasterHash=null;
    if( strExporterAcctHolderOf.equalsIgnoreCase("OurBranch") || strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch"))
        {
            customerMasterHash=new Hashtable();
            customerMasterHash.put("Bank",strExportnBankName);
            customerMasterHash.put("Branch",strExportnBranchName);
            customerMasterHash.put("Module",moduleInfo.getString("strModule"));
            customerMasterHash.put("Scheme",moduleInfo.getString("strScheme"));
            customerMasterHash.put("AccountNo",moduleInfo.getString("strAccountNo"));

        }

                             String strCustomerName=null;
                             String strCustomerAdd1=null;
                             String strCustomerAdd2=null;
                             String strCustomerAdd3=null;
                             String strCustomerPinCode=null;
                             String strCustomerCity=null;
                             String strCustomerState=null;
                             String strCustomerCountry=null;
      // The two branches differ only in the ISN source. OtherBank takes lngCustomerAcctISN, and
      // every other holder takes lngCustomerISN.
      if(!strExporterAcctHolderOf.equalsIgnoreCase("OtherBank"))
        {
          lngCustomerISN=moduleInfo.getLong("lngCustomerISN");
          strCustomerName=moduleInfo.getString("strCustomerName");
          strCustomerAdd1=moduleInfo.getString("strCustomerAdd1");
          strCustomerAdd2=moduleInfo.getString("strCustomerAdd2");
          strCustomerAdd3=moduleInfo.getString("strCustomerAdd3");
          strCustomerPinCode=moduleInfo.getString("strCustomerPinCode");
          strCustomerCity=moduleInfo.getString("strCustomerCity");
          strCustomerState=moduleInfo.getString("strCustomerState");
          strCustomerCountry=moduleInfo.getString("strCustomerCountry");


        }
        else
        {
           lngCustomerISN=moduleInfo.getLong("lngCustomerAcctISN");
           strCustomerName=moduleInfo.getString("strCustomerName");
           strCustomerAdd1=moduleInfo.getString("strCustomerAdd1");
           strCustomerAdd2=moduleInfo.getString("strCustomerAdd2");
           strCustomerAdd3=moduleInfo.getString("strCustomerAdd3");
           strCustomerPinCode=moduleInfo.getString("strCustomerPinCode");
           strCustomerCity=moduleInfo.getString("strCustomerCity");
           strCustomerState=moduleInfo.getString("strCustomerState");
           strCustomerCountry=moduleInfo.getString("strCustomerCountry");
        }


        // These values are written back into moduleInfo before addFIBC receives it. The customer
        // module, scheme and account number are copied from the account fields, and lngCustomerISN
        // is overwritten with the ISN chosen above.
        moduleInfo.putString("strCustomerModule",strModule);
        moduleInfo.putString("strCustomerScheme",strScheme);
        moduleInfo.putString("strCustomerAcctNo",strAccountNo);
        moduleInfo.putLong("lngCustomerISN",lngCustomerISN);
        moduleInfo.putString("strCustomerOf",strCustomerOf);
        moduleInfo.putString("strCustomerName",strCustomerName);
        moduleInfo.putString("strCustomerAdd1",strCustomerAdd1);
        moduleInfo.putString("strCustomerAdd2",strCustomerAdd2);
        moduleInfo.putString("strCustomerAdd3",strCustomerAdd3);
        moduleInfo.putString("strCustomerPinCode",strCustomerPinCode);
        moduleInfo.putString("strCustomerCity",strCustomerCity);
        moduleInfo.putString("strCustomerState",strCustomerState);
        moduleInfo.putString("strCustomerCountry",strCustomerCountry);

        /**
         *  Add Custommer Master
         */

        DHash billCustMstr = new DHash();

        billCustMstr.putString("strBank",strBank);
        billCustMstr.putString("strDrawerName",moduleInfo.getString("strOBCDraweeName"));
        billCustMstr.putString("strDrawerAdd1",moduleInfo.getString("strOBCDraweeAdd1"));
        billCustMstr.putString("strDrawerAdd2",moduleInfo.getString("strOBCDraweeAdd2"));
        billCustMstr.putString("strDrawerAdd3",moduleInfo.getString("strOBCDraweeAdd3"));
        billCustMstr.putString("strDrawerPinCode",moduleInfo.getString("strOBCDraweePincode"));
        billCustMstr.putString("strDrawerCity",moduleInfo.getString("strOBCDraweeCity"));
        billCustMstr.putString("strDrawerState",moduleInfo.getString("strOBCDraweeState"));
        billCustMstr.putString("strDrawerCountry",moduleInfo.getString("strOBCDraweeCountry"));

        billCustMstr.putString("strBuyerSeller","B");
        int intSeq=0;
        long instBuyerSeller=0l;
        // An exporter code of 0 adds a new customer master row and uses its returned key. The long
        // is narrowed with intValue(), so 2147483648 would become -2147483648.
        if (intExporterCode== 0){
                    instBuyerSeller=addBillCustMasterforIBC(billCustMstr);
                         moduleInfo.putInt("intBuyerSellerCode",new Long(instBuyerSeller).intValue());

        } // for intExporterCode
        else{

                    moduleInfo.putInt("intBuyerSellerCode",intExporterCode);
        }

               moduleInfo.putLong("lngTempBatchNo",lngTempBatchNo);

                DHash delBillRegInstant = new DHash();
                delBillRegInstant.putString("strBank",strBank);
                delBillRegInstant.putString("strBranch",strBranch);
                delBillRegInstant.putString("strBillChequeType",moduleInfo.getString("strBillChequeType"));
                delBillRegInstant.putString("strBillScheme",moduleInfo.getString("strBillScheme"));
                delBillRegInstant.putString("strBillSrNo",strSerialNo);
                delBillRegInstant.putLong("lngTempBatchNo",lngTempBatchNo);

                long lngCustomerAcctISN=0l;
                double dblBillAmount = 0.0d;
                String strInstantCredit1 = null;


                // The where, type and criteria lists are matched by position, so all three must
                // keep the same order and length. TEMPBATCHNO is typed long but passed as text,
                // for example "4512".
                ArrayList arrColumns=new ArrayList();
                arrColumns.add("*");
                ArrayList arrWhere=new ArrayList();
                arrWhere.add("Bank");
                arrWhere.add("Branch");
                arrWhere.add("BILLCHEQUETYPE");
                arrWhere.add("BILLSCHEME");
                arrWhere.add("BILLSRLNO");
                arrWhere.add("TEMPBATCHNO");

                ArrayList arrTypes=new ArrayList();
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("long");
                ArrayList arrCriteria=new ArrayList();
                arrCriteria.add(strBank);
                arrCriteria.add(strBranch);
                arrCriteria.add(moduleInfo.getString("strBillChequeType"));
                arrCriteria.add(moduleInfo.getString("strBillScheme"));
                arrCriteria.add(strSerialNo);
                arrCriteria.add(lngTempBatchNo+"");

                // The register row has to be read before deleteBillsRegisterForIBC runs, because
                // the amount, account ISN and instant-credit flag of the bill being replaced come
                // only from this row.
                RowSet rsBillsRegister = mainCtlr.genericSelect("BillsRegister",arrColumns,arrWhere,arrTypes,arrCriteria);

                rsBillsRegister.first();

                lngCustomerAcctISN = rsBillsRegister.getLong("CUSTOMERACCTISN");
                dblBillAmount = rsBillsRegister.getDouble("BILLAMOUNT");
                strInstantCredit1 = rsBillsRegister.getString("INSTANTCREDIT");
                System.out.println("the lngCustomerAcctISN b4 deleting for modification is " +lngCustomerAcctISN );
                System.out.println("the dblBillAmount1 b4 deleting for modification is " +dblBillAmount );
                Vector vctUpdateCols=new Vector();
                Vector vctUpdateVals=new Vector();

                // Method 379 takes its values by position: the bill amount as a double, then the
                // customer account ISN as a long.
                vctUpdateCols.addElement("double");
                vctUpdateCols.addElement("long");

                vctUpdateVals.addElement(new Double(dblBillAmount));
                vctUpdateVals.addElement(new Long(lngCustomerAcctISN));


                int intUpdate1 = 0;
                System.out.println("b4 updating AccountMaster for InstantCredit while modification strInstantCredit1 " +strInstantCredit1 );
                // The AccountMaster update runs only when INSTANTCREDIT is Y, in any case. A null
                // flag throws NullPointerException before the delete is reached.
                if(strInstantCredit1.equalsIgnoreCase("Y")) {
                      // update AccountMaster for the instant credit of the bill being replaced
                      try{
                      intUpdate1=dataCtlr.updateRecord(379,vctUpdateCols,vctUpdateVals);
                      }catch(Exception excp) {
                     }

                }

                System.out.println("After updating AccountMaster for InstantCredit while modification" );
                deleteBillsRegisterForIBC(delBillRegInstant);


                // The same key hash is extended with lngBatchNo, equal to the temporary batch
                // number, and the batch create date for selectBatchRec.
                delBillRegInstant.putLong("lngBatchNo",lngTempBatchNo);
                delBillRegInstant.putDate("dtBatchCreateDate",moduleInfo.getDate("dtBatchCreateDate"));


                RowSet rsBatchRec = null;
                // The batch records are selected and applied to AccountMaster before the transfer
                // detail and header are deleted, so the records they are read from still exist at
                // that point.
                rsBatchRec = batchHdrCtlr.selectBatchRec(delBillRegInstant);

                batchHdrCtlr.updateAccountMaster(strBank, rsBatchRec);

                deleteTransferDetail(delBillRegInstant);
                deleteTransferHeader(delBillRegInstant);

                /**
                 *  Insert Into BillsRegister
                 */
                int intFlag1 = 0;
                try
                {
                        // The new register row is built from moduleInfo as filled above, so every
                        // put into moduleInfo must happen before this call.
                        intFlag1 = addFIBC(moduleInfo);
                }
                catch(Exception exp)
                {
                        throw new EJBException("Error while inserting in BillsRegister" +  exp.getMessage());
                }

              btchDtls.putString("strBillSrlNo",strSerialNo);
              btchDtls.putLong("lngBatchNo",lngTempBatchNo);
              try {
                    // The transaction entries are keyed by the same serial number and temporary
                    // batch number as the register row.
                    addOBCEntryTrans(btchDtls);
              }catch(Exception Apptexp) {
                    throw new EJBException("Record not Inserted For Create Txn." + Apptexp);
              }

              // A null alstCharges list throws NullPointerException on size().
              ArrayList arrDel = (ArrayList)btchDtls.get("alstCharges");

              // Entries 0 to 2 keep their own release batch. With 5 entries only indices 3 and 4
              // change, and with 3 or fewer entries the loop does not run.
              int size = arrDel.size();

              // charge entries from index 3 on get the release batch number
              for(int i=3; i<size; i++)
              {
                  DHash DelBhash = (DHash)arrDel.get(i);
                  DelBhash.putLong("lngRlsnBatchNo",lngTempBatchNo);
                  arrDel.set(i,DelBhash);
              }
              try
              {

                      setTotalChargesNew(arrDel,strSerialNo);


              }
              catch(Exception exp)
              {
              }
              // Documents, payment conditions and merchandise are replaced only when strBillCheque
              // is exactly "B". Unlike the earlier checks, this comparison is case-sensitive.
              if(moduleInfo.getString("strBillCheque").equals("B"))
              {
                ArrayList docs = (ArrayList)btchDtls.get("alstDocuments");

                DHash mod = new DHash();
                mod.putString("strBank",moduleInfo.getString("strBank"));
                mod.putString("strBranch",moduleInfo.getString("strBranch"));
                mod.putString("strBillChequeType",moduleInfo.getString("strBillChequeType"));
                mod.putString("strBillScheme",moduleInfo.getString("strBillScheme"));
                mod.putString("strBillSrNo",strSerialNo);


                // The delete runs even when docs is empty, so an empty list clears the stored
                // documents. The insert runs only when there is something to add.
                deleteBillDocuments(docs,mod);
                if(docs.size()>0)
                      insertBillDocument(docs,mod);


                ArrayList conds = (ArrayList)btchDtls.get("alstConds");

                // Payment conditions follow the same rule: they are always cleared, and rows are
                // inserted only when conds is non-empty.
                deletePayCond(conds,mod);
                if(conds.size()>0)
                    insertPaymentDoc(conds,mod);

                ArrayList merchdet = (ArrayList)btchDtls.get("alstMerchandise");
               // Merchandise is deleted only when the new list is non-empty, so an empty list
               // leaves the stored merchandise rows unchanged.
               if(merchdet.size()>0){
                              DHash mrchdtls = new DHash();
                              mrchdtls.putString("strBank",moduleInfo.getString("strBank"));
                              mrchdtls.putString("strBranch",moduleInfo.getString("strBranch"));
                              // The merchandise helpers read strBillChqType and strBillSrlNo, not
                              // the strBillChequeType and strBillSrNo keys used for documents.
                              mrchdtls.putString("strBillChqType",moduleInfo.getString("strBillChequeType"));
                              mrchdtls.putString("strBillScheme",moduleInfo.getString("strBillScheme"));
                              mrchdtls.putString("strBillSrlNo",strSerialNo);

                              deleteMerchandiseDetails(mrchdtls);
                              insertMerchandiseDet(mrchdtls,merchdet);

                    }

              }
              // The return values of the history delete and lookup are not checked.
              int del=delFIBCBillStatusHist(moduleInfo);
              int stat=getBillStatusHistry(moduleInfo);

          }
          catch(Exception excp)
          {
              // Every failure, including the EJBExceptions thrown above, is rewrapped with only
              // its message, so the original exception type and stack trace are not kept.
              throw new EJBException(excp.getMessage());
          }


      return al;
     }




    /**
     *  Re-creates an outward bill for negotiation: the old register, batch and
     *  transfer entries are removed and the bill is inserted again.
     */
        public  ArrayList  modifyNewOBN(DHash dhModuleInfo,DHash dhshBtchDtls) throws Exception
         {
      // This method follows modifyNewOBC step for step. It differs in posting through
      // addOBNEntryTrans and in passing the AccountMaster values as strings. The returned list is
      // always empty.
      ArrayList al=new ArrayList();

      try
      {
        ArrayList billSrlNo=new ArrayList();
        String strBank = dhModuleInfo.getString("strBank");
        String strBranch = dhModuleInfo.getString("strBranch");

        RowSet rsBranch=null;
        rsBranch=getBranchRs(strBank,strBranch);
        billSrlNo.add(0,rsBranch);
        billSrlNo.add(1,dhModuleInfo.getString("strBillChequeType"));
        billSrlNo.add(2,dhModuleInfo.getString("strBillScheme"));


        String strModule = dhModuleInfo.getString("strModule");
        String strScheme = dhModuleInfo.getString("strScheme");
        String strAccountNo = dhModuleInfo.getString("strAccountNo");

        long lngCustomerISN=0l;
        String strCustomerModule="";
        String strCustomerScheme="";
        String strCustomerAcctNo="";
        String strPan="";
        String strServiceTaxNo="";
        String strSbCaFlag="";
        String strRegistered="";

        int   intExporterCode=dhModuleInfo.getInt("intExporterCode");


        RowSet billSrlNoRs = (RowSet) dhModuleInfo.get("rsBillSrlNo");
        // Only the first row of rsBillSrlNo is read. The temporary batch number from it is reused
        // for every batch key below.
        billSrlNoRs.first();
        String strSerialNo =billSrlNoRs.getString("BILLSRLNO");
        dhModuleInfo.putString("strSerialNo",strSerialNo);

        long lngTempBatchNo=billSrlNoRs.getLong("TEMPBATCHNO");

         dhModuleInfo.putLong("lngXfrBatchNo",lngTempBatchNo);
         dhModuleInfo.putLong("lngRlsnBatchNo1",lngTempBatchNo);



        String  strExporterAcctHolderOf=dhModuleInfo.getString("strExporterAcctHolderOf");
        String strCustomerOf=null;
        // The mapping ignores case: OurBranch maps to T, OtherBranch to B, and anything else to O.
        // A null value throws NullPointerException, which is wrapped below.
        if( strExporterAcctHolderOf.equalsIgnoreCase("OurBranch"))
                              strCustomerOf = "T";

        else if( strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch"))
                          strCustomerOf = "B";

      else
             strCustomerOf = "O";


    long lngCustISNGivenDetails=0l;
    String strExportnBankName=dhModuleInfo.getString("strBank");
    String strExportnBranchName = dhModuleInfo.getString("strBranch");
    Hashtable customerMasterHash=null;
    if( strExporterAcctHolderOf.equalsIgnoreCase("OurBranch") || strExporterAcctHolderOf.equalsIgnoreCase("OtherBranch"))
        {
            customerMasterHash=new Hashtable();
            customerMasterHash.put("Bank",strExportnBankName);
            customerMasterHash.put("Branch",strExportnBranchName);
            customerMasterHash.put("Module",dhModuleInfo.getString("strModule"));
            customerMasterHash.put("Scheme",dhModuleInfo.getString("strScheme"));
            customerMasterHash.put("AccountNo",dhModuleInfo.getString("strAccountNo"));

        }

                             String strCustomerName=null;
                             String strCustomerAdd1=null;
                             String strCustomerAdd2=null;
                             String strCustomerAdd3=null;
                             String strCustomerPinCode=null;
                             String strCustomerCity=null;
                             String strCustomerState=null;
                             String strCustomerCountry=null;
      // OtherBank takes its ISN from lngCustomerAcctISN. All other holders use lngCustomerISN, and
      // the result is stored back under lngCustomerISN.
      if(!strExporterAcctHolderOf.equalsIgnoreCase("OtherBank"))
        {
          lngCustomerISN=dhModuleInfo.getLong("lngCustomerISN");
          strCustomerName=dhModuleInfo.getString("strCustomerName");
          strCustomerAdd1=dhModuleInfo.getString("strCustomerAdd1");
          strCustomerAdd2=dhModuleInfo.getString("strCustomerAdd2");
          strCustomerAdd3=dhModuleInfo.getString("strCustomerAdd3");
          strCustomerPinCode=dhModuleInfo.getString("strCustomerPinCode");
          strCustomerCity=dhModuleInfo.getString("strCustomerCity");
          strCustomerState=dhModuleInfo.getString("strCustomerState");
          strCustomerCountry=dhModuleInfo.getString("strCustomerCountry");
        }
        else
        {
           lngCustomerISN=dhModuleInfo.getLong("lngCustomerAcctISN");
           strCustomerName=dhModuleInfo.getString("strCustomerName");
           strCustomerAdd1=dhModuleInfo.getString("strCustomerAdd1");
           strCustomerAdd2=dhModuleInfo.getString("strCustomerAdd2");
           strCustomerAdd3=dhModuleInfo.getString("strCustomerAdd3");
           strCustomerPinCode=dhModuleInfo.getString("strCustomerPinCode");
           strCustomerCity=dhModuleInfo.getString("strCustomerCity");
           strCustomerState=dhModuleInfo.getString("strCustomerState");
           strCustomerCountry=dhModuleInfo.getString("strCustomerCountry");
        }


        dhModuleInfo.putString("strCustomerModule",strModule);
        dhModuleInfo.putString("strCustomerScheme",strScheme);
        dhModuleInfo.putString("strCustomerAcctNo",strAccountNo);
        dhModuleInfo.putLong("lngCustomerISN",lngCustomerISN);
        dhModuleInfo.putString("strCustomerOf",strCustomerOf);
        dhModuleInfo.putString("strCustomerName",strCustomerName);
        dhModuleInfo.putString("strCustomerAdd1",strCustomerAdd1);
        dhModuleInfo.putString("strCustomerAdd2",strCustomerAdd2);
        dhModuleInfo.putString("strCustomerAdd3",strCustomerAdd3);
        dhModuleInfo.putString("strCustomerPinCode",strCustomerPinCode);
        dhModuleInfo.putString("strCustomerCity",strCustomerCity);
        dhModuleInfo.putString("strCustomerState",strCustomerState);
        dhModuleInfo.putString("strCustomerCountry",strCustomerCountry);

        /**
         *  Add Custommer Master
         */

        DHash billCustMstr = new DHash();

        billCustMstr.putString("strBank",strBank);
        billCustMstr.putString("strDrawerName",dhModuleInfo.getString("strOBCDraweeName"));
        billCustMstr.putString("strDrawerAdd1",dhModuleInfo.getString("strOBCDraweeAdd1"));
        billCustMstr.putString("strDrawerAdd2",dhModuleInfo.getString("strOBCDraweeAdd2"));
        billCustMstr.putString("strDrawerAdd3",dhModuleInfo.getString("strOBCDraweeAdd3"));
        billCustMstr.putString("strDrawerPinCode",dhModuleInfo.getString("strOBCDraweePincode"));
        billCustMstr.putString("strDrawerCity",dhModuleInfo.getString("strOBCDraweeCity"));
        billCustMstr.putString("strDrawerState",dhModuleInfo.getString("strOBCDraweeState"));
        billCustMstr.putString("strDrawerCountry",dhModuleInfo.getString("strOBCDraweeCountry"));

        billCustMstr.putString("strBuyerSeller","B");
        long instBuyerSeller=0l;
        // An exporter code of 0 creates a customer master row. Its long key is narrowed to int, so
        // values above 2147483647 wrap around.
        if (intExporterCode== 0){
                    instBuyerSeller=addBillCustMasterforIBC(billCustMstr);
                         dhModuleInfo.putInt("intBuyerSellerCode",new Long(instBuyerSeller).intValue());

        } // for intExporterCode
        else{

                    dhModuleInfo.putInt("intBuyerSellerCode",intExporterCode);
        }

               dhModuleInfo.putLong("lngTempBatchNo",lngTempBatchNo);

                DHash delBillRegInstant = new DHash();
                delBillRegInstant.putString("strBank",strBank);
                delBillRegInstant.putString("strBranch",strBranch);
                delBillRegInstant.putString("strBillChequeType",dhModuleInfo.getString("strBillChequeType"));
                delBillRegInstant.putString("strBillScheme",dhModuleInfo.getString("strBillScheme"));
                delBillRegInstant.putString("strBillSrNo",strSerialNo);
                delBillRegInstant.putLong("lngTempBatchNo",lngTempBatchNo);


                // The where, type and criteria lists must stay aligned by position. The long
                // TEMPBATCHNO is passed as its decimal text.
                ArrayList arrColumns=new ArrayList();
                arrColumns.add("*");
                ArrayList arrWhere=new ArrayList();
                arrWhere.add("Bank");
                arrWhere.add("Branch");
                arrWhere.add("BILLCHEQUETYPE");
                arrWhere.add("BILLSCHEME");
                arrWhere.add("BILLSRLNO");
                arrWhere.add("TEMPBATCHNO");

                ArrayList arrTypes=new ArrayList();
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("String");
                arrTypes.add("long");
                ArrayList arrCriteria=new ArrayList();
                arrCriteria.add(strBank);
                arrCriteria.add(strBranch);
                arrCriteria.add(dhModuleInfo.getString("strBillChequeType"));
                arrCriteria.add(dhModuleInfo.getString("strBillScheme"));
                arrCriteria.add(strSerialNo);
                arrCriteria.add(lngTempBatchNo+"");

                // The register row is read before it is deleted, because the amount, ISN and
                // instant-credit flag exist only there.
                RowSet rsBillsRegister = mainCtlr.genericSelect("BillsRegister",arrColumns,arrWhere,arrTypes,arrCriteria);

                rsBillsRegister.first();

                long lngCustomerAcctISN = rsBillsRegister.getLong("CUSTOMERACCTISN");
                double dblBillAmount = rsBillsRegister.getDouble("BILLAMOUNT");
                String strInstantCredit1 = rsBillsRegister.getString("INSTANTCREDIT");
                System.out.println("the lngCustomerAcctISN b4 deleting for modification is " +lngCustomerAcctISN );
                System.out.println("the dblBillAmount1 b4 deleting for modification is " +dblBillAmount );
                Vector vctUpdateCols=new Vector();
                Vector vctUpdateVals=new Vector();

                vctUpdateCols.addElement("double");
                vctUpdateCols.addElement("long");

                // Here the values go to method 379 as text, in the same order of amount then ISN:
                // an amount of 1500.0 and an ISN of 20031 are sent as "1500.0" and "20031".
                vctUpdateVals.addElement(String.valueOf(dblBillAmount));
                vctUpdateVals.addElement(String.valueOf(lngCustomerAcctISN));


                int intUpdate1 = 0;
                // The AccountMaster update runs only when the flag is Y, in any case. A null
                // INSTANTCREDIT throws NullPointerException.
                if(strInstantCredit1.equalsIgnoreCase("Y")) {
                      System.out.println("b4 updating AccountMaster for InstantCredit while modification strInstantCredit1 " +strInstantCredit1 );
                      // update AccountMaster for the instant credit of the bill being replaced
                      try{
                      intUpdate1=dataCtlr.updateRecord(379,vctUpdateCols,vctUpdateVals);
                      }catch(Exception excp) {
                     }
                      System.out.println("After updating AccountMaster for InstantCredit while modification" );
                }

                deleteBillsRegisterForIBC(delBillRegInstant);


                delBillRegInstant.putLong("lngBatchNo",lngTempBatchNo);
                delBillRegInstant.putDate("dtBatchCreateDate",dhModuleInfo.getDate("dtBatchCreateDate"));


                RowSet rsBatchRec = null;
                // The account master is updated from the batch records before the transfer detail
                // and header that hold them are deleted.
                rsBatchRec = batchHdrCtlr.selectBatchRec(delBillRegInstant);

                batchHdrCtlr.updateAccountMaster(strBank, rsBatchRec);

                deleteTransferDetail(delBillRegInstant);
                deleteTransferHeader(delBillRegInstant);

                /**
                 *  Insert Into BillsRegister
                 */
                int intFlag1 = 0;
                try
                {
                        // moduleInfo must already hold the customer and batch fields set above
                        // when the register row is inserted.
                        intFlag1 = addFIBC(dhModuleInfo);
                }
                catch(Exception exp)
                {
                        throw new EJBException("Error while inserting in BillsRegister" +  exp.getMessage());
                }

              dhshBtchDtls.putString("strBillSrlNo",strSerialNo);
              dhshBtchDtls.putLong("lngBatchNo",lngTempBatchNo);
              try {
                    addOBNEntryTrans(dhshBtchDtls);
              }catch(Exception Apptexp) {
                    throw new EJBException("Record not Inserted For Create Txn." + Apptexp);
              }

              ArrayList arrDel = (ArrayList)dhshBtchDtls.get("alstCharges");

              int size = arrDel.size();

              // charge entries from index 3 on get the release batch number
              for(int i=3; i<size; i++)
              {
                  DHash DelBhash = (DHash)arrDel.get(i);
                  DelBhash.putLong("lngRlsnBatchNo",lngTempBatchNo);
                  arrDel.set(i,DelBhash);
              }
              try
              {
                      setTotalChargesNew(arrDel,strSerialNo);
              }
              catch(Exception exp)
              {
              }
              // The replacement of documents, conditions and merchandise applies only when
              // strBillCheque is exactly "B", compared with case.
              if(dhModuleInfo.getString("strBillCheque").equals("B"))
              {
                ArrayList docs = (ArrayList)dhshBtchDtls.get("alstDocuments");

                DHash mod = new DHash();
                mod.putString("strBank",dhModuleInfo.getString("strBank"));
                mod.putString("strBranch",dhModuleInfo.getString("strBranch"));
                mod.putString("strBillChequeType",dhModuleInfo.getString("strBillChequeType"));
                mod.putString("strBillScheme",dhModuleInfo.getString("strBillScheme"));
                mod.putString("strBillSrNo",strSerialNo);


                // Documents and payment conditions are always cleared first, so empty lists remove
                // the stored rows. Merchandise is touched only when its new list is non-empty.
                deleteBillDocuments(docs,mod);
                if(docs.size()>0)
                      insertBillDocument(docs,mod);


                ArrayList conds = (ArrayList)dhshBtchDtls.get("alstConds");

                deletePayCond(conds,mod);
                if(conds.size()>0)
                    insertPaymentDoc(conds,mod);

                ArrayList merchdet = (ArrayList)dhshBtchDtls.get("alstMerchandise");
               if(merchdet.size()>0){
                              DHash mrchdtls = new DHash();
                              mrchdtls.putString("strBank",dhModuleInfo.getString("strBank"));
                              mrchdtls.putString("strBranch",dhModuleInfo.getString("strBranch"));
                              mrchdtls.putString("strBillChqType",dhModuleInfo.getString("strBillChequeType"));
                              mrchdtls.putString("strBillScheme",dhModuleInfo.getString("strBillScheme"));
                              mrchdtls.putString("strBillSrlNo",strSerialNo);

                              deleteMerchandiseDetails(mrchdtls);
                              insertMerchandiseDet(mrchdtls,merchdet);

                    }

              }
              int del=delFIBCBillStatusHist(dhModuleInfo);
              int stat=getBillStatusHistry(dhModuleInfo);

          }
          catch(Exception excp)
          {
              // All failures reach the caller as an EJBException that carries only the original
              // message.
              throw new EJBException(excp.getMessage());
          }


      return al;
         }





    /**
    Deletes a record from the BillStatusHist table.
    */

  public int delFIBCBillStatusHist(DHash dhmoduleInfo)throws Exception
    {

         int intMethodId=5047;
         String strBank=dhmoduleInfo.getString("strBank");
         String strBranch=dhmoduleInfo.getString("strBranch");
         // The local names do not match their keys. The five values are bound by position as bank,
         // branch, bill cheque type, bill scheme and the value under strBillSrlNo, and method 5047
         // receives them in that order.
         String strBillSrlNo=dhmoduleInfo.getString("strBillChequeType");
         String strBillCheque=dhmoduleInfo.getString("strBillScheme");
         String strBillSrNo=dhmoduleInfo.getString("strBillSrlNo");

        Vector vecInsNames=new Vector();
        Vector vecInsValues=new Vector();

        vecInsNames.addElement("String");
        vecInsNames.addElement("String");
        vecInsNames.addElement("String");
        vecInsNames.addElement("String");
        vecInsNames.addElement("String");


        vecInsValues.addElement(strBank);
        vecInsValues.addElement(strBranch);
        vecInsValues.addElement(strBillSrlNo);
        vecInsValues.addElement(strBillCheque);
        vecInsValues.addElement(strBillSrNo);

        int iRetVal=0;

              try
          {
              // The count from deleteRecord is returned unchanged. Any failure is rethrown as an
              // EJBException with the original message only.
              iRetVal=dataCtlr.deleteRecord(intMethodId,vecInsNames,vecInsValues);
          }
          catch(Exception excp)
          {
              throw new EJBException(excp.getMessage());
          }
    return iRetVal;


    }
}
