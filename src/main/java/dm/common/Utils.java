/*
 * Provides static helpers for copying arrays into ArrayLists, converting a statement through a
 * remote data-manager bean, reading the process environment by running a shell command, and
 * spelling out money amounts in words. For money, amountConvertToWords splits a value into whole
 * rupees and two-digit paise. It passes each part to rupeeConvertToWords or paiseConvertToWords.
 * Both of these build words from the shared static tables below. rupeeConvertToWords recurses on
 * quotient and remainder using Indian grouping: Hundred, Thousand, Lac and Crore.
 */
package dm.common;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;

/** 
 * This class contains some common utilities
 * 
 * 
 */
public class Utils extends DMObject
{

    /* For declaring local logger */
    public int loggerCategoryRequired() {
        return 0;
    }

    /**
     * A null array yields null here, whereas copyToArrayList given a null array returns the list
     * it was passed unchanged.
     */
    public static ArrayList convertToArrayList(Object[] original)  {
        if (original == null) return null;
        return copyToArrayList(original, new ArrayList());
    }

    /**
     * Appends the array's elements to the given list, keeping existing entries and order, and
     * returns that list; a null list is replaced by a new one, so callers must use the return
     * value.
     */
    public static ArrayList copyToArrayList(Object[] original, ArrayList list){

        if (original == null) return list;
        if (list == null) list = new ArrayList();

        // Reserves room once for all elements, so the loop below does not grow the backing array
        // repeatedly.
        list.ensureCapacity(list.size() + original.length);
        for (int i = 0; i < original.length; i++)
            list.add(original[i]);
        return list;
    }

    /**
     * Delegates the conversion to a newly created remote data-manager bean and wraps SQL or remote
     * failures in a DMException carrying a distinct error code.
     */
    public static String convertToCase(String statement) throws DMException {
        try {
            return getDataMgr().convertToCase(statement);
        }
        catch (SQLException exp) {
            throw new DMException(new ExCode("error.converting.decode"), exp);
        }
        catch (RemoteException exp) {
            // Catches RemoteException thrown by the convertToCase call itself; failures while
            // obtaining the bean are already wrapped inside getDataMgr.
            throw new DMException(new ExCode("remote.call.failed"), exp);
        }
    }

    /**
     * Runs the platform's environment-listing command and parses its standard output into
     * Properties.
     */
    public static java.util.Properties getEnvVars() throws DMException {
        Process p = null;
        java.util.Properties envVars = new java.util.Properties();
        Runtime r = Runtime.getRuntime();
        String OS = System.getProperty("os.name").toLowerCase();
        try
        {
            // Checked first because "windows 9x" names also contain "windows" and would otherwise
            // match the cmd.exe branch.
            if (OS.indexOf("windows 9") > -1) {
                p = r.exec( "command.com /c set" );
            }
            else if ( (OS.indexOf("nt") > -1)
                || (OS.indexOf("windows") > -1)
                || (OS.indexOf("windows 2000") > -1)
                || (OS.indexOf("windows xp") > -1) )
            {
                p = r.exec( "cmd.exe /c set" );
            }
            else
            {
                p = r.exec( "env" );
            }
            java.io.BufferedReader br = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
            String line;
            while( (line = br.readLine()) != null )
            {
                // Splits only at the first '=', so a value that itself contains '=' is kept whole;
                // lines without '=' are skipped.
                int idx = line.indexOf((int) '=');
                if (idx < 0) continue;
                envVars.setProperty(line.substring(0, idx), line.substring(idx+1));
            }
        }
        catch(IOException e) {
            throw new DMException(new ExCode("error.reading.env"), e);
        }
        finally {
            // Closes all three process streams and destroys the process even after a read failure,
            // so no child process or pipe is left open.
            if (p != null) {
                try { p.getInputStream().close(); } catch (IOException e) { }
                try { p.getOutputStream().close(); } catch (IOException e) { }
                try { p.getErrorStream().close(); } catch (IOException e) { }
                p.destroy();
            }
        }
        return envVars;
    }

    /**
     * Index 0 is a blank space rather than a word, so a zero digit or a zero amount contributes
     * only whitespace.
     */
    public static String units[] = {
      " ", "One", "Two", "Three", "Four", "Five", "Six",
      "Seven", "Eight", "Nine"
    };

