package dm.persist.common;

/**
 * if the data is the POJO class which extends the resultsetobject then it will be resultset data
 * with this interface.
 *
 */
public interface ISupportResultSet
{
}
