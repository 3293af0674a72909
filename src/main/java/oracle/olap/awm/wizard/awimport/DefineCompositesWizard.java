/*
 * Runs a two-page wizard for defining composites for one cube. The constructor adds a
 * SpecifyCompositesPage1 page and then a SpecifyComposites3 page, passing the owning ImportWizard
 * to each page and also this wizard. It holds the cube list passed in and a fresh AWComposite,
 * which callers read back through getNewlyAddedComposite.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.Frame;
import java.util.Vector;

import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.ResourceUtils;

public class DefineCompositesWizard extends Wizard
{

  String m_cubeName;
  AWComposite awNewComposite = null;
  Vector m_cubesToBeAddedToAW;
  
  ImportWizard m_importWizard = null;

  public DefineCompositesWizard(ImportWizard importWizard, String cubeName, Vector vAddedCubes)
  {
    super(ResourceUtils.getString("IMPORT_WIZARD.NAME"), "wizard_aw_create_welcome");
    m_cubeName = cubeName;
    m_cubesToBeAddedToAW = vAddedCubes;
    m_importWizard       = importWizard;
    awNewComposite = new AWComposite("New", 1, 0);
 
    // Pages are handed to addPage in this order, first the page for the named cube, then the
    // second page.
    m_pageSpecifyComposites2 = new SpecifyCompositesPage1(importWizard, this, m_cubeName);
    addPage(m_pageSpecifyComposites2);

    m_pageSpecifyComposites3 = new SpecifyComposites3(importWizard, this);
    addPage(m_pageSpecifyComposites3);

    setLocation(100, 100);
  }


  public void setHelpID( String sHelpId )
  {
     super.setHelpID( sHelpId  );
  }

  public boolean showInDialog( Frame f )
  {
     int ret_ = 0;
      
     // The base class's result is returned unchanged; this override only adds a console line.
     boolean success = super.showInDialog(f);
     System.out.println("Success = " + success);
     return success;
  }

  public Vector getCubesToBeAddedToAW()
  {
      return m_cubesToBeAddedToAW;
  }


  public SpecifyCompositesPage1 getSpecifyComposites2()
  {    
     return m_pageSpecifyComposites2;
  }

   public SpecifyComposites3 getSpecifyComposites3()
   {
       return m_pageSpecifyComposites3;
   }

  public AWComposite getNewlyAddedComposite()
  {
     return awNewComposite;
  }

  protected void doCancel() {
        super.doCancel();

  }





  private SpecifyCompositesPage1 m_pageSpecifyComposites2 = null;
  
  private SpecifyComposites3 m_pageSpecifyComposites3 = null;

}
