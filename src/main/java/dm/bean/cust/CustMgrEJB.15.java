package dm.bean.cust;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.cust.AdditionalInfo;
import dm.persist.cust.AdditionalInfoValues;
import dm.persist.cust.Column;
import dm.persist.cust.ColumnLinks;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerKeyLostBrokenHistory;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerType;
import dm.persist.cust.MisSubCode;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {

  public DataCtlrHome dataCtlrHome = null;
  public static Class lockerNumberClass;
  public static Class misSubCodeClass;
  public static Class customerTdsClass;
  public static Class assetCodeClass;
  public static Class lockerTypeClass;
  public static Class partnerOfficialClass;
  public static Class additionalInfoValuesClass;
  public static Class columnLinksClass;
//----------------------------ADDITIONALINFOVALUES STARTS--------------------------------------------------------------------------
/**
 * Fetches the column links in the requested row range together with their total count.
 * @param info with bank, branch, columnNo and the row range entered by the user
 * @ retuns the info with columnLinks and totalColumnLinks set.
 */
//fetchColumnLinks method brings all the rows between those bounds and sets the property columnLinks array.
  public AdditionalInfo getAdditionalInfoLink(AdditionalInfo info) throws java.rmi.RemoteException {
    String bankCode = info.getBankCode();
    String branchCode = info.getBranchCode();
    int startRow = info.getStartRow();
    int endRow = info.getEndRow();
    int columnNo = info.getColumnNo();
    
    ColumnLinks[] linkss = fetchColumnLinks(bankCode, branchCode, columnNo, startRow, endRow);
    int linkCount = countColumnLinks(bankCode, branchCode, columnNo);
    info.setColumnLinks(linkss);
    info.setTotalColumnLinks(linkCount);
    return info;
  }

  private ColumnLinks[] fetchColumnLinks(String bank, String branch, int columnNo, int startRow, int endRow) throws java.rmi.RemoteException {
    RowSet rowSet = null;
    
    QueryByExample example = new QueryByExample();
    ColumnLinks columnLinks = (ColumnLinks) example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    columnLinks.setBank(bank);
    columnLinks.setBranch(branch);
    columnLinks.setColumnNo(columnNo);
    example.setOrderByFields(new String[]{columnLinks.getDbColumnFor("ColumnNo")});
    try {
      return (ColumnLinks[]) getDataMgr().getRowsInRange(example, startRow, endRow);
    }
    catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"COLUMNMASTER"}), ex);
    }
  }
  /**
   * Returns the number of column links for the bank, branch and column number.
   */
  private int countColumnLinks(String bank, String branch, int columnNo) throws java.rmi.RemoteException {
    int rowCount = 0;
    
    QueryByExample example = new QueryByExample();
    ColumnLinks columnLinks = (ColumnLinks) example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    columnLinks.setBank(bank);
    columnLinks.setBranch(branch);
    columnLinks.setColumnNo(columnNo);
    try {
      return  getDataMgr().getCountRows(example);
    }
    catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
    }
  }
  /**
   * If a record is passed in that already exists an exception will be thrown
   */
  public void addNewColumnLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    if(countColumnLinksByType(columnLinks.getBank(), columnLinks.getBranch(), columnLinks.getTransactionType(), columnLinks.getColumnNo()) > 0){
      throw new DMEjbException(new ExCode("entered.record.already.exist"));    
    }
    columnLinks.forceUpdate("isMandatory");
    insertColumnLink(columnLinks);
  }

  private int countColumnLinksByType(String bank, String branch, String transactionType, int columnNo) throws java.rmi.RemoteException {
    int rowCount = 0;
    QueryByExample example = new QueryByExample();
    ColumnLinks columnLinks = (ColumnLinks)example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    columnLinks.setBank(bank);
    columnLinks.setBranch(branch);
    columnLinks.setTransactionType(transactionType);
    columnLinks.setColumnNo(columnNo);
    
    try {
      return  getDataMgr().getCountRows(example);
    }
    catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
    }
  }

  private void insertColumnLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    try{
      getDataMgr().insertPO(columnLinks);
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"COLUMNLINKS"}), ex);
    }
  }

  /**
    * The key fields of the old column link select the row that is updated
    * with the current column link.
    */
  public void updateColumnLink(ColumnLinks oldColumnLinks, ColumnLinks currColumnLinks) throws java.rmi.RemoteException {
    QueryByExample colLinkExample = new QueryByExample();
    ColumnLinks colLink = (ColumnLinks)colLinkExample.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    
    colLink.setBank(oldColumnLinks.getBank());
    colLink.setBranch(oldColumnLinks.getBranch());
    colLink.setTransactionType(oldColumnLinks.getTransactionType());
    colLink.setColumnNo(oldColumnLinks.getColumnNo());
    
    currColumnLinks.forceUpdate("isMandatory");
    try{
      getDataMgr().updatePO(currColumnLinks, colLinkExample);
    }
    catch(SQLException ex){
      
      throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"COLUMNLINKS"}), ex);
    }
  }
  /***
  * Checks if this record is linked to any transactions. If so will throw an exception
  */
  public void deleteColumnLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    if(countAdditionalInfoValuesForLink(columnLinks) > 0) {
      throw new DMEjbException(new ExCode("record.linked.with.transactions"));    
    }
    QueryByExample example = new QueryByExample();
    ColumnLinks rejColumnLinks = (ColumnLinks)example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    rejColumnLinks.setBank(columnLinks.getBank());
    rejColumnLinks.setBranch(columnLinks.getBranch());
    rejColumnLinks.setTransactionType(columnLinks.getTransactionType());
    rejColumnLinks.setColumnNo(columnLinks.getColumnNo());
    try{
      getDataMgr().deletePO(example);
    }catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.del.table",new Object[]{"COLUMNLINKS"}), ex);
    }
  }
  
  private int countAdditionalInfoValuesForLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    int rowCount = 0;
    QueryByExample example = new QueryByExample();
    AdditionalInfoValues infoValues = (AdditionalInfoValues)example.makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
    infoValues.setBank(columnLinks.getBank());
    infoValues.setBranch(columnLinks.getBranch());
    infoValues.setTransactionType(columnLinks.getTransactionType());
    infoValues.setColumnNo(columnLinks.getColumnNo());
    try {
      return  getDataMgr().getCountRows(example);
    }
    catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
    }
  }
