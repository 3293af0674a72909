/*
 * Renders the advanced sort page of the query builder: one header per dimension of the selected
 * query, each holding an intro line, a create-step button and a table of that dimension's sort
 * steps. render gets the AdvancedSort bean from the node and walks the dimension ids reported by
 * the query access. It calls createStepsTable for each id that the metadata manager resolves to a
 * dimension. createStepsTable builds a five-column table whose headings, formats and child stamps
 * line up by position, with one data row per condition sort step. Each row carries submit-form
 * scripts that post the dimension name and step index back with an edit, move-up, move-down or
 * delete event.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SortSpec;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.AdvancedSort;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.thin.beans.queryBuilder.StepUtilities;

/**
 * Its render builds the whole page itself and does not call the superclass render.
 */
public class AdvancedSortRenderer extends RefineSelectionsRenderer
{

  // Local constants
  protected static final String COLUMN_TEXT      = "colText";
  protected static final int    IMAGE_SMALL_SIZE = 12;
  /**
   * Width and height given to each of the four row icons.
   */
  protected static final int    IMAGE_SIZE       = 24;
  /**
   * These image paths are relative and are always appended to the image base URI; the disabled
   * move images in createStepsTable are built the same way from literal paths.
   */
  protected static final String EDIT_IMAGE       = "bi/edit_step.gif";
  protected static final String MOVE_UP_IMAGE    = "bi/moveup.gif";
  protected static final String MOVE_DOWN_IMAGE  = "bi/movedown.gif";
  protected static final String DELETE_IMAGE     = "bi/delete.gif";


  
  /**
   * @see Renderer#render(RenderingContext, UINode)
   */
  public void render(RenderingContext context, UINode  node) throws IOException
  {
    AdvancedSort advSort = (AdvancedSort)node.getAttributeValue(context, BIConstants.ADVANCED_SORT_ATTR);

    // if it's null we ware going to render something empty
    if (advSort == null)
    {
      // Without a bean on the node, a new one set to the request locale is used so resource
      // strings still resolve, and the problem is written to the error log.
      advSort = new AdvancedSort();
      advSort.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(advSort.getResourceString("19051"),
                                       new String[]{"AdvancedSort", "AdvancedSortBean"}));
    }

    String formName = CaboUtils.getParentFormName(context, node);
    String baseURI = FileUtils.getImageBaseURI(context);

    // Render the header, followed by all of the dimensions' sort steps.
    StackLayoutBean layout = new StackLayoutBean();

    // A spacer of 0 by 10 is set as the stack separator, so it sits between consecutive dimension
    // headers.
    SpacerBean spacer = new SpacerBean(0, 10);
    layout.setSeparator(spacer);

    // Get the information from the wizard input
    QueryCustomizerContext qContext = advSort.getQueryCustomizerContext();

    // With no context, manager or query access, nothing is added and an empty stack is still
    // rendered.
    if (qContext != null)
    {
      MetadataManager manager = qContext.getMetadataManager();
      QueryAccess access = qContext.getSelectedQueryAccess();

      if ((manager != null) && (access != null))
      {
        // Get all the relevant dimension unique ids from the data interface,
        // in order to determine the dimension names and sort steps.
        Vector dimIds = access.getDimensions("dimName");

        if (dimIds != null)
        {
          Enumeration enumDimIds = dimIds.elements();

          while (enumDimIds.hasMoreElements())
          {
            // Each dimension gets its own try block, so an exception on one is logged and the loop
            // moves on; headers already added stay in the layout.
            try
            {
              String dimId = (String)enumDimIds.nextElement();
              Selection selection = access.getSelection(dimId);
              // Ids the manager cannot resolve are skipped without logging; the name passed on is
              // the dimension rendered with the context's display label type.
              MDDimension dim = manager.getDimensionByUniqueID(dimId);

              if (dim != null)
              {
                layout.addIndexedChild(createStepsTable(context, advSort, formName, baseURI,
                                                        dim.toString(qContext.getDisplayLabelType()), selection));
              }
            }
            catch(Exception ex)
            {
              advSort.getErrorHandler().log(ex.getMessage(), getClass().getName(), "render()");
            }
          }
        }
      }
    }

