package oracle.help.navigator.favoritesNavigator;

import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.help.java.util.ImageLoader;
import oracle.help.navigator.tocNavigator.TOCLeafItem;

/**
 * FavoriteLeafItem subclass of TOCLeafItem.
 *
 */
public class FavoriteLeafItem extends TOCLeafItem {

    // internal reference to the FavoritesModel from which the tree is constructed
    private FavoritesModel _model;
    private Icon _folderIcon;
    
    /**
     * construct an instance of FavoriteLeafItem    
     * @param model (required) 
     */
    public FavoriteLeafItem(FavoritesModel model) { 
        super();
        
        // store some info which is needed when the key handling happens
        _model = model;
        // Loaded lazily in getIcon and cached per item, unlike the static icons of
        // FavoriteBranchItem.
        _folderIcon = null;
    }
  
    @Override
    public void processKeyEvent(KeyEvent keyEvent) {
        // Same rule as FavoriteBranchItem: act on release of Delete only, and never remove the
        // favorites root.
        if (keyEvent.getKeyCode() == KeyEvent.VK_DELETE
            && keyEvent.getID() == KeyEvent.KEY_RELEASED
            && getTopicTreeNode() != _model.getFavoritesRoot()) {
            _model.removeFavoriteItem(getTopicTreeNode());
        } else {
            super.processKeyEvent(keyEvent);
        }
    }

    /**
     * Sub-class to handle the folder image.
     * Returns the page image for items with a target, otherwise a folder image
     * @return icon The image object for the item
     */
    @Override
    public Icon getIcon() {
        // A leaf with no topic or no target, such as a folder that has no children yet, shows the
        // closed-folder image instead of the page image.
        if (getTopic() != null && getTopic().hasTarget()) {
            return super.getIcon();
        } else {
            if (_folderIcon == null) {
                // use the same image as the FavoriteBranchItem for simplicity
                Image image = ImageLoader.loadImage(getClass(), "images/closedfolder.png");
                _folderIcon = new ImageIcon(image);
            }
            return _folderIcon;
        }
    }  
}
