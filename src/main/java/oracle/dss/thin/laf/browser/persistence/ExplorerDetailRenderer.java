/*
 * Renders a file-explorer style detail view as a tree of UI beans: an optional search header, a
 * title header or separator, form submit buttons, breadcrumbs and a paged, sortable table of
 * explorer nodes. render finds the ExplorerDetail state object on the node, refreshes its model
 * and then builds the beans in order. It delegates the breadcrumb trail to createBreadCrumbs, the
 * header text to getTitle and the table to createTable. Every link, button and icon gets a
 * form-submit script naming an event (such as bi_selFolder or bi_select) with the source, origin
 * and target taken from the detail. After rendering, the detail's error message is cleared.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.persistence.ExplorerDetail;
import oracle.dss.thin.beans.persistence.ExplorerDetailBean;
import oracle.dss.thin.beans.persistence.ExplorerEventObject;
import oracle.dss.thin.beans.persistence.ExplorerNode;
import oracle.dss.thin.beans.persistence.ExplorerQuickSearchBean;
import oracle.dss.thin.beans.persistence.PsuedoExplorerDialog;

/**
 * Renderer for both explorer dialog nodes and explorer detail bean nodes; the shared object state
 * lives in ExplorerDetail, not in this renderer.
 */
public class ExplorerDetailRenderer extends ExplorerRenderer {

   /**
    * Keys in each column header DictionaryData, read back by the SortableHeaderBean stamp through
    * DataBoundValue bindings.
    */
   protected static final String COLUMN_TEXT = "colText";
   protected static final String COLUMN_SORT = "colSort";
   protected static final String COLUMN_VALUE = "colValue";
   /**
    * Row property key under which createTable stores the script that opens a node's parent folder;
    * the location and view-in-hierarchy stamps bind their onClick to it.
    */
   protected static final String ONCLICK_LOCATION = "onClickLocation";
   /**
    * Pixel height given to the icon image in the name column of each table row.
    */
   protected static final int TABLE_ROW_HEIGHT = 16;

