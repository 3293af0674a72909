package oracle.dss.gantt.format;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.cabo.share.nls.LocaleContext;
import oracle.dss.gantt.InvalidScaleException;

/**
 * Default implementation of the GanttDateFormatter interface.
 * This class uses java.text.DateFormat and java.text.SimpleDateFormat
 * as implied by the name.
 *
 */
public class DefaultDateFormatter implements GanttDateFormatter {

   /**
    * Invokes getFormats() and applies the appropriate formatter
    * from the cached list, given the parameters.
    * 
    * @param date The date to be formatted.
    * @param patternIndex If the formatter contains multiple formatting
    * patterns for this scale, this parameter must contain a valid
    * zero-based index into that list of patterns.  Otherwise, the
    * default formatter is assumed.
    * @param scale The scale associated with the pattern.
    * @param isMajorScale A boolean value indicating whether the scale
    * is major (or minor).
    * @param aLC The locale context to be used.
    * @param makeThaiGregorian Whether a Thai locale should use the Gregorian calendar.
    * @return The date after formatting has taken place.
    * @throws InvalidScaleException if the parameter "scale" is invalid.
    * 
    */
   public String format (Date date, int patternIndex, int scale, boolean isMajorScale, LocaleContext aLC, boolean makeThaiGregorian)
   throws InvalidScaleException {
      // Scale indexes the six-entry pattern arrays, so it is checked before getFormats uses it.
      validateScale (scale);
      DateFormat formats[] = getFormats(scale, isMajorScale, aLC, makeThaiGregorian);
      // An out-of-range index falls back to the first pattern instead of failing; for example,
      // index 3 with two patterns uses formats[0].
      if (patternIndex < 0 || patternIndex >= formats.length)
         patternIndex = 0;
   
      return formats[patternIndex].format (date);
   }

   /*
    * Call the get*ScaleFormatPatterns methods and apply the patterns
    * to a java.text.SimpleDateFormat object. Cache the formatters
    * in a local member so they can simply be returned if called
    * again before any of the patterns change. (which sets the
    * cached date formatter to null). 
    */
   private DateFormat[] getFormats(int scale, boolean isMajorScale, LocaleContext aLC, boolean makeThaiGregorian)
   throws InvalidScaleException {

      // The cache is keyed by scale, the major flag, the locale, the time zone and
      // makeThaiGregorian, so a change in any of them rebuilds the formats.
      if (m_cachedFormats  == null
      || m_cachedScale != scale
      || m_isCachedMajor != isMajorScale
      || m_isCachedThaiGregorian != makeThaiGregorian
      || !isSame(m_cachedLocale, aLC.getLocale())
      || !isSame(m_cachedTimeZone, aLC.getTimeZone())) {

         
         Locale dfLocale = aLC.getLocale();
         TimeZone dfTZ = aLC.getTimeZone();
         // The bundle is fetched on every rebuild, but its entries are read only when no override
         // pattern is set.
         ResourceBundle customMessagesBundle = aLC.getBundle("oracle.dss.gantt.resource.GanttBundle");
         String newPatterns[];
         if (isMajorScale)
            newPatterns = getMajorScaleFormatPatterns (scale);
         else
            newPatterns = getMinorScaleFormatPatterns (scale);
         
         // Null means no setter has supplied patterns for this scale, so the bundle key for the
         // scale is used.
         if (newPatterns == null) {
            String newPattern;
            if (isMajorScale)
               newPattern = DEFAULT_LONG_PATTERNS[scale];
            else 
               newPattern = DEFAULT_SHORT_PATTERNS[scale];
               
            // A bundle entry may hold several patterns as a String array; any other value is used
            // as a single pattern. A missing key makes getObject throw.
            Object val = customMessagesBundle.getObject(newPattern);
            if (val instanceof String[])
               newPatterns = (String[])val;
            else
               newPatterns = new String[] {val.toString()};
         }

         // The array and all key fields are replaced together so that the cache test above
         // matches what is stored.
         m_cachedFormats = new DateFormat[newPatterns.length];
         m_isCachedMajor = isMajorScale;
         m_cachedScale = scale;
         m_isCachedThaiGregorian = makeThaiGregorian;
         m_cachedLocale = dfLocale;
         m_cachedTimeZone = dfTZ;
         
         for (int i = 0; i < newPatterns.length; i++) {
            if (dfLocale != null) {
               m_cachedFormats[i] = new SimpleDateFormat(newPatterns[i], dfLocale);
               // For th_TH the default calendar is Buddhist; a GregorianCalendar gives the same
               // year numbering as other locales.
               if (makeThaiGregorian && (dfLocale.getLanguage().compareTo("th") == 0)
               && (dfLocale.getCountry().compareTo("TH") == 0))
               m_cachedFormats[i].setCalendar(new GregorianCalendar());
            } else {
               // Without a locale, SimpleDateFormat uses the JVM default locale.
               m_cachedFormats[i] = new SimpleDateFormat(newPatterns[i]);
            }
            // The time zone is set after any calendar swap, so the replacement GregorianCalendar
            // also gets this zone.
            if (dfTZ != null) {
               m_cachedFormats[i].setTimeZone(dfTZ);
            }
         }
         

      }
      return m_cachedFormats;
   }

