/*
 * Runs SQL statements, OLAP DML and a few console-style commands (CONNECT, DESC, EXIT, QUIT) over
 * a JDBC connection and shows the results in an EWT spread table under a status label, either in a
 * dialog or as an embedded panel. The constructors store their options and call jbInit to build
 * the text field, label and table. The static show, GetPanel and GetPagedPanel entry points build
 * an instance, run a query, then either run the dialog or return the panel. executeQuery picks a
 * handler from the query's prefix: populateTableDataModel, populateGridFromDMLOutput, describe or
 * connect. For paged panels, a scroll-bar listener loads 50-row windows through a ROWNUM-wrapped
 * query, and static paging fields are shared by every instance.
 */
package oracle.olap.awm.querydialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;

import oracle.bali.ewt.dataPoint.DataPoint;
import oracle.bali.ewt.dataPoint.DataPointInfo;
import oracle.bali.ewt.dataPoint.GeneralToolTipManager;
import oracle.bali.ewt.dataPoint.TwoDDataPointInfo;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridInputEvent;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.grid.TwoDCellPaintContext;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.LineSelection;
import oracle.bali.ewt.selection.TwoDCell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.jdbc.OracleDriver;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.SpreadTable2;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.olap.awm.util.jdbc.plsql.PLSQLWrapper;

/**
 * This class implements the Query tool.
 */
public class QueryDialog {
  /**
   * Plain dialog: every option is false and there is no custom title, help id or paging.
   */
  public QueryDialog ( Connection connection, JFrame parent,
                        String query ) {
    this(connection, parent, query, false, false, false, false, null, null, null, null, null);
  }

  /**
   * Same as the plain dialog, but with a title that replaces the query text as the caption and an
   * optional help id.
   */
  public QueryDialog ( Connection connection, JFrame parent, String query, String dialogTitle, String helpIdStr ) {
    this(connection, parent, query, false, false, false, false, null, null, null, dialogTitle,helpIdStr);
  }

  /**
   * Constructor used by the GetPanel(...) method
   */
  public QueryDialog ( Connection connection, JFrame parent,
                        String query,
                        boolean interactiveQuery,
                        boolean showQuery, boolean hideQueryText,
                        boolean panelOnly,
                        String pagedQuery,
                        String[] pagedQueryParams, String errorMessage ) 
   {
      // Delegates with no title override and no help id.
      this(connection, parent, query, interactiveQuery, showQuery, hideQueryText, panelOnly,
           pagedQuery, pagedQueryParams, errorMessage, null,null);
   }

  public QueryDialog ( Connection connection,
                        JFrame parent,
                        String query,
                        boolean interactiveQuery,
                        boolean showQuery, boolean hideQueryText,
                        boolean panelOnly,
                        String pagedQuery,
                        String[] pagedQueryParams, String errorMessage,
                        String dialogTitle, String helpIdStr)
  {
    // These fields must be set before jbInit runs below, because jbInit reads m_interactive,
    // m_showQuery, m_pagedQuery and m_dlg to decide which widgets to add and whether to attach the
    // paging scroll listener.
    m_parentFrame = parent;
    m_interactive = interactiveQuery;
    m_showQuery = showQuery;
    m_panelOnly = panelOnly;
    m_pagedQuery = pagedQuery;
    m_hideQueryText = hideQueryText;
    m_pagedQueryParams = pagedQueryParams;
    m_connection = connection;

    m_errorMessage = errorMessage;

    // In panel-only mode no dialog is created and m_dlg stays null. The cursor and error helpers
    // then target m_parentFrame instead. runDialog and dispose dereference m_dlg; the static show
    // methods that call them all build with panelOnly false.
    if (!m_panelOnly) {
      // The query text is passed as the dialog's caption; dialogTitle, when given, overwrites it
      // just below.
      m_dlg = new JEWTDialog(parent, query, 7);
      m_dlg.setResizable(true);
      m_dlg.setPreferredSize(650,550);
      m_dlg.setButtonMask(16);
      m_dlg.setOKButtonText(ResourceUtils.getString("DIALOG_CLOSE"));
      
      if (dialogTitle!=null)
      m_dlg.setTitle(dialogTitle);
    }

    // jbInit builds the initial header model from m_columnNames, so it must hold one blank column
    // name before jbInit is called.
    m_columnNames = new String[1];
    m_columnNames[0] = "";
    jbInit();
    // The help wiring needs both a help id and a dialog. On open it registers the window with the
    // help system; on close it unregisters the window and disposes it.
    if (helpIdStr != null && m_dlg!=null) 
    {
      m_dlg.setButtonMask(20);
      // Copied into a final local so the anonymous listener can capture it.
      final Window window = m_dlg;
      m_dlg.addWindowListener(
          new WindowAdapter() {
              public void windowOpened(WindowEvent evt) {
                  AwmHelp.registerClientWindow(window );
              }
              public void windowClosed(WindowEvent evt) {
                  AwmHelp.unregisterClientWindow(window );
                  Window w = evt.getWindow();
                  w.dispose();
              }});

      if (helpIdStr != null)
        AwmHelp.getInstance().setHelpID(m_panel      ,helpIdStr);

      //application help
      AwmHelp     awmHelp   = AwmHelp.getInstance();      
      // Registers the dialog immediately as well, on top of the registration in windowOpened.
      awmHelp.registerClientWindow( m_dlg );
      
     }

    //add query to JTextField
    m_queryTextField.setText(query);
    // Hiding the label here can be undone later through setShowQueryRunStats.
    if (m_hideQueryText) {
      m_queryTextField.setVisible(false);
      m_resultLabel.setVisible(false);
    }
  }

  /**
   * Add a upper limit to prevent mistakenly fetching any more than 1000 rows.
   */
  public int getMaxRows() {
    // Fixed cap that populateTableDataModel applies to each fetch; when more rows remain, the
    // status label switches to its "first N rows" message.
    return 1000;
  }

  /**
   * Returns the number of rows fetched by the Query
   */
  public int getRowsDisplayed() {
    // Set by populateTableDataModel for non-paged queries and by populateGridFromDMLOutput.
    return m_rowsDisplayed;
  }

