/*
 * Turns a component object's events and exceptions into response entries queued on the
 * PiggybackManager. The two-argument constructor registers this object as the component's
 * listener, so eventOccured and exceptionOccured fire from then on. Both wrap their input with the
 * manager's current request name and pass it through addEntry.
 */
package oracle.jbo.server.remote;

import java.io.Serializable;
import java.util.EventObject;

import oracle.jbo.ComponentObjectListener;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.server.ComponentObjectImpl;

public class RuntimeComponentObjectInfo implements ComponentObjectListener
{
    protected PiggybackManager mMgr;
    protected int mCoId = -1;
    protected ComponentObjectImpl obj;

    RuntimeComponentObjectInfo()
    {
        
    }

    RuntimeComponentObjectInfo(PiggybackManager pbMgr, ComponentObjectImpl coi)
    {
        mMgr = pbMgr;
        obj = coi;
        // Registering last means callbacks can arrive only after mMgr and obj are set.
        coi.addListener(this);
    }
    
    public void setCompId(int coId)
    {
        mCoId = coId;
    }

    public void addEntry(Serializable entry)
    {
        mMgr.addEntry(entry);
    }

    public void addException(Exception e)
    {
        // Tagging with the manager's current request name ties the exception to the request being
        // answered.
        SvcMsgResponseException rsp = 
            new SvcMsgResponseException(mMgr.getRequestName(), e);
        e.printStackTrace();
        addEntry(rsp);
    }
    
    public ComponentObjectImpl getObject()
    {
        return obj;
    }


    /**
     * The base version ignores the request parameters and reports success.
     */
    public boolean readPiggyback(SvcMsgRequestParams reqparams)
    {
        // subclass can override this to handle responses to events
        return true;
    }


    public void exceptionOccured(Exception e)
    {
        Diagnostic.println("Piggybacking exception: "+e.getMessage());
        addException(e);
    }

    public void eventOccured(EventObject event)
    {
        Diagnostic.println("Piggybacking event: "+event.toString());
        SvcMsgResponseValues vals = 
            new SvcMsgResponseValues(4338, mMgr.getRequestName());
        // The event goes out as the only element of the response's object values.
        addEntry(vals.setObjectValues(new Object[] {event}));
    }
    
}
