/*
 * Represents one AMLCONSOLIDATEDLIST row as a bean of twenty-one String values, with a getter and
 * setter for each column, and exposes the table's metadata from a static map built once at class
 * load. Each entry ties a logical property name to its column name, its getter name and a
 * modifiable flag. getDbColumnFor, isModifiable and getGetterMethodFor read entries by property
 * name, and getReverseMapping inverts the map once and caches it for column-to-property lookups.
 * Row values live in instance fields, while the mapping state is static and shared by every
 * instance.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

/**
 * This class precisely models the table <code>AMLCONSOLIDATEDLIST</code>.
 */
public abstract class AmlConsolidatedListBase extends DMPersist
  {

  /**
   * One DbFieldMap for each property, keyed by the PROP_ names; only the static block writes it,
   * and every lookup method reads it.
   */
  private static DmHashArray fieldMappings = new DmHashArray();

  /**
   * Cached inverse of fieldMappings keyed by column name, e.g. FIRST_NAME to FirstName; static and
   * volatile, so one map serves all instances and a reference assigned on one thread is seen with
   * its contents on others.
   */
  private static volatile HashMap reverseMapping = null; 

  // Table Name
  public static final String TABLE_NAME = "AMLCONSOLIDATEDLIST";

  // Property Names
  public static final String PROP_DATA_ID = "DataId";
  public static final String PROP_DESIGNATION = "Designation";
  /**
   * DateOfBirth and LastDayUpdated are plain Strings, as is every value in this table, so this
   * class applies no date parsing or format check.
   */
  public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
  public static final String PROP_PLACE_OF_BIRTH = "PlaceOfBirth";
  public static final String PROP_LAST_DAY_UPDATED = "LastDayUpdated";
  public static final String PROP_LIST_TYPE = "ListType";
  public static final String PROP_NATIONALITY = "Nationality";
  public static final String PROP_TITLE = "Title";
  public static final String PROP_FIRST_NAME = "FirstName";
  public static final String PROP_SECOND_NAME = "SecondName";
  public static final String PROP_THIRD_NAME = "ThirdName";
  public static final String PROP_FOURTH_NAME = "FourthName";
  public static final String PROP_GENDER = "Gender";
  public static final String PROP_LISTED_ON = "ListedOn";
  public static final String PROP_NAME_ORIGINAL_SCRIPT = "NameOriginalScript";
  public static final String PROP_REFERENCE_NUMBER = "ReferenceNumber";
  public static final String PROP_SORT_KEY = "SortKey";
  public static final String PROP_SORT_KEY_LAST_MOD = "SortKeyLastMod";
  public static final String PROP_UN_LIST_TYPE = "UnListType";
  public static final String PROP_VERSION_NUM = "VersionNum";
  public static final String PROP_COMMENTS1 = "Comments1";

  // Field declaration
  private static final String[] primaryKeyFields = new String[0];
  /**
   * Row values; all start null, and null passes through the getters and setters unchanged.
   */
  private String dataId;
  private String designation;
  private String dateOfBirth;
  private String placeOfBirth;
  private String lastDayUpdated;
  private String listType;
  private String nationality;
  private String title;
  private String firstName;
  private String secondName;
  private String thirdName;
  private String fourthName;
  private String gender;
  private String listedOn;
  private String nameOriginalScript;
  private String referenceNumber;
  private String sortKey;
  private String sortKeyLastMod;
  private String unListType;
  private String versionNum;
  private String comments1;

  /**
   * Runs once at class initialisation, before any lookup can read the map. Most columns put
   * underscores between words, e.g. PlaceOfBirth to PLACE_OF_BIRTH, but DataId maps to DATAID and
   * VersionNum to VERSIONNUM, so no fixed rule turns a property name into its column name.
   */
  static
    {
    fieldMappings.put(PROP_DATA_ID, new DbFieldMap(PROP_DATA_ID, "DATAID", "getDataId", true));
    fieldMappings.put(PROP_DESIGNATION, new DbFieldMap(PROP_DESIGNATION, "DESIGNATION", "getDesignation", true));
    fieldMappings.put(PROP_DATE_OF_BIRTH, new DbFieldMap(PROP_DATE_OF_BIRTH, "DATE_OF_BIRTH", "getDateOfBirth", true));
    fieldMappings.put(PROP_PLACE_OF_BIRTH, new DbFieldMap(PROP_PLACE_OF_BIRTH, "PLACE_OF_BIRTH", "getPlaceOfBirth", true));
    fieldMappings.put(PROP_LAST_DAY_UPDATED, new DbFieldMap(PROP_LAST_DAY_UPDATED, "LAST_DAY_UPDATED", "getLastDayUpdated", true));
    fieldMappings.put(PROP_LIST_TYPE, new DbFieldMap(PROP_LIST_TYPE, "LIST_TYPE", "getListType", true));
    fieldMappings.put(PROP_NATIONALITY, new DbFieldMap(PROP_NATIONALITY, "NATIONALITY", "getNationality", true));
    fieldMappings.put(PROP_TITLE, new DbFieldMap(PROP_TITLE, "TITLE", "getTitle", true));
    fieldMappings.put(PROP_FIRST_NAME, new DbFieldMap(PROP_FIRST_NAME, "FIRST_NAME", "getFirstName", true));
    fieldMappings.put(PROP_SECOND_NAME, new DbFieldMap(PROP_SECOND_NAME, "SECOND_NAME", "getSecondName", true));
    fieldMappings.put(PROP_THIRD_NAME, new DbFieldMap(PROP_THIRD_NAME, "THIRD_NAME", "getThirdName", true));
    fieldMappings.put(PROP_FOURTH_NAME, new DbFieldMap(PROP_FOURTH_NAME, "FOURTH_NAME", "getFourthName", true));
    fieldMappings.put(PROP_GENDER, new DbFieldMap(PROP_GENDER, "GENDER", "getGender", true));
    fieldMappings.put(PROP_LISTED_ON, new DbFieldMap(PROP_LISTED_ON, "LISTED_ON", "getListedOn", true));
    fieldMappings.put(PROP_NAME_ORIGINAL_SCRIPT, new DbFieldMap(PROP_NAME_ORIGINAL_SCRIPT, "NAME_ORIGINAL_SCRIPT", "getNameOriginalScript", true));
    fieldMappings.put(PROP_REFERENCE_NUMBER, new DbFieldMap(PROP_REFERENCE_NUMBER, "REFERENCE_NUMBER", "getReferenceNumber", true));
    fieldMappings.put(PROP_SORT_KEY, new DbFieldMap(PROP_SORT_KEY, "SORT_KEY", "getSortKey", true));
    fieldMappings.put(PROP_SORT_KEY_LAST_MOD, new DbFieldMap(PROP_SORT_KEY_LAST_MOD, "SORT_KEY_LAST_MOD", "getSortKeyLastMod", true));
    fieldMappings.put(PROP_UN_LIST_TYPE, new DbFieldMap(PROP_UN_LIST_TYPE, "UN_LIST_TYPE", "getUnListType", true));
    fieldMappings.put(PROP_VERSION_NUM, new DbFieldMap(PROP_VERSION_NUM, "VERSIONNUM", "getVersionNum", true));
    fieldMappings.put(PROP_COMMENTS1, new DbFieldMap(PROP_COMMENTS1, "COMMENTS1", "getComments1", true));
    }

  /**
   * Leaves every value null until the setters fill it.
   */
  public AmlConsolidatedListBase()
    {
    }

  /**
   * Passes the row set unchanged to the DMPersist constructor.
   */
  public AmlConsolidatedListBase(javax.sql.RowSet infrm)
    {
    super(infrm);
    }

  /**
   * Returns the one shared empty array, so no primary key columns are declared.
   */
  public String[] getPrimaryKeyFields()
    {
    return primaryKeyFields;
    }

  public String getTableName()
    {
    return TABLE_NAME;
    }

  /**
   * Copies the map's ordered key list into a new array on each call; with the static block shown
   * it holds twenty-one names.
   */
  public String[] getLogicalFields()
    {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

  /**
   * The argument must be a registered PROP_ name, e.g. PROP_SORT_KEY_LAST_MOD gives
   * SORT_KEY_LAST_MOD; the entry is cast straight to DbFieldMap.
   */
  public String getDbColumnFor(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
    }

  /**
   * Reports the entry's modifiable flag; every entry was registered with true.
   */
  public boolean isModifiable(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
    }

  /**
   * Returns a method name such as getNameOriginalScript, which matches a public getter of this
   * class.
   */
  public String getGetterMethodFor(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }

  public HashMap getReverseMapping()
    {
    // Can be null only if a subclass overrides getLogicalFields; then nothing is built or cached.
    String[] logicalFields = getLogicalFields();
    if (logicalFields == null)
      {
      return null;
      }
    // The first call builds and stores the map, and later calls from any instance go straight to
    // the return. Two threads arriving together may each build one, but the copies are identical,
    // so it does not matter which assignment is kept.
    if (AmlConsolidatedListBase.reverseMapping == null)
      {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; ++i)
        {
        String logicalFieldName = logicalFields[i];
        // Uses the overridable getDbColumnFor, so a subclass that changes that method changes the
        // cached keys too.
        String dbColumnName = this.getDbColumnFor(logicalFieldName);
        map.put(dbColumnName, logicalFieldName);
        }
      // Assigned only after the loop, so no reader sees a half-filled map through this field.
      AmlConsolidatedListBase.reverseMapping = map;
      }
    return AmlConsolidatedListBase.reverseMapping;
    }

  public String getDataId()
    {
    return dataId;
    }
  public void setDataId(String dataId)
    {
    this.dataId = dataId;
    }

  public String getDesignation()
    {
    return designation;
    }
  public void setDesignation(String designation)
    {
    this.designation = designation;
    }

  public String getDateOfBirth()
    {
    return dateOfBirth;
    }
  public void setDateOfBirth(String dateOfBirth)
    {
    this.dateOfBirth = dateOfBirth;
    }

  public String getPlaceOfBirth()
    {
    return placeOfBirth;
    }
  public void setPlaceOfBirth(String placeOfBirth)
    {
    this.placeOfBirth = placeOfBirth;
    }

  public String getLastDayUpdated()
    {
    return lastDayUpdated;
    }
  public void setLastDayUpdated(String lastDayUpdated)
    {
    this.lastDayUpdated = lastDayUpdated;
    }

  public String getListType()
    {
    return listType;
    }
  public void setListType(String listType)
    {
    this.listType = listType;
    }

  public String getNationality()
    {
    return nationality;
    }
  public void setNationality(String nationality)
    {
    this.nationality = nationality;
    }

  public String getTitle()
    {
    return title;
    }
  public void setTitle(String title)
    {
    this.title = title;
    }

  /**
   * The four name parts are separate columns, FIRST_NAME through FOURTH_NAME; each getter returns
   * its field as stored, null included.
   */
  public String getFirstName()
    {
    return firstName;
    }
  public void setFirstName(String firstName)
    {
    this.firstName = firstName;
    }

  public String getSecondName()
    {
    return secondName;
    }
  public void setSecondName(String secondName)
    {
    this.secondName = secondName;
    }

  public String getThirdName()
    {
    return thirdName;
    }
  public void setThirdName(String thirdName)
    {
    this.thirdName = thirdName;
    }

  public String getFourthName()
    {
    return fourthName;
    }
  public void setFourthName(String fourthName)
    {
    this.fourthName = fourthName;
    }

  public String getGender()
    {
    return gender;
    }
  public void setGender(String gender)
    {
    this.gender = gender;
    }

  public String getListedOn()
    {
    return listedOn;
    }
  public void setListedOn(String listedOn)
    {
    this.listedOn = listedOn;
    }

  public String getNameOriginalScript()
    {
    return nameOriginalScript;
    }
  public void setNameOriginalScript(String nameOriginalScript)
    {
    this.nameOriginalScript = nameOriginalScript;
    }

  public String getReferenceNumber()
    {
    return referenceNumber;
    }
  public void setReferenceNumber(String referenceNumber)
    {
    this.referenceNumber = referenceNumber;
    }

  public String getSortKey()
    {
    return sortKey;
    }
  public void setSortKey(String sortKey)
    {
    this.sortKey = sortKey;
    }

  public String getSortKeyLastMod()
    {
    return sortKeyLastMod;
    }
  public void setSortKeyLastMod(String sortKeyLastMod)
    {
    this.sortKeyLastMod = sortKeyLastMod;
    }

  public String getUnListType()
    {
    return unListType;
    }
  public void setUnListType(String unListType)
    {
    this.unListType = unListType;
    }

  public String getVersionNum()
    {
    return versionNum;
    }
  public void setVersionNum(String versionNum)
    {
    this.versionNum = versionNum;
    }

  /**
   * COMMENTS1 is the last entry that the static block registers.
   */
  public String getComments1()
    {
    return comments1;
    }
  public void setComments1(String comments1)
    {
    this.comments1 = comments1;
    }

  }
