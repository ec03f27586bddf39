/*
 * Maintains the records behind wire templates: wire master rows, wire-to-GL mappings, TD period
 * ranges, main template lines, scanning rows and adjustment links. Most methods read form fields
 * from a DHash and build two parallel Vectors, one of type names and one of values. They pass
 * these with a numeric query id to the remote DataCtlr created in ejbCreate, so ejbCreate must
 * have run before any other method. A few methods instead build SQL text, passing spliced names
 * through isSqlName and literal values through sqlQuote. Many lookups test for a first row, throw
 * a readable Exception when there is none, and rewind the RowSet before returning it.
 * validateWireCode takes a separate path through an IDataMgr bean and a query-by-example object.
 */
package dm.ejb.common;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.wires.WireMaster;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean whose fields hold remote references made once in ejbCreate and reused by every
 * business method. The lifecycle callbacks below are empty, so nothing is released or re-acquired
 * on passivation, activation or removal.
 */
public class WireCtlrEJB implements SessionBean {
  private DataCtlrHome dataCtlrHome = null;
  /**
   * Receives nearly every database call in this class. It is null until ejbCreate succeeds, so any
   * business method called before then fails on its first use.
   */
  private DataCtlr dataCtlr = null;
  private SearchCtlrHome searchCtlrHome = null;
  private SearchCtlr searchCtlr =null;

  public WireCtlrEJB() {
  }
  /**
   * Looks up each home through EJBHomeCache by home interface name, bean name and the DMServers
   * address, then creates one remote instance from each home. The DataCtlr instance is created
   * before the SearchCtlr lookup starts. Any failure, including a failed lookup or a wrong home
   * type, becomes an EJBException with a fixed message, which makes bean creation fail.
   */
  public void ejbCreate() throws CreateException, Exception {
    try {
          EJBHomeCache hCache = new EJBHomeCache();
          dataCtlrHome = (DataCtlrHome)hCache.getHome( "dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
          dataCtlr = dataCtlrHome.create();
          searchCtlrHome = (SearchCtlrHome)hCache.getHome( "dm.ejb.common.SearchCtlrHome","SearchCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
          searchCtlr = searchCtlrHome.create();
      }catch(Exception e) {
         throw new EJBException("Error occured in ejbCreate");
      }
  }
  public void ejbRemove() {
  }
  public void ejbActivate() {
  }
  public void ejbPassivate() {
  }
  public void setSessionContext(SessionContext sessionContext) {
  }

  // Accepts only plain identifiers for use as table or column names
  private static boolean isSqlName(String value) {
    // Example: "WIRESSCANNING" and "SCH.CODE" pass, while "A B", "x;y" and null fail. The pattern
    // must match the whole string, and the + needs at least one character.
    return value != null && value.matches("[A-Za-z0-9_.$#]+");
  }

  // Doubles single quotes so a value can be placed inside a quoted SQL literal
  private static String sqlQuote(String value) {
    // Example: it's becomes it''s, so the literal stays closed at its own quotes. Null is returned
    // unchanged, and string concatenation then writes the four letters null into the statement.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Public entry point that delegates unchanged. It does no duplicate check of its own; that check
   * lives in insertVal, which this method does not call.
   */
  public void insertion(DHash hash) throws Exception{
    insertWireRecord(hash);
  }

  /**
   * Reads eight form fields and inserts them as one row through query 9269. The local variable
   * names do not follow the DHash keys; only the position of each value counts. The order of
   * values must match both the type list and the placeholders of query 9269. A return of 0 is
   * treated as "nothing written" and raised as an Exception.
   */
  private void insertWireRecord(DHash hash) throws Exception{
    String bankCode = hash.getString("strBank");
    String branchCode = hash.getString("strBranch");
    String empCode = hash.getString("strTemplateID");
    String adjusted = hash.getString("strWireCode");
    String schemewise = hash.getString("strGLType");
    String wiredesc = hash.getString("strDescription");
    String glacno  =hash.getString("strAggWires");
    String glscm = hash.getString("strTypeOfBal");
    Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");

    vctDataValue.addElement(bankCode);
    vctDataValue.addElement(branchCode);
    vctDataValue.addElement(empCode);
    vctDataValue.addElement(adjusted);
    vctDataValue.addElement(schemewise);
    vctDataValue.addElement(wiredesc);
    vctDataValue.addElement(glacno);
    vctDataValue.addElement(glscm);

    int ret = dataCtlr.addNewRecord(9269, vctDataType, vctDataValue);
    if(ret == 0) {
      throw new Exception("Failed To Update Record");
    }
  }
 /**
  * Fetches one wire master row keyed by bank, branch, template id and wire code. chkValidWireCode,
  * updateWireMaster and validateAggregate call it to read GLTYPE and AGGREGRATEWIRES. They rely on
  * the rewound cursor below, because they read the row after one next().
  */
 public RowSet getWireDetails(DHash hash) throws Exception{
    String bank = hash.getString("strBank");
    String strBranch=hash.getString("strBranch");
    String templateid = hash.getString("strTemplateID");
    String wirecode = hash.getString("strWireCode");

    Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
	RowSet rsWire= null;
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
     vctDataType.addElement("String");

	vctDataValue.addElement(bank);
    vctDataValue.addElement(strBranch);
	vctDataValue.addElement(templateid);
      vctDataValue.addElement(wirecode);
	rsWire= dataCtlr.getRowSet(9271, vctDataType,vctDataValue) ;

	// first() is used only to learn whether any row exists. beforeFirst() then puts the cursor
	// back. Without it, a caller's first next() would move to row 2 and skip the only matching
	// row.
	boolean recordpresent = rsWire.first();
    rsWire.beforeFirst();
	if ( !recordpresent) {
      throw new Exception("Entered Wire Code Does Not Exist In Wire Master ! .");
    }
	return rsWire;
  }

 /**
  * Overload that looks up a main template line instead of a master row. The two int parameters are
  * added flag first, then line number, so query 9371 must declare its placeholders in that order.
  * Example: lineNo 3 with assetDescFlag 1 sends the values bank, branch, template, 1, 3.
  */
 public RowSet getWireDetails(DHash hash,int lineNo,int assetDescFlag) throws Exception    {
    String strBank=hash.getString("strBank");
    String Branch=hash.getString("strBranch");
    String empCode=hash.getString("strTemplateID");
    String wirecode=hash.getString("strWireCode");
	 Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    RowSet wiremaintemplate=null;

    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("int");
    vctDataType.addElement("int");

	vctDataValue.addElement(strBank);
    vctDataValue.addElement(Branch);
	vctDataValue.addElement(empCode);
    vctDataValue.addElement(new Integer(assetDescFlag));
    vctDataValue.addElement(new Integer(lineNo));

	wiremaintemplate= dataCtlr.getRowSet(9371,vctDataType,vctDataValue) ;
	
	boolean recordpresent = wiremaintemplate.first();
	
	wiremaintemplate.beforeFirst();

	if ( !recordpresent) {
	   throw new Exception("RECORD DOES NOT EXIST.");
	}
	 return wiremaintemplate;
	}
    
  /**
   * The branch filter is optional. When the key is missing or the branch is blank, only the bank
   * is sent, with query 9543. Otherwise bank and branch are sent with query 9276. Example: a DHash
   * holding only strBank "B1" sends the one value "B1" to query 9543.
   */
  public RowSet getTempIDDetails(DHash hash) throws Exception{
	  String bankCode = hash.getString("strBank");
	  String branchCode="";
	   if(hash.containsKey("strBranch"))
	   branchCode = hash.getString("strBranch");
	

	Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    RowSet rsTemp = null;
    int rs = 0;

    vctDataType.addElement("String");
	vctDataValue.addElement(bankCode);
	// The query id and the parameter count change together, so each branch keeps the vectors and
	// the id in step. Adding a parameter to one branch needs a matching change to that query.
	if(!branchCode.trim().equals("")){
		vctDataType.addElement("String");
		vctDataValue.addElement(branchCode);
		rs = 9276;
	}
	else rs = 9543;

	rsTemp = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);
	rsTemp.beforeFirst();

	// The earlier beforeFirst() only ensures first() starts from a known place. The rewind after
	// the check is the one that matters to the caller.
	boolean recordpresent = rsTemp.first();
    if ( !recordpresent) {
      throw new Exception("No Record Found For Selected Template ID");
    }
	rsTemp.beforeFirst();
	return rsTemp;
  }

 /**
  * Note the lower-case t in the key "strGLtype". A form that sends "strGLType" leaves glType blank
  * and takes the three-parameter path.
  */
 public RowSet getWireCode(DHash hash) throws Exception{
	  String bankCode = hash.getString("strBank");
	  String branchCode=hash.getString("strBranch");
	  String tempCode = hash.getString("strTemplateID");
	  String glType = "";
	  if(hash.containsKey("strGLtype"))
	  glType = hash.getString("strGLtype"); 
	 

	Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    RowSet rsWCode = null;
    int rs = 0;

    vctDataType.addElement("String");
    vctDataType.addElement("String");
	vctDataType.addElement("String");
    vctDataValue.addElement(bankCode);
    vctDataValue.addElement(branchCode);
	vctDataValue.addElement(tempCode);

	// Query 9380 with a fourth GL type value is chosen only when the "popup" key is present and a
	// non-blank GL type was given. Example: popup with strGLtype "A" sends four values to 9380;
	// popup with no GL type falls back to 9293 with three values.
	if(hash.containsKey("popup") && !glType.trim().equalsIgnoreCase("")){
		vctDataType.addElement("String");
		vctDataValue.addElement(glType);
		rs = 9380;
		rsWCode = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);

	} else {
		rs = 9293;
		rsWCode = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);
	}

	// With the "CheckTrans" key present, the empty check is skipped. The caller then receives a
	// possibly empty RowSet instead of an Exception, so it must test for rows itself.
	if(!hash.containsKey("CheckTrans")){
		 rsWCode.beforeFirst();
		 boolean recordpresent = rsWCode.first();

		  if (!recordpresent) {
			  throw new Exception("No Record Found For Selected Template ID");
		  }
	}
	rsWCode.beforeFirst();
	return rsWCode;
 }

