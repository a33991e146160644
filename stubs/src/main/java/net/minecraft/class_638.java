// Stand-in for Minecraft's ClientWorld: only its random is used.
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    public class_638() { super(true); }

    @Override
    public List<class_1657> method_18456() { return List.of(); }
}
