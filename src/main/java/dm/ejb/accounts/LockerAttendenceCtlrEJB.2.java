package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * The bean class LockerAttendenceCtlrEJB.
 */
public class LockerAttendenceCtlrEJB implements SessionBean {
	
	
	/**
	 * Every business method creates a new DataCtlr from this home on each call, so it must be set
	 * before any method runs.
	 */
	private DataCtlrHome        dataCtlrHome;
	/**
	 * The validator is created from this home on each read, and its row check decides whether any
	 * values are copied out.
	 */
	private ValidatorCtlrHome   validatorCtlrHome;
	
	
	//************************************************************************************//
	//
	 //* This method helps to get LockerHirer Registration Details
	 //*
	 //* @return	Hashtable
	 //*
	 //*************************************************************************************//
	 

    public Hashtable getLckHireRgstrDet(String suBank,String suBranch,String szLockerType,
    long lLockerNo,Date dDate) throws SQLException,Exception
    {    	
    	System.out.println("---------------In here EJB---------");
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable               lockerHireRgstrDt   =  new Hashtable();
        RowSet          		rsLockerHireRgstrDetails =  null;
        
        {
        	
            boolean bResultExists ;
            String  szSql1  = "";
            int day=dDate.getDate();        	
        	int month=dDate.getMonth();
        	int year=dDate.getYear();
        	String szlockerstatus="A";
        	// getYear() counts from 1900 and getMonth() from 0, which is what this deprecated
        	// constructor expects, so the date carries over unchanged and only the time of day is
        	// dropped. For example, 15 Jan 2024 at 14:30 gives year 124, month 0, day 15, which
        	// becomes 15-Jan-2024 at midnight.
        	java.sql.Date dacurrentdate=	new java.sql.Date(year,month,day);
            
        	szSql1="";
        	// Only hire records with LockerStatus 'A' are read.
        	szSql1 = szSql1 + " Select Bank,Branch,StaffConcession,LockerAgreement, LockerType, LockerNo, "+
            "PrimaryName, CustomerID, CustomerISN, DateOfHire, TimeOfHire, KeyNo, Password, RentPaidTill, "+
            "JointOperators, ModeOfOperation, Category, Remarks, LockerStatus "+
            " From LckHireRegister where Bank='"+quoteLiteral(suBank)+"' and Branch='"+quoteLiteral(suBranch)+"' and  LockerType = '" + quoteLiteral(szLockerType)+"'" +
            		" And LockerNo = "+lLockerNo+" and lockerstatus='"+szlockerstatus+"'";

            try{
            	rsLockerHireRgstrDetails = dataCtlr.getRowSet(szSql1);

           
            int iRows = 0;
            bResultExists = false;
          try
          {
        	 // Any failure inside the row check is reported only as this message, and the original
        	 // exception is not kept.
        	 bResultExists = validatorCtlr.valCheckRowSet (rsLockerHireRgstrDetails);
          }
          catch (Exception e)
          {
          	throw new EJBException ("Locker Details Not Available");
          }

            // When no row matches, the table is returned empty rather than null. Columns that are
            // null in the row are left out as keys, so callers must expect missing keys.
            if ( bResultExists == true )
            {
                // The cursor is rewound before reading, so the first row is read wherever the
                // check left it. If several rows match, only the first one is returned.
                rsLockerHireRgstrDetails.beforeFirst();                

                rsLockerHireRgstrDetails.next();

                Date dacrntdat=new Date();

                String b=rsLockerHireRgstrDetails.getString("RentPaidTill");

                // With no rent-paid date, the given date is used instead
                if((b.trim().equalsIgnoreCase(""))||(b.trim().equalsIgnoreCase(null)))
                {   
                	int iComparedResult;   
                	java.sql.Date rentdate=rsLockerHireRgstrDetails.getDate("RentPaidTill");
                	iComparedResult=rentdate.compareTo(dacrntdat);
                	lockerHireRgstrDt.put("RentPaidTill", dacurrentdate);    
                }
                else
                {
                	lockerHireRgstrDt.put("RentPaidTill",rsLockerHireRgstrDetails.getDate("RentPaidTill"));                	
                }
                if((rsLockerHireRgstrDetails.getString("Bank") != null))
                  {
                      lockerHireRgstrDt.put("Bank", rsLockerHireRgstrDetails.getString("Bank"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("Branch") != null))
                  {
                      lockerHireRgstrDt.put("Branch",rsLockerHireRgstrDetails.getString("Branch"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("StaffConcession") != null))
                  {
                      lockerHireRgstrDt.put("StaffConcession",rsLockerHireRgstrDetails.getString("StaffConcession"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("LockerAgreement") != null))
                   {
                      lockerHireRgstrDt.put("LockerAgreement", rsLockerHireRgstrDetails.getString("LockerAgreement"));
                   }
                  if( (rsLockerHireRgstrDetails.getString("LockerType") != null))
                  {
                      lockerHireRgstrDt.put("LockerType", rsLockerHireRgstrDetails.getString("LockerType"));
                  }
                  // getInt returns 0 for an SQL NULL, and a new wrapper is never null. So LockerNo
                  // is always put, as 0 when the column is empty.
                  if( ( new Integer (rsLockerHireRgstrDetails.getInt("LockerNo")) != null))
                   {
                      lockerHireRgstrDt.put("LockerNo", new Integer (rsLockerHireRgstrDetails.getInt("LockerNo")));
                   }
                  if( (rsLockerHireRgstrDetails.getString("PrimaryName") != null))
                  {
                      lockerHireRgstrDt.put("PrimaryName", rsLockerHireRgstrDetails.getString("PrimaryName"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("CustomerID") != null))
                  {
                      lockerHireRgstrDt.put("CustomerID", rsLockerHireRgstrDetails.getString("CustomerID"));
                  }
                  // Likewise, CustomerISN is always present, as 0 when the column is null.
                  if( ( new Long (rsLockerHireRgstrDetails.getLong("CustomerISN")) != null))
                   {
                      lockerHireRgstrDt.put("CustomerISN", new Long (rsLockerHireRgstrDetails.getLong("CustomerISN")));
                   }
                  if( (rsLockerHireRgstrDetails.getDate("DateOfHire") != null))
                  {
                      lockerHireRgstrDt.put("DateOfHire", rsLockerHireRgstrDetails.getDate("DateOfHire"));
                  }
                  if( (rsLockerHireRgstrDetails.getDate("TimeOfHire") != null))
                   {
                      lockerHireRgstrDt.put("TimeOfHire", rsLockerHireRgstrDetails.getDate("TimeOfHire"));
                   }
                  if( (rsLockerHireRgstrDetails.getString("KeyNo") != null))
                  {
                      lockerHireRgstrDt.put("KeyNo", rsLockerHireRgstrDetails.getString("KeyNo"));
                  }
                  if( (rsLockerHireRgstrDetails.getString("Password") != null))
                  {
                      lockerHireRgstrDt.put("Password", rsLockerHireRgstrDetails.getString("Password"));
                  }
                  if((rsLockerHireRgstrDetails.getString("JointOperators") != null))
                  {
                      lockerHireRgstrDt.put("JointOperators", rsLockerHireRgstrDetails.getString("JointOperators"));
                  }
                  if((rsLockerHireRgstrDetails.getString("ModeOfOperation") != null))
                  {
                      lockerHireRgstrDt.put("ModeOfOperation", rsLockerHireRgstrDetails.getString("ModeOfOperation"));
                  }
                  if((rsLockerHireRgstrDetails.getString("Category") != null))
                  {
                      lockerHireRgstrDt.put("Category", rsLockerHireRgstrDetails.getString("Category"));
                  }
                  if((rsLockerHireRgstrDetails.getString("Remarks") != null))
                  {
                      lockerHireRgstrDt.put("Remarks", rsLockerHireRgstrDetails.getString("Remarks"));
                  }

                  if((rsLockerHireRgstrDetails.getString("LockerStatus") != null))
                  {
                      lockerHireRgstrDt.put("LockerStatus", rsLockerHireRgstrDetails.getString("LockerStatus"));
                  }
             }   // End of If

        }   // End of try
        finally
        {

            rsLockerHireRgstrDetails       = null;
            szSql1               = null;
           

        }   // End of finally
     }


        return lockerHireRgstrDt;

    }


	
	
  //************************************************************************************//
	//
	 //* This method helps to get Joint Operator Details
	 //*
	 //* @return	Hashtable
	 //*
	 //*************************************************************************************//
	 

    public Hashtable getLckJointOperatorDetails(String szLockerType, 	int npLockerno)throws SQLException,Exception
    {
        DataCtlr        		dataCtlr               =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		   =  validatorCtlrHome.create();
        Hashtable          		joperDt   	         =  new Hashtable();
        RowSet         		rsJointOperDetails     =  null;
        {
        	
            boolean bResultExists ;
            String  szSql1  = "";

            // Bank and branch are not filtered here, so a row from any bank or branch may be the
            // one returned. Only the first joint operator row is read, even when a locker has
            // several.
            szSql1 = "Select Bank,Branch,LockerType,LockerNo,HireDate,JointHolderName,LockerCustID,"+
            "LockerISN,HolderCustID,HolderISN "+
            "From LckJointOperator Where LockerType='" + quoteLiteral(szLockerType) + "' And LockerNo=" + npLockerno;

            try
            {

               
            	rsJointOperDetails = dataCtlr.getRowSet(szSql1);
                int iRows = 0;
                bResultExists = false;
				
				try
				{
                  bResultExists = validatorCtlr.valCheckRowSet (rsJointOperDetails);
				}
				catch(Exception e)
				{
					throw new EJBException ("LockerJointHolder not Available");
				}

                if ( bResultExists == true )
                {
                    rsJointOperDetails.beforeFirst();
                    rsJointOperDetails.next();
                
                
                  if((rsJointOperDetails.getString("Bank") != null))
                  {
                      joperDt.put("Bank", rsJointOperDetails.getString("Bank"));
                  }
                  if((rsJointOperDetails.getString("Branch") != null))
                  {
                      joperDt.put("Branch", rsJointOperDetails.getString("Branch"));
                  }                 
                  
                  if((rsJointOperDetails.getString("LockerType") != null))
                  {
                      joperDt.put("LockerType", rsJointOperDetails.getString("LockerType"));
                  }
                  
                  if((new Integer (rsJointOperDetails.getInt("LockerNo")) != null))
                  {
                      // getInt and getLong return 0 for SQL NULL, so LockerNo, LockerISN and
                      // HolderISN are always present, as 0 when the column is empty.
                      joperDt.put("LockerNo", new Integer (rsJointOperDetails.getInt("LockerNo")));
                  }
                  if ((rsJointOperDetails.getDate("HireDate") != null))
                      {
                      joperDt.put("HireDate", rsJointOperDetails.getDate("HireDate"));
                   }
                  if((rsJointOperDetails.getString("JointHolderName") != null))
                  {
                      joperDt.put("JointHolderName", rsJointOperDetails.getString("JointHolderName"));
                  }
                  if((rsJointOperDetails.getString("LockerCustID") != null))
                      {
                      joperDt.put("LockerCustID", rsJointOperDetails.getString("LockerCustID"));
                   }
                  if((new Long(rsJointOperDetails.getLong("LockerISN")) != null))
                      {
                     joperDt.put("LockerISN", new Long(rsJointOperDetails.getLong("LockerISN")));
                   }
                  if ((rsJointOperDetails.getString("HolderCustID") != null))
                      {
                      joperDt.put("HolderCustID", rsJointOperDetails.getString("HolderCustID"));
                   }
                  if( ( new Long(rsJointOperDetails.getLong("HolderISN")) != null))
                      {
                      joperDt.put("HolderISN", new Long (rsJointOperDetails.getLong("HolderISN")));
                   }
                 
                  

                }   // End of If
            }
            finally
            {
                    rsJointOperDetails = null;

               
                if ( szSql1 != null )
                    szSql1 = null;
            }   // End of finally
        }
       
        return joperDt;
    }



    /**
     * This is the same lookup as the overload above, but restricted to one bank and branch.
     */
    public Hashtable getLckJointOperatorDetails (String suBank,String suBranch, String szLockerType,int npLockerno)throws SQLException,Exception
    {
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable          		joperDt    =  new Hashtable();
        RowSet          		rsJointOperDetails  =  null;
        {
        	
            boolean bResultExists ;
            String  szSql1  = "";

            szSql1 ="Select Bank,Branch,LockerType,LockerNo,HireDate,JointHolderName,LockerCustID,"+
            "LockerISN,HolderCustID,HolderISN "+
            "From LckJointOperator where Bank='"+quoteLiteral(suBank)+"' and Branch='"+quoteLiteral(suBranch)+"' and LockerType='" + quoteLiteral(szLockerType) +"'"+ " And LockerNo=" + npLockerno;

          

            try{

           
            	rsJointOperDetails = dataCtlr.getRowSet(szSql1);
            int iRows = 0;
            bResultExists = false;


            try
			{
                    bResultExists = validatorCtlr.valCheckRowSet (rsJointOperDetails);
            }
			catch(Exception e)
            {
                    throw new EJBException ("LockerJointHolder not Available");
            }

            if ( bResultExists == true )
            {
                    rsJointOperDetails.beforeFirst();
                    rsJointOperDetails.next();


                    if((rsJointOperDetails.getString("Bank") != null))
                    {
                        joperDt.put("Bank", rsJointOperDetails.getString("Bank"));
                    }
                    if((rsJointOperDetails.getString("Branch") != null))
                    {
                        joperDt.put("Branch", rsJointOperDetails.getString("Branch"));
                    }

                    if((rsJointOperDetails.getString("LockerType") != null))
                    {
                        joperDt.put("LockerType", rsJointOperDetails.getString("LockerType"));
                    }

                    if((new Integer (rsJointOperDetails.getInt("LockerNo")) != null))
                    {
                        joperDt.put("LockerNo", new Integer (rsJointOperDetails.getInt("LockerNo")));
                    }
                    if ((rsJointOperDetails.getDate("HireDate") != null))
                        {
                        joperDt.put("HireDate", rsJointOperDetails.getDate("HireDate"));
                     }
                    if((rsJointOperDetails.getString("JointHolderName") != null))
                    {
                        joperDt.put("JointHolderName", rsJointOperDetails.getString("JointHolderName"));
                    }
                    if((rsJointOperDetails.getString("LockerCustID") != null))
                        {
                        joperDt.put("LockerCustID", rsJointOperDetails.getString("LockerCustID"));
                     }
                    if((new Long(rsJointOperDetails.getLong("LockerISN")) != null))
                        {
                       joperDt.put("LockerISN", new Long(rsJointOperDetails.getLong("LockerISN")));
                     }
                    if ((rsJointOperDetails.getString("HolderCustID") != null))
                        {
                        joperDt.put("HolderCustID", rsJointOperDetails.getString("HolderCustID"));
                     }
                    if( ( new Long(rsJointOperDetails.getLong("HolderISN")) != null))
                        {
                        joperDt.put("HolderISN", new Long (rsJointOperDetails.getLong("HolderISN")));
                     }



            }   // End of If
         }
         finally
         {
                 
                 rsJointOperDetails = null;


                 if ( szSql1 != null )
                     szSql1 = null;
         }   // End of finally
     }

        return joperDt;
    }



    
    /**
     * This inserts one arrival row from the table's Bank, Branch, ArrivalDate, ArrivalTime,
     * LockerType, LockerNo, LockerHireDate, PrimaryName, OfficerIdArrival and Password entries.
     */
    public int createLckAtndncRgstr(Hashtable lockerAPDetails)throws SQLException,Exception
    {
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        int               		iNumRecordsUpdated 	=  0;
		{

            String  szSql1  = "";
            String SuBank=(String)lockerAPDetails.get("Bank");
            String SuBranch=(String)lockerAPDetails.get("Branch");            
            
            // The month name comes from the default locale. For example, 15 Jan 2024 becomes
            // 15-Jan-2024 in an English locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            String szArrivaldate   = (String)lockerAPDetails.get("ArrivalDate");
            String szArrivalaTime   = (String)lockerAPDetails.get("ArrivalTime");
            String szLockerType   = (String)lockerAPDetails.get("LockerType");
            // LockerNo must be stored as a Long and LockerHireDate as a Date. Another type throws
            // ClassCastException. A missing LockerNo throws NullPointerException before any SQL
            // runs.
            long lnLockerNo  = ((Long)lockerAPDetails.get("LockerNo")).longValue();
            String szLockerhiredate  = sdf.format((Date)lockerAPDetails.get("LockerHireDate"));
            String szPrimaryname  = (String)lockerAPDetails.get("PrimaryName");
            String szOFficerIdarrival  = (String)lockerAPDetails.get("OfficerIdArrival");
            String szPassword  = (String)lockerAPDetails.get("Password");

         iNumRecordsUpdated = 0;

            
            // This yields the form that to_Date parses with 'dd-mon-yyyy hh:mi am'. For example,
            // 15-Jan-2024 and 10:30 AM give 15-Jan-2024 10:30 AM. Any other shape of either part
            // makes the insert fail.
            String szDate = szArrivaldate+" "+szArrivalaTime;           
            
            szSql1 = "";
            szSql1 = szSql1 + "Insert Into LckAtndncRgstr(Bank,Branch,ArrivalDate,ArrivalTime,LockerType,LockerNo,"+
            "LockerHireDate,PrimaryName,OfficerIdArrival,Password)\t"+
            "Values('"+quoteLiteral(SuBank)+"','"+quoteLiteral(SuBranch)+"','"+quoteLiteral(szArrivaldate)+"',"+
            " to_Date('"+quoteLiteral(szDate)+"','dd-mon-yyyy hh:mi am'),'"+quoteLiteral(szLockerType)+"',"+
    		lnLockerNo+",'"+quoteLiteral(szLockerhiredate)+"','"+quoteLiteral(szPrimaryname)+"','"+quoteLiteral(szOFficerIdarrival)+"','"+quoteLiteral(szPassword)+"')";
                       

            try 
            {
            	iNumRecordsUpdated=dataCtlr.addNewRecord(szSql1);
        
                // An insert that reports zero rows is raised as a date or time format problem, so
                // no count of 0 ever reaches the caller.
                if ( iNumRecordsUpdated == 0 )
                {
                    throw new EJBException ("Please Confirm The Date And Time Format You Had Entered");
                }

            }
            finally
            {
               
                szSql1 = null;
                lockerAPDetails = null;
               
             }   // End of finally
      }
		
		return iNumRecordsUpdated;
	}



    public void commitRS() throws SQLException,Exception
    {
    }


	
	/**
	 * This reads the open visit for a locker, that is, one with no leaving time or leaving officer
	 * yet, from any bank or branch.
	 */
	public Hashtable getLckAtndncRgstrDetails(int npLockerno,String szLockerType)throws SQLException,Exception
	{
		DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable               lckAtndncRgstrDt   =  new Hashtable();
        RowSet            		rsLckAtndncRgstrDetails				=  null;
		{
                
                boolean bResultExists ;
                String  szSqlS  = "";

                // ArrivalTime comes back as text from to_char rather than as a date. For example,
                // 14:05:09 becomes 02:05:09 PM. The overload that takes a bank and branch returns
                // ArrivalTime as a java.sql.Date instead, so callers must know which overload
                // filled the table.
                szSqlS = szSqlS + "Select Bank,Branch,ArrivalDate,ArrivalDate,to_char(ArrivalTime,'hh:mi:ss pm')  ArrivalTime,LockerType,LockerNo,LockerHireDate,"+
                "PrimaryName,OfficerIdArrival,Password "+
                "From LckAtndncRgstr Where LockerNo=" + npLockerno +" and LockerType ='"+quoteLiteral(szLockerType)+"' and LeavingTime is Null"+
                " And OfficerIDLeaving is Null";

                

                try
                {

                   
                	rsLckAtndncRgstrDetails = dataCtlr.getRowSet(szSqlS);
                int iRows = 0;
                bResultExists = false;
				try
				{
					bResultExists=validatorCtlr.valCheckRowSet(rsLckAtndncRgstrDetails);
				}
				catch(Exception e)
				{
						throw new EJBException ("Locker Customer with Arrival Details Not Available");
				}

                if ( bResultExists  == true )
                {
                    rsLckAtndncRgstrDetails.beforeFirst();
                    rsLckAtndncRgstrDetails.next();
                    

                      if((rsLckAtndncRgstrDetails.getString("Bank") != null))
                      {
                          lckAtndncRgstrDt.put("Bank", rsLckAtndncRgstrDetails.getString("Bank"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Branch") != null))
                      {
                          lckAtndncRgstrDt.put("Branch", rsLckAtndncRgstrDetails.getString("Branch"));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("ArrivalDate") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalDate", rsLckAtndncRgstrDetails.getDate("ArrivalDate"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("ArrivalTime") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalTime", rsLckAtndncRgstrDetails.getString("ArrivalTime"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("LockerType") != null))
                      {
                          lckAtndncRgstrDt.put("LockerType", rsLckAtndncRgstrDetails.getString("LockerType"));
                      }
                      if((new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo"))!= null ) )
                      {
                          lckAtndncRgstrDt.put("LockerNo", new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo")));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("LockerHireDate") != null))
                      {
                         lckAtndncRgstrDt.put("LockerHireDate", rsLckAtndncRgstrDetails.getDate("LockerHireDate"));
                      }
                        if((rsLckAtndncRgstrDetails.getString("PrimaryName") != null))
                      {
                      lckAtndncRgstrDt.put("PrimaryName", rsLckAtndncRgstrDetails.getString("PrimaryName"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("OfficerIdArrival") != null))
                      {
                          lckAtndncRgstrDt.put("OfficerIdArrival", rsLckAtndncRgstrDetails.getString("OfficerIdArrival"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Password") != null))
                      {
                          lckAtndncRgstrDt.put("Password", rsLckAtndncRgstrDetails.getString("Password"));
                      }
                      

                }   // End of If
                }
                finally
                {
                   
                    rsLckAtndncRgstrDetails           = null;
                   

                }

		}
		return lckAtndncRgstrDt;
	}




	/**
	 * This is the same lookup as the overload above, but restricted to one bank and branch, and it
	 * returns ArrivalTime through getDate.
	 */
	public Hashtable getLckAtndncRgstrDetails(String  SuBank,String SuBranch,int npLockerno,String szLockerType)throws SQLException,Exception
	{
		DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        ValidatorCtlr   		validatorCtlr		=  validatorCtlrHome.create();
        Hashtable               lckAtndncRgstrDt   =  new Hashtable();
        RowSet            		rsLckAtndncRgstrDetails				=  null;
		{

                boolean bResultExists ;
                String  szSqlS  = "";

                szSqlS = szSqlS + "Select Bank,Branch,ArrivalDate,ArrivalTime,LockerType,LockerNo,LockerHireDate,"+
                "PrimaryName,OfficerIdArrival,Password "+
                "From LckAtndncRgstr where Bank='"+quoteLiteral(SuBank)+"' and Branch='"+quoteLiteral(SuBranch)+"' and LockerNo=" + npLockerno +" and LockerType ='"+quoteLiteral(szLockerType)+"' and LeavingTime is Null"+
                " And OfficerIDLeaving is Null";

               

                try
                {

                	rsLckAtndncRgstrDetails = dataCtlr.getRowSet(szSqlS);
                int iRows = 0;
                bResultExists = false;
				try
				{
					bResultExists=validatorCtlr.valCheckRowSet(rsLckAtndncRgstrDetails);
				}
				catch(Exception e)
				{
						throw new EJBException ("Locker Customer with Arrival Details Not Available");
				}

                if ( bResultExists  == true )
                {
                    rsLckAtndncRgstrDetails.beforeFirst();
                    rsLckAtndncRgstrDetails.next();

                    

                      if((rsLckAtndncRgstrDetails.getString("Bank") != null))
                      {
                          lckAtndncRgstrDt.put("Bank", rsLckAtndncRgstrDetails.getString("Bank"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Branch") != null))
                      {
                          lckAtndncRgstrDt.put("Branch", rsLckAtndncRgstrDetails.getString("Branch"));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("ArrivalDate") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalDate", rsLckAtndncRgstrDetails.getDate("ArrivalDate"));
                      }
                      // Here ArrivalTime is read as a java.sql.Date, not as formatted text.
                      if((rsLckAtndncRgstrDetails.getDate("ArrivalTime") != null))
                      {
                          lckAtndncRgstrDt.put("ArrivalTime", rsLckAtndncRgstrDetails.getDate("ArrivalTime"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("LockerType") != null))
                      {
                          lckAtndncRgstrDt.put("LockerType", rsLckAtndncRgstrDetails.getString("LockerType"));
                      }
                      if((new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo"))!= null ) )
                      {
                          lckAtndncRgstrDt.put("LockerNo", new Integer(rsLckAtndncRgstrDetails.getInt("LockerNo")));
                      }
                      if((rsLckAtndncRgstrDetails.getDate("LockerHireDate") != null))
                      {
                         lckAtndncRgstrDt.put("LockerHireDate", rsLckAtndncRgstrDetails.getDate("LockerHireDate"));
                      }
                        if((rsLckAtndncRgstrDetails.getString("PrimaryName") != null))
                      {
                      lckAtndncRgstrDt.put("PrimaryName", rsLckAtndncRgstrDetails.getString("PrimaryName"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("OfficerIdArrival") != null))
                      {
                          lckAtndncRgstrDt.put("OfficerIdArrival", rsLckAtndncRgstrDetails.getString("OfficerIdArrival"));
                      }
                      if((rsLckAtndncRgstrDetails.getString("Password") != null))
                      {
                          lckAtndncRgstrDt.put("Password", rsLckAtndncRgstrDetails.getString("Password"));
                      }
                      

                }   // End of If
                }
                finally
                {
                    rsLckAtndncRgstrDetails           = null;
                   

                }

		}
		return lckAtndncRgstrDt;
	}



	
	 /**
	  * This closes open visits by stamping the leaving time and the officer, matching on locker
	  * type and number only.
	  */
	 public int upadteLckAtndncRgstr(String szOfficerIdLeaving,String szLockerType,int npLockerNo)throws SQLException,Exception
	{
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        int               		iNumRecordsUpdated 	=  0;
        try
		{
            String  szUpdateSql  = "";

            iNumRecordsUpdated = 0;

            // LeavingTime is taken from the database server's clock, not the caller's. Bank and
            // branch are not in the filter, so every open visit for this locker type and number is
            // closed, in any bank or branch. The returned count can therefore be above 1.
            szUpdateSql = "Update LckAtndncRgstr Set LeavingTime = (Sysdate), OfficerIdLeaving ='"+quoteLiteral(szOfficerIdLeaving)+"'"+
                          " Where LockerType='" + quoteLiteral(szLockerType) + "' And LockerNo=" + npLockerNo +" And LeavingTime is Null"+
                          " And OfficerIdLeaving is Null";

           
            {
                iNumRecordsUpdated=dataCtlr.updateRecord(szUpdateSql);
            }


            // Finding no open visit to close is treated as an error, so callers never receive 0.
            if ( iNumRecordsUpdated == 0 )
            {
                throw new EJBException ("Problem in updating LckAtndncRgstr ");
            }
        }
        finally
        {
        }

		
		return iNumRecordsUpdated;
	}


/**
 * This closes open visits for one bank and branch, using a caller-supplied leaving date and time
 * instead of the server clock.
 */
public int upadteLckAtndncRgstr(String suBank,String suBranch,String szOfficerIdLeaving,String szLockerType,int npLockerNo, String dLeaveDate, String szLeaveTime)throws SQLException,Exception
	{
        DataCtlr        		dataCtlr            =  dataCtlrHome.create();
        int               		iNumRecordsUpdated 	=  0;
        try
		{
            String  szUpdateSql  = "";

            iNumRecordsUpdated = 0;


            String dttmLeaving = dLeaveDate + " " + szLeaveTime;          


            // The leaving date must be in dd-mon-yyyy form and the time in hh:mi am form, joined
            // by one space. For example, 15-Jan-2024 and 04:45 PM give 15-Jan-2024 04:45 PM.
            szUpdateSql = "Update LckAtndncRgstr Set LeavingTime = to_Date('" + quoteLiteral(dttmLeaving) + "','dd-mon-yyyy hh:mi am'),"+
            		"OfficerIdLeaving ='"+quoteLiteral(szOfficerIdLeaving)+"'"+" where Bank='"+quoteLiteral(suBank)+"' and Branch='"+quoteLiteral(suBranch)+"' and LockerType='" + quoteLiteral(szLockerType) + "' And LockerNo=" 
            		+ npLockerNo +" And LeavingTime is Null"+ " And OfficerIdLeaving is Null";


            

            {               
            	
            	 iNumRecordsUpdated=dataCtlr.updateRecord(szUpdateSql);
            }


            // An error is raised when no open visit matched, as in the other overload.
            if ( iNumRecordsUpdated == 0 )
            {
                throw new EJBException ("Problem in updating LckAtndncRgstr ");
            }
        }
        finally
        {

        }


		return iNumRecordsUpdated;
	}
 

	
	     
	//************************************************************************************//
	//
	 //* This method helps to get Locker Rate Data
	 //*
	 //* @return	Hashtable
	 //*
	 //*************************************************************************************//
	 
	 

     public Hashtable getLockerRateData(String lockerType, int noOfYears) throws SQLException,Exception
     {
         DataCtlr                  dataCtlr        =  dataCtlrHome.create();
         ValidatorCtlr     validatorCtlr    =  validatorCtlrHome.create();
         String szSqlS         = "";
         RowSet         rs    =  null;
         boolean bResultExists      =  false;

         Hashtable lockerRateMaster = new Hashtable();

         // The subquery takes the latest EffectiveDate strictly before DateOfHire, so a rate that
         // takes effect on the hire date itself is not chosen.
         szSqlS = szSqlS + "Select lrm.LockerType, EffectiveDate, AnnualRent, AnnualRentStaff,"+
                       " NoOfYears From LockerRatesMaster lrm, LckHireRegister Where lrm.LockerType='" + quoteLiteral(lockerType) + "'" +
                       " And NoOfYears=" + noOfYears + " And" +
                       " EffectiveDate=(Select Max( EffectiveDate) " +
                       "from LockerRatesMaster Where EffectiveDate < LckHireRegister.DateOfHire)" ;


       

       try
       {
          
           rs = dataCtlr.getRowSet(szSqlS);

           int iRows = 0;
           bResultExists = false;
			try
			{
				bResultExists=validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				// The message includes the raw lockerType as it was passed in, not the quoted
				// form.
				throw new EJBException ("LockerRate details not found for LockerType = '" + lockerType + "'");
			}

           // Only the first matching row is read. getDouble and getInt give 0 for null columns, so
           // the rent figures and year count are always present once a row exists.
           if ( bResultExists )
           {
               rs.beforeFirst();
               rs.next();
               
               lockerRateMaster.put("LockerType",      rs.getString("LockerType") );
               lockerRateMaster.put("EffectiveDate",   rs.getDate("EffectiveDate") );
               lockerRateMaster.put("AnnualRent",      new Double (rs.getDouble("AnnualRent")) );
               lockerRateMaster.put("AnnualRentStaff", new Double (rs.getDouble("AnnualRentStaff")) );
               lockerRateMaster.put("NoOfYears",       new Integer(rs.getInt("NoOfYears")) );


           }       // End of If


       }
       finally
       {          
          
           rs = null;
           
       }

       return lockerRateMaster;
   }

     // Doubles single quotes so a value stays inside its SQL string literal
     private static String quoteLiteral(String value)
     {
         // Each single quote is doubled so the value cannot end its SQL string literal early. For
         // example, it's becomes it''s. A null input returns null, and string concatenation then
         // writes the text null between the quotes.
         return value == null ? null : value.replaceAll("'", "''");
     }

	
  
}
