/*
 * Renders, for each sort row, a drop-down of sort direction choices and keeps the chosen option
 * index per row in selectedIndices. init seeds each slot from the matching SortData's direction.
 * setRowData binds the selection, a per-row id and options built from SortPage's order list.
 * processComponentInput updates the slots from submitted parameters, and apply writes the indices
 * back as directions. Option values are list positions 0, 1, 2 and so on, so a stored index and a
 * SortData direction share one numbering, with SortData.setDirection storing 0 for anything but 1
 * or 2.
 */
package oracle.dss.thin.beans.tableCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class SortOrder extends BaseSortColumn
{
    public SortOrder()
    {
        setThinBeanName("sOrd");
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public String getTitle()
    {
        // The localized resource is used only when no title was set through the superclass.
        String s = super.getTitle();
        if ( s == null )
        {
            s = getResourceString("sort_Order");
        }
        return s;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected BaseWebBean createColumnBean( RenderingContext context )
    { 
        // Same bound template as SortColumn's drop-down, but without a change handler binding.
        ChoiceBean chooseBean = new ChoiceBean();
        chooseBean.setAttributeValue( UIConstants.ID_ATTR, new DataBoundValue ( ID_KEY ) );
        chooseBean.setAttributeValue( UIConstants.NAME_ATTR, new DataBoundValue ( ID_KEY ) );
        chooseBean.setAttributeValue( UIConstants.SHORT_DESC_ATTR,  new DataBoundValue( DESC_KEY ) );
        chooseBean.setSelectedValueBinding( new DataBoundValue( SELECT_KEY ) );
        chooseBean.setIndexedNodeList( new DataObjectListNodeList (new DataBoundValue( CHILD_KEY )) );
        OptionBean optBean = new OptionBean();
        optBean.setTextBinding( OPTION_NAME );
        optBean.setValueBinding( OPTION_VALUE );
        chooseBean.addIndexedChild( optBean );  
        return chooseBean;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public int setRowData( RenderingContext context, DictionaryData data, String jsFunction,
                           int row, int column, String[] properties )
    {
        CaboUtils.getURLEncoder( context );
        // The selected value is the row's stored option index.
        data.put( SELECT_KEY, new Integer( selectedIndices[row] ) );
        // The id is the URL-encoded event origin plus the row number: origin sOrd and row 2 give
        // sOrd2, the key processComponentInput reads.
        data.put( ID_KEY, getColumnID( context ) + row );
        data.put( DESC_KEY, this.getTitle() );
        String[][]  orderList = SortPage.getOrderList();
        DataObject[] listValues = new DataObject[orderList.length];
        // One option per entry of the order list; labels are resource lookups of
        // orderList[column][i], values are position i as text, so the second option has value "1".
        for ( int i = 0; i < orderList.length; i++ )
        {
            DictionaryData dictionary = new DictionaryData();
            dictionary.put( OPTION_NAME, getResourceString( orderList[column][i]) );
            dictionary.put( OPTION_VALUE, String.valueOf(i) );
            listValues[i] = dictionary;
        }
        ArrayDataSet ds = new ArrayDataSet( listValues );
        data.put( CHILD_KEY, ds );
        // Returns -1; no option index is reported back to the caller.
        return -1;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    protected String getColumnID( RenderingContext context )
    {
         // URL-encoded event origin, used as the base of each row id in setRowData.
         return CaboUtils.getURLEncoder(context).encodeParameter( this.getEventOrigin() );
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void processComponentInput(QueryParameterProvider provider) throws ThinException 
    {
        String eventOrigin = getEventOrigin();
        for ( int i = 0; i < selectedIndices.length; i++ )
        {
            String key =  eventOrigin + i;
            String value = provider.getQueryParameter(key);  
            // A missing or empty parameter leaves the slot unchanged; a non-numeric value makes
            // Integer.valueOf throw NumberFormatException, which is not caught here.
            if ( ( value != null ) && ( value.length() > 0 ) )
            {
                int index = Integer.valueOf( value ).intValue();
                if ( index != selectedIndices[i] )
                {
                    selectedIndices[i] = index;
                }
            }
        }  
    }
     /////////////////////////////////////////////////////////////////////////////////////////////////
    protected void init( SortData sortInfo[], List gridViewDimensionList )
    {
        //
        // Default values for all selection lists
        //
        for ( int i = 0; i < 10; i++)
        {
            // Every slot starts at 1, so rows with no SortData still hold a direction that
            // setDirection accepts.
            selectedIndices[i] = 1;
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
                    // The row's stored direction, 0, 1 or 2 once set through the setter, becomes
                    // the selected option index.
                    selectedIndices[i] = sortInfo[i].getDirection();
                }
            }
        }        
     }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected int apply( QueryParameterProvider provider, SortData[] sortInfo )
    {
        // Each index is written back as the direction at the same position; setDirection keeps 1
        // and 2 and stores 0 otherwise, so index 0 or 3 both end up as 0. Null entries are
        // skipped.
        if ( sortInfo != null )
        {
            for ( int i  =0; i < sortInfo.length; i++ )
            {
                if ( sortInfo[i] != null )
                {
                    sortInfo[i].setDirection( selectedIndices[i] );
                }
            }
        }          
        // Returns 0 whatever was written.
        return 0;    
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Property Data Members
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private int[] selectedIndices = new int[10];
    //
    // Property Keys
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private final static String SELECT_KEY = "srOrd";
    /**
     * These keys tie the DictionaryData filled in setRowData to the bindings in createColumnBean;
     * both sides must change together.
     */
    private final static String ID_KEY = "srOrdID";
    private final static String CHILD_KEY = "srOrdChild";
    private final static String DESC_KEY = "srOrdDesc";
    private final static String OPTION_NAME = "ordName";
    private final static String OPTION_VALUE = "ordValue";



}
