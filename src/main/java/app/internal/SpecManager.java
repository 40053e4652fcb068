package app.internal;

import manager.BaseManager;
import proto.ProtoMessage;
import requests.AppInstallRequest;

public final class SpecManager extends BaseManager {

    public static SpecManager instance;

    public final SpecStore store = new SpecStore();

    public SpecManager() {
        super(ServerConfigs.adServerFallbackConfig);
    }

    @Override
    public final AppInstallRequest.Builder createSpec(ProtoMessage r, String qs) {
        // Building is delegated to the store that this manager owns.
        return store.build(r, qs);
    }

    /**
     * Creates the shared instance on first call. It is synchronized so concurrent first calls
     * cannot create two.
     */
    public static synchronized SpecManager getInstance() {
        if (instance == null) {
            instance = new SpecManager();
        }
        return instance;
    }
}
