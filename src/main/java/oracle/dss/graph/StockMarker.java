/*
 * Stock marker component: classifies each candle as falling, rising or unchanged by comparing its
 * open and close values read from the graph's data filter. The colors for falling and rising
 * markers are stored as fill colors on the engine's stock riser objects. Color setters raise
 * override flags that getStyleXML uses to choose which colors to write when not writing all
 * properties; setStyleXML parses hex strings back through the same setters, and resetStyle
 * re-applies the defaults held in fields.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.UIStockMarker;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/*
 *  The StockMarker component
 */


public class StockMarker extends BaseDataComponent implements UIStockMarker {

    /**
     * Override flag ids for the two colors; ATTR_STYLE_MAXID is their count.
     */
    protected static final int ATTR_FALLINGCOLOR = 0;
    protected static final int ATTR_RISINGCOLOR = 1;
    protected static final int ATTR_STYLE_MAXID = ATTR_RISINGCOLOR + 1;

    private static final String fallingColorName = "fallingColor";
    private static final String risingColorName = "risingColor";

    /**
     * Default colors from GraphDefaultValues as int RGB, used only by resetStyle.
     */
    protected int fallingColor  = GraphDefaultValues.getStockMarkerFallingColor();
    protected int risingColor = GraphDefaultValues.getStockMarkerRisingColor();

      public StockMarker(Graph graph, IdentObj identObj) {
          super(graph, identObj);
      }


    /**
     * Each stock graph type packs a fixed number of values per category: 4 for OHLC candle, 5 for
     * OHLC candle with volume, 2 for candle and 3 for candle with volume. Open is the first value
     * (seriesOffset stays 0); close is at index 3 for the OHLC types and 1 for the others. When
     * data rows are series, rowID picks the row and the packed index the column; otherwise they
     * swap. Returns 2 if close equals open, 1 if higher, 0 if lower, and 3 for any other graph
     * type.
     */
    public int getStockMarkerType(int rowID, int categoryID) {

        int seriesOffset = 0;
        double openValue = 0;
        double closeValue = 0;

        switch (m_graph.getGraphType()) {

        case Graph.STOCK_OHLC_CANDLE:
           if (m_graph.isDataRowShownAsASeries()) {
              openValue = getValue(rowID, seriesOffset + 4 * categoryID);
              closeValue = getValue(rowID, 3 + 4 * categoryID);
           } else {
              openValue = getValue(seriesOffset + 4 * categoryID, rowID);
              closeValue = getValue(3 + 4 * categoryID, rowID);
           }
           break;

        case Graph.STOCK_OHLC_CANDLE_VOLUME:
           if (m_graph.isDataRowShownAsASeries()) {
              openValue = getValue(rowID, seriesOffset + 5 * categoryID);
              closeValue = getValue(rowID, 3 + 5 * categoryID);
           } else {
              openValue = getValue(seriesOffset + 5 * categoryID, rowID);
              closeValue = getValue(3 + 5 * categoryID, rowID);
           }
           break;

        case Graph.STOCK_CANDLE:
           if (m_graph.isDataRowShownAsASeries()) {
              openValue = getValue(rowID, seriesOffset + 2 * categoryID);
              closeValue = getValue(rowID, 1 + 2 * categoryID);
           } else {
              openValue = getValue(seriesOffset + 2 * categoryID, rowID);
              closeValue = getValue(1 + 2 * categoryID, rowID);
           }
           break;

        // For category 2 this reads index 6 as open and 7 as close; with open 10 and close 12 the
        // method returns 1.
        case Graph.STOCK_CANDLE_VOLUME:
           if (m_graph.isDataRowShownAsASeries()) {
              openValue = getValue(rowID, seriesOffset + 3 * categoryID);
              closeValue = getValue(rowID, 1 + 3 * categoryID);
           } else {
              openValue = getValue(seriesOffset + 3 * categoryID, rowID);
              closeValue = getValue(1 + 3 * categoryID, rowID);
           }
           break;

        default:
           return 3;
        }


        // Missing or non-numeric cells read as 0.0, so a candle with both values missing counts as
        // equal and returns 2.
        if (closeValue == openValue) {
           return 2;
        } else if (closeValue > openValue) {
           return 1;
        } else {
           return 0;
        }

    }


