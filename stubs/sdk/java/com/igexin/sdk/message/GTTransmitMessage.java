// Stand-in for the Getui push SDK's GTTransmitMessage (a pass-through message with a payload).
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
