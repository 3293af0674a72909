package oracle.dss.util.format.dateFormat;

/**
 * Text of a date format string that is copied to the output as it stands: a run of
 * punctuation and blanks (Scanner.PUNCTUATION) or a double-quoted text (Scanner.QUOTED_TEXT).
 */
class LiteralToken extends DateFormatToken
{
    private int type;
    private String value;

    /**
     * @param type Scanner.PUNCTUATION or Scanner.QUOTED_TEXT
     * @param value the literal text, without quotes
     */
    public LiteralToken(int type, String value)
    {
        // Literals are always allowed in input. Scanner also builds END and BAD tokens from this
        // class, so type can be those too.
        super(true);
        this.type = type;
        this.value = value;
    }

    public int getType()
    {
        return type;
    }

    public String getValue()
    {
        return value;
    }

    public int getCase()
    {
        // Literal text has no case to apply, so this is always 0.
        return 0;
    }
}
