/*
 * Draws a hit popup as floating text: an optional expression word plus a formatted damage number,
 * with colour, length and size chosen from popupType and the BSClientConfig fields. The
 * constructor fixes the word, the colour and the count limit f_107225_, and jitters the spawn
 * point into the anchor xf, yf, zf. Each m_5989_ call saves the current coordinates into f_107209_
 * to f_107211_ and advances f_107224_. It also sets f_107663_ from the player's distance and moves
 * the popup to the midpoint between player and anchor. m_5744_ makes coordinates camera-relative
 * and calls renderText and renderCounter, which scale their matrices with easeOut over the count.
 */
package org.telvatia.blessfulled.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.text.DecimalFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.particles.ParticleGroup;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.telvatia.blessfulled.BSClientConfig;
import org.telvatia.blessfulled.util.BSColor;
import org.joml.Matrix4f;

public class DamagePopupParticle extends TextureSheetParticle {

    /**
     * Codes carried in DamagePopupParticleData.popupType; any other value takes the default
     * branches of the constructor's switches, giving no expression and the damage-darkened generic
     * colour.
     */
    public static final int TYPE_MELEE = 0, TYPE_CRIT_MELEE = 1, TYPE_HEAL = 2, TYPE_CRIT_PROJECTILE = 4, TYPE_MAGIC = 5, TYPE_MISC = 6;

    public final float damage;
    public final int popupType;
    public final String onomatopoeia;
    public final BSColor uniqueColor;

    /**
     * True only for the two critical types; it raises f_107225_ from 20 to 30 and the easeOut
     * overshoot bases from 100 and 200 to 150 and 250.
     */
    public final boolean shouldScale;

    private static final ParticleGroup GROUP = new ParticleGroup(1000);

    /**
     * Jittered spawn point, fixed after construction; each m_5989_ call takes the midpoint from it
     * rather than from the moved position.
     */
    public final double xf, yf, zf;

