package oracle.dss.thin.beans.graphCustomizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.dss.graph.GraphUtils;
import oracle.dss.graph.UISeries;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * The <code>SeriesSection</code> class.
 */
public class SeriesSection extends BaseGraphPage {

	/**
	 * Constructs an instance of <code>SeriesSection</code> and adds its
	 * series property children.
	 */
	public SeriesSection()
	{
	  setThinBeanName("ss");
          SeriesProperty spt = new SeriesProperty();
		addChild(spt);
          ColorProperty cpt = new ColorProperty();
          addChild(cpt);
          LineProperty lpt = new LineProperty();
          addChild(lpt);
          MarkerShapeProperty  mspt = new MarkerShapeProperty();
          addChild(mspt);
          YAxisProperty ypt = new YAxisProperty();
          addChild(ypt);
          MarkerTypeProperty mpt = new MarkerTypeProperty();
          addChild(mpt);
          // The marker type pushes changes to the line and marker shape properties, and those two
          // listen to each other, so a change in one control can update the related ones.
          // Listeners are wired only after all six children exist.
          mpt.addPropertyChangeListener(lpt);
          mpt.addPropertyChangeListener(mspt);
          mspt.addPropertyChangeListener(lpt);
          lpt.addPropertyChangeListener(mspt);
	}

	/**
	 * Returns the string to be used in the title area of the customizer.
	 */
	public String getTitle() {
		// Falls back to the resource title only when no title has been set explicitly.
		if(super.getTitle() == null)
			return getResourceString("SeriesSectionTitle");
		else
			return super.getTitle();
	}

	/**
	 * Returns the content node associated with this page.
	 * @param rc the current rendering context.
	 * @return the content node of this page.
	 */
	public UINode getContentUINode(RenderingContext rc)
	{
		return new SeriesSectionBean(this);
	}

	/** Handles input passed back from the client.
	 * @param embeddedInput the embedded parameter provider used to
	 * access parameters from the client.
	 * @exception ThinException thrown if any errors occur.
	 */
	public void processInput(QueryParameterProvider embeddedInput) throws ThinException {
		// A page that was not rendered in this request, or is hidden, leaves its children's input
		// untouched.
		if (notRendered(embeddedInput))
		{
			return;
		}
		if (!isVisible()) 
		{
			return;
		}

		// Visibility is recomputed first, since it sets each property's visible flag for the
		// current graph before the children read their input.
		determineVisibility();
		super.processInput(embeddedInput);
	}

	/**
	 * Returns the count of the rows (series)
	 * @param graph the current graph being rendered.
	 * @return the number of series of the current graph.
	 */
	public int getSeriesCount(ThinGraph graph)
        {
          // Counts rows or columns, depending on which is shown as a series, capped at the series
          // object count. For example, 8 rows and 5 series objects give 5. If the edge lookup
          // throws, the count reached so far is returned, or 0 if the row or column count itself
          // failed.
          int count = 0;
          try
          {
            if (graph.isDataRowShownAsASeries())
               count = graph.getRowCount();
            else
               count = graph.getColumnCount();
            if (count > graph.getSeriesObjectCount())
               count = graph.getSeriesObjectCount();
  	  }
          catch (EdgeOutOfRangeException e)
	  {
            e.printStackTrace();
	  }
          return count;
        }

        protected void resetComponent()
        {
          // -1 marks the cached row count as not yet computed.
          rowCount = -1;
        }
	/** Returns the number of series plus one, cached until the data changes.
	 * @return the row count.
	 */
	public int getRowCount()
        {
          // Computed lazily and cached until reset. The extra 1 is the leading row, so 4 series
          // give 5.
          if (rowCount == -1)
            rowCount = getSeriesCount(getGraph()) + 1;
          return rowCount;
        }

