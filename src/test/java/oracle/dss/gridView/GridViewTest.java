/*
 * Uses a Table as the grid view. One test writes a 4 by 3 PNG into a temporary folder and loads it
 * as a graphic and a drill image through a base URI and a relative path. The other removes the
 * horizontal separator painter and checks that the saved XML still names the grid colour property.
 */
package oracle.dss.gridView;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import oracle.dss.table.Table;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A grid view shows the image found at a path it is given, and saves its properties even while a
 * grid line colour is unset.
 */
public class GridViewTest
{
  /**
   * JUnit creates a new folder before each test and deletes it afterwards.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void anImageSetByPathIsShown() throws Exception
  {
    System.setProperty("java.awt.headless", "true");
    File dir = folder.getRoot();
    ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "g.png"));
    Table table = new Table();
    // The relative image paths set below are found through this folder's file URI.
    table.setBaseImageURI(dir.toURI().toString());

    table.setGraphicImagePath(0, "g.png");
    table.setDrillImagePath(3, "g.png");

    assertNotNull(table.getGraphicImage(0));
    assertNotNull(table.getDrillImage(3));
  }

  @Test
  public void allPropertiesAreSavedWithoutAGridLineColour()
  {
    System.setProperty("java.awt.headless", "true");
    Table table = new Table();
    table.getDatabody().setHorizontalSeparatorPainter(null);

    String xml = table.getXML(true);
    // Saved with true, the XML must still name the grid colour attribute, though no painter is
    // left to take a colour from.
    assertTrue(xml.contains(GridViewXML.a_vGridColor));
  }
}
