package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;

/**
 * The EditSelections thin bean provides the edit image column of a selections table.
 */
public class EditSelections extends BaseThinBeanUI implements ColumnAccess
{
    /**
     * A constructor for EditSelections.
     */
    public EditSelections()
    {
        setThinBeanName("edsel");
    }

    /**
     * Returns the ui node that is the content of this thin bean.
     * @return the ui node that is the content of this thin bean.
     */
    public UINode getContentUINode(RenderingContext context)
    {
        return getColumnBean(context);
    }

    /**
     * Returns the ColumnBean object that is the content of this component
     * @return the ColumnBean object that is the content of this component
     */
    public ColumnBean getColumnBean(RenderingContext context)
    {
        // The column tree is built only once and then reused. The header below is set outside this
        // block, so its text is re-read from the resource strings on every call.
        if(m_column == null)
        {
            m_column = new ColumnBean();
            m_column.setColumnFormat(TableStyle.getIconButtonFormat());
            editImage = new ImageBean();
            editImage.setShortDesc(getResourceString("edit"));
            // The image source is bound to SELECT_KEY, which setRowData fills for each row with
            // the enabled or disabled image path.
            editImage.setSourceBinding(SELECT_KEY);
            editImage.setWidth(IMAGE_SIZE);
            editImage.setHeight(IMAGE_SIZE);
            // The click handler is bound to the event key. Only editable rows put a script under
            // that key, so disabled rows have no onClick value.
            DataBoundValue onClick = new DataBoundValue(getEventKey());
            editImage.setAttributeValue(UIConstants.ON_CLICK_ATTR, onClick);
            // The disabled attribute is bound to DISABLED_KEY, which setRowData puts only for rows
            // that are not editable.
            DataBoundValue disabled = new DataBoundValue(DISABLED_KEY);
            editImage.setAttributeValue(UIConstants.DISABLED_ATTR,disabled);
            m_column.addIndexedChild(editImage);
        }
        m_column.setColumnHeader(new TextNode(getResourceString("fm_EditSelection")));
        return m_column;
    }

    /**
     * Sets the specified data into a row of the specified table column.
     * @param context the RenderingContext in which this table is being rendered.
     * @param data a DictionaryData instance into which the data might be stored.
     * @param formName a String specifying the name of the form on the HTML page
     *        containing the element upon which the event occurs.
     * @param cPath the collection path following a select in the grid.
     * @param source a String that identifies the object associated with the
     *               event, for example, the object name in the grid view model.
     * @param imagePath a String specifying the the virtualized directory path where
     *                  image files associated with the thin bean can be found.
     * @param rows a List of objects that make up the data for the entire table.
     * @param index the index in rows of the current row.
     * @param count the display order index of the current row.
     */
    public void setRowData(RenderingContext context, DictionaryData data,
                           String formName, String cPath, String source,
                           String imagePath, List rows, int index, int count)
    {
        // Editable rows get a submit script and the normal image. Other rows get the disabled flag
        // and the disabled image. For example, an imagePath of "/img/" gives "/img/bi/edit.gif".
        if(m_editable)
        {
            data.put(getEventKey(), getJavaScript(context,formName, cPath, source, index));
            data.put(SELECT_KEY, imagePath + EDIT_IMAGE);
        }
        else
        {
            data.put(DISABLED_KEY, new Boolean(true));
            data.put(SELECT_KEY, imagePath + EDIT_DISABLED_IMAGE);
        }
    }

    /*
       Get the edit selection event key.

       @return the edit selection event key
    */
    private String getEventKey()
    {
        return "bi_editSelect";
    }

    /*
       Get the edit selection JavaScript

       @return the JavaScript to fire the edit selection event
    */
    private String getJavaScript(RenderingContext context, String formName, String cPath, String source, int index )
    {
        // The script submits the form with the collection path, the source, the event name and the
        // row's index in rows (not its display position), so the handler can find the row by
        // bi_index.
        return CaboUtils.getBaseSubmitFormScript(context, false, true, true, formName,
                                                 null, null,
                                                 new String[][] {{ "bi_cPath", cPath},
                                                                 { "source", source },
                                                                 { "event", getEventKey()},
                                                                 { "bi_index", Integer.toString(index)}},
                                                 (String[][]) null, true, null);
    }

    /**
     * This only affects rows filled by later setRowData calls. The column bean that is already
     * built is not rebuilt.
     */
    protected void setEditable(boolean flag)
    {
        m_editable = flag;
    }


    // the columnBean
    protected ColumnBean m_column = null;

    // the image bean
    protected ImageBean editImage = null;

    // whether select is enabled
    protected boolean   m_editable = true;

    // a key used to put the source together
    private static final String SELECT_KEY = "selEdit";

    // a key used to put the source together
    private static final String DISABLED_KEY = "sEditDisabled";

    // the image size
    protected static final int IMAGE_SIZE = 24;

    // the edit image
    private final static String EDIT_IMAGE = "bi/edit.gif";

    // the disabled edit image
    private final static String EDIT_DISABLED_IMAGE = "bi/edit_disabled.gif";
}
