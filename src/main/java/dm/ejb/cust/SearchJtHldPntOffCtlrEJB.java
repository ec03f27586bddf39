/*
 * Reads joint-holder and partner/official rows for a customer or an account and hands them to
 * remote callers. Each search method builds a SELECT string from caller values passed through
 * escapeSql. It then looks up the DataCtlr home through EJBHomeCache, creates a DataCtlr and runs
 * the text with getRowSet. A first next() rejects an empty result with an EJBException; otherwise
 * beforeFirst rewinds the cursor before the rows are read. Results come back as a RowSet, as a
 * list of per-column Hashtables keyed by column name plus a 1-based row number, or as a list of
 * small per-row lists. The two overloads that take customer and bank Strings keep their query and
 * row set in the instance fields lastQuery and lastRowSet instead of locals.
 */
package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Apart from lastQuery and lastRowSet the bean keeps nothing between calls, and its lifecycle
 * callbacks have empty bodies, so creation, activation and removal do no setup or cleanup.
 */
public class SearchJtHldPntOffCtlrEJB implements SessionBean
{
  public SessionContext EJB_Context = null;

  /**
   * Row set of the latest call to either two-String overload: assigned from getRowSet, read while
   * the result is built, then set to null on the normal path; if that call throws, it keeps the
   * row set of the failed call.
   */
  private RowSet lastRowSet;

  /**
   * SQL text of the latest two-String overload call; nothing clears it, so it still holds that
   * query after the call returns.
   */
  private String lastQuery;

  /**
   * The Container calls create method of bean during execution of create method of home.
   * This method should have corresponding create method in home interface with exactly same
   * parameters.
   * @param no parameter.
   * @ejb.create-method view-type="remote"
   */
  public void ejbCreate() throws CreateException, Exception
  {}

  /**
   * The Container always calls this method before it destroys the bean.
   */
  public void ejbRemove()
  {}

  /**
   * The Container calls this method immediately after it chooses to activate the
   * bean as a response to a client method call.
   */
  public void ejbActivate()
  {}

  /**
   * The Container calls this method immediately before it passivates the bean.
   */
  public void ejbPassivate()
  {}

  /**
   * The Container generates an EJBContext. The container calls this method once per instance immediately
   * after instance is created.
   */
  public void setSessionContext(SessionContext context)
  {}

