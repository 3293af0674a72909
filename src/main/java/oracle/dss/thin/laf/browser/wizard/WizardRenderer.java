/*
 * Renders the wizard held in a node's wizard attribute as one of three views: the content of an
 * active child dialog, the current page alone, or, in edit mode, a stack holding a tab bar that
 * links to every page, the page status and the page content. render resolves the wizard first. If
 * the attribute holds no Wizard, it logs a formatted error and uses a new locale-aware Wizard. It
 * then hands off to renderWizard, which picks the view and renders it inside the parent form.
 */
package oracle.dss.thin.laf.browser.wizard;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.wizard.Wizard;
import oracle.dss.thin.beans.wizard.WizardBean;
import oracle.dss.thin.beans.wizard.WizardPage;

public  class WizardRenderer implements Renderer
{
  public void render(RenderingContext rc, UINode node) throws IOException
  {
    Object w = node.getAttributeValue(rc, WizardBean.WIZARD_ATTR);
    Wizard  wizard = null;

    // set wizard dialog for the current wizard
    if (w instanceof Wizard)
    {
      wizard = (Wizard)w;
    }
    

    // generate error if wizard is not present
    if (wizard == null)
    {
      // A new Wizard is created so renderWizard always receives a non-null argument; its locale is
      // set before the resource lookup so the message matches the request locale.
      wizard = new Wizard();
      Locale locale;
      locale = rc.getLocaleContext().getLocale();
      wizard.setLocale(locale);
      String 	message = wizard.getResourceString("19051");
      // MessageFormat substitutes these two strings for the pattern's arguments 0 and 1.
      Object[] param = new String[2];
      param[0] = "Wizard";
      param[1] = "WizardBean";
      message = MessageFormat.format(message, param);
      rc.getErrorLog().logMessage(message);
    }
    
    // render wizard dialog
    renderWizard(rc, node, wizard);
  }

  protected void renderWizard(RenderingContext rc, UINode node,  Wizard wizard) throws IOException
  {
    String formID    = CaboUtils.getParentFormName(rc, node);

    // A true result from this helper ends rendering here with no wizard output.
    if(CaboUtils.renderParentFormNull(rc, node, formID, wizard))
    {
      return;
    }
    
    int        index = 0;
    int   childCount = 0;
    WizardPage page  = null;
    UINode  uiNode   = null;

    // An active child dialog takes priority over the page sequence, and its content replaces the
    // whole wizard view.
    PageThinBeanUI dialog =wizard.getActiveChildDialog();
    if(dialog !=null)
    {
      uiNode = dialog.getContentUINode(rc);
    }
    else
    {
      index      = wizard.getCurrentPageIndex();

      childCount = wizard.getChildCount();
      // The bounds check stops getChild from being called past the last page; with no pages uiNode
      // stays null and nothing is rendered.
      if( childCount > 0 && index< childCount)
      {
        page = (WizardPage)wizard.getChild(index);

        // render wizard dialogs
        if (wizard.isEditMode())
        {
          StackLayoutBean panelStack = null;
          // Two submit scripts are joined: the first passes true with event bi_wzfin, the second
          // false with bi_cancel. They are written out at once, ahead of the wizard body.
          String script = CaboUtils.getSubmitValidateFormScript(rc, true, formID, wizard.getEventSource(),
                                                                wizard.getEventOrigin(), null, "bi_wzfin",(String[][]) null, null) +
                          CaboUtils.getSubmitValidateFormScript(rc, false, formID, wizard.getEventSource(),
                                                                wizard.getEventOrigin(), null, "bi_cancel",(String[][]) null, null);

          ScriptBean sb = new ScriptBean();
          sb.setText(script);
          sb.render(rc);

          panelStack = new StackLayoutBean();

          SubTabBarBean trains = new SubTabBarBean();
          
          for (int i = 0; i < childCount; i++)
          {
            LinkBean train = null;
            WizardPage trainPage = (WizardPage)wizard.getChild(i);
            String onClick = null;
          
            if (trainPage != null)
            {
              train = new LinkBean(trainPage.getTrainTitle(), null);
            }
            else
            {
              train = new LinkBean(null, null);
            }
          
            // Each link posts a goto event whose value is the 1-based page number, so the link at
            // i = 2 sends value 3.
            String setGoto[][] =
            {
              {"source", wizard.getEventOrigin()}, {"event", "goto"},
              { "value", Integer.toString(i+1)}
            };

            train.setOnClick(CaboUtils.getPartialPageOnClickSubmitFormScript(rc, formID, null, null, setGoto, null));            
            trains.addIndexedChild(train);
          }

          panelStack.addIndexedChild(trains);
          panelStack.addIndexedChild(page.getPageStatusUINode(rc));
          panelStack.addIndexedChild(page.getContentUINode(rc));
          // The selected tab uses the 0-based current index, unlike the 1-based goto values.
          trains.setSelectedIndex(index);

          uiNode = panelStack;
        }
        else if (page != null)
        {
          uiNode = page.getContentUINode(rc);
        }
      }
    }

    if(uiNode != null)
    {
      // In an editable facet the rendered node takes this node's ID; this requires uiNode to be a
      // MutableUINode, otherwise the cast throws.
      if(CaboUtils.isEditableFacet(rc))
      {
        ((MutableUINode)uiNode).setID(node.getID());
      }
  
      uiNode.render(rc);
    }
  }

}
