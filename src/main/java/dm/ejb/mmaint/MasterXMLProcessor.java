/*
 * Converts between XML text and database rows for master-maintenance screens. processXML flattens
 * an incoming document into a map and adds the root element's name and its TYPE and DBA
 * attributes. generateXML turns the first row of a RowSet, or only its column list, into a
 * one-level document whose root carries TYPE and DBA. generateMasterAccessXML and
 * generateSuperAccessXML parse XML text, walk the grandchildren of its root and tag the empty ones
 * with a MODIFY attribute, then write the document back out as text.
 */
package dm.ejb.mmaint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class MasterXMLProcessor extends XMLProcessor
{
        
  /**
   * Returns the map from getChildElements for the same text with three more entries: TABLE is the
   * root's name, and TYPE and DBA are its attributes, null when absent. These puts run last, so
   * they replace any same-named entries from getChildElements.
   */
  public HashMap processXML(String XML) throws Exception
  {
    HashMap transTagsMap = new HashMap();
    String metaTag = null;
    try
    {
      Element currRootElem = getRootElement(XML);      
      transTagsMap = getChildElements(XML);
      transTagsMap.put("TABLE",currRootElem.getName());
      transTagsMap.put("TYPE",currRootElem.getAttributeValue("TYPE"));
      transTagsMap.put("DBA",currRootElem.getAttributeValue("DBA"));
    }
	catch (Exception e)
	{
	  e.printStackTrace();
	  throw e;
	}
	finally
	{
	  metaTag = null;
	}
	return transTagsMap;
  }

/**
 * With invYN false only the first row is read; each column becomes a child named after it, holding
 * the trimmed value, or empty text when the value is null. With invYN true no row is read and each
 * column gets an empty element, giving a blank template. The root's TYPE is UPDATE or INSERT
 * respectively.
 */
public String generateXML(RowSet currRset,String metaData,boolean invYN,String dbaOrNudba) throws Exception
  {
    ResultSetMetaData m1 = null;
    int i = 0,values = 0;
    String columnType=null,col_Val="";
    java.sql.Date tempDate = null;
    java.util.Date tempDate1 = null;
    SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy");
    String newElement="",curr_Val = "";
    Element currElement = new Element(metaData);
    Document docu = new Document(currElement);
        
    try
    {
      if (!invYN)
      {
        currElement.setAttribute("TYPE","UPDATE");
        currElement.setAttribute("DBA",dbaOrNudba);
        currRset.first();
        m1 = currRset.getMetaData();

        for (i=1;i<=m1.getColumnCount();i++)
        {
          // DATE columns are written day/month/year with a two-digit day and month, e.g. day 7 of
          // month 3 gives 07/03 then the year; a null date falls back to getString, which the null
          // check below turns into empty text.
          if((m1.getColumnTypeName(i)).equalsIgnoreCase("DATE"))
          {
            tempDate = currRset.getDate(i);
            if(tempDate!=null)
              col_Val = s.format(tempDate);
            else
              col_Val = currRset.getString(i);
          }
          else
          {
            col_Val = currRset.getString(i);
          }
          
          currElement.addContent(new Element(m1.getColumnName(i)).addContent(col_Val == null ? "" : col_Val.trim()));
        }
      }
      else
      {
        currElement.setAttribute("TYPE","INSERT");
        currElement.setAttribute("DBA",dbaOrNudba);
        m1 = currRset.getMetaData();

        for (i=1;i<=m1.getColumnCount();i++)
        {
          currElement.addContent(new Element(m1.getColumnName(i)).addContent(""));
        }
      }
      newElement = getStringXML(docu);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      m1 = null;
      columnType = null;
      tempDate = null;
      tempDate1 = null;
      s = null;     
    }
    return newElement;
  }

/**
 * Each grandchild with empty trimmed text is looked up in the rowset by COLUMNNAME, ignoring case,
 * and gets MODIFY=Y on a match or N otherwise. Because the walk of a record ends at the first
 * grandchild with text, later empty columns of that record get no MODIFY attribute.
 */
public String generateMasterAccessXML(String oriXML,RowSet curRowSet) throws Exception
{
  List child,gchild,rows;
  Element childElem,gchildElem;
  boolean flag = false;
  int j=0,k=0,outer=0,inner=0,k1=0;
  boolean isRead=false;
  boolean isWrite=false;
  String tempname="";
  String masterAccessData = "";
  try
  {
    
	// Rewinding first makes the scans start at the first row even if the caller has already read
	// from the rowset.
	curRowSet.beforeFirst();
	byte b[]=oriXML.getBytes();//byte array
	ByteArrayInputStream bis =new ByteArrayInputStream(b);//inputstream
	CharArrayReader bis1 =new CharArrayReader(oriXML.toCharArray());//char array
	SAXBuilder doc = new SAXBuilder();
	Document document = doc.build(bis1);
    Element rootElement = document.getRootElement();
	child = rootElement.getChildren();
    for (k=0;k<child.size();k++)
	{
	  childElem = (Element)child.get(k);
	  gchild = childElem.getChildren();
	  for (k1=0;k1<gchild.size();k1++)
	  {
		    gchildElem = (Element)gchild.get(k1);
		    if("".equals(gchildElem.getTextTrim()))
			{
			  if("".equals(gchildElem.getTextTrim()))
			  {
			    tempname = gchildElem.getName();
					while(curRowSet.next())
					{
					  if ((curRowSet.getString("COLUMNNAME").equalsIgnoreCase(tempname)))
					    {
						  flag = true;
						  break;//break to come out of while loop
						}
					}
					// Rewinding after every lookup, found or not, lets the next empty column
					// search from the first row; without it, a column could only match rows after
					// the last match.
					curRowSet.beforeFirst();
					if(flag==true)
						  gchildElem.setAttribute("MODIFY","Y");
				    else
					      gchildElem.setAttribute("MODIFY","N");
				    // flag is shared across all columns, so without clearing it one match would
				    // mark every later column Y.
				    flag=false;//set the flag false
			  }
            }//if
		    else
		      break;//stop at the first element that has a value
		    
          }//inner for
	    }//outer for
     ByteArrayOutputStream bos = new ByteArrayOutputStream();
     CharArrayWriter w =  new CharArrayWriter();
     XMLOutputter out = new XMLOutputter();
     out.output(document,w);
     masterAccessData=w.toString();
  }
  catch(Exception e)
  {
    e.printStackTrace();
    throw e;
  }
  finally
  {
  }
  return masterAccessData;
}


/**
 * Same walk as generateMasterAccessXML but without a rowset: every grandchild with empty trimmed
 * text gets MODIFY=Y, and grandchildren with text are skipped rather than ending the record, so
 * all empty columns are marked.
 */
public String generateSuperAccessXML(String oriXML,String DBA) throws Exception
{
  List child,gchild,rows;
  Element childElem,gchildElem;
  boolean flag = false;
  int j=0,k=0,outer=0,inner=0,k1=0;
  boolean isRead=false;
  boolean isWrite=false;
  String tempname="";
  String masterAccessData = "";
  try
  {
	byte b[]=oriXML.getBytes();//byte array
	ByteArrayInputStream bis =new ByteArrayInputStream(b);//inputstream
	CharArrayReader bis1 =new CharArrayReader(oriXML.toCharArray());//char array
	SAXBuilder doc = new SAXBuilder();
	Document document = doc.build(bis1);
    Element rootElement = document.getRootElement();
	child = rootElement.getChildren();
    for (k=0;k<child.size();k++)
	{
	  childElem = (Element)child.get(k);
	  gchild = childElem.getChildren();
	  for (k1=0;k1<gchild.size();k1++)
	  {
		    gchildElem = (Element)gchild.get(k1);
		    if("".equals(gchildElem.getTextTrim()))
			{
		          gchildElem.setAttribute("MODIFY","Y");
            }//if
		    
          }//inner for
	}//outer for
     ByteArrayOutputStream bos = new ByteArrayOutputStream();
     CharArrayWriter w =  new CharArrayWriter();
     XMLOutputter out = new XMLOutputter();
     out.output(document,w);
     masterAccessData=w.toString();
  }
  catch(Exception e)
  {
    e.printStackTrace();
    throw e;
  }
  finally
  {
  }
  return masterAccessData;
}

    }