  /**
   * Doubles single quotes so a value can be placed inside a quoted SQL literal.
   * A null value stays null and is appended as "null".
   */
  private static String escapeSql(String value)
  {
    // For example O'Neil becomes O''Neil, so when written as 'O''Neil' the quote stays inside the
    // literal and the string ends where the code intends.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * @ejb.interface-method view-type="remote"
   */
  public ArrayList getJointHolderDetails(Hashtable hshTxnDtls, String sCustomerId) throws SQLException, Exception
  {
    String sStatement = "";
    String sWhereClause = "";
    String sDate;
    RowSet rowSet = null;
    ArrayList arrSearchResults =new ArrayList();
    Hashtable htJointHoldersBank = new Hashtable();
    Hashtable htJointHoldersBranch = new Hashtable();
    Hashtable htJointHoldersModule = new Hashtable();
    Hashtable htJointHoldersScheme = new Hashtable();
    Hashtable htJointHoldersAccountNo = new Hashtable();
    Hashtable htJointHoldersAccountISN = new Hashtable();
    Hashtable htJointHoldersSrlNo = new Hashtable();
    Hashtable htJointHoldersCustISN = new Hashtable();
    int iChecker = 0;
    int iMaker = 0;

    DataCtlr refDataCtlr = null;
    DataCtlrHome refDataCtlrHome = null;
    // The home lookup and create() run before the try, so a failure in either reaches the caller
    // as thrown, without passing through the catch blocks below.
    refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

    refDataCtlr = refDataCtlrHome.create();

    try
    {
      // Only the Bank and Branch entries of hshTxnDtls are read here; a missing key gives null,
      // which is written into the query as escapeSql describes.
      String sBankId = (String) hshTxnDtls.get("Bank");
      String sBranchId = (String) hshTxnDtls.get("Branch");
      // Selects one bank and branch where this customer is the joint holder, for example Bank='B1'
      // and Branch='BR1' and JointHldrCustId= 'C42'.
      sStatement = "SELECT * FROM JointHolders WHERE " + "Bank='"+ escapeSql(sBankId) +"' and Branch='"+ escapeSql(sBranchId) +"' and JointHldrCustId= '"+ escapeSql(sCustomerId) +"'";

      // The row set must allow beforeFirst, because the probe below moves back after its first
      // next().
      rowSet = refDataCtlr.getRowSet(sStatement);
      boolean bCheck = true;
      try
      {
        // Probe: the first next() shows whether any row came back; on success the cursor goes back
        // before the first row, so the while loop below does not skip that row.
        if(rowSet.next())
        {
          rowSet.beforeFirst();
        }
        else
        {
          bCheck = false;
          // An empty result throws here and the catch below replaces the exception, so this method
          // never returns an empty list.
          throw new Exception("No Record Found");
        }
      }
      catch(Exception objEx)
      {
        // Every failure inside the probe, an SQLException from next() included, becomes this
        // EJBException naming the customer id; the outer catch then throws a new one carrying the
        // same message.
        throw new EJBException("CustomerRelated JointHolder Details Not Available for"+" '"+ sCustomerId +"'");
      }

      // Reached only after the probe found a row, since the empty case has already thrown.
      if(bCheck)
      {
        while(rowSet.next())
        {
          // iMaker is the 1-based row number appended to each key, so the first row writes Bank1,
          // Branch1 and so on, and the third row writes Bank3.
          iMaker = iMaker + 1;
          // A column that is SQL NULL in a row gets no entry, so the per-column tables can differ
          // in size; a caller has to look up each numbered key rather than rely on a table's size.
          if(rowSet.getString("Bank")!=null)
          {
            htJointHoldersBank.put("Bank"+iMaker, rowSet.getString("Bank"));
          }
          if(rowSet.getString("Branch")!=null)
          {
            htJointHoldersBranch.put("Branch"+iMaker, rowSet.getString("Branch"));
          }
          if(rowSet.getString("Module")!=null)
          {
            htJointHoldersModule.put("Module"+iMaker, rowSet.getString("Module"));
          }
          if(rowSet.getString("Scheme")!=null)
          {
            htJointHoldersScheme.put("Scheme"+iMaker, rowSet.getString("Scheme"));
          }
          if(rowSet.getString("AccountNo")!=null)
          {
            htJointHoldersAccountNo.put("AccountNo"+iMaker, rowSet.getString("AccountNo"));
          }
          // getObject is tested for the numeric columns because getLong and getInt return 0 for
          // SQL NULL; the object check keeps a NULL from being stored as 0.
          if(rowSet.getObject("AccountISN")!=null)
          {
            // Values are boxed as Long or Integer because a Hashtable holds objects only.
            htJointHoldersAccountISN.put("AccountISN"+iMaker, new Long(rowSet.getLong("AccountISN")));
          }
          if(rowSet.getObject("JointHolderSrlNo")!=null)
          {
            htJointHoldersSrlNo.put("JointHolderSrlNo"+iMaker, new Integer(rowSet.getInt("JointHolderSrlNo")));
          }
          if(rowSet.getObject("JointHldrCustISN")!=null)
          {
            htJointHoldersCustISN.put("JointHldrCustISN"+iMaker, new Long(rowSet.getLong("JointHldrCustISN")));
          }
        }

        // Fixed positions: 0 Bank, 1 Branch, 2 Module, 3 Scheme, 4 AccountNo, 5 AccountISN, 6
        // JointHolderSrlNo, 7 JointHldrCustISN; a caller has to read the tables by these indexes.
        arrSearchResults.add(0,htJointHoldersBank);
        arrSearchResults.add(1,htJointHoldersBranch);
        arrSearchResults.add(2,htJointHoldersModule);
        arrSearchResults.add(3,htJointHoldersScheme);
        arrSearchResults.add(4,htJointHoldersAccountNo);
        arrSearchResults.add(5,htJointHoldersAccountISN);
        arrSearchResults.add(6,htJointHoldersSrlNo);
        arrSearchResults.add(7,htJointHoldersCustISN);

       }//End if

      }//End Try
      catch ( SQLException eSql )
      {
        // Only the message is passed on; the SQLState, vendor error code and cause of the original
        // exception do not reach the caller.
        throw new SQLException (eSql.getMessage());
      }//End catch
      catch ( Exception objEx )
      {
        // EJBException is a RuntimeException, so this also catches the probe's EJBException and
        // throws a new one with the same message.
        throw new EJBException(objEx.getMessage());
      }//End catch
      finally
      {
        // Runs on every exit path, normal or exceptional, and clears only the local references.
        refDataCtlr = null;
        refDataCtlrHome = null;
      }//End finally
      rowSet = null;

      // After a normal return the list always holds eight Hashtables, because an empty result
      // throws instead.
      return arrSearchResults;
    }//End getJointHolderDetails

  /**
   * Same flow as the joint-holder search that takes a Hashtable and a customer id, but it reads
   * PartnersOfficials rows where the customer is the partner and returns eleven per-column
   * Hashtables with the same numbered keys.
   */
  public ArrayList getPartnerOfficialDetails(Hashtable hshTxnDtls, String sCustomerId) throws SQLException, Exception
  {
    String sStatement = "";
    String sWhereClause = "";
    String sDate;
    RowSet rowSet = null;
    ArrayList arrSearchResults =new ArrayList();
    Hashtable htPartnersOfficialsBank = new Hashtable();
    Hashtable htPartnersOfficialsBranch = new Hashtable();
    Hashtable htPartnersOfficialsModule = new Hashtable();
    Hashtable htPartnersOfficialsScheme = new Hashtable();
    Hashtable htPartnersOfficialsAccountNo = new Hashtable();
    Hashtable htPartnersOfficialsAccountISN = new Hashtable();
    Hashtable htPartnersOfficialsRprsntvType = new Hashtable();
    Hashtable htPartnersOfficialsDesignation = new Hashtable();
    Hashtable htPartnersOfficialsName = new Hashtable();
    Hashtable htPartnersOfficialsOperator = new Hashtable();
    Hashtable htPartnersOfficialsISN = new Hashtable();
    int iChecker = 0;
    int iMaker = 0;

    DataCtlr refDataCtlr = null;
    DataCtlrHome refDataCtlrHome = null;
    refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

    refDataCtlr = refDataCtlrHome.create();

    try
    {
      String sBankId = (String) hshTxnDtls.get("Bank");
      String sBranchId = (String) hshTxnDtls.get("Branch");
      // Filters by bank, branch and PartnerCustId only; Module, Scheme and AccountNo come back per
      // row and are not used as filters.
      sStatement = "SELECT * FROM PartnersOfficials WHERE " + "Bank='"+ escapeSql(sBankId) +"' and Branch='"+ escapeSql(sBranchId) +"' and PartnerCustId= '"+ escapeSql(sCustomerId) +"'";

      rowSet = refDataCtlr.getRowSet(sStatement);
      boolean bCheck = true;
      try
      {
        // Same probe and rewind as the joint-holder search: an empty result becomes an
        // EJBException naming the customer.
        if(rowSet.next())
        {
          rowSet.beforeFirst();
        }
        else
        {
          bCheck = false;
          throw new Exception("No Record Found");
        }
      }
      catch(Exception objEx)
      {
        throw new EJBException("CustomerRelated PartnerOfficial Details Not Available for"+" '"+ sCustomerId +"'");
      }

      if(bCheck)
      {
        while(rowSet.next())
        {
          iMaker = iMaker + 1;
          if(rowSet.getString("Bank")!=null)
          {
            htPartnersOfficialsBank.put("Bank"+iMaker, rowSet.getString("Bank"));
          }
          if(rowSet.getString("Branch")!=null)
          {
            htPartnersOfficialsBranch.put("Branch"+iMaker, rowSet.getString("Branch"));
          }
          if(rowSet.getString("Module")!=null)
          {
            htPartnersOfficialsModule.put("Module"+iMaker, rowSet.getString("Module"));
          }
          if(rowSet.getString("Scheme")!=null)
          {
            htPartnersOfficialsScheme.put("Scheme"+iMaker, rowSet.getString("Scheme"));
          }
          if(rowSet.getString("AccountNo")!=null)
          {
            htPartnersOfficialsAccountNo.put("AccountNo"+iMaker, rowSet.getString("AccountNo"));
          }
          if((new Long(rowSet.getLong("AccountISN")))!=null)
          {
            htPartnersOfficialsAccountISN.put("AccountISN"+iMaker, new Long(rowSet.getLong("AccountISN")));
          }
          if(rowSet.getString("RprsntvType")!=null)
          {
            htPartnersOfficialsRprsntvType.put("RprsntvType"+iMaker, rowSet.getString("RprsntvType"));
          }
          if(rowSet.getString("Designation")!=null)
          {
            htPartnersOfficialsDesignation.put("Designation"+iMaker, rowSet.getString("Designation"));
          }
          if(rowSet.getString("Name")!=null)
          {
            htPartnersOfficialsName.put("Name"+iMaker, rowSet.getString("Name"));
          }
          if(rowSet.getString("Operator")!=null)
          {
            htPartnersOfficialsOperator.put("Operator"+iMaker, rowSet.getString("Operator"));
          }
          if((new Long(rowSet.getLong("PartnerISN")))!=null)
          {
            htPartnersOfficialsISN.put("PartnerISN"+iMaker, new Long(rowSet.getLong("PartnerISN")));
          }
        }

        // Fixed positions 0 to 10: Bank, Branch, Module, Scheme, AccountNo, AccountISN,
        // RprsntvType, Designation, Name, Operator, PartnerISN.
        arrSearchResults.add(0,htPartnersOfficialsBank);
        arrSearchResults.add(1,htPartnersOfficialsBranch);
        arrSearchResults.add(2,htPartnersOfficialsModule);
        arrSearchResults.add(3,htPartnersOfficialsScheme);
        arrSearchResults.add(4,htPartnersOfficialsAccountNo);
        arrSearchResults.add(5,htPartnersOfficialsAccountISN);
        arrSearchResults.add(6,htPartnersOfficialsRprsntvType);
        arrSearchResults.add(7,htPartnersOfficialsDesignation);
        arrSearchResults.add(8,htPartnersOfficialsName);
        arrSearchResults.add(9,htPartnersOfficialsOperator);
        arrSearchResults.add(10,htPartnersOfficialsISN);

       }//End if

      }//End Try
      catch ( SQLException eSql )
      {
        throw new SQLException (eSql.getMessage());
      }//End catch
      catch ( Exception objEx )
      {
        throw new EJBException(objEx.getMessage());
      }//End catch
      finally
      {
        refDataCtlr = null;
        refDataCtlrHome = null;
      }//End finally
      rowSet = null;

      // The row numbers match across all eleven tables, so Name2 and Designation2 come from the
      // same row.
      return arrSearchResults;
    }//End getPartnerOfficialDetails
    
    
    /**
    * @ejb.interface-method view-type="remote"
    */
    public ArrayList getJointHolderDetails(String sCustomerId, String sBankId) throws SQLException, Exception
    {
      // Filters only by bank and customer id, so it returns the customer's joint holdings in every
      // branch of that bank; the customer id comes first here, whereas the Hashtable overload
      // takes it second. The result uses the same eight positions.
      ArrayList arrSearchResults =new ArrayList();
      Hashtable htJointHoldersBank = new Hashtable();
      Hashtable htJointHoldersBranch = new Hashtable();
      Hashtable htJointHoldersModule = new Hashtable();
      Hashtable htJointHoldersScheme = new Hashtable();
      Hashtable htJointHoldersAccountNo = new Hashtable();
      Hashtable htJointHoldersAccountISN = new Hashtable();
      Hashtable htJointHoldersSrlNo = new Hashtable();
      Hashtable htJointHoldersCustISN = new Hashtable();
      int iMaker = 0;

      DataCtlr refDataCtlr = null;
      DataCtlrHome refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

      refDataCtlr = refDataCtlrHome.create();

      try {
          // The query text and row set go into instance fields, so lastQuery still holds this text
          // after the method returns.
          lastQuery = "SELECT * FROM JointHolders WHERE Bank='"+ escapeSql(sBankId) +"' and JointHldrCustId= '"+ escapeSql(sCustomerId) +"'";
          lastRowSet = refDataCtlr.getRowSet(lastQuery);
          boolean bCheck = true;
          try {
              // Same probe and rewind as the other searches, applied to lastRowSet.
              if(lastRowSet.next())
              {
                  lastRowSet.beforeFirst();
              } else {
                  bCheck = false;
                  throw new Exception("No Record Found");
              }
          } catch(Exception objEx) {
              throw new EJBException("CustomerRelated JointHolder Details Not Available for"+" '"+ sCustomerId +"'");
          }

          if(bCheck) {
              while(lastRowSet.next()) {
                  iMaker = iMaker + 1;
                  if(lastRowSet.getString("Bank")!=null)
                  {
                      htJointHoldersBank.put("Bank"+iMaker, lastRowSet.getString("Bank"));
                  }
                  if(lastRowSet.getString("Branch")!=null)
                  {
                      htJointHoldersBranch.put("Branch"+iMaker, lastRowSet.getString("Branch"));
                  }
                  if(lastRowSet.getString("Module")!=null)
                  {
                      htJointHoldersModule.put("Module"+iMaker, lastRowSet.getString("Module"));
                  }
                  if(lastRowSet.getString("Scheme")!=null)
                  {
                      htJointHoldersScheme.put("Scheme"+iMaker, lastRowSet.getString("Scheme"));
                  }
                  if(lastRowSet.getString("AccountNo")!=null)
                  {
                      htJointHoldersAccountNo.put("AccountNo"+iMaker, lastRowSet.getString("AccountNo"));
                  }
                  if(lastRowSet.getObject("AccountISN")!=null)
                  {
                      htJointHoldersAccountISN.put("AccountISN"+iMaker, new Long(lastRowSet.getLong("AccountISN")));
                  }
                  if(lastRowSet.getObject("JointHolderSrlNo")!=null)
                  {
                      htJointHoldersSrlNo.put("JointHolderSrlNo"+iMaker, new Integer(lastRowSet.getInt("JointHolderSrlNo")));
                  }
                  if(lastRowSet.getObject("JointHldrCustISN")!=null)
                  {
                      htJointHoldersCustISN.put("JointHldrCustISN"+iMaker, new Long(lastRowSet.getLong("JointHldrCustISN")));
                  }
              }

              // The positions match the Hashtable overload, so both results can be read the same
              // way.
              arrSearchResults.add(0,htJointHoldersBank);
              arrSearchResults.add(1,htJointHoldersBranch);
              arrSearchResults.add(2,htJointHoldersModule);
              arrSearchResults.add(3,htJointHoldersScheme);
              arrSearchResults.add(4,htJointHoldersAccountNo);
              arrSearchResults.add(5,htJointHoldersAccountISN);
              arrSearchResults.add(6,htJointHoldersSrlNo);
              arrSearchResults.add(7,htJointHoldersCustISN);

          }//End if
      } catch ( SQLException eSql ) {
          throw new SQLException (eSql.getMessage());
      } catch ( Exception objEx ) {
          throw new EJBException(objEx.getMessage());
      } finally {
          refDataCtlr = null;
          refDataCtlrHome = null;
      }
      // Runs only on the normal path, after the finally block; an exception from the try skips it.
      lastRowSet = null;

      return arrSearchResults;
  }
  /**
   * @ejb.interface-method view-type="remote"
   */
  public ArrayList getPartnerOfficialDetails(String sCustomerId, String sBankId) throws SQLException, Exception
  {
    // Filters by bank and customer id across all branches; the result has the same eleven
    // positions as the Hashtable overload.
    ArrayList arrSearchResults =new ArrayList();
    Hashtable htPartnersOfficialsBank = new Hashtable();
    Hashtable htPartnersOfficialsBranch = new Hashtable();
    Hashtable htPartnersOfficialsModule = new Hashtable();
    Hashtable htPartnersOfficialsScheme = new Hashtable();
    Hashtable htPartnersOfficialsAccountNo = new Hashtable();
    Hashtable htPartnersOfficialsAccountISN = new Hashtable();
    Hashtable htPartnersOfficialsRprsntvType = new Hashtable();
    Hashtable htPartnersOfficialsDesignation = new Hashtable();
    Hashtable htPartnersOfficialsName = new Hashtable();
    Hashtable htPartnersOfficialsOperator = new Hashtable();
    Hashtable htPartnersOfficialsISN = new Hashtable();
    int iMaker = 0;

    DataCtlr refDataCtlr = null;
    DataCtlrHome refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

    refDataCtlr = refDataCtlrHome.create();

    try {
        // Also written to lastQuery, so after a call the field holds the query of whichever
        // two-String overload ran last.
        lastQuery = "SELECT * FROM PartnersOfficials WHERE Bank='"+ escapeSql(sBankId) +"' and PartnerCustId= '"+ escapeSql(sCustomerId) +"'";
        lastRowSet = refDataCtlr.getRowSet(lastQuery);
        boolean bCheck = true;
        try {
            if(lastRowSet.next()) {
                lastRowSet.beforeFirst();
            } else {
                bCheck = false;
                throw new Exception("No Record Found");
             }
        } catch(Exception objEx) {
            throw new EJBException("CustomerRelated PartnerOfficial Details Not Available for"+" '"+ sCustomerId +"'");
           }

        if(bCheck) {
            while(lastRowSet.next()) {
                iMaker = iMaker + 1;
                if(lastRowSet.getString("Bank")!=null)
                {
                    htPartnersOfficialsBank.put("Bank"+iMaker, lastRowSet.getString("Bank"));
                }
                if(lastRowSet.getString("Branch")!=null)
                {
                    htPartnersOfficialsBranch.put("Branch"+iMaker, lastRowSet.getString("Branch"));
                }
                if(lastRowSet.getString("Module")!=null)
                {
                    htPartnersOfficialsModule.put("Module"+iMaker, lastRowSet.getString("Module"));
                }
                if(lastRowSet.getString("Scheme")!=null)
                {
                    htPartnersOfficialsScheme.put("Scheme"+iMaker, lastRowSet.getString("Scheme"));
                }
                if(lastRowSet.getString("AccountNo")!=null)
                {
                    htPartnersOfficialsAccountNo.put("AccountNo"+iMaker, lastRowSet.getString("AccountNo"));
                }
                if((new Long(lastRowSet.getLong("AccountISN")))!=null)
                {
                    htPartnersOfficialsAccountISN.put("AccountISN"+iMaker, new Long(lastRowSet.getLong("AccountISN")));
                }
                if(lastRowSet.getString("RprsntvType")!=null)
                {
                    htPartnersOfficialsRprsntvType.put("RprsntvType"+iMaker, lastRowSet.getString("RprsntvType"));
                }
                if(lastRowSet.getString("Designation")!=null)
                {
                    htPartnersOfficialsDesignation.put("Designation"+iMaker, lastRowSet.getString("Designation"));
                }
                if(lastRowSet.getString("Name")!=null)
                {
                    htPartnersOfficialsName.put("Name"+iMaker, lastRowSet.getString("Name"));
                }
                if(lastRowSet.getString("Operator")!=null)
                {
                    htPartnersOfficialsOperator.put("Operator"+iMaker, lastRowSet.getString("Operator"));
                }
                if((new Long(lastRowSet.getLong("PartnerISN")))!=null)
                {
                    htPartnersOfficialsISN.put("PartnerISN"+iMaker, new Long(lastRowSet.getLong("PartnerISN")));
                }
            }

            arrSearchResults.add(0,htPartnersOfficialsBank);
            arrSearchResults.add(1,htPartnersOfficialsBranch);
            arrSearchResults.add(2,htPartnersOfficialsModule);
            arrSearchResults.add(3,htPartnersOfficialsScheme);
            arrSearchResults.add(4,htPartnersOfficialsAccountNo);
            arrSearchResults.add(5,htPartnersOfficialsAccountISN);
            arrSearchResults.add(6,htPartnersOfficialsRprsntvType);
            arrSearchResults.add(7,htPartnersOfficialsDesignation);
            arrSearchResults.add(8,htPartnersOfficialsName);
            arrSearchResults.add(9,htPartnersOfficialsOperator);
            arrSearchResults.add(10,htPartnersOfficialsISN);

          }//End if
    } catch ( SQLException eSql ) {
        throw new SQLException (eSql.getMessage());
    } catch ( Exception objEx ) {
        throw new EJBException(objEx.getMessage());
    } finally {
        refDataCtlr = null;
        refDataCtlrHome = null;
    }
    // As in the joint-holder overload, cleared only when no exception left the try.
    lastRowSet = null;

    return arrSearchResults;
  }//End getPartnerOfficialDetails
  /**
   * @ejb.interface-method view-type="remote"
   */
  public RowSet getJointHolderDetails(Hashtable hshTxnDtls) throws Exception
  {
    // Account-level lookup that hands back the row set itself instead of copying it into tables;
    // its filter comes from the Bank, Branch, Module, Scheme and AccountNo entries of hshTxnDtls.
    String sStatement = "";
    String sWhereClause = "";
    String sDate;
    RowSet rowSet = null;
    ArrayList arrSearchResults =new ArrayList();
    Hashtable htJointHoldersBank = new Hashtable();
    Hashtable htJointHoldersBranch = new Hashtable();
    Hashtable htJointHoldersModule = new Hashtable();
    Hashtable htJointHoldersScheme = new Hashtable();
    Hashtable htJointHoldersAccountNo = new Hashtable();
    Hashtable htJointHoldersAccountISN = new Hashtable();
    Hashtable htJointHoldersSrlNo = new Hashtable();
    Hashtable htJointHoldersCustISN = new Hashtable();
    int iChecker = 0;
    int iMaker = 0;

    String sBankId = (String) hshTxnDtls.get("Bank");
    String sBranchId = (String) hshTxnDtls.get("Branch");
    String sModuleType = (String) hshTxnDtls.get("Module");
    String sSchemeType = (String) hshTxnDtls.get("Scheme");
    String sAcctId = (String) hshTxnDtls.get("AccountNo");
    // All five values must match, so the result is the joint-holder rows of a single account.
    sStatement = "SELECT * FROM JointHolders WHERE "
                + "Bank='"+ escapeSql(sBankId) +"' and Branch='"+ escapeSql(sBranchId) +"' and "
                + "Module= '"+ escapeSql(sModuleType) +"'  and Scheme= '"+ escapeSql(sSchemeType) +"'  and AccountNo= '"+ escapeSql(sAcctId) +"'";

    DataCtlr refDataCtlr = null;
    DataCtlrHome refDataCtlrHome = null;

    refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    refDataCtlr = refDataCtlrHome.create();
    try{
      rowSet = refDataCtlr.getRowSet(sStatement);
      boolean bCheck = true;
     try
     {
      if(rowSet.next())
      {
         rowSet.beforeFirst();
      }
      else
      {
         bCheck = false;
        throw new Exception("No Record Found");
      }
     }
      catch(Exception objEx)
      {
        // The message names the account number, not the customer; this method has no outer catch,
        // so this EJBException, and any SQLException from getRowSet, reach the caller as thrown.
        throw new EJBException("CustomerRelated JointHolder Details Not AvailableAccountNo"+
        " '"+ sAcctId +"'");
      }

        // Leaves the cursor before the first row, so the caller's first next() returns the first
        // row.
        rowSet.beforeFirst();
       return rowSet;
    }  //End Try
    finally
      {
        // Runs on the return path as well and clears only the local references.
        refDataCtlr = null;
        refDataCtlrHome = null;
      }//End finally

    }//End getJointHolderDetails

    /**
   * @ejb.interface-method view-type="remote"
   */
  public ArrayList getJointHolders(Hashtable hshTxnDtls) throws Exception
  {
    String sStatement = "";
    String sWhereClause = "";
    String sDate;

    int iChecker = 0;
    int iMaker = 0;

    // Reads the same five account keys as the RowSet overload.
    String sBankId = (String) hshTxnDtls.get("Bank");
    String sBranchId = (String) hshTxnDtls.get("Branch");
    String sModuleType = (String) hshTxnDtls.get("Module");
    String sSchemeType = (String) hshTxnDtls.get("Scheme");
    String sAcctId = (String) hshTxnDtls.get("AccountNo");
    boolean bCheck = true;
    // Inner join of JOINTHOLDERS to Customer on the joint holder's customer id; a joint-holder row
    // with no matching Customer row does not appear in the result.
    sStatement =
          "Select b.CustomerId , b.Name  from JOINTHOLDERS a , Customer b"+
          " where a.Bank='"+ escapeSql(sBankId) +"'  and a.Branch='"+ escapeSql(sBranchId) +"' "+      
	      "and a.Module = '"+ escapeSql(sModuleType) +"' and a.Scheme= '"+ escapeSql(sSchemeType) +"'   "+
          "and a.Accountno = '" + escapeSql(sAcctId) + "' and a.JOINTHLDRCUSTID =b.customerid ";
     

    DataCtlr refDataCtlr = null;
    DataCtlrHome refDataCtlrHome = null;

    refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    refDataCtlr = refDataCtlrHome.create();
    try{
      RowSet rowSet = refDataCtlr.getRowSet(sStatement);
      try
      {
        // Probe as in the other searches; the beforeFirst after the catch repeats the rewind
        // before the loop.
        if(rowSet.next())   rowSet.beforeFirst();
        else
        {
          bCheck = false;
          throw new Exception("No Record Found");
        }
      }
      catch(Exception objEx)
      {
        throw new EJBException("CustomerRelated JointHolder Details Not AvailableAccountNo" + " '"+ sAcctId +"'");
      }
      // The result is one two-element list per joined row in the order CustomerId, Name, for
      // example [[C42, some name], [C77, another name]].
      ArrayList arrAcctList=new ArrayList();   
      rowSet.beforeFirst();     
      while(rowSet.next())
      { 
      ArrayList arrAcct=new ArrayList();
      arrAcct.add(rowSet.getString("CustomerId"));
      arrAcct.add(rowSet.getString("Name"));
      arrAcctList.add(arrAcct);      
      }
       // Never empty here, since a result with no rows has already thrown.
       return arrAcctList;
    }  //End Try
    finally
      {
        refDataCtlr = null;
        refDataCtlrHome = null;
      }//End finally

    }//End getJointHolders

    
         /**
   * @ejb.interface-method view-type="remote"
   */
  public ArrayList getParthers(Hashtable hshTxnDtls) throws Exception
  {
    String sStatement = "";
    String sWhereClause = "";
    String sDate;

    int iChecker = 0;
    int iMaker = 0;

    String sBankId = (String) hshTxnDtls.get("Bank");
    String sBranchId = (String) hshTxnDtls.get("Branch");
    String sModuleType = (String) hshTxnDtls.get("Module");
    String sSchemeType = (String) hshTxnDtls.get("Scheme");
    String sAcctId = (String) hshTxnDtls.get("AccountNo");
    boolean bCheck = true;
    // Joins PartnersOfficials to Customer on PARTNERCUSTID for one account given by bank, branch,
    // module, scheme and account number.
    sStatement =
         "Select b.CustomerId , b.Name , designation,  RPRSNTVTYPE  from"+
         " PartnersOfficials a , Customer b where a.Bank='"+ escapeSql(sBankId) +"' and a.Branch='"+ escapeSql(sBranchId) +"' and a.Module = '"+ escapeSql(sModuleType) +"'"+
         " and a.Scheme='"+ escapeSql(sSchemeType) +"' and a.Accountno = '" + escapeSql(sAcctId) + "' and a.PARTNERCUSTID =b.customerid ";    

    DataCtlr refDataCtlr = null;
    DataCtlrHome refDataCtlrHome = null;

    refDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    refDataCtlr = refDataCtlrHome.create();
    try{
      RowSet rowSet = refDataCtlr.getRowSet(sStatement);
      try
      {
        if(rowSet.next())   rowSet.beforeFirst();
        else
        {
          bCheck = false;
          throw new Exception("No Record Found");
        }
      }
      catch(Exception objEx)
      {
        // Uses the joint-holder wording of getJointHolders together with the account number.
        throw new EJBException("CustomerRelated JointHolder Details Not AvailableAccountNo" + " '"+ sAcctId +"'");
      }
      // Each entry is a four-element list in the order CustomerId, Name, DESIGNATION, RPRSNTVTYPE;
      // JDBC matches these column labels without regard to case.
      ArrayList arrPartners =new ArrayList();   
      rowSet.beforeFirst();     
      while(rowSet.next())
      { 
      ArrayList arrPart =new ArrayList();     
      arrPart.add(rowSet.getString("CustomerId"));     
      arrPart.add(rowSet.getString("Name"));
      arrPart.add(rowSet.getString("DESIGNATION"));
      arrPart.add(rowSet.getString("RPRSNTVTYPE"));     
      arrPartners.add(arrPart);      
      }
       return arrPartners;
    }  //End Try
    finally
      {
        refDataCtlr = null;
        refDataCtlrHome = null;
      }//End finally

    }//End getParthers
}//End SearchJtHldPntOffCtlrEJB