    protected DamagePopupParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, float damage, int popupType) {
        super(level, xCoord, yCoord, zCoord);
        RandomSource rand = level.f_46441_;
        this.damage = damage;
        this.popupType = popupType;
        this.onomatopoeia = switch (this.popupType) {
            // Picks the list entry at the index m_188503_ gives for the list size; the isEmpty
            // check keeps an empty config list from being indexed.
            case TYPE_MELEE -> BSClientConfig.meleeExpressions.isEmpty() ? "" : BSClientConfig.meleeExpressions.get(rand.m_188503_(BSClientConfig.meleeExpressions.size()));
            case TYPE_CRIT_MELEE -> BSClientConfig.critMeleeExpressions.isEmpty() ? "" : BSClientConfig.critMeleeExpressions.get(rand.m_188503_(BSClientConfig.critMeleeExpressions.size()));
            case TYPE_CRIT_PROJECTILE -> BSClientConfig.critArrowExpressions.isEmpty() ? "" : BSClientConfig.critArrowExpressions.get(rand.m_188503_(BSClientConfig.critArrowExpressions.size()));
            default -> "";
        };
        BSColor baseColor = BSClientConfig.genericColor;
        this.uniqueColor = switch (this.popupType) {
            case TYPE_CRIT_MELEE, TYPE_CRIT_PROJECTILE -> BSClientConfig.criticalColor;
            case TYPE_HEAL -> BSClientConfig.healColor;
            case TYPE_MAGIC -> BSClientConfig.magicHitColor;
            // Example with the default generic 75 for green and blue: damage 30.7 truncates to 30
            // and both become 45, while damage 80 or more clamps both to 0.
            default -> new BSColor(255, baseColor.r(), Math.max(0, baseColor.g() - (int) damage), Math.max(0, baseColor.b() - (int) damage));
        };
        this.shouldScale = this.popupType == TYPE_CRIT_MELEE || this.popupType == TYPE_CRIT_PROJECTILE;
        this.f_107225_ = this.shouldScale ? 30 : 20;
        this.f_107226_ = 0f;
        double adjust = 0.5;
        // Each axis gets half of its own m_188583_ draw; xf, yf and zf are read after this, so the
        // anchor includes the jitter.
        this.f_107212_ += rand.m_188583_() * adjust;
        this.f_107213_ += rand.m_188583_() * adjust;
        this.f_107214_ += rand.m_188583_() * adjust;

        this.xf = this.f_107212_;
        this.yf = this.f_107213_;
        this.zf = this.f_107214_;
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Post-increment: the comparison uses the count before it grows, so m_107274_ is called
        // once f_107224_ has reached f_107225_.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        }
        // The popup sits halfway between the player's eyes and its spawn point, growing with distance
        Player player = Minecraft.m_91087_().f_91074_;
        double[] midPoint = calculateMidpoint(player.m_20185_(), player.m_20188_(), player.m_20189_(),
                this.xf, this.yf, this.zf);

        // Distance uses the coordinates before the move below; at 10 units it gives 1 + 10 × 0.05
        // = 1.5, which multiplies the easeOut overshoot in both render helpers.
        this.f_107663_ = 1f + ((float) (calculateDistance(player.m_20185_(), player.m_20188_(), player.m_20189_(),
                this.f_107212_, this.f_107213_, this.f_107214_)) * 0.05f);
        // The midpoint comes from the fixed anchor each call, so the popup does not creep closer
        // over repeated calls but stays halfway as the player moves.
        this.f_107212_ = midPoint[0];
        this.f_107213_ = midPoint[1];
        this.f_107214_ = midPoint[2];
    }

    public void m_5744_(VertexConsumer pBuffer, Camera pRenderInfo, float pPartialTicks) {
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        Vec3 vec3 = pRenderInfo.m_90583_();
        // Each axis passes the saved and current coordinate with pPartialTicks to Mth.m_14139_ and
        // subtracts the camera position, so the helper matrices start camera-relative.
        float x = (float)(Mth.m_14139_(pPartialTicks, this.f_107209_, this.f_107212_) - vec3.m_7096_());
        float y = (float)(Mth.m_14139_(pPartialTicks, this.f_107210_, this.f_107213_) - vec3.m_7098_());
        float z = (float)(Mth.m_14139_(pPartialTicks, this.f_107211_, this.f_107214_) - vec3.m_7094_());

        if (BSClientConfig.showExpression) renderText(x, y, z, pRenderInfo, font, mc, pPartialTicks);
        if (BSClientConfig.showDamage) renderCounter(x, y, z, pRenderInfo, font, mc, pPartialTicks);

        // Acts on the same BufferSource both helpers pass to the font, so it comes after both
        // calls.
        mc.m_91269_().m_110104_().m_109911_();
    }

    public void renderText(float x, float y, float z, Camera pRenderInfo, Font font, Minecraft mc, float pPartialTicks) {
        Matrix4f matrix4f = new Matrix4f();
        matrix4f.translate(x, y, z);
        matrix4f.rotate(pRenderInfo.m_253121_());
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        // Duration is f_107225_ - 5, so the word reaches its end value of 0.001 five counts before
        // the number does.
        float satisPop = DamagePopupParticle.easeOut(this.f_107224_ + pPartialTicks, 0.0F, 0.001F, this.f_107225_ - 5, (this.shouldScale ? 150 : 100) * this.f_107663_ * (float)BSClientConfig.popupSizeMultiplier);
        // Negative x and y scale flip those two axes of the glyph quads; z keeps its sign.
        matrix4f.scale(-satisPop, -satisPop, satisPop);

        // Past its duration easeOut keeps rising, so the word is drawn only while the count is
        // within it.
        if (this.f_107224_ <= this.f_107225_ - 5) {
            Component component = Component.m_237113_(this.onomatopoeia);
            BSColor white = new BSColor(255, 255, 255, 255);
            font.m_168645_(component.m_7532_(), -font.m_92852_(component) / 2.0F, 0, white.asNum(), white.shadeWithBlueShift(0.4f, 0.2f).asNum(), matrix4f, bufferSource, 15728880);
        }
    }

    public void renderCounter(float x, float y, float z, Camera pRenderInfo, Font font, Minecraft mc, float pPartialTicks) {
        Matrix4f matrix4f = new Matrix4f();
        matrix4f.translate(x, y, z);
        matrix4f.rotate(pRenderInfo.m_253121_());
        MultiBufferSource.BufferSource bufferSource = mc.m_91269_().m_110104_();

        float mainPop = DamagePopupParticle.easeOut(this.f_107224_ + pPartialTicks, 0.0F, 0.001F, this.f_107225_, (this.shouldScale ? 250 : 200) * this.f_107663_ * (float)BSClientConfig.popupSizeMultiplier);
        matrix4f.scale(-mainPop, -mainPop, mainPop);
        // Applied after scaling, so the 6-unit offset is in scaled units and grows or shrinks with
        // mainPop.
        matrix4f.translate(0, 6, -1);

        // Built on every render from the config pattern: with "0.00" a damage of 7 shows as 7.00,
        // and a pattern DecimalFormat rejects throws IllegalArgumentException here.
        DecimalFormat df = new DecimalFormat(BSClientConfig.damageDecimalFormat);

        Component component = Component.m_237113_(df.format(this.damage));
        font.m_168645_(component.m_7532_(), -font.m_92852_(component) / 2.0F, 0, this.uniqueColor.asNum(), this.uniqueColor.shadeWithBlueShift(0.4f, 0.2f).asNum(), matrix4f, bufferSource, 15728880);
    }

    public static double[] calculateMidpoint(double x1, double y1, double z1, double x2, double y2, double z2) {
        double midX = (x1 + x2) / 2;
        double midY = (y1 + y2) / 2;
        double midZ = (z1 + z2) / 2;
        return new double[]{midX, midY, midZ};
    }

    public static double calculateDistance(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Euclidean distance: (0,0,0) to (3,4,0) gives 5.
        double distanceSquared = Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2) + Math.pow(z2 - z1, 2);
        return Math.sqrt(distanceSquared);
    }

    // Back ease-out curve: t elapsed time, b start value, c end value, d duration, s overshoot
    public static float easeOut(float t, float b, float c, float d, float s) {
        // With b = 0 and c = 0.001 the result is 0 at t = 0 and 0.001 at t = d. At t = d/2 it is
        // 0.001 × (0.875 + 0.125s), so s = 300 gives about 0.038 midway.
        return c*((t=t/d-1)*t*((s+1)*t + s) + 1) + b;
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107433_;
    }

    public static class Provider implements ParticleProvider<DamagePopupParticleData> {

        public Provider(SpriteSet spriteSet) {
        }

        @Override
        public Particle m_6966_(DamagePopupParticleData type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            // Builds each particle from the spawn position plus the record's damage and popupType.
            return new DamagePopupParticle(level, x, y, z, type.damage(), type.popupType());
        }
    }
}