 /**
  * Same pattern as the other lookups: three keys to query 9294, throw when empty, and return a
  * rewound cursor.
  */
 public RowSet getTemplateIDDescription(DHash hash) throws Exception{
	  String bankCode = hash.getString("strBank");
	  String branchCode=hash.getString("strBranch");
	  String tempCode = hash.getString("strTemplateID");
	

	Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    RowSet rsTDesc = null;
    int rs = 9294;

    vctDataType.addElement("String");
    vctDataType.addElement("String");
	vctDataType.addElement("String");

    vctDataValue.addElement(bankCode);
	vctDataValue.addElement(branchCode);
    vctDataValue.addElement(tempCode);
	
	rsTDesc = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);
	rsTDesc.beforeFirst();

	boolean recordpresent = rsTDesc.first();
    if ( !recordpresent) {
      throw new Exception("No Record Found For Selected Template ID");
    }
	rsTDesc.beforeFirst();
	return rsTDesc;
  }

  /**
   * The four editable fields are added first and the four identifying keys last. The placeholders
   * of query 9270 must follow the same order. Reordering either vector would write key values into
   * data columns. A return of 0 is raised as a failed update.
   */
  public void updateWireDetails(DHash hash) throws Exception{
    String bank = hash.getString("strBank");
    String branch=hash.getString("strBranch");
    String strtemplateid = hash.getString("strTemplateID");
    String wirecode = hash.getString("strWireCode");
    String strgltype = hash.getString("strGLType");
    String strdesc  =hash.getString("strDescription");
    String gldescription = hash.getString("strAggWires");
    String glscm = hash.getString("strTypeOfBal");

	
    Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();

    vctDataType.addElement("String");
	
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
	 vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");

		
    vctDataValue.addElement(strgltype);
	
    vctDataValue.addElement(strdesc);
    vctDataValue.addElement(gldescription);
    vctDataValue.addElement(glscm);
    vctDataValue.addElement(bank);
    vctDataValue.addElement(branch);
	vctDataValue.addElement(strtemplateid);
     vctDataValue.addElement(wirecode);
    

    int ret = dataCtlr.updateRecord(9270, vctDataType, vctDataValue);
    if(ret == 0) {
      throw new Exception("Failed To Update Record");
    }
  }


/**
 * Deletes by bank, branch, template id and template description through query 9274. A return of 0
 * raises an unchecked EJBException rather than the checked Exception used by the insert and update
 * methods. On any other outcome the method returns true.
 */
public boolean deleteTempIDDetails(DHash hash) throws Exception{
int ret = 0;
    Vector vctDataType = new Vector();
	Vector vctDataValue = new Vector();

    String strBank = hash.getString("strBank");
    String strBranch=hash.getString("strBranch");
    String strTemplate=hash.getString("strTemplateID");
    String strDescrip = hash.getString("strTemplateDesc");

    vctDataType.add("String");
    vctDataType.add("String");
    vctDataType.add("String");
    vctDataType.add("String");

    vctDataValue.add(strBank);

    vctDataValue.add(strBranch);
    vctDataValue.add(strTemplate);
	vctDataValue.add(strDescrip);


    ret = dataCtlr.deleteRecord(9274,vctDataType,vctDataValue);
   if(ret == 0) throw new EJBException("Record Not Deleted");
  return true;
}

/**
 * Deletes one wire master row by its four keys through query 9275. It follows the same rules as
 * deleteTempIDDetails: 0 rows raises EJBException, otherwise it returns true.
 */
public boolean deleteWireDetails(DHash hash) throws Exception{
int ret = 0;
    Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    String wireBank    = hash.getString("strBank");
    String wireBranch = hash.getString("strBranch");
    String strTempID  = hash.getString("strTemplateID");
    String strWCode   = hash.getString("strWireCode");

    vctDataType.add("String");
    vctDataType.add("String");
	vctDataType.add("String");
	vctDataType.add("String");
    	
    vctDataValue.add(wireBank);
    vctDataValue.add(wireBranch);
    vctDataValue.add(strTempID);
	vctDataValue.add(strWCode);
	
    ret = dataCtlr.deleteRecord(9275,vctDataType,vctDataValue);
   if(ret == 0) throw new EJBException("Record Not Deleted");
   return true;
}

  /**
   * Pre-insert duplicate check that returns nothing. It returns normally when query 9268 finds no
   * row for the four keys and throws as soon as it finds one. next() on the fresh RowSet serves as
   * the "any row" test.
   */
  public void insertVal(String strBank, String strBranch, String strTempID, String strWireCode)throws Exception{
    Vector vctTemp = new Vector();
    Vector vctDataType = new Vector();
    boolean booldata=false;

    vctDataType.addElement("String");
    vctDataType.addElement("String");
	vctDataType.addElement("String");
    vctDataType.addElement("String");

    vctTemp.addElement(strBank);
	vctTemp.addElement(strBranch);
    vctTemp.addElement(strTempID);
	vctTemp.addElement(strWireCode);
    
	RowSet rsTempValue = dataCtlr.getRowSet(9268,vctDataType,vctTemp);
	booldata = rsTempValue.next();

	if ( booldata) {
      throw new Exception("Record Already Exists Can't Insert.");
    }
  }

   /**
    * Three-key version of insertVal, using query 9272. It is used for template ids rather than
    * wire codes.
    */
   public void insertValTempID(String strBank, String strBranch, String strTempID)throws Exception{
    Vector vctTemp = new Vector();
    Vector vctDataType = new Vector();
    boolean booldata=false;

    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");

    vctTemp.addElement(strBank);
    vctTemp.addElement(strBranch);
    vctTemp.addElement(strTempID);
	
	RowSet rsTempValue = dataCtlr.getRowSet(9272,vctDataType,vctTemp);
	booldata = rsTempValue.next();

	if ( booldata) {
      throw new Exception("Record Already Exists Can't Insert.");
    }
  }

    /**
     * Unlike most lookups, this one tests with next() and does not rewind. The returned RowSet is
     * already on its first row, so a caller should read the current row before calling next(). The
     * catch block rethrows the same exception unchanged.
     */
    public RowSet showWireFrGl(String strBank, String strBranch, String strTemplateID, String strWireCode)throws Exception{
	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();

    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    
    vctValue.addElement(strBank);
    vctValue.addElement(strBranch);
    vctValue.addElement(strTemplateID);
    vctValue.addElement(strWireCode);

	RowSet rsVal = null;

	try{
		rsVal = dataCtlr.getRowSet(9287,vctDataType,vctValue);
		boolean avail = rsVal.next();
		if(!avail) throw new Exception("No Records Present For Entered WireCode.Please Use Add Option");
	}catch(Exception ex){
		throw ex;
	}
	return rsVal;
  }

  /**
   * Saves the scanning rows first, then inserts the GL mapping row through query 9289. The return
   * value of addNewRecord is not checked here. Any exception from the insert is replaced by a
   * fixed message, and its cause is not attached.
   */
  public void insWireFrGl(DHash hash) throws Exception{
    String strBank		= hash.getString("strBank");
    String strBranch	= hash.getString("strBranch");
    String strTemplateID= hash.getString("strTemplateID");
    String strWireCode	= hash.getString("strWireCode");
    String strGLMod		= hash.getString("strGLMod");
    String strGLScm		= hash.getString("strGLScm");
    String strGLAcno	= hash.getString("strGLacno");
	String strScmWise	= hash.getString("strScmWise");
	String strAdjWire	= hash.getString("strAdjWire");
	long lngGlIsn		= hash.getLong("lngGlisn");
	
	// The "Scan" list drives saveWireScans. Only a non-empty list deletes the rows for bank,
	// branch and the "Oldisn" value and re-inserts them. An empty list leaves the stored scanning
	// rows as they are.
	ArrayList array = (ArrayList)hash.get("Scan");
	 if(array.size() > 0){
		saveWireScans(array,strBank,strBranch,hash.getLong("Oldisn"),hash.getString("strScCd"));
	}

	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("long");
		vctDataType.addElement("String");
		vctDataType.addElement("String");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strTemplateID);
		vctValue.addElement(strWireCode);
		vctValue.addElement(strGLMod);
		vctValue.addElement(strGLScm);
		vctValue.addElement(strGLAcno);
		// The GL isn is sent as a String even though its type entry says "long". The type and
		// value lists still line up one-to-one: ten entries each.
		vctValue.addElement(String.valueOf(lngGlIsn));
		vctValue.addElement(strScmWise);
		vctValue.addElement(strAdjWire);

		dataCtlr.addNewRecord(9289,vctDataType,vctValue);

	}catch(Exception ex){
		throw new Exception("Failed To Insert Record In WiresForGL ");
	}
  }


/**
 * Rewrites the scanning rows in the same way as insWireFrGl, then updates the GL mapping through
 * query 9290. The six new GL values come first. Template id, wire code and the three old module,
 * scheme and account values follow to identify the row. Any exception from the update is replaced
 * by a fixed message.
 */
