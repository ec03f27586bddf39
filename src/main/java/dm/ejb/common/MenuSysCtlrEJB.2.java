package dm.ejb.common;

import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class MenuSysCtlrEJB implements SessionBean
{	
	public Hashtable selectParentEntry(String bankcode) throws Exception {
		Hashtable toreturn = new Hashtable();
		String str = "select SrlNo,userdescription from menuInventory where bank='" + bankcode + "' and MenuEntry!='N' AND menuentry!='n'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			while(rs.next()) toreturn.put(new Integer(rs.getInt(1)),rs.getString(2));	
		} finally {
			rs = null;			
			dc = null;
		}
		return toreturn;
	}
	
	public Hashtable selectChildEntry(String bankcode) throws Exception {
		Hashtable toreturn = new Hashtable();
		String str = "select SrlNo,userdescription from menuInventory where bank='" + bankcode +"' and MenuEntry='N' AND menuentry='n'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			while(rs.next()) toreturn.put(new Integer(rs.getInt(1)),rs.getString(2));	
		} finally {
			rs = null;
			dc = null; 
		}
		return toreturn;
	}
	public int gettingchildentry (String bankcode,String menudescription) throws Exception {
		return gettingchildentry(bankcode,menudescription,true);
	}
	public int gettingchildentry (String bankcode,String menudescription,boolean isVendorDescription) throws Exception {
		String fieldname = "vendordescription";
		if (!isVendorDescription) fieldname = "userdescription";
		String str = "select srlno from menuinventory where bank='" + bankcode + "' and upper("+fieldname+")=upper('" + menudescription + "')";
		int valuefromdb=0;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			while(rs.next()) { 
				valuefromdb=rs.getInt(1);
			}
		} finally {
			rs = null;
			dc = null;
		}
		return valuefromdb;
	}
	public long checkforexistance(String chk,String bankcode) throws Exception {
		long menuserialno=0;
		String str = "select Max(srlno) from menuinventory where bank='"+bankcode+"'";	
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null,rs2=null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			rs.first();
			menuserialno= rs.getInt(1) + 1L;
			
			str= "select userdescription from menuinventory where upper(userdescription)=upper('"+chk+"') and bank='"+bankcode+"'";
			rs2 = (RowSet)dc.getRowSet(str);
			boolean existing = rs2.next();
			if (existing) throw new EJBException("description"+chk+"given is already present");
			else {
				str= "select vendordescription from menuinventory where vendordescription='"+chk+"'  and bank='"+bankcode+"'";
				rs2 = (RowSet)dc.getRowSet(str);
				existing = rs2.next();
				if (existing) throw new EJBException("description"+chk+"" +
					"  given is already present as vendor entry's description");
				else 
				{
					try {
						addininventory(bankcode,menuserialno,chk);
					} catch (Exception ue) {
						throw new EJBException("Insertion into Menu Inventory Failed");
					}
				}
			}
			return(menuserialno);		
		} finally {
			rs = null;
			rs2 = null;
			dc = null;
		}
	}
	public int getMenuEntry(String bankcode) throws Exception {
		int menuserialno=0;
		String str = "select Max(srlno) from menuinventory where bank='"+bankcode+"'";	
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			while(rs.next()) {menuserialno=rs.getInt(1);menuserialno++;}
		} finally {
			rs = null;
			dc = null;
		}
		return(menuserialno);
	}
	public void addininventory(String bankcode,long menuserialno,String chk) throws Exception {
		String str=new StringBuffer().append("insert into menuinventory (bank,srlno,vendorentry,vendordescription,userdescription").append(",menuentry) values('").toString();
		str += bankcode + "'," + menuserialno+ ",'N','" + chk +"','" + chk +"'" + ",'Y')";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			if(dc.addNewRecord(str)==0) throw new EJBException("Insertion into Menu Inventory Failed");
		} finally {
			dc = null;
		}
	}
	public RowSet showEntries(String menucode) throws Exception
	{
		String str = "select * from menustructure where menucode='"+menucode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);	
			return rs;
		} finally {
			rs = null;
			dc = null;
		}
	}
	public int deleteMenu (int serialno,String bankcode) throws Exception 
	{
		String str = "select * from menuinventory where SrlNo=" +serialno+" AND vendorEntry='Y' and bank='"+bankcode+"'";	
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);	
			boolean isVendor = rs.next();
			if(isVendor) throw new EJBException("Can Not Delete Because It Is A Vendor Entry");
			str = "select * from menustructure where parententry="+serialno;
			rs = (RowSet)dc.getRowSet(str);
			boolean isParent = rs.next();
			if(isParent) throw new EJBException("Can Not Delete As Entry Is Bound As A Parent Entry");
			str = "select * from menustructure where childentry="+serialno;
			rs = (RowSet)dc.getRowSet(str);
			boolean isChild = rs.next();
			if(isChild) throw new EJBException("cannot delete as entry is bound as a child entry");
			str = "delete  from menuinventory where srlno=";
			if(dc.deleteRecord(new StringBuffer().append(str).append(serialno).toString())==0) throw new EJBException("Record not found for Serial No" + serialno) ;
			return 1;
		} finally {
			rs = null;
			dc = null;
		}
	}
	public RowSet getUser(String usercode) throws Exception 
	{
		String str = "select * from userMaster where userCode='" + usercode +"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			boolean isVendor = rs.next();
			if(!isVendor) throw new EJBException("No Records for user code with name"+usercode);
		} finally {
			dc = null;
		}
		return rs;
	}
	public void addinmenustructure(String bankcode,String menucode,int parkey,int chakey,long menudisplayorder,String menuname) throws Exception
	{
		String str= "select menuentry from menuinventory where bank='"+bankcode+"' and srlno="+chakey;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs2 = null;
		try {
			rs2 = (RowSet)dc.getRowSet(str);	
			rs2.first();	
			str = rs2.getString(1);		
			str=new StringBuffer().append("insert into menustructure values('").append(menucode).append("',").append(parkey).append(",").append(menudisplayorder).append(",").append(chakey).append(",'").append(str).append("')").toString();
			int stat = dc.addNewRecord(str);
			if (stat==0) throw new EJBException("Insert in to MenuStructure failed");
		} finally {
			rs2 = null;
			dc = null;
		}
	}
	public void insertMaster(String menucode,String menuname) throws Exception {
		String str="insert into menumaster values('" + menucode + "','" + menuname + "')";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			int stat = dc.addNewRecord(str);	
			if (stat==0) throw new EJBException("Menu Master Insertion Failed");
		} finally {
			dc = null;
		}
	}
	public boolean checkDetails(String menucode) throws Exception {
		String str="select childentry from menuStructure where menucode='"+menucode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		RowSet rs2 = null;
		boolean flag=true;
		try {
			rs = (RowSet)dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No entries for menucode : "+ menucode +" found");
			else {
				str="select childentry from menuStructure where menucode='"+menucode+"' AND menuentry='Y'";
				rs = (RowSet)dc.getRowSet(str);
				rs.beforeFirst();
				// rs holds the serial numbers of child entries that are menus
				while(rs.next()) {
					int s = rs.getInt(1);
					rs2 = (RowSet)dc.getRowSet("select * from menuStructure where menucode='"+menucode+"' AND  parententry="+s);
					if( !rs2.next() ) flag=false ;
				}
			}
		} finally {
			rs = null;
			rs2 = null;
			dc = null;
		}
		return flag;
	}
	public RowSet getInventoryDetails(String bankcode) throws Exception {
		String str = "select vendordescription,userdescription from menuinventory where bank='" + bankcode +"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet) dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No Menu Found for bank= "+ bankcode);
		} finally {
			dc = null;	
		}
		return rs;
	}
	public void updateInventoryDetails(String vendordescription,String user,String bankcode,String vendordescoriginal) throws Exception {
		String str = "update menuinventory set userdescription='" + user + "' where vendordescription='"+vendordescription+"' and bank='"+bankcode+"' and userdescription='" + vendordescoriginal + "'" ;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			if(dc.updateRecord(str)==0) throw new EJBException("Updation of Menu Inventory failed"); 
		} finally {
			dc = null;
		}
	}
	public void modifyStruct(String originalmenucode,String newmenucode,String newmenudescription) throws Exception {
		String str = "update menumaster set menucode='" + newmenucode + "',menuname='" + newmenudescription + "' where menucode='" + originalmenucode + "'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			dc.updateRecord(str);
		} finally {
			dc = null;
		}
	}
	public void deleteStruct(String menucode) throws Exception {
		String str = "delete from menustructure where menucode='" + menucode + "'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			dc.deleteRecord(str);
		} finally {
			dc = null;
		}
	}

	public ArrayList getStruct(String menucode,String bankcode) throws Exception{
		String str = "select * from menustructure where menucode='"+menucode+"' order by parententry,displayorder";
		ArrayList v = new ArrayList();
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("MenuCode  : " + menucode + "  Does Not Exist In MenuStructure");
			rs.beforeFirst();
			while(rs.next()) {
				Hashtable h = new Hashtable();
				String strPar = "select vendordescription from menuinventory where srlno="+rs.getLong("parententry") + " and bank='" + bankcode + "' order by srlno";
				RowSet rs2 = (RowSet)dc.getRowSet("select vendordescription from menuinventory where srlno="+rs.getLong("childentry") + " and bank='" + bankcode + "' order by srlno");
				RowSet rsPar = (RowSet)dc.getRowSet(strPar);
				rs2.beforeFirst();
				if(rs2.next()) {} else throw new Exception("No Record Found In MenuInventory For Serial Number "+rs.getLong("childentry"));
				rsPar.beforeFirst();
				String paren="";
				if(rsPar.next()) {
					rsPar.first();
					paren = rsPar.getString("vendordescription");
				} else {
					paren = "TopLevelEntry";
				}
				rs2.first();
				String child = rs2.getString("vendordescription");
				h.put("MenuCode",rs.getString("menucode"));
				h.put("Parent",paren);
				h.put("Child",child);
				h.put("Order",new Long(rs.getLong("displayorder")));
				v.add(h);
			}
		} finally {
			rs = null;
			dc = null;
		}
		return v;
	}
	public void insertInventoryDetails(String vendordescription,String userdescription,String bankcode) throws Exception {
		String str = "select * from menuinventory where upper(vendordescription)=upper('" + vendordescription + "') and upper(userdescription)=upper('" +userdescription + "')";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null; RowSet rs2=null; RowSet rs3=null;
		try {
			rs=(RowSet)dc.getRowSet(str);
			rs.beforeFirst();
			if(rs.next()) throw new EJBException("UserDescription  :" + userdescription + "  and vendor description  :" + vendordescription + " pair already exists");
			else {
				rs2 = (RowSet)dc.getRowSet("select progpointer from menuinventory where upper(vendordescription)=upper('" + vendordescription + "')"+"and bank='" + bankcode+"'");
				String progpointer="";
				if(rs2!=null && rs2.first()) {
					rs2.beforeFirst();rs2.next();
					progpointer = rs2.getString(1);
				}
				rs3=(RowSet)dc.getRowSet("select Max(srlno) from menuinventory where bank='" + bankcode + "'");
				long srlnoinv = 0;
				if(rs3!=null && rs3.first()) srlnoinv = rs3.getInt(1);
				int stat = dc.addNewRecord("insert into menuinventory(bank,srlno,vendorentry,vendordescription,userdescription,menuentry,progpointer) values('" + bankcode + "',"+(srlnoinv+1)+",'N','" + vendordescription + "','" + userdescription + "','N','"+progpointer+"')");
				if(stat==0) throw new EJBException("Duplication of Menu Inventory failed");
			}
		} finally {
			rs = null;
			rs2 = null;
			rs3 = null;
			dc = null;
		}
 	}
 	public RowSet getMenuStructure(String bankcode) throws Exception { 		
 		String str="select distinct a.menucode from menumaster a,menustructure b,menuinventory c where b.menucode=a.menucode and c.bank='"+bankcode+"' and (b.parententry=c.srlno or b.childentry=c.srlno) group by a.menucode";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try {
			return (RowSet)dc.getRowSet(str);
		} finally {
			dc = null;
		}		
 	}
 	public void deleteStructure(String bankcode,String menucode) throws Exception{
 		String str="select DEFAULTMENUCODE  from groupmaster where bank='"+bankcode+"' and DEFAULTMENUCODE='"+menucode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			rs.beforeFirst();
			if(rs.next()) throw new EJBException("MenuCode  :" + menucode + " acts as a default menucode for a group/groups" );
			else 
			{
				String str2 = "delete from menustructure where menucode='"+menucode+"'";
				String str3 = "delete from menumaster where menucode='"+menucode+"'";
				int stat = dc.deleteRecord(str2);
				if (stat==0) throw new EJBException("Deletion from menustructure failed");
				stat = dc.deleteRecord(str3);
				if (stat==0) throw new EJBException("Deletion from menumaster failed");
			}
		} finally {
			rs = null;
			dc = null;
		}
	}
	public Vector getCodes(String bankcode) throws Exception {
		Vector toreturn = new Vector();
		String str = "select menucode from menumaster";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create(); 	
		RowSet rs = null;
		try {
			rs = (RowSet)dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("no menus found in menumaster");
			else {
				rs.beforeFirst();
				while(rs.next()) { 
					if(! toreturn.contains(rs.getString(1))) toreturn.addElement(rs.getString(1));
				}
			}	
		} finally {
			rs = null;
			dc = null;
		}
		return toreturn;
	}
	public RowSet getGroupCodess(String bankcode) throws Exception {
		String str = "select * from groupmaster where bank='"+bankcode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = (RowSet) dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No Group Codes Found");
		} finally {
			dc = null;
		}
		rs.beforeFirst();
		return rs;
	}
	public RowSet getMenuCodess()throws Exception{
		String str = "select * from MenuMaster";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = (RowSet) dc.getRowSet(str);
			if(!rs.next()) throw new EJBException("No Menu Codes Found");
		} finally {
			dc = null;
		}
		rs.beforeFirst();
		return rs;
	}
	public String getDescriptionCodes(String bankcode,long entrycode)throws Exception{
		String str = "select userdescription  from Menuinventory where bank='"+bankcode+"' and srlno="+entrycode;
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = (RowSet) dc.getRowSet(str);
		} finally {
			dc = null;
		}
		rs.first();
		return rs.getString("userdescription");
	}
	public RowSet getUserCodess(String bankcode)throws Exception{
		String str = "select * from UserMaster where parentbank='"+bankcode+"'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = (RowSet) dc.getRowSet(str);
			if(!rs.next()) throw new Exception("No record found");
		} finally {
			dc = null;
		}
		rs.first();
		return rs;
	}
	public RowSet getInventoryCodess(String bankcode)throws Exception{
		String str = "select * from MenuInventory where bank='"+bankcode+"' and vendorentry='N'";
		DataCtlr dc = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs=null;
		try {
			rs = (RowSet) dc.getRowSet(str);
			if(!rs.next()) throw new Exception("No record found");
		} finally {
			dc = null;
		}
		rs.first();
		return rs;
	}

}