  /**
   * The open/show methods are static versions and the normal methods.
   */
  public static void show(Connection connection, JFrame parentFrame, String query) {
    // No query is run here. The text is loaded into the field and the dialog opens with an empty
    // table.
    QueryDialog dlg = new QueryDialog(connection, parentFrame, query);
    dlg.runDialog();
    dlg.dispose();
  }
  /**
   * The open/show methods are static versions and the normal methods.
   */
  public static void show(Connection connection, JFrame parentFrame, String title, String query) {
    // Delegates with interactive mode off.
    QueryDialog.show(connection, parentFrame, title, query, false);
  }
  /**
   * The open/show methods are static versions and the normal methods.
   */
  public static void show(Connection connection,
                          JFrame parentFrame,
                          String title,
                          String query,
                          boolean interactiveQuery) {
    // Delegates with the query text not shown.
    QueryDialog.show(connection, parentFrame, title, query, interactiveQuery, false);
  }
  /**
   * The open/show methods are static versions and the normal methods.
   */
  public static void show(Connection connection,
                          JFrame parentFrame,
                          String title,
                          String query,
                          boolean interactiveQuery,
                          boolean showQuery)
  {
    // Delegates with the query text not hidden and a refresh interval of 0, which means no
    // auto-refresh.
    QueryDialog.show(connection, parentFrame, title, query, interactiveQuery, false, showQuery, 0);
  }
  /**
   * The open/show methods are static versions and the normal methods.
   */
  public static void show(Connection connection,
                          JFrame parentFrame,
                          String title, String query,  String[] pagedQueryParams)
   {
      // showQuery is true, so the query text is shown read-only. The query runs before runDialog
      // so the results are in place when the dialog opens, and pagedQueryParams bind to its
      // placeholders in order.
      QueryDialog qd = new QueryDialog(connection, parentFrame, query, false, true, false, false, null, null, null);

      qd.executeQuery( query, pagedQueryParams);
      qd.runDialog();


   }

  public static void show(final Connection connection, JFrame parent,
                          String title,
                          final String query,
                          boolean interactiveQuery,
                          boolean hideQueryText,
                          boolean showQuery,
                          int refreshInterval) 
   {
      // Declared final so the refresh timer's listener can reach the instance.
      final QueryDialog qd;
      Timer refreshTimer = null;
      try {
      //create a query dialog
      qd = new QueryDialog(connection, parent, query, interactiveQuery, showQuery, hideQueryText, false
                         , null, null, null);
      qd.setTitle(title);

      // Execute query now
      if (query != null) {
        // First run, before the dialog opens; with a null query the dialog starts empty.
        qd.populateTableDataModel(connection, query, null);

        //have the this refresh periodically
        if (refreshInterval > 0) {
          // Each tick reruns the same query through populateTableDataModel. SQL errors from a
          // refresh are discarded, so the timer keeps firing.
          ActionListener updateClock = new ActionListener() {
              public void actionPerformed(ActionEvent evt) {
                try {
                qd.populateTableDataModel(connection, query, null);
                } catch ( SQLException e ){}
              }
          };

          // A Swing Timer repeats by default and fires on the event dispatch thread, so the table
          // is updated on the UI thread; the interval is in milliseconds.
          refreshTimer = new Timer(refreshInterval, updateClock);
          refreshTimer.start();
        }
      }
      qd.runDialog();
      // Auto-refresh lasts only until runDialog returns.
      if (refreshTimer != null)
        refreshTimer.stop();
      qd.dispose();
     }
      catch (Exception e)
      {
           // Any failure while building or running the dialog is logged and shown against the
           // parent frame.
           Logger.logError("QueryDialog.show", e);
           MiscUtils.showError(e, parent );
      }
  }

  public void show() {
    try {
      // Runs the current field text straight through populateTableDataModel, so command keywords
      // such as CONNECT or DESC are not dispatched on this path.
      populateTableDataModel(m_connection, m_queryTextField.getText(), null);
      runDialog();
      dispose();
    } catch (Exception e) {
      Logger.logError("QueryDialog.show", e);
      MiscUtils.showError(e, m_parentFrame);
    }
  }

  public static Component GetPanel(Connection connection,
                                   JFrame parent,
                                   boolean showQuery,
                                   boolean interactiveQuery,
                                   boolean hideQueryText,
                                   String query,
                                   String[] pagedQueryParams,
                                   String errorMessage) throws SQLException
  {
    // panelOnly is true, so no dialog exists. The caller embeds the returned panel, and
    // errorMessage replaces the missing-table error.
    QueryDialog qd = new QueryDialog(connection,
                                     parent, query,
                                     interactiveQuery,
                                     showQuery,
                                     hideQueryText,
                                     true, null, null, errorMessage);

    // Errors are reported inside executeQuery, so the panel is returned even when the query fails.
    qd.executeQuery(query, pagedQueryParams);

    return qd.getComponent();
  }



  /**
   * Paging settings shared by all instances. The two indices place the bounds in the order of the
   * placeholders in buildPagedQuery: index 0 is the upper ROWNUM bound and index 1 is the lower
   * ROW_NUMBER bound. The starting values give the parameter array {"50","1"}, which fetches rows
   * 1 to 50.
   */
  private static int     m_firstRowOnPage   = 1;
  private static int     m_rowsOnPage       = 50;
  private static int     m_firstRowOnPageParamsIndex = 1;
  private static int     m_lastRowParamsIndex        = 0;

  public static Component GetPagedPanel(final Connection connection,
                                        JFrame parent,
                                        boolean showQuery,
                                        boolean interactiveQuery,
                                        final String query) throws SQLException
  {
      // The first page uses rows 1 to 50 of the wrapped query; the original query text is kept in
      // the field so Enter can rebuild the wrapper.
      String pagedQuery = buildPagedQuery( query);
      String[] pagedQueryParams = new String[2];
      pagedQueryParams[m_firstRowOnPageParamsIndex] = "" + m_firstRowOnPage;
      pagedQueryParams[m_lastRowParamsIndex]        = "" + m_rowsOnPage;
      
      // Passing a non-null pagedQuery makes jbInit attach the scroll listener; the params array
      // becomes m_pagedQueryParams, which the page methods later overwrite.
      final QueryDialog qd = new QueryDialog(connection, parent, query,
                                            interactiveQuery,
                                            showQuery,
                                            false,
                                            true, pagedQuery, pagedQueryParams, null);

      // processAdjustment is still false during this first fetch, so scroll events raised while
      // loading are ignored; paging starts only after it is switched on.
      qd.executeQuery( pagedQuery,pagedQueryParams);
      qd.processAdjustment = true;

      return qd.getComponent();
  }

