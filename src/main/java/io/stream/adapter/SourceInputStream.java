/*
 * Presents a ReadableSource as a java.io.InputStream. The kind field selects the backing: 0 reads
 * directly from a Buffer2, and any other value reads from a BufferedSource. When that
 * BufferedSource's buffer is empty, it is refilled from its upstream source, up to 8192 bytes at a
 * time. Every method switches on kind and casts source to match, so kind and source must agree or
 * the cast fails. On the BufferedSource path, every method except toString throws
 * IOException("closed") once the source is closed.
 */
package io.stream.adapter;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    // 0: reads straight from a Buffer2, otherwise from a BufferedSource
    public final int kind;
    public final ReadableSource source;

    public SourceInputStream(ReadableSource readableSource, int i) {
        this.kind = i;
        this.source = readableSource;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        switch (this.kind) {
            case 0:
                // Buffer2 size is a long and available() returns int, so the size is clamped; for
                // example, a size of 3000000000 reports 2147483647.
                return (int) Math.min(((Buffer2) this.source).size, 2147483647L);
            default:
                BufferedSource bufferedSource = (BufferedSource) this.source;
                if (!bufferedSource.closed) {
                    return (int) Math.min(bufferedSource.buffer.size, 2147483647L);
                }
                throw new IOException("closed");
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Closing a Buffer2-backed stream does nothing, so the buffer can still be read
                // afterwards.
                break;
            default:
                ((BufferedSource) this.source).close();
                break;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        ReadableSource readableSource = this.source;
        switch (this.kind) {
            case 0:
                Buffer2 byteBuffer2 = (Buffer2) readableSource;
                // Masking with 255 turns the byte 0xFF (signed -1) into 255, so -1 is returned
                // only when no data is left.
                return byteBuffer2.size > 0 ? byteBuffer2.readByte() & 255 : -1;
            default:
                BufferedSource bufferedSource = (BufferedSource) readableSource;
                if (!bufferedSource.closed) {
                    Buffer2 buffer2 = bufferedSource.buffer;
                    // The upstream is read only when the buffer is empty, and -1 from the upstream
                    // means it is exhausted.
                    return (buffer2.size != 0 || bufferedSource.source.read(buffer2, 8192L) != -1) ? buffer2.readByte() & 255 : -1;
                }
                throw new IOException("closed");
        }
    }

    @Override // java.io.InputStream
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.source + ".inputStream()";
            default:
                return this.source + ".inputStream()";
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        ReadableSource readableSource = this.source;
        switch (this.kind) {
            case 0:
                return ((Buffer2) readableSource).read(bArr, i, i2);
            default:
                BufferedSource bufferedSource = (BufferedSource) readableSource;
                if (!bufferedSource.closed) {
                    // The offset and count are validated against the array length before anything
                    // is consumed.
                    Utf8.checkOffsetAndCount(bArr.length, i, i2);
                    Buffer2 buffer2 = bufferedSource.buffer;
                    if (buffer2.size != 0 || bufferedSource.source.read(buffer2, 8192L) != -1) {
                        // Returns at most what is buffered now, possibly fewer than i2 bytes,
                        // without reading upstream again.
                        return buffer2.read(bArr, i, i2);
                    }
                    return -1;
                }
                throw new IOException("closed");
        }
    }
}
