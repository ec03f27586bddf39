package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This EJB will perform common processes related Term deposit accounts.
 */
public class TDCommonCtlrEJB implements SessionBean {

  public ValidatorCtlrHome validatorCtlrHome;
  public ValidatorCtlr validatorCtlr;
  public DataCtlr dataCtlr;
  public CalculateCtlr calculateCtlr;
  
  public static Class cachedClass;
    
//----------------------------------------------------------------------------------------------------------------------------------------------------- 
    /** 
     * This method is for getting next maturity date of the flexible tenure accounts
     */
    public Hashtable getNextMaturityDate(String strBank, String strBranch, String loanModule, String strScheme,
                     Date dtCurrentDay, String period, int duration) throws Exception {
    
        Hashtable ht = new Hashtable();

        int numDays = 0, numMonths = 0;
        String paymentFrequency = "", mainDML ="";
        Date  dumiDate;

        if (period.equals("D"))
            numDays = duration;
        else
            numMonths = duration;
                          
        int day = dtCurrentDay.getDate();
        int month = dtCurrentDay.getMonth();
        int year = dtCurrentDay.getYear();
        dumiDate = new Date(year, month, day);

        
        try {
            String sql = "Select * from SchemeDefinitions where Bank='" +strBank+"'"+
                            " and Branch='"+strBranch+"'"+
                            " and Module= '"+loanModule+"'"+
                            " and Scheme= '"+strScheme+"'";
            
			RowSet rs = dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rs);
            }
            catch(Exception e) { throw new Exception("Data not present in Scheme Definitions"); }
            
            
            rs.beforeFirst();
            while (rs.next()) {
                paymentFrequency = rs.getString("INTPMTFREQUENCY");
            }
            rs.beforeFirst();

            if (!AppParams.getImplementedScheme(strBank, strBranch, loanModule, strScheme).calculateInterestRate()) {
                if (!validatorCtlr.valNextMatDatePeriod(rs, numDays, numMonths, period)) 
                     throw new Exception("Applicable parameters not validated");
            }
            
            if(period.equals("M")){
              System.out.println("In Ejb----");
              SimpleDateFormat sdFormatter= new SimpleDateFormat ("dd-MMM-yyyy");
              sdFormatter.format(dtCurrentDay);
              System.out.println("dtCurrentDay"+dtCurrentDay);
              mainDML = "SELECT ADD_MONTHS(cast(? as date),?) FROM dual";
              Object[] inputParams = new Object [] {dtCurrentDay,new Integer(duration)};
              RowSet rs1 = getDataMgr().getRowSet(mainDML,inputParams);
              System.out.println("In ejb*******"+rs1);
              rs1.beforeFirst();
              while(rs1.next()){
                dumiDate=rs1.getDate(1);
              }
              System.out.println("dtDumiDate"+dumiDate);
             }
             else{
              dumiDate.setDate(numDays + dumiDate.getDate());
              dumiDate.setMonth(numMonths + dumiDate.getMonth());
             }
        }
         catch (SQLException sqle) {
            throw new SQLException(sqle.getMessage());
        }
        catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        }

        ht.put("dtMatDate", dumiDate);
        ht.put("strIntPmtFrq", paymentFrequency);

        return ht;
    }

//----------------------------------------------------------------------------------------------------------------------------------------------------- 
/**
 * This method adds a record into Account Master
 * and copies the MIS codes, address, contact, joint holder and nominee
 * records of the given account to the new account.
 */
