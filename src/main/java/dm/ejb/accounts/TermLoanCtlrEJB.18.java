package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for term-loan security setup. Every database call goes through dataCtlr with a
 * query id, a vector of parameter type names and a vector of values; the two vectors must stay the
 * same length and in the same order.
 */
public class TermLoanCtlrEJB implements SessionBean
{
   private  MainCtlrHome    mainCtlrHome;

   // constants used in this class
   private final String termLoanCode = "TL";
   private final String creditCode = "C";
   private final String entryTypeCode = "E";

   private DataCtlr dataCtlr;

     /**
      * Runs up to three checks in turn, and any failure ends the method with that check's message.
      * A null action fails before any check runs.
      */
     private void validateMisCode(String bank,String branch,String misSubCode,String action)throws Exception
     {
         System.out.println(" Validation MIS Code");
         Vector vecPara = new Vector();
         Vector vecVal = new Vector();
	  int    iSize=0;
                if(action.equalsIgnoreCase("add"))
                {
                  try
                    {
                     System.out.println(" Validation MIS Code 222");

                     vecPara.addElement("String");
                     vecPara.addElement("String");

                     vecVal.addElement(bank);
                     vecVal.addElement(branch);

                     // A row here means the code is already taken, so this check applies only when
                     // adding. The catch below passes that message on unchanged.
                     if(dataCtlr.getRowSet(9255,vecPara,vecVal).next())
                        throw new Exception("Entered MISCode Already Exists");
                   }catch(Exception ex)
                      {
                          throw new Exception(ex.getMessage());
                       }
                }
      // The vectors are reused for the next query, so they are cleared first to stop earlier
      // parameters carrying over.
      vecPara.clear();
      vecVal.clear();
       try
         {
           System.out.println(" Validation MIS Code 111");

           vecPara.addElement("String");
           vecPara.addElement("String");

           vecVal.addElement(bank);
           vecVal.addElement(branch);

           // Only an exception from this call counts as invalid; the rows it returns are not
           // examined.
           dataCtlr.getRowSet(9254,vecPara,vecVal);

          }catch(Exception _exception)
           {throw new Exception("Invalid MIS Code.Please Enter Valid MIS Code");}
    vecPara.clear();
    vecVal.clear();
      try
      {
          // A blank sub-code skips the check. A null sub-code throws inside the try, so it is
          // reported as an invalid sub-code.
          if(!misSubCode.trim().equals(""))
          {
            System.out.println(" Validation MIS Code 2222");

            vecPara.addElement("String");
            vecPara.addElement("String");
            vecPara.addElement("String");

            vecVal.addElement(bank);
            vecVal.addElement(branch);
            vecVal.addElement(misSubCode);

            dataCtlr.getRowSet(181,vecPara,vecVal);
          }
       }catch(Exception ex)
         {throw new Exception("Invalid MISSubCode.Please Enter Valid Code");}
     }

     /**
      * Replaces the scheme's display rows: everything for strScheme is deleted first, then one row
      * is added per DHash. An empty list leaves nothing behind but the delete.
      */
     public void insertTypSec(ArrayList alDisp,String strScheme)throws Exception
     {
       try
         {
           DHash dhVal = new DHash();
           int iSize = alDisp.size();
           Vector vecPara = new Vector();
           Vector vecVal = new Vector();
           Vector vecDeletePara = new Vector();
           Vector vecDeleteVal = new Vector();

           vecDeletePara.addElement("String");
           vecDeleteVal.addElement(strScheme);

           dataCtlr.deleteRecord(9248,vecDeletePara,vecDeleteVal);
           for(int i=0; i<iSize; i++)
           {
            dhVal = (DHash)alDisp.get(i);
            vecPara.clear();
            vecVal.clear();
            vecDeletePara.clear();
            vecDeleteVal.clear();


            // Each inserted row carries only typofsec and dispcolname, in that order.
            vecPara.addElement("String");
            vecVal.addElement(dhVal.getString("typofsec"));

            vecPara.addElement("String");
            vecVal.addElement(dhVal.getString("dispcolname"));

                try
                {
                   dataCtlr.addNewRecord(9247,vecPara,vecVal);
                  }catch(Exception ex)
                     {
                         // Any insert failure is reported as " Failure ", and the loop stops at
                         // that entry.
                         throw new Exception(" Failure ");
                     }
            }

       } catch(Exception e)
       {
         throw new Exception(e.getMessage());
       }
    }

