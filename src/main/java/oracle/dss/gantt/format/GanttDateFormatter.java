package oracle.dss.gantt.format;

import java.util.Date;

import oracle.cabo.share.nls.LocaleContext;
import oracle.dss.gantt.InvalidScaleException;

/**
 * The Gantt chart normally needs to simply be able to display
 * dates in a reasonable way that is consistent with a Locale for
 * formatting text.  The format method in this class should be
 * implemented by acting primarily on a locale-specific 
 * java.text.SimpleDateFormat patterns associated with the localization
 * context (LocaleContext) objects.  It may be neccessary for derived
 * classes to introduce additional keys into resource bundles
 * in order to fetch patterns corresponding to the parameters of
 * this method.
 */

public interface GanttDateFormatter {
   
   /**
    * @param date The Date to be formatted
    * @param patternIndex If the formatter supports multiple formatting
    * patterns for a given scale, this method will format the date using
    * the <code>patternIndex</code> th formatting pattern for the the 
    * given scale.  If the index is invalid, the default pattern
    * should be used.
    * @param scale An integer scale
    * @param isMajorScale A boolean value indicating whether the scale
    * to be applied to the date is a major or minor scale.
    * @param aLocaleContext A LocaleContext object containing unified
    * configuration information (locale, time zone, resource bundles)
    * that should be applied to the resulting format of the method.
    * @param makeThaiGregorian boolean value indicating whether Thai
    * calendar is a problem and should be (transiently) adjusted to
    * Gregorian for the purposes of making this format consistent.
    * @return A string containing the formatted date.
    * @throws InvalidScaleException Thrown to indicate that the given
    * scale is not supported by the formatter.
    */
   public String format 
      (Date date, int patternIndex, int scale, boolean isMajorScale, LocaleContext aLocaleContext, boolean makeThaiGregorian) 
      throws InvalidScaleException;
}
