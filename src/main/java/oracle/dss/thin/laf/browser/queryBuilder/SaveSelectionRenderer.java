/*
 * Renders the save dialog for a selection. If the bean has an active child dialog with a content
 * node, only that dialog is drawn. Otherwise the general save UI from SaveRenderer is drawn first.
 * When the persistable is a Selection, a labeled pair of radio buttons follows, choosing between
 * saving steps and saving members.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.queryBuilder.SaveSelection;
import oracle.dss.thin.laf.browser.persistence.SaveRenderer;
import oracle.dss.util.persistence.Persistable;

/**
 * This class renders the selection specific user interface elements
 * when the persistable is a Selection, using cabo.
 * The renderer draws the UI to persist the save steps/members option of a
 * selection.
 */
public class SaveSelectionRenderer extends SaveRenderer {

    public SaveSelectionRenderer() {}

    public void render(RenderingContext rc, UINode node) throws IOException {
        SaveSelection save = (SaveSelection) (node.getAttributeValue(rc, BIConstants.
                                                                     SAVE_BEAN_ATTR));

        if (save == null) {
            save = new SaveSelection();
            save.setLocale(rc.getLocaleContext().getLocale());
            // Falls back to a default bean set to the page locale and logs resource message 19051
            // naming the expected bean.
            rc.getErrorLog().logMessage(MessageFormat.format(save.getResourceString("19051"), 
                                                             new String[] { "SaveSelection", 
                                                                            "SaveSelectionBean" }));
        }
        // A child dialog replaces the whole save UI; if its content node is null, rendering falls
        // through to the normal dialog.
        if (save.getActiveChildDialog() != null) {
            UINode dialNode = save.getActiveChildDialog().getContentUINode(rc);
            if (dialNode != null) {
                dialNode.render(rc);
                return;
            }
        }

        super.render(rc, node);

        Persistable p = save.getPersistable();
        if (p != null && p instanceof Selection) {
            Selection selection = (Selection) p;
            String eventOrigin = save.getEventOrigin();
            // Both radio buttons share this name, so the browser submits only one of the two
            // values.
            String radioId = "bi_saveSelectionType" + eventOrigin;
            RadioButtonBean rb = 
                new RadioButtonBean(radioId, save.getResourceString("saveSteps"));
            rb.setValue("bi_saveSteps");            
            rb.setSelected(save.isSaveSteps());
            
            RadioButtonBean rb2 = 
                new RadioButtonBean(radioId, save.getResourceString("saveMembers"));
            rb2.setValue("bi_saveMembers");
            // Selection states are complementary, so exactly one option starts checked.
            rb2.setSelected(!save.isSaveSteps());
            // Saving members is unavailable for asymmetric selections; saving steps always stays
            // enabled.
            rb2.setDisabled(selection.isAsymmetric());

            StackLayoutBean stack = new StackLayoutBean ();
            stack.addIndexedChild(rb);
            stack.addIndexedChild(rb2);

            MessageLayoutBean mlb = new MessageLayoutBean(save.getResourceString("saveOptions"), stack);

            LabeledFieldLayoutBean lf = new LabeledFieldLayoutBean();
            lf.setLabelWidth("20%");
            lf.addIndexedChild(mlb);
            lf.render(rc);
        }
       
    }
}
