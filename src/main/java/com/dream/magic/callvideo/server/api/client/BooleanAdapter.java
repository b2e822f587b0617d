package com.dream.magic.callvideo.server.api.client;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        Intrinsics.b(in, "in");
        JsonToken token = in.F();
        if (token == null) {
            return null;
        }

        switch(token) {
            case NULL:
                in.D();
                return null;
            case STRING:
                return Boolean.valueOf(in.E());
            case BOOLEAN:
                return in.y();
            case NUMBER:
                return in.A() != 0;
            default:
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        Intrinsics.b(out, "out");
        if (value == null) {
            out.x();
        } else {
            out.c(value.booleanValue());
        }
    }
}
