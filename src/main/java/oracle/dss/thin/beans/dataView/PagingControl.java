/*
 * Holds the settings of a dataview's paging control: whether it is enabled, visible and
 * auto-submitting, its width and its style. XML reading and writing is handed to a
 * PagingControlXML built around this object. Visibility is the only setting saved as state. It is
 * compared against two snapshots, a base and a checkpoint, so only a change from the chosen
 * snapshot is recorded, and restoring falls back to that snapshot when the saved node has no
 * value.
 */
package oracle.dss.thin.beans.dataView;

import java.awt.Color;
import java.beans.BeanInfo;
import javax.swing.SwingConstants;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.PagingControlAttributes;
import oracle.dss.dataView.PagingControlXML;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.Styleable;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

//
// NOT API
//
public class PagingControl implements ViewComponent, Styleable, 
  PagingControlAttributes
{
  public PagingControl(DataviewCommon DVC)
  {
    m_view = DVC;
    // The XML helper is given this control, so it has to be created after the view is stored.
    // Every getXML and setXML call goes through it.
    _pagingControlXML = new PagingControlXML(this);
  }

  public int getID()
  {
    return 3;
  }

  public String getComponentName()
  {
    return "PageHeader";
  }

  public BeanInfo getBeanInfo()
  {
    return null;
  }

  public int getEdge() 
  {
    return 2;
  }


    public DataviewCommon getView()
    {
        return m_view;
    }

    public ViewStyle getViewStyle()
    {
    // The style is built lazily on first request. resetToDefault skips the style while it is still
    // null.
    if ( m_viewStyle == null)
    {
      //
        // no style set yet, so build one from defaults
        //
      ViewStyle defaultStyle = new ViewStyle();
      defaultStyle.setHorizontalAlignment(SwingConstants.LEFT);
      defaultStyle.setBackground(Color.white);
      // The left-aligned, white-background defaults are merged into a new empty style instead of
      // being returned directly. setView then links that style to this control's dataview.
      m_viewStyle = new ViewStyle();
      m_viewStyle.mergeDefaults(defaultStyle);
      m_viewStyle.setView(m_view);
    }
    return m_viewStyle;
    }

    public void setViewStyle(ViewStyle style)
    {
      //
        // make a copy
        //
        ViewStyle old = m_viewStyle;
        m_viewStyle = (ViewStyle)style.clone();
      // The copy is what gets linked to the view, so the caller's own style object is left
      // untouched.
      m_viewStyle.setView(m_view);
    }

    /**
    * Set enabled state. A disabled control is visible but can't be used.
    * @param enabled true to enable
    */
    public void setEnabled(boolean enabled)
    {
      m_enabled = enabled;
    }
    public boolean isEnabled()
    {
        return m_enabled;
    }

    public void setVisible(boolean visible)
    {
      m_visible = visible;
    }

    public boolean isVisible()
    {
      return m_visible;
    }

    public void setAutosubmit(boolean autosubmit)
    {
        m_autosubmit = autosubmit;
    }

    public boolean isAutosubmit()
    {
        return m_autosubmit;
    }

    public void setWidth(int width)
    {
      m_width = width;
    }

    public int getWidth()
    {
        return m_width;
    }

    public void setXML(ObjectNode pcNode, String mimeType, 
      int definitionLevel)
    {
        // definitionLevel and mimeType are passed through unchanged to the XML helper.
        _pagingControlXML.setXML(pcNode, mimeType, definitionLevel);
    }

    public ObjectNode getXML(boolean sparse)
    {
        /* the pattern is like this:
         * <pagingControl>
         *     <enabled>Y|N</enabled>
         *     <autosubmit>Y|N</autosubmit>
         *     <visible>Y|N</visible>
         *     <width>integer</width>
               <backgroundColor>pagecolor</backgroundColor>
         * </pagingControl>
         */
        return _pagingControlXML.getXML(sparse);
    }

    protected void resetToDefault(int type)
    {
        // nested structures don't track this type of reset.
        m_enabled = true;

        // Only the enabled flag and the style are reset here. Visibility, autosubmit and width
        // keep their current values.
        if (m_viewStyle != null)
            m_viewStyle.resetToDefault(type);
    }
    /**
     * Both snapshots start at the default visibility. Until establishBaseState or
     * establishCheckpointState is called, state is measured against that default.
     */
    private boolean m_baseVisible = DataviewDefaultValues.isPagingControlVisible();
    private boolean m_checkVisible = DataviewDefaultValues.isPagingControlVisible();

    public void establishBaseState()
    {
        m_baseVisible = m_visible;
    }

    public void establishCheckpointState()
    {
        m_checkVisible = m_visible;
    }

    public void setStateAsObjectNode(ObjectNode stateNode, boolean restoreCheckpoint)
    {
        // The flag picks which snapshot serves as the fallback: the checkpoint when restoring a
        // checkpoint, otherwise the base.
        boolean curVisible = restoreCheckpoint ? m_checkVisible : m_baseVisible;

        PropertyNode pn = (stateNode == null) ? null : stateNode.getProperty(s_visible);

        // For example, with a base of true and a node lacking "v", visibility is set back to true.
        // If "v" is present, its boolean value wins.
        setVisible((pn == null) ? 
            curVisible : Utility.getValueAsBoolean(pn));
    }

    /**
     * The single-letter key keeps saved state small. It must match on both the read side and the
     * write side.
     */
    private static final String s_visible = "v";

    public ObjectNode getStateAsObjectNode(String nameSpace, boolean checkpoint)
    {
        ObjectNode stateNode = new ObjectNode(nameSpace);

        boolean diff = false;

        boolean basePC = checkpoint ? m_checkVisible : m_baseVisible;

        // A property is written only when visibility differs from the chosen snapshot. For
        // example, base true and current false adds "v" with false's character form.
        if (basePC != isVisible())
        {
            diff = true;
            stateNode.addProperty(s_visible, Utility.getBooleanAsChar(isVisible()));
        }

        // Returning null instead of an empty node tells callers there is nothing to save.
        return (diff ? stateNode : null);
    }

  // dataview
  protected DataviewCommon    m_view;

  protected ViewStyle         m_viewStyle;

  protected boolean           m_enabled = true;

  protected boolean           m_visible =
                              DataviewDefaultValues.isPagingControlVisible();

  protected boolean           m_autosubmit =
                              DataviewDefaultValues.isHTMLPagingControlAutosubmit();

  protected int               m_width =
                              DataviewDefaultValues.getHTMLPagingControlWidth();

  private PagingControlXML    _pagingControlXML;
}
