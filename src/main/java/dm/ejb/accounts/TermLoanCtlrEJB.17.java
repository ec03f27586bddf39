package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class TermLoanCtlrEJB implements SessionBean
{
  private final String termLoanCode = "TL";
  private final String creditCode   = "C" ;

  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  private CalculateCtlrHome calculateCtlrHome;
  private CalculateCtlr calculateCtlr;
  private MainCtlrHome  mainCtlrHome;
  private MainCtlr      mainCtlr;

  /* Gets Slab Info of a Term Loan Account
   */
  /**
   * Retrieves the slab and interest rows of the account through numbered procedures, falling back to the
   * scheme level rows when the account has none. The retrieved rowset is sent to the <b>calculateSlabInterest</b>
   * method.
   *
   * @param  sentHash contains Bank,Branch,Account,Module, Scheme, Slab amount,Effective date ,Interest Code, Slab Type
   * @throws Exception
   * @return the applicable rate
   */

  public double getSlabInfo(DHash sentHash)
      throws Exception
  {
    String bankCd         = sentHash.getString("strBank");
    String branchCd       = sentHash.getString("strBranch");
    String     moduleCode = sentHash.getString("strModule");
    String     schemeCode = sentHash.getString("strScheme");
    long   accountISN     = sentHash.getLong("lngAccountISN");
    double       slabAmount = sentHash.getDouble("dblSlabAmount");
    java.util.Date       effectDate = sentHash.getDate("dtEffectiveDate");
    String  interestCode  = sentHash.getString("strInterestCode");
    String  tieredorbanded = sentHash.getString("strTieredorBanded");
    String  drorcr         = sentHash.getString("strDrOrCr");
    String  catagory       = sentHash.getString("strCatagory");
    int procNum    = 7062;

    if(sentHash.containsKey("FromTLAcctOpen"))
        procNum    = sentHash.getInt("FromTLAcctOpen");

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    String sdate =  dateFormat.format(effectDate);

    RowSet slabrst= null;
    if(tieredorbanded.equalsIgnoreCase("B"))
    {
     if(drorcr.equalsIgnoreCase("D"))
    {
          procNum = 7055;
          Vector fieldNameV = new Vector();
          Vector fieldValueV = new Vector();

          fieldNameV.add("long");
          fieldValueV.add(String.valueOf(accountISN));
          fieldNameV.add("String");
          fieldValueV.add(interestCode);
          fieldNameV.add("double");
          fieldValueV.add(String.valueOf(slabAmount));
          fieldNameV.add("Date");
          fieldValueV.add(effectDate);
          slabrst = dataCtlr.getRowSet(procNum,fieldNameV,fieldValueV);

          boolean flag = slabrst.next();
          if(! flag)
          {
            procNum = 9178;
             fieldNameV = new Vector();
             fieldValueV = new Vector();

            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("double");
           fieldNameV.add("Date");
            fieldValueV.add(interestCode);
          fieldValueV.add(bankCd);
          fieldValueV.add(branchCd);
          fieldValueV.add(moduleCode);
          fieldValueV.add(schemeCode);
          fieldValueV.add(String.valueOf(slabAmount));
          fieldValueV.add(effectDate);

                  slabrst = dataCtlr.getRowSet(procNum,fieldNameV,fieldValueV);
                  flag = slabrst.next();

                  if(! flag)
                  throw new Exception("Rates Not defined for Module : "+  moduleCode +
                                            "  and scheme :  "+ schemeCode );

          }
    }
  } else
  {
    if(drorcr.equalsIgnoreCase("D"))
    {
        int accountProcNum = 7045;
        Vector fieldNameV = new Vector();
        Vector fieldValueV = new Vector();

        fieldNameV.add("long") ;
        fieldNameV.add("String") ;
        fieldNameV.add("long") ;
        fieldNameV.add("String") ;
        fieldNameV.add("Date") ;
        fieldValueV.add(String.valueOf(accountISN));
        fieldValueV.add(interestCode);
        fieldValueV.add(String.valueOf(accountISN));
        fieldValueV.add(interestCode);
        fieldValueV.add(effectDate);

        slabrst = dataCtlr.getRowSet(accountProcNum,fieldNameV,fieldValueV) ;
        boolean flag = slabrst.next();

        if(! flag)
        {
         fieldNameV = new Vector();
          fieldValueV = new Vector();

        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("String");
        fieldNameV.add("Date");

        fieldValueV.add(interestCode);
        fieldValueV.add(bankCd);
        fieldValueV.add(branchCd);
        fieldValueV.add(moduleCode);
        fieldValueV.add(schemeCode);
        fieldValueV.add(interestCode);
        fieldValueV.add(bankCd);
        fieldValueV.add(branchCd);
        fieldValueV.add(moduleCode);
        fieldValueV.add(schemeCode);
        fieldValueV.add(effectDate);

           // scheme level rates, read by the default or caller supplied procedure
           slabrst = dataCtlr.getRowSet(procNum,fieldNameV,fieldValueV) ;
           flag = slabrst.next();

           if(! flag)
                 throw new Exception("Rates Not defined for Module : "+  moduleCode +
                                            "  and scheme : "+ schemeCode);

        }
    }
  }
return calculateSlabInterest(sentHash,slabrst);

  }

  /**
   * @param <B>sentHash</B> contains Bank,Branch,Account,Module, Scheme, Slab amount,Effective date ,Interest Code, Slab Type
   * @param slabrst is passed to form rate applicable
   * @throws Exception
   * @return dblRateApplicable
   */
   /* This method calculates slab interest and returns the applicable rate
   */
  private double calculateSlabInterest(DHash sentHash,RowSet slabrst) throws Exception

  {

    String    bankCd      = sentHash.getString("strBank");
    String    strBranch   = sentHash.getString("strBranch");
    String    moduleCode  = sentHash.getString("strModule");
    String    schemeCode  = sentHash.getString("strScheme");
    long      accountISN  = sentHash.getLong("lngAccountISN") ;
    java.util.Date      effectDate  = sentHash.getDate("dtEffectiveDate");
    String    interestCode= sentHash.getString("strInterestCode");
    String    tieredorbanded= sentHash.getString("strTieredorBanded");
    String    drOrcr      = sentHash.getString("strDrOrCr");
    double    slabAmount  = sentHash.getDouble("dblSlabAmount");

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    String sdate =  dateFormat.format(effectDate);

    Date sqdate = (Date) effectDate;

    double slabIntAmt    = 0.0 ;
    double dblRateApplicable  = 0.0 ;
    double dblRateApplicable1 =  0.0 ;
    double dblSlabAmount      =  0.0 ;
    int    multipleFactor     =  0 ;
    int    dblNoofDays        =  365 ;
    int    ratesper           =  0 ;
    double   rateapp = 0.0;
    double   differential  =  0.0 ;
    int     valid   = 0 ;
    double prevslabamt = 0.0 ;
    int year =effectDate.getYear();

    try
    {
    slabrst.beforeFirst();
   validatorCtlr.valCheckRowSet(slabrst);
    }
    catch(Exception e)
    {
    throw new EJBException("No slab,Intrest Info Available for the sent Account,Module and Scheme" + e.getMessage());
    }

      String BaseCode = null;
      BaseCode = "";

   if ( tieredorbanded.equalsIgnoreCase("T") )
    {
      slabrst.beforeFirst() ;
      while((slabrst.next()) && (valid == 0))
      {
         prevslabamt = dblSlabAmount ;
          dblSlabAmount = slabrst.getDouble("SlabAmount");
          multipleFactor= slabrst.getInt("MultipleFactor");
          differential  = slabrst.getDouble("Differential");
          ratesper      = slabrst.getInt("RatesPer");
          BaseCode      = slabrst.getString("BaseCode").trim();


            if((BaseCode !=null && !(BaseCode.equals(""))))
            {
                int pocNum  = 7047;
              String dblrate =  slabrst.getString("BaseCode");
              Vector fieldNameV = new Vector();
              Vector fieldValueV = new Vector();

            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("String");
            fieldNameV.add("Date");
            fieldValueV.add(dblrate);
            fieldValueV.add(bankCd);
            fieldValueV.add(dblrate);
            fieldValueV.add(bankCd);
            fieldValueV.add(sqdate);
            RowSet rateType = dataCtlr.getRowSet(pocNum,fieldNameV,fieldValueV);
            try
            {
            validatorCtlr.valCheckRowSet(rateType);
            }
            catch(Exception e)
            {
               throw new EJBException("No Record in BaseIntrestRates Table");
            }
               rateType.beforeFirst();
               rateType.next();
                dblRateApplicable1 = rateType.getDouble(1);
            }

         if( (BaseCode !=null && !(BaseCode.equals(""))) ||  differential > 0 )
         {
          dblRateApplicable = dblRateApplicable1 + differential;

        if (slabAmount - dblSlabAmount > 0)
         {
         slabIntAmt = slabIntAmt + computeSlabInterest(slabAmount,ratesper,dblSlabAmount,differential,multipleFactor,prevslabamt,dblRateApplicable,dblNoofDays);
         }
        else
        {
          if(differential > 0)
          {
            slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)  *dblRateApplicable/(dblNoofDays * 100);
          }
          else
          {
            slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)*  dblRateApplicable/multipleFactor;
          }
          valid  = 1 ;
         }
        }
       else
     {
        if( BaseCode !=null && BaseCode.equals("") )
        {
         if (differential == 0)
         {
           dblRateApplicable = slabrst.getInt("RatesPer");
         }
         else
         {
           dblRateApplicable = differential;
         }

          if (slabAmount - dblSlabAmount > 0)
           {
            slabIntAmt = slabIntAmt + computeSlabInterest(slabAmount,ratesper,dblSlabAmount,differential,multipleFactor,prevslabamt,dblRateApplicable,dblNoofDays);
           }
          else
           {
           if (differential > 0)
           {
              slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)*  dblRateApplicable/(dblNoofDays * 100);
           }
          else
          {
           slabIntAmt = slabIntAmt + (slabAmount - prevslabamt)*  dblRateApplicable/multipleFactor;
          }
           valid  = 1 ;
           }
        }
    }
    }
    }
      if ( tieredorbanded.equalsIgnoreCase("B") )
    {
       slabrst.beforeFirst() ;
      slabrst.next();
        differential  = slabrst.getDouble("Differential");
        dblSlabAmount = slabrst.getDouble("SlabAmount");
         multipleFactor= slabrst.getInt("MultipleFactor");
         BaseCode = slabrst.getString("BaseCode").trim();


      if((BaseCode !=null && !(BaseCode.equals(""))))
            {
                int pocNum  = 7047;
              String dblrate =  slabrst.getString("BaseCode");

              Vector fieldNameV = new Vector();
          Vector fieldValueV = new Vector();

           fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("String");
           fieldNameV.add("Date");

           fieldValueV.add(dblrate);
           fieldValueV.add(bankCd);
           fieldValueV.add(dblrate);
           fieldValueV.add(bankCd);
           fieldValueV.add(sqdate);
              RowSet rateType = dataCtlr.getRowSet(pocNum,fieldNameV,fieldValueV);

        try
            {
            validatorCtlr.valCheckRowSet(rateType);
            }
            catch(Exception e)
            {
               throw new EJBException("No Record in BaseIntrestRates Table");
            }
               rateType.beforeFirst();
               rateType.next();
                dblRateApplicable1 = rateType.getDouble(1);
            }
         if (differential > 0)
        {
        dblRateApplicable = dblRateApplicable1 + differential;
         slabIntAmt = slabIntAmt + dblRateApplicable * (slabAmount / (dblNoofDays * 100));
        }
        else
        {

            dblRateApplicable = slabrst.getDouble("RATESPER");
            slabIntAmt = slabIntAmt + dblRateApplicable * (slabAmount / multipleFactor);
        }
 System.out.println("dblRateApplicable =============> "+dblRateApplicable);
     }   // End of       if( tieredorbanded.equalsIgnoreCase("B") )
 return dblRateApplicable ;

 }    // END OF calculateSlabInterest

  private double  computeSlabInterest(double  Slabamount,double ratesper,double slabamt,double differential,int multiplefactor,double prevslabamt,double rateapp,int noofdays)
  throws Exception
  {
  //business logic for slab intrest or banded intrest.

  double slabIntAmt = 0.0 ;

  if(differential > 0)
  {
   slabIntAmt =   ( slabamt - prevslabamt)*rateapp/(noofdays * 100);
  }
   else
  {
  slabIntAmt =   (slabamt - prevslabamt)/multiplefactor *rateapp;
 }
  return slabIntAmt ;
 }

