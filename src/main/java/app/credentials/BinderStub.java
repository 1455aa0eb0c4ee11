package app.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String interfaceDescriptor) {
        // Registers this object under the descriptor, so an in-process queryLocalInterface call
        // returns it directly instead of a proxy.
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the user range go to the framework; user codes must carry this interface's token.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            // A matching token only admits the call, so every user code goes on to
            // handleTransaction.
            handled = false;
        }
        if (handled) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }

    // Overridden by subclasses that serve transaction codes.
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any user code a subclass leaves unhandled ends here with a NullPointerException.
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
