package app.internal;

import app.proto.ProtoMessage;
import app.request.AppInstallRequest;
import model.RequestOptions;
import proto.ProtoBytes;

import java.util.List;

/**
 * Builds a {@link AppInstallRequest} with a default set of {@link RequestOptions}.
 * If you want to change some values, use {@link #buildRequest(ProtoMessage, String, RequestOptions)}
 */
public abstract class RequestBuilder {
  /**
   * Every constructor sets enabled on this factory before buildRequestWithDefaults can use it.
   */
  public final RequestOptionsFactory settings = new RequestOptionsFactory();
  public final List pending;

  public RequestBuilder() {
    this(0);
  }

  /**
   * feature is not read. pending stays null, so default options are created from a null list.
   */
  public RequestBuilder(int feature) {
    pending = null;
    this.settings.enabled = true;
  }

  /**
   * Subclasses should implement this to fill the request info
   */
  public abstract void fillRequest(ProtoMessage.Builder requestInfo, RequestOptions options);

  /**
   * Creates a new {@link AppInstallRequest} builder with the given package and options
   */
  public final AppInstallRequest.Builder buildRequest(ProtoMessage requestInfo, String packageName, RequestOptions options) {
    // Subclasses fill a builder made from requestInfo. The built message is then serialized into
    // the request's data field.
    ProtoMessage.Builder protoBuilder = requestInfo.toBuilder();
    this.fillRequest(protoBuilder, options);
    AppInstallRequest.Builder request = (AppInstallRequest.Builder) AppInstallRequest.DEFAULT_INSTANCE.toBuilder();
    byte[] bytes = protoBuilder.build().toByteArray();
    ProtoBytes.Literal data = new ProtoBytes.Literal(ProtoBytes.copier.copyFrom(bytes, 0, bytes.length));
    // copyOnWrite comes before each direct write to request.instance. Keep that order when adding
    // fields. Bit 4 goes with data and bit 2 goes with packageName.
    request.copyOnWrite();
    AppInstallRequest withData = (AppInstallRequest) request.instance;
    withData.bitField |= 4;
    withData.data = data;
    request.copyOnWrite();
    AppInstallRequest withPackage = (AppInstallRequest) request.instance;
    // Rejects a null package name.
    packageName.getClass();
    // The null check runs after data is written, so a null name throws after the data step has
    // already run.
    withPackage.bitField |= 2;
    withPackage.packageName = packageName;
    return request;
  }

  /**
   * Uses the factory defaults with a null pending list and false. Callers needing other options
   * use buildRequest.
   */
  public final AppInstallRequest.Builder buildRequestWithDefaults(ProtoMessage requestInfo, String packageName) {
    return this.buildRequest(requestInfo, packageName, this.settings.create(this.pending, false));
  }
}
