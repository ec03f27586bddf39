/*
 * Maps rows of the PRINT_TEMPLATE table onto a bean. A class-wide registry pairs each logical
 * field name with its database column and with the name of the getter that reads it, and the
 * instance lookup methods answer questions against that registry. The registry is filled once in
 * the static block, before any instance exists, and every instance shares it, so all lookups see
 * the same 45 entries. getReverseMapping builds on getLogicalFields and getDbColumnFor to invert
 * the registry and caches the result in a static field. The rest of the class holds the per-row
 * values, all kept as Strings, and PrintTemplate exposes the template type as its lookup code.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * JavaBean base class for PrintTemplate.
 */
public abstract class PrintTemplateBase extends DMPersist {
    /**
     * Class-wide registry keyed by logical name. The lookup methods below cast every value they
     * fetch to DbFieldMap, so only DbFieldMap values may be stored here.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Lazily built inverse of map, from column name to logical name. It starts null and is set by
     * the first call to getReverseMapping. Being static, one copy serves every instance, and
     * volatile makes a map written by one thread visible to others. Two threads can both see null
     * and each build a map, but both come from the same fixed registry, so the second write
     * replaces the first with equal content.
     */
    private static volatile HashMap reverseMap = null;

    // Table name
    public static final String TABLE_NAME = "PRINT_TEMPLATE";

    // Logical field names
    public static final String PROP_SEQUENCE_NO = "SequenceNo";
    /**
     * Each PROP_ constant is the key under which the static block registers a field. It is also
     * the string callers pass to getDbColumnFor, isModifiable and getGetterMethodFor.
     */
    public static final String PROP_TEMPLATE_TYPE = "TemplateType";
    public static final String PROP_TEMPLATE_DESC = "TemplateDesc";
    public static final String PROP_QUERY = "Query";
    public static final String PROP_IMAGE_PATH = "ImagePath";
    /**
     * The twenty column slots come in Desc and Size pairs, and slot N maps to the columns
     * COLN_DESC and COLN_SIZE; for example, Col7Size maps to COL7_SIZE.
     */
    public static final String PROP_COL1_DESC = "Col1Desc";
    public static final String PROP_COL1_SIZE = "Col1Size";
    public static final String PROP_COL2_DESC = "Col2Desc";
    public static final String PROP_COL2_SIZE = "Col2Size";
    public static final String PROP_COL3_DESC = "Col3Desc";
    public static final String PROP_COL3_SIZE = "Col3Size";
    public static final String PROP_COL4_DESC = "Col4Desc";
    public static final String PROP_COL4_SIZE = "Col4Size";
    public static final String PROP_COL5_DESC = "Col5Desc";
    public static final String PROP_COL5_SIZE = "Col5Size";
    public static final String PROP_COL6_DESC = "Col6Desc";
    public static final String PROP_COL6_SIZE = "Col6Size";
    public static final String PROP_COL7_DESC = "Col7Desc";
    public static final String PROP_COL7_SIZE = "Col7Size";
    public static final String PROP_COL8_DESC = "Col8Desc";
    public static final String PROP_COL8_SIZE = "Col8Size";
    public static final String PROP_COL9_DESC = "Col9Desc";
    public static final String PROP_COL9_SIZE = "Col9Size";
    public static final String PROP_COL10_DESC = "Col10Desc";
    public static final String PROP_COL10_SIZE = "Col10Size";
    public static final String PROP_COL11_DESC = "Col11Desc";
    public static final String PROP_COL11_SIZE = "Col11Size";
    public static final String PROP_COL12_DESC = "Col12Desc";
    public static final String PROP_COL12_SIZE = "Col12Size";
    public static final String PROP_COL13_DESC = "Col13Desc";
    public static final String PROP_COL13_SIZE = "Col13Size";
    public static final String PROP_COL14_DESC = "Col14Desc";
    public static final String PROP_COL14_SIZE = "Col14Size";
    public static final String PROP_COL15_DESC = "Col15Desc";
    public static final String PROP_COL15_SIZE = "Col15Size";
    public static final String PROP_COL16_DESC = "Col16Desc";
    public static final String PROP_COL16_SIZE = "Col16Size";
    public static final String PROP_COL17_DESC = "Col17Desc";
    public static final String PROP_COL17_SIZE = "Col17Size";
    public static final String PROP_COL18_DESC = "Col18Desc";
    public static final String PROP_COL18_SIZE = "Col18Size";
    public static final String PROP_COL19_DESC = "Col19Desc";
    public static final String PROP_COL19_SIZE = "Col19Size";
    public static final String PROP_COL20_DESC = "Col20Desc";
    /**
     * Adding another slot would need a constant here, a registry entry, a field, and a getter
     * whose name exactly matches the string given to the registry.
     */
    public static final String PROP_COL20_SIZE = "Col20Size";

