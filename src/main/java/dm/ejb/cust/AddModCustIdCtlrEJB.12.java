package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: AddModCustIdCtlr
 */
public class AddModCustIdCtlrEJB implements javax.ejb.SessionBean {
    
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    public static Class classRef;
   
    
    /*
     Method to add/modify personal details and record each changed field in the audit trail
     */
    
    public boolean addModifyPersonalDet(Hashtable htblPersonalDetOld,Hashtable htblPersonalDetNew,Hashtable htblCommon)throws Exception{
           // Returns true only when the customer update and every needed audit insert each affect
           // exactly one row. Any exception inside the try block comes out as the generic
           // EJBException.
           System.out.println("in hashtable function here it is ============htblPersonalDetNew================>"+htblPersonalDetNew);
        String strUpdate="";
         String strInsert="";
         String bank=escapeQuotes((String)htblCommon.get("ParentBank"));
         String branch=escapeQuotes((String)htblCommon.get("ParentBranch"));
         String module="";
         String scheme="";
         String operatorID=escapeQuotes((String)htblCommon.get("UserCode"));
          String customerID=escapeQuotes((String)htblCommon.get("CustID"));
          // These reads happen before the try block. A missing or non-Long ISN, or a non-String
          // value in htblCommon, throws ClassCastException or NullPointerException directly
          // instead of the wrapped EJBException.
          long customerISN=(Long)htblCommon.get("ISN");
          int serialNo=0;
        try{
            /*section to receive new personal details*/
           String strDOBNew=escapeQuotes((String)htblPersonalDetNew.get("DateOfBirth"));
           String strMrtlStatusNew=escapeQuotes((String)htblPersonalDetNew.get("MarStatus"));
           String strSpouseNameNew=escapeQuotes((String)htblPersonalDetNew.get("SpouseName"));
           String strMarriageAnnivNew=escapeQuotes((String)htblPersonalDetNew.get("MarAnnivercery"));
           // Unboxing a missing NoOfDependent key throws NullPointerException, which the catch at
           // the end turns into the generic EJBException. IncomeSlab behaves the same way.
           int intNoOfDepnadentsNew=(Integer)htblPersonalDetNew.get("NoOfDependent");
           String strOccupationNew=escapeQuotes((String)htblPersonalDetNew.get("Occupation"));
           String strMothersNameNew=escapeQuotes((String)htblPersonalDetNew.get("MotherName"));
           String strEmployersTypeNew=escapeQuotes((String)htblPersonalDetNew.get("EmployerType"));
           String strEmployersNameNew=escapeQuotes((String)htblPersonalDetNew.get("NameOfEmployer"));
           String strEmployersDetailsNew=escapeQuotes((String)htblPersonalDetNew.get("EmployerDetails"));
           String strProfessionCodeNew=escapeQuotes((String)htblPersonalDetNew.get("ProfesionCode"));
           String strBusinessTypeNew=escapeQuotes((String)htblPersonalDetNew.get("BusinessType"));
           double  dblIncomeSlabNew=(Double)htblPersonalDetNew.get("IncomeSlab");
            /*section to receive old personal details*/
            String strDOBOld=escapeQuotes((String)htblPersonalDetOld.get("DateOfBirth"));
            String strMrtlStatusOld=escapeQuotes((String)htblPersonalDetOld.get("MarStatus"));
           String strSpouseNameOld=escapeQuotes((String)htblPersonalDetOld.get("SpouseName"));
           String strMarriageAnnivOld=escapeQuotes((String)htblPersonalDetOld.get("MarAnnivercery"));
           int intNoOfDepnadentsOld=(Integer)htblPersonalDetOld.get("NoOfDependent");
           String strOccupationOld=escapeQuotes((String)htblPersonalDetOld.get("Occupation"));
           String strMothersNameOld=escapeQuotes((String)htblPersonalDetOld.get("MotherName"));
           // The old employer type is read from key NewEmployerType, while the new one comes from
           // EmployerType, so callers must fill the old map under that key.
           String strEmployersTypeOld=escapeQuotes((String)htblPersonalDetOld.get("NewEmployerType"));
           String strEmployersNameOld=escapeQuotes((String)htblPersonalDetOld.get("NameOfEmployer"));
           String strEmployersDetailsOld=escapeQuotes((String)htblPersonalDetOld.get("EmployerDetails"));
           String strProfessionCodeOld=escapeQuotes((String)htblPersonalDetOld.get("ProfesionCode"));
           String strBusinessTypeOld=escapeQuotes((String)htblPersonalDetOld.get("BusinessType"));
           double  dblIncomeSlabOld=(Double)htblPersonalDetOld.get("IncomeSlab");
          
     /*section for update customer table  */
        strUpdate="Update Customer "+" "+" set DATEOFBIRTH ='"+strDOBNew+"', MARITALSTATUS = '"+strMrtlStatusNew+"'";
        strUpdate=strUpdate+", SPOUSENAME = '"+strSpouseNameNew+"', MARRIAGEANIVERSARY = '"+strMarriageAnnivNew+"'";
        strUpdate=strUpdate+", NOOFDEPENDENTS = "+intNoOfDepnadentsNew+", OCCUPATION = '"+strOccupationNew+"', MTHRSMDNNAME = '"+strMothersNameNew+"'";
        strUpdate=strUpdate+", EMPLOYERTYPE = '"+strEmployersTypeNew+"', NAMEOFEMPLOYER = '"+strEmployersNameNew+"'";
        strUpdate=strUpdate+", EMPLOYERDETAILS = '"+strEmployersDetailsNew+"', PROFESSIONCODE = '"+strProfessionCodeNew+"'";
        strUpdate=strUpdate+", BUSINESSTYPE = '"+strBusinessTypeNew+"', INCOMESLAB = "+dblIncomeSlabNew+"";
        strUpdate=strUpdate+" Where  CustomerISN="+customerISN;
        strUpdate=strUpdate+" and CustomerID ='"+customerID+"' and Bank ='"+bank+"'";
        
        try{
            // Exactly one customer row must match ISN, ID and bank. Zero or several matches return
            // false before any audit row is written.
            if(dataCtlr.updateRecord(strUpdate)!=1){
                return false;
            }
        }catch(Exception e){
            // This EJBException is caught by the enclosing catch below. Callers therefore only see
            // the fixed FAIL TO ADD MODIFY PERSONNEL DETAILS message, not the database error.
            throw new EJBException(e.getMessage());
        }
        
         java.util.Date currentDate = new java.util.Date();
         java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("dd-MMM-yyyy ");
         // The pattern gives a two-digit day, a month abbreviation in the JVM's default locale, a
         // four-digit year and a trailing space. This text goes into SYSTEMDATE, while
         // APPLICATIONDATE is written as NULL.
         String applicationDate =formatter.format(currentDate);
        
         String columnName="";
         // This is the address of the host running this bean, not of the operator's client. It is
         // looked up after the update, so an UnknownHostException leaves the update done and
         // surfaces as the generic EJBException.
         String machineID = InetAddress.getLocalHost().getHostAddress();
        // Both sides went through escapeQuotes, so escaping cannot make an unchanged value look
        // changed. A null new value throws NullPointerException here, which is reported as the
        // generic EJBException.
        if(!strDOBNew.equals(strDOBOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            // SYSTEMTIME comes from the database clock, not the JVM's. to_date with only a time
            // keeps the time of day and lets the database supply its default date part.
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            // Concatenating null yields the text null, so ACCOUNTNO and ACCOUNTISN are written as
            // SQL NULL. Module and scheme go in as empty literals.
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            // Every audit row from one call has SERIALNO 0, and rows are told apart by COLUMNNAME.
            // Queries must match these labels exactly, such as 'Date Of Birth' with spaces and
            // 'MaritalStatus' without.
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','Date Of Birth','"+strDOBOld+"'";
            strInsert=strInsert+",'"+strDOBNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            // A false return here comes after the customer row has already been updated and any
            // earlier audit rows inserted. Nothing in this method undoes them.
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strMrtlStatusNew.equals(strMrtlStatusOld)){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','MaritalStatus','"+strMrtlStatusOld+"'";
            strInsert=strInsert+",'"+strMrtlStatusNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strSpouseNameNew.equals(strSpouseNameOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','SpouseName','"+strSpouseNameOld+"'";
            strInsert=strInsert+",'"+strSpouseNameNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
         if(!strMarriageAnnivNew.equals(strMarriageAnnivOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','MarriageAniversary','"+strMarriageAnnivOld+"'";
            strInsert=strInsert+",'"+strMarriageAnnivNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
         
        if(intNoOfDepnadentsNew!=intNoOfDepnadentsOld){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            // Numbers are stored as quoted text, so 2 dependents becomes '2'.
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','NoOfDependents','"+intNoOfDepnadentsOld+"'";
            strInsert=strInsert+",'"+intNoOfDepnadentsNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
       if(!strOccupationNew.equals(strOccupationOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','Occupation','"+strOccupationOld+"'";
            strInsert=strInsert+",'"+strOccupationNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
       }
        
     if(!strEmployersTypeNew.equals(strEmployersTypeOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','EmployerType','"+strEmployersTypeOld+"'";
            strInsert=strInsert+",'"+strEmployersTypeNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
     }
        
        if(!strEmployersNameNew.equals(strEmployersNameOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','NameOfEmployer','"+strEmployersNameOld+"'";
            strInsert=strInsert+",'"+strEmployersNameNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strEmployersDetailsNew.equals(strEmployersDetailsOld) ){
          strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','EmployerDetails','"+strEmployersDetailsOld+"'";
            strInsert=strInsert+",'"+strEmployersDetailsNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strProfessionCodeNew.equals(strProfessionCodeOld) ){
           strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','ProfessionCode','"+strProfessionCodeOld+"'";
            strInsert=strInsert+",'"+strProfessionCodeNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        
        if(!strBusinessTypeNew.equals(strBusinessTypeOld) ){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','BusinessType','"+strBusinessTypeOld+"'";
            strInsert=strInsert+",'"+strBusinessTypeNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
           
        }
        
         // This is an exact double comparison, so any difference, however small, produces an audit
         // row.
         if(dblIncomeSlabNew!=dblIncomeSlabOld){
            strInsert="insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID) ";
            strInsert=strInsert +" values('"+applicationDate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+bank+"','"+branch+"'";
            strInsert=strInsert+",'"+module+"','"+scheme+"',"+null+","+null;
            // Double.toString gives '50000.0' for 50000 and '1.0E7' for ten million, both here and
            // in the customer update.
            strInsert=strInsert+","+customerISN+","+serialNo+",'Customer','IncomeSlab','"+dblIncomeSlabOld+"'";
            strInsert=strInsert+",'"+dblIncomeSlabNew+"','"+operatorID+"',"+null+","+null;
            strInsert=strInsert+",'"+machineID+"')";
            if(dataCtlr.addNewRecord(strInsert)!=1){
                return false;
            }
        }
        return true;
       }catch(Exception e){
               throw new EJBException("FAIL TO ADD MODIFY PERSONNEL DETAILS");  
       }
    }
    /*
            method to provide joint customer information
        */
        public ArrayList getJointHolderInfo( String pcBank,String pcBranch,long lnAccountISN) throws Exception {
            // Builds one Hashtable per JointHolders row, in the order the rowset returns them.
            ArrayList alJointHolderDet = new ArrayList();
            try{
                RowSet rs;
                String str="Select * from JointHolders where Bank ='"+escapeQuotes(pcBank)+"' and AccountISN ="+lnAccountISN+" and Branch ='"+escapeQuotes(pcBranch)+"'";
                rs = dataCtlr.getRowSet(str);
                try{
                    validatorCtlr.valCheckRowSet(rs);
                }catch(Exception e){
                    // Any validation failure is replaced by this message. The outer catch rewraps
                    // it with the same message text.
                    throw new EJBException("No joint Holder Details Exeist For Entered Customer");    
                }
                
                // Rewinds so the loop starts at the first row, whatever position valCheckRowSet
                // left the cursor in.
                rs.beforeFirst();
                while(rs.next())
                {
                    Hashtable htblJointHolderDet = new Hashtable();
                    // getInt and getLong return 0 for SQL NULL, so null serial numbers or ISNs
                    // show up as 0.
                    htblJointHolderDet.put("JointHolderSrlNo",new Integer(rs.getInt("JointHolderSrlNo")));
                    // Hashtable rejects null values. A NULL in any string or date column throws
                    // NullPointerException, and the whole call fails with that exception's
                    // message.
                    htblJointHolderDet.put("JointHldrCustId",rs.getString("JointHldrCustId"));
                    htblJointHolderDet.put("JointHldrCustISN",new Long(rs.getLong("JointHldrCustISN")));
                    htblJointHolderDet.put("OperateFlag",rs.getString("OperateFlag"));
                    htblJointHolderDet.put("DateofEntry",rs.getDate("DateofEntry"));
                    htblJointHolderDet.put("SignatureCaptured",rs.getString("SignatureCaptured"));
                    alJointHolderDet.add(htblJointHolderDet);
                }
               
            }catch(Exception e){
                throw new EJBException(e.getMessage());                
            }
               return alJointHolderDet;
        }

        /**
         * Doubles single quotes so a value can sit inside a SQL string literal, so it's becomes
         * it''s. A null value passes through as null.
         */
        private static String escapeQuotes(String value) {
            return value == null ? null : value.replace("'", "''");
        }
}