        public void handleDataChanged()
        {
          // While the count is already unset this does nothing, so children are reset at most once
          // per computed count.
          if (rowCount == -1)
            return;
          rowCount = -1;
          for (int i = 0; i < getChildCount(); i++)
             {
               ChildThinBeanUI c = getChild(i);
               if (c instanceof BaseGraphProperty)
                  ((BaseGraphProperty)c).resetComponent();
             }
        }
	/** Sets the DataviewPageContext for this page.
	 * @param contxt the context associated with this page.
	 */
        public void setDataviewPageContext(DataviewPageContext contxt)
	{
           super.setDataviewPageContext(contxt);
           if (contxt != null && contxt.getView() != null)
           {
             DataDirector director = contxt.getDataDirector();
             if (director != null)
             {
               // The listener is created once and reused. It is removed before being added again,
               // so setting the context repeatedly leaves a single registration on the director.
               if (m_listener != null)
               {
                 director.removeDataDirectorListener(m_listener);
               }
               else
               {
                 m_listener = new DataDirectorListener()
                              {
                                public void viewDataChanged(DataChangedEvent dce)
                                {
                                  handleDataChanged();
                                }

                                public void viewDataAvailable(DataAvailableEvent dae)
                                {
                                }

                                public void waitDataAvailable(WaitDataAvailableEvent wdae)
                                {
                                }
                              };
               }
               director.addDataDirectorListener(m_listener);
             }
             // The context must be a GraphCustomizerContext here, or the cast throws. The property
             // listener is likewise created once and re-registered.
             if (m_propListener != null)
                ((GraphCustomizerContext)contxt).removePropertyChangeListener(m_propListener);
             else
               m_propListener = new PropertyChangeListener()
               {
                 public void propertyChange(PropertyChangeEvent pce)
                 {
                    // Only a GraphType change from this page's own context invalidates the cached
                    // count.
                    if (pce.getSource() == getDataviewPageContext() &&
                        pce.getPropertyName().equals("GraphType"))
                       handleDataChanged();
                 }
               };
              ((GraphCustomizerContext)contxt).addPropertyChangeListener(m_propListener);
           }
         }
        public void determineVisibility()
        {
          ThinGraph graph = getGraph();
          int count = 0;
          int gtype = graph.getGraphType();
          // For graph type 12 nothing is counted, so the page is hidden and the children's visible
          // flags are left as they were. Otherwise each property is shown only if the graph
          // supports it, and the page is shown when at least one property is.
          if (gtype != 12)
            {
             for (int i = 0; i < getChildCount(); i++)
              {
               ChildThinBeanUI c = getChild(i);
               if (c instanceof BaseGraphProperty)
                 {
                   BaseGraphProperty bgp = (BaseGraphProperty)c;
                   if (bgp.isPropertySupported(graph))
                     {
                      count++;
                      bgp.setVisible(true);
                     }
                   else bgp.setVisible(false);
                 }
               }
             }
          setVisible(count > 0);
         }
        /**
         * Create the series dictionary for the graph being rendered.
         *
         * @param rc the current rendering context.
         * @param io the id to uniquely identify this renderer.
         * @return an ArrayDataSet that will provide the series row data.
         */
	public ArrayDataSet createDictionary(RenderingContext rc, String io)
        {
          ArrayDataSet ds = null;
          ThinGraph g = getGraph();
          int gtype = g.getGraphType();
          SeriesRow rows[] = null;
          try
	  {
            // Type 102 always builds the two-row Pareto dictionary instead of one row per series.
            if (gtype == 102)
                rows = createParetoDictionary(rc, g);
            else
              {
               int row_count = getSeriesCount(g);

               int offset = 0;
               String targets[] = getPartialTargets(rc);
               // Visible properties are initialized against the graph before any row data is
               // requested from them.
               initProperties(g);
               // With the all-series row, 3 series give 4 rows: index 0 is ALL_SERIES and series i
               // sits at i + 1. Each row is told the total of 4.
               if (_isAllSeriesSupported(gtype))
               {
                 // we need to add row_count + 1 rows.  One for each row plus one
                 // for all the rows for drop downs etc.
                 rows = new SeriesRow[row_count + 1];

                 // store first row as drop down all
                 rows[offset++] = createRowData(rc, io, g,  ALL_SERIES, row_count + 1, targets);
               }
              else
                rows = new SeriesRow[row_count];
              for(int i = 0; i < row_count; ++i)
              {
                // The count passed is the total number of rows, including the ALL_SERIES row when
                // present.
                rows[i + offset] = createRowData(rc, io, g, i, row_count + offset, targets);
              }
            }

          }
          catch (SeriesOutOfRangeException e)
          {
             // A series lookup failure yields a null data set rather than a partial table.
             ds = null;
             return ds;
          }
          ds = new ArrayDataSet(rows);
          return ds;
        }
        private void initProperties(ThinGraph g) throws SeriesOutOfRangeException
        {
          for (int i = 0; i < getChildCount(); i++)
             if (getChild(i) instanceof BaseGraphProperty)
             {
               BaseGraphProperty c = (BaseGraphProperty)getChild(i);
               // Hidden properties are skipped and keep their previous state.
               if (c.isVisible())
                 c.init(g);
              }
        }
        private void initParetoProperties(ThinGraph g) throws SeriesOutOfRangeException
        {
          for (int i = 0; i < getChildCount(); i++)
             if (getChild(i) instanceof BaseGraphProperty)
             {
               BaseGraphProperty c = (BaseGraphProperty)getChild(i);
               if (c.isVisible())
                 c.initPareto(g);
              }

        }

          /**
          * Create the row data of a single series for the graph being rendered.
          *
          * @param rc the current rendering context.
          * @param io the id to uniquely identify this renderer.
          * @param g the graph to render.
          * @param series the id of the individual series to render.
          * @param count the total number of rows.
          * @param targets the partial rendering targets.
          * @return the series row
          */

