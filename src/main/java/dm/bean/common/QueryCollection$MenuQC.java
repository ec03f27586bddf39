package dm.bean.common;

/**
 * Holds no queries, only the enclosing reference.
 */
public class QueryCollection$MenuQC {

    /** Enclosing query collection. */
    private final QueryCollection queryCollection;

    public QueryCollection$MenuQC(QueryCollection queryCollection) {
        this.queryCollection = queryCollection;
    }
}
