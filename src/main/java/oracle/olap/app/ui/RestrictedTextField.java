/*
 * Supplies a text field whose document filters every insertion: in upper-case mode each character
 * is upper-cased, and in digit mode non-digits are dropped. After filtering, the whole insertion
 * is discarded if it would push the text past the maximum length. The inner document reads the
 * field's filter and limit settings on each insert, so changing them affects only later input, not
 * text already present.
 */
package oracle.olap.app.ui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A Text Field that has some restrictions applied to its input. For example:
 * - all characters converted to upper case.
 */
public class RestrictedTextField extends JTextField
{
    /* filter modes */
    public static final int NONE         = 0;
    public static final int UPPER_CASE   = 1;
    public static final int DIGITS       = 2;

    public RestrictedTextField() { super(); }
    public RestrictedTextField(int columns) { super(columns); }
    /**
     * The super constructor inserts the text before this class's field initializers run, while the
     * maximum length is still 0, so that insert is rejected; setting the text again here applies
     * the real settings.
     */
    public RestrictedTextField(String text) { super(text); setText(text); } 
    public RestrictedTextField(String text, int columns) { super(text, columns); setText(text); }
    public RestrictedTextField(Document doc, String text, int columns) { super(doc, text, columns); if (doc == null) setText(text); }

    public void setFilterMode(int mode) { m_filter = mode; }
    public void setMaximumLength(int maxlen) { m_maxlen = maxlen; }

    protected Document createDefaultModel() { return new RestrictedDocument(); }

    class RestrictedDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (str == null) return;

            if (m_filter == UPPER_CASE) {
                char upper[] = str.toCharArray();
                for (int i = 0; i < upper.length; i++) {                
                    upper[i] = Character.toUpperCase(upper[i]);
                }
                str = new String(upper);
            } else if (m_filter == DIGITS) {
                char digits[] = new char[str.length()];
                int index = 0;
                for (int i = 0; i < str.length(); i++) {
                    if (Character.isDigit(str.charAt(i))) {
                        digits[index++] = str.charAt(i);
                    }
                }
                // Only the digits found are kept, so "a1b2" becomes "12", and input with no digits
                // becomes an empty string.
                str = new String(digits, 0, index);
            }

            // An insertion that would overflow is dropped entirely rather than truncated: with 8
            // characters present and a limit of 10, inserting "123" gives 11 and nothing is added.
            if (getLength() + str.length() <= m_maxlen) {
                super.insertString(offs, str, a);
            }
        }
    }

     private int m_filter = NONE;
     private int m_maxlen = Integer.MAX_VALUE;
}