    private static  String  buildPagedQuery( String query ) {

       String pagedQuery = "select * from ( " +
                           "select /*+ FIRST_ROWS("+m_rowsOnPage+") */ ROWNUM ROW_NUMBER, query.* from ( ";

       pagedQuery += query + " ) query where ROWNUM <= ? " +
                              " order by ROWNUM ) where ROW_NUMBER >= ?";
        System.out.println(pagedQuery);
        return pagedQuery;

    }
  
  


  /**
   * Returns the same panel that jbInit installs as the dialog content.
   */
  public Component getComponent() {
    return m_panel;
  }

  /**
   * A value of 0 keeps the table's default row heights; a positive value is applied to every row
   * after each populateTableDataModel call that returns rows.
   */
  private int m_rowHeight = 0;
  private boolean m_autoResizeColumns = false;

  public void setRowHeight( int rHeight) {
    m_rowHeight = rHeight;
  }
  public void setAutoResizeColumns(boolean value) {
    m_autoResizeColumns = value;
  }
  /**
   * Shows or hides the status label that holds row counts and timings.
   */
  public void setShowQueryRunStats(boolean value) {
    m_resultLabel.setVisible(value);
  }



  /**
   * Does nothing in panel-only mode, where there is no dialog.
   */
  private void setTitle( String title ) {
    if (m_dlg!=null)
    m_dlg.setTitle(title);
  }
  
  private void runDialog( ) {
    m_dlg.runDialog();
  }

  private void dispose( ) {
    m_dlg.dispose();
  }

  /**
   * When the caller supplied an error message and the SQLException has error code 942, which the
   * code treats as a missing table, the caller's message is shown instead of the database error.
   * Every other case shows the exception itself.
   */
  private void showError( Exception e ) {
    boolean isTableNotExistsException = false;
    if (m_errorMessage != null) {
      if (e instanceof SQLException) {
        SQLException s = (SQLException) e;
        if (s.getErrorCode()== 942 ) 
          isTableNotExistsException = true;
      }
    }

    //If this is not a 'Table does not exists" exception then display back end error
    if (!isTableNotExistsException) {
      if (m_panelOnly)
        MiscUtils.showError( e, m_parentFrame );
      else
        MiscUtils.showError( e, m_dlg);
    }

    //for table does not exists exception show the caller's error message
    else {
      String errorTitle = ResourceUtils.getString("ERROR_DIALOG.NAME");
      // The unbraced if governs the whole if/else below it, so a blank caller message shows
      // nothing at all for the missing-table case.
      if (m_errorMessage.trim().length()>0)
      if (m_panelOnly)
        MiscUtils.showErrorMessage(m_errorMessage, errorTitle, m_parentFrame);
      else
        MiscUtils.showErrorMessage(m_errorMessage, errorTitle, m_dlg);
        
    }
  }

  private void setDefaultCursor() {
    // The cursor is set on the frame in panel mode and on the dialog otherwise, the same split
    // used by showError.
    if (m_panelOnly)
      MiscUtils.setDefaultCursor( m_parentFrame );
    else
      MiscUtils.setDefaultCursor( m_dlg);
  }
  private void setBusyCursor() {
    if (m_panelOnly)
      MiscUtils.setBusyCursor( m_parentFrame );
    else
      MiscUtils.setBusyCursor( m_dlg);
  }

