/*
 * Java-like dialect of the expression parser that adds "!", "new" and "isvalid" terms, the
 * comparison operators ==, !=, <, <=, >, >= and ~, the spellings "&&" and "||" for the boolean
 * operators, and class lookup by name. findClass tries primitive keywords first, then the exact
 * name, then each configured package prefix in order.
 */
package oracle.jbo.expr;

import java.io.LineNumberReader;

/**
 * Parser class
 * This class parses a given input string and build a parse tree
 *
 */
public class JIExprJava extends JIExpr {
    public JIExprJava() {
    }
    public JIExprJava(LineNumberReader inputReader) {
        super(inputReader);
    }

    /**
     * Get Packages to look for classname
     *
     */
    public String[] getPackages() {
        return mPackages;
    }

    /**
     * Set packages to look for the given class name
     *
     */
    public void setPackages(String[] pPackages) {
        mPackages = pPackages;
    }

    /**
     * For "String", Class.forName fails on the bare name and then succeeds with the default prefix
     * as java.lang.String; the first package that yields a class wins, and mPackages must be
     * non-null whenever the bare name is not found.
     */
    public Class findClass(String className) throws ClassNotFoundException {
        if (className.equals("int")) {
            return Integer.TYPE;
        }
        if (className.equals("char")) {
            return Character.TYPE;
        }
        if (className.equals("boolean")) {
            return Boolean.TYPE;
        }
        if (className.equals("long")) {
            return Long.TYPE;
        }
        if (className.equals("short")) {
            return Short.TYPE;
        }
        if (className.equals("double")) {
            return Double.TYPE;
        }
        if (className.equals("float")) {
            return Float.TYPE;
        }
        if (className.equals("byte")) {
            return Byte.TYPE;
        }
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            clazz = null;
        }
        if (clazz == null) {
            for (int i = 0; i < mPackages.length; i++) {
                try {
                    clazz = Class.forName(mPackages[i] + "." + className);
                } catch (ClassNotFoundException ex) {
                    clazz = null;
                }
                if (clazz != null)
                    break;
            }
        }
        if (clazz == null)
            throw new ClassNotFoundException("Class " + className + " not found");
        return clazz;
    }

    /**
     * In term position "!" is logical not (node 62, operand as left child), "new" takes a dotted
     * term as the right child of node 81, and "isvalid" takes a whole expression as the left child
     * of node 82; anything else is put back for the base term parser.
     */
    public JIParserNode getTerm() {
        JIParserNode node = null;
        JIToken token = findNextWord(false);
        if (token.equals("!")) {
            JIParserNode term = getTerm();
            node = new JIParserNode(this, 62, token.getTokStr(), null);
            node.setLeftChild(term);
        } else if (token.equals("new")) {
            node = new JIParserNode(this, 81, token.getTokStr(), null);
            JIParserNode term = getIdentTerm();
            node.setRightChild(term);
        } else if (token.equals("isvalid")) {
            node = new JIParserNode(this, 82, token.getTokStr(), null);
            JIParserNode expr = getExpr();
            node.setLeftChild(expr);
        } else {
            rewindWord();
            node = super.getTerm();
        }
        return node;
    }

    /**
     * Reads one token ahead for two-character operators; a lone "=" or "!" returns 0 after putting
     * the lookahead back, so a lone "=" falls through to assignment. Codes: == 70, > 71, >= 72, <
     * 73, <= 74, != 75, ~ 76.
     */
    public int getComparisonOperators(JIToken token) {
        int tokType = 0;
        if (token.getTokStr().equals("=")) {
            if (findNextWord(false).equals("=")) {
                tokType = 70;
            } else {
                rewindWord();
            }
        } else if (token.getTokStr().equals(">")) {
            if (findNextWord(false).equals("=")) {
                tokType = 72;
            } else {
                rewindWord();
                tokType = 71;
            }
        } else if (token.getTokStr().equals("<")) {
            if (findNextWord(false).equals("=")) {
                tokType = 74;
            } else {
                rewindWord();
                tokType = 73;
            }
        } else if (token.getTokStr().equals("!")) {
            if (findNextWord(false).equals("=")) {
                tokType = 75;
            } else {
                rewindWord();
            }
        } else if (token.getTokStr().equals("~")) {
            tokType = 76;
        }

        return tokType;
    }

    /**
     * Only codes 60 and 61 have spellings; any other code throws, which also makes
     * checkForReservedWord throw.
     */
    public String getReservedWord(int tokType) {
        switch (tokType) {
        case 60:
            return "&&";
        case 61:
            return "||";
        default:
            throw new JIException("Does not have reserved word for " + tokType);
        }
    }

    public boolean checkForReservedWord(String token, int tokType) {
        return token.equals(getReservedWord(tokType));
    }

    /**
     * The default search list makes unqualified names resolve under java.lang.
     */
    private String[]  mPackages = new String[] {
        "java.lang"
    };
}
