/*
 * Turns damage and healing on living entities into popup particles spawned on the server.
 * hurtTrigger sorts a damage source into a popup type and hands it to triggerEffect, which spawns
 * the particle only when the source entity is a Player and the target's level is a ServerLevel.
 * healTrigger spawns a heal popup for any non-player entity. Melee crits rely on a flag kept on
 * the target through CritTracker: onCriticalHit sets it on a vanilla critical, and triggerEffect
 * clears it after every hit, so it must be set before hurtTrigger runs for the same hit.
 */
package org.telvatia.blessfulled.triggers;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.telvatia.blessfulled.particle.DamagePopupParticleData;
import org.telvatia.blessfulled.util.mixinhelper.CritTracker;

import static org.telvatia.blessfulled.particle.DamagePopupParticle.*;

@Mod.EventBusSubscriber(modid = "blessfulled", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DamagePopupTriggers {

    /**
     * A non-player source, including a null one, spawns nothing, but the crit flag is still
     * cleared, so target must implement CritTracker in every case.
     */
    public static void triggerEffect(Entity source, Entity target, float amount, int popupType) {
        if (source instanceof Player) {
            Level level = target.m_9236_();
            if (level instanceof ServerLevel server) {
                Vec3 pos = target.m_146892_();
                server.m_8767_(new DamagePopupParticleData(amount, popupType), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),1, 0.0, 0.0, 0.0, 0.0);
            }
        }
        // The crit flag only applies to the hit currently being processed
        ((CritTracker)target).blessfulled$disableHasCritted();
    }

    public static void healTrigger(LivingEntity hurtEntity, float healAmount) {
        // Players never get heal popups, and client-side levels are skipped.
        if (hurtEntity.m_9236_() instanceof ServerLevel server && !(hurtEntity instanceof Player)) {
            Vec3 pos = hurtEntity.m_146892_();
            server.m_8767_(new DamagePopupParticleData(healAmount, TYPE_HEAL), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * The checks run in order. f_268464_ damage is a crit melee hit only if the target's flag is
     * set. f_268714_ is always shown as a projectile crit. Other damage whose m_7640_ entity is an
     * AbstractArrow uses the arrow's m_36792_ flag. f_268515_ or f_268530_ counts as magic, and
     * anything else as misc. For example, an arrow hit with m_36792_ false gives TYPE_MISC.
     */
    public static void hurtTrigger(LivingEntity hurtEntity, DamageSource pDamageSource, float pAmount) {
        Entity source = pDamageSource.m_7639_();
        if (pDamageSource.m_276093_(DamageTypes.f_268464_)) {
            triggerEffect(source, hurtEntity, pAmount, ((CritTracker) hurtEntity).blessfulled$hasCritted() ? TYPE_CRIT_MELEE : TYPE_MELEE);
        }
        else if (pDamageSource.m_276093_(DamageTypes.f_268714_)) {
            triggerEffect(source, hurtEntity, pAmount, TYPE_CRIT_PROJECTILE);
        }
        else if (pDamageSource.m_7640_() instanceof AbstractArrow arrow) {
            triggerEffect(source, hurtEntity, pAmount, arrow.m_36792_() ? TYPE_CRIT_PROJECTILE : TYPE_MISC);
        }
        else if (pDamageSource.m_276093_(DamageTypes.f_268515_) || pDamageSource.m_276093_(DamageTypes.f_268530_)) {
            triggerEffect(source, hurtEntity, pAmount, TYPE_MAGIC);
        }
        else {
            triggerEffect(source, hurtEntity, pAmount, TYPE_MISC);
        }
    }

    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        // Only vanilla criticals mark the target, and only targets that implement CritTracker.
        if (!event.isVanillaCritical()) return;
        if (event.getTarget() instanceof CritTracker tracker) {
            tracker.blessfulled$enableHasCritted();
        }
    }

}