  /**
   * The parameter shadows the usual field name. Each column gets its own MyCellInputHandler, so
   * clicking to edit any cell selects its row and copies the query text instead of editing.
   */
  private void setCellInputHandlers( int m_noOfColumns  ) {
    for (int j = 0; j < m_noOfColumns; j++) {
      m_table.getGrid().setColumnCellInputHandler(j, new MyCellInputHandler(m_parentFrame));
    }
  }
  /**
   * Populates the tables dataModel from a query
   * @param connection, query to run
   */
  private void populateTableDataModel(Connection connection,
                                      String query,
                                      String[] queryParams) throws SQLException
  {
    SQLParam sqlparam = null;
    try {
      // Resets the default width to 100 on every run; a single-column result widens it to 300
      // further down.
      m_table.setDefaultColumnWidth(100); 
 
      // A null parameter list becomes an empty array, so the query runs with no binds.
      SQLParam   m_params[] = new SQLParam[0];
      if (queryParams != null)
      {
        m_params = new SQLParam[queryParams.length];
        for (int i = 0; i < queryParams.length; i++)
          m_params[i] = new SQLParam(queryParams[i]);
      }
      String rowInfo = "";
      
      // The timing brackets only the execute call, not the row fetch loop below.
      m_startDate = new Date();     
      sqlparam  = SQLWrapper.execute(connection, query, m_params );
      m_endDate = new Date();     

      // A null result leaves the table and label as they were; the finally block still runs.
      if (sqlparam == null) return;

      // No result set means a statement with an update count. For example, "  Delete from t where
      // id=1" trims and uppercases to start with "DELETE FROM", giving "1 row(s) deleted".
      // Unmatched statements read "row(s) affected", and a non-Integer value leaves the label text
      // empty.
      if (sqlparam.getResultSet() == null) {
        Object o = sqlparam.getValue();
        if (o instanceof Integer) {
          int intValue = Integer.valueOf(o.toString()).intValue();
          String queryNoSpaces = query.trim();
          String rowsAffectedStr = intValue + " row(s) affected";
          String queryStr = "update ";

          if (queryNoSpaces.toUpperCase().startsWith( queryStr.toUpperCase() ))
            rowsAffectedStr = intValue + " row(s) updated";

          queryStr = "delete from";
          if (queryNoSpaces.toUpperCase().startsWith( queryStr.toUpperCase() ))
            rowsAffectedStr = intValue + " row(s) deleted";

          queryStr = "insert ";
          if (queryNoSpaces.toUpperCase().startsWith( queryStr.toUpperCase() ))
            rowsAffectedStr = intValue + " row(s) inserted";

          rowInfo = rowsAffectedStr;

          // Statements with an update count replace the grid with one empty column with a blank
          // header; only the label carries the count.
          int m_noOfColumns = 1;
          m_columnNames = new String[1];
          m_columnNames[0] = "";

          m_tableDataModel  = new ArrayTwoDModel( m_noOfColumns, 0 );
          ArrayOneDModel headerModel = new ArrayOneDModel(m_columnNames);
          m_table.setModels(m_tableDataModel, headerModel, null);
          setCellInputHandlers( m_noOfColumns );
        }

      } else {

        // A null direction marks a fresh query, which replaces the model and headers. During a
        // page fetch the existing model and headers are kept and rows are added to them.
        if (m_pagedDirection == null) {
          m_columnNames = new String[1];
          m_tableDataModel  = new ArrayTwoDModel( 1, 0 );
        }

        ResultSet rset = sqlparam.getResultSet();
        if ( rset == null) return;
        
        // The result width drives the header names and the per-row column loop.
        int m_noOfColumns = rset.getMetaData().getColumnCount();

        if (m_noOfColumns == 1) 
          m_table.setDefaultColumnWidth(300); 

        if (m_pagedDirection == null) {
          m_columnNames = new String[m_noOfColumns];
          for (int j = 1; j <= m_noOfColumns; j++)
            m_columnNames[j - 1] = rset.getMetaData().getColumnName(j);

          m_tableDataModel  = new ArrayTwoDModel( m_noOfColumns, 0 );
          ArrayOneDModel headerModel = new ArrayOneDModel(m_columnNames);
          m_table.setModels(m_tableDataModel, headerModel, null);

          if (m_tableDataModel.getRowCount() > 0)
            m_tableDataModel.removeRows(0, m_tableDataModel.getRowCount() - 1);

        }

        int rowNum = 0;

        // Where rows go in: DOWN appends after the rows already there, while fresh queries and UP
        // start at row 0. In UP mode the 50 retained rows are pushed down to rows 50 to 99 as the
        // earlier page is inserted above them.
        if ( m_pagedDirection != null && m_pagedDirection.equals(m_pagedDirectionDOWN))
          rowNum = m_tableDataModel.getRowCount();


        int maxRows = getMaxRows();
        // rset.next() is checked before the cap. With 1500 result rows, the loop stores 1000 rows
        // and stops with row 1001 consumed, and the extra next() below lands on row 1002 and
        // reports "first N rows".
        while (rset.next() && (rowNum < maxRows)) {
          m_tableDataModel.addRows(rowNum, 1 );
          for (int j = 0; j < m_noOfColumns; j++)
          {
            // Every value is read as a string, including ROW_NUMBER, which the page methods parse
            // back with Integer.parseInt.
            Object  data = rset.getString(j + 1);
            m_tableDataModel.setData( j, rowNum, data);
          }
          rowNum++;
        }

        // Paged panels leave the row-count message empty and do not update m_rowsDisplayed.
        if ( m_pagedQuery == null ) {
          m_rowsDisplayed = rowNum;
          rowInfo = ResourceUtils.getString("TABLE.DIALOG.FETCHED.N.ROWS",getRowsDisplayed());
          if (rset.next()) //there are more rows, tell user
            rowInfo = ResourceUtils.getString("TABLE.DIALOG.FETCHED.FIRST.N.ROWS",getRowsDisplayed());
        }

        setCellInputHandlers( m_noOfColumns );
      }

      //add in an extra line with elapsed time to execute
      if (m_interactive) {
        String etimeStr  = "";
        
        long millis = (m_endDate.getTime() -  m_startDate.getTime());
        
        long seconds = millis/1000;
        long fractionOfSeconds  = millis - (seconds*1000);  
        etimeStr = Long.toString(seconds) + "."+String.format("%03d",fractionOfSeconds);
        
        rowInfo += ResourceUtils.getString("TABLE.DIALOG.FETCHED.IN.N.SECONDS",etimeStr);
      }

       m_resultLabel.setText(rowInfo);

      // Sizing runs only when there is at least one row and one column.
      if (m_tableDataModel.getColumnCount() > 0 && m_tableDataModel.getRowCount() > 0) {
        if (m_autoResizeColumns)
          for (int b = 0; b < m_tableDataModel.getColumnCount(); b++)
            m_table.autoResizeColumn(b);
        if (m_rowHeight > 0)
          for (int b = 0; b < m_tableDataModel.getRowCount(); b++)
            m_table.setRowHeight(b, m_rowHeight );
      }
    }
    catch ( SQLException e ) {
      // SQLExceptions go back to the caller (executeQuery shows them, and the refresh timer
      // discards them). Other exceptions are shown and logged here.
      throw e;
    }
    catch (Exception e ) {
      showError(e);
      Logger.logError("QueryDialog.populateTableDataModel", e);
    } finally {
      // Closes the result set on every exit, including the early returns above.
      if (sqlparam != null)
        sqlparam.closeResultSet();
    }
  }

  /**
   * Turns the first data row into name/value pairs. Columns A,B with row 0 holding (1,2) become
   * rows (A,1) and (B,2) under "Column Name" and "Column Value". The model must have a row 0 to
   * read from.
   */
  private void pivot(  ) {
    OneDModel columnHeaderModel = m_table.getColumnHeader().getModel();

    String  list[][] = new String[columnHeaderModel.getItemCount()][];

    for (int j = 0; j < list.length; j++) {
      list[j] = new String[2];
      list[j][0] = (String)columnHeaderModel.getData(j);
      list[j][1] = (String)m_tableDataModel.getData( j, 0 );
    }

    m_columnNames = new String[2];
    int m_noOfColumns = 2;
    m_columnNames[0] = "Column Name";
    m_columnNames[1] = "Column Value";

    ArrayOneDModel myColumnHeaderModel = new ArrayOneDModel(m_columnNames);
    m_tableDataModel  = new ArrayTwoDModel( m_noOfColumns, 0 );

    m_table.setModels(m_tableDataModel, myColumnHeaderModel, null);

    int rowNum = 0;
    for (int j = 0; j < list.length; j++) {
      int rownum = j;
      m_tableDataModel.addRows( rowNum, 1 );
      m_tableDataModel.setData( 0, rowNum, list[rownum][0]);
      m_tableDataModel.setData( 1, rowNum, list[rownum][1]);
      rowNum++;
    }
    m_table.setColumnWidth( 0, 200);
    m_table.setColumnWidth( 1, 200);
  }

