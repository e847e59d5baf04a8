/*
 * Declares the mod's client config with one shared ForgeConfigSpec.Builder, and copies its values
 * into public static fields on each config event. Static fields run top to bottom. Each push opens
 * a section, every define call between it and the matching pop lands in that section, and SPEC is
 * built last from everything defined above it. onLoad reads every value into plain fields, turning
 * the integer lists into BSColor and the wildcard lists into List<String>. The particle code reads
 * only those plain fields.
 */
package org.telvatia.blessfulled;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.telvatia.blessfulled.util.BSColor;
import org.telvatia.blessfulled.util.HurtTypes;

@Mod.EventBusSubscriber(modid = Blessfulled.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BSClientConfig {

    /**
     * Shared by every definition below; because it is a mutable builder, where each static field
     * sits decides which section its value lands in.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Kept in a field so the push runs at this point of static initialization; every value up to
     * POPUP_POP belongs to this section.
     */
    static final ForgeConfigSpec.Builder POPUP_PUSH = BUILDER.push("Damage Popup Configuration");

    private static final ForgeConfigSpec.BooleanValue SHOULD_SHOW_EXPRESSION = BUILDER.
            comment("Should show onomatopoeia expressions in popup particle?").
            define("Show Expressions", true);

    private static final ForgeConfigSpec.BooleanValue SHOULD_SHOW_COUNTER = BUILDER.
            comment("Should show damage counter in popup particle?").
            define("Show Damage Counter", true);

    /**
     * Feeds the s argument of DamagePopupParticle.easeOut in both render helpers, so it scales how
     * far the popup overshoots while growing, not its end value.
     */
    private static final ForgeConfigSpec.DoubleValue POPUP_SIZE_MULTIPLIER = BUILDER.
            comment("Size multiplier for the hit particle popups.").
            defineInRange("Size Multiplier", 1.0,  0D, Double.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> DAMAGE_POPUP_DECIMAL_FORMAT = BUILDER.
            comment("The decimal format for the popup damage text.").
            comment("e.g.: [0.000] will result in numbers like 7.325 while just [0] keeps it as whole numbers.").
            define("Damage Decimal Format",  "0.00");

    /**
     * The validator accepts any element, so the spec itself does not enforce three values;
     * convertFromIntList checks the count when onLoad runs.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> CRITICAL_COLOR = BUILDER.
            comment("RGB Color values for critical hit popups.").
            defineList("Critical Hit Popup Colors", List.of(255, 196,  0), s -> true);

    private static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> HEAL_HIT_COLOR = BUILDER.
            comment("RGB Color values for heal popups.").
            defineList("Heal Popup Colors", List.of(0, 255, 38), s -> true);

    private static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> MAGIC_HIT_COLOR = BUILDER.
            comment("RGB Color values for magic attack popups.").
            defineList("Melee Hit Popup Colors", List.of(162, 0, 250), s -> true);

    /**
     * The particle keeps red and lowers green and blue by the integer part of the damage, clamped
     * at 0. With these defaults a 30.7 hit gives 45 for both.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> GENERIC_HIT_COLOR = BUILDER.
            comment("RGB Color values for other damage type popups (becomes redder the higher the damage).").
            defineList("Generic Popup Colors", List.of(255, 75, 75), s -> true);

    /**
     * An empty list is allowed; the particle then uses an empty expression for that hit type.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> MELEE_EXPRESSIONS_LIST = BUILDER.
            comment("A list of onomatopoeia expressions for melee hit popups.").
            defineList("Melee Expressions", List.of("CLANK!", "POW!", "BRUH!", "OUCH!", "WHAM!", "THWACK!", "BONK!", "SMACK!", "WHACK!", "BAM!"), s -> true);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> CRIT_EXPRESSIONS_LIST = BUILDER.
            comment("A list of onomatopoeia expressions for critical melee hit popups.").
            defineList("Critical Melee Expressions", List.of("STRIKE!", "CRIT!", "CRUNCH!", "KABOOM!", "SMASH!", "OBLITERATE!", "DEVASTATE!", "ANNIHILATE!", "DECIMATE!", "SHATTER!"), s -> true);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ARROW_CRIT_EXPRESSIONS_LIST = BUILDER.
            comment("A list of onomatopoeia expressions for critical arrow effect popups.").
            defineList("Critical Arrow Expressions", List.of("STRIKE!", "BULLSEYE!", "HEADSHOT?...!", "PIERCE!", "SNIPE!"), s -> true);

    /**
     * Closes the section opened by POPUP_PUSH; push and pop must stay paired or later values nest
     * under the wrong section.
     */
    static final ForgeConfigSpec.Builder POPUP_POP = BUILDER.pop();

    // Hurt Overlay

    static final ForgeConfigSpec.Builder HURT_OVERLAY_PUSH = BUILDER.push("Hurt Overlay Configuration");

    private static final ForgeConfigSpec.EnumValue<HurtTypes> HURT_CONFIGURATION = BUILDER.
            comment("Configure the conditions to enable the entity white hurt overlay.").
            defineEnum("Hurt Overlay Condition", HurtTypes.DEFAULT);

    static final ForgeConfigSpec.Builder HURT_OVERLAY_POP = BUILDER.pop();

    /**
     * Must stay after every define call, since values defined after build are not part of the
     * spec; Blessfulled registers it as the CLIENT config.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These hold Java defaults (false, 0.0, null) until onLoad first runs.
     */
    public static boolean showExpression, showDamage;
    public static double popupSizeMultiplier;
    public static String damageDecimalFormat;
    public static BSColor criticalColor, healColor, magicHitColor, genericColor;
    public static List<String> meleeExpressions, critMeleeExpressions, critArrowExpressions;
    public static HurtTypes hurtConfiguration;

    /**
     * Takes the base ModConfigEvent, so both loading and reloading events re-run this and refresh
     * every field.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent e) {
        showExpression = SHOULD_SHOW_EXPRESSION.get();
        showDamage = SHOULD_SHOW_COUNTER.get();
        popupSizeMultiplier = POPUP_SIZE_MULTIPLIER.get();
        damageDecimalFormat = DAMAGE_POPUP_DECIMAL_FORMAT.get();
        // A colour list of the wrong length throws here, and the assignments after it do not run
        // for that event.
        criticalColor = convertFromIntList(CRITICAL_COLOR.get());
        healColor = convertFromIntList(HEAL_HIT_COLOR.get());
        magicHitColor = convertFromIntList(MAGIC_HIT_COLOR.get());
        genericColor = convertFromIntList(GENERIC_HIT_COLOR.get());
        // Casts each element to String; Stream.toList returns an unmodifiable list.
        meleeExpressions = MELEE_EXPRESSIONS_LIST.get().stream().map(String.class::cast).toList();
        critMeleeExpressions = CRIT_EXPRESSIONS_LIST.get().stream().map(String.class::cast).toList();
        critArrowExpressions = ARROW_CRIT_EXPRESSIONS_LIST.get().stream().map(String.class::cast).toList();
        hurtConfiguration = HURT_CONFIGURATION.get();
    }

    /**
     * Only the count is checked. [255, 196] throws IllegalStateException, while out-of-range
     * numbers go to BSColor.fromIntList as they are.
     */
    public static BSColor convertFromIntList(List<? extends Integer> value) {
        if (value.size() != 3) throw new IllegalStateException("Configuration Popup Damage Colors must have exactly 3 values.");
        return BSColor.fromIntList(value.stream().map(Integer.class::cast).toList());
    }
}
