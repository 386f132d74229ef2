// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

/**
 * No characters are checked, so invalid namespaces or paths never throw as in Minecraft; ":path"
 * parses to an empty namespace, not minecraft.
 */
public final class Identifier {
    private final String namespace;
    private final String path;
    private Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    @Override public boolean equals(Object o) { return o instanceof Identifier i && namespace.equals(i.namespace) && path.equals(i.path); }
    @Override public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