     /**
      * Only checks for dependent rows and throws if any exist; nothing is deleted here. With flag
      * "yes" the check covers the type and column, otherwise the whole type. A null flag throws
      * before any check.
      */
     public void deleteTypSecVal(DHash dhis)throws Exception
     {
            if(dhis.getString("flag").equalsIgnoreCase("yes"))
            {
                try
                {
                  Vector vecPara = new Vector();
                  Vector vecVal = new Vector();
                  vecPara.addElement("String");
                  vecPara.addElement("String");
                  vecPara.addElement("String");
                  vecPara.addElement("String");

                  vecVal.addElement(dhis.getString("Bank"));
                  vecVal.addElement(dhis.getString("Branch"));
                  vecVal.addElement(dhis.getString("strType"));
                  vecVal.addElement(dhis.getString("strColName"));

                  if(dataCtlr.getRowSet(9258,vecPara,vecVal).next())
                       throw new Exception("Record Exists  In ACSecurityDtl Table Can't Delete.");

               }catch(Exception ex)
                    {
                       throw new Exception(ex.getMessage());
                    }
            }else
                {
                  Vector vecPara = new Vector();
                  Vector vecVal = new Vector();
                  try
                  {
                    vecPara.addElement("String");
                    vecPara.addElement("String");
                    vecPara.addElement("String");

                    vecVal.addElement(dhis.getString("Bank"));
                    vecVal.addElement(dhis.getString("Branch"));
                    vecVal.addElement(dhis.getString("strType"));

                    if(dataCtlr.getRowSet(9249,vecPara,vecVal).next())
                       throw new Exception("Type Of Security Exists  In ACSecurityDtl  Table Can't Delete.");

                  }catch(Exception ex)
                    {
                         throw new Exception(ex.getMessage());
                   }
            }
       }

      /**
       * Throws if the column name has no row in query 9280; returns nothing otherwise.
       */
      public void insertVal(String ColName)throws Exception
      {
        RowSet rs = null;

        Vector vecPara = new Vector();
        Vector vecVal = new Vector();

        vecPara.addElement("String");
        vecVal.addElement(ColName);

        rs = dataCtlr.getRowSet(9280,vecPara,vecVal);

        // Rewinds the cursor so next() tests the first row.
        rs.beforeFirst();
        if(!rs.next())
           throw new Exception("The Column Name Doesn't Exist In Master Table  For Display Columns.");
      }

	public  RowSet showSchSecLnk(String scheme, String secCod)throws Exception
	{
          RowSet rs = null;

          Vector vecPara = new Vector();
          Vector vecVal = new Vector();
          vecPara.addElement("String");
          vecPara.addElement("String");

          vecVal.addElement(scheme);
          vecVal.addElement(secCod);

          try
          {
           return dataCtlr.getRowSet(9259,vecPara,vecVal);
              }catch(Exception _exception)
                 {
                   throw new Exception(_exception.getMessage());
                 }
     }

     /**
      * Replaces the links for strSec. The delete sits outside the try, so its failure reaches the
      * caller.
      */
     public void insertSecTypLink(ArrayList alst,String strSec)throws Exception
     {
        DHash dhVal = new DHash();
        int iSize = alst.size();

        Vector vecPara = new Vector();
        Vector vecVal = new Vector();
        Vector vecDelPara = new Vector();
        Vector vecDelVal = new Vector();

        vecDelPara.addElement("String");
        vecDelVal.addElement(strSec);

        dataCtlr.deleteRecord(9261,vecDelPara,vecDelVal);
        try
        {
            for(int i=0;i<iSize;i++)
            {
               dhVal = (DHash)alst.get(i);
               vecPara.clear();
               vecVal.clear();
               vecDelPara.clear();
               vecDelVal.clear();

                 vecPara.addElement("String");
                 vecVal.addElement(dhVal.getString("seccode"));

                 vecPara.addElement("String");
                 vecVal.addElement(dhVal.getString("typofsec"));

                 vecPara.addElement("String");
                 vecVal.addElement(dhVal.getString("alwnull"));

                 try
                 {
                     dataCtlr.addNewRecord(9260,vecPara,vecVal);
                 }catch(Exception e)
                   {
                      // This exception is caught by the outer catch and only printed. The method
                      // then returns normally, and entries after the failing one are not inserted.
                      throw new Exception(" Fail To Insert Record  ");
                   }
             }

           } catch(Exception e)
          {
           System.out.println("@@@@@@@@@@@@===>"+e.getMessage());
          }
     }



