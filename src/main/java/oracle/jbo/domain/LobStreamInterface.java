package oracle.jbo.domain;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * Adds byte and character streams in both directions on top of LobInterface.
 */
public interface LobStreamInterface  extends LobInterface{

    /**
     * The getOutputStream method of the Lob interface
     * exposes a standard java.io.OutputStream through
     * which data can be written to the Lob. The client is
     * responsible for closing the stream after the data
     * has been transfered. Writes to the stream occur as
     * transactions are committed and rolled back using
     * the Transaction interface. The getOutputStream
     * method must be called before an update of the Lob
     * value is attempted.
     */


    public OutputStream getOutputStream();
    
    /**
     * Closes the output stream.
     */
    public void closeOutputStream();


    /* The getInputStream method of the Lob interface
     * exposes a standard java.io.InputStream through
     * which data can be read from the Lob. The client
     * is responsible for closing the stream after the data
     * has bean transfered. Reads from the the stream occur as
     * transactions are committed and rolled back using
     * the Transaction interface.
     */


    public InputStream getInputStream();


    /* The getCharacterStream method of the Lob interface
     * exposes a standard java.io.Reader through
     * which character data can be read from the Lob. The client
     * is responsible for closing the Reader after the data
     * has been transfered. Reads occur as
     * transactions are committed and rolled back using
     * the Transaction interface. The getCharacterStream
     * method must be called before an update of the Lob
     * value is attempted.
     */


    public Reader getCharacterStream();


    /**
     * This is the character counterpart of getOutputStream. The Writer is closed through
     * closeCharacterOutputStream.
     */
    public Writer getCharacterOutputStream();

   
    /**
     * Closes the character output stream.
     */
    public void closeCharacterOutputStream();

}