    // Rendered only after every dimension's header has been added to the stack.
    layout.render(context);
  }

  /**
   * Creates the steps table for a dimension.
   *
   * @param context Current request information
   * @param advSort AdvancedSort bean (used for localized strings and UIBean LAF info)
   * @param formName Name of the parent form, used for generating proper hyperlinks
   * @param baseURI Absolute URL for image files
   * @param dimName Name of the dimension
   * @param selection Selection information for the current dimension.
   * @return The table UINode representing the current set of sort step rules
   */
  protected UINode createStepsTable(RenderingContext context, AdvancedSort advSort, String formName,
                                    String baseURI, String dimName, Selection selection)
  {
    // A null name yields null and no header is built.
    if (dimName == null)
    {
      return null;
    }

    HeaderBean header = new HeaderBean(dimName);

    // Build the header's contents -- a simple row of cells
    RowLayoutBean headerTable = new RowLayoutBean();
    headerTable.setWidth("100%");

    // A cell with the intro text in it
    CellFormatBean cellLabel = new CellFormatBean();
    // At 100% width the intro cell pushes the 10-wide spacing cell and the right-aligned button
    // cell to the far edge of the row.
    cellLabel.setWidth("100%");
    // The sortStepsIntro resource is a MessageFormat pattern whose argument 0 is the dimension
    // name.
    String label = MessageFormat.format(advSort.getResourceString("sortStepsIntro"),
                                        new String[]{dimName});
    StyledTextBean labelText = new StyledTextBean(label, "OraInstructionText");
    cellLabel.addIndexedChild(labelText);
    headerTable.addIndexedChild(cellLabel);

    // A cell with the 'Create Sort Step' button
    // Add a spacing cell before the button cell
    CellFormatBean cellSpacing = new CellFormatBean();
    cellSpacing.setWidth("10");
    headerTable.addIndexedChild(cellSpacing);

    CellFormatBean cellButton = new CellFormatBean();
    cellButton.setHAlign("right");
    ButtonBean createStep = new ButtonBean(advSort.getResourceString("createSortStep"));
    String[][] params = new String[][]{{"bi_dim", selection.getDimension()}};
    cellButton.addIndexedChild(createStep);
    headerTable.addIndexedChild(cellButton);

    header.addIndexedChild(headerTable);

    // Create the steps table
    TableBean table = new TableBean();
    table.setWidth("100%");
    // Shown in place of rows when the table has no data, which happens when the selection or its
    // sort spec is null, or there are zero steps.
    table.setAlternateText(advSort.getResourceString("noSortSteps"));

    // Build the column headings
    ArrayDataSet colHeaders = new ArrayDataSet(new String[]{advSort.getResourceString("step"),
                                                            advSort.getResourceString("edit"),
                                                            advSort.getResourceString("moveUp"),
                                                            advSort.getResourceString("moveDown"),
                                                            advSort.getResourceString("remove")}, COLUMN_TEXT);
    // The stamp reads COLUMN_TEXT from each entry of colHeaders, so both must use the same key;
    // the first heading rendered is the step resource string.
    DataTextNode colHeaderStamp = new DataTextNode((new DataBoundValue(COLUMN_TEXT)));

    table.setColumnHeaderData(colHeaders);
    table.setColumnHeaderStamp(colHeaderStamp);

    // Set up the column formatting
    DictionaryData[] formatData = new DictionaryData[5];
    // The first column should be set to occupy as much of the width as it can.
    formatData[0] = new DictionaryData("width", "100%");
    // The buttons columns
    formatData[1] = new DictionaryData("columnDataFormat", "iconButtonFormat");
    formatData[2] = new DictionaryData("columnDataFormat", "iconButtonFormat");
    formatData[3] = new DictionaryData("columnDataFormat", "iconButtonFormat");
    formatData[4] = new DictionaryData("columnDataFormat", "iconButtonFormat");
    // The five formats match the five headings and the five child stamps by position; adding or
    // reordering a column means changing all three together.
    table.setColumnFormats(new ArrayDataSet(formatData));

    // The step description column
    table.addIndexedChild(new DataTextNode("text"));

    // The edit button
    ImageBean editButton = new ImageBean(baseURI + EDIT_IMAGE);
    // The edit icon shows the same image in every row; only its onClick is bound per row, to the
    // bi_editStep entry.
    editButton.setShortDesc(advSort.getResourceString("edit"));
    editButton.setWidth(IMAGE_SIZE);
    editButton.setHeight(IMAGE_SIZE);
    DataBoundValue editScript = new DataBoundValue("bi_editStep");
    editButton.setAttributeValue(UIConstants.ON_CLICK_ATTR, editScript);
    table.addIndexedChild(editButton);

    // The move up button
    ImageBean moveUpButton = new ImageBean();
    moveUpButton.setShortDesc(advSort.getResourceString("moveUp"));
    // The image comes from each row's moveUpIcon entry, which switches between the normal and the
    // disabled image.
    moveUpButton.setSourceBinding("moveUpIcon");
    moveUpButton.setWidth(IMAGE_SIZE);
    moveUpButton.setHeight(IMAGE_SIZE);
    DataBoundValue moveUpScript = new DataBoundValue("bi_moveUp");
    // Bound to the row's bi_moveUp entry, which the first row never receives.
    moveUpButton.setAttributeValue(UIConstants.ON_CLICK_ATTR, moveUpScript);
    table.addIndexedChild(moveUpButton);

    // The move down button
    ImageBean moveDownButton = new ImageBean();
    moveDownButton.setShortDesc(advSort.getResourceString("moveDown"));
    moveDownButton.setSourceBinding("moveDownIcon");
    moveDownButton.setWidth(IMAGE_SIZE);
    moveDownButton.setHeight(IMAGE_SIZE);
    DataBoundValue moveDownScript = new DataBoundValue("bi_moveDown");
    // Bound to the row's bi_moveDown entry, which the last row never receives.
    moveDownButton.setAttributeValue(UIConstants.ON_CLICK_ATTR, moveDownScript);
    table.addIndexedChild(moveDownButton);

    // The delete button
    ImageBean deleteButton = new ImageBean();
    deleteButton.setSourceBinding("deleteIcon");
    deleteButton.setShortDesc(advSort.getResourceString("remove"));
    DataBoundValue deleteScript = new DataBoundValue("bi_delete");
    deleteButton.setAttributeValue(UIConstants.ON_CLICK_ATTR, deleteScript);
    deleteButton.setWidth(IMAGE_SIZE);
    deleteButton.setHeight(IMAGE_SIZE);
    table.addIndexedChild(deleteButton);


    // Make each row selectable
    MultipleSelectionBean check = new MultipleSelectionBean();
    // The row selection control starts out selected and is labelled with the checkSteps resource.
    check.setSelected(true);
    check.setText(advSort.getResourceString("checkSteps"));
    table.setTableSelection(check);

    // Now populate the table
    if ((selection != null) && (selection.getSortSpec() != null))
    {
      SortSpec sortSpec = selection.getSortSpec();
      // stepNum sizes the row array exactly; with zero steps an empty data set is set on the
      // table.
      int stepNum = sortSpec.getConditionSortStepCount();
      DictionaryData[] rowData = new DictionaryData[stepNum];

      for (int i = 0; i < stepNum; i++)
      {
        rowData[i] = new DictionaryData();

        // The row text is the generated description of the step at index i, built with the bean's
        // resources.
        rowData[i].put("text", StepUtilities.generateStepDescription(sortSpec.getConditionSortStepAt(i),
          advSort, true, true));

        // The first row cannot move up: with 3 steps, row 0 gets the disabled up image and no
        // bi_moveUp script, while rows 1 and 2 get the normal image and a script posting
        // bi_stepIndex 1 or 2.
        if (i == 0)
        {
          rowData[i].put("moveUpIcon", baseURI + "bi/moveup_disabled.gif");
        }
        else
        {
          rowData[i].put("moveUpIcon", baseURI + MOVE_UP_IMAGE);
          // Each script submits the parent form with the bean's event source, origin and per-event
          // target, passing bi_dim set to dimName, the display label, and bi_stepIndex set to the
          // row index.
          rowData[i].put("bi_moveUp", CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
            formName, advSort.getEventSource(), advSort.getEventOrigin(), null, "bi_moveUp",
            new String[][]{{"bi_dim", dimName}, {"bi_stepIndex", Integer.toString(i)}},
            advSort.getEventTarget("bi_moveUp")));
        }

        // The last row cannot move down; with a single step, row 0 gets both disabled images and
        // only its delete and edit scripts.
        if (i == (stepNum - 1))
        {
          rowData[i].put("moveDownIcon", baseURI + "bi/movedown_disabled.gif");
        }
        else
        {
          rowData[i].put("moveDownIcon", baseURI + MOVE_DOWN_IMAGE);
          rowData[i].put("bi_moveDown", CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
            formName, advSort.getEventSource(), advSort.getEventOrigin(), null, "bi_moveDown",
            new String[][]{{"bi_dim", dimName}, {"bi_stepIndex", Integer.toString(i)}},
            advSort.getEventTarget("bi_moveDown")));
        }

        // Delete and edit have no edge cases, so every row gets their icon and script.
        rowData[i].put("deleteIcon", baseURI + DELETE_IMAGE);
        rowData[i].put("bi_delete", CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
          formName, advSort.getEventSource(), advSort.getEventOrigin(), null, "bi_delete",
          new String[][]{{"bi_dim", dimName}, {"bi_stepIndex", Integer.toString(i)}},
          advSort.getEventTarget("bi_delete")));
        rowData[i].put("bi_editStep", CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
          formName, advSort.getEventSource(), advSort.getEventOrigin(), null, "bi_editStep",
          new String[][]{{"bi_dim", dimName}, {"bi_stepIndex", Integer.toString(i)}},
          advSort.getEventTarget("bi_editStep")));
      }

      // Once the row data is all built, set it on the table.
      table.setTableData(new ArrayDataSet(rowData));
    }

    // The table is added even when it has no data, below the intro row inside the same header.
    header.addIndexedChild(table);

    return header;
  }
}
