/*
 * Exposes a document group as a lookup entry, using its group code as the key and its group name
 * as the description.
 */
package dm.persist.mmaint;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class DocumentGroup extends DocumentGroupBase implements ISupportLookup {

   public DocumentGroup()
   {
      super();
   }

   public DocumentGroup( RowSet rowSet )
   {
      super( rowSet );
   }

   public String getLookupCode()
   {
      return getDocumentGroupCode();
   }

   public String getLookupDesc()
   {
      return getDocumentGroupName();
   }
}
