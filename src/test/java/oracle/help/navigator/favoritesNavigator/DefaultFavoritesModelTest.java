/*
 * Checks that DefaultFavoritesModel keeps its tree of folders and pages in the XML file at the URL
 * it is given. Each test changes one model, then builds a second model on the same location to
 * read back what was stored. In addFavoriteItem the label comes first, the URL string fourth and
 * the parent node last. An item with no URL loads back as a folder with no target, and a null
 * parent puts the item under the root.
 */
package oracle.help.navigator.favoritesNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import oracle.help.common.TopicTreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DefaultFavoritesModelTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** The favorites job: items added are saved, and a new model restores them. */
  @Test
  public void savesAndRestoresFoldersAndPages() throws Exception
  {
    URL location = new File(folder.getRoot(), "favorites.xml").toURI().toURL();
    // The file does not exist yet, and the model starts with an empty root instead of failing.
    DefaultFavoritesModel model = new DefaultFavoritesModel(location, null);
    assertFalse(model.getFavoritesRoot().hasChildren());

    // The accented label checks that non-ASCII text survives being written to the file and read
    // back.
    model.addFavoriteItem("Cubes \u00e9t\u00e9", null, null, null, null);
    TopicTreeNode folderNode = model.getFavoritesRoot().getChild(0);
    model.addFavoriteItem("Intro", null, null, "file:/help/intro.html", folderNode);
    // A page chosen as parent takes the new item beside it, in its folder.
    model.addFavoriteItem("Other", null, null, "file:/help/other.html", folderNode.getChild(0));

    // No save call is made, so each add has to write the file by itself for this second model to
    // see the items.
    DefaultFavoritesModel restored = new DefaultFavoritesModel(location, null);
    TopicTreeNode restoredFolder = restored.getFavoritesRoot().getChild(0);
    assertEquals("Cubes \u00e9t\u00e9", restoredFolder.getTopic().getLabel());
    assertFalse(restoredFolder.getTopic().hasTarget());
    // Two children: Intro, added under the folder, and Other, which was given Intro as parent and
    // so went beside it.
    assertEquals(2, restoredFolder.getChildCount());
    FavoriteItemTopicTreeNode page = (FavoriteItemTopicTreeNode)restoredFolder.getChild(0);
    assertEquals("file:/help/intro.html", page.url);
    assertEquals(new URL("file:/help/intro.html"), page.getTopic().getTarget().getURL());
    // The url field keeps the string as written, the topic's target holds the parsed URL, and the
    // target field stays null for a page added with only a URL.
    assertNull(page.target);
  }

  @Test
  public void labelsWithMarkupCharactersAreRestored() throws Exception
  {
    URL location = new File(folder.getRoot(), "favorites.xml").toURI().toURL();
    // The label holds an ampersand, quotes and angle brackets, and the URL holds an ampersand in
    // its query, so the file must escape these on write and restore them on read.
    new DefaultFavoritesModel(location, null).addFavoriteItem("Sales & \"Costs\" <2024>", null, null,
                                                               "file:/help/a.html?x=1&y=2", null);
    FavoriteItemTopicTreeNode item = (FavoriteItemTopicTreeNode)new DefaultFavoritesModel(location, null)
                                                                    .getFavoritesRoot().getChild(0);
    assertEquals("Sales & \"Costs\" <2024>", item.getTopic().getLabel());
    assertEquals("file:/help/a.html?x=1&y=2", item.url);
  }

  @Test
  public void renamesAndRemovesItemsButNeverTheRoot() throws Exception
  {
    URL location = new File(folder.getRoot(), "favorites.xml").toURI().toURL();
    DefaultFavoritesModel model = new DefaultFavoritesModel(location, null);
    model.addFavoriteItem("Intro", null, null, "file:/help/intro.html", null);
    TopicTreeNode item = model.getFavoritesRoot().getChild(0);
    model.renameFavoriteItem(item, "Start");
    // Passing the root must leave the tree alone, and the next assertion reads back the renamed
    // item to prove it.
    model.removeFavoriteItem(model.getFavoritesRoot());
    assertEquals("Start", new DefaultFavoritesModel(location, null).getFavoritesRoot()
                                                                     .getChild(0).getTopic()
                                                                     .getLabel());
    model.removeFavoriteItem(item);
    // Removing the last item stores an empty tree, which loads back with no children.
    assertFalse(new DefaultFavoritesModel(location, null).getFavoritesRoot().hasChildren());
  }

  @Test
  public void aFileOfAnotherFormLeavesTheModelEmpty() throws Exception
  {
    File file = new File(folder.getRoot(), "favorites.xml");
    FileWriter w = new FileWriter(file);
    w.write("<bookmarks><item/></bookmarks>");
    w.close();
    DefaultFavoritesModel model = new DefaultFavoritesModel(file.toURI().toURL(), null);
    assertTrue(model.getFavoritesRoot().getChildCount() == 0);
  }
}
