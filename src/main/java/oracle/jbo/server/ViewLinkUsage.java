package oracle.jbo.server;

// ViewLinkUsage class defines the list of ViewLinks used
// in a Application Module
class ViewLinkUsage {
    /**
     * One entry per link declared in an application module; the view usage names refer to view
     * objects within that module.
     */
    String mName; // name of this ViewLink within AM
    String mViewLinkDefName; // application wide ViewLinkDef name
    String mSrcViewUsageName; // source view object name within this AM
    String mDstViewUsageName; // destination view object name within this AM
    /**
     * When true, the ViewLinkDef's source and destination roles are swapped for this usage.
     */
    boolean mReversedUsage = false; // if true, src, dst are swapped in ViewLinkDef
}