     /**
      * With flag true, checks that colValue is a known type of security. With flag false, checks
      * that it is a known security code and returns its description.
      */
     public DHash  insertSTLnkVal(String colValue,boolean flag)throws Exception
     {
        RowSet rs = null;
        Vector vecPara = new Vector();
        Vector vecVal = new Vector();
        DHash dhDesc = new DHash();

         if(flag)
         {
          try
          { vecPara.clear();
            vecVal.clear();

            vecPara.addElement("String");
            vecVal.addElement(colValue);
           System.out.println("after next0");
            rs = dataCtlr.getRowSet(9279,vecPara,vecVal);
			rs.beforeFirst();
            System.out.println("after next1");
            if(!rs.next())
              throw new Exception("Entered Type Of Security Doesn't Exist In Type Of Security Table.");

               // The key here is "Desc" with an empty value, while the other branch stores "desc";
               // callers must read the key that matches the flag.
               dhDesc.putString("Desc","");

          }catch(Exception ex)
             {
                 System.out.println("###typofsec######@@@@@@@@@@@@@@==>"+ex.getMessage());
                 throw ex;
             }
         }else
          {
                try
                {
                  vecPara.clear();
                  vecVal.clear();

                  vecPara.addElement("String");
                  vecVal.addElement(colValue);
	              rs = dataCtlr.getRowSet(2173,vecPara,vecVal);
					rs.beforeFirst();
                  System.out.println("after next2");

                  if(!rs.next())
                    throw new Exception("Entered  Security Code  Doesn't Exist In Security Codes Table.");

                  // Moves back to the first row so the description comes from it.
                  rs.first();
                  System.out.println("after next3");

                  dhDesc.putString("desc",rs.getString("description"));
                  System.out.println("after next4");
                 }catch(Exception ex)
               {
                System.out.println("###seccode######@@@@@@@@@@@@@@==>"+ex.getMessage());
                throw ex;
             }

          }
		  return dhDesc;
    }
    // get the security codes defined for a scheme
    public RowSet getSecurity(String strBank,String strBranch,String strModule,String strScheme)throws Exception
    {
           RowSet rs  = null;
           DHash dhVal = new DHash();
           Vector vecPara = new Vector();
           Vector vecVal =  new Vector();
           vecPara.addElement("String");
           vecVal.addElement(strBank);
           vecPara.addElement("String");
           vecVal.addElement(strBranch);
           vecPara.addElement("String");
           vecVal.addElement(strModule);
           vecPara.addElement("String");
           vecVal.addElement(strScheme);
           System.out.println(" dataRemote ==="+dataCtlr);
           try
           {
        	   rs = dataCtlr.getRowSet(9263,vecPara,vecVal);
        	   // The first next() only tests that a row exists, and the catch gives every failure
        	   // the same message.
        	   if(!rs.next())
        	   {
        		   throw new Exception("No Security Code Defined For Given Scheme");

        	   }
        	   // The returned RowSet is left positioned on the first row, not before it.
        	   rs.beforeFirst();
        	   rs.next();
        	   System.out.println(" records found !!!!!!!!!!!!"+rs.getString("SecurityCode"));

           }catch(Exception ex)
           {
        	   throw new Exception("No Security Code Defined For Given Scheme");
           }


           System.out.println(" after excuting qry 9263");
          	return rs;
    }

