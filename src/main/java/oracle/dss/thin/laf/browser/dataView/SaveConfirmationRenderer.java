package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.dataView.SaveConfirmation;
import oracle.dss.thin.beans.dataView.SaveConfirmationBean;

/**
 *
 * This Renderer class provides HTML rendering for the SaveConfirmationBean.
 *
 */
public class SaveConfirmationRenderer implements Renderer
{

	protected final static String CONFIRM_IMAGE = "bi/saveconfirm.gif";

	/**
	 * The method called to render the component.
	 */
	public void render(RenderingContext context, UINode nd) throws IOException
	{
		// Stays null unless the attribute holds a SaveConfirmation, so a missing or wrongly typed
		// attribute takes the fallback below.
		SaveConfirmation saveConf = null;

		Object obj = nd.getAttributeValue(context,
						  SaveConfirmationBean.SAVE_CONFIRMATION_ATTR);
		if ( obj instanceof SaveConfirmation )
		{
			saveConf = (SaveConfirmation) obj;
		}
		
		// Rendering goes on with a default SaveConfirmation in the context's locale. Message 19051
		// is logged with the two class names as its arguments.
		if ( saveConf==null )
		{ 
			saveConf = new SaveConfirmation();
			saveConf.setLocale(context.getLocaleContext().getLocale());
			context.getErrorLog().logMessage(
				MessageFormat.format(saveConf.getResourceString("19051"), new String[] {"SaveConfirmation", "SaveConfirmationBean"}));
		}

		String parentFormName = CaboUtils.getParentFormName(context, nd);
		// When this reports true, nothing more is rendered, not even the submit scripts.
		if ( CaboUtils.renderParentFormNull(context, nd, parentFormName, saveConf) )
		{ 	
			return;
		}

		CaboUtils.getURLEncoder(context);
		String URIPrefix = FileUtils.getImageBaseURI(context);


		//Make the top level control of the Save Confirmation a Stack:
		StackLayoutBean controlLayoutBean = new StackLayoutBean();
			
		// Without the page layout the stack holds only the script below.
		if (saveConf.isPageLayoutRendered())				
		{
			//Page Layout
			//Need a table layout to position the controls:
			TableLayoutBean saveConfirmLayoutBean = new TableLayoutBean();
			saveConfirmLayoutBean.setWidth("100%");

			//First row has a spacer cell to push items down:
			RowLayoutBean spacerRow = new RowLayoutBean();
			// Spans the four columns of the header row: spacer, image, spacer, header.
			CellFormatBean spacerCell = 
				new CellFormatBean(4,1);
			spacerCell.setHeight("15");
			spacerRow.addIndexedChild(spacerCell);
			saveConfirmLayoutBean.addRowLayout(spacerRow);
			
			//Second row has header:
			RowLayoutBean headerRow = new RowLayoutBean();
			//First need a spacer Cell to push image over:
			CellFormatBean cellFormat = new CellFormatBean ();
			cellFormat.setWidth("10");
			headerRow.addIndexedChild(cellFormat);	
			ImageBean imageBean = new ImageBean(URIPrefix+CONFIRM_IMAGE, saveConf.getResourceString("confirmation"));
			headerRow.addIndexedChild(imageBean);
			//Now need a spacer cell to push text over:
			cellFormat = new CellFormatBean ();
			cellFormat.setWidth("10");
			headerRow.addIndexedChild(cellFormat);	
			HeaderBean headerBean = new HeaderBean(saveConf.getResourceString("confirmation"));
			headerRow.addIndexedChild(headerBean);	
			saveConfirmLayoutBean.addRowLayout(headerRow);

			//Third row is instructions:
			RowLayoutBean instructionRow = new RowLayoutBean();
			//Need to span the row:
			spacerCell = new CellFormatBean(3,1);
			// Spanning three columns puts the instruction text in the fourth column, under the
			// header text.
			instructionRow.addIndexedChild(spacerCell);
			//Now insert the text:
			MessageFormat formatter = new MessageFormat(
							saveConf.getResourceString(saveConf.isOverwrite()?"saveOverwriteFormat":"saveConfirmFormat"));
							
			String fileName = saveConf.getName();
			// MessageFormat would print a null argument as "null", so an empty name is shown
			// instead.
			if (fileName == null) {
				fileName = "";
			}
			String location = saveConf.getLocation();
			// Only in overwrite mode with a non-empty location is the path shown, e.g. location
			// "Reports" and name "Q1" give "Reports/Q1".
			if (saveConf.isOverwrite() && location!=null && location.length()>0)
			{ 
				fileName=location+"/"+fileName;
			}
			StyledTextBean spbean = new StyledTextBean(formatter.format(new String[] {fileName}), 
							"OraInstructionTextStrong");
			instructionRow.addIndexedChild(spbean);
			saveConfirmLayoutBean.addRowLayout(instructionRow);

			//Add the layout to the StackLayout:
			controlLayoutBean.addIndexedChild(saveConfirmLayoutBean);
		}


		//Generate a script to send the values back to the server
		String eventOrigin = saveConf.getEventOrigin();

		//Send these parameters back:
		String [][] params = { 
				{"bi_sName"+eventOrigin, saveConf.getName()}, 
				{"bi_desc"+eventOrigin, saveConf.getDescription()}, 
				{"bi_keys"+eventOrigin, saveConf.getKeywords()}, 
				{"bi_loc"+eventOrigin, saveConf.getLocation()},
				{"bi_overwrite"+eventOrigin, "yes"}, 
			};

		//Create a script for the Save button:
		ScriptBean onSave = new ScriptBean();
		// Both scripts send the same parameters, including bi_overwrite "yes". Only the event name
		// and its target differ.
		String saveScript =
			CaboUtils.getViewToolSubmitFormScript(context, parentFormName,
				saveConf.getEventSource(), eventOrigin,
				eventOrigin,
				"bi_save", params, saveConf.getEventTarget("bi_save"));
		//Also add a script for the cancel button:
		String cancelScript =
			CaboUtils.getViewToolSubmitFormScript(context, parentFormName,
				saveConf.getEventSource(), eventOrigin,
				eventOrigin,
				"bi_cancel", params, saveConf.getEventTarget("bi_cancel"));
		
		// The two scripts are joined with no separator, save first.
		onSave.setText(saveScript + cancelScript);
		controlLayoutBean.addIndexedChild(onSave);

		controlLayoutBean.render(context);
	}
			
}
