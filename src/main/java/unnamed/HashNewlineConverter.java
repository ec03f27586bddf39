package unnamed;

/**
 * Converts '#' characters in a text to newlines.
 */
public final class HashNewlineConverter implements ReportFormatHandler {
  public HashNewlineConverter() {
  }
  
  /**
   * Null gives "". Each '#' becomes ReportPrinter2.NEWLINE's first character.
   */
  public String formatText(String a) {
    if( a != null )
      return a.replace('#', ReportPrinter2.NEWLINE.charAt(0));      
	else 
	  return "";	
  }
}
