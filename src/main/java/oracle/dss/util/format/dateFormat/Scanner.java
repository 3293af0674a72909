package oracle.dss.util.format.dateFormat;

/**
 * Splits an Oracle date format string, such as "FMMonth DDTH, YYYY HH24:MI", into tokens.
 * Format elements are matched without regard to case, the longest first; the case they
 * are written in is kept in the token. Runs of punctuation and blanks, and double-quoted
 * text, become literals. Anything else gives one token of type BAD.
 */
class Scanner
{
    /** end of the format string */
    public static final int END = 0;

    // time unit types, in the order of their format elements
    public static final int AD_PERIODS = 1;
    public static final int AM_PERIODS = 2;
    public static final int AD = 3;
    public static final int AM = 4;
    public static final int BC_PERIODS = 5;
    public static final int BC = 6;
    public static final int CC = 7;
    public static final int D = 8;
    public static final int DAY = 9;
    public static final int DD = 10;
    public static final int DDD = 11;
    public static final int DY = 12;
    public static final int E = 13;
    public static final int EE = 14;
    public static final int HH = 15;
    public static final int HH12 = 16;
    public static final int HH24 = 17;
    public static final int I = 18;
    public static final int IW = 19;
    public static final int IY = 20;
    public static final int IYY = 21;
    public static final int IYYY = 22;
    public static final int J = 23;
    public static final int MI = 24;
    public static final int MM = 25;
    public static final int MON = 26;
    public static final int MONTH = 27;
    public static final int PM_PERIODS = 28;
    public static final int PM = 29;
    public static final int Q = 30;
    public static final int RM = 31;
    public static final int RR = 32;
    public static final int RRRR = 33;
    public static final int SCC = 34;
    public static final int SS = 35;
    public static final int SSSSS = 36;
    public static final int SY_YYY = 37;
    public static final int SYEAR = 38;
    public static final int SYYYY = 39;
    public static final int W = 40;
    public static final int WW = 41;
    public static final int Y = 42;
    public static final int Y_YYY = 43;
    public static final int YEAR = 44;
    public static final int YY = 45;
    public static final int YYY = 46;
    public static final int YYYY = 47;
    /** text that is no format element */
    public static final int BAD = 48;

    // modifiers
    public static final int FM = 100;
    public static final int FX = 200;
    public static final int SP = 300;
    public static final int TH = 400;

    // literals
    public static final int QUOTED_TEXT = 1000;
    public static final int PUNCTUATION = 2000;

    /** the format elements, longest first where one begins another */
    private static final String[] ELEMENTS =
    {
        "A.D.", "A.M.", "B.C.", "P.M.", "SY,YYY", "Y,YYY", "SSSSS", "MONTH", "SYEAR", "SYYYY",
        "HH12", "HH24", "IYYY", "RRRR", "YEAR", "YYYY", "DAY", "DDD", "IYY", "MON", "SCC",
        "YYY", "AD", "AM", "BC", "CC", "DD", "DY", "EE", "HH", "IW", "IY", "MI", "MM", "PM",
        "RM", "RR", "SS", "WW", "YY", "FM", "FX", "SP", "TH", "D", "E", "I", "J", "Q", "W", "Y"
    };

    /**
     * Parallel to ELEMENTS: TYPES[i] is the type of ELEMENTS[i]. Both need the same length and
     * order.
     */
    private static final int[] TYPES =
    {
        AD_PERIODS, AM_PERIODS, BC_PERIODS, PM_PERIODS, SY_YYY, Y_YYY, SSSSS, MONTH, SYEAR,
        SYYYY, HH12, HH24, IYYY, RRRR, YEAR, YYYY, DAY, DDD, IYY, MON, SCC, YYY, AD, AM, BC, CC,
        DD, DY, EE, HH, IW, IY, MI, MM, PM, RM, RR, SS, WW, YY, FM, FX, SP, TH, D, E, I, J, Q,
        W, Y
    };

    /**
     * Comma and period are listed here, but "SY,YYY", "Y,YYY" and the period forms start with a
     * letter. They are matched as elements before their comma or period is reached.
     */
    private static final String PUNCTUATION_CHARS = " -/,.;:";

    private String m_format;
    /**
     * Index of the next character to scan.
     */
    private int m_pos = 0;

    /**
     * @param format the date format string to scan
     */
    public Scanner(String format)
    {
        // A null format scans like one with no text, so the first token is END.
        m_format = (format == null) ? "" : format;
    }

    /**
     * Returns the next token, and a token of type END once the string is used up.
     */
    public DateFormatToken getNextToken()
    {
        int len = m_format.length();
        // Once the string is used up, each further call returns a new END token.
        if (m_pos >= len)
            return new LiteralToken(END, "");

        int start = m_pos;
        char c = m_format.charAt(m_pos);

        // A run of blanks and punctuation becomes one literal: ", " gives one token, not two.
        if (PUNCTUATION_CHARS.indexOf(c) != -1)
        {
            while (m_pos < len && PUNCTUATION_CHARS.indexOf(m_format.charAt(m_pos)) != -1)
                m_pos++;
            return new LiteralToken(PUNCTUATION, m_format.substring(start, m_pos));
        }

        if (c == '"')
        {
            // An unclosed quote turns the rest of the string into one BAD token.
            int end = m_format.indexOf('"', m_pos + 1);
            if (end == -1)
            {
                m_pos = len;
                return new LiteralToken(BAD, m_format.substring(start));
            }
            m_pos = end + 1;
            // QUOTED_TEXT keeps the text between the quotes, not the quotes themselves.
            return new LiteralToken(QUOTED_TEXT, m_format.substring(start + 1, end));
        }

        // The first match in ELEMENTS wins, so their order decides. "DDD" reads as one element,
        // not "DD" then "D", and "HH24" is matched before "HH".
        for (int i = 0; i < ELEMENTS.length; i++)
        {
            String element = ELEMENTS[i];
            // Case-insensitive. regionMatches is false when the element runs past the end, so a
            // short tail never matches a longer element.
            if (m_format.regionMatches(true, m_pos, element, 0, element.length()))
            {
                // The value keeps the case as written, such as "Month".
                String value = m_format.substring(m_pos, m_pos + element.length());
                m_pos += element.length();
                int type = TYPES[i];
                int caseType = caseOf(value);
                // Modifier types are 100 and up and time units are below BAD, so this one test
                // splits them.
                if (type >= FM)
                    return new ModifierToken(type, value, caseType);
                return new TimeUnitToken(type, value, caseType, DateConstants.InputAllowed[type]);
            }
        }

        // An unknown character becomes a BAD token of that one character, and scanning goes on
        // after it.
        m_pos++;
        return new LiteralToken(BAD, m_format.substring(start, m_pos));
    }

    /**
     * The case an element is written in, from its first two letters: 1 for "MONTH" or "D",
     * 2 for "month" or "d", 3 for "Month".
     */
    private static int caseOf(String value)
    {
        // Non-letters such as the periods in "a.m." are skipped: "a.m." gives 2 and "A.m." gives
        // 3. With no letter at all, the result is 1.
        char first = 0;
        char second = 0;
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (!Character.isLetter(c))
                continue;
            if (first == 0)
                first = c;
            else
            {
                second = c;
                break;
            }
        }
        if (Character.isLowerCase(first))
            return 2;
        // Only the first two letters are looked at, so "MoNTH" also gives 3.
        if (second != 0 && Character.isLowerCase(second))
            return 3;
        return 1;
    }
}
