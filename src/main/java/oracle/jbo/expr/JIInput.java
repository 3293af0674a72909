/*
 * Splits text, read line by line, into tokens: findNextWord skips whitespace, then returns a
 * delimited string or character literal, a run of letters, digits and underscores, or one other
 * character, all taken from the current line mLn with mLnPos as cursor. After each token the
 * cursor position is pushed on a bounded stack so callers can look ahead and undo with rewindWord;
 * loading a line through readLine or setLine empties that stack. With continue-read on, an
 * exhausted line pulls the next one from the reader until end of input gives an empty
 * WORD_TYP_NONE token; otherwise only the current line is scanned.
 */
package oracle.jbo.expr;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Line oriented lexical scanner. String and character literals use
 * configurable delimiters, with a \ escaping the following character.
 */

public class JIInput
{
    public JIInput()
    {
        super();
        mWordPosStack = new int[WORD_POS_STACK_DEPTH];
        // This runs after the delimiter field initializers, so a subclass override replaces the
        // default delimiters.
        initLexChars();
    }

    public JIInput(LineNumberReader inStream)
    {
        this();
        setInStream(inStream);
    }

    protected void initLexChars()
    {
    }

    public void setContinueRead(boolean cont)
    {
        mContinueRead = cont;
    }

    public void setIdentToUpper(boolean toUpper)
    {
        mIdentToUpper = toUpper;
    }

    public LineNumberReader getInStream()
    {
        return (mInStream);
    }

    public void setInStream(LineNumberReader inStream)
    {
        mInStream = inStream;
    }

    public String getLine()
    {
        return (mLn);
    }

    public void setLine(String ln)
    {
        mLn = ln;
        mLnPos = 0;
        mLnLen = mLn.length();
        mWordPosStackIndx = -1;
    }

    public int getPos()
    {
        return (mLnPos);
    }

    public void setPos(int pos)
    {
        mLnPos = pos;
    }

    /**
     * Returns false at end of input, with mLn null and length 0 so scanning finds no characters.
     */
    public boolean readLine() throws IOException
    {
        mLn = mInStream.readLine();
        mLnPos = 0;
        if (mLn != null)
        {
            mLnLen = mLn.length();
        }
        else
        {
            mLnLen = 0;
        }
        mWordPosStackIndx = -1; // Reset stack as positions from an earlier line do not apply
        return (mLn!=null);
    }

   /**
    *  Returns the rest of the current line after leading whitespace
    */
    public String getTheRestOfLine()
    {
        char c;
        while (mLnPos < mLnLen)
        {
            c = mLn.charAt(mLnPos);
            if (! ((c == ' ') || (c == '\t') || (c == '\n') || (c == '\r')))
            {
               break;
            }
            mLnPos++;
        }
        // Takes everything left on the line and pushes the end position, so a later rewindWord
        // hands that text back to the scanner.
        String s = mLn.substring(mLnPos, mLnLen);
        mLnPos = mLnLen;
        pushWord();
        return(s);
    }

    public String getTheRestOfLineTrim()
    {
        return(getTheRestOfLine().trim());
    }

    /**
     * Records mLnPos, the position just past the last token. When all 20 slots are in use the
     * entries shift down one, dropping the oldest, and the newest goes in the top slot, so at most
     * 20 tokens can be undone.
     */
    public void pushWord()
    {
        if ((mWordPosStackIndx + 1) >= WORD_POS_STACK_DEPTH)
        {
            for (int i = 0; i < (WORD_POS_STACK_DEPTH - 1); i++)
            {
                mWordPosStack[i] = mWordPosStack[i + 1];
            }
        }
        else
        {
            mWordPosStackIndx++;
        }
        mWordPosStack[mWordPosStackIndx] = mLnPos;
    }

