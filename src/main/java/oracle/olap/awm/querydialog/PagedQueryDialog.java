package oracle.olap.awm.querydialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.ComplexAppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.ui.BusyBarDialog2;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

/**
 * PagedQueryDialog provides the controlling function for
 *  producing a table with in-memory paging when scrolling.  
 *  A Dialog is not actually produced.  A component is.  This component is
 *  returned from the {@link #GetPagedPanel} method.  It contains controls and table for input and output.
 * 
 *  The table is built from a SpreadTable object.
 *  Between the UI component and the SpreadTable object are several data models that work together
 *  to contain the row and column header data plus the table data.  Data is processed though the data models
 *  and then registered with the UI component based on the action a user takes.
 *
 *  During a row set movement operation, rows are deleted from the source side, based on the direction of the
 *  scroll movement. So, if scrolling down, rows are deleted from the top while scrolling up deletes rows 
 *  from the bottom.  Additional rows are fetched and added based on the range required the support the
 *  requested row subset from the query.
 *  
 *  Column selection and sorting are kept in lists that are incorporated in the query.
 */
public class PagedQueryDialog {
    private boolean debugPaged = false;

    private boolean processAdjustment = false; // do not process this until the dialog is up

    private static int firstRowOnPage = 1;
    /**
     * rowsOnPage is used as a modulo divisor in getPreviousPage and getNextPage. It is also the
     * page size, the FIRST_ROWS hint and the default upper bound.
     */
    private static int rowsOnPage = 500; // must be greater than 0 or we have a problem

    // positions of the bind variables in the paged query: the upper bound comes first, then the lower bound
    private static int firstRowOnPageParamsIndex = 1;
    /**
     * The paged query binds the ROWNUM upper bound before the ROW$NUMBER lower bound, so slot 0
     * must hold the last row and slot 1 the first row. Swapping the two indexes returns no rows
     * for any page after the first.
     */
    private static int lastRowParamsIndex = 0;

    private SQLParam outParam;
    private ResultSet rs;
    private String pagedQuery;
    private String[] pagedQueryParams = new String[2];

    private int previousValue = 0;
    private int currentValue = 0;

    private int firstRowOnScreen = 0;
    private int rowsOnScreen = 0;

    private String pagedDirection;
    private String pagedDirectionUP = "UP"; // last movement on the vertical scroll bar
    private String pagedDirectionDOWN = "DOWN";

    private String FIRSTPASS = "FIRST"; // build columns, sort keys and execute query
    private String PREVIOUSPASS = "PREVIOUS"; // append query with a previous page
    private String NEXTPASS = "NEXT"; // append query with a next page
    private String REFRESHPASS = "REFRESH"; // reset the query based on changes in last-first row
    private String COLUMNPASS = "COLUMN"; // select columns to display and build query
    private String SORTPASS = "SORT"; // sort columns and reset query
    private String ENTERPASS = "ENTER"; // on the enter key in the where clause field
    
    private int rowsDisplayed = 0; // the number of currently displayed rows.

    private static String rowNumberColumnName = "ROW$NUMBER";

    // the following variables contain two lists and their list index values. One for the list
    // of columns available for the user's query request, and one for the selected list. These ArrayList
    // values, and their index, are saved from one instance of the PagedQueryColumnDialog to another (after
    // the user clicks OK and not Cancel), allowing the user to pick up where they left off the last
    // time they used the column picker control.
    // the first list is all possible columns for a TABLE or VIEW. The second list is the current 
    // column selection.
    private List<String> availableColumnList;
    private int availableColumnListIndex;
    private List<String> selectedColumnList;
    private int selectedColumnListIndex;

    // the following variables contain two lists and their list index values. One for the list
    // of potential sort columns, and one for list of those currently selected for the sort request.
    // This ArrayList also saves the index from one instance of the PagedQuerySortDialog to another (after the user
    // cicks OK and not Cancel), allowing the user to pick up where they left off the last
    // time they used the dialog.
    // the first list is all possible columns for a TABLE or VIEW. The second list is the current
    // column sort selection.
    private List<String> availableSortList;
    private int availableSortListIndex;
    private List<String> selectedSortList;
    private int selectedSortListIndex;
    // sort direction values
    public static String ASCENDING = "Asc";
    public static String DESCENDING = "Desc";
    public static String NULLS_LAST = "Nulls Last";
    public static String NULLS_FIRST = "Nulls First";
    
    private String whereString;
    
    // the sort options are used to display text and have corresponding values to be submitted. 
    public static String SORT_ASC_NULLSLAST_DISPLAY = "("+ASCENDING+")";
    /**
     * The nulls-first display strings differ from the nulls-last ones only by a trailing space.
     * buildOrderByString relies on that space to tell them apart, so trimming these values merges
     * the two options.
     */
    public static String SORT_ASC_NULLSFIRST_DISPLAY = "("+ASCENDING+") ";
    public static String SORT_DESC_NULLSLAST_DISPLAY = "("+DESCENDING+")";
    public static String SORT_DESC_NULLSFIRST_DISPLAY = "("+DESCENDING+") ";

