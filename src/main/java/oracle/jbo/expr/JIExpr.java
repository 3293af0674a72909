/*
 * Recursive-descent parser that turns tokens read through the JIInput base into a tree of
 * JIParserNode objects and evaluates it against a JIValueSupplier. getExpr descends through the
 * assignment, boolean, comparison, additive, multiplicative, dotted-identifier and term levels, so
 * each level binds tighter than the one that calls it. Each level reads one token past its operand
 * and puts it back with rewindWord when it is not its own operator, which leaves that token for
 * the caller. Subclasses supply class lookup, comparison operator codes and the spelling of the
 * boolean operators.
 */
package oracle.jbo.expr;

import java.io.LineNumberReader;

/**
 * Parser class
 * This class parses a given input string and build a parse tree
 *
 */
public abstract class JIExpr extends JIInput {
    public JIExpr() {
    }
    public JIExpr(LineNumberReader inputReader) {
        super(inputReader);
    }

    public boolean isShowParseTree() {
        return mShowParseTree;
    }
    public void setShowParseTree(boolean showParseTree) {
        mShowParseTree = showParseTree;
    }

    public abstract Class findClass(String className) throws ClassNotFoundException;

    /**
     * Tries to read a parenthesised dotted class name such as "(java.lang.String)", returning
     * "java.lang.String" with the stream left after ")"; for any other shape it restores the saved
     * position and returns null, so the caller can parse the same tokens as an ordinary
     * expression.
     */
    public String getCastingClass() {
        String clazzName;
        // Saved so that a failed cast attempt consumes no tokens.
        int parsePos = getPos();

        clazzName = "";
        if (findNextWord(false, false).equals("(")) {
            JIToken token = findNextWord(false, false);
            while (token.getTokType() == 1) {
                clazzName += token.getTokStr();
                token = findNextWord(false, true);
                int tokenPos = getPos();
                if (token.equals(")")) {
                    return clazzName;
                } else if (token.equals(".")) {
                    clazzName += token.getTokStr();
                } else {
                    rewindWord();
                    break;
                }
                // Resets to just after the "." before reading the next segment of the name.
                rewindWord();
                setPos(tokenPos);
                token = findNextWord(false, false);
            }
        }
        setPos(parsePos);
        clazzName = null;
        return clazzName;
    }

    /**
     * Parses the smallest unit: a parenthesised expression, a unary minus, an identifier that may
     * be a method call or array access, or a literal; token types 5, 4 and 2 become Character,
     * Boolean and Integer values built from the token text.
     */
    public JIParserNode getTerm() {
        JIParserNode node = null;
        JIToken token = findNextWord(false);
        if (token.getTokStr().equals("(")) {
            node = getExpr();
            if (!findNextWord(false).equals(")")) {
                throw new JIException("Mismatching parentheses");
            }
        } else if (token.equals("-")) { // unary minus
            // Unary minus takes only the next term, so "-a*b" parses as (-a)*b; the operand is
            // stored as the left child of a type-30 node.
            JIParserNode term = getTerm();
            node = new JIParserNode(this, 30, token.getTokStr(), null);
            node.setLeftChild(term);
        } else if (token.getTokType() == 1) {
            JIToken secToken = findNextWord(false);
            if (secToken.equals("(")) { // method call
                node = new JIParserMethodNode(this, token.getTokStr());
                String parmType;
                JIParserNode parmExpr;
                // An empty list such as "f()" adds no parameters.
                if (!findNextWord(false).equals(")")) { // check for ()
                    rewindWord();
                    do {
                        // Each argument may be preceded by a cast such as "(Integer) x"; parmType
                        // is null when there is none, and the class and expression lists grow in
                        // step.
                        parmType = getCastingClass();
                        parmExpr = getExpr();
                        ((JIParserMethodNode)node).addParmClass(parmType);
                        ((JIParserMethodNode)node).addParm(parmExpr);
                        // Arguments continue while a comma follows; any other token must be the
                        // closing parenthesis.
                        token = findNextWord(false);
                    } while (token.equals(","));
                    // now checking terminating parentheses
                    if (!token.equals(")")) {
                        throw new JIException("Invalid method call specification--expecting ',' or ')'");
                    }
                }
            } else if (secToken.equals("[")) { // matrix usage
                // For "a[i]" the index expression becomes the right child of a type-26 node named
                // a.
                node = new JIParserNode(this, 26, token.getTokStr(), null);
                JIParserNode indexExpr = getExpr();
                node.setRightChild(indexExpr);
                // check for terminating square bracket
                if (!findNextWord(false).equals("]")) {
                    throw new JIException("Invalid array index specification--expecting ']'");
                }
            } else {
                // Plain name: the peeked token is put back and the name becomes a type-20 node.
                rewindWord();
                node = new JIParserNode(this, 20, token.getTokStr(), null);
            }
        } else if (token.getTokType() == 5) {
            node = new JIParserNode(this, 5, token.getTokStr(), new Character(token.getTokStr().charAt(0)));
        } else if (token.getTokType() == 4) {
            node = new JIParserNode(this, 4, token.getTokStr(), new Boolean(token.getTokStr()));
        } else if (token.getTokType() == 2) {
            node = new JIParserNode(this, 2, token.getTokStr(), new Integer(token.getTokStr()));
        } else if (token.getTokType() == 3) {
            node = new JIParserNode(this, 3, token.getTokStr(), token.getTokStr());
        } else if (token.getTokType() == 20) {
            // Type-20 tokens become node type 1 whose value is the token text itself.
            node = new JIParserNode(this, 1, token.getTokStr(), token.getTokStr());
        } else {
            throw new JIException("Invalid identifier format, '" + token.getTokStr() + "', typ=" + token.getTokType());
        }
        return node;
    }

