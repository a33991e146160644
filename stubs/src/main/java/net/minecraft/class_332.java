// Stand-in for Minecraft's DrawContext: an 854 by 480 screen whose texture draws are recorded, and whether a texture drawn past its edge repeats.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    public final List<String> draws = new ArrayList<>();
    private float alpha = 1f;

    public int method_51421() { return 854; }
    public int method_51443() { return 480; }
    public class_4587 method_51448() { return matrices; }
    public void method_51422(float r, float g, float b, float a) { alpha = a; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Drawn at the texture's own scale: a region past its edge repeats the texture.
        boolean tiled = u + width > textureWidth || v + height > textureHeight;
        draws.add(texture.path() + String.format(" alpha %.2f", alpha) + (tiled ? " tiled" : ""));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // The region is stretched over width by height.
        method_25290(texture, x, y, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }
}
