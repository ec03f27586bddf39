/*
 * Carries a customer, its account opening date and an ordered, index-addressed list of Inspection
 * records. The list is created lazily when records are added or read, or it is supplied directly
 * through setInspectionList.
 */
package dm.persist.loans;

import dm.persist.cust.Customer;

import java.sql.Date;
import java.util.ArrayList;

/**
 * @see dm.persist.common.DMInfo
 */
public class InspectionInfo extends dm.persist.common.DMInfo{
  
  private Customer cust;
  private java.util.ArrayList inspectionList;
  private java.sql.Date acctOpenDate;
  
  public InspectionInfo () {
    super();
  }
  
  public Customer getCust() {
    return cust;
  }
  
  public void setCust(Customer cust) {
    this.cust=cust;
  }
  
  /**
   * idx must lie between 0 and the current size, or ArrayList throws IndexOutOfBoundsException.
   * Later records shift up by one.
   */
  public void addInspectionRec(Inspection rec, int idx) {
    if(inspectionList==null) {
      inspectionList=new java.util.ArrayList();
    }
    inspectionList.add(idx,rec);
  }
  
  public dm.persist.loans.Inspection[] getInspectionDetails() {
    if(inspectionList==null) {
      inspectionList=new java.util.ArrayList();
    }
    return (dm.persist.loans.Inspection[])inspectionList.toArray(new Inspection[]{});
  }
  
  /**
   * Unlike add and get, this assumes the list already exists, or it throws NullPointerException.
   */
  public void replaceInspectionRec(int index,Inspection rec) {
    inspectionList.set(index,rec);
  }

  public void removeInspectionRec(int i) {
    inspectionList.remove(i);
  }

  public void setInspectionList(ArrayList inspectionList) {
    this.inspectionList=inspectionList;
  }
  
  public Date getAcctOpenDate() {
    return acctOpenDate;
  }
  
  public void setAcctOpenDate(Date acctOpenDate) {
    this.acctOpenDate=acctOpenDate;
  }
  
}
