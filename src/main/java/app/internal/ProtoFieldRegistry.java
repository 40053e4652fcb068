package app.internal;

import f2.ProtoMessage;
import j2.BaseManager;
import k2.AppInstallRequest;

/**
 * Registry bound to ServerConfigs.instance. It hands request building to its ProtoFieldWriter.
 */
public final class ProtoFieldRegistry extends BaseManager {
  /**
   * Shared static reference; this class never assigns it.
   */
  public static ProtoFieldRegistry instance;

  public final ProtoFieldWriter writer = new ProtoFieldWriter();

  public ProtoFieldRegistry() {
    super(ServerConfigs.instance);
  }

  @Override
  public final AppInstallRequest.AppInstallRequestBuilder buildAppInstallRequest(
      ProtoMessage request, String packageName) {
    AppInstallRequest.AppInstallRequestBuilder builder =
        writer.buildRequestWithDefaults(request, packageName);
    return builder;
  }

}