public void addNewAccount(Hashtable ht) throws Exception {

        String strBank = (String)ht.get("strBank");
        String strBranch = (String)ht.get("strBranch");    
        String strUnitOfPeriod = (String)ht.get("strUnitOfPeriod");
        String strInterestPayMode = (String)ht.get("strInterestPayMode");
        String strSIAccountNo = (String)ht.get("strSIAccountNo");
        String strRemittanceSI = (String)ht.get("strRemittanceSI");
        String strCashSI = (String)ht.get("strCashSI");
        String strPurchaseDetails = (String)ht.get("strPurchaseDetails");
        String strParticulars = (String)ht.get("strParticulars");
        String strCurrencyCode = (String)ht.get("strCurrencyCode");
        String strEntrdModule = (String)ht.get("strEntrdModule");
        String strEntrdScheme = (String)ht.get("strEntrdScheme");
        String strBrBank = (String)ht.get("strBrBank");
        String strBrBranch = (String)ht.get("strBrBranch");
        String strEntrdNameLng = (String)ht.get("strEntrdNameLng");
        String strEntrdNameSht = (String)ht.get("strEntrdNameSht");
        String strCustId = (String)ht.get("strCustId");
        String strEntrdNomRq = (String)ht.get("strEntrdNomRq");
        String strEntrdJtHldrRq = (String)ht.get("strEntrdJtHldrRq");
        String strIntPayMode = (String)ht.get("strIntPayMode");

        String strSIModule = (String)ht.get("strSIModule");
        String strSIScheme = (String)ht.get("strSIScheme");

        String strUserID = (String)ht.get("strUserID");
        String strDiscountAppl = (String)ht.get("strDiscountAppl");
        String strIntCategory = (String)ht.get("strIntCategory");
        String strApplyInterest = (String)ht.get("strApplyInterest");
        String strIntroBranch = (String)ht.get("strIntroBranch");
        String strIntroModule = (String)ht.get("strIntroModule");
        String strIntroScheme = (String)ht.get("strIntroScheme");
        String strIntroAccNo = (String)ht.get("strIntroAccNo");
        long lngIntroISN = (Long)ht.get("lngIntroISN");
        String strIntroName = (String)ht.get("strIntroName");

        double dblLCYDepAmt = ((Double)ht.get("dblLCYDepAmt")).doubleValue();
        double dblDepAmt = ((Double)ht.get("dblDepositAmount")).doubleValue();
        double dblInstlmntAmt = ((Double)ht.get("dblInstlmntAmt")).doubleValue();
        double dblInterestRate = ((Double)ht.get("dblInterestRate")).doubleValue();
        double dblMatAmount = ((Double)ht.get("dblMaturityValue")).doubleValue();
        double dblExchangeRate = ((Double)ht.get("dblExchangeRate")).doubleValue();
        double dblDepositAmount = ((Double)ht.get("dblDepAmt")).doubleValue();
        int intPeriod = ((Integer)ht.get("intPeriod")).intValue();

        long lngCustomerISN = (Long)ht.get("lngCustomerISN");    
        long lngSIAccountISN = (Long)ht.get("lngSIAccountISN");
        long lngAcctISN = (Long)ht.get("lngAcctISN");
        Date dtMaturityDate = (Date)ht.get("dtMaturityDate");
        Date dtCurrentDay = (Date)ht.get("dtCurrentDay");
    
        SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");

        String strReviewDate = formatter.format(dtCurrentDay);
        String strMaturityDate = formatter.format(dtMaturityDate);

        int intTDpmtMode = 0;
        String strInstlmntMode="";
        String strUnitOfPrd ="D";
        long lngNextSrlNum=0;
        try {
            String fmAccountNo = calculateCtlr.getNextAccNo(strBank, strBranch, strEntrdModule, strEntrdScheme);
            long lngNextISN = calculateCtlr.checkNextISN(strBank, strBranch);

            String sql = "INSERT into AccountMaster (Bank, Branch, "+
                "Module, Scheme, AccountNo, AccountISN, CustomerISN, NameLong, NameShort, CustomerId, Nominee, JointHolders, "+
                "ReviewDate, UnitOfPeriod, Period, MaturityDate, TDpaymentMode, BaseModule, BaseScheme, BaseAccountNo, "+
                "InterestRate, PrncplAmtLocal, MatAmtPybleLocal, InstlmntAmtLcl, UserID, ApplyInterest, "+
                "IntPayChargedDate, TDapplyDiscnt, CurrencyCode, ExchangeRate, PrncplAmtForgn, IntroducerBranch, "+
                "IntroducerModule , IntroducerScheme, IntroducerAcNo, IntroducerISN, IntroducerName, Category)\t\t"+
        
        "values\t('" +strBrBank+"', '"+ strBrBranch+"', '"+
                strEntrdModule+"', '"+ strEntrdScheme+"', '"+
                fmAccountNo+"', "+ lngNextISN+", "+ lngCustomerISN+", '"+
                strEntrdNameLng+"', '"+ strEntrdNameSht+"', '"+
                strCustId+"', '"+ strEntrdNomRq+"', '"+
                strEntrdJtHldrRq+"', '"+ 
                strReviewDate+"', '"+ strUnitOfPrd +"',"+ intTDpmtMode +",'"+
                strMaturityDate+"', '"+ 
                strIntPayMode +"', '"+ strSIModule+"', '"+ 
                strSIScheme+"', '"+ strSIAccountNo+"', "+ 
                dblInterestRate+", "+ dblLCYDepAmt+", "+ 
                dblMatAmount+", "+ dblInstlmntAmt+", '"+
                strUserID+"', '"+ strApplyInterest+"', '"+ 
                strReviewDate+"','"+ strDiscountAppl+"', '"+ 
                strCurrencyCode+"', "+ dblExchangeRate+", "+ 
                dblDepositAmount+", '"+ strIntroBranch+"', '"+ strIntroModule+"', '"+
                strIntroScheme+"', '"+ strIntroAccNo+"', '"+ lngIntroISN+"', '"+ 
                strIntroName+"', '"+ strIntCategory +"') ";


                int iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted into accountmaster");

                sql = "select Bank from accountmaster where accountisn="+lngNextISN+"";
		RowSet rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in acmiscodes");
                }
                rs.next();
                String bank = rs.getString("Bank");

                rs.beforeFirst();
                rs = null;


                sql = "select Bank, Branch, MainCode, SubCode from AcMIScodeS where Bank='"+ bank+"'"+
                      "and AccountISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in acmiscodes");
                }
                rs.next();
                String branch = rs.getString("Branch");
                String bankmaincode = rs.getString("MainCode");
                String banksubcode = rs.getString("SubCode");

                rs.beforeFirst();
                rs = null;

                sql="Insert into AcMIScodes (bank, branch, module, scheme, accountno, accountisn, maincode, subcode) values ('"+
                    bank+"', '"+branch+"', '"+strEntrdModule+"', '"+strEntrdScheme+"', '"+fmAccountNo+"',"+
                    lngNextISN+",'"+bankmaincode+"', '"+banksubcode+"')";

                iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");

                sql = "select * from Addresses where Bank='"+ bank+"'"+
                      "and ISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in addresses");
                }
                rs.next();
                long srlno = rs.getLong("Srlno");
                String bankBranch = rs.getString("Branch");
                String bankModule = rs.getString("Module");
                String bankScheme = rs.getString("Scheme");
                String bankAcNo = rs.getString("AccountNo");
                String bankCust = rs.getString("CustomerId");

                rs.beforeFirst();
                rs = null;

                sql="Insert into Addresses (isn, SRLNO, bank, branch, module, scheme, accountno, customerid) values ("+
                lngNextISN+","+srlno+", '"+bank+"', '"+bankBranch+"', '"+bankModule+"', '"+bankScheme+"', '"+
                bankAcNo+"', '"+bankCust+"')";

                iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");



                sql = "select * from Contacts where Bank='"+ bank+"'"+ "and ISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in ");
                }
                rs.next();
                String contBranch = rs.getString("Branch");
                String contContactCode = rs.getString("ContactCode");
                String contContactNo = rs.getString("ContactNo");
                long contContactSrlNo = rs.getLong("ContactSrlNo");
                String contCustomerId = rs.getString("CustomerId");

                rs.beforeFirst();
                rs = null;

                sql="insert into contacts (ISN, ContactCode, ContactSrlNo, ContactNo, Bank, Branch, Module, Scheme, "+
                    "AccountNo, CustomerId) values("+lngNextISN+",'"+contContactCode+"', "+
                    contContactSrlNo+", '"+contContactNo+"', '"+bank+"', '"+contBranch+"', '"+strEntrdModule+"', '"+
                    strEntrdScheme+"', '"+fmAccountNo+"', '"+contCustomerId+"')";


		iResult = dataCtlr.addNewRecord(sql,"N");
                if (iResult != 1) 
                    throw new EJBException("not inserted ");



                sql = "select * from JointHolders where Bank='"+ bank+"'"+
                      "and AccountISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in ");
                }
                rs.next();

                String jthBranch = rs.getString("Branch");
                int jthSerial = rs.getInt("JointHolderSrlNo");
                String jthCustId = rs.getString("JointHldrCustId");
                long jthCustISN = rs.getLong("JointHldrCustISN");
                String jthOperateFlag = rs.getString("OperateFlag");
                Date jthDateOfEntry = rs.getDate("DateofEntry");
                String jthSignCaptured = rs.getString("SignatureCaptured");
                String jthUserId = rs.getString("UserId");                      String jthOfficerId = rs.getString("OfficerId");

                rs.beforeFirst();
                rs = null;

                String strjthDateofEntry = formatter.format(jthDateOfEntry);

                sql = "insert into JointHolders (Bank, Branch, Module, Scheme, AccountNo, "+
                      "AccountISN, JointHolderSrlNo, JointHldrCustId, JointHldrCustISN, OperateFlag, "+
                      "DateofEntry, SignatureCaptured, UserId, OfficerId) values ('"+ 
                      bank+"',  '"+ jthBranch+"', '"+ strEntrdModule+"', '"+ 
                      strEntrdScheme+"', '"+ fmAccountNo+"',"+ lngNextISN+","+  
                      jthSerial+",'"+ jthCustId+"', "+ jthCustISN+", '"+ jthOperateFlag+"', '"+ 
                      strjthDateofEntry+"', '"+ jthSignCaptured+"', '"+ jthUserId+"', '"+ 
                      jthOfficerId+"')";

		iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");


                sql = "select * from nominees  where Bank='"+ bank+"'"+
                      "and AccountISN="+lngAcctISN+"";

		rs = dataCtlr.getRowSet(sql);
                try {
                    validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e) { 
                     throw new EJBException("records not present in ");
                }
                rs.next();
                String nomBranch = rs.getString("Branch");        
                int nomNomineeSerial = rs.getInt("NomineeSerial");
                String nomCustId = rs.getString("NomineeCustId");
                long nomCustISN = rs.getLong("NomineeCustISN");
                String nomTitle = rs.getString("Title");
                Date nomDateReg = rs.getDate("DateRegistration");
                String nomName = rs.getString("NomineeName");      
                String nomRelation = rs.getString("Relation");
                String nomMinor = rs.getString("Minor");
                String nomRegNo = rs.getString("NominationRegNo");

                rs.beforeFirst();
                rs = null;

                String strnomDateofReg = formatter.format(nomDateReg);

                sql = "insert into nominees "+
                      "(Bank, Branch, Module, Scheme, AccountNo, "+
                      "AccountISN, NomineeSerial, NomineeCustId, NomineeCustISN, "+
                      "Title, NomineeName, Relation, Minor, NominationRegNo, "+
                      "DateRegistration) values "+
                      "('"+ bank+"',  '"+ nomBranch+"', '"+ strEntrdModule+"', '"+ 
                      strEntrdScheme+"', '"+ fmAccountNo+"',"+ lngNextISN+", "+  
                      nomNomineeSerial+", '"+ nomCustId+"', "+ nomCustISN+", "+
                      "'"+ nomTitle+"', '"+ nomName+"', '"+ nomRelation+"', '"+ nomMinor+"', "+
                      "'"+ nomRegNo+"','"+ strnomDateofReg+"')";

		iResult = dataCtlr.addNewRecord(sql);
                if (iResult != 1) 
                    throw new EJBException("not inserted ");

	}

        catch(Exception ex) {
                throw new EJBException(ex.getMessage());
         }
}
//----------------------------------------------------------------------------------------------------------------------------------------------------
/**
* This method returns information from General Ledger
*/

