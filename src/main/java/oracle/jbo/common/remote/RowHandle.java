/*
 * The type set by the chosen constructor decides which fields carry meaning: the lazy form uses
 * the iterator handle and row handle, the row-handle form uses the iterator id and row handle, and
 * the null form uses neither. writeObject writes the type first and then only that form's fields,
 * and readObject reads the type and branches the same way, so the two methods must change
 * together. A null row costs a single int on the stream.
 */
package oracle.jbo.common.remote;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.common.JboObjectInputStream;
import oracle.jbo.common.JboObjectOutputStream;

/**
 * Reference to a row passed between the client and the application module.
 * It is either null, a row set iterator handle plus a row handle (lazy form),
 * or a row set iterator id plus a row handle.
 */
public final class RowHandle implements Handle {
    static final long serialVersionUID = -1984475390255987342L;

    public static final int TYPE_ROWLAZY = 1;
    public static final int TYPE_ROWHANDLE = 2;
    public static final int TYPE_NULL = 3;

    /**
     * -1 matches none of the three type constants, and every constructor overwrites it.
     */
    private int mType = -1;
    private int mIterId = -1;
    private CompoundHandle mRSIHandle = null;
    private int mRowHandle = -1;

    public RowHandle() {
        super();
        mType = TYPE_NULL;
    }

    public RowHandle(CompoundHandle rsiHandle, int rowHandle) {
        super();
        mType = TYPE_ROWLAZY;
        mRSIHandle = rsiHandle;
        mRowHandle = rowHandle;
    }

    public RowHandle(int rsiId, int rowHandle) {
        super();
        mType = TYPE_ROWHANDLE;
        mIterId = rsiId;
        mRowHandle = rowHandle;
    }

    public int getType() {
        return mType;
    }

    public int getRowSetIteratorId() {
        return mIterId;
    }

    public CompoundHandle getRSIHandle() {
        return mRSIHandle;
    }

    public int getRowHandle() {
        return mRowHandle;
    }

    public boolean isNull() {
        return mType == TYPE_NULL;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(mType);
        if (mType == TYPE_ROWLAZY) {
            // The iterator handle goes through writeHandle on a JboObjectOutputStream and through
            // plain writeObject otherwise, so data must be read back with the matching kind of
            // stream.
            if (out instanceof JboObjectOutputStream) {
                JboObjectOutputStream joos = (JboObjectOutputStream)out;
                joos.writeHandle(mRSIHandle);
                joos.writeInt(mRowHandle);
            } else {
                out.writeObject(mRSIHandle);
                out.writeInt(mRowHandle);
            }
        } else if (mType == TYPE_ROWHANDLE) {
            out.writeInt(mIterId);
            out.writeInt(mRowHandle);
        }
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        // Any type other than the two handled values, TYPE_NULL included, reads nothing further
        // from the stream.
        mType = in.readInt();
        if (mType == TYPE_ROWLAZY) {
            if (in instanceof JboObjectInputStream) {
                JboObjectInputStream jois = (JboObjectInputStream)in;
                mRSIHandle = (CompoundHandle)jois.readHandle();
                mRowHandle = jois.readInt();
            } else {
                mRSIHandle = (CompoundHandle)in.readObject();
                mRowHandle = in.readInt();
            }

        } else if (mType == TYPE_ROWHANDLE) {
            mIterId = in.readInt();
            mRowHandle = in.readInt();
        }
    }
}
