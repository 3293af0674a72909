package oracle.dss.thin.beans.gridView;

import java.util.Hashtable;

import oracle.dss.dataView.ModelAdapter;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.DatabodyDrillOutEvent;
import oracle.dss.gridView.GridViewDataListener;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewDefaultValues;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.HeaderDrillOutEvent;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.util.DataMap;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * GridView specific ModelAdapter.
 */
public abstract class GridViewModelAdapter extends ModelAdapter implements GridViewModel {

  /**
   * Constructs a GridViewModelAdapter.
   * @param gridView The GridView
   */
  public GridViewModelAdapter(ThinGridView gridView) {
    // The grid view is stored first because the ViewFormat below is bound to it. setViewFormat
    // later binds any replacement format to this same field.
    this.gridView = gridView;
    viewFormat = new ViewFormat();
    viewFormat.setView(this.gridView);
    // All three managers are installed before initDefaults, so the defaults step runs with the
    // rule formatter and both rule style managers already in place.
    setGridViewFormatManager(new GridViewRuleFormatter());
    setGridViewHeaderStyleManager(new GridViewHeaderRuleStyles());
    setGridViewDatabodyStyleManager(new GridViewDatabodyRuleStyles());
    initDefaults(new GridViewDefaultValues());
  }

  /**
   * Sets the default values.
   */
  protected void initDefaults(GridViewDefaultValues defaults) {
    super.initDefaults(defaults);
  }

  /**
   * Sets flags in DSS view indicating if particular data
   * maps and metadata maps are supported.
   */
  protected void setSupportedDataLayerFlags() {
    // A null map is only logged and never thrown. Each flag for that layer then falls to false
    // through the null checks below.
    DataMap dataOrient = getDataDirector().getSupportedDataMap();
    MetadataMap metaOrient = getDataDirector().getSupportedMetadataMap();
    LayerMetadataMap layerOrient = getDataDirector().getSupportedLayerMetadataMap();
    if (dataOrient == null)
      gridView.getErrorHandler().log("Current DataSource has a null DataMap", this.getClass().getName(),
                                     "setSupportedDataLayerFlags ()");
    if (metaOrient == null)
      gridView.getErrorHandler().log("Current DataSource has a null MetadataMap", this.getClass().getName(),
                                     "setSupportedDataLayerFlags ()");
    if (layerOrient == null)
      gridView.getErrorHandler().log("Current DataSource has a null LayerMetadataMap", this.getClass().getName(),
                                     "setSupportedDataLayerFlags ()");
    boolean dataValue = false;

    // Data Layer
    dataValue = (dataOrient != null) ? dataOrient.contains("dataUnformatted") : false;
    gridView.setDataUnformattedSupported(dataValue);
    if (!dataValue) {
      gridView.getErrorHandler().log("Current DataSource does not support requested type: DataMap.DATA_UNFORMATTED",
                                     this.getClass().getName(), "setSupportedDataLayerFlags ()");
    }
    dataValue = (dataOrient != null) ? dataOrient.contains("dataFormatted") : false;
    gridView.setDataFormattedSupported(dataValue);
    dataValue = (dataOrient != null) ? dataOrient.contains("dataRatio") : false;
    gridView.setDataRatioSupported(dataValue);
    dataValue = (dataOrient != null) ? dataOrient.contains("dataViewFormat") : false;
    gridView.setDataViewFormatSupported(dataValue);
    dataValue = (dataOrient != null) ? dataOrient.contains("dataAnnotation") : false;
    gridView.setDataAnnotationSupported(dataValue);
    dataValue = (dataOrient != null) ? dataOrient.contains("dataViewStyle") : false;
    gridView.setDataViewStyleSupported(dataValue);
    dataValue = (dataOrient != null) ? dataOrient.contains("dataIsTotal") : false;
    gridView.setDataIsTotalSupported(dataValue);

    // Metadata Layer
    dataValue = (metaOrient != null) ? metaOrient.contains("longName") : false;
    gridView.setMetadataLongLabelSupported(dataValue);
    if (!dataValue) {
      gridView.getErrorHandler().log("Current DataSource does not support requested type: MetadataMap.METADATA_LONGLABEL",
                                     this.getClass().getName(), "setSupportedDataLayerFlags ()");
    }
    dataValue = (metaOrient != null) ? metaOrient.contains("mediumName") : false;
    gridView.setMetadataMediumLabelSupported(dataValue);
    dataValue = (metaOrient != null) ? metaOrient.contains("drillState") : false;
    gridView.setMetadataDrillSupported(dataValue);
    dataValue = (metaOrient != null) ? metaOrient.contains("drillPaths") : false;
    gridView.setMetadataDrillPathsSupported(dataValue);
    dataValue = (metaOrient != null) ? metaOrient.contains("shortName") : false;
    gridView.setMetadataShortLabelSupported(dataValue);

    // LayerMetadata Layer
    dataValue = (layerOrient != null) ? layerOrient.contains("dimShortName") : false;
    gridView.setLayerMetaShortLabelSupported(dataValue);
    dataValue = (layerOrient != null) ? layerOrient.contains("dimLongName") : false;
    gridView.setLayerMetaLongLabelSupported(dataValue);
    dataValue = (layerOrient != null) ? layerOrient.contains("dimMediumName") : false;
    gridView.setLayerMetaMediumLabelSupported(dataValue);
    dataValue = (layerOrient != null) ? layerOrient.contains("dimDrillPaths") : false;
    gridView.setLayerMetaDrillPathsSupported(dataValue);
    dataValue = (layerOrient != null) ? layerOrient.contains("viewStyle") : false;
    gridView.setLayerMetaViewStyleSupported(dataValue);

    // This reads the metadata map, not the layer map, even though it sits after the layer section.
    dataValue = (metaOrient != null) ? metaOrient.contains("viewStyle") : false;
    gridView.setMetadataViewStyleSupported(dataValue);

  }

/**
   * Returns the GridViewFormatManager to which this GridViewModel
   * delegates its formatting work.
   * @return A GridViewFormatManager instance.
   */
  public GridViewFormatManager getGridViewFormatManager() {
    // The cast holds while the format manager is set through setGridViewFormatManager. Any other
    // type stored through the inherited setter would throw ClassCastException here.
    return (GridViewFormatManager)getFormatManager();
  }

