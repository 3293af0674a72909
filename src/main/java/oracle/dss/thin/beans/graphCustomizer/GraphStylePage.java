/*
 * Lets a user pick a predefined graph style and switch the 3D effect and gradient series effect on
 * or off, previewing the choice on a separate sample graph. The constructor creates one choice
 * control and two checkboxes and registers them as children of the page. When a graph page context
 * is set, the controls are seeded from the edited graph. Request input updates the controls and
 * the sample graph, and validateNext writes the control values back into the edited graph. All
 * three controls share the lazily built style list and the cached sample graph, which is discarded
 * and rebuilt when the selected style or the graph type changes.
 */
package oracle.dss.thin.beans.graphCustomizer;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.gui.GraphStandardStyles;
import oracle.dss.graph.gui.StyleList;
import oracle.dss.graph.gui.StyleListEntry;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

public class GraphStylePage extends BaseGraphPage
{
  // ----------------------------------------------------
  //        GraphStylePage constructor
  // ----------------------------------------------------
  public GraphStylePage ()
  {
    super();

    setThinBeanName("gs");
    // The style choice is built first because its constructor calls getStyleList, which creates
    // the shared style list before anything else reads it.
    m_styleObj = new GStyle(this);
    m_3DObj = new G3D(this);
    m_gradientObj = new GGradient(this);
  }

  // ----------------------------------------------------
  //        getContentUINode method
  // ----------------------------------------------------
  public UINode getContentUINode(RenderingContext context)
  {
    // The rendered node only carries a reference to this page, stored as its graph-style
    // attribute.
    return new GraphStylePageBean(this);
  }

  // ----------------------------------------------------
  //        Main event handler
  // ----------------------------------------------------
  public int handleComponentEvent(QueryParameterProvider urlParams)
                                  throws ThinException
  {
    // A redraw returns 0 without touching the graph, apply and cancel go to their handlers, and a
    // missing or unrecognised event returns 1.
    String event = urlParams.getQueryParameter("event");
    if (event != null)
    {
      if (event.equals("bi_Redraw"))
      {
        return 0;
      }

      if (event.equals("bi_applyDlg"))
      {
        return (handleApplyPanelEvent(urlParams));
      }

      if (event.equals("bi_cancel"))
      {
        return (handleCancelEvent(urlParams));
      }
    }
    return 1;
  }

  // ----------------------------------------------------
  //        handleApplyPanelEvent method
  // ----------------------------------------------------
  protected int handleApplyPanelEvent(QueryParameterProvider urlParams)
  {
 		// validateNext copies the control values into the edited graph before the customizer
 		// context commits them, and only then is a DialogEvent with id 0 fired.
 		if (validateNext(urlParams))
     {
		     getGraphCustomizerContext().apply();
         fireDialogEvent(new DialogEvent(this, 0,
                                         urlParams));
	    	 return (0);
	    	}
		else
	    {
	    	 return (1);
     }
  }

  // ----------------------------------------------------
  //        handleCancelEvent method
  // ----------------------------------------------------
  protected int handleCancelEvent(QueryParameterProvider urlParams)
  {
       // Cancel fires a DialogEvent with id 1 and leaves the edited graph as it is, because
       // validateNext is not called on this path.
       fireDialogEvent(new DialogEvent(this, 1,
                                         urlParams));
	     return 0;
  }

  // ----------------------------------------------------
  //        validateNext method
  // ----------------------------------------------------
  public boolean validateNext(QueryParameterProvider urlParams)
  {
	   ThinGraph graph = getGraph();

	   // The style is always written, while a disabled 3D or gradient checkbox leaves the graph's
	   // current setting untouched.
	   m_styleObj.apply(graph);

     if (!m_3DObj.isDisabled())
         m_3DObj.apply(graph);

     if (!m_gradientObj.isDisabled())
         m_gradientObj.apply(graph);

     return true;
  }

  // ----------------------------------------------------
  //        validatePrevious method
  // ----------------------------------------------------
  public boolean validatePrevious(QueryParameterProvider urlParams)
  {
     // Moving back commits the controls in the same way as moving forward.
     return validateNext(urlParams);
  }

