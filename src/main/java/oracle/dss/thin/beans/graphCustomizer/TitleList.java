package oracle.dss.thin.beans.graphCustomizer;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;
import oracle.dss.thin.beans.dataViewCustomizer.TitleEntry;
import oracle.dss.thin.beans.graph.ThinGraph;

/**
 * Specialized set of TitleEntry objects that identify
 * the title fields of the various axes as well as titles at different
 * layout levels
 * @see oracle.dss.thin.beans.dataViewCustomizer.TitleEntry
 */
public class TitleList
{
  public TitleList(BaseDataviewPage page)
  {
    // Seven slots, indexed by the constants below. Each entry's first argument equals its slot
    // index.
    titleList = new TitleEntry[TitleList.OAXISTITLE+1];
    titleList[TitleList.TITLE] = new TitleEntry(0, "dv_Title", "ShowTitle", "ShowTitle",
                                             "gc_Title", "Title", page);
    titleList[TitleList.SUBTITLE] = new TitleEntry(1, "dv_Subtitle", "ShowSubtitle", "ShowSubtitle",
                                                "gc_Subtitle", "Subtitle", page);
    titleList[TitleList.FOOTNOTE] = new TitleEntry(2, "dv_Footnote", "ShowFootnote", "ShowFootnote",
                                                "gc_Footnote", "Footnote", page);
    titleList[TitleList.XAXISTITLE] = new TitleEntry(3, "XAxisTitle", "ShowXAxisTitle", "ShowXAxis",
                                                "gc_XAxisTitle", "XAxis", page);
    titleList[TitleList.Y1AXISTITLE] = new TitleEntry(4, "Y1AxisTitle", "ShowY1AxisTitle", "ShowY1Axis",
                                                "gc_Y1AxisTitle", "Y1Axis", page);
    titleList[TitleList.Y2AXISTITLE] = new TitleEntry(5, "Y2AxisTitle", "ShowY2AxisTitle", "ShowY2Axis",
                                                "gc_Y2AxisTitle", "Y2Axis", page);
    // The O axis entry reuses the X axis title keys and label but carries its own "OAxis" name and
    // show key.
    titleList[TitleList.OAXISTITLE] = new TitleEntry(6, "XAxisTitle", "ShowXAxisTitle", "ShowOAxis",
                                                "gc_XAxisTitle", "OAxis", page);
  }

  public void init(ThinGraph graph)
  {
    // init must run before update, apply or getEntry, which all use the stored graph.
    _graph = graph;
    TokenSubstitution tokenSubst = graph.getTokenSubstitution();
    titleList[TitleList.TITLE].init(graph.getDataviewTitle(), tokenSubst);
    titleList[TitleList.SUBTITLE].init(graph.getDataviewSubtitle(), tokenSubst);
    titleList[TitleList.FOOTNOTE].init(graph.getDataviewFootnote(), tokenSubst);
    titleList[TitleList.XAXISTITLE].init(graph.getUIX1Title(), tokenSubst);
    titleList[TitleList.Y1AXISTITLE].init(graph.getUIY1Title(), tokenSubst);
    titleList[TitleList.Y2AXISTITLE].init(graph.getUIY2Title(), tokenSubst);
    titleList[TitleList.OAXISTITLE].init(graph.getUIO1Title(), tokenSubst);
  }

  // Reinitializes the X axis or O axis title, whichever the graph supports
  public void update(ThinGraph graph)
  {
    TokenSubstitution tokenSubst = _graph.getTokenSubstitution();
    // Only one of the X and O axis entries is reloaded, chosen by the graph stored in init.
    if (_graph.isO1AxisSupported())
       titleList[TitleList.OAXISTITLE].init(graph.getUIO1Title(), tokenSubst);
    else
       titleList[TitleList.XAXISTITLE].init(graph.getUIX1Title(), tokenSubst);
  }
  public void apply()
  {
    TokenSubstitution tokenSubst = _graph.getTokenSubstitution();
    titleList[TitleList.TITLE].apply(tokenSubst);
    titleList[TitleList.SUBTITLE].apply(tokenSubst);
    titleList[TitleList.FOOTNOTE].apply(tokenSubst);
    // Only the axis entry the graph supports is written back. The other one is never applied.
    if (_graph.isO1AxisSupported())
       titleList[TitleList.OAXISTITLE].apply(tokenSubst);
     else
 	   titleList[TitleList.XAXISTITLE].apply(tokenSubst);
    titleList[TitleList.Y1AXISTITLE].apply(tokenSubst);
    titleList[TitleList.Y2AXISTITLE].apply(tokenSubst);
  }
  /**
   * Returns the number of title fields shown, counting the X axis
   * and O axis titles as one
   * @return The number of title fields
   */
  public int getCount()
  {
    // Returns 6, because X and O share one visible slot, so valid indices for getEntry are 0 to 5.
    return(titleList.length - 1);
  }
  /**
   * Returns the title field entry at the given index
   * @return The TitleEntry at the index
   * @see oracle.dss.thin.beans.dataViewCustomizer.TitleEntry
   */
  public TitleEntry getEntry(int index)
  {
    // Slot 3 resolves to the O axis entry when the graph supports an O axis.
    if (index == XAXISTITLE)
    {
    	if (_graph.isO1AxisSupported())
         return titleList[TitleList.OAXISTITLE];
        else
         return titleList[index];
    }
    else
    {
    	return titleList[index];
    }
  }
  /**
   * Returns the TitleEntry for the Title field
   * @return The TitleEntry for the Title field
   */
  public TitleEntry getTitle()
  {
    return getEntry(TITLE);
  }
   /**
    * Returns the TitleEntry for the SubTitle field
    * @return The TitleEntry for the SubTitle field
    */
  public TitleEntry getSubtitle()
  {
    return getEntry(SUBTITLE);
  }
   /**
    * Returns the TitleEntry for the Footnote field
    * @return The TitleEntry for the Footnote field
    */
  public TitleEntry getFootnote()
  {
    return getEntry(FOOTNOTE);
  }
   /**
    * Returns the TitleEntry for the XAxis title field or the equivalent axis
    * depending on the graph type
    * @return The TitleEntry for the XAxis field or equivalent field
    */
  public TitleEntry getXAxisTitle()
  {
    return getEntry(XAXISTITLE);
  }
   /**
    * Returns the TitleEntry for the YAxis1 title field
    * @return The TitleEntry for the YAxis1 field
    */
  public TitleEntry getY1AxisTitle()
  {
    return getEntry(Y1AXISTITLE);
  }
   /**
    * Returns the TitleEntry for the YAxis2 title field
    * @return The TitleEntry for the YAxis2 field
    */
  public TitleEntry getY2AxisTitle()
  {
    return getEntry(Y2AXISTITLE);
  }
   /**
    * Returns the TitleEntry for the Orientation Axis (OAxis) title field
    * @return The TitleEntry for the OAxis field
    */
  private TitleEntry getOAxisTitle()
  {
    return getEntry(OAXISTITLE);
  }
  private TitleEntry[] titleList = null;

  /**
   * These are array indices. OAXISTITLE must stay the highest, because the array length is derived
   * from it.
   */
  public static final int TITLE = 0;
  public static final int SUBTITLE = 1;
  public static final int FOOTNOTE = 2;
  public static final int XAXISTITLE = 3;
  public static final int Y1AXISTITLE = 4;
  public static final int Y2AXISTITLE = 5;
  public static final int OAXISTITLE = 6;
  
  private ThinGraph _graph = null;
}