  /**
   * Sets the GridViewFormatManager to which this GridViewModel
   * delegates its formatting work.
   * @param gridViewFormatManager A GridViewFormatManager instance.
   */
  public void setGridViewFormatManager(GridViewFormatManager gridViewFormatManager) {
    setFormatManager(gridViewFormatManager);
  }

  /**
   * Returns a ViewFormat instance used to cache
   * various formatting hints about the view.
   * This object stores formatting information
   * about the view such as specifying if the row
   * heights/column widths can be adjusted or not,
   * etc.
   * @return The expected format.
   **/
  public ViewFormat getViewFormat(){
    return viewFormat;
  }

  /**
   * Sets a ViewFormat instance used to cache
   * various formatting hints about the view.
   * This object stores formatting information
   * about the view such as specifying if the row
   * heights/column widths can be adjusted or not,
   * etc.
   * @param format This is the expected format.
   **/
  public void setViewFormat (ViewFormat format){
    // The clone is kept instead of the caller's object, and it is bound to this grid view. A null
    // format throws NullPointerException.
    viewFormat= (ViewFormat)format.clone();
    viewFormat.setView(gridView);
  }

  /**
   * Returns the manager delegating Header style work.
   *
   * @return GridViewHeaderStyleManager
   */
  public GridViewHeaderStyleManager getGridViewHeaderStyleManager() {
    return gridViewHeaderStyleManager;
  }

