/*
 * Formats dates as text and parses text back into dates, following a picture string of tokens and
 * using locale-specific words for months, weekdays, AM/PM and eras. FormatTheString scans the
 * picture into tokenList, folds each TH or SP suffix into the time-unit token before it, and loads
 * the locale's calendar and word arrays when the locale changes. format walks tokenList and asks
 * processToken for each time-unit value; processToken may hand the result to processTH or
 * processSP to add an ordinal suffix or spell the number out. myParse walks a copy of the same
 * tokens against the input and collects separate field values, which checkIntegrity reconciles
 * into the calendar from getCalendar. format uses that same calendar, and while no picture is set,
 * format falls back to the date's toString and the parse methods return null.
 */
package oracle.dss.util.format.dateFormat;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import oracle.dss.util.ErrorHandler;

/**
 * Keeps the parsed tokens, the locale word arrays and the grouping separator as instance state;
 * the calendar used for both formatting and parsing is the one reached through getCalendar and
 * setCalendar.
 */
public class OracleDateFormat extends StringBasedDateFormat {
    /**
     * Optional sink for errors and log messages; when it is null, failures go to standard output
     * or a printed stack trace instead. Being transient, it is left out of the serialized form.
     */
    protected transient ErrorHandler m_eh = null;

    /**
     * Tokens of the current picture string in order, rebuilt by FormatTheString; TH and SP
     * suffixes are never stored here as tokens, only flagged on the token they follow.
     */
    private Vector tokenList = new Vector();
    /**
     * Locale whose words are loaded; FormatTheString compares it by reference to decide whether to
     * reload the calendar and word arrays.
     */
    private Locale thisLocale;
    /**
     * Time zone for every calendar built by this class; the constructors default it to
     * TimeZone.getDefault().
     */
    private TimeZone thisTimeZone;

    /**
     * Picture string behind tokenList. The empty literal marks the unset state: format, parse and
     * parseObject test it with ==, which matches references to the interned empty literal.
     */
    private String formatString = "";

    /**
     * Month and weekday names from LocaleDealer, indexed from 0: the month arrays by
     * Calendar.MONTH and the weekday arrays by DAY_OF_WEEK - 1. Parsing gets index + 1 back from
     * checkArray, so formatting and parsing depend on the same order.
     */
    private String[] MonthNameInAbbr;
    private String[] MonthNameInFull;
    private String[] WeekDayInFull;
    private String[] WeekDayInAbbr;
    /**
     * Meridian and era words, each in four spellings; index 0 holds the AM or BC word and index 1
     * the PM or AD word, and processToken, processADBC and processAMPM all read them that way.
     */
    private String[] AmPmLowerCase;
    private String[] AmPmLowerCaseWithPeriods;
    private String[] AmPmUpperCase;
    private String[] AmPmUpperCaseWithPeriods;
    private String[] ErasLowerCase;
    private String[] ErasLowerCaseWithPeriods;
    private String[] ErasUpperCase;
    private String[] ErasUpperCaseWithPeriods;

    /**
     * Separator put into grouped four-digit years and accepted when they are parsed; it stays ','
     * until a LocaleDealer supplies the locale's own.
     */
    private char m_groupingSeparator = ',';

    private static final boolean DEBUG = false;

    /**
     * Constructs an OracleDateFormat with the given string format, and using the
     * default locale.
     * 
     */
    public OracleDateFormat(String formatString) throws BadOracleDateFormatException {
        // Uses the default locale and the default time zone. thisLocale is still null here, so
        // FormatTheString always sees a new locale and loads the calendar and word arrays for it.
        Locale locale = Locale.getDefault();

        //If working with the Thai Buddist calendar then need special GregorianCalendar
        this.thisTimeZone = TimeZone.getDefault();

        if ((locale.getLanguage().compareTo("th") == 0) && (locale.getCountry().compareTo("TH") == 0))
            setCalendar(new GregorianCalendar(locale));

        // A bad picture string makes the format exception escape the constructor, so no instance
        // is created for it.
        this.FormatTheString(formatString, locale);
    }

    /**
     * Constructs an OracleDateFormat with the given string format, and using the
     * given locale.
     * 
     */
    public OracleDateFormat(String formatString, Locale locale) throws BadOracleDateFormatException {
        // Same as the one-argument form but with an explicit locale; because thisLocale starts as
        // null, FormatTheString always loads this locale's calendar and words, in the default time
        // zone.
        this.thisTimeZone = TimeZone.getDefault();

        if ((locale.getLanguage().compareTo("th") == 0) && (locale.getCountry().compareTo("TH") == 0))
            setCalendar(new GregorianCalendar(locale));

        this.FormatTheString(formatString, locale);
    }

    /**
     * Constructs an OracleDateFormat without a format string, using the
     * given locale.
     * 
     */
    public OracleDateFormat(Locale thisLocale) {
        // Only the locale is stored and the format string stays the empty literal, so format falls
        // back to Date.toString and parsing returns null until setFormatString supplies a picture.
        this.thisLocale = thisLocale;
        formatString = "";

        //If working with the Thai Buddist calendar then need special GregorianCalendar
        this.thisTimeZone = TimeZone.getDefault();

        if ((thisLocale.getLanguage().compareTo("th") == 0) && (thisLocale.getCountry().compareTo("TH") == 0)) {
            setCalendar(new GregorianCalendar(thisLocale));
        }
    }

    /**
     * Builds the calendar and every word array up front for the given locale and zone, so a later
     * setFormatString with this same locale reference keeps them and does not reload. A null zone
     * means the default zone.
     */
    public OracleDateFormat(Locale thisLocale, TimeZone timeZone) {
        this.thisLocale = thisLocale;
        formatString = "";

        if (timeZone == null)
            this.thisTimeZone = TimeZone.getDefault();
        else
            this.thisTimeZone = timeZone;
        Calendar cal = null;
        
        // The th_TH locale gets a plain GregorianCalendar in the chosen zone; every other locale
        // takes whatever calendar Calendar.getInstance provides for it.
        if ((thisLocale.getLanguage().compareTo("th") == 0) && (thisLocale.getCountry().compareTo("TH") == 0)) {
            cal = new GregorianCalendar(this.thisTimeZone, thisLocale);
        } else {
            cal = Calendar.getInstance(this.thisTimeZone, thisLocale);
        }

        setCalendar(cal);

        // arguments: abbreviation; lower case, with periods
        LocaleDealer ld = new LocaleDealer(thisLocale);
        this.WeekDayInFull = ld.getWeekDayName(false);
        this.WeekDayInAbbr = ld.getWeekDayName(true);
        this.MonthNameInAbbr = ld.getMonthName(true);
        this.MonthNameInFull = ld.getMonthName(false);
        this.AmPmLowerCase = ld.getAmPm(true, false);
        this.AmPmLowerCaseWithPeriods = ld.getAmPm(true, true);
        this.AmPmUpperCase = ld.getAmPm(false, false);
        this.AmPmUpperCaseWithPeriods = ld.getAmPm(false, true);
        this.ErasLowerCase = ld.getEras(true, false);
        this.ErasLowerCaseWithPeriods = ld.getEras(true, true);
        this.ErasUpperCase = ld.getEras(false, false);
        this.ErasUpperCaseWithPeriods = ld.getEras(false, true);

        // The grouping separator also comes from the locale and replaces the ',' default.
        this.m_groupingSeparator = ld.getGroupingSeparator();
    }

    /**
     * Replaces tokenList with the tokens of the given picture and, when the locale reference
     * differs from thisLocale, switches the calendar and word arrays to that locale. formatString
     * is assigned before scanning, so after an exception it already holds the rejected string and
     * tokenList holds only the tokens read so far; setFormatString restores both by rescanning the
     * old picture.
     */
    private void FormatTheString(String formatString, Locale thisLocale)
            throws BadOracleDateFormatException {
        this.formatString = formatString;

        Scanner scanner = new Scanner(this.formatString);
        int count = 0;
        this.tokenList = new Vector();

        DateFormatToken token = scanner.getNextToken();
        // Each step either rejects the token, folds a type 400 or 300 suffix into the last stored
        // token, or stores the token and increments count, so count always equals
        // tokenList.size().
        for (; token.getType() != 0; token = scanner.getNextToken()) {
            int type = token.getType();

            // A type-48 token from the Scanner rejects the whole picture, and the message quotes
            // its text.
            if (type == 48) 
                throw new BadOracleDateFormatException("Bad Format: " + 
                                                       token.getValue()); 

            // Types 13 and 14 are refused outright, so processToken never meets them while
            // formatting.
            if (((type == 13)) || 
                ((type == 14))) {
                throw new BadOracleDateFormatException("Era not supported!");
            } else if ((type == 400) || 
                       (type == 300)) {
                // TH (400) or SP (300) modifies the preceding token
                if (count == 0) 
                    throw new BadOracleDateFormatException("Date format not recognized"); 

                // The suffix applies to the most recent stored token at index count - 1; a suffix
                // at the very start has already been rejected because nothing precedes it.
                DateFormatToken tempToken = 
                    (DateFormatToken)this.tokenList.elementAt(count - 1);
                int tokenType = tempToken.getType();
                int j;

                // an upper-case Julian date followed by a lower-case TH or SP gets case 3
                if ((tokenType == 23) && 
                    (tempToken.getCase() == 1) && 
                    (token.getCase() == 2))
                    ((TimeUnitToken)tempToken).setCase(3);
                
                // check to make sure TH or SP don't modify a token that they
                // shouldn't
                for (j = 0; j < 16; j++) {
                    // The first 16 entries of DateConstants.TokenFollowedByTHSP list the token
                    // types that a suffix may not follow; a match rejects the picture and names
                    // the offending token.
                    if (tokenType == DateConstants.TokenFollowedByTHSP[j]) {
                        throw new BadOracleDateFormatException("Bad Format: TH or SP can't modify " + 
                                                               tempToken.getValue());
                    }
                }

                // set token value to TH or SP and validate
                if (type == 400) {
                    // The stored token decides whether the suffix may be added: setTH and setSP
                    // return false when it refuses, and only a true result keeps the picture
                    // valid.
                    if (!((TimeUnitToken)this.tokenList.elementAt(count - 1)).setTH())
                        throw new BadOracleDateFormatException("Bad Format: No two THs together.");
                } else
                    //type == SP
                {
                    if (!((TimeUnitToken)this.tokenList.elementAt(count - 1)).setSP())
                        throw new BadOracleDateFormatException("Bad Format: No two SPs together.");
                }

            }
            else
            {
                //add token to tokenList
                this.tokenList.addElement(token);
                count++;
            }
        }

        // Reference comparison: passing the same Locale object skips the reload, while an equal
        // but distinct Locale object reloads everything. setFormatString passes thisLocale itself,
        // so changing only the picture never touches the calendar or the word arrays.
        if (thisLocale != this.thisLocale) {
            this.thisLocale = thisLocale;
            Calendar cal = null;

            // For th_TH a plain GregorianCalendar keeps Gregorian year numbers, which the year,
            // century and Julian day arithmetic in processToken works on; other locales take
            // Calendar.getInstance.
            if ((this.thisLocale.getLanguage().compareTo("th") == 0) && 
                (this.thisLocale.getCountry().compareTo("TH") == 0)) {
                cal = new GregorianCalendar(this.thisTimeZone, thisLocale);
            } else
                cal = Calendar.getInstance(this.thisTimeZone, thisLocale);

            setCalendar(cal);
            
            // Every word array is fetched again, so formatting and parsing use the new locale's
            // spellings together with its grouping separator.
            LocaleDealer ld = new LocaleDealer(thisLocale);
            this.WeekDayInFull = ld.getWeekDayName(false);
            this.WeekDayInAbbr = ld.getWeekDayName(true);
            this.MonthNameInAbbr = ld.getMonthName(true);
            this.MonthNameInFull = ld.getMonthName(false);
            this.AmPmLowerCase = ld.getAmPm(true, false);
            this.AmPmLowerCaseWithPeriods = 
                    ld.getAmPm(true, true);
            this.AmPmUpperCase = ld.getAmPm(false, false);
            this.AmPmUpperCaseWithPeriods = 
                    ld.getAmPm(false, true);
            this.ErasLowerCase = ld.getEras(true, false);
            this.ErasLowerCaseWithPeriods = 
                    ld.getEras(true, true);
            this.ErasUpperCase = ld.getEras(false, false);
            this.ErasUpperCaseWithPeriods = 
                    ld.getEras(false, true);
            this.m_groupingSeparator = ld.getGroupingSeparator();
        }
    }

    /**
     * Return the format string of this date format
     * 
     * @return the format string of this date format
     */
    public String getFormatString() {
        return this.formatString;
    }

