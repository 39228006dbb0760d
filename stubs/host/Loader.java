/*
 * Stand-in for the host's part in starting the mod (Forge's mod loader and Minecraft's server
 * start; host code that can't be had here). It finds the mod's classes on the class path,
 * constructs the @Mod class, registers each @Mod.EventBusSubscriber class on the bus it names,
 * posts the registry, animation and skill build events on the mod bus, then starts a server with
 * one level. The mod is loaded once per run; each load() starts a new server.
 *
 * Usage: Loader [ticks]   loads the mod, prints what it registered, then runs the server ticks.
 *        Loader use SKILL [STATE|KEY...]
 *                         a player in the level uses one combo skill. Words act in order: a state
 *                         word changes the state where it stands; a key (key1, key1_2, key2, key3,
 *                         key4) is pressed there and played out, and what each tick did is printed.
 *                         Before the first key, the skill's tooltip for the main-hand item is
 *                         printed. STATE is any of: jump (off the ground), sprint,
 *                         stack=N, cooldown=N (ticks), mana=N, item=ID (lament_of_the_moon,
 *                         lament_of_the_moon_level_one/two/three, or any other for a plain item),
 *                         form=N (the held item's manifestation), target (a mob two blocks ahead,
 *                         set as the player's target).
 */
package host;

import java.io.IOException;
import java.io.PrintStream;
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

import com.gametechbc.traveloptics.data_manager.WeaponFormManager;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonItem;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonLevelOneItem;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonLevelThreeItem;
import com.gametechbc.traveloptics.item.bossweapon.lament_of_the_moon.LamentOfTheMoonLevelTwoItem;
import com.p1nero.invincible.capability.InvinciblePlayer;
import com.p1nero.invincible.skill.ComboBasicAttack;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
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
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillManager;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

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

    /**
     * A new server with a player who holds the named combo skill in the weapon-innate slot, in the
     * given state, presses the keys in turn. Returns the player's patch; the level keeps the records.
     */
    public static ServerPlayerPatch use(List<String> args, PrintStream out) {
        MinecraftServer server = load();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level);
        ServerPlayerPatch patch = new ServerPlayerPatch(player);
        String name = args.get(0).contains(":") ? args.get(0) : new ResourceLocation("wo_traveloptics", args.get(0)).toString();
        if (!(SkillManager.getSkill(name) instanceof ComboBasicAttack combo)) throw new IllegalArgumentException("No combo skill " + name);
        SkillContainer container = patch.getSkill(SkillSlots.WEAPON_INNATE);
        container.setSkill(combo);
        level.addFreshEntity(player);
        int printed = level.getRecords().size();
        boolean pressed = false;
        for (String word : args.subList(1, args.size())) {
            String value = word.substring(word.indexOf('=') + 1);
            switch (word.contains("=") ? word.substring(0, word.indexOf('=')) : word) {
                case "jump" -> player.setOnGround(false);
                case "sprint" -> player.setSprinting(true);
                case "stack" -> combo.setStackSynchronize(container, Integer.parseInt(value));
                case "cooldown" -> InvinciblePlayer.get(patch).setCooldown(Integer.parseInt(value));
                case "mana" -> MagicData.getPlayerMagicData(player).setMana(Float.parseFloat(value));
                case "item" -> player.setMainHandItem(new ItemStack(switch (value) {
                    case "lament_of_the_moon" -> new LamentOfTheMoonItem();
                    case "lament_of_the_moon_level_one" -> new LamentOfTheMoonLevelOneItem();
                    case "lament_of_the_moon_level_two" -> new LamentOfTheMoonLevelTwoItem();
                    case "lament_of_the_moon_level_three" -> new LamentOfTheMoonLevelThreeItem();
                    default -> new Item();
                }));
                case "form" -> player.getMainHandItem().getOrCreateTag().putInt(WeaponFormManager.TAG, Integer.parseInt(value));
                case "target" -> {
                    LivingEntity target = new LivingEntity(level);
                    target.setPos(0, 0, 2);
                    level.addFreshEntity(target);
                    patch.setTarget(target);
                }
                default -> {
                    if (!pressed) {
                        pressed = true;
                        for (Component line : combo.getTooltipOnItem(player.getMainHandItem(), null, patch)) out.println("| " + line.getString());
                    }
                    combo.press(patch, word);
                    do {
                        for (; printed < level.getRecords().size(); printed++) out.printf("[%3d] %s%n", server.getTickCount(), level.getRecords().get(printed));
                        if (!InvinciblePlayer.get(patch).isPlaying()) break;
                        server.tickServer();
                    } while (true);
                }
            }
            printed = level.getRecords().size();
        }
        out.printf("Stack %d, cooldown %d, mana %.1f, health %.1f%n", container.getStack(), InvinciblePlayer.get(patch).getCooldown(),
                MagicData.getPlayerMagicData(player).getMana(), player.getHealth());
        return patch;
    }

    public static void main(String[] args) {
        if (args.length > 0 && args[0].equals("use")) {
            use(List.of(args).subList(1, args.length), System.out);
            return;
        }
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