public RowSet getEMIDetails(Hashtable param) throws Exception
{
      String modeofpayment=(String)param.get("strModeofPayment");
      String calType=(String)param.get("strCalculationType");
      double loanAmount=((Double)param.get("dblLoanAmount")).doubleValue();
      double ratetoint=((Double)param.get("dblRateOfInterest")).doubleValue();
      long installmentno=((Long)param.get("lngNoOfInstallments")).longValue();

  Vector fieldNameV=new Vector();
  Vector fieldValueV=new Vector();
  fieldNameV.add("double");
  fieldNameV.add("long");
  fieldNameV.add("String");
  fieldNameV.add("double");
  fieldNameV.add("String");
  fieldValueV.add(String.valueOf(loanAmount));
  fieldValueV.add(String.valueOf(installmentno));
  fieldValueV.add(modeofpayment);
  fieldValueV.add(String.valueOf(ratetoint));
  fieldValueV.add(calType);
  mainCtlr.callProcedure(9169,fieldNameV,fieldValueV);
  String  query="select * from repymtschedule";

  return dataCtlr.getRowSet(query);
}
  /*this method returns the distinct values of a column at run time.
   * when blnFlag is not set they are joined with the descriptions of a second table*/
public RowSet getDisplayCol(DHash sentHash) throws Exception
  {

    String  endrow = sentHash.getString("strEndRow");
    String  startrow = sentHash.getString("strStartRow");
    String tablename = sentHash.getString("strTableName");
    String colname = sentHash.getString("strColName");
    String table2 = "" ;
    boolean flag = sentHash.getBoolean("blnFlag");
    table2 = "";

    String query1 = "";

    if(flag)
       query1 = "SELECT A.* FROM ( SELECT DISTINCT " + colname +" FROM " + tablename + " " + ")A";
    else
    {
       String tableName1 = sentHash.getString("strSecTableName") ;
       query1 = "SELECT a.*, b.description FROM ( SELECT DISTINCT " + colname +" FROM " + tablename + " )a," + tableName1 + " b WHERE a." + colname +" =b."+colname ;
    }

    Object dtmgr=null;
   try
   {
     System.out.println("QUERY IS == > " +query1);
     int startRow  = ((Integer.valueOf(startrow)).intValue());
     int endRow  = ((Integer.valueOf(endrow)).intValue());
     return getDataMgr().getRowsInRange(query1,startRow,endRow) ;
    }
   catch(Exception e)
   {
    throw new Exception("No Record Found In "+ tablename);
   }
  }


  public RowSet getDisplayCol(String searchVal, int startRow, int endRow) throws Exception
  {
    String query1 ="";
    // quotes are doubled so the value stays inside the literal
    String searchEsc = searchVal == null ? null : searchVal.replace("'", "''");
    query1 = "SELECT * FROM (SELECT a.*,ROWNUM rum FROM"+
             "(select dispcolname from colmsforsecurity where dispcolname like '%"+searchEsc+"%') a WHERE rownum<="+endRow+") where rum>=" +startRow+" ";
    Object dtmgr=null;
    RowSet rs;

    try
    {
      rs =dataCtlr.getRowSet(query1) ;
    }
    catch(Exception e)
    {
      throw new Exception("No record found for given search criterion");
    }

    if(!rs.next())
      throw new Exception("No record found for given search criterion");

    return rs ;
  }


  public void addDisplayCol(DHash sentHash) throws Exception
  {
  Vector valueVector =new Vector();
  Vector fieldNameVector =new Vector();

  int pocNum  = 0;

  try
  {
     if(sentHash.getString("addmod").equalsIgnoreCase("add"))
       {
        validateColumnName(sentHash.getString("strColname"));
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");
        fieldNameVector.addElement("String");

        valueVector.addElement(sentHash.getString("strColname")) ;
        valueVector.addElement(sentHash.getString("strDataType"));
        valueVector.addElement(sentHash.getString("strColSize"));
        valueVector.addElement(sentHash.getString("strAllwBlank"));
        valueVector.addElement(sentHash.getString("strDepCol"));
        valueVector.addElement("");
        valueVector.addElement(sentHash.getString("strApplFor"));

        int isUpdated  = dataCtlr.addNewRecord(9245,fieldNameVector,valueVector);
        if(isUpdated ==0)
        throw new Exception("Failed To Insert Record In Columns For Security");
       }
       else
       {
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");
              fieldNameVector.addElement("String");

          valueVector.addElement(sentHash.getString("strDataType"));
          valueVector.addElement(sentHash.getString("strColSize"));
          valueVector.addElement(sentHash.getString("strAllwBlank"));
          valueVector.addElement(sentHash.getString("strDepCol"));
          valueVector.addElement(sentHash.getString("strApplFor"));
          valueVector.addElement(sentHash.getString("strColname"));

        int isUpdated  = dataCtlr.updateRecord(9246,fieldNameVector,valueVector);
          if(isUpdated == 0)
                throw new Exception("Failed To Update Record In Columns For Security");
       }
  }    // End Of Try
  catch(Exception e)
  {
    throw new Exception(e.getMessage());
      }
  }

   private void validateColumnName(String colname) throws Exception
  {
  System.out.println(" Validation Display Column Name") ;
  Vector fieldNameVector =new Vector();
  Vector valueVector =new Vector();

  try
  {
         fieldNameVector.addElement("String") ;
         valueVector.addElement(colname);
         RowSet rs= dataCtlr.getRowSet(9280,fieldNameVector,valueVector);
         rs.beforeFirst();
         if(rs.next())
             throw new Exception("Entered Column Name Already Exists");
  }
  catch(Exception e)
  {
     throw new Exception(e.getMessage());
  }
}

 public void addMisLink(DHash inputhash)throws Exception
 {
    if(inputhash.containsKey("blFlag1"))
   {
    boolean data = inputhash.getBoolean("blFlag1");
    System.out.println("inside method"+data);

      if(!data)
        deleteMisLink(inputhash.getString("strBank"), inputhash.getString("strMisCode"));
    Vector fieldNameVector =new Vector();
    Vector valueVector =new Vector();
    int pocNum  = 0;
    validateMisCode(inputhash.getString("strBank"),inputhash.getString("strMisCode"),inputhash.getString("strMisSubCd"),inputhash.getString("addmod"));
    try
    {
       if(inputhash.getString("addmod").equalsIgnoreCase("add"))
       {
          pocNum = 9250;
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");

             valueVector.addElement(inputhash.getString("strBank")) ;
             valueVector.addElement(inputhash.getString("strMisCode"));
             valueVector.addElement(inputhash.getString("strMisSubCd"));
             valueVector.addElement(inputhash.getString("strSecCd"));
             int isUpdated  = dataCtlr.addNewRecord(pocNum,fieldNameVector,valueVector);
             if(isUpdated ==0)
                throw new Exception("Failed To Insert Record In MIS Security Link");
       }
       else
       {
             pocNum = 9251;
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");
             fieldNameVector.addElement("String");

             valueVector.addElement(inputhash.getString("strMisSubCd")) ;
             valueVector.addElement(inputhash.getString("strSecCd"));
             valueVector.addElement(inputhash.getString("strBank"));
             valueVector.addElement(inputhash.getString("strMisCode"));
             int isUpdated  = dataCtlr.updateRecord(pocNum,fieldNameVector,valueVector);
             if(isUpdated ==0)
                throw new Exception("Failed To Update Record In MIS Security Link ");
       }
    } // End OF Try
  catch(Exception e)
  {
    throw new Exception(e.getMessage());
  }
 }
 else if (inputhash.getString("addmod").equalsIgnoreCase("del"))
  deleteMisLink(inputhash.getString("strBank"), inputhash.getString("strMisCode"));

 }
   private void deleteMisLink(String bankcode,String miscode)throws Exception
 {
   int pocNum =9351;
    Vector fieldNameV = new Vector();
    fieldNameV.addElement("String");
    fieldNameV.addElement("String");
    Vector fieldValueV = new Vector();
    fieldValueV.addElement(bankcode);
    fieldValueV.addElement(miscode);
    int valid = dataCtlr.deleteRecord(pocNum,fieldNameV,fieldValueV);
    if(valid == 0)
     throw new Exception ("Failed to delete record") ;
 }


  public DHash schVal(String bankCd,String branchCd,String moduleCd, String schemecode) throws Exception
  {
    String moddesc =null;
    String schdesc = null;
    String prodctCd = "";
    String moduletype = "";
    String query = "";
    System.out.println(" Validation Module ") ;
    RowSet rs1 = mainCtlr.getModuleInformation(moduleCd,bankCd);

    System.out.println(" Validation Scheme" ) ;
   RowSet rss1 = mainCtlr.getSchemeInformation(bankCd,branchCd,moduleCd,schemecode);
    rs1.beforeFirst();
   rss1.beforeFirst();

  DHash dh = new DHash();
  rs1.next();
  dh.putString("moddesc",rs1.getString("DESCRIPTION"));
  moduletype = rs1.getString("PRODUCTTYPE");

 rss1.next();
dh.putString("schdesc",rss1.getString("Name"));;
   return dh;
  }

  public void validateEntry(String bankcode, String branch,String mdlcode,String schcode,String seccode) throws Exception
  {

  RowSet rss1 = null, rss2 = null ;
  String query = "" ;
  String query1 ="";
  // quotes are doubled so the values stay inside the literals
  String bankEsc = bankcode == null ? null : bankcode.replace("'", "''");
  String branchEsc = branch == null ? null : branch.replace("'", "''");
  String mdlEsc = mdlcode == null ? null : mdlcode.replace("'", "''");
  String schEsc = schcode == null ? null : schcode.replace("'", "''");
  String secEsc = seccode == null ? null : seccode.replace("'", "''");
        query1 = "select SecurityCode from SecurityCodes where bank='"+bankEsc+"' and securitycode='"+secEsc+"' ";
   try
    {
        rss1=dataCtlr.getRowSet(query1);
        rss1.beforeFirst();
    }
    catch(Exception e)
    {
    } ;

     boolean flag = rss1.next() ;
  if(!(flag))
    throw new Exception("No such Security Code Exist.Please enter valid security code");

       query = "select SecurityCode from SchemeSecurityLnk where bank='"+bankEsc+"' and branch='"+branchEsc+"' and module='"+mdlEsc+"' and scheme='"+schEsc+"' ";
      int valid =0;
          try
          {
           rss2 =  dataCtlr.getRowSet(query);
           rss2.beforeFirst();

          }
          catch(Exception e)
          {  } ;

         boolean flag1 = rss2.next();

    if (flag1)
    {
    // the cursor already stands on the first row
    do
    {
     if(seccode.equalsIgnoreCase(rss2.getString("SecurityCode")))

     throw new Exception("Record Already Exist For Entered Data");
    }
    while(rss2.next());
   }


    }
    public void addSchLink(ArrayList schSecLnk, DHash addMod) throws Exception
   {
       DHash dh  = new DHash();
       int i,valid = 0 ;
       int count = schSecLnk.size();
       String query ="";
       Vector fieldNameV = new Vector();
        Vector fieldValueV = new Vector();

        fieldNameV.addElement("String");
        fieldValueV.addElement(addMod.getString("bank"));
        fieldNameV.addElement("String");
        fieldValueV.addElement(addMod.getString("branch"));
        String action = addMod.getString("action");
        if (action.equalsIgnoreCase("add"))
        {
         fieldNameV.clear();
        fieldValueV.clear();

          for(i =0;i<count;i++)
            {
          fieldNameV.clear();
          fieldValueV.clear();

          dh = (DHash)schSecLnk.get(i);

                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("bank"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("branch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("mdl"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("sch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("seccode"));
                try
                {
                  int  x = dataCtlr.addNewRecord(9252,fieldNameV,fieldValueV);
                }
                catch(Exception e)
                {
                  throw new Exception("Failed To Insert Record In Scheme Security Link");
                }
             }
        }
      else if(action.equalsIgnoreCase("modify"))
     {
       fieldNameV.clear();
       fieldValueV.clear();
       String module = addMod.getString("module");
       Vector fieldV_ = new Vector();
       Vector fieldVal_ = new Vector();
       fieldV_.addElement("String");
       fieldVal_.addElement(module);
       int x = dataCtlr.deleteRecord(9253,fieldV_ ,fieldVal_);

        for(i =0;i<count;i++)
             {
          fieldNameV.clear();
          fieldValueV.clear();

          dh = (DHash)schSecLnk.get(i);

                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("bank"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(addMod.getString("branch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("mdl"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("sch"));
                fieldNameV.addElement("String");
                fieldValueV.addElement(dh.getString("seccode"));
                try
                {
                 x = dataCtlr.addNewRecord(9252,fieldNameV,fieldValueV);
                }
                catch(Exception e)
                {
                throw new Exception("Failed To Update  Record In Scheme Security Link");
                }
             }

     }
     else if(action.equalsIgnoreCase("delete"))
     {
       fieldNameV.clear();
       fieldValueV.clear();
       String module = addMod.getString("module");
       Vector fieldV1 = new Vector();
       Vector fieldVal1 = new Vector();
       fieldV1.addElement("String");
       fieldVal1.addElement(module);
       int y = dataCtlr.deleteRecord(9253,fieldV1 ,fieldVal1);
          if(schSecLnk.size() ==0)
       {
       }
       else
       {
         for(i =0;i<count;i++)
           {
            fieldNameV.clear();
            fieldValueV.clear();

            dh = (DHash)schSecLnk.get(i);

                 fieldNameV.addElement("String");
                 fieldValueV.addElement(addMod.getString("bank"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(addMod.getString("branch"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(dh.getString("mdl"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(dh.getString("sch"));
                 fieldNameV.addElement("String");
                 fieldValueV.addElement(dh.getString("seccode"));
                 try
                 {
                 y = dataCtlr.addNewRecord(9252,fieldNameV,fieldValueV);
                 }
                 catch(Exception e)
                 {
                 throw new Exception("Failed To Delete Record In Scheme Security Link");
                 }
           }
      }

     }
   }

  public RowSet getSchSec(String bank,String branch,String module)throws Exception
  {
  RowSet rss = null;
  Vector fieldNameV = new Vector();
  Vector fieldValueV = new Vector();
        fieldNameV.addElement("String");
        fieldNameV.addElement("String");
        fieldNameV.addElement("String");
        fieldValueV.addElement(bank);
        fieldValueV.addElement(branch);
        fieldValueV.addElement(module);
        rss = dataCtlr.getRowSet(9352, fieldNameV,fieldValueV);
        return rss ;
  }

}
