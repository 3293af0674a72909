package oracle.olap.awm.dataobject.dialog.olapi.language;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

/**
 * The language to add is named as the database names it, from the language, territory and
 * character set picked.
 */
public class ULanguageModifyPanelTest
{
  @Test
  public void languageAndTerritoryPickedGiveTheDatabasesName()
  {
    ULanguageModifyPanel panel = new ULanguageModifyPanel(null, "", new ArrayList<String>());
    List<JComboBox> boxes = new ArrayList<JComboBox>();
    findBoxes(panel, boxes);
    boxes.get(0).setSelectedItem("FRENCH");
    boxes.get(1).setSelectedItem("FRANCE");
    assertEquals("FRENCH_FRANCE", panel.getSelectedLanguage());
  }

  @Test
  public void theSelectedLanguagesAreTheListedOnes()
  {
    ULanguageModifyPanel panel = new ULanguageModifyPanel(null, "", Arrays.asList("AMERICAN", "FRENCH"));
    assertEquals(Arrays.asList("AMERICAN", "FRENCH"), panel.getSelectedLanguages());
  }

  /** The language, territory and character set boxes, in that order. */
  private static void findBoxes(Container c, List<JComboBox> boxes)
  {
    for (Component x : c.getComponents())
    {
      if (x instanceof JComboBox)
        boxes.add((JComboBox)x);
      else if (x instanceof Container)
        findBoxes((Container)x, boxes);
    }
  }
}