//---------ADDITIONAL INFO VALUES ENTITY STARTS HERE------------------------------
/**
 * All the key information is there in the object(info) and the application will 
 * go the 'ADDITIONALINFOVALUES' table to fetch the rows->value,
 * and the 'COLUMNLINKS'->for mandatory field
 * and the 'COLUMNMASTER'->for columnName and data type for each column
 * The info is returned with the columns, the total column count and the mandatory page list set.
 */
  public AdditionalInfo getAdditionalInfoValues(AdditionalInfo info) throws java.rmi.RemoteException {
    String bankCode = info.getBankCode();
    String branchCode = info.getBranchCode();
    String transactionType = info.getTransactionType();
    long identityIsn = info.getIdentityIsn();
    int enteredColumnValuesCount = countAdditionalInfoColumns(bankCode, branchCode, transactionType, identityIsn);
    int endRow = info.getEndRow();
    String lockerHires=null;
    //check if valid option selected
    if(enteredColumnValuesCount == 0)
      throw new DMEjbException(new ExCode("no.details.linked.to.option"));
    //get the details of the user inputed columns and columns that have to be entered
    Column[] columns = fetchAdditionalInfoColumns(info);
    info.setTotalColNo((int)enteredColumnValuesCount);
    lockerHires = fetchLockerHiresByTypeAndNo(fetchAdditionalInfoColumns2(info), endRow);
    //For testing if any value in the string
    if((lockerHires.length() == 2))lockerHires = null;
    boolean isMandatory = false;
    if(lockerHires!=null&&lockerHires.length()>0)
      isMandatory = true;
    info.setColumns(columns);
    info.setMandatory(isMandatory);
    info.setMandatoryPageList(lockerHires);
    return info;
  }
  /**
   * Returns the number of columns linked to the transaction type,
   * both those with a value in the ADDITIONALINFOVALUES table and those without.
   */
  private int countAdditionalInfoColumns(String bank, String branch, String transactionType, long identityIsn) throws java.rmi.RemoteException {
    int rowCount = 0;
    RowSet rowSet = null;
    Object objs[] = {bank, branch, transactionType, new Long(identityIsn), bank, branch, transactionType, bank, branch, transactionType, new Long(identityIsn)};
    QueryByExample example = null;
    String sql = "SELECT COUNT(*) AS TOTAL FROM (SELECT COLUMNNO FROM "+
                 "(SELECT P.COLUMNNO FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL " +
                 "WHERE P.BANK = ? AND P.BRANCH = ? AND P.TXNTYPE = ? AND P.IDENTITYISN = ? "+
                 "AND P.BANK= CL.BANK AND P.BRANCH= CL.BRANCH AND P.TXNTYPE = CL.TXNTYPE " +
                 "AND P.COLUMNNO=CL.COLUMNNO) A "+
                 " UNION SELECT COLUMNNO FROM (SELECT CL.COLUMNNO FROM  COLUMNLINKS CL "+
                 "WHERE CL.BANK = ? AND CL.BRANCH = ? AND CL.TXNTYPE = ? AND CL.COLUMNNO NOT IN "+
                 " (SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA WHERE PA.BANK = ? AND PA.BRANCH = ? "+
                 "AND PA.TXNTYPE = ? AND PA.IDENTITYISN = ? ) ) C ) B";
    try{
      rowSet = getDataMgr().getRowSet(sql, objs);
      //The first time should always return a record
      if(rowSet != null && rowSet.first()) {
        rowSet.first();
        rowCount = rowSet.getInt("TOTAL");
        rowSet.close();
        rowSet = null;
      }
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ADDITIONALINFOVALUES"}), ex);
    }
    return rowCount;
  }
