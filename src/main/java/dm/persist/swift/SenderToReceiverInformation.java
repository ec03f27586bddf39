/*
 * Concrete bean over the base's SENDRTORECVRINFO column mapping, adding no fields or logic.
 */
package dm.persist.swift;

import javax.sql.RowSet;

public class SenderToReceiverInformation extends SenderToReceiverInformationBase
{
	public SenderToReceiverInformation()
	{
		super();
	}

	/**
	 * Hands the row set up through the base to DMPersist.
	 */
	public SenderToReceiverInformation(RowSet rs)
	{
		super(rs);
	}

}
