/*
 * RequestBuilder created with 0 that stores the given RequestOptions into AdParams or AdParamsLite
 * builders and leaves builders of any other type untouched.
 */
package app.internal;

import app.proto.ProtoMessage;
import i2.AdParams;
import i2.AdParamsLite;
import model.RequestOptions;

public final class ProtoFieldWriter extends RequestBuilder {
  public ProtoFieldWriter() {
    super(0);
  }

  @Override
  public final void fillRequest(ProtoMessage.Builder builder, RequestOptions options) {
    if (builder instanceof AdParams.Builder) {
      // copyOnWrite runs before builder.instance is changed, and setting bit 1 of bitField0 marks
      // the options field as set.
      builder.copyOnWrite();
      AdParams params = (AdParams) builder.instance;
      params.options = options;
      params.bitField0 |= 1;
    } else if (builder instanceof AdParamsLite.Builder) {
      builder.copyOnWrite();
      AdParamsLite params = (AdParamsLite) builder.instance;
      params.options = options;
      params.bitField0 |= 1;
    }
  }

}
