/*
 * Checks that server-to-client packets reach the client player and HUD. Covered are the jumpscare
 * image and its duration, camera shake, the translated subtitle, the look snap, and the vignette
 * from either a packet or low sanity, with nothing drawn while the HUD is hidden.
 */
package com.beltanor.horror;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltanor.horror.net.ModPackets;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;

class ClientTest extends GameTestBase {

    @Test
    void jumpscareShakeAndSubtitleReachTheClient() {
        tick(300);
        // Clears earlier output so the checks below see only this test's lines.
        Main.LOG.clear();
        float yaw = Main.client.field_1724.method_36454();
        ModPackets.sendJumpscare(player, "udin", 28);
        ModPackets.sendShake(player, 28, 9.0f);
        ModPackets.sendSubtitles(player, "subtitles.beltanor-horror.stomp_lirili");
        tick(1);
        assertTrue(seen("[hud] textures/gui/jumpscare_udin.png"));
        // The shake shows up as a changed yaw one tick later.
        assertNotEquals(yaw, Main.client.field_1724.method_36454());
        assertTrue(seen("[actionbar] Lirili stomps"));
        // After its 28-tick duration the jumpscare is gone.
        tick(28);
        assertTrue(seen("[hud] nothing drawn"));
    }

    @Test
    void lookSnapSetsTheView() {
        ModPackets.sendLookSnap(player, 135.0f, -20.0f);
        assertEquals(135.0f, Main.client.field_1724.method_36454());
        assertEquals(-20.0f, Main.client.field_1724.method_36455());
    }

    @Test
    void vignetteFromTheServerOrLowSanityAndNothingWhileHidden() {
        tick(300);
        ModPackets.sendVignette(player, 40, 1.0f);
        tick(1);
        assertTrue(seen("[hud] textures/gui/horror_vignette.png alpha 0.86"));
        Main.LOG.clear();
        ModPackets.sendPhase(player, 2);
        ModPackets.sendSanity(player, 39);
        // By now the 40-tick packet vignette has run out, so the 0.30 alpha left comes from sanity
        // 39 at phase 2.
        tick(40);
        assertTrue(seen("[hud] textures/gui/horror_vignette.png alpha 0.30"));
        Main.client.field_1690.field_1842 = true;
        ModPackets.sendJumpscare(player, "beltanor", 20);
        tick(1);
        assertTrue(seen("[hud] nothing drawn"));
        Main.client.field_1690.field_1842 = false;
        tick(1);
        // With the HUD shown again, both layers draw in one line, vignette first.
        assertTrue(Main.LOG.contains("[hud] textures/gui/horror_vignette.png alpha 0.30, textures/gui/jumpscare_beltanor.png alpha 1.00"));
    }
}
