/*
 * Renders the preview of a selection as one stack. An asymmetric selection gets a note naming its
 * dimension; any other selection gets a one-column table of member names read from the selection's
 * DataAccess, showing at most ROW_LIMIT rows per page. In both cases a submit script and a hidden
 * form value follow. render takes the PreviewSelection from the node and skips all of its own
 * output when CaboUtils.renderParentFormNull returns true. Otherwise it adds every child to a
 * single StackLayoutBean and renders that stack once at the end.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.PreviewSelection;
import oracle.dss.util.DataAccess;

/**
 * PreviewSelectionRenderer is used to renderer a PreviewSelection within cabo
 * from the server side.
 */
public class PreviewSelectionRenderer implements Renderer {


    /**
     * Page size of the member table; any larger member count switches the table into paged mode.
     */
    private static final int ROW_LIMIT = 25; //Limit of number of rows to display in preview membres
    
    /*
     * Data keys used by the table
     */
    private static final String COLUMN_TEXT = "columnText";
    /**
     * Row key of each member name, read by the table's row stamp.
     */
    private static final String NAME = "name";    

    public PreviewSelectionRenderer() {}

    public void render(RenderingContext rc, UINode node) throws IOException {
        PreviewSelection preview = (PreviewSelection) (node.getAttributeValue(rc, BIConstants.
                                                                               PREVIEW_SELECTION_ATTR));
        
        //check if preview is valid
        if (preview == null) {
            // Falls back to a default bean set to the page locale and logs resource message 19051
            // naming the expected bean.
            preview = new PreviewSelection();
            preview.setLocale(rc.getLocaleContext().getLocale());
            rc.getErrorLog().logMessage(MessageFormat.format(preview.getResourceString("19051"), 
                                                             new String[] { "PreviewSelection", 
                                                                            "PreviewSelectionBean" }));
        }
        
        //get parent name and check validity
        String formName = CaboUtils.getParentFormName(rc, node);

        // The parent form name found above is also what the submit script later posts.
        if (!CaboUtils.renderParentFormNull(rc, node, formName,preview)){

            FileUtils.getImageBaseURI(rc);
            
            String eventOrigin = preview.getEventOrigin();
            StackLayoutBean stack = new StackLayoutBean();
            
            if(preview.getSelection()!=null && preview.getSelection().isAsymmetric()){
                // If the dimension lookup throws, the error is reported, arguments[0] stays null,
                // and MessageFormat prints "null" in its place.
                String[] arguments = new String[1];
                HTMLWebBean breakTag = new HTMLWebBean("br");
                stack.addIndexedChild(breakTag);
                try {
                    arguments[0] = preview.getQueryCustomizerContext().getMetadataManager().getDimensionByUniqueID(preview.getSelection().getDimension()).toString(preview.getQueryCustomizerContext().getDisplayLabelType());
                } catch (MetadataManagerException e) {
                    preview.getErrorHandler().error(e, this.getClass().getName(), "render");
                }
                StyledTextBean asymmetricTextBean = new StyledTextBean(MessageFormat.format(preview.getResourceString("previewNADesc"), arguments),"OraInstructionText");
                stack.addIndexedChild(asymmetricTextBean);
            }else{
                
                StyledTextBean previewCaption = 
                new StyledTextBean(preview.getResourceString("previewCaption"),"OraInstructionText");
                stack.addIndexedChild(previewCaption);

                TableBean tb = new TableBean(); tb.setSummary(preview.getDefaultTitle());
                tb.setWidth("50%"); tb.setName(preview.getEventSource() + "0");

                // The table has no rows when there is no DataAccess or when reading members fails.
                tb.setAlternateText(preview.getResourceString("previewNoMembers"));
                String[] columnHeaders = new String[] {preview.getResourceString("previewName")};
       
                ArrayDataSet adsColumnHeaders= new ArrayDataSet(columnHeaders, COLUMN_TEXT);

                DataTextNode columnHeaderStamp= new DataTextNode(new DataBoundValue(COLUMN_TEXT));
                tb.setColumnHeaderData(adsColumnHeaders);
                tb.setColumnHeaderStamp(columnHeaderStamp);
                
                DataTextNode rowStamp= new DataTextNode(NAME);
                tb.addIndexedChild(rowStamp);
    
                stack.addIndexedChild(tb);
                DataAccess access = preview.getDataAccess();
                if(access!=null){
                    try{
                        // The same empty path and zero arguments are passed when counting and when
                        // reading members, so both address the same member set.
                        int[] path3D = new int[0];
                        int maxRows = access.getMemberSiblingCount(0,path3D,0);
                        int startRow = preview.getStartRow();
                        // At ROW_LIMIT or fewer members, the full count is the number of rows
                        // read.
                        int numRows = maxRows;

                        //limit npumber of rows displayed
                        if(maxRows > ROW_LIMIT){
                            tb.setBlockSize(ROW_LIMIT);
                            tb.setValue(startRow+1);
                            tb.setMaxValue(maxRows);
                            tb.setFormSubmitted(true);
                            numRows = Math.min(ROW_LIMIT, maxRows-startRow);
                        }
                        
                        DictionaryData[] data = new DictionaryData[numRows];
                        String dMember = preview.getQueryCustomizerContext().getDisplayMemberLabelType();
                        for (int i = 0; i < numRows; i++) {
                            data[i] = new DictionaryData();
                            // Each member is read at its absolute position startRow + i, using the
                            // context's member label type, and turned into a string by DataUtils.
                            data[i].put(NAME, DataUtils._makeString(access.getMemberMetadata(0, path3D, 0, startRow+i, dMember)));
                        }
                                                
                        tb.setTableData(new ArrayDataSet(data));

                    }catch(Exception e){
                        // Any failure while counting or reading is reported, and the table is left
                        // without data.
                        preview.getErrorHandler().error(e, this.getClass().getName(), "render");
                    }
                }
            }

            // The script and the hidden value below are added in both branches.
            ScriptBean afterSave = new ScriptBean();

            // add script to be executed if the a command button is clicked, and add the form name
            afterSave.setText(CaboUtils.getViewToolSubmitFormScript(rc,
                formName, preview.getEventSource(), eventOrigin, null, "bi_applyDlg", (String[][]) null, preview.getEventTarget("bi_applyDlg")));
            stack.addIndexedChild(afterSave);
    
            // Hidden field named "bi_pi" plus the event origin, always posted with the value "y".
            FormValueBean toolTarget = new FormValueBean("bi_pi" + eventOrigin, "y");
            stack.addIndexedChild(toolTarget);
    
            stack.render(rc);
        }

    }
}
