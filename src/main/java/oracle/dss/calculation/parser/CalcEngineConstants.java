/*
 * Defines the integer kind of each token the calculation expression parser recognizes, plus
 * DEFAULT and tokenImage, which gives the printable form of each kind for messages. A token's kind
 * number is also its index into tokenImage, so the array's order must match the numbering. For
 * example, ADD is 28 and tokenImage[28] is the plus sign in quotes.
 */
package oracle.dss.calculation.parser;

/**
 * The CalcEngineConstants interface defines all the tokens
 * recognized by the Calculation Expression Parser.
 */
public interface CalcEngineConstants
{
    /**
     * Kinds 1 to 3 have no named constant here; their tokenImage entries are tab, newline and
     * carriage return. Space is the only whitespace with a named kind, WHITE_SPACE at 4.
     */
    int EOF                    = 0;
    int WHITE_SPACE            = 4;
    int END                    = 5;
    int FLOAT                  = 6;
    int NUMBER                 = 7;
    int DIGITS                 = 8;
    int HIERARCHY_KEYWORD      = 9;
    int PARENT                 = 10;
    int LIST_HIERARCHY         = 11;
    int DAY                    = 12;
    int WEEK                   = 13;
    int MONTH                  = 14;
    int QUARTER                = 15;
    int YEAR                   = 16;
    int PERIOD                 = 17;
    /**
     * ASCENDING and DESCENDING are matched by the words LOWEST_TO_HIGHEST and HIGHEST_TO_LOWEST,
     * and LIST_HIERARCHY is matched by LIST. A constant's name is therefore not always its
     * keyword, so check tokenImage at the same index.
     */
    int ASCENDING              = 18;
    int DESCENDING             = 19;
    int LEVEL_KEYWORD          = 20;
    int TOTAL                  = 21;
    int ALL_LEVELS             = 22;
    int SELECTION_KEYWORD      = 23;
    int CURRENT                = 24;
    int DEFAULTSEL             = 25;
    /**
     * DOUBLE_QUOTES and ESCAPE_CHAR are the double-quote and backslash characters. Their
     * tokenImage entries are escaped twice, once for Java and once for the quoted display form.
     */
    int DOUBLE_QUOTES          = 26;
    int ESCAPE_CHAR            = 27;
    int ADD                    = 28;
    int DIVIDE                 = 29;
    int MULTIPLY               = 30;
    int SUBTRACT               = 31;
    /**
     * Kinds 32 to 43 are single-character operators and punctuation. For example, NAME_QUALIFIER
     * is the colon and QDRSEPARATOR is the semicolon, while AND, NOT and OR are &, ~ and |.
     */
    int LEFT_QUALIFIER         = 32;
    int NAME_QUALIFIER         = 33;
    int RIGHT_QUALIFIER        = 34;
    int DOT                    = 35;
    int LPAREN                 = 36;
    int RPAREN                 = 37;
    int SEPARATOR              = 38;
    int QDRSEPARATOR           = 39;
    int EXPONENTIAL            = 40;
    int AND                    = 41;
    int NOT                    = 42;
    int OR                     = 43;
    int RESERVED_CHAR          = 44;
    /**
     * Kinds 45 to 73 are function names in mixed case, such as Sum at 51 and MovingTotal at 73.
     */
    int AGGREGATE              = 45;
    int AVERAGE                = 46;
    int COUNT                  = 47;
    int MAXIMUM                = 48;
    int MINIMUM                = 49;
    int PERCENTOFTOTAL         = 50;
    int SUM                    = 51;
    int DIFFERENCE             = 52;
    int INDEX                  = 53;
    int PERCENTDIFFERENCE      = 54;
    int PERCENTMARKUP          = 55;
    int PERCENTVARIANCE        = 56;
    int RANK                   = 57;
    int RATIO                  = 58;
    int SHARE                  = 59;
    int VARIANCE               = 60;
    int CALENDARTODATE         = 61;
    int CALENDARTOGO           = 62;
    int CUMULATIVETOTAL        = 63;
    int FISCALTODATE           = 64;
    int FISCALTOGO             = 65;
    int LAG                    = 66;
    int LAGDIFFERENCE          = 67;
    int LAGPERCENT             = 68;
    int LEAD                   = 69;
    int MOVINGAVERAGE          = 70;
    int MOVINGMAXIMUM          = 71;
    int MOVINGMINIMUM          = 72;
    int MOVINGTOTAL            = 73;
    /**
     * Kinds 74 to 87 are lower-case words, such as dimMember at 76 and qdr at 85. They are
     * separate from the upper-case HIERARCHY and LEVEL keywords at 9 and 20.
     */
    int DIMENSION              = 74;
    int MEMBER                 = 75;
    int DIMENSIONMEMBER        = 76;
    int FUNCTION               = 77;
    int FUNCTION_NAME          = 78;
    int HIERARCHY              = 79;
    int HIERARCHY_NAME         = 80;
    int LEVEL                  = 81;
    int LEVEL_NAME             = 82;
    int MEASURE                = 83;
    int MEASURE_NAME           = 84;
    int QDR                    = 85;
    int SELECTION              = 86;
    int SELECTION_NAME         = 87;
    /**
     * TEXT and NAME are the last kinds, 88 and 89, so tokenImage has 90 entries. Any new kind
     * needs its image added at the matching index.
     */
    int TEXT                   = 88;
    int NAME                   = 89;

