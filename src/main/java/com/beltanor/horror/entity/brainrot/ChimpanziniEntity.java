/*
 * A thief mob that counts down a server-side cooldown each tick and checks its player target. When
 * method_5858 to that target is below 9.0 and method_7337() is false, it takes one item from the
 * player's held stack, holds it itself and leaps away from the player. It replaces the base goal
 * set with three entries of its own. On death it drops a banana in addition to anything it holds.
 */
package com.beltanor.horror.entity.brainrot;

import com.beltanor.horror.item.ModItems;
import com.beltanor.horror.sound.ModSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1361;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5132;

/** Chimpanzini Bananini — thief; steals one of the held items and leaps away. */
public class ChimpanziniEntity extends BrainrotEntity {

    /**
     * The cooldown starts at 60, so a new mob waits 60 server ticks before its first attempt. Each
     * attempt resets it to 300, even when the held stack is empty or a banana and nothing is
     * taken.
     */
    private int stealCooldown = 60;

    public ChimpanziniEntity(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }

    public static class_5132 attributes() { return baseAttributes(24.0, 3.0, 0.32, 40.0, 0.0).method_26866(); }

    @Override
    protected void method_5959() {
        // super is not called, so the base entries, including field_6201 at 2 and field_6185 at 1,
        // are absent.
        this.field_6201.method_6277(7, new class_1394(this, 0.8));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 14.0f));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) return;
        if (stealCooldown > 0) stealCooldown--;
        // When method_7337() is true the attempt is skipped entirely, so the cooldown stays at 0
        // and the check repeats every tick.
        if (stealCooldown <= 0 && this.method_5968() instanceof class_1657 p && this.method_5858(p) < 9.0 && !p.method_7337()) {
            stealCooldown = 300;
            class_1799 held = p.method_6047();
            // Bananas are never taken. taken is a one-item copy and held shrinks by one, so a
            // stack of 5 leaves 4 with the player.
            if (!held.method_7960() && !held.method_31574(ModItems.BANANA)) {
                class_1799 taken = held.method_7972();
                taken.method_7939(1);
                held.method_7934(1);
                // An item stolen before is dropped, not overwritten; the stolen one always drops on death.
                this.method_5775(this.method_6047());
                this.method_5673(class_1304.field_6173, taken);
                this.method_25939(class_1304.field_6173);
                this.method_37908().method_8396(null, this.method_24515(), ModSounds.GIGGLE_CHIMP, class_3419.field_15251, 1.0f, 1.0f);
                // The vector from the player's position to this mob's is passed through
                // method_1029 and scaled by 0.9. It supplies the first and third components of the
                // push, with a fixed 0.4 in between.
                class_243 away = this.method_19538().method_1020(p.method_19538()).method_1029().method_1021(0.9);
                this.method_18800(away.field_1352, 0.4, away.field_1350);
            }
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        // The drop happens only on the server and before super, so the banana spawns whether or
        // not a stolen item is held.
        if (!this.method_37908().method_8608()) this.method_5775(new class_1799(ModItems.BANANA));
        super.method_6078(source);
    }

    @Override
    protected class_3414 method_5994() { return ModSounds.GIGGLE_CHIMP; }
    @Override
    protected class_3414 method_6011(class_1282 source) { return ModSounds.GIGGLE_CHIMP; }
    @Override
    protected class_3414 method_6002() { return ModSounds.STATIC; }
}