public DHash getGLInfo(DHash requestData) throws Exception {
            DHash rd = new DHash();
            
           try {
            String sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngIntAcctISN")+"";

		RowSet rsIntGL= dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsIntGL);
            }
            catch(Exception ex) { throw new Exception("Interest GL not Defined Pls check parameter"); }
            rd.put("rsIntGL", rsIntGL);

            sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngPrvnAcctISN")+"";

		RowSet rsPrvnGL = dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsPrvnGL);
            }
            catch(Exception e) { throw new Exception("Provision GL not Defined Pls check parameter"); }
            rd.put("rsPrvnGL", rsPrvnGL);
                  

            sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngTDSIntAcctISN")+"";
                  
       
		 RowSet rsTDSIntGL = dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsTDSIntGL);
            }
            catch(Exception e) { throw new Exception("TDS Interest GL not Defined Pls check parameter"); }
            rd.put("rsTDSIntGL", rsTDSIntGL);


            sql = "select * from Generalledger where bank='"+ requestData.getString("strBank") +"'"+
                     " and Branch='"+requestData.getString("strBranch")+"'"+ 
                     " and AccountISN="+requestData.getLong("lngTDSPrvnAcctISN")+"";
       
		 RowSet rsTDSPrvnGL= dataCtlr.getRowSet(sql);
            try {
                validatorCtlr.valCheckRowSet(rsTDSPrvnGL);
            }
            catch(Exception e) { throw new Exception("TDS Provision GL not Defined Pls check parameter"); }
            rd.put("rsTDSPrvnGL", rsTDSPrvnGL);
            }
            catch(Exception ex) {
                throw new Exception(ex.getMessage());
            }
            return rd;
}
//-------------------------------------------------------------------------------------------------------------------------------------------------------
}
