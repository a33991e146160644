// Stand-in for Minecraft's ItemGroup: its entries can be listed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 name;
    private final class_7914 entries;

    private class_1761(class_2561 name, class_7914 entries) {
        this.name = name;
        this.entries = entries;
    }

    public class_2561 method_7737() { return name; }

    public List<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(null, item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public static class class_7913 {
        private class_2561 name;
        private class_7914 entries;

        /**
         * The icon is dropped in this stub, while Minecraft shows it on the group's tab.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(name, entries); }
    }

    public interface class_8128 {
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }
}
