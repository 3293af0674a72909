package oracle.dss.gantt;

import java.text.DateFormat;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bind.BundleBoundValue;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * A Gantt bean displays a horiontal gantt chart for a one or more lines with 
 * indication of tasks that are completed, in work, or of other specified type. 
 * Each line in a Gantt chart display corresponds to one row in the vertical label
 * on the left side.
 */
public class GanttBean extends BaseGanttBean
{
  
  /**
   * Constructor.
   */
  public GanttBean() 
  {
    // GANTT_NAME is the local name that GanttUIExtension maps to GanttRenderer or
    // GanttEmailRenderer. Changing either side breaks renderer lookup for this bean.
    super(GANTT_NAMESPACE, GANTT_NAME);
  }
  
    /**
   * Get the UIExtension for gantt
   */
  public static UIExtension getUIExtension() 
  {
    // A new extension is created on each call. Repeated registration adds no second factory,
    // because registerSelf skips managers that already have one for the namespace.
    return new GanttUIExtension();
  }

  /**
   * Set the column header.
   */
  public final void setColumnHeaderStamp(UINode chstamp) 
  {
    // Named-child keys are plain string literals. The setter and getter must use the same literal,
    // or the child set here is never found.
    setNamedChild("columnHeaderStamp", chstamp);
  }

  /**
   * Get the column header.
   */
  public final UINode getColumnHeaderStamp() 
  {
    return getNamedChild(null, "columnHeaderStamp");
  }

  /**
   * Sets the selection identifier for this gantt.
   */
  public final void setTableSelection(UINode selection) 
  {
    setNamedChild("tableSelection", selection);
  }

  /**
   * Gets the selection identifier for this gantt.
   */
  public final UINode getTableSelection() 
  {
    return getNamedChild(null, "tableSelection");
  }


  /**
   * Sets the table actions for this gantt.
   */
  public final void setTableActions(UINode action) 
  {
    setNamedChild("tableActions", action);
  }

  /**
   * Gets the table actions for this gantt.
   */
  public final UINode getTableActions() 
  {
    return getNamedChild(null, "tableActions");
  }

  /**
   * Sets the block size for child nodes. If this isn't > 0, then behavior is
   * undefined.
   */
  public final void setChildBlockSize(int size) 
  {
    // Wrapped with IntegerUtils.getInteger and stored unchecked. Values of zero or less are
    // accepted here, with behaviour left undefined by the setter's contract.
    setAttributeValue(UIConstants.CHILD_BLOCK_SIZE_ATTR, IntegerUtils.getInteger(size));
  }

  /**
   * Returns the block size for child nodes.
   */
  public final int getChildBlockSize() 
  {
    return resolveInteger(getAttributeValue(UIConstants.CHILD_BLOCK_SIZE_ATTR));
  }


  /**
   * Sets the current node stamp of the flattened tree.
   */
  public final void setNodeStamp(UINode nodestamp) 
  {
    setNamedChild("nodeStamp", nodestamp);
  }

  /**
   * Returns the current node stamp for the flattened tree.
   */
  public final UINode getNodeStamp() 
  {
    return getNamedChild(null, "nodeStamp");
  }


  /**
   * Specifies the format information for each column in the table.
   */
  public final void setColumnFormats(DataObjectList colfmts) 
  {
    setAttributeValue(UIConstants.COLUMN_FORMATS_ATTR, colfmts);
  }

  /**
   * Returns the format information for each column in the table.
   */
  public final DataObjectList getColumnFormats() 
  {
    return (DataObjectList)getAttributeValue(UIConstants.COLUMN_FORMATS_ATTR);
  }

  /**
   * Specifies the format information for each column header in the table.
   */
  public final void setColumnHeaderFormats(DataObjectList colhdrfmts) 
  {
    setAttributeValue(UIConstants.COLUMN_HEADER_FORMATS_ATTR, colhdrfmts);
  }

  /**
   * Returns the format information for each column header in the table.
   */
  public final DataObjectList getColumnHeaderFormats() 
  {
    return (DataObjectList)getAttributeValue(UIConstants.COLUMN_HEADER_FORMATS_ATTR);
  }

  /**
   * Set the data model proxy for the tree.
   */
  public final void setProxy(HGridDataProxy proxy) 
  {
    setAttributeValue(UIConstants.PROXY_ATTR, proxy);
  }

  /**
   * Get the data model proxy for the tree.
   */
  public final HGridDataProxy getProxy() 
  {
    return (HGridDataProxy)getAttributeValue(UIConstants.PROXY_ATTR);
  }

  /**
   * Sets the tree data to display.
   */
  public final void setTreeData(DataObject object) 
  {
    setAttributeValue(UIConstants.TREE_DATA_ATTR, object);
  }

