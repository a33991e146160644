/*
 * Shared base for the animated brainrot mobs. It fills field_6201 and field_6185 in method_5959,
 * defines two synced boolean flags (attacking and scaring) and runs a server-side countdown that
 * clears both flags. It also owns a single GeckoLib controller named "main" that picks animations
 * from those flags and from movement. A successful hit or a call to scare() sets a flag and calls
 * playOneShot(), which starts a named trigger and stores a tick count for method_5773 to count
 * down. Subclasses override supports(), method_5959, attributes and sounds to change which
 * triggers they use and how they act.
 */
package com.beltanor.horror.entity.brainrot;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base for every brainrot creature: GeckoLib-animated, a simple chase melee
 * brain, synced attack/scare flags and timed one-shot animation triggers.
 */
public abstract class BrainrotEntity extends class_1588 implements GeoEntity {

    // ---- animation names (must match the GeckoLib .animation.json files) ----
    protected static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("idle");
    /**
     * idle, walk and dance loop until something else replaces them, and every other entry plays
     * once. predicate() relies on that difference when it waits for hasAnimationFinished() before
     * choosing again.
     */
    protected static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("walk");
    protected static final RawAnimation ANIM_ATTACK = RawAnimation.begin().thenPlay("attack");
    protected static final RawAnimation ANIM_SCARE = RawAnimation.begin().thenPlay("jumpscare");
    protected static final RawAnimation ANIM_KNOCK = RawAnimation.begin().thenPlay("knock");
    protected static final RawAnimation ANIM_DANCE = RawAnimation.begin().thenLoop("dance");
    protected static final RawAnimation ANIM_ROAR = RawAnimation.begin().thenPlay("roar");
    protected static final RawAnimation ANIM_WARN = RawAnimation.begin().thenPlay("warn");
    protected static final RawAnimation ANIM_MERGE = RawAnimation.begin().thenPlay("merge");
    protected static final RawAnimation ANIM_EXPLODE = RawAnimation.begin().thenPlay("explode");
    protected static final RawAnimation ANIM_STIR = RawAnimation.begin().thenPlay("stir");
    protected static final RawAnimation ANIM_DROWN = RawAnimation.begin().thenPlay("drown");
    protected static final RawAnimation ANIM_FLARE = RawAnimation.begin().thenPlay("flare");
    protected static final RawAnimation ANIM_SNAP = RawAnimation.begin().thenPlay("snap");
    protected static final RawAnimation ANIM_BLINK = RawAnimation.begin().thenPlay("blink");
    protected static final RawAnimation ANIM_LIFT = RawAnimation.begin().thenPlay("lift");
    protected static final RawAnimation ANIM_DEATH = RawAnimation.begin().thenPlay("death");

    /**
     * Both keys are created for BrainrotEntity itself, so every subclass shares the same two
     * flags. method_5693 gives each one a false default, which the getters read until something
     * sets it.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(BrainrotEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SCARING = class_2945.method_12791(BrainrotEntity.class, class_2943.field_13323);

    /**
     * The cache is created once per entity and is what getAnimatableInstanceCache() returns.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** Per-entity idle animation state. */
    public final class_7094 idleState = new class_7094();
    /** Per-entity attack state. */
    public final class_7094 attackState = new class_7094();

    /** Ticks left on a one-shot trigger; -1 = none active. */
    protected int oneShotTicks = -1;
    /**
     * Holds the name of the last trigger started by playOneShot(). The countdown in method_5773
     * resets only the tick count and the flags, so this field keeps the old name after the trigger
     * ends.
     */
    protected String oneShotName = "";

