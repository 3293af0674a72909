package oracle.dss.util.dimensionList;

import java.io.Serializable;
import java.util.Vector;

/**
 * The texts searched for last, newest first, which a DimFindTool offers again.
 */
public class DimFindHistory implements Serializable
{
    private Vector m_texts = new Vector();
    private int m_max;

    /**
     * At most max texts are kept; a max of 0 keeps none.
     */
    public DimFindHistory(int max)
    {
        m_max = max;
    }

    /**
     * Puts text first; an earlier equal entry moves up, and the oldest beyond the maximum goes.
     */
    public void add(String text)
    {
        if (text == null || text.length() == 0)
            return;
        // Since add removes duplicates, at most one equal entry exists. With max 3, adding a to
        // [b, a, c] gives [a, b, c].
        m_texts.removeElement(text);
        m_texts.insertElementAt(text, 0);
        if (m_texts.size() > m_max)
            m_texts.setSize(m_max);
    }

    public String[] getTexts()
    {
        String[] texts = new String[m_texts.size()];
        m_texts.copyInto(texts);
        return texts;
    }
}
