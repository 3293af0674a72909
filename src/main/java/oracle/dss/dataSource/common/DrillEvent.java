package oracle.dss.dataSource.common;

import java.util.BitSet;

import oracle.dss.selection.OlapQDR;

/**
 * A drill request: from a member of a start dimension along a drill path hierarchy, either
 * with a drill option and a target dimension and hierarchy, or as a pivot drill that may clone
 * the node, with its options as flags.
 */
public abstract class DrillEvent extends QueryEvent
{
    /**
     * The -1, 0 and null defaults mark the fields that the constructor used did not set. The drill
     * form leaves m_cloneNode and m_options unset, and the pivot form leaves m_option, m_destHier,
     * m_count and m_qdr unset.
     */
    protected String m_startDim = null;
    protected String m_drillPathHier = null;
    protected String m_startMem = null;
    protected int m_option = -1;
    protected String m_destDim = null;
    protected String m_destHier = null;
    protected int m_count = 0;
    protected OlapQDR m_qdr = null;
    protected int m_cloneNode = -1;
    protected BitSet m_options = null;

    public DrillEvent(Object src, String startDim, String drillPathHier, String startMem, int option,
                      String destDim, String destHier, int count, OlapQDR odl)
    {
        super(src);
        m_startDim = startDim;
        m_drillPathHier = drillPathHier;
        m_startMem = startMem;
        m_option = option;
        m_destDim = destDim;
        m_destHier = destHier;
        m_count = count;
        m_qdr = odl;
    }

    /**
     * This is the pivot drill form. A listener can tell it from the drill form by m_options being
     * non-null.
     */
    public DrillEvent(Object src, String startDim, String drillPathHier, String startMem,
                      String destDim, int clonenode, BitSet opt)
    {
        super(src);
        m_startDim = startDim;
        m_drillPathHier = drillPathHier;
        m_startMem = startMem;
        m_destDim = destDim;
        m_cloneNode = clonenode;
        m_options = opt;
    }
}
