package dm.persist.mmaint;

import javax.sql.RowSet;

/**
 * <code>DocumentGroupDocLink</code> objects are used for creating links between Document Groups and Documents. 
 */
public class DocumentGroupDocLink extends DocumentGroupDocLinkBase {

	/**
	 * Default constructor.
	 *
	 */
	public DocumentGroupDocLink() {
	}
	
	/**
	 * Constructor. Assigns field values from the specified rowset.
	 * @param rs Rowset to be used for constructing the object.
	 */
	public DocumentGroupDocLink(RowSet rs) {
		// Column mapping and key handling are all inherited from DocumentGroupDocLinkBase.
		super(rs);
	}
}