  // ----------------------------------------------------
  //  setDataviewPageContext Method
  // ----------------------------------------------------
  public void setDataviewPageContext(DataviewPageContext context)
  {
     super.setDataviewPageContext(context);

     // The cast below assumes the context is a GraphCustomizerContext, and a ClassCastException is
     // thrown otherwise.
     if (context != null && context.getView() instanceof ThinGraph)
     {
        ThinGraph graph = getGraph();
        m_styleObj.init(graph);
        m_3DObj.init(graph);
        m_gradientObj.init(graph);

        ((GraphCustomizerContext) context).addPropertyChangeListener(
	          new PropertyChangeListener()
            {
               public void propertyChange(PropertyChangeEvent e)
               {
                  // Checking the source ignores property changes from other contexts. A graph type
                  // change rebuilds the sample at once, which also recomputes whether the 3D and
                  // gradient boxes are disabled for the new type.
                  if(e.getSource()==getDataviewPageContext() &&
                     e.getPropertyName().equals("GraphType"))
	               {
		                 _sampleGraph = null;
                     getSampleGraph();
                  }
               }
            });
     }
  }

  // ----------------------------------------------------
  //  setLocale Method
  // ----------------------------------------------------
  public void setLocale(Locale locale)
  {
     super.setLocale(locale);
     // The style names are relocalised first so the rebuilt option labels use the new locale. The
     // null check skips the rebuild while the style choice is not yet assigned.
     updateCustomStyleList();
     if (m_styleObj != null)
         m_styleObj.updateOptions();
  }

  // ----------------------------------------------------
  //  getStandardStyleList Method
  // ----------------------------------------------------
  public StyleList getStandardStyleList()
  {
     // This returns a list from GraphStandardStyles, not the page's own style list.
     return GraphStandardStyles.getStandardStyleList();
  }

  // ----------------------------------------------------
  //  getCustomStyleList Method
  // ----------------------------------------------------
  public StyleList getCustomStyleList()
  {
     // The standard list is used only when no list has been set. Every call reapplies the current
     // locale to the list.
     if (_styleList == null)
         _styleList = GraphStandardStyles.getStandardStyleList();

     updateCustomStyleList();
     return _styleList;
  }

  // ----------------------------------------------------
  //  setCustomStyleList Method
  // ----------------------------------------------------
  public void setCustomStyleList(StyleList list)
  {
     // The supplied list is wrapped in a new StyleList before the required styles are added. The
     // options are rebuilt afterwards, so the option values, which are list indices, match the new
     // entries.
     _styleList = new StyleList(list);
     _styleList.addRequiredStyles();
     updateCustomStyleList();
     m_styleObj.updateOptions();
  }

  // ----------------------------------------------------
  //  updateCustomStyleList Method
  // ----------------------------------------------------
  private  void updateCustomStyleList()
  {
     if (_styleList != null)
         _styleList.setLocale(getLocale());
  }

  // ----------------------------------------------------
  //  resetComponent Method
  // ----------------------------------------------------
  protected void resetComponent()
  {
     // Dropping the cached sample makes the next getSampleGraph call build a fresh one.
     _sampleGraph = null;
  }

  // ----------------------------------------------------
  //  Accessor for Style list
  // ----------------------------------------------------
  protected StyleList getStyleList()
  {
     if (_styleList == null)
         getCustomStyleList();

     return _styleList;
  }

  /**
   * These two helpers read _styleList directly and rely on the GStyle constructor having created
   * it.
   */
  private int indexOfDefaultStyle()
  {
 	   return _styleList.getDefaultStyleIndex();
  }

  private int indexOfCustomStyle()
  {
  	return _styleList.getCustomStyleIndex();
  }

