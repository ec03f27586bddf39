package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.OutClearCtlr;
import dm.ejb.utils.DHash;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.OWInstrument;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;

    private ValidatorCtlr validatorCtlr;

    private MainCtlr mainCtlr;

    private MainCtlrHome mainCtlrHome;

    private OutClearCtlr outClearCtlr;

    private String clearingModeCode = "L";

    private String billTypeCode = "C";

    public static Class chequeLeafClass;
    public static Class beanClass;

    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public DHash obcRealiseTxn(ArrayList paramList, boolean addNew) throws Exception {
        DHash outDhash = new DHash();
        DHash dhRlsnDetail;
        Hashtable htPendingBatch = new Hashtable();
        try {
            dhRlsnDetail = (DHash) paramList.get(0);
            DHash dhRlsnHeader = (DHash) paramList.get(1);
            HashMap hmParam = (HashMap) paramList.get(2);

            ArrayList custEx = (ArrayList) hmParam.get("alstChargeActual");
            ArrayList<Object> custCharges = new ArrayList<Object>(custEx);
            ArrayList<Object> bankCharges = new ArrayList<Object>(custEx);
            hmParam.put("alstChargeActual1", custCharges);

            String strRealisationMode = dhRlsnHeader.getString("strModeOfTxn");
            String strRlsnBillSrlNo = dhRlsnDetail.getString("strBillSerialNo");
            if (!addNew) {
                DHash dhtTemp = getGeneratedNos(dhRlsnHeader);
                long lRlsnBatchNo = dhtTemp.getLong("lngRlsnBatchNo");
                dhRlsnDetail.putLong("lngRlsnBatchNo", lRlsnBatchNo);
                outDhash.putLong("lngRlsnBatchNo", lRlsnBatchNo);
                if (strRealisationMode.equalsIgnoreCase("Tr") || strRealisationMode.equalsIgnoreCase("Ch")) {
                    long lXfrBatchNo = dhtTemp.getLong("lngXfrBatchNo");
                    dhRlsnDetail.putLong("lngTrCashBatchNo", lXfrBatchNo);
                    outDhash.putLong("lngTrCashBatchNo", lXfrBatchNo);
                }
            }

            if (strRealisationMode.equalsIgnoreCase("Clg")) {
                ArrayList alstInstr = (ArrayList) dhRlsnDetail.get("alstInstr");
                if (!addNew) {
                    for (int lcntr = 0; lcntr < alstInstr.size(); lcntr++) {
                        Vector vtrInstr = new Vector();
                        vtrInstr = (Vector) alstInstr.get(lcntr);
                        String strBank = dhRlsnDetail.getString("strBankOBC");
                        String strBranch = dhRlsnDetail.getString("strBranchOBC");
                        long lngScheduleNo = ((Long) vtrInstr.get(10)).longValue();

                        long lngClgSrlN = ((Long) vtrInstr.get(11)).longValue();
                        String strClgType = (String) vtrInstr.get(12);

                        long lngAcctISN = ((Long) vtrInstr.get(0)).longValue();
                        String strIRACcy = (String) vtrInstr.get(1);
                        long lngInstrNo = ((Long) vtrInstr.get(2)).longValue();
                        Date dtInstrdate = (Date) vtrInstr.get(3);
                        String strMicrNo = (String) vtrInstr.get(4);
                        String strAlphaCd = (String) vtrInstr.get(5);
                        String strBnkCdIn = (String) vtrInstr.get(7);
                        String strInstType = (String) vtrInstr.get(8);
                        double dblDebitAmt = ((Double) vtrInstr.get(9)).doubleValue();
                        Date mQueryDate = (Date) vtrInstr.get(13);
                        String strNxnNarr = (String) vtrInstr.get(14);
                        String strUserCode = (String) dhRlsnDetail.getString("strUserCode");
                        boolean found = false;

                        // find branch details
                        java.sql.Date dtMaxClearingDate = null;
                        RowSet rsBranchGrp = null;

                        Vector dbCols = new Vector();
                        Vector dbColValues = new Vector();
                        dbCols.add("String");
                        dbCols.add("String");

                        dbColValues.add(strBank);
                        dbColValues.add(strBranch);

                        rsBranchGrp = dataCtlr.getRowSet(2109, dbCols, dbColValues);
                        try {
                            validatorCtlr.valCheckRowSet(rsBranchGrp);
                        } catch (Exception valExp) {
                            throw new EJBException("\nEJBException in BranchMaster\n" + valExp.getMessage());
                        }

                        if (rsBranchGrp != null) {
                            rsBranchGrp.first();
                        }
                        int iFloatDays = rsBranchGrp.getInt("FloatDays");

                        java.util.Date tempDate = new java.util.Date();
                        int date = ((java.util.Date) vtrInstr.get(13)).getDate();
                        int month = ((java.util.Date) vtrInstr.get(13)).getMonth();
                        int year = ((java.util.Date) vtrInstr.get(13)).getYear();
                        Date dtInstCrDate = new Date(year, month, date + iFloatDays);
                        String strUpdateSch =
                            "Update OWschedules set lastbatchno= DMSF_NVLLONG(lastbatchno,0)+1 where scheduleno = "
                                + lngScheduleNo + " and clearingtype = '" + quoteLiteral(strClgType) + "' and bank='"
                                + quoteLiteral(strBank) + "' and branch='" + quoteLiteral(strBranch) + "' ";

                        if (dataCtlr.updateRecord(strUpdateSch) == 0) //  no schedule row was updated

                        {
                            throw new EJBException(" No Schedule with clearingtype = '" + strClgType
                                                   + "' and scheduleno = "
                                                   + lngScheduleNo + " present.");
                        }

                        long lngBatchNo = 0;
                        String strQryLastBtch =
                            "SELECT MAX(LASTBATCHNO) as LSTBATCHNO FROM OWSCHEDULES WHERE SCHEDULENO ="
                            + lngScheduleNo + " AND CLEARINGTYPE = '" + quoteLiteral(strClgType) + "' AND BANK='"
                            + quoteLiteral(strBank) + "' AND BRANCH='" + quoteLiteral(strBranch) + "'";
                        try {
                            RowSet rsLastBtch = dataCtlr.getRowSet(strQryLastBtch);
                            rsLastBtch.beforeFirst();
                            rsLastBtch.next();
                            lngBatchNo = rsLastBtch.getLong("LSTBATCHNO");
                        } catch (Exception e1) {
                            throw new EJBException("no record in owschedules");
                        }

                        outClearCtlr.addNewTrans(strBank, strBranch, lngScheduleNo, lngBatchNo, strClgType, lngAcctISN,
                                                 strIRACcy, lngInstrNo, strNxnNarr, dtInstrdate,
                                                 strMicrNo, strAlphaCd, strBnkCdIn, strInstType, dblDebitAmt,
                                                 mQueryDate, strUserCode);

                        Vector dbColRefNo = new Vector();
                        Vector dbColValuesNo = new Vector();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                        long lngKey = 0;


                        String strQryClrgNo =
                            "SELECT clearingsrlno FROM OWschedules where scheduleno = " + lngScheduleNo
                            + " and clearingtype = '" + quoteLiteral(strClgType) + "' and bank='" + quoteLiteral(strBank)
                            + "' and branch='" + quoteLiteral(strBranch) + "'";
                        try {
                            RowSet rsbno = dataCtlr.getRowSet(strQryClrgNo);
                            rsbno.beforeFirst();
                            rsbno.next();
                            lngKey = rsbno.getLong("CLEARINGSRLNO");
                        } catch (Exception e) {
                            throw new EJBException("no record in owschedules");
                        }
                        dbColRefNo.add(new Long(lngKey));

                        OWInstrument owInst = new OWInstrument();
                        owInst.setBank(strBank);
                        owInst.setBranch(strBranch);
                        owInst.setScheduleNo(lngScheduleNo);
                        owInst.setBatchNo(lngBatchNo);
                        owInst.setClearingType(strClgType);
                        owInst.setScheduleDate(mQueryDate);
                        owInst.setClearingSerialNo(lngKey);

                        OWInstrument owInst1 = findOWInstrument(owInst);

                        QueryByExample qry = new QueryByExample();
                        OWInstrument owInst2 =
                            (OWInstrument)qry.makeExamplePO((beanClass == null) ?
                                                            (beanClass = loadClass("dm.persist.trans.OWInstrument")) :
                                                            beanClass);
                        owInst2.setBank(strBank);
                        owInst2.setBranch(strBranch);
                        owInst2.setScheduleNo(lngScheduleNo);
                        owInst2.setBatchNo(lngBatchNo);
                        owInst2.setClearingType(strClgType);
                        owInst2.setScheduleDate(mQueryDate);
                        owInst2.setClearingSerialNo(lngKey);

                        owInst1.setObcSerialNo(strRlsnBillSrlNo);
                        owInst1.setPendingTillDate(dtInstCrDate);
                        try {
                            getDataMgr().updatePO(owInst1, qry);
                        } catch (SQLException sqle) {
                            Object[] sParam = {owInst1.getTableName()};
                            throw new DMEjbException(new ExCode("error.upd.table", sParam), sqle);
                        }

                        outDhash.putLong("lngClgBatchNo", lngBatchNo);
                        outDhash.putLong("lngClgSrlNo", lngKey);

                        htPendingBatch.put("lngClgBatchNo", new Long(lngBatchNo));

                        dhRlsnDetail.putLong("lngClgBatchNo", lngBatchNo);
                        vtrInstr = null;
                    }
                } else { // for edit mode
                    Vector vDetails = (Vector) dhRlsnDetail.get("vecModifyClg");

                    String strBank = dhRlsnDetail.getString("strBankOBC");
                    String strBranch = dhRlsnDetail.getString("strBranchOBC");
                    ArrayList alModifyTrans = (ArrayList) vDetails.get(0);
                    String strClgType = (String) vDetails.get(1);
                    String strNxnNarr = (String) vDetails.get(2);
                    long lngBatchNo = (Long) vDetails.get(3);
                    ArrayList alDeletedInst = (ArrayList) vDetails.get(4);
                    outClearCtlr.updateModTrans(strBank, strBranch, alModifyTrans, strClgType, strNxnNarr, lngBatchNo);
                    outClearCtlr.deleteInstrument(alDeletedInst, strBank, strBranch);
                }
            }

            ArrayList alstBillSrlNo = (ArrayList) dhRlsnDetail.get("alstBillSrlNo");
            ArrayList alstBillChequeType = (ArrayList) dhRlsnDetail.get("alstBillChequeType");
            ArrayList alstBillScheme = (ArrayList) dhRlsnDetail.get("alstBillScheme");
            ArrayList alstPartRlsnAmt = (ArrayList) dhRlsnDetail.get("alstPartRlsnAmt");

            ArrayList alstAmtToRealise = (ArrayList) dhRlsnDetail.get("alstAmtToRealise");
            ArrayList alstOverDueIntRate = (ArrayList) dhRlsnDetail.get("alstOverDueIntRate");
            ArrayList alstOverDueIntAmt = (ArrayList) dhRlsnDetail.get("alstOverDueIntAmt");
            ArrayList alstDiscount = (ArrayList) dhRlsnDetail.get("alstDiscount");
            ArrayList alstOtherBnkCharges = (ArrayList) dhRlsnDetail.get("alstOtherBnkCharges");
            ArrayList alstReason = (ArrayList) dhRlsnDetail.get("alstReason");
            ArrayList alstTotalAmt = (ArrayList) dhRlsnDetail.get("alstTotalAmt");

            ArrayList alstCustomerModule = (ArrayList) dhRlsnDetail.get("alstCustomerModule");
            ArrayList alstCustomerScheme = (ArrayList) dhRlsnDetail.get("alstCustomerScheme");
            ArrayList alstCustomerAcNo = (ArrayList) dhRlsnDetail.get("alstCustomerAcNo");
            ArrayList alstCustomerAcISN = (ArrayList) dhRlsnDetail.get("alstCustomerAcISN");

            ArrayList alstCustWarning = (ArrayList) dhRlsnDetail.get("alstCustWarning");
            ArrayList alstCustExcpCd = (ArrayList) dhRlsnDetail.get("alstCustExcpCd");

            int lcntr = 1;

            SimpleDateFormat dtFrmt = new SimpleDateFormat("dd-MMM-yyyy");

            double dbAmt2 = (Double) paramList.get(3);
            double dbAmt3 = (Double) paramList.get(4);
            dhRlsnDetail.putDouble("dblOrgnlAmt", dbAmt2);
            dhRlsnDetail.putDouble("dblDebitAmt1", dbAmt3);

            innerObcRealiseTxn(dhRlsnDetail, addNew, hmParam, htPendingBatch, outDhash);

            DHash dhRlsnKey = new DHash();
            dhRlsnKey.putString("BILLSRLNO", strRlsnBillSrlNo);
            String strRlsnMode = dhRlsnDetail.getString("strRealisationMode");
            dhRlsnKey.putString("REALISATIONMODE", strRlsnMode);
            String strRlsnBillType = "";
            if (strRlsnMode.equalsIgnoreCase("Tr")) {
                strRlsnBillType = "T";
            }
            if (strRlsnMode.equalsIgnoreCase("Clg")) {
                strRlsnBillType = "L";
            }
            if (strRlsnMode.equalsIgnoreCase("Ch")) {
                strRlsnBillType = "C";
            }

            dhRlsnKey.putString("MODE", strRlsnBillType);
            String strBank = dhRlsnDetail.getString("strBankOBC");
            dhRlsnKey.putString("BANK", strBank);
            dhRlsnKey.putString("BRANCH", dhRlsnDetail.getString("strBranchOBC"));

            dhRlsnKey.putLong("BATCHNO", dhRlsnDetail.getLong("lngRlsnBatchNo"));
            long lngGLTempBatchNo = 0l;
            if (dhRlsnDetail.containsKey("lngTempBatchNo") &&
                dhRlsnDetail.get("lngTempBatchNo") != null) {
                lngGLTempBatchNo = dhRlsnDetail.getLong("lngTempBatchNo");
            }
            dhRlsnKey.putLong("lngTempBatchNo", lngGLTempBatchNo);

            dhRlsnKey.putDate("BATCHDT", (Date)dhRlsnDetail.getDate("strCurrentDtOBC"));
            String strClgType = "";
            if (dhRlsnDetail.containsKey("strBillChkTypeHdr")) {
                strClgType = (String) dhRlsnDetail.getString("strBillChkTypeHdr");
            }
            dhRlsnKey.putString("strBillChkType", strClgType);


            long lngAcctISNTr = 0;           
            double dbltotalamt2 = (Double) paramList.get(4);
            System.out.println("***** &&&&& $$$$$$$ @@@@@@@@ ******* &&&&&& $$$$$$ !!!!!!!!!"+dhRlsnDetail);
            outDhash.putDouble("dblTotalAmtToRealise", dbltotalamt2);

            long lngExpFlg = 0;            
            if (strRlsnMode.equalsIgnoreCase("Tr") || strRlsnMode.equalsIgnoreCase("Ch")) {            
                dhRlsnKey.putLong("XFRBATCHNO",dhRlsnDetail.getLong("lngTrCashBatchNo"));
                dhRlsnKey.putString("strClgType"," ");
                dhRlsnKey.putLong("lngScheduleNo",0);
                dhRlsnKey.putString("strClgScheduleDt","");
                long lngChqNo = dhRlsnDetail.getLong("lngChequeNo");                
                dhRlsnKey.putDouble("ADVICEAMT",dhRlsnDetail.getDouble("dblDebitAmount"));
                if (lngChqNo > 0) {
                   SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                   Date d = (Date)dhRlsnDetail.getDate("dtChequeDate");
                    String strChequeType="";
                    if(addNew) {
                        strChequeType = dhRlsnDetail.getString("strInstCodeTy");                                                       
                    }else{
                        strChequeType =dhRlsnDetail.getString("strInstType");                        
                    }                   
                    dhRlsnKey.putLong("lngInstrNo", lngChqNo);
                    dhRlsnKey.putDate("dtChqDate", d);
                    dhRlsnKey.putString("strInstrType",strChequeType); 
                }else {
                    dhRlsnKey.putLong("lngInstrNo", 0);
                    dhRlsnKey.putDate("dtChqDate", new Date(-1900,0, 1));
                    dhRlsnKey.putString("strInstrType","");                     
                }
            } else {         
                dhRlsnKey.putLong("XFRBATCHNO",dhRlsnDetail.getLong("lngClgBatchNo"));
                dhRlsnKey.putString("strClgType",dhRlsnDetail.getString("strClgType"));
                dhRlsnKey.putLong("lngScheduleNo",dhRlsnDetail.getLong("lngScheduleNo"));
                dhRlsnKey.putDate("dtClgScheduleDt", dhRlsnDetail.getDate("dtClgScheduleDt"));                
                dhRlsnKey.putString("strClgScheduleDt",dtFrmt.format(dhRlsnDetail.getDate("dtClgScheduleDt")));                          
                dhRlsnKey.putDouble("ADVICEAMT",dhRlsnDetail.getDouble("dblDebitAmount"));
            }
            String strUserCode = dhRlsnDetail.getString("strUserCode");                   
            dhRlsnKey.putString("USERID",strUserCode);            
            dhRlsnKey.putString("USERCODE", strUserCode); 
            RowSet rsBillSchemeParam = null;
            String strContraLiblt = "";
            long lngContraLiabISN = 0;
            String strContraLiblModule = "";
            String strConAccountNo = "";
            String strContraLiblScheme = "";
            if(hmParam.get("rsBillSchemePara")!= null) {
               rsBillSchemeParam = (RowSet)hmParam.get("rsBillSchemePara");
               rsBillSchemeParam.first();
               lngContraLiabISN = rsBillSchemeParam.getLong("ContraLiabGLISN");
                strContraLiblModule = rsBillSchemeParam.getString("ContraLiabModule");
                strContraLiblScheme = rsBillSchemeParam.getString("ContraLiabScheme");
                strConAccountNo = rsBillSchemeParam.getString("ContraLiabAccno");
            }            
       
            String strInstrType="";            
            
            if(addNew){
            strInstrType = dhRlsnDetail.getString("strInstCodeTy");         
            }else{
            strInstrType =dhRlsnDetail.getString("strInstType");
            }
            if (!strInstrType.trim().equals("")) {
                RowSet rsTemp = null;
                
                rsTemp = getInstrumentDesc(strBank,strInstrType);
                rsTemp.first();
                String strGlCode = rsTemp.getString("InstrModule");
                String strContraLiabilityAcNo = rsTemp.getString("InstrScheme");
                String strLiabilityAcNo = rsTemp.getString("InstrAccountNo"); 
                long lngContraLiabGLISN = rsTemp.getLong("InstrmntGLISN");
                
                dhRlsnKey.putString("MODULE",strGlCode);
                dhRlsnKey.putString("SCHEME",strContraLiabilityAcNo);
                dhRlsnKey.putString("ACCOUNTNO",strLiabilityAcNo);
                dhRlsnKey.putLong("ACCOUNTISN",lngContraLiabGLISN);
            }else {
                dhRlsnKey.putString("MODULE",dhRlsnDetail.getString("INSTRMODULEFORDR"));
                dhRlsnKey.putString("SCHEME",dhRlsnDetail.getString("INSTRSCHEMEFORDR"));
                dhRlsnKey.putString("ACCOUNTNO",dhRlsnDetail.getString("INSTRACCOUNTNOFORDR"));
                dhRlsnKey.putLong("ACCOUNTISN",dhRlsnDetail.getLong("INSTRACCOUNTISNFORDR"));
                if (dhRlsnDetail.getLong("lngChequeNo") > 0) {  
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                    Date d = (Date)dhRlsnDetail.getDate("dtChequeDate");
                    sdf1.format(d);

                long lngAcctISNMy = dhRlsnDetail.getLong("INSTRACCOUNTISNFORDR");
                int iStatus = 160;
                ChequeLeaf chqLeaf  = null;
                chqLeaf = findChequeLeaf(lngAcctISNMy,dhRlsnDetail.getLong("lngChequeNo"),""); // first get status
                QueryByExample qry = new QueryByExample();  
                ChequeLeaf chqLeafUdate  = (ChequeLeaf)qry.makeExamplePO(chequeLeafClass == null?(chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")): chequeLeafClass); 
                chqLeafUdate.setAcctIsn(lngAcctISNMy);  
                chqLeafUdate.setChequeNo(dhRlsnDetail.getLong("lngChequeNo"));  
                chqLeaf.setChequeStatusDate((Date)dhRlsnDetail.getDate("dtChequeDate"));
                chqLeaf.setChequeStatus("P");
                try{
                getDataMgr().updatePO(chqLeaf, qry);
                }
                catch(SQLException sqle){  
                    Object[] sParam = {chqLeaf.getTableName()};  
                    throw new DMEjbException(new ExCode("error.upd.table", sParam), sqle);  
                }  
            }
          }
            String strNetCrAppl ="";
                try {
                dhRlsnKey.put("dblOrgnlAmt", paramList.get(3));
                dhRlsnKey.put("dblDebitAmt1", paramList.get(4));               
                dhRlsnKey.put("strInstType", dhRlsnDetail.getString("strInstType"));
                dhRlsnKey.put("strBillChequeType",dhRlsnDetail.getString("strBillChequeType"));
                dhRlsnKey.put("strBillScheme", dhRlsnDetail.getString("strBillScheme"));     
                strNetCrAppl = rsBillSchemeParam.getString("NetCrAppl");
                if(rsBillSchemeParam.getString("CONSMARGIN") != null){
                    dhRlsnKey.putString("consMargin", rsBillSchemeParam.getString("CONSMARGIN"));                    
                }                
                if(dhRlsnDetail.getString("strBillChequeType").equalsIgnoreCase("OBC")) {       
                dhRlsnKey.putString("NetCrAppl", strNetCrAppl);
                if (strNetCrAppl != null && strNetCrAppl.equalsIgnoreCase("Y")) {     
                    //Adding customer charges only if the product is OBC 
                dhRlsnKey.put("alstChargeActual1", hmParam.get("alstChargeActual1"));                
                } else {                   
                    dhRlsnKey.putString("custMod", dhRlsnDetail.getString("strCustomerModule"));                
                    dhRlsnKey.putString("custSch",  dhRlsnDetail.getString("strCustomerScheme"));
                    dhRlsnKey.putString("custAcct",  dhRlsnDetail.getString("strCustomerAcctNo"));
                    dhRlsnKey.putLong("custAcctIsn",  dhRlsnDetail.getLong("lngAccountISN"));                     
                    dhRlsnKey.putDouble("ADVICEAMT",dhRlsnDetail.getDouble("dblOrgnlAmt"));
                    dhRlsnKey.putDouble("dblOtherBnkCharges",dhRlsnDetail.getDouble("dblOtherBnkCharges")); 
                    dhRlsnKey.put("alstChargeActual1", bankCharges);             
                }}
                dhRlsnKey.put("DrMod", dhRlsnDetail.getString("INSTRMODULEFORDR"));    
                dhRlsnKey.put("DrSch", dhRlsnDetail.getString("INSTRSCHEMEFORDR"));
                dhRlsnKey.put("DrAcct", dhRlsnDetail.getString("INSTRACCOUNTNOFORDR"));   
                if (dhRlsnDetail.getString("strBillChequeType").equalsIgnoreCase("BP") || dhRlsnDetail.getString("strBillChequeType").equalsIgnoreCase("BD")) {
                    String strProductType = dhRlsnDetail.getString("strProductType");
                    dhRlsnKey.putString("strProductTypeForOT", strProductType);
                    if (!strProductType.equalsIgnoreCase("OT")) {
                    dhRlsnKey.putLong("baseAccountISN",dhRlsnDetail.getLong("baseAccountISN"));
                    dhRlsnKey.putDouble("dblChargesTotal",dhRlsnDetail.getDouble("dblCalTotalChrg"));
                    dhRlsnKey.putString("strBaseAccount", dhRlsnDetail.getString("strBaseAccount"));
                    dhRlsnKey.putString("strBaseModule", dhRlsnDetail.getString("strBaseModule"));
                    dhRlsnKey.putString("strBaseScheme", dhRlsnDetail.getString("strBaseScheme"));
                    }
                    
                    dhRlsnKey.putString("strCustModule",dhRlsnDetail.getString("strCustomerModule"));
                    dhRlsnKey.putString("strCustScheme",dhRlsnDetail.getString("strCustomerScheme"));
                    dhRlsnKey.putString("strCustAcc",dhRlsnDetail.getString("strCustomerAcctNo"));
                    dhRlsnKey.putLong("lngCustAccIsn",dhRlsnDetail.getLong("lngCustomerISNCr"));
                    
                    dhRlsnKey.putString("strMarginMod",dhRlsnDetail.getString("strMarginMod"));                    
                    dhRlsnKey.putString("strMarginSch",dhRlsnDetail.getString("strMarginSch"));
                    dhRlsnKey.putString("strMarginAcc",dhRlsnDetail.getString("strMarginAcc"));
                    dhRlsnKey.putLong("lngMarAccIsn",dhRlsnDetail.getLong("lngMarAccIsn"));
                    
                    dhRlsnKey.putString("strRevMargin",dhRlsnDetail.getString("strRevMargin"));
                    dhRlsnKey.putDouble("dblMarPercent",dhRlsnDetail.getDouble("dblMarPercent"));                    
                    
                    dhRlsnKey.putString("strShortRlsn",dhRlsnDetail.getString("strShortRlsn"));
                    dhRlsnKey.putString("strOBCtoBP",dhRlsnDetail.getString("strOBCtoBP"));
                       
                    double dblNormalInterst = 0d;
                    dblNormalInterst = dhRlsnDetail.getDouble("dblNormalInterst");
                    double dblOverDueIntAmt = 0d;
                    dblOverDueIntAmt = dhRlsnDetail.getDouble("dblOverDueIntAmt");
                    
                    if(!(strProductType).equalsIgnoreCase("OT")){   
                    dhRlsnKey.putString("interestScheme",dhRlsnDetail.getString("interestScheme"));                                         
                    dhRlsnKey.putString("interestModule",dhRlsnDetail.getString("interestModule"));
                    dhRlsnKey.putString("interestAccountNo",dhRlsnDetail.getString("interestAccountNo"));
                    dhRlsnKey.putLong("interestAccountISN",dhRlsnDetail.getLong("interestAccountISN")); 
                    }                 
                   
                    dhRlsnKey.put("alstChargeActual1", new ArrayList<Object>() );                                                       
                    if(dblNormalInterst > 0) {
                        dhRlsnKey.putDouble("dblNormalInterst",dblNormalInterst);
                        }
                    if(dblOverDueIntAmt > 0) {
                        dhRlsnKey.putDouble("dblOverDueIntAmt",dblOverDueIntAmt);
                       } 
                }              
                dhRlsnKey.putLong("lngAccountISN",dhRlsnDetail.getLong("lngAccountISN"));
                dhRlsnKey.putString("strBank", dhRlsnDetail.getString("strBank"));
                System.out.println("@@@@OBCRealiseTransHdr"+dhRlsnKey);
                OBCRealiseTransHdr(dhRlsnKey,addNew);                  
                } catch (Exception theExcep) {
                    throw new EJBException("Insertion Failed for RlsnBatchHeader");
                }
            
            String strChgFrom =  (String)dhRlsnDetail.getString("strChargesFrom");
            
            if(!(dhRlsnDetail.getString("strProductType")).equalsIgnoreCase("OT")) {    
               
            if (strRlsnMode.equalsIgnoreCase("Tr")) {
                DHash dhGL = new DHash();               
                dhGL.put("lngAccountISN", dhRlsnDetail.get("lngAccountISN"));
                dhGL.put("strBank",dhRlsnDetail.get("strBank"));
                dhGL.put("dblTotalActualCharges", dhRlsnDetail.get("dblChargesTotal"));
                String strBillChkType = dhRlsnDetail.getString("strBillChequeType");
                
                if(strBillChkType.equalsIgnoreCase("OBC")) {
                   
                double dblDebitChk = 0.00d;
                if(strNetCrAppl != null && strNetCrAppl.equalsIgnoreCase("N")){
                   dblDebitChk = dhRlsnDetail.getDouble("dblChargesTotal")+dhRlsnDetail.getDouble("dblOtherBnkCharges");
                   dhGL.putDouble("dblTotalActualCharges",dblDebitChk);
                   
                  }else {
                   dblDebitChk = 0.00d;
                   dhGL.putDouble("dblTotalActualCharges",dblDebitChk);
           
                 }
                            
                }
               updateShadowDebit(dhGL);
                dhGL = null;                
              }
            }
            if (dhRlsnDetail.containsKey("dhGLDet")) {
                /**For GL Event raise for CASH TRNSFR**/
                DHash dhgldet = (DHash) dhRlsnDetail.get("dhGLDet");
                
                ArrayList alstGLTrf = new ArrayList();
                alstGLTrf.add(dhgldet);
                DHash dhDetl = new DHash();
                dhDetl.putString("strBank", dhRlsnDetail.getString("strBankOBC"));
                dhDetl.putString("strBranch", dhRlsnDetail.getString("strBranchOBC"));
                dhDetl.putLong("lngAccountISN",dhRlsnDetail.getLong("lngIstrumentGLISN"));
                dhDetl.putString("strBatchCrdate", dhRlsnDetail.getString("strCurrentDtOBCstr"));
                dhDetl.putLong("lngBatchNo", dhRlsnDetail.getLong("lngTrCashBatchNo"));
                RowSet rsLastRecord =  getTransBatchDetails(dhDetl);
                long lngCount = 0;
                if(rsLastRecord.next()) {
                    lngCount = rsLastRecord.getLong("SERIALNO"); 
                }
                DHash dhGLInstruPara = new DHash();
                dhGLInstruPara.putString("TxnType", "T");
                dhGLInstruPara.putLong("BatchNo", dhRlsnDetail.getLong("lngTrCashBatchNo"));
                dhGLInstruPara.putLong("IwTxnNo", lngCount);
                dhGLInstruPara.putString("Status", "E");
                dhGLInstruPara.putString("action", "I");
                dhGLInstruPara.putString("Bank", dhRlsnDetail.getString("strBankOBC"));
                dhGLInstruPara.putString("Branch", dhRlsnDetail.getString("strBranchOBC"));
                mainCtlr.insertGLRec(alstGLTrf,dhGLInstruPara);
                
                dhGLInstruPara = null;
                rsLastRecord = null;
                dhDetl = null;
                alstGLTrf = null;
                dhgldet = null;
            }           
          
            return outDhash;
        } catch (Exception theExcep) {
            throw new EJBException("Realisation failed: reason for failure is:"
                                   + theExcep.getMessage());
        }

    }

}
