package unnamed;

/**
 * Formats the report footer text (REPSQL footer) before it is printed.
 */
public interface ReportContextHandler
{
    String formatText(String text);
}