    /**
     * Builds a dotted chain: for "a.b.c" node a gets b as its left child and b gets c, and the
     * head node a is returned.
     */
    public JIParserNode getIdentTerm() {
        JIParserNode baseNode = null;
        JIParserNode curNode = null;
        baseNode = curNode = getTerm();
        JIToken token = findNextWord(false);
        while (token.getTokStr().equals(".")) {
            JIParserNode childNode = getTerm();
            curNode.setLeftChild(childNode);
            curNode = childNode;
            token = findNextWord(false);
        }
        rewindWord();
        return baseNode;
    }

    /**
     * Folds "*", "/" and "%" left to right, so "a/b*c" gives node 40 whose left child is 41(a,b)
     * and whose right child is c; with no operator the single operand is returned unchanged.
     */
    public JIParserNode getMultiplyExpr() {
        JIParserNode node = null;
        JIParserNode term1 = getIdentTerm();
        JIToken token = findNextWord(false);
        int tokType = 0;
        while (true) {
            if (token.getTokStr().equals("*")) {
                tokType = 40;
            } else if (token.getTokStr().equals("/")) {
                tokType = 41;
            } else if (token.getTokStr().equals("%")) {
                tokType = 42;
            }
            if (tokType == 0)
                break;
            JIParserNode term2 = getIdentTerm();
            node = new JIParserNode(this, tokType, token.getTokStr(), null);
            node.setLeftChild(term1);
            node.setRightChild(term2);
            term1 = node;
            // Reset on each pass so that an unrecognised token ends the loop.
            tokType = 0;
            token = findNextWord(false);
        }
        // Puts back the non-operator token for the next level up.
        rewindWord();
        if (node == null) {
            node = term1;
        }
        return node;
    }

    /**
     * Same left fold one level up: "a-b+c" becomes 50(51(a,b),c); "-" here is binary because
     * getTerm has already consumed any leading unary minus.
     */
    public JIParserNode getAddExpr() {
        JIParserNode node = null;
        JIParserNode term1 = getMultiplyExpr();
        JIToken token = findNextWord(false);
        int tokType = 0;
        while (true) {
            if (token.getTokStr().equals("+")) {
                tokType = 50;
            } else if (token.getTokStr().equals("-")) {
                tokType = 51;
            }
            if (tokType == 0)
                break;
            JIParserNode term2 = getMultiplyExpr();
            node = new JIParserNode(this, tokType, token.getTokStr(), null);
            node.setLeftChild(term1);
            node.setRightChild(term2);
            term1 = node;
            tokType = 0;
            token = findNextWord(false);
        }
        rewindWord();
        if (node == null) {
            node = term1;
        }
        return node;
    }

    public abstract int getComparisonOperators(JIToken token);
    