    /**
     * Steps back one token: the top entry is dropped and the cursor moves to the entry below it,
     * where scanning of the dropped token began. For a = b, after reading a and = the stack holds
     * 1 and 3; one rewind sets the cursor to 1 so = is read again, a second empties the stack and
     * sets it to 0.
     */
    public void rewindWord()
    {
        if (mWordPosStackIndx < 0)
        {
            throw new JIException("No word to rewind");
        }
        if (mWordPosStackIndx == 0)
        {
            mLnPos = 0;
            mWordPosStackIndx = -1;
        }
        else
        {
            mLnPos = mWordPosStack[--mWordPosStackIndx];
        }
    }

    /**
     * Only ASCII letters count; any other character ends an identifier run.
     */
    public static boolean isAlpha(int ch)
    {
        return (((ch >= 0x61) && (ch <= 0x7A)) || ((ch >= 0x41) && (ch <= 0x5A)));
    }

    public static boolean isNumber(int ch)
    {
        return ((ch >= 0x30) && (ch <= 0x39));
    }

    /**
     * With notSqlNonSpace a normal token is any run of non-whitespace; without it, an
     * identifier-like run or a single character. intQuote decides whether the position after the
     * token is pushed, so with it false the token cannot be undone by rewindWord.
     */
    public JIToken findNextWord(boolean notSqlNonSpace, boolean intQuote)
    {
        char c;
        int tokBegin;
        String tokSqlStr;

        do
        {
            if (mContinueRead)
            {
                if (mLnPos >= mLnLen)
                {
                    try
                    {
                        if (!readLine())
                        {
                            if (intQuote)
                            {
                                pushWord();
                            }
                            return (new JIToken("",WORD_TYP_NONE,mIdentToUpper)); // End of file
                        }
                    }
                    catch (IOException e)
                    {
                        throw new JIException("readline error",e);
                    }
                }
            }
            while (mLnPos < mLnLen)
            {
                c = mLn.charAt(mLnPos);
                if (!((c == ' ') || (c == '\t') || (c == '\n') || (c == '\r')))
                    break;
                mLnPos++;
            }

            tokBegin = mLnPos;
            if ((mLnPos < mLnLen) && (mLn.charAt(mLnPos) == lexStringBegin))
            {
                // String token
                tokSqlStr = "";
                mLnPos++;
                // A backslash takes the next character literally; a string with no closing
                // delimiter ends at the line end without error and returns what was read.
                while (mLnPos < mLnLen)
                {
                    c = mLn.charAt(mLnPos);
                    if (c == lexStringEnd)
                    {
                        mLnPos++;
                        break;
                    }
                    if (c == '\\')
                    {
                        mLnPos++;
                        if (mLnPos >= mLnLen)
                        {
                            // A backslash as the last character of the line has nothing to escape.
                            throw new JIException("Improper string literal");
                        }
                        c = mLn.charAt(mLnPos);
                    }
                    tokSqlStr = tokSqlStr + c;
                    mLnPos++;
                }

                if (intQuote)
                {
                    pushWord();
                }
                return (new JIToken(tokSqlStr, WORD_TYP_STRING, mIdentToUpper));
            }
            else if ((mLnPos < mLnLen) && (mLn.charAt(mLnPos) == lexCharBegin))
            {
                // Character literal
                tokSqlStr = "";
                mLnPos++;
                while (mLnPos < mLnLen)
                {
                    c = mLn.charAt(mLnPos);
                    if (c == lexCharEnd)
                    {
                        mLnPos++;
                        break;
                    }
                    if (c == '\\')
                    {
                        mLnPos++;
                        if (mLnPos >= mLnLen)
                        {
                            throw new JIException("Improper character literal");
                        }
                        c = mLn.charAt(mLnPos);
                    }
                    tokSqlStr = tokSqlStr + c;
                    mLnPos++;
                }

                // Exactly one character must remain after escapes, so an empty literal or one
                // holding two characters throws.
                if (tokSqlStr.length() != 1)
                {
                    throw new JIException("Improper character literal");
                }

                if (intQuote)
                {
                    pushWord();
                }
                return (new JIToken(tokSqlStr, WORD_TYP_CHAR, mIdentToUpper));
            }

            ////////////////////////////////////////
            //
            // Normal token
            //
            ////////////////////////////////////////
            if (notSqlNonSpace)
            {
                while (mLnPos < mLnLen)
                {
                    c = mLn.charAt(mLnPos);
                    if ((c == ' ') || (c == '\t') || (c == '\n') || (c == '\r'))
                        break;
                    mLnPos++;
                }
            }
            else
            {
                if (mLnPos < mLnLen)
                {
                    c = mLn.charAt(mLnPos);
                    mLnPos++;
                }
                else
                {
                    // At line end c is set to a space so the identifier test fails and the length
                    // check below finds no token.
                    c = ' ';
                }

                // Letters, digits and underscore extend a run, so a>=12 scans as a, >, =, 12 and
                // 12ab is one token; any other character is a token of its own.
                if ((isNumber(c)) || (isAlpha(c)) || (c == '_'))
                {
                    while (mLnPos < mLnLen)
                    {
                        c = mLn.charAt(mLnPos);
                        if ((isNumber(c)) || (isAlpha(c)) || (c == '_'))
                        {
                            mLnPos++;
                        }
                        else
                        {
                            break;
                        }
                    }
                }
            }

            // A token needs at least one character taken from inside the line.
            if ((tokBegin < mLnLen) && ((mLnPos - tokBegin) > 0))
            {
                //
                // The good token
                //
                if (intQuote)
                {
                    pushWord();
                }
                return (new JIToken(mLn.substring(tokBegin, mLnPos), WORD_TYP_UNKNOWN, mIdentToUpper));
            }
            // Nothing usable is left on this line; moving the cursor to its end makes the next
            // pass read a new line when continue-read is on.
            mLnPos = mLnLen;
        } while (mContinueRead);

        if (intQuote)
        {
            pushWord();
        }
        // Reached only without continue-read, since with it the loop leaves only through the
        // returns above.
        return (new JIToken("", WORD_TYP_NONE, mIdentToUpper));
    }

