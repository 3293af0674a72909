package oracle.dss.graph.pfj.event;

import java.util.EventListener;

/**
 * Listens to the errors and warnings of the graph engine.
 */
public interface TDGErrorListener extends EventListener {
    /**
     * Called by TDGErrorManager for each error or warning reported.
     */
    public void errorEvent(TDGError error);
}
