/*
 * Expression parser error holding a message and, optionally, the causing exception recorded as a
 * detail.
 */
package oracle.jbo.expr;

import oracle.jbo.JboException;

/**
 * General expression parser exception
 *
 */
public class JIException extends JboException {
    public JIException(String descr) {
        super(descr);
    }

    public JIException(String descr, Exception innerExc) {
        super(descr);
        addToDetails(innerExc);
    }
}
