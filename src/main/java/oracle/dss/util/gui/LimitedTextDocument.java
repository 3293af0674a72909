package oracle.dss.util.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A PlainDocument with a maximum size for the length of the text that can be entered.
 * @see javax.swing.text.PlainDocument
 */
public class LimitedTextDocument extends PlainDocument {

    //field variable to indicate the maximum number of characters permitted.
    private int maxCharLimit =1024;
    private String[] tokenList;

    /**
     * Constructs a <code>LimitedTextDocument</code> object with a maximum of 1024
     * characters.
     */
    public LimitedTextDocument() {
        // A limit of 0 is not positive, so the 1024 default is kept.
        this(0, null);
    }

    /**
     * Constructs a <code>LimitedTextDocument</code> object.
     * @param maxLimit the maximum number of characters which can be entered.
     */
    public LimitedTextDocument(int maxLimit) {
        this(maxLimit, null);
    }

    /**
     * set the maximum number of characters permitted in the document.
     * @param maxCharacters the maximum number of characters which can be entered.
     */
    public void setSize (int maxCharacters) {
        // Unlike the constructor, this does not reject 0 or negative values; they are stored as
        // given.
        maxCharLimit = maxCharacters;
    }

    /**
     * get the maximum number of characters permitted in the document.
     * @return the maximum number of characters which can be entered.
     */
    public int getSize () {
        return maxCharLimit;
    }

    /**
     * constructs a <code>LimitedTextDocument</code> object with the maximun
     * acceptable number of characters and the list of Tokens (delimiters) that
     * could appear at every line-end.
     * @param maxLimit the maximum number of characters which can be entered.
     * @param tokenList the list of tokens (delimiters) which can appear at the end of each line.
     */
    public LimitedTextDocument(int maxLimit, String[] tokenList) {
        // A maxLimit of 0 or less keeps the 1024 default. tokenList may be null.
        if (maxLimit > 0)
            maxCharLimit = maxLimit;
        this.tokenList= tokenList;
    }

    /**
     * Insert content into the document.
     * @param offset the starting offset >= 0
     * @param str the string to insert
     * @param a the attributes for the inserted content
     * @exception BadLocationException  the given insert position is not a valid position within the document
     */
    public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
        // A string that fits is inserted whole at offset. A string that does not fit is dropped,
        // unless the document is empty: then it is cut to maxCharLimit and trimmed back so that a
        // word is not split.
        int remainingLength = 0;
        // the string being inserted into the document is either null or has 0 characters, so
        // insertString need not be called on super
        if (str == null || str.equals(""))
            return;
        // if the curernt length of the document and the length of the input string put together
        // is less than or the same as the max mumber of permissible characters, let super just
        // handle the insertString call
        if ((getLength() + str.length()) <= maxCharLimit)
            super.insertString(offset, str, a);
        else {
            // only an empty document receives a truncated string
            if (getLength() == 0)
            {
                // get the first maxCharLimit no. of characters from the string
                String newStr = str.substring(0, maxCharLimit);
                // Here str is longer than maxCharLimit, so str.charAt(maxCharLimit) is always in
                // range. Example, limit 10, no tokens: "hello world again" is cut to "hello worl",
                // and because the next character 'd' is not a space it is trimmed to "hello". For
                // "hello worl again" the next character is a space, and "hello worl" is kept.
                if (tokenList != null) {
                    // scan through the token list and parse newStr for the tokens,
                    // if found.
                    String candidateToken;
                    int ltIndex;
                    int lastIndex =-1;
                    int lt;
                    int el =0;
                    // Picks the token whose last occurrence starts furthest right. On a tie the
                    // earlier token in the list wins, and el records its length.
                    for( lt=0; lt <tokenList.length; lt++) {
                        candidateToken = tokenList[lt];
                        ltIndex = newStr.lastIndexOf(candidateToken);
                        // if there is a token in newStr, and the last index of it is greater
                        // than the previous one found, update lastIndex with the value.
                        if( ltIndex > lastIndex) {
                            lastIndex = ltIndex;
                            el = candidateToken.length();
                        }
                    }

                    // if no tokens were found in newStr,
                    if (lastIndex == -1)
                    {
                        // if the character that follows the character range covered by newStr
                        // in str is not a space, check if any existed in newStr.
                        // If one such is found, truncate newStr at the
                        // last space found.
                        if (str.charAt(maxCharLimit) != ' ')
                        {
                            int index = newStr.lastIndexOf(' ');
                            if ( index!=-1) {
                                newStr = newStr.substring(0, index);
                            }
                        }
                    }
                    // else, if a token was found in newStr,
                    else
                    {
                        // if the character that follows the character range covered by newStr
                        // in str is not a space, check if any existed in newStr.
                        if (str.charAt(maxCharLimit) != ' ')
                        {
                            // Example, token "," and limit 10: "ab,cd efghij" is cut to "ab,cd
                            // efgh", whose last space (5) comes after the comma (2), so it is
                            // trimmed to "ab,cd". In "ab cd,efghij" the last space (2) comes
                            // before the comma (5), so the text is kept through the comma: "ab
                            // cd,".
                            int i1 = newStr.lastIndexOf(' ');
                            // if a space is found in newStr
                            if ( i1!=-1) {
                                // lastIndex holds the point where the token found in newStr starts.
                                // if the last space is after the token found in newStr, truncate
                                // string at this space
                                if(i1 > lastIndex) {
                                    newStr = newStr.substring(0, i1);
                                }
                                // else, just truncate string at the end of token found in newStr
                                else {
                                    newStr = newStr.substring(0, lastIndex+el);
                                }
                            }
                            // else, just truncate string at the end of token found in newStr
                            else {
                                newStr = newStr.substring(0, lastIndex+el);
                            }
                        }
                    }
                }
                // if the character that follows the character range covered by newStr
                // in str is not a space, check if any existed in newStr.
                // If one such is found, truncate newStr at the
                // last space found.
                else if (str.charAt(maxCharLimit) != ' ')
                {
                    int index = newStr.lastIndexOf(' ');
                    if ( index!=-1) {
                        newStr = newStr.substring(0, index);
                    }
                }
                // finally, insert string.
                super.insertString(offset, newStr, a);
            }
            // Sounds whenever the string did not fit, including after a truncated insert.
            Toolkit.getDefaultToolkit().beep();
        }
        return;
    }
}
