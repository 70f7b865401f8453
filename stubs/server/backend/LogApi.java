package backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the backend stand-in: the log server of the app's analytics. GetInfoFromFile posts every
 * batch twice as form fields: the UMS form to /log/clientBehavior, the app's ums_upload_url
 * (logVersion, leave, clientData, events), and the new form to /log/appLog (logVersion, appid,
 * channelid, deviceid, ..., events). Every upload is kept here, newest last.
 */
public final class LogApi {

    public static final List<Backend.Request> CLIENT_BEHAVIOR = new CopyOnWriteArrayList<>();
    public static final List<Backend.Request> APP_LOG = new CopyOnWriteArrayList<>();

    private LogApi() {
    }

    static void register(Backend b) {
        b.route("/log/clientBehavior", r -> {
            CLIENT_BEHAVIOR.add(r);
            return Backend.ok();
        });
        b.route("/log/appLog", r -> {
            APP_LOG.add(r);
            return Backend.ok();
        });
    }
}
