/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only; MTI, bitmap and field packing are done by j8583.
 */
package org.jpos.iso.packager;

/** ISO 8583:1987 in ASCII; the same framing as ISO93APackager with the 1987 field formats. */
public class ISO87APackager extends ISO93APackager
{
	/** Field formats by number (ISO 8583:1987), coded as in ISO93APackager. */
	private static final String[] FIELDS = {
		"N4", "B8", "LL19", "N6", "N12", "N12", "N12", "N10", "N8", "N8",                          //   0-9
		"N8", "N6", "N6", "N4", "N4", "N4", "N4", "N4", "N4", "N3",                                //  10-19
		"N3", "N3", "N3", "N3", "N3", "N2", "N2", "N1", "A9", "A9",                                //  20-29
		"A9", "A9", "LL11", "LL11", "LL28", "LL37", "LLL104", "A12", "A6", "A2",                   //  30-39
		"A3", "A8", "A15", "A40", "LL25", "LL76", "LLL999", "LLL999", "LLL999", "A3",              //  40-49
		"A3", "A3", "B8", "N16", "LLL120", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999",       //  50-59
		"LLL999", "LLL999", "LLL999", "LLL999", "B8", "B1", "N1", "N2", "N3", "N3",                //  60-69
		"N3", "N4", "N4", "N6", "N10", "N10", "N10", "N10", "N10", "N10",                          //  70-79
		"N10", "N10", "N12", "N12", "N12", "N12", "N16", "N16", "N16", "N16",                      //  80-89
		"N42", "A1", "A2", "A5", "A7", "A42", "B8", "A17", "A25", "LL11",                          //  90-99
		"LL11", "LL17", "LL28", "LL28", "LLL100", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", // 100-109
		"LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", // 110-119
		"LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "B8" };    // 120-128

	public ISO87APackager()
	{
		super(FIELDS);
	}
}
