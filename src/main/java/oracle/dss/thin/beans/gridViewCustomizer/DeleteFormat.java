package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;

/**
 * <b>Do Not Use.</b> Support classes are provided by the thin bean
 * implementation, not the user.
 * 
 * Class that handles the Delete UI and associated actions that signify
 * that a format should be deleted.
 *
 * @oracle-category supportClass
 */

public class DeleteFormat extends BaseThinBeanUI implements ColumnAccess
{
  /**
   * The key under which the delete image source is bound.
   */
  private static final String SELECT_KEY = "fmDelete";

  /**
   * The width and height of the delete image.
   */
  protected static final int IMAGE_SIZE = 24;

  /** The image of the Delete icon */
  private static final String DELETE_IMAGE = "bi/delete.gif";

  /** The image of the disabled Delete icon */
  private static final String DELETE_DISABLED_IMAGE = "bi/delete_disabled.gif";

  /**
   * Constructor.
   */
  public DeleteFormat()
  {
    setThinBeanName("del");
  }

  // Thin Bean
  public UINode getContentUINode(RenderingContext context)
  {
    return getColumnBean(context);
  }

  // ColumnAccess implementation

  /**
   * A cabo column that displays a delete icon for each format.
   * @param context The RenderingContext.
   * @return the column bean.
   */
  public ColumnBean getColumnBean(RenderingContext context)
  {
    // The column and its image are built only once; only the header text below is set again on
    // each call.
    if (m_column == null)
    {
      m_column = new ColumnBean();
      DictionaryData dd = new DictionaryData
        (
          "width", "5%"
        );
      dd.put
      (
        "columnDataFormat", "iconButtonFormat"
      );
      m_column.setColumnFormat(dd);

      DictionaryData ddHeader = new DictionaryData
        (
          "cellNoWrapFormat", Boolean.TRUE
        );
      m_column.setColumnHeaderFormat(ddHeader);

      ImageBean image = new ImageBean();
      image.setShortDesc(getResourceString("delete"));
      image.setSourceBinding(SELECT_KEY);
      image.setWidth(IMAGE_SIZE);
      image.setHeight(IMAGE_SIZE);
      // onclick is bound to the row entry under the event key, which setRowData fills with that
      // row's submit script.
      DataBoundValue value = new DataBoundValue(getEventKey());
      image.setAttributeValue(UIConstants.ON_CLICK_ATTR, value);
      m_column.addIndexedChild(image);
    }

    // Establish the heading
    m_column.setColumnHeader(new TextNode(getResourceString("delete")));

    return m_column;
  }

  /**
   * Sets the bound value of the table for the given column.
   * @param context the rendering context.
   * @param dd a dictionary where the table value is set.
   * @param bindingRoot the binding root for the first table cell.
   * @param cPath the component path.
   * @param state the state string.
   * @param imageRoot the root of the images, such as ~/bi/
   * @param list the format list contains formats for columns as well as metrics.
   * @param index the column index.
   */
  public void setRowData(RenderingContext context, DictionaryData dd,
                         String bindingRoot, String cPath, String state, String imageRoot,
                         List list, int index, int rowIndex)
  {
    // Every row gets the enabled delete image, prefixed with the image root, for example a root of
    // "/img/" gives "/img/bi/delete.gif".
    dd.put(SELECT_KEY, imageRoot + DELETE_IMAGE);

    // The list entry must be a non-null UIFormat, because its group is read directly.
    UIFormat format = (UIFormat)list.get(index);

    String js = getJavaScript(context, bindingRoot, cPath, state,
      format.getGroup(), index);
    dd.put(getEventKey(), js);
  }

  /**
   * Returns the event key for the delete event
   */
  private String getEventKey()
  {
    // This value is both the onclick binding key and the submitted event name, so the two always
    // stay the same.
    return "bi_deleteFormat";
  }

  /**
   * Get the Javascript used for the icon button if it should be enabled.
   * @param context the rendering context
   * @param bindingRoot the binding root.
   * @param cPath the component path.
   * @param state the state string.
   * @param group the group, Column or metric.
   * @param index the column index.
   * @return a String of the generated Javascript.
   */
  private String getJavaScript(RenderingContext context, String bindingRoot,
                               String cPath,
                               String state, int group, int index)
  {
    String eventKey = getEventKey();

    // The form carries the component path, state, event key, the format's group and its list
    // index. Example: group 2 and index 3 submit bi_group=2 and bi_index=3.
    return CaboUtils.getBaseSubmitFormScript(context, false, true, true,
                                                  bindingRoot, null, null,
                            new String[][] {            
                              { "bi_cPath", cPath },
                              { "source", state },
                              { "event", eventKey },
                              { "bi_group",
                                Integer.toString(group)},
                              { "bi_index",
                                Integer.toString(index)}

                            }, (String[][]) null, true, null);
  }


  protected ColumnBean m_column = null;
}
