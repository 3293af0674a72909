package oracle.dss.util.format.dateFormat;

/**
 *  Each TimeUnitToken generally represents an occurence of a part of a time string
 *  For the purpose of identifying the part of time string efficiently.
 */
class TimeUnitToken extends DateFormatToken
{
    /**
     * Create a time unit token of the specified type.
     * @param type the type of time unit such as DateFormatParser.YEAR_UNIT..
     * @param value the format string for this token, all characters, without ST or T.
     * @param caseType the case of the characters such as "JAN" or "Jan".
     * @param translatable if this input token can be translated
     */
    public TimeUnitToken(int type, String value, int caseType, boolean translatable)
    {
        // caseType is taken as given; no range check is made against the DateFormatParser case
        // constants.
        super(translatable);
        this.type = type;
        this.value = value;
        this.caseType = caseType;
    }

    /**
     * Create a time unit token of the specified type.
     * @param type the type of time unit such as DateFormatParser.YEAR_UNIT..
     * @param value the format string for this token, all characters, without ST or T.
     */
    public TimeUnitToken(int type, String value)
    {
        // caseType is not set here and stays at the int default of 0; the token is always
        // translatable.
        super(true);
        this.type = type;
        this.value = value;
    }

    /**
     * Create a default time unit token
     * @param type the type of time unit such as DateFormatParser.YEAR_UNIT..
     */
    public TimeUnitToken(int type)
    {
        super(true);
        this.type = type;
        // value is set to an empty string rather than left null, so getValue never returns null
        // for a token built this way.
        this.value = "";
    }

    /**
     * Get the token type.
     * @return a time string token type.
     */
    @Override
    public int getType()
    {
        return type;
    }

    /**
     * Get the format string for this token.
     * @return format string for this token.
     */
    @Override
    public String getValue()
    {
        return value;
    }

    /**
     * Get the case for this token.
     * @see DateFormatParser.CASE_*
     */
    @Override
    public int getCase()
    {
        return caseType;
    }

    /** reset token`s case to new set to keep token consistence*/
    public void setCase(int newCaseType)
    {
        // The new case is stored without validation and replaces the one given at construction.
        caseType=newCaseType;
    }

    /** set token`s isWithTH to true; returns false if it was already set */
    public boolean setTH()
    {
        // One-shot flag: only the first call returns true, so a caller can tell a repeated TH on
        // the same token. This class never clears the flag.
        if(THSet)
        {
            return false;
        }
        else
        {
            THSet=true;
            return true;
        }
    }

    /** set token`s isWithSP to true; returns false if it was already set */
    public boolean setSP()
    {
        // Same one-shot rule as setTH: a second call returns false and the flag stays set.
        if(SPSet)
        {
            return false;
        }
        else
        {
            SPSet=true;
            return true;
        }
    }

    /** get token`s isWithTH */
    public boolean getTH()
    {
        return THSet;
    }

    /** get token`s isWithSP */
    public boolean getSP()
    {
        return SPSet;
    }


    /** is with TH? for Day */
    private boolean THSet=false;
    /** is with SP? for Month*/
    private boolean SPSet=false;
    private String value;
    private int caseType;
    private int type;
}
