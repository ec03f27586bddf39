package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This is the bean class for the DrawingPowerCtlrEJB enterprise bean.
 */
public class DrawingPowerCtlrEJB implements SessionBean {
    
    /**
     * @ejb.interface-method view-type = "both"
     * To insert a record  in a cancelledLimits  and delete from CustMainLimits, CustSubLimits and LmtScrtAlctn
     * table for a given selected Record.
     * @param htblAuditTrails audit trail details, updated for each deleted record
     * @param dParam contains the customer and limit details
     * @param rs_MainLimit the sub limits of the cancelled limit
     * @param RS_SUBLIMITS the records to be inserted as cancelled limits
     * @param htblCancelLimit contains the details of the cancelled limits
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    public boolean doCancelLimitsTxn(Hashtable htblAuditTrails,DHash dParam,RowSet rs_MainLimit,RowSet RS_SUBLIMITS,Hashtable htblCancelLimit) throws Exception {
        
        DataCtlr data = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        
        try {
            
            System.out.println("...b4 insertCancelledLimits..");
            // Cancelled rows are written before anything is deleted, so the copy exists before the
            // source rows go.
            insertCancelledLimits(RS_SUBLIMITS,htblCancelLimit);
            System.out.println("...after insertCancelledLimits..");
            
            System.out.println("***************11111********************");
            String strCustID = dParam.getString("strCustId");
            String strLimitCode = dParam.getString("strLimitCode");
            long lngCustomerISN = dParam.getLong("lngCustomerISN");
            double dblLimtAmount = dParam.getDouble("dblLimitAmount");
            System.out.println("***************22222********************");
            
            
            // htblAuditTrails is shared by every audit call below. Indicator stays "D" for all of
            // them, while TableName, ColumnName and OldValue are overwritten before each later
            // call. This first call uses whatever TableName the caller put in.
            htblAuditTrails.put("Indicator", "D");
            System.out.println("***************33333********************");
            securityModificationAuditTrail(htblAuditTrails);
            System.out.println("***************44444********************");
            deleteCustMainLimit(strCustID, strLimitCode);
            System.out.println("***************55555********************");
            // Rewinds the cursor so every sub limit is visited, even if the caller already read
            // the row set.
            rs_MainLimit.beforeFirst();
            String strOldData;
            
            
            while(rs_MainLimit.next()) {
                String strSubLimitCode=rs_MainLimit.getString("SUBLIMITCODE");
                // Audit key of the removed row. For example, customer ISN 1001, limit L1 and sub
                // limit S1 give "1001 & L1 & S1".
                strOldData = "" + lngCustomerISN +" & "  + strLimitCode  + " & "+ strSubLimitCode;
                htblAuditTrails.put("TableName", "CustomerSubLimits");
                htblAuditTrails.put("ColumnName", "SUBLIMITCODE");
                htblAuditTrails.put("OldValue",	 strOldData);
                securityModificationAuditTrail(htblAuditTrails);
                System.out.println("..b4 updateCustSubLimit..");
                deleteCustSubLimit(strCustID, strLimitCode, strSubLimitCode);
                
                htblAuditTrails.put("TableName", "LmtScrtAlctn");
                htblAuditTrails.put("ColumnName", "CustomerISN");
                htblAuditTrails.put("OldValue",	strOldData);
                System.out.println("..b4 updateCustSubLimit..");
                securityModificationAuditTrail(htblAuditTrails);
                deleteLimitWiseSec(lngCustomerISN, strLimitCode, strSubLimitCode);
                
                htblAuditTrails.put("TableName", "CustCurrLimits");
                htblAuditTrails.put("ColumnName", "CustomerISN");
                htblAuditTrails.put("OldValue",	strOldData);
                securityModificationAuditTrail(htblAuditTrails);
                System.out.println("..b4 updateCurrencyWiseLimitInfo..");
                deleteCurrencyWiseLimitInfo(lngCustomerISN, strLimitCode, strSubLimitCode);
                
                String strMainLimitQry="update ACCOUNTMASTER set LIMITSANCTIONED=0,DRAWINGPOWER=0 where ACCOUNTISN IN " +
                        "(select DISTINCT(ACCOUNTISN) from ACCOUNTXFRHISTORY where customerid='"+escapeLiteral(strCustID)+"' and limitcode='"+escapeLiteral(strLimitCode)+"')" ;
                int rstData=data.updateRecord(strMainLimitQry );
                // dblLimtAmount goes into the SQL through Double.toString. That gives 50000.0 for
                // fifty thousand and forms like 1.0E7 from ten million up.
                strMainLimitQry="update CustomerLimits set TotalLimtAmount = (nvl(TotalLimtAmount,0)-"+dblLimtAmount+")" +
                        " where CustomerISN= "+lngCustomerISN+"" ;
                rstData=data.updateRecord(strMainLimitQry );
            }
            
        } catch(Exception e) {
            // Only the message is kept. EJBException is a system exception, so under
            // container-managed transactions the container rolls back the work done above.
            throw new EJBException(e.getMessage());
        } finally {
            data = null;
        }
        return true;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method is used to create or update the ScrtSubMHeader record and update the security values.
     * @throws  Exception.
     */
    public ArrayList doDPStmtSubmission(DHash dParam,DHash dpNewValue,ArrayList alstSubCodes,DHash dhScrtSubInfo)throws Exception {
        
        try {
            
            String strSecurityCode = dhScrtSubInfo.getString("strSecurityCode");
            long lngCustISN = dhScrtSubInfo.getLong("CustomerISN");
            // RecordedDate must hold a java.sql.Date. Any other Date type fails the cast.
            java.sql.Date dtRecordedDate = (java.sql.Date)dhScrtSubInfo.get("RecordedDate");
            
            // The two branches read different keys: a new header comes from "hScrtSubMHeader", an
            // update from "htblScrtSubMHdr".
            if(!dParam.getBoolean("blnIsSubMHeaderRS")) {
                
                Hashtable hScrtSubMHeader = (Hashtable) dParam.get("hScrtSubMHeader");
                createScrtSubMHeader(hScrtSubMHeader);
                System.out.println("createScrtSubMHeader sccsfl!!!");
            } else {
                
                updateSecuritySubHeader((Hashtable) dParam.get("htblScrtSubMHdr"));
                System.out.println("updateSecuritySubHeader scssfl!!!");
            }
            
            
            for(int i=0; i< alstSubCodes.size(); i++) {
                System.out.println("inside while loop");
                // New values are keyed by list position, so dpNewValue must hold one key per sub
                // code in the same order as alstSubCodes. With three sub codes the keys are
                // "dblSecurityValueNew0", "dblSecurityValueNew1" and "dblSecurityValueNew2".
                double dblSecurityValueNew =dpNewValue.getDouble("dblSecurityValueNew"+i);
                
                System.out.println("2222  ");
                Hashtable htbl = (Hashtable)alstSubCodes.get(i);
                // Every entry must hold a Double under "SecurityValue". A missing value throws
                // NullPointerException when unboxed, and another type throws ClassCastException.
                double dblSecurityValue = ((Double)htbl.get("SecurityValue")).doubleValue();
                
                String strSecuritySubCode = (String)htbl.get("SecuritySubCode");
                
                String strSecuritySubCodeDesc = getSecuritySubCodesDescription(strSecurityCode, strSecuritySubCode);
                
                Hashtable htblUpdate = new Hashtable();
                htblUpdate.put("CustomerISN", new Long(lngCustISN));
                htblUpdate.put("SecurityMainCode", strSecurityCode);
                htblUpdate.put("strSecuritySubCodeDesc", strSecuritySubCodeDesc);
                htblUpdate.put("SecuritySubCode", strSecuritySubCode);
                htblUpdate.put("RecordedDate", dtRecordedDate);
                htblUpdate.put("SecurityValue", new Double(dblSecurityValueNew));
                System.out.println("dpRemote.updateSecurityValue htblUpdate : "+htblUpdate);
                updateSecurityValue(htblUpdate);
                System.out.println("after dpRemote.updateSecurityValue ");
                
                // The caller's own list entries are changed in place and the same list is
                // returned, so each SecurityValue then holds the value just written.
                htbl.put("SecurityValue", new Double(dblSecurityValueNew));
                alstSubCodes.set(i, htbl);
            }
            
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return alstSubCodes;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method is used to insert the drawing power entry information
     * @throws  Exception.
     */
    public boolean doDrawingPwrEnt(Hashtable htbl)throws Exception{
        
        System.out.println("Entered into the wrapper method for Drawing Power Entry ********");
        try{
         
            DHash dParam = (DHash) htbl.get("dhParam");
                          
            boolean blnRsSubMHdr = dParam.getBoolean("blnMnulSubMHdrDet");
           
             long lngCustISN = dParam.getLong("lngCustomerISN");
            
            String strCustID = dParam.getString("strCustID");
            
            String strMasterBranch = dParam.getString("strMasterBranch");
            
            Date dtRecordedDate = dParam.getDate("dtRecordedDate");
            String strLimitCode = (String) htbl.get("strLimitCode");
            String strSubLimitCode=(String) htbl.get("strSubLimitCode");
            String strnewLimitCode= (String) htbl.get("strnewLimitCode");
            String strnewSubLimitCode=(String) htbl.get("strnewSubLimitCode");
            String strUserId  = dParam.getString("strUserId");
            String strBank = dParam.getString("strBank");
            String strBranch = dParam.getString("strBranch");
            // The value behind dtCurrentDate must be a java.sql.Date at run time, or the cast
            // throws ClassCastException.
            java.sql.Date  dtCurrentDate = (java.sql.Date)dParam.getDate("dtCurrentDate");
            
            Hashtable htblUpdate = new Hashtable();
            htblUpdate.put("Bank", strBank);
            htblUpdate.put("Branch", strBranch);
            htblUpdate.put("CustomerID", strCustID);
            htblUpdate.put("CustomerISN", new Long(lngCustISN));
            htblUpdate.put("RecordedDate", dtRecordedDate);
            htblUpdate.put("UserID", strUserId);
            
            
            int intCnt = 0;
            // The header is added only when blnMnulSubMHdrDet is false. When it is true, no header
            // is written here.
            if(!blnRsSubMHdr){
                System.out.println("RSSUBMHeader found NULL!!!!!!!!!!!!!  **    "+blnRsSubMHdr );
                System.out.println("\n*** B4 dpRemote.addNewManualSubMHeader ");
                intCnt = addNewManualSubMHeader(htblUpdate);
                System.out.println("addNewManualSubMHeader  inserted   "+intCnt );
            }else{
                System.out.println("RSSUBMHeader NOT found NULL!!!!!!!!!!!!!  **    "+blnRsSubMHdr );
            }
            
            // Limit keys are added only after the header insert. addNewManualSubMHeader therefore
            // sees just bank, branch, customer, date and user, while the details insert sees all
            // of them.
            htblUpdate.put("LimitCode",  strLimitCode);
            htblUpdate.put("SubLimitCode",  strSubLimitCode);
            htblUpdate.put("strnewLimitCode",strnewLimitCode);
            htblUpdate.put("strnewSubLimitCode",strnewSubLimitCode);
            
            System.out.println("\n*** B4 dpRemote.addNewManualSubMDetails");
            intCnt = 0;
           
            // A failure while adding the details is printed and not rethrown. intCnt stays 0 and
            // the method still returns true.
            try{
                intCnt = addNewManualSubMDetails((Hashtable)htblUpdate);
            }catch(Exception e){
                System.out.println("RSSUBMDetail  NOT found NULL!!!!!!!!!!!!!  **    "  );
            }    
            System.out.println("addNewManualSubMDetails  inserted    "+intCnt );
            return true;
        }catch(Exception e){
            throw new EJBException("Failure in Drawing Power Entry : "+e.getMessage());
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method is used to calculate drawing power of the security for the customer.
     * @throws  Exception.
     */
    public Hashtable doCalDrawingPwrSec(Hashtable htbl)throws Exception{
        
        System.out.println("Entered into the wrapper method for Calculate Drawing Power Security ********");
        Hashtable htblCustLimitSubDP  = new Hashtable();
        try{
            DHash dParam = (DHash) htbl.get("dhLoadForm");
            
            long lngCustISN = dParam.getLong("lngCustomerISN");
            
            Date dtRecordedDate = dParam.getDate("dtRecordedDate");
            
            String strBank = dParam.getString("strBank");
            String strBranch = dParam.getString("strBranch");
            String strUser = dParam.getString("strUser");
            String strSecurityCode = dParam.getString("strSecurityCode");
            String strCustID = dParam.getString("strCustID");
            
            String strMasterBranch = dParam.getString("strMasterBranch");
            String strCustName = dParam.getString("strCustomerName");
            String strSecMainDesc = dParam.getString("strDescription");
            
            java.util.Date  dtDPEffectiveDateFrom = (java.util.Date)dParam.getDate("dtDPEffectiveDateFrom");
            java.util.Date  dtDPEffectiveDateTo = (java.util.Date)dParam.getDate("dtDPEffectiveDateTo");
            java.util.Date  dtDocsSubmissionDate = (java.util.Date)dParam.getDate("dtDocsSubmissionDate");
            ArrayList  alstSecSubCodeDet  = (ArrayList)dParam.get("alstScrtSubdet");
            
            System.out.println("\n*** B4 dpRemote.updateScrtSubMDetails"+lngCustISN+" "+dtRecordedDate+" "+strSecurityCode);
            // The steps run in a fixed order. The DP amount is read back only after the header
            // update, the allocation is updated with that amount, and the actual and current DP
            // read afterwards feed the sub limit update.
            int intCnt = updateScrtSubMDetails(strBank, strBranch, strUser, lngCustISN, dtRecordedDate, strSecurityCode, alstSecSubCodeDet);
            System.out.println("dpRemote.updateScrtSubMDetails ="+intCnt);
            
            System.out.println("\n*** B4 dpRemote.updateScrtSubMHeader"+lngCustISN+" "+strSecurityCode+" "+dtRecordedDate);
            intCnt = updateScrtSubMHeader(strBank, strBranch, lngCustISN, strSecurityCode, dtRecordedDate);
            System.out.println("dpRemote.updateScrtSubMHeader "+intCnt);
            
            System.out.println("\n*** B4 dpRemote.getDPAmountFromScrtSubMHeader"+lngCustISN+" "+dtRecordedDate+" "+strSecurityCode);
            double dblAmount = getDPAmountFromScrtSubMHeader(strBank, strBranch, lngCustISN, dtRecordedDate, strSecurityCode);
            System.out.println(" dpRemote.getDPAmountFromScrtSubMHeader "+dblAmount);
            
            System.out.println("\n*** B4 dpRemote.updateLmtScrtAlctn"+dblAmount);
            intCnt = updateLmtScrtAlctn(lngCustISN, strBank, strBranch, dblAmount);
            System.out.println("dpRemote.updateLmtScrtAlctn "+intCnt);
            
            System.out.println("\n*** B4 dpRemote.getActualDPCurrentDP"+lngCustISN);
            Hashtable htblDPudt = new Hashtable();
            htblDPudt = getActualDPCurrentDP(strBank, strBranch, lngCustISN, strSecurityCode);
            System.out.println(" dpRemote.getActualDPCurrentDP "+htblDPudt);
            
            htblCustLimitSubDP.put("CustomerID", strCustID);
            htblCustLimitSubDP.put("SecurityCode", strSecurityCode);
            // Hashtable rejects null values. A key missing from htblDPudt, or one of the dates
            // below being absent from dParam, throws NullPointerException here and fails the whole
            // calculation.
            htblCustLimitSubDP.put("AllocatedDPAmt", (Double)htblDPudt.get("ALLOCATEDDP"));
            htblCustLimitSubDP.put("ActualDP", (Double)htblDPudt.get("ActualDP"));
            htblCustLimitSubDP.put("CurrentDP", (Double)htblDPudt.get("CurrentDP"));
            htblCustLimitSubDP.put("EffectiveDateFrom", dParam.getDate("dtDPEffectiveDateFrom"));
            htblCustLimitSubDP.put("EffectiveDateTo", dParam.getDate("dtDPEffectiveDateTo"));
            htblCustLimitSubDP.put("DocSubmissionDate", dParam.getDate("dtDocsSubmissionDate"));
            htblCustLimitSubDP.put("ALLOCATEDPERCENT", (Double)htblDPudt.get("ALLOCATEDPERCENT"));
            
            System.out.println("\n*** B4 dpRemote.updateCustomerSubLimits");
            intCnt = updateCustomerSubLimits(strBank, (Hashtable)htblCustLimitSubDP);
            System.out.println("dpRemote.updateCustomerSubLimits  returned "+intCnt);
            return htblCustLimitSubDP;
            
        }catch(Exception e){
            throw new EJBException("Failure in Calculate Drawing Power security : "+e.getMessage());
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * Method to create CustSecurity and CustSubSecurity tables.
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    public boolean doAddNewSecurity(Hashtable htbl,Hashtable htblOld,String strButton) throws Exception {
        
        boolean blnSuccess=false;
        
        try {
            
            // The sub security is written on every call. CustSecurity is added only when strButton
            // is "N", in either case. A null strButton throws NullPointerException, which is
            // wrapped like any other failure.
            int intCnt=createCustSubSecurity(htbl);
            System.out.println("doAddNewSecurity, createCustSubSecurity() scssfl!!!");
            
            // Add New Security
            if(strButton.equalsIgnoreCase("N")) {
                addCustSecurity(htblOld);
                System.out.println("doAddNewSecurity, addCustSecurity() scssfl!!!");
                
            }
            
            blnSuccess=true;
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return blnSuccess;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * To modify the Security Details.
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    public boolean doModifySecurity(DHash dParam) throws Exception {
        
        boolean blnSuccess=false;
        try {
            
            Hashtable htblAuditTrails = (Hashtable) dParam.get("htblAuditTrails");
            String strIndicator=dParam.getString("strIndicator");
            String strBank=dParam.getString("strBank");
            String strBranch=dParam.getString("strBranch");
            long lngCustomerISN=dParam.getLong("lngCustomerISN");
            String strSecurityMainCode=dParam.getString("strSecurityMainCode");
            String strSecuritySubCode=dParam.getString("strSecuritySubCode");
            double dblMarginPercent=dParam.getDouble("dblMarginPercent");
            String strOthers=dParam.getString("strOthers");
            
            // The audit trail is written before CustSecurity is changed, using the overload that
            // takes the indicator separately.
            securityModificationAuditTrail(htblAuditTrails,strIndicator);
            System.out.println("doModifySecurity, :: aft drawingPowerRemote.securityModificationAuditTrail");
            System.out.println("doModifySecurity, : "+strBank+" "+strBranch+" "+lngCustomerISN+" "+strSecurityMainCode+" "+strSecuritySubCode+" "+dblMarginPercent+" "+strOthers);
            // Setting the customer Security in the CustSecurity table
            setCustSecurity(strBank,strBranch,lngCustomerISN,strSecurityMainCode,strSecuritySubCode,dblMarginPercent,strOthers);
            System.out.println("doModifySecurity, :: aft drawingPowerRemote.setCustSecurity");
            
            
            blnSuccess=true;
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return blnSuccess;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method to register the Adhoc ,Limit details Table.
     * @throws Exception if any Runtime Occurs
     * @return boolean
     */
    
    
    public boolean doAdhocLimitTxn(Hashtable htbl,DHash dParam) throws Exception {
        
        boolean blnSuccess=false;
        
        try {
            
            createAdhocLmtRgstr(htbl);
            System.out.println("doAdhocLimitTxn, createAdhocLmtRgstr scssfl");
            blnSuccess=true;
        } catch(Exception e) {
            throw new EJBException(e.getMessage());
        }
        return blnSuccess;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * Checks whether the sub security already exists for the customer.
     * @throws Exception if the sub security exists or any Runtime Occurs
     * @return void
     */
    
    public void getCustSubSecurityCount(long lngCustomerISN,String strSecurityMainCode,String strSecuritySubCode) throws Exception {
        String strCollateralSecCode = null;
        DataCtlr data = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            
            int intCnt = 0;
            // COUNT(*) always returns exactly one row, so the result of next() is not checked. Any
            // count above zero means this customer already has that main and sub code pair.
            String strSqlQry = "SELECT COUNT(*) FROM custsubsecurity where customerisn= "+lngCustomerISN+" and securitymaincode='"+escapeLiteral(strSecurityMainCode)+"' and securitysubcode= '"+escapeLiteral(strSecuritySubCode)+"' ";
            RowSet rs = (RowSet)data.getRowSet(strSqlQry);
            rs.beforeFirst();
            rs.next();
            intCnt = rs.getInt(1);
            System.out.println("intCnt : "+intCnt);
            
            if(intCnt > 0 ) throw new Exception("Sub Security Exists. Please use 'MODIFY' option");
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            data = null;
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * This method to get the unauthorized Adhoc limit records for an Account.
     * @throws Exception if any Runtime Occurs
     * @return RowSet
     */
    public RowSet getAdhocLimitsRgstrDetAuth(long lngAcIsn) throws Exception {
        
        DataCtlr data = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            try{
                RowSet rs = (RowSet)data.getRowSet("select * from AdhocLimitsRgstr where AccountISn = "+lngAcIsn+" and OfficerId is Null");
                return rs;
            }catch(Exception e){
                throw new Exception("No Record in AdhocLimitsRgstr for given Account");
            }
        } finally {
            data = null;
        }
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * Does no lookup; always returns null.
     * @throws Exception if any Runtime Occurs
     * @return RowSet
     */
    public RowSet getModSchAccForAuth(DHash dhPara) throws Exception {
        
        return null;
    }
    
    /**
     * @ejb.interface-method view-type = "both"
     * To   Authorize the Modification of AdhoclLimit.
     * @throws Exception if any Runtime Occurs
     * @return Hashtable
     */
    
    public Hashtable AdhocLimitAuth(Vector vctParam)throws Exception{
        
        // The type list describes vctParam by position, so vctParam must hold exactly five values
        // in this order: a long, an int, a Date, then two Strings.
        int intProcId = 9164;
        Hashtable htblOut = new Hashtable();
        Vector vctTypes = new Vector();
        
        vctTypes.addElement("long");
        vctTypes.addElement("int");
        vctTypes.addElement("Date");
        vctTypes.addElement("String");
        vctTypes.addElement("String");
        
        DataCtlr datactlr = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            
            htblOut = (Hashtable)datactlr.callProcedure(intProcId, vctTypes, vctParam);
            
        }catch(Exception e){
            System.out.println("INSIDE CATCH");
            throw new Exception(e.getMessage());
        }finally {
            datactlr =null;
        }
        return htblOut;
    }
    
    
    /**
     * Returns the securities defined for the customer, failing if there are none.
     */
    public RowSet getSecurityDtls(DHash dhParam)throws Exception{
        
        DataCtlr data = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            
            String strQry="SELECT * FROM CustSecurity a, SecurityCodes b WHERE a.CUSTOMERISN = "+dhParam.getLong("lngCustISN")+" AND a.bank='"+escapeLiteral(dhParam.getString("strBank"))+"' AND a.branch='"+escapeLiteral(dhParam.getString("strBranch"))+"' AND a.bank=b.bank  AND a.SECURITYMAINCODE=b.SECURITYCODE";
            RowSet rs=data.getRowSet(strQry);
            // The first row is read only to test for emptiness. The cursor is then rewound so the
            // caller starts before the first row.
            rs.beforeFirst();
            if(!rs.next()) throw new Exception("Security not defined for this Customer pls Check ");
            rs.beforeFirst();
            return rs;
        }finally{
            
            data=null;
        }
    }
    
    /**
     * Looks up the insurance policy; "blnChk" tells whether it was found.
     */
    public DHash chkInsurance(DHash dhParam)throws Exception{
        
        DataCtlr data = (DataCtlr) ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int intVal=0;
        DHash dhRet=new DHash();
        try{
            
            
            String strQry="select * from Insurance where "+
                    "CUSTOMERISN= "+dhParam.getLong("lngCustISN") +" and SECURITYCODE='"+escapeLiteral(dhParam.getString("strSecurityCode"))+"' "+
                    "and POLICYNO='"+escapeLiteral(dhParam.getString("strPolicyNo"))+"'";
            try{
                RowSet rs=data.getRowSet(strQry);
                // A fresh row set sits before its first row, so next() tests for at least one
                // match. beforeFirst then rewinds it for the caller.
                if(!rs.next())throw new Exception("No Record found");
                rs.beforeFirst();
                boolean blnChk=true;
                dhRet.put("rsSecurity",rs);
                dhRet.putBoolean("blnChk",blnChk);
            }catch(Exception e){
                boolean blnChk=false;
                dhRet.putBoolean("blnChk",blnChk);
            }
            return dhRet;
        }finally{
            data=null;
        }
    }
    
    /**
     * Doubles single quotes so that the value stays within an SQL string literal.
     */
    private static String escapeLiteral(String strValue) {
        // Doubling quotes keeps the value inside its quoted SQL literal, so a'b becomes a''b. A
        // null value passes through, and string concatenation then writes the text null between
        // the quotes.
        return strValue == null ? null : strValue.replaceAll("'", "''");
    }
    
}