    protected BrainrotEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 8;
    }

    /** Builder for attributes: health, attack damage, speed, follow range, knockback resistance. */
    public static class_5132.class_5133 baseAttributes(double health, double damage, double speed, double followRange, double knockbackRes) {
        // Starts from method_26918() and sets the five values in parameter order. Callers finish
        // with method_26866(), as ChimpanziniEntity does with 24 health, 3 damage, 0.32 speed, 40
        // follow range and 0 knockback resistance.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, health)
                .method_26868(class_5134.field_23721, damage)
                .method_26868(class_5134.field_23719, speed)
                .method_26868(class_5134.field_23717, followRange)
                .method_26868(class_5134.field_23718, knockbackRes);
    }

    @Override
    protected void method_5959() {
        // The defaults sit in field_6201 at 2, 7, 8 and 9 and in field_6185 at 1 and 2.
        // ChimpanziniEntity overrides this method without calling super, so it gets only the three
        // entries it adds itself.
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(7, new class_1394(this, 0.7));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 12.0f));
        this.field_6201.method_6277(9, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // super runs first so the inherited keys are defined before the two flags added here.
        super.method_5693(builder);
        builder.method_56912(ATTACKING, false);
        builder.method_56912(SCARING, false);
    }

    /**
     * The getters and setters go through field_6011, so a value set on the server is the one that
     * predicate() later reads on the client.
     */
    public boolean isAttackingAnim() { return this.field_6011.method_12789(ATTACKING); }
    public void setAttackingAnim(boolean v) { this.field_6011.method_12778(ATTACKING, v); }
    public boolean isScaring() { return this.field_6011.method_12789(SCARING); }
    public void setScaring(boolean v) { this.field_6011.method_12778(SCARING, v); }

    /** Fire a one-shot trigger and keep its flags up for the given ticks. */
    public void playOneShot(String triggerName, int ticks) {
        // A new call replaces any running countdown rather than adding to it. For example, a hit
        // during a 60-tick scare resets the count to 20, and both flags then clear 20 ticks later.
        this.oneShotName = triggerName;
        this.oneShotTicks = ticks;
        // The trigger name must match one registered with triggerableAnim on "main" in
        // registerControllers.
        triggerAnim("main", triggerName);
    }

    /** Whether this brainrot supports a given one-shot trigger name. */
    protected boolean supports(String trigger) {
        // The base set is only attack and jumpscare. Subclasses override this to add more, and
        // scare() returns false for any subclass that leaves out jumpscare.
        return switch (trigger) {
            case "attack", "jumpscare" -> true;
            default -> false;
        };
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The flags change only when the super call reports a hit and only on the server. The
        // client sees the change through the synced ATTACKING flag.
        boolean hit = super.method_6121(target);
        if (hit && !this.method_37908().method_8608()) {
            setAttackingAnim(true);
            if (supports("attack")) playOneShot("attack", 20);
        }
        return hit;
    }

    /** Public API: fires a jumpscare. Returns false if this creature lacks that animation. */
    public boolean scare(int durationTicks) {
        // A duration of 0 or less never starts the countdown in method_5773. In that case SCARING
        // stays true until a later one-shot runs its count down to zero.
        if (!supports("jumpscare")) return false;
        setScaring(true);
        playOneShot("jumpscare", durationTicks);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().method_8608()) {
            // One-shot countdown.
            if (this.oneShotTicks > 0) {
                this.oneShotTicks--;
                if (this.oneShotTicks == 0) {
                    this.setAttackingAnim(false);
                    this.setScaring(false);
                    this.oneShotTicks = -1;
                }
            }

            // Keep the idle state running, checked once a second on the server.
            if (this.field_6012 % 20 == 0) {
                this.idleState.method_41324(this.field_6012);
            }
        } else {
            this.idleState.method_41324(this.field_6012);
        }
    }

    // ------------------------------------------------------------- GeckoLib
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller blends with a transition length of 4 and uses predicate() for the
        // non-triggered choice. Every trigger is registered here, including ones a subclass's
        // supports() rejects.
        AnimationController<BrainrotEntity> main = new AnimationController<>(this, "main", 4, this::predicate)
                // Every trigger is registered on the shared main controller.
                .triggerableAnim("attack", ANIM_ATTACK)
                .triggerableAnim("jumpscare", ANIM_SCARE)
                .triggerableAnim("knock", ANIM_KNOCK)
                .triggerableAnim("dance", ANIM_DANCE)
                .triggerableAnim("roar", ANIM_ROAR)
                .triggerableAnim("warn", ANIM_WARN)
                .triggerableAnim("merge", ANIM_MERGE)
                .triggerableAnim("explode", ANIM_EXPLODE)
                .triggerableAnim("stir", ANIM_STIR)
                .triggerableAnim("drown", ANIM_DROWN)
                .triggerableAnim("flare", ANIM_FLARE)
                .triggerableAnim("snap", ANIM_SNAP)
                .triggerableAnim("blink", ANIM_BLINK)
                .triggerableAnim("lift", ANIM_LIFT)
                .triggerableAnim("death", ANIM_DEATH);
        controllers.add(main);
    }

    /**
     * Only the thirteen one-shots listed here hold the controller until they finish; death and
     * dance are not among them. After a listed one finishes, the choice falls through in order:
     * scare flag, then attack flag, then walking, then idle.
     */
    protected PlayState predicate(AnimationState<BrainrotEntity> state) {
        // Let a running one-shot play out; once it has finished, the flags below choose again.
        if (!state.getController().hasAnimationFinished()
                && (state.isCurrentAnimation(ANIM_ATTACK) || state.isCurrentAnimation(ANIM_SCARE)
                || state.isCurrentAnimation(ANIM_KNOCK) || state.isCurrentAnimation(ANIM_ROAR)
                || state.isCurrentAnimation(ANIM_WARN) || state.isCurrentAnimation(ANIM_MERGE)
                || state.isCurrentAnimation(ANIM_EXPLODE) || state.isCurrentAnimation(ANIM_STIR)
                || state.isCurrentAnimation(ANIM_DROWN) || state.isCurrentAnimation(ANIM_FLARE)
                || state.isCurrentAnimation(ANIM_SNAP) || state.isCurrentAnimation(ANIM_BLINK)
                || state.isCurrentAnimation(ANIM_LIFT))) {
            return PlayState.CONTINUE;
        }
        // Scare is checked before attack, so while both flags are set the jumpscare animation is
        // chosen.
        if (isScaring()) return state.setAndContinue(ANIM_SCARE);
        if (isAttackingAnim()) return state.setAndContinue(ANIM_ATTACK);
        if (state.isMoving()) return state.setAndContinue(ANIM_WALK);
        return state.setAndContinue(ANIM_IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    @Override
    public double getTick(Object object) { return this.field_6012; }

    /**
     * Base mobs return null from all three sound methods; ChimpanziniEntity and EspressonaEntity
     * return sounds from ModSounds instead.
     */
    @Override
    protected class_3414 method_5994() { return null; }
    @Override
    protected class_3414 method_6011(class_1282 source) { return null; }
    @Override
    protected class_3414 method_6002() { return null; }
    @Override
    public boolean method_5974(double distanceSquared) { return false; }
    @Override
    public boolean method_23734() { return false; }
    @Override
    public void method_6078(class_1282 source) {
        // Fire the death trigger on the main controller.
        triggerAnim("main", "death");
        // ChimpanziniEntity reaches this method through super after its own banana drop, so its
        // death trigger starts after the banana spawns.
        super.method_6078(source);
    }
}
