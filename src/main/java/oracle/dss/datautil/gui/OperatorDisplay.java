package oracle.dss.datautil.gui;

/**
 * An operator or action offered in a builder's combo box: its symbol (the short text a step is
 * matched by, such as "Add" or "&gt;"), shown by its verbose text.
 */
public class OperatorDisplay
{
    private String m_symbol;
    private String m_verbose;

    /**
     * Either text may be null; toString falls back from the verbose text to the symbol.
     */
    public OperatorDisplay(String symbol, String verbose)
    {
        m_symbol = symbol;
        m_verbose = verbose;
    }

    public String getSymbol()
    {
        return m_symbol;
    }

    public String getVerbose()
    {
        return m_verbose;
    }

    /**
     * The verbose text, the symbol when there is none.
     */
    public String toString()
    {
        // A combo box shows its items by toString, so the user sees the verbose text while code
        // compares the symbol.
        return (m_verbose != null) ? m_verbose : m_symbol;
    }
}
