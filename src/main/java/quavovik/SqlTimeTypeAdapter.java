/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour pattern "hh:mm:ss a". A factory
 * returns an adapter only when the requested raw type is exactly Time. Each adapter owns one
 * SimpleDateFormat, and parsing and formatting lock on the adapter because that formatter is not
 * thread-safe.
 */
package quavovik;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import x3.g_2;
import x3.o;

public final class SqlTimeTypeAdapter extends o {

    /**
     * The pattern has no date fields, so only the time of day survives a round trip. hh runs 1 to
     * 12 and needs the AM/PM marker, so "02:30:00 PM" parses to 14:30.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> o<T> create(g_2 gson, c4.a_2<T> typeToken) {
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter();
            }
            return null;
        }
    };

    @Override
    public Object read(d4.a_2 in) throws IOException {
        if (in.Z() == JsonToken.NULL) {
            in.V();
            return null;
        }
        String text = in.X();
        try {
            Time time;
            synchronized (this) {
                // Unlike the date adapter, this one builds the Time inside the lock; only the
                // parse touches shared state, so the result is the same.
                Date parsed = this.timeFormat.parse(text);
                time = new Time(parsed.getTime());
            }
            return time;
        } catch (ParseException e) {
            // A parse failure becomes a JsonSyntaxException quoting the text, with the
            // ParseException chained as its cause.
            throw new JsonSyntaxException(androidx.activity.result.c_2.a("Failed parsing '", text,
                    "' as SQL Time; at path ").append(in.t()).toString(), e);
        }
    }

    @Override
    public void write(d4.b_2 out, Object obj) throws IOException {
        Time time = (Time) obj;
        if (time == null) {
            out.t();
            return;
        }
        String format;
        synchronized (this) {
            // The cast to java.util.Date picks the formatter's Date overload; Time is a subclass
            // of it, so the cast cannot fail.
            format = this.timeFormat.format((Date) time);
        }
        out.T(format);
    }
}