    public static String teens[] = {
      "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen",
      "Sixteen", "Seventeen", "Eighteen", "Nineteen"
    };

    public static String tens[] = {
      " ", "Ten", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
      "Seventy", "Eighty", "Ninety"
    };

    public static String hundredSuffix = " Hundred";

    /**
     * Indian place names: Thousand, then Lac (one hundred thousand), then Crore (ten million).
     */
    public static String scaleSuffixes[] = {
      " Thousand", " Lac", " Crore",
      " Trillion"
    };

    /**
     * Rounds half-up to two decimals first. For example, 1234.5 becomes "1234.50", giving rupees
     * 1234 and paise 50, and so "One Thousand Two Hundred Thirty-Four and Fifty Paise ".
     */
    public static String amountConvertToWords(double amount){
        String rupeeText = "";
        String paiseText = "";
        String returnString = "";
        int indexOfDot = 0;
        int decimalPlacesToTake = 2;
        String rawAmount=new java.math.BigDecimal(String.valueOf(amount)).setScale(decimalPlacesToTake, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
        long rsValue =0;
        int psValue =0;
        if(rawAmount.indexOf(".")>-1){
            rsValue = (new Long(rawAmount.substring(0,rawAmount.indexOf(".")))).longValue();
            String strPs=rawAmount.substring(rawAmount.indexOf(".")+1,rawAmount.length());
            // Pads a single fractional digit so "5" is read as 50 paise, not 5.
            if(strPs.trim().length()<=1) strPs=strPs.concat("0");
            psValue = (new Integer(strPs)).intValue();
            rupeeText = rupeeConvertToWords(rsValue);
            paiseText = paiseConvertToWords(psValue);
            // A zero paise value maps to the blank units[0], which trims to empty, so " and " is
            // added only when there are paise to name.
            if(paiseText!=null && !paiseText.trim().equals("")) rupeeText = rupeeText + " and " ;
            returnString = rupeeText + paiseText;
        }else
            returnString = rupeeConvertToWords(amount);



    return returnString;
}

    /**
     * Same split as the double overload, but it works on the text as given, without rounding. For
     * example, "12.5" gives 12 rupees and 50 paise.
     */
    public static String amountConvertToWords(String amount){

        String rupeeText = "";
        String paiseText = "";
        String returnString = "";
        String rawAmount=amount;
        int indexOfDot = 0;
        int decimalPlacesToTake = 2;
        long rsValue =0;
        int psValue =0;
        if(rawAmount.indexOf(".")>-1){
            String strRs=rawAmount.substring(0,rawAmount.indexOf("."));
            // An amount such as ".75" has no whole part, so it is treated as zero rupees.
            if(strRs.trim().equals("")) strRs="0";
            rsValue = (new Long(strRs)).longValue();
            String strPs=rawAmount.substring(rawAmount.indexOf(".")+1,rawAmount.length());
            if(strPs.trim().length()<=1) strPs=strPs.concat("0");
            // More than two fractional digits yield a value of 100 or more, which
            // paiseConvertToWords answers with its fallback message string.
            psValue = (new Integer(strPs)).intValue();
            rupeeText = rupeeConvertToWords(rsValue);
            paiseText = paiseConvertToWords(psValue);
            if(paiseText!=null && !paiseText.trim().equals("")) rupeeText = rupeeText + " and " ;
            returnString = rupeeText + paiseText;
        }else
            returnString = rupeeConvertToWords(Double.parseDouble(amount));



    return returnString;
}

    /**
     * Accepts 0 to 99: 0 yields the blank table entry, 1 to 99 yield words plus " Paise ", and
     * anything larger returns a fallback message instead of throwing.
     */
    public static String paiseConvertToWords(int number) {
        String result = "";
        if (number < 1)
            return Utils.units[number];
        else if (number < 10)
            return Utils.units[number] + " Paise ";
        else if (number < 20)
            return Utils.teens[number - 10] + " Paise ";
        else if (number < 100) {
            if (number % 10 == 0)
                return Utils.tens[number / 10] + " Paise ";
            else
                return Utils.tens[number / 10] + "-" + Utils.units[number % 10] + " Paise ";
        }

        return "Exception occured!";

    }

    /**
     * Recurses on the quotient and remainder of each place value. For example, 250000 gives
     * rupeeConvertToWords(2) + " Lac " + rupeeConvertToWords(50000), which is "Two Lac Fifty
     * Thousand".
     */
    public static String rupeeConvertToWords(double number) {
        int power = 0;
        int intpart;
        String result = "";
    if (number < 10)
            return Utils.units[(int) number];

            else if (number < 20)
            return Utils.teens[((int) number) - 10];

          else if (number < 100) {
            if (number % 10 == 0)
                return Utils.tens[((int) number) / 10];
            else{
                intpart = (int) number;

                return Utils.tens[intpart / 10] + "-"
                    + Utils.units[intpart % 10];
            }
        }

            else if (number < 1000) {
            if (number % 100 == 0)
                return Utils.units[((int) number) / 100]
                    + Utils.hundredSuffix;
          else
          {
              intpart = (int) number;
            return Utils.units[intpart / 100] + Utils.hundredSuffix
                + " " + rupeeConvertToWords(intpart % 100);
        }
    }

        else if (number < 10000) {
        if (number%1000 == 0)
            return Utils.units[((int) number) / 1000]
                + Utils.scaleSuffixes[0];
        else
        {
            intpart = (int) number;
            return Utils.units[intpart / 1000] + Utils.scaleSuffixes[0]
                + " " + rupeeConvertToWords(intpart % 1000);
        }
    }

        else if (number < 100000) {
        // Covers 10,000 to 99,999, where the thousands count is two digits and must itself be
        // spelled out recursively.
        if (number%10000 == 0)
            return rupeeConvertToWords(((int) number) / 1000) + Utils.scaleSuffixes[0];
        else
        {
            intpart = (int) number;
            return rupeeConvertToWords(intpart / 1000) + Utils.scaleSuffixes[0]
                + " " + rupeeConvertToWords(intpart % 1000);
        }
    }

        else if (number < 10000000) {

        // Covers one Lac up to ninety-nine Lac, splitting at 100,000.
        if ((number%1000000)==0)
            return rupeeConvertToWords(((int) number) / 100000) + Utils.scaleSuffixes[1];
        else
        {

            // Divides as int, so the quotient carries no fractional part.
            intpart = (int) number;
            return rupeeConvertToWords(intpart / 100000) + Utils.scaleSuffixes[1]
                               + " " + rupeeConvertToWords(intpart % 100000);
        }

    }

        else if (number < 1000000000) {
        // Covers one Crore up to 999,999,999 by splitting at 10,000,000.
        if (number%100000000 == 0)
            return rupeeConvertToWords(((int) number) / 10000000) + Utils.scaleSuffixes[2];
        else
        {
            intpart = (int) number;
            return rupeeConvertToWords(intpart / 10000000) + Utils.scaleSuffixes[2]
                                   + " " + rupeeConvertToWords(intpart % 10000000);
        }
    }

    else if (number < 10000000000L){
        // Beyond the int range a cast to int would saturate at Integer.MAX_VALUE, so this branch
        // divides the double or a long instead.
        if (number%100000000 == 0)
            return rupeeConvertToWords(number/ 10000000) + Utils.scaleSuffixes[2];
        else
       {
           return rupeeConvertToWords((long) number / 10000000) + Utils.scaleSuffixes[2] + " "
                                 + rupeeConvertToWords(number % 10000000);
      }

    }

        // Amounts of 10,000,000,000 or more are not spelled out; this message string is returned
        // in their place.
        return "Exception occured: Number too large!";
    }

    /**
     * Looks up the data-manager home through EJBHomeCache using the server settings in DMServers,
     * then creates a new bean instance on each call.
     */
    private static IDataMgr getDataMgr() throws DMException, RemoteException
    {
        try
        {
            return ((IDataMgrHome) new EJBHomeCache().
            getHome("dm.bean.common.IDataMgrHome",
                       "IDataMgr",
                       DMServers.SERVERIP,
                       DMServers.PORTNO,
                       DMServers.SERVERNAME)).create();
        }
        catch (RemoteException exp) {
            throw new DMException(new ExCode("remote.call.failed"), exp);
        }
        catch (CreateException exp) {
            throw new DMException(new ExCode("home.create.failed"), exp);
        }
    }

}
