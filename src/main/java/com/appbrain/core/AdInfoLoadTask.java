/*
 * Sends an offer-wall report to the server in the background and applies any configuration carried
 * by the reply. doInBackground posts the report under the "ai" call and parses the returned bytes
 * as an AdInfoResponse. It yields null on empty data or any exception. onPostExecute updates the
 * shared configuration only when the response marks its config as present.
 */
package com.appbrain.core;

import app.internal.Config;
import app.internal.SpecManager;

import app.net.BaseManager;
import app.proto.ProtoParser;

import proto.AdInfoResponse;
import proto.ConfigData;
import proto.OfferWallReport;

import app.util.BackgroundTask;

public final class AdInfoLoadTask extends BackgroundTask {
    public final OfferWallReport request;

    public AdInfoLoadTask(OfferWallReport request) {
        this.request = request;
    }

    @Override
    public final Object doInBackground() {
        try {
            BaseManager baseManager = SpecManager.getInstance();
            ProtoParser parser = AdInfoResponse.DEFAULT_INSTANCE.parser();
            byte[] data = baseManager.call(request, "ai");
            // A null reply from the call is passed through as a null result rather than parsed.
            return data == null ? null : parser.parse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object resultObj) {
        AdInfoResponse result = (AdInfoResponse) resultObj;
        // Bit 1 of bitField0_ marks the config field as set; a null result or a clear bit leaves
        // the configuration unchanged.
        if (result != null && (result.bitField0_ & 1) == 1) {
            ConfigData config = result.config_;
            // A config marked present but still null is replaced by the default instance, so
            // update never receives null.
            Config.Holder.INSTANCE.update(config == null ? ConfigData.DEFAULT_INSTANCE : config);
        }
    }
}
