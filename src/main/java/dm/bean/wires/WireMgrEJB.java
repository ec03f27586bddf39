package dm.bean.wires;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.wires.Template;
import dm.persist.wires.WireInfo;
import dm.persist.wires.WireMainTemplate;
import dm.persist.wires.WireMaster;
import dm.persist.wires.WireTdClassify;
import dm.persist.wires.Wires;
import dm.persist.wires.WiresForAc;
import dm.persist.wires.WiresForAdjustment;
import dm.persist.wires.WiresForGL;
import dm.persist.wires.WiresScan;
import dm.persist.wires.WiresTdClassify;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Session bean with the add, modify, delete and fetch operations for wire
 * templates, wire codes and the tables linked to them.
 */

public class WireMgrEJB extends DMBean {
	
	public Template[] getTemplateIDs(String bankCode,String branchCode)throws RemoteException
	{
		int queryNo;
		DataCtlr dataCtlr = getDataRemote();
		RowSet rs = null;
		Vector argList = new Vector();
		Vector argType = new Vector();
		argType.addElement("String");
		argList.addElement(bankCode);
		
		// A null or empty branch selects query 9543, which takes only the bank. Query 9276 also
		// takes the branch, and the two argument lists must keep the same length as the type list.
		if(branchCode!=null && (!branchCode.equals("")))
		{
		 queryNo= 9276;
		 argType.addElement("String");
		 argList.addElement(branchCode);
		}			
		else
		  queryNo= 9543;
	    rs = null;
	    Template[] template=null;
		try 
		{
			rs = dataCtlr.getRowSet(queryNo,argType,argList);
			// A null or empty result throws "record.not.found.in.templatemaster" rather than
			// returning an empty array.
			if(rs!=null && rs.first() )
			{
				// The RowSet must be scrollable. last() followed by getRow() gives the row count
				// used to size the array (3 rows give getRow() = 3), and beforeFirst() moves the
				// cursor back so that next() starts at row 1. The other readers in this class size
				// their arrays the same way.
				rs.last();
				template= new Template[rs.getRow()];
				rs.beforeFirst();
				int i=0;
				while (rs.next()) 
				{
					template[i] =new Template();
					template[i].setBank(rs.getString("BANK"));
					template[i].setBranch(rs.getString("BRANCH"));
					template[i].setTemplateId(rs.getString("TEMPLATEID"));
					template[i].setTemplateType(rs.getString("TEMPLATE_TYPE"));
					template[i].setDesc(rs.getString("DESCRIPTION"));
					// BRANCHNAME is read only when no branch was given, which is the same
					// condition that selected query 9543.
					if(branchCode==null || (branchCode.equals("")))
						template[i].setBranchName(rs.getString("BRANCHNAME"));
					i++;
				}
			} else
				throw new DMEjbException(new ExCode("record.not.found.in.templatemaster"));			
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.in.fetching.templatemaster"));
		}
		return template;
		
	}
	/**
	 * this EJB method checks whether the given wireCode,templateId,branch and bank
	 * exists in the database or not.
	 * @param wireMaster
	 * @return description for the given wireCode.
	 * @throws RemoteException
	 */
	public String checkWireCodeExist(WireMaster wireMaster) throws RemoteException{
		// Returns an empty string, not null, when no row matches. Only the first row's description
		// is read.
		String desc="";
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecData.addElement(wireMaster.getBank());
		vecData.addElement(wireMaster.getBranch());
		vecData.addElement(wireMaster.getWireCode());
		vecData.addElement(wireMaster.getTemplateId());
		RowSet rs=null;
		try
		{
			int queryNo= 9353;
			rs=getDataRemote().getRowSet(queryNo,vecType,vecData);
			if(rs!=null && rs.first()) {
				desc=rs.getString("DESCRIPTION");
			}
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.in.fetching.wiremaster"));
		}
		return desc;
	}
	/**
	 * this EJB method gets the existing wireTdClassify details from database for
	 * the given templateId and wireCode. 
	 */
	public WireTdClassify getExistWireTd(String templateId,String wireCode) throws RemoteException{
		DataCtlr dataCtlr = getDataRemote();
		int queryNo = 9307;
		Vector vecData=new Vector();
		Vector vecType=new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecData.addElement(templateId);
		vecData.addElement(wireCode);
		RowSet rs=null;
		WireTdClassify existWire=null;
		try
		{
		 rs=dataCtlr.getRowSet(queryNo, vecType, vecData);	
		 // Returns null when no rows match. The three arrays run in parallel, so index i holds the
		 // UOP and the lower and upper period of row i. Template ID and wire code are set from
		 // every row, so the last row's values remain.
		 if(rs!=null && rs.first()){
		  rs.last();
		  int recCount=rs.getRow();
		  rs.beforeFirst();
		  existWire=new WireTdClassify();
		  String uop[]=new String[recCount];
		  long pg[]=new long[recCount];
		  long po[]=new long[recCount];
		  int i=0;
		  rs.beforeFirst();
		  while(rs.next()){
			existWire.setTemplateId(rs.getString("TEMPLATEID"));
			existWire.setWireCode(rs.getString("WIRECODE"));
			uop[i]=rs.getString("UOP");
			pg[i]=rs.getLong("PERIODGREATER");
			po[i]=rs.getLong("PERIODUPTO");
			i++;
		  }
		  existWire.setUop(uop);
		  existWire.setPeriodGreater(pg);
		  existWire.setPeriodUpto(po);
		 }
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.in.fetching.wiretdclassify"));
		}
		return existWire;
	}
	/**
	 * this EJB method checks that the given wireCode exists for the template.
	 * @param bank
	 * @param branch
	 * @param templateId
	 * @param wireCode
	 * @throws RemoteException
	 */
	public void  getWireCodeDetails(String bank , String branch , String templateId , String wireCode) throws RemoteException
	{
	  	DataCtlr dataCtrl = getDataRemote();
	  	Vector vecType = new Vector();
	  	Vector vecData = new Vector();
		RowSet rs=null;		
	  	int queryNo = 0;
	  	vecType.add("String");
	  	vecType.add("String");
	  	vecType.add("String");
	  	vecType.add("String");
	  	vecData.add(bank);
	  	vecData.add(branch);
	  	vecData.add(templateId);
	  	vecData.add(wireCode);
		queryNo = 9268;
		try 
		{
			rs = dataCtrl.getRowSet(queryNo,vecType,vecData);
			// Only a non-null empty result raises "invalid.wire.code"; a null RowSet returns
			// without an error.
			if (rs!=null && !rs.first()) 
				throw new DMEjbException(new ExCode("invalid.wire.code"));					
		} 
		catch (SQLException e) 
		{
			throw new DMEjbException(new ExCode("error.in.fetching.wiremaster"));
		}
	}
	/**
	 * this EJB method performs inserting records into wireTdClassify table. 
	 * @param wireTd
	 * @throws RemoteException
	 */
	public void insertIntoWireTdClassify(WireTdClassify wireTd) throws RemoteException{
		//validate whether the wireTdClassify records exists in database or not..
		checkWireTdClassifyNotExists(wireTd);
		// Only element 0 of the UOP and period arrays is used, both here and by the check above,
		// so the arrays must not be empty.
		String uop[]=wireTd.getUop();
		long periodGreater[]=wireTd.getPeriodGreater();
		long periodTo[]=wireTd.getPeriodUpto();
		Vector vecData = new Vector();
		Vector vecType = new Vector();                                                                                                                 
	  	// The type list must name each value below in the same order: five strings, then two
	  	// longs.
	  	vecType.addElement("String");
	  	vecType.addElement("String");
	  	vecType.addElement("String");
 	  	vecType.addElement("String");
 	  	vecType.addElement("String");
	  	vecType.addElement("long");
	  	vecType.addElement("long");
	  	vecData.addElement(wireTd.getBank());
	  	vecData.addElement(wireTd.getBranch());
	  	vecData.addElement(wireTd.getTemplateId());
	  	vecData.addElement(wireTd.getWireCode());
	  	vecData.addElement(uop[0]);
	  	vecData.addElement(new Long(periodGreater[0]));
	  	vecData.addElement(new Long(periodTo[0]));
		int queryNo = 9301;	  			  	
	  	try
	  	{
			getDataRemote().addNewRecord(queryNo,vecType,vecData);
		}
	  	catch(SQLException e)
	  	{
			throw new DMEjbException(new ExCode("error.inserting.wiretdclassify.details"));
	  	}
	}
	/**
	 * this EJB method performs deleting records from wireTdClassify table. 
	 * @param wireTd
	 * @throws RemoteException
	 */
	public void deleteFromWireTdClassify(WireTdClassify wireTd) throws RemoteException{
		ArrayList dataList = new ArrayList();
		ArrayList vecType = new ArrayList();
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("long");
		vecType.add("long");
		// One batch row is built per index of the period-greater array. The UOP and period-upto
		// arrays must be at least as long. Empty arrays give an empty batch.
		long pgData[]=wireTd.getPeriodGreater();
		long poData[]=wireTd.getPeriodUpto();
		String uopData[] = wireTd.getUop();
		for(int i=0 ; i<pgData.length ; i++)
		{
		    ArrayList vecData = new ArrayList();
			vecData.add(wireTd.getBank());
			vecData.add(wireTd.getBranch());
			vecData.add(wireTd.getTemplateId());
			vecData.add(wireTd.getWireCode());
			vecData.add(uopData[i]);
			vecData.add(new Long(pgData[i]));
			vecData.add(new Long(poData[i]));
		    dataList.add(vecData);
		}
		int queryNo = 9303;	  			  	
	  	try
	  	{
			getDataRemote().preStmtExecuteBatch(queryNo,dataList,vecType);
		}
	  	catch(SQLException e)
	  	{
			throw new DMEjbException(new ExCode("error.deleting.wiretdclassify.details"));
	  	}		
	}
	
