package unnamed;

public class HashNewlineFormatter implements ReportContextHandler {
  public String formatText(String text) {
    if (text != null) {
      char ch = '#';  // find # to convert to newline
      // Only ReportPrinter2.NEWLINE's first character replaces each '#'; null gives "".
      return text.replace(ch, ReportPrinter2.NEWLINE.charAt(0));
    };
    return "";
  }
}