    // get the column details and build one DHash per type of security of the scheme
    public ArrayList getColumns(String scheme)throws Exception
    {
          Vector vecPara = new Vector();
          Vector vecVal =  new Vector();
          DHash dhData = new DHash();
          DHash dhTyp = new DHash();

          ArrayList alHash = new ArrayList();
          RowSet rscol = null;
          RowSet rs=null;
          RowSet rsnew = null;
          int iCnt = 0;

           vecPara.addElement("String");
           vecVal.addElement(scheme);
           try
           {
        	  System.out.println(" inside try for excution of 9264");
        	  rs = dataCtlr.getRowSet(9264,vecPara,vecVal);
           }catch(Exception ex)
           {
        	   throw new Exception("No Security Code Defined For Given Scheme");
           }

           System.out.println(" after execution of 9264");
          	rs.beforeFirst();
            while(rs.next())
          	{
             	// The outer query has already run, so its parameters can be replaced with the type
             	// of security.
             	vecVal.clear();
             	vecPara.clear();

                 System.out.println(" Type of Security ====>"+rs.getString("TypeOfSecurity"));

               	vecPara.addElement("String");
              	vecVal.addElement(rs.getString("TypeOfSecurity"));
              	  try
              	  {
              	    rscol = dataCtlr.getRowSet(9265,vecPara,vecVal);
              	  }catch(Exception ex)
                  {
                 	throw new Exception("No Security Code Defined For Given Scheme");
              	  }
     		 	int iCol = 0;
     		 	dhTyp = new DHash();
     		 	rscol.beforeFirst();
     		 	while(rscol.next())
     		     	{
     		     	    vecVal.clear();
     		    	 	vecPara.clear();

     		       	    System.out.println(" Column name ==>"+rscol.getString("Dispcolname"));

     		       	    vecPara.addElement("String");
     		        	vecVal.addElement(rscol.getString("Dispcolname"));
     		        	rsnew = null;

     		       	    try
     		       	    {
                                rsnew = dataCtlr.getRowSet(9266,vecPara,vecVal);
     		       	    }catch(Exception ex)
     		       	    {
     		       	      throw new Exception("No Security Code Defined For Given Scheme");
     		       	    }
				// Keys are numbered in the order the columns come back from query 9265.
				dhTyp.put(("rs")+String.valueOf(iCol),rsnew);
				dhTyp.putString(("Colval")+String.valueOf(iCol),"");
                                dhTyp.putString("Typeofsecurity",rs.getString("TypeOfSecurity"));
				iCol++;

                                System.out.println(" dhash size af adding column==>"+dhTyp.size());
            }

               System.out.println(" ########### adding column details dhash to arraylist ##############");
               alHash.add(dhTyp);
           }
           System.out.println("  got dhash ====000000000000========\n"+alHash );
           return alHash;
    }//end of getcolumns