public void updateWireFrGl(DHash hash)throws Exception{
    String strBank = hash.getString("strBank");
    String strBranch = hash.getString("strBranch");
    String strTempId = hash.getString("strTemplateID");
    String strWireCode = hash.getString("strWireCode");
    String strGLmodule = hash.getString("strGLMod");
    String strGLscheme = hash.getString("strGLScm");
    String strGLacno = hash.getString("strGLacno");
	String strScmWise	= hash.getString("strScmWise");
	String strAdjWire	= hash.getString("strAdjWire");
    String strGLmold = hash.getString("strGLModold");
    String strGLsold = hash.getString("strGLScmold");
    String strGLaold = hash.getString("strGLacnoold");
    long lngGlIsn		= hash.getLong("lngGlisn");
	DHash hshParam = new DHash();

	hshParam.putString("strBank",strBank);
	hshParam.putString("strBranch",strBranch);
	hshParam.putString("strModule",strGLmodule);
	hshParam.putString("strScheme",strGLscheme);
	hshParam.putString("strAccountNo",strGLacno);

	// This block matches the one in insWireFrGl: only a non-empty "Scan" list replaces the
	// scanning rows, and it does so before the mapping update runs.
	ArrayList array = (ArrayList)hash.get("Scan");
	 if(array.size() > 0){
		saveWireScans(array,strBank,strBranch,hash.getLong("Oldisn"),hash.getString("strScCd"));
	}

	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();
		try{

		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("long");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");

		vctValue.addElement(strGLmodule);
		vctValue.addElement(strGLscheme);
		vctValue.addElement(strGLacno);
		vctValue.addElement(String.valueOf(lngGlIsn));
		vctValue.addElement(strScmWise);
		vctValue.addElement(strAdjWire);
		vctValue.addElement(strTempId);
		vctValue.addElement(strWireCode);
		vctValue.addElement(strGLmold);
		vctValue.addElement(strGLsold);
		vctValue.addElement(strGLaold);

		
		dataCtlr.updateRecord(9290,vctDataType,vctValue);

	}catch(Exception ex){
	throw new Exception("Failed To Update WireGL Details");
	}

 }
 
 /**
  * Deletes a GL mapping row matched on all seven fields through query 9291. The return count is
  * not checked, so deleting a row that does not exist does not raise an error here. Only an
  * exception from dataCtlr does, and it is reported with a fixed message.
  */
 public void deleteWireFrGl(DHash hash)throws Exception{
  String strBank = hash.getString("strBank");
  String strBranch = hash.getString("strBranch");
  String strTempID = hash.getString("strTemplateID");
  String strWCode = hash.getString("strWireCode");
  String strGLMod = hash.getString("strGLMod");
  String strGLScm = hash.getString("strGLScm");
  String strGLacno = hash.getString("strGLacno");

  Vector vctValue = new Vector();
  Vector vctDataType = new Vector();
	try{

		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strTempID);
		vctValue.addElement(strWCode);
		vctValue.addElement(strGLMod);
		vctValue.addElement(strGLScm);
		vctValue.addElement(strGLacno);

		dataCtlr.deleteRecord(9291,vctDataType,vctValue);
	}catch(Exception ex){
		throw new Exception("Failed To Delete WireGL Details");

	}
 }



 /**
  * Lists the lines of one template through query 9295. It throws when the template has none and
  * rewinds before returning.
  */
 public RowSet getLineNumber(DHash hash) throws Exception{
  String bank	=hash.getString("strBank");
  String branch =hash.getString("strBranch");
  String tempcode = hash.getString("strTemplateID");

  

  Vector vcTDataValue   = new Vector();
  Vector vcTDataType    = new Vector();
	RowSet rsLine = null;

  vcTDataType.addElement("String");
  vcTDataType.addElement("String");
  vcTDataType.addElement("String");

  vcTDataValue.addElement(bank);
  vcTDataValue.addElement(branch);
  vcTDataValue.addElement(tempcode);
 
  rsLine=dataCtlr.getRowSet(9295,vcTDataType,vcTDataValue);
  rsLine.beforeFirst();

  boolean recordpresent = rsLine.first();

  if ( !recordpresent) {
      throw new Exception("No Record Found For Selected Template ID");
   }
  rsLine.beforeFirst();
 
  return rsLine;
  }


  /**
   * The line number is read from the key "strLineNumber" with getInt and boxed, because the type
   * list declares it as "int". The two inner/outer values are read but are not sent to query 9297.
   */
  public RowSet getLineDetails(DHash hash) throws Exception{
  String bank = hash.getString("strBank");
  String branch = hash.getString("strBranch");
  String strtemplateid = hash.getString("strTemplateID");
  int intLinenumber = hash.getInt("strLineNumber");
  String strinnerouter = hash.getString("strInnerOuter");
  String innerouterasset=hash.getString("strInnerOuterAsset");
 
 

  Integer integerlinenumber = new Integer(intLinenumber);

  Vector vctDataValue = new Vector();
  Vector vctDataType = new Vector();
	RowSet lineMaster=null;

  vctDataType.addElement("String");
  vctDataType.addElement("String");
  vctDataType.addElement("String");
  vctDataType.addElement("int");

  vctDataValue.addElement(bank);
  vctDataValue.addElement(branch);
  vctDataValue.addElement(strtemplateid);
  vctDataValue.addElement(integerlinenumber);

  lineMaster= dataCtlr.getRowSet(9297,vctDataType,vctDataValue) ;
  lineMaster.beforeFirst();

  boolean recordpresent = lineMaster.first();

  if ( !recordpresent) {
      throw new Exception("No Record Found For Selected Template ID and Line Number");
   }
  lineMaster.beforeFirst();
  return lineMaster;
  }

  /**
   * Shares query 9298 with getWireCodeWireDetailsAssets. The only difference is the fixed fourth
   * value: "L" here, "A" there.
   */
  public RowSet getWireCodeWireDetailsLiability(DHash hash) throws Exception{
	  String bank = hash.getString("strBank");
	  String branch = hash.getString("strBranch");
  
	  String tempid = hash.getString("strTemplateID");


	  Vector vcTDataValue = new Vector();
	  Vector vcTDataType = new Vector();
	  RowSet rsWCode = null;

	  vcTDataType.addElement("String");
	  vcTDataType.addElement("String");
	  vcTDataType.addElement("String");
	  vcTDataType.addElement("String");

	  vcTDataValue.addElement(bank);
	  vcTDataValue.addElement(branch);
	  vcTDataValue.addElement(tempid);
	  vcTDataValue.addElement("L");

	  // Example: bank B1, branch 001, template T1 sends B1, 001, T1, L. An empty result becomes
	  // the "No Record Found" Exception instead of an empty RowSet.
	  rsWCode = dataCtlr.getRowSet(9298, vcTDataType,vcTDataValue) ;
	  rsWCode.beforeFirst();

		  boolean recordpresent = rsWCode.first();

		  if ( !recordpresent) {
			  throw new Exception("No Record Found For Selected Template ID");
		   }
	  rsWCode.beforeFirst();
	  return rsWCode;
  }

 /**
  * Asset counterpart of getWireCodeWireDetailsLiability. It sends "A" as the fourth value to the
  * same query 9298.
  */
 public RowSet getWireCodeWireDetailsAssets(DHash hash) throws Exception{
	  String bank = hash.getString("strBank");
	  String branch = hash.getString("strBranch");
	   String tempid = hash.getString("strTemplateID");


	  Vector vcTDataValue = new Vector();
	  Vector vcTDataType = new Vector();
	  RowSet rsWCode = null;

	  vcTDataType.addElement("String");
	  vcTDataType.addElement("String");
	  vcTDataType.addElement("String");
	   vcTDataType.addElement("String");

	  vcTDataValue.addElement(bank);
	  vcTDataValue.addElement(branch);
	  vcTDataValue.addElement(tempid);
	  vcTDataValue.addElement("A");

	  rsWCode = dataCtlr.getRowSet(9298, vcTDataType,vcTDataValue) ;
	  rsWCode.beforeFirst();

		  boolean recordpresent = rsWCode.first();

		  if ( !recordpresent) {
			  throw new Exception("No Record Found For Selected Template ID");
		   }
	  rsWCode.beforeFirst();
	  return rsWCode;
 }
 
 /**
  * Lists the TD rows for a bank and branch through query 9307 and returns them without any empty
  * check. The catch keeps only the message of the original exception.
  */
 public RowSet showWireTd(String strBank, String strBranch)throws Exception{
	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();

    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctValue.addElement(strBank);
	vctValue.addElement(strBranch);

	RowSet rsVal = null;

	try{
		rsVal = dataCtlr.getRowSet(9307,vctDataType,vctValue);
	}catch(Exception ex){
		throw new Exception(ex.getMessage());
	}
	return rsVal;
  }
	/**
	 * Runs two checks with the same seven values. Query 9322 checks the period bounds and query
	 * 9300 checks the whole record. Each throws at the first row it finds. insWireTd and
	 * updateWireTd call this before they write, so a rejected value never reaches the insert or
	 * update.
	 */
	private void checkWireTdDuplicate(DHash hash)throws Exception{
		String strBank		= hash.getString("strBank");
		String strBranch	= hash.getString("strBranch");
		String strTempId	= hash.getString("strTemplateID");
		String strWireCode	= hash.getString("strWireCode");
		String strUpFr		= hash.getString("strUpFr");
		String strPerGrNew	= hash.getString("strPerGrNew");
		String strPerUpNew	= hash.getString("strPerUpNew");

		Vector vctValue = new Vector();
		Vector vctDataType = new Vector();
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		// The two period values are typed "int" but are passed as the Strings read from the DHash.
		// The conversion is left to dataCtlr.
		vctDataType.addElement("int");
		vctDataType.addElement("int");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strTempId);
		vctValue.addElement(strWireCode);
		vctValue.addElement(strUpFr);
		vctValue.addElement(strPerGrNew);
		vctValue.addElement(strPerUpNew);

		RowSet rsTd = dataCtlr.getRowSet(9322,vctDataType,vctValue);
		rsTd.beforeFirst();

		if(rsTd.next()){
			throw new Exception("Entered PeriodGreater And PeriodTo Values Already Exist");
		}

		rsTd = dataCtlr.getRowSet(9300, vctDataType, vctValue);
		rsTd.beforeFirst();
		if(rsTd.next()) throw new Exception("Entered Record Already Exist");
	}

  /**
   * The duplicate check runs first, so a conflict stops the method before the insert vectors are
   * built. The insert through query 9301 uses the same seven values in the same order as the
   * check.
   */
  public void insWireTd(DHash hash) throws Exception{
	checkWireTdDuplicate(hash);
	
	String strBank		= hash.getString("strBank");
    String strBranch	= hash.getString("strBranch");
    String strTempId	= hash.getString("strTemplateID");
    String strWireCode	= hash.getString("strWireCode");
    String strUpFr		= hash.getString("strUpFr");
    String strPerGrNew	= hash.getString("strPerGrNew");
    String strPerUpNew	= hash.getString("strPerUpNew");
	
	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();
	try{
	
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("int");
		vctDataType.addElement("int");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strTempId);
		vctValue.addElement(strWireCode);
		vctValue.addElement(strUpFr);
		vctValue.addElement(strPerGrNew);
		vctValue.addElement(strPerUpNew);

		dataCtlr.addNewRecord(9301,vctDataType,vctValue);
	}catch(Exception ex){
		throw new Exception(ex.getMessage());
	}
  }

  /**
   * The update sends the new up-from value and the two new period bounds first. Bank, branch,
   * template id and wire code follow, and then the three old values that locate the row being
   * changed. That makes ten entries, with an "int" type at positions 2, 3, 9 and 10.
   */
  public void updateWireTd(DHash hash)throws Exception{
	checkWireTdDuplicate(hash);
    String strBank = hash.getString("strBank");
    String strBranch = hash.getString("strBranch");
    String strTempId = hash.getString("strTemplateID");
    String strWireCode = hash.getString("strWireCode");
    String strUpFr = hash.getString("strUpFr");
    String strUpFrOld = hash.getString("strUpFrOld");
    String strPerGrNew = hash.getString("strPerGrNew");
    String strPerUpNew = hash.getString("strPerUpNew");
    String strPerGrOld = hash.getString("strPerGrOld");
    String strPerUpOld = hash.getString("strPerUpOld");
	
	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();
		try{
		
			vctDataType.addElement("String");
			vctDataType.addElement("int");
			vctDataType.addElement("int");
			vctDataType.addElement("String");
			vctDataType.addElement("String");
			vctDataType.addElement("String");
			vctDataType.addElement("String");
			vctDataType.addElement("String");
			vctDataType.addElement("int");
			vctDataType.addElement("int");

			vctValue.addElement(strUpFr);
			vctValue.addElement(strPerGrNew);
			vctValue.addElement(strPerUpNew);
			vctValue.addElement(strBank);
			vctValue.addElement(strBranch);
			vctValue.addElement(strTempId);
			vctValue.addElement(strWireCode);
			vctValue.addElement(strUpFrOld);
			vctValue.addElement(strPerGrOld);
			vctValue.addElement(strPerUpOld);
		
			dataCtlr.updateRecord(9302,vctDataType,vctValue);
		}catch(Exception ex){
		throw new Exception(ex.getMessage());
		}
 }
 
 /**
  * Deletes the TD row located by the four keys and the three old values. The old values are added
  * in the order up-from, period-greater, period-up, which must match query 9303.
  */
 public void deleteWireTd(DHash hash) throws Exception{
	String strBank = hash.getString("strBank");
	String strBranch = hash.getString("strBranch");
	String strTempID = hash.getString("strTemplateID");
	String strWCode = hash.getString("strWireCode");
	String strPerGrOld = hash.getString("strPerGrOld");
	String strPerUpOld = hash.getString("strPerUpOld");
	String strUpFrOld = hash.getString("strUpFrOld");

	Vector vctValue = new Vector();
	Vector vctDataType = new Vector();
	try{

		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("int");
		vctDataType.addElement("int");

		vctValue.addElement(strBank);
		vctValue.addElement(strBranch);
		vctValue.addElement(strTempID);
		vctValue.addElement(strWCode);
		vctValue.addElement(strUpFrOld);
		vctValue.addElement(strPerGrOld);
		vctValue.addElement(strPerUpOld);

		dataCtlr.deleteRecord(9303,vctDataType,vctValue);
	}catch(Exception ex){
		throw new Exception(ex.getMessage());
	}
 }

	/**
	 * Checks for a duplicate line through chktempidlineno, then inserts one template line through
	 * query 9308. The liability fields are optional. Without "strWireCodeLiab", the liability
	 * code, liability description and inner/outer value keep their single-space defaults. The
	 * asset fields are always read from the DHash.
	 */
	public void insertWireMainTemplate(DHash hash) throws Exception {
	chktempidlineno(hash);

    String strBank = hash.getString("strBank");  
    String strBranch = hash.getString("strBranch");
    String strTemplateID = hash.getString("strTemplateID");
    int strLineNumber = hash.getInt("strLineNumber");
    String strWireCodeLiab=" ";
    String strLiab =" ";
    String strInnerOuter =" ";
    String strWireCodeAss="";
    String strAssetDesc="";
    String strInnerOuterAsset="";
    if(hash.containsKey("strWireCodeLiab"))
    {
	strWireCodeLiab=hash.getString("strWireCodeLiab");
	strLiab = hash.getString("strLiabDesc");
	strInnerOuter=hash.getString("strInnerOuter");
    }
    strWireCodeAss=hash.getString("strWireCodeAss");  
    strAssetDesc=hash.getString("strAssDesc");    
    strInnerOuterAsset=hash.getString("strInnerOuterAsset");
    // Now Create Integer Object For LineNumber
    Integer lineNumberValue = new Integer(strLineNumber);
         
    // Set And Add Conditions For WireMaster Template Table 
	
    Vector dataType = new Vector();
    Vector dataValue = new Vector();

    dataType.addElement("String"); // For BankParam
    dataType.addElement("String"); // For BranchParam 
    dataType.addElement("String"); // For TemplateID
    dataType.addElement("int"); // For LineNumber
    dataType.addElement("String"); // For LiabilityWireCode
    dataType.addElement("String"); // For LiabilityDesc
    dataType.addElement("String"); // For AssetWireCode
    dataType.addElement("String"); // For AssetDesc
    dataType.addElement("String"); // For InnerOuter 
    dataType.addElement("String"); // For InnerOuterAsset

    dataValue.addElement(strBank); // For BankParam
    dataValue.addElement(strBranch); // For BranchParam
    dataValue.addElement(strTemplateID); // For TemplateID
    dataValue.addElement(lineNumberValue); // For LineNumber
    dataValue.addElement(strWireCodeLiab); // For LiabilityWireCode
    dataValue.addElement(strLiab); // For LiabilityDesc
    dataValue.addElement(strWireCodeAss); // For AssetWireCode
    dataValue.addElement(strAssetDesc);// For AssetDesc
    dataValue.addElement(strInnerOuter); // For InnerOuter
    dataValue.addElement(strInnerOuterAsset); // For InnerOuterAsset
    // A return of 0 is raised as a failed insert. The ten values follow the order of the inline
    // type comments above.
    int ret = dataCtlr.addNewRecord(9308, dataType, dataValue);

    if(ret == 0) {
      throw new Exception("Failed To Insert Record");
    }         
  }

	/**
	 * Takes one of two paths depending on "strWireCodeLiab". With it, a parameterised update
	 * changes both the liability and the asset columns. Without it, an SQL text update changes
	 * only the asset columns. Both paths find the row by bank, branch, template, line number and
	 * the old asset inner/outer value.
	 */
	public void updateWireMainTemplate(DHash hash) throws Exception {

    String strBank = hash.getString("strBank");  
    String strBranch = hash.getString("strBranch");
    String strTemplateID = hash.getString("strTemplateID");   
	int strLineNumber = hash.getInt("strLineNumber");
		
	String strWireCodeAss=hash.getString("strWireCodeAss");  
    String strAssetDesc=hash.getString("strAssDesc");    
  
	String strInnerOuterAssetNew=hash.getString("strInnerOuterAssetNew");
	String strInnerOuterAssetOld=hash.getString("strInnerOuterAssetOld");

    // Now Create Integer Object For LineNumber
    Integer lineNumberValue = new Integer(strLineNumber);
	String strWireCodeLiab=" ";
	String strLiab =" ";    
  	String strInnerOuter =" ";
	String strInnerOuterOld =" ";
	     
    // Set And Add Conditions For WireMaster Template Table 
	if(hash.containsKey("strWireCodeLiab"))
	{
		 strWireCodeLiab=hash.getString("strWireCodeLiab");
		 strLiab = hash.getString("strLiabDesc");
		  
		 // Old and new inner/outer values come from separate keys. The old ones locate the row and
		 // the new ones are written, which lets the update change part of the row's own key.
		 strInnerOuter=hash.getString("strInnerOuterNew");
		 strInnerOuterOld=hash.getString("strInnerOuterOld");

		 Vector dataType = new Vector();
		 Vector dataValue = new Vector();

		 dataType.addElement("String"); // For LiabilityWireCode
		 dataType.addElement("String"); // For LiabilityDesc
		 dataType.addElement("String"); // For AssetWireCode
		 dataType.addElement("String"); // For AssetDesc
		 dataType.addElement("String"); // For InnerOuter 
		 dataType.addElement("String"); // For InnerOuterAssetNew
		 dataType.addElement("String"); // For BANK CODE 
		 dataType.addElement("String"); // For BRANCH CODE 
		 dataType.addElement("String"); // For TemplateID
		 dataType.addElement("int"); // For LineNumber
		 dataType.addElement("String"); // For InnerOuterOld
		 dataType.addElement("String"); // For InnerOuterAssetOld

		 dataValue.addElement(strWireCodeLiab); // For LiabilityWireCode
		 dataValue.addElement(strLiab); // For LiabilityDesc
		 dataValue.addElement(strWireCodeAss); // For AssetWireCode
		 dataValue.addElement(strAssetDesc);// For AssetDesc
		 dataValue.addElement(strInnerOuter); // For InnerOuter
		 dataValue.addElement(strInnerOuterAssetNew); // For InnerOuterAssetNew
		 dataValue.addElement(strBank); // For BANK CODE 
		 dataValue.addElement(strBranch); // For BRANCH CODE 
		 dataValue.addElement(strTemplateID); // For TemplateID
		 dataValue.addElement(lineNumberValue); // For LineNumber
		 dataValue.addElement(strInnerOuterOld); // For InnerOuterOld
		 dataValue.addElement(strInnerOuterAssetOld); // For InnerOuterAssetOld

		  

		 // The twelve values are the six new column values, then four keys, then the old liability
		 // and asset inner/outer values. A return of 0 is raised as an Exception.
		 int ret = dataCtlr.updateRecord(9309, dataType, dataValue);
		 if(ret == 0) {
		 throw new Exception("Failed To Update Record From Wire Main Template ");
		 }
	}
	else if(!hash.containsKey("strWireCodeLiab"))
	{
		String querystring ="";
		querystring="update wiremaintemplate set "+
		"wirecodeasst='"+sqlQuote(strWireCodeAss)+
		"',descriptionasst='"+sqlQuote(strAssetDesc)+
		"' ,innouterasst='"+sqlQuote(strInnerOuterAssetNew)+
		"'  where bank='"+sqlQuote(strBank)+
		"' and branch='"+sqlQuote(strBranch)+
		"' and templateid='"+sqlQuote(strTemplateID)+
		"' and linenumber='"+lineNumberValue+
		"'  and innouterasst='"+sqlQuote(strInnerOuterAssetOld)+"'";
	
		dataCtlr.updateRecord(querystring);
		 System.out.println("------------------ update complete ------------------------------");

	}

	
  }



