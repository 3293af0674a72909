/*
 * Stores selections in a MetadataManager and checks that DataUtils.updateFavorites fills a
 * FavoriteStep with the selection stored under its ID. The update works on a copy and stops where
 * favorites lead back to the owner.
 */
package oracle.dss.datautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDSelection;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.FavoriteStep;

import org.junit.Test;

public class UpdateFavoritesTest
{
    private MetadataManager mm = new MetadataManager();

    /**
     * Registers the selection under the root, wrapped as the "Persistence Object" user object, so
     * updateFavorites can find it by the ID.
     */
    private MDSelection save(String id, Selection selection)
    {
        MDSelection saved = new MDSelection(mm, id, null);
        saved.setUniqueID(id);
        saved.addUserObject("Persistence Object", new UserObject(selection, "PSR"));
        mm.getMDRoot().setChild(saved);
        return saved;
    }

    private static Selection favoriteOf(String id)
    {
        Selection selection = new Selection("Product");
        selection.addStep(new FavoriteStep("Product", id));
        return selection;
    }

    @Test
    public void nestedFavoriteGetsItsStoredSelectionInACopy() throws Exception
    {
        Selection top = new Selection("Product");
        top.setHierarchy("Standard");
        save("PSR!TOP", top);
        Selection favorite = favoriteOf("PSR!TOP");
        MDSelection owner = save("PSR!FAV", favorite);

        Selection updated = DataUtils.updateFavorites(favorite, 0, owner, mm);

        // The copy's step carries the stored selection with its Standard hierarchy, while the step
        // in the selection passed in stays empty.
        assertEquals("Standard", ((FavoriteStep)updated.getStep(0)).getSelection().getHierarchy());
        assertNull(((FavoriteStep)favorite.getStep(0)).getSelection());
    }

    @Test
    public void favoritesThatLeadBackEnd() throws Exception
    {
        // A's favorite names B and B's names A, so following them would loop back to the owner.
        save("PSR!A", favoriteOf("PSR!B"));
        Selection b = favoriteOf("PSR!A");
        MDSelection owner = save("PSR!B", b);

        Selection updated = DataUtils.updateFavorites(b, 0, owner, mm);

        Selection a = ((FavoriteStep)updated.getStep(0)).getSelection();
        assertNotNull(a);
        // A's favorite names the owner, B, so it keeps what it held
        assertNull(((FavoriteStep)a.getStep(0)).getSelection());
    }
}
