package unnamed;

public class HashNewlineFormatter implements ReportContextHandler {
  public String formatText(String text) {
    if (text != null) {
      char ch = '#';  // find # to convert to newline
      // Only M.NEWLINE's first character replaces each '#'; null gives "".
      return text.replace(ch, M.NEWLINE.charAt(0));
    };
    return "";
  }
}