    // the order by sort options translate to this value
    public String SORT_ASC_NULLSLAST = ASCENDING + " "+NULLS_LAST;
    public String SORT_ASC_NULLSFIRST = ASCENDING + " "+NULLS_FIRST;
    public String SORT_DESC_NULLSLAST = DESCENDING + " "+NULLS_LAST;
    public String SORT_DESC_NULLSFIRST = DESCENDING + " "+NULLS_FIRST;

    private ArrayOneDModel spreadTableColumnHeaderModel;
    private ArrayOneDModel spreadTableRowHeaderModel;
    private ArrayTwoDModel spreadTableDataModel;
    private SpreadTable spreadTable;
    private JEWTDialog dialog;
    private Component componentPanel;

    private JPanel rootPanel;
    private JPanel refreshPanel;
    private JLabel refreshLabel;
    private JLabel columnsLabel;
    private JLabel sortLabel;
    private JLabel filterLabel;
    private JTextField filterTextField;
    private String filterTextFieldDefaultText;
    private EWTScrollPane scrollPaneTable;
    private Icon iconRefresh;

    private Connection connection;
    private Frame fram;
    private String view;

    private Border backgroundBorder;
    private Border etchedBorder = BorderFactory.createEtchedBorder();

    public PagedQueryDialog(Connection connectionIn, Frame framIn, String viewIn) {
        connection = connectionIn;
        fram = framIn;
        view = viewIn;

        dialog = new JEWTDialog(fram, view, 7);

        availableColumnList = new ArrayList<String> ();
        availableColumnListIndex = -1;
        selectedColumnList = new ArrayList<String> ();
        selectedColumnListIndex = 0;

        availableSortList = new ArrayList<String> ();
        availableSortListIndex = 0;
        selectedSortList = new ArrayList<String> ();
        selectedSortListIndex = -1;

        this.whereString = new String();

        // Built before jbInit, while selectedColumnList and whereString are still empty. The first
        // query is therefore SELECT * with no WHERE or ORDER BY.
        pagedQuery = buildPagedQuery(view);

        pagedQueryParams[firstRowOnPageParamsIndex] = ""+firstRowOnPage;
        pagedQueryParams[lastRowParamsIndex] = "" + rowsOnPage;

        this.dialog.setResizable(true);

        jbInit();    // initialize dialog UI components
    }
    
    // return the current number of rendered rows
    public int getRowsDisplayed() {
       return rowsDisplayed;
    }

    /**
     * Return the Paged Query component.
     */
    public Component GetPagedPanel() {
        // The first query runs here rather than in the constructor. Scroll handling is switched on
        // only after the table has its first page.
        executeQuery(connection, pagedQuery, pagedQueryParams, FIRSTPASS);
        processAdjustment = true; // the dialog is fully up
        return this.getComponent();
    }

    /*
     * Build the target string based on projection columns
     */
    private String buildTargetString() {
        String selectedTarget = "";
        // Produces a comma-separated list, for example "A, B". An empty list is never passed here,
        // because buildPagedQuery uses * instead.
        for (int i = 0; i < selectedColumnList.size(); i++) {
            if (i == 0) {
                selectedTarget = selectedTarget + selectedColumnList.get(i);
            } else {
                selectedTarget = selectedTarget + ", " + selectedColumnList.get(i);
            }

        }
        return selectedTarget;
    }

    /*
     * Build order by clause based on sort items in the list 
     * Each list entry contains the column name followed by its displayed sort option,
     * which is translated into the matching order by direction and nulls ordering.
     */
    private String buildOrderByString() {
        String selectedTarget = " ORDER BY ";
        for (int i = 0; i < selectedSortList.size(); i++) {
            if (i != 0) {
                selectedTarget = selectedTarget + ", ";
            }
            String s = selectedSortList.get(i);
            // Limit 2 keeps everything after the first space, including a trailing space. The
            // entry must contain a space, or a[1] does not exist.
            String a[] = s.split(" ", 2); // break out the listed value into name and direction elements
            String name = a[0];
            String sort_value = a[1];
            // translate the selected display value into an order by proper value
            if( sort_value.equals(SORT_ASC_NULLSLAST_DISPLAY)) {
              sort_value = SORT_ASC_NULLSLAST;
            }
            else if( sort_value.equals(SORT_ASC_NULLSFIRST_DISPLAY)) {
              sort_value = SORT_ASC_NULLSFIRST;
            }
            else if( sort_value.equals(SORT_DESC_NULLSLAST_DISPLAY)) {
              sort_value = SORT_DESC_NULLSLAST;
            }
            else if( sort_value.equals(SORT_DESC_NULLSFIRST_DISPLAY)) {
              sort_value = SORT_DESC_NULLSFIRST;
            }

            selectedTarget = selectedTarget + name + " " + sort_value;
        }
        return selectedTarget;
    }

