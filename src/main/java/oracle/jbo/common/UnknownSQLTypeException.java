/*
 * Signals an unrecognized SQL type, building its message from CSMessageBundle code 25000 with the
 * type name as the only argument.
 */
package oracle.jbo.common;

import oracle.jbo.CSMessageBundle;

import oracle.jbo.JboException;

/**
 * Exception thrown for a SQL type that is not known.
 */

public class UnknownSQLTypeException extends JboException {

    static final long serialVersionUID = -5619860948548953117L;

    public UnknownSQLTypeException(Class msgBundleClass, String XCode, Object[] XModifiers) {
        super(msgBundleClass, XCode, XModifiers);
    }

    public  UnknownSQLTypeException (String name) {
      this(CSMessageBundle.class, "25000",new Object[] {name});
    }

}
