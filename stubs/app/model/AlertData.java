// Stand-in for the embedded ad SDK's missing AlertData message: a server alert with its text,
// button texts, theme and the package or id its click action (0, 1, 3 or 4) opens. Its has-bits and
// field numbers are not known: fields are numbered in this order.
package app.model;

import app.proto.ProtoMessage;

public final class AlertData extends ProtoMessage {
    public static final AlertData DEFAULT_INSTANCE = new AlertData();

    public int id;
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public boolean twoButtons;
    public String packageName = "";
    public int clickAction;
    public int theme;

    public boolean hasTwoButtons() {
        return twoButtons;
    }

    @Override
    protected Object[] schema() {
        return new Object[] {null, "id", "message", "positiveText", "negativeText", "twoButtons", "packageName",
                "clickAction", "theme"};
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(ProtoMessage message) {
            super(message);
        }
    }
}
