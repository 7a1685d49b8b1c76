/*
 * Handles java.sql.Timestamp by delegating to the adapter the factory obtains for java.util.Date.
 * It converts between the two types through their millisecond value.
 */
package quavovik;

import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import x3.g_2;
import x3.o;

public final class SqlTimestampTypeAdapter extends o {

    public final o<Date> dateAdapter;

    public SqlTimestampTypeAdapter(o adapter) {
        this.dateAdapter = adapter;
    }

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> o<T> create(g_2 gson, c4.a_2<T> typeToken) {
            Class<? super T> rawType = typeToken.getRawType();
            if (rawType == Timestamp.class) {
                // The lookup passes a token for java.util.Date, not Timestamp. This factory
                // matches only Timestamp, so the lookup is never answered by this same factory.
                return new SqlTimestampTypeAdapter(gson.d(c4.a_2.get(Date.class)));
            }
            return null;
        }
    };

    @Override
    public Object read(d4.a_2 in) throws IOException {
        Date date = this.dateAdapter.read(in);
        if (date != null) {
            // Timestamp(long) takes milliseconds, so precision finer than a millisecond is never
            // restored on read.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public void write(d4.b_2 out, Object obj) throws IOException {
        // A Timestamp is a java.util.Date, so it goes straight to the delegate; a null also
        // reaches the delegate as is.
        this.dateAdapter.write(out, (Timestamp) obj);
    }
}