   /**
    * Builds and renders the whole view in one pass; any exception during bean construction is
    * passed to the detail's error handler and rethrown as ThinRuntimeException with resource key
    * 19351.
    */
   public void render(RenderingContext context, UINode node)
      throws IOException
   {
      // Render placeholder text when the explorer dialog rendering
      // property is set.
      if (CaboUtils.getRenderingProperty(context,
                                         "explorerDialog") !=
          null)
      {
        // Only a styled placeholder text is drawn in this mode; no ExplorerDetail is looked up and
        // nothing else is rendered.
        StyledTextBean fake = new StyledTextBean();
        fake.setText("fakeExplorerDialogContent");
        fake.setStyleClass("OraInstructionText");
        if (CaboUtils.isEditableFacet(context))
           fake.setID(node.getID());
        fake.render(context);
        return;
      }

      ExplorerDetail detail = null;

      // Explorer dialog nodes hold the detail under EXPLORER_DIALOG_ATTR, while all other nodes
      // hold it under ExplorerDetailBean.EXPLORER_DETAIL_ATTR.
      Object dialog = null;
      //check if it is the Explorer Detail dialog or something else
      if (node.getLocalName().equals("explorerDialog"))
      {
        dialog =
           node.getAttributeValue(context, BIConstants.EXPLORER_DIALOG_ATTR);
        if (dialog instanceof PsuedoExplorerDialog) // handle the proxy case.
          dialog = ((PsuedoExplorerDialog)dialog).getExplorerDetail();

      }
      else
      {
        dialog =
           node.getAttributeValue(context, ExplorerDetailBean.EXPLORER_DETAIL_ATTR);
      }


      if (dialog instanceof ExplorerDetail)
         detail = (ExplorerDetail)dialog;

      // When the attribute is missing or of another type, a fresh ExplorerDetail with the request
      // locale is used so rendering can continue, and message 19051 is logged naming the expected
      // types.
      if (detail == null)
      {
         detail = new ExplorerDetail();
         detail.setLocale(context.getLocaleContext().getLocale());
         context.getErrorLog().logMessage(MessageFormat.format(detail.getResourceString(
                  "19051"),
                  new String[] { "ExplorerDetail", "ExplorerDetailBean" }));
      }

      // The model must be current before the child dialog check and the title and table code below
      // read folder and search state.
      try
      {
         detail.updateModel();
      }
      catch(Exception e)
      {
         detail.getErrorHandler().error(e, this.getClass().getName(), "render()");
         throw new ThinRuntimeException("19351",
                                        detail.getResourceString(
                     "19351"), e);
      }

      //if a child dialog has been requested then render that instead of the
      //explorer detail dialog.
      if ((detail.getActiveChildDialog() != null))
      {
        // An active child dialog replaces this view completely, but only when it supplies a
        // content node; if it returns null, the normal detail view is rendered instead.
        UINode child = detail.getActiveChildDialog().getContentUINode(context);
        if (!(child == null))
        {
          if (CaboUtils.isEditableFacet(context) &&
              (child instanceof MutableUINode))
            ((MutableUINode)child).setID(node.getID());
          child.render(context);
          return;
        }
      }

      // The form name is needed because every submit script built below targets that form;
      // renderParentFormNull handles the missing-form case and returns true when rendering should
      // stop.
      String form = CaboUtils.getParentFormName(context, node);

      //If form is null report an error and return
      if (CaboUtils.renderParentFormNull(context, node, form, detail))
         return;

      // Compares the locale's reading direction to 2; the result is passed to createTable, which
      // hands it on to each node's icon update.
      boolean rightToLeft =
         context.getLocaleContext().getReadingDirection() ==
         2;
      boolean searchResultsVisible = isSearchResultsVisible(detail);

      // The same spacer instance is added in several places in the tree; it carries no
      // per-position state.
      StackLayoutBean grp = new StackLayoutBean();
      SpacerBean spacer = new SpacerBean(1, 10);

      try
      {
         // The quick search box sits in its own header above the title header.
         if (detail.isSearchVisible())
         {
           HeaderBean header = new HeaderBean(detail.getResourceString("search"));
           grp.addIndexedChild(header);
           header.addIndexedChild(new ExplorerQuickSearchBean(detail));
           grp.addIndexedChild(spacer);
         }

         HeaderBean oraHdr = null;

         if (detail.isHeaderVisible())
         {
           // A null title means a search is active, so getTitle suppresses the header and a plain
           // separator is drawn in its place.
           String headerText = getTitle(detail);
           if (headerText != null)
           {
              oraHdr = new HeaderBean(headerText);
             grp.addIndexedChild(oraHdr);
             grp.addIndexedChild(spacer);
           }
           else // No title - just draw a separator
           {
              grp.addIndexedChild(new SeparatorBean());
           }
         }

         // Holds buttons, breadcrumbs and table; it ends up inside the title header when one
         // exists, otherwise directly in the outer stack.
         StackLayoutBean folder = new StackLayoutBean();
         ArrayList buttons = detail.getEventButtons();

         // Event buttons are hidden while search results are shown; when a search string is set,
         // the list of buttons is not used at all.
         if (!searchResultsVisible && buttons != null && buttons.size() > 0)
         {
           // Create form-based buttons
           RowLayoutBean tule = new RowLayoutBean();
           tule.setWidth("100%");
           CellFormatBean tulc = new CellFormatBean();
           tulc.setHAlign("right");
           tule.addIndexedChild(tulc);
           folder.addIndexedChild(spacer);
           folder.addIndexedChild(tule);
           folder.addIndexedChild(spacer);

           // Every button submits the current folder path as bi_fpName, so the event handler knows
           // which folder the action applies to.
           String pairs[][] =
           {
              {"bi_fpName", detail.getCurrentFolder()}
           }; // End of pairs

           for (int i=0; i<buttons.size(); i++)
           {
              ExplorerEventObject eventDetail = (ExplorerEventObject)buttons.get(i);
              // A button appears only when its event object is enabled and the selected node
              // supports the event; the second argument is true because search results are not
              // being shown here.
              boolean supported = detail.getSelectedNode().supportsEvent(eventDetail, !searchResultsVisible);
              if (eventDetail.isEnabled() && supported)
              {
                 ButtonBean btn = new ButtonBean();
                 String title = eventDetail.getTitle();
                 if (title == null && eventDetail.getTitleKey() != null)
                    title = detail.getResourceString(eventDetail.getTitleKey());
                 NodeUtils.setTextAndAccessKey(btn, title);
                 btn.setShortDesc(title);
                 // Each button submits its own event name, with the detail's source, origin and
                 // per-event target.
                 String script = CaboUtils.getSubmitFormScriptWithEventTarget(
                                    context, false, true, true, form,
                                    detail.getEventSource(), detail.getEventOrigin(),
                                    null, eventDetail.getEvent(), pairs,
                                    detail.getEventTarget(eventDetail.getEvent())); // End of script
                 btn.setOnClick(script);
                 tulc.addIndexedChild(btn);
                 SpacerBean spc = new SpacerBean(10, 1);
                 tulc.addIndexedChild(spc);
              }
           }
        }

        // The table is built before the breadcrumbs, but the breadcrumbs are added to the folder
        // stack first, so they appear above the table.
        TableBean table = createTable(context, detail, form,
                                       detail.getResourceString("expDetailTableDesc"),
                                       rightToLeft, null); // End of table

        // Adds the breadcrumb trail to the folder stack when breadcrumbs are enabled.
        createBreadCrumbs(context, folder, detail, form);
        folder.addIndexedChild(table);

        // Nesting the folder stack in the title header puts the table inside the header's section;
        // without a header it is appended after the separator or search header.
        if (oraHdr != null)
        {
           oraHdr.addIndexedChild(folder);
        }
        else
        {
           grp.addIndexedChild(folder);
        }

        // Emits two named submit functions on the page, one for bi_submitFolder carrying the
        // current folder as bi_loc, and one for bi_cancel with no extra parameters.
        ScriptBean scr = new ScriptBean();
        String target = detail.getEventOrigin();
        String pairs[][] =
        {
           {"bi_loc", detail.getCurrentFolder()}
        }; // End of pairs

        scr.setText(
           CaboUtils.getViewToolSubmitFormScript(context, form,
                 detail.getEventSource(), target, null, "bi_submitFolder",
                 pairs, detail.getEventTarget("bi_submitFolder"))+
           CaboUtils.getViewToolSubmitFormScript(context, form,
                 detail.getEventSource(), target, null, "bi_cancel",
                 (String[][])null, detail.getEventTarget("bi_cancel"))); // End of getViewToolSubmitFormScript

        grp.addIndexedChild(scr);
      }
      catch(Exception e)
      {
         detail.getErrorHandler().error(e, this.getClass().getName(), "render()");
         throw new ThinRuntimeException("19351",
                                        detail.getResourceString(
                     "19351"), e);
      }

      // In an editable facet the outer stack takes over the node's ID so the rendered output can
      // still be found by it.
      if (CaboUtils.isEditableFacet(context))
         grp.setID(node.getID());

      // The error message is cleared only after a successful render; if an exception was thrown
      // above, it stays on the detail.
      grp.render(context);

       //clear the error message now that we have used it
      detail.setErrorMessage(null);
   }

