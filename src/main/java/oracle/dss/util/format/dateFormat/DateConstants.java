package oracle.dss.util.format.dateFormat;

/**
 * Tables of the Oracle date format engine. The number word tables hold 0-20 at their own
 * index, the tens 20-90 at 18 + tens digit (20-27), and hundred, thousand and million at
 * 28, 29 and 30.
 */
final class DateConstants
{
    /**
     * Only static tables, never instantiated.
     */
    private DateConstants()
    {
    }

    /** number words, for SP */
    public static final String[] NumSpelledOut =
    {
        "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
        "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen",
        "eighteen", "nineteen", "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
        "eighty", "ninety", "hundred", "thousand", "million"
    };

    /** ordinal number words, for SPTH */
    public static final String[] NumInTH =
    {
        "zeroth", "first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth",
        "ninth", "tenth", "eleventh", "twelfth", "thirteenth", "fourteenth", "fifteenth",
        "sixteenth", "seventeenth", "eighteenth", "nineteenth", "twentieth", "thirtieth",
        "fortieth", "fiftieth", "sixtieth", "seventieth", "eightieth", "ninetieth",
        "hundredth", "thousandth", "millionth"
    };

    /** months January to December in Roman numerals, for RM */
    public static final String[] MonthInRoman =
    {
        "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"
    };

    /**
     * The 16 token types whose text is not a number, which TH and SP may not modify:
     * eras, meridians, day and month names, Roman months and spelled years.
     */
    public static final int[] TokenFollowedByTHSP =
    {
        Scanner.AD_PERIODS, Scanner.AM_PERIODS, Scanner.AD, Scanner.AM, Scanner.BC_PERIODS,
        Scanner.BC, Scanner.DAY, Scanner.DY, Scanner.E, Scanner.MON, Scanner.MONTH,
        Scanner.PM_PERIODS, Scanner.PM, Scanner.RM, Scanner.SYEAR, Scanner.YEAR
    };

    /**
     * Whether a time unit type, used as index, may be read from input. Centuries, ISO and
     * week numbers, quarters and spelled years are output only.
     */
    public static final boolean[] InputAllowed = new boolean[Scanner.BAD + 1];

    /**
     * Runs when the class loads. The array is sized BAD + 1 so that END, every time unit type and
     * BAD can index it; END and BAD stay false.
     */
    static
    {
        // All time units from AD_PERIODS (1) to YYYY (47) start allowed. The loop below then turns
        // off the output-only ones, so this loop must run first.
        for (int i = Scanner.AD_PERIODS; i <= Scanner.YYYY; i++)
            InputAllowed[i] = true;
        // Scanner indexes InputAllowed only for time units. Modifier types (100 and up) are past
        // its end.
        int[] outputOnly =
        {
            Scanner.CC, Scanner.E, Scanner.EE, Scanner.I, Scanner.IW, Scanner.IY, Scanner.IYY,
            Scanner.IYYY, Scanner.Q, Scanner.SCC, Scanner.SYEAR, Scanner.W, Scanner.WW,
            Scanner.YEAR
        };
        for (int i = 0; i < outputOnly.length; i++)
            InputAllowed[outputOnly[i]] = false;
    }
}
