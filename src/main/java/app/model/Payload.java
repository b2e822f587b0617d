/*
 * Pairs a text with a byte output stream, both required to be non-null at construction and then
 * exposed only through getters.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

public final class Payload {

    private String text;
    private ByteArrayOutputStream stream;

    public Payload(String text, ByteArrayOutputStream stream) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // A null stream is reported under the parameter name drawable in the thrown exception.
        Intrinsics.checkParameterIsNotNull(stream, "drawable");
        this.text = text;
        this.stream = stream;
    }

    public final ByteArrayOutputStream getStream() {
        return this.stream;
    }

    public final String getText() {
        return this.text;
    }
}
