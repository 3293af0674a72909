/*
 * Groups four graph options (legend, data labels, horizontal and vertical gridlines) into one
 * customizer page, each a checkbox that loads its state from the graph and writes the checked
 * state back. Every nested checkbox class adds itself as a child of the page and has init(graph)
 * to read the graph and apply(graph) to write it. setDataviewPageContext calls init on all four
 * once a view exists, validateNext applies those whose parts are visible, and determineVisibility
 * picks visible parts by graph type. Gridline visibility is held only by the horizontal checkbox,
 * and the vertical one follows it.
 */
package oracle.dss.thin.beans.graphCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.LabelPosition;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;

public class GeneralSection extends BaseGraphPage
{
  public GeneralSection()
  {
    setThinBeanName("gs");

    // Each wrapper registers itself as a child of this page in its constructor, so these four
    // fields are never null afterwards.
    m_legendObj = new Legend(this);
    m_dataLabelsObj = new DataLabels(this);
    m_HGridObj = new HGrid(this);
    m_VGridObj = new VGrid(this);
  }

  /**
   * Return page title in resource.
   *
   * @todo Check whether null should be returned?
   * @return page title.
   */
  public String getTitle()
  {
    if (super.getTitle() == null)
      return getResourceString("GeneralSectionTitle");
    else
      return super.getTitle();
  }

  // initialize ThinGraph objects upon setting Dataview Page Context
  // so savestate can access m_legendObj et al even if the respective pages are
  // not visible
  public void setDataviewPageContext(DataviewPageContext pageContext)
  {
    super.setDataviewPageContext(pageContext);

    if(pageContext != null && pageContext.getView() != null)
    {
      // Loading here, not on render, lets saved state read the checkboxes even when their parts
      // are hidden.
      ThinGraph g = getGraph();
      m_legendObj.init(g);
      m_dataLabelsObj.init(g);
      m_HGridObj.init(g);
      m_VGridObj.init(g);
    }
  }

  public UINode getContentUINode(RenderingContext context)
  {
    return new GeneralSectionBean(this);
  }

  /**
   * Never rejects input. The vertical gridline checkbox is applied whenever the horizontal one is
   * visible, since its own flag is not consulted.
   */
  public boolean validateNext(QueryParameterProvider qp)
  {
    ThinGraph g = getGraph();

    if (isLegendVisible())
    {
      m_legendObj.apply(g);
    }
    if (isDataLabelsVisible())
    {
      m_dataLabelsObj.apply(g);
    }
    if (isGridLineVisible())
    {
      m_HGridObj.apply(g);
      m_VGridObj.apply(g);
    }
    return true;
  }

  public boolean validatePrevious(QueryParameterProvider qp)
  {
    // Going back applies the same changes as going forward.
    return validateNext(qp);
  }

  protected void resetComponent()
  {
    // reset all the objects - not here - they get continuously inited.
  }

  public boolean isLegendVisible()
  {
    return getLegendObj().isVisible();
  }

  public void setLegendVisible(boolean v)
  {
    getLegendObj().setVisible(v);
  }

  public boolean isDataLabelsVisible()
  {
    return getDataLabelsObj().isVisible();
  }

  public void setDataLabelsVisible(boolean v)
  {
    getDataLabelsObj().setVisible(v);
  }

  public boolean isGridLineVisible()
  {
    // Only the horizontal checkbox holds the gridline flag; the vertical one is ignored here.
    return getHGridObj().isVisible();
  }

  public void setGridLineVisible(boolean v)
  {
    getHGridObj().setVisible(v);
  }

  /**
   * Turn on/off the visible of each section depending on the type of the graph.
   * @param g
   */
  public void determineVisibility(ThinGraph g)
  {
    int graphType = g.getGraphType();

    //Legend
    setLegendVisible(GraphUtils.isLegendEnabled(graphType));
    //Grid lines and data labels
    if (GraphUtils.is3DGraph(graphType))
    {
      // 3D graphs hide both gridlines and data labels.
      setGridLineVisible(false);
      setDataLabelsVisible(false);
    }
    else if (GraphUtils.isPieGraph(graphType) || (graphType == 40) || (graphType == 35))
    {
      // Pie graphs and graph types 40 and 35 hide gridlines but leave data labels as they were.
      setGridLineVisible(false);
    }
    else
    {
      setGridLineVisible(true);
      setDataLabelsVisible(true);
    }
    // hide the section if none of its parts are visible
    if (!(isLegendVisible() || isGridLineVisible() || isDataLabelsVisible()))
      setVisible(false);
    else
      setVisible(true);  
  
  }

  /**
   * Returns the legend checkbox.
   */
  public ThinCheckBox getLegendObj()
  {
    return m_legendObj;
  }
  /**
   * Thin bean wrapper for legend option.
   */
  private static class Legend extends ThinCheckBox
  {
    Legend(GeneralSection s)
    {
      super("bi_legend");
      setText("gc_ShowLegend");
      s.addChild(this);
    }

    void init(ThinGraph g)
    {
      // Clearing the modified flag after init keeps the state loaded from the graph from counting
      // as a user change.
      super.init();
      setModified(false);
      setChecked(g.getUILegendArea().isVisible());
    }

    void apply(ThinGraph g)
    {
      if (g != null)
      {
        g.getUILegendArea().setVisible(isChecked());
      }
    }

  }

