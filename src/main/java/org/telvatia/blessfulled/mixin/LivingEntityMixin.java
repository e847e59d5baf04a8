/*
 * Adds a crit flag to every LivingEntity through the CritTracker interface and forwards each call
 * of the entity's hurt and heal methods to DamagePopupTriggers. Both hooks run at the head of
 * their target methods, so the triggers see the amount as it was passed in, before the game's own
 * body runs.
 */
package org.telvatia.blessfulled.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.telvatia.blessfulled.triggers.DamagePopupTriggers;
import org.telvatia.blessfulled.util.mixinhelper.CritTracker;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin implements CritTracker {

    /**
     * Starts false on each entity, and only the three CritTracker methods below change or read it.
     */
    private boolean blessfulled$critted;

    @Override
    public boolean blessfulled$hasCritted() {
        return this.blessfulled$critted;
    }

    @Override
    public void blessfulled$disableHasCritted() {
        this.blessfulled$critted = false;
    }

    @Override
    public void blessfulled$enableHasCritted() {
        this.blessfulled$critted = true;
    }

    @Inject(method = "m_6475_", at = @At("HEAD"))
    private void blessfulled$onActuallyHurt(DamageSource pDamageSource, float pDamageAmount, CallbackInfo ci) {
        // The cast through Object lets the mixin pass itself as the LivingEntity it is merged
        // into.
        DamagePopupTriggers.hurtTrigger((LivingEntity) (Object) this, pDamageSource, pDamageAmount);
    }

    @Inject(method = "m_5634_", at = @At("HEAD"))
    private void blessfulled$onHeal(float pHealAmount, CallbackInfo ci) {
        DamagePopupTriggers.healTrigger((LivingEntity) (Object) this, pHealAmount);
    }
}
