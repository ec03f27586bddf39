/*
 * Holds the ordered list of validation rules for one field of a maintenance definition, built
 * either from the child elements of an XML element or by the add methods, and written back out as
 * a "validations" element by getXmlElement. Each rule is an MMValidation created with the field's
 * class and a numeric kind code. A date format string is kept in a static field, so every
 * validator shares it. setParentDefinition records the owning definition and points each rule
 * already in the list back at this validator.
 */
package dm.persist.mmaint;

import dm.common.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

public class MMValidator implements Serializable {

	public MMValidator () {
		validations = new ArrayList();
	}
	
	/**
	 * Creates one MMValidation per child element, in document order, each given pFieldClass;
	 * reading stops at the first null child and keeps the rules built before it.
	 */
	public MMValidator (Class pFieldClass, Element pXmlElm) {
		List lChildren = pXmlElm.getChildren();
		fieldClass = pFieldClass; 
				
		Element lXmlElm;
		MMValidation lValidation;
		Iterator lIterator = lChildren.iterator();
		validations = new ArrayList();
		while (lIterator.hasNext()) {
			lXmlElm = (Element) lIterator.next();
			if (lXmlElm == null) return;
			lValidation = new MMValidation(lXmlElm, pFieldClass);
			validations.add(lValidation);
		}
	}
	
	/**
	 * Because the field is static, this changes the format for every validator; null or an empty
	 * string restores "dd-MMM-yyyy".
	 */
	public static void setDateFormatForValidations (String pDateFormat) {
		MMValidator.dateFormat = pDateFormat;
		if (MMValidator.dateFormat == null || MMValidator.dateFormat.length() == 0) {
			MMValidator.dateFormat = "dd-MMM-yyyy";
		}
	}
	
	public static String getDateFormatForValidations () {
		return dateFormat;
	}
	
	/**
	 * Returns a new array in insertion order, so changing the array does not change the list.
	 */
	public MMValidation[] getValidations () {
		return (MMValidation[]) validations.toArray( new MMValidation[] {} ); 
	}
	
	/**
	 * Each add method appends a rule built with the current fieldClass, which is still null after
	 * the no-argument constructor, so set the class before adding.
	 */
	public void addMandatoryValidation (boolean pIsMandatory) {
		MMValidation lMmValidation = new MMValidation(0, fieldClass);
		lMmValidation.setIsMandatory(pIsMandatory);
		validations.add(lMmValidation);
	}
	
	public void addMinValueValidation (String pCompareVal) {
		MMValidation lMmValidation = new MMValidation(3, fieldClass);
		lMmValidation.setCompareValueParam(pCompareVal);
		validations.add(lMmValidation);
	}
	
	public void addMaxValueValidation (String pCompareVal) {
		MMValidation lMmValidation = new MMValidation(4, fieldClass);
		lMmValidation.setCompareValueParam(pCompareVal);
		validations.add(lMmValidation);
	}
	
	/**
	 * The length rules store their bound through setCompareLengthParam, while the min and max
	 * value rules use setCompareValueParam.
	 */
	public void addMinLengthValidation (String pCompareVal) {
		MMValidation lMmValidation = new MMValidation(1, fieldClass);
		lMmValidation.setCompareLengthParam(pCompareVal);
		validations.add(lMmValidation);
	}
	
	public void addMaxLengthValidation (String pCompareVal) {
		MMValidation lMmValidation = new MMValidation(2, fieldClass);
		lMmValidation.setCompareLengthParam(pCompareVal);
		validations.add(lMmValidation);
	}
	
	public void addLookupValidation (MMField.LookupInfo pLookupInfo) {
		MMValidation lMmValidation = new MMValidation(10, fieldClass);
		lMmValidation.setLookupInfo(pLookupInfo);
		validations.add(lMmValidation);
	}
	
	// fieldLabelKey = local label
	public void setFieldLabelKey(String pFieldLabelKey) {
		fieldLabelKey = TextUtil.getLocalizedLabel(pFieldLabelKey);
	}
	
	public String getFieldLabelKey() {
		return fieldLabelKey;
	}
	
	/**
	 * Only rules already in the list at this call are linked back to this validator; rules added
	 * afterwards are not.
	 */
	public void setParentDefinition(MMDefinition pParentDef) {
		parentDefinition = pParentDef;
		for (int i=0; i<validations.size(); i++) {
			 ((MMValidation) validations.get(i)).setValidator(this);
		}
	}
	
	public MMDefinition getParentDefinition() {
		return parentDefinition;
	}
	
	public Class getFieldClass () {
		return this.fieldClass;
	}
	
	public void setFieldClass (Class pFieldClass) {
		this.fieldClass = pFieldClass;
	}
	
	// get the element
	public Element getXmlElement () {
		// Rules whose getXmlElement returns null are left out, and with no rules the result is an
		// empty "validations" element.
		Element lXmlElm = new Element("validations");
		
		ArrayList lChildren = new ArrayList();
		Element lChildElm;
		for (int i=0; i<validations.size(); i++) {
			lChildElm = ((MMValidation) validations.get(i)).getXmlElement();			
			if (lChildElm != null) {
				lChildren.add(lChildElm);
			}
		}
		lXmlElm.setChildren(lChildren);
		return lXmlElm;
	}
	
	private ArrayList validations;
	private MMDefinition parentDefinition;
	private static String dateFormat = "dd-MMM-yyyy";
	private Class fieldClass;
	private String fieldLabelKey;

	public class ValidationType {
	}
}