          private SeriesRow createRowData(RenderingContext rc,
                                          String io, ThinGraph g,
                                          int series, int count, String targets[]) throws SeriesOutOfRangeException
          {
            UISeries si = g.getUISeries();
            SeriesRow row = new SeriesRow();
            for (int i = 0; i < getChildCount(); i++)
               if (getChild(i) instanceof BaseGraphProperty)
               {
                 BaseGraphProperty c = (BaseGraphProperty)getChild(i);
                 if (c.isVisible())
                   c.setSeriesRowData(rc, row, io, si, series, count, targets);
               }
              return row;
           }
           private SeriesRow[] createParetoDictionary(RenderingContext rc, ThinGraph g) throws SeriesOutOfRangeException
           {
             // The Pareto dictionary always has exactly two rows, and each visible property fills
             // rows 0 and 1.
             SeriesRow rows[] = new SeriesRow[2];
             initParetoProperties(g);
             for (int j = 0; j < rows.length; j++)
             {
               SeriesRow row = new SeriesRow();
               rows[j] = row;
               for (int i = 0; i < getChildCount(); i++)
                  if (getChild(i) instanceof BaseGraphProperty)
                  {
                    BaseGraphProperty c = (BaseGraphProperty)getChild(i);
                    if (c.isVisible())
                     c.setParetoRowData(rc, row, g, j);
                   }
             }
             return rows;
           }

          /**
          * Returns the partial rendering targets of the screen.
          *
          * @param rc the current rendering context.
          * @return the String[] array of ids identifying which
          * elements of the screen needed to be rendered.
          */
          public String[] getPartialTargets(RenderingContext rc)
          {
             URLEncoder encoder = CaboUtils.getURLEncoder(rc);
             String targets[] = null;
             // Returns null unless the client supports partial page rendering and the context
             // enables it. The single target is the encoded event origin, which getTableBean also
             // uses as the table name and ID.
             if (CaboUtils.supportsPartialPage(rc))
                 if (getGraphCustomizerContext().isPartialRenderEnabled())
                 targets = new String[] { encoder.encodeParameter(getEventOrigin()) };
             return targets;
          }

  	/** Gets the table bean of the series properties.
	 * @param rc the current rendering context.
	 * @param io the id to uniquely identify this renderer.
	 * @return the table created from this instance.
	 */
	public TableBean getTableBean(RenderingContext rc, String io) {

		URLEncoder encoder = CaboUtils.getURLEncoder(rc);
		ArrayDataSet ds = createDictionary(rc, io);
		// The name and ID are the encoded event origin, so they match the partial target returned
		// by getPartialTargets.
		String name = encoder.encodeParameter(getEventOrigin());
		TableBean t = new TableBean(name, ds);
		t.setSummary(getResourceString("SeriesSectionSummary"));
		t.setID(name);
                t.setNameTransformed(false);
                MarkerTypeProperty mtp = null;
		// The last visible marker type property is held back. It is emitted just before the first
		// visible line column, or at its own position if no visible line column precedes it, and
		// never twice.
		for (int i = 0; i < getChildCount(); i++)
                   if (getChild(i) instanceof MarkerTypeProperty)
                   {
                     MarkerTypeProperty tmp = (MarkerTypeProperty)getChild(i);
                     if (tmp.isVisible())
                       mtp = (MarkerTypeProperty)getChild(i);
                   }
                ColorProperty cpt = null;
                for (int i = 0; i < getChildCount(); i++)
                {
                  if (getChild(i) instanceof BaseGraphProperty)
                  {
                    BaseGraphProperty c = (BaseGraphProperty)getChild(i);
                    if (c.isVisible())
                    {
                      // The color property is not a table column. It is kept aside to render the
                      // footer.
                      if (c instanceof ColorProperty)
                        cpt = (ColorProperty)c;
                      else
                      {
                        if (mtp != null && (c instanceof LineProperty ||
                                          c instanceof LineProperty))
                           {
                             t.addIndexedChild(mtp.getContentUINode(rc));
                             mtp = null;
                           }
                       else if (c instanceof MarkerTypeProperty)
                       {
                         if (mtp != null)
                         {
                           t.addIndexedChild(mtp.getContentUINode(rc));
                           mtp = null;
                         }
                         // Skips the generic add below, which would otherwise add the marker type
                         // column a second time.
                         continue;
                       }
                       t.addIndexedChild(c.getContentUINode(rc));
                      }
                    }
                  }
                }
                // the color property renders the table footer
                if (cpt != null)
                {
                  // The footer is set up only when the color property is visible. The table then
                  // gets an empty row layout as its footer.
                  cpt.setFooter(rc, io, getPartialTargets(rc));
                  t.setFooter(new RowLayoutBean());
                }
		return t;
	}

      private boolean _isAllSeriesSupported(int gtype)
      {
        // The all-series row is left out for type 12, stock graphs and type 102.
        if (gtype == 12 ||
            GraphUtils.isStockGraph(gtype) ||
            gtype == 102)
           return false;
        return true;
      }

        /**
   * Class to represent the rows of the properties.
   */
  class SeriesRow extends HashMap implements DataObject
  {
        /**
         * Row values are looked up by key. A null key or an absent key both give null.
         */
        public Object selectValue(RenderingContext rc, Object value) {
                if (value == null)
		    return null;
             return get(value);
         }
   }
   private int rowCount = -1;
   /**
    * Series id of the leading all-series row, distinct from every real series index starting at 0.
    */
   public static final int ALL_SERIES = -1;
   private DataDirectorListener m_listener = null;
   private PropertyChangeListener m_propListener = null;
}
