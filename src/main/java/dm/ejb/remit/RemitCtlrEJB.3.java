package dm.ejb.remit;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose methods bind positional parameters to numbered queries run through DataCtlr.
 * Most lookups replace any failure with an EJBException that carries a fixed message and drops the
 * cause.
 */
public class RemitCtlrEJB implements SessionBean {

  private DataCtlr dataCtlr;
  private ValidatorCtlr validatorCtlr;
  public static Class cachedClass;


  public RowSet getInstruInfo(String strBankCode, String instrumentCode) throws Exception
  {
     RowSet rs = null;
     String strSQL = "";
     int queryId = 318; // check instrument code exists query
     String DNRflagCorr = "Y";
     String RVflagCorr = "Y";
 
     Vector paramType = new Vector();
     Vector paramValue  = new Vector();

    paramType.addElement("String");
    paramType.addElement("String");
    paramType.addElement("String");

    paramValue.addElement(strBankCode);
    // The second placeholder of query 318 receives the Y flag, and the instrument code comes
    // third. Keep this order in step with the query.
    paramValue.addElement(RVflagCorr);
    paramValue.addElement(instrumentCode);
    
    try {
    rs = dataCtlr.getRowSet(queryId,paramType,paramValue);
             
    if(!rs.next()){
        throw new SQLException("Record Not Found");
    }
    }
    catch(Exception e){
       throw new EJBException("Instrument Details not Found");
    }

     // The existence check above already moved the cursor onto the first row. Rewinding and
     // stepping once leaves it on row one, so the flag reads below work and the caller gets the
     // row set already positioned on the first row, not before it.
     rs.beforeFirst();

     rs.next();
     
     String strDNRFlag = rs.getString("DENOMREQUIRED");
     String strRVFlag = rs.getString("RVLDTNALLOWED");
     
     // DENOMREQUIRED equal to Y rejects the code, and RVLDTNALLOWED equal to N rejects it. Both
     // checks ignore case. These reads are outside the try, so a null flag column throws
     // NullPointerException instead of EJBException.
     if(strDNRFlag.equalsIgnoreCase(DNRflagCorr))
     {
         throw new EJBException("\n Revalidation is not allowed for this InstrumentCode. Please enter correct instrumentCode\n");
     }

     if(strRVFlag.equalsIgnoreCase("N"))
     {
         throw new EJBException("\n Entered Instrument Type is not allowed to be revalidated. Please enter correct instrument code.\n");
     }

     return rs;
  }

    
    public RowSet getTravInstruInfo(String strBankCode, String instrumentCode) throws Exception {

        RowSet rs = null;
        String strSQL = "";
        int queryId = 2057; // check instrument code exists query
        String crdFlag = "Y";
        String strFlag = "Y";
        Vector paramType = new Vector();
        Vector paramValue  = new Vector();

        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");

        paramValue.addElement(strBankCode);
        paramValue.addElement(strFlag);
        paramValue.addElement(instrumentCode);

        try {
            rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

           rs = getFilterDataRowSet(rs,"DENOMREQUIRED",crdFlag);

            validatorCtlr.valCheckRowSet(rs);

        } catch(Exception e) {
            // Every failure in the try, whether from the query, the filter or validation, becomes
            // this one plain Exception message.
            throw new Exception("Invalid Instrument Code entered.");
        }

        return rs;
    }

  public RowSet getLookUpId(String srtLookUpID) throws Exception
  {
     RowSet rs = null;
     String strSQL = "";
     int queryId = 2134;
     String idType = "PASSPORT";
     Vector paramType = new Vector();
     Vector paramValue = new Vector();

     try
     {
        paramType.addElement("String");
        paramType.addElement("String");

        paramValue.addElement(srtLookUpID);
        paramValue.addElement(idType);

        rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

        try
        {
            if(rs.next() == false)
            {
                throw new SQLException("Record not found");
            }
            // The existence check moved the cursor, so it is rewound and the caller starts before
            // the first row.
            rs.beforeFirst();
        }
        catch (Exception e)
        {
            throw new EJBException("Given Look up Identifier not found");
        }
     }

     catch (Exception e)
     {
        throw new EJBException("Given Look up Identifier not found");
     }

     return rs;
    }

  public RowSet getPassInfo(String srtLookUpID, long custNo, String strIdtype) throws Exception {
     RowSet rs = null;
     String strSQL = "";
     int queryId = 2135;
     Vector paramType = new Vector();
     Vector paramValue = new Vector();

     try
     {
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("String");

        paramValue.addElement(srtLookUpID);
        // Long values travel as their decimal strings, and the matching entry in paramType says
        // how to bind them.
        paramValue.addElement(String.valueOf(custNo));
        paramValue.addElement(strIdtype);

        rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

        try
        {
            validatorCtlr.valCheckRowSet(rs);
        }
        catch (Exception e)
        {
            throw new EJBException("Record not found for given details");
        }
     }
     catch (Exception e)
     {
        throw new EJBException("Record not found for given details");
     }

     return rs;
    }


