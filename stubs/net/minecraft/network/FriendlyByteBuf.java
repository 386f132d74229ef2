// Stand-in for Minecraft's FriendlyByteBuf (stubs/: not the real game): a byte buffer written, then read.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public DataOutputStream output() { return out; }

    /** Reads what has been written so far. */
    public DataInputStream input() {
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public interface IoWrite { void run() throws IOException; }
    public interface IoRead<T> { T get() throws IOException; }

    public static void io(IoWrite w) {
        try { w.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static <T> T io(IoRead<T> r) {
        try { return r.get(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int readableBytes() { return io(() -> input().available()); }
}