   /**
    * Search results count as shown whenever the detail has a non-null, non-empty search string;
    * the search criterion is not checked here.
    */
   protected boolean isSearchResultsVisible(ExplorerDetail detail)
   {
      String searchString = detail.getSearchString();

      if (searchString != null && !searchString.equals(""))
      {
        return true;
      }
      else
        return false;
   }
   /**
    * Appends a one-row breadcrumb table to grp: a root link, then either a search results label or
    * one link per component of the current folder path.
    */
   protected void createBreadCrumbs(RenderingContext context, BaseWebBean grp, ExplorerDetail detail, String form)
   {
      String current = detail.getCurrentFolder(); // Current path value
      String target = detail.getEventOrigin();

      if (detail.isBreadCrumbsVisible()) // Only render if desired
      {
        // The root crumb submits bi_selFolder with an empty bi_fpName, which selects the root
        // folder.
        BreadCrumbsBean bc = new BreadCrumbsBean();
        String pairs[][] =
        {
           {"bi_fpName", ""}
        }; // End of pairs

        String script = CaboUtils.getSubmitFormScriptWithEventTarget(
                           context, true, false, true, form,
                           detail.getEventSource(), detail.getEventOrigin(), null,
                           "bi_selFolder", pairs, detail.getEventTarget("bi_selFolder")); // End of script

        // Root crumb text is the detail's root name.
        LinkBean oraLink = new LinkBean(detail.getRootName(), script);
        bc.addIndexedChild(oraLink);

        // During a search, the second crumb is a label formatted from resultFormat1 with the
        // search string and has no click script.
        if (isSearchResultsVisible(detail))
        {
          String searchString = detail.getSearchString();
           bc.addIndexedChild(new LinkBean(MessageFormat.format(detail.getResourceString(
             "resultFormat1"), new String[] {searchString}), null));
        }
        else if (current != null)
        {
           // When the detail has no BI context, only the root crumb is shown; a NamingException
           // from parsing is rethrown as ThinRuntimeException 19351.
           try
           {
              Name cn = null;

              if (detail.getBIContext() != null)
              {
                NameParser parser =
                   detail.getBIContext().getNameParser(current);

                // The current path is split by the context's own name parser, so the separator
                // syntax follows that naming system.
                cn = parser.parse(current);
                int i = 0;
                String lastToken;
                int tokenCount = cn.size(); // Number of tokens in the composite name

                while (i < tokenCount)
                {
                   // Link each path segment to the folder path ending with it
                   lastToken = cn.get(i);
                   // Each crumb submits the prefix ending at its own component; for a parsed name
                   // with components a, b and c, the crumbs get getPrefix(1), getPrefix(2) and
                   // getPrefix(3), so clicking b opens the folder holding c.
                   pairs = new String[][]
                   {
                    { "bi_fpName", cn.getPrefix(i+1).toString() }
                   }; // End of pairs

                   script = CaboUtils.getSubmitFormScriptWithEventTarget(
                       context, true, false, true, form,
                       detail.getEventSource(), detail.getEventOrigin(), null,
                       "bi_selFolder", pairs, detail.getEventTarget("bi_selFolder")); // End of script

                   oraLink = new LinkBean(lastToken, script);
                   bc.addIndexedChild(oraLink);

                   i++;
                } // End of while
              }
           }
           catch(NamingException e)
           {
             detail.getErrorHandler().error(e, this.getClass().getName(), "render()");
             throw new ThinRuntimeException("19351",
                                            detail.getResourceString(
                         "19351"), e);
           }
        }

        // The trail is wrapped in a full-width, single-cell table so it gets the accent background
        // and cell text styles.
        TableLayoutBean crumbTable = new TableLayoutBean();
        crumbTable.setWidth("100%");
        crumbTable.setStyleClass("OraBGAccentDark");
        crumbTable.setCellPadding(2);
        crumbTable.setCellSpacing(1);
        RowLayoutBean crumbRow = new RowLayoutBean();
        crumbRow.setStyleClass("OraTableCellText");
        crumbRow.addIndexedChild(bc);
        crumbTable.addIndexedChild(crumbRow);
        grp.addIndexedChild(crumbTable);
      } // End of isBreadCrumbsVisible
   } // End of createBreadCrumbs