  public RowSet getAddrInfo(DHash hshInParme) throws Exception
  {
     RowSet rs = null;
     String strSQL = "";

     int queryId = 7034; // get addr info API
     Vector paramType = new Vector();
     Vector paramValue = new Vector();
     long custNo = hshInParme.getLong("ACCTISN");
     String strBankCode = hshInParme.getString("BANK");

    try
    {

     paramType.addElement("String");
     paramType.addElement("long");

     paramValue.addElement(strBankCode);
     paramValue.addElement(String.valueOf(custNo));

     rs = dataCtlr.getRowSet(queryId,paramType,paramValue);

     validatorCtlr.valCheckRowSet(rs);

    }
    catch (Exception e)
    {
        throw new EJBException("Address not found for the Customer.");
    }

     return rs;
    }


  public long getNextBatchNo(long schedNo) throws Exception
  {
     RowSet rs = null;
     long  lngLastBatchNo = 0;
     String strSQL = "";

     int queryId = 2137; // get next batch no API
     Vector paramType = new Vector();
     Vector paramValue = new Vector();

    try 
    {
    paramType.addElement("long");

    paramValue.addElement(String.valueOf(schedNo));
  
    rs = dataCtlr.getRowSet(queryId,paramType,paramValue);
        
     boolean isResultSetNotNull = validatorCtlr.valCheckRowSet(rs);
    
     if (isResultSetNotNull)
     {
       rs.beforeFirst();
       // With several rows, the value kept is LASTBATCHNO from the last row read. When
       // valCheckRowSet returns false, the method returns 0. The value is returned as stored, with
       // nothing added.
       while (rs.next())
       {
         lngLastBatchNo = rs.getLong("LASTBATCHNO");

       }
     }

    }
    catch (Exception e)
    {
        throw new EJBException("Batch Number Not Found");
    }
    return lngLastBatchNo;
  }


    public int createRecord(DHash paramHash) throws Exception
    {

        int queryId = 2138; // insert record
        Vector paramType = new Vector();
        Vector paramValue = new Vector();
        // Every insert writes the record marker E and an empty parent agent.
        String strRecord  = "E" ;  
        String parentAgent = "";

        String strBankCode = paramHash.getString("BANK");
        String strBranchCode = paramHash.getString("BRANCH");
        long schedNo = paramHash.getLong("SCHEDNO");
        Date systemDate = (Date)paramHash.getDate("CURRENTDAY");
        long batchNo = paramHash.getLong("BATCHNO");
        String txnNo      = paramHash.getString("SERIALNO");
        String agentNo      = paramHash.getString("AGENTCODE");
        String series = paramHash.getString("INSTRSERIES");
        long lngTempFr = paramHash.getLong("TEMPFR");
        double dnm        = paramHash.getDouble("DENOM");

        String currCode   = paramHash.getString("CURRCODE");
        double amount        = paramHash.getDouble("EQAMOUNT");
        double rate        = paramHash.getDouble("RATE");

        long lngTempTo = paramHash.getLong("TEMPTO");
        long sr            = paramHash.getLong("sr");
        String strInstrCode      = paramHash.getString("strInstrCode");
      
 	// The month abbreviation in dd-MMM-yyyy follows the JVM default locale, so the GL date text
 	// can change with the server locale.
 	SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
	String strGlDate = sdf.format(systemDate);
        // Types and values are matched by position, 16 of each, in the order of the placeholders
        // in query 2138. The values list puts rate before amount, so the 12th type binds rate and
        // the 13th binds amount.
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("long");
        paramType.addElement("double");
        paramType.addElement("String");
        paramType.addElement("double");
        paramType.addElement("double");
        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");



        paramValue.addElement(strBankCode);
        paramValue.addElement(strBranchCode);
        paramValue.addElement(String.valueOf(schedNo));
        paramValue.addElement(strGlDate);
        paramValue.addElement(String.valueOf(batchNo));
        paramValue.addElement(txnNo);
        paramValue.addElement(agentNo);
        paramValue.addElement(series);
        paramValue.addElement(String.valueOf(lngTempFr));
        paramValue.addElement(String.valueOf(dnm));
        paramValue.addElement(currCode);
        paramValue.addElement(String.valueOf(rate));
        paramValue.addElement(String.valueOf(amount));
        paramValue.addElement(strRecord);
        paramValue.addElement(parentAgent);
        paramValue.addElement(strInstrCode);


    try
    {

    return (dataCtlr.addNewRecord(queryId,paramType,paramValue));

    }
    catch(Exception e)
    {
	throw new EJBException("Could not save the Record");
    }

    }
    
   public int deleteRecords(long schedNo, long batchNo, long txNo) throws Exception {
      int queryId = 2139;           //delete Record queury
      int retValue = 0;

      Vector paramType = new Vector();
      Vector paramValue = new Vector();

      paramType.addElement("long");
      paramType.addElement("long");
      paramType.addElement("long");

      paramValue.addElement(String.valueOf(schedNo));
      paramValue.addElement(String.valueOf(batchNo));
      paramValue.addElement(String.valueOf(txNo));

      try {
         retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);
      } 
      catch (Exception e) {
          throw new EJBException("Record could not be deleted");
      }