  /**
   * Returns 2 only when the trimmed text is exactly LISTNAMES, in any case; any other text gives
   * 1.
   */
  private int columnCount( String query ) {
    int count = 1;//default
    String queryNoSpaces = query.trim();

    if (queryNoSpaces.toUpperCase().equals("LISTNAMES"))
      count = 2;
    return count;
  }

  /**
   * Returns 2 when the trimmed text starts with listnames, in any case, and is longer than 11
   * characters. "listnames xy" (12 characters) gives 2, while "listnames x" (11 characters) or a
   * bare "listnames" gives 0.
   */
  private int skipLines( String query ) {
    int numberOfLinesToSkip = 0; //default

    String queryNoSpaces = query.trim();
    String queryStr = "listnames";
    if (queryNoSpaces.toUpperCase().startsWith( queryStr.toUpperCase() )) {
      String queryStr2 = new String(queryStr+"  ");
      if (queryNoSpaces.length() > queryStr2.length()) {
        numberOfLinesToSkip = 2;
      }
    }
    return numberOfLinesToSkip;
  }

  /**
   * Populates an EWT Grid from SQL/DML output, where the no return value is returned and output
   * from dbms_output.put_line is a collected
   */
  private void populateGridFromDMLOutput(String query, String outputStr) {
    // The number of leading output lines that become the caption or are dropped before the grid
    // rows start.
    int linesToSkipBeforeGrid = skipLines(query); //tells me how many lines to skip before
    int m_noOfColumns = columnCount( query );

    //start parsing for at \n for each line
    StringTokenizer tokenizer1 = new StringTokenizer(outputStr, "\n");

    // A fresh model per run; the header model is only attached after all rows are added.
    m_tableDataModel  = new ArrayTwoDModel( m_noOfColumns, 0 );

    m_table.setDefaultColumnWidth(500);

    int rownum = 0;
    String columnCaption = "Output";

    while (tokenizer1.hasMoreTokens()) {
      String line = tokenizer1.nextToken();

      if (rownum < linesToSkipBeforeGrid) {//set column captions if this is the first line
        if (rownum == 0)
          columnCaption = line;
        rownum++;
        continue;
      } else if ((rownum-linesToSkipBeforeGrid) == 0 &&
                 linesToSkipBeforeGrid > 0 ) {//skip next line if we are suppose to
        rownum = 0; //reset from what we skipped
        linesToSkipBeforeGrid = 0;//reset so we only skip first line
      }

      // Only column 0 is filled, one output line per row.
      m_tableDataModel.addRows( rownum, 1 );
      m_tableDataModel.setData( 0, rownum, line);
      rownum++;
    }
    ArrayOneDModel myColumnHeaderModel = new ArrayOneDModel(new String[]{columnCaption});
    m_table.setModels(m_tableDataModel, myColumnHeaderModel, null);

    m_rowsDisplayed = rownum;
    String rowsDisplayed = ResourceUtils.getString("TABLE.DIALOG.FETCHED.N.ROWS",getRowsDisplayed());
    if (m_interactive) {
      //add in an extra line with elapsed time to execute
      long time     = m_endDate.getTime() -  m_startDate.getTime();
      time = time/1000;
      String etimeStr = Long.toString(time);
      rowsDisplayed += " "+ "in"+" "+ etimeStr+" "+ "seconds";
    }
    m_resultLabel.setText(rowsDisplayed);
  }

  /**
   * Runs a 'desc' or 'describe' command by querying the columns of the given table
   * and puts output in a grid
   * @param query
   */
  private void describe(String query) {

    // "desc scott.emp" gives the owner SCOTT and the table EMP, while "desc emp" gives only the
    // table. Names are uppercased to match how the dictionary stores unquoted identifiers.
    StringTokenizer tokenizer = new StringTokenizer( query, " " );
    tokenizer.nextToken(); //skip the DESC keyword
    String tableName = tokenizer.nextToken();

    tokenizer = new StringTokenizer( tableName, "." );
    String ownerName = "";
    if (tokenizer.countTokens() > 1)
      ownerName = tokenizer.nextToken().toUpperCase();
    String tabName = tokenizer.nextToken().toUpperCase();

    String queryStr = "select * from all_tab_columns where table_name = ?";
    String[] queryParams;
    // The parameter order matches the placeholders: table_name first, then owner when an owner was
    // given.
    if (ownerName.length() > 0) {
      queryStr += " and owner = ?";
      queryParams = new String[] { tabName, ownerName };
    } else {
      queryParams = new String[] { tabName };
    }


    // The SELECT on all_tab_columns goes back through executeQuery, so its rows are shown like any
    // other query result.
    executeQuery( queryStr, queryParams );
  }

  /**
   * connects using CONNECT command
   * @param query
   */
  private void connect(String query) throws SQLException {

    String user = "";
    String password = "";
    String host = "";

    // Expected form: "connect u/p@dbhost:1521:sid", which splits into the user u, the password p
    // and the host dbhost:1521:sid. Without an @ part the host stays empty.
    StringTokenizer tokenizer = new StringTokenizer( query, " " );
    tokenizer.nextToken(); //skip the CONNECT keyword
    String userPatStr = tokenizer.nextToken();

    //parse out username/password@databaseString
    tokenizer = new StringTokenizer( userPatStr, "@" );
    String userPatStr1 = tokenizer.nextToken();
    if (tokenizer.hasMoreTokens()) {
      host = tokenizer.nextToken();
    }

    tokenizer = new StringTokenizer( userPatStr1, "/" );
    user = tokenizer.nextToken();
    password = tokenizer.nextToken();

    DriverManager.registerDriver( new OracleDriver() );

    // A colon after the first character of the host selects the thin URL. Otherwise, including an
    // empty host, the OCI URL is used with the host as given.
    if (host.indexOf(":") > 0) {//did user enter THIN JDBC connection string
      m_connection = DriverManager.getConnection("jdbc:oracle:thin:@" + host, user, password);
    } else {
      // Either way m_connection is replaced, so later queries in this instance use the new
      // session.
      m_connection = DriverManager.getConnection("jdbc:oracle:oci8:@" + host, user, password);
    }
    m_resultLabel.setText("Connected as user "+user+" to "+host);
    // Turns on DBMS output for the new session, which AwUtils.executeDMLGetOutput relies on to
    // collect text output.
    PLSQLWrapper.enableDbmsOutput( m_connection );
  }

