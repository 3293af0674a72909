/*
 * Passivates and activates application module state and committed entity lists by turning XML
 * documents into byte arrays and back. On the way out, a method fills a new XMLDocument through
 * the superclass's passivate or passivateCommitList and prints it to bytes with storeToByteStream.
 * On the way back, processByteStream parses the bytes and the document goes to activate or
 * activateCommitList. The methods that take an id, or return one instead of bytes, all throw
 * JboException("Not supported"), so callers must use the byte-array forms.
 */
package oracle.jbo.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import oracle.jbo.JboException;
import oracle.jbo.JboSerializationException;
import oracle.jbo.common.JboXMLUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Can serialize the components directly into a byte array.
 */
class ByteSerializer extends Serializer {
    ByteSerializer(ApplicationModuleImpl am) {
        super(am);
    }

    byte[] storeToByteStream(XMLDocument doc, Integer passivationId) {

        try {
            ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
            doc.print(byteOutStream);
            byteOutStream.close();
            return byteOutStream.toByteArray();
        } catch (IOException ex) {
            // A write failure is wrapped with true as the first argument, while read failures use
            // false.
            throw new JboSerializationException(true, -1, "NoCache", ex);
        }
    }

    XMLDocument processByteStream(byte[] data) {
        try {
            // Any failure while parsing, including malformed bytes, becomes a
            // JboSerializationException.
            DOMParser parser = JboXMLUtil.createDOMParser(false);

            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            parser.parse(inputStream);
            inputStream.close();
            return parser.getDocument();
        } catch (Exception ex) {
            throw new JboSerializationException(false, -1, "NoCache", ex);
        }
    }

    /**
     * passivates all committed EO's.
     */
    byte[] snapCommittedEOsToBytes() {

        XMLDocument data = new XMLDocument();
        passivateCommitList(data);

        return storeToByteStream(data, null);
    }

    void replayCommittedEOsFromBytes(byte[] passivatedData) {
        XMLDocument data = processByteStream(passivatedData);

        activateCommitList(data);
    }

    void removeCommittedEOs(byte[] passivatedData) {
        processByteStream(passivatedData);
    }


    byte[] passivateRootAMToBytes(byte[] amState, int passivationLowLevel) {
        XMLDocument data = new XMLDocument();

        // passivationLowLevel is handed to the superclass unchanged.
        passivate(data, amState, passivationLowLevel);

        return storeToByteStream(data, null);
    }

    byte[] activateRootAMFromBytes(byte[] passivatedData) {
        XMLDocument data = processByteStream(passivatedData);
        return activate(data);
    }

    byte[] activateRootAMFromBytes(byte[] passivatedData, int passivationMode) {
        XMLDocument data = processByteStream(passivatedData);
        return activate(data, passivationMode);
    }


    byte[] activateRootAM(int id) {
        throw new JboException("Not supported");
    }

    int snapCommittedEOs() {
        throw new JboException("Not supported");
    }

    void replayCommittedEOs(int id) {
        throw new JboException("Not supported");
    }

    void removeCommittedEOs(int id) {
        throw new JboException("Not supported");
    }

    int passivateRootAM(byte[] amState) {
        throw new JboException("Not supported");
    }

    int passivateRootAM(byte[] amState, int passivteLowLevel) {
        throw new JboException("Not supported");
    }

    int passivateRootAM(int id, byte[] amState) {
        throw new JboException("Not supported");
    }

    int passivateRootAM(int id, byte[] amState, int passivationId) {
        throw new JboException("Not supported");
    }

    byte[] activateRootAM(int id, boolean removeFromDb) {
        throw new JboException("Not supported");
    }

    byte[] activateRootAM(int id, boolean removeFromDb, int passivateType) {
        throw new JboException("Not supported");
    }

    void removeRootAM(int id) {
        throw new JboException("Not supported");
    }

    int reservePassivationId() {
        throw new JboException("Not supported");
    }
}
