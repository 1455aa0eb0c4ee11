/*
 * Puts a session manager into the messaging service by assigning its field directly, not through a
 * constructor.
 */
package messaging;

import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.fcm.MyFirebaseMessagingService;

public final class FirebaseServiceInjector {

    public static void setSessionManager(MyFirebaseMessagingService service, SessionManager sessionManager) {
        service.sessionManager = sessionManager;
    }
}