    /**
     * This is not the DEFAULT keyword, which is DEFAULTSEL at 25. It stands outside the kind
     * numbering and shares the value 0 with EOF, so it must not be compared with a token kind.
     */
    int DEFAULT = 0;

    /**
     * Indexed by token kind. Angle-bracketed entries name kinds matched by a pattern rather than
     * one fixed spelling, and quoted entries show the literal text.
     */
    String[] tokenImage = {
        "<EOF>",
        "\"\\t\"",
        "\"\\n\"",
        "\"\\r\"",
        "\" \"",
        "\"[END]\"",
        "<FLOAT>",
        "<NUMBER>",
        "<DIGITS>",
        "\"HIERARCHY\"",
        "\"PARENT\"",
        "\"LIST\"",
        "\"DAY\"",
        "\"WEEK\"",
        "\"MONTH\"",
        "\"QUARTER\"",
        "\"YEAR\"",
        "\"PERIOD\"",
        "\"LOWEST_TO_HIGHEST\"",
        "\"HIGHEST_TO_LOWEST\"",
        "\"LEVEL\"",
        "\"TOTAL\"",
        "\"ALL_LEVELS\"",
        "\"SELECTION\"",
        "\"CURRENT\"",
        "\"DEFAULT\"",
        "\"\\\"\"",
        "\"\\\\\"",
        "\"+\"",
        "\"/\"",
        "\"*\"",
        "\"-\"",
        "\"[\"",
        "\":\"",
        "\"]\"",
        "\".\"",
        "\"(\"",
        "\")\"",
        "\",\"",
        "\";\"",
        "\"^\"",
        "\"&\"",
        "\"~\"",
        "\"|\"",
        "<RESERVED_CHAR>",
        "\"Aggregate\"",
        "\"Average\"",
        "\"Count\"",
        "\"Maximum\"",
        "\"Minimum\"",
        "\"PercentOfTotal\"",
        "\"Sum\"",
        "\"Difference\"",
        "\"Index\"",
        "\"PercentDifference\"",
        "\"PercentMarkup\"",
        "\"PercentVariance\"",
        "\"Rank\"",
        "\"Ratio\"",
        "\"Share\"",
        "\"Variance\"",
        "\"CalendarToDate\"",
        "\"CalendarToGo\"",
        "\"CumulativeTotal\"",
        "\"FiscalToDate\"",
        "\"FiscalToGo\"",
        "\"Lag\"",
        "\"LagDifference\"",
        "\"LagPercent\"",
        "\"Lead\"",
        "\"MovingAverage\"",
        "\"MovingMaximum\"",
        "\"MovingMinimum\"",
        "\"MovingTotal\"",
        "\"dimension\"",
        "\"member\"",
        "\"dimMember\"",
        "\"function\"",
        "\"functionName\"",
        "\"hierarchy\"",
        "\"hierarchyName\"",
        "\"level\"",
        "\"levelName\"",
        "\"measure\"",
        "\"measureName\"",
        "\"qdr\"",
        "\"selection\"",
        "\"selectionName\"",
        "<TEXT>",
        "<NAME>",
    };
}