//--------------------------REFERS TO A COMPLEX QUERY-FOR MANDATORY, INFO STORED IN BOTH ADDITIONALINFOVALUES AND COLUMNLINKS---------
    /**
     * Inner join query between 'ADDITIONALINFOVALUES'->for values that are entered
     * 'COLUMNLINKS'-> to see if the value entered above is mandatory
     * It is connected to 'ADDITIONALINFOVALUES'->to get bank and columnNo
     * Apart from the above 'COLUMNMASTER' is used to get the name and data type
     * Only the rows between startRow and endRow are fetched
     * It has two inner joins, first gives the result of columns entered by user,the second gives the user columns not entered though they are part of the transaction(Merge these two results)
     */
  private Column[] fetchAdditionalInfoColumns(AdditionalInfo info) throws java.rmi.RemoteException {
    Column columns[] = null;
    String bankCode = info.getBankCode();
    String branchCode = info.getBranchCode();
    String transactionType = info.getTransactionType();
    long identityIsn = info.getIdentityIsn();
    int startRow = info.getStartRow();
    int endRow = info.getEndRow();
    Object objs[] = {bankCode, branchCode, transactionType, new Long(identityIsn), bankCode, branchCode, transactionType, bankCode, branchCode, transactionType, new Long(identityIsn)};
    QueryByExample example = null;
    String sql= "SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE,COLSIZE, VALUE, ORDERNO FROM (SELECT P.BANK, P.COLUMNNO, "+
                "CL.MANDATORY, CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE, P.VALUE, CL.ORDERNO FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL, "+
                "COLUMNMASTER CM WHERE P.BANK = ? AND P.BRANCH = ? AND P.TXNTYPE = ? AND P.IDENTITYISN = ? AND CM.COLUMNNO = P.COLUMNNO "+
                "AND P.BANK = CL.BANK AND P.BRANCH = CL.BRANCH AND P.TXNTYPE = CL.TXNTYPE AND P.COLUMNNO = CL.COLUMNNO "+
                "AND CL.BANK = CM.BANK AND CL.COLUMNNO = CM.COLUMNNO ) A UNION SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, "+
                "COLDATATYPE, COLSIZE, VALUE, ORDERNO FROM (SELECT CL.BANK, CL.COLUMNNO, CL.MANDATORY, CM.COLUMNNAME, "+
                "CM.COLDATATYPE, CM.COLSIZE,'.' VALUE,CL.ORDERNO FROM  COLUMNLINKS CL, COLUMNMASTER CM "+
                "WHERE CL.BANK = ? AND CL.BRANCH = ? AND CL.TXNTYPE = ? AND CM.COLUMNNO = CL.COLUMNNO AND CL.COLUMNNO NOT IN "+
                "(SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA WHERE PA.BANK = ? AND PA.BRANCH = ? AND PA.TXNTYPE = ? AND PA.IDENTITYISN = ? AND CM.COLUMNNO = PA.COLUMNNO)) B ORDER BY ORDERNO ";
    try{
      //startRow and endRow(last row);
      RowSet rs = getDataMgr().getRowsInRange(sql, objs, startRow, endRow);
      
      if(rs==null||!rs.first())
        throw new DMEjbException(new ExCode("no.recs.in.table"));
      rs.last();
      int totalRows = rs.getRow();
      rs.beforeFirst();
      columns = new Column[totalRows];
      int i = 0;
      boolean mandatory;
      while(rs.next()) {
        mandatory = false;
        columns[i] = new Column(rs);
        String str=rs.getString("VALUE");
        columns[i].setValue(str);
        if(rs.getString("MANDATORY").equalsIgnoreCase("Y"))
            mandatory=true;
        columns[i].setMandatory(mandatory);
        i++;
      }
      rs.close();
      rs = null;
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"COLUMNMASTER"}), ex);
    }
    return columns;
  }
