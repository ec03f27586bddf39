package unnamed;

/**
 * Formats the report header text (REPSQL header) before it is printed.
 */
public interface ReportFormatHandler
{
    String formatText(String text);
}
