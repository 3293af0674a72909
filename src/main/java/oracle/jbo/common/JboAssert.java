package oracle.jbo.common;

import oracle.jbo.JboException;

/**
 * Assertion failure exception: a JboException built from a message and optional parameters, with
 * null as the middle constructor argument.
 */
public class JboAssert extends JboException {
    
    static final long   serialVersionUID = 193033080533599863L;

    public JboAssert(String message, Object[] params) {
        super(message, null, params);
    }

    public JboAssert(String message) {
        super(message, null, null);
    }
}