   /** 
    * Checks to ensure a valid scale has been passed into the method
    * @param scale The scale to validate.
    * @throws InvalidScaleException If the scale is determined to be invalid.
    */
   private void validateScale(int scale)
   throws InvalidScaleException {
      // Valid scales are 0 to 5, one for each entry of the pattern and default-key arrays.
      if (scale < 0 || scale >= 6) {
         throw new InvalidScaleException ("Invalid scale parameter: " + scale);
      } 
   }

   private static boolean isSame(Object a, Object b) {
      return a == null ? b == null : a.equals(b);
   }

   /**
    * Set the list of formatting patterns used when isMajorScale is true.
    * @param scale The scale associated with this pattern.
    * @param formatPatterns A array of strings corresponding to
    * java.text.SimpleDateFormat patterns for the given scale.
    */
   public void setMajorScaleFormatPatterns (int scale, String formatPatterns[])
   throws InvalidScaleException {
      validateScale(scale);
      // The caller's array is stored as is, not copied.
      m_majorPatterns[scale] = formatPatterns;
      // Clearing the cache forces the next format call to rebuild, even if a different scale is
      // cached.
      m_cachedFormats = null;
   }

   /**
    * Return the list of date patterns for the given scale
    * @param scale The scale to retrieve patterns for.
    */
   public String[] getMajorScaleFormatPatterns(int scale)
   throws InvalidScaleException {
      
      validateScale(scale);
      // Returns the stored array itself, or null if no override was set for this scale.
      return m_majorPatterns[scale];
   }

   /**
    * Set the list of formatting patterns used when isMajorScale is false.
    * @param scale The scale associated with this pattern.
    * @param formatPatterns A array of strings corresponding to
    * java.text.SimpleDateFormat patterns for the given scale.
    */
   public void setMinorScaleFormatPatterns (int scale, String formatPatterns[])
   throws InvalidScaleException {
      validateScale(scale);
      // The caller's array is stored as is, not copied.
      m_minorPatterns[scale] = formatPatterns;
      // Clearing the cache forces the next format call to rebuild, even if a different scale is
      // cached.
      m_cachedFormats = null;
   }

   /**
    * Return the list of date patterns for the given scale
    * @param scale The scale to retrieve patterns for.
    */
   public String[] getMinorScaleFormatPatterns(int scale)
   throws InvalidScaleException {
      
      validateScale(scale);
      // Returns the stored array itself, or null if no override was set for this scale.
      return m_minorPatterns[scale];
   }


   /**
    * -1 matches no valid scale, so the first call always builds the cache.
    */
   private int m_cachedScale = -1;
   private boolean m_isCachedMajor = false;
   private boolean m_isCachedThaiGregorian = false;
   private Locale m_cachedLocale = null;
   private TimeZone m_cachedTimeZone = null;
   private DateFormat m_cachedFormats[] = null;
   /** the "override" pattern arrays, indexed by scale */
   private String m_majorPatterns[][] = new String[6][];
   private String m_minorPatterns[][] = new String[6][];

   
   /** 
    * Maps scale constants to resource bundle keys (short date patterns)
    * that can be loaded and simply passed to SimpleDateFormat as a pattern.
    */
   private final static String[] DEFAULT_SHORT_PATTERNS = {
   "years_s",
   "hy_s",
   "q_s",
   "months_s",
   "weeks_s",
   "days_s"
   };
   
   /** 
    * Maps scale constants to resource bundle keys (long date patterns)
    * that can be loaded and simply passed to SimpleDateFormat as a pattern.
    */
   private final static String[] DEFAULT_LONG_PATTERNS = {
   "years_l",
   "hy_l",
   "q_l",
   "months_l",
   "weeks_l",
   "days_l"
   };
}