  /**
   * Executes users SQL or DML and put results/errors into grid.
   * Also provides timings, etc.
   */
  private void executeQuery() {
      // Entry point for the Enter key; the trimmed text also becomes the field's tooltip.
      String query     = m_queryTextField.getText().trim();
      m_queryTextField.setToolTipText(m_queryTextField.getText().trim());

      // m_pagedQuery doubles as the paging flag: null means a plain query.
      if ( m_pagedQuery == null ) {
        executeQuery(query, null);
      }else {
        // Scroll events are ignored while the grid reloads. The query is rewrapped from the field
        // text, the bounds reset to rows 1 to 50, and a null direction forces a fresh model.
        processAdjustment = false;
        String pagedQuery = buildPagedQuery( query);
        m_pagedQuery = pagedQuery;
        String[] pagedQueryParams = new String[2];
        pagedQueryParams[m_firstRowOnPageParamsIndex] = "" + m_firstRowOnPage;
        pagedQueryParams[m_lastRowParamsIndex]        = "" + m_rowsOnPage;
        m_pagedDirection = null;
        executeQuery( pagedQuery, pagedQueryParams);
        processAdjustment = true;
      }
  }
  
  /**
   * Executes users sql or dml and put results/errors into grid.
   * Also provides timings, etc.
   */
  private void executeQuery(String query, String[] queryParams) {

      setBusyCursor();
      try {
        boolean populateTableCellData    = false;

        // EXIT or QUIT closes the connection and ends the whole JVM, not just this dialog.
        if (query.toUpperCase().equals("EXIT") || (query.toUpperCase().equals("QUIT"))) {
          m_connection.close();
          System.exit(0);
        }

        // Comparisons use the query as passed; the no-argument executeQuery trims it first.
        if (query.toUpperCase().startsWith("CONNECT ")) {
          connect(query);
          m_queryTextField.setText("");
          setDefaultCursor();
          return;
        }

        if ( (query.toUpperCase().startsWith("DESC ")) ||
             (query.toUpperCase().startsWith("DESCRIBE ")) ) {
          describe(query);
          m_queryTextField.setText("");
          setDefaultCursor();
          return;
        }

        // Prefixes routed to JDBC execution. The paged wrapper starts with "select " and so always
        // lands here.
        if ((query.toUpperCase().startsWith("SELECT ")) ||

        (query.toUpperCase().startsWith("INSERT ")) ||
        (query.toUpperCase().startsWith("DELETE FROM")) ||
        (query.toUpperCase().startsWith("UPDATE ")) ||
        (query.toUpperCase().startsWith("CREATE ")) ||
        (query.toUpperCase().startsWith("ALTER ")) ||
        (query.toUpperCase().startsWith("LOCK ")) ||
        (query.toUpperCase().startsWith("TRUNCATE ")) ||

        (query.toUpperCase().startsWith("DROP ")) ||
        (query.toUpperCase().startsWith("GRANT ")) ||
        (query.toUpperCase().startsWith("REVOKE ")) ) {
          populateTableCellData = true;
        } else if (query.toUpperCase().startsWith("EXECUTE ")) {
          populateTableCellData = true;  //map execute to call

          String under = "execute ";
          // Replaces the "execute " prefix with "call ", so "execute pkg.proc(1)" becomes "call
          // pkg.proc(1)". The match is case-insensitive and the prefix length is the same in any
          // case.
          String truncatedQuery = query.substring( new String(under).length(), query.length() );

          query = "call " + truncatedQuery;
        }

        // Text with no recognized prefix, such as OLAP DML, is run by AwUtils and its output is
        // split into lines in the grid.
        if (populateTableCellData) {
          populateTableDataModel(m_connection, query, queryParams );
        } else {
          m_startDate = new Date();     
          String output = AwUtils.executeDMLGetOutput(m_connection, query);
          m_endDate = new Date();
          
          populateGridFromDMLOutput(query, output);
        }
        // Unless the query is meant to stay visible, the field is cleared after each run.
        if (m_showQuery == false) {
          m_queryTextField.setText("");
        }

      } catch (SQLException e) {
         setDefaultCursor();
         showError(e);
      }finally {
        setDefaultCursor();
      }
  }
  
  
  
  //Paged query stuff
  private  boolean     debugPaged = false;
  /**
   * Gates the scroll listener. It is false until GetPagedPanel finishes the first fetch and is
   * turned off during every page fetch, so scroll events raised by model changes do not start more
   * fetches.
   */
  private  boolean     processAdjustment;

  
  private  String      m_pagedQuery;
  /**
   * Bound values for the paged query, ordered by the static index fields; the constructor replaces
   * this array with the caller's.
   */
  private  String[]    m_pagedQueryParams = new String[2];
  
  /**
   * The scroll-bar values from the previous and current events; comparing them gives the scroll
   * direction.
   */
  private int          m_previousValue = 0;
  private int          m_currentValue  = 0;
  /**
   * Read from the table on each handled scroll event and used by the page methods' boundary tests.
   */
  private int          m_firstRowOnScreen    = 0;
  private int          m_rowsOnScreen        = 0;
  /**
   * Null for a fresh query, or UP or DOWN during a page fetch. populateTableDataModel reads it to
   * keep the model and choose where rows are inserted.
   */
  private String       m_pagedDirection;
  private String       m_pagedDirectionUP    = "UP";
  private String       m_pagedDirectionDOWN  = "DOWN";


