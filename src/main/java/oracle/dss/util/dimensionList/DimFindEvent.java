package oracle.dss.util.dimensionList;

import java.util.EventObject;

/**
 * What a DimFindTool asks for: id CLOSE (1) to close the find, or FIND_NEXT (2) to find the next
 * row that matches the text, by the search choice (0 starts with, 1 is, 2 contains, 3 ends with)
 * and case.
 */
public class DimFindEvent extends EventObject
{
    public static final int CLOSE = 1;
    /**
     * getId returns one of these.
     */
    public static final int FIND_NEXT = 2;

    private int m_id;
    private String m_text;
    /**
     * The index in DimFindTool's choice box: 0 starts with, 1 is, 2 contains, 3 ends with.
     */
    private int m_searchChoice;
    private boolean m_matchCase;
    /**
     * DimFindTool always passes false.
     */
    private boolean m_searchDescendants;

    public DimFindEvent(Object source, int id, String text, int searchChoice, boolean matchCase,
                        boolean searchDescendants)
    {
        super(source);
        m_id = id;
        // Null for CLOSE, as DimFindTool sends it.
        m_text = text;
        m_searchChoice = searchChoice;
        m_matchCase = matchCase;
        m_searchDescendants = searchDescendants;
    }

    public int getId()
    {
        return m_id;
    }

    public String getText()
    {
        return m_text;
    }

    public int getSearchChoice()
    {
        return m_searchChoice;
    }

    public boolean getMatchCase()
    {
        return m_matchCase;
    }

    public boolean getSearchDescendants()
    {
        return m_searchDescendants;
    }
}
