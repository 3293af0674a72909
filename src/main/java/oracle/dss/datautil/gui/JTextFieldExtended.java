package oracle.dss.datautil.gui;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that refuses the characters a name may not hold (such as "/"), beeping when one
 * is typed if it is told to.
 */
public class JTextFieldExtended extends JTextField
{
    private String m_invalidChars = null;
    private boolean m_invalidCharsBeep = false;

    public JTextFieldExtended()
    {
        super();
        // Every insertion goes through this document, whether typed, pasted or set with setText,
        // so the filter holds for all of them.
        setDocument(new PlainDocument()
        {
            public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
            {
                String valid = removeInvalidChars(str);
                // valid is null only for a null str. Only dropped characters beep: with "/"
                // invalid, pasting "a/b" inserts "ab" and beeps once.
                if (valid != null && valid.length() < str.length() && m_invalidCharsBeep)
                    Toolkit.getDefaultToolkit().beep();
                // An insertion made only of invalid characters inserts an empty string, which
                // leaves the text as it was.
                super.insertString(offset, valid, a);
            }
        });
    }

    /**
     * The characters the field refuses; null for none.
     */
    public void setInvalidChars(String chars)
    {
        m_invalidChars = chars;
    }

    public String getInvalidChars()
    {
        return m_invalidChars;
    }

    public void setInvalidCharsBeep(boolean beep)
    {
        m_invalidCharsBeep = beep;
    }

    public boolean isInvalidCharsBeep()
    {
        return m_invalidCharsBeep;
    }

    /**
     * str without the invalid characters.
     */
    protected String removeInvalidChars(String str)
    {
        // A null or empty set of invalid characters lets everything through.
        if (str == null || m_invalidChars == null || m_invalidChars.length() == 0)
            return str;
        StringBuffer valid = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            // Each character is looked up in the invalid set on its own, so the set's order and
            // duplicates don't matter.
            if (m_invalidChars.indexOf(str.charAt(i)) < 0)
                valid.append(str.charAt(i));
        }
        return valid.toString();
    }
}
