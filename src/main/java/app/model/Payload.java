package app.model;

import e.p.b.f_2;

import java.io.ByteArrayOutputStream;

/**
 * Pairs a text string with a byte stream. Both are set once in the constructor and have no
 * setters.
 */
public final class Payload {

    private String text;
    private ByteArrayOutputStream stream;

    /**
     * The stream is kept as given, so later writes to it show through getStream.
     */
    public Payload(String text, ByteArrayOutputStream stream) {
        f_2.b(text, "text");
        f_2.b(stream, "drawable");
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
