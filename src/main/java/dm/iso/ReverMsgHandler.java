/*
 * Declares an empty class with no fields or methods.
 */
package dm.iso;

public class ReverMsgHandler
{
}
