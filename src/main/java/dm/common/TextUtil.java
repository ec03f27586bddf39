package dm.common;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
	String formatting and resource bundle retrieval methods
*/
public class TextUtil
{
	/** This method will verify the text passed as a parameter is in the format of an email address
		@param email - the email address to be verified
	*/
	public static boolean verifyEmail(String email)
	{
		boolean isValid = true;
		
		if (email == null)
		{
			isValid = false;
		}
        else
        {
            try 
            {
                // Only an AddressException counts as invalid. Null is rejected before any parse is
                // attempted.
                new InternetAddress(email);
            } 
            catch (AddressException e) 
            {
                isValid = false;
            }			
        }
		return isValid;
	}

	/** Convenience method to return a VALUE from the <b><i>resource.labels.properties</i></b> file
		of a given KEY. 
		@param key - the KEY in the properties file for which to get the VALUE     
	*/
	public static String getLocalizedLabel(String key)
	{
		String msg = "?null?";
		try
		{
			// A null key throws NullPointerException inside getString, which gives "?null?".
			msg = labelsBundle().getString(key);
		    if ((msg == null) || (msg.trim().length() == 0))
		    {  // Invalid key
		    	// A blank value is treated like a missing key, so the key is shown wrapped in "?".
		    	msg = "?" + key.trim() + "?";
		    }
			msg = msg.trim();
		} catch (NullPointerException ne)
		{   // Invalid key? We need to catch this and display the message
			msg = "?null?";
		} catch (MissingResourceException mre)
		{
			if (key != null)
	    	{  // Invalid key - show input key for debug
	    		msg = "?" + key.trim() + "?";
	    	}	
	    	else
	    	{   // failed to open file? show which file
	    		// This branch is reached only when the key is null and the bundle itself cannot be
	    		// loaded.
	    		msg = "?" + "resource.labels" + "?";	
	    	}	
		}
		return msg;
	}
	
	public static String getLocalizedMessage(String key)
	{
		String msg = "No message key specified - unable to get message";
		try
		{
			msg = messagesBundle().getString(key);
		    if ((msg == null) || (msg.trim().length() == 0))
		    {  // Invalid key
		    	msg = "Message for key " + key + " has not been defined " + 
		    	      "in properties file '" + "resource.messages" + ".properties'" + 
		    	      " - Please contact Examplesoft support";
		    }
			msg = msg.trim();
		} catch (NullPointerException ne)
		{   // Invalid key? We need to catch this and display the message
			msg = "No message key specified - unable to get message";
		} catch (MissingResourceException mre)
		{
	    	msg = "Missing properties file: 'resource.messages.properties' " + 
	    	      "or missing resource key " + key + " - Please contact Examplesoft support";	
		}
		return msg;
	}
	public static String getLocalizedMessage(ExCode exCode)
	{  
		return exCode.getMessage();
	}						

	public static String stripSpaces(String string1)
	{
	    // Spaces are returned as tokens and dropped, so "a b  c" becomes "abc". Tabs and other
	    // whitespace are kept, and a null input throws.
	    StringTokenizer st = new StringTokenizer(string1, " ", true);
        String tempString = "";
        while (st.hasMoreTokens())
        {   String token = st.nextToken();
            if (token.equals(" "))
            {   
            }
            else
            {    
                tempString = tempString + token;
            }    
        }
        return tempString;
	}
	public static String doPadding(String input, String pType, int limit)
	{   return doPadding(input,pType,limit,"","");  }
	
	public static String doPadding(String input, String pType, int limit, String startMsg, String endMsg)
	{
        // Blank input is returned as is, without startMsg or endMsg.
        if (input.trim().equals(""))
        {  return input;  }

	    int inputLen = input.length();
	    int spMsgLen = startMsg.length();
	    int epMsgLen = endMsg.length();
	    String padChar = (pType.equalsIgnoreCase("Z")) ? "0" : " ";
	    String padString = "";
	    int padLen = limit-  (inputLen + epMsgLen + spMsgLen);
	    // The pad count uses only the input length. With input "42", limit 5 and "Z", the result
	    // is "00042", and the messages add to that length.
	    for (long padIndex = 0; padIndex < (limit -input.length()); padIndex++)
	    {   padString =  padString + padChar;     }
	    return startMsg + padString + input + endMsg;
	}
	private static ResourceBundle labelsBundle()
    {
        // The bundle is resolved on every call from the current Env locale. ResourceBundle caches
        // loaded bundles.
        Locale locale = Env.getLocale();
        return ResourceBundle.getBundle("resource.labels", locale);
    }
    private static ResourceBundle messagesBundle()
    {
        Locale locale = Env.getLocale();
        return ResourceBundle.getBundle("resource.messages", locale);
    }
	/** Centre the text. Pad ch on each side of text to make a text of length n.
	 *  If text is already longer than n, it is returned unchanged.
	 *  @param text - the text to be centred
	 *  @param ch - the character with which to pad the text (to the left and the right)
	 *  @param n - the length of the return string
	*/
	public static String midPad(String text, char ch, int n) 
	{
	   // With an odd gap, the extra pad character goes on the right: "ab" with n=5 gives one on
	   // the left and two on the right.
	   int length1 = (n - text.length())/2;
	   int length2 = (n - text.length()) % 2;

	   return repeatChar(length1, ch) + text + repeatChar(length1+length2, ch);
	}
	
	/** Right pad this string such that it is of length n. The right padding is done with the character ch.
	 *   If the string to be padded is already longer than n, then it is returned unchanged.
	 *   @param string - the text to be rightpadded
	 *   @param ch - the character with which to pad
	 *   @param n - the length of the returned string
	*/
	public static String rightPad(String string, char ch, int n) 
	{
		return string + repeatChar(n - string.length(), ch);
	}

	/** Left pad this string such that it is at least as long as len. The left padding is done with the character ch.
	*/
	public static String leftPad(String string, char ch, int len) 
	{
  	    return repeatChar(len - string.length(), ch) + string;
	}
	
	private static String repeatChar(int count, char ch) 
	{
      String result = "";
      // A zero or negative count yields "", which is why longer text passes through unchanged.
      for (int k = 0; k < count; k++)
      {    result = result + ch;  }
      return result;
  }
  
}
