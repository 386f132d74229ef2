package com.example.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdventurerModConfigTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("adventurermod/adventurermod.json");
    static final Path BACKUP = FILE.resolveSibling("adventurermod.json.bak-0");

    @BeforeEach
    void reset() throws Exception {
        AdventurerModConfig.INSTANCE = new AdventurerModConfig();
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(BACKUP);
        Files.createDirectories(FILE.getParent());
    }

    static String written() throws Exception {
        return Files.readString(FILE);
    }

    @Test
    void missingOrEmptyFileGetsTheDefaults() throws Exception {
        AdventurerModConfig.load();
        assertTrue(written().contains("\"oldBundleChance\": 0.02"));
        Files.writeString(FILE, "");
        AdventurerModConfig.load();
        assertTrue(written().contains("\"configVersion\": 1"));
    }

    @Test
    void currentFileIsKept() throws Exception {
        Files.writeString(FILE, "{\"configVersion\": 1, \"dropRates\": {\"oldBundleChance\": 0.5}}");
        AdventurerModConfig.load();
        assertEquals(0.5f, AdventurerModConfig.INSTANCE.dropRates.oldBundleChance);
        assertEquals(0.1f, AdventurerModConfig.INSTANCE.dropRates.magicCrystalChance);
        assertTrue(written().contains("0.5"));
    }

    @Test
    void olderVersionIsBackedUpAndRegenerated() throws Exception {
        String old = "{\"configVersion\": 0, \"dropRates\": {\"oldBundleChance\": 0.9}}";
        Files.writeString(FILE, old);
        AdventurerModConfig.load();
        assertEquals(old, Files.readString(BACKUP));
        assertTrue(written().contains("\"oldBundleChance\": 0.02"));
        assertEquals(0.02f, AdventurerModConfig.INSTANCE.dropRates.oldBundleChance);
    }

    @Test
    void unreadableFileIsReplacedWithDefaults() throws Exception {
        Files.writeString(FILE, "{not json");
        AdventurerModConfig.load();
        assertTrue(written().contains("\"configVersion\": 1"));
        assertEquals(1, AdventurerModConfig.INSTANCE.configVersion);
    }
}
