/*
 * Connects to the Google Play services credentials service through the client base class it
 * extends. The constructor settles the options object once. The overridden hooks supply the
 * service descriptor, the start action, a fixed constant, the options as a Bundle, and a way to
 * turn the returned IBinder into a callable interface.
 */
package app.credentials;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CredentialsServiceClient extends com.google.android.gms.common.internal.g_2 {
    private final o4.a_2.a_3 options;

    public CredentialsServiceClient(Context context, Looper looper,
            com.google.android.gms.common.internal.c_2 clientSettings, o4.a_2.a_3 options,
            com.google.android.gms.common.api.d_2.a_2 callbacks,
            com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
        super(context, looper, 68, clientSettings, callbacks, connectionFailedListener);
        o4.a_2.a_3 baseOptions;
        // A null options argument falls back to the static default i, so the builder below always
        // starts from a non-null value.
        if (options == null) {
            baseOptions = o4.a_2.a_3.i;
        } else {
            baseOptions = options;
        }
        // Passes the base options to a builder, adds the values from OptionValues.create and
        // builds the result; z later returns this object's Bundle form.
        this.options = new o4.a_2.a_3.a_4(baseOptions).a(OptionValues.create()).b();
    }

    @Override
    protected final IInterface j(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in this process whose local interface is a CredentialsService is used directly;
        // any other binder is wrapped in CredentialsServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
        if (queryLocalInterface instanceof CredentialsService) {
            return queryLocalInterface;
        }
        return new CredentialsServiceProxy(iBinder);
    }

    @Override
    protected final Bundle z() {
        return this.options.a();
    }

    @Override
    protected final String g() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @Override
    public final int l() {
        return 12800000;
    }

    @Override
    protected final String r() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }
}
