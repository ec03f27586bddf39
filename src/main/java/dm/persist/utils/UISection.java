/*
 * Wraps one section of a Master Maintenance UI definition held as a JDOM element. The Element
 * constructor reads the uiType and caption attributes and turns each child element into a UIRow.
 * getXmlElement goes the other way, building a fresh section element from the current type,
 * caption and rows. The parent definition and the modify/delete values are pushed down to every
 * row, so the rows must exist before either call.
 */
package dm.persist.utils;

import dm.common.DMObject;
import dm.common.DMRuntimeException;
import dm.persist.common.DMPersist;
import dm.persist.mmaint.MMConstants;
import dm.persist.mmaint.MMDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * org.jdom.Element based wrapper for persisting Master Maintenance UI
 * section information.
 */
public class UISection extends DMObject implements Serializable {
    private MMDefinition parentDefinition;
    private Element xmlElement;
    private UIRow[] rows;
    private String caption;
    private int type;  // 1 = SIMPLE, 2 = TABBED

    public int loggerCategoryRequired() {
        return LOGGER_CAT_EJB;
    }

    public UISection() {
    }

    /**
     * uiType is matched case-insensitively, so "tabbed" is accepted; a missing attribute gives
     * null and falls through to the exception.
     */
    public UISection(Element section) {
        xmlElement = section;
        String typeStr = xmlElement.getAttributeValue("uiType");
        if ("SIMPLE".equalsIgnoreCase(typeStr)) {
            this.type = MMConstants.UI_LAYOUT_SIMPLE;
        } else if ("TABBED".equalsIgnoreCase(typeStr)) {
            this.type = MMConstants.UI_LAYOUT_TABBED;
        } else {
            throw new DMRuntimeException("Unsupported user interface type given in XML Master Maintenance definition: "
                    + typeStr);
        }
        caption = xmlElement.getAttributeValue("caption");

        rows = buildRows();
    }

    public void setRows(UIRow[] row) {
        this.rows = row;
    }

    public UIRow[] getRows() {
        return this.rows;
    }

    // builds one UIRow per child element of the section
    private UIRow[] buildRows() {
        // Every child element becomes a row whatever its tag name, and a section with no children
        // yields an empty array, not null.
        List rows = xmlElement.getChildren();

        List uiRows = new ArrayList();
        Iterator iter = rows.iterator();
        while (iter.hasNext()) {
            Element row = (Element) iter.next();
            uiRows.add(new UIRow(row));
        }

        return (UIRow[]) uiRows.toArray(new UIRow[0]);
    }

    /**
     * rows stays null after the no-argument constructor until setRows is called, so this must not
     * be called before then.
     */
    public void setParentDefinition(MMDefinition parent) {
        this.parentDefinition = parent;
        // pass down to the rows
        for (int i = 0; i < rows.length; i++) {
            rows[i].setParentDefinition(parent);
        }
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String text) {
        this.caption = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps the numeric type back to the XML attribute text. type is 0 after the no-argument
     * constructor, so this throws until setType is called.
     */
    public String getAttrType() {
        switch (type) {
            case 1:
                return "SIMPLE";
            case 2:
                return "TABBED";
            default:
                throw new DMRuntimeException("UI Layout Type unknown or not set");
        }

    }

    public void setValuesForModifyDelete(DMPersist dmPersist) {
        for (int i = 0; i < rows.length; i++) {
            rows[i].setValuesForModifyDelete(dmPersist);
        }
    }

    /**
     * Builds a new element instead of returning the one given to the constructor, so edits made
     * through the setters are written out. A null or empty caption leaves the attribute off.
     */
    public Element getXmlElement() {
        Element section = new Element("section");
        section.setAttribute("uiType", getAttrType());
        if (caption != null && caption.length() > 0) {
            section.setAttribute("caption", caption);
        }

        List rowElements = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            rowElements.add(rows[i].getXmlElement());
        }
        section.setChildren(rowElements);

        return section;
    }

}
