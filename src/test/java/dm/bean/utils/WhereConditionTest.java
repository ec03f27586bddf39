/*
 * Checks WhereCondition's two renderings, one with ? markers and one with values inline, and that
 * getParamValues follows marker order. It also checks that an unsupported comparison is refused as
 * soon as it is added.
 */
package dm.bean.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.ejb.EJBException;

import org.junit.jupiter.api.Test;

/**
 * Placeholder and literal forms of the clause list, and its parameter values in marker order.
 */
class WhereConditionTest {

	@Test
	void placeholdersAndValuesInClauseOrder() {
		WhereCondition where = new WhereCondition("BR", "001");
		where.addAndClause("GL", WhereCondition.COMPARE_LIKE, "1%");
		where.addOrClause("STATUS", WhereCondition.COMPARE_NOT_EQUAL, "'C'");
		// Each marker is padded with a space on both sides, so the expected string has double
		// spaces.
		assertEquals(" WHERE BR =  ?  AND GL LIKE  ?  OR STATUS <>  ? ", where.toStringPS());
		// Values are written exactly as given, so only the value that already contains quotes
		// appears quoted.
		assertEquals(" WHERE BR = 001 AND GL LIKE 1% OR STATUS <> 'C'", where.toString());
		assertArrayEquals(new Object[] { "001", "1%", "'C'" }, where.getParamValues());
	}

	@Test
	void unknownComparisonFailsWhenAdded() {
		WhereCondition where = new WhereCondition("BR", WhereCondition.COMPARE_IS_NOT_NULL, "");
		assertEquals(" WHERE BR IS NOT NULL ", where.toString());
		// COMPARE_BOOLEAN throws EJBException at add time, not when the clause is rendered.
		assertThrows(EJBException.class,
				() -> where.addAndClause("FLAG", WhereCondition.COMPARE_BOOLEAN, "Y"));
	}
}