    public JIToken findNextWord(boolean notSqlNonSpace)
    {
        return (findNextWord(notSqlNonSpace, true));
    }

    /**
     * Defaults are a double quote for strings and a single quote for characters; subclasses change
     * them in initLexChars.
     */
    protected char lexStringBegin = '"',
                   lexStringEnd = '"';    // Begin and end of String

    protected char lexCharBegin = '\'',
                   lexCharEnd = '\'';      // Begin and end of character literal

    /**
     * Depth of the stack of line positions recorded by pushWord so that
     * rewindWord can step back.
     */
    public static final int  WORD_POS_STACK_DEPTH  = 20; // Last words processed

    //
    // Lexical token types
    //

    public static final int WORD_TYP_UNKNOWN = -1; // Anything not specific

    public static final int WORD_TYP_NONE    = 0;  // Nothing read

    public static final int WORD_TYP_IDENT   = 1;  // Identifier

    public static final int WORD_TYP_INTEGER = 2;  // Integer

    public static final int WORD_TYP_STRING  = 3;  // String

    public static final int WORD_TYP_BOOLEAN = 4;  // Boolean when reading a field of boolean

    public static final int WORD_TYP_CHAR    = 5;  // Character (for parms of type char)

    public static final int WORD_TYP_NULL    = 20; // Null value

    private LineNumberReader mInStream;

    private String mLn        = null;   // Current line that is processed

    private int mLnPos     = 0;        // Position in current line the scanner has gone to 0
                                   // indexed and at the start of the next word

    private int mLnLen     = 0;        // Length of current line that is processed

    private int[] mWordPosStack;            // Last words processed

    private int mWordPosStackIndx = -1;  // Word pos index on stack

    /**
     * When true, findNextWord reads further lines from the reader once the current one is used up.
     */
    private boolean mContinueRead = false;

    /**
     * Passed to every JIToken this scanner creates.
     */
    private boolean mIdentToUpper = false;
}
