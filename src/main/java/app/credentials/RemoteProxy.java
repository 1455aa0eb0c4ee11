/*
 * Holds a remote IBinder and its interface descriptor for subclasses that send calls.
 * obtainRequestParcel starts a request that carries the descriptor token, and
 * transactAndReadException sends that request and rethrows any exception the remote side wrote.
 */
package app.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Sends the request synchronously with flags 0 and recycles both parcels in finally, so the
     * caller must not touch data afterward, even when transact or readException throws.
     */
    protected final void transactAndReadException(int method, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(method, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The interface token must come first; a receiver that enforces the interface, as
     * BinderStub.onTransact does for user codes, rejects a request that lacks it.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }
}
