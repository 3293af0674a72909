/*
 * Builds and drives a test page for a thin grid view. Subclasses supply the view and its bean
 * through the three abstract factory methods. The constructor creates the view and registers it
 * and its companion thin beans with m_handler: the LOV container, toolbar, print options,
 * printer-friendly view, export options and the session itself. It also builds rows of links whose
 * click handlers submit named events back to this session. handleEvent switches on that event name
 * to toggle or set view properties, then refreshes the XML and state text shown on the page. The
 * shared field m_currentPage is written by the dialog listeners and by handleEvent.
 * getUINodesVector reads it to choose which beans to render, and initRenderingContext binds the
 * MyNamespace data objects that the links and buttons refer to.
 */
package oracle.dss.thin.test;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import javax.swing.SwingConstants;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.PageLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.dataView.BaseTitleAttributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.managers.DrillOutLink;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CustomAnnotationCallback;
import oracle.dss.gridView.GridView;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.EventTargetImpl;
import oracle.dss.thin.beans.InitEvent;
import oracle.dss.thin.beans.InitEventDataObject;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialogListener;
import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.BaseTitle;
import oracle.dss.thin.beans.dataView.ExportEvent;
import oracle.dss.thin.beans.dataView.ExportOptions;
import oracle.dss.thin.beans.dataView.ExportOptionsBean;
import oracle.dss.thin.beans.dataView.PrintOptions;
import oracle.dss.thin.beans.dataView.PrintOptionsBean;
import oracle.dss.thin.beans.dataView.PrinterFriendlyView;
import oracle.dss.thin.beans.dataView.PrinterFriendlyViewBean;
import oracle.dss.thin.beans.dataView.SaveEvent;
import oracle.dss.thin.beans.dataView.ThinViewListener;
import oracle.dss.thin.beans.gridView.DrillOutCallback;
import oracle.dss.thin.beans.gridView.GridViewBean;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.lov.LOVContainer;
import oracle.dss.thin.beans.lov.LOVContainerBean;
import oracle.dss.thin.beans.lov.LOVEvent;
import oracle.dss.thin.beans.lov.LOVListener;
import oracle.dss.thin.beans.pageLayout.PageLayoutUtils;
import oracle.dss.thin.beans.toolbar.ViewToolbar;
import oracle.dss.thin.beans.toolbar.ViewToolbarBean;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.ViewToolEvent;
import oracle.dss.thin.beans.tools.ViewToolListener;
import oracle.dss.thin.beans.tools.ViewTypeChangedEvent;
import oracle.dss.thin.beans.tools.ViewTypeTool;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;

/**
 * Registered with m_handler as a thin bean under the fixed name returned by getThinBeanName, so
 * that the events its own links submit are routed back to handleEvent.
 */
public abstract class GridViewTestSession extends TestSession implements ThinBeanUI {

  public void setThinBeanName(String name){}
  /**
   * The name "test" is matched against the source parameter in handleEvent. It is also the target
   * of the bi_cancel events of the print and export dialogs, so cancelling either dialog lands
   * back in handleEvent, which shows the main view again.
   */
  public String getThinBeanName(){return "test";}

  /**
   * Only acts when the new locale differs from m_locale according to Utility.compareObj. Setting
   * the same locale twice therefore neither prints nor reaches m_handler, and the handler is
   * updated only when it is non-null.
   */
  public void setLocale(Locale locale){
      if(!oracle.dss.util.Utility.compareObj(m_locale,locale))	{
         m_locale = locale;
         System.out.println("Setting locale to: " + locale);
         if(m_handler != null)m_handler.setLocale(m_locale);
      }
  }
  public Locale getLocale(){ return null; }
  public String getResourceString(String key){return null;}

  public void setBaseState(){}
  public void  setState(String state){}
  public String getState(){return null;}

  public void setEventTarget(String name, EventTarget eventTarget){}
  public EventTarget getEventTarget(String name){ return null; }

  public void addErrorHandler(ErrorHandler handler){}
  public void removeErrorHandler(){}

  /**
   * Called first in the constructor, and its result becomes m_gridView; every later construction
   * step and every event handler works on that object.
   */
  abstract protected ThinGridView createThinGridView();
  abstract protected GridView createGridView();
  /**
   * Receives the view returned by createThinGridView after that view has been given the servlet's
   * error handler and registered with m_handler; the result is rendered as m_gridViewBean on the
   * main page.
   */
  abstract protected GridViewBean createGridViewBean(ThinGridView view);

