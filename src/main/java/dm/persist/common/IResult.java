package dm.persist.common;

/**
 * an object which is meant to display a result should be implementing this interface
 *
 */
public interface IResult
{
}
