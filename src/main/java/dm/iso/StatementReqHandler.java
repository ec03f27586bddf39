package dm.iso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Properties;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class StatementReqHandler extends AdminMsgHandler implements Runnable
{
    private ISOMsg request = null;
    
    /** Creates a new instance of StatementReqHandler */
    public StatementReqHandler(ISOMsg request) throws Exception
    {
        super(request);
        this.request = request;
        if(!dispatchResponse())
        {
            throw new ISOException("Message Does Not have required feilds");
        }
    }
    
    public ISOMsg generateResponse() throws ISOException,Exception
    {
        new Thread(new StatementReqHandler(request)).start();
        return populateResponse();
    }
    public void run()
    {
        
        BufferedInputStream bufferedInputStream;
        FileInputStream fileInputStream = null;
        SimpleFTP ftp = null;
        try
        {
            fileInputStream = new FileInputStream ("Statement.properties");
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            property_ = new Properties();
            property_.load(bufferedInputStream);
            bufferedInputStream.close();
            
            Socket socket = new Socket();
            ftp = new SimpleFTP();
            ftp.connect(property_.getProperty("IPAddress"),Integer.parseInt(property_.getProperty("PortNo")),property_.getProperty("UserID"),property_.getProperty("Password"));
            ftp.bin();
            ftp.cwd(property_.getProperty("CurrentWorkDir"));
            
            // upload the statement file
            File file = new File(property_.getProperty("FileName"));
            String filename="";
            filename = file.getName();
            
            System.out.println("   1    ");
            ftp.stor(new FileInputStream(file), property_.getProperty("ClientWorhDir") + filename);
            System.out.println("   2    ");
            ftp.disconnect();
            ftp = null;
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (fileInputStream != null)
            {
                try { fileInputStream.close(); } catch (IOException e) { }
            }
            if (ftp != null)
            {
                try { ftp.disconnect(); } catch (Exception e) { }
            }
        }
        
    }
    
    
    
    public ISOMsg populateResponse() throws ISOException
    {
        ISOMsg response = populateResponseFromRequest();
        String customerName="";
        response.set(39, property_.getProperty("ActionCode"));
        response.set(48, customerName);
        return response;
    }
    
    private boolean dispatchResponse()
    {
        boolean status = false;
        
        if(request.hasField(2) && request.hasField(3) && request.hasField(11) &&
        request.hasField(12) && request.hasField(17) && request.hasField(24) &&
        request.hasField(37) && request.hasField(49) && request.hasField(125))
        {
            status = true;
        }
        
        return status;
        
    }
}