  /**
   * Returns the tree data to display.
   */
  public final DataObject getTreeData() 
  {
    return (DataObject)getAttributeValue(UIConstants.TREE_DATA_ATTR);
  }

  /**
   * Sets the column header data for this table.
   */
  public final void setColumnHeaderData(DataObjectList columnHeaderData) 
  {
    setAttributeValue(UIConstants.COLUMN_HEADER_DATA_ATTR, columnHeaderData);
  }

  /**
   * Returns the column header data for this table.
   */
  public final DataObjectList getColumnHeaderData() 
  {
    return (DataObjectList)getAttributeValue(UIConstants.COLUMN_HEADER_DATA_ATTR);
  }

  /**
   * Sets the destination in case of tree model type of events such as double
   * click events.
   */
  public final void setDestination(String destination) 
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  /**
   * Gets the destination in case of tree model type of events such as double
   * click events.
   */
  public final String getDestination() 
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }

  /**
   * Sets a flag indicating whether form has been submitted. Used to upload
   * model changes, etc.
   */
  public final void setFormSubmitted(boolean formSubmitted) 
  {
    setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(formSubmitted));
  }

  /**
   * Returns a flag indicating whether form has been submitted. Used to upload
   * model changes, etc.
   */
  public final boolean isFormSubmitted() 
  {
    return resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR));
  }

  /**
   * Sets a flag indicating whether this tree has been unvalidated, i.e. whether
   * traversal event points should be noted for inclusion.
   */
  public final void setUnvalidated(boolean unvalidated) 
  {
    setAttributeValue(UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  }

  /**
   * Returns a flag indicating whether this tree has been unvalidated, i.e.
   * whether traversal event points should be noted for inclusion. 
   */
  public final boolean isUnvalidated() 
  {
    return resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR));
  }


  /**
   * Sets a flag indicating whether the name for this tree is global. If it is,
   * things get munged up.
   */
  public final void setNameTransformed(boolean transformed) 
  {
    setAttributeValue(UIConstants.NAME_TRANSFORMED_ATTR, BooleanUtils.getBoolean(transformed));
  }

  /**
   * Returns a flag indicating whether the name for this tree is global. If it
   * is, things get munged up.
   */
  public final boolean isNameTransformed() 
  {
    // Unlike the other flags in this class, an unset name-transformed flag resolves to true.
    return resolveBoolean(getAttributeValue(UIConstants.NAME_TRANSFORMED_ATTR), true);
  }

  /**
   * Sets a flag indicating whether this tree should request data from the
   * server or just use the data passed in. This can happen for embedded data,
   * and also as part of uploading differences.
   */
  public final void setProxied(boolean proxied) 
  {
    setAttributeValue(UIConstants.PROXIED_ATTR, BooleanUtils.getBoolean(proxied));
  }

  /**
   * Returns a flag indicating whether this tree should request data from the
   * server or just use the data passed in. This can happen for embedded data,
   * and also as part of uploading differences.
   */
  public final boolean isProxied() 
  {
    // An unset value resolves to false, so the tree requests data from the server unless this is
    // set.
    return resolveBoolean(getAttributeValue(UIConstants.PROXIED_ATTR), false);
  }


  /**
   * Returns the summary of this component.
   */
  public final String getSummary() 
  {
    return resolveString(getAttributeValue(UIConstants.SUMMARY_ATTR));
  }

  /**
   * Sets the summary of this component.
   */
  public final void setSummary(
    String summary
    ) 
  {
    setAttributeValue(UIConstants.SUMMARY_ATTR, summary);
  }


  /**
   * Sets a bundleId/messageName for this summary of this table.
   */
  public final void setTranslatableSummary(
    String summaryBundleId,
    String summaryName
    ) 
  {
    // Shares SUMMARY_ATTR with setSummary. Whichever of the two setters is called last replaces
    // the other's value.
    setAttributeValue(UIConstants.SUMMARY_ATTR, new BundleBoundValue(summaryBundleId, summaryName));
  }


  /**
   * Specifies whether tooltips are displayed on markers, dependency lines
   * and task bars. The default is true.
   * @param showToolt The flag whether show tooltips 
   */
  public void setTooltipDisplayed(boolean showToolt) 
  {
    setAttributeValue(SHOW_TOOLTIPS_ATTR, BooleanUtils.getBoolean(showToolt)); 
  } 
 
  /**
   * Returns whether tooltips are displayed on markers, dependency lines
   * and task bars. The default is true.
   */
  public boolean isTooltipDisplayed() 
  {
    Object showToolt = getAttributeValue(SHOW_TOOLTIPS_ATTR);
    // An unset value resolves to true, matching the default stated in the setter's comment.
    return resolveBoolean(showToolt, true);
  } 

  /**
   * Sets list of children of description child lines that are displayed
   * when descritpoin display is turned on
   * @param dchilren The list of children.
   */
  public void setDescriptionChildren(UINodeList dchilren) 
  {
    setAttributeValue(DESCRIPTION_CHILDREN_ATTR, dchilren);
  }


  /**
   * Returns list of children of description child lines that are displayed
   * when descritpoin display is turned on
   */
  public UINodeList getDescriptionChildren() 
  {
    return (UINodeList)getAttributeValue(DESCRIPTION_CHILDREN_ATTR);  
  }





  /**
   * Sets whether to display children of tasktasks that are marked as description-only
   * @param dclv The DescriptionChildrenVisible flag.
   */
  public void setDescriptionChildrenVisible(boolean dclv) 
  {
    // The getter resolves this flag with a default of false, so description-only children stay
    // hidden unless this is set.
    setAttributeValue(DESCRIPTION_CHILDREN_VISIBLE_ATTR, new Boolean(dclv));  
  }


  /**
   * Returns whether to display children of tasktasks that are marked as description-only
   */
  public boolean isDescriptionChildrenVisible() 
  {
    Object dclf = getAttributeValue(DESCRIPTION_CHILDREN_VISIBLE_ATTR);
    return resolveBoolean(dclf, false);
  }


  /**
   * Sets a date format, instance of java.text.DateFormat class
   * @param d_format The date format
   */
  public void setDateFormat(DateFormat d_format) 
  {
    // This is separate from the base class's setDateFormatter. The two use different attribute
    // keys (DATE_FORMAT_ATTR and DATEFORMATTER_ATTR), so setting one does not affect the other.
    setAttributeValue(DATE_FORMAT_ATTR, d_format);  
  }

  /**
   * Returns the date format.
   */
  public DateFormat getDateFormat() 
  {
    return (DateFormat)getAttributeValue(DATE_FORMAT_ATTR);  
  }


  
  /**
   * A UI extension to register renderers.
   */
  private static class GanttUIExtension implements UIExtension 
  {
    /**
     * Renderers are named by class-name strings. Renaming or moving those classes is therefore not
     * caught when this file compiles.
     */
    private static final String GANTTIMAGE_RENDERER =
      "oracle.dss.gantt.laf.GanttImageRenderer";
    private static final String GANTT_RENDERER =
      "oracle.dss.gantt.laf.GanttRenderer";
    private static final String GANTT_EMAIL_RENDERER =
      "oracle.dss.gantt.laf.GanttEmailRenderer";


    /**
     * There is nothing to register with the parser manager.
     */
    public void registerSelf(ParserManager pm) 
    {
    }

    /**
     * Registers with three renderer managers: the default one, "email" and "printable". Each
     * manager gets its own factory, and the image renderer is the same in all three.
     */
    public void registerSelf(LookAndFeel laf) 
    {
      // Create a gantt renderer factory for each renderer manager and register it
      RendererManager rm = laf.getRendererManager();
      // An existing factory for the namespace is kept untouched. Registration order matters: if
      // GanttImageUIExtension registered first on this manager, its factory maps only ganttimage
      // and nothing is added to it here.
      if (rm.getFactory(GANTT_NAMESPACE) == null) 
      {
        RendererFactoryImpl gifact = new RendererFactoryImpl();
        gifact.registerRenderer(GANTTIMAGE_NAME, GANTTIMAGE_RENDERER);
        gifact.registerRenderer(GANTT_NAME, GANTT_RENDERER);
        rm.registerFactory(GANTT_NAMESPACE, gifact);
      }
      // Email output maps the gantt local name to GanttEmailRenderer instead of GanttRenderer.
      rm = laf.getRendererManager("email");
      if (rm.getFactory(GANTT_NAMESPACE) == null) 
      {
        RendererFactoryImpl gifact = new RendererFactoryImpl();
        gifact.registerRenderer(GANTTIMAGE_NAME, GANTTIMAGE_RENDERER);
        gifact.registerRenderer(GANTT_NAME, GANTT_EMAIL_RENDERER);
        rm.registerFactory(GANTT_NAMESPACE, gifact);
      }
      // Printable output uses the same two renderers as the default manager.
      rm = laf.getRendererManager("printable");
      if (rm.getFactory(GANTT_NAMESPACE) == null) 
      {
        RendererFactoryImpl gifact = new RendererFactoryImpl();
        gifact.registerRenderer(GANTTIMAGE_NAME, GANTTIMAGE_RENDERER);
        gifact.registerRenderer(GANTT_NAME, GANTT_RENDERER);
        rm.registerFactory(GANTT_NAMESPACE, gifact);
      }
    }
  }
}
