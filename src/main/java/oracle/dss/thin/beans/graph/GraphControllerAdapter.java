package oracle.dss.thin.beans.graph;

import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ControllerAdapter;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;

/**
 * The GraphControllerAdapter class adapts a ThinGraph to a Web page.
 */
public class GraphControllerAdapter extends ControllerAdapter
{
  /**
   * Simple constructor that takes as parameters the graph object that is being adapted.
   * @param graph The graph that is being adapted to the Web page.
   */
  public GraphControllerAdapter(ThinGraph graph)
  {
    super(graph);
  }
  
  /**
   * Overridden to dispatch measure layout input events; all other events go to the superclass.
   * @param provider <b>INTERNAL ONLY</b>
   * @return <b>INTERNAL ONLY</b>
   * @throws ThinException <b>INTERNAL ONLY</b>
   */
  public int handleEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // Only "bi_measrl" is handled here. Rotate events still pass through the overridden
    // handleRotateEvent via the superclass.
    if (provider.getQueryParameter("event").equals("bi_measrl"))
      return handleMeasureLayoutEvent(provider);
    else
      return super.handleEvent(provider);
  }
  /**
   * Overridden to verify the graph measure layout after rotating.
   * @param provider <b>INTERNAL ONLY</b> 
   * @return <b>INTERNAL ONLY</b>
   * @throws ThinException <b>INTERNAL ONLY</b>
   */
  protected int handleRotateEvent(QueryParameterProvider provider)
    throws ThinException
  {
    // A rotate can move measures off the last series layer. The layout is re-verified after the
    // superclass returns, and its result is kept.
    int result = super.handleRotateEvent(provider);
    verifyGraphMeasureLayout();
    return result;
  }
  /**
   * Handles measure layout input events that occur during measure dimensionality edit operations.
   * @param provider <b>INTERNAL ONLY</b> 
   * @return <b>INTERNAL ONLY</b>
   * @throws ThinException <b>INTERNAL ONLY</b>
   */
  public int handleMeasureLayoutEvent(QueryParameterProvider provider)
    throws ThinException
  {
    ThinGraph graph = (ThinGraph) m_view;
    String value;
    int count = 0;
    int[] measures = new int[5];

    // When the event origin is null or empty, the parameter suffix falls back to the graph's thin
    // bean name.
    String theQualifyingName = BaseThinBeanUI.getEventOrigin(provider);
    if( theQualifyingName == null || theQualifyingName.length() == 0 )
    {
      theQualifyingName = m_view.getThinBeanName();
    }

    // At most five measures are read, bi_m0 to bi_m4. Missing ones are skipped without leaving
    // gaps, so bi_m0=3 and bi_m2=7 yield {3, 7}.
    if ((value = provider.getQueryParameter("bi_m0"+theQualifyingName)) != null) 
      measures[count++] = Integer.parseInt(value);
    if ((value = provider.getQueryParameter("bi_m1"+theQualifyingName)) != null) 
      measures[count++] = Integer.parseInt(value);  
    if ((value = provider.getQueryParameter("bi_m2"+theQualifyingName)) != null) 
      measures[count++] = Integer.parseInt(value);
    if ((value = provider.getQueryParameter("bi_m3"+theQualifyingName)) != null) 
      measures[count++] = Integer.parseInt(value);
    if ((value = provider.getQueryParameter("bi_m4"+theQualifyingName)) != null) 
      measures[count++] = Integer.parseInt(value);

    // With no measure parameters the data filter is left untouched, but the layout is still
    // verified below.
    if (count > 0) {
      int[] newMeasures = new int[count];
      System.arraycopy(measures, 0, newMeasures, 0, count);
      measures = newMeasures;

      // defaults to the number of selected measures
      int measureN = count;
      if ((value = provider.getQueryParameter("bi_mn"+theQualifyingName)) != null) 
        measureN = Integer.parseInt(value);
      // The array is trimmed to count first, so setMeasures receives only the measures actually
      // submitted.
      graph.getDataFilter().setMeasures(measures, measureN);
    }
    verifyGraphMeasureLayout();
    return 0;    
  }

  /**
   * Pivots the measures to the last layer of the series edge and, for curve graphs,
   * moves the time dimension next to them.
   * @throws ThinException
   */
  public void verifyGraphMeasureLayout()
    throws ThinException
  {
    ThinGraph graph = (ThinGraph) m_view;
    int type = ThinGraph.getGraphTypeGroup(graph.getGraphType());
    // Graph type group 0 needs no measure layout, so nothing is pivoted for it.
    if (type != 0) {      
      DataSource ds = graph.getDataSource();
      if (ds instanceof LayoutContext)  {  
        LayoutAccess la = ((LayoutContext) ds).createCubeLayoutAccess();
        DataAccess da = graph.getModel().getDataAccess();
        DataDirector dd = graph.getModel().getDataDirector();
        int dest = 0;
        // Measures go to edge 0 when data rows are shown as series, otherwise to edge 1.
        if (!graph.isDataRowShownAsASeries())
          dest = 1;
        try {
          int ppe = la.getMeasureEdge();
          int ppl = la.getMeasureLayer();
          // A negative edge or layer means there are no measures to place, so the method returns
          // without pivoting.
          if ( ppe < 0 || ppl < 0 ) return;

          int edgeCount = da.getLayerCount(dest);          
          if ((ppe != dest) || (ppl !=  edgeCount -1)) {
            int position = 4;
            int layer = 0;
            // Measures target the last layer of the destination edge. For example, with 3 layers
            // on edge 0, a measure at edge 0 layer 1 gives pivot(0, 0, 1, 2, 3). An empty edge
            // uses layer 0 and position 4.
            if (edgeCount != 0) {
              position = 3;
              layer = edgeCount-1;
            }
            dd.pivot(ppe, dest, ppl, layer, position);
          }
          
          if (type == 1) {
           // find time layer and pivot at the end
            int edge = -1;
            int layer = -1;
            int edgeCount2 = da.getEdgeCount();
            // The layer count is read again because the pivot above may have added a layer to the
            // destination edge.
            edgeCount = da.getLayerCount(dest);  
            // Both loops stop at the first time layer found, scanning edges in order and then
            // layers within each edge.
            for (int i = 0; i < edgeCount2  && layer == -1; i++) {
              int layerCount = da.getLayerCount(i);
              for (int j = 0; j < layerCount && layer == -1; j++) {
                boolean b = la.isSpecialDimension(i, j, "time");
                if (b) {
                  edge = i;
                  layer = j;
                }
              }
            }
            // The time layer belongs just before the measures, which sit at edgeCount-1. It is
            // pivoted only when found and not already at edgeCount-2 of the destination edge.
            if ((layer != -1) && (edge != dest || layer != edgeCount -2)) {
              dd.pivot(edge, dest, layer, edgeCount-1, 2);
            }
          }
        }
        catch (DataException de) {
          // Data failures are rethrown as ThinException using the resource-keyed message "19009".
          throw new ThinException("19009", graph.getResourceString("19009"), de); 
        }
      } 
    }
  }
}
