// Stands in for the shaded protobuf ByteString as escapeBytes reads it: size() and c = byteAt.
package com.google.crypto.tink.shaded.protobuf

class h(private val bytes: ByteString) {
    fun size() = bytes.size()

    fun c(index: Int) = bytes.byteAt(index)
}
