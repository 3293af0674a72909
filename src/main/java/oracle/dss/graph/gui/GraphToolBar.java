/*
 * Builds a graph-editing toolbar out of font, alignment, color, graph type, legend, grid line,
 * gradient and 3D effect tools, and registers this toolbar as a property change listener on each
 * tool. When the selected graph object changes, setSelectedObject enables or disables the
 * alignment, fill color and underline tools according to the kind of component selected, then
 * passes the event to the base ToolBar. propertyChange reacts to a "GraphType" change by
 * refreshing the tools that depend on the graph type and working out again which color and
 * alignment tools apply. The tool fields start null and are filled by initialize. cleanUp detaches
 * the shared mouse listener that makes the toolbar take focus when a tool is clicked.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.FillColorTool;
import oracle.dss.dataView.gui.FontColorTool;
import oracle.dss.dataView.gui.FontNameTool;
import oracle.dss.dataView.gui.FontSizeTool;
import oracle.dss.dataView.gui.FontUnderLineTool;
import oracle.dss.dataView.gui.HorizontalAlignmentTool;
import oracle.dss.dataView.gui.ItalicFontTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.AreaMarker;
import oracle.dss.graph.Base3DPanel;
import oracle.dss.graph.BaseAxisTitle;
import oracle.dss.graph.BaseTickLabel;
import oracle.dss.graph.DataLine;
import oracle.dss.graph.DataMarker;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LegendArea;
import oracle.dss.graph.LegendText;
import oracle.dss.graph.O1Axis;
import oracle.dss.graph.O1TickLabel;
import oracle.dss.graph.PieFrame;
import oracle.dss.graph.Slice;
import oracle.dss.graph.ThreeDMarker;
import oracle.dss.graph.TwoDMarker;
import oracle.dss.graph.UIGraph;
import oracle.dss.graph.Y1Axis;
import oracle.dss.graph.ZTickLabel;
import oracle.dss.util.gui.FontButton;

public class GraphToolBar extends ToolBar
{
  /**
   * Constructor for the GraphToolBar object
   *
   * @param graph the graph this toolbar works on
   */
  public GraphToolBar( UIGraph graph )
  {
    super( graph );
    initialize();

    // set up for first time selection
    ControllerEvent newEvent = new ControllerEvent( graph, graph.getSelectedObject() );
    // initialize has to run before this call because setSelectedObject only sets the enabled state
    // of tools that are already non-null, so without the tools the first selection would leave
    // every tool in its default state.
    setSelectedObject( newEvent );

  }

  /**
   * Constructor for the GraphToolBar object
   */
  public GraphToolBar()
  {
    // Only the tools are built here, with no selection event, so their enabled states stay at
    // their defaults until setSelectedObject is called.
    initialize();
  }

/**
 * @param event the property change
 */
