/*
 * Describes JboVOCompareValidator to JavaBeans introspection as four properties. The "type"
 * property gets CompareTypeEditor as its editor, and "rhsValue" is labelled ViewObject. The
 * validator class is resolved once, when this class initialises. The editor class is looked up on
 * every getPropertyDescriptors call.
 */
package oracle.jbo.server.rules;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class JboVOCompareValidatorBeanInfo extends SimpleBeanInfo {
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor[] subResult = new PropertyDescriptor[4];
            subResult[0] = new PropertyDescriptor("description", myClass);
            subResult[1] = new PropertyDescriptor("inverse", myClass);
            subResult[2] = new PropertyDescriptor("type", myClass);
            subResult[2].setPropertyEditorClass(Class.forName("oracle.jbo.server.rules.CompareTypeEditor"));
            subResult[3] = new PropertyDescriptor("rhsValue", myClass);
            subResult[3].setDisplayName("ViewObject");
            return subResult;
        } catch (IntrospectionException ex) {
            // A missing accessor becomes an Error carrying only the exception's text, because the
            // method declares no checked exceptions.
            throw new Error(ex.toString());
        } catch (ClassNotFoundException ex) {
            // A missing editor class escapes as the original ClassNotFoundException, even though
            // the method does not declare it.
            throw rethrow(ex);
        }
    }

    // The bean's class object
    private static final Class myClass;

    static {
        try {
            myClass = Class.forName("oracle.jbo.server.rules.JboVOCompareValidator");
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased, so t is thrown as-is and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