   /**
    * Returns the header text: null while a search string and a criterion are both set, otherwise a
    * move or copy title for child dialogs, the root name, or a formatted folder title.
    */
   protected String getTitle(ExplorerDetail detail)
   {
     String title = "";
     String searchCriterion = detail.getSearchCriterion();
     String searchString = detail.getSearchString();

     // A search string without a criterion still produces a normal folder title.
     if (searchString == null || searchString.equals("") || searchCriterion == null )
     {
      String currentFolderName = detail.getCurrentFolderName();

      // As a child dialog, the bi_sfaction parameter selects a move or copy title; for example,
      // action bi_copy with current folder Sales formats folderTitleCopyFormat with Sales. At the
      // root, the root name is used as the argument.
      if(detail.isUsedAsChildDialog())
      {
         String childDialogActionType =
         detail.getChildDialogParamValue(detail, "bi_sfaction");

         if (childDialogActionType != null)
         {
            if ( currentFolderName == null || currentFolderName.length() == 0)
            {
               if (childDialogActionType.equals("bi_move"))
               {
                  title = MessageFormat.format(detail.getResourceString(
                             "folderTitleMoveRootFormat"),
                                               new String[] { detail.getRootName() });
               }
               else if (childDialogActionType.equals("bi_copy"))
               {
                  title = MessageFormat.format(detail.getResourceString(
                             "folderTitleCopyRootFormat"),
                                               new String[] { detail.getRootName() });
               }
            }
            else
            {
                if (childDialogActionType.equals("bi_move"))
                {
                   title = MessageFormat.format(detail.getResourceString(
                                "folderTitleMoveFormat"),
                                               new String[] { currentFolderName });
                }
                else if (childDialogActionType.equals("bi_copy"))
                {
                   title = MessageFormat.format(detail.getResourceString(
                                "folderTitleCopyFormat"),
                                               new String[] { currentFolderName });
                }
             }
         }
      }
      // Any other action value, or a non-child dialog, leaves the title empty and falls through to
      // here: the root name when no folder name is set, otherwise folderTitle formatted with the
      // folder name.
      if (title == null || title.length() == 0)
      {
       if ( currentFolderName == null || currentFolderName.length() == 0)
        {
                  title = detail.getRootName();
        }
       else
       {
                title = MessageFormat.format(detail.getResourceString(
                             "folderTitle"),
                           new String[] { currentFolderName });
       }
      }
   }
   else
   {
      // Search results have no title
      title = null;
   }
   return title;
   }

