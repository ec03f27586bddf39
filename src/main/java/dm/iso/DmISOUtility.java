/*
 * Static helpers on top of jPOS ISOUtil that turn characters into padded binary or hex text and
 * turn binary text back into integers.
 */
package dm.iso;

import org.jpos.iso.ISOUtil;

public class DmISOUtility extends ISOUtil
{
 public static String toBinary ( int c )
  {
    // The cast to char keeps only the low 16 bits, and zeros pad the result to 8 digits, so 5
    // gives 00000101, while values above 255 come out longer than 8.
    String s = Integer.toBinaryString( (char) c );
    StringBuffer sb = new StringBuffer();
		int len = s.length();
		while (len < 8)
		{
			sb.append('0');
			len += 1;
		}
		sb.append(s);
		return sb.toString(); 
  }
  
  public static int binTodec( String s )
  {
  	int result = 0;
  	char [] c = s.toCharArray();
  	for(int i=0; i<c.length; i++)
  	{
  		int bit = c[i] - '0';
  		// Bits shift in from left to right, so "101" gives 5.
  		result = result << 1 | bit;
  	}
  	return result;
  }
	
	public static boolean hasSecondery(String s)
	{
		String binary = Integer.toBinaryString(s.toCharArray()[0]);
    System.out.println("Binary 1:"+binary);
    StringBuffer sb = new StringBuffer();
		int len = binary.length();
		while (len < 8)
		{
			sb.append('0');
			len += 1;
		}
		sb.append(binary);
    System.out.println("Binary 2:"+ sb.toString());
    char [] chars = sb.toString().toCharArray();	
    StringBuffer sb2 = new StringBuffer();
    // Only the highest of the padded bits decides the result; a first character of 0xF2 gives
    // true, and 0x72 gives false.
    sb2.append(chars[0]);
    boolean val = false;
    if( "0".equals( sb2.toString()) )
    {
    val = false;
    }
    else
    {
    val = true;
    }
    System.out.println("Binary 3:"+val);
    return val;	
	}
	
	public static String getHexBitMap(String s)
	{
		StringBuffer bitmap = new StringBuffer();
		char [] c = s.toCharArray();
		for (int i = 0; i < c.length; i++) 
		{
			// Single-digit hex values get a leading '0', so char 0x0A becomes "0a" and each
			// character below 0x100 yields two lowercase digits.
			if (Integer.toHexString(c[i]).length() == 1)
			{
			System.out.print((char) 48 + Integer.toHexString(c [i]));
			bitmap.append((char) 48 + Integer.toHexString(c [i]));
			}
			else
			{
			System.out.print(Integer.toHexString(c [i]));
			bitmap.append(Integer.toHexString(c [i]));
			}
		} 
		return bitmap.toString();
	}
}