  private final static     String APP_ICON_FILENAME = "appIcon.gif";
  /**
   * Replaced by the CONNECT command.
   */
  private Connection       m_connection;
  /**
   * Called from the constructor after the options are stored and before the query text is set.
   */
  private void jbInit() {
    //the panel
    m_queryTextField = new JTextField();
    m_queryTextField.setFont(new Font("monospaced", Font.PLAIN, 12));
    //the whole thing
    JPanel thePanel = new JPanel();
    thePanel.setLayout(new GridBagLayout());


    // The same panel serves as the dialog content or, in panel-only mode, as the component
    // returned to the caller.
    if ( m_dlg!=null)
      m_dlg.setContent(thePanel);

    m_panel = thePanel;

    ArrayOneDModel  columnHeaderModel = new ArrayOneDModel(m_columnNames);

    // m_tableDataModel is still null here; the first populate call installs a real model with
    // setModels.
    m_table = new SpreadTable2(m_tableDataModel, columnHeaderModel, null);
    m_table.setFont(new Font("monospaced", Font.PLAIN, 12));
    m_table.setDefaultColumnWidth(200);
    m_table.setAutoResize(true);

    //Turn cell editing off of by default
    TextFieldInputHandler inputHandler;
    for (int j = 0; j < m_columnNames.length; j++) {
      inputHandler =
      TextFieldInputHandler.createTextFieldInputHandler();
      JTextField textField = inputHandler.getJTextField();
      textField.setEditable(false);
    }


    Grid grid = m_table.getGrid();
    grid.setGridSelectionManager(new GeneralGridSelectionManager(1, 1, 1));
    // The tooltip manager shows each cell's full text, which helps with wide values in fixed-width
    // columns.
    grid.setToolTipManager(new MyToolTipHandler());
    Header columnHeader = m_table.getColumnHeader();
    columnHeader.setCanMoveItems(true);
    columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
    m_table.setRowHeaderVisible(false);
    //put into scrolling pane
    EWTScrollPane scrollingPane = new EWTScrollPane();
    scrollingPane.getViewport().add( m_table );
    scrollingPane.setMinimumSize(new Dimension(250, 350));

    // A single grid column with RELATIVE rows stacks the widgets in the order added: text field,
    // label, scroll pane. Only the scroll pane gets weighty 1, so it takes all extra height.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

    gridBagConstraints.insets = new Insets(5,0,5,0);
    // The field is added only in interactive or show-query mode, and it is read-only when showing
    // the query without interactive mode.
    if (m_interactive || m_showQuery)
      thePanel.add(m_queryTextField, gridBagConstraints);
    if (!m_interactive && m_showQuery)
      m_queryTextField.setEditable(false);

    m_resultLabel = new JLabel();
    thePanel.add(m_resultLabel, gridBagConstraints);
    gridBagConstraints.weighty = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;

    thePanel.add(scrollingPane, gridBagConstraints);

    Cell focusCell = (Cell)grid.getCellPaintContext(0, 1).getPaintData("Cell");
    grid.setFocusCell(focusCell);

    try {
      m_table.setSelection(new TwoDSelection( 0, true ));
    } catch (PropertyVetoException e) {
       Logger.logError("QueryDialog.jbInit", e);
     }


    // Only paged instances listen to the vertical scroll bar; m_pagedQuery is set in the
    // constructor before this runs.
    if (m_pagedQuery != null) {
      JScrollBar verticalScrollbar = scrollingPane.getVerticalScrollBar();
      verticalScrollbar.addAdjustmentListener(new AdjustmentListener() {
          public void adjustmentValueChanged(AdjustmentEvent e) {

            if (debugPaged) System.out.println(e);

            if ( processAdjustment ) {
               m_currentValue        = e.getValue();
               m_firstRowOnScreen    = m_table.getFirstRowOnScreen();
               m_rowsOnScreen        = m_table.getOnScreenRowCount();
               m_pagedDirection      = null;

               // The direction comes from the change in value. Moving from 120 to 140 is DOWN and
               // calls getNextPage, moving from 140 to 120 is UP, and an equal value fetches
               // nothing.
               if ( m_previousValue > m_currentValue) {
                  m_pagedDirection     = m_pagedDirectionUP;
                  getPreviousPage();
               }else
                  if (m_previousValue < m_currentValue) {

                   m_pagedDirection     = m_pagedDirectionDOWN;
                   getNextPage();
                 }
              
                // The previous value is updated whether or not a page was fetched, so the next
                // event compares against this one.
                m_previousValue   = m_currentValue;
                
            }
            

          }
          });
    }

    m_queryTextField.addKeyListener(new KeyAdapter() {
                                    public void keyTyped(KeyEvent e) {
                                      // keyTyped delivers Enter as '\n', so pressing Enter runs
                                      // the text in the field.
                                      if (e.getKeyChar() == '\n') {
                                        executeQuery();
                                      }
                                    }});
  }
  /**
   *  This method get called for each scrollbar movement on the last page and
   *  creates the next 50 rows from the database
   * 
   */ 
  private void getNextPage() {
      
       processAdjustment = false;
      
       // Fetches only when the bottom of the visible rows reaches the end of a 50-row block. With
       // 20 rows visible starting at row 30, 30 % 50 + 20 = 50, so the next page is loaded.
       if ( (m_firstRowOnScreen%m_rowsOnPage + m_rowsOnScreen) ==  m_rowsOnPage  ) {
         int currentRowCount = m_tableDataModel.getRowCount();

         //remove rows from current page
         if (  currentRowCount > m_rowsOnPage ) {
              // With more than one page loaded, the oldest 50 rows are dropped first, so the model
              // holds at most 100 rows.
              m_tableDataModel.removeRows(0, m_rowsOnPage);
              currentRowCount = m_tableDataModel.getRowCount();
         }
         
         // Column 0 is ROW_NUMBER. If the last row is number 50, the next page covers 51 to 100
         // and the params become {"100","51"}; the DOWN direction appends them after the retained
         // rows.
         int     firstRowOnNextPage   =  Integer.parseInt(m_tableDataModel.getData(0,currentRowCount-1).toString()) + 1;
         int     lastRowOnNextPage    =  firstRowOnNextPage + m_rowsOnPage -1 ;
         
         m_pagedQueryParams[m_firstRowOnPageParamsIndex] = "" + firstRowOnNextPage;
         m_pagedQueryParams[m_lastRowParamsIndex]        = "" + lastRowOnNextPage;
         if (debugPaged) System.out.println("getNextPage()  firstRowOnNextPage:"+firstRowOnNextPage+"  lastRowOnNextPage:"+lastRowOnNextPage) ;
      
         executeQuery( m_pagedQuery, m_pagedQueryParams);
         
       }
       
       processAdjustment = true;
       
  }
  
  
  /**
    *  This method get called for each scroll bar movement on the first page and creates
    *  the previous 50 rows from the database and inserts in model.
    */ 
  private void  getPreviousPage() {
    
      processAdjustment = false;
    
      // Fetches only when the first visible row sits on a 50-row boundary, for example row 0 or
      // row 50.
      if ( m_firstRowOnScreen%m_rowsOnPage  ==  0  ) {
         int currentRowCount = m_tableDataModel.getRowCount();
         
         //remove rows from current page
         if (  currentRowCount > m_rowsOnPage ) {
            // Keeps only the first 50 rows so the inserted previous page plus the retained rows
            // make at most 100.
            m_tableDataModel.removeRows( m_rowsOnPage, currentRowCount  - m_rowsOnPage );
            m_tableDataModel.getRowCount();
         }

         // If row 0 is number 51, the previous page is rows 1 to 50 with params {"50","1"}, and UP
         // inserts them at rows 0 to 49. If row 0 is already 1, the bounds become -49 to 0 and no
         // rows come back.
         int lastRowOnPreviousPage = Integer.parseInt(m_tableDataModel.getData(0,0).toString()) - 1;
         int firstRowOnPreviousPage    = lastRowOnPreviousPage - m_rowsOnPage + 1;
         
         m_pagedQueryParams[m_firstRowOnPageParamsIndex] = "" + firstRowOnPreviousPage;
         m_pagedQueryParams[m_lastRowParamsIndex]        = "" + lastRowOnPreviousPage;
         
         if (debugPaged)  System.out.println("getPreviousPage()"+"firstRowOnPreviousPage:"+firstRowOnPreviousPage+"  lastRowOnPreviousPage:"+lastRowOnPreviousPage) ;
         
         executeQuery( m_pagedQuery, m_pagedQueryParams);
      } 
      processAdjustment = true;
  }
  
  
  

