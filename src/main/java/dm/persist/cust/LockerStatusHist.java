/*
 * Maps one row of the LCKSTATUSHIST table onto typed fields and gives the DMPersist base the table
 * name, key fields and per-property column metadata. A static table filled at class load links
 * each logical name to its column, its getter name and a modifiable flag. The lookup methods read
 * from that table, and the reverse column map is built from it on first request. Unlike the
 * rent-transaction mapping, this class is concrete and can be instantiated directly.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public class LockerStatusHist
    extends DMPersist
{
  /**
   * Shared by all instances and filled once by the static block; the lookup methods read only this
   * table.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Null until getReverseMapping first runs; volatile so a thread that sees the reference also
   * sees the filled map.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "LCKSTATUSHIST";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_LOCKER_TYPE = "LockerType";
  public static final String PROP_LOCKER_NO = "LockerNo";
  public static final String PROP_ACTION = "Action";
  public static final String PROP_ACTION_DATE = "ActionDate";
  public static final String PROP_ACTION_TIME = "ActionTime";
  public static final String PROP_ACTION_USER_ID = "ActionUserId";
  public static final String PROP_ACTION_OFFICER_ID = "ActionOfficerId";
  /**
   * Seven-part key: the locker, given by bank, branch, type and number, plus the action with its
   * date and time. A row is therefore told apart by which action happened on which locker and
   * when.
   */
  private static final String[] primaryKeyFieldNames = {
      "Bank", "Branch", "LockerType", "LockerNo", "Action", "ActionDate",
      "ActionTime"};
  private String bank;
  private String branch;
  private String lockerType;
  private int lockerNo;
  private String action;
  private Date actionDate;
  private Timestamp actionTime;
  private String actionUserId;
  private String actionOfficerId;
  /**
   * The seven key properties are registered as not modifiable; only the two id columns,
   * ActionUserId and ActionOfficerId, are flagged true.
   */
  static
  {
    fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
    fieldMap.put("LockerType", new DbFieldMap("LockerType", "LOCKERTYPE", "getLockerType", false));
    fieldMap.put("LockerNo", new DbFieldMap("LockerNo", "LOCKERNO", "getLockerNo", false));
    fieldMap.put("Action", new DbFieldMap("Action", "ACTION", "getAction", false));
    fieldMap.put("ActionDate", new DbFieldMap("ActionDate", "ACTIONDATE", "getActionDate", false));
    fieldMap.put("ActionTime", new DbFieldMap("ActionTime", "ACTIONTIME", "getActionTime", false));
    fieldMap.put("ActionUserId", new DbFieldMap("ActionUserId", "ACTIONUSERID", "getActionUserId", true));
    fieldMap.put("ActionOfficerId", new DbFieldMap("ActionOfficerId", "ACTIONOFFICERID", "getActionOfficerId",
                                                                                                        true));
  }

  /**
   * Leaves every field null, or 0 for lockerNo, to be filled through the setters.
   */
  public LockerStatusHist()
  {
  }

  /**
   * Passes the row set to the DMPersist constructor; no field declared here is assigned in this
   * constructor.
   */
  public LockerStatusHist(RowSet rs)
  {
    super(rs);
  }

  public String[] getPrimaryKeyFields()
  {
    return LockerStatusHist.primaryKeyFieldNames;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  public String[] getLogicalFields()
  {
    // Returns the nine registered logical names in the order of fieldMap's ordered key list.
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName)
  {
    // This lookup and the two after it assume logicalName is a registered key; no check for a
    // missing entry is made.
    return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName)
  {
    return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName)
  {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  // Lazily builds and caches the DB column -> logical field name map.
  public HashMap getReverseMapping()
  {
    // Each registered property adds one entry keyed by its column; for example, ACTIONOFFICERID
    // maps back to ActionOfficerId.
    String[] fields = this.getLogicalFields();
    if (fields == null)
      return null;
    // Concurrent first calls may each build a map with identical entries, so the last assignment
    // is equivalent to any other.
    if (reverseMapping == null)
    {
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++)
      {
        String fld = fields[i];
        String col = this.getDbColumnFor(fld);
        map.put(col, fld);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  public String getBank()
  {
    return bank;
  }

  public void setBank(String bank)
  {
    this.bank = bank;
  }

  public String getBranch()
  {
    return branch;
  }

  public void setBranch(String branch)
  {
    this.branch = branch;
  }

  public String getLockerType()
  {
    return lockerType;
  }

  public void setLockerType(String lockerType)
  {
    this.lockerType = lockerType;
  }

  public int getLockerNo()
  {
    return lockerNo;
  }

  public void setLockerNo(int lockerNo)
  {
    this.lockerNo = lockerNo;
  }

  public String getAction()
  {
    return action;
  }

  public void setAction(String action)
  {
    this.action = action;
  }

  /**
   * The date and the separate timestamp are both part of the key.
   */
  public Date getActionDate()
  {
    return actionDate;
  }

  public void setActionDate(Date actionDate)
  {
    this.actionDate = actionDate;
  }

  public Timestamp getActionTime()
  {
    return actionTime;
  }

  public void setActionTime(Timestamp actionTime)
  {
    this.actionTime = actionTime;
  }

  public String getActionUserId()
  {
    return actionUserId;
  }

  public void setActionUserId(String actionUserId)
  {
    this.actionUserId = actionUserId;
  }

  public String getActionOfficerId()
  {
    return actionOfficerId;
  }

  public void setActionOfficerId(String actionOfficerId)
  {
    this.actionOfficerId = actionOfficerId;
  }


}
