// Stand-in for Minecraft's InGameHud: titles are printed.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_329 {
    /**
     * Ignored here; Minecraft stores these fade timings.
     */
    public void method_34001(int fadeIn, int stay, int fadeOut) {
    }

    public void method_34004(class_2561 title) { Main.show("[title] " + title.getString()); }
    public void method_34002(class_2561 subtitle) { Main.show("[subtitle] " + subtitle.getString()); }
}