    /**
     * Set a new format string for this date format
     * 
     * @param formatString format string
     */
    public void setFormatString(String formatString) {
        // Remembered so a failed scan can be undone; FormatTheString overwrites formatString and
        // tokenList before it finds an error.
        String oldFormatString = this.formatString;

        try {
            // The scan runs with the current locale reference, so only the tokens change and the
            // calendar and word arrays stay as they are.
            FormatTheString(formatString, this.thisLocale);
            this.formatString = formatString;
        } catch (BadOracleDateFormatException bodf) {
            // Errors are reported, not thrown: the handler gets them when one is set, otherwise
            // the stack trace is printed and the object goes on working with the old picture.
            if (m_eh != null)
                m_eh.error(bodf, getClass().getName(), "setFormatString");
            else
                bodf.printStackTrace();

            // Rescanning the old picture rebuilds the tokenList that the failed scan replaced.
            // When the old picture was empty there is nothing to rebuild, and format and parse
            // treat the object as unset.
            this.formatString = oldFormatString;

            if (!this.formatString.equals("")) {
                try {
                    this.FormatTheString(this.formatString, this.thisLocale);
                } catch (BadOracleDateFormatException be) {
                    // If even the old picture no longer scans, the format returns to the unset
                    // state, so later format and parse calls take their empty-picture path.
                    this.formatString = "";
                    if (m_eh != null)
                        m_eh.error(bodf, getClass().getName(), 
                                   "setFormatString");
                    else
                        be.printStackTrace();
                }
            }
        }
    }

    /**
     * Formats the given date into a date/time string and appends the result to the given StringBuffer
     * 
     * @return the formatted date string to which the output was appended
     */
    public StringBuffer format(Date date, StringBuffer toAppendTo, 
                               FieldPosition fieldPosition) {
        // While the picture is unset, the date's own toString is appended after a log message to
        // the handler or to standard output. fieldPosition is never updated, neither here nor in
        // the token loop below.
        if (this.formatString == "") {
            if (m_eh != null)
                m_eh.log("Oracle date format string hasn\'t been set", 
                         getClass().getName(), "format");
            else
                System.out.println("Oracle date format string hasn't been set");

            toAppendTo.append(date.toString());
            return toAppendTo;
        }

        DateFormatToken token;
        int i;
        String DateStringPart = "";
        String CharacterString = "";
        // DLO starts true and flips at each type-100 modifier. While it is true, numbers are
        // zero-padded to their full width and names are not trimmed; while it is false,
        // processToken drops the padding and the leading zeros.
        boolean DLO = true;
        int size = this.tokenList.size();        
        
        // The shared calendar is set to the date once, and processToken reads every field from it.
        Calendar gc = getCalendar();
        gc.setTime(date);
            
        // For a GregorianCalendar this field is at least 1 in both eras, so a BC year arrives as a
        // positive number; tokens that print a sign read ERA separately.
        int year = gc.get(Calendar.YEAR);
        
        if (year < 0) {
            year = -year;
        }
  
        for (i = 0; i < size; i++) {
            token = (DateFormatToken)this.tokenList.elementAt(i);

            if (token instanceof LiteralToken) {
                CharacterString = token.getValue();
                toAppendTo.append(CharacterString);
            } 
             
             // ModifierToken will not be shown on the output
            else if (token instanceof ModifierToken) {
                // Type 100 toggles padding; type 200 matters only to parsing and leaves the output
                // unchanged.
                if (token.getType() == 100) 
                    DLO = !DLO; 
                else if (token.getType() == 200) 
                { } 
            } else
            {
                //TimeUnitToken
                DateStringPart = 
                        processToken((TimeUnitToken)token, date, DLO, gc, year);

                toAppendTo.append(DateStringPart);
            }

        }

        return toAppendTo;

    }


    public void setErrorHandler(ErrorHandler eh) {
        m_eh = eh;
    }

    public ErrorHandler getErrorHandler() {
        return m_eh;
    }


    /**
     * Process each TimeUnitToken to get the specific date part based on the given token
     */
    private String processToken(TimeUnitToken token, Date date, boolean DLO,
                                Calendar cal, int year) {
        // Chooses the text for one time-unit token from the calendar fields and the unsigned year,
        // then applies the token's case: for names and spelled words, getCase() 1 gives upper case
        // and 2 gives lower case. date is used only by the hour cases, which format it again
        // through SimpleDateFormat.
        int tokenType = token.getType();
        String DateStringPart = "";
        int valueRR = -1;

        int k;
        int length;

        // Several cases share one body and differ only in a detail, such as a sign, the ISO year
        // or the period form of a word, which is tested inside by tokenType.
        switch (tokenType) {
        case 1:
        case 5:
            // era with periods
            if (cal.get(Calendar.ERA) == GregorianCalendar.AD) {
                // Era tokens pick index 1 for AD and index 0 otherwise; case 1 chooses the
                // upper-case array and any other case the lower-case one, so case 0 prints lower
                // case here, unlike the month and weekday names.
                if (token.getCase() == 1) 
                    DateStringPart = this.ErasUpperCaseWithPeriods[1]; 
                else
                    DateStringPart = this.ErasLowerCaseWithPeriods[1];
            } else if (token.getCase() == 1) 
                DateStringPart = this.ErasUpperCaseWithPeriods[0]; 
            else
                DateStringPart = this.ErasLowerCaseWithPeriods[0];
            break;
        case 2:
        case 28:
            // meridian with periods
            if (cal.get(Calendar.AM_PM) == Calendar.PM) {
                // Meridians follow the same scheme: index 1 when Calendar.AM_PM is PM, index 0 for
                // AM.
                if (token.getCase() == 1) 
                    DateStringPart = this.AmPmUpperCaseWithPeriods[1]; 
                else
                    DateStringPart = this.AmPmLowerCaseWithPeriods[1];
            } else if (token.getCase() == 1) 
                DateStringPart = this.AmPmUpperCaseWithPeriods[0]; 
            else
                DateStringPart = this.AmPmLowerCaseWithPeriods[0];
            break;
        case 3:
        case 6:
            // era without periods
            if (cal.get(Calendar.ERA) == GregorianCalendar.AD) {
                if (token.getCase() == 1) 
                    DateStringPart = this.ErasUpperCase[1]; 
                else
                    DateStringPart = this.ErasLowerCase[1];
            } else if (token.getCase() == 1) 
                DateStringPart = this.ErasUpperCase[0]; 
            else
                DateStringPart = this.ErasLowerCase[0];
            break;
        case 4:
        case 29:
            // meridian without periods
            if (cal.get(Calendar.AM_PM) == Calendar.PM) {
                if (token.getCase() == 1) 
                    DateStringPart = this.AmPmUpperCase[1]; 
                else
                    DateStringPart = this.AmPmLowerCase[1];
            } else if (token.getCase() == 1) 
                DateStringPart = this.AmPmUpperCase[0]; 
            else
                DateStringPart = this.AmPmLowerCase[0];
            break;
        case 7:
        case 34:
            // CC should be the whole number part of (year+99)/100
            k = year / 100;
            // Worked values: 1999 gives 19 plus 1 for the remainder, so 20; 2000 divides evenly
            // and stays 20; 2001 gives 21. With padding on, century 5 prints as 05.
            if (year % 100 != 0)
                k++;
            // process CC
            DateStringPart = Integer.toString(k);

            if (k < 10 && DLO)
                DateStringPart = "0" + DateStringPart;
            // The signed variant puts a blank in front for AD and a minus sign for BC, so its
            // output is always one character wider than the plain century.
            if (tokenType == 34) {
                if (cal.get(Calendar.ERA) == GregorianCalendar.AD) 
                    DateStringPart = " " + DateStringPart; 
                // AD
                else
                    // BC
                    DateStringPart = "-" + DateStringPart;
            }

            break;
        case 8:
            // Calendar.DAY_OF_WEEK runs from 1 to 7 starting at Sunday and is printed as one digit
            // without padding.
            k = cal.get(Calendar.DAY_OF_WEEK);
            DateStringPart = Integer.toString(k);
            break;
        case 9:
            k = cal.get(Calendar.DAY_OF_WEEK);
            // The full name is taken at index DAY_OF_WEEK - 1; case 0 keeps the locale's own
            // capitalisation.
            DateStringPart = this.WeekDayInFull[k - 1];

            if (token.getCase() == 1) 
                DateStringPart = DateStringPart.toUpperCase(); 
            else if (token.getCase() == 2) 
                DateStringPart = DateStringPart.toLowerCase(); 

            // Without padding the name is trimmed, which matters only when the locale arrays carry
            // surrounding blanks.
            if (DLO == false)
                DateStringPart = DateStringPart.trim();
            break;
        case 10:
            k = cal.get(Calendar.DAY_OF_MONTH);
            // Day of month with padding: 7 prints as 07 and 17 as 17.
            if (k < 10 && DLO)
                DateStringPart = "0" + Integer.toString(k);
            else
                DateStringPart = Integer.toString(k);
            break;
        case 11:
            k = cal.get(Calendar.DAY_OF_YEAR);
            // Day of year is padded to three digits: 5 gives 005, 45 gives 045 and 245 stays as it
            // is; without padding, 5 prints as 5.
            if (DLO == false)
                DateStringPart = Integer.toString(k);
            else {
                if (k < 10)
                    DateStringPart = "00";
                else if (k < 100)
                    DateStringPart = "0";
                else
                    DateStringPart = "";

                DateStringPart = DateStringPart + Integer.toString(k);
            }
            break;
        case 12:
            k = cal.get(Calendar.DAY_OF_WEEK);
            // The abbreviated weekday name gets the same case handling as the full name but is
            // never trimmed.
            DateStringPart = this.WeekDayInAbbr[k - 1];

            if (token.getCase() == 1) 
                DateStringPart = DateStringPart.toUpperCase(); 
            else if (token.getCase() == 2) 
                DateStringPart = DateStringPart.toLowerCase(); 
            break;
        case 13:
        case 14:
            break;
        case 15:
        case 16:
            {
                // The hour from 1 to 12 comes from SimpleDateFormat pattern h, given the shared
                // calendar so that its time zone matches; with padding on, a single digit becomes
                // two, so 3 p.m. prints as 03.
                DateFormat df = new SimpleDateFormat("h");

                df.setCalendar(getCalendar());

                DateStringPart = df.format(date);
                if (DLO && DateStringPart.length() == 1)
                    DateStringPart = "0" + DateStringPart;
            }
            break;
        case 17:
            {
                // Pattern H gives the hour from 0 to 23; 9 prints as 09 with padding and 21 stays
                // as it is.
                DateFormat df = new SimpleDateFormat("H");
                df.setCalendar(getCalendar());
                DateStringPart = df.format(date);
                if (DLO && DateStringPart.length() == 1)
                    DateStringPart = "0" + DateStringPart;
            }
            break;
        case 18:
        case 42:
            // last digit of the year
            valueRR = year;
            // Only the last character of the year is kept, so 2005 gives 5. Type 18 takes the year
            // from yearInISO, which differs from the calendar year only in the first or last days
            // of January and December.
            if (tokenType == 18)
                valueRR = yearInISO(cal);
            DateStringPart = Integer.toString(valueRR);

            length = DateStringPart.length();
            DateStringPart = DateStringPart.substring(length - 1, length);
            break;
        case 19:
            // ISO week number from weekInISO, padded to two digits, so week 7 prints as 07.
            valueRR = weekInISO(cal);
            DateStringPart = Integer.toString(valueRR);
            if (DLO && valueRR < 10)
                DateStringPart = "0" + DateStringPart;
            break;
        case 20:
        case 32:
        case 45:
            // last two digits of the year
            valueRR = year;
            // Last two digits of the year: 2005 gives 05, or 5 without padding; a one-digit year
            // such as 7 becomes 07 only with padding. Type 20 uses the ISO year.
            if (tokenType == 20)
                valueRR = yearInISO(cal);
            DateStringPart = Integer.toString(valueRR);

            length = DateStringPart.length();
            if (length == 1) {
                if (DLO)
                    DateStringPart = "0" + DateStringPart;
            } else {
                DateStringPart = 
                        DateStringPart.substring(length - 2, length);

                if (DLO == false && DateStringPart.charAt(0) == '0')
                    DateStringPart = DateStringPart.substring(1, 2);
            }
            break;
        case 21:
        case 46:
            // last three digits of the year
            valueRR = year;
            // Last three digits of the year: 2045 gives 045, or 45 without padding; 2005 gives
            // 005, or 5 without padding. Type 21 uses the ISO year.
            if (tokenType == 21)
                valueRR = yearInISO(cal);
            DateStringPart = Integer.toString(valueRR);

            length = DateStringPart.length();
            if (length == 1) {
                if (DLO)
                    DateStringPart = "00" + DateStringPart;
            } else if (length == 2) {
                if (DLO)
                    DateStringPart = "0" + DateStringPart;
            } else {
                DateStringPart = 
                        DateStringPart.substring(length - 3, length);

                if (DLO == false) {
                    if (DateStringPart.startsWith("00"))
                        DateStringPart = DateStringPart.substring(2, 3);
                    else if (DateStringPart.startsWith("0"))
                        DateStringPart = DateStringPart.substring(1, 3);
                }
            }
            break;
        case 22:
        case 33:
        case 37:
        case 39:
        case 43:
        case 47:
            // four-digit year, optionally signed or with a grouping separator
            valueRR = year;
            // The year is padded to four digits only while padding is on, so 812 becomes 0812.
            // Type 22 uses the ISO year; the other types add a sign or grouping below.
            if (tokenType == 22)
                valueRR = yearInISO(cal);
            DateStringPart = Integer.toString(valueRR);

            length = DateStringPart.length();
            if (length == 1) {
                if (DLO)
                    DateStringPart = "000" + DateStringPart;
            } else if (length == 2) {
                if (DLO)
                    DateStringPart = "00" + DateStringPart;
            } else if (length == 3) {
                if (DLO)
                    DateStringPart = "0" + DateStringPart;
            }

            // k is the printed width, so grouping is applied only to a four-character year such as
            // 0812 or 2024.
            k = DateStringPart.length();

            // The sign slot holds a blank for AD and a minus sign for BC, which keeps signed years
            // the same width in both eras.
            String signForYear = " ";

            if (cal.get(Calendar.ERA) == GregorianCalendar.BC)
                signForYear = "-";

            // Type 43 groups after the first digit, so 2024 becomes 2,024 with a comma separator.
            // Type 37 does the same behind the sign, giving ' 2,024' or '-2,024', and falls back
            // to the sign plus the digits when the year is not four characters wide. Type 39 adds
            // the sign only.
            if (tokenType == 43 && k == 4) 
                DateStringPart = 
                        DateStringPart.substring(0, 1) + m_groupingSeparator + 
                        DateStringPart.substring(1, 4); 
            else if (tokenType == 37) {
                if (k == 4)
                    DateStringPart = signForYear + DateStringPart.substring(0, 1) + 
                                     m_groupingSeparator + 
                                     DateStringPart.substring(1, 4);
                else
                    DateStringPart = signForYear + DateStringPart; 
            } else if (tokenType == 39) 
                DateStringPart = signForYear + DateStringPart;
            break;
        case 23:
            // Computes a Julian day number, the running day count that parsing case 23 turns back
            // into a year and a day of year. year_1 carries the BC sign only to choose the branch;
            // both formulas use the unsigned year.
            int month_1 = cal.get(Calendar.MONTH) + 1;
            int day_1 = cal.get(Calendar.DAY_OF_MONTH);

            int joules = 0;
            int year_1 = year;

            if (cal.get(Calendar.ERA) != GregorianCalendar.AD)
                year_1 = -year;
            // Dates on or after year 1582, month 10, day 5 take the Gregorian branch, and all
            // earlier dates take the every-fourth-year formula below.
            if (year_1 >= 1582 && 
                (year_1 != 1582 || month_1 >= 10) && 
                (year_1 != 1582 || month_1 != 10 || day_1 >= 5))
                if (year_1 == 1582 && month_1 == 10 && day_1 > 4 && day_1 < 16)
                {
                    // days in the gap of the calendar switch map to the first Gregorian day
                    joules = 2299161;
                } else
                {
                    // Worked example: year 2000, day 1 gives centuries 19, then 365 * 6712 =
                    // 2449880, plus 1179 + 499 - 19 + 4 + 1 = 1664, plus 1, which is 2451545, the
                    // same value the parser's example decodes back to year 2000, day 1.
                    int centuries = (year - 1) / 100;
                    joules = 365 * (4712 + year) + 
                             (1179 + (year - 1) / 4 - centuries + centuries / 4 + 1) + 
                             cal.get(Calendar.DAY_OF_YEAR);
                }
            else
            {
                // Before the switch, every fourth year is a leap year. Year 1 AD, day 1 gives 365
                // * 4713 = 1720245, plus 1178, plus 1, which is 1721424, the first value the
                // parser's middle range maps to year 1.
                int leapDays = 1178 + (year - 1) / 4;
                int yearDays = 365 * (4712 + year);
                // For BC the count runs backwards from the starting year: 4712 BC, day 1 gives 0 +
                // 0 + 1 = 1, because the leap-day term (1 / 4 - 1) is clamped at zero. The
                // parser's first range maps 1 back to year -4712.
                if (cal.get(Calendar.ERA) != GregorianCalendar.AD) {
                    yearDays = 365 * (4712 - year);
                    leapDays = (4712 - year + 1) / 4 - 1;
                    if (leapDays < 0)
                        leapDays = 0;
                }
                joules = yearDays + leapDays + cal.get(Calendar.DAY_OF_YEAR);
            }


            DateStringPart = Integer.toString(joules);

            length = DateStringPart.length();
            // With padding on, Julian day numbers are filled with zeros to seven digits, so 1
            // prints as 0000001.
            if (length != 7) {
                if (DLO) {
                    for (int i = 0; i < 7 - length; i++)
                        DateStringPart = "0" + DateStringPart;
                }
            }
            break;
        case 24:
            k = cal.get(Calendar.MINUTE);
            DateStringPart = Integer.toString(k);
            if (DLO && k < 10)
                DateStringPart = "0" + DateStringPart;
            break;
        case 25:
            // Calendar.MONTH counts from 0, hence the + 1: February is 2 and prints as 02 with
            // padding.
            k = cal.get(Calendar.MONTH) + 1;
            DateStringPart = Integer.toString(k);
            if (DLO && k < 10)
                DateStringPart = "0" + DateStringPart;
            break;
        case 26:
            // Abbreviated month name at the Calendar.MONTH index; case is applied as for weekdays,
            // and the name is never trimmed.
            DateStringPart = this.MonthNameInAbbr[cal.get(Calendar.MONTH)];

            if (token.getCase() == 1) 
                DateStringPart = DateStringPart.toUpperCase(); 
            else if (token.getCase() == 2) 
                DateStringPart = DateStringPart.toLowerCase(); 

            break;
        case 27:
            // Full month name; it is trimmed when padding is off, like the full weekday name.
            DateStringPart = this.MonthNameInFull[cal.get(Calendar.MONTH)];

            if (token.getCase() == 1) 
                DateStringPart = DateStringPart.toUpperCase(); 
            else if (token.getCase() == 2) 
                DateStringPart = DateStringPart.toLowerCase(); 

            if (DLO == false)
                DateStringPart = DateStringPart.trim();
            break;
        case 30:
            k = cal.get(Calendar.MONTH);
            // Quarter from the zero-based month: months 0 to 2 give 1, month 5 gives 2 and month
            // 11 gives 4.
            valueRR = k / 3 + 1;
            DateStringPart = Integer.toString(valueRR);
            break;
        case 31:
            k = cal.get(Calendar.MONTH);
            // Month from DateConstants.MonthInRoman at the zero-based index, with case and
            // trimming handled like the full month name.
            DateStringPart = DateConstants.MonthInRoman[k];

            if (token.getCase() == 1) 
                DateStringPart = DateStringPart.toUpperCase(); 
            else if (token.getCase() == 2) 
                DateStringPart = DateStringPart.toLowerCase(); 
            
            if (DLO == false)
                DateStringPart = DateStringPart.trim();
            break;
        case 35:
            k = cal.get(Calendar.SECOND);
            DateStringPart = Integer.toString(k);
            if (DLO && k < 10)
                DateStringPart = "0" + DateStringPart;
            break;
        case 36:
            // Seconds since midnight: 12:34:56 gives 12 * 3600 + 34 * 60 + 56 = 45296. With
            // padding on, values under 10000 are filled to five digits, so 00:01:05 gives 00065.
            int sec = cal.get(Calendar.SECOND);
            int min = cal.get(Calendar.MINUTE);
            int hour = cal.get(Calendar.HOUR_OF_DAY);

            DateStringPart = 
                    Integer.toString(hour * 3600 + min * 60 + sec);

            length = DateStringPart.length();
            if (DLO) 
                for (int i = 0; i < 5 - length; i++)
                    DateStringPart = "0" + DateStringPart;
            break;
        case 38:
            {
                // Spelled year behind the same blank or minus sign slot used for signed numeric
                // years; spellYear applies the case.
                String sign = " ";
                String spelled = spellYear(year, token.getCase());
                if (cal.get(Calendar.ERA) != GregorianCalendar.AD)
                    sign = "-";
                DateStringPart = sign + spelled;
            }
            break;
        case 40:
            k = cal.get(Calendar.DAY_OF_MONTH);
            // Week of month counts seven-day blocks from day 1: days 1 to 7 give 1, day 8 gives 2
            // and day 29 gives 5.
            DateStringPart = Integer.toString((k - 1) / 7 + 1);
            break;
        case 41:
            // Week of year counts seven-day blocks from day 1 of the year, not calendar weeks: day
            // 8 gives 2, printed as 02 with padding, and day 365 gives 53.
            k = (cal.get(Calendar.DAY_OF_YEAR) - 1) / 7 + 1;
            DateStringPart = Integer.toString(k);
            if (DLO && k < 10)
                DateStringPart = "0" + DateStringPart;
            break;
        case 44:
            // Spelled year without a sign slot.
            DateStringPart = spellYear(year, token.getCase());
            break;
        default:
            // A type not listed here yields an empty string and a message on standard output.
            System.out.println("Shouldn\'t be here at all!");
            break;
        }

        // TH alone appends an ordinal suffix to the digits. SP, alone or with TH, replaces the
        // digits with words: the TH flag goes in as processSP's second argument, where it selects
        // the ordinal word list, and the Julian flag forces the grouped million and thousand
        // spelling.
        if (token.getTH() && !token.getSP()) {
            DateStringPart = processTH(DateStringPart, token.getCase());
        } else if (token.getSP()) {
            int camelUpper = token.getCase();
            boolean th = token.getTH();
            boolean isJulian = false; 
            
            if (token.getType() == 23) 
                isJulian = true; 
            
            DateStringPart = 
                    processSP(DateStringPart, th, camelUpper, isJulian);
        }
        return DateStringPart;
    }

