package oracle.dss.graph;

import java.awt.Polygon;

import oracle.dss.dataView.ComponentHandle;

/**
 * One region of a graph's image map: the graph part it stands for, its outline in the image, and
 * the lines of its tooltip.
 */
public class ImagemapComponent
{
    private ComponentHandle m_handle;
    private Polygon m_placement;
    private String[] m_tooltips;

    public ImagemapComponent(ComponentHandle handle, Polygon placement, String[] tooltips)
    {
        // The polygon and the tooltip array are stored as given, and the getters return these same
        // objects.
        m_handle = handle;
        m_placement = placement;
        m_tooltips = tooltips;
    }

    public ComponentHandle getComponentHandle()
    {
        return m_handle;
    }

    public Polygon getPlacement()
    {
        return m_placement;
    }

    public String[] getTooltips()
    {
        return m_tooltips;
    }
}
