/*
 * Loads application settings from the KEYSTORE table into static state shared across the process.
 * perform looks up the data source whose JNDI name comes from Env and runs four KEYSTORE queries.
 * It then fills the flat property map, the JNDI document and the parsed XML templates. Because the
 * constructor replaces the static maps, an instance must be created before any static setter runs,
 * and perform must finish before getters return loaded values. loadProperty and getAppProperty
 * keep a separate Properties set taken from a stream.
 */
package dm.ejb.common;

import dm.common.Env;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class ApplicationSettings
{
	private static HashMap propertyMap;	
	public static Document DMXML;
	public static HashMap hmpXmlTemplates;
	public static Properties props;
	/**
	 * Each construction replaces both static maps, discarding any values loaded earlier.
	 */
	public ApplicationSettings()
	{
		try
		{
			propertyMap = new HashMap();
			hmpXmlTemplates = new HashMap();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void perform()
	{
		try
		{
				Connection conn = null;
				Statement statement = null;
				Statement statementJNDI = null;
				Statement statementXTL = null;
				Statement statementBD = null;
				ResultSet rsPropertyLoad = null;	
				ResultSet rsJNDI = null;
				ResultSet rsXTL = null;
				ResultSet rsBD = null;
				DataSource ds = null;
				String strBD = null;

				InitialContext ctx = null;
				ctx = new InitialContext();
				String str = Env.getJndiDataSourceName();
				System.out.println("jndi lookup name in ApplicationSettings "+str);
				ds = (DataSource)ctx.lookup(str);
				conn = ds.getConnection();
				try
				{
				
				//To get Property Keys			
				statement = conn.createStatement();
				// All KEYSTORE rows go to the flat map, while the JNDI and XTL subsets also feed
				// the JNDI document and the templates.
				rsPropertyLoad = statement.executeQuery("select * from keystore");
				
				//To get JNDIKeys				
				statementJNDI = conn.createStatement();
				rsJNDI = statementJNDI.executeQuery("Select * from KEYSTORE where KEYTYPE='JNDI'");
				//To get XML Template Keys
				statementXTL = conn.createStatement();
				rsXTL = statementXTL.executeQuery("Select * from KEYSTORE where KEYTYPE='XTL'");
				//Get the Basedir to traverse for the XML Templates
				
				statementBD = conn.createStatement();
				rsBD = statementBD.executeQuery("Select value from KEYSTORE where KEYTYPE='XTL' and DMKEY='BASEDIR'");
				if(rsBD.next())
				{
					strBD = rsBD.getString("VALUE");
				}			
				
				setProperty(rsPropertyLoad);
				setJNDI(rsJNDI);
				setXmlTemplates(strBD,rsXTL);

				// Statements are closed only after all three loaders have used their result sets;
				// the connection is closed in the finally block on every path.
				statement.close();
				statementJNDI.close();
				statementXTL.close();
				statementBD.close();
				}
				finally
				{
					conn.close();
				}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public static void setProperty(ResultSet rsProperty) throws Exception
	{
		try
		{
			while(rsProperty.next())
			{				
				// The key joins KEYTYPE and DMKEY with a dot, so KEYTYPE XTL with DMKEY BASEDIR is
				// stored as XTL.BASEDIR.
				String key = rsProperty.getString("KEYTYPE")+"."+rsProperty.getString("DMKEY");
				String value = rsProperty.getString("VALUE");
				propertyMap.put(key,value);
			}

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			rsProperty.close();
		}
	}
	public static String getProperty(String strPropertyName)
	{
		String strVal ="";
		try
		{
				// A missing key or a lookup failure returns a single space, not null, so callers
				// can test for " ".
				strVal = " ";
			if(!propertyMap.containsKey(strPropertyName))
				strVal = " ";
			else
				strVal = (String)propertyMap.get(strPropertyName);
		}
		catch(Exception e){ e.printStackTrace(); 
						strVal = " ";
		}
		return strVal;
	}
	public static void setProperty(String strKey, String strValue) throws Exception
	{
		
		try
		{							
				propertyMap.put(strKey,strValue);
		}catch(Exception e)
		{
			e.printStackTrace();
		}		
	}
	public static void setJNDI(ResultSet rsJNDI) throws Exception
	{
		Document document = null;
		Element jndi=null;
		Element element=null;
		Element child=null;
		try
		{
			jndi = new Element("JNDI");
			document = new Document(jndi);
									
			HashMap hmp = new HashMap();
			while(rsJNDI.next())
			{
				String key=rsJNDI.getString("DMKEY");
				String value=rsJNDI.getString("VALUE");

				// Every DMKEY must contain a dot; a key without one throws on the second
				// nextToken, which ends the loop in the catch block and leaves DMXML unassigned.
				// Tokens after the second are ignored.
				StringTokenizer st = new StringTokenizer(key,".");
				String strFirst = st.nextToken();
				String strSecond = st.nextToken();

				// hmp records which first tokens already have an element, so A.x and A.y share one
				// <A> element holding <x> and <y>.
				if(hmp.containsKey(strFirst))
				{
					element = jndi.getChild(strFirst);
					child = new Element(strSecond);
					child.addContent(value);
					element.addContent(child);
				}				
				else
				{	
					hmp.put(strFirst," ");
					element = new Element(strFirst);
					child = new Element(strSecond);
					child.addContent(value);
					element.addContent(child);
					jndi.addContent(element);
				}
			}
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			XMLOutputter xmlOutputter = new XMLOutputter();
			xmlOutputter.output(document,os);
			DMXML = document;
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			rsJNDI.close();
		}
		
	}
	public static Document getDMXML()
	{
		return DMXML;
	}
	//Creates a parser factory that does not resolve external entities
	private static DocumentBuilderFactory newSafeFactory()
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			// If the parser rejects either feature, the factory is returned with its default
			// settings.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}catch(Exception e)
		{
		}
		return factory;
	}
	public static void setXmlTemplates(String strBaseDir,ResultSet rsXTL) throws Exception
	{
		try
		{
			while(rsXTL.next())
			{
				String strKey = rsXTL.getString("DMKEY");
				String strValue = rsXTL.getString("VALUE");
				// Only values with .xml after the first character are loaded; for example,
				// bill.xml has index 4 and is loaded, while a value with no .xml is skipped.
				if(strValue.indexOf(".xml")>0)
				{
					// The base directory and value are joined with no separator added, so BASEDIR
					// must end with one; a missing BASEDIR leaves strBD null and the path starts
					// with "null".
					String strXTLName = strBaseDir + strValue;
					FileInputStream is = null;
					try
					{
						is = new FileInputStream(strXTLName);
						javax.xml.parsers.DocumentBuilderFactory factory = newSafeFactory();
					    DocumentBuilder builder = factory.newDocumentBuilder();
						org.w3c.dom.Document doc = builder.parse(is);
						hmpXmlTemplates.put(strKey,doc );
					}catch(Exception ex)
					{
						// A file that fails to open or parse is logged and skipped, and the
						// remaining templates still load.
						ex.printStackTrace();
						continue;	
					}
					finally
					{
						try
						{
							if(is!=null)
								is.close();
						}catch(Exception ce)
						{
						}
					}
				}
			}
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			rsXTL.close();
		}
	}
	public static org.w3c.dom.Document getTemplate(String strKey)
	{
		org.w3c.dom.Document template = null;
		try
		{
			if(!hmpXmlTemplates.containsKey(strKey))
				return template;
			
			template=(org.w3c.dom.Document)hmpXmlTemplates.get(strKey);
			
			javax.xml.parsers.DocumentBuilderFactory factory = newSafeFactory();
	        DocumentBuilder builder = factory.newDocumentBuilder();
			org.w3c.dom.Document doc = builder.newDocument();
			// The cached template is copied into a new document, so changes made by a caller do
			// not reach the cached copy; an unknown key returns null.
			doc.appendChild(doc.importNode(template.getDocumentElement(), true));
			return doc;
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after an exception, and then returns the cached template itself, not a
		// copy.
		return template;
	}
	public void loadProperty(InputStream is) throws Exception
	{
		props=new Properties();
		props.load(is);
	}
	public static String getAppProperty(String key) throws Exception	
	{						
			// props is set only by loadProperty, so this call needs loadProperty to have run
			// first.
			return props.getProperty(key);		
	}

}
