/*
 * Builds the text of an SQL WHERE clause from a list of column-operator-value clauses: a
 * constructor adds the first clause, addAndClause and addOrClause append more, and toString or
 * toStringPS render them in insertion order. toString writes each value inline, while toStringPS
 * writes a ? marker in its place, and getParamValues returns the matching values in the same order
 * for binding to a PreparedStatement. Comparison codes become operator text when a clause is
 * built, so an unknown code fails at that moment rather than when the SQL is rendered.
 */
package dm.bean.utils;

import java.util.ArrayList;

import javax.ejb.EJBException;

public class WhereCondition
{
	//Connector
	public static final int CLAUSE_AND = 0;
   public static final int CLAUSE_OR = 1;
	
	//Comparison operators	
   public static final int COMPARE_IN = 0;
	public static final int COMPARE_EQUAL = 1;
	public static final int COMPARE_NOT_IN = 2;
	public static final int COMPARE_NOT_EQUAL = 3;
	public static final int COMPARE_IS = 4;
	public static final int COMPARE_LIKE = 5;
   public static final int COMPARE_LESS_THAN = 6;
	public static final int COMPARE_GREATER_THAN = 7;
	public static final int COMPARE_LESS_THAN_EQUAL_TO = 8;
	public static final int COMPARE_GREATER_THAN_EQUAL_TO = 9;
    public static final int COMPARE_IS_NULL = 10;
	public static final int COMPARE_IS_NOT_NULL = 11;
	/**
	 * Only codes 0 to 11 have a case in Clause.operatorText; passing 12 or 13 as the how argument
	 * throws EJBException from the Clause constructor.
	 */
	public static final int COMPARE_BOOLEAN = 12;
    public static final int COMPARE_BETWEEN = 13;

	//Mode
	public static final int COMPARE_HOW_DEFAULT = COMPARE_EQUAL;
	
    /**
     * An inner class, not a static one, so each Clause is tied to an enclosing WhereCondition; the
     * outer constructors and add methods create clauses with that instance implicitly.
     */
    public class Clause //Inner Class
    {
		private int      connector;
		private String   column = null;
		private Object   value;
      private String   operator;
	
		public Clause( int connector, String column, String value )
      {
			this( connector, column, WhereCondition.COMPARE_HOW_DEFAULT, value );
		}

		public Clause( int connector, String column, int how, String value )
      {
        this.connector      = connector;
			this.column         = column;
			this.value          = value;
			// The rendered text is stored instead of the code, so hasPlaceholder and toString work
			// from strings; for example, how 6 becomes " < ".
			this.operator          = operatorText( how );
		}

		public int getConnector()
      {
			return connector;
		}

		public String toString()
      {
		   // The value is appended with no quoting, so column BR with value 001 renders as BR =
		   // 001, and any string literal needs its quotes already inside the value.
		   return new StringBuffer().append( column ).append( operator ).
                                  append( value ).toString();
		}
      
        //Return string with a place holder instead of a value.
        //for building PreparedStatements
		public String toPlaceholderString()
      {
		   StringBuffer buf = new StringBuffer().append( column ).append( operator );
		   if( hasPlaceholder() )
		       buf.append( " ? " );
		   return buf.toString();
		}

		//IS NULL and IS NOT NULL take no value.
		private boolean hasPlaceholder()
      {
		   // The decision rests on the exact operator text, so only codes 10 and 11 drop the
		   // marker; code 4, plain IS, still expects a bound value.
		   return !operator.equals( " IS NULL " ) && !operator.equals( " IS NOT NULL " );
		}

		public Object getValue()
      {
            return this.value;
      }
        
