/*
 * Stand-in for the host's part in starting the mod (Forge's mod loader and Minecraft's server
 * start; host code that can't be had here). It finds the mod's classes on the class path,
 * constructs the @Mod class, registers each @Mod.EventBusSubscriber class on the bus it names,
 * posts the registry, animation and skill build events on the mod bus, then starts a server with
 * one level. The mod is loaded once per run; each load() starts a new server.
 *
 * Usage: Loader [ticks]   loads the mod, prints what it registered, then runs the server ticks.
 */
package host;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.p1nero.invincible.skill.ComboBasicAttack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillManager;

public final class Loader {
    public static final String MOD_PACKAGE = "com.pelrelor.wo_traveloptics";
    private static boolean loaded;

    private Loader() {
    }

    public static synchronized MinecraftServer load() {
        if (!loaded) {
            loaded = true;
            loadMod();
        }
        return new MinecraftServer();
    }

    private static void loadMod() {
        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        List<Class<?>> classes = modClasses();
        try {
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegisterEvent(registry));
        modBus.post(new AnimationManager.AnimationRegistryEvent());
        modBus.post(new SkillBuildEvent());
    }

    /** Every class under the mod's package, from class folders and jars alike, in name order. */
    private static List<Class<?>> modClasses() {
        String folder = MOD_PACKAGE.replace('.', '/');
        Set<String> names = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(Loader.class.getClassLoader().getResources(folder))) {
                if (url.getProtocol().equals("jar")) {
                    String jar = url.getPath().substring("file:".length(), url.getPath().indexOf('!'));
                    try (JarFile file = new JarFile(Paths.get(new URL("file:" + jar).toURI()).toFile())) {
                        file.stream().map(e -> e.getName()).filter(n -> n.startsWith(folder) && n.endsWith(".class")).forEach(names::add);
                    }
                } else {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(p -> p.toString().endsWith(".class"))
                                .forEach(p -> names.add(folder + "/" + root.relativize(p).toString().replace('\\', '/')));
                    }
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names.stream().sorted().toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.')));
            }
            return classes;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot list the mod's classes", e);
        }
    }

    public static void main(String[] args) {
        MinecraftServer server = load();
        System.out.println("Mob effects:");
        ForgeRegistries.MOB_EFFECTS.getKeys().forEach(key -> System.out.println("  " + key));
        System.out.println("Animations:");
        Set<Object> colliders = new LinkedHashSet<>();
        AnimationManager.getRegistered().forEach((key, accessor) -> {
            StaticAnimation animation = accessor.get();
            System.out.printf("  %s (%s, %.2fs)%n", key, animation.getClass().getSimpleName(), animation.getTotalTime());
            if (animation instanceof AttackAnimation attack) {
                for (AttackAnimation.Phase phase : attack.phases) colliders.add(phase.collider);
            }
        });
        System.out.println("Colliders:");
        colliders.forEach(collider -> System.out.println("  " + collider));
        System.out.println("Skills:");
        for (Skill skill : SkillManager.getSkills().values()) {
            System.out.println("  " + skill.getRegistryName());
            if (skill instanceof ComboBasicAttack combo) {
                for (Component line : combo.getTooltipOnItem(ItemStack.EMPTY, null, null)) System.out.println("    | " + line.getString());
            }
        }
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        for (int i = 0; i < ticks; i++) server.tickServer();
        System.out.println("Ran " + server.getTickCount() + " server ticks.");
    }
}