   //**************************** Insert the account's security values and update its drawing power *********************************
      public void insertAccSec(DHash dhCd,ArrayList alstval,ArrayList alstOth)throws Exception
     {
           System.out.println("IN INSERTACCSEC        ++++++++======>"+dhCd);

           RowSet rs = null;
           DHash dhVal = new DHash();
           String strSecCode = "";
           String strSecType = "";
           String strColName = "";
           double dbDrawingPower=0;

           Vector vecPara = new Vector();
           Vector vecVal = new Vector();

           int iSize = alstval.size();
           System.out.println(" alstval^^^^^^^^^^^^^^^^^^^^^^^^^ \n "+alstval);
           System.out.println(" alstOth^^^^^^^^^^^^^^^^^^^^^^^^^ \n "+alstOth);
           dbDrawingPower=insertOtherSec(dhCd,alstOth,"N");

			for(int i=0;i<iSize;i++)
             {
               dhVal = (DHash)alstval.get(i);
               strSecCode = dhVal.getString("SecCode");
               strSecType = dhVal.getString("strTypeSec");
               // These two entries are removed from the caller's DHash so that every remaining key
               // is a column name. The list elements are changed in place.
               dhVal.remove("SecCode");
               dhVal.remove("strTypeSec");

               Iterator it = dhVal.keySet().iterator();

               System.out.println(" CALLING INSEROTHERREC METHOD ");

               // Each remaining key adds one row of ten parameters: bank, branch, module, scheme,
               // account, ISN, code, type, column and value.
               while(it.hasNext())
               {
                  vecPara.clear();
                  vecVal.clear();

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strBank"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strBranch"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strModule"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strScheme"));

                  vecPara.addElement("String");
                  vecVal.addElement(dhCd.getString("strAccNo"));

                  vecPara.addElement("long");
                  vecVal.addElement(String.valueOf(dhCd.getLong("lngAccISN")));

                  vecPara.addElement("String");
                  vecVal.addElement(strSecCode);

                  vecPara.addElement("String");
                  vecVal.addElement(strSecType);

                  strColName = (String)it.next();

                  System.out.println(" strname of column #############"+strColName);

                  vecPara.addElement("String");
                  vecVal.addElement(strColName);

                  vecPara.addElement("String");
                  vecVal.addElement(dhVal.getString(strColName));

                 try
                   {
                       System.out.println(" validating record ==============================>" + strSecType.trim() + "===");

                       // A blank type skips the duplicate check, and a null type throws here.
                       if(!strSecType.trim().equalsIgnoreCase(""))
                       			validateSecurity(dhCd,strColName,strSecCode,strSecType);

                   }catch(Exception ex)
                       {
                           throw new Exception(ex.getMessage());
                       }

                      // A code that is null, blank or the literal "null" skips the insert,
                      // although the check above has already run.
                      if(strSecCode!=null && !strSecCode.trim().equals("") && !strSecCode.equalsIgnoreCase("null"))
                      {
	                    try
	                    {
	                        dataCtlr.addNewRecord(9277,vecPara,vecVal);
	                      }catch(Exception ex)
	                           {
	                              throw new Exception("Failed To Insert Record For Entered AccountNo And SecurityCode");
	                           }
                       }
             }
           }
           System.out.println("Going to update accountmaster*******************************");
           updateDrawingPower(dhCd.getString("strBank"),dhCd.getString("strBranch"),dhCd.getLong("lngAccISN"),dhCd.getDouble("SanLmt"),dbDrawingPower, dhCd.getString("Product")  );

   }
        // ******************************** Checking TypeOfSecurity and Column **************************
      private void validateSecurity(DHash dhis,String strColName,String strSeccode,String strTypOfSec)throws Exception
      {
        System.out.println("Inside valsecurity ");

        RowSet rs = null;
        DHash dhVal = new DHash();
        Vector vecPara = new Vector();
        Vector vecVal = new Vector();

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strBank"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strBranch"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strModule"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strScheme"));

           vecPara.addElement("String");
           vecVal.addElement(dhis.getString("strAccNo"));

           vecPara.addElement("String");
           vecVal.addElement(strSeccode);

           vecPara.addElement("String");
           vecVal.addElement(strTypOfSec);

           vecPara.addElement("String");
           vecVal.addElement(strColName);

           try
           {
               if(dataCtlr.getRowSet(9278,vecPara,vecVal).next())
                   throw new Exception("Record For Given SecurityCode and Type Of Security Already Exists");

           }catch(Exception ex)
           {
                throw new Exception(ex.getMessage());
           }
     }

      // inserts the other security values and returns the summed drawing power
      private double insertOtherSec(DHash dhis,ArrayList alstOth,String strNull)throws Exception
      {
        System.out.println("IN INSERTOTHERSEC ================================"+alstOth);

     	RowSet rs = null;
        DHash dhVal = new DHash();
        String strSecCode = "";
        double dbDrawingPower=0;
        DHash dhColVal = new DHash();
        String strColName = "";

        Vector vecPara = new Vector();
        Vector vecVal = new Vector();

        int iSize = alstOth.size();

          for(int i=0;i<iSize;i++)
          {
              if (alstOth.get(i) instanceof DHash)
                  dhColVal = (DHash)alstOth.get(i);

                  strSecCode = dhColVal.getString("SecCode");
                  dhColVal.remove("SecCode");

                  Iterator it = dhColVal.keySet().iterator();
                  System.out.println(" dhVal insertothersec $$$$$$$$$$$$$$$$" + dhColVal);

                  while(it.hasNext())
                  {
                    vecPara.clear();
                    vecVal.clear();

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strBank"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strBranch"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strModule"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strScheme"));

                    vecPara.addElement("String");
                    vecVal.addElement(dhis.getString("strAccNo"));

                    vecPara.addElement("long");
                    vecVal.addElement(String.valueOf(dhis.getString("lngAccISN")));

                    vecPara.addElement("String");
                    vecVal.addElement(strSecCode);

                    // With "N" the type is stored as a single space. That matches the " " passed
                    // to validateSecurity below, so duplicates are found under the same value.
                    if(strNull.equals("N"))
                    {
                     vecPara.addElement("String");
                     vecVal.addElement(" ");
                    }
                    else
                    {
                     vecPara.addElement("String");
                     vecVal.addElement(dhis.getString("strTypeSec"));
                    }
                    strColName = (String)it.next();

                    // The match is case-sensitive, and values add up across all entries: 1500.5
                    // and 2000 give 3500.5. A non-numeric value throws NumberFormatException
                    // before the row is inserted.
                    if(strColName.equals("DRAWINGPOWER"))
                    	dbDrawingPower=Double.parseDouble(dhColVal.getString(strColName))+dbDrawingPower;

                    vecPara.addElement("String");
                    vecVal.addElement(strColName);

                    vecPara.addElement("String");
                    vecVal.addElement(dhColVal.getString(strColName));

                    try
                     {
                          validateSecurity(dhis, strColName, strSecCode, " ");
                      }catch(Exception ex)
                      {
                           throw new Exception(ex.getMessage());
                      }
                      if(strSecCode!=null && !strSecCode.trim().equals("") && !strSecCode.equalsIgnoreCase("null"))
                      {
                       try
                       {
                         dataCtlr.addNewRecord(9277,vecPara,vecVal);
                       }catch(Exception ex)
                          {
                              throw new Exception("Failed To Insert Record For Entered AccountNo And SecurityCode ======>"+ ex);
                           }
                       }
                  }
             }
          return dbDrawingPower;
       }

      // for DL products the lower of drawing power and sanction limit is stored, else the sanction limit
      private void updateDrawingPower(String bnk,String Branch,long accno,double sanlimit,double drawingPower,String producttype)  throws Exception
      {

    	Vector vecPara = new Vector();
        Vector vecVal = new Vector();
        RowSet rs = null;

    	vecVal.clear();
        vecPara.clear();

        // The stored amount is the first parameter, ahead of bank, branch and account, so it must
        // be added first.
        vecPara.addElement("double");
        if(producttype.equalsIgnoreCase("DL"))
        {
           if(drawingPower>sanlimit)
        	   vecVal.addElement(String.valueOf(sanlimit));
             else
            	 vecVal.addElement(String.valueOf(drawingPower));
        }
        else
          vecVal.addElement(String.valueOf(sanlimit));

            vecPara.addElement("String");
            vecVal.addElement(bnk);

            vecPara.addElement("String");
            vecVal.addElement(Branch);

            vecPara.addElement("long");
            vecVal.addElement(String.valueOf(accno));

        try
        {

            System.out.println(" inside update DP <<<<<<<<vecVal<<<<<<2222>>>>>>>>>>>>>>>>" + vecVal);
            dataCtlr.updateRecord(9340,vecPara,vecVal);
         } catch(Exception e)
         {
            // An update failure is printed and not rethrown, so insertAccSec still completes.
            System.out.println(" exep in delete "+e.getMessage());
        }

      }

