/*
 * A client-side proxy for a view link, which records how the link should be made and builds or
 * finds the real link later. It can come from a definition name, an entity association name, or
 * source and destination attribute lists with an association clause. Each constructor first
 * registers the proxy with the parent module, which supplies mId. beforeSend copies the source and
 * destination view object names into serializable fields, because the object references are
 * transient; resolveAfterLoad finds those view objects again by name. doInit then asks the
 * parent's application module to create the link when mIsNew is set, or to find it by name
 * otherwise, and keeps the result as the implementation object.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboNameUtil;

/**
 *  A client-side representation of a view link.
 */
public class WSViewLinkImpl extends WSObject implements ViewLink,Serializable {
    private String mName;
    private String mDefFullName;
    private String mEntityAssocName;
    private String mAccessorName;
    /**
     * True makes doInit create the link through one of three factory calls; false makes doInit
     * look up an existing link by name.
     */
    private boolean mIsNew;

    /**
     * Set only by the attribute-list constructor and passed unchanged to
     * createViewLinkBetweenViewObjects.
     */
    private String mAssocClause;
    /**
     * Transient, so it does not survive serialization; mSourceName carries the name used to
     * recover it in resolveAfterLoad.
     */
    private transient WSViewObjectImpl mSource;
    private transient WSAttributeDefImpl[] mSourceAttrs;
    private String mSourceName;
    private transient WSViewObjectImpl mDestination;
    private transient WSAttributeDefImpl[] mDestinationAttrs;
    private String mDestinationName;

    /**
     * Null until doInit or setImplObject stores the link from the application module.
     */
    private transient ViewLink mVL = null;  // the implementation object
    private transient WSApplicationModuleImpl mParent = null;

    // constructor used for a view link that already exists in the application module
    WSViewLinkImpl(String name, WSApplicationModuleImpl parent) {
        mId = parent.registerObject(this);
        mName = name;
        mParent = parent;
        mIsNew = false;
    }

    // constructor used whenever a client creates a fresh view link
    WSViewLinkImpl(String name, String viewLinkDefObjectNameOrEntityAssocName,
                   boolean isDefObjName,
                   WSViewObjectImpl source, WSViewObjectImpl destination,
                   WSApplicationModuleImpl parent) {
        mId = parent.registerObject(this);
        mName = name;
        // Only one of mDefFullName and mEntityAssocName is set; doInit tests the definition name
        // first.
        if (isDefObjName) {
            mDefFullName = viewLinkDefObjectNameOrEntityAssocName;
        } else {
            mEntityAssocName = viewLinkDefObjectNameOrEntityAssocName;
        }
        mSource = source;
        mDestination = destination;
        mParent = parent;
        mIsNew = true;
    }
    
    // constructor used for createViewLinkBetweenViewObjects
    WSViewLinkImpl(String vlName, String vlAccessorName,
                   WSViewObjectImpl source, WSAttributeDefImpl[] sourceAttrs,
                   WSViewObjectImpl destination, WSAttributeDefImpl[] destAttrs,
                   String assocClause, 
                   WSApplicationModuleImpl parent) {
        mId = parent.registerObject(this);
        mName = vlName;
        mAccessorName = vlAccessorName;
        mSource = source;
        mSourceAttrs = sourceAttrs;
        mDestination = destination;
        mDestinationAttrs = destAttrs;
        mAssocClause = assocClause;
        mParent = parent;
        mIsNew = true;
    }

    public WSObject getParent() {return mParent;}
    ViewLink getViewLinkImpl() {return mVL;}
    void setViewLinkImpl(ViewLink vl) {mVL = vl;}    
    public Object getImplObject() {return getViewLinkImpl();}
    public void setImplObject(Object o) {setViewLinkImpl((ViewLink)o);}

    void beforeSend(List afterSendList) {
        // Names are captured here because the transient view object references are dropped when
        // this object is serialized.
        mSourceName = mSource.getName();
        mDestinationName = mDestination.getName();
    }

