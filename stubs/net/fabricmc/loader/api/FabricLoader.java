// Stand-in for Fabric Loader: one mod, read from its fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.api.metadata.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /**
     * The game folder is always run under the working directory, unlike Fabric Loader, which takes
     * it from the launch.
     */
    private final Path gameDir = Path.of("run").toAbsolutePath();
    private JsonObject modJson;
    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getGameDir() { return gameDir; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
    private JsonObject modJson() {
        if (modJson == null) {
            try (InputStream in = FabricLoader.class.getResourceAsStream("/fabric.mod.json")) {
                if (in == null) throw new IllegalStateException("fabric.mod.json is not on the classpath");
                modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return modJson;
    }
    /**
     * Reads entrypoints of one mod only, and only as plain class names built by their no-argument
     * constructor.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        if (entrypoints == null || !entrypoints.has(key)) return result;
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            try {
                result.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e);
            }
        }
        return result;
    }
    /**
     * Any id but this mod's, even minecraft, gives empty, unlike Fabric Loader, which holds every
     * loaded mod.
     */
    public Optional<ModContainer> getModContainer(String id) {
        JsonObject json = modJson();
        if (!json.get("id").getAsString().equals(id)) return Optional.empty();
        ModMetadata metadata = new ModMetadata() {
            @Override public Version getVersion() { return () -> json.get("version").getAsString(); }
            @Override public String getName() { return json.get("name").getAsString(); }
        };
        return Optional.of(() -> metadata);
    }
}
