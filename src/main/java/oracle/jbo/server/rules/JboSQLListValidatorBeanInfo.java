/*
 * Describes JboSQLListValidator to JavaBeans introspection as three properties, with the "sQL"
 * property shown under the label SQL. The validator class is looked up by name once, when this
 * class initialises. Each getPropertyDescriptors call builds new descriptors from that class.
 */
package oracle.jbo.server.rules;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JboSQLListValidatorBeanInfo extends SimpleBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor[] subResult = new PropertyDescriptor[3];
            subResult[0] = new PropertyDescriptor("description", myClass);
            subResult[1] = new PropertyDescriptor("inverse", myClass);
            // Introspection capitalises this name to look for getSQL/setSQL-style accessors; the
            // display name gives the label its usual capitals.
            subResult[2] = new PropertyDescriptor("sQL", myClass);
            subResult[2].setDisplayName("SQL");
            return subResult;
        } catch (IntrospectionException ex) {
            throw new Error(ex.toString());
        }
    }

    // The bean's class object
    private static final Class myClass;

    static {
        try {
            myClass = Class.forName("oracle.jbo.server.rules.JboSQLListValidator");
        } catch (Throwable t) {
            // rethrow throws t unchanged, even a checked exception; the leading throw lets the
            // compiler accept that myClass is assigned on every normal path.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