    // framework of the query that will be used in the query of a table or view
    private String buildPagedQuery(String viewIn){
        // The inner query numbers rows with ROWNUM after any WHERE and ORDER BY, and cuts at the
        // upper bound. The outer query drops rows below the lower bound. For example, params
        // {"1000","501"} return rows 501 to 1000. ROW$NUMBER is always result column 1; it becomes
        // the row header and is never a data column.
        String queryRowNumberWrapBegin = "select * from ( select /*+ FIRST_ROWS("+rowsOnPage+") */ " + "ROWNUM " + rowNumberColumnName + ", viewQuery.* from ( ";
        String queryRowNumberWrapEnd = " ) viewQuery where ROWNUM <= ?  order by ROWNUM ) where "+rowNumberColumnName+" >= ?";

        String queryPartial1 = "SELECT ";
        String queryPartial2 = "";

        if(this.selectedColumnList.size() == 0){
            queryPartial2 = "*";
        }
        else{
            queryPartial2 = buildTargetString();
        }

        queryPartial2 = queryPartial1 + queryPartial2 + " FROM " + viewIn;

        // check for WHERE text
        // if blank or default text, exclude the where clause
        if (whereString.length() != 0 && whereString.equals(filterTextFieldDefaultText) == false) {
          // include where clause
          queryPartial2 = queryPartial2 + " WHERE " + whereString;
        }

        // check for order by 
        if( selectedSortList.size() != 0 ){
          queryPartial2 = queryPartial2 + buildOrderByString( ) ;
        }

        String query = queryRowNumberWrapBegin + queryPartial2 + queryRowNumberWrapEnd;

        if(debugPaged)System.out.println(query);

        return query;
    }

    /**
     * Return the paged query component.
     */
    public Component getComponent() {
        return componentPanel;
    }

    private void showError(Exception ex) {
        MiscUtils.showError(ex, this.dialog);
    }

    private void setDefaultCursor() {
        MiscUtils.setDefaultCursor(this.dialog);
    }

