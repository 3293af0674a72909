package oracle.dss.graph.pfj;

import java.util.HashMap;
import java.util.Vector;
import javax.swing.JPanel;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SelList;
import oracle.dss.graph.pfj.event.TDGErrorListener;
import oracle.dss.graph.pfj.event.TDGErrorManager;
import oracle.dss.graph.pfj.event.TDGEventManager;
import oracle.dss.graph.pfj.event.TDGListener;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.Iterator;

/**
 * This class implements the common functionality for the chart Perspectives.
 */
public class PerspectiveBase extends JPanel {
  // The init flags.
  protected static final int CALC_TO_BEGIN = 0;

  /**
   * Values of m_nChartState. putToLook sets it back to CALC_TO_BEGIN after every stored change.
   */
  protected static final int CALC_COMPLETE = 1;

  protected static final int CALC_DONE_DRAW_IN_PROGRESS = 2;

  protected static final int CHART_COMPLETE = 3;


  public static final int MAX_EXCEPTIONAL_RISERS = 256;

  public static final int NUM_PRESET_SERIES = 64;


  protected transient BackgroundObj m_background;

 // Background label
  protected transient JChart_Base m_chart;

 // Points back to the Chart.
  protected transient TitleObj m_title;

 // Title label
  protected transient TitleObj m_subtitle;

 // Subtitle label
  protected transient TitleObj m_footnote;

 // Footnote label

  // This object is a table of Attr objects and their values.
  protected TDGProperties m_look;

  /**
   * Stays null until the first putToLookNoCalc with intra_calc true, and returns to null in
   * destroyCalcLook.
   */
  private HashMap m_calcLook = null;

  
  
  // This is the Error Manager that notifies any ErrorListeners that are
  // registered with us
  protected TDGErrorManager m_ErrorManager = null;


  // This is the EventManager which notifies PerspectiveListeners about
  // PerspectiveEvents
  protected TDGEventManager m_EventManager = null;


  protected TDGNestedLabel m_O1LabelCallback = null;


  // Cache a list of selected objects.
  protected SelList m_selList = null;


  // Defines the state when the graph last drew: 0: calculation to begin,
  // 1: calculation completed, 2: done and drawing in progress, 3: chart
  // complete
  protected int m_nChartState = CALC_TO_BEGIN;

  
  /**
   * The 100 is initial capacity, not size. Size starts at 0, so every group label reads as null
   * until one is set.
   */
  protected Vector	m_groupLabels = new Vector(100);



     /**
      * The 100 is only the initial capacity. The size starts at 0, so every label reads as null
      * until set.
      */
     protected Vector m_seriesLabels = new Vector(100);

    /**
     * Starts as null. Only setSeriesLooping replaces it, and only with a longer array.
     */
    protected int[] m_seriesGradientEffect = null;


  /**
   * Constructor
   */
  public PerspectiveBase() {
    super();
    m_background = null;
    m_chart = null;
    m_title = null;
    m_subtitle = null;
    m_footnote = null;
    
    // The length is the default of Attr.SeriesLooping at construction, which must be an Integer.
    // Later changes to that attribute do not resize this array.
    m_seriesGradientEffect = new int[((Integer) Attr.SeriesLooping
        .getDefault()).intValue()];
    for (int i = 0; i < m_seriesGradientEffect.length; i++ )
      m_seriesGradientEffect[i] = 0;
  }


  /**
   * Synchronizes the 3D preset parameters. Does nothing in this class.
   * 
   * @param effectnumber
   *          the gradient effect value.
   */
  void sync3DPresetParameters(int effectnumber) {
  }


  //*****************************************************************************
  // Protected API
  //*****************************************************************************
  // Look Manipulation routines with automatic inheritance and scoping. These
  // routines handle the inheritance of the look object properties across levels
  // and their associated scoping.
  /**
   * Returns the value of the Attr for the current selection at the default
   * scope.
   * 
   * @param attr Attr attribute to get
   * @return Object attribute
   * 
   * @see Attr
   */
  Object getFromLook(Attr attr) {
    // Scope 0 falls into the mark branch, keying by the selected id itself.
    return getFromLook(attr, 0);
  }


  /**
   * Returns the Look for the first selected object at the given scope. The
   * lookup will automatically handle level inheritance. If nothing is selected,
   * the default of the Attr is returned.
   * 
   * @param attr Attr attribute that the Look will describe
   * @param scoping int scope 
   * @return Object Look data
   * 
   * @see IdentObj
   */
  Object getFromLook(Attr attr, int scoping) {
    // Only the first selected element is read. With an empty selection the Attr default is
    // returned without touching the look. m_selList must be set before this is called.
    IdentObj id = m_selList.firstElement();

    if (m_selList.hasMoreElements()) {
      IdentObj inheritId;

      // -3 marks an id that is not applicable.
      if (scoping == 1) {
        // Scope at series. Construct one that has as much inheritance as a
        // series.
        inheritId = (new IdentObj(-3, id.getSeriesID()));
      } else if (scoping == 2) {
        // Scope at group. Construct one that has as much inheritance as a
        // group.
        inheritId = (new IdentObj(-3, -3, id.getGroupID()));
      } else if (scoping == 3) {
        // Scope at mark & series. Construct one that has as much inheritance as
        // a
        // series.
        inheritId = (new IdentObj(-3, id.getSeriesID(), id
            .getGroupID()));
      } else
        inheritId = id; // Scope at mark. Allow level inheritance only for this
      // component.

      return getFromLook(inheritId, attr);
    }
    return attr.getDefault();
  }


  /**
   * Returns the Look for the specified IdentObj. The lookup will
   * automatically handle level inheritance for the given IdentObj.
   * @param id IdentObj to check level inheritance of
   * @param attr Attr 
   * @return Object
   * 
   * @see IdentObj
   */
  Object getFromLook(IdentObj id, Attr attr) {
    return getFromLook(id, attr, true);
  }


  /**
   * Returns the Look for the specified IdentObj. The lookup will automatically
   * handle level inheritance for the given IdentObj.
   * 
   * @param id IdentObj to check level inheritance of
   * @param attr Attr to return look on
   * @param changeNAToDefault boolean return the default when nothing is found 
   * @return Object Look data
   * 
   * @see IdentObj
   */
  Object getFromLook(IdentObj id, Attr attr, boolean changeNAToDefault) {
    // Lookup order, with calc values checked before stored values at each step: exact key, then
    // series and group, then series only, then group only, then object only, then the default. For
    // an id with series 2 and group 5, the keys after the exact one are (object -3, series 2,
    // group 5), (object -3, series 2, group -3), (object -3, series -3, group 5) and (object id,
    // series -3, group -3).
    LookKeyObj keyobj = new LookKeyObj(attr, id);

    // first check calc look.
    if (m_calcLook != null) {
      // The calc look is checked before m_look here and at every later level. A value put during
      // calculation shadows the stored value for the same key until destroyCalcLook.
      Object calc_obj = m_calcLook.get(keyobj);
      if (calc_obj != null) {
        return calc_obj;
      }
    }

    // then check exact match.
    Object obj = m_look.get(keyobj);
    if (obj != null) {
      return obj;
    }

    //check for NA (-3) inheritance for each of the components of keyobj.

    keyobj.setStackID(-3);
    keyobj.setMiscID(-3);

    // The same keyobj is reused across levels. Each level therefore sets all three of object,
    // series and group ids, because an earlier level may have changed them or been skipped. Stack
    // and misc ids stay -3 for every level from here on.
    if ((!id.isSERIES_NA()) && (!id.isGROUP_NA())) {
      keyobj.setObjectID(-3);
      keyobj.setSeriesID(id.getSeriesID());
      keyobj.setGroupID(id.getGroupID());

      if (m_calcLook != null) {
        Object calc_obj = m_calcLook.get(keyobj);
        if (calc_obj != null) {
          return calc_obj;
        }
      }

      obj = m_look.get(keyobj);
      if (obj != null) {
        return obj;
      }
    }

    if (!id.isSERIES_NA()) {
      keyobj.setObjectID(-3);
      keyobj.setGroupID(-3);
      keyobj.setSeriesID(id.getSeriesID());

      if (m_calcLook != null) {
        Object calc_obj = m_calcLook.get(keyobj);
        if (calc_obj != null) {
          return calc_obj;
        }
      }

      obj = m_look.get(keyobj);
      if (obj != null) {
        return obj;
      }
    }
    if (!id.isGROUP_NA()) {
      keyobj.setObjectID(-3);
      keyobj.setSeriesID(-3);
      keyobj.setGroupID(id.getGroupID());

      if (m_calcLook != null) {
        Object calc_obj = m_calcLook.get(keyobj);
        if (calc_obj != null) {
          return calc_obj;
        }
      }

      obj = m_look.get(keyobj);
      if (obj != null) {
        return obj;
      }
    }
    // This level keeps only the object id and drops series and group. It is the broadest level, so
    // it is tried last before the default.
    if (!id.isOBJECT_NA()) {
      keyobj.setObjectID(id.getObjectID());
      keyobj.setGroupID(-3);
      keyobj.setSeriesID(-3);

      if (m_calcLook != null) {
        Object calc_obj = m_calcLook.get(keyobj);
        if (calc_obj != null) {
          return calc_obj;
        }
      }

      obj = m_look.get(keyobj);
      if (obj != null) {
        return obj;
      }
    }

    // With changeNAToDefault false, a caller can tell "nothing stored at any level" (null) apart
    // from a stored value that equals the default.
    if (changeNAToDefault) {
      return attr.getDefault();
    } else {
      return null;
    }
  }


  /**
   * Discards the values stored during calculation.
   */
  protected void destroyCalcLook() {
    // Lookups then consult m_look only. The next intra-calc put creates a fresh map.
    m_calcLook = null;
  }


  /**
   * Puts an attribute value into this Object's Look description for this Attr
   * and scope.
   * @param attr Attr attribute to look for
   * @param obj Object attribute value
   * 
   * @see Attr
   */
  protected void putToLook(Attr attr, Object obj) throws AssertionException {
    // Scope 0 stores under the selected id itself.
    putToLook(attr, obj, 0);
  }


  /**
   * Puts an attribute value into this Object's Look description for this Attr
   * and scope.
   * 
   * @param attr
   *          Attr attribute to look for
   * @param obj
   *          Object attribute value
   * 
   * @see Attr
   */
  protected void putToLook(Attr attr, Object obj, int scoping) throws AssertionException {
    IdentObj id = m_selList.firstElement();

    IdentObj inheritId;

    // Writes once per selected element, each under the key for the chosen scope. Several selected
    // ids in one series at scope 1 overwrite the same entry with the same value. An empty
    // selection writes nothing.
    while (m_selList.hasMoreElements()) {
      if (scoping == 1) {
        // Scope at series. Construct one that has as much inheritance as a
        // series.
        inheritId = (new IdentObj(-3, id.getSeriesID()));
      } else if (scoping == 2) {
        // Scope at group. Construct one that has as much inheritance as a
        // group.
        inheritId = (new IdentObj(-3, -3, id.getGroupID()));
      } else if (scoping == 3) {
        // Scope at mark & series. Construct one that has as much inheritance as
        // a
        // series.
        inheritId = (new IdentObj(-3, id.getSeriesID(), id
            .getGroupID()));
      } else
        inheritId = id; // Scope at mark. Allow level inheritance only for this
      // component.

      putToLook(inheritId, attr, obj);
      id = m_selList.nextElement();
    }
  }


  /**
   * Puts an attribute value into this Object's Look description for this Attr
   * and scope.
   * 
   * @param id IdentObj for the data series, group, or mark
   * @param attr Attr attribute to look for
   * @param obj Object attribute value
   * 
   * @see Attr
   */
  protected void putToLook(IdentObj id, Attr attr, Object obj) throws AssertionException {
    // A null attr is ignored: nothing is stored and the chart state is unchanged.
    if (attr == null) // Just in case !
      return;

    // The range check runs before the put, so if it throws AssertionException nothing is stored
    // and the chart state is left as it was.
    attr.rangeCheckIfPossible(obj);
    m_look.put(new LookKeyObj(attr, id), obj);

    //set this to .calc so it can be refreshed during next repaint.
    m_nChartState = CALC_TO_BEGIN;
  }


  /**
   * Sets attributes into the Look but does not RePaint the chart.
   * 
   * @param id IdentObj for data series, group, or mark
   * @param attr Attr attribute value
   * @param obj Object attribute value
   * 
   * @see IdentObj
   */
  public void putToLookNoCalc(IdentObj id, Attr attr, Object obj) {
    putToLookNoCalc(id, attr, obj, false);
  }


  /**
   * Sets attributes into the Look but does not RePaint the chart.
   */
  public void putToLookNoCalc(IdentObj id, Attr attr, Object obj, boolean intra_calc) {
    // Neither branch range-checks the value or resets m_nChartState. Values with intra_calc true
    // go to m_calcLook, which every lookup level consults first.
    if (intra_calc) {
      if (m_calcLook == null)
        m_calcLook = new HashMap();
      m_calcLook.put(new LookKeyObj(attr, id), obj);
    } else {
      m_look.put(new LookKeyObj(attr, id), obj);
    }
  }


  /**
   * Puts an attribute value into this Object's Look description for this Attr
   * and scope, and repaints this Object.
   * 
   * @param id
   *          IdentObj for the data series, group, or mark
   * @param attr
   *          Attr attribute to look for
   * @param obj
   *          Object attribute value
   * 
   * @see Attr
   */
  protected void putToLookAndRepaint(IdentObj id, Attr attr, Object obj) throws AssertionException {
    putToLook(id, attr, obj);
    // getManualRedraw runs after the store, so a change to ManualRedraw itself is already in
    // effect when this check runs.
    if (getManualRedraw() == false)
      repaint();
  }


  /**
   * Puts an attribute value into this Object's Look description for this Attr
   * and scope, and repaints this Object.
   * 
   * @param attr
   *          Attr attribute to look for
   * @param obj
   *          Object attribute value
   * 
   * @see Attr
   */
  protected void putToLookAndRepaint(Attr attr, Object obj) throws AssertionException {
    // Scope 0 stores under each selected id itself, then repaints unless manual redraw is on.
    putToLookAndRepaint(attr, obj, 0);
  }


  /**
   * Puts an attribute value into this Object's Look description for this Attr
   * and scope, and repaints this Object.
   * 
   * @param attr
   *          Attr attribute to look for
   * @param obj
   *          Object attribute value
   * 
   * @see Attr
   */
  protected void putToLookAndRepaint(Attr attr, Object obj, int scoping) throws AssertionException {
    putToLook(attr, obj, scoping);
    if (getManualRedraw() == false)
      repaint();
  }


  /**
   * Removes the Attr entry for this Attr at the default scope.
   * 
   * @param attr Attr attribute to look for
   * 
   * @see Attr
   */
  void removeFromLook(Attr attr) {
    // Scope 0 removes under the selected id itself, following the usual removal cascade.
    removeFromLook(attr, 0);
  }


  /**
   * Removes the Attr entry for this Attr and scope.
   * @param attr Attr attribute to look for
   * @param scoping int 
   * 
   * @see Attr
   */
  void removeFromLook(Attr attr, int scoping) {
    IdentObj id = m_selList.firstElement();

    IdentObj inheritId;

    // Uses the same scope-to-key mapping as putToLook, so an entry stored at a scope is removed by
    // passing the same scope.
    while (m_selList.hasMoreElements()) {
      if (scoping == 1) {
        // Scope at series. Construct one that has as much inheritance as a
        // series.
        inheritId = (new IdentObj(-3, id.getSeriesID()));
      } else if (scoping == 2) {
        // Scope at group. Construct one that has as much inheritance as a
        // group.
        inheritId = (new IdentObj(-3, -3, id.getGroupID()));
      } else if (scoping == 3) {
        // Scope at mark & series. Construct one that has as much inheritance as
        // a
        // series.
        inheritId = (new IdentObj(-3, id.getSeriesID(), id
            .getGroupID()));
      } else
        inheritId = id; // Scope at mark. Allow level inheritance only for this
      // component.

      removeFromLook(inheritId, attr);
      id = m_selList.nextElement();
    }
  }


  /**
   * Remove attribute from Look. This method removes an attribute value for an
   * object from the Look, following the same cascade as the lookup: if there is
   * no exact entry, the series and group, series, group and object level
   * entries are tried in turn and the first one found is removed.
   * 
   * @param id IdentObj for which attribute is to be removed
   * @param attr Attr The attribute that is to be removed.
   * 
   * @see IdentObj
   */
  void removeFromLook(IdentObj id, Attr attr) {
    //first test for exact match.
    Object obj = m_look.remove(new LookKeyObj(attr, id));
    // Removal stops at the first level that held an entry, so broader entries survive. After a
    // removal, a lookup may still return a value inherited from a broader level. m_calcLook is
    // never touched here.
    if (obj != null) {
      return;
    }

    IdentObj inheritId;

    //then go thru the individual inheritance levels.
    if ((!id.isSERIES_NA()) && (!id.isGROUP_NA())) {
      inheritId = new IdentObj(-3, id.getSeriesID(), id.getGroupID());

      obj = m_look.remove(new LookKeyObj(attr, inheritId));
      if (obj != null) {
        return;
      }
    }
    if (!id.isSERIES_NA()) {
      inheritId = new IdentObj(-3, id.getSeriesID());

      obj = m_look.remove(new LookKeyObj(attr, inheritId));
      if (obj != null) {
        return;
      }
    }
    if (!id.isGROUP_NA()) {
      inheritId = new IdentObj(-3, -3, id
          .getGroupID());

      obj = m_look.remove(new LookKeyObj(attr, inheritId));
      if (obj != null) {
        return;
      }
    }
    if (!id.isOBJECT_NA()) {
      inheritId = new IdentObj(id.getObjectID());

      m_look.remove(new LookKeyObj(attr, inheritId));
    }
  }


  /**
   * This method deletes the attribute from the look that is described by the
   * seriesid and groupid.
   * 
   * @param seriesid int to delete
   * @param groupid int to delete
   * @param attr Attr to delete
   * 
   * @see Attr
   * @see IdentObj
   */
  void DeleteAttribute(int seriesid, int groupid, Attr attr) {
    // The object id is -3, so the exact-match removal targets the series-and-group entry, and the
    // cascade can then fall through to the series or group entry.
    IdentObj id = (new IdentObj(-3, seriesid, groupid));
    removeFromLook(id, attr);
  }


  /**
   * This method deletes the attribute from the look that is described by the
   * seriesid alone.
   * 
   * @param seriesid int
   * @param attr Attr
   * 
   * @see Attr
   * @see IdentObj
   */
  void DeleteAttribute(int seriesid, Attr attr) {
    // Group is -3, so the first removal tries the series-only key before any broader level.
    IdentObj id = (new IdentObj(-3, seriesid, -3));
    removeFromLook(id, attr);
  }


  /**
   * This method deletes the attribute from the look for the selected objects
   * at the default scope.
   * 
   * @param attr Attr
   * 
   * @see IdentObj
   * @see Attr
   */
  void DeleteAttribute(Attr attr) {
    // Acts on the current selection at scope 0, once per selected element.
    removeFromLook(attr);
  }


  /**
   * This method deletes the attribute from the look that is described by the
   * IdentObj()
   * 
   * @param id IdentObj
   * @param attr Attr
   * 
   * @see Attr
   * @see IdentObj
   */
  void DeleteAttribute(IdentObj id, Attr attr) {
    removeFromLook(id, attr);
  }


  // *******************************************************************************************

