package dm.ejb.cust;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountsNew;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustomerAsset;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class AddModCustIdCtlrEJB implements SessionBean {
  private DataCtlr dataCtlr;

  public AddModCustIdCtlrEJB() {
  }

  //Guardian Entry with New Account No
  public boolean addGuardianWithNewAccount(Hashtable parTable, Hashtable newguaTable) throws Exception {
    String bankGuar = (String) newguaTable.get("Bank");
    String branchGuar = (String) newguaTable.get("Branch");
    String moduleGuar = (String) newguaTable.get("Module");
    String schemeGuar = (String) newguaTable.get("Scheme");
    String accountNoGuar = (String) newguaTable.get("AccountNo");
    String customerIDGuar = (String) newguaTable.get("CustomerID");
    long customerIsnGuar = ( (Long) newguaTable.get("AccountISN")).longValue();
    String bankPar = (String) parTable.get("Bank");
    String branchPar = (String) parTable.get("Branch");
    long accountISN = ( (Long) parTable.get("AccountISN")).longValue();
    // copies the guardian rows of the parent account onto the new account
    String guarQuery =
        "insert into ACMINORS (select '" + bankGuar + "','" + branchGuar + "', '" + moduleGuar + "','" +
        schemeGuar + "','" + accountNoGuar + "'," + customerIsnGuar +
        ",DATEOFBIRTH, NATUREOFGUARDIAN, COURTORDERDT, REFERENCE, GUARDIANTITLE, GUARDIANNAME, RELATION, SOURCEOFFUNDS, GUARDIANISN from ACMINORS where bank = '" +
        bankPar + "' and branch ='" + branchPar + "' and accountisn =" + accountISN + ")";

    try {
      dataCtlr.addNewRecord(guarQuery);
    }
    finally {
      guarQuery = null;
      bankGuar = null;
      branchGuar = null;
      moduleGuar = null;
      schemeGuar = null;
      accountNoGuar = null;
      customerIDGuar = null;
      bankPar = null;
      branchPar = null;
    }

    return true;
  }

  public void ejbRemove() {
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void setSessionContext(SessionContext sc) {
  }

  public boolean deleteDependantRecord(Hashtable parTable, int deLine) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustDependents custDep = (CustDependents) criPO.makeExamplePO(CustDependents.class);
    String bank = (String) parTable.get("ParentBank");
    String custID = (String) parTable.get("CustID");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();

    custDep.setBank(bank);
    custDep.setCustId(custID);
    custDep.setCustIsn(customerISN);
    custDep.setSerialNo(deLine);
    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTDEPENDENTS"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  public boolean deleteAssetRecord(DHash assetRow, Hashtable parTable, int deLine) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustomerAsset asset = (CustomerAsset) criPO.makeExamplePO(CustomerAsset.class);
    String assetCode = assetRow.getString("AssetCode");
    int srlNo = assetRow.getInt("SrNo");
    String bank = (String) parTable.get("ParentBank");
    double assetValue = assetRow.getDouble("AssetValue");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    asset.setBank(bank);
    asset.setCustIsn(customerISN);
    asset.setAssetCode(assetCode);
    asset.setAssetValue(assetValue);
    asset.setSerialNo(deLine);
    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTOMERASSETS"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  public boolean deleteLoanAvailRecord(DHash loanAvailRow, Hashtable parTable) throws SQLException, RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustLoanAvailed custLoanAvail = (CustLoanAvailed) criPO.makeExamplePO(CustLoanAvailed.class);
    String bankName = (String) parTable.get("ParentBank");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    String loanCode = (String) loanAvailRow.get("LoanCodeAvailed");
    String loanBranch = (String) loanAvailRow.getString("LoanBranch");

    custLoanAvail.setBankName(bankName);
    custLoanAvail.setCustIsn(customerISN);
    custLoanAvail.setLoanCode(loanCode);
    custLoanAvail.setLoanBranch(loanBranch);

    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTLOANAVAILED"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }

  }

  public boolean deleteLoanIntentedRecord(DHash loanInRow, Hashtable parTable) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustLoanIntended custLoanInt = (CustLoanIntended) criPO.makeExamplePO(CustLoanIntended.class);
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    String loanCode = loanInRow.getString("LoanCode");

    custLoanInt.setCustIsn(customerISN);
    custLoanInt.setLoanCode(loanCode);

    try {
      getDataMgr().deletePO(criPO);

      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTLOANINTENDED"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  public boolean deleteOtherBankRecord(DHash otherBankRow, Hashtable parTable) throws RemoteException {
    QueryByExample criPO = new QueryByExample();
    CustOtherBankAccount custOtherBank = (CustOtherBankAccount) criPO.makeExamplePO(CustOtherBankAccount.class);
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    String typeOfBank = otherBankRow.getString("TypeOfBank");
    String typeOfAccount = otherBankRow.getString("TypeOfAccount");
    String custId = (String) parTable.get("CustID");

    custOtherBank.setCustIsn(customerISN);
    custOtherBank.setTypeOfBank(typeOfBank);
    custOtherBank.setTypeOfAc(typeOfAccount);
    custOtherBank.setCustId(custId);

    try {
      getDataMgr().deletePO(criPO);
      return true;
    }
    catch (SQLException sqle) {
      Object[] args = {
          "CUSTOTHBANKAC"};
      throw new DMEjbException(new ExCode("error.del.table", args), sqle);
    }
  }

  /* Updating the non-deleted record's row number in dependents table*/
  public boolean updateDependantRecord(Hashtable parTable, int deLine) throws Exception {
    String bank = (String) parTable.get("ParentBank");
    String custID = (String) parTable.get("CustID");
    long customerISN = ((Long) parTable.get("ISN")).longValue();
    StringBuffer queryBuffer = new StringBuffer();
    queryBuffer.append("UPDATE CUSTDEPENDENTS SET SRLNO='" + (deLine - 1) +
                       "'");
    queryBuffer.append("WHERE SRLNO='" + deLine + "' AND BANK ='" + bank +
                       "' AND CUSTOMERID ='"
                       + custID + "' AND CUSTOMERISN =" + customerISN + " ");
    String updateDepQuery = queryBuffer.toString();
    dataCtlr.updateRecord(updateDepQuery);
    return true;
  }

  /* Updating the non-deleted record's row number in assets table*/
  public boolean updateAssetRecord(DHash assetRow, Hashtable parTable, int deLine) throws Exception, RemoteException {
    String bank = (String) parTable.get("ParentBank");
    String assetCode = assetRow.getString("AssetCode");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    StringBuffer queryBuffer = new StringBuffer();
    queryBuffer.append("UPDATE CUSTOMERASSETS SET SRLNO='" + (deLine - 1) +
                       "'");
    queryBuffer.append("WHERE SRLNO='" + deLine + "' AND BANK ='" + bank +
                       "' AND ASSETCODE ='"
                       + assetCode + "' AND CUSTOMERISN =" + customerISN + " ");
    String updateAssetQuery = queryBuffer.toString();
    dataCtlr.updateRecord(updateAssetQuery);
    return true;
  }

  /* Updating the non-deleted record's row number in loan availed table*/
  public boolean updateLoanAvailRecord(DHash loanAvailRow, Hashtable parTable, int deLine) throws Exception, RemoteException {
    String bank = (String) parTable.get("ParentBank");
    String loanCode = (String) loanAvailRow.get("LoanCodeAvailed");
    long customerISN = ( (Long) parTable.get("ISN")).longValue();
    StringBuffer queryBuffer = new StringBuffer();
    queryBuffer.append("UPDATE CUSTLOANAVAILED SET SRLNO='" + (deLine - 1) +
                       "'");
    queryBuffer.append("WHERE SRLNO='" + deLine + "' AND BANK ='" + bank +
                       "' AND LoanCodeAvailed ='"
                       + loanCode + "' AND CUSTOMERISN =" + customerISN + " ");
    String updateLoanAvailQuery = queryBuffer.toString();
    dataCtlr.updateRecord(updateLoanAvailQuery);
    return true;
  }

  public void addAccountsNewWithNewAccount(Hashtable valueht) throws Exception
  {
      AccountsNew acctNew = new AccountsNew();
      acctNew.setBank((String)valueht.get("Bank"));
      acctNew.setBranch((String)valueht.get("Branch"));
      acctNew.setModule((String)valueht.get("Module"));
      acctNew.setScheme((String)valueht.get("Scheme"));
      acctNew.setAcctNo((String)valueht.get("AccountNo"));
      acctNew.setAcctName((String)valueht.get("NameLong"));
      acctNew.setAcctIsn((Long)valueht.get("AccountISN"));
      acctNew.setCustId((String)valueht.get("CustomerID"));
      acctNew.setCustIsn((Long)valueht.get("CustomerISN"));
      acctNew.setCustName((String)valueht.get("NameLong"));
      acctNew.setDateEntered((java.sql.Date)valueht.get("CurrentDay"));
      acctNew.setIsDetailsEntered(true);
      acctNew.forceUpdate("isDetailsEntered");
      try {
          getDataMgr().insertPO(acctNew);
      }
      catch (SQLException sqle) {
          Object[] args = {"ACCOUNTSNEW"};
          throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
      }
  }
}
