/*
 * Event raised before a drill, with the same two argument sets as the requested event. Because it
 * is Consumable, a listener can call consume and the sender can test isConsumed.
 */
package oracle.dss.dataSource.common;

import oracle.dss.selection.OlapQDR;

/**
 * Fired before a drill is performed.  Listeners can consume the event.
 */
public class DrillRequestingEvent
    extends DrillEvent
    implements Consumable
{
    public DrillRequestingEvent(Object src, String startDim, String drillPathHier, String startMem, int option, String destDim, String destHier, int count, OlapQDR odl)
    {
        super(src, startDim, drillPathHier, startMem, option, destDim, destHier, count, odl);
    }

    public DrillRequestingEvent(Object src, String startDim, String drillPathHier, String startMem, String destDim, int clonenode, java.util.BitSet opt)
    {
        super(src, startDim, drillPathHier, startMem, destDim, clonenode, opt);
    }

    /**
     * Both methods only delegate to the superclass implementation.
     */
    public void consume()
    {
        super.consume();
    }
    
    public boolean isConsumed()
    {
        return super.isConsumed();
    }

}
