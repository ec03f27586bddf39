/*
 * Holds the ordered field ids of one form row, read from the fieldId attributes of the col
 * children of a row element, and writes them back as a fresh row element. Once a parent
 * MMDefinition is set, it copies each field's value from a DMPersist object into the matching
 * MMField.
 */
package dm.persist.utils;

import dm.persist.common.DMPersist;
import dm.persist.mmaint.MMDefinition;
import dm.persist.mmaint.MMField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * UIRow.
 */
public class UIRow implements Serializable {  

	  private Element xmlSource;
	private MMDefinition parentDefinition;  
	private ArrayList fieldIds;  

	  public UIRow() {     
	  }  

	  public UIRow(Element e) {   
		  xmlSource = e;  
		  // Ids stay strings in document order; a col without a fieldId adds a null entry.
		  fieldIds = parseFieldIds();  
	  }  

	  public void setParentDefinition(MMDefinition p_doc) {   
		  this.parentDefinition = p_doc;  
	  }  

	  public MMDefinition getParentDefinition() {   
		  return this.parentDefinition; 
	  }  

	  public String[] getFieldIds() {
		  return (String[])(fieldIds.toArray(new String[0])); 																		
	  }  

	  public void addFieldId(int p_id) 
	  { 
		  // A row made with the no-argument constructor has no list until the first addFieldId
		  // call; ids are stored as decimal strings, so 7 becomes "7".
		  if (fieldIds == null) fieldIds = new ArrayList();   
		  fieldIds.add(""+p_id);	 
	  }  

	  public void setValuesForModifyDelete(DMPersist p_hcbo)  
	  { 
		  // setParentDefinition must have been called first; each id is resolved through the
		  // parent and filled with the persisted value stored under the field's logical name.
		  for (int i=0; i<fieldIds.size(); i++)    
		  {     
			  MMField mmf = parentDefinition.getFieldById((String)fieldIds.get(i));     
			  mmf.setValue(p_hcbo.getValue(mmf.getLogicalName()));   
		  }

	  }  

	  public Element getXmlElement() {     
		  Element rowEl = new Element("row");   
		  ArrayList colEls = new ArrayList();   
		  for (int i=0; i<fieldIds.size(); i++) 
		  {     
			  Element colEl = new Element("col");     
			  colEl.setAttribute("fieldId",""+fieldIds.get(i));     
			  colEls.add(colEl);   
		  }   

		  rowEl.setChildren(colEls);   
		  return rowEl; 
		  }  

      private ArrayList parseFieldIds() {
          List colEls = this.xmlSource.getChildren("col");
          ArrayList ids = new ArrayList();
          for (Iterator i = colEls.iterator(); i.hasNext();)
          {
              Element e = (Element)i.next();
              ids.add(e.getAttributeValue("fieldId"));
          }
          return ids;
      }
}
