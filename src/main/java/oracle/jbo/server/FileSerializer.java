/*
 * Stores XML snapshots of the root application module, and of committed entity lists, as files in
 * a temp directory. Each file is named prefix + hex id + extension. storeToFile writes under a
 * fresh random id or overwrites the file of a given id. processFile reads and/or deletes the file
 * for an id. reservePassivationId claims an id by creating an empty file, which a later
 * passivateRootAM with that id replaces. The directory and random generator are set up lazily on
 * first use.
 */
package oracle.jbo.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import oracle.jbo.JboException;
import oracle.jbo.JboSerializationException;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.JboEnvUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

class FileSerializer extends Serializer {
  /**
   * Both stay null until setup; a null tmpDir is the signal that setup has not run.
   */
  Random   randomGen = null;
  String   tmpDir = null;
  static final String SNAP_FILE_EXT    = "BCD";
  static final String SNAP_FILE_PREFIX = "BC";
  /**
   * Mode codes for processFile; any value other than READ or READ_AND_REMOVE only deletes.
   */
  static final byte READ   = 0;
  static final byte READ_AND_REMOVE   = 1;
  static final byte REMOVE = 2;

  FileSerializer(ApplicationModuleImpl rootAm) {
    super(rootAm);
  }

  void setup() {
    randomGen = new Random();
    tmpDir = (String)rootAM.getSession().getEnvironment().get(PropertyMetadata.TEMPORARY_FILES_HOME.getName());
    // This replaces the value just read from the environment. File names are formed by
    // concatenating this path with the prefix, with no separator added.
    tmpDir = JboEnvUtil.getBC4JTempDir(rootAM);
  }

  int storeToFile(XMLDocument document, Integer id) {
    if (tmpDir == null) {
      setup();
    }
    
    File passFile = null;
    int passivationId = -1;
    // For id 255 the name is tmpDir + "BC" + "ff" + "BCD", ending in "BCffBCD".
    String fileNamePrefix = tmpDir + SNAP_FILE_PREFIX;
    
    if (id == null) {
      passFile = null;
      passivationId = nextRandomInt();
      
      // Draws random ids until the name does not match an existing file.
      while (passFile == null) {
        passFile = new File(fileNamePrefix + Integer.toHexString(passivationId) + SNAP_FILE_EXT);
        
        if (passFile.exists()) { // Random int matched an existing file name
          passivationId = nextRandomInt();
          passFile = null;
        }
      }
    } 
    else { // used for re-passivation
      // Re-passivation needs the file to exist already, for example one created by
      // reservePassivationId. Otherwise it fails with JboSerializationException; if the file
      // exists, its old content is deleted before writing.
      passivationId = id.intValue();
      passFile = new File(fileNamePrefix + Integer.toHexString(passivationId) + SNAP_FILE_EXT);
      if (!passFile.exists()) {
        throw new JboSerializationException(false, passivationId, "File", null);
      } else {
        passFile.delete(); // Remove previous contents
      }
    }
    
    try {
      FileOutputStream out = new FileOutputStream(passFile);
      document.print(out);
      out.close();
      // The id returned is the one later passed to processFile through activateRootAM,
      // replayCommittedEOs or the remove methods.
      return passivationId;
    } catch (IOException io) {
      throw new JboSerializationException(true, passivationId, "File", io);
    }
  }

  XMLDocument processFile(int passivationId, byte mode) {
    if (tmpDir == null) {
      setup();
    }
    
    String fileNamePrefix = tmpDir + SNAP_FILE_PREFIX;
    String fileName = fileNamePrefix + Integer.toHexString(passivationId) + SNAP_FILE_EXT;
    File passFile = new File(fileName);
    
    // A missing or zero-length file is rejected, so an id that was only reserved cannot be read or
    // removed through this method.
    if (!passFile.exists() || passFile.length() <= 0) {
      throw new JboSerializationException(false, passivationId, "File", null);
    }
    
    try {
      // READ leaves the file for later activations; READ_AND_REMOVE deletes it only after a
      // successful parse.
      if (mode == READ || mode == READ_AND_REMOVE) {
        DOMParser parser = oracle.jbo.common.JboXMLUtil.createDOMParser(false);
        FileInputStream in = new FileInputStream(passFile);
        parser.parse(in);
        in.close();

        if (mode == READ_AND_REMOVE) { // remove file if it is single activation
          passFile.delete();
        }

        return parser.getDocument();
      } else { // any other mode only removes the file
        passFile.delete();
      }
      return null;
    } catch (JboException e) {
      throw e;
    } catch (Exception io) {
      throw new JboSerializationException(false, passivationId, "File", io);
    }
  }

  int snapCommittedEOs() {
    XMLDocument document = new XMLDocument();
    passivateCommitList(document);

    return storeToFile(document, null);
  }

  void replayCommittedEOs(int passivationId) {
    activateCommitList(processFile(passivationId, READ));
  }

  void removeCommittedEOs(int passivationId) {
    processFile(passivationId, REMOVE);
  }
  
  /**
   * Writing an empty file makes later random picks skip this id, until passivateRootAM(int, ...)
   * fills it.
   */
  int reservePassivationId() {
    File passFile = null;
    
    if (tmpDir == null) {
      setup();
    }
    
    int passivationId = nextRandomInt();

    String fileNamePrefix = tmpDir + SNAP_FILE_PREFIX;

    while (passFile == null) {
      passFile = new File(fileNamePrefix + Integer.toHexString(passivationId) + SNAP_FILE_EXT);
      if (passFile.exists()) { // Random int matched an existing file name
        passivationId = nextRandomInt();
        passFile = null;
      }
    }
    
    try {
      FileOutputStream out = new FileOutputStream(passFile);
      out.write(new byte[] {});
      out.close();
    } catch (IOException io) {
      throw new JboSerializationException(true, passivationId, "File", io);
    }
    
    return passivationId;
  }

  int passivateRootAM(byte[] txnId) {
    // Uses snapshot format 1 when none is given.
    return passivateRootAM(txnId, 1);
  }
  
  int passivateRootAM(byte[] txnId, int svFormat) {
    XMLDocument document = new XMLDocument();
    passivate(document, txnId, svFormat);
    return storeToFile(document, null);
  }

  int passivateRootAM(int passivationId, byte[] txnId) {
    return passivateRootAM(passivationId, txnId, 1);
  }
  
  int passivateRootAM(int passivationId, byte[] txnId, int svFormat) {
    XMLDocument document = new XMLDocument();
    passivate(document, txnId, svFormat);
    return storeToFile(document, new Integer(passivationId));
  }
  
  byte[] activateRootAM(int passivationId, boolean singleActivation) {
    return activateRootAM(passivationId, singleActivation, 1);
  }
  
  byte[] activateRootAM(int passivationId, boolean singleActivation, int svFormat) {
    XMLDocument document = null;
    // A single activation deletes the file after reading; otherwise it stays for further
    // activations.
    document =  processFile(passivationId, singleActivation? READ_AND_REMOVE : READ); 
    return activate(document, svFormat);
  }

  void removeRootAM(int passivationId) {
    processFile(passivationId, REMOVE);
  }

  /**
   * Turns a negative draw positive, so -42 becomes 42.
   */
  private int nextRandomInt() {
    int rand = randomGen.nextInt();

    if (rand < 0) {
      rand = -1 * rand;
    }

    return rand;
  }
}