    // Table primary keys
    private static final String[] primaryKeyNames = new String[]{};

    static {
        // Runs once when the class is loaded, so the registry is complete before any constructor
        // or lookup method uses it. Each DbFieldMap is given the logical name, the database
        // column, the getter's name as a string, and a flag, and every entry here passes true as
        // that flag. The getter name is plain text, so renaming a getter below without changing
        // its string here leaves the registry naming a method this class no longer has.
        map.put(PROP_SEQUENCE_NO, new DbFieldMap(PROP_SEQUENCE_NO,
                "SEQUENCE_NO", "getSequenceNo", true));
        map.put(PROP_TEMPLATE_TYPE, new DbFieldMap(PROP_TEMPLATE_TYPE,
                "TEMPLATE_TYPE", "getTemplateType", true));
        map.put(PROP_TEMPLATE_DESC, new DbFieldMap(PROP_TEMPLATE_DESC,
                "TEMPLATE_DESC", "getTemplateDesc", true));
        // For example, this entry makes getDbColumnFor("Query") return "QUERY" and
        // getGetterMethodFor("Query") return "getQuery".
        map.put(PROP_QUERY, new DbFieldMap(PROP_QUERY,
                "QUERY", "getQuery", true));
        map.put(PROP_IMAGE_PATH, new DbFieldMap(PROP_IMAGE_PATH,
                "IMAGE_PATH", "getImagePath", true));
        map.put(PROP_COL1_DESC, new DbFieldMap(PROP_COL1_DESC,
                "COL1_DESC", "getCol1Desc", true));
        map.put(PROP_COL1_SIZE, new DbFieldMap(PROP_COL1_SIZE,
                "COL1_SIZE", "getCol1Size", true));
        map.put(PROP_COL2_DESC, new DbFieldMap(PROP_COL2_DESC,
                "COL2_DESC", "getCol2Desc", true));
        map.put(PROP_COL2_SIZE, new DbFieldMap(PROP_COL2_SIZE,
                "COL2_SIZE", "getCol2Size", true));
        map.put(PROP_COL3_DESC, new DbFieldMap(PROP_COL3_DESC,
                "COL3_DESC", "getCol3Desc", true));
        map.put(PROP_COL3_SIZE, new DbFieldMap(PROP_COL3_SIZE,
                "COL3_SIZE", "getCol3Size", true));
        map.put(PROP_COL4_DESC, new DbFieldMap(PROP_COL4_DESC,
                "COL4_DESC", "getCol4Desc", true));
        map.put(PROP_COL4_SIZE, new DbFieldMap(PROP_COL4_SIZE,
                "COL4_SIZE", "getCol4Size", true));
        map.put(PROP_COL5_DESC, new DbFieldMap(PROP_COL5_DESC,
                "COL5_DESC", "getCol5Desc", true));
        map.put(PROP_COL5_SIZE, new DbFieldMap(PROP_COL5_SIZE,
                "COL5_SIZE", "getCol5Size", true));
        map.put(PROP_COL6_DESC, new DbFieldMap(PROP_COL6_DESC,
                "COL6_DESC", "getCol6Desc", true));
        map.put(PROP_COL6_SIZE, new DbFieldMap(PROP_COL6_SIZE,
                "COL6_SIZE", "getCol6Size", true));
        map.put(PROP_COL7_DESC, new DbFieldMap(PROP_COL7_DESC,
                "COL7_DESC", "getCol7Desc", true));
        map.put(PROP_COL7_SIZE, new DbFieldMap(PROP_COL7_SIZE,
                "COL7_SIZE", "getCol7Size", true));
        map.put(PROP_COL8_DESC, new DbFieldMap(PROP_COL8_DESC,
                "COL8_DESC", "getCol8Desc", true));
        map.put(PROP_COL8_SIZE, new DbFieldMap(PROP_COL8_SIZE,
                "COL8_SIZE", "getCol8Size", true));
        map.put(PROP_COL9_DESC, new DbFieldMap(PROP_COL9_DESC,
                "COL9_DESC", "getCol9Desc", true));
        map.put(PROP_COL9_SIZE, new DbFieldMap(PROP_COL9_SIZE,
                "COL9_SIZE", "getCol9Size", true));
        map.put(PROP_COL10_DESC, new DbFieldMap(PROP_COL10_DESC,
                "COL10_DESC", "getCol10Desc", true));
        map.put(PROP_COL10_SIZE, new DbFieldMap(PROP_COL10_SIZE,
                "COL10_SIZE", "getCol10Size", true));
        map.put(PROP_COL11_DESC, new DbFieldMap(PROP_COL11_DESC,
                "COL11_DESC", "getCol11Desc", true));
        map.put(PROP_COL11_SIZE, new DbFieldMap(PROP_COL11_SIZE,
                "COL11_SIZE", "getCol11Size", true));
        map.put(PROP_COL12_DESC, new DbFieldMap(PROP_COL12_DESC,
                "COL12_DESC", "getCol12Desc", true));
        map.put(PROP_COL12_SIZE, new DbFieldMap(PROP_COL12_SIZE,
                "COL12_SIZE", "getCol12Size", true));
        map.put(PROP_COL13_DESC, new DbFieldMap(PROP_COL13_DESC,
                "COL13_DESC", "getCol13Desc", true));
        map.put(PROP_COL13_SIZE, new DbFieldMap(PROP_COL13_SIZE,
                "COL13_SIZE", "getCol13Size", true));
        map.put(PROP_COL14_DESC, new DbFieldMap(PROP_COL14_DESC,
                "COL14_DESC", "getCol14Desc", true));
        map.put(PROP_COL14_SIZE, new DbFieldMap(PROP_COL14_SIZE,
                "COL14_SIZE", "getCol14Size", true));
        map.put(PROP_COL15_DESC, new DbFieldMap(PROP_COL15_DESC,
                "COL15_DESC", "getCol15Desc", true));
        map.put(PROP_COL15_SIZE, new DbFieldMap(PROP_COL15_SIZE,
                "COL15_SIZE", "getCol15Size", true));
        map.put(PROP_COL16_DESC, new DbFieldMap(PROP_COL16_DESC,
                "COL16_DESC", "getCol16Desc", true));
        map.put(PROP_COL16_SIZE, new DbFieldMap(PROP_COL16_SIZE,
                "COL16_SIZE", "getCol16Size", true));
        map.put(PROP_COL17_DESC, new DbFieldMap(PROP_COL17_DESC,
                "COL17_DESC", "getCol17Desc", true));
        map.put(PROP_COL17_SIZE, new DbFieldMap(PROP_COL17_SIZE,
                "COL17_SIZE", "getCol17Size", true));
        map.put(PROP_COL18_DESC, new DbFieldMap(PROP_COL18_DESC,
                "COL18_DESC", "getCol18Desc", true));
        map.put(PROP_COL18_SIZE, new DbFieldMap(PROP_COL18_SIZE,
                "COL18_SIZE", "getCol18Size", true));
        map.put(PROP_COL19_DESC, new DbFieldMap(PROP_COL19_DESC,
                "COL19_DESC", "getCol19Desc", true));
        map.put(PROP_COL19_SIZE, new DbFieldMap(PROP_COL19_SIZE,
                "COL19_SIZE", "getCol19Size", true));
        map.put(PROP_COL20_DESC, new DbFieldMap(PROP_COL20_DESC,
                "COL20_DESC", "getCol20Desc", true));
        // This is the last of 45 entries: five single fields plus twenty Desc and Size pairs,
        // matching the 45 instance fields below one to one.
        map.put(PROP_COL20_SIZE, new DbFieldMap(PROP_COL20_SIZE,
                "COL20_SIZE", "getCol20Size", true));
    }

