/*
 * Handles a statement request by answering at once while another thread uploads a statement file
 * over FTP. The constructor checks nine required fields, and generateResponse starts a new handler
 * for the same request on its own thread before building the response. Connection details, file
 * names and the action code come from properties held in the inherited field property_.
 */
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
        // The new handler revalidates the same request, and start returns at once, so the reply
        // does not wait for the upload.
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
            // Statement.properties is read from the working directory on each run and supplies the
            // FTP address, port, credentials, directories and file name.
            fileInputStream = new FileInputStream ("Statement.properties");
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            property_ = new Properties();
            property_.load(bufferedInputStream);
            bufferedInputStream.close();
            
            Socket socket = new Socket();
            ftp = new SimpleFTP();
            // A missing or non-numeric PortNo throws NumberFormatException, which the IOException
            // handler does not catch; the finally block still runs and the thread ends.
            ftp.connect(property_.getProperty("IPAddress"),Integer.parseInt(property_.getProperty("PortNo")),property_.getProperty("UserID"),property_.getProperty("Password"));
            ftp.bin();
            ftp.cwd(property_.getProperty("CurrentWorkDir"));
            
            // upload the statement file
            File file = new File(property_.getProperty("FileName"));
            String filename="";
            filename = file.getName();
            
            System.out.println("   1    ");
            // The remote name is ClientWorhDir joined to the local base name with no separator
            // added, so FileName out/stmt.txt with ClientWorhDir /in/ gives /in/stmt.txt.
            ftp.stor(new FileInputStream(file), property_.getProperty("ClientWorhDir") + filename);
            System.out.println("   2    ");
            ftp.disconnect();
            // Clearing ftp after a normal disconnect keeps the finally block from disconnecting a
            // second time.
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
        // The action code comes from the ActionCode property, and the private data field is set to
        // an empty string.
        response.set(ISOConstant.FLD_ACTION_CODE, property_.getProperty("ActionCode"));
        response.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, customerName);
        return response;
    }
    
    private boolean dispatchResponse()
    {
        boolean status = false;
        
        // Only presence is checked; this set requires FLD_PRIVATE but not the amount or track
        // data.
        if(request.hasField(ISOConstant.FLD_PRI_ACC_NO) && request.hasField(ISOConstant.FLD_PROCESSING_CODE) && request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) &&
        request.hasField(ISOConstant.FLD_DATE_AND_TIME) && request.hasField(ISOConstant.FLD_DATE) && request.hasField(ISOConstant.FLD_FUN_CODE) &&
        request.hasField(ISOConstant.FLD_RETRI_REF_NO) && request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) && request.hasField(ISOConstant.FLD_PRIVATE))
        {
            status = true;
        }
        
        return status;
        
    }
}
