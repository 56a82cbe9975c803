// Stand-in for Forge's ModConfig: a registered spec and its file, <modid>-<type>.toml, read with
// night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.ForgeConfigSpec;

import java.nio.file.Path;
import java.util.Locale;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /** Reads this config's file from the folder into its spec; a missing file leaves the defaults. */
    public void load(Path folder) {
        spec.setConfig(new TomlParser().parse(folder.resolve(fileName), FileNotFoundAction.READ_NOTHING));
    }

    public enum Type { COMMON, CLIENT }
}
