/*
 * Adapts the expression parser to a SQL where-clause subset: single quotes delimit literals, NOT
 * and bind variables (? and :n) are parsed here before other terms go to the parent parser,
 * comparison operators are rebuilt from one-character tokens, AND and OR match in any letter case,
 * and no class name resolves. getTerm and getComparisonOperators read ahead with findNextWord and
 * push back any token they do not use with rewindWord, so the parent parser sees it unread.
 */
package oracle.jbo.expr;

import java.io.LineNumberReader;

/**
 * This class implements a SQL subset for a where clause in a SQL statement.
 */

public class JIExprSQL extends JIExpr
{
    public JIExprSQL()
    {
        super();
    }

    public JIExprSQL(LineNumberReader inStream)
    {
        super(inStream);
    }

    /**
     * Strings and character literals both use a single quote; since the scanner tests the string
     * delimiter first, quoted text always becomes a string token, never a character literal.
     */
    protected void initLexChars()
    {
        lexStringBegin = '\'';
        lexStringEnd   = '\'';
        lexCharBegin   = '\'';
        lexCharEnd     = '\'';
    }

    /**
     * Every lookup fails, so a method node evaluated under this expression type throws as soon as
     * it resolves a parameter or constructor class.
     */
    public Class findClass(String className) throws ClassNotFoundException
    {
        throw new ClassNotFoundException("Class " + className + " not found");
    }

    /**
     * Construct a term
     */
    public JIParserNode getTerm()
    {
        JIParserNode term,tChild;
        JIToken      t;

        tChild = null;
        
        t = findNextWord(false);
        // NOT recurses, so it binds only to the next term; NOT NOT x gives two nested NOT nodes.
        if (t.equals("NOT")) // Unary
        {
            tChild = getTerm();
            term   = new JIParserNode(this, 62, t.getTokStr(), null); // NOT node
            term.setLeftChild(tChild);
        }
        else if (t.equals("?"))
        {
            // Positional bind variable, numbered in order of appearance
            term   = new JIParserNode(this, 21, new Integer(mBindVarId).toString(), null); // bind variable node
            // Each ? takes the current counter and then bumps it, so in a = ? AND b = ? the first
            // gets 1 and the second 2; only this method changes the counter, so numbering
            // continues across calls on the same instance.
            mBindVarId++;
        }
        else if (t.equals(":"))
        {
            // Numbered bind variable such as :1
              t = findNextWord(false);
              // The token after : must be an integer; the default case comes first but throws, so
              // it never falls into the integer case.
              switch(t.getTokType())
              {
                  default:
                    rewindWord();
                    throw new JISyntaxError("Invalid bind variable spec :" + t.getTokStr());

                  case JIInput.WORD_TYP_INTEGER:
                    term   = new JIParserNode(this, 21, t.getTokStr(), null); // bind variable node
              }
            
        }
        else
        {
            // Puts the unread token back so the parent's term rule starts from it.
            rewindWord();
            term = super.getTerm();
        }
        
        return(term);    
    }
    
    /**
     * Returns 0 when t is not a comparison operator. The scanner splits >= into > and =, so a
     * two-character operator is rebuilt by reading one more token and rewinding it when it does
     * not complete the operator.
     */
    public int getComparisonOperators(JIToken t)
    {
        int comp = 0;

        if (t.getTokStr().equals("="))
        {
            comp = 70; // =
        }
        else if (t.getTokStr().equals("!"))
        {
            t = findNextWord(false);
            if (t.equals("="))
            {
                comp = 75; // !=
            }
            else
            {
                // A ! not followed by = is no operator; only the peeked token is pushed back.
                rewindWord();
            }
        }
        else if (t.getTokStr().equals(">"))
        {
            t = findNextWord(false);
            if (t.equals("="))
            {
                comp = 72; // >=
            }
            else
            {
                rewindWord();
                comp = 71; // >
            }
        }
        else if (t.getTokStr().equals("<"))
        {
            t = findNextWord(false);
            if (t.getTokStr().equals("="))
            {
                comp = 74; // <=
            }
            else if (t.getTokStr().equals(">"))
            {
                // <> gives the same code as !=.
                comp = 75;  //Got <>.
            }
            else
            {
                rewindWord();
                comp = 73; // <
            }
        }
        else if (t.getTokStr().equals("LIKE"))
        {
            comp = 76; // LIKE
        }
        return (comp);
    }

    public String getReservedWord(int wordTyp)
    {
        switch (wordTyp)
        {
            case 60:
                return ("AND");
            case 61:
                return ("OR");
            default:
                throw new JIException("Does not have reserved word for " + wordTyp);
        }
    }

    public boolean checkForReservedWord(String wordStr, int wordTyp)
    {
        // Compares without regard to case, so and, And and AND all match; a wordTyp other than 60
        // or 61 throws from getReservedWord.
        return (wordStr.equalsIgnoreCase(getReservedWord(wordTyp)));
    }

   /**
   *  Null ordering used by this expression type
   */
    public int getNullComparison()
    {
        return(1);
    }
    
    private int mBindVarId = 1;     // Next positional bind variable number

}
