/*
 * Represents a component object that belongs to a WSApplicationModuleImpl and registers with it at
 * construction to get its id. The two-argument constructor marks an existing instance to look up
 * by name, with no definition name. The three-argument one marks a new instance of the given
 * definition. The real ComponentObject is attached later through setImplObject. Parent and
 * implementation are transient, so after deserialization resolveAfterLoad must restore the parent
 * before getFullName or remove are used.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ComponentObject;
import oracle.jbo.common.JboNameUtil;

public class WSComponentObjectImpl extends WSObject implements ComponentObject, Serializable {
    private String mName;
    private String mDefFullName;
    private boolean mIsNew;
    /**
     * Transient, so it is null after deserialization until resolveAfterLoad sets it again.
     */
    private transient WSApplicationModuleImpl mParent = null;
    private transient ComponentObject mCO = null;

    public WSComponentObjectImpl(String lookupName, WSApplicationModuleImpl mParent) {
        mName = lookupName;
        this.mParent = mParent;
        mIsNew = false;
        // The parent's registerObject returns the id kept in the inherited mId.
        mId = mParent.registerObject(this);
    }

    public WSComponentObjectImpl(String instanceName, String defName, WSApplicationModuleImpl mParent) {
        mName = instanceName;
        this.mParent = mParent;
        mDefFullName = defName;
        mIsNew = true;
        mId = mParent.registerObject(this);
    }

    public WSObject getParent() {
        return mParent;
    }

    ComponentObject getComponentObjectImpl() {
        return mCO;
    }

    void setComponentObjectImpl(ComponentObject co) {
        mCO = co;
    }

    public Object getImplObject() {
        return getComponentObjectImpl();
    }

    public void setImplObject(Object obj) {
        setComponentObjectImpl((ComponentObject)obj);
    }

    void beforeSend(List reqDO) {
    }

    void afterSend() {
    }

    void doInit() {
    }

    public String getDefName() {
        // Returns null when no definition name was given, as with the lookup constructor.
        return mDefFullName == null ? null : JboNameUtil.getLastPartOfName(mDefFullName);
    }

    public String getDefFullName() {
        return mDefFullName;
    }

    public String getName() {
        return mName;
    }

    public String getFullName() {
        // Joins the parent's getName, not its full name, with this name: parent "AM" and name
        // "Svc" give "AM.Svc".
        return mParent.getName() + "." + mName;
    }

    /**
     * Removal is left entirely to the parent, which receives this object.
     */
    public void remove() {
        mParent.removeChild(this);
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
    
    void resolveAfterLoad(WSApplicationModuleImpl parent) {
      mParent = parent;
    }

}