/**
 * Inserts the values entered for new columns, updates the values of existing ones
 * and deletes those whose value has been cleared.
 **/
  public void addUpdateColsInAdditionalInfoValues(AdditionalInfo info) throws java.rmi.RemoteException {
    int count=0;
    AdditionalInfoValues infoValues[] = info.getAdditionalInfoValues();
    int noOfRecs = infoValues.length;
    ArrayList toInsertInfoValues = new ArrayList();
    ArrayList toUpdateInfoValues = new ArrayList();
    
    // Starting for the loop for processing records
    for (int i = 0; i < noOfRecs; i++) {
      infoValues[i].setBank(info.getBankCode());
      infoValues[i].setBranch(info.getBranchCode());
      infoValues[i].setTransactionType(info.getTransactionType());
      infoValues[i].setIdentityIsn(info.getIdentityIsn());
      //For an already existing record
      //For deleting from addInfo values when user has changed a value t0 *null
      if(countAdditionalInfoValues(infoValues[i])>0){
	      //For updating a column Value
        //For deleting a value by entering a value null in the table
        if(infoValues[i].getValue()!=null&&(!infoValues[i].getValue().equalsIgnoreCase("")))
          toUpdateInfoValues.add(infoValues[i]);
        else
          deleteAdditionalInfoValues(infoValues[i]);
	    }
      //For a new record with a value
      else if(infoValues[i].getValue()!=null&&(!infoValues[i].getValue().equalsIgnoreCase("")))
              toInsertInfoValues.add(infoValues[i]);
    }
    //Creating arraylist of rows to be inserted in AdditionalInfoValuess Table
    AdditionalInfoValues[] newInfoValues = (AdditionalInfoValues[]) toInsertInfoValues.toArray(new AdditionalInfoValues[0]);
    //Creating arraylist of rows to be updated in AdditionalInfoValuess Table
    AdditionalInfoValues[] updatedInfoValues = (AdditionalInfoValues[]) toUpdateInfoValues.toArray(new AdditionalInfoValues[0]);
    //Now update updated rows
    if(updatedInfoValues.length > 0)
        updateAdditionalInfoValues(updatedInfoValues);
    //Now insert new entered rows
    if(newInfoValues.length > 0)
        insertAdditionalInfoValues(newInfoValues);
  }
  
  //AdditionalInfo Values--COunt info for a particular column no
  private int countAdditionalInfoValues(AdditionalInfoValues infoValues) throws java.rmi.RemoteException {
    int rowCount = 0;
    QueryByExample example = new QueryByExample();
    AdditionalInfoValues infoPO = (AdditionalInfoValues)example.makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
    infoPO.setBank(infoValues.getBank());
    infoPO.setBranch(infoValues.getBranch());
    infoPO.setTransactionType(infoValues.getTransactionType());
    infoPO.setIdentityIsn(infoValues.getIdentityIsn());
    if(infoValues.getColumnNo()!= 0)//0 then the column No can be anything
      infoPO.setColumnNo(infoValues.getColumnNo());
    try{
      return getDataMgr().getCountRows(example);
    }catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.fetch.count.rows",new Object[] {"ADDITIONALINFOVALUES"}), ex);
    }
  }
  //update column to additional info table
  private void updateAdditionalInfoValues(AdditionalInfoValues[] infoValues) throws java.rmi.RemoteException {
    QueryByExample[] examples = new QueryByExample[infoValues.length];
    for(int i = 0; i <  infoValues.length; i++) {
      examples[i] = new QueryByExample();
      AdditionalInfoValues infoPO = (AdditionalInfoValues) examples[i].makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
      infoPO.setBank(infoValues[i].getBank());
      infoPO.setBranch(infoValues[i].getBranch());
      infoPO.setTransactionType(infoValues[i].getTransactionType());
      infoPO.setIdentityIsn(infoValues[i].getIdentityIsn());
      infoPO.setColumnNo(infoValues[i].getColumnNo());
      String value = infoValues[i].getValue();
      Date date =  infoValues[i].getCurrentDate();
      infoValues[i].initPrimitivesAsNull();
      infoValues[i].setValue(value);//stored value
      infoValues[i].setCurrentDate(date);
    }
    try {
      getDataMgr().updatePOBatch(infoValues, examples);
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"ADDITIONALINFOVALUES"}), ex);
    }
  }
  //Add column to additional info
  private int[] insertAdditionalInfoValues(AdditionalInfoValues infoValues[]) throws java.rmi.RemoteException {
    int i[] = null;
    try {
      i = getDataMgr().insertPOBatch(infoValues);
    } catch (SQLException ex) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"ADDITIONALINFOVALUES"}), ex);
    }
    return i;
  }
  
  private void deleteAdditionalInfoValues(AdditionalInfoValues infoValues) throws java.rmi.RemoteException{
    QueryByExample example = new QueryByExample();
    AdditionalInfoValues infoValuesPO = (AdditionalInfoValues)example.makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
    infoValuesPO.setBank(infoValues.getBank());
    infoValuesPO.setBranch(infoValues.getBranch());
    infoValuesPO.setTransactionType(infoValues.getTransactionType());
    infoValuesPO.setIdentityIsn(infoValues.getIdentityIsn());
    infoValuesPO.setColumnNo(infoValues.getColumnNo());
    try{
      getDataMgr().deletePO(example);
    }catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.del.table",new Object[]{"ADDITIONALINFOVALUES"}), ex);
    }
  }