/**
 * Deletes one template line. With "strInnerOuter" present, it uses query 9310 with six values that
 * include both inner/outer values. Otherwise it uses an SQL text delete that matches only the
 * asset inner/outer value. In both cases 0 deleted rows raises an EJBException.
 */
public boolean deleteWireMainTemplate(DHash hash) throws Exception{
   
    int ret = 0 ;
    String strBank = hash.getString("strBank");  
    String strBranch = hash.getString("strBranch");
    String strTemplateID = hash.getString("strTemplateID");
    int lineNumber = hash.getInt("strLineNumber");
   
    String strInnerOuter="";
    
	String strInnerOuterAsset=hash.getString("strInnerOuterAsset");
   // Now Create Integer Object For LineNumber
    Integer lineNumberValue = new Integer(lineNumber);
	if(hash.containsKey("strInnerOuter"))
	{
		strInnerOuter=hash.getString("strInnerOuter");
				 
		Vector dataType = new Vector();
		Vector dataValue = new Vector();

		dataType.add("String"); 
		dataType.add("String"); 
		dataType.add("String"); 
		dataType.add("int"); 
		dataType.add("String"); 
		dataType.add("String"); 
		  
		dataValue.add(strBank); 
		dataValue.add(strBranch); 
		dataValue.add(strTemplateID); 
		dataValue.add(lineNumberValue); 
		dataValue.add(strInnerOuter); 
		dataValue.add(strInnerOuterAsset); 
		
		ret = dataCtlr.deleteRecord(9310, dataType, dataValue);
	}
	else
	{
		String querystring ="";
		querystring="delete "+
		" from wiremaintemplate where bank='"+sqlQuote(strBank)+
		"' and branch='"+sqlQuote(strBranch)+
		"' and templateid='"+sqlQuote(strTemplateID)+
		"' and linenumber='"+lineNumberValue+	
		"' and innouterasst='"+sqlQuote(strInnerOuterAsset)+"'";
		
		ret = dataCtlr.deleteRecord(querystring);
	} //end else
	if(ret == 0) throw new EJBException(" Failed To Delete  Record From Wire Main Template  ");
  
	return true;
}



