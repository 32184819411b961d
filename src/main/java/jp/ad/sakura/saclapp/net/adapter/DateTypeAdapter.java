package jp.ad.sakura.saclapp.net.adapter;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes java.util.Date as ISO-8601 with a numeric offset, e.g.
 * "2024-05-01T10:20:30+09:00". Also used for map keys, such as the monitor timestamps. The offset
 * colon is handled by hand, because the "XXX" pattern needs API 24.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // "+0900" becomes "+09:00".
        String text = new SimpleDateFormat(PATTERN, Locale.US).format(value);
        int at = text.length() - 2;
        out.value(text.substring(0, at) + ":" + text.substring(at));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        if (text.isEmpty()) {
            return null;
        }
        // "Z" and "+09:00" are turned into the "+0900" form that the "Z" pattern parses.
        String normalized = text.endsWith("Z")
                ? text.substring(0, text.length() - 1) + "+0000"
                : text.replaceAll("([+-]\\d{2}):(\\d{2})$", "$1$2");
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(normalized);
        } catch (ParseException e) {
            throw new JsonParseException("Unparseable date: " + text, e);
        }
    }
}
