/*
 * Renders one checkbox per sort row that marks that row's column as hidden, and carries the hidden
 * flags between SortData rows and the submitted form. init copies each SortData's hidden flag into
 * the selected array. setRowData binds a row's flag, id and title into the DictionaryData read by
 * the checkbox template. processComponentInput rebuilds the flags from request parameters named by
 * event origin plus row index, and apply writes them back onto the SortData rows. The ten-slot
 * selected array is the state all these steps share, matched to rows by position.
 */
package oracle.dss.thin.beans.tableCustomizer;

import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class HideColumn extends BaseSortColumn
{
    public HideColumn()
    {
        setThinBeanName("sHid");
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public String getTitle()
    {
        // A title set through the superclass takes priority; the localized resource is looked up
        // only when none was set.
        String s = super.getTitle();
        if ( s == null )
        {
            s = getResourceString("sort_Hidden");
        }
        return s;
    }    
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public UINode getContentUINode( RenderingContext context )
    {
        // The column template is built on first render and then reused, so the checkbox is created
        // once and only the bound row data changes from row to row.
        if ( m_column == null )
        {
            m_column = new ColumnBean();
            m_column.setColumnFormat(TableStyle.getIconButtonFormat());            
            m_column.addIndexedChild( createColumnBean(context) );
        }
      
        return super.getContentUINode(context);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected BaseWebBean createColumnBean( RenderingContext context )
    { 
        // Id, name and tooltip are bound to keys rather than fixed values; setRowData fills those
        // keys for each row, so this one template renders every row.
        CheckBoxBean checkBox = new CheckBoxBean();
        checkBox.setAttributeValue( UIConstants.ID_ATTR, new DataBoundValue( ID_KEY ) );
        checkBox.setAttributeValue( UIConstants.NAME_ATTR, new DataBoundValue( ID_KEY ) );
        checkBox.setAttributeValue( UIConstants.SHORT_DESC_ATTR, new DataBoundValue( DESC_KEY ) );
        // The checked state comes from SELECT_KEY, which setRowData sets from selected[row].
        checkBox.setCheckedBinding( new DataBoundValue( SELECT_KEY ) );
        return checkBox;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public int setRowData( RenderingContext context, DictionaryData data, String jsFunction,
                           int row, int column, String[] properties )
    {
        // Name and id get the same URL-encoded value, event origin followed by row index: origin
        // sHid and row 2 give sHid2, the same key processComponentInput reads back.
        String eventOrigin = getEventOrigin();
        URLEncoder urlEncoder = CaboUtils.getURLEncoder( context );     
        data.put( SELECT_KEY, new Boolean(selected[row]) );
        data.put( ID_KEY,  urlEncoder.encodeParameter(eventOrigin + row) );
        data.put( DESC_KEY, this.getTitle() );
        // Returns -1, since a checkbox has no option index to report, unlike SortColumn.
        return -1;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void processComponentInput(QueryParameterProvider provider) throws ThinException 
    {
        String eventOrigin = getEventOrigin();
        // All ten slots are rewritten on each submit; browsers send nothing for an unchecked box,
        // so a missing parameter must reset the flag to false or an earlier true would persist.
        for ( int i = 0; i < selected.length; i++ )
        {
            String key =  eventOrigin + i;
            String value = provider.getQueryParameter(key);  
            // Only the exact value "on" counts as checked; null or any other text gives false.
            selected[i] = ( ( value != null ) && ( value.equals("on") ) );
        }  
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void init( SortData[] sortInfo, List gridViewDimensionList )   
    {
        //
        // Default values for all selection lists
        //
        for ( int i = 0; i < 10; i++)
        {
            // Every slot is cleared first, so rows past the end of sortInfo, or with null entries,
            // default to not hidden.
            selected[i] = false;
        }
        //
        // Bind default values to the passed in array if it is there
        //
        if ( sortInfo != null )
        {
            for ( int i = 0; i < sortInfo.length; i++ )
            {
                if ( sortInfo[i] != null )
                {
                    // Slots are matched to sortInfo entries by position.
                    selected[i] = sortInfo[i].getHidden();
                }
            }
        }      
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
   protected int apply( QueryParameterProvider provider, SortData[] sortInfo )
    {
        // Flags go back to SortData rows by index; a null array or null entries are skipped,
        // leaving those rows unchanged.
        if ( sortInfo != null )
        {
            for ( int i = 0; i < sortInfo.length; i++ )
            {
                if ( sortInfo[i] != null )
                {
                    sortInfo[i].setHidden( selected[i] );
                }
            }
        }         
        // Returns 0 whatever was written.
        return 0;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean[] selected = new boolean[ 10 ]; 
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Property Keys
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private final static String SELECT_KEY = "srHid";
    /**
     * These keys link the DictionaryData filled in setRowData to the bindings made in
     * createColumnBean; renaming one side without the other leaves the checkbox unbound.
     */
    private final static String ID_KEY = "srHidID";
    private final static String DESC_KEY = "srHidDesc";
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Resource Constants
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private final static String OPTION_SELECTED = "hidSel";
}
