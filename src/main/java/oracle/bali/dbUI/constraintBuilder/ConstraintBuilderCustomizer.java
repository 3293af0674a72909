package oracle.bali.dbUI.constraintBuilder;

import java.util.Locale;

import javax.swing.JPopupMenu;

import oracle.bali.dbUI.constraintComponent.ConstraintComponent;

/**
 * ConstraintBuilderCustomizer allows clients to modify the various types
 * of popups used by the ConstraintBuilder.
 */
public abstract class ConstraintBuilderCustomizer
{

  /**
   * Customizes the menu for the when a branch component has been
   * invoked.
   *
   * @param menu the menu which is popped up.  All items
   * in the base menu have been set disabled.  Clients can
   * reenable entries.  DO NOT DELETE ENTRIES IN THIS MENU.
   * The code will perform sanity checks on the entries
   * in the menu which provide a safety net to prevent
   * non-expert clients from messing things up.
   * @param locale the Locale of the ConstraintBuilder.
   * @param oldEnable the old enablement of the menu.
   * @param asPopup whether the menu is popping up.
   */
  public void customizeMenuForAndOrComponent(
    JPopupMenu menu,
    Locale locale,
    boolean oldEnable,
    int index,
    boolean isNot,
    boolean asPopup,
    boolean isWrapped)
  {
  }


  /**
   * Modifies the menu for a single component.
   *
   * @param menu the menu which is popped up.  All items
   * in the base menu have been set disabled.  Clients can
   * reenable entries.  DO NOT DELETE ENTRIES IN THIS MENU.
   * The code will perform sanity checks on the entries
   * in the menu which provide a safety net to prevent
   * non-expert clients from messing things up.
   * @param locale the Locale of the ConstraintBuilder.
   * @param comp the component the menu is shown for.
   * @param oldEnable the old enablement of the menu.
   */
  public void customizeMenuForSingleComponent(
    JPopupMenu menu,
    Locale locale,
    ConstraintComponent comp,
    boolean oldEnable)
  {
  }


  /**
   * Customizes the menu for multiple selection.
   *
   * @param menu the menu which is popped up.  All items
   * in the base menu have been set disabled.  Clients can
   * reenable entries.  DO NOT DELETE ENTRIES IN THIS MENU.
   * The code will perform sanity checks on the entries
   * in the menu which provide a safety net to prevent
   * non-expert clients from messing things up.
   * @param locale the Locale of the ConstraintBuilder.
   * @param selectCount the number of selected elements.
   */
  public void customizeMenuForMultipleSelection(
    JPopupMenu menu,
    Locale locale,
    int selectCount)
  {
  }


  /**
   * Customizes the menu for a creation operation.
   *
   * @param menu the menu which is popped up.  All items
   * in the base menu have been set disabled.  Clients can
   * reenable entries.  DO NOT DELETE ENTRIES IN THIS MENU.
   * The code will perform sanity checks on the entries
   * in the menu which provide a safety net to prevent
   * non-expert clients from messing things up.
   * @param locale the Locale of the ConstraintBuilder.
   */
  public void customizeMenuForConstraintBuilder(
    JPopupMenu menu,
    Locale locale)
  {
  }

}