  /**
   * Row count of the last non-paged fetch, read through getRowsDisplayed.
   */
  private int m_rowsDisplayed = 0;
  /**
   * Header captions, rebuilt for each fresh query.
   */
  private String[] m_columnNames;
  /**
   * Replaced whole on a fresh query, a statement with an update count or a DML output run; kept
   * and extended during page fetches.
   */
  private ArrayTwoDModel m_tableDataModel;
  private SpreadTable2 m_table;
  private JLabel m_resultLabel;
  private JTextField m_queryTextField;
  private String m_errorMessage;

  //basic options, defaults to false normally
  private boolean m_interactive    = false;
  private boolean m_showQuery      = false;
  /**
   * Chooses whether cursors and errors target the parent frame or the dialog.
   */
  private boolean m_panelOnly      = false; //basically want embedded Panel
  private boolean m_hideQueryText  = false;

  /**
   * Bracket the last statement's execution for the elapsed-time text.
   */
  private Date    m_startDate;
  private Date    m_endDate;


  //ewt dialog
  private JEWTDialog m_dlg;  //not used it panel only

  private JFrame     m_parentFrame;
  /**
   * The content panel built by jbInit and returned by getComponent.
   */
  private JComponent m_panel;


  /**
   * Standalone launcher. It turns off two DML log preferences, tries the look and feel (ignoring
   * failures), connects over thin JDBC, enables DBMS output and opens an interactive dialog.
   */
  public static void main(String[] args)
  {
     String host =     "dbhost.example:1521:orcl";
     String user =     "xademo";
     String password = null;
     
     try {
       PreferencesManager
       .getInstance()
       .setPreference("olap_dml_log.enable","N");

       PreferencesManager
       .getInstance()
       .setPreference("olap_dml_log.log_results","N");
       
       try {
         UIManager.setLookAndFeel("oracle.bali.ewt.olaf.OracleLookAndFeel");
       } catch (Exception e) { }

       JFrame parent     =  null;
       DriverManager.registerDriver( new OracleDriver() );
       Connection  conn = DriverManager.getConnection("jdbc:oracle:thin:@"+host, user,password);
       PLSQLWrapper.enableDbmsOutput(conn);

       String query  = "select * from scott.emp";

       // A null query opens an empty interactive dialog in which Enter runs each command typed;
       // the JVM exits once show returns.
       QueryDialog.show(conn, parent, "Query tool (SQL and OLAP DML) by author@example.com", null, true);
     } catch (Exception e) {
       System.out.println(e);
     }
  
  
   System.exit(0);
  }

  /**
   *  Private class which maps grid selections to row selections and 
   *  copies SQL to system clipboard
   */
  private class MyCellInputHandler extends TextFieldInputHandler
                          
  {
    private JFrame   m_parent;
    MyCellInputHandler(JFrame parent) {
       m_parent = parent;
    }
    
   /**
    * Any attempt to edit a cell instead selects the whole row of the first selected cell and
    * copies the query field's text, not the cell value, to the system clipboard. It returns false
    * in every case.
    */
   protected boolean prepareForEdit(GridInputEvent evt) {
    
     TwoDCell selectionCells[] =   m_table.getCellSelection().getCells();   
     // Nothing is done when no cell is selected.
     if (selectionCells.length == 0) return false;
     
     TwoDCell focusCell = selectionCells[0];
     LineSelection rowSelection = new LineSelection( 1,focusCell.getY() );
     try {
     m_table.setSelection( rowSelection );
     
          
        //put data in clipboard
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable trans = (Transferable)new 
                             StringSelection(m_queryTextField.getText());
        clipboard.setContents(trans, null);
     } catch (PropertyVetoException e) {
         Logger.logError("QueryDialog.MyCellInputHandler.prepareForEdit", e);
     }              
     return false;
   }
     
  }

  /**
   *  Private class to override EWT default ToolTipManager
   */
  private class MyToolTipHandler extends GeneralToolTipManager {
    public MyToolTipHandler() {
      super();
    }
    
    /**
     * Returns the cell's value as text for cells painted by the 2D grid, and null, meaning no
     * tooltip, when there is no data point info, no value or another paint context.
     */
    public  String getToolTipText(DataPoint dataPoint, Point point) {
        DataPointInfo dpInfo = dataPoint.getDataPointInfo(); 

        if (dpInfo == null) return null;

        TwoDDataPointInfo twoDDataPointInfo = (TwoDDataPointInfo)dpInfo;

        Object tempValue = twoDDataPointInfo.getData();
        // Handle spreadtable
        if (dataPoint.getPaintContext() instanceof TwoDCellPaintContext &&
            tempValue != null)
            return tempValue.toString();
        
        return null;
    }

  }
}
