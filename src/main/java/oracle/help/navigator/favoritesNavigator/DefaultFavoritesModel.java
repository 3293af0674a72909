/*
 * Persists a favorites tree as a UTF-8 XML file at the model's location URL and rebuilds the tree
 * from that file. Loading parses the document and walks it recursively, so each favoriteitem
 * element becomes a FavoriteItemTopicTreeNode under its enclosing item, or under the favorites
 * root at top level. Saving walks the same tree depth-first and writes nested favoriteitem
 * elements between a fixed header and footer. Attributes with a null value are skipped on write,
 * so reading the file back gives back the same set of attributes.
 */
package oracle.help.navigator.favoritesNavigator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.help.common.TopicTreeNode;
import oracle.help.common.xml.ParserFactory;
import oracle.help.common.xml.XMLNode;
import oracle.help.common.xml.XMLParseException;
import oracle.help.library.Library;

/**
 * DefaultFavoritesModel is the default implementation of FavoritesModel.  
 * It stores the favorites in an XML file.
 *
 */
public class DefaultFavoritesModel extends FavoritesModel {

    /**
     * The header and footer wrap every saved document, so the root element on disk is always
     * favorites, which is the element the loader requires.
     */
    private static final String _HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<favorites>";
    private static final String _FOOTER = "\n</favorites>";

    /**
     * Constructor.
     * @param file (required) the file location.
     * @param associatedLibrary (required) the associated library.
     */
    public DefaultFavoritesModel(URL file, Library associatedLibrary) {
        super(file, associatedLibrary);
    }
    
    /**
     * Restore the saved favorites items from persistence and 
     * construct the favorites model from the saved data.
     */
    @Override
    protected void restoreFavorites() {
        InputStream input = null;

        try {
        // The URL's path is used directly as a local file path, so the existence check only works
        // for file-style locations.
        File f = new File(getLocation().getFile());
        
        // When no file exists yet, nothing is read and the favorites root keeps whatever children
        // it already has.
        if (f.exists()) {
            input = getLocation().openStream();
            XMLNode r = ParserFactory.createParser(input).getRoot();

            // The parser's root is a container node, so its first child is taken as the favorites
            // element that the loader then checks.
            _processFavorites(r.getFirstChild());
        }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null)
                    input.close();
        } catch (Exception e) {}
    }
    }

    /**
     * Save the favorites items from the favorites 
     * tree into persistent form.
     */
    @Override
    protected void saveFavorites() {
        try {
        // The target file is opened for writing before anything is written, so an existing
        // favorites file is overwritten from the start on every save.
        FileOutputStream  fileOut = new FileOutputStream(getLocation().getFile());
        BufferedOutputStream bufOut = new BufferedOutputStream(fileOut);
        OutputStreamWriter writer = new OutputStreamWriter(bufOut, "UTF-8");
            
        writer.write(_HEADER);
        _writeFavoriteItemChildren(getFavoritesRoot(), writer, "  ");
        writer.write(_FOOTER);
            
        // Closing the writer flushes the UTF-8 encoder and the buffered stream; without it the
        // buffered output might never reach the file.
        writer.close();

        } catch(UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } catch(IOException ex) {
            ex.printStackTrace();
        }          
    }

    //
    // Utilities
    // 

    private void _processFavorites(XMLNode favorites) throws XMLParseException {
        // A missing or differently named top-level element aborts the load before any node is
        // added to the tree.
        if (favorites == null) {
            throw new XMLParseException("No toplevel tag");
        }
        
        if (!favorites.getTokenValue().equalsIgnoreCase("favorites")) {
            throw new XMLParseException("Toplevel tag is not favorites: " + 
                                              favorites.getTokenValue());
        }
        
        XMLNode favorite = favorites.getFirstChild();
        
        while (favorite != null) {        
            // Top-level items are attached directly under the model's favorites root.
            _processFavoriteItem(favorite, getFavoritesRoot()); 
            favorite = favorite.getNextSibling();
        }      
    }

    private void _processFavoriteItem(XMLNode favoriteItem, TopicTreeNode parent) throws XMLParseException {
        // Every nested element must also be a favoriteitem, compared case-insensitively; the first
        // one that is not stops the load, and items added before it stay in the tree.
        if (!favoriteItem.getTokenValue().equalsIgnoreCase("favoriteitem")) {
            throw new XMLParseException("Tag is not favoriteitem: " + 
                                              favoriteItem.getTokenValue());
        }
        
        String text = favoriteItem.getTokenProperty("text");
        String target = favoriteItem.getTokenProperty("target");
        String hstitle = favoriteItem.getTokenProperty("hstitle");
        String url = favoriteItem.getTokenProperty("url");

        FavoriteItemTopicTreeNode item = new FavoriteItemTopicTreeNode(text, target, hstitle, url);
        // The node is attached to its parent before its own children are processed, so the tree is
        // built from the top down in document order.
        parent.addChild(item);
        
        XMLNode child = favoriteItem.getFirstChild();
        
        while (child != null) {
            _processFavoriteItem(child, item);
            child = child.getNextSibling();
        }
    }

    private void _writeFavoriteItemChildren(TopicTreeNode item, Writer writer,
                                                String indent) throws IOException {
        // The children list must be an ArrayList whose elements are FavoriteItemTopicTreeNode; any
        // other node type in the favorites tree fails the casts here.
        Iterator i = ((ArrayList) item.getChildren()).iterator();
        while (i.hasNext()) {
            FavoriteItemTopicTreeNode child = (FavoriteItemTopicTreeNode)i.next();
            _writeFavoriteItem(child, writer, indent);
        }
    }

    private void _writeFavoriteItem(FavoriteItemTopicTreeNode item, Writer writer,
                                         String indent) throws IOException {
        
        // Each level adds two spaces of indent: top-level items start with two spaces and their
        // children with four.
        writer.write("\n" + indent + "<favoriteitem");

            // The saved text is the topic's current label, so a rename is reflected on the next
            // save.
            _writeAttributeValue("text", item.getTopic().getLabel(), writer);

            // attributes whose value is null are not written
            _writeAttributeValue("target", item.target, writer);
            _writeAttributeValue("hstitle", item.hstitle, writer);
            _writeAttributeValue("url", item.url, writer);
      
        // An item with children is written with an open tag and a matching close tag, and an item
        // without children is written as a self-closing tag, for example an empty folder.
        if (item.hasChildren()) {
            writer.write(">");
           _writeFavoriteItemChildren(item,
                              writer, indent + "  ");
            writer.write("\n" + indent + "</favoriteitem>");
        } else {                         
            writer.write("/>");
        }
    }
  
    private void _writeAttributeValue(String attrName, String attrValue, 
                                            Writer writer) 
                                     throws IOException {
          
        if (attrValue != null) {      
           // The ampersand is replaced first so that the entities added afterwards are not escaped
           // a second time; for example, A & "B" becomes A &amp; &quot;B&quot;.
           writer.write(" " + attrName + "=\"" + attrValue.replace("&", "&amp;")
                        .replace("<", "&lt;").replace(">", "&gt;")
                        .replace("\"", "&quot;") + "\""); 
        }    
    }       
}
