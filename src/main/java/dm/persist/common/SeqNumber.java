/*
 * Concrete sequence-number record over SeqNumberBase, adding only constructors and a nested holder
 * of single-letter code constants.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class SeqNumber extends SeqNumberBase {

	/**
	 * Single-letter code constants; the constructor only stores the given SeqNumber.
	 */
	public static class SeqTypeEnum {
		public static final String B_TYPE = "B";

		public static final String C_TYPE = "C";

		public static final String D_TYPE = "D";

		public static final String I_TYPE = "I";

		public static final String R_TYPE = "R";

		public static final String S_TYPE = "S";

		public static final String T_TYPE = "T";

		public static final String DRAWAL = "W";

		public static final String ADVICE = "A";

		public static final String O_TYPE = "O";

		public static final String E_TYPE = "E";
		
		public static final String K_TYPE = "K";
		public static final String Q_TYPE = "Q";
		public static final String J_TYPE = "J";
		public static final String X_TYPE = "X";
		public static final String Y_TYPE = "Y";
		private final SeqNumber seqNumber;

		public SeqTypeEnum(SeqNumber srlNoSeq) {
			seqNumber = srlNoSeq;
		}
	}

	public SeqNumber() {
	}

	/**
	 * Reading the row set is left to the superclass constructor.
	 */
	public SeqNumber(RowSet rs) {
		super(rs);
	}
}
