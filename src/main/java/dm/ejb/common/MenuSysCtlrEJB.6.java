package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.ejb.cust.AddModCustIdCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.User;
import dm.persist.trans.UserCurrency;
import dm.persist.trans.UserDenom;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import sun.misc.BASE64Encoder;

public class MenuSysCtlrEJB implements SessionBean
  {
    public static Class cachedClass;
    
    private static String escapeSql(String value)
      {
        return value == null ? null : value.replace("'", "''");
      }
    
    /**
     *Method to add a user 
     */
     public String addNewUserMod(String usercode,String password,String userName,String userShortName,String parentBank,
         String parentBranch,String groupCode,String vault,String teller,String cashier,String multiCurrency,
         String operateOtherBranch,double baseCurrencyLimit,String isDba,String isSuperDba,String actionUser,Date currDate,
         String writeOffEnable,String headCashier,String todayTxnEnable,String isPrmExcEnable,String reverseTxnEnable, String isSpTxn,
         String fromIp, String toIp,String isAlViewSign,String isAlInOpSign,String locale) throws Exception
      {
        SimpleDateFormat format   =  new SimpleDateFormat("dd-MMM-yyyy");
        DataCtlr         ctlr     =  ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
          {
            if (vault.equalsIgnoreCase("Y") )
              {
                RowSet aqryRst = ctlr.getRowSet("select usercode from usermaster where " +
                                                "PARENTBANK='"+escapeSql(parentBank)+"' and PARENTBRANCH='"+escapeSql(parentBranch)+"'" +
                                                " and VAULT='Y'");
                aqryRst.beforeFirst();
                if(aqryRst.next())
                  throw new EJBException("Multiple Vaults cannot be added " + " for Bank:"+parentBank+"and branch=:"+parentBranch);
              }
            
            String isMkrChkr         =  AppParams.getBankParam(parentBank).getUserMakerChecker();            
            String currentDate       =  format.format(currDate);
            getGroupCode(usercode,parentBank);
            RowSet rset   =   ctlr.getRowSet("select baseCurrency from branchparameters where bank='"+
                                             escapeSql(parentBank) +"' and branch='"+escapeSql(parentBranch)+"'");
            rset.beforeFirst();
            if(!rset.next())
              throw new EJBException("Records Not found in BranchParameters"+
                                     " for Bank:"+parentBank+"and branch=:"+parentBranch);
            if(!vault.equalsIgnoreCase("Y"))
              {
                RowSet rs=ctlr.getRowSet("select * from groupmaster where groupcode='"+escapeSql(groupCode)+"'");
                rs.beforeFirst();
                if(!rs.next())
                  throw new EJBException("Groupcode"+groupCode+"does not exist.");
              }
            rset.first();
            String baseCurrencyCode  =  rset.getString(1);
            RowSet bankParamsfileRset  = ctlr.getRowSet("select NOOFPASSWATTEMPTS,PASSWORDVALIDITY"+
                                                        "  from bankparameters where bank='"+escapeSql(parentBank)+"'");
            bankParamsfileRset.first();
            int NumPasswordAttempts  = bankParamsfileRset.getInt("NOOFPASSWATTEMPTS");
            int PasswordExpiryDays   = bankParamsfileRset.getInt("PASSWORDVALIDITY");
            int month                = currDate.getMonth();
            int year                 = currDate.getYear();
            int day                  = currDate.getDate();
            Date pswdExpdate         = new Date(year,month+PasswordExpiryDays,day);
            String actionTime      =  new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
            String actionDateTime  =  currentDate+" "+actionTime;
            String passExpDate     =  format.format(pswdExpdate);
            RowSet rected  =  null;
            if(isMkrChkr != null &&  isMkrChkr.equalsIgnoreCase("Y"))
              {
                rected  = getUserAuthCodes(parentBank,usercode,"N");
                rected.last();
                int count  = rected.getRow();
                User  user                 =  new  User();
                rected.beforeFirst();
                int i=0;
                while(rected.next())
                  {
                    user  =  new User(rected);
                  }
                //Archiving the existing record
                rected.close();
                archiveUser(user);                
              }
            deleteUser(parentBank,usercode);
            
            User user  =  new User();
            user.setUserCode(usercode);                 user.setPassword(password);
            user.setNameLong(userName);                 user.setNameShort(userShortName);
            user.setParentBank(parentBank);             user.setParentBranch(parentBranch);
            user.setGroupCode(groupCode);               user.setActive("A");
            user.setIsSystemLocked(false);              user.setIsVault(vault.equalsIgnoreCase("Y") ?true :false);  
            user.setIsTeller(teller.equalsIgnoreCase("Y") ?true :false);
            user.setIsCashier(cashier.equalsIgnoreCase("Y") ?true :false);
            user.setIsMultiCurrency(multiCurrency.equalsIgnoreCase("Y") ?true :false); 
            user.setIsOprtOtherBranches(operateOtherBranch.equalsIgnoreCase("Y") ?true :false);  
            user.setBaseCurrency(baseCurrencyCode);     user.setBaseCurrencyLimit(baseCurrencyLimit);           
            user.setIsDba(isDba.equalsIgnoreCase("Y") ?true :false);    
            user.setIsSuperDba(isSuperDba.equalsIgnoreCase("Y") ?true :false);  
            if ((isMkrChkr != null) && (isMkrChkr.equalsIgnoreCase("Y")))
              {
                user.setLoggedInStatus("M");
              }
            else
              {
                user.setLoggedInStatus("N"); 
                user.setOfficerId(actionUser);
              }
            user.setActionUser(actionUser);             user.setOperatorId(actionUser);
            user.setActionDate(currDate);               user.setActionTime(DateUtil.getTimestamp(currDate));
            user.setNumPasswordAttempts(NumPasswordAttempts);
            user.setEnabled("E");
            user.setPasswordExpiryDate(pswdExpdate);
            user.setIsHeadCashier(headCashier.equalsIgnoreCase("Y") ?true :false);
            user.setIsSpecialDateTrans(isSpTxn.equalsIgnoreCase("Y") ?true : false);
            user.setFromIp(fromIp);
            user.setToIp(toIp);
            user.setIsAllowViewSign(isAlViewSign.equalsIgnoreCase("Y") ?true : false);
            user.setIsAllowInOpSign(isAlInOpSign.equalsIgnoreCase("Y") ?true : false);
            user.setLocale(locale);
            user.forceUpdate("isAllowInOpSign");
            user.forceUpdate("isAllowViewSign");
            user.forceUpdate("isVault");
            user.forceUpdate("isTeller");
            user.forceUpdate("isCashier");
            user.forceUpdate("isMultiCurrency");
            user.forceUpdate("isOprtOtherBranches");
            user.forceUpdate("isDba");
            user.forceUpdate("isSuperDba");
            user.forceUpdate("isHeadCashier");
            user.forceUpdate("isSystemLocked");
            user.forceUpdate("isSpecialDateTrans");
            
            try
            {
              getDataMgr().insertPO(user);
            } catch(SQLException sqe)
              {
                throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERMASTER"}), sqe);
              }
            //Archiving the newly added record
            archiveUser(user);
            if(isMkrChkr != null && isMkrChkr.equalsIgnoreCase("N"))
              {
                if(writeOffEnable.equalsIgnoreCase("N") && isPrmExcEnable.equalsIgnoreCase("N") && todayTxnEnable.equalsIgnoreCase("N") && reverseTxnEnable.equalsIgnoreCase("N") )
                  {
                    if( (vault.equalsIgnoreCase("Y")) || (teller.equalsIgnoreCase("Y")) ||
                        (cashier.equalsIgnoreCase("Y")) || (headCashier.equalsIgnoreCase("Y")))
                      {
                        int ret  = ctlr.deleteRecord("DELETE FROM USERCURRENCY WHERE USERCODE='"+escapeSql(usercode)+"' AND " +
                                                   "CURRENCYCODE='"+escapeSql(baseCurrencyCode)+"'");
                        UserCurrency userCur = new UserCurrency();
                        userCur.setUserCode(usercode);
                        userCur.setCurrencyCode(baseCurrencyCode);
                        try
                          {                            
                            getDataMgr().insertPO(userCur);
                          } catch(SQLException sqe)
                              {
                                throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERCURRENCY"}), sqe);
                              }
                        
                        getUserDenom(parentBank,usercode,baseCurrencyCode);
                      }
                  }
                RowSet rs = null;
                rs=ctlr.getRowSet("select childentry from menustructure where menucode='"+escapeSql(usercode)+"'");
                if((rs!=null)&& (rs.next()))
                  {
                    rs.beforeFirst();
                    while(rs.next())
                      {
                        int entryNo=rs.getInt(1);
                        int res = ctlr.addNewRecord("insert into usrgrppermissions values('"+escapeSql(parentBank)+"','"+escapeSql(usercode)+"',"+entryNo+",'Y')");
                      }
                  }
              }
          }finally
            {
              ctlr     =  null;
            }
        return "user added successfully";
      }
     
    //To change Password
    public void changePassword(String userCode,String existPassword,String newPassword,Date currentDate) throws Exception
      {
        MessageDigest md5 = null;
        MessageDigest sha = null;
        try {
          md5 = MessageDigest.getInstance("MD5");
          sha = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {e.printStackTrace();}
        md5.update(existPassword.getBytes());      byte raw[] = md5.digest();
        byte[] hash1  = sha.digest(raw);
        String encryptedoldPswd  = (new BASE64Encoder()).encode(hash1);
        md5.update(newPassword.getBytes());      byte raw1[] = md5.digest();
        byte[] hash2  = sha.digest(raw1);
        String encryptednewPswd  = (new BASE64Encoder()).encode(hash2);
        String query ="select PARENTBANK,password from usermaster where usercode='"+escapeSql(userCode)+"'";
        DataCtlr ctlr  = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
          RowSet rset =  ctlr.getRowSet(query);
          rset.first();
          String presentPswd  =  rset.getString("password");       
          String parentBank   =  rset.getString("ParentBank");   
          if(!(presentPswd.equalsIgnoreCase(encryptedoldPswd)))
            throw new Exception("Existing Passsword does not match Old Password entered.Kindly Re-Enter");
          else
            {
              String qry="";
              RowSet rs=ctlr.getRowSet("select notallowedpswd from pswdrestrictions where usercode='"+escapeSql(userCode)+"'");
              RowSet rs1=ctlr.getRowSet("select notallowedpswd from pswdrestrictions where usercode='GLOBAL'");
              rs.beforeFirst();
              rs1.beforeFirst();
              //validation for user level restriction
              while(rs.next()){
                String notallowed=rs.getString("NOTALLOWEDPSWD");
                if(newPassword.equalsIgnoreCase(notallowed))
                  throw new Exception("Entered Password Is Not Allowed For This User");
              }//while
              //validation for global level restriction
              while(rs1.next()){
                String notallowed=rs1.getString("NOTALLOWEDPSWD");
                if(newPassword.equalsIgnoreCase(notallowed))
                  throw new Exception("This Password Is Restricted At Global Level !");
              }
              RowSet rstset1  =  ctlr.getRowSet("select MinCharsInPswd,MinNumsInPswd from " +
                  "bankparameters where bank='"+escapeSql(parentBank)+"'");
              rstset1.first();
              int minchars  =  rstset1.getInt("MinCharsInPswd");
              int minNums   =  rstset1.getInt("MinNumsInPswd");
              int nchar=0;
              int nNums=0;
              char c;
              for(int i=0;i<newPassword.length();i++){
                c=newPassword.charAt(i);
                if(Character.isDigit(c)) nNums++;
                else nchar++;
              }
              if(( minchars > 0 ) && (nchar < minchars))
                throw new Exception("Password should contain a minimum of   "+minchars+" Characters");
              if(( minNums > 0) && (nNums < minNums))
                throw new Exception("Password should contain a minimum of   "+minNums+" Numeral Values");
              SimpleDateFormat sdf  =  new SimpleDateFormat("dd-MMM-yyyy");
              String passwordExpdate  =  sdf.format(currentDate);
              int i=ctlr.updateRecord("update usermaster set password='"+escapeSql(encryptednewPswd)+"',PSWDEXPIRYDATE='"+escapeSql(passwordExpdate)+"' where usercode='"+escapeSql(userCode)+"' and password='"+escapeSql(encryptedoldPswd)+"'");
              if(i==0) throw new Exception("Updation of Password Unsuccessful");
            }
        }finally
          {
            query    =   null;
            ctlr     =   null;
          }
      }//changePassword
    
    //To fetch user codes from usermaster or details from the pswdrestrictions table
    public RowSet getAllUserCode(DHash data) throws Exception
      {
        RowSet rowset = null;
        String query = "";
        try
          {
            DataCtlr ctlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
            String bank   = data.getString("ParentBank");
            if(data.containsKey("usermaster"))
              {
                query="select usercode, nameLong from usermaster where Active = 'A' and EnabledNotenabled='E' and Vault='N' and LoggedInStatus='N' and ParentBank='"+escapeSql(bank)+"'";
              }//end of if
            else if(data.containsKey("passRestriction")){
              query="select usercode,notallowedpswd from pswdrestrictions where bank = '"+escapeSql(bank)+"'";
            }//end of else if
            rowset=ctlr.getRowSet(query);
            try
              {
                if(rowset==null)
                  throw new  Exception(" No Record Found ");
                rowset.beforeFirst();
                return rowset;
              }//end of try
            catch(Exception e)
              {
                throw new Exception("Invaild User");
              }//end  of catch
          }//end of try
        catch(Exception exvp)
          {
            throw new Exception(exvp.getMessage());
          }//end of  catch
        finally{
          rowset=null;
          query=null;}
      }
    
    /**
     * this method is used to add records to or delete records from the pswdrestrictions table.
     */
    
    public void addPassWrdRestriction(DHash userInfo,DHash newValue, DHash oldValue) throws Exception
      {
        RowSet rowSet  =  null;
        DataCtlr ctlr  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String columnDef = null;
        AddModCustIdCtlr audiTrialCreater = ((AddModCustIdCtlrHome)EJBHomeCache.getHome("AddModCustIdCtlr")).create();
        String parentBank=null,userCode=null,notallowedpswd=null;
        
        {
          parentBank=newValue.getString("Bank");
          userCode=newValue.getString("UserCode");
          notallowedpswd=newValue.getString("Password");
        }
        DHash newValue1=new DHash();
            newValue1.putString("value0",parentBank);
            newValue1.putString("value1",userCode);
            newValue1.putString("value2",notallowedpswd);
            DHash oldValues=new DHash();
                oldValues.putString("value0",oldValue.getString("Bank"));
                oldValues.putString("value1",oldValue.getString("UserCode"));
                oldValues.putString("value2",oldValue.getString("Password"));
                DHash columnNames=new DHash();
                    columnNames.putString("value0","bank");
                    columnNames.putString("value1","usercode");
                    columnNames.putString("value2","notallowedpswd");
                    String query="";
                    String typeOfOper="";
                    int value=0;
                    
                    if(newValue.containsKey("add"))
                      {
                        query="insert into pswdrestrictions(bank,usercode, notallowedpswd) values('"+escapeSql(parentBank)+"','"+escapeSql(userCode)+"','"+escapeSql(notallowedpswd)+"')";
                        typeOfOper="add";
                        try{
                          value=ctlr.addNewRecord(query);}
                        catch(Exception e){
                          throw new Exception("Record Already available with this name and password");}
                        
                        try {
                          audiTrialCreater.insertAuditTrial(userInfo,oldValues,newValue1,columnNames);
                        } catch(Exception e)
                          {
                            throw new Exception("Record not added in AuditTrial"+e);
                          }     
                      }//end of if for "add"
                    else if(newValue.containsKey("delete"))
                      {
                        query="delete from pswdrestrictions where bank='"+escapeSql(parentBank)+"' and usercode='"+escapeSql(userCode)+"' and notallowedpswd='"+escapeSql(notallowedpswd)+"'";
                        typeOfOper="delete";
                        try{
                        value=ctlr.deleteRecord(query);}
                        catch(Exception e)
                        {
                          throw new Exception("Record Not Deleted");}
                        try {                          
                          audiTrialCreater.insertAuditTrial(userInfo,newValue1,oldValues,columnNames);
                        } catch(Exception e)
                        {
                          throw new Exception("Record not added in AuditTrial"+e);
                        } 
                      }//end of else if for "delete"
      }
    
    public RowSet getBranchDet(String Bank) throws Exception{
      RowSet rset;
      String query="select branch,BRANCHNAME from branchmaster where bank='"+escapeSql(Bank)+"'";
      DataCtlr ctrlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try{
        rset=ctrlr.getRowSet(query);
        if(!rset.next())
          throw new EJBException("branch not found for bank="+Bank);
      }finally{
        ctrlr = null;
        query = null;
      }
      rset.beforeFirst();
      return rset;
      
    }    
    
    public RowSet getUseropernTrackingRecords(Date date, String userCode) throws Exception
      {
        RowSet rset = null;
        RowSet result = null;
        String query = null;
        String userMasterQuery = null;
        DataCtlr ctlr = null;
        try{
          ctlr =((DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
          int repId = 9384;
          Vector fields = new Vector();
          Vector values = new Vector();
          fields.addElement("Date");
          fields.addElement("string");
          values.addElement(date);
          values.addElement(userCode);                    
          result  = ctlr.getRowSet(repId,fields,values);
          if(result == null || !result.first() )
            {
              throw new Exception("This user is currently not doing any operations");
            }
          else
            {
              return result;
            }
        }
        finally
          {
            rset = null;
            result = null;
            query = null;
            userMasterQuery = null;
            ctlr = null;
            query = null;
          }
      }
    
    //For appln level Permission for each user
    public void insertUsrGrpPrmsTable(String bankCode,java.lang.String tran,int ch) throws Exception
      {
        RowSet rs;
        DataCtlr ctlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String query="select * from usrgrppermissions where usrgrpcode ='"+escapeSql(tran)+"' and entryno ='"+ch+"'";
        String query1="insert into usrgrppermissions values('"+escapeSql(bankCode)+"','"+escapeSql(tran)+"',"+ch+",'Y')";
        String query2="delete from usrgrppermissions where usrgrpcode ='"+escapeSql(tran)+"' and entryno ='"+ch+"'";
        int res=0;
        try{
          rs=ctlr.getRowSet(query);
          rs.last();
          if(rs.getRow() > 0)
            {
              rs.beforeFirst();
              if(rs.next()){
                res=ctlr.deleteRecord(query2);
                if(res>0)
                  res=ctlr.addNewRecord(query1);
                else throw new EJBException("Delete from UsrGrpPrms failed");
                if(res==0) throw new EJBException("Insert into UsrGrpPrms failed");
              }
            }
          else{
            res=ctlr.addNewRecord(query1);
            if(res==0) throw new EJBException("Insert into UsrGrpPrms failed");
            System.out.println("Added record into UsrGrpPrms..........");
          }
        }
        finally{
          query=null;
          query1=null;
          query2=null;
          rs=null;
        }
      }
    
    //For appln level Permission for each user
    public void deleteUsrGrpPrmsTable(String bankCode,java.lang.String tran,int ch) throws Exception
      {
        RowSet rs;
        DataCtlr ctlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String query="select * from usrgrppermissions where usrgrpcode ='"+escapeSql(tran)+"' and entryno ="+ch;
        String query2="delete from usrgrppermissions where bank ='"+escapeSql(bankCode)+"' and usrgrpcode ='"+escapeSql(tran)+"' and entryno ="+ch;
        int res=0;
        try{
          rs=ctlr.getRowSet(query);
          if(rs!=null){
            rs.beforeFirst();
            if(rs.next()){
              res=ctlr.deleteRecord(query2);
              if(res==0) throw new EJBException("Delete from UsrGrpPrms failed");
            }
          }
        }
        finally{
          query=null;
          query2=null;
          rs=null;
        }
      }
    
    public RowSet getUserGrpCode(String userCode)throws Exception{
      DataCtlr ctlr  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      RowSet rowSet = null;
      Vector fields = new Vector();
      Vector values = new Vector();
      try {
        fields.addElement("string");
        values.addElement(userCode);
        rowSet=ctlr.getRowSet(9568,fields,values);
        if(!rowSet.next()){
          throw new Exception("No Record Found !");
        }
      }finally{
        ctlr = null;
        fields = null;
        values = null;
      }
      rowSet.first();
      return rowSet;
    }
    
    public void checkClosingCash(String mProfileComp, String mProfileCurr) throws Exception{
      double closingCashBal = 0;
      RowSet rset;
      String query ="SELECT * FROM USERCURRENCY WHERE USERCODE='"+escapeSql(mProfileComp)+"' AND CURRENCYCODE='"+escapeSql(mProfileCurr)+"'";
      DataCtlr ctrlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      try{
        rset=ctrlr.getRowSet(query);
      }finally{
        ctrlr = null;
        query = null;
      }
      if((rset!=null)&&(rset.first())){
        closingCashBal = rset.getDouble("CLOSINGCASH");
        if(closingCashBal>0){
          throw new Exception("Cash exists with cashier");
        }
      }
      rset = null;
    }
    
    public void getUserDenom(String mProfileBank, String mProfileComp, String mProfileCurr) throws Exception{
      String code = null;
      RowSet rset;
      DataCtlr ctlr  = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
      rset = ctlr.getRowSet("SELECT DENOMINATIONCODE FROM DENOMINATIONS WHERE BANK='"+escapeSql(mProfileBank)+"' AND CURRENCYCODE='"+escapeSql(mProfileCurr)+"' ORDER BY DENOMINATIONCODE");
      
      if((rset==null) || !rset.first()){
        return ;
      }
      
      int i=0;
      rset.beforeFirst();
      String qry="";
      qry = "";
      ctlr.deleteRecord("DELETE FROM USERDENOM WHERE USERCODE='"+escapeSql(mProfileComp)+"' AND CURRENCYCODE='"+escapeSql(mProfileCurr)+"'");
      while(rset.next()){
        code = rset.getString("DENOMINATIONCODE");
        
        UserDenom userDnm = new UserDenom();
        userDnm.setUserCode(mProfileComp);
        userDnm.setCurrencyCode(mProfileCurr);
        userDnm.setDenominationCode(code);
        try
        {
          getDataMgr().insertPO(userDnm);
        } catch(SQLException sqe)
          {
            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"USERDENOM"}), sqe);
          }
      }
    }
    
  }