/**
 * Two-step lookup. Query 334 finds a MainCode for the scheme-wise value and grouping, and query
 * 2119 fetches the rows for that scheme-wise value and MainCode. The list returned holds exactly
 * two items: index 0 is the second RowSet, already on its first row, and index 1 is the MainCode
 * String.
 */
public ArrayList getCodes(String wireSchemeWise,String wireGrp) throws Exception{
	Vector vctDataType = new Vector();
	Vector vctDataValue = new Vector();
	RowSet rsTemp = null;
	RowSet rsTemp2 = null;
	int rs = 0;	
	ArrayList finalCodeMstList=new ArrayList();
	
	rs=334;
		vctDataType.addElement("String");
	    vctDataType.addElement("String");
		vctDataValue.addElement(wireSchemeWise);
	    vctDataValue.addElement(wireGrp);
		rsTemp = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);
		rsTemp.beforeFirst();
		boolean recordpresent = rsTemp.next();
		if ( !recordpresent) {
		  throw new Exception("Code Not Defined For Entered Schemewise Grouping Option");
		}
		rsTemp.beforeFirst();
		// first() puts the cursor on row 1 so getString("MainCode") has a current row. After
		// beforeFirst() alone, that read would fail.
		rsTemp.first();
		
		// Both vectors are cleared and refilled so the second query gets exactly its two
		// parameters. Leaving the old entries in place would send four.
		vctDataType.clear();
		vctDataValue.clear();
		rs=2119;
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataValue.addElement(wireSchemeWise);
		vctDataValue.addElement(rsTemp.getString("MainCode"));
		rsTemp2 = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);
		rsTemp2.beforeFirst();
		recordpresent = rsTemp2.next();
		if ( !recordpresent) {
		  throw new Exception("Code Not Defined For Entered Schemewise Grouping Option");
		}
		finalCodeMstList.add(rsTemp2);
		finalCodeMstList.add(rsTemp.getString("MainCode"));
return finalCodeMstList;

}

/**
 * Reads scanning rows through query 9304 by bank, branch, template, wire code and GL isn. The
 * input keys ("TemplateID", "wireCode", "Code", "Glisn") differ from the str-prefixed keys used
 * elsewhere.
 */
public ArrayList getWireScan(DHash hash) throws Exception{
	String bank = hash.getString("strBank");
    String branch = hash.getString("strBranch");
	String wiretemplate= hash.getString("TemplateID");
	String wirecode = hash.getString("wireCode");
	String wiresCd		= hash.getString("Code");
	long lngglisn= hash.getLong("Glisn");
	// The column read into "cdVal" depends on the input. For example, a "Code" of "X" reads the
	// column XCODE.
	wiresCd=wiresCd+"CODE";
	
	Vector vctDataValue = new Vector();
	Vector vctDataType = new Vector();
	
	RowSet rsWires = null;
	ArrayList retrievedWires = new ArrayList();
	DHash hshtemp = new DHash();
	int query = 0;
         
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("long");
	vctDataValue.addElement(bank);
	vctDataValue.addElement(branch);
	vctDataValue.addElement(wiretemplate);
	vctDataValue.addElement(wirecode);
	vctDataValue.addElement(String.valueOf(lngglisn));
	query = 9304;
	try{
		rsWires = dataCtlr.getRowSet(query,vctDataType,vctDataValue);
		rsWires.beforeFirst();
		// Each row becomes a DHash with the keys mod, sch, cdVal, newacc, days, npa, mat and
		// glisn. saveWireScans reads the same keys when it writes rows back.
		while(rsWires.next()){
			hshtemp = new DHash();
			hshtemp.putString("mod",rsWires.getString("Module") );
			hshtemp.putString("sch",rsWires.getString("Scheme")) ;
			hshtemp.putString("cdVal",rsWires.getString(wiresCd));
			hshtemp.putString("newacc",rsWires.getString("NEWACCOPENED"));
			hshtemp.putLong("days",rsWires.getLong("FORLASTNOOFDAYS"));
			hshtemp.putString("npa",rsWires.getString("PANPA"));
			hshtemp.putString("mat",rsWires.getString("PROCESSFORMATDEP"));
			hshtemp.putLong("glisn",rsWires.getLong("GLACCOUNTISN"));
			retrievedWires.add(hshtemp);
		}
	}catch(Exception ex){
		throw ex;
	}
	return retrievedWires; 

}
/**
 * Replaces all scanning rows for bank, branch and the given GL isn: it deletes them first, then
 * inserts one row per list entry as SQL text. wiresCd is the name of the code column, spliced into
 * the statement as is. Every string value passes through sqlQuote, while days and GL isn are
 * written unquoted as numbers. Any failure becomes one fixed message.
 */
private void saveWireScans(ArrayList array,String bank,String branch,long lngGlisn,String wiresCd)throws Exception{
			
	String wirecode = "";
	String cdValue = "";
	String wiretemplate= "";
	String wiresCode = "";
	String newAcc = "";
	String npa = "";
	long lngdays = 0;
	String mat = "";
	String mod = "";
	String sch = "";
	long lglisn= 0;
	int query = 9305;
	int count = array.size();
	String cdVal="";
	Vector vctDataValue = new Vector();
	Vector vctDataType = new Vector();
	RowSet rsWires = null;
	try{
		if(array.size() > 0){
			// The column name is checked before the delete. A rejected name therefore leaves the
			// existing rows untouched instead of deleting them with nothing to insert in their
			// place.
			if(!isSqlName(wiresCd)) throw new Exception("Invalid Scan Code");
			// Deleting first means that saving the same list twice gives one set of rows, not two.
			deleteWireScans(bank,branch,lngGlisn);
			for(int i=0;i<count;i++){
				DHash hshtemp = (DHash)array.get(i);
				// The Templateid column gets each entry's "TemplateID" value and the Wirecode
				// column gets its "wireCode" value, whatever the local variable names suggest.
				wirecode = hshtemp.getString("TemplateID");
				wiretemplate = hshtemp.getString("wireCode");
				cdValue = hshtemp.getString("cdVal");
				mod = hshtemp.getString("mod");
				sch = hshtemp.getString("sch");
				newAcc = hshtemp.getString("newacc");
				npa = hshtemp.getString("npa");
				lngdays = hshtemp.getLong("days");
				mat = hshtemp.getString("mat");
				lglisn = hshtemp.getLong("glisn");
				cdVal = "";
				wiresCode = "insert into wiresscanning ("+
				"Bank,Branch,Templateid,Wirecode,Module,Scheme,Newaccopened,"+
				"Forlastnoofdays,Panpa,Processformatdep,Glaccountisn,"+wiresCd+") "+
				"values('"+sqlQuote(bank)+"','"+sqlQuote(branch)+"','"+sqlQuote(wirecode)+"','"+sqlQuote(wiretemplate)+"','"+sqlQuote(mod)+"','"+sqlQuote(sch)+"','"+sqlQuote(newAcc)+"',"+
				lngdays+",'"+sqlQuote(npa)+"','"+sqlQuote(mat)+"',"+lglisn+",'"+sqlQuote(cdValue)+"')";
				dataCtlr.addNewRecord(wiresCode);
			}
		}
		
	}catch(Exception e){
		throw new Exception ("Failed To Insert Scheme Grouping Details");
	}
}