	/**
	 * this EJB method performs updating records into wireTdClassify table. 
	 * @param wireTd
	 * @throws RemoteException
	 */
	public void modifyWireTdClassify(WireTdClassify wireTd) throws RemoteException{
		//validate whether the wireTdClassify records exists in database or not..
		checkWireTdClassifyNotExists(wireTd);
		ArrayList vecData;
		ArrayList dataList = new ArrayList();
		// There are ten types: the new UOP and the two new periods to set, then the four key
		// strings, then the old UOP and old periods that select the row (see
		// buildTdClassifyColumns).
		ArrayList vecType = buildTdClassifyColumns();
		// With no UOP array, nothing is updated.
		if(wireTd.getUop()==null) return;
		long pg[]=wireTd.getPeriodGreater();
		long po[]=wireTd.getPeriodUpto();
		
		String uop[]=wireTd.getUop();
		
		String oldUop[]=wireTd.getOldUop();
		long oldPg[]=wireTd.getOldPeriodGreater();
		long oldPo[]=wireTd.getOldPeriodUpto();
		
		// The new and old arrays run in parallel by index and must be at least as long as the
		// period-greater array.
		for (int i = 0; i < pg.length; i++) 
		{
		  vecData = new ArrayList();
		  vecData.add(uop[i]);
		  vecData.add(new Long(pg[i]));
		  vecData.add(new Long(po[i]));
		  vecData.add(wireTd.getBank());
		  vecData.add(wireTd.getBranch());	
		  vecData.add(wireTd.getTemplateId());
		  vecData.add(wireTd.getWireCode());
		  vecData.add(oldUop[i]);
		  vecData.add(new Long(oldPg[i]));
		  vecData.add(new Long(oldPo[i]));
		  dataList.add(vecData);
	    }
		DataCtlr dataCtlr = getDataRemote();
		int queryNo = 9302;
		try {				
				dataCtlr.preStmtExecuteBatch(queryNo,dataList,vecType);
			}
			catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.updating.wiretdclassify.details"));
			}
	}
	
	/**
	 * this EJB method performs the fetching of the records from the WIREMASTER table 
	 * for the given bank, branch and templateId.
	 * @param bank
	 * @param branch
	 * @param templateId
	 * @return Array of wireMaster pojos.
	 * @throws RemoteException
	 */
	public WireMaster[] fetchWireMaster(String bank,String branch,String templateId)throws RemoteException{
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecData.addElement(bank);
		vecData.addElement(branch);
		vecData.addElement(templateId);
		RowSet rs=null;
		WireMaster[] wireMaster=null;
		try
		{
			int queryNo= 9293;
			rs=getDataRemote().getRowSet(queryNo,vecType,vecData);
			// Returns null, not an empty array, when nothing matches.
			if(rs!=null && rs.first())
			 wireMaster=toWireMasters(rs);
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.in.fetching.wiremaster"));
		}
		return wireMaster;
	}
	/**
	 * this EJB method gets rows from rowset and converts them into the wireMaster
	 * records.
	 * @param rs
	 * @return array of wireMaster pojos.
	 * @throws SQLException
	 */
	private WireMaster[] toWireMasters(RowSet rs) throws SQLException {
		// The cursor position on entry does not matter, because last() and beforeFirst() reset it.
		// The template ID is not read into these objects.
		rs.last();
		int tot = rs.getRow();
		rs.beforeFirst();
		WireMaster[] wireMaster = new WireMaster[tot];
		int i=0;
		while(rs.next()){
			wireMaster[i]=new WireMaster();
			wireMaster[i].setBank(rs.getString("BANK"));
			wireMaster[i].setBranch(rs.getString("BRANCH"));
			wireMaster[i].setWireCode(rs.getString("WIRECODE"));
			wireMaster[i].setGeneralLedgerType(rs.getString("GLTYPE"));
			wireMaster[i].setDescription(rs.getString("DESCRIPTION"));
			wireMaster[i].setAggregrateWires(rs.getString("AGGREGRATEWIRES"));
			wireMaster[i].setTypeOfBalance(rs.getString("TYPEOFBALANCE"));
			i++;			
		}
		return wireMaster;
	}
	/**
	 * this EJB method inserts records into wireMaster table.
	 * @param wireMaster
	 * @throws RemoteException
	 */
	public void insertIntoWireMaster(WireMaster wireMaster) throws RemoteException{
		//check whether records exists in wiremaster table or not..
		checkWireMasterNotExists(wireMaster);
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");		
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecData.addElement(wireMaster.getBank());
		vecData.addElement(wireMaster.getBranch());
		vecData.addElement(wireMaster.getTemplateId());
		vecData.addElement(wireMaster.getWireCode());
		vecData.addElement(wireMaster.getGeneralLedgerType());	
		// The description, aggregate flag and balance type must not be null; they are stored
		// upper-cased, so "cash" becomes "CASH". Bank, branch, template, wire code and GL type are
		// stored as given.
		vecData.addElement(wireMaster.getDescription().toUpperCase());
		vecData.addElement(wireMaster.getAggregrateWires().toUpperCase());
		vecData.addElement(wireMaster.getTypeOfBalance().toUpperCase());
		int queryNo = 9269;
		try
	  	{
			getDataRemote().addNewRecord(queryNo,vecType,vecData);
		}
	  	catch(SQLException e)
	  	{
			throw new DMEjbException(new ExCode("error.inserting.wiremaster.details"));
	  	}	
	}
	/**
	 * this Method is used to check whether the wireCode and other details for
	 * wireMaster table exist or not.
	 * @param wireMaster
	 * @throws RemoteException
	 */
	private void checkWireMasterNotExists(WireMaster wireMaster) throws RemoteException{
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecData.addElement(wireMaster.getBank());
		vecData.addElement(wireMaster.getBranch());
		vecData.addElement(wireMaster.getTemplateId());
		vecData.addElement(wireMaster.getWireCode());
		RowSet rs=null;
		try
		{
			int queryNo= 9268;
			rs=getDataRemote().getRowSet(queryNo,vecType,vecData);
			if(rs!=null && rs.first()) {
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.inserting.wiremaster.details"));
		}
	}
	/**
	 * This method performs updating records into wireMaster table.
	 * @param wireMaster
	 * @throws RemoteException
	 */
	public void updateWireMaster(WireMaster[] wireMaster) throws RemoteException{
		ArrayList vecData;
		ArrayList dataList = new ArrayList();
		ArrayList vecType = new ArrayList();
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");	
		vecType.add("String");		
		// All rows are collected first and sent as one batch; an empty array sends an empty batch.
		for (int i = 0; i < wireMaster.length; i++) 
		{
		  vecData = new ArrayList();
		  // Each row holds the four values to set, upper-cased, followed by the four key values.
		  // The order must match the type list and the query's parameters.
		  vecData.add(wireMaster[i].getGeneralLedgerType().toUpperCase());
		  vecData.add(wireMaster[i].getDescription().toUpperCase());
		  vecData.add(wireMaster[i].getAggregrateWires().toUpperCase());
		  vecData.add(wireMaster[i].getTypeOfBalance().toUpperCase());		  
		  vecData.add(wireMaster[i].getBank());
		  vecData.add(wireMaster[i].getBranch());	
		  vecData.add(wireMaster[i].getTemplateId());
		  vecData.add(wireMaster[i].getWireCode());
		  dataList.add(vecData);
	    }
		DataCtlr dataCtlr = getDataRemote();
		int queryNo = 9270;
		try {				
				dataCtlr.preStmtExecuteBatch(queryNo,dataList,vecType);
			}
			catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.updating.wiremaster.details"));
			}
	}
	/**
	 * this EJB Method is used to perform deleting WireMaster Records.
	 * @param wireMaster
	 * @throws RemoteException
	 */
	public void deleteWireMaster(WireMaster[] wireMaster) throws RemoteException{
		ArrayList dataList = new ArrayList();
		ArrayList vecType = new ArrayList();
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		for (int i = 0; i < wireMaster.length; i++) 
		{
		  ArrayList vecData = new ArrayList();
		  vecData.add(wireMaster[i].getBank());
		  vecData.add(wireMaster[i].getBranch());
		  vecData.add(wireMaster[i].getTemplateId());
		  vecData.add(wireMaster[i].getWireCode());
		  dataList.add(vecData);
	    }
		int queryNo = 9275;
		try {				
				getDataRemote().preStmtExecuteBatch(queryNo,dataList,vecType);
			}
			catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.deleting.wiremaster.details"));
			}	   
	}
	/**
	 * This EJB method is used to perform inserting data into templatemaster table
	 * @param template
	 * @throws RemoteException
	 */
	public void insertTemplateMaster(Template template) throws RemoteException{
		System.out.println("-------inside inserTemplateMaster---------");
		// The duplicate check runs first, so an existing template throws before anything is
		// written.
		checkTemplateNotExists(template);
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");	
		vecType.addElement("String");
		System.out.println("--inside inserTemplateMaster----vecType-----"+vecType);
		vecData.addElement(template.getBank());
		vecData.addElement(template.getBranch());
		vecData.addElement(template.getTemplateId());
		vecData.addElement(template.getDesc());
		System.out.println("--inside inserTemplateMaster----vecData-----"+vecData);
		int queryNo = 9273;
		try
	  	{
			getDataRemote().addNewRecord(queryNo,vecType,vecData);
		}
	  	catch(SQLException e)
	  	{
			throw new DMEjbException(new ExCode("error.inserting.templatemaster.details"));
	  	}
	}
	
	/**
	 * This EJB Method is used to perform updating TEMPLATEMASTER table.
	 * @param template
	 * @throws RemoteException
	 */
	public void updateTemplateMaster(Template[] template,Template[] oldTemplate) throws RemoteException{
		ArrayList vecData;
		ArrayList dataList = new ArrayList();
		ArrayList vecType = new ArrayList();
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");	
		vecType.add("String");
	
		for (int i = 0; i < template.length; i++) 
		{
			// The duplicate check runs only when the template ID or branch changes, compared
			// case-insensitively; a description-only edit, or "t1" to "T1", skips it. A duplicate
			// at any index throws before the batch is sent, so nothing from this call is updated.
			if (!(template[i].getTemplateId().equalsIgnoreCase(oldTemplate[i].getTemplateId()))||!(template[i].getBranch().equalsIgnoreCase(oldTemplate[i].getBranch())))
			{
				checkTemplateNotExists(template[i]);
			}	
		  vecData = new ArrayList();
		  // Each row holds the new branch, ID and description, then the bank, then the old branch,
		  // ID and description. template and oldTemplate run in parallel by index.
		  vecData.add(template[i].getBranch());
		  vecData.add(template[i].getTemplateId());
		  vecData.add(template[i].getDesc());
		  vecData.add(template[i].getBank());
		  vecData.add(oldTemplate[i].getBranch());
		  vecData.add(oldTemplate[i].getTemplateId());	
		  vecData.add(oldTemplate[i].getDesc());
		  dataList.add(vecData);
		  System.out.println("---updateList-----------------"+vecData);
		  System.out.println("---mainList-----------------"+dataList);
	    }
		DataCtlr dataCtlr = getDataRemote();
		int queryNo = 9542;
		try {	
				System.out.println("------inside try------------");
				dataCtlr.preStmtExecuteBatch(queryNo,dataList,vecType);
			}
			catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.updating.templatemaster.details"));
			}
	}
	
	/**
	 * This EJB Method is used to perform deleting the data from the template master.
	 * @param template
	 * @throws RemoteException
	 */
	public void deleteTemplateMaster(Template[] template) throws RemoteException{
		ArrayList dataList = new ArrayList();
		ArrayList vecType = new ArrayList();
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");
		for (int i = 0; i < template.length; i++) 
		{
		  ArrayList vecData = new ArrayList();
		  vecData.add(template[i].getBank());
		  vecData.add(template[i].getBranch());
		  vecData.add(template[i].getTemplateId());
		  vecData.add(template[i].getDesc());
		  dataList.add(vecData);
	    }
		int queryNo = 9274;
		try {				
				getDataRemote().preStmtExecuteBatch(queryNo,dataList,vecType);
			}
			catch (SQLException sqle) {
				throw new DMEjbException(new ExCode("error.deleting.templatemaster.details"));
			}	   
	}
	
	/**
	 * This EJB Method is used to check whether the branch exists or not.
	 * @param bank
	 * @param branch
	 * @throws RemoteException
	 */
	public void isBranchValid(String bank ,String branch)throws RemoteException
	{
		DataCtlr dataCtrl = getDataRemote();
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecData.addElement(bank);
		vecData.addElement(branch);
		System.out.println("------vecData---------"+vecData);
		RowSet rs = null;
		try
		{
			rs = dataCtrl.getRowSet(2109,vecType,vecData);
			// A null result and an empty result both raise "invalid.branch", with the branch as
			// its argument.
			if (rs==null || (!rs.first()))
			{
				Object[] args={branch};
				throw new DMEjbException(new ExCode("invalid.branch",args));		
			}
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.in.fetching.branch"));
		}
	}
	
	/**
	 * This is the private EJB method used to check whether the template record already exists or not.
	 * @param template
	 * @throws RemoteException
	 */
	private void checkTemplateNotExists(Template template) throws RemoteException{
		System.out.println("------inside -checkIfTemplateExists--------");
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		System.out.println("------inside -checkIfTemplateExists--------"+vecType);
		vecData.addElement(template.getBank());
		vecData.addElement(template.getBranch());
		vecData.addElement(template.getTemplateId());
		System.out.println("------inside -checkIfTemplateExists--------"+vecData);
		RowSet rs=null;
		try
		{
			int queryNo= 9294;
			rs=getDataRemote().getRowSet(queryNo,vecType,vecData);
			if(rs!=null && rs.first()) {
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
		}
		catch(SQLException e)
		{
			// Any SQL failure is reported as an insert error, including when this is called from
			// updateTemplateMaster.
			throw new DMEjbException(new ExCode("error.inserting.templatemaster.details"));
		}
	}
	
	/**
	 * This EJB method checks that neither the period range nor the record itself
	 * already exists for the given wireTdClassify.
	 * @param wiresTdClassify
	 * @throws RemoteException
	 */
	private void checkWireTdClassifyNotExists(WireTdClassify wiresTdClassify) throws RemoteException{
		
		DataCtlr dataCtrl = getDataRemote();
		Vector vecType = new Vector();
		Vector vecData = new Vector();
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("String");
		vecType.addElement("long");
		vecType.addElement("long");	
		long[] pGreater=wiresTdClassify.getPeriodGreater();
		// Only element 0 of the UOP and period arrays is checked, and both queries get the same
		// seven arguments.
		long pGr=pGreater[0];
		long[] pUpto=wiresTdClassify.getPeriodUpto();
		long pTo=pUpto[0];
		vecData.addElement(wiresTdClassify.getBank());
		vecData.addElement(wiresTdClassify.getBranch());
		vecData.addElement(wiresTdClassify.getTemplateId());
		vecData.addElement(wiresTdClassify.getWireCode());
		vecData.addElement((wiresTdClassify.getUop())[0] );
		vecData.addElement(new Long(pGr));
		vecData.addElement(new Long(pTo));
		RowSet rs=null;
		try
		{
			// The period check runs before the exact-record check, so when both would match, the
			// caller sees the period message with the two bounds.
			rs = dataCtrl.getRowSet(9322,vecType,vecData);
			if (rs!=null && rs.first())
			{
				Object[] args={new Long(pGr),new Long(pTo)};
				throw new DMEjbException(new ExCode("entered.periodgreater.and.periodto.values.already.exist",args));
			}
			rs = dataCtrl.getRowSet(9300,vecType,vecData);
			if(rs!=null && rs.first())
			{
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.inserting.wiretdclassify.details"));
		}
	}
	/**
	 * This EJB method is used to fetch the template and its wires from WIRESMASTER
	 * into a WireInfo object.
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @throws RemoteException
	 */
	public WireInfo getWireInfo(String bankCode, String branchCode, String templateId)throws RemoteException
	{
		// The template must exist. The ID and description returned come from the stored row, not
		// from the arguments.
		Template template = getTemplate(bankCode, branchCode, templateId);
		if (template == null) {
			Object[] args = new Object[] { templateId };

			throw new DMEjbException(new ExCode(
					"invalid.template.id", args));
		}
		WireInfo wireInfo = new WireInfo();
		Wires[] wires = getWires(bankCode, branchCode, templateId);
		wireInfo.setWires(wires);
		wireInfo.setTemplateIdDesc(template.getDesc());
		wireInfo.setTemplateID(template.getTemplateId());
		return wireInfo;
	}
	
	/**
	 * This method is used to add wires into WIRESMASTER table.
	 * @param wires
	 * @throws RemoteException
	 */
	public void addWire(Wires wires,AuditTrail auditTrail) throws RemoteException {
		String bankCode=wires.getBank();
		String branchCode=wires.getBranch();
		String templateId=wires.getTemplateId();
		String wireCode=wires.getWireCode();
		// The duplicate check comes before the insert and the audit comes after it, so a failed
		// insert leaves no audit entry.
		checkWireCodeNotExists(bankCode, branchCode, templateId, wireCode);
		insertWires(wires);
		getMainMgr().insertColumnWiseAuditTrailsForCreate(
				wires, auditTrail);
	}
	
	/**
	 * This EJB method is used to modify the wires present in wiresmaster Table.
	 * @param wires
	 * @throws RemoteException
	 */
	public void updateWires(Wires[] wires,Wires[] oldWires,
			AuditTrail auditTrail) throws RemoteException {
		// The batch update runs before any audit entry is written; both arrays run in parallel by
		// index.
		updateWiresBatch(wires,oldWires);
		auditWiresUpdate(wires,oldWires,auditTrail);
	}

	/**
	 * This EJB method is used to delete the Wires from the WIRESMATSER table.
	 * @param wires
	 * @throws RemoteException
	 */
	public void deleteWires(Wires[] wires, AuditTrail auditTrail)
			throws RemoteException {
		// Each wire is deleted and audited before the next one. If one fails, the earlier ones in
		// this call have already passed through both steps.
		for(int i=0;i<wires.length;i++)
		{
			deleteWire(wires[i]);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(wires[i], auditTrail);
		}
	}

	/**
	 * This method is used to fetch the details of the template for the specified template id
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @return template
	 * @throws RemoteException
	 */
	private Template getTemplate(String bankCode, String branchCode,
			String templateId) throws RemoteException {
		Template template = null;
		Object[] args = new Object[] { "TEMPLATEMASTER" };
		QueryByExample qbe = new QueryByExample();
		// The class is loaded once into a static field and reused by every method here that builds
		// a Template example.
		if (templateClass == null) {
			templateClass = loadClass("dm.persist.wires.Template");
		}
		template = (Template)qbe.makeExamplePO(templateClass);
		template.setBank(bankCode);
		template.setBranch(branchCode);
		template.setTemplateId(templateId);
		try {
			// Callers treat a null result as "no such template".
			template = (Template) getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					args), e);
		}
		return template;
	}

	/**
	 * This  method is used to get the wires for the specified bankcode,branchcode and templateId.
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @return Wires[]
	 * @throws RemoteException
	 */
	private Wires[] getWires(String bankCode, String branchCode,
			String templateId) throws RemoteException {
		Wires[] wires = null;
		QueryByExample qbe = new QueryByExample();
		if (wiresClass == null) {
			wiresClass = loadClass("dm.persist.wires.Wires");
		}
		Wires wire = (Wires)qbe.makeExamplePO(wiresClass);
		wire.setBank(bankCode);
		wire.setBranch(branchCode);
		wire.setTemplateId(templateId);
		try {
			wires = (Wires[]) getDataMgr().getPOList(qbe);
		} catch (SQLException e) {
			Object[] args = new Object[] { "WIRESMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					args), e);
		}
		return wires;
	}
	
	/**
	 * This method is used to check the wireCode present in Wires table with WireCode input
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param wireCode
	 * @throws RemoteException
	 */
	private void checkWireCodeNotExists(String bankCode,String branchCode, String templateId,String wireCode) throws RemoteException {
		int totalCount = countWires(bankCode, branchCode, templateId,wireCode);
		// A count of one or more rejects the code.
		if (totalCount >= 1) 
		{
			Object[] args = new Object[]{wireCode};
			throw new DMEjbException(new ExCode(
					"wirecode.already.exists",args));
		}
	}
	
	/**
	 * This method is used to count the number of records present in the wires table for the 
	 * specified bank,branchcode,templateId and wireCode.
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param wireCode
	 * @throws RemoteException
	 */
	private int countWires(String bankCode,
			String branchCode, String templateId,String wireCode) throws RemoteException {
		int totalCount = 0;
		QueryByExample qbe = new QueryByExample();
		if (wiresClass == null) {
			wiresClass = loadClass("dm.persist.wires.Wires");
		}
		Wires wires = (Wires)qbe.makeExamplePO(wiresClass);
		wires.setBank(bankCode);
		wires.setBranch(branchCode);
		wires.setTemplateId(templateId);
		wires.setWireCode(wireCode);
		try {
			totalCount = getDataMgr().getCountRows(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
					"error.fetch.count.rows"), e);
		}
		return totalCount;
	}
	
	/**
	 * This is the private method used to insert the wires into wiresmaster table.
	 * @param wires
	 * @return rowsInserted
	 * @throws RemoteException
	 */
	private int insertWires(Wires wires) throws RemoteException {
		int rowsInserted = 0;
		// The aggregate flag is passed to forceUpdate before the insert, as the adjustment, GL,
		// account and scan inserts do for their own flags.
		wires.forceUpdate("isAggregrateWires");
		try {
			rowsInserted = getDataMgr().insertPO(wires);
		} catch (SQLException e) {
			Object[] args = new Object[] { "WIRESMASTER" };
			throw new DMEjbException(new ExCode("error.ins.table",
					args), e);
		}
		return rowsInserted;
	}
	
	/**
	 * This method is used to delete the wire from WIRESMASTER table.
	 * @param wire
	 * @return rowsDeleted
	 * @throws RemoteException
	 */
	private int deleteWire(Wires wire) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		if (wiresClass == null) {
			wiresClass = loadClass("dm.persist.wires.Wires");
		}
		Wires wires = (Wires)qbe.makeExamplePO(wiresClass);
		wires.setBank(wire.getBank());
		wires.setBranch(wire.getBranch());
		wires.setTemplateId(wire.getTemplateId());
		wires.setWireCode(wire.getWireCode());
		int rowsDeleted = 0;
		try {
			rowsDeleted = getDataMgr().deletePO(qbe);
		} catch (SQLException e) {
			Object[] args = new Object[] { "WIRESMASTER" };
			throw new DMEjbException(
					new ExCode("error.del.table", args), e);
		}
		return rowsDeleted;
	}
	
	/**
	 * This EJB method is used to the wires details based on the range constraints
	 * entered by user in the wireInfo object for wires for adjustment table.
	 * @param wireInfo
	 * @return wireInfo (which contains the list of wiresforAdjusment from WIRESFORADJUSTMENT table.)
	 * @throws RemoteException
	 */
	
	public WireInfo getWiresForAdjustment(WireInfo wireInfo)throws RemoteException
	{
		String bankCode = wireInfo.getBankCode();
		String branchCode = wireInfo.getBranchCode();
		String templateId = wireInfo.getTemplateID();
		Template template = getTemplate(bankCode, branchCode, templateId);
		if (template == null) {
			Object[] args = new Object[] { templateId };
			throw new DMEjbException(new ExCode("invalid.template.id", args));
		}
		WiresForAdjustment[] wiresforAdjustment=fetchAdjustmentsInRange(bankCode,branchCode,
				templateId,wireInfo.getStartRow(),wireInfo.getEndRow());
		wireInfo.setTemplateIdDesc(template.getDesc());	
		wireInfo.setWiresForAdj(wiresforAdjustment);
		//get the total number of recs in WIRESFORADJUSTMENT table.
		WiresForAdjustment wiresForAdj=new WiresForAdjustment();
		wiresForAdj.setBank(bankCode);
		wiresForAdj.setBranch(branchCode);
		wiresForAdj.setTemplateId(templateId);
		wiresForAdj.setWireCodeForAsset(null);
		wiresForAdj.setWireCodeForLiable(null);
		// Mode false keeps the summation flag out of the count.
		int totalWiresForAdj=countWiresForAdjustment(wiresForAdj,false);
		wireInfo.setTotalWiresForAdj(totalWiresForAdj);
		return wireInfo;		
	}
	
	/**
	 * This EJB method is used to add the new wireCode Asset and Liability into WIRESFORADJUSTMENT
	 * table.
	 * @param wiresForAdj
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void addWireForAdjustment(WiresForAdjustment wiresForAdj,AuditTrail auditTrail)throws RemoteException
	{
		String bankCode = wiresForAdj.getBank();
		String branchCode = wiresForAdj.getBranch();
		String templateId = wiresForAdj.getTemplateId();
		String wireCodeForAsset=wiresForAdj.getWireCodeForAsset();
		String wireCodeForLiab=wiresForAdj.getWireCodeForLiable();
		//check whether the asset wire code exists.
		checkWireCodeExists(bankCode, branchCode, templateId, wireCodeForAsset);
		//check whether the liability is valid wire code or not.
		checkWireCodeExists(bankCode, branchCode, templateId, wireCodeForLiab);
		//Check whether record is already present for the given wires in WIRESFORADJUSTMENT.
		checkAdjustmentNotExists(wiresForAdj,false);
		insertWiresForAdjustment(wiresForAdj);
		getMainMgr().insertColumnWiseAuditTrailsForCreate(
				wiresForAdj, auditTrail);
	}
	
	/**
	 * This EJB method is used to perform updation of records in WIRESFORADJUSTMENT
	 * table.
	 * @param newWiresForAdj
	 * @param oldWiresForAdj
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void updateWireForAdjustment(WiresForAdjustment newWiresForAdj,
			WiresForAdjustment oldWiresForAdj, AuditTrail auditTrail)throws RemoteException {
		// Mode true adds the summation flag to the duplicate check, so an edit that changes only
		// summation does not collide with its own row. The old row is removed and a new one
		// inserted, which also lets the asset and liability codes change; the removal matches the
		// old row including its summation flag.
		String bankCode = newWiresForAdj.getBank();
		String branchCode = newWiresForAdj.getBranch();
		String templateId = newWiresForAdj.getTemplateId();
		String wireCodeForAsset=newWiresForAdj.getWireCodeForAsset();
		String wireCodeForLiab=newWiresForAdj.getWireCodeForLiable();
		//check whether the asset wire code exists.
		checkWireCodeExists(bankCode, branchCode, templateId, wireCodeForAsset);
		//check whether the liability is valid wire code or not.
		checkWireCodeExists(bankCode, branchCode, templateId, wireCodeForLiab);
		//Check whether record is already present for the given wires in WIRESFORADJUSTMENT.
		checkAdjustmentNotExists(newWiresForAdj,true);
        //Remove the old record.
		removeWiresForAdjustment(oldWiresForAdj);
        //Insert the new record.
		insertWiresForAdjustment(newWiresForAdj);
		getMainMgr().insertColumnWiseAuditTrailsForUpdate(
				newWiresForAdj, oldWiresForAdj, auditTrail);

	}
	
	/**
	 * This EJB method is used to perform the deletion of wires for adjustment from 
	 * WIRESFORADJUSTMENT.
	 * @param wiresForAdj
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void deleteWireForAdjustment(WiresForAdjustment wiresForAdj,
			AuditTrail auditTrail)throws RemoteException {
		// The removal matches the summation flag as well, so it must equal the stored value.
		removeWiresForAdjustment(wiresForAdj);
		getMainMgr().insertColumnWiseAuditTrailsForDelete(wiresForAdj, auditTrail);
		
	}
	
	/**
	* This method is used to fetch the list of Wires for Adjustment for the specified
	* templateId from the datasources with the following bankCode, branchCode 
	* startRow, endRow values.
	* @param bankCode
	* @param branchCode
	* @param templateId
	* @param startRow
	* @param endRow
	* @return wiresForAdjustments
	* @throws RemoteException
	*/
   private WiresForAdjustment[] fetchAdjustmentsInRange(String bankCode,
		   String branchCode, String templateId, int startRow, int endRow)
   		throws RemoteException {
	   RowSet rs = null;
	   WiresForAdjustment[] wiresForAdjustments = null;
	   Object[] params = new Object[] { bankCode, branchCode, templateId };
	   try {
		   
		   // WIRESMASTER is joined twice, once for the asset code and once for the liability code,
		   // to read both descriptions. An adjustment row whose asset or liability code has no
		   // master row is left out.
		   rs = getDataMgr()
				   .getRowsInRange(
				                       "SELECT W.BANK, W.BRANCH, W.TEMPLATEID, W.SUMMATION, W.WIRECODEFORASSET,"
				                     + " WA.DESCRIPTION WIRECODEASSETDESC, W.WIRECODEFORLIAB," 
				                     + " WL.DESCRIPTION WIRECODELIABDESC"
				                     + " FROM WIRESFORADJUSTMENT W, WIRESMASTER WA, WIRESMASTER WL"
				                     + " WHERE W.BANK = WA.BANK AND W.BRANCH = WA.BRANCH"
				                     + " AND W.TEMPLATEID = WA.TEMPLATEID AND W.WIRECODEFORASSET"
				                     + " = WA.WIRECODE AND W.BANK = WL.BANK AND W.BRANCH = WL.BRANCH"
				                     + " AND W.TEMPLATEID = WL.TEMPLATEID"
				                     + " AND W.WIRECODEFORLIAB = WL.WIRECODE"
				                     + " AND W.BANK = ? AND W.BRANCH = ?" 
				                     + " AND W.TEMPLATEID = ?",
						params, startRow, endRow);
		// next() is used only to test for an empty result, which returns null; the cursor is reset
		// below.
		if (rs == null || rs.next() == false) {
			return wiresForAdjustments;
		}
		int totalRows = 0;
		rs.last();
		totalRows = rs.getRow();
		wiresForAdjustments = new WiresForAdjustment[totalRows];
		rs.beforeFirst();
		int j = 0;
		while (rs.next()) {
			wiresForAdjustments[j] = new WiresForAdjustment(rs);
			wiresForAdjustments[j].setWireCodeAsstDesc(rs.getString("WIRECODEASSETDESC"));
			wiresForAdjustments[j].setWireCodeLiabDesc(rs.getString("WIRECODELIABDESC"));
			j++;
		}
	} catch (SQLException e) {
		Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
		throw new DMEjbException(new ExCode("error.fetch.table",
				args1), e);
	}
	return wiresForAdjustments;
   }	
   
   /**
	* This is the private method used to add wires for adjustment into
	* WIRESFORADJUSTMENT table.
	* @param wiresForAdj
	* @throws RemoteException
	*/
	private void insertWiresForAdjustment(WiresForAdjustment wiresForAdj)throws RemoteException {
		wiresForAdj.forceUpdate("isSummation");
		try {
			getDataMgr().insertPO(wiresForAdj);
		} catch (SQLException se) {
			Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
			throw new DMEjbException(new ExCode("error.ins.table",
					args1), se);
		}
	}
	
	/**
	 * This method is used to check whether the record for wiresforadjustment already exists.
	 * @param wiresForAdjustment
	 * @param mode
	 * @throws RemoteException
	 */
	private void checkAdjustmentNotExists(WiresForAdjustment wiresForAdjustment,boolean mode)throws
		  RemoteException {
		 int totalCount = countWiresForAdjustment(wiresForAdjustment,mode);
			if (totalCount >= 1) 
			{
				throw new DMEjbException(new ExCode("record.exists.for.asset.code.and.liability.code"));
			}	
	}
	
	/**
	 * This is the private method used to count the number of records present in 
	 * WIRESFROADJUSTMENT table for(bank,branch,templateId,assetCode,liabCode)
	 * @param wiresForAdjustment
	 * @param mode
	 * @return int
	 * @throws RemoteException
	 */
	private int countWiresForAdjustment(WiresForAdjustment wiresForAdjustment, boolean mode) throws RemoteException 
	{
		int totalCount = 0;
		QueryByExample qbe = new QueryByExample();
		if (wiresForAdjustmentClass == null) {
			wiresForAdjustmentClass = loadClass("dm.persist.wires.WiresForAdjustment");
		}
		WiresForAdjustment wires = (WiresForAdjustment)qbe.makeExamplePO(wiresForAdjustmentClass);
		wires.setBank(wiresForAdjustment.getBank());
		wires.setBranch(wiresForAdjustment.getBranch());
		wires.setTemplateId(wiresForAdjustment.getTemplateId());
		wires.setWireCodeForAsset(wiresForAdjustment.getWireCodeForAsset());
		wires.setWireCodeForLiable(wiresForAdjustment.getWireCodeForLiable());
		// Only mode true sets the summation flag on the example and forces it; with false, the
		// count ignores summation.
		if(mode)
		{
			wires.setIsSummation(wiresForAdjustment.isSummation());
			wires.forceUpdate("isSummation");
		}
		
		try {
			totalCount = getDataMgr().getCountRows(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
					"error.fetch.count.rows"), e);
		}
		return totalCount;
	}
	
	/**
	 * This method is used to the check the wireCode present in the WIRESMASTER
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param wireCode
	 * @throws RemoteException
	 */
	private void checkWireCodeExists(String bankCode,String branchCode, String templateId,String wireCode) throws RemoteException {
		int totalCount = countWires(bankCode, branchCode, templateId,wireCode);
		// This is the reverse of checkWireCodeNotExists: a count of zero rejects the code.
		if (totalCount == 0) 
		{
			Object[] args = new Object[]{wireCode};
			throw new DMEjbException(new ExCode(
					"invalid.wirecode",args));
		}
	}
	
	/**
	 * This EJB method is used to insert the new wireCode for in wires vertical Template
	 * @param wiresMainTemplate
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void insertWireVerticalTemplate(WireMainTemplate wiresMainTemplate,AuditTrail auditTrail)throws RemoteException
	{
		
		String bankCode = wiresMainTemplate.getBank();
		String branchCode = wiresMainTemplate.getBranch();
		String templateId = wiresMainTemplate.getTemplateId();
		String wireCodeForAsset=wiresMainTemplate.getWireCodeAsset();
		Wires wire = getWire(bankCode, branchCode, templateId, wireCodeForAsset);
		if (wire == null) {
			Object[] args = new Object[] { wireCodeForAsset };
			throw new DMEjbException(new ExCode("invalid.wire.code",
					args));
		}
		// A null or blank asset description ("  " counts as blank) is filled from the wire's
		// description.
		if(wiresMainTemplate.getDescAsset()==null || wiresMainTemplate.getDescAsset().trim().length()<=0)
			wiresMainTemplate.setDescAsset(wire.getDesc());
		// Any main-template row in the same template that already uses this asset code rejects the
		// insert.
		int rowCount = countLinkedAssetWires(wiresMainTemplate);
		if (rowCount > 0)
			throw new DMEjbException(new ExCode(
					"entered.wire.code.already.linked.for.asset"));
		try {
			getDataMgr().insertPO(wiresMainTemplate);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
					"error.ins.table"), e);
		}
		// The audit is written only after the insert succeeds.
		getMainMgr().insertColumnWiseAuditTrailsForCreate(
				wiresMainTemplate, auditTrail);	
	}
	
	/**
	 * This EJB method is used to perform the updation of the mainTemplate details
	 * into WIREMAINTEMPLATE table.    
	 * @param newWiresMainTemplate
	 * @param oldWiresMainTemplate
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void updateWireVerticalTemplate(WireMainTemplate newWiresMainTemplate, WireMainTemplate oldWiresMainTemplate,AuditTrail auditTrail)throws RemoteException
	{
		
		String newWireCodeForAsset=newWiresMainTemplate.getWireCodeAsset();
		String oldWireCodeForAsset=oldWiresMainTemplate.getWireCodeAsset();
		Wires wire = getWire(newWiresMainTemplate.getBank(), newWiresMainTemplate.getBranch(), newWiresMainTemplate
				.getTemplateId(), newWireCodeForAsset);
		if (wire == null) {
			Object[] args = new Object[] { newWireCodeForAsset };
			throw new DMEjbException(new ExCode("invalid.wire.code",
					args));
		}
		// Unlike insertWireVerticalTemplate, the asset description is always replaced here by the
		// wire's own description, whatever the caller sent.
		newWiresMainTemplate.setDescAsset(wire.getDesc());

		// The link check runs only when the asset code changes, compared case-insensitively;
		// otherwise the row being edited would count as an existing link. Changing "w1" to "W1" is
		// treated as no change.
		if (!newWireCodeForAsset.equalsIgnoreCase(oldWireCodeForAsset)) {
			int rowCount = countLinkedAssetWires(newWiresMainTemplate);
			if (rowCount > 0)throw new DMEjbException(new ExCode(
							"entered.wire.code.already.linked.for.asset"));
		}

		updateWireMainTemplateFields(newWiresMainTemplate,oldWiresMainTemplate);
		// These copies run after updateWireMainTemplateFields, so they change only what the audit
		// compares. The liability code, liability description and inner/outer value come from the
		// old template, and the old template takes the new line number, so none of these is logged
		// as changed.
		newWiresMainTemplate.setWireCodeLiable(oldWiresMainTemplate.getWireCodeLiable());
		newWiresMainTemplate.setDescLiable(oldWiresMainTemplate.getDescLiable());
		newWiresMainTemplate.setInnerOuter(oldWiresMainTemplate.getInnerOuter());
		oldWiresMainTemplate.setLineNumber(newWiresMainTemplate.getLineNumber());
		getMainMgr().insertColumnWiseAuditTrailsForUpdate(
				newWiresMainTemplate, oldWiresMainTemplate, auditTrail);
	}
	
	/**
	 * This is the private EJB method used to perform the updation on the Fields of wiresMainTemplate
	 * @param mainTemplate
	 * @param oldMainTemplate
	 * @throws RemoteException
	 */
	private void updateWireMainTemplateFields(WireMainTemplate mainTemplate,
			WireMainTemplate oldMainTemplate) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		if (wireMainTemplateClass == null) {
			wireMainTemplateClass = loadClass("dm.persist.wires.WireMainTemplate");
		}
		WireMainTemplate mainTemp = (WireMainTemplate)qbe.makeExamplePO(wireMainTemplateClass);
		mainTemp.setBank(mainTemplate.getBank());
		mainTemp.setBranch(mainTemplate.getBranch());
		mainTemp.setTemplateId(mainTemplate.getTemplateId());
		// set the line number in the pojo
		mainTemp.setLineNumber(mainTemplate.getLineNumber());
		// The match uses bank, branch, template and line number, plus the old inner/outer value
		// when it is not blank, and always the old asset inner/outer value.
		if(oldMainTemplate.getInnerOuter()!=null&&oldMainTemplate.getInnerOuter().trim().length()>0)
			mainTemp.setInnerOuter(oldMainTemplate.getInnerOuter());
		mainTemp.setInnouterAsset(oldMainTemplate.getInnouterAsset());
		
		
		// new values for the matched row
		WireMainTemplate newMainTemp=new WireMainTemplate();
		// Primitives are set to null first; the fields set below are the new values.
		newMainTemp.initPrimitivesAsNull();
		// The liability code, liability description and inner/outer value are copied only when not
		// null. The asset code, asset description and asset inner/outer value are always copied.
		if(mainTemplate.getWireCodeLiable()!=null)
			newMainTemp.setWireCodeLiable(mainTemplate.getWireCodeLiable());
		if(mainTemplate.getDescLiable()!=null)
			newMainTemp.setDescLiable(mainTemplate.getDescLiable());
		newMainTemp.setWireCodeAsset(mainTemplate.getWireCodeAsset());
		newMainTemp.setDescAsset(mainTemplate.getDescAsset());
		if(mainTemplate.getInnerOuter()!=null)
		newMainTemp.setInnerOuter(mainTemplate.getInnerOuter());
		newMainTemp.setInnouterAsset(mainTemplate.getInnouterAsset());
		
		try {
			getDataMgr().updatePO(newMainTemp,qbe);

		} catch (SQLException e) {
			Object[] args = new Object[] { "WIREMAINTEMPLATE" };
			throw new DMEjbException(new ExCode("error.upd.table",
					args), e);
		}
	}
	
	/**
	 * This is the private EJB method used to the count the number of linked wires for the given
	 * bank,branch,templateId and wireCodeAsset.
	 * @param mainTemplate
	 * @return int
	 * @throws RemoteException
	 */
	private int countLinkedAssetWires(WireMainTemplate mainTemplate)throws RemoteException {
		int totalCount = 0;
		QueryByExample qbe = new QueryByExample();
		if (wireMainTemplateClass == null) {
			wireMainTemplateClass = loadClass("dm.persist.wires.WireMainTemplate");
		}
		WireMainTemplate mainTemp = (WireMainTemplate)qbe.makeExamplePO(wireMainTemplateClass);
		mainTemp.setBank(mainTemplate.getBank());
		mainTemp.setBranch(mainTemplate.getBranch());
		mainTemp.setTemplateId(mainTemplate.getTemplateId());
		mainTemp.setWireCodeAsset(mainTemplate.getWireCodeAsset());
		try {
			totalCount = getDataMgr().getCountRows(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);

		}
		return totalCount;
	}
	
	/**
	 * This EJB method is used to get the WiresMaster details for the specified 
	 * range constraints given by user.
	 * @param wireInfo wireInfo
	 * @exception RemoteException
	 * @return WireInfo 
	 */
	public WireInfo getWireDetails(WireInfo wireInfo)throws RemoteException{
		
		String bankCode = wireInfo.getBankCode();
		String branchCode = wireInfo.getBranchCode();
		String templateId = wireInfo.getTemplateID();
		boolean aggregateWires = wireInfo.isAggregateWires();
		String glType = wireInfo.getGlType();
		Template template = getTemplate(bankCode, branchCode, templateId);
		if (template == null) {
			Object[] args = new Object[] { templateId };
			throw new DMEjbException(new ExCode(
					"invalid.template.id", args));
		}
		// The count, not the page, decides the "no record" error and is also returned as the
		// total.
		int totalCount = countAggregateWires(bankCode, branchCode, templateId,
				aggregateWires, glType);
		if (totalCount < 1) {
			Object[] args = new Object[] { templateId };
			throw new DMEjbException(new ExCode(
					"no.record.found.for.entered.template.id", args));
		}
		Wires[] wires = fetchWiresForSign(wireInfo);
		wireInfo.setTotalRecs(totalCount);
		wireInfo.setWires(wires);
		wireInfo.setTemplateIdDesc(template.getDesc());
		return wireInfo;
	
	}
	
	/**
	 * This EJB method is used to count the number of records present in the wiresmaster
	 * table for the given bank,branch,templateId,aggregateWires flag and glType.
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param aggregateWires
	 * @param glType
	 * @return int
	 * @throws RemoteException
	 */
	private int countAggregateWires(String bankCode,
			String branchCode, String templateId, boolean aggregateWires,String glType) throws RemoteException {
		int totalCount = 0;
		QueryByExample qbe = new QueryByExample();
		if (wiresClass == null) {
			wiresClass = loadClass("dm.persist.wires.Wires");
		}
		Wires wires = (Wires)qbe.makeExamplePO(wiresClass);
		wires.setBank(bankCode);
		wires.setBranch(branchCode);
		wires.setTemplateId(templateId);
		wires.setGlType(glType);
		wires.setIsAggregrateWires(aggregateWires);
		// The aggregate flag is added as a restriction so that the count filters on it.
		qbe.addRestriction("isAggregrateWires",12);
		try {
			totalCount = getDataMgr().getCountRows(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
					"error.fetch.count.rows"), e);
		}
		return totalCount;
	}
	
	/**
	 * This method is used to fetch the details of the for the given range constraints,wiretype and
	 * bankdetails entered by user.
	 * @param wireInfo
	 * @return Wires[]
	 * @throws RemoteException
	 */
	private Wires[] fetchWiresForSign(WireInfo wireInfo)throws RemoteException{
		RowSet rs = null;
		Wires[] wires = null;
		String str="";
		// The aggregate flag is sent as "Y" or "N" because the SQL compares AGGREGRATEWIRES as
		// text.
		if(wireInfo.isAggregateWires())
			str="Y";
		else
			str="N";		
		Object[] params = new Object[] { wireInfo.getBankCode(), wireInfo.getBranchCode(),
				                         wireInfo.getTemplateID(),wireInfo.getGlType(),str};
		try {
			// The subselect gives the description of the wire each row signs with, or null when
			// WIREFORSIGN has no match.
			rs = getDataMgr().getRowsInRange(
										       "SELECT WIRECODE, DESCRIPTION, WIREFORSIGN," 
		                                     + " (SELECT"
											 + " DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK" 
											 + " AND BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID"
											 + " AND WIRECODE = A.WIREFORSIGN) WIREFORSIGNDESC"
											 + " FROM WIRESMASTER A WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND" 
											 + " GLTYPE = ? AND AGGREGRATEWIRES = ? ",params,wireInfo.getStartRow(),wireInfo.getEndRow());
			// Returns null when the requested page is empty.
			if (rs == null || !rs.first()) {
				return wires;
			}
			
			rs.last();
			int totalRecs=rs.getRow();
			rs.beforeFirst();
			wires=new Wires[totalRecs];
			int i=0;
			while (rs.next()) {
				wires[i]=new Wires(rs);
				wires[i].setWireForSignDesc(rs.getString("WIREFORSIGNDESC"));
				i++;
			}
			rs.close();
		} catch (SQLException e) {
			Object[] args = new Object[] { "WIRESMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					args), e);
		}
		return wires;
	}
	
	
	/**
	 * This EJB Method is used to perform the linking of the wireCode with the 
	 * WireCodeForSign in WIRESMASTER table.
	 * @param newWires
	 * @param oldWires
	 * @param auditTrail
	 * @throws RemoteException
	 */
	public void linkWireCode(Wires newWires,Wires oldWires,AuditTrail auditTrail)throws RemoteException{

		// Bank, branch and template come from oldWires; only wireForSign comes from newWires.
		String bankCode = oldWires.getBank();
		String branchCode = oldWires.getBranch();
		String templateId = oldWires.getTemplateId();
		String	wireCodeForSign=newWires.getWireForSign();
		Wires wire = getWire(bankCode, branchCode, templateId,
				wireCodeForSign);
		if (wire == null) {
			Object[] args = new Object[] { wireCodeForSign };
			throw new DMEjbException(new ExCode("invalid.linked.wire.code",
					args));
		}
		// The target wire must exist, must not be aggregate, and must not have GL type "L" in any
		// case.
		if (wire.isAggregrateWires()) {
			Object[] args = new Object[] { wireCodeForSign };
			throw new DMEjbException(new ExCode(
					"wire.code.cannot.be.linked.as.of.aggregate.type",
					args));
		}
		if (wire.getGlType().equalsIgnoreCase("L")) {
			throw new DMEjbException(new ExCode(
					"asset.liability.should.be.different.of.wire.linked.code"));
		}
		applyLinkedWires(newWires, oldWires, wire, auditTrail);
	}
	
	/**
	 * This EJB Method is used to get the Wire details for the given wireCode from WIRESMASTER
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param wireCodeForSign
	 * @return Wires
	 * @throws RemoteException
	 */
	private Wires getWire(String bankCode,String branchCode,String templateId,String wireCodeForSign)throws RemoteException{
		Wires wire=null;
		QueryByExample qbe = new QueryByExample();
		if (wiresClass == null) {
			wiresClass = loadClass("dm.persist.wires.Wires");
		}
		Wires wires = (Wires)qbe.makeExamplePO(wiresClass);
		wires.setBank(bankCode);
		wires.setBranch(branchCode);
		wires.setTemplateId(templateId);
		wires.setWireCode(wireCodeForSign);
		try {
			wire = (Wires) getDataMgr().getPO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return wire;
	}
	
	/**
	 * This Method is used to update the Wires in the WIRESMASTER table.
	 * @param wires
	 * @return rowsUpdated
	 * @throws RemoteException
	 */
	private int updateWire(Wires wires,Wires oldWires)throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		if (wiresClass == null) {
			wiresClass = loadClass("dm.persist.wires.Wires");
		}
		Wires wire = (Wires)qbe.makeExamplePO(wiresClass);
		int rowsUpdated = 0;
		// Rows are matched on the old key, so the wire code itself can change.
		// initPrimitivesAsNull below changes the caller's object, which applyLinkedWires then
		// reuses.
		wire.setBank(oldWires.getBank());
		wire.setBranch(oldWires.getBranch());
		wire.setTemplateId(oldWires.getTemplateId());
		wire.setWireCode(oldWires.getWireCode());
		//Forcefully intialise the primitives to the NULL values.
		wires.initPrimitivesAsNull();
		
		try {
			rowsUpdated = getDataMgr().updatePO(wires, qbe);
		} catch (SQLException se) {
			Object[] args1 = new Object[] { "WIRESMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table",
					args1), se);
		}
		return rowsUpdated;
	}
	
	/**
	* This EJB method is used to check that the template and the wire code
	* of the wireForGl are valid and returns their descriptions.
	* @param wiresForGl
	* @throws RemoteException
	**/
	public WireInfo validateGLWireDetails(WiresForGL wiresForGl) throws RemoteException
	{
		String	bankCode=wiresForGl.getBank();
		String	branchCode=wiresForGl.getBranch();
		// The template ID is trimmed and upper-cased before lookup, so " t1 " becomes "T1". Bank,
		// branch and wire code are used as given.
		String	templateId=(wiresForGl.getTemplateId()).trim().toUpperCase();
		String	wireCode=wiresForGl.getWireCode();
		
		WireInfo wireInfo = new WireInfo();
		
		wireInfo.setBankCode(bankCode);
		wireInfo.setBranchCode(branchCode);
		wireInfo.setTemplateID(templateId);
		wireInfo.setWireCode(wireCode);

		Template template = getTemplate(bankCode, branchCode, templateId);
		if (template == null) {
			Object[] args = new Object[] { templateId };
			throw new DMEjbException(
					new ExCode("invalid.template.id", args));
		}
		wireInfo.setTemplateIdDesc(template.getDesc());
		// getValidWire throws for a missing or aggregate wire, so the description is never read
		// from null.
		wireInfo.setWireCodeDesc(getValidWire(bankCode,branchCode,templateId,wireCode).getDesc());
		return wireInfo;
	}
	
	/**
	 * This method is used to get the wire details based on the bankdetails and wireCode entered
	 * by user.
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param wireCode
	 * @return Wires
	 * @throws RemoteException
	 */
	private Wires getValidWire(String bankCode,String branchCode,String templateId,String wireCode)throws RemoteException{
		
		Wires wire=null;
		wire=getWire(bankCode, branchCode, templateId, wireCode);
		Object[] args = new Object[] {wireCode};
		if (wire==null) {
			throw new DMEjbException(new ExCode(
					"invalid.wire.code", args));
		}
		if (wire.isAggregrateWires()) {
			throw new DMEjbException(new ExCode(
					"aggr.wires.true.not.allowed.to.link", args));
		}
		return wire;
	}
	/**
	* This EJB method is used to find the details related 
	* to wiresforgl table based on the range constraints
	* specified by the user such as bankCode, branchCode,
	* templateId, wirecode, schemewisegrouping of WiresForGLForm
	* @param wireInfo
	* @return WireInfo
	* @throws RemoteException
	**/
	public WireInfo getWiresForGLInfo(WireInfo wireInfo) throws RemoteException
	{
		String	bankCode=wireInfo.getBankCode();
		String	branchCode=wireInfo.getBranchCode();
		String	templateId=wireInfo.getTemplateID();
		String	wireCode=wireInfo.getWireCode();
		int	totalGlCountRow=0;
		WiresForGL[] wiresForGLForm=null;
		totalGlCountRow=countWiresForGL(bankCode,branchCode,templateId,wireCode);
		wiresForGLForm=fetchWiresForGL(wireInfo,wireCode);
		
		// Only the first OT module is set; when there is none, the module stays unset.
		Module[] modules = filterOtModules(bankCode);
		if (modules != null)
			wireInfo.setModule(modules[0]);
		
        RangeConstraints rConstraints = new RangeConstraints();
        rConstraints.setColumnName(new WiresForGL().getDbColumnFor("SchemeWiseGrouping"));
        rConstraints.setRConsTableName("WIRESFORGL");
        wireInfo.setRangeConstraints(getMainMgr().fetchRangeConstraints(rConstraints));
        wireInfo.setWiresForGL(wiresForGLForm);
		wireInfo.setTotalRecs(totalGlCountRow);
		return wireInfo;

	}
	
	/**
	 * This is the private EJB method used to fetch all the modules with the productType
	 * as "OT".
	 * @param bankCode
	 * @return Module[]
	 * @throws RemoteException
	 */
	private Module[] filterOtModules(String bankCode) throws RemoteException {
		Module[] modules = getMainMgr().fetchModules(bankCode);
		Module[] otModules = null;
		ArrayList otMods = new ArrayList();
		// fetchModules must return a non-null array. The product type is compared
		// case-insensitively, so "ot" also counts.
		for (int i = 0; i < modules.length; i++) {
			if (modules[i].getProductType().equalsIgnoreCase("OT")) {
				otMods.add(modules[i]);
			}
		}
		// Returns null, not an empty array, when no module matches.
		if (otMods.size() > 0) {
			otModules = (Module[]) otMods.toArray(new Module[0]);
		}
		return otModules;
	}
	
	
	/**
	 * This is the private EJB method used to get the total number of records
	 * present in the WIRESFORGL table for the given bankCode,branchCode,
	 * templateId and wireCode.
	 * @param bankCode
	 * @param branchCode
	 * @param templateId
	 * @param wireCode
	 * @return int
	 * @throws RemoteException
	 */
	private int countWiresForGL(String bankCode, String branchCode,
			String templateId, String wireCode)throws RemoteException {
		int totalCount = 0;
		QueryByExample qbe = new QueryByExample();
		WiresForGL wiresForGL;
		if(wiresForGlClass == null)
		{
			wiresForGlClass = loadClass("dm.persist.wires.WiresForGL");
		}
		wiresForGL = (WiresForGL)qbe.makeExamplePO(wiresForGlClass);
		wiresForGL.setBank(bankCode);
		wiresForGL.setBranch(branchCode);
		wiresForGL.setTemplateId(templateId);
		wiresForGL.setWireCode(wireCode);
		try {
			totalCount = getDataMgr().getCountRows(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
					"error.fetch.count.rows"), e);
		}
		return totalCount;
	}
	
	/**
	 * This private EJB method is used to get the details of the WIRESFORGL
	 * table for the given range constraint details.
	 * @param wireInfo
	 * @return WiresForGL[]
	 * @throws RemoteException
	 */
	private WiresForGL[] fetchWiresForGL(WireInfo wireInfo,String wirecode) throws RemoteException
	{
		int startRow = wireInfo.getStartRow();
		int endRow = wireInfo.getEndRow();
		String	bankCode=wireInfo.getBankCode();
		String	branchCode=wireInfo.getBranchCode();
		String	templateId=wireInfo.getTemplateID();
		String	wireCode=wirecode;
		RowSet rs;
		Object[] params = new Object[] {bankCode,branchCode,templateId,wireCode};
		try
		{
			   // Inner joins drop GL rows that lack a matching master, ledger, module or scheme
			   // row. The ORDER BY gives every page the same row order.
			   String QueryString="SELECT  A.GLMODULE MODULE, D.DESCRIPTION GLMODULEDESC, A.GLSCHEME SCHEME, "+
			   						"E.NAME GLSCHEMEDESC, A.GLACCOUNTNO ACCTNO,  C.DESCRIPTION GLACCTNODESC, "+
			   						"A.GLACCOUNTISN ACCTISN, A.SCHEMEWISEGRPING, A.ADJUSTWIRES, A.TOTALBAL, A.PREVTOTALBAL "+
			   						"FROM WIRESFORGL A, WIRESMASTER B,  GENERALLEDGER C, MODULETYPES D, SCHEMEDEFINITIONS E "+
			   						"WHERE A.BANK = ? "+
			   						"AND A.BRANCH = ? "+
			   						"AND A.TEMPLATEID = ? "+
			   						"AND A.WIRECODE = ? "+
			   						"AND A.WIRECODE = B.WIRECODE AND A.BANK = B.BANK  AND A.BRANCH = B.BRANCH "+
			   						" AND A.TEMPLATEID = B.TEMPLATEID AND A.BANK = C.BANK  AND A.BRANCH = C.BRANCH "+
			   						" AND A.GLACCOUNTISN = C.ACCOUNTISN AND A.GLMODULE = C.MODULE "+
			   						" AND A.GLSCHEME = C.SCHEME AND A.GLACCOUNTNO = C.ACCOUNTNO AND A.BANK = D.BANK "+
			   						" AND A.GLMODULE = D.MODULE AND A.BANK = E.BANK  AND A.BRANCH = E.BRANCH AND "+
			   						" A.GLMODULE = E.MODULE  AND A.GLSCHEME = E.SCHEME "+
			   						" ORDER BY A.GLMODULE, A.GLSCHEME, A.GLACCOUNTNO ";
			   
			rs = getDataMgr().getRowsInRange(QueryString,params,startRow, endRow);
			return toWiresForGls(rs);
		} catch (SQLException e) {
			Object[] args = new Object[] { "WIRESFORGL" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					args), e);
		}
	}
	
	
	/**
	 * This method is used to store the details of the ResultSet object into the 
	 * WiresForGL pojo object.
	 * @param rs
	 * @return WiresForGL
	 * @throws SQLException
	 */
	private WiresForGL[] toWiresForGls(RowSet rs) throws SQLException {
		WiresForGL[] gLs = null;
		// A null RowSet and an empty RowSet both give null. The RowSet is closed only after a full
		// read.
		if (rs == null)
			return null;
		if (!rs.first())
			return gLs;
		rs.last();
		gLs = new WiresForGL[rs.getRow()];
		int i = 0;
		rs.beforeFirst();
		while (rs.next()) 
		{
			gLs[i] = new WiresForGL(rs);
			gLs[i].setGlModule(rs.getString("MODULE"));
			gLs[i].setModuleDesc(rs.getString("GLMODULEDESC"));
			gLs[i].setGlScheme(rs.getString("SCHEME"));
			gLs[i].setSchemeDesc(rs.getString("GLSCHEMEDESC"));
			gLs[i].setGlAcctNo(rs.getString("ACCTNO"));
			gLs[i].setAcctDesc(rs.getString("GLACCTNODESC"));
			gLs[i].setGlAcctIsn(rs.getLong("ACCTISN"));
			i++;
		}
		rs.close();
		return gLs;
	}
	
	/**
	* This EJB method is used to add the details of the GL into the WIRESFORGL table based
	* on the wireForGl and audit trial pojo objects. 
	* @param wiresForGl
	* @param auditTrail
	* @throws RemoteException
	**/
		public WiresForGL addWiresForGL(WiresForGL wiresForGl,AuditTrail auditTrail) throws RemoteException 
		{
		
			String bankCode=wiresForGl.getBank();
			String branchCode=wiresForGl.getBranch();
			String moduleCode=wiresForGl.getGlModule();
			String schemeCode=wiresForGl.getGlScheme();
			String accountNo=wiresForGl.getGlAcctNo();
			AccountKey accKey=new AccountKey(bankCode,branchCode,moduleCode,schemeCode,accountNo);
			
			GeneralLedger generalLedger=getAccountMgr().getGLAcctDetails(accKey,true);
			// The account number, ISN and description are replaced with the ledger's own values
			// before the duplicate check, so both the check and the insert use the stored form of
			// the account.
			wiresForGl.setGlAcctNo(generalLedger.getAcctNo());
			wiresForGl.setGlAcctIsn(generalLedger.getAcctIsn());
			wiresForGl.setAcctDesc(generalLedger.getDesc());

			int	rowCount;
			//Check whether record exists or not for (bankCode,branchCode,templateId,wireCode,module,scheme,isn)
			rowCount=countMatchingWiresForGL(wiresForGl);
			if(rowCount>0)
			{
		        Object[] args={wiresForGl.getWireCode(),moduleCode,schemeCode,accountNo};
		        throw new DMEjbException(new ExCode("wireforgl.already.exists",args));
			}
		      
			//Only inserted here when Schemewisegrouping is "NA".
			
			if(wiresForGl.getSchemeWiseGrouping().trim().equalsIgnoreCase("NA"))
			{
				// Other groupings are not inserted here; saveWireScanDetails with flag 1 inserts
				// the row together with its scan rows. The object is returned in every case, with
				// the ledger details filled in.
				insertWiresForGL(wiresForGl); // insert a record into WiresforGL table..
				getMainMgr().insertColumnWiseAuditTrailsForCreate(wiresForGl, auditTrail);
			}
			
			return wiresForGl;
			
		}
				
		/**
		* This is the private EJB method used to get thetotal number of records present in the WIRESFORGL 
		* table for the given bankCode,branchCode,templateId,wireCode,moduleCode,schemeCode and
		* accountISN.  
		* @param wiresForGl
		* @return int
		* @throws RemoteException
		**/
		private int countMatchingWiresForGL(WiresForGL wiresForGl) throws RemoteException 
		{
			int totalWiresForGl = 0;
			QueryByExample qbe = new QueryByExample();
			WiresForGL kys;
			if(wiresForGlClass == null)
			{
				wiresForGlClass = loadClass("dm.persist.wires.WiresForGL");
			}
			kys  = (WiresForGL)qbe.makeExamplePO(wiresForGlClass);
			kys.setBank(wiresForGl.getBank());
			kys.setBranch(wiresForGl.getBranch());
			kys.setTemplateId(wiresForGl.getTemplateId());
			kys.setWireCode(wiresForGl.getWireCode());
			kys.setGlModule(wiresForGl.getGlModule());
			kys.setGlScheme(wiresForGl.getGlScheme());
			kys.setGlAcctNo(wiresForGl.getGlAcctNo());
			kys.setGlAcctIsn(wiresForGl.getGlAcctIsn());			
			try {
				totalWiresForGl = getDataMgr().getCountRows(qbe);
			} catch (SQLException se) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"),se);
			}
			return totalWiresForGl;
		}
		
		/**
		* This EJB method is used to insert new record to WIRESFORGL table.
		* @param wiresForGl
		* @return int
		* @throws RemoteException
		**/
		private int insertWiresForGL(WiresForGL wiresForGl)	throws RemoteException 
		{
			int rowsAffected = 0;
			wiresForGl.forceUpdate("isAdjustWires");
			try {
				rowsAffected = getDataMgr().insertPO(wiresForGl);
			} catch (SQLException e) {
				Object[] args = new Object[]{"WIRESFORGL"};
				throw new DMEjbException(new ExCode("error.ins.table",args), e);
			}
			return rowsAffected;
		}	
		
		/**
		* This EJB method is used to update the WIRESFORGL table based on the new and
		* old details of the linked GL description for particular wires removed by user.
		* @param newWiresForGl
		* @param oldWiresForGl
		* @param auditTrail
		* @return WiresForGL
		* @throws RemoteException
		**/
		public WiresForGL modifyWiresForGL(WiresForGL newWiresForGl,WiresForGL oldWiresForGl,
				AuditTrail auditTrail) throws RemoteException 
		{
			String bankCode=newWiresForGl.getBank();
			String branchCode=newWiresForGl.getBranch();
			String moduleCode=newWiresForGl.getGlModule();
			String schemeCode=newWiresForGl.getGlScheme();
			String accountNo=newWiresForGl.getGlAcctNo();
			AccountKey accKey=new AccountKey(bankCode,branchCode,moduleCode,schemeCode,accountNo);
			
			GeneralLedger generalLedger=getAccountMgr().getGLAcctDetails(accKey,true);
			newWiresForGl.setGlAcctNo(generalLedger.getAcctNo());
			newWiresForGl.setGlAcctIsn(generalLedger.getAcctIsn());
			newWiresForGl.setAcctDesc(generalLedger.getDesc());

			int	rowCount;
			//Check whether record exists or not for (bankCode,branchCode,templateId,wireCode,module,scheme,isn)
			rowCount=countMatchingWiresForGL(newWiresForGl);
			if(rowCount>0)
			{  	
		       // A match with the same account ISN is the row being edited, so the duplicate error
		       // is raised only when the ISN changes.
		       if(newWiresForGl.getGlAcctIsn()!=oldWiresForGl.getGlAcctIsn())
		       { 
				   Object[] args={newWiresForGl.getWireCode(),moduleCode,schemeCode,accountNo};
		           throw new DMEjbException(new ExCode("wireforgl.already.exists",args));
		       }
			}

			String newSchemeWiseGrouping=newWiresForGl.getSchemeWiseGrouping().trim();
			
			// Only updated here when Schemewisegrouping is "NA".
			if(newSchemeWiseGrouping.equalsIgnoreCase("NA"))
			{
				// Groupings other than "NA" are written through saveWireScanDetails with flag 2
				// instead of here.
				updateWiresForGL(newWiresForGl,oldWiresForGl); //Update the record in the table...
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(newWiresForGl, oldWiresForGl, auditTrail);
			}
			
			// Scan rows are dropped only when the old grouping was not "NA" and the grouping
			// changed, comparing trimmed values case-insensitively. "SCHEME" to "NA" drops them;
			// "NA" to anything never does.
			if (!oldWiresForGl.getSchemeWiseGrouping().trim().equalsIgnoreCase("NA") 
					                         && !oldWiresForGl.getSchemeWiseGrouping().trim().equalsIgnoreCase(newSchemeWiseGrouping))
			{
				// Remove the records from wiresscan	
				  
				WiresScan wiresScan = new WiresScan();
				wiresScan.setBank(oldWiresForGl.getBank());
				wiresScan.setBranch(oldWiresForGl.getBranch());
				wiresScan.setTemplateId(oldWiresForGl.getTemplateId());
				wiresScan.setWireCode(oldWiresForGl.getWireCode());
				wiresScan.setGlAcctIsn(oldWiresForGl.getGlAcctIsn());
				deleteWiresScan(wiresScan);
			}
			
			return newWiresForGl;
		}	
		
		/**
		* This is the private method used to update the details of the linked GL description.
		* @param newWiresForGl
		* @param oldWiresForGl
		* @return int
		* @throws RemoteException
		**/
		private int updateWiresForGL(WiresForGL newWiresForGl,WiresForGL oldWiresForGl)
			throws RemoteException 
		{
			int rowsAffected = 0;
			QueryByExample qbe = new QueryByExample();
			WiresForGL kys;
			if(wiresForGlClass == null)
			{
				wiresForGlClass = loadClass("dm.persist.wires.WiresForGL");
			}
			kys  = (WiresForGL)qbe.makeExamplePO(wiresForGlClass);
			kys.setBank(newWiresForGl.getBank());
			kys.setBranch(newWiresForGl.getBranch());
			kys.setTemplateId(newWiresForGl.getTemplateId());
			kys.setWireCode(newWiresForGl.getWireCode());
			// The match uses the new wire key but the old module, scheme, account number and ISN,
			// so the row is found by its old GL account and moved to the new one. Bank, branch,
			// template and wire code are taken to be unchanged.
			kys.setGlModule(oldWiresForGl.getGlModule());
			kys.setGlScheme(oldWiresForGl.getGlScheme());
			kys.setGlAcctNo(oldWiresForGl.getGlAcctNo());
			kys.setGlAcctIsn(oldWiresForGl.getGlAcctIsn());
			newWiresForGl.forceUpdate("isAdjustWires");
			try {
				rowsAffected = getDataMgr().updatePO(newWiresForGl,qbe);
			} catch (SQLException e) {
				Object[] args = new Object[]{"WIRESFORGL"};
				throw new DMEjbException(new ExCode("error.upd.table",args), e);
			}
			return rowsAffected;
		}	
		
		
		
		/**
		* This EJB method is used to delete the details of linked GL description with 
		* wireCode details present in the WIRESFORGL table.
		* @param wiresForGl
		* @param auditTrail
		* @return int
		* @throws RemoteException
		**/
		public int deleteWiresForGL(WiresForGL wiresForGl,AuditTrail auditTrail) throws RemoteException 
		{
			int rowsAffected = removeWiresForGL(wiresForGl);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(wiresForGl, auditTrail);
			return rowsAffected;
		}	
		
		/**
		* This EJB method is used to fetch the list of WIRESSCANNING pojo objects from 
		* corresponding WIRESSCANNING table of datastore based on the wiresScan pojo
		* object.
		* @param wiresScan
		* @return WiresScan[]
		* @throws RemoteException
		**/
		public WiresScan[] fetchWiresScan(WiresScan wiresScan) throws RemoteException 
		{
		
			WiresScan[] wiresScanForm = null;
			QueryByExample qbe = new QueryByExample();
			WiresScan qbeClass = null;
			if(wiresScanClass == null)
			{
				wiresScanClass = loadClass("dm.persist.wires.WiresScan");
			}
			qbeClass = (WiresScan)qbe.makeExamplePO(wiresScanClass);
			qbeClass.setBank(wiresScan.getBank());
			qbeClass.setBranch(wiresScan.getBranch());
			qbeClass.setTemplateId(wiresScan.getTemplateId());
			qbeClass.setWireCode(wiresScan.getWireCode()); 
			qbeClass.setGlAcctIsn(wiresScan.getGlAcctIsn()); 			
			try {
				wiresScanForm = (WiresScan[]) getDataMgr().getPOList(qbe);
			} catch (SQLException se) {
				Object[] args1 = new Object[] { "WIRESSCANNING" };
				throw new DMEjbException(new ExCode(
						"error.fetch.table", args1), se);
			}
			return wiresScanForm;
		}
		
		/**
		* This EJB method is used to save the detailsof the pop up based on various condtions
		* save, update and delete related details of the WIRESSCANNING table.
		* @param wireInfo
		* @param flag
		* @throws RemoteException
		**/
		public void saveWireScanDetails(WireInfo wireInfo,int flag) throws RemoteException
		{
		
			WiresScan[] wiresScan = wireInfo.getWiresScan();
			WiresForGL wiresForGl = wireInfo.getWireForGL();
			
			WiresScan wiresScanToBeDeleted = new WiresScan();
			wiresScanToBeDeleted.setBank(wiresForGl.getBank());
			wiresScanToBeDeleted.setBranch(wiresForGl.getBranch());
			wiresScanToBeDeleted.setTemplateId(wiresForGl.getTemplateId());
			wiresScanToBeDeleted.setWireCode(wiresForGl.getWireCode());
			wiresScanToBeDeleted.setGlAcctIsn(wiresForGl.getGlAcctIsn());
			//Delete the existing records from the WIRESSSCANNING
			deleteWiresScan(wiresScanToBeDeleted);
			
			// Only add (1) and modify (2) write scan rows. A null or empty array leaves the wire
			// with no scan rows.
			if(flag == 1 || flag == 2)//Add or Modify Mode
			{
				if (wiresScan != null && wiresScan.length > 0)
				{
					insertWiresScans(wiresScan);
				}
				
			}
			if(flag == 1)//Mode Add
			{
				insertWiresForGL(wiresForGl);
			}
			else if(flag == 2)//Mode Modify
			{
				// In modify mode getWiresForGL() must hold the new row at index 0 and the old row
				// at index 1. wiresForGl is used here only for the scan key.
				WiresForGL[] modifyWiresForGLElements = wireInfo.getWiresForGL();
				WiresForGL newWiresForGl = modifyWiresForGLElements[0];
				WiresForGL oldWiresForGl = modifyWiresForGLElements[1];
				updateWiresForGL(newWiresForGl,oldWiresForGl);
			}
			else//Mode Delete
			{
				// Any flag other than 1 or 2 is taken as delete, and the WIRESFORGL row itself is
				// removed.
				removeWiresForGL(wiresForGl);
			}
		}
		
		/**
		* This is the private EJB method used to perform the insertion of the
		* rows into the table WIRESSCANNING.
		* @param wiresScan
		* @return int[]
		* @throws RemoteException
		**/
		private int[] insertWiresScans(WiresScan[] wiresScan)
			throws RemoteException 
		{
			int[] rowsInserted = null;
			for(int i=0; i<wiresScan.length; i++)
			{
				// Both flags are forced on every scan row before the batch insert.
				wiresScan[i].forceUpdate("isNewAcctOpened");
				wiresScan[i].forceUpdate("isProcessForMatDeposit");
			}
			try {
				rowsInserted = getDataMgr().insertPOBatch(wiresScan);
			} catch (SQLException e) {
				Object[] args = new Object[]{"WIRESSCANNING"};
				throw new DMEjbException(new ExCode("error.ins.table",args), e);
			}
			return rowsInserted;
		}
		
		/**
		* This is the private EJB method used to perform the deletion of the
		* rows from the table WIRESSCANNING.
		* @param wiresScan
		* @return int
		* @throws RemoteException
		**/
		private int deleteWiresScan(WiresScan wiresScan) throws RemoteException 
		{
			int rowsAffected = 0;
			QueryByExample qbe = new QueryByExample();
			if(wiresScanClass == null)
			{
				wiresScanClass = loadClass("dm.persist.wires.WiresScan");
			}
			WiresScan wiresScanClassObj  = (WiresScan)qbe.makeExamplePO(wiresScanClass);
			wiresScanClassObj.setBank(wiresScan.getBank());
			wiresScanClassObj.setBranch(wiresScan.getBranch());
			wiresScanClassObj.setTemplateId(wiresScan.getTemplateId());
			wiresScanClassObj.setWireCode(wiresScan.getWireCode());
			// The match is the wire key plus the ISN; WIRESFORAC links store their account ISN in
			// this same field (see saveAcWireScanDetails).
			wiresScanClassObj.setGlAcctIsn(wiresScan.getGlAcctIsn());
			
			try {
				rowsAffected = getDataMgr().deletePO(qbe);
			} catch (SQLException e) {
				Object[] args = new Object[]{"WIRESSCANNING"};
				throw new DMEjbException(new ExCode("error.del.table",args), e);
			}
			return rowsAffected;
		}
		
		/**
		 *	This EJB method is used to get the range of records from the WIRESFORADJUSTMENT table
		 *  for the given range constraints from the WireInfo object.
		 *  @param wireinfo
		 *  @return WireInfo.
		 * */
		public WireInfo fetchWiresForAdjustment(WireInfo wireInfo)throws RemoteException{
			String bankCode = wireInfo.getBankCode();
			String branchCode = wireInfo.getBranchCode();
			String templateId = wireInfo.getTemplateID();
			Template template = getTemplate(bankCode, branchCode, templateId);
			if (template == null) {
				Object[] args = new Object[] { templateId };
				throw new DMEjbException(new ExCode(
						"invalid.template.id", args));
			}
			wireInfo.setTemplateIdDesc(template.getDesc());
			// The total counts distinct asset codes, which matches the paged list below, where
			// each asset code also appears once.
			int wireCountFroAsset=countAdjustedWireCodesForAsset(wireInfo);
			wireInfo.setTotalWireCodesForAsset(wireCountFroAsset);
			Wires[] wiresForAsset=fetchWireCodesForAsset(wireInfo);
			wireInfo.setWires(wiresForAsset);
		    if(wiresForAsset!=null){
			 // One extra query per asset on the page fetches its liability codes.
			 for(int i=0;i<wiresForAsset.length;i++)
			 {
			  Wires[] wiresForLib=fetchWireCodesForLiability(bankCode,branchCode,
					  templateId,wiresForAsset[i].getWireCode());
			  wiresForAsset[i].setWireCodesForLiability(wiresForLib);
			 }
			 wireInfo.setWires(wiresForAsset);
		    }
			return wireInfo;
		}
		
		/**
		 *	This is the private EJB method used to get the count of adjusted  wire codes for the 
		 *	given bank, branch and templateId from the table.
		 *  @param wireInfo
		 *  @return int
		 * */
		private int countAdjustedWireCodesForAsset(WireInfo wireInfo) throws RemoteException{
		  int countRows=0;
		  Object[] args=new Object[]{wireInfo.getBankCode(),wireInfo.getBranchCode()
				  ,wireInfo.getTemplateID()};
		  RowSet rowSet=null;
		  StringBuffer sbuffer=new StringBuffer();
		  // COUNT(DISTINCT) counts each asset code once, so rows (A1,L1), (A1,L2), (A2,L3) give 2.
		  // Asset codes with no master row are not counted.
		  sbuffer.append("SELECT COUNT(DISTINCT WA.WIRECODEFORASSET)  TOTAL_RECS ");
		  sbuffer.append("FROM WIRESMASTER W, WIRESFORADJUSTMENT WA ");
		  sbuffer.append("WHERE WA.BANK = ? ");
		  sbuffer.append("AND WA.BRANCH = ?  ");
		  sbuffer.append("AND WA.TEMPLATEID = ? ");
		  sbuffer.append("AND WA.BANK = W.BANK ");
		  sbuffer.append("AND WA.BRANCH = W.BRANCH  ");
		  sbuffer.append("AND WA.TEMPLATEID = W.TEMPLATEID ");
		  sbuffer.append("AND WA.WIRECODEFORASSET = W.WIRECODE");
		  try{
			rowSet = getDataMgr().getRowSet(sbuffer.toString(),args);
			// The count stays 0 when the result is null or empty.
			if(rowSet!=null && rowSet.first()){
			  rowSet.first();
			  countRows=rowSet.getInt("TOTAL_RECS");
			  rowSet.close();
			}
		  }catch(SQLException e) {
			Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
			throw new DMEjbException(new ExCode("error.fetch.count.rows",args1));
		 }
		 return countRows;
		}
		
		/**
		 *	This is the private EJB method used to get the Wires for the Asset Code from the WIRESFORADJUSTMENT
		 *	and  WIRESMASETER table.
		 *  @param wireInfo
		 *  @return Wires
		 * */
		private Wires[] fetchWireCodesForAsset(WireInfo wireInfo)
			throws RemoteException {
			RowSet rs = null;
			Wires[] wires = null;
			int startRow = wireInfo.getStartRow();
			int endRow = wireInfo.getEndRow();
			Object[] params = new Object[] { wireInfo.getBankCode(), wireInfo.getBranchCode(),
					                         wireInfo.getTemplateID()};
			StringBuffer sbuffer=new StringBuffer();
			// DISTINCT gives one row per asset code, and the start and end rows apply to those
			// distinct rows.
			sbuffer.append("SELECT DISTINCT WA.WIRECODEFORASSET WIRECODE, " );
			sbuffer.append("W.DESCRIPTION DESCRIPTION, W.GLTYPE GLTYPE FROM WIRESMASTER W, "); 
			sbuffer.append("WIRESFORADJUSTMENT WA ");
		    sbuffer.append("WHERE WA.BANK = ? ");
			sbuffer.append("AND WA.BRANCH = ? ");
			sbuffer.append("AND WA.TEMPLATEID = ? "); 
			sbuffer.append("AND WA.BANK = W.BANK ");
			sbuffer.append("AND WA.BRANCH = W.BRANCH ");
			sbuffer.append("AND WA.TEMPLATEID = W.TEMPLATEID ");
		    sbuffer.append("AND WA.WIRECODEFORASSET = W.WIRECODE");			
			try {
				rs = getDataMgr().getRowsInRange(
						sbuffer.toString(),params, startRow, endRow);
				if (rs == null || rs.first() == false) {
					return wires;
				}				
				rs.last();
				int totalRecs=rs.getRow();
				rs.beforeFirst();
				wires=new Wires[totalRecs];
				int i=0;
				while (rs.next()) {
					wires[i]=new Wires(rs);
					i++;
				}
				rs.close();				
			} catch (SQLException se) {
				Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
				throw new DMEjbException(new ExCode("error.fetch.table",
				           args1), se);
			}
			return wires;
		}
		
		/**
		 *	This is the private EJB method used to get the linked wire code for the 
		 *  given asset code.
		 *  @param bankCode
		 *  @param branchCode
		 *  @param templateId
		 *  @param wireCodeForAsset
		 *  @return Wires[]
		 * */
		private Wires[] fetchWireCodesForLiability(String bankCode, String branchCode,
				String templateId,String wireCodeForAsset)
			               throws RemoteException {
			RowSet rs = null;
			Wires[] wires = null;
			Object[] params = new Object[] { bankCode, branchCode,templateId,wireCodeForAsset};
			StringBuffer sbuffer=new StringBuffer();
			sbuffer.append("SELECT DISTINCT WA.WIRECODEFORLIAB WIRECODE,  W.DESCRIPTION DESCRIPTION ");
			sbuffer.append("FROM WIRESMASTER W, WIRESFORADJUSTMENT WA ");
			sbuffer.append("WHERE WA.BANK = ?  ");
			sbuffer.append("AND WA.BRANCH = ? ");
			sbuffer.append("AND WA.TEMPLATEID = ? ");
			sbuffer.append("AND WA.WIRECODEFORASSET = ?  ");
			sbuffer.append("AND WA.BANK = W.BANK ");
			sbuffer.append("AND WA.BRANCH = W.BRANCH ");
			sbuffer.append("AND WA.TEMPLATEID = W.TEMPLATEID AND  ");
			sbuffer.append("WA.WIRECODEFORLIAB = W.WIRECODE");			
			try {
				// There is no row range here, so every liability code of the asset is returned.
				rs = getDataMgr().getRowSet(sbuffer.toString(),params);
				if (rs == null || rs.first() == false) {
					return wires;
				}
				rs.last();
				int totalRows=rs.getRow();
				rs.beforeFirst();
				wires=new Wires[totalRows];
				int i=0;
				while(rs.next())
				{
				 wires[i]=new Wires(rs);
				 i++;
				}
				rs.close();
			} catch (SQLException e) {
				Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
				throw new DMEjbException(new ExCode("error.fetch.table",
				            args1), e);
			 }
			return wires;
		}
		
		/**
		 *	This is the public EJB method used to add wire details into the WIRESFORADJUSTMENT table.
		 *  @param wires
		 *  @throws RemoteException
		 * */
		public void addWiresForAdjustment(WiresForAdjustment wires,AuditTrail auditTrail) throws RemoteException {
			String bankCode = wires.getBank();
			String branchCode = wires.getBranch();
			String templateId = wires.getTemplateId();
			String wireCodeForAsset = wires.getWireCodeForAsset();
			String wireCodeForLiab = wires.getWireCodeForLiable();
			Wires wire = getWire(bankCode, branchCode, templateId,
					wireCodeForAsset);
			if (wire == null) {
				Object[] args = new Object[] { wireCodeForAsset };
				throw new DMEjbException(new ExCode(
						"invalid.wirecode", args));
			}
			// The asset code must exist and must be an aggregate wire.
			if(!wire.isAggregrateWires())
				throw new DMEjbException(new ExCode("only.aggregate.wireCode.allowed"));
			
			Wires linkedWire=getWire(bankCode,branchCode,templateId,wireCodeForLiab);
			if (linkedWire == null) {
				Object[] args = new Object[] { wireCodeForLiab };
				throw new DMEjbException(new ExCode(
						"invalid.linked.wire.code", args));
			}
			// The asset and liability wires must have the same GL type.
			checkWireTypeMatch(wire.getGlType(),linkedWire.getGlType());
			// The count ignores the asset code, so a liability code already linked to any asset in
			// this template is rejected.
			int count=countAdjustmentsForLiability(wires);
			if(count>0)
		      {
		        Object[] args={wireCodeForLiab};
		        throw new DMEjbException(new ExCode("wire.code.already.linked.by.another.wire.code",args));
		      }
			insertWiresForAdjustment(wires);
			getMainMgr().insertColumnWiseAuditTrailsForCreate(wires, auditTrail);
		}
		
		/**
		 *	This method is used to check the wireCode Type matches to that of the 
		 *  wireTypelinked to it.
		 * */
		private void checkWireTypeMatch(String assetWireCodeType,String linkedWireCodeType)
		{
			// Equal types pass, in any case. A mismatch throws only when the asset type is "A" or
			// "L", and the argument names the type the linked wire needs: asset "A" gives "Asset".
			// Mismatches involving other types pass.
			if (!assetWireCodeType.equalsIgnoreCase(linkedWireCodeType)) {
				if (assetWireCodeType.equalsIgnoreCase("A")) {
					Object[] args = new Object[] { "Asset" };
					throw new DMEjbException(new ExCode(
							"linked.wire.code.must.be.of.type", args));

				} else if (assetWireCodeType.equalsIgnoreCase("L")) {
					Object[] args = new Object[] { "Liability" };
					throw new DMEjbException(new ExCode(
							"linked.wire.code.must.be.of.type", args));
				}
			}
		}
		
		/**
		 *	This is the private EJB method used to get the existing wirecode details
		 *  from the  WIRESFORADJUSTMENT.
		 *  @param wires
		 * */
		private int countAdjustmentsForLiability(WiresForAdjustment wires) throws RemoteException
		{
			int count =0;
			QueryByExample qbe=new QueryByExample();
			if(wiresForAdjustmentClass==null)
				wiresForAdjustmentClass=loadClass("dm.persist.wires.WiresForAdjustment"); 
			WiresForAdjustment adjustment=(WiresForAdjustment)qbe.makeExamplePO(wiresForAdjustmentClass);
			adjustment.setBank(wires.getBank());
			adjustment.setBranch(wires.getBranch());
			adjustment.setTemplateId(wires.getTemplateId());
			adjustment.setWireCodeForLiable(wires.getWireCodeForLiable());
			try{
			  count=getDataMgr().getCountRows(qbe);
			} catch(SQLException sqle)
			{
			   throw new DMEjbException(new ExCode("error.fetch.count.rows"),sqle);
			}
			return count;
		}
			
		/**
		 * This EJB method is used to delete the checked liability wire codes
		 * of the asset wire code from the table.
		 * @param wireInfo
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void deleteWiresForAdjustment(WireInfo wireInfo,AuditTrail auditTrail) throws RemoteException {
			String wireCodeForAsset=wireInfo.getCheckedWCForAsset();
			String[] wireCodeForLiab=wireInfo.getWireCodesForLiab();
			int length=wireCodeForLiab.length;
			// There is one delete and one audit per checked liability code, and an empty array
			// does nothing. The summation flag is not part of this delete's match, unlike
			// removeWiresForAdjustment.
			WiresForAdjustment[] wiresForAdjustment=new WiresForAdjustment[length];
			for(int i=0;i<length;i++){
			 wiresForAdjustment[i]=new WiresForAdjustment();	
			 wiresForAdjustment[i].setBank(wireInfo.getBankCode());
			 wiresForAdjustment[i].setBranch(wireInfo.getBranchCode());
			 wiresForAdjustment[i].setTemplateId(wireInfo.getTemplateID());
			 wiresForAdjustment[i].setWireCodeForAsset(wireCodeForAsset);
			 wiresForAdjustment[i].setWireCodeForLiable(wireCodeForLiab[i]);
			 deleteAdjustment(wiresForAdjustment[i]);
			 getMainMgr().insertColumnWiseAuditTrailsForDelete(wiresForAdjustment[i], auditTrail);
			}
		}
		
		/**
    	 * This method is used to delete the record from the WiresForAdjustments
    	 * @param wiresForAdj 
    	 * @throws RemoteException   
    	 * */
		private void deleteAdjustment(WiresForAdjustment wiresForAdj) throws RemoteException{
	    	QueryByExample qbe=new QueryByExample();
	    	if(wiresForAdjustmentClass==null)
	    		wiresForAdjustmentClass=loadClass("dm.persist.wires.WiresForAdjustment");
	    	WiresForAdjustment adjustment=(WiresForAdjustment)qbe.makeExamplePO(wiresForAdjustmentClass);
	    	adjustment.setBank(wiresForAdj.getBank());
	    	adjustment.setBranch(wiresForAdj.getBranch());
	    	adjustment.setTemplateId(wiresForAdj.getTemplateId());
	    	adjustment.setWireCodeForAsset(wiresForAdj.getWireCodeForAsset());
	    	adjustment.setWireCodeForLiable(wiresForAdj.getWireCodeForLiable());
	    	try{
	    	  	 getDataMgr().deletePO(qbe);
	       }catch(SQLException e) {
	    		Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
	    		throw new DMEjbException(new ExCode("error.del.table",
	    				args1), e);
	    	}
	    }		
 
		/**
		 * This EJB method is used to get the details of wiresMaster for the 
		 * entered tdclassify details.
		 * @param wiresTdClassify
		 * @return WireInfo
		 * @throws RemoteException
		 * */ 
		public WireInfo getWiresTdClassifyDetails(WiresTdClassify wiresTdClassify)throws RemoteException{
			String bankCode = wiresTdClassify.getBank();
			String branchCode = wiresTdClassify.getBranch();
			String templateId = wiresTdClassify.getTemplateId();
			String wireCode = wiresTdClassify.getWireCode();
			int totalCountWiresTdClassify = 0;
			Wires wireMasterObj = null;
			WiresTdClassify[] wiresTdClassifyForm = null;
			WireInfo wireInfo = new WireInfo();
			Template template = getTemplate(bankCode, branchCode, templateId);
			if (template == null) {
				Object[] args = new Object[] { templateId };
				throw new DMEjbException(
						new ExCode("invalid.template.id", args));
			}
			wireMasterObj = getWire(bankCode, branchCode, templateId,wireCode);
			if (wireMasterObj == null) {
				Object[] args = new Object[] {wireCode};
				throw new DMEjbException(new ExCode(
						"invalid.wirecode", args));
			}
			wiresTdClassifyForm = fetchTdClassifies(bankCode, branchCode,templateId, wireCode);
			// Blanking the UOP on the caller's object makes countTdClassifies match only on bank,
			// branch, template and wire code, so the total covers all rows of the wire.
			wiresTdClassify.setUop("");
			totalCountWiresTdClassify = countTdClassifies(wiresTdClassify);
			wireInfo.setWiresTdClassify(wiresTdClassifyForm);
			wireInfo.setTotalRecs(totalCountWiresTdClassify);
			wireInfo.setTemplateIdDesc(template.getDesc());
			wireInfo.setWireCodeDesc(wireMasterObj.getDesc());
			return wireInfo;
		}
		
		/**
		 * This EJB method is used to perform the addition of the WiresTDClassify details into 
		 * WIRETDCLASSIFY table.
		 * @param wiresTdClassify
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void addWiresTdClassify(WiresTdClassify wiresTdClassify,AuditTrail auditTrail) throws RemoteException {
			// The order is overlap check, exact-duplicate check, insert, then audit; either check
			// throwing stops the call before the insert.
			checkPeriodOverlap(wiresTdClassify, null);
			checkTdClassifyNotExists(wiresTdClassify);
			insertWiresTdClassify(wiresTdClassify);
			getMainMgr().insertColumnWiseAuditTrailsForCreate(
					wiresTdClassify, auditTrail);
		}
		
		/**
		 * This EJB method is used to perform updaion of WiresTdClassify details.
		 * @param newWiresTdClassify
		 * @param oldWiresTdClassify
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void updateWiresTdClassifyBatch(WiresTdClassify[] newWiresTdClassify,
				WiresTdClassify[] oldWiresTdClassify, AuditTrail auditTrail)
				throws RemoteException {
			// All new entries are validated before any update, so one failing entry stops the
			// whole batch. The two arrays run in parallel by index.
			validateTdClassifies(newWiresTdClassify, oldWiresTdClassify);
			updateWiresTdClassifies(newWiresTdClassify, oldWiresTdClassify);
			for (int i = 0; i < oldWiresTdClassify.length; i++) {
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(newWiresTdClassify[i],
						oldWiresTdClassify[i], auditTrail);
			}
		}
			
		/**
		 * This EJB method is used to perform deletion of TdClassify details 
		 * based on the User entered details.
		 * @param wiresTdClassify
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void deleteWiresTdClassifyBatch(WiresTdClassify[] wiresTdClassify, AuditTrail auditTrail) throws RemoteException {
			// All deletes run before any audit entry is written.
			deleteTdClassifies(wiresTdClassify);
			for (int i = 0; i < wiresTdClassify.length; i++) {
				getMainMgr().insertColumnWiseAuditTrailsForDelete(wiresTdClassify[i], auditTrail);
			}
		}
		
		/**
		 * This method is used to fetch the TDClassify array of POjo object from the WIRESTDCLASSIFY
		 * table based onthe query executed from the table.
		 * @param bankCode
		 * @param branchCode
		 * @param templateId
		 * @param wireCode
		 * @return WiresTdClassify[]
		 * @throws RemoteException
		 * */
		private WiresTdClassify[] fetchTdClassifies(String bankCode,String branchCode, String templateId, String wireCode)throws RemoteException {
			QueryByExample qbe = new QueryByExample();
			if (wiresTdClassifyClass == null) {
				wiresTdClassifyClass = loadClass("dm.persist.wires.WiresTdClassify");
			}
			WiresTdClassify wiresTdClassify = (WiresTdClassify)qbe.makeExamplePO(wiresTdClassifyClass);
			wiresTdClassify.setBank(bankCode);
			wiresTdClassify.setBranch(branchCode);
			wiresTdClassify.setTemplateId(templateId);
			wiresTdClassify.setWireCode(wireCode);
			WiresTdClassify[] wire = null;
			try {
				wire = (WiresTdClassify[]) getDataMgr().getPOList(qbe);
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIRESTDCLASSIFY" };
				throw new DMEjbException(new ExCode(
						"error.fetch.table", args), e);
			}
			return wire;
		}
		
		/**
		 * This EJB method is used to perform the count of the WIRESTDCLASSIFY table for 
		 * the given input details.
		 * @param wiresTDClassify
		 * @throws RemoteException
		 * */
		private void checkTdClassifyNotExists(WiresTdClassify wiresTDClassify)	throws RemoteException {
			int totalCountTdClassify = countTdClassifies(wiresTDClassify);
			if (totalCountTdClassify > 0) {
				throw new DMEjbException(new ExCode(	"entered.record.already.exist"));
			}
		}
		
		/**
		 * This EJB method is used to check whether the period exists or not
		 * for the entered details in the WIRESTDCLASSIFY table.
		 * @param wiresTDClassify
		 * @param storedTdClassify the stored version of an edited row, left out of the check; null for a new row
		 * @throws RemoteException
		 * */
		private void checkPeriodOverlap(WiresTdClassify wiresTDClassify, WiresTdClassify storedTdClassify)throws RemoteException {
			RowSet rst = null;
			int periodGreater = wiresTDClassify.getPeriodGreater();
			int periodTo = wiresTDClassify.getPeriodUpto();
			Object[] params = new Object[] { wiresTDClassify.getBank(),
					wiresTDClassify.getBranch(), wiresTDClassify.getTemplateId(),
					wiresTDClassify.getWireCode(), wiresTDClassify.getUop(),
					new Integer(periodGreater), new Integer(periodTo) };
			String sql = "SELECT COUNT(1) TOTALWIRES FROM WIRESTDCLASSIFY W WHERE W.BANK = ? AND W.BRANCH = ? AND W.TEMPLATEID = ? AND W.WIRECODE = ? AND W.UOP = ? AND (? <= W.PERIODUPTO AND ? >= W.PERIODGREATER) ";
			if (storedTdClassify != null) {
				sql += "AND NOT (W.BANK = ? AND W.BRANCH = ? AND W.TEMPLATEID = ? AND W.WIRECODE = ? AND W.UOP = ? AND W.PERIODGREATER = ? AND W.PERIODUPTO = ?) ";
				params = new Object[] { params[0], params[1], params[2], params[3], params[4], params[5], params[6],
						storedTdClassify.getBank(), storedTdClassify.getBranch(), storedTdClassify.getTemplateId(),
						storedTdClassify.getWireCode(), storedTdClassify.getUop(),
						new Integer(storedTdClassify.getPeriodGreater()), new Integer(storedTdClassify.getPeriodUpto()) };
			}
			try {
				// Counts rows with the same bank, branch, template, wire and UOP whose range shares
				// at least one value with the new range, with both ends inclusive. With an existing
				// range of 10 to 20, a new 20 to 30 matches because both contain 20; a new 21 to
				// 30 does not.
				rst = getDataMgr().getRowSet(sql,params);
				// A COUNT query returns exactly one row, so the result of first() is not tested.
				rst.first();
				if (rst.getInt("TOTALWIRES") > 0) {
					Object[] args = new Object[] { new Integer(periodGreater),new Integer(periodTo) };
					throw new DMEjbException(new ExCode("entered.periodgreater.and.periodto.values.already.exist",args));
				}
				rst.close();
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"),e);
			}
		}
		
		/**
		 * This EJB method is used to perform inserting to 
		 * wiresTdClassify details.
		 * @param wiresTdClassify
		 * @throws RemoteException
		 * */
		private void insertWiresTdClassify(WiresTdClassify wiresTdClassify)
			throws RemoteException {
			try {
				getDataMgr().insertPO(wiresTdClassify);
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIRESTDCLASSIFY" };
				throw new DMEjbException(new ExCode("error.ins.table",
						args), e);
			}
		}
		
		/**
		 * This EJB method is used to perform the updation of the canges into the
		 * WiresTDClassify table.
		 * @param newWiresTdClassify
		 * @param oldWiresTdClassify
		 * @throws RemoteException
		 * */
		private void updateWiresTdClassifies(WiresTdClassify[] newWiresTdClassify,WiresTdClassify[] oldWiresTdClassify)
		throws RemoteException {
			QueryByExample[] qbe = new QueryByExample[oldWiresTdClassify.length];
			// qbe[i] matches the full old key of row i, including the UOP and both periods, and is
			// paired with newWiresTdClassify[i] in the batch.
			for (int i = 0; i < oldWiresTdClassify.length; i++) {
				qbe[i] = new QueryByExample();
				if (wiresTdClassifyClass == null) {
					wiresTdClassifyClass = loadClass("dm.persist.wires.WiresTdClassify");
				}
				WiresTdClassify wiresTd = (WiresTdClassify)qbe[i].makeExamplePO(wiresTdClassifyClass);
				wiresTd.setBank(oldWiresTdClassify[i].getBank());
				wiresTd.setBranch(oldWiresTdClassify[i].getBranch());	
				wiresTd.setTemplateId(oldWiresTdClassify[i].getTemplateId());
				wiresTd.setWireCode(oldWiresTdClassify[i].getWireCode());
				wiresTd.setUop(oldWiresTdClassify[i].getUop());
				wiresTd.setPeriodGreater(oldWiresTdClassify[i].getPeriodGreater());
				wiresTd.setPeriodUpto(oldWiresTdClassify[i].getPeriodUpto());
			}
			try {
				getDataMgr().updatePOBatch(newWiresTdClassify, qbe);
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIRESTDCLASSIFY" };
				throw new DMEjbException(new ExCode("error.upd.table",
						args), e);
			}
		}
		
		/**
		 * This EJB method is used to validate the WiresTDClassify details entered by the user.
		 * Each edited row's own stored version is left out of the checks.
		 * @param wiresTdClassify
		 * @param storedTdClassify
		 * @throws RemoteException
		 * */
		private void validateTdClassifies(WiresTdClassify[] wiresTdClassify, WiresTdClassify[] storedTdClassify) throws RemoteException 
		{
			for (int i = 0; i < wiresTdClassify.length; i++) 
			{
				checkPeriodOverlap(wiresTdClassify[i], storedTdClassify[i]);
				if (!(String.valueOf(wiresTdClassify[i].getWireCode()).equals(String.valueOf(storedTdClassify[i].getWireCode()))
						&& String.valueOf(wiresTdClassify[i].getUop()).equals(String.valueOf(storedTdClassify[i].getUop()))
						&& wiresTdClassify[i].getPeriodGreater() == storedTdClassify[i].getPeriodGreater()
						&& wiresTdClassify[i].getPeriodUpto() == storedTdClassify[i].getPeriodUpto())) {
					checkTdClassifyNotExists(wiresTdClassify[i]);
				}
			}			
		}
		
		/**
		 * This EJB method is used to get the total number of records from the 
		 * WiresTDClassify table.
		 * @param wiresTdClassify
		 * @return int
		 * @throws RemoteException
		 * */
		private int countTdClassifies(WiresTdClassify wiresTdClassify) throws RemoteException 
		{
			QueryByExample qbe = new QueryByExample();
			if (wiresTdClassifyClass == null) 
			{
				wiresTdClassifyClass = loadClass("dm.persist.wires.WiresTdClassify");
			}			
			WiresTdClassify aWiresTdClassify = (WiresTdClassify)qbe.makeExamplePO(wiresTdClassifyClass);
			aWiresTdClassify.setBank(wiresTdClassify.getBank());
			aWiresTdClassify.setBranch(wiresTdClassify.getBranch());
			aWiresTdClassify.setTemplateId(wiresTdClassify.getTemplateId());
			aWiresTdClassify.setWireCode(wiresTdClassify.getWireCode());
			
			String uop = wiresTdClassify.getUop();
			// A null or blank UOP leaves the UOP and periods out of the match; otherwise the full
			// key, including both periods, is matched.
			if (uop != null && uop.trim().length() > 0) 
			{
				aWiresTdClassify.setUop(wiresTdClassify.getUop());
				aWiresTdClassify.setPeriodGreater(wiresTdClassify.getPeriodGreater());
				aWiresTdClassify.setPeriodUpto(wiresTdClassify.getPeriodUpto());
			}			
			int totalCount = 0;
			try {
				totalCount = getDataMgr().getCountRows(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"), e);
			}
			return totalCount;
		}
		
		/**
		 * This EJB method is used for the fetching of the Template details from the
		 * TEMPLATEMASTER table.
		 * @param wireInfo
		 * @return WireInfo
		 * @throws RemoteException
		 * */
		public WireInfo fetchTemplates(WireInfo wireInfo) throws RemoteException {
			String bankCode = wireInfo.getBankCode();
			String branchCode = wireInfo.getBranchCode();
			int startRow = wireInfo.getStartRow();
			int endRow = wireInfo.getEndRow();
			// fetchBranchMaster must return a branch; its name is set before the templates are
			// read.
			wireInfo.setBranchName(getMainMgr().fetchBranchMaster(bankCode, branchCode).getBranchName());
			// The total is the count for the bank and branch, while the templates list holds only
			// the requested row range.
			wireInfo.setTotalRecs(countTemplates(bankCode, branchCode));
			QueryByExample qbe = new QueryByExample();
			Template[] templates = null;
			if (templateClass == null) {
				templateClass = loadClass("dm.persist.wires.Template");
			}
			Template template = (Template)qbe.makeExamplePO( templateClass);
			template.setBank(bankCode);
			template.setBranch(branchCode);
			try {
				templates = (Template[]) getDataMgr().getRowsInRange(qbe, startRow, endRow);
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIRESMASTER" };
				throw new DMEjbException(new ExCode("error.fetch.table", args),e);
			}
			wireInfo.setTemplates(templates);
			return wireInfo;
		}

		/**
		 *This EJB method is used to add a new Templates into the 
		 *TEMPLATEMASTER table.
		 * @param template
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void addTemplate(Template template, AuditTrail auditTrail) 
				throws RemoteException {
			String bankCode = template.getBank();
			String branchCode = template.getBranch();
			String templateId = template.getTemplateId();
			checkTemplateIdUnused(bankCode, branchCode, templateId);
			insertTemplate(template);
			getMainMgr().insertColumnWiseAuditTrailsForCreate(template, auditTrail);
		}
		
		/**
		 * This EJB method is used to modify the templates present in the TEMPLATEMaster table.
		 * @param newTemplates
		 * @param oldTemplates
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void modifyTemplates(Template[] newTemplates,Template[] oldTemplates,AuditTrail auditTrail) throws RemoteException {
			// Only TemplateId is passed to updatePO as a modifiable field. The template type is
			// copied from the old template after the update, so the audit does not log it as
			// changed.
			String[] modifiableFields = new String[] { "TemplateId" };
			for (int i = 0; i < newTemplates.length; i++) {
				updateTemplate(newTemplates[i], oldTemplates[i], modifiableFields);
				newTemplates[i].setTemplateType(oldTemplates[i].getTemplateType());
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(newTemplates[i], oldTemplates[i], auditTrail);
			}
		}
		
		/**
		 * This EJB method is used to delete the templates from TEMPLATEMASTER.
		 * @param templates
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void deleteTemplates(Template[] templates, AuditTrail auditTrail) throws RemoteException {
			for (int i = 0; i < templates.length; i++) {
				deleteTemplate(templates[i]);
				getMainMgr().insertColumnWiseAuditTrailsForDelete(templates[i], auditTrail);
			}
		}
		
		/**
		 * This method is used to count the total number of records
		 * @param bankCode
		 * @param branchCode
		 * @return int
		 * @throws RemoteException
		 * */
		private int countTemplates(String bankCode, String branchCode)
		throws RemoteException {
			int totalCount = 0;
			QueryByExample qbe = new QueryByExample();
			Template templateObj = null;
			if (templateClass == null) {
				templateClass = loadClass("dm.persist.wires.Template");
			}
			templateObj = (Template)qbe.makeExamplePO(templateClass);
			templateObj.setBank(bankCode);
			templateObj.setBranch(branchCode);
			try {
				totalCount = getDataMgr().getCountRows(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.table"),
				    e);
			}
			return totalCount;
		}

		/**
		 * This method is used to check whether the given tempate id is unused or not
		 * @param bankCode
		 * @param branchCode
		 * @param templateId
		 * @throws RemoteException
		 * */
		private void checkTemplateIdUnused(String bankCode, String branchCode,String templateId) throws RemoteException {
			Template template = getTemplate(bankCode, branchCode, templateId);
			if (template != null) {
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
		}

		/**
		 * This EJB method fetches the main template line and adds the template id
		 * and description when the template is found.
		 * @param wiresMainTemplate
		 * @param mode 
		 * @return WireInfo 
		 * @throws RemoteException  
		 * */
		public WireInfo fetchWireVerticalTemplates(WireMainTemplate wiresMainTemplate, int mode) throws RemoteException {
			WireInfo wireInfo = new WireInfo();
			WireMainTemplate wiresMainTemplateFetched;
			wiresMainTemplateFetched = fetchWireMainTemplates(wiresMainTemplate, mode);
			wireInfo.setWireMainTemplate(wiresMainTemplateFetched);
			Template template=getTemplate(wiresMainTemplate.getBank(),wiresMainTemplate.getBranch(),
					wiresMainTemplate.getTemplateId());
			if(template!=null){
			  wireInfo.setTemplateID(template.getTemplateId());
			  wireInfo.setTemplateIdDesc(template.getDesc());
			}
			return wireInfo;
		}
		
		/**
		 * This is the private method used to remove the WIRESFORADJUSTMENT TABLE.
		 * @param wiresForAdjustment
		 * @throws RemoteException
		 * */
		private void removeWiresForAdjustment(WiresForAdjustment wiresForAdjustment) 
		throws RemoteException {
		 QueryByExample qbe = new QueryByExample();
		 if (wiresForAdjustmentClass == null) {
			wiresForAdjustmentClass = loadClass("dm.persist.wires.WiresForAdjustment");
		 }
		 WiresForAdjustment wires = (WiresForAdjustment)qbe
				.makeExamplePO(wiresForAdjustmentClass);
		 wires.setBank(wiresForAdjustment.getBank());
		 wires.setBranch(wiresForAdjustment.getBranch());
		 wires.setTemplateId(wiresForAdjustment.getTemplateId());
		 wires.setWireCodeForAsset(wiresForAdjustment.getWireCodeForAsset());
		 wires.setWireCodeForLiable(wiresForAdjustment.getWireCodeForLiable());
		 // The summation flag is set and forced so that it is part of the delete match.
		 wires.setIsSummation(wiresForAdjustment.isSummation());
		 wires.forceUpdate("isSummation");
		 try {
			getDataMgr().deletePO(qbe);
		 } catch (SQLException e) {
			Object[] args1 = new Object[] { "WIRESFORADJUSTMENT" };
			throw new DMEjbException(new ExCode("error.del.table",
					args1), e);
		 }
		}	

		/**
		 * This is the private EJB method used to delete the wiresTdClassify details.
		 * @param wiresTdClassify
		 * @throws RemoteException
		 * */
		private void deleteTdClassifies(WiresTdClassify[] wiresTdClassify) throws RemoteException {
			QueryByExample[] qbe = new QueryByExample[wiresTdClassify.length];
			for (int i = 0; i < wiresTdClassify.length; i++) {
				qbe[i] = new QueryByExample();
				if (wiresTdClassifyClass == null) {
					wiresTdClassifyClass = loadClass("dm.persist.wires.WiresTdClassify");
				}
				WiresTdClassify wiresTd = (WiresTdClassify)qbe[i].makeExamplePO(wiresTdClassifyClass);
				wiresTd.setBank(wiresTdClassify[i].getBank());
				wiresTd.setBranch(wiresTdClassify[i].getBranch());
				wiresTd.setTemplateId(wiresTdClassify[i].getTemplateId());
				wiresTd.setWireCode(wiresTdClassify[i].getWireCode());
				wiresTd.setUop(wiresTdClassify[i].getUop());
				wiresTd.setPeriodGreater(wiresTdClassify[i].getPeriodGreater());
				wiresTd.setPeriodUpto(wiresTdClassify[i].getPeriodUpto());
				// Each row is deleted by its own call, so a failure leaves the earlier rows of the
				// array deleted.
				try {
					getDataMgr().deletePO(qbe[i]);
				} catch (SQLException e) {
					Object[] args = new Object[] { "WIRESTDCLASSIFY" };
					throw new DMEjbException(new ExCode("error.del.table",
							args), e);
				}
			}
		}		

		/**
		 * This EJB method is used to update the Wires Batch into table.
		 * @param newWires
		 * @param oldWires
		 * @throws RemoteException
		 * */
		private int[] updateWiresBatch(Wires[] newWires,
				Wires[] oldWires) throws RemoteException {
			// qbe[i] matches the old key of row i and is paired with newWires[i]; the whole batch
			// goes in one call.
			QueryByExample[] qbe = new QueryByExample[oldWires.length];
			for (int i = 0; i < oldWires.length; i++) {
				qbe[i] = new QueryByExample();
				if (wiresClass == null) {
					wiresClass = loadClass("dm.persist.wires.Wires");
				}
				Wires aWires = (Wires)qbe[i].makeExamplePO(wiresClass);
				aWires.setBank(oldWires[i].getBank());
				aWires.setBranch(oldWires[i].getBranch());
				aWires.setTemplateId(oldWires[i].getTemplateId());
				aWires.setWireCode(oldWires[i].getWireCode());
				newWires[i].forceUpdate("isAggregrateWires");
			}
			int[] rowsUpdated = null;
			try {
				rowsUpdated = getDataMgr().updatePOBatch(newWires, qbe);
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIRESMASTER" };
				throw new DMEjbException(new ExCode("error.upd.table",
						args), e);
			}
			return rowsUpdated;
		}

		/**
		 * This method is used to store the changes into the AuditTrails table.
		 * @param newWires
		 * @param oldWires
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		private void auditWiresUpdate(Wires[] newWires,
				Wires[] oldWires, AuditTrail auditTrail)
		throws RemoteException {
			for (int i = 0; i < oldWires.length; i++) {
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(newWires[i],
				oldWires[i], auditTrail);
			}
		}
		
		/**
		 * This is the private EJB method used to delete the details related to WiresForGL.
		 * @param wiresForGl
		 * @return int
		 * @throws RemoteException
		 * */
		private int removeWiresForGL(WiresForGL wiresForGl) 
			throws RemoteException {
		    int rowsAffected = 0;
		    QueryByExample qbe = new QueryByExample();
		    WiresForGL kys;
		    if(wiresForGlClass == null)
		    {
		    	wiresForGlClass = loadClass("dm.persist.wires.WiresForGL");
		    }
		    kys = (WiresForGL)qbe.makeExamplePO(wiresForGlClass);
		    kys.setBank(wiresForGl.getBank());
		    kys.setBranch(wiresForGl.getBranch());
		    kys.setTemplateId(wiresForGl.getTemplateId());
		    kys.setWireCode(wiresForGl.getWireCode());
		    kys.setGlModule(wiresForGl.getGlModule());
		    kys.setGlScheme(wiresForGl.getGlScheme());
		    kys.setGlAcctNo(wiresForGl.getGlAcctNo());
		    kys.setGlAcctIsn(wiresForGl.getGlAcctIsn());
		    try {
		      rowsAffected = getDataMgr().deletePO(qbe);
		    } catch (SQLException se) {
		      Object[] args = new Object[]{"WIRESFORGL"};
		      throw new DMEjbException(new ExCode("error.del.table",args), se);
		    }
		    return rowsAffected;
		}		

		/**
		 * This method is used to delete the WiresMainTemplates
		 * @param wiresMainTemplate 
		 * @throws RemoteException
		 * */
		 public void deleteWiresMainTemplate(WireMainTemplate wiresMainTemplate) throws RemoteException {
			deleteWireMainTemplateRecord(wiresMainTemplate);
		}

		/**
		 * This is the private method used to link two wire codes to each other
		 * and audit both updates.
		 * @param newWires
		 * @param oldWires
		 * @param foundWire
		 * @param auditTrail 
		 * @throws RemoteException
		 * */
		private void applyLinkedWires(Wires newWires, Wires oldWires,
				Wires foundWire, AuditTrail auditTrail)
			throws RemoteException {
			
			// The target code is saved first because the second step overwrites newWires'
			// wireForSign with the current code. Linking A to B writes row A with WIREFORSIGN = B,
			// then row B with WIREFORSIGN = A, so the two rows point at each other.
			String tempWireCodeForSign = newWires.getWireForSign();
	
		    //Update the current wire code.
			updateWire(newWires, oldWires);
			// updateWire has already written row A. The description and the four balances are
			// copied from oldWires after that write, so they reach only the audit entry and never
			// the table.
			newWires.setDesc(oldWires.getDesc());	
			
			newWires.setDayBalance(oldWires.getDayBalance());
			newWires.setPreviousMonthBalance(oldWires.getPreviousMonthBalance());
			newWires.setCurrentMonthBalance(oldWires.getCurrentMonthBalance());
			newWires.setHalfYearBalance(oldWires.getHalfYearBalance());
			
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(newWires, oldWires, auditTrail);
			
			//Then update the linked wire code so that it points back to the current one.
			newWires.setWireForSign(oldWires.getWireCode());
			oldWires.setWireCode(tempWireCodeForSign);
			newWires.setWireCode(tempWireCodeForSign);
			updateWire(newWires, oldWires);
			// The description and balances now come from the target row found by linkWireCode.
			// They are again set after the write, so only the second audit entry sees them.
			newWires.setDesc(foundWire.getDesc());	
			newWires.setDayBalance(foundWire.getDayBalance());
			newWires.setPreviousMonthBalance(foundWire.getPreviousMonthBalance());
			newWires.setCurrentMonthBalance(foundWire.getCurrentMonthBalance());
			newWires.setHalfYearBalance(foundWire.getHalfYearBalance());
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(newWires, oldWires, auditTrail);
			
		}	
		
		
		/**
		 * This is the private method used to add a template
		 * @throws RemoteException
		 * */
		private void insertTemplate(Template template) throws RemoteException {
			try {
				getDataMgr().insertPO(template);
			} catch (SQLException se) {
				Object[] args1 = new Object[] { "TEMPLATEMASTER" };
				throw new DMEjbException(new ExCode("error.ins.table",
						args1), se);
			}
		}
		
		/**
		 * This is the EJB method used to perform the updation of the template details.
		 * @param template
		 * @param oldTemplate
		 * @param modifiableFields
		 * @throws RemoteException
		 * */
		private void updateTemplate(Template template,Template oldTemplate, String[] modifiableFields)
		throws RemoteException {
			String newTemplateId = template.getTemplateId();
			// The unused-ID check runs only when the ID changes, compared case-insensitively.
			if (!(newTemplateId).equalsIgnoreCase(oldTemplate.getTemplateId())) {
				checkTemplateIdUnused(template.getBank(), template
						.getBranch(), newTemplateId);
			}
			QueryByExample qbe = new QueryByExample();
			if (templateClass == null) {
				templateClass = loadClass("dm.persist.wires.Template");
			}
			Template templateObject = (Template)qbe.makeExamplePO(templateClass);
			// The match includes the old description along with bank, branch and ID.
			templateObject.setBank(oldTemplate.getBank());
			templateObject.setBranch(oldTemplate.getBranch());
			templateObject.setTemplateId(oldTemplate.getTemplateId());
			templateObject.setDesc(oldTemplate.getDesc());
			Template templateObj = new Template();
			
			//Intialize all primitives to null
			templateObj.initPrimitivesAsNull();
			templateObj.setTemplateId(newTemplateId);
			templateObj.setDesc(template.getDesc());
			try {
				getDataMgr().updatePO(templateObj, qbe, modifiableFields);
			} catch (SQLException e) {
				Object[] args = new Object[] { "TEMPLATEMASTER" };
				throw new DMEjbException(new ExCode("error.upd.table",
						args), e);
			}
		}	

		/**
		 * This is the private EJB method used to delete the templateMaster rcord.
		 * @param template
		 * @throws RemoteException
		 * */
		private void deleteTemplate(Template template) throws RemoteException {
			QueryByExample qbe = new QueryByExample();
			if (templateClass == null) {
				templateClass = loadClass("dm.persist.wires.Template");
			}
			Template templateObj = (Template)qbe.makeExamplePO(templateClass);
			templateObj.setBank(template.getBank());
			templateObj.setBranch(template.getBranch());
			templateObj.setTemplateId(template.getTemplateId());
			// The description is part of the delete match.
			templateObj.setDesc(template.getDesc());
			try {
				getDataMgr().deletePO(qbe);
			} catch (SQLException e) {
				Object[] args = new Object[] { "TEMPLATEMASTER" };
				throw new DMEjbException(new ExCode("error.del.table",
						args));
			}
		}
		
		/**
		 * This is the private EJB method used to delete the wiremaintemplate details.
		 * @param wiresMainTemplate
		 * @throws RemoteException
		 * */
		private void deleteWireMainTemplateRecord(WireMainTemplate wiresMainTemplate) 
			throws RemoteException {
			QueryByExample qbe = new QueryByExample();
			if (wireMainTemplateClass == null) {
				wireMainTemplateClass = loadClass("dm.persist.wires.WireMainTemplate");
			}
			WireMainTemplate mainTemp = (WireMainTemplate)qbe.makeExamplePO(wireMainTemplateClass);
			mainTemp.setBank(wiresMainTemplate.getBank());
			mainTemp.setBranch(wiresMainTemplate.getBranch());
			mainTemp.setTemplateId(wiresMainTemplate.getTemplateId());
			mainTemp.setLineNumber(wiresMainTemplate.getLineNumber());
			// The inner/outer and asset inner/outer values are part of the delete match, so they
			// must equal the stored ones.
			mainTemp.setInnerOuter(wiresMainTemplate.getInnerOuter());
			mainTemp.setInnouterAsset(wiresMainTemplate.getInnouterAsset());
			try {
				getDataMgr().deletePO(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode(
						"error.del.table"), e);
			}
		}	
		
		/**
		 * This is the method used to get the accountMgrEJB instance.
		 * @return IAccountMgr
		 * @throws RemoteException
		 * */
		private IAccountMgr getAccountMgr() throws RemoteException {
			IAccountMgrHome home = null;
			try {
				// The home is looked up and a new bean created on every call; a CreateException
				// becomes a DMRuntimeException.
				home = (IAccountMgrHome) new EJBHomeCache().getHome(
						"dm.bean.accounts.IAccountMgrHome", "IAccountMgr",
								DMServers.SERVERIP, DMServers.PORTNO,
								DMServers.SERVERNAME);

				return home.create();
			} catch (CreateException e) {
				throw new DMRuntimeException(new ExCode("no.main.ctrl"));
			}
		}
		
		/**
		 * This EJB method is used to get the List of WiresForAc pojo objects for 
		 * the range of records specified in the range Constraints from the WiresForAc Table.
		 * @param wireInfo
		 * @return WireInfo
		 * @throws RemoteException
		 * */
		public WireInfo getWiresForAcInfo(WireInfo wireInfo)
				throws RemoteException {
			
			WiresForAc[] wiresForAcForm = null;
			
			String bankCode = wireInfo.getBankCode();
			String branchCode = wireInfo.getBranchCode();
			String templateId = wireInfo.getTemplateID();
			String wireCode = wireInfo.getWireCode();
			int totalAcCountRows = 0;

			// The total is the full count for the wire, while the list holds only the requested
			// row range.
			totalAcCountRows = countWiresForAc(bankCode, branchCode,
					templateId, wireCode);
			wiresForAcForm = fetchWiresForAc(wireInfo, wireCode);
            RangeConstraints rConstraints = new RangeConstraints();
            rConstraints.setColumnName(new WiresForAc().getDbColumnFor("SchemeWiseGrouping"));
            rConstraints.setRConsTableName("WIRESFORAC");
            wireInfo.setRangeConstraints(getMainMgr().fetchRangeConstraints(rConstraints));
            wireInfo.setWiresForAc(wiresForAcForm);
			wireInfo.setTotalRecs(totalAcCountRows);
			return wireInfo;
		}
		
		/**
		 * This is the private EJB method used to get the the total number of records
		 * present in the WIRESFORAC table for the bankCode,branchCode,
		 * templateId and wireCode.
		 * @param bankCode
		 * @param branchCode
		 * @param templateId
		 * @param wireCode
		 * @return int
		 * @throws RemoteException
		 * */
		private int countWiresForAc(String bankCode, String branchCode,
				String templateId, String wireCode) throws RemoteException {
			int totalCount = 0;
			QueryByExample qbe = new QueryByExample();
			WiresForAc wiresForAc;
			if(wiresForAcClass == null)
			{
				wiresForAcClass = loadClass("dm.persist.wires.WiresForAc");
			}
			wiresForAc = (WiresForAc)qbe.makeExamplePO(wiresForAcClass);
			wiresForAc.setBank(bankCode);
			wiresForAc.setBranch(branchCode);
			wiresForAc.setTemplateId(templateId);
			wiresForAc.setWireCode(wireCode);
			try {
				totalCount = getDataMgr().getCountRows(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode(
						"error.fetch.count.rows"), e);
			}
			return totalCount;
		}
		
		
		/**
		 * This is the private EJB method used to fetch the details of the wiresForAc
		 * table based on the range constraints entered by user.
		 * @param wireInfo
		 * @param wireCode
		 * @return WiresForAc[]
		 * @throws RemoteException
		 * */
		private WiresForAc[] fetchWiresForAc(WireInfo wireInfo, String wireCode)
				throws RemoteException {
			int startRow = wireInfo.getStartRow();
			int endRow = wireInfo.getEndRow();
			String bankCode = wireInfo.getBankCode();
			String branchCode = wireInfo.getBranchCode();
			String templateId = wireInfo.getTemplateID();
			Object[] params = new Object[] { bankCode, branchCode, templateId,
					wireCode };
			try {
				// This uses the same joins and ordering as fetchWiresForGL, with ACCOUNTMASTER in
				// place of GENERALLEDGER.
				RowSet rs = getDataMgr().getRowsInRange(
						"SELECT  A.ACMODULE MODULE, D.DESCRIPTION ACMODULEDESC, "
								+ "A.ACSCHEME SCHEME, E.NAME ACSCHEMEDESC, A.ACCOUNTNO ACCTNO,  "
								+ "C.NAMELONG ACCTNODESC, A.ACCOUNTISN ACCTISN, "
								+ "A.SCHEMEWISEGRPING, A.ADJUSTWIRES, A.TOTALBAL, A.PREVTOTALBAL "
								+ "FROM WIRESFORAC A, WIRESMASTER B,  ACCOUNTMASTER C, MODULETYPES D, SCHEMEDEFINITIONS E "
								+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.TEMPLATEID = ? "
								+ "AND A.WIRECODE = ?"
								+ "AND A.WIRECODE = B.WIRECODE "
								+ "AND A.BANK = B.BANK  "
								+ "AND A.BRANCH = B.BRANCH  "
								+ "AND A.TEMPLATEID = B.TEMPLATEID "
								+ "AND A.BANK = C.BANK  "
								+ "AND A.BRANCH = C.BRANCH  "
								+ "AND A.ACCOUNTISN = C.ACCOUNTISN "
								+ "AND A.ACMODULE = C.MODULE  "
								+ "AND A.ACSCHEME = C.SCHEME "
								+ "AND A.ACCOUNTNO = C.ACCOUNTNO "
								+ "AND A.BANK = D.BANK  "
								+ "AND A.ACMODULE = D.MODULE "
								+ "AND A.BANK = E.BANK  "
								+ "AND A.BRANCH = E.BRANCH AND  "
								+ "A.ACMODULE = E.MODULE  "
								+ "AND A.ACSCHEME = E.SCHEME  "
								+ "ORDER BY A.ACMODULE, A.ACSCHEME, A.ACCOUNTNO",
						params, startRow, endRow);
				return toWiresForAcs(rs);
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIRESFORAC" };
				throw new DMEjbException(new ExCode("error.fetch.table",
						args), e);
			}
		}		

		/**
		 * This EJB method is used to convert the resultset to wiresforAc Object.
		 * @param rs 
		 * @return WiresForAc[]
		 * @throws SQLException
		 * */
		private WiresForAc[] toWiresForAcs(RowSet rs) throws SQLException {
			WiresForAc[] acs = null;
			if (rs == null)
				return null;
			if (!rs.first())
				return acs;
			rs.last();
			acs = new WiresForAc[rs.getRow()];
			int i = 0;
			rs.beforeFirst();
			while (rs.next()) 
			{
				acs[i] = new WiresForAc(rs);
				acs[i].setAcmodule(rs.getString("MODULE"));
				acs[i].setModuleDesc(rs.getString("ACMODULEDESC"));
				acs[i].setAcscheme(rs.getString("SCHEME"));
				acs[i].setSchemeDesc(rs.getString("ACSCHEMEDESC"));
				acs[i].setAcctNo(rs.getString("ACCTNO"));
				acs[i].setAcctDesc(rs.getString("ACCTNODESC"));
				acs[i].setAcctIsn(rs.getLong("ACCTISN"));
				i++;
			}
			rs.close();
			return acs;
		}
		

		/**
		 * This EJB method is used to check that the template and the wire code
		 * of the wiresForAc are valid and returns their descriptions.
		 * @param wiresForAc
		 * @throws RemoteException
		 * */
		public WireInfo validateAcWireDetails(WiresForAc wiresForAc) throws RemoteException
		{
			String	bankCode=wiresForAc.getBank();
			String	branchCode=wiresForAc.getBranch();
			String	templateId=(wiresForAc.getTemplateId()).trim().toUpperCase();
			String	wireCode=wiresForAc.getWireCode();
			
			WireInfo wireInfo = new WireInfo();
			
			wireInfo.setBankCode(bankCode);
			wireInfo.setBranchCode(branchCode);
			wireInfo.setTemplateID(templateId);
			wireInfo.setWireCode(wireCode);

			Template template = getTemplate(bankCode, branchCode, templateId);
			if (template == null) {
				Object[] args = new Object[] { templateId };
				throw new DMEjbException(
						new ExCode("invalid.template.id", args));
			}
			wireInfo.setTemplateIdDesc(template.getDesc());
			wireInfo.setWireCodeDesc(getValidWire(bankCode,branchCode,templateId,wireCode).getDesc());
			return wireInfo;
		}
		
		/**
	     * This method is used to add new record into the WiresForAc
	     * @param wiresForAc 
	     * @param auditTrail
	     * @throws RemoteException   
	     * */
		public WiresForAc addWiresForAc(WiresForAc wiresForAc, AuditTrail auditTrail)
				throws RemoteException {
			String bankCode = wiresForAc.getBank();
			String branchCode = wiresForAc.getBranch();
			String moduleCode = wiresForAc.getAcmodule();
			String schemeCode = wiresForAc.getAcscheme();
			String accountNo = wiresForAc.getAcctNo();
			AccountKey accKey = new AccountKey(bankCode, branchCode, moduleCode,
					schemeCode, accountNo);

			// The entered account number is padded by the account manager before lookup. The
			// duplicate message reports the padded number, while the "not found" message reports
			// the number as entered.
			accKey.setAcctNo(getAccountMgr().padAccountNo(accKey));
			CustomerAccount custacct = getAccountMgr().fetchCustomerAccount(
					accKey);
			if (custacct == null) {
				Object[] args = new Object[] { accountNo };
				throw new DMEjbException(new ExCode(
						"record.not.found.for.acct.no", args));
			}
			// validateAccount runs only after the account has been found.
			getMainMgr().validateAccount(accKey, "");
			// The stored account number, ISN and description come from the customer account.
			wiresForAc.setAcctNo(custacct.getAcctNo());
			wiresForAc.setAcctIsn(custacct.getAcctIsn());
			wiresForAc.setAcctDesc(custacct.getNameLong());

			int rowCount;
			// Check whether record exists or not for
			// (bankCode,branchCode,templateId,wireCode,module,scheme,isn)
			rowCount = countMatchingWiresForAc(wiresForAc);
			if (rowCount > 0) {
				Object[] args = new Object[] { wiresForAc.getWireCode(),
						moduleCode, schemeCode, accKey.getAcctNo() };
				throw new DMEjbException(new ExCode(
						"wireforac.already.exists", args));
			}

			// Only inserted here when Schemewisegrouping is "NA".

			if (wiresForAc.getSchemeWiseGrouping().trim().equalsIgnoreCase("NA")) {
				// Other groupings are inserted by saveAcWireScanDetails with flag 1.
				insertWiresForAc(wiresForAc); // insert a record into WiresforAc table..
				getMainMgr().insertColumnWiseAuditTrailsForCreate(wiresForAc,
						auditTrail);
			}

			return wiresForAc;
		}
		
		/**
		 * This is the private EJB method used to get thetotal number of records present in the WIRESFORAC 
		 * table for the given bankCode,branchCode,templateId,wireCode,moduleCode,schemeCode and
		 * accountISN.  
		 * @param wiresForAc
		 * @return int
		 * @throws RemoteException
		 * */
		private int countMatchingWiresForAc(WiresForAc wiresForAc) throws RemoteException 
		{
			int totalWiresForAc = 0;
			QueryByExample qbe = new QueryByExample();
			WiresForAc kys;
			if(wiresForAcClass == null)
			{
				wiresForAcClass = loadClass("dm.persist.wires.WiresForAc");
			}
			kys  = (WiresForAc)qbe.makeExamplePO(wiresForAcClass);
			kys.setBank(wiresForAc.getBank());
			kys.setBranch(wiresForAc.getBranch());
			kys.setTemplateId(wiresForAc.getTemplateId());
			kys.setWireCode(wiresForAc.getWireCode());
			kys.setAcmodule(wiresForAc.getAcmodule());
			kys.setAcscheme(wiresForAc.getAcscheme());
			kys.setAcctNo(wiresForAc.getAcctNo());
			kys.setAcctIsn(wiresForAc.getAcctIsn());			
			
			try {
				totalWiresForAc = getDataMgr().getCountRows(qbe);
			} catch (SQLException se) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"),se);
			}
			return totalWiresForAc;
		}
		
		/**
		 * This is the private EJB method used to store the details into the WiresForAC object
		 * into the WIRESFORAC table.
		 * @param wiresForAc
		 * @return int
		 * @throws RemoteException
		 * */
		private int insertWiresForAc(WiresForAc wiresForAc)	throws RemoteException 
		{
			int rowsAffected = 0;
			wiresForAc.forceUpdate("isAdjustWires");
			try {
				rowsAffected = getDataMgr().insertPO(wiresForAc);
			} catch (SQLException e) {
				Object[] args = new Object[]{"WIRESFORAC"};
				throw new DMEjbException(new ExCode("error.ins.table",args), e);
			}
			return rowsAffected;
		}	
		
		/**
		* This is the private method used to update the details of the linked account.
		* @param newWiresForAc
		* @param oldWiresForAc
		* @return int
		* @throws RemoteException
		**/
		private int updateWiresForAc(WiresForAc newWiresForAc,WiresForAc oldWiresForAc)
			throws RemoteException 
		{
			int rowsAffected = 0;
			QueryByExample qbe = new QueryByExample();
			WiresForAc kys;
			if(wiresForAcClass == null)
			{
				wiresForAcClass = loadClass("dm.persist.wires.WiresForAc");
			}
			kys  = (WiresForAc)qbe.makeExamplePO(wiresForAcClass);
			kys.setBank(newWiresForAc.getBank());
			kys.setBranch(newWiresForAc.getBranch());
			kys.setTemplateId(newWiresForAc.getTemplateId());
			kys.setWireCode(newWiresForAc.getWireCode());
			kys.setAcmodule(oldWiresForAc.getAcmodule());
			kys.setAcscheme(oldWiresForAc.getAcscheme());
			kys.setAcctNo(oldWiresForAc.getAcctNo());
			kys.setAcctIsn(oldWiresForAc.getAcctIsn());
			newWiresForAc.forceUpdate("isAdjustWires");
			try {
				rowsAffected = getDataMgr().updatePO(newWiresForAc,qbe);
			} catch (SQLException e) {
				Object[] args = new Object[]{"WIRESFORAC"};
				throw new DMEjbException(new ExCode("error.upd.table",args), e);
			}
			return rowsAffected;
		}	
				
		/**
		 * This is the public method used to delete the details related to WiresForAc.
		 * @param wiresForAc
		 * @param auditTrail
		 * @return int
		 * @throws RemoteException
		**/
		public int deleteWiresForAc(WiresForAc wiresForAc,AuditTrail auditTrail) throws RemoteException 
		{
			int rowsAffected = removeWiresForAc(wiresForAc);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(wiresForAc, auditTrail);
			return rowsAffected;
		}	
		
		/**
		 * This is the private EJB method used to delete the details related to WiresForAc.
		 * @param wiresForAc
		 * @return int
		 * @throws RemoteException
		**/
		private int removeWiresForAc(WiresForAc wiresForAc) 
			throws RemoteException {
		    int rowsAffected = 0;
		    QueryByExample qbe = new QueryByExample();
		    WiresForAc kys;
		    if(wiresForAcClass == null)
		    {
		    	wiresForAcClass = loadClass("dm.persist.wires.WiresForAc");
		    }
		    kys = (WiresForAc)qbe.makeExamplePO(wiresForAcClass);
		    kys.setBank(wiresForAc.getBank());
		    kys.setBranch(wiresForAc.getBranch());
		    kys.setTemplateId(wiresForAc.getTemplateId());
		    kys.setWireCode(wiresForAc.getWireCode());
		    kys.setAcmodule(wiresForAc.getAcmodule());
		    kys.setAcscheme(wiresForAc.getAcscheme());
		    kys.setAcctNo(wiresForAc.getAcctNo());
		    kys.setAcctIsn(wiresForAc.getAcctIsn());
		    try {
		      rowsAffected = getDataMgr().deletePO(qbe);
		    } catch (SQLException se) {
		      Object[] args = new Object[]{"WIRESFORAC"};
		      throw new DMEjbException(new ExCode("error.del.table",args), se);
		    }
		    return rowsAffected;
		}
		
		/**
		* This EJB method is used to the modify details of the AC into the WIRESFORAC table based
		* on the new and old details of the linked AC description for particular wires removed by user.
		* @param newWiresForAc
		* @param oldWiresForAc
		* @param auditTrail
		* @return WiresForAc
		* @throws RemoteException
		**/
		public WiresForAc modifyWiresForAc(WiresForAc newWiresForAc,WiresForAc oldWiresForAc,
				AuditTrail auditTrail) throws RemoteException 
		{
			String bankCode = newWiresForAc.getBank();
			String branchCode = newWiresForAc.getBranch();
			String moduleCode = newWiresForAc.getAcmodule();
			String schemeCode = newWiresForAc.getAcscheme();
			String accountNo = newWiresForAc.getAcctNo();
			AccountKey accKey = new AccountKey(bankCode, branchCode, moduleCode, schemeCode, accountNo);
			
			accKey.setAcctNo(getAccountMgr().padAccountNo(accKey));
			CustomerAccount custacct = getAccountMgr().fetchCustomerAccount(
					accKey);
			if (custacct == null) {
				Object[] args = new Object[] { accountNo };
				throw new DMEjbException(new ExCode(
						"record.not.found.for.acct.no", args));
			}
			getMainMgr().validateAccount(accKey, "");
			newWiresForAc.setAcctNo(custacct.getAcctNo());
			newWiresForAc.setAcctIsn(custacct.getAcctIsn());
			newWiresForAc.setAcctDesc(custacct.getNameLong());			
			
			int	rowCount;
			//Check whether record exists or not for (bankCode,branchCode,templateId,wireCode,module,scheme,isn)
			rowCount=countMatchingWiresForAc(newWiresForAc);
			if(rowCount>0)
			{  	
		       // A match with the same account ISN is the row being edited, so the error is raised
		       // only when the ISN changes.
		       if(newWiresForAc.getAcctIsn()!=oldWiresForAc.getAcctIsn())
		       { 
				   Object[] args={newWiresForAc.getWireCode(),moduleCode,schemeCode,accountNo};
		           throw new DMEjbException(new ExCode("wireforgl.already.exists",args));
		       }
			}

			String newSchemeWiseGrouping=newWiresForAc.getSchemeWiseGrouping().trim();
			
			// Only updated here when Schemewisegrouping is "NA".
			if(newSchemeWiseGrouping.equalsIgnoreCase("NA"))
			{
				updateWiresForAc(newWiresForAc,oldWiresForAc); //Update the record in the table...
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(newWiresForAc, oldWiresForAc, auditTrail);
			}
			
			// As in modifyWiresForGL, scan rows are dropped only when the old grouping was not
			// "NA" and the grouping changed.
			if (!oldWiresForAc.getSchemeWiseGrouping().trim().equalsIgnoreCase("NA") 
					                         && !oldWiresForAc.getSchemeWiseGrouping().trim().equalsIgnoreCase(newSchemeWiseGrouping))
			{
				// Remove the records from wiresscan	
				  
				WiresScan wiresScan = new WiresScan();
				wiresScan.setBank(oldWiresForAc.getBank());
				wiresScan.setBranch(oldWiresForAc.getBranch());
				wiresScan.setTemplateId(oldWiresForAc.getTemplateId());
				wiresScan.setWireCode(oldWiresForAc.getWireCode());
				// The account ISN goes into the scan row's GL ISN field, the same field that GL
				// links use.
				wiresScan.setGlAcctIsn(oldWiresForAc.getAcctIsn());
				deleteWiresScan(wiresScan);
			}
			
			return newWiresForAc;
		}	

		/**
		* This EJB method is used to save the detailsof the pop up based on various condtions
		* save, update and delete related details of the WIRESSCANNING table.
		* @param wireInfo
		* @param flag
		* @throws RemoteException
		**/
		
		public void saveAcWireScanDetails(WireInfo wireInfo,int flag) throws RemoteException
		{
		
			WiresScan[] wiresScan = wireInfo.getWiresScan();
			WiresForAc wiresForAc = wireInfo.getWireForAc();
			
			WiresScan wiresScanToBeDeleted = new WiresScan();
			wiresScanToBeDeleted.setBank(wiresForAc.getBank());
			wiresScanToBeDeleted.setBranch(wiresForAc.getBranch());
			wiresScanToBeDeleted.setTemplateId(wiresForAc.getTemplateId());
			wiresScanToBeDeleted.setWireCode(wiresForAc.getWireCode());
			wiresScanToBeDeleted.setGlAcctIsn(wiresForAc.getAcctIsn());
			//Delete the existing records from the WIRESSSCANNING
			deleteWiresScan(wiresScanToBeDeleted);
			
			if(flag == 1 || flag == 2)//Add or Modify Mode
			{
				if (wiresScan != null && wiresScan.length > 0)
				{
					insertWiresScans(wiresScan);
				}
				
			}
			if(flag == 1)//Mode Add
			{
				insertWiresForAc(wiresForAc);
			}
			else if(flag == 2)//Mode Modify
			{
				// In modify mode getWiresForAc() must hold the new row at index 0 and the old row
				// at index 1.
				WiresForAc[] modifyWiresForAcElements = wireInfo.getWiresForAc();
				WiresForAc newWiresForAc = modifyWiresForAcElements[0];
				WiresForAc oldWiresForAc = modifyWiresForAcElements[1];
				updateWiresForAc(newWiresForAc,oldWiresForAc);
			}
			else//Mode Delete
			{
				removeWiresForAc(wiresForAc);
			}
		}

		/**
		 * This EJB method is used to validate the the WireCodes for Asset Type,Liability Type
		 * of the main template and collect the link warnings.
		 * @param mainTemplate
		 * @throws RemoteException
		 * */
		private WireInfo validateWireMainTemplateWarnings(WireMainTemplate mainTemplate) throws RemoteException {

			WireInfo wireInfo = new WireInfo();
			// The liability code is checked as type "L" first, then the asset code as "A".
			// Warnings are collected afterwards and do not stop the caller.
			checkWireCodeValid(mainTemplate,mainTemplate.getWireCodeLiable(),"L");
			checkWireCodeValid(mainTemplate,mainTemplate.getWireCodeAsset(),"A");
			WarningInfo warnInfo = buildWireMainTemplateWarnings(mainTemplate);
			wireInfo.setWarnInfo(warnInfo);
			return wireInfo;
		}    
		
		/**
		 * This is the private EJB method used to build list of warnings to display to the user in wiremaintemplateform.
		 * @param mainTemplate
		 * @return warningInfo
		 * @throws RemoteException
		 * */
		private WarningInfo buildWireMainTemplateWarnings(WireMainTemplate mainTemplate) 
			throws RemoteException {
			WarningInfo warnInfo = new WarningInfo();
			RowSet rs = null;
			Object[] params = new Object[] { mainTemplate.getBank(),
					mainTemplate.getBranch(), mainTemplate.getTemplateId(),
					mainTemplate.getWireCodeLiable(),
					mainTemplate.getWireCodeAsset()
			};
			try {
				rs = getDataMgr()
						.getRowSet(
								"SELECT * FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND (WIRECODELIAB = ? OR WIRECODEASST = ?) ",
								params);
				// Only the first matching row is examined; when it matches both codes, the same
				// warning is added twice.
				if (rs.next()) {
					String wireCodeAlreadyExists = TextUtil
							.getLocalizedLabel("wire.code.already.linked.by.another.wire.code");
					if (rs.getString("WIRECODELIAB")
							.equalsIgnoreCase(mainTemplate.getWireCodeLiable()))
						warnInfo.addWarnings(wireCodeAlreadyExists);

					if (rs.getString("WIRECODEASST")
							.equalsIgnoreCase(mainTemplate.getWireCodeAsset()))
						warnInfo.addWarnings(wireCodeAlreadyExists);
				}
				rs.close();
			}
			catch (SQLException e) {
				Object[] args = new Object[] { "WIREMAINTEMPLATE" };
				throw new DMEjbException(new ExCode("error.fetch.table",args), e);
			}
			return warnInfo;
		}
		
		/**
		 * This is the private EJB method used to check the wirecode details present in the table
		 * for the given bankDetails and wireCode details and also used for testing the wireCode type.
		 * @param mainTemplate
		 * @param wireCode
		 * @param wireType
		 * @throws RemoteException
		 * */
		private void checkWireCodeValid(WireMainTemplate mainTemplate,String wireCode,String wireType)
				throws RemoteException {
			Wires foundWire = null;
			QueryByExample qbe = new QueryByExample();
			if (wiresClass == null) {
				wiresClass = loadClass("dm.persist.wires.Wires");
			}
			Wires wires = (Wires)qbe.makeExamplePO(wiresClass);
			wires.setBank(mainTemplate.getBank());
			wires.setBranch(mainTemplate.getBranch());
			wires.setWireCode(wireCode);
			wires.setTemplateId(mainTemplate.getTemplateId());
			// The GL type is part of the match, so an existing code of the other type is reported
			// as "invalid.wirecode".
			wires.setGlType(wireType);	
			try {
				foundWire = (Wires) getDataMgr().getPO(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.table"),
						e);
			}
			if (foundWire == null) {
				Object[] args = new Object[] { wireCode };
				throw new DMEjbException(new ExCode("invalid.wirecode",
						args));
			}

		}  

		/**
		 * This EJB method fetches the main template line for the given bank, branch,
		 * template id and line number after checking that the template exists.
		 * @param wiresMainTemplate
		 * @param mode
		 * @return WireMainTemplate
		 * @throws RemoteException
		 * */
		public WireMainTemplate fetchWireMainTemplates(WireMainTemplate wiresMainTemplate, int mode) throws RemoteException {
			checkTemplateExists(wiresMainTemplate);
			WireMainTemplate mainTemp = new WireMainTemplate();
			QueryByExample qbe = new QueryByExample();
			if (wireMainTemplateClass == null) {
				wireMainTemplateClass = loadClass("dm.persist.wires.WireMainTemplate");
			}
			mainTemp = (WireMainTemplate)qbe.makeExamplePO(wireMainTemplateClass);
			mainTemp.setBank(wiresMainTemplate.getBank());
			mainTemp.setBranch(wiresMainTemplate.getBranch());
			mainTemp.setTemplateId(wiresMainTemplate.getTemplateId());
			mainTemp.setLineNumber(wiresMainTemplate.getLineNumber());
			// Only these six columns are read.
			qbe.setSelectFields(new String[] { mainTemp.getDbColumnFor("WireCodeLiable"),
					mainTemp.getDbColumnFor("DescLiable"), mainTemp.getDbColumnFor("WireCodeAsset"),
					mainTemp.getDbColumnFor("DescAsset"), mainTemp.getDbColumnFor("InnerOuter"),
					mainTemp.getDbColumnFor("InnouterAsset") });
			WireMainTemplate fetchedMainTemplate;
			try {
				fetchedMainTemplate = (WireMainTemplate) getDataMgr().getPO(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.table"), e);
			}
			// Mode 1 expects no row yet and throws if one exists; any other mode expects a row.
			return checkFetchedMainTemplate(fetchedMainTemplate, mode);
		}

		/**
		 * This is the private method used to check that the template of the main template exists.
		 * @param wiresMainTemplate
		 * @throws RemoteException
		 * */
		private void checkTemplateExists(WireMainTemplate wiresMainTemplate) throws RemoteException {
			Template templateObj = new Template();
			QueryByExample qbe = new QueryByExample();
			if (templateClass == null) {
				templateClass = loadClass("dm.persist.wires.Template");
			}
			templateObj = (Template)qbe.makeExamplePO(templateClass);
			templateObj.setBank(wiresMainTemplate.getBank());
			templateObj.setBranch(wiresMainTemplate.getBranch());
			templateObj.setTemplateId(wiresMainTemplate.getTemplateId());
			Template template;
			try {
				template = (Template) getDataMgr().getPO(qbe);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.table"), e);
			}
			if (template == null) {
				throw new DMEjbException(new ExCode("record.not.found.in.templatemaster"));
			}
		}

		/**
		 * This is the private method used to check the fetched main template against the mode:
		 * mode 1 expects no record, any other mode expects one.
		 * @param wiresMainTemplate
		 * @param mode
		 * @return WireMainTemplate
		 * */
		private WireMainTemplate checkFetchedMainTemplate(WireMainTemplate wiresMainTemplate, int mode) {
			if (wiresMainTemplate != null && mode == 1) {
				throw new DMEjbException(new ExCode("entered.record.already.exist"));
			}
			if (wiresMainTemplate == null && mode != 1) {
				Object[] args = new Object[] { "WIREMAINTEMPLATE" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}
			return wiresMainTemplate;
		}

		/**
		 * This EJB method validates the wire codes of the main template, collects the
		 * link warnings and updates the main template.
		 * @param newMainTemplate
		 * @param oldMainTemplate
		 * @return WireInfo
		 * @throws RemoteException
		 * */
		public WireInfo updateWireMainTemplate(WireMainTemplate newMainTemplate, WireMainTemplate oldMainTemplate) throws RemoteException {
			WireInfo wireInfo = new WireInfo();
			// Invalid codes throw before the update, while link warnings are returned and do not
			// stop it.
			wireInfo = validateWireMainTemplateWarnings(newMainTemplate);
			updateWireMainTemplateFields(newMainTemplate, oldMainTemplate);
			return wireInfo;
		}

		/**
		 * This EJB method deletes the main template and records the audit trail.
		 * @param wiresMainTemplate
		 * @param auditTrail
		 * @throws RemoteException
		 * */
		public void deleteWireMainTemplate(WireMainTemplate wiresMainTemplate, AuditTrail auditTrail) throws RemoteException {
			deleteWireMainTemplateRecord(wiresMainTemplate);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(wiresMainTemplate, auditTrail);
		}
	
		/**
		 * This EJB method is utilized to perform the functionality to check the link of the 
		 * Wires details to be linked to two Wires.
		 * @param wiresMainTemplate
		 * @throws RemoteException
		 * */
		public void insertWireMainTemplate(WireMainTemplate wiresMainTemplate)
				throws RemoteException {
					// Unlike updateWireMainTemplate, an existing link throws here and nothing is
					// inserted.
					checkWireMainTemplateLinks(wiresMainTemplate);
					try {
						getDataMgr().insertPO(wiresMainTemplate);
					} catch (SQLException e) {
						throw new DMEjbException(new ExCode("error.ins.table"),
								e);
					}
		}
		
		/**
		 * This is the private EJB method used to check the wire details are to be linked are of
		 * same type or not to two wires and also check to find if there is a relation already between them.
		 * @param mainTemplate
		 * @throws RemoteException
		 * */
		private void checkWireMainTemplateLinks(WireMainTemplate mainTemplate) throws RemoteException {
			checkWireCodeValid(mainTemplate, mainTemplate.getWireCodeLiable(), "L");
			checkWireCodeValid(mainTemplate, mainTemplate.getWireCodeAsset(), "A");
			checkWireCodesNotLinked(mainTemplate);
		}
		
		/**
		 * This is the private EJB method used to check whether the wireCodes to be linked to 
		 * be linked to form a Vertical template are already linked or not.
		 * @param mainTemplate
		 * @throws RemoteException
		 * */
		private void checkWireCodesNotLinked(WireMainTemplate mainTemplate)	throws RemoteException
		{
			Object[] params = new Object[] { mainTemplate.getBank(),
					mainTemplate.getBranch(), mainTemplate.getTemplateId(),
					mainTemplate.getWireCodeLiable(), mainTemplate.getWireCodeAsset()
					};
			RowSet rs = null;
			try {
				rs = getDataMgr()
						.getRowSet(
								"SELECT * FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND (WIRECODELIAB = ? OR WIRECODEASST = ?) ",
								params);
				// Only the first matching row is examined, and the liability code is tested before
				// the asset code.
				if (rs.next()) {
					if (rs.getString("WIRECODELIAB").equalsIgnoreCase(
							mainTemplate.getWireCodeLiable())) {
						Object[] args = new Object[] { mainTemplate.getWireCodeLiable() };
						throw new DMEjbException(new ExCode("wire.code.already.linked.by.another.wire.code",args ));
					}

					if (rs.getString("WIRECODEASST").equalsIgnoreCase(
							mainTemplate.getWireCodeAsset())) {
						Object[] args = new Object[] { mainTemplate.getWireCodeAsset() };
						throw new DMEjbException(new ExCode("wire.code.already.linked.by.another.wire.code",args ));
					}
				}

				rs.close();
			} catch (SQLException e) {
				Object[] args = new Object[] { "WIREMAINTEMPLATE" };
				throw new DMEjbException(new ExCode("error.fetch.table",
						args), e);
			}
		}
		

		/**
		 * Column types for the batch update of WIRETDCLASSIFY rows.
		 * */
		private ArrayList buildTdClassifyColumns() 
		{
			// The order matches the rows built in modifyWireTdClassify: new UOP, new period
			// greater, new period upto, bank, branch, template, wire code, old UOP, old period
			// greater, old period upto.
			ArrayList vecType = new ArrayList();
			vecType.add("String");
			vecType.add("long");
			vecType.add("long");
			vecType.add("String");
			vecType.add("String");
			vecType.add("String");
			vecType.add("String");
			vecType.add("String");
			vecType.add("long");
			vecType.add("long");
			return vecType;
		}

	public static Class loadClass(String className){
        try {
          // A missing class becomes a NoClassDefFoundError, which is an Error and is not caught by
          // the callers' RemoteException or SQLException handling.
          return Class.forName(className);
        }catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

	/**
	 * These Class objects are filled on first use by the lookup methods and are shared by all
	 * instances of the bean.
	 */
	public static Class wireMainTemplateClass = null;
    public static Class templateClass = null;
    public static Class wiresClass = null;
    public static Class wiresForAdjustmentClass = null;
    public static Class wiresForGlClass = null;
    public static Class wiresScanClass = null;
    public static Class wiresTdClassifyClass = null;
    public static Class wiresForAcClass = null;
}
