package com.example.config;

import com.example.ExampleMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Central tunables for AdventurerMod. Loaded from {@code config/adventurermod/adventurermod.json}
 * (created with these defaults if missing).
 */
public class AdventurerModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("adventurermod").resolve("adventurermod.json");

    /** Current config format version. Files with an older version are backed up and
     * regenerated on load. */
    private static final int CONFIG_VERSION = 1;

    /**
     * INSTANCE is public and mutable. load() swaps in a new object, so callers should read it
     * again rather than keep a reference to an older one.
     */
    public static AdventurerModConfig INSTANCE = new AdventurerModConfig();

    /** Defaults to {@link #CONFIG_VERSION} so a freshly written config always reports current. */
    public int configVersion = CONFIG_VERSION;

    public SpawnRates spawnRates = new SpawnRates();

    public static class SpawnRates {
        /** Chance a Wither Skeleton gets a Scythe. */
        public float scytheWitherSkeletonChance = 0.08f;
        /** Chance a Minotaur gets a Battle Axe. */
        public float battleAxeMinotaurChance = 0.1f;

        /** Minotaur spawn weight and group size range. */
        public int minotaurSpawnWeight = 1;
        /**
         * Each minimum is expected to be no greater than the matching maximum. These pairs come
         * straight from the file without checks.
         */
        public int minotaurMinGroupSize = 1;
        public int minotaurMaxGroupSize = 1;

        /** Starvy spawn weight and group size range. */
        public int starvySpawnWeight = 8;
        public int starvyMinGroupSize = 1;
        public int starvyMaxGroupSize = 2;

        /** Drake spawn weight and group size range. */
        public int drakeSpawnWeight = 1;
        public int drakeMinGroupSize = 1;
        public int drakeMaxGroupSize = 1;
    }

    public DropRates dropRates = new DropRates();

    public static class DropRates {
        /** Old Bundle drop chance. */
        public float oldBundleChance = 0.02f;

        /** Crystallized Bone drop chance. */
        public float crystallizedBoneChance = 0.10f;
        /** Withering Crystal drop chance. */
        public float witheringCrystalChance = 0.03f;

        /** Magic Crystal drop chance. */
        public float magicCrystalChance = 0.10f;
        /** Chance a Magic Crystal drops as a piece instead of whole. */
        public float magicCrystalPieceChance = 0.50f;

        /** Volatile Crystal drop chance. */
        public float volatileCrystalChance = 0.40f;

        /** Blazing Crystal drop chance. */
        public float blazingCrystalChance = 0.20f;
        /** Magic Blaze Powder drop chance. */
        public float magicBlazePowderChance = 0.20f;

        /** Rift Crystal drop chance. */
        public float riftCrystalChance = 0.10f;

        /** Magic String drop chance. */
        public float magicStringChance = 0.20f;
        /** Crystallized Spider Eye drop chance. */
        public float crystallizedSpiderEyeChance = 0.05f;

        /** Crystallized Slime Ball drop chance. */
        public float crystallizedSlimeBallChance = 0.03f;
        /** Crystallized Rotten Flesh drop chance. */
        public float crystallizedRottenFleshChance = 0.10f;
    }

    public MobScaling mobScaling = new MobScaling();

    public static class MobScaling {
        /** Health growth per level. */
        public double healthPerLevel = 0.15;
        /** Speed growth per level. */
        public double speedPerLevel = 0.075;
        /** Armor growth per level. */
        public double armorPerLevel = 1.7;
        /** Damage growth per level. */
        public double damagePerLevel = 1.0;
        /** Size growth per level. */
        public double scalePerLevel = 0.01;
        /** Chance that a mob gets no power, indexed by level range. */
        public float[] noPowerChanceByLevel = {0.90f, 0.80f, 0.70f, 0.60f, 0.50f, 0.40f, 0.30f};

        /** Chance a mob becomes a mutant. */
        public float mutantChance = 0.05f;
    }

    public MobPowerTuning mobPowers = new MobPowerTuning();

    public static class MobPowerTuning {
        /** Burner's flat speed bonus. */
        public float burnerSpeedBonus = 0.1f;
        /** Burner's flat health penalty. */
        public double burnerHealthPenalty = -6.0;

        /** Tank's flat size bonus. */
        public float tankScaleBonus = 0.2f;
        /** Tank's flat health bonus. */
        public float tankHealthBonus = 0.5f;
        /** Tank's flat speed penalty. */
        public float tankSpeedPenalty = -0.3f;

        /** Runner's flat size penalty. */
        public float runnerScalePenalty = -0.1f;
        /** Runner's flat health penalty. */
        public float runnerHealthPenalty = -0.4f;
        /** Runner's flat speed bonus. */
        public float runnerSpeedBonus = 0.4f;

        /** Frozen's flat speed penalty. */
        public float frozenSpeedPenalty = -0.1f;
        /** Frozen's flat health bonus. */
        public float frozenHealthBonus = 0.1f;
    }

    public Mounts mounts = new Mounts();

    public static class Mounts {
        /** The Nightstalker Drake's movement speed while ridden. */
        public double drakeRiddenSpeed = 0.125;
    }

    /** Loads from disk if present and current; otherwise writes the defaults out to that path. */
    public static void load() {
        // A missing file skips reading and goes straight to writing the defaults.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                AdventurerModConfig loaded = GSON.fromJson(reader, AdventurerModConfig.class);
                // Gson returns null for an empty file. In that case INSTANCE keeps its defaults
                // and is written back out by save().
                if (loaded == null) {
                    // empty file - nothing to read, just regenerate the defaults below
                } else if (loaded.configVersion < CONFIG_VERSION) {
                    // An older format — back it up and regenerate rather than silently
                    // tolerating whatever fields are missing from it.
                    backupOutdatedConfig(loaded.configVersion);
                } else {
                    // The loaded object replaces the defaults wholesale. Fields absent from the
                    // JSON keep the initial values set in the class.
                    INSTANCE = loaded;
                    return;
                }
            } catch (IOException | JsonSyntaxException e) {
                // A read or parse error leaves INSTANCE as it was and then overwrites the bad file
                // with the current values, so the unreadable contents are lost.
                ExampleMod.LOGGER.error("Failed to read config/adventurermod.json, falling back to defaults", e);
            }
        }
        // This is reached on a missing file, an empty file, an outdated version or a read error.
        // Each case writes the current INSTANCE to disk.
        save();
    }

    /** Renames the outdated file to {@code adventurermod.json.bak-<oldVersion>} so it's kept
     * around rather than deleted, then lets {@link #load()} fall through to {@link #save()}'s
     * fresh defaults write. REPLACE_EXISTING overwrites an earlier backup of the same version. */
    private static void backupOutdatedConfig(int oldVersion) {
        try {
            Path backupPath = CONFIG_PATH.resolveSibling(CONFIG_PATH.getFileName() + ".bak-" + oldVersion);
            // The move must happen before save(), because save() writes to the same path.
            Files.move(CONFIG_PATH, backupPath, StandardCopyOption.REPLACE_EXISTING);
            ExampleMod.LOGGER.info("adventurermod.json was on config version " + oldVersion
                    + " (current is " + CONFIG_VERSION + ") — backed up to " + backupPath.getFileName()
                    + " and regenerating fresh defaults.");
        } catch (IOException e) {
            // If the move fails, load() still calls save(), so the outdated file is overwritten
            // without a backup.
            ExampleMod.LOGGER.error("Failed to back up outdated adventurermod.json", e);
        }
    }

    public static void save() {
        try {
            // The adventurermod subfolder is created first, so the write does not fail on a first
            // run.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            ExampleMod.LOGGER.error("Failed to write config/adventurermod.json", e);
        }
    }
}