    /**
     * Per-row values, one for each registry entry. All are typed String, even where the name
     * suggests a number, such as sequenceNo and the ColNSize fields, so any numeric reading is
     * left to the caller.
     */
    private String sequenceNo;
    private String templateType;
    private String templateDesc;
    private String query;
    private String imagePath;
    /**
     * Twenty Desc and Size pairs; a slot whose values were never set stays null.
     */
    private String col1Desc;
    private String col1Size;
    private String col2Desc;
    private String col2Size;
    private String col3Desc;
    private String col3Size;
    private String col4Desc;
    private String col4Size;
    private String col5Desc;
    private String col5Size;
    private String col6Desc;
    private String col6Size;
    private String col7Desc;
    private String col7Size;
    private String col8Desc;
    private String col8Size;
    private String col9Desc;
    private String col9Size;
    private String col10Desc;
    private String col10Size;
    private String col11Desc;
    private String col11Size;
    private String col12Desc;
    private String col12Size;
    private String col13Desc;
    private String col13Size;
    private String col14Desc;
    private String col14Size;
    private String col15Desc;
    private String col15Size;
    private String col16Desc;
    private String col16Size;
    private String col17Desc;
    private String col17Size;
    private String col18Desc;
    private String col18Size;
    private String col19Desc;
    private String col19Size;
    private String col20Desc;
    private String col20Size;

