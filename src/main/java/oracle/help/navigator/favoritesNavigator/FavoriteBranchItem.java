package oracle.help.navigator.favoritesNavigator;

import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.help.java.util.ImageLoader;
import oracle.help.navigator.tocNavigator.TOCBranchItem;

/**
 * FavoriteBranchItem subclass of TOCBranchItem.  
 * 
 */

public class FavoriteBranchItem extends TOCBranchItem {

    // static variables to hold the folder images.
    private static ImageIcon _expandedIcon;
    /**
     * Both icons are static, shared by every branch item and loaded once on first request.
     */
    private static ImageIcon _collapsedIcon;

    /**
     * Kept so getItemFactory returns the factory that built this item, and children of this branch
     * are built by it as well.
     */
    private DTreeItemFactory _factory;
    
    // internal reference to the FavoritesModel from which the tree is constructed
    private FavoritesModel _model;
    
    /**
     * construct an instance of FavoriteBranchItem    
     */
    public FavoriteBranchItem(OneDModel data, DTreeItemFactory factory, FavoritesModel model) { 
        super(data);
        
        // store some info which is needed when the key handling happens
        _factory = factory;
        _model = model;
    }

    @Override
    public DTreeItemFactory getItemFactory() {
        return _factory;
    }

    /**
     * Sub-class to handle the folder image
     * Returns the image for an expanded folder
     * @return expandedIcon The image object for an expanded folder
     */
    @Override
    protected ImageIcon getExpandedIcon() {
        if (_expandedIcon == null) {
            Image image = ImageLoader.loadImage(getClass(), "images/openfolder.png");
            _expandedIcon = new ImageIcon(image);
        }
        return _expandedIcon;
    }

    /**
     * Sub-class to handle the folder image
     * Returns the image for a collapsed folder
     * @return collapsedIcon The image object for a collapsed folder
     */
    @Override
    protected ImageIcon getCollapsedIcon() {
        if (_collapsedIcon == null) {
            Image image = ImageLoader.loadImage(getClass(), "images/closedfolder.png");
            _collapsedIcon = new ImageIcon(image);
        }
        return _collapsedIcon;
    }

    @Override
    public void processKeyEvent(KeyEvent keyEvent) {
        // Delete acts only on key release, so one press removes one item. The favorites root can
        // never be removed; all other keys get the normal TOC handling.
        if (keyEvent.getKeyCode() == KeyEvent.VK_DELETE
            && keyEvent.getID() == KeyEvent.KEY_RELEASED
            && getTopicTreeNode() != _model.getFavoritesRoot()) {
            _model.removeFavoriteItem(getTopicTreeNode());
        } else {
            super.processKeyEvent(keyEvent);
        }
    }
    
}
