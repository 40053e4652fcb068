/*
 * Single manager built over the ad-server fallback configuration. It turns app-install requests
 * into builders through the ProtoFieldWriter it owns.
 */
package app.internal;

import app.net.BaseManager;
import app.proto.ProtoMessage;
import app.request.AppInstallRequest;

public final class SpecManager extends BaseManager {

    /**
     * Set only by the first getInstance call and reused afterwards.
     */
    public static SpecManager instance;

    public final ProtoFieldWriter writer = new ProtoFieldWriter();

    public SpecManager() {
        super(ServerConfigs.adServerFallbackConfig);
    }

    @Override
    public final AppInstallRequest.Builder buildAppInstallRequest(ProtoMessage request, String packageName) {
        // Building is delegated to the writer that this manager owns.
        return writer.buildRequestWithDefaults(request, packageName);
    }

    /**
     * Synchronizing on the class stops concurrent first calls from creating two managers.
     */
    public static synchronized SpecManager getInstance() {
        if (instance == null) {
            instance = new SpecManager();
        }
        return instance;
    }
}
