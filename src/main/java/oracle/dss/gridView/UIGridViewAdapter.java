package oracle.dss.gridView;

import java.awt.Color;
import java.awt.Image;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerActions;
import oracle.dss.dataView.DataListener;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.Model;
import oracle.dss.dataView.ModelListener;
import oracle.dss.dataView.PagingControl;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.TokenSubstitutionAdapter;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.Rule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/** 
 * An abstract adapter implementation of
 * {@link oracle.dss.gridView.UIGridView }.
 * It stores the grid view properties and provides default implementations
 * for the remaining methods.
 *
 * @see oracle.dss.dataView.UIDataviewAdapter
 */
public abstract class UIGridViewAdapter extends UIDataviewAdapter
     implements UIGridView
{
  /**
   * A MyDatabody instance.
   */
  protected MyDatabody m_databody;

  /**
   * A MyPagingControl instance.
   */
  protected MyPagingControl m_pagingControl;

  /**
   * Constructs a UIGridViewAdapter instance.
   *  
   */
  public UIGridViewAdapter()
  {
    super();
    // initUIGridViewAdapter is protected and is called from the constructor. An override in a
    // subclass therefore runs before that subclass's own field initializers, and any subclass
    // field it assigns that also has an initializer is overwritten afterwards. This class's own
    // field initializers have already run by this point, so the values set here are the ones that
    // remain.
    initUIGridViewAdapter();
  }

  /**
   * Constructs a UIGridViewAdapter instance.
   *
   * @param view - a UIGridView instance
   */
  public UIGridViewAdapter(UIGridView view)
  {
    // Delegating to this() first runs initUIGridViewAdapter. That way m_model, the managers and
    // the header, databody and paging objects all exist before initFromGridView writes into them.
    // Calling initFromGridView alone would dereference null fields.
    this();
    initFromGridView(view);
  }

  /**
   * Initialize the UIGridViewAdapter object.
   */
  protected void initUIGridViewAdapter()
  {
    // _initDefaults runs first; none of the defaults it reads depend on the objects created below.
    _initDefaults();
    m_databody = new MyDatabody();

    m_pagingControl = new MyPagingControl();
    // MyPagingControl has no ViewStyle of its own, unlike MyHeader and MyDatabody, so one is set
    // here. Without it getPagingControlViewStyle returns null and applyToGridView passes null to
    // merge.
    m_pagingControl.setViewStyle(new ViewStyle());
    m_rowHeader = new MyHeader();
    m_colHeader = new MyHeader();
    m_headerStyleManager = new MyHeaderStyleManager();
    m_databodyStyleManager = new MyDatabodyStyleManager();
    m_viewFormatManager = new MyViewFormatManager();
    m_model = new MyModel();

    // The substitution adapter receives this object while it is still being constructed, before
    // any subclass constructor body has run.
    m_token = new TokenSubstitutionAdapter(this);
    m_errorHandler = new DefaultErrorHandler();
  }

  // initialize properties that are to clutter up the constructor
  private void _initDefaults()
  {
    m_grid3D = GridViewDefaultValues.isGrid3D();
    m_hGridVisible = GridViewDefaultValues.isHGridVisible();
    m_vGridVisible = GridViewDefaultValues.isVGridVisible();
    // The overall, vertical and horizontal grid colors start from the same default RGB value but
    // are independent fields. setGridColor does not change the vertical or horizontal color.
    m_gridColor = new Color(GridViewDefaultValues.getGridColor());
    m_vGridColor = new Color(GridViewDefaultValues.getGridColor());
    m_hGridColor = new Color(GridViewDefaultValues.getGridColor());
    m_colHeaderVisible = GridViewDefaultValues.isColumnHeaderVisible();
    m_rowHeaderVisible = GridViewDefaultValues.isRowHeaderVisible();
    m_formatCount = GridViewDefaultValues.getUIFormatCount();
    m_toolbarFormatCount = GridViewDefaultValues.getToolbarUIFormatCount();
    m_scope = GridViewDefaultValues.getAutoFitScope();

    // There is one slot per edge. The length 3 must match the indexes 0 to 2 accepted by
    // _isEdgeValid, which guards every read of these arrays.
    m_memberMetadataLabelTypes = new String[3];
    m_layerMetadataLabelTypes = new String[3];
    for (int i = 0; i < 3; i++)
    {
      m_memberMetadataLabelTypes[i] = DataviewDefaultValues.getMemberMetadataLabelType(i);
      m_layerMetadataLabelTypes[i] = DataviewDefaultValues.getLayerMetadataLabelType(i);
    }
  }
  // **********************************************************************
  // UIGridView interface
  // **********************************************************************

  /**
   * Implementation of the GridView.setAutoFitScope method.
   * @param scope specify all, row headers, or column headers
   */
  public void setAutoFitScope(int scope)
  {
    // Any int is stored as given; no range check is made here.
    m_scope = scope;
  }

  /**
   * Implementation of the GridView.getAutoFitScope method.
   */
  public int getAutoFitScope()
  {
    return m_scope;
  }

  /**
   * Empty implementation of the GridView.dataAndMetadataStyleChanged method.
   */
  public void dataAndMetadataStyleChanged()
  {
  }

  /**
   * Empty implementation of the GridView.dataStyleAndFormatAndMetadataStyleChanged method.
   */
  public void dataStyleAndFormatAndMetadataStyleChanged()
  {
  }

  public void setBackgroundImage(Image image)
  {
    // Stored by reference; null is accepted and returned as is.
    m_image = image;
  }

  /**
   * Implementation of the <code>getBackgroundImage()</code> interface method.
   */
  public Image getBackgroundImage()
  {
    return m_image;
  }

  /**
   * Implementation of the <code>setGrid3D()</code> method.
   * @param b a boolean 
   */
  public void setGrid3D(boolean b)
  {
    m_grid3D = b;
  }

  /**
   * Implementation of the <code>isGrid3D</code> method.
   */
  public boolean isGrid3D()
  {
    return m_grid3D;
  }

  /**
   * Implementation of the {@link oracle.dss.gridView.UIGridView#setGridColor
   * UIGridView.setGridColor} method.
   * @param color a Color instance 
   */
  public void setGridColor(Color color)
  {
    m_gridColor = color;
  }

  /**
   * Implementation of the {@link oracle.dss.gridView.UIGridView#getGridColor
   * UIGridView.getGridColor} method.
   */
  public Color getGridColor()
  {
    return m_gridColor;
  }

  /**
   * Implementation of the {@link oracle.dss.gridView.UIGridView#setVGridColor
   * UIGridView.setVGridColor} method.
   * @param color a Color instance 
   */
  public void setVGridColor(Color color)
  {
    m_vGridColor = color;
  }

  /**
   * Implementation of the {@link oracle.dss.gridView.UIGridView#setHGridColor
   * UIGridView.setHGridColor} method.
   * @param color a Color instance 
   */
  public void setHGridColor(Color color)
  {
    m_hGridColor = color;
  }

  /**
   * Implementation of the {@link oracle.dss.gridView.UIGridView#getVGridColor
   * UIGridView.getVGridColor} method.
   */
  public Color getVGridColor()
  {
    return m_vGridColor;
  }

  /**
   * Implementation of the {@link oracle.dss.gridView.UIGridView#getHGridColor
   * UIGridView.getHGridColor} method.
   */
  public Color getHGridColor()
  {
    return m_hGridColor;
  }

  /**
   * Implementation of the <code>UIGridView.setHGridVisible</code> method.
   */
  public void setHGridVisible(boolean b)
  {
    m_hGridVisible = b;
  }

  /**
   * Implementation of the <code>UIGridView.isHGridVisible</code> method.
   */
  public boolean isHGridVisible()
  {
    return m_hGridVisible;
  }

  /**
   * Implementation of the <code>UIGridView.setVGridVisible</code> method.
   */
  public void setVGridVisible(boolean b)
  {
    m_vGridVisible = b;
  }

  /**
   * Implementation of the <code>UIGridView.isVGridVisible</code> method.
   */
  public boolean isVGridVisible()
  {
    return m_vGridVisible;
  }

  /**
   * Set the Locale for all resource bundle UI, such as context menus.
   * GridView also loads its own resource bundle.
   * @param loc the new Locale
   */
  public void setLocale(Locale loc)
  {
    // The base class is updated first, then the grid view bundle is reloaded for the same locale.
    // A null locale loads the bundle for the JVM default locale.
    super.setLocale(loc);
    try
    {
      if (loc != null)
        rBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", loc);
      else
        rBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle");
    }
    catch (MissingResourceException e)
    {
      // On a missing bundle the error goes to the error handler and rBundle is cleared, so no
      // bundle loaded for an earlier locale stays in use.
      getErrorHandler().error(e, getClass().getName(), m_method_setLocale);
      rBundle = null;
    }
  }

  /**
   * Method signature passed to the error handler to identify where the failure came from.
   */
  private static final String m_method_setLocale = "setLocale (Locale loc)"; //$NON-NLS-1$

  /**
   * UIGridViewAdapter implementation of the UIGridView.getDatabody.
   */
  public GridViewDatabody getDatabody()
  {
    return m_databody;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getColumnHeader
   * method.
   */
  public GridViewHeader getColumnHeader()
  {
    return m_colHeader;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getRowHeader
   * method.
   */
  public GridViewHeader getRowHeader()
  {
    return m_rowHeader;
  }

  public PagingControl getPagingControl()
  {
    return m_pagingControl;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setColumnHeaderVisible
   * @param b
   */
  public void setColumnHeaderVisible(boolean b)
  {
    m_colHeaderVisible = b;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isColumnHeaderVisible
   * @return boolean whether the column header is visible
   */
  public boolean isColumnHeaderVisible()
  {
    return m_colHeaderVisible;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setRowHeaderVisible
   * @param b
   */
  public void setRowHeaderVisible(boolean b)
  {
    m_rowHeaderVisible = b;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isRowHeaderVisible
   * @return boolean whether the row header is visible
   */
  public boolean isRowHeaderVisible()
  {
    return m_rowHeaderVisible;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getGridViewHeaderStyleManager
   */
  public GridViewHeaderStyleManager getGridViewHeaderStyleManager()
  {
    return m_headerStyleManager;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getGridViewDatabodyStyleManager
   */
  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager()
  {
    return m_databodyStyleManager;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getGridViewFormatManager
   */
  public GridViewFormatManager getGridViewFormatManager()
  {
    return m_viewFormatManager;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getModel
   * method.
   * @return the model used by this UIGridView
   */
  public Model getModel()
  {
    return m_model;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getViewFormat
   * @return the viewFormat used as default
   */
  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getComponentViewFormat
   * @param comp
   * @return null
   */
  public ViewFormat getComponentViewFormat(ComponentHandle comp)
  {
    return null;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getComponentViewStyle
   * @param comp
   * @return null
   */
  public ViewStyle getComponentViewStyle(ComponentHandle comp)
  {
    return null;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.applyViewFormat
   * @param comp
   * @param format
   */
  public void applyViewFormat(ComponentHandle comp, ViewFormat format)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.applyViewStyle
   * @param comp
   * @param style
   */
  public void applyViewStyle(ComponentHandle comp, ViewStyle style)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.updateSizes method.
   * @param scope defines what sizes should be updated: all, rows only, or columns only
   */
  public void updateSizes(int scope)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.doSizing method.
   */
  public void doSizing()
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getCellMaxHeight method.
   * @return 0
   */
  public int getCellMaxHeight()
  {
    return 0;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getCellMinHeight method.
   * @return 0
   */
  public int getCellMinHeight()
  {
    return 0;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getCellMaxWidth method.
   * @return 0
   */
  public int getCellMaxWidth()
  {
    return 0;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getCellMinWidth method.
   * @return 0
   */
  public int getCellMinWidth()
  {
    return 0;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getComponentFromID method.
   * @return null
   */
  public Object getComponentFromID(int compID)
  {
    return null;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setDefaultCornerComponentColor method.
   * @param color the specified color
   */
  public void setDefaultCornerComponentColor(Color color)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isDataViewStyleSupported method.
   * @return true
   */
  public boolean isDataViewStyleSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isDataFormattedSupported method.
   * @return true
   */
  public boolean isDataFormattedSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isDataIsTotalSupported method.
   * @return true
   */
  public boolean isDataIsTotalSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isMetadataLongLabelSupported method.
   * @return true
   */
  public boolean isMetadataLongLabelSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isMetadataMediumLabelSupported
   * method.
   * @return true
   */
  public boolean isMetadataMediumLabelSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getPagingControlPosition
   * @return -1
   */
  public int getPagingControlPosition()
  {
    return -1;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isCellEditingAllowed method.
   * @return false
   */
  public boolean isCellEditingAllowed()
  {
    return false;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isMetadataValueSupported method.
   * @return true
   */
  public boolean isMetadataValueSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isLayerMetaLongLabelSupported
   * method.
   * @return true
   */
  public boolean isLayerMetaLongLabelSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isLayerMetaMediumLabelSupported
   * method.
   * @return true
   */
  public boolean isLayerMetaMediumLabelSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isLayerMetaNameSupported method.
   * @return true
   */
  public boolean isLayerMetaNameSupported()
  {
    return true;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setBanding
   * @param banding
   */
  public void setBanding(int banding)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getBanding
   * @returns -1
   */
  public int getBanding()
  {
    // setBanding discards its argument, so this getter always returns the same value.
    return -1;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setHTMLColumnSizing
   * @param sizing
   */
  public void setHTMLColumnSizing(int sizing)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getHTMLColumnSizing
   * @returns -1
   */
  public int getHTMLColumnSizing()
  {
    return -1;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setHTMLRowBlockSize
   * @param blockSize
   */
  public void setHTMLRowBlockSize(int blockSize)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getHTMLRowBlockSize
   * @returns -1
   */
  public int getHTMLRowBlockSize()
  {
    return -1;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getHTMLTableCellPadding
   * @return null
   */
  public Integer getHTMLTableCellPadding()
  {
    return null;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setHTMLTableCellPadding
   * @param padding
   */
  public void setHTMLTableCellPadding(Integer padding)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getHTMLTableWidth
   * @returns null
   */
  public String getHTMLTableWidth()
  {
    return null;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setHTMLTableWidth
   * @param width
   */
  public void setHTMLTableWidth(String width)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setHTMLTextInputSize
   * @param size
   */
  public void setHTMLTextInputSize(int size)
  {
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getHTMLTextInputSize
   * @returns -1
   */
  public int getHTMLTextInputSize()
  {
    return -1;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getUIFormatCount
   * @return int the current UIFormat count
   */
  public int getUIFormatCount()
  {
    return m_formatCount;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setUIFormatCount
   * @param formatCount
   */
  public void setUIFormatCount(int formatCount)
  {
    m_formatCount = formatCount;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getToolbarUIFormatCount
   * @return int the current toolbar UIFormat count
   */
  public int getToolbarUIFormatCount()
  {
    return m_toolbarFormatCount;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setToolbarUIFormatCount
   * @param toolbarFormatCount
   */
  public void setToolbarUIFormatCount(int toolbarFormatCount)
  {
    m_toolbarFormatCount = toolbarFormatCount;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setUIFormats
   */
  public void setUIFormats(Vector formats)
  {
    // The Vector is stored by reference, not copied.
    m_UIFormats = formats;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getUIFormats
   * @return Vector
   */
  public Vector getUIFormats()
  {
    return m_UIFormats;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getBadColor
   * @return String the color name
   */
  public String getBadColor()
  {
    return m_badColor;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setBadColor
   * @param color
   */
  public void setBadColor(String color)
  {
    m_badColor = color;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getWarningColor
   * @return String the color name
   */
  public String getWarningColor()
  {
    return m_warningColor;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setWarningColor
   * @param color
   */
  public void setWarningColor(String color)
  {
    m_warningColor = color;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getGoodColor
   * @return String the color name
   */
  public String getGoodColor()
  {
    return m_goodColor;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setGoodColor
   * @param color
   */
  public void setGoodColor(String color)
  {
    m_goodColor = color;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.isHideData
   * @return boolean
   */
  public boolean isHideData()
  {
    return m_isHideData;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setHideData
   * @param hideData
   */
  public void setHideData(boolean hideData)
  {
    m_isHideData = hideData;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getFormatModel
   * @return FormatModel
   */
  public FormatModel getFormatModel()
  {
    return m_formatModel;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.setFormatModel
   * @param model
   */
  public void setFormatModel(FormatModel model)
  {
    m_formatModel = model;
  }

  /**
   * Returns the primary label type for the member metadata on a specific edge.
   * Returns null for an invalid edge.
   * @see oracle.dss.dataView.UIDataviewAdapter#getMemberMetadataLabelType(int)
   */
  public String getMemberMetadataLabelType(int edge)
  {
    // An out-of-range edge is only logged, not raised as an error, and null is returned, so
    // callers must handle a null label type.
    if (!_isEdgeValid(edge))
    {
      String msg = "invalid edge"; //$NON-NLS-1$
      getErrorHandler().log(msg, getClass().getName(), m_method_getMemberMetadataLabelType);
      return null;
    }
    return m_memberMetadataLabelTypes[edge];
  }

  private static final String m_method_getMemberMetadataLabelType = "public String getMemberMetadataLabelType(int edge)"; //$NON-NLS-1$

  /**
  * Returns the primary label type for the layer metadata on a specific edge.
  * Returns null for an invalid edge.
  * @see oracle.dss.dataView.UIDataviewAdapter#getLayerMetadataLabelType(int)
  */
  public String getLayerMetadataLabelType(int edge)
  {
    // The same rule as getMemberMetadataLabelType applies: edges other than 0, 1 and 2 are logged
    // and give null.
    if (!_isEdgeValid(edge))
    {
      String msg = "invalid edge"; //$NON-NLS-1$
      getErrorHandler().log(msg, getClass().getName(), m_method_getLayerMetadataLabelType);
      return null;
    }
    return m_layerMetadataLabelTypes[edge];
  }

  private static final String m_method_getLayerMetadataLabelType = "public String getLayerMetadataLabelType(int edge)"; //$NON-NLS-1$

  /**
   * UIGridViewAdapter implementation of the UIGridView.getGridViewSizingManager
   * @return null
   */
  public GridViewSizingManager getGridViewSizingManager()
  {
    return null;
  }

  /** 
   * UIGridViewAdapter implementation of the UIGridView.getCornerComponentColor
   * @return null
   */
  public Color getCornerComponentColor()
  {
    return null;
  }

  /**
   * UIGridViewAdapter implementation of the UIGridView.getGridViewExcelHTMLExport
   *
   * @return null
   */
  public GridViewExcelHTMLExport getGridViewExcelHTMLExport()
  {
    return null;
  }

  /** 
   * Returns false.
   */
  public boolean startExport()
  {
    return false;
  }

  /** 
   * Empty implementation of endExport.
   */
  public void endExport()
  {
  }

  // **********************************************************************
  // helper methods
  // **********************************************************************

  public ViewStyle getDatabodyViewStyle()
  {
    // These helpers return the live ViewStyle objects, so changing the result changes this
    // adapter's style directly.
    return getDatabody().getViewStyle();
  }

  public ViewStyle getColumnHeaderViewStyle()
  {
    return getColumnHeader().getViewStyle();
  }

  public ViewStyle getRowHeaderViewStyle()
  {
    return getRowHeader().getViewStyle();
  }

  public ViewStyle getPagingControlViewStyle()
  {
    return getPagingControl().getViewStyle();
  }
  /**
   * Merge an UIGridView into the current UIGridView.
   *
   * @param view - a UIGridView instance
   */
  public void initFromGridView(UIGridView view)
  {
    // The base dataview properties are taken first, then the grid-specific ones below.
    super.initFromDataview(view);
  
    setHGridVisible(view.isHGridVisible());
    setVGridVisible(view.isVGridVisible());
    setGrid3D(view.isGrid3D());
    setVGridColor(view.getVGridColor());
    setHGridColor(view.getHGridColor());
    // setViewStyle stores a new ViewStyle built from the source style, not the source instance
    // itself.
    getDatabody().setViewStyle(view.getDatabody().getViewStyle());
    // setViewFormat clones its argument, so the source view must have a non-null view format here.
    setViewFormat(view.getViewFormat());
  
    setAutoFitScope(view.getAutoFitScope());
    setBackgroundImage(view.getBackgroundImage());
  
    // MyPagingControl keeps the ViewStyle reference it is given, so after this line the adapter
    // and the source view share one paging ViewStyle object. The databody and headers instead
    // store a new ViewStyle built from the source style.
    getPagingControl().setViewStyle(view.getPagingControl().getViewStyle());
    getRowHeader().setViewStyle(view.getRowHeader().getViewStyle());
    getColumnHeader().setViewStyle(view.getColumnHeader().getViewStyle());
    setColumnHeaderVisible(view.isColumnHeaderVisible());
    setRowHeaderVisible(view.isRowHeaderVisible());
  
    // The model keeps the very same data access, director and source objects as the source view's
    // model; nothing is copied.
    m_model.setDataAccess(view.getModel().getDataAccess());
    m_model.setDataDirector(view.getModel().getDataDirector());
    m_model.setDataSource(view.getModel().getDataSource());
  
    // A bundle is copied only when the source view has that manager; otherwise this adapter keeps
    // its current bundle. The My* managers ignore the view argument passed here.
    if (view.getGridViewHeaderStyleManager() != null)
      m_headerStyleManager.setUIBundle(
        this,
        view.getGridViewHeaderStyleManager().getUIBundle());
    if (view.getGridViewDatabodyStyleManager() != null)
      m_databodyStyleManager.setUIBundle(
        this,
        view.getGridViewDatabodyStyleManager().getUIBundle());
    if (view.getGridViewFormatManager() != null)
      m_viewFormatManager.setUIBundle(
        this,
        view.getGridViewFormatManager().getUIBundle());
    
    // The format model and the UIFormats Vector are taken by reference, so later changes made
    // through either view are seen by both.
    setFormatModel(view.getFormatModel());
    setUIFormatCount(view.getUIFormatCount());
    setToolbarUIFormatCount(view.getToolbarUIFormatCount());
    setUIFormats(view.getUIFormats());
  }

  /** 
   * Apply settings from all properties to another view.
   *
   * @param view - the view to move settings to
   */
  public void applyToGridView(UIGridView view)
  {
    // The base dataview properties are applied first, then the grid-specific ones below.
    super.applyToDataview(view);
  
    // The target's autofit scope is held at 0 while the rest of the properties are applied. It is
    // set to this adapter's m_scope only at the end. Moving that final call earlier changes which
    // scope is in effect while the other setters run.
    view.setAutoFitScope(0);
  
    view.setHGridVisible(isHGridVisible());
    view.setVGridVisible(isVGridVisible());
    view.setGrid3D(isGrid3D());
    view.setVGridColor(getVGridColor());
    view.setHGridColor(getHGridColor());
    // These calls merge into the target's existing ViewStyle and ViewFormat objects instead of
    // replacing them, so the target must already hold non-null ones. m_viewFormat is null until
    // setViewFormat runs, as it does through initFromGridView; until then the target's view format
    // is left as it is.
    view.getDatabody().getViewStyle().merge(getDatabody().getViewStyle());
    if (getViewFormat() != null)
      view.getViewFormat().merge(getViewFormat());
    view.setBackgroundImage(getBackgroundImage());
  
    view.getPagingControl().getViewStyle().merge(getPagingControl().getViewStyle());
    view.getRowHeader().getViewStyle().merge(getRowHeader().getViewStyle());
    view.getColumnHeader().getViewStyle().merge(getColumnHeader().getViewStyle());
    view.setColumnHeaderVisible(isColumnHeaderVisible());
    view.setRowHeaderVisible(isRowHeaderVisible());
  
    view.setUIFormatCount(getUIFormatCount());
    view.setToolbarUIFormatCount(getToolbarUIFormatCount());
    view.setUIFormats(getUIFormats());
  
    // The same FormatModel object is re-pointed at the target and handed to it, so afterwards this
    // adapter and the target share one model bound to the target. m_formatModel starts null and
    // stays null when the source view had none; a null model is handed to the target as it is.
    FormatModel formatModel = getFormatModel();
    if (formatModel != null)
      formatModel.setGridView(view);
    view.setFormatModel(formatModel);
  
    // Each bundle is pushed only where the target has that manager. The source side is this
    // adapter's own manager, which initUIGridViewAdapter always creates.
    if (view.getGridViewHeaderStyleManager() != null)
      view.getGridViewHeaderStyleManager().setUIBundle(
        view,
        getGridViewHeaderStyleManager().getUIBundle());
    if (view.getGridViewDatabodyStyleManager() != null)
      view.getGridViewDatabodyStyleManager().setUIBundle(
        view,
        getGridViewDatabodyStyleManager().getUIBundle());
    if (view.getGridViewFormatManager() != null)
      view.getGridViewFormatManager().setUIBundle(
        view,
        getGridViewFormatManager().getUIBundle());
  
    // Restores the scope held back at the start. The style change is signalled last, once every
    // style, format and bundle on the target has been set.
    view.setAutoFitScope(m_scope);
    view.dataAndMetadataStyleChanged();
  }

  /** 
   * Stores a clone of the given view format.
   * @param viewFormat ViewFormat
   */
  protected void setViewFormat(ViewFormat viewFormat)
  {
    // Storing a clone keeps the stored format a separate object from the argument. A null argument
    // throws NullPointerException.
    m_viewFormat = (ViewFormat) viewFormat.clone();
  }

  /**
   * Get the Internationalized String for GridView
   * @param  key the key to look up
   * @return null
   */
  public String getIntlGridViewString(String key)
  {
    return null;
  }

  /** 
   * Helper method to test for valid index.
   *
   * @param   edge  numeric value of edge
   * @return boolean
   */
  private boolean _isEdgeValid(int edge)
  {
    // Accepts exactly 0, 1 and 2, the indexes of the three-element label-type arrays filled in
    // _initDefaults.
    return edge == 0 || edge == 1 || edge == 2;
  }
  /**
   * Databody implementation that only keeps a view style.
   */
  protected class MyDatabody implements GridViewDatabody
  {
    /**
     * Created eagerly so getViewStyle never returns null, even before setViewStyle is called.
     */
    private ViewStyle defaultViewStyle = new ViewStyle();

    /**
     * Creates a default MyDatabody instance
     */
    public MyDatabody()
    {
    }

    /**
     * Returns the view style.
     */
    public ViewStyle getViewStyle()
    {
      return defaultViewStyle;
    }

    /**
     * Sets the view style.
     */
    public void setViewStyle(ViewStyle style)
    {
      ViewStyle old = defaultViewStyle;
      // A new ViewStyle replaces the field, so a ViewStyle obtained earlier through getViewStyle
      // or getDatabodyViewStyle is no longer the one this databody returns.
      defaultViewStyle = new ViewStyle(null, style);
    }

    /**
     * Returns null
     */
    public ComponentInfo getCellFocus()
    {
      return null;
    }

    /**
     * Implementation for setCellFocus()
     */
    public void setCellFocus(ComponentInfo info)
    {
    }

    /**
     * Returns null
     */
    public GridViewData getGridViewData()
    {
      return null;
    }

    /**
     * Implementation for clearing the cache.
     */
    public void clearCache()
    {
    }

    /**
     * Implementation for adding listener.
     */
    public void addVetoableChangeListener(java.beans.VetoableChangeListener listener)
    {
    }

    /**
     * Implementation for removing listener.
     */
    public void removeVetoableChangeListener(java.beans.VetoableChangeListener listener)
    {
    }

    /**
     * Returns null
     */
    public java.awt.Image getGraphicImage(int row, int column)
    {
      return null;
    }

    /**
     * Returns false
     */
    public boolean isDrillOut(int x, int y, int row, int column)
    {
      return false;
    }

    /**
     * Returns false
     */
    public boolean isAnnotation(int x, int y, int row, int column)
    {
      return false;
    }

    /**
     * Returns null
     */
    public oracle.bali.ewt.graphics.Appearance getDefaultAppearance()
    {
      return null;
    }

    /**
     * Returns 0
     */
    public float getGraphicBarRatio(int row, int column)
    {
      return 0;
    }


    public int getID()
    {
      return -1;
    }

    public java.lang.String getComponentName()
    {
      return null;
    }

    public java.beans.BeanInfo getBeanInfo()
    {
      return null;
    }

    /**
     * Implementation for setHorizontalSeparatorPainter
     */
    public void setHorizontalSeparatorPainter(oracle.bali.ewt.painter.Painter painter)
    {
    }

    /**
     * Returns null
     */
    public oracle.bali.ewt.painter.Painter getHorizontalSeparatorPainter()
    {
      return null;
    }

    /**
     * Implementation for setVerticalSeparatorPainter
     */
    public void setVerticalSeparatorPainter(oracle.bali.ewt.painter.Painter painter)
    {
    }

    /**
     * Returns null
     */
    public oracle.bali.ewt.painter.Painter getVerticalSeparatorPainter()
    {
      return null;
    }
  }

  /**
   * protected helper class.
   */
  protected class MyPagingControl extends PagingControl
  {
    /**
     * Null until setViewStyle is called; initUIGridViewAdapter sets it right after construction.
     */
    private ViewStyle m_viewStyle;

    public MyPagingControl()
    {
      super(null, null, null);
    }

    /**
     * Sets the viewStyle 
     */
    public void setViewStyle(ViewStyle viewStyle)
    {
      m_viewStyle = viewStyle;
    }

    /**
     * Get the viewStyle is set.
     */
    public ViewStyle getViewStyle()
    {
      return m_viewStyle;
    }
  }

  /**
   * Header implementation that only keeps a view style.
   */
  protected class MyHeader implements GridViewHeader
  {
    private ViewStyle defaultViewStyle = new ViewStyle();

    public MyHeader()
    {

    }

    /**
     * Implementation for clear the cache.
     */
    public void clearCache()
    {
    }

    /* Implementation for adding the listener.
     */
    public void addVetoableChangeListener(java.beans.VetoableChangeListener listener)
    {
    }

    /**
     * Implementation for removing the listener.
     */
    public void removeVetoableChangeListener(java.beans.VetoableChangeListener listener)
    {
    }

    /**
     * Returns 0
     */
    public int getColumnCount()
    {
      return 0;
    }

    /**
     * Returns 0
     */
    public int getRowCount()
    {
      return 0;
    }

    /**
     * Returns null
     */
    public oracle.bali.ewt.graphics.Appearance getDefaultAppearance()
    {
      return null;
    }


    public int getID()
    {
      return -1;
    }

    public java.lang.String getComponentName()
    {
      return null;
    }

    public java.beans.BeanInfo getBeanInfo()
    {
      return null;
    }

    /**
     * Returns null
     */
    public ComponentInfo getCellFocus()
    {
      return null;
    }

    /**
     * Implementation for setCellFocus()
     */
    public void setCellFocus(ComponentInfo info)
    {
    }

    /**
     * Implementation for setViewStyle()
     */
    public void setViewStyle(ViewStyle style)
    {
      // As in MyDatabody, the style object is replaced, not updated, so references obtained
      // earlier from getViewStyle no longer match.
      defaultViewStyle = new ViewStyle(null, style);
    }

    /**
     * Returns the view style.
     */
    public ViewStyle getViewStyle()
    {
      return defaultViewStyle;
    }
  }

  /* *****************************************************************
     MyHeaderStyleManager

     Implementation of GridViewHeaderStyleManager interface
     
     We have no parts of this interface that need implementation.
  */
  protected class MyHeaderStyleManager implements GridViewHeaderStyleManager
  {
    private RuleBundle m_UIBundle = null;

    /**
     * Returns null
     */
    public Object clone() throws CloneNotSupportedException
    {
      // Returns null instead of a copy, so code that clones this manager gets no object back.
      return null;
    }

    /**
     * Implementation for adding the rule.
     */
    public void addRule(Dataview view, Rule rule)
    {
    }

    /**
     * The view argument is ignored; only the bundle reference is stored, and null is accepted.
     */
    public void setUIBundle(DataviewCommon view, RuleBundle ruleBundle)
    {
      m_UIBundle = ruleBundle;
    }

    /**
     * Returns UIBundle
     */
    public RuleBundle getUIBundle()
    {
      return m_UIBundle;
    }

    /**
     * Implementation for seting up the bundle.
     */
    public void setBundles(DataviewCommon view, Vector bundles)
    {
    }

    /**
     * Returns null
     */
    public Vector getBundles()
    {
      return null;
    }

    /**
     * Implementation for metadataStyleChanged
     */
    public void metadataStyleChanged()
    {
    }

    /**
     * Returns null
     */
    public ViewStyle getMetadataStyle(
      GridViewCommon view,
      Object context,
      ViewStyle viewStyle,
      int type,
      int row,
      int depth)
    {
      return null;
    }

    /**
     * Implementation for datasourceChanged
     */
    public void dataSourceChanged()
    {
    }
  }

  /* *****************************************************************
     MyDatabodyStyleManager

     Implementation of GridViewDatabodyStyleManager interface
     
     We have no parts of this interface that need implementation.
     */
  protected class MyDatabodyStyleManager implements GridViewDatabodyStyleManager
  {
    private RuleBundle m_UIBundle = null;

    /**
     * Returns null
     */
    public Object clone() throws CloneNotSupportedException
    {
      // As in MyHeaderStyleManager, cloning yields null.
      return null;
    }


    public void setUIBundle(DataviewCommon view, RuleBundle ruleBundle)
    {
      m_UIBundle = ruleBundle;
    }

    /**
     * Returns UIBundle
     */
    public RuleBundle getUIBundle()
    {
      return m_UIBundle;
    }

    /**
     * Implementation for seting up the bundle.
     */
    public void setBundles(DataviewCommon view, Vector bundles)
    {
    }

    /**
     * Returns null
     */
    public Vector getBundles()
    {
      return null;
    }

    /**
     * Implementation for dataStyleChanged
     */
    public void dataStyleChanged()
    {
    }

    /**
     * Returns null
     */
    public ViewStyle getDataStyle(
      GridViewCommon view,
      Object context,
      ViewStyle viewStyle,
      int type,
      int row,
      int[] depths)
    {
      return null;
    }

    /**
     * Implementation for datasourceChanged
     */
    public void dataSourceChanged()
    {
    }
  }

  /* *****************************************************************
     MyViewFormatManager

     Implementation of GridViewFormatManager interface
     
     We have no parts of this interface that need implementation.
  */
  protected class MyViewFormatManager implements GridViewFormatManager
  {
    private RuleBundle m_UIBundle;

    /**
     * Implementation for valueFormatChanged()
     */
    public void valueFormatChanged()
    {
    }

    /**
     * Implementation for metadataFormatChanged()
     */
    public void metadataFormatChanged()
    {
    }

    /**
     * Returns null
     */
    public String formatMetadataValue(
      GridViewCommon gridView,
      Object context,
      int type,
      int row,
      int dim,
      ViewFormat viewFormat)
    {
      return null;
    }

    /**
     * Returns null
     */
    public Object clone() throws CloneNotSupportedException
    {
      return null;
    }

    /**
     * Returns null
     */
    public ViewFormat getDataCellViewFormat(GridViewCommon gridView, int row, int dim)
    {
      return null;
    }

    /**
     * Returns null
     */
    public Object formatDataValue(
      DataviewCommon gridView,
      Object dataValue,
      int dataType,
      int row,
      int[] segment,
      ViewFormat viewFormat)
    {
      return null;
    }

    /**
     * Implementation for seting up the bundle.
     */
    public void setBundles(DataviewCommon gridView, Vector ruleBundleVector)
    {
    }

    /**
     * Returns null
     */
    public Vector getBundles()
    {
      return null;
    }

    /**
     * Returns the UIBundle
     */
    public RuleBundle getUIBundle()
    {
      return m_UIBundle;
    }

    /**
     * Implementation for setting up UIBundle.
     */
    public void setUIBundle(DataviewCommon gridView, RuleBundle ruleBundle)
    {
      m_UIBundle = ruleBundle;
    }

    /**
     * Implementation for datasourceChanged
     */
    public void dataSourceChanged()
    {
    }
  }

  /* *****************************************************************
     MyModel

     Implementation of Model interface
     
     Only the data access, director and source are stored.
  */
  protected class MyModel implements Model
  {
    /**
     * These fields start null and are filled only through the setters below. Listeners are never
     * kept, so adding one has no effect and no notifications are sent.
     */
    private DataAccess dataAccess;
    private DataDirector dataDirector;
    private DataSource dataSource;
    /**
     * Implementation for addModelListener
     */
    public void addModelListener(ModelListener listener)
    {
    }

    /**
     * Implementation for removeModelListener
     */
    public void removeModelListener(ModelListener listener)
    {
    }

    /**
     * Implementation for addDataListener
     */
    public void addDataListener(DataListener listener)
    {
    }

    /**
     * Implementation for removeDataListener
     */
    public void removeDataListener(DataListener listener)
    {
    }

    /**
     * Returns false
     */
    public boolean pivotGestureHappened(
      Object pivotable,
      int x,
      int y,
      int axis,
      int atGroup,
      int toAxis)
    {
      return false;
    }

    /**
     * Returns false
     */
    public boolean canPivot(Object component, int x, int y, int axis, int atGroup, int toAxis)
    {
      return false;
    }

    /**
     * Returns false
     */
    public boolean drillGestureHappened(Object drillable, int row, int column, int x, int y)
    {
      return false;
    }

    /**
     * Returns false
     */
    public boolean canDrill(Object component, int row, int column, int x, int y)
    {
      return false;
    }

    /**
     * Returns false
     */
    public boolean pageChangeHappened(Object component, int pageNumber)
    {
      return false;
    }

    /**
     * Returns false
     */
    public boolean pageChangeHappened(Object component, int[] range, int pageNumber)
    {
      return false;
    }

    // The Model forms of the three gestures, handed to the forms above.
    public boolean pivotGestureHappened(DataviewCommon view, int sourceEdge, int destEdge, int sourceLayer, int destLayer, int pivotType)
    {
      return pivotGestureHappened((Object)view, sourceEdge, destEdge, sourceLayer, destLayer, pivotType);
    }

    public boolean drillGestureHappened(DataviewCommon view, int edge, int layer, int slice, int flags)
    {
      return drillGestureHappened((Object)view, edge, layer, slice, flags);
    }

    public boolean pageChangeHappened(DataviewCommon view, int[] hPos, int changeLayer)
    {
      return pageChangeHappened((Object)view, hPos, changeLayer);
    }

    public void setDataSource(DataSource dataSource)
    {
      this.dataSource = dataSource;
    }

    public DataSource getDataSource()
    {
      return dataSource;
    }

    public void setDataDirector(DataDirector dataDirector)
    {
      this.dataDirector = dataDirector;
    }

    public DataDirector getDataDirector()
    {
      return dataDirector;
    }

    public void setDataAccess(DataAccess dataAccess)
    {
      this.dataAccess = dataAccess;
    }

    public DataAccess getDataAccess()
    {
      return dataAccess;
    }

    public void setDrillingEnabled(boolean value)
    {
    }

    public boolean isDrillingEnabled()
    {
      return false;
    }

    public void setErrorHandler(ErrorHandler errorHandler)
    {
    }

    /**
     * setErrorHandler discards its argument and this returns null, so code that reports through
     * the model gets no handler, not the adapter's m_errorHandler.
     */
    public ErrorHandler getErrorHandler()
    {
      return null;
    }

    public ControllerActions getControllerActions()
    {
      return null;
    }

    public void viewDataChanged(DataChangedEvent event)
    {

    }
  }

  // UIGridView properties

  protected java.awt.Image m_image = null;
  protected boolean m_grid3D;
  protected boolean m_hGridVisible;
  protected boolean m_vGridVisible;
  protected Color m_gridColor;
  protected Color m_vGridColor;
  protected Color m_hGridColor;

  protected TokenSubstitution m_token = null;

  protected MyHeader m_rowHeader;
  protected MyHeader m_colHeader;
  protected GridViewHeaderStyleManager m_headerStyleManager;
  protected GridViewDatabodyStyleManager m_databodyStyleManager;
  protected GridViewFormatManager m_viewFormatManager;

  protected Model m_model = null;
  protected ResourceBundle rBundle = null;
  protected FormatModel m_formatModel = null;
  /**
   * Set from GridViewDefaultValues in _initDefaults; applyToGridView applies it to the target only
   * after everything else.
   */
  protected int m_scope;

  private boolean m_colHeaderVisible;
  private boolean m_rowHeaderVisible;
  private String[] m_layerMetadataLabelTypes = null;
  private String[] m_memberMetadataLabelTypes = null;
  // UIFormat properties
  protected int m_formatCount = 0;
  /**
   * This 0, like the one on m_formatCount, is replaced by _initDefaults. Field initializers run
   * before the constructor body calls initUIGridViewAdapter.
   */
  protected int m_toolbarFormatCount = 0;
  protected Vector m_UIFormats = null;
  protected ViewFormat m_viewFormat = null;

  // FormatUI properties
  protected String m_badColor = GridViewDefaultValues.getBadColor();
  /**
   * The FormatUI colors and the hide-data flag are read from GridViewDefaultValues once per
   * instance. They are not reset by _initDefaults, and neither initFromGridView nor
   * applyToGridView carries them over.
   */
  protected String m_warningColor = GridViewDefaultValues.getWarningColor();
  protected String m_goodColor = GridViewDefaultValues.getGoodColor();
  protected boolean m_isHideData = GridViewDefaultValues.isHideData();
}
