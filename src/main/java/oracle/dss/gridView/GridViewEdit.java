package oracle.dss.gridView;

/**
 * The cell editing of a grid view's databody: the grid view hands it to its grid as the input
 * handler and edit listener while cell editing is allowed.
 */
public class GridViewEdit
{
    protected GridView m_gridView;

    public GridViewEdit(GridView gridView)
    {
        m_gridView = gridView;
    }
}
