/*
 * Converts java.sql.Date values to and from JSON strings with the pattern "MMM d, yyyy". A factory
 * hands out a new adapter only for that exact type. Reads and writes share one SimpleDateFormat
 * per adapter instance, so every use of it is wrapped in synchronized(this).
 */
package quavovik;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import x3.g_2;
import x3.o;

public final class SqlDateTypeAdapter extends o {

    /**
     * SimpleDateFormat is not thread-safe, and this one uses the default locale for month names,
     * so text written under one locale may fail to parse under another.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> o<T> create(g_2 gson, c4.a_2<T> typeToken) {
            // The class comparison is exact: subclasses of java.sql.Date get null, which leaves
            // them to other factories.
            if (typeToken.getRawType() == Date.class) {
                return new SqlDateTypeAdapter();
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
            java.util.Date parsed;
            synchronized (this) {
                parsed = this.dateFormat.parse(text);
            }
            // The parsed java.util.Date keeps its millisecond value; only the wrapper type changes
            // to java.sql.Date.
            return new Date(parsed.getTime());
        } catch (ParseException e) {
            // A parse failure becomes a JsonSyntaxException whose message quotes the failing text,
            // with the ParseException chained as its cause.
            throw new JsonSyntaxException(androidx.activity.result.c_2.a("Failed parsing '", text,
                    "' as SQL Date; at path ").append(in.t()).toString(), e);
        }
    }

    @Override
    public void write(d4.b_2 out, Object obj) throws IOException {
        Date date = (Date) obj;
        // A null value goes to out.t() and skips the formatter.
        if (date == null) {
            out.t();
            return;
        }
        String format;
        synchronized (this) {
            format = this.dateFormat.format(date);
        }
        out.T(format);
    }
}