		private String operatorText( int i )
      {
		    switch( i ) {
            case 0  : return " IN ";
            case WhereCondition.COMPARE_EQUAL : return " = ";
            case 2  : return " NOT IN ";
            case 3  : return " <> ";
			case 4  : return " IS ";
				case 5  : return " LIKE ";
				case 6  : return " < ";
				case 7  : return " > ";
				case 8  : return " <= ";
				case 9  : return " >= ";
                case 10 : return " IS NULL ";
                case 11 : return " IS NOT NULL ";
				// Any code outside 0 to 11 ends here, and the exception message includes the
				// number.
				default: throw new EJBException( new StringBuffer().append( "Unknown comparison string " ).append( i ).toString() );
			}
		}
   }//end Inner Class Clause

	/**
	 * The list is never empty after construction because both constructors add one clause;
	 * buildSql relies on this when it reads index 0.
	 */
	private ArrayList clauses;
	
	// Constructor
	public WhereCondition( String aColumn, String aValue )
   {
		this( aColumn, WhereCondition.COMPARE_HOW_DEFAULT, aValue );
	}

	public WhereCondition( String aColumn, int aHow, String aValue )
   {
		if (clauses == null)
        clauses = new ArrayList();
		// The first clause is stored with CLAUSE_AND, but buildSql never prints the connector of
		// clause 0, so that value has no effect.
		clauses.add( new WhereCondition.Clause( CLAUSE_AND, aColumn, aHow, aValue ) );
	}

	//Add "AND" clause
	public void addAndClause( String aColumn,  String aValue )
   {
		addAndClause( aColumn, WhereCondition.COMPARE_HOW_DEFAULT, aValue );
	}
	
    //Add an "Or" clause
	public void addOrClause( String aColumn,  String aValue )
   {
		addOrClause( aColumn, WhereCondition.COMPARE_HOW_DEFAULT, aValue );
	}

	public void addAndClause( String aColumn, int aHow, String aValue )
   {
		clauses.add( new WhereCondition.Clause( CLAUSE_AND, aColumn, aHow, aValue ) );
	}

	public void addOrClause( String aColumn, int aHow, String aValue )
   {
		clauses.add( new WhereCondition.Clause( CLAUSE_OR, aColumn, aHow, aValue ) );
	}

    public String toString()
    {
        return buildSql( false );
    }

    public String toStringPS()
    {
        return buildSql( true );
    }

    /**
     * Returns one value per clause that has a ? marker, in clause order, which is the order of the ? markers from
     * toStringPS. For example, ("BR","001") followed by addAndClause("GL", COMPARE_LIKE, "1%")
     * gives " WHERE BR =  ?  AND GL LIKE  ? " with {"001", "1%"}.
     */
    public Object[] getParamValues()
    {
        int count = clauses.size();
        ArrayList values = new ArrayList();

        for( int i=0; i<count; i++ )
        {
			WhereCondition.Clause clause = ((WhereCondition.Clause) clauses.get( i ) );
			// Skipping IS NULL and IS NOT NULL clauses keeps this array as long as the number of ?
			// markers; for example, BR equal to 001 followed by an OR clause GL IS NULL renders as
			// " WHERE BR =  ?  OR GL IS NULL " and gives {001}.
			if( clause.hasPlaceholder() )
				values.add( clause.getValue() );
        }

        return values.toArray();
    }
    
		private String buildSql( boolean isForPreparedStatement )
    {
	       //Init
	       StringBuffer buf = new StringBuffer( " WHERE " );
	       WhereCondition.Clause first = ((WhereCondition.Clause) clauses.get( 0 ) );
	       if( isForPreparedStatement )
	           buf.append( first.toPlaceholderString() );
	       else
	           buf.append( first.toString() );
      
           //Rest
			for (int i = 1; i < clauses.size(); i ++)
			{
				WhereCondition.Clause clause = ((WhereCondition.Clause) clauses.get( i ) );
				// Clauses are joined without parentheses, so SQL precedence applies: A OR B AND C
				// is evaluated as A OR (B AND C).
				buf.append( ( clause.getConnector() == CLAUSE_AND ) ? " AND " : " OR " );
                
                if( isForPreparedStatement )
                    buf.append( clause.toPlaceholderString() );
                else
				    buf.append( clause.toString() );
                
			}

			return buf.toString();
	}
}