/**
 * Checks only, like deleteTypSecVal. With flag "yes" the check covers the code and type, otherwise
 * every link of the code. It throws if dependent rows exist.
 */
public void deleteSecTypLink(DHash dhis)throws Exception
{
      if(dhis.getString("flag").equalsIgnoreCase("yes"))
      {
       try
       {
       Vector vecPara = new Vector();
       Vector vecVal = new Vector();

       vecPara.addElement("String");
       vecPara.addElement("String");
       vecPara.addElement("String");
       vecPara.addElement("String");

       vecVal.addElement(dhis.getString("Bank"));
       vecVal.addElement(dhis.getString("Branch"));
       vecVal.addElement(dhis.getString("strCode"));
       vecVal.addElement(dhis.getString("strTyp"));

       if(dataCtlr.getRowSet(9281,vecPara,vecVal).next())
          throw new Exception("Record Exists  In ACSecurityDtl Table Can't Delete.");

       }catch(Exception ex)
            {
                throw new Exception(ex.getMessage());
            }
      }else
        {
            try
            {
                Vector vecPara = new Vector();
                Vector vecVal = new Vector();
                vecPara.addElement("String");
                vecPara.addElement("String");
                vecPara.addElement("String");

                vecVal.addElement(dhis.getString("Bank"));
                vecVal.addElement(dhis.getString("Branch"));
                vecVal.addElement(dhis.getString("strCode"));

                if(dataCtlr.getRowSet(9282,vecPara,vecVal).next())
                       throw new Exception("Record Exists  In ACSecurityDtl Table Can't Delete.");

            }catch(Exception ex)
                  {
                      throw new Exception(ex.getMessage());
                  }
    }
  }


}
