package oracle.olap.app.calcfactory.stringexpr;

/**
 * ASTIdentifier returns the looked-up value as it is, without parsing it again.
 */
public interface ParamValue {
    //pass in abc to get a return for abc
    //pass in xyz to get a return for xyz
    // the value returned must be a singular value and not an expression
    public String getValue(String param);
}