    /**
     * process TH
     */
    private String processTH(String DateStringPart, int Case) {
        // Appends an English ordinal suffix to a numeric string; the text must parse as an
        // integer, and an empty string comes back unchanged.
        int length = DateStringPart.length();

        if (length == 0)
            return DateStringPart;

        Integer intObj = new Integer(DateStringPart);

        int k = intObj.intValue();
        // For numbers above 99 only the last two digits decide the suffix, so 112 is examined as
        // 12.
        if (k > 99) {
            int len = DateStringPart.length();
            intObj = new Integer(DateStringPart.substring(len - 2, len));

            k = intObj.intValue();
        }

        String THString = "";

        THString = "th";

        if (Case == 1)
            THString = THString.toUpperCase();

        // 11, 12 and 13 always take th, so 12 gives 12th and 112 gives 112th, not 112nd.
        if (k > 10 && k < 14) {
            DateStringPart = DateStringPart + THString;
            return DateStringPart;
        }

        int lastDigit;
        // Otherwise the final digit picks st, nd or rd for 1, 2 or 3 and th for any other digit:
        // 21 gives 21st, 22 gives 22nd and 104 gives 104th. Case 1 upper-cases the suffix, giving
        // 21ST.
        if (length == 1) {
            intObj = new Integer(DateStringPart);
            lastDigit = intObj.intValue();
        } else {
            intObj = 
                    new Integer(DateStringPart.substring(length - 1, length));
            lastDigit = intObj.intValue();
        }

        if (lastDigit == 1)
            THString = "st";
        else if (lastDigit == 2)
            THString = "nd";
        else if (lastDigit == 3)
            THString = "rd";

        if (Case == 1)
            THString = THString.toUpperCase();
        DateStringPart = DateStringPart + THString;
        return DateStringPart;
    }

