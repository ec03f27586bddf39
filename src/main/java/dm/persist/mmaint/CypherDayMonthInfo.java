/*
 * Holds values for one date range: a from date, an upto date, an effective date, and three maps
 * for weekdays, days and months. All of them are set and read through plain accessors, with no
 * checks and no derived values.
 */
package dm.persist.mmaint;

import dm.persist.common.DMInfo;

import java.sql.Date;
import java.util.HashMap;

public class CypherDayMonthInfo extends DMInfo
{
   private Date fromDate;
   private Date uptoDate;
   /**
    * All three maps are stored and returned as the same references, so changes a caller makes to a
    * map after setting it show through the getters.
    */
   private HashMap weekDaysCypherCode;
   private HashMap daysCypherCode;
   private HashMap monthsCypherCode;
   private Date effectiveDate;

   public Date getFromDate()
   {
      return fromDate;
   }
   public void setFromDate( Date fromDate )
   {
      this.fromDate = fromDate;
   }
   public Date getUptoDate()
   {
      return uptoDate;
   }
   public void setUptoDate( Date uptoDate )
   {
      this.uptoDate = uptoDate;
   }
   public HashMap getDaysCypherCode()
   {
      return daysCypherCode;
   }
   public void setDaysCypherCode( HashMap daysCypherCode )
   {
      this.daysCypherCode = daysCypherCode;
   }
   public HashMap getMonthsCypherCode()
   {
      return monthsCypherCode;
   }
   public void setMonthsCypherCode( HashMap monthsCypherCode )
   {
      this.monthsCypherCode = monthsCypherCode;
   }
   public HashMap getWeekDaysCypherCode()
   {
      return weekDaysCypherCode;
   }
   public void setWeekDaysCypherCode( HashMap weekDaysCypherCode )
   {
      this.weekDaysCypherCode = weekDaysCypherCode;
   }
   public void setEffectiveDate( Date date )
   {
      effectiveDate = date;
   }
   public Date getEffectiveDate()
   {
      return effectiveDate;
   }
}