    /**
     * Leaves every field null; values are filled in later through the setters.
     */
    public PrintTemplateBase() {
    }


    /**
     * Passes the row set to DMPersist's constructor, which decides how the fields get their values
     * from it.
     */
    public PrintTemplateBase(RowSet rs) {
        super(rs);
    }


    /** Returns the primary table key fields (logical names). */
    public String[] getPrimaryKeyFields() {
        // The array is empty, so this table reports no primary key fields. The same array instance
        // is returned on every call.
        return primaryKeyNames;
    }


    /** Returns the table name. */
    public String getTableName() {
        // Gives the same constant as TABLE_NAME, so a caller holding only a DMPersist reference
        // still gets PRINT_TEMPLATE.
        return TABLE_NAME;
    }


    /**  Returns a String array of logical names. */
    public String[] getLogicalFields() {
        // Builds a fresh String array from the registry's ordered key list on each call, so the
        // order follows DmHashArray's ordering. The empty array passed to toArray only sets the
        // element type. With the static block above, the result holds 45 names.
        return (String[])map.getOrderedKeyList().toArray(new String[] {});
    }


    /** Returns the database column for a logical field name. */
    public String getDbColumnFor(String logicalFieldName) {
        // Looks the name up in the registry and returns its column; for example, "Col3Size" gives
        // "COL3_SIZE". The name must be one of the registered PROP_ values.
        return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
    }


    /** Returns whether the given logical field is modifiable. */
    public boolean isModifiable(String logicalFieldName) {
        // Reads the answer from the registry entry for the name, exactly as that entry was built
        // in the static block.
        return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
    }


    /** Returns the getter method name for a logical field name. */
    public String getGetterMethodFor(String logicalFieldName) {
        // Returns the getter's name as a string, for example "getTemplateDesc" for TemplateDesc.
        // Nothing here checks that such a method exists.
        return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
    }


