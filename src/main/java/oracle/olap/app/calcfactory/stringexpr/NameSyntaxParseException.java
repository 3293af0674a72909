/*
 * Wraps a tokenizer error, runtime exception or parse exception together with the expression text
 * that failed, which getSyntax returns.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class NameSyntaxParseException extends Exception {
    private String syntax;
    
    public NameSyntaxParseException(String originalStringExpr, TokenMgrError e) {
        super(e);
        this.syntax = originalStringExpr;
    }

    public NameSyntaxParseException(String originalStringExpr,RuntimeException e) {
        super(e);
        this.syntax = originalStringExpr;
    }
    
    public NameSyntaxParseException(String originalStringExpr, ParseException e) {
        super(e);
        this.syntax = originalStringExpr;
    }

    public String getSyntax() {
        return syntax;
    }

    /**
     * The message puts the quoted expression on its own line, followed by the wrapped cause's
     * message.
     */
    public String getMessage() {
        return "Failed on \"" + syntax + "\"" + "\n"
               + getCause().getMessage();
    }
}
