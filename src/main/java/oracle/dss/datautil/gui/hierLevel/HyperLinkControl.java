package oracle.dss.datautil.gui.hierLevel;

/**
 * Contract for a component that can render its content
 * using a hyper link style.
 */
public interface HyperLinkControl
{
    /**
     * Turns hyper link style rendering on or off.
     */
    void setHyperLink(boolean bUseHyperLink);
    boolean isHyperLink();
}