    /** Returns the map from database column to logical field name. */
    public HashMap getReverseMapping() {
        // Reuses getLogicalFields and getDbColumnFor so that the inverse always comes from the
        // same registry as the forward lookups.
        String[] names = getLogicalFields();

        if (names == null) {
            return null;
        }

        // The map is built only on first use, and later calls return the cached map as it is. The
        // registry never changes after class loading, so the cache cannot go stale.
        if (reverseMap == null) {
            // This local name shadows the static registry field. Inside this block, map is the new
            // HashMap being filled, sized to the number of logical names.
            HashMap map = new HashMap(names.length);

            for (int i = 0; i < names.length; i++) {
                String logName = names[i];
                String physName = getDbColumnFor(logName);
                // Column names are the keys here, so two logical names sharing a column would
                // leave only the later one. The 45 registered columns are all distinct, which
                // gives 45 entries, for example "COL3_SIZE" to "Col3Size".
                map.put(physName, logName);
            }
            // The field is assigned only after the loop finishes, so another thread reading
            // reverseMap never sees a half-filled map through this field.
            reverseMap = map;
        }

        // Callers get the shared instance itself, so any change made through the returned map is
        // seen by every later caller of any instance.
        return reverseMap;
    }


    /** Returns the sequenceNo */
    public String getSequenceNo() {
        // The value is kept as text exactly as given; nothing here orders it or checks it.
        return sequenceNo;
    }


