package proto;

import com.britefen.welderex.datastore.WatchVideoModelOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf-lite message <code>WatchVideo { int64 time = 1; int32 count = 2; }</code>: when the
 * reward-video count of the day started, and how many videos were watched since.
 */
public final class WatchVideo extends
        GeneratedMessageLite<WatchVideo, WatchVideo.Builder> implements
        WatchVideoModelOrBuilder {
    private WatchVideo() {
    }

    public static final int TIME_FIELD_NUMBER = 1;
    private long time_;

    public long getTime() {
        return time_;
    }

    private void setTime(long value) {
        time_ = value;
    }

    public static final int COUNT_FIELD_NUMBER = 2;
    private int count_;

    public int getCount() {
        return count_;
    }

    private void setCount(int value) {
        count_ = value;
    }

    public static WatchVideo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WatchVideo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static WatchVideo.Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WatchVideo.Builder newBuilder(WatchVideo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    WatchVideo, WatchVideo.Builder> implements
            WatchVideoModelOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public long getTime() {
            return instance.getTime();
        }

        public WatchVideo.Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }

        public int getCount() {
            return instance.getCount();
        }

        public WatchVideo.Builder setCount(int value) {
            copyOnWrite();
            instance.setCount(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WatchVideo();
            }
            case NEW_BUILDER: {
                return new WatchVideo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "time_",
                        "count_",
                };
                // Two fields: 1 int64, 2 int32.
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<WatchVideo> parser = PARSER;
                if (parser == null) {
                    synchronized (WatchVideo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final WatchVideo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new WatchVideo();
        GeneratedMessageLite.registerDefaultInstance(
                WatchVideo.class, DEFAULT_INSTANCE);
    }

    public static WatchVideo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<WatchVideo> PARSER;

    public static Parser<WatchVideo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