    /**
     * process SP
     * NumSpelledOut and NumInTH hold the hundred, thousand and million words at 28, 29 and 30.
     */
    private String processSP(String DateStringPart, boolean DLO, 
                             int Case, boolean Julian) {
        // Spells a numeric string in words taken from DateConstants: NumSpelledOut holds cardinal
        // words and NumInTH ordinal ones. The DLO argument carries the token's TH flag and decides
        // which list supplies the final word.
        String TempDateStringPart = "";

        // The grouping separator, the sign and blank padding are removed first so the text parses
        // as a number: ' 2,024' becomes 2024 and '-0044' becomes 44.
        int pos = DateStringPart.indexOf(m_groupingSeparator);
        if (pos != -1) {
            DateStringPart = 
                    DateStringPart.substring(0, pos) + DateStringPart.substring(pos + 
                                                                                1);
        }

        DateStringPart = DateStringPart.replace('-', ' ');
        DateStringPart = DateStringPart.trim();

        Integer intObj = new Integer(DateStringPart);

        int k = intObj.intValue();

        // Zero is a single word taken from index 0 of the chosen list.
        if (k == 0) {
            if (DLO)
                TempDateStringPart = DateConstants.NumInTH[0];
            else
                TempDateStringPart = DateConstants.NumSpelledOut[0];

        } else if (Julian == true || k >= 10000) {
            // Julian day numbers and values of five or more digits are split into millions,
            // thousands and the last three digits, each spelled separately: 2451545 gives mega 2,
            // tth 451 and remainder 545, so entry 2 with the million word, then 451 with the
            // thousand word, then 545.
            int mega, tth, remainder;
            mega = k / 1000000;
            tth = k % 1000000 / 1000;
            remainder = k % 1000;

            boolean Label = false;

            if (mega != 0) {
                TempDateStringPart = 
                        DateConstants.NumSpelledOut[mega] + "";

                // The million word takes its ordinal form only when it ends the number and the TH
                // flag is set, as for 2000000.
                if (k % 1000000 == 0 && DLO) 
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumInTH[30]; 
                else if (k % 1000000 == 0) 
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumSpelledOut[30]; 
                else
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumSpelledOut[30];
                Label = true;
            }

            // The thousands group is always spelled in cardinal words; Label adds a leading space
            // only when a millions group came before it.
            if (tth != 0) {
                if (Label) 
                    TempDateStringPart = 
                            TempDateStringPart + " " + constructThreeDigits(tth, false); 
                else
                    TempDateStringPart = 
                            TempDateStringPart + "" + constructThreeDigits(tth, false);
                Label = true;

                // As with millions, the thousand word is ordinal only when the number ends there,
                // as 2451000 does with TH.
                if (k % 1000 == 0 && DLO) 
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumInTH[29]; 
                else
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumSpelledOut[29];
            }

            // The last three digits carry the TH flag into constructThreeDigits, which makes their
            // final word ordinal.
            if (remainder != 0)
                if (Label) 
                    TempDateStringPart = 
                            TempDateStringPart + " " + constructThreeDigits(remainder, 
                                                                            DLO); 
                else
                    TempDateStringPart = 
                            TempDateStringPart + "" + constructThreeDigits(remainder, 
                                                                           DLO);


        }
         // end of if (k >= 10000)
        else
        {
            // Below 10000 the number splits into thousands and the rest: 2000 is entry 2 with the
            // thousand word, which is ordinal when TH is set; 1999 is entry 1 with the thousand
            // word, followed by constructThreeDigits(999).
            int thousand = k / 1000;
            if (k % 1000 == 0) {
                TempDateStringPart = DateConstants.NumSpelledOut[thousand];

                if (DLO == false) 
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumSpelledOut[29]; 
                else
                    TempDateStringPart = 
                            TempDateStringPart + " " + DateConstants.NumInTH[29];

            } else
            {
                if (thousand > 0)
                    TempDateStringPart = 
                            DateConstants.NumSpelledOut[thousand] + " " + DateConstants.NumSpelledOut[29]; 

                int hundreds = k % 1000;

                String Space = " ";
                // Without a thousands part no leading space is added, so 45 is just
                // constructThreeDigits(45).
                if (thousand == 0) {
                    Space = "";
                }
                TempDateStringPart = 
                        TempDateStringPart + Space + constructThreeDigits(hundreds, 
                                                                          DLO);
            }

        }
        // Case 1 upper-cases and case 2 lower-cases the whole phrase; any other case keeps the
        // words as stored.
        if (Case == 1) 
            TempDateStringPart = TempDateStringPart.toUpperCase(); 
        else if (Case == 2) 
            TempDateStringPart = TempDateStringPart.toLowerCase(); 

        return TempDateStringPart;
    }


    /**
     * Spells 1 to 999 in the same word-table scheme as processSP, with only the last word ordinal
     * when DLO is set. Words below 21 sit at their own index, tens words at 18 plus the tens
     * digit, so index 20 serves both the number 20 and the tens digit 2, and the hundred word is
     * at 28.
     */
    private String constructThreeDigits(int k, boolean DLO) {
        String TempStr = "";
        String DateStringPart = "";

        int lastDigits = k;
        int thdDigit = k / 100;
        boolean TwoDigits = true;

        // Whole hundreds such as 300 become entry 3 plus the hundred word, which is ordinal under
        // DLO.
        if (k % 100 == 0) {
            if (DLO == true) 
                DateStringPart = DateConstants.NumInTH[28]; 
            else
                DateStringPart = DateConstants.NumSpelledOut[28];

            DateStringPart = 
                    DateConstants.NumSpelledOut[thdDigit] + " " + 
                    DateStringPart;
        } else if (k < 21)
        {
            // 1 to 20 come straight from the table; 13, for example, is entry 13.
            if (DLO == true)
                DateStringPart = DateConstants.NumInTH[k];
            else
                DateStringPart = DateConstants.NumSpelledOut[k];

        } else
        {
            // From 101 upwards the hundreds prefix is built first and only the last two digits
            // continue: 105 gives entry 1 and the hundred word, then entry 5 after a space; 145
            // gives the same prefix, then entry 22 and entry 5 joined by a hyphen.
            if (k > 99) {
                lastDigits = k % 100;
                TempStr = 
                        DateConstants.NumSpelledOut[thdDigit] + " " + DateConstants.NumSpelledOut[28];

            }

            if (lastDigits < 21) 
                TwoDigits = false; 
            else
                TwoDigits = true;

            if (TwoDigits == false) {
                if (DLO) 
                    DateStringPart = 
                            TempStr + " " + DateConstants.NumInTH[lastDigits]; 
                else
                    DateStringPart = 
                            TempStr + " " + DateConstants.NumSpelledOut[lastDigits];
            } else {
                int firstDigit = lastDigits / 10;
                int secondDigit = lastDigits % 10;

                // Round tens such as 40 use the tens word alone, entry 22.
                if (secondDigit == 0) {
                    if (TempStr.length() != 0)
                        TempStr = TempStr + " ";

                    if (DLO)
                        DateStringPart = 
                                TempStr + DateConstants.NumInTH[18 + firstDigit];
                    else
                        DateStringPart = 
                                TempStr + DateConstants.NumSpelledOut[18 + firstDigit];
                } else
                {
                    // Tens and units are joined by a hyphen, so 45 gives entry 22, a hyphen, then
                    // entry 5, and the units word is ordinal under DLO.
                    String Space = "-";
                    if (TempStr.length() != 0)
                        TempStr = TempStr + " ";
                    if (firstDigit != 0) 
                        TempStr = 
                                TempStr + DateConstants.NumSpelledOut[18 + firstDigit]; 
                    else
                    {
                        Space = " ";
                        if (TempStr.length() != 0)
                            Space = "";
                    }

                    if (DLO) 
                        DateStringPart = 
                                TempStr + Space + DateConstants.NumInTH[secondDigit]; 
                    else
                        DateStringPart = 
                                TempStr + Space + DateConstants.NumSpelledOut[secondDigit];

                }
            }
        }

        return DateStringPart;
    }

    /**
     * Spells a year the way years are read aloud, not as one cardinal number: as two two-digit
     * pairs when the tens digit is not zero, and with hundred and thousand words otherwise. It
     * expects the unsigned year and applies case 1 or 2 to the result.
     */
    private String spellYear(int k, int Case) {
        String TempStr = "";
        if (k < 1000) {
            if (k >= 100) {
                // A zero tens digit in a three-digit year gives the hundred form: 905 is entry 9,
                // the hundred word and entry 5, while 900 stops after the hundred word.
                if ((k / 10) % 10 == 0) {
                    TempStr = 
                            DateConstants.NumSpelledOut[k / 100] + " " + DateConstants.NumSpelledOut[28];
                    int lastDigit = k % 10;
                    if (lastDigit != 0)
                        TempStr = 
                                TempStr + " " + DateConstants.NumSpelledOut[lastDigit];
                } else {
                    // Otherwise the year is read as two pairs: 945 is constructTwoDigits(9)
                    // followed by constructTwoDigits(45).
                    String firstHalf = constructTwoDigits(k / 100);
                    String secondHalf = constructTwoDigits(k % 100);
                    TempStr = firstHalf + " " + secondHalf;
                }
            } else {
                // Below 100 the year is a single pair: 7 is entry 7, and 45 is entry 22, a hyphen
                // and entry 5.
                TempStr = constructTwoDigits(k % 100);
            }
        } else {
            // Whole thousands such as 2000 become entry 2 and the thousand word.
            if (k % 1000 == 0)
                TempStr = 
                        DateConstants.NumSpelledOut[k / 1000] + " " + DateConstants.NumSpelledOut[29];
            else if ((k / 10) % 10 == 0) {
                // A zero tens digit gives the thousand form with an optional hundreds part: 2005
                // is entry 2, the thousand word and entry 5; 1905 is entry 1, the thousand word,
                // entry 9, the hundred word and entry 5.
                TempStr = 
                        DateConstants.NumSpelledOut[k / 1000] + " " + DateConstants.NumSpelledOut[29];

                int digit = (k / 100) % 10;
                if (digit != 0)
                    TempStr = 
                            TempStr + " " + DateConstants.NumSpelledOut[digit] + " " + 
                            DateConstants.NumSpelledOut[28]; 

                if (k % 10 != 0)
                    TempStr = 
                            TempStr + " " + DateConstants.NumSpelledOut[k % 10];
            } else
            {
                // Other four-digit years are read as two pairs: 1999 is constructTwoDigits(19)
                // followed by constructTwoDigits(99), and 2024 is constructTwoDigits(20) followed
                // by constructTwoDigits(24).
                String firstHalf = constructTwoDigits(k / 100);
                String secondHalf = constructTwoDigits(k % 100);
                TempStr = firstHalf + " " + secondHalf;
            }
        }

        if (Case == 1) 
            TempStr = TempStr.toUpperCase(); 
        else if (Case == 2) 
            TempStr = TempStr.toLowerCase(); 

        return TempStr;
    }

    /**
     * Spells 0 to 99 in cardinal words: values below 21 use their own entry, round tens use the
     * tens entry at 18 plus the tens digit, and the rest join tens and units with a hyphen, so 99
     * is entry 27, a hyphen and entry 9.
     */
    private String constructTwoDigits(int k) {
        int firstDigit = k / 10;
        int lastDigit = k % 10;

        if (k < 21)
            return DateConstants.NumSpelledOut[k];

        if (lastDigit == 0)
            return DateConstants.NumSpelledOut[18 + firstDigit];
        else
            return DateConstants.NumSpelledOut[18 + firstDigit] + "-" + 
                   DateConstants.NumSpelledOut[lastDigit];

    }

    /**
     * Reports whether 1 January of the given year falls on a Friday, Saturday or Sunday, the days
     * that ISO 8601 week numbering assigns to the last week of the previous year.
     */
    private boolean firstWeekInPreYear(int year) {
        boolean lb = false;
        // A separate calendar keeps the shared one on the date being formatted; only the day of
        // week is read, so the leftover time of day has no effect.
        Calendar today = new GregorianCalendar(Locale.US);
        today.set(year, 0, 1);
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);

        if ((dayOfWeek == Calendar.SUNDAY) || (dayOfWeek == Calendar.SATURDAY) || 
            (dayOfWeek == Calendar.FRIDAY))
            lb = true;