  // ----------------------------------------------------
  //  createSampleGraph Method
  // ----------------------------------------------------
  private ThinGraph createSampleGraph(int stylePathIndex)
  {
	   // get dataview & create sample graph
	   ThinGraph graph = getGraph();
	   String stylePath = null;

     // An index with no entry leaves stylePath null, so the sample is created without a style
     // path.
     StyleListEntry entry = getStyleList().getStyleListEntry(stylePathIndex);
     if (entry != null)
	       stylePath = entry.getStylePath();

	   ThinGraph sampleGraph = new ThinGraph();
     // The sample's bean name is prefixed with this page's event origin.
     sampleGraph.setThinBeanName(getEventOrigin() +
                                 sampleGraph.getThinBeanName());
	   sampleGraph.setLocale(getLocale());

     // The sample copies the real graph's type and subtype, uses resource strings for its titles
     // and has a fixed 450 x 325 image size. Any failure is only printed, and the partly
     // configured sample is still returned.
     try 
     {
        sampleGraph.setStylePath(stylePath);
        GraphTypeAndSubtype mainGraphType = graph.getGraphTypeConverter().getTypeAndSubtype(graph);
        sampleGraph.getGraphTypeConverter().setTypeAndSubtype(sampleGraph, mainGraphType);
        sampleGraph.getDataviewTitle().setText(getResourceString("sampleTitle"));
        sampleGraph.getDataviewSubtitle().setText(getResourceString("sampleSubtitle"));
        sampleGraph.getDataviewFootnote().setText(getResourceString("sampleFootnote"));

        sampleGraph.getO1Title().setText(getResourceString("sampleO1AxisTitle"));
        sampleGraph.getX1Title().setText(getResourceString("sampleX1AxisTitle"));
        sampleGraph.getY1Title().setText(getResourceString("sampleY1AxisTitle"));
        sampleGraph.getY2Title().setText(getResourceString("sampleY2AxisTitle"));

        sampleGraph.setImageSize(new Dimension(450,325));
     }
     catch (Exception e) 
     {
         e.printStackTrace();
     }

	   // The current checkbox states are applied to the sample first, and then both checkboxes are
	   // re-enabled or disabled according to what the sample's style and type support.
	   m_3DObj.apply(sampleGraph);
	   m_gradientObj.apply(sampleGraph);

     m_3DObj.setDisabled(GraphUtils.is3DDisabled(sampleGraph));
     m_gradientObj.setDisabled(GraphUtils.isGradientDisabled(sampleGraph));

	   return sampleGraph;
  }

  // ----------------------------------------------------
  //  getSampleGraph Method
  // ----------------------------------------------------
  public ThinGraph getSampleGraph()
  {
    // The sample is built from the currently selected style only when no cached sample exists.
    if (_sampleGraph == null)
    {
       _sampleGraph = createSampleGraph(getStyleObj().getSelectedIndex());
    }

    return _sampleGraph;
  }

  // ----------------------------------------------------
  //       getTrainTitle method
  // ----------------------------------------------------
  public String getTrainTitle()
  {
	   // The page title, train title and description fall back to resource strings whenever the
	   // superclass has no value set.
	   if (super.getTrainTitle() == null)
         return getResourceString("graphStyleTitle");
     else
         return super.getTrainTitle();
  }

  // ----------------------------------------------------
  //       getTitle method
  // ----------------------------------------------------
  public String getTitle()
  {
	   if (super.getTitle() == null)
         return getResourceString("graphStyleTitle");
     else
         return super.getTitle();
  }

  // ----------------------------------------------------
  //       getDescription method
  // ----------------------------------------------------
  public String getDescription()
  {
	   if (super.getDescription() == null)
         return getResourceString("graphStyleDescription");
     else
         return super.getDescription();
  }

  // ----------------------------------------------------
  //       getPageButtonEvents method
  // ----------------------------------------------------
  public String[] getPageButtonEvents()
  {
	   // These are the same event names that handleComponentEvent dispatches on.
	   return new String[]{"bi_cancel",
                     	   "bi_applyDlg"};
  }