/**
 * Updates one scanning row through query 9306. The five new values (module, scheme, new-account
 * flag, NPA, days) come first. Bank, branch, template, wire code and the old module and scheme
 * follow to locate the row. All eleven values are typed "String", days included.
 */
public void updateWireScan(DHash hash) throws Exception{
	String bank = hash.getString("strBank");
    String branch = hash.getString("strBranch");
	String wiretemplate= hash.getString("TemplateID");
	String wirecode = hash.getString("wireCode");
    String glMod= hash.getString("Module");
	String glScm= hash.getString("Scheme");
	String gltMod = hash.getString("Modulenew");
	String gltScm = hash.getString("Schemenew");
	String glnewacc = hash.getString("Newacc");
	String glnpa = hash.getString("Npa");
	String gldays = hash.getString("Days");
    
	Vector vctDataValue = new Vector();
	Vector vctDataType = new Vector();
         
	RowSet rsWires = null;
	int query = 0;
	query = 9306;
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataValue.addElement(gltMod);
		vctDataValue.addElement(gltScm);
		vctDataValue.addElement(glnewacc);
		vctDataValue.addElement(glnpa);
		vctDataValue.addElement(gldays);
		vctDataValue.addElement(bank);
		vctDataValue.addElement(branch);
		vctDataValue.addElement(wiretemplate);
		vctDataValue.addElement(wirecode);
		vctDataValue.addElement(glMod);
		vctDataValue.addElement(glScm);

		dataCtlr.updateRecord(query,vctDataType,vctDataValue);
	}catch(Exception e){
		throw new Exception("Failed To Update WireScanning Details For Entered TemplateId And WireCode");
	}
}
/**
 * Removes every scanning row for bank, branch and GL isn through query 9315. It is called only
 * from saveWireScans, before that method inserts.
 */
private void deleteWireScans(String bank,String branch,long lngglisn) throws Exception{
	Vector vctDataValue = new Vector();
	Vector vctDataType = new Vector();
         
	RowSet rsWires = null;
	int query = 0;
	query = 9315;
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("long");
		vctDataValue.addElement(bank);
		vctDataValue.addElement(branch);
		vctDataValue.addElement(String.valueOf(lngglisn));
		
		dataCtlr.deleteRecord(query,vctDataType,vctDataValue);
	}catch(Exception ex){
		throw ex;
	}
}

/**
 * Pre-insert duplicate check for main template lines, also called by insertWireMainTemplate. It
 * branches the same way as deleteWireMainTemplate. With "strInnerOuter", it uses query 9312 and
 * both inner/outer values. Without it, an SQL text select matches only the asset inner/outer
 * value. A row found in either branch raises an Exception.
 */
public void chktempidlineno(DHash hash)throws Exception{	
 
	String strBank = hash.getString("strBank");  
	String strBranch = hash.getString("strBranch");
	String strTemplateID = hash.getString("strTemplateID");
	int strLineNumber = hash.getInt("strLineNumber"); 		
	String strInnerOuterAsset="";
	Integer lineno = new Integer(strLineNumber);
	strInnerOuterAsset=hash.getString("strInnerOuterAsset");
    String strInnerOuter="";	   
	
	
   
  	if(hash.containsKey("strInnerOuter"))
	{
			strInnerOuter=hash.getString("strInnerOuter");
			  	   
			Vector dataType = new Vector();
			Vector dataValue = new Vector();

			dataType.addElement("String"); 
			dataType.addElement("String");
			dataType.addElement("String");
			dataType.add("int"); 
			dataType.add("String"); 
			dataType.add("String"); 
		  	  
			dataValue.addElement(strBank); 
			dataValue.addElement(strBranch); 
			dataValue.addElement(strTemplateID); 
			dataValue.addElement(lineno); 
			dataValue.addElement(strInnerOuter); 
			dataValue.addElement(strInnerOuterAsset); 
			
			RowSet rsTemplate = dataCtlr.getRowSet(9312,dataType,dataValue); 
			boolean booldata = rsTemplate.next();
			if ( booldata) {
					  throw new Exception("Record Already Exists Can't Insert.");
			}

	}
	else
	{
        String querystring ="";
		querystring="Select templateid"+
		" from wiremaintemplate where bank='"+sqlQuote(strBank)+
		"' and branch ='"+sqlQuote(strBranch)+
		"'  and templateid ='"+sqlQuote(strTemplateID)+
		"' and linenumber='"+lineno+
		"' and innouterasst='"+sqlQuote(strInnerOuterAsset)+"'";
					  
		RowSet rsTemplate = dataCtlr.getRowSet(querystring); 
		boolean booldata = rsTemplate.next();
		if ( booldata) {
				  throw new Exception("Record Already Exists Can't Insert.");
		}

	}
			  
	
}
/**
 * Returns one DHash per adjustment row from query 9318, with the keys asset, liab and sum. An
 * empty result gives an empty list, not an Exception.
 */
public ArrayList getAdjustWire(DHash hash)throws Exception{
	String bank = hash.getString("strBank");
    String branch = hash.getString("strBranch");
	String wiretemplate= hash.getString("TemplateID");
	
    
	Vector vctDataValue = new Vector();
	Vector vctDataType = new Vector();
         
	RowSet rsWires = null;
	ArrayList retrievedWires = new ArrayList();
	DHash hshtemp = new DHash();
	int query = 0;
	query = 9318;
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataValue.addElement(bank);
		vctDataValue.addElement(branch);
		vctDataValue.addElement(wiretemplate);
		
	rsWires = dataCtlr.getRowSet(query,vctDataType,vctDataValue);
	rsWires.beforeFirst();
		while(rsWires.next()){
		DHash	hshTemp = new DHash();
			hshTemp.putString("asset",rsWires.getString("Wirecodeforasset") );
			hshTemp.putString("liab",rsWires.getString("Wirecodeforliab")) ;
			hshTemp.putString("sum",rsWires.getString("Summation"));
			retrievedWires.add(hshTemp);
		}
	}catch(Exception ex){
		throw ex;
	}
	return retrievedWires; 

}
/**
 * Deletes all adjustment rows for the template, then inserts one row per entry through query 9319,
 * so an empty list simply clears them. Each inserted row takes bank, branch and template id from
 * the entry's own keys. The method parameters are used only for the delete. A return of 0 stops
 * the loop with a message naming the asset and liability codes.
 */
public void addAdjustWire(ArrayList array,String strTemplateID,String strBank,String strBranch)throws Exception{
	int query = 9319;
	Vector vctDataType = new Vector();
	Vector vctDataValue = new Vector();
	try{
		int count = array.size();
		deleteAdjustWires(strBank,strBranch,strTemplateID);
		if(array.size() > 0){
			for(int i=0;i<count;i++){
				DHash hshtemp = (DHash)array.get(i);
				// Both vectors are reset on every pass, so each insert gets exactly its six
				// parameters and not the values left from earlier entries.
				vctDataType.clear();
				vctDataValue.clear();
				vctDataType.addElement("String");
				vctDataType.addElement("String");
				vctDataType.addElement("String");
				vctDataType.addElement("String");
				vctDataType.addElement("String");
				vctDataType.addElement("String");
				vctDataValue.addElement(hshtemp.getString("strBank"));
				vctDataValue.addElement(hshtemp.getString("strBranch"));
				vctDataValue.addElement(hshtemp.getString("strTempId"));
				vctDataValue.addElement(hshtemp.getString("asset"));
				vctDataValue.addElement(hshtemp.getString("liab"));
				vctDataValue.addElement(hshtemp.getString("sum"));
				int retVal = dataCtlr.addNewRecord(query,vctDataType,vctDataValue);
				if(retVal == 0) throw new Exception ("Failed To Insert AdjustWire Details For AssetCode"+hshtemp.getString("asset")+" And LiabilityCode "+hshtemp.getString("liab"));
			}
		}
	}catch(Exception e){
		throw new Exception(e.getMessage());
	}
}
/**
 * Deletes the adjustment rows for bank, branch and template id through query 9320. addAdjustWire
 * calls it before inserting.
 */