        return lb;
    }


    /**
     * Derives the ISO week number from the calendar's own WEEK_OF_YEAR and corrects it in one of
     * three ways, chosen by yearInISO: the date is in its own ISO year, already in week 1 of the
     * next year, or still in the last week of the previous year.
     */
    private int weekInISO(Calendar cal) {

        int year = cal.get(Calendar.YEAR);
        int week = cal.get(Calendar.WEEK_OF_YEAR);

        int yearISO = yearInISO(cal);

        if (yearISO == year) {
            // A Sunday's week number is reduced by one, which counts it with the days before it,
            // as an ISO week ends on Sunday.
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                week--;
            Calendar today = null;
            // When 1 January belonged to the previous ISO year, the weeks counted here run one
            // ahead of the ISO weeks, so one more is subtracted, unless 1 January was a Sunday.
            if (firstWeekInPreYear(year)) {
                today = new GregorianCalendar(Locale.US);
                today.set(year, 0, 1);
                if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 
                    return week; 
                else
                    week--;
            }
            return week;
        } else if (yearISO == (year + 1)) 
            return 1; 
        else
        {
            // A date still in the previous ISO year takes that year's last week number, read from
            // 31 December of it and reduced by one when that year began on a Friday or Saturday.
            int lastWeek;
            Calendar today = new GregorianCalendar(Locale.US);
            today.set(yearISO, 11, 31);
            lastWeek = today.get(Calendar.WEEK_OF_YEAR);
            if (firstWeekInPreYear(yearISO)) {
                today = new GregorianCalendar(Locale.US);
                today.set(yearISO, 0, 1);
                if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 
                    return lastWeek; 
                else
                    return lastWeek - 1;
            } else
            {
                return lastWeek;
            }

        }
    }

    /**
     * Returns the ISO 8601 week-based year, which differs from the calendar year only in the first
     * three days of January and the last three of December.
     */
    private int yearInISO(Calendar cal) {
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        if (month != Calendar.JANUARY && month != Calendar.DECEMBER)
            return year;

        int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
        if (month == Calendar.JANUARY) {
            Calendar today = new GregorianCalendar(Locale.US);
            today.set(year, 0, 1);
            int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
            // Early January days move to the previous ISO year only when 1 January is a Friday,
            // Saturday or Sunday: a Friday start moves days 1 to 3, a Saturday start days 1 and 2,
            // and a Sunday start day 1 alone.
            int dayOfFirstWeek = 3;

            if ((dayOfWeek == Calendar.FRIDAY) && 
                (day_of_month <= dayOfFirstWeek))
                year = year - 1;
            else if ((dayOfWeek == Calendar.SATURDAY) && 
                     (day_of_month <= (dayOfFirstWeek - 1)))
                year = year - 1;
            else if ((dayOfWeek == Calendar.SUNDAY) && (day_of_month == 1))
                year = year - 1;
        } else
        {
            Calendar today = new GregorianCalendar(Locale.US);
            today.set(year, 11, 31);
            int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
            // left counts the days remaining until 31 December. When the year ends on a Monday,
            // Tuesday or Wednesday, the days from that week's Monday onwards already belong to
            // week 1 of the next ISO year: 31 December alone, the last two days, or the last
            // three.
            int left = 31 - day_of_month;
            if ((dayOfWeek == Calendar.MONDAY) && (left == 0))
                year = year + 1;
            else if ((dayOfWeek == Calendar.TUESDAY) && (left <= 1))
                year = year + 1;
            else if ((dayOfWeek == Calendar.WEDNESDAY) && (left <= 2))
                year = year + 1;
        }

        return year;
    }


    /**
     * Parses the whole text from index 0 and throws on errors, unlike the ParsePosition form; an
     * unset picture still returns null, after a log message to the handler when one is set.
     */
    public Date parse(String text) throws java.text.ParseException {
        if (this.formatString == "") {
            if (m_eh != null)
                m_eh.log("Oracle date format string hasn\'t been set", 
                         getClass().getName(), "format");
            return null;
        }
        return myParse(text, new ParsePosition(0));
    }

    /**
     * DateFormat-style parse: on failure it returns null and moves the index back to where it
     * started; the error index of pp is never set.
     */
    public Date parse(String text, ParsePosition pp) {
        if (this.formatString == "") {
            if (m_eh != null)
                m_eh.log("Oracle date format string hasn\'t been set", 
                         getClass().getName(), "format");
            return null;
        }
        Date ret = null;
        // on failure return null and restore the start index
        int ppindex = pp.getIndex();
        try {
            ret = myParse(text, pp);
        } catch (java.text.ParseException e) {
            pp.setIndex(ppindex);
        }
        return ret;
    }

    /**
     * Passes to the superclass's parseObject after the same unset-picture check.
     */
    public Object parseObject(String text, ParsePosition pp) {
        if (this.formatString == "") {
            if (m_eh != null)
                m_eh.log("Oracle date format string hasn\'t been set", 
                         getClass().getName(), "format");
            return null;
        }
        return super.parseObject(text, pp);
    }

    /**
     * Builds a fresh instance from the stored locale and time zone, so the copy has its own
     * calendar and newly loaded word arrays, then gives it the same error handler and rescans the
     * picture; an empty picture leaves the copy unset as well.
     */
    public Object clone() {
        OracleDateFormat odf = null;
        odf = new OracleDateFormat(this.thisLocale, this.thisTimeZone);
        odf.setErrorHandler(m_eh);
        odf.setFormatString(this.formatString);

        return odf;
    }

    /**
     * Parses text token by token into separate field values and hands them to checkIntegrity. Each
     * pass of the while loop is one attempt. If it fails after a lenient two-digit year token was
     * read, that token is replaced in the private copy by its four-digit form and the pass
     * restarts, so input with a full year still parses under a two-digit year picture. The
     * replacement never marks a retry again and a second year token is refused, so there are at
     * most two passes.
     */
    private Date myParse(String text, ParsePosition pp) throws java.text.ParseException {
        // a double quote in the input never matches the format
        if (text.indexOf('"') != -1)
            throw new java.text.ParseException("Literal does not match format string", 0);

        // index of a two-digit year token that is retried as a four-digit year
        int retryIndex = -1;
        boolean endOfString = false;
        Calendar myCal = getCalendar();
        // A copy, because a retry replaces an element and tokenList must keep the picture as
        // written; Vector.clone copies the element array but shares the token objects.
        Vector tokens = (Vector)this.tokenList.clone();
        // Every pass restarts from this index, so a retry reads the same input again.
        int savePos = pp.getIndex();
        while (!endOfString) {
            // Per-pass state. FMappear starts true and flips at each type-100 modifier;
            // strictModel flips at every other modifier and turns off blank skipping and the
            // lenient fallbacks for names, empty fields and separators.
            boolean FMappear = true;
            boolean strictModel = false;
            //FX together with FM: values must keep their full length
            boolean exactLength = false;
            //a literal matched nothing in the input
            boolean literalMissing = false;
            //every value so far had its full length
            boolean fullLength = true;
            boolean yearAppeared = false;
            boolean adbcAppeared = false;
            boolean ampmAppeared = false;
            boolean hourAppeared = false;
            boolean monthAppeared = false;
            boolean dowAppeared = false;
            boolean dayOfYearAppeared = false;
            // Sentinels for fields the input did not supply: -5000 for both years, -1 for month,
            // hour, minute, second and second of day, and 0 for day of month, day of year, day of
            // week and the AM/PM and era codes. checkIntegrity fills in defaults for them.
            int yearFullFormat = -5000;
            int yearJul = -5000;
            int month = -1;
            int dayOfMonthr = 0;
            int hour24 = -1;
            int minute = -1;
            int second = -1;
            int dayOfYear = 0;
            int secondInDay = -1;
            int ampm = 0;
            int adbc = 0;
            int dayOfWeek = 0;

            pp.setIndex(savePos);
            String textInput = text;
            int mytokenListsize = tokens.size();
            try {
                for (int i = 0; i < mytokenListsize; i++) {
                    boolean blankskipped = false;
                    DateFormatToken myToken = 
                        (DateFormatToken)tokens.elementAt(i);
                    // Tokens whose InputAllowed flag is off, like any token carrying a TH or SP
                    // suffix, are refused before anything is consumed.
                    if (!myToken.getInputAllowed())
                        throw new java.text.ParseException(myToken.getValue() + " can't be used as input", 
                                                           pp.getIndex());

                    if (myToken instanceof ModifierToken) {
                        if (myToken.getType() == 100)
                            FMappear = !FMappear;
                        else
                            strictModel = !strictModel;

                        // Recomputed after every modifier, so a later toggle can switch the
                        // full-width check back off for the rest of the picture.
                        exactLength = strictModel && FMappear;
                    } else if (myToken instanceof LiteralToken) {
                        // Literals are skipped once the input is used up, so literals at the end
                        // of the picture may be absent from the text.
                        if (textInput.length() != 0) {
                            int matched = 
                                processLiteral(myToken.getValue(), myToken.getType(), 
                                               textInput, pp, strictModel);
                            // -1 comes only from a lenient separator literal that found no
                            // punctuation at the start of the input. The pass goes on, but any
                            // later numeric field shorter than its full width then fails with a
                            // literal mismatch: with separators between a four-digit year, the
                            // month and the day, '20240115' parses while '2024115' fails at the
                            // day.
                            if (matched == -1) {
                                literalMissing = true;
                            } else {
                                textInput = textInput.substring(matched);
                                pp.setIndex(pp.getIndex() + matched);
                            }
                        }
                    } else {
                        TimeUnitToken tmpTUT = (TimeUnitToken)myToken;
                        if (tmpTUT.getTH() || tmpTUT.getSP())
                            throw new java.text.ParseException("TH and SP can\'t be used as input", 
                                                               pp.getIndex());

                        // Lenient mode trims blanks on both sides before each field; blankskipped
                        // records a leading blank, which a signed-year field counts as its sign
                        // slot.
                        if (!strictModel) {
                            if (textInput.length() > 0 && textInput.charAt(0) == ' ')
                                blankskipped = true;
                            textInput = textInput.trim();
                        }
                        // length is taken after trimming, so a field that faces only blanks sees
                        // zero.
                        int length = textInput.length();
                        int type = myToken.getType();

                        switch (type) {
                        case 1:
                        case 3:
                        case 5:
                        case 6:
                            {
                                // processADBC returns the era code and the number of characters
                                // matched; the text and the index both advance by that count.
                                int[] rn = processADBC(type, textInput, pp, adbcAppeared);
                                adbc = rn[0];
                                adbcAppeared = true;
                                textInput = textInput.substring(rn[1]);
                                pp.setIndex(pp.getIndex() + rn[1]);
                                break;
                            }
                        case 2:
                        case 4:
                        case 28:
                        case 29:
                            {
                                // processAMPM returns the same kind of pair; a 24-hour field read
                                // earlier has already set ampmAppeared, so an AM/PM marker after
                                // it is refused there.
                                int[] rn = processAMPM(type, textInput, pp, ampmAppeared);
                                ampm = rn[0];
                                ampmAppeared = true;
                                textInput = textInput.substring(rn[1]);
                                pp.setIndex(pp.getIndex() + rn[1]);
                                break;
                            }
                        case 8:
                            {
                                if (dowAppeared)
                                    throw new java.text.ParseException("Day of week may only be specified once", 
                                                                       pp.getIndex());
                                dowAppeared = true;
                                if (length < 1)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                char tChar = textInput.charAt(0);
                                if (!Character.isDigit(tChar))
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                // One digit from 1 to 7 in Calendar's DAY_OF_WEEK numbering, which
                                // checkIntegrity compares with the weekday of the final date.
                                dayOfWeek = Character.digit(tChar, 10);
                                if (dayOfWeek > 7 || dayOfWeek == 0)
                                    throw new java.text.ParseException("Not a valid day for the week", 
                                                                       pp.getIndex());
                                textInput = textInput.substring(1);
                                pp.setIndex(pp.getIndex() + 1);
                                break;
                            }
                        case 9:
                        case 12:
                            {
                                if (dowAppeared)
                                    throw new java.text.ParseException("Day of week may only be specified once", 
                                                                       pp.getIndex());
                                dowAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                // checkArray advances pp by the matched length, so the same
                                // difference is cut from textInput.
                                int ttt = pp.getIndex();
                                if (type == 9)
                                    dayOfWeek = checkArray(WeekDayInFull, 7, textInput, pp);
                                else
                                    dayOfWeek = checkArray(WeekDayInAbbr, 7, textInput, pp);
                                // checkArray answers 1 to 7, the position plus one, and 0 when
                                // nothing matches.
                                if (dayOfWeek == 0)
                                    throw new java.text.ParseException("Not a valid day of week", 
                                                                       pp.getIndex());
                                textInput = textInput.substring(pp.getIndex() - ttt);
                                break;
                            }
                        case 10:
                            {
                                //01-31
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                // At most two digits are taken, so '7/' reads 7 and '123' reads
                                // 12, leaving the 3 for the next token.
                                int DDlen = readAtMost(textInput, 2);
                                if (DDlen == 0)
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                if (DDlen != 2)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && DDlen != 2)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                int DDInt = Integer.parseInt(textInput.substring(0, DDlen));
                                // Only the range 1 to 31 is checked here; a day too large for its
                                // month is caught in checkIntegrity.
                                if (DDInt > 31 || DDInt == 0)
                                    throw new java.text.ParseException("Day of month must be between 1 and last day of month", 
                                                                       pp.getIndex());
                                dayOfMonthr = DDInt;
                                textInput = textInput.substring(DDlen);
                                pp.setIndex(pp.getIndex() + DDlen);
                                break;
                            }
                        case 11:
                            {
                                //001-366
                                if (dayOfYearAppeared)
                                    throw new java.text.ParseException("Format code appears twice", 
                                                                       pp.getIndex());
                                dayOfYearAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                // At most three digits for the day of year; a value past the last
                                // day of the year is rejected in checkIntegrity once the year is
                                // known.
                                int DDDlen = readAtMost(textInput, 3);
                                if (DDDlen == 0)
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                if (DDDlen != 3)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && DDDlen != 3)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                int DDDInt = Integer.parseInt(textInput.substring(0, DDDlen));
                                if (DDDInt > 366 || DDDInt == 0)
                                    throw new java.text.ParseException("Day of year must be between 1 and last day of year", 
                                                                       pp.getIndex());
                                dayOfYear = DDDInt;
                                textInput = textInput.substring(DDDlen);
                                pp.setIndex(pp.getIndex() + DDDlen);
                                break;
                            }
                        case 15:
                        case 16:
                        case 17:
                            {
                                if (hourAppeared)
                                    throw new java.text.ParseException("Hour may only be specified once", 
                                                                       pp.getIndex());
                                hourAppeared = true;
                                // A 24-hour field claims the AM/PM slot, so a meridian token
                                // anywhere in the same picture fails as a code appearing twice.
                                if (type == 17) {
                                    // a 24-hour value excludes AM/PM
                                    if (ampmAppeared)
                                        throw new java.text.ParseException("Format code appears twice", 
                                                                           pp.getIndex());
                                    ampmAppeared = true;
                                }
                                int HHlen = readAtMost(textInput, 2);
                                // No digits and no input left: lenient mode takes hour 0 and
                                // leaves the index unchanged, strict mode reports short input, and
                                // non-digit text is an error in both modes.
                                if (HHlen == 0) {
                                    if (length == 0) {
                                        if (!strictModel) {
                                            hour24 = 0;
                                            break;
                                        }
                                        throw new java.text.ParseException("Input value not long enough for date format", 
                                                                           pp.getIndex());
                                    }
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                }
                                if (HHlen != 2)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && HHlen != 2)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                // 12-hour values must be 1 to 12 and are converted to 0 to 23 in
                                // checkIntegrity once AM or PM is known; 24-hour values must be 0
                                // to 23.
                                int HHInt = Integer.parseInt(textInput.substring(0, HHlen));
                                if (type == 17) {
                                    if (HHInt > 23)
                                        throw new java.text.ParseException("Hour must be between 0 and 23", 
                                                                           pp.getIndex());
                                } else if (HHInt == 0 || HHInt > 12)
                                    throw new java.text.ParseException("Hour must be between 1 and 12", 
                                                                       pp.getIndex());
                                hour24 = HHInt;
                                textInput = textInput.substring(HHlen);
                                pp.setIndex(pp.getIndex() + HHlen);
                                break;
                            }
                        case 23:
                            {
                                // A Julian date supplies its own day of year, so it cannot share a
                                // picture with a day-of-year field and cannot appear twice.
                                if (dayOfYearAppeared)
                                    throw new java.text.ParseException("Julian date precludes use of day of year", 
                                                                       pp.getIndex());
                                dayOfYearAppeared = true;
                                int Jlen = readAtMost(textInput, 7);
                                if (Jlen == 0)
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                if (Jlen != 7)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && Jlen != 7)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());

                                // days in four years including one leap day
                                int julianSPAN = 1461;
                                // The number is decoded in four ranges: values below 1721424 give
                                // BC years, values up to 2299160 give every-fourth-year leap years
                                // from year 1 on, 2299161 gives day 288 of 1582, and larger values
                                // give Gregorian years.
                                int JlenInt = Integer.parseInt(textInput.substring(0, Jlen));

                                if (JlenInt < 1721424) {
                                    // The first 1825 days are plain 365-day years: 1 gives year
                                    // -4712, day 1, and 366 gives year -4711, day 1.
                                    if (JlenInt < 1826) {
                                        yearJul = (JlenInt - 1) / 365 - 4712;
                                        dayOfYear = JlenInt - (JlenInt - 1) / 365 * 365;
                                    } else {
                                        // After that, 1461-day spans apply, each ending in a
                                        // 366-day year: 1827 becomes 1 after the subtraction,
                                        // which gives spans 0 and offset 1, so year -4707, day 1.
                                        JlenInt -= 1826;
                                        int spans = (JlenInt - 1) / julianSPAN;
                                        int offset = JlenInt - spans * julianSPAN;
                                        int tyOfj = spans * 4 + 5 - 4712;
                                        if (offset <= 365) {
                                            yearJul = tyOfj;
                                            dayOfYear = offset;
                                        } else if (offset <= 730) {
                                            yearJul = tyOfj + 1;
                                            dayOfYear = offset - 365;
                                        } else if (offset <= 1095) {
                                            yearJul = tyOfj + 2;
                                            dayOfYear = offset - 730;
                                        } else {
                                            yearJul = tyOfj + 3;
                                            dayOfYear = offset - 1095;
                                        }
                                    }
                                    // A decoded year 0 is refused.
                                    if (yearJul == 0)
                                        throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                           pp.getIndex());
                                } else if (JlenInt < 2299161) {
                                    // From 1721424 the count starts at year 1, day 1, again in
                                    // 1461-day spans: 1722884 gives days 1461, spans 0 and offset
                                    // 1461, years is clamped from 4 to 3, so year 4, day 366.
                                    int days = JlenInt - 1721423;
                                    int spans = (days - 1) / julianSPAN;
                                    int offset = days - spans * julianSPAN;
                                    int years = (offset - 1) / 365;
                                    // The last day of a span divides to 4 years; it is the leap
                                    // day of the fourth year.
                                    if (years == 4)
                                        years--;
                                    yearJul = spans * 4 + (years + 1);
                                    dayOfYear = offset - years * 365;
                                } else if (JlenInt == 2299161) {
                                    yearJul = 1582;
                                    dayOfYear = 288;
                                } else {
                                    // Worked example: 2451545 gives days 730120. That is 4 cycles
                                    // of 146097, which is year 1600 with offset 145732. Then 3
                                    // centuries give 1900 with offset 36160. Then 24 four-year
                                    // spans give 1996 with offset 1096. Then years = 3, so year
                                    // 2000 and day 1096 - 1095 = 1.
                                    // The extra -2 covers the two days by which the Gregorian
                                    // count differs from the Julian one in this range.
                                    int days = JlenInt - 1721423 - 2;
                                    // days in four hundred Gregorian years
                                    int cycle = 146097;
                                    int cycles = (days - 1) / cycle;
                                    int offset = days - cycles * cycle;
                                    int tyOfj = cycles * 400;
                                    int centuries = (offset - 1) / 36524;
                                    if (centuries == 4)
                                        centuries--;
                                    tyOfj += centuries * 100;
                                    offset -= centuries * 36524;
                                    int spans = (offset - 1) / julianSPAN;
                                    offset -= spans * julianSPAN;
                                    tyOfj += spans * 4;
                                    int years = (offset - 1) / 365;
                                    // The last day of a leap span divides to 4 years. Clamping
                                    // to 3 keeps that leap day inside the fourth year.
                                    if (years == 4)
                                        years--;
                                    yearJul = tyOfj + (years + 1);
                                    dayOfYear = offset - years * 365;
                                }
                                textInput = textInput.substring(Jlen);
                                pp.setIndex(pp.getIndex() + Jlen);
                                break;
                            }
                        case 24:
                            {
                                //0-59
                                int MIlen = readAtMost(textInput, 2);
                                // As with hours, an empty field in lenient mode means minute 0 and
                                // consumes nothing.
                                if (MIlen == 0) {
                                    if (length == 0) {
                                        if (!strictModel) {
                                            minute = 0;
                                            break;
                                        }
                                        throw new java.text.ParseException("Input value not long enough for date format", 
                                                                           pp.getIndex());
                                    }
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                }
                                if (MIlen != 2)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && MIlen != 2)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                int MIInt = Integer.parseInt(textInput.substring(0, MIlen));
                                if (MIInt > 59)
                                    throw new java.text.ParseException("Minute must be between 0 and 59", 
                                                                       pp.getIndex());
                                minute = MIInt;
                                textInput = textInput.substring(MIlen);
                                pp.setIndex(pp.getIndex() + MIlen);
                                break;
                            }
                        case 25:
                            {
                                if (monthAppeared)
                                    throw new java.text.ParseException("Month may only be specified once", 
                                                                       pp.getIndex());
                                monthAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                int MMlen = readAtMost(textInput, 2);
                                // No digits: in lenient mode the field also accepts a month name,
                                // trying full names before abbreviations, and keeps the zero-based
                                // month; strict mode insists on digits.
                                if (MMlen == 0) {
                                    if (strictModel)
                                        throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                           pp.getIndex());
                                    // without FX a month name is accepted as well
                                    int startpos = pp.getIndex();
                                    month = checkArray(MonthNameInFull, 12, textInput, pp);
                                    if (month != 0) {
                                        textInput = textInput.substring(pp.getIndex() - startpos);
                                        month--;
                                        break;
                                    }
                                    month = checkArray(MonthNameInAbbr, 12, textInput, pp);
                                    if (month != 0) {
                                        textInput = textInput.substring(pp.getIndex() - startpos);
                                        month--;
                                        break;
                                    }
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                }
                                if (MMlen != 2)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && MMlen != 2)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                // Months are stored zero-based, as Calendar expects, so 02 becomes
                                // 1.
                                int MMInt = Integer.parseInt(textInput.substring(0, MMlen));
                                if (MMInt == 0 || MMInt > 12)
                                    throw new java.text.ParseException("Month must be between 1 and 12", 
                                                                       pp.getIndex());
                                month = MMInt - 1;
                                textInput = textInput.substring(MMlen);
                                pp.setIndex(pp.getIndex() + MMlen);
                                break;
                            }
                        case 26:
                            {
                                if (monthAppeared)
                                    throw new java.text.ParseException("Month may only be specified once", 
                                                                       pp.getIndex());
                                monthAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                int startpos = pp.getIndex();
                                // Strict mode accepts only abbreviations; lenient mode tries full
                                // names first, so a full name is consumed whole instead of
                                // stopping after the abbreviation it starts with.
                                if (strictModel) {
                                    month = checkArray(MonthNameInAbbr, 12, textInput, pp);
                                    if (month == 0)
                                        throw new java.text.ParseException("Not a valid month", 
                                                                           startpos);
                                } else {
                                    month = checkArray(MonthNameInFull, 12, textInput, pp);
                                    if (month == 0) {
                                        month = checkArray(MonthNameInAbbr, 12, textInput, pp);
                                        if (month == 0)
                                            throw new java.text.ParseException("Not a valid month", 
                                                                               startpos);
                                    }
                                }
                                month--;
                                textInput = textInput.substring(pp.getIndex() - startpos);
                                break;
                            }
                        case 27:
                            {
                                if (monthAppeared)
                                    throw new java.text.ParseException("Month may only be specified once", 
                                                                       pp.getIndex());
                                monthAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                int startpos = pp.getIndex();
                                // Full name first; lenient mode also accepts an abbreviation,
                                // strict mode does not.
                                month = checkArray(MonthNameInFull, 12, textInput, pp);
                                if (month == 0) {
                                    if (strictModel)
                                        throw new java.text.ParseException("Not a valid month", 
                                                                           startpos);
                                    month = checkArray(MonthNameInAbbr, 12, textInput, pp);
                                    if (month == 0)
                                        throw new java.text.ParseException("Not a valid month", 
                                                                           startpos);
                                }
                                month--;
                                textInput = textInput.substring(pp.getIndex() - startpos);
                                break;
                            }
                        case 31:
                            {
                                if (monthAppeared)
                                    throw new java.text.ParseException("Month may only be specified once", 
                                                                       pp.getIndex());
                                monthAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                int ttt = pp.getIndex();
                                // checkArray keeps the longest entry that matches, so an entry
                                // that is a prefix of another cannot cut the match short.
                                month = checkArray(DateConstants.MonthInRoman, 12, textInput, pp);
                                if (month == 0) {
                                    //total mismatch
                                    throw new java.text.ParseException("Not a valid month", ttt);
                                }
                                month--;
                                textInput = textInput.substring(pp.getIndex() - ttt);
                                break;
                            }
                        case 32:
                        case 33:
                            {
                                if (yearAppeared)
                                    throw new java.text.ParseException("Year may only be specified once", 
                                                                       pp.getIndex());
                                yearAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                // Only a lenient two-digit field is marked for retry; if the pass
                                // later fails, it is rerun reading up to four digits.
                                if (!strictModel && type == 32)
                                    retryIndex = i;
                                int maxLen = 2;
                                if (type == 33)
                                    maxLen = 4;
                                int RRlen = readAtMost(textInput, maxLen);
                                if (RRlen == 0)
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                if (RRlen != maxLen)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && RRlen != maxLen)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                // The current year from the shared calendar supplies the century
                                // for two-digit values.
                                int RRInt = Integer.parseInt(textInput.substring(0, RRlen));
                                Calendar calendar_rr = getCalendar();
                                calendar_rr.setTime(new Date());
                                int thisyear = calendar_rr.get(Calendar.YEAR);
                                int thiscentury2 = thisyear % 100;
                                int century = thisyear / 100;
                                // The four-digit form keeps any value read with three or four
                                // digits as the year itself, so 2024 stays 2024 and 075 becomes
                                // 75; two digits or fewer go through the window below.
                                if (type == 33) {
                                    if (RRInt > 99 || RRlen > 2) {
                                        yearFullFormat = RRInt;
                                        textInput = textInput.substring(RRlen);
                                        pp.setIndex(pp.getIndex() + RRlen);
                                        break;
                                    }
                                    RRInt %= 100;
                                }
                                // Fifty-year window around the current year: with thisyear 2030,
                                // 75 gives 1975 and 10 gives 2010; with thisyear 2070, 10 gives
                                // 2110 and 75 gives 2075.
                                if (thiscentury2 > 49 && RRInt < 50)
                                    century++; //next century
                                if (thiscentury2 < 50 && RRInt > 49)
                                    century--; //last century
                                yearFullFormat = century * 100 + RRInt;
                                textInput = textInput.substring(RRlen);
                                pp.setIndex(pp.getIndex() + RRlen);
                                break;
                            }
                        case 35:
                            {
                                //00-59
                                int SSlen = readAtMost(textInput, 2);
                                if (SSlen == 0) {
                                    if (length == 0) {
                                        if (!strictModel) {
                                            second = 0;
                                            break;
                                        }
                                        throw new java.text.ParseException("Input value not long enough for date format", 
                                                                           pp.getIndex());
                                    }
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                }
                                if (SSlen != 2)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && SSlen != 2)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                second = Integer.parseInt(textInput.substring(0, SSlen));
                                if (second > 59)
                                    throw new java.text.ParseException("Second of minute must be between 0 and 59", 
                                                                       pp.getIndex());
                                textInput = textInput.substring(SSlen);
                                pp.setIndex(pp.getIndex() + SSlen);
                                break;
                            }
                        case 36:
                            {
                                //00000-86399
                                int SSSSSlen = readAtMost(textInput, 5);
                                // An empty lenient field leaves secondInDay at -1, meaning not
                                // given, rather than 0.
                                if (SSSSSlen == 0) {
                                    if (length == 0) {
                                        if (!strictModel) {
                                            secondInDay = -1;
                                            break;
                                        }
                                        throw new java.text.ParseException("Input value not long enough for date format", 
                                                                           pp.getIndex());
                                    }
                                    throw new java.text.ParseException("A non-numeric character was found where a numeric was expected", 
                                                                       pp.getIndex());
                                }
                                if (SSSSSlen != 5)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && SSSSSlen != 5)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                // Range 0 to 86399; checkIntegrity splits the value into hour,
                                // minute and second and checks them against any separate fields.
                                secondInDay = Integer.parseInt(textInput.substring(0, SSSSSlen));
                                if (secondInDay > 86399)
                                    throw new java.text.ParseException("Second of day must be between 0 and 86399", 
                                                                       pp.getIndex());
                                textInput = textInput.substring(SSSSSlen);
                                pp.setIndex(pp.getIndex() + SSSSSlen);
                                break;
                            }
                        case 37:
                            {
                                if (yearAppeared)
                                    throw new java.text.ParseException("Year may only be specified once", 
                                                                       pp.getIndex());
                                // A signed year carries its own era, so it cannot be combined with
                                // a BC/AD token, and it claims the era slot so that no era token
                                // can follow.
                                if (adbcAppeared)
                                    throw new java.text.ParseException("Signed year precludes use of BC/AD", 
                                                                       pp.getIndex());
                                yearAppeared = true;
                                adbcAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input string not long enough for date format", 
                                                                       pp.getIndex());
                                boolean negative = false;
                                char sign = textInput.charAt(0);
                                // The sign slot counts as full only when it holds '-' or held a
                                // blank that lenient trimming removed; otherwise the field counts
                                // as short for the literal check.
                                if (!blankskipped && sign != '-')
                                    fullLength = false;
                                if (sign == '-') {
                                    negative = true;
                                    textInput = textInput.substring(1);
                                } else if (FMappear && strictModel) {
                                    if (sign != ' ')
                                        throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                           pp.getIndex());
                                    textInput = textInput.substring(1);
                                }
                                int ttt = pp.getIndex();
                                // processCommaYear reads the digits with an optional grouping
                                // separator and advances pp; how far it moved gives the count
                                // consumed, five for a full form such as 2,024.
                                yearFullFormat = processCommaYear(textInput, pp, strictModel && FMappear);
                                if (yearFullFormat == 0)
                                    throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                       pp.getIndex());
                                int consumed = pp.getIndex() - ttt;
                                if (consumed != 5)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && consumed != 5)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                if (negative)
                                    yearFullFormat = -yearFullFormat;
                                textInput = textInput.substring(consumed);
                                break;
                            }
                        case 39:
                            {
                                if (yearAppeared)
                                    throw new java.text.ParseException("Year may only be specified once", 
                                                                       pp.getIndex());
                                if (adbcAppeared)
                                    throw new java.text.ParseException("Signed year precludes use of BC/AD", 
                                                                       pp.getIndex());
                                yearAppeared = true;
                                adbcAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input string not long enough for date format", 
                                                                       pp.getIndex());
                                boolean negative = false;
                                char sign = textInput.charAt(0);
                                if (!blankskipped && sign != '-')
                                    fullLength = false;
                                if (sign == '-') {
                                    negative = true;
                                    pp.setIndex(pp.getIndex() + 1);
                                    textInput = textInput.substring(1);
                                } else if (FMappear && strictModel) {
                                    if (sign != ' ')
                                        throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                           pp.getIndex());
                                    textInput = textInput.substring(1);
                                }
                                // Plain signed year of up to four digits: '-0044' gives -44, '
                                // 2024' gives 2024, and zero is refused.
                                int Yylen = readAtMost(textInput, 4);
                                if (Yylen == 0)
                                    throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                       pp.getIndex());
                                if (Yylen != 4)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && Yylen != 4)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                yearFullFormat = Integer.parseInt(textInput.substring(0, Yylen));
                                if (yearFullFormat == 0)
                                    throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                       pp.getIndex());
                                if (negative)
                                    yearFullFormat = -yearFullFormat;
                                textInput = textInput.substring(Yylen);
                                pp.setIndex(pp.getIndex() + Yylen);
                                break;
                            }
                        case 42:
                            {
                                if (yearAppeared)
                                    throw new java.text.ParseException("Year may only be specified once", 
                                                                       pp.getIndex());
                                yearAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                if (readAtMost(textInput, 1) == 0)
                                    throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                       pp.getIndex());
                                // The one digit replaces the last digit of the current year: with
                                // thisyear 2027, input 4 gives 2024.
                                int digit = Character.digit(textInput.charAt(0), 10);
                                Calendar calendar_y = getCalendar();
                                calendar_y.setTime(new Date());
                                yearFullFormat = calendar_y.get(Calendar.YEAR) / 10 * 10 + digit;
                                textInput = textInput.substring(1);
                                pp.setIndex(pp.getIndex() + 1);
                                break;
                            }
                        case 43:
                            {
                                if (yearAppeared)
                                    throw new java.text.ParseException("Year may only be specified once", 
                                                                       pp.getIndex());
                                yearAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                // Grouped year without a sign; the same full width of five
                                // characters applies.
                                int ttt = pp.getIndex();
                                yearFullFormat = processCommaYear(textInput, pp, strictModel && FMappear);
                                if (yearFullFormat == 0)
                                    throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                       pp.getIndex());
                                int consumed = pp.getIndex() - ttt;
                                if (consumed != 5)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && consumed != 5)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                textInput = textInput.substring(consumed);
                                break;
                            }
                        case 45:
                        case 46:
                        case 47:
                            {
                                if (yearAppeared)
                                    throw new java.text.ParseException("Year may only be specified once", 
                                                                       pp.getIndex());
                                yearAppeared = true;
                                if (length == 0)
                                    throw new java.text.ParseException("Input value not long enough for date format", 
                                                                       pp.getIndex());
                                if (!strictModel && type == 45)
                                    retryIndex = i;
                                // Types 45, 46 and 47 read at most 2, 3 and 4 digits, the type
                                // minus 43.
                                int maxLen = type - 43;
                                int Yylen = readAtMost(textInput, maxLen);
                                if (Yylen == 0)
                                    throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                       pp.getIndex());
                                if (Yylen != maxLen)
                                    fullLength = false;
                                if (literalMissing && !fullLength)
                                    throw new java.text.ParseException("Literal does not match format string", 
                                                                       pp.getIndex());
                                if (exactLength && Yylen != maxLen)
                                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                                       pp.getIndex());
                                // Four digits are the year itself; two or three digits fill in the
                                // current century or millennium: with thisyear 2027, 24 gives
                                // 2024, and 024 read as three digits also gives 2024.
                                int iYy = Integer.parseInt(textInput.substring(0, Yylen));
                                if (type == 47) {
                                    if (iYy == 0)
                                        throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                                                           pp.getIndex());
                                    yearFullFormat = iYy;
                                } else {
                                    Calendar calendar_y = getCalendar();
                                    calendar_y.setTime(new Date());
                                    int thisyear = calendar_y.get(Calendar.YEAR);
                                    if (type == 45)
                                        yearFullFormat = thisyear / 100 * 100 + iYy;
                                    else
                                        yearFullFormat = thisyear / 1000 * 1000 + iYy;
                                }
                                textInput = textInput.substring(Yylen);
                                pp.setIndex(pp.getIndex() + Yylen);
                                break;
                            }
                        default:
                            System.out.println("Shouldn\'t be here at all!");
                            break;
                        }
                    }
                }

                // Input left over after the last token fails the pass, which also triggers the
                // two-digit year retry when one was marked.
                if (textInput.length() != 0)
                    throw new java.text.ParseException("Date format picture ends before converting entire input string", 
                                                       0);

                // checkIntegrity combines the fields into the shared calendar, whose time becomes
                // the parse result.
                myCal = 
                    checkIntegrity(yearFullFormat, yearJul, month, dayOfMonthr, 
                                   hour24, minute, second, dayOfYear, dayOfWeek, 
                                   secondInDay, adbc, ampm);
            } catch (java.text.ParseException e) {
                // Any failure of the pass, not only one in the year field, triggers the retry once
                // a year token has been marked; a failure of the second pass is thrown as it is.
                if (retryIndex == -1)
                    throw e;
                // retry a two-digit year as a four-digit one
                DateFormatToken yearToken = 
                    (DateFormatToken)tokens.elementAt(retryIndex);
                int newType = 47;
                if (yearToken.getType() == 32)
                    newType = 33;
                tokens.setElementAt(new TimeUnitToken(newType, yearToken.getValue(), 
                                                      yearToken.getCase(), 
                                                      DateConstants.InputAllowed[newType]), 
                                    retryIndex);
                retryIndex = -1;
                continue;
            }
            return myCal.getTime();
        }

        return myCal.getTime();
  
    }


    /**
     * Reconciles the parsed fields, fills in the missing ones and sets the shared calendar. A
     * missing year or month comes from the current date, a missing day is 1 and missing time parts
     * are 0; a value given twice in different forms, such as month and day of year, must agree,
     * otherwise a ParseException with error offset 0 is thrown.
     */
    private Calendar checkIntegrity(int yearFullFormat, int yearJul, 
                                    int month, int dayOfMonthr, int hour24, 
                                    int minute, int second, int julian, 
                                     int dayOfWeek, int secondInDay, int adbc, 
                                     int ampm) throws java.text.ParseException {

        // check to make sure all values received from parsed fields match up
        // mean to be converted later into a dateInstance

        int year = yearFullFormat;
        int day = dayOfMonthr;
        int hour = hour24;
        int min = minute;

        // A Julian date and a separate year must name the same year; when only the Julian date
        // supplied one, its year is used.
        if (yearJul != -5000 && 
            yearFullFormat != -5000 && 
            yearFullFormat != yearJul)
            throw new java.text.ParseException("Year conflicts with Julian date", 
                                               0);
        if (yearJul != -5000 && 
            yearFullFormat == -5000)
            year = yearJul;

        // B.C. or BC makes the year negative
        if (year > 0 && (adbc == 5 || adbc == 6))
            year = -year;

        Calendar calendar = getCalendar();
        // The shared calendar is set to now only to supply the current year and month as defaults.
        calendar.setTime(new Date());
        // -5000 marks "no year given". The year then falls back to the current year.
        if (year == -5000)
            year = calendar.get(Calendar.YEAR);
        // Negative years count BC, while the calendar's year 0 is 1 BC.
        if (year < 0)
            year++;

        // The day of year is converted using cumulative month ends, shifted by one from February
        // on in a leap year: 60 is month 1, day 29 in a leap year and month 2, day 1 otherwise,
        // and 366 fails outside leap years.
        if (julian != 0) //a day of year was given
        {
            int l1 = 31;
            int l2 = 59;
            int l3 = 90;
            int l4 = 120;
            int l5 = 151;
            int l6 = 181;
            int l7 = 212;
            int l8 = 243;
            int l9 = 273;
            int l10 = 304;
            int l11 = 334;
            int l12 = 365;
            // Leap years follow GregorianCalendar.isLeapYear, which counts every fourth year
            // before its 1582 switch and skips century years not divisible by 400 after it.
            if (new GregorianCalendar().isLeapYear(year)) {
                l2 = l2 + 1;
                l3 = l3 + 1;
                l4 = l4 + 1;
                l5 = l5 + 1;
                l6 = l6 + 1;
                l7 = l7 + 1;
                l8 = l8 + 1;
                l9 = l9 + 1;
                l10 = l10 + 1;
                l11 = l11 + 1;
                l12 = l12 + 1;
            }
            int tmpMonth, tmpDay;
            if (julian <= l1) {
                tmpMonth = 0;
                tmpDay = julian;
            } else if (julian <= l2) {
                tmpMonth = 1;
                tmpDay = julian - l1;
            } else if (julian <= l3) {
                tmpMonth = 2;
                tmpDay = julian - l2;
            } else if (julian <= l4) {
                tmpMonth = 3;
                tmpDay = julian - l3;
            } else if (julian <= l5) {
                tmpMonth = 4;
                tmpDay = julian - l4;
            } else if (julian <= l6) {
                tmpMonth = 5;
                tmpDay = julian - l5;
            } else if (julian <= l7) {
                tmpMonth = 6;
                tmpDay = julian - l6;
            } else if (julian <= l8) {
                tmpMonth = 7;
                tmpDay = julian - l7;
            } else if (julian <= l9) {
                tmpMonth = 8;
                tmpDay = julian - l8;
            } else if (julian <= l10) {
                tmpMonth = 9;
                tmpDay = julian - l9;
            } else if (julian <= l11) {
                tmpMonth = 10;
                tmpDay = julian - l10;
            } else if (julian <= l12) {
                tmpMonth = 11;
                tmpDay = julian - l11;
            } else
                throw new java.text.ParseException("Day of year must be between 1 and the last day of the year", 
                                                   0);

            // A month given separately must match the one derived from the day of year, and the
            // same holds for the day of month.
            if (month == -1 || month == tmpMonth) 
                month = tmpMonth; 
            else
                throw new java.text.ParseException("Month of year conflicts with Julian date", 
                                                   0);
            if (day == 0 || day == tmpDay)
                day = tmpDay;
            else
                throw new java.text.ParseException("Date of month conflicts with Julian date", 
                                                   0);

        }


        // The month defaults to the current month and the day to 1.
        if (month == -1) 
            month = calendar.get(Calendar.MONTH); 
         
        // month number is from 0 = January to 11 = December

        if (day == 0) 
            day = 1;  
        // if a day is given, it begins from 1

        if (month == 1 && day > 29) 
            throw new java.text.ParseException("Date not valid for month specified", 
                                               0); 

        // for some months the date cannot be 31
        else if (day == 31 && 
                 (month == 3 || month == 5 || month == 8 || month == 10))
            throw new java.text.ParseException("Date not valid for month specified", 
                                               0);

        // for february, if its not a leap year it cannot be 29

        if (month == 1 && 
            day > 28 && !new GregorianCalendar().isLeapYear(year))
            throw new java.text.ParseException("Date not valid for month specified", 
                                               0);

        // 28 is P.M., 29 is PM; 2 is A.M., 4 is AM
        if (ampm != 0) {
            // PM adds 12 to hours 1 to 11 and leaves 12 alone; AM turns 12 into 0. So 3 PM becomes
            // 15 and 12 AM becomes 0, while an unset hour stays -1 and becomes 0 further down.
            if ((ampm == 28 || ampm == 29) && 
                hour != 12 && hour != -1)
                hour += 12;
            else if ((ampm == 2 || ampm == 4) && hour == 12)
                hour = 0;
        }

        if (secondInDay != -1) {
            // Second of day 45296 splits into hour 12, minute 34 and second 56; each must match
            // any field given separately, the hour being compared after the AM/PM adjustment.
            int hour_1 = secondInDay / 3600;
            int minute_1 = (secondInDay % 3600) / 60;
            int second_1 = (secondInDay % 3600) % 60;

            if (hour == -1) 
                hour = hour_1; 
            else if (hour != hour_1) 
                throw new java.text.ParseException("Hour conflicts with second of hour", 
                                                   0);
            if (min == -1)
                min = minute_1;
            else if (min != minute_1)
                throw new java.text.ParseException("Minute conflicts with second of hour", 
                                                   0);
            if (second == -1) 
                second = second_1; 
            else if (second != second_1)
                throw new java.text.ParseException("Second conflicts with second of hour", 
                                                   0);
        }

        if (hour == -1) //if hour is still undefined
            hour = 0;
        if (min == -1) // if min is still undefined
            min = 0;

        if (second == -1) // if second is still undefined
            second = 0;

        // The calendar is cleared before set, so no millisecond or other field left from the
        // current time reaches the result.
        calendar = getCalendar();
        calendar.clear();
        calendar.set(year, month, day, hour, min, second);

        // A day of week given in the input must equal the weekday of the assembled date, both in
        // DAY_OF_WEEK numbering.
        if (dayOfWeek != 0 && calendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek)
            throw new java.text.ParseException("Day of week conflicts with Julian date", 
                                               0);

        return calendar;
    }

    /**
     * Reads a year of up to four digits that may contain the grouping separator, advances pp over
     * everything consumed, and returns the digits joined as one number; strict mode requires the
     * full five-character form.
     */
    private int processCommaYear(String textInput, ParsePosition pp, 
                                 boolean strict) throws java.text.ParseException {
        if (strict && textInput.length() < 5)
            throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                               pp.getIndex());

        // The first run of digits, at most four: '2,024' gives 1 digit here and '2024' gives 4.
        int yearFirstDigit = readAtMost(textInput, 4);
        if (yearFirstDigit == 0)
            throw new java.text.ParseException("(full) year must be between -4713 and +9999, and not be 0", 
                                               pp.getIndex());
        String FirstPart = textInput.substring(0, yearFirstDigit);
        Integer temp = new Integer(FirstPart);
        int j = temp.intValue();
        pp.setIndex(pp.getIndex() + yearFirstDigit);

        // Four digits already make the year, and a separator right after them is consumed too.
        // Without that separator, lenient mode ends the field here and strict mode fails.
        if (yearFirstDigit == 4) {
            if (textInput.length() > 4 && 
                textInput.charAt(4) == m_groupingSeparator) {
                pp.setIndex(pp.getIndex() + 1);
                return j;
            }
            if (!strict)
                return j;

            if (textInput.length() <= 5 || textInput.charAt(5) != m_groupingSeparator) {
                throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                   pp.getIndex());
            }
        }

        textInput = textInput.substring(yearFirstDigit);
        if (textInput.length() == 0)
            return j;
        else {
            // A separator after a shorter first run is skipped and the remaining digits are read;
            // without one, lenient mode returns the short value and strict mode fails.
            if (textInput.charAt(0) == m_groupingSeparator)
            {
                textInput = textInput.substring(1);
                pp.setIndex(pp.getIndex() + 1);
            } else {
                if (strict)
                    throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                                       pp.getIndex());
                return j;
            }
        }


        // digits after the grouping separator complete the four-digit year
        int lastThreeDigit = 
            readAtMost(textInput, 4 - yearFirstDigit);

        // Strict mode needs exactly the missing digits. Worked for '2,024': FirstPart '2' plus
        // '024' gives 2024, with pp advanced by 1 + 1 + 3 = 5.
        if (strict && 
            lastThreeDigit != (4 - yearFirstDigit))
            throw new java.text.ParseException("The numeric value does not match the length of the format item", 
                                               pp.getIndex());
        // A separator with no digits after it leaves the first run as the year.
        if (lastThreeDigit == 0)
            return j;
        String DateStringPart = 
                textInput.substring(0, lastThreeDigit);

        FirstPart += DateStringPart;
        temp = new Integer(FirstPart);
        j = temp.intValue();

        pp.setIndex(pp.getIndex() + lastThreeDigit);
        return j;
    }

    /**
     * Matches one literal at the start of the input and returns the number of characters to
     * consume, or -1 when a lenient separator literal finds nothing.
     */
    private int processLiteral(String Literal, int type, String textInput, 
                               ParsePosition pp, boolean strict) throws java.text.ParseException {
        int Literallen = Literal.length();
        if (Literallen == 0)
            return 0;            

            // Type 2000 literals match loosely: the run of characters at the start of the input
            // that are neither letters nor digits stands for the literal. Lenient mode accepts any
            // non-empty run, even other punctuation, as long as it is no longer than the literal
            // once blanks are trimmed: with literal '/', input '-05' consumes 1 and ' - 05'
            // consumes 3. Strict mode requires the run to equal the literal exactly.
            if (type == 2000) {
                int k = 0;
                int date_lenth = textInput.length();

                // collect the separator characters at the start of the input
                for (k = 0; k < date_lenth; k++) {
                    if (!Character.isLetterOrDigit(textInput.charAt(k)))
                        continue;
                    else
                        break;
                }
                String datePart = textInput.substring(0, k);
                String Literal_1 = Literal;
                Literallen = Literal_1.length();
                if (!strict)
                    if (datePart.length() > Literallen) {
                        if (datePart.trim().length() > Literallen) 
                            throw new java.text.ParseException("literal does not match format string", 
                                                               pp.getIndex()); 
                        else
                            return datePart.length();
                    } else if (datePart.length() > 0)
                        return datePart.length();
                    else
                        return -1;

                else if (!datePart.equals(Literal_1))
                    throw new java.text.ParseException("literal does not match format string", 
                                                       pp.getIndex());
                else
                {
                    return datePart.length();
                }
            } else
            {
                // Any other literal must appear in full, compared without regard to case.
                if (textInput.length() < Literallen)
                    throw new java.text.ParseException("Literal does not match format string", 
                                                       pp.getIndex());

                if (textInput.substring(0, Literallen).equalsIgnoreCase(Literal) == 
                    false)
                    throw new java.text.ParseException("Literal does not match format string", 
                                                       pp.getIndex());
                else
                    return Literallen;
            }


    }

    /**
     * Counts the leading digits of s, stopping at len: readAtMost('7a', 2) is 1,
     * readAtMost('2024', 2) is 2, and an empty string gives 0.
     */
    private int readAtMost(String s, int len) {
        int count = len;
        if (s.length() < len)
            count = s.length();
        int readInLen = count;
        for (int k = 0; k < count; k++)
            if (!(Character.isDigit(s.charAt(k)))) {
                readInLen = k;
                break;
            }
        return readInLen;
    }


    /**
     * Matches an era word at the start of s and returns the era code with the matched length.
     * Types 1 and 5 accept only the forms with periods and return 1 for AD and 5 for BC; the
     * others accept the plain forms and return 3 and 6. Upper case is tried before lower case and
     * AD before BC, and checkIntegrity negates the year for codes 5 and 6.
     */
    private int[] processADBC(int type, String s, ParsePosition pp, 
                              boolean adbcAppeared) throws java.text.ParseException {
        int[] rn = new int[2];
        rn[0] = 0;
        rn[1] = -1;
        if (adbcAppeared)
            throw new java.text.ParseException("Format code appears twice", 
                                               pp.getIndex());
        if (!(type == 1 || type == 5)) {
            if (s.startsWith(ErasUpperCase[1])) {
                //AD
                rn[0] = 3;
                rn[1] = ErasUpperCase[1].length(); 
            } else if (s.startsWith(ErasLowerCase[1])) { //ad
                rn[0] = 3;
                rn[1] = ErasLowerCase[1].length(); 
            } else if (s.startsWith(ErasUpperCase[0])) {
                //BC
                rn[0] = 6;
                rn[1] = ErasUpperCase[0].length(); 
            } else if (s.startsWith(ErasLowerCase[0])) {
                //bc
                rn[0] = 6;
                rn[1] = ErasLowerCase[0].length(); 
            } else
            {
                throw new java.text.ParseException("BC or AD required", 
                                                   pp.getIndex());
            }
        } else
        {
            if (s.startsWith(ErasUpperCaseWithPeriods[1])) {
                //A.D.
                rn[0] = 1;
                rn[1] = ErasUpperCaseWithPeriods[1].length(); 
            } else if (s.startsWith(ErasLowerCaseWithPeriods[1])) { //a.d.
                rn[0] = 1;
                rn[1] = ErasLowerCaseWithPeriods[1].length(); 
            } else if (s.startsWith(ErasUpperCaseWithPeriods[0])) {
                //B.C.
                rn[0] = 5;
                rn[1] = ErasUpperCaseWithPeriods[0].length(); 
            } else if (s.startsWith(ErasLowerCaseWithPeriods[0])) {
                //b.c.
                rn[0] = 5;
                rn[1] = ErasLowerCaseWithPeriods[0].length(); 
            } else
            {
                throw new java.text.ParseException("B.C. or A.D. required", 
                                                   pp.getIndex());
            }
        }
        return rn;
    }

    /**
     * Meridians follow the same scheme: types 2 and 28 accept only the forms with periods and
     * return 2 for AM and 28 for PM; the others accept the plain forms and return 4 and 29, the
     * codes checkIntegrity uses for the 12-hour adjustment.
     */
    private int[] processAMPM(int type, String s, ParsePosition pp, 
                              boolean ampmAppeared) throws java.text.ParseException {
        int[] rn = new int[2];
        rn[0] = 0;
        rn[1] = -1;
        if (ampmAppeared)
            throw new java.text.ParseException("Format code appears twice", 
                                               pp.getIndex());
        if (type != 2 && type != 28) {
            if (s.startsWith(AmPmUpperCase[0])) {
                //AM
                rn[0] = 4;
                rn[1] = AmPmUpperCase[0].length(); 
            } else if (s.startsWith(AmPmLowerCase[0])) { //am
                rn[0] = 4;
                rn[1] = AmPmLowerCase[0].length(); 
            } else if (s.startsWith(AmPmUpperCase[1])) {
                //PM
                rn[0] = 29;
                rn[1] = AmPmUpperCase[1].length(); 
            } else if (s.startsWith(AmPmLowerCase[1])) { //pm
                rn[0] = 29;
                rn[1] = AmPmLowerCase[1].length(); 
            } else
            {
                throw new java.text.ParseException("AM or PM required", 
                                                   pp.getIndex());
            }
        } else
        {
            if (s.startsWith(AmPmUpperCaseWithPeriods[0])) {
                //A.M.
                rn[0] = 2;
                rn[1] = AmPmUpperCaseWithPeriods[0].length(); 
            } else if (s.startsWith(AmPmLowerCaseWithPeriods[0])) { //a.m.
                rn[0] = 2;
                rn[1] = AmPmLowerCaseWithPeriods[0].length(); 
            } else if (s.startsWith(AmPmUpperCaseWithPeriods[1])) {
                //P.M.
                rn[0] = 28;
                rn[1] = AmPmUpperCaseWithPeriods[1].length(); 
            } else if (s.startsWith(AmPmLowerCaseWithPeriods[1])) { //p.m.
                rn[0] = 28;
                rn[1] = AmPmLowerCaseWithPeriods[1].length(); 
            } else
            {
                throw new java.text.ParseException("A.M. or P.M. required", 
                                                   pp.getIndex());
            }
        }
        return rn;
    }

    /**
     * Finds the longest of the first numberOfS entries that the input starts with, ignoring case
     * and the entries' surrounding blanks, then returns its position plus one and advances pp by
     * its length; with no match it returns 0 and leaves pp alone. On equal lengths the earlier
     * entry wins, because only a strictly longer match replaces it.
     */
    private int checkArray(String[] SA, int numberOfS, String textInput, 
                           ParsePosition pp) {
        int textInputlen = textInput.length();
        String s;
        int k, len;
        int rn = 0;
        int longestS = 0;
        for (k = 0; k < numberOfS; k++) {
            s = SA[k].trim();
            len = s.length();
            if (textInputlen < len)
                continue;
            String prefix = textInput.substring(0, len);
            if (prefix.equalsIgnoreCase(s))
            {
                //it is found
                if (len > longestS) {
                    longestS = len;
                    rn = k;
                }
            }
        }
        if (longestS == 0)
            return 0;

        pp.setIndex(pp.getIndex() + longestS);
        return rn + 1;
    }

}
