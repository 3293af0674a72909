/*
 * Serves as the base for the client-side objects: an id set by the registering owner, a name and
 * parent link that build a dotted full name, and access to the underlying implementation object.
 * Its shared invalidOperation always throws an InvalidOperException for unsupported calls. The
 * CHANGE_OBJ_* constants mark whether an object is still to be created, still to be found, or
 * already sent.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;

import oracle.jbo.InvalidOperException;

public abstract class WSObject implements Serializable {
    int mId;
    
    static final int CHANGE_OBJ_TO_CREATE = 0;

    static final int CHANGE_OBJ_TO_FIND = 1;
    static final int CHANGE_OBJ_OLD = 2;
    static transient int mIdCtr = 1;

    WSObject() {
    }

    void invalidOperation(String methodName) {
        try {
            throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"), "25048", 
                                           new Object[] { methodName });
        } catch (Throwable throwable) {
            // Rethrows the exception built above, or a ClassNotFoundException from loading the
            // bundle, without declaring it.
            sneakyThrow(throwable);
        }
    }

    public abstract String getName();

    public abstract WSObject getParent();

    public int getId() {
        return mId;
    }

    public String getFullName() {
        // Recurses up the parent chain: root "AM" with child "VO" and grandchild "RS" yields
        // "AM.VO.RS".
        return getParent() == null ? getName() : (getParent().getFullName() + "." + getName());
    }

    public abstract Object getImplObject();

    public abstract void setImplObject(Object object);

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
