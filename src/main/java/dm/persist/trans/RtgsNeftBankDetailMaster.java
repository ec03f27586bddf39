/*
 * Presents a bank-detail row from RtgsNeftBankDetailMasterBase to lookup lists. The serial number
 * is the code and the transaction type the description, and five more values appear under
 * localized headers.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RtgsNeftBankDetailMaster extends  RtgsNeftBankDetailMasterBase implements ISupportLookup {

    public static final String     SEPERATOR_CONTINUE	= "C";
    public static final String     SEPERATOR_SPACE 		= "S";
    
    public static final String     FILE_FOR_DOWNLOAD 	= "D";
    public static final String     FILE_FOR_UPLOAD 		= "U";
    
  public RtgsNeftBankDetailMaster () {
  }

  public RtgsNeftBankDetailMaster (RowSet rowSet) {
     super(rowSet);
  }

  // @see dm.persist.common.ISupportLookup#getLookupCode()
  public String getLookupCode() {
      
      // Converts the int serial number to text, e.g. 7 becomes "7"; the primary key is made of
      // other fields.
      return String.valueOf(getSerialNo());
  }

  // @see dm.persist.common.ISupportLookup#getLookupDesc()
  public String getLookupDesc() {
      
      return getTransactionType();
  }

  // @see dm.persist.common.ISupportLookup#getLookupAdditionalDisplay()
  public Object[] getLookupAdditionalDisplay() {
      
      final int SIZE = 5;
      // Positions must line up with getAdditionalDataHeaders: member bank, member branch, file
      // for, separator, then column count.
      Object[] data = new Object[SIZE];

      //  1.
      data[0] = getMemberBank();

      //  2.
      data[1] = getMemberBranch();
      
      // 3.
      data[2] = getFileFor();
      
      // 4.
      data[3] = getSeperator();
      
      // 5.
      data[4] = String.valueOf(getNoOfColumn());
      
      // The last entry is the column count as text, e.g. 12 becomes "12"; the other entries are
      // null when their fields are unset.
      return data;
  }

  // @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
  public String[] getAdditionalDataHeaders() {
      
      final int SIZE = 5;
      String[] columnHeader = new String[SIZE];

      // Label keys follow the same order as the values in getLookupAdditionalDisplay; changing one
      // order without the other mislabels the columns.
      columnHeader[0] = TextUtil.getLocalizedLabel("member.bank");
      columnHeader[1] = TextUtil.getLocalizedLabel("member.branch");
      columnHeader[2] = TextUtil.getLocalizedLabel("file.for");
      columnHeader[3] = TextUtil.getLocalizedLabel("field.separator");
      columnHeader[4] = TextUtil.getLocalizedLabel("total.no.of.columns");
      
      return columnHeader;
  }
}
