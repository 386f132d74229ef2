// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer written, then read.
package net.minecraft.network;

import java.io.*;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;
    public DataOutputStream output() { return out; }
    public DataInputStream input() {
        // Reads see only bytes written before the first call, unlike a Netty buffer.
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
}
