/*
 * Describes one attribute only by the lookup name given to the constructor, which getName returns.
 * Every other AttributeDef accessor calls invalidOperation, which always throws an
 * InvalidOperException that names the method. So the return values after those calls are never
 * reached.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.InvalidOperException;

public class WSAttributeDefImpl implements AttributeDef, Serializable {
    /**
     * Set once in the constructor and never changed; it may be null if the caller passes null.
     */
    private String mName;

    public WSAttributeDefImpl(String lookupName) {
        mName = lookupName;
    }

    /**
     * Always ends by throwing. It builds the exception from the CSMessageBundle class, message key
     * "25048" and the calling method's name. If Class.forName cannot load the bundle, the catch
     * takes that ClassNotFoundException instead, and sneakyThrow rethrows whatever was caught
     * unchanged.
     */
    private void invalidOperation(String methodName) {
        try {
            throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"), "25048", 
                                           new Object[] { methodName });
        } catch (Throwable throwable) {
            sneakyThrow(throwable);
        }
    }

    public byte getAttributeKind() {
        invalidOperation("getAttributeKind");
        // Never reached, because invalidOperation always throws; the return statement only
        // satisfies the compiler, and the same holds for every accessor below.
        return 0;
    }

    public String getName() {
        return mName;
    }

    public String getColumnName() {
        invalidOperation("getColumnName");
        return null;
    }

    public String getColumnNameForQuery() {
        invalidOperation("getColumnNameForQuery");
        return null;
    }

    public int getIndex() {
        invalidOperation("getIndex");
        return -1;
    }

    public Class getJavaType() {
        invalidOperation("getJavaType");
        return null;
    }

    public int getSQLType() {
        invalidOperation("getSQLType");
        return -1;
    }

    public int getScale() {
        invalidOperation("getScale");
        return -1;
    }

    public int getPrecision() {
        invalidOperation("getPrecision");
        return -1;
    }

    public boolean isQueriable() {
        invalidOperation("isQueriable");
        return false;
    }

    public byte getUpdateableFlag() {
        invalidOperation("getUpdateableFlag");
        return 0;
    }

    public boolean isPrimaryKey() {
        invalidOperation("isPrimaryKey");
        return false;
    }

    public boolean isMandatory() {
        invalidOperation("isMandatory");
        return false;
    }

    public AttributeHints getUIHelper() {
        invalidOperation("getUIHelper");
        return null;
    }

    public Class getElemType() {
        invalidOperation("getElemType");
        return null;
    }

    public int getElemSQLType() {
        invalidOperation("getElemSQLType");
        return -1;
    }

    public Object getProperty(String name) {
        invalidOperation("getProperty");
        return null;
    }

    public Object refreshProperty(String name) {
        invalidOperation("refreshProperty");
        return null;
    }

    public Hashtable getProperties() {
        invalidOperation("getProperties");
        return null;
    }

    /**
     * The cast to the type parameter T is erased at runtime, so any Throwable, checked or not,
     * leaves without a throws clause; no RuntimeException is ever actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
