package oracle.dss.datautil.gui.panel.event;

import java.util.EventObject;

/**
 * Tells the builder's dialog that the state of a panel changed: the type of the state (such as
 * "PANELSTATE_INVALID_SELECTION" or "calcType"), the state ("valid" or "invalid"), and, for some
 * types, an object that goes with it (such as the calculation type).
 */
public class PanelStateEvent extends EventObject
{
    /**
     * Any of the three may be null; the constructors do not check them.
     */
    protected String m_type = null;
    protected String m_stateInfo = null;
    protected Object m_userStateInfo = null;

    public PanelStateEvent(Object source, String type, String stateInfo)
    {
        // The three-argument form leaves the user state info null.
        this(source, type, stateInfo, null);
    }

    public PanelStateEvent(Object source, String type, String stateInfo, Object userStateInfo)
    {
        super(source);
        m_type = type;
        m_stateInfo = stateInfo;
        m_userStateInfo = userStateInfo;
    }

    public String getType()
    {
        return m_type;
    }

    public String getStateInfo()
    {
        return m_stateInfo;
    }

    public Object getUserStateInfo()
    {
        return m_userStateInfo;
    }
}
