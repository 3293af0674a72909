package oracle.dss.graph;

import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.graph.pfj.JGraphType;

/**
 * Helpers of the graph's dialogs and tools.
 */
public class GraphUtils
{
  /**
   * Whether the graph's type cannot draw the gradient series effect: only the bar, line and
   * area charts, the standard 2D charts and the stock charts of the engine draw it.
   */
  public static boolean isGradientDisabled(UIGraph graph)
  {
    JGraphType type = JGraphType.getJGraphType(graph.getGraphType());
    // A graph type that JGraphType does not know counts as disabled.
    if (type == null)
      return true;
    String chart = type.getChartClass();
    // Matched by chart class name, so any other chart class is disabled.
    return !("JChart_2D_BLA".equals(chart) || "JChart_2D_Standard".equals(chart)
             || "JChart_2D_Hilo".equals(chart));
  }

  /**
   * Whether the 3D effect cannot be switched for the graph: only types that draw both with and
   * without 3D can, and never graph types 67 and 69 (as the graph's 3D tool decides).
   */
  public static boolean is3DDisabled(UIGraph graph)
  {
    // Only this adapter exposes the type table, so any other converter disables 3D.
    if (!(graph.getGraphTypeConverter() instanceof GraphTypeConverterAdapter))
      return true;
    GraphTypeConverterAdapter converter = (GraphTypeConverterAdapter)graph.getGraphTypeConverter();
    Type type = converter.getType(converter.getTypeAndSubtype(graph).type);
    // Both modes must be drawable, or there is nothing to switch.
    return type == null || !(type.supports3D && type.supportsNon3D)
        || graph.getGraphType() == Graph.RADAR_LINE || graph.getGraphType() == Graph.RADAR_LINE_2Y;
  }

  /**
   * Whether the graph draws data markers: combination graphs, type 102, the line types 41 to 54
   * that are not point types, and types 67 to 69 (as the plot area panel decides).
   */
  public static boolean isDataMarkerSupported(UIGraph graph)
  {
    int graphType = graph.getGraphType();
    GraphTypeConverter converter = graph.getGraphTypeConverter();
    // Without a converter, every type in the line range counts as drawing markers.
    return (converter != null && converter.isCombinationType(graph)) || graphType == Graph.PARETO
        || (graphType >= Graph.LINE_VERT_ABS && graphType <= Graph.LINE_HORIZ_PERCENT && (converter == null || !converter.isPointType()))
        || (graphType >= Graph.RADAR_LINE && graphType <= Graph.RADAR_LINE_2Y);
  }

  /**
   * Whether the graph type shows a legend: types above 10 but 70, 71, 72, 84 and 102 (as the
   * legend tool decides).
   */
  public static boolean isLegendEnabled(int graphType)
  {
    return graphType > 10 && graphType != Graph.PARETO && graphType != Graph.STOCK_OHLC_CANDLE && graphType != Graph.STOCK_OHLC_CANDLE_VOLUME
        && graphType != Graph.STOCK_CANDLE && graphType != Graph.STOCK_CANDLE_VOLUME;
  }

  public static boolean is3DGraph(int graphType)
  {
    // This and the type tests below return false for a type that JGraphType does not know.
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type != null && type.is3DType();
  }

  /**
   * Whether the graph type is a pie, pie bar types included.
   */
  public static boolean isPieGraph(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type != null && type.isPieType();
  }

  public static boolean isRadarGraph(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type != null && type.isRadarType();
  }

  public static boolean isPolarGraph(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type != null && type.isPolar();
  }

  public static boolean isStockGraph(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type != null && type.isStockType();
  }

  /**
   * Whether the graph type scales its values to 100%.
   */
  public static boolean isPercentGraph(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type != null && type.isPercent();
  }

  /**
   * Whether the graph type is a line graph: a line or area type whose risers are markers.
   */
  public static boolean isLineGraph(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    // Both tests are needed: a line or area type whose risers are not markers is excluded.
    return type != null && type.isLAType() && type.getRiserType() == JGraphType.RISER_MARKER;
  }

  /**
   * Whether the graph type plots dots against a value X axis (scatter, bubble, polar), whose
   * ticks are those of the X1 axis rather than of the ordinal axis.
   */
  public static boolean isDotType(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    // A type with no axis descriptor is not a dot type.
    return type != null && type.getAxisDescriptor() != null && type.getAxisDescriptor().hasX1();
  }
}