    /** Sets the sequenceNo */
    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }


    /** Returns the templateType */
    public String getTemplateType() {
        // PrintTemplate.getLookupCode returns this value, so the template type doubles as the
        // lookup code.
        return templateType;
    }


    /** Sets the templateType */
    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }


    /** Returns the templateDesc */
    public String getTemplateDesc() {
        return templateDesc;
    }


    /** Sets the templateDesc */
    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }


    /** Returns the query */
    public String getQuery() {
        // Holds the query text for the template, from the QUERY column. It is passed on unchanged,
        // with no checks here.
        return query;
    }


    /** Sets the query */
    public void setQuery(String query) {
        this.query = query;
    }


    /** Returns the imagePath */
    public String getImagePath() {
        // The path text is kept as given; nothing here checks that it points to an existing file.
        return imagePath;
    }


    /** Sets the imagePath */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    /** Returns the col1Desc */
    public String getCol1Desc() {
        // Each getter from here on must keep the exact name registered for it in the static block,
        // such as getCol1Desc, since the registry stores that name as a string.
        return col1Desc;
    }


    /** Sets the col1Desc */
    public void setCol1Desc(String col1Desc) {
        this.col1Desc = col1Desc;
    }


    /** Returns the col1Size */
    public String getCol1Size() {
        // Sizes are Strings, so an empty or non-numeric value is accepted here. Any parsing
        // failure shows up only where a caller converts the value.
        return col1Size;
    }


    /** Sets the col1Size */
    public void setCol1Size(String col1Size) {
        this.col1Size = col1Size;
    }


    /** Returns the col2Desc */
    public String getCol2Desc() {
        return col2Desc;
    }


    /** Sets the col2Desc */
    public void setCol2Desc(String col2Desc) {
        this.col2Desc = col2Desc;
    }


    /** Returns the col2Size */
    public String getCol2Size() {
        return col2Size;
    }


    /** Sets the col2Size */
    public void setCol2Size(String col2Size) {
        this.col2Size = col2Size;
    }


    /** Returns the col3Desc */
    public String getCol3Desc() {
        return col3Desc;
    }


    /** Sets the col3Desc */
    public void setCol3Desc(String col3Desc) {
        this.col3Desc = col3Desc;
    }


    /** Returns the col3Size */
    public String getCol3Size() {
        return col3Size;
    }


    /** Sets the col3Size */
    public void setCol3Size(String col3Size) {
        this.col3Size = col3Size;
    }


    /** Returns the col4Desc */
    public String getCol4Desc() {
        return col4Desc;
    }


    /** Sets the col4Desc */
    public void setCol4Desc(String col4Desc) {
        this.col4Desc = col4Desc;
    }


    /** Returns the col4Size */
    public String getCol4Size() {
        return col4Size;
    }


    /** Sets the col4Size */
    public void setCol4Size(String col4Size) {
        this.col4Size = col4Size;
    }


    /** Returns the col5Desc */
    public String getCol5Desc() {
        return col5Desc;
    }


    /** Sets the col5Desc */
    public void setCol5Desc(String col5Desc) {
        this.col5Desc = col5Desc;
    }


    /** Returns the col5Size */
    public String getCol5Size() {
        return col5Size;
    }


    /** Sets the col5Size */
    public void setCol5Size(String col5Size) {
        this.col5Size = col5Size;
    }


    /** Returns the col6Desc */
    public String getCol6Desc() {
        return col6Desc;
    }


    /** Sets the col6Desc */
    public void setCol6Desc(String col6Desc) {
        this.col6Desc = col6Desc;
    }


    /** Returns the col6Size */
    public String getCol6Size() {
        return col6Size;
    }


    /** Sets the col6Size */
    public void setCol6Size(String col6Size) {
        this.col6Size = col6Size;
    }


    /** Returns the col7Desc */
    public String getCol7Desc() {
        return col7Desc;
    }


    /** Sets the col7Desc */
    public void setCol7Desc(String col7Desc) {
        this.col7Desc = col7Desc;
    }


    /** Returns the col7Size */
    public String getCol7Size() {
        return col7Size;
    }


    /** Sets the col7Size */
    public void setCol7Size(String col7Size) {
        this.col7Size = col7Size;
    }


    /** Returns the col8Desc */
    public String getCol8Desc() {
        return col8Desc;
    }


    /** Sets the col8Desc */
    public void setCol8Desc(String col8Desc) {
        this.col8Desc = col8Desc;
    }


    /** Returns the col8Size */
    public String getCol8Size() {
        return col8Size;
    }


    /** Sets the col8Size */
    public void setCol8Size(String col8Size) {
        this.col8Size = col8Size;
    }


    /** Returns the col9Desc */
    public String getCol9Desc() {
        return col9Desc;
    }


    /** Sets the col9Desc */
    public void setCol9Desc(String col9Desc) {
        this.col9Desc = col9Desc;
    }


    /** Returns the col9Size */
    public String getCol9Size() {
        return col9Size;
    }


    /** Sets the col9Size */
    public void setCol9Size(String col9Size) {
        this.col9Size = col9Size;
    }


    /** Returns the col10Desc */
    public String getCol10Desc() {
        // The registered slot names follow the pattern Col, then a number from 1 to 20, then Desc
        // or Size, with no gaps; for example, Col10Desc.
        return col10Desc;
    }


    /** Sets the col10Desc */
    public void setCol10Desc(String col10Desc) {
        this.col10Desc = col10Desc;
    }


    /** Returns the col10Size */
    public String getCol10Size() {
        return col10Size;
    }


    /** Sets the col10Size */
    public void setCol10Size(String col10Size) {
        this.col10Size = col10Size;
    }


    /** Returns the col11Desc */
    public String getCol11Desc() {
        return col11Desc;
    }


    /** Sets the col11Desc */
    public void setCol11Desc(String col11Desc) {
        this.col11Desc = col11Desc;
    }


    /** Returns the col11Size */
    public String getCol11Size() {
        return col11Size;
    }


    /** Sets the col11Size */
    public void setCol11Size(String col11Size) {
        this.col11Size = col11Size;
    }


    /** Returns the col12Desc */
    public String getCol12Desc() {
        return col12Desc;
    }


    /** Sets the col12Desc */
    public void setCol12Desc(String col12Desc) {
        this.col12Desc = col12Desc;
    }


    /** Returns the col12Size */
    public String getCol12Size() {
        return col12Size;
    }


    /** Sets the col12Size */
    public void setCol12Size(String col12Size) {
        this.col12Size = col12Size;
    }


    /** Returns the col13Desc */
    public String getCol13Desc() {
        return col13Desc;
    }


    /** Sets the col13Desc */
    public void setCol13Desc(String col13Desc) {
        this.col13Desc = col13Desc;
    }


    /** Returns the col13Size */
    public String getCol13Size() {
        return col13Size;
    }


    /** Sets the col13Size */
    public void setCol13Size(String col13Size) {
        this.col13Size = col13Size;
    }


    /** Returns the col14Desc */
    public String getCol14Desc() {
        return col14Desc;
    }


    /** Sets the col14Desc */
    public void setCol14Desc(String col14Desc) {
        this.col14Desc = col14Desc;
    }


    /** Returns the col14Size */
    public String getCol14Size() {
        return col14Size;
    }


    /** Sets the col14Size */
    public void setCol14Size(String col14Size) {
        this.col14Size = col14Size;
    }


    /** Returns the col15Desc */
    public String getCol15Desc() {
        return col15Desc;
    }


    /** Sets the col15Desc */
    public void setCol15Desc(String col15Desc) {
        this.col15Desc = col15Desc;
    }


    /** Returns the col15Size */
    public String getCol15Size() {
        return col15Size;
    }


    /** Sets the col15Size */
    public void setCol15Size(String col15Size) {
        this.col15Size = col15Size;
    }


    /** Returns the col16Desc */
    public String getCol16Desc() {
        return col16Desc;
    }


    /** Sets the col16Desc */
    public void setCol16Desc(String col16Desc) {
        this.col16Desc = col16Desc;
    }


    /** Returns the col16Size */
    public String getCol16Size() {
        return col16Size;
    }


    /** Sets the col16Size */
    public void setCol16Size(String col16Size) {
        this.col16Size = col16Size;
    }


    /** Returns the col17Desc */
    public String getCol17Desc() {
        return col17Desc;
    }


    /** Sets the col17Desc */
    public void setCol17Desc(String col17Desc) {
        this.col17Desc = col17Desc;
    }


    /** Returns the col17Size */
    public String getCol17Size() {
        return col17Size;
    }


    /** Sets the col17Size */
    public void setCol17Size(String col17Size) {
        this.col17Size = col17Size;
    }


    /** Returns the col18Desc */
    public String getCol18Desc() {
        return col18Desc;
    }


    /** Sets the col18Desc */
    public void setCol18Desc(String col18Desc) {
        this.col18Desc = col18Desc;
    }


    /** Returns the col18Size */
    public String getCol18Size() {
        return col18Size;
    }


    /** Sets the col18Size */
    public void setCol18Size(String col18Size) {
        this.col18Size = col18Size;
    }


    /** Returns the col19Desc */
    public String getCol19Desc() {
        return col19Desc;
    }


    /** Sets the col19Desc */
    public void setCol19Desc(String col19Desc) {
        this.col19Desc = col19Desc;
    }


    /** Returns the col19Size */
    public String getCol19Size() {
        return col19Size;
    }


    /** Sets the col19Size */
    public void setCol19Size(String col19Size) {
        this.col19Size = col19Size;
    }


    /** Returns the col20Desc */
    public String getCol20Desc() {
        return col20Desc;
    }


    /** Sets the col20Desc */
    public void setCol20Desc(String col20Desc) {
        this.col20Desc = col20Desc;
    }


    /** Returns the col20Size */
    public String getCol20Size() {
        // getCol20Size is the getter named by the final registry entry in the static block.
        return col20Size;
    }


    /** Sets the col20Size */
    public void setCol20Size(String col20Size) {
        // Like every other setter in this class, it stores the value without any check, and null
        // is allowed.
        this.col20Size = col20Size;
    }
}
