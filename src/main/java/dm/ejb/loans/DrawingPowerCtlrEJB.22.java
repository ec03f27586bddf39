package dm.ejb.loans;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean {
    
    public boolean doTrsfrBetLimitsNew(Hashtable hshFrom, Hashtable hshTo, Hashtable hshParam) throws Exception {
        try {
            String strSchemaBank = (String)hshParam.get("Bank");
            String strSchemaBranch = (String)hshParam.get("Branch");
            String strCustomerID = (String)hshParam.get("CustomerID");
            long lngCustomerISN = ((Long)hshParam.get("CustomerISN")).longValue();
            java.sql.Date dtTransferDate = (java.sql.Date)hshParam.get("TransferDate");
            String strFromMainLimitCode = (String)hshParam.get("FromMainLimitCode");
            String strFromSubLimitCode = (String)hshParam.get("FromSubLimitCode");
            String strFromCurrencySubLimitCode = (String)hshParam.get("FromCurrencySubLimitCode");
            String strToMainLimitCode = (String)hshParam.get("ToMainLimitCode");
            String strToSubLimitCode = (String)hshParam.get("ToSubLimitCode");
            String strToCurrencySubLimitCode = (String)hshParam.get("ToCurrencySubLimitCode");
            double dblTransferAmount = ((Double)hshParam.get("TransferAmount")).doubleValue();
            double dblExchange = ((Double)hshParam.get("Rate")).doubleValue();
            String strOperatorID = (String)hshParam.get("OperatorId");
            
            double dblIntrstRate = ((Double)hshParam.get("dblIntrstRate")).doubleValue();
            boolean blnFrom = ((Boolean)hshParam.get("blnFrom")).booleanValue();

            
            int intCnt1 = updateCustCurrLimitsSubXfrLmtAmt(hshFrom);
            System.out.println("doTrsfrBetLimitsNew, table 1 updated n over, intCnt1 : "+intCnt1);            
            //---- add transfer amount in to limit ------------------------------------------------
            System.out.println("doTrsfrBetLimitsNew, just b4:: updateCustCurrLimitsAddExchangeRate");
            
            int intCnt2 = updateCustCurrLimitsAddExchangeRate(hshTo);
            System.out.println("doTrsfrBetLimitsNew, table 2 updated, intCnt2 : "+intCnt2);
            
            //------------------------transfer from sub limits -----------------------------------------------------
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustomerSubLimitsSubRate :- ");
            int intCnt3 = updateCustomerSubLimitsSubRate(strSchemaBank,lngCustomerISN,dblExchange,dblTransferAmount,strFromMainLimitCode, strFromSubLimitCode,"transferToAcc");
            System.out.println("doTrsfrBetLimitsNew, table 3 updated, intCnt3 : "+intCnt3);
            //------------------------transfer from total cap limits -----------------------------------------------
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustTotalCapLimitSubRate :- ");
            int intCnt4 = updateCustTotalCapLimitSubRate(lngCustomerISN,dblExchange,dblTransferAmount,strFromMainLimitCode, strFromSubLimitCode,blnFrom);
            System.out.println("doTrsfrBetLimitsNew, table 4 updated, intCnt4 : "+intCnt4);

            //------------------------transfer to sub limits --------------------------------------------------------
            String strTransferfromAcc = "transferfromAcc";
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustomerSubLimitsSubRate :- ");
            int intCnt5 = updateCustomerSubLimitsSubRate(strSchemaBank,lngCustomerISN,dblExchange,dblTransferAmount,
                    strToMainLimitCode,strToSubLimitCode,strTransferfromAcc);
            System.out.println("doTrsfrBetLimitsNew, table 5 updated, intCnt5 : "+intCnt5);
            //------------------------transfer to total cap limits --------------------------------------------------
            blnFrom = false;
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 updateCustTotalCapLimitSubRate :- ");
            int intCnt6 = updateCustTotalCapLimitSubRate(lngCustomerISN,dblExchange,dblTransferAmount,strToMainLimitCode,strToSubLimitCode,blnFrom);            
            System.out.println("doTrsfrBetLimitsNew, table 6 updated, intCnt6 : "+intCnt6);
             
            //---- add entry in limit xfr hstry ------------------------------------------------------------------
            System.out.println("doTrsfrBetLimitsNew,  ***************** B4 createLimitXfrHistory :- ");
            int intCnt7 = createLimitXfrHistory(hshParam);
            System.out.println("doTrsfrBetLimitsNew, table 7 inserted, intCnmt7"+intCnt7);
            return true;
        }catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
        }
    }
    
   
    public boolean doTransferLimitFromAcc(Hashtable hshOldValues, Hashtable hstNewValues) throws Exception {
        try {
            String strSchmeBank = (String) hstNewValues.get("Bank");
            String strSchemaBranch = (String) hstNewValues.get("Branch");
            String strCustomerID = (String) hstNewValues.get("CustomerID");
            double dblExRate = ((Double)hstNewValues.get("dblExRate")).doubleValue();
            long lngAccountISN = ((Long)hstNewValues.get("AccountISN")).longValue();
            long lngCustomerISN = ((Long) hshOldValues.get("CustomerISN")).longValue();
            double dblTransferLimitAmount = ((Double) hshOldValues.get("TransferLimitAmount")).doubleValue();
            String strLimitCode = (String) hshOldValues.get("LimitCode");
            String strSubLimitCode = (String) hshOldValues.get("SubLimitCode");
            String strCurrencySubLimitCode = (String) hshOldValues.get("CurrencySubLimitCode");
            // update limits
            
            System.out.println("doTransferLimitFromAcc, ::b4:: update to limits");
            int intUpdateCnt1 = updateCustCurrLimitsAddExchangeRate(strSchmeBank, strSchemaBranch , hshOldValues);
            int intUpdateCnt2 = updateCustomerSubLimitsSubRate(strSchmeBank, lngCustomerISN, dblExRate, dblTransferLimitAmount, strLimitCode, strSubLimitCode, "transferfromAcc"); 
            
            System.out.println("doTransferLimitFromAcc, updateCustomerSubLimitsSubRate executed, intUpdateCnt2 : "+intUpdateCnt2);
            
            // update account related things
            
            intUpdateCnt2 = updateAccountMasterSubXfrLmtAmt(strSchmeBank, strSchemaBranch, lngAccountISN, -dblTransferLimitAmount);
            System.out.println("doTransferLimitFromAcc, updateAccountMasterSubXfrLmtAmt executed, intUpdateCnt2 : "+intUpdateCnt2);
            // create history
            int intInCnt = createAccountXfrHistory(hstNewValues);
            
            System.out.println("doTransferLimitFromAcc, createAccountXfrHistory executed, intInCnt : "+intInCnt);
            
            
            
            return true;
        
        }catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
        }
    }  
    public boolean doTransfrLimitToAccNew(Hashtable p_hstTransferParam,Hashtable p_hstTransferRec
                                        , double p_dblExchangeRate,long p_lngTransferToAccISN) throws Exception {
        try {
            String strSchemaBank = (String)p_hstTransferParam.get("Bank");
            String strSchemaBranch = (String)p_hstTransferParam.get("Branch");
            String strCustomerID = (String)p_hstTransferParam.get("CustomerID");
            long lngCustomerISN = ((Long)p_hstTransferParam.get("CustomerISN")).longValue();
            double dblTransferLimitAmount = ((Double)p_hstTransferParam.get("TransferLimitAmount")).doubleValue();
            String strFromMainLimitCode = (String)p_hstTransferParam.get("FromMainLimitCode");
            String strFromSubLimitCode = (String)p_hstTransferParam.get("FromSubLimitCode");
            String strFromCurrencySubLimitCode = (String)p_hstTransferParam.get("FromCurrencySubLimitCode");
            
            
            // update currency and sub limits for the transfer source
            int intUpdateCnt = updateCustCurrLimitsSubXfrLmtAmt(strSchemaBank, strSchemaBranch, p_hstTransferParam);
            intUpdateCnt = updateCustomerSubLimitsSubRate(strSchemaBank,lngCustomerISN,p_dblExchangeRate,dblTransferLimitAmount,strFromMainLimitCode, strFromSubLimitCode,"transfertoAcc");
            // update AccountMaster
            intUpdateCnt = updateAccountMasterSubXfrLmtAmt(strSchemaBank, (String)p_hstTransferRec.get("AcBranch"), p_lngTransferToAccISN, dblTransferLimitAmount);            
            intUpdateCnt = createAccountXfrHistory(p_hstTransferRec); 
            return true;
        }catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
        }
    }
    
    public boolean doSecuritySub(Hashtable p_hash) throws Exception {
        System.out.println("Entered into the wrapper method for Security Submission ********");
       
        try{
            boolean blnBetweenDate=false;
            ArrayList alstSubmission = (ArrayList)p_hash.get("alstSubmission");
            ArrayList alstEffectiveFrom = (ArrayList)p_hash.get("alstEffectiveFrom");
            ArrayList alstEffectiveTo = (ArrayList)p_hash.get("alstEffectiveTo");
            String strUserId = (String)p_hash.get("strUserId");
            String strBank = (String)p_hash.get("strBank");
            String strBranch = (String)p_hash.get("strBranch");
            Date dtCurrentDate = (Date)p_hash.get("dtCurrentDate");
            String strMachineID = (String)p_hash.get("strMachineID");
            String strSecurityCode = (String)p_hash.get("strSecurityCode");
            String strCustID = (String)p_hash.get("strCustID");
            String strCustName = (String)p_hash.get("strCustName");
            long lngCustomerISN = ((Long)p_hash.get("lngCustomerISN")).longValue();
            DHash dhash1 = (DHash)p_hash.get("Dhash");
            String strMethodName= "",strLogDDM = "";
            
            if(((String)p_hash.get("strUpdate")).equalsIgnoreCase("Y")){
                // Update Details
                strMethodName= "Successful Security Submission Modification ";
                Hashtable hstUpdate = new Hashtable();
                RowSet rsCustDetails1 = (RowSet)p_hash.get("rsCustDetails");
                System.out.println("..rsCustDetails.**."+rsCustDetails1);
                rsCustDetails1.first();
                int intCount = ((Integer)p_hash.get("intCount")).intValue();
                System.out.println("....intCount.."+intCount);
                double dblMarketValue = ((Double)p_hash.get("dblMarketValue")).doubleValue();
                System.out.println("....dblMarketValue.."+dblMarketValue);
                DHash dhRecordedDt = (DHash)p_hash.get("dhRecordedDt");
                java.sql.Date dtRdDate =(java.sql.Date)dhRecordedDt.getDate("RECORDEDDATE"+intCount);
                System.out.println("....dtRdDate.."+dtRdDate);
                String strSecuritySubCode = (String)p_hash.get("strSecuritySubCode");
                System.out.println("....strSecuritySubCode.."+strSecuritySubCode);
                System.out.println("....dblMarketValue.."+dblMarketValue);
                double dblMarginAmount = ((Double)p_hash.get("dblMarginAmount")).doubleValue();
                System.out.println("....dblMarginAmount.."+dblMarginAmount);
                double dblOldDrawingPower = dhRecordedDt.getDouble("DrawingPower"+intCount);
                double dblOldSecurityValue = dhRecordedDt.getDouble("SecurityValue"+intCount);
                String strSecurityMainCode = rsCustDetails1.getString("SecurityMainCode");
                System.out.println("....strSecurityMainCode.."+strSecurityMainCode);
                Hashtable hstDetails = new Hashtable();
                hstDetails.put("Bank",strBank);
                hstDetails.put("Branch",strBranch);
                hstDetails.put("CustomerId", strCustID);
                hstDetails.put("CustomerISN", new Long(lngCustomerISN));
                hstDetails.put("SecurityMainCode", strSecurityMainCode);
                hstDetails.put("SecuritySubCode",strSecuritySubCode);
                hstDetails.put("MarketValue", new Double(dblMarketValue));
                hstDetails.put("DrawingPower", new Double(dblMarginAmount));
                hstDetails.put("RecordedDate", dtRdDate);
                hstDetails.put("strUserId",strUserId);
                
                ArrayList alstDetails = new ArrayList();
                alstDetails.add(hstDetails);
                
                System.out.println(" after  createScrtSubMDetails  "+hstDetails);
                // create for Entry Log
                hstDetails = new Hashtable();
                hstDetails.put("Bank",strBank);
                hstDetails.put("Branch",strBranch);
                hstDetails.put("AccountISN",new Long(0));
                hstDetails.put("UserID",strUserId);
                hstDetails.put("Module"," ");
                System.out.println(" Ohh .........4");
                hstDetails.put("Scheme"," ");
                hstDetails.put("AccountNo"," ");
                hstDetails.put("CustomerISN",new Long(lngCustomerISN));
                hstDetails.put("strLogMachineID", strMachineID);
                hstDetails.put("CurrentDate",dtCurrentDate);
                alstDetails.add(hstDetails);
                
                // Capturing the log for Drawing power
                DHash dhLogDP = new DHash();
                dhLogDP.putString("TableName","ScrtSubMDetails");
                dhLogDP.putString("ColumnName","DrawingPower");
                dhLogDP.putString("OldValue",""+new Double(dblOldDrawingPower));
                dhLogDP.putString("NewValue",""+new Double(dblMarginAmount));
                alstDetails.add(dhLogDP);
                
                // Capturing the log for Security Value
                DHash dhLogSV = new DHash();
                dhLogSV.putString("TableName","ScrtSubMDetails");
                dhLogSV.putString("ColumnName","SecurityValue");
                dhLogSV.putString("OldValue",""+new Double(dblOldSecurityValue));
                dhLogSV.putString("NewValue",""+new Double(dblMarketValue));
                
                alstDetails.add(dhLogSV);
                System.out.println("...b4 updateSecuritySubmission..."+alstDetails);
                updateSecuritySubmission(alstDetails);
                
            }else{
                // Insert Fresh Details
                java.sql.Date dtSecurityDt = (java.sql.Date)p_hash.get("dtSecurityDt");
                java.sql.Date dtEffectiveFrom = (java.sql.Date)p_hash.get("dtEffectiveFrom");
                java.sql.Date dtEffectiveTo = (java.sql.Date)p_hash.get("dtEffectiveTo");
                System.out.println("..dtCurrentDate.."+dtCurrentDate);
                
                if(blnBetweenDate == false)
                {
                    System.out.println("...IN Entry. date validation.");
                    if(alstSubmission.size()>0){
                        System.out.println("...date validate alstSubmission..****."+alstSubmission.size());
                        for(int i=0;i<alstSubmission.size();i++){
                            java.sql.Date dt1=(java.sql.Date)alstSubmission.get(i);
                            if(dt1.after(dtSecurityDt)){
                                throw new Exception("Incorrect Submission Date");
                            }
                            java.sql.Date dt2=(java.sql.Date)alstEffectiveTo.get(i);
                            if(dt2.after(dtSecurityDt)){
                                throw new Exception("Incorrect Submission Date");
                            }
                            java.sql.Date dt3=(java.sql.Date)alstEffectiveFrom.get(i);
                            if(dt3.after(dtEffectiveFrom)){
                                throw new Exception("Incorrect From Date");
                            }
                            java.sql.Date dt4=(java.sql.Date)alstEffectiveTo.get(i);
                            if(dt4.after(dtEffectiveTo)){
                                throw new Exception("Incorrect To Date");
                            }
                            
                            System.out.println("...date validate alstSubmission..**."+alstSubmission);
                        }
                    }
                    if(dtCurrentDate.compareTo(dtSecurityDt) < 0){
                        throw new Exception("DocumentSubmission date must be equal to or less than Current Date");
                    }
                }
                
                strMethodName= "Successful Security Submission Entry ";
                Hashtable hstDet = new Hashtable();
                hstDet.put("Bank",strBank);
                hstDet.put("Branch",strBranch);
                hstDet.put("CustomerID", strCustID);
                hstDet.put("CustomerISN", new Long(lngCustomerISN));
                hstDet.put("RecordedDate", dtCurrentDate);
                hstDet.put("DocsSubmissionDate",dtSecurityDt);
                hstDet.put("DPeffectiveFrom", dtEffectiveFrom);
                hstDet.put("DPeffectiveTo", dtEffectiveTo);
                hstDet.put("SecurityCode",strSecurityCode);
                hstDet.put("strUserId",strUserId);
                System.out.println("...b4 createNewScrtSubMHeader..");
                createNewScrtSubMHeader(hstDet);
                System.out.println("...b4 updateCustomerSecurity..");
                int a = updateCustomerSecurity(hstDet);
                System.out.println("...after updateCustomerSecurity.."+a);
                
                ArrayList alst1 = (ArrayList)p_hash.get("alst1");
                System.out.println("..alst1.."+alst1);
                
                if(alst1.size() > 0){
                    
                    for(int i=0;i<alst1.size();i++){
                        
                        double dblMarketValue = ((Double)p_hash.get("dblMarketValue"+i)).doubleValue();
                        double dblMarginAmount = ((Double)p_hash.get("dblMarginAmount"+i)).doubleValue();
                        
                        Hashtable hst = (Hashtable)alst1.get(i);
                        String strSecuritySubCode = (String)hst.get("SecuritySubCode");
                        String strSecurityMainCode = (String)hst.get("SecurityMainCode");
                        double dblMarginPercent = ((Double)hst.get("MarginPercent")).doubleValue();
                        
                        hstDet = new Hashtable();
                        hstDet.put("Bank",strBank);
                        hstDet.put("Branch",strBranch);
                        hstDet.put("CustomerId", strCustID);
                        hstDet.put("CustomerISN", new Long(lngCustomerISN));
                        hstDet.put("SecurityMainCode", strSecurityMainCode);
                        hstDet.put("SecuritySubCode",strSecuritySubCode);
                        hstDet.put("MarketValue", new Double(dblMarketValue));
                        hstDet.put("Margin", new Double( dblMarginPercent));
                        hstDet.put("DrawingPower", new Double(dblMarginAmount));
                        hstDet.put("strUserId",strUserId);
                        hstDet.put("RecordedDate",dtCurrentDate);
                        createScrtSubMDetails(hstDet);
                        
                    }
                }
            }
            
            return true;
            
        }catch(Exception e){
            throw new EJBException("Failure in Security Submission : "+e.getMessage());
        }finally{
           
        }
        
    }
    public boolean doCancelAdHocLimitTxn(DHash dhashObj ) throws Exception {
        
       
        
        try {
           
            java.sql.Date dtCurrentDay = (java.sql.Date)dhashObj.get("dtCurrentDay");
            String 	strUser = dhashObj.getString("strUser") ;
            long  lngAccountISN = dhashObj.getLong("lngAccountISN");
            String strSerialNo = dhashObj.getString("strSerialNo");
            java.sql.Date dtEffectiveFrom = (java.sql.Date)dhashObj.get("dtEffectiveFrom");
            java.sql.Date dtEffectiveTo = (java.sql.Date)dhashObj.get("dtEffectiveTo");
            double limitAmount= dhashObj.getDouble("limitAmount");
            
            // update adhoc limit registry
            System.out.println("************* b4 updateAdhocLimitsRgstr *****11**********");
            int intCnt = updateAdhocLimitsRgstr(dtCurrentDay, strUser , lngAccountISN,strSerialNo);
            System.out.println("************* b4 updateAdhocLimitsRgstr ********22*******");
            System.out.println("************* after updateAccountMasterSetAdhocLimits *****111**********");
            
            if (!dtEffectiveFrom.after(dtCurrentDay)) {
               
                intCnt = updateAccountMasterSetAdhocLimits(lngAccountISN, dtCurrentDay, dtEffectiveFrom, dtEffectiveTo, limitAmount);
            }
            
            System.out.println("************* after updateAccountMasterSetAdhocLimits ********222*******");
            
            return true;
        } catch (java.lang.Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
           
        }
    }
    
    // Throws if an active adhoc limit of the account overlaps the given period.
    private void checkAdhocLimitOverlap(long lngAccountISN, String strFromDt, String strToDt) throws Exception {
         
        dm.ejb.common.DataCtlrHome dctlrHome = (dm.ejb.common.DataCtlrHome)
        dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
        dm.ejb.common.DataCtlr dctlr = dctlrHome.create();
        javax.sql.RowSet rs = null;
        String strQry = "";
        try {
           // quotes are doubled so the dates cannot break out of the SQL literals
           String strFromDtSql = strFromDt == null ? null : strFromDt.replace("'", "''");
           String strToDtSql = strToDt == null ? null : strToDt.replace("'", "''");
           strQry = "SELECT count(*) FROM adhoclimitsrgstr WHERE accountisn = " + lngAccountISN
                      +" AND status = 'A' "
                        + " AND NOT ('" + strFromDtSql + "' < effectivefrom AND "
                        + "'" + strToDtSql  + "' < effectivefrom) "
                        + " AND NOT ('" + strFromDtSql + "' > effectiveto AND "
                        + "'" + strToDtSql  + "' > effectiveto)";
            
           System.out.println("strQry  ++  "+strQry);
        
            rs = dctlr.getRowSet(strQry);
            rs.beforeFirst();
            rs.next();
            int intCnt = rs.getInt(1);
            System.out.println("intCnt : "+intCnt);
            if (intCnt > 0) throw new Exception("Adhoc limit already exist form "+strFromDt+"to "+strToDt);
            
            
        } catch (java.lang.Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        }finally {
        
        rs = null;
        dctlr = null;
    }    
  }

}