  /**
   * Sets the manager delegating Header style work.
   *
   * @param gridViewHeaderStyleManager The style manager for headers
   */
  public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager gridViewHeaderStyleManager) {
    this.gridViewHeaderStyleManager = gridViewHeaderStyleManager;
  }

  /**
   * Returns the manager delegating Databody style work.
   *
   * @return The databody style manager
   */
  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager() {
    return gridViewDatabodyStyleManager;
  }

  /**
   * Sets the manager delegating Databody style work.
   *
   * @param gridViewDatabodyStyleManager The databody style manager
   */
  public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager gridViewDatabodyStyleManager) {
    this.gridViewDatabodyStyleManager = gridViewDatabodyStyleManager;
  }

  /**
   * Accesses metadata cache.
   * @return Metadata cache.
   */
  public Hashtable getMetadataCache() {
    // This returns the live table, so changes made by callers go into the cache. It can be null
    // after deserialization because the field is transient.
    return metadataCache;
  }

  /**
   * Clear the metadata cache.
   */
  public void clearMetadataCache() {
    // A transient field is not restored by deserialization, so the table may be absent here.
    if (metadataCache != null) {
      metadataCache.clear();
    }
  }

  /**
   * Support for notification.
   */
  public void addGridViewDataListener(GridViewDataListener listener) {
    // The listener is registered twice. It goes into the base data listeners and also under the
    // GridViewDataListener key that the drill-out fire methods scan. removeGridViewDataListener
    // undoes both, and the two registrations must stay paired.
    addDataListener(listener);
    listenerList.add(GridViewDataListener.class, listener);
  }

  /**
   * Support for notification.
   */
  public void removeGridViewDataListener(GridViewDataListener listener) {
    removeDataListener(listener);
    listenerList.remove(GridViewDataListener.class, listener);
  }

  /**
   * Notify header drill-out gesture happened.
   * Type 1 carries an int value, types 2 and 3 carry a dimension.
   */
  public void headerDrillOutGestureHappened(Object source, int panel, int direction, int gestureState, int gestureType, int value, String dim) {
    // A gestureType other than 1, 2 or 3 leaves the event null, and listeners are still called
    // with null.
    HeaderDrillOutEvent equivEvent = null;
    if (gestureType == 1) {
      equivEvent = new HeaderDrillOutEvent(source, panel, direction, gestureState, gestureType, value);
    }
    else if ((gestureType == 2) || (gestureType == 3)) {
      equivEvent = new HeaderDrillOutEvent(source, panel, direction, gestureState, gestureType, dim);
    }
    fireHeaderDrillOut(equivEvent);
  }

  /**
   * Notify databody drill-out gesture happened.
   * Types 1 and 2 carry an int value, types 3 and 4 carry a dimension.
   */
  public void databodyDrillOutGestureHappened(Object source, int panel, int direction, int gestureType, int value, String dim) {
    // A gesture type outside 1 to 4 leaves the event null, and the null event is still fired.
    DatabodyDrillOutEvent equivEvent = null;
    if ((gestureType == 2) || (gestureType == 1)) {
      equivEvent = new DatabodyDrillOutEvent(source, panel, direction, gestureType, value);
    }
    else if ((gestureType == 3) || (gestureType == 4)) {
      equivEvent = new DatabodyDrillOutEvent(source, panel, direction, gestureType, dim);
    }
    fireDatabodyDrillOut(equivEvent);
  }

  /**
   * DHDrillOut event.
   */
  protected void fireHeaderDrillOut(HeaderDrillOutEvent event) {
    // The array holds class and listener pairs. The loop therefore starts at the last pair and
    // steps back by two, testing the class at i and casting the listener at i+1. Only entries
    // keyed by GridViewDataListener are notified.
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridViewDataListener.class) {
        GridViewDataListener gListener =
          (GridViewDataListener) listeners[i + 1];
        gListener.viewHeaderDrillOut(event);
      }
    }
  }

  /**
   * EADrillOut event.
   */
  protected void fireDatabodyDrillOut(DatabodyDrillOutEvent event) {
    // This uses the same backward pair walk as fireHeaderDrillOut, filtered to
    // GridViewDataListener entries.
    Object[] listeners = listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == GridViewDataListener.class) {
        GridViewDataListener gListener =
          (GridViewDataListener) listeners[i + 1];
        gListener.viewDatabodyDrillOut(event);
      }
    }
  }

  protected ThinGridView gridView = null;
  protected GridViewFormatManager gridViewFormatManager = null;
  protected GridViewHeaderStyleManager gridViewHeaderStyleManager = null;
  protected GridViewDatabodyStyleManager gridViewDatabodyStyleManager = null;
  protected ViewFormat viewFormat= null;

  // Cache (keep metadata get's per item selected to a minimum).
  private transient Hashtable metadataCache = new Hashtable();
  private final static String m_method_setsupporteddatalayerflags = "setSupportedDataLayerFlags ()";
}