  /*
   *  set  the color used for stock marker that are falling.
   */
  public void setFallingColor(Color color) {
      // The color is stored as the fill of the engine's falling riser object, not in the
      // fallingColor field.
      m_pfj.setFillColor(m_pfj.getStockFallingRiser(), color);
      setPropertyOverrideFlags(ATTR_FALLINGCOLOR);
  }


  /*
   *  get  the color used for stock marker that are falling.
   */
  public Color getFallingColor() {
      return m_pfj.getFillColor(m_pfj.getStockFallingRiser());
  }


  /*
   *  set  the color used for stock marker that are rising.
   */
  public void setRisingColor(Color color) {
      m_pfj.setFillColor(m_pfj.getStockRisingRiser(), color);
      setPropertyOverrideFlags(ATTR_RISINGCOLOR);
  }


  /*
   *  get  the color used for stock marker that are rising.
   */
  public Color getRisingColor() {
      return m_pfj.getFillColor(m_pfj.getStockRisingRiser());
  }

  @Override
  protected String getComponentName() {
      return "StockMarker";
  }

  @Override
  protected int getStylePropertyCount() {
      return ATTR_STYLE_MAXID;
  }



  @Override
  protected void setStyleXML(ObjectNode propertyNode) {

         /* ------------------------------------------------
          *  fallingColor
          */
         PropertyNode fallingColorNode = propertyNode.getProperty(fallingColorName);
         if (fallingColorNode != null) {
            String s = fallingColorNode.getValueAsString();
            // The hex string becomes an int passed to Color(int), which takes only the low 24 bits
            // as RGB at full opacity.
            this.setFallingColor(new Color(hexStringToInt(s)));
         }
         
         /* ------------------------------------------------
         *  risingColor
         */
         PropertyNode risingColorNode = propertyNode.getProperty(risingColorName);
         if (risingColorNode != null) {
            String s = risingColorNode.getValueAsString();
            this.setRisingColor(new Color(hexStringToInt(s)));
         }

         
      }


      /**
       * Writes both colors as hex of getRGB when allProperties is true; otherwise only those whose
       * override flag is set, and rf reports whether anything was written.
       */
      protected boolean getStyleXML(boolean allProperties, ObjectNode m_node) {

         boolean rf = false;

         if (allProperties) {

            rf = true;

            /* -------------------------------------------------
             * fallingColor
             */
            m_node.addProperty( fallingColorName, toHexString(getFallingColor().getRGB())); 

            /* -------------------------------------------------
             * risingColor
             */
            m_node.addProperty(risingColorName, toHexString(getRisingColor().getRGB()));

         } else {
            /* -------------------------------------------------
             *  fallingColor
             */
            if(isUserOverrideFlag(ATTR_FALLINGCOLOR)) {
              rf = true;
              m_node.addProperty( fallingColorName, toHexString(getFallingColor().getRGB())); 
            }
            
            /* -------------------------------------------------
             * risingColor
             */
            if(isUserOverrideFlag(ATTR_RISINGCOLOR)) {
              rf = true;
              m_node.addProperty(risingColorName, toHexString(getRisingColor().getRGB()));
            }
         }

         return rf;

      }
      

      protected void resetStyle() {
          // Resets both colors to their defaults through the setters, which set both override
          // flags, before the base reset runs.
          setFallingColor(new Color(fallingColor));
          setRisingColor(new Color(risingColor));
          super.resetStyle();
      }


  
  private double getValue(int row, int column) {
      // The data filter is cast to DataCallback; a null or non-Number cell becomes 0.0 instead of
      // failing.
      DataCallback dataCallback = (DataCallback)m_graph.getDataFilter();
      Object o = dataCallback.getValue(row, column);
      if(o == null || !(o instanceof Number)){
          return 0.0;
      }
      return ((Number)o).doubleValue();
      
  }
  
}
