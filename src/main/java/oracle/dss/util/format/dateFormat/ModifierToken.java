package oracle.dss.util.format.dateFormat;

/**
 * A format modifier, which prints nothing itself: FM (100) and FX (200), or TH (400) and
 * SP (300), which attach to the time unit before them.
 */
class ModifierToken extends DateFormatToken
{
    private int type;
    private String value;
    private int caseType;

    /**
     * @param type Scanner.FM, FX, SP or TH
     * @param value the modifier as written
     * @param caseType the case it is written in
     */
    public ModifierToken(int type, String value, int caseType)
    {
        // Modifiers pass true, so a format containing them may still be used for input.
        super(true);
        this.type = type;
        this.value = value;
        this.caseType = caseType;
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
        // The case Scanner.caseOf found: "fm" gives 2, "FM" gives 1.
        return caseType;
    }
}