  /**
   * Indicates whether the user must actively request the component to repaint or
   * whether it will happen automatically.
   * 
   * @return boolean
   */
  public boolean getManualRedraw() {
    // Read at the global id with default fallback. The cast requires the stored value or the
    // default to be a Boolean.
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ManualRedraw))
        .booleanValue();
  }


  /**
   * Indicates whether the user must actively request the component to repaint or
   * whether it will happen automatically.
   * 
   * @param manual
   *          <code>true</code> if change is explicit,<code>false</code> if
   *          changes reflect automatically
   */
  public void setManualRedraw(boolean manual) {
    // Turning manual redraw on only stores the flag. Turning it off goes through
    // putToLookAndRepaint, which stores false first and then reads it back, so the repaint
    // happens.
    if (manual == true)
      putToLook(IdentObj.GLOBAL, Attr.ManualRedraw, Boolean.valueOf(manual));
    else
      putToLookAndRepaint(IdentObj.GLOBAL, Attr.ManualRedraw, Boolean
          .valueOf(manual));
  }


  /**
   * Does nothing in this class. It is synchronized on this panel.
   */
  synchronized void init() {
  }


  /**
   * Returns null for every attrName in this class. The other category resolvers below do the same.
   */
  static Attr GraphCategory_3D_Attr_Resolution(int attrName) {
    return null;
  }


  static Attr GraphCategory_BLA_Attr_Resolution(int attrName) {
    return null;
  }


  static Attr GraphCategory_PIE_Attr_Resolution(int attrName) {
    return null;
  }


  static Attr GraphCategory_SCATTER_Attr_Resolution(int attrName) {
    return null;
  }


  static Attr GraphCategory_HILO_Attr_Resolution(int attrName) {
    return null;
  }


  static Attr GraphCategory_MISC_Attr_Resolution(int attrName) {
    return null;
  }


  /**
   * Returns a boolean value indicating whether graphics will be double bufferred
   * 
   * @return boolean value indicating whether the off screen display will be used
   * 
   * @see Attr
   */
  public boolean getUseOffScreen() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.UseOffScreen))
        .booleanValue();
  }


  /**
   * Boolean value indicating whether graphics will be double bufferred.
   * 
   * @param offscreen
   *          <code>true</code> if off screen display will be used,
   *          <code>false</code> otherwise
   * 
   * @see Attr
   */
  public void setUseOffScreen(boolean offscreen)
  {
    // Stores without repainting, but the chart state is still reset, so the new value applies at
    // the next paint.
    putToLook(IdentObj.GLOBAL, Attr.UseOffScreen, Boolean.valueOf(offscreen));
  }


  /**
   * This method adds the perspectiveListener parameter to the collection of
   * perspectiveListeners in TDGEventManager object that receives the action
   * notification when the appropriate action occurs.
   * 
   * @param pL TDGListener
   * 
   * @see TDGListener
   * @see TDGEventManager
   */
  public void addPerspectiveListener(TDGListener pL) {
    // m_EventManager starts null and is not assigned in this class, so it must be set before
    // listeners are added or removed.
    m_EventManager.addPerspectiveListener(pL);
  }


  /**
   * This method removes the perspectiveListener parameter from the collection of
   * perspectiveListeners in TDGEventManager object that receives the action
   * notification when the appropriate action occurs.
   * 
   * @param pL TDGListener
   * 
   * @see TDGListener
   * @see TDGEventManager
   */
  public void removePerspectiveListener(TDGListener pL) {
    m_EventManager.removePerspectiveListener(pL);
  }


  /**
   * This method adds the errorListener parameter to the collection of
   * errorListeners in TDGErrorManager object that receives action notification
   * when the appropriate action occurs.
   * 
   * @param eL TDGErrorListener
   * 
   * @see TDGErrorListener
   * @see TDGErrorManager
   */
  public void addErrorListener(TDGErrorListener eL) {
    // m_ErrorManager starts null and is not assigned in this class, so it must be set before
    // listeners are added or removed.
    m_ErrorManager.addErrorListener(eL);
  }


  /**
   * This method removes the errorListener parameter from the collection of
   * errorListeners in TDGErrorManager object that receives action notification
   * when the appropriate action occurs.
   * 
   * @param eL TDGErrorListener
   * 
   * @see TDGErrorListener
   * @see TDGErrorManager
   */
  public void removeErrorListener(TDGErrorListener eL) {
    m_ErrorManager.removeErrorListener(eL);
  }


  /**
   * Boolean value indicating if the line markers are connected by polygon lines.
   * 
   * @return boolean value indicating if the line markers are connected by
   *         polygon lines.
   */
  public boolean getConnectLineMarkers() {
    // The getter and setter both use IdentObj(2000), so the value written is the one read back.
    // The other 3D and data-text properties below follow the same pairing.
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.ConnectLineMarkers)).booleanValue();
  }


  /**
   * Boolean value indicating if the line markers are connected by polygon lines.
   * 
   * @param connect
   *          <code>true</code> if line markers are connected, otherwise
   *          <code>false</code>
   */
  public void setConnectLineMarkers(boolean connect) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.ConnectLineMarkers, Boolean.valueOf(connect));
  }


  /**
   * Boolean value indicating if the scatter markers are connected by polygon
   * lines or Bezier lines.
   * 
   * @return boolean indicates whether polygon/bezier lines can connect scatter
   *         markers
   */
  public boolean getConnectScatterMarkers() {
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.ConnectScatterMarkers)).booleanValue();
  }


  /**
   * Boolean value indicating if the scatter markers are connected by polygon
   * lines or Bezier lines.
   * 
   * @param connect
   *          <code>true</code> if scatter markers are connected, otherwise
   *          <code>false</code>
   */
  public void setConnectScatterMarkers(boolean connect) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.ConnectScatterMarkers, Boolean.valueOf(connect));
  }


  /**
   * The amount of focus for the cube before it is translated for viewing.
   * 
   * @return double value mimics the camera focus factor for the 3D Cube
   */
  public double getCubeFocusFactor() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeFocusFactor)).doubleValue();
  }


  /**
   * The amount of focus for the cube before it is translated for viewing.
   * 
   * @param factor focus factor for the Cube 3D
   */
  public void setCubeFocusFactor(double factor) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeFocusFactor,
        Double.valueOf(factor));
  }


  /**
   * This method assigns an object of type TDGNestedLabel to be the callback for
   * nested group labels.
   * 
   * @param o1LabelCallback
   *          TDGNestedLabel
   * 
   * @see IdentObj
   * @see TDGNestedLabel
   */
  public void setO1LabelCallback(TDGNestedLabel o1LabelCallback) {
    m_O1LabelCallback = o1LabelCallback;
  }


  /**
   * This method returns the TDGNestedLabel callback.
   * 
   * @return TDGNestedLabel
   * 
   * @see IdentObj
   * @see TDGNestedLabel
   */
  public TDGNestedLabel getO1LabelCallBack() {
    return m_O1LabelCallback;
  }


  /**
   * The length of the 3D cube in X direction i.e. parallel to the series axis.
   * 
   * @return double value of the length of the 3D Cube in X direction
   */
  public double getCubeSizeX() {
    return ((Double) getFromLook(new IdentObj(2000), Attr.CubeSizeX))
        .doubleValue();
  }


  /**
   * Length of the 3D cube in X direction i.e. parallel to the series axis.
   * 
   * @param size
   *          size of cube in X direction
   */
  public void setCubeSizeX(double size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeSizeX, Double
        .valueOf(size));
  }


  /**
   * Length of the 3D cube in Y direction i.e. parallel to the group axis.
   * 
   * @return double value of the length of the 3D Cube in Y direction
   */
  public double getCubeSizeY() {
    return ((Double) getFromLook(new IdentObj(2000), Attr.CubeSizeY))
        .doubleValue();
  }


  /**
   * Length of the 3D cube in Y direction i.e. parallel to the group axis.
   * 
   * @param size
   *          double 
   */
  public void setCubeSizeY(double size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeSizeY, Double
        .valueOf(size));
  }


  /**
   * Length of the 3D cube in Z direction i.e. parallel to the value axis.
   * 
   * @return double value of the length of the 3D Cube in Z direction
   * 
   * @see java.lang.Double
   */
  public double getCubeSizeZ() {
    return ((Double) getFromLook(new IdentObj(2000), Attr.CubeSizeZ))
        .doubleValue();
  }


  /**
   * Length of the 3D cube in Z direction i.e. parallel to the value axis.
   * 
   * @param size
   *          double  
   * 
   * @see java.lang.Double
   */
  public void setCubeSizeZ(double size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeSizeZ, Double
        .valueOf(size));
  }


  /**
   * The translation of the 3D cube in X direction, i.e.; parallel to series axis
   * for viewing.
   * 
   * @return double value of the cube's translation factor in X direction used
   *         for viewing.
   * 
   * @see java.lang.Double
   */
  public double getCubeTranslationX() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeTranslationX)).doubleValue();
  }


  /**
   * The translation of the 3D cube in X direction, i.e.; parallel to series axis
   * for viewing.
   * 
   * @param translation
   *          double 
   */
  public void setCubeTranslationX(double translation) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.CubeTranslationX, Double.valueOf(translation));
  }


  /**
   * The translation of the 3D cube in Y direction, i.e.; parallel to group axis
   * for viewing.
   * 
   * @return double value of the cube's translation factor in Y direction used
   *         for viewing.
   * 
   * @see java.lang.Double
   */
  public double getCubeTranslationY() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeTranslationY)).doubleValue();
  }


  /**
   * The translation of the 3D Cube in Y direction, i.e.; parallel to group axis
   * for viewing.
   * 
   * @param translation
   *          double 
   */
  public void setCubeTranslationY(double translation) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.CubeTranslationY, Double.valueOf(translation));
  }


  /**
   * The translation of the 3D cube in Z direction, i.e.; parallel to value axis
   * for viewing.
   * 
   * @return double value of the cube's translation factor in Z direction used
   *         for viewing.
   * 
   * @see java.lang.Double
   */
  public double getCubeTranslationZ() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeTranslationZ)).doubleValue();
  }


  /**
   * The translation of the 3D cube in Z direction, i.e.; parallel to value axis
   * for viewing.
   * 
   * @param translation
   *          double
   * 
   * @see java.lang.Double 
   */
  public void setCubeTranslationZ(double translation) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.CubeTranslationZ, Double.valueOf(translation));
  }


  /**
   * The point in X direction from where the 3D cube is looked at, The seriesaxis
   * is facing toward the viewer.
   * 
   * @return double The viewer's location used for parallel projection.
   * 
   * @see java.lang.Double
   */
  public double getCubeViewerX() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeViewerX)).doubleValue();
  }


  /**
   * The point in X direction from where the 3D cube is looked at, The seriesaxis
   * is facing toward the viewer.
   * 
   * @param viewer
   *          double 
   */
  public void setCubeViewerX(double viewer) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeViewerX,
        Double.valueOf(viewer));
  }


  /**
   * The point in Y direction from where the 3D cube is looked at, The group axis
   * is facing toward the viewer.
   * 
   * @return double The viewer's location used for parallel projection
   * 
   * @see java.lang.Double
   */
  public double getCubeViewerY() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeViewerY)).doubleValue();
  }


  /**
   * The point in Y direction from where the 3D cube is looked at, The group axis
   * is facing toward the viewer.
   * 
   * @param viewer
   *          double
   */
  public void setCubeViewerY(double viewer) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeViewerY,
        Double.valueOf(viewer));
  }


  /**
   * The point in Z direction from where the 3D cube is looked at, The serie axis
   * is facing toward the viewer.
   * 
   * @return double The viewers location used for parallel projection.
   * 
   * @see java.lang.Double
   */
  public double getCubeViewerZ() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeViewerZ)).doubleValue();
  }


  /**
   * The point in Z direction from where the 3D cube is looked at, The serie axis
   * is facing toward the viewer.
   * 
   * @param viewer
   *          double 
   */
  public void setCubeViewerZ(double viewer) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeViewerZ,
        Double.valueOf(viewer));
  }


  /**
   * Flag representing isometric or perspectival projection of the 3D cube.
   * 
   * @return boolean true if isometric projection is used
   * 
   * @see java.lang.Boolean
   */
  public boolean getCubeIsometricProjection() {
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.CubeIsometricProjection)).booleanValue();
  }


  /**
   * Flag representing isometric or perspectival projection of the 3D cube.
   * 
   * @param isometric
   *          boolean  
   */
  public void setCubeIsometricProjection(boolean isometric) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.CubeIsometricProjection, Boolean.valueOf(isometric));
  }


  /**
   * If true, the markers will be seen without perspective.
   * 
   * @return boolean If true, the markers will be seen without perspective.
   */
  public boolean getSquareMarkers() {
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.SquareMarkers)).booleanValue();
  }


  /**
   * If true, the markers will be seen without perspective.
   * 
   * @param square
   *          boolean
   */
  public void setSquareMarkers(boolean square) {
    putToLookAndRepaint(new IdentObj(2000), Attr.SquareMarkers,
        Boolean.valueOf(square));
  }


  /**
   * If true, the risers will look like squares instead of flat boxes.
   * 
   * @return boolean If true, the risers will look like squares instead of flat
   *         boxes.
   */
  public boolean getCubeSquareRisers() {
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.CubeSquareRisers)).booleanValue();
  }


  /**
   * If true, the risers will look like squares instead of flat boxes.
   * 
   * @param square
   *          boolean 
   */
  public void setCubeSquareRisers(boolean square) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.CubeSquareRisers, Boolean.valueOf(square));
  }


  /**
   * This attribute controls how colors are used in the rendering of Cube Charts.
   * 
   * @return int value of the Cube color mode
   */
  public int getColorMode() {
    return ((Integer) getFromLook(new IdentObj(2000),
        Attr.ColorMode)).intValue();
  }


  /**
   * This attribute controls how colors are used in the rendering of Cube Charts.
   * 
   * @param mode
   *          int  
   */

  public void setColorMode(int mode) {
    putToLookAndRepaint(new IdentObj(2000), Attr.ColorMode,
        Integer.valueOf(mode));
  }


  /**
   * This property controls whether autoshading will occur in the rendering of
   * bars in Bar, Line, and Area chart types, or the markers in Scatter charts.
   * 
   * @return boolean
   */
  public boolean getAutoshading() {
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.Autoshading)).booleanValue();
  }


  /**
   * This property controls whether autoshading will occur in the rendering of
   * bars in Bar, Line, and Area chart types, or the markers in Scatter charts.
   * 
   * @param shade
   *          boolean
   */
  public void setAutoshading(boolean shade) {
    putToLookAndRepaint(new IdentObj(2000), Attr.Autoshading,
        Boolean.valueOf(shade));
  }


  /**
   * Thickness of the wall in X direction parallel to axis.
   * 
   * @return double value of the cube wall in X direction parallel to axis.
   * 
   * @see java.lang.Double
   */
  public double getCubeWallThickX() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeWallThickX)).doubleValue();
  }


  /**
   * Thickness of the wall in X direction parallel to axis.
   * 
   * @param thickness
   *          double  
   */
  public void setCubeWallThickX(double thickness) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeWallThickX,
        Double.valueOf(thickness));
  }


  /**
   * Thickness of the wall in Y direction parallel to axis.
   * 
   * @return double value of the thickness of the cube wall in Y direction
   *         parallel to axis.
   */
  public double getCubeWallThickY() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeWallThickY)).doubleValue();
  }


  /**
   * Thickness of the wall in Y direction parallel to axis.
   * 
   * @param thickness double 
   */
  public void setCubeWallThickY(double thickness) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeWallThickY,
        Double.valueOf(thickness));
  }


  /**
   * Thickness of the wall in Z direction parallel to axis.
   * 
   * @return double value of the thickness of the cube wall in Z direction
   *         parallel to axis.
   */
  public double getCubeWallThickZ() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeWallThickZ)).doubleValue();
  }


  /**
   * Thickness of the wall in Z direction parallel to axis.
   * 
   * @param thickness double 
   */
  public void setCubeWallThickZ(double thickness) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeWallThickZ,
        Double.valueOf(thickness));
  }


  /**
   * Zoom factor used to scaling the 3D viewer's view frustum in X and Y
   * direction.
   * 
   * @return double value of the cube zoom factor used to scale the 3D viewer's
   *         view frustum
   */
  public double getCubeZoomFactor() {
    return ((Double) getFromLook(new IdentObj(2000),
        Attr.CubeZoomFactor)).doubleValue();
  }


  /**
   * Change the zoom factor used to scaling the 3D viewer's view frustum in X
   * and Y direction.
   * 
   * @param zoom
   *          double
   */
  public void setCubeZoomFactor(double zoom) {
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeZoomFactor,
        Double.valueOf(zoom));
  }


  /**
   * Flag determining the allocation of rendering area.
   * @return boolean value determining the allocation of rendering area.
   */
  public boolean getDataItemsAlongSeries() {
    return ((Boolean) getFromLook(new IdentObj(2000),
        Attr.DataItemsAlongSeries)).booleanValue();
  }


  /**
   * Flag determining the allocation of rendering area.
   * 
   * @param alongSeries
   *          boolean
   * 
   * @see Attr 
   */
  public void setDataItemsAlongSeries(boolean alongSeries) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.DataItemsAlongSeries, Boolean.valueOf(alongSeries));
  }


  /**
   * Text format preset for the data text display.
   * 
   * @return int value of the text format preset for the data text display
   * 
   * @see ChartText
   */
  public int getDataTextFormat()
  {
    return getTextFormatPreset(new IdentObj(2000));
  }


  /**
   * Text format preset for the data text display.
   * 
   * @param preset int
   * 
   * @see ChartText 
   */
  public void setDataTextFormat(int preset)
  {
    setTextFormatPreset(new IdentObj(2000), preset);
  }


  /**
   * Angle of the data text display in degrees.
   * 
   * @return int value of the angle of the data text display
   */
  public int getDataTextAngleDefault() {
    return getDataTextAngle(new IdentObj(2000));
  }


  /**
   * Angle of the data text display in degrees.
   * 
   * @param angle  
   */
  public void setDataTextAngleDefault(int angle) {
    setDataTextAngle(new IdentObj(2000), angle);
  }


  /**
   * Indicates whether the data text display is visible.
   * 
   * @return boolean True indicates data text display is visible;False otherwise.
   */
  public boolean getDataTextDisplay() {
    // Display is keyed by IdentObj(260), while the other data text settings use IdentObj(2000).
    // Hiding the text does not touch those entries.
    return getDisplay(new IdentObj(260));
  }


  /**
   * Indicates whether the data text display is visible.
   * 
   * @param display True indicates data text display is visible;False otherwise.
   */
  public void setDataTextDisplay(boolean display) {
    setDisplay(new IdentObj(260), display);
  }


  /**
   * Radial offset from the anchor point for the data text display.
   * 
   * @return int value of the radial offset from the anchor point for the data text display
   */
  public int getDataTextRadiusDefault() {
    return getDataTextRadius(new IdentObj(2000));
  }


  /**
   * Radial offset from the anchor point for the data text display.
   * 
   * @param radius
   *          int  
   */
  public void setDataTextRadiusDefault(int radius) {
    setDataTextRadius(new IdentObj(2000), radius);
  }


  /**
   * Angle of the cube in degrees for viewing.
   * 
   * @return int value of the angle of the 3D Cube
   */
  public int getDepthAngle() {
    return ((Integer) getFromLook(new IdentObj(2000),
        Attr.DepthAngle)).intValue();
  }


  /**
   * Angle of the cube in degrees for viewing.
   * 
   * @param angle int  
   */
  public void setDepthAngle(int angle) {
    putToLookAndRepaint(new IdentObj(2000), Attr.DepthAngle,
        Integer.valueOf(angle));
  }


  /**
   * Distance of the 3D cube from the axis for viewing.
   * @return int value of the distance of the 3D Cube from the axis
   */
  public int getDepthRadius()
  {
    return ((Integer) getFromLook(new IdentObj(2000),
      Attr.DepthRadius)).intValue();
  }


  /**
   * Distance of the 3D cube from the axis for viewing.
   * @param radius int
   * 
   * @see java.lang.Integer 
   */
  public void setDepthRadius(int radius)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.DepthRadius,
      Integer.valueOf(radius));
  }


  /**
   * Indicates whether the 3D bar chart floor is displayed.
   * 
   * @return boolean True indicates 3D bar chart floor is displayed;False
   *         otherwise.
   */
  public boolean getDisplay3DFloor() {
    // The 3D floor and the two walls each use their own id, 514, 515 and 516, for both get and
    // set.
    return getDisplay(new IdentObj(514));
  }


  /**
   * Indicates whether the 3D bar chart floor is displayed.
   * 
   * @param display boolean True indicates 3D bar chart floor is displayed;False
   *         otherwise.
   * 
   * @see IdentObj 
   */
  public void setDisplay3DFloor(boolean display) {
    setDisplay(new IdentObj(514), display);
  }


  /**
   * Flag indicating whether the left wall of the 3D bar chart is displayed.
   * 
   * @return boolean Flag indicating whether the left wall of the 3D bar chart is
   *         displayed.
   */
  public boolean getDisplay3DLeftWall() {
    return getDisplay(new IdentObj(515));
  }


  /**
   * Flag indicating whether the left wall of the 3D bar chart is displayed.
   * 
   * @param display boolean
   */
  public void setDisplay3DLeftWall(boolean display) {
    setDisplay(new IdentObj(515), display);
  }


  /**
   * Flag indicating whether the right wall of the 3D bar chart is displayed.
   * 
   * @return boolean Flag indicating whether the right wall of the 3D bar chart is
   *         displayed.
   */
  public boolean getDisplay3DRightWall() {
    return getDisplay(new IdentObj(516));
  }


  /**
   * Flag indicating whether the right wall of the 3D bar chart is displayed.
   * 
   * @param display boolean
   */
  public void setDisplay3DRightWall(boolean display) {
    setDisplay(new IdentObj(516), display);
  }


  /**
   * Allows the user to specify the position of the split between the two Y axes
   * on the DualY ProjectionStyle chart.
   * 
   * @return int value of the position of the split between the two Y axes
   * 
   * @see ProjectionStyle 
   */
  public int getDualAxisSplitPosition() {
    return ((Integer) getFromLook(new IdentObj(2000),
        Attr.DualAxisSplitPosition)).intValue();
  }


  /**
   * Allows the user to specify the position of the split between the two Y axes
   * on the DualY ProjectionStyle chart.
   * 
   * @param position int 
   * 
   * @see ProjectionStyle
   */
  public void setDualAxisSplitPosition(int position) {
    putToLookAndRepaint(new IdentObj(2000),
        Attr.DualAxisSplitPosition, Integer.valueOf(position));
  }


  /**
   * Flag indicating whether the footnote label is autofit.
   * 
   * @return boolean True indicates the note label is autofit; False otherwise.
   */
  public boolean getFootnoteAutofit() {
    // Autofit and display for the footnote share IdentObj(3) but are separate attributes.
    return getAutofit(new IdentObj(3));
  }


  /**
   * Flag indicating whether the footnote label is autofit.
   * 
   * @param autofit boolean
   */
  public void setFootnoteAutofit(boolean autofit) {
    setAutofit(new IdentObj(3), autofit);
  }


  /**
   * Indicates whether the footnote label is visible.
   * 
   * @return boolean False indicates the footnote label is invisible;True
   *         otherwise.
   */
  public boolean getFootnoteDisplay() {
    return getDisplay(new IdentObj(3));
  }


  /**
   * Indicates whether the footnote label is visible.
   * 
   * @param display boolean
   */
  public void setFootnoteDisplay(boolean display) {
    setDisplay(new IdentObj(3), display);
  }

	public String getFootnoteString() {
		return getTextString(new IdentObj(3));
	}


	/**
	 * Id 3 here must match the id used by getFootnoteString and by the display accessor that
	 * setFootnoteDisplay writes.
	 */
	public void             setFootnoteString(String str) {
		setTextString(new IdentObj(3), str);
		// The text is stored before display is considered, so it is in place by the time display
		// turns on. Cascade only ever turns display on: an empty string leaves the display flag as
		// it was and never hides the footnote. With cascade on, str must not be null, because
		// length() is called on it after it has already been stored. With cascade off, length() is
		// never evaluated, because && short-circuits.
		if(getCascade() && str.length() > 0) {
				setFootnoteDisplay(true);
		}
	}


	public boolean getFrameDisplay() {
		return getDisplay(new IdentObj(2));
	}


	public void             setFrameDisplay(boolean disp) {
		setDisplay(new IdentObj(2), disp);
	}


	public boolean getGrid3DFloorDisplayX() {
		return getDisplay(new IdentObj(525));
	}

	public void             setGrid3DFloorDisplayX(boolean disp){
		setDisplay(new IdentObj(525), disp);
	}


	public boolean getGrid3DFloorDisplayZ() {
		return getDisplay(new IdentObj(526));
	}

	public void             setGrid3DFloorDisplayZ(boolean disp){
		setDisplay(new IdentObj(526), disp);
	}

	public boolean getGrid3DLeftWallDisplayY() {
		return getDisplay(new IdentObj(527));
	}

	public void             setGrid3DLeftWallDisplayY(boolean disp){
		setDisplay(new IdentObj(527), disp);
	}


	public boolean getGrid3DLeftWallDisplayZ() {
		return getDisplay(new IdentObj(528));
	}

	public void             setGrid3DLeftWallDisplayZ(boolean disp){
		setDisplay(new IdentObj(528), disp);
	}


	public boolean getGrid3DRightWallDisplayX() {
		return getDisplay(new IdentObj(529));
	}

	public void             setGrid3DRightWallDisplayX(boolean disp){
		setDisplay(new IdentObj(529), disp);
	}


	public boolean getGrid3DRightWallDisplayY() {
		return getDisplay(new IdentObj(530));
	}

	public void             setGrid3DRightWallDisplayY(boolean disp){
		setDisplay(new IdentObj(530), disp);
	}

	public boolean getGrid3DRiserDisplayX() {
		return getDisplay(new IdentObj(518));
	}

	public void             setGrid3DRiserDisplayX(boolean disp) {
		setDisplay(new IdentObj(518), disp);
	}


	public boolean getGrid3DRiserDisplayY() {
		return getDisplay(new IdentObj(519));
	}

	public void             setGrid3DRiserDisplayY(boolean disp) {
		setDisplay(new IdentObj(519), disp);
	}


	public boolean getGrid3DRiserDisplayZ() {
		return getDisplay(new IdentObj(520));
	}

	public void             setGrid3DRiserDisplayZ(boolean disp) {
		setDisplay(new IdentObj(520), disp);
	}


	/**
	 * Each Look getter casts to the boxed type its setter stores, here Boolean. A value of another
	 * type under the same Attr key makes the cast throw ClassCastException, so a getter and its
	 * setter must always use the same wrapper type.
	 */
	public boolean getLegendAutomatic() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.LegendAutomatic)).booleanValue();
	}

	/**
	 * Look setters box the primitive and hand it to putToLookAndRepaint. Each setter stores
	 * exactly the value it is given, with no range check, and the same applies to PieTilt,
	 * PieRotate, PiesPerRow, RiserWidth and the shadow offsets.
	 */
	public void             setLegendAutomatic(boolean state) {
		putToLookAndRepaint(new IdentObj(2000), Attr.LegendAutomatic, new Boolean(state));
	}


	public boolean getLegendDisplay() {
		return getDisplay(new IdentObj(12));
	}

	public void             setLegendDisplay(boolean disp) {
		setDisplay(new IdentObj(12), disp);
	}


	public int getLegendMarkerPosition() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.LegendMarkerPosition)).intValue();
	}

	public void             setLegendMarkerPosition(int where) {
		putToLookAndRepaint(new IdentObj(2000), Attr.LegendMarkerPosition, new Integer(where));
	}


	public boolean getLegendTextAutofit() {
		return getAutofit(new IdentObj(14));
	}

	public void             setLegendTextAutofit(boolean state) {
		setAutofit(new IdentObj(14), state);
	}


	public boolean getMarkerDisplay() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.MarkerDisplay)).booleanValue();
	}

	public void             setMarkerDisplay(boolean value) {
		putToLookAndRepaint(new IdentObj(2000), Attr.MarkerDisplay, new Boolean(value));
	}


	public int getMarkerSizeDefault() {
		return getMarkerSize(new IdentObj(2000));
	}


	/**
	 * The default marker size is stored through setMarkerSize on id 2000, the same id the
	 * Look-based graph settings in this class use.
	 */
	public void         setMarkerSizeDefault(int size) {
		setMarkerSize(new IdentObj(2000), size);
	}


	/**
	 * The O1 axis side is addressed by id 2001, and the X1 axis direction by 2003. Neither uses
	 * 2000.
	 */
	public int getO1AxisSide() {
		return getAxisSide(new IdentObj(2001));
	}


	public void         setO1AxisSide(int value) {
		setAxisSide(new IdentObj(2001), value);
	}


	/**
	 * The O1 and O2 label accessors ask getO1Label() or getO2Label() for the target on every call
	 * instead of using a fixed id. Each read or write therefore goes to whatever object that
	 * method returns at the time.
	 */
	public boolean getO1ExcludeMaxLabel() {
		return getExcludeMaxLabel(getO1Label());
	}


	public void setO1ExcludeMaxLabel(boolean exclude) {
		setExcludeMaxLabel(getO1Label(), exclude);
	}


	public boolean getO1ExcludeMinLabel() {
		return getExcludeMinLabel(getO1Label());
	}


	public void setO1ExcludeMinLabel(boolean exclude) {
		setExcludeMinLabel(getO1Label(), exclude);
	}


	public boolean getO1LabelAutofit() {
		return getAutofit(getO1Label());
	}

	public void setO1LabelAutofit(boolean val) {
		setAutofit(getO1Label(), val);
	}


	public boolean getO1LabelDisplay() {
		return getDisplay(getO1Label());
	}

	public void setO1LabelDisplay(boolean val) {
		setDisplay(getO1Label(), val);
	}


	public boolean getO1LabelStagger() {
		return getLabelStagger(getO1Label());
	}

	public void setO1LabelStagger(boolean stagger) {
		setLabelStagger(getO1Label(), stagger);
	}


	public boolean getO1LabelWrap() {
		return getTextWrap(getO1Label());
	}

	public void setO1LabelWrap(boolean wrap) {
		setTextWrap(getO1Label(), wrap);
	}

	public boolean getO1MajorGridDisplay() {
		return getDisplay(new IdentObj(271));
	}

	public void setO1MajorGridDisplay(boolean disp) {
		setDisplay(new IdentObj(271), disp);
	}


	/**
	 * The grid style uses the same id, 271, as the major grid display accessors, so style and
	 * visibility act on one object. Likewise, 272 serves both minor grid accessors.
	 */
	public int getO1MajorGridStyle() {
		return getGridStyle(new IdentObj(271));
	}

	public void setO1MajorGridStyle(int style) {
		setGridStyle(new IdentObj(271), style);
	}


	public boolean getO1MinorGridDisplay() {
		return getDisplay(new IdentObj(272));
	}

	public void setO1MinorGridDisplay(boolean disp) {
		setDisplay(new IdentObj(272), disp);
	}


	public int getO1MinorGridStyle() {
		return getGridStyle(new IdentObj(272));
	}

	public void setO1MinorGridStyle(int style) {
		setGridStyle(new IdentObj(272), style);
	}


	public boolean getO1TitleAutofit() {
		return getAutofit(new IdentObj(8));
	}

	public void setO1TitleAutofit(boolean val) {
		setAutofit(new IdentObj(8), val);
	}


	public boolean getO1TitleDisplay() {
		return getDisplay(new IdentObj(8));
	}

	public void setO1TitleDisplay(boolean val) {
		setDisplay(new IdentObj(8), val);
	}


	public String getO1TitleString() {
		return getTextString(new IdentObj(8));
	}


	/**
	 * The same rule as the footnote applies: the text is stored first, and a non-empty string with
	 * cascade on turns the O1 title display on. An empty string never hides it, and a null string
	 * throws when cascade is on.
	 */
	public void setO1TitleString(String str) {
		setTextString(new IdentObj(8), str);
		if(getCascade() && str.length() > 0) {
			setO1TitleDisplay(true);
		}
	}


	public boolean getO2ExcludeMaxLabel() {
		return getExcludeMaxLabel(getO2Label());
	}


	public void setO2ExcludeMaxLabel(boolean exclude) {
		setExcludeMaxLabel(getO2Label(), exclude);
	}


	public boolean getO2ExcludeMinLabel() {
		return getExcludeMinLabel(getO2Label());
	}


	public void setO2ExcludeMinLabel(boolean exclude) {
		setExcludeMinLabel(getO2Label(), exclude);
	}


	public boolean getO2LabelAutofit() {
		return getAutofit(getO2Label());
	}

	public void setO2LabelAutofit(boolean val) {
		setAutofit(getO2Label(), val);
	}


	public boolean getO2LabelDisplay() {
		return getDisplay(getO2Label());
	}

	public void setO2LabelDisplay(boolean val) {
		setDisplay(getO2Label(), val);
	}


	public boolean getStockCloseTicksDisplay() {
		return getDisplay(new IdentObj(307));
	}


	public void setStockCloseTicksDisplay(boolean disp) {
		setDisplay(new IdentObj(307), disp);
	}


	public boolean getStockOpenTicksDisplay() {
		return getDisplay(new IdentObj(308));
	}

	public void setStockOpenTicksDisplay(boolean disp) {
		setDisplay(new IdentObj(308), disp);
	}


	public boolean getStockCloseSplitDisplay() {
		return getDisplay(new IdentObj(306));
	}


	public void setStockCloseSplitDisplay(boolean disp) {
		setDisplay(new IdentObj(306), disp);
	}


	public boolean getO2LabelWrap() {
		return getTextWrap(getO2Label());
	}

	public void setO2LabelWrap(boolean wrap) {
		setTextWrap(getO2Label(), wrap);
	}

	public boolean getO2TitleAutofit() {
		return getAutofit(new IdentObj(9));
	}

	public void setO2TitleAutofit(boolean val) {
		setAutofit(new IdentObj(9), val);
	}


	public boolean getO2TitleDisplay() {
		return getDisplay(new IdentObj(9));
	}

	public void setO2TitleDisplay(boolean val) {
		setDisplay(new IdentObj(9), val);
	}


	public String getO2TitleString() {
		return getTextString(new IdentObj(9));
	}


	/**
	 * The text is stored first. Cascade shows the O2 title only for a non-empty string, and a null
	 * string throws when cascade is on.
	 */
	public void setO2TitleString(String str) {
		setTextString(new IdentObj(9), str);
		if(getCascade() && str.length() > 0) {
				setO2TitleDisplay(true);
		}
	}


	/**
	 * The pan values are stored and read as Double. An Integer stored under CubePanX would fail
	 * this cast.
	 */
	public double getCubePanX() {
		return ((Double) getFromLook(new IdentObj(2000), Attr.CubePanX)).doubleValue();
	}

	public void                         setCubePanX(double extent) {
		putToLookAndRepaint(new IdentObj(2000), Attr.CubePanX, new Double(extent));
	}


	public double getCubePanY() {
		return ((Double) getFromLook(new IdentObj(2000), Attr.CubePanY)).doubleValue();
	}

	public void			setCubePanY(double extent) {
		putToLookAndRepaint(new IdentObj(2000), Attr.CubePanY, new Double(extent));
	}


	public int getPieDepth() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieDepth)).intValue();
	}


	public void setPieDepth(int value) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieDepth, new Integer(value));
	}


	public int getPieFeelerTextDisplay() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieFeelerTextDisplay)).intValue();
	}

	public void         setPieFeelerTextDisplay(int value) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieFeelerTextDisplay, new Integer(value));
	}


	/**
	 * The feeler text format is addressed by its own id, 295, through the text-format-preset
	 * helper. It is not an Attr under 2000 like getPieFeelerTextDisplay, so the two do not share
	 * storage.
	 */
	public int getPieFeelerTextFormat() {
		return getTextFormatPreset(new IdentObj(295));
	}

	public void                         setPieFeelerTextFormat(int displayFormat) {
		setTextFormatPreset(new IdentObj(295), displayFormat);
	}


	public int getPieLabelDisplay() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieLabelDisplay)).intValue();
	}

	public void         setPieLabelDisplay(int disp) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieLabelDisplay, new Integer(disp));
	}


	public int getPieRingSize() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieRingSize)).intValue();
	}


	public void setPieRingSize(int size) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieRingSize, new Integer(size));
	}


	public boolean getPieRingTotalDisplay() {
		return getDisplay(new IdentObj(297));
	}

	public void         setPieRingTotalDisplay(boolean disp) {
		setDisplay(new IdentObj(297), disp);
	}


	public int getPieRotate() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieRotate)).intValue();
	}


	public void setPieRotate(int val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieRotate, new Integer(val));
	}


	public int getPiesPerRow() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PiesPerRow)).intValue();
	}


	public void setPiesPerRow(int count) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PiesPerRow, new Integer(count));
	}


	public int getPieTilt() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.PieTilt)).intValue();
	}


	public void setPieTilt(int val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.PieTilt, new Integer(val));
	}


	public boolean getReshapeEnable() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ReshapeEnable)).booleanValue();
	}

	public void         setReshapeEnable(boolean state) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ReshapeEnable, new Boolean(state));
	}


	public boolean getResizeBarMode() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ResizeBarMode)).booleanValue();
	}

	public void                         setResizeBarMode(boolean on) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ResizeBarMode, new Boolean(on));
	}


	/**
	 * This form passes no IdentObj and reads GridCount through the single-argument getFromLook.
	 * The IdentObj and int overloads read it under the given id instead.
	 */
	public int getGridCount() {
		return ((Integer) getFromLook(Attr.GridCount)).intValue();
	}

	public int getGridCount(IdentObj nid) {
		return ((Integer) getFromLook(nid, Attr.GridCount)).intValue();
	}

	public int getGridCount(int gridType) {
		return getGridCount(new IdentObj(gridType));
	}


	/**
	 * The one-int overload takes a count, not a grid type. setGridCount(int gridType, int count)
	 * takes the type first, and getGridCount(int) takes a type, so moving an int argument between
	 * these overloads silently changes its meaning.
	 */
	public void                             setGridCount(int count) {
		putToLookAndRepaint(Attr.GridCount, new Integer(count));
	}

	public void                             setGridCount(IdentObj nid, int count) {
		putToLookAndRepaint(nid, Attr.GridCount, new Integer(count));
	}

	public void                             setGridCount(int gridType, int count) {
		setGridCount(new IdentObj(gridType), count);
	}


	public double getStock52WeekHighValue() {
		return ((Double) getFromLook(new IdentObj(2000), Attr.Stock52WeekHighValue)).doubleValue();
	}

	public void setStock52WeekHighValue(double val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.Stock52WeekHighValue, new Double(val));
		// Unlike the title setters, this cascade has no value check, so any value, including 0 or
		// NaN, turns the 52-week-high display on. The 52-week-low display is never touched here.
		if(getCascade()) {
			setStock52WeekHighDisplay(true);
		}
	}


	public boolean getReverseGroups() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ReverseGroups)).booleanValue();
	}

	public void         setReverseGroups(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ReverseGroups, new Boolean(val));
	}


	public boolean getReverseSeries() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ReverseSeries)).booleanValue();
	}

	public void                         setReverseSeries(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ReverseSeries, new Boolean(val));
	}


	public int getRiser3DThicknessY() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.Riser3DThicknessY)).intValue();
	}

	public void                 setRiser3DThicknessY(int thickness) {
		putToLookAndRepaint(new IdentObj(2000), Attr.Riser3DThicknessY, new Integer(thickness));
	}


	public int getRiserBarGroupSpacing() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.RiserBarGroupSpacing)).intValue();
	}

	public void                 setRiserBarGroupSpacing(int per) {
		putToLookAndRepaint(new IdentObj(2000), Attr.RiserBarGroupSpacing, new Integer(per));
	}


	public int getRiserWidth() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.RiserWidth)).intValue();
	}

	public void 		setRiserWidth(int per) {
		putToLookAndRepaint(new IdentObj(2000), Attr.RiserWidth, new Integer(per));
	}


	public boolean getScaleFromZero() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ScaleFromZero)).booleanValue();
	}

	public void                 setScaleFromZero(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ScaleFromZero, new Boolean(val));
	}


	public int getSelectionEnable() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.SelectionEnable)).intValue();
	}

	public void                         setSelectionEnable(int anchor) {
		putToLookAndRepaint(new IdentObj(2000), Attr.SelectionEnable, new Integer(anchor));
	}


	public boolean getSelectionEnableMove() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.SelectionEnableMove)).booleanValue();
	}

	public void                         setSelectionEnableMove(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.SelectionEnableMove, new Boolean(val));
	}


	public int getShadowXOffsetDefault() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.ShadowXOffsetDefault)).intValue();
	}

	public void setShadowXOffsetDefault(int offset) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ShadowXOffsetDefault, new Integer(offset));
	}


	public int getShadowYOffsetDefault() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.ShadowYOffsetDefault)).intValue();
	}

	public void setShadowYOffsetDefault(int offset) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ShadowYOffsetDefault, new Integer(offset));
	}


	public boolean getStock52WeekHighDisplay() {
			return getDisplay(new IdentObj(304));
	}

	public void         setStock52WeekHighDisplay(boolean disp) {
		setDisplay(new IdentObj(304), disp);
	}


	public boolean getStock52WeekLowDisplay() {
			return getDisplay(new IdentObj(305));
	}

	public void         setStock52WeekLowDisplay(boolean disp) {
		setDisplay(new IdentObj(305), disp);
	}


	public boolean getStockMovingAverageDisplay() {
			return getDisplay(new IdentObj(309));
	}

	public void         setStockMovingAverageDisplay(boolean disp) {
		setDisplay(new IdentObj(309), disp);
	}


	public int getStockTickLength() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.StockTickLength)).intValue();
	}

	public void setStockTickLength(int val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.StockTickLength, new Integer(val));
	}


	public boolean getSubtitleAutofit() {
		return getAutofit(new IdentObj(4));
	}

	public void setSubtitleAutofit(boolean val) {
		setAutofit(new IdentObj(4), val);
	}


	public boolean getSubtitleDisplay() {
		return getDisplay(new IdentObj(4));
	}

	public void setSubtitleDisplay(boolean val) {
		setDisplay(new IdentObj(4), val);
	}


	public String getSubtitleString() {
		return getTextString(new IdentObj(4));
	}


	/**
	 * The text is stored first. Cascade shows the subtitle only for a non-empty string, and a null
	 * string throws when cascade is on.
	 */
	public void setSubtitleString(String str) {
		setTextString(new IdentObj(4), str);
		if(getCascade() && str.length() > 0) {
			setSubtitleDisplay(true);
		}
	}


	public boolean getTitleAutofit() {
		return getAutofit(new IdentObj(5));
	}

	public void setTitleAutofit(boolean val) {
		setAutofit(new IdentObj(5), val);
	}


	public boolean getTitleDisplay() {
		return getDisplay(new IdentObj(5));
	}

	public void setTitleDisplay(boolean val) {
		setDisplay(new IdentObj(5), val);
	}


	public String getTitleString() {
		return getTextString(new IdentObj(5));
	}

	/**
	 * The text is stored first. Cascade shows the title only for a non-empty string, and a null
	 * string throws when cascade is on.
	 */
	public void setTitleString(String str) {
		setTextString(new IdentObj(5), str);
		if(getCascade() && str.length() > 0) {
			setTitleDisplay(true);
		}
	}


	public boolean getToolTipDisplay() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ToolTipDisplay)).booleanValue();
	}

	public void setToolTipDisplay(boolean on) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ToolTipDisplay, new Boolean(on));
	}


	public boolean getToolTipMode() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.ToolTipMode)).booleanValue();
	}


	public void setToolTipMode(boolean on) {
		putToLookAndRepaint(new IdentObj(2000), Attr.ToolTipMode, new Boolean(on));
	}


	public boolean getUseSeriesShapes() {
		return ((Boolean) getFromLook(new IdentObj(2000), Attr.UseSeriesShapes)).booleanValue();
	}

	public void setUseSeriesShapes(boolean val) {
		putToLookAndRepaint(new IdentObj(2000), Attr.UseSeriesShapes, new Boolean(val));
	}


	public int getViewing3DAnglePreset() {
		return ((Integer) getFromLook(new IdentObj(2000), Attr.Viewing3DAnglePreset)).intValue();
	}

	public void setViewing3DAnglePreset(int preset) {
		// The preset is stored before the sync, so sync3DPresetParameters runs against the new
		// preset. Swapping the two lines would sync from the old value.
		putToLookAndRepaint(new IdentObj(2000), Attr.Viewing3DAnglePreset, new Integer(preset));
		// bring the related 3D view settings in line with the chosen preset
		if(getCascade()) {
			sync3DPresetParameters(preset);
		}
	}


	public boolean getX1AxisDescending() {
		return getAxisDescending(new IdentObj(2003));
	}

	public void setX1AxisDescending(boolean descending) {
		setAxisDescending(new IdentObj(2003), descending);
	}


    /**
     * Axis-level X1 settings (side, off-scale, log scale, scale minimum and maximum, include zero)
     * all share one identifier. X1 label settings share another. Changing a number here retargets
     * only that accessor.
     */
    public int getX1AxisSide() {
        return getAxisSide(new IdentObj(2003));
    }


    public void setX1AxisSide(final int axisSide) {
        setAxisSide(new IdentObj(2003), axisSide);
    }


    public boolean getX1OffScaleDisplay() {
        return getDisplayOffScale(new IdentObj(2003));
    }


    public void setX1OffScaleDisplay(final boolean display) {
        setDisplayOffScale(new IdentObj(2003), display);
    }


    /**
     * All X1 label accessors (exclude labels, autofit, display, format, stagger) use the same
     * identifier, so they describe one label object.
     */
    public boolean getX1ExcludeMaxLabel() {
        return getExcludeMaxLabel(new IdentObj(280));
    }


    public void setX1ExcludeMaxLabel(final boolean exclude) {
        setExcludeMaxLabel(new IdentObj(280), exclude);
    }


    public boolean getX1ExcludeMinLabel() {
        return getExcludeMinLabel(new IdentObj(280));
    }


    public void setX1ExcludeMinLabel(final boolean exclude) {
        setExcludeMinLabel(new IdentObj(280), exclude);
    }


    public boolean getX1LabelAutofit() {
        return getAutofit(new IdentObj(280));
    }


    public void setX1LabelAutofit(final boolean autofit) {
        setAutofit(new IdentObj(280), autofit);
    }


    public boolean getY2TitleDisplay() {
        return getDisplay(new IdentObj(7));
    }


    public void setY2TitleDisplay(final boolean display) {
        setDisplay(new IdentObj(7), display);
    }


    public boolean getX1LabelDisplay() {
        return getDisplay(new IdentObj(280));
    }


    public void setX1LabelDisplay(final boolean display) {
        setDisplay(new IdentObj(280), display);
    }


    public int getX1LabelFormat() {
        return getTextFormatPreset(new IdentObj(280));
    }


    public void setX1LabelFormat(final int format) {
        setTextFormatPreset(new IdentObj(280), format);
    }


    public boolean getX1LabelStagger() {
        return getLabelStagger(new IdentObj(280));
    }


    public void setX1LabelStagger(final boolean stagger) {
        setLabelStagger(new IdentObj(280), stagger);
    }


    public boolean getX1LogScale() {
        return getLogScale(new IdentObj(2003));
    }


    public void setX1LogScale(final boolean logScale) {
        setLogScale(new IdentObj(2003), logScale);
    }


    /**
     * The major and minor grids use separate identifiers, so display, step, auto and style are
     * kept per grid.
     */
    public boolean getX1MajorGridDisplay() {
        return getDisplay(new IdentObj(281));
    }


    public void setX1MajorGridDisplay(final boolean display) {
        setDisplay(new IdentObj(281), display);
    }


    public double getX1MajorGridStep() {
        return getGridStep(new IdentObj(281));
    }


    /**
     * With cascade on, an explicit step also clears the auto flag on the same grid identifier. The
     * step is stored before the auto flag changes. setX1MinorGridStep has no such cascade step.
     */
    public void setX1MajorGridStep(final double gridStep) {
        setGridStep(new IdentObj(281), gridStep);
        if (this.getCascade()) {
            this.setX1MajorGridStepAuto(false);
        }
    }


    public boolean getX1MajorGridStepAuto() {
        return getGridStepAuto(new IdentObj(281));
    }


    public void setX1MajorGridStepAuto(final boolean auto) {
        setGridStepAuto(new IdentObj(281), auto);
    }


    public int getX1MajorGridStyle() {
        return getGridStyle(new IdentObj(281));
    }


    public void setX1MajorGridStyle(final int style) {
        setGridStyle(new IdentObj(281), style);
    }


    public boolean getX1MinorGridDisplay() {
        return getDisplay(new IdentObj(282));
    }


    public void setX1MinorGridDisplay(final boolean display) {
        setDisplay(new IdentObj(282), display);
    }


    public double getX1MinorGridStep() {
        return getGridStep(new IdentObj(282));
    }


    public void setX1MinorGridStep(final double gridStep) {
        setGridStep(new IdentObj(282), gridStep);
    }


    public boolean getX1MinorGridStepAuto() {
        return getGridStepAuto(new IdentObj(282));
    }


    public void setX1MinorGridStepAuto(final boolean auto) {
        setGridStepAuto(new IdentObj(282), auto);
    }


    public int getX1MinorGridStyle() {
        return getGridStyle(new IdentObj(282));
    }


    public void setX1MinorGridStyle(final int style) {
        setGridStyle(new IdentObj(282), style);
    }


    /**
     * On a log scale this always reports false, whatever flag is stored. The setter still stores
     * the flag, so it shows again once log scale is turned off.
     */
    public boolean getX1MustIncludeZero() {
        if (this.getX1LogScale()) {
            return false;
        }
        return getScaleMustIncludeZero(new IdentObj(2003));
    }


    public void setX1MustIncludeZero(final boolean includeZero) {
        setScaleMustIncludeZero(new IdentObj(2003), includeZero);
    }


    public double getX1ScaleMax() {
        return getScaleMax(new IdentObj(2003));
    }


    public void setX1ScaleMax(final double scaleMax) {
        setScaleMax(new IdentObj(2003), scaleMax);
    }


    public boolean getX1ScaleMaxAuto() {
        return getScaleMaxAuto(new IdentObj(2003));
    }


    public void setX1ScaleMaxAuto(final boolean auto) {
        setScaleMaxAuto(new IdentObj(2003), auto);
    }


    public double getX1ScaleMin() {
        return getScaleMin(new IdentObj(2003));
    }


    public void setX1ScaleMin(final double scaleMin) {
        setScaleMin(new IdentObj(2003), scaleMin);
    }


    public boolean getX1ScaleMinAuto() {
        return getScaleMinAuto(new IdentObj(2003));
    }


    public void setX1ScaleMinAuto(final boolean auto) {
        setScaleMinAuto(new IdentObj(2003), auto);
    }


    public boolean getX1TitleAutofit() {
        return getAutofit(new IdentObj(10));
    }


    public void setX1TitleAutofit(final boolean autofit) {
        setAutofit(new IdentObj(10), autofit);
    }


    /**
     * The title accessors share one identifier, so setX1TitleString's cascade writes the same
     * display flag that this getter reads.
     */
    public boolean getX1TitleDisplay() {
        return getDisplay(new IdentObj(10));
    }


    public void setX1TitleDisplay(final boolean display) {
        setDisplay(new IdentObj(10), display);
    }


    public String getX1TitleString() {
        return getTextString(new IdentObj(10));
    }


    /**
     * With cascade on, a non-empty title also turns the title display on. An empty title leaves
     * the display as it was and never hides it. The title must be non-null when cascade is on,
     * since its length is read then.
     */
    public void setX1TitleString(final String title) {
        setTextString(new IdentObj(10), title);
        if (this.getCascade() && title.length() > 0) {
            this.setX1TitleDisplay(true);
        }
    }


    public boolean getX1ZeroLineDisplay() {
        return getDisplay(new IdentObj(291));
    }


    public void setX1ZeroLineDisplay(final boolean display) {
        setDisplay(new IdentObj(291), display);
    }


    /**
     * Y1 axis settings use their own identifier, distinct from X1's. The Y1 max label exclusion
     * uses a further separate identifier.
     */
    public boolean getY1AxisDescending() {
        return getAxisDescending(new IdentObj(2004));
    }


    public void setY1AxisDescending(final boolean descending) {
        setAxisDescending(new IdentObj(2004), descending);
    }


    public int getY1AxisSide() {
        return getAxisSide(new IdentObj(2004));
    }


    public void setY1AxisSide(final int axisSide) {
        setAxisSide(new IdentObj(2004), axisSide);
    }


    public boolean getY1OffScaleDisplay() {
        return getDisplayOffScale(new IdentObj(2004));
    }


    public void setY1OffScaleDisplay(final boolean display) {
        setDisplayOffScale(new IdentObj(2004), display);
    }


    public boolean getY1ExcludeMaxLabel() {
        return getExcludeMaxLabel(new IdentObj(284));
    }


    public void setY1ExcludeMaxLabel(final boolean exclude) {
        setExcludeMaxLabel(new IdentObj(284), exclude);
    }


    /**
     * The target is looked up through getO1Label on every call, so these O1 label accessors follow
     * whatever it returns at that moment.
     */
    public int getO1LabelAutoSkip() {
        return this.getAutoSkip(this.getO1Label());
    }


    public void setO1LabelAutoSkip(final int autoSkip) {
        this.setAutoSkip(this.getO1Label(), autoSkip);
    }


    public int getO1LabelSkipCount() {
        return this.getSkipCount(this.getO1Label());
    }


    public void setO1LabelSkipCount(final int skipCount) {
        this.setSkipCount(this.getO1Label(), skipCount);
    }


    public int getO1LabelSkipBegin() {
        return this.getSkipBegin(this.getO1Label());
    }


    public void setO1LabelSkipBegin(final int skipBegin) {
        this.setSkipBegin(this.getO1Label(), skipBegin);
    }


    /**
     * Every setter in this class stores the boxed type that its getter casts back to: Integer,
     * Boolean, Double or Color. If another type, or nothing, is stored under the same Attr, the
     * cast in the getter fails.
     */
    public int getAutoSkip() {
        return (int)this.getFromLook(Attr.AutoSkip);
    }


    public int getAutoSkip(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.AutoSkip);
    }


    /**
     * A new IdentObj is built on every call. The int is the identifier itself, not a series.
     */
    public int getAutoSkip(final int id) {
        return this.getAutoSkip(new IdentObj(id));
    }


    public void setAutoSkip(final int autoSkip) {
        this.putToLookAndRepaint(Attr.AutoSkip, new Integer(autoSkip));
    }


    public void setAutoSkip(final IdentObj identObj, final int autoSkip) {
        this.putToLookAndRepaint(identObj, Attr.AutoSkip, new Integer(autoSkip));
    }


    public void setAutoSkip(final int id, final int autoSkip) {
        this.setAutoSkip(new IdentObj(id), autoSkip);
    }


    public int getSkipBegin() {
        return (int)this.getFromLook(Attr.SkipBegin);
    }


    public int getSkipBegin(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.SkipBegin);
    }


    public int getSkipBegin(final int id) {
        return this.getSkipBegin(new IdentObj(id));
    }


    public void setSkipBegin(final int skipBegin) {
        this.putToLookAndRepaint(Attr.SkipBegin, new Integer(skipBegin));
    }


    public void setSkipBegin(final IdentObj identObj, final int skipBegin) {
        this.putToLookAndRepaint(identObj, Attr.SkipBegin, new Integer(skipBegin));
    }


    public void setSkipBegin(final int id, final int skipBegin) {
        this.setSkipBegin(new IdentObj(id), skipBegin);
    }


    public int getSkipCount() {
        return (int)this.getFromLook(Attr.SkipCount);
    }


    public int getSkipCount(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.SkipCount);
    }


    public int getSkipCount(final int id) {
        return this.getSkipCount(new IdentObj(id));
    }


    public void setSkipCount(final int skipCount) {
        this.putToLookAndRepaint(Attr.SkipCount, new Integer(skipCount));
    }


    public void setSkipCount(final IdentObj identObj, final int skipCount) {
        this.putToLookAndRepaint(identObj, Attr.SkipCount, new Integer(skipCount));
    }


    public void setSkipCount(final int id, final int skipCount) {
        this.setSkipCount(new IdentObj(id), skipCount);
    }


    public boolean getExactColorByHeight() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.ExactColorByHeight);
    }


    public void setExactColorByHeight(final boolean exact) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ExactColorByHeight, new Boolean(exact));
    }


    public int getViewableSeries() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableSeries);
    }


    public void setViewableSeries(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableSeries, new Integer(count));
    }


    public int getViewableGroups() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableGroups);
    }


    public void setViewableGroups(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableGroups, new Integer(count));
    }


    public int getViewableSeriesStock() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableSeriesStock);
    }


    public void setViewableSeriesStock(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableSeriesStock, new Integer(count));
    }


    public int getViewableGroupsStock() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ViewableGroupsStock);
    }


    public void setViewableGroupsStock(final int count) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ViewableGroupsStock, new Integer(count));
    }


    public int getScrollOffsetSeries() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ScrollOffsetSeries);
    }


    public void setScrollOffsetSeries(final int offset) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ScrollOffsetSeries, new Integer(offset));
    }


    public int getScrollOffsetGroup() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ScrollOffsetGroup);
    }


    public void setScrollOffsetGroup(final int offset) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ScrollOffsetGroup, new Integer(offset));
    }


    public int getSeriesLooping() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.SeriesLooping);
    }


    /**
     * Requires m_seriesGradientEffect to be non-null, because its length is read before anything
     * assigns it and the field starts as null. The array only ever grows. A looping value at or
     * below the current length leaves the array untouched, but the look value is still updated.
     */
    public void setSeriesLooping(final int looping) {
        // Grow the gradient effect array, keeping existing entries and zeroing new ones
        if (looping > this.m_seriesGradientEffect.length) {
            // The old array is kept before the field is replaced, so the copy below still reads
            // the previous entries. For example, with a length of 3 and a looping of 5, entries 0
            // to 2 are copied and entries 3 to 4 end up zero.
            final int[] seriesGradientEffect = this.m_seriesGradientEffect;
            this.m_seriesGradientEffect = new int[looping];
            System.arraycopy(seriesGradientEffect, 0, this.m_seriesGradientEffect, 0, seriesGradientEffect.length);
            for (int i = seriesGradientEffect.length; i < this.m_seriesGradientEffect.length; ++i) {
                this.m_seriesGradientEffect[i] = 0;
            }
        }
        // This is stored after any resize, so by the time the new looping value is in the look,
        // the array is at least that long.
        this.putToLookAndRepaint(new IdentObj(2000), Attr.SeriesLooping, new Integer(looping));
    }


    public double getZoomPercentage() {
        return (double)this.getFromLook(new IdentObj(2000), Attr.ZoomPercentage);
    }


    public void setZoomPercentage(final double percentage) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ZoomPercentage, new Double(percentage));
    }


    public int getRiserBorderMode() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.RiserBorderMode);
    }


    public void setRiserBorderMode(final int mode) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.RiserBorderMode, new Integer(mode));
    }


    public boolean getOtherSeries() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.OtherSeries);
    }


    public void setOtherSeries(final boolean otherSeries) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.OtherSeries, new Boolean(otherSeries));
    }


    public double getOtherPercentage() {
        return (double)this.getFromLook(new IdentObj(2000), Attr.OtherPercentage);
    }


    public void setOtherPercentage(final double percentage) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.OtherPercentage, new Double(percentage));
    }


    public int getCubeRiserInterpolation() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.CubeRiserInterpolation);
    }


    public void setCubeRiserInterpolation(final int interpolation) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.CubeRiserInterpolation, new Integer(interpolation));
    }


    public boolean getOverdrawSkip() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.OverdrawSkip);
    }


    public void setOverdrawSkip(final boolean skip) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.OverdrawSkip, new Boolean(skip));
    }


    public boolean getInterpretAsHLOC() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.InterpretAsHLOC);
    }


    public void setInterpretAsHLOC(final boolean interpret) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.InterpretAsHLOC, new Boolean(interpret));
    }


    public boolean getUseSeriesBorderDefaults() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.UseSeriesBorderDefaults);
    }


    public void setUseSeriesBorderDefaults(final boolean useDefaults) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.UseSeriesBorderDefaults, new Boolean(useDefaults));
    }


    public Color getSeriesDefaultBorderColor() {
        return (Color)this.getFromLook(new IdentObj(2000), Attr.SeriesDefaultBorderColor);
    }


    public void setSeriesDefaultBorderColor(final Color color) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.SeriesDefaultBorderColor, color);
    }


    public boolean getSeriesDefaultTransparentBorderColor() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.SeriesDefaultTransparentBorderColor);
    }


    public void setSeriesDefaultTransparentBorderColor(final boolean transparent) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.SeriesDefaultTransparentBorderColor, new Boolean(transparent));
    }


    public boolean getStackedDataValueSum() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.StackedDataValueSum);
    }


    public void setStackedDataValueSum(final boolean sum) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.StackedDataValueSum, new Boolean(sum));
    }


    public int getValidGroupsMin() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ValidGroupsMin);
    }


    public void setValidGroupsMin(final int min) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ValidGroupsMin, new Integer(min));
    }


    public int getValidSeriesMin() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.ValidSeriesMin);
    }


    public void setValidSeriesMin(final int min) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.ValidSeriesMin, new Integer(min));
    }


    /**
     * This reads without an identifier and passes 1 as an extra argument. setCurveFitType(int)
     * writes through the matching overload with the same 1, so the two stay paired.
     */
    public int getCurveFitType() {
        return (int)this.getFromLook(Attr.CurveFitType, 1);
    }


    public int getCurveFitType(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.CurveFitType);
    }


    /**
     * Here the int is a series index placed in the middle slot of the identifier. In
     * getAutoSkip(int) the int is the identifier itself, so the same int means different things
     * across these overloads.
     */
    public int getCurveFitType(final int series) {
        return this.getCurveFitType(new IdentObj(-3, series, -3));
    }


    /**
     * The single int is the value to store, not a series. setCurveFitType(int, int) is the
     * per-series form.
     */
    public void setCurveFitType(final int type) {
        this.putToLookAndRepaint(Attr.CurveFitType, new Integer(type), 1);
    }


    public void setCurveFitType(final IdentObj identObj, final int type) {
        this.putToLookAndRepaint(identObj, Attr.CurveFitType, new Integer(type));
    }


    public void setCurveFitType(final int series, final int type) {
        this.setCurveFitType(new IdentObj(-3, series, -3), type);
    }


    public int getCurveFitPolynomialOrder() {
        return (int)this.getFromLook(Attr.CurveFitPolynomialOrder, 1);
    }


    public int getCurveFitPolynomialOrder(final IdentObj identObj) {
        return (int)this.getFromLook(identObj, Attr.CurveFitPolynomialOrder);
    }


    /**
     * Uses the same series addressing as getCurveFitType(int).
     */
    public int getCurveFitPolynomialOrder(final int series) {
        return this.getCurveFitPolynomialOrder(new IdentObj(-3, series, -3));
    }


    /**
     * Like setCurveFitType(int), the single int is the value, paired with the extra 1 used by the
     * no-argument getter.
     */
    public void setCurveFitPolynomialOrder(final int order) {
        this.putToLookAndRepaint(Attr.CurveFitPolynomialOrder, new Integer(order), 1);
    }


    public void setCurveFitPolynomialOrder(final IdentObj identObj, final int order) {
        this.putToLookAndRepaint(identObj, Attr.CurveFitPolynomialOrder, new Integer(order));
    }


    public void setCurveFitPolynomialOrder(final int series, final int order) {
        this.setCurveFitPolynomialOrder(new IdentObj(-3, series, -3), order);
    }


    public int getCurveFitNumSegments() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.CurveFitNumSegments);
    }


    public void setCurveFitNumSegments(final int segments) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.CurveFitNumSegments, new Integer(segments));
    }


    public boolean getCurveFitEquationDisplay() {
        return this.getDisplay(new IdentObj(42));
    }


    public void setCurveFitEquationDisplay(final boolean display) {
        this.setDisplay(new IdentObj(42), display);
    }


    public boolean getCurveFitHighOrderFirst() {
        return (boolean)this.getFromLook(new IdentObj(2000), Attr.CurveFitHighOrderFirst);
    }


    public void setCurveFitHighOrderFirst(final boolean highOrderFirst) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.CurveFitHighOrderFirst, new Boolean(highOrderFirst));
    }


    public int getDeadZonePercent() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.DeadZonePercent);
    }


    public void setDeadZonePercent(final int percent) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.DeadZonePercent, new Integer(percent));
    }


    public boolean getDisplaySystemConsoleMessages() {
        // This uses the display flag of the same identifier on which most attributes in this class
        // are keyed. Any other getDisplay or setDisplay call on that identifier reads and writes
        // this same flag.
        return this.getDisplay(new IdentObj(2000));
    }


    public void setDisplaySystemConsoleMessages(final boolean display) {
        this.setDisplay(new IdentObj(2000), display);
    }


    public int getFillMissingData() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.FillMissingData);
    }


    public void setFillMissingData(final int fill) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.FillMissingData, new Integer(fill));
    }


    public int getNumMissingDataSegments() {
        return (int)this.getFromLook(new IdentObj(2000), Attr.NumMissingDataSegments);
    }


    public void setNumMissingDataSegments(final int segments) {
        this.putToLookAndRepaint(new IdentObj(2000), Attr.NumMissingDataSegments, new Integer(segments));
    }


    public boolean getFontSizeAbsolute() {
        return (boolean)this.getFromLook(Attr.FontSizeAbsolute);
    }


    public boolean getFontSizeAbsolute(final IdentObj identObj) {
        return (boolean)this.getFromLook(identObj, Attr.FontSizeAbsolute);
    }


  /**
   * The int overloads in this class wrap the number in IdentObj(id) and defer to the IdentObj
   * overload. Any attribute switch made there therefore applies to them as well.
   */
  public boolean getFontSizeAbsolute(int id) {
    return getFontSizeAbsolute(new IdentObj(id));
  }


  /**
   * if true, fonts ignore size changes by user from right-mouse menu (or plot property inspector), instead using their default size.
   */
  public void setFontSizeAbsolute(boolean absolute) {
    // Writes the flag without an id. The id overloads write the same attribute for one object, and
    // getFontSizeAbsolute(int) reads through those.
    putToLookAndRepaint(Attr.FontSizeAbsolute, new Boolean(absolute));
  }


  public void setFontSizeAbsolute(IdentObj id, boolean absolute) {
    putToLookAndRepaint(id, Attr.FontSizeAbsolute, new Boolean(absolute));
  }


  public void setFontSizeAbsolute(int id, boolean absolute) {
    setFontSizeAbsolute(new IdentObj(id), absolute);
  }



  /**
   * Specifies the number of the first series to be represented in the dataplot legend.  This value is 0-based, ie. the first series is 0
   */
  public int getLegendSeriesStart() {
    // The legend, data text position, pie arc and stock settings are all keyed by IdentObj(2000).
    // A getter and its setter must use the same id and Attr. The cast assumes an Integer is stored
    // under LegendSeriesStart, which is what the setter writes.
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendSeriesStart)).intValue();
  }


  /**
   * Specifies the number of the first series to be represented in the dataplot legend.  This value is 0-based, ie. the first series is 0
   */
  public void setLegendSeriesStart(int seriesID) {
    // The value is stored as given. No bound against the number of series is applied here.
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendSeriesStart, new Integer(seriesID));
  }


  /**
   * Specifies how many series are represented in the dataplot legend.
   */
  public int getLegendSeriesCount() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendSeriesCount)).intValue();
  }


  /**
   * Specifies how many series are represented in the dataplot legend.
   */
  public void setLegendSeriesCount(int seriesID) {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendSeriesCount, new Integer(seriesID));
  }


  /**
   * Marker size in pixels (as a percent of font)
   * @type percent
   */
  public int getLegendMarkerSize() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendMarkerSize)).intValue();
  }


  public void setLegendMarkerSize(int size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendMarkerSize, new Integer(size));
  }


  public int getLegendMarkerSizeMax() {
    // Fixed upper bound. setLegendMarkerSizeMax never changes it, so callers cannot raise or lower
    // it.
    return 1000;
  }


  /**
   * Ignored; the maximum marker size is fixed.
   */
  public void setLegendMarkerSizeMax(int maxSize) {
  }


  /**
   * Auto angle for O1 labels, ie. threshold in degrees above which labels will be rotated
   */
  public int getO1LabelAutoAngle() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.O1LabelAutoAngle)).intValue();
  }


  /**
   * Auto angle for O1 labels, ie. threshold in degrees above which labels will be rotated
   */
  public void setO1LabelAutoAngle(int degrees) {
    // Stored as given with no range check. Any int is accepted as the degree threshold.
    putToLookAndRepaint(new IdentObj(2000), Attr.O1LabelAutoAngle, new Integer(degrees));
  }


  /**
   * Legend scroll, ie. first displayed legend entry (0-based)
   */
  public int getLegendScroll() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendScroll)).intValue();
  }


  /**
   * Legend scroll, ie. first displayed legend entry (0-based)
   */
  public void setLegendScroll(int seriesID) {
    // Stored as given; the 0-based first entry is not checked against the legend length here.
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendScroll, new Integer(seriesID));
  }


  /**
   * Auto-skip setting for the O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters).
   */
  public int getO2LabelAutoSkip() {
    // getO2Label() supplies the id. The O2 skip getters and setters all go through it, so they
    // stay paired whatever id it returns.
    return getAutoSkip(getO2Label());
  }


  /**
   * Auto-skip setting for the O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters).
   */
  public void setO2LabelAutoSkip(int skip) {
    setAutoSkip(getO2Label(), skip);
  }


  /**
   * Specifies how many O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters) to skip as
   * each one is displayed  If set to 0, then every visible O2 label is displayed.  If set to 1, then every other label is displayed, and so on.
   */
  public int getO2LabelSkipCount() {
    return getSkipCount(getO2Label());
  }


  /**
   * Specifies how many O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters) to skip as
   * each one is displayed  If set to 0, then every visible O2 label is displayed.  If set to 1, then every other label is displayed, and so on.
   */
  public void setO2LabelSkipCount(int skip) {
    setSkipCount(getO2Label(), skip);
  }


  /**
   * Specifies which O2 label (ie. the category label for bar charts, etc.) to begin skipping at.  If 0, then the first label is displayed, if 1, then the second label is displayed, and so on.
   * <pre>
   * EXAMPLE
   * <br>
   * If beginning the skipping at the third label in a Chart, then use:
   * <br>
   *     oPlot.setO2LabelSkipBegin(2);
   * </pre>
   */
  public int getO2LabelSkipBegin() {
    return getSkipBegin(getO2Label());
  }


  /**
   * Specifies which O2 label (ie. the category label for bar charts, etc.) to begin skipping at.  If 0, then the first label is displayed, if 1, then the second label is displayed, and so on.
   * <pre>
   * EXAMPLE
   * <br>
   * If beginning the skipping at the third label in a Chart, then use:
   * <br>
   *     oPlot.setO2LabelSkipBegin(2);
   * </pre>
   */
  public void setO2LabelSkipBegin(int skip) {
    setSkipBegin(getO2Label(), skip);
  }


  /**
   * If true, y1 axis minima labels are not displayed
   */
  public boolean getY1ExcludeMinLabel() {
    // The y1 settings use several ids. Labels use 284, the scale and log scale use 2004, the major
    // grid 285, the minor grid 286, the title 6, the zero line 292 and the axis line 283. Moving a
    // setter to another id without its getter splits the pair.
    return getExcludeMinLabel(new IdentObj(284));
  }


  /**
   * If true, y1 axis minima labels are not displayed
   */
  public void setY1ExcludeMinLabel(boolean exclude) {
    setExcludeMinLabel(new IdentObj(284), exclude);
  }


  /**
   * If true, y1 axis labels are not rotated automatically regardless of the threshold
   */
  public boolean getY1LabelAutofit() {
    return getAutofit(new IdentObj(284));
  }


  /**
   * If true, y1 axis labels are not rotated automatically regardless of the threshold
   */
  public void setY1LabelAutofit(boolean auto) {
    setAutofit(new IdentObj(284), auto);
  }


  /**
   * If true, y1 axis labels are displayed
   */
  public boolean getY1LabelDisplay() {
    return getDisplay(new IdentObj(284));
  }


  /**
   * If true, y1 axis labels are displayed
   */
  public void setY1LabelDisplay(boolean display) {
    setDisplay(new IdentObj(284), display);
  }


  /**
   * Text format for y1 axis labels, ie. preset #1 - #4 based on DataText format.  Note that digits is not used.
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public int getY1LabelFormat() {
    return getTextFormatPreset(new IdentObj(284));
  }


  /**
   * Text format for y1 axis labels, ie. preset #1 - #4 based on DataText format.  Note that digits is not used.
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public void setY1LabelFormat(int format) {
    setTextFormatPreset(new IdentObj(284), format);
  }


  /**
   * If true, y1 axis labels are staggered (staggered labels cannot be rotated)
   */
  public boolean getY1LabelStagger() {
    return getLabelStagger(new IdentObj(284));
  }


  /**
   * If true, y1 axis labels are staggered (staggered labels cannot be rotated)
   */
  public void setY1LabelStagger(boolean stagger) {
    setLabelStagger(new IdentObj(284), stagger);
  }


  /**
   * If true, the y1 axis uses a logarithmic scale
   */
  public boolean getY1LogScale() {
    // Log scale sits on 2004 together with the scale range and must-include-zero flag, not on the
    // label id 284.
    return getLogScale(new IdentObj(2004));
  }


  /**
   * If true, the y1 axis uses a logarithmic scale
   */
  public void setY1LogScale(boolean logScale) {
    setLogScale(new IdentObj(2004), logScale);
  }


  /**
   * If true, major grid lines are displayed for the y1 axis
   */
  public boolean getY1MajorGridDisplay() {
    return getDisplay(new IdentObj(285));
  }


  /**
   * If true, major grid lines are displayed for the y1 axis
   */
  public void setY1MajorGridDisplay(boolean display) {
    setDisplay(new IdentObj(285), display);
  }


  /**
   * Step (in values) for orthogonal major grid lines, eg. A step of 5 means that there will be a line every 5 values
   */
  public double getY1MajorGridStep() {
    return getGridStep(new IdentObj(285));
  }


  /**
   * Major grid line step (in axis units for x-axis or in graph elements for O-axis))
   */
  public void setY1MajorGridStep(double gridStep) {
    setGridStep(new IdentObj(285), gridStep);
    // With cascade on, setting an explicit step also turns auto step off, so the new step is not
    // left behind an automatic one. The step is written first, then the flag. The minor grid
    // setter does not cascade, so an explicit minor step needs setY1MinorGridStepAuto(false) as a
    // separate call.
    if (getCascade())
      setY1MajorGridStepAuto(false);
  }


  /**
   * Auto step for orthogonal major grid lines
   */
  public boolean getY1MajorGridStepAuto() {
    return getGridStepAuto(new IdentObj(285));
  }


  /**
   * Auto step for orthogonal major grid lines
   */
  public void setY1MajorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(285), auto);
  }


  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY1MajorGridStyle() {
    return getGridStyle(new IdentObj(285));
  }


  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY1MajorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(285), gridStyle);
  }



  /**
   * If true, minor grid lines are displayed for the y1 axis
   */
  public boolean getY1MinorGridDisplay() {
    return getDisplay(new IdentObj(286));
  }


  /**
   * If true, minor grid lines are displayed for the y1 axis
   */
  public void setY1MinorGridDisplay(boolean display) {
    setDisplay(new IdentObj(286), display);
  }


  /**
   * Step (in values) for orthogonal minor grid lines, eg. A step of 5 means that there will be a line every 5 values
   */
  public double getY1MinorGridStep() {
    return getGridStep(new IdentObj(286));
  }


  /**
   * Minor grid line step (in axis units for x-axis or in graph elements for O-axis))
   */
  public void setY1MinorGridStep(double gridStep) {
    // No cascade here, unlike the major grid step. Auto step keeps its current value.
    setGridStep(new IdentObj(286), gridStep);
  }


  /**
   * Auto step for orthogonal minor grid lines
   */
  public boolean getY1MinorGridStepAuto() {
    return getGridStepAuto(new IdentObj(286));
  }


  /**
   * Auto step for orthogonal minor grid lines
   */
  public void setY1MinorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(286), auto);
  }


  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY1MinorGridStyle() {
    return getGridStyle(new IdentObj(286));
  }


  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY1MinorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(286), gridStyle);
  }



  /**
   * If true, the y1 scale must include zero; always false on a logarithmic scale
   */
  public boolean getY1MustIncludeZero() {
    // On a logarithmic y1 scale this returns false whatever is stored, since a log scale cannot
    // reach zero. The stored flag is left untouched, so switching log scale off brings the earlier
    // setting back.
    return (getY1LogScale()) ? false : getScaleMustIncludeZero(new IdentObj(2004));
  }


  /**
   * If true, the y1 scale must include zero
   */
  public void setY1MustIncludeZero(boolean scaleMustIncludeZero) {
    // Stores the flag even while log scale is on. The flag only shows through getY1MustIncludeZero
    // once log scale is off.
    setScaleMustIncludeZero(new IdentObj(2004), scaleMustIncludeZero);
  }


  /**
   * User-defined maximum of the y1 axis scale
   */
  public double getY1ScaleMax() {
    return getScaleMax(new IdentObj(2004));
  }


  /**
   * User-defined maximum of the y1 axis scale
   */
  public void setY1ScaleMax(double scaleMax) {
    setScaleMax(new IdentObj(2004), scaleMax);
  }


  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public boolean getY1ScaleMaxAuto() {
    return getScaleMaxAuto(new IdentObj(2004));
  }


  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public void setY1ScaleMaxAuto(boolean autoScale) {
    setScaleMaxAuto(new IdentObj(2004), autoScale);
  }


  /**
   * User-defined minimum of the y1 axis scale
   */
  public double getY1ScaleMin() {
    return getScaleMin(new IdentObj(2004));
  }


  /**
   * User-defined minimum of the y1 axis scale
   */
  public void setY1ScaleMin(double scaleMin) {
    setScaleMin(new IdentObj(2004), scaleMin);
  }


  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public boolean getY1ScaleMinAuto() {
    return getScaleMinAuto(new IdentObj(2004));
  }


  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public void setY1ScaleMinAuto(boolean autoScale) {
    setScaleMinAuto(new IdentObj(2004), autoScale);
  }


  /**
   * If true, y1 axis title is not rotated automatically regardless of the threshold
   */
  public boolean getY1TitleAutofit() {
    return getAutofit(new IdentObj(6));
  }


  /**
   * If true, y1 axis title is not rotated automatically regardless of the threshold
   */
  public void setY1TitleAutofit(boolean auto) {
    setAutofit(new IdentObj(6), auto);
  }


  /**
   * If true, y axis title is displayed
   */
  public boolean getY1TitleDisplay() {
    return getDisplay(new IdentObj(6));
  }


  /**
   * If true, y axis title is displayed
   */
  public void setY1TitleDisplay(boolean display) {
    setDisplay(new IdentObj(6), display);
  }


  /**
   * Y1 axis title
   */
  public String getY1TitleString() {
    return getTextString(new IdentObj(6));
  }


  /**
   * Y1 axis title
   */
  public void setY1TitleString(String textString) {
    setTextString(new IdentObj(6), textString);
    // With cascade on, a non-empty title also turns the title display on. An empty title leaves
    // display as it was; this setter never turns display off. The cascade check runs before
    // length(), so with cascade off the string goes to setTextString without being inspected.
    if (getCascade() && textString.length() > 0)
      setY1TitleDisplay(true);
  }


  /**
   * If true, the zero line for the y1 axis is displayed
   */
  public boolean getY1ZeroLineDisplay() {
    return getDisplay(new IdentObj(292));
  }


  /**
   * If true, the zero line for the y1 axis is displayed
   */
  public void setY1ZeroLineDisplay(boolean display) {
    setDisplay(new IdentObj(292), display);
  }


  /**
   * if true, axis will be descending
   */
  public boolean getY2AxisDescending() {
    // The y2 axis-wide settings (descending, side, off-scale, log, scale range) use 2005. Labels
    // use 288, the grids 289 and 290, the title 7 and the axis line 287.
    return getAxisDescending(new IdentObj(2005));
  }


  /**
   * if true, axis will be descending
   */
  public void setY2AxisDescending(boolean descending) {
    setAxisDescending(new IdentObj(2005), descending);
  }



  /**
   * side for the y2 axis
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   */
  public int getY2AxisSide() {
    // Because 2005 is one of the ids switched in getAxisSide(IdentObj), the y2 side is read from
    // Y2AxisSide, not AxisSide.
    return getAxisSide(new IdentObj(2005));
  }


  /**
   * side for the y2 axis
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   */
  public void setY2AxisSide(int side) {
    // Goes through the same switch, so the side is written to Y2AxisSide and read back by
    // getY2AxisSide.
    setAxisSide(new IdentObj(2005), side);
  }


  /**
   * If true, display off the axis scale range
   */
  public boolean getY2OffScaleDisplay() {
    return getDisplayOffScale(new IdentObj(2005));
  }


  /**
   * If true, display off the axis scale range
   */
  public void setY2OffScaleDisplay(boolean display) {
    setDisplayOffScale(new IdentObj(2005), display);
  }


  /**
   * If true, y2 axis maxima labels are not displayed
   */
  public boolean getY2ExcludeMaxLabel() {
    return getExcludeMaxLabel(new IdentObj(288));
  }


  /**
   * If true, y2 axis maxima labels are not displayed
   */
  public void setY2ExcludeMaxLabel(boolean exclude) {
    setExcludeMaxLabel(new IdentObj(288), exclude);
  }


  /**
   * If true, y2 axis minima labels are not displayed
   */
  public boolean getY2ExcludeMinLabel() {
    return getExcludeMinLabel(new IdentObj(288));
  }


  /**
   * If true, y2 axis minima labels are not displayed
   */
  public void setY2ExcludeMinLabel(boolean exclude) {
    setExcludeMinLabel(new IdentObj(288), exclude);
  }


  /**
   * If true, y2 axis labels are not rotated automatically regardless of the threshold
   */
  public boolean getY2LabelAutofit() {
    return getAutofit(new IdentObj(288));
  }


  /**
   * If true, y2 axis labels are not rotated automatically regardless of the threshold
   */
  public void setY2LabelAutofit(boolean auto) {
    setAutofit(new IdentObj(288), auto);
  }


  /**
   * If true, y2 axis labels are displayed
   */
  public boolean getY2LabelDisplay() {
    return getDisplay(new IdentObj(288));
  }


  /**
   * If true, y2 axis labels are displayed
   */
  public void setY2LabelDisplay(boolean display) {
    setDisplay(new IdentObj(288), display);
  }


  /**
   * Text format for y2 axis labels, based on DataText format.  Note that sigDigits is not used.
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public int getY2LabelFormat() {
    return getTextFormatPreset(new IdentObj(288));
  }


  /**
   * Text format for y2 axis labels, based on DataText format.  Note that sigDigits is not used.
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public void setY2LabelFormat(int format) {
    setTextFormatPreset(new IdentObj(288), format);
  }


  /**
   * If true, y2 axis labels are staggered
   */
  public boolean getY2LabelStagger() {
    return getLabelStagger(new IdentObj(288));
  }


  /**
   * If true, y2 axis labels are staggered
   */
  public void setY2LabelStagger(boolean stagger) {
    setLabelStagger(new IdentObj(288), stagger);
  }


  /**
   * If true, the y2 axis uses a logarithmic scale
   */
  public boolean getY2LogScale() {
    return getLogScale(new IdentObj(2005));
  }


  /**
   * If true, the y2 axis uses a logarithmic scale
   */
  public void setY2LogScale(boolean log) {
    setLogScale(new IdentObj(2005), log);
  }


  /**
   * If true, major grid lines are displayed for the y2 axis
   */
  public boolean getY2MajorGridDisplay() {
    return getDisplay(new IdentObj(289));
  }


  /**
   * If true, major grid lines are displayed for the y2 axis
   */
  public void setY2MajorGridDisplay(boolean display) {
    setDisplay(new IdentObj(289), display);
  }


  /**
   * Major grid line step (in graph elements))
   */
  public double getY2MajorGridStep() {
    return getGridStep(new IdentObj(289));
  }


  /**
   * Major grid line step (in graph elements))
   */
  public void setY2MajorGridStep(double gridStep) {
    setGridStep(new IdentObj(289), gridStep);
    // Same cascade as the y1 major step: the step is written first, then auto step is turned off
    // when cascade is on.
    if (getCascade())
      setY2MajorGridStepAuto(false);
  }


  /**
   * Auto step for orthogonal major grid lines
   */
  public boolean getY2MajorGridStepAuto() {
    return getGridStepAuto(new IdentObj(289));
  }


  /**
   * Auto step for orthogonal major grid lines
   */
  public void setY2MajorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(289), auto);
  }


  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY2MajorGridStyle() {
    return getGridStyle(new IdentObj(289));
  }


  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY2MajorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(289), gridStyle);
  }



  /**
   * If true, minor grid lines are displayed for the y2 axis
   */
  public boolean getY2MinorGridDisplay() {
    return getDisplay(new IdentObj(290));
  }


  /**
   * If true, minor grid lines are displayed for the y2 axis
   */
  public void setY2MinorGridDisplay(boolean display) {
    setDisplay(new IdentObj(290), display);
  }


  /**
   * Minor grid line step (in graph elements))
   */
  public double getY2MinorGridStep() {
    return getGridStep(new IdentObj(290));
  }


  /**
   * Minor grid line step (in graph elements))
   */
  public void setY2MinorGridStep(double gridStep) {
    // No cascade here either. The y2 minor auto step stays as it was.
    setGridStep(new IdentObj(290), gridStep);
  }


  /**
   * Auto step for orthogonal minor grid lines
   */
  public boolean getY2MinorGridStepAuto() {
    return getGridStepAuto(new IdentObj(290));
  }


  /**
   * Auto step for orthogonal minor grid lines
   */
  public void setY2MinorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(290), auto);
  }


  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY2MinorGridStyle() {
    return getGridStyle(new IdentObj(290));
  }


  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY2MinorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(290), gridStyle);
  }


  /**
   * If true, the y2 scale must include zero; always false on a logarithmic scale
   */
  public boolean getY2MustIncludeZero() {
    // Same rule for y2: a log scale forces false without changing the stored flag, and
    // setY2MustIncludeZero still writes it.
    return (getY2LogScale()) ? false : getScaleMustIncludeZero(new IdentObj(2005));
  }


  /**
   * If true, the y2 scale must include zero
   */
  public void setY2MustIncludeZero(boolean scaleMustIncludeZero) {
    setScaleMustIncludeZero(new IdentObj(2005), scaleMustIncludeZero);
  }


  /**
   * User-defined maximum of the y2 axis scale
   */
  public double getY2ScaleMax() {
    return getScaleMax(new IdentObj(2005));
  }


  /**
   * User-defined maximum of the y2 axis scale
   */
  public void setY2ScaleMax(double scaleMax) {
    setScaleMax(new IdentObj(2005), scaleMax);
  }


  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public boolean getY2ScaleMaxAuto() {
    return getScaleMaxAuto(new IdentObj(2005));
  }


  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public void setY2ScaleMaxAuto(boolean autoScale) {
    setScaleMaxAuto(new IdentObj(2005), autoScale);
  }


  /**
   * User-defined minimum of the y2 axis scale
   */
  public double getY2ScaleMin() {
    return getScaleMin(new IdentObj(2005));
  }


  /**
   * User-defined minimum of the y2 axis scale
   */
  public void setY2ScaleMin(double scaleMin) {
    setScaleMin(new IdentObj(2005), scaleMin);
  }


  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public boolean getY2ScaleMinAuto() {
    return getScaleMinAuto(new IdentObj(2005));
  }


  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public void setY2ScaleMinAuto(boolean autoScale) {
    setScaleMinAuto(new IdentObj(2005), autoScale);
  }


  /**
   * If true, y2 axis title is not rotated automatically regardless of the threshold
   */
  public boolean getY2TitleAutofit() {
    return getAutofit(new IdentObj(7));
  }


  /**
   * If true, y2 axis title is not rotated automatically regardless of the threshold
   */
  public void setY2TitleAutofit(boolean auto) {
    setAutofit(new IdentObj(7), auto);
  }


  /**
   * Data point assignment to different value axes (ie. y1, y2, etc)
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public int getAxisAssignment() {
    // The trailing 1 pairs with the same 1 in setAxisAssignment(int). Both must agree for this
    // pair to see one stored value. Unlike the IdentObj overload, this one never switches to
    // AxisAssignmentY2.
    return ((Integer)getFromLook(Attr.AxisAssignment, 1)).intValue();
  }


  public int getAxisAssignment(IdentObj id) {
    Attr axisAssignmentAttr = Attr.AxisAssignment;
    // An id whose object id is -3 and whose series id is 1 reads a separate attribute,
    // AxisAssignmentY2, instead of AxisAssignment. Every other id reads AxisAssignment.
    // setAxisAssignment(IdentObj, int) applies the same test, so a value written for that id is
    // read back from the same attribute. Change both tests together or the round trip breaks.
    if((id.getObjectID() == -3) && (id.getSeriesID() == 1))
      axisAssignmentAttr = Attr.AxisAssignmentY2;
    return ((Integer)getFromLook(id, axisAssignmentAttr)).intValue();
  }


  public int getAxisAssignment(int index) {
    // Builds a series-level id for series index, with -3 in the first and third places. The data
    // text angle series methods use the same shape. When this id reports series id 1,
    // getAxisAssignment(IdentObj) reads AxisAssignmentY2 instead.
    return getAxisAssignment(new IdentObj(-3, index, -3));
  }


  /**
   * Data point assignment to different value axes (ie. y1, y2, etc)
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public void setAxisAssignment(int axis) {
    // Uses the same trailing 1 as getAxisAssignment() and writes AxisAssignment only.
    putToLookAndRepaint(Attr.AxisAssignment, new Integer(axis), 1);
  }


  /**
   * setAxisAssignment with IdentObj
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public void setAxisAssignment(IdentObj id, int axis) {
    Attr axisAssignmentAttr = Attr.AxisAssignment;
    // This test must stay identical to the one in getAxisAssignment(IdentObj). The value for
    // object -3, series 1 is stored under AxisAssignmentY2, and reading it under AxisAssignment
    // would not find what was written here.
    if((id.getObjectID() == -3) && (id.getSeriesID() == 1))
      axisAssignmentAttr = Attr.AxisAssignmentY2;
    putToLookAndRepaint(id, axisAssignmentAttr, new Integer(axis));
  }


  /**
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public void setAxisAssignment(int index, int axis) {
    // Builds the same series-level id as getAxisAssignment(int), so a value set here for an index
    // is read back there through the same attribute switch.
    setAxisAssignment(new IdentObj(-3, index, -3), axis);
  }


  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public boolean getAutofit() {
    // The cast assumes a Boolean is stored under Autofit, as setAutofit(boolean) writes one.
    return ((Boolean)getFromLook(Attr.Autofit)).booleanValue();
  }


  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public boolean getAutofit(IdentObj id) {
    Attr autofitAttr = Attr.Autofit;
    // Object id 297 keeps its autofit flag under PieRingLabelAutofit instead of Autofit.
    // setAutofit(IdentObj, boolean) switches the same way, so the two must change together. The
    // int overload reaches this branch too, e.g. getAutofit(297).
    if(id.getObjectID() == ObjClassID.kPieRingLabel)
      autofitAttr = Attr.PieRingLabelAutofit;
    return ((Boolean)getFromLook(id, autofitAttr)).booleanValue();
  }


  public boolean getAutofit(int id) {
    return getAutofit(new IdentObj(id));
  }


  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public void setAutofit(boolean auto) {
    putToLookAndRepaint(Attr.Autofit, new Boolean(auto));
  }


  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public void setAutofit(IdentObj id, boolean auto) {
    Attr autofitAttr = Attr.Autofit;
    // Same switch as the getter. A value for id 297 written under Autofit would not be seen by
    // getAutofit(297).
    if(id.getObjectID() == ObjClassID.kPieRingLabel)
      autofitAttr = Attr.PieRingLabelAutofit;
    putToLookAndRepaint(id, autofitAttr, new Boolean(auto));
  }


  public void setAutofit(int id, boolean auto) {
    setAutofit(new IdentObj(id), auto);
  }


  /**
   * O1 minor grid count, ie. # minor gridlines to display per gallery object along the O axis (between major gridlines).
   * <pre>This property and O1MinorTick are used in tandem to indicate whether there are minor ticks on the axis, and the number of grid lines and ticks to display before major grid lines and major tick marks are displayed.  Note that minor gridlines and ticks are not displayed between major lines and ticks on the x and y-axis (per gallery object).</pre>
   */
  public int getO1MinorGridCount() {
    // The O1 minor grid count lives on id 272, apart from the y1 and y2 grid ids.
    return getGridCount(new IdentObj(272));
  }


  /**
   * O1 minor grid count, ie. # minor gridlines to display per gallery object along the O axis (between major gridlines).
   * <pre>This property and O1MinorTick are used in tandem to indicate whether there are minor ticks on the axis, and the number of grid lines and ticks to display before major grid lines and major tick marks are displayed.  Note that minor gridlines and ticks are not displayed between major lines and ticks on the x and y-axis (per gallery object).</pre>
   */
  public void setO1MinorGridCount(int count) {
    setGridCount(new IdentObj(272), count);
  }


  /**
   * Data value axis label position
   * @type algorithm#public static final int POSITION_ABOVE
   * @type algorithm#public static final int POSITION_AUTOMATIC
   * @type algorithm#public static final int POSITION_AXIS
   * @type algorithm#public static final int POSITION_BASE
   * @type algorithm#public static final int POSITION_BEST_FIT
   * @type algorithm#public static final int POSITION_BEST_FIT_NOLEADERLINES
   * @type algorithm#public static final int POSITION_BEST_FIT_ONELEADERLINE
   * @type algorithm#public static final int POSITION_BEST_FIT_TWOLEADERLINES
   * @type algorithm#public static final int POSITION_CENTER
   * @type algorithm#public static final int POSITION_CENTERABOVE
   * @type algorithm#public static final int POSITION_CENTERBELOW
   * @type algorithm#public static final int POSITION_CENTEREXT
   * @type algorithm#public static final int POSITION_CENTERINT
   * @type algorithm#public static final int POSITION_INSIDE
   * @type algorithm#public static final int POSITION_LEFT
   * @type algorithm#public static final int POSITION_OUTSIDE
   * @type algorithm#public static final int POSITION_ORIGIN
   * @type algorithm#public static final int POSITION_RIGHT
   * @type algorithm#public static final int POSITION_TOP
   */
  public int getDataTextPosition() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.DataTextPosition)).intValue();
  }


  /**
   * Data value axis label position
   * @type algorithm#public static final int POSITION_ABOVE
   * @type algorithm#public static final int POSITION_AUTOMATIC
   * @type algorithm#public static final int POSITION_AXIS
   * @type algorithm#public static final int POSITION_BASE
   * @type algorithm#public static final int POSITION_BEST_FIT
   * @type algorithm#public static final int POSITION_BEST_FIT_NOLEADERLINES
   * @type algorithm#public static final int POSITION_BEST_FIT_ONELEADERLINE
   * @type algorithm#public static final int POSITION_BEST_FIT_TWOLEADERLINES
   * @type algorithm#public static final int POSITION_CENTER
   * @type algorithm#public static final int POSITION_CENTERABOVE
   * @type algorithm#public static final int POSITION_CENTERBELOW
   * @type algorithm#public static final int POSITION_CENTEREXT
   * @type algorithm#public static final int POSITION_CENTERINT
   * @type algorithm#public static final int POSITION_INSIDE
   * @type algorithm#public static final int POSITION_LEFT
   * @type algorithm#public static final int POSITION_OUTSIDE
   * @type algorithm#public static final int POSITION_ORIGIN
   * @type algorithm#public static final int POSITION_RIGHT
   * @type algorithm#public static final int POSITION_TOP
   */
  public void setDataTextPosition(int position) {
    putToLookAndRepaint(new IdentObj(2000), Attr.DataTextPosition, new Integer(position));
  }


  /**
   * Specifies the pie ring total format
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public int getPieRingTotalFormat() {
    // 297 is also the id for which getAutofit and setAutofit switch to PieRingLabelAutofit. The
    // format here uses the ordinary text format preset on that id.
    return getTextFormatPreset(new IdentObj(297));
  }


  /**
   * Specifies the pie ring total format
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public void setPieRingTotalFormat(int format) {
    setTextFormatPreset(new IdentObj(297), format);
  }


  /**
   * If true, the x1 axis line is displayed
   */
  public boolean getX1AxisLineDisplay() {
    return getDisplay(new IdentObj(279));
  }


  /**
   * If true, the x1 axis line is displayed
   */
  public void setX1AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(279), display);
  }


  /**
   * If true, the y1 axis line is displayed
   */
  public boolean getY1AxisLineDisplay() {
    return getDisplay(new IdentObj(283));
  }


  /**
   * If true, the y1 axis line is displayed
   */
  public void setY1AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(283), display);
  }


  /**
   * If true, the y2 axis line is displayed
   */
  public boolean getY2AxisLineDisplay() {
    return getDisplay(new IdentObj(287));
  }


  /**
   * If true, the y2 axis line is displayed
   */
  public void setY2AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(287), display);
  }


  /**
   * If true, the O1 axis line is displayed
   */
  public boolean getO1AxisLineDisplay() {
    return getDisplay(new IdentObj(269));
  }


  /**
   * If true, the O1 axis line is displayed
   */
  public void setO1AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(269), display);
  }


  /**
   * If true, the dual axis line is displayed
   */
  public boolean getDualAxisLineDisplay() {
    return getDisplay(new IdentObj(17));
  }


  /**
   * If true, the dual axis line is displayed
   */
  public void setDualAxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(17), display);
  }


  /**
   * When using the CHARTTYPE_STOCK_HIGH_LOW chart type series 1 can display a floating line which spans the 52-week high low range.  This property is used to specify the 52-week low value.
   */
  public double getStock52WeekLowValue() {
    // The cast to Double matches the Double written by setStock52WeekLowValue.
    return ((Double)getFromLook(new IdentObj(2000), Attr.Stock52WeekLowValue)).doubleValue();
  }


  /**
   * When using the CHARTTYPE_STOCK_HIGH_LOW chart type series 1 can display a floating line which spans the 52-week high low range.  This property is used to specify the 52-week low value.
   */
  public void setStock52WeekLowValue(double lowValue) {
    putToLookAndRepaint(new IdentObj(2000), Attr.Stock52WeekLowValue, new Double(lowValue));

    // With cascade on, setting the low value also turns on the 52-week low display, so the line
    // shows without a second call. The value is stored first either way.
    if (getCascade())
      setStock52WeekLowDisplay(true);
  }



  /**
   * Number of pie arc segments per pixel.
   */
  public double getNumPieArcSegmentsPerPixel() {
    // Stored and read as a Double under id 2000. The getter's cast relies on the setter writing
    // that type.
    return ((Double)getFromLook(new IdentObj(2000), Attr.NumPieArcSegmentsPerPixel)).doubleValue();
  }


  /**
   * Number of pie arc segments per pixel.
   */
  public void setNumPieArcSegmentsPerPixel(double numArcSegmentsPerPixel) {
    putToLookAndRepaint(new IdentObj(2000), Attr.NumPieArcSegmentsPerPixel, new Double(numArcSegmentsPerPixel));
  }




  /**
   * if true, axis will be descending
   */
  public boolean getAxisDescending() {
    return ((Boolean)getFromLook(Attr.AxisDescending)).booleanValue();
  }


  /**
   * if true, axis will be descending
   */
  public boolean getAxisDescending(IdentObj id) {
    // Unlike axis side, descending has no per-id attribute switch. Every id reads AxisDescending.
    return ((Boolean)getFromLook(id, Attr.AxisDescending)).booleanValue();
  }


  public boolean getAxisDescending(int index) {
    return getAxisDescending(new IdentObj(index));
  }


  /**
   * if true, axis will be descending
   */
  public void setAxisDescending(boolean descending) {
    putToLookAndRepaint(Attr.AxisDescending, new Boolean(descending));
  }


  /**
   * if true, axis will be descending
   */
  public void setAxisDescending(IdentObj id, boolean descending) {
    putToLookAndRepaint(id, Attr.AxisDescending, new Boolean(descending));
  }


  public void setAxisDescending(int index, boolean descending) {
    setAxisDescending(new IdentObj(index), descending);
  }


  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public int getAxisSide() {
    return ((Integer)getFromLook(Attr.AxisSide)).intValue();
  }


  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public int getAxisSide(IdentObj id) {
    Attr axisSideAttr = Attr.AxisSide;
    // Ids 2005 and 2013 keep their side under Y2AxisSide. getY2AxisSide passes 2005, so it always
    // goes through this branch, while getAxisSide() without an id reads AxisSide. Keep this list
    // in step with setAxisSide(IdentObj, int).
    if(id.getObjectID() == ObjClassID.kY2Axis || id.getObjectID() == ObjClassID.kY4Axis)
      axisSideAttr = Attr.Y2AxisSide;
    return ((Integer)getFromLook(id, axisSideAttr)).intValue();
  }


  public int getAxisSide(int index) {
    return getAxisSide(new IdentObj(index));
  }


  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public void setAxisSide(int side) {
    putToLookAndRepaint(Attr.AxisSide, new Integer(side));
  }


  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public void setAxisSide(IdentObj id, int side) {
    Attr axisSideAttr = Attr.AxisSide;
    // Mirrors the getter's test. Both lists of ids must match, or a side written here is not read
    // back.
    if(id.getObjectID() == ObjClassID.kY2Axis || id.getObjectID() == ObjClassID.kY4Axis)
      axisSideAttr = Attr.Y2AxisSide;
    putToLookAndRepaint(id, axisSideAttr, new Integer(side));
  }


  public void setAxisSide(int index, int side) {
    setAxisSide(new IdentObj(index), side);
  }


  /**
   * [Depends on sizing method] If RelativeToLargest is true, all labels are rotated to the specified angle.  Otherwise, only labels above the Y (height) offset are rotated
   */
  public int getDataTextAngle() {
    // The trailing 3 pairs with setDataTextAngle(int). This overload reads DataTextAngle without
    // an id, unlike getDataTextAngle(int), which reads a series value and then the default.
    return ((Integer)getFromLook(Attr.DataTextAngle, 3)).intValue();
  }


  /**
   * [Depends on sizing method] If RelativeToLargest is true, all labels are rotated to the specified angle.  Otherwise, only labels above the Y (height) offset are rotated
   */
  public int getDataTextAngle(IdentObj id) {
    // This overload has no fallback. It reads DataTextAngle for exactly this id, and the cast
    // assumes an Integer is stored there, as setDataTextAngle(IdentObj, int) writes one.
    return ((Integer)getFromLook(id, Attr.DataTextAngle)).intValue();
  }


  /**
   * Falls back to the default angle when the series has no angle of its own.
   */
  public int getDataTextAngle(int index) {
    // The trailing false asks for this series' own value only. The null check shows that a missing
    // value comes back as null. The lookup order is therefore the series value, then
    // getDataTextAngleDefault().
    Integer temp = (Integer)getFromLook(new IdentObj(-3, index, -3), Attr.DataTextAngle, false);
    if (temp != null)
      return temp.intValue();
    else
      return getDataTextAngleDefault();
  }


  /**
   * Falls back to the series angle when the data point has no angle of its own.
   */
  public int getDataTextAngle(int index, int offset) {
    // Per-point lookup using the same null-on-missing call. A point without its own angle falls
    // back to getDataTextAngle(index), which in turn falls back to the default. Example: after
    // setDataTextAngle(2, 45), getDataTextAngle(2, 7) returns 45 and getDataTextAngle(3, 7)
    // returns the default, provided neither point has its own value.
    Integer temp = (Integer)getFromLook(new IdentObj(-3, index, offset), Attr.DataTextAngle, false);
    if (temp != null)
      return temp.intValue();
    else
      return getDataTextAngle(index);
  }


  /**
   * [Depends on sizing method] If RelativeToLargest is true, all labels are rotated to the specified angle.  Otherwise, only labels above the Y (height) offset are rotated
   */
  public void setDataTextAngle(int angle) {
    // Uses the same trailing 3 as getDataTextAngle(). Series and point values, when present, are
    // returned by getDataTextAngle(int) and getDataTextAngle(int, int) ahead of any default.
    putToLookAndRepaint(Attr.DataTextAngle, new Integer(angle), 3);
  }


  /**
   * setDataTextAngle with IdentObj described in DataplotIdentObjects
   */
  public void setDataTextAngle(IdentObj id, int angle) {
    // Read back by getDataTextAngle(IdentObj) for the same id. For an id shaped like a series or
    // point id, the int overloads also see it ahead of their fallbacks.
    putToLookAndRepaint(id, Attr.DataTextAngle, new Integer(angle));
  }


  public void setDataTextAngle(int index, int angle) {
    // Writes the same series-level id that getDataTextAngle(int) reads, so a value set here is
    // found before the default.
    setDataTextAngle(new IdentObj(-3, index, -3), angle);
  }


  /**
   * Set the angle of this point's data label.
   * @param o1Point	ChartView point index
   * @param o2Point		ChartView point index
   * @param angle		new angle
   */
  public void setDataTextAngle(int o1Point, int o2Point, int angle)
  {
    // Builds the point key in the same (-3, o1Point, o2Point) shape as the other point setters, so
    // getters with that shape find the value.
    setDataTextAngle(new IdentObj(-3, o1Point, o2Point),
		     angle);
  }



  /* METHODS TO GET/SET CHART LOOK VALUES
   * Naming conventions are getXxx(), getXxx(IdentObj), setXxx(), and setXxx(IdentObj).
   * Get methods take a particular value using getFromLook and switch on the IdentObj object ID if necessary 
   * to pick the Attr. Set methods do the reverse using putToLookAndRepaint.
   */
  /**
   * Return the global data text radius.
   * @return	radius
   */
  public int getDataTextRadius()
  {    
    // The trailing 3 must match the one passed by setDataTextRadius(int). Otherwise the global
    // value is written to one place and read from another.
    return ((Integer)getFromLook(Attr.DataTextRadius, 3)).intValue();
  }

  
  /**
   * Return the data text radius.
   * @param id IdentObj for object
   * @return	radius
   */
  public int getDataTextRadius(IdentObj id)
  {    
    // If the lookup yields null, the unboxing throws NullPointerException. A stored value of
    // another type throws ClassCastException.
    return ((Integer)getFromLook(id, Attr.DataTextRadius)).intValue();
  }

  
  /**
   * Return the O1 data text radius. Defaults to getDataTextRadiusDefault().
   * @param o1Point	O1 ChartView point index
   * @return	radius
   */
  public int getDataTextRadius(int o1Point)
  {    
    int value;
    // The lookup with false may yield null, which is taken as "no O1 entry" and answered with the
    // default. The key must match the one built by setDataTextRadius(int, int): both use
    // IdentObj(-3, o1Point, -3).
    Integer dataTextRadiusInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, -3),
							 Attr.DataTextRadius, false);
    if (dataTextRadiusInteger != null)
      value = dataTextRadiusInteger.intValue();
    else
      value = getDataTextRadiusDefault();
    
    return value;
  }

  
  /**
   * Return the given data text radius. Defaults to the O1 data text value.
   * @param o1Point	O1 ChartView point index
   * @param o2Point		O2 ChartView point index
   * @return	radius
   */
  public int getDataTextRadius(int o1Point,
			       int o2Point)
  {
    int value;
    // Lookup order is the point's own entry, then the O1 entry through getDataTextRadius(o1Point),
    // then getDataTextRadiusDefault(). Example: with only O1 index 2 set to 5, point (2, 7)
    // returns 5.
    Integer dataTextRadiusInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, o2Point),
				Attr.DataTextRadius, false);
    if (dataTextRadiusInteger != null)
      value = dataTextRadiusInteger.intValue();
    else
      value = getDataTextRadius(o1Point);
    
    return value;
  }


 /**
  * Set the global text radius.
  * @param value	radius
  */
  public void setDataTextRadius(int value)
  {
    // Same 3 as getDataTextRadius() so the getter reads what this writes.
    putToLookAndRepaint(Attr.DataTextRadius, new Integer(value),
			3);
  }



  /**
   * Set the text radius.
   * @param id	IdentObj for object
   * @param value	radius
   */
  public void setDataTextRadius(IdentObj id, int value)
  {
    putToLookAndRepaint(id, Attr.DataTextRadius, new Integer(value));
  }



  /**
   * Set the O1 text radius.
   * @param o1Point	O1 ChartView point index
   * @param value	radius
   */
  public void setDataTextRadius(int o1Point, int value)
  {
    // The O1-only key passes -3 as the O2 index. Getters for a single O1 index must build the same
    // key to find this value.
    setDataTextRadius(new IdentObj(-3, o1Point, -3), value);
  }



  /**
   * Set the text radius.
   * @param o1Point	O1 ChartView point index
   * @param o2Point		O2 ChartView point index
   * @param value	radius
   */
  public void setDataTextRadius(int o1Point, int o2Point, int value)
  {
    setDataTextRadius(new IdentObj(-3, o1Point, o2Point), value);
  }



  /**
   * Is this object displayed?
   * @return	display flag
   */
  public boolean getDisplay()
  {
    // Throws NullPointerException if the lookup yields null, since the Boolean is unboxed without
    // a check.
    return ((Boolean)getFromLook(Attr.Display)).booleanValue();
  }



 /**
  * Is this object displayed?
  * @param id   IdentObj for object
  * @return	display flag
  */
  public boolean getDisplay(IdentObj id)
  {
    // This table must stay identical to the one in setDisplay(IdentObj, boolean). If they differ,
    // a flag written under one attribute is read back from another.
    Attr attr = Attr.Display;
    // these objects keep their display flag under a different attribute
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 40:
    case 42:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    case 52:
    case 230:
    case 231:
    case 232:
    case 233:
    case 235:
    case 260:
    case 271:
    case 272:
    case 276:
    case 282:
    case 286:
    case 290:
    case 291:
    case 292:
    case 293:
    case 304:
    case 305:
    case 309:
    case 329:
    case 518:
    case 519:
    case 520:
    case 525:
    case 526:
    case 527:
    case 528:
    case 529:
    case 530:
      // Only IDs listed above read Attr.NoDisplay. Any ID without a case keeps Attr.Display.
      attr = Attr.NoDisplay;
      break;
    case 306:
      attr = Attr.StockCloseSplitDisplay;
      break;
    }
    // The Boolean stored under NoDisplay is returned as stored, not inverted. setDisplay stores
    // the value unchanged as well, so a set followed by a get gives back the same flag for every
    // ID.
    return ((Boolean)getFromLook(id, attr)).booleanValue();
  }



  /**
   * Is this object displayed?
   * @param type	type of object
   * @return	display flag
   */
  public boolean getDisplay(int type)
  {
    // Wrapping the type in IdentObj(type) sends it through the same ID switch as the IdentObj
    // form.
    return getDisplay(new IdentObj(type));
  }



  /**
   * Show if this object is displayed?
   * @param value	new display flag
   */
  public void setDisplay(boolean value)
  {
    putToLookAndRepaint(Attr.Display, new Boolean(value));
  }



  /**
   * Show if this object is displayed?
   * @param id	IdentObj for object
   * @param value	new display flag
   */
  public void setDisplay(IdentObj id, boolean value)
  {
    // Must match the table in getDisplay(IdentObj) case for case, so the getter reads the
    // attribute written here.
    Attr attr = Attr.Display;
    // these objects keep their display flag under a different attribute
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 40:
    case 42:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    case 52:
    case 230:
    case 231:
    case 232:
    case 233:
    case 235:
    case 260:
    case 271:
    case 272:
    case 276:
    case 282:
    case 286:
    case 290:
    case 291:
    case 292:
    case 293:
    case 304:
    case 305:
    case 309:
    case 329:
    case 518:
    case 519:
    case 520:
    case 525:
    case 526:
    case 527:
    case 528:
    case 529:
    case 530:
      attr = Attr.NoDisplay;
      break;
    case 306:
      // 306 is the only ID that uses StockCloseSplitDisplay, in both the getter and the setter.
      attr = Attr.StockCloseSplitDisplay;
      break;
    }
    putToLookAndRepaint(id, attr, new Boolean(value));
  }


  /**
   * Show if this object is displayed?
   * @param type	type of object
   * @param value	new display flag
   */
  public void setDisplay(int type, boolean value)
  {
    // Goes through setDisplay(IdentObj, boolean), so the ID table there also decides the attribute
    // for a bare type.
    setDisplay(new IdentObj(type), value);
  }



  /**
   * Display series/group labels above or to the right of the plottable area?
   * @return	true or false
   */
  public boolean getDisplayOffScale()
  {
    return ((Boolean)getFromLook(Attr.DisplayOffScale)).booleanValue();
  }



  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param id   IdentObj for object
   * @return	true or false
   */
  public boolean getDisplayOffScale(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.DisplayOffScale)).booleanValue();
  }



  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param type	Type of object
   * @return	true or false
   */
  public boolean getDisplayOffScale(int type)
  {
    return getDisplayOffScale(new IdentObj(type));
  }



  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param value	  true or false
   */
  public void setDisplayOffScale(boolean value)
  {
    putToLookAndRepaint(Attr.DisplayOffScale, new Boolean(value));
  }



  /**
   * Display series/group labels above or to the right of the plottable area?
   * @param id    IdentObj for object
   * @param value   true or false
   */
  public void setDisplayOffScale(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.DisplayOffScale, new Boolean(value));
  }


 /**
  * Display series/group labels above or to the right of the plottable area?
  * @param type Type of object
  * @param value   true or false
  */
  public void setDisplayOffScale(int type, boolean value)
  {
    setDisplayOffScale(new IdentObj(type), value);
  }



  /**
   * Exclude the label for the maximum value?
   * @return	true or false
   */
  public boolean getExcludeMaxLabel()
  {
    return ((Boolean)getFromLook(Attr.ExcludeMaxLabel)).booleanValue();
  }



  /**
   * Exclude the label for the maximum value?
   * @param id   IdentObj for object
   * @return	true or false
   */
  public boolean getExcludeMaxLabel(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.ExcludeMaxLabel)).booleanValue();
  }



  /**
   * Exclude the label for the maximum value?
   * @param type   Type of object
   * @return	true or false
   */
  public boolean getExcludeMaxLabel(int type)
  {
    return getExcludeMaxLabel(new IdentObj(type));
  }



  /**
   * Exclude the label for the maximum value?
   * @param value   True or false
   */
  public void setExcludeMaxLabel(boolean value)
  {
    putToLookAndRepaint(Attr.ExcludeMaxLabel, new Boolean(value));
  }



  /**
   * Exclude the label for the maximum value?
   * @param id    IdentObj for object
   * @param value   True or false
   */
  public void setExcludeMaxLabel(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.ExcludeMaxLabel, new Boolean(value));
  }



  /**
   * Exclude the label for the maximum value?
   * @param type    Type of object
   * @param value     True or false
   */
  public void setExcludeMaxLabel(int type, boolean value)
  {
    setExcludeMaxLabel(new IdentObj(type), value);
  }



  /**
   * Exclude the label for the minimum value?
   * @return	true or false
   */
  public boolean getExcludeMinLabel()
  {
    return ((Boolean)getFromLook(Attr.ExcludeMinLabel)).booleanValue();
  }



  /**
   * Exclude the label for the minimum value?
   * @param id   IdentObj for object
   * @return	true or false
   */
  public boolean getExcludeMinLabel(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.ExcludeMinLabel)).booleanValue();
  }



  /**
   * Exclude the label for the minimum value?
   * @param type   Type of object
   * @return	true or false
   */
  public boolean getExcludeMinLabel(int type)
  {
    return getExcludeMinLabel(new IdentObj(type));
  }



  /**
   * Exclude the label for the minimum value?
   * @param value   True or false
   */
  public void setExcludeMinLabel(boolean value)
  {
    putToLookAndRepaint(Attr.ExcludeMinLabel, new Boolean(value));
  }



  /**
   * Exclude the label for the minimum value?
   * @param id    IdentObj for object
   * @param value   True or false
   */
  public void setExcludeMinLabel(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.ExcludeMinLabel, new Boolean(value));
  }



  /**
   * Exclude the label for the minimum value?
   * @param type    Type of object
   * @param value     True or false
   */
  public void setExcludeMinLabel(int type, boolean value)
  {
    setExcludeMinLabel(new IdentObj(type), value);
  }



  /**
   * Return the font name.
   * @return	Font name
   */
  public String getFontName()
  {
    // Returned as is without unboxing, so a null from the lookup reaches the caller as null.
    return (String) getFromLook(Attr.FontName);
  }



  /**
   * Return the font name.
   * @param id   IdentObj for object
   * @return	Font name
   */
  public String getFontName(IdentObj id)
  {
    return (String) getFromLook(id, Attr.FontName);
  }



  /**
   * Return the font name.
   * @param type Type of object
   * @return	Font name
   */
  public String getFontName(int type)
  {
    return getFontName(new IdentObj(type));
  }



  /**
   * Set the font name.
   * @param value FontName
   */
  public void setFontName(String value)
  {
    putToLookAndRepaint(Attr.FontName, value);
  }



  /**
   * Set the font name.
   * @param id    IdentObj for object
   * @param value   FontName
   */
  public void setFontName(IdentObj id, String value)
  {
    putToLookAndRepaint(id, Attr.FontName, value);
  }



  /**
   * Set the font name.
   * @param type    Type of object
   * @param value     FontName
   */
  public void setFontName(int type, String value)
  {
    setFontName(new IdentObj(type), value);
  }



  /**
   * Return the size of the font.
   * @return	point size
   */
  public int getFontSizeVC()
  {
    return ((Integer)getFromLook(Attr.FontSizeVC)).intValue();
  }



  /**
   * Return the size of the font.
   * @param id   IdentObj for object
   * @return	point size
   */
  public int getFontSizeVC(IdentObj id)
  {
    // Keep this table in step with setFontSizeVC(IdentObj, int). Each property has its own table.
    // For example, ID 4 maps to LabelFontSizeVC here, TitleFontStyle in getFontStyle, SubtitleRect
    // in getRect and NoDisplay in getDisplay. An ID's group in one table says nothing about its
    // group in another.
    Attr attr = Attr.FontSizeVC;
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 14:
    case 235:
    case 270:
    case 274:
    case 280:
    case 284:
    case 288:
    case 295:
    case 296:
    case 441:
    case 446:
    case 451:
      attr = Attr.LabelFontSizeVC;
      break;
    case 5:
    case 297:
      attr = Attr.TitleFontSizeVC;
      break;
    }
    return ((Integer)getFromLook(id, attr)).intValue();
  }



  /**
   * Return the size of the font.
   * @param type Type of object
   * @return	point size
   */
  public int getFontSizeVC(int type)
  {
    // Uses the IdentObj form so the label and title size tables also apply to a bare type.
    return getFontSizeVC(new IdentObj(type));
  }



  /**
   * Set the size of the font.
   * @param value point size
   */
  public void setFontSizeVC(int value)
  {
    putToLookAndRepaint(Attr.FontSizeVC, new Integer(value));
  }



  /**
   * Set the size of the font.
   * @param id    IdentObj for object
   * @param value point size
   */
  public void setFontSizeVC(IdentObj id, int value)
  {
    // Must match getFontSizeVC(IdentObj). Unlisted IDs fall back to plain FontSizeVC.
    Attr attr = Attr.FontSizeVC;
    switch (id.getObjectID())
    {
    case 3:
    case 4:
    case 14:
    case 235:
    case 270:
    case 274:
    case 280:
    case 284:
    case 288:
    case 295:
    case 296:
    case 441:
    case 446:
    case 451:
      attr = Attr.LabelFontSizeVC;
      break;
    case 5:
    case 297:
      attr = Attr.TitleFontSizeVC;
      break;
    }
    putToLookAndRepaint(id, attr, new Integer(value));
  }



  /**
   * Set the size of the font.
   * @param type    Type of object
   * @param value   point size
   */
  public void setFontSizeVC(int type, int value)
  {
    setFontSizeVC(new IdentObj(type), value);
  }



  /**
   * Return the font style.
   * @return font style
   * @see #setFontStyle
   */
  public int getFontStyle()
  {
    return ((Integer)getFromLook(Attr.FontStyle)).intValue();
  }



  /**
   * Return the font style.
   * @param id   IdentObj for object
   * @return style
   * @see #setFontStyle
   */
  public int getFontStyle(IdentObj id)
  {
    // Keep in step with setFontStyle(IdentObj, int). ID 235 maps to DrillLabelFontStyle here but
    // to LabelFontSizeVC for size.
    Attr attr = Attr.FontStyle;
    switch (id.getObjectID())
    {
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 260:
      attr = Attr.TitleFontStyle;
      break;
    case 232:
    case 233:
    case 235:
      attr = Attr.DrillLabelFontStyle;
      break;
    }
    return ((Integer)getFromLook(id, attr)).intValue();
  }



  /**
   * Return the font style.
   * @param type Type of object
   * @return	style
   * @see #setFontStyle
   */
  public int getFontStyle(int type)
  {
    return getFontStyle(new IdentObj(type));
  }



  /**
   * Set the font style of the look for all objects.
   * @param style The new font style.
   * @see #getFontStyle
   */
  public void setFontStyle(int style)
  {
    putToLookAndRepaint(Attr.FontStyle, new Integer(style));
  }



  /**
   * Set the font style of the look for this object.
   * @param id IdentObj for object
   * @param style The new font style.
   * @see #setFontStyle
   */
  public void setFontStyle(IdentObj id, int style)
  {
    // Must match getFontStyle(IdentObj) case for case. Unlisted IDs use plain FontStyle.
    Attr attr = Attr.FontStyle;
    switch (id.getObjectID())
    {
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
    case 10:
    case 260:
      attr = Attr.TitleFontStyle;
      break;
    case 232:
    case 233:
    case 235:
      attr = Attr.DrillLabelFontStyle;
      break;
    }
    putToLookAndRepaint(id, attr, new Integer(style));
  }



  /**
   * Set the font style of the look for this object type.
   * @param type Type of object
   * @param style The new font style.
   * @see #setFontStyle
   */
  public void setFontStyle(int type, int style)
  {
    setFontStyle(new IdentObj(type), style);
  }



  /**
   * Return the minimum grid step to use when calculating grid steps automatically. 
   * @return 	minimum grid step
   */
  public double getMinAutoGridStep()
  {
    return ((Double)getFromLook(Attr.MinAutoGridStep)).doubleValue();
  }

  
  /**
   * Return the minimum grid step to use when calculating grid steps automatically. 
   * @param id  IdentObj for object
   * @return 	minimum grid step
   */
  public double getMinAutoGridStep(IdentObj id)
  {
    return ((Double)getFromLook(id, Attr.MinAutoGridStep)).doubleValue();
  }

  
  /**
   * Return the minimum grid step to use when calculating grid steps automatically. 
   * @param type Type of object
   * @return 	minimum grid step
   */
  public double getMinAutoGridStep(int type)
  {
    return getMinAutoGridStep(new IdentObj(type));
  }

  
  /**
   * Specifies the minimum grid step to use when calculating grid steps automatically. 
   * @param value	minimum grid step
   */
  public void setMinAutoGridStep(double value)
  {
    putToLookAndRepaint(Attr.MinAutoGridStep, new Double(value));
  }

  
  /**
   * Specifies the minimum grid step to use when calculating grid steps automatically. 
   * @param id  IdentObj for object
   * @param value	minimum grid step
   */
  public void setMinAutoGridStep(IdentObj id, double value)
  {
    putToLookAndRepaint(id, Attr.MinAutoGridStep, new Double(value));
  }

  
  /**
   * Specifies the minimum grid step to use when calculating grid steps automatically. 
   * @param type Type of object
   * @param value	minimum grid step
   */
  public void setMinAutoGridStep(int type, double value)
  {
    setMinAutoGridStep(new IdentObj(type), value);
  }


  /**
   * Return the grid step.
   * @return 	grid step
   */
  public double getGridStep()
  {
    return ((Double)getFromLook(Attr.GridStep)).doubleValue();
  }

  
  /**
   * Return the grid step.
   * @param id  IdentObj for object
   * @return 	grid step
   */
  public double getGridStep(IdentObj id)
  {
    return ((Double)getFromLook(id, Attr.GridStep)).doubleValue();
  }

  
  /**
   * Return the grid step.
   * @param type Type of object
   * @return 	grid step
   */
  public double getGridStep(int type)
  {
    return getGridStep(new IdentObj(type));
  }

  
  /**
   * Set the grid step.
   * @param value	grid step
   */
  public void setGridStep(double value)
  {
    putToLookAndRepaint(Attr.GridStep, new Double(value));
  }

  
  /**
   * Set the grid step.
   * @param id  IdentObj for object
   * @param value	grid step
   */
  public void setGridStep(IdentObj id, double value)
  {
    putToLookAndRepaint(id, Attr.GridStep, new Double(value));
  }

  
  /**
   * Set the grid step.
   * @param type Type of object
   * @param value	grid step
   */
  public void setGridStep(int type, double value)
  {
    setGridStep(new IdentObj(type), value);
  }


  /**
   * Return the autochange grid step flag. 
   * @return 	boolean
   */
  public boolean getGridStepAuto()
  {
    return ((Boolean)getFromLook(Attr.GridStepAuto)).booleanValue();
  }

  
  /**
   * Return the autochange grid step flag. 
   * @param id  IdentObj for object
   * @return 	boolean
   */
  public boolean getGridStepAuto(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.GridStepAuto)).booleanValue();
  }

  
  /**
   * Return the autochange grid step flag. 
   * @param type Type of object
   * @return 	boolean
   */
  public boolean getGridStepAuto(int type)
  {
    return getGridStepAuto(new IdentObj(type));
  }

  
  /**
   * Specifies whether the grid step is to be calculated automatically. 
   * @param value	boolean
   */
  public void setGridStepAuto(boolean value)
  {
    putToLookAndRepaint(Attr.GridStepAuto, new Boolean(value));
  }

  
  /**
   * Specifies whether the grid step is to be calculated automatically. 
   * @param id  IdentObj for object
   * @param value	boolean
   */
  public void setGridStepAuto(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.GridStepAuto, new Boolean(value));
  }

  
  /**
   * Specifies whether the grid step is to be calculated automatically. 
   * @param type Type of object
   * @param value	boolean
   */
  public void setGridStepAuto(int type, boolean value)
  {
    setGridStepAuto(new IdentObj(type), value);
  }


  /**
   * Return the axis grid style.
   * @return 	value
   * @see #setGridStyle
   */
  public int getGridStyle()
  {
    return ((Integer)getFromLook(Attr.GridStyle)).intValue();
  }

  
  /**
   * Return the axis grid style.
   * @param id  IdentObj for object
   * @return 	value
   * @see #setGridStyle
   */
  public int getGridStyle(IdentObj id)
  {
    return ((Integer)getFromLook(id, Attr.GridStyle)).intValue();
  }

  
  /**
   * Return the axis grid style.
   * @param type Type of object
   * @return 	value
   * @see #setGridStyle
   */
  public int getGridStyle(int type)
  {
    return getGridStyle(new IdentObj(type));
  }

  
  /**
   * Set the axis grid style.
   * @param 	 value
   * @see #getGridStyle
   */
  public void setGridStyle(int value)
  {
    putToLookAndRepaint(Attr.GridStyle, new Integer(value));
  }

  
  /**
   * Set the axis grid style.
   * @param id  IdentObj for object
   * @param 	value
   * @see #getGridStyle
   */
  public void setGridStyle(IdentObj id, int value)
  {
    putToLookAndRepaint(id, Attr.GridStyle, new Integer(value));
  }

  
  /**
   * Set the axis grid style.
   * @param type Type of object
   * @param 	value
   * @see #getGridStyle
   */
  public void setGridStyle(int type, int value)
  {
    setGridStyle(new IdentObj(type), value);
  }


  /**
   * Return the specified group label or <code>null</code> if none exists. With nested
   * labels the label is taken from the O1 label callback, otherwise from the stored group labels.
   * @param category	group index
   * @return	String
   */
  public String getGroupLabel(int category)
  {
    String s = null;
    // With nested labels, m_groupLabels is ignored and labels stored by setGroupLabel are never
    // read; they are only used in the else branch.
    if (getNestedLabels() == true)
    {
      // Only level 0 of the O1 label callback supplies group labels.
      Vector labels = getO1LabelCallBack().getAllLabels(0);
      // Only the upper bound is checked. An index at or past the end gives null, while a negative
      // category makes elementAt throw ArrayIndexOutOfBoundsException.
      if (labels.size() > category)
        s = (String)labels.elementAt(category);
    }
    else if (m_groupLabels.size() > category)
      s = (String)m_groupLabels.elementAt(category);
    // Null also comes back for a slot that setGroupLabel padded with null but never filled.
    return s;
  }

  
  /**
   * Set a group label (not used if nested labels are used) 
   * @param category group index
   * @param label the label
   */
  public void setGroupLabel(int category,
                            Object label)
  {
    // If category is at or past the end, the vector is first grown to category + 1 with null
    // slots. Example: with size 2 and category 5, slots 2 to 5 become null, then the label is
    // stored at 5, giving size 6.
    if (m_groupLabels.size() <= category)
      m_groupLabels.setSize(category + 1);
    // setElementAt replaces any label already at category, so setting the same index twice keeps
    // only the latest label. A negative category throws ArrayIndexOutOfBoundsException.
    m_groupLabels.setElementAt(label, category);
  }

  
  /**
   * Should adjacent labels staggered on one and two lines to prevent overlapping?
   * @return	true/false flag
   */
  public boolean getLabelStagger()
  {
    return ((Boolean)getFromLook(Attr.LabelStagger)).booleanValue();
  }

  
  /**
   * Should adjacent labels staggered on one and two lines to prevent overlapping?
   * @param id IdentObj for object
   * @return	true/false flag
   */
  public boolean getLabelStagger(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.LabelStagger)).booleanValue();
  }

  /**
   * Should adjacent labels staggered on one and two lines to prevent overlapping?
   * @param type Type of object
   * @return	true/false flag
   */
  public boolean getLabelStagger(int type)
  {
    return getLabelStagger(new IdentObj(type));
  }

  
  /**
   * Enable stagger labels.
   * @param value	true/false flag
   */
  public void setLabelStagger(boolean value)
  {
    putToLookAndRepaint(Attr.LabelStagger, new Boolean(value));
  }

  
  /**
   * Enable stagger labels.
   * @param id IdentObj for object
   * @param value	true/false flag
   */
  public void setLabelStagger(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.LabelStagger, new Boolean(value));
  }

  /**
   * Enable stagger labels.
   * @param type Type of object
   * @param value	true/false flag
   */
  public void setLabelStagger(int type, boolean value)
  {
    setLabelStagger(new IdentObj(type), value);
  }

  
  /**
   * Is this axis scaled in a logarithmic fashion?
   * @return	true/false flag
   */
  public boolean getLogScale()
  {
    return ((Boolean)getFromLook(Attr.LogScale)).booleanValue();
  }

  
  /**
   * Is this axis scaled in a logarithmic fashion?
   * @param id IdentObj for object
   * @return	true/false flag
   */
  public boolean getLogScale(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.LogScale)).booleanValue();
  }

  
  /**
   * Is this axis scaled in a logarithmic fashion?
   * @param type Type of object
   * @return	true/false flag
   */
  public boolean getLogScale(int type)
  {
    return getLogScale(new IdentObj(type));
  }

  
  /**
   * Set whether the axis value scale is displayed in a logarithmic fashion.
   * @param value	true/false flag
   */
  public void setLogScale(boolean value)
  {
    putToLookAndRepaint(Attr.LogScale, new Boolean(value));
  }

  
  /**
   * Set whether the axis value scale is displayed in a logarithmic fashion.
   * @param id 	IdentObj for object
   * @param value	true/false flag
   */
  public void setLogScale(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.LogScale, new Boolean(value));
  }

  
  /**
   * Set whether the axis value scale is displayed in a logarithmic fashion.
   * @param type Type of object
   * @param 	value	true/false flag
   */
  public void setLogScale(int type, boolean value)
  {
    setLogScale(new IdentObj(type), value);
  }

  
  /**
   * Get the size of a marker.
   * @return	marker size
   */
  public int getMarkerSize()
  {    
    // The 3 must stay the same as in setMarkerSize(int).
    return ((Integer)getFromLook(Attr.MarkerSize, 3)).intValue();
  }


  /**
   * Get the size of a marker.
   * @param id IdentObj for object
   * @return	marker size
   */
  public int getMarkerSize(IdentObj id)
  {    
    return ((Integer)getFromLook(id, Attr.MarkerSize)).intValue();
  }


  /**
   * Get the size of the O1 marker. Defaults to getMarkerSizeDefault().
   * @param o1Point		O1 data point index
   * @return	marker size
   */
  public int getMarkerSize(int o1Point)
  {    
    int value;
    // A null result means no O1 entry. The key matches setMarkerSize(int, int), which builds
    // IdentObj(-3, o1Point, -3).
    Integer markerSizeInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, -3),
							    Attr.MarkerSize, false);
    if (markerSizeInteger != null)
      value = markerSizeInteger.intValue();
    else
      value = getMarkerSizeDefault();

    return value;
  }



  /**
   * Get the size of a marker. Defaults to the O1 marker size.
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @return	marker size
   */
  public int getMarkerSize(int o1Point,
		      int o2Point)
  {    
    int value;
    // Same fallback order as getDataTextRadius(int, int): the point entry, then the O1 entry
    // through getMarkerSize(o1Point), then getMarkerSizeDefault(). Example: with only O1 index 0
    // set to 8, point (0, 3) returns 8.
    Integer markerSizeInteger = (Integer)getFromLook(new IdentObj(-3, o1Point, o2Point),
							    Attr.MarkerSize, false);
    if (markerSizeInteger != null)
      value = markerSizeInteger.intValue();
    else
      value = getMarkerSize(o1Point);

    return value;
  }



  /**
   * Set the global marker size.
   * @param size	marker size
   */
  public void setMarkerSize(int size)
  {
    // Same 3 as getMarkerSize().
    putToLookAndRepaint(Attr.MarkerSize, new Integer(size),
			3);
  }



 /**
  * Set the size of a marker.
  * @param id	IdentObj for marker
  * @param size	marker size
  */
  public void setMarkerSize(IdentObj id, int size)
  {
    putToLookAndRepaint(id, Attr.MarkerSize, new Integer(size));
  }



  /**
   * Set the size of an O1 marker.
   * @param o1Point		O1 data point index
   * @param size	marker size
   */
  public void setMarkerSize(int o1Point,
			int size)
  {
    setMarkerSize(new IdentObj(-3, o1Point, -3), size);
  }



 /**
  * Set the size of a marker.
  * @param o1Point	o1 point index
  * @param o2Point		o2 point index
  * @param size	marker size
  */
  public void setMarkerSize(int o1Point, int o2Point, int size)
  {
    setMarkerSize(new IdentObj(-3, o1Point, o2Point), size);
  }

  
  /**
   * Should pie slices be deleted?
   * @return	true/false flag
   */
  public boolean getPieSliceDelete()
  {
    // The 3 must stay the same as in setPieSliceDelete(boolean).
    return ((Boolean)getFromLook(Attr.PieSliceDelete, 3)).booleanValue();
  }



  /**
   * Should pie slices be deleted?
   * @param id IdentObj for object
   * @return	true/false flag
   */
  public boolean getPieSliceDelete(IdentObj id)
  {
    return ((Boolean)getFromLook(id, Attr.PieSliceDelete)).booleanValue();
  }



  /**
   * Should pie slices be deleted?
   * @param o1Point		O1 data point index
   * @return	true/false flag
   */
  public boolean getPieSliceDelete(int o1Point)
  {
    // Unlike getDataTextRadius(int) and getMarkerSize(int), there is no null fallback here. An
    // unset entry goes straight to the unboxing in getPieSliceDelete(IdentObj).
    return getPieSliceDelete(new IdentObj(-3, o1Point, -3));
  }



  /**
   * Should pie slices be deleted?
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @return	true/false flag
   */
  public boolean getPieSliceDelete(int o1Point, int o2Point)
  {
    return getPieSliceDelete(new IdentObj(-3, o1Point, o2Point));
  }



  /**
   * Set the pie slice delete flag.
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(boolean value)
  {
    // Same 3 as getPieSliceDelete().
    putToLookAndRepaint(Attr.PieSliceDelete, new Boolean(value), 3);
  }



  /**
   * Set the pie slice delete flag.
   * @param id IdentObj for object
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(IdentObj id, boolean value)
  {
    putToLookAndRepaint(id, Attr.PieSliceDelete, new Boolean(value));
  }



  /**
   * Set the pie slice delete flag.
   * @param o1Point		O1 data point index
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(int o1Point, boolean value)
  {
    setPieSliceDelete(new IdentObj(-3, o1Point, -3), value);
  }



  /**
   * Set the pie slice delete flag.
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @param value	TRUE/FALSE
   */
  public void setPieSliceDelete(int o1Point, int o2Point, boolean value)
  {
    setPieSliceDelete(new IdentObj(-3, o1Point, o2Point), value);
  }

  
 /**
  * Return how far the pie slice is detached from the center.
  */
  public int getPieSliceDetach()
  {
    // The 3 must stay the same as in setPieSliceDetach(int).
    return ((Integer)getFromLook(Attr.PieSliceDetach, 3)).intValue();
  }



  /**
   * Return how far the pie slice is detached from the center.
   * @param id IdentObj for object
   */
  public int getPieSliceDetach(IdentObj id)
  {
    return ((Integer)getFromLook(id, Attr.PieSliceDetach)).intValue();
  }



  /**
   * Return how far the pie slice is detached from the center.
   * @param o1Point		O1 data point index
   */
  public int getPieSliceDetach(int o1Point)
  {
    // No fallback to a default. An unset point reaches the Integer unboxing in
    // getPieSliceDetach(IdentObj) directly.
    return getPieSliceDetach(new IdentObj(-3, o1Point, -3));
  }



  /**
   * Return how far the pie slice is detached from the center.
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   */
  public int getPieSliceDetach(int o1Point, int o2Point)
  {
    return getPieSliceDetach(new IdentObj(-3, o1Point, o2Point));
  }



  /**
   * detach the slices pie from the center
   * @param value 	detach amount
   */
  public void setPieSliceDetach(int value)
  {
    // Same 3 as getPieSliceDetach().
    putToLookAndRepaint(Attr.PieSliceDetach, new Integer(value), 3);
  }



  /**
   * detach the slices pie from the center
   * @param id IdentObj for object
   * @param value	detach amount
   */
  public void setPieSliceDetach(IdentObj id, int value)
  {
    putToLookAndRepaint(id, Attr.PieSliceDetach, new Integer(value));
  }



  /**
   * detach the slices pie from the center
   * @param o1Point		O1 data point index
   * @param value	detach amount
   */
  public void setPieSliceDetach(int o1Point, int value)
  {
    setPieSliceDetach(new IdentObj(-3, o1Point, -3), value);
  }



  /**
   * detach the slices pie from the center
   * @param o1Point		O1 data point index
   * @param o2Point		O2 data point index
   * @param value	detach amount
   */
  public void setPieSliceDetach(int o1Point, int o2Point, int value)
  {
    setPieSliceDetach(new IdentObj(-3, o1Point, o2Point), value);
  }

  
  /**
   * Return the rect for this object.
   * @return	Rectangle
   */
  public Rectangle getRect()
  {
    return (Rectangle) getFromLook(Attr.Rect);
  }



  /**
   * Return the rect for this object.
   * @param id   IdentObj for object
   * @return	Rectangle
   */
  public Rectangle getRect(IdentObj id)
  {
    // Keep in step with setRect(IdentObj, Rectangle). IDs without a case, 6 among them, read plain
    // Attr.Rect.
    Attr attr = Attr.Rect;
    switch (id.getObjectID())
    {
    case 1:
      attr = Attr.ChartBackgroundRect;
      break;
    case 2:
      attr = Attr.FrameRect;
      break;
    case 3:
      attr = Attr.FootnoteRect;
      break;
    case 4:
      attr = Attr.SubtitleRect;
      break;
    case 5:
      attr = Attr.TitleRect;
      break;
    case 7:
      attr = Attr.Y2TitleRect;
      break;
    case 12:
      attr = Attr.LegendAreaRect;
      break;
    case 42:
      attr = Attr.CurveFitEquationTextRect;
      break;
    case 302:
      attr = Attr.PieFrameRect;
      break;
    }
    // A cast does not dereference, so if the lookup yields null, null is returned rather than an
    // exception being thrown.
    return (Rectangle) getFromLook(id, attr);
  }



  /**
   * Return the rect for this object.
   * @param type Type of object
   * @return	Rectangle
   */
  public Rectangle getRect(int type)
  {
    return getRect(new IdentObj(type));
  }



  /**
   * Set the rect value to the value of the new rect.
   * @param r Bounding r Rectangle
   */
  public void setRect(Rectangle r)
  {
    // Stored under plain Attr.Rect; the per-ID mapping applies only to the IdentObj form.
    putToLookAndRepaint(Attr.Rect, r);
  }



  /**
   * Set the rect value to the value of the new rect.
   * @param id    IdentObj for object
   * @param r Bounding r Rectangle
   */
  public void setRect(IdentObj id, Rectangle r)
  {
    // Must match getRect(IdentObj) case for case, or the rectangle is stored where the getter does
    // not look.
    Attr attr = Attr.Rect;
    switch (id.getObjectID())
    {
    case 1:
      attr = Attr.ChartBackgroundRect;
      break;
    case 2:
      attr = Attr.FrameRect;
      break;
    case 3:
      attr = Attr.FootnoteRect;
      break;
    case 4:
      attr = Attr.SubtitleRect;
      break;
    case 5:
      attr = Attr.TitleRect;
      break;
    case 7:
      attr = Attr.Y2TitleRect;
      break;
    case 12:
      attr = Attr.LegendAreaRect;
      break;
    case 42:
      attr = Attr.CurveFitEquationTextRect;
      break;
    case 302:
      attr = Attr.PieFrameRect;
      break;
    }
    
    putToLookAndRepaint(id, attr, r);
  }


  public void setRect(int iId, Rectangle rNew)
    {
      setRect(new IdentObj(iId), rNew);
    }


  public double getScaleMax()
    {
      // The cast and unboxing assume the look holds a Double for ScaleMax. A null value throws
      // NullPointerException and any other type throws ClassCastException. The same holds for
      // every boxed getter in this class.
      return ((Double) getFromLook(Attr.ScaleMax)).doubleValue();
    }


  public double getScaleMax(IdentObj ider)
    {
      // axis objects keep their own scale maximum
      Attr attrTag = Attr.ScaleMax;
      // Any other object ID falls through to the generic ScaleMax. The setter uses the same
      // mapping, so a value set for 2003, 2004 or 2005 reads back from the same attribute.
      switch (ider.getObjectID())
        {

          case 2003 :
            attrTag = Attr.X1ScaleMax;
            break;
          case 2004 :
            attrTag = Attr.Y1ScaleMax;
            break;
          case 2005 :
            attrTag = Attr.Y2ScaleMax;
            break;
        }
      return ((Double) getFromLook(ider, attrTag)).doubleValue();
    }


  public double getScaleMax(int iObjectID)
    {
      return getScaleMax(new IdentObj(iObjectID));
    }


  public void setScaleMax(double dMax)
    {
      putToLookAndRepaint(Attr.ScaleMax, new Double(dMax));
    }


  public void setScaleMax(IdentObj ider, double dMax)
    {
      // This mapping must match getScaleMax(IdentObj) exactly, or a value written here is read
      // from a different attribute.
      Attr attrTag = Attr.ScaleMax;
      switch (ider.getObjectID())
        {
          case 2003 :
            attrTag = Attr.X1ScaleMax;
            break;
          case 2004 :
            attrTag = Attr.Y1ScaleMax;
            break;
          case 2005 :
            attrTag = Attr.Y2ScaleMax;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Double(dMax));
    }


  public void setScaleMax(int iObjectID, double dMax)
    {
      setScaleMax(new IdentObj(iObjectID), dMax);
    }


  public boolean getScaleMaxAuto()
    {
      return ((Boolean) getFromLook(Attr.ScaleMaxAuto)).booleanValue();
    }


  public boolean getScaleMaxAuto(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ScaleMaxAuto)).booleanValue();
    }


  public boolean getScaleMaxAuto(int iObjectID)
    {
      return getScaleMaxAuto(new IdentObj(iObjectID));
    }


  public void setScaleMaxAuto(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ScaleMaxAuto, new Boolean(bYesNo));
    }


  public void setScaleMaxAuto(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ScaleMaxAuto, new Boolean(bYesNo));
    }


  public void setScaleMaxAuto(int iObjectID, boolean bYesNo)
    {
      setScaleMaxAuto(new IdentObj(iObjectID), bYesNo);
    }


  public double getScaleMin()
    {
      return ((Double) getFromLook(Attr.ScaleMin)).doubleValue();
    }


  public double getScaleMin(IdentObj ider)
    {
      Attr attrTag = Attr.ScaleMin;
      // Only 2005 has its own minimum. 2003 and 2004 keep a separate maximum but share the generic
      // ScaleMin.
      switch (ider.getObjectID())
        {

          case 2005 :
            attrTag = Attr.Y2ScaleMin;
            break;
        }
      return ((Double) getFromLook(ider, attrTag)).doubleValue();
    }


  public double getScaleMin(int iObjectID)
    {
      return getScaleMin(new IdentObj(iObjectID));
    }


  public void setScaleMin(double dMin)
    {
      putToLookAndRepaint(Attr.ScaleMin, new Double(dMin));
    }


  public void setScaleMin(IdentObj ider, double dMin)
    {
      Attr attrTag = Attr.ScaleMin;
      switch (ider.getObjectID())
        {
          case 2005 :
            attrTag = Attr.Y2ScaleMin;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Double(dMin));
    }


  public void setScaleMin(int iObjectID, double dMin)
    {
      setScaleMin(new IdentObj(iObjectID), dMin);
    }


  public boolean getScaleMinAuto()
    {
      return ((Boolean) getFromLook(Attr.ScaleMinAuto)).booleanValue();
    }


  public boolean getScaleMinAuto(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ScaleMinAuto)).booleanValue();
    }


  public boolean getScaleMinAuto(int iObjectID)
    {
      return getScaleMinAuto(new IdentObj(iObjectID));
    }


  public void setScaleMinAuto(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ScaleMinAuto, new Boolean(bYesNo));
    }


  public void setScaleMinAuto(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ScaleMinAuto, new Boolean(bYesNo));
    }


  public void setScaleMinAuto(int iObjectID, boolean bYesNo)
    {
      setScaleMinAuto(new IdentObj(iObjectID), bYesNo);
    }


  public boolean getScaleMustIncludeZero()
    {
      return ((Boolean) getFromLook(Attr.ScaleMustIncludeZero)).booleanValue();
    }


  public boolean getScaleMustIncludeZero(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ScaleMustIncludeZero))
          .booleanValue();
    }


  public boolean getScaleMustIncludeZero(int iObjectID)
    {
      return getScaleMustIncludeZero(new IdentObj(iObjectID));
    }


  public void setScaleMustIncludeZero(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ScaleMustIncludeZero, new Boolean(bYesNo));
    }


  public void setScaleMustIncludeZero(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ScaleMustIncludeZero, new Boolean(bYesNo));
    }


  public void setScaleMustIncludeZero(int iObjectID, boolean bYesNo)
    {
      setScaleMustIncludeZero(new IdentObj(iObjectID), bYesNo);
    }


    /**
     * Returns null for an index at or past the end, and for a padded slot that was never set. A
     * negative index throws ArrayIndexOutOfBoundsException from elementAt.
     */
    public String getSeriesLabel(int i) {
        String result = null;
        if(m_seriesLabels.size() > i) {
            result = (String) m_seriesLabels.elementAt(i);
        }
        return result;
    }


    /**
     * Overwrites any label already at i; other labels keep their indexes. When the size is at or
     * below i, the vector is first padded with nulls so the index is in range.
     */
    public void setSeriesLabel(int i, Object obj) {
        if(m_seriesLabels.size() <= i) {
            m_seriesLabels.setSize(i+1);
        }
        m_seriesLabels.setElementAt(obj, i);
    }


  public boolean getShadowDisplay()
    {
      return ((Boolean) getFromLook(Attr.ShadowDisplay)).booleanValue();
    }


  public boolean getShadowDisplay(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ShadowDisplay)).booleanValue();
    }


  public boolean getShadowDisplay(int iObjectID)
    {
      return getShadowDisplay(new IdentObj(iObjectID));
    }


  public void setShadowDisplay(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ShadowDisplay, new Boolean(bYesNo));
    }


  public void setShadowDisplay(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ShadowDisplay, new Boolean(bYesNo));
    }


  public void setShadowDisplay(int iObjectID, boolean bYesNo)
    {
      setShadowDisplay(new IdentObj(iObjectID), bYesNo);
    }


  public int getShadowXOffset()
    {
      return ((Integer) getFromLook(Attr.ShadowXOffset)).intValue();
    }


  public int getShadowXOffset(IdentObj ider)
    {
      return ((Integer) getFromLook(ider, Attr.ShadowXOffset)).intValue();
    }


  public int getShadowXOffset(int iObjectID)
    {
      return getShadowXOffset(new IdentObj(iObjectID));
    }


  public void setShadowXOffset(int iNew)
    {
      putToLookAndRepaint(Attr.ShadowXOffset, new Integer(iNew));
    }


  public void setShadowXOffset(IdentObj ider, int iNew)
    {
      putToLookAndRepaint(ider, Attr.ShadowXOffset, new Integer(iNew));
    }


  public void setShadowXOffset(int iObjectID, int iNew)
    {
      setShadowXOffset(new IdentObj(iObjectID), iNew);
    }


  public int getShadowYOffset()
    {
      return ((Integer) getFromLook(Attr.ShadowYOffset)).intValue();
    }


  public int getShadowYOffset(IdentObj ider)
    {
      return ((Integer) getFromLook(ider, Attr.ShadowYOffset)).intValue();
    }


  public int getShadowYOffset(int iObjectID)
    {
      return getShadowYOffset(new IdentObj(iObjectID));
    }


  public void setShadowYOffset(int iNew)
    {
      putToLookAndRepaint(Attr.ShadowYOffset, new Integer(iNew));
    }


  public void setShadowYOffset(IdentObj ider, int iNew)
    {
      putToLookAndRepaint(ider, Attr.ShadowYOffset, new Integer(iNew));
    }


  public void setShadowYOffset(int iObjectID, int iNew)
    {
      setShadowYOffset(new IdentObj(iObjectID), iNew);
    }


  public int getTextFormatPreset()
    {
      return ((Integer) getFromLook(Attr.TextFormatPreset)).intValue();
    }


  public int getTextFormatPreset(IdentObj ider)
    {
      Attr attrTag = Attr.TextFormatPreset;
      // Only the preset is redirected for 295. The format pattern for 295 (see
      // setPieFeelerTextFormatPattern) stays under TextFormatPattern.
      if (ider.getObjectID() == ObjClassID.kPieSliceLabel)
        attrTag = Attr.SliceLabelTextFormatPreset;
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }


  public int getTextFormatPreset(int iId)
    {
      return getTextFormatPreset(new IdentObj(iId));
    }


  public void setTextFormatPreset(int iFormat)
    {
      putToLookAndRepaint(Attr.TextFormatPreset, new Integer(iFormat));
    }


  public void setTextFormatPreset(IdentObj ider, int iFormat)
    {
      Attr attrTag = Attr.TextFormatPreset;
      if (ider.getObjectID() == ObjClassID.kPieSliceLabel)
        attrTag = Attr.SliceLabelTextFormatPreset;
      putToLookAndRepaint(ider, attrTag, new Integer(iFormat));
    }


  public void setTextFormatPreset(int iObjectID, int iFormat)
    {
      setTextFormatPreset(new IdentObj(iObjectID), iFormat);
    }


  public int getTextJustHoriz()
    {
      return ((Integer) getFromLook(Attr.TextJustHoriz)).intValue();
    }


  public int getTextJustHoriz(IdentObj ider)
    {
      Attr attrTag = Attr.TextJustHoriz;
      // IDs 3, 14 and 235 read the left attribute, and 274, 284 and 288 read the right one. All
      // other IDs read the generic attribute.
      switch (ider.getObjectID())
        {
          case 3 :
          case 14 :
          case 235 :
            attrTag = Attr.LeftTextJustHoriz;
            break;
          case 274 :
          case 284 :
          case 288 :
            attrTag = Attr.RightTextJustHoriz;
            break;
        }
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }


  public int getTextJustHoriz(int iObjectID)
    {
      return getTextJustHoriz(new IdentObj(iObjectID));
    }


  public void setTextJustHoriz(int iNew)
    {
      putToLookAndRepaint(Attr.TextJustHoriz, new Integer(iNew));
    }


  public void setTextJustHoriz(IdentObj ider, int iNew)
    {
      Attr attrTag = Attr.TextJustHoriz;
      switch (ider.getObjectID())
        {
          case 3 :
          case 14 :
          case 235 :
            attrTag = Attr.LeftTextJustHoriz;
            break;
          case 274 :
          case 284 :
          case 288 :
            attrTag = Attr.RightTextJustHoriz;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Integer(iNew));
    }


  public void setTextJustHoriz(int iObjectID, int iNew)
    {
      setTextJustHoriz(new IdentObj(iObjectID), iNew);
    }


  public int getTextJustVert()
    {
      return ((Integer) getFromLook(Attr.TextJustVert)).intValue();
    }


  public int getTextJustVert(IdentObj ider)
    {
      Attr attrTag = Attr.TextJustVert;
      // Only 270 is redirected. Every other object reads the generic vertical justification.
      if (ider.getObjectID() == ObjClassID.kO1Label)
        attrTag = Attr.TopTextJustVert;
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }


  public int getTextJustVert(int iObjectID)
    {
      return getTextJustVert(new IdentObj(iObjectID));
    }


  public void setTextJustVert(int iNew)
    {
      putToLookAndRepaint(Attr.TextJustVert, new Integer(iNew));
    }


  public void setTextJustVert(IdentObj ider, int iNew)
    {
      Attr attrTag = Attr.TextJustVert;
      if (ider.getObjectID() == ObjClassID.kO1Label)
        attrTag = Attr.TopTextJustVert;
      putToLookAndRepaint(ider, attrTag, new Integer(iNew));
    }


  public void setTextJustVert(int iObjectID, int iNew)
    {
      setTextJustVert(new IdentObj(iObjectID), iNew);
    }


  public int getTextRotation()
    {
      return ((Integer) getFromLook(Attr.TextRotation)).intValue();
    }


  public int getTextRotation(IdentObj ider)
    {
      Attr attrTag = Attr.TextRotation;
      // 7 is the object getY2TitleString uses, so Y2 title rotation lives in Y2TextRotation. The
      // label IDs 284, 288 and 280 used by the label rotate methods are not remapped and use
      // TextRotation.
      switch (ider.getObjectID())
        {
          case 6 :
            attrTag = Attr.Y1TextRotation;
            break;
          case 7 :
            attrTag = Attr.Y2TextRotation;
            break;
        }
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }


  public int getTextRotation(int iObjectID)
    {
      return getTextRotation(new IdentObj(iObjectID));
    }


  public void setTextRotation(int iNew)
    {
      putToLookAndRepaint(Attr.TextRotation, new Integer(iNew));
    }


  public void setTextRotation(IdentObj ider, int iNew)
    {
      Attr attrTag = Attr.TextRotation;
      switch (ider.getObjectID())
        {
          case 6 :
            attrTag = Attr.Y1TextRotation;
            break;
          case 7 :
            attrTag = Attr.Y2TextRotation;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Integer(iNew));
    }


  public void setTextRotation(int iObjectID, int iNew)
    {
      setTextRotation(new IdentObj(iObjectID), iNew);
    }


  public String getTextString()
    {
      // Plain cast with no unboxing, so a null stored text is returned as null rather than
      // throwing.
      return (String) getFromLook(Attr.TextString);
    }


  public String getTextString(IdentObj ider)
    {
      return (String) getFromLook(ider, Attr.TextString);
    }


  public String getTextString(int iObjectID)
    {
      return getTextString(new IdentObj(iObjectID));
    }


  public void setTextString(String sText)
    {
      putToLookAndRepaint(Attr.TextString, sText);
    }


  public void setTextString(IdentObj ider, String sText)
    {
      putToLookAndRepaint(ider, Attr.TextString, sText);
    }


  public void setTextString(int iObjectID, String sText)
    {
      setTextString(new IdentObj(iObjectID), sText);
    }


  public boolean getTextWrap()
    {
      return ((Boolean) getFromLook(Attr.TextWrap)).booleanValue();
    }


  public boolean getTextWrap(IdentObj ider)
    {
      // title objects use their own wrap setting
      Attr attrTag = Attr.TextWrap;
      switch (ider.getObjectID())
        {
          case 3 :
          case 4 :
          case 5 :
          case 6 :
          case 7 :
          case 8 :
          case 9 :
          case 10 :
          case 232 :
          case 233 :
          case 260 :
            attrTag = Attr.TitleTextWrap;
            break;
        }
      return ((Boolean) getFromLook(ider, attrTag)).booleanValue();
    }


  public boolean getTextWrap(int iObjectID)
    {
      return getTextWrap(new IdentObj(iObjectID));
    }


  public void setTextWrap(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.TextWrap, new Boolean(bYesNo));
    }


  public void setTextWrap(IdentObj ider, boolean bYesNo)
    {
      // This ID list must stay identical to the one in getTextWrap, or a wrap set on a title reads
      // back from the other attribute.
      Attr attrTag = Attr.TextWrap;
      switch (ider.getObjectID())
        {
          case 3 :
          case 4 :
          case 5 :
          case 6 :
          case 7 :
          case 8 :
          case 9 :
          case 10 :
          case 232 :
          case 233 :
          case 260 :
            attrTag = Attr.TitleTextWrap;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Boolean(bYesNo));
    }


  public void setTextWrap(int iObjectID, boolean bYesNo)
    {
      setTextWrap(new IdentObj(iObjectID), bYesNo);
    }


  public int getSeriesType()
    {
      // Uses the same fixed second argument as setSeriesType(int), so the two stay paired.
      return ((Integer) getFromLook(Attr.SeriesType, 1)).intValue();
    }


  public int getSeriesType(IdentObj ider)
    {
      return ((Integer) getFromLook(ider, Attr.SeriesType)).intValue();
    }


  /**
   * Unlike most int overloads, the int here is a series index, not an object ID. It becomes the
   * middle field of the identifier.
   */
  public int getSeriesType(int iSeries)
    {
      return getSeriesType(new IdentObj(-3, iSeries,
                                        -3));
    }


  public void setSeriesType(int iNew)
    {
      putToLookAndRepaint(Attr.SeriesType, new Integer(iNew), 1);
    }


  public void setSeriesType(IdentObj ider, int iNew)
    {
      putToLookAndRepaint(ider, Attr.SeriesType, new Integer(iNew));
    }


  /**
   * The first int is the series index and the second is the new type.
   */
  public void setSeriesType(int iSeries, int iNew)
    {
      setSeriesType(new IdentObj(-3, iSeries,
                                 -3),
                    iNew);
    }


  /**
   * This and the following graph-wide values are stored against object 2000 rather than through
   * the default-level lookup. The getter and setter of each pair use the same identifier.
   */
  public int getDataLineThickness()
    {
      return ((Integer) getFromLook(new IdentObj(2000),
                                    Attr.DataLineThickness)).intValue();
    }


  public void setDataLineThickness(int iNew)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataLineThickness,
                          new Integer(iNew));
    }


  public boolean getLegendReverse()
    {
      return ((Boolean) getFromLook(new IdentObj(2000),
                                    Attr.LegendReverse)).booleanValue();
    }


  public void setLegendReverse(boolean bYesNo)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.LegendReverse,
                          new Boolean(bYesNo));
    }


  public String getY2TitleString()
    {
      return getTextString(new IdentObj(7));
    }



  /**
   * The text is stored before the display flag is touched. With cascading on, a non-empty title
   * also turns the Y2 title display on; an empty one never turns it off. A null text throws only
   * when getCascade() is true, because the length check is short-circuited.
   */
  public void setY2TitleString(String sText)
    {
      setTextString(new IdentObj(7), sText);
      if (getCascade() && sText.length() > 0)
        setY2TitleDisplay(true);
    }


  public boolean getDisplayBarAsPictograph()
    {
      return ((Boolean) getFromLook(new IdentObj(2000),
                                    Attr.DisplayBarAsPictograph)).booleanValue();
    }


  public void setDisplayBarAsPictograph(boolean bYesNo)
    {
      putToLookAndRepaint(new IdentObj(2000),
                          Attr.DisplayBarAsPictograph, new Boolean(bYesNo));
    }



  public String getDataTextTemplateHiLo()
    {
      return (String) getFromLook(new IdentObj(2000),
                                  Attr.DataTextTemplateHiLo);
    }


  public void setDataTextTemplateHiLo(String s)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataTextTemplateHiLo,
                          s);
    }



  public String getTextFormatPattern()
    {
      return (String) getFromLook(Attr.TextFormatPattern);
    }


  public String getTextFormatPattern(IdentObj ider)
    {
      return (String) getFromLook(ider, Attr.TextFormatPattern);
    }


  public String getTextFormatPattern(int iId)
    {
      return getTextFormatPattern(new IdentObj(iId));
    }


  public void setTextFormatPattern(String sPattern)
    {
      putToLookAndRepaint(Attr.TextFormatPattern, sPattern);
    }


  public void setTextFormatPattern(IdentObj ider, String sPattern)
    {
      putToLookAndRepaint(ider, Attr.TextFormatPattern, sPattern);
    }


  public void setTextFormatPattern(int iObjectID, String sPattern)
    {
      setTextFormatPattern(new IdentObj(iObjectID), sPattern);
    }


  public String getDataTextFormatPattern()
    {
      // Delegates to the generic pattern accessor with object 2000, so it shares storage with
      // getTextFormatPattern(2000).
      return getTextFormatPattern(new IdentObj(2000));
    }

  public void setDataTextFormatPattern(String s)
    {
      setTextFormatPattern(new IdentObj(2000), s);
    }


  public int getTextureDisplayMode()
    {
      return ((Integer) getFromLook(new IdentObj(2000),
                                    Attr.TextureDisplayMode)).intValue();
    }


  public void setTextureDisplayMode(int i)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.TextureDisplayMode,
                          new Integer(i));
    }


  public double getCubeLightSourceX()
    {
      return ((Double) getFromLook(new IdentObj(2000),
                                   Attr.CubeLightSourceX)).doubleValue();
    }


  public void setCubeLightSourceX(double dX)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.CubeLightSourceX,
                          new Double(dX));
    }


  public double getCubeLightSourceY()
    {
      return ((Double) getFromLook(new IdentObj(2000),
                                   Attr.CubeLightSourceY)).doubleValue();
    }


  public void setCubeLightSourceY(double dY)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.CubeLightSourceY,
                          new Double(dY));
    }


  public String getPieFeelerTextFormatPattern()
    {
      return getTextFormatPattern(new IdentObj(295));
    }


  public void setPieFeelerTextFormatPattern(String sStr)
    {
      setTextFormatPattern(new IdentObj(295), sStr);
    }


  public String getPieRingTotalFormatPattern()
    {
      return getTextFormatPattern(new IdentObj(297));
    }


  public void setPieRingTotalFormatPattern(String sStr)
    {
      setTextFormatPattern(new IdentObj(297), sStr);
    }


  public String getX1LabelFormatPattern()
    {
      return getTextFormatPattern(new IdentObj(280));
    }


  public void setX1LabelFormatPattern(String str)
    {
      setTextFormatPattern(new IdentObj(280), str);
    }


  public int getQuadrantLineCountX()
    {
      return ((Integer) getFromLook(new IdentObj(2000),
                                    Attr.QuadrantLineCountX)).intValue();
    }


  public void setQuadrantLineCountX(int i)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.QuadrantLineCountX,
                          new Integer(i));
    }




    public int getO1LabelRotate() {
      return getTextRotation(getO1Label());
    }


    public void setO1LabelRotate(int iRotate) {
      setTextRotation(getO1Label(), iRotate);
    }


    public int getO2LabelRotate() {
      return getTextRotation(getO2Label());
    }


    public void setO2LabelRotate(int iRotate) {
      setTextRotation(getO2Label(), iRotate);
    }


    public int getY1LabelRotate()
    {
      return getTextRotation(new IdentObj(284));
    }


    public void setY1LabelRotate(int iRotate)
    {
      setTextRotation(new IdentObj(284), iRotate);
    }


  public int getY2LabelRotate()
    {
      return getTextRotation(new IdentObj(288));
    }


    public void setY2LabelRotate(int iRotate)
    {
      setTextRotation(new IdentObj(288), iRotate);
    }


    public int getX1LabelRotate()
    {
      return getTextRotation(new IdentObj(280));
    }


    public void setX1LabelRotate(int iRotate)
    {
      setTextRotation(new IdentObj(280), iRotate);
    }


  public String getToolTipCustomString()
    {
      // Uses the same fixed second argument form as the other default-level lookups that take one.
      // The IdentObj and series overloads do not pass it.
      return (String) getFromLook(Attr.ToolTipCustomString,
                                  3);
    }


  public String getToolTipCustomString(IdentObj ider)
    {
      return (String) getFromLook(ider, Attr.ToolTipCustomString);
    }


  /**
   * As in getSeriesType(int), the int is a series index, not an object ID.
   */
  public String getToolTipCustomString(int series)
    {
      return getToolTipCustomString(new IdentObj(-3, series,
                                                 -3));
    }


	/**
	 * Gets the tool-tip custom string of the specified data item
	 * @param series the series index of the data item
	 * @param group the group index of the data item
	 * @return the tool-tip custom string
	 */
  public String getToolTipCustomString(int series, int group)
  {
    // Same IdentObj shape as the series-and-group setter below, so this reads what that overload
    // stored. No getter in this class reads the series-only or all-items forms.
    return getToolTipCustomString(new IdentObj(-3, series, group));
  }


	/**
	 * Sets the tool-tip custom string for all data items in the
	 * graph.
	 * @param value tool-tip custom string
	 */
  public void setToolTipCustomString(String value)
  {
    // There is no IdentObj here, only the trailing 3, so this writes a different key than the
    // per-object overloads. No getter in this class reads this form back.
    putToLookAndRepaint(oracle.dss.graph.pfj.Attr.ToolTipCustomString, value, 3);
  }


	/**
	 * Sets the tool-tip custom string for the specified object.
	 * @param obj the identification object
	 * @param value tool-tip custom string
	 */
  public void setToolTipCustomString(IdentObj obj, String value)
  {
    putToLookAndRepaint(obj, oracle.dss.graph.pfj.Attr.ToolTipCustomString, value);
  }


	/**
	 * Set the tool-tip custom string for an entire series.
	 *
	 * @param series the series number.
	 * @param value tool-tip custom string
   */
  public void setToolTipCustomString(int series, String value)
  {
    // Differs from the series-and-group overload only in passing -3 as the group argument.
    setToolTipCustomString(new IdentObj(-3, series, -3), value);
  }


	/**
	 * Set the tool-tip custom string for an intersection of series and group
	 *
	 * @param series the series number.
	 * @param group the group number.
	 * @param value tool-tip custom string
   */
  public void setToolTipCustomString(int series, int group, String value)
  {
    setToolTipCustomString(new IdentObj(-3, series, group), value);
  }


	/**
	 * Get Z axis of a directional cube light source.
	 *
	 * @return light source z axis
	 * @see #setCubeLightSourceZ
	 */
  public double getCubeLightSourceZ()
  {
    // The cast needs a Double in the look, and the setter below stores one. If the look returns
    // null, the cast passes and doubleValue() throws NullPointerException.
    return ((Double) getFromLook(new IdentObj(2000), Attr.CubeLightSourceZ)).doubleValue();
  }


	/**
	 * Set Z axis of a directional cube light source.
	 *
	 * @param value value of the z axis
	 * @see #getCubeLightSourceZ
	 */
  public void setCubeLightSourceZ(double value)
  {
    // Stored boxed as a Double so the getter's cast holds. Storing any other Number type here
    // would make getCubeLightSourceZ throw ClassCastException.
    putToLookAndRepaint(new IdentObj(2000), Attr.CubeLightSourceZ, new Double(value));
  }


	/**
	 * Gets the format pattern used for the Y1Label.
	 *
	 * @see #setY1LabelFormatPattern
	 * @see #getY2LabelFormatPattern
	 * @return Y1 label format pattern
	 */
  public String getY1LabelFormatPattern()
  {
	  // The ID 284 must stay equal to the one in setY1LabelFormatPattern, or the getter reads a
	  // different object.
	  return getTextFormatPattern(new IdentObj(284));
  }


	/**
	 * Sets the format pattern used for the Y1Label.
	 *
	 * @param value format string pattern
	 * @see #getY1LabelFormatPattern
	 * @see #setY2LabelFormatPattern
	 */
  public void setY1LabelFormatPattern(String value)
  {
    setTextFormatPattern(new IdentObj(284),value);
  }


  /**
	 * Gets format pattern used for the Y2Label.
	 *
	 * @see #getY1LabelFormatPattern
	 * @see #setY1LabelFormatPattern
	 * @return Y2 label format pattern
	 */
  public String getY2LabelFormatPattern()
  {
    // The ID 288 must stay equal to the one in setY2LabelFormatPattern.
    return(getTextFormatPattern(new IdentObj(288)));
  }


	/**
	 * Sets the format pattern used for the Y2Label.
	 *
	 * @param value format string pattern
	 * @see #getY2LabelFormatPattern
	 * @see #setY1LabelFormatPattern
	 */
  public void setY2LabelFormatPattern(String value)
  {
    setTextFormatPattern(new IdentObj(288),value);
  }


  /**
   * Sets the minimum font size allowed for automatic text
   * sizing the text object.
   * @see #setTextAutofitMax
   * @param size The minimum font size in points.
   */
  public void setTextAutofitMin(int size)
  {
    // Stored as given. Nothing here keeps it at or below TextAutofitMax, or makes it positive.
    putToLookAndRepaint(new IdentObj(2000), Attr.TextAutofitMin, new Integer(size));
  }


  /**
   * Gets the minimum font size allowed for automatic text
   * sizing on the text object.
   * @see #getTextAutofitMax
   * @return min font size in points
   */
  public int getTextAutofitMin()
  {
    // All int getters of this form throw NullPointerException at intValue() if the look holds
    // null, and ClassCastException if it holds a non-Integer.
    return ((Integer) getFromLook(new IdentObj(2000), Attr.TextAutofitMin)).intValue();
  }


    /**
     * Sets the maximum font size for automatic text
     * sizing on the text object.<p>
     * @see #setTextAutofitMin
     * @param size max font size in points
     */
  public void setTextAutofitMax(int size) {
    // Stored as given. Nothing here keeps it at or above TextAutofitMin.
    putToLookAndRepaint(new IdentObj(2000), Attr.TextAutofitMax, new Integer(size));
  }


    /**
     * Gets the maximum font size for automatic text
     * sizing on the text object.
     * @see #getTextAutofitMin
     * @return max font size in points
     */
  public int getTextAutofitMax() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.TextAutofitMax)).intValue();
  }


    /**
     * Sets the number of Y axis quadrant lines.
     * @see #getQuadrantLineCountY
     * @param count number of Y axis quadrant lines
     */
  public void setQuadrantLineCountY(int count) {
    putToLookAndRepaint(new IdentObj(2000), Attr.QuadrantLineCountY, new Integer(count));
  }


    /**
     * Gets the number of Y axis quadrant lines.
     * @see #setQuadrantLineCountY
     * @return number of Y axis quadrant lines.
     */
  public int getQuadrantLineCountY() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.QuadrantLineCountY)).intValue();
  }


    /**
     * Sets the perspective graph zoom direction.
     * @see #getZoomDirection
     * @param zoomDirection zoom direction integer
     */
  public void setZoomDirection(int zoomDirection) {
    putToLookAndRepaint(new IdentObj(2000), Attr.ZoomDirection, new Integer(zoomDirection));
  }


    /**
     * Gets the perspective graph zoom direction.
     * @see #setZoomDirection
     * @return zoom direction integer
     */
  public int getZoomDirection() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.ZoomDirection)).intValue();
  }


	/**
	 * Gets whether series are ignored.
	 * @see #setIgnoreSeries
	 * @return true if the series are ignored
	 */
  public boolean getIgnoreSeries()
  {
    // The trailing 1 must match the one passed by setIgnoreSeries(boolean), since this form
    // carries no IdentObj.
    return((Boolean) getFromLook(Attr.IgnoreSeries, 1)).booleanValue();
  }


	/**
	 * Gets whether series are ignored for the specified object.
	 *
	 * @param ident the identification object
	 * @return true if the series are ignored
	 * @see #setIgnoreSeries
	 */
  public boolean getIgnoreSeries(IdentObj ident)
  {
    return(((Boolean) getFromLook(ident, Attr.IgnoreSeries)).booleanValue());
  }


	/**
	 * Gets whether the specified series is ignored.
	 *
	 * @param identID the series index
	 * @return true if the series are ignored
	 * @see #setIgnoreSeries
	 */
  public boolean getIgnoreSeries(int identID)
  {
    // identID is a series index placed in the middle IdentObj argument. The int overloads of
    // getLabelMargin, getFontSize and the others instead pass their int as a one-argument
    // IdentObj.
    return(getIgnoreSeries(new IdentObj(-3, identID, -3)));
  }


	/**
	 * Sets whether to ignore series for chart.
	 * @param value true if the series are to be ignored
	 * @see #getIgnoreSeries
	 */
  public void setIgnoreSeries(boolean value)
  {
    // Pairs with getIgnoreSeries(), not with the IdentObj or series-index overloads.
    putToLookAndRepaint(Attr.IgnoreSeries, new Boolean(value), 1);
  }


	/**
	 * Sets whether to ignore series for the specified object.
	 *
	 * @param ident the identification object
	 * @param value true if the series are to be ignored
	 * @see #getIgnoreSeries
	 */
  public void setIgnoreSeries(IdentObj ident, boolean value)
  {
    putToLookAndRepaint(ident, Attr.IgnoreSeries, new Boolean(value));
  }


	/**
	 * Sets whether to ignore the specified series.
	 *
	 * @param identID the series index
	 * @param value true if the series are to be ignored
	 * @see #getIgnoreSeries
	 */
  public void setIgnoreSeries(int identID, boolean value)
  {
    // Same IdentObj shape as getIgnoreSeries(int), so the two read and write the same key.
    setIgnoreSeries(new IdentObj(-3, identID, -3), value);
  }


    /**
     * Set the presence of the scroller for the groups
     * @param presence the presence of the scroller
     */
  public void setDataScrollerPresenceGroups(int presence) {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataScrollerPresenceGroups, new Integer(presence));
  }


    /**
     * Get the presence of the scroller for the groups
     * @return the presence of the scroller
     */
  public int getDataScrollerPresenceGroups() {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.DataScrollerPresenceGroups)).intValue();
  }


	/**
	 * Gets the series that is drawn as a pie bar (stacked bar).
	 * @return the series index
	 * @see #setPieBarSeries
	 */
  public int getPieBarSeries()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.PieBarSeries)).intValue();
  }


	/**
	 * Sets the series to be drawn as a pie bar (stacked bar)
	 * @see #getPieBarSeries
	 * @param series the series index
	 */
  public void setPieBarSeries(int series)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.PieBarSeries, new Integer(series));
  }


    public int getO1LabelMargin()
    {
        // Get and set agree only while getO1Label identifies the same object on both calls.
        return getLabelMargin(getO1Label());
    }


    public void setO1LabelMargin(int newMargin)
    {
        setLabelMargin(getO1Label(), newMargin);
    }


	/**
	 * Gets the margin for an object
	 * @see #setLabelMargin
	 * @return the margin
	 */
  public int getLabelMargin()
  {
    // No IdentObj, so this pairs with setLabelMargin(int), not with the per-object overloads.
    return ((Integer) getFromLook(Attr.LabelMargin)).intValue();
  }


	/**
	 * Gets the margin for an object
	 * @param ident the identification object
	 * @see #setLabelMargin
	 * @return the margin
	 */
  public int getLabelMargin( IdentObj ident )
  {
    return ((Integer) getFromLook(ident, Attr.LabelMargin)).intValue();
  }


	/**
	 * Gets the margin for an object
	 * @param identID the identification ID of an object
	 * @see #setLabelMargin
	 * @return the margin
	 */
  public int getLabelMargin( int identID )
  {
    // The int is wrapped with the one-argument IdentObj constructor, not as a series index.
    return getLabelMargin(new IdentObj( identID ));
  }


	/**
	 * Sets the margin for the specified object.
	 * @see #getLabelMargin
	 * @param margin the margin
	 */
  public void setLabelMargin(int margin )
  {
    // One int means the global margin. The two-int overload below treats its first int as an
    // object ID, so dropping or adding an argument changes which key is written.
    putToLookAndRepaint( Attr.LabelMargin, new Integer(margin));
  }


	/**
	 * Sets the margin for the specified object.
	 * @see #getLabelMargin
	 * @param ident the identification object
	 * @param margin the margin
	 */
  public void setLabelMargin(IdentObj ident, int margin )
  {
    putToLookAndRepaint( ident, Attr.LabelMargin, new Integer(margin));
  }


	/**
	 * Sets the margin for the specified object.
	 * @see #getLabelMargin
	 * @param identID the identification ID of an object
	 * @param margin the margin
	 */
  public void setLabelMargin(int identID, int margin )
  {
    // First argument is the object ID and second the margin. Swapping them stores to a different
    // object.
    setLabelMargin( new IdentObj( identID ), margin );
  }


    /**
     * Set the presence of the scroller for the series
     * @param presence the presence of the scroller
     */
  public void setDataScrollerPresenceSeries(int presence) {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataScrollerPresenceSeries, new Integer(presence));
  }


    /**
     * Get the presence of the scroller for the series
     * @return the presence of the scroller
     */
  public int getDataScrollerPresenceSeries() {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.DataScrollerPresenceSeries)).intValue();
  }


	/**
	 * Sets whether the graph is bi-directional.
	 * @see #getBiDirectional
	 * @param value true for a bi-directional graph
	 */
  public void setBiDirectional(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.BiDirectional, new Boolean(value));
  }


	/**
	 * Gets whether the graph is bi-directional.
	 * @see #setBiDirectional
	 * @return true for a bi-directional graph
	 */
  public boolean getBiDirectional()
  {
    return ((Boolean) getFromLook(new IdentObj(2000), Attr.BiDirectional)).booleanValue();
  }


    /**
     * Sets the maximum font size for automatic text
     * sizing on all axis labels.<p>
     * @see #setAxisTextAutofitMin
     * @param size max font size in points
     */
  public void setAxisTextAutofitMax(int size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitMax, new Integer(size));
  }


    /**
     * Gets the maximum font size for automatic text
     * sizing on the axis text.
     * @see #getAxisTextAutofitMin
     * @return max font size in points
     */
  public int getAxisTextAutofitMax() {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.AxisTextAutofitMax)).intValue();
  }


    /**
     * Sets the minimum font size allowed for automatic text
     * sizing on the axis text.
     * @see #setAxisTextAutofitMax
     * @param size The minimum font size in points.
     */
  public void setAxisTextAutofitMin(int size)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitMin, new Integer(size));
  }


  /**
   * Gets the minimum font size allowed for automatic text
   * sizing on the axis text of a graph.
   * @see #getAxisTextAutofitMax
   * @return min font size in points
   */
  public int getAxisTextAutofitMin()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.AxisTextAutofitMin)).intValue();
  }


    /**
     * Sets the mode of autofit for axes font sizes.
     * @see #getAxisTextAutofitMode
     * @param axisTextAutofitMode - the mode of autofit for axes
     */

   public void setAxisTextAutofitMode(int axisTextAutofitMode)
   {
      putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitMode, new Integer(axisTextAutofitMode));
   }


    /**
     * Gets the mode of autofit for axes
     * @see #setAxisTextAutofitMode
     * @return axisTextAutofitMode - mode of autofit for axes
     */

   public int getAxisTextAutofitMode()
   {
      return ( ( Integer ) getFromLook( new IdentObj( 2000 ), Attr.AxisTextAutofitMode ) ).intValue();
   }


    /**
     * Sets the autofit percentage for the axis text.
     *
     * @see #getAxisTextAutofitPercent
     * @param axisTextAutofitPercent the autofit percentage
     */
   public void setAxisTextAutofitPercent(int axisTextAutofitPercent)
   {
      putToLookAndRepaint(new IdentObj(2000), Attr.AxisTextAutofitPercent, new Integer(axisTextAutofitPercent));
   }


   /**
    * Gets the autofit percentage for the axis text.
    * @see #setAxisTextAutofitPercent
    * @return the autofit percentage
    */
   public int getAxisTextAutofitPercent()
   {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.AxisTextAutofitPercent)).intValue();
   }


    /**
     * Specifies whether the axis labels are nested.
     * @see #getNestedLabels
     * @param value value to set nested label
     */
  public void setNestedLabels(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.NestedLabels, new Boolean(value));
  }


    /**
     * Get whether the axis labels are nested.
     * @see #setNestedLabels
     * @return true if labels are nested, false otherwise
     */
  public boolean getNestedLabels() {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.NestedLabels)).booleanValue();
  }


    /**
     * Specifies whether nested labels use a uniform style.
     * @see #setNestedLabels
     * @see #getNestedLabelsUniformStyle
     * @param value value to set uniform style
     */
  public void setNestedLabelsUniformStyle(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.NestedLabelsUniformStyle, new Boolean(value));
  }


    /**
     *Get whether nested labels use a uniform style.
     * @see #setNestedLabelsUniformStyle
     * @see #setNestedLabels
     * @return true if uniform style, false otherwise
     */
 public boolean getNestedLabelsUniformStyle()
 {
   return ((Boolean) getFromLook(new IdentObj(2000), Attr.NestedLabelsUniformStyle)).booleanValue();
 }


    /**
     * Set the template of the Data Text in case of the scatter graph.
     * @see #getDataTextTemplateScatter
     * @param template the scatter text template
     */
  public void setDataTextTemplateScatter( String template )
  {
      putToLookAndRepaint(new IdentObj( 2000 ), Attr.DataTextTemplateScatter, template);
  }


    /**
     * Get the template of the Data Text in case of the scatter graph.
     * @see #setDataTextTemplateScatter
     */
  public String getDataTextTemplateScatter()
  {
      // The cast accepts null, so this returns null when the look holds no template.
      return (String)
      getFromLook( new IdentObj(2000), Attr.DataTextTemplateScatter );
  }


    /**
     * Set the template of the Data Text in case of the bubble graph.
     * @see #getDataTextTemplateBubble
     * @param template the bubble text template
   */
  public void setDataTextTemplateBubble( String template )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.DataTextTemplateBubble, template );
  }


    /**
     * Get the template of the Data Text in case of the bubble graph.
     * @see #setDataTextTemplateBubble
   */
  public String getDataTextTemplateBubble()
  {
    return (String)
      getFromLook( new IdentObj( 2000 ), Attr.DataTextTemplateBubble );
  }


	/**
	 * Gets the point size of a font.
	 * @see #setFontSize
	 * @return the point size
	 */
  public int getFontSize()
  {
      return ((Integer) getFromLook(Attr.FontSize)).intValue();
  }


	/**
	 * Gets the point size of a font for the specified object.
	 * @param ident the IdentObj object for which the font size is retrieved
	 * @see #setFontSize
	 * @return the point size
	 */
  public int getFontSize( IdentObj ident )
  {
    // ident must not be null, since getObjectID() is called on it. This switch must stay identical
    // to the one in setFontSize(IdentObj, int), or a size set for an object is read from a
    // different attribute.
    Attr fontAttr = Attr.FontSize;

    // some objects keep their font size in attributes of their own
    switch( ident.getObjectID() )
    {
    case 4:
      fontAttr = Attr.SubtitleFontSize;
      break;
    case 5:
      fontAttr = Attr.TitleFontSize;
      break;
    // These six object IDs all map to ScrollerFontSize.
    case 22:
    case 23:
    case 24:
    case 28:
    case 29:
    case 30:
      fontAttr = Attr.ScrollerFontSize;
      break;
    // Every other ID, including negative ones, falls back to FontSize on the given ident.
    default:
      break;
    }

      // Reads with the ident. getFontSize() with no arguments reads FontSize without one, so it is
      // a separate key.
      return ((Integer) getFromLook( ident, fontAttr ) ).intValue();
  }


	/**
	 * Gets the point size of a font for the specified object.
	 * @param ident the identification Id for the object for which the font size is retrieved
	 * @see #setFontSize
	 * @return the point size
	 */
  public int getFontSize( int ident )
  {
    return(getFontSize( new IdentObj( ident )));
  }


	/**
	 * Sets the global point size of a font.
	 * @see #getFontSize
	 * @param fontSize the point size
	 */
  public void setFontSize(int fontSize)
  {
    // Cascade is read at the time of the call. Turning cascade on later does not turn autofit off
    // for sizes already set. Autofit is switched off before the size is stored.
    if ( getCascade() )
    {
      setAutofit( false ); // set default autofit to off
    }
    // Writes only FontSize. The subtitle, title and scroller attributes chosen in the per-object
    // overload are separate keys and are left as they are.
    putToLookAndRepaint(Attr.FontSize, new Integer(fontSize));
  }


	/**
	 * Sets the point size for the specified object in this component.
	 * @param ident the identification object
	 * @param fontSize the point size
	 * @see #getFontSize
	 */
  public void setFontSize(IdentObj ident, int fontSize)
  {
    // ident must not be null. The mapping must mirror getFontSize(IdentObj) exactly.
    Attr fontAttr = Attr.FontSize;

    // some objects keep their font size in attributes of their own
    switch( ident.getObjectID() )
    {
    case 4:
      fontAttr = Attr.SubtitleFontSize;
      break;
    case 5:
      fontAttr = Attr.TitleFontSize;
      break;
    case 22:
    case 23:
    case 24:
    case 28:
    case 29:
    case 30:
      fontAttr = Attr.ScrollerFontSize;
      break;
    default:
      break;
    }

    if ( getCascade() )
    {
      // Turns autofit off only for this ident, not graph-wide.
      setAutofit( ident, false ); // set default autofit to off
    }
    // Stored under the attribute picked by the switch, so object 5 gets TitleFontSize, not
    // FontSize.
    putToLookAndRepaint( ident, fontAttr, new Integer(fontSize) );
  }


	/**
	 * Sets the point size for the specified object in this component.
	 * @param ident the identification ID of an object
	 * @param fontSize the point size
	 * @see #getFontSize
	 */
  public void setFontSize( int ident, int fontSize )
  {
    // The int is an object ID wrapped with the one-argument IdentObj constructor.
    setFontSize( new IdentObj( ident ), fontSize );
  }


	/**
	 * Gets the number of markers per row for the legend.
	 * @see #setLegendMarkersPerRow
	 * @see #setLegendOrient
	 * @return the number of markers per row
	 */
  public int getLegendMarkersPerRow()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.LegendMarkersPerRow)).intValue();
  }


	/**
	 * Sets the number of markers per row for the legend.
	 * @param value the number of markers per row
	 * @see #getLegendMarkersPerRow
	 * @see #setLegendOrient
	 */
  public void setLegendMarkersPerRow(int value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendMarkersPerRow, new Integer(value));
  }


	/**
	 * Get the current legend orientation.
	 * @see #setLegendOrient
	 * @see #setLegendMarkersPerRow
	 * @return the current orientation of the legend
	 */
  public int getLegendOrient()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.LegendOrient)).intValue();
  }


	/**
	 * Specifies the orientation of the legend.
	 * @param value the legend orientation
	 * @see #getLegendOrient
	 * @see #setLegendMarkersPerRow
	 */
  public void setLegendOrient(int value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendOrient, new Integer(value));
  }


	/**
	 * Gets the text direction for the region drawn.
	 * @see #setTextDirection
	 * @return the text direction
	 */
  public int getTextDirection()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.TextDirection)).intValue();
  }


	/**
	 * Set the text direction for the region drawn.
	 * @see #getTextDirection
	 * @param value the text direction
	 */
  public void setTextDirection(int value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.TextDirection, new Integer(value));
  }


	/**
	 * Gets the logarithmic scaling base value.
	 * @see #setLogScaleBase
	 * @return the scale base
	 */
  public double getLogScaleBase()
  {
    // No IdentObj, so this pairs only with setLogScaleBase(double).
    return ((Double) getFromLook(Attr.LogScaleBase)).doubleValue();
  }


	/**
	 * Gets the logarithmic scaling base value.
	 * @param ident the identification object
	 * @see #setLogScaleBase
	 * @return the scaling base value
	 */
  public double getLogScaleBase( IdentObj ident )
  {
      return ((Double) getFromLook(ident, Attr.LogScaleBase)).doubleValue();
  }


	/**
	 * Gets the logarithmic scaling base value.
	 * @param dataObjectId the specified object
	 * @see #setLogScaleBase
	 * @return the scaling base value
	 */
  public double getLogScaleBase( int dataObjectId )
  {
    return(getLogScaleBase( new IdentObj( dataObjectId )));
  }


	/**
	 * Sets the logarithmic scaling base value.
	 * @param value the scaling base value
	 * @see #getLogScaleBase
	 */
  public void setLogScaleBase(double value)
  {
    // The value is stored as a Double, which the getters cast to. No check for zero, one or
    // negative bases happens here.
    putToLookAndRepaint(Attr.LogScaleBase, new Double(value));
  }


	/**
	 * Sets the logarithmic scaling base value.
	 * @param ident the identification object
	 * @param value the scaling base value
	 * @see #getLogScaleBase
	 */
  public void setLogScaleBase(IdentObj ident, double value)
  {
    putToLookAndRepaint(ident, Attr.LogScaleBase, new Double(value));
  }


	/**
	 * Sets the logarithmic scaling base value.
	 * @param dataObjectId the specified object
	 * @param value the scaling base value
	 * @see #getLogScaleBase
	 */
  public void setLogScaleBase( int dataObjectId, double value )
  {
    setLogScaleBase( new IdentObj( dataObjectId ), value );
  }


	/**
	 * Gets whether axis labels and titles should be moved outside the axis.
	 * @see #setMoveAxisTitles
	 * @return true if the axis labels and titles are moved
	 */
  public boolean getMoveAxisTitles()
  {
    return ((Boolean) getFromLook(new IdentObj(2000), Attr.MoveAxisTitles)).booleanValue();
  }


	/**
	 * Sets whether to move the axis labels outside the axis.
	 * @param value true if the axis labels are moved
	 * @see #getMoveAxisTitles
	 */
  public void setMoveAxisTitles(boolean value)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.MoveAxisTitles, new Boolean(value));
  }


	/**
	 * Gets the pie bar label string of this component.
	 * @see #setPieBarLabelString
	 * @return the pie bar label string
	 */
  public String getPieBarLabelString()
  {
    return getTextString(new IdentObj(355));
  }


	/**
	 * Sets the text of the pie bar label.
	 * @param labelString the label string
	 * @see #getPieBarLabelString
	 * @see #setPieBarLabelDisplay
	 */
  public void setPieBarLabelString( String labelString )
  {
    // The text is stored first, whatever happens to the display flag below.
    setTextString(new IdentObj(355), labelString);

    //
    // NB: The label is displayed automatically only when cascade is on
    if ( getCascade() && labelString != null && (labelString.length() > 0) )
    {
      // Only a non-empty string with cascade on shows the label. A null or empty string leaves the
      // display flag as it was and does not hide the label. The null test comes before length(),
      // so null does not throw.
      setPieBarLabelDisplay( true );
    }
  }


	/**
	 * Gets whether the pie bar label is displayed.
	 * @see #setPieBarLabelDisplay
	 * @return true if the pie bar label should be displayed
	 */
  public boolean getPieBarLabelDisplay()
  {
    // Uses the same ID 355 as the label string, so display and text refer to one object.
    return getDisplay( new IdentObj( 355 ));
  }


	/**
	 * Sets whether to display the pie bar label.
	 * @param value true if the pie bar label should be displayed
	 * @see #getPieBarLabelDisplay
	 */
  public void setPieBarLabelDisplay( boolean value )
  {
    setDisplay( new IdentObj( 355 ), value );
  }


	/**
	 * Gets the cascade flag. When it is set, setting a font size turns
	 * autofit off and setting a pie bar label string displays the label.
	 * @see #setCascade
	 * @return true if cascade is on
	 */
  public boolean getCascade()
  {
      // Read by both setFontSize overloads and by setPieBarLabelString at the moment they run.
      return((Boolean)getFromLook(new IdentObj(2000), Attr.Cascade)).booleanValue();
  }


	/**
	 * Sets the cascade flag.
	 * @param cascade true to turn cascade on
	 * @see #getCascade
	 */
  public void setCascade(boolean cascade)
  {
      // Affects only calls made after this one. Earlier font sizes and label strings are not
      // revisited.
      putToLookAndRepaint(new IdentObj(2000), Attr.Cascade, new Boolean(cascade));
  }


	/**
	 * Gets mode for texture flipping. Flipping is generating a mirror texture image.
	 * @see #setTextureFlipMode
	 * @return texture flip mode
	 */
  public int getTextureFlipMode()
  {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.TextureFlipMode)).intValue();
  }


	/**
	 * Sets mode for texture flipping. Flipping is generating a mirror texture image.
	 * @see #getTextureFlipMode
	 * @param flipMode texture flip mode
	 */
  public void setTextureFlipMode(int flipMode)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.TextureFlipMode, new Integer(flipMode));
  }


	/**
	 * Gets whether objects span to the chart frame edge.
	 *
	 * @see #setExtendToFrameEdge
	 * @return true if the objects extend to the chart frame edge
	 */
  public boolean getExtendToFrameEdge()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.ExtendToFrameEdge)).booleanValue();
  }


	/**
	 * Sets whether to extend objects to the chart frame edge.
	 *
	 * @see #getExtendToFrameEdge
	 * @param value true to extend the objects to the edge
	 */
  public void setExtendToFrameEdge(boolean value)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.ExtendToFrameEdge, new Boolean(value));
  }


	/**
	 * Gets which series are displayed as Pareto series.
	 * @see #setDisplayParetoSeries
	 * @return the series number
	 */
  public int getDisplayParetoSeries()
  {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.DisplayParetoSeries)).intValue();
  }


	/**
	 * Sets which series to display as Pareto series.
	 * @param series the series number
	 * @see #getDisplayParetoSeries
	 */
  public void setDisplayParetoSeries(int series)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.DisplayParetoSeries, new Integer(series));
  }


	/**
	 * Gets whether the Pareto chart bars should be connected through top points.
	 * @see #setConnectParetoBars
	 * @return true if the bars are connected together
	 */
  public boolean getConnectParetoBars()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.ConnectParetoBars)).booleanValue();
  }


	/**
	 * Sets whether the Pareto chart bars are connected through top points.
	 * @param value true to connect the bars
	 * @see #getConnectParetoBars
	 */
  public void setConnectParetoBars(boolean value)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.ConnectParetoBars, new Boolean(value));
  }


	/**
	 * Gets the distance between major grid lines for the Pareto Y2 axis.
	 * @see #setParetoY2MajorGridStep
	 * @return the distance between the lines
	 */
  public double getParetoY2MajorGridStep()
  {
      // The cast needs a Double, and the setter stores one.
      return ((Double) getFromLook(new IdentObj(2000), Attr.ParetoY2MajorGridStep)).doubleValue();
  }


	/**
	 * Sets the distance between major grid lines for the Pareto Y2 axis.
	 * @param p the distance between major grid lines
	 * @see #getParetoY2MajorGridStep
	 */
  public void setParetoY2MajorGridStep(double p)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.ParetoY2MajorGridStep, new Double(p));
  }


  /**
   * Gets the size that an axis will be drawn.
   * @see #setAxisSize
   * @return the size of the axis
   */
  public int getAxisSize()
  {
    // No IdentObj, so this pairs with setAxisSize(int), not with the per-axis forms.
    return ((Integer) getFromLook(Attr.AxisSize)).intValue();
  }


  /**
   * Gets the size that an axis with the specified ID will be drawn.
   * @param ident the identification object
   * @see #setAxisSize
   * @return the size of the axis
   */
  public int getAxisSize( IdentObj ident )
  {
      return ((Integer) getFromLook(ident, Attr.AxisSize)).intValue();
  }


  /**
   * Gets the size that an axis with the specified ID will be drawn.
   * @param identID the identification ID of an object
   * @see #setAxisSize
   * @return the size of the axis
   */
  public int getAxisSize( int identID )
  {
      return getAxisSize( new IdentObj( identID ) );
  }


  /**
   * Sets the size that all axes will be drawn.
   * @see #getAxisSize
   * @param p the axis size
   */
  public void setAxisSize(int p)
  {
    // One int is the size for all axes. The two-int overload treats its first int as an object ID.
    putToLookAndRepaint(Attr.AxisSize, new Integer(p));
  }


  /**
   * Sets the size that a particular axis will be drawn.
   * @see #getAxisSize
   * @param ident the identification object
   * @param p the axis size
   */
  public void setAxisSize(IdentObj ident, int p)
  {
    putToLookAndRepaint(ident, Attr.AxisSize, new Integer(p));
  }


  /**
   * Sets the size that a particular axis will be drawn.
   * @param identID the identification ID of an object
   * @param p the axis size
   * @see #getAxisSize
   */
  public void setAxisSize( int identID, int p )
  {
      setAxisSize( new IdentObj( identID ), p );
  }


  /**
   * Gets the placement of where an axis will be drawn.
   * @see #setAxisOffset
   * @return placement of the axis
   */
  public int getAxisOffset()
  {
    // No IdentObj, so this pairs with setAxisOffset(int).
    return ((Integer) getFromLook(Attr.AxisOffset)).intValue();
  }


  /**
   * Gets the placement of where an axis with the specified object ID will be drawn.
   * @param ident the identification object
   * @see #setAxisOffset
   * @return placement of the axis
   */
  public int getAxisOffset( IdentObj ident )
  {
      return ((Integer) getFromLook(ident, Attr.AxisOffset)).intValue();
  }


  /**
   * Gets the placement of where an axis with the specified object ID will be drawn.
   * @param identID the identification ID of an object
   * @see #setAxisOffset
   * @return placement of the axis
   */
  public int getAxisOffset( int identID )
  {
    return getAxisOffset( new IdentObj( identID ) );
  }


  /**
   * Sets the placement of where all axes will be drawn.
   * @see #getAxisOffset
   * @param p the axis placement
   */
  public void setAxisOffset( int p )
  {
    // One int is the placement for all axes. The two-int overload treats its first int as an
    // object ID.
    putToLookAndRepaint(Attr.AxisOffset, new Integer(p));
  }


  /**
   * Sets the placement of where a particular axis will be drawn.
   * @see #getAxisOffset
   * @param ident the identification object
   * @param p the axis placement
   */
  public void setAxisOffset(IdentObj ident, int p)
  {
    putToLookAndRepaint(ident, Attr.AxisOffset, new Integer(p));
  }


  /**
   * Sets the placement of where an axis with the specified object ID will be drawn.
   * @see #getAxisOffset
   * @param identID the identification ID of an object
   * @param p the axis placement
   */
  public void setAxisOffset( int identID, int p )
  {
      setAxisOffset( new IdentObj( identID ), p );
  }



  /**
   * Gets whether primitive painting will be antialised.
   * @see #setPrimitiveAntialiasing
   * @return true if primitives are anti-aliased
   */
  public boolean getPrimitiveAntialiasing()
  {
     return ((Boolean) getFromLook(new IdentObj(2000), Attr.PrimitiveAntialiasing)).booleanValue();
  }


  /**
   * Sets whether primitive painting will be antialised.
   * @see #getPrimitiveAntialiasing
   * @param antialiasing antialising value
   */
  public void setPrimitiveAntialiasing(boolean antialiasing)
  {
     putToLookAndRepaint(new IdentObj(2000), Attr.PrimitiveAntialiasing,
        new Boolean(antialiasing));
  }


  /**
   * Gets whether text painting will be anti-aliased.
   * @see #setTextAntialiasing
   * @return true if text is anti-aliased
   */
  public boolean getTextAntialiasing()
  {
    return((Boolean) getFromLook(new IdentObj(2000), Attr.TextAntialiasing)).booleanValue();
  }


  /**
   * Enables or disables text antialiasing.
   * @see #getTextAntialiasing
   * @param antialiasing, true if enabled
   */
  public void setTextAntialiasing(boolean antialiasing)
  {
     putToLookAndRepaint(new IdentObj(2000), Attr.TextAntialiasing, new Boolean(antialiasing));
  }



	/**
	 * Gets whether text is truncated.
	 * @see #setTextTruncate
	 * @return true if text is truncated
	 */
  public boolean getTextTruncate()
  {
    // No IdentObj, so this pairs with setTextTruncate(boolean).
    return ((Boolean) getFromLook(Attr.TextTruncate)).booleanValue();
  }


	/**
	 * Gets whether text is truncated for this object.
	 * @param ident the identification object
	 * @see #setTextTruncate
	 * @return true if text is truncated
	 */
  public boolean getTextTruncate(IdentObj ident )
  {
    return ((Boolean) getFromLook(ident, Attr.TextTruncate)).booleanValue();
  }


	/**
	 * Gets whether text is truncated.
	 * @param identID the identification ID of an object
	 * @see #setTextTruncate
	 * @return true if text is truncated
	 */
  public boolean getTextTruncate( int identID )
  {
    return getTextTruncate( new IdentObj( identID ) );
  }


	/**
	 * Global flag to truncate text everywhere.
	 * @see #getTextTruncate
	 * @param truncate set the truncate flag to TRUE to turn on truncation
	 */
  public void setTextTruncate(boolean truncate)
  {
    // Writes only the key without an IdentObj. Per-object values set through the other overloads
    // are not changed here.
    putToLookAndRepaint(Attr.TextTruncate, new Boolean(truncate));
  }


	/**
	 * Sets whether text is truncated.
	 * @param ident the identification object
	 * @param truncate set the truncate flag to TRUE to turn on truncation
	 */
  public void setTextTruncate(IdentObj ident, boolean truncate)
  {
    putToLookAndRepaint(ident, Attr.TextTruncate, new Boolean(truncate));
  }


	/**
	 * Sets wheher text is truncated.
	 * @param identID the identification ID of an object
	 * @param truncate set the truncate flag to TRUE to turn on truncation
	 */
  public void setTextTruncate( int identID, boolean truncate )
  {
    setTextTruncate( new IdentObj( identID ), truncate );
  }



  /**
   * Sets the threshold for whether a series should be
   * drawn as Pareto.
   * @see #getParetoDisplayThreshold
   * @param threshold the Pareto display threshold
   */
  public void setParetoDisplayThreshold(int threshold)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.ParetoDisplayThreshold, new Integer(threshold));
  }



  /**
   * Gets the threshold for whether a series should be
   * drawn as Pareto.
   * @see #setParetoDisplayThreshold
   * @return the Pareto display threshold
   */
  public int getParetoDisplayThreshold()
  {
    return ((Integer) getFromLook(new IdentObj(2000), Attr.ParetoDisplayThreshold)).intValue();
  }


	/**
	 * Gets whether the baseline is non-zero.
	 * @param ident The ident of the object for which this getOption is acting
	 * @see #setNonZeroBaseline
	 * @return nonZeroBaseline
	 */
  public boolean getNonZeroBaseline( IdentObj ident )
  {
    return ((Boolean) getFromLook(ident, Attr.NonZeroBaseline)).booleanValue();
  }


	/**
	 * Gets whether the baseline is non-zero.
	 * @param identID The ID of the ident of the object for
	 * which this getOption is acting.
	 * @see #setNonZeroBaseline
	 * @return nonZeroBaseline
	 */
  public boolean getNonZeroBaseline(int identID)
  {
    return(getNonZeroBaseline(new IdentObj(identID)));
  }


	/**
	 * Gets whether the baseline is non-zero.
	 * @see #setNonZeroBaseline
	 * @return nonZeroBaseline
	 */
  public boolean getNonZeroBaseline()
  {
      // No IdentObj, so this pairs with setNonZeroBaseline(boolean).
      return ((Boolean) getFromLook(Attr.NonZeroBaseline)).booleanValue();
  }


	/**
	 * Sets the option whether the baseline is non-zero.
	 * @param value true for a non zero baseline
	 * @see #getNonZeroBaseline
	 */
  public void setNonZeroBaseline(boolean value)
  {
      // Stored under the key without an IdentObj. The int and IdentObj overloads write per-object
      // keys.
      putToLookAndRepaint(Attr.NonZeroBaseline, new Boolean(value));
  }


	/**
	 * Sets the option whether the baseline is non-zero.
	 * @param identID the identification ID of an object
	 * @param value true for a non zero baseline
	 * @see #getNonZeroBaseline
	 */
  public void setNonZeroBaseline(int identID, boolean value)
  {
      setNonZeroBaseline(new IdentObj(identID), value);
  }


	/**
	 * Sets the option whether the baseline is non-zero.
	 * @param ident The ident of the object for which this option is acting
	 * @param value true for a non zero baseline
	 * @see #getNonZeroBaseline
	 */
  public void setNonZeroBaseline(IdentObj ident, boolean value)
  {
      putToLookAndRepaint(ident, Attr.NonZeroBaseline, new Boolean(value));
  }


    /**
     * Sets whether data markers are transparent.
     *
     * @see #getTransparentMarkers
     * @param newSetting (true if transparent markers)
     */
  public void setTransparentMarkers(boolean newSetting)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.TransparentMarkers, new Boolean(newSetting));
  }


    /**
     * returns true if transparent markers
     * @see #setTransparentMarkers
     */
  public boolean getTransparentMarkers()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.TransparentMarkers)).booleanValue();
  }


    /**
     * Sets the size of transparent markers.
     *
     * @see #getTransparentMarkerSize
     * @param size the marker size
     */
  public void setTransparentMarkerSize(int size)
  {
      putToLookAndRepaint(new IdentObj(2000), Attr.TransparentMarkerSize, new Integer(size));
  }


    /**
     * Returns size of transparent markers
     * @see #setTransparentMarkerSize
     */
  public int getTransparentMarkerSize()
  {
      return ((Integer) getFromLook(new IdentObj(2000), Attr.TransparentMarkerSize)).intValue();
  }


    /**
     * Gets the default line width in pixels for series line
     * @return the  width
     */
  public int getSeriesLineWidthDefault()
  {
    // There is no range check in the setter, so any int stored is returned as is.
    return ((Integer) getFromLook(new IdentObj(2000), Attr.SeriesLineWidthDefault)).intValue();
  }


    /**
     * Sets the default line width in pixels for series line.
     * @see #getSeriesLineWidthDefault
     * @param value width in pixels
     */
  public void setSeriesLineWidthDefault(int value)
  {
     putToLookAndRepaint(new IdentObj(2000), Attr.SeriesLineWidthDefault,
        new Integer(value));
  }



    /**
     * Gets whether the size of the chart view area is the same as the container.
     * @see #setSizeToContainer
     * @return true if the chart view is the size of the container. False, if the view is
     * set to be a fixed size.
     */
  public boolean getSizeToContainer()
  {
      return ((Boolean) getFromLook(new IdentObj(2000), Attr.SizeToContainer)).booleanValue();
  }


    /**
     * Sets whether the size of the chart view area is the same as the container
     * or should be set to an absolute size.
     * @param bValue True means the chart view area is the same size as the container,
     *      false means that the chart view area is set to be the absolute size.
     */
  public void setSizeToContainer(boolean bValue)
  {
    putToLookAndRepaint(new IdentObj(2000), Attr.SizeToContainer, new Boolean(bValue));
  }


    /**
     * Sets whether the GridSkip attribute is ignored when painting grid lines.
     * @param ignoreGridSkip boolean indicating whether to paint all the grid lines independent
     *                        of GridSkip attribute, or respect it
     * @see #getIgnoreGridSkip()
     */
  public void setIgnoreGridSkip( boolean ignoreGridSkip )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.IgnoreGridSkip, new Boolean(ignoreGridSkip));
  }


    /**
     * Specifies whether all the grid lines
     * should be painted independent of GridSkip attribute,
     *  or respect it
     * @return boolean true it GridSkip attribute is ignored when painting grid lines
     * @see #setIgnoreGridSkip( boolean ignoreGridSkip )
     */
  public boolean getIgnoreGridSkip()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.IgnoreGridSkip ) ).booleanValue();
  }


    /**
     * Sets whether the tool tip times out.
     * @param aToolTipTimeOutEnabled boolean indicating ToolTip timeout implementation
     * @see #getToolTipTimeOutEnabled()
     */
  public void setToolTipTimeOutEnabled( boolean aToolTipTimeOutEnabled )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.ToolTipTimeOutEnabled, new Boolean(aToolTipTimeOutEnabled));
  }


    /**
     * Specifies whether the tool tip times out.
     * @return boolean indicating whether ToolTip will disappear after a period of time
     * @see #setToolTipTimeOutEnabled( boolean aToolTipTimeOutEnabled )
     */
  public boolean getToolTipTimeOutEnabled()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.ToolTipTimeOutEnabled ) ).booleanValue();
  }


    /**
     * Sets the tool tip display time-out flag.
     * @param aCalcTimeOutDataP the tool tip display time-out flag
     * @see #getToolTipDisplayTimeOut()
     */
  public void setToolTipDisplayTimeOut( boolean aCalcTimeOutDataP )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.ToolTipDisplayTimeOut, new Boolean(aCalcTimeOutDataP));
  }


    /**
     * Gets the tool tip display time-out flag.
     * @return the tool tip display time-out flag
     * @see #setToolTipDisplayTimeOut( boolean aCalcTimeOutDataP )
     */
  public boolean getToolTipDisplayTimeOut()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.ToolTipDisplayTimeOut ) ).booleanValue();
  }


    /**
     * Sets whether the default bubble marker is used.
     * @param useDefaultBubbleMarker boolean indicating to use default or custom bubble marker
     * @see #getUseDefaultBubbleMarker()
     */
  public void setUseDefaultBubbleMarker( boolean useDefaultBubbleMarker )
  {
    putToLookAndRepaint( new IdentObj( 2000 ), Attr.UseDefaultBubbleMarker, new Boolean(useDefaultBubbleMarker));
  }


    /**
     * Gets whether the default bubble marker is used.
     * @return boolean indicating whether to use default or custom bubble marker
     * @see #setUseDefaultBubbleMarker(boolean useDefaultBubbleMarker)
     */
  public boolean getUseDefaultBubbleMarker()
  {
    return( ( Boolean ) getFromLook( new IdentObj( 2000 ), Attr.UseDefaultBubbleMarker ) ).booleanValue();
  }


	/**
	 * Gets the object identifier for chart background.
	 * @see #getFrame
	 * @return IdentObj object for chart background
	 */
  public IdentObj getChartBackground()
  {
    // A new IdentObj is made on every call, so two calls never return the same instance and ==
    // between them is always false.
    return(new IdentObj(1));
  }


	/**
	 * Gets the object identifier for a frame.
	 * @see #getChartBackground
	 * @return IdentObj object for the frame
	 */
  public IdentObj getFrame()
  {
    // A new instance each call, as in getChartBackground.
    return(new IdentObj(2));
  }

	
    public IdentObj getFootnote() {
        return new IdentObj(3);
    }


    public IdentObj getSubtitle() {
        return new IdentObj(4);
    }


    public IdentObj getTitle() {
        return new IdentObj(5);
    }


    public IdentObj getY1Title() {
        return new IdentObj(6);
    }


    public IdentObj getY2Title() {
        return new IdentObj(7);
    }

    
    /**
     * Y3 to Y5 titles step by two (67, 69, 71), while Y1 and Y2 titles are 6 and 7.
     */
    public IdentObj getY3Title() {
        return new IdentObj(67);
    }


    public IdentObj getY4Title() {
        return new IdentObj(69);
    }


    public IdentObj getY5Title() {
        return new IdentObj(71);
    }

    

    public IdentObj getO1Title() {
        return new IdentObj(8);
    }


    public IdentObj getO2Title() {
        return new IdentObj(9);
    }


    public IdentObj getX1Title() {
        return new IdentObj(10);
    }


    public IdentObj getO1DrillLabel() {
        return new IdentObj(232);
    }


    public IdentObj getO2DrillLabel() {
        return new IdentObj(233);
    }


    public IdentObj getDrillMarker() {
        return new IdentObj(234);
    }


    public IdentObj getDrillText() {
        return new IdentObj(235);
    }


    public IdentObj getLegendArea() {
        return new IdentObj(12);
    }


    public IdentObj getLegendMarker() {
        return new IdentObj(13);
    }


    public IdentObj getLegendText() {
        return new IdentObj(14);
    }


    public IdentObj getFrameSide() {
        return new IdentObj(15);
    }


    public IdentObj getFrameBottom() {
        return new IdentObj(16);
    }


    public IdentObj getFrameSeparator() {
        return new IdentObj(17);
    }


    public IdentObj getSpectralLegendMarker() {
        return new IdentObj(18);
    }


    public IdentObj getGroupScroller() {
        return new IdentObj(19);
    }


    public IdentObj getGroupScrollerThumb() {
        return new IdentObj(20);
    }


    public IdentObj getGroupScrollerEditBox() {
        return new IdentObj(21);
    }


    public IdentObj getGroupScrollerEditLeft() {
        return new IdentObj(22);
    }


    public IdentObj getGroupScrollerEditThumb() {
        return new IdentObj(23);
    }


    public IdentObj getGroupScrollerEditRight() {
        return new IdentObj(24);
    }


    public IdentObj getSeriesScroller() {
        return new IdentObj(25);
    }


    public IdentObj getSeriesScrollerThumb() {
        return new IdentObj(26);
    }


    public IdentObj getSeriesScrollerEditBox() {
        return new IdentObj(27);
    }


    public IdentObj getSeriesScrollerEditLeft() {
        return new IdentObj(28);
    }


    public IdentObj getSeriesScrollerEditThumb() {
        return new IdentObj(29);
    }


    public IdentObj getSeriesScrollerEditRight() {
        return new IdentObj(30);
    }


    public IdentObj getNestedO1Label0() {
        return new IdentObj(31);
    }


    public IdentObj getNestedO1Label1() {
        return new IdentObj(32);
    }


    public IdentObj getNestedO1Label2() {
        return new IdentObj(33);
    }


    public IdentObj getNestedO1Label3() {
        return new IdentObj(34);
    }


    public IdentObj getNestedO1Label4() {
        return new IdentObj(35);
    }


    public IdentObj getNestedO1Label5() {
        return new IdentObj(36);
    }


    public IdentObj getNestedO1Label6() {
        return new IdentObj(37);
    }


    public IdentObj getNestedO1Label7() {
        return new IdentObj(38);
    }


    public IdentObj getNestedO1Label8() {
        return new IdentObj(39);
    }


    public IdentObj getNestedO1LabelLine() {
        return new IdentObj(40);
    }


    public IdentObj getCurveFitLineRiser() {
        return new IdentObj(41);
    }


    public IdentObj getCurveFitEquationText() {
        return new IdentObj(42);
    }


    public IdentObj getCurveFitCorrelationText() {
        return new IdentObj(43);
    }


    public IdentObj getFootnoteBox() {
        return new IdentObj(44);
    }


    public IdentObj getSubtitleBox() {
        return new IdentObj(45);
    }


    public IdentObj getTitleBox() {
        return new IdentObj(46);
    }


    public IdentObj getO1TitleBox() {
        return new IdentObj(49);
    }


    public IdentObj getO2TitleBox() {
        return new IdentObj(50);
    }


    public IdentObj getX1TitleBox() {
        return new IdentObj(51);
    }


    /**
     * The Y1 and Y2 title boxes (47, 48) come numerically before the O1 box (49), although they
     * are listed after it.
     */
    public IdentObj getY1TitleBox() {
        return new IdentObj(47);
    }


    public IdentObj getY2TitleBox() {
        return new IdentObj(48);
    }


    public IdentObj getZ1TitleBox() {
        return new IdentObj(52);
    }


    public IdentObj getO1DrillLabelBox() {
        return new IdentObj(230);
    }


    public IdentObj getO2DrillLabelBox() {
        return new IdentObj(231);
    }


    public IdentObj getLegendTextBox() {
        return new IdentObj(53);
    }


    public IdentObj getNestedO1Label0Box() {
        return new IdentObj(54);
    }


    public IdentObj getNestedO1Label1Box() {
        return new IdentObj(55);
    }


    public IdentObj getNestedO1Label2Box() {
        return new IdentObj(56);
    }


    public IdentObj getNestedO1Label3Box() {
        return new IdentObj(57);
    }


    public IdentObj getNestedO1Label4Box() {
        return new IdentObj(58);
    }


    public IdentObj getNestedO1Label5Box() {
        return new IdentObj(59);
    }


    public IdentObj getNestedO1Label6Box() {
        return new IdentObj(60);
    }


    public IdentObj getNestedO1Label7Box() {
        return new IdentObj(61);
    }


    public IdentObj getNestedO1Label8Box() {
        return new IdentObj(62);
    }


    public IdentObj getCurveFitEquationTextBox() {
        return new IdentObj(63);
    }


    public IdentObj getCurveFitCorrelationTextBox() {
        return new IdentObj(64);
    }


    public IdentObj getAreaRiser() {
        return new IdentObj(256);
    }


    public IdentObj getLineRiser() {
        return new IdentObj(258);
    }


    public IdentObj getLineMarker() {
        return new IdentObj(259);
    }


    public IdentObj getDataText() {
        return new IdentObj(260);
    }


    public IdentObj getO1AxisLine() {
        return new IdentObj(269);
    }


    /**
     * Built with the same arguments as getO1Label(0), with the zero in the third slot.
     * getO2Label() places its zero in the second slot instead.
     */
    public IdentObj getO1Label() {
        return new IdentObj(270, -3, 0);
    }


    public IdentObj getO1MajorGrid() {
        return new IdentObj(271, true);
    }


    public IdentObj getO1MinorGrid() {
        return new IdentObj(272, true);
    }


    public IdentObj getO2AxisLine() {
        return new IdentObj(273);
    }


    public IdentObj getO2Label() {
        return new IdentObj(274, 0, -3);
    }


    public IdentObj getO2MajorGrid() {
        return new IdentObj(275, true);
    }


    public IdentObj getO2MinorGrid() {
        return new IdentObj(276, true);
    }


    public IdentObj getBarRiser() {
        return new IdentObj(277);
    }


    public IdentObj getX1AxisLine() {
        return new IdentObj(279);
    }


    public IdentObj getX1Label() {
        return new IdentObj(280);
    }


    public IdentObj getX1MajorGrid() {
        return new IdentObj(281, true);
    }


    public IdentObj getX1MinorGrid() {
        return new IdentObj(282, true);
    }


    public IdentObj getY1AxisLine() {
        return new IdentObj(283);
    }


    public IdentObj getY1Label() {
        return new IdentObj(284);
    }


    public IdentObj getY1MajorGrid() {
        return new IdentObj(285, true);
    }


    public IdentObj getY1MinorGrid() {
        return new IdentObj(286, true);
    }


    public IdentObj getY2AxisLine() {
        return new IdentObj(287);
    }


    public IdentObj getY2Label() {
        return new IdentObj(288);
    }


    public IdentObj getY2MajorGrid() {
        return new IdentObj(289, true);
    }


    public IdentObj getY2MinorGrid() {
        return new IdentObj(290, true);
    }


    public IdentObj getX1ZeroLine() {
        return new IdentObj(291);
    }


    public IdentObj getY1ZeroLine() {
        return new IdentObj(292);
    }


    public IdentObj getY2ZeroLine() {
        return new IdentObj(293);
    }


    public IdentObj getPieFeelerLine() {
        return new IdentObj(294);
    }


    public IdentObj getPieSliceLabel() {
        return new IdentObj(295);
    }


    public IdentObj getPieLabel() {
        return new IdentObj(296);
    }


    public IdentObj getPieRingLabel() {
        return new IdentObj(297);
    }


    public IdentObj getSlice() {
        return new IdentObj(298);
    }


    public IdentObj getPieBarSlice() {
        return new IdentObj(332);
    }


    public IdentObj getSliceCrust() {
        return new IdentObj(299);
    }


    public IdentObj getPieBarSliceCrust() {
        return new IdentObj(333);
    }


    public IdentObj getSliceRing() {
        return new IdentObj(300);
    }


    public IdentObj getPieBarConnectLines() {
        return new IdentObj(301);
    }


    public IdentObj getPieFrame() {
        return new IdentObj(302);
    }


    public IdentObj getStockRiser() {
        return new IdentObj(303);
    }


    public IdentObj getStock52WeekHighLine() {
        return new IdentObj(304);
    }


    public IdentObj getStock52WeekLowLine() {
        return new IdentObj(305);
    }


    public IdentObj getStockLowerRiser() {
        return new IdentObj(306);
    }


    public IdentObj getStockCloseTick() {
        return new IdentObj(307);
    }


    public IdentObj getStockOpenTick() {
        return new IdentObj(308);
    }


    public IdentObj getStockMALine() {
        return new IdentObj(309);
    }


    public IdentObj getStockVolumeRiser() {
        return new IdentObj(310);
    }


    public IdentObj getStockRisingRiser() {
        return new IdentObj(319);
    }


    public IdentObj getStockFallingRiser() {
        return new IdentObj(320);
    }


    public IdentObj getStockHighLine() {
        return new IdentObj(321);
    }


    public IdentObj getStockLowLine() {
        return new IdentObj(322);
    }


    public IdentObj getHistogramRiser() {
        return new IdentObj(311);
    }


    public IdentObj getBarRiserSide() {
        return new IdentObj(312);
    }


    public IdentObj getBarRiserBottom() {
        return new IdentObj(313);
    }


    public IdentObj getAreaRiserTop() {
        return new IdentObj(314);
    }


    public IdentObj getAreaRiserBottom() {
        return new IdentObj(316);
    }


    public IdentObj getLineRiserSide() {
        return new IdentObj(317);
    }


    public IdentObj getLineRiserTop() {
        return new IdentObj(318);
    }


    public IdentObj getQuadrantLine() {
        return new IdentObj(328);
    }


    public IdentObj getScatterQuadrantLine() {
        return new IdentObj(329);
    }


    public IdentObj getSpectralMarker() {
        return new IdentObj(330);
    }


    public IdentObj getPieBarRiser() {
        return new IdentObj(331);
    }


    public IdentObj getPieBarRiserSide() {
        return new IdentObj(334);
    }


    public IdentObj getPieBarRiserTop() {
        return new IdentObj(335);
    }


    public IdentObj getPieBarLabel() {
        return new IdentObj(355);
    }


    public IdentObj getWaterfallLine() {
        return new IdentObj(439);
    }


    public IdentObj getY3AxisLine() {
        return new IdentObj(440);
    }


    public IdentObj getY3Label() {
        return new IdentObj(441);
    }


    public IdentObj getY3MajorGrid() {
        return new IdentObj(442);
    }


    public IdentObj getY3MinorGrid() {
        return new IdentObj(443);
    }


    public IdentObj getY3ZeroLine() {
        return new IdentObj(444);
    }


    public IdentObj getY4AxisLine() {
            return new IdentObj(445);
    }


    public IdentObj getY4Label() {
        return new IdentObj(446);
    }


    public IdentObj getY4MajorGrid() {
        return new IdentObj(447);
    }


    public IdentObj getY4MinorGrid() {
        return new IdentObj(448);
    }


    public IdentObj getY4ZeroLine() {
        return new IdentObj(449);
    }


    public IdentObj getY5AxisLine() {
        return new IdentObj(450);
    }


    public IdentObj getY5Label() {
        return new IdentObj(451);
    }


    public IdentObj getY5MajorGrid() {
        return new IdentObj(452);
    }


    public IdentObj getY5MinorGrid() {
        return new IdentObj(453);
    }


    public IdentObj getY5ZeroLine() {
        return new IdentObj(454);
    }


   public IdentObj getBreakevenLossArea() {
        return new IdentObj(367);
    }


    public IdentObj getBreakevenProfitArea() {
        return new IdentObj(368);
    }


    public IdentObj getBreakevenLossLabel() {
        return new IdentObj(369);
    }


    public IdentObj getBreakevenProfitLabel() {
        return new IdentObj(370);
    }


    public IdentObj getBreakevenSummaryLabel() {
        return new IdentObj(371);
    }


    public IdentObj getCubeFloor() {
        return new IdentObj(514);
    }


    public IdentObj getCubeLeftWall() {
        return new IdentObj(515);
    }


    public IdentObj getCubeRightWall() {
        return new IdentObj(516);
    }


    public IdentObj getCubeRiserFace() {
        return new IdentObj(517);
    }


    public IdentObj getCubeRiserGridX() {
        return new IdentObj(518);
    }


    public IdentObj getCubeRiserGridY() {
        return new IdentObj(519);
    }


    public IdentObj getCubeRiserGridZ() {
        return new IdentObj(520);
    }


    public IdentObj getCubeFloorGridX() {
        return new IdentObj(525);
    }


    public IdentObj getCubeFloorGridZ() {
        return new IdentObj(526);
    }


    public IdentObj getCubeLeftWallGridY() {
        return new IdentObj(527);
    }


    public IdentObj getCubeLeftWallGridZ() {
        return new IdentObj(528);
    }


    public IdentObj getCubeRightWallGridX() {
        return new IdentObj(529);
    }


    public IdentObj getCubeRightWallGridY() {
        return new IdentObj(530);
    }


    /**
     * O1 through Y2 axes use 2001 to 2005, but Y3 to Y5 use 2012 to 2014. An axis id cannot be
     * computed from the axis number.
     */
    public IdentObj getO1Axis() {
        return new IdentObj(2001);
    }


    public IdentObj getO2Axis() {
        return new IdentObj(2002);
    }


    public IdentObj getX1Axis() {
        return new IdentObj(2003);
    }


    public IdentObj getY1Axis() {
        return new IdentObj(2004);
    }


    public IdentObj getY2Axis() {
        return new IdentObj(2005);
    }

    
    public IdentObj getY3Axis() {
        return new IdentObj(2012);
    }


    public IdentObj getY4Axis() {
        return new IdentObj(2013);
    }

   
    public IdentObj getY5Axis() {
        return new IdentObj(2014);
    }

   

    public IdentObj getColorByHeight() {
        return new IdentObj(2007);
    }


    /**
     * getSeries passes two arguments. getGroup puts -3 in the series slot. getSeriesGroup fills
     * both slots. So getGroup(i) is built with the same arguments as getSeriesGroup(-3, i).
     */
    public IdentObj getSeries(int index) {
		return new IdentObj(-3, index);
	}

	
	public IdentObj getGroup(int index) {
		return new IdentObj(-3, -3, index);
	}

	
	public IdentObj getSeriesGroup(int seriesIndex, int groupIndex) {
		return new IdentObj(-3, seriesIndex, groupIndex);
	}

	
    /**
     * Base id 2000 sits in the same range as the axis ids (2001 to 2014) and getColorByHeight
     * (2007).
     */
    public IdentObj getGlobal() {
        return new IdentObj(2000);
    }


    /**
     * Indexed overloads reuse the base id of the no-argument getter with the same name and add the
     * series and group indexes.
     */
    public IdentObj getAreaRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(256, seriesIndex, groupIndex);
    }


    public IdentObj getBarRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(277, seriesIndex, groupIndex);
    }


    public IdentObj getCurveFitEquationText(int seriesIndex) {
        return new IdentObj(42, seriesIndex);
    }


    public IdentObj getCurveFitLineRiser(int seriesIndex) {
        return new IdentObj(41, seriesIndex);
    }


    public IdentObj getDataText(int seriesIndex, int groupIndex) {
        return new IdentObj(260, seriesIndex, groupIndex);
    }


    public IdentObj getLegendMarker(int seriesIndex) {
        return new IdentObj(13, seriesIndex);
    }


    public IdentObj getLegendText(int seriesIndex) {
        return new IdentObj(14, seriesIndex);
    }


    public IdentObj getLineMarker(int seriesIndex, int groupIndex) {
        return new IdentObj(259, seriesIndex, groupIndex);
    }


    public IdentObj getLineRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(258, seriesIndex, groupIndex);
    }


    /**
     * Same slot layout as getO1Label(), with the caller's index in place of 0.
     */
    public IdentObj getO1Label(int index) {
        return new IdentObj(270, -3, index);
    }


    /**
     * The bottom and top connect lines share base id 301 and differ only in misc id: 400 here, 300
     * for the top. getPieBarConnectLines() uses the same base id with no misc id set, so these
     * three results are distinguished by misc id alone.
     */
    public IdentObj getPieBarConnectLineBottom() {
        IdentObj identobj = new IdentObj(301);
        identobj.setMiscID(400);
        return identobj;
    }


    public IdentObj getPieBarConnectLineTop() {
        IdentObj identobj = new IdentObj(301);
        identobj.setMiscID(300);
        return identobj;
    }


    /**
     * Sets misc id 1000, which the no-argument getPieBarSlice() leaves unset. Indexed and plain
     * results therefore differ in misc id as well as in indexes.
     */
    public IdentObj getPieBarSlice(int seriesIndex, int groupIndex) {
        IdentObj identobj = new IdentObj(332, seriesIndex, groupIndex);
        identobj.setMiscID(1000);
        return identobj;
    }


    /**
     * Misc id 200 is set only here. The no-argument getPieFeelerLine() leaves it unset.
     */
    public IdentObj getPieFeelerLine(int seriesIndex, int groupIndex) {
        IdentObj identobj = new IdentObj(294, seriesIndex, groupIndex);
        identobj.setMiscID(200);
        return identobj;
    }


    public IdentObj getPieSliceLabel(int seriesIndex, int groupIndex) {
        return new IdentObj(295, seriesIndex, groupIndex);
    }


    /**
     * The group index goes in the third slot, with -3 in the second.
     */
    public IdentObj getPieLabel(int groupIndex) {
        return new IdentObj(296, -3, groupIndex);
    }


    public IdentObj getPieRingLabel(int seriesIndex) {
        return new IdentObj(297, -3, seriesIndex);
    }


    /**
     * Same pattern as getPieBarSlice: misc id 1000 is set only in the indexed form.
     */
    public IdentObj getSlice(int seriesIndex, int groupIndex) {
        IdentObj identobj = new IdentObj(298, seriesIndex, groupIndex);
        identobj.setMiscID(1000);
        return identobj;
    }


    /**
     * The group index is carried in the misc id, not passed to the constructor as the other
     * indexed getters do.
     */
    public IdentObj getSpectralLegendMarker(int groupIndex) {
        IdentObj identobj = new IdentObj(18);
        identobj.setMiscID(groupIndex);
        return identobj;
    }


    public IdentObj getStockMALine(int seriesIndex, int groupIndex) {
        return new IdentObj(309, seriesIndex, groupIndex);
    }


    /**
     * The second argument is fixed at 1 whatever the caller wants. Only the group index varies
     * between results.
     */
    public IdentObj getStockVolumeRiser(int groupIndex) {
        return new IdentObj(310, 1, groupIndex);
    }


    public IdentObj getStockCloseTick(int seriesIndex, int groupIndex) {
        return new IdentObj(307, seriesIndex, groupIndex);
    }


    public IdentObj getStockOpenTick(int seriesIndex, int groupIndex) {
        return new IdentObj(308, seriesIndex, groupIndex);
    }


    public IdentObj getStockRisingRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(319, seriesIndex, groupIndex);
    }


    public IdentObj getStockFallingRiser(int seriesIndex, int groupIndex) {
        return new IdentObj(320, seriesIndex, groupIndex);
    }


    public IdentObj getLegendScroller()
    {
        return new IdentObj(65);
    }

    
    public IdentObj getLegendScrollerThumb()
    {
        return new IdentObj(66);
    }

    
    public IdentObj getReferenceLineLegendText()
    {
        return new IdentObj(248);
    }


    /**
     * The cast lets null through. A stored value of any other non-String type throws
     * ClassCastException here.
     */
    public String getAlertLabel()
    {
    return (String)getFromLook(Attr.AlertLabel, 1);
    }


    public String getAlertLabel(IdentObj alertobj)
    {
    return (String)getFromLook(alertobj, Attr.AlertLabel);
    }


    /**
     * Uses the three-argument constructor with -3 in the group slot. This is not the same call as
     * getSeries(seriesIndex), which passes two arguments.
     */
    public String getAlertLabel(int seriesIndex)
    {
        return getAlertLabel(new IdentObj(-3, seriesIndex, -3));
    }


    /**
     * Uses the same attribute and trailing 1 as getAlertLabel(), so this pair reads and writes
     * with matching arguments.
     */
    public void setAlertLabel(String s)
    {
    	putToLookAndRepaint(Attr.AlertLabel, s, 1);
    }


    /**
     * Pairs with getAlertLabel(IdentObj). The int overload below routes through here with the same
     * identifier shape its getter builds.
     */
    public void setAlertLabel(IdentObj alertobj, String s)
    {
    	putToLookAndRepaint(alertobj, Attr.AlertLabel, s);
    }


    public void setAlertLabel(int seriesIndex, String s)
    {
        setAlertLabel(new IdentObj(-3, seriesIndex, -3), s);
    }


    /**
     * The Y3 to Y5 log-scale and descending accessors delegate to shared helpers keyed by the axis
     * identifiers above. Each call passes a freshly built axis identifier.
     */
    public void setY3LogScale(boolean flag)
    {
    	setLogScale(getY3Axis(), flag);
    }


    public boolean getY3LogScale()
    {
    	return getLogScale(getY3Axis());
    }


    public void setY4LogScale(boolean flag)
    {
    	setLogScale(getY4Axis(), flag);
    }


    public boolean getY4LogScale()
    {
    	return getLogScale(getY4Axis());
    }

    
    public void setY5LogScale(boolean flag)
    {
    	setLogScale(getY5Axis(), flag);
    }


    public boolean getY5LogScale()
    {
    	return getLogScale(getY5Axis());
    }

    
    /**
     * Reads through getAxisDescending with the Y3 axis identifier, matching the one
     * setY3AxisDescending writes with.
     */
    public boolean getY3AxisDescending() {
    	return getAxisDescending(getY3Axis());
    }


    public void setY3AxisDescending(boolean flag) {
    	setAxisDescending(getY3Axis(), flag);
    }

    
    public boolean getY4AxisDescending() {
    	return getAxisDescending(getY4Axis());
    }


    public void setY4AxisDescending(boolean flag) {
    	setAxisDescending(getY4Axis(), flag);
    }

    
    public boolean getY5AxisDescending() {
    	return getAxisDescending(getY5Axis());
    }


    public void setY5AxisDescending(boolean flag) {
    	setAxisDescending(getY5Axis(), flag);
    }



    /**
     * Reads m_look directly. Nothing in this class assigns it, so it must be set before this is
     * called or a NullPointerException follows. The raw Iterator yields keys only, and callers
     * cast each element themselves.
     */
    public Iterator getPropertyIterator()
    {
    	return m_look.keySet().iterator();
    }
}