    void afterSend() {}

    // for restoring the persisted state of this object
    void resolveAfterLoad(WSApplicationModuleImpl amw) {
        mParent = amw;
        // Lookups use the names saved by beforeSend, so beforeSend must have run before the state
        // was persisted.
        mSource = mParent.findWSViewObject(mSourceName);
        mDestination = mParent.findWSViewObject(mDestinationName);
    }

    void doInit() {
        ApplicationModule am = mParent.getApplicationModuleImpl();
        ViewLink vl;
        if (mIsNew) {
            if (mDefFullName != null) {
                // Implementation objects are taken from the source and destination proxies, so
                // those proxies must already be initialised.
                vl = am.createViewLink(mName, mDefFullName, mSource.getViewObjectImpl(),
                                       mDestination.getViewObjectImpl());
            } else if (mEntityAssocName != null) {
                vl = am.createViewLinkFromEntityAssocName(mName, mEntityAssocName, 
                                                          mSource.getViewObjectImpl(),
                                                          mDestination.getViewObjectImpl());
            } else { // must be from createViewLinkBetweenVOs():
                AttributeDef[] srcAttrDefs = null;
                ViewObject srcVOImpl = mSource.getViewObjectImpl();;
                // A null or empty attribute array leaves the matching AttributeDef array null
                // rather than empty, and that null is passed on.
                if (mSourceAttrs != null && mSourceAttrs.length > 0) {
                    srcAttrDefs = new AttributeDef[mSourceAttrs.length];
                    for (int i = 0; i < mSourceAttrs.length; i++) {
                        // Attributes are matched by name on the implementation view object,
                        // keeping the order of the proxy array.
                        srcAttrDefs[i] = srcVOImpl.lookupAttributeDef(mSourceAttrs[i].getName());
                    }
                }
                AttributeDef[] dstAttrDefs = null;
                ViewObject dstVOImpl = mDestination.getViewObjectImpl();                
                if (mDestinationAttrs != null && mDestinationAttrs.length > 0) {
                    dstAttrDefs = new AttributeDef[mDestinationAttrs.length];
                    for (int i = 0; i < mDestinationAttrs.length; i++) {
                        dstAttrDefs[i] = dstVOImpl.lookupAttributeDef(mDestinationAttrs[i].getName());
                    }
                }                
                vl = 
                    am.createViewLinkBetweenViewObjects(mName, mAccessorName, 
                                                        srcVOImpl, srcAttrDefs, 
                                                        dstVOImpl, dstAttrDefs,
                                                        mAssocClause);
            }            
        }  else {
            // An existing link is found by its name alone.
            vl = am.findViewLink(mName);
        }
        // The stored link is what getImplObject and getViewLinkImpl return afterwards.
        setViewLinkImpl(vl);
    }


    /*
     *  ---------------  API -----------------
     */

    public ViewObject getSource() {return mSource;}
    public ViewObject getDestination() {return mDestination;}

    public String getDefName() {
        // Null when the link was not made from a definition name, for example when built from an
        // entity association.
        return ((mDefFullName == null) ? null : JboNameUtil.getLastPartOfName(mDefFullName));
    }
    public String getDefFullName() {return mDefFullName;}
    public String getName() {return mName;}
    public String getFullName() {
        // For a parent named AM1 and a link named Link1 this gives AM1.Link1.
        return mParent.getName()+'.'+mName;
    }
    public void remove() {
        // Removal is left to the parent module, which holds the registration made in the
        // constructor.
        mParent.removeChild(this);
    }
    public Object getProperty(String name) {
        invalidOperation("getProperty");
        return null; // Keep compiler happy
    }
    public Object refreshProperty(String propName) {
        invalidOperation("refreshProperty");
        return null; // Keep compiler happy
    }
    public Hashtable getProperties() {
        invalidOperation("getProperties");
        return null; // Keep compiler happy
    }
}
