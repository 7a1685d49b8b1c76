/*
 * Interface for a protobuf lite message and its builder that adds nothing beyond
 * MessageLiteOrBuilder.
 */
package com.britefen.welderex.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WatchVideoModelOrBuilder extends
    MessageLiteOrBuilder {
}