  /**
   * Returns the datalabel checkbox.
   */
  public ThinCheckBox getDataLabelsObj()
  {
    return m_dataLabelsObj;
  }
  /**
   * Thin bean wrapper for datalabel option.
   */
  private static class DataLabels extends ThinCheckBox
  {
    DataLabels(GeneralSection s)
    {
      super("bi_labels");
      setText("gc_ShowDataLabels");
      s.addChild(this);
    }

    void init(ThinGraph g)
    {
      super.init();
      setModified(false);

      // Pie graphs keep labels on the slices; any label position above 0 counts as shown.
      if (GraphUtils.isPieGraph(g.getGraphType()))
        setChecked(g.getUISlice().getLabelPosition() > 0);
      else
        setChecked(g.getUIMarkerText().isVisible());
    }

    void apply(ThinGraph g)
    {
      if (g != null)
      {
        if (GraphUtils.isPieGraph(g.getGraphType()))
        {
          LabelPosition slice = g.getUISlice();
          // Read as (position != 0) != checked, so the position changes only when its shown state
          // disagrees with the box: shown sets 2, hidden sets 0, and a shown position such as 3
          // stays when checked.
          if (slice.getLabelPosition() != 0 != isChecked())
          {
            if (isChecked())
              slice.setLabelPosition(2);
            else
              slice.setLabelPosition(0);
          }
        }
        else
        {
          g.getUIMarkerText().setVisible(isChecked());
        }
      }
    }
  }

  /**
   * Returns the HGrid checkbox.
   */
  public ThinCheckBox getHGridObj()
  {
    return m_HGridObj;
  }
  /**
   * Thin bean wrapper for HGrid option.
   */
  private static class HGrid extends ThinCheckBox
  {
    HGrid(GeneralSection s)
    {
      super("bi_HGrid");
      setText("gc_ShowHGridlines");
      s.addChild(this);
    }

    /**
     * Horizontal graphs read the X1 tick for dot types and the O1 tick otherwise; vertical graphs
     * read Y1. A null graph gives an unchecked box.
     */
    void init(ThinGraph g)
    {
      super.init();
      setModified(false);
      if (g == null)
      {
        setChecked(false);
        return;
      }

      if (g.isHorizontal())
      {
        if (GraphUtils.isDotType(g.getGraphType()))
          setChecked(g.getUIX1MajorTick().isVisible());
        else
          setChecked(g.getUIO1MajorTick().isVisible());
      }
      else
        setChecked(g.getUIY1MajorTick().isVisible());
    }

    void apply(ThinGraph g)
    {
      if (g == null)
        return;
      if (g.isHorizontal())
      {
        // Horizontal graphs set both the X1 and O1 ticks, whatever the dot type.
        if (g.getUIX1MajorTick().isVisible() != isChecked())
        {
          g.getUIX1MajorTick().setVisible(isChecked());
        }
        if (g.getUIO1MajorTick().isVisible() != isChecked())
        {
          g.getUIO1MajorTick().setVisible(isChecked());
        }
      }
      else
      {
        if (g.getUIY1MajorTick().isVisible() != isChecked())
        {
          g.getUIY1MajorTick().setVisible(isChecked());
          // The Y2 tick follows only when Y1 actually changed, and only on dual-Y graphs.
          if (g.isDualY())
          {
            g.getUIY2MajorTick().setVisible(isChecked());
          }
        }
      }
    }
  }

  /**
   * Returns the VGrid checkbox.
   */
  public ThinCheckBox getVGridObj()
  {
    return m_VGridObj;
  }
  
  /**
   * Thin bean wrapper for VGrid option.
   */
  private static class VGrid extends ThinCheckBox
  {
    VGrid(GeneralSection s)
    {
      super("bi_VGrid");
      setText("gc_ShowVGridlines");
      s.addChild(this);
    }

    void init(ThinGraph g)
    {
      super.init();
      setModified(false);
      // With a null graph the checked state from super.init is left as it is.
      if (g == null)
        return;

      // Mirrors HGrid: horizontal graphs read Y1, vertical ones X1 for dot types and O1 otherwise.
      if (g.isHorizontal())
        setChecked(g.getUIY1MajorTick().isVisible());
      else if (GraphUtils.isDotType(g.getGraphType()))
        setChecked(g.getUIX1MajorTick().isVisible());
      else
        setChecked(g.getUIO1MajorTick().isVisible());
    }

    void apply(ThinGraph g)
    {
      if (g == null)
        return;
      if (g.isHorizontal())
      {
        if (g.getUIY1MajorTick().isVisible() != isChecked())
        {
          g.getUIY1MajorTick().setVisible(isChecked());
          if (g.isDualY())
          {
            g.getUIY2MajorTick().setVisible(isChecked());
          }
        }
      }
      else
      {
        if (g.getUIX1MajorTick().isVisible() != isChecked())
        {
          g.getUIX1MajorTick().setVisible(isChecked());
        }
        if (g.getUIO1MajorTick().isVisible() != isChecked())
        {
          g.getUIO1MajorTick().setVisible(isChecked());
        }
      }
    }
  }


  /**
   * Set once in the constructor and shared by visibility, validation and the getters.
   */
  protected Legend m_legendObj = null;
  protected DataLabels m_dataLabelsObj = null;
  protected HGrid m_HGridObj = null;
  protected VGrid m_VGridObj = null;

}