  // ----------------------------------------------------
  //       getPageButtonEventLabel method
  // ----------------------------------------------------
  public String getPageButtonEventLabel(String buttonEvent)
  {
     // A null or unknown event gets a null label.
     if (buttonEvent != null && buttonEvent.equals("bi_cancel"))
	       return getResourceString("cancel");
     else if (buttonEvent != null && buttonEvent.equals("bi_applyDlg"))
         return getResourceString("apply");
     else
         return null;
  }

  // ----------------------------------------------------
  //       getComponentPageTitle method
  // ----------------------------------------------------
  protected String getComponentPageTitle(RenderingContext rc)
  {
     return getTitle();
  }

  // ----------------------------------------------------
  //       getPageStatusText method
  // ----------------------------------------------------
  protected String getPageStatusText()
  {
     return getDescription();
  }

  public ThinChoice getStyleObj()
  {
    return m_styleObj;
  }

  // ---------------------------------
  //   GStyle class
  // ---------------------------------
  private class GStyle extends ThinChoice
  {
     GStyle(GraphStylePage page)
     {
	      // Each option shows a style name, and its value is that entry's index in the style list
	      // as a string.
	      super("style", page);
        StyleList list = getStyleList();

        for(int i=0; i < list.size(); i++)
        {
            String label = list.getStyleListEntry(i).getStyleName();
            addRawOption(label, String.valueOf(i));
        }

        page.addChild(this);
     }

     void init(ThinGraph graph)
     {
         super.init();

         setModified(false);
         // The selection is the list index that matches the edited graph's current style path.
         setSelectedIndex(getStyleList().getStyleIndex(graph.getStylePath()));
     }
     
     void updateOptions()
     {
         // save style path in case the entry is a custom one
         StyleListEntry entry = getStyleList().getStyleListEntry(getSelectedIndex());
         // The path of the current selection is kept, so the same style can be found again after
         // the list entries have changed.
         String sp = entry.getStylePath();

         // remove the old options
         for(int i = getOptionCount() - 1; i >= 0; i--)
         {
             // Options are removed from the last index down so the remaining indices do not shift
             // during removal.
             removeOption(i);
         }
         
         int customIndex = -1;
         StyleList styleList = getStyleList();
         for(int i=0; i < styleList.size(); i++)
         {
            StyleListEntry styleEntry = styleList.getStyleListEntry(i);
            // remember this index if it has the saved style path
            if (Utility.compareObj(sp, styleEntry.getStylePath()))
                customIndex = i;
            String label = styleEntry.getStyleName();
            addRawOption(label, String.valueOf(i));
         }

         // restore selection
         if (customIndex == -1)
         {
             // When no entry has the saved path, a custom entry is added to the list and its
             // returned index is selected.
             customIndex = styleList.addCustomStyle();
         }
         setSelectedIndex(customIndex);
     }

     protected void processComponentInput(QueryParameterProvider urlParams)
	                                      throws ThinException
     {
    	 int index = getSelectedIndex();
    	 int newIndex = indexOfDefaultStyle();
    	 String rawValue = urlParams.getQueryParameter(getEventOrigin());

    	 // default Style
    	 if (rawValue == null || rawValue.length() <= 0)
           newIndex = indexOfDefaultStyle();
    	 else
    	 {
    	    // custom Style does nothing
    	    if ((newIndex = Integer.parseInt(rawValue)) == indexOfCustomStyle())
    		  return;
    	 }

    	 // The sample is rebuilt only on a real change. For example, with 2 selected and input "4"
    	 // (custom index 7), index 4 is selected and a new sample is built for it.
    	 if (index != newIndex)
    	 {
    	     setSelectedIndex(newIndex);
	           _sampleGraph = createSampleGraph(newIndex);
          }
     }

