/*
 * Encodes the creation date from getPNGInfo() as the 7-byte PNG tIME payload, using calendar
 * fields in GMT: a two-byte year, then month, day, hour, minute and second.
 */
package oracle.dss.graph.pfj.png;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

class PNGTimeChunk extends PNGChunk
{
   int getDataLength()
   { 
     return 7;
   }

   String getChunkType()
   { 
     return "tIME";
   }

   byte[] getData()
   { 
     Date creationDate = getPNGInfo().getCreationDate();
     if (creationDate == null)
       return new byte[0];

     /* Hack for Thailand locale: adjust use of Buddhist
        calendar. */
     Calendar cal;
     TimeZone gmt = TimeZone.getTimeZone("GMT");

     boolean checkBuddhist = false;
     if ((Locale.getDefault().getLanguage().compareTo("th")) == 0 &&
         (java.util.Locale.getDefault().getCountry().compareTo("TH")) == 0)
       checkBuddhist = true;
     // For language th with country TH a GregorianCalendar is built directly, because
     // Calendar.getInstance for that default locale can return a Buddhist calendar whose YEAR is
     // not the Gregorian year.
     if (checkBuddhist)
       cal = new GregorianCalendar(gmt);
     else
       cal = Calendar.getInstance(gmt);

     cal.setTime(creationDate);
     
     byte[] data = new byte[7];
     short year = (short)cal.get(Calendar.YEAR);
     // The year is stored big-endian, with the high byte first and then the low byte.
     data[0] = (byte)(year >> 8);
     data[1] = (byte)year;
     // Calendar.MONTH counts from zero, while PNG months run from 1 to 12.
     data[2] = (byte)(cal.get(Calendar.MONTH) + 1);
     data[3] = (byte)cal.get(Calendar.DAY_OF_MONTH);
     data[4] = (byte)cal.get(Calendar.HOUR_OF_DAY);
     data[5] = (byte)cal.get(Calendar.MINUTE);
     data[6] = (byte)cal.get(Calendar.SECOND);

     return data;
   }

   boolean isCriticalChunk()
   { 
     return false;
   }
}