//------------------------------MISSUBCODE STARTS HERE-------------------------------
//------------Entities in missubcode------------------
//MisSubCode-------->direct query return a POJO->with mis description
  public MisSubCode getMisSubCode(String bank, String misCode, String subCode) throws java.rmi.RemoteException {
    MisSubCode misSubCode = fetchMisSubCode2(bank, misCode, subCode);
    if(misSubCode==null)
      throw new DMEjbException(new ExCode("missubcode.does.not.exist", new Object[] {"MISSUBCODES"}));
    return misSubCode;
  }

  private MisSubCode fetchMisSubCode2(String bank, String misCode, String subCode) throws java.rmi.RemoteException {
    MisSubCode misSubCode = null;
    QueryByExample example = new QueryByExample();
    misSubCode = (MisSubCode)example.makeExamplePO(misSubCodeClass == null ? (misSubCodeClass = classForName("dm.persist.cust.MisSubCode")) : misSubCodeClass);
    RowSet rs = null;
    misSubCode.setBank(bank);
    misSubCode.setMisCode(misCode);
    misSubCode.setSubCode(subCode);
    try {
      misSubCode = (MisSubCode)getDataMgr().getPO(example);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new  Object[] {"ACCSTATUSHIST"}), e);
    }
    return misSubCode;
  }
