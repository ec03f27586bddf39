package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean
{
    public int createScrtSubMHeader(Hashtable scrtMemoHeader) throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 
    
        String functionId = "";
        String bank = "";
        String branch = "";
        String customerId = "";
        String recordedDate = "";
        Date currentDay = null;
        Date docsSubmissionDate = null;
        Date dpEffectiveDateFrom = null;
        Date dpEffectiveDateTo = null;
        String userCode = "";
        long customerIsn = 0;
        String securityCode = "";
        String verificationFlag = "";
        
        int st = 0;
        RowSet rs = null;
    
        try
        {
            
            bank = (String)scrtMemoHeader.get("Bank");
            branch = (String)scrtMemoHeader.get("Branch");
            customerId = (String)scrtMemoHeader.get("CustomerID");
            customerIsn = ((Long)scrtMemoHeader.get("CustomerISN")).longValue();
            securityCode = (String)scrtMemoHeader.get("SecurityCode");
            SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy");
            Date dt = (Date)scrtMemoHeader.get("CurrentDay");
            String date2 = "";
            date2 = st2.format(dt);
            currentDay = dt;
            dt = (Date)scrtMemoHeader.get("DocsSubmissionDate");
            date2 = st2.format(dt);
            docsSubmissionDate = dt;
            dt = (Date)scrtMemoHeader.get("DPEffectiveDateFrom");
            date2 = st2.format(dt);
            dpEffectiveDateFrom = dt;
            dt = (Date)scrtMemoHeader.get("DPEffectiveDateTo");
            date2 = st2.format(dt);
            dpEffectiveDateTo = dt;
            userCode = (String)scrtMemoHeader.get("UserCode");
            dt = (Date)scrtMemoHeader.get("RecordedDate");
            date2 = st2.format(dt);
            recordedDate = date2;
    
            // column types for the parameterised insert
            Vector fields = new Vector();
            Vector values = new Vector();
            fields.add("String");
            fields.add("String");
            fields.add("String");
            fields.add("Long");
            fields.add("String");
            fields.add("Date");
            fields.add("Date");
            fields.add("Date");
            fields.add("Date");
            fields.add("String");
            fields.add("String");
    
            values.add(bank);
            values.add(branch);
            values.add(customerId);
            values.add(new Long(customerIsn));
            values.add(securityCode);
            values.add(currentDay);
            values.add(docsSubmissionDate);
            values.add(dpEffectiveDateFrom);
            values.add(dpEffectiveDateTo);
            values.add(userCode);
            values.add("N");
            st = data.addNewRecord(10349, fields, values);
    
            if (st==0)
            {
                throw new EJBException("Problem in Inserting record into ScrtSubMHeader");
            }
    
            String sqlString =  "select * from CustSubSecurity\t" +
                                "where CustomerISN = " + customerIsn + " " +
                                "and SecuritymainCode = '" + securityCode + "'";
    
            rs = data.getRowSet(sqlString);
            int flag = 0;
            if(rs.next()) 
            {
                flag = 1;
            } 
            else 
            {
                throw new Exception("No Record found");
            }
            rs.beforeFirst();
            if(flag !=1)
            { 
                throw new EJBException("CustSubSecurity details not found for" +
                                        "CustomerISN = " + customerIsn +
                                        " and SecuritymainCode = '" + securityCode + "'");
            }
            else
            {
                rs.beforeFirst();
                while(rs.next())
                {
                    String subSecurityCode = "";
                    double margin = 0.0;
    
                    subSecurityCode = rs.getString("SecuritySubCode");
                    margin = rs.getDouble("MarginPERCENT");
    
                    String sqlString4 =  "insert into ScrtSubMDetails" +
                                        "\t(Bank, Branch, CustomerID, CustomerISN, RecordedDate, " +
                                        "SecuritymAINCode,\tSecuritySubCode, Margin) values\t('" + 
                                        bank + "', '" + branch + "', '" + customerId + "'," + 
                                        customerIsn + ",'" + recordedDate + "', '" + securityCode + 
                                        "','" + subSecurityCode + "','" + margin + "')";
                    
                    st = data.addNewRecord(sqlString4);
                }
            }
            
        }
        finally
        {
            rs = null;
            functionId = "";
            bank = "";
            branch = "";
            customerId = "";
            recordedDate = "";
            currentDay = null;
            docsSubmissionDate = null;
            dpEffectiveDateFrom = null;
            dpEffectiveDateTo = null;
            securityCode = "";
            userCode = "";
            customerIsn = 0;
            verificationFlag = "";
        }
    
        return st;
    }


    public int updateSecuritySubHeader(Hashtable scrtSubHeader) throws SQLException, Exception
    {

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        String bank = "";
        String branch = "";
        String customerId = "";
        long customerIsn = 0;
        String securityCode = "";
        Date docsSubmissionDate = null;
        Date dpEffectiveDateFrom = null;
        Date dpEffectiveDateTo = null;
        Date recordedDate = null;
        String verificationFlag = "";

        int st = 0;

        try
        {
            customerIsn = ((Long)scrtSubHeader.get("CustomerISN")).longValue();
            docsSubmissionDate = (Date)scrtSubHeader.get("DocsSubmissionDate");
            dpEffectiveDateFrom = (Date)scrtSubHeader.get("DPEffectiveDateFrom");
            dpEffectiveDateTo = (Date)scrtSubHeader.get("DPEffectiveDateTo");
            recordedDate = (Date)scrtSubHeader.get("RecordedDate");
            securityCode = (String)scrtSubHeader.get("SecurityCode");

            SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy ");

            String date2 = "";
            date2 = st2.format(docsSubmissionDate);

            date2 = st2.format(dpEffectiveDateFrom);

            date2 = st2.format(dpEffectiveDateTo);

            date2 = st2.format(recordedDate);

            // column types for the parameterised update
            Vector fields = new Vector();
            Vector values = new Vector();
            fields.add("Date");
            fields.add("Date");
            fields.add("Date");
            fields.add("Long");
            fields.add("Date");
            fields.add("String");

            values.add(docsSubmissionDate);
            values.add(dpEffectiveDateFrom);
            values.add(dpEffectiveDateTo);
            values.add(new Long(customerIsn));
            values.add(recordedDate);
            values.add(securityCode);

            st = data.updateRecord(10350, fields, values);

            if(st==0)
            {
                throw new EJBException("Problem in Updating the ScrtSubMHeader ");             
            }
        }
        finally
        {
            bank = "";
            branch = "";
            customerId ="";
            customerIsn = 0;
            securityCode = "";
            docsSubmissionDate = null;
            dpEffectiveDateFrom = null;
            dpEffectiveDateTo = null;
            recordedDate = null;
            verificationFlag = "";
        }
        return st;
    }

    public int updateSecuritySubHeader(String bank, String branch, Hashtable scrtSubHeader) throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        String customerId = "";
        long customerIsn = 0;
        String securityCode = "";
        Date docsSubmissionDate = null;
        Date dpEffectiveDateFrom = null;
        Date dpEffectiveDateTo = null;
        Date recordedDate = null;
        String verificationFlag = "";

        int st = 0;

        try
        {
            customerIsn = ((Long)scrtSubHeader.get("CustomerISN")).longValue();
            docsSubmissionDate = (Date)scrtSubHeader.get("DocsSubmissionDate");
            dpEffectiveDateFrom = (Date)scrtSubHeader.get("DPEffectiveDateFrom");
            dpEffectiveDateTo = (Date)scrtSubHeader.get("DPEffectiveDateTo");
            recordedDate = (Date)scrtSubHeader.get("RecordedDate");
            securityCode = (String)scrtSubHeader.get("SecurityCode");

            SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy ");

            String docsSubmissionDate1 = st2.format(docsSubmissionDate);

            String dpEffectiveDateFrom1 = st2.format(dpEffectiveDateFrom);

            String dpEffectiveDateTo1 = st2.format(dpEffectiveDateTo);

            String recordedDate1 = st2.format(recordedDate);

            String stSql = "update ScrtSubMHeader set " +
                        "DocSubmissionDate ='" + docsSubmissionDate1 +
                        "' ,DPEffectiveFrom = '" + dpEffectiveDateFrom1 +
                        "', DPEffectiveTo = '" + dpEffectiveDateTo1 + "' " +
                        "\twhere Bank='" + bank + "'  and Branch=  '" + branch +
                        "'  and CustomerISN = " + customerIsn + " and RecordedDate = '" + recordedDate1 +
                        "' and SecurityCode = '" + securityCode + "'";
                        
            st = data.updateRecord(stSql);
            if(st==0)
            {
                throw new EJBException("Problem in Updating the ScrtSubMHeader ");             
            }
        }
        finally
        {
            customerId = "";
            customerIsn = 0;
            securityCode ="";
            docsSubmissionDate = null;
            dpEffectiveDateFrom = null;
            dpEffectiveDateTo = null;
            recordedDate = null;
            verificationFlag = null;
        }
        return st;
    }


    public boolean valScrtSubMHeader(String dpCalculated) throws SQLException, 
                                                                 Exception
    {
        boolean result = true;
        if(dpCalculated.equals("T"))
        {
            throw new EJBException("Drawing power already calculated, cannot delete");
        }
        return result;
    }


    public ArrayList getCustSubSecurityDetails(String bank, String branch, long customerISN,
                                               String securityCode)
        throws SQLException, Exception
    {
                                                    
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        Hashtable h_hashTable = null;
        RowSet rs = null;
        ArrayList al_arrayList = new ArrayList();
        int loopcount = 0;
        try
        {
            String sqlString2 = 
                " select SecurityMainCode,SecuritySubCode, MarginPercent," + 
                "SecurityDescription  from CustSubSecurity where Bank='" +
                bank + "'  and Branch=  '" + branch + "'  and CustomerISN = " +
                customerISN + "  and \tSecurityMainCode = '" + securityCode +
                "'";

            rs = data.getRowSet(sqlString2);
            int flag = 0;
            if(rs.next()) {
                flag = 1;
            } else {
                throw new Exception("No Record found");
            }
            rs.beforeFirst();
            if(flag == 1)
            {
                rs.beforeFirst();
                while(rs.next())
                {
                    h_hashTable = new Hashtable();
                    if(rs.getString("SecuritySubCode")!= null)
                        h_hashTable.put("SecuritySubCode", rs.getString("SecuritySubCode"));
                    if(new Double(rs.getDouble("MarginPercent"))!= null)
                        h_hashTable.put("MarginPercent", new Double(rs.getDouble("MarginPercent")));
                    if(rs.getString("SecurityMainCode")!= null)
                        h_hashTable.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                    if(rs.getString("SecurityDescription")!= null)    
                        h_hashTable.put("SecurityDescription", rs.getString("SecurityDescription"));    

                    al_arrayList.add(loopcount,h_hashTable); 
                }
            }
        }

        catch(Exception e)
        {
             throw new Exception("Entered Security Not Attached With The Customer");
        }

        finally
        {
               rs = null;
        }
        return al_arrayList;
    }

    public ArrayList getCustSubSecurityDetails(long customerISN,
                                               String securityCode)
        throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 
    
        Hashtable h_hashTable = null;
        RowSet rs = null;
        ArrayList al_arrayList = new ArrayList();
        int loopcount = 0;
        try
        {
            String sqlString2 = 
                " select SecurityMainCode,SecuritySubCode, MarginPercent," + 
                "SecurityDescription  from CustSubSecurity where CustomerISN = " +
                customerISN + "  and \tSecurityMainCode = '" + securityCode +
                "'";
            rs = data.getRowSet(sqlString2);
            int flag = 0;
            if(rs.next()) {
                flag = 1;
            } else {
                throw new Exception("No Record found");
            }
            rs.beforeFirst();
            if(flag == 1)
            {
                rs.beforeFirst();
                while(rs.next())
                {
                    h_hashTable = new Hashtable();
                    if(rs.getString("SecuritySubCode")!= null)
                        h_hashTable.put("SecuritySubCode", rs.getString("SecuritySubCode"));
                    if(new Double(rs.getDouble("MarginPercent"))!= null)
                        h_hashTable.put("MarginPercent", new Double(rs.getDouble("MarginPercent")));
                    if(rs.getString("SecurityMainCode")!= null)
                        h_hashTable.put("SecurityMainCode", rs.getString("SecurityMainCode"));
                    if(rs.getString("SecurityDescription")!= null)    
                        h_hashTable.put("SecurityDescription", rs.getString("SecurityDescription"));    
    
                    al_arrayList.add(loopcount,h_hashTable); 
                }
            }
            else
            {
                throw new EJBException("No CustSubSecurityDetails Found");
            }
        }
        finally
        {
               rs = null;
        }
        return al_arrayList;
    }


    public Hashtable getCustomerdetailedLimits(long customerISN, Date recordedDate)
        throws SQLException, Exception
    {
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        Hashtable h_hashTable = new Hashtable();
        SimpleDateFormat st2 = new SimpleDateFormat("dd-MMM-yyyy");
        String recordedDate1 = st2.format(recordedDate);
        RowSet rs = null;
        RowSet rs1 = null;
        try
        {
         
            String sqlString3 = "select * from CustomerSubLimits where CustomerISN =" +
            customerISN;
            rs = data.getRowSet(sqlString3);
            int flag = 0;
            try{
                if(rs.next()){
                    flag = 1;
                }else{
                    throw new Exception("No Record found");
                }
                rs.beforeFirst();
            } catch(Exception e){
                throw new EJBException("'" + "No sub limits found");
            }
        
          
            if(flag == 1){
            rs.beforeFirst();
            rs.next();
 
            if(rs.getString("Bank")!= null)
                h_hashTable.put("Bank", rs.getString("Bank"));
            else
                h_hashTable.put("Bank", "NA");
            if(rs.getString("CustomerId")!= null)
                h_hashTable.put("CustomerId", rs.getString("CustomerId"));
            else
                 h_hashTable.put("CustomerId", "NA");
            if(new Long(rs.getLong("CustomerISN")) != null)
                 h_hashTable.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
            else
                h_hashTable.put("CustomerISN", new Long(0));

            if(rs.getString("LimitCode")!= null)
                 h_hashTable.put("LimitCode", rs.getString("LimitCode"));
            else
                 h_hashTable.put("LimitCode", "NA");
            if(rs.getString("SubLimitCode")!= null)
                h_hashTable.put("SubLimitCode", rs.getString("SubLimitCode"));
            else

                 h_hashTable.put("SubLimitCode", "NA");
                 
            if(new Double(rs.getDouble("SubLimitAmount"))!= null)
                h_hashTable.put("SubLimitAmount", new Double(rs.getDouble("SubLimitAmount")));
            else
                 h_hashTable.put("SubLimitAmount", new Double(0.0));
            if(new Double(rs.getDouble("CurrentLimitAmount"))!= null)
            h_hashTable.put("CurrentLimitAmount", new Double(rs.getDouble("CurrentLimitAmount")));
            else
                 h_hashTable.put("CurrentLimitAmount", new Double(0.0));
            if(new Double(rs.getString("MaxSubLimitAmount"))!=null)
                 h_hashTable.put("MaxSubLimitAmount", new Double(rs.getString("MaxSubLimitAmount")));
            else
                h_hashTable.put("MaxSubLimitAmount", new Double(0.0));
            if(new Double(rs.getString("ActualDP"))!= null)
                h_hashTable.put("ActualDP", new Double(rs.getString("ActualDP")));
            else
                 h_hashTable.put("ActualDP", new Double(0.0));
            if(new Double(rs.getDouble("CalculatedDP"))!= null)
                h_hashTable.put("CalculatedDP", new Double(rs.getDouble("CalculatedDP")));
            else
                 h_hashTable.put("CalculatedDP", new Double(0.0));
            if(new Double(rs.getDouble("CurrentDP"))!= null)
                h_hashTable.put("CurrentDP", new Double(rs.getDouble("CurrentDP")));
            else
                 h_hashTable.put("CurrentDP", new Double(0.0));
            if(rs.getDate("DocSubmissionDate")!= null)
                h_hashTable.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
            else
                h_hashTable.put("DocSubmissionDate", new Date(-1899, -11, -30));
            if(rs.getDate("DPeffectiveFrom")!= null)
                h_hashTable.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
            else
                h_hashTable.put("DPeffectiveFrom", new Date(-1899, -11, -30));
            if(rs.getDate("DPeffectiveTo")!= null)
                h_hashTable.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
            else
                h_hashTable.put("DPeffectiveTo", new Date(-1899, -11, -30));
            if(rs.getString("SecurityCode")!= null)
                h_hashTable.put("SecurityCode", rs.getString("SecurityCode"));
            else
                 h_hashTable.put("SecurityCode", "NA");
            }
            String sqlString5 = "select * from ManualSubMHeader where\tCustomerISN = " +
            customerISN + " and RecordedDate = '" + recordedDate1 + "'";

            rs1 = data.getRowSet(sqlString5);
            int flag1 = 0;
            if(rs1.next()){
                    flag1 = 1;
            }else {
                    throw new Exception("No Record found");
            }
            rs1.beforeFirst();
            if(flag1 == 1){
                rs1.beforeFirst();
                rs1.next();

                if(rs1.getString("DPCalculatedFlag").equals("T")){
                    throw new EJBException("Drawing Power has been calculated for the entered details");
                }
            }else{
                throw new EJBException("ManualSubMHeader details Not Found");
            }
            rs1.beforeFirst();
            rs1.next();
           
            if(rs1.getString("OperatorId")!= null)
                h_hashTable.put("OperatorId", rs1.getString("OperatorId"));
            else
                h_hashTable.put("OperatorId", "NA");
                
            
        }
        finally
        {
            rs =null;
            rs1 =null;
            recordedDate1 = "";
        }
        return h_hashTable;
    }

    public Hashtable getCustomerSubLimitsDetails(long customerISN) throws SQLException, Exception
    {
    
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 
    
        RowSet rs = null;
        Hashtable h_hashTable = new Hashtable();
        try
        {
         
            String sqlString3 = "select * from CustomerSubLimits where CustomerISN =" +
            customerISN;
            rs = data.getRowSet(sqlString3);
            int flag = 0;
            try{
                if(rs.next()){
                    flag = 1;
                }else{
                    throw new Exception("No Record found");
                }
                rs.beforeFirst();
            } catch(Exception e){
                throw new EJBException("'" + "No Customer sub limits found");
            }
          
            if(flag == 1){
                rs.beforeFirst();
                rs.next();
     
                if(rs.getString("Bank")!= null)
                    h_hashTable.put("Bank", rs.getString("Bank"));
                else
                    h_hashTable.put("Bank", "NA");
                if(rs.getString("CustomerId")!= null)
                    h_hashTable.put("CustomerId", rs.getString("CustomerId"));
                else
                     h_hashTable.put("CustomerId", "NA");
                if(new Long(rs.getLong("CustomerISN")) != null)
                     h_hashTable.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
                else
                    h_hashTable.put("CustomerISN", new Long(0));
    
                if(rs.getString("LimitCode")!= null)
                     h_hashTable.put("LimitCode", rs.getString("LimitCode"));
                else
                     h_hashTable.put("LimitCode", "NA");
                if(rs.getString("SubLimitCode")!= null)
                    h_hashTable.put("SubLimitCode", rs.getString("SubLimitCode"));
                else
    
                     h_hashTable.put("SubLimitCode", "NA");
                     
                if(new Double(rs.getDouble("SubLimitAmount"))!= null)
                    h_hashTable.put("SubLimitAmount", new Double(rs.getDouble("SubLimitAmount")));
                else
                     h_hashTable.put("SubLimitAmount", new Double(0.0));
                if(new Double(rs.getDouble("CurrentLimitAmount"))!= null)
                h_hashTable.put("CurrentLimitAmount", new Double(rs.getDouble("CurrentLimitAmount")));
                else
                     h_hashTable.put("CurrentLimitAmount", new Double(0.0));
                if(new Double(rs.getString("MaxSubLimitAmount"))!=null)
                     h_hashTable.put("MaxSubLimitAmount", new Double(rs.getString("MaxSubLimitAmount")));
                else
                    h_hashTable.put("MaxSubLimitAmount", new Double(0.0));
                if(new Double(rs.getString("ActualDP"))!= null)
                    h_hashTable.put("ActualDP", new Double(rs.getString("ActualDP")));
                else
                     h_hashTable.put("ActualDP", new Double(0.0));
                if(new Double(rs.getDouble("CalculatedDP"))!= null)
                    h_hashTable.put("CalculatedDP", new Double(rs.getDouble("CalculatedDP")));
                else
                     h_hashTable.put("CalculatedDP", new Double(0.0));
                if(new Double(rs.getDouble("CurrentDP"))!= null)
                    h_hashTable.put("CurrentDP", new Double(rs.getDouble("CurrentDP")));
                else
                     h_hashTable.put("CurrentDP", new Double(0.0));
                if(rs.getDate("DocSubmissionDate")!= null)
                    h_hashTable.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
                else
                    h_hashTable.put("DocSubmissionDate", new Date(-1899, -11, -30));
                if(rs.getDate("DPeffectiveFrom")!= null)
                    h_hashTable.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
                else
                    h_hashTable.put("DPeffectiveFrom", new Date(-1899, -11, -30));
                if(rs.getDate("DPeffectiveTo")!= null)
                    h_hashTable.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
                else
                    h_hashTable.put("DPeffectiveTo", new Date(-1899, -11, -30));
                if(rs.getString("SecurityCode")!= null)
                    h_hashTable.put("SecurityCode", rs.getString("SecurityCode"));
                else
                     h_hashTable.put("SecurityCode", "NA");
            }
        }
        finally
        {
            rs = null;
        }
        return h_hashTable;
    }

    public RowSet getCustSubLmtsDet(long customerISN) throws  SQLException, Exception {

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");  
        DataCtlr data = dataCtlrHome.create(); 

        RowSet rs = null;
        Hashtable h_hashTable = new Hashtable();
        try{
            try
            {
             
                String sqlString3 = "select * from CustomerSubLimits where CustomerISN =" +
                customerISN;
                rs = data.getRowSet(sqlString3);
                int flag = 0;
                try{
                    if(rs.next()){
                        flag = 1;
                    }else{
                        throw new Exception("No Record found");
                    }
                    rs.beforeFirst();
                    return rs;
                } catch(Exception e){
                    throw new EJBException("'" + "No Customer sub limits found");
                }
             
            }
            catch(Exception e)
            {
                throw new EJBException(e.getMessage());
            }

        }
        finally
        {
            rs =null;
        }
    }

}