   /**
    * Builds the TableBean: stamps and header data for each configured column, icon columns for
    * event objects, an optional filter, and one data row per visible model node with its scripts
    * and display properties stored on the node.
    */
   protected TableBean createTable(RenderingContext context, ExplorerDetail detail,
                                   String form, String summary, boolean rightToLeft, String[] style)
      throws NamingException
   {
      // Refreshes the model again, since this method may also be called outside render.
      detail.updateModel();

      TableBean table = new TableBean();
      table.setTableSelection(detail.getTableSelection());
      table.setProxied(detail.isProxied());
      table.setFormSubmitted(true);
      String target = detail.getEventOrigin();
      String source = detail.getEventSource();

      // A table inside a parent thin bean is named with the event source plus "0".
      if (detail.getParentThinBean() == null)
         table.setName(source);
      else
         table.setName(source+"0");

      table.setWidth("100%");
      table.setTableFormat(TableStyle.getRowBandingFormat());
      table.setSummary(summary);
      table.setAlternateText(detail.getResourceString("noItems"));

      String imageURI = FileUtils.getImageBaseURI(context);
      ImageBean image = new ImageBean();
      image.setSourceBinding("icon");
      image.setHeight(TABLE_ROW_HEIGHT);

      // The icon and the name link share one onClick binding, so clicking either one runs the same
      // per-row script stored under ON_CLICK_ATTR.
      image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
         "openShortDesc"));

      DataBoundValue onClickBinding = new DataBoundValue(UIConstants.ON_CLICK_ATTR);

      image.setAttributeValue(UIConstants.ON_CLICK_ATTR, onClickBinding);
      LinkBean link = new LinkBean();
      link.setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue("text"));
      link.setAttributeValue(UIConstants.ON_CLICK_ATTR, onClickBinding);
      link.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue("disabled"));
      link.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, new DataBoundValue("styleClass"));
      link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
         "openShortDesc"));

      RowLayoutBean row = new RowLayoutBean();
      row.addIndexedChild(image);
      row.addIndexedChild(new SpacerBean(3, 1));
      row.addIndexedChild(link);

      // Location column stamp: link text is the row's bi_loc value, and clicking it runs the
      // script stored under ONCLICK_LOCATION.
      RowLayoutBean locationRow = new RowLayoutBean();
      LinkBean docLink = new LinkBean();
      docLink.setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue("bi_loc"));
      docLink.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue(ONCLICK_LOCATION));
      docLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
                      "openLocationShortDesc"));
      locationRow.addIndexedChild(docLink);

      // View-in-hierarchy stamp: an image bound to the row's "image" value, wrapped in a link that
      // runs the same location script as the location column.
      RowLayoutBean viewInHierarchyRow = new RowLayoutBean();
      LinkBean viewInHierarchyLink = new LinkBean();
      viewInHierarchyLink.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue(ONCLICK_LOCATION));
      ImageBean viewInHierarchyImage = new ImageBean();
      viewInHierarchyImage.setSourceBinding(new DataBoundValue("image"));
      viewInHierarchyLink.addIndexedChild(viewInHierarchyImage);
      viewInHierarchyRow.addIndexedChild(viewInHierarchyLink);

      int i;

      String cols[] = detail.getColumns(); // Column identifiers
      String colNames[] = detail.getColumnNames(); // Column text values (names)
      String sortCol = detail.getSortColumn();
      boolean asc = detail.isSortAscending();
      String sortContext = "yes";

      if (cols != null)
      {
         DictionaryData[] headers = new DictionaryData[cols.length];
         DictionaryData[] catalogs = new DictionaryData[cols.length];

         // Column ids object_label, bi_loc and bi_viewInHierarchy get the special stamps above;
         // any other id shows the row value under that id as text.
         for (i=0; i<cols.length; i++)
         {
            if (cols[i].equals("object_label"))
               table.addIndexedChild(row);
            else if (cols[i].equals("bi_loc"))
               table.addIndexedChild(locationRow);
            else if (cols[i].equals("bi_viewInHierarchy"))
               table.addIndexedChild(viewInHierarchyRow);
            else
               table.addIndexedChild(new DataTextNode(cols[i]));

            // Header text is taken from getColumnNames when it has an entry at this index, then
            // from resources for known ids; an unknown id without a name is shown as the raw id.
            String txt = cols[i];

            if (colNames != null && colNames.length > i)
               txt = colNames[i];
            else if (cols[i].equals("object_label"))
               txt = detail.getResourceString("name");
            else if (cols[i].equals("object_type"))
               txt = detail.getResourceString("type");
            else if (cols[i].equals("created_by"))
               txt = detail.getResourceString("createdBy");
            else if (cols[i].equals("time_date_created"))
               txt = detail.getResourceString("created");
            else if (cols[i].equals("time_date_modified"))
               txt = detail.getResourceString("modified");
            else if (cols[i].equals("modified_by"))
               txt = detail.getResourceString("modifiedBy");
            else if (cols[i].equals("description"))
               txt = detail.getResourceString("description");
            else if (cols[i].equals("bi_loc"))
               txt = detail.getResourceString("location");

            // The "yes" value is reset for each column; only the column equal to getSortColumn
            // gets ascending or descending.
            sortContext = "yes";
            if (cols[i].equals(sortCol))
               sortContext = asc ? "ascending" : "descending";

            // One header entry per column supplies text, sort state and the column id, which the
            // sortable header stamp reads through COLUMN_TEXT, COLUMN_SORT and COLUMN_VALUE.
            headers[i] = new DictionaryData();
            headers[i].put(COLUMN_TEXT, txt);
            headers[i].put(COLUMN_SORT, sortContext);
            headers[i].put(COLUMN_VALUE, cols[i]);

            // Every column gets a format entry, so the formats stay aligned with the headers by
            // index; only bi_viewInHierarchy gets the icon button format.
            catalogs[i] = new DictionaryData();
            if (cols[i].equals("bi_viewInHierarchy"))
            {
               catalogs[i].put("columnDataFormat", "iconButtonFormat");
            }
         } // End of for (cols.length)

         // When getColumns returns null, no header data, formats or header stamp are set, and only
         // event columns are added below.
         table.setColumnHeaderData(new ArrayDataSet(headers));
         table.setColumnFormats(new ArrayDataSet(catalogs));

         SortableHeaderBean sortHeaderStamp = new SortableHeaderBean();
         sortHeaderStamp.setSortableBinding(new DataBoundValue(COLUMN_SORT));
         sortHeaderStamp.setTextBinding(new DataBoundValue(COLUMN_TEXT));
         sortHeaderStamp.setValueBinding(new DataBoundValue(COLUMN_VALUE));
         table.setColumnHeaderStamp(sortHeaderStamp);
      }

      // Each enabled event object adds a narrow icon column after the regular columns; the values
      // it binds to are filled per row further down.
      ArrayList eventColumns = detail.getEventColumns();
      if (eventColumns != null)
      {
         for (i=0; i<eventColumns.size(); i++)
         {
            ExplorerEventObject obj = (ExplorerEventObject)eventColumns.get(i);
            if (obj.isEnabled())
            {
               // Event columns take 5% of the width in both header and cells and use the icon
               // button format.
               ColumnBean col = new ColumnBean();
               String drawer = obj.getTitle();
               if (drawer == null && obj.getTitleKey() != null)
                  drawer = detail.getResourceString(obj.getTitleKey());
               col.setColumnHeader(new FormattedTextBean(drawer));
               DictionaryData catalog = new DictionaryData("width", "5%");
               catalog.put("columnDataFormat", "iconButtonFormat");
               col.setColumnFormat(catalog);
               col.setColumnHeaderFormat(new DictionaryData("width", "5%"));
               ImageBean event = new ImageBean();
               // Icon, short description and onClick are bound to row keys derived from the event
               // name, such as event+"icon", which the row loop writes onto each node.
               event.setSourceBinding(obj.getEvent()+"icon");
               event.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(obj.getEvent()+"eventShortDesc"));
               onClickBinding = new DataBoundValue(obj.getEvent());
               event.setAttributeValue(UIConstants.ON_CLICK_ATTR, onClickBinding);
               col.addIndexedChild(event);
               table.addIndexedChild(col);
            } // End of if (isEnabled)
         } // End of event column objects for loop
      }


      // A filter is set only when it is enabled and createObjectFilter returns a node.
      if (detail.isObjectFilterVisible())
      {
          UINode filter =
                     createObjectFilter(context, detail, form,
                                        detail.getObjectFilterTypes(),
                                        detail.getObjectTypeNames(),
                                        detail.isFoldersVisible());
          if (filter != null)
             table.setTableFilter(filter);
      }

      // A NamingException from getModel is only logged; the table is then returned with no data
      // rows.
      DataSet model = null;
      try
      {
          model = detail.getModel();
      }
      catch(NamingException e)
      {
        detail.getErrorHandler().error(e, this.getClass().getName(), "createTable()");
      }

      if (model != null)
      {
         int m;
         // Paging uses a 1-based start row; pageSize 0 or less means no paging.
         int pageSize = detail.getRowBlockSize();
         int rows = model != null ? model.getLength() : 0;
         DataSet rowData = rows > 0 ? model : null;
         int rowCount = rowData != null ? rowData.getLength() : 0;
         // Worked example for the reset below: with 25 rows, page size 10 and start 40, the start
         // becomes max(1, (25/10 - 1) * 10 + 1) = 11; with 5 rows it becomes max(1, -9) = 1.
         int start = detail.getStartRow();

         // Move past-the-end start rows back into range
         if (start > rowCount)
          start = pageSize > 0 ? Math.max(1, ((rowCount / pageSize) - 1) * pageSize + 1) : 1;

         int startRow = start;
         rows = rowCount;

         // Paging is switched on only when there are more rows than one page; for example, 25
         // rows, page size 10 and start 21 give min(10, 25 - 21 + 1) = 5 rows.
         if (pageSize > 0 && rows > pageSize)
         {
            rows = Math.min(pageSize, rows - start + 1);
            table.setBlockSize(pageSize);
            table.setValue(start);
            table.setMaxValue(rowCount);
         }

         // The visible rows are stored in the table's data set in display order, starting at model
         // index startRow - 1.
         DataObject[]  nodes = new DataObject[rows];
         ExplorerNode expNode;

         for (i=0; i<rows; i++)
         {
            // Converts the 1-based start row to the 0-based model index.
            int index = startRow + i - 1;
            expNode = (ExplorerNode)model.getItem(index);
            nodes[i] = expNode;
            boolean disable = false;
            String styleClass = "OraLinkText";

            // Folders open by submitting bi_selFolder with their full path; when the node cannot
            // search for children, the link is disabled and styled as inactive.
            if (expNode.isFolder())
            {
               String pairs[][] =
               {
                  {"bi_fpName", expNode.getFullPathName()}
               }; // End of pairs

               String script = CaboUtils.getSubmitFormScriptWithEventTarget(
                  context, false, true, true, form,
                  detail.getEventSource(), target,
                  null, "bi_selFolder", pairs, detail.getEventTarget("bi_selFolder")); // End of script

               expNode.putProperty(UIConstants.ON_CLICK_ATTR, script);

               // The disabled flag set here is applied through the name link's "disabled" binding.
               disable = !expNode.isSearchForChildrenSupported();
               if (disable)
                  styleClass = "OraNavBarInactiveLink";
            }
            else if (detail.isObjectLinksEnabled())
            {
               // Non-folder objects submit bi_select only when object links are enabled; bi_isSC
               // is bi_1 for shortcuts, which pass their referenced object type in place of their
               // own type.
               String bKey = "bi_0";
               String tKey = expNode.getType();
               if (expNode.isShortcut())
               {
                  bKey = "bi_1";
                  tKey = expNode.getReferencedObjectType();
               }

               String pairs[][] =
               {
                  {"bi_fpName", expNode.getFullPathName()},
                  {"bi_isSC", bKey},
                  {"bi_oType", tKey},
               }; // End of pairs

               String script = CaboUtils.getSubmitFormScriptWithEventTarget(
                  context, false, true, true, form,
                  detail.getEventSource(), target,
                  null, "bi_select", pairs, detail.getEventTarget("bi_select")); // End of script

               expNode.putProperty(UIConstants.ON_CLICK_ATTR, script);
            }

            // disabled and styleClass are written for every row, so the link bindings always find
            // a value, even for rows that have no click script.
            expNode.putProperty("disabled", new Boolean(disable));
            expNode.putProperty("styleClass", styleClass);

            // The location script submits bi_selFolder for the node's parent folder, with the
            // path, source and event passed directly as parameters.
            String pairs[][] =
            {
               {"bi_cPath", detail.getEventOrigin()},
               {"source", detail.getEventSource()},
               {"event", "bi_selFolder"},
               {"bi_fpName", expNode.getParentFolder()}
            }; // End of pairs


            // The style array passed to createTable is handed to this script builder unchanged.
            String docScript = CaboUtils.getBaseSubmitFormScript(
                  context, false, true, true, form, null, null, pairs, (String[][])null, true, style);

            expNode.putProperty(ONCLICK_LOCATION, docScript);


            //determine if this is a result search
            boolean searchResult = isSearchResultsVisible(detail);

            // For each enabled event column, a supported node gets a submit script, the enabled
            // icon and an enabled description; an unsupported node gets only the disabled icon and
            // description, and no script under the event key.
            if (eventColumns != null)
            {
               for (m=0; m<eventColumns.size(); m++)
               {
                  ExplorerEventObject obj = (ExplorerEventObject)eventColumns.get(m);
                  if (obj.isEnabled())
                  {
                     // The second argument is true only when no search is active, the same rule
                     // used for the event buttons in render.
                     boolean support = expNode.supportsEvent(obj, !searchResult);
                     if (support)
                     {
                        String sPairs[][] =
                        {
                          {"bi_fpName", expNode.getFullPathName()},
                          {"bi_oType", expNode.getType()},
                        }; // End of pairs

                        String sScript = CaboUtils.getSubmitFormScriptWithEventTarget(
                                context, false, true, true, form, detail.getEventSource(),
                                target, null, obj.getEvent(), sPairs, detail.getEventTarget(obj.getEvent()));

                        expNode.putProperty(obj.getEvent(), sScript);
                        expNode.putProperty(obj.getEvent()+"icon", imageURI+obj.getImagePath());
                        String format = obj.getShortDescFormat();
                        if (format == null && obj.getShortDescFormatKey() != null)
                           format = detail.getResourceString(obj.getShortDescFormatKey());
                        // The description format gets the node's "text" value as argument {0}.
                        String msg = MessageFormat.format(format, new String[] { (String)expNode.selectValue(context,"text")});
                        expNode.putProperty(obj.getEvent()+"eventShortDesc", msg);
                     }
                     else
                     {
                        // Icon paths are prefixed with the image base URI for the request.
                        expNode.putProperty(obj.getEvent()+"icon", imageURI+obj.getDisabledImagePath());
                        String format = obj.getShortDescDisabledFormat();
                        if (format == null && obj.getShortDescDisabledFormatKey() != null)
                           format = detail.getResourceString(obj.getShortDescDisabledFormatKey());
                        String msg = MessageFormat.format(format, new String[] { (String)expNode.selectValue(context,"text")});

                        expNode.putProperty(obj.getEvent()+"eventShortDesc", msg);
                     }
                  } // End of if (isEnabled)
               } // End of event column objects for loop
            }

            // Refreshes the node's icon after its properties are set, using the reading direction
            // flag.
            expNode.updateNodeIcon(context, rightToLeft);
        } // End of for (rows)




         // Only the visible slice of nodes becomes the table data; the paging values set above let
         // the table show its position in the full row count.
         table.setTableData(new ArrayDataSet(nodes));
      } // End of if (model != null)

      return table;
   }

}//end of class
