package dm.bean.common;

public class QueryCollection$TradefinQC
{
	   private final QueryCollection queryCollection;

	    /**
	     * Only holds the given QueryCollection; this class has no queries.
	     */
	    public QueryCollection$TradefinQC(QueryCollection queryCollection) {
			super();
			this.queryCollection = queryCollection;
		}

}