    /**
     * Process the data retreived from the query and populates the spreadTable data model.
     * @param passType
     * @throws Exception
     */
    private void populateTableDataModel(String passType) throws Exception {
        try {
            // With no result set there is nothing to copy. The finally block still closes
            // outParam.
            if (rs == null) return; // test for empty result set

            // Each round trip fetches 1000 rows, more than one 500-row page.
            rs.setFetchSize(1000); // set the number of rows fetch per round trip

            int columnCount = rs.getMetaData().getColumnCount();

            // empty the contents of the current data model
            if (passType.equals(REFRESHPASS) 
                || 
                passType.equals(SORTPASS) 
                || 
                passType.equals(ENTERPASS) ) {
                // These passes keep the existing models and column layout and only empty the rows.
                // Row header and data rows are removed together so indexes stay aligned.
                int rowCount = spreadTableDataModel.getRowCount();
                if (rowCount > 0) {
                    this.spreadTableDataModel.removeRows(0, rowCount);
                    this.spreadTableRowHeaderModel.removeItems(0, rowCount);
                }
            }
            // rebuild the table data and row header from scratch.  Make sure that any existing data
            //  is removed first
            if (passType.equals(FIRSTPASS) || passType.equals(COLUMNPASS)) {
                // reset data model
                this.spreadTableDataModel =
                        new oracle.bali.ewt.model.ArrayTwoDModel(columnCount - 1, 0);

                this.spreadTableColumnHeaderModel =
                        new oracle.bali.ewt.model.ArrayOneDModel(columnCount - 1);
                this.spreadTableRowHeaderModel =
                        new oracle.bali.ewt.model.ArrayOneDModel(0);
                spreadTable.setModels(spreadTableDataModel, spreadTableColumnHeaderModel,
                                      spreadTableRowHeaderModel);

                // configure the header format
                Header colHeader = spreadTable.getColumnHeader();
                Appearance appColHeader = colHeader.getAppearance();
                appColHeader.setHorizontalJustify(3); // column header
                colHeader.setAppearance(appColHeader);

                Header rowHeader = spreadTable.getRowHeader();
                Appearance appRowHeader = rowHeader.getAppearance();
                appRowHeader.setBackground(Color.WHITE); // row header background color
                appRowHeader.setHorizontalJustify(2); // row header alignment
                rowHeader.setAppearance(appRowHeader);

                Grid grid = spreadTable.getGrid();

                ComplexAppearanceManager complexManager =
                    new ComplexAppearanceManager();
                grid.setAppearanceManager(complexManager);

                Appearance app;

                // create the column headers and column text orientation
                for (int columnIndex = 2; columnIndex <= columnCount; columnIndex++) {
                    ResultSetMetaData resultSetMetaData = rs.getMetaData();
                    String columnName = resultSetMetaData.getColumnName(columnIndex);

                    // during the FIRSTPASS, build the list of columns represented by the current request object
                    if( passType.equals(FIRSTPASS) ){
                      // Only the first pass fills these lists, from the SELECT * result. After
                      // that, selectedColumnList is non-empty, so buildPagedQuery lists the
                      // columns explicitly. Each sort entry has the form "NAME (Asc)", which
                      // buildOrderByString splits on the first space.
                      this.selectedColumnList.add( columnName ); // add the selected column name
                      // add the selected column name and default sort direction
                      this.availableSortList.add( columnName + " " + SORT_ASC_NULLSLAST_DISPLAY );
                    }

                    // fill the column header lists with the current record column names
                    spreadTableColumnHeaderModel.setData(columnIndex - 2, columnName);

                    // set the column width
                    // set an arbitrary width  based on the count of characters in the column name
                    int charsForWidth = columnName.length();
                    // The width is proportional to the name length. For example, an 11-character
                    // name gives 165.
                    int colWidth = 15 * charsForWidth;
                    spreadTable.setColumnWidth(columnIndex-2, colWidth);

                    // set the text type and alignment; numeric columns get a different justification
                    app = new Appearance();
                    int colType = resultSetMetaData.getColumnType(columnIndex);
                    switch (colType) {
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        app.setHorizontalJustify(2);
                        break;
                    default:
                        app.setHorizontalJustify(1);
                    }
                    complexManager.setColumnAppearance(columnIndex - 2, app);
                }
            }

            // set the row index to start in the current list
            int rowIndex = 0;
            // DOWN appends after the existing rows. UP, or a reset where pagedDirection is null,
            // inserts from index 0. Because rowIndex increments, the fetched rows keep their order
            // above any rows already there.
            if (pagedDirection != null && pagedDirection.equals(pagedDirectionDOWN)) rowIndex =  spreadTableDataModel.getRowCount();
            // add the rows in the data model
            while (rs.next()) {
                this.spreadTableRowHeaderModel.addItems(rowIndex, 1);
                // The row header stores ROW$NUMBER as text. getPreviousPage, getNextPage and the
                // refresh handler parse it back with Integer.parseInt, so it must stay the plain
                // row number.
                this.spreadTableRowHeaderModel.setData(rowIndex, rs.getString(1));
                spreadTable.getGrid().getAppearanceManager();

                // add the rows in the data model
                this.spreadTableDataModel.addRows(rowIndex, 1);
                for (int columnIndex = 2; columnIndex <= columnCount; columnIndex++) {
                    spreadTableDataModel.setData(columnIndex - 2, rowIndex, rs.getString(columnIndex));
                }
                rowIndex++;
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            // close the result set
            if (outParam != null) outParam.closeResultSet();
        }
    }

    /**
     * Executes the query based on the context of the event that initiated this method.
     * Sets the query parameters if required.
     * @param passType  identifies the event type that fired this method.  Used to determine proces flow
     */
    public void executeQuery(String passType){

      // The query is rebuilt on every call so it picks up the current column, sort and filter
      // selections. For FIRST, COLUMN, SORT and ENTER, paging restarts at rows 1 to rowsOnPage,
      // and the null direction makes rows load from index 0. REFRESH keeps the bounds set by its
      // caller.
      pagedQuery = buildPagedQuery(view);
      
      // check for column and table settings
      if( passType.equals(FIRSTPASS) || 
          passType.equals(COLUMNPASS) ||  // reset table and query based on column selections
          passType.equals(SORTPASS) || 
          passType.equals(ENTERPASS) ) {
        pagedQueryParams[firstRowOnPageParamsIndex] = "" + firstRowOnPage;
        pagedQueryParams[lastRowParamsIndex] = "" + rowsOnPage;
        pagedDirection = null;
      }
      executeQuery(connection, pagedQuery, pagedQueryParams, passType);
    }

    /**
     * Update the Table object based on action passed in thru the passType variable.  Table info is populated from data in the result set
     * @param connection
     * @param queryIn
     * @param paramsIn
     * @param passType
     */
    private void executeQuery(Connection connection, String queryIn, String[] paramsIn, String passType) {
        final Connection conn = connection;
        final String query = queryIn;
        final String[] params = paramsIn;
        final String pass = passType;
        final BusyBarDialog2 busyBarDlg = new BusyBarDialog2(AwmFrame.getInstance(), // show progress bar
                                                             ResourceUtils.getString("PAGED_QUERY_DIALOG.EXECUTING_QUERY.TITLE"),
                                                             ResourceUtils.getString("PAGED_QUERY_DIALOG.EXECUTING_QUERY.MESSAGE"),
                                                             2);
        try {
            final SwingWorker worker =
                new SwingWorker() {
                // minimum time the busy dialog stays up once it is showing
                long showTime = 1000L;
                long time1 = 0L;
                long time2 = 0L;

                public Object construct() {
                    try {

                        time1 = System.currentTimeMillis();

                        // Cleared before each run, so a failed execute does not leave the previous
                        // run's result holder to be closed again.
                        outParam = null;
                        try {
                            SQLParam[] sqlParam;
                            if (params == null) {
                                sqlParam = new SQLParam[0];
                            } else {
                                sqlParam = new SQLParam[params.length];
                                for (int i = 0;i < params.length;i++) {
                                    sqlParam[i] = new SQLParam(params[i]);
                                }
                            }
                            outParam = SQLWrapper.execute(conn, query, sqlParam);
                            if (outParam == null) return null;  // exit if quiting
                            rs = outParam.getResultSet();
                        } catch (final Exception ex) {
                            throw ex;
                        }
                        // keep the busy dialog visible for at least showTime
                        if (busyBarDlg.isShowing()) {
                            // see how long the call took
                            time2 = System.currentTimeMillis();
                            // time1 is taken at the start of construct, so the query time counts
                            // towards showTime.
                            while (time2 - time1 <= showTime) {
                                try {
                                    Thread.sleep(250L);
                                } catch (InterruptedException e) {
                                    Logger.logDebug("executeQuery",e);
                                }
                                time2 = System.currentTimeMillis();
                            }
                        }

                    } catch (Exception ex) {
                        // The exception is returned rather than thrown so it can be rethrown on
                        // the calling thread after the worker completes.
                        return ex;
                    }
                    return null;
                }

                // Stops the busy dialog once construct returns. The finally block in executeQuery
                // stops it again if it is still showing.
                public void finished() {
                    // cleanup the dlg to prevent resources leaking
                    if (busyBarDlg.isShowing()) busyBarDlg.stop();
                }
            };
            // Dirty checks stay off for the whole query run. The finally block turns them back on
            // on every path.
            WorkspaceNode.setEnableDirtyCheck(false);   // no asynchronous exceptions during this time
            worker.start();
            // execute query
            // if user cancels during execute, canel the SQL operation
            if (!busyBarDlg.runDialog())
                SQLWrapper.cancel();
            else {
                // rethrow an exception on the event despatch thread if applicable
                if (worker.get() != null) throw (Exception)worker.get();
                // For a SELECT the result set is returned as a table
                populateTableDataModel(pass); // only iterate through the selected number of rows
            }

        } catch (Exception ex) {
            Logger.logError("executeQuery",ex);
            MiscUtils.showError(ex);
        } finally {
            if (busyBarDlg.isShowing()) busyBarDlg.stop();
            WorkspaceNode.setEnableDirtyCheck(true); // reenabling exception firring
        }
    }


    /**
     * Performs any necessary UI construction.
     */
    private void jbInit() {
        GridBagConstraints gbc;

        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0f;
        gbc.weighty = 1.0f;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.insets = new Insets(5, 10, 0, 0);
        
        // create the panel to hold UI components
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridBagLayout());
        // The dialog only hosts rootPanel. GetPagedPanel hands rootPanel out as the component, and
        // the dialog itself is not shown here.
        this.dialog.setContent(rootPanel);       // add the panels to the dialog layout
        componentPanel = rootPanel;

        // set attributes for the mouse over label border
        Color backgroundColor = rootPanel.getBackground();
        backgroundBorder = BorderFactory.createEtchedBorder(backgroundColor, backgroundColor );

        // refresh icon label
        refreshLabel = new JLabel("");
        iconRefresh = MiscUtils.getIcon("refresh2.gif");
        refreshLabel.setIcon(iconRefresh);
        refreshLabel.setToolTipText( ResourceUtils.getString("PAGED_QUERY_DIALOG.REFRESH_TOOLTIP" ));
        refreshLabel.setBorder(backgroundBorder);

        columnsLabel = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.COLUMNS");
        columnsLabel.setToolTipText( ResourceUtils.getString("PAGED_QUERY_DIALOG.COLUMNS_TOOLTIP" ));
        columnsLabel.setBorder(backgroundBorder);

        sortLabel = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.SORT");
        sortLabel.setToolTipText( ResourceUtils.getString("PAGED_QUERY_DIALOG.SORT_TOOLTIP" ));
        sortLabel.setBorder(backgroundBorder);

        filterLabel = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.FILTER");
        filterTextFieldDefaultText = ResourceUtils.getString("PAGED_QUERY_DIALOG.WHERE");
        filterTextField = new JTextField(filterTextFieldDefaultText);
        // A disabled field means it shows the placeholder. A mouse press clears and enables it,
        // and checkFilterTextField restores the placeholder when the field is left empty.
        filterTextField.setEnabled(false);
        filterTextField.setEditable(true);
        filterLabel.setLabelFor(filterTextField);

        refreshPanel = new JPanel();
        refreshPanel.setLayout(new GridBagLayout());
        
        gbc.weightx = 0.0f;
        gbc.weighty = 0.0f;
        rootPanel.add(refreshPanel, gbc);
        refreshPanel.add(refreshLabel, gbc);
        gbc.gridx++;
        refreshPanel.add(columnsLabel, gbc);
        gbc.gridx++;
        refreshPanel.add(sortLabel, gbc);
        gbc.gridx++;
        refreshPanel.add(filterLabel, gbc);
        gbc.gridx++;
        gbc.weightx = 1.0f;
        refreshPanel.add(filterTextField, gbc);
        

        // create and add the table to the root panel
        this.spreadTableDataModel = new oracle.bali.ewt.model.ArrayTwoDModel(0, 0);
        this.spreadTableColumnHeaderModel =
                new oracle.bali.ewt.model.ArrayOneDModel(0);
        this.spreadTableRowHeaderModel =
                new oracle.bali.ewt.model.ArrayOneDModel(0);

        this.spreadTable =
                new SpreadTable(spreadTableDataModel, spreadTableColumnHeaderModel,
                                spreadTableRowHeaderModel);
        Grid grid = spreadTable.getGrid();
        grid.setGridSelectionManager(new GeneralGridSelectionManager(1,1,1));
        grid.requestFocus(); // Requesting focus ensures the focus cell is painted as focused when the field is active.
        // The following bit of code ensures the focus cell is displayed even when the table field loses focus.
        Cell cell = grid.getCellAt(grid.getColumnPosition(1), grid.getRowPosition(1));
        if (cell != null) {
          grid.setFocusCell(cell);
        }

        // create scroll pane and add table
        this.scrollPaneTable = new EWTScrollPane();
        scrollPaneTable.getViewport().add(spreadTable);
        scrollPaneTable.setMinimumSize(new Dimension(250, 350));

        gbc.gridx = 0;
        gbc.gridy = 1; // second row
        gbc.weightx = 1.0f;
        gbc.weighty = 1.0f;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTH;
        rootPanel.add(scrollPaneTable, gbc);
        
        grid.addFocusListener(new FocusListener() {
                  public void focusGained(FocusEvent e) {
                    // When the table gets focus, an empty filter field reverts to the placeholder.
                    checkFilterTextField();
                  }
                  public void focusLost(FocusEvent e) {
                  }
        });
        
        scrollPaneTable.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {                
                  // Fetching changes the model and can fire further adjustment events. The flag is
                  // cleared while a page is processed and restored afterwards. It also stays false
                  // until GetPagedPanel has run the first query.
                  if( processAdjustment){
                    processAdjustment = false;  // default to not processing the scroll operation, reset at the end of processing
                    // get message from the scroll action
                    if( debugPaged ){
                      System.out.println(e.getAdjustable());
                      System.out.println(e.getAdjustmentType());
                      System.out.println(e.getID());
                      System.out.println(e.getValue());
                      System.out.println(e.getValueIsAdjusting());
                      System.out.println("previous:" + previousValue);
                    }
                    currentValue = e.getValue();
                    // create one of these for the user to verify the current state.
                    firstRowOnScreen = spreadTable.getFirstRowOnScreen();
                    rowsOnScreen = spreadTable.getOnScreenRowCount();

                    // An unchanged scroll value repeats the last direction. With no direction yet,
                    // it pages down.
                    if( previousValue == currentValue ){
                      // re-run page in last used direction
                      if( pagedDirection != null && !pagedDirection.equals(pagedDirectionDOWN) ){
                        getPreviousPage(); // move up a row set
                      }
                      else{
                        getNextPage();  // default to down
                      }
                    }
                    else if( previousValue > currentValue ){
                      pagedDirection = pagedDirectionUP;
                      getPreviousPage(); // move up a row set
                    }
                    else if( previousValue < currentValue ){
                      pagedDirection = pagedDirectionDOWN;
                      getNextPage(); // move down a row set
                    }
                    // reset the threshold values to the current value
                    previousValue = currentValue;
                    // reset control flag for processing scroll operations
                    processAdjustment = true;
                  }
                }    
            });
            
        // add a mouse adapter to the refresh button icon
        refreshLabel.addMouseListener(new MouseListener() {
                public void mouseClicked(MouseEvent e) {}
                public void mousePressed(MouseEvent e) {
                     // reset the processing state flag to false and reset when the processing logic is complete
                    processAdjustment = false;
                    // set up the values for the current set of rows on screen
                    int rowCount = spreadTableRowHeaderModel.getItemCount();
                    // Refresh re-queries the range already loaded. For example, 500 rows whose
                    // first header is 501 give bounds 501 to 1000. An empty model falls back to
                    // the first page, 1 to 500.
                    int firstRowOnCurrentPage = rowCount > 0 ? Integer.parseInt( spreadTableRowHeaderModel.getData(0).toString()) : firstRowOnPage;
                    int firstOnScreen = spreadTable.getFirstRowOnScreen();

                    pagedQueryParams[firstRowOnPageParamsIndex] = "" + firstRowOnCurrentPage;
                    pagedQueryParams[lastRowParamsIndex] = "" + (rowCount > 0 ? (firstRowOnCurrentPage + rowCount - 1) : rowsOnPage);
                    
                    // check the where string text field
                    whereString = filterTextField.getText();

                    if(debugPaged)System.out.println("refreshLabelitemCount:" + rowCount + 
                                         " firstRowOnCurrentPage:" + firstRowOnCurrentPage + 
                                         "  firstRowOnScreen:" + firstOnScreen);
                    // execute the request
                    executeQuery( REFRESHPASS );
                    // Restores the scroll position captured before the refresh, because the
                    // REFRESHPASS clears and refills the models.
                    spreadTable.setFirstRowOnScreen( firstOnScreen); // first row displayed on the screen
                    // reset and finish
                    processAdjustment = true;
                }
                public void mouseReleased(MouseEvent e) {}
                public void mouseEntered(MouseEvent e) {
                    // raise the border effect for the refresh icon
                        refreshLabel.setBorder( etchedBorder );
                }
                public void mouseExited(MouseEvent e) {
                      // lower the border effect for the refresh icon
                        refreshLabel.setBorder( backgroundBorder );
                }
            });

        // add a mouse adapter to the column matrix button icon
        columnsLabel.addMouseListener(new MouseListener() {
                public void mouseClicked(MouseEvent e) {}
                public void mousePressed(MouseEvent e) {
                  
                  // Scroll handling stays off while the modal column dialog and the rebuilt query
                  // run.
                  processAdjustment = false; // set the proccessing state flag to false
                  
                  // check the value of the filter string
                  checkFilterTextField();
                  
                  // construct the respective list dialog based on the current button the clicked or -
                  // for the accessable list objects
                  PagedQueryColumnDialog pqcd = null;
                  pqcd = new PagedQueryColumnDialog( AwmFrame.getInstance(), 
                                                    availableColumnList,
                                                    availableColumnListIndex,
                                                    selectedColumnList,
                                                    selectedColumnListIndex);
                  // check if the user canceled or selected OK
                  if( pqcd.runDialog() ){
                    // user pressed OK
                    // save off the current control state for the column list controls
                    // build list to handle and avoid override of the original list
                    availableColumnList = new ArrayList<String> ();
                    availableColumnList = pqcd.getAvailableColumnList();
                    availableColumnListIndex = pqcd.getAvailableColumnListIndex();
                    selectedColumnList = new ArrayList<String> ();
                    selectedColumnList = pqcd.getSelectedColumnList();
                    selectedColumnListIndex = pqcd.getSelectedColumnListIndex();
                    // The dialog is disposed only after its lists and indexes have been copied.
                    // Cancel keeps the previous selections.
                    pqcd.dispose();
                    // build and run query
                    executeQuery( COLUMNPASS );
                  }
                  else {
                    // clean to allow next dialog to work on refresh
                    pqcd.dispose();
                  }
                  processAdjustment = true;
                }
                public void mouseReleased(MouseEvent e) {
                }
                public void mouseEntered(MouseEvent e) {
                  // change the border to an etched border
                  columnsLabel.setBorder( etchedBorder );
                }
                public void mouseExited(MouseEvent e) {
                  // change the border to the same color as the primary swing background
                  columnsLabel.setBorder( backgroundBorder );
                }
            });

        // add a mouse adapter to the sort matrix button icon
        sortLabel.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {}
            public void mousePressed(MouseEvent e) {
                processAdjustment = false; // set the proccessing state flag to false
                
                // construct the respective list dialog based on the current button the clicked or -
                // for the accessable list objects
                PagedQuerySortDialog pqsd = null;
                pqsd = new PagedQuerySortDialog( AwmFrame.getInstance(), 
                                                 availableSortList,
                                                 availableSortListIndex,
                                                 selectedSortList,
                                                 selectedSortListIndex);
                // check if the user canceled or selected OK
                if( pqsd.runDialog() ){
                  // user pressed OK
                  // save off the current control state for the column list controls

                  // build list to handle and avoid over ride of the original list
                  availableSortList = new ArrayList<String> ();
                  availableSortList = pqsd.getAvailableSortList();
                  availableSortListIndex = pqsd.getAvailableSortListIndex();
                  selectedSortList = new ArrayList<String> ();
                  selectedSortList = pqsd.getSelectedSortList();
                  selectedSortListIndex = pqsd.getSelectedSortListIndex();
                  pqsd.dispose();
                  // build and run query
                  executeQuery( SORTPASS );
                }
                else {
                  // clean to allow next dialog to work on refresh
                  pqsd.dispose();
                }
                processAdjustment = true;
            }
            public void mouseReleased(MouseEvent e) {
            }
            public void mouseEntered(MouseEvent e) {
                // change the border to an etched border
                sortLabel.setBorder( etchedBorder );
            }
            public void mouseExited(MouseEvent e) {
                // change the border to the same color as the primary swing background
                sortLabel.setBorder( backgroundBorder );
            }
        });

        // add a mouse adapter to the where text field
        filterTextField.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {}
                public void mousePressed(MouseEvent e) {
                  // activate editing if the field still shows the default text
                  if( !filterTextField.isEnabled() ){
                    filterTextField.setText("");
                    filterTextField.setEnabled(true);
                    // move focus to the where clause field
                    filterTextField.grabFocus();
                  }
                }
                public void mouseReleased(MouseEvent e) {}
                public void mouseEntered(MouseEvent e) {}
                public void mouseExited(MouseEvent e) {}
            });

        // add a key listener to the filter text field
        filterTextField.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent evt){
                  // Every typed key briefly clears the flag, and only Enter runs the query.
                  // KeyEvent.VK_ENTER matches the newline character that keyTyped delivers.
                  processAdjustment = false;
                  if(evt.getKeyChar() == KeyEvent.VK_ENTER){
                    // set the whereString from the text field
                    whereString = filterTextField.getText();
                    executeQuery( ENTERPASS );
                  }
                  processAdjustment = true;
                }
            });
    }
     
    /**
     * An empty field reverts to the disabled placeholder. buildPagedQuery treats the placeholder
     * text as no filter.
     */
    private void checkFilterTextField(){
      // check the text field and reset if necessary
      if( filterTextField.getText().length() == 0){
        filterTextField.setText(filterTextFieldDefaultText);
        filterTextField.setEnabled(false);
      }
    }

    // examine the results set for an previous row set
    private void getPreviousPage(){

      // determine the number of rows, if any that need to be deleted from the current set
      // when starting to display "new" rows on the screen
      if( firstRowOnScreen % rowsOnPage == 0){
        int rowCount = spreadTableRowHeaderModel.getItemCount();
        // Keep only the top page and drop everything below it. The previous page is then inserted
        // above it, because pagedDirection is UP and populateTableDataModel inserts from index 0.
        if( rowCount > rowsOnPage ){
          // removes the rows from the model between the row count and the number of row for a full display of the current page.
          spreadTableRowHeaderModel.removeItems( rowsOnPage, (rowCount-rowsOnPage));
          spreadTableDataModel.removeRows( rowsOnPage, (rowCount-rowsOnPage));
          rowCount = spreadTableRowHeaderModel.getItemCount();
        }
        // get the first row of the current record set and build new parameter values
        int firstRowOnCurrentPage = Integer.parseInt( spreadTableRowHeaderModel.getData(0).toString());
        int lastRowOnPreviousPage = firstRowOnCurrentPage-1;
        int firstRowOnPreviousPage = lastRowOnPreviousPage - rowsOnPage + 1;
        pagedQueryParams[firstRowOnPageParamsIndex] = ""+firstRowOnPreviousPage;
        pagedQueryParams[lastRowParamsIndex] = ""+lastRowOnPreviousPage;

        if(debugPaged)System.out.println("getPreviousPage()" + 
                             "firstRowOnPreviousPage:"+ firstRowOnPreviousPage + 
                             "  lastRowOnPreviousPage:" + lastRowOnPreviousPage);
        executeQuery( connection, pagedQuery, pagedQueryParams, PREVIOUSPASS );
      }
    }

    // examine the results set for an next row set
    private void getNextPage(){

      // Fetch only when the last visible row reaches the end of a rowsOnPage block. For example,
      // with 500 rows per page, firstRowOnScreen 480 and rowsOnScreen 20 give 500 and trigger a
      // fetch. Any other position does nothing.
      if( ((firstRowOnScreen % rowsOnPage)  +  rowsOnScreen) == rowsOnPage){
        int rowCount = spreadTableRowHeaderModel.getItemCount();
        // When more than one page is held, drop the top page before appending. The model then
        // holds at most two pages, as long as each fetch returns no more than rowsOnPage rows.
        if( rowCount > rowsOnPage ){
          // removes the rows from the model between the row count and the number of row for a full display of the current page.
          spreadTableRowHeaderModel.removeItems( 0, rowsOnPage);
          spreadTableDataModel.removeRows( 0, rowsOnPage);
          rowCount = spreadTableRowHeaderModel.getItemCount();
        }

        // get the last row of the current record set and build new parameter values
        int firstRowOnNextPage = 1 + Integer.parseInt( spreadTableRowHeaderModel.getData(rowCount-1).toString());
        int lastRowOnNextPage = firstRowOnNextPage + rowsOnPage - 1;
        pagedQueryParams[firstRowOnPageParamsIndex] = ""+firstRowOnNextPage;
        pagedQueryParams[lastRowParamsIndex] = ""+lastRowOnNextPage;

        if(debugPaged)System.out.println("getNextPage()  " + 
                             "firstRowOnNextPage:"+ firstRowOnNextPage + 
                             "  lastRowOnNextPage:" + lastRowOnNextPage);
        executeQuery( connection, pagedQuery, pagedQueryParams, NEXTPASS );

      }
    }    
}
