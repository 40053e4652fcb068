/*
 * Manager whose app install requests are built by its own ProtoFieldWriter, which writes the
 * request options into ad parameter messages. buildAppInstallRequest passes the request and
 * package name straight to the writer.
 */
package app.internal;

import app.net.BaseManager;
import app.proto.ProtoMessage;
import app.request.AppInstallRequest;

/**
 * Registry bound to ServerConfigs.adServerFallbackConfig. It hands request building to its
 * ProtoFieldWriter.
 */
public final class ProtoFieldRegistry extends BaseManager {
  public static ProtoFieldRegistry instance;

  public final ProtoFieldWriter writer = new ProtoFieldWriter();

  public ProtoFieldRegistry() {
    super(ServerConfigs.adServerFallbackConfig);
  }

  @Override
  public final AppInstallRequest.Builder buildAppInstallRequest(
      ProtoMessage request, String packageName) {
    return writer.buildRequestWithDefaults(request, packageName);
  }

}