private void deleteAdjustWires(String bank,String branch,String templateId) throws Exception{
	Vector vctDataValue = new Vector();
	Vector vctDataType = new Vector();
    int query = 0;
	query = 9320;
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataValue.addElement(bank);
		vctDataValue.addElement(branch);
		vctDataValue.addElement(templateId);
		
		dataCtlr.deleteRecord(query,vctDataType,vctDataValue);
	}catch(Exception ex){}
}

 /**
  * Validates a wire code for a template line. getWireDetails first loads the master row and throws
  * if the code is not there. For add or modify, a text query then checks whether the code is
  * already linked in the liability or the asset column of wiremaintemplate. Finally, the master's
  * GL type is compared with the requested one.
  */
 public RowSet chkValidWireCode(DHash hash)throws Exception{
	String bank			= hash.getString("strBank");
	String branch		= hash.getString("strBranch");
	String wirecode		= hash.getString("strWireCode");
	String strgltype	= hash.getString("strGLType");
	String templateid	= hash.getString("strTemplateID");
	String gltype		= "";
    RowSet rsTempWiresType = null;
		
	DHash hshParam = new DHash();
	hshParam.putString("strBank",bank);
	hshParam.putString("strBranch",branch);
	hshParam.putString("strTemplateID",templateid);
	hshParam.putString("strWireCode",wirecode);

	rsTempWiresType = getWireDetails(hshParam);
	if(rsTempWiresType.next()) gltype = rsTempWiresType.getString("GLTYPE");
    
	String wireColumn = "";
	String wires = "";
    String querystring="";
    
	if(hash.containsKey("strValueofButtonPressed1") && hash.getString("strValueofButtonPressed1").equalsIgnoreCase("MODIFY") ||	hash.getString("strValueofButtonPressed1").equalsIgnoreCase("ADD")){
			
		
		// "ForLiabCode" selects the liability column and "ForAsstCode" selects the asset column.
		// The choice also sets the word used in the "already linked" message.
		if(hash.containsKey("ForLiabCode")){
			wireColumn = "WIRECODELIAB";
			wires = "Liability";
		
		}else if(hash.containsKey("ForAsstCode")){
				wireColumn = "WIRECODEASST";
				wires = "Asset";
		}
	
	querystring="select * from wiremaintemplate "+
		" where bank = '"+sqlQuote(bank)+
		"' and branch = '"+sqlQuote(branch)+	
		"'   and  TemplateID='"+sqlQuote(templateid)+
		"'  and  "+wireColumn+"='"+sqlQuote(wirecode)+"' ";
     	
		if(hash.getString("strValueofButtonPressed1").equalsIgnoreCase("MODIFY") ){
			// On modify, the link check runs only when the entered code differs from the one the
			// line already holds. Keeping the same code therefore never counts as linked to
			// itself.
			if(hash.containsKey("wirecodeliability") && !hash.getString("wirecodeliability").equalsIgnoreCase(wirecode)	){
				
				RowSet rsAssALnk = dataCtlr.getRowSet(querystring);
				rsAssALnk.beforeFirst();
				if(rsAssALnk.next()){
					throw new Exception("Entered Wire Code Already Linked For "+wires);
				}
			}else if(hash.containsKey("wirecodeassets") && !hash.getString("wirecodeassets").equalsIgnoreCase(wirecode) ){
				RowSet rsAssALnk = dataCtlr.getRowSet(querystring);
				rsAssALnk.beforeFirst();
				if(rsAssALnk.next()){
					throw new Exception("Entered Wire Code Already Linked For "+wires);
				}
			}
		}else if(hash.getString("strValueofButtonPressed1").equalsIgnoreCase("ADD")){
			RowSet rsAssALnk = dataCtlr.getRowSet(querystring);
			rsAssALnk.beforeFirst();
			if(rsAssALnk.next()){
				throw new Exception("Entered Wire Code Already Linked For "+wires);
			}
		}
		
	}
	
	
	// The "ValidateGLType" key turns off the GL type comparison. Otherwise, a master GLTYPE that
	// differs from strGLType rejects the code, and the message names Liability for L and Asset for
	// A.
	if(!hash.containsKey("ValidateGLType") && !gltype.equalsIgnoreCase(strgltype)){
		String strWire = "";
		if(strgltype.equalsIgnoreCase("L")) strWire = "Liability";
		else if(strgltype.equalsIgnoreCase("A")) strWire = "Asset";
		else if(gltype.equalsIgnoreCase("R") || gltype.equalsIgnoreCase("E")) throw new Exception ("Please Enter Wire Code Of GL Type  Asset Or Liability Only! For Wire Code "+strWire);
			
		throw new Exception("Please Enter Wire Code Of GL Type "+strWire+" Only!" );
	}
	// first() leaves the cursor on row 1, so the caller can read the row directly without calling
	// next().
	rsTempWiresType.first();
	return rsTempWiresType;	
 }
 
 /**
  * Uses the same query 9287 as showWireFrGl, but in the opposite sense. Finding any GL mapping for
  * the wire code blocks a delete; an empty result lets the method return normally.
  */
 public void ValWiresFrGl(String strBank, String strBranch, String strTemplateID, String strWireCode) throws Exception{
	Vector vctValue = new Vector();
    Vector vctDataType = new Vector();
	
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    
    vctValue.addElement(strBank);
    vctValue.addElement(strBranch);
    vctValue.addElement(strTemplateID);
    vctValue.addElement(strWireCode);
	
	RowSet rsVal = dataCtlr.getRowSet(9287,vctDataType,vctValue);
	rsVal.beforeFirst();
	if(rsVal.next()) throw new Exception("Cannot Delete since the record is used somewhere else.");	
  }

 	/**
 	 * Builds one of three queries. "blnFlag" gives a count of distinct wire codes. By default the
 	 * query returns one page of liability rows from the named table. The "aggregate" key replaces
 	 * either choice with a page of rows of any GL type. "boolFlag" sets the aggregate filter to Y
 	 * instead of N.
 	 */
 	public RowSet getDisplayColWire(DHash data) throws Exception {
		
    String strBnkCode = data.getString("bank");
    String strBrnCode = data.getString("branch");
    String strTemplateID = data.getString("templateID");
    
    String aggregateWires = "N";
    
    if ( data.containsKey("boolFlag"))
		aggregateWires = "Y"; 
   String querystring = "";
   String strTableName = "";
  	
  	if ( data.containsKey("blnFlag")) {
			querystring=" select count( distinct wirecode ) as reccnt from wiresmaster WHERE "+
                        "Bank='"+sqlQuote(strBnkCode)+"' and Branch='"+sqlQuote(strBrnCode)+"' and TemplateID='"+sqlQuote(strTemplateID) +"' and aggregratewires='"+aggregateWires+"'";
			
	}else{
			
	String strEndRow	=data.getString("strEndRow");
    String strStartRow	=data.getString("strStartRow");
	strTableName = data.getString("strTableName");
	if(!isSqlName(strTableName)) throw new Exception("Invalid Table Name");

 		// The inner query numbers rows with rownum and stops at the end row; the outer query keeps
 		// rows from the start row. Example: start "11" and end "20" returns rows 11 to 20. The
 		// table name is spliced in, which is why it must pass isSqlName first.
 		querystring="select * from ( select Z.*, rownum rnum from ("+
						 "select * from "+ strTableName +" where Bank='"+sqlQuote(strBnkCode)+"'  and branch='"+sqlQuote(strBrnCode)+"' and TemplateID='"+sqlQuote(strTemplateID) +"'  and gltype='L' and aggregratewires='"+aggregateWires+"'  "+") "+
						 "Z where rownum  <= '"+sqlQuote(strEndRow)+"') where rnum>='"+sqlQuote(strStartRow)+"'";
			
	}
	// This check comes after the if/else, so "aggregate" overrides the count query even when
	// "blnFlag" is also present.
	if ( data.containsKey("aggregate")) {
		String strEndRow	=data.getString("strEndRow");
		String strStartRow	=data.getString("strStartRow");
		strTableName = data.getString("strTableName");
		if(!isSqlName(strTableName)) throw new Exception("Invalid Table Name");
		querystring="select * from ( select Z.*, rownum rnum from ("+
						 "select * from "+ strTableName +" where Bank='"+sqlQuote(strBnkCode)+"'  and branch='"+sqlQuote(strBrnCode)+"' and TemplateID='"+sqlQuote(strTemplateID) +"' and aggregratewires='"+aggregateWires+"'  "+") "+
						 "Z where rownum  <= '"+sqlQuote(strEndRow)+"') where rnum>='"+sqlQuote(strStartRow)+"'";

	}			 
    RowSet rst = null;
	try {
			rst = dataCtlr.getRowSet(querystring);
			
			boolean recordpresent = rst.first();
			rst.beforeFirst();
			
			if(!recordpresent )
			throw new Exception("No Record Found For Entered TemplateID .");
		
			
			}
			catch(Exception ex) {
			// Every exception in the try block, including the empty-result one, is reported with
			// this single message, which names the table.
			throw new Exception("No Record Found For Entered Template ID In "+strTableName);
			}

return rst;
}
/**
 * Links a wire code to a link code. The four str-prefixed keys are written into the caller's own
 * DHash so getWireDetails can read them, which changes that DHash for the caller. A non-empty link
 * code must exist in the master, must not be an aggregate wire, and must not have GL type "L".
 */
public void updateWireMaster(DHash hash) throws Exception {
	 String strBankCode = hash.getString("bank");
     String strBrnCode = hash.getString("branch");
	 String strtemplateid = hash.getString("templateID");
	 String wirecode = hash.getString("WireCode");
	 String linkwirecode = hash.getString("LinkWireCode");
	 String wiretype = "L"; 
	  
	 RowSet rst = null;
	
	Vector vctValue = new Vector();
	Vector vctDataType = new Vector();
	String glType = "";
	String aggreWire = "";
	String strEmp = "";

	hash.putString("strBank",strBankCode);
	hash.putString("strBranch",strBrnCode);
	hash.putString("strTemplateID",strtemplateid);
	hash.putString("strWireCode",linkwirecode);

	if(!linkwirecode.equals(strEmp)){
		RowSet rsWiresMst = getWireDetails(hash);
		 if(rsWiresMst.next()) {
				glType = rsWiresMst.getString("GLTYPE");
				aggreWire = rsWiresMst.getString("AGGREGRATEWIRES");
		 }

		if(aggreWire.equalsIgnoreCase("Y")) throw new Exception("This Wire Code Can Not Linked As It Is Of Aggregate Type");
		else if(wiretype.equalsIgnoreCase(glType)) throw new Exception("Asset/Liability Should Be Different Of Wire Code And Linked Wire Code");
		
	}
	
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");

		vctValue.addElement(linkwirecode);
		vctValue.addElement(strBankCode);
		vctValue.addElement(strBrnCode);
		vctValue.addElement(strtemplateid);
		vctValue.addElement(wirecode);

		// Query 9377 runs twice with the two codes in swapped positions. Both rows of the pair are
		// written, so neither side is updated alone unless the second call fails.
		dataCtlr.updateRecord(9377,vctDataType,vctValue);
	}catch(Exception ex){
		throw new Exception("Failed To Update Wire Master For Entered Templateid And Wirecode");
	}
	vctDataType.clear();
	vctValue.clear();

	
	try{
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");

		vctValue.addElement(wirecode);
		vctValue.addElement(strBankCode);
		vctValue.addElement(strBrnCode);
		vctValue.addElement(strtemplateid);
		vctValue.addElement(linkwirecode);

		dataCtlr.updateRecord(9377,vctDataType,vctValue);
	}catch(Exception ex){
		throw new Exception("Failed To Update Wire Master For Entered Templateid And Wirecode");
	}
}
/**
 * Lists candidate link codes through query 9299 with the fixed values "A" and "N" as the last two
 * parameters. It throws when none exist and rewinds before returning.
 */