  /**
   * The whole body runs inside one try block that catches Throwable. If any step fails, the stack
   * trace is printed and every field assigned after that step keeps its null initial value.
   */
  public GridViewTestSession(TestServlet servlet) {
    super(servlet);

    try {
      // Must come before everything else, because the registration, the listeners, the toolbar,
      // the print and export options, and the LOV event target all take this view as an argument.
      m_gridView = createThinGridView();

      // The trace goes to the servlet's error handler, the same one attached to the view on the
      // next step, so all trace output in this class ends up in one place.
      servlet.getErrorHandler().trace("Creating a ThinGridView",getClass().getName(),"GridViewTestSession()");

      // Set the error handler to see trace messages.
      m_gridView.addErrorHandler(servlet.getErrorHandler());

      // Register the thin view as a thin bean.
      m_handler.registerThinBean(m_gridView);

      // Create the grid view bean using the thin view.
      m_gridViewBean = createGridViewBean(m_gridView);

      // The adapter overrides only the two drill-out callbacks. Each one traces the drill position
      // through the error handler of the view that fired the event, then prints the drilled value
      // to standard output.
      m_gridView.addGridViewDataListener(new oracle.dss.gridView.GridViewDataListenerAdapter() {
        // For a header, the position is edge, depth (printed as layer) and index (printed as
        // slice). These are the same three coordinates that the DrillOutCallback set by
        // setDrillOutCallback receives.
        public void viewHeaderDrillOut(oracle.dss.gridView.HeaderDrillOutEvent e) {
          ((ThinGridView)e.getSource()).getErrorHandler().trace("Header Drill Out " +
                                                                " edge=" + e.getEdge() +
                                                                " layer=" + e.getDepth() +
                                                                " slice=" + e.getIndex(),
                                                                this.getClass().getName(),
                                                                "viewHeaderDrillOut()");
          System.out.println("Header Drill Out.  Value = " + e.getValue());
        }
        // For the data body, the position is just row and column.
        public void viewDatabodyDrillOut(oracle.dss.gridView.DatabodyDrillOutEvent e) {
          ((ThinGridView)e.getSource()).getErrorHandler().trace("Databody Drill Out " +
                                                                " row=" + e.getRow() +
                                                                " col=" + e.getColumn(),
                                                                this.getClass().getName(),
                                                                "viewDatabodyDrillOut()");
          System.out.println("Databody Drill Out.  Value = " + e.getValue());
        }
      });

    /* create the LOV bean and tell the gridview about it */
    m_lovContainer = new LOVContainer();
    // The name has to be set before registration and before it is read on the line that builds the
    // lovFilter event target. handleEvent compares the source parameter against this same name.
    m_lovContainer.setThinBeanName("lovContainer");
    m_handler.registerThinBean(m_lovContainer);
    m_lovContainerBean = new oracle.dss.thin.beans.lov.LOVContainerBean(m_lovContainer);
    // On an init LOV event, the grid view builds a fresh LOV from the request's query parameters
    // and an empty string. The container is given that LOV and the page switches to "lov", so the
    // next render shows the container instead of the main view.
    m_lovContainer.addLOVListener(new LOVListener (){
      public void handleInitLOVEvent(LOVEvent e) {
        m_lovContainer.setLOV(m_gridView.createLOV(e.getQueryParameterProvider(),""));
        m_currentPage = "lov";
      }
    });
    // Routes the view's lovFilter event to the LOV container by its thin bean name, so a filter
    // request from the grid opens the LOV dialog.
    m_gridView.setEventTarget("lovFilter",new EventTargetImpl(m_lovContainer.getThinBeanName(),null));


    /*
     * Create the toolbar bean and set the view.
     */
    m_toolbar = new ViewToolbar();
    // The toolbar is bound to the grid view before it is named, wrapped in its bean or registered.
    m_toolbar.setView(m_gridView);
    m_toolbar.setThinBeanName("ViewToolbar");

    // Only a ThinCrosstab takes part in partial rendering here. The toolbar and the view each list
    // the other's name as a partial target, so a partial update from either one redraws both. The
    // partialPage action toggles both sides for the same reason.
    if (m_gridView instanceof oracle.dss.thin.beans.crosstab.ThinCrosstab) {
    	m_toolbar.setPartialTargets(new String[]{m_gridView.getThinBeanName()});
    	((oracle.dss.thin.beans.crosstab.ThinCrosstab)m_gridView).setPartialTargets(new String[]{m_toolbar.getThinBeanName()});
    }

    m_toolbarBean = new ViewToolbarBean(m_toolbar);

    m_handler.registerThinBean(m_toolbar);

    // Only ViewTypeChangedEvent is handled, and it is only traced. Any other view tool event is
    // ignored by this listener.
    m_toolbar.addViewToolListener(new ViewToolListener(){
      public void handleViewToolEvent(ViewToolEvent event){
        if(event instanceof ViewTypeChangedEvent){
          ((ViewTypeTool)event.getSource()).getErrorHandler().trace(
            "View Changed to " + ((ViewTypeChangedEvent)event).getViewType(),
            this.getClass().getName(),
            "handleViewToolEvent()");
        }

      }
      });

   // Scans the toolbar's tools for a ViewTypeTool. If more than one is present, viewTool ends up
   // holding the last match; it stays null when there is none.
   Vector vec = m_toolbar.getViewTools();
   ViewTypeTool viewTool = null;
   for(int i =0 ; i< vec.size();i++){
     Object obj = vec.elementAt(i);
     if(obj instanceof ViewTypeTool){
         viewTool = (ViewTypeTool) vec.elementAt(i);
     }
   }

    // Page layout rendering is turned off because these options are wrapped in
    // m_printPageLayoutBean a few lines below, which provides the surrounding page layout.
    PrintOptions printOptions = new PrintOptions();
    printOptions.setPageLayoutRendered(false);
    printOptions.setView(m_gridView);

    m_handler.registerThinBean(printOptions);

    m_printOptionsBean = new PrintOptionsBean(printOptions);
    m_printPageLayoutBean = new PageLayoutBean();
    PageLayoutUtils.initPageLayoutBean(m_printPageLayoutBean,printOptions);
    m_printPageLayoutBean.addIndexedChild(m_printOptionsBean);

    // The name "print" matches the event target of MyPrintDataObject in initRenderingContext, so
    // the Print button opens this dialog.
    printOptions.setThinBeanName("print");
    // bi_initPFV is sent on to the printer-friendly view by its name. bi_cancel goes to "test",
    // which is this session, and there handleEvent resets m_currentPage to "view".
    printOptions.setEventTarget("bi_initPFV",new oracle.dss.thin.beans.EventTargetImpl("printerFriendly",null));
    printOptions.setEventTarget("bi_cancel",new oracle.dss.thin.beans.EventTargetImpl("test",null));
      printOptions.addThinBeanDialogListener(new ThinBeanDialogListener(){
        // Fires when the print dialog is initialised, whether from the Print button or the print
        // link. It switches the rendered page to the print layout.
        public void handleInitEvent(InitEvent event){
           m_currentPage = "print";
        }
       });

    m_handler.registerThinBean(printOptions);

    PrinterFriendlyView printerFriendlyView = new PrinterFriendlyView();
    // The name "printerFriendly" is the target of the print dialog's bi_initPFV event, so
    // continuing from print options leads here.
    printerFriendlyView.setThinBeanName("printerFriendly");
    printerFriendlyView.setView(m_gridView);

    printerFriendlyView.addThinBeanDialogListener(new ThinBeanDialogListener(){
       public void handleInitEvent(InitEvent event){
         // Switches rendering to m_printerFriendlyBean alone. The page stays there until an event
         // whose source is this session sets it back to "view".
         m_currentPage = "printerFriendly";
       }});

    m_printerFriendlyBean = new oracle.dss.thin.beans.dataView.PrinterFriendlyViewBean(printerFriendlyView);
    m_handler.registerThinBean(printerFriendlyView);

    // m_status and m_state show the view's XML and state string. handleEvent rewrites both after
    // every event it handles, and they stay empty until the first one.
    m_status = new StyledTextBean();
    m_state = new StyledTextBean();

    // Create an export bean
    ExportOptions exportOptions = new ExportOptions();
    exportOptions.setView(m_gridView);
    exportOptions.setThinBeanName("export");
    // bi_export goes straight to the grid view, which fires the exporting and exported callbacks
    // traced by the ThinViewListener below. bi_cancel returns to this session.
    exportOptions.setEventTarget("bi_export",new oracle.dss.thin.beans.EventTargetImpl(m_gridView.getThinBeanName(),null));
    exportOptions.setEventTarget("bi_cancel",new oracle.dss.thin.beans.EventTargetImpl("test",null));
    // As with print options, the dialog does not draw its own page layout; m_exportPageLayoutBean
    // wraps it instead.
    exportOptions.setPageLayoutRendered(false);
    m_exportBean = new ExportOptionsBean(exportOptions);
    m_exportPageLayoutBean = new PageLayoutBean();
    PageLayoutUtils.initPageLayoutBean(m_exportPageLayoutBean,exportOptions);
    m_exportPageLayoutBean.addIndexedChild(m_exportBean);


    m_handler.registerThinBean(exportOptions);

    exportOptions.addThinBeanDialogListener(new ThinBeanDialogListener(){
      public void handleInitEvent(InitEvent event){
        // Set when the export dialog is initialised through MyExportDataObject, which targets the
        // name "export"; the next render shows only the export layout.
        m_currentPage = "export";
      }
    });

    // Every callback here only traces its name through the view's error handler. None of them
    // changes the session's state or the current page.
    m_gridView.addThinViewListener(new ThinViewListener(){
      public void viewExporting(ExportEvent event){
        ((ThinGridView)event.getSource()).getErrorHandler().trace("View Exporting",this.getClass().getName(),"ViewExporting()");
      }
      public void viewExported(ExportEvent event){
        ((ThinGridView)event.getSource()).getErrorHandler().trace("View Exported",this.getClass().getName(),"ViewExported()");
      }
      public void saveConfirmationRequested(SaveEvent event){
        ((ThinGridView)event.getSource()).getErrorHandler().trace("SaveConfirmationRequested",this.getClass().getName(),"SaveConfirmationRequested()");
      }
      public void saved(SaveEvent event){
        ((ThinGridView)event.getSource()).getErrorHandler().trace("saved",this.getClass().getName(),"saved()");
      }
      public void saving(SaveEvent event){
        ((ThinGridView)event.getSource()).getErrorHandler().trace("saving",this.getClass().getName(),"saving()");
      }
    });

    // The Save button gets no click attribute, unlike Export and Print.
    m_saveButtonBean = new ButtonBean("Save");

    m_exportButtonBean = new ButtonBean("Export");
    // The click handler is bound at render time to MyExportDataObject in MyNamespace, which
    // initRenderingContext sets to an init event aimed at the export dialog.
    m_exportButtonBean.setAttributeValue(oracle.cabo.ui.beans.nav.ButtonBean.ON_CLICK_ATTR,new oracle.cabo.ui.data.DataBoundValue("MyNamespace","MyExportDataObject",""));

    m_printButtonBean = new ButtonBean("Print");
    // Bound the same way to MyPrintDataObject, which initRenderingContext sets to an init event
    // aimed at "print".
    m_printButtonBean.setAttributeValue(oracle.cabo.ui.beans.nav.ButtonBean.ON_CLICK_ATTR,new oracle.cabo.ui.data.DataBoundValue("MyNamespace","MyPrintDataObject",""));

    // Registering the session itself is what lets m_handler deliver the link events, whose source
    // is "test", to handleEvent.
    m_handler.registerThinBean(this);
    // m_buttonsTable holds the action, data source, property, display, paging-position, block
    // size, banding, sizing and width link rows. m_buttonsTable1 holds the title, paging control,
    // databody, header and rule-removal rows.
    m_buttonsTable = new TableLayoutBean();
    m_buttonsTable.setCellPadding(3);

    m_buttonsTable1 = new TableLayoutBean();
    m_buttonsTable1.setCellPadding(3);

    // Action links
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Actions","OraHeaderSubSub"));
    row.addIndexedChild(createLink("Reset","reset"));
    row.addIndexedChild(createLink("Apply Thick XML","applyThickXML"));
    row.addIndexedChild(createLink("Print","print"));
    row.addIndexedChild(createLink("Set DrillOutCallback","setDrillOutCallback"));
    row.addIndexedChild(createLink("Clear DrillOutCallback","clearDrillOutCallback"));
    row.addIndexedChild(createLink("Set state","setState"));
    // The "_state" text field is read by the setState action and passed unchanged to the view's
    // setState.
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_state",""));
    row.addIndexedChild(createLink("Toolbar Links","toolbarLinks"));
    m_buttonsTable.addIndexedChild(row);

    // DataSource links
    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("DataSource","OraHeaderSubSub"));
    // "nullDS" clears the view's data source by passing null.
    row.addIndexedChild(createLink("default","nullDS"));
    row.addIndexedChild(createLink("Annotation","annotationDS"));
    // These data source links either load a sample class by name through reflection or construct a
    // local data source directly; see the matching branches in handleEvent.
    row.addIndexedChild(createLink("Asymmetric","asymDS"));
    row.addIndexedChild(createLink("Outline Mode","outlineDS"));
    row.addIndexedChild(createLink("Table Layout","relLayoutDS"));
    row.addIndexedChild(createLink("Negative Numbers","negNumDS"));
    row.addIndexedChild(createLink("OLAPI","olapiDS"));
    row.addIndexedChild(createLink("logout","logout"));
    
    m_buttonsTable.addIndexedChild(row);


    // Properties links
    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Properties","OraHeaderSubSub"));
    row.addIndexedChild(createLink("Enabled","enabled"));
    row.addIndexedChild(createLink("Visible","visible"));
    row.addIndexedChild(createLink("Outline","outline"));
    row.addIndexedChild(createLink("Annotation","annotationVisible"));
    row.addIndexedChild(createLink("DrillEnabled","drillEnabled"));
    row.addIndexedChild(createLink("CellEdit","cellEdit"));
    row.addIndexedChild(createLink("Corner Component Color","cornerColor"));
    row.addIndexedChild(createLink("viewFormat","viewFormat"));
    row.addIndexedChild(createLink("viewFormat1","viewFormat1"));
    m_buttonsTable.addIndexedChild(row);

    // Display links
    row = new RowLayoutBean();
    row.addIndexedChild(createLink("Show Short Labels","ShortLabels"));
    row.addIndexedChild(createLink("Show Medium Labels","MediumLabels"));
    row.addIndexedChild(createLink("Show Long Labels","LongLabels"));
    row.addIndexedChild(createLink("Enable Printable Facet","enablePrintableFacet"));
    row.addIndexedChild(createLink("Disable Printable Facet","disablePrintableFacet"));
    row.addIndexedChild(createLink("Number Alignment","numberAlignment"));
    row.addIndexedChild(createLink("Data Selection","selection"));
    row.addIndexedChild(createLink("Partial Page","partialPage"));
    m_buttonsTable.addIndexedChild(row);

    row = new RowLayoutBean();
    // Each pair of links sets the first visible row or column to a fixed value of 0, 3 or 100.
    row.addIndexedChild(createLink("Start Row 0","startRow0"));
    row.addIndexedChild(createLink("Start Row 3","startRow3"));
    row.addIndexedChild(createLink("Start Row 100","startRow100"));
    row.addIndexedChild(createLink("Start Col 0","startCol0"));
    row.addIndexedChild(createLink("Start Col 3","startCol3"));
    row.addIndexedChild(createLink("Start Col 100","startCol100"));
    row.addIndexedChild(createLink("Pivot Labels","togglePivotLabels"));
    m_buttonsTable.addIndexedChild(row);

    row = new RowLayoutBean();
    // Each link in this row passes one fixed number to the view: cell padding 3 or 6, or a row or
    // column block size of 0, 1 or 5.
    row.addIndexedChild(createLink("CellPadding=3","padding3"));
    row.addIndexedChild(createLink("CellPadding=6","padding6"));
    row.addIndexedChild(createLink("row blk size 0","rowSize0"));
    row.addIndexedChild(createLink("row blk size 1","rowSize1"));
    row.addIndexedChild(createLink("row blk size 5","rowSize5"));
    row.addIndexedChild(createLink("col blk size 0","colSize0"));
    row.addIndexedChild(createLink("col blk size 1","colSize1"));
    row.addIndexedChild(createLink("col blk size 5","colSize5"));
    m_buttonsTable.addIndexedChild(row);

    row = new RowLayoutBean();
    // The banding links pass 0, 1 and 2. The sizing links pass 0 for default, 2 for relative and 1
    // for absolute.
    row.addIndexedChild(createLink("no banding","noBanding"));
    row.addIndexedChild(createLink("row banding","rowBanding"));
    row.addIndexedChild(createLink("col banding","columnBanding"));
    row.addIndexedChild(createLink("Default Sizing","defaultSizing"));
    row.addIndexedChild(createLink("Rel Sizing","relativeSizing"));
    row.addIndexedChild(createLink("Abs Sizing","absoluteSizing"));
    row.addIndexedChild(createLink("GridView Size","gridViewSize"));
    m_buttonsTable.addIndexedChild(row);

    row = new RowLayoutBean();
    // Values with a percent sign and bare numbers are both passed as strings to setHTMLTableWidth.
    row.addIndexedChild(createLink("Col Width=25%","width25%"));
    row.addIndexedChild(createLink("Col Width=50%","width50%"));
    row.addIndexedChild(createLink("Col Width=100%","width100%"));
    row.addIndexedChild(createLink("Col Width=300","width300"));
    row.addIndexedChild(createLink("Col Width=600","width600"));
    row.addIndexedChild(createLink("Col Width=900","width900"));
    m_buttonsTable.addIndexedChild(row);



    // Titles links
    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Titles","OraHeaderSubSub"));
    // The titleType choice decides which title getTitle returns. Its "null" option makes getTitle
    // return null, so the visible and text links need Title, Subtitle or Footnote selected.
    oracle.cabo.ui.beans.form.ChoiceBean ch = new oracle.cabo.ui.beans.form.ChoiceBean("titleType");
    ch.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    ch.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Title","title"));
    ch.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Subtitle","subtitle"));
    ch.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Footnote","footnote"));
    row.addIndexedChild(ch);
    row.addIndexedChild(createLink("visible","titleVisible"));
    row.addIndexedChild(createLink("no text","titleNoText"));
    row.addIndexedChild(createLink("set text","titleText"));
    row.addIndexedChild(createLink("set dynamic text","titleDynamicText"));
    // "titleViewStyle" builds a ViewStyle from the style definition table below and copies a
    // subset of it onto the chosen title through setTitleStyle.
    row.addIndexedChild(createLink("viewStyle","titleViewStyle"));

    m_buttonsTable1.addIndexedChild(row);

    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Paging Control","OraHeaderSubSub"));
    row.addIndexedChild(createLink("Visible","pagingVisible"));
    row.addIndexedChild(createLink("Enabled","pagingEnabled"));
    row.addIndexedChild(createLink("Autosubmit","pagingAutosubmit"));
    row.addIndexedChild(createLink("ViewStyle","pagingControlViewStyle"));
    // The paging width links each pass one fixed integer from 0 to 10 to
    // setHTMLPagingControlWidth.
    row.addIndexedChild(createLink("Width 0","pagingWidth0"));
    row.addIndexedChild(createLink("Width 1","pagingWidth1"));
    row.addIndexedChild(createLink("Width 2","pagingWidth2"));
    row.addIndexedChild(createLink("Width 3","pagingWidth3"));
    row.addIndexedChild(createLink("Width 10","pagingWidth10"));
    m_buttonsTable1.addIndexedChild(row);


    // Databody links
    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Databody","OraHeaderSubSub"));
    row.addIndexedChild(createLink("default","databodyDefault"));
    row.addIndexedChild(createLink("visible","databodyVisible"));
    row.addIndexedChild(createLink("hgrid","databodyHGrid"));
    row.addIndexedChild(createLink("vgrid","databodyVGrid"));
    row.addIndexedChild(createLink("gridcolor","databodyGridColor"));
    row.addIndexedChild(createLink("viewStyle","databodyViewStyle"));
    // The "apply viewStyle to cell" link reads the _row and _col fields below as integers to pick
    // the databody cell that receives a new style rule.
    row.addIndexedChild(createLink("apply viewStyle to cell","databodyCellViewStyle"));
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Row"));
    // The default value "0" targets the first row; the field is parsed with new Integer before the
    // rule is built, so it must hold an integer.
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_row","0"));
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Col"));
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_col","0"));
    m_buttonsTable1.addIndexedChild(row);

    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Row Header","OraHeaderSubSub"));
    row.addIndexedChild(createLink("default","rowHeaderDefault"));
    row.addIndexedChild(createLink("visible","rowHeaderVisible"));
    row.addIndexedChild(createLink("viewStyle","rowHeaderViewStyle"));
    // Applies a style rule to one row header member, chosen by the Layer and Slice fields below.
    row.addIndexedChild(createLink("apply viewStyle to cell","rowHeaderCellViewStyle"));
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Layer"));
    // _rowLayer and _rowSlice are read by rowHeaderCellViewStyle; _colLayer and _colSlice below
    // serve the column header in the same way.
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_rowLayer","0"));
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Slice"));
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_rowSlice","0"));
    m_buttonsTable1.addIndexedChild(row);

    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Column Header","OraHeaderSubSub"));
    row.addIndexedChild(createLink("default","colHeaderDefault"));
    row.addIndexedChild(createLink("visible","colHeaderVisible"));
    row.addIndexedChild(createLink("viewStyle","colHeaderViewStyle"));
    row.addIndexedChild(createLink("apply viewStyle to cell","colHeaderCellViewStyle"));
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Layer"));
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_colLayer","0"));
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Slice"));
    row.addIndexedChild(new oracle.cabo.ui.beans.form.TextInputBean("_colSlice","0"));
    m_buttonsTable1.addIndexedChild(row);

    // Remove Rules Links
    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("Remove Rules","OraHeaderSubSub"));
    // Each removal link replaces the whole bundle list of one rule manager with an empty Vector.
    // This drops every rule added through createRule as well as any others.
    row.addIndexedChild(createLink("Databody Style","clearDatabodyStyleRules"));
    row.addIndexedChild(createLink("Databody Format","clearFormatRules"));
    row.addIndexedChild(createLink("Header Style","clearHeaderStyleRules"));
    m_buttonsTable1.addIndexedChild(row);


