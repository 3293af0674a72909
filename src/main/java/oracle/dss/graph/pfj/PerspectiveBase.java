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

  protected transient BackgroundObj m_background; // Background label
  protected transient JChart_Base m_chart; // Points back to the Chart.
  protected transient TitleObj m_title; // Title label
  protected transient TitleObj m_subtitle; // Subtitle label
  protected transient TitleObj m_footnote; // Footnote label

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

  // m_groupLabels is a vector of the group labels for the current rendering.
  protected Vector m_groupLabels = new Vector(100);

  // m_seriesLabels is a vector of the series labels for the current rendering.
  protected Vector m_seriesLabels = new Vector(100);

  // Gradient effect per series.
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

      Object obj = getFromLook(inheritId, attr);

      return obj;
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

}
