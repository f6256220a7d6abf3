package com.ixvobex.studyedge.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * Lets a collection field read a keyed object as well as an array. The server sends lists such as
 * subjects, professors and notificationOptions as objects keyed by id (the hand parsers read them
 * that way), while the Gson models declare them as lists: {"7": a, "9": b} is read as [a, b], in
 * the object's order. Arrays, and every non-collection type, are read as usual; the wrappers'
 * top-level "data" is not unwrapped, since Basic, WallData and the others declare it themselves.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Collection.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() != JsonToken.BEGIN_OBJECT) {
                    return delegate.read(in);
                }
                JsonObject keyed = elementAdapter.read(in).getAsJsonObject();
                JsonArray values = new JsonArray();
                for (Map.Entry<String, JsonElement> entry : keyed.entrySet()) {
                    values.add(entry.getValue());
                }
                return delegate.fromJsonTree(values);
            }
        };
    }
}
