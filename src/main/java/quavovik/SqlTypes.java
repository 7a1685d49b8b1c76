/*
 * Probes once, at class load, whether java.sql.Date can be loaded. It then fills the static fields
 * with either the SQL converters and adapter factories or nulls. All five fields are null when the
 * probe fails, so callers must check SUPPORTS_SQL_TYPES or handle null.
 */
package quavovik;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

import z3.d_2.b_2;

public final class SqlTypes {

    public static final boolean SUPPORTS_SQL_TYPES;

    public static b_2 dateDateType;

    public static b_2 timestampDateType;

    public static TypeAdapterFactory dateFactory;

    public static TypeAdapterFactory timeFactory;

    public static TypeAdapterFactory timestampFactory;

    static {
        boolean supported;
        try {
            // A missing class shows up as ClassNotFoundException, which sets the flag to false
            // instead of failing class initialisation.
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException e) {
            supported = false;
        }
        SUPPORTS_SQL_TYPES = supported;
        // The SQL adapters are only set up when java.sql is available.
        if (supported) {
            // Each anonymous b_2 overrides b to rewrap a java.util.Date's milliseconds as the SQL
            // type; for example, 0 ms becomes a java.sql.Date of 0 ms.
            dateDateType = new b_2(Date.class) {
                @Override
                public Date b(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            timestampDateType = new b_2(Timestamp.class) {
                @Override
                public Timestamp b(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            // These are the shared static factories from the adapter classes, so no adapter
            // instance is created until a factory is asked for one.
            dateFactory = SqlDateTypeAdapter.FACTORY;
            timeFactory = SqlTimeTypeAdapter.FACTORY;
            timestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateDateType = null;
            timestampDateType = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