    // Every choice in this table posts a parameter that getViewStyle reads by the same name. The
    // option value "null" means the matching ViewStyle attribute is left unset.
    m_viewStyleTable = new TableLayoutBean();
    m_viewStyleTable.setCellPadding(3);

    // ViewStyle Links
    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.beans.StyledTextBean("ViewStyle Definition","OraHeaderSubSub"));
    m_viewStyleTable.addIndexedChild(row);

    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Font Size"));
    // Values other than "null" are parsed with new Integer and passed to setFontSize.
    oracle.cabo.ui.beans.form.ChoiceBean fontSize = new oracle.cabo.ui.beans.form.ChoiceBean("fontSize");
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("2","2"));
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("4","4"));
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("8","8"));
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("16","16"));
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("32","32"));
    fontSize.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("64","64"));
    row.addIndexedChild(fontSize);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("Font Name"));
    // The chosen font name is passed to setFontName exactly as selected.
    oracle.cabo.ui.beans.form.ChoiceBean fontName = new oracle.cabo.ui.beans.form.ChoiceBean("fontName");
    fontName.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    fontName.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("monospaced","monospaced"));
    fontName.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("dialog","dialog"));
    fontName.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("serif","serif"));
    fontName.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("sansserif","sansserif"));
    fontName.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("arial","arial"));
    row.addIndexedChild(fontName);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("Font Italic"));
    // For these true/false choices, getViewStyle applies str.equals("true"), so "False" sets the
    // attribute to false rather than leaving it unset.
    oracle.cabo.ui.beans.form.ChoiceBean fontItalic = new oracle.cabo.ui.beans.form.ChoiceBean("fontItalic");
    fontItalic.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    fontItalic.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    fontItalic.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(fontItalic);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("Font Bold"));
    oracle.cabo.ui.beans.form.ChoiceBean fontBold = new oracle.cabo.ui.beans.form.ChoiceBean("fontBold");
    fontBold.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    fontBold.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    fontBold.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(fontBold);
    m_viewStyleTable.addIndexedChild(row);


    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Underline"));
    oracle.cabo.ui.beans.form.ChoiceBean underline = new oracle.cabo.ui.beans.form.ChoiceBean("underline");
    underline.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    underline.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    underline.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(underline);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("StrikeThrough"));
    oracle.cabo.ui.beans.form.ChoiceBean strikethrough = new oracle.cabo.ui.beans.form.ChoiceBean("strikethrough");
    strikethrough.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    strikethrough.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    strikethrough.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(strikethrough);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("WordWrap"));
    oracle.cabo.ui.beans.form.ChoiceBean wordWrap = new oracle.cabo.ui.beans.form.ChoiceBean("wordWrap");
    wordWrap.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    wordWrap.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    wordWrap.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(wordWrap);
    m_viewStyleTable.addIndexedChild(row);


    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Editable"));
    // Editable maps "true" to cell edit style 1 and "false" to 2 in getViewStyle.
    oracle.cabo.ui.beans.form.ChoiceBean editable = new oracle.cabo.ui.beans.form.ChoiceBean("editable");
    editable.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    editable.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    editable.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(editable);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("GraphicImage"));
    // Only "true" has an effect for GraphicImage, DrillOutLink and GraphicImageTooltip; choosing
    // "False" leaves the style exactly as "<null>" does.
    oracle.cabo.ui.beans.form.ChoiceBean graphicImage = new oracle.cabo.ui.beans.form.ChoiceBean("graphicImage");
    graphicImage.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    graphicImage.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    graphicImage.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(graphicImage);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("DrillOutLink"));
    oracle.cabo.ui.beans.form.ChoiceBean drillOutLink = new oracle.cabo.ui.beans.form.ChoiceBean("drillOutLink");
    drillOutLink.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    drillOutLink.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    drillOutLink.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(drillOutLink);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("GraphicImageTooltip"));
    oracle.cabo.ui.beans.form.ChoiceBean graphicImageTooltip = new oracle.cabo.ui.beans.form.ChoiceBean("graphicImageTooltip");
    graphicImageTooltip.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    graphicImageTooltip.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("True","true"));
    graphicImageTooltip.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("False","false"));
    row.addIndexedChild(graphicImageTooltip);

    m_viewStyleTable.addIndexedChild(row);

    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Horizontal Alignment"));
    // The alignment values are lower-case strings that getViewStyle maps to SwingConstants.
    oracle.cabo.ui.beans.form.ChoiceBean hAlign = new oracle.cabo.ui.beans.form.ChoiceBean("hAlign");
    hAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    hAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Right","right"));
    hAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Center","center"));
    hAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Left","left"));
    row.addIndexedChild(hAlign);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("Vertical Alignment"));
    oracle.cabo.ui.beans.form.ChoiceBean vAlign = new oracle.cabo.ui.beans.form.ChoiceBean("vAlign");
    vAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    vAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Top","top"));
    vAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Center","center"));
    vAlign.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Bottom","bottom"));
    row.addIndexedChild(vAlign);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("Background"));
    oracle.cabo.ui.beans.form.ChoiceBean background = new oracle.cabo.ui.beans.form.ChoiceBean("background");
    background.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    // The option values are capitalised because getViewStyle compares them case-sensitively
    // against "Red", "Yellow" and "Green".
    background.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Red","Red"));
    background.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Yellow","Yellow"));
    background.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Green","Green"));
    row.addIndexedChild(background);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("Foreground"));
    oracle.cabo.ui.beans.form.ChoiceBean foreground = new oracle.cabo.ui.beans.form.ChoiceBean("foreground");
    foreground.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    foreground.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Red","Red"));
    foreground.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Yellow","Yellow"));
    foreground.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Green","Green"));
    row.addIndexedChild(foreground);
    m_viewStyleTable.addIndexedChild(row);

    row = new RowLayoutBean();
    row.addIndexedChild(new oracle.cabo.ui.TextNode("Border Type"));
    // The border type chooses the edge value that border style, width and color are applied to;
    // "<null>" leaves that value at 0.
    oracle.cabo.ui.beans.form.ChoiceBean borderType = new oracle.cabo.ui.beans.form.ChoiceBean("borderType");
    borderType.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    borderType.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("all","all"));
    borderType.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("top","top"));
    borderType.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("bottom","bottom"));
    borderType.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("right","right"));
    borderType.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("left","left"));
    row.addIndexedChild(borderType);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("BorderStyle"));
    oracle.cabo.ui.beans.form.ChoiceBean borderStyle = new oracle.cabo.ui.beans.form.ChoiceBean("borderStyle");
    borderStyle.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    // Maps to border style codes 7, 1 and 2 in getViewStyle.
    borderStyle.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("no-line","no-line"));
    borderStyle.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("solid","solid"));
    borderStyle.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("dash","dash"));
    row.addIndexedChild(borderStyle);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("BorderWidth"));
    oracle.cabo.ui.beans.form.ChoiceBean borderWidth = new oracle.cabo.ui.beans.form.ChoiceBean("borderWidth");
    borderWidth.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    // Parsed as an integer and applied to the edge chosen by Border Type.
    borderWidth.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("0","0"));
    borderWidth.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("1","1"));
    borderWidth.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("2","2"));
    borderWidth.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("3","3"));
    row.addIndexedChild(borderWidth);

    row.addIndexedChild(new oracle.cabo.ui.TextNode("BorderColor"));
    oracle.cabo.ui.beans.form.ChoiceBean borderColor = new oracle.cabo.ui.beans.form.ChoiceBean("borderColor");
    borderColor.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("<null>","null"));
    borderColor.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Red","Red"));
    borderColor.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Yellow","Yellow"));
    borderColor.addIndexedChild(new  oracle.cabo.ui.beans.form.OptionBean("Green","Green"));
    row.addIndexedChild(borderColor);
    m_viewStyleTable.addIndexedChild(row);

    }catch(Throwable e){
      e.printStackTrace();
    }

  }

  /**
   * Returns the title, subtitle or footnote cast to BaseTitle, and null for "null" or any other
   * value. The titleType parameter must be present, since str.equals is called on it directly.
   */
  protected BaseTitle getTitle(QueryParameterProvider qp){
    String str = qp.getQueryParameter("titleType");
    if(str.equals("title")) return (BaseTitle) m_gridView.getDataviewTitle();
    if(str.equals("subtitle")) return (BaseTitle) m_gridView.getDataviewSubtitle();
    if(str.equals("footnote")) return (BaseTitle) m_gridView.getDataviewFootnote();
    return null;
  }

  /**
   * Each BaseViewTool flips its own advanced-links flag, so tools that start out of step stay out
   * of step. A tool that is not a BaseViewTool is skipped.
   */
  protected void toggleToolbarAdvancedLinks(){
	  Vector vec = m_toolbar.getViewTools();
	  for(int i =0 ; i< vec.size();i++){
	    Object obj = vec.elementAt(i);
	    if(obj instanceof BaseViewTool){
	      BaseViewTool viewTool = (BaseViewTool) vec.elementAt(i);
	      viewTool.setAdvancedLinksDisplayed(!viewTool.isAdvancedLinksDisplayed());
	    }
	  }
  }

  /**
   * Returns 0 when the event came from this session ("test") and 1 otherwise. An event from the
   * LOV container still returns 1, but first sets the page to "lov" so the container is rendered
   * once.
   */
  public int handleEvent(QueryParameterProvider qp) throws ThinException {
    String sourceTarget = qp.getQueryParameter("source");

    if(sourceTarget != null && sourceTarget.equals(m_lovContainer.getThinBeanName())){
      m_currentPage = "lov";
    }
    if(sourceTarget != null && getThinBeanName().equals(sourceTarget)){
      // The event parameter must be present for a source of "test", because action.equals is
      // called without a null check.
      String action = qp.getQueryParameter("event");
      // Any handled event goes back to the main view first; only the "print" branch below
      // overrides this.
      m_currentPage = "view";

      if(action.equals("titleVisible")){
        // getTitle is called twice, once to read and once to set. Both calls read the same
        // titleType parameter, so they return the same title.
        getTitle(qp).setVisible(!getTitle(qp).isVisible());
      }else if(action.equals("titleNoText")){
          getTitle(qp).setText("");
      }else if(action.equals("titleText")){
          getTitle(qp).setText("Title");
      }else if(action.equals("titleDynamicText")){
          getTitle(qp).setText("__D&M__");
      }else if(action.equals("titleViewStyle")){
          setTitleStyle(getTitle(qp),getViewStyle(qp));
      }else if(action.equals("reset")){
        // Resets the view through resetToDefault with the fixed argument 2.
        m_gridView.resetToDefault(2);
      }else if(action.equals("viewFormat")){
        // Both view format actions use number type 1, 2 decimal digits and negative currency
        // format 0. "viewFormat1" differs only by also setting positive currency format 11.
        ViewFormat format = new ViewFormat();
        format.setNumberType(1);
        format.setDecimalDigit(2);
        format.setNegCurFmt(0);
        m_gridView.setViewFormat(format);
      }else if(action.equals("viewFormat1")){
        ViewFormat format = new ViewFormat();
        format.setNumberType(1);
        format.setDecimalDigit(2);
        format.setNegCurFmt(0);
        format.setPosCurFmt(11);
        m_gridView.setViewFormat(format);
      }else if(action.equals("print")){
          // Switches straight to the print layout without sending an init event to the print
          // options bean.
          m_currentPage = "print";
      }else if(action.equals("enabled")){
          m_gridView.setEnabled(!m_gridView.isEnabled());
      }else if(action.equals("annotationVisible")){
          m_gridView.setAnnotationIconVisible(!m_gridView.isAnnotationIconVisible());
      }else if(action.equals("cellEdit")){
          m_gridView.setCellEditingAllowed(!m_gridView.isCellEditingAllowed());
      }else if(action.equals("drillEnabled")){
          m_gridView.setDrillingEnabled(!m_gridView.isDrillingEnabled());
      }else if(action.equals("cornerColor")){
          m_gridView.setCornerComponentColor(Color.red);
      }else if(action.equals("selection")){
          m_gridView.setDataSelectionEnabled(!m_gridView.isDataSelectionEnabled());
      }else if(action.equals("partialPage")){
    	  // For any view that is not a ThinCrosstab, this action does nothing. For a crosstab, the
    	  // view and the toolbar each flip their own partial rendering flag.
    	  if(m_gridView instanceof oracle.dss.thin.beans.crosstab.ThinCrosstab){
    		  ((oracle.dss.thin.beans.crosstab.ThinCrosstab)m_gridView).setPartialRenderEnabled(!((oracle.dss.thin.beans.crosstab.ThinCrosstab)m_gridView).isPartialRenderEnabled());
    		  m_toolbar.setPartialRenderEnabled(!m_toolbar.isPartialRenderEnabled());
    	  }
      }else if(action.equals("nullDS")){
        m_gridView.setDataSource(null);
      }else if(action.equals("asymDS")){
        try{
            // Loads the sample data source by class name at run time. If loading or construction
            // fails, the trace is printed and the view keeps its previous data source.
            m_gridView.setDataSource((DataSource)Class.forName("oracle.dss.samples.dataSource.AsymmetricDrillablePagingDataSource").newInstance());
        }catch(Exception e){
          e.printStackTrace();
        }

      }else if(action.equals("annotationDS")){
        try{
            // The callback is installed only when the data source loaded, since it comes after
            // that step in the same try block. It prints each annotation value and returns it
            // unchanged.
            m_gridView.setDataSource((DataSource)Class.forName("test.crosstab.SymLocalDataSource").newInstance());
            m_gridView.setCustomAnnotationCallback(new CustomAnnotationCallback() {
              public Object getAnnotation(Object value, ComponentHandle handle) {
                System.out.println("AnnotationCallback: value = " + value);
                return value;
              }
            });
        }catch(Exception e){
          e.printStackTrace();
        }

      }else if(action.equals("outlineDS")){
        // Outline mode and table layout use local data source classes constructed directly, with
        // no reflection and no try block.
        m_gridView.setDataSource(new AsymLocalDataSource());
      }else if(action.equals("relLayoutDS")){
        m_gridView.setDataSource(new LayoutLocalDataSource());
      }else if(action.equals("negNumDS")){
          try{
            // Loaded by reflection like the asymmetric source; a failure is printed and leaves the
            // data source unchanged.
            m_gridView.setDataSource((DataSource)Class.forName("test.crosstab.UITestDataSource").newInstance());
          }catch(Exception e){
            e.printStackTrace();
          }
      }else if(action.equals("toolbarLinks")){
        // This action goes through toggleToolbarAdvancedLinks, which flips each tool's
        // advanced-links flag.
        toggleToolbarAdvancedLinks();
      }else if(action.equals("padding3")){
          // Cell padding is passed as an Integer object.
          m_gridView.setHTMLTableCellPadding(new Integer(3));
      }else if(action.equals("padding6")){
          m_gridView.setHTMLTableCellPadding(new Integer(6));
      }else if(action.equals("visible")){
          m_gridView.setVisible(!m_gridView.isVisible());
      }else if(action.equals("ShortLabels")){
          // Each label setting pairs a member label type with the matching dimension label type,
          // for example "shortName" with "dimShortName".
          m_gridView.setMemberMetadataLabelType("shortName");
          m_gridView.setLayerMetadataLabelType("dimShortName");
      }else if(action.equals("MediumLabels")){
          m_gridView.setMemberMetadataLabelType("mediumName");
          m_gridView.setLayerMetadataLabelType("dimMediumName");
      }else if(action.equals("LongLabels")){
          m_gridView.setMemberMetadataLabelType("longName");
          m_gridView.setLayerMetadataLabelType("dimLongName");
      }else if(action.equals("disablePrintableFacet")){
          // m_facet is read only in initRenderingContext, so enabling or disabling the printable
          // facet takes effect on the next render.
          m_facet = null;
      }else if(action.equals("enablePrintableFacet")){
          m_facet = "printable";
      }else if(action.equals("numberAlignment")){
          m_gridView.setDecimalAlignmentEnabled(!m_gridView.isDecimalAlignmentEnabled());
      }else if(action.equals("startRow0")){
          // Start row and column are set to fixed values whatever the size of the data, so 100 may
          // lie beyond the last row or column.
          m_gridView.setStartRow(0);
      }else if(action.equals("startRow3")){
          m_gridView.setStartRow(3);
      }else if(action.equals("startRow100")){
          m_gridView.setStartRow(100);
      }else if(action.equals("startCol0")){
          m_gridView.setStartColumn(0);
      }else if(action.equals("startCol3")){
          m_gridView.setStartColumn(3);
      }else if(action.equals("startCol100")){
          m_gridView.setStartColumn(100);
      /*
       * NOTE:
       * The following test code requires the view to be a ThinCrosstab.
       */
      }else if(action.equals("togglePivotLabels")){
    	  ((oracle.dss.thin.beans.crosstab.ThinCrosstab)m_gridView).setPivotLabelVisible(!((oracle.dss.thin.beans.crosstab.ThinCrosstab)m_gridView).isPivotLabelVisible());
      }else if(action.equals("setState")){
        // Whatever text the _state field holds is passed unchanged to the view's setState.
        String state = qp.getQueryParameter("_state");
          m_gridView.setState(state);
      }else if(action.equals("databodyHGrid")){
          m_gridView.setHGridVisible(!m_gridView.isHGridVisible());
      }else if(action.equals("databodyVGrid")){
          m_gridView.setVGridVisible(!m_gridView.isVGridVisible());
      }else if(action.equals("databodyGridColor")){
          // The grid color is always set to red; there is no action here that restores it.
          m_gridView.setGridColor(Color.red);
      }else if(action.equals("databodyDefault")){
          // A new empty ViewStyle replaces the databody's style, which is how "default" clears any
          // style applied earlier.
          m_gridView.getDatabody().setViewStyle(new ViewStyle());
      }else if(action.equals("databodyViewStyle")){
          m_gridView.getDatabody().setViewStyle(getViewStyle(qp));
      }else if(action.equals("databodyCellViewStyle")){
          // The _row and _col fields are parsed before the try block, so non-numeric text throws
          // NumberFormatException out of handleEvent.
          int row = (new Integer(qp.getQueryParameter("_row"))).intValue();
          int col = (new Integer(qp.getQueryParameter("_col"))).intValue();
          try {
            // Gets the QDR of the databody cell at (row, col) from the model's data access, wraps
            // it in a QDRDiscriminator with the argument 4, and appends it as a new rule bundle on
            // the databody style manager. Any error is printed.
            createRule((RuleManager) m_gridView.getGridViewDatabodyStyleManager(),
                       new QDRDiscriminator(m_gridView.getModel().getDataAccess().getValueQDR(row,col,0),4),
                       getViewStyle(qp));
          } catch (Throwable e) {
            e.printStackTrace();
          }
      }else if(action.equals("rowHeaderDefault")){
          m_gridView.getRowHeader().setViewStyle(new ViewStyle());
      }else if(action.equals("rowHeaderViewStyle")){
          m_gridView.getRowHeader().setViewStyle(getViewStyle(qp));
      }else if(action.equals("rowHeaderCellViewStyle")){
          int layer = (new Integer(qp.getQueryParameter("_rowLayer"))).intValue();
          int slice = (new Integer(qp.getQueryParameter("_rowSlice"))).intValue();
          try {
            // Row header members are looked up with edge 1 in getMemberQDR, while the column
            // header branch below uses edge 0; the layer and slice come from the form fields.
            createRule((RuleManager) m_gridView.getGridViewHeaderStyleManager(),
                       new QDRDiscriminator(m_gridView.getModel().getDataAccess().getMemberQDR(1,layer,slice,0),4),
                       getViewStyle(qp));
          } catch (Throwable e) {
            e.printStackTrace();
          }

      }else if(action.equals("colHeaderDefault")){
          m_gridView.getColumnHeader().setViewStyle(new ViewStyle());
      }else if(action.equals("colHeaderViewStyle")){
          m_gridView.getColumnHeader().setViewStyle(getViewStyle(qp));
      }else if(action.equals("colHeaderCellViewStyle")){
          int layer = (new Integer(qp.getQueryParameter("_colLayer"))).intValue();
          int slice = (new Integer(qp.getQueryParameter("_colSlice"))).intValue();
          try {
            createRule((RuleManager) m_gridView.getGridViewHeaderStyleManager(),
                       new QDRDiscriminator(m_gridView.getModel().getDataAccess().getMemberQDR(0,layer,slice,0),4),
                       getViewStyle(qp));
          } catch (Throwable e) {
            e.printStackTrace();
          }
      }else if(action.equals("setDrillOutCallback")){
          // The callback appends the drill position to a fixed base URI as query parameters. For
          // example, edge 0, layer 1, slice 2 gives "?edge=0&layer=1&slice=2", and data cell row
          // 4, column 5 gives "?row=4&column=5".
          m_gridView.setDrillOutCallback(new DrillOutCallback() {
            public String getHeaderDrillOutURI(ThinGridView gridView,
                                               int edge, int layer, int slice) {
              return "http://drillout.example?edge="+edge+"&layer="+layer+"&slice="+slice;
            }
            public String getDataDrillOutURI(ThinGridView gridView, int row,
                                             int column) {
              return "http://drillout.example?row="+row+"&column="+column;
            }
          });
      }else if(action.equals("clearDrillOutCallback")){
          // Passing null removes the callback installed by setDrillOutCallback.
          m_gridView.setDrillOutCallback(null);
      }else if(action.equals("pagingVisible")){
          m_gridView.setPagingControlVisible(!m_gridView.isPagingControlVisible());
      }else if(action.equals("pagingEnabled")){
          // Enabled and autosubmit are flipped on the paging control object itself, while paging
          // visibility is a property of the grid view.
          m_gridView.getPagingControl().setEnabled(!m_gridView.getPagingControl().isEnabled());
      }else if(action.equals("pagingAutosubmit")){
          m_gridView.getPagingControl().setAutosubmit(!m_gridView.getPagingControl().isAutosubmit());
      }else if(action.equals("pagingWidth0")){
          m_gridView.setHTMLPagingControlWidth(0);
      }else if(action.equals("pagingWidth1")){
          m_gridView.setHTMLPagingControlWidth(1);
      }else if(action.equals("pagingWidth2")){
          m_gridView.setHTMLPagingControlWidth(2);
      }else if(action.equals("pagingWidth3")){
          m_gridView.setHTMLPagingControlWidth(3);
      }else if(action.equals("pagingWidth10")){
          m_gridView.setHTMLPagingControlWidth(10);
      }else if(action.equals("pagingControlViewStyle")){
        m_gridView.getPagingControl().setViewStyle(getViewStyle(qp));
      }else if(action.equals("rowSize0")){
          m_gridView.setHTMLRowBlockSize(0);
      }else if(action.equals("rowSize1")){
          m_gridView.setHTMLRowBlockSize(1);
      }else if(action.equals("rowSize5")){
          m_gridView.setHTMLRowBlockSize(5);
      }else if(action.equals("colSize0")){
          m_gridView.setHTMLColumnBlockSize(0);
      }else if(action.equals("colSize1")){
          m_gridView.setHTMLColumnBlockSize(1);
      }else if(action.equals("colSize5")){
          m_gridView.setHTMLColumnBlockSize(5);
      }else if(action.equals("noBanding")){
          m_gridView.setBanding(0);
      }else if(action.equals("rowBanding")){
          m_gridView.setBanding(1);
      }else if(action.equals("columnBanding")){
          m_gridView.setBanding(2);
      }else if(action.equals("width25%")){
          m_gridView.setHTMLTableWidth("25%");
      }else if(action.equals("width50%")){
          m_gridView.setHTMLTableWidth("50%");
      }else if(action.equals("width100%")){
          m_gridView.setHTMLTableWidth("100%");
      }else if(action.equals("width300")){
          m_gridView.setHTMLTableWidth("300");
      }else if(action.equals("width600")){
          m_gridView.setHTMLTableWidth("600");
      }else if(action.equals("width900")){
          m_gridView.setHTMLTableWidth("900");
      }else if(action.equals("defaultSizing")){
          m_gridView.setHTMLColumnSizing(0);
      }else if(action.equals("relativeSizing")){
          m_gridView.setHTMLColumnSizing(2);
      }else if(action.equals("absoluteSizing")){
          m_gridView.setHTMLColumnSizing(1);
      }else if(action.equals("gridViewSize")){
          // Toggles between sizes 0 and 1. Any nonzero value counts as "not 0", so it switches to
          // 0.
          if(m_gridView.getGridViewSize() == 0)
            m_gridView.setGridViewSize(1);
          else
            m_gridView.setGridViewSize(0);
      }else if(action.equals("clearDatabodyStyleRules")){
          // setBundles receives the view together with a new empty Vector, which removes every
          // databody style rule.
          m_gridView.getGridViewDatabodyStyleManager().setBundles(m_gridView,new Vector());
      }else if(action.equals("clearHeaderStyleRules")){
          m_gridView.getGridViewHeaderStyleManager().setBundles(m_gridView,new Vector());
      }
      else if(action.equals("clearFormatRules")){
          m_gridView.getGridViewFormatManager().setBundles(m_gridView,new Vector());
      }

      // Runs after every event from this session, including an action name that matches none of
      // the branches above, so the status and state text always show the view's latest XML and
      // state.
      m_status.setText(m_gridView.getXML(false));
      m_state.setText(m_gridView.getState());
      // The trace records the length of the XML text that was just placed in m_status.
      m_gridView.getErrorHandler().trace("XML Size = " + m_status.getText().length(),this.getClass().getName(),"handleEvent()");
      return 0;
    }
    // Events from any other source are left to their own thin beans; the current page stays as set
    // above.
    return 1;
  }

  /**
   * The click attribute is bound to the "EventGen" data object with the action string as its key.
   * EventDataObject.selectValue receives that string as its id and puts it into the form-submit
   * script aimed at "test", which is how it arrives at handleEvent.
   */
  public UINode createLink(String title,String action){
    oracle.cabo.ui.beans.nav.LinkBean link = new oracle.cabo.ui.beans.nav.LinkBean();
    link.setText(title);
    link.setAttributeValue(oracle.cabo.ui.beans.nav.LinkBean.ON_CLICK_ATTR,new oracle.cabo.ui.data.DataBoundValue("MyNamespace","EventGen",action));
    return link;
  }

  /**
   * The font is always copied, even when the style never set one. Horizontal alignment, underline,
   * background and foreground are copied only when the style marks them as used. No other
   * ViewStyle attribute reaches the title.
   */
  public void setTitleStyle(BaseTitleAttributes att, ViewStyle style){
    att.setFont(style.getFont());
    if(style.isHorizontalAlignmentUsed()) att.setHorizontalAlignment(style.getHorizontalAlignment());
    if(style.isUnderlineUsed()) att.setUnderline(style.isUnderline());
    if(style.isBackgroundUsed()) att.setBackground(style.getBackground());
    if(style.isForegroundUsed()) att.setForeground(style.getForeground());
  }
  /**
   * Builds a fresh ViewStyle from the style definition form. Every parameter read here must be
   * present, because each value is compared with equals directly, and the value "null" leaves the
   * matching attribute unset.
   */
  public ViewStyle getViewStyle(QueryParameterProvider qp){
    ViewStyle style = new ViewStyle();

    String str = qp.getQueryParameter("fontSize");
    // The value must be an integer, since the form offers only numbers from 2 to 64.
    if(!str.equals("null")) style.setFontSize((new Integer(str)).intValue());
    str = qp.getQueryParameter("fontName");
    if(!str.equals("null")) style.setFontName(str);
    str = qp.getQueryParameter("fontItalic");
    if(!str.equals("null")) style.setFontItalic(str.equals("true"));
    str = qp.getQueryParameter("fontBold");
    if(!str.equals("null")) style.setFontBold(str.equals("true"));

    str = qp.getQueryParameter("underline");
    if(!str.equals("null")) style.setUnderline(str.equals("true"));
    str = qp.getQueryParameter("strikethrough");
    if(!str.equals("null")) style.setStrikeThrough(str.equals("true"));
    str = qp.getQueryParameter("wordWrap");
    if(!str.equals("null")) style.setWordWrapEnabled(str.equals("true"));

    str = qp.getQueryParameter("editable");
    if(!str.equals("null")) {
      // "true" maps to cell edit style 1, and any other value except "null" maps to 2.
      if(str.equals("true"))
        style.setCellEditStyle(1);
      else
        style.setCellEditStyle(2);
    }

    str = qp.getQueryParameter("drillOutLink");
    if(!str.equals("null")) {
      // When "true", two fixed drill-out links are attached to the style. A "false" value attaches
      // none, with the same effect as "null".
      if(str.equals("true")) {
        Vector links = new Vector();
        links.add(new DrillOutLink(0,"BFILE:demo\\HWOnline.htm","bar","bas"));
        links.add(new DrillOutLink(0,"BFILE:demo\\HWOnline.htm","bar1","bas1"));
        style.setDrillOutLinks(links);
      }
    }
    str = qp.getQueryParameter("graphicImage");
    if(!str.equals("null")) {
      // This case changes the shared grid view as well as the style: it stores the image path at
      // index 0 and points the style at that index, so the path stays set after the style is
      // discarded.
      if(str.equals("true")) {
          m_gridView.setGraphicImagePath(0,"bi/info.gif");
          style.setGraphicImageIndex(0);
      }
    }

    str = qp.getQueryParameter("graphicImageTooltip");
    if(!str.equals("null")) {
      if(str.equals("true")) {
        // Only "true" sets the tooltip text, to the fixed string "Wow".
        style.setGraphicImageTooltip("Wow");
      }
    }

    str = qp.getQueryParameter("hAlign");
    // No "null" check is needed because "null" matches none of the values and falls through,
    // leaving the alignment unset; the same holds for background and foreground below.
    if(str.equals("right")) style.setHorizontalAlignment(SwingConstants.RIGHT);
    else if(str.equals("left")) style.setHorizontalAlignment(SwingConstants.LEFT);
    else if(str.equals("center")) style.setHorizontalAlignment(SwingConstants.CENTER);
    str = qp.getQueryParameter("vAlign");
    if(str.equals("top")) style.setVerticalAlignment(SwingConstants.TOP);
    else if(str.equals("bottom")) style.setVerticalAlignment(SwingConstants.BOTTOM);
    else if(str.equals("center")) style.setVerticalAlignment(SwingConstants.CENTER);

    str = qp.getQueryParameter("background");
    if(str.equals("Red")) style.setBackground(Color.red);
    else if(str.equals("Yellow")) style.setBackground(Color.yellow);
    else if(str.equals("Green")) style.setBackground(Color.green);

    str = qp.getQueryParameter("foreground");
    if(str.equals("Red")) style.setForeground(Color.red);
    else if(str.equals("Yellow")) style.setForeground(Color.yellow);
    else if(str.equals("Green")) style.setForeground(Color.green);

    // Starts at 0, which is used when Border Type is "<null>". Border style, width and color are
    // then all applied to that edge value.
    int borderEdge = 0;
    str = qp.getQueryParameter("borderType");
    // 15 equals 1 + 2 + 4 + 8, the sum of the four single edge values. For example, "all" with
    // "solid" and width "2" leads to setBorderStyle(15, 1) and setBorderWidth(15, 2).
    if(str.equals("all")) borderEdge = 15;
    else if(str.equals("top")) borderEdge = 1;
    else if(str.equals("bottom")) borderEdge = 4;
    else if(str.equals("right")) borderEdge = 8;
    else if(str.equals("left")) borderEdge = 2;

    str = qp.getQueryParameter("borderStyle");
    // The style codes are 7 for no-line, 1 for solid and 2 for dash; "null" sets no border style.
    if(str.equals("no-line")) style.setBorderStyle(borderEdge,7);
    else if(str.equals("solid")) style.setBorderStyle(borderEdge,1);
    else if(str.equals("dash")) style.setBorderStyle(borderEdge,2);

    str = qp.getQueryParameter("borderWidth");
    if(!str.equals("null")) style.setBorderWidth(borderEdge,(new Integer(str)).intValue());
    str = qp.getQueryParameter("borderColor");
    if(str.equals("Red")) style.setBorderColor(borderEdge,Color.red);
    else if(str.equals("Yellow")) style.setBorderColor(borderEdge,Color.yellow);
    else if(str.equals("Green")) style.setBorderColor(borderEdge,Color.green);

    return style;
  }

  /**
   * Keeps the existing bundles and appends one new bundle holding a single DiscriminatorRule at
   * the end. A null bundle list is replaced by a new Vector. Any exception is printed and
   * swallowed, leaving the manager as it was if setBundles was never reached.
   */
  public void createRule(RuleManager manager, Discriminator discriminator, Mergeable mergeable) {
    try {
      Vector bundles = manager.getBundles();
      if(bundles == null) bundles = new Vector();
      RuleBundle bundle = new RuleBundle();
      bundle.addRule(new DiscriminatorRule(discriminator,mergeable));
      bundles.addElement(bundle);
      // m_gridView is passed as the first argument, whichever manager is being updated.
      manager.setBundles(m_gridView,bundles);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Called before rendering to bind the MyNamespace data objects that the button and link click
   * attributes refer to. Without them those attributes would resolve to nothing.
   */
  public void initRenderingContext(ServletRenderingContext ctx){
    Hashtable paramsHash = new Hashtable();
    paramsHash.put("name1","value1");
    paramsHash.put("name2","value2");
    new EventTargetImpl(null,null,"MyBean",paramsHash);
    // The target "export" is the thin bean name given to the export options, so the Export button
    // sends that dialog its init event, and its listener then switches the page to "export".
    ctx.setDataObject("MyNamespace","MyExportDataObject",new InitEventDataObject(new oracle.dss.thin.beans.EventTargetImpl("export",null)));
    // EventGen serves every link built by createLink: each link looks up a value under its own
    // action string.
    ctx.setDataObject("MyNamespace","EventGen",new EventDataObject());
    ctx.setDataObject("MyNamespace","MyPrintDataObject",new InitEventDataObject(new oracle.dss.thin.beans.EventTargetImpl("print",null)));
    // The printable facet is applied only while m_facet is non-null, that is after
    // "enablePrintableFacet" and before "disablePrintableFacet".
    if(m_facet != null) ctx.setFacet(m_facet);
  }

  /**
   * An inner (non-static) class, so it needs an enclosing session instance. selectValue turns the
   * key of each bound link into a submit-form script for the enclosing form, passing "test"
   * together with the key as the event.
   */
  public class EventDataObject implements oracle.cabo.ui.data.DataObject {
    public Object selectValue(RenderingContext rc, Object id){
      return CaboUtils.getSubmitFormScriptWithEventTarget
                    (rc, false, true, true,
                     CaboUtils.getParentFormName(rc),
                     "test","test","test",(String)id, (String[][])null,null);
    }
  }

  /**
   * Copies the nodes chosen by getUINodesVector into an array in the same order. Because that call
   * can reset m_currentPage, each call here may change what the next call returns.
   */
  public UINode[] getUINodes(){
    Vector nodes = getUINodesVector();
    UINode[] nodesArray = new UINode[nodes.size()];
    for(int i = 0 ; i < nodes.size();i++)
      nodesArray[i] = (UINode) nodes.elementAt(i);

    return nodesArray;
  }

   /**
    * Picks the beans for m_currentPage. "view" gives the toolbar, grid, link tables, style table,
    * status, state and three buttons. Each dialog page gives only its own bean, and an unknown
    * page name gives an empty vector.
    */
   public Vector getUINodesVector(){
    Vector vec = new Vector();

    if(m_currentPage.equals("view")){
      vec.addElement(m_toolbarBean);
      vec.addElement(m_gridViewBean);
      vec.addElement(m_buttonsTable);
      vec.addElement(m_buttonsTable1);
      vec.addElement(m_viewStyleTable);
      vec.addElement(m_status);
      vec.addElement(m_state);
      vec.addElement(m_exportButtonBean);
      vec.addElement(m_saveButtonBean);
      vec.addElement(m_printButtonBean);
    }else if(m_currentPage.equals("print")){
      vec.addElement(m_printPageLayoutBean);
    }else if(m_currentPage.equals("printerFriendly")){
      vec.addElement(m_printerFriendlyBean);
    }else if(m_currentPage.equals("export")){
      vec.addElement(m_exportPageLayoutBean);
    }else if(m_currentPage.equals("lov")){
      vec.addElement(m_lovContainerBean);
      // Resetting here means the LOV container is shown for exactly one render and the following
      // one returns to the main view unless another event changes the page.
      m_currentPage = "view";
    }
    return vec;
  }
  /**
   * Created by createThinGridView in the constructor and shared by every listener, action and
   * helper in this class.
   */
  protected ThinGridView    m_gridView      = null;
  protected GridView    m_thickGridView = null;
  protected GridViewBean m_gridViewBean = null;
  protected ViewToolbarBean m_toolbarBean = null;
  protected ViewToolbar m_toolbar = null;
  protected ExportOptionsBean m_exportBean = null;
  protected PageLayoutBean m_exportPageLayoutBean = null;
  protected ButtonBean    m_exportButtonBean                = null;
  protected ButtonBean    m_initExportButtonBean                = null;
  protected ButtonBean    m_saveButtonBean                = null;
  protected ButtonBean    m_printButtonBean                = null;
  protected StyledTextBean m_status       = null;
  protected StyledTextBean m_state       = null;
  protected LOVContainer m_lovContainer = null;
  protected LOVContainerBean m_lovContainerBean = null;
  protected PrintOptionsBean m_printOptionsBean = null;
  protected PageLayoutBean m_printPageLayoutBean = null;
  protected PrinterFriendlyViewBean m_printerFriendlyBean = null;
  /**
   * Link and style tables built once in the constructor and rendered only on the "view" page.
   */
  protected TableLayoutBean m_buttonsTable,m_buttonsTable1,m_viewStyleTable;
  protected ButtonBean    m_pagingEnabled;
  /**
   * Holds one of "view", "print", "printerFriendly", "export" or "lov". It is written by the
   * dialog and LOV listeners and by handleEvent, and read by getUINodesVector.
   */
  protected String m_currentPage = "view";
  /**
   * Either null or "printable"; when non-null it is passed to setFacet in initRenderingContext.
   */
  protected String m_facet = null;
}