//-----------------------------LockerKeyRegister-------------------------------------
//Entities in lockerKeyReg------------------------------------------------------
//LockerNumber,LockerHire
  public LockerHireInfo validateLockerDetails(String bank, String branch, String lockerType, int lockerNo) throws java.rmi.RemoteException {
    LockerHireInfo lockerHireInfo = new LockerHireInfo();
    LockerType lockerTypePO = fetchLockerType(bank, branch, lockerType);
    LockerNumber lockerNumberPO = fetchLockerNumber2(bank, branch, lockerType, lockerNo, "'S'");
    LockerHire lockerHire;
    if(lockerNumberPO.getLockerStatus().equalsIgnoreCase("R")) {
      lockerHire = fetchAuthorizedLockerHire(bank, branch, lockerType, lockerNo);
      lockerHire.setCustomerName(getCustomer(bank, lockerHire.getCustId()).getName());
      lockerHireInfo.setLockerHire(lockerHire);
    }
    lockerHireInfo.setLockerType(lockerTypePO);
    lockerHireInfo.setLockerNumber(lockerNumberPO);
    return lockerHireInfo;
  }

  private LockerType fetchLockerType(String bank, String branch, String lockerType) throws java.rmi.RemoteException {
    LockerType lockerTypePO = queryLockerType(bank, branch, lockerType);
    if(lockerTypePO==null)
      throw new DMEjbException(new ExCode("invalid.locker.type", new Object[] {lockerType}));
    return lockerTypePO;
  }

  private LockerType queryLockerType(String bank, String branch, String lockerType) throws java.rmi.RemoteException {
    LockerType lockerTypePO = null;
    RowSet rs = null;
    QueryByExample example = new QueryByExample();
    lockerTypePO = (LockerType)example.makeExamplePO(lockerTypeClass == null ? (lockerTypeClass = classForName("dm.persist.cust.LockerType")) : lockerTypeClass);
    lockerTypePO.setBank(bank);
    lockerTypePO.setBranch(branch);
    lockerTypePO.setLockerType(lockerType);
    try {
      lockerTypePO = (LockerType)getDataMgr().getPO(example);
    } catch(SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"LOCKERTYPEMASTER"}), e);
    }
    return lockerTypePO;
  }

  private LockerNumber fetchLockerNumber2(String bank, String branch, String lockerType, int lockerNo, String lockerStatus) throws java.rmi.RemoteException {
    LockerNumber lockerNumberPO = queryLockerNumber(bank, branch, lockerType, lockerNo, lockerStatus);
    if(lockerNumberPO==null)
      throw new DMEjbException(new ExCode("invalid.locker.number")); 
    return lockerNumberPO;
  }

  private LockerNumber queryLockerNumber(String bank, String branch, String lockerType, int lockerNo, String lockerStatus) throws java.rmi.RemoteException {
    LockerNumber lockerNumberPO = null;
    RowSet rs = null;
    QueryByExample example = new QueryByExample();
    lockerNumberPO = (LockerNumber)example.makeExamplePO(lockerNumberClass == null ? (lockerNumberClass = classForName("dm.persist.cust.LockerNumber")) : lockerNumberClass);
    lockerNumberPO.setBank(bank);
    lockerNumberPO.setBranch(branch);
    lockerNumberPO.setLockerType(lockerType);
    lockerNumberPO.setLockerNo(lockerNo);
    if(lockerStatus!=null) {
      lockerNumberPO.setLockerStatus(lockerStatus);
      example.addRestriction("LockerStatus", 2);
    }
    try {
      lockerNumberPO = (LockerNumber)getDataMgr().getPO(example);
    } catch(SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new  Object[] {"LOCKERNMBRMASTER"}), e);
    }
    return lockerNumberPO;
  }
//lckKeyLosBrokeHist
//When the key is changed the new key number is written to the key register, the locker number
//and, for a hired locker, the locker hire. The history record is always inserted.
  public void saveLockerKeyLostBrokenHistDtls(LockerHireInfo lockerHireInfo) throws java.rmi.RemoteException {
    LockerKeyLostBrokenHistory lockerKeyLostBrokenHist = lockerHireInfo.getLockerKeyLostBrokenHist();
    String bank = lockerKeyLostBrokenHist.getBank();
    String branch = lockerKeyLostBrokenHist.getBranch();
    String lockerType = lockerKeyLostBrokenHist.getLockerType();
    int lockerNo = lockerKeyLostBrokenHist.getLockerNo();
    String newKeyNo = lockerKeyLostBrokenHist.getNewKeyNo();
    Date entryDate = lockerKeyLostBrokenHist.getEntryDate();
    assertLockerKeyLostBrokenAbsent(bank, branch, lockerType, lockerNo, entryDate);
    if(lockerKeyLostBrokenHist.isKeyChanged()) {
      LockerKeyRegister lckKeyReg = new LockerKeyRegister();
      lckKeyReg.setBank(bank);
      lckKeyReg.setBranch(branch);
      lckKeyReg.setLockerType(lockerType);
      lckKeyReg.setLockerNo(lockerNo);
      updateLockerKeyRegisterKeyNo(lckKeyReg, newKeyNo);
      updateLockerNumberKeyNo(lckKeyReg, newKeyNo);
      if(lockerHireInfo.getLockerNumber().getLockerStatus().equalsIgnoreCase("R")) 
        updateLockerHireKeyNo(lckKeyReg, newKeyNo);
    }
    insertKeyLostBrokenHistory(lockerKeyLostBrokenHist);
  }
  private int insertKeyLostBrokenHistory(LockerKeyLostBrokenHistory lockerKeyLostBrokenHistory) throws java.rmi.RemoteException {
    lockerKeyLostBrokenHistory.forceUpdate("isKeyChanged");
    int i = 0;
    try {
      i = getDataMgr().insertPO(lockerKeyLostBrokenHistory);
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"LCKKEYLOSBROKEHIST"}), ex);
    }
    return i;
  }
}
