/*
 * Signals pool failures as a JboException identified by a message code, with optional token
 * values, looked up through the given resource bundle class.
 */
package oracle.jbo.pool;

import oracle.jbo.JboException;

public class ResourcePoolException extends JboException {
    static final long serialVersionUID = 8114106111085424322L;

    /**
     * The pool passes null tokenValues for codes with no placeholders and the pool name for its
     * wait-timeout code.
     */
    public ResourcePoolException(Class parentResourceBundle,
                                 String messageCode, Object[] tokenValues) {
        super(parentResourceBundle, messageCode, tokenValues);
    }

}
