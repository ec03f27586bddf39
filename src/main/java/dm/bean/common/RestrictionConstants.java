package dm.bean.common;

import dm.bean.utils.WhereCondition;

/**
 * Comparison codes for QueryByExample.addRestriction. They take the numbers of the
 * WhereCondition.COMPARE_ codes, which callers also pass as plain numbers (0 = IN, 10 = IS NULL).
 */
public interface RestrictionConstants {
	int IN_CONDITION = WhereCondition.COMPARE_IN;
	int EQ = WhereCondition.COMPARE_EQUAL;
	int NOT_IN_CONDITION = WhereCondition.COMPARE_NOT_IN;
	int NEQ = WhereCondition.COMPARE_NOT_EQUAL;
	int LIKE = WhereCondition.COMPARE_LIKE;
	int LT = WhereCondition.COMPARE_LESS_THAN;
	int GT = WhereCondition.COMPARE_GREATER_THAN;
	int LTE = WhereCondition.COMPARE_LESS_THAN_EQUAL_TO;
	int GTE = WhereCondition.COMPARE_GREATER_THAN_EQUAL_TO;
	int IS_NULL_CONDITION = WhereCondition.COMPARE_IS_NULL;
	int IS_NOT_NULL_CONDITION = WhereCondition.COMPARE_IS_NOT_NULL;
	int IS_TRUE_CONDITION = WhereCondition.COMPARE_BOOLEAN;
	int BETWEEN_CONDITION = WhereCondition.COMPARE_BETWEEN;
}