public void propertyChange(PropertyChangeEvent event)
{
  // The base class handles the event first; the block below applies only to a graph type change,
  // and other properties are handled by the base class alone.
  super.propertyChange(event);

  if ( event.getPropertyName().equals( "GraphType" ) == true )
  {
    m_legendTool.update();
    m_gridLineTool.update();

    m_3DEffectTool.update();

    // The new value is cast to Integer, so a "GraphType" event must carry an Integer. For the
    // values 9 or 10, the color tools are turned off when nothing is selected or when the
    // selection is the legend area or legend text; for any other type they are turned back on.
    if ((((Integer) event.getNewValue()).intValue() == 9) || (((Integer) event.getNewValue()).intValue() == 10))
    {
      if (((UIGraph) m_dataView).getSelectedObject() == null ||
          ((UIGraph) m_dataView).getSelectedObject().getComponent() instanceof LegendArea ||
          ((UIGraph) m_dataView).getSelectedObject().getComponent() instanceof LegendText)
      {
        m_fillColorTool.setEnabled( false );
        m_fontColorTool.setEnabled( false );
      }
      else
      {
        m_fillColorTool.setEnabled( true );
        m_fontColorTool.setEnabled( true );
      }
    }
    else
    {
      m_fillColorTool.setEnabled( true );
      m_fontColorTool.setEnabled( true );
    }
    // update runs after the enabled state is set, so each tool shows the state it was just given.
    m_fillColorTool.update();
    m_fontColorTool.update();

    // Alignment is turned off for no selection, a selection with no component, or a
    // NonDataComponentHandle. It is also off for a tick label when auto layout is 2, and for an
    // axis title in a THREED_BAR graph. This is a shorter set of rules than the one
    // isAlignmentEnabled uses.
    if (m_dataView.getSelectedObject() == null ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() == null ||
        ((UIGraph)m_dataView).getSelectedObject() instanceof NonDataComponentHandle)
    {
      m_horizontalAlignmentTool.setEnabled( false );
    }
    else if ( (((UIGraph) m_dataView).getAutoLayout() == 2 && ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof BaseTickLabel ) ||
              ((((UIGraph) m_dataView).getGraphType() == Graph.THREED_BAR) &&
               (((UIGraph) m_dataView).getSelectedObject().getComponent() instanceof BaseAxisTitle )))
    {
      m_horizontalAlignmentTool.setEnabled( false );
    }
    else
    {
      m_horizontalAlignmentTool.setEnabled( true );
    }

    m_horizontalAlignmentTool.update();

  }
}

  /**
   * Sets the color palette of the font and fill color tools
   *
   * @param colors the palette colors, or null
   */
  public void setColorPalette( Color[][] colors )
  {
    // A null palette gives a null model, and that null model is still passed to both tools.
    ArrayTwoDModel model = null;

    if( colors != null )
    {
      model = FontButton.getArrayTwoDModel( colors );
    }

    // Both tools get the same model, so the font and fill palettes match after this call.
    m_fontColorTool.setColorPalette( model );
    m_fillColorTool.setColorPalette( model );
  }

  /**
   * Gets the color palette of the font color tool
   *
   * @return The ColorPalette value
   */
  public Color[][] getColorPalette()
  {
    // The palette is read only from the font color tool, which matches the fill tool's palette
    // after setColorPalette.
    oracle.bali.ewt.model.TwoDModel tdModel = m_fontColorTool.getColorPalette();
    return FontButton.getColorArray( tdModel );
  }

  /**
   * Returns false when there is no selection, when the selection has no component, when a tick
   * label is selected with auto layout 2, or when an axis title is selected in a THREED_BAR graph.
   * It also returns false for any of the listed plot, marker, slice, axis and Z tick label
   * component types, and true otherwise; for example, a selected Slice gives false.
   */
  private boolean isAlignmentEnabled()
  {
    if (m_dataView.getSelectedObject() == null ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() == null ||
        (((UIGraph) m_dataView).getAutoLayout() == 2 && ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof BaseTickLabel ) ||
        ((((UIGraph) m_dataView).getGraphType() == Graph.THREED_BAR) && (((UIGraph) m_dataView).getSelectedObject().getComponent() instanceof BaseAxisTitle )) ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof TwoDMarker ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof oracle.dss.graph.PlotArea ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof PieFrame ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof Base3DPanel ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof ThreeDMarker ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof Slice ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof AreaMarker ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof DataMarker ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof DataLine ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof Y1Axis ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof O1Axis ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof ZTickLabel ||
        ((UIGraph)m_dataView).getSelectedObject().getComponent() instanceof TwoDMarker)
    {
      return false;
    }
    else
    {
      return true;
    }
  }
  /**
   * Enables or disables the tools according to the current selection,
   * then passes the event on to the base toolbar.
   *
   * @param event the selection event
   */
  public void setSelectedObject( ControllerEvent event )
  {
    // Only a UIGraph data view gets the per-selection checks below; any other view has its graph
    // type, legend and grid line tools disabled.
    if( m_dataView instanceof UIGraph )
    {
      if ( m_horizontalAlignmentTool != null )
      {
        // This recomputes alignment from the full rule set in isAlignmentEnabled on every
        // selection change.
        if (isAlignmentEnabled())
        {
          m_horizontalAlignmentTool.setEnabled( true );
        }
        else
        {
          m_horizontalAlignmentTool.setEnabled( false );
        }

      }

      if ( m_fillColorTool != null )
      {
        // Fill color is off when nothing is selected, or when the graph type is PIE_BAR or
        // RING_BAR and the selected component is a TwoDMarker; otherwise it is on.
        if (m_dataView.getSelectedObject() == null ||
            (((((UIGraph) m_dataView).getGraphType() == Graph.PIE_BAR) ||
              (((UIGraph) m_dataView).getGraphType() ==  Graph.RING_BAR)) &&
              (m_dataView.getSelectedObject().getComponent() instanceof TwoDMarker)))
        {
          m_fillColorTool.setEnabled( false );
        }
        else
        {
          m_fillColorTool.setEnabled( true );
        }

      }


      if (fontUnderLineTool != null )
      {
        if (m_dataView.getSelectedObject() == null)
        {
          fontUnderLineTool.setEnabled( false );
        }
        else
        {
          // The data view is cast to Graph here, so a UIGraph is assumed to also be a Graph.
          boolean isDrillingEnabled = ((Graph)m_dataView).isDrillingEnabled();
          Object component = ((UIGraph)m_dataView).getSelectedObject().getComponent();

          // Underline stays on for every component except O1TickLabel and LegendText. For those
          // two it is on only when drilling is disabled; for example, legend text in a graph with
          // drilling enabled gets underline turned off.
          if (! (component instanceof O1TickLabel) && ! (component instanceof oracle.dss.graph.LegendText))
          {
            fontUnderLineTool.setEnabled( true );
          }
          else
          {
            if (isDrillingEnabled)
            {
              fontUnderLineTool.setEnabled( false );
            }
            else
            {
              fontUnderLineTool.setEnabled( true );
            }
          }
        }
      }


    }
    else
    {
      if ( m_graphTypeTool != null )
      {
        m_graphTypeTool.setEnabled( false );
      }
      if( m_legendTool != null )
      {
        m_legendTool.setEnabled( false );
      }
      if( m_gridLineTool != null )
      {
        m_gridLineTool.setEnabled( false );
      }
    }


    // The base class gets the event only after the tool states have been set.
    super.setSelectedObject( event );
  }

  /**
   * The tools are created in their display order, with separators between the groups, and each
   * tool reports its property changes to this toolbar.
   */
  private void initialize()
  {
    fontNameTool = new FontNameTool();
    fontNameTool.addPropertyChangeListener( this );
    add( fontNameTool );


    fontSizeTool = new FontSizeTool();
    fontSizeTool.addPropertyChangeListener( this );
    add( fontSizeTool );

    addToolBarSeparator();

    boldFontTool = new BoldFontTool();
    boldFontTool.addPropertyChangeListener( this );
    add( boldFontTool );

    italicFontTool = new ItalicFontTool();
    italicFontTool.addPropertyChangeListener( this );
    add( italicFontTool );

    fontUnderLineTool = new FontUnderLineTool();
    fontUnderLineTool.addPropertyChangeListener( this );
    add( fontUnderLineTool );

    addToolBarSeparator();

    m_horizontalAlignmentTool = new HorizontalAlignmentTool();
    m_horizontalAlignmentTool.addPropertyChangeListener( this );
    add( m_horizontalAlignmentTool );

    addToolBarSeparator();

    m_fillColorTool = new FillColorTool();
    m_fillColorTool.addPropertyChangeListener( this );
    add( m_fillColorTool );

    m_fontColorTool = new FontColorTool();
    m_fontColorTool.addPropertyChangeListener( this );
    add( m_fontColorTool );

    addToolBarSeparator();

    m_graphTypeTool = new GraphTypeTool();
    m_graphTypeTool.addPropertyChangeListener( this );
    add( m_graphTypeTool );

    m_legendTool = new LegendTool();
    m_legendTool.addPropertyChangeListener( this );
    add( m_legendTool );

    m_gridLineTool = new GridLineTool();
    m_gridLineTool.addPropertyChangeListener( this );
    add( m_gridLineTool );

    addToolBarSeparator();

    m_gradientTool = new GradientTool();
    m_gradientTool.addPropertyChangeListener( this );
    add( m_gradientTool );

    m_3DEffectTool = new ThreeDEffectTool();
    m_3DEffectTool.addPropertyChangeListener( this );
    add( m_3DEffectTool );

    // clicking on one of these tools makes this toolbar request focus
    m_mouseListener = new MouseAdapter()
                      {
                        public void mouseClicked( MouseEvent event )
                        {
                          requestFocus();
                        }
                      };
    // One listener instance is attached to ten of the tools; the alignment, gradient and 3D effect
    // tools do not get it.
    fontNameTool.addMouseListener( m_mouseListener );
    fontSizeTool.addMouseListener( m_mouseListener );
    boldFontTool.addMouseListener( m_mouseListener );
    italicFontTool.addMouseListener( m_mouseListener );
    fontUnderLineTool.addMouseListener( m_mouseListener );
    m_fontColorTool.addMouseListener( m_mouseListener );
    m_fillColorTool.addMouseListener( m_mouseListener );
    m_graphTypeTool.addMouseListener( m_mouseListener );
    m_legendTool.addMouseListener( m_mouseListener );
    m_gridLineTool.addMouseListener( m_mouseListener );
  }

  /**
   * Frees any resources
   */
  public void cleanUp()
  {
    super.cleanUp();

    // Clearing the field at the end means a second cleanUp call skips the removal.
    if ( m_mouseListener != null )
    {
      fontNameTool.removeMouseListener( m_mouseListener );
      fontSizeTool.removeMouseListener( m_mouseListener );
      boldFontTool.removeMouseListener( m_mouseListener );
      italicFontTool.removeMouseListener( m_mouseListener );
      fontUnderLineTool.removeMouseListener( m_mouseListener );
      m_fontColorTool.removeMouseListener( m_mouseListener );
      m_fillColorTool.removeMouseListener( m_mouseListener );
      m_graphTypeTool.removeMouseListener( m_mouseListener );
      m_legendTool.removeMouseListener( m_mouseListener );
      m_gridLineTool.removeMouseListener( m_mouseListener );
      m_gradientTool.removeMouseListener( m_mouseListener );
      m_3DEffectTool.removeMouseListener( m_mouseListener );
      m_mouseListener = null;
    }
  }

  /**
   * Each tool field is null until initialize creates it, and setSelectedObject checks for that
   * before using the tool.
   */
  private FontColorTool     m_fontColorTool = null;        // font color tool
  private FillColorTool     m_fillColorTool = null;        // fill color tool
  private LegendTool        m_legendTool = null;           // legend tool
  private GraphTypeTool     m_graphTypeTool = null;        // graph type tool
  private GridLineTool      m_gridLineTool = null;         // grid line tool
  private ThreeDEffectTool  m_3DEffectTool = null;         // 3d effects tool
  private GradientTool      m_gradientTool = null;         // gradient tool

  private HorizontalAlignmentTool m_horizontalAlignmentTool = null;

  private FontNameTool       fontNameTool = null;       /* font name tool         */
  private FontSizeTool       fontSizeTool = null;       /* font size tool         */
  private BoldFontTool       boldFontTool = null;       /* font bold tool         */
  private ItalicFontTool     italicFontTool = null;     /* font italic tool       */
  private FontUnderLineTool  fontUnderLineTool = null;  /* font underline tool    */

  /**
   * This listener is shared by the tools that request focus on a click, and it is null again after
   * cleanUp.
   */
  private MouseListener    m_mouseListener = null;
}