public RowSet getLinkWireCode(DHash hash) throws Exception{
	String bankCode = hash.getString("strBank");
	String branchCode=hash.getString("strBranch");
	String tempCode = hash.getString("strTemplateID");
	String glType = "A";	

	Vector vctDataType = new Vector();
    Vector vctDataValue = new Vector();
    RowSet rsWCode = null;
    int rs = 0;

    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
    vctDataType.addElement("String");
	vctDataType.addElement("String");
   
	vctDataValue.addElement(bankCode);
	vctDataValue.addElement(branchCode);
	vctDataValue.addElement(tempCode);
	vctDataValue.addElement(glType);
	vctDataValue.addElement("N");
	
	rs = 9299;
	rsWCode = dataCtlr.getRowSet(rs,vctDataType,vctDataValue);
            
	rsWCode.beforeFirst();
	boolean recordpresent = rsWCode.first();
    
	if (!recordpresent) {
		throw new Exception(" No Wire Code Found For Selected Template ID");
	}
	rsWCode.beforeFirst();
	return rsWCode;


}


/**
 * Replaces the adjustment links of one wire code. Query 9378 first deletes them by the four keys.
 * Query 9319 then inserts one row per entry whose "wirecodelink" is not blank, with "Y" as the
 * sixth value. Example: entries linked to W2, blank and W5 produce two inserts.
 */
public void updateAdjustWire(DHash hash,ArrayList array) throws Exception {

	
	String strBankCode = hash.getString("bank");
	String strBrnCode = hash.getString("branch");
	String strtemplateid = hash.getString("templateID");
	String wirecode = hash.getString("WireCode");

	DHash hshtemp = new DHash();
	Vector vctDataType = new Vector();
	Vector vctDataValue = new Vector();

	int query = 0;
	try {

		int totalcount = array.size();
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");
		vctDataType.addElement("String");

		vctDataValue.addElement(strBankCode);
		vctDataValue.addElement(strBrnCode);
		vctDataValue.addElement(strtemplateid);
		vctDataValue.addElement(wirecode);


		try {
			query = 9378;
			dataCtlr.deleteRecord(query,vctDataType,vctDataValue);
		}catch(Exception ex){
			  throw new Exception(ex.getMessage());
			}

		if(array.size() > 0){
			for(int i=0;i<totalcount;i++){
				hshtemp = (DHash)array.get(i);
				vctDataType.clear();
				vctDataValue.clear();
				
				if(!hshtemp.getString("wirecodelink").trim().equalsIgnoreCase("")){

					vctDataType.addElement("String");
					vctDataType.addElement("String");
					vctDataType.addElement("String");
					vctDataType.addElement("String");
					vctDataType.addElement("String");
					vctDataType.addElement("String");

					// These six values fill the same positions as addAdjustWire's bank, branch,
					// template, asset, liab and sum. The wire code goes in the asset position, the
					// link in the liability position, and "Y" in the sum position.
					vctDataValue.addElement(strBankCode);
					vctDataValue.addElement(strBrnCode);
					vctDataValue.addElement(strtemplateid);
					vctDataValue.addElement(wirecode);
					vctDataValue.addElement(hshtemp.getString("wirecodelink"));
					vctDataValue.addElement("Y");

					try {
						query = 9319;
						dataCtlr.addNewRecord(query,vctDataType,vctDataValue);
					}catch(Exception ex){
						  throw new Exception(" Failure To Update Record Of Adjust Wires ");
					}

					
				}
			}
		}
		
	}catch (Exception ex) {

		throw new Exception(ex.getMessage());
	}
}

/**
 * Checks that a wire code can be aggregated with WireCodeFirst. Query 9379 must find no existing
 * link for the code, both codes must exist in the master, and both must have the same GL type. The
 * method writes strWireCode into the caller's DHash. It returns the master row of the code,
 * already moved onto its first row by next().
 */
public RowSet validateAggregate(DHash hash) throws Exception{
	String strBankCode = hash.getString("strBank");
	String strBrnCode = hash.getString("strBranch");
	String strtemplateid = hash.getString("strTemplateID");
	String wirecode = hash.getString("WireCode");
	String firstwire = hash.getString("WireCodeFirst");
	String secondwire = "";
    
	Vector vctDataType = new Vector();
	Vector vctDataValue = new Vector();
	int query = 0;
	
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	
	vctDataValue.addElement(strBankCode);
	vctDataValue.addElement(strBrnCode);
	vctDataValue.addElement(strtemplateid);
	vctDataValue.addElement(wirecode);
	
	query = 9379;
	RowSet rsAggreW = dataCtlr.getRowSet(query,vctDataType,vctDataValue);
	rsAggreW.beforeFirst();
	if(rsAggreW.next()) throw new Exception(" Entered Wire Code Already Linked , You Can Not Link It ");

	// secondwire is the same code as wirecode, so the third lookup reads the same master row as
	// rsWiresMst. Only its GLTYPE is used.
	secondwire = wirecode;
	
	String aggregateWire = "";
	hash.putString("strWireCode",wirecode);

	RowSet rsWiresMst = getWireDetails(hash);
	if(rsWiresMst.next()) aggregateWire = rsWiresMst.getString("AGGREGRATEWIRES");

	DHash hshParam2 = new DHash();
	hshParam2.putString("strBank",strBankCode);
	hshParam2.putString("strBranch",strBrnCode);
	hshParam2.putString("strTemplateID",strtemplateid);
	hshParam2.putString("strWireCode",firstwire);

	String strTempWiresGlType = "";
	RowSet rsTempWiresType = getWireDetails(hshParam2);
	if(rsTempWiresType.next()) strTempWiresGlType = rsTempWiresType.getString("GLTYPE");
	
	String gltype = "";
	DHash hshParam1 = new DHash();
	hshParam1.putString("strBank",strBankCode);
	hshParam1.putString("strBranch",strBrnCode);
	hshParam1.putString("strTemplateID",strtemplateid);
	hshParam1.putString("strWireCode",secondwire);

	RowSet rsTempWiresType1 = getWireDetails(hshParam1);
	if(rsTempWiresType1.next()) gltype = rsTempWiresType1.getString("GLTYPE");
	 
	 if(!gltype.equalsIgnoreCase(strTempWiresGlType)) throw new Exception("Please Enter Wire Code Of Same GL Type Only!");
	
	
	return rsWiresMst;
	
}

/**
 * Joins the adjustment table to the wire master so each liability code linked to the given asset
 * code comes back with its description. It returns the RowSet without an empty check.
 */
public RowSet getDisplayRow(DHash hash) throws Exception{
	String strBank		= hash.getString("bank");
	String strBranch	= hash.getString("branch");
	String templateid	= hash.getString("templateID");
	String wirecode		= hash.getString("wireCode");
	String querystring = "";

	querystring="select b.wirecodeforliab,a.description "+
		" from wiresforadjustment b,wiresmaster a "+
		"where b.bank =  '"+sqlQuote(strBank)+
		"' and b.branch =   '"+sqlQuote(strBranch)+
		"'  and b.templateid = '"+sqlQuote(templateid)+
		"'  and b.wirecodeforasset = '"+sqlQuote(wirecode)+
		"' and b.bank =a.bank and b.branch =a.branch "+
		" and b.templateid = a.templateid and  b.wirecodeforliab = a.wirecode ";
	return dataCtlr.getRowSet(querystring);	 
}

	/**
	 * Counts wire master rows that match the four values through a query-by-example object, using
	 * a new IDataMgr for each call. An SQLException is wrapped in a DMEjbException with the code
	 * error.fetch.table and the table name WIRESMASTER. A count of 0 raises invalid.wire.code.
	 */
	public void validateWireCode(String bankCode,String branchCode,String templateID,String wireCode)throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		// The WireMaster class is loaded on the first call and kept in the static wireMasterType.
		// Later calls reuse it instead of looking the class up by name again.
		WireMaster wireMaster = (WireMaster)qbe.makeExamplePO(wireMasterType == null ? wireMasterType=loadClass("dm.persist.wires.WireMaster") : wireMasterType);
		wireMaster.setBank(bankCode);
		wireMaster.setBranch(branchCode);
		wireMaster.setTemplateId(templateID);
		wireMaster.setWireCode(wireCode);
		int iCount = 0;
		try{
			iCount = getDataMgr().getCountRows(qbe);
		}catch(SQLException ex){
			Object []params = {"WIRESMASTER"};
			ExCode exCode = new ExCode("error.fetch.table",params);
			throw new DMEjbException(exCode,ex);
		}
		if(iCount == 0){
			ExCode exCode = new ExCode("invalid.wire.code");
			throw new DMEjbException(exCode);
		}
	}


	/**
	 * Performs a fresh home lookup and create on every call and returns a new remote instance each
	 * time. A CreateException becomes an unchecked DMRuntimeException with the code no.main.ctrl.
	 * A RemoteException passes straight to the caller through the throws clause.
	 */
	private IDataMgr getDataMgr() throws RemoteException{
		IDataMgr dataMgr = null;
		try{
			EJBHomeCache hCache = new EJBHomeCache();
			IDataMgrHome dataMgrHome = (IDataMgrHome)hCache.getHome("dm.bean.common.IDataMgrHome","IDataMgr",  DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			dataMgr = dataMgrHome.create();
		}catch(CreateException ex){
			ExCode exCode = new ExCode("no.main.ctrl");
			throw new DMRuntimeException(exCode);
		}
		return dataMgr;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. Callers such as
	 * validateWireCode can then use it inline without a try block.
	 */
	public static Class loadClass(String cName) {
		try {
			return Class.forName(cName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	 /**
	  * Shared by all instances of this bean. It stays null until the first validateWireCode call
	  * fills it through loadClass.
	  */
	 public static Class wireMasterType;

 }