    /**
     * Operator codes come from getComparisonOperators, which may read one more token for
     * two-character operators such as ">="; a zero result stops the loop.
     */
    public JIParserNode getCompareExpr() {
        JIParserNode node = null;
        JIParserNode term1 = getAddExpr();
        JIToken token = findNextWord(false);
        int tokType = 0;
        while (true) {
            tokType = getComparisonOperators(token);
            if (tokType == 0) {
                break;
            }
            JIParserNode term2 = getAddExpr();
            node = new JIParserNode(this, tokType, token.getTokStr(), null);
            node.setLeftChild(term1);
            node.setRightChild(term2);
            term1 = node;
            tokType = 0;
            token = findNextWord(false);
        }
        rewindWord();
        if (node == null) {
            node = term1;
        }
        return node;
    }

    public abstract String getReservedWord(int tokType);

    public abstract boolean checkForReservedWord( String tokStr, int tokType);

    /**
     * The right operand is parsed by recursing into getBooleanExpr, so a chain groups from the
     * right: "a && b || c" becomes 60(a, 61(b,c)), with no precedence between the two operators.
     */
    public JIParserNode getBooleanExpr() {
        JIParserNode node = null;
        JIParserNode term1 = getCompareExpr();
        JIToken token = findNextWord(true);
        int tokType = 0;
        while (true) {
            if (checkForReservedWord(token.getTokStr(), 60)) {
                tokType = 60;
            } else if (checkForReservedWord(token.getTokStr(), 61)) {
                tokType = 61;
            }
            if (tokType == 0)
                break;
            JIParserNode term2 = getBooleanExpr();
            node = new JIParserNode(this, tokType, token.getTokStr(), null);
            node.setLeftChild(term1);
            node.setRightChild(term2);
            term1 = node;
            tokType = 0;
            token = findNextWord(false);
        }
        rewindWord();
        if (node == null) {
            node = term1;
        }
        return node;
    }

    /**
     * A single "=" builds node 80 with the left side as left child; when the next token is another
     * "=" the type stays 0 and the loop ends. Assignments fold left to right, so "a = b = c" gives
     * 80(80(a,b),c).
     */
    public JIParserNode getAssignExpr() {
        JIParserNode node = null;
        JIParserNode term1 = getBooleanExpr();
        JIToken token = findNextWord(false);
        int tokType = 0;
        while (true) {
            if (token.getTokStr().equals("=")) {
                if (!findNextWord(false).equals("=")) {
                    tokType = 80;
                }
                rewindWord();
            }
            if (tokType == 0) {
                break;
            }
            JIParserNode term2 = getBooleanExpr();
            node = new JIParserNode(this, tokType, token.getTokStr(), null);
            node.setLeftChild(term1);
            node.setRightChild(term2);
            term1 = node;
            tokType = 0;
            token = findNextWord(false);
        }
        rewindWord();
        if (node == null) {
            node = term1;
        }
        return node;
    }

    public JIParserNode getExpr() {
        JIParserNode node = null;
        findNextWord(false);
        rewindWord();
        node = getAssignExpr();
        return node;
    }

    /**
     * Parses one expression and evaluates it; when mShowParseTree is set, the tree's string form
     * is first printed through the supplier.
     */
    public Object getExprVal(JIValueSupplier valSupplier) {
        JIParserNode node = getExpr();
        if (mShowParseTree) {
            valSupplier.println(node.toString());
        }
        return node.evaluate(valSupplier);
    }

    public boolean getBooleanExprVal(JIValueSupplier valSupplier) {
        return JIParserNode.convertIntoBoolean(getExprVal(valSupplier));
    }
    /**
     * An empty token string marks the end of input; call this after parsing to reject trailing
     * text such as the ")" left over in "a+b)".
     */
    public void noMoreTokenCheck() {
        JIToken token = findNextWord(false);
        if (token.getTokStr().length() > 0) {
            throw new JISyntaxError("Unrecognized token '" + token.getTokStr() + "' found");
        }
    }

    /*
     * Return value capabilites for null comparisons. Comparison with null can
     * be not allowed, allowed and returning false, or allowed and returning true
     */
    public int getNullComparison() {
        return NULL_COMP_NOT_ALLOWED;
    }

    private boolean mShowParseTree  = false;
    /**
     * Codes returned by getNullComparison; the base class always answers NULL_COMP_NOT_ALLOWED.
     */
    public static final int NULL_COMP_NOT_ALLOWED =0;
    public static final int NULL_COMP_ALLOWED_FALSE =1;
    public static final int NULL_COMP_ALLOWED_TRUE = 2;
}
