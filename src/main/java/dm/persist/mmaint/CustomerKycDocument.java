/*
 * Adds lookup behaviour to a KYC document row. The document code serves as the lookup key and the
 * description as its label. Three extra columns tell whether the document number, expiry date and
 * place of issue are mandatory, and localized headers are supplied in the same order.
 */
package dm.persist.mmaint;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class CustomerKycDocument extends CustomerKycDocumentBase
   implements ISupportLookup {

   public static final String PROP_KYC_DOC_TYPE_DESC = "KycDocTypeDesc";
   public static final String PROP_KYC_DOC_CODE_DESC = "KycDocCodeDesc";
   public static final String PROP_ACTIVE = "A";
   /**
    * This field is not registered in the base field map, so it is not a mapped column; it is only
    * set and read through the accessors below.
    */
   private String docTypeDesc;

   public CustomerKycDocument()
   {
      super();
   }

   public CustomerKycDocument( RowSet rowSet )
   {
      super( rowSet );
   }

   public String getDocTypeDesc()
   {
      return docTypeDesc;
   }

   public void setDocTypeDesc( String docTypeDesc )
   {
      this.docTypeDesc = docTypeDesc;
   }

   public String getLookupCode()
   {
      // The int code becomes its decimal text, so code 7 gives "7".
      return String.valueOf( getDocCode() );
   }

   public String getLookupDesc()
   {
      return getDesc();
   }

   public Object[] getLookupAdditionalDisplay()
   {
      // Positions match getAdditionalDataHeaders: 0 is the document number, 1 the expiry date and
      // 2 the place of issue. A true flag shows Mandatory and a false one Optional.
      Object[] additionalDisplay = new Object[3];
      additionalDisplay[0] = String.valueOf( getNeedDocNo() ? "Mandatory" : "Optional" );
      additionalDisplay[1] = String.valueOf( getNeedExpdate() ? "Mandatory" : "Optional" );
      additionalDisplay[2] = String.valueOf( getNeedIssuePlace() ?"Mandatory" : "Optional" );

      return additionalDisplay;
   }

   public String[] getAdditionalDataHeaders()
   {
      String[] headers = new String[3];
      headers[0] = TextUtil.getLocalizedLabel( "need.doc.no" );
      headers[1] = TextUtil.getLocalizedLabel( "need.expiry.date" );
      headers[2] = TextUtil.getLocalizedLabel( "need.place.of.issue" );

      return headers;
   }
}
