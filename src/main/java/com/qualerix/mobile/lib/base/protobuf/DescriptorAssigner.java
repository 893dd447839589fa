/*
 * Callback given to the protobuf runtime while RemoteChannelMessage's static initializer builds
 * its schema; that initializer reads the descriptor back right after the build call returns.
 */
package com.qualerix.mobile.lib.base.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

// Stores the built file descriptor in RemoteChannelMessage.
final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
    @Override
    public final ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
        RemoteChannelMessage.descriptor = root;
        // Returning null supplies no extension registry, so no extensions are registered for this
        // file.
        return null;
    }
}
