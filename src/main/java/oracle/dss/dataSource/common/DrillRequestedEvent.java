/*
 * Event for a drill that has been requested. Both constructors pass their arguments unchanged to
 * DrillEvent: one takes an option, destination hierarchy, count and OlapQDR, and the other a clone
 * type and a BitSet of options.
 */
package oracle.dss.dataSource.common;

import oracle.dss.selection.OlapQDR;

/**
 * Fired after a drill has been requested.
 */
public class DrillRequestedEvent
    extends DrillEvent
{
    public DrillRequestedEvent(Object src, String startDim, String drillPathHier, String startMem, int option, String destDim, String destHier, int count, OlapQDR odl)
    {
        super(src, startDim, drillPathHier, startMem, option, destDim, destHier, count, odl);
    }
    
    public DrillRequestedEvent(Object src, String startDim, String drillPathHier, String startMem, String destDim, int clonenode, java.util.BitSet opt)
    {
        super(src, startDim, drillPathHier, startMem, destDim, clonenode, opt);
    }

}
