/*
 * Declares an empty public class with no members or behavior.
 */
package dm.iso;

public class FinAdviceHandler
{	
}
