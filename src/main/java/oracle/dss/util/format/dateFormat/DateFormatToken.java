package oracle.dss.util.format.dateFormat;

/**
 * One piece of a scanned Oracle date format string: a time unit, a literal or a modifier.
 */
abstract class DateFormatToken
{
    /** whether the token may be used when parsing input */
    private boolean m_inputAllowed;

    /**
     * @param inputAllowed whether the token may be used when parsing input
     */
    protected DateFormatToken(boolean inputAllowed)
    {
        // Fixed at construction. Literals and modifiers always pass true, and time units pass
        // DateConstants.InputAllowed for their type.
        m_inputAllowed = inputAllowed;
    }

    /** @return the token type, see Scanner */
    public abstract int getType();

    /** @return the text of the token in the format string */
    public abstract String getValue();

    /** @return 1 for upper case, 2 for lower case, 3 for an initial capital, 0 for none */
    public abstract int getCase();

    /** @return whether the token may be used when parsing input */
    public boolean getInputAllowed()
    {
        return m_inputAllowed;
    }
}
