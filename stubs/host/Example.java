// Stand-in for the game's start (Forge and Minecraft play this part): constructs the mod, loads its
// configs, sets up a client level with the camera in it and prints what the mod changes.
// Usage: --config DIR --time TICKS --biome plains|ocean [--fluid none|water|lava]
package host;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.fenbevia.misted_atmosphere.Config;
import org.fenbevia.misted_atmosphere.MistedAtmosphere;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        start(Path.of(options.getOrDefault("--config", "config")));
        ClientLevel level = world(Long.parseLong(options.getOrDefault("--time", "6000")),
                options.getOrDefault("--biome", "plains"),
                FogType.valueOf(options.getOrDefault("--fluid", "none").toUpperCase(Locale.ROOT)));
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        System.out.println("sky colour: " + hex(level.getSkyColor(camera.m_90583_(), 1.0F)));
        System.out.println("cloud colour: " + hex(level.getCloudColor(1.0F)));
        System.out.printf("fog colour: #%06X%n", level.m_204166_(BlockPos.m_274446_(camera.m_90583_())).value().getFogColor());
        FogRenderer.setupFog(camera, FogRenderer.FogMode.FOG_TERRAIN, 192.0F, false, 1.0F);
        System.out.println("fog range: " + RenderSystem.getShaderFogStart() + " " + RenderSystem.getShaderFogEnd());
        System.out.println("moon phase: " + level.getMoonPhase());
        new LevelRenderer().renderSky(1.0F);
        System.out.println("moon texture: " + RenderSystem.getShaderTexture(0));
        System.out.println("mob burns in daylight: " + new Mob(level, true).isSunBurnTick());
        checkWoven();
    }

    /**
     * Constructs the mod as Forge does, registers Config on the mod bus its annotation names, reads
     * each registered config from the folder and posts its loading event.
     */
    public static FMLJavaModLoadingContext start(Path configFolder) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(MistedAtmosphere.class.getAnnotation(Mod.class).value());
        new MistedAtmosphere(context);
        context.getModEventBus().register(Config.class);
        for (ModConfig config : context.getConfigs()) {
            config.load(configFolder);
            context.getModEventBus().post(new ModConfigEvent.Loading(config));
        }
        return context;
    }

    /** Sets up an overworld client level in one biome at the day time, with the camera in the fluid. */
    public static ClientLevel world(long dayTime, String biome, FogType fluid) {
        Holder<Biome> holder = switch (biome) {
            case "plains" -> new Holder<>(new Biome(0x78A7FF, 0xC0D8FF), Set.of());
            case "ocean" -> new Holder<>(new Biome(0x7BA4FF, 0xC0D8FF), Set.of(BiomeTags.f_207604_));
            default -> throw new IllegalArgumentException("Unknown biome: " + biome);
        };
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel(Level.f_46428_, dayTime, holder);
        minecraft.f_91063_ = new GameRenderer(new Camera(new Vec3(0.5, 64.0, 0.5), fluid));
        checkWoven();
        return minecraft.f_91073_;
    }

    /** Fails as the game does when a mixin could not be applied to a class loaded so far. */
    private static void checkWoven() {
        if (!MixinAgent.ERRORS.isEmpty()) {
            throw new IllegalStateException("A mixin failed to apply", MixinAgent.ERRORS.get(0));
        }
    }

    private static String hex(Vec3 colour) {
        return String.format("#%02X%02X%02X", (int) (colour.f_82479_ * 255.0), (int) (colour.f_82480_ * 255.0),
                (int) (colour.f_82481_ * 255.0));
    }
}