      return (retValue);
}
/**
 * All six values, the date included, are passed through as strings without conversion.
 */
public int deleteRecords(String bankCode, String branchCode, String Date, String batchNo, String schdSlNo, String srnDMINo)  throws Exception{
        int queryId = 9219;           //delete Record queury
        int retValue = 0;

        Vector paramType = new Vector();
        Vector paramValue = new Vector();

        paramType.add("String");
        paramType.add("String");
        paramType.add("String");
        paramType.add("String");
        paramType.add("String");
        paramType.add("String");

        paramValue.add(bankCode);
        paramValue.add(branchCode);
        paramValue.add(Date);
        paramValue.add(batchNo);
        paramValue.add(schdSlNo);
        paramValue.add(srnDMINo);
        try {
            retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);
        }
        catch (Exception e) {
            throw new EJBException("Record could not be deleted" );
        }

return(retValue);
}

  public int deleteRec(long xSchedNo, long xBatchNo) throws Exception {
      int queryId = 2140;          //delete Record queury
      int retValue = 0;

      Vector paramType = new Vector();
      Vector paramValue = new Vector();

      paramType.addElement("long");
      paramType.addElement("long");
      paramType.addElement("long");

      paramValue.addElement(String.valueOf(xSchedNo));
      paramValue.addElement(String.valueOf(xBatchNo));

      try {
         retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);
      } 
      catch (Exception e) {
          throw new EJBException("Record could not be deleted");
      }
      return (retValue);
}
    
public int deleteRec(DHash dHash) throws Exception {
    int retValue = 0;
    long xSchedNo = dHash.getLong("lngSchedNo");
    long xBatchNo = dHash.getLong("lngBatchNo");
      
    Vector paramType = new Vector();
    Vector paramValue = new Vector();

    paramType.addElement("long");
    paramType.addElement("long");
    paramType.addElement("long");

    paramValue.addElement(String.valueOf(xSchedNo));
    paramValue.addElement(String.valueOf(xBatchNo));

      int queryId = 9215;
      RowSet rs=null;
      String strRemitNo = null;
      double dnm = 0;
      String strInstrCode = null;
      String series = null;
      
      try {
        rs = dataCtlr.getRowSet(queryId, paramType, paramValue);
        
        rs.beforeFirst();
        while(rs.next()) {
            series = rs.getString("SERIES");
            strRemitNo = Long.toString(rs.getLong("INSTRUMENTNUMBER"));
            dnm = rs.getDouble("DENOMINATION");
            strInstrCode = rs.getString("INSTRUMENTCODE");

            // release the instrument back to available status in the inventory
            StringBuffer str1 = new StringBuffer();

            str1.append("UPDATE TCGCINVENTORY SET INSTRUMENTSTATUS='A' ");
            str1.append("WHERE INSTRUMENTNO=");
            // strRemitNo comes from getLong, so it is always a plain run of digits and can go in
            // unquoted. The denomination is appended in Java's double format, for example 50.0.
            str1.append(strRemitNo);
            str1.append(" AND DENOMVALUE=");
            str1.append(dnm);
            str1.append(" and SERIES=");
            // Only the text columns go through quoteLiteral. The numeric ones are built from long
            // and double values.
            str1.append(quoteLiteral(series));
            str1.append(" AND INSTRUMENTCODE=");
            str1.append(quoteLiteral(strInstrCode));

            String updtInvent = str1.toString();
            
            dataCtlr.updateRecord(updtInvent);
                
            System.out.println("reached after update tcgcinventory");
        }

      } catch (Exception e) {
        System.out.println("Not able to update TCGCInventory");
      }
      // This delete runs even when reading or releasing the instruments failed, because that catch
      // only prints a message. Exceptions from the delete itself are not wrapped and reach the
      // caller as thrown.
      retValue = dataCtlr.deleteRecord(2140,paramType,paramValue);
    return retValue;
  }

  /**
   * Wraps the value in single quotes and doubles any quote inside, so AB'C becomes 'AB''C'. A null
   * value becomes the literal text 'null', because String.valueOf turns it into "null".
   */
  private static String quoteLiteral(String value) {
      return "'" + String.valueOf(value).replace("'", "''") + "'";
  }
  
  public int deleteHeadRec(DHash dHash) throws Exception {
      int queryId = 9211;         //delete Record queury
      int retValue = 0;
      long xSchedNo = dHash.getLong("lngSchedNo");
      long xBatchNo = dHash.getLong("lngBatchNo");

      Vector paramType = new Vector();
      Vector paramValue = new Vector();

      paramType.addElement("long");
      paramType.addElement("long");

      paramValue.addElement(String.valueOf(xSchedNo));
      paramValue.addElement(String.valueOf(xBatchNo));

      // There is no catch here, so errors from the delete reach the caller unchanged.
      retValue = dataCtlr.deleteRecord(queryId,paramType,paramValue);

      return (retValue);
}


}
