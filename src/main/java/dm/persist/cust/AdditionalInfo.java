/*
 * Carries Column, ColumnLinks and AdditionalInfoValues arrays together with counters, row bounds,
 * flags, adharNo and mandateDate, and has no table mapping of its own. Each accessor touches only
 * its own field, so calls can come in any order. Fields that are never set keep the Java defaults
 * of null, 0 or false.
 */
package dm.persist.cust;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class AdditionalInfo extends DMInfo {
  /**
   * The setters for the three arrays keep the caller's array reference rather than a copy, so
   * later changes to that array show through the getters.
   */
  private Column[] columns;
  private ColumnLinks[] columnLinks;

  private AdditionalInfoValues[] additionalInfoValues;

  /**
   * Both default to 0 until set, and nothing here relates them to the array lengths.
   */
  private int startRow, endRow;
  /**
   * The counts are long while columnNo and totalColNo are int, so a count above Integer.MAX_VALUE
   * fits here but not in those two.
   */
  private long totalOfficers;
  private long totalColumns;
  private long totalColumnLinks;
  private int columnNo;
  private int totalColNo;
  private long identityIsn;
  private String transactionType;
  private boolean mandatory;

  private String mandatoryPageList;

  /**
   * Held as a long, so any leading zeros in the entered number are not kept.
   */
  private long adharNo;

  /**
   * A java.sql.Date, the SQL DATE type, so it can be passed to JDBC without conversion.
   */
  private Date mandateDate;

  public int getEndRow() {
    return endRow;
  }

  public void setEndRow(int endRow) {
    this.endRow = endRow;
  }

  public int getStartRow() {
    return startRow;
  }

  public void setStartRow(int startRow) {
    this.startRow = startRow;
  }


  public Column[] getColumns() {
    return columns;
  }

  public void setColumns(Column[] columns) {
    this.columns = columns;
  }

  public ColumnLinks[] getColumnLinks() {
    return columnLinks;
  }

  public void setColumnLinks(ColumnLinks[] columnLinks) {
    this.columnLinks = columnLinks;
  }

  public long getTotalOfficers() {
    return totalOfficers;
  }

  public void setTotalOfficers(long totalOfficers) {
    this.totalOfficers = totalOfficers;
  }

  public long getTotalColumns() {
    return totalColumns;
  }

  public void setTotalColumns(long totalColumns) {
    this.totalColumns = totalColumns;
  }

  public long getTotalColumnLinks() {
    return totalColumnLinks;
  }

  public void setTotalColumnLinks(long totalColumnLinks) {
    this.totalColumnLinks = totalColumnLinks;
  }

  public int getColumnNo() {
    return columnNo;
  }

  public void setColumnNo(int columnNo) {
    this.columnNo = columnNo;
  }

  public int getTotalColNo() {
    return totalColNo;
  }

  public void setTotalColNo(int totalColNo) {
    this.totalColNo = totalColNo;
  }

  public long getIdentityIsn() {
    return identityIsn;
  }

  public void setIdentityIsn(long identityIsn) {
    this.identityIsn = identityIsn;
  }

  public AdditionalInfoValues[] getAdditionalInfoValues() {
    return additionalInfoValues;
  }

  public void setAdditionalInfoValues(
      AdditionalInfoValues[] additionalInfoValues) {
    this.additionalInfoValues = additionalInfoValues;
  }

  public String getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(String transactionType) {
    this.transactionType = transactionType;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }

  public String getMandatoryPageList() {
    return mandatoryPageList;
  }

  public void setMandatoryPageList(String mandatoryPageList) {
    this.mandatoryPageList = mandatoryPageList;
  }

	public long getAdharNo() {
		return adharNo;
	}

	public void setAdharNo(long adharNo) {
		this.adharNo = adharNo;
	}

	public Date getMandateDate() {
		return mandateDate;
	}

	public void setMandateDate(Date mandateDate) {
		this.mandateDate = mandateDate;
	}
}