     boolean apply(ThinGraph graph)
     {
      	 int stylePathIndex = getSelectedIndex();

    	 // A custom selection keeps the graph's existing style path.
    	 if (stylePathIndex == indexOfCustomStyle())
    		return true;

    	 try
    	 {
          String sp = graph.getStylePath();
    			StyleListEntry entry = _styleList.getStyleListEntry(stylePathIndex);
    			String esp = entry.getStylePath();

    			// set style path
    	    if (!Utility.compareObj(sp, esp))
          {
    	      graph.setStylePath(esp);
            getGraphCustomizerContext().firePropertyChange("StylePath", sp, esp);
          }
      	 }
    	      catch (IOException ioe)
    	 {
    			 getErrorHandler().log(ioe.getMessage(), getClass().getName(), "apply(ThinGraph)");
    	 }
    	      catch (BIParseException bpe)
    	 {
    			 getErrorHandler().log(bpe.getMessage(), getClass().getName(), "apply(ThinGraph)");
    	 }
    	      catch (BIIOException bie)
    	 {
    			 getErrorHandler().log(bie.getMessage(), getClass().getName(), "apply(ThinGraph)");
    	 }
    	      catch (BISAXException bse)
    	 {
    			 getErrorHandler().log(bse.getMessage(), getClass().getName(), "apply(ThinGraph)");
    	 }

    	 return true;
     }
  }

  public ThinCheckBox get3DObj()
  {
  	return m_3DObj;
  }

  // ---------------------------------------
  //   G3D class
  // ---------------------------------------
  private class G3D extends ThinCheckBox
  {
     G3D(GraphStylePage page)
     {
	      super("3D");
          setText("gc_3D-effect");
	      page.addChild(this);
     }

     void init(ThinGraph graph)
     {
           super.init();
           setModified(false);
           setChecked(graph.is3DEffect());
           // The checked state comes from the graph's 3D flag, and the disabled state from what
           // GraphUtils reports for that graph.
           setDisabled(GraphUtils.is3DDisabled(graph));
     }

     protected void processComponentInput(QueryParameterProvider urlParams)
	                                      throws ThinException
     {
         // A disabled box ignores request input, but its retained checked state is still pushed
         // into the sample.
         if (!isDisabled())
	           super.processComponentInput(urlParams);
	       getSampleGraph().set3DEffect(isChecked());
     }

     void apply(ThinGraph graph)
     {
    	   // A null graph is ignored, and the flag is written only when it differs.
    	   if (graph != null && graph.is3DEffect() != isChecked())
         {
           graph.set3DEffect(isChecked());
         }
     }
  }

  public ThinCheckBox getGradientObj()
  {
	return m_gradientObj;
  }

  // ----------------------------------------
  //   GGradient class
  // ----------------------------------------
  private class GGradient extends ThinCheckBox
  {
     GGradient(GraphStylePage page)
     {
	      super("Gradient");
        setText("gc_gradient");
	      page.addChild(this);
     }

     void init(ThinGraph graph)
     {
           super.init();
           setModified(false);
           // A series effect of 1 or 2 both count as gradient on.
           setChecked((graph.getSeriesEffect() == 1)||
                      (graph.getSeriesEffect() == 2));
           setDisabled(GraphUtils.isGradientDisabled(graph));
     }

     protected void processComponentInput(QueryParameterProvider urlParams)
	                                      throws ThinException
     {
         if (!isDisabled())
	         super.processComponentInput(urlParams);

	       // The sample gets effect 2 when checked and 0 when unchecked.
	       getSampleGraph().setSeriesEffect((isChecked()) ?
                                         2 :
                                         0);
     }

     void apply(ThinGraph graph)
     {
  	     if (graph != null)
         {
           // A checked box always maps to 2. For example, a graph with effect 1 that is still
           // checked is changed to 2 on apply.
           int newGE = (isChecked()) ? 2 :
                                       0;
           if (graph.getSeriesEffect() != newGE)
           {
	            graph.setSeriesEffect(newGE);
           }
         }
    	}
  }

  // ----------------------------------------------------
  //  Members
  // ----------------------------------------------------
  protected GStyle        m_styleObj      = null;
  protected G3D           m_3DObj         = null;
  protected GGradient     m_gradientObj   = null;

  /**
   * The style list shared by all three controls, whose indices are the style choice's option
   * values.
   */
  private   StyleList     _styleList = null;
  /**
   * The cached preview graph, which is null until built or after being discarded.
   */
  private   ThinGraph     _sampleGraph  = null;
} // end of class GraphStylePage
